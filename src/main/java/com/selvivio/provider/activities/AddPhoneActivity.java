/*
 * Edits a comma-separated list of phone numbers received in the PHONE_DATA extra and returns the
 * edited list as DATA_STRING. The TYPE extra selects one of two modes. "MOBILE" limits input to 11
 * characters, checks each entry with AppUtils.isIranianMobile and shows the logged-in phone. Any
 * other type shows a country-code picker whose chosen prefix is prepended to each new number. The
 * phones list is the single working copy that adding, removing and saving all use, and hasChanges
 * compares its joined form with originalPhones to decide whether leaving needs a save prompt.
 */
package com.selvivio.provider.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.dialog.AppUtils;

import com.selvivio.provider.R;
import com.selvivio.provider.adapters.PhonesAdapter;
import com.selvivio.provider.adapters.PrePhoneNumbersAdapter;
import com.selvivio.provider.utils.Const;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class AddPhoneActivity extends BaseActivity {
    @BindView(R.id.ll_user_mobile)
    ConstraintLayout llUserMobile;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_user_mobile) TextView tvUserMobile;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_tilte)
    TextView tvTilte;
    @BindView(R.id.iv_add)
    TextView ivAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the PHONE_DATA string exactly as received, kept as the baseline for hasChanges.
     */
    String originalPhones = "";
    List<String> phones;
    PhonesAdapter phonesAdapter;

    @BindView(R.id.ll_pre_phone_number)
    ConstraintLayout llPrePhoneNumber;
    @BindView(R.id.tv_pre_phone_number)
    TextView tvPrePhoneNumber;
    String type = "";
    String preCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_add_phone);

        phonesAdapter = new PhonesAdapter(this);
        String phoneData = getIntent().getStringExtra("PHONE_DATA");
        type = getIntent().getStringExtra("TYPE");
        originalPhones = phoneData;

        // An empty string needs its own branch because "".split(",") returns one empty element,
        // which would show up as a blank phone row.
        if (phoneData.isEmpty()) {
            phones = new ArrayList<>();
        } else {
            String[] splitPhones = phoneData.split(",");
            // Wrapped in a new ArrayList because Arrays.asList is fixed-size, and this list is
            // later added to and removed from.
            phones = new ArrayList<>(Arrays.asList(splitPhones));
        }
        if (type.equals("MOBILE")) {
            llPrePhoneNumber.setVisibility(View.GONE);
            InputFilter[] filterArray = new InputFilter[1];
            // The 11-character cap applies only in mobile mode; other types have no length limit
            // on input.
            filterArray[0] = new InputFilter.LengthFilter(11);
            edtInput.setFilters(filterArray);
            llUserMobile.setVisibility(View.VISIBLE);
            tvUserMobile.setText(Const.getLoggedInPhone(this));
        } else {
            llPrePhoneNumber.setVisibility(View.VISIBLE);
            preCode = getIntent().getStringExtra("PRE_CODE");
            tvPrePhoneNumber.setText(preCode);
            llUserMobile.setVisibility(View.GONE);
        }
        String subject = getIntent().getStringExtra("SUBJECT");
        tvTilte.setText(subject);
        if (type.equals("MOBILE")) {
            tvSubject.setText("افزودن شماره های دیگر");
        } else {
            tvSubject.setText(subject);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(phonesAdapter);
        phonesAdapter.setPhones(phones);

        List<String> listPrePhoneNumber = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.country_codes)));
        // The country-code list is read once here and captured by the listener, so every opening
        // of the dialog reuses it.
        llPrePhoneNumber.setOnClickListener((view) -> showPreCodeDialog(listPrePhoneNumber, view));
    }

    private void showPreCodeDialog(List<String> list, View view) {
        final Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_pre_phone_number);
        AppUtils.emptyLog(this, "dialog_select_pre_phone_number");
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView recyclerView2 = dialog.findViewById(R.id.phone_numbeers_rv);
        recyclerView2.setNestedScrollingEnabled(false);

        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(new PrePhoneNumbersAdapter(this, list, code -> selectPreCode(dialog, code)));
        dialog.findViewById(R.id.btCancel).setOnClickListener((viewCancel) -> dismissDialog(dialog, viewCancel));
        dialog.show();
    }

    private void selectPreCode(Dialog dialog, String member) {
        // Keeps the text before the first space; for example, an entry "+44 United Kingdom" sets
        // preCode to "+44". The new prefix applies only to numbers added after this, not to ones
        // already in the list.
        preCode = member.substring(0, member.indexOf(" "));
        runOnUiThread(this::showPreCode);
        dialog.dismiss();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void showPreCode() {
        tvPrePhoneNumber.setText(preCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.emptyLog(this, "AddPhoneActivity");
    }

    /**
     * The comparison is order-sensitive because the joined list must match originalPhones
     * character for character. Removing a number and adding it back at the top counts as a change,
     * while adding a new number and then removing it does not.
     */
    public boolean hasChanges() {
        String phoneData = TextUtils.join(",", phones);
        return !originalPhones.equals(phoneData);
    }

    private void onSaveConfirmed(DialogInterface dialogInterface, int i) {
        btUpdateProInfo();
    }

    private void onDiscardConfirmed(DialogInterface dialogInterface, int i) {
        finish();
    }

    /**
     * position must be a valid index into phones. The adapter is then given the same list again so
     * it redraws.
     */
    public void removePhone(int position) {
        phones.remove(position);
        phonesAdapter.setPhones(phones);
    }

    @OnClick
    public void btUpdateProInfo() {
        String phoneData = TextUtils.join(",", phones);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("DATA_STRING", phoneData);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @OnClick
    public void ivBack() {
        // Goes through onBackPressed so that the unsaved-changes prompt also applies to the back
        // icon.
        onBackPressed();
    }

    @OnClick
    public void onAddClick() {
        String member = edtInput.getText().toString().trim();
        // Blank or whitespace-only input is ignored without any message.
        if (member.isEmpty()) {
            return;
        }

        if (type.equals("MOBILE")) {
            if (!AppUtils.isIranianMobile(member)) {
                Toast.makeText(this, getString(R.string.invalid_mobile), Toast.LENGTH_SHORT).show();
                return;
            }
            // New entries go to index 0 so they appear at the top of the list.
            phones.add(0, edtInput.getText().toString().trim());
        } else {
            // Non-mobile numbers are not validated. They are stored with the current preCode
            // prefixed, which stays the PRE_CODE extra until a code is picked.
            phones.add(0, preCode + edtInput.getText().toString().trim());
        }
        phonesAdapter.setPhones(phones);
        edtInput.setText("");
    }

    @Override
    public void onBackPressed() {
        // The dialog's positive action saves and returns the list, and its negative action closes
        // without a result. With no changes, the default back behaviour runs.
        if (hasChanges()) {
            AppUtils.createAlertDialog(this, getString(R.string.save_changes), getString(R.string.unsaved_changes_message), getString(R.string.ok), "",
                    this::onSaveConfirmed, this::onDiscardConfirmed, null, false);
        } else {
            super.onBackPressed();
        }
    }

}
