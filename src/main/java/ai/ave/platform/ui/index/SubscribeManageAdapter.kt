/*
 * Shows the subscribed tokens of the manage screen as rows with token and chain icons, name,
 * shortened address and price. Data and the result callback arrive together through bindData. Each
 * row's delete icon asks for confirmation and then has IndexModel delete that one item, reporting
 * back to the callback. Tapping a row opens the market page for the row's token and chain.
 * Empty-state handling and list storage come from BaseDAppEmptyAdapter, which gets the empty
 * layout from getEmptyResource.
 */
package ai.ave.platform.ui.index

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutSubscribeManageItemBinding
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.SubscribeTabInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SubscribeManageAdapter(list: MutableList<SubscribeTabInfo.SubscribeTabItemInfo>? = null) :
    BaseDAppEmptyAdapter<SubscribeTabInfo.SubscribeTabItemInfo>(list) {

    /**
     * Receives the single-item delete result; it is null until bindData supplies it.
     */
    private var callback: IndexModel.SubscribeManageCallback? = null
    private val model = IndexModel()

    /**
     * Replacing the list and the callback together keeps delete results flowing to whoever
     * supplied the current data.
     */
    fun bindData(
        list: List<SubscribeTabInfo.SubscribeTabItemInfo>? = null,
        callback: IndexModel.SubscribeManageCallback?
    ) {
        this.list = list
        this.callback = callback
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? IndexSubscribeViewHolder)?.bind(list?.get(position), position)
    }

    override fun getItemViewHolder(parent: ViewGroup): IndexSubscribeViewHolder {
        val binding = LayoutSubscribeManageItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return IndexSubscribeViewHolder(binding)
    }

    override fun getEmptyResource(): Int {
        return R.layout.layout_empty_data
    }

    inner class IndexSubscribeViewHolder(val binding: LayoutSubscribeManageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A null item leaves the row's views and click listeners as they were.
         */
        fun bind(bean: SubscribeTabInfo.SubscribeTabItemInfo?, position: Int) {
            bean?.apply item@{
                AveAppUtils.loadCoinIcon(
                    binding.root.context, logo_url, chain, token, token_name, binding.tokenIcon, null, -1, -1
                )
                AveAppUtils.loadServerChainIcon(binding.root.context, chain, binding.chainIcon)

                binding.coinName.text = token_name ?: ""

                // The address is wrapped in parentheses after passing through
                // AveAppUtils.formatTokenAddressEnd.
                binding.coinAddress.text =
                    "(${AveAppUtils.formatTokenAddressEnd(token)})"
                // A missing price shows as $0.0.
                binding.coinPrice.text = "$${price ?: 0.0}"


                binding.deleteIcon.setOnClickListener {
                    // The row view's context is cast to Activity, so the adapter expects to be
                    // hosted directly in an Activity.
                    AveDialogUtils.showDeleteConfirmDialog(
                        binding.root.context as Activity,
                        binding.root.context.getString(R.string.delete_subscribe_chain_text),
                        object : AveDialogUtils.OnConfirmListener() {
                            override fun onConfirm() {
                                // The delete runs through the adapter's own IndexModel, and its
                                // result goes to the callback given in bindData.
                                model.deleteSubscribeSub(
                                    binding.root.context, this@item, callback
                                )
                            }
                        }
                    )
                }

                binding.root.setOnClickListener {
                    // Only the token and chain are copied into a fresh CoinInfo, which is all the
                    // market page receives.
                    AveAppUtils.openMarketPage(binding.root.context as Activity, CoinInfo().apply {
                        this.token = this@item.token
                        this.chain = this@item.chain
                    })
                }
            }
        }
    }
}
