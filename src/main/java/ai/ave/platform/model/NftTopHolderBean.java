/*
 * Holds one holder's address, quantity, ratio, rank and transaction count.
 */
package ai.ave.platform.model;

public class NftTopHolderBean {
    public String address;
    public int quantity;
    public double ratio;
    public int rank;
    public int tx_count;
}
