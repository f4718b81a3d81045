/*
 * Shows a filterable, paged list of tokens. A row of filter tabs opens bottom dialogs whose
 * choices are written to SharedPreferences, and buildRequestUrl reads those same keys back to
 * build the GET query that request sends. The preferences are the shared state: the dialog writes
 * grid positions and typed min/max bounds, refreshTabHighlights compares them with their reset
 * defaults, and the URL builder turns positions into numbers through the threshold arrays. Sorting
 * from the list header (onSort) and sorting from the Sort tab cancel each other by clearing the
 * other's stored state. initFilterLabels must run, from onViewCreated, before any dialog or URL is
 * built, because the label and threshold arrays are dereferenced with !!.
 */
package ai.ave.platform.ui.home.rankList

import ai.ave.platform.R
import ai.ave.platform.databinding.FmRankingTreasureBinding
import ai.ave.platform.ext.viewBindingFragment
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.TreasurePriceInfo
import ai.ave.platform.ui.home.rankList.adapter.TreasureRankingAdapter
import ai.ave.platform.ui.home.rankList.base.FilterRankingListFragment
import ai.ave.platform.ui.home.rankList.data.OtherRankingData
import ai.ave.platform.ui.home.rankList.data.RankingData
import ai.ave.platform.ui.wallet.TreasureFilterItemAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDimenUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.SharedPreferenceUtils
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.google.android.material.tabs.TabLayout

/**
 * The fragment is its own SortListener; createAdapter hands it to the adapter, so header sort taps
 * arrive in onSort.
 */
class TreasureRankingFragment : FilterRankingListFragment<OtherRankingData>(), FilterRankingListFragment.SortListener{
    /**
     * The binding can be null. refreshTabHighlights returns early when it is, and initFilterLabels
     * adds no tabs without it, because it uses safe calls.
     */
    val vb: FmRankingTreasureBinding? by viewBindingFragment()
    override fun getLayoutId() = R.layout.fm_ranking_treasure

    /**
     * A new adapter replaces this one each time a filter dialog opens. Grid clicks and text
     * watchers dereference it with !!, so they always act on the grid of the most recently opened
     * dialog.
     */
    private var filterItemAdapter: TreasureFilterItemAdapter? = null
    /**
     * Filled in initFilterLabels. Every label array that has a threshold array below matches that
     * array in length and order, because a grid position indexes both directly.
     */
    private var ageLabels: Array<String>? = null
    private var tabTitles: Array<String>? = null
    private var sortLabels: Array<String>? = null
    private var smartPeriodLabels: Array<String>? = null
    private var poolLabels: Array<String>? = null
    private var txs24hLabels: Array<String>? = null
    private var txs15mLabels: Array<String>? = null
    private var volumeLabels: Array<String>? = null
    private var holderLabels: Array<String>? = null
    private var fdvLabels: Array<String>? = null
    private var sniperLabels: Array<String>? = null

