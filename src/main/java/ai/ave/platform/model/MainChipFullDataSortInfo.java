/*
 * Holds which one of five holder-table columns is sorted and in what direction, plus a switch for
 * showing values as ratios. setSortFlag takes a clicked view id, moves that column's flag one step
 * through a fixed cycle and sets the other four flags to null, so at most one flag is non-null
 * after any call. reset clears all five flags. The fields are public and are read directly.
 */
package ai.ave.platform.model;

import ai.ave.platform.R;

import android.annotation.SuppressLint;

public class MainChipFullDataSortInfo {
    public Integer sort_flag_profit = null;
    public Integer sort_flag_buy_value = null;
    public Integer sort_flag_sell_value = null;
    public Integer sort_flag_realized_pnl = null;
    public Integer sort_flag_unrealized_pnl = null;

    /**
     * Defaults to true, and neither reset nor setSortFlag changes it, so the display mode survives
     * every sort change.
     */
    public boolean isShowAsRatio = true;

    public void reset() {
        sort_flag_profit = null;
        sort_flag_buy_value = null;
        sort_flag_sell_value = null;
        sort_flag_realized_pnl = null;
        sort_flag_unrealized_pnl = null;
    }


    /**
     * @param type 用来排序的数据类型
     */
    @SuppressLint("NonConstantResourceId")
    public void setSortFlag(int type) {
        // Every branch follows the same cycle: null or 0 becomes 1, a positive value becomes -1,
        // and a negative value becomes 0. Tapping profit on a fresh object gives 1, then -1, then
        // 0, and a fourth tap gives 1 again. An id that matches none of the five branches leaves
        // every field unchanged.
        if (type == R.id.ll_main_chip_sort_by_profit) {
            if (sort_flag_profit != null && sort_flag_profit > 0) {//降序
                sort_flag_profit = -1;
            } else if (sort_flag_profit != null && sort_flag_profit < 0) {
                // A negative flag moves to 0 rather than to null, so the column stays non-null,
                // and the final else then treats 0 like an unsorted column.
                sort_flag_profit = 0;
            } else {//默认升序
                sort_flag_profit = 1;
            }

            //其他排序字段清空
            sort_flag_buy_value = null;
            sort_flag_sell_value = null;
            sort_flag_realized_pnl = null;
            sort_flag_unrealized_pnl = null;
        } else if (type == R.id.ll_main_chip_sort_by_total_buy_value) {
            if (sort_flag_buy_value != null && sort_flag_buy_value > 0) {//降序
                sort_flag_buy_value = -1;
            } else if (sort_flag_buy_value != null && sort_flag_buy_value < 0) {
                sort_flag_buy_value = 0;
            } else {//默认升序
                sort_flag_buy_value = 1;
            }

            //其他排序字段清空
            sort_flag_profit = null;
            sort_flag_sell_value = null;
            sort_flag_realized_pnl = null;
            sort_flag_unrealized_pnl = null;
        } else if (type == R.id.ll_main_chip_sort_by_total_sell_value) {
            if (sort_flag_sell_value != null && sort_flag_sell_value > 0) {//降序
                sort_flag_sell_value = -1;
            } else if (sort_flag_sell_value != null && sort_flag_sell_value < 0) {
                sort_flag_sell_value = 0;
            } else {//默认升序
                sort_flag_sell_value = 1;
            }
            //其他排序字段清空
            sort_flag_profit = null;
            sort_flag_buy_value = null;
            sort_flag_realized_pnl = null;
            sort_flag_unrealized_pnl = null;
        } else if (type == R.id.ll_main_chip_sort_by_realized_pnl) {
            if (sort_flag_realized_pnl != null && sort_flag_realized_pnl > 0) {//降序
                sort_flag_realized_pnl = -1;
            } else if (sort_flag_realized_pnl != null && sort_flag_realized_pnl < 0) {
                sort_flag_realized_pnl = 0;
            } else {//默认升序
                sort_flag_realized_pnl = 1;
            }
            //其他排序字段清空
            sort_flag_profit = null;
            sort_flag_buy_value = null;
            sort_flag_sell_value = null;
            sort_flag_unrealized_pnl = null;
        } else if (type == R.id.ll_main_chip_sort_by_unrealized_pnl) {
            if (sort_flag_unrealized_pnl != null && sort_flag_unrealized_pnl > 0) {//降序
                sort_flag_unrealized_pnl = -1;
            } else if (sort_flag_unrealized_pnl != null && sort_flag_unrealized_pnl < 0) {
                sort_flag_unrealized_pnl = 0;
            } else {//默认升序
                sort_flag_unrealized_pnl = 1;
            }
            //其他排序字段清空
            sort_flag_profit = null;
            sort_flag_buy_value = null;
            sort_flag_sell_value = null;
            sort_flag_realized_pnl = null;
        }
    }
}
