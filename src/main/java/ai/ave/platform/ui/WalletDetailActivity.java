/*
 * Shows one wallet's profile screen: header stats, per-chain stats, a token holdings table and a
 * paged event history, along with follow (monitor) and whale-tracking actions. init reads the
 * chain, address and name from the intent, wires the views and starts checkMonitored and
 * loadWalletInfo, while selecting the first tab starts loadTokens. Each loader sends a request
 * through OkHttpClientManager, fills shared state (walletStats, tokenList, historyList,
 * monitorStatus) in its callback, and then redraws through helpers such as refreshChains,
 * updateSingleChainStats and updateListVisibility. The token table is two vertical lists fed the
 * same tokenList and kept scrolled together through the scrollSource field; reaching the bottom of
 * either list, or of the history list, asks for the next page. Sort state, the hide-sold and
 * small-asset switches and the history filter live in fields and SharedPreferences and are folded
 * into the request URLs.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.adapter.TokenInfoAdapter;
import ai.ave.platform.chart.custom.DecimalInputFilter;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.http.api.WalletApiService;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.MonitorInfo;
import ai.ave.platform.model.MonitorStatusInfo;
import ai.ave.platform.model.WalletDetailChainInfo;
import ai.ave.platform.model.WalletDetailHistoryFilterConfig;
import ai.ave.platform.model.WalletDetailHistoryInfo;
import ai.ave.platform.model.WalletDetailStatsInfo;
import ai.ave.platform.model.WalletDetailTokenInfo;
import ai.ave.platform.model.WalletTagInfo;
import ai.ave.platform.model.WhaleTrackingAddressInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.helper.WalletHelper;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveDimenUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.WalletDialogHelper;
import ai.ave.platform.view.StatedRecyclerView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class WalletDetailActivity extends BaseActivity {

    /**
     * Computed once when the class is loaded, from the app-wide instance, so
     * AveDexApplication.instance must already be set by then. The adapters and stats views use
     * riseColor for gains, buys, mints and added liquidity, and fallColor for losses, sells, burns
     * and removed liquidity.
     */
    public static final int riseColor = Color.parseColor(AveAppUtils.getRiseColorStr(AveDexApplication.instance));
    public static final int fallColor = Color.parseColor(AveAppUtils.getFallColorStr(AveDexApplication.instance));

    public SwipeRefreshLayout refreshLayout;
    public TextView walletNameView;
    public TextView followView;
    public RecyclerView tokenIconRecycler;
    public HorizontalScrollView tokenScrollView;
    public RecyclerView tokenInfoRecycler;
    public StatedRecyclerView historyRecycler;

    /**
     * tokenIconAdapter and tokenInfoAdapter are both handed the same tokenList, so position N in
     * the left icon column and in the right info table describe the same token; the two lists are
     * scrolled together by LeftSyncScrollListener and RightSyncScrollListener.
     */
    public TokenIconAdapter tokenIconAdapter;
    public TokenInfoAdapter tokenInfoAdapter;
    public HistoryInfoAdapter historyInfoAdapter;
    public RecyclerView tagRecyclerView;
    public WalletTagAdapter walletTagAdapter;
    public TabLayout chainTabLayout;
    public TabLayout tokenHistoryTabLayout;
    public ImageView smallAssetsIcon;
    public ImageView hideSoldIcon;

    /**
     * Built in init from the intent extras; only address and chainDefault are filled in, and the
     * wallet stats, tokens, history and follow requests are built from those two.
     */
    public AveWalletInfo walletInfo;
    /**
     * Null until checkMonitored succeeds, and checkMonitored skips its request when no wallet is
     * connected; while it is null the follow button ignores taps and updateFollowButton draws the
     * not-followed look.
     */
    public MonitorStatusInfo monitorStatus;
    /**
     * Last stats returned by loadWalletInfo; refreshChains and updateSingleChainStats read its
     * wallet_chain_info, so they can only run after it is set.
     */
    public WalletDetailStatsInfo walletStats;
    /**
     * Distinct chains from walletStats in first-seen order; a tab's index in chainTabLayout equals
     * the chain's index here, which is how a selected tab is mapped back to a chain.
     */
    public ArrayList<String> chainList = new ArrayList<>();
    /**
     * Final so both token adapters can keep this same instance: the loaders clear and refill it in
     * place instead of replacing it.
     */
    public final ArrayList<WalletDetailTokenInfo> tokenList = new ArrayList<>();
    /**
     * Pages of events in the order the server returns them; its last element supplies the block
     * number and event id cursor used by loadHistory(true).
     */
    public final ArrayList<WalletDetailHistoryInfo> historyList = new ArrayList<>();
    // which token list drives the synced scrolling: 0 none, 1 icon list, 2 info list
    public int scrollSource = 0;
    /**
     * Primary text color, resolved in init; used when a value has no rise or fall meaning, such as
     * neutral history types, a zero profit or a known wallet age.
     */
    public int defaultTextColor;
    /**
     * An empty sortField and sortDirection mean no column is chosen; cycleSortDirection moves
     * sortDirection through empty, desc, asc and back to empty, clearing sortField on that last
     * step.
     */
    public String sortField = "";
    public String sortDirection = "";
    /**
     * Chain of the currently selected chain tab, set by the listener installed in refreshChains
     * and matched against wallet_chain_info entries.
     */
    public String selectedChain;
    public String walletName = "";
    public String whaleName;
    /**
     * Persisted under key_hide_sold_sw_in_wallet_detail; read in init, flipped by the hide-sold
     * row in onClick and sent to the server as hide_sold=1 or 0.
     */
    public boolean hideSold;
    /**
     * Set only after a remark edit succeeds; the back button then returns result code 1000 with
     * the new remark.
     */
    public boolean remarkChanged = false;
    /**
     * 1-based token page number; only buildTokenUrl changes it, resetting it to 1 for a fresh load
     * or adding 1 before a load-more request.
     */
    public int pageNo = 1;
    /**
     * Guards that turn a second load-more call into a no-op while one is in flight; each is
     * cleared in both the success and error callbacks of its request.
     */
    private boolean isLoadingMoreTokens = false;
    private boolean isLoadingMoreHistory = false;
    /**
     * Loaded by loadFilterConfig at the end of init; loadHistory and the filter dialog read and
     * mutate this object, so history requests depend on init having finished.
     */
    public WalletDetailHistoryFilterConfig historyFilterConfig;

    /**
     * ListView adapter for the history filter dialog's check list. Row 0 acts as the select-all
     * entry: only it swaps between the check and clear drawables, and the dialog's listener gives
     * its taps select-all meaning.
     */
    public static class HistoryFilterOptionAdapter extends BaseAdapter {

        public final Context context;
        public ArrayList<WalletDetailHistoryFilterConfig.HistoryFilterItem> dataList;
        public OnItemClickListener listener = null;

        public HistoryFilterOptionAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return dataList != null ? dataList.size() : 0;
        }

        public ArrayList<WalletDetailHistoryFilterConfig.HistoryFilterItem> getDataList() {
            return dataList;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            HistoryFilterOptionViewHolder holder;
            // Reuses convertView with its holder stored in the tag. The click listener is replaced
            // on every bind so it carries the current position; setListener must have been called
            // before any box is tapped, because listener starts null and is invoked without a
            // check.
            WalletDetailHistoryFilterConfig.HistoryFilterItem data = dataList.get(position);
            if (convertView == null) {
                holder = new HistoryFilterOptionViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_wallet_detail_history_filter_list, null);
                holder.nameView = convertView.findViewById(R.id.tv_wallet_detail_history_filter_item_name);
                holder.checkBox = convertView.findViewById(R.id.cb_wallet_detail_history_filter_item_state);
                convertView.setTag(holder);
            } else {
                holder = (HistoryFilterOptionViewHolder) convertView.getTag();
            }
            holder.nameView.setText(data.name);
            holder.checkBox.setChecked(data.isChecked);
            // Only row 0 changes its button drawable by state; other rows leave the button
            // drawable as it is.
            if (position == 0) {
                holder.checkBox.setButtonDrawable(data.isChecked ? R.mipmap.ic_wallet_detail_item_check : R.mipmap.ic_wallet_detail_item_clear);
            }
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClicked(position);
                }
            });
            return convertView;
        }

        /**
         * The dialog calls this again after each tap with the same list object;
         * notifyDataSetChanged is what makes the ListView redraw the changed check states.
         */
        public void setDataList(ArrayList<WalletDetailHistoryFilterConfig.HistoryFilterItem> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public interface OnItemClickListener {
            void onItemClicked(int position);
        }

        public static class HistoryFilterOptionViewHolder {
            public TextView nameView;
            public CheckBox checkBox;
        }
    }

    /**
     * Checks every filter, row 0 included, so the caller forces row 0 to true first to keep its
     * old state from deciding the result. An empty filters list returns true.
     */
    public final boolean isAllFiltersChecked() {
        boolean result;
        for (WalletDetailHistoryFilterConfig.HistoryFilterItem item : historyFilterConfig.filters) {
            if (!item.isChecked) {
                result = false;
                return result;
            }
        }
        result = true;
        return result;
    }

    /**
     * Edits historyFilterConfig in place: check box taps change its filters at once, while the
     * amount fields are copied in only on confirm, which also saves the config, updates the filter
     * icon and reloads history from the first page. Closing with the X keeps any check changes in
     * memory without saving them or reloading.
     */
    private void showHistoryFilterDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_wallet_detail_history_filter_dialog, null);
        ((TextView) view.findViewById(R.id.tv_wallet_detail_filter_dlg_amount)).setText(String.format(getString(R.string.amount_money_usdt), PriceUtil.getCurrencySymbol()));
        EditText minEdit = view.findViewById(R.id.et_wallet_detail_history_filter_min);
        EditText maxEdit = view.findViewById(R.id.et_wallet_detail_history_filter_max);
        // The fields are prefilled from the current config, then both inputs are limited through
        // DecimalInputFilter.
        minEdit.setText(historyFilterConfig.amount_min);
        maxEdit.setText(historyFilterConfig.amount_max);
        minEdit.setFilters(new InputFilter[]{new DecimalInputFilter(8, 2)});
        maxEdit.setFilters(new InputFilter[]{new DecimalInputFilter(8, 2)});
        ListView optionsListView = view.findViewById(R.id.lv_wallet_detail_filter_option_list);
        HistoryFilterOptionAdapter adapter = new HistoryFilterOptionAdapter(this);
        optionsListView.setAdapter(adapter);
        adapter.setDataList(historyFilterConfig.filters);
        adapter.setListener(new HistoryFilterOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Tapping row 0 flips select-all: if it was checked every row is cleared,
                // otherwise every row is set. Example with rows all, a, b all checked: a tap on
                // row 0 leaves all three unchecked.
                if (position == 0) {
                    if (historyFilterConfig.filters.get(0).isChecked) {
                        for (int i = 1; i < historyFilterConfig.filters.size(); i++) {
                            historyFilterConfig.filters.get(i).isChecked = false;
                        }
                        historyFilterConfig.filters.get(0).isChecked = false;
                    } else {
                        for (int i = 1; i < historyFilterConfig.filters.size(); i++) {
                            historyFilterConfig.filters.get(i).isChecked = true;
                        }
                        historyFilterConfig.filters.get(0).isChecked = true;
                    }
                } else {
                    WalletDetailHistoryFilterConfig.HistoryFilterItem data = historyFilterConfig.filters.get(position);
                    // Any other entry toggles alone, and then index 0 is recomputed from the other
                    // entries.
                    data.isChecked = !data.isChecked;
                    // Setting row 0 to true first means isAllFiltersChecked only decides on the
                    // other rows. Example: rows false, true, false; tapping row 2 gives true,
                    // true, true, and then tapping row 1 gives false, false, true.
                    historyFilterConfig.filters.get(0).isChecked = true;
                    historyFilterConfig.filters.get(0).isChecked = isAllFiltersChecked();
                }
                adapter.setDataList(historyFilterConfig.filters);
            }
        });
        view.findViewById(R.id.iv_wallet_detail_history_filter_dlg_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_wallet_detail_filter_dlg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String min = minEdit.getText().toString();
                String max = maxEdit.getText().toString();
                // An amount that begins with a dot is refused silently and the dialog stays open;
                // empty strings pass and are stored as they are.
                if (!min.startsWith(".") && !max.startsWith(".")) {
                    historyFilterConfig.amount_min = min;
                    historyFilterConfig.amount_max = max;
                    // Stored with fastjson as one JSON string under
                    // key_wallet_detail_filter_label.
                    String filterString = JSON.toJSONString(historyFilterConfig);
                    SharedPreferenceUtils.getInstance(activity).saveString("key_wallet_detail_filter_label", filterString);
                    updateFilterIcon();
                    // false requests a fresh first page, so historyList is replaced with results
                    // under the new filter.
                    loadHistory(false);
                    dialog.dismiss();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
        // Window attributes are applied after show(): bottom gravity, full screen width and 68
        // percent of the screen height by integer math, e.g. a 2400 px tall screen gives 2400 * 68
        // / 100 = 1632 px.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = HardwareUtils.getScreenSize(this)[0];
        params.height = HardwareUtils.getScreenSize(this)[1] * 68 / 100;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setSystemUiVisibility(2818);
        window.setAttributes(params);
    }

    /**
     * Horizontal tag strip in the header; it binds only each tag's icon. setDataList keeps the
     * caller's list, which here is walletStats.newTags.
     */
    public static class WalletTagAdapter extends RecyclerView.Adapter<WalletTagAdapter.TagViewHolder> {

        public Context context;
        public ArrayList dataList = new ArrayList<>();

        public WalletTagAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }

        public void setDataList(ArrayList<WalletTagInfo> list) {
            this.dataList = list;
            notifyDataSetChanged();
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
            // The cast relies on dataList holding WalletTagInfo objects, which setDataList
            // ensures.
            WalletTagInfo info = (WalletTagInfo) dataList.get(position);
            AveAppUtils.loadWalletTagIcon(context, info.icon, holder.iconView, false);
        }

        @NonNull
        @Override
        public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wallet_detail_wallet_tag_item, parent, false);
            return new TagViewHolder(view);
        }

        public static class TagViewHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;

            public TagViewHolder(@NonNull View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.iv_wallet_detail_wallet_tag);
            }
        }
    }

    /**
     * Left, fixed column of the token table: icon, chain badge, symbol, risk mark and time since
     * the last trade. Its rows pair by position with TokenInfoAdapter's because both adapters get
     * tokenList.
     */
    public static class TokenIconAdapter extends RecyclerView.Adapter<TokenIconAdapter.TokenIconViewHolder> {

        public Context context;
        public ArrayList dataList = new ArrayList<>();

        public TokenIconAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }

        public void setDataList(ArrayList<WalletDetailTokenInfo> list) {
            this.dataList = list;
            notifyDataSetChanged();
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(@NonNull TokenIconViewHolder holder, int position) {
            // Rows are resized on every bind because holders are reused: a hidden token collapses
            // to 0 by 0 and GONE, and a shown one gets back 116 by 44 dp, so a recycled row that
            // held a hidden token does not stay collapsed.
            int h = AveDimenUtils.dp2px(holder.itemView.getContext(), 44f);
            int w = AveDimenUtils.dp2px(holder.itemView.getContext(), 116f);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            WalletDetailTokenInfo tokenInfo = (WalletDetailTokenInfo) dataList.get(position);
            if (tokenInfo.isHide) {
                params.height = 0;
                params.width = 0;
                holder.itemView.setVisibility(View.GONE);
            } else {
                params.height = h;
                params.width = w;
                holder.itemView.setVisibility(View.VISIBLE);
            }
            holder.itemView.setLayoutParams(params);

            // Hidden rows stop here, after their size is set; nothing else about them is drawn.
            if (tokenInfo.isHide) {
                return;
            }
            if (holder.iconView.getTag() == null || !holder.iconView.getTag().toString().equals(tokenInfo.symbol)) {
                String alternate = !TextUtils.isEmpty(tokenInfo.symbol) ? String.valueOf(tokenInfo.symbol.charAt(0)).toUpperCase() : "?";
                AveAppUtils.loadCoinIcon(context, tokenInfo.logo_url, tokenInfo.chain, tokenInfo.token, tokenInfo.symbol, holder.iconView, null, -1, -1);
                holder.iconView.setTag(alternate);
            }
            AveAppUtils.loadServerChainIcon(context, tokenInfo.chain, holder.chainIconView);

            holder.nameView.setText(tokenInfo.symbol);
            // The risk mark shows for a negative risk_level or a risk_score above 60; a score of
            // exactly 60 does not show it, 61 does.
            holder.riskIconView.setVisibility(tokenInfo.risk_level < 0 || tokenInfo.risk_score > 60 ? View.VISIBLE : View.GONE);
            String timeAgo = "--";
            // last_txn_time holds seconds as text and is scaled by 1000 to milliseconds for
            // AveDateUtils. Empty text or "--" shows "--"; other non-numeric text makes
            // Long.parseLong throw NumberFormatException.
            if (!TextUtils.isEmpty(tokenInfo.last_txn_time)) {
                if (!tokenInfo.last_txn_time.equals("--")) {
                    timeAgo = AveDateUtils.showTimeAgoV2(AveDateUtils.formatDate(Long.parseLong(tokenInfo.last_txn_time) * 1000));
                }
            }
            holder.timeView.setText(timeAgo);
            // Tapping a row hands this token to WalletHelper.openMarketPage.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WalletHelper.INSTANCE.openMarketPage(v.getContext(), tokenInfo);
                }
            });
        }

        @NonNull
        @Override
        public TokenIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_wallet_detail_token_icon_item, parent, false);
            return new TokenIconViewHolder(view);
        }

        /**
         * Clears any Glide request still aimed at the recycled image view so a late load can't
         * paint another token's icon into it.
         */
        @Override
        public void onViewRecycled(@NonNull TokenIconViewHolder holder) {
            super.onViewRecycled(holder);
            Glide.with(context).clear(holder.iconView);
        }

        public class TokenIconViewHolder extends RecyclerView.ViewHolder {

            public FrameLayout frameLayout;
            public LinearLayout nameLayout;
            public ImageView iconView;
            public ImageView chainIconView;
            public TextView nameView;
            public ImageView riskIconView;
            public TextView timeView;

            public TokenIconViewHolder(@NonNull View itemView) {
                super(itemView);
                this.frameLayout = itemView.findViewById(R.id.fl_wallet_detail_token_icon);
                this.nameLayout = itemView.findViewById(R.id.ll_wallet_detail_token_name);
                this.iconView = itemView.findViewById(R.id.iv_wallet_detail_token_icon);
                this.chainIconView = itemView.findViewById(R.id.iv_wallet_detail_chain_icon);
                this.nameView = itemView.findViewById(R.id.tv_wallet_detail_token_name);
                this.riskIconView = itemView.findViewById(R.id.iv_wallet_detail_token_high_risk);
                this.timeView = itemView.findViewById(R.id.tv_wallet_detail_time_ago);
            }
        }
    }

    /**
     * Attached to tokenInfoRecycler, with tokenIconRecycler as the partner it moves. Any non-idle
     * scroll state of the info list claims scrollSource 2, and going idle (state 0) releases it
     * back to 0.
     */
    public class LeftSyncScrollListener extends RecyclerView.OnScrollListener {

        public final RecyclerView recyclerView;

        public LeftSyncScrollListener(RecyclerView scrollView) {
            this.recyclerView = scrollView;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            super.onScrollStateChanged(rv, newState);
            if (newState == 0) {
                scrollSource = 0;
            } else {
                scrollSource = 2;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (scrollSource == 2) {
                this.recyclerView.scrollBy(dx, dy);
                WalletDetailActivity.this.syncScrollCheck(recyclerView);
            }
        }
    }

    /**
     * The mirror of LeftSyncScrollListener: attached to tokenIconRecycler, it copies icon-list
     * moves onto tokenInfoRecycler while scrollSource is 1.
     */
    public class RightSyncScrollListener extends RecyclerView.OnScrollListener {

        public final RecyclerView recyclerView;

        public RightSyncScrollListener(RecyclerView scrollView) {
            this.recyclerView = scrollView;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            super.onScrollStateChanged(rv, newState);
            if (newState == 0) {
                scrollSource = 0;
            } else {
                scrollSource = 1;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (scrollSource == 1) {
                this.recyclerView.scrollBy(dx, dy);
                WalletDetailActivity.this.syncScrollCheck(recyclerView);
            }
        }
    }

    /**
     * Binds one event row of the history list. It is an inner class because it reads the
     * activity's defaultTextColor and calls openExplorer.
     */
    public class HistoryInfoAdapter extends RecyclerView.Adapter<HistoryInfoAdapter.HistoryInfoViewHolder> {
        public final Context context;
        public ArrayList dataList;

        public HistoryInfoAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }

        public void setDataList(ArrayList<WalletDetailHistoryInfo> list) {
            this.dataList = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public HistoryInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wallet_detail_history_info_item, parent, false);
            return new HistoryInfoViewHolder(view);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(@NonNull HistoryInfoAdapter.HistoryInfoViewHolder holder, int position) {
            WalletDetailHistoryInfo info = (WalletDetailHistoryInfo) dataList.get(position);
            AveAppUtils.loadCoinIcon(context, info.logo_url, info.chain, info.token, info.symbol, holder.tokenIconView, null, -1, -1);
            AveAppUtils.loadServerChainIcon(context, info.chain, holder.chainIconView);
            holder.tokenNameView.setText(info.symbol);
            holder.riskIconView.setVisibility(info.risk_level < 0 || info.risk_score > 60 ? View.VISIBLE : View.GONE);
            String timeAgo = "--";
            // block_time is seconds and is scaled by 1000 to milliseconds; 0 or a negative value
            // shows "--".
            if (info.block_time > 0) {
                timeAgo = AveDateUtils.showTimeAgoV2(AveDateUtils.formatDate(info.block_time * 1000));
            }
            holder.timeAgoView.setText(timeAgo);

            int color = defaultTextColor;
            String type = "--";
            // Maps event_type to a label and color. ADD_LIQUIDITY and MINT get the rise color,
            // REMOVE_LIQUIDITY and BURN the fall color; for TRANSFER and SWAP, flow_type 0 means
            // in or buy and 1 means out or sell. Any other type, or any other flow_type, keeps
            // "--" in the default color; NEW_PAIR is one of these, though it still gets the
            // two-token amount layout below.
            switch (info.event_type) {
                case "ADD_LIQUIDITY":
                    type = context.getString(R.string.pool_add);
                    color = riseColor;
                    break;
                case "REMOVE_LIQUIDITY":
                    type = context.getString(R.string.pool_remove);
                    color = fallColor;
                    break;
                case "BURN":
                    type = context.getString(R.string.destroy);
                    color = fallColor;
                    break;
                case "MINT":
                    type = context.getString(R.string.create_token);
                    color = riseColor;
                    break;
                case "TRANSFER":
                    if (info.flow_type == 0) {
                        type = context.getString(R.string.wallet_detail_transfer_in);
                        color = riseColor;
                    } else if (info.flow_type == 1) {
                        type = context.getString(R.string.wallet_detail_transfer_out);
                        color = fallColor;
                    }
                    break;
                case "SWAP":
                    if (info.flow_type == 0) {
                        type = context.getString(R.string.buy);
                        color = riseColor;
                    } else if (info.flow_type == 1) {
                        type = context.getString(R.string.sell);
                        color = fallColor;
                    }
                    break;
            }
            holder.typeView.setText(type);
            holder.typeView.setTextColor(color);

            // BURN rows and volumes that AveStringUtils.isDouble rejects show "--"; otherwise the
            // currency symbol is put in front of the formatted volume.
            if (!info.event_type.equalsIgnoreCase("BURN") && AveStringUtils.isDouble(info.volume)) {
                holder.volumeView.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Double.parseDouble(info.volume), 1));
            } else {
                holder.volumeView.setText("--");
            }

            View container = holder.itemView.findViewById(R.id.ll_wallet_detail_amount_and_symbol_2);
            double amount = AveAppUtils.checkParseDouble(info.amount);
            // Liquidity events and NEW_PAIR show the amount with its symbol and, when
            // checkParseDouble(token1_amount) is not 0 and token1_symbol is present, a second
            // amount and symbol. Example: an add with 0 of the second token hides the second row.
            if (info.event_type.equals("ADD_LIQUIDITY") || info.event_type.equals("REMOVE_LIQUIDITY") || info.event_type.equals("NEW_PAIR")) {
                holder.amount1View.setText(PriceUtil.formatPriceByRate2(amount, 2, false, true));
                holder.symbol1View.setText(info.symbol);
                holder.symbol1View.setVisibility(View.VISIBLE);
                double amount2 = AveAppUtils.checkParseDouble(info.token1_amount);
                if (amount2 == 0 || TextUtils.isEmpty(info.token1_symbol)) {
                    container.setVisibility(View.GONE);
                } else {
                    holder.amount2View.setText(PriceUtil.formatPriceByRate2(amount2, 2, false, true));
                    holder.symbol2View.setText(info.token1_symbol);
                    container.setVisibility(View.VISIBLE);
                }
            } else {
                holder.amount1View.setText(PriceUtil.formatPriceByRate2(amount, 1, false));
                holder.symbol1View.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
            }

            // The price follows the same rule as the volume: a BURN row or a non-numeric
            // token_price_u shows "--".
            if (!info.event_type.equalsIgnoreCase("BURN") && AveStringUtils.isDouble(info.token_price_u)) {
                holder.priceView.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Double.parseDouble(info.token_price_u), 2, true));
            } else {
                holder.priceView.setText("--");
            }
            // A row tap opens the transaction page: openExplorer takes its tx-hash branch, so the
            // empty address is used only when tx_hash is empty.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WalletDetailActivity.this.openExplorer("", info.tx_hash, info.chain);
                }
            });
        }

        public class HistoryInfoViewHolder extends RecyclerView.ViewHolder {

            public ImageView tokenIconView;
            public ImageView chainIconView;
            public TextView tokenNameView;
            public ImageView riskIconView;
            public TextView typeView;
            public TextView volumeView;
            public TextView amount1View;
            public TextView amount2View;
            public TextView symbol1View;
            public TextView symbol2View;
            public TextView priceView;
            public TextView timeAgoView;

            public HistoryInfoViewHolder(@NonNull View itemView) {
                super(itemView);
                this.tokenIconView = itemView.findViewById(R.id.iv_wallet_detail_history_token_icon);
                this.chainIconView = itemView.findViewById(R.id.iv_wallet_detail_history_chain_icon);
                this.tokenNameView = itemView.findViewById(R.id.tv_wallet_detail_history_token_name);
                this.riskIconView = itemView.findViewById(R.id.iv_wallet_detail_history_token_high_risk);
                this.typeView = itemView.findViewById(R.id.tv_wallet_detail_history_type);
                this.volumeView = itemView.findViewById(R.id.tv_wallet_detail_history_volume);
                this.amount1View = itemView.findViewById(R.id.tv_wallet_detail_history_amount_1);
                this.amount2View = itemView.findViewById(R.id.tv_wallet_detail_history_amount_2);
                this.symbol1View = itemView.findViewById(R.id.tv_wallet_detail_history_symbol_1);
                this.symbol2View = itemView.findViewById(R.id.tv_wallet_detail_history_symbol_2);
                this.priceView = itemView.findViewById(R.id.tv_wallet_detail_history_price);
                this.timeAgoView = itemView.findViewById(R.id.tv_wallet_detail_history_time_ago);
            }
        }
    }

    /**
     * Builds the bottom sheet for following an address or, with isContract, a contract. The
     * address field is filled and disabled, and the chain label and icon come from the viewed
     * wallet's chainDefault. The chain views are stored in the activity fields because confirm
     * reads the chain back from the label's text.
     */
    private void showAddMonitorDialog(boolean isContract, String address) {
        final AlertDialog hideSmallDialog = new AlertDialog.Builder(this).create();
        final View hideSmallView = LayoutInflater.from(this).inflate(R.layout.dialog_add_whale_tracking_address, null);
        TextView remarksTips = hideSmallView.findViewById(R.id.tv_remarks_cannot_be_empty_tip);
        remarksTips.setVisibility(View.INVISIBLE);
        TextView addressEdt = hideSmallView.findViewById(R.id.edt_address);
        addressEdt.setEnabled(false);
        // The name row is shown only for addresses; contract follows are sent with whatever the
        // hidden name field holds.
        boolean isVisibility = !isContract;
        hideSmallView.findViewById(R.id.ll_wallet_name).setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        chainNameView = hideSmallView.findViewById(R.id.tv_wallet_chain);
        chainIconView = hideSmallView.findViewById(R.id.iv_monitor_chain);
        TextView addressTips = hideSmallView.findViewById(R.id.tv_address_label);
        if (isContract) {
            addressTips.setText(AveAppUtils.isChinese(activity) ? R.string.monitor_contract : R.string.contract);
        } else {
            addressTips.setText(AveAppUtils.isChinese(activity) ? R.string.monitor_address : R.string.wallet);
        }
        EditText addressEdit = hideSmallView.findViewById(R.id.edt_address);
        EditText nameEdit = hideSmallView.findViewById(R.id.edt_name);

        if (!TextUtils.isEmpty(address)) {
            addressEdit.setText(address);
        }
        chainNameView.setText(AveAppUtils.walletChainToName(walletInfo.chainDefault));
        chainNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        AveAppUtils.loadServerChainIcon(activity, walletInfo.chainDefault, chainIconView);

        hideSmallView.findViewById(R.id.ic_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSmallDialog.dismiss();
            }
        });
        // Typing any text hides the empty-remark tip shown by a failed confirm; clearing the field
        // again does not bring it back.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    remarksTips.setVisibility(View.INVISIBLE);
                }
            }
        });
        hideSmallView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order and each failure leaves the dialog open: a missing name
                // for address follows, then no connected wallet, then an address that
                // AveWalletUtils.isValidAddress rejects for the chain. The chain is the label text
                // turned back into a network name by chainNameToNetName.
                String address = addressEdit.getText().toString();
                String name = nameEdit.getText().toString();
                String chain = AveAppUtils.chainNameToNetName(chainNameView.getText().toString());
                if (!isContract && TextUtils.isEmpty(name)) {
                    remarksTips.setVisibility(View.VISIBLE);
                    return;
                }
                if (!AveAppUtils.isWalletConnected(activity, true)) {
                    return;
                }
                if (!AveWalletUtils.isValidAddress(chain, address)) {
                    AveDialogUtils.showToast(R.string.invalid_wallet_address);
                    return;
                }
                requestAddMonitor(hideSmallDialog, isContract, address, chain, name);
            }
        });

        hideSmallDialog.setCanceledOnTouchOutside(true);
        hideSmallDialog.setView(hideSmallView);
        // Attributes are applied before show() here: bottom gravity and full screen width, with no
        // height set.
        Window window = hideSmallDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams params = window.getAttributes();  //设置尺寸和位置
        params.gravity = Gravity.BOTTOM;
        params.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));             //设置背景透明
        window.setAttributes(params);
        hideSmallDialog.show();
    }

    /**
     * Posts the follow with the connected user's address as owner, the target address and chain,
     * monitor_type contract_monitor or address_monitor, and the typed name as remark. Success
     * closes the dialog, publishes AttentionData(address, 1) through WalletHelper, shows a toast
     * and calls checkMonitored so the follow button is redrawn.
     */
    public final void requestAddMonitor(AlertDialog hideSmallDialog, boolean isContract, String address, String chain, String name) {
        String type = isContract ? "contract_monitor" : "address_monitor";
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_address", AveAppUtils.getWalletAddress(activity));
        hashMap.put("monitored_content", address);
        hashMap.put("monitored_chain", chain);
        hashMap.put("monitor_type", type);
        hashMap.put("remark", name);
        OkHttpClientManager.getInstance().requestByPost(this,
                "/v3/monitor/content/add",
                hashMap,
                new HttpResponseCallback<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        if (hideSmallDialog != null) {
                            hideSmallDialog.dismiss();
                        }
                        WalletHelper.INSTANCE.getAttentionData().setValue(new WalletHelper.AttentionData(address, 1));
                        Toast.makeText(getBaseContext(), getString(R.string.followed_successfully), Toast.LENGTH_SHORT).show();
                        checkMonitored();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // The server message "unsupported chain", in any letter case, gets a toast
                        // naming the chain; every other error gets the generic follow-failed
                        // toast.
                        if ("unsupported chain".equalsIgnoreCase(errorMsg)) {
                            String tips = String.format(getString(R.string.monitor_error_text), AveAppUtils.walletChainToName(chain));
                            Toast.makeText(getBaseContext(), tips, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getBaseContext(), getString(R.string.follow_failed), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * position picks the target: 0 or more renames that entry of trackingAddresses, refreshes the
     * given adapter and sends updateWhaleName with holderAddress; a negative position, as the
     * edit-remark button passes with -1, changes this wallet's remark through editRemarkName.
     * walletName is passed to the dialog in both cases.
     */
    public final void showWalletNameEditDialog(final int position, String holderAddress, BaseAdapter adapter) {
        WalletDialogHelper.INSTANCE.showWalletNameEditDialog(this, this.walletName, new WalletDialogHelper.ConfirmListener() {
            @Override
            public void onConfirm(@NonNull String text) {
                if (position >= 0) {
                    // The local name and the list refresh happen before the server request is
                    // sent.
                    WalletDetailActivity.this.trackingAddresses.get(position).name = text;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    WalletDetailActivity.this.updateWhaleName(text, holderAddress);
                } else {
                    WalletDetailActivity.this.editRemarkName(text);
                }
            }
        }, false);
    }

    /**
     * Confirm-delete sheet for the tracking entry at position. Its delete button removes every
     * entry whose whale address matches that entry's, ignoring case, starts a server delete for
     * each, then refreshes the adapter and closes.
     */
    public final void showDeleteTrackingDialog(final int position, BaseAdapter adapter) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_wallet_detail_deletion_confirm_dlg, null);
        view.findViewById(R.id.tv_wallet_detail_tracking_address_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_wallet_detail_tracking_address_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Iterator<WhaleTrackingAddressInfo> iterator = WalletDetailActivity.this.trackingAddresses.iterator();
                // The address is read before the loop so removals inside it can't change which
                // value entries are compared against.
                String selectedAddress = WalletDetailActivity.this.trackingAddresses.get(position).getWhaleAddress();
                WhaleTrackingAddressInfo info;
                while (iterator.hasNext()) {
                    info = iterator.next();
                    if (info.getWhaleAddress().equalsIgnoreCase(selectedAddress)) {
                        iterator.remove();
                        deleteTrackingAddress(info, true);
                    }
                }
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams params = window.getAttributes();  //设置尺寸和位置
        params.gravity = Gravity.BOTTOM;
        params.width = HardwareUtils.getScreenSize(this)[0];
        // The sheet is 61.8 percent of the screen height by integer math: a 2400 px screen gives
        // 2400 * 618 / 1000 = 1483 px.
        params.height = HardwareUtils.getScreenSize(this)[1] * 618 / 1000;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));             //设置背景透明
        window.getDecorView().setSystemUiVisibility(2818);
        window.setAttributes(params);
    }

    /**
     * Static, so it needs only an Activity; it reads and writes the small-asset switch and
     * threshold in SharedPreferences and tells the caller through listener after saving. A stored
     * 0 is shown as 0.01, the same substitution buildTokenUrl makes.
     */
    public static void showHideSmallAssetsDialog(Activity activity, AveDialogUtils.OnConfirmListener listener) {
        View convertView = LayoutInflater.from(activity).inflate(R.layout.dialog_filter_txs, null);
        final AlertDialog hideSmallDialog = new AlertDialog.Builder(activity).create();
        Switch hideSmallSwitch = convertView.findViewById(R.id.sw_transfer);
        EditText amountEdt = convertView.findViewById(R.id.et_money);
        ((TextView) convertView.findViewById(R.id.tv_tips)).setText(activity.getString(R.string.hidden_small_asset_hint_text));
        boolean isChecked = SharedPreferenceUtils.getInstance(activity).getBoolean("key_small_asset_filter_sw_in_wallet_detail");
        float value = SharedPreferenceUtils.getInstance(activity).getFloat("key_small_asset_filter_value_in_wallet_detail");
        if (value == 0) {
            value = 0.01f;
        }
        hideSmallSwitch.setChecked(isChecked);
        amountEdt.setText(String.valueOf(value));
        convertView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String value = amountEdt.getText().toString();
                float s = 0;
                boolean isChecked = hideSmallSwitch.isChecked();
                // An empty amount, or text that doesn't parse as a float, saves 0 and turns the
                // filter off.
                if (!TextUtils.isEmpty(value)) {
                    try {
                        s = Float.parseFloat(value);
                    } catch (NumberFormatException e) {
                        isChecked = false;
                    }
                } else {
                    isChecked = false;
                }
                // The threshold is saved even with the switch off; only the boolean decides
                // whether buildTokenUrl sends it. Example: switch on with "5" saves 5.0 and true,
                // and the listener in onClick reloads tokens with hide_small=5.0.
                SharedPreferenceUtils.getInstance(activity).saveFloat("key_small_asset_filter_value_in_wallet_detail", s);
                SharedPreferenceUtils.getInstance(activity).saveBoolean("key_small_asset_filter_sw_in_wallet_detail", isChecked);
                hideSmallDialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        hideSmallDialog.setView(convertView);
        hideSmallDialog.show();
        Window window = hideSmallDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams params = window.getAttributes();  //设置尺寸和位置
        params.gravity = Gravity.BOTTOM;
        params.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));             //设置背景透明
        window.setAttributes(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_detail;
    }

    /**
     * Sets up the screen from the intent extras for chain, address, wallet name, whale name and
     * token_info. Order matters: the token/history tab listener is registered before its tabs are
     * added, and the wallet requests and filter config come last.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        String chain = getIntent().getStringExtra("extra_key_wallet_detail_wallet_chain");
        String address = getIntent().getStringExtra("extra_key_wallet_detail_wallet_address");
        walletName = getIntent().getStringExtra("extra_key_wallet_detail_wallet_name");
        hideSold = SharedPreferenceUtils.getInstance(activity).getBoolean("key_hide_sold_sw_in_wallet_detail");
        whaleName = getIntent().getStringExtra("extra_key_wallet_detail_whale_name");
        // coinInfo may be absent; the whale-tracking requests return early when it is null.
        coinInfo = (CoinInfo) getIntent().getSerializableExtra("token_info");
        this.walletInfo = new AveWalletInfo();
        this.walletInfo.chainDefault = chain;
        this.walletInfo.address = address;
        this.defaultTextColor = ContextCompat.getColor(activity, R.color.text_color_primary);

        loadAvatar(findViewById(R.id.iv_wallet_detail_wallet_avatar), walletInfo.address);
        this.refreshLayout = findViewById(R.id.sr_wallet_detail_refresh_layout);
        this.walletNameView = findViewById(R.id.tv_wallet_detail_wallet_name);
        // Shows the intent's wallet name, or the fallback, until loadWalletInfo delivers the
        // server remark.
        this.setWalletNameText(walletNameView, walletName);
        this.tokenHistoryTabLayout = findViewById(R.id.tl_wallet_detail_wallet_token_and_history);
        this.tagRecyclerView = findViewById(R.id.rv_wallet_detail_wallet_tag);
        this.tagRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.walletTagAdapter = new WalletTagAdapter(getApplicationContext());
        this.tagRecyclerView.setAdapter(this.walletTagAdapter);
        this.smallAssetsIcon = findViewById(R.id.iv_wallet_detail_hide_small_assets);
        boolean select = SharedPreferenceUtils.getInstance(activity).getBoolean("key_small_asset_filter_sw_in_wallet_detail");
        this.smallAssetsIcon.setImageResource(select ? R.mipmap.ic_small_asset_checked : R.mipmap.ic_small_asset_not_check);
        this.hideSoldIcon = findViewById(R.id.iv_wallet_detail_hide_sold_items);
        this.hideSoldIcon.setImageResource(hideSold ? R.mipmap.ic_monitor_check : R.mipmap.ic_monitor_uncheck);
        View titleLayout = findViewById(R.id.layout_left_side_list_title);
        View profit = findViewById(R.id.ll_sort_by_total_profit);
        View unrealizedProfit = findViewById(R.id.ll_sort_by_unrealized_profit);
        View balance = findViewById(R.id.ll_sort_by_balance);
        titleLayout.setOnClickListener(this);
        profit.setOnClickListener(this);
        unrealizedProfit.setOnClickListener(this);
        balance.setOnClickListener(this);
        walletNameView.setOnClickListener(this);
        TextView addressTxt = findViewById(R.id.tv_wallet_detail_wallet_address);
        // Shows a star and the last four characters, e.g. an address ending in 9f3a shows *9f3a.
        // This needs a non-null address of at least four characters, or substring throws.
        addressTxt.setText("*" + walletInfo.address.substring(walletInfo.address.length() - 4));
        this.refreshLayout.setColorSchemeColors(Color.parseColor("#558BED"));
        // Pull-to-refresh reloads stats and follow state plus only the list of the current tab;
        // each callback stops the spinner, so whichever returns first ends it.
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                WalletDetailActivity.this.loadWalletInfo();
                WalletDetailActivity.this.checkMonitored();
                if (WalletDetailActivity.this.tokenHistoryTabLayout.getSelectedTabPosition() == 0) {
                    WalletDetailActivity.this.loadTokens();
                } else {
                    WalletDetailActivity.this.loadHistory(false);
                }
            }
        });

        ((AppBarLayout) findViewById(R.id.layout_wallet_detail_app_bar)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only with the app bar fully expanded at offset 0; any
                // collapse gives a negative offset and disables it.
                WalletDetailActivity.this.refreshLayout.setEnabled(verticalOffset >= 0);
            }
        });

        // Registered before the tabs exist: TabLayout selects the first tab added to an empty
        // layout, which fires this listener and starts loadTokens.
        this.tokenHistoryTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    WalletDetailActivity.this.loadTokens();
                } else if (position == 1) {
                    WalletDetailActivity.this.loadHistory(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        String[] titles = {getString(R.string.token), getString(R.string.wallet_recent_text)};
        int len = titles.length;

        for (int i = 0; i < len; i++) {
            String title = titles[i];
            this.tokenHistoryTabLayout.addTab(this.tokenHistoryTabLayout.newTab().setText(title));
        }
        // Tab 0 is already selected by the first addTab, so this reselects it and the empty
        // onTabReselected does nothing.
        this.tokenHistoryTabLayout.selectTab(this.tokenHistoryTabLayout.getTabAt(0));
        this.tokenIconRecycler = findViewById(R.id.rv_token_icon);
        this.tokenScrollView = findViewById(R.id.hsv_horizontal_scroll_view);
        this.tokenInfoRecycler = findViewById(R.id.rv_token_info);
        this.historyRecycler = findViewById(R.id.rv_wallet_detail_history);
        this.tokenIconRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.tokenIconRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.tokenIconAdapter = new TokenIconAdapter(getApplicationContext());
        this.tokenIconRecycler.setAdapter(this.tokenIconAdapter);
        this.tokenInfoRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.tokenInfoRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.tokenInfoAdapter = new TokenInfoAdapter(activity, walletName, address);
        this.tokenInfoRecycler.setAdapter(this.tokenInfoAdapter);
        // Each list gets the listener that copies its own moves onto the other: the icon list gets
        // RightSyncScrollListener and the info list gets LeftSyncScrollListener.
        RightSyncScrollListener rightListener = new RightSyncScrollListener(this.tokenInfoRecycler);
        this.tokenIconRecycler.addOnScrollListener(rightListener);
        LeftSyncScrollListener leftListener = new LeftSyncScrollListener(this.tokenIconRecycler);
        this.tokenInfoRecycler.addOnScrollListener(leftListener);

        this.historyRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.historyInfoAdapter = new HistoryInfoAdapter(getApplicationContext());
        this.historyRecycler.setAdapter(this.historyInfoAdapter);
        this.historyRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads the next history page once the last row is fully visible, e.g. with 20
                // rows, when position 19 is. The visibleItemCount check keeps an empty list from
                // triggering it, which matters because loadHistory(true) reads the last element of
                // historyList.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastCompletePos = manager.findLastCompletelyVisibleItemPosition();
                int visibleItemCount = manager.getChildCount();
                int totalItemCount = manager.getItemCount() - 1;
                if (visibleItemCount > 0 && lastCompletePos == totalItemCount) {
                    WalletDetailActivity.this.loadMoreHistory();
                }

            }
        });

        followView = findViewById(R.id.tv_wallet_detail_wallet_follow);
        followView.setOnClickListener(this);
        findViewById(R.id.iv_wallet_detail_page_back).setOnClickListener(this);
        findViewById(R.id.iv_wallet_detail_edit_remark).setOnClickListener(this);
        findViewById(R.id.iv_wallet_detail_wallet_management).setOnClickListener(this);
        findViewById(R.id.ll_wallet_address_copy).setOnClickListener(this);
        findViewById(R.id.ll_wallet_detail_hide_sold).setOnClickListener(this);
        findViewById(R.id.ll_wallet_detail_hide_small_assets).setOnClickListener(this);
        findViewById(R.id.iv_wallet_detail_history_filter).setOnClickListener(this);
        // checkMonitored and loadWalletInfo are asynchronous requests; loadFilterConfig then sets
        // historyFilterConfig, which loadHistory needs.
        checkMonitored();
        loadWalletInfo();
        loadFilterConfig();
    }

    public final void loadFilterConfig() {
        this.historyFilterConfig = WalletDetailHistoryFilterConfig.getFilterConfig(getApplicationContext());
        this.updateFilterIcon();
    }

    /**
     * Shows the plain filter icon when the config reports isDefault and the highlighted one
     * otherwise, so an active history filter stays visible while the dialog is closed.
     */
    public final void updateFilterIcon() {
        boolean isDefault = this.historyFilterConfig.isDefault();
        ((ImageView) findViewById(R.id.iv_wallet_detail_history_filter)).setImageResource(isDefault ? R.mipmap.ic_filter_normal : R.mipmap.ic_filter_highlighted);
    }

    /**
     * One click handler for the toolbar, header, sort headers and switches registered in init.
     * Each sort header sets its field and then advances the one shared direction, so switching
     * columns continues the cycle: with balance_usd at desc, tapping total profit gives
     * total_profit asc, and one more tap clears both.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        super.onClick(view);

        int viewId = view.getId();
        if (viewId == R.id.iv_wallet_detail_page_back) {
            // A result is set only if a remark edit succeeded; the caller then receives code 1000
            // with the new remark in the remark extra.
            if (remarkChanged) {
                Intent intent = new Intent();
                intent.putExtra("remark", walletName);
                setResult(1000, intent);
            }
            finish();
        } else if (viewId == R.id.iv_wallet_detail_edit_remark) {
            this.showWalletNameEditDialog(-1, "", null);
        } else if (viewId == R.id.ll_wallet_address_copy) {
            AveAppUtils.copy(activity, walletInfo.address);
        } else if (viewId == R.id.ll_wallet_detail_hide_sold) {
            // The switch is flipped, redrawn, persisted and then applied by reloading tokens from
            // page 1.
            hideSold = !hideSold;
            hideSoldIcon.setImageResource(hideSold ? R.mipmap.ic_monitor_check : R.mipmap.ic_monitor_uncheck);
            SharedPreferenceUtils.getInstance(activity).saveBoolean("key_hide_sold_sw_in_wallet_detail", hideSold);
            this.loadTokens();
        } else if (viewId == R.id.ll_wallet_detail_hide_small_assets) {
            // The dialog saves its own settings; this callback reloads tokens and redraws the icon
            // from the saved switch.
            showHideSmallAssetsDialog(activity, new AveDialogUtils.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    loadTokens();
                    boolean select = SharedPreferenceUtils.getInstance(activity).getBoolean("key_small_asset_filter_sw_in_wallet_detail");
                    smallAssetsIcon.setImageResource(select ? R.mipmap.ic_small_asset_checked : R.mipmap.ic_small_asset_not_check);
                }
            });
        } else if (viewId == R.id.iv_wallet_detail_history_filter) {
            showHistoryFilterDialog();
        } else if (viewId == R.id.tv_wallet_detail_wallet_follow) {
            // Nothing happens until checkMonitored has produced monitorStatus. A followed wallet
            // asks for confirmation and then calls deleteMonitor; otherwise following is allowed
            // while monitoredCount is below 15, so 14 opens the dialog and 15 shows the limit
            // toast.
            if (this.monitorStatus != null) {
                if (this.monitorStatus.hasMonitored) {
                    AveDialogUtils.showDeleteConfirmDialog(activity, activity.getString(R.string.delete_monitor_tips), new AveDialogUtils.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            deleteMonitor();
                        }
                    });
                } else if (this.monitorStatus.monitoredCount < 15) {
                    showAddMonitorDialog(false, walletInfo.address);
                } else {
                    Toast.makeText(activity, getString(R.string.sum_max_wallet_monitor_text), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (viewId == R.id.iv_wallet_detail_wallet_management) {
            this.showAddressManagementDialog();
        } else if (viewId == R.id.layout_left_side_list_title) {
            this.sortField = "last_txn_time";
            this.cycleSortDirection();
            this.updateSortIcons();
            this.loadTokens();
        } else if (viewId == R.id.ll_sort_by_total_profit) {
            this.sortField = "total_profit";
            this.cycleSortDirection();
            this.updateSortIcons();
            this.loadTokens();
        } else if (viewId == R.id.ll_sort_by_unrealized_profit) {
            this.sortField = "unrealized_profit";
            this.cycleSortDirection();
            this.updateSortIcons();
            this.loadTokens();
        } else if (viewId == R.id.ll_sort_by_balance) {
            this.sortField = "balance_usd";
            this.cycleSortDirection();
            this.updateSortIcons();
            this.loadTokens();
        }
    }

    /**
     * Three-step cycle: empty becomes desc, desc becomes asc, and asc becomes empty while
     * sortField is cleared too. Any other value leaves both fields alone.
     */
    public final void cycleSortDirection() {
        if (TextUtils.isEmpty(this.sortDirection)) {
            this.sortDirection = "desc";
        } else if (this.sortDirection.equals("desc")) {
            this.sortDirection = "asc";
        } else if (this.sortDirection.equals("asc")) {
            this.sortDirection = "";
            this.sortField = "";
        }

    }

    /**
     * Fetches header stats for the viewed wallet, sending the connected user's address as
     * self_address. A non-null result is stored in walletStats and redrawn in a fixed order: tags,
     * chain tabs (which select the first chain and fill its stats), header stats, and the name
     * from the server remark, which falls back to walletName when empty.
     */
    public final void loadWalletInfo() {
        String url = String.format("/v2api/walletinfo/v1/info?user_address=%s&chain=%s&self_address=%s",
                walletInfo.address, walletInfo.chainDefault, AveAppUtils.getWalletAddress(activity));
        OkHttpClientManager.getInstance().requestByGet(activity,
                url,
                new HttpResponseCallback<WalletDetailStatsInfo>() {
                    @Override
                    public void onSuccess(WalletDetailStatsInfo statsInfo) {
                        WalletDetailActivity.this.refreshLayout.setRefreshing(false);
                        if (statsInfo != null) {
                            WalletDetailActivity.this.walletStats = statsInfo;
                            WalletDetailActivity.this.updateTags();
                            WalletDetailActivity.this.refreshChains();
                            WalletDetailActivity.this.updateWalletStats();
                            WalletDetailActivity.this.setWalletNameText(WalletDetailActivity.this.walletNameView, statsInfo.remark);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        WalletDetailActivity.this.refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Fresh first page with the current sort and filters. The list is cleared and refilled in
     * place, then visibility is updated before both adapters are given the list. An error empties
     * tokenList, so the empty view replaces the table.
     */
    public final void loadTokens() {
        String url = buildTokenUrl(false);
        OkHttpClientManager.getInstance().requestByGet(activity,
                url,
                new HttpResponseCallback<ArrayList<WalletDetailTokenInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<WalletDetailTokenInfo> list) {
                        WalletDetailActivity.this.refreshLayout.setRefreshing(false);
                        WalletDetailActivity.this.tokenList.clear();
                        WalletDetailActivity.this.tokenList.addAll(list);
                        WalletDetailActivity.this.updateListVisibility();
                        WalletDetailActivity.this.tokenIconAdapter.setDataList(WalletDetailActivity.this.tokenList);
                        WalletDetailActivity.this.tokenInfoAdapter.setDataList(WalletDetailActivity.this.tokenList);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        tokenList.clear();
                        WalletDetailActivity.this.updateListVisibility();
                    }
                });
    }

    /**
     * Appends the next page, since buildTokenUrl(true) advances pageNo. A null or empty page
     * leaves the list untouched; otherwise the redraw is posted with runOnUiThread.
     */
    public final void loadMoreTokens() {
        if (this.isLoadingMoreTokens) {
            return;
        }
        this.isLoadingMoreTokens = true;
        String url = buildTokenUrl(true);
        OkHttpClientManager.getInstance().requestByGet(activity,
                url,
                new HttpResponseCallback<ArrayList<WalletDetailTokenInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<WalletDetailTokenInfo> list) {
                        isLoadingMoreTokens = false;
                        if (list != null && list.size() > 0) {
                            tokenList.addAll(list);
                            WalletDetailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateListVisibility();
                                    tokenIconAdapter.setDataList(tokenList);
                                    tokenInfoAdapter.setDataList(tokenList);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        isLoadingMoreTokens = false;
                    }
                });
    }

    /**
     * Sets the guard that loadHistory's callbacks clear for load-more calls; while one is in
     * flight, later calls return at once.
     */
    public final void loadMoreHistory() {
        if (this.isLoadingMoreHistory) {
            return;
        }
        this.isLoadingMoreHistory = true;
        this.loadHistory(true);
    }

    /**
     * Cursor paging with 20 events per page: a first page sends max_block_number=0 and
     * max_event_id=0, and a load-more sends the block number and event id of the last event held.
     * Event types and amount bounds come from historyFilterConfig. isLoadMore may only be true
     * with a non-empty historyList, because the cursor reads its last element.
     */
    public final void loadHistory(boolean isLoadMore) {
        long maxBlockNumber = 0;
        long maxEventId = 0;
        if (isLoadMore) {
            maxBlockNumber = this.historyList.get(this.historyList.size() - 1).block_number;
            maxEventId = this.historyList.get(this.historyList.size() - 1).event_id;
        }
        String url = String.format("/v2api/walletinfo/v1/events?user_address=%s&chain=%s&pageSize=20&max_block_number=%d&max_event_id=%d&event_type=%s&volume_min=%s&volume_max=%s",
                walletInfo.address,
                walletInfo.chainDefault,
                maxBlockNumber,
                maxEventId,
                historyFilterConfig.generateHistoryFilterConfig(),
                historyFilterConfig.amount_min,
                historyFilterConfig.amount_max);
        OkHttpClientManager.getInstance().requestByGet(activity,
                url,
                new HttpResponseCallback<ArrayList<WalletDetailHistoryInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<WalletDetailHistoryInfo> list) {
                        // Only a load-more clears the guard; a fresh load does not check it. A
                        // null list leaves historyList as it was, but visibility is still
                        // recomputed.
                        if (isLoadMore) {
                            isLoadingMoreHistory = false;
                        }
                        WalletDetailActivity.this.refreshLayout.setRefreshing(false);
                        if (list != null) {
                            if (isLoadMore) {
                                WalletDetailActivity.this.historyList.addAll(list);
                            } else {
                                WalletDetailActivity.this.historyList.clear();
                                WalletDetailActivity.this.historyList.addAll(list);
                            }

                            WalletDetailActivity.this.historyInfoAdapter.setDataList(WalletDetailActivity.this.historyList);
                        }

                        WalletDetailActivity.this.updateListVisibility();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (isLoadMore) {
                            isLoadingMoreHistory = false;
                        }
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Asks whether the connected user already follows this address on this chain. Without a
     * connected wallet it returns at once and monitorStatus keeps its previous value. On success
     * the result drives updateFollowButton and loadMonitorStatus is requested next.
     */
    public final void checkMonitored() {
        if (!AveAppUtils.isWalletConnected(activity)) {
            return;
        }
        String url = String.format("/v4/monitor/hasMonitored?user_address=%s&monitored_content=%s&monitored_chain=%s&monitor_type=%s",
                AveAppUtils.getWalletAddress(activity), walletInfo.address, walletInfo.chainDefault, "address_monitor");
        OkHttpClientManager.getInstance().requestByGet(activity,
                url,
                new HttpResponseCallback<MonitorStatusInfo>() {
                    @Override
                    public void onSuccess(MonitorStatusInfo info) {
                        WalletDetailActivity.this.refreshLayout.setRefreshing(false);
                        WalletDetailActivity.this.monitorStatus = info;
                        WalletDetailActivity.this.updateFollowButton();
                        loadMonitorStatus();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        WalletDetailActivity.this.refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Requests the connected user's address monitors, filtered by the user's own wallet chain from
     * AveAppUtils.getWalletChain rather than by the viewed wallet's chain.
     */
    public final void loadMonitorStatus() {
        String url = String.format("/v4/monitor/items?user_address=%s&monitor_type=%s&monitored_chain=%s",
                AveAppUtils.getWalletAddress(activity), "address_monitor", AveAppUtils.getWalletChain(activity));
        OkHttpClientManager.getInstance().requestByGet(activity,
                url,
                new HttpResponseCallback<ArrayList<MonitorInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<MonitorInfo> list) {
                        for (MonitorInfo info : list) {
                            if (info.monitored_content.equals(walletInfo.address)) {
                                break;
                            }
                        }

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * Unfollows with the same user, address, chain and type keys the follow sent. Success
     * publishes AttentionData(address, 0) and calls checkMonitored to redraw the button; failure
     * only shows a toast.
     */
    public final void deleteMonitor() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_address", AveAppUtils.getWalletAddress(activity));
        hashMap.put("monitored_content", walletInfo.address);
        hashMap.put("monitored_chain", walletInfo.chainDefault);
        hashMap.put("monitor_type", "address_monitor");
        OkHttpClientManager.getInstance().requestByPost(this,
                "/v3/monitor/content/delete",
                hashMap,
                new HttpResponseCallback<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        WalletHelper.INSTANCE.getAttentionData().setValue(new WalletHelper.AttentionData(walletInfo.address, 0));
                        Toast.makeText(getBaseContext(), getString(R.string.removed_successfully), Toast.LENGTH_SHORT).show();
                        checkMonitored();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Toast.makeText(getBaseContext(), getString(R.string.remove_failed), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Changes pageNo, so it must be called exactly once per request: true moves to the next page,
     * e.g. 1 to 2, and false resets to 1. An empty sortDirection is sent as desc while sort stays
     * empty, hide_sold is 1 or 0, and hide_small carries the saved threshold (0 becomes 0.01) only
     * when the switch is on, otherwise it is empty. Example: switch on, 5.0, page 2 ends with
     * hide_small=5.0&pageSize=20&pageNO=2.
     */
    public final String buildTokenUrl(boolean isLoadingMore) {
        if (isLoadingMore) {
            ++this.pageNo;
        } else {
            this.pageNo = 1;
        }
        boolean select = SharedPreferenceUtils.getInstance(activity).getBoolean("key_small_asset_filter_sw_in_wallet_detail");
        float value = SharedPreferenceUtils.getInstance(activity).getFloat("key_small_asset_filter_value_in_wallet_detail");
        if (value == 0) {
            value = 0.01f;
        }
        String url = String.format("/v2api/walletinfo/v1/tokens?user_address=%s&chain=%s&sort_dir=%s&sort=%s&hide_sold=%s&hide_small=%s&pageSize=20&pageNO=%d",
                walletInfo.address,
                walletInfo.chainDefault,
                TextUtils.isEmpty(this.sortDirection) ? "desc" : this.sortDirection,
                this.sortField,
                this.hideSold ? "1" : "0",
                select ? String.valueOf(value) : "",
                this.pageNo);
        return url;
    }

    /**
     * A non-empty address is turned into a generated 80 by 80 bitmap shown through
     * showCircleBitmap; an empty one leaves the view untouched.
     */
    public final void loadAvatar(ImageView view, String address) {
        if (!TextUtils.isEmpty(address)) {
            Bitmap bitmap = AveAppUtils.generateAvatarBitmap(address, 80, 80, 10);
            AveAppUtils.showCircleBitmap(this.getApplicationContext(), bitmap, view);
        }
    }

    /**
     * Visibility follows the selected tab, not the request that finished, so a token response
     * arriving while the history tab is open still leaves the history layout shown. Within each
     * tab, an empty list swaps its rows for that tab's empty view.
     */
    public final void updateListVisibility() {
        View tokenListLayout = findViewById(R.id.rl_wallet_detail_token_list_container);
        View historyTitleLayout = findViewById(R.id.ll_wallet_detail_history_title_layout);
        View historyListLayout = findViewById(R.id.ll_wallet_detail_history_list_container);
        View tokenOperationLayout = findViewById(R.id.ll_wallet_detail_token_command_container);
        ImageView historyFilterView = findViewById(R.id.iv_wallet_detail_history_filter);
        View emptyView = findViewById(R.id.view_wallet_detail_empty_view);
        View historyEmptyView = findViewById(R.id.layout_wallet_detail_history_empty_view);
        View tokenIconContainer = findViewById(R.id.ll_token_icon_list_container);
        View tokenScrollView = findViewById(R.id.hsv_horizontal_scroll_view);
        if (this.tokenHistoryTabLayout.getSelectedTabPosition() == 0) {
            if (tokenList.isEmpty()) {
                tokenIconContainer.setVisibility(View.GONE);
                tokenScrollView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                tokenIconContainer.setVisibility(View.VISIBLE);
                tokenScrollView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            tokenListLayout.setVisibility(View.VISIBLE);
            tokenOperationLayout.setVisibility(View.VISIBLE);
            historyTitleLayout.setVisibility(View.GONE);
            historyListLayout.setVisibility(View.GONE);
            historyFilterView.setVisibility(View.GONE);
        } else {
            historyTitleLayout.setVisibility(View.VISIBLE);
            historyListLayout.setVisibility(View.VISIBLE);
            if (historyList.isEmpty()) {
                historyRecycler.setVisibility(View.GONE);
                historyEmptyView.setVisibility(View.VISIBLE);
            } else {
                historyRecycler.setVisibility(View.VISIBLE);
                historyEmptyView.setVisibility(View.GONE);
            }
            tokenIconContainer.setVisibility(View.GONE);
            tokenScrollView.setVisibility(View.GONE);
            tokenOperationLayout.setVisibility(View.GONE);
            tokenListLayout.setVisibility(View.GONE);
            historyFilterView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the list that was scrolled; when it has children and its last row is fully visible,
     * the next token page is requested. Example: with 40 rows, position 39 fully on screen calls
     * loadMoreTokens, whose flag drops repeats.
     */
    public final void syncScrollCheck(RecyclerView view) {
        LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
        int lastCompletePos = manager.findLastCompletelyVisibleItemPosition();
        int visibleItemCount = manager.getChildCount();
        int lastVisiblePos = manager.getItemCount() - 1;
        if (visibleItemCount > 0 && lastCompletePos == lastVisiblePos) {
            this.loadMoreTokens();
        }
    }

    /**
     * Returns while walletStats is null. The numeric strings go through Double.parseDouble, so
     * they must be numeric; the win ratio is drawn in the rise color in every case.
     */
    public final void updateWalletStats() {
        if (walletStats == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_wallet_detail_stats_total_assets)).setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Double.parseDouble(this.walletStats.total_balance), 2));
        TextView winRatioView = findViewById(R.id.tv_wallet_detail_stats_total_win_ratio);
        winRatioView.setText(PriceUtil.formatVol(Double.parseDouble(this.walletStats.total_win_ratio), 2) + "%");
        winRatioView.setTextColor(riseColor);
        ((TextView) findViewById(R.id.tv_wallet_detail_stats_txs)).setText(AveStringUtils.generateColorfulString(activity, PriceUtil.formatVol(Double.parseDouble(this.walletStats.total_purchase), 1), PriceUtil.formatVol(Double.parseDouble(this.walletStats.total_sold), 1), "/"));
        TextView agingView = findViewById(R.id.tv_wallet_detail_stats_address_age);
        String aging = "--";
        int color = this.getColor(R.color.text_color_gray_light);
        // wallet_age is seconds as text; the cast applies to the parsed value before scaling, so
        // "12345.9" becomes 12345 and then 12345000 ms. Empty or "--" keeps "--" in the light
        // gray.
        if (!TextUtils.isEmpty(this.walletStats.wallet_age) && !this.walletStats.wallet_age.equals("--")) {
            aging = AveDateUtils.showTimeAgoV2(AveDateUtils.formatDate((long) Double.parseDouble(this.walletStats.wallet_age) * 1000));
            color = this.defaultTextColor;
        }
        agingView.setText(aging);
        agingView.setTextColor(color);
    }

    /**
     * An empty or null tag list leaves the tags already shown in place.
     */
    public final void updateTags() {
        if (walletStats.newTags != null && !walletStats.newTags.isEmpty()) {
            this.walletTagAdapter.setDataList(walletStats.newTags);
        }
    }

    /**
     * Rebuilds the chain tabs from walletStats. Tabs are added unselected and old listeners are
     * cleared first, so refreshes don't stack listeners; selecting tab 0 afterwards fires the new
     * listener, which sets selectedChain and fills the per-chain stats.
     */
    public final void refreshChains() {
        this.chainTabLayout = findViewById(R.id.tl_wallet_detail_wallet_chains);
        this.chainTabLayout.removeAllTabs();
        this.chainList.clear();
        ArrayList<WalletDetailChainInfo> listInfo = this.walletStats.wallet_chain_info;

        int index;
        // Removes duplicates while keeping first-seen order: chains a, b, a give tabs for a and
        // then b.
        for (index = 0; index < listInfo.size(); ++index) {
            String chain = listInfo.get(index).chain;
            if (!this.chainList.contains(chain)) {
                this.chainList.add(chain);
            }
        }

        for (String chain : this.chainList) {
            String tabName = AveAppUtils.netNameToChainName(chain);
            this.chainTabLayout.addTab(this.chainTabLayout.newTab().setText(tabName), false);
        }

        this.chainTabLayout.clearOnTabSelectedListeners();
        this.chainTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index maps into chainList because the tabs were added in that list's
                // order.
                WalletDetailActivity.this.selectedChain = WalletDetailActivity.this.chainList.get(tab.getPosition());
                WalletDetailActivity.this.updateSingleChainStats();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        this.chainTabLayout.selectTab(this.chainTabLayout.getTabAt(0));
        this.chainTabLayout.setTabTextColors(this.getColor(R.color.text_color_tab_light), this.getColor(R.color.text_color_primary));
    }

    /**
     * Finds the first wallet_chain_info entry whose chain equals selectedChain; info ends as null
     * when none matches, and the views then keep their old values.
     */
    public final void updateSingleChainStats() {
        Iterator<WalletDetailChainInfo> iterator = this.walletStats.wallet_chain_info.iterator();

        WalletDetailChainInfo info;
        do {
            if (!iterator.hasNext()) {
                info = null;
                break;
            }

            info = iterator.next();
        } while (!info.chain.equals(this.selectedChain));

        if (info != null) {
            TextView totalProfitView = findViewById(R.id.tv_wallet_detail_single_total_profit);
            int color = this.defaultTextColor;
            String totalProfit = info.total_profit;
            // Profit strings are "--" or numeric: above 0 shows a plus, the currency symbol and
            // the value in the rise color; exactly 0 shows the symbol and 0 in the default color;
            // below 0 shows a minus, the symbol and the absolute value in the fall color. Example:
            // "-12.5" shows minus, symbol and 12.5 formatted; "--" is kept in the default color.
            if (!totalProfit.equals("--")) {
                double profit = Double.parseDouble(info.total_profit);
                if (profit > 0) {
                    color = riseColor;
                    totalProfit = "+" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Math.abs(profit), 2, true, true);
                } else if (profit == 0) {
                    color = this.defaultTextColor;
                    totalProfit = PriceUtil.getCurrencySymbol() + "0";
                } else {
                    color = fallColor;
                    totalProfit = "-" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Math.abs(profit), 2, true, true);
                }
            }
            totalProfitView.setTextColor(color);
            totalProfitView.setText(totalProfit);

            TextView unrealizedProfitView = findViewById(R.id.tv_wallet_detail_single_unrealized_profit);
            // Unrealized profit follows the same three-way rule; color is reset first so the
            // total-profit color can't carry over.
            totalProfit = info.total_unrealized_profit;
            color = this.defaultTextColor;
            if (!totalProfit.equals("--")) {
                double profit = Double.parseDouble(info.total_unrealized_profit);
                if (profit > 0) {
                    color = riseColor;
                    totalProfit = "+" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(profit, 2, true, true);
                } else if (profit == 0) {
                    color = this.defaultTextColor;
                    totalProfit = PriceUtil.getCurrencySymbol() + "0";
                } else {
                    color = fallColor;
                    totalProfit = "-" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Math.abs(profit), 2, true, true);
                }
            }
            unrealizedProfitView.setTextColor(color);
            unrealizedProfitView.setText(totalProfit);

            ((TextView) findViewById(R.id.tv_wallet_detail_single_total_txs_count)).setText(AveStringUtils.generateColorfulString(activity, PriceUtil.formatPriceByRate2(Double.parseDouble(info.total_purchase), 0, false, false), PriceUtil.formatPriceByRate2(Double.parseDouble(info.total_sold), 0, false, false), "/"));
            ((TextView) findViewById(R.id.tv_wallet_detail_single_total_buy_and_sell)).setText(AveStringUtils.generateColorfulString(activity, PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Double.parseDouble(info.total_purchase_usd), 2, true, true), PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Double.parseDouble(info.total_sold_usd), 2, true, true), "/"));
            // Transfer-in and transfer-out USD values show "--" when empty or "--"; both are
            // joined by generateColorfulString with a slash.
            String text = "--";
            if (!TextUtils.isEmpty(info.total_transfer_in_usd)) {
                if (!info.total_transfer_in_usd.equals("--")) {
                    text = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Double.parseDouble(info.total_transfer_in_usd), 2, true, true);
                }
            }

            String transferOutText = "--";
            if (!TextUtils.isEmpty(info.total_transfer_out_usd)) {
                if (!info.total_transfer_out_usd.equals("--")) {
                    transferOutText = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Double.parseDouble(info.total_transfer_out_usd), 2, true, true);
                }
            }

            ((TextView) findViewById(R.id.tv_wallet_detail_single_net_transfer_in_and_out)).setText(AveStringUtils.generateColorfulString(activity, text, transferOutText, "/"));
            ((TextView) findViewById(R.id.tv_wallet_detail_single_transfer_count)).setText(AveStringUtils.generateColorfulString(activity, PriceUtil.formatPriceByRate2(Double.parseDouble(info.total_transfer_in), 0, false, false), PriceUtil.formatPriceByRate2(Double.parseDouble(info.total_transfer_out), 0, false, false), "/"));
            // text is reused as the symbol prefix. A "--" symbol leaves just the balance label.
            text = "";
            if (!info.main_token_symbol.equals("--")) {
                text = text + info.main_token_symbol;
            }

            ((TextView) findViewById(R.id.tv_main_token_symbol)).setText(text + getString(R.string.balance));
            // A "--" balance leaves the view's previous text and color unchanged.
            TextView mainBalanceAmountView = findViewById(R.id.tv_main_token_balance_amount);
            if (!info.main_token_balance_amount.equals("--")) {
                mainBalanceAmountView.setText(PriceUtil.formatPriceByRate2(Double.parseDouble(info.main_token_balance_amount), 2, false, false));
                mainBalanceAmountView.setTextColor(this.defaultTextColor);
            }

        }
    }

    /**
     * All four icons are rewritten on each call. Example: sortField total_profit with asc puts the
     * asc icon on total profit and the default icon on the other three; once the cycle clears
     * sortField, the switch falls to default and all four show the default icon.
     */
    public final void updateSortIcons() {
        ImageView time = findViewById(R.id.iv_sort_by_recent_transactions);
        ImageView totalProfit = findViewById(R.id.iv_sort_by_total_profit);
        ImageView unrealizedProfit = findViewById(R.id.iv_sort_by_unrealized_profit);
        ImageView balance = findViewById(R.id.iv_sort_by_balance);
        int defaultR = R.mipmap.ic_sort_dir_default;
        int descR = R.mipmap.ic_sort_dir_desc;
        int ascR = R.mipmap.ic_sort_dir_asc;
        int timeRes = defaultR;
        int totalProfitRes = defaultR;
        int unrealizedProfitRes = defaultR;
        int balanceRes = defaultR;
        // only the sorted column shows its direction, the others stay default
        int directionR = defaultR;
        if (!TextUtils.isEmpty(this.sortDirection)) {
            if (this.sortDirection.equals("desc")) {
                directionR = descR;
            } else if (this.sortDirection.equals("asc")) {
                directionR = ascR;
            }
        }
        switch (this.sortField) {
            case "last_txn_time":
                timeRes = directionR;
                break;
            case "balance_usd":
                balanceRes = directionR;
                break;
            case "total_profit":
                totalProfitRes = directionR;
                break;
            case "unrealized_profit":
                unrealizedProfitRes = directionR;
                break;
            default:
                break;
        }

        time.setImageResource(timeRes);
        totalProfit.setImageResource(totalProfitRes);
        unrealizedProfit.setImageResource(unrealizedProfitRes);
        balance.setImageResource(balanceRes);
    }

    /**
     * Opens the tracking list sheet at half the screen height, e.g. 1200 px on a 2400 px screen.
     * Item clicks keep the selection single: the tapped entry is checked and every other entry
     * unchecked. The add button closes this sheet and opens the connect dialog.
     */
    public void showAddressManagementDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wallet_detail_tracking_address_list, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        final ListView listView = view.findViewById(R.id.lv_wallet_detail_tracking_list_dialog_address_list);
        // The adapter sends row and check box clicks through ListView.performItemClick, so both
        // reach the item listener set below.
        listView.setAdapter(new WalletTrackingListAdapter(this, listView));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < WalletDetailActivity.this.trackingAddresses.size(); ++i) {
                    WhaleTrackingAddressInfo info = WalletDetailActivity.this.trackingAddresses.get(i);
                    info.checked = i == position;
                }
                ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.iv_wallet_detail_tracking_list_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_wallet_detail_tracking_list_dialog_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                WalletDetailActivity.this.showConnectWalletDialog();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams params = window.getAttributes();  //设置尺寸和位置
        params.gravity = Gravity.BOTTOM;
        params.width = HardwareUtils.getScreenSize(this)[0];
        params.height = HardwareUtils.getScreenSize(this)[1] * 5 / 10;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));             //设置背景透明
        window.getDecorView().setSystemUiVisibility(2818);
        window.setAttributes(params);
    }

    /**
     * The viewed wallet's address is offered to the connect dialog only when it isn't tracked yet;
     * otherwise null is passed. A confirmed entry goes to addTrackingAddress.
     */
    private void showConnectWalletDialog() {
        String walletAddress = null;
        if (!isWhaleTracked()) {
            walletAddress = walletInfo.address;
        }
        WalletDialogHelper.INSTANCE.showConnectWalletDialog(this, walletAddress, walletInfo.chainDefault, new WalletDialogHelper.AddressTraceConfirmListener() {
            @Override
            public void onConfirm(@NonNull String whaleAddress, @NonNull String chain, @NonNull String name) {
                addTrackingAddress(whaleAddress, chain, name);
            }
        });
    }

    /**
     * Tracking entries are identified by a whale_id of the form address-chain; it is matched
     * exactly, letter case included, against walletInfo.address and coinInfo.chain, so coinInfo
     * must be non-null here.
     */
    public final boolean isWhaleTracked() {
        for (WhaleTrackingAddressInfo address : trackingAddresses) {
            if (address.whale_id.equals(walletInfo.address + "-" + coinInfo.chain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty txHash opens the address page built by parsePairUrl; otherwise the transaction page
     * for that chain is opened.
     */
    public final void openExplorer(String address, String txHash, String chain) {
        if (TextUtils.isEmpty(txHash)) {
            String url = AveAppUtils.parsePairUrl(chain, address, "address");
            AveAppUtils.openBrowser(activity, url);
        } else {
            String url = AveAppUtils.parseExplorerTxUrl(chain, txHash);
            AveAppUtils.openBrowser(activity, url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // whale tracking
    public CoinInfo coinInfo;
    /**
     * Held only in memory for this screen: addTrackingAddress appends, the delete paths remove,
     * and WalletTrackingListAdapter reads it directly, so notifyDataSetChanged is enough to redraw
     * the list.
     */
    public final ArrayList<WhaleTrackingAddressInfo> trackingAddresses = new ArrayList<>();

    /**
     * Needs coinInfo because the token id is built as token-chain from it; without it the call
     * does nothing. On success a local entry is added with the connected user's address, the given
     * name and whale_id whaleAddress-chain, the management sheet is opened again to show it, and
     * the follow button is redrawn.
     */
    public final void addTrackingAddress(String whaleAddress, String chain, String name) {
        if (coinInfo == null) {
            return;
        }
        WalletApiService.instance.requestAddTrackingAddress(activity, whaleAddress, chain, name, coinInfo.token + "-" + coinInfo.chain, new HttpResponseCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
                WhaleTrackingAddressInfo info = new WhaleTrackingAddressInfo();
                info.address = AveAppUtils.getWalletAddress(activity);
                info.name = name;
                info.whale_id = whaleAddress + "-" + chain;
                trackingAddresses.add(info);
                showAddressManagementDialog();
                updateFollowButton();
            }
        });
    }

    /**
     * Does nothing without coinInfo, since token_id is built from it. A failure is shown as a
     * toast; success shows nothing.
     */
    public final void updateWhaleName(String newName, String address) {
        if (coinInfo == null) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("address", AveAppUtils.getWalletAddress(activity));
        // address here is the entry's whale_id, passed from the long press in
        // WalletTrackingListAdapter.
        hashMap.put("whale_id", address);
        hashMap.put("token_id", coinInfo.token + "-" + coinInfo.chain);
        hashMap.put("name", newName);
        OkHttpClientManager.getInstance().requestByPost(this,
                "/v2/whale/monitor/updatename",
                hashMap,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String object) {

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Also returns early without coinInfo. With update true, success removes info from the list,
     * redraws the follow button and resets the name view, which with an empty remark falls back to
     * walletName or the holders label.
     */
    public final void deleteTrackingAddress(WhaleTrackingAddressInfo info, boolean update) {
        if (coinInfo == null) {
            return;
        }
        WalletApiService.instance.requestDeleteTrackingAddress(activity, info.whale_id, coinInfo.token + "-" + coinInfo.chain, new HttpResponseCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
                Toast.makeText(activity, R.string.operate_success, Toast.LENGTH_SHORT).show();
                if (update) {
                    trackingAddresses.remove(info);
                    updateFollowButton();
                    setWalletNameText(walletNameView, "");
                }
            }
        });
    }

    /**
     * Reassigned by each showAddMonitorDialog; its confirm handler reads the chain back from
     * chainNameView's text.
     */
    public TextView chainNameView;
    public ImageView chainIconView;

    /**
     * Draws the followed or not-followed look from monitorStatus.hasMonitored, treating null as
     * not followed. setBounds is needed because setCompoundDrawables draws the drawable with its
     * existing bounds, unlike the WithIntrinsicBounds variant.
     */
    public final void updateFollowButton() {
        boolean isFollowing = false;
        if (monitorStatus != null) {
            isFollowing = monitorStatus.hasMonitored;
        }
        Drawable leftDrawable = this.getDrawable(isFollowing ? R.mipmap.ic_followed_by : R.mipmap.ic_follow);
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        this.followView.setText(isFollowing ? R.string.followed_by : R.string.monitor_focus_text);
        this.followView.setTextColor(Color.parseColor(isFollowing ? "#FF959A9F" : "#FFFFFFFF"));
        this.followView.setBackground(this.getDrawable(isFollowing ? R.drawable.shape_round_corner_bg_e9e9e9 : R.drawable.shape_round_corner_bg_3f80f7));
        this.followView.setCompoundDrawables(leftDrawable, null, null, null);
    }

    /**
     * List of tracked addresses in the management sheet. It reads trackingAddresses directly and
     * is both the click and long-click listener of its rows: a click is passed on to the ListView
     * as an item click, and a long press opens rename for that entry.
     */
    private class WalletTrackingListAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {
        final private Activity activity;
        private final ListView listView;

        WalletTrackingListAdapter(Activity activity, ListView list) {
            this.activity = activity;
            this.listView = list;
        }

        @Override
        public int getCount() {
            return WalletDetailActivity.this.trackingAddresses.size();
        }

        @Override
        public Object getItem(int position) {
            return WalletDetailActivity.this.trackingAddresses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            WalletTrackingViewHolder trackingViewHolder;
            View view;
            if (convertView == null) {
                view = LayoutInflater.from(this.activity).inflate(R.layout.layout_wallet_detail_tracking_address_item, null);
                trackingViewHolder = new WalletTrackingViewHolder();
                trackingViewHolder.itemNoView = view.findViewById(R.id.tv_wallet_detail_tracking_list_item_number);
                trackingViewHolder.nameView = view.findViewById(R.id.tv_wallet_detail_tracking_list_item_name);
                trackingViewHolder.checkBox = view.findViewById(R.id.cb_wallet_detail_tracking_list_item_checkbox);
                view.setTag(trackingViewHolder);
            } else {
                view = convertView;
                trackingViewHolder = (WalletTrackingViewHolder) convertView.getTag();
            }

            // Rows are numbered from 1; the check box's selected and checked states both mirror
            // the entry's checked flag.
            trackingViewHolder.itemNoView.setText(String.valueOf(position + 1));
            WhaleTrackingAddressInfo addressInfo = trackingAddresses.get(position);
            boolean isChecked = addressInfo.checked;
            trackingViewHolder.checkBox.setSelected(isChecked);
            trackingViewHolder.checkBox.setChecked(isChecked);
            trackingViewHolder.nameView.setText(addressInfo.name);

            view.setOnClickListener(this);
            trackingViewHolder.checkBox.setOnClickListener(this);
            view.setOnLongClickListener(this);
            return view;
        }

        @Override
        public void onClick(View viewV) {
            // The position comes from the clicked view itself, which works for the row and its
            // check box alike; a view no longer in the list gives INVALID_POSITION and is ignored.
            int index = this.listView.getPositionForView(viewV);
            if (index == ListView.INVALID_POSITION) {
                return;
            }
            listView.performItemClick(viewV, index, getItemId(index));
        }

        @Override
        public boolean onLongClick(View viewV) {
            // A long press passes the row index and the entry's whale_id, so
            // showWalletNameEditDialog takes its rename branch.
            int index = this.listView.getPositionForView(viewV);
            if (index == ListView.INVALID_POSITION) {
                return false;
            }
            WhaleTrackingAddressInfo addressInfo = trackingAddresses.get(index);
            WalletDetailActivity.this.showWalletNameEditDialog(index, addressInfo.whale_id, this);
            return true;
        }

        class WalletTrackingViewHolder {
            TextView itemNoView;
            TextView nameView;
            CheckBox checkBox;
        }
    }

    /**
     * On success updates walletName and the header, sets remarkChanged for the back button's
     * result, and publishes RemarkData(address, name) through WalletHelper. Errors are silent and
     * leave the old name.
     */
    public final void editRemarkName(String name) {
        WalletApiService.instance.requestEditRemarkName(activity, name, walletInfo.address, walletInfo.chainDefault, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                walletName = name;
                setWalletNameText(walletNameView, walletName);
                remarkChanged = true;
                WalletHelper.INSTANCE.getRemarkData().setValue(new WalletHelper.RemarkData(walletInfo.address, walletName));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Shows the first non-empty of remark, walletName and the holders string. Example: an empty
     * remark with walletName "Main" shows Main; both empty show the holders label.
     */
    public final void setWalletNameText(TextView view, String remark) {
        if (TextUtils.isEmpty(remark)) {
            if (!TextUtils.isEmpty(walletName)) {
                view.setText(walletName);
            } else {
                view.setText(getString(R.string.holders));
            }
        } else {
            view.setText(remark);
        }
    }
}
