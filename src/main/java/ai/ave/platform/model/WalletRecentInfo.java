/*
 * Holds one recent wallet transaction for a paged list: time, counterparty, operation name and
 * logo, sent and received transfers, gas fees, and a token approval.
 */
package ai.ave.platform.model;

import java.util.List;

public class WalletRecentInfo extends BaseLoadMoreInfo {

    public String id;
    public boolean is_scam;
    public long time_at;
    public String other_addr;
    public String chain;
    public String op_name;
    public String op_name_cn;
    public String op_logo;
    /**
     * Each TxInfo gives one transfer's price, amount, token identity and from and to addresses.
     */
    public List<TxInfo> sends;
    public List<TxInfo> receives;
    /**
     * Gas cost in USD and in the chain's fee token, whose symbol is eth_gas_fee_symbol.
     */
    public double usd_gas_fee;
    public double eth_gas_fee;
    public String eth_gas_fee_symbol;


    public TokenApproveInfo token_approve;

    public static class TxInfo {
        public double price;
        public double amount;
        public String token_id;
        public String to_addr;
        public String token_contract_id;
        public String token_symbol;
        public String token_name;
        public String token_logo_url;
        public String from_addr;

    }

    public static class TokenInfo {
        public String contract_id;
        public String logo_url;
        public String name;
        public String symbol;
        public String chain;
        public double price;
    }

    /**
     * Approval details: the value granted to spender for the named token.
     */
    public static class TokenApproveInfo {
        public double value;
        public String spender;
        public String token_id;
        public String token_contract_id;
        public String token_symbol;
        public String token_name;
        public String token_logo_url;
    }
}
