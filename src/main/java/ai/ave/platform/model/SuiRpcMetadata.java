/*
 * Sui coin metadata: decimals, symbol, icon URL and id.
 */
package ai.ave.platform.model;

public class SuiRpcMetadata {
    public int decimals;
    public String symbol;
    public String iconUrl;
    public String id;
}
