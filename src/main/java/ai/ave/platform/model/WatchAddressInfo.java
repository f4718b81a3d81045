/*
 * Holds one monitoring rule for a wallet address in a paged list; parameter_1 through parameter_5
 * are generic string slots that nothing here interprets.
 */
package ai.ave.platform.model;

public class WatchAddressInfo extends BaseLoadMoreInfo {

    public int rule_id;
    public String type;
    public String user_address;
    public String wallet_alias;
    public String chain;
    public long time;
    public String token_name;
    public String parameter_1;
    public String parameter_2;
    public String parameter_3;
    public String parameter_4;
    public String parameter_5;
}
