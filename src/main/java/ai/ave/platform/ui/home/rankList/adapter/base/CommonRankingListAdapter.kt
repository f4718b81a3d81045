/*
 * Binds one row of a token ranking list: the icon and symbol, the tags and signal, age, volume,
 * holders, insider share, price change and AI headline, then one of price, market cap or pool size
 * as chosen by priceMode. convert runs the binding steps in a fixed order; subclasses can override
 * the open steps and must supply getPoolSize. priceMode is read from SharedPreferences, keyed by
 * category, when the adapter is built, and is written back only through savePriceMode. Tapping a
 * row opens the market page for OtherRankingData or PumpRankingData items, and the nested
 * TagAdapter draws tag icons in a horizontal strip.
 */
package ai.ave.platform.ui.home.rankList.adapter.base

import ai.ave.platform.R
import ai.ave.platform.ext.dp
import ai.ave.platform.ext.setDrawableIcon
import ai.ave.platform.ext.setValueFormatPriceText
import ai.ave.platform.ext.setValueFormatPriceTextAbbrK
import ai.ave.platform.ext.setValueFormatText
import ai.ave.platform.model.CategoryConfigInfo
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.ChainTopListFragment
import ai.ave.platform.ui.home.rankList.data.OtherRankingData
import ai.ave.platform.ui.home.rankList.data.PumpRankingData
import ai.ave.platform.ui.home.rankList.data.RankingData
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveStringUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.SharedPreferenceUtils

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 基础 RankingList 适配器
 * 展示价格、涨幅、市值、流动池
 */
