/*
 * Shows a paged list of sniper-category tokens that the user narrows through a row of filter tabs,
 * and keeps every filter choice in SharedPreferences so it survives reloads. onViewCreated builds
 * the tabs with initTab and paints them with refreshTabState. Tapping a tab opens
 * showFilterDialog, or the DEX and launchpad pickers, and confirm or restore default writes
 * preferences, repaints the tabs and calls refresh. request reads the same preferences through
 * buildRequestUrl, and on success hands the page to setPageData; onPushMsg later patches matching
 * rows in place. Holder, rush and pool keys take a "_solana" suffix when the current chain is
 * solana, while the time key is shared by all chains.
 */
package ai.ave.platform.ui.home.rankList

import ai.ave.platform.AveDexApplication
import ai.ave.platform.HomeActivity
import ai.ave.platform.R
import ai.ave.platform.databinding.FmRankingSniperBinding
import ai.ave.platform.ext.FragmentViewBindingProperty
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.SniperPriceInfo
import ai.ave.platform.ui.home.rankList.adapter.SniperRankingAdapter
import ai.ave.platform.ui.home.rankList.base.FilterRankingListFragment
import ai.ave.platform.ui.home.rankList.data.OtherRankingData
import ai.ave.platform.ui.home.rankList.data.RankingData
import ai.ave.platform.ui.wallet.SniperFilterItemAdapter
import ai.ave.platform.util.AveDimenUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.SharedPreferenceUtils
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList

/**
 * Implements SortListener and passes itself to the adapter in createAdapter, so sort choices made
 * in the list come back through onSort.
 */
class SniperRankingFragment : FilterRankingListFragment<OtherRankingData>(),FilterRankingListFragment.SortListener {

    /**
     * Bound from requireView, so it only resolves once the fragment has a view; every caller goes
     * through binding?.run and quietly does nothing when it is null.
     */
    val binding: FmRankingSniperBinding? by FragmentViewBindingProperty { fragment: SniperRankingFragment ->
        FmRankingSniperBinding.bind(fragment.requireView())
    }
    /**
     * Replaced by a new adapter each time a range or time dialog opens; updateMatchedIndex
     * dereferences it with !!, so the text watcher that calls it must belong to a dialog that has
     * already created it.
     */
    var sniperFilterAdapter: SniperFilterItemAdapter? = null

    // 开放时间
    var TAB_TIME: Int = 0

    // DEX
    val TAB_DEX = 1

    // 发射台
    val TAB_LAUNCHPAD = 2

    // 持有者数量
    val TAB_HOLDERS = 3

    // 池子大小
    val TAB_POOL = 4

    // 狙击手数量
    val TAB_RUSH = 5

    // 更多
    val TAB_MORE = 6

    // 开放时间选中项的 key
    val KEY_DEFAULT_TIME: String = "key_sniper_filter_item_index_user_selected_24h"

    // 筛选项选中位置的 key

    val KEY_HOLDERS: String = "key_sniper_filter_item_index_user_selected_holders"

    /**
     * Each range filter keeps three values: this grid index plus separate min and max longs under
     * the "key_sniper_*_min/max" names used further down.
     */
    val KEY_RUSH: String = "key_sniper_filter_item_index_user_selected_rush"
    val KEY_POOL: String = "key_sniper_filter_item_index_user_selected_pool"

    // SPL链 筛选项

    val KEY_HOLDERS_SPL: String = "key_sniper_filter_item_index_user_selected_holders_solana"

    /**
     * Solana variants of the rush and pool index keys; the matching min and max keys also end in
     * "_solana".
     */
    val KEY_RUSH_SPL: String = "key_sniper_filter_item_index_user_selected_rush_solana"
    val KEY_POOL_SPL: String = "key_sniper_filter_item_index_user_selected_pool_solana"
    /**
     * Fallback index into timeRangeLabels and timeRangeMinutes when nothing is stored.
     * refreshTabState also treats this index as the unfiltered state, so choosing index 3 leaves
     * the time tab without the highlight.
     */
    val DEFAULT_TIME_SELECTED: Int = 3

    /**
     * The time and rush grids use four columns, and the holders and pool grids use three.
     */
    val TIME_COLUMN_SIZE: Int = 4
    val DEFAULT_COLUMN_SIZE = 3

    /**
     * Sixteen placeholders filled positionally by buildRequestUrl: five %s for chain, amm,
     * issue_platform, sort and sort_dir, and %d for the rest, which take the Int and Long values
     * read from preferences.
     */
    val mSniperUrl = "/v4/tokens/app/treasure/listv2?category=sniper&chain=%s&created_interval=%d&amm=%s&issue_platform=%s&created_at_min=%d&created_at_max=%d&holder_min=%d&holder_max=%d&liquid_min=%d&liquid_max=%d&count_rush_min=%d&count_rush_max=%d&sort=%s&sort_dir=%s&pageNO=%d&pageSize=%d"

