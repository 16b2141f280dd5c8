package com.selvivio.provider.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import z0.b_2;
import z0.c_2;

/**
 * Each field assigned here and each method called below must exist in TicketHomeActivity under
 * exactly these names, because this class refers to them directly.
 */
public class TicketHomeActivity_ViewBinding implements Unbinder {
    public TicketHomeActivity_ViewBinding(final TicketHomeActivity target, View view) {

        // Both count fields are bound as ImageView even though their names begin with tv, so the
        // activity fields must accept an ImageView.
        target.tvProToKhedCount = c_2.c(view,R.id.tvProToKhedCount,"field 'tvProToKhedCount'",ImageView.class);
        target.tvBroadcastNotiCount = c_2.c(view,R.id.tvBroadcastNotiCount,"field 'tvBroadcastNotiCount'",ImageView.class);
        target.tvTitle = c_2.c(view,R.id.tvTitle,"field 'tvTitle'",TextView.class);
        // The listener keeps a reference to target, so a click always goes to the activity that
        // was bound.
        c_2.b(view, R.id.llProStart, "method 'onllProStartClick'").setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.onllProStartClick();
            }
        });
        c_2.b(view, R.id.llllBroadcast, "method 'onllllBroadcastClick'").setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.onllllBroadcastClick();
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
