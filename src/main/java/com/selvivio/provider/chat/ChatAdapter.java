/*
 * Feeds a chat screen's RecyclerView from an internal message list, choosing per row between a
 * sent layout, a received layout and a loading row. getItemViewType compares each message's fromId
 * with currentUserId, or returns the loading type for the last row while the loading flag is set.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the message to that
 * holder's bind. The list changes through the prepend, add, clear and remove methods, each of
 * which notifies the RecyclerView. The loading flag and the placeholder added by showLoading go
 * together, with the placeholder expected last while loading is true.
 */
package com.selvivio.provider.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.ChatMessagePOJO;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AppHelper;

public class ChatAdapter  extends RecyclerView.Adapter {
    private Context context;
    /**
     * Created empty in the constructor and owned by the adapter; getMessages hands out this same
     * list object.
     */
    private List<ChatMessagePOJO.Message> messages;
    /**
     * Compared with each message's fromId to decide whether a row is drawn as sent or received.
     */
    private String currentUserId;

    /**
     * Receives message.message when an image in a sent or received row is tapped.
     */
    public interface OnMessageClickListener {
        void onMessageClick(String url);
    }

    OnMessageClickListener listener;

    public ChatAdapter(Context context, String currentUserId, OnMessageClickListener listener) {
        this.context = context;
        messages = new ArrayList<>();
        this.listener = listener;
        this.currentUserId = currentUserId;
    }

    /**
     * Inserting at index 0 puts the message at the top and leaves a loading placeholder, if one is
     * present, as the last item.
     */
    public void prependMessage(ChatMessagePOJO.Message message) {
        messages.add(0, message);
        notifyItemInserted(0);
    }

    /**
     * Sets the flag and appends an empty Message as the placeholder; getItemViewType then maps
     * that last position to the loading row, so the empty message never reaches the sent or
     * received bind.
     */
    public void showLoading() {
        loading = true;
        messages.add(new ChatMessagePOJO.Message());
        notifyItemInserted(messages.size() - 1);
    }

    /**
     * Removes every item, including any placeholder, but leaves the loading flag as it is.
     */
    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    ChatMessagePOJO.Message getMessage(int position) {
        return messages.get(position);
    }

    List<ChatMessagePOJO.Message> getMessages() {
        return messages;
    }

    /**
     * Removes whatever item is last, with no check on what it is; on an empty list
     * messages.remove(-1) throws.
     */
    public void removeLastMessage() {
        int pos = messages.size() - 1;
        messages.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * Clears the flag and removes the last item whenever it is non-null, which covers the
     * placeholder from showLoading because that is a real object. On an empty list getMessage(-1)
     * throws IndexOutOfBoundsException.
     */
    public void hideLoading() {
        loading = false;
        int pos = messages.size() - 1;
        if (getMessage(pos) != null) {
            messages.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    /**
     * Appends the list after the existing items and redraws every row rather than notifying a
     * range.
     */
    public void addMessages(List<ChatMessagePOJO.Message> list) {
        messages.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Row types returned by getItemViewType; onCreateViewHolder and onBindViewHolder switch on the
     * same three values.
     */
    private final static int
            VIEW_TYPE_MESSAGE_SENT = 1,
            VIEW_TYPE_MESSAGE_RECEIVED = 2,
            VIEW_TYPE_LOADING = 3;

    /**
     * True between showLoading and hideLoading; while it is set, the last position is always
     * treated as the loading row.
     */
    private boolean loading = false;


    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessagePOJO.Message message = messages.get(position);

        // The loading check comes before fromId is read, so the empty placeholder never reaches
        // the comparison. Example: with loading true and five items, position 4 gives
        // VIEW_TYPE_LOADING and positions 0 to 3 go on to the sender check.
        if (loading && position == messages.size() - 1) {
            return VIEW_TYPE_LOADING;
        }
        // Any fromId that String.equals does not match with currentUserId gives a received row; an
        // exact match gives a sent row.
        if (!message.fromId.equals(currentUserId))
            return VIEW_TYPE_MESSAGE_RECEIVED;
        else
            return VIEW_TYPE_MESSAGE_SENT;
    }

    // Inflates the appropriate layout according to the ViewType.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_message_send, parent, false);
            return new SentMessageHolder(view);
        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_message_received, parent, false);
            return new ReceivedMessageHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);
            return new LoadingHolder(view);
        }

