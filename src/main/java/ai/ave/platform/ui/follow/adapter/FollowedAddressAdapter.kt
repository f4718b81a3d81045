/*
 * Renders followed-wallet rows in a load-more RecyclerView, showing avatar, chain icon, display
 * name, balance, profit and win rate for each WalletAddressInfo. The adapter creates
 * WalletAddressViewHolder instances, and their bindView formats every field and sends taps back
 * through the single OnClickedListener given to setClickedListener. Generated avatars are shared
 * across holders in one LRU cache keyed by address. removeItemAt edits the underlying list and
 * re-notifies the later rows so that the positions captured in their click handlers stay current.
 */
package ai.ave.platform.ui.follow.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.ItemFollowedWalletInfoBinding
import ai.ave.platform.model.BaseLoadMoreInfo
import ai.ave.platform.ui.follow.bean.WalletFollowInfo.WalletAddressInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveStringUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.view.BaseLoadMoreAdapter
import ai.ave.platform.view.BaseLoadMoreViewHolder
import android.graphics.Bitmap
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Passes the base adapter two extra WalletAddressInfo entries that carry only a loadType, 1 and 3,
 * alongside the data list, which may be null.
 */
class FollowedAddressAdapter(list: MutableList<WalletAddressInfo>? = null) :
    BaseLoadMoreAdapter<WalletAddressInfo>(
        list,
        WalletAddressInfo().apply { loadType = 1 },
        WalletAddressInfo().apply { loadType = 3 }) {

    companion object {}

    // Holders read this on every click rather than at bind time, so setting a new listener affects
    // rows that are already bound.
    private var clickListener: OnClickedListener? = null

    // Holds at most 64 generated avatars, counted by entry because sizeOf is not overridden, so
    // scrolling back to an address reuses its bitmap instead of drawing it again.
    private val bitmapCache = LruCache<String, Bitmap>(64)

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WalletAddressViewHolder(
            ItemFollowedWalletInfoBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    inner class WalletAddressViewHolder(private val binding: ItemFollowedWalletInfoBinding) :
        BaseLoadMoreViewHolder(binding) {

        override fun bindView(data: BaseLoadMoreInfo?, position: Int) {
            if (data is WalletAddressInfo) {
                val context = binding.root.context

                // A server logo wins; only wallets without one get an avatar generated from their
                // address.
                if (AveStringUtils.hasValue(data.wallet_logo.logo)) {
                    AveAppUtils.loadImage(
                        context,
                        data.wallet_logo.logo,
                        binding.ivWalletAvatar,
                        null,
                        R.mipmap.ic_kol_logo_default
                    )
                } else {
                    // Keyed by address, so two rows for the same address share one bitmap.
                    val cacheKey = data.user_address
                    var avatarBitmap = bitmapCache.get(cacheKey)
                    if (avatarBitmap == null) {
                        avatarBitmap =
                            AveAppUtils.generateAvatarBitmap(data.user_address, 80, 80, 10)
                        bitmapCache.put(cacheKey, avatarBitmap)
                    }
                    AveAppUtils.showCircleBitmap(context, avatarBitmap, binding.ivWalletAvatar)
                }

                AveAppUtils.loadChainIconByServer(context, data.user_chain, binding.ivWalletChain)


                // Always shows the last four characters, e.g. an address ending in 9f3a gives
                // "(*9f3a)", even when a remark is shown as the name.
                val simpleAddress = "(*${data.user_address.takeLast(4)})"
                var remark = data.remark
                // Name fallback order is remark, then logo name, then a shortened address, e.g.
                // "0xAbCdEf…9f3a" becomes "0xAb...9f3a".
                if (remark.isEmpty()) {
                    if (AveStringUtils.hasValue(data.wallet_logo.name)) {
                        remark = data.wallet_logo.name
                    } else {
                        remark = "${data.user_address.take(4)}...${data.user_address.takeLast(4)}"
                    }
                }
                binding.tvName.text = remark
                binding.tvSimpleName.text = simpleAddress

                // A blank total_balance shows "--" rather than a formatted zero.
                val balanceStr = if (AveStringUtils.hasValue(data.total_balance)) {
                    PriceUtil.currencySymbol + PriceUtil.formatPriceByRate2(
                        data.total_balance.toDouble(),
                        2,
                        true,
                        true,
                        false
                    )
                } else {
                    "--"
                }
                binding.tvBalance.text = balanceStr
                // Starts from the gray "--" default, which stays when total_profit is blank.
                var pnlSymbol = "--"
                var pnlColor = context.getColor(R.color.text_color_gray_light)
                if (AveStringUtils.hasValue(data.total_profit)) {
                    val pnl7dValue = data.total_profit.toDouble()
                    // Sign and colour come from the value, and the number itself is formatted from
                    // its absolute value, e.g. "-12.5" gives "-" plus the currency symbol plus the
                    // formatted 12.5, in the fall colour; exactly zero falls back to gray "--".
                    when {
                        pnl7dValue > 0 -> {
                            pnlSymbol = "+${PriceUtil.currencySymbol}${
                                PriceUtil.formatPriceByRate2(
                                    pnl7dValue, 2, true,
                                    true, false
                                )
                            }"
                            pnlColor = AveAppUtils.getRiseColor(context)
                        }

                        pnl7dValue < 0 -> {
                            pnlSymbol = "-${PriceUtil.currencySymbol}${
                                PriceUtil.formatPriceByRate2(
                                    abs(
                                        pnl7dValue
                                    ), 2, true, true, false
                                )
                            }"
                            pnlColor = AveAppUtils.getFallColor(context)
                        }

                        else -> {
                            pnlSymbol = "--"
                            pnlColor = context.getColor(R.color.text_color_gray_light)
                        }
                    }
                }
                binding.tv7dPnlValue.text = pnlSymbol
                binding.tv7dPnlValue.setTextColor(pnlColor)

                //设置总胜率
                var totalWinRate = "--"
                var color = context.getColor(R.color.text_color_gray_light)
                // Only a positive win rate gets the rise colour; a rate of 0 shows formatted with
                // "%" but stays gray.
                if (AveStringUtils.hasValue(data.total_win_ratio)) {
                    val rate = AveAppUtils.checkNullString(data.total_win_ratio)
                    totalWinRate =
                        PriceUtil.formatPriceByRate2(rate, 2, false, false, false) + "%"
                    if (rate > 0) {
                        color = AveAppUtils.getRiseColor(context)
                    }
                }
                binding.tvTotalWinRate.text = totalWinRate
                binding.tvTotalWinRate.setTextColor(color)

                // The flag appears only when is_monitored is exactly 1; any other value hides it.
                val isMonitor = data.is_monitored
                binding.ivMonitorFlag.visibility =
                    if (isMonitor == 1)
                        View.VISIBLE
                    else
                        View.GONE

                binding.root.setOnClickListener {
                    clickListener?.onItemClicked(data)
                }
                // The position is captured when the row is bound, which is why removeItemAt
                // rebinds the rows after a removal.
                binding.ivEditFollowedAddress.setOnClickListener {
                    clickListener?.onEditClicked(position, data)
                }
                binding.root.setOnLongClickListener {
                    clickListener?.onItemLongClicked(position)
                    // Returning true marks the long press as consumed.
                    true
                }
            }
        }

    }

    fun setClickedListener(listener: OnClickedListener?) {
        clickListener = listener
    }

    // Removes the row and then re-notifies every later row, so their rebinding refreshes the
    // positions captured in the edit and long-press handlers.
    fun removeItemAt(position: Int) {
        getDataList()?.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, getDataList()?.size!! - position)
    }

    // Item taps pass only the data; long presses pass only the position; edit taps pass both.
    interface OnClickedListener {
        fun onItemClicked(info: WalletAddressInfo)
        fun onItemLongClicked(position: Int)
        fun onEditClicked(position: Int, info: WalletAddressInfo)
    }

}
