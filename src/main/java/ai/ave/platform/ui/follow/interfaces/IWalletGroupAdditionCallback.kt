/*
 * Delivers the info of a newly added wallet group, or reports that adding failed.
 */
package ai.ave.platform.ui.follow.interfaces

import ai.ave.platform.model.WalletGroupInfo

interface IWalletGroupAdditionCallback {
  fun onAddSucceed(groupInfo: WalletGroupInfo)
  fun onAddFailed()
}
