/*
 * Chooses an RPC endpoint for the wallet's current chain by timing a latest-block request.
 * findFastestRpcUrl keeps the current endpoint if it answers within the configured limit.
 * Otherwise it tries the chain's listed nodes in order and stores the first that qualifies.
 * Failing that, for chains named in no_nodes_chains, it tries the platform's own RPC route. Each
 * ping blocks the calling thread until the request ends.
 */
package ai.ave.platform.util;

import ai.ave.platform.AppConstant;
import ai.ave.platform.AveCacheData;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.model.ChainNodeRpcInfo;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.ui.node.CoinNodeHelper;

import android.content.Context;
import android.text.TextUtils;

import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.response.EthBlock;
import org.web3j.protocol.http.HttpService;

public class RpcPickUtils {

    public static void findFastestRpcUrl(Context activity) {
        if (null == AveCacheData.globalConfig || TextUtils.isEmpty(AveCacheData.globalConfig.no_nodes_interval)) return;
        // no_nodes_interval is read as seconds. A non-numeric value makes parseLong throw
        // NumberFormatException, and a result of 0 or less disables the search.
        long timeout = 1000L * Long.parseLong(AveCacheData.globalConfig.no_nodes_interval);
        if (timeout <= 0) return;
        String chain = AveAppUtils.getWalletChain(activity);
        if (TextUtils.isEmpty(chain)) return;
        long localRpc = pingSingleRpcUrl(activity, AveAppUtils.parseRpcUrl(chain), false);
        // A ping result of 0 means failure, so an unreachable current node also leads to the
        // search.
        if (localRpc != 0L && localRpc < timeout) return;

        CustomChainInfo targetChain = null;
        String fastestRpc = "";
        long minDelay = 0L;
        for (CustomChainInfo item: AppConstant.entries) {
            if (!item.net_name.equalsIgnoreCase(chain)) continue;
            targetChain = item;
            if (null == item.all_rpc_urls) break;
            for (ChainNodeRpcInfo nodeInfo: item.all_rpc_urls) {
                long latency = pingSingleRpcUrl(activity, nodeInfo.rpc_url, false);
                // The first node in list order that answers within the limit is taken and the rest
                // are not pinged, so the lowest latency is not sought.
                if (latency == 0L || latency >= timeout) continue;
                fastestRpc = nodeInfo.rpc_url;
                minDelay = latency;
                break;
            }
            break;
        }
        if (minDelay != 0L) {
            updateCachedRpcUrl(targetChain, chain, fastestRpc);
            return;
        }

        for (String item: AveCacheData.globalConfig.no_nodes_chains.split(",")) {
            if (!item.equalsIgnoreCase(chain)) continue;
            String aveRpc = AveHttpConstant.apiBaseUrl + "/v1api/v2/rpc/" + chain.toLowerCase() + "?ave_token=" + AveAppUtils.getAccessToken(activity);
            long aveRpcDelay = pingSingleRpcUrl(activity, aveRpc, true);
            if (aveRpcDelay != 0L && aveRpcDelay < timeout) {
                updateCachedRpcUrl(null, chain, aveRpc);
            }
            // Returns after the first matching entry, whether or not the route answered in time.
            return;
        }
    }

    /**
     * A chain entry updates that entry's checked node. A null entry, as passed for the platform
     * route, goes to CoinNodeHelper.userOwnServerUrl instead.
     */
    public static void updateCachedRpcUrl(CustomChainInfo customChainInfo, String chain, String rpcUrl) {
        if (null != customChainInfo) {
            new CoinNodeHelper().updateCheckNode(customChainInfo, rpcUrl, chain);
        } else new CoinNodeHelper().userOwnServerUrl(rpcUrl, chain);
    }

    public static long pingSingleRpcUrl(Context activity, String rpcUrl, boolean isAveRpc) {
        // Returns elapsed milliseconds for a successful reply, and 0 for an error reply or any
        // exception.
        long timeCost = 0L;
        Web3j web3j = null;
        try {
            web3j = Web3j.build(new HttpService(rpcUrl));
            long start = System.currentTimeMillis();
            EthBlock ethBlockNumber = web3j.ethGetBlockByNumber(DefaultBlockParameterName.LATEST, false).sendAsync().get();
            if (!ethBlockNumber.hasError()) {
                timeCost = System.currentTimeMillis() - start;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Shut down in finally so the client's resources are released on failure too.
            if (null != web3j) web3j.shutdown();
        }
        // The query string may carry the access token, so it is left out of the log
        int queryStart = rpcUrl == null ? -1 : rpcUrl.indexOf('?');
        String loggedUrl = queryStart < 0 ? rpcUrl : rpcUrl.substring(0, queryStart);
        AveLogUtils.printInfo("RpcPickUtils", String.format("%s is %s", loggedUrl, timeCost));
        return timeCost;
    }
}
