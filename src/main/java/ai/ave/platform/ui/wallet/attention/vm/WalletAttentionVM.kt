/*
 * Fetches the current wallet's favourite-user groups with a GET request and publishes them through
 * allGroupData, so callers observe the LiveData instead of getting a result back from getAllGroup.
 */
package ai.ave.platform.ui.wallet.attention.vm

import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.wallet.attention.resp.WalletGroupData
import ai.ave.platform.util.AveAppUtils
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WalletAttentionVM : ViewModel() {
    /**
     * Holds the latest group list and stays unset until the first successful response arrives.
     */
    val allGroupData = MutableLiveData<MutableList<WalletGroupData>>()

    companion object

    fun getAllGroup(context: Context?) {
        val url = String.format(
            "/v2api/fav_users/v1/user/%s/groups",
            AveAppUtils.getWalletAddress(context)
        )
        OkHttpClientManager.getInstance().requestByGet(
            context,
            url,
            object : HttpResponseCallback<ArrayList<WalletGroupData?>?>() {
                override fun onSuccess(list: ArrayList<WalletGroupData?>?) {
                    // A null body is published as an empty list, so observers get a non-null list
                    // on every successful response.
                    if (null==list){
                        allGroupData.value = ArrayList()
                    } else{
                        allGroupData.value = (list as MutableList<WalletGroupData>)
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                }
            })
    }
}
