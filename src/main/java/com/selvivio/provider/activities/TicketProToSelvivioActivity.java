/*
 * Shows one type of ticket in a RecyclerView, and also lets the user start CreateTicketActivity.
 * Tickets are not fetched here by direct call. onCreate posts an EventBus RequestTickets event,
 * and the answer arrives as a GetTicketsData event in the subscriber method. Pull-to-refresh and
 * an OK result from CreateTicketActivity both post the same request again. Each answer replaces
 * the list's adapter.
 */
package com.selvivio.provider.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.TicketPOJO;
import com.selvivio.provider.ticket.TicketsAdapter;
import com.selvivio.provider.ticket.create.CreateTicketActivity;
import app.dialog.AppUtils;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.Events;

import app.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class TicketProToSelvivioActivity extends BaseActivity {

    @BindView(R.id.rvTickets)
    RecyclerView rvTickets;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tvTitle)
    TextView tvTilte;
    @BindView(R.id.tvEmtpy)
    TextView tvEmtpy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used on the next lines, so they must be set by the time this call
        // returns.
        super.setContentLayout(R.layout.activity_ticket_outgoing);
        tvTilte.setText(getString(R.string.mttokm));
        rvTickets.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setOnRefreshListener(this::refreshTickets);
        requestTickets();
    }

    private void requestTickets() {
        // This screen requests the provider-to-Selvivio ticket type, while the incoming screen
        // requests the reverse type.
        EventBus.getDefault().post(new Events.RequestTickets(this, Const.getProToKhedTicketType(this)));
    }

    private void refreshTickets() {
        // The spinner is hidden at once instead of when the answer arrives, so it never waits on
        // the request.
        swipeRefresh.setRefreshing(false);
        requestTickets();
    }

    /**
     * A null tickets list throws here. An empty list shows tvEmtpy and clears any adapter that
     * is already set.
     */
    @Subscribe
    public void getGetTicketsResult(Events.GetTicketsData res) {
        if (res.getData().data.tickets.size() > 0) {
            tvEmtpy.setVisibility(View.GONE);
            List<TicketPOJO.Ticket> tickets = res.getData().data.tickets;
            // Each answer builds a new TicketsAdapter over the received list instead of updating
            // the old one.
            rvTickets.setAdapter(new TicketsAdapter(this, tickets, true));
        } else {
            tvEmtpy.setVisibility(View.VISIBLE);
            rvTickets.setAdapter(null);
        }
    }

    @OnClick
    public void ivAddClick() {
        // Started for a result so that onActivityResult can reload the list once a ticket has been
        // created.
        startActivityForResult(new Intent(getApplicationContext(), CreateTicketActivity.class), Const.REQUEST_CODE);
    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, or any other request code, leaves the list as it is.
        if (requestCode == Const.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            requestTickets();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on first creation, so the screen is logged and
        // connectivity is checked each time the user returns.
        AppUtils.logScreen(this, "TicketProToSelvivioActivity");
        checkConnectivity();
    }
}
