/*
 * Fills a link button holder's text view and its container from the inflated row, and clears both
 * on unbind. unbind acts only on the first call, because it drops the holder reference before
 * nulling the fields.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class MessageButtonsAdapter$Holder_ViewBinding implements Unbinder {
  private MessageButtonsAdapter.Holder target;

  public MessageButtonsAdapter$Holder_ViewBinding(MessageButtonsAdapter.Holder target, View source) {
    this.target = target;

    target.btLink = Utils.findRequiredViewAsType(source, R.id.bt_link, "field 'btLink'", TextView.class);
    // The ll_link view must be a ConstraintLayout in the layout, or this lookup throws.
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MessageButtonsAdapter.Holder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.btLink = null;
    target.llLink = null;
  }
}
