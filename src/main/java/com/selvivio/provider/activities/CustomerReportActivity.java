/*
 * Lets the user report a customer by picking one of two reasons with radio buttons. onCreate binds
 * the views and reads the customer and booking ids from the intent extras. It hands those ids to
 * the send button's handler, submitReport. submitReport checks that a reason is picked and sends
 * it with ServerRequest. On success a dialog opens, and its button leaves the screen through
 * onBackPressed.
 */
package com.selvivio.provider.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.dialog.AppHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import retrofit2.Response;

public class CustomerReportActivity extends BaseActivity {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.bt_send) Button btSend;
    @BindView(R.id.rb_first) RadioButton rbFirst;
    @BindView(R.id.rb_second) RadioButton rbSecond;

    private void closeReportDialog(DialogInterface dialogInterface, int i) {
        onBackPressed();
    }

    private void onReportSuccess(Object data, Response response) {
        showSuccessDialog();
    }

    private void submitReport(String customerId, String bookingId, View view) {
        if (!rbFirst.isChecked() && !rbSecond.isChecked()) {
            // When neither option is checked, only a toast is shown and nothing is sent.
            Toast.makeText(this, "لطفا یک مورد را انتخاب کنید.", Toast.LENGTH_SHORT).show();
        } else {
            // The checked button's label text is itself the reason sent. If both report as
            // checked, the first one wins.
            String reason = rbFirst.isChecked() ? rbFirst.getText().toString() : rbSecond.getText().toString();

            new ServerRequest<>(this, Const.requestCustomerReport2(this, reason, customerId, bookingId))
                    .setOnSuccess((data, response) -> onReportSuccess(data, response)).showLoading().call();
        }
    }

    @OnClick(R.id.iv_back) public void onBack() { onBackPressed(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_customer_report);
        ButterKnife.bind(this);

        tvTitle.setText("گزارش مشتری");
        // getStringExtra returns null for a missing extra, and that null goes to the request
        // unchanged.
        String customerId = getIntent().getStringExtra("CUSTOMER_ID");
        String bookingId = getIntent().getStringExtra("BOOKING_ID");

        btSend.setOnClickListener(view -> submitReport(customerId,bookingId,view));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.emptyLog(this, "CustomerReportActivity");
    }

    public void showSuccessDialog() {
        AppHelper.emptyLog(this, "SuccessCustomerReportSubmitDialog");
        // The error-dialog helper is reused to show the success message. Its click handler closes
        // this screen.
        AppHelper.createErrorDialog(this, getString(R.string.report_submitted),
                (dialogInterface, i) -> closeReportDialog(dialogInterface, i));
    }
}
