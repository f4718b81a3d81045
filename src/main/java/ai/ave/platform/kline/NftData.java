package ai.ave.platform.kline;

/**
 * One candle of an NFT collection's kline reply: prices in the chain's main coin, time in seconds.
 */
public class NftData {
    public long time;
    public double open;
    public double close;
    public double high;
    public double low;
    public double volume;
}
