/*
 * Runs a five-step provider registration wizard inside one activity. Each step fragment reports
 * its values through one of the listener callbacks. The activity stores those values in its fields
 * and moves to the next step. The last step, mobile, sends a request instead, and its result opens
 * OtpActivity with everything collected. currentStep, stepItems and stepFragments line up by
 * index, so one step number picks the step's fragment, title, progress value and analytics events.
 * Back presses hide the current fragment and step down by one rather than popping the fragment
 * back stack.
 */
package com.selvivio.provider.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.fragments.ProLocationFragment;
import com.selvivio.provider.fragments.ProMobileFragment;
import com.selvivio.provider.fragments.ProProfileFragment;
import com.selvivio.provider.fragments.ProSelectServiceFragment;
import com.selvivio.provider.fragments.ProTypeFragment;
import com.selvivio.provider.pojoclasses.FragItemPOJO;
import com.selvivio.provider.pojoclasses.GeneralPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.dialog.AppUtils;
import app.dialog.TwoButtonDialog;
import app.dialog.ViewAnimations;

import retrofit2.Response;

public class StepRegisterActivity extends BaseActivity implements ProSelectServiceFragment.OnServicesSelectedListener, ProMobileFragment.OnMobileSubmitListener, ProProfileFragment.ProfileUpdateListener, ProLocationFragment.OnLocationSubmitListener, ProTypeFragment.OnTypeSelectedListener {

