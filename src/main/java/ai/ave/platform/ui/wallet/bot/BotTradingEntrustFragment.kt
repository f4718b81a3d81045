/*
 * Shows the connected wallet's pending bot limit orders for one token and chain, and lets the user
 * cancel them by batch id. Token and chain come from the arguments set by newInstance, and
 * onUpdateData later replaces them and reloads, either at once or after 500 ms. loadPendingTx is
 * the single fetch path. It stops the parent BotTradeFragment's refresh and drops responses for a
 * chain the parent no longer targets. It also skips rebinding when the ids are unchanged and
 * reports the row count to the parent's tab. A successful cancel clears queued reloads and fetches
 * again.
 */
package ai.ave.platform.ui.wallet.bot

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentBotTradingEntrustBinding
import ai.ave.platform.http.AveHttpConstant
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.BotTxInfo
import ai.ave.platform.ui.MarketFragment
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.ui.wallet.bot.adapter.BotEntrustAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.FastJsonUtil
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray

/**
 * 委托
 */
class BotTradingEntrustFragment : BaseBindingFragment<FragmentBotTradingEntrustBinding>() {
    private lateinit var token: String
    private lateinit var chain: String
    private lateinit var botEntrustAdapter:BotEntrustAdapter
    /**
     * The only posting is the delayed reload in onUpdateData, so removeCallbacksAndMessages(null)
     * on this handler cancels any queued reload.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun getViewBinding(): FragmentBotTradingEntrustBinding {
        return FragmentBotTradingEntrustBinding.inflate(layoutInflater)
    }

    // 判断数据的id是否一致
    private fun isSameFirstItem(newList: List<BotTxInfo>?, currentList: List<BotTxInfo>?): Boolean {
        // Null or empty on either side counts as different, so an empty response is never skipped;
        // ids [a,b] against [a,b] return true, [a,b] against [a,c] return false.
        if (newList.isNullOrEmpty()) return false
        if (currentList.isNullOrEmpty()) return false

        // Every id is compared in order, so a response is skipped only when its rows match.
        return newList.size==currentList.size && newList.indices.all { newList[it].id==currentList[it].id }
    }

    override fun initView(savedInstanceState: Bundle?) {
        token = arguments?.getString("TOKEN_LABEL", "") ?: ""
        chain = arguments?.getString("CHAIN_LABEL", "") ?: ""

        // isUnlock is true only when a wallet is connected and WalletConfig.isObserveWallet
        // rejects it; loadPendingTx repeats this check so later wallet changes reach the adapter.
        var isUnlock = AveAppUtils.isWalletConnected(fragmentActivity)
        if (isUnlock){
            val walletInfo = AveAppUtils.getAppWalletInfo(fragmentActivity)
            if (WalletConfig.isObserveWallet(walletInfo)){
                isUnlock = false
            }
        }

        // The adapter starts with no rows; its last argument and the styling below both depend on
        // the parent being a MarketFragment.
        botEntrustAdapter= BotEntrustAdapter(null,isUnlock,object:BotEntrustAdapter.OnItemClickListener{
            override fun onCancelClick(batchId: String) {
                cancelBatchOrder(batchId)
            }
        },parentFragment is MarketFragment)
        if (parentFragment is MarketFragment){
            binding.recyclerView.setBackgroundColor(AveAppUtils.getAttrResourceValue(fragmentActivity,R.attr.theme_white))
            binding.recyclerView.setPadding(0,0,0,0)
        }
        binding.recyclerView.layoutManager=LinearLayoutManager(fragmentActivity)
        binding.recyclerView.adapter=botEntrustAdapter

        // With no chain argument nothing is fetched until onUpdateData supplies one.
        if (chain.isNotEmpty()){
            loadPendingTx(token,chain)
        }
    }

    private fun cancelBatchOrder(batchId: String){
        val url = AveHttpConstant.botApiUrl+"/swap/cancelLimitOrdersByBatch"
        val params = hashMapOf<String, Any>()
        params["batchId"] = batchId
        params["chain"] = chain

        OkHttpClientManager.getInstance().requestByPost(
            fragmentActivity, url, params, object : HttpResponseCallback<String>() {
            override fun onSuccess(response: String?) {
                val json = JSON.parseObject(response)
                // A null or empty object, or one without status, counts as failure; only status 0
                // counts as success.
                if (json == null || json.isEmpty() || !json.containsKey("status")){
                    Toast.makeText(fragmentActivity, getString(R.string.request_failed), Toast.LENGTH_SHORT).show()
                    return
                }

                if (json.getIntValue("status")==0){
                    Toast.makeText(fragmentActivity, getString(R.string.operate_success), Toast.LENGTH_SHORT).show()
                    // Dropping any queued delayed reload first stops an older load from running
                    // after this fresh one.
                    handler.removeCallbacksAndMessages(null)
                    loadPendingTx(token, chain)
                }else{
                    Toast.makeText(fragmentActivity, getString(R.string.request_failed), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                Toast.makeText(fragmentActivity, getString(R.string.request_failed), Toast.LENGTH_SHORT).show()
            }

        })
    }

    private fun loadPendingTx(mToken:String,mChain:String) {
        // Skips loads once the fragment is no longer added, for example a delayed post that fires
        // after removal.
        if (!isAdded) return
        val walletAddress = AveAppUtils.getWalletAddress(fragmentActivity)
        // Without a wallet address there is nothing to query, but the parent's refresh still has
        // to be stopped.
        if (walletAddress.isNullOrEmpty()){
            (parentFragment as? BotTradeFragment)?.stopRefreshData()
            return
        }

        // For example, chain bsc and token 0xabc give
        // /swap/getUserPendingTx?chain=bsc&token=0xabc&walletAddress= followed by the address.
        val apiPath = String.format("/swap/getUserPendingTx?chain=%s&token=%s&walletAddress=%s",mChain,mToken,walletAddress)
        val url = AveHttpConstant.botApiUrl+apiPath

        OkHttpClientManager.getInstance().requestByGet(
            fragmentActivity,
            url,
            object : HttpResponseCallback<String?>() {
                override fun onSuccess(response: String?) {
                    // A response for a chain other than the parent's current target is dropped,
                    // because the user may have switched coins while it was in flight; outside a
                    // BotTradeFragment this check does not run.
                    val botTradeFragment = parentFragment as? BotTradeFragment
                    botTradeFragment?.let {
                        it.stopRefreshData()
                        val targetCoinInfo = it.getTargetCoinInfo()
                        val targetChain = targetCoinInfo?.chain
                        if (!TextUtils.equals(mChain,targetChain)){
                            return
                        }
                    }

                    val json = JSON.parseObject(response)
                    var totalNum = 0

                    if (json != null && json.containsKey("data")) {
                        // A null data array is replaced by an empty one, so the parse still runs
                        // on valid JSON text.
                        val jsonArray = json.getJSONArray("data") ?: JSONArray()
                        val newData = FastJsonUtil.toList(
                            jsonArray.toJSONString(),
                            BotTxInfo::class.java
                        )
                        // The early return below also skips the tab count update, which is
                        // harmless because matching ids imply the same size.
                        totalNum = newData?.size?:0
                        val isSame = isSameFirstItem(newData, botEntrustAdapter.list)
                        if (isSame) return

                        // Recomputed on each load so the cancel state follows wallet changes made
                        // since initView.
                        var isUnlock = AveAppUtils.isWalletConnected(fragmentActivity)
                        if (isUnlock){
                            val walletInfo = AveAppUtils.getAppWalletInfo(fragmentActivity)
                            if (WalletConfig.isObserveWallet(walletInfo)){
                                isUnlock = false
                            }
                        }

                        botEntrustAdapter.bindData(newData,isUnlock)
                    }

                    // When the response has no data field, the tab count becomes 0 while the list
                    // keeps its current rows.
                    val parentFragment = parentFragment as? BotTradeFragment
                    parentFragment?.updateTabLayoutNum(totalNum)
                }

                // Rows are cleared only if they belong to a chain other than the stored one, so an
                // error keeps the same chain's orders visible.
                override fun onError(errorCode: Int, errorMsg: String?) {
                    val parentFragment = parentFragment as? BotTradeFragment
                    parentFragment?.stopRefreshData()

                    val firstItem = botEntrustAdapter.list?.firstOrNull()
                    if (firstItem!=null){
                        val firstItemChain = firstItem.chain
                        if (!TextUtils.equals(chain,firstItemChain)){
                            botEntrustAdapter.bindData(null,false)
                        }
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels queued delayed reloads so none runs for a view that no longer exists.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onUpdateData(
        isSuccess: Boolean,
        isDelay: Boolean,
        mToken: String,
        mChain: String
    ) {
        // Storing these first makes later cancels and reloads use the new token and chain.
        token = mToken
        chain = mChain
        // Each call replaces any queued reload, so rapid updates in a row end in a single delayed
        // load.
        handler.removeCallbacksAndMessages(null)
        if (isDelay){
            handler.postDelayed({
                loadPendingTx(mToken,mChain)
            },500)
        }else{
            loadPendingTx(mToken,mChain)
        }
    }

    companion object {
        /**
         * Stores token and chain under the argument keys that initView reads back.
         */
        fun newInstance(mToken: String, mChain: String): BotTradingEntrustFragment {
            val args = Bundle().apply {
                putString("TOKEN_LABEL", mToken)
                putString("CHAIN_LABEL", mChain)
            }
            return BotTradingEntrustFragment().apply {
                arguments = args
            }
        }
    }
}
