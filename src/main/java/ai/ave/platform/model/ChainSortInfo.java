/*
 * Holds nullable Integer sort flags for token list columns, where null means not set, plus a price
 * label toggle.
 */
package ai.ave.platform.model;

public class ChainSortInfo {

    /** 市值排序标识*/
    public Integer marketSortFlag = null;
    /** 价格排序标识*/
    public Integer priceSortFlag = null;
    /** 涨跌排序标识*/
    public Integer changeSortFlag = null;
    /** 持有者排序标识*/
    public Integer holdersFlag = null;
    /** 抢购排序标识*/
    public Integer rushFlag = null;
    /** 交易量排序标识*/
    public Integer volumeFlag = null;
    /** 交易次数排序*/
    public Integer txsFlag = null;
    /** 流通市值排序Flag*/
    public Integer marketCupFlag = null;

    /** 流动性排序（池子币值）*/
    public Integer poolSizeSortFlag = null;

    /**
     * Starts as true and has no link to the sort flags.
     */
    public boolean isShowPriceLabel = true;

    /**
     * True only when all nine sort flags are null; isShowPriceLabel is not checked, so a fresh
     * instance returns true.
     */
    public boolean isAllNull() {
        return marketSortFlag == null && priceSortFlag == null && changeSortFlag == null && holdersFlag == null
                && rushFlag == null && volumeFlag == null && txsFlag == null && marketCupFlag == null
                && poolSizeSortFlag == null;
    }
}
