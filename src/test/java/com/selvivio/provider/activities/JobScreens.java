package com.selvivio.provider.activities;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selvivio.provider.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Store;

/** What the job-detail tests share: a logged-in provider, clicks as the user makes them, the app's dialogs. */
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

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen the given one has just started, from the very intent it built. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /** A tap: click listeners of the app (ButterKnife's debouncing, dialog buttons) finish on the main looper. */
    static void click(View v) {
        v.performClick();
        idle();
    }

    /** Touch mode, as on a phone (focus then goes only where a finger puts it); Robolectric keeps it across tests. */
    static void touchMode(boolean on) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(on);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a new showing AlertDialog (the app's message dialogs) other than {@code before}. */
    static AlertDialog awaitAlert(Dialog before) {
        Backend.waitFor(() -> latestDialog() != before && latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        return (AlertDialog) latestDialog();
    }

    static void ok(AlertDialog alert) {
        click(alert.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
