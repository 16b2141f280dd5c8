package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** By touch: the Profile tab's review box, the rating summary and list, asking a customer again, a row's job. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsActivityTest {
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
        provider = Backend.logIn("0912", "Ali", "Rezaei"); // seeded with two reviews (5 and 3 stars)
        com.selvivio.provider.utils.G.profile = null; // a fresh process: no profile cached from an earlier test
    }

    void openProfileTab() {
        phone = ProfileEditing.profileTab();
    }

    String text(int id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /** The try-again area of the first row that offers it, or null. */
    View tryAgain(RecyclerView list) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View area = phone.row(list, i).findViewById(R.id.ll_try_again);
            if (area != null && area.getVisibility() == View.VISIBLE) return area;
        }
        return null;
    }

    /** n closed jobs of the provider, each with a review of the given stars. */
    static void addReviews(Store.Provider provider, int n, int stars) {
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
                r.rating = stars;
                r.comment = "review " + i;
                store.reviews.add(r);
            }
        }
    }

    @Test
    public void reviewsOpenFromProfileAndAskingACustomerAgainReloadsTheList() {
        openProfileTab();
        phone.tap(R.id.llReview);
        ReviewsActivity a = phone.await(ReviewsActivity.class);
        phone.waitUntil(() -> a.adapter.getItemCount() == 2);
        assertEquals("4.0", text(R.id.tvRate));
        assertEquals("50%", text(R.id.tvPercent5));
        assertEquals("50%", text(R.id.tvPercent3));
        assertEquals("0%", text(R.id.tvPercent1));
        assertEquals(50, a.llProgressBar5.getProgress());
        assertEquals("از 2 امتیاز", text(R.id.tvRateCount));

        // the 3-star review may be asked again; the server's answer is shown and the list comes back without the offer
        Dialog before = ShadowDialog.getLatestDialog();
        phone.tap(tryAgain(a.rcvReviews));
        phone.waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("از مشتری خواستیم دوباره نظر بدهد", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        phone.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(backend.store().reviews.stream().noneMatch(r -> r.providerId.equals(provider.id) && "1".equals(r.reviewAgain)));
        phone.waitUntil(() -> a.adapter.getItemCount() == 2 && tryAgain(a.rcvReviews) == null);

        // a row opens its closed job
        phone.tap(phone.row(a.rcvReviews, 0).findViewById(R.id.lyt_rate_item));
        CloseJobDetailsActivity job = phone.await(CloseJobDetailsActivity.class);
        assertEquals(Store.CLOSED, backend.store().bookings.get(job.getIntent().getStringExtra("BOOKING_ID")).status);
    }

    @Test
    public void reviewsGoneShowTheEmptyListAndThenKeepTheBoxShut() {
        openProfileTab(); // loaded with reviews
        synchronized (backend.store()) {
            backend.store().reviews.removeIf(r -> r.providerId.equals(provider.id));
        }
        phone.tap(R.id.llReview);
        phone.await(ReviewsActivity.class);
        phone.waitUntil(() -> phone.view(R.id.tvEmpty).isShown());
        assertEquals(View.GONE, phone.view(R.id.rcvReviews).getVisibility());
        assertEquals("0.0", text(R.id.tvRate));
        phone.tap(R.id.ivBack);
        phone.await(HomeActivity.class);

        ProfileEditing.reloadProfileTab(phone); // back to the tab: it loads again, now without reviews
        phone.tap(R.id.llReview);
        phone.assertScreen(HomeActivity.class);
    }

    @Test
    public void reachingTheEndOfAPageLoadsTheNextOne() {
        addReviews(provider, 10, 4); // 12 reviews: pages of 10 and 2
        openProfileTab();
        phone.tap(R.id.llReview);
        ReviewsActivity a = phone.await(ReviewsActivity.class);
        phone.waitUntil(() -> a.adapter.getItemCount() == 11); // a page and the loader row
        phone.scrollToTheEndAfterAFailedTry(a.rcvReviews);
        phone.waitUntil(() -> a.adapter.getItemCount() == 12 && a.adapter.getItemViewType(11) == 1);
        phone.row(a.rcvReviews, 11);
        assertEquals(12, a.adapter.getItemCount()); // no further page, no loader row left
    }
}
