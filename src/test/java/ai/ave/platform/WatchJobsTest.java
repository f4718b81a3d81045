package ai.ave.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.SignalDomainInfo;
import ai.ave.platform.ui.CoinAlertActivity;
import ai.ave.platform.ui.FavouriteRecommendFragment;
import ai.ave.platform.ui.HomeDiscoveryFragment;
import ai.ave.platform.ui.MarketActivity;
import ai.ave.platform.ui.MarketFragment;
import ai.ave.platform.ui.PersonalCenterActivity;
import ai.ave.platform.ui.ZoneFavouriteFragment;
import ai.ave.platform.ui.ZoneFavouriteListFragment;
import ai.ave.platform.ui.follow.fragment.FollowedDynamicFragment;
import ai.ave.platform.ui.home.kol.KolFragment;
import ai.ave.platform.ui.home.kol.KolHostFragment;
import ai.ave.platform.ui.home.kol.TopTradesFragment;
import ai.ave.platform.ui.home.kol.resp.KolData;
import ai.ave.platform.ui.home.resp.HotCoinV2;
import ai.ave.platform.ui.search.SearchFragment;
import ai.ave.platform.ui.signal.adapter.SignalPublicAdapter;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.WalletListActivity;
import ai.ave.platform.ui.wallet.bot.login.EmailWalletLoginActivity;
import ai.ave.platform.util.AveAppUtils;
import stub.server.StubServer;

