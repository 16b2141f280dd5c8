/*
 * Asks for the notification-posting permission, but only when it is not already granted.
 */
package app.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class NotificationPermission {

    public void requestNotificationPermission(Activity activity){
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity,
                Manifest.permission.POST_NOTIFICATIONS)!= PackageManager.PERMISSION_GRANTED){
            // Request code 1 marks this request in the activity's permission-result callback.
            ActivityCompat.requestPermissions(activity,
                    new String[] {Manifest.permission.POST_NOTIFICATIONS},
                    1);
        }
    }
}
