/*
 * Holds market and minting statistics for one BRC-20 token. Extending BaseLoadMoreInfo lets it sit
 * in a list tagged as an item, empty or load row.
 */
package ai.ave.platform.model;

public class Brc20CoinInfo extends BaseLoadMoreInfo {

    public String logo_url;
    public String symbol;
    public String chain;
    public String token;
    public double current_price_eth;
    public double current_price_usd;
    public double market_cap;
    public long volume_u_4h;
    public double tx_volume_eth_24h;
    public double tx_volume_u_24h;
    /**
     * Kept as a long, unlike the double rate in Brc20foundryCoinInfo.
     */
    public long confirmed_minted_rate;
    public long limit;
    public long confirmed_minted;
    public double total;
    public long total_minted;
    public long tx_count_24h;
    public long tx_count_1h;
    public String created_at;
    public long holders;
    public double price_change;
    public double price_change_v2;
    public int sort;

}
