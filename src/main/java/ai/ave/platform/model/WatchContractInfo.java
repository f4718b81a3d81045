/*
 * Holds one monitoring rule for a token contract, with four generic string parameters and the
 * wallet tag and alias tied to it.
 */
package ai.ave.platform.model;

public class WatchContractInfo extends BaseLoadMoreInfo {

    public int rule_id;
    public String type;
    public String token;
    public String chain;
    public long time;
    public String token_name;
    public String parameter_1;
    public String parameter_2;
    public String parameter_3;
    public String parameter_4;
    public String wallet_tag;
    public String wallet_alias;
}
