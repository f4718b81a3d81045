// Stand-in for the WebView's script engine under the JsBridge stand-in (Robolectric's WebView runs no script): a page
// that a BridgeWebView loads from file:///android_asset/ runs here, in GraalJS, on a thread of its own as a WebView's
// page does. The page has what it uses of a browser: window and document events, timers, console, TextEncoder and
// TextDecoder, crypto.getRandomValues and crypto.subtle's PBKDF2, fetch (sent with OkHttp, so it goes out as the app's
// other requests do, through the JVM's proxy settings) and the view's @JavascriptInterface objects.
package com.github.lzyzsd.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;
import org.graalvm.polyglot.Context;
import org.graalvm.polyglot.Engine;
import org.graalvm.polyglot.HostAccess;
import org.graalvm.polyglot.Source;
import org.graalvm.polyglot.Value;
import org.graalvm.polyglot.proxy.ProxyExecutable;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AssetPage {
  static final String ASSETS = "file:///android_asset/";
  private static final String TAG = "AssetPage";
  /** One engine for every page: sources it has parsed are parsed once. */
  private static Engine engine;
  private static okhttp3.OkHttpClient http;
  private static final Pattern SCRIPT = Pattern.compile("<script\\b([^>]*)>([\\s\\S]*?)</script>", Pattern.CASE_INSENSITIVE);
  private static final Pattern SRC = Pattern.compile("\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
  /** The browser the page sees; `host` holds the Java side (log, later, random, pbkdf2). Returns the timer callback. */
  private static final String BROWSER = "(function (host) {\n"
      + "  var g = globalThis;\n"
      + "  function Target() { this.listeners = {}; }\n"
      + "  Target.prototype.addEventListener = function (type, fn, opts) { (this.listeners[type] = this.listeners[type] || []).push({fn: fn, once: !!(opts && opts.once)}); };\n"
      + "  Target.prototype.removeEventListener = function (type, fn) { this.listeners[type] = (this.listeners[type] || []).filter(function (l) { return l.fn !== fn; }); };\n"
      + "  Target.prototype.dispatchEvent = function (event) {\n"
      + "    var self = this, list = (this.listeners[event.type] || []).slice();\n"
      + "    this.listeners[event.type] = list.filter(function (l) { return !l.once; });\n"
      + "    list.forEach(function (l) { l.fn.call(self, event); });\n"
      + "    return true;\n"
      + "  };\n"
      + "  function Event(type) { this.type = type; }\n"
      + "  Event.prototype.initEvent = function (type) { this.type = type; };\n"
      + "  g.window = g; g.self = g; g.Event = Event;\n"
      + "  var win = new Target();\n"
      + "  ['addEventListener', 'removeEventListener', 'dispatchEvent'].forEach(function (m) { g[m] = win[m].bind(win); });\n"
      + "  g.document = new Target();\n"
      + "  g.document.createEvent = function () { return new Event(''); };\n"
      + "  g.location = {href: host.url};\n"
      + "  function text(args) { return Array.prototype.map.call(args, function (a) { return typeof a === 'string' ? a : (a instanceof Error ? a.stack || String(a) : JSON.stringify(a)); }).join(' '); }\n"
      + "  g.console = {};\n"
      + "  ['log', 'info', 'debug', 'warn', 'error'].forEach(function (level) { g.console[level] = function () { host.log(level, text(arguments)); }; });\n"
      + "  var timers = {}, nextTimer = 0;\n"
      + "  g.setTimeout = function (fn, ms) { var args = Array.prototype.slice.call(arguments, 2), id = ++nextTimer; timers[id] = function () { fn.apply(g, args); }; host.later(id, Number(ms) || 0); return id; };\n"
      + "  g.clearTimeout = function (id) { delete timers[id]; };\n"
      + "  function utf8(s) { s = unescape(encodeURIComponent(String(s))); var b = new Uint8Array(s.length); for (var i = 0; i < s.length; i++) b[i] = s.charCodeAt(i); return b; }\n"
      + "  g.TextEncoder = function () { this.encoding = 'utf-8'; };\n"
      + "  g.TextEncoder.prototype.encode = function (s) { return utf8(s === undefined ? '' : s); };\n"
      + "  g.TextDecoder = function () { this.encoding = 'utf-8'; };\n"
      + "  g.TextDecoder.prototype.decode = function (b) { b = b ? new Uint8Array(b.buffer || b, b.byteOffset || 0, b.byteLength) : new Uint8Array(0); var s = ''; for (var i = 0; i < b.length; i++) s += String.fromCharCode(b[i]); return decodeURIComponent(escape(s)); };\n"
      + "  function hex(b) { b = new Uint8Array(b.buffer || b, b.byteOffset || 0, b.byteLength); var s = ''; for (var i = 0; i < b.length; i++) s += (b[i] < 16 ? '0' : '') + b[i].toString(16); return s; }\n"
      + "  function bytes(h) { var b = new Uint8Array(h.length / 2); for (var i = 0; i < b.length; i++) b[i] = parseInt(h.substr(2 * i, 2), 16); return b; }\n"
      + "  function name(a) { return typeof a === 'string' ? a : a.name; }\n"
      + "  g.crypto = {\n"
      + "    getRandomValues: function (a) { new Uint8Array(a.buffer, a.byteOffset, a.byteLength).set(bytes(host.random(a.byteLength))); return a; },\n"
      + "    subtle: {\n"
      + "      importKey: function (format, raw, algorithm, extractable, usages) {\n"
      + "        if (format !== 'raw' || name(algorithm) !== 'PBKDF2') return Promise.reject(new Error('NotSupportedError: ' + format + ' ' + name(algorithm)));\n"
      + "        return Promise.resolve({type: 'secret', extractable: false, algorithm: {name: 'PBKDF2'}, usages: usages, raw: hex(raw)});\n"
      + "      },\n"
      + "      deriveBits: function (algorithm, key, length) {\n"
      + "        if (name(algorithm) !== 'PBKDF2' || key.algorithm.name !== 'PBKDF2') return Promise.reject(new Error('NotSupportedError: ' + name(algorithm)));\n"
      + "        try { return Promise.resolve(bytes(host.pbkdf2(name(algorithm.hash), key.raw, hex(algorithm.salt), algorithm.iterations, length)).buffer); }\n"
      + "        catch (e) { return Promise.reject(e); }\n"
      + "      }\n"
      + "    }\n"
      + "  };\n"
      + "  function Response(status, body, url) { this.status = status; this.ok = status >= 200 && status < 300; this.url = url; this.body_ = body; }\n"
      + "  Response.prototype.text = function () { return Promise.resolve(this.body_); };\n"
      + "  Response.prototype.json = function () { var b = this.body_; return new Promise(function (ok) { ok(JSON.parse(b)); }); };\n"
      + "  g.fetch = function (url, init) {\n"
      + "    init = init || {};\n"
      + "    var h = init.headers || {}, headers = [];\n"
      + "    Object.keys(h).forEach(function (k) { headers.push(k, String(h[k])); });\n"
      + "    return new Promise(function (resolve, reject) {\n"
      + "      host.fetch(String(url), (init.method || 'GET').toUpperCase(), headers, init.body == null ? null : String(init.body), function (status, body, error) {\n"
      + "        if (error != null) reject(new TypeError('Failed to fetch: ' + error)); else resolve(new Response(status, body, String(url)));\n"
      + "      });\n"
      + "    });\n"
      + "  };\n"
      + "  return function (id) { var fn = timers[id]; delete timers[id]; if (fn) fn(); };\n"
      + "})";

  private final android.content.Context app;
  private final String url;
  private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread t = new Thread(r, "asset page");
    t.setDaemon(true);
    return t;
  });
  private final Handler main = new Handler(Looper.getMainLooper());
  private Context js;
  private Value fireTimer;

  static boolean runs(String url) {
    return url != null && url.startsWith(ASSETS);
  }

  /** Opens the page's context with the view's JavascriptInterface objects bound under their names. */
  AssetPage(android.content.Context app, String url, Map<String, Object> interfaces) {
    this.app = app;
    this.url = url;
    run(() -> {
      js = Context.newBuilder("js").engine(engine())
          .allowHostAccess(HostAccess.newBuilder().allowAccessAnnotatedBy(JavascriptInterface.class).build()).build();
      Value host = js.eval("js", "({})");
      host.putMember("url", url);
      host.putMember("log", (ProxyExecutable) a -> {
        String level = a[0].asString();
        Log.println("error".equals(level) ? Log.ERROR : "warn".equals(level) ? Log.WARN : Log.INFO, TAG, a[1].asString());
        return null;
      });
      host.putMember("later", (ProxyExecutable) a -> {
        int id = a[0].asInt();
        if (!thread.isShutdown()) {
          thread.schedule(guarded(() -> fireTimer.execute(id)), a[1].asLong(), TimeUnit.MILLISECONDS);
        }
        return null;
      });
      host.putMember("random", (ProxyExecutable) a -> {
        byte[] b = new byte[a[0].asInt()];
        new SecureRandom().nextBytes(b);
        return Hex.toHexString(b);
      });
      host.putMember("fetch", (ProxyExecutable) a -> fetch(a[0].asString(), a[1].asString(), a[2], a[3].isNull() ? null : a[3].asString(), a[4]));
      host.putMember("pbkdf2", (ProxyExecutable) a -> pbkdf2(a[0].asString(), a[1].asString(), a[2].asString(), a[3].asInt(), a[4].asInt()));
      fireTimer = js.eval("js", BROWSER).execute(host);
      Value bindings = js.getBindings("js");
      for (Map.Entry<String, Object> e : interfaces.entrySet()) {
        bindings.putMember(e.getKey(), e.getValue());
      }
    });
  }

  private static synchronized Engine engine() {
    if (engine == null) {
      engine = Engine.newBuilder("js").option("engine.WarnInterpreterOnly", "false").build();
    }
    return engine;
  }

  /** Runs the page's scripts in order (inline, or src relative to the page), then the load events; then {@code loaded}. */
  void load(Runnable loaded) {
    run(() -> {
      String path = url.substring(ASSETS.length());
      String dir = path.contains("/") ? path.substring(0, path.lastIndexOf('/') + 1) : "";
      Matcher m = SCRIPT.matcher(BridgeUtil.assetFile2Str(app, path));
      while (m.find()) {
        Matcher src = SRC.matcher(m.group(1));
        boolean external = src.find();
        String name = external ? dir + src.group(1) : path;
        String code = external ? BridgeUtil.assetFile2Str(app, name) : m.group(2);
        try {
          js.eval(Source.newBuilder("js", code, name).cached(true).buildLiteral());
        } catch (RuntimeException e) {
          Log.e(TAG, url + ": " + name + ": " + e.getMessage());
        }
      }
      js.eval("js", "document.dispatchEvent(new Event('DOMContentLoaded')); dispatchEvent(new Event('load'));");
      main.post(loaded);
    });
  }

  /** Evaluates {@code script} in the page; the result (as JSON) goes to {@code callback} on the main thread. */
  void evaluate(String script, ValueCallback<String> callback) {
    run(() -> {
      Value result = js.eval("js", script);
      if (callback != null) {
        String json = result.isNull() ? "null" : js.eval("js", "JSON.stringify").execute(result).toString();
        main.post(() -> callback.onReceiveValue(json));
      }
    });
  }

  void close() {
    run(() -> js.close(true));
    thread.shutdown();
  }

  /** Runs on the page's thread; a closed page runs nothing more. */
  private void run(Runnable task) {
    if (!thread.isShutdown()) {
      thread.execute(guarded(task));
    }
  }

  /** A page's script error is logged, as a WebView's console shows it. */
  private Runnable guarded(Runnable task) {
    return () -> {
      try {
        task.run();
      } catch (RuntimeException e) {
        Log.e(TAG, url + ": " + e.getMessage());
      }
    };
  }

  /** Sends the request off the page's thread; {@code done} gets (status, body, null) or (0, null, error) on it. */
  private Object fetch(String to, String method, Value headers, String body, Value done) {
    okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(to);
    String type = null;
    for (long i = 0; i + 1 < headers.getArraySize(); i += 2) {
      String name = headers.getArrayElement(i).asString(), value = headers.getArrayElement(i + 1).asString();
      request.addHeader(name, value);
      if ("content-type".equalsIgnoreCase(name)) type = value;
    }
    request.method(method, body == null ? null : okhttp3.RequestBody.create(body, type == null ? null : okhttp3.MediaType.parse(type)));
    http().newCall(request.build()).enqueue(new okhttp3.Callback() {
      @Override
      public void onFailure(okhttp3.Call call, java.io.IOException e) {
        run(() -> done.execute(0, null, String.valueOf(e)));
      }

      @Override
      public void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
        int status = response.code();
        String text = response.body() == null ? "" : response.body().string();
        response.close();
        run(() -> done.execute(status, text, null));
      }
    });
    return null;
  }

  private static synchronized okhttp3.OkHttpClient http() {
    if (http == null) {
      http = new okhttp3.OkHttpClient();
    }
    return http;
  }

  private static String pbkdf2(String hash, String password, String salt, int iterations, int bits) {
    org.bouncycastle.crypto.Digest digest;
    switch (hash) {
      case "SHA-1": digest = new SHA1Digest(); break;
      case "SHA-256": digest = new SHA256Digest(); break;
      case "SHA-384": digest = new SHA384Digest(); break;
      case "SHA-512": digest = new SHA512Digest(); break;
      default: throw new IllegalArgumentException("NotSupportedError: PBKDF2 with " + hash);
    }
    PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(digest);
    generator.init(Hex.decode(password), Hex.decode(salt), iterations);
    return Hex.toHexString(((KeyParameter) generator.generateDerivedParameters(bits)).getKey());
  }
}
