/*
 * Adapter for a ranking list of OtherRankingData rows that adds a sortable header and colors each
 * row's pool figure. Every header click calls sort with a property reference from sortFlag. The
 * sort helper built in createSortHelper pairs each of those flags with an arrow image and either a
 * row property or a comparator. One shared header column shows price, market cap or pool,
 * depending on priceMode. Clicking its label cycles the mode and saves it, while clicking the
 * column sorts by whichever metric is showing.
 */
package ai.ave.platform.ui.home.rankList.adapter

import ai.ave.platform.R
import ai.ave.platform.ext.setDebouncedClickListener
import ai.ave.platform.model.CategoryConfigInfo
import ai.ave.platform.ui.home.rankList.adapter.base.CommonRankingListAdapter
import ai.ave.platform.ui.home.rankList.data.OtherRankingData
import ai.ave.platform.ui.home.rankList.sortflag.OtherSortFlag
import ai.ave.platform.util.PriceUtil2
import ai.ave.platform.util.sort.BaseListSortHelper
import ai.ave.platform.util.sort.SortInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 其他榜单Adapter
 */
class OtherRankingAdapter(contentView: View?, categoryInfo: CategoryConfigInfo) :
    CommonRankingListAdapter<OtherRankingData>(contentView, categoryInfo) {
    /**
     * Holds one sort flag per column. The same property references are registered in the SortInfo
     * list and passed to sort by the header clicks, so both sides must read this single instance.
     */
    val sortFlag = OtherSortFlag()

    /**
     * Builds a sort helper over this adapter with six SortInfo entries: volume, holders, price,
     * market cap, pool and change.
     */
    override fun createSortHelper(): BaseListSortHelper<OtherRankingData> {
        return object : BaseListSortHelper<OtherRankingData>(this) {
            override fun obtainSortInfoList(): ArrayList<SortInfo<OtherRankingData>> {
                return arrayListOf(
                    SortInfo<OtherRankingData>().apply {
                        sortFlagProperty = sortFlag::volumeFlag
                        imageView = sortView?.findViewById(R.id.iv_volume)
                        // Volume, holders, price and change sort directly on a data property,
                        // while market cap and pool use custom comparators because their values
                        // come from getMc() and getReserve().
                        sortProperty = OtherRankingData::volume_u_24h
                    },
                    SortInfo<OtherRankingData>().apply {
                        sortFlagProperty = sortFlag::holdersFlag
                        imageView = sortView?.findViewById(R.id.iv_holders)
                        sortProperty = OtherRankingData::holders
                    },
                    SortInfo<OtherRankingData>().apply {
                        sortFlagProperty = sortFlag::priceFlag
                        // Price, market cap and pool all point at the same iv_pool_mc_price arrow,
                        // because one header column displays whichever of the three priceMode
                        // selects.
                        imageView = sortView?.findViewById(R.id.iv_pool_mc_price)
                        sortProperty = OtherRankingData::current_price_usd
                    },
                    SortInfo<OtherRankingData>().apply {
                        sortFlagProperty = sortFlag::mcFlag
                        imageView = sortView?.findViewById(R.id.iv_pool_mc_price)
                        // With mcFlag 0 the rows return to ascending defaultSort order, with 1
                        // they sort by market cap descending, and with 2 ascending. For example,
                        // with flag 1, o1 at 500 and o2 at 800 give 800 - 500 = 300, which returns
                        // 1 and places o1 after o2.
                        customComparator = Comparator { o1, o2 ->
                            val value = when (sortFlag.mcFlag) {
                                0 -> (o1.defaultSort - o2.defaultSort).toDouble()
                                1 -> o2.getMc() - o1.getMc()
                                2 -> o1.getMc() - o2.getMc()
                                else -> 0.0
                            }
                            // Reduces the Double difference to its sign, since converting it to
                            // Int directly would turn a gap such as 0.4 into 0. Any flag outside
                            // 0..2 makes every pair compare equal.
                            if (value > 0) 1 else if (value == 0.0) 0 else -1
                        }
                    },
                    SortInfo<OtherRankingData>().apply {
                        sortFlagProperty = sortFlag::poolFlag
                        imageView = sortView?.findViewById(R.id.iv_pool_mc_price)
                        // Same three-way rule as the market cap comparator, applied to
                        // getReserve() and driven by poolFlag.
                        customComparator = Comparator { o1, o2 ->
                            val value = when (sortFlag.poolFlag) {
                                0 -> (o1.defaultSort - o2.defaultSort).toDouble()
                                1 -> getReserve(o2) - getReserve(o1)
                                2 -> getReserve(o1) - getReserve(o2)
                                else -> 0.0
                            }
                            if (value > 0) 1 else if (value == 0.0) 0 else -1
                        }
                    },
                    SortInfo<OtherRankingData>().apply {
                        sortFlagProperty = sortFlag::changeFlag
                        imageView = sortView?.findViewById(R.id.iv_change)
                        sortProperty = OtherRankingData::price_change
                    },
                )
            }

        }
    }

    override fun getSortViewResId(): Int {
        return R.layout.sort_header_other
    }

    override fun initSortView(contentView: View?) {
        contentView?.apply {
            // Captured by the label click handler below, so the switch icon keeps following
            // priceMode after the view is set up.
            val ivSwitch = findViewById<ImageView>(R.id.iv_switch_mc_pool_price)
            findViewById<View>(R.id.ll_volume).setOnClickListener {
                sort(sortFlagProperty = sortFlag::volumeFlag)
            }
            findViewById<View>(R.id.ll_holders).apply {
                visibility = android.view.View.VISIBLE
                setDebouncedClickListener { sort(sortFlagProperty = sortFlag::holdersFlag) }
            }
            // priceMode: 0 价格, 1 市值, 2 流动性
            when (priceMode) {
                // Restores the label and icon from the current priceMode when the header is built;
                // a value outside 0..2 leaves the layout's own text and image.
                2 -> {
                    findViewById<TextView>(R.id.tv_pool_mc_price).text =
                        this@OtherRankingAdapter.context.getString(R.string.pool)
                    ivSwitch.setImageResource(R.mipmap.ic_ranking_pool)
                }

                1 -> {
                    findViewById<TextView>(R.id.tv_pool_mc_price).text =
                        this@OtherRankingAdapter.context.getString(R.string.market_chain_total_text)
                    ivSwitch.setImageResource(R.mipmap.ic_ranking_mc)
                }

                0 -> {
                    findViewById<TextView>(R.id.tv_pool_mc_price).text =
                        this@OtherRankingAdapter.context.getString(R.string.price)
                    ivSwitch.setImageResource(R.mipmap.ic_ranking_price)
                }
            }
            //流动性 市值 价格 之间切换
            findViewById<View>(R.id.tv_pool_mc_price).apply {
                // Each click moves to the next mode: price (0) to market cap (1), market cap to
                // pool (2), and pool back to price. It then sorts by the new column and passes the
                // flag of the column being left as nextFlagValue.
                setDebouncedClickListener {
                    if (priceMode == 1) {
                        priceMode = 2
                        (this as TextView).text = this@OtherRankingAdapter.context.getString(R.string.pool)
                        ivSwitch.setImageResource(R.mipmap.ic_ranking_pool)
                        sort(
                            sortFlagProperty = sortFlag::poolFlag,
                            nextFlagValue = sortFlag.mcFlag
                        )
                    } else if (priceMode == 0) {
                        priceMode = 1
                        (this as TextView).text =
                            this@OtherRankingAdapter.context.getString(R.string.market_chain_total_text)
                        ivSwitch.setImageResource(R.mipmap.ic_ranking_mc)
                        sort(
                            sortFlagProperty = sortFlag::mcFlag,
                            nextFlagValue = sortFlag.priceFlag
                        )
                    } else if (priceMode == 2) {
                        priceMode = 0
                        (this as TextView).text = this@OtherRankingAdapter.context.getString(R.string.price)
                        ivSwitch.setImageResource(R.mipmap.ic_ranking_price)
                        sort(
                            sortFlagProperty = sortFlag::priceFlag,
                            nextFlagValue = sortFlag.poolFlag
                        )
                    }
                    // Runs after the label, icon and sort are updated. If priceMode is outside
                    // 0..2, nothing above changes but the value is still saved.
                    savePriceMode()
                }
            }
            // 流动性 市值 价格 排序
            findViewById<View>(R.id.ll_pool_mc_price).setDebouncedClickListener {
                // Sorts the metric currently shown without passing nextFlagValue, and any mode
                // other than 1 or 2 falls back to price.
                if (priceMode == 1) {
                    sort(sortFlagProperty = sortFlag::mcFlag)
                } else if (priceMode == 2) {
                    sort(sortFlagProperty = sortFlag::poolFlag)
                } else {
                    sort(sortFlagProperty = sortFlag::priceFlag)
                }
            }
            //涨幅
            findViewById<View>(R.id.ll_change).setDebouncedClickListener {
                sort(sortFlagProperty = sortFlag::changeFlag)
            }
        }

    }

    /**
     * After the base pool binding, turns the price text and pool symbol price_down red when the
     * current reserve is below the initial reserve. For example, 900 against 1000 shows red. The
     * else branch resets both to the primary color, because view holders are reused across rows
     * and would otherwise keep a previous row's red.
     */
    override fun setPool(helper: BaseViewHolder, item: OtherRankingData) {
        super.setPool(helper, item)
        if ((getReserve(item) < getInitReserve(item))) {
            helper.setTextColor(
                R.id.tv_hot_coin_price, ContextCompat.getColor(
                    context, R.color.price_down
                )
            )
            helper.setTextColor(
                R.id.tv_pool_symbol, ContextCompat.getColor(
                    context, R.color.price_down
                )
            )
        } else {
            helper.setTextColor(
                R.id.tv_hot_coin_price, ContextCompat.getColor(
                    context, R.color.text_color_primary
                )
            )
            helper.setTextColor(
                R.id.tv_pool_symbol, ContextCompat.getColor(
                    context, R.color.text_color_primary
                )
            )
        }
    }

    /**
     * Shows the pool size as getReserve() formatted to 2 decimals by PriceUtil2, so the displayed
     * value matches what the pool comparator sorts on.
     */
    override fun getPoolSize(data: OtherRankingData): String {
        return PriceUtil2.formatPrice(getReserve(data), 2)
    }
}
