/*
 * Resolves the eight id-bearing views of the bottom_sheet_otp_picker layout and its root in one
 * mapBindings pass. It casts them into the parent's typed fields and keeps the root LinearLayout
 * in mboundView0. The binding carries no data, so executeBindings() only clears mDirtyFlags, and
 * invalidateAll() sets it to 1 and requests a rebind.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivio.provider.medal.CButton;

public class EditFormBindingImpl extends EditFormBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 8 index the array returned by mapBindings, and the root takes slot 0, giving the
   * size 9.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imgClose, 1);
    sViewsWithIds.put(R.id.txtDescription, 2);
    sViewsWithIds.put(R.id.etNumber, 3);
    sViewsWithIds.put(R.id.btnConfirm, 4);
    sViewsWithIds.put(R.id.lytResend, 5);
    sViewsWithIds.put(R.id.lytResendTimer, 6);
    sViewsWithIds.put(R.id.timeToResendTitle, 7);
    sViewsWithIds.put(R.id.timeToResend, 8);
  }
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public EditFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private EditFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout or construction throws
    // ClassCastException. For example, submitButton is slot 4 (R.id.btnConfirm), inputField slot 3
    // (R.id.etNumber) and helperText slot 8 (R.id.timeToResend).
    super(bindingComponent, root, 0
        , (CButton) bindings[4]
        , (EditText) bindings[3]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's plain tag is cleared, then setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so field changes are always ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Marks the binding clean; no view is touched.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero from construction until the first rebind completes.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier value with exactly 1, the single bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    // Asks for an asynchronous rebind once the lock is released.
    requestRebind();
  }
}
