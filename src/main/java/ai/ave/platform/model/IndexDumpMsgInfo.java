package ai.ave.platform.model;

/**
 * 首页 Dump 消息信息实体类
 * 包含相关交易的详细信息
 */
public class IndexDumpMsgInfo {
    /**
     * 客户端地址
     */
    public String client_address;
    
    /**
     * 数量
     */
    public String amount;
    
    /**
     * 分类
     */
    public String category;
    
    /**
     * 交易量
     */
    public String volumn;
    
    /**
     * 时间戳
     */
    public long time;
    
    /**
     * 所属链
     */
    public String chain;
    
    /**
     * 代币地址
     */
    public String token;
    
    /**
     * 交易所
     */
    public String exchange;
    
    /**
     * Logo地址
     */
    public String logo_url;
    
    /**
     * 代币名称
     */
    public String token_name;
}
