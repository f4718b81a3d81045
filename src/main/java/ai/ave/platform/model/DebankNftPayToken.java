package ai.ave.platform.model;

import java.io.Serializable;

/**
 * DeBank NFT 支付代币信息实体类
 * 包含NFT交易时使用的支付代币信息
 */
public class DebankNftPayToken implements Serializable {
    /**
     * 交易金额
     */
    public double amount;
    
    /**
     * 代币符号
     */
    public String symbol;
}
