/*
 * Wraps the views of the R.layout.layout_home_market_head layout in one object with a typed,
 * non-null field per view, so callers reach a view without their own findViewById calls. Control
 * runs either from one of the inflate overloads, which inflates the layout and hands its root to
 * bind, or straight into bind for a view tree that already exists. bind looks up each required id
 * among the root's descendants and stops at the first one that is absent by throwing the exception
 * built by missing. Only when every lookup succeeds does it pass all references to the
 * constructor. Two fields are nested bindings built from included sub-layouts, so their lookups
 * also run inside bind, and once built the object holds no other state and each final field keeps
 * pointing at the same view.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.MarqueeTextView;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.wangyiqian.stockchart.StockChart;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come from bind or from the inflate overloads, which both end in bind, though the
 * constructor is public and can also be called directly with views found some other way.
 */
public final class LayoutHomeMarketHeadBinding implements ViewBinding {

    /**
     * Top of the inflated tree; bind casts the view it receives to LinearLayout, so the layout's
     * outermost element has to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout fmDataMenu;

    @NonNull
    public final ImageView ivKLineBubble;

    @NonNull
    public final ImageView ivKLineSetting;

    @NonNull
    public final ImageView ivTopDetailExpand;

    @NonNull
    public final LinearLayout kDeputyRg;

    @NonNull
    public final LinearLayout kMainRg;

    @NonNull
    public final LinearLayout llBaseData;

    @NonNull
    public final LinearLayout llCoinInfo;

    @NonNull
    public final LinearLayout llCoinRange;

    @NonNull
    public final LinearLayout llKIndex;

    /**
     * Not a single view but the binding of an included sub-layout, created in bind from the view
     * with id ll_kline_header_data; the children of that sub-layout are reached through this
     * object's own fields.
     */
    @NonNull
    public final LayoutKlineHeaderDataBinding klineHeaderData;

    @NonNull
    public final LinearLayout llPriceMore;

    @NonNull
    public final LinearLayout llPriceMoreView;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final LinearLayout llTimeMore;

    @NonNull
    public final LinearLayout llTimeMoreView;

    /**
     * Typed as MarqueeTextView but looked up with the id ll_top_high_risk_tips, and the next field
     * pairs the same way with ll_top_token_verify_tips, so searching the layout for an id matching
     * the tv field name finds nothing.
     */
    @NonNull
    public final MarqueeTextView tvTopHighRiskTips;

    @NonNull
    public final MarqueeTextView tvTopTokenVerifyTips;

    @NonNull
    public final LinearProgressIndicator pbRate;

    @NonNull
    public final RadioButton rb1Month;

    @NonNull
    public final RadioButton rb1Second;

    @NonNull
    public final RadioButton rb1Week;

    @NonNull
    public final RadioButton rb2H;

    @NonNull
    public final RadioButton rb30M;

    @NonNull
    public final RadioButton rbMarketValue;

    @NonNull
    public final RadioButton rbPrice;

    @NonNull
    public final RadioGroup rgPriceMore;

    @NonNull
    public final RadioGroup rgTimeMore;

    @NonNull
    public final ShapeLayout slKLineAiSummary;

    /**
     * Typed as the StockChart library's chart class and found under stock_chart, so that library's
     * API is reachable on the field without a cast.
     */
    @NonNull
    public final StockChart stockChart;

    @NonNull
    public final TabLayout tlTime;

    /**
     * Declared as CheckBox despite the tv prefix; the same holds for tvEma, tvKdj, tvMa, tvMacd,
     * tvRsi and tvVol, so CheckBox methods such as isChecked work on these seven fields without a
     * cast.
     */
    @NonNull
    public final CheckBox tvBoll;

    @NonNull
    public final TextView tvCoinPrice;

    @NonNull
    public final TextView tvCoinRange;

    @NonNull
    public final TextView tvCoinYuan;

    @NonNull
    public final TextView tvDiluted;

    @NonNull
    public final TextView tvDilutedLabel;

    @NonNull
    public final CheckBox tvEma;

    @NonNull
    public final TextView tvHoldersLabel;

    @NonNull
    public final TextView tvHour24Volume;

    @NonNull
    public final TextView tvKLineAiHeadline;

    @NonNull
    public final CheckBox tvKdj;

    @NonNull
    public final CheckBox tvMa;

    @NonNull
    public final CheckBox tvMacd;

