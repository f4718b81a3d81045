package ai.ave.platform.ui.wallet.attention.resp

import ai.ave.platform.annotation.NotProguard

/**
 * One group of followed addresses; group_id 0 is the default group.
 */
@NotProguard
class WalletGroupData {
    var group_id: Int = 0
    var name: String = ""

    /**
     * Identity is the group_id only, so a renamed copy of a group, or the same group loaded by
     * another page, still finds its entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WalletGroupData
        return group_id == other.group_id
    }

    override fun hashCode(): Int {
        return group_id
    }
}
