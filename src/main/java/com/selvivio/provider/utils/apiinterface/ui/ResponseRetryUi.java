/*
 * A ResponseUi that swaps three regions of one layout: a progress area, a data area and a retry
 * area. Loading fades in the progress area, loaded fades in the data, and retry fades in the retry
 * area with the caller's retry listener on it.
 */
package com.selvivio.provider.utils.apiinterface.ui;

import android.view.View;

import com.selvivio.provider.R;

import app.dialog.ViewAnimations;

public class ResponseRetryUi extends ResponseUi {
    private boolean disableRetryMode = false;
    ViewAnimations anim = new ViewAnimations();
    private View progressLayout , dataLayout, lytRetry, btnRetry;

    public ResponseRetryUi( View view) {

        // The layout must contain all four ids; a missing one leaves a null view and the calls
        // below fail.
        progressLayout =view. findViewById(R.id.progressLayout);
        dataLayout = view.findViewById(R.id.dataLayout);
        lytRetry = view.findViewById(R.id.lytRetry);
        btnRetry = view.findViewById(R.id.btnRetry);

        lytRetry.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Once set, retryMode only hides the data and shows no retry area.
     */
    private ResponseRetryUi disableRetryUi(){
        disableRetryMode = true;
        return this;
    }
    @Override
    public void loadedMode() {
        lytRetry.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        anim.fadeIn(dataLayout);
    }

    @Override
    public void loadingMode() {
        anim.fadeIn(progressLayout);
        lytRetry.setVisibility(View.GONE);
    }


    /**
     retry call can change runtime not single time
     */
    @Override
    public void retryMode(View.OnClickListener onRetry) {
        // The data area is hidden even when retry is disabled.
        dataLayout.setVisibility(View.GONE);
        if (disableRetryMode) return;

        progressLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);

        anim.fadeIn(lytRetry);
        // The listener is replaced on every failure, so a click always re-runs the most recent
        // request.
        lytRetry.setOnClickListener(onRetry);
        btnRetry.setOnClickListener(onRetry);
    }
}
