/*
 * Lists the user's support tickets and lets them open the ticket creation screen. onCreate and
 * each swipe refresh send the same request; the response fills a banner and either the ticket list
 * or an empty message via bindTickets. A successful return from ticket creation reloads the list.
 */
package com.selvivio.provider.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.TicketPOJO;
import com.selvivio.provider.ticket.create.CreateTicketActivity;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.List;

import app.base.BaseActivity;
import app.dialog.AppHelper;

import retrofit2.Response;

public class TicketsActivity extends BaseActivity {

    @BindView(R.id.tvTicketTitle)
    TextView tvTicketsTitle;
    @BindView(R.id.tvTicketDesc)
    TextView tvTicketDesc;
    @BindView(R.id.tvListTitle)
    TextView tvListTitle;
    @BindView(R.id.tvEmpty)
    TextView tvEmtpy;
    @BindView(R.id.rvAdminTickets)
    RecyclerView rvAdminTickets;
    @BindView(R.id.imgDesc)
    ImageView imgDesc;
    @BindView(R.id.llDesc)
    ConstraintLayout llDesc;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.root)
    RelativeLayout root;

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }
    @OnClick
    public void ivAddClick() {
        // Const.CUTOFF_HOUR serves as the request code, and onActivityResult checks for the same
        // value.
        startActivityForResult(
            new Intent(getApplicationContext(), CreateTicketActivity.class),
            Const.CUTOFF_HOUR
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the creation screen reloads; a cancelled creation leaves the list
        // unchanged.
        if (requestCode == Const.CUTOFF_HOUR && resultCode == Activity.RESULT_OK) {
            loadTickets();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_ticket);

        tvTilte.setText(getString(R.string.tickets));
        // The refresh indicator is cleared at once in onRefresh; the request's own loading UI
        // shows progress instead.
        swipeRefresh.setOnRefreshListener(this::onRefresh);
        rvAdminTickets.setNestedScrollingEnabled(false);
        loadTickets();
    }

    private void loadTickets() {
        new ServerRequest(this, Const.requestTickets(this)).showLoading(
                new ResponseRetryUi(root))
                .setOnSuccess(this::onTicketsLoaded)
                .call();
    }

    private void onTicketsLoaded(Object result, Response response) {
        TicketPOJO pojo = (TicketPOJO) result;
        bindTickets(pojo);
    }

    private void onRefresh() {
        swipeRefresh.setRefreshing(false);
        loadTickets();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.emptyLog(this, "TicketsActivity");
    }

    public void bindTickets(TicketPOJO pojo) {
        // The banner style is switched by the exact string "border": it selects the dark
        // background and hides the picture, and any other value shows both the picture and the
        // light background.
        if (pojo.data.bannerBack.equals("border")) {
            llDesc.setBackgroundResource(R.drawable.bg_post_list_dark);
            imgDesc.setVisibility(View.GONE);
        } else {
            imgDesc.setVisibility(View.VISIBLE);
            llDesc.setBackgroundResource(R.drawable.bg_post_list);
        }
        tvTicketsTitle.setText(pojo.data.ticketsTitle);
        tvTicketDesc.setText(pojo.data.ticketDesc);

        // An empty list hides the list header, shows the empty text and removes the adapter so
        // stale rows from an earlier load disappear.
        if (pojo.data.tickets.size() > 0) {
            tvListTitle.setVisibility(View.VISIBLE);
            tvEmtpy.setVisibility(View.GONE);
            List<TicketPOJO.Ticket> tickets = pojo.data.tickets;
            rvAdminTickets.setLayoutManager(new LinearLayoutManager(this));
            rvAdminTickets.setAdapter(new TicketsAdapter(this, tickets, true));
        } else {
            tvListTitle.setVisibility(View.GONE);
            tvEmtpy.setVisibility(View.VISIBLE);
            rvAdminTickets.setAdapter(null);
        }
    }

    @BindView(R.id.tvTitle)
    TextView tvTilte;
}
