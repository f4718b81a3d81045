package ai.ave.platform.ui;

import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.model.ChainSortInfo;
import ai.ave.platform.model.CoinTreasureInfo;
import ai.ave.platform.model.SwapInfo;
import ai.ave.platform.model.TreasurePriceInfo;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.wallet.PumpFilterItemAdapter;
import ai.ave.platform.ui.wallet.SniperFilterItemAdapter;
import ai.ave.platform.ui.wallet.TreasureFilterItemAdapter;
import ai.ave.platform.util.SharedPreferenceUtils;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {
    public final String sortKey;
    public final String bucketKey;
    public final String defaultSortKey;
    public final String rushCategory;
    public final String devCategory;
    public final String sniperCategory;
    public final String chainKey;
    public final ArrayList dexList;
    public final ArrayList chainFilterList;
    public final int pageSize;
    public HomeActivity homeActivity;
    public ImageView closeIcon;
    public String chainName;
    public String category;
    public TabLayout tabLayout, tabLayout2;
    public List defaultPlatforms;
    public TreasureFilterItemAdapter treasureFilterAdapter;
    public SniperFilterItemAdapter sniperFilterAdapter;
    public TreasureAdapter treasureAdapter;
    public PumpFilterItemAdapter pumpFilterAdapter;
    public int listDisplayManner;
    public ViewGroup rootContainer;
    public int[] txs24hValues;
    public int[] txs15mValues;
    public int[] volumeValues;
    public int[] holderValues;
    public int[] fdvValues;
    public int[] poolValues;
    public int[] sniperValues;
    public Drawable defaultTabDrawable;
    public Drawable changedTabDrawable;
    public Drawable activeTabDrawable;
    public int selectedIndex;
    public int priceColumnMode;
    public ChainSortInfo sortInfo;
    public final Map filterValueMap;
    public Drawable filterSelectedDrawable;

    /**
     * Refreshes the notification icon first, then marks sniper tabs whose filter differs from its
     * default. Tab 5 is skipped and keeps whatever background it had. Tabs without a branch, tab 1
     * and any beyond 5, are cleared.
     */
    public final void refreshSniperTabs() {
        String str;
        refreshNotificationSwitch();
        boolean z = false;
        SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance(activity);
        // On Solana, the holder, pool and rush filters are stored under separate "_solana" keys,
        // so each chain keeps its own values.
        if (chainName.equalsIgnoreCase("solana")) {
            z = true;
        }
        int tabCount = tabLayout2.getTabCount();
        for (int i2 = 0; i2 < tabCount; i2++) {
            TabLayout.Tab tabAt = tabLayout2.getTabAt(i2);
            LinearLayout findViewById = (LinearLayout) tabAt.getCustomView().findViewById(R.id.rl_sniper_tab_item);
            TextView textView = (TextView) tabAt.getCustomView().findViewById(R.id.tv_sniper_display_manner_name);
            if (i2 != 5) {
                if (i2 == 0) {
                    // The stored 24h index also picks the label, so it must be a valid index into
                    // timeRangeLabels. 3 is the default and leaves the tab unmarked.
                    int i3 = instance.getInt("key_sniper_filter_item_index_user_selected_24h", 3);
                    textView.setText(homeActivity.timeRangeLabels[i3]);
                    if (i3 != 3) {
                        findViewById.setBackground(getContext().getDrawable(R.drawable.shape_filter_tab_bg_changed));
                    } else {
                        findViewById.setBackground(null);
                    }
                } else if (i2 == 2) {
                    if (z) {
                        str = "key_sniper_filter_item_index_user_selected_holders_solana";
                    } else {
                        str = "key_sniper_filter_item_index_user_selected_holders";
                    }
                    int i4 = instance.getInt(str, -1);
                    long j = instance.getLong(z ? "key_sniper_holders_min_solana" : "key_sniper_holders_min", 0);
                    long j2 = instance.getLong(z ? "key_sniper_holders_max_solana" : "key_sniper_holders_max", 0);
                    // The tab counts as changed when a preset is chosen (index not -1) or when
                    // either typed bound is non-zero.
                    if (i4 != -1 || j != 0 || j2 != 0) {
                        findViewById.setBackground(getContext().getDrawable(R.drawable.shape_filter_tab_bg_changed));
                    } else {
                        findViewById.setBackground(null);
                    }
                } else if (i2 == 4) {
                    if (z) {
                        str = "key_sniper_filter_item_index_user_selected_rush_solana";
                    } else {
                        str = "key_sniper_filter_item_index_user_selected_rush";
                    }
                    int i5 = instance.getInt(str, -1);
                    long j3 = instance.getLong(z ? "key_sniper_rush_min_solana" : "key_sniper_rush_min", 0);
                    long j4 = instance.getLong(z ? "key_sniper_rush_max_solana" : "key_sniper_rush_max", 0);
                    if (i5 != -1 || j3 != 0 || j4 != 0) {
                        findViewById.setBackground(getContext().getDrawable(R.drawable.shape_filter_tab_bg_changed));
                    } else {
                        findViewById.setBackground(null);
                    }
                } else {
                    if (i2 == 3) {
                        if (z) {
                            str = "key_sniper_filter_item_index_user_selected_pool_solana";
                        } else {
                            str = "key_sniper_filter_item_index_user_selected_pool";
                        }
                        int i6 = instance.getInt(str, -1);
                        long j5 = instance.getLong(z ? "key_sniper_pool_size_min_solana" : "key_sniper_pool_size_min", 0);
                        long j6 = instance.getLong(z ? "key_sniper_pool_size_max_solana" : "key_sniper_pool_size_max", 0);
                        if (i6 != -1 || j5 != 0 || j6 != 0) {
                            findViewById.setBackground(getContext().getDrawable(R.drawable.shape_filter_tab_bg_changed));
                        } else {
                            findViewById.setBackground(null);
                        }
                    } else {
                        findViewById.setBackground(null);
                    }
                }
            }
        }
    }

    /**
     * Selects the preset whose value equals the typed number, or -1 when the text is empty or
     * matches none. Tab 2 searches minHolderCounts, tab 3 poolSizeValues and tab 4
     * rushCountValues. Any other tab searches an empty array and so always clears. Example: with
     * values {10, 50, 100}, typing "50" selects index 1.
     */
    public final void syncSniperFilterSelection(CharSequence charSequence, int i) {
        int i2 = 0;
        boolean z = false;
        if (!TextUtils.isEmpty(charSequence.toString())) {
            // Text that is not a number or is outside int range throws NumberFormatException here.
            int parseInt = Integer.parseInt(charSequence.toString());
            int[] iArr = new int[0];
            if (i == 2) {
                iArr = homeActivity.minHolderCounts;
            } else if (i == 4) {
                iArr = homeActivity.rushCountValues;
            } else if (i == 3) {
                iArr = homeActivity.poolSizeValues;
            }
            while (i2 < iArr.length) {
                if (parseInt == iArr[i2]) {
                    z = true;
                    break;
                }
                i2++;
            }
        }
        // When nothing matches, i2 has run up to the array length, so z, not i2, decides the
        // result.
        sniperFilterAdapter.setSelectedIndex(!z ? -1 : i2);
        sniperFilterAdapter.notifyDataSetChanged();
    }

    /**
     * Reads this chain's notification switch, off when never stored, and shows the matching icon.
     */
    public final void refreshNotificationSwitch() {
        boolean flag = SharedPreferenceUtils.getInstance(activity).getBoolean(HomeActivity.generateSniperNotificationSwitchKeyByChain(chainName), false);
        ((ImageView) rootView.findViewById(R.id.iv_sniper_notification_on_off)).setImageResource(flag ? R.mipmap.ic_push_enabled : R.mipmap.ic_push_disabled);
    }

    public final void clearAgeFilter(CharSequence charSequence, int i) {
        // Only tab 0 reacts. Any typed text clears the age preset and stores -1 as the selected
        // index.
        if (i == 0 && !TextUtils.isEmpty(charSequence.toString())) {
            // Non-numeric input throws here, before the selection is cleared.
            Integer.parseInt(charSequence.toString());
            if (i == 0 && !TextUtils.isEmpty(charSequence)) {
                treasureFilterAdapter.setSelectedIndex(-1);
                treasureFilterAdapter.notifyDataSetChanged();
                SharedPreferenceUtils.getInstance(activity).saveInt("key_filter_item_index_user_selected_24h", -1);
            }
        }
    }

    /**
     * Copies price and price change onto list entries whose pair occurs within an incoming pair
     * string. Each incoming price updates at most the first matching entry. The model is changed
     * on the calling thread; only the adapter notification is posted to the UI thread.
     */
    public final void applyPriceUpdates(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        List<TreasurePriceInfo> prices = JSON.parseArray(jsonObject.getString("prices"), TreasurePriceInfo.class);
        for (int i = 0; i < prices.size(); i++) {
            TreasurePriceInfo priceInfo = prices.get(i);
            for (int j = 0; j < chainFilterList.size(); j++) {
                CoinTreasureInfo treasureInfo = (CoinTreasureInfo)chainFilterList.get(j);
                if (priceInfo.pair.contains(treasureInfo.pair)) {
                    treasureInfo.current_price_usd = priceInfo.uprice;
                    treasureInfo.price_change = priceInfo.price_change;
                    final int index = j;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // RecyclerView hands this payload to onBindViewHolder, so the row can
                            // be updated in part rather than fully rebound.
                            getTreasureAdapter(ChainTopListFragment.this).notifyItemChanged(index, "update_price_and_change");
                        }
                    });
                    break;
                }
            }
        }
    }

    /**
     * The three arguments are visibility values for the treasure, sniper and other title rows, in
     * that order. A priceColumnMode of 0 titles the column as price; any other value uses the
     * chain total text.
     */
    public final void setSortVisibility(int i, int i2, int i3) {
        View findViewById = (LinearLayout) rootView.findViewById(R.id.ll_treasure_list_title_container);
        ((TextView) rootView.findViewById(R.id.tv_treasure_price_with_currency)).setText(getString(priceColumnMode == 0 ? R.string.price : R.string.market_chain_total_text));
        View findViewById2 = (LinearLayout) rootView.findViewById(R.id.ll_sniper_list_title_container);
        View findViewById3 = (LinearLayout) rootView.findViewById(R.id.ll_other_list_title_container);
        findViewById.setVisibility(i);
        findViewById2.setVisibility(i2);
        findViewById3.setVisibility(i3);
        if (category.equals("sniper")) {
            ImageView i_sniper_pool_display_manner = (ImageView) findViewById2.findViewById(R.id.id_sniper_pool_display_manner);
            if (listDisplayManner == 0) {
                i_sniper_pool_display_manner.setImageResource(R.mipmap.ic_price_label);
            } else {
                i_sniper_pool_display_manner.setImageResource(R.mipmap.ic_pool_display_manner_token);
            }
            ((LinearLayout) findViewById2.findViewById(R.id.ll_sniper_pool_display_manner)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (getListDisplayManner(ChainTopListFragment.this) == 0) {
                        setListDisplayManner(ChainTopListFragment.this, 1);
                        i_sniper_pool_display_manner.setImageResource(R.mipmap.ic_pool_display_manner_token);
                    } else {
                        setListDisplayManner(ChainTopListFragment.this, 0);
                        i_sniper_pool_display_manner.setImageResource(R.mipmap.ic_price_label);
                    }
                    getSniperAdapter(ChainTopListFragment.this).setSniperPoolDisplayManner(getListDisplayManner(ChainTopListFragment.this));
                }
            });
        }
    }

    /**
     * On tab 0 (age), any typed text clears the preset selection and stores -1. Other tabs select
     * the preset equal to the typed value: 4 fdv, 5 holders, 7 pool, 8 24h txs, 9 15m txs, 10
     * volume, 11 snipers. Other tab numbers and empty text select -1.
     */
    public final void syncTreasureFilterSelection(CharSequence charSequence, int i) {
        boolean found;
        if (i == 0) {
            if (!TextUtils.isEmpty(charSequence.toString())) {
                treasureFilterAdapter.setSelectedIndex(-1);
                treasureFilterAdapter.notifyDataSetChanged();
                SharedPreferenceUtils.getInstance(activity).saveInt("key_filter_item_index_user_selected_24h", -1);
            }
        } else {
            int i2 = -1;
            int i3 = 0;
            if (!TextUtils.isEmpty(charSequence.toString())) {
                // The value is parsed as a long, so input beyond int range is accepted but never
                // matches a preset. Text that is not a number throws.
                long parseLong = Long.parseLong(charSequence.toString());
                found = false;
                int[] iArr = new int[0];
                if (i == 4) {
                    iArr = fdvValues;
                } else if (i == 7) {
                    iArr = poolValues;
                } else if (i == 8) {
                    iArr = txs24hValues;
                } else if (i == 9) {
                    iArr = txs15mValues;
                } else if (i == 10) {
                    iArr = volumeValues;
                } else if (i == 5) {
                    iArr = holderValues;
                } else if (i == 11) {
                    iArr = sniperValues;
                }
                while (i3 < iArr.length) {
                    if (parseLong == ((long)iArr[i3])) {
                        found = true;
                        break;
                    }
                    i3++;
                }
            } else {
                found = false;
            }
            if (found) {
                i2 = i3;
            }
            treasureFilterAdapter.setSelectedIndex(i2);
            treasureFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With no sort info, the filter state and list are refreshed but the order is left as it is.
     */
    public final void sortTreasureList() {
        if (sortInfo == null || sortInfo.isAllNull()) {
            refreshFilterState();
            treasureAdapter.notifyDataSetChanged();
            return;
        }
        Collections.sort(chainFilterList, new Comparator<CoinTreasureInfo>() {

            @Override
            public int compare(CoinTreasureInfo o1, CoinTreasureInfo o2) {
                // A changeSortFlag of 0 sorts by the sort field ascending. A positive flag sorts
                // by price_change ascending and a negative one by price_change descending. A null
                // flag makes all entries equal, and because Collections.sort is stable the order
                // stays unchanged.
                double res = 0;
                if (getChainSortInfo(ChainTopListFragment.this).changeSortFlag != null) {
                    int value = getChainSortInfo(ChainTopListFragment.this).changeSortFlag.intValue();
                    if (value == 0) {
                        res = o1.sort - o2.sort;
                    } else {
                        if (value > 0) {
                            double res1 = (double) (o1).price_change;
                            double res2 = (double) (o2).price_change;
                            res = res1 - res2;
                        } else {
                            double res1 = (double) (o2).price_change;
                            double res2 = (double) (o1).price_change;
                            res = res1 - res2;
                        }
                    }
                } else {
                    res = 0;
                }
                // Reduces the double difference to -1, 0 or 1. Casting res to int would truncate
                // any difference below 1 to 0, so changes of 1.2 and 1.5 would compare as equal.
                return res > 0 ? 1 : (res == 0 ? 0 : -1);
            }
        });
        refreshFilterState();
        treasureAdapter.notifyDataSetChanged();
    }

    /**
     * Checks the button for "1", "10", "50" or "100", and unchecks all four for any other value.
     * The listener is detached during the change so this programmatic check does not fire it, then
     * reattached.
     */
    public final void bindSmartBuyRadioGroup(RadioGroup radioGroup, String str, RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(R.id.rb_smart_buy_bigger_than_1);
        RadioButton radioButton2 = (RadioButton) radioGroup.findViewById(R.id.rb_smart_buy_bigger_than_10);
        RadioButton radioButton3 = (RadioButton) radioGroup.findViewById(R.id.rb_smart_buy_bigger_than_50);
        RadioButton radioButton4 = (RadioButton) radioGroup.findViewById(R.id.rb_smart_buy_bigger_than_100);
        RadioButton radioButton5 = str.equals("1") ? radioButton : str.equals("10") ? radioButton2 : str.equals("50") ? radioButton3 : str.equals("100") ? radioButton4 : null;
        radioGroup.setOnCheckedChangeListener(null);
        if (radioButton5 != null) {
            radioButton5.setChecked(true);
        } else {
            // Buttons absent from this group's layout are skipped.
            if (radioButton != null) {
                radioButton.setChecked(false);
            }
            if (radioButton2 != null) {
                radioButton2.setChecked(false);
            }
            if (radioButton3 != null) {
                radioButton3.setChecked(false);
            }
            if (radioButton4 != null) {
                radioButton4.setChecked(false);
            }
        }
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Shows the saved dex on tab 1 by its show_name. A saved name not found in dexList is shown as
     * stored, and an empty one shows the all-pool label. With an empty dexList, the title is not
     * touched.
     */
    public final void refreshDexTabTitle() {
        if (dexList.isEmpty()) {
            return;
        }
        TextView textView2 = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.treasure_display_manner_name);
        String string = SharedPreferenceUtils.getInstance(activity).getString("key_filter_item_name_user_selected_dex");
        for (SwapInfo swapInfo : (ArrayList<SwapInfo>) dexList) {
            if (swapInfo.name.equals(string)) {
                string = swapInfo.show_name;
                break;
            }
        }
        String str = TextUtils.isEmpty(string) ? getString(R.string.treasure_all_pool) : string;
        textView2.setText(str);
    }

    /**
     * Works like the buy group, using the sell buttons.
     */
    public final void bindSmartSellRadioGroup(RadioGroup radioGroup, String str, RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(R.id.rb_smart_sell_bigger_than_1);
        RadioButton radioButton2 = (RadioButton) radioGroup.findViewById(R.id.rb_smart_sell_bigger_than_10);
        RadioButton radioButton3 = (RadioButton) radioGroup.findViewById(R.id.rb_smart_sell_bigger_than_50);
        RadioButton radioButton4 = (RadioButton) radioGroup.findViewById(R.id.rb_smart_sell_bigger_than_100);
        RadioButton radioButton5 = str.equals("1") ? radioButton : str.equals("10") ? radioButton2 : str.equals("50") ? radioButton3 : str.equals("100") ? radioButton4 : null;
        radioGroup.setOnCheckedChangeListener(null);
        if (radioButton5 != null) {
            radioButton5.setChecked(true);
        } else {
            if (radioButton != null) {
                radioButton.setChecked(false);
            }
            if (radioButton2 != null) {
                radioButton2.setChecked(false);
            }
            if (radioButton3 != null) {
                radioButton3.setChecked(false);
            }
            if (radioButton4 != null) {
                radioButton4.setChecked(false);
            }
        }
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Tab 6 has no presets, so its list selection is left alone. For preset tabs, intValue must be
     * a valid index into that tab's array. The preset value goes into the min field only.
     */
    public final void fillTreasureRangeInputs(int i, View inflate, int intValue, String[] strArr) {
        if (i != 6) {
            treasureFilterAdapter.setSelectedIndex(intValue);
            treasureFilterAdapter.notifyDataSetChanged();
        }
        EditText editText3 = (EditText) inflate.findViewById(R.id.et_treasure_min);
        EditText editText4 = (EditText) inflate.findViewById(R.id.et_treasure_max);
        if (i == 4) {
            editText3.setText(String.valueOf(fdvValues[intValue]));
        } else if (i == 5) {
            editText3.setText(String.valueOf(holderValues[intValue]));
        } else if (i == 7) {
            editText3.setText(String.valueOf(poolValues[intValue]));
        } else if (i == 8) {
            editText3.setText(String.valueOf(txs24hValues[intValue]));
        } else if (i == 9) {
            editText3.setText(String.valueOf(txs15mValues[intValue]));
        } else if (i == 10) {
            editText3.setText(String.valueOf(volumeValues[intValue]));
        } else if (i == 11) {
            editText3.setText(String.valueOf(sniperValues[intValue]));
        }
    }

    /**
     * Highlights each filter tab whose stored setting differs from its default. Tabs with no
     * branch here, such as tab 1, always get the plain background. Defaults differ per key: index
     * 7 for age, 3 for smart, 0 for sort, pool, 24h txs and volume, and -1 for the rest.
     */
    public final void refreshTreasureTabs() {
        String str;
        boolean z;
        SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance(activity);
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            LinearLayout findViewById = (LinearLayout) tabAt.getCustomView().findViewById(R.id.ll_treasure_tab_item);
            TextView textView = (TextView) tabAt.getCustomView().findViewById(R.id.treasure_display_manner_name);
            boolean flag = false;
            if (i == 0) {
                int i2 = instance.getInt("key_filter_item_index_user_selected_24h", 7);
                textView.setText(getString(R.string.age));
                str = instance.getString("key_opening_time_min");
                String str2 = instance.getString("key_opening_time_max");
                if (i2 != 7 || !TextUtils.isEmpty(str) || !TextUtils.isEmpty(str2)) {
                    flag = true;
                }
            } else if (i == 2) {
                int i3 = instance.getInt("key_filter_item_index_user_selected_sort", 0);
                // Sort indices above 4 always count as changed. At or below 4, only a non-zero
                // index or a sort time other than 4 counts.
                if (i3 <= 4) {
                    int i4 = instance.getInt("key_filter_item_index_user_selected_sort_time", 4);
                    if (i3 != 0 || i4 != 4) {
                        flag = true;
                    }
                } else {
                    flag = true;
                }
            } else if (i == 6) {
                if (!chainName.equals("bsc") && !chainName.equals("eth")) {
                    str = "key_filter_high_risk_coins_in_other_chain";
                    z = false;
                } else {
                    str = "key_filter_high_risk_coins_in_bsc_eth";
                    z = true;
                }
                boolean z2 = instance.getBoolean(str, z);
                if (chainName.equals("bsc") || chainName.equals("eth")) {
                    z2 = !z2;
                }
                // When isAllChain holds, a rug rate other than 80 or an insider rate other than 60
                // also marks the tab, even with the risk flag at its default.
                if (isAllChain(chainName)) {
                    boolean z3 = instance.getInt("key_filter_item_rug_rate", 80) != 80;
                    boolean z4 = instance.getInt("key_filter_item_insider_rate", 60) != 60;
                    if (!z2) {
                        if (z3 || z4) {
                            flag = true;
                        }
                    } else {
                        flag = true;
                    }
                } else {
                    flag = z2;
                }
            } else if (i == 3) {
                int i5 = instance.getInt("key_filter_item_index_user_selected_smart", 3);
                String str3 = instance.getString("key_smart_buy_min");
                String str4 = instance.getString("key_smart_buy_max");
                String str5 = instance.getString("key_smart_sell_min");
                String str6 = instance.getString("key_smart_sell_max");
                if (i5 != 3 || !str3.equals("") || !TextUtils.isEmpty(str4) || !str5.equals("") || !TextUtils.isEmpty(str6)) {
                    flag = true;
                }
            } else if (i == 7) {
                int i6 = instance.getInt("key_filter_item_index_user_selected_pool", 0);
                long j = instance.getLong("key_max_pool", -1);
                if (i6 != 0 || j != -1) {
                    flag = true;
                }
            } else if (i == 8) {
                int i7 = instance.getInt("key_filter_item_index_user_selected_txs_24h", 0);
                long j2 = instance.getLong("key_max_txs_24h", -1);
                if (i7 != 0 || j2 != -1) {
                    flag = true;
                }
            } else if (i == 9) {
                int i8 = instance.getInt("key_filter_item_index_user_selected_txs_15m", -1);
                long j3 = instance.getLong("key_max_txs_15m", -1);
                if (i8 != -1 || j3 != -1) {
                    flag = true;
                }
            } else if (i == 10) {
                int i9 = instance.getInt("key_filter_item_index_user_selected_volume", 0);
                long j4 = instance.getLong("key_max_volume", -1);
                if (i9 != 0 || j4 != -1) {
                    flag = true;
                }
            } else if (i == 5) {
                int i10 = instance.getInt("key_filter_item_index_user_selected_holder", -1);
                long j5 = instance.getLong("key_min_holder", -1);
                long j6 = instance.getLong("key_max_holder", -1);
                if (i10 != -1 || j5 != -1 || j6 != -1) {
                    flag = true;
                }
            } else if (i == 4) {
                int i11 = instance.getInt("key_filter_item_index_user_selected_fdv", -1);
                long j7 = instance.getLong("key_min_fdv");
                long j8 = instance.getLong("key_max_fdv");
                // Only positive FDV bounds count, so a bound of 0 leaves the tab unmarked.
                if (i11 != -1 || j7 > 0 || j8 > 0) {
                    flag = true;
                }
            } else if (i == 11) {
                int i12 = instance.getInt("key_filter_item_index_user_selected_snipers", -1);
                long j9 = instance.getLong("key_min_snipers", -1);
                long j10 = instance.getLong("key_max_snipers", -1);
                if (i12 != -1 || j9 != -1 || j10 != -1) {
                    flag = true;
                }
            }
            if (flag) {
                findViewById.setBackground(getContext().getDrawable(R.drawable.shape_filter_tab_bg_changed));
            } else {
                findViewById.setBackground(null);
            }
        }
    }
}
