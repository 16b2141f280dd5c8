/*
 * Exposes the bottom_sheet_general layout as public final fields: two image views, a container and
 * two text views, stored once by a subclass constructor. The static inflate methods create the
 * layout detached and return it typed as this class.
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

public abstract class ImageListItemBinding extends ViewDataBinding {

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final LinearLayout container;

  public final TextView title;

  public final TextView description;

  protected ImageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, LinearLayout container, TextView title,
      TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.container = container;
    this.title = title;
    this.description = description;
  }

  @Deprecated
  public static ImageListItemBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToParent false means the root has no parent until the caller
    // attaches it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_general, null, false, component);
  }

  public static ImageListItemBinding inflate(LayoutInflater inflater) {
    // Forwards with the default binding component so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
