/*
 * Holds a page of WatchHistoryInfo entries with a time value and a truncated flag.
 */
package ai.ave.platform.model;

import java.util.List;

public class WatchMonitorInfo extends BaseLoadMoreInfo {
    public boolean truncated;
    public long time;
    public List<WatchHistoryInfo> list;
}
