/*
 * Lists the user's wallet groups in a draggable list with a header row, and sends each rename,
 * delete and reorder to the group endpoints for the current wallet address. Each row wires its
 * delete and edit buttons in convert. Edit opens a remark popup whose confirmed text goes to
 * setRemark, and delete asks for confirmation first. Renames and deletes change local data only
 * after the server reports success, and each success then posts an event bus message plus a
 * follow-page refresh. Reordering arrives through onMove, once the adapter registers itself as its
 * own drag listener on attach.
 */
package ai.ave.platform.ui.wallet.attention.adapter

import ai.ave.platform.R
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.wallet.attention.event.GroupMoveIndexEvent
import ai.ave.platform.ui.wallet.attention.pop.PopBaseEdit
import ai.ave.platform.ui.wallet.attention.pop.PopWalletRemark
import ai.ave.platform.ui.wallet.attention.resp.WalletGroupData
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AvePopUtils
import ai.ave.platform.util.ToastUtils
import ai.ave.platform.util.eventbus.AveEventBus
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ai.ave.platform.http.HttpResponseCallback

class WalletGroupManagerAdapter : BaseDragAdapter<WalletGroupData>(R.layout.item_wallet_group_manager),
    DraggableModule, LoadMoreModule, BaseDragAdapter.DragListener {
    override fun convert(holder: BaseViewHolder, item: WalletGroupData) {
        holder.setText(R.id.tv_name, item.name)

        holder.getView<View>(R.id.fm_delete).setOnClickListener {
            // absoluteAdapterPosition is read at click time rather than at bind time, so it
            // reflects moves or removals since the row was bound, and it counts the header row.
            showDeleteConfirm(item, holder.absoluteAdapterPosition)
        }
        holder.getView<View>(R.id.fl_edit).setOnClickListener {
            showRemarkDialog(item, holder.absoluteAdapterPosition)
        }
    }

    fun showRemarkDialog(item: WalletGroupData, position: Int) {
        PopWalletRemark.show(
            context,
            item.name,
            object : PopBaseEdit.ConfirmListener {
                override fun onConfirm(text: String) {
                    setRemark(item, text, position)
                }
            })
    }

    /**
     * Sends the new name for the item's group. Only on success is the item renamed in place and
     * its row at position rebound, so a failed request leaves the shown name unchanged.
     */
    fun setRemark(item: WalletGroupData, content: String, position: Int) {
        OkHttpClientManager.instance.requestByPost(
            context,
            "/v2api/fav_users/v1/user/group/update",
            mapOf("address" to AveAppUtils.getWalletAddress(context), "group" to item.group_id, "name" to content),
            object : HttpResponseCallback<Any?>() {
                override fun onError(errorCode: Int, errorMessage: String?) {
                    ToastUtils.toast(R.string.operate_failed)
                }

                override fun onSuccess(response: Any?) {
                    item.name = content
                    notifyItemChanged(position)
                    // Listeners on "remark_group" receive the same renamed object that this list
                    // holds.
                    AveEventBus.get("remark_group", WalletGroupData::class.java)
                        .post(item)
                    AveEventBus.get("event_follow_page_refresh").post(Unit)
                }
            })
    }

    fun showDeleteConfirm(group: WalletGroupData, position: Int) {
        AvePopUtils.showCommonMsg(context,
            context.getString(R.string.group_delete),
            context.getString(R.string.group_delete_hint)
        ) {
            OkHttpClientManager.instance.requestByPost(
                context,
                "/v2api/fav_users/v1/user/group/delete",
                mapOf("address" to AveAppUtils.getWalletAddress(context), "group" to group.group_id),
                object : HttpResponseCallback<Any?>() {
                    override fun onError(errorCode: Int, errorMessage: String?) {
                        ToastUtils.toast(R.string.operate_failed)
                    }

                    override fun onSuccess(response: Any?) {
                        // Removes by object rather than by index. The position posted on
                        // "delete_group" is the one captured when the row was tapped.
                        remove(group)
                        AveEventBus.get("delete_group", Int::class.java).post(position)
                        AveEventBus.get("event_follow_page_refresh").post(Unit)
                    }

                }
            )
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        addHeaderView(
            View.inflate(context, R.layout.layout_wallet_group_manager_head, null)
        )
        // Registers this adapter as its own drag listener so that drops reach onMove.
        dragListener = this
    }

    /**
     * Called after a drop, with the moved item already at endPos, and sends the moved group and
     * its new neighbour to moveIndex. Example: a drag from 1 to 3 sends the group now at 3 as
     * group1 and the one at 2 as group2. A drag from 3 to 1 sends the group at 1 and the one at 2.
     */
    override fun onMove(startPos: Int, endPos: Int) {
        val item = getItem(endPos)
        // The group the moved one now sits next to, on the side it came from
        val data = if (endPos > startPos) getItem(endPos - 1) else getItem(endPos + 1)
        OkHttpClientManager.instance.requestByPost(
            context, "/v2api/fav_users/v1/user/group/moveIndex",
            mapOf(
                "address" to AveAppUtils.getWalletAddress(context),
                "group1" to item.group_id,
                "group2" to data.group_id
            ), object : HttpResponseCallback<Any?>() {
                override fun onError(errorCode: Int, errorMessage: String?) {
                    ToastUtils.toast(R.string.operate_failed)
                }

                override fun onSuccess(response: Any?) {
                    AveEventBus.get("group_move_index", GroupMoveIndexEvent::class.java)
                        .post(GroupMoveIndexEvent().apply {
                            groupData = item
                            // from and to are the drag positions plus one.
                            from = startPos + 1
                            to = endPos + 1
                        })
                    AveEventBus.get("event_follow_page_refresh").post(Unit)
                }
            }
        )
    }

}
