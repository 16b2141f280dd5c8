/*
 * Drives the sent-quotes page the way a user reaches it: launch the app, wait for the new-jobs
 * page to hold three rows, tap the sent-quotes label, then wait for the quotes list to settle at
 * an expected size. Each test shapes the provider's quoted bookings in the backend store before
 * the launch, because the page reads them when it loads. openSentQuotes sets the shared page
 * field, so later assertions must run after it.
 */
package com.selvivio.provider.fragments.requestes;

import com.selvivio.provider.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.QuoteJobDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.Store;

/** The sent quotes page of the Home tab ("quoteBriefBookingV2", ten a page), from the launcher by touch. */
@RunWith(RobolectricTestRunner.class)
public class SentQuoteFragmentTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    final HomeScreen screen = new HomeScreen();
    /**
     * Null until openSentQuotes runs; the empty-page test reads it inside a wait.
     */
    SentQuoteFragment page;

    /**
     * Home's first page must finish its three-row load before the tab tap, or the tab may be
     * tapped while Home is still loading; returns the quotes list once it holds the given row
     * count and is not refreshing.
     */
    private RecyclerView openSentQuotes(int rows) {
        screen.launch();
        screen.rows(screen.page(ComingJobsFragment.class), 3);
        screen.tab(R.id.tv_disable_sent_quotes);
        page = screen.page(SentQuoteFragment.class);
        return screen.rows(page, rows);
    }

    @Test
    public void sentQuoteIsListedAndOpensItsDetail() {
        Store.Booking quoted = screen.seed(Store.QUOTED);
        RecyclerView list = openSentQuotes(1);
        assertTrue(screen.home.findViewById(R.id.tv_selected_sent_quotes).isShown());

        View row = screen.phone.row(list, 0);
        assertEquals("در انتظار انتخاب مشتری", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        // A listed quote shows its status text and keeps the customer block hidden.
        assertEquals(View.GONE, row.findViewById(R.id.llCustomer).getVisibility());

        screen.phone.tap(row.findViewById(R.id.linearLayout2));
        QuoteJobDetailsActivity details = screen.phone.await(QuoteJobDetailsActivity.class);
        assertEquals(quoted.id, details.getIntent().getStringExtra("BOOKING_ID"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        for (int i = 0; i < 10; i++) screen.booking(Store.QUOTED);
        // The seed quote plus ten added makes eleven, so page one shows ten quotes and the
        // eleventh row is the footer, whose view type is 3.
        RecyclerView list = openSentQuotes(11); // ten quotes and the loading row
        assertEquals(3, list.getAdapter().getItemViewType(10));

        screen.phone.scrollToTheEndAfterAFailedTry(list);
        // Page two holds the one remaining quote, which takes the footer's place: still eleven
        // rows, but position 10 is now view type 1, a quote row.
        screen.phone.waitUntil(() -> list.getAdapter().getItemCount() == 11 && list.getAdapter().getItemViewType(10) == 1);
        // Page 2 was the last one: scrolling to the end again asks for nothing more.
        for (int i = 0; i < 10; i++) screen.booking(Store.QUOTED);
        screen.phone.row(list, 10);
        // Ten new quotes now exist in the store, yet reaching the end again starts no load and the
        // count stays eleven, because the last page has already come.
        assertFalse(ReflectionHelpers.<Boolean>getField(page, "isLoading"));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void noSentQuoteShowsTheEmptyPage() {
        // Hiding the only seed quote leaves the provider with none, so the list is expected to
        // settle at zero rows.
        screen.seed(Store.QUOTED).hidden = true;
        RecyclerView list = openSentQuotes(0);
        screen.phone.waitUntil(() -> page.llEmptyPage.isShown());
        assertEquals(View.GONE, list.getVisibility());
    }
}
