/*
 * Feeds a RecyclerView with customer review rows, plus an optional trailing loading row for
 * paging. Callers append pages with addReviews and bracket each fetch with addLoader and
 * removeLoader, which push and pop a blank placeholder at the end of the list. While the
 * showLoading flag is set, getItemViewType reports type 3 for that last slot, and
 * onCreateViewHolder and onBindViewHolder branch on that type. A type 1 row gets a Holder that
 * fills its views from the review. Tapping the row opens a job details screen chosen by booking
 * status, and tapping the retry area hands the review to the ReviewClickListener given at
 * construction.
 */
package com.selvivio.provider.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.CloseJobDetailsActivity;
import com.selvivio.provider.activities.OpenJobDetailsActivity;
import com.selvivio.provider.pojoclasses.CategorizedCustReviewsPOJO;
import com.selvivio.provider.utils.Const;

import java.util.ArrayList;
import java.util.List;

public class CustReviewAdapter extends RecyclerView.Adapter {
    /**
     * Backing list shared by every method here. When the loading placeholder is present, it is the
     * last element.
     */
    List<CategorizedCustReviewsPOJO.Review> reviews;
    Context context;
    /**
     * True only between addLoader and removeLoader. While it is set, the last position is treated
     * as the loading row.
     */
    private boolean showLoading = false;

    ReviewClickListener listener;

    public CustReviewAdapter(Context context, ReviewClickListener listener) {
        this.context = context;
        reviews = new ArrayList<>();
        this.listener = listener;
    }

    public interface ReviewClickListener {
        void onReviewClick(CategorizedCustReviewsPOJO.Review list);
    }

    /**
     * Starts a details screen for only two status values: Const.OPTION_5 goes to
     * OpenJobDetailsActivity and Const.OPTION_8 to CloseJobDetailsActivity, both carrying the
     * booking id under BOOKING_ID. Any other status, or a null status or id, does nothing.
     */
    private void openJobDetails(String status, String bookingId) {
        if (status != null && bookingId != null) {
            if (status.equals(Const.OPTION_5))
                context.startActivity(new Intent(context, OpenJobDetailsActivity.class).
                        putExtra("BOOKING_ID", bookingId));
            else if (status.equals(Const.OPTION_8))
                context.startActivity(new Intent(context, CloseJobDetailsActivity.class).
                        putExtra("BOOKING_ID", bookingId));
        }
    }

    // Appends a placeholder item that is shown as a loading row
    public void addLoader() {
        showLoading = true;
        reviews.add(new CategorizedCustReviewsPOJO.Review());
        // The position is the new last index, so only that row is inserted on screen. For example,
        // adding a fifth element inserts at 4.
        notifyItemInserted(reviews.size() - 1);
    }

    public void clear() {
        // Empties the list but leaves showLoading unchanged. A full refresh is posted because
        // every row goes away.
        reviews.clear();
        notifyDataSetChanged();
    }

    CategorizedCustReviewsPOJO.Review getItem(int position) {
        return reviews.get(position);
    }

