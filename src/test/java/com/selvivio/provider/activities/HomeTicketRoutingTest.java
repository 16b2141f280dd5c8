/*
 * Exercises two routes into a ticket or a page. Each test logs a provider in through the Backend
 * stub, sets server-side state and then drives the app with the Phone helpers. In the first, a
 * tapped ticket push whose ticket_open_type is "1x" plus a page must open WebViewActivity on that
 * page, and going back must show the ticket's detail. In the second, a ticket URL placed in the
 * server store before launch must turn the Support tab's ticket row into that web page. The
 * store's ticketUrl and the process-wide G.ticketRedirect outlive a test, so the second test
 * resets both.
 */
package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.notification.builder.Push;
import com.selvivio.provider.ticket.TicketDetailActivity;
import com.selvivio.provider.ticket.TicketsActivityTest;
import com.selvivio.provider.utils.G;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Store;

/** Where a ticket leads: a ticket push with a web page (then that ticket), and splash's ticket redirect in the Support tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTicketRoutingTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }


    @Test
    public void webTicketPushOpensItsPageThenThatTicket() {
        Store.Provider provider = Backend.logIn("0912", "Ali", "Rezaei");
        Store.Ticket ticket = TicketsActivityTest.addTicket(provider, "ارسال پیشنهاد", "راه حل را ببینید", false);
        // The stored ticket gets open type "1", the same leading value the push's ticket_open_type
        // carries before its "x" and page.
        ticket.openType = "1";
        String page = Backend.server().baseUrl() + "homes/faq";
        // Push.receive takes alternating keys and values; "type" carries the ticket id, and
        // ticket_open_type becomes "1x" followed by the full address of homes/faq on the stub
        // server.
        Push.receive("title", "پاسخ تیکت", "message", "پاسخ داده شد", "request_id", "2", "type", ticket.id,
                "ticket_type", "Pro", "ticket_open_type", "1x" + page);

        Phone phone = Push.tap(Push.titled("پاسخ تیکت"));
        WebViewActivity web = phone.await(WebViewActivity.class);
        // The LINK extra must be exactly the page that follows the "1x" prefix, with nothing of
        // the prefix left.
        assertEquals(page, web.getIntent().getStringExtra("LINK"));
        phone.back();
        // Back from the page does not return to Home: it lands on the detail of the ticket that
        // the push named.
        TicketDetailActivity detail = phone.await(TicketDetailActivity.class);
        // The ticket text is read only after the detail screen has set an adapter on its list,
        // which the test takes as the sign that the ticket has loaded.
        phone.waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals("راه حل را ببینید", ((TextView) detail.findViewById(R.id.tvTicketText)).getText().toString());
    }

    @Test
    public void ticketRedirectFromSplashOpensThatPageInsteadOfTheList() {
        Backend.logIn("0912", "Ali", "Rezaei");
        // The URL is put in the store before Phone.launch so that splash can pick it up on its way
        // to Home.
        Backend.server().store().ticketUrl = Backend.server().baseUrl() + "homes/support";
        try {
            Phone phone = Phone.launch();
            phone.await(HomeActivity.class);
            phone.tap(R.id.llTickets);
            phone.tap(R.id.llTicketClick);
            WebViewActivity web = phone.await(WebViewActivity.class);
            assertEquals(Backend.server().baseUrl() + "homes/support", web.getIntent().getStringExtra("LINK"));
        } finally {
            Backend.server().store().ticketUrl = "";
            G.ticketRedirect = "";   // process-wide, as splash leaves it
        }
    }
}
