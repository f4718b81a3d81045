/*
 * Shows the current wallet's monitoring records on two tabs, token (contract) records and address
 * records. Each tab has its own list, ListView and adapter. A refresh picks the endpoint for the
 * selected tab. A successful response replaces that tab's list, then updateEmptyState chooses
 * which ListView or the empty text is visible, and the adapter is notified. Both adapters read the
 * fragment's lists directly, so a list may only change just before its adapter is notified.
 * Tapping a row turns its record into a CoinInfo and opens either a market page or the whale
 * tracking screen. Scroll listeners switch the parent's pull-to-refresh on or off.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentSkyeyeMonitorBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.SkyeyeMonitorTokenRecordInfo
import ai.ave.platform.ui.FavouriteFragment
import ai.ave.platform.ui.SkyEyeMonitorManageActivity
import ai.ave.platform.ui.WhaleTrackingActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveLogUtils
import ai.ave.platform.util.PriceUtil

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.tabs.TabLayout
import java.io.Serializable

/**
 * Must be hosted as a child of FavouriteFragment, because updateRefreshEnabled casts
 * parentFragment to that type to reach its refreshLayout.
 */
class SkyEyeMonitorFragment : Fragment() {
    private lateinit var binding: FragmentSkyeyeMonitorBinding
    private lateinit var mActivity: FragmentActivity

    /**
     * Backs tab 0, tokenAdapter and the token list clicks; userRecords below backs tab 1 the same
     * way. Each is replaced in full by one response.
     */
    private val tokenRecords = ArrayList<SkyeyeMonitorTokenRecordInfo>()
    private val userRecords = ArrayList<SkyeyeMonitorTokenRecordInfo>()

    /**
     * Both adapters are inner classes created with the fragment, and they count and render
     * straight from the two lists above.
     */
    private var tokenAdapter = TokenMonitoryListAdapter()
    private var userAdapter = UserMonitoryListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Used as the Context for colors, inflation, intents and HTTP requests; it is set here so
        // it exists before onViewCreated builds the views.
        mActivity = activity as FragmentActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated from the fragment's own layoutInflater without a container; binding is only
        // usable after this point.
        binding = FragmentSkyeyeMonitorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // hide/show transactions do not call onResume, so this is where a fragment shown again
        // reloads the selected tab; a hidden or not-yet-resumed fragment does not request.
        if (!hidden && isResumed) {
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Public entry point for reloading. The isAdded guard skips requests once the fragment is
     * detached; tab 0 loads tokens and any other position loads addresses.
     */
    fun refreshData() {
        if (isAdded.not())  {
            return
        }
        val selectedTabPosition = binding.tlMonitorType.selectedTabPosition
        if (selectedTabPosition == 0) {
            requestTokenList()
        } else {
            requestUserList()
        }
    }

    /**
     * init views after oncreateview
     */
    private fun initView() {
        val tabsColor = ContextCompat.getColor(mActivity, R.color.text_color_gray_light)
        val indicatorColor = ContextCompat.getColor(mActivity, R.color.text_color_primary)
        binding.tlMonitorType.setTabTextColors(tabsColor, indicatorColor)
        var tab = binding.tlMonitorType.newTab().setText(R.string.contract)
        // The first tab is added selected before the listener is registered, so building the tabs
        // fires no request; the first load comes from refreshData or onHiddenChanged.
        binding.tlMonitorType.addTab(tab, true)
        binding.tlMonitorType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (binding.tlMonitorType.selectedTabPosition) {
                    0 -> {
                        // Switching visibility first shows the newly selected tab's cached list
                        // (or the empty text) at once; the request then replaces it when it
                        // answers.
                        updateEmptyState()
                        requestTokenList()
                    }

                    1 -> {
                        updateEmptyState()
                        requestUserList()
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
        // Added after the listener at position 1 and not selected, so it triggers no callback
        // here.
        tab = binding.tlMonitorType.newTab().setText(R.string.address)
        binding.tlMonitorType.addTab(tab)
        binding.ivSkyeyeMonitor.setOnClickListener {
            val intent = Intent(mActivity, SkyEyeMonitorManageActivity::class.java)
            startActivity(intent)
        }

        binding.lvTokenMonitorList.adapter = tokenAdapter
        binding.lvUserMonitorList.adapter = userAdapter
        binding.lvTokenMonitorList.setOnItemClickListener { parent, view, position, id ->
            val contractInfo = tokenRecords.get(position)
            val coinInfo = CoinInfo()
            coinInfo.token = contractInfo.target_token
            coinInfo.chain = contractInfo.chain
            coinInfo.symbol = contractInfo.symbol
            coinInfo.logo_url = contractInfo.logo_url

            // Only token, chain, symbol and logo are filled in; the market page gets no price from
            // this record.
            AveAppUtils.openMarketPage(mActivity, coinInfo)
        }
        binding.lvUserMonitorList.setOnItemClickListener { parent, view, position, id ->
            val item = userRecords.get(position)
            val intent = Intent(mActivity, WhaleTrackingActivity::class.java)
            // WhaleTrackingActivity receives the watched wallet under "wallet_address" and a
            // Serializable CoinInfo, including the record's USD price, under "token_info".
            intent.putExtra("wallet_address", item.wallet_address)
            val info = CoinInfo()
            info.token = item.target_token
            info.chain = item.chain
            info.symbol = item.symbol
            info.logo_url = item.logo_url
            info.current_price_usd = item.price_usd
            intent.putExtra("token_info", info as Serializable)
            startActivity(intent)
        }
        // Both lists get a listener; the hidden one never scrolls, so only the visible list drives
        // the refresh state.
        bindScrollListener(binding.lvTokenMonitorList)
        bindScrollListener(binding.lvUserMonitorList)
    }

    /**
     * Shows exactly one of the selected tab's ListView or the shared empty text, and always hides
     * the other tab's list. Example: tab 1 with zero userRecords gives empty text visible and both
     * lists GONE.
     */
    private fun updateEmptyState() {
        val selectedTabPosition = binding.tlMonitorType.selectedTabPosition
        if (selectedTabPosition == 0) {
            binding.tvEmptyData.visibility = if (tokenRecords.isEmpty()) View.VISIBLE else View.GONE
            binding.lvTokenMonitorList.visibility = if (tokenRecords.isEmpty()) View.GONE else View.VISIBLE
            binding.lvUserMonitorList.visibility = View.GONE
        } else {
            binding.tvEmptyData.visibility = if (userRecords.isEmpty()) View.VISIBLE else View.GONE
            binding.lvUserMonitorList.visibility = if (userRecords.isEmpty()) View.GONE else View.VISIBLE
            binding.lvTokenMonitorList.visibility = View.GONE
        }
    }

    private fun bindScrollListener(listView: ListView) {
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Re-evaluated only on scroll state changes (touch scroll, fling, idle), not on
                // every onScroll callback.
                updateRefreshEnabled(view)
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            }
        })
    }

