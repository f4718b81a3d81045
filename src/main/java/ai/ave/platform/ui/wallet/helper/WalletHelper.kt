/*
 * Collects wallet-screen utilities whose only state is two process-wide LiveData streams, one for
 * remark changes and one for attention changes. Search results are flattened into SearchWalletResp
 * rows. The navigation helpers build intents whose target screen and extra keys depend on the
 * chain, so each receiving screen reads its own key set. initPageIndicator links a ViewPager, its
 * fragment adapter and a MagicIndicator tab strip in both directions. moveAddress sends a
 * group-move request and, on success, rebroadcasts the triggering event on the event bus so
 * listeners can refresh.
 */
package ai.ave.platform.ui.wallet.helper

import ai.ave.platform.R
import ai.ave.platform.ext.getDp
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.WalletDetailTokenInfo
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.IWalletService
import ai.ave.platform.ui.ObserveBalanceActivity
import ai.ave.platform.ui.WhaleTrackingActivity
import ai.ave.platform.ui.sol.resp.SearchAllResultResp
import ai.ave.platform.ui.sol.resp.SearchWalletResp
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.ui.wallet.adapter.AveFragmentPagerAdapter
import ai.ave.platform.ui.wallet.attention.event.GroupSeparateResultEvent
import ai.ave.platform.ui.wallet.detail.WalletDetailActivityV2
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.ToastUtils
import ai.ave.platform.util.eventbus.AveEventBus

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import java.io.Serializable

object WalletHelper {
    /**
     * Every observer shares this one instance because the holder is a singleton; each RemarkData
     * pairs a wallet address with its new remark text.
     */
    val remarkData: MutableLiveData<RemarkData> = MutableLiveData()
    val attentionData: MutableLiveData<AttentionData> = MutableLiveData()

    data class RemarkData(val address: String, val remark: String)
    /**
     * isLike is carried as an Int rather than a Boolean.
     */
    data class AttentionData(val address: String, val isLike: Int)

    fun convertSearchResultData(
        searchWord: String?,
        rawList: List<SearchAllResultResp.WalletInfo>
    ): List<SearchWalletResp> {
        // Null or empty chain lists are dropped here, which guarantees that first() below cannot
        // throw NoSuchElementException.
        return rawList.filter {
            !it.wallet_chain_info.isNullOrEmpty()
        }.map {
            SearchWalletResp().apply {
                wallet_logo = it.wallet_logo
                wallet_address = it.wallet_address
                remark = it.remark
                is_wallet_address_fav = it.is_wallet_address_fav
                val info = it.wallet_chain_info?.first()
                // Only a null first element fails this guard; such a row keeps the logo, address,
                // remark and favourite flag but gets no chain, balance or profit data.
                if (info != null) {
                    chain = info.chain
                    main_token_symbol = info.main_token_symbol
                    main_token_balance_amount = info.main_token_balance_amount
                    // Parsing stops at the first failure: with total_profit "12.5" and ratio "",
                    // total_profit becomes 12.5 while total_profit_rate keeps its default, and the
                    // exception is printed rather than thrown.
                    runCatching {
                        total_profit = info.total_profit.toDouble()
                        total_profit_rate = info.total_profit_ratio.toDouble()
                    }.onFailure(Throwable::printStackTrace)
                }
            }
        }
    }



    /**
     * Picks the full detail screen when WalletConfig.isSupportFullData(chain) is true and the
     * balance-only screen otherwise; the two targets read different extra keys, and coinInfo and
     * walletLogo reach only the full screen.
     */
    fun createWalletDetailIntent(
        context: Context?,
        walletAddress: String?,
        chain: String?,
        coinInfo: CoinInfo?,
        walletName: String?,
        walletLogo: SearchAllResultResp.WalletLogo?
    ): Intent {
        val intent: Intent
        if (WalletConfig.isSupportFullData(chain)) {
            intent = Intent(context, WalletDetailActivityV2::class.java)
            intent.putExtra("extra_key_wallet_detail_wallet_chain", chain)
            intent.putExtra("extra_key_wallet_detail_wallet_address", walletAddress)
            // The cast selects the Serializable putExtra overload, so a non-null CoinInfo that is
            // not Serializable would throw ClassCastException here.
            intent.putExtra("token_info", coinInfo as Serializable?)
            intent.putExtra("extra_key_wallet_detail_wallet_name", walletName)
            intent.putExtra("extra_key_wallet_logo", walletLogo)
        } else {
            intent = Intent(context, ObserveBalanceActivity::class.java)
            intent.putExtra("wallet_address", walletAddress)
            intent.putExtra("wallet_chain", chain)
            intent.putExtra("wallet_name", walletName)
        }

        return intent
    }

    /**
     * Only "shitcoin" and "unknown" map to localized strings, and a null context gives an empty
     * string for them; any other value, including null, returns the literal "unknown"
     * untranslated.
     */
    fun getRunType(context: Context?, type: String?) = when (type) {
        "shitcoin" -> context?.getString(R.string.run_type_shitcoin) ?: ""
        "unknown" -> context?.getString(R.string.run_type_unknown) ?: ""
        else -> "unknown"
    }

