/*
 * Exposes the container, Lottie animation view and title text of the activity_download_update
 * layout and inflates that layout into a binding, with LottieLayoutBinding filling the three
 * fields from its mapped views.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractLottieBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final LottieAnimationView lottieView;

  public final TextView title;

  protected AbstractLottieBinding(Object obj, View view, int i, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, TextView textView) {
    super(obj, view, i);
    this.container = linearLayout;
    this.lottieView = lottieAnimationView;
    this.title = textView;
  }

  @Deprecated
  public static AbstractLottieBinding inflateWithOptions(LayoutInflater layoutInflater, Object obj) {
    // Inflates without a parent, so the caller must attach the detached root; the cast throws if
    // the layout's binding is of a different class.
    return (AbstractLottieBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_download_update, null, false, obj);
  }

  public static AbstractLottieBinding inflate(LayoutInflater layoutInflater) {
    return inflateWithOptions(layoutInflater, DataBindingUtil.getDefaultComponent());
  }
}
