/*
 * Binds a TicketProToSelvivioActivity to its layout. Four views are assigned to the activity's
 * fields, and the add and back views get debounced click listeners that call ivAddClick and
 * ivBackClick. unbind drops the target and nulls the four fields. It works once, and a repeat call
 * throws IllegalStateException.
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

public class TicketProToSelvivioActivity_ViewBinding implements Unbinder {
    private TicketProToSelvivioActivity target;

    public TicketProToSelvivioActivity_ViewBinding(final TicketProToSelvivioActivity target, View view) {
        this.target = target;

        // The layout id tvTitle is stored in the field spelled tvTilte; the error string uses the
        // field's spelling.
        target.tvTilte = Utils.findRequiredViewAsType(view,R.id.tvTitle,"field 'tvTilte'",TextView.class);
        target.tvEmtpy = Utils.findRequiredViewAsType(view,R.id.tvEmtpy,"field 'tvEmtpy'",TextView.class);
        target.rvTickets = Utils.findRequiredViewAsType(view,R.id.rvTickets,"field 'rvTickets'",RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(view,R.id.swipeRefresh,"field 'swipeRefresh'",SwipeRefreshLayout.class);
        // The ivAdd view must exist in the layout, or binding throws before the activity can use
        // any bound field.
        Utils.findRequiredView(view, R.id.ivAdd, "method 'ivAddClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivAddClick();
            }
        });
        Utils.findRequiredView(view, R.id.ivBack, "method 'ivBackClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        TicketProToSelvivioActivity target = this.target;
        // target is read into a local before being cleared so that the fields can still be nulled
        // after this.target is set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTilte = null;
        target.tvEmtpy = null;
        target.rvTickets = null;
        // The listeners on ivAdd and ivBack are left attached.
        target.swipeRefresh = null;
    }
}
