/*
 * Opens the account verification screen from the Profile tab and drives its birth date and
 * one-time code flow. Setup logs in a provider with an ID number, and open() waits until the
 * screen's verificationData has loaded. Starting verification saves the birth date on the server
 * and shows a code dialog. Typing the code the stub backend recorded raises verified_level to "6",
 * while a wrong code leaves an error over the code dialog. A provider already at level "3" sees
 * the form locked under a modal from the server.
 */
package com.selvivio.provider.medal.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.ProfileEditing;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** By touch: the Profile tab's verify row; birth date, the code sent and confirmed in its sheet, state by verified_level. */
@RunWith(RobolectricTestRunner.class)
public class AccountVerificationActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /**
     * Its store supplies the last one-time code sent to the provider's phone.
     */
    static final BackendServer backend = Backend.server();

    private Store.Provider provider;
    private Phone phone;

    @Before
    public void logIn() {
        provider = Backend.logIn("0918", "Sima", "Rahimi");
        // The ID number is set before any screen opens, so the screen's first load already sees
        // it.
        provider.idNumber = "0012345679";
    }

    private AccountVerificationActivity open() {
        phone = ProfileEditing.profileTab();
        phone.tap(R.id.llNemadTaeed);
        AccountVerificationActivity screen = phone.await(AccountVerificationActivity.class);
        // The screen fills in from verificationData, so tests act only after it is non-null.
        phone.waitUntil(() -> screen.verificationData != null);
        return screen;
    }

    private Dialog dialogAfter(Dialog previous) {
        // Waits for a showing dialog other than the one passed in, so a dialog left from an
        // earlier step is not taken as the new one.
        phone.waitUntil(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The date sheet from the date field, its default date confirmed. */
    private void pickBirthDate() {
        // Confirming the sheet's default date gives "1370/01/01", as the tests assert.
        phone.tap(R.id.datePicker);
        phone.tap(R.id.btnConfirm);
    }

    @Test
    public void birthDateAndConfirmedCodeVerifyTheProvider() {
        AccountVerificationActivity screen = open();
        pickBirthDate();
        assertEquals("1370/01/01", ((TextView) phone.view(R.id.txtDate)).getText().toString());

        Dialog before = ShadowDialog.getLatestDialog();
        phone.tap(R.id.btnStartVerification);
        Dialog otp = dialogAfter(before);
        // Starting verification has already sent the chosen date to the server.
        assertEquals("1370/01/01", provider.birthdate);
        // Types the code the stub backend recorded for this phone, so it matches.
        phone.type(R.id.etNumber, backend.store().lastOtp(provider.phone));
        phone.tap(R.id.btnConfirm);
        // Done means level "6" on the server, the code dialog closed and the action button gone.
        phone.waitUntil(() -> "6".equals(provider.verifiedLevel) && !otp.isShowing()
                && screen.binding.actionButton.getVisibility() == View.GONE);
        assertEquals("1370/01/01", ((TextView) phone.view(R.id.txtDate)).getText().toString());
        assertTrue(phone.view(R.id.txtDate).isShown()); // read-only at level six
        // At level six the date field is shown but can no longer be tapped.
        assertFalse(phone.view(R.id.datePicker).isClickable());
    }

    @Test
    public void noDateOrAWrongCodeVerifiesNothing() {
        open();
        // Without a date the button is disabled, so a tap shows no toast and saves no birth date.
        assertFalse(phone.view(R.id.btnStartVerification).isEnabled()); // no date: the button does nothing
        phone.tap(R.id.btnStartVerification);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(provider.birthdate);

        pickBirthDate();
        Dialog before = ShadowDialog.getLatestDialog();
        phone.tap(R.id.btnStartVerification);
        Dialog otp = dialogAfter(before);
        String code = backend.store().lastOtp(provider.phone);
        // The entered code always differs from the real one: 222222 if the real code is 111111,
        // otherwise 111111.
        phone.type(R.id.etNumber, code.equals("111111") ? "222222" : "111111");
        phone.tap(R.id.btnConfirm);
        Dialog error = dialogAfter(otp);
        assertEquals("کد وارد شده صحیح نیست", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // The error dialog opens over the code dialog, which stays open for another try.
        assertTrue(otp.isShowing());
        // The level stays at "2", the provider's level before verification.
        assertEquals("2", provider.verifiedLevel);
    }

    @Test
    public void levelThreeLocksTheFormAndShowsTheServersModal() {
        // The level is set before open(), so the first load already shows the locked state.
        provider.verifiedLevel = "3";
        AccountVerificationActivity screen = open();
        Dialog modal = ShadowDialog.getLatestDialog();
        assertTrue(modal.isShowing());
        assertEquals("احراز هویت", ((TextView) modal.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(View.GONE, screen.binding.actionButton.getVisibility());
        assertFalse(phone.view(R.id.datePicker).isClickable());
        phone.tap(R.id.lytButtonContainer); // "پشتیبانی" closes the modal
        assertFalse(modal.isShowing());

        phone.tap(R.id.lytInfo); // the guide
        // The guide is the first dialog after the modal.
        Dialog guide = dialogAfter(modal);
        assertEquals("راهنما", ((TextView) guide.findViewById(R.id.txtTitle)).getText().toString());
    }
}
