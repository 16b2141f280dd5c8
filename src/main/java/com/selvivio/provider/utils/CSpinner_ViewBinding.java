/*
 * Connects the five @BindView fields of a CSpinner to the views with matching ids under the given
 * root, and nulls them on unbind.
 */
package com.selvivio.provider.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;

public class CSpinner_ViewBinding implements Unbinder {
  private CSpinner target;

  public CSpinner_ViewBinding(CSpinner target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with the id is absent or of another type, and puts
    // the quoted field name in that message.
    target.crdItemsContainer = Utils.findRequiredViewAsType(source, R.id.crdItemsContainer, "field 'crdItemsContainer'", CardView.class);
    target.imgIconSpinner = Utils.findRequiredViewAsType(source, R.id.imgIconSpinner, "field 'imgIconSpinner'", ImageView.class);
    target.crdChooseItem = Utils.findRequiredViewAsType(source, R.id.crdChooseItem, "field 'crdChooseItem'", CardView.class);
    target.lytItemsContainer = Utils.findRequiredViewAsType(source, R.id.lytItemsContainer, "field 'lytItemsContainer'", LinearLayout.class);
    target.txtChosenSub = Utils.findRequiredViewAsType(source, R.id.txtChosenSub, "field 'txtChosenSub'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying and clearing target first makes a repeated unbind throw instead of silently
    // succeeding.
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
