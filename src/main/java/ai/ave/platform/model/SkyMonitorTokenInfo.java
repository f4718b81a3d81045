/*
 * Holds one monitored token entry: its monitor id and index, symbol, remark, level and
 * liquidity-monitor switch. The class is Serializable.
 */
package ai.ave.platform.model;

import java.io.Serializable;

public class SkyMonitorTokenInfo implements Serializable {
    public String address;
    public String monitor_id;
    public int monitor_index;
    public String monitor_symbol;
    public String remark;
    public long created_time;
    public int level;
    public int holders_rank;
    public int is_monitor_liq;
}
