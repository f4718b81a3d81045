/*
 * Daily stats for one token's tagged addresses: balance, share ratios, address counts, buy, sell
 * and profit volumes and profit ratio.
 */
package ai.ave.platform.model;

public class TagStatsInfo {
	public String date;
	public String token;
	public double balance;
	// 份额占比
	public double balance_ratio_max;
	public double balance_ratio_cur;
	public long all_addresses;
	public long unsettled_addresses;
	public double vol_buy;
	public double vol_sell;
	public double vol_profit;
	// 收益占比
	public double vol_profit_ratio;
}
