package com.selvivio.provider.activities;

import com.selvivio.provider.utils.G;

import app.dialog.PrefsStore;

/**
 * On/off switches that the server sends at start-up (SplashActivity stores them in the prefs).
 * A key that was never stored reads as off.
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isEnabled(String key) {
        if (G.appContext == null) return false;
        return new PrefsStore(G.appContext).getBoolean(key);
    }
}
