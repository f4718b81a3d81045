/*
 * Finds a working API host through a chain of asynchronous HTTP callbacks and stores it under
 * api_host_usable_last in preferences. requestSingleUsableHost starts the chain. A bootstrap
 * endpoint, asked at most every five days, supplies a host that serves the business host list.
 * That list is cached and its entries are probed one at a time until one answers the server-time
 * check. If there is no list or no entry works, a backup endpoint is asked and given failureFlags,
 * a bit set of the steps that failed. Every path ends in applyHost, which reports the host to the
 * callback and then times all cached hosts in parallel to keep the fastest.
 */
package ai.ave.platform.util;

import ai.ave.platform.HomeActivity;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.ui.test.TestHostListActivity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.Map;

public class AveHostUtils {
    public SharedPreferenceUtils preferences;
    public JSONArray hostList;
    public Context context;
    public OnSingleHostResult callback;
    /**
     * Bits sent to the backup endpoint: 1 means the bootstrap request failed, 2 means the list
     * request failed, and 4 means no listed host answered. This class only sets bits and never
     * clears them, so they add up over chains run on one instance; all three failures give 7.
     */
    public int failureFlags = 0b0;
    /**
     * Keeps the smallest positive time, since failed hosts carry -1. For example, {a=120, b=-1,
     * c=80} saves c. Because the comparison is strict, ties go to the first host in HashMap order.
     * If every host failed, nothing is saved and the earlier value stays.
     */
    public void handleFastestBusinessApi(HashMap<String,Long> results){
        String fastestHost = "";
        long fastestTime = -1;
        for (Map.Entry<String, Long> e : results.entrySet()) {
            long responseTime = e.getValue();
            AveLogUtils.printInfo(String.format("fastestBusinessApi: %s, %s", e.getKey(), e.getValue()));
            if (responseTime > 0 && (fastestTime < 0 || responseTime < fastestTime)) {
                fastestTime = responseTime;
                fastestHost = e.getKey();
            }
        }
        if (!TextUtils.isEmpty(fastestHost)) {
            AveLogUtils.printInfo(String.format("fastestBusinessApi: fastest host: %s", fastestHost));
            preferences.saveString("api_host_usable_last", fastestHost);
        }
    }

    /**
     * Times each cached host in parallel and delivers the map once every host has an entry. It
     * goes to the given callback or, when that is null, to handleFastestBusinessApi; this
     * parameter shadows the callback field. An empty list delivers nothing. A list with the same
     * host twice after trimming also delivers nothing, because the map never reaches the list's
     * size.
     */
    public void requestFastestBusinessApi(TestHostListActivity.OnResultCallback callback){
        String cacheHostList = preferences.getString("api_host_list_for_business");
        if (TextUtils.isEmpty(cacheHostList)) {return;}
        HashMap<String,Long> results = new HashMap<>();

        JSONArray hosts = JSON.parseArray(cacheHostList);
        for (Object hostObj : hosts) {
            String originHost = (String)hostObj;
            String trimedHost = originHost.trim();
            long timestampStart = System.currentTimeMillis();
            OkHttpClientManager.getInstance().requestByGet(context, trimedHost + "/v1api/v2/settings/serverTime", new HttpResponseCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    results.put(trimedHost, System.currentTimeMillis() - timestampStart);
                    // Responses arrive in any order, so whichever callback, success or error,
                    // fills the last slot delivers the map.
                    if (results.size() == hosts.size()) {
                        if (callback != null) {
                            callback.onResult(results);
                        } else {
                            handleFastestBusinessApi(results);
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    AveLogUtils.printInfo(message);
                    results.put(trimedHost, -1L);
                    if (results.size() == hosts.size()) {
                        if (callback != null) {
                            callback.onResult(results);
                        } else {
                            handleFastestBusinessApi(results);
                        }
                    }
                }
            });
        }
    }

    /**
     * The bootstrap request runs only when more than 5 days (1000*3600*24*5 = 432,000,000 ms) have
     * passed since its last success; otherwise the stored list host is reused.
     */
    public void requestSingleUsableHost(){
        HomeActivity.shouldRequestHost = false;
        long timestampNow = System.currentTimeMillis();
        long latestRequestTime = preferences.getLong("api_host_request_time");
        if (timestampNow - latestRequestTime > 1000 * 3600 * 24 * 5L) {
            requestFirstApiHost(timestampNow);
        } else {
            loadBusinessHostList();
        }
    }

    /**
     * A null host becomes "", which is still saved over any earlier usable host. The timing run
     * started afterwards may later overwrite the saved host with the fastest cached one.
     */
    public final void applyHost(String originHost) {
        if (TextUtils.isEmpty(originHost)) {
            originHost = "";
        }
        preferences.saveString("api_host_usable_last", originHost);
        if (callback != null) {
            callback.onResult(originHost);
        }
        requestFastestBusinessApi(null);
    }

