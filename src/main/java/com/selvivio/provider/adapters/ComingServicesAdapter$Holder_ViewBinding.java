package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import z0.c_2;

public class ComingServicesAdapter$Holder_ViewBinding implements Unbinder {
    public ComingServicesAdapter$Holder_ViewBinding(final ComingServicesAdapter.Holder target, View view) {

        // Every id read here comes from item_requestservice, the layout the adapter inflates for
        // each row.
        target.tvDisableServiceTitle = c_2.c(view,R.id.tvDisableServiceTitle,"field 'tvDisableServiceTitle'",TextView.class);
        target.tvDisableServiceCount = c_2.c(view,R.id.tvDisableServiceCount,"field 'tvDisableServiceCount'",TextView.class);
        target.pbComingService = c_2.c(view,R.id.pbComingService,"field 'pbComingService'",ProgressBar.class);
        target.comingServiceCard = c_2.c(view,R.id.comingServiceCard,"field 'comingServiceCard'",CardView.class);
    }

}
