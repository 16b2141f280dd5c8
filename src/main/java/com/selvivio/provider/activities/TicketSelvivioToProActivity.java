/*
 * Lists tickets of the type that Const.getKhedToProTicketType returns. The screen works like the
 * outgoing screen, but it uses the incoming layout and has no add button. A RequestTickets event
 * goes out on EventBus at creation, on pull-to-refresh and after an OK activity result. The
 * GetTicketsData answer either fills the list with a new TicketsAdapter or shows the empty label.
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
import app.dialog.AppUtils;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.Events;

import app.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class TicketSelvivioToProActivity extends BaseActivity {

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
        super.setContentLayout(R.layout.activity_ticket_incoming);
        tvTilte.setText(getString(R.string.kmztomt));
        rvTickets.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setOnRefreshListener(this::refreshTickets);
        requestTickets();
    }

    private void requestTickets() {
        // This type is the reverse of the one the outgoing screen requests.
        EventBus.getDefault().post(new Events.RequestTickets(this, Const.getKhedToProTicketType(this)));
    }

    private void refreshTickets() {
        // The spinner is stopped before the request is posted, so it does not depend on a reply
        // arriving.
        swipeRefresh.setRefreshing(false);
        requestTickets();
    }

    @Subscribe
    public void getGetTicketsResult(Events.GetTicketsData res) {
        // If tickets is null, this throws; if it is empty, the else branch runs.
        if (res.getData().data.tickets.size() > 0) {
            tvEmtpy.setVisibility(View.GONE);
            List<TicketPOJO.Ticket> tickets = res.getData().data.tickets;
            rvTickets.setAdapter(new TicketsAdapter(this, tickets, true));
        } else {
            // Removing the adapter keeps rows from an earlier answer from staying on screen under
            // the empty label.
            rvTickets.setAdapter(null);
            tvEmtpy.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A reload happens only when both Const.REQUEST_CODE and RESULT_OK match.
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
        // The screen is logged and connectivity is checked again on every resume.
        AppUtils.logScreen(this, "TicketSelvivioToProActivity");
        checkConnectivity();
    }
}
