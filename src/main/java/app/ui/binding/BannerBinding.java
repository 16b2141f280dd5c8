package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvivio.provider.R;

import binding.BannerImageBinding;
import binding.BannerTextBinding;

/**
 * Binding of custom_banner: a card holding the included image and text banner layouts, of which
 * CustomBanner shows one at a time. Instances come from BannerBindingImpl through the mapper.
 */
public abstract class BannerBinding extends ViewDataBinding {

  public final CardView bannerCard;

  public final BannerImageBinding imageBanner;

  public final BannerTextBinding textBanner;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bannerCard, BannerImageBinding imageBanner, BannerTextBinding textBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCard = bannerCard;
    this.imageBanner = imageBanner;
    this.textBanner = textBanner;
  }

  public static BannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.custom_banner, root, attachToRoot, component);
  }
}
