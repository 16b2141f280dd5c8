/*
 * Binding whose root is one of the exposed views: slot 0 of the mapped array becomes the inherited
 * container field, so no separate root field exists. Nothing is bound to data, and mDirtyFlags
 * only records whether a scheduled rebind has run.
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

public class CounterItemBindingImpl extends CounterItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Three ids fill slots 1 to 3; mapBindings is sized 4 to leave slot 0 for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imgLogo, 1);
    sViewsWithIds.put(R.id.txtTitle, 2);
    sViewsWithIds.put(R.id.txtDescription, 3);
  }

  private long mDirtyFlags = -1L;
  public CounterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CounterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order decides the fields: icon is slot 1 (R.id.imgLogo), title is slot 3
    // (R.id.txtDescription) and subtitle is slot 2 (R.id.txtTitle).
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Goes through the container field, which the super call has already set to the root from slot
    // 0.
    this.container.setTag(null);
    setRootTag(root);
    // Runs last in the constructor, so a new binding reports pending work until its first rebind.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so changes are never acted on.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // This reset is the whole effect of a rebind here.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or any invalidateAll() until executeBindings() runs.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, so the initial -1L or any other earlier value becomes exactly
        // 1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
