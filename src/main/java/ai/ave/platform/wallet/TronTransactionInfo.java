/*
 * Mutable holder filled in stages by TronTransactionUtils: header fields from the latest block,
 * transfer fields and staking fields. type selects the contract, and an empty type means a plain
 * transfer.
 */
package ai.ave.platform.wallet;

import java.math.BigDecimal;

public class TronTransactionInfo {
    public long blockNumber;
    public String txTrieRoot;
    public String witnessAddress;
    public String parentHash;
    public long timestamp;
    public int version;

    public String contractAddress;
    public String ownerAddress;
    public String toAddress;
    public String receiverAddress;
    public BigDecimal amount;
    public int decimals;
    public String type;


    public long frozenBalance;
    public long unfreezeBalance;
    public String resource;
    public boolean visible;
    public long balance;
    public boolean lock;
    public int frozenDuration;
}
