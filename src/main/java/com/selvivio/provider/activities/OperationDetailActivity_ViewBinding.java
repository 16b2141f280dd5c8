/*
 * Connects OperationDetailActivity's fields to views under a root view and wires the back icon.
 * Each field is looked up by id and cast, and a missing or mistyped view makes the lookup throw.
 * The back icon's clicks call ivBackClick. unbind does nothing.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OperationDetailActivity_ViewBinding implements Unbinder {
    public OperationDetailActivity_ViewBinding(final OperationDetailActivity target, View source) {
        // The title has the same id as SettingsActivity_ViewBinding's title.
        target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvStartTitle, "field 'tvTilte'", TextView.class);
        target.textViewMembership = Utils.findRequiredViewAsType(source, R.id.textViewMembership, "field 'textViewMembership'", TextView.class);
        target.acceptedGuideLinear = Utils.findRequiredViewAsType(source, R.id.accepted_guide_linear, "field 'acceptedGuideLinear'", LinearLayout.class);
        target.rejectedGuideLinear = Utils.findRequiredViewAsType(source, R.id.rejected_guide_linear, "field 'rejectedGuideLinear'", LinearLayout.class);
        target.acceptedJobsTitle = Utils.findRequiredViewAsType(source, R.id.accepted_jobs_title, "field 'acceptedJobsTitle'", TextView.class);
        target.cardPinMessage = Utils.findRequiredViewAsType(source, R.id.card_pin_message, "field 'cardPinMessage'", CardView.class);
        // The quoted "method '…'" text is used only in the error message if ivBack is missing.
        View view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap triggers
        // the back handling only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivBackClick();
            }
        });
    }

    /**
     * Neither the fields nor the click listener are cleared here.
     */
    public void unbind() {

    }

}
