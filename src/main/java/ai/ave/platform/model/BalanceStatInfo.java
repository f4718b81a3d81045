/*
 * Aggregates balance, buy, sell and profit totals over the per-user entries in stats_item.
 */
package ai.ave.platform.model;

import java.util.List;

public class BalanceStatInfo {

    public List<BalanceItemInfo> stats_item;
    public double total_balance;
    public double total_buy;
    public double total_sell;
    public double profit;
    public double profit_rate;

    /**
     * One per-user entry with balance, buy and sell amounts.
     */
    public static class BalanceItemInfo {
        public double balance;
        public double buy;
        public double sell;
        public String user_id;
    }
}
