package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.fragments.tabs.ProfileFragment;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import stubs.backend.Store;

/** Shared steps of the profile tests: the user's way to the Profile tab, its dialogs, spinners and the photo picker. */
public final class ProfileEditing {
    private ProfileEditing() {
    }

    /** A new provider on the stand-in, logged in as the app does it (session id + token in the prefs). */
    public static Store.Provider logIn() {
        return Backend.logIn("0912", "Ali", "Rezaei");
    }

    /**
     * From the launcher to Home, then a tap on the Profile tab; returns once the tab shows the server's data (it may
     * first show the profile that the splash fetched, before its own fetch answers).
     */
    public static Phone profileTab() {
        Phone phone = Phone.launch();
        HomeActivity home = phone.await(HomeActivity.class);
        phone.tap(R.id.llProfile);
        phone.waitUntil(() -> profile(home) != null && ((TextView) home.findViewById(R.id.tvFullName)).getText().length() > 0);
        phone.awaitAnswers();
        return phone;
    }

    /** Leaves the Profile tab and comes back to it, which loads the profile again (waited for, with any older load). */
    public static void reloadProfileTab(Phone phone) {
        com.selvivio.provider.utils.G.profile = null;
        phone.tap(R.id.llHome);
        phone.tap(R.id.llProfile);
        phone.waitUntil(() -> com.selvivio.provider.utils.G.profile != null);
        phone.awaitAnswers();
    }

    public static ProfileFragment profile(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof ProfileFragment && f.isVisible()) return (ProfileFragment) f;
        return null;
    }

    /** Runs the action (a tap) and returns the alert dialog it brings up, at once or after the stand-in answers. */
    public static AlertDialog dialogAfter(Phone phone, Runnable action) {
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        phone.waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** As above, for callers without a Phone (TopProActivityTest). */
    public static AlertDialog dialogAfter(Runnable action) {
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String message(AlertDialog dialog) {
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the spinner, then row i of the list it opens (the layouts show their spinners as a dialog list). */
    public static void choose(Phone phone, int spinner, int i) {
        phone.tap(spinner);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView(); // AppCompatSpinner's dialog
        phone.waitUntil(() -> !list.isLayoutRequested() && list.getChildCount() > 0);
        if (i > list.getLastVisiblePosition()) list.setSelection(i); // scrolled to, as a finger would
        phone.waitUntil(() -> !list.isLayoutRequested() && i >= list.getFirstVisiblePosition() && i <= list.getLastVisiblePosition());
        phone.tap(list.getChildAt(i - list.getFirstVisiblePosition()));
        // a list row acts once its pressed state has shown (ViewConfiguration's delay): let that time pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 50));
        phone.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A 1x1 PNG, as a picked photo. */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * With the app's picker dialog showing, taps "gallery"; then plays the gallery app's part: the photo the user
     * picks is written to a file whose Uri goes back to the screen as the result of the gallery intent.
     */
    public static void pickFromGallery(Phone phone) {
        phone.tap(R.id.galleryBtn);
        Intent request = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Activity screen = phone.screen();
        try {
            File photo = File.createTempFile("picked", ".png", screen.getCacheDir());
            Files.write(photo.toPath(), PNG);
            shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
