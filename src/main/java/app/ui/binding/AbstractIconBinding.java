/*
 * Holds the icon, label and container views of the dialog_verfication_status layout and inflates
 * that layout into a binding; IconLayoutBinding is a subclass that assigns the three fields from
 * its mapped views.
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

public abstract class AbstractIconBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout container;

  public final TextView label;

  protected AbstractIconBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, TextView textView) {
    super(obj, view, i);
    this.icon = imageView;
    this.container = linearLayout;
    this.label = textView;
  }

  @Deprecated
  public static AbstractIconBinding inflateWithOptions(LayoutInflater layoutInflater, Object obj) {
    // No parent is given, so the root comes back detached; the cast throws ClassCastException if
    // the layout's binding is of another type.
    return (AbstractIconBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_verfication_status, null, false, obj);
  }

  public static AbstractIconBinding inflate(LayoutInflater layoutInflater) {
    return inflateWithOptions(layoutInflater, DataBindingUtil.getDefaultComponent());
  }
}
