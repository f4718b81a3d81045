/*
 * Shows the holder list for one token in a RecyclerView. initView reads the token and chain from
 * the arguments and attaches a MarketHoldAdapter. initData then calls requestData, which picks a
 * holders endpoint by token kind, fetches it and hands the result to the adapter. onRefreshData
 * swaps in a new token and chain and fetches again.
 */
package ai.ave.platform.ui.market.fragment

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.databinding.FragmentMarketHoldBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.Brc20HoldInfo
import ai.ave.platform.ui.market.adapter.MarketHoldAdapter
import ai.ave.platform.util.AveAppUtils

import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

class MarketHoldFragment : BaseBindingFragment<FragmentMarketHoldBinding>() {

    private var coinToken = ""
    private var coinChain = ""
    private var adapter: MarketHoldAdapter? = null

    companion object {
        fun newInstance(args: Bundle?): MarketHoldFragment {
            val fragment = MarketHoldFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun requestData() {
        var kline = ""
        // The inscription case is checked before the rune case, so a token matching both uses the
        // inscription endpoint; in both cases the tokenId is the token and chain joined by a dash.
        if (AveAppUtils.isInscription(coinChain, coinToken)) {
            kline = "/v4/inscription_tokens/holders?tokenId=" + coinToken + "-" + coinChain
        } else if (AveAppUtils.isRune(coinChain)) {
            kline = "/v1/rune_tokens/holders?tokenId=" + coinToken + "-" + coinChain
        }
        // Tokens that are neither inscriptions nor runes yield no path, so no request is sent and
        // the list keeps its current rows.
        if (TextUtils.isEmpty(kline)) return
        OkHttpClientManager.getInstance().requestByGet(
            fragmentActivity,
            kline,
            object : HttpResponseCallback<List<Brc20HoldInfo>?>() {
                override fun onSuccess(response: List<Brc20HoldInfo>?) {
                    adapter?.bindList(response)
                }

                // Errors are dropped, leaving the current list on screen.
                override fun onError(errorCode: Int, errorMessage: String) {
                }
            }
        )
    }

    override fun getViewBinding(): FragmentMarketHoldBinding {
        return FragmentMarketHoldBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        requestData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        coinToken = arguments?.getString("coin_token", "") ?: ""
        coinChain = arguments?.getString("coin_chain", "") ?: ""
        // The adapter starts with no data, so rows appear only after requestData succeeds.
        adapter = MarketHoldAdapter(null)
        binding.rvDetailHolders.layoutManager = LinearLayoutManager(fragmentActivity)
        binding.rvDetailHolders.adapter = adapter
    }

    fun onRefreshData(mToken: String?, mChain: String) {
        coinToken = mToken ?: ""
        coinChain = mChain
        requestData()
    }
}
