/*
 * Holds typed references to the bottom_sheet_date_picker layout: a CButton, three NumberPicker
 * views and a close icon, each a public final field set by a subclass constructor.
 * inflate(LayoutInflater) forwards to the deprecated form with the default component, which
 * inflates the layout detached.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvivio.provider.medal.CButton;

public abstract class PickerDialogBinding extends ViewDataBinding {

  public final CButton confirmButton;

  /**
   * The three NumberPicker fields share one type, so their correct assignment depends on the
   * subclass passing views in parameter order.
   */
  public final NumberPicker hourPicker;

  public final ImageView closeIcon;

  public final NumberPicker minutePicker;

  public final NumberPicker secondPicker;

  protected PickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CButton confirmButton, NumberPicker hourPicker, ImageView closeIcon, NumberPicker minutePicker,
      NumberPicker secondPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.hourPicker = hourPicker;
    this.closeIcon = closeIcon;
    this.minutePicker = minutePicker;
    this.secondPicker = secondPicker;
  }

  @Deprecated
  public static PickerDialogBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attaching, so the caller must add the root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_date_picker, null, false, component);
  }

  public static PickerDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
