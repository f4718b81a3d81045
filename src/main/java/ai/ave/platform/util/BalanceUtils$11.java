/*
 * Stores the number found under result.value in a JSON reply as the SOL amount on the shared
 * SolQueryHelper. If the result object or the value is missing, or the request fails, it stores
 * -1.
 */
package ai.ave.platform.util;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.wallet.SolQueryHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class BalanceUtils$11 extends HttpResponseCallback<String> {
    /**
     * Both callbacks write to this helper, so it must be set before the request completes.
     */
    public SolQueryHelper solQueryHelper;

    @Override
    public void onSuccess(String result) {
        JSONObject json = JSON.parseObject(result);
        json = json.getJSONObject("result");
        Double value = json == null ? null : json.getDouble("value");
        solQueryHelper.setSolAmount(value == null ? -1 : value);
    }

    @Override
    public void onError(int code, String errorMsg) {
        solQueryHelper.setSolAmount(-1);
    }

}
