package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of bottom_sheet_verfication_guide, the verification guide sheet: title, description
 * and a close icon.
 */
public abstract class VerificationGuideBinding extends ViewDataBinding {

  public final ImageView imgClose;

  public final TextView txtDescription;

  public final TextView txtTitle;

  protected VerificationGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose,
      TextView txtDescription,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }
}
