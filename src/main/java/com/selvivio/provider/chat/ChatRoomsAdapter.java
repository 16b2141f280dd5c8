package com.selvivio.provider.chat;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.PrefsStore;
import app.dialog.ViewAnimations;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.ChatRoomsPOJO;
import com.selvivio.provider.pojoclasses.InnerChatMessagesPOJO;
import com.selvivio.provider.utils.Const;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists chat rooms. While more rooms are being fetched, one placeholder row at the end shows a
 * loading circle.
 */
public class ChatRoomsAdapter extends RecyclerView.Adapter {
    /**
     * handles loading stuff
     */
    private boolean hasLoadingItem = false;
    List<ChatRoomsPOJO.Room> rooms = new ArrayList<>();
    Context context;
    OnRoomClickListener roomClickListener;

    public interface OnRoomClickListener {
        void onRoomClicked(String roomId, int position);
    }

    public ChatRoomsAdapter(Context context, OnRoomClickListener roomClickListener) {
        this.context = context;
        this.roomClickListener = roomClickListener;
    }

    /**
     * An empty Room stands in for the placeholder row. The flag is set before the insert is
     * notified, so getItemViewType already reports type 3 for the new last position.
     */
    public void addLoadingItem() {
        hasLoadingItem = true;

        rooms.add(new ChatRoomsPOJO.Room());
        notifyItemInserted(rooms.size() - 1);
    }

