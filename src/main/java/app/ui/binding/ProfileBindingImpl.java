/*
 * Resolves the nineteen id-bearing views of the activity_verify_account layout and its root in one
 * mapBindings pass, then passes all twenty to the parent in constructor order. The root
 * RelativeLayout becomes the inherited contentLayout field instead of a private one. With no
 * variables or observed fields, the only state is one dirty flag: invalidateAll() sets it and
 * requests a rebind, and executeBindings() clears it.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivio.provider.medal.CButton;
import com.selvivio.provider.utils.CustomBanner;

public class ProfileBindingImpl extends ProfileBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 19 of the bindings array; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.data, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.lytInfo, 3);
    sViewsWithIds.put(R.id.txtTopTitle, 4);
    sViewsWithIds.put(R.id.ivBack, 5);
    sViewsWithIds.put(R.id.cTopBanner, 6);
    sViewsWithIds.put(R.id.txtShahkarTitle, 7);
    sViewsWithIds.put(R.id.txtIdNumber, 8);
    sViewsWithIds.put(R.id.txtPhone, 9);
    sViewsWithIds.put(R.id.txtDatePickerTitle, 10);
    sViewsWithIds.put(R.id.imgShahkarStatus, 11);
    sViewsWithIds.put(R.id.imgJudiciaryStatus, 12);
    sViewsWithIds.put(R.id.datePickerContainer, 13);
    sViewsWithIds.put(R.id.txtDatePickerDescription, 14);
    sViewsWithIds.put(R.id.datePicker, 15);
    sViewsWithIds.put(R.id.txtDate, 16);
    sViewsWithIds.put(R.id.txtEnterDate, 17);
    sViewsWithIds.put(R.id.btnStartVerification, 18);
    sViewsWithIds.put(R.id.cBottomBanner, 19);
  }

  private long mDirtyFlags = -1L;
  public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 20 is the root slot plus nineteen registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Fields follow parameter order, not id names. For example, topBanner gets slot 19
    // (R.id.cBottomBanner), bottomBanner slot 6 (R.id.cTopBanner), contentLayout slot 0 (the root)
    // and footnoteText slot 4 (R.id.txtTopTitle). Changing an index between same-typed views still
    // compiles and runs.
    super(bindingComponent, root, 0
        , (CButton) bindings[18]
        , (CustomBanner) bindings[19]
        , (CustomBanner) bindings[6]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[13]
        , (ImageView) bindings[12]
        , (ImageView) bindings[11]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[16]
        , (TextView) bindings[14]
        , (TextView) bindings[10]
        , (TextView) bindings[17]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        );
    // The super call has already stored slot 0 in contentLayout, so the root's tag is cleared
    // through that field.
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Called last, after every view field is assigned, so all views are set before requestRebind() runs.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view is written; the flag reset is the whole rebind.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same monitor that guards every write to the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set to exactly 1 regardless of the earlier value.
        mDirtyFlags = 0x1L;
    }
    // Scheduled once the lock is released; the later rebind clears the flag again.
    requestRebind();
  }
}
