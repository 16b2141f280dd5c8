/*
 * Binding for the bottom_sheet_date_picker layout that maps five id-bearing views plus the root,
 * sends the five to the parent and keeps the root LinearLayout privately. No variables or
 * observables exist, so state is one dirty flag: invalidateAll() sets it and requests a rebind,
 * executeBindings() clears it and hasPendingBindings() reads it.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivio.provider.medal.CButton;

public class PickerDialogBindingImpl extends PickerDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids take slots 1 to 5; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imgClose, 1);
    sViewsWithIds.put(R.id.yearPicker, 2);
    sViewsWithIds.put(R.id.monthPicker, 3);
    sViewsWithIds.put(R.id.dayPicker, 4);
    sViewsWithIds.put(R.id.btnConfirm, 5);
  }
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public PickerDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 6 is the root plus five registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PickerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent parameter order sets the fields: hourPicker gets slot 4 (R.id.dayPicker),
    // minutePicker slot 3 (R.id.monthPicker), secondPicker slot 2 (R.id.yearPicker), closeIcon
    // slot 1 and confirmButton slot 5.
    super(bindingComponent, root, 0
        , (CButton) bindings[5]
        , (NumberPicker) bindings[4]
        , (ImageView) bindings[1]
        , (NumberPicker) bindings[3]
        , (NumberPicker) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Root tag cleared before setRootTag attaches this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after all fields are set, so the flag reset and requestRebind() see a complete binding.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // A rebind only resets the flag; the pickers' values are left as they are.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until the first executeBindings() after construction or invalidation.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flag with 1 whatever it held before.
        mDirtyFlags = 0x1L;
    }
    // Requested after leaving the synchronized block.
    requestRebind();
  }
}
