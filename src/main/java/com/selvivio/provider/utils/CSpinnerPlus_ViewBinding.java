/*
 * Connects the seven @BindView fields of a CSpinnerPlus to the views with matching ids under the
 * given root, and clears them again on unbind.
 */
package com.selvivio.provider.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;

public class CSpinnerPlus_ViewBinding implements Unbinder {
  private CSpinnerPlus target;

  public CSpinnerPlus_ViewBinding(CSpinnerPlus target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.crdItemsContainer = Utils.findRequiredViewAsType(source, R.id.crdItemsContainer, "field 'crdItemsContainer'", CardView.class);
    target.imgIconSpinner = Utils.findRequiredViewAsType(source, R.id.imgIconSpinner, "field 'imgIconSpinner'", ImageView.class);
    target.crdChooseItem = Utils.findRequiredViewAsType(source, R.id.crdChooseItem, "field 'crdChooseItem'", CardView.class);
    target.txtChosenSub = Utils.findRequiredViewAsType(source, R.id.txtChosenSub, "field 'txtChosenSub'", TextView.class);
    target.edtSpinnerSearch = Utils.findRequiredViewAsType(source, R.id.edtSpinnerSearch, "field 'edtSpinnerSearch'", EditText.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.imgClear, "field 'imgClear'", ImageView.class);
    target.rcyItems = Utils.findRequiredViewAsType(source, R.id.rcyItems, "field 'rcyItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared first, so a second unbind throws IllegalStateException
    // instead of nulling fields twice.
    CSpinnerPlus target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the spinner's view fields are null, so its methods that touch them can no
    // longer be called.
    target.crdItemsContainer = null;
    target.imgIconSpinner = null;
    target.crdChooseItem = null;
    target.txtChosenSub = null;
    target.edtSpinnerSearch = null;
    target.imgClear = null;
    target.rcyItems = null;
  }
}
