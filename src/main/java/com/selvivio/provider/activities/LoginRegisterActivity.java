/*
 * Entry screen offering login or registration. On creation it logs an event and asks for
 * notification permission. Each button logs its own event before opening LoginActivity or
 * StepRegisterActivity.
 */
package com.selvivio.provider.activities;

import com.selvivio.provider.R;
import android.os.Bundle;

import butterknife.OnClick;

import app.base.BaseActivity;
import app.helpers.NotificationPermission;
import app.dialog.AppUtils;

public class LoginRegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_login_register);

        AppUtils.logEvent(this, "intro-page", "ztluo", null, null);
        new NotificationPermission().requestNotificationPermission(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        AppUtils.emptyLog(this, "IntroActivity");

    }

    @OnClick
    public void onLoginClick() {
        AppUtils.logEvent(this, "user_want_login", "fghoh", null, null);

        openActivity(LoginActivity.class, false, false);
    }

    @OnClick
    public void onRegisterClick() {
        // Logs the same event name and code as the register button in LoginActivity, so both entry
        // points report the same event.
        AppUtils.logEvent(this, "user_want_register", "leuqn", null, null);

        openActivity(StepRegisterActivity.class, false, false);
    }
}