    /**
     * remove the loading progress circle from the bottom of recyclerview
     */
    public void removeLoadingItem() {
        hasLoadingItem = false;

        // Only call this after addLoadingItem: it removes the last item whatever it is. On an
        // empty list, getRoom(-1) throws.
        int position = rooms.size() - 1;
        if (getRoom(position) != null) {
            rooms.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * appends the given rooms to the list.
     *
     * @param rooms: rooms to add.
     */
    public void addRooms(List<ChatRoomsPOJO.Room> rooms) {
        // While the loading row is present, new rooms land after it and the last real room would
        // render as loading, so remove the placeholder first.
        this.rooms.addAll(rooms);
        notifyDataSetChanged();
    }

    /**
     * hasLoadingItem is left unchanged here, so call removeLoadingItem first if the placeholder is
     * showing.
     */
    public void clearRooms() {
        rooms.clear();
        notifyDataSetChanged();
    }

    /**
     * returns the room at the given position.
     *
     * @param position: object position in recycler.
     * @return Room.
     */
    ChatRoomsPOJO.Room getRoom(int position) {
        return rooms.get(position);
    }

    public List<ChatRoomsPOJO.Room> getRooms() {
        return rooms;
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 is the loading row and 1 is a room row. onCreateViewHolder and onBindViewHolder
        // switch on the same two numbers.
        return hasLoadingItem && position == rooms.size() - 1 ? 3 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An exception while binding is only printed, so a failing row keeps whatever the recycled
        // holder last showed.
        try {
            int viewType = holder.getItemViewType();
            switch (viewType) {
                case 1: {
                    if (rooms == null) return;

                    ChatRoomsPOJO.Room room = rooms.get(position);
                    ((ChatRoomViewHolder) holder).bind(room, position);
                }
                break;
                case 3: {
                    ((LoadingViewHolder) holder).bind();
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        switch (i) {
            case 1: {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.item_chat_room, viewGroup, false);

                return new ChatRoomViewHolder(view);
            }
            case 3: {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.item_loading_two, viewGroup, false);

                return new LoadingViewHolder(view);
            }
        }
        // Any view type other than 1 or 3 gets no holder. getItemViewType only produces those two.
        return null;
    }

    /**
     * ChatRoomViewHolder shows a single chat room.
     */
    public class ChatRoomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tvNewBadge)
        TextView tvNewBadge;
        @BindView(R.id.tv_subservice)
        TextView tvSubservice;
        @BindView(R.id.ivProfile)
        ImageView ivProfile;
        @BindView(R.id.ivDelivery)
        ImageView ivDelivery;
        @BindView(R.id.llItem)
        public ConstraintLayout llItem;
        @BindView(R.id.tvLastMessage)
        TextView tvLastMessage;
        @BindView(R.id.tvLastMessageDate)
        TextView tvLastMessageDate;
        @BindView(R.id.rltBackground)
        RelativeLayout rltBackground;

        public ChatRoomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        //binds the room data into the views.
        void bind(ChatRoomsPOJO.Room room, int pos) {

            if (room == null) return;

            PrefsStore preferenceManager = new PrefsStore(context);
            boolean tutorialShown = preferenceManager.getBoolean(Const.PREF_TUTORIAL_DELETE_ANIM);

            // The swipe tutorial plays once, only on the first row. The flag is stored before the
            // animation starts, so later binds skip it.
            if (pos == 0 && !tutorialShown) {
                preferenceManager.putBoolean2(Const.PREF_TUTORIAL_DELETE_ANIM, true);
                new ViewAnimations().slideInThenReset(llItem, -270.0F);
            }

            /**
             * show a badge next to room if there is any new message.
             */
            if (room.newMessage == 1) {
                tvNewBadge.setVisibility(View.VISIBLE);
            } else {
                tvNewBadge.setVisibility(View.GONE);
            }

            /**
             * show room info.
             */
            tvName.setText(room.customerName);
            tvSubservice.setText(room.local_subservice);
            // With unread messages, the server's last message is shown. Otherwise, locally pending
            // messages take precedence over it.
            if(room.newMessage==1) {
                // last_message is rendered as HTML, so markup in it is interpreted rather than
                // shown as text.
                tvLastMessage.setText(Html.fromHtml( room.last_message));
                tvLastMessageDate.setText(room.last_message_date);
                if(room.delivery_status == null)
                    ivDelivery.setVisibility(View.GONE);
                else {
                   ivDelivery.setVisibility(View.VISIBLE);
                    if(!room.delivery_status.equals("2")) /// 2 for read, 1 for delivered, 0 for pending or sending
                    {
                        // Any status other than 1 or 2, including 0, gets the single tick.
                        if(room.delivery_status.equals("1"))
                            ivDelivery.setImageResource(R.drawable.double_tick);
                        else
                            ivDelivery.setImageResource(R.drawable.tick);
                    }

                    if(room.delivery_status.equals("2"))
                    {
                        ivDelivery.setImageResource(R.drawable.double_tick_seen);
                    }
                }
            }
            else
            {
                // The newest pending message is the last element. It is shown with the same single
                // tick as status 0.
                ArrayList<InnerChatMessagesPOJO.Message> pendingMessages=Const.getPendingMessages(context,room.id);
                if(pendingMessages.size()>0)
                {
                    tvLastMessage.setText(Html.fromHtml(pendingMessages.get(pendingMessages.size()-1).message));
                    tvLastMessageDate.setText(pendingMessages.get(pendingMessages.size()-1).date);
                    ivDelivery.setVisibility(View.VISIBLE);
                    ivDelivery.setImageResource(R.drawable.tick);
                }
                else
                {

                    tvLastMessage.setText(Html.fromHtml(room.last_message));
                    tvLastMessageDate.setText(room.last_message_date);
                    if(room.delivery_status == null)
                        ivDelivery.setVisibility(View.GONE);
                    else {
                        ivDelivery.setVisibility(View.VISIBLE);
                        if(!room.delivery_status.equals("2")) /// 2 for read, 1 for delivered, 0 for pending or sending
                        {
                            if(room.delivery_status.equals("1"))
                                ivDelivery.setImageResource(R.drawable.double_tick);
                            else
                                ivDelivery.setImageResource(R.drawable.tick);
                        }

                        if(room.delivery_status.equals("2"))
                        {
                            ivDelivery.setImageResource(R.drawable.double_tick_seen);
                        }
                    }
                }
            }


            // pos is captured at bind time, so the listener gets the position as of this row's
            // last bind.
            llItem.setOnClickListener(view -> onItemClick(room, pos, view));
        }

        /**
         * click = passing the room info to the click listener.
         */
        private void onItemClick(ChatRoomsPOJO.Room room, int pos, View v) {

            // Clearing newMessage only takes effect on the next bind of this row. The adapter is
            // not notified here.
            if(room.newMessage== 1) {
                Const.saveChatRoomInfo(context, "", "");
              room.newMessage=0;
            }
            roomClickListener.onRoomClicked(room.id, pos);
        }
    }

    /**
     * a blank viewholder that shows the loading progress circle.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }

        public void bind() {
        }
    }
}
