// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served here: reads a script from the app's assets.
package com.github.lzyzsd.jsbridge;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class BridgeUtil {
  private BridgeUtil() {}

  /** The asset's text (UTF-8), or "" when it cannot be read. */
  public static String assetFile2Str(Context context, String path) {
    try (InputStream in = context.getAssets().open(path)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
      return new String(out.toByteArray(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      return "";
    }
  }
}
