/*
 * Holds one trading signal for a token: trade counts, price changes kept as strings, a kline list,
 * tags, and a nested per-wallet data block. Numeric values that arrive as strings default to "0".
 */
package ai.ave.platform.model;

import ai.ave.platform.kline.AveKEntity;

import java.util.List;

public class SignalInfo extends BaseLoadMoreInfo
{
    public long id;
    public String token;
    public String chain;
    public String logoUrl;
    public String mainPair;
    public String symbol;
    public String name;
    public String type;
    public String status;//active inactive rugged

    public long txCount;
    public long buyTxCount;
    public long sellTxCount;
    public String priceChange;
    public String priceChange5m;
    public String priceChange1h;
    public String priceChange4h;
    public String priceChange24h;

    public List<AveKEntity> kline;
    public String createTime;
    public String updateTime;

    public CoinAppendix appendix;
    public String category;
    public List<String> dynamicTag;

    public String txValue = "0";
    public String winRate = "0";
    public String currentPriceUsd = "0";
    public String dailyOpenPrice = "0";

    public String walletAddress;
    public long signalsCount;

    public long defaultIndex;

    public SignalDataInfo data;

    /**
     * Sums the buy and sell counts and ignores txCount. For example, 12 buys and 8 sells give 20
     * even if txCount holds another value.
     */
    public long getAllTxCount() {
        return buyTxCount + sellTxCount;
    }

    /**
     * Holds per-signal wallet figures such as holdings, average prices and profit, kept as strings
     * that default to "0". walletCount, multiplier and time are numeric.
     */
    public static class SignalDataInfo
    {
        public String holdAmount = "0";
        public String holdValue = "0";
        public String buyValue = "0";
        public String marketCap = "0";
        public String averageBuyPrice = "0";
        public String currentPriceUsd = "0";
        public String priceUsd = "0";
        public String amount = "0";
        public String profit = "0";
        public String profitRate = "0";
        public String averageSellPrice = "0";
        public int walletCount;
        public double multiplier;
        public long time;
    }
}
