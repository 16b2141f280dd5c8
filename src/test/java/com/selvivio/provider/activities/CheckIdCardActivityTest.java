/*
 * Tests the national-id gate: a logged-in provider whose stored id is empty is sent from the
 * launcher to CheckIdCardActivity. A valid id, even with spaces around it, is saved and leads to
 * Home. Ids of the wrong length or taken by another provider are refused, and the stored id stays
 * empty.
 */
package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Store;

/** A logged-in provider without a national id is stopped at the id check until one is saved. */
@RunWith(RobolectricTestRunner.class)
public class CheckIdCardActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /** Logged in, no national id yet: the launcher leads to the id check. */
    static Phone launchWithoutId(Store.Provider p) {
        p.idNumber = "";
        Phone phone = Phone.launch();
        phone.await(CheckIdCardActivity.class);
        return phone;
    }

    @Test
    public void savedNationalIdOpensHome() {
        Store.Provider p = Backend.logIn("0912", "Reza", "Karimi");
        Phone phone = launchWithoutId(p);
        assertEquals("کد ملی", ((TextView) phone.view(R.id.tvMangerId)).getHint().toString());
        String id = Onboard.newIdNumber();
        // The spaces around the id must be dropped, since the store is expected to hold the bare
        // id.
        phone.type(R.id.tvMangerId, " " + id + " ");
        phone.tap(R.id.btUpdateProInfo);
        assertEquals(phone.screen().getString(R.string.check_idcard_success_dialog_txt), Onboard.message(phone));
        assertEquals(id, p.idNumber);
        Onboard.ok(phone);
        phone.await(HomeActivity.class);
        // CLEAR_TASK makes Phone close every earlier screen, so back cannot return to the id
        // check.
        assertTrue((phone.screen().getIntent().getFlags() & android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void idOfTheWrongLengthOrAlreadyTakenIsRefused() {
        Store.Provider p = Backend.logIn("0912", "Reza", "Karimi");
        Phone phone = launchWithoutId(p);
        for (String bad : new String[]{"", "123456789", "12345678901"}) {
            // Cleared so that the toast read below is the one this try raised.
            ShadowToast.reset();
            phone.type(R.id.tvMangerId, bad);
            phone.tap(R.id.btUpdateProInfo);
            assertEquals("لطفا کد ملی معتبری وارد کنید", ShadowToast.getTextOfLatestToast());
        }
        // A second provider holding a fresh id makes that id taken when this provider types it.
        Store.Provider other = Backend.server().store().createProvider(Onboard.newPhone(), "Ali", "Ahmadi", "1", "1");
        other.idNumber = Onboard.newIdNumber();
        phone.type(R.id.tvMangerId, other.idNumber);
        phone.tap(R.id.btUpdateProInfo);
        assertEquals("این کد ملی قبلا ثبت شده است", Onboard.message(phone));
        Onboard.ok(phone);
        // The refused ids leave this provider's record as launchWithoutId set it.
        assertEquals("", p.idNumber);
        phone.assertScreen(CheckIdCardActivity.class);
    }
}
