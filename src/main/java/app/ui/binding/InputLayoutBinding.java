/*
 * Binds a layout whose single mapped view is an AppCompatEditText at the root, and passes no views
 * to AbstractInputBinding. The edit field is kept only in a private field, and with no variables
 * the bind cycle just sets and clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InputLayoutBinding extends AbstractInputBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no view in this layout is looked up by id; the mapping covers the root alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final AppCompatEditText inputField;
    /**
     * Starts nonzero, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    public InputLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }

    private InputLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast throws ClassCastException if the root is not an AppCompatEditText.
        inputField = (AppCompatEditText) bindings[0];
        inputField.setTag(null);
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
        synchronized (this) {
            // Clears the pending state; there are no view values to set.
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
        // Schedules a rebind that will run executeBindings and zero the flags.
        requestRebind();
    }
}
