/*
 * Binds a list screen that includes a toolbar layout: it maps eight views, passes seven to
 * AbstractRecyclerBinding and keeps the root LinearLayout privately. The included toolbar binding
 * is registered as a child and follows this binding through each invalidate, execute and pending
 * check, so marking or running the outer binding also reaches the toolbar.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.ToolbarLtrBinding;

public class RecyclerLayoutBinding extends AbstractRecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root, 1 the RelativeLayout, 2 the toolbar binding, and 3 to 7 the
        // ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    private RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The texts run against their slots: titleText comes from slot 6 (tvDes), subtitleText
        // from 5 (tvTime) and footerText from 4 (tvTitle).
        super(bindingComponent, root, 1, (LinearLayout) bindings[3], (RecyclerView) bindings[7], (RelativeLayout) bindings[1], (ToolbarLtrBinding) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Slots 0 and 1 have no id entry; their plain view tags are cleared after mapping.
        toolbarLayout.setTag(null);
        // Makes the toolbar binding a child of this one.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The view in slot 0 contains the toolbar_ltr layout, whose binding is placed in slot 2.
        includes.setIncludes(0, new String[]{"toolbar_ltr"}, new int[]{2}, new int[]{R.layout.toolbar_ltr});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.tvDes, 6);
        sViewsWithIds.put(R.id.rcvLinks, 7);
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
        // Runs the toolbar's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so pending work in the toolbar alone still returns true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set to 2 and the toolbar is invalidated before requestRebind, so both
            // are marked when the rebind runs.
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
