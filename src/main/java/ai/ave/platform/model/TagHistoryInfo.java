/*
 * One tagged wallet trade on a pair: type, base and quote amounts, USD prices and symbols, hash,
 * time, AMM, wallet, token, block and instruction index, plus an isFiltered flag that starts
 * false.
 */
package ai.ave.platform.model;

public class TagHistoryInfo {
	public String type;
	public double base_token_amount = 0;
	public double quote_token_amount = 0;
	public double base_token_price_u = 0;
	public double quote_token_price_u = 0;
	public String base_token_symbol;
	public String quote_token_symbol;
	public String txhash;
	public String time;
	public String quote_token;
	public String amm;
	public String wallet_address;
	public String token;
	public String pair;
	public long block_number;
	/**
	 * block_number together with instruction_index places the trade inside its block.
	 */
	public int instruction_index;
	public boolean isFiltered = false;
}
