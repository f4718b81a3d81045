/*
 * Shows coins grouped by section and chain. It fetches the section and chain filters from the
 * server, adds one radio button per section and one tab per chain, then loads the coin list for
 * the checked pair. Checking a section builds the tabs once and loads coins. Selecting a tab
 * reloads only after a section has been checked. Each coin is stamped with its server position so
 * the price and change headers can cycle ascending, descending and back to server order, and a
 * request counter drops replies from superseded coin loads.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.adapter.HomeHotCoinAdapter;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.ChainFilter;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.SectionFilter;
import ai.ave.platform.model.ZonesResponse;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.view.StatedRecyclerView;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ZonesActivity extends BaseActivity {
    public RadioGroup zonesTopFilter;
    public TabLayout chainTabLayout;

    public ArrayList<SectionFilter> sectionFilters;
    public ArrayList<ChainFilter> chainFilters;

    public HomeHotCoinAdapter coinAdapter;
    /**
     * Holds the generated view id of the checked section button. It stays 0 until the first check,
     * and the tab listener relies on that.
     */
    public int selectedFilterViewId = 0;
    public ArrayList<CoinInfo> coins = new ArrayList<>();
    /**
     * Incremented by each loadCoins call; a reply whose captured number no longer matches is
     * ignored.
     */
    private int coinsRequestSeq = 0;

    /**
     * Each header click zeroes the other header's state, and loadCoins zeroes both, so at most one
     * column is sorted at a time.
     */
    public int priceSortState = 0;// 0:default, 1:asc, 2:desc

    public int changeSortState = 0;// 0:default, 1:asc, 2:desc

    @Override
    public int getLayoutId() {
        return R.layout.activity_zones;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText("Zones");

        zonesTopFilter = findViewById(R.id.rg_zones_top_filter);
        zonesTopFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // This is set before addChainTabs because adding the first tab can select it and
                // fire onTabSelected, which reads this id. loadCoins may then run twice, and the
                // sequence counter keeps only the later reply.
                selectedFilterViewId = checkedId;
                addChainTabs();
                loadCoins();
            }
        });

        chainTabLayout = findViewById(R.id.tl_chain_filter);
        chainTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Unselected tabs use gray text and the selected tab uses the accent color.
        chainTabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color_gray), ContextCompat.getColor(this, R.color.colorAccent));
        chainTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Before any section is checked, no section matches, and loadCoins would request
                // an empty path.
                if (selectedFilterViewId > 0) loadCoins();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The adapter is given the same list that the sorts and loadCoins change in place, so
        // notifyDataSetChanged is enough to show the new order.
        coinAdapter = new HomeHotCoinAdapter(this, coins);

        StatedRecyclerView coinListView = findViewById(R.id.lv_hot_coin);
        coinListView.setAdapter(coinAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        coinListView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_list_horizontal_light));
        coinListView.addItemDecoration(dividerItemDecoration);
        coinAdapter.setOnItemClickListener(new HomeHotCoinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes coins in its current sorted order, not in server order.
                AveAppUtils.openMarketPage(ZonesActivity.this, coins.get(position));
            }
        });
        View emptyView = findViewById(R.id.view_empty);
        coinListView.setEmptyView(emptyView);


        findViewById(R.id.ll_price_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks on an empty list leave both states and icons unchanged.
                if (coins.isEmpty()) return;
                changeSortState = 0;
                // The state cycles 0 to 1 to 2 and back to 0: default, then ascending, then
                // descending.
                if (priceSortState > 1) {
                    priceSortState = 0;
                } else if (priceSortState < 1) {
                    priceSortState = 1;
                } else {
                    priceSortState = 2;
                }
                if (priceSortState > 0) {
                    Collections.sort(coins, new Comparator<CoinInfo>() {
                        @Override
                        public int compare(CoinInfo o1, CoinInfo o2) {
                            double diff;
                            if (priceSortState > 1) {
                                diff = o2.current_price_usd - o1.current_price_usd;
                            } else {
                                diff = o1.current_price_usd - o2.current_price_usd;
                            }
                            // Only the sign of the difference is used. For prices 2.5 and 1.0 in
                            // descending mode, diff = 1.0 - 2.5 = -1.5, giving -1, so 2.5 sorts
                            // first.
                            return diff > 0 ? 1 : (diff == 0 ? 0 : -1);
                        }
                    });

                } else {
                    // State 0 restores the server order recorded in each coin's sort field.
                    sortCoinsByIndex();
                }
                updateSortIcons();

                coinAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.ll_change_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (coins.isEmpty()) return;
                priceSortState = 0;
                // This uses the same three-step cycle as the price header, applied to
                // price_change.
                if (changeSortState > 1) {
                    changeSortState = 0;
                } else if (changeSortState < 1) {
                    changeSortState = 1;
                } else {
                    changeSortState = 2;
                }
                if (changeSortState > 0) {
                    Collections.sort(coins, new Comparator<CoinInfo>() {
                        @Override
                        public int compare(CoinInfo o1, CoinInfo o2) {
                            double diff;
                            if (changeSortState > 1) {
                                diff = o2.price_change - o1.price_change;
                            } else {
                                diff = o1.price_change - o2.price_change;
                            }
                            // The mapping matches the price comparator: only the sign matters, and
                            // in descending mode the operands are swapped.
                            return diff > 0 ? 1 : (diff == 0 ? 0 : -1);
                        }
                    });

                } else {
                    sortCoinsByIndex();
                }
                updateSortIcons();

                coinAdapter.notifyDataSetChanged();
            }
        });

        loadZones();
    }

    public final void loadZones() {
        OkHttpClientManager.getInstance().requestByGet(ZonesActivity.this, "/v1/tokens/plates4Tokens", new HttpResponseCallback<ZonesResponse>() {
            @Override
            public void onSuccess(ZonesResponse response) {
                // "All" is inserted at index 0, so tab index i always maps to chainFilters.get(i).
                sectionFilters = response.User_Section;
                chainFilters = response.User_Chain;
                ChainFilter defaultChainFilter = new ChainFilter();
                defaultChainFilter.show_name = "All";
                defaultChainFilter.chain = "all";
                chainFilters.add(0, defaultChainFilter);
                for (SectionFilter s : sectionFilters) {
                    addSectionButton(s);
                }
                // The "position" extra, defaulting to 0, must be a valid index into
                // sectionFilters. Checking the button fires onCheckedChanged, which builds the
                // tabs and loads the first list.
                zonesTopFilter.check(sectionFilters.get(getIntent().getIntExtra("position", 0)).view_id);
            }

            // On failure no buttons or tabs are added and the screen stays empty.
            @Override
            public void onError(int stateCode, String message) {
            }
        });
    }

    public final void addSectionButton(SectionFilter sectionFilter) {
        // The generated id is kept on the filter so loadCoins can map the checked radio id back to
        // its section.
        sectionFilter.view_id = View.generateViewId();
        RadioButton radioButton = new RadioButton(this);
        radioButton.setId(sectionFilter.view_id);
        // A width of 0 with weight 1 splits the row equally among the section buttons.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1f;
        // A null drawable hides the radio circle, leaving only the text and the border background.
        radioButton.setButtonDrawable(null);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setText(sectionFilter.name);
        radioButton.setTextColor(getResources().getColorStateList(R.color.selector_black_white_color));
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        radioButton.setBackgroundResource(R.drawable.black_white_border_selector);
        zonesTopFilter.addView(radioButton, layoutParams);
    }

    public final void addChainTabs() {
        // Tabs are built on the first section check only. Later section changes keep the chosen
        // chain tab.
        if (chainTabLayout.getTabCount() > 0) return;
        for (ChainFilter chainFilter : chainFilters) {
            chainTabLayout.addTab(chainTabLayout.newTab().setText(chainFilter.show_name));
        }
    }

    public final void loadCoins() {
        // The path stays empty if no section has the checked id.
        String api = "";
        for (SectionFilter sectionFilter : sectionFilters) {
            if (sectionFilter.view_id == selectedFilterViewId) {
                // The path is built from the section id and the chain of the selected tab. For
                // example, tab 0 yields the chain "all".
                api = String.format("/v1/tokens/plates4Tokens/%s/%s", sectionFilter.id, chainFilters.get(chainTabLayout.getSelectedTabPosition()).chain);
            }
        }
        // The sequence number is captured per request so the callback can tell whether a newer
        // load has started since.
        final int requestSeq = ++coinsRequestSeq;
        OkHttpClientManager.getInstance().requestByGet(ZonesActivity.this, api, new HttpResponseCallback<ArrayList<CoinInfo>>() {
            @Override
            public void onSuccess(ArrayList<CoinInfo> response) {
                // Only the latest request may fill the list.
                if (requestSeq != coinsRequestSeq) return;
                coins.clear();
                if (response != null) coins.addAll(response);
                // Each coin's server position is recorded here so sortCoinsByIndex can restore
                // this order later.
                for (int i = 0, size = coins.size(); i < size; i++) coins.get(i).sort = i;
                // The new list arrives in server order, so both header states and their icons are
                // reset to default.
                priceSortState = 0;
                changeSortState = 0;
                updateSortIcons();
                coinAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int stateCode, String message) {
            }
        });
    }

    public final void updateSortIcons() {
        ImageView priceSort = findViewById(R.id.iv_price_sort);
        ImageView changeSort = findViewById(R.id.iv_change_sort);
        priceSort.setImageResource(getSortDirectionIcon(priceSortState));
        changeSort.setImageResource(getSortDirectionIcon(changeSortState));
    }

    public final int getSortDirectionIcon(int state) {
        // The icon follows the state: 0 or below maps to default, 1 to ascending, and 2 or above
        // to descending.
        return state < 1 ? R.mipmap.ic_sort_dir_default : state > 1 ? R.mipmap.ic_sort_dir_desc : R.mipmap.ic_sort_dir_asc;
    }

    public final void sortCoinsByIndex() {
        Collections.sort(coins, new Comparator<CoinInfo>() {
            @Override
            public int compare(CoinInfo o1, CoinInfo o2) {
                // Coins are sorted ascending by the position stamped in loadCoins, restoring the
                // order the server returned.
                double diff = o1.sort - o2.sort;
                return diff > 0 ? 1 : (diff == 0 ? 0 : -1);
            }
        });
    }
}
