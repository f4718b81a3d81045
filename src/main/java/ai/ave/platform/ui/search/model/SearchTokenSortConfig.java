/*
 * Mutable sort and filter settings for token search, stored as JSON; reset restores the defaults
 * except priceMode.
 */
package ai.ave.platform.ui.search.model;

import androidx.annotation.Keep;

@Keep
public class SearchTokenSortConfig {

    public String chain = "AllChains";
    public int sortType = 0;//   0 -- by vol ;  1 --  by liq
    /**
     * -1 matches none of the four pool sizes, so the sort popup checks no radio button for it.
     */
    public int minPool = -1;
    public int priceMode = 0;

    public void reset() {
        chain = "AllChains";
        sortType = 0;
        minPool = -1;
    }
}
