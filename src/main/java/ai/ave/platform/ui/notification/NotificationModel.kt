/*
 * Wraps the server's push configuration endpoints for the notification screens, and every request
 * is keyed by the wallet address that AveAppUtils returns. Each method builds its parameters,
 * sends them through OkHttpClientManager and reports back through NotificationConfigCallback.
 * getNotificationConfig also caches its response in configInfo, which the settings screen reads
 * later. On failure, add and delete show a network error toast, while setConfigStatus hands the
 * failure to onChangeFail so the caller can undo its switch.
 */
package ai.ave.platform.ui.notification

import ai.ave.platform.R
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.NotificationConfigInfo
import ai.ave.platform.util.AveAppUtils
import android.content.Context
import android.widget.Toast
import java.util.HashMap

class NotificationModel {


    /**
     * Callback shared by all requests; onChangeFail receives the switch name and the value that
     * could not be set.
     */
    interface NotificationConfigCallback{
        //添加成功
        fun onAddSuccess(info:NotificationConfigInfo.PushConfigInfo)
        //删除成功
        fun onDeleteSuccess(info:NotificationConfigInfo.PushConfigInfo)
        // 获取到通知配置列表
        fun onConfigInfo(response:NotificationConfigInfo)
        fun onChangeFail(switchName:String,is_enabled:Int)
    }

    /**
     * Written only by getNotificationConfig, so callers can read it but not replace it.
     */
    var configInfo: NotificationConfigInfo?=null
        private set

    /**
     * 添加telegram tg_push 或者邮箱email_push,telegram
     */
    fun addPushInfo(context: Context,info :NotificationConfigInfo.PushConfigInfo ,callback:NotificationConfigCallback?){
        // Sends the address together with the channel type and bind id taken from info.
        val params: MutableMap<String, Any> = HashMap()
        val address = AveAppUtils.getWalletAddress(context)
        params["address"]=address
        val notification_type = info.notification_type
        params["notification_type"]=notification_type
        val bind_id = info.bind_id
        params["bind_id"]=bind_id
        OkHttpClientManager.getInstance().requestByPost(context,"/v3/users/pushMsgConfig/channel/add",params,object: HttpResponseCallback<NotificationConfigInfo.PushConfigInfo>(){
            override fun onSuccess(response: NotificationConfigInfo.PushConfigInfo?) {
                // onAddSuccess is called only when the response body is not null.
                if(response!=null){
                    callback?.onAddSuccess(response)
                }
            }
            override fun onError(errorCode: Int, errorMessage: String) {
                Toast.makeText(context,context.resources.getString(R.string.net_exception),Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 删除telegram tg_push 或者邮箱email_push,telegram
     */
    fun deletePushBind(context: Context,info: NotificationConfigInfo.PushConfigInfo,callback:NotificationConfigCallback?){
        val params: MutableMap<String, Any> = HashMap()
        val address = AveAppUtils.getWalletAddress(context)
        params["address"]=address
        // Delete identifies the record by its id, not by its bind_id.
        val bindId = info.id
        params["id"]=bindId

        OkHttpClientManager.getInstance().requestByPost(context,"/v3/users/pushMsgConfig/channel/delete",params,object: HttpResponseCallback<Any>(){
            override fun onError(errorCode: Int, errorMessage: String) {
                Toast.makeText(context,context.resources.getString(R.string.net_exception),Toast.LENGTH_SHORT).show()
            }
            override fun onSuccess(response: Any?) {
                // The callback receives the info that was passed in; the server response is
                // ignored.
                callback?.onDeleteSuccess(info)
            }
        })
    }

    /**
     * 获取通知配置信息
     */
    fun getNotificationConfig(context: Context,callback:NotificationConfigCallback?){
        // The wallet address is sent as a query parameter of a GET request.
        OkHttpClientManager.getInstance().requestByGet(context,"/v3/users/pushMsgConfig?address=${AveAppUtils.getWalletAddress(context)}",object: HttpResponseCallback<NotificationConfigInfo>(){
            override fun onError(errorCode: Int, errorMessage: String) {
            }
            override fun onSuccess(response: NotificationConfigInfo?) {
                // Stored before the null check, so a successful call with a null body clears the
                // cached config and makes no callback.
                configInfo = response
                if(response!=null){
                    callback?.onConfigInfo(response)
                }
            }
        })
    }

    /**
    设置相关开关
     * @param switch app_push trace_push contractmonitor
     * @param is_enabled 0 关闭 1开启
     */
    fun setConfigStatus(context: Context,switch: String,is_enabled:Int,callback:NotificationConfigCallback?){
        val params: MutableMap<String, Any> = HashMap()
        params["address"] =AveAppUtils.getWalletAddress(context)
        params["switch"] =switch
        params["is_enabled"] =is_enabled
        OkHttpClientManager.getInstance().requestByPost(context,"/v3/users/pushMsgConfig/set",params,object: HttpResponseCallback<Any>(){
            override fun onError(errorCode: Int, errorMessage: String) {
                // The same switch name and value are passed back so the caller can revert its
                // control; success triggers no callback.
                callback?.onChangeFail(switch, is_enabled)
            }
            override fun onSuccess(response: Any?) { }
        })
    }

    companion object
}
