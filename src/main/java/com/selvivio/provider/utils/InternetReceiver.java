/*
 * Turns each connectivity broadcast into an Events.NetworkStatus on the default EventBus: true
 * when there is an active network that reports connected, and false otherwise.
 */
package com.selvivio.provider.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selvivio.provider.utils.apiinterface.Events;

import org.greenrobot.eventbus.EventBus;

public class InternetReceiver extends BroadcastReceiver {
    @Override
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    public void onReceive (Context context, Intent intent){
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                EventBus.getDefault().post(new Events.NetworkStatus(true));
            } else {
                EventBus.getDefault().post(new Events.NetworkStatus(false));
            }
        } catch (Exception e) {
            // A failure, for example a missing ConnectivityManager, is reported as offline rather
            // than dropped, so subscribers still receive a status.
            e.printStackTrace();
            EventBus.getDefault().post(new Events.NetworkStatus(false));
        }
    }
}
