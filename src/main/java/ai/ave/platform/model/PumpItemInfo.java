/*
 * Holds one launchpad token row: pair and token identities, market cap, reserves, launch progress,
 * holder and trade counts, risk fields, and holder-share ratios for dev, sniper, insider and top
 * 10 wallets.
 */
package ai.ave.platform.model;

public class PumpItemInfo {
    public String chain;
    public String pair;
    public String amm;
    public String target_token;
    public String token0_address;
    public double market_cap; // 市值
    public long makers_24h;
    public String token0_symbol;
    public double reserve0; // 持仓数
    /**
     * created_at is a String here, whereas PairInfo stores it as a long, so it needs parsing
     * before any time arithmetic.
     */
    public String created_at;
    public double progress; // 进度
    public double current_price_usd;
    public double reserve1;
    public String state;
    public String token1_symbol;
    public double price_change; // price change
    public long total;
    public String token0_logo_url;
    public String token0_name;
    public double volume_u_24h;
    public String token1_address;
    public long tx_24h_count;
    /**
     * Lock, other and burn amounts are separate doubles. No field here holds their total.
     */
    public double lock_amount; // Locking
    public double other_amount; // others
    public double burn_amount; // Burn
    public int risk_level; // 风险等级
    public String token1_name;
    public String token1_logo_url;
    public String issue_platform; // platform
    public long holders; // holders
    public String appendix;
    public int smart_money_buy_count_24h; // 聪明钱
    public int smart_money_sell_count_24h; // 聪明钱
    public long in_pump_interval;
    public double dev_balance_ratio_cur; // dev
    public double sniper_balance_ratio_cur; // sniper
    public double holders_top10_ratio; // top 10
    public double insider_balance_ratio_cur; // insiders
    /**
     * insider_count is an int count, while the insider share is the separate ratio above.
     */
    public int insider_count;
    public double tvl; //总流动性
    public int risk_score;
    public String dynamic_tag; // dynamic_tag
    public String tag;
}
