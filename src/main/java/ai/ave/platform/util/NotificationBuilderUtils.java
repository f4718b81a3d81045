/*
 * Wraps the Notification.Builder constructor that takes a notification channel id.
 */
package ai.ave.platform.util;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationBuilderUtils {

    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
