/*
 * Turns the result.value array of a JSON reply into SolAccountInfo entries and gives the list to
 * the shared SolQueryHelper through setSpl2022List. A reply without a result object, or a failed
 * request, gives the helper an empty list instead.
 */
package ai.ave.platform.util;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.model.SolAccountInfo;
import ai.ave.platform.wallet.SolQueryHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class BalanceUtils$13 extends HttpResponseCallback<String> {
    /**
     * Every path of both callbacks writes to this helper, so it must be assigned before the
     * request completes.
     */
    public SolQueryHelper solQueryHelper;

    @Override
    public void onSuccess(String result) {
        JSONObject json = JSON.parseObject(result);
        json = json.getJSONObject("result");
        if (json == null) {
            solQueryHelper.setSpl2022List(new ArrayList<SolAccountInfo>());
            return;
        }
        // The array is turned back into JSON text so that FastJsonUtil can map it onto
        // SolAccountInfo.
        String value = json.getJSONArray("value").toJSONString();
        List<SolAccountInfo> infos = FastJsonUtil.toList(value,
                SolAccountInfo.class);
        solQueryHelper.setSpl2022List(infos);
    }

    @Override
    public void onError(int code, String errorMsg) {
        solQueryHelper.setSpl2022List(new ArrayList<SolAccountInfo>());
    }

}
