/*
 * Reports whether removing a monitored address succeeded, and whether an edit triggered it.
 */
package ai.ave.platform.ui.follow.interfaces

interface IWalletAddressDeleteMonitorCallback {

    // 移除成功，但是由于这个接口作为删除和编辑的回调，所以需要根据这个参数来过滤不需要的逻辑
    fun onSuccess(isFromEdit: Boolean)

    fun onFailure()
}
