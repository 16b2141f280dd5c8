package com.selvivio.provider.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.ticket.TicketsActivity;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SupportFragmentTest {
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
    public void supportTabShowsBannersAndBadgesAndOpensTickets() {
        Const.saveTicketNotification(RuntimeEnvironment.getApplication(), "77", "Pro", "0");   // as a ticket push leaves it
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llTickets).performClick();
        Backend.waitFor(() -> {
            LinearLayout banners = home.findViewById(R.id.lytContainer);
            return banners != null && banners.getChildCount() > 0;
        });
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivTicketNew).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvNotiCount).getVisibility());
        home.findViewById(R.id.llTicketClick).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TicketsActivity.class.getName(), next.getComponent().getClassName());
    }
}
