package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.fragments.requestes.ComingJobsFragment;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J14: cancelling (hiding) a new request from its detail screen's more menu. */
@RunWith(RobolectricTestRunner.class)
public class ComingJobCancelTest {
    static final BackendServer backend = Backend.server();
    Context ctx;
    Store.Provider provider;
    ActivityController<HomeActivity> home;
    RecyclerView list;

    @Before
    public void logIn() {
        ctx = RuntimeEnvironment.getApplication();
        provider = Backend.logIn("0912", "Ali", "Rezaei");
        ComingJobsFragment.pendingBookingId = null;
    }

    private RecyclerView newJobsList() {
        for (Fragment tab : home.get().getSupportFragmentManager().getFragments())
            if (tab.getView() != null)
                for (Fragment f : tab.getChildFragmentManager().getFragments())
                    if (f instanceof ComingJobsFragment && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        return null;
    }

    /** Home's new-jobs list, then a tap on its first row; returns the detail screen once loaded. */
    private ActivityController<ComingJobDetailsActivity> openFirstJob() {
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(ctx, HomeActivity.class)).setup();
        Backend.waitFor(() -> newJobsList() != null && newJobsList().getAdapter().getItemCount() == 3);
        list = newJobsList();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.requestCard).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        home.pause();
        ActivityController<ComingJobDetailsActivity> details = Robolectric.buildActivity(ComingJobDetailsActivity.class, intent).setup();
        Backend.waitFor(() -> details.get().requestData != null);
        return details;
    }

    private Dialog cancelFromMoreMenu(ComingJobDetailsActivity screen) {
        screen.imgMore.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.llPopCancel).performClick();
        assertFalse(menu.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmedCancelClosesTheDetailAndHidesTheJobFromTheList() {
        ActivityController<ComingJobDetailsActivity> details = openFirstJob();
        String id = details.get().requestData.booking_id;

        cancelFromMoreMenu(details.get()).findViewById(R.id.button).performClick();
        assertTrue(details.get().isFinishing());
        details.pause().stop().destroy();

        home.resume();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(Const.getDeletedJobs(ctx).contains(id));
        assertEquals(null, ComingJobsFragment.pendingBookingId);
        assertEquals(Store.NEW, backend.store().bookings.get(id).status);
    }

    @Test
    public void declinedCancelKeepsTheDetailOpenAndTheJobListed() {
        ActivityController<ComingJobDetailsActivity> details = openFirstJob();

        Dialog confirm = cancelFromMoreMenu(details.get());
        confirm.findViewById(R.id.footerLayout).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(details.get().isFinishing());
        assertEquals(null, ComingJobsFragment.pendingBookingId);

        details.pause().stop().destroy();
        home.resume();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(Const.getDeletedJobs(ctx).isEmpty());
    }
}
