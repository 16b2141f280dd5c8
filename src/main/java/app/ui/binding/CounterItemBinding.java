/*
 * Holds final references to an icon, a container layout and two text views, set once by a subclass
 * through the protected constructor. It has no static inflate method, so instances come only from
 * a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CounterItemBinding extends ViewDataBinding {

  public final ImageView icon;

  public final LinearLayout container;

  public final TextView title;

  public final TextView subtitle;

  protected CounterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }
}
