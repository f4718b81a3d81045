/*
 * A bottom popup that shows a wallet's activity detail for one time window: two vertical lists
 * (event addresses and event info) plus a summary of transaction count, volume and time range.
 * initPopupContent builds the views and adapters first, then sends the request; refreshSummary
 * relies on that order because it writes into the adapters that setupViews creates. On a
 * successful response the same data object fills the summary text views and both adapters. The
 * popup's own fields tie the parts together: mode (0 or 1) is flipped by a header tap and passed
 * to the info adapter, and scrollState records which list the user is dragging so the other list
 * can follow it. Tapping a row in either list opens a block explorer URL built from that row's
 * chain and tx_hash.
 */
package ai.ave.platform.ui.wallet.detail.popup;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.ui.wallet.detail.popup.adapter.WalletDetailEventAddressAdapter;
import ai.ave.platform.ui.wallet.detail.popup.adapter.WalletDetailEventInfoAdapter;
import ai.ave.platform.ui.wallet.detail.resp.WalletDetailEventInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * @Description: 钱包活动详情弹窗
 */
@SuppressLint("ViewConstructor")
public class WalletDetailEventInfoPopupView extends BottomPopupView {
    /**
     * Held from the constructor; timestamp must parse as a long, and the window offsets added to
     * it are counted in seconds.
     */
    public final Context context;
    public final String timestamp;
    public final String userAddress;
    public final String userChain;
    public final String timeRange;

    /**
     * Flipped only by togglePriceOrMcap; the info adapter receives each new value, and the header
     * label shows the matching text.
     */
    public int mode = 0; // 0: price 1: 市值

    // 用于记录哪一个 RecyclerView 正在被用户滑动
    public int scrollState = 0; // 0: 无滑动 1: 右侧滑动 2: 左侧滑动

    // 活动详情数据
    public WalletDetailEventInfo eventInfo = null;

    /**
     * Null until setupViews runs; refreshSummary dereferences both adapters without a check.
     */
    public WalletDetailEventAddressAdapter addressAdapter = null;
    /**
     * Bound once at construction so each adapter gets a stable listener; both handlers behave the
     * same way.
     */
    public final WalletDetailEventAddressAdapter.EventAddressClickListener addressClickListener = this::onEventAddressClick;
    public WalletDetailEventInfoAdapter infoAdapter = null;
    public final WalletDetailEventInfoAdapter.EventInfoClickListener infoClickListener = this::onEventInfoClick;

    /**
     * Only stores the arguments; no views exist and no request is sent until initPopupContent.
     */
    public WalletDetailEventInfoPopupView(@NonNull Context context, String timestamp, String userAddress, String userChain, String timeRange) {
        super(context);
        this.context = context;
        this.timestamp = timestamp;
        this.userAddress = userAddress;
        this.userChain = userChain;
        this.timeRange = timeRange;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_wallet_detail_event_detail_popup_view;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        // Must run before requestEventInfo, otherwise a response would find addressAdapter and
        // infoAdapter still null.
        setupViews();
        // 获取活动详情信息
        requestEventInfo();
    }

    /**
     * Returns "--" unless both times are positive; for example a start of 0 gives "--" even when
     * the end is valid.
     */
    public final String formatTimeRange(long startTime, long endTime) {
        if (startTime > 0 && endTime > 0) {
            String start = AveDateUtils.convertTimestampToLocalTime(startTime, "yyyy-MM-dd HH:mm");
            String end = AveDateUtils.convertTimestampToLocalTime(endTime, "yyyy-MM-dd HH:mm");
            return start + " ~ " + end;
        } else {
            return "--";
        }
    }

    public void setupViews() {
        View view = getPopupImplView();
        // 事件地址列表与事件信息列表的适配器
        addressAdapter = new WalletDetailEventAddressAdapter(getContext(), addressClickListener);
        infoAdapter = new WalletDetailEventInfoAdapter(getContext(), infoClickListener);

        RecyclerView recyclerView = view.findViewById(R.id.rv_wallet_event_address_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Both lists get the same layout manager, no item animator and no overscroll effect, so
        // they are configured identically.
        recyclerView.setItemAnimator(null);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER); // 去除过度滑动效果
        recyclerView.setAdapter(addressAdapter);

        // 初始化事件信息列表，默认为 Price 模式
        RecyclerView recyclerView2 = view.findViewById(R.id.rv_wallet_event_info_list);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView2.setItemAnimator(null);
        recyclerView2.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER); // 去除过度滑动效果
        recyclerView2.setAdapter(infoAdapter);

        // 添加监听，同步两个RecyclerView的滑动
        recyclerView.addOnScrollListener(new RightSyncScrollListener(recyclerView2));
        recyclerView2.addOnScrollListener(new LeftSyncScrollListener(recyclerView));

