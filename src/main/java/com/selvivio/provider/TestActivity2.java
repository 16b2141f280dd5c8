/*
 * Activity that, after the base activity's setup, shows the test_activity_2 layout and does
 * nothing else.
 */
package com.selvivio.provider;

import android.os.Bundle;

import app.base.BaseActivity;

public class TestActivity2 extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_2);
    }
}
