// Stand-in for XPopup (com.lxj.xpopup), not served here: the options XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

public class PopupInfo {
  public boolean isViewMode;
  public int shadowBgColor = 0x7F000000;
  public boolean isDestroyOnDismiss;
  public boolean autoFocusEditText;
  public boolean autoOpenSoftInput;
}
