package com.selvivio.provider.fragments.requestes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** Test side of the Home tab: a fresh logged-in provider, HomeActivity as the splash starts it, its request pages. */
final class HomeScreen {
    final BackendServer backend = Backend.server();
    final Context ctx = RuntimeEnvironment.getApplication();
    final Store.Provider provider;
    ActivityController<HomeActivity> home;

    HomeScreen() {
        provider = Backend.logIn("0912", "Ali", "Rezaei");
    }

    HomeActivity open() {
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(ctx, HomeActivity.class)).setup();
        return home.get();
    }

    /** The page of the requests pager of this class, once its view exists. */
    <T extends Fragment> T page(Class<T> type) {
        Backend.waitFor(() -> find(type) != null);
        return find(type);
    }

    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment tab : home.get().getSupportFragmentManager().getFragments())
            if (tab.getView() != null)
                for (Fragment f : tab.getChildFragmentManager().getFragments())
                    if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /** Clicks a tab label of the Home tab (the unselected one, as the user sees it). */
    void clickTab(int disabledLabelId) {
        home.get().findViewById(disabledLabelId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pullToRefresh(SwipeRefreshLayout swipe) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    /** Row i of a list, scrolled into view as the user would. */
    static View row(RecyclerView list, int i) {
        RecyclerView.ViewHolder h = null;
        for (int tries = 0; h == null && tries < 5; tries++) {
            list.scrollToPosition(i);
            list.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
            h = list.findViewHolderForAdapterPosition(i);
        }
        return h.itemView;
    }

    /** A job of this provider in the given state, created as the customer side would. */
    Store.Booking booking(String status) {
        Store.Booking b = backend.store().addBooking(provider.id, "1", "1", true);
        b.status = status;
        return b;
    }
}
