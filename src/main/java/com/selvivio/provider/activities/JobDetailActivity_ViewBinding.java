/*
 * Connects JobDetailActivity's fields to views in a given root view. The constructor looks up each
 * id with Utils.findRequiredViewAsType and assigns the cast result to the matching field, so every
 * field is set once it returns. If an id is absent or its view has a different type, the lookup
 * throws, and the quoted field name appears in the error message. unbind does nothing.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;

public class JobDetailActivity_ViewBinding implements Unbinder {


  /**
   * The lookups are independent, so their order does not matter; source must be the root that
   * contains every listed id.
   */
  public JobDetailActivity_ViewBinding(JobDetailActivity target, View source) {
    // The "field '…'" string is used only to build the error message when the lookup fails.
    target.tvMangerTitle = Utils.findRequiredViewAsType(source, R.id.tv_manger, "field 'tvMangerTitle'",
    TextView.class);
    target.tvEmailTitle = Utils.findRequiredViewAsType(source, R.id.tv_email_title, "field 'tvEmailTitle'",
    TextView.class);
    target.tvCompNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_name_title, "field 'tvCompNameTitle'",
            TextView.class);
    target.tvMangerDobTitle = Utils.findRequiredViewAsType(source, R.id.tv_manger_dob_title, "field 'tvMangerDobTitle'",
    TextView.class);
    target.tvMangerIdTitle = Utils.findRequiredViewAsType(source, R.id.tv_manger_id_title, "field 'tvMangerIdTitle'",
    TextView.class);
    target.tvStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_manger_start_title, "field 'tvStartTitle'",
    TextView.class);
    target.tvZemanatEjraTitle = Utils.findRequiredViewAsType(source, R.id.tv_manger_zemanat_title, "field 'tvZemanatEjraTitle'",
    TextView.class);
    // tvYear is bound to the experience id, and bindJobDetail fills it from start_working.
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_manger_experience, "field 'tvYear'",
    TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'",
    TextView.class);
    target.tvManagerDob = Utils.findRequiredViewAsType(source, R.id.tv_manger_dob, "field 'tvManagerDob'",
    TextView.class);
    target.tvMangerName = Utils.findRequiredViewAsType(source, R.id.tv_manger_name, "field 'tvMangerName'",
    TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'",
    TextView.class);
    target.tvMangerId = Utils.findRequiredViewAsType(source, R.id.tv_manger_id, "field 'tvMangerId'",
    TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_manger_start, "field 'tvStart'",
    TextView.class);
    target.tvZemanatEjra = Utils.findRequiredViewAsType(source, R.id.tv_manger_zemanat, "field 'tvZemanatEjra'",
    TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'",
    TextView.class);
    target.tvCompNameJob = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompNameJob'",
            TextView.class);
    // The class passed here must match the view type declared in the layout, or the cast inside
    // the lookup fails.
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'",
            ConstraintLayout.class);
    target.tvYearTitle = Utils.findRequiredViewAsType(source, R.id.tv_manger_experience_title, "field 'tvYearTitle'",
    TextView.class);
    // This container carries the click listener that opens the account editor.
    target.lytJobDetailsContainer = Utils.findRequiredViewAsType(source, R.id.lytJobDetailsContainer, "field 'lytJobDetailsContainer'",
            LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'",
    ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
    TextView.class);
  }

  /**
   * Leaves every field assigned, so the activity keeps its view references after this call.
   */
  @Override
  public void unbind() {


  }


}