    // Pull-to-refresh of the parent is only allowed while the list is scrolled to its top
    private fun updateRefreshEnabled(view: AbsListView) {
        // Assumes the parent fragment is a FavouriteFragment; any other parent makes this cast
        // throw.
        val refreshLayout = (parentFragment as FavouriteFragment).refreshLayout
        // An empty list always allows refresh. Otherwise the first row must be position 0 with its
        // top at or below the padding: with paddingTop 0, a top of 0 enables refresh, while a list
        // scrolled 5px (top -5) disables it.
        refreshLayout.isEnabled = if (view.childCount == 0) {
            true
        } else view.childCount > 0 && view.firstVisiblePosition == 0 && view.getChildAt(0).top >= view.paddingTop
    }

    fun requestTokenList() {
        // Public so the parent can reload the token tab directly; the request is keyed by the
        // wallet address from AveAppUtils.
        OkHttpClientManager.getInstance().requestByGet(mActivity,
            "/v2/monitor/contract/stats?address=${AveAppUtils.getWalletAddress(mActivity)}",
            object :
                HttpResponseCallback<ArrayList<SkyeyeMonitorTokenRecordInfo>>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    AveLogUtils.printInfo("requestNotifyInfo error")
                    // On error the previous tokenRecords are kept, so the tab shows stale rows or
                    // the empty text.
                    updateEmptyState()
                }

                override fun onSuccess(response: ArrayList<SkyeyeMonitorTokenRecordInfo>) {
                    // Clear and addAll happen before notifyDataSetChanged so getCount and getView
                    // never see a count that differs from the list.
                    tokenRecords.clear()
                    tokenRecords.addAll(response)

                    // Visibility follows the tab selected when the response arrives; if the user
                    // has switched tabs meanwhile, the data is still stored but the other tab is
                    // what gets laid out.
                    updateEmptyState()
                    tokenAdapter.notifyDataSetChanged()
                }
            })
    }

    private fun requestUserList() {
        OkHttpClientManager.getInstance().requestByGet(
            mActivity,
            "/v2/monitor/address/stats?address=${AveAppUtils.getWalletAddress(mActivity)}",
            object : HttpResponseCallback<ArrayList<SkyeyeMonitorTokenRecordInfo>>() {
                // Same replace-then-notify order as the token request, but for the address
                // endpoint and userRecords.
                override fun onSuccess(response: ArrayList<SkyeyeMonitorTokenRecordInfo>) {
                    userRecords.clear()
                    userRecords.addAll(response)
                    updateEmptyState()
                    userAdapter.notifyDataSetChanged()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // Like the token request, an error keeps the old userRecords and only
                    // refreshes visibility.
                    AveLogUtils.printInfo("requestNotifyInfo error")
                    updateEmptyState()
                }
            })
    }

    /**
     * getItem returns null and getItemId 0, so rows have no item objects or stable ids; the click
     * handlers read tokenRecords by position instead.
     */
    inner class TokenMonitoryListAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return tokenRecords.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Every call inflates a fresh row and ignores convertView. Passing parent with
            // attachToRoot false keeps the row's XML layout params.
            val view =
                LayoutInflater.from(mActivity).inflate(R.layout.item_skyeye_monitor_list_token, parent, false)
            val item = tokenRecords.get(position)

            val tvTime = view.findViewById<TextView>(R.id.tv_time)
            val tvUserName = view.findViewById<TextView>(R.id.tv_user_name)
            val ivTokenIcon = view.findViewById<ImageView>(R.id.iv_token_icon)
            val tvTokenName = view.findViewById<TextView>(R.id.tv_token_name)
            val tvOperateType = view.findViewById<TextView>(R.id.tv_operate_type)

            val llTxContent = view.findViewById<ViewGroup>(R.id.ll_tx_content)
            val tvTransactionVolume = view.findViewById<TextView>(R.id.tv_transaction_volume)
            val tvTransactionAmount = view.findViewById<TextView>(R.id.tv_transaction_amount)

            val tvPositionRatio = view.findViewById<TextView>(R.id.tv_position_ratio)
            val tvPositionRatioBeforeTrading = view.findViewById<TextView>(R.id.tv_position_ratio_before_trading)
            val tvPosition = view.findViewById<TextView>(R.id.tv_position)
            val tvPositionBeforeTrading = view.findViewById<TextView>(R.id.tv_position_before_trading)
            val tvAveragePrice = view.findViewById<TextView>(R.id.tv_average_price)

            val llLiqContent = view.findViewById<ViewGroup>(R.id.ll_liq_content)
            val tvLiqMoneyLabel = view.findViewById<TextView>(R.id.tv_liq_money_label)
            val tvLiqMoney = view.findViewById<TextView>(R.id.tv_liq_money)
            val tvTokenAmount = view.findViewById<TextView>(R.id.tv_token_amount)
            val tvCurrentPrice = view.findViewById<TextView>(R.id.tv_current_price)

            // Every row shows time, wallet tail, icon and symbol; the rest depends on monitor_type
            // below.
            tvTime.text = AveDateUtils.formatBySecond(item.tx_time, "yyyy-MM-dd HH:mm:ss")
            tvUserName.text = AveAppUtils.formatTokenAddressEnd(item.wallet_address)
            AveAppUtils.loadCoinIcon(
                mActivity,
                item.logo_url,
                item.chain,
                item.target_token,
                item.symbol,
                ivTokenIcon,
                null,
                -1,
                -1
            )
            tvTokenName.text = item.symbol

            // monitor_type chooses the trade block ("tx") or the liquidity block ("liq"); null or
            // any other value leaves both blocks at their layout defaults and the operation text
            // unset.
            item.monitor_type?.let {
                if (it == "tx") {// tx or liq
                    // Any trade_type other than "buy", including null, is shown as a sell with the
                    // fall drawable.
                    val isBuy = item.trade_type == "buy"
                    llTxContent.isVisible = true
                    llLiqContent.isVisible = false

                    tvOperateType.setText(if (isBuy) R.string.big_order_buy else R.string.big_order_sell)
                    AveAppUtils.setRiseFallDrawableOnView(tvOperateType, isBuy)

                    tvTransactionVolume.text =
                        "${PriceUtil.getCurrencySymbol()}${
                            PriceUtil.formatPriceByRate(
                                item.amount_usd
                            )
                        }"
                    tvTransactionAmount.text = PriceUtil.formatVol(item.amount)
                    // Percentages are printed as stored with "%" appended, for example 12.5
                    // becomes "12.5%", with no rounding here.
                    tvPositionRatio.text = "${item.position_perc_after}%"
                    tvPositionRatioBeforeTrading.text = "${item.position_perc}%"
                    tvPosition.text = PriceUtil.formatVol(item.balance_after)
                    tvPositionBeforeTrading.text = PriceUtil.formatVol(item.balance)
                    tvAveragePrice.text =
                        "${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate(item.price_usd)}"
                } else if (it == "liq") {
                    llTxContent.isVisible = false
                    llLiqContent.isVisible = true

                    // Any liq_type other than "addLiquidity" is shown as a removal, with the fall
                    // drawable and the remove-money label.
                    val isAdd = item.liq_type == "addLiquidity"
                    tvOperateType.setText(if (isAdd) R.string.add_liq else R.string.remove_liq)
                    AveAppUtils.setRiseFallDrawableOnView(tvOperateType, isAdd)
                    tvLiqMoneyLabel.setText(if (isAdd) R.string.add_money else R.string.remove_money)
                    tvLiqMoney.text =
                        "${PriceUtil.getCurrencySymbol()}${
                            PriceUtil.formatPriceByRate(
                                item.amount_usd
                            )
                        }"
                    tvCurrentPrice.text =
                        "${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate(item.price_usd)}"
                    // The liquidity block reuses amount_usd, price_usd and amount, the same fields
                    // the trade block uses for volume, average price and amount.
                    tvTokenAmount.text = PriceUtil.formatVol(item.amount)
                }
            }
            return view
        }
    }

    /**
     * Every address record is rendered as a trade; there is no monitor_type branch, and getItem
     * and getItemId are placeholders as in the token adapter.
     */
    inner class UserMonitoryListAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return userRecords.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view =
                LayoutInflater.from(mActivity).inflate(R.layout.item_skyeye_monitor_list_user, null)
            val item = userRecords.get(position)

            val tvTime = view.findViewById<TextView>(R.id.tv_time)
            val tvUserName = view.findViewById<TextView>(R.id.tv_user_name)
            val tvUserAddress = view.findViewById<TextView>(R.id.tv_user_address)
            val ivTokenIcon = view.findViewById<ImageView>(R.id.iv_token_icon)
            val tvTokenName = view.findViewById<TextView>(R.id.tv_token_name)
            val tvOperateType = view.findViewById<TextView>(R.id.tv_operate_type)

            val tvTransactionVolume = view.findViewById<TextView>(R.id.tv_transaction_volume)
            val tvTransactionAmount = view.findViewById<TextView>(R.id.tv_transaction_amount)

            val tvPosition = view.findViewById<TextView>(R.id.tv_position)
            val tvBeforeTrading = view.findViewById<TextView>(R.id.tv_before_trading)

            val tvAveragePrice = view.findViewById<TextView>(R.id.tv_average_price)
            // The monitor name line is hidden when monitor_name is null or empty, leaving the
            // address as the only identifier.
            tvUserName.isVisible = (TextUtils.isEmpty(item.monitor_name).not())
            tvUserName.text = item.monitor_name

            // The chain icon is placed left of the address; setCompoundDrawables uses the
            // drawable's bounds as given, so they must be set to its intrinsic size first or the
            // icon draws at zero size.
            val iconRes = resources.getDrawable(AveAppUtils.getLocalChainIconRes(mActivity, item.chain))
            iconRes.setBounds(0, 0, iconRes.intrinsicWidth, iconRes.intrinsicHeight)
            tvUserAddress.setCompoundDrawables(iconRes, null, null, null)
            tvUserAddress.text = AveAppUtils.formatTokenAddressEnd(item.wallet_address)

            tvTime.text = AveDateUtils.formatBySecond(item.tx_time, "yyyy-MM-dd HH:mm:ss")
            AveAppUtils.loadCoinIcon(
                mActivity,
                item.logo_url,
                item.chain,
                item.target_token,
                item.symbol,
                ivTokenIcon,
                null,
                -1,
                -1
            )
            tvTokenName.text = item.symbol

            // As in the token rows, anything but "buy" is shown as a sell.
            val isBuy = item.trade_type == "buy"
            tvOperateType.setText(if (isBuy) R.string.big_order_buy else R.string.big_order_sell)
            AveAppUtils.setRiseFallDrawableOnView(tvOperateType, isBuy)

            tvTransactionVolume.text =
                "${PriceUtil.getCurrencySymbol()}${
                    PriceUtil.formatPriceByRate(
                        item.amount_usd
                    )
                }"
            tvTransactionAmount.text = PriceUtil.formatVol(item.amount)
            // balance_after fills the position field and balance the before-trading field,
            // matching the token adapter's tx block.
            tvPosition.text = PriceUtil.formatVol(item.balance_after)
            tvBeforeTrading.text = PriceUtil.formatVol(item.balance)
            tvAveragePrice.text =
                "${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate(item.price_usd)}"

            return view
        }
    }
}
