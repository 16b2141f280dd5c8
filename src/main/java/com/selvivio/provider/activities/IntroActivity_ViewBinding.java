package com.selvivio.provider.activities;

import android.view.View;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import z0.b_2;
import z0.c_2;

/**
 * Sends btnLogin clicks to onLoginClick and btnRegisterSWR clicks to onRegisterClick.
 */
public class IntroActivity_ViewBinding implements Unbinder {
  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    View view;
    view = c_2.b(source, R.id.btnLogin, "method 'onLoginClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onLoginClick();
      }
    });
    view = c_2.b(source, R.id.btnRegisterSWR, "method 'onRegisterClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
