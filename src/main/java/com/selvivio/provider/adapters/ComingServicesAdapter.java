/*
 * Shows a list of services that are not yet active in a city. Each row shows a title, a count of
 * providers still needed and a progress bar. onCreateViewHolder inflates the item_requestservice
 * layout, and Holder binds its views through ButterKnife. onBindViewHolder fills those views from
 * the list item at that position, parsing the two provider counts from strings.
 */
package com.selvivio.provider.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.ComingServicesPOJO;

import java.util.List;

public class ComingServicesAdapter extends RecyclerView.Adapter<ComingServicesAdapter.Holder> {
    /**
     * The caller's list is kept by reference, so later changes to it affect this adapter.
     */
    List<ComingServicesPOJO.ComingService> services;
    private Context context;

    public ComingServicesAdapter(Context context, List<ComingServicesPOJO.ComingService> services) {
        this.context = context;
        this.services=services;
    }

    @Override
    public int getItemCount() {
        // A null list throws here.
        return services.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(Holder holder, int i) {
        final ComingServicesPOJO.ComingService data = services.get(i);
        // The row texts are fixed Persian strings joined in code, not taken from string resources.
        holder.tvDisableServiceTitle.setText(data.subserviceName
                + " هنوز در شهر " + data.city+ " فعال نیست ");
        holder.tvDisableServiceCount.setText(data.remainingProviders
                + " متخصص مانده تا فعال شدن ");
        // Percentage of the required providers that are already active
        holder.pbComingService.setProgress(Math.round(((Float.parseFloat(data.active_pro) - Float.parseFloat(data.remainingProviders))
                * 100) / Float.parseFloat(data.active_pro)));
    }

    @Override
    public Holder onCreateViewHolder( ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_requestservice, parent, false);
        return new Holder(view);
    }

    /**
     * Holder is an inner class, so each instance holds a reference to the adapter.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.comingServiceCard)
        CardView comingServiceCard;
        @BindView(R.id.tvDisableServiceTitle)
        TextView tvDisableServiceTitle;
        @BindView(R.id.tvDisableServiceCount)
        TextView tvDisableServiceCount;
        @BindView(R.id.pbComingService)
        ProgressBar pbComingService;

        public Holder( View itemView) {
            super(itemView);
            // ButterKnife.bind builds the matching generated ViewBinding, which fills the four
            // fields before the holder is returned.
            ButterKnife.bind(this, itemView);
        }
    }
}
