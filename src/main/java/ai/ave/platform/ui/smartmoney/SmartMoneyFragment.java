/*
 * Shows a chain-tabbed list of smart-money wallets as two side-by-side RecyclerViews, one for
 * addresses and one for statistics. Both are fed from the same dataList and kept in vertical step
 * by the two scroll listeners. init wires the views, restores the saved filter and calls
 * refreshContent(true), which fetches the chain config, rebuilds the tabs and lets the tab
 * selection trigger fetchSmartMoneyList. Each list request is built from the selected chain, the
 * one active sort in SmartMoneySortInfo and the filter items, and a sequence number discards
 * replies that are no longer the newest. Tapping a row opens wallet details and writes a returned
 * remark back into that row; tapping a top-3 entry opens WhaleTrackingActivity.
 */
package ai.ave.platform.ui.smartmoney;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.BaseChainConfigInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.SmartMoneyChainInfo;
import ai.ave.platform.model.SmartMoneyDataInfo;
import ai.ave.platform.model.SmartMoneyFilterInfo;
import ai.ave.platform.model.SmartMoneyTopProfitInfo;
import ai.ave.platform.ui.BaseFragment;
import ai.ave.platform.ui.HomeDiscoveryFragment;
import ai.ave.platform.ui.WhaleTrackingActivity;
import ai.ave.platform.ui.smartmoney.adapter.SmartMoneyAddressAdapter;
import ai.ave.platform.ui.smartmoney.adapter.SmartMoneyInfoAdapter;
import ai.ave.platform.ui.wallet.helper.WalletHelper;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDimenUtils;
import ai.ave.platform.util.AveSkeletonUtils;
import ai.ave.platform.util.FastJsonUtil;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ave.skeleton.interfaces.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;

public class SmartMoneyFragment extends BaseFragment {
    private TabLayout tabLayout;
    private View emptyView;
    private RecyclerView addressList; //地址列表
    private RecyclerView infoList;  //数据列表
    private RecyclerView shadowList; //数据 影子列表（仅用于显示骨架屏）

    private int syncMode = 0; //列表的滑动同步，0:无，1:以左侧为准，2:以右侧为准
    /**
     * Filled from the config endpoint, and tab positions index into it, so it is rebuilt together
     * with the tabs in setupTabs.
     */
    private final ArrayList<SmartMoneyChainInfo> chainList = new ArrayList<>();
    /**
     * Single backing list bound to both adapters and replaced in place on each accepted reply.
     * Whether it is empty decides, in setLoadingState, between showing the empty view and showing
     * the lists.
     */
    private final ArrayList<SmartMoneyDataInfo> dataList = new ArrayList<>();
    /**
     * Last tab position chosen by the user. It is reused to reselect the same chain after the tabs
     * are rebuilt, falling back to 0 if the new chain list is shorter.
     */
    private int selectedChainIndex = 0;
    /**
     * Incremented by each list request, and a reply is applied only if its captured value still
     * equals this. With request 1 for one chain and request 2 for another, a late reply to request
     * 1 is ignored.
     */
    private int listRequestSeq = 0;
    /**
     * Restored from shared preferences in loadFilterConfig and replaced wholesale by the dialog's
     * reset, so code reads this field each time rather than holding on to an older object.
     */
    private SmartMoneyFilterInfo filterInfo;
    /**
     * Starts with profit sorting descending (pnlSort = -1), which matches the default sortField
     * and sortDirection.
     */
    private final SmartMoneySortInfo sortInfo = new SmartMoneySortInfo();

