/*
 * Concrete binding for the referral screen: it maps eleven views from the inflated tree, hands
 * them to AbstractContentBinding and ties the nested referral-content binding into its own rebind
 * cycle. Each invalidateAll, executeBindings and hasPendingBindings call also forwards to
 * includedContent, so the outer and nested bindings are marked, run and checked together. No
 * variables or observable fields are handled, so a rebind only clears flags and runs the child.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentLayoutBinding extends AbstractContentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at start, so the binding counts as pending until its first executeBindings run.
     */
    private long mDirtyFlags = -1;

    public ContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, sViewsWithIds));
    }

    private ContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 is the root RelativeLayout, 1 is the view holding the include, 2 is the
        // nested binding, and 3 to 10 follow sViewsWithIds; for example slot 7 (ivBack) becomes
        // logoImage and slot 6 (txtTopTitle) becomes statusText.
        super(bindingComponent, root, 1, (LinearLayout) bindings[3], (ImageView) bindings[7], (AbstractReferralContentBinding) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[8], (LinearLayout) bindings[10], (LinearLayout) bindings[5], (LinearLayout) bindings[9], (RelativeLayout) bindings[0], (LinearLayout) bindings[4], (TextView) bindings[6]);
        // Registers the included binding as a child of this one.
        setContainedBinding(includedContent);
        // Slots 0 and 1 have no id entry in sViewsWithIds; their plain view tags are cleared after
        // mapping.
        actionsLayout.setTag(null);
        overlayLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Sized to the eleven binding slots; setIncludes then states that the view in slot 1
        // contains the activity_referral_content layout, whose binding lands in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(1, new String[]{"activity_referral_content"}, new int[]{2}, new int[]{R.layout.activity_referral_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.lytInfo, 5);
        sViewsWithIds.put(R.id.txtTopTitle, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.lytController, 8);
        sViewsWithIds.put(R.id.lytShareLink, 9);
        sViewsWithIds.put(R.id.lytCopylink, 10);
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
        // Runs the nested binding's pending work in the same pass, after this binding's own flags
        // are cleared.
        ViewDataBinding.executeBindingsOn(includedContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock: even with its own flags clear, this binding reports pending work
        // while the nested binding has some.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 differs from the 1 used by the simpler bindings, but hasPendingBindings
            // only tests zero against nonzero.
            mDirtyFlags = 2;
        }
        // Marks the included binding before requestRebind() runs.
        includedContent.invalidateAll();
        requestRebind();
    }
}
