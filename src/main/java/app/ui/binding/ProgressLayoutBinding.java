/*
 * Maps eight views, hands seven of them to AbstractProgressBinding and keeps the root LinearLayout
 * privately. It declares no variables, so invalidateAll, executeBindings and hasPendingBindings
 * only set, clear and test mDirtyFlags under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivio.provider.R;

import com.airbnb.lottie.LottieAnimationView;

public class ProgressLayoutBinding extends AbstractProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starts nonzero, so the first hasPendingBindings call returns true.
     */
    private long mDirtyFlags = -1;

    public ProgressLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 is the root and slots 1 to 7 follow the ids added in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    private ProgressLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: titleText takes slot 2 (description) while
        // messageText takes slot 1 (title), and icon takes 6 (imgPlayPause), leftLayout 3,
        // rightLayout 5, animationView 4 and progressBar 7.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (LottieAnimationView) bindings[4], (ProgressBar) bindings[7], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        // The root has no id entry; its plain view tag is cleared after mapping.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.lytAudioContainer, 3);
        sViewsWithIds.put(R.id.noiseAnim, 4);
        sViewsWithIds.put(R.id.lytPlayPause, 5);
        sViewsWithIds.put(R.id.imgPlayPause, 6);
        sViewsWithIds.put(R.id.prgBar, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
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
            // Any nonzero value makes hasPendingBindings() report pending bindings until executeBindings() resets it.
            mDirtyFlags = 1;
        }
        // Schedules a rebind that will run executeBindings and zero the flags.
        requestRebind();
    }
}
