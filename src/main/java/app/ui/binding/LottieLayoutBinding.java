/*
 * Maps four views, gives the container, Lottie view and title to AbstractLottieBinding, and keeps
 * the root LinearLayout privately. No variables or observable fields exist, so rebinds only reset
 * mDirtyFlags.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class LottieLayoutBinding extends AbstractLottieBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Nonzero from the start, so pending bindings are reported until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public LottieLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 for the root, and 1 to 3 matching the ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private LottieLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order equals argument order: 1 is lytBrowserUpdate, 2 is noiseAnim and 3 is
        // txtProcessIndicator.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LottieAnimationView) bindings[2], (TextView) bindings[3]);
        rootLayout = (LinearLayout) bindings[0];
        // The root has no id entry; its plain view tag is cleared after mapping.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytBrowserUpdate, 1);
        sViewsWithIds.put(R.id.noiseAnim, 2);
        sViewsWithIds.put(R.id.txtProcessIndicator, 3);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
