package com.selvivio.provider.activities;

import com.selvivio.provider.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.PopupWindow;

import com.selvivio.provider.R;
import com.selvivio.provider.fragments.requestes.ComingJobsFragment;
import com.selvivio.provider.fragments.requestes.HomeScreen;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Store;

/** Cancelling (hiding) a new request from its detail screen's more menu, by touch from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ComingJobCancelTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    final HomeScreen screen = new HomeScreen();
    final Store.Booking job = screen.seed(Store.NEW);

    /** Opens the job from Home's list, then the more menu's cancel; returns the confirmation. */
    private Dialog cancelFromMoreMenu() {
        ComingJobsFragment.pendingBookingId = null;
        ComingJobDetailsActivity detail = screen.openJob(job.id);
        screen.phone.waitUntil(() -> detail.requestData != null);
        screen.phone.tap(R.id.imgMore);
        PopupWindow menu = screen.phone.popup();
        screen.phone.tap(menu.getContentView().findViewById(R.id.llPopCancel));
        assertFalse(menu.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmedCancelClosesTheDetailAndHidesTheJobFromTheList() {
        cancelFromMoreMenu();
        screen.phone.tap(R.id.button);
        screen.phone.await(HomeActivity.class);
        assertFalse(screen.listed(job.id));
        assertTrue(Const.getDeletedJobs(screen.ctx).contains(job.id));
        assertNull(ComingJobsFragment.pendingBookingId);
        assertEquals(Store.NEW, job.status);
    }

    @Test
    public void declinedCancelKeepsTheDetailOpenAndTheJobListed() {
        Dialog confirm = cancelFromMoreMenu();
        screen.phone.tap(R.id.footerLayout);
        assertFalse(confirm.isShowing());
        screen.phone.assertScreen(ComingJobDetailsActivity.class);
        assertNull(ComingJobsFragment.pendingBookingId);

        screen.phone.back();
        screen.phone.await(HomeActivity.class);
        assertTrue(screen.listed(job.id));
        assertTrue(Const.getDeletedJobs(screen.ctx).isEmpty());
    }
}
