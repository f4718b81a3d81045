/*
 * Links a self address to a monitored address on one chain. Unlike the other follow beans,
 * is_monitored here is a boolean.
 */
package ai.ave.platform.ui.follow.bean;

import ai.ave.platform.annotation.NotProguard;

@NotProguard
public class WalletMonitorStatusInfo {

    public String self_address;
    public String monitor_address;
    public String monitor_chain;
    public boolean is_monitored;
    public int id;

}
