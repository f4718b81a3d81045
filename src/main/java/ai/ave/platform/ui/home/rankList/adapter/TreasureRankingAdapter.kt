/*
 * Adapter for the treasure ranking list whose header row offers sorting by 24h volume, holders,
 * price or market cap, and price change. Each header click calls the inherited sort with a
 * property reference from the shared TreasureSortFlag, then reports a field key and that flag's
 * value to sortListener. The price column switches between price and market cap through priceMode,
 * which is persisted with savePriceMode. resetSort takes the same keys back to set a flag to 0,
 * and createSortHelper ties each flag to its header icon and data field.
 */
package ai.ave.platform.ui.home.rankList.adapter

import ai.ave.platform.R
import ai.ave.platform.ext.setDebouncedClickListener
import ai.ave.platform.model.CategoryConfigInfo
import ai.ave.platform.ui.home.rankList.adapter.base.CommonRankingListAdapter
import ai.ave.platform.ui.home.rankList.base.FilterRankingListFragment
import ai.ave.platform.ui.home.rankList.data.OtherRankingData
import ai.ave.platform.ui.home.rankList.sortflag.TreasureSortFlag
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.sort.BaseListSortHelper
import ai.ave.platform.util.sort.SortInfo

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * sortListener receives the field key and the flag value after each header sort, so the fragment
 * can act on the chosen ordering.
 */
