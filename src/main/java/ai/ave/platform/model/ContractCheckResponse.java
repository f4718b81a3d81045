/*
 * Holds one contract check result for a token: identity and ownership, prices and taxes, int flags
 * for methods found in the contract, and two holder rankings as lists of ContractCheckItem, one
 * for the pair and one for the token.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class ContractCheckResponse {
    public String website;
    public String pair;
    public String owner;
    public String owner_type;
    public String creator;
    public String token;
    public String name;
    public String symbol;
    public double decimal;
    public String total;
    public long time;
    public double holders;
    public double reserve;
    public double uprice;
    public double mprice;
    public double change;
    public int has_code;
    public double is_honeypot;
    public double pair_decimal;
    public double pair_holders;
    public String chain;
    public double buy_tax;
    public String c_supply;
    public int has_white_method;
    public String create_tx;
    public double sell_tax;
    public double last_uprice;
    public int has_mint_method;
    public int has_black_method;
    public int has_burn_method;
    public double volume_24_u;
    public int has_lock_method;

    /**
     * Each entry carries an address with its mark, quantity and lock values.
     */
    public ArrayList<ContractCheckItem> pair_holders_rank;
    public ArrayList<ContractCheckItem> token_holders_rank;
}
