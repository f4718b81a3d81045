/*
 * Holds one transaction entry; type defaults to "SELL", and volume, amount and price_usd stay null
 * until set.
 */
package ai.ave.platform.ui.market.model

import ai.ave.platform.annotation.NotProguard

@NotProguard
class MarketPopTsInfo {

    var type: String = "SELL"

    var tag: String? = null

    var time: Long = 0

    var volume: Double? = null

    var amount: Double? = null

    var price_usd: Double? =  null

}
