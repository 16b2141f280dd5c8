/*
 * Finds the empty-state layout, job list and swipe layout by id in the fragment's inflated view
 * and assigns them to its fields; unbind releases all three.
 */
package com.selvivio.provider.fragments.requestes;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;

public class ComingJobsFragment_ViewBinding implements Unbinder {
    private ComingJobsFragment target;

    public ComingJobsFragment_ViewBinding(ComingJobsFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view is of another class,
        // naming the field in the message.
        target.no_new_request = Utils.findRequiredViewAsType(source, R.id.no_new_request, "field 'no_new_request'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ComingJobsFragment target = this.target;
        // A second unbind throws, since the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.no_new_request = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
    }
}
