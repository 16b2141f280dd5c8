/*
 * Connects ProMobileFragment to its layout. It fills etNumber and tvRulesLink, and binds btUpdate
 * both as the nextBtn field and as the trigger for onUpdateClick(). unbind() clears all of these
 * once.
 */
package com.selvivio.provider.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProMobileFragment_ViewBinding implements Unbinder {
  private ProMobileFragment target;

  private View nextBtnView;

  public ProMobileFragment_ViewBinding(final ProMobileFragment target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.tvRulesLink = Utils.findRequiredViewAsType(source, R.id.tvRulesLink, "field 'tvRulesLink'", TextView.class);
    // A single lookup serves both the field and the click binding. castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btUpdate, "field 'nextBtn' and method 'onUpdateClick'");
    target.nextBtn = Utils.castView(view, R.id.btUpdate, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    // The debouncing listener drops rapid repeated taps before they reach onUpdateClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProMobileFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.tvRulesLink = null;
    target.nextBtn = null;

    // Detaching the listener first stops the button from calling back into the fragment.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
