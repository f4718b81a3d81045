/*
 * Binds rows and a sortable header for a ranking list of pump-style tokens, on top of
 * CommonRankingListAdapter. createSortHelper maps each header column's flag in sortFlag to a sort
 * property or comparator and an arrow image. initSortView wires the header clicks to sort on those
 * same flags. Price, market cap and pool share one header slot, chosen by priceMode and saved with
 * savePriceMode. initSortView must run before setSubcategory, whose value decides which columns
 * the header and rows show.
 */
package ai.ave.platform.ui.home.rankList.adapter

import ai.ave.platform.R
import ai.ave.platform.ext.getDp
import ai.ave.platform.ext.setDebouncedClickListener
import ai.ave.platform.ext.setValueFormatPriceText
import ai.ave.platform.model.CategoryConfigInfo
import ai.ave.platform.ui.home.rankList.adapter.base.CommonRankingListAdapter
import ai.ave.platform.ui.home.rankList.data.PumpRankingData
import ai.ave.platform.ui.home.rankList.sortflag.PumpSortFlag
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveStringUtils
import ai.ave.platform.util.PriceUtil2
import ai.ave.platform.util.sort.BaseListSortHelper
import ai.ave.platform.util.sort.SortInfo

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PumpRankingAdapter(contentView: View?, categoryInfo: CategoryConfigInfo
) : CommonRankingListAdapter<PumpRankingData>(contentView, categoryInfo, R.layout.item_pump_ranking_list) {
    override fun createSortHelper(): BaseListSortHelper<PumpRankingData> {
        // The helper reads sortFlag through bound property references when obtainSortInfoList
        // runs, so each entry follows that flag's current value.
        return object : BaseListSortHelper<PumpRankingData>(this) {

            override fun obtainSortInfoList(): ArrayList<SortInfo<PumpRankingData>> {
                val sortList = ArrayList<SortInfo<PumpRankingData>>()
                sortList.add(SortInfo.map(sortFlag::volumeFlag) {
                    imageView = sortView?.findViewById(R.id.iv_volume)
                    sortProperty = PumpRankingData::tx_volume_u_24h
                })
                sortList.add(SortInfo.map(sortFlag::holdersFlag) {
                    imageView = sortView?.findViewById(R.id.iv_holders)
                    sortProperty = PumpRankingData::holders
                })
                sortList.add(SortInfo.map(sortFlag::progressFlag) {
                    imageView = sortView?.findViewById(R.id.iv_progress)
                    sortProperty = PumpRankingData::progress
                })
                sortList.add(SortInfo.map(sortFlag::priceFlag) {
                    // Price, market cap and pool all point at the same arrow image, because only
                    // one of them is shown in the shared header slot at a time.
                    imageView = sortView?.findViewById(R.id.iv_pool_mc_price)
                    sortProperty = PumpRankingData::current_price_usd
                })
                sortList.add(
                    SortInfo.map(sortFlag::mcFlag) {
                        // Market cap has no single stored property to sort on, so it gets a
                        // comparator over getMc() instead of a sortProperty.
                        imageView = sortView?.findViewById(R.id.iv_pool_mc_price)
                        // 0: default order, 1: market cap descending, 2: market cap ascending
                        customComparator = Comparator { o1, o2 ->
                            val diff = when (sortFlag.mcFlag) {
                                // With flag 0, rows go back to their defaultSort order, so this
                                // column can return to the server order.
                                0 -> (o1.defaultSort - o2.defaultSort).toDouble()
                                1 -> o2.getMc() - o1.getMc()
                                2 -> o1.getMc() - o2.getMc()
                                else -> 0.0
                            }
                            // The Double difference is reduced to its sign instead of being cast
                            // to Int, so a gap such as 0.4 does not truncate to 0 and count as
                            // equal. Example: under flag 1, getMc() values 5.0 and 3.0 give 3.0 -
                            // 5.0 = -2.0, which returns -1, so o1 comes first.
                            if (diff > 0) 1 else if (diff == 0.0) 0 else -1
                        }
                    })
                sortList.add(SortInfo.map(sortFlag::poolFlag) {
                    imageView = sortView?.findViewById(R.id.iv_pool_mc_price)
                    sortProperty = PumpRankingData::base_token_reserve
                })
                sortList.add(SortInfo.map(sortFlag::changeFlag) {
                    imageView = sortView?.findViewById(R.id.iv_change)
                    sortProperty = PumpRankingData::price_change
                })
                return sortList
            }

        }
    }

    /**
     * Holds the per-column sort states that the helper entries and the header click handlers read
     * and change.
     */
    val sortFlag = PumpSortFlag()
    override fun getSortViewResId(): Int {
        return R.layout.sort_header_other
    }

    /**
     * These are assigned only in initSortView; if setSubcategory runs first, reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var llHolders: View
    private lateinit var llProgress: View
    /**
     * Starts empty, so isOutSubcategory is false and rows use the progress layout until
     * setSubcategory is called.
     */
    private var subcategory: String = ""
    override fun initSortView(sortHeaderView: View?) {
        sortHeaderView?.apply {
            val ivSwitch = findViewById<ImageView>(R.id.iv_switch_mc_pool_price)
            findViewById<View>(R.id.ll_volume).setOnClickListener {
                sort(sortFlag::volumeFlag)
            }
            llHolders = findViewById<View>(R.id.ll_holders).apply {
                setDebouncedClickListener {
                    sort(sortFlag::holdersFlag)
                }
            }
            llProgress = findViewById<View>(R.id.ll_progress).apply {
                setDebouncedClickListener {
                    sort(sortFlag::progressFlag)
                }
            }
            // Price mode: 0 = price, 1 = market cap, 2 = pool
            when (priceMode) {
                // Restores the slot's title and icon from the stored priceMode, so the header
                // matches the mode chosen earlier.
                0 -> {
                    findViewById<TextView>(R.id.tv_pool_mc_price).text = this@PumpRankingAdapter.context.getString(R.string.price)
                    ivSwitch.setImageResource(R.mipmap.ic_ranking_price)
                }

                1 -> {
                    findViewById<TextView>(R.id.tv_pool_mc_price).text = this@PumpRankingAdapter.context.getString(R.string.market_chain_total_text)
                    ivSwitch.setImageResource(R.mipmap.ic_ranking_mc)
                }

                2 -> {
                    findViewById<TextView>(R.id.tv_pool_mc_price).text = this@PumpRankingAdapter.context.getString(R.string.pool)
                    ivSwitch.setImageResource(R.mipmap.ic_ranking_pool)

                }
            }

            // Cycles the column through price -> market cap -> pool -> price
            findViewById<View>(R.id.tv_pool_mc_price).setDebouncedClickListener {
                // Each tap moves to the next mode and sorts by that mode's column right away, so
                // the arrow and the row order match the new title.
                if (priceMode == 1) {
                    priceMode = 2
                    (it.findViewById<TextView>(R.id.tv_pool_mc_price)).text = this@PumpRankingAdapter.context.getString(R.string.pool)
                    ivSwitch.setImageResource(R.mipmap.ic_ranking_pool)
                    // sort resets the other columns' flags, so the column's previous sort is not
                    // kept.
                    sort(sortFlag::poolFlag)
                } else if (priceMode == 0) {
                    priceMode = 1
                    it.findViewById<TextView>(R.id.tv_pool_mc_price).let { textView ->
                        textView.text = this@PumpRankingAdapter.context.getString(R.string.market_chain_total_text)
                    }
                    ivSwitch.setImageResource(R.mipmap.ic_ranking_mc)
                    sort(sortFlag::mcFlag)
                } else if (priceMode == 2) {
                    priceMode = 0
                    it.findViewById<TextView>(R.id.tv_pool_mc_price).let { textView ->
                        textView.text = this@PumpRankingAdapter.context.getString(R.string.price)
                    }
                    ivSwitch.setImageResource(R.mipmap.ic_ranking_price)
                    sort(sortFlag::priceFlag)
                }
                // Saved after every switch, so the next header setup starts in the same mode.
                savePriceMode()
            }
            // Tapping the container sorts by whichever column the slot shows now, without changing
            // the mode.
            findViewById<View>(R.id.ll_pool_mc_price).setDebouncedClickListener {
                if (priceMode == 1) {
                    sort(sortFlag::mcFlag)
                } else if (priceMode == 2) {
                    sort(sortFlag::poolFlag)
                } else {
                    sort(sortFlag::priceFlag)
                }
            }

            findViewById<View>(R.id.ll_change).setDebouncedClickListener {
                sort(sortFlag::changeFlag)
            }
        }
    }

    /**
     * Subcategories with "_out_" in their name show the holders column; all others show the
     * progress column.
     */
    fun setSubcategory(category: String) {
        this.subcategory = category
        if (isOutSubcategory()) {
            llHolders.visibility = View.VISIBLE
            llProgress.visibility = View.GONE
        } else {
            llHolders.visibility = View.GONE
            llProgress.visibility = View.VISIBLE
        }
    }

    fun isOutSubcategory(): Boolean {
        // A plain substring test: a value such as "x_out_y" counts as out, while an empty
        // subcategory does not.
        return subcategory.contains("_out_")
    }

    override fun setDetailInfo(holder: BaseViewHolder, item: PumpRankingData) {
        // The insider, dev and holders labels appear only for out subcategories.
        holder.setGone(R.id.tv_insider, !isOutSubcategory())
            .setGone(R.id.tv_dev, !isOutSubcategory())
            .setGone(R.id.tv_holders, !isOutSubcategory())
        if (isOutSubcategory()) {
            // Out rows use the base detail binding and always hide the progress bar row.
            super.setDetailInfo(holder, item)
            holder.setGone(R.id.ll_pb,true)
        } else {
            setCreateTime(holder, item)
            val progress = AveAppUtils.checkNullString(item.progress).toInt()
            // A progress of 0 hides the bar row, while a value such as 37 shows "37%" with the bar
            // filled to 37.
            holder.setGone(R.id.ll_pb, progress == 0)
            if (progress > 0) {
                val progressBar = holder.getView<ProgressBar>(R.id.pb_coin)
                holder.setText(R.id.tv_progress, "$progress%")
                progressBar.progress = progress
            }
        }
        holder.getView<TextView>(R.id.tv_volume)
            .setValueFormatPriceText(item.tx_volume_u_24h)
        // Both widths are set on every bind: fixed at 23dp and 46dp in the progress layout, and
        // wrap-content for out subcategories.
        holder.getView<TextView>(R.id.tv_create_time).layoutParams.width = if (isOutSubcategory()) ViewGroup.LayoutParams.WRAP_CONTENT else getDp(23)
        holder.getView<TextView>(R.id.tv_volume).layoutParams.width = if (isOutSubcategory()) ViewGroup.LayoutParams.WRAP_CONTENT else getDp(46)

    }

    override fun setIconAndName(holder: BaseViewHolder, item: PumpRankingData) {
        // The symbol is cut to 10 characters, and that short form serves both as the name label
        // and as the text passed to the icon loader.
        val limitStringLength = AveStringUtils.limitStringLength(item.symbol, 10)
        holder.setText(R.id.tv_hot_coin_name, limitStringLength)
        AveAppUtils.loadCoinIcon(
            context, item.logo_url, item.chain, item.target_token, limitStringLength,
            holder.getView(R.id.iv_hot_coin_icon), null, -1, -1
        )
        // When all chains are listed, the small badge shows the row's chain; otherwise it shows
        // the AMM icon, since the chain is already fixed.
        if (currentChain == "AllChains") {
            AveAppUtils.loadServerChainIcon(
                context,
                item.chain,
                holder.getView<ImageView>(R.id.iv_hot_coin_chain)
            )
        } else {
            AveAppUtils.loadAmmIcon(
                context, item.amm, holder.getView(R.id.iv_hot_coin_chain), true,
                R.mipmap.ic_coin_icon_default, R.mipmap.ic_coin_icon_default
            )
        }
    }

    override fun setPool(holder: BaseViewHolder, item: PumpRankingData) {
        super.setPool(holder, item)
        // When the current reserve is below the initial reserve, the price and pool symbol turn
        // price_down. Both branches set a colour, so a reused row never keeps the previous item's
        // colour.
        if (AveAppUtils.checkNullString(item.base_token_reserve) < item.base_token_init_reserve) {
            holder.setTextColor(
                R.id.tv_hot_coin_price,
                ContextCompat.getColor(context, R.color.price_down)
            )
            holder.setTextColor(
                R.id.tv_pool_symbol,
                ContextCompat.getColor(context, R.color.price_down)
            )
        } else {
            holder.setTextColor(
                R.id.tv_hot_coin_price,
                ContextCompat.getColor(context, R.color.text_color_primary)
            )
            holder.setTextColor(
                R.id.tv_pool_symbol,
                ContextCompat.getColor(context, R.color.text_color_primary)
            )
        }
    }

    override fun getPoolSize(data: PumpRankingData): String {
        // For this list the pool size is the base-token reserve, formatted by
        // PriceUtil2.formatPrice with 2 passed as its second argument.
        return PriceUtil2.formatPrice(AveAppUtils.checkNullString(data.base_token_reserve), 2)
    }
}
