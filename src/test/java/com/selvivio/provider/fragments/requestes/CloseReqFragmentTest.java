package com.selvivio.provider.fragments.requestes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.CloseJobDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.Store;

/** J11: the closed jobs page ("closeBriefBookingV3", ten a page) and asking a customer for a rating ("limitNotifCustomer"). */
@RunWith(RobolectricTestRunner.class)
public class CloseReqFragmentTest {
    HomeScreen screen;

    @Before
    public void logIn() {
        screen = new HomeScreen();
    }

    private CloseReqFragment openClosedJobs(int rows) {
        screen.open();
        screen.page(ComingJobsFragment.class);
        screen.clickTab(R.id.tv_disable_close_requests);
        CloseReqFragment page = screen.page(CloseReqFragment.class);
        Backend.waitFor(() -> !page.swipeRefresh.isRefreshing() && page.rcvItems.getAdapter().getItemCount() == rows);
        return page;
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.tv_label)).getText().toString();
    }

    @Test
    public void askingTheCustomerOfAnUnratedJobForARatingUpdatesItsRow() {
        Store.Booking unrated = screen.booking(Store.CLOSED);
        CloseReqFragment page = openClosedJobs(3); // the new one first, then the two rated seed jobs
        View row = HomeScreen.row(page.rcvItems, 0);
        assertEquals("درخواست نظر", label(row));

        row.findViewById(R.id.view_status).performClick();
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("درخواست شما ارسال شد.", ShadowToast.getTextOfLatestToast());
        assertEquals("درخواست نظر ارسال شد", label(HomeScreen.row(page.rcvItems, 0)));
        assertFalse(unrated.rateRequestAvailable);

        // Asked once: tapping again (and a rated job) sends nothing.
        ShadowToast.reset();
        HomeScreen.row(page.rcvItems, 0).findViewById(R.id.view_status).performClick();
        HomeScreen.row(page.rcvItems, 1).findViewById(R.id.view_status).performClick();
        assertNull(page.selectedBooking);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("نظر ثبت شده", label(HomeScreen.row(page.rcvItems, 1)));
    }

    @Test
    public void tappingAClosedJobOpensItsDetail() {
        CloseReqFragment page = openClosedJobs(2);
        HomeScreen.row(page.rcvItems, 1).findViewById(R.id.llRequestCard).performClick();
        Intent details = shadowOf(screen.home.get()).getNextStartedActivity();
        assertEquals(CloseJobDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(page.reloadOnResume);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        for (int i = 0; i < 9; i++) screen.booking(Store.CLOSED);
        CloseReqFragment page = openClosedJobs(11); // ten jobs and the loading row
        RecyclerView list = page.rcvItems;
        assertEquals(3, list.getAdapter().getItemViewType(10));

        HomeScreen.row(list, 10);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 11 && list.getAdapter().getItemViewType(10) == 1);
        // Page 2 was the last one: scrolling to the end again asks for nothing more.
        for (int i = 0; i < 10; i++) screen.booking(Store.CLOSED);
        HomeScreen.row(list, 10);
        assertFalse(ReflectionHelpers.<Boolean>getField(page, "isLoadingMore"));
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