    @NonNull
    public final TextView tvMakers;

    @NonNull
    public final TextView tvPriceMore;

    @NonNull
    public final TextView tvRateValue;

    @NonNull
    public final CheckBox tvRsi;

    @NonNull
    public final TextView tvTimeMore;

    @NonNull
    public final TextView tvTopHour24TransactionLabel;

    @NonNull
    public final TextView tvTopHour24TransactionValue;

    @NonNull
    public final CheckBox tvVol;

    @NonNull
    public final TextView tvVolumeLabel;

    /**
     * Nested binding for the included sub-layout whose root carries the id view_kline_count_down,
     * built in bind the same way as klineHeaderData.
     */
    @NonNull
    public final IncludeKTimeCountDownBinding klineCountDown;

    /**
     * Found under the id view_kline_loading and typed as the SpinKit loading view; it is the last
     * lookup bind makes.
     */
    @NonNull
    public final SpinKitView klineLoading;

    public LayoutHomeMarketHeadBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout fmDataMenu,
            @NonNull ImageView ivKLineBubble,
            @NonNull ImageView ivKLineSetting,
            @NonNull ImageView ivTopDetailExpand,
            @NonNull LinearLayout kDeputyRg,
            @NonNull LinearLayout kMainRg,
            @NonNull LinearLayout llBaseData,
            @NonNull LinearLayout llCoinInfo,
            @NonNull LinearLayout llCoinRange,
            @NonNull LinearLayout llKIndex,
            @NonNull LayoutKlineHeaderDataBinding klineHeaderData,
            @NonNull LinearLayout llPriceMore,
            @NonNull LinearLayout llPriceMoreView,
            @NonNull LinearLayout llProgress,
            @NonNull LinearLayout llTimeMore,
            @NonNull LinearLayout llTimeMoreView,
            @NonNull MarqueeTextView tvTopHighRiskTips,
            @NonNull MarqueeTextView tvTopTokenVerifyTips,
            @NonNull LinearProgressIndicator pbRate,
            @NonNull RadioButton rb1Month,
            @NonNull RadioButton rb1Second,
            @NonNull RadioButton rb1Week,
            @NonNull RadioButton rb2H,
            @NonNull RadioButton rb30M,
            @NonNull RadioButton rbMarketValue,
            @NonNull RadioButton rbPrice,
            @NonNull RadioGroup rgPriceMore,
            @NonNull RadioGroup rgTimeMore,
            @NonNull ShapeLayout slKLineAiSummary,
            @NonNull StockChart stockChart,
            @NonNull TabLayout tlTime,
            @NonNull CheckBox tvBoll,
            @NonNull TextView tvCoinPrice,
            @NonNull TextView tvCoinRange,
            @NonNull TextView tvCoinYuan,
            @NonNull TextView tvDiluted,
            @NonNull TextView tvDilutedLabel,
            @NonNull CheckBox tvEma,
            @NonNull TextView tvHoldersLabel,
            @NonNull TextView tvHour24Volume,
            @NonNull TextView tvKLineAiHeadline,
            @NonNull CheckBox tvKdj,
            @NonNull CheckBox tvMa,
            @NonNull CheckBox tvMacd,
            @NonNull TextView tvMakers,
            @NonNull TextView tvPriceMore,
            @NonNull TextView tvRateValue,
            @NonNull CheckBox tvRsi,
            @NonNull TextView tvTimeMore,
            @NonNull TextView tvTopHour24TransactionLabel,
            @NonNull TextView tvTopHour24TransactionValue,
            @NonNull CheckBox tvVol,
            @NonNull TextView tvVolumeLabel,
            @NonNull IncludeKTimeCountDownBinding klineCountDown,
            @NonNull SpinKitView klineLoading) {
        // Each assignment is a plain reference store; the views stay owned by the tree under
        // rootView, and this object only points into it.
        this.rootView = rootView;
        this.fmDataMenu = fmDataMenu;
        this.ivKLineBubble = ivKLineBubble;
        this.ivKLineSetting = ivKLineSetting;
        this.ivTopDetailExpand = ivTopDetailExpand;
        this.kDeputyRg = kDeputyRg;
        this.kMainRg = kMainRg;
        this.llBaseData = llBaseData;
        this.llCoinInfo = llCoinInfo;
        this.llCoinRange = llCoinRange;
        this.llKIndex = llKIndex;
        this.klineHeaderData = klineHeaderData;
        this.llPriceMore = llPriceMore;
        this.llPriceMoreView = llPriceMoreView;
        this.llProgress = llProgress;
        this.llTimeMore = llTimeMore;
        this.llTimeMoreView = llTimeMoreView;
        this.tvTopHighRiskTips = tvTopHighRiskTips;
        this.tvTopTokenVerifyTips = tvTopTokenVerifyTips;
        this.pbRate = pbRate;
        this.rb1Month = rb1Month;
        this.rb1Second = rb1Second;
        this.rb1Week = rb1Week;
        this.rb2H = rb2H;
        this.rb30M = rb30M;
        this.rbMarketValue = rbMarketValue;
        this.rbPrice = rbPrice;
        this.rgPriceMore = rgPriceMore;
        this.rgTimeMore = rgTimeMore;
        this.slKLineAiSummary = slKLineAiSummary;
        this.stockChart = stockChart;
        this.tlTime = tlTime;
        this.tvBoll = tvBoll;
        this.tvCoinPrice = tvCoinPrice;
        this.tvCoinRange = tvCoinRange;
        this.tvCoinYuan = tvCoinYuan;
        this.tvDiluted = tvDiluted;
        this.tvDilutedLabel = tvDilutedLabel;
        this.tvEma = tvEma;
        this.tvHoldersLabel = tvHoldersLabel;
        this.tvHour24Volume = tvHour24Volume;
        this.tvKLineAiHeadline = tvKLineAiHeadline;
        this.tvKdj = tvKdj;
        this.tvMa = tvMa;
        this.tvMacd = tvMacd;
        this.tvMakers = tvMakers;
        this.tvPriceMore = tvPriceMore;
        this.tvRateValue = tvRateValue;
        this.tvRsi = tvRsi;
        this.tvTimeMore = tvTimeMore;
        this.tvTopHour24TransactionLabel = tvTopHour24TransactionLabel;
        this.tvTopHour24TransactionValue = tvTopHour24TransactionValue;
        this.tvVol = tvVol;
        this.tvVolumeLabel = tvVolumeLabel;
        this.klineCountDown = klineCountDown;
        this.klineLoading = klineLoading;
    }

    /**
     * Returns the same LinearLayout that bind cast and passed in, which is the view to attach to a
     * container when inflate was called without a parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Forwards with parent null and attachToParent false; because the inflater then gets no root,
     * the layout_width, layout_height and other layout_ attributes on the layout's top element are
     * not turned into LayoutParams, so whoever later adds getRoot to a container has to supply
     * them.
     */
    @NonNull
    public static LayoutHomeMarketHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, parent.addView runs on it,
     * so a null parent then fails with NullPointerException.
     */
    @NonNull
    public static LayoutHomeMarketHeadBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asks to attach, because
        // LayoutInflater.inflate returns the parent rather than the new layout when it attaches
        // itself; inflating detached keeps root pointing at the layout's own LinearLayout, which
        // bind needs, while passing parent still lets the inflater build LayoutParams that suit
        // that parent.
        View root = inflater.inflate(R.layout.layout_home_market_head, parent, false);
        // Attaching is done here by hand, before bind; since every lookup searches only below
        // root, the result is the same whether or not the root is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // If any required view is missing, bind throws here, and by then the root has already been
        // added to parent when attachToParent was true.
        return bind(root);
    }

    @NonNull
    public static LayoutHomeMarketHeadBinding bind(@NonNull View rootView) {
        // Each lookup assigns the id it is about to search for into this variable inside the call,
        // so when a lookup returns null, id still holds that id and missing can name it. Example:
        // if tv_rsi were absent, every lookup before it succeeds, id equals R.id.tv_rsi at the
        // null check, and the thrown message names that id.
        int id;
        // findChildViewById searches the descendants of rootView and returns null when no view
        // carries the id; its generic result is cast to the declared local type, so a view with
        // the right id but a different class fails with ClassCastException instead of the
        // missing-view exception.
        FrameLayout fmDataMenu = ViewBindings.findChildViewById(rootView, id = R.id.fm_data_menu);
        if (fmDataMenu == null) {
            throw missing(rootView, id);
        }
        ImageView ivKLineBubble = ViewBindings.findChildViewById(rootView, id = R.id.iv_k_line_bubble);
        if (ivKLineBubble == null) {
            throw missing(rootView, id);
        }
        ImageView ivKLineSetting = ViewBindings.findChildViewById(rootView, id = R.id.iv_k_line_setting);
        if (ivKLineSetting == null) {
            throw missing(rootView, id);
        }
        ImageView ivTopDetailExpand = ViewBindings.findChildViewById(rootView, id = R.id.iv_top_detail_expand);
        if (ivTopDetailExpand == null) {
            throw missing(rootView, id);
        }
        LinearLayout kDeputyRg = ViewBindings.findChildViewById(rootView, id = R.id.k_deputy_rg);
        if (kDeputyRg == null) {
            throw missing(rootView, id);
        }
        LinearLayout kMainRg = ViewBindings.findChildViewById(rootView, id = R.id.k_main_rg);
        if (kMainRg == null) {
            throw missing(rootView, id);
        }
        LinearLayout llBaseData = ViewBindings.findChildViewById(rootView, id = R.id.ll_base_data);
        if (llBaseData == null) {
            throw missing(rootView, id);
        }
        LinearLayout llCoinInfo = ViewBindings.findChildViewById(rootView, id = R.id.ll_coin_info);
        if (llCoinInfo == null) {
            throw missing(rootView, id);
        }
        LinearLayout llCoinRange = ViewBindings.findChildViewById(rootView, id = R.id.ll_coin_range);
        if (llCoinRange == null) {
            throw missing(rootView, id);
        }
        LinearLayout llKIndex = ViewBindings.findChildViewById(rootView, id = R.id.ll_k_index);
        if (llKIndex == null) {
            throw missing(rootView, id);
        }
        // The included sub-layout is fetched as a plain View first, because its binding class, not
        // this one, declares the views inside it.
        View klineHeaderDataView = ViewBindings.findChildViewById(rootView, id = R.id.ll_kline_header_data);
        if (klineHeaderDataView == null) {
            throw missing(rootView, id);
        }
        // Binding the nested layout runs that class's own lookups; if one of its required views is
        // missing, the exception comes from there and names a view inside the sub-layout, and none
        // of the lookups below run.
        LayoutKlineHeaderDataBinding klineHeaderData =
                LayoutKlineHeaderDataBinding.bind(klineHeaderDataView);
        LinearLayout llPriceMore = ViewBindings.findChildViewById(rootView, id = R.id.ll_price_more);
        if (llPriceMore == null) {
            throw missing(rootView, id);
        }
        LinearLayout llPriceMoreView = ViewBindings.findChildViewById(rootView, id = R.id.ll_price_more_view);
        if (llPriceMoreView == null) {
            throw missing(rootView, id);
        }
        LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id = R.id.ll_progress);
        if (llProgress == null) {
            throw missing(rootView, id);
        }
        LinearLayout llTimeMore = ViewBindings.findChildViewById(rootView, id = R.id.ll_time_more);
        if (llTimeMore == null) {
            throw missing(rootView, id);
        }
        LinearLayout llTimeMoreView = ViewBindings.findChildViewById(rootView, id = R.id.ll_time_more_view);
        if (llTimeMoreView == null) {
            throw missing(rootView, id);
        }
        MarqueeTextView tvTopHighRiskTips = ViewBindings.findChildViewById(rootView, id = R.id.ll_top_high_risk_tips);
        if (tvTopHighRiskTips == null) {
            throw missing(rootView, id);
        }
        MarqueeTextView tvTopTokenVerifyTips = ViewBindings.findChildViewById(rootView, id = R.id.ll_top_token_verify_tips);
        if (tvTopTokenVerifyTips == null) {
            throw missing(rootView, id);
        }
        LinearProgressIndicator pbRate = ViewBindings.findChildViewById(rootView, id = R.id.pb_rate);
        if (pbRate == null) {
            throw missing(rootView, id);
        }
        RadioButton rb1Month = ViewBindings.findChildViewById(rootView, id = R.id.rb_1_month);
        if (rb1Month == null) {
            throw missing(rootView, id);
        }
        RadioButton rb1Second = ViewBindings.findChildViewById(rootView, id = R.id.rb_1_second);
        if (rb1Second == null) {
            throw missing(rootView, id);
        }
        RadioButton rb1Week = ViewBindings.findChildViewById(rootView, id = R.id.rb_1_week);
        if (rb1Week == null) {
            throw missing(rootView, id);
        }
        RadioButton rb2H = ViewBindings.findChildViewById(rootView, id = R.id.rb_2_h);
        if (rb2H == null) {
            throw missing(rootView, id);
        }
        RadioButton rb30M = ViewBindings.findChildViewById(rootView, id = R.id.rb_30_m);
        if (rb30M == null) {
            throw missing(rootView, id);
        }
        RadioButton rbMarketValue = ViewBindings.findChildViewById(rootView, id = R.id.rb_market_value);
        if (rbMarketValue == null) {
            throw missing(rootView, id);
        }
        RadioButton rbPrice = ViewBindings.findChildViewById(rootView, id = R.id.rb_price);
        if (rbPrice == null) {
            throw missing(rootView, id);
        }
        RadioGroup rgPriceMore = ViewBindings.findChildViewById(rootView, id = R.id.rg_price_more);
        if (rgPriceMore == null) {
            throw missing(rootView, id);
        }
        RadioGroup rgTimeMore = ViewBindings.findChildViewById(rootView, id = R.id.rg_time_more);
        if (rgTimeMore == null) {
            throw missing(rootView, id);
        }
        ShapeLayout slKLineAiSummary = ViewBindings.findChildViewById(rootView, id = R.id.sl_k_line_ai_summary);
        if (slKLineAiSummary == null) {
            throw missing(rootView, id);
        }
        StockChart stockChart = ViewBindings.findChildViewById(rootView, id = R.id.stock_chart);
        if (stockChart == null) {
            throw missing(rootView, id);
        }
        TabLayout tlTime = ViewBindings.findChildViewById(rootView, id = R.id.tl_time);
        if (tlTime == null) {
            throw missing(rootView, id);
        }
        // From here each check sits on one line; the behaviour is the same as the braced form
        // above: look up, then throw on null before moving to the next id.
        CheckBox tvBoll = ViewBindings.findChildViewById(rootView, id = R.id.tv_boll);
        if (tvBoll == null) throw missing(rootView, id);
        TextView tvCoinPrice = ViewBindings.findChildViewById(rootView, id = R.id.tv_coin_price);
        if (tvCoinPrice == null) throw missing(rootView, id);
        TextView tvCoinRange = ViewBindings.findChildViewById(rootView, id = R.id.tv_coin_range);
        if (tvCoinRange == null) throw missing(rootView, id);
        TextView tvCoinYuan = ViewBindings.findChildViewById(rootView, id = R.id.tv_coin_yuan);
        if (tvCoinYuan == null) throw missing(rootView, id);
        TextView tvDiluted = ViewBindings.findChildViewById(rootView, id = R.id.tv_diluted);
        if (tvDiluted == null) throw missing(rootView, id);
        TextView tvDilutedLabel = ViewBindings.findChildViewById(rootView, id = R.id.tv_diluted_label);
        if (tvDilutedLabel == null) throw missing(rootView, id);
        CheckBox tvEma = ViewBindings.findChildViewById(rootView, id = R.id.tv_ema);
        if (tvEma == null) throw missing(rootView, id);
        TextView tvHoldersLabel = ViewBindings.findChildViewById(rootView, id = R.id.tv_holders_label);
        if (tvHoldersLabel == null) throw missing(rootView, id);
        TextView tvHour24Volume = ViewBindings.findChildViewById(rootView, id = R.id.tv_hour_24_volume);
        if (tvHour24Volume == null) throw missing(rootView, id);
        TextView tvKLineAiHeadline = ViewBindings.findChildViewById(rootView, id = R.id.tv_k_line_ai_headline);
        if (tvKLineAiHeadline == null) throw missing(rootView, id);
        CheckBox tvKdj = ViewBindings.findChildViewById(rootView, id = R.id.tv_kdj);
        if (tvKdj == null) throw missing(rootView, id);
        CheckBox tvMa = ViewBindings.findChildViewById(rootView, id = R.id.tv_ma);
        if (tvMa == null) throw missing(rootView, id);
        CheckBox tvMacd = ViewBindings.findChildViewById(rootView, id = R.id.tv_macd);
        if (tvMacd == null) throw missing(rootView, id);
        TextView tvMakers = ViewBindings.findChildViewById(rootView, id = R.id.tv_makers);
        if (tvMakers == null) throw missing(rootView, id);
        TextView tvPriceMore = ViewBindings.findChildViewById(rootView, id = R.id.tv_price_more);
        if (tvPriceMore == null) throw missing(rootView, id);
        TextView tvRateValue = ViewBindings.findChildViewById(rootView, id = R.id.tv_rate_value);
        if (tvRateValue == null) throw missing(rootView, id);
        CheckBox tvRsi = ViewBindings.findChildViewById(rootView, id = R.id.tv_rsi);
        if (tvRsi == null) throw missing(rootView, id);
        TextView tvTimeMore = ViewBindings.findChildViewById(rootView, id = R.id.tv_time_more);
        if (tvTimeMore == null) throw missing(rootView, id);
        TextView tvTopHour24TransactionLabel = ViewBindings.findChildViewById(rootView, id = R.id.tv_top_hour_24_transaction_label);
        if (tvTopHour24TransactionLabel == null) throw missing(rootView, id);
        TextView tvTopHour24TransactionValue = ViewBindings.findChildViewById(rootView, id = R.id.tv_top_hour_24_transaction_value);
        if (tvTopHour24TransactionValue == null) throw missing(rootView, id);
        CheckBox tvVol = ViewBindings.findChildViewById(rootView, id = R.id.tv_vol);
        if (tvVol == null) throw missing(rootView, id);
        TextView tvVolumeLabel = ViewBindings.findChildViewById(rootView, id = R.id.tv_volume_label);
        if (tvVolumeLabel == null) throw missing(rootView, id);
        // Same pattern as the header-data include: the root of the included count-down layout is
        // found first and then handed to its own binding's bind.
        View klineCountDownView = ViewBindings.findChildViewById(rootView, id = R.id.view_kline_count_down);
        if (klineCountDownView == null) throw missing(rootView, id);
        IncludeKTimeCountDownBinding klineCountDown = IncludeKTimeCountDownBinding.bind(klineCountDownView);
        // Last required lookup; reaching the constructor call below means every id listed in this
        // method was found, along with whatever the two nested bindings require.
        SpinKitView klineLoading = ViewBindings.findChildViewById(rootView, id = R.id.view_kline_loading);
        if (klineLoading == null) throw missing(rootView, id);

        // The cast to LinearLayout is checked only now, after every lookup has succeeded, so a
        // root of another type passed into bind fails with ClassCastException at this point even
        // if all its children are present.
        return new LayoutHomeMarketHeadBinding(
                (LinearLayout) rootView,
                fmDataMenu,
                ivKLineBubble,
                ivKLineSetting,
                ivTopDetailExpand,
                kDeputyRg,
                kMainRg,
                llBaseData,
                llCoinInfo,
                llCoinRange,
                llKIndex,
                klineHeaderData,
                llPriceMore,
                llPriceMoreView,
                llProgress,
                llTimeMore,
                llTimeMoreView,
                tvTopHighRiskTips,
                tvTopTokenVerifyTips,
                pbRate,
                rb1Month,
                rb1Second,
                rb1Week,
                rb2H,
                rb30M,
                rbMarketValue,
                rbPrice,
                rgPriceMore,
                rgTimeMore,
                slKLineAiSummary,
                stockChart,
                tlTime,
                tvBoll,
                tvCoinPrice,
                tvCoinRange,
                tvCoinYuan,
                tvDiluted,
                tvDilutedLabel,
                tvEma,
                tvHoldersLabel,
                tvHour24Volume,
                tvKLineAiHeadline,
                tvKdj,
                tvMa,
                tvMacd,
                tvMakers,
                tvPriceMore,
                tvRateValue,
                tvRsi,
                tvTimeMore,
                tvTopHour24TransactionLabel,
                tvTopHour24TransactionValue,
                tvVol,
                tvVolumeLabel,
                klineCountDown,
                klineLoading);
    }

    /**
     * Returns the exception instead of throwing it so each call site can write throw missing(...),
     * which makes every null branch end in a throw statement that the compiler treats as leaving
     * the method.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        // getResourceName turns the integer id into a name of the form package:type/entry, such as
        // one ending in id/tv_rsi, which is easier to match to the layout file than the raw
        // number; it throws Resources.NotFoundException if these resources do not know the id.
        String resourceName = rootView.getResources().getResourceName(id);
        // A NullPointerException is the chosen error type even though no null reference was
        // dereferenced, so code that wants to catch a failed bind has to catch that type.
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
