/*
 * Wraps a nullable, mutable list of DAppConfigTagBean entries.
 */
package ai.ave.platform.ui.dapp

import androidx.annotation.Keep

@Keep
data class DAppConfigBean(
    var tags: MutableList<DAppConfigTagBean>? = null
)
