package ai.ave.platform.model;

/**
 * Holds one trending rune row: prices and price change, holders, volumes, transaction counts,
 * market cap and mint progress.
 */
public class RuneTrendingInfo
{
    public String token;
    public int sort;
    public String chain;
    public double price_change;//24小时内价格涨跌幅
    public double current_price_eth;//eth价格
    public double current_price_usd;//u价格
    public long holders; // 当前持有人数
    public double volume_u_4h;
    public long tx_count_24h;
    public String symbol;
    public double market_cap;//市值
    public long tx_count_1h;
    /**
     * created_at is a string, as it is in RuneMintingInfo.
     */
    public String created_at;
    public double confirmed_minted_rate; // 进度
    public double confirmed_minted;
    public double tx_volume_eth_24h;
    public double tx_volume_u_24h;
    public double limit; // 单笔最大数
    public String logo_url;
    public double total;
    /**
     * total, total_minted, confirmed_minted and premine are kept as separate supply figures.
     */
    public double total_minted;
    public double price_change_v2;
    public double premine;
}
