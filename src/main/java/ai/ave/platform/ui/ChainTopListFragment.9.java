package ai.ave.platform.ui;

import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.adapter.PublicChainAdapter;
import ai.ave.platform.model.ChainConfigInfo;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.wallet.PumpFilterItemAdapter;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.view.RecycleGridDivider;
import ai.ave.platform.view.TextThumbSeekBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.stream.Collectors;

/**
 * Home-list fragment that builds the pump and sniper request URLs, shows their filter dialogs and
 * the chain chooser. Both URL builders read their filter values from SharedPreferenceUtils, so
 * anything saved through the dialogs reaches the next request.
 */
public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {

    public final int pageSize;
    public final String sortKey;
    public final String prefSortIndexKey;
    public final int defaultTimeIndex;
    public final String treasureListUrl;
    public String category;
    public View loadingView;
    public ScheduledExecutorService pollExecutor;
    public HomeActivity homeActivity;
    public PumpFilterItemAdapter pumpFilterAdapter;
    public int selectedIndex;
    public final ArrayList chainFilterList;
    public final Map filterValueMap;
    public final ArrayList treasureList;
    public int[] txs24hValues;
    public String[] holderItems;
    public String[] fdvFilterNames;
    public String[] marketCapLabels;
    public String[] maxLabels;
    public String[] sortLabels;
    public int[] commentOptions;
    public String[] classifyLabels;
    public int[] classifyLabelIds;
    public TabLayout categoryTabs;
    public TabLayout tabLayout;
    public LinearLayout filterContainer2;
    public LinearLayout emptyStateLayout;
    public boolean filterChanged;
    public int lastScrollOffset;
    public AlertDialog alertDialog;
    public TabLayout chainTabLayout;
    public ChainSelectedOutSideCallback chainSelectedCallback;
    public String chainName;

    /**
     * Opens the bottom-sheet filter for the tapped pump tab. Tab 0 is comments (4 columns), tab 1
     * is holders (3 columns), and any other tab shows the seek bar instead of a grid. The
     * "pump_in" and outer branches differ only in which preference keys they use.
     */
    public final void showPumpFilterDialog(TabLayout.Tab tab) {
        final int position = tab.getPosition();
        SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance(activity);
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_pump_filter_dialog, null);
        final ScrolledGridView itemGrid = (ScrolledGridView) dialogView.findViewById(R.id.gv_pump_filter_items);
        RelativeLayout filterRange = (RelativeLayout) dialogView.findViewById(R.id.rl_pump_filter_dialog_min_max);
        LinearLayout seekBarContainer = (LinearLayout) dialogView.findViewById(R.id.ll_seek_bar_container);
        final TextThumbSeekBar seekBar = (TextThumbSeekBar) dialogView.findViewById(R.id.sb_pump_filter_seek_bar);
        TextView confirmButton = (TextView) dialogView.findViewById(R.id.tv_pump_filter_dialog_confirm);
        TextView restoreButton = (TextView) dialogView.findViewById(R.id.tv_pump_filter_dialog_restore_default);
        ImageView closeButton = (ImageView) dialogView.findViewById(R.id.iv_pump_filter_dialog_close);
        EditText minInput = (EditText) dialogView.findViewById(R.id.et_pump_filter_dialog_min);
        EditText maxInput = (EditText) dialogView.findViewById(R.id.et_pump_filter_dialog_max);
        seekBar.setThumbWidth(getResources().getDimensionPixelSize(R.dimen.dp_28));
        seekBar.setThumbTextSize(getResources().getDimensionPixelSize(R.dimen.dp_12));
        final String[] optionsArray;
        String dialogTitle = "";
        int columnCount = 0;
        // This is a one-element array so the anonymous seek bar listener can write to it while the
        // local stays effectively final.
        final int[] progressHolder = new int[]{-1};
        int selectedOption = -1;
        if (category.equalsIgnoreCase("pump_in")) {
            if (position == 0) {
                optionsArray = sortLabels;
                dialogTitle = activity.getString(R.string.pump_tab_text_comments);
                columnCount = 4;
                // Comments pass 0 and holders pass -1 as the fifth argument. Each passes the value
                // table that matches its label array: commentOptions for sortLabels,
                // classifyLabelIds for classifyLabels.
                selectedOption = restoreSavedRange(minInput, maxInput,
                        "key_pump_inner_comments_min", "key_pump_inner_comments_max",
                        "key_pump_inner_comments_user_selected_index", 0, commentOptions);
            } else if (position == 1) {
                optionsArray = classifyLabels;
                dialogTitle = activity.getString(R.string.brc20_tab_hold_title);
                columnCount = 3;
                selectedOption = restoreSavedRange(minInput, maxInput,
                        "key_pump_inner_holders_min", "key_pump_inner_holders_max",
                        "key_pump_inner_holders_user_selected_index", -1, classifyLabelIds);
            } else {
                optionsArray = null;
                // Only "pump_in" tab 2 gets a title and restores its saved progress. Outside
                // "pump_in", position 2 reaches the seek bar branch with an empty title.
                if (position == 2) {
                    dialogTitle = activity.getString(R.string.pump_tab_text_progress);
                    progressHolder[0] = instance.getInt("key_pump_inner_progress", 0);
                    seekBar.setProgress(progressHolder[0]);
                }
            }
        } else {
            if (position == 0) {
                optionsArray = sortLabels;
                dialogTitle = activity.getString(R.string.pump_tab_text_comments);
                columnCount = 4;
                selectedOption = restoreSavedRange(minInput, maxInput,
                        "key_pump_outer_comments_min", "key_pump_outer_comments_max",
                        "key_pump_outer_comments_user_selected_index", 0, commentOptions);
            } else if (position == 1) {
                optionsArray = classifyLabels;
                dialogTitle = activity.getString(R.string.brc20_tab_hold_title);
                columnCount = 3;
                selectedOption = restoreSavedRange(minInput, maxInput,
                        "key_pump_outer_holders_min", "key_pump_outer_holders_max",
                        "key_pump_outer_holders_user_selected_index", -1, classifyLabelIds);
            } else {
                optionsArray = null;
            }
        }
        // No option table means the tab is progress-based. The grid and min/max row are hidden and
        // only the seek bar is shown.
        if (columnCount == 0 || optionsArray == null) {
            itemGrid.setVisibility(View.GONE);
            filterRange.setVisibility(View.GONE);
            seekBarContainer.setVisibility(View.VISIBLE);
        } else {
            pumpFilterAdapter = new PumpFilterItemAdapter(activity, optionsArray);
            pumpFilterAdapter.setSelectedIndex(selectedOption);
            itemGrid.setVisibility(View.VISIBLE);
            filterRange.setVisibility(View.VISIBLE);
            seekBarContainer.setVisibility(View.GONE);
        }
        TextView titleView =  dialogView.findViewById(R.id.tv_sniper_filter_dialog_title);
        titleView.setText(dialogTitle);
        // Runs on both branches. When the grid is hidden, whatever pumpFilterAdapter currently
        // holds is attached to the invisible grid.
        itemGrid.setAdapter(pumpFilterAdapter);
        itemGrid.setNumColumns(columnCount);
        itemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Both calls receive the tab position captured when the dialog opened, not the one
                // current at click time.
                ChainTopListFragment.handleSortClick(ChainTopListFragment.this, position, dialogView, i, optionsArray);
                ChainTopListFragment.applyPumpFilterItem(ChainTopListFragment.this, position, i);
            }
        });
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogView);
        Window window = dialog.getWindow();
        // Zeroing the decor padding together with the screen-width layout param lets the sheet
        // span the full screen edge to edge. The transparent background leaves only the layout's
        // own drawing visible.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // getAttributes() returns params that take effect only once they are passed back through
        // setAttributes().
        window.setAttributes(layoutParams);
        dialog.show();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChainTopListFragment.resetPumpFilter(ChainTopListFragment.this, position, dialogView);
                ChainTopListFragment.resetFilters(ChainTopListFragment.this);
                ChainTopListFragment.startPumpLoad(ChainTopListFragment.this);
                // Handler() binds to the looper of the calling thread, here the UI thread of the
                // click. Dismissal waits 200 ms, so the reset state stays visible briefly before
                // the sheet closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 200L);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The min/max text is saved on every confirm, even for the progress tab. Progress
                // is saved only for position 2.
                ChainTopListFragment.savePumpFilterRange(ChainTopListFragment.this, position,
                        minInput.getText().toString(), maxInput.getText().toString());
                if (position == 2) {
                    ChainTopListFragment.savePumpProgress(ChainTopListFragment.this, seekBar.getProgress());
                }
                // After saving, filters are reset and the pump list reloads, so the new
                // preferences take effect immediately.
                ChainTopListFragment.resetFilters(ChainTopListFragment.this);
                ChainTopListFragment.startPumpLoad(ChainTopListFragment.this);
                dialog.dismiss();
            }
        });
        minInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        maxInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                progressHolder[0] = i;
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
     * An empty or null chain keeps the previous chainName. An empty treasureList means the chain
     * config has not been loaded yet, so it is fetched first instead of refreshing tabs and
     * requesting tokens.
     */
    public void refreshData(String chain) {
        if (!TextUtils.isEmpty(chain)) {
            chainName = chain;
        }
        if (treasureList.isEmpty()) {
            loadChainConfig();
        } else {
            refreshTreasureTabs();
            requestTokenList();
        }
    }

    /**
     * Builds the pump list query from saved filters. With nothing saved, "pump_in" yields
     * reply_count_min=10&reply_count_max=0&holder_min=10&holder_max=0&progress_min=0&progress_max=0.
     */
    public final String buildPumpListUrl() {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(activity);
        String commentMinKey;
        String commentMaxKey;
        String holderMinKey;
        String holderMaxKey;
        String progressKey;
        String prefix;
        if ("pump_in".equals(category)) {
            commentMinKey = "key_pump_inner_comments_min";
            commentMaxKey = "key_pump_inner_comments_max";
            holderMinKey = "key_pump_inner_holders_min";
            holderMaxKey = "key_pump_inner_holders_max";
            progressKey = "key_pump_inner_progress";
            prefix = "pump_in";
        } else {
            commentMinKey = "key_pump_outer_comments_min";
            commentMaxKey = "key_pump_outer_comments_max";
            holderMinKey = "key_pump_outer_holders_min";
            holderMaxKey = "key_pump_outer_holders_max";
            // The outer category has no progress key, so its progress_max is always 0.
            // progress_min is 0 for both categories.
            progressKey = "";
            prefix = "pump_out";
        }
        long commentMin = prefs.getLong(commentMinKey, 10L);
        long commentMax = prefs.getLong(commentMaxKey, 0L);
        long holderMin = prefs.getLong(holderMinKey, 10L);
        long holderMax = prefs.getLong(holderMaxKey, 0L);
        long progressValue = !TextUtils.isEmpty(progressKey) ? prefs.getLong(progressKey, 0L) : 0L;
        // Chain, page number (1), page size (100) and sort direction are fixed in the string. Only
        // the category prefix and the six ranges vary.
        return String.format("/v2/discover/token_list_v5?pageNO=1&pageSize=100&sort=&direction=desc&chain=solana&category=%s&reply_count_min=%d&reply_count_max=%d&holder_min=%d&holder_max=%d&progress_min=%d&progress_max=%d", prefix, commentMin, commentMax, holderMin, holderMax, 0, progressValue);
    }

    /**
     * The labels, values and listener are set up only on the first call, while categoryTabs is
     * still null. Later calls only redo visibility and rebuild the tabs.
     */
    public final void initPumpFilterTabs() {
        if (categoryTabs == null) {
            // Labels and value arrays are parallel by index: ">50" in sortLabels pairs with 50 in
            // commentOptions, and ">300" in classifyLabels pairs with 300 in classifyLabelIds.
            sortLabels = new String[]{">10", ">50", ">100", ">200"};
            commentOptions = new int[]{10, 50, 100, 200};
            classifyLabels = new String[]{">50", ">100", ">300"};
            classifyLabelIds = new int[]{50, 100, 300};
            categoryTabs = (TabLayout) rootView.findViewById(R.id.tb_pump_filter);
            categoryTabs.setTabMode(TabLayout.MODE_FIXED);
            categoryTabs.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_gray_light), ContextCompat.getColor(activity, R.color.text_color_primary));
            categoryTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    ChainTopListFragment.onPumpTabChanged(ChainTopListFragment.this, tab);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselection is routed the same way as selection, so tapping the
                    // already-selected tab still reaches onPumpTabChanged.
                    ChainTopListFragment.onPumpTabChanged(ChainTopListFragment.this, tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });
        }
        filterContainer2.setVisibility(View.VISIBLE);
        categoryTabs.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        emptyStateLayout.setVisibility(View.GONE);
        buildCategoryTabs();
    }

    /**
     * Before the chain list has loaded, the selection is stored as a callback to run later. Only
     * the most recent call is kept, because each one overwrites chainSelectedCallback. Once the
     * list exists, the selection runs at once and any pending callback is cleared.
     */
    public void setChainSelectedOutsideCallback(final String chain, final int chainId, final ZonesFragment.OnChainSelectedOutSide chainSwitchCallback) {
        if (!treasureList.isEmpty()) {
            onChainSelected(chain, chainId, chainSwitchCallback);
            chainSelectedCallback = null;
        } else {
            chainSelectedCallback = new ChainSelectedOutSideCallback() {
                @Override
                public void onChainSelectedOutSide() {
                    onChainSelected(chain, chainId, chainSwitchCallback);
                }
            };
        }
    }

    /**
     * Returns early if the chooser is already showing, so repeated taps never stack dialogs.
     * Otherwise alertDialog is replaced by a new instance on every call.
     */
    public void showChooseChainDialog(final ZonesFragment.OnChainSelectedOutSide zonesFragment) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        final View chainView = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_public_chain, null);
        alertDialog = new AlertDialog.Builder(activity).create();
        chainView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChainTopListFragment.getSortDialog(ChainTopListFragment.this).dismiss();
            }
        });
        // dataList is the same list object as treasureList, not a copy.
        final ArrayList dataList = treasureList;
        final EditText searchInput = (EditText) chainView.findViewById(R.id.edt_chain_search);
        final ImageView clearButton = (ImageView) chainView.findViewById(R.id.iv_home_top_search_input_delete);
        RecyclerView chainListView = (RecyclerView) chainView.findViewById(R.id.rv_all_chain);
        final PublicChainAdapter adapter = new PublicChainAdapter(dataList, true, false, chainName);
        PublicChainAdapter.OnChainClickListener onChainClickListener = (chain, chainId) -> dismissAndSelectChain(zonesFragment, chain, chainId);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        adapter.setListener(onChainClickListener);
        chainListView.setLayoutManager(gridLayoutManager);
        chainListView.addItemDecoration(new RecycleGridDivider(activity.getResources().getDimensionPixelSize(R.dimen.dp_10)));
        chainListView.setAdapter(adapter);
        chainListView.setItemAnimator(new DefaultItemAnimator());
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is skipped while no chains are loaded.
                if (ChainTopListFragment.getTreasureList(ChainTopListFragment.this).isEmpty()) {
                    return;
                }
                String keyword = searchInput.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    clearButton.setVisibility(View.GONE);
                    adapter.setData(ChainTopListFragment.getTreasureList(ChainTopListFragment.this));
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    // Matching is a case-insensitive substring test on either net_name or name.
                    // Typing "sol" matches a chain whose name contains "Solana". Clearing the text
                    // restores the full list.
                    final String lowerKeyword = keyword.toLowerCase();
                    List filteredList = (List) ChainTopListFragment.getTreasureList(ChainTopListFragment.this).stream().filter(chain ->
                            ((ChainConfigInfo) chain).net_name.toLowerCase().contains(lowerKeyword)
                                    || ((ChainConfigInfo) chain).name.toLowerCase().contains(lowerKeyword)
                    ).collect(Collectors.toList());
                    adapter.setData(filteredList);
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
                searchInput.clearFocus();
                chainView.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only while the field is still attached to a window.
                // Without a window token there is nothing to hide it from.
                if (searchInput.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        alertDialog.setView(chainView);
        alertDialog.show();
        // Here the window is configured after show(), unlike the pump filter sheet, which is
        // configured before show().
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
    }

    /**
     * Builds one sniper list page. Solana reads its own "_solana" preference set, and every other
     * chain shares the plain keys.
     */
    public final String buildSniperListUrl(boolean loadNext) {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(activity);
        String holderMinKey;
        String holderMaxKey;
        String lpMinKey;
        String lpMaxKey;
        String progressMinKey;
        String progressMaxKey;
        if (chainName.equalsIgnoreCase("solana")) {
            holderMinKey = "key_sniper_holders_min_solana";
            holderMaxKey = "key_sniper_holders_max_solana";
            lpMinKey = "key_sniper_rush_min_solana";
            lpMaxKey = "key_sniper_rush_max_solana";
            progressMinKey = "key_sniper_pool_size_min_solana";
            progressMaxKey = "key_sniper_pool_size_max_solana";
        } else {
            holderMinKey = "key_sniper_holders_min";
            holderMaxKey = "key_sniper_holders_max";
            lpMinKey = "key_sniper_rush_min";
            lpMaxKey = "key_sniper_rush_max";
            progressMinKey = "key_sniper_pool_size_min";
            progressMaxKey = "key_sniper_pool_size_max";
        }
        long holderMin = prefs.getLong(holderMinKey, 0L);
        long holderMax = prefs.getLong(holderMaxKey, 0L);
        long lpMin = prefs.getLong(lpMinKey, 0L);
        long lpMax = prefs.getLong(lpMaxKey, 0L);
        long progressMin = prefs.getLong(progressMinKey, 0L);
        long progressMax = prefs.getLong(progressMaxKey, 0L);
        // The stored index defaults to 3 and selects an entry of homeActivity.timeRangeMinutes.
        // The stored value must stay within that array's bounds.
        int timeRangeIndex = prefs.getInt("key_sniper_filter_item_index_user_selected_24h", 3);
        int timeRangeMinutes = homeActivity.timeRangeMinutes[timeRangeIndex];
        String ammName = prefs.getString("key_filter_item_name_user_selected_dex_sniper");
        // This mutates selectedIndex, so each call advances or resets the page. A first load gives
        // pageNO=1, and each later loadNext call gives 2, 3, and so on. Call it once per request.
        if (loadNext) {
            selectedIndex++;
        } else {
            selectedIndex = 1;
        }
        // "AllChains" sends an empty chain parameter. The created_at bounds are always 0.
        // liquid_min/max are filled from the pool_size preferences and count_rush_min/max from the
        // rush ones, in that order in the argument list.
        return String.format("/v4/tokens/app/treasure/list?category=sniper&chain=%s&created_interval=%d&amm=%s&created_at_min=%d&created_at_max=%d&holder_min=%d&holder_max=%d&liquid_min=%d&liquid_max=%d&count_rush_min=%d&count_rush_max=%d&pageNO=%d&pageSize=20", chainName.equals("AllChains") ? "" : chainName, timeRangeMinutes, ammName, 0, 0, holderMin, holderMax, progressMin, progressMax, lpMin, lpMax, selectedIndex);
    }

    /**
     * Deferred chain selection, stored by setChainSelectedOutsideCallback while the chain list is
     * still empty.
     */
    public interface ChainSelectedOutSideCallback {
        void onChainSelectedOutSide();
    }
}
