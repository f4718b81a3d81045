/*
 * Extra market figures for a token, parsed from a response. They include several 24-hour values
 * such as volume and price range, buy and sell tax, mint figures, holder and insider figures, and
 * an LP lock share noted for Solana.
 */
package ai.ave.platform.model;

public class MarketExtraDetail {
    public long                confirmed_minted;
    public double              amount_24;
    public double              max;
    public boolean             can_mintable;
    public double              volume_24;
    public double              insiders_balance_ratio_cur;
    public double              buy_tax;
    public double              sell_tax;
    public long                limit;
    public double              highestPrice_24;
    public double              pair_holders;
    public double              lowestPrice_24;
    public double              exchangeTime_24;

    //Solana
    public double              pair_lock_percent;                  //LP锁定占比 Solana
}
