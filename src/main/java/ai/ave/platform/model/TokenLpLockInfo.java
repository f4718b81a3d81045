/*
 * One LP lock with an amount and lock and unlock times as longs.
 */
package ai.ave.platform.model;

public class TokenLpLockInfo {
    public double amount;
    public long lockDate;
    public long unlockDate;
}
