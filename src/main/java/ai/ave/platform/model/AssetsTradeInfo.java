/*
 * Describes one buy or sell of a token on a chain, with amount and prices kept as strings and time
 * as a long.
 */
package ai.ave.platform.model;

public class AssetsTradeInfo {
    public String chain;
    public String token_name;
    public String token;
    public String amm;
    public int type; // type=0（买入，amount购买数量，价格=0时没有价格数据）；type=1（卖出，amount卖出数量）
    public String amount;
    public String eth_price;
    public String price;
    public long time;
}
