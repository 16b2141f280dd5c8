/*
 * Connects ProLocationFragment to its layout. It fills the two spinner fields and the scroll view,
 * and routes taps on btUpdate to btUpdateClick(). unbind() reverses all of this once.
 */
package com.selvivio.provider.fragments;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.CSpinnerPlus;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProLocationFragment_ViewBinding implements Unbinder {
  private ProLocationFragment target;

  /**
   * The button has no field in the fragment, so its view is kept here so that unbind can detach
   * the click listener.
   */
  private View btUpdateView;

  public ProLocationFragment_ViewBinding(final ProLocationFragment target, View source) {
    this.target = target;

    View view;
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinnerState'", CSpinnerPlus.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinnerCity'", CSpinnerPlus.class);
    target.mainScrolling = Utils.findRequiredViewAsType(source, R.id.main_scrolling, "field 'mainScrolling'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btUpdate, "method 'btUpdateClick'");
    btUpdateView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap does not start two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btUpdateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProLocationFragment target = this.target;
    // The binding can be cleared once only. Later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerState = null;
    target.spinnerCity = null;
    target.mainScrolling = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the fragment.
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
  }
}
