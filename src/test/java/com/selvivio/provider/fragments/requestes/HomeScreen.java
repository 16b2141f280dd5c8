package com.selvivio.provider.fragments.requestes;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.activities.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** The user's Home: a new provider logged in, the app launched from its launcher, its screens touched. */
public final class HomeScreen {
    public final BackendServer backend = Backend.server();
    public final Context ctx = RuntimeEnvironment.getApplication();
    public final Store.Provider provider = Backend.logIn("0912", "Ali", "Rezaei");
    public Phone phone;
    public HomeActivity home;

    /** Taps the launcher icon and waits for Home (arrange the stand-in before). */
    public HomeActivity launch() {
        phone = Phone.launch();
        return home = phone.await(HomeActivity.class);
    }

    /**
     * Taps a request tab's label and lets the pager's slide to its page run as the screen draws it (the slide
     * moves on each drawn frame; nothing draws the window here unless asked).
     */
    public void tab(int label) {
        phone.tap(label);
        View window = home.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            window.draw(canvas);
        }
        Phone.idle();
    }

    /** The page of Home's requests pager of this class, once its view exists. */
    public <T extends Fragment> T page(Class<T> type) {
        phone.waitUntil(() -> find(type) != null);
        return find(type);
    }

    private <T extends Fragment> T find(Class<T> type) {
        if (phone.screen() instanceof HomeActivity) home = (HomeActivity) phone.screen(); // the app may open a new Home
        for (Fragment tab : home.getSupportFragmentManager().getFragments())
            if (tab.getView() != null)
                for (Fragment f : tab.getChildFragmentManager().getFragments())
                    if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /** Waits until the page's list, loaded, holds n rows; returns the list. */
    public RecyclerView rows(Fragment page, int n) {
        RecyclerView list = list(page);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        phone.waitUntil(() -> !swipe.isRefreshing() && list.getAdapter().getItemCount() == n);
        return list;
    }

    static RecyclerView list(Fragment page) {
        View v = page.getView();
        RecyclerView list = v.findViewById(com.selvivio.provider.R.id.recyclerView);
        return list != null ? list : v.findViewById(com.selvivio.provider.R.id.rcvItems);
    }

    /** The pull-to-refresh gesture, given to the page's refresh listener (a drag cannot be simulated here). */
    public void pullToRefresh(Fragment page) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list(page).getParent();
        phone.settle(); // a user pulls once the list's own loads have ended
        phone.waitUntil(() -> !swipe.isRefreshing());
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        Phone.idle();
    }

    /**
     * With a list of two pages (the first one shown): the user scrolls to the footer, so page 2 comes; back at the
     * top, pulls to refresh and, before the answer comes, drags the list up to the end of the old rows (the answer
     * waits for the main thread, which the drags hold); then scrolls to the end again. Returns how many different
     * jobs the list then holds, once it holds this many rows.
     */
    public long jobsListedAfterAPullAndADragToTheEnd(Fragment page, int rows) {
        RecyclerView list = list(page);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        phone.row(list, list.getAdapter().getItemCount() - 1);
        rows(page, rows);
        phone.row(list, 0);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        for (int drags = 0; drags < 20 && list.canScrollVertically(1); drags++) dragUp(list);
        phone.waitUntil(() -> !swipe.isRefreshing());
        org.junit.Assert.assertTrue("the list is empty after the pull", list.getAdapter().getItemCount() > 0);
        phone.row(list, list.getAdapter().getItemCount() - 1);
        rows(page, rows);
        java.util.List<com.selvivio.provider.pojoclasses.BriefBookingPOJO.Data> items = ReflectionHelpers.getField(list.getAdapter(), "items");
        return items.stream().map(job -> job.bookingID).distinct().count();
    }

    /** A finger drags the list up by most of its height, one move after another. */
    private static void dragUp(RecyclerView list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() * 0.9f, step = list.getHeight() * 0.05f;
        long t = android.os.SystemClock.uptimeMillis();
        View root = list.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 16; i++)
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, x, y - i * step, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, x, y - 16 * step, 0));
    }

    /**
     * Launches the app (unless it is up), waits for the new-jobs list and taps the card of this booking;
     * returns its detail screen.
     */
    public com.selvivio.provider.activities.ComingJobDetailsActivity openJob(String bookingId) {
        if (phone == null) launch();
        ComingJobsFragment page = page(ComingJobsFragment.class);
        RecyclerView list = list(page);
        phone.waitUntil(() -> !((SwipeRefreshLayout) list.getParent()).isRefreshing()
                && page.jobs.stream().anyMatch(j -> bookingId.equals(j.bookingID)));
        int i = 0;
        while (!bookingId.equals(page.jobs.get(i).bookingID)) i++;
        phone.tap(phone.row(list, i).findViewById(com.selvivio.provider.R.id.requestCard));
        return phone.await(com.selvivio.provider.activities.ComingJobDetailsActivity.class);
    }

    /** Whether Home's new-jobs list, once loaded, lists this booking. */
    public boolean listed(String bookingId) {
        ComingJobsFragment page = page(ComingJobsFragment.class);
        phone.waitUntil(() -> !((SwipeRefreshLayout) list(page).getParent()).isRefreshing());
        return page.jobs.stream().anyMatch(j -> bookingId.equals(j.bookingID));
    }

    /** A job of this provider in the given state, created as the customer side would. */
    public Store.Booking booking(String status) {
        Store.Booking b = backend.store().addBooking(provider.id, "1", "1", true);
        b.status = status;
        return b;
    }

    /** The provider's first seed job in this state. */
    public Store.Booking seed(String status) {
        return backend.store().bookings.values().stream()
                .filter(b -> b.providerId.equals(provider.id) && status.equals(b.status)).findFirst().orElseThrow();
    }
}