/**
 * The watch jobs: search, favourites, price alerts, the floating price window, public
 * signals, KOLs and top traders, each from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchJobsTest {
    private static final String ETH_FROG = "0x924ba8b8e0eb1dda5a086ba71220dd522cc8a2be-eth";
    /** Solana tokens Bear Market holds none of, with their seed prices. */
    private static final String[][] LOSERS = {{"Gbv1emA2DQbmQ6nAi8vGD7zkSRijpsj2gP13M5xpqPAm-solana", "1.87"}, {"9CDDvbkCA5o5qkqbJhGGYFUye9WFk4ALKkks97TT9GcL-solana", "0.91"}, {"6BT148Gu6G29tJ2obc3bL2RALtbdHpk3qqspUd88kkwP-solana", "0.0000418"}, {"89ywv4wswSFZ2FrvmN6V8VYJbRJpYSWYqMbHC2nkk2Ti-solana", "0.42"}};
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.server();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Home's search bar opens the search; a keyword lists the server's matching tokens; a hit opens its page. */
    @Test
    public void searchFindsTokensByKeywordAndOpensOne() {
        HomeActivity home = AppTestSupport.launchHome();
        View homeView = home.homeFragment.getView();
        homeView.findViewById(R.id.ll_home_top_search_edit).performClick();
        SearchFragment search = home.searchFragment;
        assertNotNull("the search bar opened no search", search);
        EditText input = search.getView().findViewById(R.id.edt_home_top_search);
        input.setText("frog");
        RecyclerView list = search.getView().findViewById(R.id.lv_home_pop_search);
        assertTrue("no search hits for 'frog'", AppTestSupport.idleUntil(
                () -> search.tokenItems.size() > 0 && AppTestSupport.visibleTexts(list).contains("PFROG"), 10_000));
        List<String> shown = AppTestSupport.visibleTexts(list);
        System.out.println("search 'frog' shows: " + shown);
        assertTrue(shown.contains("FROG"));
        assertFalse("a token that does not match is listed", shown.contains("ETH"));

        int row = -1;
        for (int i = 0; i < search.tokenItems.size(); i++) if ("PFROG".equals(search.tokenItems.get(i).symbol)) row = i;
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent market = Shadows.shadowOf(app()).getNextStartedActivity();
        assertNotNull("a hit opened no page", market);
        CoinInfo coin = (CoinInfo) market.getSerializableExtra("coinInfo");
        assertEquals("PFROG", coin.symbol);
        assertEquals("solana", coin.chain);
    }

    /**
     * The search's branches: an address finds no token but a wallet, and the search turns to the Wallet tab with it; a name
     * finds the wallets of that name, each with its own address; a DApp's name alone finds the DApp; a link finds
     * nothing and offers to open the link; clearing the text brings back the hot tokens.
     */
    @Test
    public void searchTurnsToWalletsAndLinks() {
        HomeActivity home = AppTestSupport.launchHome();
        // as on a first start where search opens before the home list has been kept: the hot list comes from the server
        ai.ave.platform.util.SharedPreferenceUtils.getInstance(home).remove("home_hot_list");
        home.homeFragment.getView().findViewById(R.id.ll_home_top_search_edit).performClick();
        SearchFragment search = home.searchFragment;
        EditText input = search.getView().findViewById(R.id.edt_home_top_search);
        RecyclerView list = search.getView().findViewById(R.id.lv_home_pop_search);
        assertTrue("no hot tokens before typing", AppTestSupport.idleUntil(() -> search.tokenItems.size() > 0, 10_000));
        List<String> hot = new ArrayList<>();
        for (HotCoinV2 c : search.tokenItems) hot.add(c.symbol);

        String sniper = "HUbATXEShnEwtydVYKedn2f9ip8SnZkaokWUnZrHCMJi";
        input.setText(sniper);
        assertTrue("an address does not turn to the Wallet tab", AppTestSupport.idleUntil(
                () -> search.typeTabLayout.getSelectedTabPosition() == 1 && search.walletSearchAdapter.getData().size() == 1, 10_000));
        assertEquals(sniper, search.walletSearchAdapter.getData().get(0).getWallet_address());
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(list).contains("Sol Sniper"), 5_000));
        assertEquals(View.GONE, search.searchLinkLayout.getVisibility());

        input.setText("holder");
        assertTrue("a name finds no wallets", AppTestSupport.idleUntil(() -> search.walletSearchAdapter.getData().size() == 2, 10_000));
        assertEquals(java.util.Set.of("EQCTMYyXLyPLuevl9r3tG5_2376p7Rq8nT4vBzUtCXDhnD3m", "bc1qxy2kgdygjrsqtzq2n0yrf2493p83kkfjhx0wlh"),
                search.walletSearchAdapter.getData().stream().map(w -> w.getWallet_address()).collect(Collectors.toSet()));
        input.setText("hub");
        assertTrue("a DApp found by its name is not shown: " + AppTestSupport.visibleTexts(search.getView()), AppTestSupport.idleUntil(
                () -> AppTestSupport.visibleTexts(search.dappResultList).contains("Swap Hub"), 10_000));

        String link = "https://swap.example/app";
        input.setText(link);
        assertTrue("a link is not offered", AppTestSupport.idleUntil(() -> search.searchLinkLayout.getVisibility() == View.VISIBLE, 10_000));
        assertEquals(link, search.searchLinkText.getText().toString());
        assertTrue(search.tokenItems.isEmpty());

        input.setText("");
        search.typeTabLayout.getTabAt(0).view.performClick();
        List<String> back = new ArrayList<>();
        for (HotCoinV2 c : search.tokenItems) back.add(c.symbol);
        assertEquals(hot, back);
        assertEquals(View.GONE, search.searchLinkLayout.getVisibility());
    }

    /**
     * An empty watchlist offers recommendations; adding the checked ones fills the Favourites list with them.
     */
    @Test
    public void favouritesAddsRecommendedTokensToTheWatchlist() {
        AppTestSupport.watchWallet("0x70997970c51812dc3a010c7d01b50e0d17dc79c8", "eth");
        HomeActivity home = AppTestSupport.launchHome();
        home.findViewById(HomeActivity.favouriteMenuId).performClick();
        AppTestSupport.idleUntil(() -> home.favouriteFragment != null && home.favouriteFragment.getView() != null, 5_000);
        home.favouriteFragment.tabLayout.getTabAt(0).view.performClick();
        ZoneFavouriteFragment zone = (ZoneFavouriteFragment) home.favouriteFragment.fragments.get(0);
        FavouriteRecommendFragment recommend = zone.getRecommendFragment();
        assertTrue("no recommendations shown", AppTestSupport.idleUntil(
                () -> recommend.getView() != null && recommend.getAdapter().getItemCount() > 0, 10_000));
        RecyclerView recommended = recommend.getView().findViewById(R.id.rv_zone_recommend);
        List<String> offered = AppTestSupport.visibleTexts(recommended);
        System.out.println("recommended: " + offered);
        // every recommendation comes checked: leave only the first two checked
        for (int i = recommend.getAdapter().getItemCount() - 1; i >= 2; i--) {
            recommended.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        recommend.getView().findViewById(R.id.tv_zone_recommend).performClick();

        ZoneFavouriteListFragment listPage = zone.getListFragment();
        assertTrue("the watchlist does not show the added tokens", AppTestSupport.idleUntil(
                () -> listPage.getView() != null && listPage.getAdapter().getItemCount() == 2, 10_000));
        RecyclerView list = listPage.getView().findViewById(R.id.rv_favourite_coin);
        AppTestSupport.idleUntil(() -> list.getChildCount() == 2, 2_000);
        List<String> watched = AppTestSupport.visibleTexts(list);
        System.out.println("watchlist: " + watched);
        assertTrue(watched.contains(offered.get(0)));
        assertTrue(watched.contains(offered.get(1)));
        assertFalse(watched.contains(offered.get(2)));

        // the first one's token page shows it starred; its star removes it from the watchlist
        String removed = ((CoinInfo) listPage.getAdapter().dataList.get(0)).symbol;
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class, Shadows.shadowOf(app()).getNextStartedActivity()).setup().get();
        ImageView star = market.findViewById(R.id.iv_top_coin_favourite);
        assertTrue("the token page does not show the token as watched", AppTestSupport.idleUntil(
                () -> Shadows.shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.ic_coin_favourite_checked, 10_000));
        // the star answers "data loading" until the token's detail is in (its holders show with it)
        TextView holders = ((MarketFragment) market.getMarketFragment()).headBinding.tvHoldersLabel;
        assertTrue("the token page does not show the token's detail", AppTestSupport.idleUntil(() -> holders.length() > 0, 10_000));
        star.performClick();
        assertTrue("the star did not remove the token", AppTestSupport.idleUntil(
                () -> Shadows.shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.ic_coin_favourite_normal, 10_000));

        // back on Favourites, a pull to refresh lists the one left
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(home.favouriteFragment.getRefreshLayout(), "mListener");
        pull.onRefresh();
        assertTrue("the removed token is still listed", AppTestSupport.idleUntil(() -> listPage.getAdapter().getItemCount() == 1, 10_000));
        AppTestSupport.idleUntil(() -> list.getChildCount() == 1, 2_000);
        List<String> left = AppTestSupport.visibleTexts(list);
        System.out.println("after removing " + removed + ": " + left);
        assertFalse(left.contains(removed));

        // a group made on the manage page holds a token of its own: the group's tab lists that token alone
        String user = "0x70997970c51812dc3a010c7d01b50e0d17dc79c8";
        post(home, "/v3/tokens/favorite/group/add", "address", user, "name", "Swaps");
        pull.onRefresh();
        assertTrue("the new group has no tab", AppTestSupport.idleUntil(() -> zone.tabLayout.getTabCount() == 2
                && AppTestSupport.visibleTexts(zone.tabLayout.getTabAt(1).getCustomView()).contains("Swaps"), 10_000));
        int group = zone.getGroups().stream().filter(g -> "Swaps".equals(g.name)).findFirst().get().group_id;
        post(home, "/v3/tokens/favorite/add", "address", user, "token_id", "0xa0e81a188c620e0dbed1bec0e18c83c1e222cb9c-eth", "group", group, "remark", "Swap pick");
        zone.tabLayout.getTabAt(1).select();
        assertTrue("the group's tab does not list its token", AppTestSupport.idleUntil(() -> listPage.getAdapter().getItemCount() == 1
                && "SWPU".equals(((CoinInfo) listPage.getAdapter().dataList.get(0)).symbol), 10_000));

        // its remark, tapped, is edited: "Success", and the list shows the new remark, also after a refresh
        AppTestSupport.idleUntil(() -> list.getChildCount() == 1 && AppTestSupport.visibleTexts(list).contains("Swap pick"), 5_000);
        list.getChildAt(0).findViewById(R.id.tv_favourite_token_remark).performClick();
        android.app.Dialog edit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) edit.findViewById(R.id.edt_remark)).setText("Hold till May");
        edit.findViewById(R.id.btn_confirm).performClick();
        assertTrue("the remark was not saved: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), AppTestSupport.idleUntil(
                () -> "Success".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5_000));
        pull.onRefresh();
        assertTrue("the list does not show the new remark: " + AppTestSupport.visibleTexts(list), AppTestSupport.idleUntil(() -> {
            AppTestSupport.awaitAnswers();
            return list.getChildCount() == 1 && AppTestSupport.visibleTexts(list).contains("Hold till May");
        }, 10_000));
    }

    /** Favourites' monitor page, Home recreated (as on a rotation): the wallet dynamics page it closed no longer listens on the socket. */
    @Test
    public void walletDynamicsRecreatedLeaveNoSocketListenerBehind() {
        HomeActivity home = AppTestSupport.launchHome();
        home.findViewById(HomeActivity.favouriteMenuId).performClick();
        AppTestSupport.idleUntil(() -> home.favouriteFragment != null && home.favouriteFragment.getView() != null, 5_000);
        home.favouriteFragment.tabLayout.getTabAt(1).view.performClick();
        FragmentManager monitor = ((androidx.fragment.app.Fragment) home.favouriteFragment.fragments.get(1)).getChildFragmentManager();
        assertTrue("no wallet dynamics page", AppTestSupport.idleUntil(() -> monitor.getFragments().stream().anyMatch(f -> f instanceof FollowedDynamicFragment && f.getView() != null), 5_000));
        Object callback = ReflectionHelpers.getField(monitor.getFragments().stream().filter(f -> f instanceof FollowedDynamicFragment).findFirst().get(), "socketCallback");
        // the recreate is posted to the main looper
        home.recreate();
        assertTrue("Home was not recreated", AppTestSupport.idleUntil(home::isDestroyed, 5_000));
        List<?> listeners = ReflectionHelpers.getField(WebSocketControl.getInstance(), "messageListeners");
        assertFalse("the closed wallet dynamics page still listens on the socket", listeners.contains(callback));
    }

    /** Posts to the server as the app's pages do (a page outside the app, such as the favourites manager). */
    private static void post(Activity from, String path, Object... keysAndValues) {
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        boolean[] done = new boolean[1];
        OkHttpClientManager.getInstance().requestByPost(from, path, params, new HttpResponseCallback<Object>() {
            @Override public void onSuccess(Object o) { done[0] = true; }
            @Override public void onError(int code, String msg) { throw new AssertionError(msg); }
        });
        assertTrue("no answer to " + path, AppTestSupport.idleUntil(() -> done[0], 5_000));
    }

    /**
     * The Discover tab opens on the public signals of the chain; a row's "only this token" shows that token's
     * signals alone.
     */
    @Test
    public void signalsListThePublicSignalsAndFilterOneToken() {
        HomeActivity home = AppTestSupport.launchHome();
        home.findViewById(HomeActivity.checkMenuId).performClick();
        HomeDiscoveryFragment discover = home.discoveryFragment;
        AppTestSupport.idleUntil(() -> discover != null && discover.getView() != null, 5_000);
        RecyclerView signals = discover.fragments.get(0).getView().findViewById(R.id.rv_list);
        SignalPublicAdapter adapter = (SignalPublicAdapter) signals.getAdapter();
        assertTrue("no public signals", AppTestSupport.idleUntil(() -> adapter.getItemDataListCount() > 1 && signals.getChildCount() > 0, 10_000));
        List<SignalDomainInfo> listed = new ArrayList<>();
        for (Object o : adapter.getDataList()) listed.add((SignalDomainInfo) o);
        for (SignalDomainInfo signal : listed) assertEquals("solana", signal.chain);
        SignalDomainInfo second = listed.get(1);
        System.out.println("signals: " + listed.stream().map(x -> x.symbol).collect(Collectors.toList()));

        signals.scrollToPosition(1);
        AppTestSupport.idleUntil(() -> signals.findViewHolderForAdapterPosition(1) != null, 2_000);
        signals.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_only).performClick();
        assertTrue("the list is not narrowed to " + second.symbol, AppTestSupport.idleUntil(() -> adapter.getItemDataListCount() == 1
                && ((SignalDomainInfo) adapter.getDataList().get(0)).token.equals(second.token), 10_000));
        AppTestSupport.idleUntil(() -> signals.getChildCount() == 1, 2_000);
        assertTrue(AppTestSupport.visibleTexts(signals).contains(second.symbol));

        // quick buy of the signal's token with the signed-in bot wallet
        signInBotWallet(home, "trader@mail.example", "Trader-1234");
        signals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_quick_pay).performClick();
        assertTrue("the quick buy was not committed", AppTestSupport.idleUntil(
                () -> app().getString(R.string.transaction_committed).equals(ShadowToast.getTextOfLatestToast()), 10_000));
    }

    /** Signs a bot wallet in as a user does: wallet list → add → import → bot wallet → e-mail and password. */
    private static void signInBotWallet(HomeActivity home, String email, String password) {
        home.gotoWalletListPage();
        ShadowActivity.IntentForResult list = Shadows.shadowOf(home).getNextStartedActivityForResult();
        Activity wallets = Robolectric.buildActivity(WalletListActivity.class, list.intent).setup().get();
        wallets.findViewById(R.id.btn_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_import_wallet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_bot_wallet).performClick();
        ShadowActivity.IntentForResult login = Shadows.shadowOf(wallets).getNextStartedActivityForResult();
        Activity signIn = Robolectric.buildActivity(EmailWalletLoginActivity.class, login.intent).setup().get();
        ((EditText) signIn.findViewById(R.id.edt_email_address)).setText(email);
        ((EditText) signIn.findViewById(R.id.edt_password)).setText(password);
        signIn.findViewById(R.id.btn_confirm).performClick();
        assertTrue("the bot sign-in did not finish", AppTestSupport.idleUntil(signIn::isFinishing, 10_000));
        Shadows.shadowOf(wallets).receiveResult(login.intent, Shadows.shadowOf(signIn).getResultCode(), Shadows.shadowOf(signIn).getResultIntent());
        assertTrue("no bot wallet is current", AppTestSupport.idleUntil(() -> WalletConfig.isBotWallet(AveAppUtils.getAppWalletInfo(app())), 10_000));
    }

    /**
     * Discover → KOL lists the chain's KOLs; following one (with a remark) from its row marks it, and the
     * list the server sends after a pull to refresh has it followed.
     */
    @Test
    public void kolListFollowsAKol() {
        AppTestSupport.watchWallet("0x04c5e03f9d5b070d236b8e2466a8f045a8478d9e", "bsc");
        HomeActivity home = AppTestSupport.launchHome();
        home.findViewById(HomeActivity.checkMenuId).performClick();
        HomeDiscoveryFragment discover = home.discoveryFragment;
        AppTestSupport.idleUntil(() -> discover != null && discover.getView() != null, 5_000);
        discover.tabLayout.getTabAt(1).view.performClick();
        KolHostFragment host = (KolHostFragment) discover.fragments.get(1);
        KolFragment kols = (KolFragment) host.getFragments().get(0);
        assertTrue("no KOLs listed", AppTestSupport.idleUntil(() -> !kols.mAdapter.getData().isEmpty() && kols.listView.getChildCount() > 0, 10_000));
        KolData first = kols.mAdapter.getData().get(0);
        assertEquals("solana", first.getChain());
        assertEquals(0, first.is_wallet_address_fav());
        List<String> shown = AppTestSupport.visibleTexts(kols.listView);
        System.out.println("KOLs: " + shown);
        assertTrue(shown.contains(first.getRemark()));

        kols.listView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_kol_follow).performClick();
        Dialog follow = ShadowDialog.getLatestDialog();
        assertNotNull("following opens no dialog", follow);
        ((EditText) follow.findViewById(R.id.edt_wallet_address_remark_name)).setText("Best KOL");
        follow.findViewById(R.id.btn_confirm).performClick();
        assertTrue("the row is not marked followed", AppTestSupport.idleUntil(
                () -> AppTestSupport.visibleTexts(kols.listView).contains("Best KOL") && first.is_wallet_address_fav() == 1, 10_000));

        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(discover.refreshLayout, "mListener");
        pull.onRefresh();
        assertTrue("the server does not list the KOL as followed", AppTestSupport.idleUntil(() -> {
            for (KolData kol : kols.mAdapter.getData()) {
                if (kol != first && kol.getWallet_address().equals(first.getWallet_address())) return kol.is_wallet_address_fav() == 1;
            }
            return false;
        }, 10_000));

        // "Follow all" imports the listed KOLs: the app says so, and the list the server sends next has them all followed
        kols.getView().findViewById(R.id.tv_all_follow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_got_it).performClick();
        assertTrue("Follow all was not confirmed", AppTestSupport.idleUntil(
                () -> app().getString(R.string.followed_successfully).equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertTrue("the server does not list every KOL as followed", AppTestSupport.idleUntil(() ->
                kols.mAdapter.getData().size() > 1 && kols.mAdapter.getData().stream().allMatch(k -> k.is_wallet_address_fav() == 1), 10_000));

        // the Top traders tab lists the chain's traders by win rate, best first
        viewWithText(host.getView(), app().getString(R.string.top_trades)).performClick();
        TopTradesFragment traders = (TopTradesFragment) host.getFragments().get(1);
        assertTrue("no top traders listed", AppTestSupport.idleUntil(
                () -> traders.getView() != null && traders.listView.getChildCount() > 1, 10_000));
        List<KolData> ranked = traders.mAdapter.getData();
        System.out.println("top traders: " + AppTestSupport.visibleTexts(traders.listView));
        for (int i = 1; i < ranked.size(); i++) {
            assertEquals("solana", ranked.get(i).getChain());
            assertTrue("not by win rate", ranked.get(i - 1).getToken_profit_rate() >= ranked.get(i).getToken_profit_rate());
        }
        // a win rate is the share of the wallet's traded tokens it traded at a profit: at most 100% on every row
        List<KolData> all = new java.util.ArrayList<>(ranked);
        all.addAll(kols.mAdapter.getData());
        for (KolData k : all) {
            assertTrue("win rate " + k.getToken_profit_rate() + " of " + k.getRemark(), k.getToken_profit_rate() >= 0 && k.getToken_profit_rate() <= 1);
        }
        for (int i = 0; i < traders.listView.getChildCount(); i++) {
            TextView shownRate = traders.listView.getChildAt(i).findViewById(R.id.tv_win_rate);
            if (shownRate == null) continue;
            String rate = shownRate.getText().toString();
            assertTrue("shown win rate " + rate, Double.parseDouble(rate.replace("%", "").replace(",", "")) <= 100);
        }
        // Bear Market buys four more tokens that then halve: it has lost on most of its tokens, and its win rate is low
        String bearWallet = "HZVGu1R8z8Pt6q15PM4qe6CJFzkc5gu96CSznAqWmh9d";
        for (String[] token : LOSERS) {
            server.trade(token[0], bearWallet, true, 5_000);
            server.tick(token[0], Double.parseDouble(token[1]) / 2);
        }
        traders.refreshData();
        assertTrue("a losing wallet's win rate: " + AppTestSupport.visibleTexts(traders.listView), AppTestSupport.idleUntil(() -> {
            KolData bear = traders.mAdapter.getData().stream().filter(k -> "Bear Market".equals(k.getRemark())).findFirst().orElse(null);
            return bear != null && bear.getToken_profit_rate() >= 0 && bear.getToken_profit_rate() < 0.5;
        }, 10_000));
        for (String[] token : LOSERS) server.tick(token[0], Double.parseDouble(token[1]));
    }

    /** A KOL row whose profit bar list comes empty still shows, with its name; a row bound again with none shows no old chart. */
    @Test
    public void kolRowWithAnEmptyProfitBarListShows() {
        HomeActivity home = AppTestSupport.launchHome();
        home.findViewById(HomeActivity.checkMenuId).performClick();
        HomeDiscoveryFragment discover = home.discoveryFragment;
        AppTestSupport.idleUntil(() -> discover != null && discover.getView() != null, 5_000);
        discover.tabLayout.getTabAt(1).view.performClick();
        KolFragment kols = (KolFragment) ((KolHostFragment) discover.fragments.get(1)).getFragments().get(0);
        assertTrue("no KOLs listed", AppTestSupport.idleUntil(() -> !kols.mAdapter.getData().isEmpty() && kols.listView.getChildCount() > 0, 10_000));
        kols.listView.setItemAnimator(null);
        KolData first = kols.mAdapter.getData().get(0);
        first.setProfit_bar(new ArrayList<>());
        kols.mAdapter.notifyItemChanged(0);
        AppTestSupport.idleUntil(() -> false, 500);
        assertTrue("the row is not shown", AppTestSupport.visibleTexts(kols.listView).contains(first.getRemark()));
        // The row shows a profit chart, then is bound again with no profit bars (as the server sends): no chart stays.
        List<KolData.ProfitBar> bars = new ArrayList<>();
        for (String v : new String[]{"10", "-30", "5"}) { KolData.ProfitBar bar = new KolData.ProfitBar(); bar.setValue(v); bars.add(bar); }
        first.setProfit_bar(bars);
        kols.mAdapter.notifyItemChanged(0);
        AppTestSupport.idleUntil(() -> false, 500);
        first.setProfit_bar(null);
        kols.mAdapter.notifyItemChanged(0);
        AppTestSupport.idleUntil(() -> false, 500);
        com.github.mikephil.charting.charts.LineChart chart = kols.listView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.line_chart);
        assertTrue("the row still shows the previous chart", chart.getData() == null || chart.getData().getEntryCount() == 0);
    }

    private static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the search from Home, types the keyword and clicks the hit with that symbol; returns the page it opens once it shows the token's detail. */
    private static MarketActivity openTokenPageBySearch(HomeActivity home, String keyword, String symbol) {
        home.homeFragment.getView().findViewById(R.id.ll_home_top_search_edit).performClick();
        SearchFragment search = home.searchFragment;
        ((EditText) search.getView().findViewById(R.id.edt_home_top_search)).setText(keyword);
        RecyclerView list = search.getView().findViewById(R.id.lv_home_pop_search);
        assertTrue("no search hit " + symbol, AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(list).contains(symbol), 10_000));
        int row = -1;
        for (int i = 0; i < search.tokenItems.size(); i++) if (symbol.equals(search.tokenItems.get(i).symbol)) row = i;
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class, Shadows.shadowOf(app()).getNextStartedActivity()).setup().get();
        // the bell hands on the page's coin, which has its price once the token's detail has come
        TextView holders = market.findViewById(R.id.tv_holders_label);
        assertTrue("the token page shows no detail", AppTestSupport.idleUntil(() -> holders.getText().length() > 0, 10_000));
        return market;
    }

    /**
     * The token page's bell opens the price alert; a target above the price, repeating, is stored and listed;
     * once the price passes it, Home's alert service polls and posts a rise alert for the token.
     */
    @Test
    public void priceAlertNotifiesWhenThePriceReachesTheTarget() {
        AppTestSupport.watchWallet("0xa5214065eef99a2e022909bc4d3a9ff0e0315061", "eth");
        HomeActivity home = AppTestSupport.launchHome();
        MarketActivity market = openTokenPageBySearch(home, "lend", "LVLT");
        market.findViewById(R.id.iv_top_coin_remind).performClick();
        Intent alertPage = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(CoinAlertActivity.class.getName(), alertPage.getComponent().getClassName());
        CoinInfo coin = (CoinInfo) alertPage.getSerializableExtra("coinInfo");
        CoinAlertActivity alert = Robolectric.buildActivity(CoinAlertActivity.class, alertPage).setup().get();

        // a target twice the shown price
        String target = Double.toString(coin.current_price_usd * 2);
        ((EditText) alert.findViewById(R.id.edt_price_number)).setText(target);
        assertEquals("+100%", ((TextView) alert.findViewById(R.id.edt_price_change)).getText().toString());
        ((Switch) alert.findViewById(R.id.switch_repeat)).setChecked(true);
        alert.findViewById(R.id.btn_confirm).performClick();
        RecyclerView records = alert.findViewById(R.id.lv_setting_records);
        assertTrue("the new alert is not listed", AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(records).contains("LVLT"), 10_000));
        System.out.println("alerts listed: " + AppTestSupport.visibleTexts(records));

        // the price passes the target; back on Home the alert service polls and notifies
        server.tick(coin.token + "-" + coin.chain, coin.current_price_usd * 2.1);
        android.app.Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnResume(home);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("no price alert notification", AppTestSupport.idleUntil(() -> alertNotification(nm, "LVLT") != null, 15_000));
        Notification n = alertNotification(nm, "LVLT");
        System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals(app().getString(R.string.rise_alert), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith("$" + target));
    }

    /**
     * The price alert's rules: confirming without a target is refused with the field's hint; each up or down step moves the
     * target by 0.5 % of the price; a one-off target below the price gives a fall alert once the price drops to it,
     * and each further target passed in the same drop gives a notification of its own.
     */
    @Test
    public void priceAlertStepsAndFallAlert() {
        AppTestSupport.watchWallet("0x97aad1ce55b618d17f6f65b2a581293033a57389", "eth");
        HomeActivity home = AppTestSupport.launchHome();
        MarketActivity market = openTokenPageBySearch(home, "oracle", "ORCL");
        market.findViewById(R.id.iv_top_coin_remind).performClick();
        Intent alertPage = Shadows.shadowOf(app()).getNextStartedActivity();
        CoinInfo coin = (CoinInfo) alertPage.getSerializableExtra("coinInfo");
        CoinAlertActivity alert = Robolectric.buildActivity(CoinAlertActivity.class, alertPage).setup().get();
        EditText price = alert.findViewById(R.id.edt_price_number);
        TextView change = alert.findViewById(R.id.edt_price_change);
        RecyclerView records = alert.findViewById(R.id.lv_setting_records);

        alert.findViewById(R.id.btn_confirm).performClick();
        assertEquals(price.getHint().toString(), ShadowToast.getTextOfLatestToast());
        AppTestSupport.idleUntil(() -> false, 500);
        assertFalse("an alert without a target was stored", AppTestSupport.visibleTexts(records).contains("ORCL"));

        alert.findViewById(R.id.btn_price_up).performClick();
        alert.findViewById(R.id.btn_price_up).performClick();
        assertEquals("+1%", change.getText().toString());
        assertEquals(new BigDecimal(coin.current_price_usd * 1.01).round(new MathContext(3)).toPlainString(), price.getText().toString());
        for (int i = 0; i < 4; i++) alert.findViewById(R.id.btn_price_down).performClick();
        assertEquals("-1%", change.getText().toString());
        String target = new BigDecimal(coin.current_price_usd * 0.99).round(new MathContext(3)).toPlainString();
        assertEquals(target, price.getText().toString());

        alert.findViewById(R.id.btn_confirm).performClick();
        assertTrue("the alert is not listed", AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(records).contains("ORCL"), 10_000));
        // three more targets, each 1 % lower
        for (int i = 2; i <= 4; i++) {
            long listed = i;
            alert.findViewById(R.id.btn_price_down).performClick();
            alert.findViewById(R.id.btn_price_down).performClick();
            alert.findViewById(R.id.btn_confirm).performClick();
            assertTrue("alert " + i + " is not listed", AppTestSupport.idleUntil(
                    () -> AppTestSupport.visibleTexts(records).stream().filter("ORCL"::equals).count() == listed, 10_000));
        }
        server.tick(coin.token + "-" + coin.chain, coin.current_price_usd * 0.95);
        android.app.Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnResume(home);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("no fall alert", AppTestSupport.idleUntil(() -> alertNotification(nm, "ORCL") != null, 15_000));
        assertEquals(app().getString(R.string.fall_alert), alertNotification(nm, "ORCL").extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        AppTestSupport.idleUntil(() -> false, 1_000);
        List<String> shown = new ArrayList<>();
        for (Notification n : Shadows.shadowOf(nm).getAllNotifications()) shown.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        System.out.println("notifications: " + shown);
        assertEquals("the four alerts do not each have a notification: " + shown, 4, shown.stream().filter(t -> t.startsWith("ORCL ")).count());
    }

    private static Notification alertNotification(NotificationManager nm, String symbol) {
        for (Notification n : Shadows.shadowOf(nm).getAllNotifications()) {
            CharSequence text = n.extras.getCharSequence(Notification.EXTRA_TEXT);
            if (text != null && text.toString().startsWith(symbol + " ")) return n;
        }
        return null;
    }

    /**
     * Personal centre → Floating window → Add lists the watchlist; the chosen token is saved, and switching the
     * window on (overlay permission granted) puts it on the screen with the server's price.
     */
    @Test
    public void floatingWindowShowsTheChosenTokenPrice() {
        String user = "0x28c6c06298d514db089934071355e5743bf21d60";
        AppTestSupport.watchWallet(user, "eth");
        HomeActivity home = AppTestSupport.launchHome();
        // the watchlist holds two tokens (as the recommendations add them)
        for (String id : new String[]{"0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee-eth", ETH_FROG}) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("address", user);
            params.put("token_id", id);
            params.put("group", 0);
            params.put("remark", "");
            boolean[] done = new boolean[1];
            OkHttpClientManager.getInstance().requestByPost(home, "/v3/tokens/favorite/add", params, new HttpResponseCallback<Object>() {
                @Override public void onSuccess(Object o) { done[0] = true; }
                @Override public void onError(int code, String msg) { throw new AssertionError(msg); }
            });
            AppTestSupport.idleUntil(() -> done[0], 5_000);
        }

        home.homeFragment.getView().findViewById(R.id.iv_home_personal_center).performClick();
        Activity centre = Robolectric.buildActivity(PersonalCenterActivity.class, Shadows.shadowOf(app()).getNextStartedActivity()).setup().get();
        centre.findViewById(R.id.ll_floating_window).performClick();
        FloatSettingsActivity settings = Robolectric.buildActivity(FloatSettingsActivity.class, Shadows.shadowOf(app()).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        FloatSearchActivity chooser = Robolectric.buildActivity(FloatSearchActivity.class, pick.intent).setup().get();
        assertTrue("the chooser lists no watched token", AppTestSupport.idleUntil(() -> chooser.filteredCoins.size() == 2, 10_000));
        ((EditText) chooser.findViewById(R.id.edt_search)).setText("fro");
        RecyclerView found = chooser.findViewById(R.id.lv_search_result);
        AppTestSupport.idleUntil(() -> found.getChildCount() == 1, 2_000);
        assertEquals(List.of("FROG"), AppTestSupport.visibleTexts(found));
        found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_status).performClick();
        chooser.findViewById(R.id.btn_save).performClick();
        Shadows.shadowOf(settings).receiveResult(pick.intent, Shadows.shadowOf(chooser).getResultCode(), Shadows.shadowOf(chooser).getResultIntent());
        assertEquals(1, settings.coinList.size());
        assertEquals("FROG", settings.coinList.get(0).symbol);

        ShadowSettings.setCanDrawOverlays(true);
        Switch show = settings.findViewById(R.id.btn_show);
        show.setChecked(true);
        assertNotNull("the floating window is not shown", home.desktopView);
        assertTrue(((ShadowWindowManagerImpl) Shadows.shadowOf(home.getWindowManager())).getViews().contains(home.desktopView));
        server.tick(ETH_FROG, 0.0000425);
        RecyclerView prices = home.desktopView.findViewById(R.id.lv_coin);
        assertTrue("the window shows no price for FROG", AppTestSupport.idleUntil(
                () -> AppTestSupport.visibleTexts(prices).contains("FROG") && home.floatCoinList.get(0).current_price_usd == 0.0000425, 15_000));
        System.out.println("floating window: " + AppTestSupport.visibleTexts(prices));
        assertTrue("the window's row has no room for its name", prices.getChildAt(0).findViewById(R.id.tv_coin_name).getWidth() > 0);

        // USDT on two chains: ticking both and unticking one keeps the other
        post(home, "/v3/tokens/favorite/add", "address", user, "token_id", "0xdac17f958d2ee523a2206206994597c13d831ec7-eth", "group", 0, "remark", "");
        post(home, "/v3/tokens/favorite/add", "address", user, "token_id", "0x55d398326f99059ff775485246999027b3197955-bsc", "group", 0, "remark", "");
        settings.findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult again = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        FloatSearchActivity usdtChooser = Robolectric.buildActivity(FloatSearchActivity.class, again.intent).setup().get();
        assertTrue("the chooser lists no USDT", AppTestSupport.idleUntil(() -> usdtChooser.filteredCoins.size() == 4, 10_000));
        ((EditText) usdtChooser.findViewById(R.id.edt_search)).setText("usdt");
        RecyclerView usdts = usdtChooser.findViewById(R.id.lv_search_result);
        for (int row : new int[]{0, 1, 0}) {
            AppTestSupport.idleUntil(() -> usdts.getChildCount() == 2 && !usdts.hasPendingAdapterUpdates() && !usdts.isLayoutRequested(), 2_000);
            usdts.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_status).performClick();
        }
        String kept = usdtChooser.filteredCoins.get(1).chain;
        usdtChooser.findViewById(R.id.btn_save).performClick();
        Shadows.shadowOf(settings).receiveResult(again.intent, Shadows.shadowOf(usdtChooser).getResultCode(), Shadows.shadowOf(usdtChooser).getResultIntent());
        List<String> saved = new ArrayList<>();
        for (CoinInfo c : settings.coinList) saved.add(c.symbol + "/" + c.chain);
        assertEquals("unticking one USDT dropped the other USDT too", List.of("FROG/eth", "USDT/" + kept), saved);
    }

    /** Floating window settings: dragging the first of three coins to the last row moves it there, the others shifting up. */
    @Test
    public void floatingWindowDragMovesTheCoin() {
        HomeActivity home = AppTestSupport.launchHome();
        ArrayList<CoinInfo> coins = new ArrayList<>();
        for (String symbol : new String[]{"ETH", "FROG", "USDT"}) {
            CoinInfo c = new CoinInfo();
            c.symbol = symbol;
            c.chain = "eth";
            coins.add(c);
        }
        ai.ave.platform.util.SharedPreferenceUtils.getInstance(app()).saveFloatCoinList(coins);
        home.homeFragment.getView().findViewById(R.id.iv_home_personal_center).performClick();
        Activity centre = Robolectric.buildActivity(PersonalCenterActivity.class, Shadows.shadowOf(app()).getNextStartedActivity()).setup().get();
        centre.findViewById(R.id.ll_floating_window).performClick();
        FloatSettingsActivity settings = Robolectric.buildActivity(FloatSettingsActivity.class, Shadows.shadowOf(app()).getNextStartedActivity()).setup().get();
        settings.listView.moveItem(0, 2);
        List<String> saved = ai.ave.platform.util.SharedPreferenceUtils.getInstance(app()).getFloatCoinList().stream().map(c -> c.symbol).collect(Collectors.toList());
        assertEquals("the saved order is not the dropped order", List.of("FROG", "USDT", "ETH"), saved);
    }

    /**
     * Search and DApp discovery: with no wallet yet, a DApp found by its name ("bridge") opens, from the search row, the jump dialog and then the DApp
     * browser on that DApp, as its row in the DApp list does.
     */
    @Test
    public void searchOpensAFoundDApp() {
        HomeActivity home = AppTestSupport.launchHome();
        home.homeFragment.getView().findViewById(R.id.ll_home_top_search_edit).performClick();
        SearchFragment search = home.searchFragment;
        ((EditText) search.getView().findViewById(R.id.edt_home_top_search)).setText("bridge");
        assertTrue("no DApp found", AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(search.dappResultList).contains("Bridge Line"), 10_000));
        search.dappResultList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ai.ave.platform.ui.wallet.DAppParams params = (ai.ave.platform.ui.wallet.DAppParams) TradeJobsTest.jumpToDApp().getSerializableExtra("params");
        assertEquals("Bridge Line", params.name);
        assertTrue("opened " + params.url, params.url.startsWith("https://dapp-bridge.example/bridge"));
    }
}
