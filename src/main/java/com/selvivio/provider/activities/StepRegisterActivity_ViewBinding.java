/*
 * Connects StepRegisterActivity's annotated fields and back-button click to views looked up in the
 * inflated layout, and unbind later releases them.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StepRegisterActivity_ViewBinding implements Unbinder {
  private StepRegisterActivity target;

  private View backView;

  public StepRegisterActivity_ViewBinding(final StepRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The lookups fail with an exception naming the field if a view id is missing or has another
    // type.
    target.frmLayout = Utils.findRequiredViewAsType(source, R.id.frmLayout, "field 'frmLayout'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.prgBar = Utils.findRequiredViewAsType(source, R.id.prgBar, "field 'prgBar'", ProgressBar.class);
    target.ivChangeable = Utils.findRequiredViewAsType(source, R.id.ivChangeable, "field 'ivChangeable'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap makes one ivBackClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    StepRegisterActivity target = this.target;
    // unbind is single-use; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frmLayout = null;
    target.tvTitle = null;
    target.prgBar = null;
    target.ivChangeable = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
