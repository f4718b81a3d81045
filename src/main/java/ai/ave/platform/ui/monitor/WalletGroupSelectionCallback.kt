/*
 * On a successful group creation, it appends the group to the cached walletGroups and refreshes
 * the adapter so the new group shows. Failure does nothing.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.AveCacheData
import ai.ave.platform.adapter.WalletGroupAdapter
import ai.ave.platform.model.WalletGroupInfo
import ai.ave.platform.ui.follow.interfaces.IWalletGroupAdditionCallback

import kotlin.jvm.internal.Ref

class WalletGroupSelectionCallback() : IWalletGroupAdditionCallback {

    /**
     * The Ref lets the caller supply the adapter later; a null element skips the refresh.
     */
    lateinit var adapterRef: Ref.ObjectRef<WalletGroupAdapter?>

    override fun onAddSucceed(groupInfo: WalletGroupInfo) {
        AveCacheData.walletGroups.add(groupInfo)
        adapterRef.element?.notifyDataSetChanged()
    }

    override fun onAddFailed() {
    }
}
