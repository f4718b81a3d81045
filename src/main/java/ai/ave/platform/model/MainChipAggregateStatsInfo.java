package ai.ave.platform.model;

/**
 * 主链筹码聚合统计信息实体类
 * 包含代币的筹码分布和交易统计信息
 */
public class MainChipAggregateStatsInfo {
    /**
     * 钱包总数
     */
    public long all;
    
    /**
     * 累计卖出总数
     */
    public long soldAll;
    
    /**
     * 总利润
     */
    public double totalProfit;
    
    /**
     * 总利润比例
     */
    public double totalProfit_ratio;
    
    /**
     * 当前余额
     */
    public double balance;
    
    /**
     * 最大持仓
     */
    public double largestPosition;
    
    /**
     * 买入
     */
    public double buy;
    
    /**
     * 最大持仓（USD）
     */
    public double largestPosition_usd;
    
    /**
     * 卖出
     */
    public double sell;
    
    /**
     * 余额（USD）
     */
    public double balance_usd;
}
