/*
 * One Sui coin object with its balance, held as BigInteger so large u64 amounts fit.
 */
package ai.ave.platform.model;

import java.math.BigInteger;

public class SuiRpcCoinBalance {
    public BigInteger balance;
    public String coinObjectId;
}
