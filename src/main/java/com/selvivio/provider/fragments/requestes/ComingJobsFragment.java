/*
 * Shows the provider's upcoming jobs, both assigned and not yet assigned, fetched from the server
 * on resume, when the tab becomes visible and on swipe. Booking IDs the provider has deleted are
 * saved through Const and filtered out of each load; a delete goes from the adapter's listener
 * through a confirm dialog to removeBooking. applyJobs refills the jobs list, may insert one
 * banner row, and opens the details screen once for a booking ID stored in the session.
 */
package com.selvivio.provider.fragments.requestes;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.ComingJobDetailsActivity;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.adapters.NotificationAdapter;
import com.selvivio.provider.pojoclasses.CustomBannerPOJO;
import com.selvivio.provider.pojoclasses.NotificationsPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.G;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseSwipeUi;

import java.util.ArrayList;
import java.util.List;

import app.dialog.LottieDialogBuilder;
import app.dialog.AppHelper;

import app.base.BaseFragment;

import retrofit2.Response;

public class ComingJobsFragment extends BaseFragment {
    @BindView(R.id.no_new_request)
    ConstraintLayout no_new_request;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    NotificationAdapter adapter;
    /**
     * The same list object is passed to the adapter in setupList; applyJobs clears and refills it
     * in place before notifying the adapter.
     */
    List<NotificationsPOJO.Job> jobs = new ArrayList<>();
    LottieDialogBuilder confirmDialog;
    /**
     * Static, so it outlives the instance; whatever booking ID it holds is removed on the next
     * visible resume, and removeBooking sets it back to null.
     */
    public static String pendingBookingId;
    /**
     * Deleted booking IDs, loaded in onCreateView and again in removeBooking if still null.
     */
    ArrayList<String> dismissedBookingIds;

    public static ComingJobsFragment newInstance() {
        return new ComingJobsFragment();
    }

    /**
     * Runs from onResume; removeBooking returns at once when no ID is pending.
     */
    private void removePendingBooking() {
        removeBooking(pendingBookingId);
    }

    private void showRemoveDialog(String bookingID) {
        AppHelper.logEvent(context, "on_delete_comming_jobs", "tbsie", null, null);
        // Confirming deletes the booking and closes the dialog; the footer button only closes it.
        confirmDialog = new LottieDialogBuilder(getActivity())
                        .setTitle(Const.MSG_SPECIAL_TEXT)
                        .setMessage(Const.MSG_DELETE_WARNING)
                        .setButtonText("بله")
                        .setPositiveListener(() -> confirmRemoveBooking(bookingID))
                        .setFooterText("انصراف")
                        .setFooterListener(() -> dismissDialog())
                        .setShowCloseButton(false)
                        .setCancelable(true);
        confirmDialog.buildAndShow();
    }

    private void confirmRemoveBooking(String bookingID) {
        pendingBookingId = bookingID;
        removeBooking(pendingBookingId);
        confirmDialog.dismiss();
    }

    private void dismissDialog() {
        confirmDialog.dismiss();
    }

