/*
 * Shows the pending dApp connection request and lets the user switch wallet, reject or approve it.
 * Each button goes through the host WalletConnectActivity. Switching opens WalletListActivity with
 * request code 1, and on return the activity re-clones the current app wallet and pushes it to the
 * manager before the wallet fields are redrawn. Approve first passes through the pay authorization
 * dialog and calls the activity's approve only on confirm. The activity calls updateDAppUi when a
 * proposal arrives.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.R
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveImageUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.walletconnect.web3.wallet.client.Wallet

class WalletConnectApproveFragment : BaseFragment() {

    public override fun getLayoutId(): Int {
        return R.layout.fragment_wallet_connect_approve
    }

    public override fun init(savedInstanceState: Bundle?) {
        mRootView.findViewById<Button>(R.id.btn_switch).setOnClickListener(this)
        mRootView.findViewById<Button>(R.id.btn_reject).setOnClickListener(this)
        mRootView.findViewById<Button>(R.id.btn_approve).setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1, the wallet switch, is handled. It runs for any resultCode and reads
        // whichever wallet the app holds as current afterwards.
        when (requestCode) {
            1 -> {
                (mActivity as WalletConnectActivity).cloneWallet(true)
                refreshWalletUi()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_switch -> {
                startActivityForResult(
                    Intent(
                        mActivity,
                        WalletListActivity::class.java
                    ), 1
                )
            }

            R.id.btn_reject -> {
                (mActivity as WalletConnectActivity).reject()
            }

            R.id.btn_approve -> {
                // The dialog is given the wallet currently shown, and approve runs only from
                // onConfirm; dismissing the dialog leaves the proposal pending.
                AveDialogUtils.showPayAuthorizeDialog(
                    mActivity as WalletConnectActivity,
                    (mActivity as WalletConnectActivity).walletInfo,
                    object : AveDialogUtils.OnConfirmListener() {
                        override fun onConfirm() {
                            (mActivity as WalletConnectActivity).approve()
                        }
                    }
                )
            }
        }
    }

    /**
     * Reads the wallet from the activity on every call, so after cloneWallet(true) it shows the
     * new clone.
     */
    fun refreshWalletUi() {
        val walletInfo = (mActivity as WalletConnectActivity).walletInfo
        val tvAddress = mRootView.findViewById<TextView>(R.id.tv_wallet_address)
        tvAddress.text = walletInfo.address
        val tvWalletName = mRootView.findViewById<TextView>(R.id.tv_wallet_name)
        tvWalletName.text = walletInfo.name
    }

    fun updateDAppUi(sessionProposal: Wallet.Model.SessionProposal) {
        // Called from the connect callback, which can arrive after the screen is gone.
        if (mActivity.isDestroyed) {
            return
        }
        // Only the first icon is loaded; with no icons the image view is left unchanged.
        if (sessionProposal.icons.isNotEmpty()) {
            AveImageUtils.loadImageToCircle(
                mActivity,
                sessionProposal.icons[0].toString(),
                mRootView.findViewById(R.id.iv_dapp_icon)
            )
        }
        // The chain comes from the manager's parseDAppChain, not from the proposal's namespaces as
        // in the online fragment.
        val serverChain = (mActivity as WalletConnectActivity).parseDAppChain()
        AveAppUtils.loadServerChainIcon(mActivity, serverChain, mRootView.findViewById(R.id.iv_chain_icon))
        val tvChainName = mRootView.findViewById<TextView>(R.id.tv_chain_name)
        tvChainName.text = AveAppUtils.netNameToChainName(serverChain)
        val tvDAppName = mRootView.findViewById<TextView>(R.id.tv_dapp_name)
        // The dApp name is placed before fixed prompt text, making a sentence that asks to connect
        // to the user's wallet.
        tvDAppName.text = "${sessionProposal.name}想连接到您的钱包"
        val tvDAppUrl = mRootView.findViewById<TextView>(R.id.tv_dapp_url)
        tvDAppUrl.text = sessionProposal.url
        refreshWalletUi()
    }

    companion object {
    }
}
