/*
 * Signs a provider in, or starts registration, from a typed mobile number. Both buttons check the
 * number, start the SMS retriever and request an OTP, recording in pendingAction which button was
 * pressed. handleResponse uses that flag and the server's response code to open either the OTP
 * screen or the registration screen, sometimes behind a dialog. For a number that is not
 * registered, the phone is saved through Const before registration opens.
 */
package com.selvivio.provider.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.dialog.AppUtils;
import app.dialog.TermsLinkHelper;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.GeneralPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import com.google.android.gms.tasks.Task;

import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.llRegister)
    TextView llRegister;
    /**
     * Holds "login" or "reg" from the last button pressed; any value other than "reg" takes the
     * login branch in handleResponse.
     */
    String pendingAction = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_login);

        // The terms sentence is built from colored HTML spans and set as spannable so applyLinks
        // can make part of it clickable.
        llRegister.setText(Html.fromHtml("<font color='#000000'>ادامه مراحل به منزله پذیرفتن </font><font color='#009fd9'>قوانین </font><font color='#000000'> \"اپ نمونه\" است</font>"), TextView.BufferType.SPANNABLE);

        etNumber.requestFocus();

        TermsLinkHelper.applyLinks(this, llRegister);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppUtils.emptyLog(this,"LoginActivity");

    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    @OnClick
    public void btLoginClick() {
        pendingAction = "login";
        AppUtils.logEvent(this, "user_go_otp", "vmpyv", null, null);
        // An invalid number stops here with an error dialog; no retriever is started and no
        // request is sent.
        if (!AppUtils.isIranianMobile(etNumber.getText().toString())) {
            AppUtils.emptyLog(this,"ErrorLoginValidNumberDialog");
            AppUtils.createErrorDialog(this, getString(R.string.error_invalid_number), null);
        }else {
            // The retriever starts before the OTP request so the code SMS can be picked up when it
            // arrives.
            Task<Void> task = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(getApplicationContext()).startSmsRetriever();

                task.addOnSuccessListener(LoginActivity::onLoginRetrieverSuccess);

                task.addOnFailureListener(LoginActivity::onRetrieverFailure);

            new ServerRequest<>(this, Const.requestLoginOtp(etNumber.getText().toString()))
                    .setOnSuccess(this::onLoginResponse)
                    .showLoading()
                    .call();
        }
    }

    /**
     * Called when the retriever has started.
     *
     */
    private static void onLoginRetrieverSuccess(Void aVoid) {
    }
    /**
     * Success callback for the register flow; it does nothing.
     */
    private static void onRetrieverSuccess(Void aVoid) {
    }

    /**
     * Called when the retriever failed to start.
     *
     * @param e the Exception
     */
    private static void onRetrieverFailure(Exception e) {
        Log.e("ERROR: ", "Failed to start retriever");
    }
    /**
     * Failure callback for the register flow; it logs the same message as the login one.
     */
    private static void onRegisterRetrieverFailure(Exception e) {
        Log.e("ERROR: ", "Failed to start retriever");
    }

    private void onLoginResponse(Object data, Response response) {
        GeneralPOJO pojo = (GeneralPOJO) data;
        handleResponse(pojo);
    }

    public void handleResponse(GeneralPOJO pojo) {
        // Response codes other than success and not-registered match no branch, so nothing is
        // shown.
        if (pendingAction.equals("reg")) {
            // For registration, an existing account gets the server message in a dialog whose
            // button opens OtpActivity, while an unknown number goes straight to the registration
            // screen.
            if (pojo.response.equals(Const.RESPONSE_SUCCESS)) {
                AppUtils.createErrorDialog(this, pojo.mesg, this::openOtpScreen);
            } else if (pojo.response.equals(Const.RESPONSE_NOT_REGISTERED)) {
                AppUtils.emptyLog(this, "ShouldRegisterDialog");
                Const.saveCustomerPhone(getApplicationContext(), etNumber.getText().toString());
                startActivity(new Intent(getApplicationContext(), StepRegisterActivity.class).putExtra("MOBILE", etNumber.getText().toString()));
            }
        } else {
            // For login the two cases run the other way round: success opens OtpActivity at once,
            // while an unknown number gets the server message with a button to the registration
            // screen.
            if (pojo.response.equals(Const.RESPONSE_SUCCESS)) {
                // Name and code are passed empty; the keys are the ones OtpActivity.readIntentExtras reads.
                startActivity(new Intent(getApplicationContext(), OtpActivity.class)
                        .putExtra(Const.PREF_USER_FIRST_NAME, "")
                        .putExtra(Const.PREF_USER_NUMBER, etNumber.getText().toString())
                        .putExtra(Const.EXTRA_CODE, ""));
            } else if (pojo.response.equals(Const.RESPONSE_NOT_REGISTERED)) {
                AppUtils.emptyLog(this, "ShouldRegisterDialog");
                Const.saveCustomerPhone(getApplicationContext(), etNumber.getText().toString());
                AppUtils.createErrorDialog(this, pojo.mesg, this::openRegisterScreen);
            }
        }
    }

    /**
     * Dialog callback that opens OtpActivity with the same extras as the direct login path.
     */
    private void openOtpScreen(DialogInterface dialogInterface, int i) {
        startActivity(new Intent(getApplicationContext(), OtpActivity.class)
                .putExtra(Const.PREF_USER_FIRST_NAME, "")
                .putExtra(Const.PREF_USER_NUMBER, etNumber.getText().toString())
                .putExtra(Const.EXTRA_CODE, ""));
    }

    private void openRegisterScreen(DialogInterface dialogInterface, int i) {
        startActivity(new Intent(getApplicationContext(), StepRegisterActivity.class).putExtra("MOBILE", etNumber.getText().toString()));
    }

    @OnClick
    public void btRegisterClick() {
        pendingAction = "reg";
        AppUtils.logEvent(this, "user_want_register", "leuqn", null, null);
        // Unlike btLoginClick, which shows an error, an invalid number here skips the OTP request
        // and opens registration directly with whatever text was typed.
        if (!AppUtils.isIranianMobile(etNumber.getText().toString()))
            startActivity(new Intent(getApplicationContext(), StepRegisterActivity.class).putExtra("MOBILE", etNumber.getText().toString()));
        else {
            Task<Void> task = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(getApplicationContext()).startSmsRetriever();

            // set callback to know if retriever successfully started or not
            task.addOnSuccessListener(LoginActivity::onRetrieverSuccess);
            task.addOnFailureListener(LoginActivity::onRegisterRetrieverFailure);



            // The response goes through onRegisterResponse to handleResponse, which branches on
            // pendingAction being "reg".
            new ServerRequest<>(this, Const.requestRegisterOtp(etNumber.getText().toString()))
                    .setOnSuccess(this::onRegisterResponse)
                    .showLoading()
                    .call();

        }
    }

    private void onRegisterResponse(Object data, Response response) {
        GeneralPOJO pojo = (GeneralPOJO) data;
        handleResponse(pojo);
    }
}
