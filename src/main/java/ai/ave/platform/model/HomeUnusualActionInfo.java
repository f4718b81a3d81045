package ai.ave.platform.model;

/**
 * 首页异动动作信息实体类
 * 包含代币的价格变动、交易信息等数据
 */
public class HomeUnusualActionInfo {
    /**
     * 代币Logo地址
     */
    public String logo_url;
    
    /**
     * 交易量（USD）24小时
     */
    public String tx_volume_u_24h;
    
    /**
     * 当前价格（USD）
     */
    public double current_price_usd;
    
    /**
     * 类型
     */
    public String type;
    
    /**
     * 代币地址
     */
    public String token;
    
    /**
     * 交易对
     */
    public String pair;
    
    /**
     * 类型图标
     */
    public String type_icon;
    
    /**
     * 交易金额24小时
     */
    public String tx_amount_24h;
    
    /**
     * 代币符号
     */
    public String symbol;
    
    /**
     * 价格变动幅度
     */
    public double price_change;
    
    /**
     * 所属链
     */
    public String chain;
    
    /**
     * 市值
     */
    public String market_cap;
}
