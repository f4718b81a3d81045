/*
 * Bottom sheet that lets the user pick a wallet group for one address, or start a new group
 * instead. initPopupContent fills a WalletGroupSeparateAdapter with the groups and marks
 * currentGroupId as checked, and onConfirmClick later reads the adapter's checkGroupId as the
 * chosen target. Confirming builds a GroupSeparateResultEvent from currentGroupId to that id and
 * hands it to WalletHelper.moveAddress. The new-group link instead passes an event with only
 * fromId and the address to PopWalletAddGroup. Both actions dismiss the sheet before doing
 * anything else.
 */
package ai.ave.platform.ui.wallet.attention.pop

import ai.ave.platform.R
import ai.ave.platform.databinding.PopWalletSeparateBinding
import ai.ave.platform.ext.viewBinding
import ai.ave.platform.ui.wallet.attention.adapter.WalletGroupSeparateAdapter
import ai.ave.platform.ui.wallet.attention.event.GroupSeparateResultEvent
import ai.ave.platform.ui.wallet.attention.resp.WalletAttentionAddress
import ai.ave.platform.ui.wallet.attention.resp.WalletGroupData
import ai.ave.platform.ui.wallet.helper.WalletHelper

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class PopWalletSeparate(
    context: Context, private val groups: List<WalletGroupData>,
    private val currentGroupId: Int, private val address: WalletAttentionAddress?
) : BottomPopupView(context) {

    /**
     * The binding is nullable and built from popupImplView, so every use goes through vb?.
     */
    private val vb: PopWalletSeparateBinding? by viewBinding { PopWalletSeparateBinding.bind(it.popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_wallet_separate
    }

    /**
     * Assigned only inside vb?.apply in initPopupContent, and onConfirmClick needs it to be set by
     * then.
     */
    private lateinit var adapter: WalletGroupSeparateAdapter

    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        super.initPopupContent()
        vb?.apply {
            addText.text = "+${context.getString(R.string.new_group)}"
            recyclerView.itemAnimator = null

            // Lists of more than nine groups are capped at half the screen height so they scroll.
            // For example, ten groups on a 2000-pixel screen give a 1000-pixel list.
            if(groups.size > 9){
                val params = recyclerView.layoutParams
                params.height = XPopupUtils.getScreenHeight(context) / 2
                recyclerView.layoutParams = params
            }

            recyclerView.layoutManager = LinearLayoutManager(context)
            adapter = WalletGroupSeparateAdapter().also {
                it.checkGroupId = currentGroupId
                // The groups are copied into a new mutable list, so the adapter never shares the
                // caller's list.
                it.setNewInstance(groups.toMutableList())
            }
            recyclerView.adapter = adapter
            addText.setOnClickListener(::onNewGroupClick)
            confirmLayout.setOnClickListener(::onConfirmClick)
        }
    }

    private fun onNewGroupClick(view: View) {
        dismiss()
        PopWalletAddGroup.show(context, GroupSeparateResultEvent().also {
            it.fromId = currentGroupId
            it.moveAddress = address
        })
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        // Choosing the group the address is already in sends no move event.
        if (adapter.checkGroupId == currentGroupId) {
            return
        }
        val to = adapter.checkGroupId
        WalletHelper.moveAddress(context, GroupSeparateResultEvent().also {
            it.fromId = currentGroupId
            it.toId = to
            it.moveAddress = address
        })
    }

    companion object {
        fun show(
            context: Context,
            groups: List<WalletGroupData>,
            currentGroupId: Int,
            address: WalletAttentionAddress?
        ) {
            XPopup.Builder(context).isDestroyOnDismiss(true)
                .asCustom(PopWalletSeparate(context, groups, currentGroupId, address)).show()
        }
    }
}
