/*
 * Renders the links of a ticket chat message as colored buttons and reports taps to a listener.
 * Each Links entry supplies the label, the text color and the button color. A tap on the button's
 * container passes that entry to the OnLinkClickListener given at construction, and the adapter
 * does nothing else with the tap. The links list is kept as given, so getItemCount follows the
 * caller's list.
 */
package com.selvivio.provider.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.TicketChatPOJO.Links;

import java.util.List;

public class TicketButtonsAdapter extends RecyclerView.Adapter<TicketButtonsAdapter.Holder> {

    Context context;
    OnLinkClickListener listener;
    List<Links> links;

    /**
     * listener must not be null, because every tap calls it directly.
     */
    public TicketButtonsAdapter(Context context, List<Links> links, OnLinkClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.links = links;
    }

    private void onLinkClicked(Links link, View view) {
        listener.onLinkClick(link);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Links link = links.get(position);
        holder.btLink.setText(link.text);
        // textColor and buttonColor must be strings Color.parseColor accepts, for example
        // "#FF0000"; a malformed or null value throws, and the row fails to bind.
        holder.btLink.setTextColor(Color.parseColor(link.textColor));
        holder.llLink.setBackgroundColor(Color.parseColor(link.buttonColor));
        // The listener sits on the container and is replaced on each bind, so a recycled button
        // reports the link it currently shows.
        holder.llLink.setOnClickListener(view -> onLinkClicked(link, view));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_link_button, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return links.size();
    }


    /**
     * Receives the tapped Links entry unchanged; the adapter leaves the response to the
     * implementer.
     */
    public interface OnLinkClickListener {
        void onLinkClick(Links link);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.btLink)
        TextView btLink;
        @BindView(R.id.llLink)
        ConstraintLayout llLink;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
