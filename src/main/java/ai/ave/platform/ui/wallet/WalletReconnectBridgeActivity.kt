/*
 * Restores a saved WalletConnect session on launch: it reads the last stored URI and, when there
 * is one and wallet info is available, hands both to WalletConnectManager and closes.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.R
import ai.ave.platform.ui.BaseActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.wc.WalletConnectManager

import android.os.Bundle
import android.text.TextUtils

class WalletReconnectBridgeActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_wallet_reconnect_bridge
    }

    override fun init(savedInstanceState: Bundle?) {
        val uri = SharedPreferenceUtils.getInstance(mActivity).getString("key_walletconnect_last_uri")
        // With no saved URI nothing is restored and the activity stays open; with a URI it
        // finishes even when appInfo is null.
        if (!TextUtils.isEmpty(uri)) {
            val appInfo = AveAppUtils.getAppWalletInfo(mActivity)
            if (appInfo != null) {
                WalletConnectManager.getInstance().restoreConnected(mActivity, uri!!, appInfo)
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the manager's otherActivity reference when this screen goes away.
        WalletConnectManager.getInstance().otherActivity = null
    }
}
