/*
 * Builds a single BTC entry for chain "brc20" from the final_balance field of a JSON reply, in
 * satoshi. It divides that value by 10^8 and passes a one-item list to the callback. An empty body
 * gives an empty list, and a failed request gives null.
 */
package ai.ave.platform.util;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.model.CoinInfo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

class BalanceUtils$23 extends HttpResponseCallback<String> {
    public BalanceUtils.IBalanceCallback callback;

    @Override
    public void onSuccess(String result) {
        ArrayList<CoinInfo> list = new ArrayList<>();
        if (!TextUtils.isEmpty(result)) {
            JSONObject json = JSON.parseObject(result);
            CoinInfo info = new CoinInfo();
            info.symbol = "BTC";
            info.decimals = 8;
            // For example, a final_balance of 250000000 satoshi becomes 2.5.
            info.amount = json.getDouble("final_balance") / Math.pow(10, info.decimals);
            info.chain = "brc20";
            // The empty token also becomes the id. No price is looked up on this path.
            info.token = "";
            info.id = info.token;
            info.logo_url = "";
            info.is_verified = true;
            list.add(info);
        }
        callback.onResult(list);
    }

    @Override
    public void onError(int code, String errorMsg) {
        callback.onResult(null);
    }

}
