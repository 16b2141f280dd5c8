package com.selvivio.provider.fragments.requestes;

import com.selvivio.provider.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.OpenJobDetailsActivity;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.Store;

/** The ongoing jobs page of the Home tab ("openBriefBookingV4"), from the launcher by touch. */
@RunWith(RobolectricTestRunner.class)
public class OngoingReqFragmentTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    final HomeScreen screen = new HomeScreen();

    /** From the launcher: Home's new-jobs list loads, then the ongoing label is tapped. */
    private OngoingReqFragment ongoingPage() {
        screen.launch();
        screen.rows(screen.page(ComingJobsFragment.class), 3);
        screen.tab(R.id.tv_disable_ongoing);
        return screen.page(OngoingReqFragment.class);
    }

    @Test
    public void ongoingJobShowsItsCustomerAndOpensItsDetailAndTheListReloadsOnReturn() {
        Store.Booking ongoing = screen.seed(Store.ONGOING);
        OngoingReqFragment page = ongoingPage();
        RecyclerView list = screen.rows(page, 1);
        View row = screen.phone.row(list, 0);
        assertEquals(screen.backend.store().customer(ongoing.customerId).fullName(),
                ((TextView) row.findViewById(R.id.tv_customer)).getText().toString());
        assertEquals(ongoing.district, ((TextView) row.findViewById(R.id.tv_address)).getText().toString());

        screen.phone.tap(row.findViewById(R.id.llRequestCard));
        OpenJobDetailsActivity plain = screen.phone.await(OpenJobDetailsActivity.class);
        assertEquals(ongoing.id, plain.getIntent().getStringExtra("BOOKING_ID"));
        assertFalse(plain.getIntent().getBooleanExtra(Const.PREF_RATE_TOAST, false));
        screen.phone.back();
        screen.phone.await(HomeActivity.class);

        screen.phone.tap(screen.phone.row(screen.rows(page, 1), 0).findViewById(R.id.view_status));
        OpenJobDetailsActivity withHint = screen.phone.await(OpenJobDetailsActivity.class);
        assertTrue(withHint.getIntent().getBooleanExtra(Const.PREF_RATE_TOAST, false));

        // The job is finished meanwhile; back on the list it is gone.
        ongoing.status = Store.CLOSED;
        screen.phone.back();
        screen.phone.await(HomeActivity.class);
        screen.phone.waitUntil(() -> page.llEmptyPage.isShown());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void twoReloadsAtOnceListTheJobOnce() {
        screen.seed(Store.ONGOING);
        OngoingReqFragment page = ongoingPage();
        RecyclerView list = screen.rows(page, 1);
        // two pulls before either reply arrives (as a reload on resume and one on being shown can overlap)
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(list.getParent(), "mListener");
        pull.onRefresh();
        pull.onRefresh();
        long settled = System.currentTimeMillis() + 1000;
        screen.phone.waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aNextPageThatFailedComesOnTheNextScrollToTheEnd() {
        for (int i = 0; i < 10; i++) screen.booking(Store.ONGOING); // with the seed job, a page of 10, then 1
        RecyclerView list = screen.rows(ongoingPage(), 11); // 10 jobs and the loading footer
        screen.phone.scrollToTheEndAfterAFailedTry(list);
        screen.phone.waitUntil(() -> list.getAdapter().getItemCount() == 11 && list.getAdapter().getItemViewType(10) == 1);
    }

    @Test
    public void aPullThatLeavesOnePageShowsItsLastJobAsAJob() {
        Store.Booking finished = screen.booking(Store.ONGOING);
        for (int i = 0; i < 9; i++) screen.booking(Store.ONGOING); // with the seed job, a page of 10, then 1
        OngoingReqFragment page = ongoingPage();
        screen.rows(page, 11); // 10 jobs and the loading footer
        finished.status = Store.CLOSED;
        screen.pullToRefresh(page);
        RecyclerView list = screen.rows(page, 10); // one page, no footer
        screen.phone.tap(screen.phone.row(list, 9).findViewById(R.id.llRequestCard));
        screen.phone.await(OpenJobDetailsActivity.class);
    }

    @Test
    public void aPullThenAScrollToTheEndBeforeTheAnswerListsEveryJobOnce() {
        for (int i = 0; i < 11; i++) screen.booking(Store.ONGOING); // with the seed job, a page of 10, then 2
        OngoingReqFragment page = ongoingPage();
        screen.rows(page, 11); // 10 jobs and the loading footer
        assertEquals(12, screen.jobsListedAfterAPullAndADragToTheEnd(page, 12));
    }
}
