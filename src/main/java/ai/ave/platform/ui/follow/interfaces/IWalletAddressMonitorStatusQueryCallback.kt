/*
 * Delivers a queried WalletMonitorStatusInfo, or reports that the query failed.
 */
package ai.ave.platform.ui.follow.interfaces

import ai.ave.platform.ui.follow.bean.WalletMonitorStatusInfo

interface IWalletAddressMonitorStatusQueryCallback {
    fun onSuccess(result: WalletMonitorStatusInfo)

    fun onFailure()
}
