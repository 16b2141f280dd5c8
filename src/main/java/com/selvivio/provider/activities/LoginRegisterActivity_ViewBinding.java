package com.selvivio.provider.activities;

import android.view.View;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import d1.b_2;
import d1.c_2;

/**
 * Binds no fields. Only the login and register buttons get click listeners, and these are kept so
 * unbind can remove them.
 */
public class LoginRegisterActivity_ViewBinding implements Unbinder {
  private LoginRegisterActivity target;

  private View viewLogin;

  private View viewRegister;

  public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.id.btLogin, "method 'onLoginClick'");
    viewLogin = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onLoginClick();
      }
    });
    view = c_2.b(source, R.id.btRegister, "method 'onRegisterClick'");
    viewRegister = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginRegisterActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
