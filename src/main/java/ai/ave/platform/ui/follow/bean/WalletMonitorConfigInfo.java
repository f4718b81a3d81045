/*
 * Marked @Deprecated. Holds the monitoring setup for one address: pause flag, lists of monitor
 * types and push targets, the tgid, tg_apitoken and group_id fields, create and update times, and
 * display index.
 */
package ai.ave.platform.ui.follow.bean;

import ai.ave.platform.annotation.NotProguard;

import java.util.ArrayList;

// 订阅者监控配置
@NotProguard
@Deprecated
public class WalletMonitorConfigInfo {

    public int id;
    public String guid;
    public String address;
    public WalletLogoInfo wallet_logo;

    public int is_pause;
    public String user_address;
    public String remark;

    public String chain;

    public ArrayList<String> monitor_types;
    public ArrayList<String> push_to;
    public String tgid;
    public String tg_apitoken;
    public String group_id;
    public long create_time;
    public long update_time;

    public int show_index;

    /**
     * This nested type is separate from the WalletLogoInfo classes in the other follow beans, even
     * though its fields match theirs.
     */
    @NotProguard
    public static class WalletLogoInfo {
        public String name;
        public String logo;
        public String url;
    }
}
