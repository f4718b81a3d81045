/*
 * Displays rows of OtherRankingData in a ranking list built on CommonRankingListAdapter and adds a
 * sniper-specific sort header. The header's pool button flips poolMode, which setPool reads on
 * each bind to show either formatted TVL or the reserve plus the paired token symbol. The
 * price-change button sorts through the helper from createSortHelper, which links
 * sortFlag.changeFlag, the iv_change arrow and price_change. It then reports the sort to the
 * fragment's SortListener.
 */
package ai.ave.platform.ui.home.rankList.adapter

import ai.ave.platform.R
import ai.ave.platform.ext.getDp
import ai.ave.platform.ext.setDebouncedClickListener
import ai.ave.platform.ext.setDrawableIcon
import ai.ave.platform.ext.setValueFormatPriceText
import ai.ave.platform.ext.setValueFormatText
import ai.ave.platform.model.CategoryConfigInfo
import ai.ave.platform.ui.home.rankList.adapter.base.CommonRankingListAdapter
import ai.ave.platform.ui.home.rankList.base.FilterRankingListFragment
import ai.ave.platform.ui.home.rankList.data.OtherRankingData
import ai.ave.platform.ui.home.rankList.sortflag.SniperSortFlag
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil2
import ai.ave.platform.util.sort.BaseListSortHelper
import ai.ave.platform.util.sort.SortInfo

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SniperRankingAdapter(
    contentView: View,
    categoryInfo: CategoryConfigInfo,
    private val sortListener: FilterRankingListFragment.SortListener,
) : CommonRankingListAdapter<OtherRankingData>(contentView, categoryInfo, R.layout.item_sniper_ranking_list) {

    override fun getSortViewResId(): Int {
        return R.layout.sort_header_sniper
    }

    /**
     * The header views are wired only when contentView is non-null; otherwise neither button
     * responds.
     */
    override fun initSortView(contentView: View?) {
        priceMode = 2
        if (contentView != null) {
            val ibSwitch = contentView.findViewById<ImageView>(R.id.iv_switch_pool_symbol)
            contentView.findViewById<View>(R.id.ll_pool).setDebouncedClickListener {
                if (poolMode) {
                    poolMode = false
                    ibSwitch.setImageResource(R.mipmap.ic_ranking_pool)
                } else {
                    poolMode = true
                    ibSwitch.setImageResource(R.mipmap.ic_ranking_price)
                }
                // Every visible row is rebound, because setPool reads poolMode at bind time and
                // would otherwise keep the old text.
                notifyDataSetChanged()
            }
            contentView.findViewById<View>(R.id.ll_change).setDebouncedClickListener {
                sort(sortFlag::changeFlag)
                // The flag value is read after sort has run, so the listener receives whatever
                // sort left in changeFlag.
                sortListener.onSort("target_price_change", sortFlag.changeFlag)
            }
        }
    }

    private val sortFlag = SniperSortFlag()

    // true: pool value, false: pool size with symbol
    var poolMode = true

    /**
     * The helper has a single sort entry, so price change is the only sortable column here. The
     * arrow image is null when sortView has not been inflated.
     */
    override fun createSortHelper(): BaseListSortHelper<OtherRankingData> {
        return object : BaseListSortHelper<OtherRankingData>(this) {
            override fun obtainSortInfoList(): ArrayList<SortInfo<OtherRankingData>> {
                return ArrayList<SortInfo<OtherRankingData>>().also { list ->
                    list.add(
                        SortInfo<OtherRankingData>().apply {
                            sortFlagProperty = sortFlag::changeFlag
                            imageView = sortView?.findViewById(R.id.iv_change)
                            sortProperty = OtherRankingData::price_change
                        },
                    )
                }
            }
        }
    }

    override fun setPriceChange(holder: BaseViewHolder, item: OtherRankingData) {
        // A plus sign is added only for positive values. For example, 5.2 gives "+5.2%", -3 gives
        // "-3%", and 0 gives "0%".
        holder.getView<TextView>(R.id.tv_hot_coin_range).text =
            if (item.price_change > 0) "+${item.price_change}%" else "${item.price_change}%"
        // The arrow direction comes from the text rather than the number, so zero is drawn as a
        // rise.
        AveAppUtils.setRiseFallDrawableOnView(holder.getView(R.id.tv_hot_coin_range),
            !holder.getView<TextView>(R.id.tv_hot_coin_range).text.toString().startsWith("-"))
    }

    override fun setPool(holder: BaseViewHolder, item: OtherRankingData) {
        if (poolMode) {
            holder.getView<TextView>(R.id.tv_pool).setValueFormatPriceText(item.tvl.toString())
        } else {
            // The shown symbol is that of the paired token. When target_token equals
            // token0_address, the row shows token1_symbol, and otherwise token0_symbol.
            holder.getView<TextView>(R.id.tv_pool).text =
                "${getPoolSize(item)} ${if (item.target_token == item.token0_address) item.token1_symbol else item.token0_symbol}"
        }
        // The text turns to the price_down colour when the current reserve has fallen below the
        // initial reserve, in either pool mode.
        if (getReserve(item) < getInitReserve(item)) {
            holder.setTextColor(R.id.tv_pool, ContextCompat.getColor(context, R.color.price_down))
        } else {
            holder.setTextColor(R.id.tv_pool, ContextCompat.getColor(context, R.color.text_color_gray_light))
        }
    }

    override fun setDetailInfo(holder: BaseViewHolder, item: OtherRankingData) {
        setCreateTime(holder, item)
        holder.getView<TextView>(R.id.tv_volume).setValueFormatPriceText(item.volume_u_24h.toString())
        holder.getView<TextView>(R.id.tv_holders).setValueFormatText(item.holders.toString())
        // The count view is hidden first so that a recycled holder does not keep it visible from
        // an earlier row. It is shown again only when rusher_tx_count exceeds 10.
        holder.setGone(R.id.tv_sniper_sniper_count, true)
        if (item.rusher_tx_count > 10){
            val snipeView =  holder.getView<TextView>(R.id.tv_sniper_sniper_count)
            snipeView.visibility = View.VISIBLE
            snipeView.setDrawableIcon(if (item.rusher_tx_count < 10) R.mipmap.ic_flag_sniper_grey else R.mipmap.ic_flag_sniper_bright,getDp(10))
            snipeView.text = item.rusher_tx_count.toString()
        }
    }

    override fun isNeedSortData(): Boolean {
        return false
    }

    /**
     * The value comes from getReserve and is passed to PriceUtil2.formatPrice with the argument 2.
     * setPool uses this text when poolMode is false.
     */
    override fun getPoolSize(data: OtherRankingData): String {
        return PriceUtil2.formatPrice(getReserve(data), 2)
    }
}
