package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static com.selvivio.provider.activities.ProfileEditing.message;
import static com.selvivio.provider.activities.ProfileEditing.dialogAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J25: the "about me" text, with the rules the screen checks before sending. */
@RunWith(RobolectricTestRunner.class)
public class EditAboutMeActivityTest {
    static final BackendServer backend = Backend.server();
    static final String TEXT = "I have done plumbing and heating work in homes for many years.";

    private EditAboutMeActivity open() {
        EditAboutMeActivity activity = Robolectric.buildActivity(EditAboutMeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditAboutMeActivity.class)).setup().get();
        Backend.waitFor(() -> activity.tvSubject.getText().length() > 0);
        return activity;
    }

    private static void save(EditAboutMeActivity activity) {
        activity.findViewById(R.id.btUpdateProInfo).performClick();
    }

    @Test
    public void summaryIsSavedAndShownOnTheNextVisit() {
        Store.Provider provider = logIn();
        EditAboutMeActivity activity = open();
        activity.etSOB.setText(TEXT);
        AlertDialog done = dialogAfter(() -> save(activity));
        assertEquals(activity.getString(R.string.update_success), message(done));
        assertEquals(TEXT, provider.summary);
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        assertEquals(TEXT, open().etSOB.getText().toString());
    }

    @Test
    public void emptyShortAndPhoneNumberTextsAreRefused() {
        Store.Provider provider = logIn();
        EditAboutMeActivity activity = open();

        assertEquals(activity.getString(R.string.error_enter_sob), message(dialogAfter(() -> save(activity))));
        activity.etSOB.setText("Good work, fair price.");
        assertEquals(activity.getString(R.string.error_about_me_short), message(dialogAfter(() -> save(activity))));

        // typing a third digit in a row (a phone number) is undone while typing
        activity.etSOB.setText(TEXT + " call 09");
        assertEquals(activity.getString(R.string.error_about_me_invalid),
                message(dialogAfter(() -> activity.etSOB.append("1"))));
        assertEquals(TEXT + " call 09", activity.etSOB.getText().toString());
        assertEquals("", provider.summary);
    }
}
