package ai.ave.platform.model;

/**
 * 首页订阅消息信息实体类
 * 用于存储订阅消息的相关信息
 */
public class IndexSubscribeMsgInfo {
    /**
     * 消息类型
     */
    public int type;
    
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
     * Logo地址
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

    /**
     * 用户地址
     */
    public String user_address;
    
    /**
     * 客户端地址
     */
    public String client_address;
    
    /**
     * 交易所
     */
    public String exchange;
    
    /**
     * 分类
     */
    public String category;

    /**
     * 加载类型
     */
    public int loadType;
}
