/*
 * Binds each string in the given list to one bullet row inflated from list_item_completion_bullet,
 * with no click handling.
 */
package com.selvivio.provider.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.R;

import java.util.List;

/**
 * Bullet rows of the first tutorial page, one text per row. The caller's list is kept by
 * reference.
 */
public class CompletionFirstPageListAdapter extends RecyclerView.Adapter<CompletionFirstPageListAdapter.Holder> {
    Context context;
    /**
     * Count and text are read from this list on every call, so later edits by the caller show up
     * once the adapter is notified.
     */
    List<String> items;

    public CompletionFirstPageListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.list_item_completion_bullet, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tvBullet.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tvBullet;

        public Holder(View view) {
            super(view);
            tvBullet = view.findViewById(R.id.tvBullet);
        }
    }
}
