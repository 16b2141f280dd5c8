/*
 * Binds each view field of a ticket list row holder to the matching child of the row view when the
 * holder is constructed, and clears those fields again on unbind. The constructor must run on the
 * UI thread with a row view that contains every listed id. unbind may be called only once.
 */
package com.selvivio.provider.ticket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;

/**
 * Provides unbinding from butterknife view bindings.
 */
public class TicketsAdapter$Holder_ViewBinding implements Unbinder {
  private TicketsAdapter.Holder target;

  @UiThread
  public TicketsAdapter$Holder_ViewBinding(TicketsAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or if the view is not of the
    // requested class. The quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.llViewDetail = Utils.findRequiredViewAsType(source, R.id.llViewDetail, "field 'llViewDetail'", ConstraintLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.tvCat = Utils.findRequiredViewAsType(source, R.id.tvCat, "field 'tvCat'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    target.requestCard = Utils.findRequiredViewAsType(source, R.id.requestCard, "field 'requestCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsAdapter.Holder target = this.target;
    // The saved target is cleared before the fields are nulled, so any later unbind fails at this
    // check instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvText = null;
    target.tvDate = null;
    target.llViewDetail = null;
    target.tvNew = null;
    target.tvCat = null;
    target.tvClose = null;
    target.requestCard = null;
  }
}
