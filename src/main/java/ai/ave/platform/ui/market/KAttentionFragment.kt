/*
 * Shows the holders tied to one token in a market screen, in one of two modes chosen by isFullData
 * before the view is built. In the simple mode a single KAttentionData list is fetched. Tapping a
 * row fetches that address's whale detail and opens a bottom dialog with its position, average buy
 * price, profit and recent transactions. In the full mode an address column and a data column show
 * the same MainChipHolderStatsInfo rows, scroll in step, sort through one shared sortFlag, and can
 * be narrowed by a keyword search. onViewCreated builds the chosen mode and then calls refresh,
 * which routes through request to the matching fetch; every request URL and most labels read
 * token, so it should be set before the view is created.
 */
package ai.ave.platform.ui.market

import ai.ave.platform.R
import ai.ave.platform.adapter.KWhaleTrackingTransactionAdapter
import ai.ave.platform.databinding.FmKLineAttentionBinding
import ai.ave.platform.ext.FragmentViewBindingProperty
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.MainChipHolderStatsInfo
import ai.ave.platform.model.MainChipInfo
import ai.ave.platform.model.WalletExtraInfo
import ai.ave.platform.model.WhaleTrackingDetailResponse
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.MarketFragment
import ai.ave.platform.ui.WhaleTrackingActivity
import ai.ave.platform.ui.market.adapter.KAttentionAdapter
import ai.ave.platform.ui.market.adapter.KAttentionFullAddressAdapter
import ai.ave.platform.ui.market.adapter.KAttentionFullDataAdapter
import ai.ave.platform.ui.market.model.AttentionSortFlag
import ai.ave.platform.ui.market.model.KAttentionData
import ai.ave.platform.ui.market.pop.PopKInput
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveUserTokenHelper
import ai.ave.platform.util.CoinBalanceUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.sort.BaseListSortHelper
import ai.ave.platform.util.sort.SortInfo

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import java.io.Serializable
import java.net.URLEncoder

class KAttentionFragment : BaseFragment() {

    /**
     * Picks the layout mode and is read both in onViewCreated and in request. The adapters for the
     * other mode are never created, so a fetch for that mode would only toggle the empty view.
     */
    var isFullData = false
    /**
     * Token whose holders are shown; its token and chain are joined as "token-chain" to form the
     * token_id query value, so token "abc" on chain "bsc" gives "abc-bsc".
     */
    var token: CoinInfo? = null
    private var attentionAdapter: KAttentionAdapter? = null
    private var fullAddressAdapter: KAttentionFullAddressAdapter? = null
    private var fullDataAdapter: KAttentionFullDataAdapter? = null
    /**
     * Holder search text for full mode, where empty means no filter. It decides whether the filter
     * button opens the input popup or clears the filter, and whether the filter icon is
     * highlighted.
     */
    private var keyword: String = ""

    /**
     * Typed nullable, and every use below goes through ?., so when the binding is missing the UI
     * update is skipped instead of throwing.
     */
    private val vb: FmKLineAttentionBinding? by FragmentViewBindingProperty { fragment ->
        FmKLineAttentionBinding.bind(
            fragment.requireView())
    }


    /**
     * Loads the unfiltered full holder stats, sending the wallet address as self_address. Both
     * full-mode adapters receive the same list, so the address column and the data column hold the
     * same rows in the same order. Errors are ignored and leave the previous rows on screen.
     */
    private fun requestFullData() {
        val url = String.format("/v3/users/fav/usersv2?token_id=%s&self_address=%s",
                                "${token?.token}-${token?.chain}",
                                AveAppUtils.getWalletAddress(context))
        OkHttpClientManager.getInstance()
                .requestByGet(context, url, object : HttpResponseCallback<MainChipInfo>() {
                    override fun onSuccess(response: MainChipInfo?) {
                        response?.holderStats?.let {
                            fullAddressAdapter?.setNewInstance(it)
                            fullDataAdapter?.setNewInstance(it)
                            vb?.emptyScrollView?.visibility = View.GONE
                        }
                        // Runs after the let above. A non-empty list was already applied there;
                        // null or empty replaces whatever was shown with an empty list, so rows
                        // from an earlier search do not remain.
                        if (response?.holderStats == null || response.holderStats.isEmpty()) {
                            fullAddressAdapter?.setNewInstance(mutableListOf())
                            fullDataAdapter?.setNewInstance(mutableListOf())
                            vb?.emptyScrollView?.visibility = View.VISIBLE
                        }
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                    }
                })
    }

