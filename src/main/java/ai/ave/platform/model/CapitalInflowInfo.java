/*
 * One time bucket of buy and sell amounts, counts and volumes, with net inflow, cost and the
 * amount held.
 */
package ai.ave.platform.model;

public class CapitalInflowInfo {

    public long time;
    public double cost;
    public double buy_amount;
    public double buy_tx_count;
    public double buy_volume;
    public double sell_amount;
    public double sell_tx_count;
    public double sell_volume;

    public double net_inflow;
    public double amount;//当前持仓币数

    public boolean has_balance_data;
}
