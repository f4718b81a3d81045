/*
 * Lists holder positions for a token, with each row ranked by its place in the list. Lists are
 * diffed in the background by AsyncListDiffer using DiffChipItemCallback. After each commit every
 * row is rebound so its rank is refreshed, and then the caller's callback runs. setTotalAndPrice
 * supplies the total and price used for share and PnL but does not redraw, so calling it before
 * bindList lets the rebind use the new values. Clicks report the entry and its current adapter
 * position to the listener.
 */
package ai.ave.platform.adapter

import ai.ave.platform.databinding.ItemMarketDetailHoldersMainChipBinding
import ai.ave.platform.model.TokenPositionInfo
import ai.ave.platform.ui.market.diff.DiffChipItemCallback
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveUserTokenHelper
import ai.ave.platform.util.PriceUtil
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

class MainChipAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnChipItemClickListener? = null
    /**
     * Denominator for each row's share. Zero or a negative value shows "0%".
     */
    private var totalAmount = 0.0
    /**
     * Token price that turns the 3-day amount change into value in calculatePnl.
     */
    private var price = 0.0
    /**
     * A single helper shared by all rows to render addresses and wallet tags.
     */
    private val tokenHelper = AveUserTokenHelper()

    /**
     * Holds the current list. The item count and binding both read differ.currentList.
     */
    private val differ = AsyncListDiffer(this, DiffChipItemCallback())

    private fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = ItemMarketDetailHoldersMainChipBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MainChipViewHolder(itemBinding)
    }

    fun setListener(listener: OnChipItemClickListener?) {
        this.listener = listener
    }

    /**
     * A null list clears the rows. The callback runs after the list is committed and all rows are
     * notified, including when the same list instance is submitted again.
     */
    fun bindList(list: List<TokenPositionInfo?>?, commitCallback: Runnable? = null) {
        differ.submitList(list) {
            // The diff moves rows without rebinding them, so every row is bound again for its rank.
            notifyItemRangeChanged(0, itemCount)
            commitCallback?.run()
        }
    }

    /**
     * Stores the values without notifying, so only rows bound afterwards use them.
     */
    fun setTotalAndPrice(total: Double, price: Double) {
        this.totalAmount = total
        this.price = price
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainChipViewHolder) {
            holder.bindData(differ.currentList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return getItemViewHolder(parent)
    }


    interface OnChipItemClickListener {
        fun onItemClick(info: TokenPositionInfo, position: Int)
    }

    inner class MainChipViewHolder(internal val binding: ItemMarketDetailHoldersMainChipBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(positionInfo: TokenPositionInfo?, position: Int) {
            // Null entries leave the row's views untouched.
            if (positionInfo == null) {
                return
            }
            // Rank is the position plus one, padded to two digits: position 0 gives "01" and
            // position 11 gives "12".
            val index = String.format("%02d", position + 1)
            binding.tvIndex.text = index

            if (totalAmount <= 0) {
                binding.tvPercent.text = "0%"
            } else {
                // The share is the position's amount over the total, as a percentage. An amount of
                // 250 against a total of 1000 passes 25 to formatDecimal with 2 decimals.
                binding.tvPercent.text = PriceUtil.formatDecimal(
                    positionInfo.amount_cur / totalAmount * 100, 2
                ) + "%"
            }

            binding.tvAmount.text = PriceUtil.formatPriceByRate2(
                positionInfo.amount_cur, 2, false
            )

            // Buy and sell counts are summed and passed to the address helper as an Int. The
            // address is rendered only when it is non-empty, so otherwise the view keeps its
            // earlier text.
            val txCount =
                positionInfo.buy_tx_count_cur + positionInfo.sell_tx_count_cur
            if (!TextUtils.isEmpty(positionInfo.address)) {
                val address: String = positionInfo.address
                tokenHelper.showUserAddress(
                    binding.tvDetailHoldersAddress,
                    txCount.toInt(),
                    address,
                    positionInfo.wallet_tag_v2,
                    positionInfo.wallet_tag_extra,
                    false
                )
            }

            binding.tvAmountDiff3Days.text = PriceUtil.formatPriceByRate2(
                positionInfo.amount_diff_3days, 2, false
            )
            // The rising colour applies only to a strictly positive 3-day change.
            AveAppUtils.setRiseFallColorOnText(
                binding.tvAmountDiff3Days, positionInfo.amount_diff_3days > 0
            )

            val pnl = calculatePnl(positionInfo)
            binding.tvPnl.text = PriceUtil.formatPriceByRate2(
                pnl, 2, true, true
            )
            // A PnL of exactly zero counts as a gain for colouring.
            AveAppUtils.setRiseFallColorOnText(binding.tvPnl, pnl >= 0)

            binding.root.setOnClickListener {
                // The row's current position, which moves when rows are inserted or removed above it.
                listener?.onItemClick(positionInfo, bindingAdapterPosition)
            }
        }

        /**
         * The 3-day amount change times price, plus sells, minus buys. An amount change of 10 at
         * price 2, with sells of 50 and buys of 30, gives 20 + 50 - 30 = 40.
         */
        private fun calculatePnl(positionInfo: TokenPositionInfo): Double {
            return positionInfo.amount_diff_3days * price + positionInfo.sell_volume_diff_3days - positionInfo.buy_volume_diff_3days
        }
    }
}
