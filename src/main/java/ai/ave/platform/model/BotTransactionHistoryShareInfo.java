/*
 * Summarizes a wallet's trading in one token: last buy and sell times, average prices, and
 * realized profit volume and ratio.
 */
package ai.ave.platform.model;

public class BotTransactionHistoryShareInfo {

    public String wallet;
    public String token;
    public String symbol;
    public String logo;
    public String last_buy_time;
    public String last_sell_time;
    public double avg_buy_price;
    public double avg_sell_price;
    public double profit_realized_volume;
    public double profit_realized_ratio;
}
