/*
 * Mutable chain record: three strings defaulting to empty and three ints defaulting to zero.
 */
package ai.ave.platform.ui.home.kol.resp

import ai.ave.platform.annotation.NotProguard

@NotProguard
class ChainInfo {
    var chain_id: String = ""
    var name: String = ""
    var net_name: String = ""
    var is_hot = 0
    var up = 0
    var down = 0
}
