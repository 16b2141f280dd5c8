/*
 * Fills the nine view fields of ReceivedMessageHolder from its row view when the holder's
 * constructor calls ButterKnife.bind, which finds this class by the holder's name plus
 * "_ViewBinding". Each lookup is required: a missing view, or one of another type, fails with a
 * message naming the field. The ids here must match the @BindView ids on the holder's fields,
 * which are package-private so this class can assign them.
 */
package com.selvivio.provider.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.selvivio.provider.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class ReceivedMessageHolder_ViewBinding implements Unbinder {
  private ReceivedMessageHolder target;

  public ReceivedMessageHolder_ViewBinding(ReceivedMessageHolder target, View source) {
    this.target = target;

    target.messageText = Utils.findRequiredViewAsType(source, R.id.text_chat_body, "field 'messageText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_chat_time, "field 'timeText'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", ImageView.class);
    target.cardImg = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImg'", CardView.class);
    target.cardVoice = Utils.findRequiredViewAsType(source, R.id.card_voice, "field 'cardVoice'", CardView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.image_message_profile, "field 'ivProfile'", RoundedImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clears only this reference; the holder keeps its views.
    target = null;
  }
}
