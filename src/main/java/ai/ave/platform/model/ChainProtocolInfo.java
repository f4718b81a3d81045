/*
 * A serializable protocol entry with TVL, market cap, their ratio, TVL from the prior day, week
 * and month, changes, logo and sort order.
 */
package ai.ave.platform.model;

import java.io.Serializable;

public class ChainProtocolInfo implements Serializable {
    public String name;
    public double tvl;
    public double mcap;
    public double mcaptvl;
    public String symbol;
    public double tvlPrevDay;
    public double tvlPrevWeek;
    public double tvlPrevMonth;
    public String logo;
    public double change_1d;
    public double change_1m;
    public double change_7d;
    public int sort;
    public long protocols;
}
