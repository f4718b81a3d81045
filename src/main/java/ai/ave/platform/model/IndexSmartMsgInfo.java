package ai.ave.platform.model;

/**
 * 首页智能消息信息实体类
 * 包含智能交易消息的详细信息
 */
public class IndexSmartMsgInfo {
    /**
     * 分类
     */
    public String category;
    
    /**
     * 交易量
     */
    public String volumn;
    
    /**
     * 数量
     */
    public String amount;
    
    /**
     * 所属链
     */
    public String chain;
    
    /**
     * 时间戳
     */
    public long time;
    
    /**
     * 代币Logo地址
     */
    public String logo_url;
    
    /**
     * 代币地址
     */
    public String token;
    
    /**
     * 代币名称
     */
    public String token_name;
}
