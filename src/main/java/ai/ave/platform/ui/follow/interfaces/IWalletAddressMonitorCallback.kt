package ai.ave.platform.ui.follow.interfaces

/**
 * @param remarkName 添加地址时候的备注信息, 成功时返回
 */
interface IWalletAddressMonitorCallback {
    /**
     * Same as the follow callback, but without a group id.
     */
    fun onSuccess(remarkName: String)
    fun onFailure()
}
