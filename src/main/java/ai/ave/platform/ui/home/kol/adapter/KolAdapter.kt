/*
 * Binds each wallet row of a ranked list: a header with rank badge, avatar, follow toggle and
 * period PnL, the best token's profit, a small cumulative-profit line chart, and a strip of held
 * tokens. convert runs the four bind steps in a fixed order for every row. The chart path turns
 * profit_bar into running totals, finds their min and max, splits them into runs of positive and
 * non-positive values with groupProfitBars, and builds one coloured data set per run with
 * buildChartDataSets. Follow actions change the bound KolData in place, update the row's views and
 * post a page-refresh event.
 */
package ai.ave.platform.ui.home.kol.adapter

import ai.ave.platform.R
import ai.ave.platform.ext.FormatAmountBuilder
import ai.ave.platform.ext.dp
import ai.ave.platform.ext.formatAmountString
import ai.ave.platform.ext.setValueFormatText
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.base.adapter.BaseListAdapter
import ai.ave.platform.ui.follow.helper.FollowAddressHelper
import ai.ave.platform.ui.follow.interfaces.IWalletAddressFollowCallback
import ai.ave.platform.ui.follow.interfaces.IWalletAddressMonitorCallback
import ai.ave.platform.ui.follow.interfaces.IWalletAddressUnfollowCallback
import ai.ave.platform.ui.home.kol.helper.KolHelper
import ai.ave.platform.ui.home.kol.resp.KolData
import ai.ave.platform.ui.home.kol.resp.KolData.ProfitBar
import ai.ave.platform.ui.wallet.helper.WalletHelper
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveImageUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.eventbus.AveEventBus
import ai.ave.platform.util.token.TokenHelper
import ai.ave.platform.view.shape.ShapeBuilder
import ai.ave.platform.view.shape.ShapeLayout
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.util.Locale
import kotlin.math.abs
import kotlin.math.log10

class KolAdapter : BaseListAdapter<KolData> {

    /**
     * Each row is inflated from item_kol. Click handling and load-more tuning are set once here,
     * not on every bind.
     */
    constructor() : super(R.layout.item_kol) {

        // A row tap opens the wallet detail for that row's address and chain. The remark is passed
        // when it is non-empty; otherwise an empty string is passed.
        setOnItemClickListener { adapter, _, position ->
            val item = (adapter.getItem(position) as KolData)
            WalletHelper.goWalletDetainActivity(
                context, item.wallet_address, item.chain, null,
                if (!TextUtils.isEmpty(item.remark)) item.remark else "",
                null
            )
        }
        // This sets the load-more module's preload distance to five items from the end of the
        // list.
        loadMoreModule.preLoadNumber = 5
    }

    /**
     * The header title is built from this label at bind time, for example "1D PnL". A change to it
     * shows only in rows bound afterwards.
     */
    var currentInterval: String = "1D"


    /**
     * The order matters for the chart: bindProfitChart clears and reconfigures the recycled chart
     * before new data sets are attached.
     */
    override fun convert(holder: BaseViewHolder, item: KolData) {
        bindHeader(holder, item)
        bindBestToken(holder, item)
        bindProfitChart(holder, item)
        bindPositions(holder, item)
    }

    /**
     * 显示关注地址弹窗
     */
    fun showFollowDialog(
        item: KolData,
        callback: IWalletAddressFollowCallback,
        monitorCallback: IWalletAddressMonitorCallback
    ) {

        val walletAddress = item.wallet_address
        val chainName = item.chain
        val remarkName = item.remark

        // The dialog gets the item's address, chain and remark plus fixed flags. Its two callbacks
        // let the caller react to either a follow or a monitor result.
        FollowAddressHelper.showFollowAddressDialog(
            context,
            walletAddress,
            chainName,
            remarkName,
            false,
            false,
            "",
            false,
            callback,
            monitorCallback
        )
    }

