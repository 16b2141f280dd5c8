/*
 * Logs in a provider and opens the certificate form from the Profile tab. It fills the form's
 * image item and text item with helpers from BlueCheckActivityTest, confirms the send, and checks
 * that the stub backend stored the certificate's status, title and image.
 */
package com.selvivio.provider.medal.certificate;

import static com.selvivio.provider.medal.bluecheck.BlueCheckActivityTest.pickImage;
import static com.selvivio.provider.medal.bluecheck.BlueCheckActivityTest.typeText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.ProfileEditing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** By touch: the Profile tab's certificate row opens the form under its title; the form is sent. */
@RunWith(RobolectricTestRunner.class)
public class CertificateActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final BackendServer backend = Backend.server();

    @Test
    public void certificateRowOpensTheTitledFormWhichIsSent() throws Exception {
        // The returned record is where the sent form lands, so the assertions read it directly.
        Store.Provider provider = Backend.logIn("0917", "Ehsan", "Moradi");
        Phone phone = ProfileEditing.profileTab();
        phone.tap(R.id.llNamadMaharat);
        CertificateActivity form = phone.await(CertificateActivity.class);
        // The title is set before the server's items arrive.
        assertEquals("مدرک فنی", ((TextView) phone.view(R.id.tvTitle)).getText().toString());
        // Waiting for the tag "item1" means both items, 0 and 1, have been built.
        phone.waitUntil(() -> form.findViewById(R.id.lytItemsContainer).findViewWithTag("item1") != null);

        // Item 0 takes the image and item 1 the text; they arrive as certificate_image and
        // certificate_title.
        pickImage(phone, 0);
        typeText(phone, 1, "دیپلم فنی برق، آموزش فنی و حرفه ای");
        phone.tap(R.id.btnUpload);
        // The confirmation is captured so the wait below can tell it apart from the dialog that
        // follows the send.
        Dialog confirm = ShadowDialog.getLatestDialog();
        phone.tap(R.id.button); // "بله"
        phone.waitUntil(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        // The status for the "certificate" document becomes "1" once it is received.
        assertEquals("1", provider.docStatus.get("certificate"));
        assertEquals("دیپلم فنی برق، آموزش فنی و حرفه ای", provider.docs.get("certificate").get("certificate_title"));
        assertTrue(provider.docs.get("certificate").get("certificate_image").length() > 0);
        phone.tap(R.id.button); // "باشه" closes the form
        // The form was opened from the Profile tab, so closing it returns to HomeActivity.
        phone.await(HomeActivity.class);
    }
}
