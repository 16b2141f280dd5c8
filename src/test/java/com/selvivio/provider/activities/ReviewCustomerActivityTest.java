/*
 * Drives the customer-rating screen by touch against the stub backend. Setup logs in, adds a
 * closed booking for customer "2", opens it from Home's closed list and taps the rate row. Each
 * test counts the store's customerReviews before sending and reads the new entry at that index, so
 * reviews left by earlier tests do not matter. The first test then follows the thank-you dialog
 * back to the job detail.
 */
package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

/** Rating the customer, from a closed job's detail (Home, closed list). */
@RunWith(RobolectricTestRunner.class)
public class ReviewCustomerActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final BackendServer backend = Backend.server();

    Store.Provider provider;
    Store.Booking closed;
    Phone phone;
    ReviewCustomerActivity review;

    @Before
    public void openReview() {
        provider = JobScreens.logIn();
        // The booking is marked CLOSED before Home opens, so the closed list holds it when
        // CloseJobDetailsActivityTest.open picks row 0.
        closed = backend.store().addBooking(provider.id, "2", "1", true);
        closed.status = Store.CLOSED;
        phone = JobScreens.home();
        CloseJobDetailsActivityTest.open(phone, 0);
        phone.tap(R.id.lytRateToCustomer);
        review = phone.await(ReviewCustomerActivity.class);
    }

    @Test
    public void satisfiedReviewSendsTheChosenTraitsAndTheDetailShowsItRated() {
        assertEquals(backend.store().customer("2").fullName(), review.txtName.getText().toString());
        // The entry this test sends lands at index before, whatever the shared store already held.
        int before = backend.store().customerReviews.size();

        phone.tap(R.id.btnYes);
        RecyclerView chips = review.rcyItemsContainer;
        // The trait chips appear only after the yes answer. Waiting for all four avoids tapping
        // rows that are not bound yet.
        phone.waitUntil(() -> chips.getAdapter().getItemCount() == 4);
        JobScreens.frames(phone); // the screen slides down to the chips
        phone.tap(phone.row(chips, 0).findViewById(R.id.lytRoot));
        phone.tap(phone.row(chips, 2).findViewById(R.id.lytRoot));
        phone.type(R.id.edtOther, "صبور");
        phone.tap(R.id.btSend);
        phone.waitUntil(() -> review.dialog != null);

        // customer_review joins the tapped chips' titles in tap order and then the typed text,
        // each followed by a comma. Chips 0 and 2 with the text give "title0,title2,<text>,".
        assertEquals(Map.of("provider_id", provider.id, "booking_id", closed.id, "customer_id", closed.customerId,
                "satisfy", review.getString(R.string.positive),
                "customer_review", review.reviewItems.get(0).title + "," + review.reviewItems.get(2).title + ",صبور,"),
                backend.store().customerReviews.get(before));
        phone.tap(R.id.button); // the thank-you dialog
        CloseJobDetailsActivity detail = phone.await(CloseJobDetailsActivity.class);
        // After the dialog the detail shows the rated row in place of the rate row, which is gone.
        phone.waitUntil(() -> detail.lytRateToCustomerRegisterd.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.lytRateToCustomer.getVisibility());
    }

    @Test
    public void emptyAnswerIsRefusedButAPlainNoIsSent() {
        int before = backend.store().customerReviews.size();
        // With neither yes nor no chosen, send is refused with a toast. After yes with no chip and
        // no text it is refused the same way, and nothing reaches the store.
        phone.tap(R.id.btSend);
        assertEquals("اطلاعاتی برای ارسال وجود ندارد!", ShadowToast.getTextOfLatestToast());
        phone.tap(R.id.btnYes);
        phone.waitUntil(() -> review.rcyItemsContainer.getAdapter().getItemCount() == 4);
        JobScreens.frames(phone);
        // The reset makes the next assert read the second refusal's toast, not the first one.
        ShadowToast.reset();
        phone.tap(R.id.btSend);
        assertEquals("اطلاعاتی برای ارسال وجود ندارد!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.store().customerReviews.size());

        // A plain no needs no chips: it is sent with the negative string and an empty
        // customer_review.
        phone.tap(R.id.btnNo);
        phone.tap(R.id.btSend);
        phone.waitUntil(() -> review.dialog != null);
        Map<String, String> sent = backend.store().customerReviews.get(before);
        assertEquals(review.getString(R.string.negative), sent.get("satisfy"));
        assertEquals("", sent.get("customer_review"));
        assertEquals(closed.customerId, sent.get("customer_id"));
    }
}
