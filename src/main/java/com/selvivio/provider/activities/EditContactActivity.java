/*
 * Edits the provider's contact details: mobile and landline phone lists plus Telegram, Instagram
 * and website links. onCreate starts loadContactInfo, whose success path goes through
 * bindContactInfo; that method fills the screen and also records the loaded values as a baseline.
 * The phone rows open AddPhoneActivity, and onActivityResult replaces the matching comma-separated
 * list. btUpdateProInfo sends both lists and the links as JSON to the server. hasUnsavedChanges
 * compares the current state with the baseline, so that leaving with edits goes through a
 * confirmation dialog.
 */
package com.selvivio.provider.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.base.BaseActivity;

import app.dialog.AppHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.ContactInfoPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class EditContactActivity extends BaseActivity {

    /**
     * Request codes that let onActivityResult tell a landline result from a mobile result; both go
     * to AddPhoneActivity.
     */
    private final int phoneRequestCode = 12;
    private final int mobileRequestCode = 13;
    @BindView(R.id.tvTilte)
    TextView tvTilte;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvInstagram)
    EditText tvInstagram;
    @BindView(R.id.tvTelegram)
    EditText tvTelegram;
    @BindView(R.id.tvSite)
    EditText tvSite;
    @BindView(R.id.llPhone)
    ConstraintLayout llPhone;
    @BindView(R.id.root)
    RelativeLayout root;


    /**
     * Stays null until bindContactInfo runs, and llPhoneClick reads its code, so the landline row
     * depends on the load having finished.
     */
    ContactInfoPOJO.Data contactData;

    /**
     * Current comma-separated phone lists, sent as they are by btUpdateProInfo and replaced by
     * each RESULT_OK from AddPhoneActivity.
     */
    String mobilePhones = "", landlinePhones = "";
    /**
     * Baseline values from the last load, compared by hasUnsavedChanges; they are only written in
     * bindContactInfo.
     */
    String initialMobilePhones = "", initialLandlinePhones = "";
    String initialWebsite = "", initialInstagram = "", initialTelegram = "";

    private void onContactLoaded(Object response, Response r) 
    {
        bindContactInfo((ContactInfoPOJO) response);
    }

    private void onSuccessDialogConfirmed(DialogInterface dialog, int which) 
    {
        AppHelper.emptyLog(this, "SuccessSaveContactDialog");
        // RESULT_OK tells the calling screen that the save went through before this one closes.
        setResult(RESULT_OK);
        finish();
    }
    
    private void onDiscardConfirmed(DialogInterface dialog, int which) 
    {
        // The confirm button of the unsaved-changes dialog saves instead of discarding; the
        // activity then closes from the success dialog.
        btUpdateProInfo();
    }
    
    private void onDiscardCancelled(DialogInterface dialog, int which) 
    {
        // The other button leaves without saving.
        finish();
    }
    
    private void loadContactInfo() 
    {
        // ResponseRetryUi is given root as its loading view; on success the response is cast to
        // ContactInfoPOJO in onContactLoaded and bound to the screen.
        new ServerRequest<ContactInfoPOJO>(this, Const.requestContactInfo2(getApplicationContext()))
                .showLoading(new ResponseRetryUi(root))
                .setOnSuccess((response, r) -> 
                {
                    onContactLoaded(response, r);
                })
                .call();
    }
    
    private void onContactUpdated(Object response, Response r) 
    {
        showSuccessDialog();
    }


    @OnClick
    public void btUpdateProInfo() 
    {
        // The three link fields are trimmed and serialized by Gson into one JSON object under the
        // keys telegram, instagram and website; HashMap does not fix the key order in that text.
        Map<String, String> socialLinks = new HashMap<>();
        socialLinks.put("telegram", tvTelegram.getText().toString().trim());
        socialLinks.put("instagram", tvInstagram.getText().toString().trim());
        socialLinks.put("website", tvSite.getText().toString().trim());

        String socialJson = new Gson().toJson(socialLinks);

        // Phone lists go in as the raw comma-separated strings; on success the saved-changes
        // dialog is shown.
        new ServerRequest<>(this, Const.requestSaveContactInfo2(getApplicationContext(), mobilePhones, landlinePhones, socialJson))
                .showLoading()
                .setOnSuccess((response, r) -> 
                {
                    onContactUpdated(response, r);
                })
                .call();
    }

    @OnClick
    public void llPhoneClick() {
        // Passes the current landline list, a display subject, the area pre-code from contactData
        // and TYPE PHONE, so the reply comes back under phoneRequestCode.
        startActivityForResult(new Intent(getApplicationContext(), AddPhoneActivity.class).putExtra("PHONE_DATA", landlinePhones).putExtra("SUBJECT", "تلفن ثابت").putExtra("PRE_CODE", contactData.code).putExtra("TYPE", "PHONE"), phoneRequestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or failed AddPhoneActivity result leaves both lists and their labels
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode==phoneRequestCode)
            {
                // The returned DATA_STRING replaces the whole list. The label shows the number of
                // comma-separated entries, so "a,b" reads 2 and an empty string reads 0.
                landlinePhones=data.getStringExtra("DATA_STRING");
                if (landlinePhones.isEmpty())
                {
                    tvPhone.setText("0 شماره تلفن تاکنون ثبت شده ");
                }else{
                    List<String> listItems = new ArrayList<String>(Arrays.asList(landlinePhones.split(",")));
                    tvPhone.setText(listItems.size()+" شماره تلفن تاکنون ثبت شده ");
                }

            }else if (requestCode==mobileRequestCode)
            {

                mobilePhones=data.getStringExtra("DATA_STRING");
                if (mobilePhones.isEmpty())
                {
                    // The mobile label always counts one more than the list holds: empty shows 1,
                    // and "a,b" gives 2+1 = 3. This matches the same rule in bindContactInfo.
                    tvMobile.setText("1 شماره موبایل تاکنون ثبت شده ");
                }else{
                    List<String> listItems = new ArrayList<String>(Arrays.asList(mobilePhones.split(",")));

                    tvMobile.setText(listItems.size()+1+" شماره موبایل تاکنون ثبت شده ");
                }
            }
        }
    }

    @OnClick
    public void onBack() {

        onBackPressed();
    }
    @Override
    public void onBackPressed() 
    {
        // Only when something differs from the loaded baseline is the dialog shown; otherwise back
        // closes at once.
        if (hasUnsavedChanges()) {
            AppHelper.createAlertDialog(this,
                    getString(R.string.confirmation),
                    getString(R.string.unsaved_changes_message),
                    getString(R.string.confirm),
                    "",
                    (dialog, which) -> onDiscardConfirmed(dialog, which),
                    (dialog, which) -> onDiscardCancelled(dialog, which),
                    null,
                    false
            );

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.act_edit_contact);
        tvTilte.setText(getString(R.string.contact));
        // Loading starts only after the title is set; every other field stays empty until the
        // server responds.
        loadContactInfo();

    }


    @OnClick
    public void onMobileClick() {
        startActivityForResult(new Intent(getApplicationContext(), AddPhoneActivity.class).putExtra("PHONE_DATA", mobilePhones).putExtra("SUBJECT", "موبایل").putExtra("TYPE", "MOBILE"), mobileRequestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppHelper.emptyLog(this, "EditContactActivity");
    }

    /**
     * Phone lists are compared as whole strings, and link fields are trimmed first. Adding and
     * then removing the same number gives an unchanged string and counts as no change.
     */
    public boolean hasUnsavedChanges() {
        if (!initialMobilePhones.equals(mobilePhones)) return true;
        if (!initialLandlinePhones.equals(landlinePhones)) return true;
        if (!initialWebsite.equals(tvSite.getText().toString().trim())) return true;
        if (!initialInstagram.equals(tvInstagram.getText().toString().trim())) return true;
        if (!initialTelegram.equals(tvTelegram.getText().toString().trim())) return true;

        return false;
    }

    public void bindContactInfo(ContactInfoPOJO contactInfo) 
    {
        contactData = contactInfo.data;

        // Current and baseline values start equal, so hasUnsavedChanges is false right after a
        // load.
        mobilePhones = contactData.secondPhone;
        landlinePhones = contactData.landline;


        initialMobilePhones = contactData.secondPhone;
        initialLandlinePhones = contactData.landline;
        // Null links are stored as "" so they match an empty, trimmed field and do not count as a
        // change.
        initialWebsite = contactData.website == null ? "" : contactData.website;
        initialInstagram = contactData.instagram == null ? "" : contactData.instagram;
        initialTelegram = contactData.telegram == null ? "" : contactData.telegram;


        if (contactData.secondPhone.isEmpty())
        {
            tvMobile.setText("1 شماره موبایل تاکنون ثبت شده ");
        }else{
            List<String> listItems = new ArrayList<String>(Arrays.asList(contactData.secondPhone.split(",")));
            tvMobile.setText(listItems.size()+1+" شماره موبایل تاکنون ثبت شده ");
        }

        // The landline row is shown and counted only when proType differs from
        // Const.STATUS_ONE_ALT; otherwise it is hidden.
        if (!contactData.proType.equals(Const.STATUS_ONE_ALT))
        {
            llPhone.setVisibility(View.VISIBLE);
            if (contactData.landline.isEmpty())
            {
                tvPhone.setText("0 شماره تلفن تاکنون ثبت شده ");
            }else{
                List<String> listItems = new ArrayList<String>(Arrays.asList(contactData.landline.split(",")));
                tvPhone.setText(listItems.size()+" شماره تلفن تاکنون ثبت شده ");
            }
        }else llPhone.setVisibility(View.GONE);

        // When a link is null or empty, the field keeps no text and shows a hint, which getText
        // ignores.
        if (!TextUtils.isEmpty(contactData.website))
            tvSite.setText(contactData.website);
        else
            tvSite.setHint("افزودن اطلاعات");

        if (!TextUtils.isEmpty(contactData.instagram))
            tvInstagram.setText(contactData.instagram);
        else
            tvInstagram.setHint("instagram.com/***"); // for example


        if (!TextUtils.isEmpty(contactData.telegram))
            tvTelegram.setText(contactData.telegram);
        else
            tvTelegram.setHint("t.me/***"); //for example
    }

    public void showSuccessDialog() 
    {
        // On confirm, onSuccessDialogConfirmed logs, sets RESULT_OK and finishes.
        AppHelper.createErrorDialog(this, getString(R.string.changes_saved_successfully),
                (dialog, which) -> onSuccessDialogConfirmed(dialog, which));
    }
}
