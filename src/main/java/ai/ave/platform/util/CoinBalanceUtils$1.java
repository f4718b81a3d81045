/*
 * HTTP callback that passes error text on and, on success, reads result.value from the JSON reply
 * as a BigInteger balance. Because both handlers call callback directly, that field must be set
 * before a reply arrives.
 */
package ai.ave.platform.util;

import ai.ave.platform.http.HttpResponseCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;

class CoinBalanceUtils$1 extends HttpResponseCallback<String> {
    public CoinBalanceUtils.ICoinBalanceCallback callback;

    @Override
    public void onError(int code, String error) {
        callback.onError(error);
    }

    @Override
    public void onSuccess(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        BigInteger balance = jsonObject.getJSONObject("result").getBigInteger("value");
        callback.onResult(balance);
    }
}
