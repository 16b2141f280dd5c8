/*
 * Binds the label TextView and the container layout of a TicketButtonsAdapter row to its holder,
 * and clears them on unbind. Both lookups are required, so the button layout must contain both
 * ids. unbind drops the kept holder before nulling the fields, so a second call throws.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class TicketButtonsAdapter$Holder_ViewBinding implements Unbinder {
  private TicketButtonsAdapter.Holder target;

  public TicketButtonsAdapter$Holder_ViewBinding(TicketButtonsAdapter.Holder target, View source) {
    this.target = target;

    target.btLink = Utils.findRequiredViewAsType(source, R.id.btLink, "field 'btLink'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.llLink, "field 'llLink'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketButtonsAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btLink = null;
    target.llLink = null;
  }
}
