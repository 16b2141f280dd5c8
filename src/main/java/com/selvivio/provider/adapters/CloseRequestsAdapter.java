/*
 * Backs the closed-requests list with two row types chosen per position: booking rows bound from
 * BriefBookingPOJO.Data, and one loading row. The footer is a real entry in items, so getItemCount
 * includes it, and footerVisible tells getItemViewType whether the last entry is that placeholder.
 * Callers add pages with addItems, wrap each fetch in addLoadingFooter and removeLoadingFooter,
 * and reset with clearItems. Each booking row wires two taps: the status view goes to the optional
 * listener, and the card sets the fragment's reload flag before opening CloseJobDetailsActivity.
 */
package com.selvivio.provider.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.CloseJobDetailsActivity;
import com.selvivio.provider.fragments.requestes.CloseReqFragment;
import com.selvivio.provider.pojoclasses.BriefBookingPOJO;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of closed bookings. While more are loading, the last entry is an empty placeholder
 * drawn as a loading footer. Tapping the status area of a row hands the booking to the item click
 * listener (the rating request); tapping the card opens the booking details.
 */
public class CloseRequestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(BriefBookingPOJO.Data booking);
    }

    CloseReqFragment fragment;
    private Activity activity;
    private List<BriefBookingPOJO.Data> items;
    /**
     * True from addLoadingFooter until removeLoadingFooter or clearItems; only while it is true is
     * the last position drawn as the footer.
     */
    private boolean footerVisible = false;
    private OnItemClickListener listener;

    public CloseRequestsAdapter(Activity activity, CloseReqFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.items = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the last position counts as the footer, so pair each call with removeLoadingFooter.
     */
    public void addLoadingFooter() {
        footerVisible = true;
        // A blank Data takes the footer's place in the list; it is never bound, because
        // onBindViewHolder only binds type 1.
        items.add(new BriefBookingPOJO.Data());
        // With 10 bookings the placeholder goes to index 10 and the count becomes 11.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Removes the last item, so call it only while the footer placeholder is still last.
     */
    public void removeLoadingFooter() {
        footerVisible = false;
        int position = items.size() - 1;
        // On an empty list position is -1 and nothing is removed, though the flag is still
        // cleared.
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void addItems(List<BriefBookingPOJO.Data> data) {
        // New rows go after the current last entry, so remove the footer first; a placeholder left
        // in the list would sit mid-list and be treated as a booking row.
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void clearItems() {
        // Clearing the flag as well keeps the next last booking from being drawn as a footer.
        footerVisible = false;
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 is the loading footer and type 1 is a booking row.
        return (footerVisible && position == items.size() - 1) ? 3 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 3 gets the booking layout.
        if (viewType == 3) {
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_loading_list_item, parent, false));
        }
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_item_open_job, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Checking the type rather than the holder keeps the cast to Holder valid; the footer
        // needs no binding.
        if (getItemViewType(position) == 1) {
            ((Holder) holder).bind(items.get(position));
        }
    }

    /**
     * Marks the fragment so it reloads when it resumes after the details screen closes.
     */
    private void openDetails(BriefBookingPOJO.Data data) {
        // Set before the details screen starts, so the fragment sees it when it resumes.
        fragment.reloadOnResume = true;
        activity.startActivity(new Intent(activity, CloseJobDetailsActivity.class)
                .putExtra("BOOKING_ID", data.bookingID));
    }

    private void onStatusClick(BriefBookingPOJO.Data data) {
        if (listener != null) {
            listener.onItemClick(data);
        }
    }

    class LoadingHolder extends RecyclerView.ViewHolder {
        LoadingHolder(View itemView) {
            super(itemView);
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tvService;
        TextView tvCustomer;
        TextView tvDate;
        TextView tvAddress;
        TextView tvStatus;
        TextView tvLabel;
        LinearLayout requestCard;
        ConstraintLayout llCustomer;
        ConstraintLayout llAddress;
        ConstraintLayout llStatus;
        View viewStatus;

        Holder(View view) {
            super(view);
            tvService = view.findViewById(R.id.tv_service);
            tvCustomer = view.findViewById(R.id.tv_customer);
            tvDate = view.findViewById(R.id.tv_date);
            tvAddress = view.findViewById(R.id.tv_address);
            tvStatus = view.findViewById(R.id.tv_status);
            tvLabel = view.findViewById(R.id.tv_label);
            requestCard = view.findViewById(R.id.llRequestCard);
            llCustomer = view.findViewById(R.id.ll_customer);
            llAddress = view.findViewById(R.id.ll_address);
            llStatus = view.findViewById(R.id.ll_status);
            viewStatus = view.findViewById(R.id.view_status);
        }

        void bind(BriefBookingPOJO.Data data) {
            tvService.setText(data.subserviceName);
            // Customer and address rows are shown or hidden together, keyed only on customerName;
            // district is set without a check of its own.
            if (data.customerName != null && !data.customerName.isEmpty()) {
                tvCustomer.setText(data.customerName);
                tvAddress.setText(data.district);
                llCustomer.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.VISIBLE);
            } else {
                llCustomer.setVisibility(View.GONE);
                llAddress.setVisibility(View.GONE);
            }
            tvDate.setText(data.schDate);
            tvLabel.setText(data.bookStatusLabel);
            tvStatus.setText(data.bookStatusText);
            // bookStatusColorOpen wins whenever it is non-null, even when it is empty: an empty
            // value gives a transparent background instead of falling back to bookStatusColor. A
            // non-empty value must be in a format Color.parseColor accepts, such as #RRGGBB, or
            // that call throws IllegalArgumentException.
            String color = data.bookStatusColorOpen != null ? data.bookStatusColorOpen : data.bookStatusColor;
            if (color != null && !color.isEmpty()) {
                llStatus.setBackgroundColor(Color.parseColor(color));
            } else {
                llStatus.setBackgroundColor(Color.TRANSPARENT);
            }
            // Both listeners are set again on each bind, so a recycled holder acts on the booking
            // it now shows, not the one it showed before.
            viewStatus.setOnClickListener(v -> onStatusClick(data));
            requestCard.setOnClickListener(v -> openDetails(data));
        }
    }
}
