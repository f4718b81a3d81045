/*
 * Holds a named wallet address with its count of unread items.
 */
package ai.ave.platform.model;

public class WalletPushInfo {
    public String name;
    public int unReadCount;
    public String address;

}
