package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Type of the activity_referral_content binding included by ContentLayoutBinding. Its twenty views
 * are final and set once in the constructor; there are no inflate helpers.
 */
public abstract class AbstractReferralContentBinding extends ViewDataBinding {
  public final Button button;

  public final ImageView arrowImage;

  public final ImageView starImage;

  public final ImageView shareImage;

  public final LinearLayout rowA;

  public final LinearLayout rowB;

  public final LinearLayout rowC;

  public final LinearLayout rowD;

  public final LinearLayout rowE;

  public final LinearLayout rowF;

  public final LinearLayout rowG;

  public final LinearLayout rowH;

  public final LinearLayout rowI;

  public final LinearLayout rowJ;

  public final LinearLayout rowK;

  public final TextView labelA;

  public final TextView labelB;

  public final TextView labelC;

  public final TextView labelD;

  public final TextView labelE;

  /**
   * Parameters are positional: eleven LinearLayouts fill rowA to rowK and five TextViews fill
   * labelA to labelE in order, so swapping two same-typed arguments compiles but binds the wrong
   * view.
   */
  protected AbstractReferralContentBinding(Object obj, View view, int i, Button button, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
    super(obj, view, i);
    this.button = button;
    this.arrowImage = imageView;
    this.starImage = imageView2;
    this.shareImage = imageView3;
    this.rowA = linearLayout;
    this.rowB = linearLayout2;
    this.rowC = linearLayout3;
    this.rowD = linearLayout4;
    this.rowE = linearLayout5;
    this.rowF = linearLayout6;
    this.rowG = linearLayout7;
    this.rowH = linearLayout8;
    this.rowI = linearLayout9;
    this.rowJ = linearLayout10;
    this.rowK = linearLayout11;
    this.labelA = textView;
    this.labelB = textView2;
    this.labelC = textView3;
    this.labelD = textView4;
    this.labelE = textView5;
  }
}
