/*
 * Position snapshot of one holder address in U terms: current amount and cost, buy and sell
 * amounts and volumes with their 3-day differences, trade counts, first and last trade times, and
 * wallet tag data. equals and hashCode cover the same nineteen fields, so two instances match only
 * when every field matches.
 */
package ai.ave.platform.model;

import java.util.Objects;

public class TokenPositionInfo {

	// 地址
	public String address;
	// 当前时刻的持仓U数量
	public double amount_cur;
	// 持仓的U意义的差额(amount_cur-amount(3))
	public double amount_diff_3days;
	// 持仓时刻的净成本U
	public double cost_cur;
	// 当前成本和3天前成本的差额(cost_cur-cost(3))
	public double cost_diff_3days;
	// 卖出数量(U)
	public double sell_amount_cur;
	// 3天卖出数量的差额
	public double sell_amount_diff_3days;
	// 卖出币的数量
	public double sell_volume_cur;
	// 3天比较的卖出币的数量的差额
	public double sell_volume_diff_3days;
	// 买入币的数量
	public double buy_volume_cur;
	// 3天比较的买入币的数量的差额
	public double buy_volume_diff_3days;
	// 买入U数量
	public double buy_amount_cur;
	// 3天比较的买入U数量的差额
	public double buy_amount_diff_3days;
	// 买入次数
	public double buy_tx_count_cur;
	// 卖出次数
	public double sell_tx_count_cur;
	// 首次交易时间
	public double trade_first_at;
	// 最后交易时间
	public double trade_last_at;
	public String wallet_tag_v2;
	public WalletExtraInfo wallet_tag_extra;

	/**
	 * Double.compare is used instead of == so NaN equals NaN and 0.0 differs from -0.0, matching
	 * how hashCode treats the boxed doubles.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The getClass check means an instance of a subclass never equals a TokenPositionInfo,
		// keeping equals symmetric.
		if (o == null || getClass() != o.getClass()) return false;
		TokenPositionInfo that = (TokenPositionInfo) o;
		return Double.compare(that.amount_cur, amount_cur) == 0
				&& Double.compare(that.amount_diff_3days, amount_diff_3days) == 0
				&& Double.compare(that.cost_cur, cost_cur) == 0
				&& Double.compare(that.cost_diff_3days, cost_diff_3days) == 0
				&& Double.compare(that.sell_amount_cur, sell_amount_cur) == 0
				&& Double.compare(that.sell_amount_diff_3days, sell_amount_diff_3days) == 0
				&& Double.compare(that.sell_volume_cur, sell_volume_cur) == 0
				&& Double.compare(that.sell_volume_diff_3days, sell_volume_diff_3days) == 0
				&& Double.compare(that.buy_volume_cur, buy_volume_cur) == 0
				&& Double.compare(that.buy_volume_diff_3days, buy_volume_diff_3days) == 0
				&& Double.compare(that.buy_amount_cur, buy_amount_cur) == 0
				&& Double.compare(that.buy_amount_diff_3days, buy_amount_diff_3days) == 0
				&& Double.compare(that.buy_tx_count_cur, buy_tx_count_cur) == 0
				&& Double.compare(that.sell_tx_count_cur, sell_tx_count_cur) == 0
				&& Double.compare(that.trade_first_at, trade_first_at) == 0
				&& Double.compare(that.trade_last_at, trade_last_at) == 0
				&& Objects.equals(address, that.address)
				&& Objects.equals(wallet_tag_v2, that.wallet_tag_v2)
				&& Objects.equals(wallet_tag_extra, that.wallet_tag_extra);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields equals compares; a field added to one must be added to the
		// other or equal objects could hash differently. wallet_tag_extra enters through its own
		// equals and hashCode.
		return Objects.hash(address, amount_cur, amount_diff_3days, cost_cur, cost_diff_3days,
				sell_amount_cur, sell_amount_diff_3days, sell_volume_cur, sell_volume_diff_3days,
				buy_volume_cur, buy_volume_diff_3days, buy_amount_cur, buy_amount_diff_3days,
				buy_tx_count_cur, sell_tx_count_cur, trade_first_at, trade_last_at, wallet_tag_v2,
				wallet_tag_extra);
	}
}