    /**
     * The third argument hands this fragment to the adapter as its SortListener.
     */
    override fun createAdapter(): SniperRankingAdapter {
        return SniperRankingAdapter(rootView, categoryInfo, this)
    }

    /**
     * Builds one custom tab view. An empty name gives an icon-only tab that shows the stored
     * notification state for the current chain at 16dp. Any other name gives the label with an 8dp
     * down arrow. The view is inflated without a parent, so the icon's LinearLayout params are set
     * here directly.
     */
    private fun getItemView(name: String): View {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.layout_sniper_display_manner_item, null, false)
        val mTabLayout = itemView.findViewById<LinearLayout>(R.id.rl_sniper_tab_item)
        val tvTabTitle = mTabLayout.findViewById<TextView>(R.id.tv_sniper_display_manner_name)
        val ivTabIcon = mTabLayout.findViewById<ImageView>(R.id.iv_sniper_display_manner_image)
        //选择小喇叭图标
        if (TextUtils.isEmpty(name)) {
            tvTabTitle.visibility = View.GONE
            val spKey = HomeActivity.generateSniperNotificationSwitchKeyByChain(mCurrentChain)
            val notificationOn =
                SharedPreferenceUtils.getInstance(mActivity).getBoolean(spKey, false)
            ivTabIcon.layoutParams =
                LinearLayout.LayoutParams(
                    AveDimenUtils.dp2px(context, 16F),
                    AveDimenUtils.dp2px(context, 16F)
                )
            if (notificationOn) {
                ivTabIcon.setImageResource(R.mipmap.ic_push_enabled)
            } else {
                ivTabIcon.setImageResource(R.mipmap.ic_push_disabled)
            }
        } else {
            tvTabTitle.setText(name)
            ivTabIcon.layoutParams =
                LinearLayout.LayoutParams(AveDimenUtils.dp2px(context, 8F), AveDimenUtils.dp2px(context, 8F))
            ivTabIcon.setImageResource(R.mipmap.ic_down_arrow)
        }
        return itemView!!
    }

    /**
     * 初始化筛选Tab
     */
    private fun initTab() {
        // Unselected tabs use the light gray text colour and the selected tab uses the primary
        // colour.
        binding?.run { filterTabs?.setTabTextColors(
            ContextCompat.getColor(mActivity, R.color.text_color_gray_light),
            ContextCompat.getColor(mActivity, R.color.text_color_primary)
        ) }
        binding?.run {
            // Selected and reselected both open the dialog, so tapping the tab that is already
            // current opens it again instead of doing nothing.
            filterTabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    showFilterDialog(tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    showFilterDialog(tab)
                }
            })
        }
        // The first element of each pair is cast to String and used as the tab label. Tabs are
        // added with selected set to false, so no tab starts selected and the first tap fires
        // onTabSelected.
        val filterPairs = AveDexApplication.instance.homeActivity.filterPairs
        for (filterPair in filterPairs) {
            val itemView = getItemView(filterPair.first as String)
            binding?.run { filterTabs?.newTab()?.setCustomView(itemView)?.run {  filterTabs?.addTab(this, false) } }
        }
    }

    /**
     * 刷新狙击通知开关图标
     */
    private fun refreshSniperSwitch() {
        // Reads the same per-chain key that getItemView uses, but updates the separate
        // iv_sniper_notification_on_off image in rootView, not the icon inside a tab.
        val spKey = HomeActivity.generateSniperNotificationSwitchKeyByChain(mCurrentChain)
        val notificationOn = SharedPreferenceUtils.getInstance(mActivity).getBoolean(spKey, false)
        rootView.findViewById<ImageView>(R.id.iv_sniper_notification_on_off).setImageResource(if (notificationOn) R.mipmap.ic_push_enabled else R.mipmap.ic_push_disabled)
    }

    override fun updateTabDisplay() {
        refreshTabState()
    }

    /**
     * Highlights each tab whose stored filter differs from its default. The time tab is
     * highlighted when its index is not DEFAULT_TIME_SELECTED. A range tab is highlighted when its
     * index is not -1 or either bound is non-zero; for example holders with index -1, min 0 and
     * max 500 counts as selected. DEX and launchpad are highlighted when their stored string is
     * non-empty. The range keys follow the current chain.
     */
    private fun refreshTabState() {
        this.refreshSniperSwitch()

        // 根据筛选项内容刷新tab背景
        val spUtils = SharedPreferenceUtils.getInstance(mActivity)
        val isSPL: Boolean = "solana".equals(mCurrentChain, true)

        binding?.run {
            for (i in 0 until (filterTabs?.tabCount ?: 0)) {
                val tab = filterTabs?.getTabAt(i)
                // The double !! relies on every tab having a custom view, which holds only for
                // tabs added by initTab.
                val mTabLayout = tab!!.customView!!.findViewById<LinearLayout>(R.id.rl_sniper_tab_item)
                val tvTabTitle = tab.customView!!.findViewById<TextView>(R.id.tv_sniper_display_manner_name)
                //排除“更多”tab
                if (i == this@SniperRankingFragment.TAB_MORE) {
                    continue
                }
                var selected = false
                if (i == this@SniperRankingFragment.TAB_TIME) {
                    val idx = spUtils.getInt(KEY_DEFAULT_TIME, DEFAULT_TIME_SELECTED)
                    // The stored index is used directly on timeRangeLabels, so it must stay within
                    // that array; resetTabFilter and saveTabSelection only write
                    // DEFAULT_TIME_SELECTED or a tapped grid position.
                    val timeName = AveDexApplication.instance.homeActivity.timeRangeLabels[idx]
                    tvTabTitle.setText(timeName)
                    selected = idx != DEFAULT_TIME_SELECTED
                } else if (i == this@SniperRankingFragment.TAB_HOLDERS) {
                    var indexKey = KEY_HOLDERS; var minKey = ""; var maxKey = ""
                    if (isSPL) {
                        indexKey = KEY_HOLDERS_SPL
                        minKey = "key_sniper_holders_min_solana"
                        maxKey = "key_sniper_holders_max_solana"
                    } else {
                        minKey = "key_sniper_holders_min"
                        maxKey = "key_sniper_holders_max"
                    }
                    val idx = spUtils.getInt(indexKey, -1)
                    val minV = spUtils.getLong(minKey, 0L)
                    val maxV = spUtils.getLong(maxKey, 0L)
                    selected = idx != -1 || minV != 0L || maxV != 0L
                } else if (i == this@SniperRankingFragment.TAB_RUSH) {
                    var indexKey = KEY_RUSH; var minKey = ""; var maxKey = ""
                    if (isSPL) {
                        indexKey = KEY_RUSH_SPL
                        minKey = "key_sniper_rush_min_solana"
                        maxKey = "key_sniper_rush_max_solana"
                    } else {
                        minKey = "key_sniper_rush_min"
                        maxKey = "key_sniper_rush_max"
                    }
                    val idx = spUtils.getInt(indexKey, -1)
                    val minV = spUtils.getLong(minKey, 0L)
                    val maxV = spUtils.getLong(maxKey, 0L)
                    selected = idx != -1 || minV != 0L || maxV != 0L
                } else if (i == this@SniperRankingFragment.TAB_POOL) {
                    var indexKey = KEY_POOL; var minKey = ""; var maxKey = ""
                    if (isSPL) {
                        indexKey = KEY_POOL_SPL
                        minKey = "key_sniper_pool_size_min_solana"
                        maxKey = "key_sniper_pool_size_max_solana"
                    } else {
                        minKey = "key_sniper_pool_size_min"
                        maxKey = "key_sniper_pool_size_max"
                    }
                    val idx = spUtils.getInt(indexKey, -1)
                    val minV = spUtils.getLong(minKey, 0L)
                    val maxV = spUtils.getLong(maxKey, 0L)
                    selected = idx != -1 || minV != 0L || maxV != 0L
                } else if (i == this@SniperRankingFragment.TAB_DEX) {
                    // resetTabFilter stores an empty string under this key, and an empty string
                    // reads as no DEX filter.
                    val dex = spUtils.getString(obtainDexSpKey())!!
                    selected = dex.length > 0
                } else if (i == this@SniperRankingFragment.TAB_LAUNCHPAD) {
                    val lp = spUtils.getString(obtainLaunchpadSpKey())!!
                    selected = lp.length > 0
                }

                // A null background clears the highlight left by an earlier refresh.
                mTabLayout.background =
                    if (selected) getContext()?.getDrawable(R.drawable.shape_filter_tab_bg_changed) else null
            }
        }
    }

    /**
     * 弹出狙击筛选弹框
     * @param tab 筛选tab
     */
    private fun showFilterDialog(tab: TabLayout.Tab) {
        // DEX and launchpad use their own pickers, reached through showDexFilter and
        // showLaunchpadFilter, and return before the bottom-sheet dialog is built.
        val currentTabIdx = tab.position
        // 处理dex、发射台
        if (currentTabIdx == TAB_DEX) {
            showDexFilter()
            return
        } else if (currentTabIdx == TAB_LAUNCHPAD) {
            showLaunchpadFilter()
            return
        }
        val dialogView =
            LayoutInflater.from(mActivity).inflate(R.layout.layout_sniper_filter_dialog, null)
        val etMin = dialogView.findViewById<EditText>(R.id.et_sniper_filter_dialog_min)
        val etMax = dialogView.findViewById<EditText>(R.id.et_sniper_filter_dialog_max)
        // These defaults remain for any tab that none of the branches below handles, such as the
        // "more" tab. The dialog then shows with an empty title, a null item array and a column
        // count of 0.
        var column = 0
        var selectedItemIdx = -1
        var gvItems: Array<String>? = null
        var dialogTitle = ""
        val isSPL: Boolean = "solana".equals(mCurrentChain, true)
        val spUtils = SharedPreferenceUtils.getInstance(mActivity)
        val flRanges = dialogView.findViewById<RelativeLayout>(R.id.rl_sniper_filter_dialog_min_max)
        // 隐藏聪明钱买卖范围输入区域
        val sBEVDividerLine = dialogView.findViewById<RelativeLayout>(R.id.rl_smart_buy_and_sell_min_max_for_sniper)
        // The smart buy and sell range block stays hidden, but its four fields are still read on
        // confirm and passed to saveRangeFilter.
        sBEVDividerLine.visibility = View.GONE
        val smartBuyEtMin = dialogView.findViewById<EditText>(R.id.et_sniper_smart_buy_min)
        val smartBuyEtMax = dialogView.findViewById<EditText>(R.id.et_sniper_smart_buy_max)
        val smartSellEtMin = dialogView.findViewById<EditText>(R.id.et_sniper_smart_sell_min)
        val smartSellEtMax = dialogView.findViewById<EditText>(R.id.et_sniper_smart_sell_max)
        // The time tab shows only the grid. Its selection comes from the shared time key, with
        // DEFAULT_TIME_SELECTED when nothing is stored.
        if (currentTabIdx == TAB_TIME) {
            selectedItemIdx = spUtils.getInt(KEY_DEFAULT_TIME, DEFAULT_TIME_SELECTED)
            column = TIME_COLUMN_SIZE
            dialogTitle = getString(R.string.opening_time)
            gvItems = AveDexApplication.instance.homeActivity.timeRangeLabels
            flRanges.visibility = View.GONE
        } else if (currentTabIdx == TAB_HOLDERS) {
            flRanges.visibility = View.VISIBLE
            column = DEFAULT_COLUMN_SIZE
            gvItems = AveDexApplication.instance.homeActivity.minHolderLabels
            dialogTitle = getString(R.string.brc20_tab_hold_title)
            var keyMin = ""; var keyMax = ""
            if (isSPL) {
                keyMin = "key_sniper_holders_min_solana"
                keyMax = "key_sniper_holders_max_solana"
            } else {
                keyMin = "key_sniper_holders_min"
                keyMax = "key_sniper_holders_max"
            }
            val values = AveDexApplication.instance.homeActivity.minHolderCounts
            // The key pair and index key follow the current chain. The value returned by
            // restoreRangeInputs becomes the grid's highlighted index.
            selectedItemIdx = restoreRangeInputs(etMin!!, etMax!!, keyMin, keyMax, if (isSPL) KEY_HOLDERS_SPL else KEY_HOLDERS, -1, values)
        } else if (currentTabIdx == TAB_RUSH) {
            flRanges.visibility = View.VISIBLE
            // The rush grid uses TIME_COLUMN_SIZE, four columns, not the default three.
            column = TIME_COLUMN_SIZE
            gvItems = AveDexApplication.instance.homeActivity.rushCountLabels
            dialogTitle = getString(R.string.sniper_filter_snipers)
            var keyMin = ""; var keyMax = ""
            if (isSPL) {
                keyMin = "key_sniper_rush_min_solana"
                keyMax = "key_sniper_rush_max_solana"
            } else {
                keyMin = "key_sniper_rush_min"
                keyMax = "key_sniper_rush_max"
            }
            val values = AveDexApplication.instance.homeActivity.rushCountValues
            selectedItemIdx = restoreRangeInputs(etMin!!, etMax!!, keyMin, keyMax, if (isSPL) KEY_RUSH_SPL else KEY_RUSH, -1, values)
        } else if (currentTabIdx == TAB_POOL) {
            flRanges.visibility = View.VISIBLE
            column = DEFAULT_COLUMN_SIZE
            gvItems = AveDexApplication.instance.homeActivity.poolSizeLabels
            dialogTitle = mActivity.getString(R.string.pool_size)
            var keyMin = ""; var keyMax = ""
            if (isSPL) {
                keyMin = "key_sniper_pool_size_min_solana"
                keyMax = "key_sniper_pool_size_max_solana"
            } else {
                keyMin = "key_sniper_pool_size_min"
                keyMax = "key_sniper_pool_size_max"
            }
            val values = AveDexApplication.instance.homeActivity.poolSizeValues
            selectedItemIdx = restoreRangeInputs(etMin!!, etMax!!, keyMin, keyMax, if (isSPL) KEY_POOL_SPL else KEY_POOL, -1, values)
        }

        val tvDialogTitle = dialogView.findViewById<TextView>(R.id.tv_sniper_filter_dialog_title)

        tvDialogTitle.setText(dialogTitle)
        // A fresh adapter per dialog, so the highlight always starts from the stored or restored
        // index and never from a previous dialog.
        sniperFilterAdapter = SniperFilterItemAdapter(mActivity, gvItems)
        sniperFilterAdapter!!.setSelectedIndex(selectedItemIdx)

        val gridView = dialogView.findViewById<GridView>(R.id.gv_sniper_filter_items)
        gridView.adapter = sniperFilterAdapter
        gridView.numColumns = column
        // A tap stores the position at once, in saveTabSelection, under the chain's keys.
        // The list reloads only on confirm or restore default, and closing the dialog keeps the
        // stored position.
        gridView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            updateDialogInputs(currentTabIdx, dialogView, position, gvItems)
            saveTabSelection(currentTabIdx, position)
        }
        // 弹框
        val dialog = AlertDialog.Builder(mActivity).create()
        // Touching outside dismisses the dialog like the close icon does: typed min and max values
        // are not saved and the list does not reload.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setView(dialogView)

        // The window is configured before show: default padding removed, slide animation, bottom
        // gravity, full screen width taken from HardwareUtils, and a transparent background
        // drawable.
        val w = dialog.window!!
        // 去掉默认内边距
        w.decorView.setPadding(0, 0, 0, 0)
        w.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        val lp = w.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = HardwareUtils.getScreenSize(mActivity)[0]
        w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        w.setAttributes(lp)
        dialog.show()

        val tvConfirm = dialogView.findViewById<TextView>(R.id.tv_sniper_filter_dialog_confirm)
        val tvRestoreDefault =
            dialogView.findViewById<TextView>(R.id.tv_sniper_filter_dialog_restore_default)
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_sniper_filter_dialog_close)
        ivClose.setOnClickListener { v: View? -> dialog.dismiss() }
        // Resets only the current tab's keys for the current chain, then repaints the tabs so the
        // highlight clears, then reloads.
        tvRestoreDefault.setOnClickListener { v: View? ->
            resetTabFilter(currentTabIdx)
            refreshTabState()
            refresh()
            dialog.dismiss()
        }
        tvConfirm.setOnClickListener( object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // For the time tab saveRangeFilter finds no keys and writes nothing; the time
                    // choice was already saved on tap. The tabs are then repainted and the list
                    // reloads with the new bounds.
                    saveRangeFilter(currentTabIdx, etMin.getText().toString(),
                        etMax.getText().toString(), smartBuyEtMin.getText().toString(),
                        smartBuyEtMax.getText().toString(), smartSellEtMin.getText().toString(),
                        smartSellEtMax.getText().toString())
                    refreshTabState()
                    refresh()
                    dialog.dismiss()
                }

            }
            )

        // 监听输入框，实现文本变化时与下方Items的选中态联动
        etMin.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The min field drives the grid highlight. A grid tap writes into this field
                // through updateDialogInputs, which also fires this watcher, so the highlight is
                // then recomputed by value match.
                updateMatchedIndex(charSequence, currentTabIdx)
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        etMax.addTextChangedListener( object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * Returns nothing and sets the adapter's selection to the first position whose value equals
     * the typed number, or -1. Empty text, text that toLongOrNull cannot parse, and the time tab,
     * whose values array stays empty, all give -1. For example, if minHolderCounts held 10, 50 and
     * 100, typing "50" on the holders tab selects index 1; with duplicate values the earlier index
     * wins.
     */
    private fun updateMatchedIndex(text: CharSequence, tabIndex: Int) {
        val isEmpty = TextUtils.isEmpty(text.toString())
        var matched = false
        var idx = -1
        if (!isEmpty) {
            val value = text.toString().toLongOrNull()
            var values = IntArray(0)
            if (tabIndex == TAB_HOLDERS) {
                values = AveDexApplication.instance.homeActivity.minHolderCounts
            } else if (tabIndex == TAB_RUSH) {
                values = AveDexApplication.instance.homeActivity.rushCountValues
            } else if (tabIndex == TAB_POOL) {
                values = AveDexApplication.instance.homeActivity.poolSizeValues
            }
            for (i in values.indices) {
                if (value == values[i].toLong()) {
                    matched = true
                    idx = i
                    break
                }
            }
        }
        sniperFilterAdapter!!.setSelectedIndex(if (matched) idx else -1)
        sniperFilterAdapter!!.notifyDataSetChanged()
    }

    /**
     * 将指定tab的筛选项恢复默认
     * @param currentTabIdx
     */
    private fun resetTabFilter(currentTabIdx: Int) {
        val isSPL: Boolean = "solana".equals(mCurrentChain, true)
        val spUtils = SharedPreferenceUtils.getInstance(mActivity)
        //将开放时间恢复默认
        if (currentTabIdx == TAB_TIME) {
            spUtils.saveInt(KEY_DEFAULT_TIME, DEFAULT_TIME_SELECTED)
        } else if (currentTabIdx == TAB_HOLDERS) {
            val (indexKey, minKey, maxKey) = if (isSPL) Triple(KEY_HOLDERS_SPL, "key_sniper_holders_min_solana", "key_sniper_holders_max_solana")
            else Triple(KEY_HOLDERS, "key_sniper_holders_min", "key_sniper_holders_max")
            spUtils.saveInt(indexKey, -1)
            spUtils.saveLong(minKey, 0L)
            spUtils.saveLong(maxKey, 0L)
        } else if (currentTabIdx == TAB_RUSH) {
            val (indexKey, minKey, maxKey) = if (isSPL) Triple(KEY_RUSH_SPL, "key_sniper_rush_min_solana", "key_sniper_rush_max_solana")
            else Triple(KEY_RUSH, "key_sniper_rush_min", "key_sniper_rush_max")
            spUtils.saveInt(indexKey, -1)
            spUtils.saveLong(minKey, 0L)
            spUtils.saveLong(maxKey, 0L)
        } else if (currentTabIdx == TAB_POOL) {
            val (indexKey, minKey, maxKey) = if (isSPL) Triple(KEY_POOL_SPL, "key_sniper_pool_size_min_solana", "key_sniper_pool_size_max_solana")
            else Triple(KEY_POOL, "key_sniper_pool_size_min", "key_sniper_pool_size_max")
            spUtils.saveInt(indexKey, -1)
            spUtils.saveLong(minKey, 0L)
            spUtils.saveLong(maxKey, 0L)
        } else if (currentTabIdx == TAB_LAUNCHPAD) {
            spUtils.saveString(obtainLaunchpadSpKey(), "")
        } else if (currentTabIdx == TAB_DEX) {
            spUtils.saveString(obtainDexSpKey(), "")
        }
    }

    // 保存各Tab选中的筛选项位置
    private fun saveTabSelection(tabIndex: Int, position: Int) {
        // Only the time and range tabs store a grid position here. The time position goes to the
        // shared key, and range positions go to the current chain's key, so the same tap on
        // another chain saves under a different name.
        val utils = SharedPreferenceUtils.getInstance(mActivity)
        val isSPL: Boolean = "solana".equals(mCurrentChain, true)
        if (tabIndex == TAB_TIME) {
            utils.saveInt(KEY_DEFAULT_TIME, position)
        } else if (tabIndex == TAB_HOLDERS) {
            utils.saveInt(if (isSPL) KEY_HOLDERS_SPL else KEY_HOLDERS, position)
        } else if (tabIndex == TAB_RUSH) {
            utils.saveInt(if (isSPL) KEY_RUSH_SPL else KEY_RUSH, position)
        } else if (tabIndex == TAB_POOL) {
            utils.saveInt(if (isSPL) KEY_POOL_SPL else KEY_POOL, position)
        }
    }

    /**
     * （Range）保存范围筛选的最小/最大值到对应SharedPreferences。
     * @param tabIndex 当前tab
     * @param minV 最小值
     * @param maxV 最大值
     * @param bEMin smart_buy_min
     * @param bEMax smart_buy_max
     * @param sEMin smart_sell_min
     * @param sEMax smart_sell_max
     */
    private fun saveRangeFilter(
        tabIndex: Int,
        minV: String,
        maxV: String,
        bEMin: String,
        bEMax: String,
        sEMin: String,
        sEMax: String
    ) {
        // Chooses the min and max keys for the tab and chain, and leaves both empty for any other
        // tab so nothing is written. An empty field is stored as 0, which buildRequestUrl sends
        // and refreshTabState reads as no bound. Text that String.toLong cannot parse, including
        // values outside the Long range, throws NumberFormatException here.
        val isSPL: Boolean = "solana".equals(mCurrentChain, true)
        var keyMin = ""
        var keyMax = ""
        if (tabIndex == TAB_HOLDERS) {
            if (isSPL) {
                keyMin = "key_sniper_holders_min_solana"
                keyMax = "key_sniper_holders_max_solana"
            } else {
                keyMin = "key_sniper_holders_min"
                keyMax = "key_sniper_holders_max"
            }
        } else if (tabIndex == TAB_RUSH) {
            if (isSPL) {
                keyMin = "key_sniper_rush_min_solana"
                keyMax = "key_sniper_rush_max_solana"
            } else {
                keyMin = "key_sniper_rush_min"
                keyMax = "key_sniper_rush_max"
            }
        } //池子大小
        else if (tabIndex == TAB_POOL) {
            if (isSPL) {
                keyMin = "key_sniper_pool_size_min_solana"
                keyMax = "key_sniper_pool_size_max_solana"
            } else {
                keyMin = "key_sniper_pool_size_min"
                keyMax = "key_sniper_pool_size_max"
            }
        }
        val spUtils = SharedPreferenceUtils.getInstance(mActivity)
        //这些筛选范围需要持久化
        if (!TextUtils.isEmpty(keyMin) && !TextUtils.isEmpty(keyMax)) {
            spUtils.saveLong(keyMin, if (TextUtils.isEmpty(minV)) 0 else minV.toLong())
            spUtils.saveLong(keyMax, if (TextUtils.isEmpty(maxV)) 0 else maxV.toLong())
        }
    }

    // 当Item点击时，更新输入框与选择态
    private fun updateDialogInputs(
        tabIndex: Int,
        dialogView: View,
        position: Int,
        gvItems: Array<String>?
    ) {
        // The labels shown in the grid and the values arrays from homeActivity are indexed by the
        // same position, so both must have matching length and order. A tap sets only the min
        // field and leaves the max field as the user left it.
        sniperFilterAdapter?.setSelectedIndex(position)
        sniperFilterAdapter?.notifyDataSetChanged()

        val etMin = dialogView.findViewById<EditText>(R.id.et_sniper_filter_dialog_min)
        val etMax = dialogView.findViewById<EditText>(R.id.et_sniper_filter_dialog_max)
        val application = getActivity()?.getApplication() as AveDexApplication
        val homeActivity = application.homeActivity
        if (tabIndex == TAB_TIME || tabIndex == TAB_DEX) {
            // 时间与 DEX 这里不需要使用 etMin/etMax
        } else if (tabIndex == TAB_HOLDERS) {
            etMin.setText(homeActivity.minHolderCounts[position].toString())
        } else if (tabIndex == TAB_RUSH) {
            etMin.setText(homeActivity.rushCountValues[position].toString())
        } else if (tabIndex == TAB_POOL) {
            etMin.setText(homeActivity.poolSizeValues[position].toString())
        }
    }

    /**
     * Reads every filter from preferences for the current chain; an unset bound stays 0. The
     * stored time index picks the created_interval value from timeRangeMinutes. For example, with
     * chain "AllChains", time index 3 and no other filters, page 1 and size 20 yields an empty
     * chain, created_interval equal to timeRangeMinutes[3], all holder, liquid and rush bounds 0,
     * pageNO=1 and pageSize=20.
     */
    fun buildRequestUrl(page: Int, pageSize: Int): String {
        val spUtils = SharedPreferenceUtils.getInstance(mActivity)
        val isSPL: Boolean = "solana".equals(mCurrentChain, true)
        val solanaHoldersMinKey: String
        val solanaHoldersMaxKey: String
        val solanaRushMinKey: String
        val solanaRushMaxKey: String
        val solanaPSizeMinKey: String
        val solanaPSizeMaxKey: String
         if(isSPL){
             solanaHoldersMinKey = "key_sniper_holders_min_solana"
             solanaHoldersMaxKey = "key_sniper_holders_max_solana"
             solanaRushMinKey = "key_sniper_rush_min_solana"
             solanaRushMaxKey = "key_sniper_rush_max_solana"
             solanaPSizeMinKey = "key_sniper_pool_size_min_solana"
             solanaPSizeMaxKey = "key_sniper_pool_size_max_solana"
         }else{

             solanaHoldersMinKey = "key_sniper_holders_min"
             solanaHoldersMaxKey = "key_sniper_holders_max"
             solanaRushMinKey = "key_sniper_rush_min"
             solanaRushMaxKey = "key_sniper_rush_max"
             solanaPSizeMinKey = "key_sniper_pool_size_min"
             solanaPSizeMaxKey = "key_sniper_pool_size_max"
         }
        val holderMinV: Long = spUtils.getLong(solanaHoldersMinKey, 0L)
        val holderMaxV: Long = spUtils.getLong(solanaHoldersMaxKey, 0L)
        val rushMinV: Long = spUtils.getLong(solanaRushMinKey, 0L)
        val rushMaxV: Long = spUtils.getLong(solanaRushMaxKey, 0L)
        val psMinV: Long = spUtils.getLong(solanaPSizeMinKey, 0L)
        val psMaxV: Long = spUtils.getLong(solanaPSizeMaxKey, 0L)
        val selectedTimeIndex: Int = spUtils.getInt(KEY_DEFAULT_TIME, DEFAULT_TIME_SELECTED)
        val openTimeInterval: Int = AveDexApplication.instance.homeActivity.timeRangeMinutes[selectedTimeIndex]
        // 处理dex、发射台 选择
        val dex = spUtils.getString(obtainDexSpKey())
        val launchpad = spUtils.getString(obtainLaunchpadSpKey())

        // "AllChains" is sent as an empty chain value; any other chain name is sent unchanged.
        val otherChainInfo = if (mCurrentChain == "AllChains") "" else mCurrentChain
        // The argument order must follow the placeholders in mSniperUrl. Pool size fills
        // liquid_min and liquid_max and comes before the rush bounds. The created_at bounds are
        // always sent as 0, and sort_dir is "asc" only when sortType is 2,
        // otherwise "desc".
        val reqUrl: String = String.format(mSniperUrl, otherChainInfo,
            openTimeInterval,
            dex,
            launchpad,
            0,
            0,
            holderMinV,
            holderMaxV,
            psMinV,
            psMaxV,
            rushMinV,
            rushMaxV,
            filterText,
            if (sortType == 2) "asc" else
                "desc", page, pageSize)
        return reqUrl
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_ranking_sniper
    }

    /**
     * Unlike the range keys, the DEX and launchpad keys are the same for every chain, so these
     * choices carry over when the chain changes.
     */
    override fun obtainDexSpKey(): String {
        return "key_filter_item_name_user_selected_dex_sniper"
    }


    override fun obtainLaunchpadSpKey(): String {
        return "key_filter_item_name_user_selected_launchpad_sniper"
    }

    /**
     * JSON is parsed on the calling thread, and the rows are changed inside runOnUiThread. For
     * each price entry, the first row whose pair is contained in the entry's pair string is
     * updated, and break stops the search there. Every item in the adapter must be a RankingData
     * for the cast to succeed. Holders are overwritten only when positive, so a push that carries
     * 0 keeps the count already shown.
     */
    override fun onPushMsg(json: String) {
        val jsonObject = JSON.parseObject(json)
        val jsonArray = jsonObject.getString("prices")
        val itemPrices: List<SniperPriceInfo> =
            JSON.parseArray(jsonArray, SniperPriceInfo::class.java)
        val priceInfoSize = itemPrices.size
        mActivity.runOnUiThread(Runnable {
        for (infoIdx in 0 until priceInfoSize) {
            val priceInfo = itemPrices[infoIdx]
            val totalSize = mAdapter.data.size
            for (dataListIdx in 0 until totalSize) {
                val rankingData = mAdapter.data[dataListIdx] as RankingData
                if (priceInfo.pair.contains(rankingData.pair)) {
                    rankingData.price_change = priceInfo.price_change;
                    rankingData.tvl = priceInfo.tvl;
                    rankingData.volume_u_24h = priceInfo.volume_24_u
                    //holders字段，不为0再处理
                    if (priceInfo.holders > 0) {
                        rankingData.holders = priceInfo.holders
                    }
                    // The row fields above and the adapter notification are both handled on the
                    // UI thread.
                    mAdapter.notifyItemChanged(dataListIdx)
                    break
                }
            }
        }
        })

    }

    /**
     * initTab must run before refreshTabState, because the latter walks the tabs that initTab
     * adds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTab()
        refreshTabState()
        binding?.run {notificationIconLayout?.setOnClickListener(object:  View.OnClickListener {
            override fun onClick(v: View?) {
                // Flips the per-chain flag, refreshes the icon, then subscribes when the flag was
                // off before the tap and unsubscribes when it was on. Both calls are skipped when
                // the host activity is not a HomeActivity.
                val spKey = HomeActivity.generateSniperNotificationSwitchKeyByChain(mCurrentChain)
                val spUtils = SharedPreferenceUtils.getInstance(mActivity)
                val notificationOn = spUtils.getBoolean(spKey, false)
                spUtils.saveBoolean(spKey, !notificationOn)
                refreshSniperSwitch()
                val mainActivity = getActivity() as? HomeActivity
                if (!notificationOn) {
                    mainActivity?.subscribeSniperMessage(mCurrentChain)
                } else {
                    mainActivity?.unsubscribeSniperMessage(mCurrentChain)
                }
            }
        })}
    }

    /**
     * The page number goes to both callbacks, so setPageData and showLoadMoreFailed each receive
     * the page this call requested. subscribePushMessage is called after every successful page.
     */
    override fun request(page: Int, pageSize: Int) {
        val url = buildRequestUrl(page, pageSize)
        OkHttpClientManager.getInstance().requestByGet(
            mActivity,
            url,
            object : HttpResponseCallback<ArrayList<OtherRankingData>>() {
                override fun onSuccess(response: ArrayList<OtherRankingData>) {
                    setPageData(response, page)
                    subscribePushMessage()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    showLoadMoreFailed(page)
                }
            })
    }


    /**
     * filterText fills the sort placeholder in buildRequestUrl, so flag 0 sends an empty sort
     * parameter.
     */
    override fun onSort(param: String, flag: Int) {
        // Flag 0 clears the filter text, and any other flag shows param. The flag is then passed
        // to sortType and the list is reloaded.
        if (flag == 0) {
            filterText = ""
        } else {
            filterText = param
        }
        sortType = flag
        refresh()
    }

    companion object {

        /**
         * The bundle is attached as arguments before the fragment is returned, so it is available
         * once the fragment is added.
         */
        fun newInstance(bundle: Bundle): SniperRankingFragment {
            return SniperRankingFragment().also {
                it.arguments = bundle
            }
        }
    }

}
