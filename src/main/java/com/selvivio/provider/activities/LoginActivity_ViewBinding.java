package com.selvivio.provider.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import d1.b_2;
import d1.c_2;

/**
 * Binds LoginActivity's number field and terms text, and wires the back, login and register
 * clicks. The click views are kept so unbind can detach them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBack;

  private View viewLogin;

  private View viewRegister;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etNumber = c_2.c(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.llRegister = c_2.c(source, R.id.llRegister, "field 'llRegister'", TextView.class);
    view = c_2.b(source, R.id.ivBack, "method 'ivBackClick'");
    viewBack = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.ivBackClick();
      }
    });
    view = c_2.b(source, R.id.btLogin, "method 'btLoginClick'");
    viewLogin = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.btLoginClick();
      }
    });
    view = c_2.b(source, R.id.btRegister, "method 'btRegisterClick'");
    viewRegister = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.btRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.llRegister = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
