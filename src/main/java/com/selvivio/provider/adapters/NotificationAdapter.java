/*
 * Shows job notifications, some of them banners, in a RecyclerView and routes taps to a details
 * screen or to a listener. For each row, onBindViewHolder chooses between the banner and the
 * request card. For a card it fills the text fields from the Job and picks the status label's
 * visibility and background from data_type and the locally stored list of seen jobs. Card and
 * more-detail taps start ComingJobDetailsActivity for a result with request code 11. Delete taps
 * report the booking id to the single BookingListener set through either setter.
 */
package com.selvivio.provider.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.ComingJobDetailsActivity;
import com.selvivio.provider.pojoclasses.NotificationsPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.CustomBanner;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {
    /**
     * Held by reference, not copied, so edits the caller makes to this list show up on the next
     * bind once a notify call follows.
     */
    List<NotificationsPOJO.Job> jobs;
    Fragment fragment;
    /**
     * Null until one of the setters runs; delete taps are ignored while it is null.
     */
    BookingListener listener;
    private Activity activity;

    public NotificationAdapter(Activity activity, List<NotificationsPOJO.Job> jobs, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.jobs = jobs;
    }

    private void onRequestCardClick(NotificationsPOJO.Job job, View v) {
        // The card and the more-detail area open the same screen with request code 11, so the
        // activity's result handler cannot tell the two taps apart.
        startDetailsActivity(job.bookingID, 11);
    }

    private void onMoreDetailClick(NotificationsPOJO.Job job, View v) {
        startDetailsActivity(job.bookingID, 11);
    }

    private void onDeleteClick(NotificationsPOJO.Job job, View v) {
        if (listener != null) {
            listener.onBookingSelected(job.bookingID);
        }
    }


    /**
     * Started from the activity passed to the constructor, not from the fragment field, so the
     * result is delivered to that activity.
     */
    private void startDetailsActivity(String bookingID, int requestCode) {
        activity.startActivityForResult(
                new Intent(activity, ComingJobDetailsActivity.class)
                        .putExtra("BOOKING_ID", bookingID),
                requestCode);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NotificationsPOJO.Job job = jobs.get(position);
        // Banner rows and job rows share one holder layout: a banner hides the request card, and a
        // job row shows it again. Because holders are recycled, each branch has to reset what the
        // other branch set.
        if (job.isBanner) {
            holder.requestCard.setVisibility(View.GONE);
            holder.cBanner.display(job.banner, activity);
        } else {
            // In the card branch the banner is handed nulls and the card is made visible again,
            // since this recycled holder may last have been bound to a banner row.
            holder.cBanner.display(null, null);
            holder.requestCard.setVisibility(View.VISIBLE);

            // Jobs already seen by the user hide their status label
            if (Const.NOT_ASSIGNED.equals(job.data_type))
                holder.tvStatusLabel.setVisibility(View.VISIBLE);
            else {
                // For other data types the label shows only while the booking id is absent from
                // the seen-job list, which is read from Const on every bind. A seen job uses
                // INVISIBLE so the label keeps its space and the row layout does not shift.
                if (Const.getSeenNewJobList(activity).contains(job.bookingID)) {
                    holder.tvStatusLabel.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvStatusLabel.setVisibility(View.VISIBLE);
                }
            }

            holder.tvService.setText(job.subserviceName);
            holder.tvCustomer.setText(job.customerFullName);
            holder.tvDate.setText(job.schDate);
            holder.tvAddress.setText(job.district);
            holder.tvStatusLabel.setText(job.label);
            // Repeats the NOT_ASSIGNED test with null and empty guards. A not-assigned job gets
            // the new-order background and no view-detail icon. Any other job gets the incoming
            // background, the icon and the address row.
            if (job.data_type != null && !job.data_type.isEmpty() && job.data_type.equals(Const.NOT_ASSIGNED)) {
                holder.tvStatusLabel.setVisibility(View.VISIBLE);
                holder.tvViewDetail.setVisibility(View.GONE);

                holder.tvStatusLabel.setBackground(activity.getResources().getDrawable(R.drawable.bg_neworder));
            } else {
                holder.llAddress.setVisibility(View.VISIBLE);
                holder.tvViewDetail.setVisibility(View.VISIBLE);
                holder.tvStatusLabel.setBackground(activity.getResources().getDrawable(R.drawable.bg_incoming_btn));

            }


            // Listeners are set again on every bind so each one captures the Job at the current
            // position, not one from an earlier use of the recycled holder.
            holder.requestCard.setOnClickListener(v -> onRequestCardClick(job, v));
            holder.lytMoreDetail.setOnClickListener(v -> onMoreDetailClick(job, v));
            holder.lytDelete.setOnClickListener(v -> onDeleteClick(job, v));


        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent for layout params but attachToRoot false, since RecyclerView attaches
        // the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.custom_item_notification, parent, false));
    }

    public void setBookingListener(BookingListener listener) {
        this.listener = listener;
    }

    /**
     * Writes the same field as setBookingListener, so the last call wins and one listener serves
     * delete taps.
     */
    public void setOnDeleteListener(BookingListener listener) {
        this.listener = listener;
    }

    /**
     * Only notifies the removal; the caller removes the row from the shared list itself.
     */
    public void removeItemAt(int position) {
        // Call this only after the element is gone from the shared list; getItemCount reads the
        // list size, which must already be one smaller for the removal to match.
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    public interface BookingListener {
        void onBookingSelected(String bookingID);
    }


    /**
     * ButterKnife.bind fills these annotated fields from the inflated custom_item_notification
     * row, so each id must exist in that layout.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_service)
        TextView tvService;
        @BindView(R.id.tv_customer)
        TextView tvCustomer;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_timer)
        TextView tvTimer;
        @BindView(R.id.tv_status_label)
        TextView tvStatusLabel;
        @BindView(R.id.tv_view_detail)
        ImageView tvViewDetail;
        @BindView(R.id.requestCard)
        CardView requestCard;
        @BindView(R.id.ll_customer)
        ConstraintLayout llCustomer;
        @BindView(R.id.ll_address)
        ConstraintLayout llAddress;

        @BindView(R.id.lytDelete)
        LinearLayout lytDelete;
        @BindView(R.id.lytMoreDetail)
        LinearLayout lytMoreDetail;

        @BindView(R.id.banner)
        CustomBanner cBanner;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
