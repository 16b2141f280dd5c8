/*
 * Exposes typed references to the views of the activity_referral layout, including a nested
 * AbstractReferralContentBinding, and builds such a binding by inflating that layout. Instances
 * come from the data binding runtime through inflateInternal. A concrete subclass such as
 * ContentLayoutBinding fills every field once in its constructor, and the fields never change
 * after that.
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

public abstract class AbstractContentBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView logoImage;

  /**
   * Binding for the included sub-layout; the views inside it are reached through this object, not
   * through fields declared here.
   */
  public final AbstractReferralContentBinding includedContent;

  public final LinearLayout actionsLayout;

  public final LinearLayout itemsLayout;

  public final LinearLayout detailsLayout;

  public final LinearLayout topLayout;

  public final LinearLayout bottomLayout;

  public final RelativeLayout overlayLayout;

  public final LinearLayout footerLayout;

  public final TextView statusText;

  /**
   * Arguments are positional and eight of them are LinearLayouts, so their order alone decides
   * which field gets which view.
   */
  protected AbstractContentBinding(Object obj, View view, int i, LinearLayout linearLayout, ImageView imageView, AbstractReferralContentBinding abstractReferralContentBinding, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, RelativeLayout relativeLayout, LinearLayout linearLayout7, TextView textView) {
    super(obj, view, i);
    this.container = linearLayout;
    this.logoImage = imageView;
    this.includedContent = abstractReferralContentBinding;
    this.actionsLayout = linearLayout2;
    this.itemsLayout = linearLayout3;
    this.detailsLayout = linearLayout4;
    this.topLayout = linearLayout5;
    this.bottomLayout = linearLayout6;
    this.overlayLayout = relativeLayout;
    this.footerLayout = linearLayout7;
    this.statusText = textView;
  }

  @Deprecated
  public static AbstractContentBinding inflateWithOptions(LayoutInflater layoutInflater, Object obj) {
    // Inflates with no parent and attachToParent false, so the returned root is detached and the
    // caller must add it to a window or container. The cast throws ClassCastException if the
    // binding created for the layout is not an AbstractContentBinding.
    return (AbstractContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_referral, null, false, obj);
  }

  public static AbstractContentBinding inflate(LayoutInflater layoutInflater) {
    // Delegates with the process-wide default DataBindingComponent from DataBindingUtil.
    return inflateWithOptions(layoutInflater, DataBindingUtil.getDefaultComponent());
  }
}
