/*
 * Holds one token position in a wallet: balances, purchase and sale totals, average prices,
 * profits and ratios as Strings, plus risk values and two display flags.
 */
package ai.ave.platform.model;

public class WalletDetailTokenInfo {

    public String token;
    public String chain;
    public String logo_url;
    public String symbol;
    /**
     * Starts as an empty string rather than null, unlike the other String fields, so it reads
     * empty when never set.
     */
    public String main_token_symbol = "";
    public String average_purchase_price_usd;
    public String average_sold_price_usd;
    public String balance_amount;
    public String realized_profit;
    public String balance_usd;
    public String total_purchase;
    public String total_sold;
    public String total_purchase_usd;
    public String total_sold_usd;
    public String total_transfer_in_amount;
    public String total_transfer_out_amount;
    public String total_profit;
    public String total_profit_ratio;
    public String realized_profit_ratio;
    public String unrealized_profit_ratio;
    public String unrealized_profit;
    public String last_txn_time;
    public int risk_level;
    public int risk_score;
    /**
     * Local flags that start false; isShowTokenBalance works the same way.
     */
    public boolean isHide = false;
    public String main_token_price;
    public boolean isShowTokenBalance = false;
}
