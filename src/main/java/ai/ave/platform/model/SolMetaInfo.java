/*
 * Solana token metadata: address, name, symbol, decimals, logo URI, verified flag and chain id.
 */
package ai.ave.platform.model;

public class SolMetaInfo {
    public String address;
    public String name;
    public String symbol;
    // 小数点位数
    public int decimals;
    // 图标
    public String logoURI;
    public boolean verified;
    public int chainId;
}
