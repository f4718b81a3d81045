package ai.ave.platform.ui.wallet.detail

import ai.ave.platform.ui.base.BaseListFragment
import android.os.Bundle

/**
 * A paged list tab of the wallet detail page. The wallet it lists comes from the arguments the
 * history page hands every tab; missing arguments become empty strings.
 */
abstract class BaseWalletDetailTabFragment<M> : BaseListFragment<M>() {
    var walletAddress = ""
        private set
    var walletChain = ""
        private set

    override fun init(savedInstanceState: Bundle?) {
        walletChain = arguments?.getString("extra_key_wallet_detail_wallet_chain") ?: ""
        walletAddress = arguments?.getString("extra_key_wallet_detail_wallet_address") ?: ""
        super.init(savedInstanceState)
    }
}
