package ai.ave.platform.model;

/**
 * 群组信息实体类
 * 用于存储群组的基本信息
 */
public class GroupInfo {
    /**
     * 群组地址
     */
    public String address;
    
    /**
     * 显示索引
     */
    public int show_index;
    
    /**
     * 群组名称
     */
    public String name;
    
    /**
     * 收藏数量
     */
    public long fav_count;

    /**
     * 群组类型
     */
    public String type;
    
    /**
     * 群组ID
     */
    public int group_id;
}
