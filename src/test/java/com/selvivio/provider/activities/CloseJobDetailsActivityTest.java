/*
 * Tests CloseJobDetailsActivity opened from Home's closed-jobs list. A rating can be requested of
 * the customer only once. A job the customer rated shows the stars and comment, and hands its
 * booking and customer ids to the report screen. Before each test, JobScreens logs a provider in
 * and opens Home.
 */
package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** A closed job from Home's closed list: ask the customer for a rating, see the rating, report. */
@RunWith(RobolectricTestRunner.class)
public class CloseJobDetailsActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final BackendServer backend = Backend.server();

    Store.Provider provider;
    Phone phone;

    @Before
    public void logIn() {
        provider = JobScreens.logIn();
        phone = JobScreens.home();
    }

    static CloseJobDetailsActivity open(Phone phone, int row) {
        CloseJobDetailsActivity detail = JobScreens.open(phone, R.id.tv_disable_close_requests, row, R.id.llRequestCard,
                CloseJobDetailsActivity.class);
        // Details are ready only once the main container shows, so the tests wait for it before
        // reading any view.
        phone.waitUntil(() -> detail.mainContainer.getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void ratingIsAskedOfTheCustomerOnce() {
        // This adds a new closed booking for this provider, which the test reads as the list's
        // first row.
        Store.Booking closed = backend.store().addBooking(provider.id, "3", "1", true);
        closed.status = Store.CLOSED;
        CloseJobDetailsActivity detail = open(phone, 0);
        assertEquals(View.GONE, detail.rootRate.getVisibility());

        phone.tap(R.id.lytRequestRate);
        // The request text hides once the app has its answer; by then the store's flag has been
        // cleared.
        phone.waitUntil(() -> detail.txtRequestRate.getVisibility() == View.GONE);
        assertEquals("درخواست شما ارسال شد.", ShadowToast.getTextOfLatestToast());
        assertFalse(closed.rateRequestAvailable);

        // the next visit shows the request spent
        phone.back();
        // A freshly opened screen must also show the request as spent.
        CloseJobDetailsActivity again = open(phone, 0);
        assertEquals(View.GONE, again.txtRequestRate.getVisibility());
        assertEquals(again.getString(R.string.request_rating_limit_count), again.txtRequestRateDescription.getText().toString());
    }

    @Test
    public void ratedJobShowsTheCustomersRatingAndReportNamesThisJob() {
        // This picks the last closed booking of this provider in the store's order; row 0 of the
        // list is expected to be that one.
        Store.Booking rated = backend.store().bookings.values().stream()
                .filter(b -> b.providerId.equals(provider.id) && Store.CLOSED.equals(b.status)).reduce((a, b) -> b).orElseThrow();
        CloseJobDetailsActivity detail = open(phone, 0);
        assertEquals(View.VISIBLE, detail.rootRate.getVisibility());
        // A delta of 0 asks for exactly three stars.
        assertEquals(3f, detail.ratingBar.getRating(), 0f);
        assertEquals("کار خوب بود ولی دیر رسیدند", detail.tvComment.getText().toString());
        assertEquals(View.GONE, detail.lytRequestRate.getVisibility());

        phone.tap(R.id.tvReport);
        CustomerReportActivity report = phone.await(CustomerReportActivity.class);
        assertEquals(rated.id, report.getIntent().getStringExtra("BOOKING_ID"));
        assertEquals(rated.customerId, report.getIntent().getStringExtra("CUSTOMER_ID"));
    }
}
