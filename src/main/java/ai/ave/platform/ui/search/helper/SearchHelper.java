/*
 * Loads and saves the token search sort settings as one JSON string in shared preferences under a
 * single key. Reading falls back to a freshly built default config when nothing is stored. Writing
 * copies the sort type, minimum pool and price mode into a new object whose chain is forced to
 * "AllChains", so a chain set before saving never comes back on the next read.
 */
package ai.ave.platform.ui.search.helper;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.ui.search.model.SearchTokenSortConfig;
import ai.ave.platform.util.FastJsonUtil;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

public class SearchHelper {

    public static SearchTokenSortConfig readTokenSearchSortConfig() {
        String configInfo = SharedPreferenceUtils.getInstance(AveDexApplication.instance)
                .getString("key_search_token_sort_config");
        // A missing or empty string yields the defaults: chain "AllChains", sortType 0, minPool -1
        // and priceMode 0.
        if (TextUtils.isEmpty(configInfo)) {
            return new SearchTokenSortConfig();
        } else {
            return FastJsonUtil.toObject(configInfo, SearchTokenSortConfig.class);
        }
    }

    public static void writeTokenSearchSortConfig(SearchTokenSortConfig config) {
        // The chain is not persisted; it is always stored as "AllChains"
        SearchTokenSortConfig _clone = new SearchTokenSortConfig();
        String _lastChain = config.chain;
        _clone.minPool = config.minPool;
        _clone.sortType = config.sortType;
        _clone.priceMode = config.priceMode;
        _clone.chain = "AllChains";
        SharedPreferenceUtils.getInstance(AveDexApplication.instance)
                .saveString("key_search_token_sort_config", JSON.toJSONString(_clone));
    }
}