    private SkeletonScreen skeletonScreen = null;
    private SmartMoneyAddressAdapter addressAdapter = null;
    private SmartMoneyInfoAdapter infoAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_discovery_smart_money;
    }

    /**
     * Reports the vertical offset of the statistics list, which the address list follows; it is 0
     * before init has found the view.
     */
    public int getScrollY() {
        return null == infoList ? 0 : infoList.computeVerticalScrollOffset();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        this.tabLayout = rootView.findViewById(R.id.tl_smart_money_chains);
        this.emptyView = rootView.findViewById(R.id.smart_money_view_empty);
        // The click listeners passed here are field initializers, so they already exist when init
        // builds the adapters.
        this.addressAdapter = new SmartMoneyAddressAdapter(addressClickListener);
        this.infoAdapter = new SmartMoneyInfoAdapter(infoClickListener, top3ClickListener);

        HorizontalScrollView hsv = rootView.findViewById(R.id.hsv_horizontal_scroll_view);
        hsv.setOverScrollMode(View.OVER_SCROLL_NEVER);

        this.addressList = rootView.findViewById(R.id.rv_smart_money_address_list);
        this.addressList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        this.addressList.setItemAnimator(null);
        this.addressList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.addressList.setAdapter(addressAdapter);

        this.infoList = rootView.findViewById(R.id.rv_smart_money_info_list);
        this.infoList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        this.infoList.setItemAnimator(null);
        this.infoList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.infoList.setAdapter(infoAdapter);

        //影子列表用来呈现骨架屏
        this.shadowList = rootView.findViewById(R.id.rv_smart_money_list_shadow);
        this.shadowList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The shadow list reuses infoAdapter and is visible only while loading, when the skeleton
        // is shown over it instead of the real lists.
        this.shadowList.setAdapter(infoAdapter);

        //两个列表同步滚动
        addressList.addOnScrollListener(new RightSyncScrollListener(this.infoList));
        infoList.addOnScrollListener(new LeftSyncScrollListener(this.addressList));

        // Order matters here: the skeleton must exist and filterInfo must be loaded before
        // refreshContent, because the list request calls setLoadingState on skeletonScreen and
        // reads filterInfo.
        createSkeleton(); //创建骨架屏
        bindSortClicks();  //绑定排序事件
        loadFilterConfig(); //加载筛选配置
        refreshContent(true);
    }

    private void loadFilterConfig() {
        // The stored JSON is the whole SmartMoneyFilterInfo as written by the dialog's reset or
        // confirm. An empty string means nothing was saved yet, and a default object is used.
        String json = SharedPreferenceUtils.getInstance(this.getContext()).getString("key_smart_money_filter_label");
        Log.d("smartmoney", "聪明钱筛选配置json: " + json);
        if (!TextUtils.isEmpty(json)) {
            this.filterInfo = FastJsonUtil.toObject(json, SmartMoneyFilterInfo.class);
        } else {
            this.filterInfo = new SmartMoneyFilterInfo();
        }
        // Refreshes the badge with the restored conditions. It needs rootView, so it runs only
        // after the layout exists.
        updateFilterCount();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_smart_money_sort_by_pnl:
            case R.id.ll_smart_money_sort_by_volume:
            case R.id.ll_smart_money_sort_by_txs:
            case R.id.ll_smart_money_sort_by_win_rate:
            case R.id.ll_smart_money_sort_by_10x:
            case R.id.ll_smart_money_sort_by_4x_to_10x:
            case R.id.ll_smart_money_sort_by_2x_to_4x:
                // Every sort header goes through setSortFlag and then reloads only the list for
                // the current chain; refreshContent redraws the header icons first.
                Log.d("smartmoney", "requestData()...by 接口排序");
                sortInfo.setSortFlag(view.getId());
                refreshContent(false);
                break;
            case R.id.ll_filter:
                showFilterDialog(); //筛选功能
                break;
            default:
                break;
        }
    }

    //绑定排序点击事件
    private void bindSortClicks() {
        // These clicks go to this fragment's onClick, which dispatches on the view id.
        rootView.findViewById(R.id.ll_smart_money_sort_by_pnl).setOnClickListener(this);
        rootView.findViewById(R.id.ll_smart_money_sort_by_volume).setOnClickListener(this);
        rootView.findViewById(R.id.ll_smart_money_sort_by_txs).setOnClickListener(this);
        rootView.findViewById(R.id.ll_smart_money_sort_by_win_rate).setOnClickListener(this);
        rootView.findViewById(R.id.ll_smart_money_sort_by_10x).setOnClickListener(this);
        rootView.findViewById(R.id.ll_smart_money_sort_by_4x_to_10x).setOnClickListener(this);
        rootView.findViewById(R.id.ll_smart_money_sort_by_2x_to_4x).setOnClickListener(this);
        rootView.findViewById(R.id.ll_filter).setOnClickListener(this);
    }

    private void createSkeleton() {
        // The skeleton is laid over the shadow list, not the real lists, so it can be shown while
        // those are hidden.
        skeletonScreen = AveSkeletonUtils.createRecycleViewSkeleton(shadowList, infoAdapter,
                R.layout.layout_skeleton_smart_money_list_item, 12, true);
    }


    /**
     * 下拉刷新列表
     */
    public void refreshData() {
        // When the fragment is detached, no request is made, but the parent's refresh indicator is
        // still stopped.
        if (isAdded()) {
            Log.d("smartmoney", "requestData()...by 下拉刷新");
            refreshContent(true);
        } else stopRefresh();
    }

    private void stopRefresh() {
        // Only a HomeDiscoveryFragment parent gets the stop call; any other parent is left alone.
        Fragment fragment = getParentFragment();
        if (fragment instanceof HomeDiscoveryFragment) ((HomeDiscoveryFragment) fragment).stopRefresh();
    }

    private void refreshContent(boolean refreshChains) {
        // The icons are redrawn on every refresh so that they reflect sortInfo after a header tap.
        refreshSortIcons();
        // The empty view is hidden up front, and setLoadingState decides it again when the reply
        // or failure arrives.
        this.emptyView.setVisibility(View.GONE);
        // true reloads the chains, whose tab selection then loads the list; false reloads only the
        // list for the tab already selected.
        if (refreshChains) this.fetchChains();
        else this.fetchSmartMoneyList();
    }

    //设置排序图标
    private void refreshSortIcons() {
        ImageView ivSortPnl = rootView.findViewById(R.id.iv_smart_money_sort_by_pnl);
        ImageView ivSortVol = rootView.findViewById(R.id.iv_smart_money_sort_by_volume);
        ImageView ivSortTxs = rootView.findViewById(R.id.iv_smart_money_sort_by_txs);
        ImageView ivSortWin = rootView.findViewById(R.id.iv_smart_money_sort_by_win_rate);

        ImageView iv10x = rootView.findViewById(R.id.iv_smart_money_sort_by_10x);
        ImageView iv4xTo10x = rootView.findViewById(R.id.iv_smart_money_sort_by_4x_to_10x);
        ImageView iv2xTo4x = rootView.findViewById(R.id.iv_smart_money_sort_by_2x_to_4x);

        ivSortPnl.setImageResource(getSortIconRes(sortInfo.pnlSort));
        ivSortVol.setImageResource(getSortIconRes(sortInfo.volumeSort));
        ivSortTxs.setImageResource(getSortIconRes(sortInfo.txsSort));
        ivSortWin.setImageResource(getSortIconRes(sortInfo.winRateSort));

        iv10x.setImageResource(getSortIconRes(sortInfo.sort10x));
        iv4xTo10x.setImageResource(getSortIconRes(sortInfo.sort4xTo10x));
        iv2xTo4x.setImageResource(getSortIconRes(sortInfo.sort2xTo4x));
    }

    //获取排序图标
    private int getSortIconRes(Integer sort) {
        // Maps a sort state to an icon: positive is ascending, negative is descending, and both 0
        // and null show the neutral icon. So after pnl cycles to 0, its header looks unsorted.
        int resId = R.mipmap.ic_sort_dir_default;
        if (null != sort) {
            resId = sort > 0 ? R.mipmap.ic_sort_dir_asc : resId;
            resId = sort < 0 ? R.mipmap.ic_sort_dir_desc : resId;
        }
        return resId;
    }

    //获取所有的链
    private void fetchChains() {
        // The parent's refresh indicator is stopped as soon as the chain config answers, on
        // success or failure, before the list itself is loaded.
        OkHttpClientManager.getInstance().requestByGet(getContext(), "/v4/tokens/smart_wallet/config",
                new HttpResponseCallback<ArrayList<SmartMoneyChainInfo>>() {
                    @Override
                    public void onError(int code, String error) {
                        stopRefreshData();
                        Log.d("smartmoney", "请求聪明钱链失败..." + error);
                    }

                    @Override
                    public void onSuccess(ArrayList<SmartMoneyChainInfo> content) {
                        stopRefreshData();
                        Log.d("smartmoney", "请求聪明钱链..." + "成功: " + content.size());
                        // The chain list is replaced whole, then the tabs are rebuilt from it, so
                        // positions in the list and in the tabs stay aligned.
                        chainList.clear();
                        chainList.addAll(content);
                        setupTabs();
                    }
                });
    }

    private void setupTabs() {
        // Listeners are cleared before the tabs are removed, so dropping the old tabs cannot fire
        // the old selection listener and start a list request.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_tab_light),
                ContextCompat.getColor(activity, R.color.colorAccent));

        //创建Tab列表
        for (BaseChainConfigInfo item : chainList) {
            // Tabs are added unselected, so no selection happens until selectCurrentTab runs after
            // the listener is attached.
            tabLayout.addTab(tabLayout.newTab().setText(item.name), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the position so a later chain refresh reselects it, then loads that
                // chain's list.
                selectedChainIndex = tab.getPosition();
                fetchSmartMoneyList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //选中列表中的链
        this.tabLayout.post(this::selectCurrentTab);
    }


    private void selectCurrentTab() {
        // Clamps a stale index: with 3 chains and selectedChainIndex 5 it selects tab 0, and with
        // index 2 it keeps tab 2.
        tabLayout.getTabAt(this.selectedChainIndex > chainList.size() - 1 ? 0 : selectedChainIndex).select();
    }

    //获取聪明钱数据
    private void fetchSmartMoneyList() {
        if (!isAdded()) return;  //Fragment未添加时直接返回
        // No selected tab (position -1) means there is no chain to query. The loading state is
        // closed instead, so either the current data or the empty view shows.
        if (tabLayout.getSelectedTabPosition() < 0) {
            setLoadingState(View.GONE);
            return;
        }
        // This request's number is captured before the async call and compared against
        // listRequestSeq when the reply comes back.
        final int requestSeq = ++listRequestSeq;
        // 0 is View.VISIBLE, which shows the skeleton and hides both lists and the empty view.
        setLoadingState(0);

        final String curSymbol = chainList.get(tabLayout.getSelectedTabPosition()).net_name;
        // Sets sortField and sortDirection from sortInfo before they are read into the path below.
        this.resolveSortParams();

        String filterQuery = buildFilterQuery();
        String address = AveAppUtils.getWalletAddress(activity);
        // keyword carries the address from the filter dialog. The filter suffix already starts
        // with "&", so it is appended directly after sort_dir.
        String path = String.format("/v4/tokens/smart_wallet/list?keyword=%s&self_address=%s&chain=%s" +
                        "&sort=%s&sort_dir=%s%s", filterInfo.queryAddress, address, curSymbol,
                sortField, sortDirection, filterQuery);
        Log.d("smartmoney", "聪明钱请求url: " + path);

        OkHttpClientManager.getInstance().requestByGet(this.getContext(), path,
                new HttpResponseCallback<ArrayList<SmartMoneyDataInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<SmartMoneyDataInfo> content) {
                        Log.d("smartmoney", "请求聪明钱数据...成功: " + content.size());
                        // Replies from superseded requests are dropped before touching dataList,
                        // so a slow reply for an earlier chain or sort cannot overwrite the newer
                        // list.
                        if (requestSeq != listRequestSeq) return;
                        dataList.clear();
                        dataList.addAll(content);
                        // Both adapters get the same list, so rows in the address and statistics
                        // columns line up by position.
                        addressAdapter.bindData(dataList);  //绑定地址数据
                        infoAdapter.bindData(dataList);  //绑定统计数据
                        setLoadingState(View.GONE);
                    }

                    @Override
                    public void onError(int code, String error) {
                        Log.d("smartmoney", "请求聪明钱数据失败..." + error);
                        if (requestSeq != listRequestSeq) return;
                        // On failure dataList keeps its previous rows, so the old list stays
                        // visible; the empty view shows only when nothing was loaded before.
                        setLoadingState(View.GONE);
                    }
                });
    }

    //排序参数
    private String sortField = "total_profit";
    private String sortDirection = "desc";

    private void resolveSortParams() {
        // Exactly one field of sortInfo is non-null at any time, so the first non-null one picks
        // the field. Direction is asc only for a positive state; -1 and 0 both give desc, so a
        // header cycled to its neutral state still sorts by that field descending.
        if (null != sortInfo.pnlSort) { //降序、升序、关闭
            this.sortField = "total_profit";
            this.sortDirection = sortInfo.pnlSort > 0 ? "asc" : "desc";
        } else if (null != sortInfo.volumeSort) { //降序、升序、关闭
            this.sortField = "total_volume";
            this.sortDirection = sortInfo.volumeSort > 0 ? "asc" : "desc";
        } else if (null != sortInfo.txsSort) { //降序、升序、关闭
            this.sortField = "total_trades";
            this.sortDirection = sortInfo.txsSort > 0 ? "asc" : "desc";
        } else if (null != sortInfo.winRateSort) { //降序、升序、关闭
            this.sortField = "token_profit_rate";
            this.sortDirection = sortInfo.winRateSort > 0 ? "asc" : "desc";
        } else if (null != sortInfo.sort10x) {
            this.sortField = "profit_above_900_percent_num";
            this.sortDirection = sortInfo.sort10x > 0 ? "asc" : "desc";
        } else if (null != sortInfo.sort4xTo10x) {
            this.sortField = "profit_300_900_percent_num";
            this.sortDirection = sortInfo.sort4xTo10x > 0 ? "asc" : "desc";
        } else if (null != sortInfo.sort2xTo4x) {
            this.sortField = "profit_100_300_percent_num";
            this.sortDirection = sortInfo.sort2xTo4x > 0 ? "asc" : "desc";
        }
    }

    private void showFilterDialog() {
        // The dialog edits filterInfo directly. The address and the two toggles are written on
        // each change, while the min and max boxes only stage values in editMin and editMax until
        // confirm.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_smart_money_filter, null);
        ImageView ivAddressClear = contentView.findViewById(R.id.iv_smart_money_address_search_input_clear);
        ivAddressClear.setVisibility(TextUtils.isEmpty(filterInfo.queryAddress) ? View.GONE : View.VISIBLE);

        final EditText edtAddressSearch = contentView.findViewById(R.id.edt_smart_money_address_search);
        edtAddressSearch.setText(filterInfo.queryAddress);
        edtAddressSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString()))
                    ivAddressClear.setVisibility(View.VISIBLE);
                else ivAddressClear.setVisibility(View.GONE);
                // The address is stored at once, so even closing with the X icon leaves it in
                // filterInfo for the next list request. It is persisted only on reset or confirm.
                filterInfo.queryAddress = editable.toString();
            }
        });
        ivAddressClear.setOnClickListener(v -> {
            // Setting empty text also fires afterTextChanged, which hides the clear icon.
            edtAddressSearch.setText("");
            filterInfo.queryAddress = "";
        });

        final TextView tvHighRisk = contentView.findViewById(R.id.tv_smart_money_filter_high_risk);
        final TextView tvHideSmall = contentView.findViewById(R.id.tv_smart_money_filter_hide_small);
        final TextView tvReset = contentView.findViewById(R.id.tv_smart_money_filter_reset);
        final TextView tvConfirm = contentView.findViewById(R.id.tv_smart_money_filter_confirm);
        tvHighRisk.setSelected(filterInfo.filterHighRiskPool);
        tvHideSmall.setSelected(filterInfo.hideSmallAssets);

        //绑定过滤条件
        LinearLayout ll_smart_money_filter_10x_plus = contentView.findViewById(R.id.ll_smart_money_filter_10x_plus);
        LinearLayout ll_smart_money_filter_4x_to_10x = contentView.findViewById(R.id.ll_smart_money_filter_4x_to_10x);
        LinearLayout ll_smart_money_filter_2x_to_4x = contentView.findViewById(R.id.ll_smart_money_filter_2x_to_4x);
        // Each range row is matched to a filter item by its query key, and buildFilterQuery turns
        // that key into key_min and key_max parameters.
        bindFilterItem(ll_smart_money_filter_10x_plus, "profit_above_900_percent_num");
        bindFilterItem(ll_smart_money_filter_4x_to_10x, "profit_300_900_percent_num");
        bindFilterItem(ll_smart_money_filter_2x_to_4x, "profit_100_300_percent_num");

        tvHighRisk.setOnClickListener(v -> {
            tvHighRisk.setSelected(!tvHighRisk.isSelected());
            filterInfo.filterHighRiskPool = tvHighRisk.isSelected();
        });
        tvHideSmall.setOnClickListener(v -> {
            tvHideSmall.setSelected(!tvHideSmall.isSelected());
            filterInfo.hideSmallAssets = tvHideSmall.isSelected();
        });
        tvReset.setOnClickListener(v -> {
            // Reset replaces filterInfo with a new default object, persists it, updates the badge
            // and reloads the list without refetching the chains.
            alertDialog.dismiss();
            filterInfo = new SmartMoneyFilterInfo();
            String json = JSON.toJSONString(filterInfo);
            Log.d("smartmoney", "重置后写入的筛选配置：" + json);
            SharedPreferenceUtils.getInstance(activity).
                    saveString("key_smart_money_filter_label", json);
            updateFilterCount();
            refreshContent(false);
        });
        tvConfirm.setOnClickListener(v -> {
            alertDialog.dismiss();
            // Confirm copies the staged box values into min and max, and an empty box clears its
            // bound. So only confirmed values reach buildFilterQuery and the badge count.
            for (SmartMoneyFilterInfo.SmartMoneyFilterItemInfo item : filterInfo.items) {
                if (!TextUtils.isEmpty(item.editMin)) item.min = item.editMin;
                else item.min = "";

                if (!TextUtils.isEmpty(item.editMax)) item.max = item.editMax;
                else item.max = "";
            }
            // The whole filter, including the staged edit fields, is saved under the same key that
            // loadFilterConfig reads.
            String json = JSON.toJSONString(filterInfo);
            Log.d("smartmoney", "确认后写入的筛选配置：" + json);
            SharedPreferenceUtils.getInstance(activity).
                    saveString("key_smart_money_filter_label", json);
            updateFilterCount();
            refreshContent(false);
        });
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.setView(contentView);
        alertDialog.show();
        // Window sizing is applied after show(): the dialog is pinned to the bottom, uses the full
        // screen width, is 460 dp tall and has a transparent background.
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(getActivity())[0];
        lp.height = AveDimenUtils.dp2px(getActivity(), 460.0F);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }

    //刷新筛选条件
    private void updateFilterCount() {
        // Counts active conditions: 1 for a non-empty address plus 1 for each item with a min or a
        // max. An address plus a 10X+ range with min 2 and max 5 shows 2.
        int conditionCount = !TextUtils.isEmpty(filterInfo.queryAddress) ? 1 : 0;
        for (SmartMoneyFilterInfo.SmartMoneyFilterItemInfo item : filterInfo.items) {
            if (!TextUtils.isEmpty(item.min) || !TextUtils.isEmpty(item.max)) conditionCount++;
        }
        TextView tvFilterCount = rootView.findViewById(R.id.tv_smart_money_filter_count);
        tvFilterCount.setText(String.valueOf(conditionCount));
    }

    private void bindFilterItem(LinearLayout ll_smart_money_filter_item, String key) {
        // Finds the stored item for this key or falls back to a new one. Items found by the stream
        // always have a non-empty queryKey, so an empty one means the fallback was used; it then
        // gets the key and is appended, so later dialogs and requests see it.
        final SmartMoneyFilterInfo.SmartMoneyFilterItemInfo item = this.filterInfo.items.stream().
                filter(info -> matchesQueryKey(key, info)).findFirst().
                orElse(new SmartMoneyFilterInfo.SmartMoneyFilterItemInfo());
        if (TextUtils.isEmpty(item.queryKey)) {
            item.queryKey = key;
            filterInfo.items.add(item);
        }
        TextView tvLabel = ll_smart_money_filter_item.findViewById(R.id.tv_label);
        EditText etMin = ll_smart_money_filter_item.findViewById(R.id.et_min);
        EditText etMax = ll_smart_money_filter_item.findViewById(R.id.et_max);
        // Number-only input for the counts typed into the range boxes.
        etMin.setInputType(InputType.TYPE_CLASS_NUMBER);
        etMax.setInputType(InputType.TYPE_CLASS_NUMBER);

        //设置筛选标题
        switch (key) {
            case "profit_100_300_percent_num":
                tvLabel.setText("2X ~ 4X");
                break;
            case "profit_300_900_percent_num":
                tvLabel.setText("4X ~ 10X");
                break;
            case "profit_above_900_percent_num":
                tvLabel.setText("10X+");
                break;
            default:
                break;
        }
        //设置筛选的初始值
        etMin.setText(TextUtils.isEmpty(item.min) ? "" : item.min);
        etMax.setText(TextUtils.isEmpty(item.max) ? "" : item.max);
        item.editMin = item.min;
        item.editMax = item.max;
        //设置输入框监听
        etMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stages the trimmed text; it becomes item.min only when confirm is tapped.
                item.editMin = etMin.getText().toString().trim();
            }
        });
        etMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.editMax = etMax.getText().toString().trim();
            }
        });
    }

    private static boolean matchesQueryKey(String key, SmartMoneyFilterInfo.SmartMoneyFilterItemInfo info) {
        // Empty query keys never match, so items without a key are never picked.
        return !TextUtils.isEmpty(info.queryKey) && key.equals(info.queryKey);
    }


    private String buildFilterQuery() {
        // Builds a suffix of &key_min=value and &key_max=value pairs. With one item keyed
        // profit_above_900_percent_num, min "3" and max empty, it returns
        // "&profit_above_900_percent_num_min=3"; with no items or no bounds it returns an empty
        // string.
        StringBuilder filterQuery = new StringBuilder();
        for (SmartMoneyFilterInfo.SmartMoneyFilterItemInfo item : filterInfo.items) {
            if (!TextUtils.isEmpty(item.min)) {
                filterQuery.append("&");
                filterQuery.append(item.queryKey);
                filterQuery.append("_min");
                filterQuery.append("=");
                filterQuery.append(item.min);
            }
            if (!TextUtils.isEmpty(item.max)) {
                filterQuery.append("&");
                filterQuery.append(item.queryKey);
                filterQuery.append("_max");
                filterQuery.append("=");
                filterQuery.append(item.max);
            }
        }
        return filterQuery.toString();
    }


    private void setLoadingState(int state) {
        // View.VISIBLE shows the skeleton over the shadow list and hides everything else. Any
        // other value ends loading and shows either the empty view or both lists, depending on
        // whether dataList has rows.
        if (state == View.VISIBLE) {
            this.shadowList.setVisibility(View.VISIBLE);
            this.addressList.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.GONE);
            this.infoList.setVisibility(View.GONE);
            this.skeletonScreen.show();
        } else {
            this.skeletonScreen.hide();
            this.shadowList.setVisibility(View.GONE);
            if (dataList.isEmpty()) {
                this.emptyView.setVisibility(View.VISIBLE);
                this.addressList.setVisibility(View.GONE);
                this.infoList.setVisibility(View.GONE);
            } else {
                this.emptyView.setVisibility(View.GONE);
                this.addressList.setVisibility(View.VISIBLE);
                this.infoList.setVisibility(View.VISIBLE);
            }
        }
    }

    public void stopRefreshData() {
        if (null != getParentFragment()) {
            ((HomeDiscoveryFragment) getParentFragment()).stopRefresh();
        }
    }

    /**
     * Set right before launching the wallet page and -1 until then. The result callback checks it
     * against dataList's size before using it.
     */
    private int pendingPosition = -1; //暂存当前正在处理的地址行
    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment is created.
     */
    private final ActivityResultLauncher<Intent> walletLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onWalletRemarkResult);
    /**
     * These lambdas forward adapter clicks to the handlers below, and they exist before init
     * builds the adapters.
     */
    private final SmartMoneyAddressAdapter.SmartMoneyAddressClickListener addressClickListener = (item, position) ->
            onAddressItemClick(item, position);
    private final SmartMoneyInfoAdapter.SmartMoneyInfoClickListener infoClickListener = (item, position) ->
            onInfoItemClick(item, position);
    private final SmartMoneyInfoAdapter.SmartMoneyTop3ClickListener top3ClickListener = (item, position) ->
            onTop3ItemClick(item, position);



    private void onWalletRemarkResult(ActivityResult result) {
        // Only result code 1000 carries a remark. The row's data is updated in place, and only
        // that row is redrawn, with "update_remark" as the payload passed to the adapter.
        if (result.getResultCode() == 1000) {
            Intent data = result.getData();
            if (data != null && pendingPosition >= 0 && pendingPosition < dataList.size()) {
                String remark = data.getStringExtra("remark");
                dataList.get(pendingPosition).remark = remark;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addressAdapter.notifyItemChanged(pendingPosition, "update_remark");
                    }
                });
            }
        }
    }


    //点击了[地址列表]
    private void onAddressItemClick(SmartMoneyDataInfo item, int position) {
        Log.d("smartmoney", "点击了钱包地址区域，跳转钱包详情页...");
        openWalletDetail(getContext(), item, position);
    }

    //点击了[统计数据]
    private void onInfoItemClick(SmartMoneyDataInfo item, int position) {
        Log.d("smartmoney", "点击了钱包数据区域，跳转钱包详情页");
        openWalletDetail(getContext(), item, position);
    }

    //点击了Top3
    private void onTop3ItemClick(SmartMoneyDataInfo item, int position) {
        Log.d("smartmoney", "点击了Top3数据区域，跳转Token详情页");
        openTokenDetail(item, position);
    }


    //跳转地址详情
    private void openWalletDetail(Context context, SmartMoneyDataInfo item, int position) {
        // Remembers the row before launching, so onWalletRemarkResult knows which entry to update.
        pendingPosition = position;
        Intent intent = WalletHelper.INSTANCE.createWalletDetailIntent(context,
                item.wallet_address, item.chain, null, item.remark, null);
        walletLauncher.launch(intent);
    }


    //跳转Token详情
    private void openTokenDetail(SmartMoneyDataInfo item, int position) {
        Intent intent = new Intent(activity, WhaleTrackingActivity.class);
        // position is used as an index into this wallet's tag_items, not into dataList.
        SmartMoneyTopProfitInfo tokenInfo = item.tag_items.get(position);
        // Builds a minimal CoinInfo for WhaleTrackingActivity from the token entry and the
        // wallet's chain.
        CoinInfo coinInfo = new CoinInfo();
        coinInfo.symbol = tokenInfo.symbol;
        coinInfo.token = tokenInfo.address;
        coinInfo.chain = item.chain;

        // A missing remark is sent as an empty wallet name.
        intent.putExtra("wallet_name", TextUtils.isEmpty(item.remark) ? "" : item.remark);
        intent.putExtra("wallet_address", item.wallet_address);
        intent.putExtra("token_info", (Serializable) coinInfo);
        intent.putExtra("from_market", false);
        startActivity(intent);
    }

    //聪明钱列表同步滚动
    private class RightSyncScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Attached to the address list. While that list is dragged or settling, this sets syncMode
         * to 1 and mirrors each scroll delta onto the statistics list; going idle resets the mode
         * to 0.
         */
        private final RecyclerView targetList;

        RightSyncScrollListener(RecyclerView targetList) {
            this.targetList = targetList;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Any non-idle state claims the shared mode, so the other list's listener, which
            // forwards only under mode 2, does not send the mirrored scroll back.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                syncMode = 0;
            } else {
                syncMode = 1;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (syncMode == 1) {
                targetList.scrollBy(dx, dy);
            }
        }
    }

    private class LeftSyncScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Same as RightSyncScrollListener but for the statistics list, using mode 2 to drive the
         * address list.
         */
        private final RecyclerView targetList;

        LeftSyncScrollListener(RecyclerView targetList) {
            this.targetList = targetList;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                syncMode = 0;
            } else {
                syncMode = 2;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (syncMode == 2) {
                targetList.scrollBy(dx, dy);
            }
        }
    }

    //排序
    private static class SmartMoneySortInfo {
        /**
         * Each field holds one header's state: 1 is ascending, -1 descending, 0 neutral and null
         * inactive. The initial state is pnl descending.
         */
        Integer pnlSort = -1; //降序、升序、关闭
        Integer volumeSort = null;
        Integer txsSort = null;
        Integer winRateSort = null;
        Integer sort10x = null;
        Integer sort4xTo10x = null;
        Integer sort2xTo4x = null;

        @SuppressLint("NonConstantResourceId")
        void setSortFlag(int sortFlag) {
            // Each tap cycles the tapped header: null or 0 goes to 1, 1 goes to -1, and -1 goes to
            // 0, while every other header is set to null. From the start state, tapping pnl gives
            // 0, then 1, then -1; tapping volume instead gives volumeSort 1 and clears pnlSort. An
            // id matching no branch leaves every field unchanged.
            if (sortFlag == R.id.ll_smart_money_sort_by_pnl) {
                if (null != pnlSort && pnlSort > 0) {
                    pnlSort = -1;
                } else if (null != pnlSort && pnlSort < 0) {
                    pnlSort = 0;
                } else {
                    pnlSort = 1;
                }
                volumeSort = null;
                txsSort = null;
                winRateSort = null;
                sort10x = null;
                sort4xTo10x = null;
                sort2xTo4x = null;
            } else if (sortFlag == R.id.ll_smart_money_sort_by_volume) {
                if (null != volumeSort && volumeSort > 0) {
                    volumeSort = -1;
                } else if (null != volumeSort && volumeSort < 0) {
                    volumeSort = 0;
                } else {
                    volumeSort = 1;
                }
                pnlSort = null;
                txsSort = null;
                winRateSort = null;
                sort10x = null;
                sort4xTo10x = null;
                sort2xTo4x = null;
            } else if (sortFlag == R.id.ll_smart_money_sort_by_txs) {
                if (null != txsSort && txsSort > 0) {
                    txsSort = -1;
                } else if (null != txsSort && txsSort < 0) {
                    txsSort = 0;
                } else {
                    txsSort = 1;
                }
                pnlSort = null;
                volumeSort = null;
                winRateSort = null;
                sort10x = null;
                sort4xTo10x = null;
                sort2xTo4x = null;
            } else if (sortFlag == R.id.ll_smart_money_sort_by_win_rate) {
                if (null != winRateSort && winRateSort > 0) {
                    winRateSort = -1;
                } else if (null != winRateSort && winRateSort < 0) {
                    winRateSort = 0;
                } else {
                    winRateSort = 1;
                }
                pnlSort = null;
                volumeSort = null;
                txsSort = null;
                sort10x = null;
                sort4xTo10x = null;
                sort2xTo4x = null;
            } else if (sortFlag == R.id.ll_smart_money_sort_by_10x) {
                if (null != sort10x && sort10x > 0) {
                    sort10x = -1;
                } else if (null != sort10x && sort10x < 0) {
                    sort10x = 0;
                } else {
                    sort10x = 1;
                }
                pnlSort = null;
                volumeSort = null;
                txsSort = null;
                winRateSort = null;
                sort4xTo10x = null;
                sort2xTo4x = null;
            } else if (sortFlag == R.id.ll_smart_money_sort_by_4x_to_10x) {
                if (null != sort4xTo10x && sort4xTo10x > 0) {
                    sort4xTo10x = -1;
                } else if (null != sort4xTo10x && sort4xTo10x < 0) {
                    sort4xTo10x = 0;
                } else {
                    sort4xTo10x = 1;
                }
                pnlSort = null;
                volumeSort = null;
                txsSort = null;
                winRateSort = null;
                sort10x = null;
                sort2xTo4x = null;
            } else if (sortFlag == R.id.ll_smart_money_sort_by_2x_to_4x) {
                if (null != sort2xTo4x && sort2xTo4x > 0) {
                    sort2xTo4x = -1;
                } else if (null != sort2xTo4x && sort2xTo4x < 0) {
                    sort2xTo4x = 0;
                } else {
                    sort2xTo4x = 1;
                }
                pnlSort = null;
                volumeSort = null;
                txsSort = null;
                winRateSort = null;
                sort10x = null;
                sort4xTo10x = null;
            }
        }
    }
}
