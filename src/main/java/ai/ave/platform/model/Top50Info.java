/*
 * Holds an account address with an old single tag, a tag_type, and a list of richer TagInfo
 * entries. Each entry holds an icon, a color and several display strings.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class Top50Info {
    public String account_address;
    public String tag;
    public int tag_type;
    /**
     * May be null when no entries are present.
     */
    public ArrayList<TagInfo> new_tags;

    public static class TagInfo {
        public String extra_info;
        public String nick_name;
        public String type;

        public String icon;
        public String en;
        public String cn;
        public String tw;
        public String ja;
        public String es;
        public String pt;
        public String tr;
        public String color;
    }

}
