package com.selvivio.provider.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import z0.b_2;
import z0.c_2;

public class TicketSelvivioToProActivity_ViewBinding implements Unbinder {
    public TicketSelvivioToProActivity_ViewBinding(final TicketSelvivioToProActivity target, View view) {

        // The field tvTilte is bound to the layout id tvTitle, so renaming the field does not
        // require a layout change.
        target.tvTilte = c_2.c(view,R.id.tvTitle,"field 'tvTilte'",TextView.class);
        target.tvEmtpy = c_2.c(view,R.id.tvEmtpy,"field 'tvEmtpy'",TextView.class);
        target.rvTickets = c_2.c(view,R.id.rvTickets,"field 'rvTickets'",RecyclerView.class);
        target.swipeRefresh = c_2.c(view,R.id.swipeRefresh,"field 'swipeRefresh'",SwipeRefreshLayout.class);
        // This screen binds only the back button. There is no add button here, unlike the outgoing
        // screen.
        c_2.b(view, R.id.ivBack, "method 'ivBackClick'").setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.ivBackClick();
            }
        });
    }

}
