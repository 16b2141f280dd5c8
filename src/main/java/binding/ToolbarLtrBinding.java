package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of toolbar_ltr, the left-to-right toolbar included by other layouts (see
 * RecyclerLayoutBinding). Instances come from ToolbarLtrBindingImpl through the mapper.
 */
public abstract class ToolbarLtrBinding extends ViewDataBinding {

  public final ImageView backButton;

  public final TextView toolbarTitle;

  protected ToolbarLtrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbarTitle = toolbarTitle;
  }
}
