/*
 * Shows a message from someone other than the current user, with optional text, image and voice.
 * It plays the voice through one MediaPlayer held in a static field, so all rows share one player.
 * startPlayback toggles that player between pause, a fresh asynchronous prepare and resume. The
 * prepared callback starts playback and launches run on a new thread, which moves the seek bar.
 * Stopping or finishing calls resetPlayButton, and the adapter's position fields let a tap on
 * another row stop the old voice first.
 */
package com.selvivio.provider.ticket;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.ImageFullActivity;
import com.selvivio.provider.pojoclasses.TicketChatPOJO;
import com.selvivio.provider.utils.Const;
import com.makeramen.roundedimageview.RoundedImageView;

import app.dialog.AppUtils;

import java.util.concurrent.TimeUnit;

public class ReceivedMessageHolder extends RecyclerView.ViewHolder implements Runnable {
    @BindView(R.id.text_chat_body)
    TextView messageText;
    @BindView(R.id.text_chat_time)
    TextView timeText;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.image)
    ImageView ivImage;
    @BindView(R.id.card_image)
    CardView cardImg;
    @BindView(R.id.card_voice)
    CardView cardVoice;
    @BindView(R.id.image_message_profile)
    RoundedImageView ivProfile;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.fab)
    ImageView fab;
    /**
     * Shared by every instance; releasePlayer sets it to null, so any holder's reset stops the
     * voice wherever it plays.
     */
    static MediaPlayer mediaPlayer;

    ChatTicketsAdapter adapter;

    ReceivedMessageHolder(View itemView, ChatTicketsAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
        // Makes bare web addresses clickable; LinkMovementMethod is what lets those link spans
        // receive clicks.
        Linkify.addLinks(messageText, Linkify.WEB_URLS);
        messageText.setMovementMethod(LinkMovementMethod.getInstance());

        seekBar.getProgressDrawable()
                .setColorFilter(adapter.context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(
                adapter.context.getResources().getColor(R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN);
    }

    private void releasePlayer() {
        // Stops, releases and nulls the player, so the next startPlayback builds a new one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void openImage(TicketChatPOJO.Answer answer, View view) {
        adapter.context.startActivity(new Intent(adapter.context, ImageFullActivity.class)
                .putExtra("URL", answer.image));
    }


    void bindReceivedMessage(TicketChatPOJO.Answer answer, int position) {

        // Stop the old voice, then rebind the row that should play next
        if (adapter.pendingPlay) {
            // The flag is cleared first, so only one row does the hand-over per resumePlayback.
            adapter.pendingPlay = false;
            resetPlayButton();
            adapter.scheduleRefresh();
        }
        // Start the voice of the row that was waiting to play
        if (adapter.scrollPending && position == adapter.pendingPosition) {
            adapter.scrollPending = false;
            // Zeroing progress makes startPlayback take its prepare branch; the earlier reset
            // already released the shared player, so the pause branch is not hit.
            seekBar.setProgress(0);
            adapter.playingPosition = adapter.pendingPosition;
            startPlayback(adapter.playingPosition, adapter.getVoicePath(adapter.playingPosition));
        }

        timeText.setText(Const.extractTime(answer.created + " 00:00:00"));
        // Received rows always show the bundled admin picture, whoever sent the message.
        ivProfile.setImageDrawable(adapter.context.getResources().getDrawable(R.mipmap.admin));

        if (answer.text != null && !answer.text.isEmpty()) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(Html.fromHtml(answer.text));
            // Linkify would drop the links that the HTML gave, so it only links a text that has none.
            if (messageText.getUrls().length == 0) Linkify.addLinks(messageText, Linkify.WEB_URLS);
        } else {
            messageText.setVisibility(View.GONE);
        }
        if (answer.image != null && !answer.image.isEmpty()) {
            ivImage.setVisibility(View.VISIBLE);
            cardImg.setVisibility(View.VISIBLE);
            AppUtils.loadImage(adapter.context, answer.image, ivImage, R.drawable.dummy_content);
        } else {
            ivImage.setVisibility(View.GONE);
            cardImg.setVisibility(View.GONE);
        }

        if (answer.voice == null || answer.voice.isEmpty()) {
            cardVoice.setVisibility(View.GONE);
        } else {
            cardVoice.setVisibility(View.VISIBLE);
        }

        ivImage.setOnClickListener(v -> {
            openImage(answer, v);
        });

        fab.setOnClickListener(v -> {
            // The listener captures the position given at bind time.
            onPlayClicked(position, v);
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvTimer.setVisibility(View.VISIBLE);
                // Max is the voice duration set in onPlayerPrepared, so reaching it means the end;
                // positions are cleared and the row reset only if a player still exists.
                if (seekBar.getProgress() == seekBar.getMax()) {
                    if (mediaPlayer != null) {
                        adapter.pendingPosition = -1;
                        adapter.playingPosition = -1;
                        resetPlayButton();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tvTimer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking applies only while playing; when paused, the resume branch of
                // startPlayback seeks to the bar position instead.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                }
            }
        });
    }


    /**
     * Example: with row 3 playing, a tap on row 5 sets pendingPosition to 5 and makes the adapter
     * rebind row 3. A tap on row 3 itself, or any tap when nothing plays, toggles this row
     * directly.
     */
    private void onPlayClicked(int position, View view) {
        if (adapter.playingPosition != -1 && adapter.playingPosition != position) {
            adapter.pendingPosition = position;
            adapter.resumePlayback();
        } else {
            startPlayback(position, adapter.getVoicePath(position));
        }
    }

    /**
     * Returning false makes MediaPlayer call the completion listener, so an error also clears the
     * positions and resets the row after the dialog closes.
     */
    private boolean onPlayerError(MediaPlayer mp, int what, int extra) {
        adapter.loadingDialog.dismiss();
        return false;
    }

    /**
     * Runs once prepareAsync finishes: it closes the dialog shown by startPlayback, sets the bar's
     * range to the duration in milliseconds, and starts playing.
     */
    private void onPlayerPrepared(MediaPlayer mp) {
        adapter.loadingDialog.dismiss();
        mediaPlayer.setLooping(false);
        seekBar.setMax(mediaPlayer.getDuration());

        // Seconds within the minute come first, then minutes: a 125000 ms voice gives 125 s minus
        // 120 s, so "05 : 02".
        String time = String.format("%02d : %02d",
                TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getDuration())
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getDuration())),
                TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getDuration())
        );
        tvTimer.setText(time);
        mediaPlayer.start();
        // run needs the player already started, since its loop ends as soon as isPlaying is false.
        new Thread(this).start();
    }

    private void onPlaybackCompleted(MediaPlayer mp) {
        adapter.pendingPosition = -1;
        adapter.playingPosition = -1;
        resetPlayButton();
    }

    /**
     * Returns the row to idle: the player is released, the icon goes back to play and progress to
     * 0, so the next startPlayback prepares from the start.
     */
    public void resetPlayButton() {
        releasePlayer();
        fab.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorPrimary),
                PorterDuff.Mode.MULTIPLY);
        fab.setImageDrawable(ContextCompat.getDrawable(adapter.context, android.R.drawable.ic_media_play));
        seekBar.setProgress(0);
    }

    public void startPlayback(int position, String path) {
        try {
            // Pausing keeps progress above 0, so the next call falls to the resume branch.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                fab.setColorFilter(
                        ContextCompat.getColor(adapter.context, R.color.colorPrimary),
                        PorterDuff.Mode.MULTIPLY);
                fab.setImageDrawable(ContextCompat.getDrawable(adapter.context,
                        android.R.drawable.ic_media_play));
            } else if (seekBar.getProgress() == 0) {
                // Progress 0 means nothing is loaded for this row: show the dialog, mark the row
                // as playing, and build or reset the player before giving it the path.
                adapter.loadingDialog.show();
                adapter.playingPosition = position;

                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                } else {
                    mediaPlayer.reset();
                }

                fab.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fab.setImageDrawable(ContextCompat.getDrawable(adapter.context, android.R.drawable.ic_media_pause));

                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnErrorListener(this::onPlayerError);
                mediaPlayer.setOnPreparedListener(this::onPlayerPrepared);
                mediaPlayer.setOnCompletionListener(this::onPlaybackCompleted);
            } else if (mediaPlayer != null) {
                fab.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                fab.setImageDrawable(ContextCompat.getDrawable(adapter.context, android.R.drawable.ic_media_pause));
                mediaPlayer.seekTo(seekBar.getProgress());
                mediaPlayer.start();
                new Thread(this).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Moves the seek bar along with playback, once a second
    @Override
    public void run() {
        // Reads the player once before looping; the loop then ends when playback stops, the player
        // is cleared, the end is reached, or the sleep is interrupted.
        int currentPosition = mediaPlayer.getCurrentPosition();
        int total = mediaPlayer.getDuration();

        while (mediaPlayer != null && mediaPlayer.isPlaying() && currentPosition < total) {
            try {
                Thread.sleep(1000);
                currentPosition = mediaPlayer.getCurrentPosition();
            } catch (Exception e) {
                return;
            }
            // Progress is set after each one-second sleep, so the bar lags playback by up to a
            // second.
            seekBar.setProgress(currentPosition);
        }
    }
}
