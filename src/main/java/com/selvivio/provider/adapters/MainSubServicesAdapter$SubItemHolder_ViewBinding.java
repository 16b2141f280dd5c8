/*
 * Fills the five view fields of a sub-service row holder from the inflated row, and clears them on
 * unbind. The constructor must run before the holder binds any data. unbind nulls the same fields
 * and acts only once, because it first drops its reference to the holder.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class MainSubServicesAdapter$SubItemHolder_ViewBinding implements Unbinder {
  private MainSubServicesAdapter.SubItemHolder target;

  public MainSubServicesAdapter$SubItemHolder_ViewBinding(MainSubServicesAdapter.SubItemHolder target,
      View source) {
    this.target = target;

    target.tvSubCat = Utils.findRequiredViewAsType(source, R.id.tv_sub_cat, "field 'tvSubCat'", TextView.class);
    target.tvSuggestTitle = Utils.findRequiredViewAsType(source, R.id.tv_suggest_title, "field 'tvSuggestTitle'", TextView.class);
    // vLine is looked up as a plain View, so no widget class is checked for it, only that the id
    // exists.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MainSubServicesAdapter.SubItemHolder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.tvSubCat = null;
    target.tvSuggestTitle = null;
    target.vLine = null;
    target.llItem = null;
    target.checkBox = null;
  }
}
