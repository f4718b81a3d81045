package ai.ave.platform.model;

/**
 * 流动池
 */
public class PoolInfo {
    public String chain; // eth
    public long time;
    public String transaction;
    public String amm; // uniswap ...
    public String wallet_address;
    public String sender;
    public String type; // add ... remove
    public String token0_address;
    public String token0_symbol;
    public String token1_address;
    public String token1_symbol;

    public double amount0; // 流动池 token0 数量
    public double amount1; // 流动池 token1 数量
    /**
     * USD and ETH prices for each token are stored separately, and none is derived from another
     * here, so an update must set each one.
     */
    public double token0_price_usd;
    public double token1_price_usd;
    public double token0_price_eth;
    public double token1_price_eth;

    public double amount_eth; // 资产distribution ETH
    public double amount_usd; // 资产distribution USD
    public String show_name; // 资产distribution pair name 展示  name1 / name2
    public double pair_liquidity_eth; // pair 总流动池 流动池 ETH
    public double pair_liquidity_usd; // pair 总流动池 流动池USD
}
