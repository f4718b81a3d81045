/*
 * Holds one rune's minting progress: prices, holder count, mint counts over 1h and 24h, confirmed
 * mint totals and supply limits.
 */
package ai.ave.platform.model;

public class RuneMintingInfo
{
    public String token;
    public String amm;
    public String symbol;
    public String chain;
    /**
     * created_at arrives as a string, not as a numeric timestamp.
     */
    public String created_at;
    public double current_price_eth;//eth价格
    public double current_price_usd;//u价格
    public long holders; // 当前持有人数
    public double mint_times_1h;//1小时内mint次数
    public double mint_times_24h;//24小时内mint次数
    public double price_change;//24小时内价格涨跌幅（usd）
    public double total;//总量
    public String logo_url; // logo
    public double confirmed_minted_24h;
    public double confirmed_minted_rate;
    public double confirmed_minted;
    public double confirmed_minted_1h;
    public double limit; // 单笔最大数
    public double max; // 总量
    public double price_change_v2;
}
