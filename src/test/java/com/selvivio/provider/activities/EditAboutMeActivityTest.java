/*
 * Exercises the about-me editor opened from the Profile tab, using the ProfileEditing helpers to
 * log in, reach the tab and catch the dialog a tap raises. A valid text is saved to the stub
 * provider, shown on the tab and loaded back into the editor. An empty text, a too-short text and
 * a text with a phone number each raise their own error dialog and leave the stored summary empty.
 */
package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.ProfileEditing.dialogAfter;
import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static com.selvivio.provider.activities.ProfileEditing.message;
import static com.selvivio.provider.activities.ProfileEditing.profileTab;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Store;

/** The "about me" text, written from the Profile tab's row and saved. */
@RunWith(RobolectricTestRunner.class)
public class EditAboutMeActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final String TEXT = "I have done plumbing and heating work in homes for many years.";

    static {
        // Backend.server() is called once at class load, so the stub server exists before the
        // first test logs in.
        Backend.server();
    }

    private static EditAboutMeActivity open(Phone phone) {
        phone.tap(R.id.llAboutMe);
        EditAboutMeActivity screen = phone.await(EditAboutMeActivity.class);
        // Text in tvSubject marks the editor as loaded, so typing starts only after that.
        phone.waitUntil(() -> screen.tvSubject.getText().length() > 0);
        return screen;
    }

    @Test
    public void summaryIsSavedAndShownOnTheProfileTab() {
        Store.Provider provider = logIn();
        Phone phone = profileTab();
        EditAboutMeActivity screen = open(phone);
        phone.type(R.id.etSOB, TEXT);
        // dialogAfter runs the tap and returns the dialog the tap opened.
        AlertDialog done = dialogAfter(phone, () -> phone.tap(R.id.btUpdateProInfo));
        assertEquals(screen.getString(R.string.update_success), message(done));
        assertEquals(TEXT, provider.summary);
        phone.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        HomeActivity home = phone.await(HomeActivity.class);
        // The Profile tab's description is polled because it refreshes after the app returns to
        // Home.
        phone.waitUntil(() -> TEXT.contentEquals(((TextView) home.findViewById(R.id.tvAboutMeDesc)).getText()));

        // Reopening the editor shows the saved text in its field, loaded back from the server.
        assertEquals(TEXT, open(phone).etSOB.getText().toString());
    }

    @Test
    public void emptyShortAndPhoneNumberTextsAreRefused() {
        Store.Provider provider = logIn();
        Phone phone = profileTab();
        EditAboutMeActivity screen = open(phone);

        // The empty field is tried first. button1 is the dialog's positive button, and tapping it
        // closes each error before the next attempt.
        assertEquals(screen.getString(R.string.error_enter_sob), message(dialogAfter(phone, () -> phone.tap(R.id.btUpdateProInfo))));
        phone.tap(phone.view(android.R.id.button1));
        phone.type(R.id.etSOB, "Good work, fair price.");
        // This 22-character text is refused as too short.
        assertEquals(screen.getString(R.string.error_about_me_short), message(dialogAfter(phone, () -> phone.tap(R.id.btUpdateProInfo))));
        phone.tap(phone.view(android.R.id.button1));

        // typing a third digit in a row (a phone number) is undone while typing
        phone.type(R.id.etSOB, TEXT + " call 09");
        // Appending directly fires the field's text watcher: with "09" already typed, a third
        // digit in a row raises the invalid-text dialog.
        assertEquals(screen.getString(R.string.error_about_me_invalid),
                message(dialogAfter(phone, () -> screen.etSOB.append("1"))));
        // The digit is removed again, so the field keeps the text exactly as it was before the
        // append.
        assertEquals(TEXT + " call 09", screen.etSOB.getText().toString());
        // None of the refused attempts reached the server, so the summary is still empty.
        assertEquals("", provider.summary);
    }
}
