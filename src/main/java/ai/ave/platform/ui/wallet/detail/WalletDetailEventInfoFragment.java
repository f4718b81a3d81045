/*
 * Shows one wallet's figures on one chain: its balance, a trade analysis (win rate, profit and
 * loss, buy and sell counts and volumes, profit bands) and a bar chart of activity over time.
 * Three GET requests use the wallet address and chain from the host activity plus the selected
 * interval. Each callback stores its result in a field (balanceInfo, txsAnalysisInfo or
 * eventInfos) and then calls a static refresh helper that redraws the matching views. init finds
 * the views, restores the saved interval, loads drawables and colors, then binds listeners.
 * onStart calls refreshChainHeader, which starts all three requests. Changing the interval saves
 * the button's label and requests only the trade and event analyses again.
 */
package ai.ave.platform.ui.wallet.detail;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.adapter.WalletChainAdapter;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.model.WalletDetailBalanceInfo;
import ai.ave.platform.model.WalletDetailEventAnalysisInfo;
import ai.ave.platform.model.WalletDetailTxsAnalysisInfo;
import ai.ave.platform.ui.BaseFragment;
import ai.ave.platform.ui.wallet.detail.helper.RoundCornerColorfulBarHelper;
import ai.ave.platform.ui.wallet.detail.popup.WalletDetailEventInfoPopupView;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveDimenUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.lxj.xpopup.XPopup;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * 链上信息 Fragment
 * 用于显示钱包在当前链上的余额、交易分析和活动信息
 */
public class WalletDetailEventInfoFragment extends BaseFragment {

    /**
     * UI 组件声明
     */
    public LinearLayout chainSwitchLayout;           // 链切换布局，点击时触发链切换对话框
    /**
     * Its checked id is turned into "24H", "7D", "30D" or "ALL" by getSelectedInterval. That
     * string is the interval parameter of every request, picks the bar time-label format and
     * prefixes the profit-and-loss title.
     */
    public RadioGroup intervalGroup;                 // 时间间隔选择组（24H/7天/30天/全部）
    /**
     * When checked, the balance is shown in the chain's main token and the thumb shows the chain
     * icon. When unchecked, it is shown as a currency amount and the thumb shows the dollar icon.
     */
    public Switch currencySwitch;              // USDT 和主币切换
    public LinearLayout profitContainer;             // 盈利信息容器
    public LinearLayout activitiesBarContainer;   // 钱包交互活动信息条柱体
    /**
     * 0 means the profit view is collapsed and 1 means it is expanded. onExpandCollapseClick flips
     * between the two, and any other value makes a click do nothing.
     */
    public int expandState = 0;
    public LinearLayout expandCollapseLayout;
    public ImageView expandIcon;
    /**
     * Its height is animated between 0 and profitViewHeight by the expand and collapse animators,
     * and the animators set it to GONE when collapse finishes.
     */
    public LinearLayout profitViewContainer;
    /**
     * Full natural height of profitViewContainer, remeasured after each renderProfitBars through a
     * posted updateProfitViewHeight. Expand grows to this value and collapse shrinks from it.
     */
    public int profitViewHeight;

    /**
     * The adapter listener in createChainAdapter calls this with the net name the user tapped in
     * the chain dialog.
     */
    public static void onChainSelected(String chain) {

    }

    /**
     * 父级 Activity，用于获取钱包地址和链
     */
    public WalletDetailActivityV2 basicInfoFragment = null;

    /**
     * 注册所有事件监听器
     * 为各个UI组件添加点击/状态变化监听
     */
    private void bindListeners() {

        // 链切换按钮点击事件
        chainSwitchLayout.setOnClickListener(v -> onChainSwitchClick(v));

        // USDT 开关与链名称切换
        currencySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onCurrencySwitchChanged(buttonView, isChecked));

        // 时间间隔选择变化事件
        intervalGroup.setOnCheckedChangeListener((group, checkedId) -> onIntervalChanged(group, checkedId));