    /**
     * This splits bars into consecutive runs of the same sign and writes each bar's list position
     * into its index field, which later becomes the chart x value. Values [1, 2, -1, 0, 3] give
     * [[1, 2], [-1, 0], [3]] with indices 0 to 4. A null list gives an empty result, and no
     * returned group is ever empty.
     */
    fun groupProfitBars(profitBar: List<ProfitBar>?): List<List<ProfitBar>> {
        val result = arrayListOf<ArrayList<ProfitBar>>()
        profitBar?.forEachIndexed { index, profitBar ->
            profitBar.index = index
            if (result.isEmpty()) {
                val value = arrayListOf<ProfitBar>()
                value.add(profitBar)
                result.add(value)
            } else {
                // The comparison is only with the last bar of the current run, so a run ends at
                // the first change of sign.
                if (isSameTrend(result.last().last(), profitBar)) {
                    result.last().add(profitBar)
                } else {
                    val value = arrayListOf<ProfitBar>()
                    value.add(profitBar)
                    result.add(value)
                }
            }
        }
        return result
    }

    /**
     * Zero counts as non-positive, so 0 joins a run of negatives rather than positives.
     */
    fun isSameTrend(last: ProfitBar, curr: ProfitBar): Boolean {
        return if (isPositiveBar(last) && isPositiveBar(curr)) {
            true
        } else !isPositiveBar(last) && !isPositiveBar(curr)
    }

    /**
     * A bar is positive only when its parsed value is strictly greater than zero.
     */
    fun isPositiveBar(profitBar: ProfitBar): Boolean {
        return if (AveAppUtils.checkNullString(
                profitBar.value
            ) > 0
        ) true else false
    }

