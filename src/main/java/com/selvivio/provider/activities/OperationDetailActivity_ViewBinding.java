package com.selvivio.provider.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import z0.b_2;
import z0.c_2;

public class OperationDetailActivity_ViewBinding implements Unbinder {
    public OperationDetailActivity_ViewBinding(final OperationDetailActivity target, View source) {
        // The title uses a literal id, the same number SettingsActivity_ViewBinding uses for its
        // title.
        target.tvTilte = c_2.c(source, 2131297695, "field 'tvTilte'", TextView.class);
        target.textViewMembership = c_2.c(source, R.id.textViewMembership, "field 'textViewMembership'", TextView.class);
        target.acceptedGuideLinear = c_2.c(source, R.id.accepted_guide_linear, "field 'acceptedGuideLinear'", LinearLayout.class);
        target.rejectedGuideLinear = c_2.c(source, R.id.rejected_guide_linear, "field 'rejectedGuideLinear'", LinearLayout.class);
        target.acceptedJobsTitle = c_2.c(source, R.id.accepted_jobs_title, "field 'acceptedJobsTitle'", TextView.class);
        target.cardPinMessage = c_2.c(source, R.id.card_pin_message, "field 'cardPinMessage'", CardView.class);
        // ivBack is looked up only for the click handler and is not stored in a field. The
        // listener forwards to ivBackClick, which sets RESULT_OK and finishes.
        View view = c_2.b(source, R.id.ivBack, "method 'ivBackClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.ivBackClick();
            }
        });
    }

    public void unbind() {

    }

}