        // Each click flips expandState and animates the profit view open or closed.
        expandCollapseLayout.setOnClickListener(v -> onExpandCollapseClick(v));
    }

    /**
     * 链切换按钮点击处理
     * 显示链切换对话框
     */
    public final void onChainSwitchClick(View v) {
        showChainSwitchDialog();
    }

    /**
     * Final list, refilled in place by the events-analysis callbacks: cleared on error, cleared
     * and refilled on success. renderActivityBars reads it, one bar per element in list order.
     */
    public final ArrayList<WalletDetailEventAnalysisInfo> eventInfos = new ArrayList<>();

    /**
     * Pixel height given to the bar with the largest txns. renderActivityBars sets it before
     * creating any bar, because createActivityBar scales every bar against it.
     */
    public int barMaxHeight = 0;

    /**
     * Set once in loadResources. createProfitItem colors a band's count text with riseColor for
     * the three gain bands and fallColor for the two loss bands.
     */
    public int riseColor;
    public int fallColor;

    /**
     * USDT 切换变化处理
     */
    public final void onCurrencySwitchChanged(CompoundButton buttonView, boolean isChecked) {

        // The thumb icon changes first, and then updateChainSwitchThumb redraws the balance text
        // in the newly chosen unit.
        updateChainSwitchThumb(isChecked);
    }

    /**
     * 时间间隔选择变化处理
     */
    public final void onIntervalChanged(RadioGroup group, int checkedId) {
        // The saved value is the button's visible label, not its id. restoreIntervalSelection
        // later matches children by that same text.
        RadioButton radio = intervalGroup.findViewById(checkedId);

        // 保存用户选择的时间间隔
        SharedPreferenceUtils.getInstance(activity).saveString(
                "key_wallet_detail_time_interval", radio.getText().toString());

        // Balance is not requested again here. Only the trade analysis and the activity events
        // depend on the new interval in this handler.
        requestTxsAnalysis();
        requestEventsAnalysis();
    }

    /**
     * One circle drawable per profit band, from >500% down to <-50%. createProfitItem picks the
     * matching one for types 1 to 5.
     */
    public Drawable levelDrawableAbove500;
    public Drawable levelDrawable200To500;
    public Drawable levelDrawable0To200;
    public Drawable levelDrawableNeg50To0;
    public Drawable levelDrawableBelowNeg50;

    /**
     * 加载资源
     */
    public final void loadResources() {
        // Runs from init, before any request callback can render profit items that read these
        // fields.
        Resources resources = getResources();

        levelDrawableAbove500 = ResourcesCompat.getDrawable(resources, R.drawable.circle_bg_color_12b886_alpha_100, null);
        levelDrawable200To500 = ResourcesCompat.getDrawable(resources, R.drawable.circle_bg_color_12b886_alpha_60, null);
        levelDrawable0To200 = ResourcesCompat.getDrawable(resources, R.drawable.circle_bg_color_12b886_alpha_30, null);

        levelDrawableNeg50To0 = ResourcesCompat.getDrawable(resources, R.drawable.circle_bg_color_f6465d_alpha_60, null);
        levelDrawableBelowNeg50 = ResourcesCompat.getDrawable(resources, R.drawable.circle_bg_color_f6465d_alpha_100, null);

        // Green for gains and red for losses, the same pair of hues as the band drawables above.
        riseColor = Color.parseColor("#12B886");
        fallColor = Color.parseColor("#F6465D");

    }

    /**
     * Null until the first successful response and set back to null on error. renderProfitBars
     * shows the empty layout for null, and updateInfoViews leaves the trade fields as they are.
     */
    public WalletDetailTxsAnalysisInfo txsAnalysisInfo;
    /**
     * Set to null on a failed balance request. updateBalanceText and updateInfoViews(true) then
     * return early, so the balance texts keep whatever they showed before.
     */
    public WalletDetailBalanceInfo balanceInfo;

    /**
     * 请求钱包交易分析信息
     * 包括活动信息、盈利率等
     */
    public final void requestTxsAnalysis() {

        // The three %s slots are filled in order with address, chain and interval. For example,
        // chain "bsc" and interval "7D" end the query with user_chain=bsc&interval=7D.
        String path = "/v2api/walletinfo/v2/tx_analysis?" +
                "user_address=%s&" +
                "user_chain=%s&" +
                "interval=%s";

        // String.format inserts the values as they are, so the address and chain must already be
        // usable inside a URL query.
        path = String.format(path, basicInfoFragment.walletAddress, basicInfoFragment.walletChain, getSelectedInterval());

        OkHttpClientManager.getInstance().requestByGet(getContext(), path, new HttpResponseCallback<WalletDetailTxsAnalysisInfo>(){
            @Override
            public void onError(int code, String msg) {
                Log.d("wxr", "请求钱包 <交易分析> 信息失败: " + msg);
                // On error the info is cleared, and then both views refresh. The trade texts stay
                // unchanged because updateInfoViews returns on null, while the profit area
                // switches to its empty layout.
                setTxsAnalysisInfo(WalletDetailEventInfoFragment.this, null);
                refreshInfoViews(WalletDetailEventInfoFragment.this, false);
                refreshProfitBars(WalletDetailEventInfoFragment.this);
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onSuccess(WalletDetailTxsAnalysisInfo result) {
                // A null body is ignored, so the views keep the previous interval's data instead
                // of being cleared.
                if (result == null) return;
                Log.d("wxr", "请求钱包 <交易分析> 信息成功");
                setTxsAnalysisInfo(WalletDetailEventInfoFragment.this, result);
                // false selects the trade-analysis branch of updateInfoViews, not the balance
                // branch.
                refreshInfoViews(WalletDetailEventInfoFragment.this, false);
                refreshProfitBars(WalletDetailEventInfoFragment.this);
            }
        });
    }

    /**
     * 请求钱包活动分析信息
     * 包括交易活动、消息、授权等
     */
    public final void requestEventsAnalysis() {

        String path = "/v2api/walletinfo/v2/events_analysis?" +
                "user_address=%s&" +
                "user_chain=%s&" +
                "interval=%s";

        path = String.format(path, basicInfoFragment.walletAddress, basicInfoFragment.walletChain, getSelectedInterval());

        OkHttpClientManager.getInstance().requestByGet(getContext(),
                path,
                new HttpResponseCallback<ArrayList<WalletDetailEventAnalysisInfo>>(){

                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onError(int code, String msg) {
                        Log.d("wxr", "请求钱包 <活动分析> 信息失败: " + msg);

                        // Clearing the list makes renderActivityBars show the empty view in place
                        // of stale bars.
                        eventInfos.clear();
                        refreshActivityBars(WalletDetailEventInfoFragment.this);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onSuccess(ArrayList<WalletDetailEventAnalysisInfo> result) {
                        // A null body leaves eventInfos and the chart as they were.
                        if (result == null) return;
                        Log.d("wxr", "请求钱包 <活动分析> 信息成功");

                        // The list is replaced, not appended to, so bars from a previous interval
                        // or chain never mix with new ones.
                        eventInfos.clear();
                        eventInfos.addAll(result);

                        refreshActivityBars(WalletDetailEventInfoFragment.this);
                    }
                });
    }

    /**
     * Rebuilds the activity chart from eventInfos. It shows the empty view when there are no
     * events, and otherwise adds one bar per event and scrolls so the most recent bars on the
     * right are in view.
     */
    public final void renderActivityBars() {
        // Old bars are always removed first, so repeated renders never stack copies.
        activitiesBarContainer.removeAllViews();

        HorizontalScrollView horizontalScrollView = rootView.findViewById(R.id.hsv_activity_bars);
        View emptyView = rootView.findViewById(R.id.included_view_empty_view);

        if (eventInfos.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            horizontalScrollView.setVisibility(View.GONE);

        } else {

            emptyView.setVisibility(View.GONE);
            horizontalScrollView.setVisibility(View.VISIBLE);

            // Recomputed on every render, before any bar is created.
            barMaxHeight = computeBarMaxHeight();

            // 先确定最大的 txns 值，用于计算每个柱子的高度比例
            int maxTxns = 0;

            {
                for (WalletDetailEventAnalysisInfo eventInfo : eventInfos) {
                    // maxTxns starts at 0. If every event has 0 txns it stays 0, and
                    // createActivityBar then gives each bar height 0 instead of dividing by zero.
                    maxTxns = Math.max(maxTxns, eventInfo.txns);
                }
            }

            // 先将容器设置为不可见，避免在滚动时闪烁
            activitiesBarContainer.setVisibility(View.INVISIBLE);

            // 然后添加数据
            {
                // Bars are added left to right in list order, so the list's last element ends up
                // at the right edge where the scroll lands.
                for (WalletDetailEventAnalysisInfo eventInfo : eventInfos) {
                    View bar = createActivityBar(eventInfo, maxTxns);
                    activitiesBarContainer.addView(bar);
                }
            }

            Log.d("wxr", "柱状条个数: " + eventInfos.size());

            // 使用ViewTreeObserver确保在布局完成后执行滚动
            activitiesBarContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // 确保只执行一次
                            activitiesBarContainer.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);

                            // Read only after a layout pass, when the container's width includes
                            // every new bar.
                            int width = activitiesBarContainer.getWidth();

                            int screenWidth = HardwareUtils.getScreenSize(activity)[0];
                            int w = AveDimenUtils.dp2px(activity, 16) * 2;

                            // The offset puts the right end of the bars in view, allowing for the
                            // 16dp margin on each side. For example, 1500px of bars, a 1080px
                            // screen and 96px of margins at density 3 give 1500 - 1080 + 96 = 516.
                            // A negative result, when the bars are narrower than the screen, is
                            // clamped by HorizontalScrollView to 0.
                            int scrollToRight = width - screenWidth + w;

                            {
                                // 使用post进一步确保滚动操作在UI线程的队列最后执行
                                horizontalScrollView.post(() -> {
                                    // Posting runs the scroll after the current layout work, once
                                    // the scroll view knows the child's final width.
                                    scrollToOffset(horizontalScrollView, scrollToRight);
                                });
                            }

                        }

                        /**
                         * 将容器的水平滚动控件滚动到指定的 x 坐标
                         * @param scrollView
                         * @param x
                         */
                        private void scrollToOffset(HorizontalScrollView scrollView, int x) {
                            // The container becomes visible only after the jump to the right, so
                            // the user never sees it start at the left and then move.
                            scrollView.scrollTo(x, 0);

                            // 恢复容器可见性
                            activitiesBarContainer.setVisibility(View.VISIBLE);
                        }

                    });
        }
    }

    // 创建单个活动柱状条
    public final View createActivityBar(WalletDetailEventAnalysisInfo eventInfo, int maxTxns) {
        // Each bar is inflated with no parent. Its layout params are then assigned by addView in
        // renderActivityBars.
        View bar = LayoutInflater.from(activity)
                .inflate(R.layout.layout_item_wallet_detail_activities_info_bar, null);

        ImageView iconView = bar.findViewById(R.id.iv_token_icon);
        View iconOverlayMask = bar.findViewById(R.id.iv_token_icon_overlay);
        {
            // Events with no token info hide both the icon and its overlay. Only the first token
            // in the list is ever shown.
            if (eventInfo.tokens == null || eventInfo.tokens.isEmpty()) {
                iconView.setVisibility(View.GONE);
                iconOverlayMask.setVisibility(View.GONE);
            } else {
                // 只显示一个token
                WalletDetailEventAnalysisInfo.ActivitiesTokenInfo token = eventInfo.tokens.get(0);
                // 加载图标
                {
                    // A token flagged is_show false hides the icon and overlay, just as having no
                    // tokens does.
                    if (token.is_show) {
                        AveAppUtils.loadCoinIcon(AveDexApplication.instance,
                                token.logo_url,
                                token.chain,
                                token.token, token.symbol,
                                iconView,
                                null,
                                -1,
                                -1);
                    } else {
                        iconView.setVisibility(View.GONE);
                        iconOverlayMask.setVisibility(View.GONE);
                    }
                }
            }
        }

        View verticalBar = bar.findViewById(R.id.view_vertical_bar);

        // 设置柱状条高度 - 根据txns的值与maxTxns计算比例高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) verticalBar.getLayoutParams();
        // Guards the division below. renderActivityBars only passes 0 when every event has 0 txns.
        if (maxTxns == 0) {
            params.height = 0;
        } else {
            // Multiplying before dividing keeps integer precision. With barMaxHeight 246px, txns 5
            // and maxTxns 20, the height is 246 * 5 / 20 = 61px, while the busiest event gets the
            // full 246px.
            params.height = (barMaxHeight * eventInfo.txns) / maxTxns;
        }

        verticalBar.setLayoutParams(params);

        // 设置时间文本
        {
            String timeText = "";
            TextView txt_activity_timestamp = bar.findViewById(R.id.tv_activity_timestamp);

            // time must be a decimal integer string, as Long.parseLong requires. An empty or
            // missing time skips formatting and leaves the label blank.
            if (AveStringUtils.hasValue(eventInfo.time)) {
                // 解析字符串为LocalDateTime对象
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                String formattedTime = AveDateUtils.formatBySecond(Long.parseLong(eventInfo.time), "yyyy-MM-dd HH:mm:ss");
                // The formatted string is parsed back with the same "yyyy-MM-dd HH:mm:ss" pattern,
                // so the two patterns must stay identical or LocalDateTime.parse throws.
                LocalDateTime dateTime = LocalDateTime.parse(formattedTime, formatter);


                // 判断是否为24小时格式
                if ("24H".equals(getSelectedInterval())) {
                    // 格式化为仅时间的字符串
                    DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
                    // For 24H each bar stands for a point within one day, so only the clock time
                    // is shown. For example, a time formatting to "... 14:30:00" gives "14:30".
                    timeText = dateTime.format(timeFormatter);
                } else {
                    // 格式化为日期字符串
                    DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("MM-dd");
                    // 7D, 30D and ALL span several days, so month and day are shown instead of the
                    // time.
                    timeText = dateTime.format(dateFormatter);
                }
            }

            // Left as "" when time has no value, so the label is blank and not stale from a reused
            // view.
            txt_activity_timestamp.setText(timeText);
        }

        // 设置点击事件
        bar.setOnClickListener(v -> onActivityBarClick(eventInfo, v));

        return bar;
    }

    /**
     * 处理活动柱状条点击事件
     */
    public final void onActivityBarClick(WalletDetailEventAnalysisInfo item, View view) {

        // The popup receives the bar's raw time string plus the current address, chain and
        // interval, and loads that event's details itself.
        showEventPopup(item.time);
    }

    // 计算柱状条的最大高度
    public final int computeBarMaxHeight() {
        // 容器总高度为126dp
        int heightContainer = AveDimenUtils.dp2px(activity, 126);

        // 考虑到其他元素的高度和间距
        int heightUpperSpace = AveDimenUtils.dp2px(activity, 16);
        int heightLowerSpace = AveDimenUtils.dp2px(activity, 4);
        int heightImageTopMargin = AveDimenUtils.dp2px(activity, 16);
        // The four gaps subtracted from the 126dp container leave 126 - 16 - 4 - 16 - 8 = 82dp. At
        // density 3 that is 246px, the height the busiest bar gets.
        int heightTxtTop = AveDimenUtils.dp2px(activity, 8);
        // 最大可能的柱状图高度
        return heightContainer - heightUpperSpace - heightLowerSpace - heightImageTopMargin - heightTxtTop;
    }

    /**
     * Measures at exactly the parent's current width with unbounded height. That yields the full
     * content height even while the container is GONE or animated to 0, but the parent must have a
     * width by then, which is why renderProfitBars calls it through post.
     */
    public final int measureProfitViewHeight() {
        // 计算实际所需的高度
        profitViewContainer.measure(
                View.MeasureSpec.makeMeasureSpec(
                        ((View) profitViewContainer.getParent()).getWidth(),
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The measured height includes every profit row and the colored bar added by
        // renderProfitBars.
        return profitViewContainer.getMeasuredHeight();

    }

    /**
     * 展开盈利视图
     */
    public final void expandProfitView() {
        // The container becomes visible before growing, because collapse left it GONE. Each expand
        // starts again from height 0.
        profitViewContainer.setVisibility(View.VISIBLE);
        // Runs from 0 to the last measured height over 300ms. onExpandAnimationUpdate writes each
        // value into the layout params.
        ValueAnimator animator = ValueAnimator.ofInt(0, profitViewHeight);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> onExpandAnimationUpdate(animation));

        animator.start();
    }

// 折叠盈利视图
public final void collapseProfitView() {
    // Shrinks from the last measured height, so the start height jumps if the content was
    // re-rendered to a different size while open.
    ValueAnimator animator = ValueAnimator.ofInt(profitViewHeight, 0);
    animator.setDuration(300);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.addUpdateListener(animation -> onCollapseAnimationUpdate(animation));
    animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // Setting GONE only at the end lets the shrink play out. The layout height stays at 0
            // until the next expand animates it up again.
            profitViewContainer.setVisibility(View.GONE);
        }
    });
    animator.start();
}

    /**
     * 处理展开/折叠按钮点击事件
     */
    public final void onExpandCollapseClick(View view) {

        // The state and icon change before the animation starts, so a second tap during an
        // animation starts the opposite animation at once.
        if (expandState == 0) {
            expandState = 1;

            expandIcon.setImageResource(R.mipmap.ic_collapse);

            // 展开
            expandProfitView();

        } else if (expandState == 1) {
            expandIcon.setImageResource(R.mipmap.ic_expand);

            expandState = 0;

            // 折叠
            collapseProfitView();
        }
    }

    /**
     * Called through post from renderProfitBars, after the new rows and bar are in place, so the
     * next expand uses the current content height.
     */
    public final void updateProfitViewHeight() {
        profitViewHeight = measureProfitViewHeight();
    }

