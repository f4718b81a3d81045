/*
 * Holds a token or pair record as plain public fields: supply amounts, reserves, price changes
 * over several time windows, holder and trader counts, smart money buy and sell counts, and risk
 * fields. The one computed value, calcCirculatingSupply, parses the total string through
 * AveAppUtils.checkParseDouble and deducts the burned, locked and other amounts.
 */
package ai.ave.platform.model;

import ai.ave.platform.util.AveAppUtils;

public class CoinTreasureInfo {

    public String target_token;
    public String token0_address;
    public String token1_address;
    public String token0_symbol;
    public String token1_symbol;
    public String token0_logo_url;
    public String token1_logo_url;

    public String total;
    /**
     * Unlike in CoinOtherInfo, the lock, burn and other amounts are doubles here while total stays
     * a string; calcCirculatingSupply is where they are combined.
     */
    public double lock_amount;
    public double burn_amount;
    public double other_amount;
    public String pair;
    public String amm;
    public long first_half_elapsed_time;
    public long second_half_elapsed_time;
    public long init_reserve0;
    public long init_reserve1;
    public double init_tvl;
    public double reserve0;
    public double reserve1;

    public double price_change;
    public double current_price_usd;
    public double price_change_5m;
    public double price_change_15m;
    public double price_change_1h;
    public double price_change_4h;
    public double price_change_24h;
    public double market_cap;
    public double market_cap_diff;
    public double tvl;
    public double tvl_ratio;
    public long holders;
    public long holders_1440;
    public long holders_diff;
    public double holders_top10_ratio;
    public double insider_balance_ratio_cur;
    public double sniper_balance_ratio_cur;
    public double dev_balance_ratio_cur;
    public double winner_ratio;
    public int insider_count;
    public int sniper_count;
    public int dev_count;
    public long winner_count;
    public int risk_score;
    public int risk_level;
    public int sort;
    public String last_trade_at;
    public String created_at;
    public long listing_at;
    public double volume_u_24h;
    public double buy_volume_u_24h;
    public long buy_count_24h;
    public double sell_volume_u_24h;
    public long lp_holders;
    public long sniper_tx_count;
    public long rusher_tx_count;
    public long bigorder_cnt_1h;
    public long bigorder_buy_cnt_1h;
    public long bigorder_sell_cnt_1h;
    public String chain;
    public double progress;
    public String up_seq;
    public String appendix;
    public String lp_locked_to;
    public String lp_lock_platform;
    public String dynamic_tag;
    public String tag;
    public double lp_locked_percent;
    public long up_count_7d;
    public long up_count_14d;
    public boolean has_broken_issue_price;
    public long reply_count;
    public int smart_money_buy_count_5m;
    public int smart_money_buy_count_4h;
    public int smart_money_buy_count_1h;
    public int smart_money_buy_count_24h;
    public int smart_money_sell_count_5m;
    public int smart_money_sell_count_4h;
    public int smart_money_sell_count_1h;
    public int smart_money_sell_count_24h;
    public long buyers_24h;
    public long sellers_24h;
    public long makers_24h;
    public long tx_24h_count;
    public long sells_tx_24h_count;
    public long buys_tx_24h_count;

    /**
     * Burned tokens are always deducted, but the lock and other amounts are deducted only when the
     * result stays at or above zero; otherwise the value after the burn alone is returned. E.g.
     * total "1000", burn 100, lock 300, other 200 gives 400. With lock 800 the full result would
     * be -100, so 900 is returned.
     */
    public double calcCirculatingSupply() {
        double val = AveAppUtils.checkParseDouble(total);
        val = val - burn_amount;
        double result = val - lock_amount - other_amount;
        return result < 0 ? val : result;
    }

}
