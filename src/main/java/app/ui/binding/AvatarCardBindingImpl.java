/*
 * Binding for the item_referral_user layout that finds its views in one mapBindings pass, hands
 * six to the parent and keeps the root privately. The layout declares no variables or observed
 * fields, so no view is ever written and the only state is mDirtyFlags. invalidateAll() sets the
 * flag to 1 and schedules a rebind, executeBindings() clears it, and hasPendingBindings() reports
 * whether it is still set.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public class AvatarCardBindingImpl extends AvatarCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view's resource id to its slot in the array that mapBindings returns; the ids take
   * slots 1 to 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imgPhone, 1);
    sViewsWithIds.put(R.id.txtCall, 2);
    sViewsWithIds.put(R.id.txtName, 3);
    sViewsWithIds.put(R.id.ivProfile, 4);
    sViewsWithIds.put(R.id.lytTableRoot, 5);
    sViewsWithIds.put(R.id.tblStatus, 6);
  }
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public AvatarCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 7 is the root in slot 0 plus the six registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AvatarCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in parent parameter order, not id order: avatar gets slot 1
    // (R.id.imgPhone), photo slot 4 (R.id.ivProfile), name slot 2 (R.id.txtCall) and email slot 3
    // (R.id.txtName).
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RoundedImageView) bindings[4]
        , (LinearLayout) bindings[5]
        , (TableLayout) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain tag; setRootTag then records this binding on the root so
    // DataBindingUtil.getBinding(root) can return it.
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
    // With a local field count of 0 nothing is observed, so a field change never requests a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing to bind, so executing only marks the binding clean and hasPendingBindings()
        // turns false.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll() and executeBindings() take for their writes.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called after the lock is released; the scheduled rebind later runs executeBindings(), which
    // resets the flag to 0.
    requestRebind();
  }
}