    /**
     * Indexed by the Age grid position. Its values are minutes, and the entry -1 means no
     * creation-time limit.
     */
    private var timeRangeMinutes: IntArray? = null
    private var poolThresholds: IntArray? = null
    private var txs24hThresholds: IntArray? = null
    private var txs15mThresholds: IntArray? = null
    private var volumeThresholds: IntArray? = null
    private var holderThresholds: IntArray? = null
    private var fdvThresholds: IntArray? = null
    /**
     * The threshold arrays are read in three places: buildRequestUrl turns a saved grid index into
     * a minimum, updateSelectedFilter puts the chosen value into the min field, and
     * onRangeTextChanged matches typed text back to a grid position.
     */
    private var sniperThresholds: IntArray? = null
    /**
     * 创建筛选 tab 的自定义视图
     * */
    private fun createTabView(tabName: String): View {
        // The view is inflated with no parent, and the inner LinearLayout is returned rather than
        // the inflated root. refreshTabHighlights later finds ll_treasure_tab_item on this custom
        // view to paint or clear its background.
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_treasure_display_manner_item,null,false)
        val viewById = view.findViewById<LinearLayout>(R.id.ll_treasure_tab_item)
        val tvDisplayName = viewById.findViewById<TextView>(R.id.treasure_display_manner_name)
        val ivDownArrow = viewById.findViewById<ImageView>(R.id.treasure_display_manner_image)
        tvDisplayName.text = tabName
        // Every tab gets the same down-arrow icon, whether or not its filter is active.
        ivDownArrow.setImageResource(R.mipmap.ic_down_arrow)
        return viewById
    }

    /**
     * The key carries the current chain, so each chain keeps its own Dex choice. buildRequestUrl,
     * resetFilterTab and refreshTabHighlights all read or write it through this method.
     */
    override fun obtainDexSpKey(): String {
        return "key_filter_item_name_user_selected_dex_$mCurrentChain"
    }

    /**
     * Built the same way as the Dex key, so each chain also keeps its own Launchpad choice.
     */
    override fun obtainLaunchpadSpKey(): String {
        return "key_filter_item_name_user_selected_launchpad_$mCurrentChain"
    }

    /**
     * Every filter value is read fresh from preferences on each call, so a change saved in a
     * dialog takes effect on the next request. A numeric bound stored as -1 means unset and is
     * sent as an empty parameter value.
     */
    fun buildRequestUrl(page: Int, pageSize: Int): String {
        // 获取 SharedPreferences 工具类实例
        val prefs = SharedPreferenceUtils.getInstance(activity)
        // 1) 上线时间：预设时间段或自定义小时范围
        val selectedTimeIndex = prefs.getInt("key_filter_item_index_user_selected_24h", 7) //选中的ui index
        // 定义时间范围变量
        val createdAtMin: String
        val createdAtMax: String
        val updatedInterval: Int
        // 判断是否选择了预设时间范围
        if (selectedTimeIndex >= 0) {
            // Example: index 1 gives 60 minutes, so the cutoff is now − 3,600 seconds, and
            // updated_interval=60 is sent as well.
            updatedInterval = timeRangeMinutes!![selectedTimeIndex]
            if (updatedInterval == -1) {
                // "All"选项，不设置时间限制
                createdAtMin = ""
                createdAtMax = ""
            } else {
                // 计算时间范围（分钟转换为秒）
                val currentTimeSeconds = System.currentTimeMillis() / 1000
                // Example: with now = 1,000,000 s and a 30-minute option, created_at_min =
                // 1,000,000 − 1,800 = 998,200, and there is no upper bound.
                createdAtMin = (currentTimeSeconds - updatedInterval * 60L).toString()
                createdAtMax = ""
            }
        } else {
            // The custom range sends updated_interval=0 and relies only on created_at_min and
            // created_at_max.
            updatedInterval = 0
            // 获取自定义时间范围（从用户输入，单位小时）
            val openingTimeMinInput = prefs.getString("key_opening_time_min")
            val openingTimeMaxInput = prefs.getString("key_opening_time_max")
            // 转换为数字，为空时取 0
            val ageMin = if (!TextUtils.isEmpty(openingTimeMinInput)) openingTimeMinInput!!.toDouble() else 0.0
            val ageMax = if (!TextUtils.isEmpty(openingTimeMaxInput)) openingTimeMaxInput!!.toDouble() else 0.0
            // 计算时间范围
            val currentTimeSeconds = System.currentTimeMillis() / 1000
            val currentTimeDouble = currentTimeSeconds.toDouble()

            // created_at_min: 当前时间减去最大值（更早的时间）
            val createdAtMinCalculated = currentTimeDouble - ageMax * 3600
            // "%.0f" rounds to whole seconds and prints no decimal point.
            val createdAtMinValue = String.format("%.0f", createdAtMinCalculated)
            // 如果最大值为0，不限制
            createdAtMin = if (ageMax == 0.0) "" else createdAtMinValue

            // created_at_max: 当前时间减去最小值（更晚的时间）
            val createdAtMaxCalculated = currentTimeDouble - ageMin * 3600
            val createdAtMaxValue = String.format("%.0f", createdAtMaxCalculated)
            // 如果最小值为0，不限制
            createdAtMax = if (ageMin == 0.0) "" else createdAtMaxValue
        }
        // 2) 聪明钱：独立字段 `smart_money_buy_count_{a}_min/max` 和 `smart_money_sell_count_{b}_min/max`
        val smartTimeIndex = prefs.getInt("key_filter_item_index_user_selected_smart", 3) // 0=5m,1=1h,2=4h,3=24h
        // 从 SharedPreferences 读取聪明钱输入值
        val smartBuyMinStr = prefs.getString("key_smart_buy_min")
        val smartBuyMaxStr = prefs.getString("key_smart_buy_max")
        val smartSellMinStr = prefs.getString("key_smart_sell_min")
        val smartSellMaxStr = prefs.getString("key_smart_sell_max")
        // 根据选择的时间段构建参数名
        val smartMoneyBuyCountMinParam = when (smartTimeIndex) {
            0 -> "smart_money_buy_count_5m_min" // 5分钟
            1 -> "smart_money_buy_count_1h_min" // 1小时
            2 -> "smart_money_buy_count_4h_min" // 4小时
            3 -> "smart_money_buy_count_24h_min"// 24小时
            else -> "" // 默认
        }
        val smartMoneyBuyCountMaxParam = when (smartTimeIndex) {
            0 -> "smart_money_buy_count_5m_max" // 5分钟
            1 -> "smart_money_buy_count_1h_max" // 1小时
            2 -> "smart_money_buy_count_4h_max" // 4小时
            3 -> "smart_money_buy_count_24h_max"// 24小时
            else -> "" // 默认
        }
        val smartMoneySellCountMinParam = when (smartTimeIndex) {
            0 -> "smart_money_sell_count_5m_min" // 5分钟
            1 -> "smart_money_sell_count_1h_min" // 1小时
            2 -> "smart_money_sell_count_4h_min" // 4小时
            3 -> "smart_money_sell_count_24h_min"// 24小时
            else -> "" // 默认
        }
        val smartMoneySellCountMaxParam = when (smartTimeIndex) {
            0 -> "smart_money_sell_count_5m_max" // 5分钟
            1 -> "smart_money_sell_count_1h_max" // 1小时
            2 -> "smart_money_sell_count_4h_max" // 4小时
            3 -> "smart_money_sell_count_24h_max"// 24小时
            else -> "" // 默认
        }
        // 获取资金池大小范围参数
        val poolMinSp = prefs.getLong("key_min_pool", -1)
        val poolMin = if (poolMinSp == -1L) {
            val idx = prefs.getInt("key_filter_item_index_user_selected_pool", 0)
            if (idx >= 0) poolThresholds!![idx].toLong() else -1L
        } else poolMinSp
        // A maximum comes only from typed input. The grid offers no maximum options.
        val poolMax = prefs.getLong("key_max_pool", -1)
        
        // 获取24小时交易数范围参数
        val tx24hMinSp = prefs.getLong("key_min_txs_24h", -1)
        // The default index 0 means an untouched filter still sends amount_min=10.
        val tx24hMin = if (tx24hMinSp == -1L) {
            val idx = prefs.getInt("key_filter_item_index_user_selected_txs_24h", 0)
            if (idx >= 0) txs24hThresholds!![idx].toLong() else -1L
        } else tx24hMinSp
        val tx24hMax = prefs.getLong("key_max_txs_24h", -1)
        
        // 获取15分钟交易数范围参数
        val tx15mMinSp = prefs.getLong("key_min_txs_15m", -1)
        // The default index here is -1, so an untouched 15m filter sends no minimum, unlike the
        // 24h one.
        val tx15mMin = if (tx15mMinSp == -1L) {
            val idx = prefs.getInt("key_filter_item_index_user_selected_txs_15m", -1)
            if (idx >= 0) txs15mThresholds!![idx].toLong() else -1L
        } else tx15mMinSp
        val tx15mMax = prefs.getLong("key_max_txs_15m", -1)
        
        // 获取交易量范围参数
        val amountMinSp = prefs.getLong("key_min_volume", -1)
        // The default index 0 sends volum_min=20 unless the user has changed it.
        val amountMin = if (amountMinSp == -1L) {
            val idx = prefs.getInt("key_filter_item_index_user_selected_volume", 0)
            if (idx >= 0) volumeThresholds!![idx].toLong() else -1L
        } else amountMinSp
        val amountMax = prefs.getLong("key_max_volume", -1)
        
        // 获取Holder数量范围参数
        val holderMinSp = prefs.getLong("key_min_holder", -1)
        // The default index -1 means no holder minimum until a grid option or a typed value is
        // saved.
        val holderMin = if (holderMinSp == -1L) {
            val idx = prefs.getInt("key_filter_item_index_user_selected_holder", -1)
            if (idx >= 0) holderThresholds!![idx].toLong() else -1L
        } else holderMinSp
        val holderMax = prefs.getLong("key_max_holder", -1)
        
        // 获取FDV范围参数
        val fdvMinSp = prefs.getLong("key_min_fdv", -1)
        val fdvMax = prefs.getLong("key_max_fdv", -1)
        // FDV also defaults to index -1, so no minimum is sent until the user picks or types one.
        val fdvMin = if (fdvMinSp == -1L) {
            val idx = prefs.getInt("key_filter_item_index_user_selected_fdv", -1)
            if (idx >= 0) fdvThresholds!![idx].toLong() else -1L
        } else fdvMinSp

        // 狙击者（rusher）阈值
        val rusherMinSp = prefs.getLong("key_min_snipers", -1)
        // Sniper index 0 maps to threshold 0, so choosing ">0" sends rusher_min=0 instead of
        // leaving the value empty.
        val rusherMin = if (rusherMinSp == -1L) {
            val idx = prefs.getInt("key_filter_item_index_user_selected_snipers", -1)
            if (idx >= 0) sniperThresholds!![idx].toLong() else -1L
        } else rusherMinSp
        val rusherMax = prefs.getLong("key_max_snipers", -1)

        // 安全相关：高风险币过滤开关，对应 risk_level 参数
        val highRiskDefault = mCurrentChain == "bsc" || mCurrentChain == "eth"
        val savedHighRiskKey = if (highRiskDefault)
            "key_filter_high_risk_coins_in_bsc_eth"
        else
            "key_filter_high_risk_coins_in_other_chain"
        val savedHighRisk = SharedPreferenceUtils.getInstance(activity).getBoolean(savedHighRiskKey, highRiskDefault)
        val riskScore = if (savedHighRisk) 1 else 0
        // 对应 rug_rate 参数
        val riskLevel = prefs.getInt("key_filter_item_rug_rate", 80)
        // 对应 insider_balance_ratio_cur 参数
        val insiderPct = prefs.getInt("key_filter_item_insider_rate", 60)

        // 排序参数：优先使用列表表头的排序，否则使用筛选弹窗中选择的排序
        var sortParam = filterText
        if (sortParam.isEmpty()) {
            sortParam = getAppSelectedSortType()
        }
        // 排序方向
        val sortDir = if (sortType == 0) {
            "desc"
        } else if (sortType == 2) "asc" else "desc"
        // Dex / Launchpad 选择
        val dexSp = prefs.getString(obtainDexSpKey())
        val launchpadSp = prefs.getString(obtainLaunchpadSpKey())
        // "AllChains" is sent as an empty chain value. Any other chain name is sent unchanged.
        val chain = if(TextUtils.equals("AllChains", mCurrentChain)) "" else mCurrentChain
        // 分类（category）参数
        val category = categoryInfo.category
        // The query always lists every fixed parameter, even when empty; direction and risk_score
        // are always blank. Each smart-money pair ends with its own "&", so sort follows cleanly
        // whether or not the pairs are present. The smart-money strings are inserted exactly as
        // typed, so an empty field sends a bare "name=".
        val url = "/v4/tokens/app/treasure/listv2?" +
                "chain=${chain}" +
                "&amm=${dexSp}" +  // dex
                "&issue_platform=${launchpadSp}" + // launchpad
                "&category=${category}" +
                "&updated_interval=$updatedInterval" +
                "&created_at_min=$createdAtMin" +
                "&created_at_max=$createdAtMax" +
                "&rug_rate=${riskLevel}" +
                "&insider_balance_ratio_cur=$insiderPct" +
                "&direction=" +
                "&liquid_min=${if (poolMin != -1L) poolMin.toString() else ""}" +
                "&liquid_max=${if (poolMax != -1L) poolMax.toString() else ""}" +
                "&amount_min=${if (tx24hMin != -1L) tx24hMin.toString() else ""}" +
                "&amount_max=${if (tx24hMax != -1L) tx24hMax.toString() else ""}" +
                "&amount_15m_min=${if (tx15mMin != -1L) tx15mMin.toString() else ""}" +
                "&amount_15m_max=${if (tx15mMax != -1L) tx15mMax.toString() else ""}" +
                "&volum_min=${if (amountMin != -1L) amountMin.toString() else ""}" +
                "&volum_max=${if (amountMax != -1L) amountMax.toString() else ""}" +
                "&holder_min=${if (holderMin != -1L) holderMin.toString() else ""}" +
                "&holder_max=${if (holderMax != -1L) holderMax.toString() else ""}" +
                "&risk_score=" +
                "&risk_level=$riskScore" +
                "&fdv_min=${if (fdvMin != -1L) fdvMin.toString() else ""}" +
                "&fdv_max=${if (fdvMax != -1L) fdvMax.toString() else ""}" +
                "&rusher_min=${if (rusherMin != -1L) rusherMin.toString() else ""}" +
                "&rusher_max=${if (rusherMax != -1L) rusherMax.toString() else ""}" +
                "&" +
                (if (TextUtils.isEmpty(smartMoneyBuyCountMinParam)) "" else smartMoneyBuyCountMinParam + "=" + smartBuyMinStr + "&") +
                (if (TextUtils.isEmpty(smartMoneyBuyCountMaxParam)) "" else smartMoneyBuyCountMaxParam + "=" + smartBuyMaxStr + "&") +
                (if (TextUtils.isEmpty(smartMoneySellCountMinParam)) "" else smartMoneySellCountMinParam + "=" + smartSellMinStr + "&") +
                (if (TextUtils.isEmpty(smartMoneySellCountMaxParam)) "" else smartMoneySellCountMaxParam + "=" + smartSellMaxStr + "&") +
                "sort=$sortParam" +
                "&sort_dir=$sortDir" +
                "&pageNO=$page" +
                "&pageSize=$pageSize"

        // 返回完整的筛选参数
        return url
    }

    // 排序tab 各时间段对应的排序参数（5m、15m、1h、4h、24h）
    private val volumeSortKeys = arrayOf(
        "target_tx_volume_u_5m",
        "target_tx_volume_u_15m",
        "target_tx_volume_u_1h",
        "target_tx_volume_u_4h",
        "target_tx_volume_u_24h"
    )
    /**
     * All five arrays hold their timeframes in the same order, so one saved sort-time index (0..4,
     * written through sortTimeIndex) picks the matching period in whichever array the sort choice
     * selects.
     */
    private val makersSortKeys = arrayOf(
        "makers_5m", "makers_15m", "makers_1h", "makers_4h", "makers_24h"
    )
    private val smartBuySortKeys = arrayOf(
        "smart_money_buy_count_5m","smart_money_buy_count_15m","smart_money_buy_count_1h","smart_money_buy_count_4h", "smart_money_buy_count_24h"
    )
    private val txCountSortKeys = arrayOf(
        "target_tx_5m_count","target_tx_15m_count","target_tx_1h_count","target_tx_4h_count", "target_tx_count_24h"
    )
    private val priceChangeSortKeys = arrayOf(
        "price_change_5m","price_change_15m","price_change_1h","price_change_4h", "price_change_24h"
    )


    /**
     * 获取筛选弹窗中所选排序的参数，未选择时返回空串
     * */
    private fun getAppSelectedSortType(): String {
        // 排序选择器的选中项
        val selIdx = SharedPreferenceUtils.getInstance(activity).getInt("key_filter_item_index_user_selected_sort_v1", -1)
        // selIdx is the grid position saved by the Sort dialog. It is -1 when no sort was chosen
        // or after onSort has cleared it in favour of the header sort.
        if (selIdx != -1) {
            // 获取选中的排序参数
            return when (selIdx) {
                // Example: sort 0 with no saved timeframe falls back to getDefaultSortTime, which
                // is 4, giving "target_tx_volume_u_24h". One timeframe key is shared by all five
                // timed sorts, so switching the sort type keeps the chosen period.
                0 -> {
                    //Vol Timeframe
                    val tfIdx = SharedPreferenceUtils.getInstance(activity).getInt("key_filter_item_index_user_selected_sort_time_v1", getDefaultSortTime(selIdx))
                    volumeSortKeys[tfIdx]
                }
                1 -> {
                    //Wallets Timeframe
                    val tfIdx = SharedPreferenceUtils.getInstance(activity).getInt("key_filter_item_index_user_selected_sort_time_v1", getDefaultSortTime(selIdx))
                    makersSortKeys[tfIdx]
                }
                2 -> {
                    //Smarts Timeframe
                    val tfIdx = SharedPreferenceUtils.getInstance(activity).getInt("key_filter_item_index_user_selected_sort_time_v1", getDefaultSortTime(selIdx))
                    smartBuySortKeys[tfIdx]
                }
                3 -> {
                    val tfIdx = SharedPreferenceUtils.getInstance(activity).getInt("key_filter_item_index_user_selected_sort_time_v1", getDefaultSortTime(selIdx))
                    //Transaction Timeframe
                    txCountSortKeys[tfIdx]
                }
                4 -> {
                    val tfIdx = SharedPreferenceUtils.getInstance(activity).getInt("key_filter_item_index_user_selected_sort_time_v1", getDefaultSortTime(selIdx))
                    //Change Timeframe
                    priceChangeSortKeys[tfIdx]
                }
                // Positions 5 and 6 ignore the timeframe. The dialog hides the time row for them,
                // since it is shown only for positions up to 4.
                5 -> "pool_size"
                6 -> "created_at"
                else -> ""
            }
        }else{
            return  ""
        }
    }

    /**
     * Passing this fragment makes it the adapter's SortListener, which is what routes header taps
     * to onSort.
     */
    override fun createAdapter(): TreasureRankingAdapter {
        return TreasureRankingAdapter(rootView, categoryInfo,this)
    }

    /**
     * Check if current chain supports rug pull and insider filter
     * Only AllChains and Solana networks support this filter
     */
    private fun supportsInsiderFilter(chain: String?): Boolean {
        // The chain name must match exactly; any other value hides the Rug Pull and Insider rows
        // and skips them in the Safe highlight check.
        return chain == "AllChains" || chain == "solana"
    }

    /**
     * Always returns 4, the 24h slot, whatever tab index is passed.
     */
    fun getDefaultSortTime(sortTabIndex: Int): Int {
        // 默认 24h
        return 4
    }

    companion object {
        /**
         * The Bundle becomes the fragment's arguments, which the base class reads for values such
         * as the current chain and category.
         */
        fun newInstance(bundle: Bundle): TreasureRankingFragment {
            val rank = TreasureRankingFragment()
            rank.setArguments(bundle)
            return rank
        }
    }

    /**
     * Called when a header sort is tapped. The Sort-tab index is cleared first, so the header key
     * wins in buildRequestUrl, and the Sort tab loses its highlight. flag 0 clears filterText, so
     * the next request goes out with an empty sort value.
     */
    override fun onSort(param: String, flag: Int) {
        SharedPreferenceUtils.getInstance(context).saveInt("key_filter_item_index_user_selected_sort_v1", -1)
        refreshTabHighlights()
        if (flag == 0) {
            filterText = ""
        } else {
            filterText = param
        }
        sortType = flag
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so the binding is ready. initFilterLabels adds the tabs, and
        // refreshTabHighlights then needs those tabs to exist.
        super.onViewCreated(view, savedInstanceState)
        // 初始化筛选项标签
        initFilterLabels()
        // 刷新筛选tab高亮
        refreshTabHighlights()
    }
    
    /**
     * 初始化筛选项标签数据
     */
    private fun initFilterLabels() {
        // 筛选 tab 标题
        tabTitles = arrayOf(activity.getString(R.string.treasure_filter_type_24h),
            activity.getString(R.string.treasure_all_pool),
            activity.getString(R.string.launch_platform),
            activity.getString(R.string.treasure_filter_type_sort),
            activity.getString(R.string.smarters),
            activity.getString(R.string.market_chain_total_text),
            activity.getString(R.string.treasure_filter_type_holder),
            activity.getString(R.string.treasure_filter_type_safe),
            activity.getString(R.string.treasure_filter_type_pool),
            activity.getString(R.string.treasure_filter_type_max_txs_24h),
            activity.getString(R.string.treasure_filter_type_max_txs_15m),
            activity.getString(R.string.treasure_filter_type_volume),
            activity.getString(R.string.treasure_filter_type_snipers)
            )

        // 时间范围筛选标签
        ageLabels = arrayOf(
            activity.getString(R.string.treasure_24h_30_min), activity.getString(R.string.treasure_24h_1_h),
            activity.getString(R.string.treasure_24h_6_h), activity.getString(R.string.treasure_24h_12_h),
            activity.getString(R.string.treasure_24h_24_h), activity.getString(R.string.treasure_24h_1_week),
            activity.getString(R.string.treasure_24h_30_d), activity.getString(R.string.treasure_24h_all)
        )

        // The order 5m, 1h, 4h, 24h matches indices 0..3 in the smart-money parameter switch of
        // buildRequestUrl.
        smartPeriodLabels = arrayOf(
            activity.getString(R.string.treasure_24h_5_min), activity.getString(R.string.treasure_24h_1_h),
            activity.getString(R.string.treasure_24h_4_h), activity.getString(R.string.treasure_24h_24_h)
        )

        // 时间范围对应的分钟数，-1 表示全部
        timeRangeMinutes = intArrayOf(30, 60, 360, 720, 1440, 10080, 43200, -1)

        // 排序方式筛选标签
        sortLabels = arrayOf(
            activity.getString(R.string.max_volume), activity.getString(R.string.max_wallets),
            activity.getString(R.string.max_smarter), activity.getString(R.string.max_tx),
            activity.getString(R.string.max_change), activity.getString(R.string.max_pool),
            activity.getString(R.string.newest_pool)
        )
        // 资金池阈值筛选标签
        poolLabels = arrayOf(">$50", ">$100", ">$500", ">$1,000", ">$10K", ">$50K", ">$100K", ">$250K", ">$500K", ">$1.0M")
        // The labels are for display only. The request uses these numbers at the same position,
        // for example ">$1,000" at index 3 sends 1000.
        poolThresholds = intArrayOf(50,100, 500, 1000,10 * 1000,50 * 1000,100 * 1000,250 * 1000,500 * 1000,1000 * 1000)

        // 24h 交易数阈值筛选标签
        txs24hLabels = arrayOf(">10", ">50", ">100", ">500", ">1000", ">5000", ">10000")
        txs24hThresholds = intArrayOf(10, 50, 100, 500, 1000, 5000, 10000)
        
        // 15m 交易数阈值筛选标签
        txs15mLabels = arrayOf(">10", ">50", ">100", ">500", ">1000", ">5000", ">10000")
        txs15mThresholds = intArrayOf(10, 50, 100, 500, 1000, 5000, 10000)
        
        // 交易量阈值筛选标签
        volumeLabels = arrayOf(">$20", ">$1K", ">$10K", ">$100K", ">$1M", ">$10M", ">$100M")
        volumeThresholds = intArrayOf(20,1000,10000, 100000, 1000000, 10000000, 100000000)
        
        // 持有者数量阈值筛选标签
        holderLabels = arrayOf(">100", ">1,000", ">5,000", ">10K")
        holderThresholds = intArrayOf(100, 1000,5000, 10000)

        // 完全稀释估值
        fdvLabels = arrayOf("\u2265 $100K", "\u2265 $250K", "\u2265 $500K", "\u2265 $1.00M", "\u2265 $10M", "\u2265 $100M", "\u2265 $1B")
        // The largest value, 1,000,000,000, still fits in an Int.
        fdvThresholds = intArrayOf(100000, 250000, 500000, 1000000, 10000000, 100000000, 1000000000)

        // 狙击者
        sniperLabels = arrayOf(">0", ">10", ">50")
        // Index 0 is the threshold 0, so ">0" saves a minimum of 0, which refreshTabHighlights
        // still counts as active because it is not -1.
        sniperThresholds = intArrayOf(0, 10, 50)
        
        // 初始化 TabLayout
        vb?.filterTabs?.setTabTextColors(ContextCompat.getColor(activity,R.color.text_color_gray_light),ContextCompat.getColor(activity,R.color.text_color_primary))
        // Selecting and reselecting both open the dialog, so tapping the tab that is already
        // selected opens its dialog again.
        vb?.filterTabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onFilterTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                onFilterTabSelected(tab)
            }
        })
        // 创建并添加 Tab
        tabTitles?.forEach { title ->
            val tabView =  createTabView(title)
            // Adding each tab with selection off stops the first tab from being selected and
            // opening its dialog during setup. The tab order sets the perIndex used everywhere: 0
            // Age, 1 Dex, 2 Launchpad, 3 Sort, 4 Smart money, 5 FDV, 6 Holder, 7 Safe, 8 Pool, 9
            // Tx 24h, 10 Tx 15m, 11 Volume, 12 Snipers.
            vb?.filterTabs?.newTab()?.setCustomView(tabView)?.let { newTab ->
                vb?.filterTabs?.addTab(newTab, false)
            }
        }
    }

    /**
     * Each pushed price updates the first row whose pair contains the pushed pair,
     * case-sensitively. The rows are updated and notified on the UI thread. Rows are cast to
     * RankingData.
     */
    override fun onPushMsg(json: String) {
        val jsonObject = JSON.parseObject(json)
        // The payload must hold a "prices" field that is a JSON array of TreasurePriceInfo
        // objects.
        val list: MutableList<TreasurePriceInfo> = JSON.parseArray(jsonObject.getString("prices"), TreasurePriceInfo::class.java)
        activity.runOnUiThread {
        for (info in list) {
            for (i in mAdapter.data.indices) {
                val data = mAdapter.data[i] as RankingData
                // The pushed pair is the one that must contain the row's pair, not the other way
                // round.
                if (info.pair.contains(data.pair, false)) {
                    data.current_price_usd = info.uprice
                    data.price_change = info.price_change
                    // Only the changed position is rebound, so scroll position and other rows are
                    // left alone.
                    mAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
        }

    }

    /**
     * Only user drags move the label. Programmatic setProgress calls in initRateSeekBars position
     * the label themselves through updateSeekBarLabel.
     */
    private inner class SeekBarRatioSelectListener(private val txProgress: TextView) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser){
                updateSeekBarLabel(seekBar,txProgress,progress)
            }
        }
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * 聪明钱 min 输入框变化时同步对应的 Radio 按钮
     */
    private inner class SmartInputTextWatcher(
        private val group: RadioGroup,
        private val listener: RadioGroup.OnCheckedChangeListener,
        private val isSmartBuy: Boolean
    ) : TextWatcher {

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        /**
         * Typing in a min field checks the matching radio button. The sync methods detach the
         * group listener while they check, so the check does not write text back into the same
         * field.
         */
        override fun afterTextChanged(editable: Editable) {
            if (isSmartBuy) {
                syncSmartBuyGroup(group, editable.toString(), listener)
            } else {
                syncSmartSellGroup(group, editable.toString(), listener)
            }
        }
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    }

    /**
     * Attached to the max field. index is the tab position captured when the dialog was built.
     */
    private inner class AgeInputTextWatcher(var index: Int) : TextWatcher {

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            // Acts only on the Age tab; for other tabs a change in the max field has no effect
            // until Confirm.
            onAgeTextChanged(charSequence, index)

        }

        override fun afterTextChanged(editable: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

    }

    /**
     * Attached to the min field. It selects or clears the matching grid item while the user types.
     */
    private inner class RangeTextWatcher(var index: Int) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            onRangeTextChanged(s, index)

        }

        override fun afterTextChanged(s: Editable) {}

    }

    private fun setRatioButtonBackgrounds(
        buyGroup: RadioGroup,
        sellGroup: RadioGroup,
    ) {
        // When isRiseRed returns true the two selector drawables are swapped, so buy buttons use
        // the sell background and sell buttons the buy background.
        var riseRed = AveAppUtils.isRiseRed(activity)
        var buyBackground = R.drawable.selector_smart_filter_ratio_button_buy_bg
        var sellBackground = R.drawable.selector_smart_filter_ratio_button_sell_bg
        if (riseRed) {
            buyBackground = R.drawable.selector_smart_filter_ratio_button_sell_bg
            sellBackground = R.drawable.selector_smart_filter_ratio_button_buy_bg
        }
        // Buy group background
        val rbBuy1 = buyGroup.findViewById<RadioButton>(R.id.rb_smart_buy_bigger_than_1)
        val rbBuy10 = buyGroup.findViewById<RadioButton>(R.id.rb_smart_buy_bigger_than_10)
        val rbBuy50 = buyGroup.findViewById<RadioButton>(R.id.rb_smart_buy_bigger_than_50)
        val rbBuy100 = buyGroup.findViewById<RadioButton>(R.id.rb_smart_buy_bigger_than_100)
        rbBuy1.setBackgroundResource(buyBackground)
        rbBuy10.setBackgroundResource(buyBackground)
        rbBuy50.setBackgroundResource(buyBackground)
        rbBuy100.setBackgroundResource(buyBackground)

        // Sell group background
        val rbSell1 = sellGroup.findViewById<RadioButton>(R.id.rb_smart_sell_bigger_than_1)
        val rbSell10 = sellGroup.findViewById<RadioButton>(R.id.rb_smart_sell_bigger_than_10)
        val rbSell50 = sellGroup.findViewById<RadioButton>(R.id.rb_smart_sell_bigger_than_50)
        val rbSell100 = sellGroup.findViewById<RadioButton>(R.id.rb_smart_sell_bigger_than_100)
        rbSell1.setBackgroundResource(sellBackground)
        rbSell10.setBackgroundResource(sellBackground)
        rbSell50.setBackgroundResource(sellBackground)
        rbSell100.setBackgroundResource(sellBackground)
    }
    /**
     * 筛选tab 标签点击：Dex / Launchpad 交给基类处理，其余弹出筛选对话框
     * */
    private fun onFilterTabSelected(tab: TabLayout.Tab) {
        val perIndex = tab.position
        // Guards against positions outside the tab list. tabTitles must already be filled by
        // initFilterLabels, or the !! throws.
        if(perIndex < 0 || perIndex > tabTitles!!.size - 1){
            return
        }
        // The highlights are refreshed before any dialog appears, so the tab row reflects the
        // saved state.
        refreshTabHighlights()
        // Dex and Launchpad go to showDexFilter and showLaunchpadFilter and return before any of
        // this dialog's views are built.
        if (perIndex == 1) {// Dex
            showDexFilter()
            return
        }else if (perIndex == 2){// Launchpad
            showLaunchpadFilter()
            return
        }
        val sp = SharedPreferenceUtils.getInstance(activity)
        // 加载自定义对话框布局
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_treasure_filter_dialog, null)
        // 创建对话框实例
        val dialog = AlertDialog.Builder(activity).create()
        dialog.setCanceledOnTouchOutside(true)
        // 显示网格视图
        val gvAllFilterItems = dialogView.findViewById<GridView>(R.id.gv_treasure_filter_items)
        gvAllFilterItems.visibility = View.VISIBLE
        // 隐藏安全筛选相关内容
        val llRiskContainer = dialogView.findViewById<LinearLayout>(R.id.ll_risk_container)
        // The risk section is hidden here; only the Safe branch (tab 7) shows it, and it also
        // hides the grid.
        llRiskContainer.visibility = View.GONE
        // 根据链类型显示/隐藏 Insider 筛选项
        val supportInsider = supportsInsiderFilter(mCurrentChain)
        // The Insider and Rug Pull rows share one condition, so on any chain other than AllChains
        // or solana both are hidden together.
        dialogView.findViewById<View>(R.id.ll_insider_filter).visibility = if (supportInsider) View.VISIBLE else View.GONE
        // 根据链类型显示/隐藏 Rug Pull 筛选项
        dialogView.findViewById<View>(R.id.ll_rug_pull_filter).visibility = if (supportInsider) View.VISIBLE else View.GONE

        var seekBarInsider = dialogView.findViewById<SeekBar>(R.id.sb_insider_seek_bar)
        var seekBarRugPull = dialogView.findViewById<SeekBar>(R.id.sb_rug_pull_seek_bar)
        val switchFilterHighRiskCoins = dialogView.findViewById<Switch>(R.id.switch_filer_high_risk_coins)
        // 重置和确认按钮区域
        val rlRestoreDefault = dialogView.findViewById<RelativeLayout>(R.id.rl_restore_default_and_confirm)
        // 根据弹窗内容调整按钮区域的顶部间距
        val layoutParams = rlRestoreDefault.getLayoutParams() as ViewGroup.MarginLayoutParams
        // Example: Safe on solana gets 206dp, Safe on bsc 126dp, and Smart money 236dp for its buy
        // and sell inputs.
        layoutParams.topMargin = when (perIndex) {
            4 -> AveDimenUtils.dp2px(context, 236f) // 聪明钱筛选，包含买卖输入区
            7 -> if (supportsInsiderFilter(mCurrentChain)) AveDimenUtils.dp2px(context, 206f) else AveDimenUtils.dp2px(context, 126f) // 安全筛选选项
            else -> AveDimenUtils.dp2px(context, 126f) // 默认值
        }
        rlRestoreDefault.setLayoutParams(layoutParams)
        val rlMinMax = dialogView.findViewById<RelativeLayout>(R.id.rl_min_max)
        // Each optional section starts hidden, and only the branch for the opened tab shows the
        // parts it uses.
        rlMinMax.visibility = View.GONE // 默认隐藏，根据索引显示
        val rlSortTimeGroup = dialogView.findViewById<RelativeLayout>(R.id.rl_filter_sort_time_group)
        rlSortTimeGroup.visibility = View.GONE
        val rgSortTime = dialogView.findViewById<RadioGroup>(R.id.rg_sort_time)
        val rlSmartBuyAndSellMinMax = dialogView.findViewById<RelativeLayout>(R.id.rl_smart_buy_and_sell_min_max)
        rlSmartBuyAndSellMinMax.visibility = View.GONE
        val etMin = dialogView.findViewById<EditText>(R.id.et_treasure_min)
        val etMax = dialogView.findViewById<EditText>(R.id.et_treasure_max)
        val smartBuyCountGroup = dialogView.findViewById<RadioGroup>(R.id.rg_smart_buy_count)
        val smartSellCountGroup = dialogView.findViewById<RadioGroup>(R.id.rg_smart_sell_count)
        val etSmartBuyMin = dialogView.findViewById<EditText>(R.id.et_treasure_smart_buy_min)
        val etSmartBuyMax = dialogView.findViewById<EditText>(R.id.et_treasure_smart_buy_max)
        val etSmartSellMin = dialogView.findViewById<EditText>(R.id.et_treasure_smart_sell_min)
        val etSmartSellMax = dialogView.findViewById<EditText>(R.id.et_treasure_smart_sell_max)
        val tvSmartTitle = dialogView.findViewById<TextView>(R.id.tv_grid_view_title)
        tvSmartTitle.visibility = View.GONE // 默认隐藏，根据索引显示
        // 用于跟踪选择的筛选选项
        var filterOptions: Array<String>? = null
        // The branches below fill these. Safe leaves them as null, -1 and 0, so its grid adapter
        // gets no options.
        var currentSelection = -1
        var gridColumns = 0

        // 点击买入/卖出数量按钮时，把对应数值填入 min 输入框
        val checkedChangeSmartBuyListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
            etSmartBuyMin.setText(
                when (checkedId) {
                    // Only the four known button IDs produce text; any other ID empties the min
                    // field. The new text reaches SmartInputTextWatcher, whose sync call detaches
                    // this listener, so no loop forms.
                    R.id.rb_smart_buy_bigger_than_1 -> "1"
                    R.id.rb_smart_buy_bigger_than_10 -> "10"
                    R.id.rb_smart_buy_bigger_than_50 -> "50"
                    R.id.rb_smart_buy_bigger_than_100 -> "100"
                    else -> ""
                }
            )
        }
        val checkedChangeSmartSellListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
            etSmartSellMin.setText(
                when (checkedId) {
                    R.id.rb_smart_sell_bigger_than_1 -> "1"
                    R.id.rb_smart_sell_bigger_than_10 -> "10"
                    R.id.rb_smart_sell_bigger_than_50 -> "50"
                    R.id.rb_smart_sell_bigger_than_100 -> "100"
                    else -> ""
                }
            )
        }
        // The branch is chosen by tab position; Dex and Launchpad have already returned.
        when (perIndex) {
            0-> {
                // 根据索引配置筛选选项
                filterOptions = ageLabels
                // Default 7 is "All", the same default buildRequestUrl uses.
                currentSelection = sp.getInt("key_filter_item_index_user_selected_24h", 7)
                dialogView.findViewById<TextView>(R.id.tv_treasure_filter_title).setText(
                    activity.getString(R.string.treasure_title_24h)
                )
                // 显示时间范围输入
                rlMinMax.setVisibility(View.VISIBLE)
                // The custom hours are restored before the text watchers are attached further
                // down, so restoring them does not clear the grid selection.
                etMin.setText(sp.getString("key_opening_time_min"))
                etMax.setText(sp.getString("key_opening_time_max"))
                etMin.setHint(R.string.min_with_hour)
                etMax.setHint(R.string.max_with_hour)
                gridColumns = 4
            }
            3 -> { // 排序tab
                tvSmartTitle.setVisibility(View.VISIBLE)
                tvSmartTitle.setText(getString(R.string.treasure_filter_type_sort))
                // overallIdx is -1 when the header sort is in use or nothing was chosen.
                val overallIdx = sp.getInt("key_filter_item_index_user_selected_sort_v1", -1)
                val savedTimeIdx = sp.getInt("key_filter_item_index_user_selected_sort_time_v1", getDefaultSortTime(overallIdx))
                currentSelection = overallIdx
                // 根据索引配置筛选选项
                filterOptions = sortLabels
                gridColumns = 3
                // 设置标题
                val title = activity.getString(R.string.treasure_filter_type_sort)
                dialogView.findViewById<TextView>(R.id.tv_treasure_filter_title).setText(title)
                // 前 5 种排序需要选择时间段
                rlSortTimeGroup.setVisibility(if (currentSelection <= 4) View.VISIBLE else View.GONE)
                if (currentSelection <= 4) {
                    // sortTimeRadioId maps 0..4 to the radio IDs. Any other value gives -1, and
                    // checking -1 clears the group.
                    rgSortTime.check(sortTimeRadioId(savedTimeIdx))
                }
            }
            4 -> {
                tvSmartTitle.setVisibility(View.VISIBLE)
                tvSmartTitle.setText(getString(R.string.time) )// 5分钟、1小时、4小时、24小时
                setRatioButtonBackgrounds(smartBuyCountGroup, smartSellCountGroup);
                // The listeners are attached before the saved values are restored. The sync calls
                // below detach and reattach them, so restoring does not rewrite the min fields.
                smartBuyCountGroup.setOnCheckedChangeListener(checkedChangeSmartBuyListener)
                smartSellCountGroup.setOnCheckedChangeListener(checkedChangeSmartSellListener)
                // Default 3 is 24h, the same default buildRequestUrl and refreshTabHighlights use.
                val index = sp.getInt("key_filter_item_index_user_selected_smart", 3)
                currentSelection = index
                val title = getString(R.string.smarters)
                dialogView.findViewById<TextView>(R.id.tv_treasure_filter_title).setText(title)
                // 显示买卖数量输入
                rlSmartBuyAndSellMinMax.setVisibility(View.VISIBLE)
                filterOptions = smartPeriodLabels
                gridColumns = 4 // 与Age类似的四列
                val spSmartBuyMin = sp.getString("key_smart_buy_min")
                val spSmartBuyMax = sp.getString("key_smart_buy_max")
                val spSmartSellMin = sp.getString("key_smart_sell_min")
                val spSmartSellMax = sp.getString("key_smart_sell_max")
                // buy min 根据 SP 值同步到 etSmartBuyMin 和 smartBuyCountGroup
                if (!TextUtils.isEmpty(spSmartBuyMin)) {
                    etSmartBuyMin.setText(spSmartBuyMin)
                    // Example: a saved buy min of "10" checks the ">10" button; a saved "25"
                    // matches none and leaves all four unchecked.
                    syncSmartBuyGroup(smartBuyCountGroup, spSmartBuyMin!!, checkedChangeSmartBuyListener)
                }
                // sell min 根据 SP 值同步到 etSmartSellMin 和 smartSellCountGroup
                if (!TextUtils.isEmpty(spSmartSellMin)) {
                    etSmartSellMin.setText(spSmartSellMin)
                    syncSmartSellGroup(smartSellCountGroup, spSmartSellMin!!, checkedChangeSmartSellListener)
                }
                etSmartBuyMax.setText(if (TextUtils.isEmpty(spSmartBuyMax)) "" else spSmartBuyMax)
                etSmartSellMax.setText(if (TextUtils.isEmpty(spSmartSellMax)) "" else spSmartSellMax)

            }
            5 -> { // FDV
                // 根据索引配置筛选选项
                filterOptions = fdvLabels
                rlMinMax.setVisibility(View.VISIBLE)
                // 设置标题
                val title = activity.getString(R.string.market_chain_total_text)
                dialogView.findViewById<TextView>(R.id.tv_treasure_filter_title).setText(title)
                // The value restoreRangeInputs returns becomes the grid position highlighted when
                // the dialog opens.
                currentSelection = restoreRangeInputs(etMin,etMax,"key_min_fdv","key_max_fdv","key_filter_item_index_user_selected_fdv", -1 , fdvThresholds!!)
                gridColumns = 4
            }
            6 -> {
                // 根据索引配置筛选选项
                filterOptions = holderLabels
                rlMinMax.setVisibility(View.VISIBLE)
                // 设置标题
                val title = activity.getString(R.string.treasure_filter_type_holder)
                dialogView.findViewById<TextView>(R.id.tv_treasure_filter_title).setText(title)
                currentSelection = restoreRangeInputs(etMin,etMax,"key_min_holder","key_max_holder","key_filter_item_index_user_selected_holder", -1 , holderThresholds!!)
                gridColumns = 4
            }
            7 -> {
                // Safe uses the risk container instead of the grid.
                filterOptions = null
                gvAllFilterItems.visibility = View.GONE
                llRiskContainer.visibility = View.VISIBLE
                // 设置标题
                val title = activity.getString(R.string.treasure_filter_type_safe)
                dialogView.findViewById<TextView>(R.id.tv_treasure_filter_title).setText(title)
                // The switch is saved as soon as it is clicked, before Confirm, so closing the
                // dialog keeps a switch change. The slider values are saved only by Confirm.
                switchFilterHighRiskCoins.setOnClickListener { v ->
                    val checked = switchFilterHighRiskCoins.isChecked
                    // 保存按链相关的键
                    val key = if (mCurrentChain == "bsc" || mCurrentChain == "eth") "key_filter_high_risk_coins_in_bsc_eth" else "key_filter_high_risk_coins_in_other_chain"
                    SharedPreferenceUtils.getInstance(activity).saveBoolean(key, checked)
                }
                // 初始化 switch 状态（根据链和保存的值）
                val defaultEnabled = mCurrentChain == "bsc" || mCurrentChain == "eth"
                val savedKey = if (defaultEnabled) "key_filter_high_risk_coins_in_bsc_eth" else "key_filter_high_risk_coins_in_other_chain"
                val tvProgressValue = dialogView.findViewById<TextView>(R.id.tv_progress_value)
                val tvProgressValueInsider = dialogView.findViewById<TextView>(R.id.tv_progress_value_insider)
                //延迟初始化，等待 SeekBar 完成布局后再定位数值标签
                Handler().postDelayed({
                    initRateSeekBars(sp, seekBarInsider, tvProgressValueInsider, seekBarRugPull, tvProgressValue)
                }, 100)
                //设置监听器
                seekBarRugPull.setOnSeekBarChangeListener(SeekBarRatioSelectListener(tvProgressValue))
                seekBarInsider.setOnSeekBarChangeListener(SeekBarRatioSelectListener(tvProgressValueInsider))
                // Setting isChecked in code does not fire the click listener above, so restoring
                // the switch saves nothing.
                switchFilterHighRiskCoins.isChecked = SharedPreferenceUtils.getInstance(activity).getBoolean(savedKey, defaultEnabled)
            }
            8 ->{ //资金池
                rlMinMax.setVisibility(View.VISIBLE)
                gridColumns = 4
                filterOptions = poolLabels
                // 设置标题
                val title = activity.getString(R.string.treasure_filter_type_pool)
                dialogView.findViewById<TextView>(R.id.tv_treasure_filter_title).setText(title)
                // Pool's default index is 0, matching buildRequestUrl and resetFilterTab.
                currentSelection = restoreRangeInputs(etMin,etMax,"key_min_pool","key_max_pool","key_filter_item_index_user_selected_pool", 0 , poolThresholds!!)
            }

            9 ->{ //24h 交易数
                rlMinMax.setVisibility(View.VISIBLE)
                gridColumns = 4
                filterOptions = txs24hLabels
                // 设置标题
                val title = activity.getString(R.string.treasure_filter_type_max_txs_24h)
                dialogView.findViewById<TextView>(R.id.tv_treasure_filter_title).setText(title)
                currentSelection = restoreRangeInputs(etMin,etMax,"key_min_txs_24h","key_max_txs_24h","key_filter_item_index_user_selected_txs_24h", 0 , txs24hThresholds!!)
            }
            10 ->{ //15m 交易数
                rlMinMax.setVisibility(View.VISIBLE)
                gridColumns = 4
                filterOptions = txs15mLabels
                // 设置标题
                val title = activity.getString(R.string.treasure_filter_type_max_txs_15m)
                dialogView.findViewById<TextView>(R.id.tv_treasure_filter_title).setText(title)
                // The 15m default is -1, unlike the 24h tab, which defaults to 0.
                currentSelection = restoreRangeInputs(etMin,etMax,"key_min_txs_15m","key_max_txs_15m","key_filter_item_index_user_selected_txs_15m", -1 , txs15mThresholds!!)
            }
            11 ->{ // 交易量
                rlMinMax.setVisibility(View.VISIBLE)
                gridColumns = 4
                filterOptions = volumeLabels
                // 设置标题
                val title = activity.getString(R.string.treasure_filter_type_volume)
                dialogView.findViewById<TextView>(R.id.tv_treasure_filter_title).setText(title)
                currentSelection = restoreRangeInputs(etMin,etMax,"key_min_volume","key_max_volume","key_filter_item_index_user_selected_volume", 0 , volumeThresholds!!)
            }
            12 ->{ //狙击手
                gridColumns = 4
                filterOptions = sniperLabels
                rlMinMax.setVisibility(View.VISIBLE)
                // 设置标题
                val title = activity.getString(R.string.treasure_filter_type_snipers)
                dialogView.findViewById<TextView>(R.id.tv_treasure_filter_title).setText(title)
                currentSelection = restoreRangeInputs(etMin,etMax,"key_min_snipers","key_max_snipers","key_filter_item_index_user_selected_snipers", -1 , sniperThresholds!!)

            }
        }
        // 设置网格适配器
        filterItemAdapter = TreasureFilterItemAdapter(activity, filterOptions)
        filterItemAdapter!!.setSelectedIndex(currentSelection)
        gvAllFilterItems.adapter = filterItemAdapter
        gvAllFilterItems.numColumns = gridColumns

        // 设置对话框显示
        dialog.setView(dialogView)

        // 配置对话框窗口属性
        val window = dialog.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        // The dialog window is pinned to the bottom, given the first element of the screen-size
        // result as its width, and given a transparent background so the custom layout defines its
        // look.
        window?.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)

        val params = window?.attributes
        if (params != null) {
            params.gravity = Gravity.BOTTOM
            val res =  HardwareUtils.getScreenSize(activity)
            params.width = res[0]
        }

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The attributes are reassigned so the gravity and width changes take effect.
        window?.attributes=params
        // 显示对话框
        dialog.show()

        // 初始化确认按钮和恢复默认按钮
        val tvConfirm = dialogView.findViewById<TextView>(R.id.tv_treasure_filter_confirm)
        val tvRestoreDefault = dialogView.findViewById<TextView>(R.id.tv_treasure_filter_restore_default)
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_treasure_filter_close)
        // 关闭按钮处理
        ivClose.setOnClickListener { v -> dialog.dismiss() }

        // 恢复默认按钮：清除当前 Tab 的选择
        tvRestoreDefault.setOnClickListener {
            // 清除当前 Tab 的 saved 值
            resetFilterTab(perIndex)
            // 刷新 Tab 高亮状态
            refreshTabHighlights()
            // Restore writes the defaults, updates the highlights and refreshes right away,
            // without needing Confirm.
            this.refresh()
            // 关闭弹窗
            dialog.dismiss()
        }

        // 确认按钮：保存用户选择的筛选条件
        tvConfirm.setOnClickListener { v ->
            if (perIndex == 7) {
                // 保存 Rug Pull 和 Insider 比例
                sp.saveInt("key_filter_item_rug_rate", seekBarRugPull.getProgress() )
                sp.saveInt("key_filter_item_insider_rate", seekBarInsider.getProgress() )
            }else if(perIndex == 3){
                //选择了排序筛选项时，清除列表表头的排序
                if (filterText.length > 0){
                    (mAdapter as? TreasureRankingAdapter)?.let {
                        // Choosing a dialog sort drops the header sort. The adapter is given the
                        // old header key through resetSort, and filterText and sortType are
                        // cleared so getAppSelectedSortType decides the sort.
                        it.resetSort(filterText) // 更新排序
                    }
                    //重置表头排序
                    filterText = ""
                    sortType = 0
                }
            }
            // Called for every tab. saveRangeValues writes only for tabs with min/max keys, plus
            // the Smart money strings, so for Safe and Sort it saves nothing.
            saveRangeValues(perIndex,etMin.text.toString(),etMax.text.toString(),etSmartBuyMin.text.toString(),etSmartBuyMax.text.toString(),etSmartSellMin.text.toString(),etSmartSellMax.text.toString())
            // The order matters: preferences are written first, then highlights read them, then
            // refresh runs with the new values, then the dialog closes.
            refreshTabHighlights()
            this.refresh()
            dialog.dismiss()
        }

        // 网格项目点击监听器：处理筛选选项选择
        gvAllFilterItems.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            updateSelectedFilter(perIndex, dialogView, position, filterOptions)
            // The grid index is saved on tap, not on Confirm. updateSelectedFilter has just put
            // the threshold into the min field, so Confirm stores it as an explicit minimum, which
            // buildRequestUrl prefers over the index.
            saveFilterIndex(perIndex,position)
            when (perIndex) {
                0 -> {
                    // Picking a preset Age clears the typed hours and their saved strings at once.
                    // The empty text triggers no watcher action, and refreshTabHighlights stops
                    // treating stale hours as active.
                    etMin.setText("")
                    etMax.setText("")
                    sp.saveString("key_opening_time_min", "")
                    sp.saveString("key_opening_time_max", "")
                }

                3 -> {
                    val overallIdx = position
                    // Only the first five sorts have a timeframe, so the time row is shown for
                    // them and hidden for pool size and newest.
                    val showTime = overallIdx <= 4
                    rlSortTimeGroup.setVisibility(if (showTime) View.VISIBLE else View.GONE)
                    if (showTime) {
                        val savedTimeIdx = sp.getInt("key_filter_item_index_user_selected_sort_time_v1", getDefaultSortTime(overallIdx))
                        rgSortTime.check(sortTimeRadioId(savedTimeIdx))
                    }
                }
            }
        }
        // 输入框文本变化监听器
        etMin.addTextChangedListener(RangeTextWatcher(perIndex))
        etMax.addTextChangedListener(AgeInputTextWatcher(perIndex))
        // 手动修改聪明钱 buy 和 sell 输入框的值时，更新对应的Radio按钮
        etSmartBuyMin.addTextChangedListener(SmartInputTextWatcher(smartBuyCountGroup, checkedChangeSmartBuyListener, true))
        etSmartSellMin.addTextChangedListener(SmartInputTextWatcher(smartSellCountGroup, checkedChangeSmartSellListener, false))
        // The timeframe is saved the moment a period is checked, independent of Confirm.
        if (perIndex == 3) {
            // 排序 tab：保存选择的时间段
            rgSortTime.setOnCheckedChangeListener{ group, checkedId ->
                val t = sortTimeIndex(checkedId)
                if (t != -1) {
                    sp.saveInt("key_filter_item_index_user_selected_sort_time_v1", t)
                }
            }
        }
    }

    // 设置 SeekBar 的百分比文字
    private fun updateSeekBarLabel(seekBar: SeekBar, tvProbability: TextView, progress: Int) {
        val screenLocation = IntArray(2)
        seekBar.getLocationOnScreen(screenLocation)
        // Example: width 300 with 10px padding on each side gives barWidth 280; progress 60 of max
        // 100 gives 168 + 10 = 178. A 40px-wide label then gets leftMargin 158 plus the bar's
        // on-screen x.
        val barWidth = seekBar.width - seekBar.paddingLeft - seekBar.paddingRight
        val thumbX = (barWidth * (progress.toFloat() / seekBar.max)).toInt() + seekBar.paddingLeft
        val left = thumbX - tvProbability.width / 2 + screenLocation[0]
        val params = tvProbability.layoutParams as RelativeLayout.LayoutParams
        params.leftMargin = left
        // The label sits a fixed 4dp from the top of its RelativeLayout parent.
        params.topMargin = AveDimenUtils.dp2px(context, 4f)
        tvProbability.layoutParams = params
        tvProbability.text = "$progress%"
        tvProbability.visibility = View.VISIBLE
    }

    private fun initRateSeekBars(sp: SharedPreferenceUtils, seekBarInsider: SeekBar, tvProgressValueInsider: TextView, seekBarRugPull: SeekBar, tvProgressValue: TextView) {
        val savedInsider = sp.getInt("key_filter_item_insider_rate", -1)
        // -1 means never saved. The default 60 is written back, so later reads and the URL see the
        // same value the slider shows.
        val initInsider = if (savedInsider == -1) {
            sp.saveInt("key_filter_item_insider_rate", 60)
            60
        } else savedInsider
        seekBarInsider.setProgress(initInsider)
        updateSeekBarLabel(seekBarInsider, tvProgressValueInsider, initInsider)

        val saved = sp.getInt("key_filter_item_rug_rate", -1)
        // The Rug Pull slider follows the same rule with default 80.
        val init = if (saved == -1) {
            sp.saveInt("key_filter_item_rug_rate", 80)
            80
        } else saved
        seekBarRugPull.setProgress(init)
        updateSeekBarLabel(seekBarRugPull, tvProgressValue, init)
    }

    override fun request(page: Int, pageSize: Int) {
        val url = buildRequestUrl(page,pageSize)
        // The response is parsed as a list of OtherRankingData.
        OkHttpClientManager.getInstance().requestByGet(activity, url, object : HttpResponseCallback<ArrayList<OtherRankingData>>() {
            override fun onError(errorCode: Int, errorMessage: String) {
                // Any error reports a failed load for this page.
                showLoadMoreFailed(page)
            }

            override fun onSuccess(response: ArrayList<OtherRankingData>) {
                // Push subscription starts only after a page has loaded, so pushed prices have
                // rows to patch.
                setPageData(response, page)
                subscribePushMessage()
            }
        })
    }

    /**
     * Lets the base class ask for a highlight refresh, for example after its Dex or Launchpad
     * pickers change a selection.
     */
    override fun updateTabDisplay() {
        refreshTabHighlights()
    }

    private fun updateSelectedFilter(index: Int,root : View,position: Int,filterOptions: Array<String>?) {
        // update adapter selected
        when (index) {
            // Safe has no grid, so there is no selection to update.
            7 -> {}
            else -> {
                filterItemAdapter?.setSelectedIndex(position)
                filterItemAdapter?.notifyDataSetChanged()
            }
        }

        // 把选中的阈值填入 min 输入框
        val etMin = root.findViewById<EditText>(R.id.et_treasure_min)
        val etMax = root.findViewById<EditText>(R.id.et_treasure_max)
        // The position indexes the tab's threshold array; Age, Sort and Smart money leave the min
        // field untouched. Setting the text also runs RangeTextWatcher, which selects the same
        // position again.
        when (index) {
            5 -> etMin.setText(fdvThresholds!![position].toString())
            8 -> etMin.setText(poolThresholds!![position].toString())
            9 -> etMin.setText(txs24hThresholds!![position].toString())
            10 -> etMin.setText(txs15mThresholds!![position].toString())
            11 -> etMin.setText(volumeThresholds!![position].toString())
            6 -> etMin.setText(holderThresholds!![position].toString())
            12 -> etMin.setText(sniperThresholds!![position].toString())
        }
    }

    private fun saveRangeValues(perIndex: Int, minText: String, maxText: String, bminText: String, bmaxText: String, sminText: String, smaxText: String) {
        var keyMin = ""
        var keyMax = ""
        // Tabs without a case here (Dex, Launchpad, Sort, Smart money, Safe) keep empty keys and
        // skip the min/max write.
        when (perIndex) {
            0 -> {keyMin = "key_opening_time_min"; keyMax = "key_opening_time_max"}
            5 -> {keyMin = "key_min_fdv"; keyMax = "key_max_fdv"}
            6 -> {keyMin = "key_min_holder"; keyMax = "key_max_holder"}
            8 -> {keyMin = "key_min_pool"; keyMax = "key_max_pool"}
            9 -> {keyMin = "key_min_txs_24h"; keyMax = "key_max_txs_24h"}
            10 -> {keyMin = "key_min_txs_15m"; keyMax = "key_max_txs_15m"}
            11 -> {keyMin = "key_min_volume"; keyMax = "key_max_volume"}
            12 -> {keyMin = "key_min_snipers"; keyMax = "key_max_snipers"}
        }
        val sp = SharedPreferenceUtils.getInstance(activity)
        if (!TextUtils.isEmpty(keyMin) && !TextUtils.isEmpty(keyMax)) {
            if (perIndex == 0) {
                sp.saveString(keyMin, minText)
                sp.saveString(keyMax, maxText)
            } else {
                // Empty text becomes -1, meaning unset. Example: Pool with min "500" and an empty
                // max stores 500 and -1. Text that is not a whole number makes toLong throw.
                val minVal = if (TextUtils.isEmpty(minText)) -1L else minText.toLong()
                val maxVal = if (TextUtils.isEmpty(maxText)) -1L else maxText.toLong()
                sp.saveLong(keyMin, minVal)
                sp.saveLong(keyMax, maxVal)
            }
        }
        // The smart-money strings are stored exactly as typed, empty included, and buildRequestUrl
        // sends them the same way.
        if (perIndex == 4) {//Smarters
            sp.saveString("key_smart_buy_min", bminText)
            sp.saveString("key_smart_buy_max", bmaxText)
            sp.saveString("key_smart_sell_min", sminText)
            sp.saveString("key_smart_sell_max", smaxText)
        }
    }

    /**
     * Each tab is reset to the same defaults its readers use: Age 7, Pool, Tx 24h and Volume index
     * 0, Smart money 3, and -1 for the other indices and for every numeric bound.
     */
    private fun resetFilterTab(perIndex: Int) {
        val sp = SharedPreferenceUtils.getInstance(activity)
        when (perIndex) {
            0 -> {
                sp.saveInt("key_filter_item_index_user_selected_24h", 7)
                sp.saveString("key_opening_time_min", "")
                sp.saveString("key_opening_time_max", "")
            }
            1 -> sp.saveString(obtainDexSpKey(), "")
            2 -> sp.saveString(obtainLaunchpadSpKey(), "")
            3 -> {
                sp.saveInt("key_filter_item_index_user_selected_sort_v1", -1)
                // The timeframe goes back to 24h, because getDefaultSortTime returns 4 for any
                // argument.
                sp.saveInt("key_filter_item_index_user_selected_sort_time_v1", getDefaultSortTime(-1))
            }
            4 -> {
                sp.saveInt("key_filter_item_index_user_selected_smart", 3)
                sp.saveString("key_smart_buy_min", "")
                sp.saveString("key_smart_buy_max", "")
                sp.saveString("key_smart_sell_min", "")
                sp.saveString("key_smart_sell_max", "")
            }
            5 -> {
                sp.saveInt("key_filter_item_index_user_selected_fdv", -1)
                sp.saveLong("key_min_fdv", -1)
                sp.saveLong("key_max_fdv", -1)
            }
            6 -> {
                sp.saveInt("key_filter_item_index_user_selected_holder", -1)
                sp.saveLong("key_min_holder", -1)
                sp.saveLong("key_max_holder", -1)
            }
            // Resets only the switch key of the current chain's group, to that group's default,
            // and puts both sliders back to 80 and 60.
            7 -> {
                val k = if (mCurrentChain == "bsc" || mCurrentChain == "eth") "key_filter_high_risk_coins_in_bsc_eth" else "key_filter_high_risk_coins_in_other_chain"
                val def = mCurrentChain == "bsc" || mCurrentChain == "eth"
                sp.saveBoolean(k, def)
                sp.saveInt("key_filter_item_rug_rate", 80)
                sp.saveInt("key_filter_item_insider_rate", 60)
            }
            8 -> {
                sp.saveInt("key_filter_item_index_user_selected_pool", 0)
                sp.saveLong("key_min_pool", -1)
                sp.saveLong("key_max_pool", -1)
            }
            9 -> {
                sp.saveInt("key_filter_item_index_user_selected_txs_24h", 0)
                sp.saveLong("key_min_txs_24h", -1)
                sp.saveLong("key_max_txs_24h", -1)
            }
            10 -> {
                sp.saveInt("key_filter_item_index_user_selected_txs_15m", -1)
                sp.saveLong("key_min_txs_15m", -1)
                sp.saveLong("key_max_txs_15m", -1)
            }
            11 -> {
                sp.saveInt("key_filter_item_index_user_selected_volume", 0)
                sp.saveLong("key_min_volume", -1)
                sp.saveLong("key_max_volume", -1)
            }
            12 -> {
                sp.saveInt("key_filter_item_index_user_selected_snipers", -1)
                sp.saveLong("key_min_snipers", -1)
                sp.saveLong("key_max_snipers", -1)
            }
        }
    }

    /**
     * The inverse of sortTimeIndex. Positions follow the 5m, 15m, 1h, 4h, 24h order of the
     * sort-key arrays.
     */
    private fun sortTimeRadioId(index: Int): Int {
        return when (index) {
            0 -> R.id.rb_sort_time_5m
            1 -> R.id.rb_sort_time_15m
            2 -> R.id.rb_sort_time_1h
            3 -> R.id.rb_sort_time_4h
            4 -> R.id.rb_sort_time_24h
            else -> -1
        }
    }

    /**
     * Returns -1 for an unknown ID, and the caller then skips saving.
     */
    private fun sortTimeIndex(checkedId: Int): Int {
        return when (checkedId) {
            R.id.rb_sort_time_5m -> 0
            R.id.rb_sort_time_15m -> 1
            R.id.rb_sort_time_1h -> 2
            R.id.rb_sort_time_4h -> 3
            R.id.rb_sort_time_24h -> 4
            else -> -1
        }
    }

    private fun syncSmartBuyGroup(group: RadioGroup, text: String, listener: RadioGroup.OnCheckedChangeListener) {
        val r1 = group.findViewById<RadioButton>(R.id.rb_smart_buy_bigger_than_1)
        val r10 = group.findViewById<RadioButton>(R.id.rb_smart_buy_bigger_than_10)
        val r50 = group.findViewById<RadioButton>(R.id.rb_smart_buy_bigger_than_50)
        val r100 = group.findViewById<RadioButton>(R.id.rb_smart_buy_bigger_than_100)
        // Only the exact strings "1", "10", "50" and "100" match, so "05" or "1.0" clears all four
        // buttons.
        val target = when (text) {
            "1" -> r1
            "10" -> r10
            "50" -> r50
            "100" -> r100
            else -> null
        }
        // The listener is detached so that checking a button here does not call setText on the
        // field being edited.
        group.setOnCheckedChangeListener(null)
        if (target != null) {
            target.isChecked = true
        } else {
            // Each button is unchecked one by one, leaving the group with no selection.
            r1?.isChecked = false
            r10?.isChecked = false
            r50?.isChecked = false
            r100?.isChecked = false
        }
        group.setOnCheckedChangeListener(listener)
    }

    private fun syncSmartSellGroup(group: RadioGroup, text: String, listener: RadioGroup.OnCheckedChangeListener) {
        val r1 = group.findViewById<RadioButton>(R.id.rb_smart_sell_bigger_than_1)
        val r10 = group.findViewById<RadioButton>(R.id.rb_smart_sell_bigger_than_10)
        val r50 = group.findViewById<RadioButton>(R.id.rb_smart_sell_bigger_than_50)
        val r100 = group.findViewById<RadioButton>(R.id.rb_smart_sell_bigger_than_100)
        // The same matching as the buy group, using the sell button IDs.
        val target = when (text) {
            "1" -> r1
            "10" -> r10
            "50" -> r50
            "100" -> r100
            else -> null
        }
        // Detached for the same reason as in the buy group.
        group.setOnCheckedChangeListener(null)
        if (target != null) {
            target.isChecked = true
        } else {
            r1?.isChecked = false
            r10?.isChecked = false
            r50?.isChecked = false
            r100?.isChecked = false
        }
        group.setOnCheckedChangeListener(listener)
    }

    private fun saveFilterIndex(perIndex: Int, position: Int) {
        val sp = SharedPreferenceUtils.getInstance(activity)
        // Dex, Launchpad and Safe have no grid-index key, so taps on those tabs save nothing here.
        when (perIndex) {
            0 -> sp.saveInt("key_filter_item_index_user_selected_24h", position)
            3 -> sp.saveInt("key_filter_item_index_user_selected_sort_v1", position)
            4 -> sp.saveInt("key_filter_item_index_user_selected_smart", position)
            5 -> sp.saveInt("key_filter_item_index_user_selected_fdv", position)
            6 -> sp.saveInt("key_filter_item_index_user_selected_holder", position)
            8 -> sp.saveInt("key_filter_item_index_user_selected_pool", position)
            9 -> sp.saveInt("key_filter_item_index_user_selected_txs_24h", position)
            10 -> sp.saveInt("key_filter_item_index_user_selected_txs_15m", position)
            11 -> sp.saveInt("key_filter_item_index_user_selected_volume", position)
            12 -> sp.saveInt("key_filter_item_index_user_selected_snipers", position)
        }
    }

    private fun onRangeTextChanged(charSequence: CharSequence,perIndex : Int) {
        when (perIndex) {
            // On Age, any text in the min field clears the grid selection and saves index -1 at
            // once, so buildRequestUrl switches to the custom hours even before Confirm.
            0 -> {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    // 手动输入年龄范围时清除网格中当前选中的项
                    filterItemAdapter!!.setSelectedIndex(-1)
                    filterItemAdapter!!.notifyDataSetChanged()
                    SharedPreferenceUtils.getInstance(activity).saveInt("key_filter_item_index_user_selected_24h",-1)
                }
            }
            else -> {
                // 输入值与预设阈值相同时选中对应项，否则取消选中
                val isNumber = !TextUtils.isEmpty(charSequence.toString())
                var matches = false
                var foundIndex = -1
                if (isNumber) {
                    // Text that is not a whole number, or one too large for a Long, makes toLong
                    // throw.
                    val num = charSequence.toString().toLong()
                    // Tabs without a threshold array, such as Sort or Smart money, get an empty
                    // array and always clear the selection.
                    val thresholds = when (perIndex) {
                        8 -> poolThresholds!!
                        9 -> txs24hThresholds!!
                        10 -> txs15mThresholds!!
                        11 -> volumeThresholds!!
                        6 -> holderThresholds!!
                        12 -> sniperThresholds!!
                        5 -> fdvThresholds!!
                        else -> IntArray(0)
                    }
                    for (i in thresholds.indices) {
                        if (num == thresholds[i].toLong()) {
                            matches = true
                            foundIndex = i
                            break
                        }
                    }
                }
                filterItemAdapter!!.setSelectedIndex(if (matches) foundIndex else -1)
                filterItemAdapter!!.notifyDataSetChanged()
            }
        }
    }

    private fun onAgeTextChanged(charSequence: CharSequence,perIndex : Int) {
        when (perIndex) {
            0 -> {
                // Same effect as the min field on Age: any text clears the grid selection and
                // saves index -1.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    // 解析输入（非整数时抛出 NumberFormatException）
                    charSequence.toString().toInt()
                    // 手动输入年龄范围时清除网格中当前选中的项
                    filterItemAdapter!!.setSelectedIndex(-1)
                    filterItemAdapter!!.notifyDataSetChanged()
                    SharedPreferenceUtils.getInstance(activity).saveInt("key_filter_item_index_user_selected_24h",-1)
                }
            }
            else -> {}
        }

    }
    private fun refreshTabHighlights() {
        // Each tab is active when its saved state differs from the default resetFilterTab would
        // write.
        val binding = vb ?: return
        val sp = SharedPreferenceUtils.getInstance(activity)
        // 遍历所有 Tab，刷新高亮
        for (i in 0 until binding.filterTabs.tabCount) {
            val tab = binding.filterTabs.getTabAt(i)
            val tabLayout = tab?.customView?.findViewById<LinearLayout>(R.id.ll_treasure_tab_item)
            val tvTitle = tab?.customView?.findViewById<TextView>(R.id.treasure_display_manner_name)
            val isActive = when (i) {
                0 -> {
                    // Age：如果选中项不为 7 或手动输入了范围 => 高亮
                    val selected = sp.getInt("key_filter_item_index_user_selected_24h", 7)
                    // Tab 0's title is replaced with the Age string on every refresh, overriding
                    // the title set from tabTitles.
                    tvTitle?.text = getString(R.string.age)
                    val minValue = sp.getString("key_opening_time_min")
                    val maxValue = sp.getString("key_opening_time_max")
                    // Age is active when a preset other than "All" is saved or either hour string
                    // is non-empty.
                    selected != 7 || !TextUtils.isEmpty(minValue) || !TextUtils.isEmpty(maxValue)
                }
                1 -> {
                    // Dex：选择不为空即高亮
                    val dexSelected = sp.getString(obtainDexSpKey())
                    // Dex and Launchpad are active whenever a non-empty choice is stored under the
                    // chain-specific key.
                    dexSelected!!.isNotEmpty()
                }
                2 -> {
                    // Launchpad：选择不为空即高亮
                    val launchpadSelected = sp.getString(obtainLaunchpadSpKey())
                    launchpadSelected!!.isNotEmpty()
                }
                3 -> {
                    // Sort：选择了排序项即高亮
                    val sortSelected = sp.getInt("key_filter_item_index_user_selected_sort_v1", -1)
                    sortSelected != -1
                }
                4 -> {
                    // Smarters：按选中时间段与输入值判断
                    val selected = sp.getInt("key_filter_item_index_user_selected_smart", 3)
                    val buyMin = sp.getString("key_smart_buy_min")
                    val buyMax = sp.getString("key_smart_buy_max")
                    val sellMin = sp.getString("key_smart_sell_min")
                    val sellMax = sp.getString("key_smart_sell_max")
                    // Smart money is inactive only when the period is 24h (index 3) and all four
                    // strings are empty.
                    !(selected == 3 && buyMin == "" && TextUtils.isEmpty(buyMax) && sellMin == "" && TextUtils.isEmpty(sellMax))
                }
                5 -> {
                    // FDV
                    val sel = sp.getInt("key_filter_item_index_user_selected_fdv", -1)
                    val min = sp.getLong("key_min_fdv")
                    val max = sp.getLong("key_max_fdv")
                    // FDV counts a bound only when it is positive, so both -1 and 0 read as unset.
                    sel != -1 || min > 0 || max > 0
                }
                6 -> {
                    // Holder
                    val sel = sp.getInt("key_filter_item_index_user_selected_holder", -1)
                    val min = sp.getLong("key_min_holder", -1)
                    val max = sp.getLong("key_max_holder", -1)
                    sel != -1 || !(min == -1L && max == -1L)
                }
                7 -> {
                    // Safe：高风险开关或自定义 Rug Pull / Insider 比例时高亮
                    val defaultEnabled = mCurrentChain == "bsc" || mCurrentChain == "eth"
                    val savedKey = if (defaultEnabled) "key_filter_high_risk_coins_in_bsc_eth" else "key_filter_high_risk_coins_in_other_chain"
                    val switchOn = sp.getBoolean(savedKey, defaultEnabled)
                    // bsc 和 eth 默认开启，关闭时才算修改
                    val actualSwitchOn = if (mCurrentChain == "bsc" || mCurrentChain == "eth") !switchOn else switchOn
                    if (actualSwitchOn) {
                        true
                    } else if (supportsInsiderFilter(mCurrentChain)) {
                        // 仅支持的链才判断 Rug Pull 和 Insider 比例
                        val rugPull = sp.getInt("key_filter_item_rug_rate", 80)
                        // The sliders count only on chains that show them, and only when they
                        // differ from 80 and 60.
                        val rugPullHighlighted = rugPull != 80
                        val insider = sp.getInt("key_filter_item_insider_rate", 60)
                        val dropHighlighted = insider != 60
                        rugPullHighlighted || dropHighlighted
                    } else {
                        false
                    }
                }
                8 -> { // Pool 阈值
                    val sel = sp.getInt("key_filter_item_index_user_selected_pool", 0)
                    val min = sp.getLong("key_min_pool", -1)
                    val max = sp.getLong("key_max_pool", -1)
                    // A typed minimum equal to the first threshold (50) is not active, because it
                    // matches the default index 0. A minimum of 100, any maximum, or another index
                    // is active.
                    sel != 0 || (min != -1L && min != poolThresholds?.get(0)?.toLong()) || max != -1L
                }
                9 -> { // Tx24 阈值
                    val sel = sp.getInt("key_filter_item_index_user_selected_txs_24h", 0)
                    val min = sp.getLong("key_min_txs_24h", -1)
                    val max = sp.getLong("key_max_txs_24h", -1)
                    sel != 0 || (min != -1L && min != txs24hThresholds?.get(0)?.toLong()) || max != -1L
                }
                10 -> { // Tx15 阈值
                    val sel = sp.getInt("key_filter_item_index_user_selected_txs_15m", -1)
                    val min = sp.getLong("key_min_txs_15m", -1)
                    val max = sp.getLong("key_max_txs_15m", -1)
                    // Any stored index or bound makes Tx 15m active, because its defaults are all
                    // -1.
                    sel != -1 || min != -1L || max != -1L
                }
                11 -> { // Volume 阈值
                    val sel = sp.getInt("key_filter_item_index_user_selected_volume", 0)
                    val minv = sp.getLong("key_min_volume", -1)
                    val maxv = sp.getLong("key_max_volume", -1)
                    // Same rule as Pool, with the first volume threshold, 20, counting as default.
                    sel != 0 || (minv != -1L && minv != volumeThresholds?.get(0)?.toLong()) || maxv != -1L
                }
                12 -> { // Snipers 阈值
                    val sel = sp.getInt("key_filter_item_index_user_selected_snipers", -1)
                    val minv = sp.getLong("key_min_snipers", -1)
                    val maxv = sp.getLong("key_max_snipers", -1)
                    // Snipers is active for any saved index or any bound other than -1, so a
                    // minimum of 0 counts as active.
                    sel != -1 || !(minv == -1L && maxv == -1L)
                }
                else -> false
            }
            // An active tab gets the changed background; an inactive tab has its background
            // removed.
            tabLayout?.background = if (isActive) context?.getDrawable(R.drawable.shape_filter_tab_bg_changed) else null
        }
    }
}
