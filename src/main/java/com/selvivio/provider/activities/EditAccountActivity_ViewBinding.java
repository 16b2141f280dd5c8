/*
 * Connects EditAccountActivity's annotated fields and click methods to views in a layout. The
 * constructor looks up each required view by ID, casts it to the declared type and assigns it to
 * the activity's field. It attaches debouncing click listeners that call btUpdateProInfo and
 * ivBackClick on the activity. unbind reverses all of this: it clears the fields and listeners and
 * can run only once.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.selvivio.provider.R;

public class EditAccountActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to refuse a second call.
   */
  private EditAccountActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View btUpdateProInfoView;

  private View ivBackView;

  public EditAccountActivity_ViewBinding(final EditAccountActivity target, View source) {
    this.target = target;

    // Throws if the ID is not in source or the view is not the expected type; the quoted text
    // names the field in that error.
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tv_tilte, "field 'tvTilte'", TextView.class);
    target.tvMangerTitle = Utils.findRequiredViewAsType(source, R.id.tv_manger_title, "field 'tvMangerTitle'", TextView.class);
    target.tvEmailTitle = Utils.findRequiredViewAsType(source, R.id.tv_email_title, "field 'tvEmailTitle'", TextView.class);
    target.tvCompNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_comp_name_title, "field 'tvCompNameTitle'", TextView.class);
    target.tvMangerDobTitle = Utils.findRequiredViewAsType(source, R.id.tv_manger_dob_title, "field 'tvMangerDobTitle'", TextView.class);
    target.tvMangerIdTitle = Utils.findRequiredViewAsType(source, R.id.tv_manger_id_title, "field 'tvMangerIdTitle'", TextView.class);
    target.tvMangerLnameTitle = Utils.findRequiredViewAsType(source, R.id.tv_manger_lname_title, "field 'tvMangerLnameTitle'", TextView.class);
    target.tvMangerLName = Utils.findRequiredViewAsType(source, R.id.tv_manger_lname, "field 'tvMangerLName'", TextView.class);
    target.tvStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_title, "field 'tvStartTitle'", TextView.class);
    target.tvZemanatEjraTitle = Utils.findRequiredViewAsType(source, R.id.tv_zemanat_ejra_title, "field 'tvZemanatEjraTitle'", TextView.class);
    target.startYearTitle = Utils.findRequiredViewAsType(source, R.id.start_year_title, "field 'startYearTitle'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvManagerDob = Utils.findRequiredViewAsType(source, R.id.tv_manger_dob, "field 'tvManagerDob'", TextView.class);
    target.tvMangerName = Utils.findRequiredViewAsType(source, R.id.tv_manger_name, "field 'tvMangerName'", TextView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", TextView.class);
    target.tvMangerId = Utils.findRequiredViewAsType(source, R.id.tv_manger_id, "field 'tvMangerId'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvZemanatEjra = Utils.findRequiredViewAsType(source, R.id.tv_zemanat_ejra, "field 'tvZemanatEjra'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCompNameJob = Utils.findRequiredViewAsType(source, R.id.tv_comp_name_job, "field 'tvCompNameJob'", TextView.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", ConstraintLayout.class);
    target.spYears = Utils.findRequiredViewAsType(source, R.id.sp_years, "field 'spYears'", Spinner.class);
    // The raw View is found first because it is both stored in a field and given a click listener.
    View view = Utils.findRequiredView(source, R.id.bt_update_pro_info, "field 'btUpdateProInfo' and method 'btUpdateProInfo'");
    target.btUpdateProInfo = Utils.castView(view, R.id.bt_update_pro_info, "field 'btUpdateProInfo'", Button.class);
    btUpdateProInfoView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap sends one update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btUpdateProInfo();
      }
    });
    target.txtMoreInfo = Utils.findRequiredViewAsType(source, R.id.txt_moreInfo, "field 'txtMoreInfo'", TextView.class);
    target.lytGuide = Utils.findRequiredViewAsType(source, R.id.lyt_guide, "field 'lytGuide'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // iv_back is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditAccountActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity once unbinding starts.
    this.target = null;

    target.tvTilte = null;
    target.tvMangerTitle = null;
    target.tvEmailTitle = null;
    target.tvCompNameTitle = null;
    target.tvMangerDobTitle = null;
    target.tvMangerIdTitle = null;
    target.tvMangerLnameTitle = null;
    target.tvMangerLName = null;
    target.tvStartTitle = null;
    target.tvZemanatEjraTitle = null;
    target.startYearTitle = null;
    target.tvAddressTitle = null;
    target.tvManagerDob = null;
    target.tvMangerName = null;
    target.edtEmail = null;
    target.tvMangerId = null;
    target.tvStart = null;
    target.tvZemanatEjra = null;
    target.tvAddress = null;
    target.tvCompNameJob = null;
    target.llCompanyName = null;
    target.spYears = null;
    target.btUpdateProInfo = null;
    target.txtMoreInfo = null;
    target.lytGuide = null;
    target.root = null;

    // Removing the listeners stops these views from keeping references to the activity through
    // their click callbacks.
    btUpdateProInfoView.setOnClickListener(null);
    btUpdateProInfoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
