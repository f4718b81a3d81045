/*
 * Model of a watched wallet address whose identity is only its address plus chain. Equal entries
 * therefore collapse in sets and maps regardless of remark, logo or index.
 */
package ai.ave.platform.ui.wallet.attention.resp

import ai.ave.platform.annotation.NotProguard
import ai.ave.platform.ui.sol.resp.SearchAllResultResp

@NotProguard
class WalletAttentionAddress {
    var user_index = 0
    var wallet_logo: SearchAllResultResp.WalletLogo? = null
    var user_address: String = ""
    var remark: String = ""
    var user_chain: String = ""

    /**
     * Remark, wallet_logo and user_index are ignored, so a renamed entry still matches its older
     * copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WalletAttentionAddress
        if (user_address != other.user_address) return false
        if (user_chain != other.user_chain) return false
        return true
    }

    override fun hashCode(): Int {
        var result = user_address.hashCode()
        result = 31 * result + user_chain.hashCode()
        return result
    }
}
