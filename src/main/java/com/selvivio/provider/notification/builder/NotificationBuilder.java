package com.selvivio.provider.notification.builder;

import com.selvivio.provider.R;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.dialog.AppUtils;
import app.dialog.MetricaHelper;

import com.google.firebase.messaging.RemoteMessage;
import com.selvivio.provider.activities.SplashActivity;
import com.selvivio.provider.pojoclasses.RemoteMessagePOJO;
import com.selvivio.provider.utils.Const;

/**
 * Turns pushes into system notifications, choosing sound, channel, badge and stored state by
 * request_id and type.
 */
public class NotificationBuilder {

    private static final String TAG = "MyFirebaseMsgService";

    private final String MESSAGE_NOTIFY_RING = "message_ring";
    private final String JOB_NOTIFY_RING = "new_job_ring";
    private final String CHAT_NOTIFY_RING = "chat_ring";

    private Context context;
    private DuplicationFilter duplicationFilter;

    public NotificationBuilder(Context context) {
        this.context = context;
        duplicationFilter = DuplicationFilter.getInstance(context);
    }

    /**
     * Copies data-payload keys into a POJO marked as a Firebase message. Absent keys stay null.
     */
    private RemoteMessagePOJO convertFirebaseRemoteMessageToPOJO(RemoteMessage remoteMessage) {

        // A null payload gives a null POJO.
        if (remoteMessage.getData() == null)
            return null;

        RemoteMessagePOJO remoteMessagePOJO = new RemoteMessagePOJO();
        remoteMessagePOJO.id = remoteMessage.getData().get("id");
        remoteMessagePOJO.notif_sound = remoteMessage.getData().get("notif_sound");
        remoteMessagePOJO.message = remoteMessage.getData().get("message");
        remoteMessagePOJO.title = remoteMessage.getData().get("title");
        remoteMessagePOJO.type = remoteMessage.getData().get("type");
        remoteMessagePOJO.request_id = remoteMessage.getData().get("request_id");
        remoteMessagePOJO.mData = remoteMessage.getData().get("mData");
        remoteMessagePOJO.book_status = remoteMessage.getData().get("book_status");
        remoteMessagePOJO.ticket_type = remoteMessage.getData().get("ticket_type");
        remoteMessagePOJO.ticket_open_type = remoteMessage.getData().get("ticket_open_type");
        remoteMessagePOJO.targetUri = remoteMessage.getData().get("target_uri");
        remoteMessagePOJO.receiverType = Const.ACTION_NOTIF_RECEIVER_FIREBASE;
        return remoteMessagePOJO;
    }

    /**
     * Analytics only. Failures are reported, never thrown. A receiverType matching neither
     * constant sends no event.
     */
    private void setEvent(RemoteMessagePOJO remoteMessage) {
        try {

            if (remoteMessage.receiverType.equals(Const.ACTION_NOTIF_RECEIVER_FIREBASE))
                AppUtils.trackEvent(Const.migrateLegacyUser(context), "nzjcm", remoteMessage.title, "Not_Recognized",
                        "notification_received", context);

            else if (remoteMessage.receiverType.equals(Const.ACTION_NOTIF_RECEIVER_LOCAL))
                AppUtils.trackEvent(Const.migrateLegacyUser(context), "sshfu", remoteMessage.title, "Not_Recognized",
                        "local_notification_received", context);


        } catch (Exception e) {
            e.printStackTrace();
            MetricaHelper.reportCrash(e);
        }
    }

    public void build(RemoteMessage remoteMessage) {
        RemoteMessagePOJO pojo = convertFirebaseRemoteMessageToPOJO(remoteMessage);

        build(pojo);
    }

