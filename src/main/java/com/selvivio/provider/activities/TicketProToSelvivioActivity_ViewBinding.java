package com.selvivio.provider.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import z0.b_2;
import z0.c_2;

public class TicketProToSelvivioActivity_ViewBinding implements Unbinder {
    public TicketProToSelvivioActivity_ViewBinding(final TicketProToSelvivioActivity target, View view) {

        // The field tvTilte reads the layout id tvTitle. The field name and the id differ on
        // purpose here.
        target.tvTilte = c_2.c(view,R.id.tvTitle,"field 'tvTilte'",TextView.class);
        target.tvEmtpy = c_2.c(view,R.id.tvEmtpy,"field 'tvEmtpy'",TextView.class);
        target.rvTickets = c_2.c(view,R.id.rvTickets,"field 'rvTickets'",RecyclerView.class);
        target.swipeRefresh = c_2.c(view,R.id.swipeRefresh,"field 'swipeRefresh'",SwipeRefreshLayout.class);
        // This screen binds ivAdd in addition to ivBack. The activity's ivAddClick must therefore
        // stay callable from this class.
        c_2.b(view, R.id.ivAdd, "method 'ivAddClick'").setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.ivAddClick();
            }
        });
        c_2.b(view, R.id.ivBack, "method 'ivBackClick'").setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.ivBackClick();
            }
        });
    }

}
