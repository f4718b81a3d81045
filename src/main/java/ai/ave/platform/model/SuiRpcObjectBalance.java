/*
 * Total balance of one Sui coin type, kept as a string as returned, so callers parse it.
 */
package ai.ave.platform.model;

public class SuiRpcObjectBalance {
    public String totalBalance;
    public String coinType;
}