abstract class CommonRankingListAdapter <T: RankingData>(
    contentView: View?,
    val categoryInfo: CategoryConfigInfo,
    @LayoutRes layoutResId: Int = R.layout.item_common_ranking_list
) : BaseRankingListAdapter<T>(layoutResId, contentView) {

    /**
     * The value "AllChains" makes setIconAndName show the chain icon; any other value shows the
     * AMM icon in the same ImageView.
     */
    var currentChain = "AllChains"
    /**
     * Mode 0 shows the price, 1 the market cap and 2 the pool size; convert binds nothing to the
     * price slot for any other value. categoryInfo is a constructor property, so it is already set
     * when loadPriceMode reads it here; a null contentView skips the preference read and uses 0.
     */
    var priceMode = if (contentView == null) 0 else loadPriceMode(contentView.context)

    init {
        // Only OtherRankingData (using target_token) and PumpRankingData (using token) build a
        // CoinInfo; taps on any other RankingData subtype do nothing.
        this.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            var coinInfo: CoinInfo? = null
            if (item is OtherRankingData) {
                coinInfo = CoinInfo().also {
                    it.chain = item.chain
                    it.token = item.target_token
                }
            } else if (item is PumpRankingData) {
                coinInfo = CoinInfo().also {
                    it.chain = item.chain
                    it.token = item.token
                }
            }
            if (coinInfo != null) {
                AveAppUtils.openMarketPage(context, coinInfo)
            }
        }
    }

    /**
     * Order matters: setPriceChange hides tv_pool_symbol, and only setPool in mode 2 shows it
     * again, so a recycled row never keeps a stale pool symbol in the other modes.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        setIconAndName(holder, item)
        bindTags(holder, item)
        setDetailInfo(holder, item)
        setPriceChange(holder, item)
        bindAiSummary(holder, item)
        when (priceMode) {
            0 -> {
                bindPrice(holder, item)
            }

            1 -> {
                bindMarketCap(holder, item)
            }

            2 -> {
                setPool(holder, item)
            }
        }
    }

    /**
     * Takes the symbol and logo from whichever side of the pair equals target_token; if neither
     * side matches, both stay empty strings. The symbol is limited to 10 by AveStringUtils before
     * it is shown and passed to the icon loader.
     */
    protected open fun setIconAndName(holder: BaseViewHolder, item: T) {
        var token0Symbol = ""
        var token0LogoUrl = ""
        if (item.target_token == item.token0_address) {
            token0Symbol = item.token0_symbol
            token0LogoUrl = item.token0_logo_url
        } else if (item.target_token == item.token1_address) {
            token0Symbol = item.token1_symbol
            token0LogoUrl = item.token1_logo_url
        }
        val token0SymbolLimited: String = AveStringUtils.limitStringLength(token0Symbol, 10)
        holder.setText(R.id.tv_hot_coin_name, token0SymbolLimited)
        val ivIcon: ImageView = holder.getView(R.id.iv_hot_coin_icon)
        AveAppUtils.loadCoinIcon(
            context,
            token0LogoUrl,
            item.chain,
            item.target_token,
            token0SymbolLimited,
            ivIcon,
            null,
            -1,
            -1
        )
        if (currentChain == "AllChains") {
            val ivChain: ImageView = holder.getView(R.id.iv_hot_coin_chain)
            AveAppUtils.loadServerChainIcon(context, item.chain, ivChain)
        } else {
            val ivAmm: ImageView = holder.getView(R.id.iv_hot_coin_chain)
            AveAppUtils.loadAmmIcon(
                context,
                item.amm,
                ivAmm,
                true,
                R.mipmap.ic_coin_icon_default,
                R.mipmap.ic_coin_icon_default
            )
        }
    }

    /**
     * 标签部分
     */
    protected open fun bindTags(holder: BaseViewHolder, item: T){
        // The issue-platform icon is handled only for non-pump items; for PumpRankingData rows
        // iv_issue_platform is left as it was.
        if (item !is PumpRankingData){
            handleTagAndIcon(item, holder)
        }
        val tagList: ArrayList<String>? = ChainTopListFragment.parseTag(item.tag, item.dynamic_tag)
        val rvTag = holder.getView<RecyclerView>(R.id.rv_treasure_tag)
        // A new layout manager and a new TagAdapter are attached on every bind, so each row's tag
        // strip starts fresh.
        rvTag.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        if (tagList!!.isNotEmpty()) {
            rvTag.visibility = View.VISIBLE
            //以下设置标签的adapter
            val adapter = TagAdapter()
            rvTag.adapter = adapter
            adapter.setTagList(tagList)
        } else {
            rvTag.visibility = View.GONE
        }

        // Both the signal row and the smart-money text are hidden first so recycled rows start
        // clean; afterwards at most one of them is shown again.
        holder.setGone(R.id.ll_treasure_signal, true)
        holder.setGone(R.id.tv_treasure_smart_money, true)
        // Only the first new_dynamic_tag entry is used. When it exists but its type maps to no
        // text, the signal row is hidden and smart money is not shown either.
        val oneTag = if(item.new_dynamic_tag.isNullOrEmpty()) null else item.new_dynamic_tag?.first()
        if (oneTag != null) {
            holder.setGone(R.id.ll_treasure_signal, false)
            val signal = oneTag.type
            val color = oneTag.color
            val icon = oneTag.icon
            // The icon name gets an "_a" suffix when rise is drawn in red and the signal supports
            // rise/fall colouring.
            val riseIcon = resolveIconName(context, icon, signal)
            val ivTagIcon: ImageView = holder.getView(R.id.iv_treasure_signal_tag)
            AveAppUtils.loadSignalIcon(context, riseIcon, ivTagIcon)
            val tagStr = getSignalText(signal)
            if (tagStr.isNullOrEmpty()) {
                holder.setGone(R.id.ll_treasure_signal, true)
            } else {
                holder.setText(R.id.tv_treasure_signal_comment, tagStr)
                // A color value of "green" uses the rise colour; any other value, including null,
                // uses the fall colour.
                holder.getView<TextView>(R.id.tv_treasure_signal_comment)
                    .setTextColor(
                        if (color == "green") AveAppUtils.getRiseColor(context)
                        else AveAppUtils.getFallColor(context)
                    )
            }
        } else {
            bindSmartMoney(holder, item)
        }
    }

    /**
     * The issue-platform icon is shown and loaded only when issue_platform is non-empty; otherwise
     * it is gone.
     */
    private fun handleTagAndIcon(
        data: T,
        helper: BaseViewHolder
    ) {
        val gone = data.issue_platform.isEmpty()
        helper.setGone(R.id.iv_issue_platform, gone)
        if (data.issue_platform.isNotEmpty()){
            val ivIssuePlatform: ImageView =
                helper.getView(R.id.iv_issue_platform)
            AveAppUtils.loadTagIcon(
                context, data.issue_platform,
                ivIssuePlatform, false
            )
        }
    }

    private fun bindSmartMoney(helper: BaseViewHolder, data: T) {
        // The count window comes from a user preference that defaults to 3 (24h). An index outside
        // 0..3 leaves both counts at -1, so the sum is -2 and the text stays hidden.
        val index = SharedPreferenceUtils.getInstance(context).getInt(
            "key_filter_item_index_user_selected_smart",
            3
        )
        var buyCount = -1L
        var sellCount = -1L
        when (index) {
            0 -> {
                buyCount = data.smart_money_buy_count_5m
                sellCount = data.smart_money_sell_count_5m
            }

            1 -> {
                buyCount = data.smart_money_buy_count_1h
                sellCount = data.smart_money_sell_count_1h
            }

            2 -> {
                buyCount = data.smart_money_buy_count_4h
                sellCount = data.smart_money_sell_count_4h
            }

            3 -> {
                buyCount = data.smart_money_buy_count_24h
                sellCount = data.smart_money_sell_count_24h
            }
        }
        // The sum must exceed 2: for example, 2 buys and 1 sell give 3 and are shown, while 1 and
        // 1 give 2 and are hidden.
        val isDisplay = buyCount + sellCount > 2

        //买卖都是1时不展示
        helper.setGone(R.id.tv_treasure_smart_money, !isDisplay)

        // The coloured "buy/sell" text is built and set even when the view is gone.
        val builder = AveStringUtils.generateColorfulString(
            context, "$buyCount",
            "$sellCount", "/"
        )
        helper.setText(R.id.tv_treasure_smart_money, builder)
    }

    // 可重写
    protected open fun setDetailInfo(holder: BaseViewHolder, item: T){
        // Fills, in order: creation age, 24h volume, holder count, then the insider or dev
        // percentage.
        setCreateTime(holder, item)

        //交易量
        val tvVolume: TextView = holder.getView(R.id.tv_volume)
        val volume = item.volume_u_24h
        tvVolume.setValueFormatPriceText(
            volume.toString()
        )



        //持币人数
        val tvHolders: TextView = holder.getView(R.id.tv_holders)
        val holders = item.holders
        tvHolders.setValueFormatText(
            holders.toString()
        )

        //Insider占比
        val insiderBalanceRatioCur = if(item is OtherRankingData) item.insider_balance_ratio_cur else if(item is PumpRankingData) if (item.insider_balance_ratio_cur
                .isNotEmpty()
        ) item.insider_balance_ratio_cur.toDouble() else 0.0 else 0.0
        // Both percentage views start hidden, and at most one of them is made visible below.
        holder.setGone(R.id.tv_insider, true).setGone(R.id.tv_dev, true)
        val tvINSiderValue = holder.getView<TextView>(R.id.tv_insider)
        // A share of at least 10 shows tv_insider with the bright flag, in red #F6465D. For
        // example, 12.34 is passed to PriceUtil.formatDecimal with 1 and then gets "%" appended.
        // Smaller values fall through to bindInsiderRatio.
        if (insiderBalanceRatioCur >= 10) {
            tvINSiderValue.visibility = View.VISIBLE
            tvINSiderValue.setDrawableIcon(
                if (insiderBalanceRatioCur >= 10) R.mipmap.ic_flag_insider_bright else R.mipmap.ic_flag_insider_grey,
                11.dp
            )
            tvINSiderValue.text = PriceUtil.formatDecimal(insiderBalanceRatioCur, 1) + "%"
            tvINSiderValue.setTextColor(
                if (insiderBalanceRatioCur >= 10) Color.parseColor("#F6465D") else ContextCompat.getColor(
                    context,
                    R.color.text_color_gray_light
                )
            )
        } else {
            bindInsiderRatio(holder, item)
        }
    }

    /**
     * Recomputes the same ratio as setDetailInfo. Called from there only for values below 10, it
     * shows tv_dev in gray for values of at least 0.1; for example, 3.5 is shown and 0.05 leaves
     * both views hidden.
     */
    private fun bindInsiderRatio(
        helper: BaseViewHolder,
        data: T
    ) {
        val devValue = if(data is OtherRankingData) data.insider_balance_ratio_cur else if(data is PumpRankingData) if (data.insider_balance_ratio_cur
                .isNotEmpty()
        ) data.insider_balance_ratio_cur.toDouble() else 0.0 else 0.0
        if (devValue < 0.1) {
            helper.setGone(R.id.tv_dev, true)
        } else {
            helper.setGone(R.id.tv_dev, false)
            val str = PriceUtil.formatDecimal(devValue, 1) + "%"
            val color = if (devValue >= 10) Color.parseColor("#F6465D") else ContextCompat.getColor(
                context, R.color.text_color_gray_light
            )
            helper.setText(R.id.tv_dev, str)
            helper.setTextColor(R.id.tv_dev, color)
        }
    }


    private fun bindAiSummary(helper: BaseViewHolder, data: T) {
        // TextUtils.isEmpty treats null as empty, so a missing headline hides the whole AI block.
        if (!TextUtils.isEmpty(data.headline)) {
            helper.getView<TextView>(R.id.tv_ai_summary).text = data.headline
            helper.getView<LinearLayout>(R.id.ll_ai_summary).visibility = View.VISIBLE
        } else {
            helper.getView<LinearLayout>(R.id.ll_ai_summary).visibility = View.GONE
        }
    }

    /**
     * Hides the pool symbol by default; only setPool turns it back on.
     */
    protected open fun setPriceChange(holder: BaseViewHolder, item: T){
        holder.setGone(R.id.tv_pool_symbol, true)
        val ivRange: TextView = holder.getView(R.id.tv_hot_coin_range)
        val change = item.price_change
        // Positive changes get a "+" prefix, so 5.2 becomes "+5.2%". Negative values keep their
        // own "-".
        ivRange.text = (if (change > 0) "+" + change else change).toString() +"%"
        // The arrow is chosen from the rendered text, so zero and positive values both count as
        // rise.
        AveAppUtils.setRiseFallDrawableOnView(
            ivRange,
            !ivRange.text.toString().startsWith("-")
        )
    }

    /**
     * 市值
     */
    open fun bindMarketCap(holder: BaseViewHolder, item: T){
        // Mode 1 formats getMc() through the K-abbreviating price formatter and resets the colour
        // to primary, because recycled rows may hold another colour.
        holder.getView<TextView>(R.id.tv_hot_coin_price).setValueFormatPriceTextAbbrK(
            item.getMc().toString()
        )
        holder.setTextColor(
            R.id.tv_hot_coin_price,
            ContextCompat.getColor(
                context,
                R.color.text_color_primary
            )
        )
    }

    /**
     * 价格
     */
    open fun bindPrice(holder: BaseViewHolder, item: T){
        // Mode 0 puts the current currency symbol in front of current_price_usd formatted by
        // PriceUtil.formatPriceByRate2 with the arguments 4, true and false.
        val string = (PriceUtil.getCurrencySymbol()
                + PriceUtil.formatPriceByRate2(item.current_price_usd, 4, true, false))
        holder.setText(R.id.tv_hot_coin_price, string)
            .setTextColor(R.id.tv_hot_coin_price, ContextCompat.getColor(context, R.color.text_color_primary))
    }

    /**
     * 流动池大小
     */
    protected open fun setPool(holder: BaseViewHolder, item: T){
        val tvPrice: TextView = holder.getView(R.id.tv_hot_coin_price)
        tvPrice.text = getPoolSize(item)
        var token = ""
        if (item is OtherRankingData) {
            // For OtherRankingData the label is token1_symbol when target_token is token0, and
            // token0_symbol otherwise, including when neither side matches. PumpRankingData uses
            // base_token_symbol, and other types get an empty label.
            token = if (item.target_token == item.token0_address) {
                item.token1_symbol
            } else {
                item.token0_symbol
            }
        } else if (item is PumpRankingData) {
            token = item.base_token_symbol
        }
        holder.setGone(R.id.tv_pool_symbol,false).setText(R.id.tv_pool_symbol, token)
    }

    /**
     * Each subclass builds the pool-size text; getInitReserve and getReserve give it the
     * opposite-side reserves.
     */
    abstract fun getPoolSize(data: T): String

    protected open fun setCreateTime(holder: BaseViewHolder, item: T){
        val tvCreateTime: TextView = holder.getView(R.id.tv_create_time)
        // The accent colour marks items younger than 24 * 60 * 60 * 1000 = 86,400,000, one day in
        // milliseconds, as measured by getTimeInterval.
        val timeDiff: Long = AveDateUtils.getTimeInterval(
            item.created_at
        )
        tvCreateTime.text = AveDateUtils.showTimeAgoLess(item.created_at)
        if (timeDiff < 24 * 60 * 60 * 1000) {
            tvCreateTime.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        } else {
            tvCreateTime.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_color_gray_light
                )
            )
        }
    }


    /**
     * Maps the known signal codes to localized strings. A null, empty or unknown code returns "",
     * which makes bindTags hide the signal row.
     */
    private fun getSignalText(signal: String?): String{
        var result = ""
        if(signal.isNullOrEmpty()) return result
        when(signal){
            "smarter_buy" -> result = context.getString(R.string.treasure_signal_smarter_buy)
            "whale_buy" -> result = context.getString(R.string.treasure_signal_whale_buy)
            "dev_buy" -> result = context.getString(R.string.treasure_signal_dev_buy)
            "dev_sell" -> result = context.getString(R.string.treasure_signal_dev_sell)
            "dev_burn" -> result = context.getString(R.string.treasure_signal_dev_burn)
            "dev_add_liq" -> result = context.getString(R.string.treasure_signal_dev_add_liq)
            "dev_remove_liq" -> result = context.getString(R.string.treasure_signal_dev_remove_liq)
            "dev_burn_liq" -> result = context.getString(R.string.treasure_signal_dev_burn_liq)
            "dev_increase" -> result = context.getString(R.string.treasure_signal_dev_increase)
            "dev_add_liq_one_side" -> result = context.getString(R.string.treasure_signal_dev_add_liq_one_side)
            "dev_transfer_in" -> result = context.getString(R.string.treasure_signal_dev_transfer_in)
            "dev_transfer_out" -> result = context.getString(R.string.treasure_signal_dev_transfer_out)
            "dev_sold_out" -> result = context.getString(R.string.treasure_signal_dev_sold_out)
            "kol_buy" -> result = context.getString(R.string.treasure_signal_kol_buy)
            "kol_call" -> result = context.getString(R.string.treasure_signal_kol_call)
        }
        return result
    }

    /**
     * Returns the initial reserve of the side opposite target_token; if target_token matches
     * neither address, init_reserve0 is returned.
     */
    protected fun getInitReserve(data: T): Double{
        return if (data.target_token == data.token0_address) {
            data.init_reserve1
        } else {
            data.init_reserve0
        }
    }

    /**
     * Same side choice as getInitReserve, but for the current reserves.
     */
    protected fun getReserve(data: T): Double{
        return if (data.target_token == data.token0_address) {
            data.reserve1
        } else {
            data.reserve0
        }
    }

    /**
     * Applies the same "_a" suffix rule that TagAdapter uses for tag icons.
     */
    private fun resolveIconName(context: Context, icon: String, signal: String): String {
        if (AveAppUtils.isRiseRed(context) && ChainTopListFragment.isSupportRiseFallColorIcon(signal)){
            return "${icon}_a"
        }
        return icon
    }

    // 从本地配置中获取保存的展示内容
    private fun loadPriceMode(ctx: Context): Int {
        return SharedPreferenceUtils.getInstance(ctx).getInt(
            "key_ranking_price_switch_" + categoryInfo.category, 0
        )
    }

    // 保存或更新展示内容到本地配置
    fun savePriceMode() {
        SharedPreferenceUtils.getInstance(context)
            .saveInt("key_ranking_price_switch_" + categoryInfo.category, priceMode)
    }

    companion object



    /**
     * Shows one icon per tag string in the list it is given.
     */
    class TagAdapter : RecyclerView.Adapter<TagAdapter.ImageViewHolder>() {

        private var tagList: ArrayList<String>? = null

        fun setTagList(list: ArrayList<String>?) {
            // Keeps the caller's list reference and redraws every item.
            tagList = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            // A null list counts as empty.
            return tagList?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            return ImageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_rank_tag, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            tagList?.let {
                val tag = it[position]
                //涨跌样式颜色判断
                val riseTag = if (AveAppUtils.isRiseRed(holder.imageView.context) && ChainTopListFragment.isSupportRiseFallColorIcon(tag)) {
                   "${tag}_a"
                } else {
                    tag
                }
                AveAppUtils.loadTagIcon(holder.imageView.context, riseTag, holder.imageView, false)
                val sizeList = it.size
                // Only the last icon has no right margin and the others get 4dp. Both branches set
                // the margin because holders are recycled between positions. Params of any other
                // layout type are left unchanged.
                if (position == sizeList - 1) {
                    val params = holder.imageView.layoutParams as? LinearLayout.LayoutParams
                    if (params != null) {
                        params.rightMargin = 0
                    }
                } else {
                    val params = holder.imageView.layoutParams as? LinearLayout.LayoutParams
                    if (params != null) {
                        params.rightMargin = 4.dp
                    }
                }
            }
        }

        /**
         * Looks up iv_tag_icon once per holder, so binding does no repeated view search.
         */
        inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var imageView: ImageView

            init {
                imageView = itemView.findViewById(R.id.iv_tag_icon)
            }
        }
    }

}
