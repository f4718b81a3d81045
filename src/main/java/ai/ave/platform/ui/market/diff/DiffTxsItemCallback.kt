/*
 * Tells RecyclerView's DiffUtil which TxsInfo rows are the same item and whether their contents
 * changed, so list updates redraw only rows that moved or differ.
 */
package ai.ave.platform.ui.market.diff

import ai.ave.platform.model.PairInfo
import ai.ave.platform.model.TxsInfo

import androidx.recyclerview.widget.DiffUtil

class DiffTxsItemCallback : DiffUtil.ItemCallback<TxsInfo>() {

    override fun areContentsTheSame(oldItem: TxsInfo, newItem: TxsInfo): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: TxsInfo, newItem: TxsInfo): Boolean {
        // items of type 1 are matched by their pair info instead of their id
        return if (oldItem.itemType == 1) {
            // If either liqInfo is null the rows count as different items, even when both are
            // null.
            if (oldItem.liqInfo == null || newItem.liqInfo == null) false
            else oldItem.liqInfo!!.equals(newItem.liqInfo)
        } else oldItem.id == newItem.id
    }
}
