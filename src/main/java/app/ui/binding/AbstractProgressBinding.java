/*
 * Gives typed access to two texts, an icon, two LinearLayouts, a Lottie animation and a
 * ProgressBar in the custom_voice_desc layout, and inflates that layout into a binding.
 * ProgressLayoutBinding maps its views into these fields once, at construction.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractProgressBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView icon;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final LottieAnimationView animationView;

  public final ProgressBar progressBar;

  public final TextView messageText;

  /**
   * The two TextView arguments and the two LinearLayout arguments are interchangeable to the
   * compiler, so their order alone decides which field gets which view.
   */
  protected AbstractProgressBinding(Object obj, View view, int i, TextView textView, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LottieAnimationView lottieAnimationView, ProgressBar progressBar, TextView textView2) {
    super(obj, view, i);
    this.titleText = textView;
    this.icon = imageView;
    this.leftLayout = linearLayout;
    this.rightLayout = linearLayout2;
    this.animationView = lottieAnimationView;
    this.progressBar = progressBar;
    this.messageText = textView2;
  }

  @Deprecated
  public static AbstractProgressBinding inflateWithOptions(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b, Object obj) {
    // With b true the inflated root is attached to viewGroup; with b false viewGroup, when not
    // null, only provides layout parameters.
    return (AbstractProgressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.custom_voice_desc, viewGroup, b, obj);
  }

  public static AbstractProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
    return inflateWithOptions(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
  }
}
