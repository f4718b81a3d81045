/*
 * Shows the current wallet's position and trade history for a rune token. initView fills the
 * column labels, attaches the adapter, prints the formatted wallet address and calls
 * updateMyTxsInfo(null). That call draws zero values and, because the response is null, starts
 * requestMyTxs. On success the request binds the transactions and calls updateMyTxsInfo again with
 * the response, which redraws the summary without another request. Inscription tokens and other
 * chains send no request, so the zeros stay.
 */
package ai.ave.platform.ui.market.fragment

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentMarketMyBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.Brc20MyTxsInfo
import ai.ave.platform.ui.market.adapter.MarketMyTxsAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil

import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

class MarketMyFragment : BaseBindingFragment<FragmentMarketMyBinding>() {

    private var coinToken = ""
    private var coinChain = ""
    /**
     * Built when the fragment is constructed, so it already exists when initView attaches it to
     * the list.
     */
    private val txsAdapter = MarketMyTxsAdapter(null)

    companion object {
        fun newInstance(args: Bundle?): MarketMyFragment {
            val fragment = MarketMyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(): FragmentMarketMyBinding {
        return FragmentMarketMyBinding.inflate(layoutInflater)
    }

    fun requestMyTxs() {
        var kline = ""
        if (AveAppUtils.isInscription(coinChain, coinToken)) {
            // no request for inscriptions
        } else if (AveAppUtils.isRune(coinChain)) {
            // The tokenId is the token and chain joined by a dash, and the wallet address from
            // AveAppUtils is sent as user_address.
            kline = "/v1/rune_tokens/userTxs?tokenId=" + coinToken + "-" + coinChain + "&user_address=" + AveAppUtils.getWalletAddress(fragmentActivity)
        }
        if (TextUtils.isEmpty(kline)) return
        OkHttpClientManager.getInstance().requestByGet(
            fragmentActivity,
            kline,
            object : HttpResponseCallback<Brc20MyTxsInfo>() {
                // The transaction list is bound from the response and the summary text is
                // redrawn here.
                override fun onSuccess(response: Brc20MyTxsInfo) {
                    txsAdapter.bindList(response.tx)
                    updateMyTxsInfo(response)
                }

                // Errors are ignored, so the zero summary drawn by initView stays on screen.
                override fun onError(errorCode: Int, errorMessage: String) {
                }
            }
        )
    }

    /**
     * Nothing is fetched here; the first request starts from initView through
     * updateMyTxsInfo(null).
     */
    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        coinToken = arguments?.getString("coin_token", "") ?: ""
        coinChain = arguments?.getString("coin_chain", "") ?: ""
        binding.llMarketToken.tvMyTxsPriceLabel.text = String.format(getString(R.string.price_with_unit), PriceUtil.getCurrencySymbol())
        binding.llMarketToken.tvMyTxsAmountLabel.text = String.format(getString(R.string.txs_label_trading_amount), coinToken)
        binding.llMarketToken.tvMyTxsMoneyLabel.text = String.format(getString(R.string.txs_label_trading_money), PriceUtil.getCurrencySymbol())
        binding.rvMyTxs.layoutManager = LinearLayoutManager(fragmentActivity)
        binding.rvMyTxs.adapter = txsAdapter
        binding.tvMyTxsWalletAddress.text = AveAppUtils.formatBrc20TokenAddress(AveAppUtils.getWalletAddress(fragmentActivity))
        updateMyTxsInfo(null)
    }


    fun updateMyTxsInfo(response: Brc20MyTxsInfo?) {
        // The profit text gets the rise color only when profit_rate is above zero; zero, a
        // negative rate or a null response passes false.
        AveAppUtils.setRiseFallColorOnText(binding.tvMyTaxPositionProfit, (response?.profit_rate ?: 0.0) > 0)
        // Each missing field defaults to 0.0, so with a null response every amount shows the
        // currency symbol followed by a formatted zero.
        binding.tvMyTaxPositionValue.text = "${getString(R.string.position_value)}: ${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate((response?.balance) ?: 0.0)}"
        binding.tvMyTaxPositionProfit.text = "${getString(R.string.profit)}: ${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate((response?.profit) ?: 0.0)} ${
            PriceUtil.formatPriceChange(
                (response?.profit_rate) ?: 0.0
            )
        }"
        binding.tvMyTxsBuyAmount.text = "${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate((response?.total_buy) ?: 0.0)}"
        binding.tvMyTxsSellAmount.text = "${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate((response?.total_sell) ?: 0.0)}"
        // Buy and sell totals always get the rise and fall colors, whatever their values.
        AveAppUtils.setRiseFallColorOnText(binding.tvMyTxsBuyAmount, true)
        AveAppUtils.setRiseFallColorOnText(binding.tvMyTxsSellAmount, false)
        // Only the null call from initView starts a request; onSuccess passes a response, so the
        // two methods do not call each other in a loop.
        if (null == response) {
            requestMyTxs()
        }
    }
}
