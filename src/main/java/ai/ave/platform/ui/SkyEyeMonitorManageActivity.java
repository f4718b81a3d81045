/*
 * Manages a user's monitored contracts and wallet addresses: it shows two switchable lists, loads
 * each one from the server, and lets the user add, expand, open or delete entries. The radio group
 * decides which list is visible and which monitor_type is fetched. The two ArrayList fields are
 * the shared state: fetchMonitors and deleteMonitor change them, and both adapters read them.
 * Adding goes through a bottom dialog whose chain can be changed in a second dialog; addMonitor
 * then posts the entry and opens MonitorTypeActivity for it. Lists reload on a tab change, on
 * pull-to-refresh and on each resume after the first.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.MonitorInfo;
import ai.ave.platform.ui.monitor.MonitorTypeActivity;
import ai.ave.platform.ui.monitor.MonitorTypeDetailActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The titleView, dividerView and activity fields used below are inherited from BaseActivity.
 */
public class SkyEyeMonitorManageActivity extends BaseActivity {

    /**
     * Shown instead of the active list when that list is empty; updateListVisibility toggles it.
     */
    public TextView emptyView;
    public RadioGroup monitorTypeGroup;
    public ListView tokenListView;
    /**
     * Backing data for the contract tab, read through this field by tokenAdapter, so every change
     * must be followed by tokenAdapter.notifyDataSetChanged.
     */
    public ArrayList<MonitorInfo> tokenMonitorList = new ArrayList<>();
    public MonitoryListAdapter tokenAdapter;
    public ListView addressListView;
    /**
     * Backing data for the wallet address tab, read by addressAdapter under the same rule.
     */
    public ArrayList<MonitorInfo> addressMonitorList = new ArrayList<>();
    public MonitoryListAdapter addressAdapter;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Set by the first onResume so that only later resumes reload the visible list.
     */
    public boolean hasResumed = false;
    /**
     * Chain used by the add dialog to validate the address and to post the new monitor. It starts
     * as "bsc", is replaced by a non-empty "chain" extra, is reset to "bsc" each time the add
     * button is tapped, and is changed by the chain picker.
     */
    public String currentChain = "bsc";

