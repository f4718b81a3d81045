/*
 * Holds one chain's totals for a wallet, with every amount, price and ratio kept as a String, so
 * callers must parse them before doing arithmetic.
 */
package ai.ave.platform.model;

public class WalletDetailChainInfo {
    /**
     * WalletDetailStatsInfo holds a list of these objects in wallet_chain_info.
     */
    public String chain;
    public String main_token_symbol;
    public String main_token_price;
    public String total_win_ratio;
    public String total_balance;
    public String total_transfer_in;
    public String total_transfer_out;
    public String total_purchase;
    public String total_sold;
    public String total_purchase_usd;
    public String total_sold_usd;
    public String total_transfer_in_usd;
    public String total_transfer_out_usd;
    public String total_profit;
    public String total_realized_profit;
    public String total_unrealized_profit;
    public String total_profit_ratio;
    public String main_token_balance_amount;
}
