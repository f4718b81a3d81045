/*
 * Delivers a fetched count of monitored addresses, or reports that fetching failed.
 */
package ai.ave.platform.ui.follow.interfaces

interface IWalletAddressMonitorCountFetchedCallback {
    fun onSuccess(count: Int)

    fun onFailure()
}
