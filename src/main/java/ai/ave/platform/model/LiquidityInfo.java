package ai.ave.platform.model;

/**
 * 流动性信息实体类
 * 包含流动性的金额和时间信息
 */
public class LiquidityInfo {
    /**
     * 流动性金额
     */
    public double amount;
    
    /**
     * 时间戳
     */
    public long time;
}
