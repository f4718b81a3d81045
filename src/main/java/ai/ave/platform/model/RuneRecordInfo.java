/*
 * Holds one rune transaction record with its sender, recipient, amount and an integer op_type.
 */
package ai.ave.platform.model;

public class RuneRecordInfo {
    public String id;
    public String chain;
    public String transaction;
    public long time;
    public String symbol;
    public String token;
    public double amount;
    public String amm; // unisat
    public String sender;
    public String to;
    public String wallet_address;
    public double volume;//交易币数量;例如 1000btc?
    public int op_type; // 1mint 2holder
}
