/*
 * One best-trade entry: token address, symbol and volume.
 */
package ai.ave.platform.model;

public class SmartMoneyTopProfitInfo {
    public String address;
    public String symbol;
    public double volume;
}