    /**
     * Queries holders matching keyword, which is URL-encoded as UTF-8 so spaces and symbols
     * survive in the query string; tag_type is sent blank. Does nothing when token is null or
     * keyword is empty, which is why callers send the empty case to requestFullData instead.
     */
    private fun searchHolders() {
        token?.let {
            if (!TextUtils.isEmpty(keyword)) {
                val url = String.format("/v3/stats/queryholder?token_id=%s&keyword=%s&self_address=%s&tag_type=%s",
                                        it.token + "-" + it.chain,
                                        URLEncoder.encode(keyword, "UTF-8"),
                                        AveAppUtils.getWalletAddress(mActivity),
                                        "")
                OkHttpClientManager.getInstance()
                        .requestByGet(mActivity,
                                      url,
                                      object : HttpResponseCallback<MainChipInfo>() {
                                          override fun onSuccess(response: MainChipInfo?) {
                                              response?.holderStats?.let {
                                                  fullAddressAdapter?.setNewInstance(it)
                                                  fullDataAdapter?.setNewInstance(it)
                                                  vb?.emptyScrollView?.visibility = View.GONE
                                              }
                                              if (response?.holderStats == null || response.holderStats.isEmpty()) {
                                                  fullAddressAdapter?.setNewInstance(mutableListOf())
                                                  fullDataAdapter?.setNewInstance(mutableListOf())
                                                  vb?.emptyScrollView?.visibility = View.VISIBLE
                                              }
                                          }

                                          // Unlike requestFullData, a failed search clears both
                                          // lists and shows the empty view, so rows for an older
                                          // keyword never stay on screen after a failure.
                                          override fun onError(errorCode: Int, errorMessage: String) {
                                              fullAddressAdapter?.setNewInstance(mutableListOf())
                                              fullDataAdapter?.setNewInstance(mutableListOf())
                                              vb?.emptyScrollView?.visibility = View.VISIBLE
                                          }
                                      })
            }
        }
    }

    /**
     * Applies the confirmed popup text: empty text reloads the full list, any other text runs a
     * search, and the filter icon is highlighted only while a keyword is set.
     */
    private fun showKeywordFilterDialog() {
        context?.let {
            PopKInput.show(it, object : PopKInput.ConfirmListener {
                override fun onConfirm(result: String) {
                    keyword = result
                    if (TextUtils.isEmpty(keyword)) {
                        requestFullData()
                    } else {
                        searchHolders()
                    }
                    vb?.attentionFullData?.addressFilterIcon?.setImageResource(
                        if (TextUtils.isEmpty(keyword)) R.mipmap.ic_filter_normal else R.mipmap.ic_filter_highlighted
                    )
                }
            })
        }
    }

    /**
     * Single dispatch point for loading; refresh goes through here, so the endpoint that is hit
     * depends only on isFullData.
     */
    private fun request() {
        if (isFullData)
            requestFullData()
        else
            requestData()
    }

    /**
     * Loads the simple-mode list, sending the wallet address as address rather than self_address.
     * The response is copied into a mutable list for the adapter. Errors leave the current rows
     * unchanged.
     */
    private fun requestData() {
        val url = String.format("/v3/users/fav/users?token_id=%s&address=%s",
                                "${token?.token}-${token?.chain}",
                                AveAppUtils.getWalletAddress(context))
        OkHttpClientManager.getInstance()
                .requestByGet(context,
                              url,
                              object : HttpResponseCallback<List<KAttentionData>>() {
                                  override fun onSuccess(response: List<KAttentionData>?) {
                                      response?.let {
                                          attentionAdapter?.setNewInstance(it.toMutableList())
                                          vb?.emptyScrollView?.visibility = View.GONE
                                      }
                                      // isNullOrEmpty covers both a null body and an empty list; a
                                      // non-empty list was already given to the adapter by the let
                                      // above.
                                      if (response.isNullOrEmpty()) {
                                          attentionAdapter?.setNewInstance(mutableListOf())
                                          vb?.emptyScrollView?.visibility = View.VISIBLE
                                      }
                                  }

                                  override fun onError(errorCode: Int, errorMessage: String) {
                                  }
                              })
    }

