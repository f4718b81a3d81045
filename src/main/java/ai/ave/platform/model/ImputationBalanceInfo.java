package ai.ave.platform.model;

import java.io.Serializable;

/**
 * 余额信息实体类
 * 继承自BaseResponse，包含用户的余额相关信息
 */
public class ImputationBalanceInfo extends BaseResponse implements Serializable {
    /**
     * 当前价格（USD）
     */
    public double current_price_usd;
    
    /**
     * 用户ID
     */
    public String user_id;
    
    /**
     * 余额值
     */
    public double value;
    
    /**
     * 代币精度
     */
    public long decimals;
}
