/*
 * Keeps one analytics connector per process that passes events and user properties to an
 * AppMeasurementSdk once the static checks in b_2 accept them. getInstance builds that connector
 * on first use with double-checked locking on the class. For the default app, it also subscribes
 * to data-collection default changes and puts the current default in the creation bundle. logEvent
 * and setUserProperty return silently, without logging anything, as soon as any check fails.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.zzef;
import com.google.firebase.analytics.connector.internal.b_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import com.google.android.gms.common.internal.Preconditions;

import com.google.firebase.events.Subscriber;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

    /**
     * Volatile so that the unlocked null check in getInstance sees a fully built connector written
     * by another thread.
     */
    private static volatile AnalyticsConnector instance;
    @VisibleForTesting
    final AppMeasurementSdk appMeasurement;
    @VisibleForTesting
    final Map listeners;

    AnalyticsConnectorImpl(AppMeasurementSdk appMeasurement) {
        Preconditions.checkNotNull(appMeasurement);
        this.appMeasurement = appMeasurement;
        this.listeners = new ConcurrentHashMap();
    }

    public static AnalyticsConnector getInstance(FirebaseApp firebaseApp, Context context, Subscriber subscriber) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        // The first check skips the lock once the connector exists, and the second check, under
        // the lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.isDefaultApp()) {
                        // Forward data collection changes to the measurement instance
                        subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
                            boolean enabled = ((DataCollectionDefaultChange) event.getPayload()).enabled;
                            synchronized (AnalyticsConnectorImpl.class) {
                                ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance)).appMeasurement
                                        .setMeasurementEnabled(enabled);
                            }
                        });
                        // Only the default app supplies its data-collection default, so any other
                        // app creates the measurement object with an empty bundle.
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    // The connector is built once; later calls with a different FirebaseApp,
                    // context or subscriber get this same instance and their arguments are only
                    // null-checked.
                    instance = new AnalyticsConnectorImpl(zzef.zzg(context, null, null, null, bundle).zzd());
                }
            }
        }

        return instance;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {

        // A null params argument becomes an empty Bundle, so the checks and the logged event never
        // receive null.
        Bundle bundle = params == null ? new Bundle() : params;
        if (!b_2.d(origin)) {
            return;
        }
        if (!b_2.c(name, bundle)) {
            return;
        }
        if (!b_2.b(origin, name, bundle)) {
            return;
        }
        // b_2.a is applied to the bundle only after all three checks pass, and just before the
        // event is logged.
        b_2.a(origin, name, bundle);
        appMeasurement.logEvent(origin, name, bundle);

    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
        // The origin check is the same one logEvent uses; the value itself is not checked before
        // it is passed on.
        if (!b_2.d(origin)) {
            return;
        }
        if (!b_2.e(origin, name)) {
            return;
        }
        appMeasurement.setUserProperty(origin, name, value);
    }
}
