package ai.ave.platform.ui.follow.interfaces

/**
 * @param remarkName 添加地址时候的备注信息, 成功时返回
 * @param groupId 地址归属的分组ID, -1 默认没有分组
 */
interface IWalletAddressFollowCallback {
    /**
     * Overrides cannot redeclare the default, and callers that omit groupId pass -1.
     */
    fun onSuccess(remarkName: String, groupId: Int = -1)
    fun onFailure()
}
