/*
 * One sniper feed message for a pair: token, base, symbol, holders, liquidity, USD price and
 * change, sniper and rusher counts, and open time.
 */
package ai.ave.platform.model;

public class SniperMessageInfo {
    public String chain;
    // 交易对
    public String pair;
    public String token;
    public String base;
    public String symbol;
    public long holders;
    public double liquidity;
    public double price_usd;
    public double price_change;
    // 狙击的交易数 Sniper
    public long sniper_tx_count;
    // 狙击的交易数 Rusher
    public long rusher_tx_count;
    public String open_at;
}