    /**
     * The duplicate check runs first, so a repeated push neither changes stored state nor shows
     * anything.
     */
    public void build(RemoteMessagePOJO remoteMessage) {
        try {

            if (duplicationFilter.seeItBefore(remoteMessage))
                return;

            if (remoteMessage != null) {

                // The defaults make later equals calls and intent extras non-null. A missing
                // notif_sound means sound on. title is not defaulted.
                remoteMessage.notif_sound = remoteMessage.notif_sound == null ? Const.FLAG_YES : remoteMessage.notif_sound;
                remoteMessage.message = remoteMessage.message == null ? "" : remoteMessage.message;
                remoteMessage.type = remoteMessage.type == null ? "" : remoteMessage.type;
                remoteMessage.request_id = remoteMessage.request_id == null ? "" : remoteMessage.request_id;
                remoteMessage.mData = remoteMessage.mData == null ? "" : remoteMessage.mData;
                remoteMessage.book_status = remoteMessage.book_status == null ? "" : remoteMessage.book_status;
                remoteMessage.ticket_type = remoteMessage.ticket_type == null ? "" : remoteMessage.ticket_type;
                remoteMessage.ticket_open_type = remoteMessage.ticket_open_type == null ? "" : remoteMessage.ticket_open_type;
                remoteMessage.targetUri = remoteMessage.targetUri == null ? "" : remoteMessage.targetUri;


                // request_id OPTION_ZERO_ONE stores a message notification, and OPTION_TWO_ALT
                // stores ticket details. Both keep the message ring. Any other request_id uses the
                // job ring.
                String ring = MESSAGE_NOTIFY_RING;
                boolean showBadge = true;

                if (remoteMessage.request_id != null && remoteMessage.request_id.equals(Const.OPTION_ZERO_ONE)) {
                    Const.incrementUnreadNotifications(context);
                } else if (remoteMessage.request_id != null && remoteMessage.request_id.equals(Const.OPTION_TWO_ALT))
                    Const.saveTicketNotification(context, remoteMessage.type,
                            remoteMessage.ticket_type, remoteMessage.ticket_open_type);
                else
                    ring = JOB_NOTIFY_RING;

                // Low wallet overrides the request_id choice and uses the message ring.
                if (remoteMessage.type != null && remoteMessage.type.equals(Const.PREF_LOW_WALLET)) {
                    Const.saveLowWalletStatus(context, "1");
                    ring = MESSAGE_NOTIFY_RING;
                }

                // STATUS_THREE_ALT forces the job ring and no badge. The new-job counter advances
                // only when the message is empty and text must be generated.
                if (remoteMessage.type != null && remoteMessage.type.equals(Const.STATUS_THREE_ALT)) {
                    ring = JOB_NOTIFY_RING;
                    if (remoteMessage.message.isEmpty()) {
                        remoteMessage.message = "شما " + Const.incrementNewJobCount(context) + " کار جدید در اپ نمونه دارید.";
                    }
                    showBadge = false;
                } else if (remoteMessage.type != null && remoteMessage.type.equals(Const.CHAT_TYPE)) {
                    ring = CHAT_NOTIFY_RING;
                    Const.saveChatRoomInfo(context, "1", remoteMessage.mData);
                    showBadge = true;
                }

                sendNotification(remoteMessage.title, remoteMessage.message,
                        remoteMessage.type,
                        remoteMessage.request_id, remoteMessage.notif_sound, remoteMessage.book_status,
                        remoteMessage.ticket_type, remoteMessage.ticket_open_type, ring,
                        remoteMessage.targetUri, showBadge);

                // The event is sent after posting, so a throw inside sendNotification skips it.
                setEvent(remoteMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MetricaHelper.reportCrash(e);
        }
    }

    /**
     * Callers must pass a non-null notif_sound and ring, because both are compared with equals and
     * switch.
     */
    public void sendNotification(String title, String body, String type,
                                 String request_id, String notif_sound, String book_status,
                                 String ticket_type, String ticket_open_type,
                                 String ring, String target_uri, boolean showBadge) {

        // The random id is both the notification id and the PendingIntent request code. Each
        // notification keeps its own extras instead of replacing another's.
        int notifyID = AppUtils.randomNumber();

        Intent intent = new Intent(context.getApplicationContext(), SplashActivity.class);
        // Tapping opens the splash screen in a fresh task. The extras below carry the routing
        // data.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.putExtra(Const.EXTRA_INTENT_TYPE, type);
        intent.putExtra(Const.EXTRA_REQ_ID, request_id);
        intent.putExtra(Const.EXTRA_REQ_STATUS, book_status);
        intent.putExtra(Const.EXTRA_TITLE, title);
        intent.putExtra(Const.EXTRA_TICKET_TYPE, ticket_type);
        intent.putExtra(Const.EXTRA_TICKET_OPEN_TYPE, ticket_open_type);

        intent.putExtra(Const.EXTRA_REQ_TARGET_URI, target_uri);

        // ONE_SHOT allows the intent to fire once. IMMUTABLE is required for PendingIntents on
        // Android 12 and above.
        int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, notifyID, intent, flags);
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        Uri sound;

        // Sounds are android.resource URIs in this package. Unknown rings get the job sound.
        switch (ring) {

            case MESSAGE_NOTIFY_RING:
                //  message sound
                sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        context.getApplicationContext().getPackageName() + "/" + R.raw.message_sound);
                break;

            case JOB_NOTIFY_RING:
                //  new job sound
                sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        context.getApplicationContext().getPackageName() + "/" + R.raw.new_job_sound);
                break;

            case CHAT_NOTIFY_RING:
                //  chat sound
                sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        context.getApplicationContext().getPackageName() + "/" + R.raw.chat_sound);
                break;

