/*
 * Holds position and profit figures for one user_address and extends BaseSortData. Strings default
 * to empty and numbers to zero.
 */
package ai.ave.platform.ui.market.model

import ai.ave.platform.annotation.NotProguard
import ai.ave.platform.util.sort.BaseSortData

@NotProguard
class KAttentionData : BaseSortData() {
    var user_address: String = ""

    var remark: String = ""

    /**
     * current_position and position_value are strings, while position_price is a Double.
     */
    var current_position: String = ""


    var position_value: String = ""

    var position_price: Double = 0.0

    var profit: Double = 0.0

    var profit_rate: Double = 0.0

    //买入总额
    var bug_amount: Double = 0.0

    //总买入笔数
    var bug_count: Int = 0

    //总卖出笔数
    var sell_count: Int = 0

    //卖出总额
    var sell_amount: Double = 0.0
}
