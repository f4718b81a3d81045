/*
 * Carries one holder's trading statistics as parsed fields. These cover balances and their ratio,
 * transfer and buy/sell volumes, average and largest trade sizes, and realized, unrealized and
 * total profit with their ratios. Timestamps are kept as strings, and a list of display tags is
 * attached. The class extends BaseSortData.
 */
package ai.ave.platform.model;

import ai.ave.platform.util.sort.BaseSortData;

import java.util.ArrayList;

public class MainChipHolderStatsInfo extends BaseSortData {
    public String holder;//持有者地址
    public double balance;
    public double balance_ratio;
    public double transfer_in;
    public double total_transfer_in;
    public double total_transfer_in_usd;
    public double transfer_out;
    public double total_transfer_out;
    public double bought;
    public double bought_usd;
    /**
     * total_bought and total_sold are whole-number longs, unlike the double-valued bought and sold
     * amounts beside them.
     */
    public long total_bought;
    public double sold;
    public double sold_usd;
    public long total_sold;
    public double avg_purchase_price;
    public double avg_sale_price;
    public double max_single_purchase_usd;
    public double max_single_sold_usd;
    public double max_balance;
    public double max_txn_usd;
    public double realized_profit;
    public double realized_profit_ratio;
    public double unrealized_profit;
    public double unrealized_profit_ratio;
    public double total_profit;
    public double total_profit_ratio;
    public double balance_usd;
    public double main_coin_balance;

    public String sol_first_transfer_in_time;
    public String sol_first_transfer_in_from;
    public String token_first_transfer_in_time;
    public String token_first_transfer_in_from;
    public String age;
    public String last_txn_time;
    public String remark;
    /**
     * Stored as an int, not a boolean.
     */
    public int is_wallet_address_fav;
    public String chain;
    public ArrayList<HolderStatsTagInfo> new_tags;

    /**
     * One tag for a holder row: an icon, a color, a type, extra_info and further string fields,
     * all kept as plain strings.
     */
    public static class HolderStatsTagInfo {
        public String icon;
        public String en;
        public String cn;
        public String tw;
        public String tr;
        public String ja;
        public String pt;
        public String es;
        public String color;
        public String type;

        public String extra_info;
    }
}
