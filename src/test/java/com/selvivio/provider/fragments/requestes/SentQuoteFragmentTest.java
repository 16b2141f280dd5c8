package com.selvivio.provider.fragments.requestes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.QuoteJobDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.Store;

/** J9: the sent quotes page of the Home tab ("quoteBriefBookingV2", ten a page). */
@RunWith(RobolectricTestRunner.class)
public class SentQuoteFragmentTest {
    HomeScreen screen;

    @Before
    public void logIn() {
        screen = new HomeScreen();
    }

    private SentQuoteFragment openSentQuotes(int rows) {
        HomeActivity home = screen.open();
        screen.page(ComingJobsFragment.class);
        screen.clickTab(R.id.tv_disable_sent_quotes);
        SentQuoteFragment page = screen.page(SentQuoteFragment.class);
        Backend.waitFor(() -> !page.swipeRefresh.isRefreshing() && page.rcvItems.getAdapter().getItemCount() == rows);
        return page;
    }

    @Test
    public void sentQuoteIsListedAndOpensItsDetail() {
        Store.Booking quoted = screen.backend.store().bookings.values().stream()
                .filter(b -> b.providerId.equals(screen.provider.id) && Store.QUOTED.equals(b.status)).findFirst().get();
        SentQuoteFragment page = openSentQuotes(1);
        assertEquals(View.VISIBLE, screen.home.get().findViewById(R.id.tv_selected_sent_quotes).getVisibility());

        View row = HomeScreen.row(page.rcvItems, 0);
        assertEquals("در انتظار انتخاب مشتری", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.llCustomer).getVisibility());

        row.findViewById(R.id.linearLayout2).performClick();
        Intent details = shadowOf(screen.home.get()).getNextStartedActivity();
        assertEquals(QuoteJobDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(quoted.id, details.getStringExtra("BOOKING_ID"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        for (int i = 0; i < 10; i++) screen.booking(Store.QUOTED);
        SentQuoteFragment page = openSentQuotes(11); // ten quotes and the loading row
        RecyclerView list = page.rcvItems;
        assertEquals(3, list.getAdapter().getItemViewType(10));

        HomeScreen.row(list, 10);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 11 && list.getAdapter().getItemViewType(10) == 1);
        // Page 2 was the last one: scrolling to the end again asks for nothing more.
        for (int i = 0; i < 10; i++) screen.booking(Store.QUOTED);
        HomeScreen.row(list, 10);
        assertFalse(ReflectionHelpers.<Boolean>getField(page, "isLoading"));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void noSentQuoteShowsTheEmptyPage() {
        screen.backend.store().bookings.values().stream()
                .filter(b -> b.providerId.equals(screen.provider.id) && Store.QUOTED.equals(b.status)).forEach(b -> b.hidden = true);
        SentQuoteFragment page = openSentQuotes(0);
        Backend.waitFor(() -> page.llEmptyPage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.rcvItems.getVisibility());
    }
}
