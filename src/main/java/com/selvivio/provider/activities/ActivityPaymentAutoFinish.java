/*
 * Reads the data URI of the intent that started it, stores that URI's string in G.lastValue, and
 * closes at once. When the activity is recreated from saved state, it starts SplashActivity
 * instead of reading the URI. If any exception is thrown, it is printed and reported, and finish
 * is not reached.
 */
package com.selvivio.provider.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.base.BaseActivity;
import app.dialog.AppUtils;

import com.selvivio.provider.utils.G;

public class ActivityPaymentAutoFinish extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            if (savedInstanceState != null) {
                startActivity(new Intent(this, SplashActivity.class));
            } else {
                Uri redirectUri = getIntent().getData();
                if (redirectUri != null) {
                    G.lastValue = redirectUri.toString();
                }
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(e);
        }
    }
}
