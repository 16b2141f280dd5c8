package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.JobScreens.app;
import static com.selvivio.provider.activities.JobScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.chat.ChatBoxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J17: a quoted job's detail, opened as the sent-quotes list opens it. */
@RunWith(RobolectricTestRunner.class)
public class QuoteJobDetailsActivityTest {
    static final BackendServer backend = Backend.server();

    Store.Provider provider;
    Store.Booking quoted;

    @Before
    public void logIn() {
        provider = JobScreens.logIn();
        quoted = JobScreens.booking(provider, Store.QUOTED);
    }

    private QuoteJobDetailsActivity open(String phone) {
        QuoteJobDetailsActivity detail = JobScreens.start(QuoteJobDetailsActivity.class, new Intent(app(), QuoteJobDetailsActivity.class)
                .putExtra("CUSTOMER_PHONE", phone).putExtra("BOOKING_ID", quoted.id));
        Backend.waitFor(() -> detail.mainContainer.getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void quotedJobShowsTheQuoteAndOffersCallChatAndReport() {
        Store.Customer customer = backend.store().customer(quoted.customerId);
        QuoteJobDetailsActivity detail = open(customer.phone);

        assertEquals(quoted.quotePrice, detail.tvQuote.getText().toString());
        assertEquals("در انتظار انتخاب مشتری", detail.btStatus.getText().toString());
        assertEquals(View.VISIBLE, detail.llPhone.getVisibility());
        assertEquals(detail.getString(R.string.customer) + " " + customer.fullName(), detail.tvName.getText().toString());

        click(detail.tvPhone);
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + customer.phone, dial.getDataString());

        click(detail.findViewById(R.id.chat));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatBoxActivity.class.getName(), chat.getComponent().getClassName());

        click(detail.findViewById(R.id.report));
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(CustomerReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(quoted.customerId, report.getStringExtra("CUSTOMER_ID"));
        assertEquals(quoted.id, report.getStringExtra("BOOKING_ID"));
    }

    @Test
    public void customerNotYetChosenHidesThePhone() {
        QuoteJobDetailsActivity detail = open("0");

        assertEquals(View.GONE, detail.llPhone.getVisibility());
        assertEquals(detail.getString(R.string.customer_detail, backend.store().customer(quoted.customerId).fullName()),
                detail.tvName.getText().toString());
        click(detail.llPhone);
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void removedJobLeadsHomeWhereTheServerMessageIsShown() {
        quoted.hidden = true;
        QuoteJobDetailsActivity detail = JobScreens.start(QuoteJobDetailsActivity.class, new Intent(app(), QuoteJobDetailsActivity.class)
                .putExtra("CUSTOMER_PHONE", "0").putExtra("BOOKING_ID", quoted.id));
        Backend.waitFor(detail::isFinishing);
        Intent home = shadowOf(detail).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // Home tells why the job detail was closed (jobs.md §5.1 #12)
        int shownBefore = ShadowDialog.getShownDialogs().size();
        JobScreens.start(HomeActivity.class, home);
        assertTrue(ShadowDialog.getShownDialogs().stream().skip(shownBefore)
                .anyMatch(d -> d instanceof AlertDialog && d.isShowing() && "این درخواست از لیست شما حذف شده است".equals(
                        ((TextView) d.findViewById(android.R.id.message)).getText().toString())));
    }
}
