package ai.ave.platform.ui;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.adapter.DexSwapAdapter;
import ai.ave.platform.chart.util.Utils;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.model.SwapInfo;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.wallet.PumpFilterItemAdapter;
import ai.ave.platform.ui.wallet.SniperFilterItemAdapter;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.SharedPreferenceUtils;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Top list for one chain. Each tab opens a bottom filter dialog that stores its choices in
 * SharedPreferences and reloads the list.
 */
public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {

    public String[] dexSortOptions;
    public String[] fdvItems;
    public String[] filterOptions;
    public TabLayout categoryTabs; // first tab
    public LinearLayout filterContainer2; // filter bar for sub column
    public TextView titleText;
    public DexSwapAdapter dexSwapAdapter;
    public SniperFilterItemAdapter sniperFilterAdapter;
    public PumpFilterItemAdapter pumpFilterAdapter;
    public HomeActivity homeActivity;

    public final int pageSize;
    public final int sniperHandlerVersionCode;

    public final String paramChain;
    public final String paramSort;
    public final String paramTime;
    public final String paramHolders;
    public final String paramHolderCount;
    public final String paramSnipers;
    public final String paramSniperCount;
    public final String paramPoolSize;
    public final String paramPoolValue;
    public final String paramPage;

    public final int chainSpanCount;
    public final ArrayList chainFilterList;
    public String chainName;

    // sort field keys per time range, one array per sort type
    public final String[] sniperKeys;
    public final String[] makersKeys;
    public final String[] smartBuyCountKeys;
    public final String[] dexKeys;
    public final String[] priceChangeKeys;

    /**
     * Shows the bottom dialog for choosing a DEX pool, with a search box over the pool list.
     */
    public final void showDexFilterDialog() {
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_treasure_filter_dex_dialog, null);
        final AlertDialog sniperFilterDialog = new AlertDialog.Builder(activity).create();

        WindowManager.LayoutParams params = sniperFilterDialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Three fifths of the screen height. For example, a 2000 px screen gives 1200 px.
        params.height = Utils.getScreenHeight(getContext()) * 3 / 5;
        sniperFilterDialog.getWindow().setAttributes(params);
        sniperFilterDialog.setCanceledOnTouchOutside(true);

        final ListView lv_Pool = contentView.findViewById(R.id.lv_dex_chain_or_pool);
        TextView tv_confirm = contentView.findViewById(R.id.tv_treasure_filter_confirm);
        TextView tv_resetDefault = contentView.findViewById(R.id.tv_treasure_filter_restore_default);
        final SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(activity);
        lv_Pool.setAdapter(dexSwapAdapter);
        dexSwapAdapter.setListener(new DexSwapAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int dexSwapIndex, String dexName, String dexDisplayName) {
                // The choice is saved first, and then the list is cleared and reloaded from page
                // one of the new pool.
                sp.saveString("key_filter_item_name_user_selected_dex_sniper", dexDisplayName);
                ChainTopListFragment.resetTreasureList(ChainTopListFragment.this);
                ChainTopListFragment.startSniperLoad(ChainTopListFragment.this);
                sniperFilterDialog.dismiss();
            }
        });

        TextView tv_title = contentView.findViewById(R.id.tv_treasure_filter_title);
        ImageView iv_close = contentView.findViewById(R.id.iv_treasure_filter_close);
        tv_title.setText(getString(R.string.treasure_select_pool));
        iv_close.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                sniperFilterDialog.dismiss();
            }
        });

        final EditText edt_pool_search = contentView.findViewById(R.id.edt_pool_search);
        ImageView iv_pool_clear = contentView.findViewById(R.id.iv_pool_clear);
        edt_pool_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no pools loaded, typing changes nothing and the adapter keeps its current
                // rows.
                if (ChainTopListFragment.getSwapList(ChainTopListFragment.this).isEmpty()) return;

                String key = edt_pool_search.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    iv_pool_clear.setVisibility(View.GONE);
                    ChainTopListFragment.getDexSwapAdapter(ChainTopListFragment.this).setData(ChainTopListFragment.getSelectedChainType(ChainTopListFragment.this),ChainTopListFragment.getSwapList(ChainTopListFragment.this),false);

                } else {
                    iv_pool_clear.setVisibility(View.VISIBLE);
                    String keyLower = key.toLowerCase();
                    // The match is a case-insensitive substring test on show_name. The filtered
                    // list goes to the adapter with true, while an empty query restores the full
                    // list with false.
                    List<SwapInfo> filterList = (List<SwapInfo>) ChainTopListFragment.getSwapList(ChainTopListFragment.this).stream().filter((swap) -> ((SwapInfo) swap).show_name.toLowerCase().contains(keyLower) || ((SwapInfo) swap).show_name.toLowerCase().contains(keyLower)).collect(Collectors.toList());
                    ChainTopListFragment.getDexSwapAdapter(ChainTopListFragment.this).setData(ChainTopListFragment.getSelectedChainType(ChainTopListFragment.this),filterList,true);
                }
            }
        });
        iv_pool_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_pool_search.setText("");
                edt_pool_search.clearFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (edt_pool_search.getWindowToken() != null) {
                    //Hide the softkeyboard
                    imm.hideSoftInputFromWindow(edt_pool_search.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        tv_resetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Restore default values
                sp.saveString("key_filter_item_name_user_selected_dex_sniper", ((SwapInfo) ChainTopListFragment.getSwapList(ChainTopListFragment.this).get(0)).name);
                ChainTopListFragment.resetTreasureList(ChainTopListFragment.this);
                ChainTopListFragment.getDexSwapAdapter(ChainTopListFragment.this).notifyDataSetChanged();
                ChainTopListFragment.startSniperLoad(ChainTopListFragment.this);
                sniperFilterDialog.dismiss();//pop-up window disappears
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm saves nothing itself. The pool choice is already stored when an item is
                // clicked.
                ChainTopListFragment.startSniperLoad(ChainTopListFragment.this);
                sniperFilterDialog.dismiss();//pop-up window disappears
            }
        });


        sniperFilterDialog.setView(contentView);
        sniperFilterDialog.show();
        // These attributes are set again after show(), so the dialog ends at full screen width
        // from HardwareUtils and four fifths of the screen height, not the three fifths set before
        // show().
        Window window = sniperFilterDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        lp.height = HardwareUtils.getScreenSize(activity)[1] * 4 / 5;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setSystemUiVisibility(2818);
        window.setAttributes(lp);

    }


    //Get the filter item sort
    public final String getSortKey() {
        String keyStr = "";
        int sortIndex = SharedPreferenceUtils.getInstance(activity).getInt("key_filter_item_index_user_selected_sort",0);
        // Indices 5 to 7 map to fixed keys that ignore the time range. Indices 0 to 4 pick a
        // per-time key array and read it at the stored time index, which defaults to 4. For
        // example, sort 2 with time 4 gives smartBuyCountKeys[4]. A negative index or one above 7
        // returns "".
        if (sortIndex > 4) {
            if (sortIndex == 5) {
                keyStr = "target_holders";
            } else if (sortIndex == 6) {
                keyStr = "pool_size";
            } else if (sortIndex == 7) {
                keyStr = "created_at";
            }
        } else {
            // The stored time index must be below the length of each key array, or the lookup
            // throws.
            int timeIndex = SharedPreferenceUtils.getInstance(activity).getInt("key_filter_item_index_user_selected_sort_time",4);
            if (sortIndex == 0) {
                keyStr = sniperKeys[timeIndex];
            } else if (sortIndex == 1) {
                keyStr = makersKeys[timeIndex];
            } else if (sortIndex == 2) {
                keyStr = smartBuyCountKeys [timeIndex];
            } else if (sortIndex == 3) {
                keyStr = dexKeys[timeIndex];
            } else if (sortIndex == 4) {
                keyStr = priceChangeKeys[timeIndex];
            }
        }

        return keyStr;
    }

    /**
     * Opens the filter dialog for the tapped tab. Tab 1 uses the DEX pool dialog instead. Tabs 0,
     * 2, 3 and 4 each set their own title, grid labels, selected index and column count. Any other
     * position leaves the labels null, the title empty and the grid at 0 columns.
     */
    public final void showFilterDialog(TabLayout.Tab tab) {
        int tabPos = tab.getPosition();

        if (tabPos==1) {
            showDexFilterDialog();
            return;
        }

        final int position = tabPos;
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_sniper_filter_dialog, null);
        int currentFilterIndex = -1;
        String tv_title_text = "";
        int resLength=0;
        String[] timeChainItems = null;

        EditText et_sniper_filter_dialog_min = contentView.findViewById(R.id.et_sniper_filter_dialog_min);
        EditText et_sniper_filter_dialog_max = contentView.findViewById(R.id.et_sniper_filter_dialog_max);
        // Solana reads and writes its own min and max preference keys, so its bounds are kept
        // apart from those of every other chain.
        boolean isSolana = chainName.equalsIgnoreCase("solana");
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(activity);

        RelativeLayout rlSnipleFilterDailogMinMax = contentView.findViewById(R.id.rl_sniper_filter_dialog_min_max);
        RelativeLayout rlMaxMinSmartBuySmartSell = contentView.findViewById(R.id.rl_smart_buy_and_sell_min_max_for_sniper);
        // The smart buy and sell inputs stay hidden in every tab, yet their text is still read and
        // passed on confirm.
        rlMaxMinSmartBuySmartSell.setVisibility(View.GONE);
        EditText et_sniper_smart_buy_min = contentView.findViewById(R.id.et_sniper_smart_buy_min);
        EditText et_sniper_smart_buy_max = contentView.findViewById(R.id.et_sniper_smart_buy_max);
        EditText et_sniper_smart_sell_min = contentView.findViewById(R.id.et_sniper_smart_sell_min);
        EditText et_sniper_smart_sell_max = contentView.findViewById(R.id.et_sniper_smart_sell_max);

        if (position==0) {
            // The time tab hides the min and max inputs and selects index 3 by default when
            // nothing is stored.
            currentFilterIndex = sp.getInt("key_sniper_filter_item_index_user_selected_24h",3);
            tv_title_text = getString(R.string.opening_time);
            timeChainItems = homeActivity.timeRangeLabels;
            resLength = 4;
            rlSnipleFilterDailogMinMax.setVisibility(View.GONE);
        }else if (position==2){
            rlSnipleFilterDailogMinMax.setVisibility(View.VISIBLE);
            // get min holder count.
            timeChainItems = homeActivity.minHolderLabels;
            tv_title_text =  getString(R.string.brc20_tab_hold_title);
            currentFilterIndex = loadMinMaxSelection(et_sniper_filter_dialog_min, et_sniper_filter_dialog_max,
                    isSolana ? "key_sniper_holders_min_solana" : "key_sniper_holders_min",
                    isSolana ? "key_sniper_holders_max_solana" : "key_sniper_holders_max",
                    "key_sniper_sniper_user_selected_index", -1, homeActivity.minHolderCounts);
            resLength = 3;
        }else if (position==3){
            rlSnipleFilterDailogMinMax.setVisibility(View.VISIBLE);
            timeChainItems = homeActivity.poolSizeLabels;
            tv_title_text =  activity.getString(R.string.pool_size);
            currentFilterIndex = loadMinMaxSelection(et_sniper_filter_dialog_min, et_sniper_filter_dialog_max,
                    isSolana ? "key_sniper_pool_size_min_solana" : "key_sniper_pool_size_min",
                    isSolana ? "key_sniper_pool_size_max_solana" : "key_sniper_pool_size_max",
                    "key_sniper_pool_size_user_selected_index", -1, homeActivity.poolSizeValues);
            resLength = 3;
        }else if (position==4){
            rlSnipleFilterDailogMinMax.setVisibility(View.VISIBLE);
            timeChainItems = homeActivity.rushCountLabels;
            tv_title_text =  getString(R.string.sniper_filter_snipers);
            currentFilterIndex = loadMinMaxSelection(et_sniper_filter_dialog_min, et_sniper_filter_dialog_max,
                    isSolana ? "key_sniper_rush_min_solana" : "key_sniper_rush_min",
                    isSolana ? "key_sniper_rush_max_solana" : "key_sniper_rush_max",
                    "key_sniper_rush_user_selected_index", -1, homeActivity.rushCountValues);
            resLength = 4;
        }

        TextView tv_title = contentView.findViewById(R.id.tv_sniper_filter_dialog_title);
        tv_title.setText(tv_title_text);

        sniperFilterAdapter = new SniperFilterItemAdapter(activity, timeChainItems);
        sniperFilterAdapter.setSelectedIndex(currentFilterIndex);
        GridView lv_sniper_filter = contentView.findViewById(R.id.gv_sniper_filter_items);
        lv_sniper_filter.setAdapter(sniperFilterAdapter);
        lv_sniper_filter.setNumColumns(resLength);
        // timeChainItems is assigned in several branches and so is not effectively final; this
        // copy is what lets the click listener capture it.
        String[] dialogOptions = timeChainItems;
        lv_sniper_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // The sort click is handled before the index is applied, and both receive the same
                // tab position.
                ChainTopListFragment.handleTreasureSortClick(ChainTopListFragment.this, position, contentView, index, dialogOptions);
                ChainTopListFragment.applySniperIndex(ChainTopListFragment.this, position, index);
            }

        });


        final AlertDialog sniperFilterDialog = new AlertDialog.Builder(activity).create();
        sniperFilterDialog.setCanceledOnTouchOutside(true);
        sniperFilterDialog.setView(contentView);

        // Unlike the DEX dialog, these attributes are set before show() and no height is given.
        Window window = sniperFilterDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        sniperFilterDialog.show();


        TextView tv_confirm = contentView.findViewById(R.id.tv_sniper_filter_dialog_confirm);
        TextView tv_resetDefault = contentView.findViewById(R.id.tv_sniper_filter_dialog_restore_default);

        ImageView iv_close = contentView.findViewById(R.id.iv_sniper_filter_dialog_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sniperFilterDialog.dismiss();
            }
        });

        tv_resetDefault.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Reset restores this tab's defaults, then refreshes the view and reloads, in the
                // same order as confirm.
                ChainTopListFragment.resetSortFilter(ChainTopListFragment.this, position);
                ChainTopListFragment.refreshTreasureView(ChainTopListFragment.this);
                ChainTopListFragment.startSniperLoad(ChainTopListFragment.this);
                sniperFilterDialog.dismiss();
            }
        });


        tv_confirm.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The min and max values go through as raw strings, with no parsing or range check
                // in this class.
                ChainTopListFragment.applySniperFilter(ChainTopListFragment.this, position, et_sniper_filter_dialog_min.getText().toString(),et_sniper_filter_dialog_max.getText().toString(),et_sniper_smart_buy_min.getText().toString(),et_sniper_smart_buy_max.getText().toString(),et_sniper_smart_sell_min.getText().toString(),et_sniper_smart_sell_max.getText().toString());
                ChainTopListFragment.refreshTreasureView(ChainTopListFragment.this);
                ChainTopListFragment.startSniperLoad(ChainTopListFragment.this);
                sniperFilterDialog.dismiss();
            }
        });

        // Only edits to the min field call showMessage. The max field's watcher does nothing.
        et_sniper_filter_dialog_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ChainTopListFragment.showMessage(ChainTopListFragment.this, s, position);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_sniper_filter_dialog_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //Cancel the price push subscription
    public void unsubscribePushMessage() {
        Log.d("pushlog", "取消订阅推送...");
        // This unsubscribes from the "pricev2" channel with an empty argument list.
        WebSocketControl.getInstance().unSubscribe(new Object[]{"pricev2", new Object[]{}});
    }

}
