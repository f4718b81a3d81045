/*
 * Holds one gas price option as numeric prices plus preformatted display strings.
 */
package ai.ave.platform.model;

public class WalletGasInfo {
    public int decimals;
    public double price_u;
    public String unit_show;
    public String level;
    public double price;
    public String price_show;
    public double current_price_usd;
}
