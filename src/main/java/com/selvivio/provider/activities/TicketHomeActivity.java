package com.selvivio.provider.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.ticket.TicketsActivity;
import app.dialog.AppUtils;
import com.selvivio.provider.utils.Const;

import app.base.BaseActivity;

public class TicketHomeActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvProToKhedCount)
    ImageView tvProToKhedCount;
    @BindView(R.id.tvBroadcastNotiCount)
    ImageView tvBroadcastNotiCount;

    private void updateBadgeVisibility() {
        // The stored count must be non-null. "0" or empty hides both badges.
        String ticketCount = Const.getTicketCount(this);

        if (ticketCount.equals("0") || ticketCount.isEmpty()) {
            tvProToKhedCount.setVisibility(View.GONE);
            tvBroadcastNotiCount.setVisibility(View.GONE);
            return;
        }

        // show the badge of the section that has unread tickets
        ImageView targetBadge = null;
        // Pro unread or other takes priority over broadcast, so at most one badge is made visible
        // here. The badge not chosen keeps whatever visibility it already had.
        if (Const.hasProUnread(this) || Const.hasProOther(this)) {
            targetBadge = tvProToKhedCount;
        } else if (Const.hasBroadcastUnread(this)) {
            targetBadge = tvBroadcastNotiCount;
        }

        if (targetBadge != null) {
            targetBadge.setVisibility(View.VISIBLE);
        }
    }

    private void resetBadges() {
        // Writes "0" so that updateBadgeVisibility, which runs in onResume right after this
        // result, keeps both badges hidden.
        Const.setTicketCounts(this, "0", "", "");
        tvProToKhedCount.setVisibility(View.GONE);
        tvBroadcastNotiCount.setVisibility(View.GONE);
    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both ticket screens use the same request code, so returning OK from either one clears
        // all badges.
        if (requestCode == Const.REQUEST_CODE_TICKET && resultCode == RESULT_OK) {
            resetBadges();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setLayoutRes(R.layout.ticket_home_activity);
        this.tvTitle.setText(this.getString(R.string.ticket));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.trackScreen(this, "TicketHomeActivity");
        updateBadgeVisibility();
    }

    @OnClick
    public void onllProStartClick() {
        startActivityForResult(new Intent(getApplicationContext(), TicketsActivity.class), Const.REQUEST_CODE_TICKET);
    }

    @OnClick
    public void onllllBroadcastClick() {
        startActivityForResult(new Intent(getApplicationContext(), TicketBroadcastActivity.class), Const.REQUEST_CODE_TICKET);
    }
}
