/*
 * Holds a user's push settings: integer switches for app, email, Telegram and monitor
 * notifications, plus the list of bound push channels.
 */
package ai.ave.platform.model;

import java.util.List;

public class NotificationConfigInfo {
    /**
     * The is_* switches are ints, not booleans, so callers compare them as numbers.
     */
    public int is_app_push;
    public int is_email_push;
    public int is_tg_push;
    public String address;
    public int is_trace_push;
    public int is_contractmonitor_concerned;
    public int is_addressmonitor_concerned;
    public List<PushConfigInfo> channel_list;
    public long created_time;
    public int is_depositwithdraw_push;

    /**
     * One bound push channel, with its token, type, binding id and language.
     */
    public static class PushConfigInfo {
        public String lang;
        public String notification_token;
        public String notification_type;
        public String bind_id;
        public String name;
        public int id;
        public long created_time;
        public String address;
    }
}
