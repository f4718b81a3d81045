/*
 * Buy and sell volume and amount at one time point, each split into three tiers numbered 1 to 3,
 * twelve doubles in all.
 */
package ai.ave.platform.model;

/**
 * 资金流向数据
 */
public class TokenCapitalFlowInfo {
	public double buy_volume_1;
	public double buy_volume_2;
	public double buy_volume_3;

	public double sell_volume_1;
	public double sell_volume_2;
	public double sell_volume_3;

	public double buy_amount_1;
	public double buy_amount_2;
	public double buy_amount_3;

	public double sell_amount_1;
	public double sell_amount_2;
	public double sell_amount_3;
	/**
	 * 时间
	 */
	public long time;

}
