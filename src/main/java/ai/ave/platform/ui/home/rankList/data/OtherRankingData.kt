package ai.ave.platform.ui.home.rankList.data

import ai.ave.platform.annotation.NotProguard

@NotProguard
class OtherRankingData:RankingData() {
    var burn_amount=0
    var lock_amount=0
    var other_amount=0
    var total=0.0
    var dev_balance_ratio_cur=0.0
    var insider_balance_ratio_cur=0.0
    /**
     * Remaining supply times USD price: total 1000, burn 100, lock 200, other 50 gives 650 times
     * the price.
     */
    override fun getMc(): Double {
        var mc=total-burn_amount-lock_amount-other_amount
        // fall back to the supply without burned tokens when the rest goes negative
        if (mc<0)mc=total-burn_amount
        return mc*current_price_usd
    }
}
