package ai.ave.platform.model;

/**
 * 发现工具信息实体类
 * 包含工具的基本信息和描述
 */
public class DiscoveryToolInfo {
    /**
     * 工具链接
     */
    public String link;
    
    /**
     * 工具Logo
     */
    public String logo;
    
    /**
     * 工具分类
     */
    public String category;
    
    /**
     * 英文名称
     */
    public String name_en;
    
    /**
     * 中文名称
     */
    public String name_zh;
    
    /**
     * 英文描述
     */
    public String description_en;
    
    /**
     * 中文描述
     */
    public String description_zh;
}
