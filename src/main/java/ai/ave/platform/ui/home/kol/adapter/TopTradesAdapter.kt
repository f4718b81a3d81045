/*
 * Binds ranked KOL wallet rows. Each row shows a medal for the first three positions, an avatar
 * generated from the wallet address, a display name, a follow toggle, the last trade time coloured
 * by recency, PnL, win rate and a strip of up to seven profit bars. Tapping a row opens the wallet
 * detail screen. Tapping the follow area calls FollowAddressHelper. On success, the item's fields
 * and the row's views are updated in place and "event_follow_page_refresh" is posted. Sorting is
 * delegated to the BaseListSortHelper built in createSortHelper. That helper gets two flag
 * properties paired with header icons taken from contentView.
 */
package ai.ave.platform.ui.home.kol.adapter

import ai.ave.platform.R
import ai.ave.platform.ext.getDp
import ai.ave.platform.ext.setValueFormatPriceText
import ai.ave.platform.ext.setValueFormatText
import ai.ave.platform.ui.base.adapter.BaseSortAdapter
import ai.ave.platform.ui.follow.helper.FollowAddressHelper
import ai.ave.platform.ui.follow.interfaces.IWalletAddressFollowCallback
import ai.ave.platform.ui.follow.interfaces.IWalletAddressMonitorCallback
import ai.ave.platform.ui.follow.interfaces.IWalletAddressUnfollowCallback
import ai.ave.platform.ui.home.kol.helper.KolHelper
import ai.ave.platform.ui.home.kol.resp.KolData
import ai.ave.platform.ui.wallet.helper.WalletHelper
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.eventbus.AveEventBus
import ai.ave.platform.util.sort.BaseListSortHelper
import ai.ave.platform.util.sort.SortInfo
import ai.ave.platform.view.shape.ShapeBuilder
import ai.ave.platform.view.shape.ShapeLayout
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.math.log10

class TopTradesAdapter(private val contentView: View):BaseSortAdapter<KolData>(R.layout.item_top_trades) {
    /**
     * Both icons are looked up in contentView when the adapter is created, so contentView must
     * already contain iv_sort_pnl and iv_sort_win_rate at that point.
     */
    private val pnlSortIcon = contentView.findViewById<ImageView>(R.id.iv_sort_pnl)
    private val winRateSortIcon = contentView.findViewById<ImageView>(R.id.iv_sort_win_rate)

    /**
     * These flags are handed to the sort helper as property references, not values. Within this
     * class, nothing else changes them.
     */
    var pnlSortFlag = 0
    var winRateSortFlag = 0

    init {
        setOnItemClickListener { adapter, view, position ->
            openWalletDetail(adapter, view, position)
        }
    }

