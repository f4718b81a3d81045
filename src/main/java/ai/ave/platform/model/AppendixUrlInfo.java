package ai.ave.platform.model;

/**
 * 合约附加的链接信息
 */
public class AppendixUrlInfo {
    /**
     * Link shown for a contract; resourceId codes 1 to 14 below choose its icon.
     */
    public String url;
    public boolean isQQ;

    /**
     * 1: 白皮书图标<br>
     * 2: 官网图标<br>
     * 3: 电子邮箱图标<br>
     * 4: meduim图标<br>
     * 5: twitter图标<br>
     * 6: facebook图标<br>
     * 7: slack图标<br>
     * 8: github图标<br>
     * 9: redit图标<br>
     * 10: btok图标<br>
     * 11: telegram图标<br>
     * 12: discord图标<br>
     * 13: linkedin图标<br>
     * 14: bitcointalk图标<br>
     */
    public int resourceId;
}
