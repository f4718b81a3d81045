/*
 * Shows wallet monitor configurations as swipeable rows, each with an avatar, a chain icon, a
 * name, a summary of group, push channels and trade types, and pause/play, edit, delete and jump
 * actions. bindData replaces the whole list, removeItemAt drops one row, and each
 * WalletMonitorViewHolder.bind reads its row from mMonitorList by position. The swipeMenu field is
 * shared by all holders and remembers the last swiped row, so starting to swipe another row closes
 * the one left open. Actions go to the OnOperationClickedListener registered through
 * setOperationClickedListener.
 */
package ai.ave.platform.ui.follow.adapter

import ai.ave.platform.AveCacheData
import ai.ave.platform.R
import ai.ave.platform.databinding.ItemFollowedMonitorConfigInfoBinding
import ai.ave.platform.ui.follow.bean.WalletMonitorConfigInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveStringUtils
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class FollowedMonitorAdapter(val mContext: Context, private var mMonitorList: MutableList<WalletMonitorConfigInfo> = mutableListOf() ) :
    RecyclerView.Adapter<FollowedMonitorAdapter.WalletMonitorViewHolder>() {

    companion object

    /**
     * Shared by all holders; it is set on a move gesture and used to close the last swiped row.
     */
    private var swipeMenu: SwipeMenuLayout? = null
    private var operationListener : OnOperationClickedListener? = null
    interface OnOperationClickedListener {
        fun onMonitorClicked(info: WalletMonitorConfigInfo)
        fun onEditClicked(info: WalletMonitorConfigInfo)
        fun onDeleteClicked(position: Int, info: WalletMonitorConfigInfo)
        fun onJumpAreaClicked(info: WalletMonitorConfigInfo)
    }

    fun setOperationClickedListener(listener: OnOperationClickedListener?) {
        operationListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindData(list: MutableList<WalletMonitorConfigInfo>) {
        // Copies into the adapter's own list instead of keeping the caller's, so later changes to
        // the argument do not reach the adapter.
        mMonitorList.clear()
        mMonitorList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mMonitorList.size
    }

    /**
     * Re-notifies the rows after the removed one so that the positions captured by their delete
     * handlers are rebound.
     */
    fun removeItemAt(position: Int) {
        mMonitorList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, mMonitorList.size - position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletMonitorViewHolder {
        return WalletMonitorViewHolder(
            ItemFollowedMonitorConfigInfoBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: WalletMonitorViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class WalletMonitorViewHolder(private val binding: ItemFollowedMonitorConfigInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
        fun bind(position: Int) {
            // Any open menu is closed whenever a row is bound, so a recycled view does not appear
            // swiped open on new data.
            swipeMenu?.quickClose()

            // close the previously opened swipe menu when another item starts moving
            binding.swipeLayout.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_MOVE) {
                    if (swipeMenu != null) {
                        if (swipeMenu != binding.swipeLayout) {
                            swipeMenu?.quickClose()
                        }
                    }
                    swipeMenu = binding.swipeLayout
                }
                // Returning false leaves the touch unconsumed, so the swipe layout still handles
                // the gesture itself.
                false
            }
            val data = mMonitorList[position]
            if (AveStringUtils.hasValue(data.wallet_logo.logo)){
                AveAppUtils.loadImage(mContext, data.wallet_logo.logo, binding.ivWalletAvatar)
            }else{
            val bitmap = AveAppUtils.generateAvatarBitmap(data.address, 80, 80, 10)
            AveAppUtils.showCircleBitmap(mContext, bitmap, binding.ivWalletAvatar)
            }

            AveAppUtils.loadChainIconByServer(mContext, data.chain, binding.ivWalletChain)

            // Name fallback is remark, then logo name, then "*" plus the last four address
            // characters, e.g. "*9f3a".
            val address = if(data.remark.isEmpty()){
                if( AveStringUtils.hasValue(data.wallet_logo.name))
                    data.wallet_logo.name else "*%s".format(data.address.substring(data.address.length-4))
            }else data.remark
            binding.tvWalletAddress.text = address

            // Empty parts are dropped before joining, so a missing group name leaves, for example,
            // "channels • types" with no dangling separator.
            val monitorStrings = mutableListOf<String>().apply {
                add(AveCacheData.getWalletGroupNameById(data.group_id))
                add(formatChannels(data.push_to))
                add(formatMonitorTypes(data.monitor_types))
            }.filter { it.isNotEmpty() }
            val desc = monitorStrings.joinToString(" • ")
            binding.tvMonitorConfigDesc.text = desc

            // A paused monitor (1) shows the play icon and a running one (0) shows the pause icon,
            // so the icon is the action a tap would take.
            val iconResId = when (data.is_pause) {
                0 -> R.mipmap.ic_wallet_monitor_operation_pause
                1 -> R.mipmap.ic_wallet_monitor_operation_play
                else -> -1
            }
            binding.ivPlayOrPause.setImageResource(iconResId)
            binding.llJumpArea.setOnClickListener {
                operationListener?.onJumpAreaClicked(data)
            }

            binding.flPlayOrPause.setOnClickListener {
                operationListener?.onMonitorClicked(data)
            }

            binding.flEdit.setOnClickListener {
                operationListener?.onEditClicked(data)
            }

            // The position is the one captured at bind time; the caller can pass it to
            // removeItemAt.
            binding.tvDeleteMonitor.setOnClickListener {
                operationListener?.onDeleteClicked(position, data)
            }
        }

        /**
         * Keeps the input order and drops unknown channels, e.g. ["app","web","sms"] becomes the
         * app label, "/", then the web label.
         */
        private fun formatChannels(monitorChannels: ArrayList<String>?): String {
            if(monitorChannels==null) return ""
            val map = mapOf("web" to mContext.getString(R.string.web_client), "app" to mContext.getString(R.string.app_client))
            return monitorChannels.mapNotNull { map[it] }.joinToString("/")
        }

        private fun formatMonitorTypes(monitorTypes: ArrayList<String>?):String {
            if(monitorTypes==null) return ""

            val typeOrder = listOf("buy","sell")
            // Unknown types sort after buy and sell, e.g. ["sell","x","buy"] sorts to buy, sell,
            // x, and x is then dropped by the label lookup.
            val sorted = monitorTypes.sortedBy { typeOrder.indexOf(it).takeIf { it>=0 } ?: typeOrder.size }

            val map = mapOf("buy" to mContext.getString(R.string.buy), "sell" to mContext.getString(R.string.sell))
            return sorted.mapNotNull { map[it] }.joinToString("/")
        }
    }
}
