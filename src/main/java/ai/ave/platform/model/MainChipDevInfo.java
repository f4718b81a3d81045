package ai.ave.platform.model;

/**
 * 主链筹码开发者信息实体类
 * 包含代币的开发者交易和余额比例信息
 */
public class MainChipDevInfo {
    /**
     * 代币地址
     */
    public String token;
    
    /**
     * 日期
     */
    public String date;
    
    /**
     * 开发者地址数量
     */
    public int dev_address_count;
    
    /**
     * 卖出数量
     */
    public double vol_sell;
    
    /**
     * 买入数量
     */
    public double vol_buy;
    
    /**
     * 利润数量
     */
    public double vol_profit;
    
    /**
     * 利润比例
     */
    public double vol_profit_ratio;
    
    /**
     * 当前余额
     */
    public double balance;
    
    /**
     * 当前余额比例
     */
    public double balance_ratio_cur;
    
    /**
     * 最大余额比例
     */
    public double balance_ratio_max;
}
