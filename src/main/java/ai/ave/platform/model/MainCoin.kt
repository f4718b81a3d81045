/*
 * Holds one main coin's display data: token, chain, symbol, logo, USD price, price change, market
 * cap and 24-hour volume, all as strings that default to empty.
 */
package ai.ave.platform.model

import ai.ave.platform.annotation.NotProguard

@NotProguard
class MainCoin {
    var token: String = ""
    var chain: String = ""
    var symbol: String = ""

    var logo_url: String = ""
    var current_price_usd: String = ""
    var price_change: String = ""
    var marketcap: String = ""

    var tx_volume_u_24h: String = ""
}
