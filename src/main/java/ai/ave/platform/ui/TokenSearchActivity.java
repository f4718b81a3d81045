/*
 * Token picker and search screen for one chain and wallet. init reads the wallet address, chain
 * and single-selection mode from the intent, wires the search box and then calls
 * loadBalanceTokens. Only when the wallet's tokens arrive are the two tabbed pages (hot tokens,
 * owned balances) built and the hot-token list requested, since both depend on allTokens. Each
 * text change sends a keyword search, and replies are checked against the current input before
 * they fill the result list. Picking a token ends the activity with that CoinInfo as the
 * "coinInfo" result, while the status icon on a row instead toggles the token's
 * blacklist/whitelist flag.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.BalanceUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class TokenSearchActivity extends BaseActivity {

    /**
     * Page root views of the pager: index 0 is the hot-token list and index 1 is the balance page.
     * pageListViews holds the ListView inside each page at the same index.
     */
    public ArrayList pageViews;
    public ArrayList pageListViews;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public View searchBeforeContent;
    public View searchResultContent;
    public EditText searchInput;

    /**
     * Filled by refreshHotTokens and shown on page 0.
     */
    public ArrayList hotTokens = new ArrayList<CoinInfo>();
    public ArrayList searchResults = new ArrayList<CoinInfo>();
    /**
     * Every token returned for the wallet, plus tokens added through applyTokenFlag. Used to look
     * up owned amounts and flags by address.
     */
    public ArrayList allTokens = new ArrayList<CoinInfo>();
    /**
     * Subset of allTokens with a positive amount, shown on page 1.
     */
    public ArrayList balanceTokens = new ArrayList<CoinInfo>();
    /**
     * When true, tapping a hot or balance row returns that token to the caller.
     */
    public boolean selectSingleToken = false;
    public String chain;
    public String walletAddress;

    public ListView searchResultList;
    public View emptyView;
    public SearchListAdapter searchAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_token_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // An explicit walletAddress extra takes precedence over the app's current wallet.
        if (getIntent().hasExtra("walletAddress")) {
            walletAddress = getIntent().getStringExtra("walletAddress");
        } else {
            walletAddress = AveAppUtils.getWalletAddress(activity);
        }
        selectSingleToken = getIntent().getBooleanExtra("select_single_token", false);
        chain = getIntent().getStringExtra("chain");
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Custom tokens can be added only on EVM-configured chains. Elsewhere both entry points
        // are hidden and get no click listener.
        if (AveAppUtils.isEvmConfigChain(chain)) {
            findViewById(R.id.tv_custom_token).setOnClickListener(this);
            findViewById(R.id.tv_custom_token_on_result).setOnClickListener(this);
        } else {
            findViewById(R.id.tv_custom_token).setVisibility(View.GONE);
            findViewById(R.id.tv_custom_token_on_result).setVisibility(View.GONE);
        }
        searchInput = findViewById(R.id.edt_search);
        searchBeforeContent = findViewById(R.id.ll_search_before_content);
        searchResultContent = findViewById(R.id.ll_search_result_content);
        tabLayout = (TabLayout) findViewById(R.id.tl_tabLayout);
        findViewById(R.id.tv_risk_tips).setOnClickListener(this);
        searchResultList = findViewById(R.id.lv_search_result);
        emptyView = findViewById(R.id.ll_empty_view);
        searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes searchResults directly, because the adapter's getItem
                // returns null.
                CoinInfo coinInfo = (CoinInfo) searchResults.get(position);
                finishWithToken(coinInfo);
            }
        });
        searchAdapter = new SearchListAdapter();
        searchResultList.setAdapter(searchAdapter);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("yf onTextChanged", s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Clearing the box drops old results and returns to the tabs without sending a
                // request.
                if (TextUtils.isEmpty(text)) {
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    searchBeforeContent.setVisibility(View.VISIBLE);
                    searchResultContent.setVisibility(View.GONE);
                } else {
                    // A request goes out on every non-empty change. Replies that arrive after the
                    // text has changed again are discarded in showSearchResults.
                    searchTokens(text);
                    searchBeforeContent.setVisibility(View.GONE);
                    searchResultContent.setVisibility(View.VISIBLE);
                }
            }
        });
        // The pages are built only after this reply, so the tabs stay empty until the wallet's
        // token list arrives.
        loadBalanceTokens();
    }

    /**
     * Fetches the wallet's tokens on this chain and treats a null reply as an empty list. Every
     * token is appended to allTokens. Those with an amount above zero (e.g. 0.5) also go to
     * balanceTokens, while an amount of 0 does not.
     */
    private void loadBalanceTokens() {
        BalanceUtils.requestTokenListV3(activity, walletAddress, chain, new BalanceUtils.IBalanceCallback() {
            @Override
            public void onResult(List<CoinInfo> tokens) {
                if (tokens == null) {
                    tokens = new ArrayList<>();
                }
                allTokens.addAll(tokens);
                for (CoinInfo token : (ArrayList<CoinInfo>) allTokens) {
                    if (token.amount > 0) {
                        balanceTokens.add(token);
                    }
                }
                // initPages must run before refreshHotTokens, because that reply notifies the
                // adapter stored at pageListViews index 0.
                initPages();
                refreshHotTokens();
            }
        });
    }

    /**
     * Builds the two pager pages. Both use HotTokenBalanceAdapter, over hotTokens and
     * balanceTokens respectively, so rows on both pages render the same way. The balance page
     * shows its empty view when the wallet holds no token with a positive amount.
     */
    public final void initPages() {
        ListView hotTokenList = new ListView(activity);
        hotTokenList.setDividerHeight(1);
        hotTokenList.setDivider(null);
        HotTokenBalanceAdapter hotTokenBalanceAdapter = new HotTokenBalanceAdapter(hotTokens);
        hotTokenList.setAdapter(hotTokenBalanceAdapter);
        View balancePage = LayoutInflater.from(activity).inflate(R.layout.layout_list_with_empty_data, null);
        ListView content = balancePage.findViewById(R.id.lv_content);
        HotTokenBalanceAdapter balanceAdapter = new HotTokenBalanceAdapter(balanceTokens);
        content.setAdapter(balanceAdapter);
        content.setEmptyView(balancePage.findViewById(R.id.view_empty));
        pageViews = new ArrayList<>();
        pageViews.add(hotTokenList);
        pageViews.add(balancePage);
        pageListViews = new ArrayList<>();
        pageListViews.add(hotTokenList);
        pageListViews.add(content);

        viewPager = (ViewPager) findViewById(R.id.vp_content);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-renders the selected page so that flag changes made on the other page show
                // up, since rows on both pages look up the same allTokens entries.
                ListView listView = (ListView) pageListViews.get(position);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(new ContentPagerAdapter());
        tabLayout = (TabLayout) findViewById(R.id.tl_tabLayout);
        // Tab titles come from ContentPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_gray_light), ContextCompat.getColor(activity, R.color.text_color_primary));
    }

    /**
     * Linear search of allTokens by contract address, ignoring case and chain. Returns the first
     * match, or null when the wallet does not hold the token.
     */
    public final CoinInfo findOwnedToken(CoinInfo coinInfo) {
        for (CoinInfo token : (ArrayList<CoinInfo>) allTokens) {
            if (token.token.equalsIgnoreCase(coinInfo.token)) {
                return token;
            }
        }
        return null;
    }

    public final void showSearchResults(String key, ArrayList tokens) {
        // Ignore responses for keywords that no longer match the input
        if (key.equals(searchInput.getText().toString())) {
            searchResults.clear();
            // A null list comes from a failed request and leaves the results empty, which makes
            // the empty view visible.
            if (tokens != null) {
                searchResults.addAll(tokens);
            }
            searchAdapter.notifyDataSetChanged();
            emptyView.setVisibility(searchResults.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Requests the first page of up to 20 main tokens for the chain and appends them to hotTokens.
     * For entries on a custom chain, the allTokens entry with the same chain and token replaces
     * the server copy, so the row shows the wallet's own amount and flag.
     */
    public final void refreshHotTokens() {
        String requestUrl = String.format("/v2/tokens/mainTokens?chain=%s&pageSize=20&pageNO=1", chain);
        OkHttpClientManager.getInstance().requestByGet(this, requestUrl, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject rst = JSON.parseObject(response);
                hotTokens.addAll(JSON.parseArray(rst.getString("tokens"), CoinInfo.class));
                int cnt = hotTokens.size();
                for (int i = 0; i < cnt; i++) {
                    CoinInfo coin = (CoinInfo) hotTokens.get(i);
                    if (BalanceUtils.isCustomChain(coin.chain)) {
                        CoinInfo item = (CoinInfo) allTokens.stream().filter(new Predicate<CoinInfo>() {
                            @Override
                            public boolean test(CoinInfo f) {
                                return TextUtils.equals(f.chain, coin.chain) && TextUtils.equals(f.token, coin.token);
                            }
                        }).findFirst().orElse(null);
                        if (item != null) {
                            // Replacing in place keeps the list size unchanged, so the loop bound
                            // cnt stays valid.
                            hotTokens.set(i, item);
                        }
                    }
                }
                // Only the hot-token page is refreshed, and its list sits at index 0.
                BaseAdapter adapter = (BaseAdapter) ((ListView) pageListViews.get(0)).getAdapter();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    public final void searchTokens(String key) {
        // The keyword is URI-encoded so spaces or symbols do not break the query; for example "usd
        // t" is sent as "usd%20t".
        String requestUrl = String.format("/v1/tokens?chain=%s&keyword=%s", chain, Uri.encode(key));
        OkHttpClientManager.getInstance().requestByGet(this, requestUrl, new HttpResponseCallback<ArrayList<CoinInfo>>() {
            @Override
            public void onSuccess(ArrayList<CoinInfo> response) {
                showSearchResults(key, response);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A failed request is shown as an empty result for the same key, so a stale error
                // is also ignored.
                showSearchResults(key, null);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 1 is the one used when opening CustomTokenActivity in onClick. The
            // token it returns is passed straight back to this screen's caller.
            if (requestCode == 1) {
                CoinInfo coinInfo = (CoinInfo) data.getSerializableExtra("coinInfo");
                finishWithToken(coinInfo);
            }
        }
    }

    /**
     * Hands the chosen token to the caller under the "coinInfo" extra and closes. Used by search
     * rows, single-selection rows and the custom-token result.
     */
    public final void finishWithToken(CoinInfo coinInfo) {
        Intent intent = new Intent();
        intent.putExtra("coinInfo", (Serializable) coinInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_cancel) {
            finish();
        } else if (view.getId() == R.id.tv_custom_token || view.getId() == R.id.tv_custom_token_on_result) {
            Intent intent = new Intent(activity, CustomTokenActivity.class);
            startActivityForResult(intent, 1);
        } else if (view.getId() == R.id.tv_risk_tips) {
            // Tapping the risk banner only hides it for this screen.
            findViewById(R.id.tv_risk_tips).setVisibility(View.GONE);
        }
    }

    /**
     * Toggles whether a token is hidden and reports the new flag to the server. The current state
     * is read from the owned copy when there is one, otherwise from the passed coin. With no owned
     * copy, the coin itself is flagged and appended to allTokens, so later findOwnedToken calls
     * return it.
     */
    public final void applyTokenFlag(CoinInfo coin, CoinInfo saveCoin) {
        boolean isHidden;
        String flag;
        // A currently valid token gets hidden via the blacklist, otherwise it is shown via the whitelist
        if (BalanceUtils.isValidToken(saveCoin != null ? saveCoin : coin)) {
            isHidden = true;
            flag = "blacklist";
        } else {
            isHidden = false;
            flag = "whitelist";
        }
        if (saveCoin == null) {
            coin.flag = flag;
            coin.is_hidden = isHidden;
            allTokens.add(coin);
        } else {
            saveCoin.is_hidden = isHidden;
            saveCoin.flag = flag;
        }
        // The request always sends the listed coin with the chosen flag, whether or not an owned
        // copy was updated.
        BalanceUtils.requestAddToken(activity, walletAddress, chain, coin, flag);
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK with no data intent, so no "coinInfo" extra is delivered on this
        // path.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Renders searchResults. Each call inflates a new row without reusing convertView.
     */
    public class SearchListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return searchResults.size();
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
            View view = LayoutInflater.from(activity).inflate(R.layout.item_token_search, null);
            ImageView ivHotCoinIcon = view.findViewById(R.id.iv_hot_coin_icon);
            ImageView ivHotCoinChain = view.findViewById(R.id.iv_hot_coin_chain);
            TextView tvHotCoinName = view.findViewById(R.id.tv_hot_coin_name);
            TextView tvHighRiskTips = view.findViewById(R.id.tv_high_risk_tips);
            TextView tvNotOpenedTips = view.findViewById(R.id.tv_not_opened_tips);
            TextView tvHotCoinPrice = view.findViewById(R.id.tv_hot_coin_price);
            TextView tvHotCoinRange = view.findViewById(R.id.tv_hot_coin_range);
            CoinInfo coin = (CoinInfo) searchResults.get(position);
            AveAppUtils.loadCoinIcon(activity, coin.logo_url, coin.chain, coin.token, coin.symbol, ivHotCoinIcon, null, -1, -1);
            AveAppUtils.loadServerChainIcon(activity, coin.chain, ivHotCoinChain);
            ivHotCoinChain.setVisibility(View.VISIBLE);
            String token = coin.token;
            // Addresses longer than four characters are cut to their last four; for example
            // "0x12abcd" is shown as "(**abcd)". Shorter ones are shown whole.
            if (coin.token.length() > 4) {
                token = "(**" + coin.token.substring(coin.token.length() - 4) + ")";
            }
            SpannableString spannableString = new SpannableString(coin.symbol + token);
            // Grays only the address part, from the end of the symbol to the end of the text.
            if (!TextUtils.isEmpty(token)) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColor(R.color.text_color_gray_light));
                spannableString.setSpan(foregroundColorSpan,
                        coin.symbol.length(),
                        spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvHotCoinName.setText(spannableString);

            // A zero USD price marks the token as not yet trading. In that case the not-opened tip
            // replaces the price and the change.
            if (coin.current_price_usd != 0) {
                tvNotOpenedTips.setVisibility(View.GONE);
                tvHotCoinPrice.setVisibility(View.VISIBLE);
                tvHotCoinRange.setVisibility(View.VISIBLE);

                tvHotCoinPrice.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(coin.current_price_usd));
                // Positive changes get an explicit plus sign, e.g. 3.2 becomes "+3.2%". The color
                // then follows the leading minus sign, so a zero change counts as up.
                tvHotCoinRange.setText((coin.price_change > 0 ? ("+" + coin.price_change) : coin.price_change) + "%");
                tvHotCoinRange.setTextColor(ContextCompat.getColor(activity, tvHotCoinRange.getText().toString().startsWith("-") ? R.color.price_down : R.color.price_up));
            } else {
                tvNotOpenedTips.setVisibility(View.VISIBLE);
                tvHotCoinPrice.setVisibility(View.GONE);
                tvHotCoinRange.setVisibility(View.GONE);
            }

            // The risk text is always set, but it is visible only for a negative risk_level.
            tvHighRiskTips.setVisibility(coin.risk_level < 0 ? View.VISIBLE : View.GONE);
            String riskTips = AveAppUtils.parseRiskTips(activity, coin);
            tvHighRiskTips.setText(riskTips);
            return view;
        }
    }

    /**
     * Row adapter shared by both pager pages, each over its own list. Amounts and values come from
     * the owned copy found by findOwnedToken when there is one, otherwise from the listed coin.
     */
    public class HotTokenBalanceAdapter extends BaseAdapter {
        public ArrayList tokens;

        public HotTokenBalanceAdapter(ArrayList<CoinInfo> tokenList) {
            this.tokens = tokenList;
        }

        @Override
        public int getCount() {
            return tokens.size();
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
            CoinInfo coin = (CoinInfo) tokens.get(position);
            CoinInfo balanceCoin = findOwnedToken(coin);
            View view = LayoutInflater.from(activity).inflate(R.layout.item_token_search_balance, null);
            AveAppUtils.loadCoinIcon(activity, coin.logo_url, coin.chain, coin.token, coin.symbol, (ImageView) view.findViewById(R.id.iv_coin_icon), null, -1, -1);
            AveAppUtils.loadServerChainIcon(activity, coin.chain, (ImageView) view.findViewById(R.id.iv_chain_icon));
            TextView tvCoinName = view.findViewById(R.id.tv_coin_name);
            tvCoinName.setText(coin.symbol);
            // High-risk names get a trailing warning icon and open the risk popup when tapped.
            if (coin.is_highrisk) {
                Drawable icViewCoin = getResources().getDrawable(R.mipmap.ic_token_search_risk_tips);
                icViewCoin.setBounds(0, 0, icViewCoin.getIntrinsicWidth(), icViewCoin.getIntrinsicHeight());
                tvCoinName.setCompoundDrawables(null, null, icViewCoin, null);
                tvCoinName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRiskTips(v);
                    }
                });
            } else {
                tvCoinName.setCompoundDrawables(null, null, null, null);
            }
            TextView tvCoinAdress = view.findViewById(R.id.tv_coin_address);
            // This one fixed address gets no address text. Other addresses are shortened by
            // formatTokenAddress.
            tvCoinAdress.setText("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equalsIgnoreCase(coin.token) ? "" : AveAppUtils.formatTokenAddress(coin.token));
            ImageView ivStatus = view.findViewById(R.id.iv_status);
            TextView tvCoinAmount = view.findViewById(R.id.tv_coin_amount);
            TextView tvCoinValue = view.findViewById(R.id.tv_coin_value);
            if (balanceCoin != null) {
                tvCoinAmount.setText(PriceUtil.formatPriceByRate2(balanceCoin.amount, 2, false));

                // The value is price times amount; for example, price 2 and amount 1.5 give 3
                // before currency formatting.
                tvCoinValue.setText("≈ " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(balanceCoin.price * balanceCoin.amount, 2, true));
            } else {
                tvCoinAmount.setText(PriceUtil.formatPriceByRate2(coin.amount, 2, false));

                tvCoinValue.setText("≈ " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(coin.price * coin.amount, 2, true));
            }
            // In single-selection mode the status icon is hidden and tapping the whole row returns
            // this token.
            if (selectSingleToken) {
                ivStatus.setVisibility(View.GONE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishWithToken(coin);
                    }
                });
            }
            // Red when the wallet holds the token and it is valid, blue otherwise.
            ivStatus.setImageResource((balanceCoin != null && BalanceUtils.isValidToken(balanceCoin)) ? R.mipmap.ic_token_search_add_red : R.mipmap.ic_token_search_add_blue);
            ivStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyTokenFlag(coin, balanceCoin);

                    // The icon is recomputed from balanceCoin, whose flag applyTokenFlag may just
                    // have changed.
                    ivStatus.setImageResource((balanceCoin != null && BalanceUtils.isValidToken(balanceCoin)) ? R.mipmap.ic_token_search_add_red : R.mipmap.ic_token_search_add_blue);
                }
            });
            return view;
        }

        /**
         * Shows the risk explanation as a popup below the tapped name. A touch outside the popup
         * dismisses it.
         */
        public final void showRiskTips(View ivRiskInfo) {
            View mTipsWindowView = LayoutInflater.from(activity).inflate(R.layout.dialog_token_search_balance_risk_tips, null);
            PopupWindow window = new PopupWindow(activity);
            window.setContentView(mTipsWindowView);
            window.setOutsideTouchable(true);
            window.setBackgroundDrawable(null);
            window.showAsDropDown(ivRiskInfo);
        }
    }

    /**
     * The pages are the fixed views in pageViews. Each is added to the container on demand and
     * removed on destroy, so the view itself serves as the page key checked by isViewFromObject.
     */
    public class ContentPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) pageViews.get(position));
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 is titled as the balance page.
            return position == 0 ? getString(R.string.hot_token) : getString(R.string.my_balance);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = (View) pageViews.get(position);
            container.addView(view);
            return view;
        }
    }
}
