/*
 * Callback that hands a follow state, as an int, to its implementer.
 */
package ai.ave.platform.ui.wallet.detail.interfaces;

/**
 * @Description: 获取关注状态的回调接口
 */
public interface IOnFollowStateReceivedListener {
    void onFollowStateReceived(int isFollow);
}
