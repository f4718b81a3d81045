/*
 * Holds a token price snapshot for one pair, with reserves kept as strings, liquidity and volume
 * figures, and a flag that marks the main pair.
 */
package ai.ave.platform.model;

public class NormalPriceInfo {
    public String chain;
    public String token;
    public String pair;
    public long time;
    public double price_change;
    public double last_price;
    public double uprice;
    public String base_token;
    public String target_token;
    public String reserve0;
    public String reserve1;
    public double tvl;
    public double change;
    public double volume_24_u;
    public String direction;
    public boolean is_main_pair;
    public double volume_u_24h;
}
