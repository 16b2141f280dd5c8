package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J47: the broadcast / education tickets, the top N first and the rest behind "show more". */
@RunWith(RobolectricTestRunner.class)
public class TicketBroadcastActivityTest {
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
    public void educationEntryShowsTopGroupTicketsAndTheRestOnShowMore() {
        synchronized (backend.store()) {   // the seed gives each provider one group ticket; four more
            for (int i = 0; i < 4; i++) {
                Store.Ticket t = new Store.Ticket();
                t.id = backend.store().newId();
                t.providerId = provider.id;
                t.group = true;
                t.subject = "آموزش " + i;
                t.text = "متن آموزش " + i;
                backend.store().tickets.add(t);
            }
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llTickets).performClick();
        Backend.waitFor(() -> home.findViewById(R.id.llEducationClick) != null);
        home.findViewById(R.id.llEducationClick).performClick();
        TicketBroadcastActivity broadcast = Robolectric.buildActivity(TicketBroadcastActivity.class,
                org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()).setup().get();

        RecyclerView top = broadcast.findViewById(R.id.rvTopTickets);
        RecyclerView all = broadcast.findViewById(R.id.rvAllTickets);
        Backend.waitFor(() -> top.getAdapter() != null && all.getAdapter() != null);
        assertEquals(3, top.getAdapter().getItemCount());
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals(View.GONE, broadcast.findViewById(R.id.tvEmpty).getVisibility());

        broadcast.findViewById(R.id.llShowMore).performClick();
        assertEquals(View.VISIBLE, all.getVisibility());
    }
}
