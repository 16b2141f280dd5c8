/*
 * Drives the Home tab's list of new job requests by touch, through the `HomeScreen` helper and the
 * backend store. `openHome` launches the app and waits for a given number of rows, then keeps the
 * page and its list. `row` finds a booking's row by its index in `page.jobs`, and `idOf` picks a
 * job by its data type. Each test sets up the store before launch or before a pull-to-refresh. It
 * then checks the rows, the notification badge, the seen and deleted job lists saved through
 * `Const`, and the store itself.
 */
package com.selvivio.provider.fragments.requestes;

import com.selvivio.provider.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.ComingJobDetailsActivity;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.IncreaseCreditActivity;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Store;

/** The new job requests on the Home tab ("comingJobsV2"), from the launcher by touch. */
@RunWith(RobolectricTestRunner.class)
public class ComingJobsFragmentTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /**
     * `page` and `list` are only set by `openHome`, so each test calls it before using them.
     */
    final HomeScreen screen = new HomeScreen();
    ComingJobsFragment page;
    RecyclerView list;

    private void openHome(int rows) {
        screen.launch();
        page = screen.page(ComingJobsFragment.class);
        list = screen.rows(page, rows);
    }

    /** The row showing this booking. */
    private View row(String bookingId) {
        // Index i of `page.jobs` is taken to be position i of the list.
        for (int i = 0; i < page.jobs.size(); i++)
            if (bookingId.equals(page.jobs.get(i).bookingID)) return screen.phone.row(list, i);
        throw new AssertionError("no row for booking " + bookingId);
    }

    /**
     * Returns the first job of this data type whose id differs from `other`; passing an id already
     * found yields a second job of the same type.
     */
    private String idOf(String dataType, String other) {
        return page.jobs.stream().filter(j -> dataType.equals(j.data_type) && !j.bookingID.equals(other))
                .findFirst().orElseThrow().bookingID;
    }

    @Test
    public void newJobsShowWithTheBadgeAndAnOpenedOneLosesItsNewLabel() {
        // A jobs notification is posted before launch; once Home is shown the manager must hold
        // none.
        NotificationManager manager = (NotificationManager) screen.ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(Const.CHANNEL_JOBS, "jobs", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(7, new NotificationCompat.Builder(screen.ctx, Const.CHANNEL_JOBS)
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("درخواست جدید").build());
        openHome(3);
        TextView badge = screen.home.findViewById(R.id.tvNotiCount);
        // With the seed, three rows show and the badge reads "2"; one more new booking after a
        // refresh makes four rows and "3".
        assertEquals("2", badge.getText().toString());
        assertEquals(0, shadowOf(manager).size());

        Store.Booking fresh = screen.backend.store().addBooking(screen.provider.id, "3", "1", true);
        screen.pullToRefresh(page);
        screen.rows(page, 4);
        assertEquals(screen.backend.store().customer("3").fullName(),
                ((TextView) row(fresh.id).findViewById(R.id.tv_customer)).getText().toString());
        assertEquals("3", badge.getText().toString());

        String assigned = idOf("assigned", ""), open = idOf(Const.NOT_ASSIGNED, "");
        // An assigned job is opened through `lytMoreDetail`, an unassigned one through
        // `requestCard`; each detail screen gets its `BOOKING_ID`, and the id must then be in the
        // seen list.
        for (String id : new String[]{assigned, open}) {
            assertEquals(View.VISIBLE, row(id).findViewById(R.id.tv_status_label).getVisibility());
            screen.phone.tap(row(id).findViewById(id.equals(open) ? R.id.requestCard : R.id.lytMoreDetail));
            ComingJobDetailsActivity detail = screen.phone.await(ComingJobDetailsActivity.class);
            assertEquals(id, detail.getIntent().getStringExtra("BOOKING_ID"));
            screen.phone.waitUntil(() -> Const.getSeenNewJobList(screen.ctx).contains(id));
            screen.phone.back();
            screen.phone.await(HomeActivity.class);
        }
        // After both are opened, only the assigned job loses its label. The opened unassigned job
        // keeps its label, and so does another assigned job that was not opened.
        screen.rows(page, 4);
        assertEquals(View.INVISIBLE, row(assigned).findViewById(R.id.tv_status_label).getVisibility());
        assertEquals(View.VISIBLE, row(open).findViewById(R.id.tv_status_label).getVisibility());
        assertEquals(View.VISIBLE, row(idOf("assigned", assigned)).findViewById(R.id.tv_status_label).getVisibility());
    }

    @Test
    public void deletingAJobHidesItLocallyOnlyAfterConfirming() {
        openHome(3);
        String id = idOf("assigned", "");

        // Tapping `footerLayout` closes the confirm dialog without deleting: three jobs stay and
        // the deleted list stays empty.
        screen.phone.tap(row(id).findViewById(R.id.lytDelete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        screen.phone.tap(R.id.footerLayout);
        assertFalse(confirm.isShowing());
        assertEquals(3, page.jobs.size());
        assertTrue(Const.getDeletedJobs(screen.ctx).isEmpty());

        // Tapping `button` confirms: the job leaves the page and its id becomes the first entry of
        // the deleted list.
        screen.phone.tap(row(id).findViewById(R.id.lytDelete));
        confirm = ShadowDialog.getLatestDialog();
        screen.phone.tap(R.id.button);
        assertFalse(confirm.isShowing());
        assertEquals(2, page.jobs.size());
        assertEquals(id, Const.getDeletedJobs(screen.ctx).get(0));

        // After a refresh the job stays out of the list, while the store still holds it as new and
        // not hidden, so the deletion is kept only on the device.
        screen.pullToRefresh(page);
        screen.rows(page, 2);
        assertTrue(page.jobs.stream().noneMatch(j -> id.equals(j.bookingID)));
        assertEquals(Store.NEW, screen.backend.store().bookings.get(id).status);
        assertFalse(screen.backend.store().bookings.get(id).hidden);
    }

    @Test
    public void noNewJobsShowsTheEmptyView() {
        // Every new booking of this provider is set to closed, so the page has no rows.
        screen.backend.store().bookings.values().stream()
                .filter(b -> b.providerId.equals(screen.provider.id) && Store.NEW.equals(b.status)).forEach(b -> b.status = Store.CLOSED);
        openHome(0);
        screen.phone.waitUntil(() -> page.no_new_request.isShown());
        assertTrue(Phone_hasContent(page.no_new_request));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, screen.home.findViewById(R.id.tvNotiCount).getVisibility());
    }

    @Test
    public void lowCreditPutsTheWalletBannerInAsTheSecondRowAndItOpensTheCreditScreen() {
        // With an empty wallet there are four rows, the three jobs plus a banner at index 1; the
        // badge still reads "2", so the banner is not counted.
        screen.provider.wallet = 0;
        openHome(4);
        assertTrue(page.jobs.get(1).isBanner);
        View bannerRow = screen.phone.row(list, 1);
        assertEquals(View.GONE, bannerRow.findViewById(R.id.requestCard).getVisibility());
        assertEquals("2", ((TextView) screen.home.findViewById(R.id.tvNotiCount)).getText().toString());

        android.widget.ImageView image = bannerRow.findViewById(R.id.bannerImage);
        screen.phone.waitUntil(() -> image.getDrawable() != null); // the banner's picture, from the backend
        screen.phone.tap(image);
        screen.phone.await(IncreaseCreditActivity.class);
    }

    /**
     * True for a `TextView` with any text, or for a `ViewGroup` with such a view at any depth
     * below it.
     */
    private static boolean Phone_hasContent(View v) {
        return v instanceof TextView ? ((TextView) v).length() > 0
                : v instanceof android.view.ViewGroup && java.util.stream.IntStream.range(0, ((android.view.ViewGroup) v).getChildCount())
                .anyMatch(i -> Phone_hasContent(((android.view.ViewGroup) v).getChildAt(i)));
    }
}
