package com.selvivio.provider.activities;

import static org.junit.Assert.assertNotNull;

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

    /** A finger on these words of a text (a link inside it), after scrolling the text into view. */
    public static void tapWords(Phone phone, TextView text, String words) {
        text.requestRectangleOnScreen(new android.graphics.Rect(0, 0, text.getWidth(), text.getHeight()), true);
        Phone.idle();
        int at = text.getText().toString().indexOf(words) + words.length() / 2;
        android.text.Layout layout = text.getLayout();
        int line = layout.getLineForOffset(at);
        int[] xy = new int[2];
        text.getLocationInWindow(xy);
        float x = xy[0] + text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        float y = xy[1] + text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, x, y, 0);
            text.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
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
