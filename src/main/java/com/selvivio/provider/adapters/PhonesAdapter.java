/*
 * Shows a list of phone numbers with a delete control on each row. The list starts empty and is
 * replaced whole by setPhones, which redraws every row. A delete tap passes the row's position
 * back to the hosting AddPhoneActivity, which does the removal.
 */
package com.selvivio.provider.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.AddPhoneActivity;

import java.util.ArrayList;
import java.util.List;

public class PhonesAdapter extends RecyclerView.Adapter<PhonesAdapter.Holder> {
    Context context;
    List<String> phones;

    public PhonesAdapter(Context context) {
        this.context = context;
        this.phones = new ArrayList<>();


    }

    /**
     * The context must be an AddPhoneActivity; any other context fails this cast when delete is
     * tapped.
     */
    private void onDeleteClick(int position, View v) {
        ((AddPhoneActivity) context).removePhone(position);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String phone = phones.get(position);
        holder.tvMobile.setText(phone);
        // Passes the position this row had at bind time, which indexes the list last given to
        // setPhones.
        holder.tvDelete.setOnClickListener(v -> onDeleteClick(position, v));

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.list_item_mobile, parent, false));
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list appear after the
     * next notify call.
     */
    public void setPhones(List<String> phones) {
        this.phones = phones;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return phones.size();
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mobile)
        TextView tvMobile;

        @BindView(R.id.tv_delete)
        TextView tvDelete;


        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
