/*
 * Callback for a fee-estimate request. On success it stores the sat_per_vbyte value from the
 * estimate keyed "30" in the shared utils, then starts the JS-helper transfer. On any HTTP error
 * it reports failure with an empty string.
 */
package ai.ave.platform.wallet;

import ai.ave.platform.http.HttpResponseCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class BtcTransactionUtils$3 extends HttpResponseCallback<String> {
    public BtcTransactionUtils utils;

    @Override
    public void onError(int code, String errorMsg) {
        utils.listener.onResult(false, "");
    }

    @Override
    public void onSuccess(String data) {
        // 取得建议手续费后，对交易进行签名打包
        JSONObject feeEstimates = JSON.parseObject(data);
        utils.feeRate = feeEstimates.getJSONObject("estimates").getJSONObject("30").getLongValue("sat_per_vbyte");
        utils.transferWithJsHelper();
    }
}
