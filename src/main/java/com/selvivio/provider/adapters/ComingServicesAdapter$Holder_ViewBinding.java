/*
 * Binds one item row of ComingServicesAdapter to its Holder. The constructor assigns two text
 * views, a progress bar and a card, and it adds no click listeners. unbind nulls the four fields.
 * It can run once, and a repeat call throws IllegalStateException.
 */
package com.selvivio.provider.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;

public class ComingServicesAdapter$Holder_ViewBinding implements Unbinder {
    private ComingServicesAdapter.Holder target;

    public ComingServicesAdapter$Holder_ViewBinding(final ComingServicesAdapter.Holder target, View view) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has another class.
        target.tvDisableServiceTitle = Utils.findRequiredViewAsType(view,R.id.tvDisableServiceTitle,"field 'tvDisableServiceTitle'",TextView.class);
        target.tvDisableServiceCount = Utils.findRequiredViewAsType(view,R.id.tvDisableServiceCount,"field 'tvDisableServiceCount'",TextView.class);
        target.pbComingService = Utils.findRequiredViewAsType(view,R.id.pbComingService,"field 'pbComingService'",ProgressBar.class);
        target.comingServiceCard = Utils.findRequiredViewAsType(view,R.id.comingServiceCard,"field 'comingServiceCard'",CardView.class);
    }

    @Override
    public void unbind() {
        ComingServicesAdapter.Holder target = this.target;
        // target is kept in a local because this.target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDisableServiceTitle = null;
        target.tvDisableServiceCount = null;
        target.pbComingService = null;
        target.comingServiceCard = null;
    }
}
