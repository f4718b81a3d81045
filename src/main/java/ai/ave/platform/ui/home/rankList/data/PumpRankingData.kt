/*
 * Ranking row whose supply amounts arrive as strings. getMc runs each one through
 * AveAppUtils.checkNullString before doing the arithmetic.
 */
package ai.ave.platform.ui.home.rankList.data

import ai.ave.platform.annotation.NotProguard
import ai.ave.platform.util.AveAppUtils

@NotProguard
class PumpRankingData :RankingData(){

    var dev_balance_ratio_cur=""
    var insider_balance_ratio_cur=""
    var in_pump_interval=0L
    var name=""
    var symbol=""
    var token=""
    var logo_url=""
    var base_token_reserve=""
    var base_token_symbol=""
    var base_token_init_reserve=0.0
    var progress=""
    var tx_volume_u_24h=""
    var total=""
    var burn_amount=""
    var lock_amount=""
    var other_amount=""

    /**
     * Market cap is (total - lock - burn - other) times current_price_usd. For example, 1000, 100,
     * 200 and 50 at price 0.5 gives 650 × 0.5 = 325.
     */
    override fun getMc(): Double =
        (AveAppUtils.checkNullString(total)-AveAppUtils.checkNullString(lock_amount)-AveAppUtils.checkNullString(burn_amount)-
                AveAppUtils.checkNullString(other_amount))* current_price_usd
}
