package com.selvivio.provider.medal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binds each view field of DocumentCheckActivity by resource id. The quoted field name only labels
 * lookup errors.
 */
public class DocumentCheckActivity_ViewBinding implements Unbinder {
  private DocumentCheckActivity target;

  public DocumentCheckActivity_ViewBinding(DocumentCheckActivity target, View source) {
    this.target = target;

    // Each lookup checks the view against the expected class, so a layout whose view has the wrong
    // type fails here.
    target.ivBack = Utils.findRequiredViewAsType(source, 2131296812, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131297717, "field 'tvTitle'", TextView.class);
    target.lytItemsContainer = Utils.findRequiredViewAsType(source, 2131297057, "field 'lytItemsContainer'", LinearLayout.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, 2131296418, "field 'btnUpload'", CButton.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, 2131297791, "field 'txtHeaderTitle'", TextView.class);
    target.txtHeaderDescription = Utils.findRequiredViewAsType(source, 2131297790, "field 'txtHeaderDescription'", TextView.class);
    target.txtSubjectSteps = Utils.findRequiredViewAsType(source, 2131297837, "field 'txtSubjectSteps'", TextView.class);
    target.txtFooter = Utils.findRequiredViewAsType(source, 2131297788, "field 'txtFooter'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, 2131297802, "field 'txtMessage'", TextView.class);
    target.lytFooter = Utils.findRequiredViewAsType(source, 2131297045, "field 'lytFooter'", LinearLayout.class);
    target.scrRoot = Utils.findRequiredViewAsType(source, 2131297349, "field 'scrRoot'", ScrollView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, 2131296763, "field 'imgLogo'", ImageView.class);
    target.imgExpanded = Utils.findRequiredViewAsType(source, 2131296751, "field 'imgExpanded'", ImageView.class);
    target.rltDocContainer = Utils.findRequiredViewAsType(source, 2131297265, "field 'rltDocContainer'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, 2131297268, "field 'root'", RelativeLayout.class);
  }

  /**
   * Unbinding only drops the target reference. The fields keep their views.
   */
  @Override
  public void unbind() {
    // A second unbind throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
