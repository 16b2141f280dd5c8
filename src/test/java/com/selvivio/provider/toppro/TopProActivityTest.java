package com.selvivio.provider.toppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** By touch: Profile tab, the top-pro row, the per-service ranking, and deleting a service (with its confirming dialog). */
@RunWith(RobolectricTestRunner.class)
public class TopProActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final BackendServer backend = Backend.server();

    static TopProActivity open(Phone phone) {
        phone.await(HomeActivity.class);
        phone.tap(R.id.llProfile);
        phone.tap(R.id.llTopPro);
        return phone.await(TopProActivity.class);
    }

    /**
     * Robolectric keeps the latest dialog, so the cast assumes the delete icon raised an androidx
     * AlertDialog; any other kind fails with ClassCastException before the isShowing check.
     */
    static AlertDialog confirm(Phone phone) {
        phone.tap(R.id.imgDelete);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void pickedServiceShowsItsFourMeasuresAndDeletingAsksFirst() {
        Context ctx = RuntimeEnvironment.getApplication();
        Store.Provider provider = Backend.logIn("0912", "Ali", "Rezaei"); // seeded with reviews and quotes for service 1
        // A second service gives the chooser two rows: row 0 for service 1 and row 1 for service
        // 3.
        provider.subServices.add("3");
        // One 5-star review for service 3, tied to a booking made through the store, gives the
        // rating 5 and review count 1 checked below.
        Store.Review review = new Store.Review();
        review.id = backend.store().newId();
        review.bookingId = backend.store().addBooking(provider.id, "1", "3", true).id;
        review.providerId = provider.id;
        review.customerId = "1";
        review.subserviceId = "3";
        review.rating = 5;
        backend.store().reviews.add(review);
        // The second test logs in the same way without setting these fields, and it gets the
        // warning instead of the screen.
        provider.dob = "1365/2/14";
        provider.address = "Tehran";
        Phone phone = Phone.launch();
        TopProActivity a = open(phone);
        // Text in the first info row's title marks a loaded screen; service 1, first in
        // subServices, is the service chosen on entry.
        phone.waitUntil(() -> ((CSubServiceInfo) a.lytSubInfoContainer.getChildAt(0)).txtSkDtTitle.getText().length() > 0);
        assertEquals(backend.store().subService("1").name, a.txtChosenSub.getText().toString());

        phone.tap(R.id.crdChooseSkillContainer);
        assertEquals("40%", ((TextView) a.lytSubServicesContainer.getChildAt(0).findViewById(R.id.txtSubScore)).getText().toString()); // (80 + 40 + 0 + 40) / 4
        phone.tap(a.lytSubServicesContainer.getChildAt(1).findViewById(R.id.lytSubServiceLabel));
        // When the review-count row (index 2) reads 1, service 3's figures have replaced service
        // 1's.
        phone.waitUntil(() -> "1".equals(((CSubServiceInfo) a.lytSubInfoContainer.getChildAt(2)).txtNumOfProgress.getText().toString()));
        String[] rows = new String[4];
        for (int i = 0; i < 4; i++)
            rows[i] = ((CSubServiceInfo) a.lytSubInfoContainer.getChildAt(i)).txtNumOfProgress.getText().toString();
        assertEquals(Arrays.asList("0", "5", "1", "0"), Arrays.asList(rows)); // blue check, rating, reviews, quotes
        assertEquals(backend.store().subService("3").name, a.txtChosenSub.getText().toString());

        // the question with a delete button and a way to decline; declining keeps the service
        AlertDialog ask = confirm(phone);
        assertTrue(((TextView) ask.findViewById(android.R.id.message)).getText().toString().contains(backend.store().subService("3").name));
        assertEquals(ctx.getString(R.string.erase), ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        phone.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(Arrays.asList("1", "3"), provider.subServices);

        phone.tap(confirm(phone).getButton(DialogInterface.BUTTON_POSITIVE));
        phone.waitUntil(() -> provider.subServices.size() == 1);
        assertEquals(Arrays.asList("1"), provider.subServices);
        // With service 3 gone, the screen falls back to service 1, the only one left.
        phone.waitUntil(() -> backend.store().subService("1").name.equals(a.txtChosenSub.getText().toString()));
    }

    @Test
    public void withoutJobInfoTheWarningClosesTheScreen() {
        Backend.logIn("0912", "Ali", "Rezaei");
        Phone phone = Phone.launch();
        open(phone);
        phone.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) phone.view(R.id.message)).getText().toString().contains("اطلاعات شغلی"));
        android.view.View window = phone.view(R.id.message).getRootView(); // opens at a usable width
        // The dialog's root must be wider than three quarters of the display: on a 1080 px screen,
        // more than 810 px.
        assertTrue(window.getWidth() > window.getResources().getDisplayMetrics().widthPixels * 3 / 4);
        phone.tap(R.id.positive_button);
        phone.await(HomeActivity.class);
    }
}
