/*
 * Loads the provider's job profile, lets the user fill in or change it, and sends it back to the
 * server. onCreate starts loadProfile, and its success callback passes the response to bindData.
 * bindData stores each server value as an original, fills the views, decides which views can be
 * edited and builds the year spinner. The update button checks the ID field, then sends every
 * view's text plus selectedYears; a successful reply shows a dialog that closes the activity with
 * RESULT_OK. Back presses go through hasChanges, which compares the current view text with the
 * stored originals to decide whether to ask before leaving.
 */
package com.selvivio.provider.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.dialog.AppHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.JobDetailPOJO;
import com.selvivio.provider.ticket.create.CreateTicketActivity;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Views are injected by EditAccountActivity_ViewBinding, which also wires the update button and
 * the iv_back icon; lytGuide and the date field get their listeners in this class.
 */
public class EditAccountActivity extends BaseActivity {

    // State Flags
    boolean hasLoadedInfo = false;
    boolean isSaving = false;
    boolean isLoading = false;
    boolean isProTypeSet = false;
    boolean isDataChanged = false;
    boolean isUpdateRequested = false;
    boolean isDialogShown = false;
    boolean isEditing = false;

    // Original values for change detection
    String originalFirstName = "";
    /**
     * Until bindData runs these stay empty strings, so empty untouched views compare as unchanged
     * and back closes without a prompt.
     */
    String originalLastName = "";
    String originalCompanyName = "";
    String originalDob = "";
    String originalIdNumber = "";
    String originalExecutiveGuarantee = "";
    String originalAddress = "";
    String originalYears = "";
    String originalEmail = "";

