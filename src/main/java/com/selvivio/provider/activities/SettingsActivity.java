/*
 * Settings screen with three notification switches, a ready-status switch and a version line.
 * onCreate sets the layout and title, attaches the status listener, then loads the stored switch
 * states and builds the version text. Toggling sStatus only changes the status label's text.
 */
package com.selvivio.provider.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import app.dialog.AppUtils;
import com.selvivio.provider.utils.Const;

import app.base.BaseActivity;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.sApp)
    Switch sApp;
    @BindView(R.id.sEmail)
    Switch sEmail;
    @BindView(R.id.sSMS)
    Switch sSMS;
    @BindView(R.id.sStatus)
    Switch sStatus;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvStartTitle)
    TextView tvTitle;
    @BindView(R.id.tvVersionText)
    TextView tvVersionText;

    /**
     * This only updates the label; the status is not stored anywhere by this class.
     */
    private void onStatusChanged(CompoundButton buttonView, boolean isChecked) {
        this.tvStatus.setText(getString(isChecked ? R.string.status_ready : R.string.status_not_ready));
    }

    /**
     * SettingsActivity_ViewBinding wires this method to ivBack.
     */
    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // No result is set, unlike OperationDetailActivity, so the caller sees the default result.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setLayoutRes(R.layout.settings_activity);
        this.tvTitle.setText(getString(R.string.settings));
        // loadSettings never sets sStatus, so the status label keeps its layout text until the
        // user first toggles the switch.
        setupStatusSwitch();
        loadSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.trackScreen(this, "SettingsActivity");
    }

    public void setupStatusSwitch() {
        this.sStatus.setOnCheckedChangeListener((buttonView, isChecked) -> SettingsActivity.this.onStatusChanged(buttonView, isChecked));
    }

    @SuppressLint({"SetTextI18n"})
    public void loadSettings() {
        // Each switch is on only when the stored value equals Const.FLAG_ON; any other value
        // leaves it off. The stored values must be non-null. This class sets no listener on these
        // three switches.
        this.sEmail.setChecked(Const.getEmailStatus(getApplicationContext()).equals(Const.FLAG_ON));
        this.sSMS.setChecked(Const.getSmsStatus(getApplicationContext()).equals(Const.FLAG_ON));
        this.sApp.setChecked(Const.getAppStatus(getApplicationContext()).equals(Const.FLAG_ON));
        TextView textView = this.tvVersionText;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.your_version));
        // getAppVersion may be called up to three times; a null or empty result gives "...", and
        // any other result is appended unchanged after the your_version string.
        String version = (AppUtils.getAppVersion(getApplicationContext()) == null || AppUtils.getAppVersion(getApplicationContext()).isEmpty()) ? "..." : AppUtils.getAppVersion(getApplicationContext());
        stringBuilder.append(version);
        textView.setText(stringBuilder.toString());
    }
}
