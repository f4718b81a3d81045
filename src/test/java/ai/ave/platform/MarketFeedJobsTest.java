package ai.ave.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ai.ave.platform.ui.HomeFragment;
import ai.ave.platform.ui.ZonesFragment;
import ai.ave.platform.ui.home.rankList.SniperRankingFragment;
import ai.ave.platform.ui.home.rankList.TreasureRankingFragment;
import ai.ave.platform.ui.pump.PumpHostFragment;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import stub.server.StubServer;

/**
 * The market feeds, each reached from the launcher through the bottom menu: the Home feed's ranking list
 * and live prices, the Market tab's category rankings and top-100 sections, the new-token screener, the sniper list
 * with its open-trade alert, and the Pump live lists with quick buy.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketFeedJobsTest {
    private static final String BNB = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee-bsc";
    private static final String PFROG = "6BT148Gu6G29tJ2obc3bL2RALtbdHpk3qqspUd88kkwP-solana";
    /** PFROG's price in the seed, where its bonding curve is 37.2% complete */
    private static final double PFROG_SEED_PRICE = 4.18e-05;
    private static final String WCAP = "Gbv1emA2DQbmQ6nAi8vGD7zkSRijpsj2gP13M5xpqPAm-solana";
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.server();
    }

    /**
     * SharedPreferenceUtils keeps the first Application's preferences in a static for the whole JVM: each test here
     * rebinds it to its own fresh Application's and sets the first-run language as AveDexApplication.onCreate does.
     */
    @Before
    public void freshPreferences() {
        SharedPreferenceUtils.instance = null;
        AveAppUtils.initFirstLocalLanguage(RuntimeEnvironment.getApplication());
    }

    /**
     * Home's announcement shows and closes; the Hot ranking narrowed to one chain with the chain strip shows that
     * chain's tokens, and a price pushed over the WebSocket reaches that token's row.
     */
    @Test
    public void homeHotListOfOneChainFollowsPushedPrice() {
        HomeActivity activity = AppTestSupport.launchHome();
        View screen = activity.getWindow().getDecorView();
        HomeFragment home = activity.homeFragment;

        assertTrue("the announcement did not show", AppTestSupport.idleUntil(() -> findText(screen, "Scheduled maintenance") != null, 20_000));
        screen.findViewById(R.id.fm_dialog_close).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> findText(screen, "Scheduled maintenance") == null, 5_000));

        assertTrue(AppTestSupport.idleUntil(() -> findText(home.chainTypeTabs, "BNB Chain") != null && home.hotCoinAdapter.getItemCount() > 3, 20_000));
        clickTab(findText(home.chainTypeTabs, "BNB Chain"));
        List<String> names = names(rows(home.hotCoinList, R.id.tv_hot_coin_name, R.id.tv_hot_coin_price));
        assertTrue("BNB Chain's Hot list: " + names, names.contains("BNB") && !names.contains("ETH"));

        server.tick(BNB, 612.25);
        String shown = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(612.25, 4, true, false);
        assertTrue("the pushed price did not reach BNB's row", AppTestSupport.idleUntil(
                () -> shown.equals(valueOf(rows(home.hotCoinList, R.id.tv_hot_coin_name, R.id.tv_hot_coin_price), "BNB")), 10_000));
    }

    /**
     * The Market tab's rankings: the Gainers category lists tokens by their 24h change, highest first, and the
     * top-100 section narrowed to a chain lists only that chain's tokens.
     */
    @Test
    public void marketRankingsListGainersAndTopHundredByChain() {
        ZonesFragment zones = openMarket();
        View host = zones.fragments.get(0).getView();
        assertTrue(AppTestSupport.idleUntil(() -> findText(host, "Gainers") != null, 20_000));
        findText(host, "Gainers").performClick();
        RecyclerView gainers = listOf(zones.fragments.get(0), "OtherRankingListFragment", 4);
        assertTrue(AppTestSupport.idleUntil(() -> gainers.getAdapter().getItemCount() > 3, 10_000));
        List<String[]> rows = rows(gainers, R.id.tv_hot_coin_name, R.id.tv_hot_coin_range);
        assertTrue("Gainers: " + text(rows), rows.size() > 3);
        for (int i = 1; i < rows.size(); i++) {
            assertTrue("Gainers out of order: " + text(rows), percent(rows.get(i - 1)[1]) >= percent(rows.get(i)[1]));
        }

        clickTab(findText(zones.tabLayout, zones.getString(R.string.market_coin_popular_text)));
        View top = zones.fragments.get(2).getView();
        assertTrue(AppTestSupport.idleUntil(() -> findText(top, "Solana") != null, 10_000));
        clickTab(findText(top, "Solana"));
        RecyclerView topList = top.findViewById(R.id.fl_list_content).findViewById(R.id.lv_hot_coin);
        assertTrue(AppTestSupport.idleUntil(() -> {
            List<String> n = names(rows(topList, R.id.tv_hot_coin_name, R.id.tv_hot_coin_price));
            return n.contains("SOL") && !n.contains("ETH") && !n.contains("BNB");
        }, 10_000));
    }

    /**
     * The new-token screener: a minimum number of holders typed in its Holders filter leaves only tokens with at
     * least that many holders.
     */
    @Test
    public void screenerHoldersFilterNarrowsTheList() {
        ZonesFragment zones = openMarket();
        View host = zones.fragments.get(0).getView();
        assertTrue(AppTestSupport.idleUntil(() -> findText(host, "Screener") != null, 20_000));
        findText(host, "Screener").performClick();
        TreasureRankingFragment screener = (TreasureRankingFragment) childOf(zones.fragments.get(0), "TreasureRankingFragment");
        RecyclerView list = screener.listView;
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 3, 10_000));
        List<String[]> before = rows(list, R.id.tv_hot_coin_name, R.id.tv_holders);
        assertTrue("a token under 1000 holders before filtering: " + text(before), before.stream().anyMatch(r -> count(r[1]) < 1000));

        clickTab(findText(screener.getView(), screener.getString(R.string.treasure_filter_type_holder)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_treasure_min)).setText("1000");
        dialog.findViewById(R.id.tv_treasure_filter_confirm).performClick();

        assertTrue("the list kept tokens under 1000 holders", AppTestSupport.idleUntil(() -> {
            List<String[]> after = rows(list, R.id.tv_hot_coin_name, R.id.tv_holders);
            return !after.isEmpty() && after.stream().allMatch(r -> count(r[1]) >= 1000);
        }, 10_000));
        List<String[]> after = rows(list, R.id.tv_hot_coin_name, R.id.tv_holders);
        for (String[] r : before) {
            assertEquals(r[0] + " with " + r[1] + " holders", count(r[1]) >= 1000, names(after).contains(r[0]));
        }
    }

    /**
     * The screener's rules: the request carries each filter's stored bound, a preset picked in a range filter when no
     * bound was typed, and nothing for filters never set (pool, 24h trades and volume have preset defaults).
     */
    @Test
    public void screenerRequestCarriesTheStoredFilters() {
        ZonesFragment zones = openMarket();
        assertTrue(AppTestSupport.idleUntil(() -> childOf(zones.fragments.get(0), "TreasureRankingFragment") != null, 20_000));
        TreasureRankingFragment screener = (TreasureRankingFragment) childOf(zones.fragments.get(0), "TreasureRankingFragment");
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());

        String url = screener.buildRequestUrl(1, 20);
        assertTrue(url, url.contains("&liquid_min=50&") && url.contains("&amount_min=10&") && url.contains("&volum_min=20&"));
        assertTrue(url, url.contains("&fdv_min=&fdv_max=&") && url.contains("&holder_min=&holder_max=&") && url.contains("&rusher_min=&"));

        prefs.saveInt("key_filter_item_index_user_selected_fdv", 3);
        prefs.saveInt("key_filter_item_index_user_selected_holder", 1);
        prefs.saveLong("key_min_holder", 5000);
        prefs.saveLong("key_max_holder", 90000);
        url = screener.buildRequestUrl(2, 20);
        assertTrue(url, url.contains("&fdv_min=1000000&fdv_max=&"));
        assertTrue(url, url.contains("&holder_min=5000&holder_max=90000&") && url.contains("&pageNO=2&"));
    }

    /**
     * The sniper list of one chain (Solana, whose bounds are kept apart) narrowed by its Holdings and Snipers
     * filters; with its alert bell on, only pools opening within those bounds raise a notification.
     */
    @Test
    public void sniperFiltersListAndAlertOnOpenedPools() {
        ZonesFragment zones = openMarket();
        View host = zones.fragments.get(0).getView();
        assertTrue(AppTestSupport.idleUntil(() -> findText(host, "Sniper") != null, 20_000));
        clickTab(findText(zones.tabLayout, zones.getString(R.string.all_chains)));
        Dialog chains = ShadowDialog.getLatestDialog();
        assertNotNull("no chain chooser", chains);
        RecyclerView chainList = chains.findViewById(R.id.rv_all_chain);
        AppTestSupport.idleUntil(() -> chainList.getChildCount() > 0, 5_000);
        chainList.findContainingItemView(findText(chainList, "Solana")).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> childOf(zones.fragments.get(0), "SniperRankingFragment") != null
                && ((SniperRankingFragment) childOf(zones.fragments.get(0), "SniperRankingFragment")).getMCurrentChain().equals("solana"), 10_000));
        findText(zones.fragments.get(0).getView(), "Sniper").performClick();
        SniperRankingFragment sniper = (SniperRankingFragment) childOf(zones.fragments.get(0), "SniperRankingFragment");
        RecyclerView list = sniper.listView;
        assertTrue(AppTestSupport.idleUntil(() -> names(rows(list, R.id.tv_hot_coin_name, R.id.tv_holders)).contains("PFROG"), 10_000));
        double pfrogHolders = count(valueOf(rows(list, R.id.tv_hot_coin_name, R.id.tv_holders), "PFROG"));

        // a holders minimum above PFROG's, and no minimum of snipers
        TabLayout filters = sniper.getView().findViewById(R.id.tb_sniper_filter);
        // the filter shows Restore default, Confirm and its close icon; close closes it
        clickTab(findText(filters, sniper.getString(R.string.brc20_tab_hold_title)));
        Dialog holders = ShadowDialog.getLatestDialog();
        View sheet = holders.getWindow().getDecorView();
        assertEquals(sniper.getString(R.string.filter_restore_default), AppTestSupport.wordsShown(sheet, R.id.tv_sniper_filter_dialog_restore_default));
        assertEquals(sniper.getString(R.string.confirm), AppTestSupport.wordsShown(sheet, R.id.tv_sniper_filter_dialog_confirm));
        android.widget.ImageView close = sheet.findViewById(R.id.iv_sniper_filter_dialog_close);
        assertTrue("the close icon shows nothing", close.getDrawable() != null && close.getWidth() > 0 && close.isShown());
        close.performClick();
        assertFalse(holders.isShowing());
        clickTab(findText(filters, sniper.getString(R.string.brc20_tab_hold_title)));
        holders = ShadowDialog.getLatestDialog();
        ((EditText) holders.findViewById(R.id.et_sniper_filter_dialog_min)).setText(String.valueOf((long) pfrogHolders + 10));
        holders.findViewById(R.id.tv_sniper_filter_dialog_confirm).performClick();
        clickTab(findText(filters, sniper.getString(R.string.sniper_filter_snipers)));
        Dialog snipers = ShadowDialog.getLatestDialog();
        ((EditText) snipers.findViewById(R.id.et_sniper_filter_dialog_min)).setText("0");
        snipers.findViewById(R.id.tv_sniper_filter_dialog_confirm).performClick();
        assertTrue("PFROG stayed in the list", AppTestSupport.idleUntil(
                () -> !names(rows(list, R.id.tv_hot_coin_name, R.id.tv_holders)).contains("PFROG"), 10_000));
        // Restore default brings the holders filter back, and PFROG with it; the minimum is then set again
        clickTab(findText(filters, sniper.getString(R.string.brc20_tab_hold_title)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sniper_filter_dialog_restore_default).performClick();
        assertTrue("Restore default left PFROG out", AppTestSupport.idleUntil(
                () -> names(rows(list, R.id.tv_hot_coin_name, R.id.tv_holders)).contains("PFROG"), 10_000));
        clickTab(findText(filters, sniper.getString(R.string.brc20_tab_hold_title)));
        holders = ShadowDialog.getLatestDialog();
        ((EditText) holders.findViewById(R.id.et_sniper_filter_dialog_min)).setText(String.valueOf((long) pfrogHolders + 10));
        holders.findViewById(R.id.tv_sniper_filter_dialog_confirm).performClick();
        assertTrue("PFROG stayed in the list", AppTestSupport.idleUntil(
                () -> !names(rows(list, R.id.tv_hot_coin_name, R.id.tv_holders)).contains("PFROG"), 10_000));

        sniper.getView().findViewById(R.id.rl_sniper_notification_icon_layout).performClick();
        AppTestSupport.idleUntil(() -> false, 500);
        server.openTrade(PFROG);
        server.openTrade(WCAP);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("no open-trade alert for WCAP", AppTestSupport.idleUntil(() -> alerted(manager, "WCAP"), 10_000));
        assertFalse("an alert for PFROG, under the holders minimum", alerted(manager, "PFROG"));
    }

    private static boolean alerted(NotificationManager manager, String symbol) {
        return Shadows.shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)).startsWith(symbol + " "));
    }

    /**
     * The Pump lists: a launchpad token traded up to the end of its curve appears in the Graduated list; its quick
     * buy asks to confirm the token and amount and, with no bot wallet in use, asks the user to switch to one. A later
     * fall of its price does not bring it back to the New list.
     */
    @Test
    public void pumpTokenGraduatesLiveAndOffersQuickBuy() {
        server.tick(PFROG, PFROG_SEED_PRICE);
        ZonesFragment zones = openMarket();
        // the strip shows which tab is selected: the selected All chains reads apart from Pump, and they swap on a change
        int selected = tabNameColour(zones, 0), unselected = tabNameColour(zones, 1);
        assertTrue("All chains (selected) and Pump look alike", selected != unselected);
        clickTab(findText(zones.tabLayout, zones.getString(R.string.pump_text)));
        assertEquals(selected, tabNameColour(zones, 1));
        assertEquals(unselected, tabNameColour(zones, 0));
        PumpHostFragment pump = (PumpHostFragment) zones.fragments.get(1);
        assertTrue(AppTestSupport.idleUntil(() -> pump.getFragmentNew().getView() != null
                && findText(pump.getFragmentNew().getView(), "PFROG") != null, 20_000));
        clickTab(findText(pump.mTabLayout, pump.getString(R.string.pump_tab_graduated)));
        assertTrue(AppTestSupport.idleUntil(() -> pump.getFragmentGraduated().getView() != null, 5_000));
        View graduated = pump.getFragmentGraduated().getView();
        assertTrue(findText(graduated, "PFROG") == null);

        server.tick(PFROG, PFROG_SEED_PRICE * 3);
        assertTrue("PFROG did not reach the Graduated list", AppTestSupport.idleUntil(() -> findText(graduated, "PFROG") != null, 10_000));

        View row = findText(graduated, "PFROG");
        while (row.findViewById(R.id.ll_quick_pay) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ll_quick_pay).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        String message = ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString();
        assertTrue(message, message.contains("PFROG") && message.contains("0.01"));
        View confirmView = confirm.getWindow().getDecorView();
        assertEquals(pump.getString(R.string.cancel), AppTestSupport.wordsShown(confirmView, R.id.tv_cancel));
        assertEquals(pump.getString(R.string.confirm), AppTestSupport.wordsShown(confirmView, R.id.tv_confirm));
        confirm.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3_000);
        assertEquals(String.format(pump.getString(R.string.pump_wallet_support_tips), "solana"), ShadowToast.getTextOfLatestToast());

        // its price falls after graduation (a sale): it stays graduated, and the New list does not take it back
        server.tick(PFROG, PFROG_SEED_PRICE * 2);
        clickTab(findText(pump.mTabLayout, pump.getString(R.string.pump_tab_new)));
        assertFalse("PFROG is back in New", AppTestSupport.idleUntil(() -> findText(pump.getFragmentNew().getView(), "PFROG") != null, 3_000));
    }

    // ---------------------------------------------------------------------------------------------

    /** The colour of the name of the Market strip's custom tab (All chains, Pump) at this position. */
    private static int tabNameColour(ZonesFragment zones, int position) {
        return ((TextView) zones.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_name)).getCurrentTextColor();
    }

    /** Launches the app and taps the Market button of the bottom menu. */
    private static ZonesFragment openMarket() {
        HomeActivity activity = AppTestSupport.launchHome();
        activity.findViewById(HomeActivity.projectMenuId).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.zonesFragment != null && activity.zonesFragment.getView() != null, 10_000));
        return activity.zonesFragment;
    }

    /** The visible text view showing exactly this text, or null. */
    static TextView findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the tab of a TabLayout that holds this view. */
    static void clickTab(View inTab) {
        View v = inTab;
        while (!(v instanceof TabLayout.TabView)) {
            ViewParent p = v.getParent();
            assertTrue("not in a tab: " + inTab, p instanceof View);
            v = (View) p;
        }
        v.performClick();
        AppTestSupport.idleUntil(() -> false, 300);
    }

    /** The child fragment of a host whose class has this simple name, or null. */
    static Fragment childOf(Fragment host, String simpleName) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(simpleName)) return f;
        }
        return null;
    }

    /** The list of the host's n-th child fragment (the pager order is the category order). */
    static RecyclerView listOf(Fragment host, String simpleName, int index) {
        List<Fragment> children = host.getChildFragmentManager().getFragments();
        Fragment f = children.get(index);
        assertEquals(simpleName, f.getClass().getSimpleName());
        return ((ai.ave.platform.ui.base.BaseListFragment<?>) f).listView;
    }

    /** Every row of a list, scrolled through as a user would: the text of its name view and of one other view. */
    static List<String[]> rows(RecyclerView list, int nameId, int valueId) {
        List<String[]> out = new ArrayList<>();
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            int position = i;
            list.scrollToPosition(position);
            AppTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 1_000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            TextView name = holder == null ? null : holder.itemView.findViewById(nameId);
            TextView value = holder == null ? null : holder.itemView.findViewById(valueId);
            if (name != null && value != null && name.getVisibility() == View.VISIBLE) {
                out.add(new String[]{name.getText().toString(), value.getText().toString()});
            }
        }
        list.scrollToPosition(0);
        return out;
    }

    static List<String> names(List<String[]> rows) {
        List<String> out = new ArrayList<>();
        for (String[] r : rows) out.add(r[0]);
        return out;
    }

    static String valueOf(List<String[]> rows, String name) {
        for (String[] r : rows) if (r[0].equals(name)) return r[1];
        return null;
    }

    static String text(List<String[]> rows) {
        StringBuilder b = new StringBuilder();
        for (String[] r : rows) b.append(r[0]).append('=').append(r[1]).append(' ');
        return b.toString();
    }

    /** A count as the lists show it: "1,200", "21K", "2M". */
    static double count(String shown) {
        String s = shown.replace(",", "").trim();
        double unit = 1;
        if (s.endsWith("K")) unit = 1e3;
        else if (s.endsWith("M")) unit = 1e6;
        else if (s.endsWith("B")) unit = 1e9;
        if (unit > 1) s = s.substring(0, s.length() - 1);
        return Double.parseDouble(s) * unit;
    }

    /** A change as the lists show it: "+1.78%", "-0.42%". */
    static double percent(String shown) {
        return Double.parseDouble(shown.replace("%", "").replace("+", "").replace(",", "").trim());
    }
}
