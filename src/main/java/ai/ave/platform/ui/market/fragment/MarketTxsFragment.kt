/*
 * Shows the transaction list for one trading pair and opens a browser page when a row is tapped.
 * initView reads the pair, chain, symbol and token from the arguments. onRefreshSymbol and
 * onUpdatePair can change them later. loadTxs builds a GET path from the pair address, the
 * lowercased chain and the current wallet address. It hands the response to the adapter, or an
 * empty list on error.
 */
package ai.ave.platform.ui.market.fragment

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentMarketTradeBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.TxsInfo
import ai.ave.platform.ui.market.adapter.MarketTxsAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil

import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import java.util.Locale

class MarketTxsFragment : BaseBindingFragment<FragmentMarketTradeBinding>() {
    /**
     * Stays null until initView creates it; every use goes through ?., so a response that arrives
     * earlier is dropped.
     */
    private var adapter: MarketTxsAdapter? = null
    private var symbolName: String = ""
    private var pairAddress: String = ""
    private var pairChain: String = ""

    fun onRefreshSymbol(mSymbol: String?) {
        symbolName = mSymbol ?: ""
        // The label is only rewritten while attached; otherwise only the field changes.
        if (isAdded) {
            binding.tvTxsAmountLabel.text = String.format(
                getString(R.string.txs_label_trading_amount),
                symbolName
            )
        }
    }

    /**
     * A null argument becomes an empty string, which makes loadTxs return without a request, so
     * the list keeps whatever it showed before.
     */
    fun onUpdatePair(mPair: String?, mChain: String?) {
        pairAddress = mPair ?: ""
        pairChain = mChain ?: ""
        loadTxs()
    }

    /**
     * With no transaction hash the page for the wallet address is opened; otherwise the explorer
     * page for that transaction on the given chain.
     */
    private fun openTxOrWalletUrl(walletAddress: String, transactionAddress: String, chain: String) {
        if (TextUtils.isEmpty(transactionAddress)) {
            val pairUrl = AveAppUtils.parsePairUrl(chain, walletAddress, "address")
            AveAppUtils.openBrowser(fragmentActivity, pairUrl)
        } else {
            val pairUrl = AveAppUtils.parseExplorerTxUrl(chain, transactionAddress);
            AveAppUtils.openBrowser(fragmentActivity, pairUrl)
        }

    }

    override fun getViewBinding(): FragmentMarketTradeBinding {
        return FragmentMarketTradeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        loadTxs()
    }

    fun loadTxs() {
        // Both values form the path segment, e.g. pair "0xab" and chain "BSC" give
        // "/v3/pairs/0xab-bsc/txs?address=…".
        if (pairAddress.isEmpty() || pairChain.isEmpty()) {
            return
        }
        // The request and the wallet lookup both need fragmentActivity, so nothing is sent while
        // detached.
        if (!isAdded) {
            return
        }
        OkHttpClientManager.getInstance().requestByGet(fragmentActivity,
            "/v3/pairs/${pairAddress}-${
                pairChain.lowercase(Locale.getDefault())
            }/txs?address=${AveAppUtils.getWalletAddress(fragmentActivity)}",
            object : HttpResponseCallback<List<TxsInfo>>() {
                override fun onSuccess(response: List<TxsInfo>) {
                    // The adapter is given a mutable copy of the response.
                    adapter?.bindList(response.toMutableList())
                }

                // On error the list is cleared so it shows nothing from an earlier pair.
                override fun onError(errorCode: Int, errorMessage: String) {
                    adapter?.bindList(mutableListOf<TxsInfo>())
                }

            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing keys become empty strings, in which case the loadTxs call from initData returns
        // early.
        symbolName = arguments?.getString("symbol_name") ?: ""
        pairAddress = arguments?.getString("pair_address") ?: ""
        pairChain = arguments?.getString("pair_chain") ?: ""
        binding.tvTxsPriceLabel.text = String.format(
            getString(R.string.txs_label_trading_price),
            PriceUtil.getCurrencySymbol()
        )
        binding.tvTxsAmountLabel.text = String.format(
            getString(R.string.txs_label_trading_amount),
            symbolName
        )
        binding.tvTxsMoneyLabel.text = String.format(
            getString(R.string.amount_money_usdt),
            PriceUtil.getCurrencySymbol()
        )
        val layoutManager = LinearLayoutManager(fragmentActivity)
        binding.lvTxs.layoutManager = layoutManager
        adapter = MarketTxsAdapter(null)
        // The token comes from the "coin_token" argument and defaults to an empty string.
        adapter?.setToken(arguments?.getString("coin_token", "") ?: "")
        adapter?.setListener(object : MarketTxsAdapter.OnTxsItemClickListener {
            override fun onItemClick(txsInfo: TxsInfo) {
                openTxOrWalletUrl(txsInfo.wallet_address, txsInfo.transaction, txsInfo.chain)
            }

        })
        binding.lvTxs.adapter = adapter
    }

    companion object {
        /**
         * The bundle keys read in initView are "symbol_name", "pair_address", "pair_chain" and
         * "coin_token".
         */
        fun newInstance(args: Bundle?): MarketTxsFragment {
            val fragment = MarketTxsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
