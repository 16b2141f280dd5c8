package com.selvivio.provider.utils;

import android.content.Context;
import android.os.Bundle;

import app.dialog.AppHelper;

/**
 * Analytics calls under another name; they are recorded through AppHelper.
 */
public class EventLogger {

    public static void logEvent(Context context, String name, String code, Bundle params, String label) {
        AppHelper.logEvent(context, name, code, params, label);
    }

    public static void logScreen(Context context, String screen) {
        AppHelper.logScreen(context, screen);
    }
}
