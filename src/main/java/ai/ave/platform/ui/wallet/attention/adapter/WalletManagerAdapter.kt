/*
 * Shows the followed wallet addresses of one group as draggable rows and sends each row action to
 * the server: pinning, reordering by drag, editing a remark, or separating the address from the
 * group. Pinning moves the row to the top before the request and moves it back on failure, using
 * the position stored in topFromPos just before setAddressTop runs. Drag results arrive in onMove
 * once the adapter registers itself as drag listener on attach. Successful changes post
 * event_follow_page_refresh so follow screens reload.
 */
package ai.ave.platform.ui.wallet.attention.adapter

import ai.ave.platform.R
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.http.api.WalletApiService
import ai.ave.platform.ui.wallet.attention.event.GroupSeparateEvent
import ai.ave.platform.ui.wallet.attention.pop.PopBaseEdit
import ai.ave.platform.ui.wallet.attention.pop.PopWalletRemark
import ai.ave.platform.ui.wallet.attention.resp.WalletAttentionAddress
import ai.ave.platform.ui.wallet.helper.WalletHelper
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveStringUtils
import ai.ave.platform.util.ToastUtils
import ai.ave.platform.util.eventbus.AveEventBus

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 钱包管理列表
 */
class WalletManagerAdapter :
    BaseDragAdapter<WalletAttentionAddress>(R.layout.item_wallet_manager), DraggableModule,
    LoadMoreModule, BaseDragAdapter.DragListener {
    /**
     * Group sent with every request and with the separate event; stays -1 until a caller assigns
     * it.
     */
    var groupId = -1

    /**
     * Data index the pinned row came from; setAddressTop reads it and resets it to -1.
     */
    private var topFromPos = -1

    override fun convert(holder: BaseViewHolder, item: WalletAttentionAddress) {
        //设置默认头像
        if (!TextUtils.isEmpty(item.user_address)) {
            var bitmap = AveAppUtils.generateAvatarBitmap(item.user_address, 80, 80, 10)
            AveAppUtils.showCircleBitmap(context, bitmap, holder.getView(R.id.iv_icon))
        }

        // A non-blank logo replaces the generated avatar; without one, the avatar drawn from the
        // address is shown.
        if (AveStringUtils.hasValue(item.wallet_logo?.logo)) {
            AveAppUtils.loadImage(context, item.wallet_logo?.logo, holder.getView(R.id.iv_icon))
        } else if (!TextUtils.isEmpty(item.user_address)) {
            var bitmap = AveAppUtils.generateAvatarBitmap(item.user_address, 80, 80, 10)
            AveAppUtils.showCircleBitmap(context, bitmap, holder.getView(R.id.iv_icon))
        }

        // Keeps only the last five characters after a star, so an address ending in abc12345 shows
        // as *12345; addresses of five or fewer characters are shown whole after the star.
        val address = if (item.user_address.length <= 5) {
            "*${item.user_address}"
        } else {
            "*${item.user_address.substring(item.user_address.length - 5, item.user_address.length)}"
        }

        holder.setText(R.id.tv_name, address)
        // An empty remark hides the remark block instead of showing an empty label.
        if (item.remark.isNotEmpty()) {
            holder.setGone(R.id.sl_remark, false).setText(R.id.tv_remark, item.remark)
        } else {
            holder.setGone(R.id.sl_remark, true)
        }

        holder.getView<FrameLayout>(R.id.fm_remark).setOnClickListener {
            // The adapter position counts the header, which is what notifyItemChanged in setRemark
            // expects.
            showRemarkDialog(item, holder.absoluteAdapterPosition)
        }

        //置顶
        holder.getView<FrameLayout>(R.id.fm_top).setOnClickListener {
            // Subtracting the header count turns the adapter position into a data index, e.g.
            // position 3 with one header gives index 2; index 0 is already on top, so nothing is
            // sent.
            val currentPos = holder.absoluteAdapterPosition - headerLayoutCount
            if (currentPos == 0) {
                return@setOnClickListener
            }
            //移除
            remove(item)
            //最前面添加
            addData(0, item)

            // Stored just before the request, so a rejected pin can put the row back at index 2 in
            // the example above.
            topFromPos = currentPos
            setAddressTop(item)
        }

        //其他钱包详情
        holder.getView<View>(R.id.root).setOnClickListener {
            WalletHelper.goWalletDetainActivity(
                context,
                item.user_address,
                item.user_chain,
                null,
                null,
                item.wallet_logo
            )
        }

        //分离
        holder.getView<FrameLayout>(R.id.fm_separate).setOnClickListener {
            // Hands the address and this adapter's groupId to the separate_group subscriber; the
            // adapter does not remove the row itself.
            AveEventBus.get("separate_group", GroupSeparateEvent::class.java).post(GroupSeparateEvent().apply {
                this.address = item
                groupId = this@WalletManagerAdapter.groupId
            })
            AveEventBus.get("event_follow_page_refresh").post(Unit)
        }
    }

    /**
     * 显示备注弹窗
     */
    fun showRemarkDialog(address: WalletAttentionAddress, position: Int) {
        PopWalletRemark.show(
            context,
            address.remark,
            object : PopBaseEdit.ConfirmListener {
                override fun onConfirm(text: String) {
                    setRemark(address, text, position)
                }
            })
    }

    /**
     * 置顶
     */
    fun setAddressTop(item: WalletAttentionAddress) {
        val url = "/v2api/fav_users/v1/user/setTop"
        // Copied into a local and reset, so a later pin cannot change the index this request's
        // failure callback restores to.
        val fromPos = topFromPos
        topFromPos = -1
        val params = mapOf(
            "address" to AveAppUtils.getWalletAddress(context),
            "group" to groupId,
            "user_address" to item.user_address,
            "user_chain" to item.user_chain
        )
        val callback: HttpResponseCallback<Any?> = object : HttpResponseCallback<Any?>() {
            override fun onSuccess(response: Any?) {
                AveEventBus.get("event_follow_page_refresh").post(Unit)
            }
            override fun onError(errorCode: Int, errorMessage: String?) {
                ToastUtils.toast(R.string.operate_failed)
                // Rolls back only when the row came from below the top and is still first;
                // coerceAtMost keeps the index valid if the list shrank, e.g. fromPos 5 with 3
                // remaining items reinserts at 3.
                if (fromPos > 0 && data.indexOf(item) == 0) {
                    remove(item)
                    addData(fromPos.coerceAtMost(data.size), item)
                }
            }
        }
        OkHttpClientManager.getInstance().requestByPost(
            context,
            url,
            params,
            callback
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This header is what headerLayoutCount subtracts in the pin handler.
        val inflate = View.inflate(context, R.layout.layout_wallet_manager_head, null)
        addHeaderView(inflate)

        // Drag moves reach onMove only after this registration on attach.
        dragListener = this
    }

    override fun onMove(startPos: Int, endPos: Int) {
        val tmpItem = getItem(endPos)

        // The neighbour is the item next to the dragged one on the side it came from: moving from
        // 1 to 4 pairs it with the item at 3, and moving from 4 to 1 pairs it with the item at 2.
        val targetItem = if (endPos > startPos) {//向下拖动,取前一个
            getItem(endPos - 1)
        } else {//向上拖动,取后一个
            getItem(endPos + 1)
        }

        val url = "/v2api/fav_users/v1/user/moveIndex"
        val params = mapOf(
            "address" to AveAppUtils.getWalletAddress(context),
            "group" to groupId,
            "user1_address" to tmpItem.user_address,
            "user1_chain" to tmpItem.user_chain,
            "user2_address" to targetItem.user_address,
            "user2_chain" to targetItem.user_chain
        )
        val callback: HttpResponseCallback<Any?> = object : HttpResponseCallback<Any?>() {
            override fun onSuccess(response: Any?) {
                AveEventBus.get("event_follow_page_refresh").post(Unit)
            }
            // A failure only shows a toast; the list keeps its dragged order.
            override fun onError(errorCode: Int, errorMessage: String?) {
                ToastUtils.toast(R.string.operate_failed)
            }
        }
        OkHttpClientManager.getInstance().requestByPost(
            context,
            url,
            params,
            callback
        )
    }

    /**
     * 修改名称
     */
    fun setRemark(address: WalletAttentionAddress, text: String, position: Int) {
        // The remark and the row change locally only after the server accepts the edit.
        val callback: HttpResponseCallback<String> = object : HttpResponseCallback<String>() {
            override fun onSuccess(userId: String?) {
                //修改成功
                address.remark = text
                // Redraws only this row; position comes from the remark click and includes the
                // header.
                notifyItemChanged(position)
                //通知更新关注列表
                AveEventBus.get("event_follow_page_refresh").post(Unit)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                ToastUtils.toast(R.string.operate_failed)
            }
        }
        //执行请求
        WalletApiService.instance
            .requestEditRemarkName(context, text, address.user_address, address.user_chain, callback)
    }
}
