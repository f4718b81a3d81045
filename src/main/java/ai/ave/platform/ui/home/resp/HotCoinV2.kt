/*
 * Hot coin entry extending CoinInfo with market cap, amm, launchpad and headline fields.
 */
package ai.ave.platform.ui.home.resp

import ai.ave.platform.annotation.NotProguard
import ai.ave.platform.model.CoinInfo

@NotProguard
class HotCoinV2 : CoinInfo(){
    var mcap:Double = 0.0
    var amm:String = ""
    var launchpad:String = ""
    var headline:String = ""
}
