/*
 * Connects a BaseSelectServiceActivity to its layout. The constructor looks up the title text,
 * root layout and back icon in the given source view, stores the first two on the activity, and
 * sends back-icon clicks to onBack. unbind reverses this and may be called only once.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class BaseSelectServiceActivity_ViewBinding implements Unbinder {
  private BaseSelectServiceActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View backButton;

  public BaseSelectServiceActivity_ViewBinding(final BaseSelectServiceActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBackEditPro, "method 'onBack'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSelectServiceActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.root = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
