/*
 * Holds one page of trending rune rows for a chain, with paging totals.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class RuneTrendingInfoByChain
{
    public String chain;
    public long total;
    public long pageNO;
    public long pageSize;
    public ArrayList<RuneTrendingInfo> data;
}
