/*
 * Runs the market screen for one token inside MarketActivity: a header with price, stats and a
 * k-line chart, a row of trade buttons, and a pager of five child pages. initView reads token,
 * chain and symbol from the host, builds the chart and tabs, and registers this fragment as
 * MarketModel's listener. initData asks the model to load, and the results come back through the
 * IMarket callbacks (showBaseInfo, showExtraInfo, showKLine, updatePair, updatePushInfo and
 * others), which fill the views and forward values to the child pages by fixed index. The model's
 * timer runs only between onResume and onPause, and a countdown runs while a token is not yet
 * open, then reloads. The bottom buttons build trade, mint or swap page URLs from a bundled
 * inscription or rune config matched on the pair's amm.
 */
package ai.ave.platform.ui.market

import ai.ave.platform.AveCacheData
import ai.ave.platform.AveDexApplication
import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.adapter.ReportAdapter
import ai.ave.platform.databinding.FragmentNewMarketBinding
import ai.ave.platform.databinding.LayoutMarketBrc20BasicExpandBinding
import ai.ave.platform.kline.AveKHelper
import ai.ave.platform.model.InscriptionConfigInfo
import ai.ave.platform.model.PairInfo
import ai.ave.platform.ui.CoinSoonOpenViewModel
import ai.ave.platform.ui.MarketActivity
import ai.ave.platform.ui.MarketFragment
import ai.ave.platform.ui.market.fragment.MarketHoldFragment
import ai.ave.platform.ui.market.fragment.MarketInfoFragment
import ai.ave.platform.ui.market.fragment.MarketMyFragment
import ai.ave.platform.ui.market.fragment.MarketPairFragment
import ai.ave.platform.ui.market.fragment.MarketTxsFragment
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveFileUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.PriceUtil2
import ai.ave.platform.util.SharedPreferenceUtils

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.fastjson.JSON
import com.github.wangyiqian.stockchart.childchart.timebar.TimeBarConfig
import com.github.wangyiqian.stockchart.entities.IKEntity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.io.IOException
import java.net.URLEncoder
import java.util.Locale

/**
 * Serves as MarketModel's listener, as the host activity's handler for favourite, more and watch
 * taps, and as the receiver of favourite add and delete results from CoinSoonOpenViewModel.
 */