    /**
     * Does nothing when context is null; otherwise it starts whichever activity
     * createWalletDetailIntent selects for the chain.
     */
    fun goWalletDetainActivity(
        context: Context?,
        walletAddress: String?,
        chain: String?,
        coinInfo: CoinInfo?,
        walletName: String?,
        walletLogo: SearchAllResultResp.WalletLogo?
    ) {

        context?.startActivity(
            createWalletDetailIntent(
                context,
                walletAddress,
                chain,
                coinInfo,
                walletName,
                walletLogo
            )
        )

    }


    /**
     * Tab i is labelled titles[i] and shows page fragments[i], so both lists are expected to have
     * the same length and order.
     */
    fun initPageIndicator(
        vp: ViewPager,
        indicator: MagicIndicator,
        textSize: Float,
        titles: ArrayList<String>,
        fragments: ArrayList<out BaseFragment>,
        fm: FragmentManager
    ) {
        vp.adapter = AveFragmentPagerAdapter(fm, fragments)
        // With the limit equal to the page count, every page is created up front and none is torn
        // down when the user switches tabs.
        vp.offscreenPageLimit = fragments.size
        CommonNavigator(vp.context)
            .apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount() = titles.size
                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        return SimplePagerTitleView(context).apply {
                            // getDp converts 12 dp to pixels for all four sides, enlarging each
                            // tab's touch area.
                            setPadding(getDp(12), getDp(12), getDp(12), getDp(12))
                            setText(titles[index])
                            this.textSize = textSize
                            normalColor = ContextCompat.getColor(context, R.color.text_color_gray_light)
                            selectedColor = ContextCompat.getColor(context, R.color.text_color_primary)
                            // Tab taps drive the pager here, while ViewPagerHelper.bind below
                            // makes page swipes update the selected tab.
                            setOnClickListener {
                                vp.currentItem = index
                            }
                        }
                    }

                    // Returning null draws no underline or marker, so selection shows only through
                    // the switch from normalColor to selectedColor.
                    override fun getIndicator(context: Context): IPagerIndicator? {
                        return null
                    }
                }
            }
            .let {
                indicator.navigator = it
                ViewPagerHelper.bind(indicator, vp)
            }
    }

    fun jumpToWhaleTrackingPage(
        context: Context?,
        info: WalletDetailTokenInfo,
        walletName: String?,
        walletAddress: String?
    ) {
        // The tracking screen receives a CoinInfo holding only symbol, token and chain, and
        // from_market is always false from this path.
        val intent = Intent(context, WhaleTrackingActivity::class.java)
        val coinInfo = CoinInfo().apply {
            symbol = info.symbol
            token = info.token
            chain = info.chain
        }
        intent.putExtra("wallet_name", walletName)
        intent.putExtra("wallet_address", walletAddress)
        intent.putExtra("token_info", coinInfo as Serializable?)
        intent.putExtra("from_market", false)
        context?.startActivity(intent)
    }

    fun moveAddress(context: Context?, event: GroupSeparateResultEvent) {
        // Returns without a request when the event carries no moveAddress.
        val address = event.moveAddress ?: return

        // The owner is the wallet address AveAppUtils resolves for context, toId is the target
        // group, and user_address with user_chain identify the moved entry.
        val params = mapOf(
            "address" to AveAppUtils.getWalletAddress(context),
            "group" to event.toId,
            "user_address" to address.user_address,
            "user_chain" to address.user_chain
        )

        // The response is typed Any and its body is never read; only success or failure matters.
        OkHttpClientManager.getInstance().requestByPost(
            context,
            "/v2api/fav_users/v1/user/move",
            params,
            object : HttpResponseCallback<Any>() {
                // errorCode and errorMessage are discarded, so the user sees only the generic
                // operate_failed toast.
                override fun onError(errorCode: Int, errorMessage: String?) {
                    // 处理错误
                    ToastUtils.toast(R.string.operate_failed)
                }

                // The same event is reposted unchanged, so subscribers get the toId and
                // moveAddress that built the request.
                override fun onSuccess(response: Any?) {
                    // 发送事件通知
                    AveEventBus.get("move_address", GroupSeparateResultEvent::class.java).post(event)
                }
            }
        )
    }

    /**
     * Speeding up a sent transfer is offered only for EVM chains, which go through SigningActivity,
     * so the service handed out here reports failure through the callback.
     */
    @JvmStatic
    fun getInstanceByChain(chain: String?): IWalletService = object : IWalletService {
        // chain is never consulted: each call returns a new object that invokes callback.onError
        // synchronously, before doTransferAccelerate returns, without reading any transfer
        // argument.
        override fun doTransferAccelerate(
            activity: Activity, walletInfo: AveWalletInfo, password: String?, toAddress: String?, transactionHash: String?,
            amount: String?, decimals: String?, symbol: String?, tokenAddress: String?, callback: IWalletService.ITransferCallback
        ) {
            callback.onError(activity.getString(R.string.default_error_msg))
        }
    }

    /**
     * Wraps only chain, token and symbol into a fresh CoinInfo and leaves the navigation to
     * AveAppUtils.openMarketPage.
     */
    fun openMarketPage(context: Context?,info: WalletDetailTokenInfo)
    {
        val coinInfo = CoinInfo().apply {
            chain = info.chain
            token = info.token
            symbol = info.symbol
        }
        AveAppUtils.openMarketPage(context, coinInfo)
    }
}
