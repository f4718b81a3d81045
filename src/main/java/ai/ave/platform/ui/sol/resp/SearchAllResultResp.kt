/*
 * Holds the parsed result of a combined search: matched wallets, dApps and tokens, plus a dApp
 * link and two flags, filled in by fastjson. Each wallet carries an optional logo and a per-chain
 * list of profit and main-token balance figures, all kept as strings.
 */
package ai.ave.platform.ui.sol.resp

import ai.ave.platform.annotation.NotProguard
import ai.ave.platform.ui.home.resp.HotCoinV2
import ai.ave.platform.ui.wallet.DAppItemBean
import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

@NotProguard
class SearchAllResultResp {
    @NotProguard
    class WalletChainInfo {
        var total_profit = ""
        var total_profit_ratio = ""

        var chain = ""
        var main_token_symbol = ""
        var main_token_balance_amount = ""
    }

    @NotProguard
    open class WalletLogo : Serializable {
        var name: String = ""
        var url: String = ""
        var logo: String = ""
    }

    @NotProguard
    class WalletInfo {
        var wallet_address = ""
        var is_wallet_address_fav = 0
        var remark = ""
        var wallet_logo: WalletLogo? = null
        var wallet_chain_info: List<WalletChainInfo>? = null

    }

    var wallet_list: List<WalletInfo>? = null

    var dapp_list: List<DAppItemBean>? = null

    /**
     * The setter is bound to the exact key is_risky, so fastjson fills it from that key, and it
     * stays false when the key is absent.
     */
    @set:JSONField(name = "is_risky")
    var is_risky = false
    var dapp_link: String? = null

    var token_list: List<HotCoinV2>? = null

    @set:JSONField(name = "is_correctLink")
    var is_correctLink = false
}
