// Stand-in for XPopup (com.lxj.xpopup), not served here: hides the soft keyboard of a window.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
  private KeyboardUtils() {}

  public static void hideSoftInput(Window window) {
    View focus = window.getCurrentFocus();
    View view = focus != null ? focus : window.getDecorView();
    InputMethodManager imm =
        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }
}
