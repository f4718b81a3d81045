/*
 * Callback for a UTXO request whose body is a bare JSON array. It passes the array to the shared
 * utils' sign step. An HTTP error, an empty array or an exception thrown while signing each
 * reports failure with an empty string.
 */
package ai.ave.platform.wallet;

import ai.ave.platform.http.HttpResponseCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

class BtcTransactionUtils$6 extends HttpResponseCallback<String> {
    public BtcTransactionUtils utils;

    @Override
    public void onError(int code, String errorMsg) {
        utils.listener.onResult(false, "");
    }

    @Override
    public void onSuccess(String data) {
        // 得到 utxos
        JSONArray utxos = JSON.parseArray(data);
        if (utxos.isEmpty()) {
            utils.listener.onResult(false, "");
            return;
        }
        try {
            utils.sign(utxos);
        } catch (Exception e) {
            utils.listener.onResult(false, "");
            e.printStackTrace();
        }
    }
}
