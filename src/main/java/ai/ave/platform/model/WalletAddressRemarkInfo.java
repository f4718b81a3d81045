package ai.ave.platform.model;

/**
 * A remark attached to an address, keyed by the user's own address and chain.
 */
public class WalletAddressRemarkInfo {
    public String user_address;
    public String user_chain;
    public String address;
    public String remark;
}
