/*
 * Identity verification screen that loads the user's verification record, shows the national ID,
 * mobile number, status and banners, and lays out the screen for one of six verified levels. The
 * birth date comes from the server or from a date picker. A valid date enables the submit button,
 * which sends an OTP request with that date. When it succeeds, an OTP dialog opens, and finishing
 * it reloads the record so the screen shows the new level. The field verificationData holds the
 * last loaded record, and the guide and OTP steps use it.
 */
package com.selvivio.provider.medal.verification;

import com.selvivio.provider.R;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;
import app.ui.binding.ProfileBinding;
import datepicker.BirthDatePicker;
import app.dialog.AppUtils;
import guide.GuideDialog;
import modal.ModalDialog;
import otp.OtpDialog;

import com.selvivio.provider.pojoclasses.BasePOJO;
import com.selvivio.provider.pojoclasses.CustomBannerPOJO;
import com.selvivio.provider.pojoclasses.VerificationPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import retrofit2.Call;
import retrofit2.Response;

public class AccountVerificationActivity extends BaseActivity {

    ProfileBinding binding;

    /**
     * Null or empty means no date is chosen, and then both updateSubmitButton and onSubmitClicked
     * block submission.
     */
    String birthDate;
    /**
     * It stays empty here, so each verification load sends an empty value for this parameter.
     */
    String judiciaryParam = "";

    /**
     * It stays null until the first load succeeds, and until then a guide click does nothing.
     */
    VerificationPOJO.Data verificationData;

    /**
     * These fields are final and set to literals, so they are constants and can be used as case
     * labels when switch compares them with verified_level.
     */
    private final String levelOne = "1";
    private final String levelTwo = "2";
    private final String levelThree = "3";
    private final String levelFour = "4";
    private final String levelFive = "5";
    private final String levelSix = "6";

    private void showTopBanner(CustomBannerPOJO customBannerPOJO) {
        if (customBannerPOJO != null) {
            binding.topBanner.display(customBannerPOJO, this);
        } else
            binding.topBanner.setVisibility(View.GONE);
    }

    private void showBottomBanner(CustomBannerPOJO customBannerPOJO) {
        if (customBannerPOJO != null) {
            binding.bottomBanner.display(customBannerPOJO, this);
        } else
            binding.bottomBanner.setVisibility(View.GONE);
    }

    /**
     * Shows the birth date as the title, makes the footer not clickable so the date picker cannot
     * open, and hides the action button, so no new submission is possible at this level.
     */
    private void showLevelSixState(VerificationPOJO.Data data) {

        binding.coverImage.setImageResource(R.drawable.cover_verified);
        binding.avatarImage.setImageResource(R.drawable.cover_verified);
        binding.priceText.setTextColor(Color.parseColor("#404040"));
        binding.subtitleText.setText("تاریخ تولد");
        binding.titleText.setText(data.birthdate);
        binding.bodyLayout.setVisibility(View.VISIBLE);

        binding.footerLayout.setClickable(false);

        binding.actionButton.setVisibility(View.GONE);
    }

    /**
     * Uses the level two layout, then hides the action button, stops date picking and shows the
     * server's modal.
     */
    private void showLevelThreeState(VerificationPOJO.Data data) {

        showLevelTwoState(data);

        binding.actionButton.setVisibility(View.GONE);
        binding.footerLayout.setClickable(false);

        new ModalDialog().show(this, data.modal);
    }

    private void showLevelFourState(VerificationPOJO.Data data) {

        showLevelTwoState(data);

    }

    /**
     * Same as level two, but it also shows the server's modal, and the button and date picker stay
     * usable.
     */
    private void showLevelFiveState(VerificationPOJO.Data data) {

        showLevelTwoState(data);

        new ModalDialog().show(this, data.modal);
    }

    private void onVerificationLoaded(Object output, Response response) {
        bindVerificationData((VerificationPOJO) output);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * The chosen date is stored before showBirthDate runs, because showBirthDate calls
     * updateSubmitButton, which reads the field and not the argument.
     */
    private void onBirthDateSaved(String date) {
        birthDate = date;
        showBirthDate(date);
        binding.actionButton.enable();
    }

    private void onBirthDateClicked(View v) {
        new BirthDatePicker()
                .setOnDateSelected(date -> onBirthDateSaved(date))
                .setSelectedDate(birthDate)
                .show(this);
    }

    /**
     * The button stays in progress mode until the OTP request finishes: onOtpFailed turns it off
     * on failure, and showOtpDialog turns it off on success.
     */
    private void onSubmitClicked(View v) {
        if (birthDate == null || birthDate.isEmpty()) {
            AppUtils.showToast(this, "تاریخ تولد را وارد نمایید.");
            return;
        }
        binding.actionButton.setProgressMode(true);
        sendOtp();
    }

    private void onGuideClicked(View v) {
        if (verificationData == null) {
            return;
        }
        new GuideDialog()
                .show(this, verificationData.guideModal);
    }

    private void reloadVerification() {
        loadVerification();
    }

    private void onOtpSent(Object output, Response response) {
        showOtpDialog((BasePOJO) output);
    }

    private void onOtpFailed(Response response, Call error) {
        binding.actionButton.setProgressMode(false);
    }

    private void showLevelTwoState(VerificationPOJO.Data data) {

        binding.coverImage.setImageResource(R.drawable.cover_verified);
        binding.priceText.setTextColor(Color.parseColor("#404040"));

        binding.avatarImage.setImageResource(R.drawable.avatar_unverified);

        binding.bodyLayout.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.VISIBLE);
    }

