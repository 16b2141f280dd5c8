/*
 * Fills the view fields of RequestCommentActivity from its layout and clears them again. The
 * activity sets its own click listeners, so none are attached or removed here.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;

public class RequestCommentActivity_ViewBinding implements Unbinder {
  private RequestCommentActivity target;

  public RequestCommentActivity_ViewBinding(RequestCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given type, and
    // the quoted field name appears in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.prgCountComment = Utils.findRequiredViewAsType(source, R.id.prgCountComment, "field 'prgCountComment'", ProgressBar.class);
    target.txtProviderName = Utils.findRequiredViewAsType(source, R.id.txtProviderName, "field 'txtProviderName'", TextView.class);
    target.rtgProvider = Utils.findRequiredViewAsType(source, R.id.rtgProvider, "field 'rtgProvider'", RatingBar.class);
    target.txtTotalComments = Utils.findRequiredViewAsType(source, R.id.txtTotalComments, "field 'txtTotalComments'", TextView.class);
    target.txtRequestCommentContent = Utils.findRequiredViewAsType(source, R.id.txtRequestCommentContent, "field 'txtRequestCommentContent'", TextView.class);
    target.lytSendCommentLink = Utils.findRequiredViewAsType(source, R.id.lytSendCommentLink, "field 'lytSendCommentLink'", ConstraintLayout.class);
    target.btnSendCommentRequest = Utils.findRequiredViewAsType(source, R.id.btnSendCommentRequest, "field 'btnSendCommentRequest'", Button.class);
    // The ivBack field is filled from the view whose id is btnBack.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'ivBack'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestCommentActivity target = this.target;
    // unbind works only once: target is nulled right after this check, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivProfile = null;
    target.prgCountComment = null;
    target.txtProviderName = null;
    target.rtgProvider = null;
    target.txtTotalComments = null;
    target.txtRequestCommentContent = null;
    target.lytSendCommentLink = null;
    target.btnSendCommentRequest = null;
    target.ivBack = null;
    target.root = null;
  }
}
