/*
 * Shows subscription messages in a RecyclerView, using loadType to mix message rows with an
 * empty-data placeholder and a load-more footer in one list. bindData and addLoadMoreData both
 * edit the shared items list and then redraw everything with notifyDataSetChanged. getItemViewType
 * reads each item's loadType, onCreateViewHolder picks a layout from it, and only message rows get
 * an IndexInfoViewHolder that fills in text and an icon. A footer added by addLoadMoreData stays
 * until the next bindData call removes it.
 */
package ai.ave.platform.ui.index

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutIndexInfoItemBinding
import ai.ave.platform.model.IndexSubscribeMsgInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

// Item load types: 1 = empty-data placeholder, 2 = regular message, 3 = load-more footer.
class IndexInfoMsgAdapter(
    private var items: MutableList<IndexSubscribeMsgInfo>? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    fun addLoadMoreData() {
        if (items == null) {
            items = arrayListOf()
        }
        // Removing any old footer and empty placeholder first leaves at most one footer, always at
        // the end of the list.
        items?.removeIf {
            it.loadType == 3
        }
        items?.removeIf {
            it.loadType == 1
        }
        items?.add(
            IndexSubscribeMsgInfo().apply {
                loadType = 3
            })
        notifyDataSetChanged()
    }

    fun bindData(list: MutableList<IndexSubscribeMsgInfo>?, isRefresh: Boolean) {
        if (isRefresh) {
            // When items is still null, nothing is cleared here and a new list is created just
            // below.
            items?.clear()
        }

        if (items == null) {
            items = arrayListOf()
        }
        items?.removeIf {
            it.loadType == 3
        }
        items?.removeIf {
            it.loadType == 1
        }

        // A null list counts as empty, so a refresh with null on a filled adapter leaves zero
        // items and adds one loadType 1 placeholder.
        items?.addAll(list ?: arrayListOf())
        if (items?.isNotEmpty() == true) {
            // This also drops any loadType 1 entries that arrived inside the incoming list.
            items?.removeIf {
                it.loadType == 1
            }
        } else {
            items?.add(IndexSubscribeMsgInfo().apply {
                loadType = 1
            })
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun getItemViewHolder(parent: ViewGroup): IndexInfoViewHolder {
        val itemBinding: LayoutIndexInfoItemBinding =
            LayoutIndexInfoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return IndexInfoViewHolder(itemBinding)
    }

    override fun getItemViewType(position: Int): Int {
        val bean = items?.get(position)
        // Any loadType other than 1 or 3 falls through to the message layout in
        // onCreateViewHolder.
        return bean?.loadType ?: 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder and footer rows use anonymous holders, so they are never bound.
        if (holder is IndexInfoViewHolder) {
            holder.bind(items?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_empty_data, parent, false)
                // This return leaves onCreateViewHolder directly instead of yielding a value from
                // the when branch.
                return object : RecyclerView.ViewHolder(view) {}
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_load_more, parent, false)
                return object : RecyclerView.ViewHolder(view) {}
            }

            else -> {
                getItemViewHolder(parent)
            }
        }
    }

    inner class IndexInfoViewHolder(
        private val itemBinding: LayoutIndexInfoItemBinding,
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(bean: IndexSubscribeMsgInfo?) {
            bean?.apply {
                AveAppUtils.loadCoinIcon(
                    itemBinding.root.context,
                    logo_url,
                    chain,
                    token,
                    bean.token_name,
                    itemBinding.ivCoin,
                    null,
                    -1,
                    -1,
                )

                // A type above zero picks the "out" strings, and zero or a negative type picks the
                // "into" strings.
                val titleStr = String.format(
                    itemBinding.root.context.getString(if (bean.type > 0) R.string.subscribe_msg_title_out else R.string.subscribe_msg_title_into),
                    bean.token_name ?: "",
                    bean.exchange ?: ""
                )
                itemBinding.tvIndexTitle.text = titleStr

                // The format arguments are amount, token name, source, target and value; for "out"
                // the exchange comes before the shortened user address, and "into" swaps them,
                // while a null amount or volumn shows as 0.
                val infoStr = String.format(
                    itemBinding.root.context.getString(if (bean.type > 0) R.string.subscribe_msg_info_out else R.string.subscribe_msg_info_into),
                    PriceUtil.formatVol(bean.amount?.toDouble() ?: 0.0),
                    bean.token_name ?: "",
                    if (bean.type > 0) (bean.exchange) else AveAppUtils.formatTokenAddress(bean.user_address),
                    if (bean.type > 0) AveAppUtils.formatTokenAddress(bean.user_address) else (bean.exchange),
                    PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                        bean.volumn?.toDouble() ?: 0.0
                    ),
                )
                itemBinding.tvInfo.text = infoStr

                // The time field is read as seconds and shown down to the minute.
                itemBinding.tvIndexTime.text = AveDateUtils.formatBySecond(bean.time, "yyyy-MM-dd HH:mm")
            }
        }
    }
}
