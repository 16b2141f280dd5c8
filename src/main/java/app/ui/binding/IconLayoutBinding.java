/*
 * Maps four views, passes three of them to AbstractIconBinding and keeps the root LinearLayout
 * privately. With no variables or included layouts, its rebind cycle only moves mDirtyFlags
 * between nonzero after invalidateAll and zero after executeBindings.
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

public class IconLayoutBinding extends AbstractIconBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view from slot 0, held only here because the base class declares no field for it.
     */
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public IconLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 is the root and slots 1 to 3 are the views listed in sViewsWithIds;
        // includes is null because the layout nests no other binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private IconLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order: icon takes slot 1 (imgThumb), container slot 3
        // (lytItems) and label slot 2 (txtTitle).
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[3], (TextView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        // The root has no id entry in sViewsWithIds; its plain view tag is cleared after mapping.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgThumb, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.lytItems, 3);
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
