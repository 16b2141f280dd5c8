/*
 * Attaches debounced click listeners to the login and register buttons of LoginRegisterActivity's
 * layout, calling onLoginClick and onRegisterClick. No fields are injected, so unbind only
 * detaches these two listeners and drops the activity reference.
 */
package com.selvivio.provider.activities;

import android.view.View;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
  private LoginRegisterActivity target;

  private View viewLogin;

  private View viewRegister;

  public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing btLogin or btRegister id fails here, at bind time, rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.btLogin, "method 'onLoginClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRegister, "method 'onRegisterClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginRegisterActivity target = this.target;
    // unbind works once; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching both listeners removes the last references from the views back to the activity.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
