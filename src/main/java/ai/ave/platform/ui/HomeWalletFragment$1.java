package ai.ave.platform.ui;

import ai.ave.platform.model.ChainNodeRpcInfo;

/**
 * Pushes the RPC node's speed into the wallet chain-speed view when run.
 */
class HomeWalletFragment$1 implements Runnable {
    public final HomeWalletFragment this$0;
    public final ChainNodeRpcInfo val$rpcInfo;

    public HomeWalletFragment$1(HomeWalletFragment fragment, ChainNodeRpcInfo rpcInfo) {
        this$0 = fragment;
        val$rpcInfo = rpcInfo;
    }

    @Override
    public void run() {
        HomeWalletFragment.updateChainSpeedView(this$0, val$rpcInfo.speed);
    }
}
