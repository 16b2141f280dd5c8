package com.selvivio.provider.medal.bluecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.toppro.TopProActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** By touch: Profile tab, top pro, the blue-check row's link; the server's form, required items checked, sent and locked. */
@RunWith(RobolectricTestRunner.class)
public class BlueCheckActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final BackendServer backend = Backend.server();

    /** Item i of the server's form. */
    public static View item(Phone phone, int i) {
        return phone.view(R.id.lytItemsContainer).findViewWithTag("item" + i);
    }

    /** Taps the item's image box, then "gallery", and hands back a picked photo as the gallery app does. */
    public static void pickImage(Phone phone, int i) throws IOException {
        phone.tap(item(phone, i).findViewById(R.id.lytImagePickerContainer));
        phone.tap(R.id.galleryBtn);
        Intent request = phone.outside.get(phone.outside.size() - 1);
        Activity screen = phone.screen();
        File photo = File.createTempFile("doc", ".png", screen.getCacheDir());
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Phone.idle();
    }

    public static void typeText(Phone phone, int i, String text) {
        View field = item(phone, i).findViewById(R.id.edtTextPicker);
        phone.tap(field);
        ((TextView) field).setText(text);
    }

    static Phone open(Store.Provider provider) {
        provider.dob = "1365/2/14"; // job info complete: the ranking shows
        provider.address = "Tehran";
        Phone phone = Phone.launch();
        phone.await(HomeActivity.class);
        phone.tap(R.id.llProfile);
        phone.tap(R.id.llTopPro);
        phone.await(TopProActivity.class);
        phone.waitUntil(() -> phone.view(R.id.lytSkDtMoreInfoContainer).isShown()); // the first row: blue check
        phone.tap(R.id.lytSkDtMoreInfoContainer); // "تکمیل مدارک"
        BlueCheckActivity form = phone.await(BlueCheckActivity.class);
        phone.waitUntil(() -> form.findViewById(R.id.lytItemsContainer).findViewWithTag("item2") != null);
        return phone;
    }

    static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void filledFormIsSentThenLocked() throws IOException {
        Store.Provider provider = Backend.logIn("0916", "Omid", "Kazemi");
        Phone phone = open(provider);
        pickImage(phone, 0);
        assertFalse(phone.view(R.id.imgExpanded).isShown());
        phone.tap(item(phone, 0).findViewById(R.id.imgDisplay)); // the picked photo opens full size; back closes it
        assertTrue(phone.view(R.id.imgExpanded).isShown());
        phone.back();
        assertFalse(phone.view(R.id.imgExpanded).isShown());
        pickImage(phone, 1);
        typeText(phone, 2, "مدارک کامل");
        phone.tap(R.id.btnUpload);
        Dialog confirm = ShadowDialog.getLatestDialog();
        phone.tap(R.id.button); // "بله"

        phone.waitUntil(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", provider.docStatus.get("blue_check"));
        assertTrue(provider.docs.get("blue_check").get("id_card_image").length() > 0);
        assertTrue(provider.docs.get("blue_check").get("selfie_image").length() > 0);
        assertEquals("مدارک کامل", provider.docs.get("blue_check").get("description"));
        assertFalse(item(phone, 2).findViewById(R.id.edtTextPicker).isEnabled());
        phone.tap(R.id.button); // "باشه" closes the form
        phone.await(TopProActivity.class);
    }

    @Test
    public void missingRequiredItemIsRefusedWithoutSending() throws IOException {
        Store.Provider provider = Backend.logIn("0916", "Omid", "Kazemi");
        Phone phone = open(provider);
        phone.tap(R.id.btnUpload);
        assertEquals("لطفا تمام موارد ذکر شده را وارد کنید", message());
        phone.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // the optional text and one of the two required images are still refused
        typeText(phone, 2, "فقط توضیح");
        pickImage(phone, 0);
        phone.tap(R.id.btnUpload);
        assertEquals("لطفا تمام موارد ذکر شده را وارد کنید", message());
        assertNull(provider.docStatus.get("blue_check"));
    }
}
