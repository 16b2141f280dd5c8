package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J6: a logged-in provider without a national id is stopped at the id check until one is saved. */
@RunWith(RobolectricTestRunner.class)
public class CheckIdCardActivityTest {
    static final BackendServer backend = Backend.server();

    Store.Provider provider;

    @Before
    public void logIn() throws Exception {
        LoginActivityTest.enableClicks();
        provider = Backend.logIn("0912", "Reza", "Karimi");
    }

    /** The id screen as the splash opens it. */
    CheckIdCardActivity openFromSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = LoginActivityTest.nextStarted(splash);
        assertEquals(CheckIdCardActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CheckIdCardActivity.class, next).setup().get();
    }

    static String newIdNumber() {
        return String.valueOf(1000000000L + (long) (Math.random() * 8999999999L));
    }

    @Test
    public void savedNationalIdOpensHome() {
        CheckIdCardActivity check = openFromSplash();
        assertEquals("کد ملی", ((TextView) check.findViewById(R.id.tvMangerId)).getHint().toString());
        String id = newIdNumber();
        ((EditText) check.findViewById(R.id.tvMangerId)).setText(" " + id + " ");
        LoginActivityTest.click(check, R.id.btUpdateProInfo);

        Backend.waitFor(() -> LoginActivityTest.alert() != null);
        assertEquals(id, provider.idNumber);
        assertEquals(check.getString(R.string.check_idcard_success_dialog_txt), LoginActivityTest.dialogText());
        LoginActivityTest.confirmDialog();
        Intent home = shadowOf(check).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // the next start goes straight home
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), LoginActivityTest.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void idOfTheWrongLengthOrAlreadyTakenIsRefused() {
        CheckIdCardActivity check = openFromSplash();
        EditText field = check.findViewById(R.id.tvMangerId);
        for (String bad : new String[]{"", "123456789", "12345678901"}) {
            field.setText(bad);
            LoginActivityTest.click(check, R.id.btUpdateProInfo);
            assertEquals("لطفا کد ملی معتبری وارد کنید", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }

        Store.Provider other = backend.store().createProvider(LoginActivityTest.newPhone(), "Ali", "Ahmadi", "1", "1");
        other.idNumber = newIdNumber();
        field.setText(other.idNumber);
        LoginActivityTest.click(check, R.id.btUpdateProInfo);
        Backend.waitFor(() -> LoginActivityTest.alert() != null);
        assertEquals("این کد ملی قبلا ثبت شده است", LoginActivityTest.dialogText());
        assertEquals("", provider.idNumber);
        assertNull(shadowOf(check).getNextStartedActivity());
    }
}
