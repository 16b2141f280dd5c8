package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvivio.intro.IntroActivity;
import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;

import org.robolectric.shadows.ShadowDialog;

/** What the start, login, registration and id-check tests share: a fresh install driven by touch, the app's message dialogs. */
public final class Onboard {
    private Onboard() {
    }

    public static String newPhone() {
        return "0912" + (1000000 + (int) (Math.random() * 8999999));
    }

    public static String newIdNumber() {
        return String.valueOf(1000000000L + (long) (Math.random() * 8999999999L));
    }

    /** The message dialog on top (the loading dialog aside), or null. */
    public static AlertDialog alert() {
        AlertDialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing()) last = (AlertDialog) d;
        return last;
    }

    /** Waits for a message dialog and returns its text. */
    public static String message(Phone phone) {
        phone.waitUntil(() -> alert() != null);
        return ((TextView) alert().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps OK on the message dialog. */
    public static void ok(Phone phone) {
        AlertDialog a = alert();
        assertNotNull("no dialog", a);
        phone.tap(a.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * The link on these words of a text. Not a touch: finding the words under a finger needs real text layout
     * (Robolectric's native graphics), whose other sandbox cannot share the stand-ins' server; so the link of a
     * shown text is followed through its span, as LinkMovementMethod does for the touch.
     */
    public static void clickWords(Phone phone, TextView text, String words) {
        assertTrue(text.isShown() && text.getMovementMethod() instanceof android.text.method.LinkMovementMethod);
        int at = text.getText().toString().indexOf(words);
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) text.getText()).getSpans(at, at + words.length(),
                android.text.style.ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(text);
        phone.screen();
    }

    /** A finger drawn across the middle of a view by dx pixels (a swipe), then the app settles. */
    public static void swipe(Phone phone, android.view.View v, float dx) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        float x = xy[0] + v.getWidth() / 2f - dx / 2, y = xy[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        android.view.View root = v.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x + dx, y, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        phone.screen();
    }

    /** A fresh install from the launcher, through the intro to the login screen, the number typed and sent. */
    public static Phone askForCode(String number) {
        Phone phone = Phone.launch();
        phone.await(IntroActivity.class);
        phone.tap(R.id.btLogin);
        phone.await(LoginActivity.class);
        phone.type(R.id.etNumber, number);
        phone.tap(R.id.btLogin);
        return phone;
    }

    /** The texted code, typed into the code screen. */
    public static void typeCode(Phone phone, String number) {
        phone.await(OtpActivity.class);
        phone.type(R.id.edtOtp, Backend.server().store().lastOtp(number));
    }
}
