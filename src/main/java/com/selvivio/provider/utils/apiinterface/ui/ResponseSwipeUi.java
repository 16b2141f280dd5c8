/*
 * A ResponseUi that drives a SwipeRefreshLayout's spinner: loading starts it, and both the loaded
 * and retry modes stop it. Each call swallows exceptions, so a failing layout never breaks request
 * handling.
 */
package com.selvivio.provider.utils.apiinterface.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ResponseSwipeUi extends ResponseUi {
    SwipeRefreshLayout swipe;
    public ResponseSwipeUi(SwipeRefreshLayout swipe) {
        this.swipe = swipe;
    }

    @Override
    public void loadedMode() {
        try {
            swipe.setRefreshing(false);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void loadingMode() {
        try {
            swipe.setRefreshing(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void retryMode(View.OnClickListener onRetry) {
        // The onRetry listener is ignored; only the spinner is stopped.
        try {
            swipe.setRefreshing(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
