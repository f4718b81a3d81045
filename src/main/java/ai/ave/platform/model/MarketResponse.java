/*
 * Bundles a token with its liquidity, trading pair and volume lists and an audited flag.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class MarketResponse {
    // 代币
    public CoinInfo token;
    // 流动性
    public ArrayList< LiquidityInfo > liquidities;
    // 交易对
    public ArrayList< PairInfo > pairs;
    // 交易量
    public ArrayList< VolumeInfo > volumes;
    // 审计
    public boolean is_audited;
}
