/*
 * Records one token swap or transfer on a chain, with an address, a string amount and a long time.
 */
package ai.ave.platform.model;

public class AssetsTransferInfo {
    public String chain;
    public String token_name;
    public String token;
    public int type; // type=0：交换，type=1：转入，type=2：转出
    public String amount;
    public String address;
    public long time;
}
