/*
 * Carries one asset trade record: chain, token identity, logo, symbol, address, amount, prices and
 * time, plus four generic string parameters.
 */
package ai.ave.platform.model;

public class AssetsInfo {
    public String chain;
    public String token_name;
    public String token;
    public String logo_url;
    public String symbal;
    public String address;
    public int rule_id;
    public String amm;
    public int type; // type=0（买入，amount购买数量，价格=0时没有价格数据）；type=1（卖出，amount卖出数量）
    public String amount;
    public String eth_price;
    public String price;
    public long time;
    public String parameter_1;
    public String parameter_2;
    public String parameter_3;
    public String parameter_4;

    /**
     * Declares its own loadType without extending BaseLoadMoreInfo, borrowing only its constants
     * and defaulting to the item row type.
     */
    public int loadType = BaseLoadMoreInfo.TYPE_ITEM;
}
