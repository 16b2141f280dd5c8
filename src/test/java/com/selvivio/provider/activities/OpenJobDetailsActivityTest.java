/*
 * Each test logs in a provider, connects chat and gives the provider an ongoing booking. It opens
 * Home, taps that booking's card in the ongoing list and waits for the detail screen to fill. The
 * test then taps the detail screen like a user. It checks the backend store's booking record, the
 * intents started and the toasts. Quitting every screen after each test keeps the chat thread from
 * posting into the next one.
 */
package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.chat.ChatBoxActivity;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** An ongoing job from Home's ongoing list: finish with the final cost, hide, call, chat, full detail. */
@RunWith(RobolectricTestRunner.class)
public class OpenJobDetailsActivityTest {
    /** The chat socket's thread would otherwise post into the next test. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /**
     * One server is shared by the whole class. The tests read the store's booking and customer
     * objects directly, so a field such as ongoing.status shows what the screen's calls did.
     */
    static final BackendServer backend = Backend.server();

    Store.Provider provider;
    Store.Booking ongoing;
    Phone phone;
    OpenJobDetailsActivity detail;

    @Before
    public void openOngoing() {
        provider = JobScreens.logIn();
        Backend.chat();
        ongoing = JobScreens.booking(provider, Store.ONGOING);
        ongoing.serviceType = "3"; // the provider prices the job: the final cost is required
        phone = JobScreens.home();
        // Opens row 0 of the ongoing list by tapping its card view. The strip test opens the same
        // row through its status view, which takes a different path.
        detail = JobScreens.open(phone, R.id.tv_disable_ongoing, 0, R.id.llRequestCard, OpenJobDetailsActivity.class);
        // Fields are read only after the main container turns visible, so no assertion runs
        // against a screen whose data has not arrived.
        phone.waitUntil(() -> detail.mainContainer.getVisibility() == View.VISIBLE);
    }

    @Test
    public void finishingWithTheFinalCostClosesTheJobAndAsksToRateTheCustomer() {
        assertEquals(backend.store().customer(ongoing.customerId).fullName(), detail.tvCustomer.getText().toString());
        phone.type(R.id.et_service_cost, "6350000");
        // The field may show the number in another digit script or with separators. It is compared
        // only after converting the digits and stripping every non-digit.
        assertEquals("6350000", app.dialog.AppHelper.toEnglishDigits(detail.etServiceCost.getText().toString()).replaceAll("\\D", ""));
        phone.tap(R.id.bt_send);

        ReviewCustomerActivity review = phone.await(ReviewCustomerActivity.class);
        // The send call has closed the booking in the store by the time the review screen is up.
        assertEquals(Store.CLOSED, ongoing.status);
        assertEquals("63500000", ongoing.finalAmount); // Toman x 10
        assertEquals(ongoing.id, review.getIntent().getStringExtra("REQUEST_ID"));
        // the customer id reaches the review screen
        assertEquals(ongoing.customerId, review.getIntent().getStringExtra(Const.EXTRA_CUST_ID));
        // The detail screen finishes itself once the job is sent, so going back from the review
        // does not return to it.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void finalCostIsRequiredAndMustBeAboveZero() {
        // Covers both rejected inputs: first an empty field, then a typed "0". Each one brings up
        // the same error alert.
        phone.tap(R.id.bt_send);
        assertEquals(detail.getString(R.string.str_error_enter_service_cost), JobScreens.message(JobScreens.alert(phone)));
        // The first alert is dismissed before typing, so the second check reads an alert raised by
        // the second tap.
        phone.tap(JobScreens.alert(phone).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        phone.type(R.id.et_service_cost, "0");
        phone.tap(R.id.bt_send);
        assertEquals(detail.getString(R.string.str_error_enter_service_cost), JobScreens.message(JobScreens.alert(phone)));
        // An unchanged status shows that neither rejected tap closed the job on the server.
        assertEquals(Store.ONGOING, ongoing.status);
    }

    @Test
    public void theStatusStripOpensTheJobWithTheRateHint() {
        assertNull(ShadowToast.getTextOfLatestToast()); // not from the card
        // Goes back to Home and reopens the same row by its status strip. The hint toast is
        // expected only on this path, which is why the card path was first checked to show none.
        phone.back();
        OpenJobDetailsActivity fromStrip = JobScreens.open(phone, R.id.tv_disable_ongoing, 0, R.id.view_status, OpenJobDetailsActivity.class);
        phone.waitUntil(() -> fromStrip.mainContainer.getVisibility() == View.VISIBLE);
        assertEquals("برای دریافت نظر از مشتری، قیمت رو وارد کنید و دکمه اتمام کار رو بزنید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hidingTheJobRemovesItFromTheOngoingList() {
        phone.tap(R.id.bt_close);
        // The close button opens a confirmation, and its save button hides the booking on the
        // server and returns to Home.
        phone.tap(R.id.btn_save);
        phone.await(HomeActivity.class);
        assertTrue(ongoing.hidden);
        assertEquals("سفارش با موفقیت از لیست سفارش های شما حذف شد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callChatAndFullDetailOpenForThisJob() {
        phone.tap(R.id.ll_call);
        // The dial intent is taken from the application's queue of started activities, with the
        // customer's number from the store as a tel: URI.
        Intent dial = shadowOf(JobScreens.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + backend.store().customer(ongoing.customerId).phone, dial.getDataString());

        phone.tap(R.id.ll_chat);
        // The chat screen must receive this booking's room id. Going back must land on the detail
        // screen again before the full-detail tap.
        assertEquals(ongoing.roomId, phone.await(ChatBoxActivity.class).getIntent().getStringExtra("ROOM_ID"));
        phone.back();
        phone.await(OpenJobDetailsActivity.class);

        phone.tap(R.id.tv_show_detail);
        BookingDetail full = phone.await(BookingDetail.class);
        RecyclerView questions = full.recyclerViewQues;
        // Polls until the question list has an adapter holding two rows, then checks the first
        // row's text.
        phone.waitUntil(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 2);
        assertTrue(JobScreens.shows(phone.row(questions, 0), "متراژ محل؟"));
    }
}
