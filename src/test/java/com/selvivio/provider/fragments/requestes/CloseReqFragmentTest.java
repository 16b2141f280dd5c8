package com.selvivio.provider.fragments.requestes;

import com.selvivio.provider.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.CloseJobDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.Store;

/** The closed jobs page ("closeBriefBookingV3", ten a page) and asking a customer for a rating ("limitNotifCustomer"), by touch. */
@RunWith(RobolectricTestRunner.class)
public class CloseReqFragmentTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    final HomeScreen screen = new HomeScreen();
    CloseReqFragment page;

    private RecyclerView openClosedJobs(int rows) {
        screen.launch();
        screen.rows(screen.page(ComingJobsFragment.class), 3);
        screen.tab(R.id.tv_disable_close_requests);
        page = screen.page(CloseReqFragment.class);
        return screen.rows(page, rows);
    }

    private String label(RecyclerView list, int i) {
        return ((TextView) screen.phone.row(list, i).findViewById(R.id.tv_label)).getText().toString();
    }

    private void tapStatus(RecyclerView list, int i) {
        screen.phone.tap(screen.phone.row(list, i).findViewById(R.id.view_status));
    }

    @Test
    public void askingTheCustomerOfAnUnratedJobForARatingUpdatesItsRow() {
        Store.Booking unrated = screen.booking(Store.CLOSED);
        RecyclerView list = openClosedJobs(3); // the new one first, then the two rated seed jobs
        assertEquals("درخواست نظر", label(list, 0));

        tapStatus(list, 0);
        screen.phone.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("درخواست شما ارسال شد.", ShadowToast.getTextOfLatestToast());
        assertEquals("درخواست نظر ارسال شد", label(list, 0));
        assertFalse(unrated.rateRequestAvailable);

        // Asked once: tapping again (and a rated job) sends nothing.
        ShadowToast.reset();
        tapStatus(list, 0);
        tapStatus(list, 1);
        assertNull(page.selectedBooking);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("نظر ثبت شده", label(list, 1));
    }

    @Test
    public void aPullThenAScrollToTheEndBeforeTheAnswerListsEveryJobOnce() {
        for (int i = 0; i < 10; i++) screen.booking(Store.CLOSED); // with the two seed jobs, a page of 10, then 2
        openClosedJobs(11); // 10 jobs and the loading footer
        assertEquals(12, screen.jobsListedAfterAPullAndADragToTheEnd(page, 12));
    }

    @Test
    public void tappingAClosedJobOpensItsDetail() {
        RecyclerView list = openClosedJobs(2);
        screen.phone.tap(screen.phone.row(list, 1).findViewById(R.id.llRequestCard));
        screen.phone.await(CloseJobDetailsActivity.class);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        for (int i = 0; i < 9; i++) screen.booking(Store.CLOSED);
        RecyclerView list = openClosedJobs(11); // ten jobs and the loading row
        assertEquals(3, list.getAdapter().getItemViewType(10));

        screen.phone.scrollToTheEndAfterAFailedTry(list);
        screen.phone.waitUntil(() -> list.getAdapter().getItemCount() == 11 && list.getAdapter().getItemViewType(10) == 1);
        // Page 2 was the last one: scrolling to the end again asks for nothing more.
        for (int i = 0; i < 10; i++) screen.booking(Store.CLOSED);
        screen.phone.row(list, 10);
        assertFalse(ReflectionHelpers.<Boolean>getField(page, "isLoadingMore"));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void noClosedJobShowsTheEmptyPage() {
        screen.backend.store().bookings.values().stream()
                .filter(b -> b.providerId.equals(screen.provider.id) && Store.CLOSED.equals(b.status)).forEach(b -> b.hidden = true);
        RecyclerView list = openClosedJobs(0);
        screen.phone.waitUntil(() -> page.llEmptyPage.isShown());
        assertEquals(View.GONE, list.getVisibility());
    }
}
