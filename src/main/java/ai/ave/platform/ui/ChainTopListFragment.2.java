/*
 * Gives static entry points into ChainTopListFragment. Each method takes a fragment instance as
 * its first argument and passes the remaining arguments, unchanged and in the same order, to that
 * fragment's instance method of matching name. Where the target returns a value, the helper
 * returns it. No state is held or checked here, so any call order, threading rule or side effect
 * comes from the method being forwarded to. A null fragment throws NullPointerException at the
 * forwarding call.
 */
package ai.ave.platform.ui;

import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import android.view.View;
import android.widget.ImageView;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;

public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {

    /**
     * The call and access prefixes follow one pattern, and neither prefix changes what the helper
     * does.
     */
    public static void callUpdateFilterState(ChainTopListFragment fragment, boolean z) {
        fragment.updateFilterState(z);
    }

    public static void callOnChainItemClick(ChainTopListFragment fragment, int i, View view) {
        fragment.onChainItemClick(i, view);
    }

    public static void callOnTreasureItemClick(ChainTopListFragment fragment, int i) {
        fragment.onTreasureItemClick(i);
    }

    public static void callOnSniperItemClick(ChainTopListFragment fragment, int i) {
        fragment.onSniperItemClick(i);
    }

    /**
     * Both strings are forwarded by position. Swapping s and s1 at a call site compiles without
     * complaint, because both are String.
     */
    public static void callOnDexSelected(ChainTopListFragment fragment, int i, String s, String s1) {
        fragment.onDexSelected(i, s, s1);
    }

    public static void callOnPumpItemClick(ChainTopListFragment fragment, int i) {
        fragment.onPumpItemClick(i);
    }

    /**
     * This reaches the same refreshList as accessRefreshList below, so the two helpers have
     * identical effect.
     */
    public static void callRefreshList(ChainTopListFragment fragment) {
        fragment.refreshList();
    }

    public static void callOnChainTabSelected(ChainTopListFragment fragment, TabLayout.Tab tab) {
        fragment.onChainTabSelected(tab);
    }

    public static void callOnCategoryTabSelected(ChainTopListFragment fragment, TabLayout.Tab tab) {
        fragment.onCategoryTabSelected(tab);
    }

    public static void callOnSubTabSelected(ChainTopListFragment fragment, TabLayout.Tab tab) {
        fragment.onSubTabSelected(tab);
    }

    public static void accessRefreshList(ChainTopListFragment fragment) {
        fragment.refreshList();
    }

    public static void accessReloadData(ChainTopListFragment fragment) {
        fragment.reloadData();
    }

    public static void accessCancelRefresh(ChainTopListFragment fragment) {
        fragment.cancelRefresh();
    }

    public static void accessSetArrowState(ChainTopListFragment fragment, ImageView view, boolean expanded) {
        fragment.setArrowState(view, expanded);
    }

    /**
     * The labels array is handed over by reference, not copied here, so the callee sees any later
     * change to its elements.
     */
    public static void accessOnTimeFilterSelected(ChainTopListFragment fragment, int position, View view, int id, String[] labels) {
        fragment.onTimeFilterSelected(position, view, id, labels);
    }

    public static void accessApplyFilters(ChainTopListFragment fragment) {
        fragment.applyFilters();
    }

    /**
     * Takes the same argument shape as the time and classify filter helpers, each forwarding to
     * its own handler.
     */
    public static void accessOnSortFilterSelected(ChainTopListFragment fragment, int position, View view, int id, String[] labels) {
        fragment.onSortFilterSelected(position, view, id, labels);
    }

    public static void accessUpdateTabs(ChainTopListFragment fragment) {
        fragment.updateTabs();
    }

    public static void accessUpdateHeader(ChainTopListFragment fragment) {
        fragment.updateHeader();
    }

    public static void accessInitViews(ChainTopListFragment fragment) {
        fragment.initViews();
    }

    /**
     * The parameter is a raw ArrayList, so element types are not checked at compile time before
     * the list reaches updateCoinList.
     */
    public static void accessUpdateCoinList(ChainTopListFragment fragment, ArrayList list) {
        fragment.updateCoinList(list);
    }

    public static void accessScheduleRefresh(ChainTopListFragment fragment) {
        fragment.scheduleRefresh();
    }

    /**
     * Returns the callee's String directly, with no trimming or null handling added here.
     */
    public static String accessFormatChainName(ChainTopListFragment fragment, String name) {
        return fragment.formatChainName(name);
    }

    public static void accessShowEmptyState(ChainTopListFragment fragment) {
        fragment.showEmptyState();
    }

    public static void accessOnClassifyFilterSelected(ChainTopListFragment fragment, int position, View view, int id, String[] labels) {
        fragment.onClassifyFilterSelected(position, view, id, labels);
    }

    /**
     * Like accessFormatChainName, this returns the formatted result unaltered.
     */
    public static String accessFormatLabel(ChainTopListFragment fragment, String label) {
        return fragment.formatLabel(label);
    }

    public static void accessInitListeners(ChainTopListFragment fragment) {
        fragment.initListeners();
    }

    /**
     * The position goes through without a range check, so any bounds rule belongs to getTabIndex.
     */
    public static int accessGetTabIndex(ChainTopListFragment fragment, int position) {
        return fragment.getTabIndex(position);
    }

    public static void accessInitTabs(ChainTopListFragment fragment) {
        fragment.initTabs();
    }

    public static void accessLoadMore(ChainTopListFragment fragment) {
        fragment.loadMore();
    }

    public static void accessHandleCategorySelected(ChainTopListFragment fragment, String value) {
        fragment.handleCategorySelected(value);
    }

    public static void accessHandleChainSelected(ChainTopListFragment fragment, String value) {
        fragment.handleChainSelected(value);
    }

    /**
     * The CharSequence and int go through unchanged, and the price variant below mirrors this
     * helper.
     */
    public static void accessSetSortHeaderText(ChainTopListFragment fragment, CharSequence sequence, int i) {
        fragment.setSortHeaderText(sequence, i);
    }

    public static void accessSelectCategory(ChainTopListFragment fragment, String s) {
        fragment.selectCategory(s);
    }

    public static void accessSetPriceSortHeaderText(ChainTopListFragment fragment, CharSequence sequence, int i) {
        fragment.setPriceSortHeaderText(sequence, i);
    }

    /**
     * Like every helper here, this adds nothing before or after the forwarded call.
     */
    public static void accessResetListState(ChainTopListFragment fragment) {
        fragment.resetListState();
    }
}
