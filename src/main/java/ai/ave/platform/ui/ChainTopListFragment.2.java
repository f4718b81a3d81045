package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.model.ChainSortInfo;
import ai.ave.platform.model.CoinOtherInfo;
import ai.ave.platform.ui.interfaces.VisibilityAwareFragment;
import ai.ave.platform.ui.wallet.SniperFilterItemAdapter;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.view.StatedRecyclerView;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.ave.skeleton.interfaces.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Fragment listing coins for the current category. It re-sorts coinList on the client from the
 * ChainSortInfo flags. The category string decides both which fields the comparator reads and
 * which header sort icons refreshFilterState updates.
 */
public class ChainTopListFragment extends BaseFragment implements VisibilityAwareFragment {
    public String[] classifyLabels;
    public int[] classifyLabelIds;
    public String[] timeLabels;
    public int[] timeRadioIds;
    public ImageView closeIcon;
    public TabLayout tabLayout;
    public TabLayout tabLayout2;
    public LinearLayout filterContainer2;
    public TabLayout chainTabLayout;
    public TabLayout categoryTabs;
    public TabLayout filterTabs;
    public LinearLayout emptyStateLayout;
    public TextView titleText;
    public ImageView switchIcon;
    public ChainSortInfo sortInfo;
    public ChainAdapter chainAdapter;
    public TreasureAdapter treasureAdapter;
    public SniperFilterItemAdapter sniperFilterAdapter;
    public final String listTypeKey;
    public final String chainIdKey;
    public int listOffset;
    public int selectedIndex;
    public final int pageSize;
    public final int colorRise;
    public final int colorFall;
    public final int colorNeutral;
    public final int colorAccent;
    public final String keySmartMin;
    public final String insiderKey;
    public final String keyTreasure;
    public final String keyTrade;
    public final String keyPumpIn;
    public final String keyPumpOut;
    public final String keyTxCount;
    public final String keyMarketCupUsd;
    public final String keyHolders;
    public final String keyReplyCount;
    public final String keyPriceUsd;
    public final String keyMarketSort;
    public final String keyRateUsd;
    public final String keyMarketCup;
    public final String keyChange;
    public final String keyFilterMin;
    public final String keyFilterMax;
    public final String defaultSortKey;
    public final String bucketKey;
    public final String dynamicTagKey;
    public final String keyTimestamp;
    public final String keyFilterIndex;
    public final ArrayList sniperList;
    public final ArrayList treasureList;
    public final ArrayList coinList;
    public final ArrayList dexList;
    public final ArrayList chainFilterList;
    public int sniperSortIndex;
    public int tabIndex;
    public String category;
    public String categoryFilter;
    public String chainAlias;
    public SkeletonScreen treasureSkeleton;
    public SkeletonScreen chainSkeleton;
    public ScheduledExecutorService refreshExecutor;
    public StatedRecyclerView chainRecyclerView;
    public Drawable filterSelectedDrawable;
    public Drawable defaultTabDrawable;
    public Drawable activeTabDrawable;
    public Drawable normalTabBackground;
    public Drawable changedTabBackground;
    public Drawable changedTabDrawable;
    public List<String> defaultPlatforms;
    public int listDisplayManner;
    public int lastScrollOffset;
    public ChainSelectedOutSideCallback chainSelectedCallback;

    public interface ChainSelectedOutSideCallback {
        void onChainSelectedOutSide();
    }

