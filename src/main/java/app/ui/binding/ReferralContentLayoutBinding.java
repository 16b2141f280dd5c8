/*
 * Maps twenty-one views, passes twenty of them to AbstractReferralContentBinding and keeps the
 * root LinearLayout privately. Each of the twenty id entries in the static block fixes one slot,
 * and the constructor's cast list must agree with those slots. With no variables, observable
 * fields or included layouts, the bind cycle only sets mDirtyFlags in invalidateAll and clears it
 * in executeBindings.
 */
package app.ui.binding;

import com.selvivio.provider.R;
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
    /**
     * Starts at -1, so hasPendingBindings reports pending work before the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ReferralContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots: 0 for the root, and 1 to 20 for the ids registered in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, sViewsWithIds));
    }

    private ReferralContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes are not in parameter order: container is 15, achievements 16, rowC 1,
        // headerDescription 3. Many arguments share a type, so a wrong index compiles and binds
        // the wrong view.
        super(bindingComponent, root, 0, (Button) bindings[15], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (LinearLayout) bindings[16], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[8], (LinearLayout) bindings[20], (LinearLayout) bindings[18], (LinearLayout) bindings[17], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[19], (TextView) bindings[6], (TextView) bindings[14], (TextView) bindings[10]);
        // Slot 0 is the root; the cast throws ClassCastException if the root is not a
        // LinearLayout.
        rootLayout = (LinearLayout) bindings[0];
        // The root has no id entry; its plain view tag is cleared after mapping.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // More of the slot mapping: slot 11 (imgMessenger) becomes logoImage, 12 (imgTelegram)
        // includedContent, 13 (imgWhatsApp) actionsLayout, 8 (lytShareByFriends) statusText, 20
        // (lytShowMore) showMoreButton and 14 (txtShareLink) referralCodeText.
        sViewsWithIds.put(R.id.lytContentRoot, 1);
        sViewsWithIds.put(R.id.rltHeader, 2);
        sViewsWithIds.put(R.id.txtDesc, 3);
        sViewsWithIds.put(R.id.lytCard, 4);
        sViewsWithIds.put(R.id.lytHeaderCopy, 5);
        sViewsWithIds.put(R.id.txtGuideTitle, 6);
        sViewsWithIds.put(R.id.lytGuideContainer, 7);
        sViewsWithIds.put(R.id.lytShareByFriends, 8);
        sViewsWithIds.put(R.id.lytRoot, 9);
        sViewsWithIds.put(R.id.txtTitle2, 10);
        sViewsWithIds.put(R.id.imgMessenger, 11);
        sViewsWithIds.put(R.id.imgTelegram, 12);
        sViewsWithIds.put(R.id.imgWhatsApp, 13);
        sViewsWithIds.put(R.id.txtShareLink, 14);
        // Adding or removing an id here changes the slot count, so the size passed to mapBindings
        // and every index in the constructor must change with it.
        sViewsWithIds.put(R.id.btnCopyLink, 15);
        sViewsWithIds.put(R.id.lytAchievementContainer, 16);
        sViewsWithIds.put(R.id.lytUsersRoot, 17);
        sViewsWithIds.put(R.id.lytUsersContainer, 18);
        sViewsWithIds.put(R.id.txtEmptyUser, 19);
        sViewsWithIds.put(R.id.lytShowMore, 20);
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
            // Only the flags change; no view values are written in this pass.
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
        // Schedules a rebind; until executeBindings runs, hasPendingBindings returns true.
        requestRebind();
    }
}
