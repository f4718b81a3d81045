/*
 * Extends SearchAllResultResp.WalletLogo with a vip_logo string and a follower count.
 */
package ai.ave.platform.model;

import ai.ave.platform.ui.sol.resp.SearchAllResultResp;

public class WalletLogoInfo extends SearchAllResultResp.WalletLogo {
    public String vip_logo;
    public int followers;
}
