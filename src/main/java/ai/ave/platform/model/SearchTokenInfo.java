/*
 * Holds search results: matching tokens, matching DApps and a DApp link, plus a link-correctness
 * flag that defaults to false.
 */
package ai.ave.platform.model;

import ai.ave.platform.ui.wallet.DAppItemBean;

import java.util.ArrayList;

public class SearchTokenInfo {
    public ArrayList<CoinInfo> token_list;
    public ArrayList<DAppItemBean> dapp_list;
    public String dapp_link;

    public boolean is_correctLink = false;
}
