/*
 * Holds a wallet's profile fields as plain strings and ints, plus its list of tag objects.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class WalletDetailBasicInfo {
    public String wallet_age;
    public String last_txn_time;
    public String x_url;
    public String x_name;
    public String x_logo;
    public String remark;
    public int is_wallet_address_fav;
    public int x_followers;
    public ArrayList<WalletTagInfo> newTags;
}
