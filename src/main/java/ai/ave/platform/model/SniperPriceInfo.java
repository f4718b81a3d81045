/*
 * Price and liquidity snapshot of a pair for sniper views: both token addresses and symbols,
 * reserves, TVL, 24h volume, tags, holders, changes and current holding ratios.
 */
package ai.ave.platform.model;

public class SniperPriceInfo {
    public String token0_address;
    public String token1_address;
    public String token0_symbol;
    public String token1_symbol;
    public String tag;
    public double reserve0; // 流动性 A 数量
    public double reserve1; // 流动性 B 数量
    public double tvl; // 流动性 u 数量
    public double volume_24_u;
    public String dynamic_tag;
    public String token;
    public String pair;
    public double price_change;
    public long holders;
    public double change;
    /**
     * The three *_balance_ratio_cur fields give current holding shares for the sniper, dev and
     * insider groups.
     */
    public double sniper_balance_ratio_cur;
    public double dev_balance_ratio_cur;
    public double insider_balance_ratio_cur;
}
