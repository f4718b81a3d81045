package ai.ave.platform.model;

/**
 * Holder row; quantity is a whole count and ratio is a double.
 */
public class Brc20HoldInfo extends BaseLoadMoreInfo {

    public int rank;
    public String address;
    public double ratio;
    public String token;
    public String chain;
    public long quantity;
}