class NewMarketFragment : BaseBindingFragment<FragmentNewMarketBinding>(),
    MarketModel.IMarket,
    MarketActivity.ICoinOperation, CoinSoonOpenViewModel.FavouriteCallback {

    companion object

    /**
     * Created in initStockChartView and null before that, so every use goes through ?. and a call
     * made earlier does nothing.
     */
    var kHelper: AveKHelper? = null
    /**
     * Attached in initTabs and detached in onDestroyView, so the tab strip stops following a pager
     * whose view is gone.
     */
    var tabLayoutMediator:TabLayoutMediator? = null

    /**
     * Three states: null means the status is not known yet, so onFavouriteClicked fetches it
     * instead of toggling; true or false picks the icon and the toggle direction.
     */
    var favourite: Boolean? = null

    /**
     * Holds at most one countdown, because startSoonOpenTimer cancels any running one before it
     * makes a new one.
     */
    var soonOpenTimer: CountDownTimer? = null

    /**
     * Filled from the host's coinInfo in initView; stays empty when the host is not a
     * MarketActivity.
     */
    var coinToken: String = ""

    var coinChain: String = ""

    /**
     * May take the form tick(p); the DApp openers split it at the first '(' and the ')', so
     * "abc(xyz)" gives tick "abc" and p "xyz", and a symbol without '(' gives tick equal to the
     * symbol and an empty p.
     */
    var coinSymbol: String = ""

    /**
     * Index order matches tabTitles: 0 MarketTxsFragment, 1 MarketPairFragment, 2
     * MarketHoldFragment, 3 MarketMyFragment, 4 MarketInfoFragment; the callbacks below reach
     * pages by these fixed indices.
     */
    var fragments: MutableList<Fragment> = mutableListOf()
    val tabTitles: MutableList<String> = mutableListOf()

    /**
     * Holds marketInfo, pairInfo, extraInfo, myTxsInfo and the pair list; every screen value below
     * is read from it after a callback.
     */
    var marketModel = MarketModel()
    /**
     * Used only for favourite toggling and for parseSwapAddress when a mint or swap URL is built.
     */
    val soonOpenViewModel = CoinSoonOpenViewModel()

    /**
     * Replaced by loadInscriptionConfig; the DApp openers take the first entry whose lowercased
     * amm equals the pair's amm.
     */
    var inscriptionConfigs = mutableListOf<InscriptionConfigInfo>()

    /**
     * Gives the chart's time tabs in display order; each entry's type, not its position, is what
     * gets saved and sent with kline requests.
     */
    val klineLabels: ArrayList<MarketFragment.KlineLabelInfo> = arrayListOf()

    /**
     * The confirm button closes the dialog only when the agreement box is ticked; with the box
     * unticked a tap leaves it open.
     */
    private fun showHighRiskTipsDialog() {
        val view = LayoutInflater.from(fragmentActivity).inflate(R.layout.dialog_token_high_risk_tips, null)
        val cbAgreement = view.findViewById<CheckBox>(R.id.cb_agreement)
        val dialog = AlertDialog.Builder(fragmentActivity).create()
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            if (cbAgreement.isChecked) {
                dialog.dismiss()
            }
        }
        dialog.setView(view)
        dialog.show()
        val window = dialog.window!!
        // Width and background are applied to the window after show(); 0.85 of a 1080 px screen
        // width gives a 918 px wide dialog.
        val paramsWidth = (HardwareUtils.getScreenSize(fragmentActivity)[0] * 0.85).toInt()
        val layoutParams = window.attributes
        layoutParams.width = paramsWidth
        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows four report reasons, the last of which stands for free text typed into etOther;
     * ReportAdapter holds the checked row.
     */
    private fun showReportDialog() {
        val reasons = arrayOf(
            getString(R.string.report_one_text),
            getString(R.string.report_two_text),
            getString(R.string.report_three_text),
            getString(R.string.report_four_text)
        )
        val view = LayoutInflater.from(fragmentActivity).inflate(R.layout.dialog_report, null)
        val dialog = AlertDialog.Builder(fragmentActivity).create()
        val etOther = view.findViewById<EditText>(R.id.edt_reason)
        val adapter = ReportAdapter(fragmentActivity).apply {
            setReasons(reasons)
            setOtherEdt(etOther)
        }
        view.findViewById<ListView>(R.id.lv_group).apply {
            this.adapter = adapter
            // The list is rebuilt only when the checked row changes, so tapping the row already
            // checked does nothing.
            setOnItemClickListener { _, _, position, _ ->
                if (adapter.checked != position) {
                    adapter.checked = position
                    adapter.notifyDataSetInvalidated()
                }
            }
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            // reasons.size-1 is 3, the fourth row; choosing it with an empty text box shows a
            // toast and keeps the dialog open.
            if (adapter.checked == reasons.size-1 && TextUtils.isEmpty(etOther.text.toString())) {
                Toast.makeText(fragmentActivity, "Please enter report content", Toast.LENGTH_SHORT).show()
            } else {
                dialog.dismiss()
                // Sends the typed text when the fourth row is checked, otherwise the chosen reason
                // string.
                marketModel.requestReport(fragmentActivity, if (adapter.checked == reasons.size-1) etOther.text.toString() else reasons[adapter.checked])
            }
        }
        dialog.setView(view)
        dialog.show()
        // Turns the dialog into a full-width bottom sheet with no padding, a slide animation and a
        // transparent background; the same block is used in onMoreClicked.
        dialog.window!!.run {
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            val layoutParams = attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = HardwareUtils.getScreenSize(fragmentActivity)[0]
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = layoutParams
        }
    }

    /**
     * Does nothing when no timer is set; clearing the field lets the next start begin without a
     * leftover reference.
     */
    fun cancelSoonOpenTimer() {
        soonOpenTimer?.let {
            it.cancel()
            soonOpenTimer = null
        }
    }

    /**
     * Header taps open the detail popup only after data has loaded and the token is open; in any
     * other state they do nothing.
     */
    fun openDetail() {
        if (marketModel.isFailData() || marketModel.isNotOpen()) {
            return
        }
        showDetailPopup()
    }

    /**
     * The stored value is a KlineLabelInfo.type rather than a tab position; the default 2 is the
     * type of the 5-minute label in initKlineLabels.
     */
    fun getSavedKlineLabelIndex(): Int {
        return SharedPreferenceUtils.getInstance(fragmentActivity).getInt("kline_time_label_index", 2)
    }

    override fun getViewBinding(): FragmentNewMarketBinding {
        return FragmentNewMarketBinding.inflate(layoutInflater)
    }

    /**
     * Rebuilds the five titles and pages, wires the pager and tab strip, and sets the three bottom
     * buttons; each button returns early until data has loaded, the token is open and a pair
     * exists, and again when isWalletConnected reports false.
     */
    fun initTabs() {
        tabTitles.clear()
        fragments.clear()
        tabTitles.add(getString(R.string.transaction_history))
        tabTitles.add(getString(R.string.home_market))
        tabTitles.add(getString(R.string.brc20_tab_hold_title))
        tabTitles.add(getString(R.string.my_transaction))
        tabTitles.add(getString(R.string.coin_info))
        // Every page gets the same token and chain arguments.
        val bundle = Bundle().apply {
            putString("coin_token", coinToken)
            putString("coin_chain", coinChain)
        }
        // After a recreate the pager restores its own pages (tagged "f" + position), so those are
        // held instead of new instances.
        fragments.add(childFragmentManager.findFragmentByTag("f0") ?: MarketTxsFragment.newInstance(bundle))
        fragments.add(childFragmentManager.findFragmentByTag("f1") ?: MarketPairFragment.newInstance(bundle))
        fragments.add(childFragmentManager.findFragmentByTag("f2") ?: MarketHoldFragment.newInstance(bundle))
        fragments.add(childFragmentManager.findFragmentByTag("f3") ?: MarketMyFragment.newInstance(bundle))
        fragments.add(childFragmentManager.findFragmentByTag("f4") ?: MarketInfoFragment.newInstance(bundle))
        // A limit equal to the tab count keeps all five pages built with their views, not only the
        // visible page and its neighbours.
        binding.detailPager.offscreenPageLimit = tabTitles.size
        binding.detailPager.adapter = object : FragmentStateAdapter(
            childFragmentManager, lifecycle
        ) {
            override fun createFragment(position: Int): Fragment {
                // Returns the instances built or restored above, so the pages shown are the ones
                // held in fragments.
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return tabTitles.size
            }
        }
        // Swiping is turned off, so pages change only through the tab strip.
        binding.detailPager.isUserInputEnabled = false
        binding.detailPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Titles come from tabTitles by position, so the two lists must stay in the same order.
        tabLayoutMediator = TabLayoutMediator(binding.detailTabs, binding.detailPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTitles[position]
        }
        tabLayoutMediator!!.attach()
        binding.bottomBinding.ivAmm.setOnClickListener {
            if (marketModel.isFailData() || marketModel.isNotOpen() || marketModel.pairInfo == null) {
                return@setOnClickListener
            }
            if (!AveAppUtils.isWalletConnected(fragmentActivity, true)) {
                return@setOnClickListener
            }
            openTradeDApp()
        }
        binding.bottomBinding.tvInscription.setOnClickListener {
            if (marketModel.isFailData() || marketModel.isNotOpen() || marketModel.pairInfo == null) {
                return@setOnClickListener
            }
            if (!AveAppUtils.isWalletConnected(fragmentActivity, true)) {
                return@setOnClickListener
            }
            openMintDApp()
        }
        binding.bottomBinding.tvMarketCoinExchange.setOnClickListener {
            if (marketModel.isFailData() || marketModel.isNotOpen() || marketModel.pairInfo == null) {
                return@setOnClickListener
            }
            if (!AveAppUtils.isWalletConnected(fragmentActivity, true)) {
                return@setOnClickListener
            }
            openSwapDApp()
        }
    }

    /**
     * Wires the header: the copy-address icon opens the token page in a browser, and the address
     * text, expand icon and coin info area all open the detail popup; it also labels the four stat
     * cells and restores the show-transactions switch, which defaults to on.
     */
    fun bindHeaderViews() {
        binding.headBinding.copyAddressIcon.setOnClickListener {
            AveAppUtils.openBrowser(fragmentActivity, AveAppUtils.parsePairUrl(coinChain, coinToken,"token"))
        }
        binding.headBinding.coinAddressText.setOnClickListener { openDetail() }
        binding.headBinding.expandIcon.setOnClickListener { openDetail() }
        binding.headBinding.coinInfoLayout.setOnClickListener { openDetail() }
        binding.headBinding.volumeItem.tvLabel.text = getString(R.string.volume_24h)
        binding.headBinding.txsItem.tvLabel.text = getString(R.string.hour_24_transaction_amount)
        binding.headBinding.dilutedItem.tvLabel.text = getString(R.string.m_cap)
        binding.headBinding.holdersItem.tvLabel.text = getString(R.string.holder)
        binding.headBinding.kLineView.showTxsSwitch.isChecked = SharedPreferenceUtils.getInstance(fragmentActivity).getBoolean("key_show_k_tx", true)
        kHelper?.updateShowPointStatus(binding.headBinding.kLineView.showTxsSwitch.isChecked)
        binding.headBinding.kLineView.showTxsSwitch.setOnCheckedChangeListener { _, isChecked ->
            kHelper?.updateShowPointStatus(isChecked)
            SharedPreferenceUtils.getInstance(fragmentActivity).saveBoolean("key_show_k_tx", isChecked)
        }
    }

    /**
     * The chart has to exist before bindHeaderViews runs, because that step passes the switch
     * state to kHelper.
     */
    fun initChart() {
        initStockChartView()
        bindHeaderViews()
    }

    /**
     * Creates kHelper on the chart view and wires the transactions switch, the MA/EMA/BOLL
     * indicator group and the time tabs.
     */
    fun initStockChartView() {
        kHelper = AveKHelper(binding.headBinding.kLineView.stockChart).apply {
            initStockChart()
        }
        binding.headBinding.kLineView.showTxsSwitch.isChecked = SharedPreferenceUtils.getInstance(fragmentActivity).getBoolean("key_show_k_tx", true)
        kHelper?.updateShowPointStatus(binding.headBinding.kLineView.showTxsSwitch.isChecked)
        binding.headBinding.kLineView.showTxsSwitch.setOnCheckedChangeListener { _, isChecked ->
            kHelper?.updateShowPointStatus(isChecked)
            SharedPreferenceUtils.getInstance(fragmentActivity).saveBoolean("key_show_k_tx", isChecked)
        }
        // Sets the main indicator, saves 0 for MA, 1 for EMA or 2 for BOLL under k_main_index, and
        // then redraws the chart.
        binding.headBinding.kLineView.mainRadioGroup.setOnCheckedChangeListener { _, checkId ->
            if (checkId == R.id.tv_ma) {
                kHelper?.kChartConfig?.index = kHelper?.kMa
                SharedPreferenceUtils.getInstance(fragmentActivity).saveInt("k_main_index", 0)
            }
            if (checkId == R.id.tv_ema) {
                kHelper?.kChartConfig?.index = kHelper?.kEma
                SharedPreferenceUtils.getInstance(fragmentActivity).saveInt("k_main_index", 1)
            }
            if (checkId == R.id.tv_boll) {
                kHelper?.kChartConfig?.index = kHelper?.kBoll
                SharedPreferenceUtils.getInstance(fragmentActivity).saveInt("k_main_index", 2)
            }
            binding.headBinding.kLineView.stockChart.notifyChanged()
        }
        // Read before any tab is added; the tab whose type matches is selected as it is added, so
        // saved type 2 selects the 5-minute tab at position 1.
        val selectIndex = getSavedKlineLabelIndex()
        // The listener is added before the tabs, so the selecting addTab below also fires
        // onTabSelected, which saves the same type again and requests kline data.
        binding.headBinding.kLineView.timeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val selectedIndex = tab.position
                // Maps position to type; tapping position 3 saves type 7, the 30-minute label, and
                // the request reads that value back.
                val tag: Int = klineLabels[selectedIndex].type
                SharedPreferenceUtils.getInstance(fragmentActivity).saveInt("kline_time_label_index", tag)
                marketModel.requestKlineData(fragmentActivity, getSavedKlineLabelIndex())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        for (i in klineLabels.indices) {
            binding.headBinding.kLineView.timeTabLayout.addTab(binding.headBinding.kLineView.timeTabLayout.newTab().setText(klineLabels[i].label), selectIndex == klineLabels[i].type)
        }
    }

    /**
     * Types do not follow tab order (30 min is 7, 2 hour is 8, 1 week is 9), so code must map
     * through type and not position; entries are appended without clearing, so a second call would
     * list each label twice.
     */
    fun initKlineLabels() {
        klineLabels.add(MarketFragment.KlineLabelInfo(getString(R.string.kline_time_1_min), 1))
        klineLabels.add(MarketFragment.KlineLabelInfo(getString(R.string.kline_time_5_min), 2))
        klineLabels.add(MarketFragment.KlineLabelInfo(getString(R.string.kline_time_15_min), 3))
        klineLabels.add(MarketFragment.KlineLabelInfo(getString(R.string.kline_time_30_min), 7))
        klineLabels.add(MarketFragment.KlineLabelInfo(getString(R.string.kline_time_1_hour), 4))
        klineLabels.add(MarketFragment.KlineLabelInfo(getString(R.string.kline_time_2_hour), 8))
        klineLabels.add(MarketFragment.KlineLabelInfo(getString(R.string.kline_time_4_hour), 5))
        klineLabels.add(MarketFragment.KlineLabelInfo(getString(R.string.kline_time_1_day), 6))
        klineLabels.add(MarketFragment.KlineLabelInfo(getString(R.string.kline_time_1_week), 9))
    }

    /**
     * Passes the host's hotCoinChainIcon only when the host is a MarketActivity, otherwise null.
     */
    fun loadChainIcon() {
        AveAppUtils.loadServerChainIcon(fragmentActivity, coinChain, if (fragmentActivity is MarketActivity) (fragmentActivity as MarketActivity).hotCoinChainIcon else null)
    }

    /**
     * Splits the symbol into tick and p, picks the config matching the pair's amm, and fills its
     * trade_url template; with no match nothing opens.
     */
    fun openTradeDApp() {
        val tick = if (coinSymbol.contains("(")) {
            coinSymbol.substring(0, coinSymbol.indexOf("("))
        } else coinSymbol
        val p = if (coinSymbol.contains("(")) {
            coinSymbol.substring(coinSymbol.indexOf("(") + 1, coinSymbol.indexOf(")"))
        } else ""
        val ammKey = marketModel.pairInfo?.amm
        var configInfo: InscriptionConfigInfo? = null
        // Stops at the first match, so with duplicate amm entries the earlier one wins.
        for (i in 0 until inscriptionConfigs.size) {
            if (inscriptionConfigs[i].amm.lowercase(Locale.getDefault()) == ammKey) {
                configInfo = inscriptionConfigs[i]
                break
            }
        }
        if (configInfo == null) {
            return
        }
        var url = ""
        var title = ""
        // Inscriptions fill {p} and {tick}, runes fill {symbol} and {token}; e.g. the template
        // "x?t={tick}" with symbol "abc(xyz)" becomes "x?t=abc".
        if (AveAppUtils.isInscription(coinChain, coinToken)) {
            url = configInfo.trade_url ?: ""
            if (url.contains("{p}")) {
                url = url.replace("{p}", p)
            }
            if (url.contains("{tick}")) {
                url = url.replace("{tick}", tick)
            }
            title = configInfo.name ?: ""
        } else if (AveAppUtils.isRune(coinChain)) {
            url = configInfo.trade_url ?: ""
            if (url.contains("{symbol}")) {
                url = url.replace("{symbol}", coinSymbol)
            }
            if (url.contains("{token}")) {
                url = url.replace("{token}", coinToken)
            }
            title = configInfo.name ?: ""
        }
        // For a chain that is neither inscription nor rune, url and title are still empty when
        // this call runs.
        AveAppUtils.openDAppPage(fragmentActivity, url, title, "", false, coinChain)
    }

    /**
     * For inscriptions the matched config decides between an inscribe page built by this app and
     * the config's own mint_url template; runes go to a fixed external inscribe page with the
     * symbol in the query.
     */
    fun openMintDApp() {
        if (AveAppUtils.isInscription(coinChain, coinToken)) {
            val p = if (coinSymbol.contains("(")) {
                coinSymbol.substring(coinSymbol.indexOf("(") + 1, coinSymbol.indexOf(")"))
            } else ""
            val tick = if (coinSymbol.contains("(")) {
                coinSymbol.substring(0, coinSymbol.indexOf("("))
            } else coinSymbol
            val ammKey = marketModel.pairInfo?.amm
            var configInfo: InscriptionConfigInfo? = null
            for (i in 0 until inscriptionConfigs.size) {
                if (inscriptionConfigs[i].amm.lowercase(Locale.getDefault()) == ammKey) {
                    configInfo = inscriptionConfigs[i]
                    break
                }
            }
            if (configInfo == null) {
                return
            }
            // Mintable configs build the URL around the token from parseSwapAddress instead of
            // tick and p.
            if (configInfo.is_mintable_by_ave) {
                val token = soonOpenViewModel.parseSwapAddress(marketModel.marketInfo!!, marketModel.pairInfo)
                var url: String
                var title = ""
                // A non-empty global inscribe URL takes priority, with the global swap title;
                // otherwise the pair's swap_url with ?tick=, or a URL from parseSwapUrl when
                // swap_url is empty.
                val dAppUrl = AveCacheData.globalConfig.brc20_inscribe_url_v2
                if (!dAppUrl.isNullOrEmpty()) {//直接打开Dapp内部网页
                    url = dAppUrl + "?tick=" + token
                    title = AveCacheData.globalConfig?.brc20_swap_title ?: ""
                } else {//打开外链
                    val swapUrl = marketModel.pairInfo?.swap_url
                    url = if (swapUrl.isNullOrEmpty()) {
                        val amm = marketModel.pairInfo?.amm
                        AveAppUtils.parseSwapUrl(amm, token, marketModel.pairInfo?.chain)
                    } else {
                        marketModel.pairInfo?.swap_url + "?tick=" + token
                    }
                    // The title falls back from show_name to amm and then to an empty string.
                    val showName = marketModel.pairInfo?.show_name
                    title = if (showName.isNullOrEmpty()) {
                        marketModel.pairInfo?.amm ?: ""
                    } else {
                        marketModel.pairInfo?.show_name ?: ""
                    }
                }
                // When extra info has a limit, it is appended as &amt=; because the value is a
                // Double, a limit of 1000 gives "&amt=1000.0".
                val limit: Double? = if (marketModel.extraInfo != null) marketModel.extraInfo?.limit?.toDouble() else null
                if (limit != null) {
                    url = "$url&amt=$limit"
                }
                // Passes title.isEmpty() as the fifth argument, unlike the other calls here, which
                // pass false.
                AveAppUtils.openDAppPage(fragmentActivity, url, title, "", title.isEmpty(), "")
            } else {
                // Non-mintable configs fill {p} and {tick} in mint_url and use the config's name
                // as the title.
                var url = configInfo.mint_url ?: ""
                if (url.contains("{p}")) {
                    url = url.replace("{p}", p)
                }
                if (url.contains("{tick}")) {//地址之间参数链接
                    url = url.replace("{tick}", tick)
                }
                val title = configInfo.name
                AveAppUtils.openDAppPage(fragmentActivity, url, title, "", false, coinChain)
            }
        } else if (AveAppUtils.isRune(coinChain)) {
            // No config is consulted for runes; only the symbol goes into the URL.
            val url = "https://unisat.io/runes/inscribe?tab=mint&rune=$coinSymbol"
            AveAppUtils.openDAppPage(fragmentActivity, url, "unisat.io", "", false, coinChain)
        }
    }

    /**
     * Uses the same symbol split and config lookup as the mint path; for inscriptions
     * is_integrated_by_ave picks a swap URL built around the token, otherwise the config's
     * trade_url template, while runes open a fixed external market page.
     */
    fun openSwapDApp() {
        if (AveAppUtils.isInscription(coinChain, coinToken)) {
            val tick = if (coinSymbol.contains("(")) {
                coinSymbol.substring(0, coinSymbol.indexOf("("))
            } else coinSymbol
            val p = if (coinSymbol.contains("(")) {
                coinSymbol.substring(coinSymbol.indexOf("(") + 1, coinSymbol.indexOf(")"))
            } else ""
            val ammKey = marketModel.pairInfo?.amm
            var configInfo: InscriptionConfigInfo? = null
            for (i in 0 until inscriptionConfigs.size) {
                if (inscriptionConfigs[i].amm.lowercase(Locale.getDefault()) == ammKey) {
                    configInfo = inscriptionConfigs[i]
                    break
                }
            }
            if (configInfo == null) {
                return
            }
            var url: String
            var title = ""
            if (configInfo.is_integrated_by_ave) {
                val token = soonOpenViewModel.parseSwapAddress(marketModel.marketInfo!!, marketModel.pairInfo)
                // An empty global swap URL falls through to the pair's own swap_url or to
                // parseSwapUrl, titled by show_name or amm; a set one gets ?tick= and the global
                // title.
                url = AveCacheData.globalConfig.brc20_swap_url_v2
                if (url.isEmpty()) {
                    val swapUrl = marketModel.pairInfo?.swap_url
                    url = if (swapUrl.isNullOrEmpty()) {
                        val amm = marketModel.pairInfo?.amm
                        AveAppUtils.parseSwapUrl(amm, token, marketModel.pairInfo?.chain)
                    } else {
                        marketModel.pairInfo?.swap_url + "?tick=" + token
                    }
                    val showName = marketModel.pairInfo?.show_name
                    title = if (showName.isNullOrEmpty()) {
                        marketModel.pairInfo?.amm ?: ""
                    } else {
                        marketModel.pairInfo?.show_name ?: ""
                    }
                } else {
                    url = "$url?tick=$token"
                    title = AveCacheData.globalConfig?.brc20_swap_title ?: ""
                }
            } else {
                // Same template filling as openTradeDApp's inscription branch.
                url = configInfo.trade_url ?: ""
                if (url.contains("{p}")) {
                    url = url.replace("{p}", p)
                }
                if (url.contains("{tick}")) {
                    url = url.replace("{tick}", tick)
                }
                title = configInfo.name ?: ""
            }
            AveAppUtils.openDAppPage(fragmentActivity, url, title, "", false, coinChain)
        } else if (AveAppUtils.isRune(coinChain)) {
            val url = "https://unisat.io/runes/market?tick=$coinSymbol"
            AveAppUtils.openDAppPage(fragmentActivity, url, "unisat.io", "", false, coinChain)
        }
    }

    /**
     * Starts the full load for the current token with the saved time type; results arrive through
     * the IMarket callbacks, and the method is called again by pull-to-refresh and at the end of
     * the countdown.
     */
    override fun initData() {
        super.initData()
        val savedKlineLabelIndex = getSavedKlineLabelIndex()
        marketModel.request(fragmentActivity, coinToken, coinChain, savedKlineLabelIndex)
    }

    /**
     * The coin fields must be set first, since the chain icon, the tab bundle and the choice of
     * config file all read them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        coinToken = (fragmentActivity as? MarketActivity)?.coinInfo?.token ?: ""
        coinChain = (fragmentActivity as? MarketActivity)?.coinInfo?.chain ?: ""
        coinSymbol = (fragmentActivity as? MarketActivity)?.coinInfo?.symbol ?: ""
        (fragmentActivity as? MarketActivity)?.coinOperation = this
        // Forwards the app bar offset to the host and enables pull-to-refresh only at offset 0,
        // when the bar is fully expanded; any collapse gives a negative offset and turns refresh
        // off.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            (fragmentActivity as? MarketActivity)?.onScrollY(verticalOffset)
            binding.rootLayout.isEnabled = verticalOffset >= 0
        })
        binding.rootLayout.setColorSchemeColors(Color.parseColor("#558BED"))
        binding.rootLayout.setOnRefreshListener {
            onRefreshData()
        }
        initKlineLabels()
        loadChainIcon()
        initChart()
        initTabs()
        // The model is told to listen for pushes before this fragment becomes its listener.
        marketModel.startPushListener()
        marketModel.setMarketListener(this)
        loadInscriptionConfig()

    }

    /**
     * Rune chains read rune_config, all others inscription_config; on an IOException the stack
     * trace is printed and an empty string is parsed instead.
     */
    fun loadInscriptionConfig() {
        val inputStream = resources.openRawResource(if (AveAppUtils.isRune(coinChain)) R.raw.rune_config else R.raw.inscription_config)
        val inscriptionConfig = try {
            AveFileUtils.readTextFile(inputStream)
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        inscriptionConfigs = JSON.parseArray(inscriptionConfig, InscriptionConfigInfo::class.java)
    }

    /**
     * Shows the not-transacted tip while the token is not open, and runs the countdown only when
     * it is not open and openingAt is still ahead; a zero or past openingAt hides the countdown
     * and cancels any timer. It runs after showBaseInfo has set highRiskTips, so the visibility
     * and text it sets replace the risk tip.
     */
    @SuppressLint("SetTextI18n")
    fun updateSoonOpenState(openingAt: Long) {
        (fragmentActivity as? MarketActivity)?.highRiskTips?.visibility = if (marketModel.isNotOpen()) View.VISIBLE else View.GONE
        (fragmentActivity as? MarketActivity)?.highRiskTips?.text = fragmentActivity.resources.getString(R.string.not_transacted)
        // A zero or negative openingAt skips the calculation and counts as no time left.
        val diffTime = if (openingAt > 0) AveDateUtils.calculateCountdownTime(openingAt) else 0L
        if (marketModel.isNotOpen() && diffTime > 0) {
            binding.headBinding.kLineView.klineCountDown.root.visibility = View.VISIBLE
            startSoonOpenTimer(openingAt, diffTime)
        } else {
            binding.headBinding.kLineView.klineCountDown.root.visibility = View.GONE
            cancelSoonOpenTimer()
        }
    }

    /**
     * Result of a toggle through soonOpenViewModel; the cached state flips so the next tap goes
     * the other way.
     */
    override fun onAddSuccess() {
        favourite = true
        (fragmentActivity as? MarketActivity)?.favouriteIcon?.setImageResource(if (favourite == true) R.mipmap.ic_coin_favourite_checked else R.mipmap.ic_coin_favourite_normal)
    }

    /**
     * Same as onAddSuccess with the state set to false.
     */
    override fun onDeleteSuccess() {
        favourite = false
        (fragmentActivity as? MarketActivity)?.favouriteIcon?.setImageResource(if (favourite == true) R.mipmap.ic_coin_favourite_checked else R.mipmap.ic_coin_favourite_normal)
    }

    /**
     * Detaches the tab mediator and stops pushes, both timers, the kline subscription and the
     * listener, so no model callback reaches the binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tabLayoutMediator?.detach()
        marketModel.stopPushListener()
        cancelSoonOpenTimer()
        marketModel.unsubscribeKlineRequest()
        marketModel.setMarketListener(null)
    }

    /**
     * While data is loading or the token is not open, only a toast is shown.
     */
    override fun onFavouriteClicked() {
        if (marketModel.isFailData() || marketModel.isNotOpen()) {
            Toast.makeText(fragmentActivity, R.string.data_loading, Toast.LENGTH_SHORT).show()
        } else {
            // With the status unknown, the first tap only fetches it, and the answer comes back
            // through showFav; the token is URL-encoded as UTF-8 for that request only.
            if (favourite == null) {
                Toast.makeText(fragmentActivity, R.string.check_fav_loading_text, Toast.LENGTH_SHORT).show()
                marketModel.requestFav(fragmentActivity, URLEncoder.encode(coinToken, "utf-8"), coinChain)
                return
            }
            soonOpenViewModel.onFavouriteClicked(fragmentActivity, favourite ?: false, coinToken, coinChain, this)
        }
    }

    /**
     * Bottom sheet offering copy link, report, a theme toggle and cancel.
     */
    override fun onMoreClicked() {
        val view = LayoutInflater.from(fragmentActivity).inflate(R.layout.dialog_market_token_more, null)
        val dialog = AlertDialog.Builder(fragmentActivity).create()
        view.findViewById<View>(R.id.tv_more_copy_address).setOnClickListener {
            // Copies a share link built from the token and the lowercased chain.
            AveAppUtils.copy(fragmentActivity, "https://m.dexhub.example/token/${coinToken}-${coinChain.lowercase(Locale.getDefault())}")
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.tv_more_report).setOnClickListener {
            showReportDialog()
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_black_white_mode).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // Flips the market_theme preference and recreates the activity, which rebuilds
                // this fragment; initTabs then reuses the pages the pager restored.
                val saveMarketTheme = SharedPreferenceUtils.getInstance(fragmentActivity).getBoolean("market_theme")
                SharedPreferenceUtils.getInstance(fragmentActivity).saveBoolean("market_theme", !saveMarketTheme)
                dialog.dismiss()
                fragmentActivity.recreate()
            }
        }
        view.findViewById<View>(R.id.tv_more_cancel).setOnClickListener { dialog.dismiss() }
        dialog.setView(view)
        dialog.show()
        dialog.window!!.run {
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            val layoutParams = attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = HardwareUtils.getScreenSize(fragmentActivity)[0]
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = layoutParams
        }
    }

    /**
     * Pairs with onResume, so the model's timer runs only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        marketModel.cancelTimer()
    }

    fun onRemind() {}

    override fun onWatchClicked() {
    }

    /**
     * Reloads the header through initData, and also reloads the visible page when it is position 2
     * or 4 (holders or info); pages 0, 1 and 3 are updated by the model's callbacks.
     */
    fun onRefreshData() {
        initData()
        val position = binding.detailTabs.getSelectedTabPosition()
        if (position > 1 && position != 3) {
            val fragment = fragments[position]
            if (fragment is BaseBindingFragment<*>) {
                fragment.initData()
            }
        }
    }

    /**
     * Starts with no delay and is tied to viewLifecycleOwner.
     */
    override fun onResume() {
        super.onResume()
        marketModel.startTimer(0L, this.viewLifecycleOwner)
    }

    /**
     * Ticks once a second for diffTime seconds; diffTime 90 gives a 90 000 ms timer with about 90
     * ticks.
     */
    fun startSoonOpenTimer(openingAt:Long, diffTime: Long) {
        cancelSoonOpenTimer()
        soonOpenTimer = object: CountDownTimer(diffTime * 1000L, 1000L) {
            override fun onFinish() {
                // Waits one more second after the end, then reloads the header and pages 2 and 4,
                // the same pages onRefreshData reloads.
                binding.headBinding.kLineView.klineCountDown.root.postDelayed({
                    initData()
                    for ((index, fragment) in fragments.withIndex()) {
                        if (index < 2 || index == 3) {
                            continue
                        }
                        if (fragment is BaseBindingFragment<*>) {
                            fragment.initData()
                        }
                    }
                }, 1000L)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Each tick recomputes the countdown from openingAt instead of from
                // millisUntilFinished, so the fields follow the clock; entries 0 to 3 are days,
                // hours, minutes and seconds.
                val countdown = AveDateUtils.calculateCountdown(openingAt)
                binding.headBinding.kLineView.klineCountDown.dayText.text = countdown[0]
                binding.headBinding.kLineView.klineCountDown.hourText.text = countdown[1]
                binding.headBinding.kLineView.klineCountDown.minuteText.text = countdown[2]
                binding.headBinding.kLineView.klineCountDown.secondText.text = countdown[3]
            }
        }
        soonOpenTimer!!.start()
    }

    /**
     * Called when another pair is chosen: the model switches pair, kline data is reloaded for the
     * saved type, and the header plus pages 0 and 1 are refreshed.
     */
    override fun selectPair(pairInfo: PairInfo) {
        marketModel.changePair(pairInfo)
        marketModel.requestKlineData(fragmentActivity, getSavedKlineLabelIndex())
        updatePair(true)
    }

    /**
     * Fills the header from marketInfo: liquidity, holders, logo, title and risk state, then the
     * open countdown, and last passes the symbol and logo to pages 0 and 4.
     */
    @SuppressLint("SetTextI18n")
    override fun showBaseInfo() {
        val holders = marketModel.marketInfo?.token?.holders ?: 0.0
        binding.headBinding.dilutedItem.tvValue.text = marketModel.calculateLiquidity() ?: ""
        binding.headBinding.holdersItem.tvValue.text = PriceUtil.formatDecimal(marketModel.marketInfo?.token?.holders ?: 0.0, 0)
        val showRugTags = (marketModel.marketInfo?.token?.risk_level
            ?: 0) >= 0 && (marketModel.marketInfo?.is_audited != true)
        binding.headBinding.highRiskTipsText.visibility = if (showRugTags) View.VISIBLE else View.GONE
        binding.headBinding.highRiskTipsText.text = getString(R.string.token_not_verify_tips)
        AveAppUtils.loadCoinIcon(fragmentActivity, marketModel.marketInfo?.token?.logo_url,
            coinChain, coinToken, coinSymbol, if (fragmentActivity is MarketActivity) (fragmentActivity as MarketActivity).topCoinIcon else null, null, -1, -1)
        binding.headBinding.holdersItem.tvValue.text = PriceUtil.formatDecimal(holders, 0)
        (fragmentActivity as? MarketActivity)?.updateTitle(marketModel.marketInfo?.token)

        // This check replaces the visibility and text set above, so after the call the header
        // shows high_risk_content only when risk_level is below 0.
        val riskLevel = marketModel.marketInfo?.token?.risk_level ?: 0
        binding.headBinding.highRiskTipsText.visibility = if (riskLevel < 0) View.VISIBLE else View.GONE
        binding.headBinding.highRiskTipsText.text = getString(R.string.high_risk_content)
        (fragmentActivity as MarketActivity).highRiskTips.visibility = if (riskLevel < 0) View.VISIBLE else View.INVISIBLE
        (fragmentActivity as MarketActivity).highRiskTips.text = if (riskLevel < 0) AveAppUtils.parseRiskTips(fragmentActivity, marketModel.marketInfo?.token) else ""
        // The dialog opens only when the application reports that it has not yet been shown for
        // this token.
        if (riskLevel < 0 && !(fragmentActivity.application as AveDexApplication).isHighRiskDialogShowed(coinToken)) {
            showHighRiskTipsDialog()
        }
        // A missing opening_at becomes 0, which hides the countdown.
        val openingAt = marketModel.marketInfo?.token?.opening_at ?: 0L
        updateSoonOpenState(openingAt)
        // Posted to the view's message queue, so the page calls run later on the main thread.
        binding.root.post {
            val tokenSymbol = marketModel.marketInfo?.token?.symbol
            (fragments[0] as? MarketTxsFragment)?.onRefreshSymbol(tokenSymbol)
            (fragments[4] as? MarketInfoFragment)?.onRefreshData(marketModel.marketInfo?.token?.logo_url, marketModel.marketInfo?.token?.symbol)
        }
    }

    /**
     * Does nothing until extra info exists; it fills 24h volume and transaction count and sets the
     * price, which is always shown in dollars.
     */
    @SuppressLint("StringFormatMatches", "SetTextI18n", "StringFormatInvalid")
    override fun showExtraInfo() {
        if (marketModel.extraInfo == null) return
        val volume24 = marketModel.extraInfo?.volume_24 ?: 0.0
        val exchangeTime24 = marketModel.extraInfo?.exchangeTime_24 ?: 0.0
        binding.headBinding.volumeItem.tvValue.text = PriceUtil.getCurrencySymbol() + PriceUtil2.formatPriceByRate(volume24)
        binding.headBinding.txsItem.tvValue.text = PriceUtil.formatVol(exchangeTime24)
        val priceUsd = marketModel.marketInfo?.token?.current_price_usd ?: 0.0
        binding.headBinding.coinPriceText.text = "$" + PriceUtil.formatPriceByRate2(priceUsd, 4, true, false)
        // The approximate line appears only when the chosen currency symbol is not "$", and then
        // shows the price converted by rate.
        if (TextUtils.equals(PriceUtil.getCurrencySymbol(), "$")) {
            binding.headBinding.coinYuanText.text = ""
        } else {
            binding.headBinding.coinYuanText.text = "\u2248 ${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate(priceUsd)}"
        }
    }

    override fun finishRefresh() {
        binding.rootLayout.isRefreshing = false
    }

    /**
     * Answer to requestFav; null leaves the status unknown, so the next tap asks again.
     */
    override fun showFav(isFav: Boolean?) {
        favourite = isFav
        (fragmentActivity as? MarketActivity)?.favouriteIcon?.setImageResource(if (favourite == true) R.mipmap.ic_coin_favourite_checked else R.mipmap.ic_coin_favourite_normal)
    }

    /**
     * Replaces the candles for the new time type and then redraws the user's trade markers from
     * myTxsPointList.
     */
    override fun showKLine(type: TimeBarConfig.Type, list: List<IKEntity>) {
        kHelper?.timeBarConfig?.setType(type)
        kHelper?.setKEntityList(list.toMutableList())
        kHelper?.setAllPointer(marketModel.myTxsPointList)
    }

    override fun showKLineLoading(isShowLoading: Boolean) {
        binding.headBinding.kLineView.klineLoading.visibility = if (isShowLoading) View.VISIBLE else View.GONE
    }

    /**
     * The trades layout is made invisible, keeping its space, when there are no trades; the
     * markers are rebuilt from the same list and the info goes to page 3.
     */
    override fun updateMyTxsInfo() {
        binding.headBinding.kLineView.klineTxsLayout.visibility = if (marketModel.myTxsInfo?.tx.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        marketModel.fillTxsPointList(marketModel.myTxsInfo?.tx)
        kHelper?.setAllPointer(marketModel.myTxsPointList)
        binding.root.post {
            (fragments[3] as? MarketMyFragment)?.updateMyTxsInfo(marketModel.myTxsInfo)
        }
    }

    /**
     * Inscriptions read price_change_24h and runes price_change, while every other token shows 0;
     * the same colour goes to the price and the change, and the subtitle repeats both texts.
     */
    override fun updatePair(isChangePair:Boolean) {
        val priceChange24h = when {
            AveAppUtils.isInscription(coinChain, coinToken) -> marketModel.pairInfo?.price_change_24h ?: 0.0
            AveAppUtils.isRune(coinChain) -> marketModel.pairInfo?.price_change ?: 0.0
            else -> 0.0
        }
        binding.headBinding.coinRangeText.text = PriceUtil.formatPriceChange(priceChange24h)
        val color = PriceUtil.getPriceChangeColor(fragmentActivity, priceChange24h)
        binding.headBinding.coinRangeText.setTextColor(color)
        binding.headBinding.coinPriceText.setTextColor(color)
        (fragmentActivity as? MarketActivity)?.updateSubTitle("${binding.headBinding.coinPriceText.text} ${binding.headBinding.coinRangeText.text}", color)
        // With isChangePair false only the header is updated; with true pages 0 and 1 also get the
        // new pair and pair list.
        AveAppUtils.loadSwapIcon(fragmentActivity, marketModel.pairInfo?.amm, binding.bottomBinding.ivAmm)
        if (!isChangePair) return
        binding.root.post {
            (fragments[0] as? MarketTxsFragment)?.onUpdatePair(marketModel.pairInfo?.pair, marketModel.pairInfo?.chain)
            (fragments[1] as? MarketPairFragment)?.onRefreshData(marketModel.pairInfo?.pair, marketModel.pairList)
        }
    }

    /**
     * Applies a push update on the main thread: price, change, stats, then the buffered kline
     * entries, which are cleared after they are merged so each one is applied once.
     */
    override fun updatePushInfo() {
        binding.root.post {
            val priceUsd = marketModel.marketInfo?.token?.current_price_usd ?: 0.0
            binding.headBinding.coinPriceText.text = "$" + PriceUtil.formatPriceByRate2(priceUsd, 4, true, false)
            updatePair(false)
            showExtraInfo()
            kHelper?.modifyListEntity(marketModel.getPushKlineList())
            marketModel.clearPushKlineList()
        }
    }

    /**
     * Shows a drop-down under the address text with supply, market value, chain, per-mint limit,
     * minted share, return since open and creation date.
     */
    @SuppressLint("SetTextI18n")
    fun showDetailPopup() {
        val priceUsd = marketModel.marketInfo?.token?.current_price_usd ?: 0.0
        val openPrice = marketModel.marketInfo?.token?.open_price ?: 0.0
        val totalSupply = marketModel.marketInfo?.token?.total?.toDouble() ?: 0.0
        val pw = PopupWindow(fragmentActivity)
        val viewBinding = LayoutMarketBrc20BasicExpandBinding.inflate(layoutInflater).apply {
            provideInfo.tvLabel.text = getString(R.string.brc20_provider_number_text)
            totalInfo.tvLabel.text = getString(R.string.total_market_value)
            chainInfo.tvLabel.text = getString(R.string.belong_chain)
            singleInfo.tvLabel.text = getString(R.string.brc20_create_single_text)
            investmentInfo.tvLabel.text = getString(R.string.return_on_investment)
            createInfo.tvLabel.text = getString(R.string.brc20_confirmed_foundry_title)
            timeInfo.tvLabel.text = getString(R.string.brc20_create_time_text)
        }
        // Inscriptions show max as supply; every other token shows total, whichever branch runs.
        val max = marketModel.extraInfo?.max ?: 0.0
        if (AveAppUtils.isInscription(coinChain, coinToken)) {//BRC20只显示最大供应量
            viewBinding.provideInfo.tvValue.text = PriceUtil.formatVol(marketModel.extraInfo?.max ?: 0.0)
        } else if(max == 0.0) {//总供应量
            viewBinding.provideInfo.tvValue.text = PriceUtil.formatVol(marketModel.marketInfo?.token?.total?.toDouble() ?: 0.0)
        } else {
            viewBinding.provideInfo.tvValue.text = PriceUtil.formatVol(totalSupply)
        }
        viewBinding.totalInfo.tvValue.text = PriceUtil.formatVol(totalSupply)
        viewBinding.chainInfo.tvValue.text = coinChain
        viewBinding.singleInfo.tvValue.text = PriceUtil.formatVol(marketModel.extraInfo?.limit?.toDouble() ?: 0.0)
        if (max > 0.0) {//铸造占比 = 已铸造 / 最大供应量
            val minted = marketModel.extraInfo?.confirmed_minted?.toDouble() ?: 0.0
            // Minted share is minted/max to 4 places, then times 100 to 2; 2 500 minted of 21 000
            // gives 0.1190 and then about 11.9%.
            val ratio = PriceUtil.toMultiplyWithBigDecimal(PriceUtil.toDivideWithBigDecimal(minted, max, 4), 100.0, 2)
            viewBinding.createInfo.tvValue.text = "${ratio}%"
        } else {
            viewBinding.createInfo.tvValue.text = "--"
        }
        // Return is (price − open) / open × 100; an open of 2.0 and a price of 3.0 give about 50%,
        // and a zero open price shows "--".
        viewBinding.investmentInfo.tvValue.text = if (openPrice == 0.0) "--" else PriceUtil.formatDecimal(((priceUsd - openPrice) / openPrice)*100  ,2) + "%"
        // A missing publish_at passes 0 to the formatter.
        viewBinding.timeInfo.tvValue.text = AveDateUtils.formatBySecond(marketModel.marketInfo?.token?.publish_at ?: 0, "yyyy-MM-dd")

        // The popup is focusable and outside-touchable, and the collapse icon also dismisses it.
        pw.isFocusable = true
        pw.contentView = viewBinding.root
        pw.width = ViewGroup.LayoutParams.MATCH_PARENT
        pw.isOutsideTouchable = true
        viewBinding.collapseIcon.setOnClickListener {
            pw.dismiss()
        }
        pw.setBackgroundDrawable(null)
        pw.showAsDropDown(binding.headBinding.coinAddressText)
    }

}
