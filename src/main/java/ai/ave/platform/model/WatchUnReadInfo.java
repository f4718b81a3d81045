/*
 * Holds the unread count for one message type and wallet address.
 */
package ai.ave.platform.model;

public class WatchUnReadInfo {
    public String msg_type;
    public int count;
    public String user_address;//钱包地址
}
