/*
 * Common base for ranking list rows, extending BaseSortData with pair, token, reserve, holder,
 * smart-money and price fields. Each concrete row type must implement getMc from its own supply
 * figures.
 */
package ai.ave.platform.ui.home.rankList.data

import ai.ave.platform.annotation.NotProguard
import ai.ave.platform.util.sort.BaseSortData

@NotProguard
abstract class RankingData : BaseSortData(){
    var risk_score=0
    var pair=""
    var chain=""
    var amm=""
    var target_token=""
    var token0_address=""
    var token0_symbol=""
    var token0_logo_url=""
    var token1_address=""
    var token1_symbol=""
    var token1_logo_url=""
    var created_at=""
    var init_reserve0=0.0
    var init_reserve1=0.0
    var reserve0=0.0
    var reserve1=0.0
    var dynamic_tag=""
    /**
     * Nullable, unlike the other fields, so readers must handle a missing list. Each Signal holds
     * type, text, color and icon strings.
     */
    var new_dynamic_tag:List<Signal>?=null
    var holders=0L
    var holders_top10_ratio=0.0
    var sniper_balance_ratio_cur=0.0
    var market_cap=0.0
    var tvl=0.0
    var rusher_tx_count=0L
    var tag=""
    var lp_locked_percent=0.0
    var smart_money_buy_count_5m=0L
    var smart_money_sell_count_5m=0L
    var smart_money_buy_count_1h=0L
    var smart_money_sell_count_1h=0L
    var buy_count_24h=0L
    var smart_money_buy_count_4h=0L
    var smart_money_sell_count_4h=0L
    var smart_money_buy_count_24h=0L
    var smart_money_sell_count_24h=0L
    var price_change_24h=0.0
    var volume_u_24h=0.0
    var price_change=0.0
    var current_price_usd=0.0
    var issue_platform=""
    var headline=""
    var holders_1440=0L
    var new_buyers_count_1h=0L
    /**
     * Both subclasses shown derive this from remaining supply times current_price_usd instead of
     * reading the market_cap field.
     */
    abstract fun getMc():Double

    @NotProguard
    class Signal{
        var type=""
        var text=""
        var color=""
        var icon=""
    }
}
