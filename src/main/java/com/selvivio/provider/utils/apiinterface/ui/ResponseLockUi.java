/*
 * A blocking ResponseUi that shows a LoadingDialog while the request runs and dismisses it when
 * the request ends. On failure it shows a failure message dialog instead of a retry control.
 */
package com.selvivio.provider.utils.apiinterface.ui;

import android.content.Context;
import android.view.View;

import com.selvivio.provider.R;

import app.dialog.AppUtils;
import app.dialog.LoadingDialog;

public class ResponseLockUi extends ResponseUi {

    private Context context;
    LoadingDialog progressDialog;
    public ResponseLockUi(Context context) {
        this.context = context;
        progressDialog = new LoadingDialog(context);
    }

    @Override
    public void loadedMode() {
        progressDialog.dismiss();
    }

    @Override
    public void loadingMode() {
        progressDialog.show();
    }

    @Override
    public void retryMode(View.OnClickListener onRetry) {
        progressDialog.dismiss();
        AppUtils.emptyLog(context, "ServerRequestClassFailDialog");
        // The onRetry listener is not attached to anything, so this UI offers no retry action.
        AppUtils.createErrorDialog(context, context.getString(R.string.failed_response), null);
    }
}
