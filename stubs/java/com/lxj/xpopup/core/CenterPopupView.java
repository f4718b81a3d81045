// Stand-in for XPopup (com.lxj.xpopup), not served here: a popup whose content sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
  public CenterPopupView(@NonNull Context context) {
    super(context);
    addContainer(Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT);
  }
}
