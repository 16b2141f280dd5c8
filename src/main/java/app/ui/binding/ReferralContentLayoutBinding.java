package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReferralContentLayoutBinding extends AbstractReferralContentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public ReferralContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: root at 0 by tag, every other view by id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, sViewsWithIds));
    }

    private ReferralContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes are not in parameter order: container is 15, achievements 16, rowC 1,
        // headerDescription 3. Many arguments share a type, so a wrong index compiles and binds
        // the wrong view.
        super(bindingComponent, root, 0, (Button) bindings[15], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (LinearLayout) bindings[16], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[8], (LinearLayout) bindings[20], (LinearLayout) bindings[18], (LinearLayout) bindings[17], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[19], (TextView) bindings[6], (TextView) bindings[14], (TextView) bindings[10]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs only after every field and the root tag are set.
        invalidateAll();
    }

    static {
        // Indexes 1 to 20 each appear once and must stay below the slot count of 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297036, 1);
        sViewsWithIds.put(2131297266, 2);
        sViewsWithIds.put(2131297781, 3);
        sViewsWithIds.put(2131297024, 4);
        sViewsWithIds.put(2131297049, 5);
        sViewsWithIds.put(2131297789, 6);
        sViewsWithIds.put(2131297047, 7);
        sViewsWithIds.put(2131297084, 8);
        sViewsWithIds.put(2131297080, 9);
        sViewsWithIds.put(2131297842, 10);
        sViewsWithIds.put(2131296764, 11);
        sViewsWithIds.put(2131296775, 12);
        sViewsWithIds.put(2131296782, 13);
        sViewsWithIds.put(2131297825, 14);
        sViewsWithIds.put(2131296408, 15);
        sViewsWithIds.put(2131297012, 16);
        sViewsWithIds.put(2131297100, 17);
        sViewsWithIds.put(2131297099, 18);
        sViewsWithIds.put(2131297786, 19);
        sViewsWithIds.put(2131297086, 20);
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
            // Reached only when the flags are zero, meaning executeBindings() ran after the last invalidateAll().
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
