package ai.ave.platform.ui;
import ai.ave.platform.R;
import ai.ave.platform.adapter.DexSwapAdapter;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.wallet.PumpFilterItemAdapter;
import ai.ave.platform.ui.wallet.TreasureFilterItemAdapter;
import ai.ave.platform.util.AveDimenUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.SharedPreferenceUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Token list for one chain. Each tab opens a bottom filter dialog, and the choices are kept in
 * SharedPreferences under the keys below.
 */
public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {
    /**
     * These strings are the stored preference keys. Renaming one drops the filter a user already
     * saved under the old key.
     */
    private static final String KEY_FILTER_SNIPERS_MIN = "key_min_snipers";
    private static final String KEY_FILTER_SNIPERS_MAX = "key_max_snipers";
    private static final String KEY_FILTER_SNIPERS_SELECTED = "key_filter_item_index_user_selected_snipers";
    private static final String KEY_FILTER_HOLDER_MIN = "key_min_holder";
    private static final String KEY_FILTER_HOLDER_MAX = "key_max_holder";
    private static final String KEY_FILTER_HOLDER_SELECTED = "key_filter_item_index_user_selected_holder";
    private static final String KEY_FILTER_FDV_MIN = "key_min_fdv";
    private static final String KEY_FILTER_FDV_MAX = "key_max_fdv";
    private static final String KEY_FILTER_FDV_SELECTED = "key_filter_item_index_user_selected_fdv";
    private static final String KEY_FILTER_VOLUME_MIN = "key_min_volume";
    private static final String KEY_FILTER_VOLUME_MAX = "key_max_volume";
    private static final String KEY_FILTER_VOLUME_SELECTED = "key_filter_item_index_user_selected_volume";
    private static final String KEY_FILTER_TXS_24H_MIN = "key_min_txs_24h";
    private static final String KEY_FILTER_TXS_24H_MAX = "key_max_txs_24h";
    private static final String KEY_FILTER_TXS_24H_SELECTED = "key_filter_item_index_user_selected_txs_24h";
    private static final String KEY_FILTER_TXS_15M_MIN = "key_min_txs_15m";
    private static final String KEY_FILTER_TXS_15M_MAX = "key_max_txs_15m";
    private static final String KEY_FILTER_TXS_15M_SELECTED = "key_filter_item_index_user_selected_txs_15m";
    private static final String KEY_FILTER_POOL_MIN = "key_min_pool";
    private static final String KEY_FILTER_POOL_MAX = "key_max_pool";
    private static final String KEY_FILTER_POOL_SELECTED = "key_filter_item_index_user_selected_pool";
    private static final String KEY_FILTER_OPENING_TIME_MIN = "key_opening_time_min";
    private static final String KEY_FILTER_OPENING_TIME_MAX = "key_opening_time_max";
    private static final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_24H = "key_filter_item_index_user_selected_24h";
    private static final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_SORT = "key_filter_item_index_user_selected_sort";
    private static final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_SMART = "key_filter_item_index_user_selected_smart";
    private static final String KEY_FILTER_ITEM_INDEX_USER_SELECTED_SORT_TIME = "key_filter_item_index_user_selected_sort_time";
    private static final String KEY_FILTER_ITEM_INSIDER_RATE = "key_filter_item_insider_rate";
    private static final String KEY_FILTER_ITEM_RUG_RATE = "key_filter_item_rug_rate";
    /**
     * The high-risk switch is stored twice: one value shared by bsc and eth, another shared by all
     * other chains.
     */
    private static final String KEY_FILTER_HIGH_RISK_COINS_IN_BSC_ETH = "key_filter_high_risk_coins_in_bsc_eth";
    private static final String KEY_FILTER_HIGH_RISK_COINS_IN_OTHER_CHAIN = "key_filter_high_risk_coins_in_other_chain";
    /**
     * Compared against chainName to pick which high-risk key applies and whether the switch
     * defaults to on.
     */
    private static final String bscChainId = "bsc";
    private static final String ethChainId = "eth";

    public ViewGroup rootContainer;
    public ImageView closeIcon;
    public TabLayout tabLayout;

    public String category;
    public String chainName;
    public DexSwapAdapter dexSwapAdapter;
    public TreasureFilterItemAdapter treasureFilterAdapter;
    public String[] filterTitles;
    public String[] poolNames;
    public int[] poolValues;
    public String[] fdvFilterNames;
    public int[] fdvValues;

    public String[] marketCapLabels;
    public int[] volumeValues;
    public String[] timeNames;
    public String[] dexSortOptions;
    public String[] fdvItems;
    public String[] txs24hLabels;
    public int[] txs24hValues;
    public String[] maxLabels;
    public String[] applySniperFilter;
    public int[] sniperValues;
    public List defaultPlatforms;
    public final String chainName2;
    public final ArrayList chainFilterList;
    public final ArrayList sniperList;
    public int tabIndex;
    public int sniperSortIndex;
    public final String chainAlias;
    public final Map filterValueMap;
    public final int pageSize;
    public final String sortKey;
    public final String chainKey;
    public PumpFilterItemAdapter pumpFilterAdapter;
    public int[] txs15mValues;
    public int[] durationMinutes;
    public int[] holderValues;
    public String[] holderItems;
    public final String smartSellKey;
    public final String keyTxCount;
    public final String insiderKey;
    public final String highRiskKey;
    public final String smartBuyKey;
    public final String poolKey;
    public final String holderKey;

    /**
     * Builds and shows the filter dialog for the tapped tab. Positions outside filterTitles are
     * ignored. Tab 1 opens its own dialog; every other tab shares one layout whose sections are
     * shown or hidden per position.
     */
    public final void showFilterForTab(TabLayout.Tab tab) {
        int index = tab.getPosition();
        if(index<0||index>(filterTitles.length-1)) return;
        // Runs before the tab-1 branch, so the tab strip is refreshed for every valid tab.
        refreshTreasureTabs();

        if (index == 1) {
            showDexFilterDialog2();
            return;
        }

        SharedPreferenceUtils utils = SharedPreferenceUtils.getInstance(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.layout_treasure_filter_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCanceledOnTouchOutside(true);

        GridView gridView = view.findViewById(R.id.gv_treasure_filter_items);
        gridView.setVisibility(View.VISIBLE);
        LinearLayout filterContainer = view.findViewById(R.id.ll_risk_container);
        filterContainer.setVisibility(View.GONE);
        // The insider and rug-pull rows appear only in the all-chain view.
        boolean allChain = isAllChain(chainName);
        View insiderLayout = view.findViewById(R.id.ll_insider_filter);
        View rugPullLayout = view.findViewById(R.id.ll_rug_pull_filter);
        insiderLayout.setVisibility(allChain?View.VISIBLE:View.GONE);
        rugPullLayout.setVisibility(allChain?View.VISIBLE:View.GONE);
        SeekBar seekBarInsider = view.findViewById(R.id.sb_insider_seek_bar);
        SeekBar seekBar = view.findViewById(R.id.sb_rug_pull_seek_bar);
        Switch switchFilerHighRiskCoins = view.findViewById(R.id.switch_filer_high_risk_coins);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_restore_default_and_confirm); //restore default and confirm
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
        // The button bar sits lower when more rows show above it. Smart (3) needs 236dp for the
        // buy/sell rows. Security (6) needs 206dp only when the insider and rug-pull rows are
        // visible. Everything else uses 126dp.
        if (index == 3) {
            layoutParams.topMargin = AveDimenUtils.dp2px(getContext(), 236.0F);
        } else if (index == 6) {
            if (isAllChain(chainName)) {
                layoutParams.topMargin = AveDimenUtils.dp2px(getContext(), 206.0F);
            } else {
                layoutParams.topMargin = AveDimenUtils.dp2px(getContext(), 126.0F);
            }
        } else {
            layoutParams.topMargin = AveDimenUtils.dp2px(getContext(), 126.0F);
        }
        relativeLayout.setLayoutParams(layoutParams);

        //min max
        RelativeLayout minMaxLayout = view.findViewById(R.id.rl_min_max);
        minMaxLayout.setVisibility(View.GONE);

        //sort
        RelativeLayout sortLayout = view.findViewById(R.id.rl_filter_sort_time_group);
        sortLayout.setVisibility(View.GONE);
        RadioGroup rgSort = view.findViewById(R.id.rg_sort_time);
        //smartBuy and smartSell
        RelativeLayout smartAndSellLayout = view.findViewById(R.id.rl_smart_buy_and_sell_min_max);
        smartAndSellLayout.setVisibility(View.GONE);

        EditText etMin = view.findViewById(R.id.et_treasure_min);
        EditText etMax = view.findViewById(R.id.et_treasure_max);

        RadioGroup rgSmartBuy = view.findViewById(R.id.rg_smart_buy_count);
        RadioGroup rgSmartSell = view.findViewById(R.id.rg_smart_sell_count);

        EditText etSmartBuyMin = view.findViewById(R.id.et_treasure_smart_buy_min);
        EditText etSmartBuyMax = view.findViewById(R.id.et_treasure_smart_buy_max);
        EditText etSmartSellMin = view.findViewById(R.id.et_treasure_smart_sell_min);
        EditText etSmartSellMax = view.findViewById(R.id.et_treasure_smart_sell_max);
        TextView tvGridViewTitle = view.findViewById(R.id.tv_grid_view_title);
        tvGridViewTitle.setVisibility(View.GONE);


        // Fallbacks for positions the switch leaves alone. Security keeps itemNames null and
        // numColumns 0, with its grid hidden.
        int selectIndex = -1;
        String[] itemNames = null;
        String dialogTitle = "";
        int numColumns = 0;

        // Maps a checked preset to the smart-buy minimum text. Any other id, including -1 when the
        // group is cleared, empties the field.
        RadioGroup.OnCheckedChangeListener smartBuyListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String value = "";
                if (checkedId == R.id.rb_smart_buy_bigger_than_1) {
                    value = "1";
                } else if (checkedId == R.id.rb_smart_buy_bigger_than_10) {
                    value = "10";
                } else if (checkedId == R.id.rb_smart_buy_bigger_than_50) {
                    value = "50";
                } else if (checkedId == R.id.rb_smart_buy_bigger_than_100) {
                    value = "100";
                }
                etSmartBuyMin.setText(value);
            }
        };
        RadioGroup.OnCheckedChangeListener smartSellListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String value = "";
                if (checkedId == R.id.rb_smart_sell_bigger_than_1) {
                    value = "1";
                } else if (checkedId == R.id.rb_smart_sell_bigger_than_10) {
                    value = "10";
                } else if (checkedId == R.id.rb_smart_sell_bigger_than_50) {
                    value = "50";
                } else if (checkedId == R.id.rb_smart_sell_bigger_than_100) {
                    value = "100";
                }
                etSmartSellMin.setText(value);
            }
        };

        switch (index) {
            case 0: // 24h
                // With nothing saved, preset 7 is preselected.
                selectIndex = utils.getInt(KEY_FILTER_ITEM_INDEX_USER_SELECTED_24H, 7);
                dialogTitle = activity.getString(R.string.treasure_title_24h);
                itemNames = timeNames;
                numColumns = 4;
                minMaxLayout.setVisibility(View.VISIBLE);
                etMin.setText(utils.getString(KEY_FILTER_OPENING_TIME_MIN));
                etMax.setText(utils.getString(KEY_FILTER_OPENING_TIME_MAX));
                etMin.setHint(R.string.min_with_hour);
                etMax.setHint(R.string.max_with_hour);
                break;

            case 2: // Sort
                tvGridViewTitle.setVisibility(View.VISIBLE);
                tvGridViewTitle.setText(getString(R.string.treasure_filter_type_sort));
                selectIndex = utils.getInt(KEY_FILTER_ITEM_INDEX_USER_SELECTED_SORT, 0);
                // With nothing saved, sort-time option 4 is checked.
                int i = utils.getInt(KEY_FILTER_ITEM_INDEX_USER_SELECTED_SORT_TIME, 4);
                dialogTitle = activity.getString(R.string.treasure_filter_type_sort);
                itemNames = maxLabels;
                numColumns = 3;
                // The sort-time row belongs only to the first five sort options (indices 0 to 4).
                // The grid click handler applies the same rule.
                boolean showSort = selectIndex <= 4;
                sortLayout.setVisibility(showSort ? View.VISIBLE : View.GONE);
                if (showSort) {
                    // rgSort has no listener yet, so this initial check does not write the sort
                    // time back.
                    rgSort.check(getSortTimeRadioId(i));
                }

                break;

            case 3: // Smart
                selectIndex = utils.getInt(KEY_FILTER_ITEM_INDEX_USER_SELECTED_SMART, 3);
                dialogTitle = getString(R.string.smarters);
                itemNames = dexSortOptions;
                numColumns = 4;
                smartAndSellLayout.setVisibility(View.VISIBLE);
                tvGridViewTitle.setVisibility(View.VISIBLE);
                tvGridViewTitle.setText(getString(R.string.time));
                applySmartRatioBackgrounds(rgSmartBuy, rgSmartSell);

                rgSmartBuy.setOnCheckedChangeListener(smartBuyListener);
                rgSmartSell.setOnCheckedChangeListener(smartSellListener);

                // Stored as plain strings. An empty string means nothing was entered.
                String minBuy = utils.getString("key_smart_buy_min");
                String maxBuy = utils.getString("key_smart_buy_max");
                String minSell = utils.getString("key_smart_sell_min");
                String maxSell = utils.getString("key_smart_sell_max");
                // The radio groups are synced only when a minimum was saved, so they otherwise
                // start unchecked.
                if (!TextUtils.isEmpty(minBuy)) {
                    etSmartBuyMin.setText(minBuy);
                    // Buy goes through bindTimeRadioGroup and sell through bindSortRadioGroup.
                    // Each gets its own listener.
                    bindTimeRadioGroup(rgSmartBuy, minBuy, smartBuyListener);
                }

                if (!TextUtils.isEmpty(minSell)) {
                    etSmartSellMin.setText(minSell);
                    bindSortRadioGroup(rgSmartSell, minSell, smartSellListener);
                }
                etSmartBuyMax.setText(!TextUtils.isEmpty(maxBuy) ? maxBuy : "");
                etSmartSellMax.setText(!TextUtils.isEmpty(maxSell) ? maxSell : "");
                break;

            case 4: // FDV
                // Saved min/max go into the text fields and the saved preset index is returned.
                // FDV, holder, 15m txs and snipers pass -1 here, while pool, 24h txs and volume
                // pass 0.
                selectIndex = restoreSavedRange(
                        etMin, etMax,
                        KEY_FILTER_FDV_MIN, KEY_FILTER_FDV_MAX,
                        KEY_FILTER_FDV_SELECTED, -1, fdvValues
                );
                itemNames = fdvItems;
                numColumns = 4;
                minMaxLayout.setVisibility(View.VISIBLE);
                dialogTitle = activity.getString(R.string.market_chain_total_text);
                break;

            case 5: // Holder
                selectIndex = restoreSavedRange(
                        etMin, etMax,
                        KEY_FILTER_HOLDER_MIN, KEY_FILTER_HOLDER_MAX,
                        KEY_FILTER_HOLDER_SELECTED, -1, holderValues
                );
                itemNames = holderItems;
                numColumns = 4;
                minMaxLayout.setVisibility(View.VISIBLE);
                dialogTitle = activity.getString(R.string.treasure_filter_type_holder);
                break;

            case 6: // Security
                gridView.setVisibility(View.GONE);
                filterContainer.setVisibility(View.VISIBLE);
                numColumns = 0;
                dialogTitle = activity.getString(R.string.treasure_filter_type_safe);

                // Writes on every click, not on confirm. Closing the dialog keeps the switch
                // change but drops any seek bar change.
                switchFilerHighRiskCoins.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isRisk = switchFilerHighRiskCoins.isChecked();
                        String key = getChainCode(ChainTopListFragment.this).equals(bscChainId) || getChainCode(ChainTopListFragment.this).equals(ethChainId) ? KEY_FILTER_HIGH_RISK_COINS_IN_BSC_ETH : KEY_FILTER_HIGH_RISK_COINS_IN_OTHER_CHAIN;
                        SharedPreferenceUtils.getInstance(activity).saveBoolean(key, isRisk);
                    }
                });
                // Chosen from chainName, while the click handler above calls getChainCode each
                // time it runs.
                String key = (chainName.equals(bscChainId) || chainName.equals(ethChainId)) ? KEY_FILTER_HIGH_RISK_COINS_IN_BSC_ETH : KEY_FILTER_HIGH_RISK_COINS_IN_OTHER_CHAIN;
                // The switch defaults to on only for bsc and eth.
                boolean defaultRisk = chainName.equals(bscChainId) || chainName.equals(ethChainId);
                TextView tvProgressValue = view.findViewById(R.id.tv_progress_value);
                TextView tvProgressValueInsider = view.findViewById(R.id.tv_progress_value_insider);
                // The runnable is posted to this thread's looper, so it runs after this method
                // returns. By then the dialog is shown and bindSeekBar has attached its listeners,
                // so setting progress goes through them too.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int progressInsider = utils.getInt(KEY_FILTER_ITEM_INSIDER_RATE, -1);
                        // On first use the defaults (insider 60, rug 80) are saved at once, so
                        // later reads see a value even if the user never confirms.
                        if (progressInsider == -1) {
                            progressInsider = 60;
                            utils.saveInt(KEY_FILTER_ITEM_INSIDER_RATE, progressInsider);
                        }
                        seekBarInsider.setProgress(progressInsider);
                        handleSeekBarChange(ChainTopListFragment.this, seekBarInsider, tvProgressValueInsider, progressInsider);

                        int progress = utils.getInt(KEY_FILTER_ITEM_RUG_RATE, -1);
                        if (progress == -1) {
                            progress = 80;
                            utils.saveInt(KEY_FILTER_ITEM_RUG_RATE, progress);
                        }
                        seekBar.setProgress(progress);
                        handleSeekBarChange(ChainTopListFragment.this, seekBar, tvProgressValue, progress);
                    }
                }, 100);

                //set seekBar progress and set progressTextView

                bindSeekBar(seekBar, tvProgressValue);
                bindSeekBar(seekBarInsider, tvProgressValueInsider);
                boolean showHighRiskCoins = SharedPreferenceUtils.getInstance(activity).getBoolean(key, defaultRisk);
                switchFilerHighRiskCoins.setChecked(showHighRiskCoins);
                break;

            case 7: // pool
                selectIndex = restoreSavedRange(
                        etMin, etMax,
                        KEY_FILTER_POOL_MIN, KEY_FILTER_POOL_MAX,
                        KEY_FILTER_POOL_SELECTED, 0, poolValues
                );

                itemNames = poolNames;
                numColumns = 4;
                dialogTitle = activity.getString(R.string.treasure_filter_type_pool);
                minMaxLayout.setVisibility(View.VISIBLE);
                break;

            case 8: // txs24hLabels
                selectIndex = restoreSavedRange(
                        etMin, etMax,
                        KEY_FILTER_TXS_24H_MIN, KEY_FILTER_TXS_24H_MAX,
                        KEY_FILTER_TXS_24H_SELECTED, 0, txs24hValues
                );

                itemNames = txs24hLabels;
                numColumns = 4;
                dialogTitle = activity.getString(R.string.treasure_filter_type_max_txs_24h);
                minMaxLayout.setVisibility(View.VISIBLE);
                break;
            case 9: // txs15mValues
                selectIndex = restoreSavedRange(
                        etMin, etMax,
                        KEY_FILTER_TXS_15M_MIN, KEY_FILTER_TXS_15M_MAX,
                        KEY_FILTER_TXS_15M_SELECTED, -1, txs15mValues
                );

                itemNames = fdvFilterNames;
                numColumns = 4;
                dialogTitle = activity.getString(R.string.treasure_filter_type_max_txs_15m);
                minMaxLayout.setVisibility(View.VISIBLE);
                break;

            case 10: // volume
                selectIndex = restoreSavedRange(
                        etMin, etMax,
                        KEY_FILTER_VOLUME_MIN, KEY_FILTER_VOLUME_MAX,
                        KEY_FILTER_VOLUME_SELECTED, 0, volumeValues
                );

                itemNames = marketCapLabels;
                numColumns = 4;
                dialogTitle = activity.getString(R.string.treasure_filter_type_volume);
                minMaxLayout.setVisibility(View.VISIBLE);
                break;
            case 11: // snipers
                selectIndex = restoreSavedRange(
                        etMin, etMax,
                        KEY_FILTER_SNIPERS_MIN, KEY_FILTER_SNIPERS_MAX,
                        KEY_FILTER_SNIPERS_SELECTED, -1, sniperValues
                );

                itemNames = applySniperFilter;
                numColumns = 4;
                dialogTitle = activity.getString(R.string.treasure_filter_type_snipers);
                minMaxLayout.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        // itemNames may be null for security, where the grid stays hidden.
        TextView tvDialogTitle = view.findViewById(R.id.tv_treasure_filter_title);
        tvDialogTitle.setText(dialogTitle);

        treasureFilterAdapter = new TreasureFilterItemAdapter(activity, itemNames);
        treasureFilterAdapter.setSelectedIndex(selectIndex);
        gridView.setAdapter(treasureFilterAdapter);
        gridView.setNumColumns(numColumns);

        dialog.setView(view);
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        // itemNames is reassigned in the switch, so it is not effectively final. The anonymous
        // grid listener needs this final copy.
        final String[] shownItemNames = itemNames;
        // Zero decor padding plus full screen width, bottom gravity and a transparent background
        // make the dialog a full-width bottom sheet.
        decorView.setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        dialog.show();

        final AlertDialog tempDialog = dialog;
        final int currentIndex = index;
        TextView confirmBtn = view.findViewById(R.id.tv_treasure_filter_confirm);
        TextView defaultBtn = view.findViewById(R.id.tv_treasure_filter_restore_default);
        ImageView closeBtn = view.findViewById(R.id.iv_treasure_filter_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempDialog.dismiss();
            }
        });

        //restore default
        defaultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restoring defaults goes through onSniperFilterSelected with the tab position,
                // whatever the tab. It then refreshes the list and hides the overlay the same way
                // confirm does.
                onSniperFilterSelected(ChainTopListFragment.this, currentIndex);
                refreshMarketView(ChainTopListFragment.this);
                applyVisibility(ChainTopListFragment.this, false);
                tempDialog.dismiss();
            }
        });

        //confirm
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seek bar values are saved only here, so closing or tapping outside discards
                // them.
                if (currentIndex == 6) {
                    utils.saveInt(KEY_FILTER_ITEM_RUG_RATE, seekBar.getProgress());
                    utils.saveInt(KEY_FILTER_ITEM_INSIDER_RATE, seekBarInsider.getProgress());
                }
                // All six fields are passed for every tab. Hidden fields still hold whatever was
                // restored into them.
                applyTreasureFilter(ChainTopListFragment.this, currentIndex, etMin.getText().toString(), etMax.getText().toString(), etSmartBuyMin.getText().toString(), etSmartBuyMax.getText().toString(), etSmartSellMin.getText().toString(), etSmartSellMax.getText().toString());
                refreshMarketView(ChainTopListFragment.this);
                applyVisibility(ChainTopListFragment.this, false);
                tempDialog.dismiss();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // 处理点击事件
                handleTreasureClick(ChainTopListFragment.this, currentIndex, view, position, shownItemNames);
                // The tap is recorded for this tab right away, before confirm.
                recordFilterSelection(ChainTopListFragment.this, currentIndex, position);
                if (currentIndex == 2) {
                    // Picking one of the first five sort options shows the sort-time row again and
                    // re-checks the saved time. rgSort's listener is attached by then, so this
                    // check also writes the time back.
                    boolean showSort = position <= 4;
                    sortLayout.setVisibility(showSort ? View.VISIBLE : View.GONE);
                    if (showSort) {
                        int i = utils.getInt(KEY_FILTER_ITEM_INDEX_USER_SELECTED_SORT_TIME, 4);
                        // Maps the stored sort time through resolveRowIndex, whereas the initial
                        // check used getSortTimeRadioId.
                        int sortTimeRadioId = resolveRowIndex(ChainTopListFragment.this, i);
                        rgSort.check(sortTimeRadioId);
                    }
                } else if (currentIndex == 0) {
                    etMin.setText("");
                    etMax.setText("");
                    utils.saveString("key_opening_time_min", "");
                    utils.saveString("key_opening_time_max", "");
                }
            }
        });

        // Monitor input changes and update corresponding fields
        etMin.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for every tab. The helper is given the position.
                applyVolumeHeaderText(ChainTopListFragment.this, s, currentIndex);
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        etMax.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applyPriceHeaderText(ChainTopListFragment.this, s, currentIndex);
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        etSmartBuyMin.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Typing a minimum re-syncs the buy radio group. Checking a preset sets this text
                // again, so the listener is passed along with the group.
                applyTimeRadioGroup(ChainTopListFragment.this, rgSmartBuy, s.toString(), smartBuyListener);
            }
        });
        etSmartSellMin.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Same syncing for the sell group, through applySortRadioGroup.
                applySortRadioGroup(ChainTopListFragment.this, rgSmartSell, s.toString(), smartSellListener);
            }
        });

        // Only the sort tab saves the sort time on radio changes.
        if (index == 2) {
            rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    int index = resolveChainIndex(ChainTopListFragment.this, checkedId);
                    // Ids that resolveChainIndex maps to -1 are not saved, so the previous sort
                    // time stays.
                    if (index != -1) {
                        utils.saveInt(KEY_FILTER_ITEM_INDEX_USER_SELECTED_SORT_TIME, index);
                    }
                }
            });
        }
    }
}
