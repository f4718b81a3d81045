package ai.ave.platform.ui;

import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.model.CategoryConfigInfo;
import ai.ave.platform.model.ChainConfigInfo;
import ai.ave.platform.model.ChainSortInfo;
import ai.ave.platform.model.SubCategoryConfigInfo;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.wallet.PumpFilterItemAdapter;
import ai.ave.platform.ui.wallet.SniperFilterItemAdapter;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDimenUtils;
import ai.ave.platform.util.SharedPreferenceUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {

    /**
     * These strings are preference keys. Renaming one orphans the value users already saved under
     * the old name.
     */
    public static final String KEY_FILTER_24_H = "key_filter_item_index_user_selected_24h";
    public static final String KEY_FILTER_FDV = "key_filter_item_index_user_selected_fdv";
    public static final String KEY_FILTER_HOLDER = "key_filter_item_index_user_selected_holder";
    public static final String KEY_FILTER_SMART = "key_filter_item_index_user_selected_smart";
    public static final String KEY_FILTER_SORT = "key_filter_item_index_user_selected_sort";
    public static final String KEY_FILTER_TRANSACTION_15M = "key_filter_item_index_user_selected_txs_15m";
    public static final String KEY_FILTER_TRANSACTION_24H = "key_filter_item_index_user_selected_txs_24h";
    public static final String KEY_FILTER_VOLUME = "key_filter_item_index_user_selected_volume";
    public static final String KEY_FILTER_POOL = "key_filter_item_index_user_selected_pool";
    public static final String KEY_FILTER_SNIPER = "key_filter_item_index_user_selected_snipers";
    public static final String KEY_PUMP_INNER_PROGRESS = "key_pump_inner_progress";
    public static final String KEY_PUMP_INNER_COMMENT_MIN = "key_pump_inner_comments_min";
    public static final String KEY_PUMP_INNER_COMMENT_MAX = "key_pump_inner_comments_max";
    public static final String KEY_PUMP_INNER_HOLDER_MIN = "key_pump_inner_holders_min";
    public static final String KEY_PUMP_INNER_HOLDER_MAX = "key_pump_inner_holders_max";
    public static final String KEY_PUMP_OUTER_COMMENT_MIN = "key_pump_outer_comments_min";
    public static final String KEY_PUMP_OUTER_COMMENT_MAX = "key_pump_outer_comments_max";
    public static final String KEY_PUMP_OUTER_HOLDER_MIN = "key_pump_outer_holders_min";
    public static final String KEY_PUMP_OUTER_HOLDER_MAX = "key_pump_outer_holders_max";
    public static final String KEY_SNIPER_HOLDERS_MIN = "key_sniper_holders_min";
    public static final String KEY_SNIPER_HOLDERS_MAX = "key_sniper_holders_max";
    public static final String KEY_SNIPER_POOL_SIZE_MIN = "key_sniper_pool_size_min";
    public static final String KEY_SNIPER_POOL_SIZE_MAX = "key_sniper_pool_size_max";
    public static final String KEY_SNIPER_RUSH_MIN = "key_sniper_rush_min";
    public static final String KEY_SNIPER_RUSH_MAX = "key_sniper_rush_max";
    public static final String KEY_SNIPER_HOLDERS_MIN_SOLANA = "key_sniper_holders_min_solana";
    public static final String KEY_SNIPER_HOLDERS_MAX_SOLANA = "key_sniper_holders_max_solana";
    public static final String KEY_SNIPER_POOL_SIZE_MIN_SOLANA = "key_sniper_pool_size_min_solana";
    public static final String KEY_SNIPER_POOL_SIZE_MAX_SOLANA = "key_sniper_pool_size_max_solana";
    public static final String KEY_SNIPER_RUSH_MIN_SOLANA = "key_sniper_rush_min_solana";
    public static final String KEY_SNIPER_RUSH_MAX_SOLANA = "key_sniper_rush_max_solana";

    public static final String KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_24H = "key_sniper_filter_item_index_user_selected_24h";
    public static final String KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_HOLDERS = "key_sniper_filter_item_index_user_selected_holders";
    public static final String KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_POOL = "key_sniper_filter_item_index_user_selected_pool";
    public static final String KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_RUSH = "key_sniper_filter_item_index_user_selected_rush";

    public TabLayout categoryTabLayout;
    public TabLayout subCategoryTabLayout;
    public TabLayout tabLayout;
    public LinearLayout filterContainer2;

    public ChainSortInfo sortInfo;

    public ChainAdapter chainAdapter;
    public TreasureAdapter treasureAdapter;
    public SniperAdapter sniperAdapter;
    public SniperFilterItemAdapter sniperFilterAdapter;
    public PumpFilterItemAdapter pumpFilterAdapter;

    public final String tag;
    public int selectedIndex;
    public final int pageSize;
    public final String source;

    public final ArrayList treasureList;
    public final ArrayList chainFilterList;
    public final Map valueMap;

    public boolean dexFilterApplied;
    public final WebSocketControl.SocketMessageCallback socketCallback;
    public String category;
    public String chainName;
    public AlertDialog alertDialog;
    public int pageIndex;
    public final String[] tabTitles;


    /**
     * Tab 0 holds comment bounds and tab 1 holder bounds. Any other tab position saves nothing.
     */
    public final void savePumpFilterRange(int tabPos, String lower, String upper) {
        String prminKey;
        String prmaxKey;

        // Only "pump_in" uses the inner keys. Every other category, "pump_out" included, writes
        // the outer keys.
        if (this.category.equals("pump_in")) {
            if (tabPos == 0) {
                prminKey = KEY_PUMP_INNER_COMMENT_MIN;
                prmaxKey = KEY_PUMP_INNER_COMMENT_MAX;
            } else if (tabPos == 1) {
                prminKey = KEY_PUMP_INNER_HOLDER_MIN;
                prmaxKey = KEY_PUMP_INNER_HOLDER_MAX;
            } else {
                prminKey = "";
                prmaxKey = "";
            }
        } else {
            if (tabPos == 0) {
                prminKey = KEY_PUMP_OUTER_COMMENT_MIN;
                prmaxKey = KEY_PUMP_OUTER_COMMENT_MAX;
            } else if (tabPos == 1) {
                prminKey = KEY_PUMP_OUTER_HOLDER_MIN;
                prmaxKey = KEY_PUMP_OUTER_HOLDER_MAX;
            } else {
                prminKey = "";
                prmaxKey = "";
            }
        }

        if (TextUtils.isEmpty(prminKey) || TextUtils.isEmpty(prmaxKey)) {
            return;
        }

        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(activity);
        // An empty bound is stored as 0. Text that is not a whole number makes Long.parseLong
        // throw before anything is saved.
        sharedPreferenceUtils.saveLong(prminKey, TextUtils.isEmpty(lower) ? 0 : Long.parseLong(lower));
        // The lower bound is already saved at this point, so a parse failure here leaves the range
        // half written.
        sharedPreferenceUtils.saveLong(prmaxKey, TextUtils.isEmpty(upper) ? 0 : Long.parseLong(upper));
    }

    /**
     * The first config whose net_name matches the chain, ignoring case, supplies the categories.
     * With no match or an empty list, the existing tabs are left as they are.
     */
    public final void refreshCategoryTabs() {
        ArrayList<CategoryConfigInfo> categories = null;
        for (Object item : treasureList) {
            ChainConfigInfo config = (ChainConfigInfo) item;
            if (config.net_name.equalsIgnoreCase(chainName)) {
                categories = config.categories;
                break;
            }
        }
        if (categories != null && !categories.isEmpty()) {
            categoryTabLayout.removeAllTabs();
            Locale locale = AveAppUtils.getLocaleLanguage(getContext());
            for (CategoryConfigInfo info : categories) {
                String name = getCategoryName(locale, info);
                // Tabs are added unselected and the first one is selected afterwards, so selection
                // fires once, on the first tab.
                categoryTabLayout.addTab(categoryTabLayout.newTab().setText(name), false);
            }
            categoryTabLayout.selectTab(categoryTabLayout.getTabAt(0));
        }
    }

    /**
     * Progress is stored only for "pump_in". Other categories keep nothing between sessions.
     */
    public final void savePumpProgress(int i) {
        if (category.equals("pump_in")) {
            SharedPreferenceUtils.getInstance(activity).saveInt(KEY_PUMP_INNER_PROGRESS, i);
        }
    }

    public final View createPumpTabView(String label) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pumper_display_manner_item, null, false);
        RelativeLayout itemContainer = itemView.findViewById(R.id.rl_pump_tab_item);
        TextView nameView = itemContainer.findViewById(R.id.tv_pump_display_manner_name);
        nameView.setText(label);
        return itemView;
    }

    /**
     * Only filters 0, 2, 3 and 4 are persisted. Index 1 and any other index are ignored.
     */
    public final void saveSniperFilterIndex(int filterIndex, int selectedIndex) {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(activity);
        if (filterIndex == 0) {
            prefs.saveInt(KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_24H, selectedIndex);
            return;
        }
        if (filterIndex == 2) {
            prefs.saveInt(KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_HOLDERS, selectedIndex);
        } else if (filterIndex == 3) {
            prefs.saveInt(KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_POOL, selectedIndex);
        } else if (filterIndex == 4) {
            prefs.saveInt(KEY_SNIPER_FILTER_ITEM_INDEX_USER_SELECTED_RUSH, selectedIndex);
        }
    }

    public final View createFilterTabView(String text) {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sniper_display_manner_item, null, false);
        LinearLayout tabItem = tabView.findViewById(R.id.rl_sniper_tab_item);
        TextView nameView = tabItem.findViewById(R.id.tv_sniper_display_manner_name);
        ImageView iconView = tabItem.findViewById(R.id.iv_sniper_display_manner_image);
        if (TextUtils.isEmpty(text)) {
            // No label: show the push notification switch icon for the current chain
            nameView.setVisibility(8);
            String sniperNotificationSwitchKey = HomeActivity.generateSniperNotificationSwitchKeyByChain(chainName);
            // The switch defaults to off, so a chain that was never set shows the disabled icon.
            boolean isOpen = SharedPreferenceUtils.getInstance(activity).getBoolean(sniperNotificationSwitchKey, false);
            // The notification icon is drawn at 16dp, while the arrow next to a label is 8dp.
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    AveDimenUtils.dp2px(getContext(), 16.0F), AveDimenUtils.dp2px(getContext(), 16.0F));
            iconView.setLayoutParams(iconParams);
            iconView.setImageResource(isOpen ? R.mipmap.ic_push_enabled : R.mipmap.ic_push_disabled);
        } else {
            nameView.setText(text);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    AveDimenUtils.dp2px(getContext(), 8.0F), AveDimenUtils.dp2px(getContext(), 8.0F));
            iconView.setLayoutParams(iconParams);
            iconView.setImageResource(R.mipmap.ic_down_arrow);
        }
        return tabView;
    }

    /**
     * Only filters 2 (holders), 3 (pool size) and 4 (rush) have stored ranges. Only the first two
     * values are written, and empty text is stored as 0.
     */
    public final void saveSniperRange(int filterIndex, String val1, String val2, String val3, String tval1, String tval2, String tval3) {
        String prminKey;
        String prmaxKey;
        // Solana gets its own set of keys, so its ranges never overwrite those of other chains.
        // The name is matched ignoring case.
        boolean isSolana = chainName.equalsIgnoreCase("solana");
        switch (filterIndex) {
            default:
                prminKey = "";
                prmaxKey = "";
                break;
            case 2:
                if (isSolana) {
                    prminKey = KEY_SNIPER_HOLDERS_MIN_SOLANA;
                    prmaxKey = KEY_SNIPER_HOLDERS_MAX_SOLANA;
                    break;
                } else {
                    prminKey = KEY_SNIPER_HOLDERS_MIN;
                    prmaxKey = KEY_SNIPER_HOLDERS_MAX;
                    break;
                }
            case 3:
                if (isSolana) {
                    prminKey = KEY_SNIPER_POOL_SIZE_MIN_SOLANA;
                    prmaxKey = KEY_SNIPER_POOL_SIZE_MAX_SOLANA;
                    break;
                } else {
                    prminKey = KEY_SNIPER_POOL_SIZE_MIN;
                    prmaxKey = KEY_SNIPER_POOL_SIZE_MAX;
                    break;
                }
            case 4:
                if (isSolana) {
                    prminKey = KEY_SNIPER_RUSH_MIN_SOLANA;
                    prmaxKey = KEY_SNIPER_RUSH_MAX_SOLANA;
                    break;
                } else {
                    prminKey = KEY_SNIPER_RUSH_MIN;
                    prmaxKey = KEY_SNIPER_RUSH_MAX;
                    break;
                }
        }

        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(activity);
        if (!TextUtils.isEmpty(prminKey) && !TextUtils.isEmpty(prmaxKey)) {
            sharedPreferenceUtils.saveLong(prminKey, TextUtils.isEmpty(val1) ? 0 : Long.parseLong(val1));
            sharedPreferenceUtils.saveLong(prmaxKey, TextUtils.isEmpty(val2) ? 0 : Long.parseLong(val2));
        }
    }

    public final void refreshSubCategoryTabs(ArrayList list) {
        // A null or empty list hides the sub-category bar instead of leaving stale tabs visible.
        if (list != null && !list.isEmpty()) {
            subCategoryTabLayout.setVisibility(0);
            subCategoryTabLayout.removeAllTabs();
            Locale locale = AveAppUtils.getLocaleLanguage(getContext());
            for (SubCategoryConfigInfo info : (ArrayList<SubCategoryConfigInfo>) list) {
                String name = getSubCategoryName(locale, info);
                subCategoryTabLayout.addTab(subCategoryTabLayout.newTab().setText(name), false);
            }
            subCategoryTabLayout.selectTab(subCategoryTabLayout.getTabAt(0));
            return;
        }
        subCategoryTabLayout.setVisibility(8);
    }

    /**
     * Filters 1 and 6, and any index above 11, are not persisted. Index 10 maps to the volume key.
     */
    public final void saveFilterIndex2(int i, int i2) {
        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(activity);
        if (i == 0) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_24_H, i2);
            return;
        }
        if (i == 2) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_SORT, i2);
        } else if (i == 3) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_SMART, i2);
        } else if (i == 4) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_FDV, i2);
        } else if (i == 5) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_HOLDER, i2);
        } else if (i == 7) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_POOL, i2);
        } else if (i == 8) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_TRANSACTION_24H, i2);
        } else if (i == 9) {
            sharedPreferenceUtils.saveInt(KEY_FILTER_TRANSACTION_15M, i2);
        } else if (i != 10) {
            if (i == 11) {
                sharedPreferenceUtils.saveInt(KEY_FILTER_SNIPER, i2);
            }
        } else {
            sharedPreferenceUtils.saveInt(KEY_FILTER_VOLUME, i2);
        }
    }

    public final View createTreasureTabView(String label) {
        LinearLayout tabItem = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_treasure_display_manner_item, null, false)
                .findViewById(R.id.ll_treasure_tab_item);
        TextView nameView = tabItem.findViewById(R.id.treasure_display_manner_name);
        ImageView iconView = tabItem.findViewById(R.id.treasure_display_manner_image);
        nameView.setText(label);
        iconView.setImageResource(R.mipmap.ic_down_arrow);
        return tabItem;
    }

    public final void bindSeekBar(SeekBar seekBar, TextView tv) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are forwarded. Calling setProgress from code does not
                // re-enter the handler.
                if (fromUser) {
                    ChainTopListFragment.handleSeekBarChange(ChainTopListFragment.this, seekBar, tv, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * A pos of -1 means the index is looked up by exact, case-sensitive name. If nothing matches,
     * pageIndex stays -1.
     */
    public void onChainSelected(String chainName, int pos, ZonesFragment.OnChainSelectedOutSide listener) {
        this.chainName = chainName;
        this.pageIndex = pos;
        if (pos == -1) {
            for (int i = 0; i < this.treasureList.size(); i++) {
                ChainConfigInfo chainConfigInfo = (ChainConfigInfo) this.treasureList.get(i);
                if (chainConfigInfo.net_name.equals(chainName)) {
                    pageIndex = i;
                    break;
                }
            }
        }
        Log.d("dev", "选中的链的索引值: " + this.pageIndex);
        // The outside listener hears about the change before the filters are reset and the
        // category tabs are rebuilt.
        ZonesFragment.OnChainSelectedOutSide onChainSelectedOutSide = listener;
        if (onChainSelectedOutSide != null) {
            onChainSelectedOutSide.onChainSelectedOutside(chainName);
        }
        resetDexFilters();
        refreshCategoryTabs();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener keeps socket messages from reaching this fragment after its views
        // are gone.
        WebSocketControl.getInstance().removeMessageListener(socketCallback);
        // Dismissing the dialog before dropping the reference keeps it from outliving the view it
        // was shown over.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refresh restarts only while the fragment is resumed. If it is shown while paused,
        // onResume does the restart instead.
        if (!hidden && isResumed()) {
            if (category.equalsIgnoreCase("tao")) {
                scheduleTokenRefresh();
            } else if (category.equalsIgnoreCase("sniper")) {
                scheduleMarketRefresh();
            }
        } else {
            cancelTokenRefresh();
            cancelMarketRefresh();
            unsubscribePushMessage();
        }
    }

    @Override
    public void onPageInvisible() {
        // dexFilterApplied follows page visibility. It is true only between onPageVisible and
        // onPageInvisible.
        dexFilterApplied = false;
        cancelTokenRefresh();
        unsubscribePushMessage();
    }

    @Override
    public void onPageVisible() {
        dexFilterApplied = true;
        scheduleTokenRefresh();
        subscribePushMessage();
    }

    @Override
    public void onPause() {
        super.onPause();
        unsubscribePushMessage();
        cancelTokenRefresh();
        cancelMarketRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // These category checks are case-sensitive, unlike the ones in onHiddenChanged and
        // updateFilterVisibility.
        if (category.equals("tao")) {
            refreshTreasureTabs();
            scheduleTokenRefresh();
        } else if (category.equals("sniper")) {
            refreshSniperTabs();
            scheduleMarketRefresh();
        }
        subscribePushMessage();
        WebSocketControl webSocketControl = WebSocketControl.getInstance();
        // Returning to the screen reconnects the socket if it has dropped, so the push
        // subscription above can take effect.
        if (!webSocketControl.isSocketConnected()) {
            webSocketControl.retryConnect();
        }
    }

    /**
     * Both groups must contain all eight ratio buttons. A missing id would give null and throw
     * here.
     */
    public final void applySmartRatioBackgrounds(RadioGroup buyGroup, RadioGroup sellGroup) {
        boolean riseRed = AveAppUtils.isRiseRed(this.activity);
        RadioButton buy1 = buyGroup.findViewById(R.id.rb_smart_buy_bigger_than_1);
        RadioButton buy10 = buyGroup.findViewById(R.id.rb_smart_buy_bigger_than_10);
        RadioButton buy50 = buyGroup.findViewById(R.id.rb_smart_buy_bigger_than_50);
        RadioButton buy100 = buyGroup.findViewById(R.id.rb_smart_buy_bigger_than_100);
        RadioButton sell1 = sellGroup.findViewById(R.id.rb_smart_sell_bigger_than_1);
        RadioButton sell10 = sellGroup.findViewById(R.id.rb_smart_sell_bigger_than_10);
        RadioButton sell50 = sellGroup.findViewById(R.id.rb_smart_sell_bigger_than_50);
        RadioButton sell100 = sellGroup.findViewById(R.id.rb_smart_sell_bigger_than_100);
        int buyBg = R.drawable.selector_smart_filter_ratio_button_buy_bg;
        int sellBg = R.drawable.selector_smart_filter_ratio_button_sell_bg;

        // Rise-red color scheme swaps the buy and sell colors
        if (riseRed) {
            int temp = sellBg;
            sellBg = buyBg;
            buyBg = temp;
        }

        buy1.setBackgroundResource(buyBg);
        buy10.setBackgroundResource(buyBg);
        buy50.setBackgroundResource(buyBg);
        buy100.setBackgroundResource(buyBg);
        sell1.setBackgroundResource(sellBg);
        sell10.setBackgroundResource(sellBg);
        sell50.setBackgroundResource(sellBg);
        sell100.setBackgroundResource(sellBg);
    }

    /**
     * Categories other than tao, sniper and the two pump kinds have no filter row, so the
     * container is hidden.
     */
    public final void updateFilterVisibility() {
        if ("tao".equalsIgnoreCase(category)) {
            showContentView();
        } else if ("sniper".equalsIgnoreCase(category)) {
            bindSniperSwitch();
        } else if ("pump_in".equalsIgnoreCase(category) || "pump_out".equalsIgnoreCase(category)) {
            initPumpFilterTabs();
        } else {
            filterContainer2.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the whole "signal" entry with the largest timestamp, or "" when none qualifies. For
     * example, ["signal-a-b-c-100","signal-a-b-c-250"] gives "signal-a-b-c-250".
     */
    public final String findLatestSignal(String str) {
        String str7 = "";
        // Strip square brackets, backslashes and double quotes, then split by comma
        String[] str2 = str.replace("[", "").replace("]", "").replace("\\", "").replace("\"", "").split(",");
        if (str2.length > 0) {
            long j3 = 0;
            for (String s : str2) {
                // Entries are not trimmed after the comma split, so one with a leading space does
                // not start with "signal" and is skipped.
                if (s.startsWith("signal")) {
                    // The fifth hyphen-separated part holds the signal's timestamp
                    String[] split2 = s.split("-");
                    if (split2.length >= 5) {
                        // A fifth part that is not a plain integer makes Long.parseLong throw, and
                        // the exception leaves this method.
                        long lTime = Long.parseLong(split2[4]);
                        // Because of >=, an equal timestamp later in the list replaces the earlier
                        // one, so ties go to the last entry.
                        if (lTime >= j3) {
                            str7 = s;
                            j3 = lTime;
                        }
                    }
                }
            }
        }

        return str7;
    }
}
