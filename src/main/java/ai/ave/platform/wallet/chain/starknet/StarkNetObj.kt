/*
 * Looks up StarkNet token balances, transaction receipts and account deployment state, and hands
 * each result to a listener. Contract calls through the RPC provider block, so they run off the
 * main thread: single-coin and receipt lookups run on the cached executor, and batch balance calls
 * run as CompletableFuture tasks. Results from those paths are posted back through mainHandler.
 * For the full wallet list, queryAllCoinBalance first fetches tokens from the backend and then
 * fetchAllCoinBalances refreshes each one on-chain before one list callback fires. clearTask drops
 * results that are posted but not yet delivered.
 */
package ai.ave.platform.wallet.chain.starknet

import ai.ave.platform.AveDexApplication
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.util.BalanceUtils
import ai.ave.platform.util.CoinBalanceUtils
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.swmansion.starknet.data.types.Uint256
import com.swmansion.starknet.data.types.TransactionReceipt
import com.swmansion.starknet.provider.rpc.JsonRpcProvider
import java.math.BigInteger
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * StarkNet 链上操作工具类
 */
object StarkNetObj {
    // StarkNet 主网 RPC 节点
    private val rpcProvider = JsonRpcProvider("https://starknet-mainnet.public.blastapi.io/rpc/v0_7")

    // 用于异步接口的线程池和主线程 Handler
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Every executor-based result reaches its listener through this handler, which is why
     * clearTask can drop them in one call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 单币余额查询回调。
     */
    interface OnCoinResultListener {
        fun onResult(balance: BigInteger)
    }

    /**
     * 转账回执查询回调。
     */
    interface OnTransferredResultListener {
        fun onResult(result: TransactionReceipt?)
    }

    /**
     * 转账结果回调。
     */
    interface OnTransferredListener {
        fun onResult(result: Boolean, txid: String?)
    }

    /**
     * 账户部署状态查询回调。
     */
    interface OnAccountResultListener {
        fun onResult(isDeployed: Boolean)
    }

