/*
 * One market group: its Chinese and English names, the section it belongs to, and the chain
 * identifiers it covers.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class MarketGroupInfo {
    public String name_zh;                                  // group名（中文）
    public String name_en;                                  // group名（英文）
    public ArrayList<String> chains;                     // 链的标识
    public String section;                                  // 分组
}
