/*
 * Wires the ten annotated fields of CSubServiceInfo to views found under a source view, and nulls
 * them on unbind, in the form ButterKnife.bind uses for that class. Because CSubServiceInfo binds
 * itself, target and source are the same view there.
 */
package com.selvivio.provider.toppro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.selvivio.provider.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import butterknife.internal.Utils;

public class CSubServiceInfo_ViewBinding implements Unbinder {
  /**
   * Held until unbind, so a second unbind can be detected.
   */
  private CSubServiceInfo target;

  @UiThread
  public CSubServiceInfo_ViewBinding(CSubServiceInfo target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of another class raises an error that names
    // the quoted field, so item_top_pro_service_info must contain all ten.
    target.crclPrgrsSkill = Utils.findRequiredViewAsType(source, R.id.crclPrgrsSkill, "field 'crclPrgrsSkill'", CircularProgressBar.class);
    target.txtSkDtTitle = Utils.findRequiredViewAsType(source, R.id.txtSkDtTitle, "field 'txtSkDtTitle'", TextView.class);
    target.txtSkDtDesc = Utils.findRequiredViewAsType(source, R.id.txtSkDtDesc, "field 'txtSkDtDesc'", TextView.class);
    target.lytSkDtMoreInfoContainer = Utils.findRequiredViewAsType(source, R.id.lytSkDtMoreInfoContainer, "field 'lytSkDtMoreInfoContainer'", LinearLayout.class);
    target.txtSkDtMoreInfo = Utils.findRequiredViewAsType(source, R.id.txtSkDtMoreInfo, "field 'txtSkDtMoreInfo'", TextView.class);
    target.txtSkDtBorder = Utils.findRequiredViewAsType(source, R.id.txtSkDtBorder, "field 'txtSkDtBorder'", TextView.class);
    target.txtPrgName = Utils.findRequiredViewAsType(source, R.id.txtPrgName, "field 'txtPrgName'", TextView.class);
    target.txtTarget = Utils.findRequiredViewAsType(source, R.id.txtTarget, "field 'txtTarget'", TextView.class);
    target.txtNumOfProgress = Utils.findRequiredViewAsType(source, R.id.txtNumOfProgress, "field 'txtNumOfProgress'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
  }

  @Override
  @UiThread
  public void unbind() {
    CSubServiceInfo target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are dropped; the views stay in the layout.
    target.crclPrgrsSkill = null;
    target.txtSkDtTitle = null;
    target.txtSkDtDesc = null;
    target.lytSkDtMoreInfoContainer = null;
    target.txtSkDtMoreInfo = null;
    target.txtSkDtBorder = null;
    target.txtPrgName = null;
    target.txtTarget = null;
    target.txtNumOfProgress = null;
    target.imgStatus = null;
  }
}
