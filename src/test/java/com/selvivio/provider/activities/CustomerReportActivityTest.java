/*
 * Checks the customer report form reached from a quoted job's detail screen. A chosen reason is
 * posted to the stub backend as a complaint tied to the provider, the booking and the customer,
 * and sending without a reason is refused with a toast. Before each test, @Before logs in, seeds a
 * quoted booking and walks to the form.
 */
package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** Reporting a customer, from a quoted job's detail (Home, sent quotes). */
@RunWith(RobolectricTestRunner.class)
public class CustomerReportActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /**
     * One stub server is shared by the whole class, and its complaints list grows across tests, so
     * each test measures from its own starting size.
     */
    static final BackendServer backend = Backend.server();

    Store.Provider provider;
    Store.Booking quoted;
    Phone phone;

    @Before
    public void openReport() {
        provider = JobScreens.logIn();
        quoted = JobScreens.booking(provider, Store.QUOTED);
        phone = JobScreens.home();
        QuoteJobDetailsActivity detail = JobScreens.open(phone, R.id.tv_disable_sent_quotes, 0, R.id.linearLayout2,
                QuoteJobDetailsActivity.class);
        phone.waitUntil(() -> detail.mainContainer.getVisibility() == android.view.View.VISIBLE);   // the job has loaded
        phone.tap(R.id.report);
        phone.await(CustomerReportActivity.class);
    }

    @Test
    public void chosenReasonIsReportedForThisCustomerAndBooking() {
        // This is the count of complaints before this test, so the new complaint is expected at
        // exactly this index.
        int before = backend.store().complaints.size();
        phone.tap(R.id.rb_second);
        phone.tap(R.id.bt_send);
        AlertDialog done = JobScreens.alert(phone);

        // The backend stores the second radio button's reason text together with the provider,
        // booking and customer ids.
        assertEquals(Map.of("provider_id", provider.id, "booking_id", quoted.id, "customer_id", quoted.customerId,
                "text", "مشتری خواست کار بیرون از برنامه انجام شود"), backend.store().complaints.get(before));
        assertEquals(phone.screen().getString(R.string.report_submitted), JobScreens.message(done));
        phone.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        phone.await(QuoteJobDetailsActivity.class);
    }

    @Test
    public void nothingIsSentWithoutAReason() {
        int before = backend.store().complaints.size();
        phone.tap(R.id.bt_send);
        assertEquals("لطفا یک مورد را انتخاب کنید.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.store().complaints.size());
        phone.assertScreen(CustomerReportActivity.class);
    }
}
