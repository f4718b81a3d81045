/*
 * Holds one search-history entry, and TokenIconHelper reads its fields to choose and load the
 * entry's icon.
 */
package ai.ave.platform.ui.search.model

import ai.ave.platform.ui.sol.resp.SearchAllResultResp
import android.text.TextUtils
import androidx.annotation.Keep

@Keep
class SearchHistory {
    var chain: String? = null
    var logo: String? = null
    var logo_url: String? = null
    var searchText: String? = null
    var symbol: String? = null
    var token: String? = null
    var token_symbol: String? = null

    var walletLogo: SearchAllResultResp.WalletLogo? = null
    var tabPosition = -1
    var walletAddress: String = ""

    /**
     * Returns true when token_symbol is neither null nor empty; such entries on tab 0 load their
     * image from logo.
     */
    fun isNft(): Boolean {
        return !TextUtils.isEmpty(this.token_symbol)
    }
}
