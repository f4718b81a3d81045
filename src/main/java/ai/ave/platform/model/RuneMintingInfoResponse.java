/*
 * Holds one page of rune minting rows for a chain, with paging totals.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class RuneMintingInfoResponse {
    public String chain;
    public long total;
    public long pageNO;
    public long pageSize;
    public ArrayList<RuneMintingInfo> data;
}
