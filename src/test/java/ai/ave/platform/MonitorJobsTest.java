package ai.ave.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.FavouriteFragment;
import ai.ave.platform.ui.MarketActivity;
import ai.ave.platform.ui.SkyEyeMonitorManageActivity;
import ai.ave.platform.ui.follow.fragment.FollowedAddressFragment;
import ai.ave.platform.ui.follow.helper.FollowAddressHelper;
import ai.ave.platform.ui.monitor.MonitorTypeDetailActivity;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveWalletUtils;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import stub.server.StubServer;

/**
 * The monitor jobs: followed wallets' live trades, managing followed wallets and their groups, alert rules,
 * sky-eye monitors, the message inbox, in-app alerts from the WebSocket, push channels. Each test runs as its own user
 * (a watch-only wallet of its own address), so the server state of one does not reach another.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorJobsTest {
    /** A KOL wallet of the seed data (Solana), the followed wallet of these tests. */
    private static final String SNIPER = "HUbATXEShnEwtydVYKedn2f9ip8SnZkaokWUnZrHCMJi";
    private static final String WCAP = "Gbv1emA2DQbmQ6nAi8vGD7zkSRijpsj2gP13M5xpqPAm-solana";
    /** A token of the seed data (Ethereum). */
    private static final String FROG = "0x924ba8b8e0eb1dda5a086ba71220dd522cc8a2be";
    /** A KOL wallet of the seed data (Ethereum) and a funded test wallet. */
    private static final String ALPHA = "0xe4e7ebf7041ec6d3e7e2b5fa46fc8baa05967463";
    private static final String TEST_WALLET_1 = "0xf39fd6e51aad88f6f4ce6ab8827279cfffb92266";
    private static final String USDT = "0xdac17f958d2ee523a2206206994597c13d831ec7";
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.server();
    }

    // ---------------------------------------------------------------------------------------------
    // Live trades of followed wallets

    @Test
    public void monitoredWalletTradesShowInRecentAndANewTradeArrivesLive() throws Exception {
        HomeActivity home = launchAs("a16");
        // the user monitors the wallet, as the follow dialog's monitor switch does
        FollowAddressHelper.INSTANCE.addMonitor(home, SNIPER, "solana", "", null);
        assertTrue("monitoring was not confirmed", AppTestSupport.idleUntil(
                () -> home.getString(R.string.monitoring_successful).equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10_000));

        View recent = openMonitorPage(home, 0);
        RecyclerView list = recent.findViewById(R.id.rv_dynamic);
        // the page loads its history more than once as it opens (its own onResume, the host's refresh): the trade is
        // made once every load is answered, so a later load cannot replace the list the push has grown, and once the
        // page holds its subscription for the user's wallet
        String me = address("a16");
        assertTrue("Recent lists no trade of the monitored wallet", AppTestSupport.idleUntil(
                () -> !inFlight("/user/historyMonitor") && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                        && AppTestSupport.visibleTexts(list).contains("Sol Sniper") && server.subscribed("trace", me), 20_000));
        int before = list.getAdapter().getItemCount();

        server.trade(WCAP, SNIPER, true, 777);
        assertTrue("the new trade was not pushed to Recent", AppTestSupport.idleUntil(
                () -> list.getAdapter().getItemCount() == before + 1, 20_000));
        // the list grows on the socket's thread; its rows are laid out after the posted refresh
        AppTestSupport.idleUntil(() -> list.getChildCount() > 0
                && AppTestSupport.visibleTexts(list.getChildAt(0)).stream().anyMatch(s -> s.contains("777")), 5_000);
        List<String> top = AppTestSupport.visibleTexts(list.getChildAt(0));
        System.out.println("Recent, newest row: " + top);
        assertTrue("the newest row is not the pushed buy of WCAP: " + top,
                top.contains("Sol Sniper") && top.contains(home.getString(R.string.bought)) && top.contains("WCAP"));
        assertTrue("the newest row does not show the traded volume: " + top, top.stream().anyMatch(s -> s.contains("777")));
    }

    // ---------------------------------------------------------------------------------------------
    // Manage followed wallets (follow with remark and monitoring, groups)

    @Test
    public void followAWalletThenAddAGroupForIt() throws Exception {
        HomeActivity home = launchAs("a17");
        openMonitorPage(home, 1);
        FavouriteFragment favourites = home.favouriteFragment;
        favourites.addFollowLayout.performClick();
        Dialog follow = ShadowDialog.getLatestDialog();
        assertNotNull("the follow dialog did not open", follow);
        ((EditText) follow.findViewById(R.id.edt_followed_address)).setText(SNIPER);
        ((EditText) follow.findViewById(R.id.edt_wallet_address_remark_name)).setText("My sniper");
        follow.findViewById(R.id.btn_confirm).performClick();

        View manage = monitorPage(favourites, 1);
        assertTrue("the followed wallet is not listed under Manage", AppTestSupport.idleUntil(
                () -> AppTestSupport.visibleTexts(manage.findViewById(R.id.rv_addresses)).contains("My sniper"), 20_000));

        // group management: Manage → edit groups → Manage groups → New group
        manage.findViewById(R.id.rl_followed_address_group_edit).performClick();
        Activity groups = startNext();
        View groupsRoot = groups.getWindow().getDecorView();
        TextView groupsTab = withText(groupsRoot, groups.getString(R.string.group_management));
        assertNotNull("no group management tab", groupsTab);
        groupsTab.performClick();
        View add = awaitView(groupsRoot, v -> v.getId() == R.id.sl_add && v.isShown());
        add.performClick();
        Dialog newGroup = ShadowDialog.getLatestDialog();
        newGroup.findViewById(R.id.tv_confirm).performClick();
        assertEquals("an empty group name is not refused", groups.getString(R.string.please_enter_group_name), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(newGroup.isShowing());
        ((EditText) newGroup.findViewById(R.id.et_name)).setText("Snipers");
        newGroup.findViewById(R.id.tv_confirm).performClick();
        assertTrue("the new group is not listed", AppTestSupport.idleUntil(
                () -> AppTestSupport.visibleTexts(groupsRoot).contains("Snipers"), 10_000));

        // the followed-wallet page shows the group the server now holds as a tab
        assertTrue("the group tab did not reach the followed wallets", AppTestSupport.idleUntil(
                () -> AppTestSupport.visibleTexts(manage.findViewById(R.id.tl_wallet_group)).contains("Snipers"), 10_000));
        System.out.println("Manage groups shows: " + AppTestSupport.visibleTexts(groupsRoot));
    }

    // ---------------------------------------------------------------------------------------------
    // Alert rules on a token

    @Test
    public void setAPriceRiseRuleOnAToken() throws Exception {
        HomeActivity home = launchAs("a18");
        // the token page's eye (opened as a list row opens it, with the token's address and chain)
        CoinInfo coin = new CoinInfo();
        coin.token = FROG;
        coin.chain = "eth";
        MarketActivity.start(home, coin);
        Activity market = startNext();
        assertTrue("the token page did not load", AppTestSupport.idleUntil(
                () -> AppTestSupport.visibleTexts(market.getWindow().getDecorView()).contains("FROG"), 10_000));
        market.findViewById(R.id.iv_top_coin_watch).performClick();
        ActivityController<? extends Activity> typesController = startNextController();
        Activity types = typesController.get();
        View typesRoot = types.getWindow().getDecorView();
        assertTrue("the rules of a token monitor are not listed", AppTestSupport.idleUntil(
                () -> withText(typesRoot, "Price rises") != null, 10_000));
        ((View) withText(typesRoot, "Price rises").getParent()).performClick();

        Activity detail = startNext();
        assertEquals("Price rises", ((TextView) detail.findViewById(R.id.tv_rule_name)).getText().toString());
        assertEquals(home.getString(R.string.monitor_contract_detail, "FROG"), ((TextView) detail.findViewById(R.id.tv_page_title)).getText().toString());
        detail.findViewById(R.id.ll_pool_range_20).performClick();
        detail.findViewById(R.id.tv_monitor_add).performClick();
        assertTrue("the rule was not saved", AppTestSupport.idleUntil(detail::isFinishing, 10_000));

        // back on the rule list, the rule shows the rise it was set to
        typesController.pause().resume();
        assertTrue("the saved rule does not show its 20%", AppTestSupport.idleUntil(() -> {
            TextView name = withText(typesRoot, "Price rises");
            return name != null && AppTestSupport.visibleTexts((View) name.getParent()).contains("20%");
        }, 10_000));
        System.out.println("rules of the token: " + AppTestSupport.visibleTexts(typesRoot));
    }

    /**
     * A custom amount on a token rule: the tapped custom field stays open through a layout pass that comes before the
     * keyboard is up, and the amount typed is added and picked once the keyboard goes.
     */
    @Test
    public void aCustomAmountIsTypedIntoTheTappedField() throws Exception {
        HomeActivity home = launchAs("a24");
        CoinInfo coin = new CoinInfo();
        coin.token = FROG;
        coin.chain = "eth";
        MarketActivity.start(home, coin);
        Activity market = startNext();
        assertTrue("the token page did not load", AppTestSupport.idleUntil(
                () -> AppTestSupport.visibleTexts(market.getWindow().getDecorView()).contains("FROG"), 10_000));
        market.findViewById(R.id.iv_top_coin_watch).performClick();
        View typesRoot = startNext().getWindow().getDecorView();
        assertTrue(AppTestSupport.idleUntil(() -> withText(typesRoot, "Large order") != null, 10_000));
        ((View) withText(typesRoot, "Large order").getParent()).performClick();
        MonitorTypeDetailActivity detail = (MonitorTypeDetailActivity) startNext();
        View window = detail.getWindow().getDecorView();
        EditText custom = detail.findViewById(R.id.tv_monitor_custom_price);
        custom.requestFocus();
        window.requestLayout();
        AppTestSupport.idleUntil(() -> false, 300);
        assertTrue("the custom field closed before the keyboard came up: " + custom.getText(), custom.hasFocus());
        // the keyboard comes up and goes: Robolectric gives the display's size as the window's visible frame
        android.view.Display display = detail.getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        Shadows.shadowOf(display).setHeight(height / 2);
        window.requestLayout();
        AppTestSupport.idleUntil(() -> false, 300);
        custom.setText("42");
        Shadows.shadowOf(display).setHeight(height);
        window.requestLayout();
        AppTestSupport.idleUntil(() -> false, 300);
        assertEquals(42.0, detail.getPriceAdapter().getPriceNumber(), 0);
    }

    // ---------------------------------------------------------------------------------------------
    // Sky-eye monitors

    @Test
    public void addAWalletMonitorWithARemarkThenDeleteIt() throws Exception {
        HomeActivity home = launchAs("a19");
        // as the sky-eye page's manage button opens it (SkyEyeMonitorFragment)
        home.startActivity(new Intent(home, SkyEyeMonitorManageActivity.class));
        ActivityController<? extends Activity> manageController = startNextController();
        Activity manage = manageController.get();
        ((RadioButton) manage.findViewById(R.id.rb_monitor_address)).performClick();
        manage.findViewById(R.id.tv_monitor_add).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edt_address)).setText(ALPHA);
        add.findViewById(R.id.btn_confirm).performClick();
        assertEquals("a wallet monitor without a remark is not refused", home.getString(R.string.input_wallet_remark_tips), String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.edt_name)).setText("Whale watch");
        // the chain: Ethereum, picked from the chains that can be monitored
        add.findViewById(R.id.ll_wallet_chain).performClick();
        Dialog chains = ShadowDialog.getLatestDialog();
        ListView chainList = chains.findViewById(R.id.lv_wallet_chain);
        int eth = AveCacheData.globalConfig.chains_support_monitor.indexOf("eth");
        chainList.performItemClick(chainList.getAdapter().getView(eth, null, chainList), eth, 0);
        add.findViewById(R.id.btn_confirm).performClick();

        // the monitor is added and its rule page opens with the rules of a wallet
        Activity rules = startNextWhen(5_000);
        View rulesRoot = rules.getWindow().getDecorView();
        assertTrue("the wallet's rule page does not list the wallet rules", AppTestSupport.idleUntil(
                () -> withText(rulesRoot, "Large trade") != null, 10_000));
        rules.finish();

        manageController.pause().resume();
        View list = manage.findViewById(R.id.lv_user_monitor_list);
        assertTrue("the monitored wallet is not listed", AppTestSupport.idleUntil(
                () -> AppTestSupport.visibleTexts(list).contains("Whale watch"), 10_000));
        assertTrue(AppTestSupport.visibleTexts(list).contains(AveAppUtils.formatTokenAddress(ALPHA)));

        find(list, v -> v.getId() == R.id.tv_delete_monitor).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        assertTrue("the deleted monitor is still listed", AppTestSupport.idleUntil(
                () -> !AppTestSupport.visibleTexts(list).contains("Whale watch"), 10_000));
        manageController.pause().resume();
        AppTestSupport.idleUntil(() -> false, 1_000);
        assertTrue("the server still lists the deleted monitor", !AppTestSupport.visibleTexts(manage.getWindow().getDecorView()).contains("Whale watch"));
    }

    // ---------------------------------------------------------------------------------------------
    // Message inbox

    @Test
    public void theInboxListsATransferIntoTheWalletAndTheSystemMessage() throws Exception {
        HomeActivity home = launchAs("a20");
        // the user adds a second wallet and makes it the current one: the inbox opens on it
        String me = address("a20-second");
        AppTestSupport.watchWallet(me, "eth");
        home.onWalletAddressChanged();
        server.transfer("eth", USDT, TEST_WALLET_1, me, "42");

        View message = awaitView(home.getWindow().getDecorView(), v -> v.getId() == R.id.rl_message && v.isShown());
        message.performClick();
        Activity inbox = startNext();
        View root = inbox.getWindow().getDecorView();
        String received = home.getString(R.string.transfer_into_text) + " 42 USDT";
        assertTrue("the inbox does not list the transfer", AppTestSupport.idleUntil(
                () -> AppTestSupport.visibleTexts(root).contains(received), 10_000));
        TextView row = withText(root, received);
        assertTrue("the transfer row does not name the sender: " + AppTestSupport.visibleTexts((View) row.getParent()),
                AppTestSupport.visibleTexts((View) row.getParent()).stream().anyMatch(t -> t.contains(AveAppUtils.formatTokenAddress(TEST_WALLET_1))));

        ((View) withText(root, home.getString(R.string.notification_system_tab)).getParent()).performClick();
        assertTrue("the system tab does not list the announcement", AppTestSupport.idleUntil(
                () -> AppTestSupport.visibleTexts(root).contains("Scheduled maintenance"), 10_000));
        System.out.println("inbox shows: " + AppTestSupport.visibleTexts(root));
    }

    /**
     * The inbox recreated by the system (a turn of the screen): picking another wallet's tab still reloads the asset
     * page shown, which then lists that wallet's transfer.
     */
    @Test
    public void theInboxSwitchesWalletAfterARecreate() throws Exception {
        HomeActivity home = launchAs("a25");
        AppTestSupport.watchWallet(address("a25-second"), "eth");
        home.onWalletAddressChanged();
        server.transfer("eth", USDT, TEST_WALLET_1, address("a25"), "43");

        awaitView(home.getWindow().getDecorView(), v -> v.getId() == R.id.rl_message && v.isShown()).performClick();
        Activity inbox = startNextController().recreate().get();
        View root = inbox.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> false, 1_000);
        View tab = withText(root, "Me a25");
        while (!(tab instanceof TabLayout.TabView)) tab = (View) tab.getParent();
        tab.performClick();
        String received = home.getString(R.string.transfer_into_text) + " 43 USDT";
        assertTrue("the asset page shown does not list the picked wallet's transfer: " + AppTestSupport.visibleTexts(root),
                AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(root).contains(received), 10_000));
    }

    // ---------------------------------------------------------------------------------------------
    // In-app alerts from the WebSocket → notifications

    @Test
    public void alertsPushedOverTheWebSocketBecomeNotifications() throws Exception {
        String me = address("a21");
        HomeActivity home = launchAs("a21");
        // the user monitors a wallet (follow dialog) and has a large-order rule on a token (rule page), as those pages post them
        FollowAddressHelper.INSTANCE.addMonitor(home, ALPHA, "eth", "", null);
        HashMap<String, Object> rule = new HashMap<>();
        rule.put("user_address", me);
        rule.put("monitored_content", FROG);
        rule.put("monitored_chain", "eth");
        rule.put("monitor_type", "contract_monitor");
        rule.put("rule_id", 7);
        rule.put("notify_type", 3);
        rule.put("parameter_1", 500.0);
        rule.put("parameter_2", 0.0);
        boolean[] saved = new boolean[1];
        HttpResponseCallback<Object> onSaved = new HttpResponseCallback<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        saved[0] = true;
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                    }
                };
        OkHttpClientManager.getInstance().requestByPost(home, "/v4/monitor/items/add", rule, onSaved);
        assertTrue("the rule was not saved", AppTestSupport.idleUntil(() -> saved[0], 10_000));
        // and a large-trade rule on the monitored wallet (an address rule)
        HashMap<String, Object> addressRule = new HashMap<>(rule);
        addressRule.put("monitored_content", ALPHA);
        addressRule.put("monitor_type", "address_monitor");
        addressRule.put("rule_id", 18);
        saved[0] = false;
        OkHttpClientManager.getInstance().requestByPost(home, "/v4/monitor/items/add", addressRule, onSaved);
        assertTrue("the address rule was not saved", AppTestSupport.idleUntil(() -> saved[0], 10_000));
        AppTestSupport.idleUntil(() -> false, 1_000);

        // the monitored wallet buys the token for more than the rule's amount; someone pays the user's wallet
        server.trade(FROG + "-eth", ALPHA, true, 900);
        server.transfer("eth", USDT, TEST_WALLET_1, me, "25");
        // the user's own wallet buys the token: one asset event of two parts, the tokens paid in and the swap
        server.buy(FROG + "-eth", me, 120);

        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> shown = new ArrayList<>();
        AppTestSupport.idleUntil(() -> {
            shown.clear();
            for (Notification n : Shadows.shadowOf(manager).getAllNotifications()) {
                shown.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
            return shown.size() >= 4 && shown.stream().anyMatch(t -> t.contains("Large order")) && shown.stream().anyMatch(t -> t.contains("Trade alert"))
                    && shown.stream().anyMatch(t -> t.contains("Alpha Hunter")) && shown.stream().anyMatch(t -> t.contains("received a transfer"))
                    && shown.stream().anyMatch(t -> t.startsWith("Me a21 bought")) && shown.stream().anyMatch(t -> t.contains("received a transfer") && t.contains("FROG"));
        }, 20_000);
        System.out.println("notifications: " + shown);
        assertTrue("no notification of the token rule: " + shown,
                shown.stream().anyMatch(t -> t.startsWith("Large order") && t.contains("FROG") && t.contains("900")));
        assertTrue("no notification of the monitored wallet's buy: " + shown,
                shown.stream().anyMatch(t -> t.contains("Alpha Hunter") && t.contains(home.getString(R.string.bought)) && t.contains("FROG")));
        assertTrue("no notification of the address rule: " + shown, shown.stream().anyMatch(t -> t.contains("Trade alert")
                && t.contains(AveAppUtils.formatTokenAddressEnd2(ALPHA)) && t.contains("FROG") && t.contains("900")));
        assertTrue("no notification of the transfer: " + shown,
                shown.stream().anyMatch(t -> t.contains("received a transfer") && t.contains("25") && t.contains("USDT")));
        // an asset event of both a transfer and a swap once sent one Message twice: the second send failed, one alert was lost
        assertTrue("no notification of the transfer part of the user's buy (one asset event of two parts): " + shown,
                shown.stream().anyMatch(t -> t.startsWith("Me a21 received a transfer") && t.contains("FROG")));
        assertTrue("no notification of the swap part of the user's buy (one asset event of two parts): " + shown,
                shown.stream().anyMatch(t -> t.startsWith("Me a21 bought") && t.contains("Bought") && t.contains("FROG")));
    }

    /** A market alert (a top mover) on the user's trace subscription becomes a notification too. */
    @Test
    public void aMarketAlertOverTheWebSocketBecomesANotification() throws Exception {
        HomeActivity home = launchAs("a23");
        String me = address("a23");
        assertTrue(AppTestSupport.idleUntil(() -> me.equalsIgnoreCase(home.subscribedWalletAddress), 10_000));
        home.socketMessageCallback.onMessage("trace", "{\"client_address\":\"" + me
                + "\",\"market\":{\"type\":3,\"token_name\":\"FROG\",\"change\":\"12.5\",\"price\":\"0.5\"}}");
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("the market alert was not shown", AppTestSupport.idleUntil(() -> Shadows.shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)).startsWith("FROG rose 12.5%")), 10_000));
    }

    // ---------------------------------------------------------------------------------------------
    // Push channels

    @Test
    public void turnOnEmailPushWithAnAddressAndAddATelegramChannel() throws Exception {
        HomeActivity home = launchAs("a22");
        awaitView(home.getWindow().getDecorView(), v -> v.getId() == R.id.iv_home_personal_center && v.isShown()).performClick();
        Activity personal = startNext();
        personal.findViewById(R.id.ll_notification_manage).performClick();
        ActivityController<? extends Activity> manageController = startNextController();
        Activity manage = manageController.get();
        TextView emailStatus = manage.findViewById(R.id.push_email_status);
        assertTrue("the push settings did not load", AppTestSupport.idleUntil(
                () -> home.getString(R.string.push_close_text).contentEquals(emailStatus.getText()), 10_000));

        // e-mail: switch it on (a tap), enter an address, confirm
        manage.findViewById(R.id.rl_push_email).performClick();
        Activity email = startNext();
        Switch emailSwitch = email.findViewById(R.id.sw_email_app);
        emailSwitch.setPressed(true);
        emailSwitch.performClick();
        emailSwitch.setPressed(false);
        assertEquals(View.VISIBLE, email.findViewById(R.id.tv_confirm).getVisibility());
        ((EditText) email.findViewById(R.id.et_email_address)).setText("not-an-address");
        email.findViewById(R.id.tv_confirm).performClick();
        assertEquals("a malformed address is not refused", View.VISIBLE, email.findViewById(R.id.tv_email_address_tip).getVisibility());
        ((EditText) email.findViewById(R.id.et_email_address)).setText("me@example.com");
        email.findViewById(R.id.tv_confirm).performClick();
        View emailList = email.findViewById(R.id.ll_push_email);
        assertTrue("the e-mail channel is not listed", AppTestSupport.idleUntil(
                () -> AppTestSupport.visibleTexts(emailList).contains("me@example.com"), 10_000));

        // Telegram: add a channel; it is listed unbound with the token to send the bot
        manage.findViewById(R.id.rl_push_app).performClick();
        Activity telegram = startNext();
        telegram.findViewById(R.id.tv_add_push_id).performClick();
        View telegramList = telegram.findViewById(R.id.ll_push_id);
        assertTrue("the Telegram channel is not listed", AppTestSupport.idleUntil(
                () -> AppTestSupport.visibleTexts(telegramList).contains(home.getString(R.string.push_unbind_text)), 10_000));
        TextView token = telegramList.findViewById(R.id.tv_push_id_value);
        assertTrue("the channel shows no token: " + token.getText(), token.getText().length() > 0);

        // back on the settings, both channels now read as on
        manageController.pause().resume();
        TextView telegramStatus = manage.findViewById(R.id.push_telegram_status);
        assertTrue("the settings do not show the channels on", AppTestSupport.idleUntil(
                () -> home.getString(R.string.push_open_text).contentEquals(emailStatus.getText())
                        && home.getString(R.string.push_open_text).contentEquals(telegramStatus.getText()), 10_000));
        System.out.println("push settings: " + AppTestSupport.visibleTexts(manage.getWindow().getDecorView()));
    }

    // ---------------------------------------------------------------------------------------------
    // rules the jobs rest on

    /** The followed-wallet list sorts by one column at a time; each tap cycles it ascending → descending → off. */
    @Test
    public void sortColumnsCycleAndClearEachOther() {
        FollowedAddressFragment.FollowedAddressSortInfo sort =
                new FollowedAddressFragment.FollowedAddressSortInfo();
        sort.setSortFlag(R.id.ll_sort_by_balance);
        assertEquals(Integer.valueOf(1), sort.getBalanceSortFlag());
        sort.setSortFlag(R.id.ll_sort_by_balance);
        assertEquals(Integer.valueOf(-1), sort.getBalanceSortFlag());
        sort.setSortFlag(R.id.ll_sort_by_pnl);
        assertEquals(Integer.valueOf(1), sort.getPnlSortFlag());
        assertEquals(null, sort.getBalanceSortFlag());
        sort.setSortFlag(R.id.ll_sort_by_pnl);
        sort.setSortFlag(R.id.ll_sort_by_pnl);
        assertEquals(null, sort.getPnlSortFlag());
        sort.setSortFlag(R.id.ll_sort_by_win_rate);
        assertEquals(Integer.valueOf(1), sort.getWinRateSortFlag());
        assertEquals(null, sort.getBalanceSortFlag());
        assertEquals(null, sort.getPnlSortFlag());
    }

    // ---------------------------------------------------------------------------------------------
    // helpers

    /** An address of its own for each test's user (a valid EVM address). */
    static String address(String tag) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-256").digest(("monitor-jobs-" + tag).getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder("0x");
        for (int i = 0; i < 20; i++) sb.append(String.format("%02x", h[i]));
        return sb.toString();
    }

    /**
     * The app starts; the user adds a watch-only wallet of its own address (as WalletListActivity adds the one
     * ImportObserveActivity returns and switches to it) and is back on Home, which takes the new wallet up.
     */
    static HomeActivity launchAs(String tag) throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        assertTrue("the chain config or the WebSocket did not arrive", AppTestSupport.idleUntil(
                () -> AveAppUtils.isEvmConfigChain("eth") && WebSocketControl.getInstance().isSocketConnected(), 20_000));
        AveWalletInfo wallet = new AveWalletInfo();
        wallet.name = "Me " + tag;
        wallet.address = address(tag);
        wallet.chainDefault = "eth";
        Integer index = AveWalletUtils.addWalletInfo(wallet, 0);
        assertNotNull("the wallet was not added", index);
        AveAppUtils.switchWalletInfo(home, index < 0 ? AveCacheData.walletList.size() - 1 : index);
        home.onWalletAddressChanged();
        AppTestSupport.idleUntil(() -> false, 500);
        return home;
    }

    /** Whether a request of the app to the path is queued or running (its answer not yet posted to the main thread). */
    static boolean inFlight(String path) {
        for (OkHttpClient client : new OkHttpClient[]{OkHttpClientManager.defaultClient, OkHttpClientManager.shortTimeoutClient}) {
            List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
            calls.addAll(client.dispatcher().runningCalls());
            for (Call call : calls) {
                if (call.request().url().encodedPath().endsWith(path)) return true;
            }
        }
        return false;
    }

    /** Favourites tab → Monitor → the given page (0 Recent, 1 Manage); returns that page's view. */
    static View openMonitorPage(HomeActivity home, int page) {
        home.findViewById(R.id.rbtn_menu_favourite).performClick();
        assertTrue("the Favourites tab did not open", AppTestSupport.idleUntil(
                () -> home.favouriteFragment != null && home.favouriteFragment.tabLayout != null && home.favouriteFragment.tabLayout.getTabCount() == 3, 10_000));
        FavouriteFragment favourites = home.favouriteFragment;
        favourites.tabLayout.getTabAt(1).view.performClick();
        View host = awaitView(favourites.getView(), v -> v.getId() == R.id.tl_monitor_category && v.isShown());
        TabLayout tabs = (TabLayout) host;
        AppTestSupport.idleUntil(() -> tabs.getTabCount() == 2, 10_000);
        tabs.getTabAt(page).view.performClick();
        return monitorPage(favourites, page);
    }

    static View monitorPage(FavouriteFragment favourites, int page) {
        Fragment monitorHost = (Fragment) favourites.fragments.get(1);
        int id = page == 0 ? R.id.rv_dynamic : R.id.rv_addresses;
        View list = awaitView(monitorHost.getView(), v -> v.getId() == id && v.isShown());
        View root = list;
        while (root.getParent() instanceof View && ((View) root.getParent()).getId() != R.id.vp_monitor_category) {
            root = (View) root.getParent();
        }
        return root;
    }

    /** The activity the app started last, built as the system would. */
    static Activity startNext() throws Exception {
        return startNextController().get();
    }

    /** The activity the app starts within the time (after a server reply), built as the system would. */
    static Activity startNextWhen(long timeoutMillis) throws Exception {
        Intent[] next = new Intent[1];
        AppTestSupport.idleUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null, timeoutMillis);
        return startNext();
    }

    static ActivityController<? extends Activity> startNextController() throws Exception {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
        AppTestSupport.idleUntil(() -> false, 300);
        return controller;
    }

    static View awaitView(View root, Predicate<View> which) {
        View[] found = new View[1];
        AppTestSupport.idleUntil(() -> (found[0] = find(root, which)) != null, 10_000);
        assertNotNull("view not found", found[0]);
        return found[0];
    }

    static View find(View view, Predicate<View> which) {
        if (view == null) return null;
        if (which.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), which);
                if (v != null) return v;
            }
        }
        return null;
    }

    static TextView withText(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }
}