    @BindView(R.id.frmLayout)
    FrameLayout frmLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.prgBar)
    ProgressBar prgBar;
    @BindView(R.id.ivChangeable)
    ImageView ivChangeable;

    // Tracks maximum step index (derived from initialized step fragments)
    private int maxStepIndex = 6;

    /**
     * -1 means no step is shown yet, and the first goToNextStep from onCreate turns it into step
     * 0.
     */
    private final int initialStep = -1;

    // Current step index
    int currentStep = initialStep;

    // Shared registration data collected from step fragments
    public static String serviceTypeId = "";
    /**
     * All collected values start as empty strings, so handleRegisterResult sends "" for any value
     * whose step never reported it.
     */
    public String serviceTitle = "", serviceName = "";
    public String firstName = "", lastName = "", email = "", nationalId = "";
    public String address = "", cityName = "", bankName = "";
    public String extraInfo = "";
    public String phoneNumber = "", verificationCode = "";

    /**
     * None of these five fields is assigned anywhere in this class, so they reach OtpActivity as
     * empty strings unless something writes the public fields directly.
     */
    public String birthDate = "";
    public String gender = "";
    public String shebaNumber = "";
    public String bio = "";
    public String referralCode = "";

    /**
     * Static, so these values are shared by every instance and outlive the activity; onDestroy
     * resets serviceTypeId but not these two.
     */
    public static String profileId = "", locationId = "";

    // Dialog for step exit confirmation
    TwoButtonDialog confirmDialog;

    // Animation controller for progress transitions
    ViewAnimations progressAnimator;

    // Fragment manager + cached step fragments
    FragmentManager fragmentManager;
    /**
     * Fragments are appended in step order, so position i holds step i's fragment. Nothing is
     * removed when going back, which lets a later forward move reuse the same fragment.
     */
    ArrayList<Fragment> stepFragments = new ArrayList<>();

    // Ordered list of all steps
    ArrayList<FragItemPOJO> stepItems = new ArrayList<>();

    // Flag used to track lifecycle transition between stop/resume
    boolean wasStopped = false;

    // Advances to the next step and updates related UI components
    private void goToNextStep() {

        int nextStep = getCurrentStep() + 1;

        // Close is logged for the step being left before open is logged for the new one. On the
        // first call currentStep is -1, which isValidStep rejects, so only the open of step 0 is
        // logged.
        trackStepClose(getCurrentStep());
        trackStepOpen(nextStep);

        // Non-null only for a step already visited, i.e. one the user has gone back from.
        Fragment existingStep = getCachedFragment(nextStep);

        FragmentTransaction tx = fragmentManager.beginTransaction();

        // If the fragment does not exist yet → add it
        if (existingStep == null) {

            // getStepFragment hands out the single instance created in initFragments for that
            // step, so a step never gets a second fragment.
            Fragment nextFragment = getStepFragment(nextStep);
            stepFragments.add(nextFragment);

            // The entry is named after the step, e.g. "2". onBackPressed here never pops it while
            // a step is showing; it hides fragments itself.
            tx.addToBackStack(nextStep + "") // named after the step number
                    .add(R.id.frmLayout, nextFragment)
                    .commit();
        } else {
            // If exists → just show it
            tx.show(existingStep);
            // The cached fragment was hidden by goToPreviousStep, so showing it restores it on
            // top.
            tx.commit();
        }


        // currentStep is updated only after the transaction, because the progress and title calls
        // below must read the new step.
        currentStep = nextStep;
        updateProgress(currentStep);
        tvTitle.setText(getStepTitleResId(currentStep));
    }

    // Returns to the previous step and hides the current fragment
    private void goToPreviousStep() {

        int prevStep = getCurrentStep() - 1;

        FragmentManager fm = fragmentManager;
        FragmentTransaction tx = fm.beginTransaction();
        // When moving forward the earlier fragment is left in place under the new one, so hiding
        // only the current fragment uncovers the previous step.
        tx.hide(getCachedFragment(currentStep));
        tx.commit();

        trackStepClose(getCurrentStep());
        trackStepOpen(prevStep);

        currentStep = prevStep;

        updateProgress(currentStep);
        tvTitle.setText(getStepTitleResId(currentStep));
    }

    // Animates the progress bar based on current step
    private void updateProgress(int stepIndex) {
        // The bar's max is maxStepIndex * 10 (40 for five steps), so step 2 gives 20, half the
        // bar, and step 0 gives an empty bar.
        int progressValue = stepIndex * 10;
        progressAnimator.setProgressAnimated(prgBar, progressValue, 300);
    }


    private void setupListeners() {

        ivChangeable.setOnClickListener(view -> onChangeableClick(view));
    }

    /**
     * The dialog and button arguments are ignored. Only the phone number is passed on; first name
     * and city go out empty.
     */
    private void openOtpScreen(DialogInterface dialog, int which) {

        startActivity(new Intent(getApplicationContext(), OtpActivity.class)
                .putExtra(Const.PREF_USER_FIRST_NAME, "")
                .putExtra(Const.PREF_USER_NUMBER, phoneNumber)
                .putExtra(Const.PREF_USER_CITY, ""));
    }

    private void onChangeableClick(View view) {

        showExitDialog();
    }

    /**
     * The response body is cast to GeneralPOJO and handled by handleRegisterResult.
     */
    private void onRegisterResponse(Object object, Response response) {

        handleRegisterResult((GeneralPOJO) object);
    }

    /**
     * Negative button of the exit dialog: closes it and ends the whole registration flow.
     */
    private void onExitConfirmed() {

        confirmDialog.dismiss();
        finish();
    }

    /**
     * Positive button: only closes the dialog, leaving the user on the current step.
     */
    private void onContinueConfirmed() {

        confirmDialog.dismiss();
    }

    // Initializes step-fragments, analytics metadata and progress limits
    private void initFragments() {

        // Step 1: Select service category
        stepItems.add(new FragItemPOJO()
                .setFragment(ProSelectServiceFragment.newInstance(Const.SERVICE_MODE_REGISTER, "", ""))
                .setTitleResId(R.string.select_service)
                .setMetrix("register_select_subservice_step", "ifnho", "uycuc")
                .setClassName("ProSelectServiceFragment"));

        // Step 2: Select professional type
        stepItems.add(new FragItemPOJO()
                .setFragment(ProTypeFragment.newInstance())
                .setTitleResId(R.string.pro_type_title)
                .setMetrix("register_select_protype_step", "syzpn", "jvecy")
                .setClassName("ProTypeFragment"));

        // Step 3: Professional profile info
        stepItems.add(new FragItemPOJO()
                .setFragment(ProProfileFragment.newInstance())
                .setTitleResId(R.string.profile_info_title)
                .setMetrix("register_profile_info_step", "damta", "scewi")
                .setClassName("ProProfileFragment"));

        // Step 4: Address + bank info
        stepItems.add(new FragItemPOJO()
                .setFragment(ProLocationFragment.newInstance())
                .setTitleResId(R.string.location_step_title)
                .setMetrix("register_location_step", "wcjla", "anfpz")
                .setClassName("ProLocationFragment"));

        // Step 5: Mobile number verification
        stepItems.add(new FragItemPOJO()
                .setFragment(ProMobileFragment.newInstance())
                .setTitleResId(R.string.mobile_step_title)
                .setMetrix("register_mobile_step", "npjfk", "buwmf")
                .setClassName("ProMobileFragment"));

        // Derived from the list so that isValidStep, progress scaling and back handling follow the
        // number of steps added above.
        maxStepIndex = stepItems.size() - 1;

        // Progress bar is scaled from 0 to maxStep * 10
        prgBar.setMax(maxStepIndex * 10);
    }

    // Logs analytics event for closing a specific step
    private void trackStepClose(int step) {
        // Out-of-range steps, such as the initial -1, are skipped silently.
        if (!isValidStep(step)) return;

        FragItemPOJO item = stepItems.get(step);
        AppUtils.logEvent(this, item.getEventCloseName(), item.eventCloseKey, null, null);
    }

    // Logs analytics event for opening a specific step
    private void trackStepOpen(int step) {
        if (!isValidStep(step)) return;

        FragItemPOJO item = stepItems.get(step);

        // The step's class name is logged before its open event, one pair per visit.
        AppUtils.emptyLog(this, item.className);
        AppUtils.logEvent(this, item.getEventOpenName(), item.eventOpenKey, null, null);
    }

    // Displays confirmation dialog for exiting the registration flow
    private void showExitDialog() {

        // A new dialog is built on each call and replaces confirmDialog, so the button handlers
        // dismiss the most recently shown one.
        confirmDialog = new TwoButtonDialog()
                .setTitle("فرصت کسب درآمد رو از دست ندید!")
                .setMessage("چیزی به پایان مراحل ثبت نام باقی نمونده ")
                .setNegativeButton(() -> onExitConfirmed(), "انصراف و خروج")
                .setPositiveButton(() -> onContinueConfirmed(), "ادامه میدم");
        confirmDialog.show(this);
    }

    private boolean isValidStep(int step) {
        // Inclusive range 0..maxStepIndex; for five steps, -1 and 5 are rejected.
        return step <= maxStepIndex && step >= 0;
    }

    private Fragment getCachedFragment(int stepIndex) {
        // Cache lookup by size: with three fragments added, index 2 passes (2 >= 2) and index 3
        // returns null.
        if (stepFragments.size() - 1 >= stepIndex) {
            return stepFragments.get(stepIndex);
        }

        return null;
    }

    private int getCurrentStep() {
        return currentStep;
    }

    private Fragment getStepFragment(int stepIndex) {
        // Returns null for an index outside the step range.
        if (!isValidStep(stepIndex)) return null;

        return stepItems.get(stepIndex).fragment;
    }

    private int getStepTitleResId(int stepIndex) {
        // Returns 0 for an index outside the step range.
        if (!isValidStep(stepIndex)) return 0;

        return stepItems.get(stepIndex).titleResId;
    }

    @Override
    public void onTypeSelected(String type) {
        // Step 2 reports the chosen type, which is stored as serviceName.
        serviceName = type;
        goToNextStep();
    }

    @Override
    public void onMobileSubmitted(String mobile, String verificationCode) {

        this.phoneNumber = mobile;
        this.verificationCode = verificationCode;

        // The mobile step does not advance. Success goes through onRegisterResponse to
        // handleRegisterResult. Only the mobile number is put in the request; the code is kept for
        // the OTP screen.
        new ServerRequest<>(this, Const.requestRegisterLastStepOtp(mobile))
                .showLoading()
                .setOnSuccess((data, response) -> onRegisterResponse(data, response))
                .call();
    }

    @Override
    public void onProfileSubmitted(String firstName, String lastName, String profileId, String email, String nationalId) {
        this.firstName = firstName;
        this.lastName = lastName;
        // The profile step's id argument is stored in the static locationId field.
        locationId = profileId;
        this.email = email;
        this.nationalId = nationalId;

        goToNextStep();
    }

    @Override
    public void onLocationSubmitted(String address, String bankName, String profileId, String cityName) {
        this.address = address;
        this.bankName = bankName;
        this.cityName = cityName;
        // This assigns the static profileId field through this.
        this.profileId = profileId;

        goToNextStep();
    }

    @OnClick(R.id.ivBack)
    public void ivBackClick() {

        onBackPressed();
    }

    @Override
    public void onServicesSelected(String mainSubType, String carType) {
        // Step 1 stores the sub-service id in the static serviceTypeId and the title in
        // serviceTitle.
        serviceTypeId = mainSubType;
        serviceTitle = carType;

        goToNextStep();
    }

    @Override
    public void onBackPressed() {

        // On step 0, back asks for confirmation instead of leaving. Any step up to maxStepIndex
        // goes back one step. Only a larger value falls through to the default back handling.
        if (getCurrentStep() == 0) showExitDialog();
        else if (getCurrentStep() <= maxStepIndex) goToPreviousStep();
        else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_step_register);

        // finish() only schedules the finish, so the rest of onCreate still runs for a restored
        // instance.
        if (savedInstanceState != null) finish();

        progressAnimator = new ViewAnimations();

        setupListeners();

        fragmentManager = getSupportFragmentManager();

        // Must run before goToNextStep, which reads stepItems and relies on the progress max set
        // here.
        initFragments();

        goToNextStep();
    }

    @Override
    protected void onDestroy() {
        // Clears the static service id so a later registration starts without it.
        serviceTypeId = "";
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppUtils.emptyLog(StepRegisterActivity.this, "StepRegisterActivity");

        // Logs the step-open event again after the activity was stopped
        if (wasStopped) trackStepOpen(getCurrentStep());
    }

    @Override
    protected void onStop() {
        super.onStop();

        // From the first stop on, each onResume logs the current step's open again, pairing with
        // this close.
        wasStopped = true;
        trackStepClose(getCurrentStep());
    }

    public void handleRegisterResult(GeneralPOJO object) {
        // Switching on a String throws a NullPointerException if status is null.
        switch (object.status) {
            case "register":
                // Status "register" → open the OTP screen with the collected data, each value under the
                // key OtpActivity.readIntentExtras reads for the field it is sent as.
                startActivity(new Intent(getApplicationContext(), OtpActivity.class)
                        .putExtra(Const.PREF_USER_FIRST_NAME, firstName)
                        .putExtra(Const.PREF_USER_LAST_NAME, lastName)
                        .putExtra(Const.PREF_USER_ID_CARD, locationId)
                        .putExtra(Const.PREF_USER_COMPANY_NAME, email)
                        .putExtra(Const.PREF_USER_NUMBER, phoneNumber)
                        .putExtra(Const.PREF_USER_CITY, bankName)
                        .putExtra(Const.PREF_SUB_SERVICE_ARR, serviceTypeId)
                        .putExtra(Const.PREF_LOCATION_AREA_LATLNG, verificationCode)
                        .putExtra(Const.PREF_USER_STATE, address)
                        .putExtra(Const.PREF_USER_GENDER, nationalId)
                        .putExtra(Const.PREF_USER_PROTYPE, serviceName)
                        .putExtra(Const.PREF_OTHER_PROFESSION, serviceTitle)
                        .putExtra(Const.PREF_LOCATION_AREA_ZOOM, birthDate)
                        .putExtra(Const.PREF_LOCATION_AREA_RADIUS, gender)
                        .putExtra(Const.PREF_LOCATION_CURRENT_LATLNG, shebaNumber)
                        .putExtra(Const.PREF_LOCATION_CURRENT_ZOOM, bio)
                        .putExtra(Const.PREF_USER_REFERAL, referralCode));
                break;

            // Any status other than "register" shows the server message, and the dialog's button
            // opens the OTP screen with just the phone number.
            default:
                // Show the server message in a dialog that leads to the OTP screen
                AppUtils.createErrorDialog(this, object.mesg,
                        (dialog, which) -> openOtpScreen(dialog, which));
                break;
        }
    }
}
