/*
 * Wraps OkHttp for the app's HTTP calls. request turns a relative or absolute path into a URL,
 * adds a JSON or form body and authentication headers, sends the call asynchronously, then unwraps
 * and parses the response. Results and errors reach the HttpResponseCallback only through
 * dispatchSuccess and dispatchError, which post to a main-looper Handler, so callbacks run on the
 * main thread. Two static clients are shared: the default one with a 30-second connect timeout,
 * and a 5-second one for token, advert-opening and node-speed calls. A first 401 on the bot API,
 * or while a bot wallet is active, refreshes the token and retries once; the other helpers block
 * for raw RPC and download work.
 */
package ai.ave.platform.http;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.model.BaseResponse;
import ai.ave.platform.model.NodeSpeedResultInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.util.AESEncrypt;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveFileUtils;
import ai.ave.platform.util.AveHttpUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.util.BotWalletUtils;
import ai.ave.platform.util.ToastUtils;
import ai.ave.platform.wallet.NearWalletHelper;
import ai.ave.platform.wallet.SolTransactionHelper;
import ai.ave.platform.wallet.SuiTransactionUtils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.brotli.BrotliInterceptor;

/**
 * 类描述: 使用OkHttp的网络请求封装
 */
public class OkHttpClientManager {
    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built manager.
     */
    public static volatile OkHttpClientManager instance;
    /**
     * Created in the constructor, so it stays null until getInstance has run once; dispatchSuccess
     * and dispatchError depend on it being set.
     */
    public static Handler mainHandler;
    /**
     * Static but assigned in the constructor, so every construction replaces the client used by
     * all callers; getInstance keeps that to one construction.
     */
    public static OkHttpClient defaultClient;
    /**
     * Picked by request for URLs containing "requestToken" or "openingAdv", and always used by
     * testSolNodeSpeed, so these calls fail sooner when a host cannot be reached.
     */
    public static OkHttpClient shortTimeoutClient;
    public Gson gson = new Gson();

