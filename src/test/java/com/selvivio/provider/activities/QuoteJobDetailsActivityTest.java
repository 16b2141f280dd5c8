package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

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

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** A quoted job's detail, from Home's sent-quotes list. */
@RunWith(RobolectricTestRunner.class)
public class QuoteJobDetailsActivityTest {
    /** The chat socket's thread would otherwise post into the next test. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final BackendServer backend = Backend.server();

    Store.Provider provider;

    @Before
    public void logIn() {
        provider = JobScreens.logIn();
        Backend.chat();
    }

    @Test
    public void quotedJobShowsTheQuoteAndItsChatOpensTheJobsRoom() throws Exception {
        Store.Booking b = backend.store().addBooking(provider.id, "3", JobScreens.booking(provider, Store.NEW).subserviceId, true);
        // the quote goes out as SendQuoteActivity sends it (that screen has its own test)
        assertEquals("1", Const.requestSendQuote2(JobScreens.app(), b.id, "8000000", "در خدمتم", "", "1", false)
                .execute().body().response);

        Phone phone = JobScreens.home();
        QuoteJobDetailsActivity detail = JobScreens.open(phone, R.id.tv_disable_sent_quotes, 0, R.id.linearLayout2,
                QuoteJobDetailsActivity.class);
        phone.waitUntil(() -> detail.mainContainer.getVisibility() == View.VISIBLE);
        assertEquals("8000000", detail.tvQuote.getText().toString());
        assertEquals("در انتظار انتخاب مشتری", detail.btStatus.getText().toString());
        // the customer has not chosen yet: no phone
        assertEquals(View.GONE, detail.llPhone.getVisibility());
        assertEquals(detail.getString(R.string.customer_detail, backend.store().customer("3").fullName()),
                detail.tvName.getText().toString());

        phone.tap(R.id.chat);
        ChatBoxActivity chat = phone.await(ChatBoxActivity.class);
        assertNotNull("Missing room_id", chat.getIntent().getStringExtra("ROOM_ID"));
        assertEquals(b.roomId, chat.getIntent().getStringExtra("ROOM_ID"));
        assertFalse(chat.isFinishing());
    }

    @Test
    public void jobRemovedMeanwhileLeadsHome() {
        Phone phone = JobScreens.home();
        Store.Booking quoted = JobScreens.booking(provider, Store.QUOTED);
        View row = phone.row(JobScreens.list(phone, R.id.tv_disable_sent_quotes), 0);
        quoted.hidden = true; // the list has shown it; the server drops it before the tap
        phone.tap(row.findViewById(R.id.linearLayout2));
        // the detail tells why, and its OK closes it, back on Home
        QuoteJobDetailsActivity detail = phone.await(QuoteJobDetailsActivity.class);
        AlertDialog alert = JobScreens.alert(phone);
        assertEquals("این درخواست از لیست شما حذف شده است", JobScreens.message(alert));
        phone.tap(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(detail.isFinishing());
        phone.await(HomeActivity.class);
    }
}
