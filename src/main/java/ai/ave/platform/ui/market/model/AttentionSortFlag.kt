/*
 * Holds five integer flags for profit, buy value, sell value and PnL values; all start at zero.
 */
package ai.ave.platform.ui.market.model

class AttentionSortFlag {
    var profitFlag: Int = 0
    var buyValueFlag: Int = 0
    var sellValueFlag: Int = 0
    var realizedPnlFlag: Int = 0
    var unRealizedPnlFlag: Int = 0
}
