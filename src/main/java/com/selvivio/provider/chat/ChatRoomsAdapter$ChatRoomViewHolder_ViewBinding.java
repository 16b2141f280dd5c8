/*
 * Binds the nine child views of a chat-room list row into the matching fields of
 * ChatRoomsAdapter.ChatRoomViewHolder, looked up by resource id in the row view. unbind() later
 * sets those fields back to null and allows itself to run only once per binding.
 */
package com.selvivio.provider.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;

public class ChatRoomsAdapter$ChatRoomViewHolder_ViewBinding implements Unbinder {
  private ChatRoomsAdapter.ChatRoomViewHolder target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is absent from
   * source or the view is not of the given class. The quoted string names the field in that error
   * message.
   */
  public ChatRoomsAdapter$ChatRoomViewHolder_ViewBinding(ChatRoomsAdapter.ChatRoomViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNewBadge = Utils.findRequiredViewAsType(source, R.id.tvNewBadge, "field 'tvNewBadge'", TextView.class);
    target.tvSubservice = Utils.findRequiredViewAsType(source, R.id.tv_subservice, "field 'tvSubservice'", TextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.ivDelivery = Utils.findRequiredViewAsType(source, R.id.ivDelivery, "field 'ivDelivery'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", ConstraintLayout.class);
    target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tvLastMessage, "field 'tvLastMessage'", TextView.class);
    target.tvLastMessageDate = Utils.findRequiredViewAsType(source, R.id.tvLastMessageDate, "field 'tvLastMessageDate'", TextView.class);
    target.rltBackground = Utils.findRequiredViewAsType(source, R.id.rltBackground, "field 'rltBackground'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomsAdapter.ChatRoomViewHolder target = this.target;
    // A second unbind() throws, because the line below sets target to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views so they are not reached
    // through the holder after unbinding.
    target.tvName = null;
    target.tvNewBadge = null;
    target.tvSubservice = null;
    target.ivProfile = null;
    target.ivDelivery = null;
    target.llItem = null;
    target.tvLastMessage = null;
    target.tvLastMessageDate = null;
    target.rltBackground = null;
  }
}
