/*
 * Maps the tokens array of a JSON reply onto verified CoinInfo entries for the given chain, then
 * hands the list to BalanceUtils.requestTokenPrice for pricing, sorting and delivery to the
 * callback. A failed request sends null to the callback instead.
 */
package ai.ave.platform.util;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.model.CoinInfo;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

class BalanceUtils$9 extends HttpResponseCallback<String> {
    public Context context;
    public String chain;
    /**
     * The callback is reached only later, through requestTokenPrice, or directly with null on
     * error.
     */
    public BalanceUtils.IBalanceCallback callback;

    @Override
    public void onSuccess(String result) {
        JSONArray tokens = JSON.parseObject(result).getJSONArray("tokens");
        ArrayList<CoinInfo> list = new ArrayList<>();
        for (JSONObject json : tokens.toJavaList(JSONObject.class)) {
            CoinInfo coinInfo = new CoinInfo();
            // The balance string is divided by 10^tokenDecimal. For example, "2500000" with
            // tokenDecimal 6 gives 2.5.
            coinInfo.amount = Double.valueOf(json.getString("balance"))
                    / Math.pow(10, json.getIntValue("tokenDecimal"));
            coinInfo.symbol = json.getString("tokenName");
            coinInfo.logo = json.getString("tokenLogo");
            coinInfo.decimals = json.getIntValue("tokenDecimal");
            coinInfo.chain = chain;
            // A tokenId of "_" marks the native coin, which is stored under the chain's main-token
            // address so that pricing can look it up.
            if (json.getString("tokenId").equals("_")) {
                coinInfo.token = AveAppUtils.parseMainTokenAddress(chain);
            } else {
                coinInfo.token = json.getString("tokenId");
            }
            coinInfo.id = coinInfo.token;
            coinInfo.is_verified = true;
            list.add(coinInfo);
        }
        // Pricing may rewrite token, chain, decimals and order before the callback sees the list.
        BalanceUtils.requestTokenPrice(context, list, chain, callback);
    }

    @Override
    public void onError(int code, String errorMsg) {
        callback.onResult(null);
    }

}
