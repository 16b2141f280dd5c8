/*
 * Connects OtpActivity to its layout. The constructor finds each required view by id, stores it in
 * the activity's fields and attaches click listeners that call the activity's handlers. unbind
 * undoes both steps, and the clickable views are kept here only so their listeners can be removed.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OtpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private OtpActivity target;

  /**
   * Click views are held only so that unbind can detach their listeners.
   */
  private View llResendView;

  private View llRegisterView;

  private View ivBackView;

  private View btDoneView;

  public OtpActivity_ViewBinding(final OtpActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is absent from the layout. The same view is then
    // cast and stored as the activity field.
    view = Utils.findRequiredView(source, R.id.llResend, "field 'llResend' and method 'llResendClick'");
    target.llResend = Utils.castView(view, R.id.llResend, "field 'llResend'", TextView.class);
    llResendView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so one double
    // tap cannot fire a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llResendClick();
      }
    });
    // These views are only stored; they get no listener here.
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.tv_otp_title = Utils.findRequiredViewAsType(source, R.id.tv_otp_title, "field 'tv_otp_title'", TextView.class);
    target.tv_otp_edit = Utils.findRequiredViewAsType(source, R.id.tv_otp_edit, "field 'tv_otp_edit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRegister, "field 'llRegister' and method 'llRegisterClick'");
    target.llRegister = Utils.castView(view, R.id.llRegister, "field 'llRegister'", TextView.class);
    llRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llRegisterClick();
      }
    });
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edtOtp, "field 'edtOtp'", EditText.class);
    // ivBack and btDone have no activity field; only their click listeners are attached.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btDone, "method 'btDoneClick'");
    btDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    OtpActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no view references after unbind.
    target.llResend = null;
    target.tvTimer = null;
    target.tv_otp_title = null;
    target.tv_otp_edit = null;
    target.llRegister = null;
    target.edtOtp = null;

    // Removing each listener stops later clicks from calling back into the activity.
    llResendView.setOnClickListener(null);
    llResendView = null;
    llRegisterView.setOnClickListener(null);
    llRegisterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btDoneView.setOnClickListener(null);
    btDoneView = null;
  }
}
