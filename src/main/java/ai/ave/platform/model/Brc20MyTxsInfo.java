/*
 * Bundles BRC-20 transactions with the current price, balance and profit totals.
 */
package ai.ave.platform.model;

import java.util.List;

public class Brc20MyTxsInfo {

    public List<Brc20TxsInfo> tx;
    public double current_price_usd;
    public double balance;
    public double balance_value;
    public double total_buy;
    public double total_sell;
    public double profit;
    public double profit_rate;

}
