/*
 * Holds a wallet's trading analysis: profit, win-rate and purchase or sale totals as Strings,
 * counts of tokens per profit band, and a list of best-performing tokens.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class WalletDetailTxsAnalysisInfo {
    public String main_token_symbol;
    public String main_token_price;
    public String realized_profit;
    public String unrealized_profit;
    public String profit;
    public String profit_ratio;
    public String total_profit;
    public String total_profit_ratio;
    public String total_win_rate;
    public String win_rate;
    public String purchase;
    public String sold;
    public String purchase_usd;
    public String sold_usd;

    public ProfitRangeInfo profit_range;
    public ArrayList<BestTokenInfo> best_token;

    /**
     * Counts per band, with total_count alongside; the field names give the bands from -100% to
     * -50%, -50% to 0, 0 to 200%, 200% to 500% and above 500%.
     */
    public static class ProfitRangeInfo {
        public int total_count;
        public int profit_neg100_neg50_percent;
        public int profit_neg50_0_percent;
        public int profit_0_200_percent;
        public int profit_200_500_percent;
        public int profit_above_500_percent;
    }

    /**
     * One entry of best_token, with its profit and ratio kept as Strings.
     */
    public static class BestTokenInfo {
        public String token;
        public String symbol;
        public String total_profit;
        public String total_profit_ratio;
        public String chain;
        public String logo_url;
    }
}
