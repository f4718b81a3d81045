/*
 * Describes one token balance and price, with an optional nested profit-and-loss summary; numeric
 * values are strings that default to "0".
 */
package ai.ave.platform.model;

public class BalanceInfo {
    public String token;
    public String logoUrl;
    public String symbol;
    public String balance = "0";
    public int decimals;
    public String price = "0";
    /**
     * Left null until assigned, unlike the string fields, which start as "0".
     */
    public PnlInfo pnl;

    /**
     * A static nested class, so it can be created without a BalanceInfo; every amount, value,
     * price and ratio starts as "0".
     */
    public static class PnlInfo {
        public String buyAmount = "0";
        public String buyValue = "0";
        public String sellAmount = "0";
        public String sellValue = "0";
        public String avgBuyPrice = "0";
        public String avgSellPrice = "0";
        public String realizedProfit = "0";
        public String unrealizedProfit = "0";
        public String totalProfit = "0";
        public String realizedProfitRatio = "0";
        public String unrealizedProfitRatio = "0";
        public String totalProfitRatio = "0";
    }
}