// 创建盈利分布条
public final View createProfitBar(WalletDetailTxsAnalysisInfo.ProfitRangeInfo profitRangeInfo) {
    // 加载布局
    LinearLayout parent = (LinearLayout) LayoutInflater.from(getContext()).inflate(
            R.layout.layout_colorful_bar,
            null);

    // 计算各阶段的大小
    float a = profitRangeInfo.profit_above_500_percent;
    float b = profitRangeInfo.profit_200_500_percent;
    float c = profitRangeInfo.profit_0_200_percent;
    float d = profitRangeInfo.profit_neg50_0_percent;
    float e = profitRangeInfo.profit_neg100_neg50_percent;
    int totalCount = profitRangeInfo.total_count;

    // Each band's weight is its share of total_count. For example, counts 2, 1, 3, 0 and 4 out of
    // 10 give 0.2, 0.1, 0.3, 0 and 0.4. renderProfitBars only calls this when total_count is above
    // 0.
    float weightA = a / totalCount;
    float weightB = b / totalCount;
    float weightC = c / totalCount;
    float weightD = d / totalCount;
    float weightE = e / totalCount;

    // Order runs from highest profit to lowest, the same order as createProfitItem types 1 to 5.
    float weights[] = new float[]{weightA, weightB, weightC, weightD, weightE};

    // The helper applies the five weights to the segments of the inflated layout_colorful_bar.
    RoundCornerColorfulBarHelper.updateAllWeights(parent, weights);

    return parent;
}

    /**
     * type runs from 1 (>500%) to 5 (<-50%). Any other value leaves an empty label, a null icon
     * and Color.WHITE.
     */
    public final View createProfitItem(int type, WalletDetailTxsAnalysisInfo.ProfitRangeInfo healthInfo) {
        int profit = 0;
        String text = "";
        Drawable drawable = null;
        int color = Color.WHITE;

        // Each case chooses the label, the band's count from healthInfo, the cached circle
        // drawable and the text color. Gains use riseColor and losses use fallColor.
        switch (type) {
            case 5:
                text = "<-50%";
                profit = healthInfo.profit_neg100_neg50_percent;
                drawable = levelDrawableBelowNeg50;     // 使用缓存的drawable
                color = fallColor;
                break;
            case 4:
                text = "-50% - 0%";
                profit = healthInfo.profit_neg50_0_percent;
                drawable = levelDrawableNeg50To0;       // 使用缓存的drawable
                color = fallColor;
                break;
            case 3:
                text = "0% - 200%";
                profit = healthInfo.profit_0_200_percent;
                drawable = levelDrawable0To200;         // 使用缓存的drawable
                color = riseColor;
                break;
            case 2:
                text = "200% - 500%";
                profit = healthInfo.profit_200_500_percent;
                drawable = levelDrawable200To500;       // 使用缓存的drawable
                color = riseColor;
                break;
            case 1:
                text = ">500%";
                profit = healthInfo.profit_above_500_percent;
                drawable = levelDrawableAbove500;       // 使用缓存的drawable
                color = riseColor;
                break;
        }

        // 创建视图
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_wallet_detail_chain_info_profit_item, null);

        // 获取视图引用
        ImageView levelIcon = view.findViewById(R.id.iv_profit_rate_level);
        TextView levelTitle = view.findViewById(R.id.iv_profit_rate_label);
        TextView levelValue = view.findViewById(R.id.tv_profit_rate_count_and_percentage);

        // 设置图标
        levelIcon.setBackground(drawable);

        // 设置标题
        levelTitle.setText(text);

        // 设置数值和百分比
        String percentText = PriceUtil.formatPriceByRate2(profit * 100.0 / (double)healthInfo.total_count,
                2, false, false, false, false);
        // The band's count is turned into a percent of total_count in double arithmetic, so there
        // is no integer truncation. For example, 3 of 8 gives 37.5 before formatting to 2
        // decimals, and then "%" is appended.
        percentText = percentText + "%";

        // Shows the raw count followed by its share, in the form "3 (…%)".
        levelValue.setText(profit + " (" + percentText + ")");

        // 设置文字颜色
        levelValue.setTextColor(color);

        return view;
    }

    public final void renderProfitBars() {

        // The request callbacks call this, possibly after the fragment has been detached. Without
        // a context, inflating and reading resources would fail.
        if (!isAdded() || getContext() == null) return;

        // Previous rows, the bar and any empty layout are removed, so each render starts from an
        // empty container.
        profitContainer.removeAllViews();

        // type 1-5, 1 is the highest profit
        // No info, no range, or a zero total all show the empty layout. This also guards the
        // divisions by total_count further down.
        if (this.txsAnalysisInfo == null || this.txsAnalysisInfo.profit_range == null || this.txsAnalysisInfo.profit_range.total_count == 0) {

            View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_wallet_detail_best_token_empty_data, null);

            profitContainer.addView(emptyView);
            return;
        }

        // 创建并添加盈利从高到低的分层数据视图
        if (this.txsAnalysisInfo.profit_range.profit_above_500_percent > 0) {
            View item1 = createProfitItem(1, this.txsAnalysisInfo.profit_range);
            profitContainer.addView(item1);
        }

        if (this.txsAnalysisInfo.profit_range.profit_200_500_percent > 0) {
            View item2 = createProfitItem(2, this.txsAnalysisInfo.profit_range);
            profitContainer.addView(item2);
        }

        if (this.txsAnalysisInfo.profit_range.profit_0_200_percent > 0) {
            View item3 = createProfitItem(3, this.txsAnalysisInfo.profit_range);
            profitContainer.addView(item3);
        }

        if (this.txsAnalysisInfo.profit_range.profit_neg50_0_percent > 0) {
            View item4 = createProfitItem(4, this.txsAnalysisInfo.profit_range);
            profitContainer.addView(item4);
        }

        if (this.txsAnalysisInfo.profit_range.profit_neg100_neg50_percent > 0) {
            View item5 = createProfitItem(5, this.txsAnalysisInfo.profit_range);
            profitContainer.addView(item5);
        }

        if (this.txsAnalysisInfo.profit_range.total_count > 0) {
            profitContainer.addView(createProfitBar(this.txsAnalysisInfo.profit_range));
        }

        // Posted so the measurement runs after the rows and bar added above are attached. The
        // stored height is used by the next expand, and collapse animates down from it.
        profitViewContainer.post(() -> {
            updateProfitViewHeight();
        });
    }

    /**
     * 更新开关的缩略图
     * 在 USDT/主币开关切换时调用
     */
    public final void updateChainSwitchThumb(boolean isChecked) {
        // 根据开关状态和当前链更新图标

        int resId = -1;

        // Only solana and bsc have a chain thumb. For other chains resId stays -1 when checked, so
        // the thumb keeps its previous drawable.
        if (isChecked) {
            if (basicInfoFragment.walletChain.equals("solana")) {
                resId = R.mipmap.ic_64x64_48_chain_solana;
            } else if (basicInfoFragment.walletChain.equals("bsc")) {
                resId = R.mipmap.ic_64x64_48_chain_bsc;
            }

        } else {
            resId = R.mipmap.ic_64x64_48_dollar;
        }

        // Skips the drawable lookup when no icon matched, and the balance text is still redrawn
        // below.
        if (resId != -1) {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
            currencySwitch.setThumbDrawable(drawable);
        }

        // The balance is redrawn from the cached balanceInfo, with no new request.
        updateBalanceText();
    }

    /**
     * @return current selected interval time period
     */
    public final String getSelectedInterval() {
        // Returns "" when no button is checked. The four strings are sent to the server as they
        // are and compared in createActivityBar and updateInfoViews.
        String interval = "";
        int selectedId = intervalGroup.getCheckedRadioButtonId();
        if (selectedId == R.id.rb_24h) {
            interval = "24H";

        } else if (selectedId == R.id.rb_7d) {
            interval = "7D";

        } else if (selectedId == R.id.rb_30d) {
            interval = "30D";

        } else if (selectedId == R.id.rb_all) {
            interval = "ALL";
        }

        return interval;
    }

    /**
     * 加载并更新钱包余额信息
     */
    private void requestBalanceAnalysis() {

        // Only refreshChainHeader calls this, so a change of interval alone does not refresh the
        // balance even though the interval is part of the query.
        String path = "/v2api/walletinfo/v2/balance_analysis?" +
                "user_address=%s&" +
                "user_chain=%s&" +
                "interval=%s";

        // The placeholders are filled in the same order as in the other two requests: address,
        // chain, interval.
        path = String.format(path, basicInfoFragment.walletAddress, basicInfoFragment.walletChain, getSelectedInterval());

        OkHttpClientManager.getInstance().requestByGet(getContext(), path, new HttpResponseCallback<WalletDetailBalanceInfo>() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onError(int code, String msg) {
                // Failure clears balanceInfo. Both update calls then return early, so the balance
                // texts keep their last values.
                setBalanceInfo(WalletDetailEventInfoFragment.this, null);
                refreshBalanceText(WalletDetailEventInfoFragment.this);
                refreshInfoViews(WalletDetailEventInfoFragment.this, true);
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onSuccess(WalletDetailBalanceInfo result) {
                if (result == null) return;
                setBalanceInfo(WalletDetailEventInfoFragment.this, result);
                refreshBalanceText(WalletDetailEventInfoFragment.this);
                // true selects the balance branch of updateInfoViews, which fills the main-token
                // amount.
                refreshInfoViews(WalletDetailEventInfoFragment.this, true);
            }
        });
    }

    /**
     * 更新余额文本显示
     * 根据用户选择的货币展示相应的金额
     */
    public final void updateBalanceText() {
        // With no data the method returns before touching the view, so an old value stays on
        // screen.
        if (balanceInfo == null)
            return;

        // 更新余额文本
        TextView txt_balance_value = rootView.findViewById(R.id.tv_balance);
        // "--" is shown when total_balance_without_risk has no value.
        String price = "--";

        if (AveStringUtils.hasValue(balanceInfo.total_balance_without_risk)) {
            double totalBalance = Double.parseDouble(balanceInfo.total_balance_without_risk);//总余额

            if (currencySwitch.isChecked()) {
                // The total is converted to the main token by dividing by main_token_price. For
                // example, 1500 at a price of 600 gives 2.5, formatted to 4 decimals and followed
                // by the symbol.
                double mainTokenBalance = totalBalance / Double.parseDouble(balanceInfo.main_token_price);
                // Label上不显示货币符号，使用自动大小调整功能
                txt_balance_value.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                // Uniform auto-size is enabled just above, so long token amounts shrink to fit the
                // label.
                price = PriceUtil.formatPriceByRate2(mainTokenBalance, 4, false, false, false, false);
                price += (" " + balanceInfo.main_token_symbol);
            } else {
                // 美元需要显示货币符号
                txt_balance_value.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                // The currency amount uses a fixed 32sp with auto-size off, and a currency symbol
                // and 2 decimals.
                txt_balance_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32); // 设置字体大小为 32sp
                price = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(totalBalance, 2, true, true, false, false);
            }

            // The posted relayout runs after the setText below, so auto-sizing is applied to the
            // new text.
            txt_balance_value.post(() -> {
                relayoutTextView(txt_balance_value);
            });
        }

        // 设置显示文本
        txt_balance_value.setText(price);
    }

    /**
     * 更新信息视图
     * isBalance 为 true 时更新主币余额，否则更新交易分析信息
     */
    public final void updateInfoViews(boolean isBalance) {
        // The request callbacks call this, possibly after detach. isBalance chooses which half to
        // fill, and each half returns early on its own missing data.
        if (!isAdded() || getContext() == null) return;

        if (isBalance) {
            if (balanceInfo == null) return;

            // The main-token amount is left unchanged when the field is empty.
            if (AveStringUtils.hasValue(balanceInfo.main_token_balance)) {
                TextView txt_main_token_balance = rootView.findViewById(R.id.tv_main_token_balance_amount);
                // Parsed as a double and formatted to 2 decimals.
                txt_main_token_balance.setText(PriceUtil.formatPriceByRate2(
                        Double.parseDouble(balanceInfo.main_token_balance), 2, false, false, false));
            }
        } else {
            if (txsAnalysisInfo == null) return;

            TextView txt_main_token_symbol = rootView.findViewById(R.id.tv_main_token_symbol);
            // The label joins the chain's main token symbol with the localized "balance" string.
            txt_main_token_symbol.setText(txsAnalysisInfo.main_token_symbol + " " + getString(R.string.balance));

            // 胜率
            TextView txt_win_rate = rootView.findViewById(R.id.tv_win_rate_value);
            if (AveStringUtils.hasValue(txsAnalysisInfo.win_rate)) {
                // Formatted to 2 decimals, so "62.5" gives "62.50%". Exactly "0.00%" is shown in
                // gray and any other rate in green.
                String winRate = String.format("%.2f", Double.parseDouble(txsAnalysisInfo.win_rate)) + "%";
                txt_win_rate.setText(winRate);
                if (winRate.equals("0.00%")) {
                    txt_win_rate.setTextColor(getContext().getColor(R.color.text_color_gray_light));
                } else {
                    txt_win_rate.setTextColor(Color.parseColor("#12B886"));
                }
            } else {
                txt_win_rate.setText("--");
                txt_win_rate.setTextColor(activity.getColor(R.color.text_color_tab_light));
            }

            // 总盈亏标题
            String interval = getSelectedInterval();
            // "ALL" uses the total profit-and-loss title. Other intervals prefix their code, for
            // example "7D " followed by the pnl string.
            String pnlLabel = interval.equalsIgnoreCase("ALL")
                    ? getString(R.string.total_profit_and_loss)
                    : interval + " " + getString(R.string.pnl);
            TextView txt_total_pnl_label = rootView.findViewById(R.id.tv_total_pnl_value_label);
            txt_total_pnl_label.setText(pnlLabel);

            // 总盈亏
            TextView txt_total_pnl = rootView.findViewById(R.id.tv_total_pnl_value);
            int pnlColor = getContext().getColor(R.color.text_color_tab_light);
            String pnlText;
            if (AveStringUtils.hasValue(txsAnalysisInfo.profit)) {
                double profit = Double.parseDouble(txsAnalysisInfo.profit);
                String sign;
                // The sign and color come from the value and the amount from its absolute value.
                // For example, -12.3 shows "-" followed by the symbol and 12.3 in the fall color,
                // and 0 shows no sign with the neutral color.
                if (profit < 0.0) {
                    pnlColor = AveAppUtils.getFallColor(activity);
                    sign = "-";
                } else if (profit > 0.0) {
                    pnlColor = AveAppUtils.getRiseColor(activity);
                    sign = "+";
                } else {
                    sign = "";
                }
                pnlText = sign + PriceUtil.getCurrencySymbol()
                        + PriceUtil.formatPriceByRate2(Math.abs(profit), 2, true, true, false, false);
            } else {
                pnlText = "--";
            }
            txt_total_pnl.setText(pnlText);
            txt_total_pnl.setTextColor(pnlColor);

            // 未实现盈亏
            TextView txt_unrealized_profit = rootView.findViewById(R.id.tv_unrealized_profit);
            int unrealizedColor = getContext().getColor(R.color.text_color_tab_light);
            String unrealizedText;
            if (AveStringUtils.hasValue(txsAnalysisInfo.unrealized_profit)) {
                double unrealized = Double.parseDouble(txsAnalysisInfo.unrealized_profit);
                // "+" is the starting value. The loss branch replaces it with "-" and the zero
                // branch with "", so only positive values keep "+" and the rise color.
                String sign = "+";
                if (unrealized < 0.0) {
                    unrealizedColor = AveAppUtils.getFallColor(activity);
                    sign = "-";
                } else if (unrealized > 0.0) {
                    unrealizedColor = AveAppUtils.getRiseColor(activity);
                } else {
                    sign = "";
                }
                unrealizedText = sign + PriceUtil.getCurrencySymbol()
                        + PriceUtil.formatPriceByRate2(Math.abs(unrealized), 2, true, true, false, false);
            } else {
                unrealizedText = "--";
            }
            txt_unrealized_profit.setText(unrealizedText);
            txt_unrealized_profit.setTextColor(unrealizedColor);

            // 买入/卖出笔数
            String purchase = AveStringUtils.hasValue(txsAnalysisInfo.purchase) ? txsAnalysisInfo.purchase : "--";
            String sold = AveStringUtils.hasValue(txsAnalysisInfo.sold) ? txsAnalysisInfo.sold : "--";
            SpannableString txsText = AveStringUtils.generateColorfulString(getContext(), purchase, sold, "/");
            TextView txt_txs = rootView.findViewById(R.id.tv_txs);
            txt_txs.setText(txsText);

            // 买入/卖出金额
            String purchaseUsd = AveStringUtils.hasValue(txsAnalysisInfo.purchase_usd)
                    ? PriceUtil.formatPriceByRate2(Double.parseDouble(txsAnalysisInfo.purchase_usd), 2, true, true, true)
                    : "--";
            String soldUsd = AveStringUtils.hasValue(txsAnalysisInfo.sold_usd)
                    ? PriceUtil.formatPriceByRate2(Double.parseDouble(txsAnalysisInfo.sold_usd), 2, true, true, true)
                    : "--";
            SpannableString volText = AveStringUtils.generateColorfulString(getContext(), purchaseUsd, soldUsd, "/");
            TextView txt_bought_sold_vol = rootView.findViewById(R.id.tv_bought_sold_vol);
            txt_bought_sold_vol.setText(volText);
        }
    }

    /**
     * Forces a new measure and redraw, used after the balance text changes so auto-sizing
     * recomputes.
     */
    public static void relayoutTextView(TextView textView) {
        textView.requestLayout();
        textView.invalidate();
    }

    /**
     * 刷新显示当前链信息
     * 更新链名称、图标等显示元素
     */
    public final void refreshChainHeader() {
        // Called from onStart, so every time the fragment becomes visible the chain header is
        // redrawn and all three data sets are fetched again.
        TextView txt_current_chain = rootView.findViewById(R.id.tv_current_chain);
        ImageView iv_current_chain = rootView.findViewById(R.id.iv_current_chain);
        txt_current_chain.setText(AveAppUtils.netNameToChainName(basicInfoFragment.walletChain));
        AveAppUtils.loadServerChainIcon(getContext(), basicInfoFragment.walletChain, iv_current_chain);

        // 重新请求以下数据
        requestBalanceAnalysis();
        // All three requests run in parallel, and each callback refreshes only its own views.
        requestTxsAnalysis();
        requestEventsAnalysis();
    }

    @Override
    public int getLayoutId() {
        // The layout inflated as rootView. Every findViewById in this class looks up ids from it.
        return R.layout.layout_wallet_detail_chain_info;
    }

    /**
     * Reselects the button whose label equals the saved string, or falls back to 24H when nothing
     * was saved or no label matches.
     */
    public final void restoreIntervalSelection() {
        String sharedString = SharedPreferenceUtils.getInstance(activity).getString(
                "key_wallet_detail_time_interval");

        // Every child is cast to RadioButton, so the group must contain only RadioButtons.
        if (!TextUtils.isEmpty(sharedString)) {
            for (int i = 0; i < intervalGroup.getChildCount(); i++) {
                View view = intervalGroup.getChildAt(i);
                RadioButton button = (RadioButton) view;
                if (button.getText().toString().equals(sharedString)) {
                    // Returns right after a match, so the 24H fallback below does not override it.
                    button.setChecked(true);
                    return;
                }
            }

        }

        // Default when no saved label matches a button.
        intervalGroup.check(R.id.rb_24h);
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void init(Bundle savedInstanceState) {
        /**
         * 查找并初始化所有UI组件
         * 为视图绑定变量提供初始值
         */

        // 获取链切换布局
        chainSwitchLayout = rootView.findViewById(R.id.ll_chain_switch);

        // 获取时间间隔选择组
        intervalGroup = rootView.findViewById(R.id.rg_interval);

        // 获取 USDT 切换开关
        currencySwitch = rootView.findViewById(R.id.switch_usdt_or_main_token);

        // 获取盈利信息容器
        profitContainer = rootView.findViewById(R.id.ll_profit);

        activitiesBarContainer = rootView.findViewById(R.id.ll_wallet_activities_info_bar_container);

        profitViewContainer = rootView.findViewById(R.id.ll_profit_view_container);
        expandCollapseLayout = rootView.findViewById(R.id.ll_expand_or_collapse);
        expandIcon = rootView.findViewById(R.id.iv_expand_or_collapse);
        expandIcon.setImageResource(R.mipmap.ic_expand);

        // Runs before bindListeners, so restoring the checked button does not trigger
        // onIntervalChanged or send requests.
        restoreIntervalSelection();

        // Drawables and colors are ready before the requests that onStart triggers can render
        // profit items.
        loadResources();

        // Bound last, so only changes made by the user reach the handlers.
        bindListeners();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        /**
         * Fragment 与 Activity 绑定时调用
         * 用于保存父 Activity 的引用，以便进行交互
         */
        super.onAttach(context);
        // The field is set only when the host is WalletDetailActivityV2. The requests, header,
        // dialog and popup all read walletAddress and walletChain from it.
        if (context instanceof WalletDetailActivityV2) {
            basicInfoFragment = (WalletDetailActivityV2) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start refreshes the chain header and sends all three requests again.
        refreshChainHeader();
    }

    /**
     * Opens a bottom-anchored dialog that lists chains for the wallet. Tapping an entry goes
     * through the adapter listener to onChainSelected.
     */
    public void showChainSwitchDialog() {

        List<CustomChainInfo> customChainInfoList = new ArrayList<>();

        // The list holds a single entry: the wallet's current chain.
        final CustomChainInfo customChainInfo = new CustomChainInfo();
        customChainInfo.net_name = basicInfoFragment.walletChain;
        customChainInfoList.add(customChainInfo);

        View customView = LayoutInflater.from(activity).inflate(
                R.layout.dialog_bot_transaction_history_record_wallet_chain_list, null);

        // 创建对话框
        AlertDialog dialog = new AlertDialog.Builder(activity).create();

        // The adapter also marks the current chain as selected.
        WalletChainAdapter walletChainAdapter = createChainAdapter(customChainInfoList, dialog);

        // 获取屏幕宽度
        int screenHeight = HardwareUtils.getScreenSize(activity)[0];

        // The adapter is attached before the dialog shows. The layout params are read and applied
        // again unchanged.
        ListView lvWalletChain = customView.findViewById(R.id.lv_wallet_chain);
        ViewGroup.LayoutParams params = lvWalletChain.getLayoutParams();
        lvWalletChain.setLayoutParams(params);
        lvWalletChain.setAdapter(walletChainAdapter);

        // 设置对话框整体属性
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);  // 进入/退出动画
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;  // 显示在底部
        // The width is the first element of HardwareUtils.getScreenSize, and the variable named
        // screenHeight holds it.
        wlp.width = screenHeight; // 宽度为屏幕宽度

        window.setBackgroundDrawable(new ColorDrawable(0));  // 设置背景透明
        // Immersive flags keep the navigation bar hidden while the dialog is open.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE
        );
        // Applied after gravity and width are both set on the same attributes object.
        window.setAttributes(wlp);

        // 设置自定义布局
        dialog.setView(customView);

        dialog.show();
    }

    private WalletChainAdapter createChainAdapter(List<CustomChainInfo> chainList, AlertDialog dialog) {
        // The false flag is passed to the adapter's constructor as it stands.
        WalletChainAdapter walletChainAdapter = new WalletChainAdapter(activity, chainList, false);
        walletChainAdapter.setCurrentChain(basicInfoFragment.walletChain);
        // The selected net name is forwarded to the static onChainSelected, and the dialog is not
        // dismissed here.
        walletChainAdapter.setListener(netName -> {
            onChainSelected(netName);
        });

        return walletChainAdapter;
    }

    /**
     * Static forwarders that the request callbacks call with the enclosing fragment. Each one
     * forwards to the instance method of the same purpose.
     */
    public static void refreshBalanceText(WalletDetailEventInfoFragment fragment) {
        fragment.updateBalanceText();
    }

    public static void refreshInfoViews(WalletDetailEventInfoFragment fragment, boolean analysisOrBalance) {
        fragment.updateInfoViews(analysisOrBalance);
    }

    public static ArrayList<WalletDetailEventAnalysisInfo> getEventInfos(WalletDetailEventInfoFragment fragment) {
        return fragment.eventInfos;
    }

    public static LinearLayout getActivitiesBarContainer(WalletDetailEventInfoFragment fragment) {
        return fragment.activitiesBarContainer;
    }

    public static void refreshActivityBars(WalletDetailEventInfoFragment fragment) {
        fragment.renderActivityBars();
    }

    public static LinearLayout getProfitViewContainer(WalletDetailEventInfoFragment fragment) {
        return fragment.profitViewContainer;
    }

    public static void refreshProfitBars(WalletDetailEventInfoFragment fragment) {
        fragment.renderProfitBars();
    }

    /**
     * The callbacks store results through these setters before calling the matching refresh.
     */
    public static void setBalanceInfo(WalletDetailEventInfoFragment fragment, WalletDetailBalanceInfo value) {
        fragment.balanceInfo = value;
    }

    public static void setTxsAnalysisInfo(WalletDetailEventInfoFragment fragment, WalletDetailTxsAnalysisInfo value) {
        fragment.txsAnalysisInfo = value;
    }

    /**
     * Each animation frame writes the animated value into the container's height. The cast needs
     * the container's parent to be a LinearLayout.
     */
    public final void onExpandAnimationUpdate(ValueAnimator animation) {
        int val = (int) animation.getAnimatedValue();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) profitViewContainer.getLayoutParams();
        lp.height = val;
        profitViewContainer.setLayoutParams(lp);
    }

    /**
     * Same as the expand update. The end-of-animation listener in collapseProfitView then hides
     * the view once the height reaches 0.
     */
    public final void onCollapseAnimationUpdate(ValueAnimator animation) {
        int val = (int) animation.getAnimatedValue();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) profitViewContainer.getLayoutParams();
        lp.height = val;
        profitViewContainer.setLayoutParams(lp);
    }

    /**
     * Opens a custom XPopup for one event time, with the wallet's address, chain and current
     * interval, over a black_20 dimmed background. The popup is destroyed on dismiss.
     */
    public final void showEventPopup(String eventTimeStr) {
        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .shadowBgColor(ContextCompat.getColor(activity, R.color.black_20))
                .asCustom(new WalletDetailEventInfoPopupView(activity, eventTimeStr, basicInfoFragment.walletAddress, basicInfoFragment.walletChain, getSelectedInterval()))
                .show();
    }
}