    public AveHostUtils(Context context, OnSingleHostResult callback) {
        this.context = context;
        this.callback = callback;
        preferences = SharedPreferenceUtils.getInstance(context);
    }

    /**
     * The request time is saved only on success, so after a failure the next run tries the
     * bootstrap again. Either way loadBusinessHostList follows, using any list host saved by an
     * earlier run.
     */
    public final void requestFirstApiHost(long timeCurrent) {
        OkHttpClientManager.getInstance().requestByGet(context, "https://api-host.example/v1api/v2/helper/avedexSource/apidomain_v2", new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                String originHost = new String(Base64.decode(data, Base64.DEFAULT));
                AveLogUtils.printInfo("requestApiHostFirst: "+ originHost);
                preferences.saveString("api_host_for_request_business_host", originHost);
                preferences.saveLong("api_host_request_time", timeCurrent);
                loadBusinessHostList();
            }

            @Override
            public void onError(int code, String message) {
                failureFlags |= 1;
                AveLogUtils.printInfo(message);
                loadBusinessHostList();
            }
        });
    }

    /**
     * Sends the wallet address and failureFlags as decimal text, for example "6" when the list
     * request and every probe failed. A returned host must still pass verifyHost, and any failure
     * ends the chain with "".
     */
    public final void requestBackupApiHost() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("address", AveAppUtils.getWalletAddress(context));
        params.put("status", String.valueOf(failureFlags));
        OkHttpClientManager.getInstance().requestByPost(context, "https://backup-host.example/v1api/v2/helper/avedexSource/apidomain_bakup", params,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        String originHost = new String(Base64.decode(data, Base64.DEFAULT));
                        AveLogUtils.printInfo("requestBackupBusinessApiHost: " + originHost);
                        verifyHost(originHost);
                    }

                    @Override
                    public void onError(int code, String message) {
                        AveLogUtils.printInfo(message);
                        applyHost("");
                    }
                });
    }

    /**
     * A host counts as usable when a GET of its serverTime path succeeds; the response body is not
     * read.
     */
    public final void verifyHost(String originHost) {
        OkHttpClientManager.getInstance().requestByGet(context, originHost + "/v1api/v2/settings/serverTime", new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                applyHost(originHost);
            }

            @Override
            public void onError(int code, String message) {
                AveLogUtils.printInfo(message);
                applyHost("");
            }
        });
    }

    /**
     * Without a stored list host it uses the cached list directly. Otherwise the fetched list,
     * Base64-decoded, replaces the cached one, and on failure the old cache is used.
     */
    public final void loadBusinessHostList() {
        String hostForBusinessApi = preferences.getString("api_host_for_request_business_host");
        if(TextUtils.isEmpty(hostForBusinessApi)){
            loadCachedHostList();
        } else {
            /*保存host到本地*/
            OkHttpClientManager.getInstance().requestByGet(context, hostForBusinessApi + "/v1api/v2/helper/avedexSource/apidomainlist", new HttpResponseCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    String hostList = new String(Base64.decode(data, Base64.DEFAULT));
                    AveLogUtils.printInfo("requestBusinessApiHostList: " + hostList);
                    preferences.saveString("api_host_list_for_business", hostList);
                    loadCachedHostList();
                }
                @Override
                public void onError(int code, String message) {
                    AveLogUtils.printInfo(message);
                    failureFlags |= 2;
                    loadCachedHostList();
                }
            });
        }

    }

    /**
     * hostList must be set here before probeHostAt reads it. A missing or empty list goes to the
     * backup endpoint; otherwise probing starts at index 0.
     */
    public final void loadCachedHostList() {
        String cacheHostList = preferences.getString("api_host_list_for_business");
        if(TextUtils.isEmpty(cacheHostList)){
            requestBackupApiHost();
        }else {
            hostList = JSON.parseArray(cacheHostList);
            if (hostList.isEmpty()) {
                requestBackupApiHost();
            } else {
                probeHostAt(0);
            }
        }
    }

    /**
     * Probes strictly in order, starting the next request only from the previous one's error
     * callback, so one probe is in flight at a time. The first host that answers is applied in
     * trimmed form.
     */
    public final void probeHostAt(int index){
        if (index >= hostList.size()) {
            failureFlags |= 1 << 2;
            requestBackupApiHost();
            return;
        }

        String originHost = (String)hostList.get(index);
        String trimedHost = originHost.trim();
        OkHttpClientManager.getInstance().requestByGet(context, trimedHost + "/v1api/v2/settings/serverTime", new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                applyHost(trimedHost);
            }

            @Override
            public void onError(int code, String message) {
                AveLogUtils.printInfo(message);
                probeHostAt(index + 1);
            }
        });
    }

    public interface OnSingleHostResult {
        void onResult(String host);
    }
}
