/*
 * Holds a chain's base config plus up and down counts and lists of category and DEX swap entries.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class SmartMoneyChainInfo extends BaseChainConfigInfo{
    public long up;
    public long down;
    public ArrayList<CategoryConfigInfo> categories;
    public ArrayList<SwapInfo> swaps;
}
