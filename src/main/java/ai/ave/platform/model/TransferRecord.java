/*
 * One transfer row: chain, addresses, transaction, token and amount. block_number is a double and
 * time and nonce are longs.
 */
package ai.ave.platform.model;

public class TransferRecord {
    public String state;
    public long time;
    public String chain;
    public String wallet_address;
    public String to_address;
    public String from_address;
    public double block_number;
    public String transaction;
    public long nonce;
    public String token_symbol;
    public String token_address;
    public double amount;
    public double price_usd;
}