    private void cancelNotifications() {
        NotificationManager nMgr = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = Const.NOTIFICATION_CHANNEL_ID;
        // Runs only on API 26 and newer, where cancelAll clears every notification this app has
        // posted; on older versions nothing is cancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nMgr.cancelAll();
        }

    }

    private void removeBooking(String bookingID) {
        if (bookingID == null) return;
        if (jobs == null) return;
        if (dismissedBookingIds == null) {
            dismissedBookingIds = Const.getDeletedJobs(getContext());
        }
        // The ID is saved even when no row matches, so that job stays hidden on later loads.
        dismissedBookingIds.add(bookingID);
        Const.saveDeletedJobs(getContext(), dismissedBookingIds);
        // Removes only the first row with this ID, then refreshes the empty page.
        for (int i = 0; i < jobs.size(); i++) {
            String id = jobs.get(i).bookingID;
            if (id != null && bookingID.equals(id)) {
                adapter.removeItemAt(i);
                jobs.remove(i);
                updateEmptyState();
                break;
            }
        }
        pendingBookingId = null;
    }

    /**
     * Returns a new list in source order without dismissed jobs; a null source or null ID list
     * gives an empty list. Example: jobs A, B, C with B dismissed give A, C.
     */
    private List<NotificationsPOJO.Job> filterDismissed(List<NotificationsPOJO.Job> source, List<String> dismissedIds) {
        List<NotificationsPOJO.Job> result = new ArrayList<>();
        if (source == null || dismissedIds == null) return result;
        for (int i = 0; i < source.size(); i++) {
            if (!dismissedIds.contains(source.get(i).bookingID)) {
                result.add(source.get(i));
            }
        }
        return result;
    }

    /**
     * Image banner row with a fixed id and cancelAble false, pointing at the server's image and
     * click target.
     */
    private CustomBannerPOJO buildBanner(NotificationsPOJO.Data data) {
        CustomBannerPOJO bannerPOJO = new CustomBannerPOJO();
        bannerPOJO.bannerType = "image";
        bannerPOJO.clickTarget = data.banner_target;
        bannerPOJO.imageUrl = data.banner_image;
        bannerPOJO.id = "banner_in_job_list";
        bannerPOJO.cancelAble = false;
        return bannerPOJO;
    }

    private void updateEmptyState() {
        if (jobs == null || jobs.size() == 0) {
            progressHelper.showView(no_new_request);
            recyclerView.setVisibility(View.GONE);
        } else {
            no_new_request.setVisibility(View.GONE);
            progressHelper.showView(recyclerView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coming_jobs, container, false);
        ButterKnife.bind(this, view);
        dismissedBookingIds = Const.getDeletedJobs(getContext());
        setupList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppHelper.emptyLog(context, "NotificationsFragment");
        // A hidden fragment skips both the pending removal and the reload.
        if (isHidden()) return;
        // Posted to the main handler, so the removal runs after onResume returns rather than
        // during it.
        G.mainHandler.post(() -> removePendingBooking());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadJobs();
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            loadJobs();
        }
    }

    public void loadJobs() {
        if (context == null) return;
        new ServerRequest<NotificationsPOJO>(context, Const.requestNotifications2(context))
                .setOnSuccess((body, response) -> onJobsResponse(body, response))
                .showLoading(new ResponseSwipeUi(swipeRefresh))
                .call();
    }

    private void onJobsResponse(NotificationsPOJO body, Response<NotificationsPOJO> response) {
        applyJobs(body);
    }

    private void onSwipeRefresh() {
        loadJobs();
    }

    public void applyJobs(NotificationsPOJO notificationsPOJO) {
        // A null body leaves the current list as it is.
        if (notificationsPOJO == null) return;
        cancelNotifications();
        NotificationsPOJO.Data data = notificationsPOJO.data;
        ((HomeActivity) getActivity()).setNotificationCount(notificationsPOJO.data.assigned.size());
        jobs.clear();
        // Rows are filled only when response equals Const.CODE_ONE and at least one of the two
        // lists has items; otherwise jobs stays empty and the empty page shows. Assigned jobs come
        // first, then unassigned ones.
        if (notificationsPOJO.response.equals(Const.CODE_ONE) && (notificationsPOJO.data.assigned.size() > 0 || (notificationsPOJO.data.notAssigned != null && notificationsPOJO.data.notAssigned.size() > 0))) {
            jobs.addAll(filterDismissed(notificationsPOJO.data.assigned, dismissedBookingIds));
            if (notificationsPOJO.data.notAssigned != null && notificationsPOJO.data.notAssigned.size() > 0) {
                jobs.addAll(filterDismissed(notificationsPOJO.data.notAssigned, dismissedBookingIds));
            }
        }
        // The empty state is set before the banner row is added, so a banner alone does not hide
        // the empty page.
        updateEmptyState();
        boolean hasBanner = data.banner_target != null;
        // The banner goes in only where rows already reach past its index. Example: banner_index 2
        // with three jobs makes it the third row; with two jobs it is left out.
        if (hasBanner && jobs.size() > data.banner_index) {
            NotificationsPOJO.Job job = new NotificationsPOJO.Job();
            job.isBanner = true;
            job.banner = buildBanner(data);
            jobs.add(data.banner_index, job);
        }
        adapter.notifyDataSetChanged();
        // A stored booking ID opens its details screen once; emptying the session value stops it
        // opening again on the next load.
        if (!sessionManager.getString("NEW_BOOKING_ID").isEmpty()) {
            startActivity(new Intent(context, ComingJobDetailsActivity.class).putExtra("BOOKING_ID", sessionManager.getString("NEW_BOOKING_ID")));
            sessionManager.putString("NEW_BOOKING_ID", "");
            setArguments(null);
        }
    }

    public void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NotificationAdapter(getActivity(), jobs, this);
        adapter.setBookingListener(bookingID -> onDeleteRequested(bookingID));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(() -> {
            onSwipeRefresh();
        });
    }

    private void onDeleteRequested(String id) {
        showRemoveDialog(id);
    }

}
