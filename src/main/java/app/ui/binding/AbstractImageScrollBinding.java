/*
 * Gives typed access to a horizontal scroll view, its inner LinearLayout and two side images from
 * the custom_images layout, and inflates that layout into a binding. ImageScrollLayoutBinding
 * supplies the four views from its mapped array.
 */
package app.ui.binding;

import com.selvivio.provider.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageScrollBinding extends ViewDataBinding {
  public final ImageView leftImage;

  public final ImageView rightImage;

  public final LinearLayout contentLayout;

  public final HorizontalScrollView scrollView;

  /**
   * Both image arguments share a type, so swapping them compiles but exchanges leftImage and
   * rightImage.
   */
  protected AbstractImageScrollBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, HorizontalScrollView horizontalScrollView) {
    super(obj, view, i);
    this.leftImage = imageView;
    this.rightImage = imageView2;
    this.contentLayout = linearLayout;
    this.scrollView = horizontalScrollView;
  }

  @Deprecated
  public static AbstractImageScrollBinding inflateWithOptions(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b, Object obj) {
    // Unlike the parentless factories in this package, this one takes a parent and an attach flag:
    // with b true the root is added to viewGroup at once, with b false viewGroup only supplies
    // layout parameters.
    return (AbstractImageScrollBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.custom_images, viewGroup, b, obj);
  }

  public static AbstractImageScrollBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
    return inflateWithOptions(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
  }
}
