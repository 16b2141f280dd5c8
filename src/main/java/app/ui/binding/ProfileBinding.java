/*
 * Holds typed references to twenty views of the activity_verify_account layout. They are a
 * CButton, two CustomBanner views, three ImageViews, five LinearLayouts, one RelativeLayout and
 * eight TextViews. A subclass passes them all to the protected constructor, which stores each in a
 * public final field after the base class is set up. The static inflate methods create the layout
 * without a parent and return it as this type.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvivio.provider.medal.CButton;
import com.selvivio.provider.utils.CustomBanner;

public abstract class ProfileBinding extends ViewDataBinding {

  public final CButton actionButton;

  public final CustomBanner topBanner;

  public final CustomBanner bottomBanner;

  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout bodyLayout;

  public final ImageView avatarImage;

  public final ImageView coverImage;

  public final ImageView iconImage;

  public final LinearLayout actionsLayout;

  /**
   * In ProfileBindingImpl this field receives the root view from slot 0.
   */
  public final RelativeLayout contentLayout;

  public final LinearLayout bottomLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView ratingText;

  public final TextView dateText;

  public final TextView countText;

  public final TextView statusText;

  public final TextView footnoteText;

  /**
   * Parameter order is the contract with subclasses. Views are passed by position, so swapping two
   * same-typed parameters, such as two of the eight TextViews, would mislabel fields without any
   * error.
   */
  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CButton actionButton, CustomBanner topBanner, CustomBanner bottomBanner,
      LinearLayout headerLayout, LinearLayout footerLayout, LinearLayout bodyLayout,
      ImageView avatarImage, ImageView coverImage, ImageView iconImage,
      LinearLayout actionsLayout, RelativeLayout contentLayout, LinearLayout bottomLayout,
      TextView titleText, TextView subtitleText, TextView priceText, TextView ratingText,
      TextView dateText, TextView countText, TextView statusText, TextView footnoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.topBanner = topBanner;
    this.bottomBanner = bottomBanner;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.bodyLayout = bodyLayout;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.actionsLayout = actionsLayout;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.dateText = dateText;
    this.countText = countText;
    this.statusText = statusText;
    this.footnoteText = footnoteText;
  }

  @Deprecated
  public static ProfileBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated unattached with no parent, so the caller must place the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_account, null, false, component);
  }

  public static ProfileBinding inflate(LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
