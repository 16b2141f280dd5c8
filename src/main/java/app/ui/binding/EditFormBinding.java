/*
 * Gives typed access to the views of the bottom_sheet_otp_picker layout: a CButton, an EditText,
 * an ImageView, two LinearLayout containers and three TextViews. Each is a final field assigned
 * once in the protected constructor. The inflate methods build the layout unattached and return it
 * as this type, and the one-argument form supplies DataBindingUtil's default component.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvivio.provider.medal.CButton;

public abstract class EditFormBinding extends ViewDataBinding {

  public final CButton submitButton;

  public final EditText inputField;

  public final ImageView clearIcon;

  public final LinearLayout inputContainer;

  public final LinearLayout helperContainer;

  public final TextView helperText;

  public final TextView errorText;

  public final TextView counterText;

  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CButton submitButton, EditText inputField, ImageView clearIcon, LinearLayout inputContainer,
      LinearLayout helperContainer, TextView helperText, TextView errorText, TextView counterText) {
    // The base class is set up with the component, root and local field count before any view
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.clearIcon = clearIcon;
    this.inputContainer = inputContainer;
    this.helperContainer = helperContainer;
    this.helperText = helperText;
    this.errorText = errorText;
    this.counterText = counterText;
  }

  @Deprecated
  public static EditFormBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_otp_picker, null, false, component);
  }

  public static EditFormBinding inflate(LayoutInflater inflater) {
    // Prefer this overload, since the two-argument form is deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
