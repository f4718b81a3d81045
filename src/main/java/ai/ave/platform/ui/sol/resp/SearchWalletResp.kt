/*
 * Holds one wallet search hit with numeric profit figures, reusing the shared WalletLogo; the
 * balance shows "--" until a value arrives.
 */
package ai.ave.platform.ui.sol.resp

import ai.ave.platform.annotation.NotProguard

@NotProguard
class SearchWalletResp {
    var is_wallet_address_fav = 0
    var total_profit = 0.0
    var total_profit_rate = 0.0

    var wallet_logo: SearchAllResultResp.WalletLogo? = null
    var wallet_address = ""
    var chain = ""
    var main_token_symbol = ""
    var main_token_balance_amount = "--"
    var remark = ""
}
