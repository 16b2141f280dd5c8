/*
 * Shows the provider's statistics summary. onCreate sets the layout and title, then posts a
 * RequestProviderStatistics event carrying the auth token. The reply arrives in
 * getProviderStatisticsResult: a null payload shows a no-statistics dialog, and any other payload
 * goes to showStatistics. showStatistics writes the accepted-jobs count and membership days,
 * stores a review character limit through Const, and toggles the guide rows and the pin card. Back
 * always returns result -1 and finishes.
 */
package com.selvivio.provider.activities;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.ProviderStatisticsPOJO;
import app.dialog.AppUtils;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.Events;

import app.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class OperationDetailActivity extends BaseActivity {

    @BindView(R.id.accepted_guide_linear)
    LinearLayout acceptedGuideLinear;
    @BindView(R.id.accepted_jobs_title)
    TextView acceptedJobsTitle;
    @BindView(R.id.card_pin_message)
    CardView cardPinMessage;
    @BindView(R.id.rejected_guide_linear)
    LinearLayout rejectedGuideLinear;
    @BindView(R.id.textViewMembership)
    TextView textViewMembership;
    /**
     * Bound to the shared tvStartTitle id and used as the screen title.
     */
    @BindView(R.id.tvStartTitle)
    TextView tvTilte;

    @Subscribe
    public void getProviderStatisticsResult(Events.GetProviderStatisticsData result) {
        // For a null payload the screen is tracked as a dialog view and the method returns before
        // any view is touched.
        if (result.getData() == null) {
            AppUtils.trackScreen(this, "NoStatisficsDialog");
            AppUtils.showDialog(this, getString(R.string.no_statistics), null);
            return;
        }
        showStatistics(result.getData());
    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // -1 is Activity.RESULT_OK, so the caller receives a success result on every exit path
        // through here.
        setResult(-1);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setLayoutRes(R.layout.operation_detail_activity);
        // toUpperCase() without a locale uses the device's default locale.
        tvTilte.setText(getString(R.string.select_service).toUpperCase());
        Typeface.createFromAsset(getAssets(), Const.FONT_FILE);
        // The request is posted only at creation, not on resume, so the numbers are not refreshed
        // when the screen is reopened from the back stack.
        requestStatistics();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.trackScreen(this, "OperationDetailActivity");
        refreshSession();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resources are released at onStop, which means every time the screen leaves view, not
        // only when it is destroyed.
        releaseResources();
    }

    public void requestStatistics() {
        EventBus.getDefault().post(new Events.RequestProviderStatistics(this, Const.getAuthToken(getApplicationContext())));
    }

    @SuppressLint({"SetTextI18n"})
    public void showStatistics(ProviderStatisticsPOJO data) {
        // Example: send_work 12 gives the accepted_jobs string followed by "(12)".
        this.acceptedJobsTitle.setText(getString(R.string.accepted_jobs) + "(" + data.data.send_work + ")");
        // falls back to 150 when the server value is missing or not a number
        int reviewCharacterLimit = 150;
        try {
            reviewCharacterLimit = Integer.parseInt(data.data.review_character);
        } catch (NumberFormatException e) {
            reviewCharacterLimit = 150;
        }
        // The value is stored even when the fallback is used, so 150 overwrites any limit saved
        // earlier.
        Const.setReviewCharacterLimit(getApplicationContext(), reviewCharacterLimit);
        // Example: day_of_created 30 gives member_since, " 30 ", then the days string.
        this.textViewMembership.setText(getString(R.string.member_since) + " " + data.data.day_of_created + " " + getString(R.string.days));
        new ArrayList<>();
        // 8 is View.GONE and 0 is View.VISIBLE. The guide rows are only ever hidden here. The card
        // shows if either count is positive; for example, accept 0 and cancel 3 hide the accepted
        // row and show the card.
        if (data.data.total_accept <= 0) {
            this.acceptedGuideLinear.setVisibility(8);
        }
        if (data.data.total_cancel <= 0) {
            this.rejectedGuideLinear.setVisibility(8);
        }
        if (data.data.total_accept > 0 || data.data.total_cancel > 0) {
            this.cardPinMessage.setVisibility(0);
        } else {
            this.cardPinMessage.setVisibility(8);
        }
    }
}
