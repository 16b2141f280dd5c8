/*
 * Exposes the views of the dialog_verfication_status_item layout as public final fields set by a
 * subclass constructor. inflate(LayoutInflater) forwards to the deprecated two-argument form with
 * the default binding component. That form inflates the layout without attaching it to a parent.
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

public abstract class DetailRowBinding extends ViewDataBinding {

  public final ImageView icon;

  public final LinearLayout container;

  public final TextView title;

  public final TextView subtitle;

  protected DetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Deprecated
  public static DetailRowBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent, the root's layout_ attributes are not applied against any container at
    // inflation time.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_verfication_status_item, null, false, component);
  }

  public static DetailRowBinding inflate(LayoutInflater inflater) {
    // The default component may be unset; it is passed through unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
