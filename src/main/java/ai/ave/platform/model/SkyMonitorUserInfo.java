/*
 * Holds one monitored wallet entry with its name, address, id and level.
 */
package ai.ave.platform.model;

import java.io.Serializable;

public class SkyMonitorUserInfo implements Serializable {
    public String monitor_name;
    public String address;
    public String monitor_id;
    public int level;
    public long created_time;
}
