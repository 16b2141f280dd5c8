/*
 * Lets the provider edit their about-me text. onCreate installs a text watcher and loads the
 * current text from the server. populateAboutMe fills the guidance views and records the loaded
 * text in originalSummary, which hasChanges compares against. The update button checks the text
 * and sends it; on success a dialog returns RESULT_OK and finishes. Pressing back with unsaved
 * edits offers to save, which reruns the update, or to discard.
 */
package com.selvivio.provider.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.base.BaseActivity;
import app.dialog.AppHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.AboutMePOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import retrofit2.Response;

public class EditAboutMeActivity extends BaseActivity {

    @BindView(R.id.tvTilte) TextView tvTilte;
    @BindView(R.id.tvCounter) TextView tvCounter;
    @BindView(R.id.scrollView) NestedScrollView scrollView;
    @BindView(R.id.etSOB) EditText etSOB;
    @BindView(R.id.tvSubject) TextView tvSubject;
    @BindView(R.id.tvSubject2) TextView tvSubject2;
    @BindView(R.id.tvSubject3) TextView tvSubject3;
    @BindView(R.id.tvDesc1) TextView tvDesc1;
    @BindView(R.id.tvDesc2) TextView tvDesc2;
    @BindView(R.id.tvDescSample) TextView tvDescSample;
    @BindView(R.id.tvDesc3) TextView tvDesc3;
    @BindView(R.id.tvSampleCounter) TextView tvSampleCounter;
    @BindView(R.id.tvCounterNum) TextView tvCounterNum;
    @BindView(R.id.root) RelativeLayout root;

    /**
     * Baseline for hasChanges. It stays "" until a load succeeds, and populateAboutMe stores ""
     * when the server text is null.
     */
    String originalSummary = "";

    private void onLoadSuccess(Object data, Response response) {
        populateAboutMe((AboutMePOJO) data);
    }

