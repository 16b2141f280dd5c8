package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of custom_banner_text, the text variant of CustomBanner (included by custom_banner):
 * title, description, an optional button card with label and arrow, and a close button.
 */
public abstract class BannerTextBinding extends ViewDataBinding {

  public final ImageView buttonArrow;

  public final CardView buttonCard;

  public final TextView buttonLabel;

  public final LinearLayout buttonLayout;

  public final ImageView closeButton;

  public final TextView descriptionText;

  public final TextView titleText;

  protected BannerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonArrow,
      CardView buttonCard,
      TextView buttonLabel,
      LinearLayout buttonLayout,
      ImageView closeButton,
      TextView descriptionText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonArrow = buttonArrow;
    this.buttonCard = buttonCard;
    this.buttonLabel = buttonLabel;
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }
}
