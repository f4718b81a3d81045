/*
 * Holds one market monitoring entry: token, chain, price and change as strings, up and down
 * counts, an index and a type code.
 */
package ai.ave.platform.model;

public class WatchMarketInfo extends BaseLoadMoreInfo {

    public int index;
    public int type;
    public long time;
    public String change;
    public String token;
    public String chain;
    public String price;
    public int up;
    public int down;
    public String token_name;
}
