/*
 * Holds a whale's position stats for a token, the current token price and its transaction list.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class WhaleTrackingDetailResponse {

    public double cur_token_price;

    public TokenPositionInfo stats;
    public ArrayList<TxsInfo> txs;
}
