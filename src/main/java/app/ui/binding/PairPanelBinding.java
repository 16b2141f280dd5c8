/*
 * Exposes the route_referral layout as an icon, a container and two nested CounterItemBinding
 * objects, all stored once by a subclass constructor. The inflate methods build the layout without
 * a parent and return it as this type.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PairPanelBinding extends ViewDataBinding {

  public final ImageView icon;

  /**
   * Nested bindings give access to each panel's icon, container, title and subtitle.
   */
  public final CounterItemBinding leftPanel;

  public final CounterItemBinding rightPanel;

  public final LinearLayout container;

  protected PairPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CounterItemBinding leftPanel, CounterItemBinding rightPanel,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.container = container;
  }

  @Deprecated
  public static PairPanelBinding inflate(LayoutInflater inflater, Object component) {
    // The caller owns attaching the returned root, since it is inflated unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.route_referral, null, false, component);
  }

  public static PairPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
