/*
 * Shows a market's transactions in a RecyclerView using two row layouts, chosen by each TxsInfo's
 * itemType: swap rows and liquidity rows. Rows arrive through bindList, which hands them to an
 * AsyncListDiffer. Every bind reads the shared fields token, countdownMode, priceMcMode and
 * mcFactor, so changing any of them requires a rebind; the mode switchers do this with
 * notifyDataSetChanged. In countdown mode, a lifecycle-bound timer rebinds the whole list so
 * relative times keep advancing, and leaving countdown mode cancels it. token decides which side
 * of each trade and pool a row shows, so it must be set before rows are bound.
 */
package ai.ave.platform.adapter

import ai.ave.platform.AveCacheData
import ai.ave.platform.R
import ai.ave.platform.databinding.ItemMarketTxsBinding
import ai.ave.platform.databinding.ItemMarketTxsLiqBinding
import ai.ave.platform.ext.getDp
import ai.ave.platform.ext.setValueFormatPriceTextAbbrK
import ai.ave.platform.model.TxsInfo
import ai.ave.platform.ui.market.diff.DiffTxsItemCallback
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveUserTokenHelperV2
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.util.WalletAddressRemarkUtils
import ai.ave.platform.util.timer.LifeTimer
import ai.ave.platform.util.timer.LifeTimerTask

import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

class EvmMarketTxsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * itemType value that selects the liquidity row layout; every other value gets the swap
         * row.
         */
        const val VIEW_TYPE_LIQ = 1
    }

    /**
     * Called with the row's TxsInfo when a swap row is tapped; liquidity rows open the explorer
     * instead.
     */
    var listener: OnTxsItemClickListener? = null

    //是否是倒计时模式
    var countdownMode = false

    //是否市值类型
    var priceMcMode = 0

    //定时器
    var countdownTimer: LifeTimer? = null

    //市值因子
    var mcFactor: Double = 0.0
    private val userTokenHelper = AveUserTokenHelperV2()
    /**
     * Diffs submitted lists with DiffTxsItemCallback and holds the current list; the count, view
     * type and bind lookups all read its currentList.
     */
    private val listDiffer = AsyncListDiffer(this, DiffTxsItemCallback())
    val dataList: List<TxsInfo>
        get() = listDiffer.currentList

    /**
     * Address of this market's token, compared with from_address and with the pool's
     * token0_address to pick which side each row shows; empty until set.
     */
    var token = ""

    interface OnTxsItemClickListener {
        fun onItemClick(info: TxsInfo)
    }

    inner class MarketTxsViewHolder(val binding: ItemMarketTxsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(
            txsInfo: TxsInfo?,
            position: Int
        ) {
            if (txsInfo == null) return
            // A trade whose from_address equals token is treated as a buy and shows the from
            // side's price and amount; any other trade shows the to side.
            val isBuy = txsInfo.from_address == token
            if (countdownMode) {
                // time holds seconds: it is multiplied by 1000 for the relative-time formatter and
                // passed unchanged to formatBySecond.
                binding.f.text = AveDateUtils.showTimeAgoByLong(txsInfo.time.toLong() * 1000)
            } else {
                binding.f.text = AveDateUtils.formatBySecond(txsInfo.time.toLong(), "HH:mm")
            }
            val priceUsd = if (isBuy) txsInfo.from_price_usd else txsInfo.to_price_usd
            if (priceMcMode == 0) {
                binding.e.text = PriceUtil.formatPriceByRate2(priceUsd, 4, true, false)
            } else {
                // Market-cap mode shows mcFactor times the unit price, e.g. mcFactor 1e9 and price
                // 0.002 give the string "2000000.0", which the extension abbreviates; mcFactor
                // starts at 0.0, so it must be set before this mode shows non-zero values.
                binding.e.setValueFormatPriceTextAbbrK("${mcFactor * priceUsd}")
            }
            // The rise/fall colour is chosen from the negation of isBuy.
            AveAppUtils.setRiseFallColorOnText(binding.e, !isBuy)
            binding.c.text = PriceUtil.formatPriceByRate2(
                if (isBuy) txsInfo.from_amount else txsInfo.to_amount,
                2,
                false
            )
            val volume = calcVolume(isBuy, txsInfo)
            binding.d.text = PriceUtil.formatPriceByRate2(volume, 2, true)

            var priceColor =
                AveAppUtils.getAttrResourceValue(binding.root.context, R.attr.market_k_info_color)
            // A threshold of zero or less turns highlighting off; otherwise a row whose USD volume
            // exceeds it, e.g. 1500 against 1000, shows its time, amount, volume and address in
            // the primary text colour.
            if (AveCacheData.getTxsHighlightTransaction() > 0 && volume > AveCacheData.getTxsHighlightTransaction()) {
                priceColor =
                    AveAppUtils.getAttrResourceValue(
                        binding.root.context,
                        R.attr.text_color_primary
                    )
            }
            binding.f.setTextColor(priceColor)
            binding.c.setTextColor(priceColor)
            binding.d.setTextColor(priceColor)
            binding.g.setTextColor(priceColor)

            //显示备注
            var address = WalletAddressRemarkUtils.fetchRemark(txsInfo.wallet_address, "")
            // The locally stored remark for the wallet wins; the raw wallet address is the
            // fallback.
            if (TextUtils.isEmpty(address)) address = txsInfo.wallet_address
            var addressRemark = ""
            if (!TextUtils.isEmpty(txsInfo.remark)) {
                addressRemark = txsInfo.remark
            }

            binding.g.text = AveAppUtils.formatTokenAddressEnd(txsInfo.wallet_address)
            // Only when both the remark and the wallet address are empty does the row show "--";
            // otherwise the helper renders the address together with trade count, tags, profile,
            // favourite flag and the server-side remark.
            if (TextUtils.isEmpty(address)) {
                binding.g.text = "--"
            } else {
                userTokenHelper.showUserAddress(
                    binding.g,
                    txsInfo.count.toInt(),
                    address,
                    txsInfo.newTags,
                    txsInfo.profile ?: "",
                    txsInfo.is_wallet_address_fav,
                    addressRemark,
                    isBuy,
                    token
                )
            }

            // listener is read at click time, so replacing it later also affects rows that are
            // already bound.
            binding.root.setOnClickListener {
                listener?.onItemClick(
                    txsInfo
                )
            }
        }

        /**
         * USD value of the shown side is its amount times its unit price, e.g. from_amount 2 at
         * from_price_usd 3.5 gives 7.0.
         */
        fun calcVolume(isBuy: Boolean, txsInfo: TxsInfo): Double {
            val volume = if (isBuy) txsInfo.from_amount * txsInfo.from_price_usd
            else txsInfo.to_amount * txsInfo.to_price_usd
            return volume
        }

    }

    inner class MarketTxsLiqViewHolder(val binding: ItemMarketTxsLiqBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(
            txsInfo: TxsInfo?,
            position: Int
        ) {
            if (txsInfo == null) return
            if (countdownMode) {
                binding.e.text = AveDateUtils.showTimeAgoByLong(txsInfo.time.toLong() * 1000)
            } else {
                binding.e.text = AveDateUtils.formatBySecond(txsInfo.time.toLong(), "HH:mm")
            }
            val liqInfo = txsInfo.liqInfo
            // Rows without liqInfo only get their time set.
            if (liqInfo != null) {
                // Known liquidity event types map to localized labels; any other type string is
                // shown as received.
                val type = if (TextUtils.equals(
                        "CollectFee",
                        liqInfo.type
                    )
                ) binding.root.context.getString(R.string.lp_collect_fee_text)
                else if (TextUtils.equals(
                        "addLiquidity",
                        liqInfo.type
                    )
                ) binding.root.context.getString(R.string.pool_add)
                else if (TextUtils.equals(
                        "removeLiquidity",
                        liqInfo.type
                    )
                ) binding.root.context.getString(R.string.pool_remove)
                else liqInfo.type
                // Only addLiquidity counts as an add, so removals and CollectFee both get the "-"
                // prefix and the remove colour.
                val isAdd = TextUtils.equals("addLiquidity", liqInfo.type)

                val prefix = if (isAdd) "+" else "-"
                val color =
                    if (isAdd) ContextCompat.getColor(binding.b.context, R.color.k_line_liq_add) else ContextCompat.getColor(
                        binding.b.context,
                        R.color.k_line_liq_remove
                    )

                // Amounts and symbol are oriented around token: when token is the pool's token0,
                // the row reads amount0 and then amount1 with token1_symbol; otherwise the order
                // flips, so the market's own token always comes first.
                val token0Amount =
                    if (token == liqInfo.token0_address) liqInfo.amount0 else liqInfo.amount1
                val token1 =
                    if (token == liqInfo.token0_address) liqInfo.token1_symbol else liqInfo.token0_symbol
                val token1Amount =
                    if (token == liqInfo.token0_address) liqInfo.amount1 else liqInfo.amount0
                val token0AmountStr = PriceUtil.formatVol(token0Amount)
                binding.d.setTextColor(color)
                binding.d.text = type
                binding.b.text = prefix + token0AmountStr
                binding.b.setTextColor(color)
                val token1AmountStr = PriceUtil.formatVol(token1Amount)
                val token1Text = SpannableString(prefix + token1AmountStr + " " + token1)
                // The colour covers only the prefix and the amount and leaves the symbol plain,
                // e.g. "+1.2K ABC" colours indices 0 to 5.
                token1Text.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    token1AmountStr.length + prefix.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.c.text = token1Text
                // The USD total sums both pool sides, whichever of them is token.
                val usd =
                    liqInfo.amount0 * liqInfo.token0_price_usd + liqInfo.amount1 * liqInfo.token1_price_usd
                binding.g.text = PriceUtil.currencySymbol + PriceUtil.formatPriceByRate(usd)
                binding.f.text = AveAppUtils.formatTokenAddressEnd(liqInfo.wallet_address)
                // Tapping a liquidity row opens the chain explorer page for its transaction
                // instead of calling listener.
                binding.root.setOnClickListener {
                    AveAppUtils.openBrowser(
                        binding.root.context,
                        AveAppUtils.parseExplorerTxUrl(liqInfo.chain, liqInfo.transaction)
                    )
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The item's own itemType picks the layout; see VIEW_TYPE_LIQ.
        return listDiffer.currentList[position].itemType
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binds only when the holder type matches and the position lies inside the differ's
        // current list.
        if (holder is MarketTxsViewHolder && position < itemCount) {
            holder.bindData(listDiffer.currentList[position], position)
        } else if (holder is MarketTxsLiqViewHolder && position < itemCount) {
            holder.bindData(listDiffer.currentList[position], position)
        }
    }

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than VIEW_TYPE_LIQ falls back to the swap row.
        return when (viewType) {
            VIEW_TYPE_LIQ -> MarketTxsLiqViewHolder(
                ItemMarketTxsLiqBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            else -> MarketTxsViewHolder(
                ItemMarketTxsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * The countdown task uses this to post redraws onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Diffing runs off the main thread; commitCallback runs once the new list is committed, and
     * dataList reflects the list only from then on; a null list clears all rows.
     */
    fun bindList(list: List<TxsInfo>?, commitCallback: Runnable?) {
        listDiffer.submitList(list, commitCallback)
    }

    /**
     * 设置标题倒计时模式
     */
    fun setTimeModelCountdown(
        titleView: TextView,
        isCountdownModel: Boolean,
        lifecycleOwner: LifecycleOwner
    ) {
        // Turning countdown off here stops a running timer and rebinds rows.
        countdownMode = isCountdownModel
        applyTitleIcon(titleView)
        if (countdownMode) {
            startCountdownTimer(lifecycleOwner)
        } else {
            stopCountdownTimer()
            notifyDataSetChanged()
        }
    }

    /**
     * Cancels any previous timer first, so repeated calls never leave two timers running.
     */
    private fun startCountdownTimer(lifecycleOwner: LifecycleOwner) {
        stopCountdownTimer()
        countdownTimer = LifeTimer(lifecycleOwner)
        countdownTimer?.schedule(object : LifeTimerTask(lifecycleOwner) {
            override fun actualRun() {
                // The mode is rechecked so that a tick arriving after countdown was turned off
                // does nothing.
                if (!countdownMode) return
                // notifyDataSetChanged must run on the main thread, so the redraw is posted there
                // whichever thread runs the task; each tick rebinds every row so relative times
                // advance.
                mainHandler.post {
                    notifyDataSetChanged()
                }
            }
        }.apply {
            interceptOpp = Lifecycle.Event.ON_STOP
        }, 0, 1000)
    }

    private fun stopCountdownTimer() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    private fun applyTitleIcon(titleView: TextView) {
        // Clock icon in countdown mode, calendar icon otherwise.
        val drawable = ContextCompat.getDrawable(
            titleView.context,
            if (countdownMode) R.mipmap.ic_ts_dialog_list_time else R.mipmap.ic_calendar
        )
        drawable?.run {
            // setCompoundDrawables uses the drawable's bounds as they are, so a 10dp square is set
            // explicitly.
            setBounds(0, 0, getDp(10), getDp(10))
        }
        titleView.compoundDrawablePadding = getDp(2)
        // The icon goes on the right side of the title.
        titleView.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * 切换时间格式
     */
    fun switchTimeFormat(
        titleView: TextView,
        lifecycleOwner: LifecycleOwner
    ) {
        countdownMode = !countdownMode
        // Stores the choice under a fixed preference key, as 1 for clock time and 0 for countdown.
        SharedPreferenceUtils.getInstance(titleView.context)
            .saveInt(
                "key_sol_my_txs_time_type",
                if (!countdownMode) 1 else 0
            )
        applyTitleIcon(titleView)
        // Rebinds right away so rows switch format without waiting for a timer tick.
        notifyDataSetChanged()
        if (countdownMode) {
            startCountdownTimer(lifecycleOwner)
        } else {
            stopCountdownTimer()
        }
    }

    /**
     * 切换price和mc模式
     */
    fun switchPriceMc(titleView: TextView) {
        // Toggles between 0 (price) and 1 (market cap): 0 becomes 1 and 1 becomes 0.
        priceMcMode = (priceMcMode + 1) % 2
        updateTitle(titleView)
    }

    /**
     * 切换到指定的price或mc模式
     */
    fun switchPriceMc(titleView: TextView, priceMcType: Int) {
        // Does nothing when already in the requested mode, which avoids a full rebind; the binders
        // treat any non-zero value as market-cap mode.
        if (priceMcMode != priceMcType) {
            priceMcMode = priceMcType
            updateTitle(titleView)
        }
    }

    /**
     * The title text follows the mode, and every row is rebound because prices are formatted
     * during bind.
     */
    private fun updateTitle(titleView: TextView) {
        if (priceMcMode == 0) {
            titleView.text = titleView.context.getString(R.string.price)
        } else {
            titleView.text = titleView.context.getString(R.string.market_chain_total_text)
        }
        notifyDataSetChanged()
    }
}
