/*
 * Lists brief quote-request bookings, with an optional loading row kept as the last list entry.
 * The footer is a blank BriefBookingPOJO.Data added to the same list as the bookings;
 * loadingFooterShown makes getItemViewType report type 3 for the last position, and
 * onCreateViewHolder and onBindViewHolder choose the loading layout or a booking Holder from that
 * type. Booking rows are filled by Holder.bind, and tapping a card opens QuoteJobDetailsActivity
 * with the customer phone and booking id. removeLoadingFooter has to run before addItems, because
 * addItems appends after whatever entry is last.
 */
package com.selvivio.provider.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.QuoteJobDetailsActivity;
import com.selvivio.provider.pojoclasses.BriefBookingPOJO;
import com.selvivio.provider.utils.Const;

import java.util.ArrayList;
import java.util.List;

public class QuoteRequestsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BriefBookingPOJO.Data> requests;
    /**
     * True while the last entry is the blank footer; getItemViewType depends on it to tell the
     * footer apart from a booking.
     */
    private boolean loadingFooterShown = false;

    public QuoteRequestsAdapter(Context context) {
        this.context = context;
        requests = new ArrayList<>();
    }

    public void showLoadingFooter() {
        loadingFooterShown = true;
        // The blank entry goes last, so it takes position size-1. Example: with 10 bookings it is
        // inserted at index 10, and only that row is notified.
        requests.add(new BriefBookingPOJO.Data());
        notifyItemInserted(requests.size() - 1);
    }

    /**
     * Also resets loadingFooterShown, since the footer placeholder is cleared with the list.
     */
    public void clearItems() {
        loadingFooterShown = false;
        requests.clear();
        notifyDataSetChanged();
    }

    BriefBookingPOJO.Data getItem(int i) {
        return requests.get(i);
    }

    public void removeLoadingFooter() {
        loadingFooterShown = false;
        // Removes the last entry whatever it holds, so call this only while the footer is shown.
        // The list must not be empty, because position -1 makes requests.get throw
        // IndexOutOfBoundsException.
        int position = requests.size() - 1;
        BriefBookingPOJO.Data item = getItem(position);
        // The footer is a new, non-null object, so it passes this check; removal is skipped only
        // when the last slot holds null.
        if (item != null) {
            requests.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void addItems(List<BriefBookingPOJO.Data> items) {
        requests.addAll(items);
        // Rebinds every row, including rows that were already shown.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    // 3 is the loading footer row, 1 a booking row
    @Override
    public int getItemViewType(int position) {
        // Example: 10 bookings plus the footer give size 11, so position 10 is type 3 and
        // positions 0 to 9 are type 1.
        if (loadingFooterShown && position == requests.size() - 1)
            return 3;
        else
            return 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        // Switches on the same type that onCreateViewHolder used, so each cast below matches the
        // holder created for that row.
        switch (getItemViewType(position)) {
            case 1:
                final BriefBookingPOJO.Data request = requests.get(position);
                Holder holder = (Holder) viewHolder;
                holder.bind(request);
                break;
            case 3:
                LoadingHolder loadingHolder = (LoadingHolder) viewHolder;
                loadingHolder.bindLoading();
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only 1 or 3, so one branch always replaces this null; a new view
        // type needs a branch here, in onBindViewHolder and in getItemViewType.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote_request, parent, false);
            viewHolder = new Holder(v1);
        } else if (viewType == 3) {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_loading_row, parent, false);
            viewHolder = new LoadingHolder(v2);
        }
        return viewHolder;
    }

    public class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
        }

        public void bindLoading() {

        }
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvService)
        TextView tvService;
        @BindView(R.id.tvCustomer)
        TextView tvCustomer;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvViewDetail)
        ImageView tvViewDetail;
        @BindView(R.id.linearLayout2)
        LinearLayout requestCard;
        @BindView(R.id.llCustomer)
        ConstraintLayout llCustomer;
        @BindView(R.id.llAddress)
        ConstraintLayout llAddress;
        @BindView(R.id.llStatus)
        ConstraintLayout llStatus;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void openJobDetails(BriefBookingPOJO.Data request, View view) {
            // Uses the adapter's context to start the screen; unless that context is an Activity,
            // Android requires FLAG_ACTIVITY_NEW_TASK on this intent.
            context.startActivity(new Intent(context, QuoteJobDetailsActivity.class)
                    .putExtra("CUSTOMER_PHONE", request.customerPhone)
                    .putExtra("BOOKING_ID", request.bookingID)
            );
        }

        public void bind(BriefBookingPOJO.Data request) {

            tvService.setText(request.subserviceName);

            // bookStatus must not be null here, because equals is called on it. A blank footer
            // entry bound as a booking would fail at this line.
            if (request.bookStatus.equals(Const.OPTION_7) || request.bookStatus.equals(Const.OPTION_8) || request.bookStatus.equals(Const.OPTION_9)) {
                llCustomer.setVisibility(View.GONE);
            } else if (request.bookStatus.equals(Const.OPTION_10)) {
                llCustomer.setVisibility(View.GONE);
            } else {
                llCustomer.setVisibility(View.GONE);
            }

            // Runs after the status block and sets llCustomer again, so the result here is what
            // appears. Both branches set visibility because holders are reused, and a recycled row
            // would otherwise keep the previous booking's state.
            if (request.customerName == null || request.customerName.isEmpty()) {
                llCustomer.setVisibility(View.GONE);
                llAddress.setVisibility(View.GONE);
            } else {
                tvCustomer.setText(request.customerName);
                llCustomer.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(request.district);
            }

            tvDate.setText(request.schDate);
            tvStatus.setText(request.bookStatusText);
            // bookStatusColor must be a string Color.parseColor accepts, such as #RRGGBB or a
            // named color; any other value throws, and the row fails to bind.
            llStatus.setBackgroundColor(Color.parseColor(request.bookStatusColor));
            // The listener is replaced on every bind, so a recycled card opens the booking it
            // currently shows.
            requestCard.setOnClickListener(view -> openJobDetails(request, view));
        }
    }
}
