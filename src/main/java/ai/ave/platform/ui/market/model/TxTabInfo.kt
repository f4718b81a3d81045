/*
 * Holds a tab's type and total_address count, plus its title text in five language fields.
 */
package ai.ave.platform.ui.market.model

import ai.ave.platform.annotation.NotProguard

@NotProguard
class TxTabInfo {
    var total_address: Int = 0

    var type: String = ""

    // tab title per language
    var en: String = ""

    var cn: String = ""

    var tw: String = ""

    var es: String = ""

    var pt: String = ""
}
