/*
 * Stores the wallet history filter: optional amount bounds and a list of labeled, checkable event
 * types. The config is read from saved JSON or built from defaults, then turned into a
 * comma-joined string of type codes, and isDefault tells whether the user changed anything. The
 * default list and isDefault must agree, since the defaults check only swap and liquidity.
 */
package ai.ave.platform.model;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.util.FastJsonUtil;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailHistoryFilterConfig {

    /**
     * Codes joined by generateHistoryFilterConfig; the liquidity code already holds two
     * comma-separated values, so checking that item adds both.
     */
    public static final String HISTORY_TYPE_SWAP = "SWAP";
    public static final String HISTORY_TYPE_LIQUIDITY = "ADD_LIQUIDITY,REMOVE_LIQUIDITY";
    public static final String HISTORY_TYPE_TRANSFER = "TRANSFER";
    public static final String HISTORY_TYPE_BURN = "BURN";
    public static final String HISTORY_TYPE_MINT = "MINT";
    public static final String HISTORY_TYPE_ALL = "ALL";

    /**
     * Empty means no bound; isDefault treats any non-empty bound as a change.
     */
    public String amount_min = "";
    public String amount_max = "";
    public ArrayList<HistoryFilterItem> filters;


    public static class HistoryFilterItem {
        public String name = "";
        public String type = "";
        public boolean isChecked = false;

        public HistoryFilterItem() {
        }

        public HistoryFilterItem(String name, String type, boolean isChecked) {
            this.name = name;
            this.type = type;
            this.isChecked = isChecked;
        }
    }

    /**
     * Builds six items, All first with an empty type, and only swap and liquidity checked. Labels
     * come from string resources through AveDexApplication.instance, which must already exist.
     */
    public static WalletDetailHistoryFilterConfig getDefaultFilterConfig() {
        WalletDetailHistoryFilterConfig config = new WalletDetailHistoryFilterConfig();
        config.filters = new ArrayList<>();
        config.filters.add(new HistoryFilterItem(AveDexApplication.instance.getString(R.string.all), "", false));
        config.filters.add(new HistoryFilterItem(AveDexApplication.instance.getString(R.string.token_detail_filter_swap), HISTORY_TYPE_SWAP, true));
        config.filters.add(new HistoryFilterItem(AveDexApplication.instance.getString(R.string.token_detail_filter_pair), HISTORY_TYPE_LIQUIDITY, true));
        config.filters.add(new HistoryFilterItem(AveDexApplication.instance.getString(R.string.token_detail_filter_transfer), HISTORY_TYPE_TRANSFER, false));
        config.filters.add(new HistoryFilterItem(AveDexApplication.instance.getString(R.string.destroy), HISTORY_TYPE_BURN, false));
        config.filters.add(new HistoryFilterItem(AveDexApplication.instance.getString(R.string.token_detail_filter_creation), HISTORY_TYPE_MINT, false));
        return config;
    }

    /**
     * Parses JSON saved under key_wallet_detail_filter_label with FastJsonUtil; an empty or absent
     * value returns the defaults.
     */
    public static WalletDetailHistoryFilterConfig getFilterConfig(Context context) {
        String s = SharedPreferenceUtils.getInstance(context).getString("key_wallet_detail_filter_label");
        if (!TextUtils.isEmpty(s)) {
            return FastJsonUtil.toObject(s, WalletDetailHistoryFilterConfig.class);
        }
        return getDefaultFilterConfig();
    }

    /**
     * Joins the non-empty types of checked items with commas, so All never contributes. Defaults
     * give SWAP,ADD_LIQUIDITY,REMOVE_LIQUIDITY; a null filters list gives an empty string.
     */
    public String generateHistoryFilterConfig() {
        if (filters == null) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        for (HistoryFilterItem item : filters) {
            if (item.isChecked && !TextUtils.isEmpty(item.type)) {
                if (b.length() != 0) {
                    b.append(",");
                }
                b.append(item.type);
            }
        }
        return b.toString();
    }

    /**
     * True only with no amount bounds and exactly two checked items, swap and liquidity. All's
     * empty type still counts toward the size, so checking All with them gives three and returns
     * false.
     */
    public boolean isDefault() {
        if (!TextUtils.isEmpty(amount_min) || !TextUtils.isEmpty(amount_max)) {
            return false;
        }
        boolean containsSwap = false;
        boolean containsLiquidity = false;
        List<String> type = new ArrayList<>();
        for (HistoryFilterItem item : filters) {
            if (item.isChecked) {
                type.add(item.type);
            }
        }
        if (type.size() != 2) {
            return false;
        }
        if (type.contains(HISTORY_TYPE_SWAP)) {
            containsSwap = true;
        }
        if (type.contains(HISTORY_TYPE_LIQUIDITY)) {
            containsLiquidity = true;
        }
        return containsSwap && containsLiquidity;
    }
}
