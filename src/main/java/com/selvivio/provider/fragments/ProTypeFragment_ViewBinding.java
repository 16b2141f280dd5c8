/*
 * Binds ProTypeFragment's radio group from the layout and sends clicks on bt_update to
 * btUpdateClick through a debouncing listener. Both ids must exist in the layout, or the lookup
 * throws. unbind may run once: it clears the field and the click listener, and a repeat call
 * throws.
 */
package com.selvivio.provider.fragments;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class ProTypeFragment_ViewBinding implements Unbinder {
    private ProTypeFragment target;

    private View btUpdateView;

    public ProTypeFragment_ViewBinding(final ProTypeFragment target, View source) {
        this.target = target;

        View view;
        target.rgPtype = Utils.findRequiredViewAsType(source, R.id.rg_ptype, "field 'rgPtype'", RadioGroup.class);
        // The button is used only for the click, so it is stored here just for unbind to detach.
        view = Utils.findRequiredView(source, R.id.bt_update, "method 'btUpdateClick'");
        btUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btUpdateClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgPtype = null;

        btUpdateView.setOnClickListener(null);
        btUpdateView = null;
    }
}
