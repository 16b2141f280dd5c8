/*
 * Lists the messages of a support ticket in a RecyclerView. Rows whose userId matches the current
 * user and whose admin_id is "0" use SentMessageHolder; all others use ReceivedMessageHolder, the
 * only kind that plays voice. Voice playback is coordinated through this adapter's fields: the
 * holders read and write playingPosition, pendingPosition, pendingPlay and scrollPending, and call
 * back into resumePlayback and scheduleRefresh. Switching voices works by rebinding rows: the old
 * row is rebound to stop its player, then the waiting row is rebound to start.
 */
package com.selvivio.provider.ticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.ImageFullActivity;
import com.selvivio.provider.pojoclasses.TicketChatPOJO;
import com.selvivio.provider.utils.Const;
import com.makeramen.roundedimageview.RoundedImageView;

import app.dialog.AppUtils;
import app.dialog.LoadingDialog;

import java.util.List;

public class ChatTicketsAdapter extends RecyclerView.Adapter {

    /**
     * Row whose voice is loading or playing; -1 means none.
     */
    int playingPosition = -1;
    /**
     * Row that should start playing once the current one has stopped; -1 means none.
     */
    int pendingPosition = -1;
    boolean isLoading = false;
    /**
     * Tells the next received-row bind to stop the player and schedule the waiting row.
     */
    boolean pendingPlay = false;
    /**
     * Tells the bind of row pendingPosition to start its voice.
     */
    boolean scrollPending = false;
    /**
     * The received holder bound most recently, not necessarily the playing one; stopping through
     * it still works because all received rows share one player.
     */
    ReceivedMessageHolder currentReceivedHolder;

    private List<TicketChatPOJO.Answer> answers;
    public Context context;

    public LoadingDialog loadingDialog;

    private String currentUserId;
    private String profilePath;

    private void refreshCurrentItem() {
        notifyItemChanged(pendingPosition);
    }

    public String getVoicePath(int position) {
        return answers.get(position).voice;
    }

    public void stopCurrentPlayer() {
        // Does nothing until a received row has been bound.
        if (currentReceivedHolder != null) {
            currentReceivedHolder.resetPlayButton();
        }
    }

    // Rebinds the playing row so that it stops its voice
    public void resumePlayback() {
        pendingPlay = true;
        // pendingPlay is read by whichever received row binds next, normally the row at
        // playingPosition.
        notifyItemChanged(playingPosition);
    }

    public void scheduleRefresh() {
        scrollPending = true;
        // Posted with a 1 ms delay, so the refresh runs after the bind that called this has
        // returned.
        new Handler().postDelayed(() -> refreshCurrentItem(), 1);
    }

    public ChatTicketsAdapter(Context context, List<TicketChatPOJO.Answer> answerList, String userId, String picture, LoadingDialog loadingDialog) {
        this.context = context;
        this.answers = answerList;
        this.loadingDialog = loadingDialog;
        this.currentUserId = userId;
        this.profilePath = picture;
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @Override
    public int getItemViewType(int position) {
        TicketChatPOJO.Answer message = answers.get(position);

        // A reply carrying the current userId but an admin_id other than "0" is shown as received.
        if (message.userId.equals(currentUserId) && message.admin_id.equals("0")) {
            // Message sent by the current user
            return 1;
        } else {
            // Message sent by someone else
            return 2;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketChatPOJO.Answer answer = answers.get(position);

        switch (holder.getItemViewType()) {
            case 1:
                ((SentMessageHolder) holder).bindSentMessage(answer, profilePath);
                break;
            case 2:
                // Remembered for stopCurrentPlayer.
                currentReceivedHolder = ((ReceivedMessageHolder) holder);
                ((ReceivedMessageHolder) holder).bindReceivedMessage(answer, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ticket_chat_send, parent, false);
                return new SentMessageHolder(view);

            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ticket_chat_recv, parent, false);
                return new ReceivedMessageHolder(view, this);

        }
        // getItemViewType returns only 1 or 2, so its values never reach this line.
        return null;
    }

    public class SentMessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_message_body)
        TextView messageText;
        @BindView(R.id.text_message_time)
        TextView timeText;
        @BindView(R.id.iv_profile)
        RoundedImageView ivProfile;
        @BindView(R.id.image_icon)
        ImageView ivImage;
        @BindView(R.id.card_img)
        CardView cardImg;

        SentMessageHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through ChatTicketsAdapter$SentMessageHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        private void openImage(TicketChatPOJO.Answer answer, View view) {
            context.startActivity(new Intent(context, ImageFullActivity.class)
                    .putExtra("URL", answer.image));
        }

        void bindSentMessage(TicketChatPOJO.Answer answer, String profilePath) {
            // Every sent row shows the same profile picture, the one given to the adapter,
            // resolved against Const.WEB_ROOT_URL.
            AppUtils.loadImage(context, Const.WEB_ROOT_URL + profilePath, ivProfile, R.drawable.dummy_user);
            // Format the time
            timeText.setText(Const.extractTime(answer.created + " 00:00:00"));

            if (answer.text != null && !answer.text.isEmpty()) {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(Html.fromHtml(answer.text));
            } else {
                messageText.setVisibility(View.GONE);
            }

            if (answer.image != null && !answer.image.isEmpty()) {
                ivImage.setVisibility(View.VISIBLE);
                cardImg.setVisibility(View.VISIBLE);
                AppUtils.loadImage(context, answer.image, ivImage, R.drawable.dummy_content);
            } else {
                ivImage.setVisibility(View.GONE);
                cardImg.setVisibility(View.GONE);
            }

            // Set even when the image is hidden; a click opens ImageFullActivity with the image
            // URL under "URL".
            ivImage.setOnClickListener(view -> openImage(answer, view));
        }
    }
}
