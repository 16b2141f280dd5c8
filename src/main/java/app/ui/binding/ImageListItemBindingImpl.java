package app.ui.binding;

import com.selvivio.provider.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bottom_sheet_general layout whose root is a ConstraintLayout kept privately in
 * mboundView0, while five mapped views go to the parent's fields. No data is bound, so the dirty
 * flag only tracks whether a requested rebind has run.
 */
public class ImageListItemBindingImpl extends ImageListItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The five ids occupy slots 1 to 5; slot 0 belongs to the root.
    sViewsWithIds.put(R.id.lytImageContainer, 1);
    sViewsWithIds.put(R.id.imgClose, 2);
    sViewsWithIds.put(R.id.img, 3);
    sViewsWithIds.put(R.id.txtTitle, 4);
    sViewsWithIds.put(R.id.txtDescription, 5);
  }
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;
  public ImageListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 6 is the root slot plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ImageListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the parent constructor: leftImage is slot 3 (R.id.img), rightImage slot 2
    // (R.id.imgClose), container slot 1 (R.id.lytImageContainer), title slot 5
    // (R.id.txtDescription) and description slot 4 (R.id.txtTitle).
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
    // with ClassCastException.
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
    // Nothing is observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only the flag changes; the views keep whatever the caller set.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports whether invalidateAll() has run since the last executeBindings().
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set while holding the lock, so a concurrent executeBindings() cannot interleave with
        // this write.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
