/*
 * Holds the pair snapshot carried inside a pump push: token addresses, reserves, prices, market
 * cap and liquidity.
 */
package ai.ave.platform.model;

public class PumpPushPairInfo {
    public String pair;
    public String chain;
    public String token0_address;
    public String token1_address;
    public String target_token;
    public double reserve0;
    public double reserve1;
    public double token0_price_usd; // token0price
    public double current_price_usd;
    /**
     * Decimals are ints here, while PairInfo stores them as doubles.
     */
    public int token0_decimal;
    public int token1_decimal;
    public double total;
    public String token0_symbol;
    public String tag;
    public String token1_symbol;
    public String amm;
    public double market_cap; // 市值
    public double token1_price_usd;
    public double tvl;
}
