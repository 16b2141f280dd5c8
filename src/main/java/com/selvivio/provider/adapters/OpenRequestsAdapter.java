/*
 * Lists open bookings with an optional loading row at the end for paged loading. Pages arrive
 * through addItems. While another page is fetched, addLoadingFooter appends an empty Data
 * placeholder and sets footerVisible. Only then does getItemViewType report type 3 for the last
 * position, so the placeholder uses the loading layout instead of being bound as a booking.
 * Tapping a row opens OpenJobDetailsActivity for its booking id, after setting the fragment's
 * reloadOnResume flag.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.OpenJobDetailsActivity;
import com.selvivio.provider.fragments.requestes.OngoingReqFragment;
import com.selvivio.provider.pojoclasses.BriefBookingPOJO;
import com.selvivio.provider.utils.Const;

import java.util.ArrayList;
import java.util.List;

public class OpenRequestsAdapter extends RecyclerView.Adapter {

    /**
     * Used only to set reloadOnResume whenever a details screen is opened.
     */
    OngoingReqFragment fragment;
    private Context context;
    private List<BriefBookingPOJO.Data> items;
    /**
     * True only while the last element of items is the placeholder added by addLoadingFooter; the
     * view type of the last row depends on it.
     */
    private boolean footerVisible = false;

    public OpenRequestsAdapter(Context context, OngoingReqFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.items = new ArrayList<>();
    }

    private Intent buildDetailsIntent(BriefBookingPOJO.Data data) {
        // The flag is set before any details screen opens, so the fragment knows to reload the
        // list when the user comes back.
        fragment.reloadOnResume = true;
        return new Intent(context, OpenJobDetailsActivity.class)
                .putExtra("BOOKING_ID", data.bookingID);
    }

    public void addLoadingFooter() {
        footerVisible = true;
        // The placeholder is a blank Data and is never bound as a booking, because its position
        // now reports type 3. For example, with 10 bookings the footer sits at index 10, and
        // notifyItemInserted(10) adds it.
        items.add(new BriefBookingPOJO.Data());
        notifyItemInserted(items.size() - 1);
    }

    public void clearItems() {
        footerVisible = false;
        items.clear();
        notifyDataSetChanged();
    }

    BriefBookingPOJO.Data getItem(int position) {
        return items.get(position);
    }

    public void removeLoadingFooter() {
        footerVisible = false;

        // Treats the last element as the footer, so call this only after addLoadingFooter and
        // before new items are appended. On an empty list the index is -1 and getItem throws.
        int position = items.size() - 1;

        BriefBookingPOJO.Data data = getItem(position);
        if (data != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void addItems(List<BriefBookingPOJO.Data> dataResponse) {
        // Remove the loading footer first: new items are appended after whatever is last, and
        // while footerVisible is true the final position is treated as the footer.
        items.addAll(dataResponse);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 3 for the footer and 1 for every booking row; onCreateViewHolder and
        // onBindViewHolder switch on these same two values.
        return (footerVisible && position == items.size() - 1) ? 3 : 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the type computed for the position; it agrees with the holder's type because
        // both come from getItemViewType.
        switch (getItemViewType(position)) {
            case 1:
                ((Holder) holder).bind(items.get(position));
                break;

            case 3:
                ((LoadingHolder) holder).showLoading();
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_item_open_job, parent, false);
                return new Holder(view);
            case 3:
                View views = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_loading_list_item, parent, false);
                return new LoadingHolder(views);

            default:
                return null;

        }
    }

    class LoadingHolder extends RecyclerView.ViewHolder {

        public LoadingHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does nothing; the footer row is displayed as inflated from custom_loading_list_item.
         */
        public void showLoading() {

        }

    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_service)
        TextView tvService;
        @BindView(R.id.tv_customer)
        TextView tvCustomer;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_view_detail)
        ImageView tvViewDetail;
        @BindView(R.id.llRequestCard)
        LinearLayout requestCard;
        @BindView(R.id.ll_customer)
        ConstraintLayout llCustomer;
        @BindView(R.id.ll_address)
        ConstraintLayout llAddress;
        @BindView(R.id.ll_status)
        ConstraintLayout llStatus;
        @BindView(R.id.view_status)
        View viewStatus;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Handles taps on the status view. It sends the same details intent as a card tap, with
         * the rate-toast extra added and set to true.
         */
        private void openJobDetailsWithRate(BriefBookingPOJO.Data data, View view) {
            context.startActivity(
                    buildDetailsIntent(data)
                            .putExtra(Const.PREF_RATE_TOAST, true));

        }

        private void openJobDetails(BriefBookingPOJO.Data data, View view) {
            context.startActivity(
                    buildDetailsIntent(data));

        }

        /**
         * Fills one booking row and sets both tap targets. The customer and address rows appear
         * only when customerName is non-empty.
         */
        public void bind(BriefBookingPOJO.Data data) {
            tvService.setText(data.subserviceName);

            // Both branches hide the customer row; it is shown below only when a name is present
            if (data.bookStatus.equals(Const.OPTION_7) || data.bookStatus.equals(Const.OPTION_8) || data.bookStatus
                    .equals(Const.OPTION_9) || data.bookStatus.equals(Const.OPTION_10))
                llCustomer.setVisibility(View.GONE);
            else
                llCustomer.setVisibility(View.GONE);

            // Customer and address share this one condition, so a booking without a customer name
            // shows neither row.
            if (data.customerName != null && !data.customerName.isEmpty()) {
                tvCustomer.setText(data.customerName);
                llCustomer.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(data.district);
            } else {
                llCustomer.setVisibility(View.GONE);
                llAddress.setVisibility(View.GONE);
            }

            tvDate.setText(data.schDate);
            tvLabel.setText(data.bookStatusLabel);
            tvStatus.setText(data.bookStatusText);
            // bookStatusColorOpen must be a colour string that Color.parseColor accepts, such as
            // #RRGGBB; a null or unparseable value throws during binding.
            llStatus.setBackgroundColor(Color.parseColor(data.bookStatusColorOpen));

            // Listeners are created again on each bind so they use the Data at this position, not
            // the row a recycled holder showed before.
            viewStatus.setOnClickListener(v -> openJobDetailsWithRate(data, v));
            requestCard.setOnClickListener(v -> openJobDetails(data, v));

        }
    }
}