    @BindView(R.id.bt_update_pro_info)
    Button btUpdateProInfo;
    @BindView(R.id.tv_tilte)
    TextView tvTilte;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.sp_years)
    Spinner spYears;
    /**
     * Text of the chosen spinner entry, or an empty string while the placeholder is chosen;
     * bindData seeds it from start_working before building the spinner.
     */
    String selectedYears = "";
    @BindView(R.id.edt_email)
    TextView edtEmail;
    @BindView(R.id.tv_email_title)
    TextView tvEmailTitle;
    @BindView(R.id.tv_manger_dob)
    TextView tvManagerDob;
    @BindView(R.id.tv_manger_id)
    TextView tvMangerId;
    @BindView(R.id.tv_manger_title)
    TextView tvMangerTitle;
    @BindView(R.id.tv_manger_name)
    TextView tvMangerName;
    @BindView(R.id.tv_manger_lname)
    TextView tvMangerLName;
    @BindView(R.id.tv_zemanat_ejra)
    TextView tvZemanatEjra;
    @BindView(R.id.tv_zemanat_ejra_title)
    TextView tvZemanatEjraTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_comp_name_title)
    TextView tvCompNameTitle;
    @BindView(R.id.tv_comp_name_job)
    TextView tvCompNameJob;
    @BindView(R.id.tv_start_title)
    TextView tvStartTitle;
    @BindView(R.id.tv_manger_dob_title)
    TextView tvMangerDobTitle;
    @BindView(R.id.ll_company_name)
    ConstraintLayout llCompanyName;
    @BindView(R.id.tv_manger_id_title)
    TextView tvMangerIdTitle;
    @BindView(R.id.tv_manger_lname_title)
    TextView tvMangerLnameTitle;
    @BindView(R.id.txt_moreInfo)
    TextView txtMoreInfo;
    @BindView(R.id.lyt_guide)
    LinearLayout lytGuide;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.start_year_title)
    TextView startYearTitle;
    /**
     * Payload of the last successful load, replaced on each bindData call.
     */
    JobDetailPOJO.Data data;

    /**
     * The response content is not inspected; any reply routed here as a success opens the
     * confirmation dialog.
     */
    private void onUpdateSuccess(Object result, Response response) {
        showUpdateConfirmDialog();
    }

    /**
     * The cast relies on the request built in loadProfile producing a JobDetailPOJO; another type
     * would throw ClassCastException here.
     */
    private void onLoadSuccess(Object result, Response response) {
        bindData((JobDetailPOJO) result);
    }

    /**
     * Returning true consumes every touch, so the field does not take focus or open a keyboard,
     * and only the finger-up event opens the picker.
     */
    private boolean onDobTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showDatePicker();
        }
        return true;
    }

    /**
     * setResult must come before finish so the launching screen receives RESULT_OK.
     */
    private void onSuccessDialogOk(DialogInterface dialog, int which) {
        AppHelper.emptyLog(EditAccountActivity.this, "SuccessUploadInfoDialog");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Re-runs the normal submit path, so the ID check still applies and a bad ID shows the toast
     * instead of closing.
     */
    private void onSaveConfirmed(DialogInterface dialog, int which) {
        btUpdateProInfo();
    }

    /**
     * Closes without sending anything, discarding the edits.
     */
    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    private void onGuideClick(View v) {
        startActivity(new Intent(EditAccountActivity.this, CreateTicketActivity.class));
    }

    /**
     * monthOfYear is zero-based, hence the +1; no zero padding is added, so month 0 and day 5 come
     * out as "1" and "5" between the slashes.
     */
    private void onDateSet(com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        tvManagerDob.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
    }

    /**
     * A field counts as changed when its trimmed view text differs from its original; a null
     * original never equals a string, so that field always counts as changed.
     */
    private boolean hasChanges() {
        String currentFirstName = tvMangerName.getText().toString().trim();
        String currentLastName = tvMangerLName.getText().toString().trim();
        String currentCompanyName = tvCompNameJob.getText().toString().trim();
        String currentDob = tvManagerDob.getText().toString().trim();
        String currentIdNumber = tvMangerId.getText().toString().trim();
        String currentExecutiveGuarantee = tvZemanatEjra.getText().toString().trim();
        String currentAddress = tvAddress.getText().toString().trim();
        String currentYears = selectedYears.trim();
        String currentEmail = edtEmail.getText().toString().trim();

        // The company name is compared only while its block is visible, so in the layout where
        // bindData hides it, leftover text there cannot trigger the save prompt.
        return !(currentFirstName.equals(originalFirstName.trim())) ||
                !(currentLastName.equals(originalLastName.trim())) ||
                (llCompanyName.getVisibility() == View.VISIBLE && !currentCompanyName.equals(originalCompanyName)) ||
                !(currentDob.equals(originalDob)) ||
                !(currentIdNumber.equals(originalIdNumber)) ||
                !(currentExecutiveGuarantee.equals(originalExecutiveGuarantee)) ||
                !(currentAddress.equals(originalAddress)) ||
                !(currentYears.equals(originalYears)) ||
                !(currentEmail.equals(originalEmail));
    }

    /**
     * root is passed to ResponseRetryUi for the loading display; nothing is bound until the
     * success callback reaches bindData.
     */
    private void loadProfile() {
        new ServerRequest<>(this,
                        Const.requestProJobInfo2(getApplicationContext()))
                .showLoading(new ResponseRetryUi(root))

                .setOnSuccess(this::onLoadSuccess)
                .call();
    }

    /**
     * Originals are copied before any view is touched, so the change baseline is the raw server
     * data and not the text the views show.
     */
    public void bindData(JobDetailPOJO items) {
        data = items.data;

        // Store original values for change detection
        originalFirstName = data.fName;
        originalLastName = data.lName;
        originalCompanyName = data.companyName;
        originalDob = data.dob;
        originalIdNumber = data.idNumber;
        originalExecutiveGuarantee = data.executiveGuarantee;
        originalAddress = data.address;
        originalYears = data.start_working;
        originalEmail = data.email;

        // Defaults used when proType equals Const.STATUS_ONE_ALT; the else branch swaps them
        // before they go into the info message.
        String oldProType = "خویش فرما(شخصی)";
        String newProType = "واحد صنفی یا شرکت";
        // Only an exact match with Const.STATUS_ONE_ALT takes this branch; any other value takes
        // the second one, which also shows the company name.
        if (data.proType.equals(Const.STATUS_ONE_ALT)) {
            tvMangerTitle.setText("نام");
            tvMangerLnameTitle.setText("نام خانوادگی");
            tvMangerDobTitle.setText("تاریخ تولد");
            tvMangerIdTitle.setText("کد ملی");
            tvStartTitle.setText("تاریخ شروع فعالیت");
            tvZemanatEjraTitle.setText("خدمات ویژه شما به مشتری");
            tvAddressTitle.setText("آدرس محل سکونت");
            startYearTitle.setText("چند سال تجربه کار دارید؟");
            tvEmailTitle.setText("ایمیل");

            if (!TextUtils.isEmpty(data.fName)) {
                // Data exists, disable editing
                tvMangerName.setEnabled(false);
                tvMangerName.setText(data.fName);
            } else {
                // Empty data, enable editing
                tvMangerName.setEnabled(true);
                tvMangerName.setHint("افزودن اطلاعات");
            }

            if (!TextUtils.isEmpty(data.lName)) {
                // Data exists, disable editing
                tvMangerLName.setEnabled(false);
                tvMangerLName.setText(data.lName);
            } else {
                // Empty data, enable editing
                tvMangerLName.setEnabled(true);
                tvMangerLName.setHint("افزودن اطلاعات");
            }

            // The date view's enabled state is never changed here; it is filled through the date
            // picker set up below.
            if (!TextUtils.isEmpty(data.dob)) {
                tvManagerDob.setText(data.dob);
            } else {
                tvManagerDob.setHint("افزودن اطلاعات");
            }

            // In this branch an empty ID only gets a hint, and its enabled state is left as the
            // layout set it.
            if (!TextUtils.isEmpty(data.idNumber)) {
                // Data exists, disable editing
                tvMangerId.setEnabled(false);
                tvMangerId.setText(data.idNumber);
            } else {
                tvMangerId.setHint("افزودن اطلاعات");
            }

            // tvStart shows data.created, while start_working feeds the year spinner through
            // selectedYears.
            if (!TextUtils.isEmpty(data.created)) {
                tvStart.setText(data.created);
            } else {
                tvStart.setHint("افزودن اطلاعات");
            }

            if (!TextUtils.isEmpty(data.executiveGuarantee)) {
                tvZemanatEjra.setText(data.executiveGuarantee);
            } else {
                tvZemanatEjra.setHint("افزودن اطلاعات");
            }

            if (!TextUtils.isEmpty(data.address)) {
                tvAddress.setText(data.address);
            } else {
                tvAddress.setHint("افزودن اطلاعات");
            }

            if (!TextUtils.isEmpty(data.email)) {
                edtEmail.setText(data.email);
            } else {
                edtEmail.setHint("افزودن اطلاعات");
            }

            // Hiding this block also drops the company name from the hasChanges comparison.
            llCompanyName.setVisibility(View.GONE);
        } else {
            tvMangerTitle.setText("نام(مدیر)");
            tvMangerLnameTitle.setText("نام خانوادگی(مدیر)");
            tvMangerDobTitle.setText("تاریخ تولد(مدیر)");
            tvMangerIdTitle.setText("کد ملی(مدیر)");
            tvStartTitle.setText("تاریخ شروع فعالیت");
            tvZemanatEjraTitle.setText("خدمات ویژه شما به مشتری");
            tvCompNameTitle.setText("نام شرکت / نام آموزشگاه");
            tvAddressTitle.setText("آدرس");
            startYearTitle.setText("سال تاسیس");
            tvEmailTitle.setText("ایمیل");


            if (!TextUtils.isEmpty(data.fName)) {
                // Data exists, disable editing
                tvMangerName.setEnabled(false);
                tvMangerName.setText(data.fName);
            } else {
                // Empty data, enable editing
                tvMangerName.setEnabled(true);
                tvMangerName.setHint("افزودن اطلاعات");
            }

            if (!TextUtils.isEmpty(data.lName)) {
                // Data exists, disable editing
                tvMangerLName.setEnabled(false);
                tvMangerLName.setText(data.lName);
            } else {
                // Empty data, enable editing
                tvMangerLName.setEnabled(true);
                tvMangerLName.setHint("افزودن اطلاعات");
            }

            // Same rule as the names: a stored company name locks the field, an empty one stays
            // editable.
            if (!TextUtils.isEmpty(data.companyName)) {
                // Data exists, disable editing
                tvCompNameJob.setEnabled(false);
                tvCompNameJob.setText(data.companyName);
            } else {
                // Empty data, enable editing
                tvCompNameJob.setEnabled(true);
                tvCompNameJob.setHint("افزودن اطلاعات");
            }

            if (!TextUtils.isEmpty(data.dob)) {
                tvManagerDob.setText(data.dob);
            } else {
                tvManagerDob.setHint("افزودن اطلاعات");
            }

            if (!TextUtils.isEmpty(data.idNumber)) {
                // Data exists, disable editing
                tvMangerId.setEnabled(false);
                tvMangerId.setText(data.idNumber);
            } else {
                // Empty data, enable editing
                tvMangerId.setEnabled(true);
                tvMangerId.setHint("افزودن اطلاعات");
            }

            if (!TextUtils.isEmpty(data.created)) {
                tvStart.setText(data.created);
            } else {
                tvStart.setHint("افزودن اطلاعات");
            }

            if (!TextUtils.isEmpty(data.executiveGuarantee)) {
                tvZemanatEjra.setText(data.executiveGuarantee);
            } else {
                tvZemanatEjra.setHint("افزودن اطلاعات");
            }

            if (!TextUtils.isEmpty(data.address)) {
                tvAddress.setText(data.address);
            } else {
                tvAddress.setHint("افزودن اطلاعات");
            }

            if (!TextUtils.isEmpty(data.email)) {
                edtEmail.setText(data.email);
            } else {
                edtEmail.setHint("افزودن اطلاعات");
            }
            // Swapped so the message names the company type as current and the personal type as
            // the target.
            oldProType = "واحد صنفی یا شرکت";
            newProType = "خویش فرما(شخصی)";
        }
        // Must be set before setupYearsSpinner, which uses it to preselect the matching entry.
        selectedYears = items.data.start_working;
        setupYearsSpinner(items.data.years);

        //check staus for editable fields
        if (data.address.isEmpty()) {
            tvAddress.setEnabled(true);
        } else {
            // A stored address stays editable only when neither hasBlueCheck nor hasCertificate is
            // set; for example, a non-empty address with hasBlueCheck true leaves the field
            // disabled.
            tvAddress.setEnabled(!data.hasBlueCheck && !data.hasCertificate);
        }

        // setOnTouchListener replaces any earlier listener, so repeated bindData calls do not
        // stack handlers.
        tvManagerDob.setOnTouchListener((v, event) -> onDobTouch(v, event));

        // The no-break space and the HTML span are kept as markup; Html.fromHtml turns the string
        // into styled text for the view.
        String infoMessage = "شما در خدمت از ما به صورت " + oldProType + " ثبت نام کردید. " +
                "برای تغییر نوع حساب کاربری خود به\u00a0 " + newProType + "، " +
                "درخواستتون رو در قسمت <span style='color:#3498db;'>چت با پشتیبانی</span> مطرح کنید.";
        txtMoreInfo.setText(Html.fromHtml(infoMessage));
        // Keeps the keyboard closed when the screen first shows, even though some fields are
        // editable.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * The OK handler also calls setResult and finish, so confirming the dialog ends the screen.
     */
    public void showUpdateConfirmDialog() {
        AppHelper.createErrorDialog(EditAccountActivity.this,
                getString(R.string.uploading_info_succesfully), (dialog, which) -> onSuccessDialogOk(dialog, which));
    }

    /**
     * Entry 0 is always the placeholder string, so server years start at index 1.
     */
    public void setupYearsSpinner(List<JobDetailPOJO.Data.Years> listItems) {
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.select_));
        for (JobDetailPOJO.Data.Years item : listItems) {
            items.add(item.year);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(EditAccountActivity.this, R.layout.spinner, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spYears.setAdapter(adapter);
        spYears.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Picking the placeholder clears selectedYears, which then goes to the server as
                // an empty string.
                selectedYears = position > 0 ? items.get(position) : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        // The loop does not break, so if a year appears twice the last match is selected; when
        // nothing matches, setSelection is not called.
        if (!selectedYears.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).equals(selectedYears)) {
                    spYears.setSelection(i);
                }
            }
        }

    }

    /**
     * The picker opens on today's Persian date, not on the date already shown in the field.
     */
    public void showDatePicker() {
        PersianCalendar now = new PersianCalendar();
        com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog datePickerDialog = com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog.newInstance(
                (datePickerDialog1, year, monthOfYear, dayOfMonth) -> onDateSet(datePickerDialog1, year, monthOfYear, dayOfMonth),
                now.getPersianYear(),
                now.getPersianMonth(),
                now.getPersianDay()
        );
        // Uses the framework fragment manager, as this DatePickerDialog is shown through
        // getFragmentManager.
        datePickerDialog.show(getFragmentManager(), getString(R.string.datepickerdialog));
    }

    /**
     * The trimmed ID must be exactly 10 characters: "12345" shows the toast, and any 10-character
     * string passes, digits or not.
     */
    @OnClick
    public void btUpdateProInfo() {
        if (!tvMangerId.getText().toString().trim().isEmpty()
                && tvMangerId.getText().toString().trim().length() == 10) {
            // All values are sent, including the company name while its block is hidden; tvStart's
            // text goes in the activity-start slot.
            new ServerRequest<>(
                            this,
                            Const.reqestUpdateJobInfo(
                                    getApplicationContext(),
                                    tvMangerName.getText().toString().trim(),
                                    tvMangerLName.getText().toString().trim(),
                                    tvCompNameJob.getText().toString().trim(),
                                    tvManagerDob.getText().toString().trim(),
                                    tvMangerId.getText().toString().trim(),
                                    tvStart.getText().toString().trim(),
                                    tvZemanatEjra.getText().toString().trim(),
                                    tvAddress.getText().toString().trim(),
                                    selectedYears,
                                    edtEmail.getText().toString().trim()

                            )
                    ).showLoading()
                    .setOnSuccess(this::onUpdateSuccess)
                    .call();
        } else {
            Toast.makeText(this,
                    "لطفا کد ملی معتبری وارد کنید", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the back icon through onBackPressed so it gets the same unsaved-changes check as the
     * system back button.
     */
    @OnClick
    public void ivBackClick() {

        onBackPressed();
    }

    /**
     * Uses a throwaway View when nothing has focus, so getWindowToken is always called on a
     * non-null view.
     */
    @Override
    public void hideKeyboard() {
        // Check if no view has focus:
        View view = (getCurrentFocus() == null) ? (new View(this)) : getCurrentFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Asks only when hasChanges finds a difference; otherwise the default back behaviour
        // closes the screen.
        if (hasChanges()) {

            // The two callbacks passed here are onSaveConfirmed, which submits, and
            // onDiscardConfirmed, which closes without saving.
            AppHelper.createAlertDialog(EditAccountActivity.this,
                    getString(R.string.app_name),
                    getString(R.string.msg_alert_editprofile),
                    getString(R.string.yes),
                    "",
                    (dialog, which) -> onSaveConfirmed(dialog, which),
                    (dialog, which) -> onDiscardConfirmed(dialog, which),
                    null, false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit_account);

        tvTilte.setText("اطلاعات شغلی");
        lytGuide.setOnClickListener(v -> onGuideClick(v));

        // Started last in onCreate; the views stay unfilled until the request succeeds and
        // bindData runs.
        loadProfile();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The same helper is called with the tag "SuccessUploadInfoDialog" when the success dialog
        // is confirmed.
        AppHelper.emptyLog(EditAccountActivity.this, "EditAccountActivity");
    }
}
