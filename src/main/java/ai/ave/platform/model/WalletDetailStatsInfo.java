/*
 * Holds a wallet's overall totals as Strings, its remark and tags, and a list of per-chain
 * WalletDetailChainInfo breakdowns.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class WalletDetailStatsInfo {

    public String remark;
    public ArrayList<WalletTagInfo> newTags;
    public String wallet_age;
    public String total_win_ratio;
    public String total_balance;
    public String total_purchase;
    public String total_sold;
    public String total_profit;
    public ArrayList<WalletDetailChainInfo> wallet_chain_info;
}
