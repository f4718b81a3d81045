package ai.ave.platform.model;

/**
 * 铭文铸造信息实体类
 * 包含铭文的铸造相关信息和价格数据
 */
public class InscriptionMintingInfo {
    /**
     * 当前价格（USD）
     */
    public double current_price_usd;
    
    /**
     * 已铸造数量（1小时内）
     */
    public double confirmed_minted_1h;
    
    /**
     * 限制数量
     */
    public double limit;
    
    /**
     * 价格变动百分比
     */
    public double price_change;
    
    /**
     * Logo地址
     */
    public String logo_url;
    
    /**
     * 最大铸造数量
     */
    public double max;
    
    /**
     * 代币标识
     */
    public String token;
    
    /**
     * 已确认铸造数量
     */
    public double confirmed_minted;
    
    /**
     * 铸造次数（1小时内）
     */
    public double mint_times_1h;
    
    /**
     * 铸造次数（24小时内）
     */
    public double mint_times_24h;
    
    /**
     * 价格变动百分比V2
     */
    public double price_change_v2;
    
    /**
     * 已确认铸造数量（24小时内）
     */
    public double confirmed_minted_24h;
    
    /**
     * 已确认铸造率
     */
    public double confirmed_minted_rate;
    
    /**
     * 总供应量
     */
    public double total;
    
    /**
     * 持有者数量
     */
    public long holders;
    
    /**
     * 当前ETH价格
     */
    public double current_price_eth;
    
    /**
     * 所属链
     */
    public String chain;
    
    /**
     * 创建时间
     */
    public String created_at;
    
    /**
     * 代币符号
     */
    public String symbol;
}
