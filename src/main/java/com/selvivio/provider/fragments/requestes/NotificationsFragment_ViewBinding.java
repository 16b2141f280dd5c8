/*
 * Implements the ButterKnife Unbinder for NotificationsFragment. The constructor finds the title
 * text, the empty-state layout, the recycler and the swipe container in the given view by id and
 * assigns them to the fragment's fields; unbind does nothing.
 */
package com.selvivio.provider.fragments.requestes;

import com.selvivio.provider.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class NotificationsFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup is required, so the view passed in must contain all four ids.
     */
    public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
        target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvStartTitle, "field 'tvTilte'", TextView.class);
        target.no_new_request = Utils.findRequiredViewAsType(source, R.id.month_navigation_next, "field 'no_new_request'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.space_evenly, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
