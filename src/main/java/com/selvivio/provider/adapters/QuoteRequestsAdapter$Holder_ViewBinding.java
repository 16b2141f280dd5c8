/*
 * Connects the ten views of a QuoteRequestsAdapter row to the holder's fields and later releases
 * them. The constructor keeps the holder and assigns each field by id; every lookup is required,
 * so a row layout missing one of these ids, or holding a view of another type there, fails when
 * the holder is built. unbind clears the kept holder first, then nulls every field, so the binding
 * can be released once only.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class QuoteRequestsAdapter$Holder_ViewBinding implements Unbinder {
  private QuoteRequestsAdapter.Holder target;

  public QuoteRequestsAdapter$Holder_ViewBinding(QuoteRequestsAdapter.Holder target, View source) {
    this.target = target;

    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // tvViewDetail is looked up as an ImageView, matching its declared type in the holder rather
    // than its prefix.
    target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tvViewDetail, "field 'tvViewDetail'", ImageView.class);
    // requestCard is mapped to the linearLayout2 id, so renaming that id in the layout means
    // changing this line and the matching @BindView.
    target.requestCard = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'requestCard'", LinearLayout.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.llCustomer, "field 'llCustomer'", ConstraintLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", ConstraintLayout.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteRequestsAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the null check above and
    // throw.
    this.target = null;

    target.tvService = null;
    target.tvCustomer = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.tvStatus = null;
    target.tvViewDetail = null;
    target.requestCard = null;
    target.llCustomer = null;
    target.llAddress = null;
    target.llStatus = null;
  }
}
