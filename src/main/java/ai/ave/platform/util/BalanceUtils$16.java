/*
 * Reads the jetton_wallets array of a TON scan reply and appends one verified CoinInfo per jetton
 * to the shared tokens list. Each entry gets its symbol, decimals, balance scaled by those
 * decimals, master and wallet addresses. On success the chain always goes on to
 * requestDedustJettonBalances, even when parsing throws partway. On a failed request the list is
 * returned to the callback as it is, with no extra lookups and no pricing.
 */
package ai.ave.platform.util;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.model.CoinInfo;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;

class BalanceUtils$16 extends HttpResponseCallback<String> {
    public Context context;
    /**
     * This list is filled in place and passed on, so entries added earlier by the caller stay at
     * the front.
     */
    public ArrayList tokens;
    public String walletAddress;
    public String chain;
    public BalanceUtils.IBalanceCallback callback;

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = JSONObject.parseObject(result);
            JSONObject jsonTonScan = jsonObject.getJSONObject("json");
            JSONObject dataJSONObject = jsonTonScan.getJSONObject("data");
            JSONArray jsonArray = dataJSONObject.getJSONArray("jetton_wallets");
            for (JSONObject json : jsonArray.toJavaList(JSONObject.class)) {
                CoinInfo info = new CoinInfo();
                info.symbol = json.getJSONObject("token_details").getJSONObject("content")
                        .getString("symbol");

                // Decimals are read only when jetton_content data holds a JSON object string
                // with a decimals field. Otherwise 9 is used.
                JSONObject jettonContent = json.getJSONObject("token_details").getJSONObject("data")
                        .getJSONObject("jetton_content");
                String contentData = jettonContent.getString("data");
                String decimals = contentData != null && contentData.startsWith("{")
                        ? jettonContent.getJSONObject("data").getString("decimals") : null;
                if (decimals != null) {
                    info.decimals = Integer.parseInt(decimals);
                } else {
                    info.decimals = 9;
                }
                BigDecimal value = new BigDecimal(json.getString("balance"));
                // The raw balance is an integer count of the smallest unit. For example, "2500000"
                // with 6 decimals gives 2.5.
                value = value.divide(BigDecimal.valueOf(Math.pow(10, info.decimals)));
                // A negative result is clamped to 0 before it is stored as a double.
                info.amount = value.compareTo(BigDecimal.ZERO) < 0 ? 0 : value.doubleValue();
                info.chain = chain;
                // token and id hold the master address. ton_jetton_address holds the holder's
                // jetton wallet address, which the Dedust step matches against.
                info.token = json.getString("master_address");
                info.ton_jetton_address = json.getString("address");
                info.id = info.token;
                info.is_verified = true;
                tokens.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the Dedust step still sees the jettons parsed before any
            // failure.
            BalanceUtils.requestDedustJettonBalances(context, tokens, walletAddress, chain, callback);
        }
    }

    @Override
    public void onError(int code, String errorMsg) {

        // A failure skips the Dedust and pricing steps, so the callback receives the list as the
        // caller built it.
        callback.onResult(tokens);
    }

}
