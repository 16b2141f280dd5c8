package com.selvivio.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The user's side of a test: the app launched from its launcher on the 360x640dp phone of robolectric.properties,
 * the screens it starts followed as Android starts them (back stack, results, cleared tasks), and controls pressed
 * by a touch at their centre after scrolling them into view. A control that is hidden, empty, has no size or lies
 * off the screen fails the touch.
 */
public final class Phone {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The intent (and request code) each screen of the stack was started with, in the same order. */
    private final Deque<ShadowActivity.IntentForResult> requests = new ArrayDeque<>();
    /** Intents for other apps (browser, dialer, share sheet, store), in the order the app sent them. */
    public final List<Intent> outside = new ArrayList<>();
    /** The phones of this test, for {@link #quitAll()}. */
    private static final List<Phone> running = new ArrayList<>();

    Phone() {
    }

    /** Taps the app's launcher icon: SplashActivity with the launcher's intent, then the screens it opens. */
    public static Phone launch() {
        return open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName()));
    }

    /** The app opened by another app's intent (a link, a tapped notification) instead of the launcher icon. */
    public static Phone open(Intent intent) {
        Backend.server();
        Phone phone = new Phone();
        running.add(phone);
        phone.open(intent, -1);
        return phone;
    }

    /**
     * After a test: the app is swiped away, so that no screen's thread (the chat socket's) posts into the next test,
     * and the answers to its calls still under way land in this test: each one saves its token, which would log the
     * next test's app in as this test's provider.
     */
    public static void quitAll() {
        for (Phone phone : running) phone.quit();
        running.clear();
        answerCallsUnderWay();
    }

    /** As a user waits for the screen's loads to end: the app runs until none of its calls is under way and their answers ran. */
    public void awaitAnswers() {
        answerCallsUnderWay();
        follow();
    }

    private static void answerCallsUnderWay() {
        do {
            Backend.waitFor(() -> callsUnderWay() == 0);
            idle();
        } while (callsUnderWay() > 0);
    }

    /** The calls that the app's Retrofit service (AppHelper.createApiService) has sent and not yet answered. */
    private static int callsUnderWay() {
        Object service = java.lang.reflect.Proxy.getInvocationHandler(app.dialog.AppHelper.createApiService());
        try {
            for (java.lang.reflect.Field f : service.getClass().getDeclaredFields())
                if (f.getType() == retrofit2.Retrofit.class) {
                    f.setAccessible(true);
                    return ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) f.get(service)).callFactory()).dispatcher().runningCallsCount();
                }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no Retrofit behind the app's service");
    }

    /** The screen on top of the back stack. */
    public Activity screen() {
        follow();
        return stack.peek().get();
    }

    /** Waits, following the screens the app opens, until the top screen is of this class. */
    public <T extends Activity> T await(Class<T> type) {
        waitUntil(() -> type.isInstance(stack.peek().get()));
        return type.cast(stack.peek().get());
    }

    /** As a user waits for the screen to stop changing: the app runs for half a second (overlapping loads end). */
    public void settle() {
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settled);
    }

    /** Runs the app (network replies, screens it opens) until the condition holds. */
    public void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            follow();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out; the screen is " + stack.peek().get().getClass().getName());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The view with this id in the window on top: the newest showing dialog that holds it, else the screen. */
    public View view(int id) {
        follow();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && d.getWindow() != null && d.getWindow().getDecorView().findViewById(id) != null)
                return d.getWindow().getDecorView().findViewById(id);
        }
        View v = stack.peek().get().findViewById(id);
        assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceName(id) + " on "
                + stack.peek().get().getClass().getSimpleName(), v);
        return v;
    }

    public void tap(int id) {
        tap(view(id));
    }

    /** A finger on the control's centre, after scrolling it into view, then the app runs. */
    public void tap(View v) {
        // a loading dialog takes every touch on its screen: the user waits for it to close
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof app.dialog.LoadingDialog
                && d.isShowing() && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == stack.peek().get()));
        // a tip over the screen takes every touch until the user closes it (closing one may bring the next)
        for (View close = tip(); close != null && close.getRootView() != v.getRootView(); close = tip()) {
            tap(close);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS); // the screen settles
        }
        assertTrue(name(v) + " is not shown", v.isShown());
        assertTrue(name(v) + " shows nothing", hasContent(v));
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle();
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        Rect visible = new Rect();
        assertTrue(name(v) + " has no size or is scrolled away", v.getWidth() > 0 && v.getHeight() > 0
                && v.getGlobalVisibleRect(visible) && visible.contains((int) x, (int) y));
        int[] screen = new int[2];
        root.getLocationOnScreen(screen);
        int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
        assertTrue(name(v) + " lies off the screen at " + (screen[0] + x) + "," + (screen[1] + y),
                screen[0] + x >= 0 && screen[0] + x < w && screen[1] + y >= 0 && screen[1] + y < h
                        && x < root.getWidth() && y < root.getHeight());
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
        follow();
    }

    /** The close button of the tip (a one-time balloon in a window of its own) showing over the top screen, or null. */
    public View tip() {
        for (View root : windowsOfTheTopScreen())
            if (root.findViewById(R.id.titleTV) != null) return root.findViewById(R.id.ibClose);
        return null;
    }

    /** The popup window (a menu, not a tip or its shade) that the top screen showed last. */
    public android.widget.PopupWindow popup() {
        android.widget.PopupWindow last = null;
        for (View root : windowsOfTheTopScreen())
            if (root.getClass().getName().endsWith("PopupDecorView") && root.findViewById(R.id.titleTV) == null
                    && !(((ViewGroup) root).getChildAt(0) instanceof com.skydoves.balloon.overlay.BalloonAnchorOverlayView))
                last = org.robolectric.util.ReflectionHelpers.getField(root, "this$0");
        return last;
    }

    /** The shown windows (the screen's own, its dialogs and popups) that belong to the top screen, oldest first. */
    private List<View> windowsOfTheTopScreen() {
        List<View> shown = new ArrayList<>();
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String window : windows.getViewRootNames()) {
            View root = windows.getRootView(window);
            android.content.Context owner = root.getContext();
            while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper)
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            if (owner == stack.peek().get() && root.isShown()) shown.add(root);
        }
        return shown;
    }

    /** The phone has no network while the user takes these steps (the app's requests fail), then has it back. */
    public void offline(Runnable steps) {
        android.net.ConnectivityManager network = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        try {
            steps.run();
        } finally {
            shadowOf(network).setActiveNetworkInfo(online);
        }
    }

    /** Scrolls the list to its end while offline (asking for its next page fails), then online to its start and end again. */
    public void scrollToTheEndAfterAFailedTry(RecyclerView list) {
        offline(() -> row(list, list.getAdapter().getItemCount() - 1));
        row(list, 0);
        row(list, list.getAdapter().getItemCount() - 1);
    }

    /** Taps the field, then types the text into it as the keyboard does. */
    public void type(int id, String text) {
        View field = view(id);
        tap(field);
        EditText edit = (EditText) field;
        edit.getText().clear();
        edit.append(text);
        idle();
    }

    /** Row i of a list, scrolled to as a finger would. */
    public View row(RecyclerView list, int i) {
        RecyclerView.ViewHolder h = null;
        for (int tries = 0; h == null && tries < 5; tries++) {
            list.scrollToPosition(i);
            list.requestLayout();
            idle();
            h = list.findViewHolderForAdapterPosition(i);
        }
        assertNotNull("no row " + i, h);
        return h.itemView;
    }

    /** The user swipes the app away: every screen ends (a chat screen closes its socket). */
    public void quit() {
        while (!stack.isEmpty()) close(stack.pop());
        requests.clear();
        idle();
    }

    /** The home key, then the app's icon again: the top screen stops and comes back as it was. */
    public void toBackgroundAndBack() {
        stack.peek().pause().stop();
        idle();
        stack.peek().restart().resume();
        idle();
    }

    /** The back key. */
    public void back() {
        stack.peek().get().onBackPressed();
        idle();
        follow();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screens the app has started and goes back past the ones it has finished, with their results. */
    private void follow() {
        for (boolean moved = true; moved; ) {
            moved = false;
            ActivityController<? extends Activity> top = stack.peek();
            ShadowActivity.IntentForResult next = top == null ? null : shadowOf(top.get()).getNextStartedActivityForResult();
            if (next != null) {
                moved = true;
                if (next.intent.getComponent() == null
                        || !next.intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    outside.add(next.intent);
                    continue;
                }
                if ((next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
                    while (!stack.isEmpty()) close(stack.pop());
                else if (!top.get().isFinishing()) top.pause().stop();
                open(next.intent, next.requestCode);
            } else if (purgeBelowTop()) {
                moved = true;
            } else if (top != null && top.get().isFinishing() && stack.size() > 1) {
                moved = true;
                stack.pop();
                ShadowActivity.IntentForResult request = requests.pop();
                Activity done = top.get();
                close(top);
                ActivityController<? extends Activity> back = stack.peek();
                if (request.requestCode >= 0)
                    shadowOf(back.get()).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                back.restart().resume();
                idle();
            }
        }
    }

    /** Drops the screens under the top one that have finished themselves (a splash that opened the next one). */
    private boolean purgeBelowTop() {
        boolean dropped = false;
        if (stack.size() < 2) return false;
        java.util.Iterator<ActivityController<? extends Activity>> screens = stack.iterator();
        java.util.Iterator<ShadowActivity.IntentForResult> intents = requests.iterator();
        screens.next();
        intents.next();
        while (screens.hasNext()) {
            ActivityController<? extends Activity> c = screens.next();
            intents.next();
            if (c.get().isFinishing()) {
                screens.remove();
                intents.remove();
                close(c);
                dropped = true;
            }
        }
        return dropped;
    }

    void open(Intent intent, int requestCode) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(classOf(intent), intent);
        stack.push(controller);
        requests.push(new ShadowActivity.IntentForResult(intent, requestCode, null));
        controller.setup();
        idle();
    }

    private static void close(ActivityController<? extends Activity> c) {
        try {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // a screen that already went through part of its end
        }
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Something a person can see: text, a hint, an image, a check box, or such inside it. */
    static boolean hasContent(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof CompoundButton) return true;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            for (android.graphics.drawable.Drawable d : t.getCompoundDrawables()) if (d != null) return true;
            return t.getText().length() > 0 || (t.getHint() != null && t.getHint().length() > 0);
        }
        if (v instanceof ImageView) return ((ImageView) v).getDrawable() != null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (hasContent(((ViewGroup) v).getChildAt(i))) return true;
            return false;
        }
        return v.getBackground() != null;
    }

    private static String name(View v) {
        try {
            return v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.toString();
        }
    }

    /** Checks the screen on top is of this class (after following what the app opened). */
    public void assertScreen(Class<? extends Activity> type) {
        assertEquals(type.getName(), screen().getClass().getName());
    }
}
