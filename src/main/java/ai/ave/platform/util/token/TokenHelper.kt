/*
 * Starts WhaleTrackingActivity for one coin, passing the wallet name, address, coin and origin
 * flag as extras.
 */
package ai.ave.platform.util.token

import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.WhaleTrackingActivity
import android.content.Context
import android.content.Intent
import java.io.Serializable

object TokenHelper {
    fun goTokenDetail(
        context: Context,
        coinInfo: CoinInfo,
        walletName: String,
        walletAddress: String,
        isFromWallet: Boolean = false
    ) {
        val intent = Intent(context, WhaleTrackingActivity::class.java)
        intent.putExtra("wallet_name", walletName)
        intent.putExtra("wallet_address", walletAddress)
        // The cast picks the Serializable overload of putExtra; it throws ClassCastException if
        // CoinInfo does not implement Serializable.
        intent.putExtra("token_info", coinInfo as Serializable)
        intent.putExtra("from_wallet", isFromWallet)
        context.startActivity(intent)
    }

}
