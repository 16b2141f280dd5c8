/*
 * Builds a Balloon tooltip for an anchor view at most once per config.id, and shows it on request.
 * show() returns at once when the id is already flagged in prefs; otherwise it flags the id,
 * builds the balloon and fills the layout's title and button texts. onMessage("ALIGN_TOP") later
 * posts the display onto the anchor. The close icon runs the optional listener and then dismisses
 * the balloon.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.selvivio.provider.R;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonDismissListener;
import com.skydoves.balloon.overlay.BalloonOverlayAnimation;
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect;

/**
 * Builds a one-time tip. Both constructors build it immediately; onMessage shows it.
 */
public class BalloonTip {

    /**
     * Supplies the anchor, texts, delay and prefs key; it is read at build time and again when the
     * tip is shown or closed.
     */
    Config config;
    PrefsStore prefs;
    AppCompatActivity activity;
    /**
     * Stays null when the id was already flagged before the constructor ran.
     */
    Balloon balloon;
    /**
     * Only one of activity and fragment is set, by whichever constructor ran; AppCompatActivity
     * extends FragmentActivity, so either one serves as context and lifecycle owner.
     */
    FragmentActivity fragment;

    public BalloonTip(AppCompatActivity activity, Config config, PrefsStore prefs) {
        this.prefs = prefs;
        this.config = config;
        this.activity = activity;
        show();
    }

    public BalloonTip(FragmentActivity fragment, Config config, PrefsStore prefs) {
        this.prefs = prefs;
        this.config = config;
        this.fragment = fragment;
        show();
    }

    private void show() {
        if (prefs.getBoolean(config.id)) return;
        // The id is flagged before anything is shown, so the tip counts as seen even if onMessage
        // is never called; the next construction with the same id builds nothing.
        prefs.putBoolean2(config.id, true);
        // Touches outside the balloon and overlay clicks do not dismiss it; only the layout's
        // close icon does, through onCloseClicked.
        balloon = new Balloon.Builder(activity == null ? fragment : activity)
                .setArrowSize(10)
                .setLayout(R.layout.balloon_layout)
                .setDismissWhenClicked(false)
                .setWidth(Integer.MIN_VALUE)
                .setHeight(Integer.MIN_VALUE)
                .setCornerRadius(4.0f)
                .setAlpha(1f)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setDismissWhenTouchOutside(false)
                .setPadding(16)
                .setIsVisibleOverlay(true)
                .setOverlayColorResource(R.color.colorCardLightBackground)
                .setOverlayPadding(6f)
                .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                .setDismissWhenOverlayClicked(false)
                .setDismissWhenShowAgain(false)
                .setDismissWhenTouchOutside(false)
                .setOverlayShape(new BalloonOverlayRoundRect(36f, 36f))
                .setElevation(3)
                .setBackgroundColor(androidx.core.content.ContextCompat.getColor((activity == null ? fragment : activity), R.color.colorPrimary))
                .setLifecycleOwner(activity == null ? fragment : activity)
                .build();

        TextView title = balloon.getContentView().findViewById(R.id.titleTV);
        TextView button = balloon.getContentView().findViewById(R.id.tvButton);
        title.setText(config.text);
        button.setText(config.buttonText);
        balloon.getContentView().findViewById(R.id.ibClose).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        // The listener is never registered on the balloon, so it runs only on a tap of the close
        // icon.
        if (config.closeListener != null)
            config.closeListener.onBalloonDismiss();
        balloon.dismiss();
    }

    /**
     * Shows the built tip at config.anchor, config.duration ms after the anchor is on screen (a
     * caller may still be scrolling to it); "ALIGN_TOP" puts it above the anchor. A tip already
     * shown before was not built, so nothing shows.
     */
    public void onMessage(String message) {
        if (balloon != null && "ALIGN_TOP".equals(message))
            config.anchor.postDelayed(() -> balloon.showAlignTop(config.anchor), config.duration);
    }

    public static class Config {
        public View anchor;
        public OnBalloonDismissListener closeListener;
        /**
         * Used as the prefs key; configs left at this default share one key, so only the first of
         * them is ever shown.
         */
        public String id = "no_id";
        public String text = "no_text";
        public String buttonText = "متوجه‌شدم";
        /**
         * Delay in milliseconds between onMessage and the balloon appearing.
         */
        public int duration = 500;
    }

}
