/*
 * Connects CompletionEncouragementFirst to its layout: it fills the bullet list, title and payment
 * text fields by id and wires btNext to btNextClick with a debounced listener. unbind nulls those
 * fields and removes the listener, and it may be called only once.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CompletionEncouragementFirst_ViewBinding implements Unbinder {
    private CompletionEncouragementFirst target;

    private View nextView;

    public CompletionEncouragementFirst_ViewBinding(final CompletionEncouragementFirst target, View source) {
        this.target = target;

        target.rcvBullets = Utils.findRequiredViewAsType(source, R.id.rcvBullets, "field 'rcvBullets'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tv_pay_text = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tv_pay_text'", TextView.class);
        // One lookup serves both the btNext field and its click handler. castView checks that the
        // view is a Button.
        View view = Utils.findRequiredView(source, R.id.btNext, "field 'btNext' and method 'btNextClick'");
        target.btNext = Utils.castView(view, R.id.btNext, "field 'btNext'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        CompletionEncouragementFirst target = this.target;
        // A repeated unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvBullets = null;
        target.tvTitle = null;
        target.tv_pay_text = null;
        target.btNext = null;

        // Removing the handler, which captures target, stops the button from holding the activity.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
