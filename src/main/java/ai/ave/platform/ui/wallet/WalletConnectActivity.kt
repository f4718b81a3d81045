/*
 * Runs the WalletConnect screen for the app's current wallet and turns away observe-only wallets
 * with a toast. With a "url" extra, it shows the approve fragment under a loading dialog and asks
 * WalletConnectManager to connect. Without one, it registers itself and its callback on the
 * manager's existing state and goes straight to the online fragment. The callback moves the screen
 * along: a proposal fills the approve fragment, a connection adds the online fragment, and a
 * disconnect or failure finishes the activity. The fragments call back into the public methods for
 * wallet data, approve, reject and disconnect.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.R
import ai.ave.platform.ui.BaseActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.wc.WalletConnectManager
import android.app.Dialog
import android.os.Bundle
import com.walletconnect.web3.wallet.client.Wallet
import com.walletconnect.web3.wallet.client.Web3Wallet

class WalletConnectActivity : BaseActivity() {

    /**
     * A clone of the app wallet, not the stored instance; cloneWallet replaces it, and both
     * fragments read it through the activity.
     */
    lateinit var walletInfo: AveWalletInfo
        private set
    /**
     * Filled by onApproved, or copied from the manager when the screen opens without a url; when
     * it is null, the online fragment shows the manager's session instead.
     */
    var sessionProposal: Wallet.Model.SessionProposal? = null
        private set
    /**
     * Assigned only in the url branch of init, before connect is called.
     */
    private lateinit var loadingDialog: Dialog
    /**
     * Created only by addApproveFragment, which is why showOnlineFragment checks isInitialized
     * before hiding it.
     */
    private lateinit var approveFragment: WalletConnectApproveFragment
    /**
     * Stays null until showOnlineFragment runs; onBackPressed takes null to mean the session is
     * not online yet.
     */
    private var onlineFragment: WalletConnectOnlineFragment? = null
    override fun shouldFinishOnBack() = false

    public override fun getLayoutId(): Int {
        return R.layout.activity_wallet_connect
    }

    public override fun init(savedInstanceState: Bundle?) {
        titleView.text = "WalletConnect"
        // Must run before the observe check, because walletInfo is lateinit and is read there.
        cloneWallet()
        if (WalletConfig.isObserveWallet(walletInfo)) {
            AveDialogUtils.showToast(R.string.please_import_or_create_wallet)
            finish()
            return
        }

        val wcCallback = object : WalletConnectManager.OnConnectCallback {
            override fun onConnected() {
                showOnlineFragment()
            }

            override fun onApproved(proposal: Wallet.Model.SessionProposal) {
                this@WalletConnectActivity.sessionProposal = proposal
                // The proposal is stored before this check, so the online fragment can still read
                // it even when the UI update is skipped.
                if (mActivity.isDestroyed) {
                    return
                }
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                approveFragment.updateDAppUi(proposal)
            }

            override fun onDisconnected() {
                finish()
            }

            override fun onFailed(error: String) {
                loadingDialog.dismiss()
                AveDialogUtils.showToast(error)
                finish()
            }
        }

        // The url branch starts a new pairing; the other branch reattaches to a connection the
        // manager already holds.
        if (intent.hasExtra("url")) {
            addApproveFragment()
            loadingDialog = AveDialogUtils.showAveLoadingDialog(mActivity)
            WalletConnectManager.getInstance().connect(
                mActivity,
                intent.getStringExtra("url")!!,
                walletInfo,
                wcCallback,
                null
            )
        } else {
            // These manager fields point back at this activity; onDestroy sets both to null again.
            WalletConnectManager.getInstance().otherActivity = mActivity
            WalletConnectManager.getInstance().connectCallback = wcCallback
            WalletConnectManager.getInstance().sessionProposal?.let {
                sessionProposal = it
            }
            showOnlineFragment()
        }
    }

    fun addApproveFragment() {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        approveFragment = WalletConnectApproveFragment()
        transaction.add(R.id.fl_content, approveFragment)
        transaction.commit()
    }

    fun showOnlineFragment() {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // The online fragment is added to the same fl_content container, so the approve fragment
        // is hidden rather than replaced and stays attached.
        if (::approveFragment.isInitialized) {
            transaction.hide(approveFragment)
        }
        onlineFragment = WalletConnectOnlineFragment()
        transaction.add(R.id.fl_content, onlineFragment!!)
        transaction.commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving before the session went online rejects the pending proposal
        if (null == onlineFragment) {
            reject()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        WalletConnectManager.getInstance().otherActivity = null
        WalletConnectManager.getInstance().connectCallback = null
    }

    fun onDisconnected() {
        finish()
    }

    /**
     * With update true, the fresh clone is also handed to the manager, so a wallet picked on the
     * approve screen is the one the connection uses.
     */
    fun cloneWallet(update: Boolean = false) {
        walletInfo = AveAppUtils.getAppWalletInfo(mActivity).clone()
        if (update) {
            WalletConnectManager.getInstance().walletInfo = walletInfo
        }
    }

    fun approve() {
        WalletConnectManager.getInstance().approve()
    }

    fun closeConnection() {
        WalletConnectManager.getInstance().disconnect()
    }

    fun parseDAppChain(): String {
        return WalletConnectManager.getInstance().parseDAppChain()
    }

    fun reject() {
        // Rejects only the most recent pending proposal from Web3Wallet and does nothing when
        // there is none.
        val proposal = Web3Wallet.getSessionProposals().lastOrNull() ?: return
        val rejectParams =
            Wallet.Params.SessionReject(proposal.proposerPublicKey, "Reject Session")
        Web3Wallet.rejectSession(rejectParams, {
            // The result callbacks are moved to the UI thread, and the liveness check below stops
            // finish or a toast on a screen that is already closing.
            runOnUiThread {
                if (!(mActivity.isFinishing ||
                            mActivity.isDestroyed)
                ) {
                    finish()
                }
            }
        }) { error ->
            runOnUiThread {
                if (!(mActivity.isFinishing ||
                            mActivity.isDestroyed)
                ) {
                    AveDialogUtils.showToast(error.toString())
                }
            }
        }
    }
}
