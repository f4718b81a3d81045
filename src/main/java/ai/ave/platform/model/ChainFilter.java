package ai.ave.platform.model;

public class ChainFilter {
    //删除标识 true为删除
    public boolean is_delete;
    //英文简称 默认是普通链
    public String chain;
    //主链的Id为0
    public String chain_id;
    //名字
    public String name;
    public String show_name;
    //基础链:0 分层链:1 L2链:2 BTC铭文:3 热门链:4
    public int id;
    // 热门链： 1，主链：2， l2链：5
    public int is_hot;
    /**
     * Ordering value for display, separate from id, which holds the chain group code.
     */
    public int show_index;
}
