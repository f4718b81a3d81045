package ai.ave.platform.model;

/**
 * 铭文热门信息实体类
 * 包含铭文的热门趋势和价格数据
 */
public class InscriptionTrendingInfo {
    /**
     * 当前价格（USD）
     */
    public double current_price_usd;
    
    /**
     * 4小时内的交易量（USD）
     */
    public double volume_u_4h;
    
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
     * 已确认铸造数量
     */
    public double confirmed_minted;
    
    /**
     * 市值
     */
    public double market_cap;
    
    /**
     * 交易数量（24小时内）
     */
    public double tx_count_24h;
    
    /**
     * 已确认铸造率
     */
    public double confirmed_minted_rate;
    
    /**
     * 交易量（USD）24小时
     */
    public double tx_volume_u_24h;
    
    /**
     * 价格变动百分比V2
     */
    public double price_change_v2;
    
    /**
     * 交易数量（1小时内）
     */
    public double tx_count_1h;
    
    /**
     * 交易量（ETH）24小时
     */
    public double tx_volume_eth_24h;
    
    /**
     * 总数量
     */
    public double total;
    
    /**
     * 代币标识
     */
    public String token;
    
    /**
     * 持有者数量
     */
    public double holders;
    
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
    
    /**
     * 总铸造数量
     */
    public double total_minted;
    
    /**
     * 排序
     */
    public int sort;
}
