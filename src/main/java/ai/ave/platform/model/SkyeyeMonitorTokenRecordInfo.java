package ai.ave.platform.model;

/**
 * Ranks and balances come as before and after doubles, and no difference is computed here, so any
 * change must be taken as after minus before.
 */
public class SkyeyeMonitorTokenRecordInfo {
    public String wallet_address;
    public String monitor_type;
    public double position_perc_after; // 变化后token仓位
    public String to_symbol; // to token的symbol
    public double price_usd; // token usdprice
    public double amount_usd; // uAmount
    public String to_address; // to token address
    public String chain;
    public double from_before_rank; // 变化前count人
    public double to_amount; // token amount
    public String target_token;
    public long tx_time;
    public String transaction;
    public double to_after_balance; // 变化后持有数量
    public double to_reserve;
    public double to_before_balance; // 变化前持仓 number
    public double from_after_balance; // 变化后持有人
    public double from_before_balance; // 变化前持有人
    public String symbol; // to token的symbol
    public double from_after_rank; // 变化后count人
    public double amount;
    public double position_perc; // 变化前token仓位
    /**
     * balance and balance_after are separate from the to_ and from_ balance pairs, and nothing
     * here links them.
     */
    public double balance_after;
    public double balance;
    public String liq_type;
    public String logo_url;
    public String trade_type;
    public String monitor_name;
}