            default:
                //  new job sound
                sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        context.getApplicationContext().getPackageName() + "/" + R.raw.new_job_sound);
                break;

        }

        // Stays empty below Oreo, where NotificationCompat ignores the channel id.
        String CHANNEL_ID = "";

        // On Oreo and above, sound and vibration come from the channel. Android keeps these
        // settings from when a channel id was first created, so changing them needs a new id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// If Android Version is Oreo and above .
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel;

            // Message ring uses the ticket channel, without vibration. Job and unknown rings use
            // the jobs channel, with vibration. Chat uses the chats channel, without vibration.
            switch (ring) {

                case MESSAGE_NOTIFY_RING:

                    CHANNEL_ID = Const.CHANNEL_TICKET; // this should be unique
                    mChannel = new NotificationChannel(CHANNEL_ID, "tickets", importance);
                    mChannel.setSound(sound, audioAttributes);
                    mChannel.enableVibration(false);
                    mChannel.setDescription("ticket notifications");
                    mChannel.enableLights(true);
                    notificationManager.createNotificationChannel(mChannel);
                    break;

                case JOB_NOTIFY_RING:
                default:

                    CHANNEL_ID = Const.CHANNEL_JOBS; // this should be unique
                    mChannel = new NotificationChannel(CHANNEL_ID, "jobs", importance);
                    mChannel.setSound(sound, audioAttributes);
                    mChannel.enableVibration(true);
                    mChannel.setDescription("job notifications");
                    mChannel.enableLights(true);
                    notificationManager.createNotificationChannel(mChannel);
                    break;

                case CHAT_NOTIFY_RING:

                    CHANNEL_ID = Const.CHANNEL_CHAT; // this should be unique
                    mChannel = new NotificationChannel(CHANNEL_ID, "chats", importance);
                    mChannel.setSound(sound, audioAttributes);
                    mChannel.enableVibration(false);
                    mChannel.setDescription("chat notifications");
                    mChannel.enableLights(true);
                    notificationManager.createNotificationChannel(mChannel);
                    break;
            }
        }

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, CHANNEL_ID);

        // Below Oreo, sound is set per notification. FLAG_NO makes it silent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {// If Android Version is less then Oreo .
            if (notif_sound.equals(Const.FLAG_NO))
                notificationBuilder.setSound(null);
            else
                notificationBuilder.setSound(sound);
        }

        notificationBuilder.setSmallIcon(R.drawable.ic_stat_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.admin))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true);

        // Only badge-enabled notifications advance the counter, so new-job pushes are not counted.
        if (showBadge)
            notificationBuilder.setContentInfo(String.valueOf(Const.incrementNotifIndex(context)));

        // notif_sound also decides vibration. It is non-null here only because build defaults it.
        String vibrate = notif_sound;

        // Pattern values alternate wait and vibrate, starting with a wait. Seven 1000 ms values
        // give three 1-second buzzes over 7 seconds. Chat gets none.
        if (vibrate.equals(Const.FLAG_YES)) {
            if (type != null && type.equals(Const.CHAT_TYPE))
                notificationBuilder.setVibrate(null);
            else
                notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000,
                        1000, 1000});
        }else {
            // The pattern {0} gives no vibration.
            notificationBuilder
                    .setDefaults(5)
                    .setVibrate(new long[]{0L});
        }

        //  breathing notification light colour
        notificationBuilder.setLights(Color.GREEN, 3000, 3000);

        notificationBuilder.setPriority(2);

        notificationBuilder.setContentIntent(pendingIntent);

        try {
            // A failure to post is logged and swallowed.
            notificationManager.notify(notifyID, notificationBuilder.build());
        } catch (Exception e) {
            Log.e("Log Message", "Not able to show notification");
        }
    }

}
