/*
 * Adapts one list of ChainNodeRpcInfo rows, with an empty-state layout from the base class. Each
 * row shows the name, the url (through the helper's getHideUrl when isHideUrl is set), a check
 * mark when its rpc_url equals the current chain node's, and a speed and block-height state chosen
 * by the node's type: 0 shows placeholders and calls checkSpeed, 1 shows speed and height, 2 shows
 * the unusable text. The helper reports results through TestSpeedCallback, which schedules a row
 * refresh on the main thread. Subclasses decide what long-press does and how a selection refreshes
 * the lists.
 */
package ai.ave.platform.ui.node

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutCoinNodeDetailItemBinding
import ai.ave.platform.model.ChainNodeRpcInfo
import ai.ave.platform.model.CustomChainInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** 币种节点适配器 */
abstract class CoinNodeDetailAdapter(
    val nodeCallBack: ICheckNode,
    val mHelper: CoinNodeHelper,
    val isHideUrl: Boolean,
    data: MutableList<ChainNodeRpcInfo>? = null,
) : BaseDAppEmptyAdapter<ChainNodeRpcInfo>(data) {
    override fun getEmptyResource(): Int = R.layout.layout_empty_data

    /**
     * Main-thread handler for delayed row refreshes; pending posts are cleared on detach.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Replaces the list reference and redraws every row; passing null leaves the adapter with no
     * list.
     */
    fun bindData(recommendList: MutableList<ChainNodeRpcInfo>? = null) {
        list = recommendList
        notifyDataSetChanged()
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = LayoutCoinNodeDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoinNodeDetailViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CoinNodeDetailViewHolder) {
            // isLastIndex is true only for the final row, so that row drops its divider.
            holder.bind(list?.get(position), (list?.lastIndex == position), position)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Drops queued refreshes so none run after the RecyclerView lets go of this adapter.
        handler.removeCallbacksAndMessages(null)
    }

    inner class CoinNodeDetailViewHolder(itemBinding: LayoutCoinNodeDetailItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        private val binding = itemBinding

        fun bind(bean: ChainNodeRpcInfo?, isLastIndex: Boolean, position: Int) {
            bean?.let {
                val rpcUrl: String = it.rpc_url ?: ""
                binding.coinNameText.text = it.name
                binding.coinUrlText.text = if (isHideUrl) mHelper.getHideUrl(rpcUrl)?.trim() else rpcUrl.trim()
                // If both rpc_url values are null they also count as equal and the mark shows.
                binding.checkIcon.visibility =
                    if (nodeCallBack.getCurrentChainNode().rpc_url == it.rpc_url) View.VISIBLE else View.INVISIBLE

                // 最后一项不画分割线
                binding.bottomLine.visibility = if (isLastIndex) View.GONE else View.VISIBLE

                // 速度加载
                when (it.type) {
                    // checkSpeed is called on every bind of a row whose type is 0.
                    0 -> {
                        binding.speedText.text = "--"
                        // 获取速度
                        mHelper.checkSpeed(it)

                        binding.speedText.setTextColor(
                            ContextCompat.getColor(binding.speedText.context, R.color.text_color_primary)
                        )
                        // 不显示icon
                        binding.speedText.setCompoundDrawables(null, null, null, null)
                        binding.blockNumberText.text = "--"
                        binding.blockNumberText.visibility = View.VISIBLE
                    }
                    1 -> {
                        binding.speedText.text = "${it.speed}ms"
                        binding.speedText.setTextColor(
                            ContextCompat.getColor(binding.speedText.context, R.color.text_color_primary)
                        )

                        // The icon comes from getSpeedBg(speed); setBounds is needed because
                        // setCompoundDrawables draws nothing without bounds.
                        val iconDrawable =
                            ContextCompat.getDrawable(binding.speedText.context, mHelper.getSpeedBg(it.speed))
                        iconDrawable?.let { icon ->
                            icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                            binding.speedText.setCompoundDrawables(null, null, icon, null)
                        }
                        binding.blockNumberText.text =
                            "${binding.blockNumberText.context.getString(R.string.block_height)} ${it.block_number}"
                        binding.blockNumberText.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.speedText.text = binding.speedText.context.resources.getString(R.string.not_use_node_text)
                        binding.speedText.setTextColor(
                            ContextCompat.getColor(binding.speedText.context, R.color.price_down)
                        )
                        // 不显示icon
                        binding.speedText.setCompoundDrawables(null, null, null, null)
                        // INVISIBLE rather than GONE keeps the row height the same as rows that
                        // show a block height.
                        binding.blockNumberText.visibility = View.INVISIBLE
                    }
                }

                // 点击
                binding.root.setOnClickListener { _ ->
                    if (it.type != 1) {
                        // 不可用的节点无法设置
                        Toast.makeText(
                            binding.root.context,
                            binding.root.context.resources.getString(R.string.toast_not_use_node_text),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Only a type 1 node can be selected; afterwards notifyAllData redraws
                        // both lists so the check mark moves.
                        mHelper.updateCheckNode(nodeCallBack.getCurrentChainNode(), it)
                        notifyAllData()
                    }
                }
                // 长按
                binding.root.setOnLongClickListener { _ ->
                    onShowDeleteDialog(it)
                    // Returning true consumes the long press, so the click listener does not also
                    // run.
                    true
                }
            }
        }

    }

    /**
     * Finds the tested node with indexOf, so equality decides the match; a node no longer in the
     * list gives -1 and nothing is refreshed. The row redraws 100 ms later through the handler.
     */
    private val speedCallback = object : CoinNodeHelper.TestSpeedCallback {
        override fun onRefresh(nodeEntity: ChainNodeRpcInfo) {
            val index = list?.indexOf(nodeEntity) ?: -1
            if (index > -1) {
                handler.postDelayed({ notifyItemChanged(index) }, 100)
            }
        }
    }

    init {
        // Must follow speedCallback: property initializers and init blocks run in declaration
        // order, so registering above it would pass null.
        mHelper.setCallback(speedCallback)
    }

    /** 通知数据刷新 */
    abstract fun notifyAllData()

    /** 通知删除 */
    abstract fun onShowDeleteDialog(bean: ChainNodeRpcInfo)

    /**
     * Implemented by the hosting activity to give each row the chain node whose rpc_url marks the
     * selection.
     */
    interface ICheckNode {
        /** 当前选中节点 */
        fun getCurrentChainNode(): CustomChainInfo
    }
}
