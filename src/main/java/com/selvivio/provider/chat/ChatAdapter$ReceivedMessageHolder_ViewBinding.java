/*
 * Connects a ChatAdapter.ReceivedMessageHolder to the views of an inflated received-message row.
 * The constructor assigns eleven holder fields by id, and unbind sets them back to null. The
 * holder's constructor reaches it through ButterKnife.bind, before it adds links to messageText.
 */
package com.selvivio.provider.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class ChatAdapter$ReceivedMessageHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, cleared by unbind; null means the binding has been released.
   */
  private ChatAdapter.ReceivedMessageHolder target;

  /**
   * Each lookup is required: a missing id, or a view of another class, makes Utils throw an
   * exception quoting the field description, so the received-message layout has to contain all
   * eleven ids.
   */
  public ChatAdapter$ReceivedMessageHolder_ViewBinding(ChatAdapter.ReceivedMessageHolder target,
      View source) {
    this.target = target;

    target.llTextMessage = Utils.findRequiredViewAsType(source, R.id.ll_textMessage, "field 'llTextMessage'", ConstraintLayout.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", TextView.class);
    // Field names and ids differ for timeText (tvTime) and llReceiveImg (ll_imageMessage);
    // renaming either side needs this code changed to match.
    target.timeText = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'timeText'", TextView.class);
    target.llReceiveImg = Utils.findRequiredViewAsType(source, R.id.ll_imageMessage, "field 'llReceiveImg'", CardView.class);
    target.ivReceiveImage = Utils.findRequiredViewAsType(source, R.id.iv_receiveImage, "field 'ivReceiveImage'", ImageView.class);
    target.tvImageTime = Utils.findRequiredViewAsType(source, R.id.tvImageTime, "field 'tvImageTime'", TextView.class);
    target.llCenterTextMessage = Utils.findRequiredViewAsType(source, R.id.ll_center_text_message, "field 'llCenterTextMessage'", ConstraintLayout.class);
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tv_centerText, "field 'tvCenterText'", TextView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", ConstraintLayout.class);
    target.llDateTextMessage = Utils.findRequiredViewAsType(source, R.id.ll_date_text_message, "field 'llDateTextMessage'", ConstraintLayout.class);
    target.tvDateText = Utils.findRequiredViewAsType(source, R.id.tv_dateText, "field 'tvDateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ReceivedMessageHolder target = this.target;
    // Because target is cleared first, a second unbind throws IllegalStateException rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTextMessage = null;
    target.messageText = null;
    target.timeText = null;
    target.llReceiveImg = null;
    target.ivReceiveImage = null;
    target.tvImageTime = null;
    target.llCenterTextMessage = null;
    target.tvCenterText = null;
    target.itemRoot = null;
    target.llDateTextMessage = null;
    target.tvDateText = null;
  }
}
