package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.JobScreens.app;
import static com.selvivio.provider.activities.JobScreens.click;
import static com.selvivio.provider.activities.JobScreens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.chat.ChatBoxActivity;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J18: an ongoing job, opened as the ongoing list opens it: finish with the final cost, hide, chat, full detail. */
@RunWith(RobolectricTestRunner.class)
public class OpenJobDetailsActivityTest {
    static final BackendServer backend = Backend.server();

    Store.Provider provider;
    Store.Booking ongoing;

    @Before
    public void logIn() {
        provider = JobScreens.logIn();
        ongoing = JobScreens.booking(provider, Store.ONGOING);
    }

    static OpenJobDetailsActivity open(String bookingId) {
        OpenJobDetailsActivity detail = JobScreens.start(OpenJobDetailsActivity.class,
                new Intent(app(), OpenJobDetailsActivity.class).putExtra("BOOKING_ID", bookingId));
        Backend.waitFor(() -> detail.mainContainer.getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void finishingWithTheFinalCostClosesTheJobAndAsksToRateTheCustomer() {
        OpenJobDetailsActivity detail = open(ongoing.id);
        assertEquals(backend.store().customer(ongoing.customerId).fullName(), detail.tvCustomer.getText().toString());
        assertEquals(View.GONE, detail.rootRate.getVisibility());

        detail.etServiceCost.setText("2500000");
        assertEquals("2,500,000", detail.etServiceCost.getText().toString());
        click(detail.findViewById(R.id.bt_send));
        Backend.waitFor(detail::isFinishing);

        assertEquals(Store.CLOSED, ongoing.status);
        assertEquals("25000000", ongoing.finalAmount);
        Intent review = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReviewCustomerActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(ongoing.id, review.getStringExtra("REQUEST_ID"));
        // jobs.md §5.1 #2: the customer id reaches the review screen
        assertEquals(ongoing.customerId, review.getStringExtra(Const.EXTRA_CUST_ID));
    }

    @Test
    public void costIsRequiredOnlyWhenTheServiceIsPricedByTheProvider() {
        ongoing.serviceType = "3";
        OpenJobDetailsActivity detail = open(ongoing.id);
        Dialog before = JobScreens.latestDialog();
        click(detail.findViewById(R.id.bt_send));
        TextView message = JobScreens.awaitAlert(before).findViewById(android.R.id.message);
        assertEquals(detail.getString(R.string.str_error_enter_service_cost), message.getText().toString());
        assertEquals(Store.ONGOING, ongoing.status);

        Store.Booking other = backend.store().addBooking(provider.id, "1", "1", true);
        other.status = Store.ONGOING;
        OpenJobDetailsActivity plain = open(other.id);
        click(plain.findViewById(R.id.bt_send));
        Backend.waitFor(plain::isFinishing);
        assertEquals(Store.CLOSED, other.status);
        assertEquals("0", other.finalAmount);
    }

    @Test
    public void hidingTheJobRemovesItFromTheOngoingList() {
        OpenJobDetailsActivity detail = open(ongoing.id);
        click(detail.findViewById(R.id.bt_close));
        Dialog confirm = JobScreens.latestDialog();
        click(confirm.findViewById(R.id.btn_save));
        Backend.waitFor(detail::isFinishing);

        assertTrue(ongoing.hidden);
        assertEquals("سفارش با موفقیت از لیست سفارش های شما حذف شد", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isShowing());
    }

    @Test
    public void chatAndFullDetailOpenForThisJobAndTheCustomersReviewIsShown() {
        Store.Review review = new Store.Review();
        review.id = backend.store().newId();
        review.providerId = provider.id;
        review.bookingId = ongoing.id;
        review.customerId = ongoing.customerId;
        review.subserviceId = ongoing.subserviceId;
        review.rating = 4;
        review.comment = "دقیق و تمیز";
        backend.store().reviews.add(review);
        OpenJobDetailsActivity detail = open(ongoing.id);

        assertEquals(View.VISIBLE, detail.rootRate.getVisibility());
        assertEquals(4f, detail.ratingBar.getRating(), 0f);
        assertEquals("دقیق و تمیز", detail.tvComment.getText().toString());

        click(detail.findViewById(R.id.ll_chat));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatBoxActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ongoing.roomId, chat.getStringExtra("ROOM_ID"));

        click(detail.findViewById(R.id.tv_show_detail));
        BookingDetail full = follow(detail, BookingDetail.class);
        Backend.waitFor(() -> full.recyclerViewQues.getAdapter() != null);
        assertEquals(2, full.recyclerViewQues.getAdapter().getItemCount());
    }
}
