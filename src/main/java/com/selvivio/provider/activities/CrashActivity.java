/*
 * Shows a crash screen for the app. onCreate reads the stack trace that CustomActivityOnCrash put
 * into the launching intent and logs it. It wires one button to send that text through shareText's
 * share chooser and another to restart the app with the crash config read from the same intent.
 * Layout and wiring run inside a try block, so a failure there only prints its trace and leaves
 * the screen partly set up.
 */
package com.selvivio.provider.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.base.BaseActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.selvivio.provider.R;

public class CrashActivity extends BaseActivity {

    private void shareCrashLog(String crashLog,View view){
        CrashActivity.shareText(this,crashLog);
    }

    private void restartApp(View view){
        CustomActivityOnCrash.restartApplication(CrashActivity.this, CustomActivityOnCrash.getConfigFromIntent(getIntent()));
    }

    public static void shareText(Context context, String txt) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, txt);
        intent.setType("text/plain");
        // NEW_TASK is what lets startActivity work when the given context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(Intent.createChooser(intent, "Go To : "));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setContentView(R.layout.activity_crash);

            // Prefixing "" turns a null trace into the text "null", so later calls never get a
            // null string.
            String logs = "" + CustomActivityOnCrash.getStackTraceFromIntent(getIntent());

            findViewById(R.id.share_crash_log).setOnClickListener(view -> shareCrashLog(logs,view));

            Log.e("LOGS",logs);

            findViewById(R.id.restart).setOnClickListener(view -> restartApp(view));

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
