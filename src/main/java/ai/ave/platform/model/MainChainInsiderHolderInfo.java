package ai.ave.platform.model;

/**
 * 主链内部人员持有者信息实体类
 * 包含内部人员在主链上的持有和交易信息
 */
public class MainChainInsiderHolderInfo {
    /**
     * 地址
     */
    public String address;
    
    /**
     * 余额
     */
    public double balance;
    
    /**
     * 累计销售额
     */
    public double cumulative_sold;
    
    /**
     * 余额比例
     */
    public double balance_ratio;
    
    /**
     * 总价值
     */
    public double total_value;
    
    /**
     * 累计购买量
     */
    public double cumulative_purchase;
    
    /**
     * 排序
     */
    public int sort;
}
