/*
 * Binds swap transaction records into history rows with a load-more footer, and turns clicks into
 * navigation or dialogs. convert reads swapType and limitPrice to decide which record fields are
 * the displayed token, quantities and price. It formats those through buildAmountText and
 * buildVolumeText, fills the transaction hash rows through fillHashViews, and then sets the status
 * cell. Raw quantities are divided by 10^decimals before display. Clicking a row opens
 * MarketActivity through openCoinMarket, a hash opens a browser link, and a failure hint opens an
 * error dialog.
 */
package ai.ave.platform.ui.wallet.swap.adapter

import ai.ave.platform.R
import ai.ave.platform.ext.getDp
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.SolTxsInfo
import ai.ave.platform.ui.MarketActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.view.AveLoadMoreView

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * walletChain fills in records that have no chain and is always the chain used to build explorer
 * links. The adapter implements LoadMoreModule, so loadMoreModule is available in init.
 */
class SwapTsHistoryAdapter(val walletChain : String) : BaseQuickAdapter<SolTxsInfo, BaseViewHolder>(R.layout.item_swap_transaction_history_record), LoadMoreModule {

    /**
     * Read once when the adapter is built; buildVolumeText asks PriceUtil for the symbol again on
     * each call.
     */
    private val currencySymbol = PriceUtil.getCurrencySymbol()

    init {
        loadMoreModule.loadMoreView = AveLoadMoreView()
        setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every item in the list is a SolTxsInfo.
        val recordInfo = adapter.getItem(position) as SolTxsInfo
        openCoinMarket(recordInfo)
    }


    /**
     * Keeps the first and last 6 characters, so "abcdefgh" gives "abcdef...cdefgh". A string
     * shorter than 6 makes substring throw, and the catch then returns it unchanged.
     */
    fun shortenAddress(address: String): String {
        return try {
            val prefix = address.substring(0, 6)
            val suffix = address.substring(address.length - 6)
            "$prefix...$suffix"
        } catch (e: Throwable) {
            address
        }
    }

