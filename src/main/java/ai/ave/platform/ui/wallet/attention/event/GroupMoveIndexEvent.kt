/*
 * Holds a group with from and to indices defaulting to -1.
 */
package ai.ave.platform.ui.wallet.attention.event

import ai.ave.platform.ui.wallet.attention.resp.WalletGroupData

class GroupMoveIndexEvent {
    var groupData: WalletGroupData? = null
    var from = -1
    var to = -1
}
