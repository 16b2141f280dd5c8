/*
 * Entry page with register and login buttons. It logs an event when the page is created and on
 * each button press, then opens the chosen screen.
 */
package com.selvivio.provider.activities;

import android.os.Bundle;

import butterknife.OnClick;

import com.selvivio.provider.R;
import app.dialog.AppUtils;

import app.base.BaseActivity;

public class IntroActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setLayout(R.layout.activity_intro);
        // Logged once per creation, not on every resume.
        AppUtils.logEvent(this, "intro-page", "ztluo", null, null);
    }

    @OnClick(R.id.btnRegisterSWR)
    public void onRegisterClick(){
        AppUtils.logEvent(this, "user_want_register", "leuqn", null, null);
        // Both start flags are false, unlike the true, true used by the home and splash
        // transitions elsewhere.
        startScreen(StepRegisterActivity.class,false, false);
    }

    @OnClick(R.id.btnLogin)
    public void onLoginClick(){
        AppUtils.logEvent(this, "user_want_login", "fghoh", null, null);
        startScreen(LoginActivity.class,false, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.trackScreen(this, "IntroActivity");
    }
}
