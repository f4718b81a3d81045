// Stand-in for XPopup (com.lxj.xpopup), not served here: the screen and geometry helpers the popups use.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Rect;

public final class XPopupUtils {
  private XPopupUtils() {}

  public static boolean isInRect(float x, float y, Rect rect) {
    return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
  }

  public static int getScreenHeight(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }
}
