/*
 * Mutable model of one wallet's trading summary that extends BaseSortData. Nested TokenInfo,
 * WalletLogo and ProfitBar records hold its best token, its logo details, its positions and its
 * profit bars. Scalar fields default to empty strings or zero, but nested objects and lists
 * default to null, so readers must handle their absence.
 */
package ai.ave.platform.ui.home.kol.resp

import ai.ave.platform.annotation.NotProguard
import ai.ave.platform.util.sort.BaseSortData

@NotProguard
class KolData : BaseSortData() {
    var wallet_address = ""
    var chain = ""
    var main_token_price = ""
    var main_token_symbol = ""
    var last_trade_time = ""
    var total_profit = 0.0
    var total_profit_rate = 0.0
    var remark = ""
    var token_profit_rate = 0.0
    var best_token: TokenInfo? = null
    var is_wallet_address_fav = 0
    var wallet_logo: WalletLogo? = null
    var positions: List<TokenInfo>? = null
    var profit_bar: List<ProfitBar>? = null

    @NotProguard
    class TokenInfo {
        var symbol = ""
        var token = ""
        var chain = ""
        var logo_url = ""
        var issue_platform = ""
        var current_price_usd = ""
        /**
         * Profit values here are strings, unlike the double totals on KolData itself.
         */
        var total_profit = ""
        var total_profit_ratio = ""
    }

    @NotProguard
    class WalletLogo {
        var name = ""
        var url = ""
        var logo = ""
        var vip_logo = ""
        var followers = 0
    }

    @NotProguard
    class ProfitBar {
        var ratio = ""
        var time = ""
        var value = ""
        var index = 0
    }
}
