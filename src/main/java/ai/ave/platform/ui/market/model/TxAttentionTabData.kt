/*
 * Holds two counts, all and soldAll, both starting at zero.
 */
package ai.ave.platform.ui.market.model

import ai.ave.platform.annotation.NotProguard

@NotProguard
class TxAttentionTabData {
    var all: Int = 0

    var soldAll: Int = 0

}
