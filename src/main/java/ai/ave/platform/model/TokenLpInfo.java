/*
 * One liquidity-pool holder: mark, address, percent, quantity as a string and its list of lock
 * records.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class TokenLpInfo {
    public String mark;
    public String address;
    public double percent;
    public String quantity;
    public ArrayList<TokenLpLockInfo> lock;
}