    private void showLevelOneState(VerificationPOJO.Data data) {

        binding.coverImage.setImageResource(R.drawable.cover_level_one);

        binding.avatarImage.setImageResource(R.drawable.avatar_unverified);
        binding.priceText.setTextColor(Color.parseColor("#999999"));
        binding.bodyLayout.setVisibility(View.GONE);
        binding.actionButton.setVisibility(View.GONE);
    }

    /**
     * The level one layout is applied first as a common base. Any verified_level other than "1" to
     * "6" then keeps that layout. For example, "7" matches no case and the screen stays at level
     * one.
     */
    public void applyVerifiedLevel(VerificationPOJO.Data data) {

        showLevelOneState(data);

        switch (data.verified_level) {
            case levelOne:
                showLevelOneState(data);
                break;
            case levelTwo:
                showLevelTwoState(data);
                break;
            case levelThree:
                showLevelThreeState(data);
                break;
            case levelFour:
                showLevelFourState(data);
                break;
            case levelFive:
                showLevelFiveState(data);
                break;
            case levelSix:
                showLevelSixState(data);
                break;

        }

    }

    /**
     * birthDate is set before the level is applied, and showBirthDate runs last. That way the date
     * text and button state are based on the server's date after the level layout is in place. At
     * level three the button can be enabled here, but it stays hidden.
     */
    public void bindVerificationData(VerificationPOJO pojo) {

        VerificationPOJO.Data data = pojo.data;
        verificationData = data;

        binding.dateText.setText("کدملی: " + data.id_number);
        binding.countText.setText("شماره موبایل: " + data.mobile);

        birthDate = data.birthdate;

        // A null status title leaves whatever text statusText already has.
        if (pojo.data.shahkar_status_title != null) {
            binding.statusText.setText(pojo.data.shahkar_status_title);
        }

        showTopBanner(pojo.data.banner);
        showBottomBanner(pojo.data.bottomBanner);


        applyVerifiedLevel(data);

        showBirthDate(birthDate);
    }

    /**
     * The dialog gets the chosen date and the loaded mobile number, so verificationData must
     * already be loaded. Its completion callback reloads the record.
     */
    public void showOtpDialog(BasePOJO pojo) {
        binding.actionButton.setProgressMode(false);

        new OtpDialog()
                .show(this, birthDate, verificationData.mobile,
                        () -> reloadVerification());
    }

    /**
     * Loading is turned off because the action button's progress mode shows the wait instead.
     */
    public void sendOtp() {
        new ServerRequest<>(this,
                Const.requestJudiciaryOtp2(this, birthDate, "judiciary-verification/sendOtp"))
                .setOnSuccess((output, response) -> onOtpSent(output, response))
                .showLoading(false)
                .setOnFail((response, error) -> onOtpFailed(response, error))
                .call();
    }

    /**
     * With no date, ratingText is shown in place of the title. An empty string still shows an
     * empty title, but updateSubmitButton then disables the button.
     */
    public void showBirthDate(String dateText) {
        if (dateText == null) {
            binding.titleText.setVisibility(View.GONE);
            binding.ratingText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.ratingText.setVisibility(View.GONE);
            binding.titleText.setText(dateText);
        }
        
        updateSubmitButton();
    }

    public void updateSubmitButton() {
        if (birthDate == null || birthDate.isEmpty()) {
            binding.actionButton.disable();
            return;
        }

        binding.actionButton.enable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The binding must exist before any listener or request touches its views.
        binding = ProfileBinding.inflate(getLayoutInflater());

        binding.actionButton.setButtonText("شروع احراز هویت").setTextSize(16.0F);

        binding.iconImage.setOnClickListener(v -> onBackClicked(v));
        binding.footerLayout.setOnClickListener(v -> onBirthDateClicked(v));
        binding.actionButton.setOnClickListener(v -> onSubmitClicked(v));
        binding.actionsLayout.setOnClickListener(v -> onGuideClicked(v));

        // The request starts before setContentView, which works because the views are already
        // inflated in the binding.
        loadVerification();

        setContentView(binding.getRoot());
    }

    public void loadVerification() {
        // Failures show a retry UI inside contentLayout, and there is no separate fail handler.
        new ServerRequest<>(this,
                Const.requestVerification2(this, "judiciary-verification", judiciaryParam))
                .showLoading(new ResponseRetryUi(binding.contentLayout))
                .setOnSuccess((output, response) -> onVerificationLoaded(output, response))
                .call();
    }
}
