/*
 * Shows the live connection: dApp icon, name, url and chain, plus the address and name of the host
 * activity's wallet. The details come from the activity's sessionProposal when it is set,
 * otherwise from the manager's current session; when neither exists, the name, url and chain are
 * left empty. The disconnect button asks the activity to close the connection. updateUi runs once,
 * from init.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.R
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveImageUtils
import ai.ave.platform.wc.WalletConnectManager
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

class WalletConnectOnlineFragment : BaseFragment() {
    /**
     * Both getters read the host activity on each access instead of keeping a copy.
     */
    val walletInfo get() = (mActivity as WalletConnectActivity).walletInfo
    val sessionProposal get() = (mActivity as WalletConnectActivity).sessionProposal
    override fun getLayoutId() = R.layout.fragment_wallet_connect_online

    override fun init(savedInstanceState: Bundle?) {
        mRootView.findViewById<Button>(R.id.btn_disconnect)
            .setOnClickListener {
                (mActivity as WalletConnectActivity).closeConnection()
            }
        updateUi()
    }

    fun updateUi() {
        // The property is copied to a local so the null check smart-casts it.
        val sessionProposal = sessionProposal
        var name = ""
        var url = ""
        var serverChain = ""
        if (sessionProposal != null) {
            if (sessionProposal.icons.isNotEmpty()) {
                AveImageUtils.loadImageToCircle(
                    mActivity,
                    sessionProposal.icons[0].toString(),
                    mRootView.findViewById(R.id.iv_dapp_icon)
                )
            }
            // Uses an "eip155" namespace with at least one chain when present, and only the first
            // chain is shown. The id is the text after the first colon, so "eip155:56" gives "56".
            val chain = sessionProposal.requiredNamespaces["eip155"]?.chains?.firstOrNull()
            if (chain != null) {
                // indexOf gives -1 when there is no colon, so a bare "56" becomes substring(0) and
                // is passed whole.
                serverChain = AveAppUtils.chainIdToNetName(chain.substring(chain.indexOf(":") + 1))
            }

            name = sessionProposal.name
            url = sessionProposal.url
        } else {
            // Fallback for a screen reopened without a proposal, using the session the manager
            // already holds.
            val session = WalletConnectManager.getInstance().session
            if (null != session) {
                if (session.metaData?.icons?.isNotEmpty() == true) {
                    AveImageUtils.loadImageToCircle(
                        mActivity,
                        session.metaData!!.icons[0],
                        mRootView.findViewById(R.id.iv_dapp_icon)
                    )
                }
                val chain = session.requiredNamespaces["eip155"]?.chains?.firstOrNull()
                if (chain != null) {
                    serverChain = AveAppUtils.chainIdToNetName(chain.substring(chain.indexOf(":") + 1))
                }

                // If metaData is null, toString turns the null into the text "null" rather than an
                // empty string.
                name = session.metaData?.name.toString()
                url = session.metaData?.url.toString()
            }
        }
        AveAppUtils.loadServerChainIcon(mActivity, serverChain, mRootView.findViewById(R.id.iv_chain_icon))
        val tvChainName = mRootView.findViewById<TextView>(R.id.tv_chain_name)
        tvChainName.text = AveAppUtils.netNameToChainName(serverChain)
        val tvDAppName = mRootView.findViewById<TextView>(R.id.tv_dapp_name)
        tvDAppName.text = name
        val tvDAppUrl = mRootView.findViewById<TextView>(R.id.tv_dapp_url)
        tvDAppUrl.text = url
        val tvAddress = mRootView.findViewById<TextView>(R.id.tv_wallet_address)
        tvAddress.text = walletInfo.address
        val tvWalletName = mRootView.findViewById<TextView>(R.id.tv_wallet_name)
        // Unlike the approve fragment, the wallet name is shown inside parentheses.
        tvWalletName.text = "(${walletInfo.name})"
    }
}
