package com.selvivio.provider.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Store;

/** What the job-detail tests share: a logged-in provider, Home's request lists, the app's dialogs. */
final class JobScreens {
    private JobScreens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new provider (with its seed jobs) logged in as the app does it. */
    static Store.Provider logIn() {
        return Backend.logIn("0913", "Reza", "Moradi");
    }

    /** The first booking of this provider in the given state. */
    static Store.Booking booking(Store.Provider p, String status) {
        return Backend.server().store().bookings.values().stream()
                .filter(b -> b.providerId.equals(p.id) && b.status.equals(status)).findFirst().orElseThrow();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    // ---- the launcher and touch form ----

    /** The showing AlertDialog the app has just opened (its message dialogs). */
    static AlertDialog alert(Phone phone) {
        phone.waitUntil(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        return (AlertDialog) latestDialog();
    }

    static String message(AlertDialog alert) {
        return ((android.widget.TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The content of the popup menu the app has just shown. A popup keeps its clipping, so the window manager keeps
     * it on the screen (a drop-down under an anchor near the bottom moves up); Robolectric has no window manager
     * to do that, so it is done here as the device does it.
     */
    static View popup(Phone phone) {
        android.widget.PopupWindow popup = phone.popup();
        View root = popup.getContentView().getRootView();
        android.view.WindowManager.LayoutParams p = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
        int screen = root.getResources().getDisplayMetrics().heightPixels;
        if (p.y + root.getHeight() > screen) popup.update(p.x, screen - root.getHeight(), -1, -1);
        idle();
        return popup.getContentView();
    }

    /** The app from its launcher, on Home. */
    static Phone home() {
        Phone phone = Phone.launch();
        phone.await(HomeActivity.class);
        return phone;
    }

    /** Home's request tab (its tv_disable_* label, shown while another tab is chosen) tapped; its list once it has rows. */
    static RecyclerView list(Phone phone, int tab) {
        if (phone.view(tab).isShown()) phone.tap(tab);
        frames(phone);
        RecyclerView[] list = new RecyclerView[1];
        phone.waitUntil(() -> (list[0] = shownList(phone.screen().getWindow().getDecorView())) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0);
        return list[0];
    }

    /** The card of row i (newest first) of a request tab's list tapped; waits for the screen. */
    static <T extends Activity> T open(Phone phone, int tab, int i, int card, Class<T> screen) {
        phone.tap(phone.row(list(phone, tab), i).findViewById(card));
        return phone.await(screen);
    }

    /** A second of the display's frames: the clock runs and the screen is drawn (a pager slides as it draws). */
    static void frames(Phone phone) {
        View decor = phone.screen().getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
            decor.draw(canvas);
        }
    }

    /** The request list on screen (the pager keeps its neighbours laid out beside it). */
    static RecyclerView shownList(View v) {
        if (v instanceof RecyclerView && v.isShown()) {
            Rect r = new Rect();
            int w = v.getResources().getDisplayMetrics().widthPixels;
            if (v.getGlobalVisibleRect(r) && r.left >= 0 && r.right <= w && r.width() == v.getWidth()) return (RecyclerView) v;
        }
        if (v instanceof ViewGroup && !(v instanceof RecyclerView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
