/*
 * Shows a list of support tickets in a RecyclerView and opens a ticket when its card is tapped.
 * onBindViewHolder fills a row from the ticket at that position. From the ticket's viewed and
 * closed flags it picks one of three click handlers. Each handler sends tickets of type "0" to
 * TicketDetailActivity. Every other type goes to WebViewActivity with the ticket URL, after an
 * event for that URL is logged. The handler for unviewed tickets casts the context to Activity, so
 * the context passed in must be one.
 */
package com.selvivio.provider.ticket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.WebViewActivity;
import com.selvivio.provider.pojoclasses.TicketPOJO;
import com.selvivio.provider.utils.Const;

import java.util.List;

import app.dialog.AppUtils;

@SuppressWarnings("unused")
public class TicketsAdapter extends RecyclerView.Adapter<TicketsAdapter.Holder> {

    /**
     * Read on every bind and on every count call, so changes to the list appear only after the
     * adapter is notified.
     */
    private List<TicketPOJO.Ticket> tickets;
    /**
     * When true, rows show the creation date and the detail screen receives the flag as the
     * SHOW_TICKET extra.
     */
    boolean showTicket;
    private Context context;

    public TicketsAdapter(Context context, List<TicketPOJO.Ticket> tickets, boolean showTicket) {
        this.context = context;
        this.tickets = tickets;
        this.showTicket = showTicket;
    }

    /**
     * Used for tickets not yet viewed. If this ticket holds the stored new-ticket badge, the badge
     * is reset. Either screen is started for a result, so the result returns to the host Activity
     * under request code Const.CUTOFF_HOUR.
     */
    private void handleTicketClick(TicketPOJO.Ticket ticket, View view) {
        if (Const.getTicketNewBadge(context).equals(ticket.id))
            Const.resetTicketNewBadge(context);
        else {
            if (Const.getLowWalletFlag(context).equals(ticket.id)) {

            }
        }

        // Only type "0" opens the in-app detail screen; any other value is treated as a web
        // ticket.
        if (ticket.ticketType.equals("0")) {
            Intent i = new Intent(context, TicketDetailActivity.class);
            i.putExtra(Const.PREF_TICKET_ID, ticket.id);
            i.putExtra("SHOW_TICKET", showTicket);
            ((Activity) context).startActivityForResult(i, Const.CUTOFF_HOUR);
        } else {
            trackTicketUrl(ticket.url);

            ((Activity) context)
                    .startActivityForResult(new Intent(context, WebViewActivity.class)
                            .putExtra("TITLE", context.getString(R.string.ticket))
                            .putExtra("LINK", ticket.url)
                            .putExtra("TICKET_ID", ticket.id), Const.CUTOFF_HOUR);
        }
    }

    /**
     * Used for closed tickets that were already viewed. It touches no badge and starts the screen
     * without asking for a result.
     */
    private void startTicketActivity(TicketPOJO.Ticket ticket, View view) {
        if (ticket.ticketType.equals("0"))
            context.startActivity(new Intent(context, TicketDetailActivity.class)
                    .putExtra(Const.PREF_TICKET_ID, ticket.id)
                    .putExtra("SHOW_TICKET", showTicket));
        else {
            trackTicketUrl(ticket.url);

            context.startActivity(new Intent(context, WebViewActivity.class)
                    .putExtra("TITLE", context.getString(R.string.ticket))
                    .putExtra("LINK", ticket.url)
                    .putExtra("TICKET_ID", ticket.id));
        }
    }

    /**
     * Used for viewed tickets that are still open. It resets the new-ticket badge when this ticket
     * holds it. Otherwise it resets the group badge when the ticket id matches the stored
     * low-wallet flag. It then opens the ticket the same way startTicketActivity does.
     */
    private void checkAndStartTicket(TicketPOJO.Ticket ticket, View view) {
        if (Const.getTicketNewBadge(context).equals(ticket.id))
            Const.resetTicketNewBadge(context);
        else {
            if (Const.getLowWalletFlag(context).equals(ticket.id))
                Const.resetTicketGroupBadge(context);
        }

        if (ticket.ticketType.equals("0"))
            context.startActivity(new Intent(context, TicketDetailActivity.class)
                    .putExtra(Const.PREF_TICKET_ID, ticket.id)
                    .putExtra("SHOW_TICKET", showTicket));
        else {
            trackTicketUrl(ticket.url);

            context.startActivity(new Intent(context, WebViewActivity.class)
                    .putExtra("TITLE", context.getString(R.string.ticket))
                    .putExtra("LINK", ticket.url)
                    .putExtra("TICKET_ID", ticket.id));
        }
    }

    private void trackTicketUrl(String url) {
        AppUtils.logEvent(context, "tutorial_sub_page", "hsmrf",
                null, url);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_ticket, parent, false);

        return new Holder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder h, int position) {
        // position is always below the size that getItemCount reports for this same list.
        TicketPOJO.Ticket item = tickets.get(position);

        h.tvTitle.setText(item.subject);
        // The ticket text is parsed as HTML, so markup in it is rendered as styling rather than
        // shown as tags.
        h.tvText.setText(Html.fromHtml(item.text));

        if (showTicket) {
            h.tvDate.setVisibility(View.VISIBLE);
            // A midnight time part is appended to created before it is passed to Const.formatDate.
            h.tvDate.setText(Const.formatDate(item.created + " 00:00:00"));
        } else {
            h.tvDate.setVisibility(View.GONE);
            // The text is also cleared because a recycled holder still carries the previous row's
            // date.
            h.tvDate.setText("");
        }

        // Every branch sets the visibility of both the new and closed labels and replaces the
        // card's click listener. A recycled row therefore never keeps the state or handler of the
        // ticket it showed before.
        if (!item.proViewed) {
            h.tvNew.setVisibility(View.VISIBLE);
            h.tvClose.setVisibility(View.GONE);
            h.requestCard.setOnClickListener(view -> {
                handleTicketClick(item, view);
            });
        } else {
            if (item.closed) {
                h.tvNew.setVisibility(View.GONE);
                h.tvClose.setVisibility(View.VISIBLE);
                h.requestCard.setOnClickListener(v -> {
                    startTicketActivity(item, v);
                });
            } else {
                h.tvClose.setVisibility(View.GONE);
                h.tvNew.setVisibility(View.GONE);
                h.requestCard.setOnClickListener(v -> {
                    checkAndStartTicket(item, v);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvText)
        TextView tvText;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.llViewDetail)
        ConstraintLayout llViewDetail;
        @BindView(R.id.tvNew)
        TextView tvNew;
        @BindView(R.id.tvCat)
        TextView tvCat;
        @BindView(R.id.tvClose)
        TextView tvClose;
        @BindView(R.id.requestCard)
        CardView requestCard;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
