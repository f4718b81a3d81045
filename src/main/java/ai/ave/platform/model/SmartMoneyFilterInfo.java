/*
 * Filter state for a smart-money list: an address query, two toggles that start on, and a list of
 * range items keyed by query key.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class SmartMoneyFilterInfo {
    public String queryAddress = "";
    // 过滤潜险貔貅
    public boolean filterHighRiskPool = true;
    // 隐藏小额资产
    public boolean hideSmallAssets = true;
    /**
     * Starts as an empty list rather than null, so callers can iterate or add to it without a null
     * check.
     */
    public ArrayList<SmartMoneyFilterItemInfo> items = new ArrayList<>();

    /**
     * One range filter with bounds and edit-box values kept as strings, so a blank value needs no
     * numeric parse.
     */
    public static class SmartMoneyFilterItemInfo{
        public String queryKey;
        // 筛选范围
        public String min, max;
        // 编辑框显示的值
        public String editMin, editMax;
    }
}
