package com.selvivio.provider.fragments.requestes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.OpenJobDetailsActivity;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Store;

/** J10: the ongoing jobs page of the Home tab ("openBriefBookingV4"). */
@RunWith(RobolectricTestRunner.class)
public class OngoingReqFragmentTest {
    HomeScreen screen;
    Store.Booking ongoing;

    @Before
    public void logIn() {
        screen = new HomeScreen();
        ongoing = screen.backend.store().bookings.values().stream()
                .filter(b -> b.providerId.equals(screen.provider.id) && Store.ONGOING.equals(b.status)).findFirst().get();
    }

    private OngoingReqFragment waitForRows(int rows) {
        OngoingReqFragment page = screen.page(OngoingReqFragment.class);
        Backend.waitFor(() -> !page.swipeRefresh.isRefreshing() && page.rcvItems.getAdapter().getItemCount() == rows);
        return page;
    }

    @Test
    public void ongoingJobShowsItsCustomerAndOpensItsDetailAndTheListReloadsOnReturn() {
        screen.open();
        screen.page(ComingJobsFragment.class);
        screen.clickTab(R.id.tv_disable_ongoing);
        OngoingReqFragment page = waitForRows(1);
        View row = HomeScreen.row(page.rcvItems, 0);
        assertEquals(screen.backend.store().customer(ongoing.customerId).fullName(),
                ((TextView) row.findViewById(R.id.tv_customer)).getText().toString());
        assertEquals(ongoing.district, ((TextView) row.findViewById(R.id.tv_address)).getText().toString());

        row.findViewById(R.id.llRequestCard).performClick();
        Intent plain = shadowOf(screen.home.get()).getNextStartedActivity();
        assertEquals(OpenJobDetailsActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals(ongoing.id, plain.getStringExtra("BOOKING_ID"));
        assertFalse(plain.getBooleanExtra(Const.PREF_RATE_TOAST, false));
        row.findViewById(R.id.view_status).performClick();
        assertTrue(shadowOf(screen.home.get()).getNextStartedActivity().getBooleanExtra(Const.PREF_RATE_TOAST, false));

        // The job is finished on the detail screen meanwhile; back on the list it is gone.
        screen.home.pause().stop();
        ongoing.status = Store.CLOSED;
        screen.home.restart().start().resume();
        Backend.waitFor(() -> page.llEmptyPage.getVisibility() == View.VISIBLE);
        assertEquals(0, page.rcvItems.getAdapter().getItemCount());
    }

    @Test
    public void ongoingJobPushOpensHomeOnTheOngoingPage() {
        Intent push = new Intent(screen.ctx, HomeActivity.class)
                .putExtra(Const.EXTRA_INTENT_TYPE, "job_ongoing")
                .putExtra(Const.EXTRA_REQ_ID, ongoing.id)
                .putExtra(Const.EXTRA_REQ_STATUS, Store.ONGOING);
        screen.home = Robolectric.buildActivity(HomeActivity.class, push).setup();
        waitForRows(1);
        assertEquals(View.VISIBLE, screen.home.get().findViewById(R.id.tv_selected_ongoing).getVisibility());
        androidx.viewpager.widget.ViewPager pager = screen.home.get().findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
    }
}
