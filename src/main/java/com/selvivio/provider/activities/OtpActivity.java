/*
 * Verifies a one-time code for either login or registration and then sends the user to the next
 * screen. onCreate reads the intent extras, attaches the text watcher and starts the resend
 * countdown. btDoneClick submits the code, either on a tap or automatically once six characters
 * are present, which includes a code filled in from an SMS event. registerType, read from the
 * intent, picks the path everywhere: empty means login and anything else means registration. A
 * successful response reaches handleUserDetail, which stores the session and opens the tutorial or
 * splash screen.
 */
package com.selvivio.provider.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.UserDetailPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.Events;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import app.base.BaseActivity;
import app.dialog.AppHelper;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.Subscribe;

public class OtpActivity extends BaseActivity {
    /**
     * Form values handed over by the previous screen. readIntentExtras overwrites every one of
     * them. Whether registerType is empty decides login versus registration in btDoneClick,
     * handleUserDetail and llResendClick.
     */
    String registerType = "", firstName = "", lastName = "", email = "", phone = "", password = "", address = "", city = "", birthDate = "", gender = "", nationalId = "", postalCode = "", bankAccount = "", experience = "", description = "", serviceArea = "", referralCode = "";
    @BindView(R.id.llResend)
    TextView llResend;
    @BindView(R.id.tv_otp_title)
    TextView tv_otp_title;
    @BindView(R.id.tv_otp_edit)
    TextView tv_otp_edit;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.llRegister)
    TextView llRegister;
    @BindView(R.id.edtOtp)
    EditText edtOtp;

    /**
     * Success callback for btDoneClick. The body can be cast to UserDetailPOJO because both the
     * login call and the registration call are typed Call<UserDetailPOJO>.
     */
    private void handleVerificationResult(Object result, Response response) {
        UserDetailPOJO userDetailPOJO = (UserDetailPOJO) result;
        handleUserDetail(userDetailPOJO);
    }

    /**
     * Once a new login code has been sent, the countdown restarts so the resend control is hidden
     * again.
     */
    private void handleLoginOtpResult(Object result, Response response) {
        restartCountdown();
    }

    /**
     * Reacts to a new registration code in the same way as the login case.
     */
    private void handleRegisterOtpResult(Object result, Response response) {
        restartCountdown();
    }

    /**
     * Called only on the registration path, when the response carries a tutorial.
     */
    private void trackRegisterSuccess() {
        AppHelper.logEvent(this, "success_register", "gcmxo", null, null);
    }

    /**
     * Editing the number is done by leaving this screen through the normal back handling.
     */
    private void handleEditNumberClick(View view) {
        onBackPressed();
    }

    public void addOtpTextWatcher() {
        edtOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit automatically once all six digits are entered
                String otp = edtOtp.getText().toString().trim().trim();
                // This counts characters, not digits, so any six characters trigger submission.
                // Setting the text in getOtpResult also fires this watcher.
                int otp2 = otp.length();
                if (otp2 == 6)
                    btDoneClick();

            }
        });
    }

    @SuppressLint("NewApi")
    public void startCountdown() {
        // The resend control stays hidden while the timer runs, so a new code cannot be requested
        // before it finishes.
        llResend.setVisibility(View.GONE);
        tvTimer.setVisibility(View.VISIBLE);

        // Runs for Const.CONNECT_TIMEOUT_MS and ticks every Const.SECOND_MS. Each tick shows the
        // remaining milliseconds, cast to int and formatted by AppHelper.formatDuration. Each call
        // creates a new timer.
        CountDownTimer countDownTimer = new CountDownTimer(Const.CONNECT_TIMEOUT_MS, Const.SECOND_MS) {
            @Override
            public void onTick(long duration) {
                Log.i("LOGS", "onTick");
                tvTimer.setText(AppHelper.formatDuration((int) duration) + " ثانیه تا ارسال مجدد");
            }

            @Override
            public void onFinish() {
                // When the timer ends, its text is cleared and hidden and the resend control
                // appears, which makes llResendClick reachable.
                tvTimer.setText("");
                tvTimer.setVisibility(View.GONE);
                llResend.setVisibility(View.VISIBLE);
            }
        };

        countDownTimer.start();
    }

    @OnClick
    public void btDoneClick() {
        String code = edtOtp.getText().toString().trim();
        // Only an empty code is rejected here; a code shorter than six characters is still sent to
        // the server.
        if (code.isEmpty()) {
            AppHelper.emptyLog(this, "ErrorEnterOtpDialog");
            AppHelper.createErrorDialog(this, getString(R.string.error_enter_otp), null);
        } else {
            Call<UserDetailPOJO> call;
            // Example: with registerType "" only phone and code go to the login request. With a
            // non-empty registerType the whole registration form is sent together with the code.
            if (registerType.isEmpty())
                call = Const.requestUserLogin2(getApplicationContext(), phone, code);
            else
                call = Const.requestUserRegister(getApplicationContext(), registerType, firstName, lastName, email, password, phone, code, birthDate, address, city, gender, nationalId, postalCode, bankAccount, experience, description, serviceArea, referralCode);

            // showLoading displays progress while the call runs. Only the success case is handled
            // here.
            new ServerRequest<>(this, call).setOnSuccess((result, response) -> handleVerificationResult(result, response)).showLoading().call();

        }
    }

    @Subscribe
    public void getOtpResult(Events.SmsResult event) {
        // Filling the field fires the text watcher, so a six-character code from the SMS is
        // submitted without a tap.
        String otp = event.getOtp();
        edtOtp.setText(otp);
    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_otp);
        llRegister.setText(Html.fromHtml("<font color='#000000'>ادامه مراحل به منزله پذیرفتن </font><font color='#009fd9'>قوانین </font><font color='#000000'> \"سرویس نمونه\" است</font>"), TextView.BufferType.SPANNABLE);

        // readIntentExtras runs first so that phone and registerType are set before the watcher
        // can submit a code.
        readIntentExtras();
        addOtpTextWatcher();
        startCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.emptyLog(this, "OtpActivity");
        // The bus is registered on resume and unregistered in onStop, so SMS results arrive only
        // while the screen is visible.
        registerEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    public void restartCountdown() {
        startCountdown();
    }

    public void handleUserDetail(UserDetailPOJO result) {
        // Set on both paths before they branch.
        Const.saveIntroShown(OtpActivity.this, "1");
        // Login: store the session, then open the tutorial screen if the response has one;
        // otherwise fall through to the splash screen.
        if (registerType.isEmpty()) {
            Const.saveUserSession(getApplicationContext(), result);
            if (result.tutorial != null) {
                openActivity(CompletionEncouragementFirst.class, true, true);
                return;
            }
        } else {
            // Registration: confirm with a toast, set the registration flag and store the session.
            // With a tutorial, log the success event and open the tutorial screen.
            Toast.makeText(OtpActivity.this, "اطلاعات شما با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
            // Only a registration is flagged "came from register"; a plain login no longer is.
            Const.saveComeFromRegister(getApplicationContext(), Const.STATUS_ONE_ALT);
            Const.saveUserSession(getApplicationContext(), result);
            if (result.tutorial != null) {
                trackRegisterSuccess();
                openActivity(CompletionEncouragementFirst.class, true, true);
                return;
            }
        }
        // Reached on either path when tutorial is null.
        openActivity(SplashActivity.class, true, true);
        finish();
    }

    @OnClick
    public void llRegisterClick() {
        // Opens the terms page in a web view, passing its title and Const.TERMS_URL as extras.
        startActivity(new Intent(OtpActivity.this, WebViewActivity.class).putExtra("TITLE", getString(R.string.terms_n_cond)).putExtra("LINK", Const.TERMS_URL));
    }

    public void readIntentExtras() {
        // Each field is read from the extra named by the Const key on the same line. The keys must
        // match those put in by the screen that starts this one.
        registerType = getIntent().getStringExtra(Const.PREF_USER_FIRST_NAME);
        firstName = getIntent().getStringExtra(Const.PREF_USER_LAST_NAME);
        lastName = getIntent().getStringExtra(Const.PREF_USER_ID_CARD);
        email = getIntent().getStringExtra(Const.PREF_USER_COMPANY_NAME);
        phone = getIntent().getStringExtra(Const.PREF_USER_NUMBER);
        password = getIntent().getStringExtra(Const.PREF_USER_CITY);
        address = getIntent().getStringExtra(Const.PREF_SUB_SERVICE_ARR);
        city = getIntent().getStringExtra(Const.PREF_OTHER_PROFESSION);
        birthDate = getIntent().getStringExtra(Const.PREF_USER_REFERAL);
        gender = getIntent().getStringExtra(Const.PREF_USER_STATE);
        postalCode = getIntent().getStringExtra(Const.PREF_USER_GENDER);
        nationalId = getIntent().getStringExtra(Const.PREF_USER_PROTYPE);
        bankAccount = getIntent().getStringExtra(Const.PREF_LOCATION_AREA_LATLNG);
        description = getIntent().getStringExtra(Const.PREF_LOCATION_AREA_ZOOM);
        experience = getIntent().getStringExtra(Const.PREF_LOCATION_AREA_RADIUS);
        serviceArea = getIntent().getStringExtra(Const.PREF_LOCATION_CURRENT_LATLNG);
        referralCode = getIntent().getStringExtra(Const.PREF_LOCATION_CURRENT_ZOOM);
        // The title embeds the phone number that was just read.
        tv_otp_title.setText("کد 6 رقمی به شماره " + phone + " پیامک شد. لطفا کد را اینجا وارد کنید");
        // The edit-number link is wired here rather than in the view binding.
        tv_otp_edit.setOnClickListener(v -> handleEditNumberClick(v));
    }

    @OnClick
    public void llResendClick() {
        ServerRequest request;
        ServerRequest.OnSuccess onSuccess;
        // Login and registration request the code from different endpoints. Both success handlers
        // restart the countdown.
        if (registerType.isEmpty()) {
            request = new ServerRequest<>(this, Const.requestLoginOtp(phone));
            onSuccess = (result, response) -> handleLoginOtpResult(result, response);
        } else {
            request = new ServerRequest<>(this, Const.requestRegisterOtp(phone));
            onSuccess = (result, response) -> handleRegisterOtpResult(result, response);
        }

        request.setOnSuccess(onSuccess).showLoading().call();
    }
}