    /**
     * Shared sort state for the five sortable columns. Both full-mode sort helpers and the header
     * click handlers are given references to these same flag properties, so both lists see one
     * sort state.
     */
    private val sortFlag: AttentionSortFlag = AttentionSortFlag()

    override fun getLayoutId(): Int {
        return R.layout.fm_k_line_attention
    }

    /**
     * Left empty; all view setup happens in onViewCreated, where the binding is available.
     */
    override fun init(savedInstanceState: Bundle?) {
    }

    /**
     * Builds only the mode chosen by isFullData and leaves the other mode's adapters null, then
     * loads data. The click handlers and sort helpers set up here use the binding, the activity
     * and token.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb?.apply {
            if (isFullData) {
                attentionFullData.root.visibility = View.VISIBLE
                // Each adapter gets its own helper from createSortHelper, but both helpers point
                // at the same sortFlag properties and header icons.
                fullAddressAdapter = KAttentionFullAddressAdapter(createSortHelper())
                fullAddressAdapter?.setOnItemClickListener { adapter, _, position ->
                    val item = adapter.getItem(position) as MainChipHolderStatsInfo
                    openHolderWhaleTracking(item)
                }
                attentionFullData.attentionAddressList.layoutManager = LinearLayoutManager(mActivity,
                                                                                           LinearLayoutManager.VERTICAL,
                                                                                           false)
                attentionFullData.attentionAddressList.itemAnimator = null
                attentionFullData.attentionAddressList.overScrollMode = View.OVER_SCROLL_NEVER
                attentionFullData.attentionAddressList.adapter = fullAddressAdapter
                fullDataAdapter = KAttentionFullDataAdapter(createSortHelper())
                fullDataAdapter?.setOnItemClickListener { adapter, _, position ->
                    val item = adapter.getItem(position) as MainChipHolderStatsInfo
                    openHolderWhaleTracking(item)
                }
                attentionFullData.attentionInfoList.layoutManager = LinearLayoutManager(mActivity,
                                                                                        LinearLayoutManager.VERTICAL,
                                                                                        false)
                attentionFullData.attentionInfoList.itemAnimator = null
                attentionFullData.attentionInfoList.overScrollMode = View.OVER_SCROLL_NEVER
                attentionFullData.attentionInfoList.adapter = fullDataAdapter


                // keep the address column and the data columns scrolling together
                attentionFullData.attentionAddressList.addOnScrollListener(
                    MarketFragment.RightSyncScrollListener(
                        attentionFullData.attentionInfoList))
                attentionFullData.attentionInfoList.addOnScrollListener(
                    MarketFragment.LeftSyncScrollListener(
                        attentionFullData.attentionAddressList))


                // Works as a toggle: with no keyword it opens the input popup; with a keyword it
                // clears it, resets the icon and reloads the unfiltered list.
                attentionFullData.attentionAddressFilterLayout.setOnClickListener {
                    if (keyword.isEmpty()) {
                        showKeywordFilterDialog()
                    } else {
                        keyword = ""
                        vb?.attentionFullData?.addressFilterIcon?.setImageResource(
                            R.mipmap.ic_filter_normal)
                        requestFullData()
                    }
                }

                attentionFullData.titleRight.apply {
                    // Each header tap sorts both lists on the same flag. The address adapter gets
                    // only the flag property. The data adapter also gets the flag's value, which
                    // is read after the first sort call returns, so if that call changed the flag
                    // the second receives the new value.
                    llMainChipSortByProfit.setOnClickListener {
                        fullAddressAdapter?.sort(sortFlag::profitFlag)
                        fullDataAdapter?.sort(sortFlag::profitFlag,
                                              sortFlag.profitFlag)
                    }
                    llMainChipSortByTotalBuyValue.setOnClickListener {
                        fullAddressAdapter?.sort(sortFlag::buyValueFlag)
                        fullDataAdapter?.sort(sortFlag::buyValueFlag,
                                              sortFlag.buyValueFlag)
                    }
                    llMainChipSortByTotalSellValue.setOnClickListener {
                        fullAddressAdapter?.sort(sortFlag::sellValueFlag)
                        fullDataAdapter?.sort(sortFlag::sellValueFlag,
                                              sortFlag.sellValueFlag)
                    }
                    llMainChipSortByRealizedPnl.setOnClickListener {
                        fullAddressAdapter?.sort(sortFlag::realizedPnlFlag)
                        fullDataAdapter?.sort(sortFlag::realizedPnlFlag,
                                              sortFlag.realizedPnlFlag)
                    }
                    llMainChipSortByUnrealizedPnl.setOnClickListener {
                        fullAddressAdapter?.sort(sortFlag::unRealizedPnlFlag)
                        fullDataAdapter?.sort(sortFlag::unRealizedPnlFlag,
                                              sortFlag.unRealizedPnlFlag)
                    }
                    // The balance title uses the main token name for token's chain. The two
                    // source-and-time titles use that name and the token symbol. Both of those
                    // titles are looked up through rootView by id instead of through binding
                    // fields.
                    val chain = AveAppUtils.walletChainToMainName(token?.chain)
                    tvMainTokenBalanceTitle.text = String.format(getString(R.string.main_token_balance),
                                                           chain)
                    rootView.findViewById<TextView>(R.id.tv_main_token_source_and_time_title).text =
                        String.format(getString(R.string.token_source_and_time),
                                      chain)
                    rootView.findViewById<TextView>(R.id.tv_token_source_and_time_title).text =
                        String.format(getString(R.string.token_source_and_time),
                                      token?.symbol)
                }
            } else {
                // The simple list uses a single adapter that receives the token's chain, or an
                // empty string when token or its chain is null. A row tap loads that holder's
                // whale detail, passing the zero-based position for the dialog's rank label.
                attentionList.visibility = View.VISIBLE
                attentionList.layoutManager = LinearLayoutManager(context)
                attentionAdapter = KAttentionAdapter(rootView).apply {
                    chain = token?.chain.orEmpty()
                }

                attentionAdapter?.setOnItemClickListener { adapter, _, position ->
                    val item = adapter.getItem(position) as KAttentionData
                    loadWhaleDetail(position, item)
                }
                attentionList.adapter = attentionAdapter
            }
        }
        // Runs for both modes after setup, so data is loaded each time the view is created.
        refresh()
    }

    /**
     * Builds a sort helper wired to the five sortable header columns. setSortIcon maps a flag to
     * an icon: 1 shows the descending icon, 2 the ascending one, and any other value the default
     * icon, each resolved from a theme attribute against the activity.
     */
    private fun createSortHelper(): BaseListSortHelper<MainChipHolderStatsInfo> {
        return object : BaseListSortHelper<MainChipHolderStatsInfo>() {
            override fun setSortIcon(
                    flag: Int,
                    imageView: ImageView?
            ) {
                imageView?.setImageResource(when (flag) {
                                                1 -> {
                                                    AveAppUtils.getAttrResourceDrawableValue(
                                                        this@KAttentionFragment.mActivity,
                                                        R.attr.ic_sort_dir_desc)
                                                }
                                                2 -> {
                                                    AveAppUtils.getAttrResourceDrawableValue(
                                                        this@KAttentionFragment.mActivity,
                                                        R.attr.ic_sort_dir_asc)
                                                }
                                                else -> {
                                                    AveAppUtils.getAttrResourceDrawableValue(
                                                        this@KAttentionFragment.mActivity,
                                                        R.attr.ic_sort_dir_default)
                                                }
                                            })
            }

            /**
             * Pairs each sortFlag property with its header icon and the field it orders by: profit
             * with total_profit, buy value with bought_usd, sell value with sold_usd, realized PnL
             * with realized_profit, and unrealized PnL with unrealized_profit.
             */
            override fun obtainSortInfoList(): ArrayList<SortInfo<MainChipHolderStatsInfo>> {
                return arrayListOf(
                    SortInfo<MainChipHolderStatsInfo>().apply {
                        sortFlagProperty = this@KAttentionFragment.sortFlag::profitFlag
                        imageView = vb?.attentionFullData?.titleRight?.ivMainChipSortByProfit
                        sortProperty = MainChipHolderStatsInfo::total_profit
                    },
                    SortInfo<MainChipHolderStatsInfo>().apply {
                        sortFlagProperty = this@KAttentionFragment.sortFlag::buyValueFlag
                        imageView = vb?.attentionFullData?.titleRight?.ivMainChipSortByTotalBuyValue
                        sortProperty = MainChipHolderStatsInfo::bought_usd
                    },
                    SortInfo<MainChipHolderStatsInfo>().apply {
                        sortFlagProperty = this@KAttentionFragment.sortFlag::sellValueFlag
                        imageView = vb?.attentionFullData?.titleRight?.ivMainChipSortByTotalSellValue
                        sortProperty = MainChipHolderStatsInfo::sold_usd
                    },
                    SortInfo<MainChipHolderStatsInfo>().apply {
                        sortFlagProperty = this@KAttentionFragment.sortFlag::realizedPnlFlag
                        imageView = vb?.attentionFullData?.titleRight?.ivMainChipSortByRealizedPnl
                        sortProperty = MainChipHolderStatsInfo::realized_profit
                    },
                    SortInfo<MainChipHolderStatsInfo>().apply {
                        sortFlagProperty =
                            this@KAttentionFragment.sortFlag::unRealizedPnlFlag
                        imageView = vb?.attentionFullData?.titleRight?.ivMainChipSortByUnrealizedPnl
                        sortProperty = MainChipHolderStatsInfo::unrealized_profit
                    }
                )
            }
        }
    }