class TreasureRankingAdapter(
    contentView: View?,
    categoryInfo: CategoryConfigInfo,
    private val sortListener: FilterRankingListFragment.SortListener
) : CommonRankingListAdapter<OtherRankingData>(contentView, categoryInfo) {
    /**
     * One instance is shared by the click handlers, resetSort and the sort helper's SortInfo
     * entries, so all of them read and write the same flag properties.
     */
    private val sortFlag = TreasureSortFlag()

    /**
     * A null header view wires nothing. Every handler calls sort before onSort, so the value
     * passed to the listener is the flag as it stands after sort returns.
     */
    override fun initSortView(v: View?) {
        if (v != null) {
            val ivMc = v.findViewById<ImageView>(R.id.iv_switch_price_mc)
            v.findViewById<View>(R.id.ll_volume).setDebouncedClickListener {
                sort(
                    sortFlag::volumeFlag
                )
                sortListener.onSort("target_tx_volume_u_24h", sortFlag.volumeFlag)
            }
            v.findViewById<View>(R.id.ll_holders).setDebouncedClickListener {
                sort(
                    sortFlag::holdersFlag
                )
                sortListener.onSort("target_holders", sortFlag.holdersFlag)
            }
            // Sets the label and icon from the stored priceMode. A value other than 0 or 1 leaves
            // the layout's own text and icon.
            when (priceMode) {
                0 -> {
                    v.findViewById<TextView>(R.id.tv_price_mc).text = context.getString(R.string.price)
                    ivMc.setImageResource(R.mipmap.ic_ranking_price)
                }

                1 -> {
                    v.findViewById<TextView>(R.id.tv_price_mc)
                        .text = context.getString(R.string.market_chain_total_text)
                    ivMc.setImageResource(R.mipmap.ic_ranking_mc)
                }
            }
            // Tapping the label toggles priceMode, updates label and icon to match, sorts the
            // newly shown field and stores the new mode.
            v.findViewById<View>(R.id.tv_price_mc)
                .setDebouncedClickListener {
                    // Switching mode carries the previous column's sort direction over to the new one
                    if (priceMode == 0) {
                        priceMode = 1
                        it.findViewById<TextView>(R.id.tv_price_mc)
                            .text = context.getString(R.string.market_chain_total_text)
                        ivMc.setImageResource(R.mipmap.ic_ranking_mc)
                        sort(sortFlag::mcFlag, sortFlag.priceFlag)
                        sortListener.onSort("market_cap", sortFlag.mcFlag)
                    } else {
                        priceMode = 0
                        it.findViewById<TextView>(R.id.tv_price_mc).text = context.getString(R.string.price)
                        ivMc.setImageResource(R.mipmap.ic_ranking_price)
                        sort(sortFlag::priceFlag, sortFlag.mcFlag)
                        sortListener.onSort("current_price_usd", sortFlag.priceFlag)
                    }
                    savePriceMode()
                }
            // Tapping the column sorts whichever field priceMode currently shows, for example
            // market_cap when priceMode is 1.
            v.findViewById<View>(R.id.ll_price_mc).setDebouncedClickListener {
                if (priceMode == 0) {
                    sort(
                        sortFlag::priceFlag
                    )
                    sortListener.onSort("current_price_usd", sortFlag.priceFlag)
                } else {
                    sort(
                        sortFlag::mcFlag
                    )
                    sortListener.onSort("market_cap", sortFlag.mcFlag)
                }
            }
            v.findViewById<View>(R.id.ll_change).setDebouncedClickListener {
                sort(
                    sortFlag::changeFlag
                )
                sortListener.onSort("target_price_change", sortFlag.changeFlag)
            }
        }
    }

    /**
     * Keys are the ones sent to sortListener. For example, resetSort("market_cap") calls
     * sort(sortFlag::mcFlag, 0), and an unknown key does nothing.
     */
    fun resetSort(param: String) {
        when (param) {
            "market_cap" -> sort(sortFlag::mcFlag, 0)
            "current_price_usd" -> sort(sortFlag::priceFlag, 0)
            "target_tx_volume_u_24h" -> sort(sortFlag::volumeFlag, 0)
            "target_price_change" -> sort(sortFlag::changeFlag, 0)
            "target_holders" -> sort(sortFlag::holdersFlag, 0)
            else -> {
            }
        }
    }

    override fun createSortHelper(): BaseListSortHelper<OtherRankingData> {
        return object : BaseListSortHelper<OtherRankingData>(this) {
            /**
             * Five entries, one per flag. Price and market cap both point at iv_price_mc because
             * they share one header column. If sortView is null, the safe call leaves imageView
             * null.
             */
            override fun obtainSortInfoList(): ArrayList<SortInfo<OtherRankingData>> {
                return arrayListOf(
                    SortInfo<OtherRankingData>().apply {
                        sortFlagProperty = sortFlag::volumeFlag
                        imageView = sortView?.findViewById(R.id.iv_volume)
                        sortProperty = OtherRankingData::volume_u_24h
                    },
                    SortInfo<OtherRankingData>().apply {
                        sortFlagProperty = sortFlag::holdersFlag
                        imageView = sortView?.findViewById(R.id.iv_holders)
                        sortProperty = OtherRankingData::holders
                    },
                    SortInfo<OtherRankingData>().apply {
                        sortFlagProperty = sortFlag::priceFlag
                        imageView = sortView?.findViewById(R.id.iv_price_mc)
                        sortProperty = OtherRankingData::current_price_usd
                    },
                    SortInfo<OtherRankingData>().apply {
                        sortFlagProperty = sortFlag::mcFlag
                        imageView = sortView?.findViewById(R.id.iv_price_mc)
                        sortProperty = OtherRankingData::market_cap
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

    /**
     * Always returns false for this list.
     */
    override fun isNeedSortData(): Boolean {
        return false
    }

    override fun getSortViewResId(): Int {
        return R.layout.sort_header_treasure
    }

    override fun getPoolSize(data: OtherRankingData): String {
        return ""
    }

    /**
     * Runs the base binding first, then overrides the visibility of ll_create_time from the item's
     * created_at interval.
     */
    override fun setCreateTime(holder: BaseViewHolder, item: OtherRankingData) {
        super.setCreateTime(holder, item)
        // 604800000 is 7 × 24 × 3600 × 1000, so an interval of exactly seven days still shows the
        // row and only a longer one hides it.
        val timeInterval = AveDateUtils.getTimeInterval(item.created_at)
        // Hide the creation time for items older than seven days
        holder.setGone(R.id.ll_create_time, timeInterval > 604800000)
    }
}
