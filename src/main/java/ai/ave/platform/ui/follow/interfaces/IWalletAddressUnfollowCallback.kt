/*
 * Reports whether unfollowing a wallet address succeeded or failed.
 */
package ai.ave.platform.ui.follow.interfaces

interface IWalletAddressUnfollowCallback {
    fun onSuccess()
    fun onFailure()
}