    /**
     * Builds both clients with the same interceptor chain; only the connect timeout differs.
     */
    public OkHttpClientManager() {
        // Application interceptors run in the order they are added, so the Accept-Encoding header
        // set by the last lambda replaces any value set by the earlier interceptors before the
        // request goes out.
        this.defaultClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(BrotliInterceptor.INSTANCE)
                .addInterceptor(new DelayInterceptor())
                .addInterceptor(chain -> {
                    // 调试模式下请求不压缩的响应
                    return chain.proceed(
                            chain.request()
                                .newBuilder()
                                .header("Accept-Encoding", AveHttpConstant.isDebug() ? "identity" : "br, gzip, deflate")
                                .build()
                    );
                })
                .build();

        // Same chain as defaultClient with a 5-second connect timeout; keep the two lambdas in
        // step when changing the encoding rules.
        this.shortTimeoutClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(BrotliInterceptor.INSTANCE)
                .addInterceptor(new DelayInterceptor())
                .addInterceptor(chain -> {
                    // 调试模式下请求不压缩的响应
                    return chain.proceed(
                            chain.request()
                                    .newBuilder()
                                    .header("Accept-Encoding", AveHttpConstant.isDebug() ? "identity" : "br, gzip, deflate")
                                    .build()
                    );
                })
                .build();

        // Bound to the main looper, so every Runnable posted through it runs on the UI thread,
        // whatever OkHttp thread posts it.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls cheap, and the second
     * check inside the lock stops two racing threads from each building a manager.
     */
    public static OkHttpClientManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpClientManager.class) {
                if (instance == null) {
                    instance = new OkHttpClientManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null if getInstance has never been called, because only the constructor assigns the
     * handler.
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Progress comes from a network interceptor that wraps each response body. On failure the
     * message is logged and the callback receives onError.
     */
    public void downloadFile(final Context context, final String filePath, String fileName, final HttpResponseCallback callback, ProgressResponseBody.ProgressListener listener) {
        // A new client is built for every download, so it has none of the shared interceptors or
        // timeouts; its network interceptor wraps each response body so the listener sees bytes as
        // they are read.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Response originalResponse = chain.proceed(chain.request());
                        return originalResponse.newBuilder()
                                .body(new ai.ave.platform.http.ProgressResponseBody(originalResponse.body(), listener))
                                .build();
                    }
                })
                .build();
        // filePath is used as the download URL; fileName only names the local file.
        Request request = new Request.Builder().url(filePath).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AveLogUtils.printInfo(e.getMessage());
                // A transport failure (DNS, connection or timeout) is reported as code 1, the same
                // code request uses.
                dispatchError(filePath, 1, AveHttpManager.getErrorMessage(context, 1), callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Example: a 404 gives code 4, while a 500 or any other non-2xx status gives
                    // code 6; the body is closed before the error is dispatched.
                    int code = response.code() >= 400 && response.code() < 500 ? 4 : 6;
                    response.close();
                    dispatchError(filePath, code, AveHttpManager.getErrorMessage(context, code), callback);
                    return;
                }
                // FileOutputStream truncates any existing file of that name, so a new download
                // replaces an earlier one rather than appending to it.
                File file = AveFileUtils.getDownloadApkFile(context, fileName);
                // try-with-resources closes both streams even when the copy stops early; bytes are
                // copied in 2048-byte chunks until read returns -1.
                try (InputStream inputStream = response.body().byteStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    byte[] buffer = new byte[2048];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                    fileOutputStream.flush();
                }
                // The success result is the File itself, posted to the main thread like every
                // other result.
                dispatchSuccess(filePath, context, callback, file);
            }
        });
    }

    /**
     * Runs with execute on the calling thread, so Android's rule against network calls on the main
     * thread applies. It returns the body text only for a 2xx response, and null for any other
     * status or any thrown error.
     */
    public String getAsyncRpcData(final String rpcString) {
        Request request = new Request.Builder()
                .url(rpcString)
                .get()
                .build();
        Call call = defaultClient.newCall(request);
        String res = null;
        // try-with-resources closes the response whatever happens, which frees the connection for
        // reuse.
        try (Response response = call.execute()) {
            if (response.isSuccessful()){
                res = response.body().string();
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
        return res;
    }

    /**
     * Also blocks on the caller's thread. The payload is sent as text/plain, and the body text is
     * returned whatever the status code; null comes back only when something throws.
     */
    public String postAsyncRpcData(final String rpcString, String data) {
        MediaType mediaTypeString = MediaType.parse("text/plain");
        RequestBody body = RequestBody.create(mediaTypeString, data);
        Request request = new Request.Builder()
                .url(rpcString)
                .post(body)
                .build();
        Call call = defaultClient.newCall(request);
        String res = null;
        try {
            Response response = call.execute();
            res = response.body().string();
        }catch (Throwable t){
            t.printStackTrace();
        }
        return res;
    }

    /**
     * Posting to mainHandler delivers onError on the main thread; a null message reaches the
     * callback as an empty string.
     */
    public final void dispatchError(final String url, final int responseStatus, final String responseMsg, final HttpResponseCallback responseCallback) {
        mainHandler.post(new HttpRunnable() {
            @Override
            public void run() {
                AveLogUtils.printInfo("callBackError: " + responseStatus + ", " + responseMsg + ", 接口：" +url);
                responseCallback.onError(responseStatus, responseMsg == null ? "" : responseMsg);
            }
        });
    }

    /**
     * An exception thrown inside onSuccess is caught and turned into error code 2; that error is
     * posted again, so onError runs in a later main-loop message.
     */
    public final void dispatchSuccess(final String url, final Context context, final HttpResponseCallback responseCallback, final Object result) {
        mainHandler.post(new HttpRunnable() {
            @Override
            public void run() {
                try {
                    responseCallback.onSuccess(result);
                } catch (Exception e) {
                    Log.d("wxr", "接口异常：" + e.getMessage() + " url: " + url );
                    e.printStackTrace();
                    dispatchError(url, 2, AveHttpManager.getErrorMessage(context, 2), responseCallback);
                }
            }
        });
    }

    /**
     * isPlain is false, so the response goes through envelope unwrapping and typed parsing in
     * request.
     */
    public final void requestDefault(Context context, String url, Object data, HttpResponseCallback responseCallback) {
        request(context, url, data, false, responseCallback);
    }

    /**
     * Passing null data makes request build a GET.
     */
    public void requestByGet(final Context context, String url, final HttpResponseCallback responseCallback) {
        requestDefault(context, url, null, responseCallback);
    }

    /**
     * Non-null data makes request POST it; fastjson serializes a Map to a JSON object, and
     * addSourceParam may add a "source" entry to it first.
     */
    public void requestByPost(final Context context, String url, Map<String, ?> data, HttpResponseCallback responseCallback) {
        requestDefault(context, url, data, responseCallback);
    }

    /**
     * A String payload is sent as the JSON body exactly as given.
     */
    public void requestByPost(final Context context, String url, String data, HttpResponseCallback responseCallback) {
        requestDefault(context, url, data, responseCallback);
    }

    /**
     * Only these relative prefixes are rewritten, so absolute URLs pass unchanged. Example:
     * "/v1/tokens/price" becomes "/v2/tokens/price" and "/v1/avenfts/list" becomes
     * "/v3/avenfts/list". replace changes every "/v1/" in the string, not just the first.
     */
    public final String rewriteApiVersion(String url){
        if (url.startsWith("/v1/helper")
                || url.startsWith("/v1/users")
                || url.startsWith("/v1/pairs")
                || url.startsWith("/v1/tokens")
                || url.startsWith("/v1/banners")) {
            return url.replace("/v1/", "/v2/");
        }else if (url.startsWith("/v1/avenfts")){
            return url.replace("/v1/", "/v3/");
        }else {
            return url;
        }
    }

    // 对 时间戳 + 路径(不含查询参数) + 密钥 做 SHA-1，输出十六进制
    public final String signRequest(String timestamp, String url) {
        // Example: "/v2/pairs?id=1" is signed as "/v2/pairs", so query parameters do not affect
        // the signature.
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        String password = AESEncrypt.getPasswordForAuth();
        StringBuilder sb = new StringBuilder();
        try {
            // SHA-1 gives 20 bytes, which become 40 lowercase hex characters.
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            String key = timestamp + url + password;
            byte[] bandig = md.digest(key.getBytes(StandardCharsets.UTF_8));
            for (byte b : bandig) {
                // Masking with 0xFF maps a signed byte to 0..255. Example: -1 gives "ff", and 5
                // gives "5", which is padded to "05" so every byte takes two characters.
                String temp = Integer.toHexString(b & 0xFF);
                if (temp.length() == 1) {
                    sb.append("0");
                }
                sb.append(temp);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // An empty signature here still goes out, followed by the timestamp that request
            // appends.
            return "";
        }
    }

    /**
     * Prefix test against the path that request computes before the base URL is added, so only
     * calls made with an absolute URL can match; matching responses are returned raw, without
     * envelope unwrapping.
     */
    public final boolean isAllowedHost(String url) {
        return url.startsWith("https://apilist.tronscan.org")
                || url.startsWith(SuiTransactionUtils.rpcNodeUrl)
                || url.startsWith("https://api.blockcypher.com/v1/btc/main/")
                || url.startsWith("https://blockchain.info/")
                || url.startsWith("https://blockstream.info/")
                || url.startsWith("https://bitcoiner.live/")
                || url.startsWith("https://api.unisat.io/wallet-v4/")
                || url.startsWith("https://www.okx.com/")
                || url.startsWith("https://api.trongrid.io")
                || url.startsWith("https://www.swftc.info/gt/swap/v1/noGasSwap")
                || url.startsWith("https://cosmos-rest.publicnode.com/")
                || url.startsWith(SolTransactionHelper.getRpcNodeUrl())
                || url.startsWith("https://worker.jup.ag/send-transaction")
                || url.startsWith("https://api.tonscan.com")
                || url.startsWith("https://api.dedust.io")
                || url.startsWith("https://api.coingecko.com/api/v3")
                || url.startsWith("https://toncenter.com/api/v2")
                || url.startsWith("https://toncenter.com/api/v2".replace("v2", "v3"))
                || url.startsWith(NearWalletHelper.getRpcNodeUrl())
                || url.startsWith("https://wallet-api.unisat.io/v5/")
                || url.startsWith("https://tonapi.io")
                || url.startsWith(AveHttpConstant.botApiUrl)
                || url.startsWith("https://starknet-mainnet.public.blastapi.io/rpc/v0_7")
                || url.startsWith("https://open-api.unisat.io/v1/");
    }

    /**
     * 校验钱包接口
     */
    public final boolean needsWalletSignature(String url) {
        // A null or empty URL never needs the wallet header.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Substring tests, so a base URL or query string around these paths does not matter;
        // "/user/add" also matches any path that begins with it, such as addMonitor.
        return url.contains("/v2api/walletinfo/v2/bindX")
                || url.contains("/v2api/fav_users/v1/allusers")
                || url.contains("/v2api/fav_users/v1/user/group/monitorAddress")
                || url.contains("/v2api/fav_users/v1/user/addMonitor")
                || url.contains("/v2api/fav_users/v1/user/resumeMonitor")
                || url.contains("/v2api/fav_users/v1/user/pauseMonitor")
                || url.contains("/v2api/fav_users/v1/user/add")
                || url.contains("/v2api/fav_users/v1/user/historyMonitor")
                || url.contains("/v2api/fav_users/v1/user/deleteMonitor");
    }

    /**
     * Public entry point; the first attempt always has isRetry false.
     */
    public void request(final Context context, String url, final Object data, final boolean isPlain, final HttpResponseCallback responseCallback) {
        request(context, url, data, isPlain, responseCallback, false);
    }

    /**
     * isRetry marks the single repeat made after a token refresh and keeps a second 401 from
     * refreshing again.
     */
    private void request(final Context context, String url, final Object data, final boolean isPlain, final HttpResponseCallback responseCallback, final boolean isRetry) {
        // Runs before the network check and before serialization, so the caller's map is changed
        // in place and the added "source" entry goes into the body.
        addSourceParam(url, data);
        // With no network no call is made; the error carries code 0 and an empty URL.
        if (!AveAppUtils.isNetworkAvailable(context)) {
            dispatchError("", 0, AveHttpManager.getErrorMessage(context, 0), responseCallback);
            return;
        }

        final String path = rewriteApiVersion(url);

        final String requestUrl;
        // Example: "/v2/pairs/x" becomes apiBaseUrl + "/v1api/v2/pairs/x", while "/v2api/foo"
        // becomes apiBaseUrl + "/v2api/foo". Paths containing "debank" get a fixed host and no
        // prefix.
        if (path.startsWith("http")) {
            requestUrl = path;
        } else {
            String serverUrl = path.contains("debank") ? "https://openapi.debank.com" : AveHttpConstant.apiBaseUrl;
            requestUrl = serverUrl + (path.contains("debank") || path.contains("avechat") || path.contains("/v2api") ? "" : "/v1api") + path;
        }
        AveLogUtils.printInfo(requestUrl);
        Request.Builder builder = null;
        // null data means GET; any other value, including an empty map, makes a POST.
        if (data == null) {
            builder = new Request.Builder().url(requestUrl).get();
        } else {
            RequestBody body = null;
            // URLs containing "pushtx" are sent as form fields unless they also contain
            // "local_pushtx"; all other POSTs carry JSON.
            if (!requestUrl.contains("pushtx") || requestUrl.contains("local_pushtx")) {
                MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
                body = RequestBody.create(jsonType, (data instanceof String)? (String) data : JSON.toJSONString(data));
            } else {
                FormBody.Builder formBodyBuilder = new FormBody.Builder();
                String paramStr = JSON.toJSONString(data);
                JSONObject jsonObject = JSON.parseObject(paramStr);
                // The data is serialized and parsed again so that a bean or a map can be read the
                // same way, as top-level key/value pairs.
                for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                    formBodyBuilder.add(entry.getKey(), (String) entry.getValue());
                }
                body = formBodyBuilder.build();
            }
            AveLogUtils.logJson(JSON.toJSONString(data));
            builder = new Request.Builder().url(requestUrl).post(body);
        }
        // Requests to this host get none of the custom headers below, not even Authorization.
        if (!requestUrl.startsWith("https://tonapi.io")) {
            String timestamp = String.valueOf(System.currentTimeMillis());
            // An "Authorization" entry in a HashMap payload is sent as the header exactly as given
            // and overrides every other token choice.
            if (data instanceof HashMap && ((HashMap<String, String>) data).containsKey("Authorization")) {
                builder.addHeader("Authorization", ((HashMap<String, String>) data).get("Authorization"));
            } else if (!requestUrl.contains(AveHttpConstant.botApiUrl) && !needsWalletSignature(requestUrl)) {
                // Signs the rewritten path without base URL or query, then appends the same
                // millisecond timestamp. Example: 40 hex characters plus a 13-digit time gives a
                // 53-character header.
                String sign = signRequest(timestamp, path) + timestamp;
                builder.addHeader("Authorization", sign);
            } else {
                // Bearer tokens cover the bot API and wallet-signature endpoints; a non-empty
                // reserveUrl or reserveUrlAlt overrides the stored access or refresh token, and
                // the refresh endpoint sends the refresh token.
                AveWalletInfo aveWalletInfo = AveAppUtils.getAppWalletInfo(context);
                String accessUrl = TextUtils.isEmpty(AveHttpConstant.reserveUrl) ? (aveWalletInfo == null ? "" : aveWalletInfo.access_token) : AveHttpConstant.reserveUrl;
                String refreshUrl = TextUtils.isEmpty(AveHttpConstant.reserveUrlAlt) ? (aveWalletInfo == null ? "" : aveWalletInfo.refresh_token) : AveHttpConstant.reserveUrlAlt;
                String token = requestUrl.contains("/user/refreshNewToken?type=") ? refreshUrl : accessUrl;
                builder.addHeader("Authorization", "Bearer " + token);
            }
            builder.addHeader("X-Auth", AveAppUtils.getAccessToken(context));
            builder.addHeader("Ave-Udid", AveAppUtils.generateDeviceId(context));
            builder.addHeader("Ave-Oaid", AveDexApplication.instance.getOAid());
            builder.addHeader("Ave-Guid", AveDexApplication.instance.getGUid());
            builder.addHeader("Ave-Gaid", AveDexApplication.instance.getGAid());
            builder.addHeader("Ave-Platform", "android");
            builder.addHeader("lang", AveAppUtils.isChinese(context) ? "cn" : "en");
            builder.addHeader("lang-zone", AveAppUtils.getLanguageISOEncoding(context));
            // The theme header needs an Activity, so calls made with an application context omit
            // it.
            if (context instanceof Activity) {
                builder.addHeader("mode", AveAppUtils.isNightMode((Activity) context) ? "dark" : "light");
            }
            builder.addHeader("App-Version-Name", AveAppUtils.getVersionName(context));
            String signatureValue = AveWalletUtils.getWalletSignature(context);
            // Signature is sent only for v1api, v2api or wallet-signature URLs, and only when a
            // signature is stored.
            if ((requestUrl.contains("/v1api/") || requestUrl.contains("/v2api/") || needsWalletSignature(requestUrl))
                    && !TextUtils.isEmpty(signatureValue)) {
                builder.addHeader("Signature", signatureValue);
            }
            // Extra client headers are added only for URLs under this prefix.
            if (requestUrl.contains("https://api.unisat.io/wallet-v4/")) {
                builder.addHeader("Content-Type", "application/json;charset=utf-8");
                builder.addHeader("X-Client", "UniSat Wallet");
                builder.addHeader("x-address", AveAppUtils.getWalletAddress(context));
                builder.addHeader("x-udid", AveAppUtils.generateDeviceId(context));
                builder.addHeader("x-version", "1.1.33");
            }
        }
        Request request = builder.build();
        // Calls whose URL contains requestToken or openingAdv get the 5-second connect timeout;
        // all others use the default client.
        Call call = (!requestUrl.contains("requestToken") && !requestUrl.contains("openingAdv")) ? defaultClient.newCall(request) : shortTimeoutClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Some IOExceptions carry no message, so toString is logged instead.
                AveLogUtils.printInfo(e.getMessage() == null ? e.toString() : e.getMessage());
                // Uses the application instance instead of the caller's context to look up the
                // message.
                dispatchError(requestUrl, 1, AveHttpManager.getErrorMessage(AveDexApplication.instance, 1), responseCallback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // For a non-2xx status the body is read as error text, logged, and mapped to an
                // error code by status range.
                if (!response.isSuccessful()) {
                    AveLogUtils.printInfo(response.code() + " : " + response.message());
                    ResponseBody body = response.body();
                    String errorResult = "";
                    if (body != null) {
                        errorResult = body.string();
                    }
                    AveLogUtils.logJson(errorResult);
                    // Redirects that reach this point are reported as code 6 with the stock
                    // message.
                    if (response.code() >= 300 && response.code() < 400) {
                        dispatchError(requestUrl, 6, AveHttpManager.getErrorMessage(context, 6), responseCallback);
                    } else if (response.code() >= 400 && response.code() < 500) {
                        // For a 4xx status the raw error body, when non-empty, becomes the message
                        // passed to the callback.
                        String msg = !TextUtils.isEmpty(errorResult) ? errorResult : AveHttpManager.getErrorMessage(context, 4);
                        // Read from the request actually sent, which is the full URL with the base
                        // prefix.
                        String urlReal = call.request().url().toString();
                        // A first 401 from the bot API, or from any endpoint while a bot wallet
                        // (whose token the branch below refreshes) is in use, is not reported to
                        // the callback; the refresh branch below decides the outcome. A 401 on the
                        // retry is reported.
                        if (response.code() == 401 && !isRetry
                                && (urlReal.contains(AveHttpConstant.botApiUrl) || WalletConfig.isBotWallet(context))) {
                            AveLogUtils.printInfo(AveHttpConstant.botApiUrl + ": 401 happened");
                        } else {
                            dispatchError(urlReal, 4, msg, responseCallback);
                        }
                        try {
                            // A 403 whose JSON status is 10001 asks for a new access token; the
                            // callback has already received the error, and a body that fails to
                            // parse is caught below.
                            if (response.code() == 403) {
                                BaseResponse baseResponse = com.alibaba.fastjson.JSON.parseObject(errorResult, BaseResponse.class);
                                if (baseResponse.getStatus() == 10001) {
                                    AveHttpUtils.requestAccessToken(context, null);
                                }
                            }

                            // On the refresh endpoint itself, type "acc" refreshes the refresh
                            // token and type "ref" restarts bot login. Any other 401 refreshes the
                            // access token and the request is retried once; a 401 on the retry is
                            // only reported to the callback.
                            if (response.code() == 401 && !isRetry) {
                                if (urlReal.contains("/user/refreshNewToken?type=")) {
                                    // The query parameter decides which recovery runs; any other
                                    // value does nothing.
                                    String type = Uri.parse(urlReal).getQueryParameter("type");
                                    if ("acc".equals(type)) {
                                        BotWalletUtils.refreshRefreshToken(context, AveAppUtils.getAppWalletInfo(context), null);
                                    }
                                    if ("ref".equals(type)) {
                                        BotWalletUtils.handleBotLoginRequest(context);
                                    }
                                } else {
                                    // The current wallet info is passed to the refresh; the retry
                                    // happens only if it reports success.
                                    AveWalletInfo info = AveAppUtils.getAppWalletInfo(context);
                                    BotWalletUtils.refreshAccToken(context, info, new BotWalletUtils.OnRefreshCallback() {
                                        @Override
                                        public void onResult(boolean success) {
                                            if (success) {
                                                // The retry passes the original, un-rewritten url,
                                                // so version rewriting and the base URL are applied
                                                // once, as on the first call. addSourceParam puts
                                                // the same "source" value again. refreshToken
                                                // calls back after it stores the new token, so the
                                                // one retry sends it.
                                                getMainHandler().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        request(context, url, data, false, responseCallback, true);
                                                    }
                                                });
                                            } else {
                                                // A failed refresh reports code 6 to the original
                                                // callback, so the caller still hears of the earlier
                                                // 401 that was held back.
                                                dispatchError(urlReal, 6, AveHttpManager.getErrorMessage(context, 6), responseCallback);
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 5xx and any other unhandled status become code 6.
                        dispatchError(requestUrl, 6, AveHttpManager.getErrorMessage(context, 6), responseCallback);
                    }
                    return;
                }
                // Only 2xx responses reach this point.
                String result = response.body().string();
                AveLogUtils.logJson(result);
                try {
                    // Raw passthrough covers the isPlain flag, three price and symbol endpoints,
                    // and absolute URLs on the allowed host list.
                    if (isPlain || path.endsWith("/tokens/price") || path.endsWith("/tokens/price4h5") || path.endsWith("/tokens/symbol") || isAllowedHost(path)) {
                        // 直接返回原始结果
                        dispatchSuccess(requestUrl, context, responseCallback, result);
                    } else {
                        // Only text that starts with "{" is treated as an envelope; anything else,
                        // such as a JSON array, is parsed as it stands.
                        if (result.startsWith("{")) {
                            BaseResponse baseResponse = com.alibaba.fastjson.JSON.parseObject(result, BaseResponse.class);
                            // Swap endpoints succeed on status 0 and all others on status 1.
                            // Example: status 0 from "/v2/pairs" is dispatched as an error whose
                            // code is 0, using the server's msg.
                            if ((path.contains("/aveswap/v1/swap") && baseResponse.getStatus() != 0) || (!path.contains("/aveswap/v1/swap") && baseResponse.getStatus() != 1)) {
                                dispatchError(requestUrl, baseResponse.getStatus(), baseResponse.getMsg(), responseCallback);
                                return;
                            }
                            // With data_type 2 the data field is taken as given; otherwise
                            // getString returns the data field's JSON text.
                            if (baseResponse.getData_type() == 2) {
                                result = baseResponse.getData();
                            } else {
                                result = com.alibaba.fastjson.JSON.parseObject(result).getString("data");
                            }
                        }
                        // These endpoints receive the unwrapped data as a string, with no typed
                        // parsing.
                        if (path.contains("avedexSource")
                                || path.contains("getShareCode")
                                || path.contains("complex_protocol_list")
                                || path.contains("loginWithSignature")) {
                            dispatchSuccess(requestUrl, context, responseCallback, result);
                        } else {
                            // An empty payload becomes a new empty instance when the callback type
                            // is a parameterized ArrayList subtype, and "" for non-parameterized
                            // types. Other parameterized types get error code 2.
                            if (TextUtils.equals(result, "")) {
                                if (responseCallback.getType() instanceof ParameterizedType) {
                                    Type responseRawType = ((ParameterizedType) responseCallback.getType()).getRawType();
                                    if (responseRawType instanceof Class && ArrayList.class.isAssignableFrom((Class<?>) responseRawType)) {
                                        // Example: a callback typed as ArrayList<Foo> receives a
                                        // new empty ArrayList built by reflection from the raw
                                        // type.
                                        dispatchSuccess(requestUrl, context, responseCallback, ((Class<?>) responseRawType).getDeclaredConstructor().newInstance());
                                    } else {
                                        dispatchError(requestUrl, 2, AveHttpManager.getErrorMessage(context, 2), responseCallback);
                                    }
                                } else {
                                    dispatchSuccess(requestUrl, context, responseCallback, "");
                                }
                            } else {
                                // fastjson parses first; if that yields a String it goes out
                                // directly, otherwise Gson parses the same text again and its
                                // result is delivered. A fastjson exception falls to the outer
                                // catch as code 2.
                                Object bean = com.alibaba.fastjson.JSON.parseObject(result, responseCallback.getType());
                                if (bean instanceof String) {
                                    dispatchSuccess(requestUrl, context, responseCallback, bean);
                                } else {
                                    try {
                                        Object res = gson.fromJson(result, responseCallback.getType());
                                        dispatchSuccess(requestUrl, context, responseCallback, res);
                                    } catch (Throwable e) {
                                        // Gson parse failures also show a toast in debug builds;
                                        // the callback receives error code 2.
                                        if (AveHttpConstant.isDebug()){
                                            // The toast must be posted because onResponse runs on
                                            // an OkHttp worker thread.
                                            getMainHandler().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Uri uri = Uri.parse(requestUrl);
                                                    ToastUtils.INSTANCE.toast("Json解析错误: "+ uri.getPath() +  " exception: " + e.getMessage());
                                                }
                                            });
                                        }
                                        dispatchError(requestUrl, 2, AveHttpManager.getErrorMessage(context, 2), responseCallback);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while unwrapping or parsing, including reflection failures,
                    // becomes error code 2.
                    e.printStackTrace();
                    dispatchError(requestUrl, 2, AveHttpManager.getErrorMessage(context, 2), responseCallback);
                }

            }
        });
    }

    /**
     * Acts only on HashMap payloads, and changes the caller's map in place.
     */
    public final void addSourceParam(String url, Object data) {
        try {
            if (TextUtils.isEmpty(url) || !(data instanceof HashMap)){
                return;
            }
            // Substring tests, so these paths match with or without a version prefix or base URL.
            if (url.contains("/user/registerEmailAccount")
                 || url.contains("/user/updateEmailPassword")
                 || url.contains("/swap/createSwapEvmTx")
                 || url.contains("/swap/createSolTx")
                 || url.contains("/swap/preApprove")
                 || url.contains("/swap/createSolLimitTx")
                 || url.contains("/swap/createEvmLimitTx")
                 || url.contains("/swap/updateSwapEvmTx")
                 || url.contains("/swap/transferBySafeCheck")
                 || url.contains("/swap/createSolFollowOrder")
                 || url.contains("/user/googleLogin")){
                ((HashMap) data).put("source", "android");
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Blocks the calling thread and uses the 5-second client. It sends a JSON-RPC getBlockHeight
     * call and stores the "result" number as blockNumber. A non-2xx status or a reply that cannot
     * be parsed sets hasError, while a transport failure is thrown as IOException.
     */
    public NodeSpeedResultInfo testSolNodeSpeed(String testUrl) throws IOException {
        NodeSpeedResultInfo resultInfo = new NodeSpeedResultInfo();
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("jsonrpc", "2.0");
        data.put("id", 1);
        data.put("method", "getBlockHeight");
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, JSON.toJSONString(data));
        Request request = new Request.Builder()
                .url(testUrl)
                .post(body)
                .build();
        Call call = shortTimeoutClient.newCall(request);
        Response response = call.execute();
        if (!response.isSuccessful()) {
            response.close();
            resultInfo.hasError = true;
        } else {
            String res = response.body().string();
            try {
                resultInfo.blockNumber = JSON.parseObject(res).getBigInteger("result");
            } catch (Exception e) {
                resultInfo.hasError = true;
            }
        }
        return resultInfo;
    }

    /**
     * dispatchSuccess and dispatchError post anonymous subclasses that override run, so the empty
     * body here is never the one executed.
     */
    public static class HttpRunnable implements Runnable {
        @Override
        public void run() {
        }
    }
}
