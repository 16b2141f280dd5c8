/*
 * RecyclerView adapter that shows each string from the given list in the txtSubject view of an
 * item_string row and reports row taps, with their position, through an optional
 * OnItemClickListener. The constructor keeps the list by reference without copying it, so after
 * the caller changes it, the RecyclerView only redraws once notify methods are called.
 */
package com.selvivio.provider.utils;

import com.selvivio.provider.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class StringAdapter extends RecyclerView.Adapter<StringAdapter.ItemViewHolder> {

    private List<String> items;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    StringAdapter(Context context, List<String> data) {
        this.inflater = LayoutInflater.from(context);
        this.items = data;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int p) {
        String item = items.get(p);
        holder.label.setText(item);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int v) {
        View view = inflater.inflate(R.layout.item_string, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView label;
        ItemViewHolder(View v) {
            super(v);
            label = v.findViewById(R.id.txtSubject);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION while an update is pending,
            // and that value is passed on to the listener unchecked.
            if (listener != null) listener.onItemClick(v, getAdapterPosition());
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int p);
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor throws here.
        return items.size();
    }
}
