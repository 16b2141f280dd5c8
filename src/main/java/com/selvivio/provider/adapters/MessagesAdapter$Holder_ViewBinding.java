/*
 * Links the five views of a message row holder to the inflated row by resource id, and releases
 * them on unbind. The constructor must finish before the holder's bind method reads these fields.
 * unbind clears its own reference first, so any call after the first does nothing.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class MessagesAdapter$Holder_ViewBinding implements Unbinder {
  private MessagesAdapter.Holder target;

  public MessagesAdapter$Holder_ViewBinding(MessagesAdapter.Holder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // crdRoot is the card that receives the row's click listener in MessagesAdapter.Holder.bind,
    // so the lookup must succeed before clicks can work.
    target.crdRoot = Utils.findRequiredViewAsType(source, R.id.crd_root, "field 'crdRoot'", CardView.class);
    target.txtNewLabel = Utils.findRequiredViewAsType(source, R.id.txt_new_label, "field 'txtNewLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MessagesAdapter.Holder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.tvTime = null;
    target.crdRoot = null;
    target.txtNewLabel = null;
  }
}
