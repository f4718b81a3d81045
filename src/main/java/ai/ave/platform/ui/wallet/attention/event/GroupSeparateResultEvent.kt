/*
 * Describes moving an address between two group ids, each defaulting to -1.
 */
package ai.ave.platform.ui.wallet.attention.event

import ai.ave.platform.ui.wallet.attention.resp.WalletAttentionAddress

class GroupSeparateResultEvent {
    var moveAddress: WalletAttentionAddress? = null
    var fromId = -1
    var toId = -1
}
