// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served here: a native handler the page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
  /** {@code data} is the page's argument as a string; the answer goes back through {@code function}. */
  void handler(String data, CallBackFunction function);
}
