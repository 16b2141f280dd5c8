/*
 * Binds LoginActivity to its layout. The number field and the terms text are looked up into the
 * activity's fields. The back, login and register views get debounced click listeners that call
 * the matching activity methods. unbind reverses all of this once, clearing the fields and the
 * listeners.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBack;

  private View viewLogin;

  private View viewRegister;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here at bind time instead of leaving a null
    // field.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.llRegister, "field 'llRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
    viewBack = view;
    // Debouncing keeps a quick double tap from running the handler twice, so it cannot send two
    // OTP requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btLogin, "method 'btLoginClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRegister, "method 'btRegisterClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, since the views were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and detaching the listeners leaves no reference from the views back to
    // the activity.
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
