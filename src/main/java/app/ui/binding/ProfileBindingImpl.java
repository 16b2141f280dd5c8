package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivio.provider.medal.CButton;
import com.selvivio.provider.utils.CustomBanner;

public class ProfileBindingImpl extends ProfileBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 19 come from this map and slot 0 from the root. The constructor's casts read these
   * slots, so a changed index must be changed in both places.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131296541, 1);
    sViewsWithIds.put(2131297495, 2);
    sViewsWithIds.put(2131297054, 3);
    sViewsWithIds.put(2131297845, 4);
    sViewsWithIds.put(2131296812, 5);
    sViewsWithIds.put(2131296425, 6);
    sViewsWithIds.put(2131297824, 7);
    sViewsWithIds.put(2131297794, 8);
    sViewsWithIds.put(2131297810, 9);
    sViewsWithIds.put(2131297780, 10);
    sViewsWithIds.put(2131296772, 11);
    sViewsWithIds.put(2131296758, 12);
    sViewsWithIds.put(2131296545, 13);
    sViewsWithIds.put(2131297779, 14);
    sViewsWithIds.put(2131296544, 15);
    sViewsWithIds.put(2131297778, 16);
    sViewsWithIds.put(2131297787, 17);
    sViewsWithIds.put(2131296416, 18);
    sViewsWithIds.put(2131296423, 19);
  }

  private long mDirtyFlags = -1L;
  public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 20 slots: the root plus nineteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 0 is cast to RelativeLayout and becomes contentLayout, so no separate root field is kept.
   */
  private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CButton) bindings[18]
        , (CustomBanner) bindings[19]
        , (CustomBanner) bindings[6]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[13]
        , (ImageView) bindings[12]
        , (ImageView) bindings[11]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[16]
        , (TextView) bindings[14]
        , (TextView) bindings[10]
        , (TextView) bindings[17]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        );
    // contentLayout is the root here, so this clears the root's tag.
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Called last, after every view field is assigned, so all views are set before requestRebind() runs.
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
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
