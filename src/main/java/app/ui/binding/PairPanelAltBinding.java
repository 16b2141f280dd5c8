/*
 * Exposes the bottom_sheet_select_referral_type layout as typed fields: an icon, a container and
 * two nested CounterItemBinding objects. Each field is final and set once by a subclass
 * constructor, and inflate creates the layout detached.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PairPanelAltBinding extends ViewDataBinding {

  public final ImageView icon;

  /**
   * This is a binding, not a view; its views are reached through its icon, container, title and
   * subtitle fields.
   */
  public final CounterItemBinding leftPanel;

  public final CounterItemBinding rightPanel;

  public final LinearLayout container;

  protected PairPanelAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CounterItemBinding leftPanel, CounterItemBinding rightPanel,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.container = container;
  }

  @Deprecated
  public static PairPanelAltBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_select_referral_type, null, false, component);
  }

  public static PairPanelAltBinding inflate(LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
