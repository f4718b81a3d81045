/*
 * Handles the server reply for creating a wallet group. On success it shows a toast, parses the
 * JSON body into a WalletGroupInfo and passes it to `callback`. Errors are handed to
 * FollowAddressHelper.handleAddGroupFailed.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.R
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.model.WalletGroupInfo
import ai.ave.platform.ui.follow.helper.FollowAddressHelper
import ai.ave.platform.ui.follow.interfaces.IWalletGroupAdditionCallback

import android.app.Activity
import android.widget.Toast

import com.alibaba.fastjson.JSON

class PostAddWalletNewGroupCallback : HttpResponseCallback<String>() {

    /**
     * Both lateinit fields must be set before a response arrives.
     */
    lateinit var activity: Activity

    lateinit var callback: IWalletGroupAdditionCallback

    override fun onError(errorCode: Int, errorMessage: String) {
        FollowAddressHelper.handleAddGroupFailed(activity, errorCode, errorMessage)
    }

    override fun onSuccess(response: String?) {
        Toast.makeText(activity, activity.getString(R.string.add_group_succeed), Toast.LENGTH_SHORT)
            .show()
        val newGroup = JSON.parseObject(response).toJavaObject(WalletGroupInfo::class.java)
        callback.onAddSucceed(newGroup!!)
    }

}
