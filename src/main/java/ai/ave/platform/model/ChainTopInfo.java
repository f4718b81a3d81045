package ai.ave.platform.model;

/**
 * 一级列表信息
 */
public class ChainTopInfo {
    //一级列表Id
    public int list_id;
    //list英文
    public String name_en;
    //list中文
    public String name_zh_ch;
    //list分类中文
    public String category;
    //list繁体中文
    public String name_zh_tw;
}
