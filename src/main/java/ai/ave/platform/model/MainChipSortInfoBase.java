/*
 * Four nullable sort flags shared by MainChipSortInfo, MainChipSortInfoDev and
 * MainChipSortInfoSmartMoney, none of which adds members. isAllNull is true only when all four are
 * null, which is the state reset restores.
 */
package ai.ave.platform.model;

/**
 * 排序实体类，所有排序字段都从-1,0,1
 */
public class MainChipSortInfoBase {
    public Integer sort_flag_ratio = null;          //占比
    public Integer sort_flag_buy = null;            //累计买入额
    public Integer sort_flag_sell = null;           //累计卖出额
    public Integer sort_flag_balance = null;        //余额

    public boolean isAllNull() {
        return sort_flag_ratio == null && sort_flag_buy == null && sort_flag_sell == null && sort_flag_balance == null;
    }

    public void reset() {
        sort_flag_ratio = null;
        sort_flag_buy = null;
        sort_flag_sell = null;
        sort_flag_balance = null;
    }
}
