/*
 * Links ContactInfoActivity to its layout by looking up eight required views. It attaches no click
 * handlers; those are set in the activity's setupViews.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;

public class ContactInfoActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is missing or has a different type, so the layout must keep these
   * ids.
   */
  public ContactInfoActivity_ViewBinding(final ContactInfoActivity target, View source) {
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", TextView.class);
    target.tvInstagram = Utils.findRequiredViewAsType(source, R.id.tvInstagram, "field 'tvInstagram'", TextView.class);
    target.tvTelegram = Utils.findRequiredViewAsType(source, R.id.tvTelegram, "field 'tvTelegram'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lytContactInfoContainer = Utils.findRequiredViewAsType(source, R.id.lytContactInfoContainer, "field 'lytContactInfoContainer'", LinearLayout.class);
  }

  /**
   * Does nothing, so the bound fields stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
