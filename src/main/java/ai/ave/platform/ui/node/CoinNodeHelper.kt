/*
 * Keeps the chosen RPC node for each chain in the in-memory AppConstant entries, and saves user
 * choices and custom node lists as ChainNodeEntity rows through the DAO. Most methods call
 * reloadCachedEntities first to work on a fresh snapshot of stored rows, then edit one entity and
 * write it back with insertOrReplace. checkSpeed probes node latency on a lazily created thread
 * pool, records the result on the node and notifies every registered callback. cancelExecutor
 * clears the callbacks and stops the pool, and the next checkSpeed builds a new pool.
 * updateCacheNetwork copies stored choices into AppConstant and prunes invalid rows.
 */
package ai.ave.platform.ui.node

import ai.ave.platform.AppConstant
import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.ChainNodeRpcInfo
import ai.ave.platform.model.CustomChainInfo
import ai.ave.platform.model.NodeSpeedResultInfo
import ai.ave.platform.ui.wallet.ChainNodeEntity
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.wallet.TronTransactionUtils
import android.os.SystemClock
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.http.HttpService
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CoinNodeHelper {

    /**
     * A copy-on-write list lets pool threads iterate callbacks in checkSpeed's finally block while
     * other threads add or clear them.
     */
    private var callbacks: MutableList<TestSpeedCallback> = CopyOnWriteArrayList()
    /**
     * Created by the first checkSpeed call and set back to null by cancelExecutor.
     */
    private var executor: ExecutorService? = null
    /**
     * Snapshot of all stored rows, replaced on every reload; addCustomRpcUrl reads it without
     * reloading, so it sees whatever the last reload loaded.
     */
    var cachedEntities: List<ChainNodeEntity> = mutableListOf()

    interface TestSpeedCallback {
        fun onRefresh(nodeEntity: ChainNodeRpcInfo)
    }

    fun reloadCachedEntities() {
        cachedEntities = AveDexApplication.instance.daoSession.chainNodeEntityDao.loadAll()
    }

    /**
     * Null and already registered callbacks are ignored; the list is only emptied by
     * cancelExecutor.
     */
    fun setCallback(callback: TestSpeedCallback?) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    /**
     * Sets rpc_url on the first chain whose net_name matches case-insensitively, then deletes that
     * chain's stored row so no saved choice remains; returns true only when such a row existed.
     */
    fun userOwnServerUrl(url: String, chain: String): Boolean {
        for (info in AppConstant.entries) {
            if (info.net_name.equals(chain, true)) {
                info.rpc_url = url
                break
            }
        }
        reloadCachedEntities()
        val chainId = AveAppUtils.parseChainId(chain)
        val entity = cachedEntities.firstOrNull { it.chainId == chainId }
        if (entity != null) {
            AveDexApplication.instance.daoSession.chainNodeEntityDao.delete(entity)
            return true
        }
        return false
    }

    /**
     * Upserts the chain's row: reuses the stored entity or creates one, sets chainId only when
     * empty, then stores url as the selection and mirrors it into bean; this overload also updates
     * AppConstant.
     */
    fun updateCheckNode(bean: CustomChainInfo, url: String, chain: String) {
        for (info in AppConstant.entries) {
            if (info.net_name.equals(chain, true)) {
                info.rpc_url = url
                break
            }
        }
        reloadCachedEntities()
        val entity = cachedEntities.find { it.chainId == bean.chain_id } ?: ChainNodeEntity()
        if (entity.chainId.isNullOrEmpty()) entity.chainId = bean.chain_id
        entity.rpcUrl = url

        bean.rpc_url = url

        AveDexApplication.instance.daoSession.chainNodeEntityDao.insertOrReplace(entity)
    }

    /**
     * Same upsert as the other overload, but it leaves AppConstant untouched.
     */
    fun updateCheckNode(bean: CustomChainInfo, nodeEntity: ChainNodeRpcInfo) {
        reloadCachedEntities()
        val entity = cachedEntities.find { it.chainId == bean.chain_id } ?: ChainNodeEntity()
        if (entity.chainId.isNullOrEmpty()) entity.chainId = bean.chain_id
        entity.rpcUrl = nodeEntity.rpc_url

        bean.rpc_url = nodeEntity.rpc_url

        AveDexApplication.instance.daoSession.chainNodeEntityDao.insertOrReplace(entity)
    }

    fun isSameUrl(url: String, bean: CustomChainInfo): Boolean {
        reloadCachedEntities()
        // Built-in URLs are compared with exact, case-sensitive equality; on no match the chain's
        // stored custom list is checked.
        val find = bean.all_rpc_urls?.find { it.rpc_url.equals(url) }
        if (find == null) {
            val entity = cachedEntities.find { it.chainId == bean.chain_id }
            return entity?.rpcList?.contains(url) == true
        }
        return true
    }

    fun deleteCustom(url: String, bean: CustomChainInfo): Boolean {
        reloadCachedEntities()
        val entity = cachedEntities.find { it.chainId == bean.chain_id }
        if (entity != null) {
            // The list is copied, edited and reassigned, so the entity gets a new list rather than
            // an edited one.
            val list = entity.rpcList?.toMutableList() ?: mutableListOf()
            list.remove(url)
            entity.rpcList = list.toList()
            // If the removed URL was selected, the fallback is the first built-in URL, then the
            // first remaining custom URL, then an empty string; e.g. custom [a, b] with a selected
            // and no built-ins leaves [b] with b selected.
            if (entity.rpcUrl == url) entity.rpcUrl =
                bean.all_rpc_urls?.firstOrNull()?.rpc_url ?: entity.rpcList?.firstOrNull() ?: ""
            bean.rpc_url = entity.rpcUrl
            AveDexApplication.instance.daoSession.chainNodeEntityDao.insertOrReplace(entity)
            return true
        }
        return false
    }

    /**
     * Looks up the selected URL among built-in nodes first, then among custom nodes.
     */
    fun getCheckRpcNode(coin: CustomChainInfo?): ChainNodeRpcInfo? {
        return coin?.all_rpc_urls?.find { it.rpc_url.equals(coin.rpc_url) }
            ?: getAllCustomNode(coin).find { it.rpc_url.equals(coin?.rpc_url ?: "") }
    }

    fun addCustomRpcUrl(url: String, bean: CustomChainInfo): ChainNodeRpcInfo? {
        val entity = cachedEntities.find { it.chainId == bean.chain_id } ?: ChainNodeEntity()
        // A new row is seeded with the bean's current rpc_url so it already has a selection before
        // the custom URL is appended.
        if (entity.chainId.isNullOrEmpty()) {
            entity.chainId = bean.chain_id
            entity.rpcUrl = bean.rpc_url
        }
        val list = entity.rpcList?.toMutableList() ?: mutableListOf()
        list.add(url)
        entity.rpcList = list.toList()
        AveDexApplication.instance.daoSession.chainNodeEntityDao.insertOrReplace(entity)
        return ChainNodeRpcInfo().apply {
            this.name = extractDisplayName(url)
            this.rpc_url = url
            this.chain = bean.net_name
        }
    }

    fun getAllCustomNode(bean: CustomChainInfo?): MutableList<ChainNodeRpcInfo> {
        reloadCachedEntities()
        val list = mutableListOf<ChainNodeRpcInfo>()
        // A null bean is matched against an empty chain id.
        val entity = cachedEntities.find { it.chainId == (bean?.chain_id ?: "") }
        entity?.rpcList?.forEach {
            val nodeRpcInfo = ChainNodeRpcInfo()
            nodeRpcInfo.name = extractDisplayName(it)
            nodeRpcInfo.rpc_url = it
            nodeRpcInfo.chain = bean?.net_name
            list.add(nodeRpcInfo)
        }
        return list
    }

    fun cancelExecutor() {
        callbacks.clear()
        // shutdownNow interrupts running probes; because callbacks were cleared first, their
        // finally blocks notify no one.
        executor?.shutdownNow()
        executor = null
    }

    fun checkSpeed(nodeEntity: ChainNodeRpcInfo) {
        if (executor == null) {
            // Pool size equals the number of available processors.
            executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
        }
        executor?.submit {
            try {
                // Measured on the monotonic clock, so the speed covers URL parsing, connection and
                // the full request.
                val startTime = SystemClock.elapsedRealtime()
                val urlReal = AveAppUtils.dynamicParseRpcUrl(nodeEntity.rpc_url)
                // The probe is picked by chain family: EVM reads the latest block, Solana and Tron
                // use their own helpers, and any other chain counts as an error.
                val nodeSpeedResultInfo = when {
                    AveAppUtils.isEvmConfigChain(nodeEntity.chain) -> {
                        val web3j = Web3j.build(HttpService(urlReal))
                        val ethBlock = try {
                            web3j.ethGetBlockByNumber(
                                DefaultBlockParameterName.LATEST, false
                            ).sendAsync().get()
                        } finally {
                            // Shutting down in finally releases the Web3j client even when the
                            // request throws.
                            web3j.shutdown()
                        }
                        NodeSpeedResultInfo().apply {
                            hasError = ethBlock.hasError()
                            if (!hasError) {
                                blockNumber = ethBlock.block.number
                            }
                        }
                    }

                    "solana".equals(nodeEntity.chain, ignoreCase = true) -> {
                        OkHttpClientManager.getInstance().testSolNodeSpeed(urlReal)
                    }

                    WalletConfig.isTronWallet(nodeEntity.chain) -> {
                        TronTransactionUtils.checkNodeAvailability(urlReal)
                    }

                    else -> NodeSpeedResultInfo().apply {
                        hasError = true
                    }
                }
                // type 2 marks a failed probe; type 1 marks success and also sets speed in
                // milliseconds and the block number.
                if (nodeSpeedResultInfo.hasError) {
                    nodeEntity.type = 2
                } else {
                    nodeEntity.speed = SystemClock.elapsedRealtime() - startTime
                    nodeEntity.type = 1
                    nodeEntity.block_number = nodeSpeedResultInfo.blockNumber.toLong()
                }
            } catch (e: ExecutionException) {
                // ExecutionException carries failures raised inside sendAsync().get().
                nodeEntity.type = 2
                e.printStackTrace()
            } catch (e: InterruptedException) {
                // An interrupted probe leaves type and speed as they were.
                e.printStackTrace()
            } catch (e: Exception) {
                nodeEntity.type = 2
                e.printStackTrace()
            } finally {
                // Callbacks run on the pool thread, once per probe, whatever the outcome.
                callbacks.forEach { it.onRefresh(nodeEntity) }
            }
        }
    }

    fun updateCacheNetwork() {
        reloadCachedEntities()
        // A stored rpcUrl is adopted only if it is in the chain's built-in list or in its stored
        // custom list; otherwise AppConstant keeps its current URL.
        AppConstant.entries?.forEach { chainInfo ->
            val find = cachedEntities.find {
                it.chainId == chainInfo.chain_id
            }

            find?.let { entity ->
                if (!entity.rpcUrl.isNullOrEmpty()) {
                    val builtInNode = chainInfo.all_rpc_urls?.find { it.rpc_url.equals(entity.rpcUrl) }

                    if (builtInNode != null) {
                        chainInfo.rpc_url = entity.rpcUrl
                    } else if (entity.rpcList?.contains(entity.rpcUrl) == true) {
                        chainInfo.rpc_url = entity.rpcUrl
                    }
                }
            }
        }

        //检查删除默认数据
        val removeTemp = mutableListOf<ChainNodeEntity>()
        // Rows whose chain is not in AppConstant, or whose chainId or rpcUrl is empty, are queued
        // for deletion; every row also has empty URLs stripped from its list.
        cachedEntities.forEach {
            //链是否存在
            if (AppConstant.entries.find { chainConstant -> chainConstant.chain_id == it.chainId } == null) {
                removeTemp.add(it)
            }
            //rpc列表非法数值，移除空节点
            it.rpcList = it.rpcList?.toMutableList()?.apply {
                removeIf { url ->
                    //空节点
                    url.isNullOrEmpty()
                }
            }
            //链id和rpc url是否都不为空
            if (it.chainId.isNullOrEmpty() || it.rpcUrl.isNullOrEmpty()) {
                removeTemp.add(it)
            }
        }
        if (cachedEntities.isNotEmpty()) {
            // All rows, queued ones included, are rewritten before the deletion; deleting first
            // would let this insertOrReplace bring the queued rows back.
            AveDexApplication.instance.daoSession.chainNodeEntityDao.insertOrReplaceInTx(cachedEntities)
        }

        if (removeTemp.isNotEmpty()) {
            AveDexApplication.instance.daoSession.chainNodeEntityDao.deleteInTx(removeTemp)
        }
    }

    /**
     * 1 to 999 ms is quick and 1000 to 2999 ms is mid; anything else, including 0, is slow, so
     * 1500 gives the mid background.
     */
    fun getSpeedBg(speed: Long): Int {
        return when (speed) {
            in 1..999 -> R.drawable.shape_quick_speed_bg
            in 1000..2999 -> R.drawable.shape_mid_speed_bg
            else -> R.drawable.shape_slow_speed_bg
        }
    }

    fun extractDisplayName(url: String): String {
        val split = url.split(".")
        if (split.size > 1) {
            val name = split[1]
            if (name.isNotEmpty()) {
                return name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            }
            // Reached only when that segment is empty, as in "a..b", so an empty name is returned.
            return name
        }
        // A URL without dots is returned as is.
        return url
    }

    fun addDefaultNode() {
        AppConstant.entries?.forEach {
            if (!it.rpc_url.isNullOrEmpty()) {
                //默认节点是否已经添加
                if (it.all_rpc_urls?.find { rpc -> rpc.rpc_url == it.rpc_url } == null) {
                    if (it.all_rpc_urls == null) it.all_rpc_urls = mutableListOf()
                    it.all_rpc_urls?.add(0, ChainNodeRpcInfo().apply {
                        this.rpc_url = it.rpc_url
                        this.chain = it.net_name
                        this.name = "default"
                    })
                }
            }
        }
    }

    fun getHideUrl(text: String): String {
        return if (text.split(".").size > 1) {
            //https://sol-mainnet.g.alchemy.com/v2/<api-key>
            text.replaceFirst(text.split(".")[1], "****")
        } else if (text.split(".").size == 1 && text.contains("://")) {
            //https://rpc..."
            val head = text.substring(0, text.indexOf("://"))
            "$head://****"
        } else {
            // Text with neither a dot nor a scheme comes back unchanged.
            text
        }
    }
}
