/*
 * Starts push notification drivers from the driver settings in the splash response. It does
 * nothing when those settings are null, and otherwise creates a Firebase initializer and passes it
 * the firebase entry along with the application.
 */
package com.selvivio.provider.notification.builder;

import android.app.Application;

import com.selvivio.provider.notification.builder.drivers.FirebaseInitializer;
import com.selvivio.provider.notification.builder.drivers.NajvaInitializer;
import com.selvivio.provider.notification.builder.drivers.PusheInitializer;
import com.selvivio.provider.pojoclasses.SplashPOJO;

public class CoreInitializer {

    NajvaInitializer najvaInitializer;
    PusheInitializer pusheInitializer;
    FirebaseInitializer firebaseInitializer;

    public void initDrivers(Application application,
                            SplashPOJO.PushNotificationDrivers push_notification_drivers) {

        if (push_notification_drivers == null)
            return;

        firebaseInitializer = new FirebaseInitializer();
        firebaseInitializer.initialize(application, push_notification_drivers.firebase);
    }

}
