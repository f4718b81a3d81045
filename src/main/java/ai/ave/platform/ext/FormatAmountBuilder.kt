/*
 * Mutable settings read by formatAmountString; defaults give two decimals, no symbol, sign or
 * coloring.
 */
package ai.ave.platform.ext

import android.widget.TextView

class FormatAmountBuilder {
    var amount: String? = null
    var isPriceRate = false
    var isAppendPriceSymbol = false
    var isRiseDownColor = false
    var isAddSgn = false
    var abbreviateStartingFromK = false //有k h m单位缩写符
    var textView: TextView? = null
    var decimals = 2
    var symbol = ""
}
