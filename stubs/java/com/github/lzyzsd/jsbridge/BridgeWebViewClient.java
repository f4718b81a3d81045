// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served here: the WebViewClient that puts the bridge's
// page-side script into each page of a BridgeWebView.
package com.github.lzyzsd.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
  private final BridgeWebView webView;

  public BridgeWebViewClient(BridgeWebView webView) {
    this.webView = webView;
  }

  /** The script goes in as the page starts, so scripts the app injects right after can use it. */
  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    webView.onBridgePageStarted();
  }

  /** Injected again (it keeps the first copy) in case the early one ran before the new document; then queued calls go out. */
  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    webView.onBridgePageFinished();
  }
}
