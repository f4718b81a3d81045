/*
 * Runs the bot trading screen for one selected coin: a header with its icon and chain, a token
 * panel and a transaction panel as child fragments, and a two-page pager of entrusted orders and
 * positions. coinInfo is the state every part reads. initCoinInfo picks it at start-up, and token
 * selection or a wallet refresh replaces it; each change redraws the header and refreshes the
 * panels. The fragment also listens on the shared WebSocket and holds tgbot, kline and multi_tx
 * subscriptions. It tracks their keys (tgUserId, pairId, the coin's token and chain) so it can
 * drop an old channel before opening a new one. Incoming messages are filtered by this coin, chain
 * and wallet, then pushed into the child fragments or shown as toasts.
 */
package ai.ave.platform.ui.wallet.bot;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.BaseBindingFragment;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.BotTxInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.KlineData;
import ai.ave.platform.model.TxsInfo;
import ai.ave.platform.ui.BaseFragment;
import ai.ave.platform.ui.FavouriteFragment;
import ai.ave.platform.ui.MarketActivity;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.bot.adapter.BotPagerAdapter;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.bot.BotTradingErrorUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BotTradeFragment extends BaseFragment implements AppBarLayout.BaseOnOffsetChangedListener, WebSocketControl.SocketMessageCallback {

    public ImageView tokenIcon;
    public ImageView chainIcon;
    public TextView tokenName;
    public TextView chainName;
    public AppBarLayout appBarLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Most methods read its token, chain and symbol with no null check, so initCoinInfo must set
     * it before anything else runs.
     */
    public CoinInfo coinInfo;
    /**
     * The two pager pages in tab order, index 0 entrust and index 1 positions;
     * showTradeResultToast and scrollPageToTop rely on these indices.
     */
    public List fragments = new ArrayList();
    public BotTradingTokenFragment tokenFragment;
    public BotTradingTransactionFragment transactionFragment;

    /**
     * Tab labels in the same order as fragments; updateTabLayoutNum later rewrites tab 0's label
     * with a count.
     */
    public int[] tabTitles = new int[] {R.string.tx_entrust_text, R.string.tx_my_postions_text};
    /**
     * Last app bar offset reported to onOffsetChanged: 0 when the bar is fully expanded, negative
     * as it collapses upward.
     */
    public int verticalOffset = 0;
    /**
     * Key for the kline and multi_tx subscriptions; it stays empty until updatePairInfo sets it,
     * and while it is empty neither channel is subscribed.
     */
    public String pairId = "";
    /**
     * The tgUid whose tgbot channel is currently subscribed, or empty when there is none; kept so
     * that a changed or disconnected wallet can unsubscribe the old channel.
     */
    public String tgUserId = "";

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment starts; results go to onTokenSelected.
     */
    public final ActivityResultLauncher<Intent> tokenSelectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onTokenSelected(result));

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bot_trade;
    }

    public CoinInfo getTargetCoinInfo() {
        return coinInfo;
    }

    public BotTradingTokenFragment getTradingTokenFragment() {
        return tokenFragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Must run first, because updateHeader, initTokenFragments and initViewPager all read
        // coinInfo.
        initCoinInfo();

        rootView.findViewById(R.id.ll_select_trading_token).setOnClickListener(this);

        tokenIcon = rootView.findViewById(R.id.iv_token_icon);
        chainIcon = rootView.findViewById(R.id.iv_token_chain_icon);

        tokenName = rootView.findViewById(R.id.tv_trading_token_name);
        AveAppUtils.fakeText(tokenName);
        chainName = rootView.findViewById(R.id.tv_token_chain_name);
        AveAppUtils.fakeText(chainName);

        // Can only run here, after the header views have been looked up just above.
        updateHeader();

        initTokenFragments();

        appBarLayout = rootView.findViewById(R.id.bot_app_bar);
        tabLayout = rootView.findViewById(R.id.tl_trade);
        viewPager = rootView.findViewById(R.id.vp_content);

        // Keeps verticalOffset current for isScrollTop; onDestroyView removes this listener again.
        appBarLayout.addOnOffsetChangedListener(this);

        initViewPager();

        rootView.findViewById(R.id.iv_trading_settings).setOnClickListener(this);
        rootView.findViewById(R.id.iv_trading_kline).setOnClickListener(this);
        rootView.findViewById(R.id.iv_trade_history).setOnClickListener(this);

        // Socket messages reach onMessage until onDestroyView removes this listener.
        WebSocketControl.getInstance().addMessageListener(this);

        // Kline and multi_tx are subscribed later, once updatePairInfo supplies a pair id.
        updateTgBotSubscription(true);
    }

    /**
     * True once the app bar has been scrolled up by any amount, since the offset is negative then
     * and 0 when the bar is expanded.
     */
    public boolean isScrollTop() {
        return verticalOffset < 0;
    }

    /**
     * Builds one id per coin as token + "-" + chain (token 0xabc on bsc becomes "0xabc-bsc") and
     * posts the ids with the wallet address; null or empty input sends nothing.
     */
    public final void requestAddFavouriteRecommend(ArrayList<CoinInfo> coins) {
        if (coins != null && !coins.isEmpty()) {
            ArrayList<String> tokenIds = new ArrayList<>();
            for (CoinInfo coin : coins) {
                tokenIds.add(coin.token + "-" + coin.chain);
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("address", AveAppUtils.getWalletAddress(activity));
            params.put("token_ids", tokenIds);
            OkHttpClientManager.getInstance().requestByPost(activity, "/v3/tokens/favorite/recommend/add", params, new HttpResponseCallback<Object>() {
                @Override
                public void onError(int code, String message) {
                }

                @Override
                public void onSuccess(Object result) {
                }
            });
        }
    }

    /**
     * Picks coinInfo in priority order: a coin handed over by HomeActivity, then the coin saved in
     * shared preferences, then a default for the chain. The saved coin is used only if its token,
     * chain and symbol are all non-empty and its chain equals the wallet chain. For example, a
     * saved chain of eth with a wallet chain of bsc falls through to the bsc default.
     */
    public final void initCoinInfo() {
        String chain = AveAppUtils.getWalletChain(activity);
        if (hasHomeBotCoinInfo()) {
            coinInfo = ((HomeActivity)activity).getBotTradingCoinInfo();
            return;
        }
        coinInfo = new CoinInfo();
        SharedPreferenceUtils spUtils = SharedPreferenceUtils.getInstance(activity);
        String token = spUtils.getString("key_bot_trading_coin_token");
        String coinChain = spUtils.getString("key_bot_trading_coin_chain");
        String coinSymbol = spUtils.getString("key_bot_trading_coin_symbol");
        String tokenIconStr = spUtils.getString("key_bot_trading_coin_icon");
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(coinChain) && !TextUtils.isEmpty(coinSymbol) && chain.equals(coinChain)) {
            coinInfo.token = token;
            coinInfo.chain = coinChain;
            coinInfo.symbol = coinSymbol;
            coinInfo.logo_url = tokenIconStr;
        } else {
            // Fixed default coins exist only for wallets where WalletConfig.isSolWallet holds and
            // for eth, bsc and base.
            if (WalletConfig.isSolWallet(chain)) {
                coinInfo.token = "Es9vMFrzaCERmJfrF4H2FYD4KCoNkY11McCe8BenwNYB";
                coinInfo.symbol = "USDT";
                coinInfo.chain = "solana";
            } else if ("eth".equals(chain)) {
                coinInfo.token = "0xdac17f958d2ee523a2206206994597c13d831ec7";
                coinInfo.symbol = "USDT";
                coinInfo.chain = "eth";
            } else if ("bsc".equals(chain)) {
                coinInfo.token = "0x55d398326f99059ff775485246999027b3197955";
                coinInfo.symbol = "USDT";
                coinInfo.chain = "bsc";
            } else if ("base".equals(chain)) {
                coinInfo.token = "0x833589fcd6edb6e08f4c7c32d4f71b54bda02913";
                coinInfo.symbol = "USDC";
                coinInfo.chain = "base";
            }
            // Defaults get a local icon path built from chain and token; chain bsc, for example,
            // gives token_icon/bsc/<token>.png.
            coinInfo.logo_url = String.format("token_icon/%s/%s.png", coinInfo.chain, coinInfo.token);
        }
    }

    /**
     * Looks up both child panels declared in the layout and seeds them with the current coin; the
     * casts assume those ids hold these fragment types.
     */
    public final void initTokenFragments() {
        tokenFragment = (BotTradingTokenFragment) getChildFragmentManager().findFragmentById(R.id.bot_trading_token_fragment);
        tokenFragment.updateTradingToken(coinInfo);
        tokenFragment.setBotTradeFragment(this);

        transactionFragment = (BotTradingTransactionFragment) getChildFragmentManager().findFragmentById(R.id.bot_trading_transaction_fragment);
        transactionFragment.initData(coinInfo.token, coinInfo.chain, coinInfo.symbol);
    }

    /**
     * Rebuilds both pages for the current coin, in an order that must match tabTitles. An
     * offscreen limit of 2 keeps both pages alive, so refreshTabLayoutFragmentData can reach each
     * one.
     */
    public final void initViewPager() {
        // Cleared first so that repeated calls do not stack extra pages.
        fragments.clear();
        fragments.add(BotTradingEntrustFragment.Companion.newInstance(coinInfo.token, coinInfo.chain));
        fragments.add(BotTradingMyPositionsFragment.Companion.newInstance(coinInfo.token, coinInfo.chain));
        viewPager.setAdapter(new BotPagerAdapter(activity,
                getChildFragmentManager(), fragments, tabTitles));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(2);
        // Selecting a page asks it to reload for the current coin; onDestroyView removes this
        // listener.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_select_trading_token) {
            openTokenSelection();
        } else if (v.getId() == R.id.iv_trading_settings) {
            tokenFragment.showTradingSettingsDialog();
        } else if (v.getId() == R.id.iv_trading_kline) {
            // Finishes the first open MarketActivity found, if there is one, before opening a
            // fresh market page for this coin.
            for (Activity ac : AveDexApplication.instance.activeActivities) {
                if (ac instanceof MarketActivity) {
                    ac.finish();
                    break;
                }
            }
            AveAppUtils.openMarketPage(activity, coinInfo);
        } else if (v.getId() == R.id.iv_trade_history) {
            openHistoryRecord();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes what init and the subscribe calls set up. onPushKline(false) does nothing while
        // pairId is empty; otherwise it drops both kline and multi_tx.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        appBarLayout.removeOnOffsetChangedListener(this);
        updateTgBotSubscription(false);
        onPushKline(false);
        WebSocketControl.getInstance().removeMessageListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isVisible decides, not the hidden flag, so the refresh runs only when the fragment ends
        // up shown.
        if (isVisible()) {
            refreshWalletAndTokens();
        }
    }

    @Override
    public void onMessage(String action, String content) {
        // Ignores all socket traffic while the most recently added active activity is a
        // MarketActivity, compared by class name.
        if (AveDexApplication.instance.activeActivities != null && !AveDexApplication.instance.activeActivities.isEmpty()) {
            Activity currentAc = AveDexApplication.instance.activeActivities.get(AveDexApplication.instance.activeActivities.size() - 1);
            if (MarketActivity.class.getName().equals(currentAc.getClass().getName())) {
                return;
            }
        }
        // Every branch filters by the coin's token or chain, so nothing is handled until both are
        // set.
        if (coinInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(coinInfo.token)) {
            return;
        }
        if (TextUtils.isEmpty(coinInfo.chain)) {
            return;
        }
        // tgbot messages need a non-empty wallet tgUid, and each message must match this coin's
        // chain and that tgUid.
        if ("tgbot".equalsIgnoreCase(action)) {
            String tgUid = AveAppUtils.getAppWalletInfo(activity).tgUid;
            String walletAddress = AveAppUtils.getWalletAddress(activity);
            if (TextUtils.isEmpty(tgUid)) {
                return;
            }
            JSONObject msg = JSON.parseObject(content).getJSONObject("msg");
            String chain = msg.getString("chain");
            if (!TextUtils.equals(coinInfo.chain, chain)) {
                return;
            }

            BotTxInfo txInfo = BotTxInfo.createInfo(msg);
            if (txInfo == null) {
                return;
            }
            if (!TextUtils.equals(txInfo.tgUid, tgUid)) {
                return;
            }
            // Only trades from the connected wallet (addresses compared ignoring case) raise a
            // toast and refresh the pages, with success passed as fromTrade and true as approve;
            // swapType 0 counts as a buy.
            if (!TextUtils.isEmpty(walletAddress) && walletAddress.equalsIgnoreCase(txInfo.walletAddress)) {
                boolean buy = txInfo.swapType == 0;
                showTradeResultToast(txInfo.success, buy, BotTradingErrorUtils.convertErrorMessage(activity, txInfo.failMessage));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshTabLayoutFragmentData(txInfo.success, true);
                    }
                });
            }
            // Applies when this coin is the trade's in or out token. Successful trades go to the
            // transaction list, and the connected wallet's own trades also refresh the token panel
            // on the UI thread.
            if (TextUtils.equals(txInfo.inTokenAddress, coinInfo.token) || TextUtils.equals(txInfo.outTokenAddress, coinInfo.token)) {
                if (transactionFragment != null && txInfo.success) {
                    transactionFragment.pushData(txInfo);
                }
                if (!TextUtils.isEmpty(walletAddress) && walletAddress.equalsIgnoreCase(txInfo.walletAddress)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tokenFragment.updateTradingToken(coinInfo);
                        }
                    });
                }
            }
        } else if ("kline".equals(action)) {
            // Only s1 ticks for the current pairId are used; the close price updates coinInfo's
            // stored USD price and the transaction panel.
            JSONObject subContent = JSON.parseObject(content);
            String interval = subContent.getString("interval");
            String id = subContent.getString("id");
            if ("s1".equals(interval) && TextUtils.equals(id, pairId)) {
                if (transactionFragment == null) {
                    return;
                }
                KlineData klineData = subContent.getJSONObject("kline")
                        .getObject("usd", KlineData.class);
                if (klineData != null && klineData.close != null) {
                    coinInfo.current_price_usd = Double.parseDouble(klineData.close);
                    transactionFragment.updatePriceInfo(klineData.close, klineData.change);
                }
            }
        } else if ("tx".equals(action)) {
            // Applies when this coin's token is the from or to address. swapType is 2 when the
            // coin is the from address and 1 otherwise; for example, a coin token equal to
            // to_address gives 1.
            TxsInfo txsInfo = JSON.parseObject(content).getObject("tx", TxsInfo.class);
            if (TextUtils.equals(coinInfo.token, txsInfo.from_address) || TextUtils.equals(coinInfo.token, txsInfo.to_address)) {
                if (transactionFragment != null && transactionFragment.isAdded()) {
                    BotTxInfo txInfo = new BotTxInfo();
                    txInfo.swapType = coinInfo.token.equals(txsInfo.from_address) ? 2 : 1;
                    txInfo.inPrice = String.valueOf(txsInfo.from_price_usd);
                    txInfo.inAmount = String.valueOf(txsInfo.from_amount);
                    txInfo.outPrice = String.valueOf(txsInfo.to_price_usd);
                    txInfo.outputAmount = String.valueOf(txsInfo.to_amount);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            transactionFragment.pushCoinTxData(txInfo);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    /**
     * Re-subscribes tgbot each time this callback fires, and also kline and multi_tx if a pair id
     * is known.
     */
    @Override
    public void onOpen() {
        updateTgBotSubscription(true);
        onPushKline(true);
    }

    /**
     * The channel is keyed by the current coin's token and chain, so callers must unsubscribe
     * before coinInfo changes.
     */
    public void onPushCoinTxData(boolean subscribe) {
        Object[] param = new Object[] {"multi_tx", coinInfo.token, coinInfo.chain};
        if (subscribe) {
            WebSocketControl.getInstance().subscribe(param);
        } else {
            WebSocketControl.getInstance().unSubscribe(param);
        }
    }

    /**
     * Does nothing without a pair id; otherwise it toggles kline at interval s1 and then multi_tx
     * in the same direction.
     */
    public void onPushKline(boolean subscribe) {
        if (TextUtils.isEmpty(pairId)) {
            return;
        }
        Object[] param = new Object[] {"kline", pairId, "s1"};
        if (subscribe) {
            WebSocketControl.getInstance().subscribe(param);
        } else {
            WebSocketControl.getInstance().unSubscribe(param);
        }
        onPushCoinTxData(subscribe);
    }

    /**
     * Skipped until both child panels exist; then it refreshes both panels and both pages, with
     * fromTrade and approve set to false.
     */
    public void onRefresh() {
        if (tokenFragment != null && transactionFragment != null) {
            tokenFragment.updateTradingToken(coinInfo);
            transactionFragment.initData(coinInfo.token, coinInfo.chain, coinInfo.symbol);
            refreshTabLayoutFragmentData(false, false);
        }
    }

    /**
     * True only inside a HomeActivity that currently holds a bot coin; initCoinInfo and
     * refreshWalletAndTokens give that coin priority.
     */
    public final boolean hasHomeBotCoinInfo() {
        return activity instanceof HomeActivity
                && ((HomeActivity)activity).hasBotTradingCoinInfo();
    }

    /**
     * Only an OK result that carries data is applied; the chosen coin arrives as a Serializable
     * extra under token_selected.
     */
    public final void onTokenSelected(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                CoinInfo bean = (CoinInfo) data.getSerializableExtra("token_selected");
                updateTradingToken(bean);
            }
        }
    }

    public final void refreshFragment(boolean fromTrade, boolean approve, BaseBindingFragment fragment) {
        fragment.onUpdateData(fromTrade, approve, coinInfo.token, coinInfo.chain);
    }

    /**
     * Sends the same flags and the current coin to every page; each page must be a
     * BaseBindingFragment.
     */
    public void refreshTabLayoutFragmentData(boolean fromTrade, boolean approve) {
        fragments.forEach(fragment -> refreshFragment(fromTrade, approve, (BaseBindingFragment) fragment));
    }

    /**
     * Runs whenever the fragment becomes visible. It reloads wallet info, scrolls to the top when
     * HomeActivity supplies a coin, and re-checks the tgbot channel. It picks the coin again when
     * the wallet chain has changed or HomeActivity supplies one.
     */
    public void refreshWalletAndTokens() {
        tokenFragment.updateWalletInfo();
        if (hasHomeBotCoinInfo()) {
            scrollPageToTop();
        }
        updateTgBotSubscription(true);
        if (!coinInfo.chain.equals(AveAppUtils.getWalletChain(activity)) || hasHomeBotCoinInfo()) {
            initCoinInfo();
            updateHeader();
            tokenFragment.initDefaultPayCoinInfo();
        }
        // A sell type from HomeActivity flips the panel when it disagrees with buyMode: buy mode
        // with type 2, or sell mode with type 1. With buyMode true and type 2, for example, the
        // panel switches to sell mode and reloads the transaction data and pages; a type that
        // agrees only triggers onRefresh.
        if (activity instanceof HomeActivity && ((HomeActivity)activity).hasBotTradingSellType()) {
            int sellType = ((HomeActivity)activity).getBotTradingSellType();
            if ((tokenFragment.buyMode && sellType == 2) || (!tokenFragment.buyMode && sellType == 1)) {
                tokenFragment.switchSellBuyType(!tokenFragment.buyMode);
                transactionFragment.initData(coinInfo.token, coinInfo.chain, coinInfo.symbol);
                refreshTabLayoutFragmentData(false, false);
            } else {
                onRefresh();
            }
        } else {
            onRefresh();
        }
    }

    /**
     * Keeps the tgbot channel in step with the wallet's tgUid. If the wallet is connected and its
     * tgUid differs from the stored one, the old channel is dropped first; then the new id is
     * stored and subscribed or unsubscribed, and an empty tgUid stops right after storing. If the
     * wallet is disconnected, any stored channel is dropped and tgUserId is cleared.
     */
    public final void updateTgBotSubscription(boolean subscribe) {
        if (AveAppUtils.isWalletConnected(activity)) {
            String tgUid = AveAppUtils.getAppWalletInfo(activity).tgUid;
            if (!TextUtils.isEmpty(tgUserId) && !TextUtils.equals(tgUid, tgUserId)) {
                Object[] param = new Object[] {"tgbot", tgUserId};
                WebSocketControl.getInstance().unSubscribe(param);
            }
            tgUserId = tgUid;
            if (TextUtils.isEmpty(tgUid)) {
                return;
            }
            Object[] param = new Object[] {"tgbot", tgUserId};
            if (subscribe) {
                WebSocketControl.getInstance().subscribe(param);
            } else {
                WebSocketControl.getInstance().unSubscribe(param);
            }
        } else {
            if (!TextUtils.isEmpty(tgUserId)) {
                Object[] param = new Object[] {"tgbot", tgUserId};
                WebSocketControl.getInstance().unSubscribe(param);
            }
            tgUserId = "";
        }
    }

    /**
     * When the positions tab is selected its list is scrolled too; setting the behavior's offset
     * to 0 expands the app bar.
     */
    public void scrollPageToTop() {
        if (tabLayout.getSelectedTabPosition() == 1) {
            ((BotTradingMyPositionsFragment)fragments.get(1)).scrollToTop();
        }
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)
                ((CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams()).getBehavior();
        if (behavior != null) {
            behavior.setTopAndBottomOffset(0);
        }
    }

    /**
     * A null coin is ignored; otherwise the token panel performs the sell.
     */
    public void sellAllCoin(CoinInfo coinInfo) {
        if (coinInfo == null) {
            return;
        }
        tokenFragment.requestSellByClearBalance(coinInfo);
    }

    /**
     * The parent, if there is one, must be a FavouriteFragment, because it is cast without a
     * check.
     */
    public void stopRefreshData() {
        if (getParentFragment() != null) {
            ((FavouriteFragment)getParentFragment()).onStopRefreshData();
        }
    }

    /**
     * Shows a toast only when page 0 is an entrust fragment, posted to the UI thread. On success
     * the text depends on fromBuy; on failure a non-empty msg is formatted into tx_fail_tip in
     * place of the default text.
     */
    public final void showTradeResultToast(boolean success, boolean fromBuy, String msg) {
        BaseBindingFragment fragment = (BaseBindingFragment) fragments.get(0);
        if (fragment instanceof BotTradingEntrustFragment) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        String tip = fromBuy ? activity.getString(R.string.approve_success)
                                : activity.getString(R.string.transaction_success);
                        Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
                    } else {
                        String defaultTip = fromBuy
                                ? activity.getString(R.string.approve_failed) : activity.getString(R.string.transaction_fail);
                        if (!TextUtils.isEmpty(msg)) {
                            defaultTip = String.format(activity.getString(R.string.tx_fail_tip), msg);
                        }
                        Toast.makeText(activity, defaultTip, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * The result comes back through tokenSelectLauncher to onTokenSelected.
     */
    public final void openTokenSelection() {
        Intent intent = new Intent(activity, BotTradingTokenSelectionActivity.class);
        tokenSelectLauncher.launch(intent);
        activity.overridePendingTransition(R.anim.activity_open_like_dialog, R.anim.activity_keep_no_animation);
    }

    /**
     * Each matching s1 kline tick in onMessage also overwrites this value.
     */
    public void updateCoinPrice(double price) {
        coinInfo.current_price_usd = price;
    }

    /**
     * Drops kline and multi_tx for the old pair, stores the new id, then subscribes again;
     * onPushKline skips either step when its id is empty.
     */
    public void updatePairInfo(String pairId) {
        onPushKline(false);
        this.pairId = pairId;
        onPushKline(true);
    }

    /**
     * Shows a count on the first tab: 5 gives "(5)", anything over 99 gives "(99+)", and zero or a
     * negative number shows the plain label.
     */
    public void updateTabLayoutNum(int number) {
        if (number > 0) {
            if (number > 99) {
                tabLayout.getTabAt(0).setText(getString(R.string.tx_entrust_text) + "(99+)");
            } else {
                tabLayout.getTabAt(0).setText(getString(R.string.tx_entrust_text) + "(" + number + ")");
            }
        } else {
            tabLayout.getTabAt(0).setText(getString(R.string.tx_entrust_text));
        }
    }

    /**
     * multi_tx is keyed by the coin's token and chain, so it is dropped for the old coin before
     * coinInfo is replaced and opened for the new one, both only when a pair id exists; the kline
     * channel stays on the current pairId.
     */
    public void updateTradingToken(CoinInfo tokenInfo) {
        if (!TextUtils.isEmpty(pairId)) {
            onPushCoinTxData(false);
        }
        coinInfo = tokenInfo;
        if (!TextUtils.isEmpty(pairId)) {
            onPushCoinTxData(true);
        }
        updateHeader();
        tokenFragment.initDefaultPayCoinInfo();
        onRefresh();
    }

    /**
     * The history screen receives only the token address, under the key token_address.
     */
    public final void openHistoryRecord() {
        Intent intent = new Intent(getContext(), BotTradingHistoryRecordActivity.class);
        intent.putExtra("token_address", coinInfo.token);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_like_dialog, R.anim.activity_keep_no_animation);
    }

    /**
     * Reads coinInfo and the four header views, so it must run after init has found them and again
     * whenever coinInfo changes.
     */
    public final void updateHeader() {
        AveAppUtils.loadCoinIcon(activity, coinInfo.logo_url,
                coinInfo.chain, coinInfo.token, coinInfo.symbol, tokenIcon, null,
                -1, -1);
        AveAppUtils.loadServerChainIcon(activity, coinInfo.chain, chainIcon);
        tokenName.setText(coinInfo.symbol);
        chainName.setText(AveAppUtils.walletChainToMainName(coinInfo.chain));
    }

    /**
     * Only page selection matters here: the selected page is reloaded for the current coin.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            BaseBindingFragment fragment = (BaseBindingFragment) fragments.get(position);
            fragment.onUpdateData(false, false, coinInfo.token, coinInfo.chain);
        }
    };
}
