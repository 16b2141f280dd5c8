package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.ProfileEditing.dialogAfter;
import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static com.selvivio.provider.activities.ProfileEditing.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J26: extra mobiles, landlines and social links, edited through AddPhoneActivity and saved. */
@RunWith(RobolectricTestRunner.class)
public class EditContactActivityTest {
    static final BackendServer backend = Backend.server();

    private EditContactActivity open() {
        EditContactActivity activity = Robolectric.buildActivity(EditContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditContactActivity.class)).setup().get();
        Backend.waitFor(() -> activity.contactData != null);
        return activity;
    }

    /** Clicks the row in the contact screen and opens AddPhoneActivity from the intent it started. */
    private static AddPhoneActivity addPhones(EditContactActivity contact, int row) {
        contact.findViewById(row).performClick();
        Intent started = shadowOf(contact).getNextStartedActivity();
        return Robolectric.buildActivity(AddPhoneActivity.class, started).setup().get();
    }

    private static void type(AddPhoneActivity phones, String number) {
        phones.edtInput.setText(number);
        phones.ivAdd.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends AddPhoneActivity with its save button and hands its result back to the contact screen. */
    private static void finishInto(AddPhoneActivity phones, EditContactActivity contact) {
        phones.findViewById(R.id.btUpdateProInfo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(phones.isFinishing());
        shadowOf(contact).receiveResult(phones.getIntent(),
                shadowOf(phones).getResultCode(), shadowOf(phones).getResultIntent());
    }

    @Test
    public void extraMobileAndSocialLinkAreSavedAndReloaded() {
        Store.Provider provider = logIn();
        EditContactActivity contact = open();
        assertEquals(View.GONE, contact.llPhone.getVisibility()); // a personal account (pro_type 1) has no landline row

        AddPhoneActivity phones = addPhones(contact, R.id.llMobile);
        type(phones, "   ");
        type(phones, "0912345");
        assertEquals(phones.getString(R.string.invalid_mobile), ShadowToast.getTextOfLatestToast());
        type(phones, "09351234567");
        assertEquals(1, phones.recyclerView.getAdapter().getItemCount());
        finishInto(phones, contact);
        assertEquals("2 شماره موبایل تاکنون ثبت شده ", contact.tvMobile.getText().toString());

        contact.tvInstagram.setText("instagram.com/ali.pipes");
        AlertDialog done = dialogAfter(() -> contact.findViewById(R.id.btUpdateProInfo).performClick());
        assertEquals(contact.getString(R.string.changes_saved_successfully), message(done));
        assertEquals("09351234567", provider.secondPhones);
        assertEquals("instagram.com/ali.pipes", provider.instagram);
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(contact).getResultCode());

        EditContactActivity again = open();
        assertEquals("09351234567", again.mobilePhones);
        assertEquals("instagram.com/ali.pipes", again.tvInstagram.getText().toString());
    }

    @Test
    public void companyLandlineGetsThePickedCountryPrefixAndBackAsksToSave() {
        Store.Provider provider = logIn();
        provider.proType = "2";
        provider.landlines = "02188776655";
        EditContactActivity contact = open();
        assertEquals(View.VISIBLE, contact.llPhone.getVisibility());

        AddPhoneActivity phones = addPhones(contact, R.id.llPhone);
        phones.llPrePhoneNumber.performClick();
        RecyclerView codes = ShadowDialog.getLatestDialog().findViewById(R.id.phone_numbeers_rv);
        codes.measure(0, 0);
        codes.layout(0, 0, 1000, 2000);
        codes.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.llItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+44", phones.tvPrePhoneNumber.getText().toString());
        type(phones, "2071234567");
        finishInto(phones, contact);
        assertEquals("2 شماره تلفن تاکنون ثبت شده ", contact.tvPhone.getText().toString());

        // back with the unsaved list asks; its confirm button saves
        AlertDialog ask = dialogAfter(contact::onBackPressed);
        AlertDialog done = dialogAfter(() -> ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals(contact.getString(R.string.changes_saved_successfully), message(done));
        assertEquals("+442071234567,02188776655", provider.landlines);
    }
}
