package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ReviewsActivityTest {
    static final BackendServer backend = Backend.server();
    final Context ctx = RuntimeEnvironment.getApplication();
    Store.Provider provider;

    @Before
    public void logIn() {
        provider = Backend.logIn("0912", "Ali", "Rezaei");
        com.selvivio.provider.utils.G.profile = null; // a fresh process: no profile cached from an earlier test
    }

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle(); // re-arms ButterKnife's click debouncing
    }

    /** Home, profile tab clicked, profile loaded; then the reviews box clicked. Returns what it started (or null). */
    Intent clickReviewsBoxOnProfile() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(ctx, HomeActivity.class)).setup().get();
        home.findViewById(R.id.llProfile).performClick();
        Backend.waitFor(() -> home.findViewById(R.id.tvFullName) != null
                && ((TextView) home.findViewById(R.id.tvFullName)).getText().toString().equals("Ali Rezaei"));
        shadowOf(home).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.llReview).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    static View rowWithTryAgain(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View tryAgain = row.findViewById(R.id.ll_try_again);
            if (tryAgain != null && tryAgain.getVisibility() == View.VISIBLE) return tryAgain;
        }
        return null;
    }

    void addReviews(int n) {
        Store store = backend.store();
        synchronized (store) {
            for (int i = 0; i < n; i++) {
                Store.Booking b = store.addBooking(provider.id, "1", "1", true);
                b.status = Store.CLOSED;
                Store.Review r = new Store.Review();
                r.id = store.newId();
                r.providerId = provider.id;
                r.bookingId = b.id;
                r.customerId = "1";
                r.subserviceId = "1";
                r.rating = 4;
                r.comment = "review " + i;
                store.reviews.add(r);
            }
        }
    }

    @Test
    public void reviewsOpenFromProfileAndAskingACustomerAgainReloadsTheList() {
        Intent open = clickReviewsBoxOnProfile();
        assertEquals(ReviewsActivity.class.getName(), open.getComponent().getClassName());
        ReviewsActivity a = Robolectric.buildActivity(ReviewsActivity.class, open).setup().get();
        Backend.waitFor(() -> a.adapter.getItemCount() == 2 && a.rcvReviews.getChildCount() > 0);

        assertEquals("4.0", a.tvRate.getText().toString());
        assertEquals("50%", a.tvPercent5.getText().toString());
        assertEquals("50%", a.tvPercent3.getText().toString());
        assertEquals("0%", a.tvPercent1.getText().toString());
        assertEquals(50, a.llProgressBar5.getProgress());
        assertEquals("از 2 امتیاز", a.tvRateCount.getText().toString());

        // the newest, 3-star review may be asked again; the server's answer is shown and the list comes back without the offer
        Dialog before = ShadowDialog.getLatestDialog();
        rowWithTryAgain(a.rcvReviews).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("از مشتری خواستیم دوباره نظر بدهد", message.getText().toString());
        assertTrue(backend.store().reviews.stream().noneMatch(r -> r.providerId.equals(provider.id) && "1".equals(r.reviewAgain)));
        Backend.waitFor(() -> a.adapter.getItemCount() == 2 && a.rcvReviews.getChildCount() > 0 && rowWithTryAgain(a.rcvReviews) == null);

        // a row opens its closed job
        a.rcvReviews.getChildAt(0).findViewById(R.id.lyt_rate_item).performClick();
        Intent job = shadowOf(a).getNextStartedActivity();
        assertEquals(CloseJobDetailsActivity.class.getName(), job.getComponent().getClassName());
        assertTrue(backend.store().bookings.get(job.getStringExtra("BOOKING_ID")).status.equals(Store.CLOSED));
    }

    @Test
    public void withoutReviewsTheBoxStaysShutAndTheListShowsEmpty() {
        synchronized (backend.store()) {
            backend.store().reviews.removeIf(r -> r.providerId.equals(provider.id));
        }
        assertNull(clickReviewsBoxOnProfile());

        ReviewsActivity a = Robolectric.buildActivity(ReviewsActivity.class, new Intent(ctx, ReviewsActivity.class)).setup().get();
        Backend.waitFor(() -> a.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.rcvReviews.getVisibility());
        assertEquals("0.0", a.tvRate.getText().toString());
    }

    @Test
    public void reachingTheEndOfAPageLoadsTheNextOne() {
        addReviews(10); // 12 reviews: pages of 10 and 2
        ReviewsActivity a = Robolectric.buildActivity(ReviewsActivity.class, new Intent(ctx, ReviewsActivity.class)).setup().get();
        Backend.waitFor(() -> a.adapter.getItemCount() >= 11);
        a.rcvReviews.scrollToPosition(a.adapter.getItemCount() - 1);
        Backend.waitFor(() -> a.adapter.getItemCount() == 12 && a.adapter.getItemViewType(11) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, a.adapter.getItemCount()); // no further page, no loader row left
    }
}
