/*
 * Lists a token's trading pairs and, for rune tokens, the records of the selected pair. initView
 * attaches both adapters, hides the records section and wires the clicks: a pair click goes to the
 * parent NewMarketFragment's selectPair, and a record click opens a block explorer in a browser.
 * The parent pushes data through onRefreshData, which sets the default pair, binds the pair list
 * and calls requestRecords. The records section becomes visible only after a successful fetch.
 */
package ai.ave.platform.ui.market.fragment

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentMarketPoolBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.PairInfo
import ai.ave.platform.model.RuneRecordInfo
import ai.ave.platform.ui.market.NewMarketFragment
import ai.ave.platform.ui.market.adapter.MarketPairAdapter
import ai.ave.platform.ui.market.adapter.MarketRecordAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

class MarketPairFragment : BaseBindingFragment<FragmentMarketPoolBinding>() {

    private var coinToken = ""
    private var coinChain = ""
    private val pairAdapter = MarketPairAdapter(null)
    private val recordAdapter = MarketRecordAdapter(null)

    companion object {
        fun newInstance(args: Bundle?): MarketPairFragment {
            val fragment = MarketPairFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(): FragmentMarketPoolBinding {
        return FragmentMarketPoolBinding.inflate(layoutInflater)
    }

    fun requestRecords(defaultPair: String?) {
        var kline = ""
        if (AveAppUtils.isInscription(coinChain, coinToken)) {
            // no request for inscriptions
        } else if (AveAppUtils.isRune(coinChain)) {
            // The pairId is the pair and chain joined by a dash, and the chain is also sent on its
            // own as chain.
            kline = "/v1/rune_tokens/platform/records?pairId=" + defaultPair + "-" + coinChain + "&chain=" + coinChain
        }
        if (TextUtils.isEmpty(kline)) return
        OkHttpClientManager.getInstance().requestByGet(
            context,
            kline,
            object : HttpResponseCallback<List<RuneRecordInfo>>() {
                override fun onSuccess(response: List<RuneRecordInfo>) {
                    binding.llRuneRecordContainer.visibility = View.VISIBLE
                    // The section is made visible first, then the response is copied into a
                    // mutable list for the adapter.
                    recordAdapter.bindList(response.toMutableList())
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // Any failure hides the whole records section, including records bound by an
                    // earlier success.
                    binding.llRuneRecordContainer.visibility = View.GONE
                }
            }
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        coinToken = arguments?.getString("coin_token", "") ?: ""
        coinChain = arguments?.getString("coin_chain", "") ?: ""
        binding.tvPrice.text = String.format(getString(R.string.price_with_unit), PriceUtil.getCurrencySymbol())
        binding.tv24HAmount.text = String.format(getString(R.string.coin_24H_txs_volume_title), PriceUtil.getCurrencySymbol())
        binding.lvPair.layoutManager = LinearLayoutManager(fragmentActivity)
        binding.lvPair.adapter = pairAdapter
        binding.lvRecord.layoutManager = LinearLayoutManager(fragmentActivity)
        binding.lvRecord.adapter = recordAdapter
        // Stays hidden until requestRecords succeeds, so inscription tokens and other chains never
        // show it.
        binding.llRuneRecordContainer.visibility = View.GONE
        pairAdapter.setListener(object : MarketPairAdapter.OnPairItemClickListener {
            // The as? cast yields null when the parent is not a NewMarketFragment, and the click
            // then does nothing.
            override fun onPairClick(pairInfo: PairInfo) {
                (parentFragment as? NewMarketFragment)?.selectPair(pairInfo)
            }
        })
        recordAdapter.setListener(object : MarketRecordAdapter.OnRuneRecordItemClickListener {
            override fun onRecordItemClick(recordInfo: RuneRecordInfo) {
                // The URL is built from the record's chain and transaction.
                val url = AveAppUtils.parseExplorerBlockChainUrl(recordInfo.chain, recordInfo.transaction)
                AveAppUtils.openBrowser(fragmentActivity, url)
            }
        })
    }

    fun onRefreshData(defaultPair: String?, list: List<PairInfo>?) {
        // When the fragment is not attached, the pushed data is dropped, not kept for later.
        if (!isAdded) return
        pairAdapter.setPair(defaultPair)
        // A null list is passed to the adapter as null; otherwise a mutable copy is bound.
        pairAdapter.bindList(list?.toMutableList())
        requestRecords(defaultPair)
    }
}
