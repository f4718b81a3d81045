package ai.ave.platform.model;

public class TokenTopPositionInfo {
	// 按天的 top10 top20 top50 top100 持仓、总持仓
	// 以及各角色占比（kol smartmoney dev insider sniper）
	public String date;
	/**
	 * Values are per date. The topN fields are amounts, and the ratio fields are shares by role.
	 */
	public double total_amount;
	public double top10_amount;
	public double top20_amount;
	public double top50_amount;
	public double top100_amount;
	public double smartmoney_balance_ratio;
	public double kol_balance_ratio;
	public double dev_balance_ratio;
	public double insider_balance_ratio;
	public double sniper_balance_ratio;
	public String token;
}
