/*
 * Connects a ChatAdapter.SentMessageHolder to the views of an inflated sent-message row. The
 * constructor assigns thirteen holder fields by id, and unbind sets each back to null. Compared
 * with the received row, it also binds the two delivery icons and reads the message text from the
 * sentMessageText id.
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

public class ChatAdapter$SentMessageHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, cleared by unbind; null means the binding has been released.
   */
  private ChatAdapter.SentMessageHolder target;

  /**
   * Every lookup is required, so the sent-message layout must hold all thirteen ids with the
   * listed view classes; otherwise Utils throws an exception that quotes the field description.
   */
  public ChatAdapter$SentMessageHolder_ViewBinding(ChatAdapter.SentMessageHolder target,
      View source) {
    this.target = target;

    target.llTextMessage = Utils.findRequiredViewAsType(source, R.id.ll_textMessage, "field 'llTextMessage'", ConstraintLayout.class);
    // messageText comes from sentMessageText here but from messageText in the received binding, so
    // the two layouts use distinct ids for the same holder field name.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.sentMessageText, "field 'messageText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'timeText'", TextView.class);
    // ivDelivery serves text messages and ivImageDelivery serves image messages; the holder's bind
    // sets one or the other from the delivery status.
    target.ivDelivery = Utils.findRequiredViewAsType(source, R.id.ivDelivery, "field 'ivDelivery'", ImageView.class);
    target.llSendImg = Utils.findRequiredViewAsType(source, R.id.ll_send_img, "field 'llSendImg'", CardView.class);
    target.ivSendImage = Utils.findRequiredViewAsType(source, R.id.iv_sendImage, "field 'ivSendImage'", ImageView.class);
    target.ivImageDelivery = Utils.findRequiredViewAsType(source, R.id.iv_imageDelivery, "field 'ivImageDelivery'", ImageView.class);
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
    ChatAdapter.SentMessageHolder target = this.target;
    // target is read and cleared before the fields are nulled, so calling unbind twice throws
    // instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTextMessage = null;
    target.messageText = null;
    target.timeText = null;
    target.ivDelivery = null;
    target.llSendImg = null;
    target.ivSendImage = null;
    target.ivImageDelivery = null;
    target.tvImageTime = null;
    target.llCenterTextMessage = null;
    target.tvCenterText = null;
    target.itemRoot = null;
    target.llDateTextMessage = null;
    target.tvDateText = null;
  }
}
