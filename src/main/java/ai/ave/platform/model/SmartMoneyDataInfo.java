/*
 * Per-wallet trading summary on one chain: last trade time, trade counts, volume, profit totals
 * and rate, purchase and sold totals, and counts bucketed by profit-rate band, plus a user tag,
 * remark, best trades and a followed flag.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class SmartMoneyDataInfo {
    public String wallet_address;
    public String chain;
    public String last_trade_time;
    public long total_trades;
    public long buy_trades;
    public long sell_trades;
    public double total_volume;
    public double total_profit;
    public double total_profit_rate;
    public double total_purchase;
    public double total_sold;
    /**
     * Each profit_*_percent_num field is an int count for the band its name gives, e.g.
     * neg50_neg10 for -50% to -10%.
     */
    public int profit_neg100_neg50_percent_num;
    public int profit_neg50_neg10_percent_num;
    public int profit_neg10_10_percent_num;
    public int profit_10_100_percent_num;
    public int profit_100_300_percent_num;
    public int profit_300_900_percent_num;
    public int profit_300_500_percent_num;
    public int profit_500_900_percent_num;
    public int profit_above_900_percent_num;

    public double token_profit_rate;
    // 标签，用逗号分隔的字符串
    public String tag;
    // 备注
    public String remark;
    // 最佳交易
    public ArrayList<SmartMoneyTopProfitInfo> tag_items;
    // 关注地址
    public int is_wallet_address_fav;
    public String extra_info; // 附加信息
}