    /**
     * This returns one data set per group, in group order. Each set is coloured by the sign of its
     * group's first bar. min and max must be the extremes over all groups, because every y value
     * is scaled against them.
     */
    fun buildChartDataSets(
        allGroup: List<List<ProfitBar>>,
        min: Double,
        max: Double,
        chatView: LineChart,
    ): MutableList<LineDataSet> {
        val dataSetList = arrayListOf<LineDataSet>()
        allGroup.forEach { groupSet ->

            val values: MutableList<Entry> = groupSet.mapTo(ArrayList(10)) {
                // The y value is a log-scaled position from 0 to 100. The value is shifted by
                // |min| so the lowest point sits near zero. For example, with min -50, max 150 and
                // value 50: 100 and 200 give log10 ratio 2 / 2.301 ≈ 0.869, so y ≈ 86.9. The max
                // itself maps to 100.
                var scale100 = 0.0
                val currScaleValue = AveAppUtils.checkNullString(it.value) + abs(min)
                val maxScaleValue = max + abs(min)
                // When either shifted value is 1 or less, the logarithm would be zero or negative,
                // so the point stays at 0. This applies, for example, to the minimum itself, whose
                // shifted value is 0.
                if (currScaleValue > 1 && maxScaleValue > 1) {
                    scale100 =
                        (log10(currScaleValue)).div(log10(maxScaleValue))
                }
                Entry(it.index.toFloat(), (scale100 * 100).toFloat())
            }.toMutableList()

            //连接相邻切片
            if (dataSetList.isNotEmpty()) {
                val last = dataSetList.last().getEntryForIndex(dataSetList.last().entryCount - 1)
                values.add(0, last);
            }

            // Colour and gradient follow the sign of the group's first bar, which every bar in the
            // group shares because of groupProfitBars.
            val lineColor =
                if (AveAppUtils.checkNullString(groupSet.first().value) > 0) AveAppUtils.getRiseColor(
                    context
                ) else AveAppUtils.getFallColor(context)
            val gradientStr =
                if (AveAppUtils.checkNullString(groupSet.first().value) > 0)
                    AveAppUtils.getRiseGradientColorStr(context)
                else
                    AveAppUtils.getFallGradientColorStr(context)
            val set1 = LineDataSet(
                values,
                values.toString()
            ) // add entries to dataset

            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawCircles(false);
            set1.lineWidth = 2f;
            set1.setColor(lineColor);
            // LineData.setDrawValues(false) in bindProfitChart later turns value labels off for
            // every set, so this true does not show on screen.
            set1.setDrawValues(true)
            set1.setDrawHorizontalHighlightIndicator(true)

            val gd = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor(gradientStr), Color.TRANSPARENT)
            )
            // Fill is drawn down to the level that getChartFillOffset returns. That value is read
            // when the chart draws, so it uses the axis minimum set by then.
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider -> getChartFillOffset(chatView, dataSet, dataProvider) }
            set1.setDrawFilled(true)
            set1.fillDrawable = gd
            set1.fillAlpha = 10

            dataSetList.add(set1)
        }

        return dataSetList

    }

    /**
     * 标记为已关注
     */
    fun markAsFollowed(item: KolData, holder: BaseViewHolder, remarkName: String) {
        // The item object itself is changed, so the flag and remark persist when the row is
        // rebound. The name text is replaced only when a non-empty remark came back.
        item.is_wallet_address_fav = 1
        if (!TextUtils.isEmpty(remarkName)) {
            item.remark = remarkName
            holder.setText(R.id.tv_name, remarkName)
        }
        holder.setImageResource(R.id.iv_kol_follow, R.mipmap.ic_kol_liked)
    }

    /**
     * 从服务器取消追踪
     */
    fun unfollowWallet(item: KolData, callback: IWalletAddressUnfollowCallback) {
        val walletAddress = item.wallet_address
        val chainName = item.chain

        FollowAddressHelper.unfollowAddress(
            context,
            walletAddress,
            chainName,
            callback
        )
    }

    /**
     * 恢复未关注状态
     */
    fun resetFollowState(holder: BaseViewHolder, displayName: String) {
        // This restores the unfollowed icon and the given name. It does not touch the item; the
        // caller clears is_wallet_address_fav first.
        holder.setText(R.id.tv_name, displayName)
        holder.setImageResource(R.id.iv_kol_follow, R.mipmap.ic_kol_like)
    }

    /**
     * best_token may be null. Every field read goes through a safe call, so icon loaders and text
     * setters receive null values in that case.
     */
    fun bindBestToken(holder: BaseViewHolder, item: KolData) {
        val bestToken = item.best_token
        AveAppUtils.loadServerChainIcon(
            context,
            bestToken?.chain,
            holder.getView(R.id.iv_coin_chain)
        )
        AveAppUtils.loadCoinIcon(
            context,
            bestToken?.logo_url,
            bestToken?.chain,
            bestToken?.token?.lowercase(Locale.getDefault()),
            bestToken?.symbol,
            holder.getView(R.id.iv_coin_icon),
            null,
            -1,
            -1
        )

        holder.setText(R.id.tv_symbol, bestToken?.symbol)

        // The profit is shown in main-token units with a sign and rise/fall colour. For example,
        // total_profit 300 at main_token_price 150 shows 2.0 with main_token_symbol. Any throwable
        // here is printed and swallowed, so the text view keeps its previous content and the rest
        // of the binding still runs.
        try {
            FormatAmountBuilder().apply {
                amount =
                    (AveAppUtils.checkNullString(bestToken?.total_profit).div(
                        AveAppUtils.checkNullString(
                            item.main_token_price
                        )
                    )).toString()
                symbol = item.main_token_symbol
                isRiseDownColor = true
                isAddSgn = true
                textView = holder.getView(R.id.tv_best_token_profit)
            }.formatAmountString()

        } catch (ex: Throwable) {
            ex.printStackTrace()
        }

        // The ratio is formatted to two decimals and rendered with a sign and colour. After that,
        // "%" is appended, so the append must come after formatAmountString sets the text.
        PriceUtil.formatRatio(AveAppUtils.checkNullString(bestToken?.total_profit_ratio), 2)
            .let { profitRate ->

                FormatAmountBuilder().apply {
                    amount = profitRate

                    isRiseDownColor = true
                    isAddSgn = true
                    textView = holder.getView(R.id.tv_profit_rate)
                }.formatAmountString()

                (holder.getView(R.id.tv_profit_rate) as TextView).append("%")
            }

        val chain = bestToken?.chain
        // "solana" and "bsc" use bundled images. Every other chain value, including null, goes
        // through the generic chain icon loader.
        when (chain) {
            "solana" -> holder.setImageResource(R.id.iv_profit, R.mipmap.ic_kol_sol)
            "bsc" -> holder.setImageResource(R.id.iv_profit, R.mipmap.ic_kol_bsc)
            else -> {
                AveAppUtils.loadChainIcon(context, bestToken?.chain, holder.getView(R.id.iv_profit))
            }
        }

        (holder.getView(R.id.cl_best_token) as ConstraintLayout).setOnClickListener {

            // The listener is reassigned on every bind, so a recycled view opens the token of the
            // row it currently shows.
            TokenHelper.goTokenDetail(context, CoinInfo().apply {
                this.chain = bestToken?.chain
                symbol = bestToken?.symbol
                token = bestToken?.token
            }, item.remark, item.wallet_address)

        }
    }

    /**
     * The fill baseline is the left axis minimum plus 20; the data set and provider are ignored.
     * With the axis minimum of -10 set in bindProfitChart, fills stop at y = 10.
     */
    private fun getChartFillOffset(
        chatView: LineChart,
        set: ILineDataSet,
        dataProvider: LineDataProvider
    ): Float {
        return chatView.axisLeft.mAxisMinimum + 20
    }

    /**
     * The chart plots cumulative profit, not per-bar profit. For example, bars [10, -30, 5] become
     * [10, -20, -15]: min -20, max 10. This gives runs [10] and [-20, -15], and y values 100, 0
     * and about 47.3.
     */
    fun bindProfitChart(holder: BaseViewHolder, item: KolData) {
        val profitBar = item.profit_bar

        // New ProfitBar objects hold only the running sum. Their index is filled in later by
        // groupProfitBars. A null profit_bar yields null, which orEmpty turns into an empty list.
        val gradientYProfit = profitBar?.run {
            val result = arrayListOf<ProfitBar>()
            var sum = 0.0
            forEach {
                sum += AveAppUtils.checkNullString(it.value)

                result.add(ProfitBar().apply {
                    value = sum.toString()
                })
            }
            result
        }

        gradientYProfit.orEmpty().let { list ->
            //找到最大值和最小值
            var minValue = AveAppUtils.checkNullString(list.firstOrNull()?.value)
            // The first value seeds both extremes so that a single-element list has min equal to
            // max.
            var maxValue = minValue
            list.forEach {
                val value = AveAppUtils.checkNullString(it.value)
                if (value < minValue) minValue = value
                if (value > maxValue) maxValue = value
            }

            //根据正负拆分成series
            val chatView = holder.getView<LineChart>(R.id.line_chart)
            with(chatView) {
                description.isEnabled = false
                setDrawGridBackground(false)
                legend.isEnabled = false
                setNoDataText("")
                xAxis.isEnabled = false
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                axisRight.isEnabled = false
                axisLeft.isEnabled = false

                //设置左侧纵坐标范围
                axisLeft.axisMaximum = 110f
                // Scaled values lie from 0 to 100. The fixed range of -10 to 110 leaves a margin
                // above and below the curve and makes the fill baseline land at 10.
                axisLeft.axisMinimum = -10f

                setScaleEnabled(false)
                setTouchEnabled(false)
                minOffset = 0f
                // clear() drops the data left from the item this recycled chart showed before.
                clear()
            }

            val allGroup = groupProfitBars(list)

            val dataSetList = buildChartDataSets(allGroup, minValue, maxValue, chatView)

            // Calling setDrawValues(false) on LineData applies to every contained set, which hides
            // the per-point labels.
            chatView.data = LineData(dataSetList as List<ILineDataSet>)?.apply {
                setDrawValues(false)
            }
        }
    }

    /**
     * The strip is rebuilt from scratch on every bind. Old children from a recycled row are
     * removed first.
     */
    fun bindPositions(holder: BaseViewHolder, dataItem: KolData) {
        val container = holder.getView<LinearLayout>(R.id.ll_positions)
        container.removeAllViews()

        // Each position becomes a horizontal LinearLayout with a 12dp icon and the symbol text.
        // Tapping it opens that token's detail with the row's remark and wallet address.
        dataItem.positions?.forEach { position ->
            val item = LinearLayout(context)
            item.setOnClickListener {

                TokenHelper.goTokenDetail(item.context, CoinInfo().apply {
                    chain = position.chain
                    symbol = position.symbol
                    token = position.token
                }, dataItem.remark, dataItem.wallet_address)

            }
            container.addView(item, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = 10.dp
            })

            val coinIcon = ImageView(item.context)
            AveAppUtils.loadCoinIcon(
                coinIcon.context, position.logo_url,
                position.chain, position.token.lowercase(Locale.getDefault()),
                position.symbol, coinIcon, null, -1, -1
            )
            item.addView(coinIcon, LinearLayout.LayoutParams(12.dp, 12.dp).apply {
                gravity = Gravity.CENTER_VERTICAL
            })

            val symbol = TextView(item.context)
            // setTextSize with a bare float is in sp, so the symbol is 12sp inside a 16dp-high
            // slot.
            symbol.textSize = 12f
            symbol.setTextColor(ContextCompat.getColor(symbol.context, R.color.text_color_primary))
            symbol.text = position.symbol
            item.addView(symbol, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 16.dp).apply {
                leftMargin = 4.dp
                gravity = Gravity.CENTER_VERTICAL
            })
        }
    }

    /**
     * Positions 0, 1 and 2 get their own badge image and header colour. Any other position keeps
     * the default colour, and the header's top corners are rounded by 8dp.
     */
    fun bindRankBackground(position: Int, iv: ImageView, topView: ShapeLayout) {
        var color = ContextCompat.getColor(context, R.color.color_fb_282E38)
        // Positions above 2 do not reset the badge image. bindHeader hides top_image for them
        // before this call, so a badge left over from a recycled view is not visible.
        when (position) {
            0 -> {
                iv.setImageResource(R.mipmap.ic_kol_first)
                color = ContextCompat.getColor(context, R.color.kol_first_bg)
            }

            1 -> {
                iv.setImageResource(R.mipmap.ic_kol_second)
                color = ContextCompat.getColor(context, R.color.kol_second_bg)
            }

            2 -> {
                iv.setImageResource(R.mipmap.ic_kol_third)
                color = ContextCompat.getColor(context, R.color.kol_third_bg)
            }
        }
        topView.background = ShapeBuilder()
            .corner(8.dp.toFloat(), 8.dp.toFloat(), 0f, 0f)
            .solid(color)
            .build()
    }

    fun bindHeader(holder: BaseViewHolder, item: KolData) {
        // Rank is taken from the holder's absolute adapter position, so only the first three rows
        // (0 to 2) show a badge.
        val top3 = (holder.absoluteAdapterPosition <= 2)
        holder.setGone(R.id.top_image, !top3)

        bindRankBackground(
            holder.absoluteAdapterPosition,
            holder.getView(R.id.top_image),
            holder.getView(R.id.sl_top)
        )

        AveImageUtils.loadImageToCircle(
            context,
            item.wallet_logo?.logo,
            holder.getView(R.id.iv_head),
            R.mipmap.ic_kol_user_icon_default
        )

        holder.setText(R.id.tv_name, KolHelper.getDisplayName(item))

        // isShowVIP is true when there is no vip_logo. The icon is hidden then, and the image is
        // loaded only when a logo URL exists.
        val isShowVIP = item.wallet_logo?.vip_logo.isNullOrEmpty()
        holder.setGone(R.id.iv_v, isShowVIP)

        if (!isShowVIP) {

            AveImageUtils.loadImage(
                context,
                item.wallet_logo?.vip_logo,
                holder.getView(R.id.iv_v)
            )
        }

        (holder.getView(R.id.fl_kol_follow) as FrameLayout).setOnClickListener {
            // The flag is read when the button is clicked, not at bind time, so the action follows
            // the latest follow state. Zero opens the follow dialog; any other value unfollows.
            if (item.is_wallet_address_fav == 0) {
                //未关注就执行关注操作
                showFollowDialog(item, object : IWalletAddressFollowCallback {
                    // A follow success and a monitor success are handled the same way: mark the
                    // row followed and tell the follow page to refresh.
                    override fun onSuccess(remarkName: String, groupId: Int) {
                        markAsFollowed(item, holder, remarkName)
                        AveEventBus.get("event_follow_page_refresh")
                            .post(Unit)
                    }

                    override fun onFailure() {

                    }

                }, object : IWalletAddressMonitorCallback {
                    override fun onSuccess(remarkName: String) {
                        markAsFollowed(item, holder, remarkName)
                        AveEventBus.get("event_follow_page_refresh")
                            .post(Unit)
                    }

                    override fun onFailure() {

                    }
                })
            } else {
                //已关注就取消关注
                unfollowWallet(item, object : IWalletAddressUnfollowCallback {
                    // On unfollow, the flag is cleared on the item so later clicks follow again.
                    // The name is recomputed with KolHelper.getDisplayName.
                    override fun onSuccess() {
                        item.is_wallet_address_fav = 0
                        resetFollowState(holder, KolHelper.getDisplayName(item))
                        AveEventBus.get("event_follow_page_refresh")
                            .post(Unit)
                    }

                    // All failure callbacks leave the item and views unchanged.
                    override fun onFailure() {

                    }
                })
            }
        }

        // Only a flag value of 1 shows the followed icon.
        holder.setImageResource(
            R.id.iv_kol_follow,
            if (item.is_wallet_address_fav == 1) R.mipmap.ic_kol_liked else R.mipmap.ic_kol_like
        )

        holder.setText(R.id.tv_last_trade, AveDateUtils.showTimeAgoV2(item.last_trade_time))

        // The last-trade time gets the highlight colour when it is less than a day old, and the
        // gray colour otherwise.
        val color =
            if (AveDateUtils.isTimeLessThan1D(item.last_trade_time)) R.color.kol_last_trade else R.color.text_color_gray_light
        holder.setTextColor(R.id.tv_last_trade, ContextCompat.getColor(context, color))

        // The ll_tw block appears only when wallet_logo has a non-empty url. Followers default to
        // 0 when missing, and a tap opens the url in a browser.
        if (item.wallet_logo?.url.isNullOrEmpty()) {
            holder.setGone(R.id.ll_tw, true)
        } else {
            holder.setGone(R.id.ll_tw, false)
            holder.setText(
                R.id.tv_fans,
                PriceUtil.formatPriceByRate2(item.wallet_logo?.followers?.toDouble() ?: 0.0, 2, false, true)
            )

            //处理链接点击
            (holder.getView(R.id.ll_tw) as LinearLayout).setOnClickListener {
                AveAppUtils.openBrowser(context, item.wallet_logo?.url)
            }
        }

        holder.setText(R.id.title_pnl, "$currentInterval PnL")


        // PnL is total_profit divided by main_token_price, which gives the amount in main-token
        // units. Any throwable is printed and swallowed so the win-rate binding below still runs.
        try {

            val pnl = item.total_profit.div(
                AveAppUtils.checkNullString(
                    item.main_token_price
                )
            )
            // tv_pnl is written twice: first as plain formatted text, then by the builder with
            // sign, symbol and rise/fall colour, which runs last.
            holder.getView<TextView>(R.id.tv_pnl).setValueFormatText(pnl.toString(), 2)

            FormatAmountBuilder().apply {
                amount = pnl.toString()
                symbol = item.main_token_symbol
                isRiseDownColor = true
                isAddSgn = true
                textView = holder.getView(R.id.tv_pnl)
            }.formatAmountString()

        } catch (ex: Throwable) {
            ex.printStackTrace()
        }

        // token_profit_rate is formatted to one decimal and set on tv_win_rate, and "%" is
        // appended after the formatted text is set.
        val profitRatio =
            PriceUtil.formatRatio(
                item.token_profit_rate, 1
            )
        holder.getView<TextView>(R.id.tv_win_rate).setValueFormatText(
            profitRatio, 1, "", true
        )
        (holder.getView(R.id.tv_win_rate) as TextView).append("%")
    }

}
