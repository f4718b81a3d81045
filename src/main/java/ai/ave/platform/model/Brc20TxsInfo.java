/*
 * Describes one BRC-20 trade: sender and recipient, symbol, operation type, USD and ETH amounts
 * and prices, pair, time and inscription number.
 */
package ai.ave.platform.model;

public class Brc20TxsInfo {

    public String id;
    public String to;
    public String sender;
    public String symbol;
    public int op_type;
    public double amount_usd;
    public double amount_eth;
    public double current_price_usd;
    public double current_price_eth;
    public String chain;
    public String amm;
    public long time;
    public String transaction;
    public double to_amount;
    public String pair_address;
    public String token;
    public long inscription_number;
}
