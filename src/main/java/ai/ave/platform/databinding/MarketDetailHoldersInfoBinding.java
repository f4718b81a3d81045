/*
 * Holds typed references to the views of the market_detail_holders_info layout, so callers can
 * reach each one without their own lookups. Callers get an instance from inflate, which creates
 * the layout and then calls bind, or they call bind directly on a view tree they already have.
 * bind looks up every required child id in a fixed order and passes the results to the
 * constructor, which only stores them in public final fields; once built, a binding never changes.
 * If any required view is absent, bind throws instead of returning a partly filled binding, so
 * every view it looked up directly is non-null in a returned binding.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.StatedRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

/**
 * Adding or removing a required view means changing the field, the constructor parameter, the
 * lookup in bind and the argument in the return call together, since all four must line up by
 * position and type.
 */
public final class MarketDetailHoldersInfoBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; it is the layout's outermost view and the
     * object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.iv_insider_holder_balance_sort; it shares its id stem with the LinearLayout
     * held in insiderHolderBalanceSortContainer.
     */
    @NonNull
    public final ImageView insiderHolderBalanceSortIcon;

    /**
     * Bound from R.id.iv_insider_holder_buy_sort, sharing its id stem with
     * insiderHolderBuySortContainer.
     */
    @NonNull
    public final ImageView insiderHolderBuySortIcon;

    /**
     * Bound from R.id.iv_insider_holder_ratio_sort, sharing its id stem with
     * insiderHolderRatioSortContainer.
     */
    @NonNull
    public final ImageView insiderHolderRatioSortIcon;

    /**
     * Bound from R.id.iv_insider_holder_sell_sort, sharing its id stem with
     * insiderHolderSellSortContainer.
     */
    @NonNull
    public final ImageView insiderHolderSellSortIcon;

    /**
     * Bound from R.id.iv_clearance_already, the first id bind checks, so a layout lacking it fails
     * before any other lookup runs.
     */
    @NonNull
    public final ImageView clearanceAlreadyIcon;
    /**
     * Not a view but a nested binding, built by LayoutMainChipDetailBinding.bind from the view
     * with id R.id.layout_id_main_chip_full_data; the views inside that subtree are reached
     * through it.
     */
    @NonNull
    public final LayoutMainChipDetailBinding mainChipFullData;

    /**
     * Bound from R.id.ll_clearance_already_container, the first LinearLayout looked up, right
     * after the nested chip detail binding is built.
     */
    @NonNull
    public final LinearLayout clearanceAlreadyContainer;
    /**
     * Bound from R.id.ll_filter_container.
     */
    @NonNull
    public final LinearLayout filterContainer;

    /**
     * Bound from R.id.ll_holder_and_history_tab_container; it is declared before
     * historyLabelContainer but comes after it in the constructor, and both are LinearLayout, so
     * swapping the two arguments would still compile.
     */
    @NonNull
    public final LinearLayout holderAndHistoryTabContainer;
    /**
     * Bound from R.id.ll_history_label_container.
     */
    @NonNull
    public final LinearLayout historyLabelContainer;

    /**
     * Bound from R.id.ll_holder_label_normal_container.
     */
    @NonNull
    public final LinearLayout holderLabelNormalContainer;

    /**
     * Bound from R.id.ll_insider_holder_balance_sort; the id drops the Container suffix that the
     * field name carries.
     */
    @NonNull
    public final LinearLayout insiderHolderBalanceSortContainer;

    /**
     * Bound from R.id.ll_insider_holder_buy_sort.
     */
    @NonNull
    public final LinearLayout insiderHolderBuySortContainer;

    /**
     * Bound from R.id.ll_insider_holder_ratio_sort.
     */
    @NonNull
    public final LinearLayout insiderHolderRatioSortContainer;

    /**
     * Bound from R.id.ll_insider_holder_sell_sort.
     */
    @NonNull
    public final LinearLayout insiderHolderSellSortContainer;
    /**
     * Bound from R.id.ll_statics_info, whose id has no container suffix, so searching the layout
     * for the field name will not find it.
     */
    @NonNull
    public final LinearLayout staticsInfoContainer;
    /**
     * Bound from R.id.ll_token_or_dollar_toggle; in bind the local that holds it is named
     * ll_tokenOrDollar.
     */
    @NonNull
    public final LinearLayout tokenOrDollarToggleContainer;

    /**
     * Bound from R.id.ll_top_holder_container, the last LinearLayout looked up before the list.
     */
    @NonNull
    public final LinearLayout topHolderContainer;
    /**
     * Bound from R.id.lv_detail_holders_main_chip and cast to the app's StatedRecyclerView, so a
     * view of any class that is not a StatedRecyclerView under that id fails the cast in bind.
     */
    @NonNull
    public final StatedRecyclerView holdersMainChipList;

    /**
     * A nested binding, not a view: LayoutKEmptyDataBinding.bind is given the view with id
     * R.id.main_chip_detail_holders_view_empty, and that subtree's views are reached through this
     * object.
     */
    @NonNull
    public final LayoutKEmptyDataBinding holdersEmptyView;

    /**
     * Bound from R.id.rg_main_chip.
     */
    @NonNull
    public final RadioGroup mainChipRadioGroup;

    /**
     * The Material TabLayout bound from R.id.tl_holders_and_history.
     */
    @NonNull
    public final TabLayout holdersAndHistoryTabs;

    /**
     * Bound from R.id.iv_token_or_dollar_toggle; declared late among the fields, yet it is the
     * sixth ImageView in the constructor, after the four sort icons.
     */
    @NonNull
    public final ImageView tokenOrDollarToggleIcon;

    /**
     * Bound from R.id.tv_backslash, the first TextView looked up.
     */
    @NonNull
    public final TextView backslashText;

    /**
     * Bound from R.id.tv_detail_holders_money, whose id carries a detail prefix that the field
     * name lacks.
     */
    @NonNull
    public final TextView holdersMoneyText;
    /**
     * Bound from R.id.tv_holder_insider_amount_label.
     */
    @NonNull
    public final TextView holderInsiderAmountLabel;

    /**
     * Bound from R.id.tv_holder_insider_balance_label.
     */
    @NonNull
    public final TextView holderInsiderBalanceLabel;

    /**
     * Bound from R.id.tv_holder_insider_buy_label.
     */
    @NonNull
    public final TextView holderInsiderBuyLabel;

    /**
     * Bound from R.id.tv_holder_insider_sell_label.
     */
    @NonNull
    public final TextView holderInsiderSellLabel;

    /**
     * Bound from R.id.tv_insider_history_label_time_and_type.
     */
    @NonNull
    public final TextView insiderHistoryLabelTimeAndType;

    /**
     * First of six numbered text views bound from R.id.tv_statics_info_1 through
     * tv_statics_info_6; the digit in each field name matches the digit in its id.
     */
    @NonNull
    public final TextView staticsInfo1Text;

    /**
     * Bound from R.id.tv_statics_info_2.
     */
    @NonNull
    public final TextView staticsInfo2Text;

    /**
     * Bound from R.id.tv_statics_info_3.
     */
    @NonNull
    public final TextView staticsInfo3Text;

    /**
     * Bound from R.id.tv_statics_info_4.
     */
    @NonNull
    public final TextView staticsInfo4Text;

    /**
     * Bound from R.id.tv_statics_info_5.
     */
    @NonNull
    public final TextView staticsInfo5Text;

    /**
     * Bound from R.id.tv_statics_info_6, the last numbered info view.
     */
    @NonNull
    public final TextView staticsInfo6Text;

    /**
     * Bound from R.id.tv_statics_info_all_address_count, looked up between the numbered info views
     * and the labels.
     */
    @NonNull
    public final TextView staticsInfoAllAddressCountText;

    /**
     * First of four label views, from R.id.tv_statics_info_label_1 through
     * tv_statics_info_label_4; there are six numbered info views but only four labels, so the
     * numbers do not pair one to one past four.
     */
    @NonNull
    public final TextView staticsInfoLabel1Text;

    /**
     * Bound from R.id.tv_statics_info_label_2.
     */
    @NonNull
    public final TextView staticsInfoLabel2Text;

    /**
     * Bound from R.id.tv_statics_info_label_3.
     */
    @NonNull
    public final TextView staticsInfoLabel3Text;

    /**
     * Bound from R.id.tv_statics_info_label_4, the last id bind checks.
     */
    @NonNull
    public final TextView staticsInfoLabel4Text;

    public MarketDetailHoldersInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearanceAlreadyIcon, @NonNull ImageView insiderHolderBalanceSortIcon, @NonNull ImageView insiderHolderBuySortIcon, @NonNull ImageView insiderHolderRatioSortIcon, @NonNull ImageView insiderHolderSellSortIcon, @NonNull ImageView tokenOrDollarToggleIcon, @NonNull LayoutMainChipDetailBinding mainChipFullData, @NonNull LinearLayout clearanceAlreadyContainer, @NonNull LinearLayout filterContainer, @NonNull LinearLayout historyLabelContainer, @NonNull LinearLayout holderAndHistoryTabContainer, @NonNull LinearLayout holderLabelNormalContainer, @NonNull LinearLayout insiderHolderBalanceSortContainer, @NonNull LinearLayout insiderHolderBuySortContainer, @NonNull LinearLayout insiderHolderRatioSortContainer, @NonNull LinearLayout insiderHolderSellSortContainer, @NonNull LinearLayout staticsInfoContainer, @NonNull LinearLayout tokenOrDollarToggleContainer, @NonNull LinearLayout topHolderContainer, @NonNull StatedRecyclerView holdersMainChipList, @NonNull LayoutKEmptyDataBinding holdersEmptyView, @NonNull RadioGroup mainChipRadioGroup, @NonNull TabLayout holdersAndHistoryTabs, @NonNull TextView backslashText, @NonNull TextView holdersMoneyText, @NonNull TextView holderInsiderAmountLabel, @NonNull TextView holderInsiderBalanceLabel, @NonNull TextView holderInsiderBuyLabel, @NonNull TextView holderInsiderSellLabel, @NonNull TextView insiderHistoryLabelTimeAndType, @NonNull TextView staticsInfo1Text, @NonNull TextView staticsInfo2Text, @NonNull TextView staticsInfo3Text, @NonNull TextView staticsInfo4Text, @NonNull TextView staticsInfo5Text, @NonNull TextView staticsInfo6Text, @NonNull TextView staticsInfoAllAddressCountText, @NonNull TextView staticsInfoLabel1Text, @NonNull TextView staticsInfoLabel2Text, @NonNull TextView staticsInfoLabel3Text, @NonNull TextView staticsInfoLabel4Text) {
        this.rootView = rootView;
        this.clearanceAlreadyIcon = clearanceAlreadyIcon;
        this.insiderHolderBalanceSortIcon = insiderHolderBalanceSortIcon;
        this.insiderHolderBuySortIcon = insiderHolderBuySortIcon;
        this.insiderHolderRatioSortIcon = insiderHolderRatioSortIcon;
        this.insiderHolderSellSortIcon = insiderHolderSellSortIcon;
        this.tokenOrDollarToggleIcon = tokenOrDollarToggleIcon;
        this.mainChipFullData = mainChipFullData;
        this.clearanceAlreadyContainer = clearanceAlreadyContainer;
        this.filterContainer = filterContainer;
        this.historyLabelContainer = historyLabelContainer;
        this.holderAndHistoryTabContainer = holderAndHistoryTabContainer;
        this.holderLabelNormalContainer = holderLabelNormalContainer;
        this.insiderHolderBalanceSortContainer = insiderHolderBalanceSortContainer;
        this.insiderHolderBuySortContainer = insiderHolderBuySortContainer;
        this.insiderHolderRatioSortContainer = insiderHolderRatioSortContainer;
        this.insiderHolderSellSortContainer = insiderHolderSellSortContainer;
        this.staticsInfoContainer = staticsInfoContainer;
        this.tokenOrDollarToggleContainer = tokenOrDollarToggleContainer;
        this.topHolderContainer = topHolderContainer;
        this.holdersMainChipList = holdersMainChipList;
        this.holdersEmptyView = holdersEmptyView;
        this.mainChipRadioGroup = mainChipRadioGroup;
        this.holdersAndHistoryTabs = holdersAndHistoryTabs;
        this.backslashText = backslashText;
        this.holdersMoneyText = holdersMoneyText;
        this.holderInsiderAmountLabel = holderInsiderAmountLabel;
        this.holderInsiderBalanceLabel = holderInsiderBalanceLabel;
        this.holderInsiderBuyLabel = holderInsiderBuyLabel;
        this.holderInsiderSellLabel = holderInsiderSellLabel;
        this.insiderHistoryLabelTimeAndType = insiderHistoryLabelTimeAndType;
        this.staticsInfo1Text = staticsInfo1Text;
        this.staticsInfo2Text = staticsInfo2Text;
        this.staticsInfo3Text = staticsInfo3Text;
        this.staticsInfo4Text = staticsInfo4Text;
        this.staticsInfo5Text = staticsInfo5Text;
        this.staticsInfo6Text = staticsInfo6Text;
        this.staticsInfoAllAddressCountText = staticsInfoAllAddressCountText;
        this.staticsInfoLabel1Text = staticsInfoLabel1Text;
        this.staticsInfoLabel2Text = staticsInfoLabel2Text;
        this.staticsInfoLabel3Text = staticsInfoLabel3Text;
        this.staticsInfoLabel4Text = staticsInfoLabel4Text;
    }

    /**
     * Meets the ViewBinding contract with a covariant LinearLayout return, so callers get the root
     * without a cast; it is the same object bind received.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested inside the success of the one before, and the binding is built only at
     * the innermost level. id is reassigned before every lookup, so when one returns null, control
     * drops out of all the ifs with id still holding the id that failed. For example, if
     * iv_clearance_already and the four sort icons are found but iv_token_or_dollar_toggle is not,
     * id equals R.id.iv_token_or_dollar_toggle at the throw.
     */
    @NonNull
    public static MarketDetailHoldersInfoBinding bind(@NonNull View view) {
        // Order of lookups: image views, the chip detail include, containers, list, empty view,
        // radio group, tabs, then text views; only the first miss is reported, so this order
        // decides which id a failure names when several are missing.
        int id = R.id.iv_clearance_already;
        // findChildViewById returns null for an id it cannot find under view rather than throwing,
        // which makes these null checks the only path for absent ids; a view of the wrong class
        // under the id throws ClassCastException at the cast instead.
        ImageView iv_clearance_already = (ImageView) ViewBindings.findChildViewById(view, id);
        if(iv_clearance_already != null) {
            id = R.id.iv_insider_holder_balance_sort;
            ImageView iv_insider_holder_balance_sort = (ImageView) ViewBindings.findChildViewById(view, id);
            if(iv_insider_holder_balance_sort != null) {
                id = R.id.iv_insider_holder_buy_sort;
                ImageView iv_insider_holder_buy_sort = (ImageView) ViewBindings.findChildViewById(view, id);
                if(iv_insider_holder_buy_sort != null) {
                    id = R.id.iv_insider_holder_ratio_sort;
                    ImageView iv_insider_holder_ratio_sort = (ImageView) ViewBindings.findChildViewById(view, id);
                    if(iv_insider_holder_ratio_sort != null) {
                        id = R.id.iv_insider_holder_sell_sort;
                        ImageView iv_insider_holder_sell_sort = (ImageView) ViewBindings.findChildViewById(view, id);
                        if(iv_insider_holder_sell_sort != null) {
                            id = R.id.iv_token_or_dollar_toggle;
                            ImageView iv_tokenOrDollar = (ImageView) ViewBindings.findChildViewById(view, id);
                            if(iv_tokenOrDollar != null) {
                                id = R.id.layout_id_main_chip_full_data;
                                // Kept as a plain View because it is not stored itself; it only
                                // serves as the root handed to the nested binding on the next
                                // lines.
                                View layout_id_main_chip_full_data = ViewBindings.findChildViewById(view, id);
                                if(layout_id_main_chip_full_data != null) {
                                    // Built as soon as its root is found, before the containers
                                    // are looked up, so any exception from
                                    // LayoutMainChipDetailBinding.bind leaves this method ahead of
                                    // the checks on later ids.
                                    LayoutMainChipDetailBinding layoutMainChipDetailBinding = LayoutMainChipDetailBinding.bind(layout_id_main_chip_full_data);
                                    id = R.id.ll_clearance_already_container;
                                    LinearLayout ll_clearance_already_container = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if(ll_clearance_already_container != null) {
                                        id = R.id.ll_filter_container;
                                        LinearLayout ll_filter_container = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if(ll_filter_container != null) {
                                            id = R.id.ll_history_label_container;
                                            LinearLayout ll_history_label_container = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if(ll_history_label_container != null) {
                                                id = R.id.ll_holder_and_history_tab_container;
                                                LinearLayout ll_holder_and_history_tab_container = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if(ll_holder_and_history_tab_container != null) {
                                                    id = R.id.ll_holder_label_normal_container;
                                                    LinearLayout ll_holder_label_normal_container = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if(ll_holder_label_normal_container != null) {
                                                        id = R.id.ll_insider_holder_balance_sort;
                                                        LinearLayout ll_insider_holder_balance_sort = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if(ll_insider_holder_balance_sort != null) {
                                                            id = R.id.ll_insider_holder_buy_sort;
                                                            LinearLayout ll_insider_holder_buy_sort = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if(ll_insider_holder_buy_sort != null) {
                                                                id = R.id.ll_insider_holder_ratio_sort;
                                                                LinearLayout ll_insider_holder_ratio_sort = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if(ll_insider_holder_ratio_sort != null) {
                                                                    id = R.id.ll_insider_holder_sell_sort;
                                                                    LinearLayout ll_insider_holder_sell_sort = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if(ll_insider_holder_sell_sort != null) {
                                                                        // The id here is ll_statics_info while the field it
                                                                        // fills is staticsInfoContainer; id names and field
                                                                        // names do not always match.
                                                                        id = R.id.ll_statics_info;
                                                                        LinearLayout ll_statics_info = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if(ll_statics_info != null) {
                                                                            id = R.id.ll_token_or_dollar_toggle;
                                                                            LinearLayout ll_tokenOrDollar = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if(ll_tokenOrDollar != null) {
                                                                                id = R.id.ll_top_holder_container;
                                                                                LinearLayout ll_top_holder_container = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if(ll_top_holder_container != null) {
                                                                                    id = R.id.lv_detail_holders_main_chip;
                                                                                    // The cast is to StatedRecyclerView specifically, so
                                                                                    // a view of another class under this id passes the
                                                                                    // null check but fails the cast.
                                                                                    StatedRecyclerView lv_detail_holders_main_chip = (StatedRecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                    if(lv_detail_holders_main_chip != null) {
                                                                                        id = R.id.main_chip_detail_holders_view_empty;
                                                                                        // Like the chip detail view, this is only the root
                                                                                        // for a nested binding, LayoutKEmptyDataBinding,
                                                                                        // which is bound right after the null check.
                                                                                        View main_chip_detail_holders_view_empty = ViewBindings.findChildViewById(view, id);
                                                                                        if(main_chip_detail_holders_view_empty != null) {
                                                                                            LayoutKEmptyDataBinding layoutKEmptyDataBinding = LayoutKEmptyDataBinding.bind(main_chip_detail_holders_view_empty);
                                                                                            id = R.id.rg_main_chip;
                                                                                            RadioGroup rg_main_chip = (RadioGroup) ViewBindings.findChildViewById(view, id);
                                                                                            if(rg_main_chip != null) {
                                                                                                id = R.id.tl_holders_and_history;
                                                                                                // The cast is to the Material TabLayout class, so
                                                                                                // the view under this id must be that class or a
                                                                                                // subclass of it.
                                                                                                TabLayout tl_holders_and_history = (TabLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if(tl_holders_and_history != null) {
                                                                                                    id = R.id.tv_backslash;
                                                                                                    TextView tv_backslash = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if(tv_backslash != null) {
                                                                                                        id = R.id.tv_detail_holders_money;
                                                                                                        TextView tv_detail_holders_money = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if(tv_detail_holders_money != null) {
                                                                                                            id = R.id.tv_holder_insider_amount_label;
                                                                                                            TextView tv_holder_insider_amount_label = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if(tv_holder_insider_amount_label != null) {
                                                                                                                id = R.id.tv_holder_insider_balance_label;
                                                                                                                TextView tv_holder_insider_balance_label = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if(tv_holder_insider_balance_label != null) {
                                                                                                                    id = R.id.tv_holder_insider_buy_label;
                                                                                                                    TextView tv_holder_insider_buy_label = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if(tv_holder_insider_buy_label != null) {
                                                                                                                        id = R.id.tv_holder_insider_sell_label;
                                                                                                                        TextView tv_holder_insider_sell_label = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if(tv_holder_insider_sell_label != null) {
                                                                                                                            id = R.id.tv_insider_history_label_time_and_type;
                                                                                                                            TextView tv_insider_history_label_time_and_type = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if(tv_insider_history_label_time_and_type != null) {
                                                                                                                                // The six numbered info views are checked in
                                                                                                                                // ascending order, so with several missing, the
                                                                                                                                // lowest-numbered missing one is reported.
                                                                                                                                id = R.id.tv_statics_info_1;
                                                                                                                                TextView tv_statics_info_1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if(tv_statics_info_1 != null) {
                                                                                                                                    id = R.id.tv_statics_info_2;
                                                                                                                                    TextView tv_statics_info_2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if(tv_statics_info_2 != null) {
                                                                                                                                        id = R.id.tv_statics_info_3;
                                                                                                                                        TextView tv_statics_info_3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if(tv_statics_info_3 != null) {
                                                                                                                                            id = R.id.tv_statics_info_4;
                                                                                                                                            TextView tv_statics_info_4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if(tv_statics_info_4 != null) {
                                                                                                                                                id = R.id.tv_statics_info_5;
                                                                                                                                                TextView tv_statics_info_5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if(tv_statics_info_5 != null) {
                                                                                                                                                    id = R.id.tv_statics_info_6;
                                                                                                                                                    TextView tv_statics_info_6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if(tv_statics_info_6 != null) {
                                                                                                                                                        id = R.id.tv_statics_info_all_address_count;
                                                                                                                                                        TextView tv_statics_info_all_address_count = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if(tv_statics_info_all_address_count != null) {
                                                                                                                                                            // The four label views follow the all-address-count
                                                                                                                                                            // view; tv_statics_info_label_4 is the final lookup
                                                                                                                                                            // before construction.
                                                                                                                                                            id = R.id.tv_statics_info_label_1;
                                                                                                                                                            TextView tv_statics_info_label_1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if(tv_statics_info_label_1 != null) {
                                                                                                                                                                id = R.id.tv_statics_info_label_2;
                                                                                                                                                                TextView tv_statics_info_label_2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if(tv_statics_info_label_2 != null) {
                                                                                                                                                                    id = R.id.tv_statics_info_label_3;
                                                                                                                                                                    TextView tv_statics_info_label_3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if(tv_statics_info_label_3 != null) {
                                                                                                                                                                        id = R.id.tv_statics_info_label_4;
                                                                                                                                                                        TextView tv_statics_info_label_4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if(tv_statics_info_label_4 != null) {
                                                                                                                                                                            // Reached only after every lookup succeeded. The
                                                                                                                                                                            // root is cast to LinearLayout only here, so a root
                                                                                                                                                                            // of another class passes every child lookup and
                                                                                                                                                                            // then fails with ClassCastException. The arguments
                                                                                                                                                                            // follow the constructor's parameter order, not the
                                                                                                                                                                            // field order.
                                                                                                                                                                            return new MarketDetailHoldersInfoBinding(((LinearLayout)view), iv_clearance_already, iv_insider_holder_balance_sort, iv_insider_holder_buy_sort, iv_insider_holder_ratio_sort, iv_insider_holder_sell_sort, iv_tokenOrDollar, layoutMainChipDetailBinding, ll_clearance_already_container, ll_filter_container, ll_history_label_container, ll_holder_and_history_tab_container, ll_holder_label_normal_container, ll_insider_holder_balance_sort, ll_insider_holder_buy_sort, ll_insider_holder_ratio_sort, ll_insider_holder_sell_sort, ll_statics_info, ll_tokenOrDollar, ll_top_holder_container, lv_detail_holders_main_chip, layoutKEmptyDataBinding, rg_main_chip, tl_holders_and_history, tv_backslash, tv_detail_holders_money, tv_holder_insider_amount_label, tv_holder_insider_balance_label, tv_holder_insider_buy_label, tv_holder_insider_sell_label, tv_insider_history_label_time_and_type, tv_statics_info_1, tv_statics_info_2, tv_statics_info_3, tv_statics_info_4, tv_statics_info_5, tv_statics_info_6, tv_statics_info_all_address_count, tv_statics_info_label_1, tv_statics_info_label_2, tv_statics_info_label_3, tv_statics_info_label_4);
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the failing id into its
        // package:type/entry name for the message, and throwing here rather than returning null
        // means callers never get a half-bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so no layout params are generated from a parent for the root and
     * nothing is attached; the caller adds getRoot() to a hierarchy if it needs to.
     */
    @NonNull
    public static MarketDetailHoldersInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return MarketDetailHoldersInfoBinding.inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root itself when asked, so bind runs on
     * the new layout's own root and not on parent, which LayoutInflater would return if it
     * attached. Passing parent still lets the inflater build layout params for the root. When
     * attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static MarketDetailHoldersInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_detail_holders_info, parent, false);
        if(attachToParent) {
            // addView places the root after parent's existing children.
            parent.addView(root);
        }

        // bind runs after any attach, so if a required view is missing, the exception comes after
        // the root has already been added to parent.
        return MarketDetailHoldersInfoBinding.bind(root);
    }
}
