/*
 * Restarts the local push service whenever this receiver gets any broadcast, but only when the
 * stored local-service status equals the local-notification preference value.
 */
package com.selvivio.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvivio.provider.notification.local_service.LocalPushService;
import com.selvivio.provider.utils.Const;

public class BootUpReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(Const.getLocalServiceStatus(context).equals(Const.PREF_LOCAL_SERVICE_NOTIF)){
            LocalPushService.runTheService(context);
        }

    }
}
