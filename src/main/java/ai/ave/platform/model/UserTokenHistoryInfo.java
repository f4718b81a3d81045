/*
 * One history event for a token in a wallet: flow type, counterparty, amounts, price, transaction
 * hash, block data, risk scores and tags.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class UserTokenHistoryInfo {
    public int flow_type;
    public boolean is_target;
    public String event_type;
    public String opponent_address;
    public String token;
    public String token1;
    public String token1_symbol;
    public String token1_amount;
    public String token_price_u;
    public String tx_hash;
    public String volume;
    public String symbol;
    public String logo_url;
    public long block_time;
    public String chain;
    public long event_id;
    public String amount;
    public long block_number;
    public int risk_score;
    public int risk_level;
    public ArrayList<WalletTagInfo> newTags;

    /**
     * Starts at 1, unlike the other numeric fields, which start at 0.
     */
    public int pointCount = 1;
}
