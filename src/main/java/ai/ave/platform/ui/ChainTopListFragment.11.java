package ai.ave.platform.ui;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.adapter.DexSwapAdapter;
import ai.ave.platform.chart.util.Utils;
import ai.ave.platform.model.CategoryConfigInfo;
import ai.ave.platform.model.SwapInfo;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.wallet.PumpFilterItemAdapter;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.SharedPreferenceUtils;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Token list page for one chain or for all chains. It builds the list request from filter choices
 * saved in SharedPreferences and hosts the DEX picker dialog and the sniper notification toggle.
 */
public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {

    public String[] sortItems;

    // Preset filter values, indexed by the saved filter item index
    public int[] durationMinutes;
    public int[] poolValues;
    public int[] txs24hValues;
    public int[] txs15mValues;
    public int[] volumeValues;
    public int[] holderValues;
    public int[] fdvValues;
    public int[] sniperValues;

    public LinearLayout llCategory;
    public TabLayout tabLayout;
    public TabLayout tabLayout2;
    public TabLayout categoryTabs;
    public LinearLayout filterContainer2;
    public ImageView ivClassifySortIcon;
    public DexSwapAdapter dexSwapAdapter;
    public PumpFilterItemAdapter mPumpFilterAdapter;
    public HomeActivity homeActivity;
    public int tabIndex;
    public final int filterIndexUnused;
    public final int colorAccent;
    public final int pageSize;
    public final String allChainsKey;
    public final String chainKey;
    public final String TREASURE_SORT_VALUE;
    public final String TREASURE_SORT_CUSTOM_VALUE;
    public final ArrayList dexList;
    public final ArrayList categoryConfigInfoList;
    public int duration;
    public int listOffset;
    public boolean isRefresh;
    public String category;
    public String chainName;


    /**
     * Changes state: tabIndex is the page number sent as pageNO. A load-more call moves to the
     * next page and any other call resets to page 1, so call this exactly once per request.
     */
    public final String buildListUrl(boolean isLoadMore) {
        // "AllChains" is sent as an empty chain value rather than as a chain name.
        String chains = chainName.equals("AllChains") ? "" : chainName;
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(activity);
        double min = 0;
        double max = 0;
        String fmin = "";
        String fmax = "";
        int minutes = 0;
        // A non-negative index picks a preset age window from durationMinutes, with 7 as the
        // default. A negative index means the user entered custom opening times in hours.
        int savedSelect = sp.getInt("key_filter_item_index_user_selected_24h", 7);
        if (savedSelect >= 0) {
            //使用统一时间
            minutes = durationMinutes[savedSelect];
            // A preset of -1 minutes leaves created_at_min empty, so no age limit is applied.
            if (minutes == -1) {
                fmin = "";
            } else {
                // Unix seconds. With a 60 minute preset this is now - 3600. The 60L keeps the
                // product in long arithmetic.
                fmin = String.valueOf(System.currentTimeMillis() / 1000 - minutes * 60L);
            }
        } else {
            //使用自定义时间
            String timeMin = sp.getString("key_opening_time_min");
            String timeMax = sp.getString("key_opening_time_max");

            // The stored strings must be numeric or empty. Any other text makes parseDouble throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(timeMin)) {
                min = Double.parseDouble(timeMin);
            }
            if (!TextUtils.isEmpty(timeMax)) {
                max = Double.parseDouble(timeMax);
            }
            double nowSeconds = System.currentTimeMillis() / 1000;
            // The larger hour value gives the older bound. With min = 1 and max = 24, tokens
            // created between 24 hours ago and 1 hour ago match.
            fmin = String.format("%.0f", nowSeconds - 3600 * max);
            // Zero on either side means that side is open, so its parameter is sent empty.
            if (max == 0) {
                fmin = "";
            }
            fmax = String.format("%.0f", nowSeconds - 3600 * min);
            if (min == 0) {
                fmax = "";
            }
        }

        int smartSelect = sp.getInt("key_filter_item_index_user_selected_smart", 3);
        String smartMinBuy = sp.getString("key_smart_buy_min");
        String smartMaxBuy = sp.getString("key_smart_buy_max");
        String smartMinSell = sp.getString("key_smart_sell_min");
        String smartMaxSell = sp.getString("key_smart_sell_max");

        // Smart money count window: 0 = 5m, 1 = 1h, 2 = 4h, 3 = 24h
        String minBuy = "";
        String minSell = "";
        String maxBuy = "";
        String maxSell = "";
        // Any index outside 0..3 leaves all four names empty, and the smart money parameters are
        // then left out of the URL entirely.
        if (smartSelect == 0) {
            minBuy = "smart_money_buy_count_5m_min";
            maxBuy = "smart_money_buy_count_5m_max";
            minSell = "smart_money_sell_count_5m_min";
            maxSell = "smart_money_sell_count_5m_max";
        } else if (smartSelect == 1) {
            minBuy = "smart_money_buy_count_1h_min";
            maxBuy = "smart_money_buy_count_1h_max";
            minSell = "smart_money_sell_count_1h_min";
            maxSell = "smart_money_sell_count_1h_max";
        } else if (smartSelect == 2) {
            minBuy = "smart_money_buy_count_4h_min";
            maxBuy = "smart_money_buy_count_4h_max";
            minSell = "smart_money_sell_count_4h_min";
            maxSell = "smart_money_sell_count_4h_max";
        } else if (smartSelect == 3) {
            minBuy = "smart_money_buy_count_24h_min";
            maxBuy = "smart_money_buy_count_24h_max";
            minSell = "smart_money_sell_count_24h_min";
            maxSell = "smart_money_sell_count_24h_max";
        }

        long minPool = sp.getLong("key_min_pool", -1);
        // -1 means no free slider value was saved, so the preset index is used instead. A negative
        // index also yields -1, and -1 is sent as an empty value, never omitted.
        if (minPool == -1) {//自由滑块没用
            int savedIndex = sp.getInt("key_filter_item_index_user_selected_pool", 0);
            if (savedIndex >= 0) {
                minPool = poolValues[savedIndex];
            } else {
                minPool = -1;
            }
        }
        long maxPool = sp.getLong("key_max_pool", -1);

        long minTxs24h = sp.getLong("key_min_txs_24h", -1);
        if (minTxs24h == -1) {
            int savedIndex = sp.getInt("key_filter_item_index_user_selected_txs_24h", 0);
            if (savedIndex >= 0) {
                minTxs24h = txs24hValues[savedIndex];
            } else {
                minTxs24h = -1;
            }
        }
        long maxTxs24h = sp.getLong("key_max_txs_24h", -1);
        long minTxs15m = sp.getLong("key_min_txs_15m", -1);
        if (minTxs15m == -1) {
            // Unlike pool, 24h txs and volume, this filter defaults to index -1, so no preset
            // minimum applies until the user picks one.
            int savedIndex = sp.getInt("key_filter_item_index_user_selected_txs_15m", -1);
            if (savedIndex >= 0) {
                minTxs15m = txs15mValues[savedIndex];
            } else {
                minTxs15m = -1;
            }
        }
        long maxTxs15m = sp.getLong("key_max_txs_15m", -1);

        long minVolume = sp.getLong("key_min_volume", -1);
        if (minVolume == -1) {
            int savedIndex = sp.getInt("key_filter_item_index_user_selected_volume", 0);
            if (savedIndex >= 0) {
                minVolume = volumeValues[savedIndex];
            } else {
                minVolume = -1;
            }
        }
        long maxVolume = sp.getLong("key_max_volume", -1);
        long minHolderCount = sp.getLong("key_min_holder", -1);
        if (minHolderCount == -1) {
            int savedIndex = sp.getInt("key_filter_item_index_user_selected_holder", -1);
            if (savedIndex >= 0) {
                minHolderCount = holderValues[savedIndex];
            } else {
                minHolderCount = -1;
            }
        }
        long maxHolderCount = sp.getLong("key_max_holder", -1);

        long minFdv = sp.getLong("key_min_fdv");

        long maxFdv = sp.getLong("key_max_fdv");
        if (minFdv == -1) {
            int savedIndex = sp.getInt("key_filter_item_index_user_selected_fdv", -1);
            if (savedIndex >= 0) {
                minFdv = fdvValues[savedIndex];
            } else {
                minFdv = -1;
            }
        }
        long minSnipers = sp.getLong("key_min_snipers", -1);
        if (minSnipers == -1) {
            int savedIndex = sp.getInt("key_filter_item_index_user_selected_snipers", -1);
            if (savedIndex >= 0) {
                minSnipers = sniperValues[savedIndex];
            } else {
                minSnipers = -1;
            }
        }
        long maxSnipers = sp.getLong("key_max_snipers", -1);

        boolean is_show_dangerous_coin = true;

        // The high-risk setting is stored separately for bsc/eth, where it defaults to true, and
        // for all other chains, where it defaults to false.
        if (chainName.equals("bsc") || chainName.equals("eth"))
            is_show_dangerous_coin = SharedPreferenceUtils.getInstance(activity).getBoolean("key_filter_high_risk_coins_in_bsc_eth", true);
        else
            is_show_dangerous_coin = SharedPreferenceUtils.getInstance(activity).getBoolean("key_filter_high_risk_coins_in_other_chain", false);


        int rug_rate = sp.getInt("key_filter_item_rug_rate", 80);
        int insiderBalanceRatioCur = sp.getInt("key_filter_item_insider_rate", 60);

        String sort = getSortKey();

        String sort_dir = "desc";

        if (isLoadMore) {
            tabIndex += 1;
        } else {
            tabIndex = 1;
        }

        // Every filter key is always present, with an empty value when unset. The literal "&"
        // after rusher_max, together with the trailing "&" of each smart money pair, makes "sort="
        // directly follow the last parameter.
        String urlStr = "/v4/tokens/app/treasure/list?" + "chain=" + chains +
                "&amm=" + sp.getString("key_filter_item_name_user_selected_dex") +
                "&category=" + category + "&updated_interval=" + minutes +
                "&created_at_min=" + fmin + "&created_at_max=" + fmax +
                "&rug_rate=" + rug_rate +
                "&insider_balance_ratio_cur=" + insiderBalanceRatioCur +
                "&direction=" +
                "&liquid_min=" + (minPool == -1 ? "" : String.valueOf(minPool)) +
                "&liquid_max=" + (maxPool == -1 ? "" : String.valueOf(maxPool)) +
                "&amount_min=" + (minTxs24h == -1 ? "" : String.valueOf(minTxs24h)) +
                "&amount_max=" + (maxTxs24h == -1 ? "" : String.valueOf(maxTxs24h)) +
                "&amount_15m_min=" + (minTxs15m == -1 ? "" : String.valueOf(minTxs15m)) +
                "&amount_15m_max=" + (maxTxs15m == -1 ? "" : String.valueOf(maxTxs15m)) +
                "&volum_min=" + (minVolume == -1 ? "" : String.valueOf(minVolume)) +
                "&volum_max=" + (maxVolume == -1 ? "" : String.valueOf(maxVolume)) +
                "&holder_min=" + (minHolderCount == -1 ? "" : String.valueOf(minHolderCount)) +
                "&holder_max=" + (maxHolderCount == -1 ? "" : String.valueOf(maxHolderCount)) +
                "&risk_score=&risk_level=" + (is_show_dangerous_coin ? 1 : 0) +
                "&fdv_min=" + (minFdv == -1 ? "" : String.valueOf(minFdv)) +
                "&fdv_max=" + (maxFdv == -1 ? "" : String.valueOf(maxFdv)) +
                "&rusher_min=" + (minSnipers == -1 ? "" : String.valueOf(minSnipers)) +
                "&rusher_max=" + (maxSnipers == -1 ? "" : String.valueOf(maxSnipers)) + "&" +
                (TextUtils.isEmpty(minBuy) ? "" : minBuy + "=" + smartMinBuy + "&") +
                (TextUtils.isEmpty(maxBuy) ? "" : maxBuy + "=" + smartMaxBuy + "&") +
                (TextUtils.isEmpty(minSell) ? "" : minSell + "=" + smartMinSell + "&") +
                (TextUtils.isEmpty(maxSell) ? "" : maxSell + "=" + smartMaxSell + "&") +
                "sort=" + sort + "&sort_dir=" + sort_dir + "&pageNO=" + tabIndex + "&pageSize=" + 20;
        return urlStr;
    }


    /**
     * Switches the header to the sniper layout. tabLayout2 replaces categoryTabs only when
     * category tabs exist.
     */
    public final void bindSniperSwitch() {
        refreshSniperTabs();
        filterContainer2.setVisibility(View.VISIBLE);
        llCategory.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        if (categoryTabs != null) {
            categoryTabs.setVisibility(View.GONE);
            tabLayout2.setVisibility(View.VISIBLE);
        }


        rootView.findViewById(R.id.rl_sniper_notification_icon_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The switch state is stored per chain, so each chain keeps its own on/off
                        // value.
                        String baseKey = HomeActivity.generateSniperNotificationSwitchKeyByChain(getChainName(ChainTopListFragment.this));
                        SharedPreferenceUtils mSp = SharedPreferenceUtils.getInstance(activity);
                        boolean isSniperSwitchOn = mSp.getBoolean(baseKey, false);
                        // The new state is saved before refreshChainView, so the refreshed view
                        // reads the toggled value.
                        mSp.saveBoolean(baseKey, !isSniperSwitchOn);
                        refreshChainView(ChainTopListFragment.this);
                        // isSniperSwitchOn is the state before the toggle. Subscribe when turning
                        // on and unsubscribe when turning off.
                        if (!isSniperSwitchOn) {
                            getHomeActivity(ChainTopListFragment.this).subscribeSniperMessage(getChainName(ChainTopListFragment.this));
                        } else {
                            getHomeActivity(ChainTopListFragment.this).unsubscribeSniperMessage(getChainName(ChainTopListFragment.this));
                        }
                    }
                });
    }

    /**
     * Maps sort window indexes 0..4 (5m, 15m, 1h, 4h, 24h) to radio button ids. Any other index
     * returns -1.
     */
    public final int getSortTimeRadioId(int radioId) {
        if (radioId == 0) {
            return R.id.rb_sort_time_5m;
        } else if (radioId == 1) {
            return R.id.rb_sort_time_15m;
        } else if (radioId == 2) {
            return R.id.rb_sort_time_1h;
        } else if (radioId == 3) {
            return R.id.rb_sort_time_4h;
        } else if (radioId == 4) {
            return R.id.rb_sort_time_24h;
        }
        return -1;
    }

    /**
     * Bottom sheet for choosing a DEX. A tap on an item saves its value immediately, so confirm
     * only re-applies visibility and closes the dialog.
     */
    public final void showDexFilterDialog2() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_treasure_filter_dex_dialog, null);
        final AlertDialog alert_dialog = new AlertDialog.Builder(activity).create();
        WindowManager.LayoutParams lp = alert_dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM; // Position at the bottom
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // Full screen width
        // This 3/5 height is only provisional. The attributes set after show() replace it with 4/5
        // of the HardwareUtils screen height.
        lp.height = Utils.getScreenHeight(getContext()) * 3 / 5; // 3/5 of the screen height

        alert_dialog.getWindow().setAttributes(lp);
        alert_dialog.setCanceledOnTouchOutside(true); // Allow dismissing by tapping outside
        ListView chainList = view.findViewById(R.id.lv_dex_chain_or_pool);
        TextView confirmBtn = view.findViewById(R.id.tv_treasure_filter_confirm);
        TextView resetBtn = view.findViewById(R.id.tv_treasure_filter_restore_default);
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(activity);
        chainList.setAdapter(dexSwapAdapter);
        dexSwapAdapter.setListener(new DexSwapAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int pos, String name, String value) {
                sp.saveString("key_filter_item_name_user_selected_dex", value);
                refreshPriceLabels(ChainTopListFragment.this);
                applyVisibility(ChainTopListFragment.this, false);
                alert_dialog.dismiss();
            }
        });
        dexSwapAdapter.setData(category, dexList, false);
        TextView titleTv = view.findViewById(R.id.tv_treasure_filter_title);
        ImageView closeIv = view.findViewById(R.id.iv_treasure_filter_close);
        titleTv.setText(getString(R.string.treasure_select_pool));
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert_dialog.dismiss();
            }
        });
        EditText pool_search_edt = view.findViewById(R.id.edt_pool_search);
        ImageView searchClear = view.findViewById(R.id.iv_pool_clear);
        pool_search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a source list there is nothing to filter, so the adapter keeps its
                // current data.
                if (dexListKey(ChainTopListFragment.this).isEmpty()) {
                    return;
                }
                String searchText = pool_search_edt.getText().toString();
                if (TextUtils.isEmpty(searchText)) {
                    searchClear.setVisibility(View.GONE);
                    // An empty query restores the full list with the flag false. Filtered results
                    // are passed with the flag true.
                    getDexSwapAdapter(ChainTopListFragment.this).setData(getSelectedChainType(ChainTopListFragment.this), dexListKey(ChainTopListFragment.this), false);
                } else {
                    searchClear.setVisibility(View.VISIBLE);
                    // Matching is a case-insensitive substring test on show_name.
                    String searchKey = searchText.toLowerCase();
                    List<SwapInfo> updatedList = (List<SwapInfo>) dexListKey(ChainTopListFragment.this).stream()
                            .filter(item -> ((SwapInfo) item).show_name.toLowerCase().contains(searchKey) || ((SwapInfo) item).show_name.toLowerCase().contains(searchKey)).collect(Collectors.toList());
                    getDexSwapAdapter(ChainTopListFragment.this).setData(getSelectedChainType(ChainTopListFragment.this), updatedList, true);
                }

            }
        });
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers afterTextChanged, which restores the full list and
                // hides this button.
                pool_search_edt.setText("");
                pool_search_edt.clearFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The window token is null once the field is detached. Hiding the keyboard is
                // skipped in that case.
                if (pool_search_edt.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(pool_search_edt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first entry of the list is treated as the default DEX, so this relies on the
                // list being non-empty.
                sp.saveString("key_filter_item_name_user_selected_dex", ((SwapInfo) dexListKey(ChainTopListFragment.this).get(0)).name);
                refreshPriceLabels(ChainTopListFragment.this);
                // The saved selection changed without new data, so a redraw is enough to move the
                // highlight.
                getDexSwapAdapter(ChainTopListFragment.this).notifyDataSetChanged();
                applyVisibility(ChainTopListFragment.this, false);
                alert_dialog.dismiss();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyVisibility(ChainTopListFragment.this, false);
                alert_dialog.dismiss();
            }
        });
        alert_dialog.setView(view);
        alert_dialog.show();
        // These settings are applied after show() and are the ones that take effect last. The zero
        // decor padding and transparent background let the layout span the full screen width.
        Window window = alert_dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        int[] hardwareSize = HardwareUtils.getScreenSize(activity);
        params.width = hardwareSize[0];
        int height = hardwareSize[1];
        params.height = height * 4 / 5;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View decorView = window.getDecorView();
        // Immersive flags keep the navigation bar hidden while the dialog is shown.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        window.setAttributes(params);
    }

    public final String getCategoryName(Locale locale, CategoryConfigInfo item) {
        // Locales are compared by identity, so only these exact constant instances select the
        // Chinese names. Any other Locale object, even an equal one, gets name_en.
        if (locale == Locale.SIMPLIFIED_CHINESE) {
            return item.name_zh_ch;
        }
        if (locale == Locale.TRADITIONAL_CHINESE) {
            return item.name_zh_tw;
        }
        return item.name_en;
    }
}
