/*
 * Renders wallet search results as list rows with an avatar, chain icon, name, main-token balance,
 * profit and profit ratio, and lets the user follow or unfollow a wallet. Tapping a row saves a
 * search-history entry and opens the wallet detail screen. Follow state and remarks stay in sync
 * through the shared WalletHelper.attentionData and remarkData LiveData. A successful follow or
 * unfollow request posts to attentionData, and the observers registered in init then find the row
 * by address, patch it and redraw it. setRiseFallColor has to run before rows are bound, because
 * both colors start at 0, which is transparent.
 */
package ai.ave.platform.adapter

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.search.model.SearchHistory
import ai.ave.platform.ui.sol.resp.SearchWalletResp
import ai.ave.platform.ui.wallet.helper.WalletHelper
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.util.TokenFormatUtils
import ai.ave.platform.util.WalletAddressRemarkUtils
import ai.ave.platform.util.eventbus.AveEventBus
import android.graphics.Color
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.math.abs

class SearchWalletRecommendAdapter(
    lifecycleOwner: LifecycleOwner
) : BaseQuickAdapter<SearchWalletResp, BaseViewHolder>(R.layout.item_search_wallet) {

    /**
     * Used for a positive profit ratio. It stays 0 until setRiseFallColor assigns it.
     */
    var riseColor: Int = 0
    var fallColor: Int = 0
    var isResult = false
    /**
     * The observers are bound to lifecycleOwner, so updates stop once it is destroyed. Null values
     * are ignored.
     */
    init {
        WalletHelper.attentionData.observe(lifecycleOwner, Observer {
            it?.let { attentionData ->
                onAttentionChanged(attentionData)
            }
        })

        WalletHelper.remarkData.observe(lifecycleOwner, Observer {
            it?.let { remarkData ->
                onRemarkChanged(remarkData)
            }
        })
        setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as SearchWalletResp
            //保存到历史
            SharedPreferenceUtils.getInstance(context).addSearchHistoryItem(SearchHistory().apply {
                walletAddress = item.wallet_address
                tabPosition = 1
                // Inside apply, walletAddress is the SearchHistory field set just above, so
                // searchText equals the wallet address.
                searchText = walletAddress
                walletLogo = item.wallet_logo
            })

            // Only the address, chain and logo are passed on. coinInfo and walletName are left
            // null.
            WalletHelper.goWalletDetainActivity(
                context = context,
                walletAddress = item.wallet_address,
                chain = item.chain,
                coinInfo = null,
                walletName = null,
                walletLogo = item.wallet_logo
            )
        }
    }

    override fun convert(
        viewHolder: BaseViewHolder,
        item: SearchWalletResp
    ) {

        // wallet icon
        if (item.wallet_logo?.logo.isNullOrEmpty()) {
            // Without a logo, the remark is refreshed from WalletAddressRemarkUtils and written
            // back into the item. This runs before bindWalletName, so the refreshed remark can
            // become the displayed name.
            item.remark = WalletAddressRemarkUtils.fetchRemark(item.wallet_address, item.remark)
            if (!TextUtils.isEmpty(item.wallet_address)) {
                val bit = AveAppUtils.generateAvatarBitmap(item.wallet_address, 80, 80, 10)
                AveAppUtils.showCircleBitmap(context, bit, viewHolder.getView(R.id.iv_hot_coin_icon))
            }

        } else {
            // When a logo exists, the remark is not refreshed and the item keeps the remark it
            // already had.
            AveAppUtils.loadImage(context, item.wallet_logo?.logo, viewHolder.getView(R.id.iv_hot_coin_icon))
        }

        AveAppUtils.loadServerChainIcon(
            context,
            item.chain,
            viewHolder.getView(R.id.iv_hot_coin_chain)
        )

        bindWalletName(viewHolder.getView(R.id.tv_wallet_name), item)

        // favorite
        viewHolder.getView<ImageView>(R.id.iv_collect).setImageResource(
            if (item.is_wallet_address_fav == 1) {
                R.mipmap.ic_coin_favourite_checked
            } else {
                R.mipmap.ic_coin_favourite_normal
            }
        )

        // The listener is reattached on every bind, so it always captures the item currently shown
        // in this row.
        viewHolder.getView<FrameLayout>(R.id.fm_collect).setOnClickListener {
            toggleFavorite(item)
        }

        // main balance
        val mainBalance = try {
            // The balance arrives as a string. If parsing or formatting throws, the raw string is
            // shown unchanged before the symbol.
            PriceUtil.formatPriceByRate2(item.main_token_balance_amount.toDouble(), 2, false, false)
        } catch (e: Throwable) {
            item.main_token_balance_amount
        }

        viewHolder.setText(R.id.tv_main_balance, "$mainBalance ${item.main_token_symbol}")

        // money pnl
        val pnlPrefix = if (item.total_profit > 0.0)
            "+"
        else if (item.total_profit < 0.0)
            "-"
        else ""

        // The sign is chosen separately and the magnitude is formatted from abs(). For example,
        // -12.5 becomes "-", then the currency symbol, then the formatted 12.5. A profit of
        // exactly 0 gets no sign.
        val pnlContent = pnlPrefix + PriceUtil.getCurrencySymbol() +
                PriceUtil.formatPriceByRate2(abs(item.total_profit), 2, true, true, true)
        viewHolder.setText(R.id.tv_money_pnl_value, pnlContent)

        // money pnl ratio
        val pnlRatioPrefix = if (item.total_profit_rate > 0.0) "+" else ""
        // The rate is a fraction and is scaled by 100, so 0.034 is formatted as 3.4 before "%" is
        // appended. Only positive values get "+". Negative values are passed without abs().
        val pnlRatioContent = pnlRatioPrefix +
                PriceUtil.formatPriceByRate2(item.total_profit_rate * 100, 2, false, false) + "%"

        viewHolder.setText(R.id.tv_money_pnl_ratio, pnlRatioContent)
        // A ratio of exactly 0 is colored with fallColor, the same as a loss.
        viewHolder.setTextColor(
            R.id.tv_money_pnl_ratio,
            if (item.total_profit_rate > 0.0) riseColor else fallColor
        )
    }

    /**
     * The name is taken from the logo's name first, then from the remark, and finally from the
     * formatted wallet address.
     */
    fun bindWalletName(tv: TextView, item: SearchWalletResp) {
        if (!item.wallet_logo?.name.isNullOrEmpty())
            tv.text = item.wallet_logo?.name
        else if (item.remark.isNotEmpty()) {
            tv.text = item.remark
        } else {
            tv.text = TokenFormatUtils.formatAddressString(item.wallet_address)
        }
    }

    /**
     * A connected wallet is required. Without one, only a toast is shown and no request is sent.
     * Otherwise the current flag decides between unfollow and follow.
     */
    fun toggleFavorite(item: SearchWalletResp) {
        if (!AveAppUtils.isWalletConnected(context)) {
            Toast.makeText(
                context,
                context.getString(R.string.please_connect_your_wallet_first),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (item.is_wallet_address_fav == 1)
            unfollowWallet(item)
        else
            followWallet(item)
    }

    /**
     * Registers an address monitor for the connected user's wallet. Unlike unfollowWallet, it also
     * sends the item's remark.
     */
    fun followWallet(item: SearchWalletResp) {
        val params = HashMap<String, Any>()
        val userAddress = AveAppUtils.getWalletAddress(context)
        params["user_address"] = userAddress
        params["monitored_content"] = item.wallet_address
        params["monitored_chain"] = item.chain
        params["monitor_type"] = "address_monitor"
        params["remark"] = item.remark
        OkHttpClientManager.getInstance().requestByPost(
            context,
            "/v3/monitor/content/add",
            params,
            object : HttpResponseCallback<Any?>() {
                override fun onSuccess(response: Any?) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.followed_successfully),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    // Broadcasting the new state lets this adapter's own observer flip the row's
                    // icon, along with any other observer of attentionData. The item is not
                    // modified directly here.
                    WalletHelper.attentionData.value =
                        WalletHelper.AttentionData(item.wallet_address, 1)
                    // Only a follow posts this refresh event. Unfollowing does not.
                    AveEventBus.get("event_follow_page_refresh").post(Unit)
                }

                override fun onError(
                    errCode: Int,
                    errMsg: String
                ) {
                    // The message is matched case-insensitively. In that case, the readable chain
                    // name is inserted into the monitor_error_text format.
                    if ("unsupported chain".equals(errMsg, true)) {
                        val chain = AveAppUtils.walletChainToName(item.chain)
                        val format: String = context.getString(R.string.monitor_error_text)
                        Toast.makeText(context, String.format(format, chain), Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(R.string.follow_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
    }

    /**
     * Deletes the same monitor by user address, wallet address, chain and type. On success, 0 is
     * posted to attentionData so that observers mark the wallet as not followed.
     */
    fun unfollowWallet(item: SearchWalletResp) {
        val params = HashMap<String, Any>()
        val userAddress = AveAppUtils.getWalletAddress(context)
        params["user_address"] = userAddress
        params["monitored_content"] = item.wallet_address
        params["monitored_chain"] = item.chain
        params["monitor_type"] = "address_monitor"
        OkHttpClientManager.getInstance().requestByPost(
            context,
            "/v3/monitor/content/delete",
            params,
            object : HttpResponseCallback<Any?>() {
                override fun onSuccess(response: Any?) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.removed_successfully),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    WalletHelper.attentionData.value =
                        WalletHelper.AttentionData(item.wallet_address, 0)
                }

                override fun onError(
                    errCode: Int,
                    errMsg: String
                ) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.remove_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Matches rows by address and updates only the first match. Later duplicates of the same
     * address keep their old flag. An address with no matching row does nothing.
     */
    fun onAttentionChanged(attentionData: WalletHelper.AttentionData) {
        val index = data.indexOfFirst {
            it.wallet_address == attentionData.address
        }
        if (index != -1) {
            data[index].apply {
                is_wallet_address_fav = attentionData.isLike
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Same lookup as onAttentionChanged. Only the remark changes, so bindWalletName picks it up
     * when the row is redrawn.
     */
    fun onRemarkChanged(remarkData: WalletHelper.RemarkData) {
        val index = data.indexOfFirst {
            it.wallet_address == remarkData.address
        }
        if (index != -1) {
            data[index].apply {
                remark = remarkData.remark
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Reads both color strings through the application instance. Color.parseColor throws
     * IllegalArgumentException if a string cannot be parsed.
     */
    fun setRiseFallColor() {
        riseColor = Color.parseColor(AveAppUtils.getRiseColorStr(AveDexApplication.instance))
        fallColor = Color.parseColor(AveAppUtils.getFallColorStr(AveDexApplication.instance))
    }

}
