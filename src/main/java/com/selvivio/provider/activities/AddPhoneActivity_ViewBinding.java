/*
 * Connects AddPhoneActivity's annotated fields and click methods to views found under a source
 * view, and undoes those links in unbind. Each required lookup throws if its id is missing or its
 * view has the wrong type, and the message names the field or method concerned. The three
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class AddPhoneActivity_ViewBinding implements Unbinder {
  private AddPhoneActivity target;

  private View ivAddView;

  private View btUpdateView;

  private View ivBackView;

  /**
   * Wires three click handlers: iv_add to onAddClick, btUpdateProInfo to btUpdateProInfo, and
   * iv_back to ivBack. The listeners are debouncing, so a rapid second tap is dropped instead of
   * running the handler twice.
   */
  public AddPhoneActivity_ViewBinding(AddPhoneActivity target, View source) {
    this.target = target;

    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tv_tilte, "field 'tvTilte'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvPrePhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_pre_phone_number, "field 'tvPrePhoneNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onAddClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", TextView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick();
      }
    });
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llPrePhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_pre_phone_number, "field 'llPrePhoneNumber'", ConstraintLayout.class);
    target.llUserMobile = Utils.findRequiredViewAsType(source, R.id.ll_user_mobile, "field 'llUserMobile'", ConstraintLayout.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    // This view is looked up only for its click handler; no field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.btUpdateProInfo, "method 'btUpdateProInfo'");
    btUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btUpdateProInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBack();
      }
    });
  }

  @Override
  public void unbind() {
    AddPhoneActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first unbind sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTilte = null;
    target.tvSubject = null;
    target.tvPrePhoneNumber = null;
    target.ivAdd = null;
    target.edtInput = null;
    target.recyclerView = null;
    target.llPrePhoneNumber = null;
    target.llUserMobile = null;
    target.tvUserMobile = null;

    // The listeners are removed so these views no longer call into the activity after unbinding.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
