/*
 * Loads a wallet's transaction history one page of 20 at a time. Solana wallets go to a
 * wallet-events endpoint and other chains go to a DeBank history endpoint. requestHistory is the
 * entry point: a refresh clears the paging cursors, then the chosen request builds its URL from
 * the stored cursor. On success it moves the cursor to the last item and sets hasMore. Results and
 * errors go to the OnRequestCallback, and both backends keep their cursors in this one instance.
 */
package ai.ave.platform.ui.sol

import ai.ave.platform.http.AveHttpConstant
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.DeBankHistoryInfo
import ai.ave.platform.model.SolHistoryInfo
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

class WalletHistoryModel(private val mContext: Context) {

    @JvmSuppressWildcards
    interface OnRequestCallback {
        fun onSolResult(response: List<SolHistoryInfo>?)
        fun onDeBankResult(response: DeBankHistoryInfo?)
        fun onError(errorCode: Int, errorMessage: String)
    }

    /**
     * True only when the last successful page came back full, with 20 or more items; a shorter
     * page ends paging. Errors leave it unchanged.
     */
    var hasMore = false
        private set
    /**
     * DeBank cursor: the time_at and id of the last item received; both are empty for the first
     * page.
     */
    private var lastTime = ""
    private var lastId = ""
    /**
     * Solana cursor: the block_number and event_id of the last item; 0 is sent for the first page.
     */
    private var maxBlockNumber = 0L
    private var maxEventId = 0L

    private fun requestDeBankData(mCurrentAddress: String, mCurrentChain: String, mRecentFilterAddress: String, mListener: OnRequestCallback?) {
        val url = AveHttpConstant.debankUrl + String.format("/v1/user/history_list?id=%s&chain_id=%s&page_count=20&start_time=%s&token_id=%s&transaction=%s", mCurrentAddress, AveAppUtils.parseDebankChainId(mCurrentChain), lastTime, mRecentFilterAddress, lastId)
        OkHttpClientManager.getInstance().requestByGet(mContext, url, object : HttpResponseCallback<DeBankHistoryInfo>() {
            override fun onSuccess(response: DeBankHistoryInfo?) {
                // A page of exactly 20 counts as more, so the next request may return an empty
                // page, which leaves the cursor as it is.
                hasMore = response?.history_list != null && response.history_list.size >= 20
                if (response?.history_list != null && response.history_list.size > 0) {
                    // the last item is the cursor for the next page
                    val lastRecent = response.history_list[response.history_list.size - 1]
                    // A null id is stored as empty, so lastId stays non-null and the query gets an
                    // empty transaction value.
                    if (lastRecent.id == null) {
                        lastRecent.id = ""
                    }
                    lastTime = lastRecent.time_at.toString()
                    lastId = lastRecent.id
                }
                mListener?.onDeBankResult(response)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                mListener?.onError(errorCode, errorMessage)
            }
        })
    }

    private fun requestSolData(mCurrentAddress: String, mSolRecentFilterAddress: String, mListener: OnRequestCallback?) {
        var eventType = ""
        var minValue: String? = null
        var maxValue: String? = null
        // The filter is a JSON object with optional type, min and max; an empty filter sends an
        // empty event_type.
        if (mSolRecentFilterAddress.isNotEmpty()) {
            JSON.parseObject(mSolRecentFilterAddress).apply {
                eventType = getString("type") ?: ""
                minValue = getString("min")
                maxValue = getString("max")
            }
        }
        // Missing or empty bounds become "0"; for example, {"type":"SWAP","min":""} gives
        // event_type=SWAP, volume_min=0 and volume_max=0.
        minValue = minValue?.ifEmpty { "0" } ?: "0"
        maxValue = maxValue?.ifEmpty { "0" } ?: "0"
        val url = String.format("/v2api/walletinfo/v1/wallet_events?user_address=%s&chain=solana&pageSize=20&max_block_number=%s&max_event_id=%s&event_type=%s&volume_min=%s&volume_max=%s", mCurrentAddress, maxBlockNumber, maxEventId, eventType, minValue, maxValue)
        OkHttpClientManager.getInstance().requestByGet(mContext, url, object : HttpResponseCallback<List<SolHistoryInfo>>() {
            override fun onSuccess(response: List<SolHistoryInfo>?) {
                hasMore = response != null && response.size >= 20
                if(response != null && response.size > 0){
                    // the last item is the cursor for the next page
                    val lastRecent = response[response.size - 1]
                    maxBlockNumber = lastRecent.block_number
                    maxEventId = lastRecent.event_id
                }
                mListener?.onSolResult(response)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                mListener?.onError(errorCode, errorMessage)
            }
        })
    }

    /**
     * Default Solana filter listing all six event types and no volume bounds, so requestSolData
     * sends 0 for both bounds.
     */
    fun initSolRecentFilter(): String {
        val types = "SWAP,ADD_LIQUIDITY,REMOVE_LIQUIDITY,TRANSFER,BURN,MINT"
        val jsonObject = JSONObject()
        jsonObject["type"] = types
        return jsonObject.toString()
    }

    fun requestHistory(isRefresh: Boolean, mCurrentAddress: String, mCurrentChain: String, mRecentFilterAddress: String, mSolRecentFilterAddress: String, mListener: OnRequestCallback?) {
        // Resetting every cursor requests the first page again; without a refresh, the request
        // continues from the last stored cursor.
        if (isRefresh) {
            lastTime = ""
            lastId = ""
            maxBlockNumber = 0L
            maxEventId = 0L
            hasMore = false
        }

        if (WalletConfig.isSolWallet(mCurrentChain)) {
            requestSolData(mCurrentAddress, mSolRecentFilterAddress, mListener)
        } else {
            requestDeBankData(mCurrentAddress, mCurrentChain, mRecentFilterAddress, mListener)
        }
    }

}
