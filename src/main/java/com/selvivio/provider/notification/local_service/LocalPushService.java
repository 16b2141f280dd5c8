/*
 * Runs a foreground service that polls a notification endpoint on a background thread and shows
 * notifications it has not shown before. Each start command promotes the service to the foreground
 * with an ongoing notification, then starts a polling thread unless one is already alive. Each
 * loop calls the API and then sleeps for intervalTime, tripled on low battery. The server may
 * replace that interval. Messages are matched by id against the list from the previous poll. The
 * static instance lets serviceIsRunning report whether polling is active.
 */
package com.selvivio.provider.notification.local_service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.SplashActivity;
import com.selvivio.provider.notification.builder.NotificationBuilder;
import com.selvivio.provider.pojoclasses.NotificationServicePOJO;
import com.selvivio.provider.pojoclasses.RemoteMessagePOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.G;

import app.dialog.AppUtils;
import app.dialog.MetricaHelper;
import app.helpers.BatteryHelper;

import java.io.IOException;
import java.util.ArrayList;

public class LocalPushService extends Service {

    /**
     * Messages from the last successful poll; null until then, so the first poll only records a
     * baseline and shows nothing.
     */
    private ArrayList<RemoteMessagePOJO> notificationList = null;
    Thread thread;
    /**
     * Set only when the thread is interrupted while sleeping; once true the loop ends.
     */
    private boolean threadIsInterrupted = false;

    /**
     * Reusing one id means repeated start commands update the same foreground notification.
     */
    private static final int ID_SERVICE = 101;
    private static final int ID_REQUEST = 200;

    /**
     * Base delay in milliseconds; static, so a server-sent value outlives the service instance.
     */
    private static Long intervalTime = 10000L;
    /**
     * Below 20 percent battery the delay is multiplied by 3, e.g. 10000 ms becomes 30000 ms.
     */
    private static final int BATTERY_LOW_REDUCE_REQUEST = 3;
    private static final int BATTERY_LOW_PERCENT_EDGE = 20;
    BatteryHelper batteryHandler;

    /**
     * Set in onCreate and cleared in onDestroy; read by serviceIsRunning.
     */
    private static LocalPushService instanceLaunchService;

    public static void runTheService(Context context) {
        try {
            // A service started this way must call startForeground soon, which runTheService does
            // on every onStartCommand.
            ContextCompat.startForegroundService(context, new Intent(context, LocalPushService.class));
        } catch (Exception e) {
            e.printStackTrace();
            MetricaHelper.reportCrash(e);
        }
    }

    public static void stopTheService(Context context) {
        try {
            context.stopService(new Intent(context, LocalPushService.class));
        } catch (Exception e) {
            e.printStackTrace();
            MetricaHelper.reportCrash(e);
        }
    }

    public static boolean serviceIsRunning() {
        // True only while a service instance exists and its polling thread is alive.
        return instanceLaunchService != null && instanceLaunchService.threadIsLive();
    }

    private boolean threadIsLive() {
        return thread != null && thread.isAlive();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instanceLaunchService = this;
        batteryHandler = new BatteryHelper();
    }

    @Override
    public void onDestroy() {
        try {
            // Interrupting wakes the thread from sleep, which sets threadIsInterrupted and ends
            // the loop.
            thread.interrupt();
            instanceLaunchService = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        runTheService();

        // START_STICKY has the system recreate the service after it is killed, which calls
        // onStartCommand again and restarts polling.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private String createNotificationChannel(NotificationManager notificationManager) {
        final String NOTIFICATION_CHANNEL_ID;
        NOTIFICATION_CHANNEL_ID = Const.SERVICE_NOTIFICATION_NAME;

        NotificationChannel notificationChannel =
                new NotificationChannel(NOTIFICATION_CHANNEL_ID, "notification service",
                        NotificationManager.IMPORTANCE_HIGH);
        // Importance is lowered to none before registration, so the value passed to the
        // constructor is not the one registered.
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_NONE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        notificationManager.createNotificationChannel(notificationChannel);
        return NOTIFICATION_CHANNEL_ID;
    }

    private Notification getServiceNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context
                .NOTIFICATION_SERVICE);

