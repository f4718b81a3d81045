/*
 * Home hot-coin response holding an optional list of primary tokens, null until set.
 */
package ai.ave.platform.ui.home.resp

import ai.ave.platform.annotation.NotProguard
import ai.ave.platform.model.CoinInfo

@NotProguard
class HomeHotCoinResp {
    var primaryToken: List<CoinInfo>? = null
}
