/*
 * One tagged holder: balance, total value, cumulative bought and sold, balance ratio, address and
 * sort, with filter and favourite flags.
 */
package ai.ave.platform.model;

public class TagHolderInfo{
	public double balance;
	public double total_value;
	public double cumulative_purchase;
	public double cumulative_sold;
	public double balance_ratio;
	public String address;
	public int sort;
	/**
	 * Both flags start false, so a newly built holder counts as unfiltered and not favourited.
	 */
	public boolean isFiltered = false;
	// 是否收藏
	public boolean is_wallet_address_fav = false;
}
