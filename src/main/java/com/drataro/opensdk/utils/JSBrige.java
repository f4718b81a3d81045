package com.drataro.opensdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.drataro.opensdk.base.LibraryExtractor;
import com.drataro.opensdk.net.custom.Json;
import com.drataro.opensdk.webview.JsCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the SDK's JS signing library (unpacked by LibraryExtractor) in a hidden WebView. callJS
 * calls the named function with the parameters and a call id; the page answers through
 * DrataRoBridge.onResult(id, ret, json), which reaches the call's callback on the main thread.
 */
public class JSBrige {
    private static final String BRIDGE_NAME = "DrataRoBridge";

    private static JSBrige instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, JsCallback> callbacks = new HashMap<>();
    private int nextId;
    private WebView webView;

    private JSBrige() {
    }

    public static JSBrige getInstance() {
        if (instance == null) {
            synchronized (JSBrige.class) {
                if (instance == null) {
                    instance = new JSBrige();
                }
            }
        }
        return instance;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void init(Context context) {
        mainHandler.post(() -> {
            webView = new WebView(context.getApplicationContext());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.addJavascriptInterface(this, BRIDGE_NAME);
            webView.loadUrl(Uri.fromFile(new File(LibraryExtractor.unzipDir, "index.html")).toString());
        });
    }

    public void callJS(String method, Json params, JsCallback callback) {
        mainHandler.post(() -> {
            if (webView == null) {
                callback.onResult(-1, errorJson("js bridge not initialized"));
                return;
            }
            int id;
            synchronized (callbacks) {
                id = nextId++;
                callbacks.put(id, callback);
            }
            webView.evaluateJavascript(method + "(" + params + "," + id + ")", null);
        });
    }

    @JavascriptInterface
    public void onResult(int id, int ret, String json) {
        JsCallback callback;
        synchronized (callbacks) {
            callback = callbacks.remove(id);
        }
        if (callback != null) {
            mainHandler.post(() -> callback.onResult(ret, new Json(json)));
        }
    }

    private static Json errorJson(String error) {
        Json json = new Json("{}");
        json.putString("error", error);
        return json;
    }
}
