/*
 * Binding for the item_referral_row layout whose root is a TableRow kept in mboundView0, while
 * five mapped views fill the parent's fields. No data is bound, so executeBindings() only clears
 * the dirty flag that invalidateAll() sets.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SummaryRowBindingImpl extends SummaryRowBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The five ids take slots 1 to 5; slot 0 is reserved for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.txtAmount, 1);
    sViewsWithIds.put(R.id.imgIsChecked, 2);
    sViewsWithIds.put(R.id.lytLabel, 3);
    sViewsWithIds.put(R.id.txtStatusLable, 4);
    sViewsWithIds.put(R.id.txtTitle, 5);
  }
  private final TableRow mboundView0;

  private long mDirtyFlags = -1L;
  public SummaryRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 6 is the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SummaryRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // icon is slot 2 (R.id.imgIsChecked), container slot 3 (R.id.lytLabel), title slot 1
    // (R.id.txtAmount), subtitle slot 4 (R.id.txtStatusLable) and value slot 5 (R.id.txtTitle).
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (TableRow) bindings[0];
    // The root is cast to TableRow, so a root of any other type throws ClassCastException here.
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
    // Nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears pending work without touching any view.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings() first runs.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any earlier value, including the initial -1L, with 1 before the rebind is
        // requested.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
