/*
 * Holds one wallet history event: its transaction and block, and the two tokens involved with
 * their amounts, volumes, symbols and logos.
 */
package ai.ave.platform.model;

public class WalletDetailHistoryInfo {

    public long event_id;
    public String tx_hash;
    public long block_number;
    public String token;
    public String token1;
    public String token_price_u;
    public boolean is_target;
    public String event_type;
    public long block_time;
    public String amount;
    public String volume;
    public String token1_amount;
    public String token1_volume;
    public int flow_type;
    public String symbol;
    public String logo_url;
    public String token1_symbol;
    public String token1_logo_url;
    public String chain;
    /**
     * Both risk values are doubles here, while WalletDetailTokenInfo stores them as ints.
     */
    public double risk_score;
    public double risk_level;
}
