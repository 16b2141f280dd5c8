/*
 * Wires DocumentCheckActivity's @BindView fields to views found under a given root view, and
 * releases the activity reference on unbind. The constructor does all lookups at once; unbind only
 * drops the stored target.
 */
package com.selvivio.provider.medal;

import com.selvivio.provider.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DocumentCheckActivity_ViewBinding implements Unbinder {
  private DocumentCheckActivity target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or the view
   * has the wrong type, so a layout lacking any of these fifteen ids cannot be bound. scrRoot is
   * looked up under the id srcRoot, matching its annotation in the activity.
   */
  public DocumentCheckActivity_ViewBinding(DocumentCheckActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lytItemsContainer = Utils.findRequiredViewAsType(source, R.id.lytItemsContainer, "field 'lytItemsContainer'", LinearLayout.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btnUpload, "field 'btnUpload'", CButton.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", TextView.class);
    target.txtHeaderDescription = Utils.findRequiredViewAsType(source, R.id.txtHeaderDescription, "field 'txtHeaderDescription'", TextView.class);
    target.txtSubjectSteps = Utils.findRequiredViewAsType(source, R.id.txtSubjectSteps, "field 'txtSubjectSteps'", TextView.class);
    target.txtFooter = Utils.findRequiredViewAsType(source, R.id.txtFooter, "field 'txtFooter'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    target.lytFooter = Utils.findRequiredViewAsType(source, R.id.lytFooter, "field 'lytFooter'", LinearLayout.class);
    target.scrRoot = Utils.findRequiredViewAsType(source, R.id.srcRoot, "field 'scrRoot'", ScrollView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.imgExpanded = Utils.findRequiredViewAsType(source, R.id.imgExpanded, "field 'imgExpanded'", ImageView.class);
    target.rltDocContainer = Utils.findRequiredViewAsType(source, R.id.rltDocContainer, "field 'rltDocContainer'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind call throws because target is already null; the view fields on the activity
    // keep their values.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
