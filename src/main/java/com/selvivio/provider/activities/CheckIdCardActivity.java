/*
 * Collects a 10-character ID from the provider and submits it to the server. onCreate picks the
 * input hint from the PROVIDER_TYPE extra and stores five intent extras. A button click validates
 * the trimmed input and sends the update request; a successful request opens a confirmation
 * dialog. Confirming that dialog restarts at HomeActivity in a fresh task and passes on the stored
 * extras, plus the target URI read again from the current intent.
 */
package com.selvivio.provider.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import app.base.BaseActivity;
import app.dialog.AppHelper;

import retrofit2.Response;

public class CheckIdCardActivity extends BaseActivity {


    String providerType = "";
    @BindView(R.id.tvMangerId)
    TextView tvMangerId;

    /**
     * Set in onCreate from the launching intent. Each is null where the extra is absent, and all
     * are forwarded unchanged to HomeActivity.
     */
    String forwardedExtra1 = "", forwardedExtra2 = "", forwardedExtra3 = "", forwardedExtra4 = "", forwardedExtra5 = "";

    private void onUpdateSuccess(Object result, Response response) {

        showConfirmDialog();
    }

    private void onSuccessDialogOk(DialogInterface dialog, int which) {

        AppHelper.emptyLog(CheckIdCardActivity.this, "SuccessUploadInfoDialog");

        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // NEW_TASK with CLEAR_TASK drops this activity and everything beneath it, so going back
        // from HomeActivity cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(Const.EXTRA_INTENT_TYPE, forwardedExtra1);
        intent.putExtra(Const.EXTRA_REQ_ID, forwardedExtra2);
        intent.putExtra(Const.EXTRA_REQ_STATUS, forwardedExtra3);
        intent.putExtra(Const.EXTRA_TICKET_TYPE, forwardedExtra4);
        intent.putExtra(Const.EXTRA_TICKET_OPEN_TYPE, forwardedExtra5);
        // The target link is passed on too; it was once lost on this path.
        intent.putExtra(Const.EXTRA_REQ_TARGET_URI, getIntent().getStringExtra(Const.EXTRA_REQ_TARGET_URI));
        CheckIdCardActivity.this.startActivity(intent);
    }

    @OnClick
    public void btUpdateProInfo() {
        // Only the trimmed length is checked. "  1234567890 " trims to 10 characters and is sent,
        // while a 9- or 11-character entry shows the toast instead.
        if (!(tvMangerId.getText().toString().trim().isEmpty())
                && tvMangerId.getText().toString().trim().length() == 10) {
            new ServerRequest<>(this, Const.reqestUpdateIdCardInfo(this.getApplicationContext(),
                    tvMangerId.getText().toString().trim()))
                    .setOnSuccess((result, response) -> {
                        onUpdateSuccess(result, response);
                    }).showLoading().call();
        } else {
            Toast.makeText(CheckIdCardActivity.this,
                    "لطفا کد ملی معتبری وارد کنید", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentLayout(R.layout.activity_checkidcard);

        providerType = this.getIntent().getStringExtra("PROVIDER_TYPE");
        // A missing extra becomes "" so the equals check below never meets null. "1" selects the
        // first hint; any other value selects the second.
        providerType = providerType == null ? "" : providerType;
        tvMangerId.setHint(providerType != null && providerType.equals("1") ? "کد ملی" : "کد ملی(مدیر)");
        forwardedExtra1 = getIntent().getStringExtra(Const.EXTRA_INTENT_TYPE);
        forwardedExtra2 = getIntent().getStringExtra(Const.EXTRA_REQ_ID);
        forwardedExtra3 = getIntent().getStringExtra(Const.EXTRA_REQ_STATUS);
        forwardedExtra4 = getIntent().getStringExtra(Const.EXTRA_TICKET_TYPE);
        forwardedExtra5 = getIntent().getStringExtra(Const.EXTRA_TICKET_OPEN_TYPE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.emptyLog(CheckIdCardActivity.this, "CheckIdCardActivity");
    }

    //ShowConfirm Dialog

    public void showConfirmDialog() {

        // The error-dialog helper is reused to show the success text, and its OK button leads to
        // onSuccessDialogOk.
        AppHelper.createErrorDialog(this, getString(R.string.check_idcard_success_dialog_txt), this::onSuccessDialogOk);
    }
}
