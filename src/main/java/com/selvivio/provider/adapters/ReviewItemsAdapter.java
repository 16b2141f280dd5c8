/*
 * Shows review options as chips that toggle, each styled by its item's isSelected flag. setItems
 * loads the adapter's own list. A tap on a chip flips that item's flag, asks the hosting
 * ReviewCustomerActivity to refresh its send button, and redraws all chips. The selection is
 * stored in the item objects themselves, so any holder of the same objects can read which options
 * are picked.
 */
package com.selvivio.provider.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.ReviewCustomerActivity;
import com.selvivio.provider.pojoclasses.ReviewItemPOJO;

import java.util.ArrayList;
import java.util.List;

public class ReviewItemsAdapter extends RecyclerView.Adapter<ReviewItemsAdapter.Holder> {

    List<ReviewItemPOJO> items;
    Context context;

    public ReviewItemsAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ReviewItemPOJO item = items.get(position);
        holder.txtTitle.setText(item.title);
        // Each branch sets both the background and the text color, so a recycled chip never keeps
        // the previous item's style.
        if (item.isSelected) {
            holder.txtTitle.setBackgroundResource(R.drawable.bg_chip_selected);
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.chip_text_selected));
        } else {
            holder.txtTitle.setBackgroundResource(R.drawable.bg_chip_unselected);
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.chip_text));
        }
        // The lambda captures this row's item, and the listener is replaced on each bind, so a
        // recycled chip toggles the item it currently shows.
        holder.lytRoot.setOnClickListener(view -> onItemClicked(item, view));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_review_chip, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(ArrayList<ReviewItemPOJO> items) {
        // Clears and then copies the entries into the adapter's own list. Later changes to the
        // passed list do not affect the rows, but the item objects are shared with the caller.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    private void onItemClicked(ReviewItemPOJO item, View view) {
        // The flag is flipped before the activity is told, so updateSendButton already sees the
        // new selection.
        item.isSelected = !item.isSelected;
        ((ReviewCustomerActivity) context).updateSendButton();
        // Redraws every chip, even though only one item changed.
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.lytRoot)
        LinearLayout lytRoot;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