    public void removeLoader() {
        // Assumes the last element is the placeholder added by addLoader. Call this once per
        // addLoader and before new reviews are appended, or a real review is removed instead.
        showLoading = false;
        int position = reviews.size() - 1;
        CategorizedCustReviewsPOJO.Review item = getItem(position);
        if (item != null) {
            reviews.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void addReviews(List<CategorizedCustReviewsPOJO.Review> reviews) {
        // Appends after whatever is already present, so the loader should be removed first to keep
        // it out of the middle of the list. The whole list is redrawn.
        this.reviews.addAll(reviews);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 marks the loading row, and only at the last index while showLoading is set. For
        // example, with 11 items and loading on, position 10 gives 3 and positions 0 to 9 give 1.
        return (showLoading && position == reviews.size() - 1 ? 3 : 1);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Uses the type the holder was created with rather than recomputing it, so the cast below
        // matches the holder class that onCreateViewHolder made for that type.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 1:
                CategorizedCustReviewsPOJO.Review list = reviews.get(position);
                ((Holder) holder).bind(list, position);
                break;

            case 3:
                ((LoadingHolder) holder).bind();
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // Types 1 and 3 inflate the review and loading layouts without attaching them to
                // the parent, because RecyclerView adds the view itself.
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cust_review, parent, false));
            case 3:
                return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_loading_row, parent, false));
            default:
                return null;
        }
    }

    public class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
        }

        public void bind() {
        }
    }

    /**
     * Row holder whose view fields ButterKnife fills in the constructor. It reads context,
     * listener and openJobDetails from the enclosing adapter.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.lyt_rate_item)
        LinearLayout lytRateItem;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_comment)
        TextView tvComment;

        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.tv_service)
        TextView tvService;

        @BindView(R.id.rating_bar)
        RatingBar ratingBar;

        @BindView(R.id.iv_satisfaction)
        ImageView ivSatisfaction;

        @BindView(R.id.tv_reason)
        TextView tvReason;

        @BindView(R.id.ll_try_again)
        ConstraintLayout llTryAgain;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onRateItemClick(CategorizedCustReviewsPOJO.Review list, View view) {
            // Takes the status from the booking part of the item and the id from the review part.
            openJobDetails(list.booking.book_status, list.review.bookingId);
        }

        private void onTryAgainClick(CategorizedCustReviewsPOJO.Review list, View view) {
            listener.onReviewClick(list);
        }

        public void bind(CategorizedCustReviewsPOJO.Review list, int position) {
            // Tints the three layers of the rating bar's progress drawable: layers 2 and 1 get the
            // filled star colour and layer 0 gets the empty colour. This runs on every bind,
            // including for recycled holders.
            LayerDrawable layerDrawable = (LayerDrawable) ratingBar.getProgressDrawable();
            layerDrawable.getDrawable(2).setColorFilter(ContextCompat.getColor(context, R.color.rating_star_filled), PorterDuff.Mode.SRC_ATOP);
            layerDrawable.getDrawable(1).setColorFilter(ContextCompat.getColor(context, R.color.rating_star_filled), PorterDuff.Mode.SRC_ATOP);
            layerDrawable.getDrawable(0).setColorFilter(ContextCompat.getColor(context, R.color.rating_star_empty), PorterDuff.Mode.SRC_ATOP);

            tvName.setText(list.review.customerName);
            tvComment.setText(list.review.comment);
            // Hides the comment view when the text is empty, so no blank line is left. This line
            // expects comment to be non-null.
            tvComment.setVisibility(list.review.comment.isEmpty() ? View.GONE : View.VISIBLE);
            tvDate.setText(list.review.created);

            // Every optional view is set to visible or gone on both branches, because a recycled
            // holder keeps whatever state the previous review left.
            if (list.review.subserviceName != null && !list.review.subserviceName.isEmpty()) {
                tvService.setVisibility(View.VISIBLE);
                tvService.setText(list.review.subserviceName);
            } else {
                tvService.setVisibility(View.GONE);
            }

            // rating arrives as a string and is parsed here. For example, "4" gives 4.0 and also
            // picks the yes satisfaction icon below, while "3.5" gives 3.5 and picks the no icon.
            ratingBar.setRating(Float.parseFloat(list.review.rating));

            // The icon is set only when satisyYesNo is non-empty, and cleared otherwise. It uses the
            // same rating string parsed as a float.
            if (list.review.satisyYesNo != null && !list.review.satisyYesNo.equals("")) {
                // Satisfaction icon depends on the rating
                ivSatisfaction.setImageResource(Float.parseFloat(list.review.rating) >= 4 ?
                        R.drawable.ic_satisfaction_yes : R.drawable.ic_satisfaction_no);
            } else {
                ivSatisfaction.setImageDrawable(null);
            }

            if (list.review.attributes != null && !list.review.attributes.isEmpty()) {
                tvReason.setVisibility(View.VISIBLE);
                // attributes is treated as HTML, so any markup in it is rendered rather than shown
                // as text.
                tvReason.setText(Html.fromHtml(list.review.attributes));
            } else {
                tvReason.setVisibility(View.GONE);
            }

            // The retry area shows only when reviewAgain is exactly the string "1". A null or any
            // other value hides it.
            if (list.booking.reviewAgain != null && list.booking.reviewAgain.equals("1")) {
                llTryAgain.setVisibility(View.VISIBLE);
            } else {
                llTryAgain.setVisibility(View.GONE);
            }

            // Listeners are replaced on each bind, so the lambdas capture the review now shown and
            // not one from an earlier use of this holder.
            lytRateItem.setOnClickListener(view -> onRateItemClick(list, view));
            llTryAgain.setOnClickListener(view -> onTryAgainClick(list, view));
        }
    }
}
