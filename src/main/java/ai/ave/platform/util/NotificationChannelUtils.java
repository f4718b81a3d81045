/*
 * Builds an Android NotificationChannel from an id, a display name and an importance level,
 * passing all three straight to its constructor.
 */
package ai.ave.platform.util;

import android.app.NotificationChannel;

public abstract class NotificationChannelUtils {

    public static NotificationChannel createChannel(String channelID, CharSequence name, int importance) {
        return new NotificationChannel(channelID, name, importance);
    }
}
