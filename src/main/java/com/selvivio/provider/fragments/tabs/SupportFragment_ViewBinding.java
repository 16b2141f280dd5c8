/*
 * Connects SupportFragment to its layout: the constructor assigns five view fields and attaches
 * debouncing click listeners to three clickable areas, each calling one fragment method. Those
 * three views are kept so unbind can detach their listeners after nulling the fields. unbind
 * throws if called a second time.
 */
package com.selvivio.provider.fragments.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

/**
 * Binds the views and click handlers of {@link SupportFragment}.
 */
public class SupportFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; a null value marks the bindings as cleared.
     */
    private SupportFragment target;

    private View viewLlEducation;

    private View viewLlMessages;

    private View viewLlTicket;

    /**
     * Each lookup throws IllegalStateException naming the field or method if the id is missing
     * from source or has the wrong type.
     */
    public SupportFragment_ViewBinding(final SupportFragment target, View source) {
        this.target = target;

        View view;
        target.tvNotiCount = Utils.findRequiredViewAsType(source, R.id.tvNotiCount, "field 'tvNotiCount'", TextView.class);
        target.ivTicketGroupNew = Utils.findRequiredViewAsType(source, R.id.ivTicketGroupNew, "field 'ivTicketGroupNew'", ImageView.class);
        target.ivTicketNew = Utils.findRequiredViewAsType(source, R.id.ivTicketNew, "field 'ivTicketNew'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.lytContainer = Utils.findRequiredViewAsType(source, R.id.lytContainer, "field 'lytContainer'", LinearLayout.class);
        // The three clickable views have no fragment fields; they are stored only so their
        // listeners can be removed, and rapid repeat taps are debounced.
        view = Utils.findRequiredView(source, R.id.llEducationClick, "method 'llEducationClick'");
        viewLlEducation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llEducationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.llMessagesClick, "method 'llMessagesClick'");
        viewLlMessages = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llMessagesClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.llTicketClick, "method 'llTicketClick'");
        viewLlTicket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llTicketClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SupportFragment target = this.target;
        // A second call throws because this.target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNotiCount = null;
        target.ivTicketGroupNew = null;
        target.ivTicketNew = null;
        target.tvTitle = null;
        target.lytContainer = null;

        // Detaching the listeners releases the captured fragment reference held by each anonymous
        // listener.
        viewLlEducation.setOnClickListener(null);
        viewLlEducation = null;
        viewLlMessages.setOnClickListener(null);
        viewLlMessages = null;
        viewLlTicket.setOnClickListener(null);
        viewLlTicket = null;
    }
}
