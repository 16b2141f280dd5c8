/*
 * Holds the header, toolbar, RecyclerView and three TextViews of a list screen; the toolbar is
 * itself a ToolbarLtrBinding, so its views sit in a nested binding. No inflate helpers are
 * declared here, so instances come from subclasses such as RecyclerLayoutBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.ToolbarLtrBinding;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final RecyclerView recyclerView;

  public final RelativeLayout toolbarLayout;

  /**
   * Nested binding for the included toolbar; the subclass registers it and rebinds it together
   * with the outer binding.
   */
  public final ToolbarLtrBinding toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  protected AbstractRecyclerBinding(Object obj, View view, int i, LinearLayout linearLayout, RecyclerView recyclerView, RelativeLayout relativeLayout, ToolbarLtrBinding toolbarLtrBinding, TextView textView, TextView textView2, TextView textView3) {
    super(obj, view, i);
    this.headerLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.toolbarLayout = relativeLayout;
    this.toolbar = toolbarLtrBinding;
    this.titleText = textView;
    this.subtitleText = textView2;
    this.footerText = textView3;
  }
}
