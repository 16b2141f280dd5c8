package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of custom_banner_image, the image variant of CustomBanner (included by custom_banner).
 */
public abstract class BannerImageBinding extends ViewDataBinding {

  public final ImageView bannerImage;

  public final ImageView closeImage;

  protected BannerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage,
      ImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.closeImage = closeImage;
  }
}
