package com.drataro.opensdk.webview;

import com.drataro.opensdk.net.custom.Json;

/**
 * Answer of a JS bridge call: ret is 0 on success, response the returned JSON.
 */
public interface JsCallback {
    void onResult(int ret, Json response);
}
