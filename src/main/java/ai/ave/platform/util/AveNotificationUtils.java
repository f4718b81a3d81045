/*
 * Builds and posts notifications. showNotification wraps the intent in an activity PendingIntent
 * keyed by the notification id. It then asks createNotification for a notification, which first
 * registers the channel on Android 8.0 and later. The notification is posted only when one is
 * returned.
 */
package ai.ave.platform.util;

import ai.ave.platform.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

public class AveNotificationUtils {

    /**
     * Channels exist only from API 26, so below that the call does nothing. An empty name falls
     * back to the channel id. The channel uses high importance, lights, a badge and full content
     * on the lock screen.
     */
    public static void createChannel(Context context, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, TextUtils.isEmpty(channelName) ? channelId : channelName, NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(mChannel);
        }
    }

    /**
     * With FLAG_UPDATE_CURRENT, a matching existing PendingIntent takes this intent's extras.
     * requestCode keeps intents with different codes apart.
     */
    public static PendingIntent getActivityPendingIntent(Context context, int requestCode, Intent intent) {
        return PendingIntent.getActivity(context.getApplicationContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }


    /**
     * Returns null when both title and message are empty, when the channel id is missing on API 26
     * or later, or when building throws. An ongoing notification is not cancelled on tap, while a
     * non-ongoing one is.
     */
    public static Notification createNotification(Context context, String groupName, String channelId, String channelName, String title, String msg, boolean ongoing,
                                                  PendingIntent pendingIntent) {
        Notification notification = null;
        try {
            String notificationTitle = !TextUtils.isEmpty(title) ? title : "";
            String notificationData = !TextUtils.isEmpty(msg) ? msg : "";
            if (TextUtils.isEmpty(notificationTitle) && TextUtils.isEmpty(notificationData)) {
                return null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && TextUtils.isEmpty(channelId)) {
                return null;
            }
            createChannel(context, channelId, channelName);
            NotificationCompat.Builder builder;
            builder = new NotificationCompat.Builder(context.getApplicationContext(), channelId);
            builder.setOngoing(ongoing)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationData)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setAutoCancel(!ongoing);
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }
            if (!TextUtils.isEmpty(groupName)) {
                builder.setGroup(groupName);
            }
            notification = builder.build();
        } catch (Exception ex) {
            notification = null;
        }
        return notification;
    }

    /**
     * Uses the channel id as the channel name and the notification id as the PendingIntent request
     * code, so each id keeps its own intent. Posting again with the same id replaces the earlier
     * notification.
     */
    public static void showNotification(Context context, String channelId, String title, String msg, Intent intent, int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent pendingIntent = getActivityPendingIntent(context, id, intent);
        Notification notification = createNotification(context, null, channelId, channelId, title, msg, false, pendingIntent);
        if (notification == null) {
            return;
        }
        notificationManager.notify(id, notification);
    }
}
