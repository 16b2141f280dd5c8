package com.selvivio.provider.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.TicketPOJO;
import com.selvivio.provider.ticket.TicketsAdapter;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.dialog.AppUtils;

import retrofit2.Response;

/**
 * Shows ticket groups as a short top list plus an expandable list holding the remaining tickets.
 */
public class TicketBroadcastActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTilte;
    @BindView(R.id.tvEmpty)
    TextView tvEmtpy;
    @BindView(R.id.tvShowMore)
    TextView tvShowMore;
    @BindView(R.id.rvTopTickets)
    RecyclerView rvTopTickets;
    @BindView(R.id.rvAllTickets)
    RecyclerView rvAllTickets;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.llShowMore)
    ConstraintLayout llShowMore;
    @BindView(R.id.ivDropDetail)
    ImageView ivDropDetail;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.root)
    RelativeLayout root;


    // Tracks whether the "Show More / Show Less" section is expanded
    boolean detailsExpanded = false;

    // Loads tickets from the server and binds response via ResponseRetryUi
    private void loadTickets() {

        new ServerRequest<>(TicketBroadcastActivity.this,Const.requestGroupTickets(this))
                .setOnSuccess((data, response) -> onTicketsLoaded(data, response))
                .showLoading(new ResponseRetryUi(root))
                .call();
    }

    // Called when the tickets list has been successfully retrieved
    private void onTicketsLoaded(Object data, Response response) {

        showTickets((TicketPOJO) data);
    }

    private void onRefreshRequested() {

        // The swipe indicator is stopped at once. The reload shows its own loading state through
        // the request.
        swipeRefresh.setRefreshing(false);
        loadTickets();
    }

    private void scrollToTopTickets() {

        scrollView.smoothScrollTo(0, rvTopTickets.getTop());
    }

    private void scrollToShowMore() {

        scrollView.smoothScrollTo(0, llShowMore.getTop());
    }

    // Configures adapter for the "all tickets" list
    private void setAllTicketsAdapter(List allTickets) {

        rvAllTickets.setAdapter(new TicketsAdapter(TicketBroadcastActivity.this, allTickets, false));
    }

    // Runs adapter update on UI thread
    private void postAllTickets(List allTickets) {

        // The adapter has to be set on the UI thread, so the background task posts the work back
        // here.
        runOnUiThread(() -> setAllTicketsAdapter(allTickets));
    }

    // Back navigation
    @OnClick(R.id.ivBack)
    public void ivBackClick() {

        onBackPressed();
    }

    // Reloads the tickets when a started screen returns OK
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when the request code matches Const.CUTOFF_HOUR and the result is
        // RESULT_OK.
        if (requestCode == Const.CUTOFF_HOUR && resultCode == RESULT_OK) {
            loadTickets();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_ticket_broadcast);

        // Set page title and reset badge
        tvTilte.setText(getString(R.string.ticket_broadcast));
        // The ticket group badge is reset every time this screen is created.
        Const.resetTicketGroupBadge(this);

        // Prepare lists
        rvTopTickets.setLayoutManager(new LinearLayoutManager(this));
        rvAllTickets.setLayoutManager(new LinearLayoutManager(this));

        // Nested scrolling is turned off on both lists, so they scroll together with the
        // NestedScrollView rather than on their own.
        rvTopTickets.setNestedScrollingEnabled(false);
        rvAllTickets.setNestedScrollingEnabled(false);

        // Enable swipe-to-refresh
        swipeRefresh.setOnRefreshListener(() -> onRefreshRequested());

        AppUtils.logEvent(this, "tutorial_main_page", "gvsmr", null, null);
        loadTickets();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.emptyLog(this, "TicketBroadcastActivity");
    }

    // Toggles the "Show More / Show Less" UI and adjusts scroll position
    @OnClick(R.id.llShowMore)
    public void showDetail() {

        if (detailsExpanded) {

            // Collapse extra ticket list
            detailsExpanded = false;

            ivDropDetail.setImageResource(R.drawable.ic_show_more);
            rvAllTickets.setVisibility(View.GONE);
            tvShowMore.setText(getString(R.string.more_details));

            // Scroll after a short delay
            new Handler().postDelayed(() -> scrollToTopTickets(), 1);

        } else {

            // Expand full ticket list
            detailsExpanded = true;

            rvAllTickets.setVisibility(View.VISIBLE);
            ivDropDetail.setImageResource(R.drawable.ic_show_less);
            tvShowMore.setText(getString(R.string.less_details));

            // The scroll is posted for later so it reads positions after the visibility change
            // above has been applied.
            new Handler().postDelayed(() -> scrollToShowMore(), 1);
        }
    }

    // Processes ticket response and populates top/all ticket lists
    public void showTickets(TicketPOJO object) {

        // data.count is how many tickets go in the top list. With 10 tickets and count 3, tickets
        // 0 to 2 are shown on top and 3 to 9 go in the "show more" list. A count above the list
        // size throws IndexOutOfBoundsException.
        TicketPOJO.Data data = object.data;

        if (data.tickets.size() > 0) {

            tvEmtpy.setVisibility(View.GONE);

            // Build initial visible list (top N)
            ArrayList<TicketPOJO.Ticket> topTickets = new ArrayList<>();
            for (int i = 0; i < data.count; i++) {
                topTickets.add(data.tickets.get(i));
            }

            // Extract remaining tickets for "show more"
            List allTickets = data.tickets.subList(data.count, data.tickets.size());

            // If the top list is empty, hide everything
            if (topTickets.size() == 0) {
                llShowMore.setVisibility(View.GONE);
                rvTopTickets.setVisibility(View.GONE);
                // Returns before binding the remaining tickets. The empty text has already been
                // hidden.
                return;
            }

            // Bind top tickets
            rvTopTickets.setAdapter(new TicketsAdapter(this, topTickets, false));

            // Bind the remaining tickets from a background task
            AsyncTask.execute(() -> postAllTickets(allTickets));

            llShowMore.setVisibility(View.VISIBLE);
            rvTopTickets.setVisibility(View.VISIBLE);

        } else {
            // Nothing to show → empty view
            llShowMore.setVisibility(View.GONE);
            rvTopTickets.setVisibility(View.GONE);
            rvAllTickets.setAdapter(null);
            tvEmtpy.setVisibility(View.VISIBLE);
        }
    }

}
