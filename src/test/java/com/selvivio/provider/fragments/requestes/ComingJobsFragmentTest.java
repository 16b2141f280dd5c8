package com.selvivio.provider.fragments.requestes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.ComingJobDetailsActivity;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.pojoclasses.NotificationsPOJO;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.Store;

/** J8: the new job requests on the Home tab ("comingJobsV2"). */
@RunWith(RobolectricTestRunner.class)
public class ComingJobsFragmentTest {
    HomeScreen screen;
    Context ctx;
    Store.Provider provider;
    ActivityController<HomeActivity> home;
    ComingJobsFragment page;

    @Before
    public void logIn() {
        screen = new HomeScreen();
        ctx = screen.ctx;
        provider = screen.provider;
    }

    /** HomeActivity as the splash starts it; waits for the new-jobs page to list n rows. */
    private void openHome(int rows) {
        screen.open();
        home = screen.home;
        page = screen.page(ComingJobsFragment.class);
        waitRows(rows);
    }

    private void waitRows(int rows) {
        Backend.waitFor(() -> !page.swipeRefresh.isRefreshing() && page.recyclerView.getAdapter().getItemCount() == rows);
    }

    /** The row showing this booking, scrolled into view as the user would. */
    private View row(String bookingId) {
        for (int i = 0; i < page.jobs.size(); i++)
            if (bookingId.equals(page.jobs.get(i).bookingID)) return HomeScreen.row(page.recyclerView, i);
        throw new AssertionError("no row for booking " + bookingId);
    }

    private int labelVisibility(String bookingId) {
        return row(bookingId).findViewById(R.id.tv_status_label).getVisibility();
    }

    private String idOf(String dataType, String other) {
        for (NotificationsPOJO.Job job : page.jobs)
            if (dataType.equals(job.data_type) && !job.bookingID.equals(other)) return job.bookingID;
        throw new AssertionError("no " + dataType + " job");
    }

    @Test
    public void newJobsShowWithTheBadgeAndPullToRefreshBringsANewOne() {
        openHome(3);
        TextView badge = home.get().findViewById(R.id.tvNotiCount);
        assertEquals("2", badge.getText().toString());
        assertEquals(View.GONE, page.no_new_request.getVisibility());

        Store.Booking fresh = screen.backend.store().addBooking(provider.id, "3", "1", true);
        HomeScreen.pullToRefresh(page.swipeRefresh);
        waitRows(4);
        TextView customer = row(fresh.id).findViewById(R.id.tv_customer);
        assertEquals(screen.backend.store().customer("3").fullName(), customer.getText().toString());
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void anOpenedJobLosesItsNewLabelButAnOpenOrderKeepsIt() {
        openHome(3);
        String assigned = idOf("assigned", ""), open = idOf(Const.NOT_ASSIGNED, "");
        assertEquals(View.VISIBLE, labelVisibility(assigned));

        for (String id : new String[]{assigned, open}) {
            row(id).findViewById(R.id.requestCard).performClick();
            Intent details = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(ComingJobDetailsActivity.class.getName(), details.getComponent().getClassName());
            ActivityController<ComingJobDetailsActivity> detailScreen = Robolectric.buildActivity(ComingJobDetailsActivity.class, details).setup();
            Backend.waitFor(() -> Const.getSeenNewJobList(ctx).contains(id));
            detailScreen.pause().stop().destroy();
        }
        home.pause().resume();
        waitRows(3);

        assertEquals(View.INVISIBLE, labelVisibility(assigned));
        assertEquals(View.VISIBLE, labelVisibility(open));
        assertEquals(View.VISIBLE, labelVisibility(idOf("assigned", assigned)));
    }

    @Test
    public void deletingAJobHidesItLocallyOnlyAfterConfirming() {
        openHome(3);
        String id = idOf("assigned", "");

        row(id).findViewById(R.id.lytDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.footerLayout).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(3, page.jobs.size());
        assertTrue(Const.getDeletedJobs(ctx).isEmpty());

        row(id).findViewById(R.id.lytDelete).performClick();
        confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(2, page.jobs.size());
        assertEquals(id, Const.getDeletedJobs(ctx).get(0));

        HomeScreen.pullToRefresh(page.swipeRefresh);
        waitRows(2);
        assertTrue(page.jobs.stream().noneMatch(j -> id.equals(j.bookingID)));
        assertEquals(Store.NEW, screen.backend.store().bookings.get(id).status);
        assertFalse(screen.backend.store().bookings.get(id).hidden);
    }

    @Test
    public void noNewJobsShowsTheEmptyView() {
        screen.backend.store().bookings.values().stream()
                .filter(b -> b.providerId.equals(provider.id) && Store.NEW.equals(b.status)).forEach(b -> b.status = Store.CLOSED);
        openHome(0);
        Backend.waitFor(() -> page.no_new_request.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.recyclerView.getVisibility());
        assertEquals(View.GONE, home.get().findViewById(R.id.tvNotiCount).getVisibility());
    }

    @Test
    public void lowCreditPutsTheWalletBannerInAsTheSecondRow() {
        provider.wallet = 0;
        openHome(4);
        assertTrue(page.jobs.get(1).isBanner);
        View bannerRow = HomeScreen.row(page.recyclerView, 1);
        assertEquals(View.GONE, bannerRow.findViewById(R.id.requestCard).getVisibility());
        assertEquals("2", ((TextView) home.get().findViewById(R.id.tvNotiCount)).getText().toString());

        app.ui.binding.BannerBinding banner = ReflectionHelpers.getField(bannerRow.findViewById(R.id.banner), "binding");
        banner.imageBanner.bannerImage.performClick();
        Intent target = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(com.selvivio.provider.activities.IncreaseCreditActivity.class.getName(), target.getComponent().getClassName());
    }

    @Test
    public void newJobNotificationOpensItsDetailOnceAndClearsTheNotifications() {
        android.app.NotificationManager manager = (android.app.NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new android.app.NotificationChannel(Const.CHANNEL_JOBS, "jobs", android.app.NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(7, new androidx.core.app.NotificationCompat.Builder(ctx, Const.CHANNEL_JOBS)
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("درخواست جدید").build());
        Store.Booking fresh = screen.backend.store().addBooking(provider.id, "3", "1", true);

        // The intent the splash forwards for a tapped new-job notification.
        Intent push = new Intent(ctx, HomeActivity.class)
                .putExtra(Const.EXTRA_INTENT_TYPE, "3")
                .putExtra(Const.EXTRA_REQ_ID, fresh.id)
                .putExtra(Const.EXTRA_REQ_STATUS, "New");
        home = Robolectric.buildActivity(HomeActivity.class, push).setup();
        screen.home = home;
        page = screen.page(ComingJobsFragment.class);
        waitRows(4);
        assertEquals(0, shadowOf(manager).size());
        assertEquals(java.util.List.of(fresh.id), detailsOpened());

        HomeScreen.pullToRefresh(page.swipeRefresh);
        waitRows(4);
        assertTrue(detailsOpened().isEmpty());
    }

    /** Booking ids of the job details screens started since the last call. */
    private java.util.List<String> detailsOpened() {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(home.get()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && ComingJobDetailsActivity.class.getName().equals(i.getComponent().getClassName()))
                ids.add(i.getStringExtra("BOOKING_ID"));
        return ids;
    }
}
