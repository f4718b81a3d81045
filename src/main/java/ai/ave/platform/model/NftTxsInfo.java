/*
 * Holds one NFT transaction: its asset, link, chain, event type, time and prices.
 */
package ai.ave.platform.model;

public class NftTxsInfo {
    public NftAsset asset;
    public String txUrl;
    public String blockchain;
    public String event; // 交易类型
    public double tokenPrice;
    public long time;
    public double usdPrice;
}
