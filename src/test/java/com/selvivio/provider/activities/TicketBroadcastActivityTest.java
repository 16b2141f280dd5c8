package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.ticket.TicketDetailActivity;
import com.selvivio.provider.ticket.TicketsActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.backend.Store;

/** The broadcast / education tickets from the Support tab, the top N first and the rest behind "show more". */
@RunWith(RobolectricTestRunner.class)
public class TicketBroadcastActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }


    @Test
    public void educationEntryShowsTopTicketsAndTheRestOnShowMore() {
        Store.Provider provider = Backend.logIn("0912", "Ali", "Rezaei");
        for (int i = 0; i < 4; i++)   // the seed gives each provider one group ticket; four more
            TicketsActivityTest.addTicket(provider, "آموزش " + i, "متن آموزش " + i, true);
        Phone phone = Phone.launch();
        phone.await(HomeActivity.class);
        phone.tap(R.id.llTickets);
        phone.tap(R.id.llEducationClick);
        TicketBroadcastActivity broadcast = phone.await(TicketBroadcastActivity.class);
        RecyclerView top = broadcast.findViewById(R.id.rvTopTickets);
        RecyclerView all = broadcast.findViewById(R.id.rvAllTickets);
        phone.waitUntil(() -> top.getAdapter() != null && all.getAdapter() != null);
        assertEquals(3, top.getAdapter().getItemCount());   // newest first: the three new ones
        assertEquals("آموزش 3", ((TextView) phone.row(top, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, all.getVisibility());

        phone.tap(R.id.llShowMore);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the list scrolls down to the rest; a finger waits for it
        assertEquals(View.VISIBLE, all.getVisibility());
        assertEquals(2, all.getAdapter().getItemCount());
        View welcome = phone.row(all, 1);   // the seed's welcome, with support's answer
        assertEquals("به جمع متخصصان خوش آمدید", ((TextView) welcome.findViewById(R.id.tvTitle)).getText().toString());
        phone.tap(welcome.findViewById(R.id.requestCard));
        TicketDetailActivity detail = phone.await(TicketDetailActivity.class);
        RecyclerView answers = detail.findViewById(R.id.recyclerView);
        phone.waitUntil(() -> answers.getAdapter() != null);
        assertEquals(1, answers.getAdapter().getItemCount());
        assertEquals(View.GONE, detail.findViewById(R.id.cardEnterTicket).getVisibility());   // a broadcast takes no reply
    }
}
