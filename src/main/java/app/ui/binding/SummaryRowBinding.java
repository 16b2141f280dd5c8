/*
 * Exposes the item_referral_row layout as five public final fields: an icon, a container and three
 * text views, each set once by a subclass constructor. The static inflate methods create the
 * layout without a parent and return it typed as this class.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryRowBinding extends ViewDataBinding {

  public final ImageView icon;

  public final LinearLayout container;

  public final TextView title;

  public final TextView subtitle;

  public final TextView value;

  protected SummaryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView title, TextView subtitle, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
  }

  @Deprecated
  public static SummaryRowBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent, the caller must attach the returned root, for example to a table.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_referral_row, null, false, component);
  }

  public static SummaryRowBinding inflate(LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
