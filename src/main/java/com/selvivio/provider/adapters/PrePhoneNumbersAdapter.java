/*
 * Lists a given set of phone numbers and reports the tapped one through PhoneListener. The list
 * and the listener are fixed at construction. Each bind writes the number into its row and sets a
 * click listener on the row container that passes that number on.
 */
package com.selvivio.provider.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;

import java.util.List;

public class PrePhoneNumbersAdapter extends RecyclerView.Adapter<PrePhoneNumbersAdapter.Holder> {
    Context context;
    List<String> phones;
    /**
     * Called without a null check, so a listener must be given to the constructor before any row
     * is tapped.
     */
    PhoneListener listener;

    public PrePhoneNumbersAdapter(Context context, List<String> phones, PhoneListener phoneListener) {
        this.context = context;
        // The caller's list is kept by reference and there is no setter, so updates mean changing
        // that list and then calling a notify method.
        this.phones = phones;
        this.listener = phoneListener;

    }

    private void onPhoneClick(String phone, View v) {
        listener.onPhoneSelected(phone);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String phone = this.phones.get(position);
        holder.tvText.setText(phone);
        // The number itself is captured, not the position, so the listener gets the text shown in
        // the row.
        holder.llItem.setOnClickListener(v -> onPhoneClick(phone, v));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(this.context).inflate(R.layout.list_item_prephone, parent, false));
    }


    @Override
    public int getItemCount() {
        return phones.size();
    }

    public interface PhoneListener {
        void onPhoneSelected(String phone);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText)
        TextView tvText;
        @BindView(R.id.llItem)
        ConstraintLayout llItem;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
