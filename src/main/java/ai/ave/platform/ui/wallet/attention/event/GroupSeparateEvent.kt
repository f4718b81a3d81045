/*
 * Pairs an attention address with a group id that defaults to -1.
 */
package ai.ave.platform.ui.wallet.attention.event

import ai.ave.platform.ui.wallet.attention.resp.WalletAttentionAddress

class GroupSeparateEvent {
    var address: WalletAttentionAddress? = null
    var groupId = -1
}
