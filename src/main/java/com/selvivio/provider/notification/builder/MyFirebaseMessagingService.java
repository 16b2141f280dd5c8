package com.selvivio.provider.notification.builder;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selvivio.provider.notification.builder.drivers.FirebaseInitializer;

/**
 * Receives Firebase pushes and hands each one to NotificationBuilder; a new token is reported and
 * sent to the server as FirebaseInitializer does for the token it fetches.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        new NotificationBuilder(this).build(remoteMessage);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        FirebaseInitializer firebaseInitializer = new FirebaseInitializer();
        firebaseInitializer.sendTokenToMetrixIfIsNew(this, token);
        firebaseInitializer.saveAndSendTokenToServer(this, token);
    }
}
