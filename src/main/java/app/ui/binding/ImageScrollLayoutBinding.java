/*
 * Maps five views, hands the two images, the inner LinearLayout and the HorizontalScrollView to
 * AbstractImageScrollBinding, and keeps the root LinearLayout for itself. It declares no
 * variables, so its bind cycle only tracks whether executeBindings has run since the last
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivio.provider.R;

public class ImageScrollLayoutBinding extends AbstractImageScrollBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, so the binding reports pending bindings until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ImageScrollLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, and 1 to 4 are the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private ImageScrollLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rightImage takes slot 4 (imgRight), contentLayout slot 3 (lytContainer) and scrollView
        // slot 2, so these three slots are out of argument order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[4], (LinearLayout) bindings[3], (HorizontalScrollView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        // The root has no id entry; its plain view tag is cleared after mapping.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLeft, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.lytContainer, 3);
        sViewsWithIds.put(R.id.imgRight, 4);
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
        // Schedules executeBindings; the flag set above keeps hasPendingBindings true until that
        // run clears it.
        requestRebind();
    }
}
