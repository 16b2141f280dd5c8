/*
 * Shows the provider's incoming jobs in a swipe-to-refresh list and lets the user hide single
 * jobs. setMenuVisibility, onResume and a swipe all call loadNotifications, which replays any
 * cached result and then posts a fresh request on RequestBus. Every result reaches
 * getNotificationsResult through the event bus, which is registered only between onResume and
 * onStop, and rebuilds the jobs list the adapter draws. Deleting goes from the adapter's listener
 * through a confirmation dialog to removeBooking, which saves the id so later results filter it
 * out.
 */
package com.selvivio.provider.fragments.requestes;

import com.selvivio.provider.R;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.activities.ComingJobDetailsActivity;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.adapters.NotificationAdapter;
import com.selvivio.provider.pojoclasses.NotificationsPOJO;
import com.selvivio.provider.utils.ConfirmDialog;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.EventLogger;
import com.selvivio.provider.utils.G;
import com.selvivio.provider.utils.apiinterface.Events;

import app.base.BaseFragment;

import bus.RequestBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NotificationsFragment extends BaseFragment {

    NotificationAdapter adapter;

    @BindView(R.id.tvStartTitle)
    TextView tvTilte;

    @BindView(R.id.radio1)
    RecyclerView recyclerView;

    @BindView(R.id.month_navigation_next)
    ConstraintLayout no_new_request;

    @BindView(R.id.space_evenly)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Cleared whenever onResume or setMenuVisibility starts a load, so each triggers at most one;
     * nothing in this class sets it back to true.
     */
    public boolean needsRefresh = true;

    /**
     * Ids the user deleted; results are filtered against it, and each delete saves it back through
     * Const.
     */
    ArrayList<String> hiddenBookingIds;

    List<NotificationsPOJO.Job> jobs = new ArrayList<>();

    boolean menuVisible = false;

    boolean initialLoad = true;

    ConfirmDialog dialog;

    /**
     * Static, so it outlives this instance: set on a confirmed delete, cleared by removeBooking,
     * and replayed by onResume.
     */
    public static String pendingBookingId;

    /**
     * The dialog cannot be cancelled by back or an outside touch, so only its buttons close it;
     * the positive one leads to onDeleteConfirmed with this id.
     */
    private void showDeleteDialog(String bookingId) {
        EventLogger.logEvent(context, "on_delete_comming_jobs", "tbsie", null, null);

        dialog = new ConfirmDialog(getActivity())
                .setTitle(Const.DELETE_DIALOG_TITLE)
                .setMessage(Const.MSG_DELETE_WARNING)
                .setPositiveText("بله")
                .setOnPositiveClick(() -> onDeleteConfirmed(bookingId))
                .setNegativeText("انصراف")
                .setOnNegativeClick(() -> onDeleteCancelled())
                .setCancelable(false)
                .setRtl(true);

        dialog.show();
    }

    /* notification channels exist only on android 8.0+ */
    private void deleteNotificationChannel() {
        NotificationManager notificationManager =
                (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        String channel_id = Const.NOTIFICATION_CHANNEL_ID;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel(channel_id);
        }

    }

    /**
     * A null id does nothing, and an id already hidden is appended again. Example: jobs [A, B, C]
     * and id B stop at i = 1, the adapter is told row 1 went, and jobs becomes [A, C]; only the
     * first match goes, and pendingBookingId is cleared even when none matches.
     */
    private void removeBooking(String bookingId) {
        if (bookingId == null) return;

        if (hiddenBookingIds == null) {
            hiddenBookingIds = Const.getDeletedJobs(getContext());
        }
        hiddenBookingIds.add(bookingId);
        Const.saveDeletedJobs(getContext(), hiddenBookingIds);

        for (int i = 0; i < jobs.size(); i++) {
            String jobId = jobs.get(i).bookingID;
            if (jobId != null && bookingId.equals(jobId)) {
                adapter.notifyItemRemoved(i);
                jobs.remove(i);
                break;
            }
        }

        pendingBookingId = null;
    }

    /**
     * Keeps source order; a null source or a null hiddenIds yields an empty list, not the
     * unfiltered source.
     */
    private List<NotificationsPOJO.Job> filterHiddenJobs(List<NotificationsPOJO.Job> source, List<String> hiddenIds) {
        List<NotificationsPOJO.Job> filtered = new ArrayList<>();
        if (source == null || hiddenIds == null) return filtered;
        for (int i = 0; i < source.size(); i++) {
            if (!hiddenIds.contains(source.get(i).bookingID)) {
                filtered.add(source.get(i));
            }
        }
        return filtered;
    }

    private void confirmDelete(String bookingId) {
        showDeleteDialog(bookingId);
    }

    /**
     * The spinner stops at once, not when the result arrives.
     */
    private void onRefresh() {
        swipeRefresh.setRefreshing(false);
        loadNotifications();
    }

    private void removePendingBooking() {
        removeBooking(pendingBookingId);
    }

    private void onDeleteConfirmed(String bookingId) {
        pendingBookingId = bookingId;
        removeBooking(bookingId);
        dialog.dismiss();
    }

    private void onDeleteCancelled() {
        dialog.dismiss();
    }

    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    /**
     * Runs for fresh and cached results alike: caches the event, stores the nekot token, sets the
     * HomeActivity badge from the assigned count, rebuilds jobs, adds a banner row, then opens a
     * queued booking. The activity must be a HomeActivity and data.assigned non-null, since both
     * are used before the response check.
     */
    @Subscribe
    @SuppressLint("NewApi")
    public void getNotificationsResult(Events.GetNotificationsData event) {
        // if result is null
        if (event == null)
            return;

        deleteNotificationChannel();
        getCache().notificationsData = event;
        initialLoad = false;

        Const.saveToken(context, event.getData().nekot);

        NotificationsPOJO.Data data = event.getData().data;
        ((HomeActivity) getActivity()).setNotificationCount(event.getData().data.assigned.size());

        // put data on recycler view
        jobs.clear();
        // The empty state follows the raw lists, before filtering, so a success whose jobs are all
        // hidden shows the recycler with no rows.
        if (event.getData().response.equals(Const.RESPONSE_SUCCESS) &&
                (event.getData().data.assigned.size() > 0 || (event.getData().data.notAssigned != null && event.getData().data.notAssigned.size() > 0))) {
            jobs.addAll(filterHiddenJobs(event.getData().data.assigned, hiddenBookingIds));
            if (event.getData().data.notAssigned != null && event.getData().data.notAssigned.size() > 0)
                jobs.addAll(filterHiddenJobs(event.getData().data.notAssigned, hiddenBookingIds));
            no_new_request.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            no_new_request.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // With banner_index 2 and five jobs, the banner becomes row 2 and jobs grows to six; with
        // two jobs, 2 > 2 fails and no banner is added.
        if (data.banner_target != null && jobs.size() > data.banner_index) {
            NotificationsPOJO.Job job = new NotificationsPOJO.Job();
            job.isBanner = true;
            job.target = data.banner_target;
            job.bannerUrl = data.banner_image;
            jobs.add(data.banner_index, job);
        }
        adapter.notifyDataSetChanged();


        // The stored id opens its details once; blanking it keeps later and cached results from
        // opening it again.
        if (!prefs.getString("NEW_BOOKING_ID").isEmpty()) {
            Intent intent = new Intent(context, ComingJobDetailsActivity.class)
                    .putExtra("BOOKING_ID", prefs.getString("NEW_BOOKING_ID"));
            startActivity(intent);
            prefs.putString("NEW_BOOKING_ID", "");
            this.setArguments(null);
        }

    }

    /**
     * --------
     * LIFE CYCLE
     * ---------
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notifications_tab, container, false);
        ButterKnife.bind(this, view);

        tvTilte.setText(getString(R.string.notifications));
        hiddenBookingIds = Const.getDeletedJobs(getContext());
        setupRecyclerView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered before the isHidden check, so results still arrive while hidden even though
        // the rest of this method is skipped.
        registerEventBus();
        if (isHidden())
            return;
        // Runs removeBooking on any id left in the static pendingBookingId; it returns at once
        // when that id is null.
        G.mainHandler.post(this::removePendingBooking);

        EventLogger.logScreen(this.context, "NotificationsFragment");

        if (menuVisible && needsRefresh) {
            needsRefresh = false;
            loadNotifications();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    /**
     * --------
     * LOAD DATA
     * ---------
     */
    public void loadNotifications() {
        // Cached data is shown at once, and a network request is posted either way.
        Events.GetNotificationsData cachedData = getCache().notificationsData;
        if (cachedData != null) {
            getNotificationsResult(cachedData);
            initialLoad = false;


        }
        RequestBus.getInstance().post(new Events.RequestNotificatins(context, Const.getLoggedInUserId(context), initialLoad));
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            this.menuVisible = true;

            // With no context, needsRefresh stays true, so onResume loads later if menuVisible is
            // still true.
            if (context != null && (needsRefresh)) {
                needsRefresh = false;
                loadNotifications();
            }
        } else {
            this.menuVisible = false;
        }
    }

    /**
     * --------
     * SETUP UI
     * ---------
     */

    public void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NotificationAdapter(getActivity(), jobs, this);
        adapter.setOnDeleteListener(this::confirmDelete);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(this::onRefresh);

    }

}
