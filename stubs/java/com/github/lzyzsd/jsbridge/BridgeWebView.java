// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served here: a WebView whose page and app call each other's
// handlers by name. The page side is window.WebViewJavascriptBridge (registerHandler, callHandler, init), a script
// this view injects into each page; messages go to the app through a JavascriptInterface and back through
// evaluateJavascript. A page from file:///android_asset/ runs in AssetPage, the stand-in's script engine.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
  private static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";
  private static final String PAGE_SCRIPT = "(function() {\n"
      + "  if (window.WebViewJavascriptBridge) { return; }\n"
      + "  var handlers = {}, callbacks = {}, waiting = {}, defaultHandler = null, uid = 0;\n"
      + "  function str(v) { return v === undefined || v === null ? '' : (typeof v === 'string' ? v : JSON.stringify(v)); }\n"
      + "  function send(message) { window." + NATIVE_NAME + ".send(JSON.stringify(message)); }\n"
      + "  function handle(message) {\n"
      + "    if (message.responseId) {\n"
      + "      var callback = callbacks[message.responseId];\n"
      + "      delete callbacks[message.responseId];\n"
      + "      if (callback) { callback(message.responseData); }\n"
      + "      return;\n"
      + "    }\n"
      + "    var handler = handlers[message.handlerName] || defaultHandler;\n"
      + "    if (!handler) { (waiting[message.handlerName] = waiting[message.handlerName] || []).push(message); return; }\n"
      + "    handler(message.data, function(data) {\n"
      + "      if (message.callbackId) { send({responseId: message.callbackId, responseData: str(data)}); }\n"
      + "    });\n"
      + "  }\n"
      + "  window.WebViewJavascriptBridge = {\n"
      + "    init: function(handler) { defaultHandler = handler; },\n"
      + "    registerHandler: function(name, handler) {\n"
      + "      handlers[name] = handler;\n"
      + "      var queued = waiting[name] || [];\n"
      + "      delete waiting[name];\n"
      + "      queued.forEach(handle);\n"
      + "    },\n"
      + "    callHandler: function(name, data, callback) {\n"
      + "      if (typeof data === 'function') { callback = data; data = ''; }\n"
      + "      var message = {handlerName: name, data: str(data)};\n"
      + "      if (callback) { var id = 'cb_' + (++uid) + '_' + Date.now(); callbacks[id] = callback; message.callbackId = id; }\n"
      + "      send(message);\n"
      + "    },\n"
      + "    _handleMessageFromNative: function(json) { handle(JSON.parse(json)); }\n"
      + "  };\n"
      + "  var event = document.createEvent('Events');\n"
      + "  event.initEvent('WebViewJavascriptBridgeReady');\n"
      + "  event.bridge = window.WebViewJavascriptBridge;\n"
      + "  document.dispatchEvent(event);\n"
      + "})();";

  private final Map<String, BridgeHandler> handlers = new HashMap<>();
  private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
  private final Map<String, Object> javascriptInterfaces = new HashMap<>();
  /** The asset page running in the stand-in's engine, if that is what this view shows. */
  private AssetPage page;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /** Messages for the page held until its script is in; null once they can go straight out. */
  private List<String> pendingMessages = new ArrayList<>();
  private long lastCallbackId;

  public BridgeWebView(Context context) {
    super(context);
    init();
  }

  public BridgeWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setWebViewClient(new BridgeWebViewClient(this));
    addJavascriptInterface(new PageMessages(), NATIVE_NAME);
  }

  @Override
  public void addJavascriptInterface(Object object, String name) {
    super.addJavascriptInterface(object, name);
    javascriptInterfaces.put(name, object);
  }

  /** An asset page starts in the engine (WebViewClient told as it starts and once its scripts have run). */
  @Override
  public void loadUrl(String url) {
    super.loadUrl(url);
    if (page != null) {
      page.close();
      page = null;
    }
    if (AssetPage.runs(url)) {
      AssetPage loading = new AssetPage(getContext(), url, javascriptInterfaces);
      page = loading;
      if (pendingMessages == null) {
        pendingMessages = new ArrayList<>();
      }
      mainHandler.post(() -> {
        if (page != loading) {
          return; // another page was loaded meanwhile
        }
        getWebViewClient().onPageStarted(this, url, null);
        loading.load(() -> {
          if (page == loading) {
            getWebViewClient().onPageFinished(this, url);
          }
        });
      });
    }
  }

  @Override
  public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
    if (page != null) {
      page.evaluate(script, resultCallback);
    } else {
      super.evaluateJavascript(script, resultCallback);
    }
  }

  /** Makes {@code handler} answer the page's callHandler(name, …). */
  public void registerHandler(String name, BridgeHandler handler) {
    if (handler != null) {
      handlers.put(name, handler);
    }
  }

  /** Calls the page's handler {@code name} with {@code data}; its answer goes to {@code callback}. */
  public void callHandler(String name, String data, CallBackFunction callback) {
    StringBuilder message = new StringBuilder()
        .append("{\"handlerName\":").append(JSONObject.quote(name))
        .append(",\"data\":").append(JSONObject.quote(data));
    if (callback != null) {
      String callbackId = "java_cb_" + (++lastCallbackId) + "_" + System.currentTimeMillis();
      responseCallbacks.put(callbackId, callback);
      message.append(",\"callbackId\":").append(JSONObject.quote(callbackId));
    }
    sendToPage(message.append('}').toString());
  }

  void onBridgePageStarted() {
    if (pendingMessages == null) {
      pendingMessages = new ArrayList<>();
    }
    evaluateJavascript(PAGE_SCRIPT, null);
  }

  void onBridgePageFinished() {
    evaluateJavascript(PAGE_SCRIPT, null);
    List<String> queued = pendingMessages;
    pendingMessages = null;
    if (queued != null) {
      for (String message : queued) {
        sendToPage(message);
      }
    }
  }

  private void sendToPage(String message) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      mainHandler.post(() -> sendToPage(message));
      return;
    }
    if (pendingMessages != null) {
      pendingMessages.add(message);
      return;
    }
    evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message) + ");", null);
  }

  private void handleFromPage(String json) {
    JSONObject message;
    try {
      message = new JSONObject(json);
    } catch (JSONException e) {
      return;
    }
    String responseId = message.optString("responseId");
    if (!responseId.isEmpty()) {
      CallBackFunction callback = responseCallbacks.remove(responseId);
      if (callback != null) {
        callback.onCallBack(message.optString("responseData"));
      }
      return;
    }
    BridgeHandler handler = handlers.get(message.optString("handlerName"));
    if (handler == null) {
      return;
    }
    String callbackId = message.optString("callbackId");
    handler.handler(message.optString("data"), data -> {
      if (!callbackId.isEmpty()) {
        sendToPage("{\"responseId\":" + JSONObject.quote(callbackId)
            + ",\"responseData\":" + JSONObject.quote(data) + "}");
      }
    });
  }

  /** The page's side of the bridge; called on a WebView thread, so the work moves to the main thread. */
  public final class PageMessages {
    @JavascriptInterface
    public void send(String json) {
      mainHandler.post(() -> handleFromPage(json));
    }
  }
}
