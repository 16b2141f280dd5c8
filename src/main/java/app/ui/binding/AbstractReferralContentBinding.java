/*
 * Declares typed references to twenty views of a referral content screen. It is the type that
 * AbstractContentBinding nests as includedContent, and ReferralContentLayoutBinding fills every
 * field from its mapped view array. Field names do not follow the view types: container is a
 * Button and includedContent and actionsLayout are ImageViews, so code should go by the declared
 * types.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractReferralContentBinding extends ViewDataBinding {
  /**
   * Typed as Button despite the name.
   */
  public final Button container;

  public final ImageView logoImage;

  /**
   * An ImageView, not the nested binding that the same name denotes in AbstractContentBinding.
   */
  public final ImageView includedContent;

  public final ImageView actionsLayout;

  public final LinearLayout achievements;

  public final LinearLayout detailsLayout;

  public final LinearLayout rowC;

  public final LinearLayout guideList;

  public final LinearLayout overlayLayout;

  public final LinearLayout rowF;

  /**
   * A LinearLayout despite the name, so no text can be set on it directly.
   */
  public final LinearLayout statusText;

  public final LinearLayout showMoreButton;

  public final LinearLayout usersList;

  public final LinearLayout usersSection;

  public final LinearLayout rowK;

  public final TextView headerDescription;

  public final TextView labelB;

  public final TextView guideListTitle;

  public final TextView referralCodeText;

  public final TextView labelE;

  /**
   * Parameters are positional: the eleven LinearLayouts and five TextViews fill the fields in the
   * order declared above, so swapping two same-typed arguments compiles but binds the wrong view.
   */
  protected AbstractReferralContentBinding(Object obj, View view, int i, Button button, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
    super(obj, view, i);
    this.container = button;
    this.logoImage = imageView;
    this.includedContent = imageView2;
    this.actionsLayout = imageView3;
    this.achievements = linearLayout;
    this.detailsLayout = linearLayout2;
    this.rowC = linearLayout3;
    this.guideList = linearLayout4;
    this.overlayLayout = linearLayout5;
    this.rowF = linearLayout6;
    this.statusText = linearLayout7;
    this.showMoreButton = linearLayout8;
    this.usersList = linearLayout9;
    this.usersSection = linearLayout10;
    this.rowK = linearLayout11;
    this.headerDescription = textView;
    this.labelB = textView2;
    this.guideListTitle = textView3;
    this.referralCodeText = textView4;
    this.labelE = textView5;
  }
}
