/*
 * Picks the subscription address: the app wallet's address when its push flag is set, otherwise
 * the first cached wallet with push set, otherwise an empty string.
 */
package ai.ave.platform.util

import ai.ave.platform.AveCacheData
import android.content.Context

object AveCommonDataUtil {


    fun getSubscribeFirstAddress(context: Context): String {
        val appWalletInfo = AveAppUtils.getAppWalletInfo(context)
        if (appWalletInfo != null && appWalletInfo.push) {
            return AveAppUtils.getWalletAddress(context)!!
        }

        return AveCacheData.walletList?.find {
            return@find it.push
        }?.address ?: ""
    }

}
