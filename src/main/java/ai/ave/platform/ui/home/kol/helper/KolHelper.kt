package ai.ave.platform.ui.home.kol.helper

import ai.ave.platform.ui.home.kol.resp.KolData
import ai.ave.platform.util.TokenFormatUtils

object KolHelper {
    /**
     * Get wallet address display text, priority is remark > wallet_logo.name > formatted address
     */
    fun getDisplayName(kolData: KolData): String {
        return if (kolData.remark.isNotEmpty()) {
            kolData.remark
        } else {
            // A logo name that is null or empty falls through to the formatted address, so a blank
            // name never shows.
            kolData.wallet_logo?.name
                ?.takeIf { it.isNotEmpty() }
                ?: TokenFormatUtils.formatAddressString(kolData.wallet_address)
        }
    }
}
