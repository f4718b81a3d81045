/*
 * Per-wallet summary for one token: purchase, sale and transfer totals, profits and ratios,
 * balances and history extremes, plus tags, a favourite flag, a remark and the wallet age. Almost
 * every figure is a string, so callers parse numbers themselves and must handle null or
 * non-numeric text.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class UserTokenDetailResponse {
    public String token_txns;

    public String total_purchase;

    public String average_purchase_price_usd;

    public String current_price_usd;

    public String total_sold;

    public String average_sold_price_usd;

    public String realized_profit;

    public String unrealized_profit;

    public String main_token_balance_amount;

    public String balance_amount;

    public String profit;

    public String balance_usd;

    public String chain;

    public String main_token_symbol;

    public String profit_ratio;

    public String history_min_balance_usd;

    public String history_max_balance_amount;

    public String win_ratio;

    public String history_max_balance_usd;

    public String history_min_balance_amount;

    public ArrayList<WalletTagInfo> newTags;

    public String total_purchase_amount;

    public String total_purchase_usd;

    public String total_sold_amount;

    public String total_sold_usd;

    public String total_transfer_out;

    public String total_profit;

    public String total_transfer_out_usd;

    public String total_profit_ratio;

    public String total_transfer_in;
    /**
     * The only numeric field apart from the tag list; it stays 0 when no value is set.
     */
    public int Is_wallet_address_fav;
    public String remark;
    public String wallet_age;

    public String total_transfer_in_usd;
}
