/*
 * Price snapshot for a token on a chain: current and last price, change over several windows, pair
 * reserves, tvl and 24h volume. The reserves stay strings, while the other figures are doubles.
 */
package ai.ave.platform.model;

public class TreasurePriceInfo {
    public String token;
    public String chain;
    public double uprice;
    public double price_change;
    public double last_price;
    public long time;
    public String base_token;
    public String target_token;
    public String pair;
    public double tvl;
    public String direction;
    public double change;
    public String reserve0;
    public String reserve1;
    public boolean is_main_pair;
    public double volume_24_u;
    public double price_change_1h;
    public double price_change_4h;
    public double price_change_15m;
    public double price_change_5m;
}
