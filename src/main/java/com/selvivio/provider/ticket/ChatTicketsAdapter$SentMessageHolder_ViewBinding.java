/*
 * Assigns the five view fields of ChatTicketsAdapter.SentMessageHolder from its row view.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * "_ViewBinding", which is why the name contains a $. Each lookup uses findRequiredViewAsType,
 * which fails with a message naming the field when a view is absent or of the wrong type.
 */
package com.selvivio.provider.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.selvivio.provider.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class ChatTicketsAdapter$SentMessageHolder_ViewBinding implements Unbinder {
  private ChatTicketsAdapter.SentMessageHolder target;

  public ChatTicketsAdapter$SentMessageHolder_ViewBinding(ChatTicketsAdapter.SentMessageHolder target,
      View source) {
    this.target = target;

    target.messageText = Utils.findRequiredViewAsType(source, R.id.text_message_body, "field 'messageText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_message_time, "field 'timeText'", TextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", RoundedImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'ivImage'", ImageView.class);
    target.cardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'cardImg'", CardView.class);
  }

  @Override
  public void unbind() {
    // Only drops the reference to the holder; the holder's view fields stay set.
    target = null;
  }
}
