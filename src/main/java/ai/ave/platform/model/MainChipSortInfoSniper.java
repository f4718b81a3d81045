/*
 * Uses the same nullable-flag layout as MainChipSortInfoBase but does not extend it, so its four
 * flags are separate and sort_flag_sniper takes the place of a buy column. isAllNull and reset
 * cover all four flags.
 */
package ai.ave.platform.model;

/**
 * 排序实体类，所有排序字段都从-1,0,1
 */
public class MainChipSortInfoSniper {
    public Integer sort_flag_ratio = null;          //狙击手余额占比
    public Integer sort_flag_sniper = null;         //进攻表现
    public Integer sort_flag_sell = null;           //累计卖出
    public Integer sort_flag_balance = null;        //余额

    public boolean isAllNull() {
        return sort_flag_ratio == null && sort_flag_sniper == null && sort_flag_sell == null && sort_flag_balance == null;
    }

    public void reset() {
        sort_flag_ratio = null;
        sort_flag_sniper = null;
        sort_flag_sell = null;
        sort_flag_balance = null;
    }
}
