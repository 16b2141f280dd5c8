package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivio.provider.R;

import app.ui.binding.PairPanelBinding;
import app.ui.binding.CounterItemBinding;

/**
 * Binding of route_referral, the referral chooser screen (ReferralActivity): a close icon
 * and two included item_route_referral panels. The root is the container.
 */
public class RouteReferralBinding extends PairPanelBinding {

  /**
   * Both panels are included under the root (slot 0) and fill slots 2 (left) and 3 (right).
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"item_route_referral", "item_route_referral"},
        new int[] {2, 3}, new int[] {R.layout.item_route_referral, R.layout.item_route_referral});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgClose, 1);
  }

  private long mDirtyFlags = -1L;
  public RouteReferralBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RouteReferralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: the two included panels.
    super(bindingComponent, root, 2
        , (ImageView) bindings[1]
        , (CounterItemBinding) bindings[2]
        , (CounterItemBinding) bindings[3]
        , (LinearLayout) bindings[0]
        );
    this.container.setTag(null);
    setContainedBinding(this.leftPanel);
    setContainedBinding(this.rightPanel);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(leftPanel);
    executeBindingsOn(rightPanel);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock, so the panels take their own locks alone.
    return leftPanel.hasPendingBindings() || rightPanel.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    leftPanel.invalidateAll();
    rightPanel.invalidateAll();
    requestRebind();
  }
}
