package com.selvivio.provider;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** What Phone lacks for the chat, link and crash jobs: opening the app from another app's intent, a finger swipe. */
public final class Gestures {
    private Gestures() {
    }

    /** A screen that the app started from outside the top screen (its application context), opened on top. */
    public static void openOnTop(Phone phone, Intent intent) {
        phone.open(intent, -1);
    }

    /** A finger laid on the view's centre and drawn left across most of its width, then lifted. */
    public static void swipeLeft(View v) {
        Phone.idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() * 0.9f, y = at[1] + v.getHeight() / 2f;
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        send(root, t, t, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) send(root, t, t + i * 30, MotionEvent.ACTION_MOVE, x - i * v.getWidth() * 0.08f, y);
        send(root, t, t + 330, MotionEvent.ACTION_UP, x - v.getWidth() * 0.8f, y);
        for (int i = 0; i < 20; i++) {   // the row slides out
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    private static void send(View root, long down, long t, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, t, action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }
}