    /**
     *
     * 打开钱包详情页
     */
    private fun openWalletDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as KolData
        // A null or empty remark is passed on as an empty string.
        WalletHelper.goWalletDetainActivity(
            context,
            item.wallet_address,
            item.chain,
            null,
            if (!TextUtils.isEmpty(item.remark)) item.remark else "",
            null
        )
    }

    /**
     * The branch depends on is_wallet_address_fav. For 0, the follow dialog opens, and both its
     * follow and monitor success callbacks mark the row as followed. Any other value unfollows the
     * address. Failures leave the item and the row unchanged.
     */
    private fun onFollowClick(item: KolData, adapter: TopTradesAdapter, holder: BaseViewHolder, view: View) =
        if (item.is_wallet_address_fav == 0) {
            adapter.showFollowDialog(item, object : IWalletAddressFollowCallback {
                override fun onSuccess(remarkName: String, groupId: Int) {
                    adapter.markFollowed(item, holder, remarkName)
                    AveEventBus.get("event_follow_page_refresh").post(Unit)
                }

                override fun onFailure() { }
            }, object : IWalletAddressMonitorCallback {
                override fun onSuccess(remarkName: String) {
                    adapter.markFollowed(item, holder, remarkName)
                    AveEventBus.get("event_follow_page_refresh").post(Unit)
                }

                override fun onFailure() { }
            })
        } else {
            adapter.unfollowWallet(item, object : IWalletAddressUnfollowCallback {
                override fun onSuccess() {
                    // The flag is cleared before the display name is recomputed, so
                    // KolHelper.getDisplayName sees the item in its unfollowed state.
                    item.is_wallet_address_fav = 0
                    adapter.markUnfollowed(holder, KolHelper.getDisplayName(item))
                    AveEventBus.get("event_follow_page_refresh").post(Unit)
                }

                override fun onFailure() { }
            })
        }

    /**
     * The row always switches to the liked icon and sets the fav flag to 1. The remark and the
     * name text are replaced only when the returned name is non-empty. Otherwise, the previous
     * name stays.
     */
    private fun markFollowed(item: KolData, holder: BaseViewHolder, walletName: String?) {
        item.is_wallet_address_fav = 1
        if (!TextUtils.isEmpty(walletName)) {
            item.remark = walletName.orEmpty()
            holder.setText(R.id.tv_name, walletName)
        }
        holder.setImageResource(R.id.iv_follow_status, R.mipmap.ic_kol_liked)
    }

    private fun markUnfollowed(holder: BaseViewHolder, walletName: String) {
        holder.setText(R.id.tv_name, walletName)
        holder.setImageResource(R.id.iv_follow_status, R.mipmap.ic_kol_like)
    }

    /**
     * The order of the list matters: entry 0 pairs pnlSortFlag with the PnL icon, and entry 1
     * pairs winRateSortFlag with the win-rate icon.
     */
    override fun createSortHelper(): BaseListSortHelper<KolData> {
        return object : BaseListSortHelper<KolData>(this) {
            override fun obtainSortInfoList(): ArrayList<SortInfo<KolData>> {
                val sortInfoList = ArrayList<SortInfo<KolData>>()
                sortInfoList.add(SortInfo<KolData>().apply {
                    sortFlagProperty = this@TopTradesAdapter::pnlSortFlag
                    imageView = pnlSortIcon
                })
                sortInfoList.add(SortInfo<KolData>().apply {
                    sortFlagProperty = this@TopTradesAdapter::winRateSortFlag
                    imageView = winRateSortIcon
                })
                return sortInfoList
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: KolData) {
        // Positions 0 to 2 show the medal image and later positions hide it. Because both cases
        // are set on every bind, a recycled row never keeps a stale medal.
        holder.setGone(R.id.top_image, holder.absoluteAdapterPosition > 2)
        if(holder.absoluteAdapterPosition <= 2) {
            setRankIcon(holder.absoluteAdapterPosition, holder.getView<ImageView>(R.id.top_image))
        }
        if (!TextUtils.isEmpty(item.wallet_address)) {
            val bmp = AveAppUtils.generateAvatarBitmap(item.wallet_address,
                80, 80, 10)
            AveAppUtils.showCircleBitmap(context, bmp,
                holder.getView(R.id.iv_icon)
            )
        }

        val displayName = KolHelper.getDisplayName(item)
        holder.setText(R.id.tv_name, displayName)
        // The listener is replaced on every bind, so it always captures the item and holder of the
        // current binding.
        holder.getView<FrameLayout>(R.id.fl_top_trades_follow).setOnClickListener {
            onFollowClick(item, this@TopTradesAdapter, holder, it)
        }
        holder.setImageResource(R.id.iv_follow_status,
            if (item.is_wallet_address_fav == 1) R.mipmap.ic_kol_liked
            else R.mipmap.ic_kol_like
        )

        holder.setText(R.id.tv_last_trade,
            AveDateUtils.showTimeAgoV2(item.last_trade_time))
        // Trades less than one day old get the highlight colour; older ones are shown in light
        // gray.
        val lastTradeColor = if (AveDateUtils.isTimeLessThan1D(item.last_trade_time)) {
            R.color.kol_last_trade
        } else {
            R.color.text_color_gray_light
        }
        holder.setTextColor(R.id.tv_last_trade, ContextCompat.getColor(context, lastTradeColor))
        holder.getView<TextView>(R.id.tv_pnl).setValueFormatPriceText(item.total_profit.toString(), true, true)
        val winRateText = PriceUtil.formatRatio(item.token_profit_rate, 1)
        holder.getView<TextView>(R.id.tv_win_rate).setValueFormatText(winRateText, 1, "", true)
        // The percent sign is appended after setValueFormatText, so it follows whatever text that
        // call produced.
        holder.getView<TextView>(R.id.tv_win_rate).append("%")

        // 绑定盈亏比例条
        bindProfitBars(holder, item)
    }
    
    /**
     * 创建盈亏条View
     */
    fun createProfitBar(value: Double): ShapeLayout {
        // Only the top two corners are rounded (2dp), so bars that sit on the container's bottom
        // edge look like columns.
        return ShapeLayout(context).apply {
            background = ShapeBuilder()
                .corner(getDp(2), getDp(2),0f,0f)
                .solid(getBarColor(value))
                .build()
        }
    }

    fun showFollowDialog(item: KolData,followCallback: IWalletAddressFollowCallback,monitorCallback: IWalletAddressMonitorCallback){
        FollowAddressHelper.showFollowAddressDialog(
            context,
            item.wallet_address,
            item.chain,
            item.remark,
            false,
            false,
            "",
            false,
            followCallback,
            monitorCallback
        )
    }

    /**
     * Positive values use the rise colour, negative values the fall colour, and exactly zero uses
     * kol_trade_none.
     */
    fun getBarColor(value: Double): Int {
        return when {
            value > 0 -> {
                AveAppUtils.getRiseColor(context)
            }
            value < 0 -> {
                AveAppUtils.getFallColor(context)
            }
            else -> {
                ContextCompat.getColor(context, R.color.kol_trade_none)
            }
        }
    }
    /**
     * 动态绑定盈亏比例条
     */
    fun bindProfitBars(holder: BaseViewHolder, item: KolData) {
        // Bar heights are scaled on a log10 curve so a large outlier does not flatten the rest.
        // Positive and negative bars are each scaled against their own extreme value.
        val maxHeight = getDp(12)  // 最大值对应的高度
        val minHeight = getDp(2) // 最小值对应的高度
        val container = holder.getView<LinearLayout>(R.id.ll_profit_container)
        // The container is cleared first because rows are recycled. Without this, bars from a
        // previous binding would pile up.
        container.removeAllViews()

        if (item.profit_bar.isNullOrEmpty()) {
            return
        }

        // 取最后7个数据（根据数据大小决定显示）
        val displayedBars = item.profit_bar?.takeLast(7)

        // 找出最大值和最小值用于归一化
        val maxValue = AveAppUtils.checkNullString(displayedBars?.first()?.value)
        // Both extremes start from the first value and are widened in the loop below, giving the
        // largest value and the smallest (most negative) value.
        var maxPositiveValue = maxValue
        var maxNegativeValue = maxValue

        displayedBars?.forEach { bar ->
            val value = AveAppUtils.checkNullString(bar.value)
            if (value > maxPositiveValue) {
                maxPositiveValue = value
            } else if (value < maxNegativeValue) {
                maxNegativeValue = value
            }
        }

        displayedBars?.forEach { bar ->
            val value = AveAppUtils.checkNullString(bar.value)

            // A bar's own sign picks its reference extreme. A positive bar uses the largest value,
            // and a zero or negative bar uses the absolute value of the smallest.
            val maxVal =
                if (value > 0) Math.abs(maxPositiveValue)
                else Math.abs(maxNegativeValue)

            val v = Math.abs(value)
            // 使用对数缩放: log10(v + 1) / log10(max + 1)
            val height =  if (maxVal > 0 && v > 0) {
                 val logRatio = log10(v + 1) / log10(maxVal + 1)
                (maxHeight * logRatio).toInt().coerceIn(minHeight, maxHeight)
             } else {
                 minHeight
             }

            container.addView(
                createProfitBar(value).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        getDp(5),
                        height
                    ).apply {
                        // Each bar is 5dp wide with a 2dp left gap and is bottom-aligned, so bars
                        // of different heights share a common baseline.
                        leftMargin = getDp(2)
                        gravity = Gravity.BOTTOM
                    }
                }
            )
        }
    }


    /**
     * Only positions 0, 1 and 2 set an image; any other position leaves the ImageView unchanged.
     */
    fun setRankIcon(position: Int,iv: ImageView){
        when(position){
            0->{
                iv.setImageResource(R.mipmap.ic_kol_first)
            }
            1->{
                iv.setImageResource(R.mipmap.ic_kol_second)
            }
            2->{
                iv.setImageResource(R.mipmap.ic_kol_third)
            }
        }
    }

    /**
     * The result is reported only through unfollowCallback; this method does not touch the item or
     * the row itself.
     */
    fun unfollowWallet(
        item: KolData,
        unfollowCallback: IWalletAddressUnfollowCallback
    ) {
        FollowAddressHelper.unfollowAddress(
            context,
            item.wallet_address,
            item.chain,
            unfollowCallback
        )
    }
}
