package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.ticket.TicketDetailActivity;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** The two ticket slips of issue 12: the ticket id handed on after a web ticket, and splash's ticket redirect. */
@RunWith(RobolectricTestRunner.class)
public class HomeTicketRoutingTest {
    static final BackendServer backend = Backend.server();

    Store.Provider provider;

    @Before
    public void logIn() {
        provider = Backend.logIn("0912", "Ali", "Rezaei");
    }

    /** Runs what the last click posted (ButterKnife re-enables its debounced clicks there) before the next test. */
    @After
    public void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void webTicketFromANotificationThenOpensThatTicket() {
        Store.Ticket ticket = new Store.Ticket();
        ticket.id = backend.store().newId();
        ticket.providerId = provider.id;
        ticket.subject = "ارسال پیشنهاد";
        ticket.text = "راه حل را ببینید";
        ticket.openType = "1";
        synchronized (backend.store()) {
            backend.store().tickets.add(ticket);
        }
        // the extras the ticket notification carries through splash
        Intent push = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(Const.EXTRA_REQ_ID, Const.OPTION_TWO_ALT).putExtra(Const.EXTRA_REQ_STATUS, "")
                .putExtra(Const.EXTRA_INTENT_TYPE, ticket.id).putExtra(Const.EXTRA_TICKET_TYPE, "Pro")
                .putExtra(Const.EXTRA_TICKET_OPEN_TYPE, "1x" + backend.baseUrl() + "homes/faq");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, push).setup().get();
        ShadowActivity.IntentForResult web = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), web.intent.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web.intent).setup().get();
        page.onBackPressed();
        shadowOf(home).receiveResult(web.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TicketDetailActivity.class.getName(), next.getComponent().getClassName());

        TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class, next).setup().get();
        Backend.waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals("راه حل را ببینید", ((TextView) detail.findViewById(R.id.tvTicketText)).getText().toString());
    }

    @Test
    public void ticketRedirectFromSplashOpensThatPageInsteadOfTheList() {
        backend.store().ticketUrl = backend.baseUrl() + "homes/support";
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(R.id.llTickets).performClick();
        Backend.waitFor(() -> home.findViewById(R.id.llTicketClick) != null);
            home.findViewById(R.id.llTicketClick).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(backend.baseUrl() + "homes/support", next.getStringExtra("LINK"));
        } finally {
            backend.store().ticketUrl = "";
            com.selvivio.provider.utils.G.ticketRedirect = "";   // process-wide, as splash leaves it
        }
    }
}
