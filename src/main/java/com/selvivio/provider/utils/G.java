/*
 * Application class that runs one-time process setup in onCreate and keeps process-wide state in
 * public static fields. onCreate creates the main-thread handler, starts the file cache clean-up,
 * initializes metrics, registers the API event handler and the crash screen, and stores the
 * application context. It then passes the tracker and store resources to MetrixAttribution when
 * they are non-empty, installs the default font through ViewPump, asks Play services to update the
 * security provider, and deletes three notification channels. localizedContext and initPushDrivers
 * are helpers for switching the locale and starting the push drivers.
 */
package com.selvivio.provider.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDex;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.CrashActivity;
import com.selvivio.provider.notification.builder.CoreInitializer;
import com.selvivio.provider.pojoclasses.ProfilePagePOJO;
import com.selvivio.provider.pojoclasses.SplashPOJO;
import com.selvivio.provider.utils.apiinterface.ApiEventHandler;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import ir.dorravo.attribution.MetrixAttribution;

import java.util.Locale;

import app.base.BaseApplication;
import app.dialog.MetricaHelper;
import app.helpers.FileStorage;

public class G extends BaseApplication {
    public FileStorage pushManager;
    public static ProfilePagePOJO profile;
    /**
     * Created in onCreate on the main looper, so work posted to it runs on the UI thread; it is
     * null before onCreate.
     */
    public static Handler mainHandler;
    /**
     * Set to the application itself in onCreate, after the crash handler is configured.
     */
    public static Context appContext;
    /**
     * Filled from a string resource in onCreate; when the value is empty, the matching
     * MetrixAttribution call is skipped.
     */
    public static String defaultTracker = "";
    public static String defaultStore = "";
    public static String lastValue="";
    public static String lastUrl="";
    /**
     * Server notice shown instead of the ticket screens while non-empty.
     */
    public static String blockMessage = "";
    /**
     * Support page opened instead of the ticket list while non-empty.
     */
    public static String ticketRedirect = "";
    public static boolean enabled = true;

    private void deleteOldChannels() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Each id is the channel prefix resource followed by a schedule constant. The ids are
        // built on every version, but channels exist only from API 26, so the deletion is guarded.
        String channel5Id = getString(R.string.channel_id_prefix)+Const.SCHEDULE_DAYS_5;
        String channel7Id = getString(R.string.channel_id_prefix)+Const.SCHEDULE_DAYS_7;
        String channel7Id2 = getString(R.string.channel_id_prefix)+Const.SCHEDULE_DAYS_7_ALT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.deleteNotificationChannel(channel5Id);
            mNotificationManager.deleteNotificationChannel(channel7Id);
            mNotificationManager.deleteNotificationChannel(channel7Id2);
        }
    }

    private void setupCrashHandler() {
        CaocConfig.Builder caoc = CaocConfig.Builder.create();
        caoc.errorActivity(CrashActivity.class);
        caoc.apply();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed after the base context is attached and before classes from
        // secondary dex files load, which is why it runs here and not in onCreate.
        MultiDex.install(this);
    }

    public void initPushDrivers(SplashPOJO.PushNotificationDrivers pushNotificationDrivers) {
        // Each call builds a fresh CoreInitializer and runs initDrivers on it with this
        // application.
        CoreInitializer builderInitializer = new CoreInitializer();
        builderInitializer.initDrivers(this, pushNotificationDrivers);
    }

    public Context localizedContext(Context context, String lang) {
        // Locale.setDefault changes the process-wide default, so this affects formatting
        // everywhere, not only the returned context.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        // From API 24 a new configuration context is returned and the passed context's
        // configuration is left alone. Below that, the passed context's resources are changed in
        // place and the same context is returned.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // Both branches then also push the configuration into the returned context's resources.
        context.getResources().updateConfiguration(configuration,
                context.getResources().getDisplayMetrics());
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created first, so it exists before any of the initializers below run.
        mainHandler = new Handler(Looper.getMainLooper());

        pushManager = FileStorage.getInstance(this);
        pushManager.clearCacheAsync(this);

        MetricaHelper.initMetrica(this);
        // Answers the Request* events that screens post on the bus.
        ApiEventHandler.register();

        setupCrashHandler();
        appContext = this;

        defaultTracker = getResources().getString(R.string.default_tracker);
        defaultStore = getResources().getString(R.string.default_store);

        if (!defaultTracker.equals("")){
            MetrixAttribution.setDefaultTracker(defaultTracker);
        }
        if (!defaultStore.isEmpty()){
            MetrixAttribution.setStore(defaultStore);
        }
        // A font setup failure is only printed, and startup continues without the interceptor.
        try {
            CalligraphyConfig config = new CalligraphyConfig.Builder()
                    .setDefaultFontPath(Const.FONT_FILE)
                    .build();

            ViewPump pump = ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(config))
                    .build();

            ViewPump.init(pump);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // installIfNeeded runs synchronously on the main thread; a missing or repairable Play
            // services install is only printed, and startup continues.
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

        deleteOldChannels();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