    /**
     * Sorts coinList in place, then refreshes the header icons and the adapter. If sortInfo is
     * null or every flag is null (isAllNull), the list keeps its current order but the icons and
     * adapter are still refreshed. chainAdapter must be set before this runs.
     */
    private void sortCoinList() {
        if (sortInfo != null && !sortInfo.isAllNull()) {
            Collections.sort(coinList, new Comparator<CoinOtherInfo>() {
                @Override
                public int compare(CoinOtherInfo t1, CoinOtherInfo t2) {
                    // Flags are not combined as tie-breakers. Each non-null flag block below
                    // overwrites volume1, so the last non-null one wins. The order is volume, txs,
                    // marketSort, price, marketCup, change, holders, rush. For example, if both
                    // priceSortFlag and rushFlag are set, only rush_tx_count decides. volume1
                    // starts at 0, so with no usable flag every pair compares equal.
                    double volume1 = 0, volume2 = 0;
                    if (sortInfo.volumeFlag != null) {
                        if (sortInfo.volumeFlag == 0) {
                            // A flag of 0 means ascending by the sort field. Any positive value
                            // sorts ascending by the flag's own metric, and any negative value
                            // sorts descending.
                            volume1 = t1.sort - t2.sort;
                        } else {
                            if (sortInfo.volumeFlag > 0) {
                                volume1 = AveAppUtils.checkNullString(t1.tx_volume_u_24h) - AveAppUtils.checkNullString(t2.tx_volume_u_24h);
                            } else {
                                volume1 = AveAppUtils.checkNullString(t2.tx_volume_u_24h) - AveAppUtils.checkNullString(t1.tx_volume_u_24h);
                            }
                        }
                    }
                    // txsFlag only reorders for "tao" (24h tx count) and the pump tabs
                    // (reply_count). In any other category this block leaves volume1 as the
                    // earlier flags set it.
                    if (sortInfo.txsFlag != null) {
                        if (sortInfo.txsFlag == 0) {
                            volume1 = t1.sort - t2.sort;
                        } else {
                            // category must be non-null here, because calling equals on it throws
                            // otherwise. The later blocks put the literal first, so a null
                            // category falls through to their last branch.
                            if (getSelectedChainType(ChainTopListFragment.this).equals("tao")) {
                                if (sortInfo.txsFlag > 0) {
                                    volume1 = AveAppUtils.checkNullString(t1.tx_count_24h) - AveAppUtils.checkNullString(t2.tx_count_24h);
                                } else {
                                    volume1 = AveAppUtils.checkNullString(t2.tx_count_24h) - AveAppUtils.checkNullString(t1.tx_count_24h);
                                }
                            } else if (getSelectedChainType(ChainTopListFragment.this).equals("pump_in") || getSelectedChainType(ChainTopListFragment.this).equals("pump_out")) {
                                if (sortInfo.txsFlag > 0) {
                                    volume1 = t1.reply_count - t2.reply_count;
                                } else {
                                    volume1 = t2.reply_count - t1.reply_count;
                                }
                            }

                        }
                    }
                    if (sortInfo.marketSortFlag != null) {
                        if (sortInfo.marketSortFlag == 0) {
                            volume1 = t1.sort - t2.sort;
                        } else {
                            // What marketSortFlag sorts by depends on category. It is tx count for
                            // trade, rate for exchange, pool_size for pool and first trade time
                            // for sniper. Every other category uses 24h volume.
                            if ("trade".equals(getSelectedChainType(ChainTopListFragment.this))) {
                                if (sortInfo.marketSortFlag > 0) {
                                    volume1 = AveAppUtils.checkNullString(t1.tx_count_24h) - AveAppUtils.checkNullString(t2.tx_count_24h);
                                } else {
                                    volume1 = AveAppUtils.checkNullString(t2.tx_count_24h) - AveAppUtils.checkNullString(t1.tx_count_24h);
                                }
                            } else if ("exchange".equals(getSelectedChainType(ChainTopListFragment.this))) {
                                if (sortInfo.marketSortFlag > 0) {
                                    volume1 = AveAppUtils.checkNullString(t1.rate) - AveAppUtils.checkNullString(t2.rate);
                                } else {
                                    volume1 = AveAppUtils.checkNullString(t2.rate) - AveAppUtils.checkNullString(t1.rate);
                                }
                            } else if ("pool".equals(getSelectedChainType(ChainTopListFragment.this))) {
                                if (sortInfo.marketSortFlag > 0) {
                                    volume1 = AveAppUtils.checkNullString(t1.pool_size) - AveAppUtils.checkNullString(t2.pool_size);
                                } else {
                                    volume1 = AveAppUtils.checkNullString(t2.pool_size) - AveAppUtils.checkNullString(t1.pool_size);
                                }
                            } else if ("sniper".equals(getSelectedChainType(ChainTopListFragment.this))) {
                                if (sortInfo.marketSortFlag > 0) {
                                    // With a positive flag, the coin with the earlier
                                    // first_trade_timestamp comes first.
                                    volume1 = t1.first_trade_timestamp - t2.first_trade_timestamp;
                                } else {
                                    volume1 = t2.first_trade_timestamp - t1.first_trade_timestamp;
                                }
                            } else {
                                if (sortInfo.marketSortFlag > 0) {
                                    volume1 = AveAppUtils.checkNullString(t1.tx_volume_u_24h) - AveAppUtils.checkNullString(t2.tx_volume_u_24h);
                                } else {
                                    volume1 = AveAppUtils.checkNullString(t2.tx_volume_u_24h) - AveAppUtils.checkNullString(t1.tx_volume_u_24h);
                                }
                            }

                        }
                    }
                    if (sortInfo.priceSortFlag != null) {
                        if (sortInfo.priceSortFlag == 0) {
                            volume1 = t1.sort - t2.sort;
                        } else {
                            if ("pool".equals(getSelectedChainType(ChainTopListFragment.this))) {
                                if (sortInfo.priceSortFlag > 0) {
                                    volume1 = t1.getPoolPrice() - t2.getPoolPrice();
                                } else {
                                    volume1 = t2.getPoolPrice() - t1.getPoolPrice();
                                }

                            } else {
                                if (sortInfo.priceSortFlag > 0) {
                                    // current_price_usd must parse as a number. Double.parseDouble
                                    // throws on null or non-numeric text, which aborts the whole
                                    // sort.
                                    volume1 = Double.parseDouble(t1.current_price_usd) - Double.parseDouble(t2.current_price_usd);
                                } else {
                                    volume1 = Double.parseDouble(t2.current_price_usd) - Double.parseDouble(t1.current_price_usd);
                                }
                            }
                        }
                    }
                    if (sortInfo.marketCupFlag != null) {
                        if (sortInfo.marketCupFlag == 0) {
                            volume1 = t1.sort - t2.sort;
                        } else {
                            if (sortInfo.marketCupFlag > 0) {
                                volume1 = t1.getTotalMarketCup() - t2.getTotalMarketCup();
                            } else {
                                volume1 = t2.getTotalMarketCup() - t1.getTotalMarketCup();
                            }
                        }
                    }
                    if (sortInfo.changeSortFlag != null) {
                        if (sortInfo.changeSortFlag == 0) {
                            volume1 = t1.sort - t2.sort;
                        } else {
                            if (sortInfo.changeSortFlag > 0) {
                                // price_change has the same rule: a null or non-numeric value
                                // throws from parseDouble.
                                volume1 = Double.parseDouble(t1.price_change) - Double.parseDouble(t2.price_change);
                            } else {
                                volume1 = Double.parseDouble(t2.price_change) - Double.parseDouble(t1.price_change);
                            }
                        }
                    }

                    if (sortInfo.holdersFlag != null) {
                        if (sortInfo.holdersFlag == 0) {
                            // Unlike the other flags, a holders flag of 0 sorts ascending by
                            // holders, the same as a positive flag. It does not fall back to the
                            // sort field.
                            volume1 = t1.holders - t2.holders;
                        } else {
                            if (sortInfo.holdersFlag > 0) {
                                volume1 = t1.holders - t2.holders;
                            } else {
                                volume1 = t2.holders - t1.holders;
                            }
                        }
                    }

                    if (sortInfo.rushFlag != null) {
                        if (sortInfo.rushFlag == 0) {
                            // rushFlag 0 behaves like a positive flag, ascending by rush_tx_count,
                            // as holdersFlag does.
                            volume1 = t1.rush_tx_count - t2.rush_tx_count;
                        } else {
                            if (sortInfo.rushFlag > 0) {
                                volume1 = t1.rush_tx_count - t2.rush_tx_count;
                            } else {
                                volume1 = t2.rush_tx_count - t1.rush_tx_count;
                            }
                        }
                    }


                    // Maps the double difference to -1, 0 or 1 instead of casting it. A cast would
                    // truncate small gaps: a difference of 0.4 would become 0 and make two
                    // different items compare equal.
                    return volume1 > 0 ? 1 : volume1 == 0 ? 0 : -1;
                }
            });
            // The sorted list must reach the adapter after the icons are updated, so both run on
            // either path.
            refreshFilterState();
            chainAdapter.notifyDataSetChanged();
        } else {
            refreshFilterState();
            chainAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Updates the sort-direction icons so they match sortInfo. The views are looked up on every
     * call, so the layout must contain the ids read by the active case. A missing view gives null
     * from findViewById, and the next setImageResource call throws.
     */
    private void refreshFilterState() {
        if (sortInfo == null) return;
        ImageView ivClassifySort = rootView.findViewById(R.id.iv_classify_sort);
        ImageView ivChangeSort = rootView.findViewById(R.id.iv_change_sort);
        ImageView ivSniperSort = rootView.findViewById(R.id.iv_sniper_sort);
        ImageView closeIv = rootView.findViewById(R.id.iv_rush_sort);
        // True when at least one entry of defaultPlatforms passes isListModeStartsWith.
        // defaultPlatforms must be non-null. Only the default case reads this value.
        final boolean isDexList = defaultPlatforms.stream().filter(platform -> isListModeStartsWith(platform)).count() > 0;
        // Switching on a null String throws NullPointerException, so category must be set before
        // sorting or refreshing.
        switch (category) {
            case "tao":
                ImageView ivTreasureChange = rootView.findViewById(R.id.iv_treasure_change_up_down);
                ivTreasureChange.setImageResource(getSortIconRes(sortInfo.changeSortFlag));

                ImageView priceSwitchIv = rootView.findViewById(R.id.iv_price_market_cap_switch);
                // Any non-zero lastScrollOffset switches this column header from price to total
                // market cap. Only zero shows the price label and icon.
                int iconResId = lastScrollOffset == 0 ? R.mipmap.ic_price_label : R.mipmap.ic_market_label;
                priceSwitchIv.setImageResource(iconResId);
                TextView tvPriceWithCurrency = rootView.findViewById(R.id.tv_treasure_price_with_currency);
                int textResId = lastScrollOffset == 0 ? R.string.price : R.string.market_chain_total_text;
                tvPriceWithCurrency.setText(getString(textResId));
                break;
            case "sniper":
                ImageView ivUpAndDown = rootView.findViewById(R.id.iv_sniper_change_up_down);
                // On the sniper tab only the change icon reflects sortInfo; the other flags have
                // no icon here.
                ivUpAndDown.setImageResource(getSortIconRes(sortInfo.changeSortFlag));
                break;

            case "pump_in":
            case "pump_out":
                ivClassifySort.setImageResource(getSortIconRes(sortInfo.volumeFlag));
                // On the pump tabs closeIcon shows txsFlag, which the comparator maps to
                // reply_count.
                closeIcon.setImageResource(getSortIconRes(sortInfo.txsFlag));
                ivChangeSort.setImageResource(getSortIconRes(sortInfo.changeSortFlag));
                break;

            default:
                ivClassifySort.setImageResource(getSortIconRes(sortInfo.marketSortFlag));
                // The icon must follow the column actually shown. For a dex list with the price
                // label hidden it tracks marketCupFlag; otherwise it tracks priceSortFlag. The
                // comparator applies marketCupFlag after priceSortFlag, so if both are set the
                // market cap order wins.
                closeIcon.setImageResource(getSortIconRes(isDexList && !sortInfo.isShowPriceLabel ? sortInfo.marketCupFlag : sortInfo.priceSortFlag));
                ivChangeSort.setImageResource(getSortIconRes(sortInfo.changeSortFlag));
                ivSniperSort.setImageResource(getSortIconRes(sortInfo.holdersFlag));
                // closeIv is the rush column icon and is a different view from the closeIcon
                // field.
                closeIv.setImageResource(getSortIconRes(sortInfo.rushFlag));
        }
    }

    // Static accessors used by the inner classes.

    public static SkeletonScreen getChainSkeleton(ChainTopListFragment fragment) {
        return fragment.chainSkeleton;
    }

    public static void accessRefreshList(ChainTopListFragment fragment) {
        fragment.refreshList();
    }

    public static SkeletonScreen getTreasureSkeleton(ChainTopListFragment fragment) {
        return fragment.treasureSkeleton;
    }

    public static void accessSubscribePushMessage(ChainTopListFragment fragment) {
        fragment.subscribePushMessage();
    }

    public static String getCategoryFilter(ChainTopListFragment fragment) {
        return fragment.categoryFilter;
    }

    public static void accessReloadData(ChainTopListFragment fragment) {
        fragment.reloadData();
    }

    public static void setCategory(ChainTopListFragment fragment, String category) {
        fragment.category = category;
    }

    public static void accessCancelRefresh(ChainTopListFragment fragment) {
        fragment.cancelRefresh();
    }

    public static void setChainSelectedCallback(ChainTopListFragment fragment, ChainSelectedOutSideCallback callback) {
        fragment.chainSelectedCallback = callback;
    }

    public static void accessSetArrowState(ChainTopListFragment fragment, ImageView view, boolean expanded) {
        fragment.setArrowState(view, expanded);
    }

    public static void setChainAlias(ChainTopListFragment fragment, String alias) {
        fragment.chainAlias = alias;
    }

    public static void accessOnTimeFilterSelected(ChainTopListFragment fragment, int position, View view, int id, String[] labels) {
        fragment.onTimeFilterSelected(position, view, id, labels);
    }

    public static void setSniperSortIndex(ChainTopListFragment fragment, int index) {
        fragment.sniperSortIndex = index;
    }

    public static void accessShowFilterDialog(ChainTopListFragment fragment) {
        fragment.showFilterDialog();
    }

    public static void setTabIndex(ChainTopListFragment fragment, int index) {
        fragment.tabIndex = index;
    }

    public static void accessUpdateProgressText(ChainTopListFragment fragment, SeekBar bar, TextView view, int progress) {
        fragment.updateProgressText(bar, view, progress);
    }

    public static void setLastScrollOffset(ChainTopListFragment fragment, int offset) {
        fragment.lastScrollOffset = offset;
    }

    public static void accessResetFilters(ChainTopListFragment fragment) {
        fragment.resetFilters();
    }

    public static void setListDisplayManner(ChainTopListFragment fragment, int manner) {
        fragment.listDisplayManner = manner;
    }

    public static void accessApplyFilters(ChainTopListFragment fragment) {
        fragment.applyFilters();
    }

    public static void setChainSkeleton(ChainTopListFragment fragment, SkeletonScreen screen) {
        fragment.chainSkeleton = screen;
    }

    public static void accessOnSortFilterSelected(ChainTopListFragment fragment, int position, View view, int id, String[] labels) {
        fragment.onSortFilterSelected(position, view, id, labels);
    }

    public static void setTreasureSkeleton(ChainTopListFragment fragment, SkeletonScreen screen) {
        fragment.treasureSkeleton = screen;
    }

    public static void accessUpdateTabs(ChainTopListFragment fragment) {
        fragment.updateTabs();
    }

    public static void setCategoryFilter(ChainTopListFragment fragment, String filter) {
        fragment.categoryFilter = filter;
    }

    public static void accessUpdateHeader(ChainTopListFragment fragment) {
        fragment.updateHeader();
    }

    public static void accessInitViews(ChainTopListFragment fragment) {
        fragment.initViews();
    }

    public static void accessSortCoinList(ChainTopListFragment fragment) {
        fragment.sortCoinList();
    }

    public static void accessUpdateCoinList(ChainTopListFragment fragment, ArrayList list) {
        fragment.updateCoinList(list);
    }

    public static void accessScheduleRefresh(ChainTopListFragment fragment) {
        fragment.scheduleRefresh();
    }

    // Appends "_a" to select the alternate icon when rises are shown in red.
    public static String generateTagIconName(Context context, String tag) {
        // Only tags listed in isSupportRiseFallColorIcon get the suffix. For example, "whale_buy"
        // becomes "whale_buy_a" when rises are red, while any unlisted tag is returned unchanged.
        return AveAppUtils.isRiseRed(context) && isSupportRiseFallColorIcon(tag) ? tag + "_a" : tag;
    }

    public static String accessFormatChainName(ChainTopListFragment fragment, String name) {
        return fragment.formatChainName(name);
    }

    public static void accessShowEmptyState(ChainTopListFragment fragment) {
        fragment.showEmptyState();
    }

    public static int accessGetTimeIndex(ChainTopListFragment fragment, int id) {
        return fragment.getTimeIndex(id);
    }

    public static void accessOnClassifyFilterSelected(ChainTopListFragment fragment, int position, View view, int id, String[] labels) {
        fragment.onClassifyFilterSelected(position, view, id, labels);
    }

    /**
     * Each int is widened to long before comparing, so the match is exact. A value outside the int
     * range never matches, and an empty array returns false.
     */
    public static boolean isContainsValue(int[] values, long value) {
        for (int item : values) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matching is exact and case-sensitive. A null tag returns false because each literal's
     * equals(null) is false.
     */
    public static boolean isSupportRiseFallColorIcon(String tag) {
        return "dev_add_liq".equals(tag) || "dev_remove_liq".equals(tag) || "dev_burn_liq".equals(tag)
                || "dev_sold_out".equals(tag) || "dev_transfer_in".equals(tag) || "dev_transfer_out".equals(tag)
                || "smarter_buy".equals(tag) || "smarter_sell".equals(tag) || "dynamic-hard_dump".equals(tag)
                || "dynamic-huge_pump".equals(tag) || "whale_buy".equals(tag) || "whale_sell".equals(tag)
                || "flag_rug_pull".equals(tag);
    }

    public static Drawable getChangedTabDrawable(ChainTopListFragment fragment) {
        return fragment.changedTabDrawable;
    }

    public static String accessFormatLabel(ChainTopListFragment fragment, String label) {
        return fragment.formatLabel(label);
    }

    public static void accessInitListeners(ChainTopListFragment fragment) {
        fragment.initListeners();
    }

    public static Drawable getChangedTabBackground(ChainTopListFragment fragment) {
        return fragment.changedTabBackground;
    }

    public static int accessGetTabIndex(ChainTopListFragment fragment, int position) {
        return fragment.getTabIndex(position);
    }

    public static Drawable getNormalTabBackground(ChainTopListFragment fragment) {
        return fragment.normalTabBackground;
    }

    public static void accessInitTabs(ChainTopListFragment fragment) {
        fragment.initTabs();
    }

    public static Drawable getActiveTabDrawable(ChainTopListFragment fragment) {
        return fragment.activeTabDrawable;
    }

    public static void accessLoadMore(ChainTopListFragment fragment) {
        fragment.loadMore();
    }

    public static Drawable getDefaultTabDrawable(ChainTopListFragment fragment) {
        return fragment.defaultTabDrawable;
    }

    public static void accessHandleCategorySelected(ChainTopListFragment fragment, String value) {
        fragment.handleCategorySelected(value);
    }

    public static Drawable getFilterSelectedDrawable(ChainTopListFragment fragment) {
        return fragment.filterSelectedDrawable;
    }

    public static void accessHandleChainSelected(ChainTopListFragment fragment, String value) {
        fragment.handleChainSelected(value);
    }

    /**
     * Returns category, not chainAlias. The comparator and the header icons both key on this
     * value.
     */
    public static String getSelectedChainType(ChainTopListFragment fragment) {
        return fragment.category;
    }

    public static void accessShowMessage(ChainTopListFragment fragment, CharSequence message, int duration) {
        fragment.showMessage(message, duration);
    }
}