    /**
     * Public entry point that reloads the current mode's data; onViewCreated also ends with it.
     */
    fun refresh() {
        request()
    }

    /**
     * Fetches the whale detail for one simple-mode holder and shows it in the bottom dialog. Rows
     * without a user address are ignored. The loading indicator is shown only for Sol wallets,
     * while dismissLoadingDialog is called on every path that ends the request.
     */
    private fun loadWhaleDetail(
            position: Int,
            data: KAttentionData
    ) {
        val address = data.user_address
        if (TextUtils.isEmpty(address)) {
            return
        }
        if (WalletConfig.isSolWallet(token?.chain)) {
            showLoading(context)
        }
        OkHttpClientManager.getInstance()
                .requestByGet(mActivity,
                              String.format("/v2/stats/whaledetail?token_id=%s&address=%s",
                                            "${token?.token}-${token?.chain}",
                                            address),
                              object : HttpResponseCallback<WhaleTrackingDetailResponse>() {
                                  override fun onSuccess(response: WhaleTrackingDetailResponse?) {
                                      // When the chain supports the swap info view and stats are
                                      // present, the holder's wallet statistics are fetched before
                                      // the dialog opens. A returned balance overwrites
                                      // amount_cur, so both the shown position and the profit's
                                      // current value use it; a null result keeps the original
                                      // amount.
                                      if (WalletConfig.isSupportAveSwapInfoView(
                                              mActivity,
                                              token?.chain) && response?.stats != null) {
                                          CoinBalanceUtils.requestWalletSolStatics(mActivity,
                                                                                   response.stats.address,
                                                                                   token) {
                                              dismissLoadingDialog()
                                              it?.run {
                                                  response.stats.amount_cur = balance.toDouble()
                                              }
                                              showMainChipDetailDialog(position, response)
                                          }
                                      } else {
                                          dismissLoadingDialog()
                                          // A null response, or one without stats, shows no dialog.
                                          response?.takeIf { it.stats != null }?.run {
                                              showMainChipDetailDialog(position, this)
                                          }
                                      }
                                  }

                                  override fun onError(
                                          errorCode: Int,
                                          errorMessage: String
                                  ) {
                                      // The toast is skipped once the fragment is no longer added;
                                      // the loading dialog is dismissed either way.
                                      if (isAdded)
                                          AveDialogUtils.showToast(errorMessage)
                                      dismissLoadingDialog()
                                  }
                              })
    }

