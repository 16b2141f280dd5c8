/*
 * Links IntroActivity's login and register buttons to their handlers. No fields are bound.
 */
package com.selvivio.provider.activities;

import android.view.View;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IntroActivity_ViewBinding implements Unbinder {
  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLoginClick'");
    // The debounced listeners ignore quick repeat taps, so a single screen is opened per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegisterSWR, "method 'onRegisterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClick();
      }
    });
  }

  /**
   * Does nothing, so the listeners stay attached after unbind.
   */
  @Override
  public void unbind() {
  }
}
