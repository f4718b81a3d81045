/*
 * Follow state of one wallet address, with its remark, chain, int favourite flag and logo. It
 * carries both a user_address field and an address field.
 */
package ai.ave.platform.ui.follow.bean;

import ai.ave.platform.annotation.NotProguard;

@NotProguard
public class WalletFollowStatusInfo {

    public String user_address;
    public String remark;
    public String user_chain;
    public int is_wallet_address_fav;
    public String address;

    public WalletLogoInfo wallet_logo;

    @NotProguard
    public static class WalletLogoInfo {
        public String name;
        public String logo;
        public String url;
    }
}