        // Only reached for a view type other than the three constants, which getItemViewType does
        // not return.
        return null;
    }

    // Passes the message object to a ViewHolder so that the contents can be bound to UI.
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the type the holder was created with, so each cast below matches the holder
        // class that onCreateViewHolder made for that type.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ChatMessagePOJO.Message message = messages.get(position);
                ((SentMessageHolder) holder).bind(message);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                message = messages.get(position);
                ((ReceivedMessageHolder) holder).bind(message);
                break;
            // The loading row has no data to fill, so its bind is called with no message.
            case VIEW_TYPE_LOADING:
                ((LoadingHolder) holder).bind();
                break;
            default:
                break;
        }
    }

    /**
     * Views of a message sent by the current user; the row holds text, image, center and date
     * sections, and bind shows one of them per message type.
     */
    public class SentMessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sentMessageText)
        TextView messageText;
        @BindView(R.id.tvTime)
        TextView timeText;
        @BindView(R.id.ll_textMessage)
        ConstraintLayout llTextMessage;
        @BindView(R.id.ivDelivery)
        ImageView ivDelivery;
        @BindView(R.id.ll_send_img)
        CardView llSendImg;
        @BindView(R.id.iv_sendImage)
        ImageView ivSendImage;
        @BindView(R.id.iv_imageDelivery)
        ImageView ivImageDelivery;
        @BindView(R.id.tvImageTime)
        TextView tvImageTime;
        @BindView(R.id.ll_center_text_message)
        ConstraintLayout llCenterTextMessage;
        @BindView(R.id.tv_centerText)
        TextView tvCenterText;
        @BindView(R.id.item_root)
        ConstraintLayout itemRoot;
        @BindView(R.id.ll_date_text_message)
        ConstraintLayout llDateTextMessage;
        @BindView(R.id.tv_dateText)
        TextView tvDateText;

        SentMessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Links web addresses in messageText and makes them tappable; the movement method
            // stays set for the text that bind assigns later.
            Linkify.addLinks(messageText, Linkify.WEB_URLS);
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Passes the message's message field, the same value handed to the image loader, to the
         * adapter's listener; the view argument is not used.
         */
        private void onImageClick(ChatMessagePOJO.Message message,View view) {
            listener.onMessageClick(message.message);
        }

        /**
         * Shows one section for each known type and hides the others, setting each visibility on
         * every call because holders are reused; an unknown type hides the whole row through
         * itemRoot.
         */
        @SuppressLint("SetTextI18n")
        @SuppressWarnings("deprecation")
        void bind(final ChatMessagePOJO.Message message) {

            switch (message.type){
                case "text":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.VISIBLE);
                    llSendImg.setVisibility(View.GONE);
                    llCenterTextMessage.setVisibility(View.GONE);
                    llDateTextMessage.setVisibility(View.GONE);
                    timeText.setText(message.time);



                    // Status strings 0, 1 and 2 pick the waiting, delivered and read icons; any
                    // other value leaves the icon as it was.
                    switch (message.deliveryStatus){

                        case "0":
                            ivDelivery.setImageResource(R.drawable.ic_waiting);
                            break;

                        case "1":
                            ivDelivery.setImageResource(R.drawable.ic_delevery);
                            break;

                        case "2":
                            ivDelivery.setImageResource(R.drawable.ic_read);
                            break;

                    }
                    // Html.fromHtml turns markup into styled spans, so links written as HTML
                    // anchors become URLSpans that getUrls reports.
                    messageText.setText(Html.fromHtml(message.message));
                    // Linkify would drop the links that the HTML gave, so it only links a text that has none.
                    if (messageText.getUrls().length == 0) Linkify.addLinks(messageText, Linkify.WEB_URLS);
                    break;

                case "image":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.GONE);
                    llSendImg.setVisibility(View.VISIBLE);
                    llCenterTextMessage.setVisibility(View.GONE);
                    timeText.setText(message.time);
                    llDateTextMessage.setVisibility(View.GONE);
                    switch (message.deliveryStatus){

                        case "0":
                            ivImageDelivery.setImageResource(R.drawable.ic_waiting);
                            break;

                        case "1":
                            ivImageDelivery.setImageResource(R.drawable.ic_delevery);
                            break;

                        case "2":
                            ivImageDelivery.setImageResource(R.drawable.ic_read);
                            break;

                    }
                    tvImageTime.setText(message.time);
                    // message.message is passed to AppHelper.loadImage together with ivSendImage
                    // and default_image; the same value goes to the listener on a tap.
                    AppHelper.loadImage(context, message.message, ivSendImage,R.drawable.default_image);
                    // The click listener is set again on each bind, so a reused holder reports the
                    // message it now shows.
                    ivSendImage.setOnClickListener(view -> onImageClick(message, view));

                    break;

                case "center":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.GONE);
                    llSendImg.setVisibility(View.GONE);
                    llCenterTextMessage.setVisibility(View.VISIBLE);
                    llDateTextMessage.setVisibility(View.GONE);
                    // Center rows render message.message as HTML but get no time and no delivery
                    // icon.
                    tvCenterText.setText(Html.fromHtml(message.message));
                    break;


                case "date":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.GONE);
                    llSendImg.setVisibility(View.GONE);
                    llCenterTextMessage.setVisibility(View.GONE);
                    llDateTextMessage.setVisibility(View.VISIBLE);
                    // Date rows read message.date, not message.message.
                    tvDateText.setText(message.date);
                    break;

                default:
                    // Hiding itemRoot removes the whole row for a type this holder does not
                    // handle.
                    itemRoot.setVisibility(View.GONE);
                    break;
            }


        }
    }

    /**
     * Views of a message from another sender: the same four sections as the sent row but without
     * delivery icons, and its text view uses the messageText id.
     */
    public class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.messageText)
        TextView messageText;
        @BindView(R.id.tvTime)
        TextView timeText;

        @BindView(R.id.ll_textMessage)
        ConstraintLayout llTextMessage;
        @BindView(R.id.ll_imageMessage)
        CardView llReceiveImg;
        @BindView(R.id.iv_receiveImage)
        ImageView ivReceiveImage;
        @BindView(R.id.tvImageTime)
        TextView tvImageTime;
        @BindView(R.id.ll_center_text_message)
        ConstraintLayout llCenterTextMessage;
        @BindView(R.id.tv_centerText)
        TextView tvCenterText;
        @BindView(R.id.item_root)
        ConstraintLayout itemRoot;
        @BindView(R.id.ll_date_text_message)
        ConstraintLayout llDateTextMessage;
        @BindView(R.id.tv_dateText)
        TextView tvDateText;

        private void onImageClick(ChatMessagePOJO.Message message,View view) {
            listener.onMessageClick(message.message);
        }

        ReceivedMessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Linkify.addLinks(messageText, Linkify.WEB_URLS);
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Follows the same per-type section switching as the sent holder's bind, without the
         * delivery-status handling.
         */
        @SuppressLint("SetTextI18n")
        @SuppressWarnings("deprecation")
        void bind(final ChatMessagePOJO.Message message) {

            switch (message.type){
                case "text":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.VISIBLE);
                    llReceiveImg.setVisibility(View.GONE);
                    llCenterTextMessage.setVisibility(View.GONE);
                    llDateTextMessage.setVisibility(View.GONE);
                    timeText.setText(message.time);
                    messageText.setText(Html.fromHtml(message.message));
                    // Linkify would drop the links that the HTML gave, so it only links a text that has none.
                    if (messageText.getUrls().length == 0) Linkify.addLinks(messageText, Linkify.WEB_URLS);
                    break;

                case "image":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.GONE);
                    llReceiveImg.setVisibility(View.VISIBLE);
                    llCenterTextMessage.setVisibility(View.GONE);
                    llDateTextMessage.setVisibility(View.GONE);
                    timeText.setText(message.time);
                    // Both time views get message.time; the image one is the one shown in this
                    // section.
                    tvImageTime.setText(message.time);
                    AppHelper.loadImage(context, message.message, ivReceiveImage,R.drawable.default_image);
                    ivReceiveImage.setOnClickListener(view -> onImageClick(message, view));

                    break;


                case "center":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.GONE);
                    llReceiveImg.setVisibility(View.GONE);
                    llCenterTextMessage.setVisibility(View.VISIBLE);
                    llDateTextMessage.setVisibility(View.GONE);
                    tvCenterText.setText(Html.fromHtml(message.message));
                    break;

                case "date":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.GONE);
                    llReceiveImg.setVisibility(View.GONE);
                    llCenterTextMessage.setVisibility(View.GONE);
                    llDateTextMessage.setVisibility(View.VISIBLE);
                    tvDateText.setText(message.date);
                    break;

                default:
                    itemRoot.setVisibility(View.GONE);
                    break;
            }


        }
    }

    /**
     * Row for the loading placeholder; it binds no views, since the item_loading row shows no
     * message data.
     */
    public class LoadingHolder extends RecyclerView.ViewHolder {

        public LoadingHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty because nothing from the placeholder message is displayed.
         */
        void bind() {

        }
    }

}
