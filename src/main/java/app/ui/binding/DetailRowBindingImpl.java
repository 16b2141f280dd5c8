/*
 * Maps the row's views into a five-slot array, passes four to the parent and keeps the root
 * LinearLayout privately. No variables or observed fields exist, so the only state is the dirty
 * flag that invalidateAll() sets and executeBindings() clears.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailRowBindingImpl extends DetailRowBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids fill slots 1 to 4, and slot 0 holds the root, which gives the size 5 passed to
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.txtTitle, 1);
    sViewsWithIds.put(R.id.lytButtonContainer, 2);
    sViewsWithIds.put(R.id.imgArrow, 3);
    sViewsWithIds.put(R.id.txtButton, 4);
  }
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor then narrows it to 0x1 through invalidateAll().
   */
  private long mDirtyFlags = -1L;
  public DetailRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DetailRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Follows the parent's parameter order: icon is slot 3 (R.id.imgArrow), container slot 2
    // (R.id.lytButtonContainer), title slot 4 (R.id.txtButton) and subtitle slot 1
    // (R.id.txtTitle).
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root tag before setRootTag leaves the binding reachable from the root view.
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
    // Returning false means a reported change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view updates exist, so clearing the flag is all a rebind does.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Taken under this binding's monitor, matching the writers.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Scheduled outside the synchronized block, after the flag is already set.
    requestRebind();
  }
}
