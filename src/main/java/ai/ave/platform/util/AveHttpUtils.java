/*
 * Static helpers for three API calls made through OkHttpClientManager with relative paths.
 * requestAccessToken signs a one-off request id, stores the returned token and its time in
 * preferences, then forwards the result. requestGlobalConfig loads the global config once and
 * copies its non-empty URLs into AveHttpConstant. requestTokenSymbol looks up one token's symbol
 * and decimals.
 */
package ai.ave.platform.util;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.AccessToken;
import ai.ave.platform.model.AveGlobalConfigInfo;
import ai.ave.platform.model.CoinInfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class AveHttpUtils {

    /**
     * 请求ACCESS_TOKEN
     */
    public static void requestAccessToken(Context context, HttpResponseCallback<AccessToken> callback) {
        // Removing the dashes leaves 32 hex digits.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        String address = AveAppUtils.getWalletAddress(context);
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        String password = AESEncrypt.getPasswordForToken();
        // The signed text is "ave_android_<address>_<uuid>_<seconds>_128", with the time in whole
        // seconds. The same password is passed as both key arguments, and the result is sent as
        // request_id alongside mode CBC.
        String signStr = AESEncrypt.encrypt("ave_android_" + address + "_" + uuid + "_" + currentTimeSeconds + "_128", password, password);

        HashMap<String, Object> params = new HashMap<>();
            params.put("mode", "CBC");
            params.put("request_id", signStr);

        OkHttpClientManager.getInstance().requestByPost(context, "/v1/captcha/app/requestToken", params, new HttpResponseCallback<AccessToken>() {
            @Override
            public void onSuccess(AccessToken model) {
                AveCacheData.lastLanguageCode = model.id;
                SharedPreferenceUtils.getInstance(context).saveString("access_token", model.id);
                // This time is in milliseconds, unlike the seconds value inside the signed text.
                SharedPreferenceUtils.getInstance(context).saveLong("access_token_time", System.currentTimeMillis());
                // The caller's callback is optional on both the success and error paths.
                if (callback != null) {
                    callback.onSuccess(model);
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.e("HttpUtils", "token error");
                if (callback != null) {
                    callback.onError(code, message);
                }
            }
        });
    }

    /**
     * Skipped once a config is cached. An error leaves globalConfig null, as does a null response
     * body, so a later call tries again.
     */
    public static void requestGlobalConfig(Context context) {
        if (AveCacheData.globalConfig != null) {
            return;
        }
        OkHttpClientManager.getInstance().requestByGet(context, "/v2/settings/globalConfig", new HttpResponseCallback<AveGlobalConfigInfo>() {
            @Override
            public void onSuccess(AveGlobalConfigInfo info) {
                AveCacheData.globalConfig = info;
                if (info != null) {
                    // Called even when the URL is empty. Each assignment below replaces its value
                    // only when the config field is non-empty.
                    AveHttpConstant.updateGlobalZoneHost(info.h5_insideapp_url);
                    if (!TextUtils.isEmpty(info.h5_insideapp_url)){
                        AveHttpConstant.appsBaseUrl = info.h5_insideapp_url;
                    }
                    if (!TextUtils.isEmpty(info.groupchat_normal)) {
                        AveHttpConstant.opencwFallbackUrl = info.groupchat_normal;
                    }
                    if (!TextUtils.isEmpty(info.groupchat_watch)) {
                        AveHttpConstant.opencwUrl = info.groupchat_watch;
                    }
                    if (!TextUtils.isEmpty(info.token_logo_url)) {
                        AveHttpConstant.storageUrl = info.token_logo_url;
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Sends the id as a one-element token_ids list and reads the response as a JSON object keyed
     * by token id. A missing key yields symbol "" and decimals 18. callback must be non-null and
     * is called only on success; an error only shows a toast.
     */
    public static void requestTokenSymbol(Context context, String targetTokenId, IOnTokenSymbolResponse callback) {
        ArrayList<String> targetTokenIds = new ArrayList<>();
        targetTokenIds.add(targetTokenId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("token_ids", targetTokenIds);
        OkHttpClientManager.getInstance().requestByPost(context, "/v2/tokens/symbol", params, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String json) {
                JSONObject jsonObj = JSON.parseObject(json);
                String symbol = "";
                int decimals = 18;
                if (jsonObj.containsKey(targetTokenId)) {
                    symbol = jsonObj.getJSONObject(targetTokenId).getString("symbol");
                    decimals = jsonObj.getJSONObject(targetTokenId).getIntValue("decimals");
                }
                CoinInfo coinInfo = new CoinInfo();
                coinInfo.symbol = symbol;
                coinInfo.decimals = decimals;
                callback.onResponse(coinInfo);
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface IOnTokenSymbolResponse {
        void onResponse(CoinInfo coinInfo);
    }
}
