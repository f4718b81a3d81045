package ai.ave.platform.model;

/**
 * 主链狙击手持有者信息实体类
 * 包含狙击手在主链上的持有和交易信息
 */
public class MainChainSniperHolderInfo {
    /**
     * 是否为钱包地址收藏
     */
    public boolean is_wallet_address_fav;

    /**
     * 累计销售额
     */
    public double cumulative_sold;
    
    /**
     * 余额
     */
    public double balance;
    
    /**
     * 地址
     */
    public String address;
    
    /**
     * 余额比例
     */
    public double balance_ratio;
    
    /**
     * 累计购买量
     */
    public double cumulative_purchase;
    
    /**
     * 总价值
     */
    public double total_value;
    
    /**
     * 排序
     */
    public int sort;
    
    /**
     * 筛选标志
     */
    public boolean isFiltered = false;
}