    /**
     * These point into the most recently built add dialog; updateChainHeader writes to them, so
     * they only hold views after showAddAddressDialog has run.
     */
    public TextView walletChainNameView;
    public ImageView chainIconView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_skyeye_monitor_manage;
    }

    /**
     * Reads the launch extras, wires the tab switch, the add button, both lists and the refresh
     * layout, and then selects the starting tab.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // is_token defaults to true, so without extras the contract tab is selected.
        boolean isToken = getIntent().getBooleanExtra("is_token", true);
        String initialAddress = getIntent().getStringExtra("address");
        final String initialChain = getIntent().getStringExtra("chain");
        if (!TextUtils.isEmpty(initialChain)) {
            currentChain = initialChain;
        }
        titleView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        this.emptyView = findViewById(R.id.tv_empty_data);
        this.monitorTypeGroup = findViewById(R.id.rg_monitor_type);
        // A tab switch first updates visibility from the data already held, then reloads that tab
        // while keeping expanded rows expanded.
        this.monitorTypeGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            updateListVisibility();
            reloadMonitors(false);
        });
        findViewById(R.id.tv_monitor_add).setOnClickListener(v -> {
            // The dialog's kind follows the selected tab, and it always opens with an empty
            // address and the "bsc" chain.
            boolean tokenTabChecked = monitorTypeGroup.getCheckedRadioButtonId() == R.id.rb_monitor_token;
            currentChain = "bsc";
            showAddAddressDialog(tokenTabChecked, "");
        });

        this.tokenListView = findViewById(R.id.lv_token_monitor_list);
        // The type string decides which list an adapter reads; it must match the monitor_type
        // values that fetchMonitors sends.
        tokenAdapter = new MonitoryListAdapter("contract_monitor");
        tokenListView.setAdapter(tokenAdapter);
        this.addressListView = findViewById(R.id.lv_user_monitor_list);
        addressAdapter = new MonitoryListAdapter("address_monitor");
        addressListView.setAdapter(addressAdapter);
        this.refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(Color.parseColor("#558BED"));
        // A pull-to-refresh reload passes true, which drops the rows' previous expanded state.
        refreshLayout.setOnRefreshListener(() -> reloadMonitors(true));
        // The swipe gesture starts only when canChildScrollUp returns false, that is when the
        // visible list is at its first row.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> canChildScrollUp(parent, child));

        // Both extras must be present to open the add dialog at once; the prefilled address is
        // then validated against the chain taken from the extra.
        if (TextUtils.isEmpty(initialAddress) == false && TextUtils.isEmpty(initialChain) == false) {
            showAddAddressDialog(isToken, initialAddress);
        }
        ((RadioButton) monitorTypeGroup.getChildAt(isToken ? 0 : 1)).setChecked(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped. Later ones, such as returning from the add or detail
        // screen, reload the selected tab, and that is how a freshly added monitor reaches the
        // list.
        if (hasResumed) {
            reloadMonitors(false);
        }
        hasResumed = true;
    }

    /**
     * Reports whether the selected list can still scroll up, judged only by its first visible
     * position. Example: position 0 sets canScroll true and returns false, so the refresh can
     * start; position 3 returns true, so the gesture scrolls the list instead. The hidden list's
     * position is ignored.
     */
    public final boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        boolean canScroll;
        if (monitorTypeGroup.getCheckedRadioButtonId() == R.id.rb_monitor_token) {
            canScroll = tokenListView.getFirstVisiblePosition() <= 0;
        } else {
            canScroll = addressListView.getFirstVisiblePosition() <= 0;
        }
        return !canScroll;
    }

    /**
     * Maps the selected tab to a monitor_type: the token tab loads contract_monitor, and any other
     * state loads address_monitor.
     */
    public final void reloadMonitors(boolean resetExpanded) {
        if (monitorTypeGroup.getCheckedRadioButtonId() == R.id.rb_monitor_token) {
            fetchMonitors("contract_monitor", resetExpanded);
        } else {
            fetchMonitors("address_monitor", resetExpanded);
        }
    }

    /**
     * Builds and shows a bottom sheet for a new contract or wallet monitor; the wallet variant
     * also shows a remark field, which then becomes mandatory. It reassigns walletChainNameView
     * and chainIconView so that the chain picker updates this dialog.
     */
    public final void showAddAddressDialog(final boolean isToken, String address) {
        AlertDialog dialog;
        final View addView = LayoutInflater.from(this).inflate(R.layout.dialog_add_whale_tracking_address, null);
        // The dialog title receives the please_input text and the address field receives the enter
        // text as its hint, each with the lowercased contract or wallet word filled in.
        String hintText = String.format(getString(R.string.please_input_monitor_address), getString(isToken ? R.string.contract : R.string.wallet).toLowerCase());
        String title = String.format(getString(R.string.enter_monitor_address), getString(isToken ? R.string.contract : R.string.wallet).toLowerCase());
        ((TextView) addView.findViewById(R.id.tv_dialog_title)).setText(hintText);
        ((TextView) addView.findViewById(R.id.edt_address)).setHint(title);
        addView.findViewById(R.id.ll_wallet_name).setVisibility(isToken ? View.GONE : View.VISIBLE);
        walletChainNameView = addView.findViewById(R.id.tv_wallet_chain);
        chainIconView = addView.findViewById(R.id.iv_monitor_chain);
        final TextView monitor_type = addView.findViewById(R.id.tv_address_label);
        if (isToken) {
            monitor_type.setText(AveAppUtils.isChinese(activity) ? R.string.monitor_contract : R.string.contract);
        } else {
            monitor_type.setText(AveAppUtils.isChinese(activity) ? R.string.monitor_address : R.string.wallet);
        }

        final EditText edt_address = addView.findViewById(R.id.edt_address);
        final EditText edt_name = addView.findViewById(R.id.edt_name);
        if (!TextUtils.isEmpty(address)) {
            edt_address.setText(address);
        }
        // The header shows currentChain as it stands when the dialog opens; later picks reach it
        // through updateChainHeader.
        walletChainNameView.setText(AveAppUtils.walletChainToName(currentChain));
        AveAppUtils.loadServerChainIcon(activity, currentChain, chainIconView);
        // Created before the listeners are set so that the close and confirm lambdas can capture
        // it.
        dialog = new AlertDialog.Builder(this).create();
        // 关闭
        addView.findViewById(R.id.ic_dialog_close).setOnClickListener((v) -> dialog.dismiss());
        // 链
        addView.findViewById(R.id.ll_wallet_chain).setOnClickListener((v) -> showWalletChainDialog());
        // 确定
        addView.findViewById(R.id.btn_confirm).setOnClickListener((v) -> {
            // Checks run in this order: empty address, missing remark for a wallet, wallet
            // connection, then address format for currentChain. Each failure leaves the dialog
            // open; it closes only when addMonitor succeeds.
            String addressString = edt_address.getText().toString();
            String remark = edt_name.getText().toString();
            if (TextUtils.isEmpty(remark)) {
                remark = "";
            }
            if (TextUtils.isEmpty(addressString)) {
                Toast.makeText(activity, getString(isToken ? R.string.input_contract_address_tips : R.string.input_wallet_address_tips), Toast.LENGTH_SHORT).show();
            } else if (!isToken && TextUtils.isEmpty(remark)) {
                Toast.makeText(activity, getString(R.string.input_wallet_remark_tips), Toast.LENGTH_SHORT).show();
            } else {
                // Stops here when isWalletConnected returns false; any message to the user comes
                // from inside that helper.
                if (AveAppUtils.isWalletConnected(activity, true) == false) {
                    return;
                }
                // Validation reads currentChain at tap time, so a chain picked after typing the
                // address still applies.
                if (AveWalletUtils.isValidAddress(currentChain, addressString)) {
                    addMonitor(dialog, isToken, addressString, currentChain, remark);
                } else {
                    AveDialogUtils.showToast(R.string.invalid_wallet_address);
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(addView);
        // Window settings are applied before show: the dialog spans the full screen width, sits at
        // the bottom, and loses its default padding and background.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);
        dialog.show();
    }

    /**
     * Shows either the selected list or the empty view, and always hides the other list, so at
     * most one list is visible at a time.
     */
    public final void updateListVisibility() {
        if (monitorTypeGroup.getCheckedRadioButtonId() == R.id.rb_monitor_token) {
            emptyView.setVisibility(tokenMonitorList.isEmpty() ? View.VISIBLE : View.GONE);
            tokenListView.setVisibility(tokenMonitorList.isEmpty() ? View.GONE : View.VISIBLE);
            addressListView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(addressMonitorList.isEmpty() ? View.VISIBLE : View.GONE);
            addressListView.setVisibility(addressMonitorList.isEmpty() ? View.GONE : View.VISIBLE);
            tokenListView.setVisibility(View.GONE);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 列表
    public class MonitoryListAdapter extends BaseAdapter {
        /**
         * Either "contract_monitor" or "address_monitor"; any other value makes the adapter read
         * the address list.
         */
        public String monitorType;

        public MonitoryListAdapter(String type) {
            this.monitorType = type;
        }

        @Override
        public int getCount() {
            // The count comes straight from the shared list, so that list must not change without
            // a following notifyDataSetChanged.
            return ("contract_monitor".equals(monitorType) ? tokenMonitorList : addressMonitorList).size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row instead of reusing convertView, so every listener
            // below is bound to the entry at this position.
            final MonitorInfo monitorInfo = ("contract_monitor".equals(monitorType) ? tokenMonitorList : addressMonitorList).get(position);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_skyeye_monitor_manage_token, null);
            LinearLayout childContainer = convertView.findViewById(R.id.ll_all_child);
            TextView remark = convertView.findViewById(R.id.tv_token_mark);
            ImageView arrowView = convertView.findViewById(R.id.iv_monitor_name_arrow);
            TextView deleteView = convertView.findViewById(R.id.tv_delete_monitor);
            ViewGroup titleLayout = convertView.findViewById(R.id.rl_monitor_title);
            TextView tokenNameView = convertView.findViewById(R.id.tv_token_name);
            String address = monitorInfo.monitored_content;
            String chain = monitorInfo.monitored_chain;
            // Contract rows show the token logo and symbol; address rows show the chain icon and
            // hide the name.
            if ("contract_monitor".equals(monitorType)) {
                AveAppUtils.loadCoinIcon(activity, monitorInfo.logo_url, chain, address, (ImageView) convertView.findViewById(R.id.iv_token_icon));
                tokenNameView.setVisibility(View.VISIBLE);
                tokenNameView.setText(TextUtils.isEmpty(monitorInfo.symbol) ? "" : monitorInfo.symbol);
            } else {
                AveAppUtils.loadServerChainIcon(activity, chain, (ImageView) convertView.findViewById(R.id.iv_token_icon));
                tokenNameView.setVisibility(View.GONE);
            }
            ((TextView) convertView.findViewById(R.id.tv_token_address)).setText(TextUtils.isEmpty(address) ? "" : AveAppUtils.formatTokenAddress(address));
            remark.setVisibility(TextUtils.isEmpty(monitorInfo.remark) ? View.GONE : View.VISIBLE);
            remark.setText(TextUtils.isEmpty(monitorInfo.remark) ? "" : monitorInfo.remark);
            // Child rule views are rebuilt from scratch, and only when isExpand is set. The flag
            // on the MonitorInfo is therefore the one record of expansion, and it survives
            // scrolling and reloads.
            childContainer.removeAllViews();
            if (monitorInfo.isExpand) {
                arrowView.setImageResource(R.mipmap.ic_monitor_up_arrow);
                addRuleViews(childContainer, monitorInfo.all_monitor_items, monitorInfo.symbol);
            } else {
                arrowView.setImageResource(R.mipmap.ic_monitor_down_arrow);
            }
            //展开、合并
            arrowView.setOnClickListener(view -> {
                // A toggle flips the flag on the shared MonitorInfo and rebuilds the children in
                // place, without notifying the adapter.
                childContainer.removeAllViews();
                if (monitorInfo.isExpand) {
                    monitorInfo.isExpand = false;
                    arrowView.setImageResource(R.mipmap.ic_monitor_down_arrow);
                } else {
                    monitorInfo.isExpand = true;
                    arrowView.setImageResource(R.mipmap.ic_monitor_up_arrow);
                    addRuleViews(childContainer, monitorInfo.all_monitor_items, monitorInfo.symbol);
                }
            });
            // 删除
            deleteView.setOnClickListener((v) -> {
                // Deletion waits for the user to confirm, and the entry is removed locally only
                // after the server call succeeds.
                AveDialogUtils.showDeleteConfirmDialog(activity, getString(R.string.delete_monitor_tips), new AveDialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        deleteMonitor(monitorInfo);
                    }
                });
            });
            //详情
            titleLayout.setOnClickListener(view -> {
                // Tapping the title passes the whole MonitorInfo as an extra, so it must stay
                // storable in an Intent.
                Intent intent = new Intent(activity, MonitorTypeActivity.class);
                intent.putExtra("monitor_info", monitorInfo);
                startActivity(intent);
            });
            return convertView;
        }
    }

    /**
     * Appends one child row per rule to parent; a null list adds nothing. Each row shows the rule
     * name, a reminder frequency and a parameter summary chosen by rule_id, and opens
     * MonitorTypeDetailActivity with the rule and the token symbol.
     */
    public final void addRuleViews(LinearLayout parent, List<MonitorInfo.RuleInfo> ruleInfoList, final String token_name) {
        if (ruleInfoList == null) {
            return;
        }
        for (final MonitorInfo.RuleInfo rule : ruleInfoList) {
            // Inflated against parent without attaching, so parent supplies the layout params and
            // addView at the end does the attaching.
            View convertView = LayoutInflater.from(activity).inflate(R.layout.item_skyeye_monitor_manage_child, parent, false);
            TextView rule_name = convertView.findViewById(R.id.tv_rule_name);
            TextView parameter = convertView.findViewById(R.id.tv_rule_info);
            TextView notify_type = convertView.findViewById(R.id.tv_rule_reminder);
            rule_name.setText(TextUtils.isEmpty(rule.rule_name) ? "" : rule.rule_name);
            //提醒频率
            switch (rule.notify_type){
                case 1:
                    notify_type.setText(getString(R.string.monitor_frequency_one));
                    break;
                case 2:
                    notify_type.setText(getString(R.string.monitor_frequency_day));
                    break;
                case 3:
                    notify_type.setText(getString(R.string.monitor_frequency_all));
                    break;
            }
            //规则
            switch (rule.rule_id) {
                case 1:
                case 17:
                    // This format reads parameter_3 rather than parameter_1 and prefixes a dollar
                    // sign.
                    parameter.setText(String.format("$%s", PriceUtil.formatVol(rule.parameter_3)));
                    break;
                case 2:
                case 5:
                case 3:
                    // Passes parameter_1 with 100.0 and a scale of 2 to toMultiplyWithBigDecimal,
                    // formats the result and appends a percent sign.
                    parameter.setText(String.format("%s%%", PriceUtil.formatVol(PriceUtil.toMultiplyWithBigDecimal(rule.parameter_1, 100.0, 2))));
                    break;
                case 10:
                case 9:
                case 11:
                case 6:
                case 13:
                case 12:
                case 4:
                case 14:
                case 19:
                    // Shows a lower and an upper bound from parameter_1 and parameter_2, separated
                    // by four spaces, in the shape ">$X    <$Y".
                    parameter.setText(String.format(">$%s    <$%s", PriceUtil.formatVol(rule.parameter_1), PriceUtil.formatVol(rule.parameter_2)));
                    break;
                case 7:
                case 8:
                case 16:
                case 18:
                case 15:
                    // A single dollar value taken from parameter_1.
                    parameter.setText(String.format("$%s", PriceUtil.formatVol(rule.parameter_1)));
                    break;
            }
            convertView.setOnClickListener(v -> {
                Intent intent = new Intent(activity, MonitorTypeDetailActivity.class);
                intent.putExtra("rule_item", rule);
                intent.putExtra("token_name", token_name);
                startActivity(intent);
            });
            parent.addView(convertView);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 链选择
    public void showWalletChainDialog() {
        // Does nothing until the config is cached, because the choices come from
        // globalConfig.chains_support_monitor.
        if (!AveCacheData.containConfigInfo(activity)) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wallet_chain, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        ListView listView = view.findViewById(R.id.lv_wallet_chain);
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return AveCacheData.globalConfig.chains_support_monitor.size();
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Each row shows the chain icon and short name, and the full-name field is
                // cleared.
                View view = LayoutInflater.from(activity).inflate(R.layout.item_dialog_wallet_chain, null);
                AveAppUtils.loadServerChainIcon(activity, AveCacheData.globalConfig.chains_support_monitor.get(position), (ImageView) view.findViewById(R.id.iv_chain_icon));
                ((TextView) view.findViewById(R.id.tv_chain_name_brief)).setText(AveAppUtils.walletChainToName(AveCacheData.globalConfig.chains_support_monitor.get(position)));
                ((TextView) view.findViewById(R.id.tv_chain_name_full)).setText("");
                return view;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }
        };

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick sets currentChain and refreshes the add dialog's header; the typed
                // address is checked against it only on confirm.
                currentChain = AveCacheData.globalConfig.chains_support_monitor.get(position);
                updateChainHeader();
                dialog.dismiss();

            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setView(view);
        // Unlike the add dialog, this window is configured after show, with the same bottom-sheet
        // settings.
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = HardwareUtils.getScreenSize(this)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);
    }

    /**
     * Writes to the views of the last add dialog built; before any add dialog has been shown,
     * those fields are still null.
     */
    public final void updateChainHeader() {
        walletChainNameView.setText(AveAppUtils.walletChainToName(currentChain));
        AveAppUtils.loadServerChainIcon(activity, currentChain, chainIconView);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public final void fetchMonitors(final String monitorType, final boolean resetExpand) {
        // The query uses the connected wallet's address and chain, not currentChain, so both lists
        // are filtered by the wallet's chain.
        String walletAddress = AveAppUtils.getWalletAddress(this);
        String chain = AveAppUtils.getWalletChain(activity);
        String url = String.format("/v3/monitor/items?user_address=%s&monitor_type=%s&monitored_chain=%s", walletAddress, monitorType, chain);
        // Both callbacks stop the refresh spinner, whether or not a pull started it.
        OkHttpClientManager.getInstance().requestByGet(this, url, new HttpResponseCallback<ArrayList<MonitorInfo>>() {
            @Override
            public void onError(int statusCode, String msg) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(ArrayList<MonitorInfo> monitors) {
                refreshLayout.setRefreshing(false);

                boolean isTokenMonitor = TextUtils.equals(monitorType, "contract_monitor");
                // When state is kept, expansion flags are carried over by id. Example: the old
                // list has id 7 expanded and id 9 collapsed, and a response with ids 7 and 12
                // gives 7 expanded and 12 collapsed. With resetExpand true, the parsed objects
                // keep whatever isExpand they arrived with.
                if (!resetExpand) {
                    HashMap<Integer, Boolean> stateMap = new HashMap<>();
                    if (isTokenMonitor) {
                        for (MonitorInfo monitorInfo : tokenMonitorList) {
                            stateMap.put(monitorInfo.id, monitorInfo.isExpand);
                        }
                    } else {
                        for (MonitorInfo monitorInfo : addressMonitorList) {
                            stateMap.put(monitorInfo.id, monitorInfo.isExpand);
                        }
                    }
                    for (MonitorInfo monitorInfo : monitors) {
                        monitorInfo.isExpand = stateMap.getOrDefault(monitorInfo.id, false);
                    }
                }

                // Visibility is updated before the adapter is notified, so an empty response shows
                // the empty view.
                if (isTokenMonitor) {
                    tokenMonitorList.clear();
                    tokenMonitorList.addAll(monitors);
                    updateListVisibility();
                    tokenAdapter.notifyDataSetChanged();
                } else {
                    addressMonitorList.clear();
                    addressMonitorList.addAll(monitors); // 钱包地址
                    updateListVisibility();
                    addressAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Posts a new monitor for the connected wallet. On success it closes the dialog and opens
     * MonitorTypeActivity with a MonitorInfo built from the sent values, which has no server id.
     * The list picks up the entry on the next resume reload.
     */
    public final void addMonitor(final AlertDialog dialog, boolean isToken, final String address, final String chain, final String remark) {
        boolean isTokenMonitor = isToken;
        String monitorType = isTokenMonitor ? "contract_monitor" : "address_monitor";
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_address", AveAppUtils.getWalletAddress(activity));
        map.put("monitored_content", address);
        map.put("monitored_chain", chain);
        map.put("monitor_type", monitorType);
        map.put("remark", remark);
        OkHttpClientManager.getInstance().requestByPost(this, "/v3/monitor/content/add", map, new HttpResponseCallback<Object>() {
            @Override
            public void onError(int status, String msg) {
                // A message equal to "unsupported chain", ignoring case, gets a toast naming the
                // chain; any other error gets the generic add error. The dialog stays open either
                // way.
                if ("unsupported chain".equalsIgnoreCase(msg)) {
                    String errorMsgText = String.format(getString(R.string.monitor_error_text), AveAppUtils.walletChainToName(chain));
                    Toast.makeText(SkyEyeMonitorManageActivity.this, errorMsgText, Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(SkyEyeMonitorManageActivity.this, getString(R.string.monitor_add_error_text), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Object response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(activity, MonitorTypeActivity.class);
                MonitorInfo monitorInfo = new MonitorInfo();
                monitorInfo.monitor_type = monitorType;
                monitorInfo.monitored_chain = chain;
                monitorInfo.monitored_content = address;
                monitorInfo.remark = remark;
                intent.putExtra("monitor_info", monitorInfo);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the entry's own stored user_address, content, chain and type, not the current wallet's
     * address. On success it removes the entry from the list chosen by its monitor_type and
     * refreshes that list; a failed request changes nothing on screen.
     */
    public final void deleteMonitor(final MonitorInfo monitorInfo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_address", monitorInfo.user_address);
        map.put("monitored_content", monitorInfo.monitored_content);
        map.put("monitored_chain", monitorInfo.monitored_chain);
        map.put("monitor_type", monitorInfo.monitor_type);
        OkHttpClientManager.getInstance().requestByPost(this, "/v3/monitor/content/delete", map, new HttpResponseCallback<Object>() {
            @Override
            public void onError(int statusCode, String msg) {

            }

            @Override
            public void onSuccess(Object response) {
                boolean isTokenMonitor = TextUtils.equals(monitorInfo.monitor_type, "contract_monitor");
                if (isTokenMonitor) {
                    // List.remove matches by equals, which finds the object this row was bound to
                    // while the list still holds it.
                    tokenMonitorList.remove(monitorInfo);
                    updateListVisibility();
                    tokenAdapter.notifyDataSetChanged();
                } else {
                    addressMonitorList.remove(monitorInfo);
                    updateListVisibility();
                    addressAdapter.notifyDataSetChanged();
                }
            }
        });
    }

}
