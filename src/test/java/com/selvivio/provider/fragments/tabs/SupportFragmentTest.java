package com.selvivio.provider.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.MessagesActivity;
import com.selvivio.provider.ticket.TicketDetailActivity;
import com.selvivio.provider.ticket.TicketsActivity;
import com.selvivio.provider.ticket.TicketsActivityTest;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Store;

/** The Support tab with its banners, and its badges (left by pushes) that clear once the user has seen what they point at. */
@RunWith(RobolectricTestRunner.class)
public class SupportFragmentTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }


    @Test
    public void supportTabShowsBannersAndBadgesThatClearOnceSeen() {
        Context ctx = RuntimeEnvironment.getApplication();
        Store.Provider provider = Backend.logIn("0912", "Ali", "Rezaei");
        Store.Ticket ticket = TicketsActivityTest.addTicket(provider, "مشکل در پرداخت", "کیف پول شارژ نشد", false);
        Backend.server().store().answerTicket(ticket.id, "بررسی شد");
        // as a ticket answer push and an admin message push leave them
        Const.saveTicketNotification(ctx, ticket.id, "Pro", "0");
        Const.incrementUnreadNotifications(ctx);

        Phone phone = Phone.launch();
        phone.await(HomeActivity.class);
        phone.tap(R.id.llTickets);
        LinearLayout banners = (LinearLayout) phone.view(R.id.lytContainer);
        phone.waitUntil(() -> banners.getChildCount() == 1);
        assertTrue(banners.getChildAt(0).isShown());
        assertEquals(ctx.getString(R.string.cs_support_center), ((TextView) phone.view(R.id.tvTitle)).getText().toString());
        assertTrue(phone.view(R.id.ivTicketNew).isShown());
        TextView count = phone.view(R.id.llMessagesClick).findViewById(R.id.tvNotiCount);   // Home has a badge of that id too
        assertTrue(count.isShown());
        assertEquals("1", count.getText().toString());

        phone.tap(R.id.llMessagesClick);
        phone.await(MessagesActivity.class);
        phone.back();
        phone.await(HomeActivity.class);
        assertFalse(count.isShown());
        assertTrue(phone.view(R.id.ivTicketNew).isShown());

        phone.tap(R.id.llTicketClick);
        RecyclerView list = phone.await(TicketsActivity.class).findViewById(R.id.rvAdminTickets);
        phone.waitUntil(() -> list.getAdapter() != null);
        phone.tap(phone.row(list, 0).findViewById(R.id.requestCard));
        phone.await(TicketDetailActivity.class);
        phone.back();
        phone.await(TicketsActivity.class);
        phone.back();
        phone.await(HomeActivity.class);
        assertEquals(View.GONE, phone.view(R.id.ivTicketNew).getVisibility());
    }
}