    /**
     * Fills and shows the bottom dialog for one holder. position is zero-based and shown
     * one-based, so position 0 gives "#1". Returns early when the fragment is not added, since the
     * steps below need its resources and activity.
     */
    fun showMainChipDetailDialog(
            position: Int,
            response: WhaleTrackingDetailResponse
    ) {
        if (!isAdded)
            return
        val inflater = LayoutInflater.from(mActivity)
        // Inflated without a parent; the dialog receives the layout later through setView.
        val layout = inflater.inflate(R.layout.dialog_main_chip_detail, null)
        val tvLimitedFree = layout.findViewById<TextView>(R.id.tv_limited_free)
        layout.findViewById<TextView>(R.id.tv_title).text =
            "${token?.symbol} ${getString(R.string.main_chip)}"
        layout.findViewById<TextView>(R.id.tv_title_index).text = "#${position + 1}"
        layout.findViewById<TextView>(R.id.tv_main_chip_address).text =
            AveAppUtils.formatTokenAddress(response.stats.address)
        layout.findViewById<TextView>(R.id.tv_main_chip_position).text =
            PriceUtil.formatVol(response.stats.amount_cur)
        // Average buy price is buy volume over buy amount, kept at 0 when nothing was bought to
        // avoid dividing by zero; a volume of 500 over an amount of 250 gives 2.
        var buyAverage = 0.0
        if (response.stats.buy_amount_cur != 0.0) {
            buyAverage = response.stats.buy_volume_cur / response.stats.buy_amount_cur
        }
        layout.findViewById<TextView>(R.id.tv_main_chip_average).text =
            "${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate(buyAverage)}"
        layout.findViewById<TextView>(R.id.tv_head_price).text =
            String.format(getString(R.string.txs_label_trading_price),
                          PriceUtil.getCurrencySymbol())
        layout.findViewById<TextView>(R.id.tv_head_amount).text =
            String.format(getString(R.string.txs_label_trading_money),
                          PriceUtil.getCurrencySymbol())
        val mainChipProfit = layout.findViewById<TextView>(R.id.tv_main_chip_profit)
        // Profit treats the held amount as if sold at the token's current USD price: (sold volume
        // + held amount × price) − bought volume. Sold 300, holding 100 at 2 and bought 400 gives
        // 300 + 200 − 400 = 100. A null token or price counts as 0.
        val curValue = response.stats.amount_cur * (token?.current_price_usd ?: 0.0)
        val totalSellValue = response.stats.sell_volume_cur + curValue
        val totalBuyValue = response.stats.buy_volume_cur
        val profitAmountValue = totalSellValue - totalBuyValue

        // Percent is profit over bought volume × 100, so 100 profit on 400 bought gives 25; it
        // stays 0 when nothing was bought.
        var percent = 0.0
        if (response.stats.buy_volume_cur != 0.0) {
            percent = profitAmountValue / response.stats.buy_volume_cur * 100
        }
        mainChipProfit.text =
            "${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate(profitAmountValue)} ${
                PriceUtil.formatPriceChange(percent)
            }"
        // Profit of zero or more gets the rise colour, anything below zero the fall colour.
        AveAppUtils.setRiseFallColorOnText(mainChipProfit, profitAmountValue >= 0)
        // Created before the buttons are wired so that their click handlers can dismiss it.
        val dialog = AlertDialog.Builder(mActivity).create()
        val lvTransaction = layout.findViewById<ListView>(R.id.lv_transaction_detail)
        val whaleTrackingTransactionAdapter = KWhaleTrackingTransactionAdapter(mActivity,
                                                                               token?.token,
                                                                               response)
        // Caps the dialog's transaction list through the adapter's maxSize of 5.
        whaleTrackingTransactionAdapter.maxSize = 5
        lvTransaction.adapter = whaleTrackingTransactionAdapter
        layout.findViewById<View>(R.id.ll_copy_address).setOnClickListener {
            AveAppUtils.copy(mActivity, response.stats.address)
        }
        layout.findViewById<View>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
        // Monitor and track both require a connected wallet. Without one they show a toast and
        // keep the dialog open; otherwise they open the next screen and dismiss the dialog.
        layout.findViewById<View>(R.id.btn_monitor).setOnClickListener {
            AveAppUtils.isWalletConnected(mActivity).let {
                if (!it) {
                    Toast.makeText(mActivity,
                                   getString(R.string.please_connect_your_wallet_first),
                                   Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }

            AveAppUtils.openSkyEyeMonitorPageWithAddress(mActivity,
                                                         false,
                                                         response.stats.address,
                                                         token?.chain)
            dialog.dismiss()
        }
        layout.findViewById<View>(R.id.btn_track).setOnClickListener {
            AveAppUtils.isWalletConnected(mActivity).let {
                if (!it) {
                    Toast.makeText(mActivity,
                                   getString(R.string.please_connect_your_wallet_first),
                                   Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }

            // Passes an empty name and tag and no extra info, so the wallet name falls back to
            // AveUserTokenHelper's default for that tag.
            openWhaleTrackingFromMarket("", "", null, response.stats.address)
            dialog.dismiss()
        }
        // Rocks the limited-free label between −15 and 15 degrees around its centre. A repeatCount
        // of 2 with REVERSE plays three 800 ms passes. fillAfter is set to true and then to false
        // before the start, and the false value is the one in effect.
        val animation: Animation =
            RotateAnimation(-15f, 15f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 800
        animation.fillAfter = true
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = 2

        animation.fillAfter = false
        tvLimitedFree.startAnimation(animation)
        // The window is adjusted after show(). Padding is removed, gravity is set to the bottom,
        // width to the full screen width, and the background to transparent. A bottom in/out
        // window animation style is also applied, so the custom layout sits along the bottom edge.
        dialog.setView(layout)
        dialog.show()
        val window = dialog.window!!
        window.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = HardwareUtils.getScreenSize(mActivity)[0]
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = attributes
    }

    /**
     * Opens WhaleTrackingActivity for a full-mode holder with from_market false and the token info
     * built by openHolderWhaleTracking.
     */
    private fun openWhaleTracking(
            walletName: String,
            walletAddress: String,
            coinInfo: CoinInfo
    ) {
        val intent = Intent(mActivity, WhaleTrackingActivity::class.java)
        intent.putExtra("wallet_name", walletName)
        intent.putExtra("wallet_address", walletAddress)
        intent.putExtra("token_info", coinInfo as Serializable)
        intent.putExtra("from_market", false)
        startActivity(intent)
    }

    /**
     * Launch used from the detail dialog. It differs from openWhaleTracking by sending from_market
     * true and the fragment's own token as token_info. An empty walletName is replaced by the
     * default name for tagV2 and walletExtraInfo.
     */
    private fun openWhaleTrackingFromMarket(
            walletName: String,
            tagV2: String,
            walletExtraInfo: WalletExtraInfo?,
            walletAddress: String
    ) {
        val intent = Intent(mActivity, WhaleTrackingActivity::class.java)
        val aveUserTokenHelper = AveUserTokenHelper()
        var name: String? = walletName
        if (TextUtils.isEmpty(name)) {
            name = aveUserTokenHelper.getDefaultWalletNameByType(mActivity,
                                                                 tagV2,
                                                                 walletExtraInfo)
        }
        intent.putExtra("wallet_name", name)
        intent.putExtra("wallet_address", walletAddress)
        intent.putExtra("token_info", token as Serializable)
        intent.putExtra("from_market", true)
        startActivity(intent)
    }

    /**
     * Builds a reduced CoinInfo that copies only the current token's symbol, token, chain and
     * logo. The holder's remark becomes the wallet name, or an empty string when the remark is
     * null or empty.
     */
    private fun openHolderWhaleTracking(item: MainChipHolderStatsInfo) {
        val coinInfo = CoinInfo()
        coinInfo.symbol = token?.symbol
        coinInfo.token = token?.token
        coinInfo.chain = token?.chain
        coinInfo.logo_url = token?.logo_url
        val remark = if (TextUtils.isEmpty(item.remark)) "" else item.remark
        openWhaleTracking(remark, item.holder, coinInfo)
    }
}
