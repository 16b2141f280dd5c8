/*
 * Sets up a named Firebase app from push settings, using built-in defaults when none are given,
 * then asks Firebase Messaging for the device token. When the token arrives, it is first compared
 * with the token saved in preferences so an event is logged only for a new value. It is then saved
 * and sent to the server through an update-token request. The comparison must run first because
 * saving overwrites the stored token it reads. A failed token task is reported to MetricaHelper,
 * and exceptions thrown during setup are printed and reported.
 */
package com.selvivio.provider.notification.builder.drivers;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selvivio.provider.pojoclasses.SplashPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import app.dialog.AppHelper;
import app.dialog.MetricaHelper;
import app.dialog.PrefsStore;

public class FirebaseInitializer {

    /**
     * Fallback settings used by initialize when the caller passes no Fcm object; filled once in
     * the constructor.
     */
    SplashPOJO.PushNotificationDrivers.Fcm defaultFcm;
    public FirebaseInitializer(){
        defaultFcm = new SplashPOJO.PushNotificationDrivers.Fcm();

        //Setting Api key
        defaultFcm.api_key = "YOUR_FIREBASE_API_KEY";
        defaultFcm.project_id = "YOUR_FIREBASE_PROJECT_ID";
        defaultFcm.application_id = "YOUR_FIREBASE_APPLICATION_ID";
        defaultFcm.gcm_sender_id = "YOUR_GCM_SENDER_ID";
        defaultFcm.app_name = "provider";
    }


    /**
     * Registers a separate Firebase app under fcm.app_name rather than the default app. Calling it
     * twice with the same name makes initializeApp throw, which lands in the outer catch.
     */
    private void init(Context context, SplashPOJO.PushNotificationDrivers.Fcm fcm) {
        FirebaseOptions fcmOptions = new FirebaseOptions.Builder()
                .setApiKey(fcm.api_key)
                .setProjectId(fcm.project_id)
                .setApplicationId(fcm.application_id)
                .setGcmSenderId(fcm.gcm_sender_id)
                .build();
        //Initialize Firebase
        try {
            // The listener runs after the token request completes, so init returns before the
            // token is known.
            FirebaseApp.initializeApp(context, fcmOptions, fcm.app_name).get(FirebaseMessaging.class).getToken().addOnCompleteListener(task -> {
                try {
                    if (!task.isSuccessful()) {
                        MetricaHelper.reportCrash(task.getException());
                        return;
                    }
                    // Get new FCM token
                    String token = task.getResult();
                    // Must run before saveAndSendTokenToServer, which overwrites the stored token
                    // this method compares against.
                    sendTokenToMetrixIfIsNew(context, token);
                    saveAndSendTokenToServer(context, token);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MetricaHelper.reportCrash(e);
        }
    }

    public void initialize(Context context, SplashPOJO.PushNotificationDrivers.Fcm fcm) {
        //check for null fcm from splash api.
        try {
            // A null fcm falls back to defaultFcm, so setup is always attempted.
            init(context, fcm != null ? fcm : defaultFcm);
        } catch (Exception e) {
            e.printStackTrace();
            MetricaHelper.reportCrash(e);
        }
    }


    public void saveAndSendTokenToServer(Context context, String deviceToken) {
        // The token is stored before the update request is built and sent.
        new PrefsStore(context).putString2(Const.PREF_FIREBASE_TOKEN, deviceToken);
        new ServerRequest<>(context, Const.requestUpdateToken(context)).call();
    }

    public void sendTokenToMetrixIfIsNew(Context context, String deviceToken){
        String localToken = new PrefsStore(context).getString(Const.PREF_FIREBASE_TOKEN);
        // Logs only a non-empty token that differs from the stored one: with "abc" stored, a new
        // "abd" is logged and "abc" is not.
        if (!deviceToken.equals("") && !localToken.equals(deviceToken)) {
            AppHelper.logEvent(context, "fb_token_generation", "yowdt", null, deviceToken);
        }
    }
}