    override fun convert(holder: BaseViewHolder, recordInfo: SolTxsInfo) {
        // Writes the fallback into the record itself, so later reads such as openCoinMarket see
        // the same chain.
        if (TextUtils.isEmpty(recordInfo.chain)) {
            recordInfo.chain = walletChain
        }
        // These defaults stay in place when swapType matches no branch. inToken then shows as
        // "/--", and type stays empty with color -1.
        var inToken = "--"
        var inLogoUrl = ""
        var outToken = ""
        var tokenAddress = ""
        var type = ""
        var formatAmount: SpannableStringBuilder? = null
        var formatVol: SpannableStringBuilder? = null
        var formatPrice = "--"
        var color = -1

        // Any nonzero limitPrice makes this a limit order (types 3 to 6), and zero means a market
        // order (types 1 and 2). Types 5 and 6 share the data paths of 3 and 4 but get no type
        // label or color.
        if (recordInfo.limitPrice != 0.0) {
            if (recordInfo.swapType == 3) {
                type = context.getString(R.string.limit_price) + " / " + context.getString(R.string.buy)
                color = AveAppUtils.getRiseColor(context)
                // A limit buy passes an empty token address to loadCoinIcon, while a sell passes
                // the address of the token sold.
                tokenAddress = ""
            } else if (recordInfo.swapType == 4) {
                type = context.getString(R.string.limit_price) + " / " + context.getString(R.string.sell)
                color = AveAppUtils.getFallColor(context)
                tokenAddress = recordInfo.inTokenAddress
            }
            // Buy side: outToken is the token received and inToken the token paid. Once confirmed,
            // the filled values are used (outPrice, outputAmount, filledInAmount); before that,
            // the limit price and estimates are used (limitPrice, estimateOut, inAmount).
            if (recordInfo.swapType == 3 || recordInfo.swapType == 5) {
                inToken = recordInfo.inToken
                outToken = recordInfo.outToken
                inLogoUrl = recordInfo.outLogoUrl
                formatAmount = buildAmountText(recordInfo.outputAmount, recordInfo.estimateOut, recordInfo.outDecimals, recordInfo.swapType)
                val price = if (isConfirmed(recordInfo)) recordInfo.outPrice else recordInfo.limitPrice
                val amount = if (isConfirmed(recordInfo)) recordInfo.outputAmount else recordInfo.estimateOut
                val exchangeAmount = if (isConfirmed(recordInfo)) recordInfo.filledInAmount else recordInfo.inAmount
                formatVol = buildVolumeText(amount, recordInfo.outDecimals, price, inToken, exchangeAmount, recordInfo.inDecimals)
                formatPrice = currencySymbol + PriceUtil.formatPriceByRate(price)
                fillHashViews(holder.getView(R.id.ll_hash), recordInfo.filledTxs)
            } else if (recordInfo.swapType == 4 || recordInfo.swapType == 6) {
                inToken = recordInfo.outToken
                outToken = recordInfo.inToken
                inLogoUrl = recordInfo.inLogoUrl
                formatAmount = buildAmountText(recordInfo.filledInAmount, recordInfo.inAmount, recordInfo.inDecimals, recordInfo.swapType)
                val price = if (isConfirmed(recordInfo)) recordInfo.inPrice else recordInfo.limitPrice
                val amount = if (isConfirmed(recordInfo)) recordInfo.filledInAmount else recordInfo.inAmount
                val exchangeAmount = if (isConfirmed(recordInfo)) recordInfo.outputAmount else recordInfo.estimateOut
                formatVol = buildVolumeText(amount, recordInfo.inDecimals, price, inToken, exchangeAmount, recordInfo.outDecimals)
                formatPrice = currencySymbol + PriceUtil.formatPriceByRate(price)
                fillHashViews(holder.getView(R.id.ll_hash), recordInfo.filledTxs)
            }
        } else {
            if (recordInfo.swapType == 1) {
                type = context.getString(R.string.market_price) + " / " + context.getString(R.string.buy)
                color = AveAppUtils.getRiseColor(context)
                inToken = recordInfo.inToken
                outToken = recordInfo.outToken
                inLogoUrl = recordInfo.outLogoUrl
                // outputAmount is passed as both amount and estimate, but for type 1
                // buildAmountText ignores the estimate.
                formatAmount = buildAmountText(recordInfo.outputAmount, recordInfo.outputAmount, recordInfo.outDecimals, recordInfo.swapType)
                // Before confirmation, a market order falls back to createPrice because it has no
                // limit price.
                val price = if (isConfirmed(recordInfo)) recordInfo.outPrice else recordInfo.createPrice
                formatVol = buildVolumeText(recordInfo.outputAmount, recordInfo.outDecimals, price, inToken, recordInfo.inAmount, recordInfo.inDecimals)
                formatPrice = currencySymbol + PriceUtil.formatPriceByRate(price)
                // A market order has a single txHash, wrapped in a one-item list so the hash row
                // gets no index number.
                fillHashViews(holder.getView(R.id.ll_hash), arrayListOf(recordInfo.txHash))
            } else if (recordInfo.swapType == 2) {
                type = context.getString(R.string.market_price) + " / " + context.getString(R.string.sell)
                color = AveAppUtils.getFallColor(context)
                tokenAddress = recordInfo.inTokenAddress
                inToken = recordInfo.outToken
                outToken = recordInfo.inToken
                inLogoUrl = recordInfo.inLogoUrl
                formatAmount = buildAmountText(recordInfo.inAmount, recordInfo.inAmount, recordInfo.inDecimals, recordInfo.swapType)
                val price = if (isConfirmed(recordInfo)) recordInfo.inPrice else recordInfo.createPrice
                formatVol = buildVolumeText(recordInfo.inAmount, recordInfo.inDecimals, price, inToken, recordInfo.outputAmount, recordInfo.outDecimals)
                formatPrice = currencySymbol + PriceUtil.formatPriceByRate(price)
                fillHashViews(holder.getView(R.id.ll_hash), arrayListOf(recordInfo.txHash))
            }
        }

        AveAppUtils.loadServerChainIcon(context, recordInfo.chain, holder.getView<ImageView>(R.id.iv_transaction_token_chain))
        AveAppUtils.loadCoinIcon(context, inLogoUrl, recordInfo.chain, tokenAddress, outToken, holder.getView<ImageView>(R.id.iv_transaction_token_icon), null, -1, -1)
        holder.setText(R.id.tv_transaction_token_symbol, outToken)
        val tvAmount = holder.getView<TextView>(R.id.tv_amount)
        // The column header names the displayed token, for example the volume label followed by
        // "(X)".
        tvAmount.text = context.getString(R.string.kline_volume) + "(" + outToken + ")"
        holder.setText(R.id.tv_transaction_record_type, type)
        holder.setTextColor(R.id.tv_transaction_record_type, color)
        // The amount text is written only when one of the branches built it.
        formatAmount?.let {
            holder.setText(R.id.tv_transaction_record_amount, it)
        }
        holder.setText(R.id.tv_transaction_record_vol, formatVol)
        holder.setText(R.id.tv_transaction_record_price, formatPrice)

        val stateTv = holder.getView<TextView>(R.id.tv_transaction_record_state)
        // Recycled holders may still carry the error row's listener and hint icon, so both are
        // cleared before the status is applied.
        stateTv.compoundDrawablePadding = getDp(3)
        stateTv.setOnClickListener(null)
        stateTv.setCompoundDrawables(null, null, null, null)
        var state = "--"
        var stateColor = context.getColor(R.color.text_color_gray_light)

        // An empty or unknown status keeps "--" in the light gray color.
        if (!TextUtils.isEmpty(recordInfo.status)) {
            when (recordInfo.status) {
                "confirmed" -> {
                    state = context.getString(R.string.transaction_completed)
                    stateColor = context.getColor(R.color.price_up)
                    stateTv.setOnClickListener(null)
                    stateTv.setCompoundDrawables(null, null, null, null)
                }

                "error" -> {
                    state = context.getString(R.string.transaction_failure)
                    stateColor = context.getColor(R.color.price_down)
                    // Only failed records get a click, which shows the record's errorLog.
                    stateTv.setOnClickListener {
                        onErrorHintClick(recordInfo, it)
                    }

                    // setCompoundDrawables draws using the bounds already set, so the icon is
                    // sized to 12x12 dp here before it is attached.
                    val drawable: Drawable? = context.getDrawable(R.mipmap.ic_hint)
                    val width = 12
                    val height = 12
                    drawable?.setBounds(0, 0, getDp(width), getDp(height))
                    stateTv.setCompoundDrawables(null, null, drawable, null)
                }

                "cancelled" -> {
                    state = context.getString(R.string.cancel)
                    stateColor = context.getColor(R.color.text_color_gray_light)
                    stateTv.setOnClickListener(null)
                    stateTv.setCompoundDrawables(null, null, null, null)
                }
            }
        }
        holder.setText(R.id.tv_transaction_record_state, state)
        holder.setTextColor(R.id.tv_transaction_record_state, stateColor)
        // The created time and the completion time come from createTime and updateTime, both
        // formatted by AveDateUtils.parseTime.
        holder.setText(R.id.tv_transaction_record_created_time, AveDateUtils.parseTime(recordInfo.createTime))
        holder.setText(R.id.tv_transaction_record_completion_time, AveDateUtils.parseTime(recordInfo.updateTime))
        // The row shows the paired token after a slash, for example "/X".
        holder.setText(R.id.tv_exchange_token, "/$inToken")
    }

