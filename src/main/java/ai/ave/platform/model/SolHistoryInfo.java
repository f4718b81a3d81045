/*
 * One Solana history event row for a paged list: the main token and counter token with amounts,
 * volumes, symbols and logos, block data, fees, flow type, prices, tags and a risk score and
 * level.
 */
package ai.ave.platform.model;

public class SolHistoryInfo extends BaseLoadMoreInfo {
    public String tx_hash;
    public String logo_url;
    public String symbol;
    public String token;
    public long block_number;
    public long block_time;
    public String event_type;
    public String opponent_address;
    /**
     * Amounts, volumes, fees and prices from here down arrive as strings, so callers parse them
     * before any arithmetic.
     */
    public String amount;
    public String volume;
    public String chain;
    public String token1;
    public String token1_amount;
    public String token1_volume;
    public String token1_symbol;
    public String token1_logo_url;
    public String total_fee;
    public String total_fee_u;
    public boolean is_target;
    public long event_id;
    public int flow_type;
    public String main_token_price;
    public String main_token_symbol;
    public String token_price_u;
    public String newTags;
    public int risk_score;
    public int risk_level;
}