        // 点击切换 "Price" ==> "市值"
        LinearLayout llPriceOrMcap = view.findViewById(R.id.ll_price_or_mcap);
        llPriceOrMcap.setOnClickListener(v -> this.togglePriceOrMcap(llPriceOrMcap, v));
    }

    /**
     * From mode 0 the tap sets 1 and shows the market cap label; the next tap goes back to 0 and
     * the price label.
     */
    public final void togglePriceOrMcap(LinearLayout llPriceOrMcap, View v) {
        mode = mode == 0 ? 1 : 0;
        infoAdapter.setMode(mode);
        TextView tvLabel = llPriceOrMcap.findViewById(R.id.tv_price_or_mcap_label);
        tvLabel.setText(mode == 0 ? context.getString(R.string.price) : context.getString(R.string.market_chain_total_text));
    }

    /**
     * 滑动事件地址列表
     */
    public class RightSyncScrollListener extends RecyclerView.OnScrollListener {
        public final RecyclerView targetList;

        public RightSyncScrollListener(RecyclerView targetList) {
            this.targetList = targetList;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Any non-idle state, whether dragging or settling, keeps this list as the driver (1)
            // until it stops.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollState = 0;
            } else {
                scrollState = 1;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Only forwards movement while this list is the one being scrolled.
            if (scrollState == 1) {
                targetList.scrollBy(dx, dy);
            }
        }
    }

    /**
     * 滑动事件价格列表
     */
    public class LeftSyncScrollListener extends RecyclerView.OnScrollListener {
        public final RecyclerView targetList;

        public LeftSyncScrollListener(RecyclerView targetList) {
            this.targetList = targetList;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Going idle clears the driver mark shared with the other listener.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollState = 0;
            } else {
                scrollState = 2;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Only forwards movement while this list holds the driver mark (2).
            if (scrollState == 2) {
                targetList.scrollBy(dx, dy);
            }
        }
    }

    /**
     * 事件地址详情，列表 item 点击回调
     */
    public final void onEventAddressClick(WalletDetailEventInfo.EventInfo item) {
        // Opens the explorer page for this row's transaction on its chain.
        AveAppUtils.openBrowser(getContext(), AveAppUtils.parseExplorerBlockChainUrl(item.chain, item.tx_hash));
    }

    /**
     * 事件详情信息列表 item 点击回调
     */
    public final void onEventInfoClick(WalletDetailEventInfo.EventInfo item) {
        AveAppUtils.openBrowser(getContext(), AveAppUtils.parseExplorerBlockChainUrl(item.chain, item.tx_hash));
    }

    /**
     * 请求活动详情信息
     */
    public final void requestEventInfo() {
        // Long.parseLong throws NumberFormatException if timestamp is null or not numeric.
        long startTime = Long.parseLong(timestamp);
        long endTime = startTime; // 其他时间范围不偏移结束时间
        // Example: a timestamp of 1000 with "7D" gives an end of 1000 + 14400 = 15400; a range not
        // listed here leaves end equal to start.
        if ("24H".equals(timeRange)) {
            endTime = startTime + 60 * 60; // 1 小时后
        } else if ("7D".equals(timeRange)) {
            endTime = startTime + 4 * 60 * 60; // 4 小时后
        } else if ("30D".equals(timeRange) || "ALL".equals(timeRange)) {
            endTime = startTime + 24 * 60 * 60; // 24 小时后
        }
        // The path is relative; it is passed to requestByGet together with the context.
        String url = String.format("/v2api/walletinfo/v2/events_analysis_detail?user_address=%s&user_chain=%s&start_time=%s&end_time=%s", userAddress, userChain, startTime, endTime);
        Log.d("wxr", "请求钱包 <活动详情> 信息: " + url);
        OkHttpClientManager.getInstance().requestByGet(context, url, new HttpResponseCallback<WalletDetailEventInfo>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.d("wxr", "请求钱包 <活动详情> 信息失败: " + errorMsg);
                // On error the stored data is cleared, but the summary views and adapters keep
                // whatever they already showed.
                eventInfo = null;
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onSuccess(WalletDetailEventInfo data) {
                // A null payload is ignored, so the views keep their current content.
                if (data != null) {
                    Log.d("wxr", "请求钱包 <活动详情> 信息成功");
                    refreshSummary(data);
                }
            }
        });
    }

    /**
     * 更新活动详情信息
     */
    private void refreshSummary(WalletDetailEventInfo eventInfo) {
        // The field is assigned before updateSummaryViews runs, because that method reads
        // this.eventInfo rather than the argument.
        this.eventInfo = eventInfo;
        updateSummaryViews();
        addressAdapter.bindData(this.eventInfo);
        infoAdapter.bindData(this.eventInfo);
    }

    /**
     * 更新活动详情信息
     */
    public final void updateSummaryViews() {
        // Views are looked up on every call; eventInfo must be non-null, which holds here because
        // only refreshSummary calls this.
        TextView tvTxns = this.findViewById(R.id.tv_txns);
        TextView tvVolume = this.findViewById(R.id.tv_volume);
        TextView tvTime = this.findViewById(R.id.tv_time);
        tvTxns.setText(String.valueOf(eventInfo.txns));
        // The currency symbol is prefixed to the volume, which formatPriceByRate2 formats with 2
        // as its precision argument.
        tvVolume.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(eventInfo.volume, 2, true, false, false, false));
        // If either time is not positive the row shows "--".
        tvTime.setText(formatTimeRange(eventInfo.start_time, eventInfo.end_time));
    }
}
