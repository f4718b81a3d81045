package ai.ave.platform.ui.wallet.attention.pop

import ai.ave.platform.R
import ai.ave.platform.model.WalletGroupInfo
import ai.ave.platform.ui.follow.helper.FollowAddressHelper
import ai.ave.platform.ui.follow.interfaces.IWalletGroupAdditionCallback
import ai.ave.platform.ui.wallet.attention.event.GroupSeparateResultEvent
import ai.ave.platform.ui.wallet.attention.resp.WalletGroupData
import ai.ave.platform.ui.wallet.helper.WalletHelper
import ai.ave.platform.util.eventbus.AveEventBus

import android.content.Context

import com.lxj.xpopup.XPopup

/**
 * Creates a group from the name entered and posts it as "add_group" for the group pages. With a
 * [separateEvent] (opened from moving an address to another group) the address then moves into
 * the new group.
 */
class PopWalletAddGroup(
    context: Context,
    private val separateEvent: GroupSeparateResultEvent?
) : PopBaseEdit(
    context,
    context.getString(R.string.new_group),
    context.getString(R.string.please_enter_group_name),
    null
) {

    override fun onConfirm(text: String) {
        val popupContext = context
        FollowAddressHelper.postAddWalletNewGroup(popupContext, text, object : IWalletGroupAdditionCallback {
            override fun onAddSucceed(groupInfo: WalletGroupInfo) {
                val group = WalletGroupData().also {
                    it.group_id = groupInfo.group_id
                    it.name = text
                }
                AveEventBus.get("add_group", WalletGroupData::class.java).post(group)
                separateEvent?.let {
                    it.toId = group.group_id
                    WalletHelper.moveAddress(popupContext, it)
                }
            }

            override fun onAddFailed() {
            }
        })
    }

    companion object {
        fun show(context: Context, separateEvent: GroupSeparateResultEvent? = null) {
            XPopup.Builder(context).isDestroyOnDismiss(true)
                .asCustom(PopWalletAddGroup(context, separateEvent)).show()
        }
    }
}
