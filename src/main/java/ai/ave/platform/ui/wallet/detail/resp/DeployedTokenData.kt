/*
 * Holds one deployed token's figures: counts and prices default to zero, while profit, progress,
 * timing and the other text fields are strings defaulting to empty.
 */
package ai.ave.platform.ui.wallet.detail.resp

import ai.ave.platform.annotation.NotProguard

@NotProguard
class DeployedTokenData {
    var all_time_high = 0.0
    var holders = 0
    var market_cap = 0.0
    var token = ""
    var chain = ""
    var symbol = ""
    var logo_url = ""
    var migrated = ""
    var total_profit = ""
    var total_profit_ratio = ""
    var progress = ""
    var run_away_type = ""
    var dev_deploy_time = ""
    var dev_run_away_time = ""
    var amm = ""
}
