/*
 * Holds one page of watched addresses with page size, page number and total count; data is null
 * until set.
 */
package ai.ave.platform.ui.wallet.attention.resp

import ai.ave.platform.annotation.NotProguard

@NotProguard
class WalletAttentionAddressInfo {
    /**
     * 当前页的数据
     */
    var data: MutableList<WalletAttentionAddress>? = null

    /**
     * 每页多少数据
     */
    var pageSize: Int = 0

    /**
     * 当前第几页
     */
    var pageNO: Int = 0

    /**
     * 总数据
     */
    var total: Int = 0
}
