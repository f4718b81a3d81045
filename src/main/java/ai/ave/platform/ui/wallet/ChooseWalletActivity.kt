/*
 * Shows a picker of the cached wallets on one chain and returns the tapped wallet to the caller.
 * The chain comes from the wallet_chain_key extra, and the screen closes at once without a result
 * when that extra is missing or empty. The filtered list from AveCacheData goes into
 * WalletRvAdapter. Balance totals are then fetched in one POST and passed to the same adapter. A
 * tap sets RESULT_OK with the wallet under wallet_info_key and finishes.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.AveCacheData
import ai.ave.platform.R
import ai.ave.platform.adapter.WalletRvAdapter
import ai.ave.platform.databinding.ActivityChooseWalletListBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.WalletBalanceInfo
import ai.ave.platform.ui.BaseBindingActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class ChooseWalletActivity : BaseBindingActivity<ActivityChooseWalletListBinding>() {

    var chainKey: String? = null

    var adapter: WalletRvAdapter? = null

    override fun getViewBinding(): ActivityChooseWalletListBinding {
        return ActivityChooseWalletListBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        chainKey = intent.getStringExtra("wallet_chain_key") ?: ""
        if (chainKey!!.isEmpty()) {
            finish()
            return
        }
        binding.rlTitleAndSearch.tvPageTitle.text = getString(R.string.select_wallet)
        binding.rlTitleAndSearch.tvPageClose.setOnClickListener { finish() }
        loadWallets()
    }

    private fun loadWallets() {
        // Only wallets on the requested chain that hold their own key
        val walletList = AveCacheData.walletList
            .filter {
                it.chainDefault == chainKey && !WalletConfig.isMultiSigWallet(it) && !WalletConfig.isObserveWallet(it) && !it.privateKey.isNullOrEmpty()
            }
            .toMutableList()
        adapter = WalletRvAdapter(walletList)
        adapter?.setShowCurrent(false)
        adapter!!.setListener(object : WalletRvAdapter.OnWalletClickListener {
            override fun onSwitchWallet(walletInfo: AveWalletInfo) {
                val intent = Intent()
                intent.putExtra("wallet_info_key", walletInfo)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            // Editing does nothing on this screen; only selecting a wallet has an effect.
            override fun onEditWallet(walletInfo: AveWalletInfo) {
            }
        })
        binding.lvWalletList.adapter = adapter
        // The list is already shown at this point, and balances are applied to the same adapter
        // when the response arrives.
        loadBalances(walletList)
    }

    fun loadBalances(walletInfoList: List<AveWalletInfo>) {
        if (walletInfoList.isEmpty()) return
        // Each id joins address and chain with a hyphen, e.g. address 0xab on chain bsc gives
        // "0xab-bsc"; all ids are sent in a single request.
        val userIds = walletInfoList.map { "${it.address}-${it.chainDefault}" }
        val params = hashMapOf<String,Any>()
        params["user_ids"] = userIds
        OkHttpClientManager.getInstance().requestByPost(activity, "/v3/users/balance/total", params,
            object : HttpResponseCallback<List<WalletBalanceInfo>>() {
                override fun onSuccess(response: List<WalletBalanceInfo>) {
                    adapter?.setBalance(response)
                }

                // Errors are ignored, so the rows stay without the fetched totals.
                override fun onError(errorCode: Int, errorMessage: String) {}
            })
    }

    companion object

}
