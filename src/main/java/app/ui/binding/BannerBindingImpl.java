package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivio.provider.R;

import binding.BannerImageBinding;
import binding.BannerTextBinding;

public class BannerBindingImpl extends BannerBinding {

  /**
   * Both banner layouts are included under the card (slot 1, found by its binding_1 tag) and fill
   * slots 2 and 3.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds = null;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, new String[] {"custom_banner_image", "custom_banner_text"},
        new int[] {2, 3}, new int[] {R.layout.custom_banner_image, R.layout.custom_banner_text});
  }
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public BannerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: the two included bindings.
    super(bindingComponent, root, 2
        , (CardView) bindings[1]
        , (BannerImageBinding) bindings[2]
        , (BannerTextBinding) bindings[3]
        );
    this.bannerCard.setTag(null);
    setContainedBinding(this.imageBanner);
    setContainedBinding(this.textBanner);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(imageBanner);
    executeBindingsOn(textBanner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock, so the included bindings take their own locks alone.
    return imageBanner.hasPendingBindings() || textBanner.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    imageBanner.invalidateAll();
    textBanner.invalidateAll();
    requestRebind();
  }
}
