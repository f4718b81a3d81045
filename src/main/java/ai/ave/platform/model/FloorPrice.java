package ai.ave.platform.model;

import java.io.Serializable;

/**
 * 地板价信息实体类
 * 包含NFT地板价格的相关信息
 */
public class FloorPrice implements Serializable {
    /**
     * 地板价美元价格
     */
    public double usdPrice;
    
    /**
     * 原始价格
     */
    public String origin;
    
    /**
     * 代币符号
     */
    public String tokenSymbol;
    
    /**
     * 地板价代币价格
     */
    public double tokenPrice;
}
