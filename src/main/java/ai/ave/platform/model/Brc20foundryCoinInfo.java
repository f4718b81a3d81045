/*
 * Holds minting progress for a BRC-20 token: limit, confirmed and total supply, mint counts over 1
 * and 24 hours, and price change, as a list row.
 */
package ai.ave.platform.model;

public class Brc20foundryCoinInfo extends BaseLoadMoreInfo {
    public String logo_url;
    public String symbol;
    public String chain;
    public String token;
    public double current_price_eth;
    public double current_price_usd;
    public double limit;
    public double confirmed_minted;
    public double total;
    public double confirmed_minted_rate;
    /**
     * Stored as a long here, while Brc20CoinInfo keeps created_at as a String.
     */
    public long created_at;
    public long holders;
    public double price_change;
    public double price_change_v2;
    public double confirmed_minted_24h;
    public double mint_times_24h;
    public double confirmed_minted_1h;
    public double mint_times_1h;
    public long max;
}
