/*
 * Covers the contact editor reached from the Profile tab and its AddPhoneActivity sub-screen,
 * where numbers are typed into one input and added to a list. The first test adds a mobile for a
 * personal account, saves it together with a social link and reads both back. The second test
 * makes the account a company with a landline on file, adds a foreign number with a picked prefix,
 * and saves by confirming the prompt shown on back. Results are checked on the stub provider's
 * fields as the server received them.
 */
package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.ProfileEditing.dialogAfter;
import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static com.selvivio.provider.activities.ProfileEditing.message;
import static com.selvivio.provider.activities.ProfileEditing.profileTab;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Store;

/** Extra mobiles, landlines and social links, edited through AddPhoneActivity and saved, from the Profile tab. */
@RunWith(RobolectricTestRunner.class)
public class EditContactActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static {
        // This runs at class load, so the stub server exists before the first login.
        Backend.server();
    }

    private static EditContactActivity open(Phone phone) {
        phone.tap(R.id.llContact);
        EditContactActivity contact = phone.await(EditContactActivity.class);
        // A non-null contactData means the server's contact info has been loaded into the form.
        phone.waitUntil(() -> contact.contactData != null);
        return contact;
    }

    /**
     * Types one number into the input and taps add; the screen itself decides whether the number
     * joins the list.
     */
    private static void add(Phone phone, String number) {
        phone.type(R.id.edt_input, number);
        phone.tap(R.id.iv_add);
    }

    @Test
    public void extraMobileAndSocialLinkAreSavedAndReloaded() {
        Store.Provider provider = logIn();
        Phone phone = profileTab();
        EditContactActivity contact = open(phone);
        assertEquals(View.GONE, contact.llPhone.getVisibility()); // a personal account (pro_type 1) has no landline row

        phone.tap(R.id.llMobile);
        AddPhoneActivity phones = phone.await(AddPhoneActivity.class);
        // Blank and short entries come first: neither may be added, and the short one shows the
        // invalid-mobile toast.
        add(phone, "   ");
        add(phone, "0912345");
        assertEquals(phones.getString(R.string.invalid_mobile), ShadowToast.getTextOfLatestToast());
        add(phone, "09351234567");
        // Only the valid number made it into the list.
        assertEquals(1, phones.recyclerView.getAdapter().getItemCount());
        phone.tap(R.id.btUpdateProInfo);
        phone.await(EditContactActivity.class);
        assertEquals("2 شماره موبایل تاکنون ثبت شده ", contact.tvMobile.getText().toString());

        phone.type(R.id.tvInstagram, "instagram.com/ali.pipes");
        AlertDialog done = dialogAfter(phone, () -> phone.tap(R.id.btUpdateProInfo));
        assertEquals(contact.getString(R.string.changes_saved_successfully), message(done));
        // secondPhones holds only the number added here.
        assertEquals("09351234567", provider.secondPhones);
        assertEquals("instagram.com/ali.pipes", provider.instagram);
        phone.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        phone.await(HomeActivity.class);

        EditContactActivity again = open(phone);
        assertEquals("09351234567", again.mobilePhones);
        assertEquals("instagram.com/ali.pipes", again.tvInstagram.getText().toString());
    }

    @Test
    public void companyLandlineGetsThePickedCountryPrefixAndBackAsksToSave() {
        Store.Provider provider = logIn();
        // A proType of "2" makes this a company account, whose landline row is shown, unlike in
        // the first test; one landline is already on file.
        provider.proType = "2";
        provider.landlines = "02188776655";
        Phone phone = profileTab();
        EditContactActivity contact = open(phone);

        phone.tap(R.id.llPhone);
        AddPhoneActivity phones = phone.await(AddPhoneActivity.class);
        phone.tap(R.id.ll_pre_phone_number);
        RecyclerView codes = (RecyclerView) phone.view(R.id.phone_numbeers_rv);
        // The seventh row (index 6) of the prefix list is expected to set +44.
        phone.tap(phone.row(codes, 6));
        assertEquals("+44", phones.tvPrePhoneNumber.getText().toString());
        add(phone, "2071234567");
        phone.tap(R.id.btUpdateProInfo);
        phone.await(EditContactActivity.class);
        // There are now two landlines: the one on file and the one just added.
        assertEquals("2 شماره تلفن تاکنون ثبت شده ", contact.tvPhone.getText().toString());

        // back with the unsaved list asks; its confirm button saves
        AlertDialog ask = dialogAfter(phone, () -> phone.tap(R.id.ivBack));
        // Confirming the prompt saves the changes and opens the success dialog directly.
        AlertDialog done = dialogAfter(phone, () -> phone.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE)));
        assertEquals(contact.getString(R.string.changes_saved_successfully), message(done));
        // The new number is stored with its prefix, placed before the existing one and joined to
        // it by a comma.
        assertEquals("+442071234567,02188776655", provider.landlines);
    }
}
