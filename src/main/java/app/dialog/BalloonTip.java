package app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.selvivio.provider.R;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.g_2;
import com.skydoves.balloon.overlay.BalloonOverlayAnimation;

/**
 * Builds a one-time tip. Both constructors build it immediately.
 */
public class BalloonTip {

    Config config;
    PrefsStore prefs;
    AppCompatActivity activity;
    Balloon balloon;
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
        // The tip is built at most once per config.id. The flag is saved before building, so a
        // failure while building still counts as shown. Configs left at the default id share one
        // flag.
        if (prefs.getBoolean(config.id)) return;
        prefs.putBoolean2(config.id, true);
        // Uses the AppCompatActivity when one was given, otherwise the FragmentActivity.
        balloon = new Balloon.Builder(activity == null ? fragment : activity)
                .d(10)
                .p(R.layout.balloon_layout)
                .n(false)
                .z(Integer.MIN_VALUE)
                .m(Integer.MIN_VALUE)
                .g(4.0f)
                .b(1f)
                .c(ArrowPositionRules.ALIGN_ANCHOR)
                .h(false)
                .r(16)
                .o(true)
                .w(R.color.colorCardLightBackground)
                .x(6f)
                .f(BalloonOverlayAnimation.FADE)
                .i(false)
                .j(false)
                .h(false)
                .y(new overlay.OverlayShape(36f, 36f))
                .k(3)
                .e(androidx.core.content.ContextCompat.getColor((activity == null ? fragment : activity), R.color.colorPrimary))
                .q(activity == null ? fragment : activity)
                .a();

        // These views come from balloon_layout, so these IDs must exist in that layout.
        TextView title = balloon.q().findViewById(R.id.titleTV);
        TextView button = balloon.q().findViewById(R.id.tvButton);
        title.setText(config.text);
        button.setText(config.buttonText);
        balloon.q().findViewById(R.id.ibClose).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        // The caller's listener runs before the balloon's own close call.
        if (config.closeListener != null)
            config.closeListener.a();
        balloon.o();
    }

    public void onMessage(String message) {

    }

    public static class Config {
        public View anchor;
        public g_2 closeListener;
        public String id = "no_id";
        public String text = "no_text";
        public String buttonText = "متوجه‌شدم";
        public int duration = 500;
    }

}
