/*
 * Shows an optional title, a description and a play/pause control for one audio URL. The view
 * stays hidden until setAudio or setTitle gets non-empty input. The first tap creates the
 * MediaPlayer and prepares it asynchronously, and preparing blocks a second start in the meantime.
 * onPrepared starts playback. Stop, completion and error all reset the player, so the next tap
 * loads the URL again. The player is released when the view leaves the window.
 */
package com.selvivio.provider.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.dialog.AppUtils;
import app.ui.binding.AbstractProgressBinding;

import com.selvivio.provider.R;

public class CVoiceDesc extends LinearLayout {
    Context context;
    MediaPlayer player = null;
    AbstractProgressBinding binding;
    private String audioUrl;
    private boolean preparing = false;

    public CVoiceDesc(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = AbstractProgressBinding.inflate(inflater, this, true);

        binding.leftLayout.setVisibility(GONE);
        binding.titleText.setVisibility(GONE);

        this.setVisibility(GONE);
    }

    private void showLoading() {
        binding.progressBar.setVisibility(VISIBLE);
        binding.icon.setVisibility(GONE);
    }

    private void showPlayButton() {
        binding.progressBar.setVisibility(View.GONE);
        binding.icon.setVisibility(VISIBLE);
        binding.icon.setImageResource(R.drawable.play_icon);
        binding.animationView.pauseAnimation();
    }

    private void showPauseButton() {

        binding.progressBar.setVisibility(View.GONE);
        binding.icon.setVisibility(VISIBLE);
        binding.icon.setImageResource(R.drawable.pause_icon);
        binding.animationView.playAnimation();
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
     * The reset here returns the player to idle even when stopPlayback finds nothing playing.
     */
    private boolean onError(MediaPlayer mp, int what, int extra) {
        AppUtils.showToast(context, context.getString(R.string.msg_playback_error));
        preparing = false;
        stopPlayback();
        mp.reset();
        showPlayButton();
        return true;
    }

    private void onPrepared(MediaPlayer mp) {
        preparing = false;
        player.start();
        showPauseButton();
    }

    /**
     * stop and reset leave the player idle for the next setDataSource. The stopPlayback call that
     * follows finds nothing playing and does nothing.
     */
    private void onCompletion(MediaPlayer mp) {
        player.stop();
        player.reset();
        stopPlayback();

        showPlayButton();
    }

    private void onPlayClick(View v) {
        if (player != null && player.isPlaying())
            stopPlayback();
        else startPlayback();
    }

    private void startPlayback() {
        try {

            if (player == null) {
                player = new MediaPlayer();
            } else {
                // A tap while playing never reaches here, because onPlayClick stops instead. A tap
                // during preparation is ignored.
                if (player.isPlaying() || preparing)
                    return;
            }

            showLoading();

            player.setDataSource(audioUrl);
            preparing = true;
            player.prepareAsync();

            player.setOnErrorListener(this::onError);
            player.setOnPreparedListener(this::onPrepared);
            player.setOnCompletionListener(this::onCompletion);

        } catch (Exception e) {
            preparing = false;
            AppUtils.showToast(context, context.getString(R.string.msg_playback_error));
            e.printStackTrace();
            showPlayButton();
        }

    }


    public CVoiceDesc setAudio(String url) {
        // Empty input hides only the left layout and leaves this view's own visibility and click
        // handler unchanged.
        if (url == null || url.isEmpty()) {
            binding.leftLayout.setVisibility(GONE);
            return this;
        }
        setVisibility(VISIBLE);
        binding.leftLayout.setVisibility(VISIBLE);
        this.audioUrl = url;
        showPlayButton();
        binding.rightLayout.setOnClickListener(this::onPlayClick);

        return this;
    }

    public CVoiceDesc setTitle(String title) {

        if (title == null || title.isEmpty())
            return this;

        setVisibility(VISIBLE);
        binding.titleText.setVisibility(VISIBLE);
        binding.titleText.setText(title);

        return this;
    }

    public CVoiceDesc setDescription(String description) {

        // Unlike setAudio and setTitle, this does not make the view visible.
        binding.messageText.setText(description);

        return this;
    }

    public void stopPlayback() {
        if (player != null && player.isPlaying()) {
            player.stop();
            player.reset();
            showPlayButton();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is released and dropped so that a later tap builds a new one. preparing is
        // cleared so that tap is not blocked.
        if (player != null) {
            player.release();
            player = null;
        }
        preparing = false;
        showPlayButton();
    }
}
