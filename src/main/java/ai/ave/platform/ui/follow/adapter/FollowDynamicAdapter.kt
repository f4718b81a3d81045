/*
 * Shows a RecyclerView list of wallet trade events. Each row has the wallet avatar, the buy or
 * sell side, amounts, volume, price, market cap, profit on sells and a live elapsed-time label.
 * bindData replaces or prepends the data. A full bind goes through DynamicInfoViewHolder.bind,
 * while a bind with payloads only refreshes the quick-buy label. Each holder owns a
 * java.util.Timer whose ticks are posted to the main thread to redraw the elapsed time and its
 * colour; the timer is cancelled on detach and recycle and restarted on reattach from the last
 * bound timestamp. Subclasses decide what a row tap and the quick-buy button do.
 */
package ai.ave.platform.ui.follow.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.ItemFollowedDynamicInfoBinding
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.follow.bean.WalletDynamicInfo
import ai.ave.platform.ui.follow.bean.WalletDynamicPushInfo
import ai.ave.platform.ui.wallet.helper.WalletHelper
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveStringUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.SharedPreferenceUtils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import java.time.Instant
import java.util.Timer
import java.util.TimerTask

abstract class FollowDynamicAdapter(val mContext: Context,
                                    var list: List<WalletDynamicInfo>? = null) :
    RecyclerView.Adapter<FollowDynamicAdapter.DynamicInfoViewHolder>() {

    val TIME_COLOR_BRIGHT = Color.parseColor("#ffa622")
    val TIME_COLOR_GREY = Color.parseColor("#959A9F")

    /**
     * Holds up to 16 avatar bitmaps generated from maker_address, keyed by that address; rows
     * whose maker_logo has a value load the logo on every bind and never add to this cache.
     */
    private val bitmapCache = LruCache<String, Bitmap>(16)

    /**
     * A null list is ignored and the current data stays. Passing a different list instance, or
     * insertedCount of zero or less, triggers a full refresh. Only the same instance with a
     * positive count animates insertion at the top, so the caller must have prepended into that
     * same list: same list with 3 new events prepended gives notifyItemRangeInserted(0, 3).
     */
    fun bindData(list: List<WalletDynamicInfo>?, insertedCount: Int = -1) {
        if (list == null) {
            return
        }
        if (this.list !== list || insertedCount <= 0) {
            this.list = list
            notifyDataSetChanged()
            return
        }
        notifyItemRangeInserted(0, insertedCount)
    }

    override fun getItemCount(): Int = list?.size ?: 0

    /**
     * Takes the timestamp in epoch seconds and compares the absolute gap, so a slightly future
     * timestamp also counts as recent: now 1000, timestamp 950, seconds 60 gives 50 < 60, true.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun isWithinSeconds(timestamp: Long, seconds: Long): Boolean {
        val currentTime = Instant.now().epochSecond
        return Math.abs(currentTime - timestamp) < seconds
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicInfoViewHolder {
        val binding = ItemFollowedDynamicInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DynamicInfoViewHolder(binding)
    }

    /**
     * Stops the ticking of rows that leave the screen; the holder's own attach listener clears it
     * again, which does nothing harmful because clearHolderTimer nulls the field.
     */
    override fun onViewDetachedFromWindow(holder: DynamicInfoViewHolder) {
        holder.clearHolderTimer()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: DynamicInfoViewHolder) {
        holder.clearHolderTimer()
        super.onViewRecycled(holder)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(holder: DynamicInfoViewHolder, position: Int) {
        list?.let { holder.bind(it[position]) }
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(
        holder: DynamicInfoViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind; any non-empty payload, whatever it contains,
        // only rewrites the quick-buy amount text.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }else {
            list?.let {
                holder.updateQuickBuyAmount(it[position])
            }
        }
    }

    inner class DynamicInfoViewHolder(val itemBinding: ItemFollowedDynamicInfoBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Timer runs its tasks on its own background thread, so every view update is posted
         * through this main-looper handler.
         */
        private val handler = Handler(Looper.getMainLooper())
        private var timer: Timer? = null
        /**
         * Remembers the last timestamp passed to startTimer so a reattached view can resume
         * ticking; clearHolderTimer leaves it set.
         */
        private var timerTimestamp: Long? = null

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    val ts = timerTimestamp
                    // The timer == null check keeps a reattach from starting a second Timer while
                    // one is still scheduled.
                    if (timer == null && ts != null) {
                        startTimer(ts)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    clearHolderTimer()
                }
            })
        }

        @SuppressLint("SetTextI18n")
        @RequiresApi(Build.VERSION_CODES.O)
        fun bind(info: WalletDynamicInfo) {
            val walletDynamicPushInfo = info.msg_content_data

            // The cache is checked before maker_logo, so a bitmap cached for this address is shown
            // even if the event now carries a logo.
            var mBitmap = bitmapCache[walletDynamicPushInfo.maker_address]
            if (mBitmap == null) {
                if (AveStringUtils.hasValue(walletDynamicPushInfo.maker_logo)) {
                    AveAppUtils.loadImage(
                        mContext,
                        walletDynamicPushInfo.maker_logo,
                        itemBinding.ivWalletAvatar,
                        null,
                        R.mipmap.ic_kol_logo_default
                    )
                } else {
                    // The generated bitmap is cached right away so later binds of the same address
                    // reuse it instead of generating it again.
                    mBitmap = AveAppUtils.generateAvatarBitmap(
                        walletDynamicPushInfo.maker_address,
                        80,
                        80,
                        10
                    )
                    bitmapCache.put(walletDynamicPushInfo.maker_address, mBitmap)
                    AveAppUtils.showCircleBitmap(mContext, mBitmap, itemBinding.ivWalletAvatar)
                }
            } else {
                AveAppUtils.showCircleBitmap(mContext, mBitmap, itemBinding.ivWalletAvatar)
            }

            AveAppUtils.loadServerChainIcon(mContext, walletDynamicPushInfo.chain, itemBinding.ivWalletChain)

            // Alias if present, otherwise the address with its first and last 4 characters kept by
            // maskMiddle; this same label is later passed to onItemClicked and to the wallet
            // detail page.
            val testAddr = if (AveStringUtils.hasValue(walletDynamicPushInfo.maker_alias)) {
                walletDynamicPushInfo.maker_alias
            } else {
                AveStringUtils.maskMiddle(walletDynamicPushInfo.maker_address, 4, 4)
            }
            itemBinding.tvWalletAddress.text = testAddr

            // note: tx_type  0 代表买入  1 代表卖出
            itemBinding.tvType.text = when (walletDynamicPushInfo.tx_type) {
                0 -> mContext.getString(R.string.bought)
                1 -> mContext.getString(R.string.sold)
                else -> ""
            }

            // These defaults stay in place when tx_type is neither 0 nor 1, so such rows show "--"
            // symbols and no amounts.
            var toTokenSymbol = "--"
            var toTokenIcon = ""
            var toTokenPrice = ""
            var fromTokenAmount = ""
            var fromTokenSymbol = "--"
            var fromTokenPrice = ""
            val txType = walletDynamicPushInfo.tx_type
            // Sells swap the fields, so the toToken variables always describe the token the wallet
            // traded and the fromToken variables the other side of the swap.
            if (txType == 0) {
                fromTokenSymbol = walletDynamicPushInfo.from_symbol
                fromTokenAmount = walletDynamicPushInfo.from_amount
                fromTokenPrice = walletDynamicPushInfo.from_price_usd
                toTokenSymbol = walletDynamicPushInfo.to_symbol
                toTokenIcon = walletDynamicPushInfo.to_logo
                toTokenPrice = walletDynamicPushInfo.to_price_usd
            } else if (txType == 1) {
                fromTokenSymbol = walletDynamicPushInfo.to_symbol
                fromTokenAmount = walletDynamicPushInfo.to_amount
                fromTokenPrice = walletDynamicPushInfo.to_price_usd
                toTokenSymbol = walletDynamicPushInfo.from_symbol
                toTokenIcon = walletDynamicPushInfo.from_logo
                toTokenPrice = walletDynamicPushInfo.from_price_usd
            }

            val fromTokenAmountFormat = if (AveStringUtils.hasValue(fromTokenAmount)) PriceUtil.formatPriceByRate2(fromTokenAmount.toDouble(), 2, false, true, false) else "--"
            itemBinding.tvFromTokenAmount.text = "$fromTokenAmountFormat $fromTokenSymbol"

            // Passes true only for buys; sells and unknown types take the false branch.
            AveAppUtils.setRiseFallColorOnText(itemBinding.tvFromTokenAmount, walletDynamicPushInfo.tx_type == 0)

            // Volume is the other side's amount times its USD price, with missing values as 0: 2.5
            // at a price of 150 gives 375 before formatting.
            val amountTmp = if (AveStringUtils.hasValue(fromTokenPrice))  fromTokenPrice.toDouble() else 0.0
            val amountValue = if (AveStringUtils.hasValue(fromTokenAmount)) fromTokenAmount.toDouble() else 0.0
            itemBinding.tvVol.text = "${mContext.getString(R.string.volume)}: ${PriceUtil.getCurrencySymbol()}${
                PriceUtil.formatPriceByRate2((amountValue * amountTmp), 2, true, true, true)
            }"

            AveAppUtils.loadCoinIcon(mContext, toTokenIcon, walletDynamicPushInfo.chain, "", toTokenSymbol, itemBinding.ivToTokenIcon, null, -1, -1)
            itemBinding.tvToTokenSymbol.text = toTokenSymbol

            AveAppUtils.loadAmmIcon(mContext, walletDynamicPushInfo.amm, itemBinding.ivToTokenAmm, true, -1, -1)

            // Profit appears only on sells with pnl_usd present. The absolute value is formatted
            // and the sign is put before the currency symbol, so -12.3 shows as "-" plus the
            // symbol plus 12.3; zero counts as a rise with no sign.
            if (walletDynamicPushInfo.tx_type == 1 && AveStringUtils.hasValue(walletDynamicPushInfo.pnl_usd)) {
                val profit = walletDynamicPushInfo.pnl_usd.toDouble()
                val formattedProfit = PriceUtil.formatPriceByRate2(kotlin.math.abs(profit), 2, true)
                val plusMinusPrefix = if (profit >= 0) "" else "-"
                val pnlColor = if (profit >= 0) {
                    AveAppUtils.getRiseColor(mContext)
                } else {
                    AveAppUtils.getFallColor(mContext)
                }
                val spannableString = SpannableString("$plusMinusPrefix${PriceUtil.getCurrencySymbol()}$formattedProfit")
                spannableString.setSpan(ForegroundColorSpan(pnlColor), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemBinding.tvPnl.text = spannableString
                itemBinding.tvComma.visibility = View.VISIBLE
            } else {
                itemBinding.tvPnl.text = ""
                itemBinding.tvComma.visibility = View.GONE
            }

            // This is the USD price of the traded token, and it falls back to "--" when absent.
            val priceText = if (AveStringUtils.hasValue(toTokenPrice)) "${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate2(toTokenPrice.toDouble(), 2, true, false, false)}" else "--"
            itemBinding.tvPrice.text = "${mContext.getString(R.string.price)}: $priceText"

            // A missing market cap becomes 0 and is still formatted, unlike the price, which falls
            // back to "--".
            val marketCapValue = if (AveStringUtils.hasValue(walletDynamicPushInfo.target_mcap)) walletDynamicPushInfo.target_mcap.toDouble() else 0.0
            val mCapText = "${mContext.getString(R.string.market_chain_total_text)}: ${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate2(marketCapValue, 2, true, true, true)}"
            itemBinding.tvMc.text = mCapText

            // time is in seconds; it is scaled to milliseconds here, while startTimer and
            // updateTimeText take the raw seconds.
            itemBinding.tvTimeAgo.text = AveDateUtils.getTimeElapsedString(walletDynamicPushInfo.time * 1000L)

            // startTimer cancels any timer left from the previous item this recycled holder
            // showed.
            startTimer(walletDynamicPushInfo.time)

            // Quick buy is offered only when the other side is SOL or BNB. The amount comes from
            // shared preferences and is not tied to the event, which is why a payload bind can
            // refresh it alone.
            if (fromTokenSymbol == "SOL" || fromTokenSymbol == "BNB") {
                val pay = SharedPreferenceUtils.getInstance(mContext).getString("key_wallet_dynamic_quick_buy_pay_amount")
                itemBinding.tvQuickBuyValue.text = "$pay $fromTokenSymbol"

                itemBinding.llQuickPay.visibility = View.VISIBLE
                itemBinding.llQuickPay.setOnClickListener {
                    onQuickBuy(info)
                }
            }else {
                itemBinding.llQuickPay.visibility = View.GONE
            }

            // The row tap builds a CoinInfo for the traded token, using to_address for buys and
            // from_address for everything else, and hands it to the subclass with the display
            // label as the wallet name.
            itemView.setOnClickListener {
                val coinInfo = CoinInfo().apply {
                    token = if (walletDynamicPushInfo.tx_type == 0) walletDynamicPushInfo.to_address else walletDynamicPushInfo.from_address
                    chain = walletDynamicPushInfo.chain
                    symbol = toTokenSymbol
                    logo_url = toTokenIcon
                }
                val walletAddress = walletDynamicPushInfo.maker_address
                onItemClicked(coinInfo, walletAddress, testAddr)
            }

            // The token area opens the market page directly instead of going through the subclass
            // callbacks.
            itemBinding.llTokenInfo.setOnClickListener {
                AveAppUtils.openMarketPage(mContext, CoinInfo().apply {
                    token = if (walletDynamicPushInfo.tx_type == 0) walletDynamicPushInfo.to_address else walletDynamicPushInfo.from_address
                    chain = walletDynamicPushInfo.chain
                    symbol = toTokenSymbol
                    logo_url = toTokenIcon
                })
            }

            itemBinding.llWalletAddress.setOnClickListener {
                WalletHelper.goWalletDetainActivity(mContext, walletDynamicPushInfo.maker_address, walletDynamicPushInfo.chain, null, testAddr, null)
            }
        }

        @SuppressLint("SetTextI18n")
        fun updateQuickBuyAmount(info: WalletDynamicInfo) {
            val walletDynamicPushInfo = info.msg_content_data

            var fromTokenSymbol = "--"
            // Picks the same side as bind, so the refreshed label keeps the symbol shown at full
            // bind.
            if (walletDynamicPushInfo?.tx_type == 0) {
                fromTokenSymbol = walletDynamicPushInfo.from_symbol
            } else if (walletDynamicPushInfo?.tx_type == 1) {
                fromTokenSymbol = walletDynamicPushInfo.to_symbol
            }

            val pay = SharedPreferenceUtils.getInstance(mContext).getString("key_wallet_dynamic_quick_buy_pay_amount")
            itemBinding.tvQuickBuyValue.text = "$pay $fromTokenSymbol"
        }

        /**
         * Nulling the field lets startTimer and the attach listener treat the holder as having no
         * running timer.
         */
        fun clearHolderTimer() {
            timer?.cancel()
            timer = null
        }

        /**
         * Runs on the main thread via handler. Events under 3600 seconds old get the bright colour
         * and older ones the grey.
         */
        private fun updateTimeText(timestamp: Long, holder: DynamicInfoViewHolder, adapter: FollowDynamicAdapter) {
            val timeAgoString = AveDateUtils.getTimeElapsedString(timestamp * 1000L)
            holder.itemBinding.tvTimeAgo.text = timeAgoString

            val textColor = if (adapter.isWithinSeconds(timestamp, 3600L)) {
                adapter.TIME_COLOR_BRIGHT
            } else {
                adapter.TIME_COLOR_GREY
            }
            holder.itemBinding.tvTimeAgo.setTextColor(textColor)
        }

        /**
         * The period is picked once per call from the age at that moment and stays fixed until the
         * holder is bound again or reattached, which schedules a fresh Timer.
         */
        fun startTimer(timestamp: Long) {
            timerTimestamp = timestamp
            // refresh every second during the first minute, then every minute
            val delay = if (this@FollowDynamicAdapter.isWithinSeconds(timestamp, 60L)) {
                1000L
            } else {
                1000L * 60L
            }

            // Cancelling before replacing keeps a rebind from leaving the old Timer running.
            timer?.cancel()
            val newTimer = Timer()
            // Initial delay 0 refreshes text and colour at once. An event 30 seconds old gets a
            // 1000 ms period and keeps ticking every second past the first minute until the holder
            // is bound again or reattached.
            newTimer.schedule(object : TimerTask() {
                override fun run() {
                    handler.post {
                        updateTimeText(timestamp, this@DynamicInfoViewHolder, this@FollowDynamicAdapter)
                    }
                }
            }, 0, delay)
            timer = newTimer
        }
    }

    /**
     * walletName receives the alias or the masked address shown on the row, not a separate name
     * field.
     */
    abstract fun onItemClicked(coinInfo: CoinInfo, walletAddress: String, walletName: String)
    abstract fun onQuickBuy(info: WalletDynamicInfo)
}
