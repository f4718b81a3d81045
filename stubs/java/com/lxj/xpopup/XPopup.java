// Stand-in for XPopup (com.lxj.xpopup), not served here: the builder that carries the callers' options to a popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public final class XPopup {
  private XPopup() {}

  public static class Builder {
    private final PopupInfo info = new PopupInfo();

    public Builder(Context context) {}

    /** Popups here never move up for the soft keyboard, so they always cover it; nothing to set. */
    public Builder isCoverSoftInput(boolean cover) {
      return this;
    }

    /** true: the popup is added over the activity's decor view instead of a dialog window. */
    public Builder isViewMode(boolean viewMode) {
      info.isViewMode = viewMode;
      return this;
    }

    /** Colour of the shade behind the popup. */
    public Builder shadowBgColor(int color) {
      info.shadowBgColor = color;
      return this;
    }

    /** true: dismiss() also destroys the popup, so it cannot be shown again. */
    public Builder isDestroyOnDismiss(boolean destroy) {
      info.isDestroyOnDismiss = destroy;
      return this;
    }

    /** true: the first EditText of the popup takes focus when it shows. */
    public Builder autoFocusEditText(boolean focus) {
      info.autoFocusEditText = focus;
      return this;
    }

    /** true: the soft keyboard opens for the first EditText when the popup shows. */
    public Builder autoOpenSoftInput(boolean open) {
      info.autoOpenSoftInput = open;
      return this;
    }

    public BasePopupView asCustom(BasePopupView popupView) {
      popupView.popupInfo = info;
      return popupView;
    }
  }
}