    private fun onErrorHintClick(recordInfo: SolTxsInfo, view: View) {
        showErrorDialog(recordInfo.errorLog)
    }

    /**
     * Market types (1 and 2) return only the converted amount. Other types return
     * "amount/estimate" with the "/estimate" part in gray. Both values are divided by 10^decimals
     * through toDivideWithBigDecimal with the argument 4.
     */
    fun buildAmountText(amountRaw: Double, estimateAmountRaw: Double, decimals: Int, swapType: Int) : SpannableStringBuilder {
        // amount
        // Raw amounts are in the token's smallest units, e.g. raw 1500000 with 6 decimals gives
        // 1.5. A negative decimals value makes pow throw ArithmeticException.
        val decimalsPow: BigDecimal? = BigDecimal.TEN.pow(decimals)
        val base = decimalsPow?.toDouble()?:1.0
        val amount = PriceUtil.toDivideWithBigDecimal(amountRaw, base, 4)

        val amountStr = PriceUtil.formatVol(amount)
        if (swapType == 1 || swapType == 2) {
            return SpannableStringBuilder(amountStr)
        } else {

            val powB = BigDecimal.TEN.pow(decimals)
            val baseB = powB?.toDouble() ?: 1.0

            val estimateAmount = PriceUtil.toDivideWithBigDecimal(estimateAmountRaw, baseB, 4)

            val estimateAmountStr = PriceUtil.formatVol(estimateAmount)
            val volDouble = amount / estimateAmount
            try {
                BigDecimal(volDouble).setScale(4, RoundingMode.HALF_UP).toDouble()
            } catch (_: Throwable) {
            }
            val amountStr2 = amountStr + "/" + estimateAmountStr
            val spText = SpannableStringBuilder(amountStr2)
            var grayStartIndex = amountStr.length
            // The +1 covers the slash, so for "1.5/3" the gray span runs from index 3 to 5 and
            // covers "/3".
            val grayEndIndex = grayStartIndex + estimateAmountStr.length + 1
            spText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_gray_light)), grayStartIndex, grayEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spText
        }
    }

    /**
     * Builds a fiat value followed by a gray "(quantity symbol)". For example, amountRaw 2000000
     * with 6 decimals is 2, and at price 0.5 the value is 1. exchangeAmountRaw 1000000000 with 9
     * decimals is 1, so the text reads symbol + formatVol(1) + "(" + formatVol(1) + " X)".
     */
    fun buildVolumeText(amountRaw: Double, decimals: Int, price: Double, exchangeSymbol: String, exchangeAmountRaw: Double, exchangedecimals: Int) : SpannableStringBuilder {
        val powB = BigDecimal.TEN.pow(decimals)
        val baseB = powB?.toDouble() ?: 1.0
        val amount = PriceUtil.toDivideWithBigDecimal(amountRaw, baseB, 4)

        val powA = BigDecimal.TEN.pow(exchangedecimals)
        val baseA = powA?.toDouble() ?: 1.0
        val exchangeAmount = PriceUtil.toDivideWithBigDecimal(exchangeAmountRaw, baseA, 4)

        // The fiat value is quantity times price, computed in Double after both have been
        // converted.
        val vol = PriceUtil.getCurrencySymbol() + PriceUtil.formatVol(amount * price)
        val volA = "(" + PriceUtil.formatVol(exchangeAmount) + " " + exchangeSymbol + ")"

        val volStr = vol + volA
        val spText = SpannableStringBuilder(volStr)
        var grayStartIndex = vol.length
        // The gray span covers exactly the parenthesized part, from the end of the fiat value to
        // the end of the text.
        val grayEndIndex = grayStartIndex + volA.length
        spText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_gray_light)), grayStartIndex, grayEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spText
    }


    fun openCoinMarket(recordInfo: SolTxsInfo) {
        // Even types (2, 4, 6 are sells) open the token that was sold, from the in fields. Odd
        // types (1, 3, 5 are buys) open the token that was received, from the out fields.
        val swapType = recordInfo.swapType % 2
        val coinInfo = CoinInfo()
        coinInfo.chain = recordInfo.chain
        if (swapType == 0) {
            coinInfo.token = recordInfo.inTokenAddress
            coinInfo.symbol = recordInfo.inToken
        } else {
            coinInfo.token = recordInfo.outTokenAddress
            coinInfo.symbol = recordInfo.outToken
        }
        val intent = Intent(context, MarketActivity::class.java)
        // The cast selects the Serializable overload of putExtra; CoinInfo must implement
        // Serializable or the cast throws ClassCastException.
        intent.putExtra("coinInfo", coinInfo as Serializable?)
        context.startActivity(intent)
    }

    fun isConfirmed(recordInfo: SolTxsInfo): Boolean {
        // The comparison is exact and case-sensitive, so any other status counts as unconfirmed
        // and makes convert use limit, create or estimated values.
        return "confirmed" == recordInfo.status
    }

    fun fillHashViews(parent: ViewGroup, hashs:List<String?>?) {
        // The container is cleared first because recycled rows keep their old children. A null
        // list leaves the container empty.
        parent.removeAllViews()
        hashs ?: return
        // Index numbers appear only when there are several hashes, giving the hash label followed
        // by 1, 2 and so on. A single hash shows the bare label.
        val needShowIndex = hashs.size > 1
        hashs.forEachIndexed { index, txHash ->
            val child = View.inflate(parent.context, R.layout.layout_swap_ts_history_hash, null)
            val tvIndex = child.findViewById<TextView>(R.id.tv_hash_index)
            tvIndex.text = tvIndex.context.getString(R.string.ts_hash) + if (needShowIndex) (index + 1).toString() else ""
            val tvHash = child.findViewById<TextView>(R.id.tv_transaction_record_hash)
            // The hash is shortened and underlined through HTML; a null entry is shown as an empty
            // string.
            tvHash.text = Html.fromHtml("<u>${shortenAddress(txHash?:"")}</u>")
            child.findViewById<TextView>(R.id.tv_transaction_record_hash).setOnClickListener {
                // The click passes the original, possibly null hash rather than the shortened
                // text.
                openHashInExplorer(txHash, it)
            }
            parent.addView(child, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun openHashInExplorer(hash: String?, view: View) {
        // The explorer URL uses the adapter's walletChain, not the record's own chain.
        val url = AveAppUtils.parseExplorerTxUrl(walletChain, hash)
        AveAppUtils.openBrowser(context, url)
    }

    /**
     * Requires the adapter's context to be an Activity; any other context makes the cast throw
     * ClassCastException.
     */
    fun showErrorDialog(errorLog:String?) {
        AveDialogUtils.showCommonTipsDialog(
            context as Activity,
            context.getString(R.string.failed_why),
            errorLog, null
        )
    }

}
