/*
 * HTTP callback that picks one token balance out of a list of parsed token accounts. onSuccess
 * reads result.value as SolAccountInfo entries, skips any entry that lacks a level of
 * account.data.parsed.info.tokenAmount, and reports the amount of the first entry whose mint
 * equals mintAddress. Both fields must be set before a reply arrives.
 */
package ai.ave.platform.util;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.model.SolAccountInfo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

class CoinBalanceUtils$4 extends HttpResponseCallback<String> {
    public String mintAddress;
    public CoinBalanceUtils.ICoinBalanceCallback callback;

    @Override
    public void onError(int code, String error) {
        callback.onError(error);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            JSONObject resultObj = jsonObject.getJSONObject("result");
            JSONArray value = resultObj.getJSONArray("value");
            List<SolAccountInfo> accounts = FastJsonUtil.toList(value.toJSONString(), SolAccountInfo.class);
            if (null != accounts) {
                for (SolAccountInfo solAccountInfo : accounts) {
                    if (solAccountInfo != null && solAccountInfo.account != null && solAccountInfo.account.data != null && solAccountInfo.account.data.parsed != null && solAccountInfo.account.data.parsed.info != null && solAccountInfo.account.data.parsed.info.tokenAmount != null) {
                        final String mint = solAccountInfo.account.data.parsed.info.mint;
                        if (!TextUtils.isEmpty(mint) && TextUtils.equals(mint, mintAddress)) {
                            String amount = solAccountInfo.account.data.parsed.info.tokenAmount.amount;
                            // amount is parsed as a BigDecimal and truncated, so "1500" gives 1500
                            // and "12.9" would give 12.
                            callback.onResult(new BigDecimal(amount).toBigInteger());
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure or no matching mint ends here with the same fixed message; a match has
        // already returned.
        callback.onError("errorMessage");
    }
}
