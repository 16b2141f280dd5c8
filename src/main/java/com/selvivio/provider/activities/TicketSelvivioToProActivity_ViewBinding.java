/*
 * Binds a TicketSelvivioToProActivity to its layout. The list, refresh layout, title and empty
 * label go into the activity's fields, and only the back view gets a debounced click listener.
 * unbind nulls those four fields once, and a second call throws.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketSelvivioToProActivity_ViewBinding implements Unbinder {
    private TicketSelvivioToProActivity target;

    public TicketSelvivioToProActivity_ViewBinding(final TicketSelvivioToProActivity target, View view) {
        this.target = target;

        // If the layout lacks the id or the view is not a TextView, binding fails here and names
        // tvTilte in the error.
        target.tvTilte = Utils.findRequiredViewAsType(view,R.id.tvTitle,"field 'tvTilte'",TextView.class);
        target.tvEmtpy = Utils.findRequiredViewAsType(view,R.id.tvEmtpy,"field 'tvEmtpy'",TextView.class);
        target.rvTickets = Utils.findRequiredViewAsType(view,R.id.rvTickets,"field 'rvTickets'",RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(view,R.id.swipeRefresh,"field 'swipeRefresh'",SwipeRefreshLayout.class);
        // There is no add listener here, unlike the outgoing screen's binding.
        Utils.findRequiredView(view, R.id.ivBack, "method 'ivBackClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        TicketSelvivioToProActivity target = this.target;
        // This guard makes unbind usable exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTilte = null;
        target.tvEmtpy = null;
        target.rvTickets = null;
        target.swipeRefresh = null;
    }
}
