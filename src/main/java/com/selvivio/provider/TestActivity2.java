package com.selvivio.provider;

import android.os.Bundle;

import app.base.BaseActivity;

public class TestActivity2 extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is a raw layout id. Resource ids are assigned at build time, so this number can
        // point to a different layout after resources change.
        setContentView(2131493154);
    }
}