    /**
     * 查询单个币种的余额
     */
    fun fetchCoinBalance(coin: CoinInfo, walletAddress: String) {
        // Runs on a worker thread and writes coin.amount in place; on any failure the amount keeps
        // whatever the backend set in queryAllCoinBalance.
        try {
            // StarkNet 地址转为 Felt 类型
            val tokenAddress = com.swmansion.starknet.data.types.Felt.fromHex(coin.token)
            val recipientAddress = com.swmansion.starknet.data.types.Felt.fromHex(walletAddress)
            val calldata = listOf(recipientAddress)
            val call = com.swmansion.starknet.data.types.Call(tokenAddress, "balanceOf", calldata)
            val callTask = rpcProvider.callContract(call)
            val res = callTask.send()
            // balanceOf 返回 Uint256 (low, high)
            val balance = Uint256(res[0], res[1])
            val balanceStr = balance.value.toString()
            // The raw integer string and coin.decimals are passed to CoinBalanceUtils, and its
            // result replaces the backend amount.
            coin.amount = CoinBalanceUtils.dividerBigDecimal(balanceStr, coin.decimals, 8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 等待批量任务完成并在主线程回调列表。
     */
    private fun awaitFuturesAndCallback(futures: List<CompletableFuture<Void>>,
                                        callback: BalanceUtils.IBalanceCallback,
                                        allCoinList: List<CoinInfo>) {
        try {
            try {
                // join blocks this executor thread until every balance task ends; it throws
                // CompletionException if any task failed, which the inner catch absorbs.
                CompletableFuture.allOf(*futures.toTypedArray()).join()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            // Posting from finally guarantees the list callback fires once even when join throws,
            // carrying whatever amounts were updated.
            mainHandler.post { notifyBalanceResult(callback, allCoinList) }
        }
    }

    /**
     * 在主线程回调余额列表。
     */
    private fun notifyBalanceResult(callback: BalanceUtils.IBalanceCallback, allCoinList: List<CoinInfo>) {
        callback.onResult(allCoinList)
    }

    /**
     * 查询单币余额并回传主线程。
     */
    private fun fetchBalanceByCoin(token: String, walletAddress: String, callback: OnCoinResultListener) {
        // Starts at zero so a failed lookup still reports a value; the listener cannot tell a
        // failure from an empty balance.
        var result = BigInteger.ZERO
        try {
            val tokenAddress = com.swmansion.starknet.data.types.Felt.fromHex(token)
            val recipientAddress = com.swmansion.starknet.data.types.Felt.fromHex(walletAddress)
            val calldata = listOf(recipientAddress)
            val call = com.swmansion.starknet.data.types.Call(tokenAddress, "balanceOf", calldata)
            val callTask = rpcProvider.callContract(call)
            val res = callTask.send()
            val balance = Uint256(res[0], res[1])
            result = balance.value
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Copied into a val so the posted lambda carries the value fixed at this point.
            val finalResult = result
            mainHandler.post { deliverCoinBalance(callback, finalResult) }
        }
    }

    /**
     * 在主线程回调单币余额。
     */
    private fun deliverCoinBalance(callback: OnCoinResultListener, amount: BigInteger) {
        callback.onResult(amount)
    }

    /**
     * 查询转账交易并在主线程回调。
     */
    private fun fetchTransferReceipt(hash: String, callback: OnTransferredResultListener) {
        // Stays null when parsing the hash or the RPC call fails, and the listener receives that
        // null.
        var result: TransactionReceipt? = null
        try {
            // StarkNet 交易哈希转为 Felt 类型
            val txHash = com.swmansion.starknet.data.types.Felt.fromHex(hash)
            val receiptTask = rpcProvider.getTransactionReceipt(txHash)
            result = receiptTask.send()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            val finalResult = result
            mainHandler.post { deliverTransferReceipt(callback, finalResult) }
        }
    }

    /**
     * 在主线程回调转账回执。
     */
    private fun deliverTransferReceipt(callback: OnTransferredResultListener, result: TransactionReceipt?) {
        callback.onResult(result)
    }

    /**
     * 清理异步任务和回调。
     */
    fun clearTask() {
        // Only removes posts still queued on the main looper; running tasks are not cancelled and
        // may post again afterward, and callbacks from the two HTTP queries are not affected.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 批量查询余额核心逻辑（异步提交）
     */
    fun fetchAllCoinBalances(walletAddress: String, allCoinList: List<CoinInfo>, callback: BalanceUtils.IBalanceCallback) {
        // 提交所有查询任务的 Future 列表
        val futures = mutableListOf<CompletableFuture<Void>>()
        for (coin in allCoinList) {
            // runAsync without an executor uses the common ForkJoinPool, one task per coin, all
            // sharing the same wallet address.
            val future = CompletableFuture.runAsync { fetchCoinBalance(coin, walletAddress) }
            futures.add(future)
        }
        // 监听所有任务，完成后回调主线程
        executor.submit { awaitFuturesAndCallback(futures, callback, allCoinList) }
    }

    /**
     * 查询 StarkNet 账户是否已部署
     */
    fun queryAccountClassInfo(address: String, callback: OnAccountResultListener) {
        // Builds a JSON-RPC starknet_getClassAt request against the pending block, so a
        // just-submitted deployment can already count.
        val params = HashMap<String, Any>()
        params["jsonrpc"] = "2.0"
        params["id"] = 0
        params["method"] = "starknet_getClassAt"
        val paramsJson = JSONObject()
        paramsJson["contract_address"] = address
        paramsJson["block_id"] = "pending"
        params["params"] = paramsJson

        val baseUrl = "https://starknet-mainnet.public.blastapi.io/rpc/v0_7"
        OkHttpClientManager.getInstance().requestByPost(AveDexApplication.instance, baseUrl, params,
            object : HttpResponseCallback<String>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    // Network or HTTP errors report false, the same as an undeployed account.
                    callback.onResult(false)
                }

                override fun onSuccess(response: String) {
                    try {
                        val json = JSON.parseObject(response)
                        val result = json.getJSONObject("result")
                        // Only a result object containing a program key counts as deployed; an
                        // error body, a missing result or a parse failure falls through to false.
                        if (result != null && result.containsKey("program")) {
                            callback.onResult(true)
                            return
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    callback.onResult(false)
                }
            })
    }

    /**
     * 查询全部币种余额对外入口。
     */
    fun queryAllCoinBalance(context: Context, walletAddress: String, callback: BalanceUtils.IBalanceCallback) {
        // Asks the backend for the wallet's token list on the starknet chain.
        val url = String.format("/v3/users/balance/token?address=%s&chain=%s", walletAddress, "starknet")
        OkHttpClientManager.getInstance().requestByGet(context, url, object : HttpResponseCallback<ArrayList<CoinInfo>>() {
            override fun onError(errorCode: Int, errorMessage: String) {
                Log.d("StarkNetObj", "IBalanceCallback onError, errorMessage = $errorMessage errorCode = $errorCode")
                // A failed request yields null rather than an empty list.
                callback.onResult(null)
            }

            override fun onSuccess(response: ArrayList<CoinInfo>) {
                if (response.isNotEmpty()) {
                    for (item in response) {
                        // Copies backend fields into the ones the UI reads; amount starts from the
                        // backend value so it survives a failed on-chain refresh.
                        item.price = item.current_price_usd
                        item.amount = item.value
                        item.id = item.token
                    }
                    // The same list objects are refreshed in place and later returned to the
                    // callback.
                    fetchAllCoinBalances(walletAddress, response, callback)
                } else {
                    // An empty token list is reported as null, indistinguishable from a request
                    // error.
                    callback.onResult(null)
                }
            }
        })
    }

    /**
     * 查询单币余额对外入口。
     */
    fun queryBalanceByCoin(walletAddress: String, token: String, callback: OnCoinResultListener) {
        // Submitted to the executor because fetchBalanceByCoin blocks on the RPC call.
        executor.submit { fetchBalanceByCoin(token, walletAddress, callback) }
    }

    /**
     * 查询转账回执对外入口。
     */
    fun queryTransferTx(hash: String, callback: OnTransferredResultListener) {
        // Same pattern as the balance query: blocking receipt lookup on the executor, result
        // posted to the main thread.
        executor.submit { fetchTransferReceipt(hash, callback) }
    }
}
