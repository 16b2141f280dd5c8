package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.JobScreens.app;
import static com.selvivio.provider.activities.JobScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J19: a closed job, opened as the closed list and the reviews list open it. */
@RunWith(RobolectricTestRunner.class)
public class CloseJobDetailsActivityTest {
    static final BackendServer backend = Backend.server();

    Store.Provider provider;
    Store.Booking closed;

    @Before
    public void logIn() {
        provider = JobScreens.logIn();
        closed = backend.store().addBooking(provider.id, "3", "1", true);
        closed.status = Store.CLOSED;
    }

    static CloseJobDetailsActivity open(String bookingId) {
        return start(bookingId).get();
    }

    static ActivityController<CloseJobDetailsActivity> start(String bookingId) {
        ActivityController<CloseJobDetailsActivity> screen = Robolectric.buildActivity(CloseJobDetailsActivity.class,
                new Intent(app(), CloseJobDetailsActivity.class).putExtra("BOOKING_ID", bookingId)).setup();
        Backend.waitFor(() -> screen.get().mainContainer.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void ratingIsAskedOfTheCustomerOnce() {
        CloseJobDetailsActivity detail = open(closed.id);
        assertEquals(View.VISIBLE, detail.lytRequestRate.getVisibility());
        assertEquals(View.VISIBLE, detail.txtRequestRate.getVisibility());

        click(detail.lytRequestRate);
        Backend.waitFor(() -> detail.txtRequestRate.getVisibility() == View.GONE);
        assertEquals("درخواست شما ارسال شد.", ShadowToast.getTextOfLatestToast());
        assertFalse(closed.rateRequestAvailable);

        // on the next visit the request is spent
        CloseJobDetailsActivity again = open(closed.id);
        assertEquals(View.GONE, again.txtRequestRate.getVisibility());
        assertEquals(again.getString(R.string.request_rating_limit_count),
                again.txtRequestRateDescription.getText().toString());
    }

    @Test
    public void rateCustomerOpensTheReviewForThisCustomerAndTheDetailReloadsOnReturn() {
        ActivityController<CloseJobDetailsActivity> screen = start(closed.id);
        CloseJobDetailsActivity detail = screen.get();
        assertEquals(View.VISIBLE, detail.lytRateToCustomer.getVisibility());

        click(detail.lytRateToCustomer);
        Intent review = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReviewCustomerActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(closed.id, review.getStringExtra("REQUEST_ID"));
        // jobs.md §5.1 #2: the customer id reaches the review screen
        assertEquals(closed.customerId, review.getStringExtra(Const.EXTRA_CUST_ID));
        assertEquals(backend.store().customer(closed.customerId).fullName(), review.getStringExtra("REQUEST_CUST_NAME"));

        // back from the review (rated meanwhile): reloaded, the customer's photo shown once
        closed.customerReviewed = true;
        screen.pause().resume();
        Backend.waitFor(() -> detail.lytRateToCustomerRegisterd.getVisibility() == View.VISIBLE);
        assertEquals(1, ((ViewGroup) detail.customerImages.findViewById(R.id.lytContainer)).getChildCount());
    }

    @Test
    public void reviewedCustomerAndRatedJobShowTheirState() {
        Store.Booking rated = backend.store().bookings.values().stream()
                .filter(b -> b.providerId.equals(provider.id) && Store.CLOSED.equals(b.status)).findFirst().orElseThrow();
        rated.customerReviewed = true;
        CloseJobDetailsActivity detail = open(rated.id);

        assertEquals(View.VISIBLE, detail.rootRate.getVisibility());
        assertEquals(View.GONE, detail.lytRequestRate.getVisibility());
        assertEquals(View.VISIBLE, detail.lytRateToCustomerRegisterd.getVisibility());
        assertEquals(View.GONE, detail.lytRateToCustomer.getVisibility());
    }
}