    private void onUpdateDialogDismissed(DialogInterface dialogInterface, int i) {
        AppHelper.emptyLog(this, "SuccessUpdateUserAboutMeDialog");
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void retryUpdate(DialogInterface dialogInterface, int i) {
        btUpdateProInfo();
    }

    private void onDiscardDialogDismissed(DialogInterface dialogInterface, int i) { finish(); }

    private boolean hasChanges() {
        String currentSummary = etSOB.getText().toString().trim();
        // Empty input against a null baseline counts as unchanged.
        if (currentSummary.equals("") && originalSummary == null) return false;
        // Only the input is trimmed, so a baseline of "Hi" and input of "Hi  " count as equal.
        return !currentSummary.equals(originalSummary);
    }

    /**
     * The loading UI covers root through ResponseRetryUi; a successful response goes to
     * populateAboutMe.
     */
    private void loadAboutMe() {
        new ServerRequest<>(this, Const.requestAboutMe(this))
                .showLoading(new ResponseRetryUi(root))
                .setOnSuccess((data, response) -> onLoadSuccess(data, response))
                .call();
    }

    private void onUpdateSuccess(Object data, Response response) {
        showUpdateSuccess();
    }

    @OnClick(R.id.bt_update_pro_info) public void btUpdateProInfo() {
        // -1 means no error. Only the two check branches set a string resource to show.
        int errorMessageResource = -1;
        if (etSOB.getText().toString().trim().isEmpty()) {
            AppHelper.emptyLog(this, "ErrorEnterSobDialog");
            errorMessageResource = R.string.error_enter_sob;
        } else if (etSOB.getText().toString().length() <= 40) {
            AppHelper.emptyLog(this, "ErrorEnterSobLessDialog");
            errorMessageResource = R.string.error_about_me_short;
        } else {
            // The trimmed text is sent; success leads to showUpdateSuccess.
            new ServerRequest<>(this, Const.requestAccountData(getApplicationContext(), etSOB.getText().toString().trim()))
                    .showLoading()
                    .setOnSuccess((data, response) -> onUpdateSuccess(data, response))
                    .call();
        }

        if (errorMessageResource != -1) {
            AppHelper.createErrorDialog(this, getString(errorMessageResource), null);
        }
    }

    @OnClick(R.id.iv_back) public void ivBackClick() { onBackPressed(); }

    @Override
    public void onBackPressed() {
        // The back icon also comes here through ivBackClick, so both exits check for unsaved
        // edits.
        if (hasChanges()) {
            // The positive button reruns btUpdateProInfo with its checks, and only a successful
            // save then finishes. The negative button finishes without saving.
            AppHelper.createAlertDialog(this,
                    getString(R.string.save_changes),
                    getString(R.string.unsaved_changes_message),
                    getString(R.string.ok),
                    "",
                    (dialog, which) -> retryUpdate(dialog, which),
                    (dialog, which) -> onDiscardDialogDismissed(dialog, which),
                    null, false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_edit_about_me);
        tvTilte.setText(getString(R.string.about_me_title));

        etSOB.addTextChangedListener(new TextWatcher() {
            String previousText;
            String strippedText = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // A snapshot taken before each edit, so an edit that is not allowed can be undone.
                previousText = etSOB.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                strippedText = etSOB.getText().toString();
                // Separators are removed before the digit check, so "1 2.3" or "1/2*3" also count
                // as three digits in a row.
                strippedText = strippedText.replace(" ", "").replace("_", "").replace(".", "")
                        .replace("/", "").replace("*", "")
                        .replace("\n", "").replace("\r", "");

                // three digits in a row (e.g. a phone number) are not allowed
                if (strippedText.matches(".*\\d\\d\\d.*")) {
                    // setText runs this watcher again with the restored text.
                    etSOB.setText(previousText);
                    AppHelper.emptyLog(EditAboutMeActivity.this, "ErrorFillAboutMeTextDialog");
                    AppHelper.createErrorDialog(EditAboutMeActivity.this,
                            EditAboutMeActivity.this.getString(R.string.error_about_me_invalid), null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counter bands use the untrimmed length: 40 or less is low, 41–79 medium, 80–159
                // good, 160 or more perfect; for example, 100 characters shows "good".
                if (etSOB.getText().toString().length() <= 40) {
                    tvCounter.setText(getString(R.string.about_me_counter_low));
                    tvCounter.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.counter_low));
                } else if (etSOB.getText().toString().length() < 80) {
                    tvCounter.setText(getString(R.string.about_me_counter_medium));
                    tvCounter.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.counter_medium));
                } else if (etSOB.getText().toString().length() < 160) {
                    tvCounter.setText(getString(R.string.about_me_counter_good));
                    tvCounter.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.counter_good));
                } else {
                    tvCounter.setText(getString(R.string.about_me_counter_perfect));
                    tvCounter.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.counter_perfect));
                }
                // The number shows the trimmed length, so with surrounding spaces it can differ
                // from the length that chose the band.
                tvCounterNum.setText(String.valueOf(etSOB.getText().toString().trim().length()));
            }
        });

        loadAboutMe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.emptyLog(this, "EditAboutMeActivity");
    }

    public void populateAboutMe(AboutMePOJO aboutMe) {
        AppHelper.trimLeadingSpaceOnChange(etSOB);

        AboutMePOJO.Data details = aboutMe.data;
        // Null becomes "", so a profile with no text counts as unchanged while the field stays
        // empty.
        originalSummary = details.businessSummary != null ? details.businessSummary : "";

        tvSubject.setText(Html.fromHtml(details.textTop));
        // This setText fires the watcher, which updates the counter and runs the digit check on
        // the loaded text.
        etSOB.setText(details.businessSummary);
        tvSubject2.setText(Html.fromHtml(details.middleSubject));
        tvDesc1.setText(Html.fromHtml(details.itemText1));
        tvDesc2.setText(Html.fromHtml(details.itemText2));
        tvDesc3.setText(Html.fromHtml(details.itemText3));
        tvSubject3.setText(Html.fromHtml(details.sampleSubject));
        tvDescSample.setText(Html.fromHtml(details.sampleText));
        // The count is taken from the raw sampleText string, not the Html.fromHtml result, so any
        // markup characters are counted.
        tvSampleCounter.setText(String.valueOf(details.sampleText.trim().length()));
    }

    public void showUpdateSuccess() {
        // The upload event is logged before the dialog opens. Dismissing the dialog sets RESULT_OK
        // and finishes.
        Const.logAboutMeUploaded(this);
        AppHelper.createErrorDialog(this, getString(R.string.update_success),
                (dialogInterface, i) -> onUpdateDialogDismissed(dialogInterface, i));
    }
}
