/*
 * Holds a nullable list of bot transaction history records, null until filled in.
 */
package ai.ave.platform.ui.wallet.swap.resp

import ai.ave.platform.annotation.NotProguard
import ai.ave.platform.model.BotTransactionHistoryRecordInfo

@NotProguard
class SwapTsHistoryResp {


    var list: List<BotTransactionHistoryRecordInfo>? = null
}
