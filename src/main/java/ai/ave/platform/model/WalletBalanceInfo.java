package ai.ave.platform.model;

/**
 * Wallet totals as doubles, tagged with a user id.
 */
public class WalletBalanceInfo {
    public String user_id;
    public double total;
    public double main_coin;
}
