package com.selvivio.provider.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import z0.c_2;

/**
 * Binds the five contact fields, back button, title and container by ID. No click handlers are
 * bound here, because setupViews sets them in code.
 */
public class ContactInfoActivity_ViewBinding implements Unbinder {
  public ContactInfoActivity_ViewBinding(final ContactInfoActivity target, View source) {
    target.tvMobile = c_2.c(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvPhone = c_2.c(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSite = c_2.c(source, R.id.tvSite, "field 'tvSite'", TextView.class);
    target.tvInstagram = c_2.c(source, R.id.tvInstagram, "field 'tvInstagram'", TextView.class);
    target.tvTelegram = c_2.c(source, R.id.tvTelegram, "field 'tvTelegram'", TextView.class);
    target.ivBack = c_2.c(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = c_2.c(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lytContactInfoContainer = c_2.c(source, R.id.lytContactInfoContainer, "field 'lytContactInfoContainer'", LinearLayout.class);
  }

  /**
   * Empty, so unbinding leaves the bound fields in place.
   */
  @Override
  public void unbind() {
  }
}