        // Channels exist only from API 26, so older versions get an empty id.
        String channelName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createNotificationChannel(notificationManager) : "";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelName);

        Intent foregroundIntent = new Intent(G.appContext.getApplicationContext(), SplashActivity.class);
        // Tapping the notification opens SplashActivity in a new task, clearing any existing one.
        foregroundIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // UPDATE_CURRENT keeps the intent usable on every tap; IMMUTABLE is required when
        // targeting API 31 and above.
        PendingIntent pendingIntent = PendingIntent.getActivity(G.appContext, ID_REQUEST,
                foregroundIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification = builder.setOngoing(true)
                .setSmallIcon(R.drawable.ic_stat_logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(getString(R.string.app_name)).setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH).setCategory(Notification.CATEGORY_SERVICE)
                .build();

        return notification;
    }

    /**
     * With battery at 15 and intervalTime at 10000, returns 30000; at 20 or above, returns
     * intervalTime unchanged.
     */
    private Long calculateIntervalTime() {
        //Calculating for battery level.
        int batteryLevel = batteryHandler.getBatteryLevel(getApplicationContext());
        if (batteryLevel < BATTERY_LOW_PERCENT_EDGE)
            return intervalTime * BATTERY_LOW_REDUCE_REQUEST;
        return intervalTime;
    }

    private void runTheService() {
        // On API 29 and above the foreground type is passed explicitly as data sync.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(ID_SERVICE, getServiceNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else startForeground(ID_SERVICE, getServiceNotification());

        // startForeground runs before this check, so every start command meets the foreground
        // requirement even when polling is already running.
        if (threadIsLive())
            return;


        thread = new Thread(() -> {
            while (!threadIsInterrupted) {
                try {
                    // The call comes before the sleep, so the first poll happens as soon as the
                    // thread starts.
                    callApiTryCatch();
                    // The interval is computed after the call, so a new server interval already
                    // applies to this sleep.
                    Thread.sleep(calculateIntervalTime());
                } catch (InterruptedException e) {
                    threadIsInterrupted = true;
                    e.printStackTrace();
                }
            }
        });

        thread.start();
    }

    /**
     * Catches every failure of one poll so that a network or parsing error does not end the loop;
     * the thread then sleeps and polls again.
     */
    private void callApiTryCatch() {
        try {
            callApi();
        } catch (Exception e) {
            e.printStackTrace();
            MetricaHelper.reportCrash(e);
        }
    }

    private void callApi() throws IOException {
        // Runs synchronously on the polling thread, sending the logged-in user id and auth token.
        NotificationServicePOJO body = AppUtils.createApiService().requestServiceNotification(Const.LOCAL_PUSH_URL,
                Const.getLoggedInUserId(this), Const.getAuthToken(this)).execute().body();
        // A missing or false status, or missing data, skips the poll without touching intervalTime
        // or notificationList.
        if (body == null || body.status == null || !body.status || body.data == null)
            return;
        // A missing interval keeps the current delay.
        if (body.interval != null)
            intervalTime = body.interval;
        handleReceivedNotifications(body.data);
    }

    /**
     * Shows each received message whose id is not in the previous list, then replaces that list. A
     * message stays silent while it appears in consecutive polls, but is shown again if it drops
     * out and returns.
     */
    private void handleReceivedNotifications(ArrayList<RemoteMessagePOJO> receivedNotifications){
        if (notificationList != null) {
            for (RemoteMessagePOJO msg : receivedNotifications) {
                if (!isExist(msg)){
                    // Marks the message as coming from the local receiver before it is built into
                    // a notification.
                    msg.receiverType = Const.ACTION_NOTIF_RECEIVER_LOCAL;
                    new NotificationBuilder(this).build(msg);
                }
            }
        }
        notificationList = receivedNotifications;
    }

    /**
     * Linear scan comparing ids with equals on each stored item.
     */
    private boolean isExist(RemoteMessagePOJO message){
        for (RemoteMessagePOJO item : notificationList){
            if (item.id.equals(message.id))
                return true;
        }
        return false;
    }
}
