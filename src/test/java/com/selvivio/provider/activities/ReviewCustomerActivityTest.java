package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.JobScreens.click;
import static com.selvivio.provider.activities.JobScreens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J20: rating the customer, from the closed job's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ReviewCustomerActivityTest {
    static final BackendServer backend = Backend.server();

    Store.Provider provider;
    Store.Booking closed;

    @Before
    public void logIn() {
        provider = JobScreens.logIn();
        closed = backend.store().addBooking(provider.id, "2", "1", true);
        closed.status = Store.CLOSED;
    }

    private ReviewCustomerActivity openReview() {
        CloseJobDetailsActivity detail = CloseJobDetailsActivityTest.open(closed.id);
        click(detail.lytRateToCustomer);
        return follow(detail, ReviewCustomerActivity.class);
    }

    @Test
    public void satisfiedReviewSendsTheChosenTraitsForThisCustomer() {
        ReviewCustomerActivity review = openReview();
        assertEquals(backend.store().customer("2").fullName(), review.txtName.getText().toString());
        int before = backend.store().customerReviews.size();

        click(review.btnYes);
        Backend.waitFor(() -> review.adapter.getItemCount() == 4);
        RecyclerView chips = review.rcyItemsContainer;
        SendQuoteActivityTest.layOut(chips);
        click(chips.getChildAt(0).findViewById(R.id.lytRoot));
        click(chips.getChildAt(2).findViewById(R.id.lytRoot));
        review.edtOther.setText("صبور");
        click(review.btSend);
        Backend.waitFor(() -> review.dialog != null);

        assertEquals(Map.of("provider_id", provider.id, "booking_id", closed.id, "customer_id", closed.customerId,
                "satisfy", review.getString(R.string.positive),
                "customer_review", review.reviewItems.get(0).title + "," + review.reviewItems.get(2).title + ",صبور,"),
                backend.store().customerReviews.get(before));
        assertTrue(closed.customerReviewed);
        Dialog thanks = JobScreens.latestDialog();
        click(thanks.findViewById(R.id.button));
        assertTrue(review.isFinishing());
    }

    @Test
    public void emptyAnswerIsRefusedButAPlainNoIsSent() {
        ReviewCustomerActivity review = openReview();
        int before = backend.store().customerReviews.size();

        click(review.btSend);
        assertEquals("اطلاعاتی برای ارسال وجود ندارد!", ShadowToast.getTextOfLatestToast());
        click(review.btnYes);
        Backend.waitFor(() -> review.adapter.getItemCount() == 4);
        ShadowToast.reset();
        click(review.btSend);
        assertEquals("اطلاعاتی برای ارسال وجود ندارد!", ShadowToast.getTextOfLatestToast());
        JobScreens.idle();
        assertEquals(before, backend.store().customerReviews.size());

        click(review.btnNo);
        assertEquals(View.VISIBLE, review.etReview.getVisibility());
        click(review.btSend);
        Backend.waitFor(() -> review.dialog != null);
        Map<String, String> sent = backend.store().customerReviews.get(before);
        assertEquals(review.getString(R.string.negative), sent.get("satisfy"));
        assertEquals("", sent.get("customer_review"));
        assertEquals(closed.customerId, sent.get("customer_id"));
    }
}
