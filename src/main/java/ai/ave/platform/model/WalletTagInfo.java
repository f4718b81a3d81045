/*
 * Holds one wallet tag: its type, icon, color and nickname, a label per language code, and lock
 * entries reused from WalletExtraInfo.
 */
package ai.ave.platform.model;

import java.util.List;

public class WalletTagInfo {
    public String type;
    public String icon;
    public String cn;
    public String en;
    public String es;
    public String tr;
    public String pt;
    public String ja;
    public String tw;
    public String color;
    public String nick_name;
    public List<WalletExtraInfo.WalletLockInfo> extra_info;
}
