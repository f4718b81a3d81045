// Stand-in for XPopup (com.lxj.xpopup), not served here: a popup whose content sits at the bottom, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
  /** Holds the impl layout; its first child is the view inflated from getImplLayoutId(). */
  protected FrameLayout bottomPopupContainer;

  public BottomPopupView(@NonNull Context context) {
    super(context);
    bottomPopupContainer = addContainer(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
  }
}
