package ai.ave.platform.model;

import java.util.ArrayList;

/**
 * Wallet balance totals and main token data as strings, plus a list of Profit points.
 */
public class WalletDetailBalanceInfo {
    public ArrayList<Profit> profit;
    public String total_balance; // 总持仓价值$

    public String total_balance_without_risk; // 总持仓价值$（剔除风险币）

    public String total_balance_ratio; // 与主币相比

    public String main_token_symbol;

    public String main_token_price;

    public String main_token_balance;

    /**
     * One profit point: time, ratio and value, all kept as strings.
     */
    public static class Profit {
        public String time;
        public String ratio;
        public String value;
    }
}
