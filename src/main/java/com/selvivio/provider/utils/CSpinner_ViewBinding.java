package com.selvivio.provider.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import d1.c_2;

public class CSpinner_ViewBinding implements Unbinder {
  private CSpinner target;

  public CSpinner_ViewBinding(CSpinner target, View source) {
    this.target = target;

    target.crdItemsContainer = c_2.c(source, R.id.crdItemsContainer, "field 'crdItemsContainer'", CardView.class);
    target.imgIconSpinner = c_2.c(source, R.id.imgIconSpinner, "field 'imgIconSpinner'", ImageView.class);
    target.crdChooseItem = c_2.c(source, R.id.crdChooseItem, "field 'crdChooseItem'", CardView.class);
    target.lytItemsContainer = c_2.c(source, R.id.lytItemsContainer, "field 'lytItemsContainer'", LinearLayout.class);
    target.txtChosenSub = c_2.c(source, R.id.txtChosenSub, "field 'txtChosenSub'", TextView.class);
  }

  @Override
  public void unbind() {
    CSpinner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crdItemsContainer = null;
    target.imgIconSpinner = null;
    target.crdChooseItem = null;
    target.lytItemsContainer = null;
    target.txtChosenSub = null;
  }
}
