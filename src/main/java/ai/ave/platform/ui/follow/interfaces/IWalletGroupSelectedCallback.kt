/*
 * Receives the WalletGroupInfo that was selected.
 */
package ai.ave.platform.ui.follow.interfaces

import ai.ave.platform.model.WalletGroupInfo

interface IWalletGroupSelectedCallback {
    fun onWalletGroupSelected(info: WalletGroupInfo)
}
