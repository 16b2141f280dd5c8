package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Base64;

import stubs.backend.Store;

/** Shared steps of the profile-editing tests: a fresh logged-in provider and the app's alert dialogs. */
public final class ProfileEditing {
    private ProfileEditing() {
    }

    /** A new provider on the stand-in, logged in as the app does it (session id + token in the prefs). */
    public static Store.Provider logIn() {
        return Backend.logIn("0912", "Ali", "Rezaei");
    }

    /** Waits until a new alert dialog (not the one given) shows, and returns it. */
    public static AlertDialog nextDialog(Dialog previous) {
        Backend.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != previous && d instanceof AlertDialog && d.isShowing();
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Runs the action (a click) and returns the alert dialog it brings up, at once or after the stand-in answers. */
    public static AlertDialog dialogAfter(Runnable action) {
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        return nextDialog(before);
    }

    /** A 1x1 PNG, as a picked photo. */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Plays the image picker's part: with the app's picker dialog showing, taps "gallery", writes the
     * photo the user "picks" to a file and hands its file Uri back to the activity as the picker does.
     */
    public static File pickFromGallery(Activity activity) {
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.galleryBtn).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        try {
            File photo = File.createTempFile("picked", ".png", activity.getCacheDir());
            Files.write(photo.toPath(), PNG);
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            return photo;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String message(AlertDialog dialog) {
        TextView text = dialog.findViewById(android.R.id.message);
        assertTrue(dialog.isShowing());
        return text.getText().toString();
    }

    public static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
    }
}
