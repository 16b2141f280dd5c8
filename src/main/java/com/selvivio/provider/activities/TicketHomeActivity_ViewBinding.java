/*
 * Binds a TicketHomeActivity to its inflated layout. The constructor looks up three views by id
 * and stores them in the activity's fields. It then puts click listeners on three more views, each
 * calling one handler method on the activity. unbind can succeed once: it drops the stored target
 * and nulls the three fields.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketHomeActivity_ViewBinding implements Unbinder {
    private TicketHomeActivity target;

    public TicketHomeActivity_ViewBinding(final TicketHomeActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another class, and names the field in the error using the given string.
        target.tvProToKhedCount = Utils.findRequiredViewAsType(view,R.id.tvProToKhedCount,"field 'tvProToKhedCount'",ImageView.class);
        target.tvBroadcastNotiCount = Utils.findRequiredViewAsType(view,R.id.tvBroadcastNotiCount,"field 'tvBroadcastNotiCount'",ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view,R.id.tvTitle,"field 'tvTitle'",TextView.class);
        // A DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap calls onllProStartClick once.
        Utils.findRequiredView(view, R.id.llProStart, "method 'onllProStartClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onllProStartClick();
            }
        });
        Utils.findRequiredView(view, R.id.llllBroadcast, "method 'onllllBroadcastClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onllllBroadcastClick();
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
        TicketHomeActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the three fields are cleared; the click listeners stay on their views.
        target.tvProToKhedCount = null;
        target.tvBroadcastNotiCount = null;
        target.tvTitle = null;
    }
}
