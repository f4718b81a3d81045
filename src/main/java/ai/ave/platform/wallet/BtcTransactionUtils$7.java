/*
 * Callback for a UTXO request whose body is an object holding the list under "unspent_outputs". It
 * passes that list to the shared utils' sign step and reports HTTP errors or signing exceptions as
 * failure with an empty string.
 */
package ai.ave.platform.wallet;

import ai.ave.platform.http.HttpResponseCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

class BtcTransactionUtils$7 extends HttpResponseCallback<String> {
    public BtcTransactionUtils utils;

    @Override
    public void onError(int code, String errorMsg) {
        utils.listener.onResult(false, "");
    }

    @Override
    public void onSuccess(String data) {
        // 得到 utxos
        JSONArray utxos = JSON.parseObject(data).getJSONArray("unspent_outputs");
        try {
            utils.sign(utxos);
        } catch (Exception e) {
            utils.listener.onResult(false, "");
            e.printStackTrace();
        }
    }
}
