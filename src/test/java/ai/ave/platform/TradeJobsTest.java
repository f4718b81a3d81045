package ai.ave.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ai.ave.platform.ui.ImportWalletActivity;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.WalletListActivity;
import ai.ave.platform.util.AveAppUtils;
import stub.server.StubServer;

/**
 * Wallet-side trading jobs: WalletConnect, the DApp browser, DApp discovery, TRX energy, quick swap,
 * swap orders, the bot wallet, the wallet tab, custom tokens and RPC nodes. Each test starts from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest {
    /** A fixed test mnemonic (BIP-39 test vector); its keys are derived by the app's own import code. */
    static final String MNEMONIC = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
    /**
     * One mnemonic for each test that funds its wallet (valid BIP-39 phrases of entropy sha256(name)[0..16) that no
     * other test class uses), so funded balances don't mix across the tests that share the JVM's server.
     */
    static final String FUNDED_MNEMONIC = "dwarf buyer salt weapon cage material eye pitch couch clog where report";
    static final String SWAP_MNEMONIC = "deposit fancy paper dignity grit response proof expire demise elite provide random";
    static final String TRON_MNEMONIC = "phrase ozone volume cigar wet foil thing chest goose boat repair identify";
    static final String WC_MNEMONIC = "tissue magnet release indicate grid bonus enhance north among kid fit broken";
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.server();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity the app started last, built as the system would build it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T startedActivity(Class<T> cls) {
        Intent intent = Shadows.shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Imports the mnemonic as a user does in ImportWalletActivity (words, name, password) for the chain the
     * caller names, and hands its result to WalletListActivity, which stores the wallet and makes it current.
     */
    static AveWalletInfo importWallet(String chain, String mnemonic) {
        Intent intent = new Intent(app(), ImportWalletActivity.class).putExtra("chain", chain).putExtra("name", "Trade " + chain);
        ImportWalletActivity importer = Robolectric.buildActivity(ImportWalletActivity.class, intent).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        GridView grid = importer.findViewById(R.id.gv_input_mnemonic);
        String[] words = mnemonic.split(" ");
        for (int i = 0; i < words.length; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            ((EditText) cell.findViewById(R.id.edt_input_key)).setText(words[i]);
        }
        importer.findViewById(R.id.btn_next_step).performClick();
        AppTestSupport.idleUntil(() -> importer.mSetNameFragment.getView() != null, 5_000);
        View form = importer.mSetNameFragment.getView();
        ((EditText) form.findViewById(R.id.edt_password_init)).setText("Passw0rd!");
        ((EditText) form.findViewById(R.id.edt_password_repeat)).setText("Passw0rd!");
        ((CheckBox) form.findViewById(R.id.cb_user_agreement)).setChecked(true);
        form.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.idleUntil(importer::isFinishing, 10_000);
        Intent result = Shadows.shadowOf(importer).getResultIntent();
        assertNotNull("the import gave no wallet; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " screen " + texts(importer), result);
        WalletListActivity list = Robolectric.buildActivity(WalletListActivity.class,
                new Intent(app(), WalletListActivity.class)).setup().get();
        list.onActivityResult(2, Activity.RESULT_OK, result);
        AveWalletInfo wallet = AveAppUtils.getAppWalletInfo(app());
        assertEquals(chain, wallet.chainDefault);
        return wallet;
    }

    static List<String> texts(Activity activity) {
        return AppTestSupport.visibleTexts(activity.getWindow().getDecorView());
    }

    /** The wallet tab shows the imported wallet's balance as the server holds it, and its token list. */
    @Test
    public void walletTabShowsFundedBalance() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = importWallet("bsc", FUNDED_MNEMONIC);
        server.fund("bsc", wallet.address, "0x55d398326f99059ff775485246999027b3197955", "1234.5");
        home.findViewById(HomeActivity.moreMenuId).performClick();
        AppTestSupport.idleUntil(() -> home.findViewById(R.id.tv_balance_number) != null, 5_000);
        TextView balance = home.findViewById(R.id.tv_balance_number);
        boolean shown = AppTestSupport.idleUntil(() -> balance.getText().toString().contains("1,234.5"), 20_000);
        System.out.println("wallet tab shows: " + texts(home));
        assertTrue("wallet tab balance: " + balance.getText(), shown);

        // a long press on the token's row opens its menu; "receive" opens the receive screen for that token
        androidx.recyclerview.widget.RecyclerView tokens = ((ai.ave.platform.ui.HomeWalletFragment)
                home.getSupportFragmentManager().findFragmentByTag(String.valueOf(HomeActivity.moreMenuId))).balanceList;
        assertTrue(showsRow(tokens, "USDT"));
        for (int i = 0; i < tokens.getChildCount(); i++) {
            if (AppTestSupport.visibleTexts(tokens.getChildAt(i)).contains("USDT")) {
                tokens.getChildAt(i).performLongClick();
                break;
            }
        }
        ai.ave.platform.ui.BalanceLongClickMenuActivity menu = startedActivity(ai.ave.platform.ui.BalanceLongClickMenuActivity.class);
        menu.findViewById(R.id.tv_receive).performClick();
        Intent receive = Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(ai.ave.platform.ui.wallet.WalletTransferReceiveActivity.class.getName(), receive.getComponent().getClassName());
        assertEquals("USDT", ((ai.ave.platform.model.CoinInfo) receive.getSerializableExtra("coinInfo")).symbol);
    }

    /**
     * On the wallet tab the user opens "hide small assets" and confirms a threshold of only a point: the dialog
     * closes and the filter is saved off, as for an empty threshold.
     */
    @Test
    public void hideSmallAssetsTakesALonePoint() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        importWallet("bsc", FUNDED_MNEMONIC);
        openWalletTab(home);
        home.findViewById(R.id.cb_hide_small_assets).performClick();
        android.app.Dialog dialog = dialogWith(R.id.et_money);
        ((android.widget.Switch) dialog.findViewById(R.id.sw_transfer)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.et_money)).setText(".");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse("the dialog stays open", dialog.isShowing());
        assertFalse(ai.ave.platform.util.SharedPreferenceUtils.getInstance(app()).getBoolean("key_small_asset_filter_sw"));
    }

    /** Lays the window out again at its size (a RecyclerView places new rows only in a layout pass). */
    static void relayout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** Opens the wallet tab of Home and waits until its views are in. */
    static void openWalletTab(HomeActivity home) {
        home.findViewById(HomeActivity.moreMenuId).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> home.findViewById(R.id.tv_balance_number) != null, 5_000));
    }

    /**
     * From the wallet tab's node speed, the user adds an RPC node of their own; the app tests it against the
     * node (block height), the user picks it, and the chain's calls go to it from then on.
     */
    @Test
    public void addAndPickCustomRpcNode() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        importWallet("bsc", MNEMONIC);
        openWalletTab(home);
        AppTestSupport.idleUntil(() -> home.findViewById(R.id.ll_wallet_chain_speed).getVisibility() == View.VISIBLE, 10_000);
        home.findViewById(R.id.ll_wallet_chain_speed).performClick();
        ai.ave.platform.ui.node.CoinNodeDetailActivity nodes = startedActivity(ai.ave.platform.ui.node.CoinNodeDetailActivity.class);
        nodes.findViewById(R.id.bt_coin_node_recommend).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        String url = "https://bsc-rpc.node.example/v1/my-key";
        ((EditText) dialog.findViewById(R.id.tv_dialog_url)).setText(url);
        dialog.findViewById(R.id.tv_confirm).performClick();
        androidx.recyclerview.widget.RecyclerView custom = nodes.findViewById(R.id.rv_custom_node);
        // the node is tested against the chain: its row shows the speed and the block height the node answers
        boolean tested = AppTestSupport.idleUntil(() -> {
            relayout(custom);
            return custom.getChildCount() == 1 && AppTestSupport.visibleTexts(custom.getChildAt(0)).toString().contains("ms");
        }, 10_000);
        assertTrue("custom node row: " + AppTestSupport.visibleTexts(custom) + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), tested);
        System.out.println("custom node row: " + AppTestSupport.visibleTexts(custom.getChildAt(0)));
        custom.getChildAt(0).performClick();
        nodes.onBackPressed();
        Intent result = Shadows.shadowOf(nodes).getResultIntent();
        ai.ave.platform.model.ChainNodeRpcInfo picked = result.getParcelableExtra("label_chain_node_rpc");
        assertEquals(url, picked.rpc_url);
        assertEquals(url, AveAppUtils.parseRpcUrl("bsc"));
        List<ai.ave.platform.ui.wallet.ChainNodeEntity> stored =
                ai.ave.platform.AveDexApplication.instance.getDaoSession().getChainNodeEntityDao().loadAll();
        assertTrue("stored nodes: " + stored, stored.stream().anyMatch(e -> url.equals(e.getRpcUrl()) && e.getRpcList().contains(url)));
    }

    /**
     * WalletConnect from the wallet tab's scanner. A dApp's "wc:" URI opens the approve screen with the dApp's name,
     * URL and chain; Approve (with the password) opens the online screen and the dApp holds a session for the wallet's
     * address; its personal_sign, confirmed with the password, recovers that address; a second proposal rejected reaches
     * the dApp as a rejection; Disconnect reaches it as a deleted session; a scanned text that is no "wc:" URI opens
     * nothing.
     */
    @Test
    public void walletConnectPairsSignsAndDisconnects() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = importWallet("bsc", MNEMONIC);
        openWalletTab(home);
        stub.server.WcPeer peer = server.relay.newPeer("Example DApp", "https://dapp.example", List.of("eip155:56"));
        peer.propose();
        ai.ave.platform.ui.wallet.WalletConnectActivity connect = scanWalletConnect(home, peer.uri);
        assertTrue("no proposal shown: " + texts(connect), AppTestSupport.idleUntil(() -> texts(connect).contains("https://dapp.example"), 20_000));
        List<String> shown = texts(connect);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Example DApp")));
        assertTrue(shown.toString(), shown.contains(AveAppUtils.netNameToChainName("bsc")));
        connect.findViewById(R.id.btn_approve).performClick();
        enterPassword("Passw0rd!");
        assertTrue("no session at the dApp", AppTestSupport.idleUntil(() -> !peer.accounts.isEmpty(), 20_000));
        assertEquals(List.of("eip155:56:" + wallet.address), peer.accounts);
        assertTrue(AppTestSupport.idleUntil(() -> connect.findViewById(R.id.btn_disconnect) != null
                && connect.findViewById(R.id.btn_disconnect).isShown(), 10_000));

        long sign = peer.personalSign("Sign in to Example DApp");
        enterPassword("Passw0rd!");
        assertTrue(AppTestSupport.idleUntil(() -> peer.signResults.containsKey(sign), 20_000));
        assertEquals("verified", peer.signResults.get(sign));

        // a restart: the wallet tab finds the stored session's URI and the bridge takes the client's session up again
        ai.ave.platform.wc.WalletConnectManager manager = ai.ave.platform.wc.WalletConnectManager.INSTANCE;
        while (Shadows.shadowOf(app()).getNextStartedActivity() != null) { /* what the first run left started */ }
        openWalletTab(AppTestSupport.launchHome());
        ai.ave.platform.ui.wallet.WalletReconnectBridgeActivity bridge = nextActivity(ai.ave.platform.ui.wallet.WalletReconnectBridgeActivity.class);
        assertTrue(AppTestSupport.idleUntil(() -> manager.getOtherActivity() == bridge, 10_000));
        assertTrue(manager.isConnected());
        assertEquals(peer.uri, ai.ave.platform.util.SharedPreferenceUtils.getInstance(app()).getString("key_walletconnect_last_uri"));

        connect.findViewById(R.id.btn_disconnect).performClick();
        assertTrue("no delete at the dApp", AppTestSupport.idleUntil(() -> peer.deleted != null, 20_000));
        assertTrue(peer.accounts.isEmpty());
        assertEquals("", ai.ave.platform.util.SharedPreferenceUtils.getInstance(app()).getString("key_walletconnect_last_uri"));

        stub.server.WcPeer second = server.relay.newPeer("Other DApp", "https://other.example", List.of("eip155:1"));
        second.propose();
        ai.ave.platform.ui.wallet.WalletConnectActivity again = scanWalletConnect(home, second.uri);
        assertTrue(AppTestSupport.idleUntil(() -> texts(again).contains("https://other.example"), 20_000));
        again.findViewById(R.id.btn_reject).performClick();
        assertTrue("no rejection at the dApp", AppTestSupport.idleUntil(() -> second.proposalAnswer != null, 20_000));
        assertTrue(second.proposalAnswer, second.proposalAnswer.contains("Reject"));
        assertTrue(second.accounts.isEmpty());

        home.findViewById(R.id.v_me_wallet_scan).performClick();
        ai.ave.platform.ui.wallet.WalletScanActivity scan = startedActivity(ai.ave.platform.ui.wallet.WalletScanActivity.class);
        while (Shadows.shadowOf(app()).getNextStartedActivity() != null) { /* the camera permission request */ }
        scan.handleScanResult("hello wallet");
        Intent next = Shadows.shadowOf(app()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next == null || !next.getComponent().getClassName().contains("WalletConnect"));
        assertTrue(!manager.isConnected());
    }

    /**
     * WalletConnect transactions: the session grants the dApp only the methods the wallet answers; the dApp's
     * eth_sendTransaction, a plain transfer {from, to, value} with no data or gas, asks the user for the password, is
     * signed and sent on the wallet's chain (the BNB moves on the node) and its hash goes back to the dApp; one the
     * user cancels reaches the dApp as 4001 and moves nothing.
     */
    @Test
    public void walletConnectSendsATransaction() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = importWallet("bsc", WC_MNEMONIC);
        server.fund("bsc", wallet.address, BNB, "1");
        openWalletTab(home);
        stub.server.WcPeer peer = server.relay.newPeer("Pay DApp", "https://pay.example", List.of("eip155:56"));
        peer.propose();
        ai.ave.platform.ui.wallet.WalletConnectActivity connect = scanWalletConnect(home, peer.uri);
        assertTrue("no proposal shown: " + texts(connect), AppTestSupport.idleUntil(() -> texts(connect).contains("https://pay.example"), 20_000));
        connect.findViewById(R.id.btn_approve).performClick();
        enterPassword("Passw0rd!");
        assertTrue("no session at the dApp", AppTestSupport.idleUntil(() -> !peer.accounts.isEmpty(), 20_000));
        assertEquals(List.of("personal_sign", "eth_sendTransaction"), peer.methods);

        String to = "0x7c3a1e5b2d9f40c6a8e1b3d5f7092c4e6a8b0d21";
        java.math.BigDecimal before = server.balance("bsc", to, BNB);
        long send = peer.sendTransaction(to, "0x2386f26fc10000");   // 0.01 BNB
        assertTrue("no password asked", AppTestSupport.idleUntil(TradeJobsTest::passwordAsked, 20_000));
        enterPassword("Passw0rd!");
        assertTrue("no answer at the dApp", AppTestSupport.idleUntil(() -> peer.txResults.containsKey(send), 20_000));
        System.out.println("dApp got: " + peer.txResults.get(send));
        assertTrue(peer.txResults.get(send), peer.txResults.get(send).matches("0x[0-9a-f]{64}"));
        assertEquals(0, before.add(new java.math.BigDecimal("0.01")).compareTo(server.balance("bsc", to, BNB)));

        long refused = peer.sendTransaction(to, "0x2386f26fc10000");
        assertTrue("no password asked", AppTestSupport.idleUntil(TradeJobsTest::passwordAsked, 20_000));
        dialogWith(R.id.edt_password).findViewById(R.id.tv_cancel).performClick();
        assertTrue("no answer at the dApp", AppTestSupport.idleUntil(() -> peer.txResults.containsKey(refused), 20_000));
        assertTrue(peer.txResults.get(refused), peer.txResults.get(refused).startsWith("error 4001"));
        assertEquals(0, before.add(new java.math.BigDecimal("0.01")).compareTo(server.balance("bsc", to, BNB)));

        connect.findViewById(R.id.btn_disconnect).performClick();
        assertTrue("no delete at the dApp", AppTestSupport.idleUntil(() -> peer.deleted != null, 20_000));
    }

    /**
     * The WalletConnect screen of a live session, opened as the floating button opens it (no URI) and recreated by
     * the system (a turn of the screen), comes back showing the dApp and the wallet.
     */
    @Test
    public void walletConnectScreenSurvivesRecreate() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = importWallet("bsc", MNEMONIC);
        openWalletTab(home);
        stub.server.WcPeer peer = server.relay.newPeer("Turn DApp", "https://turn.example", List.of("eip155:56"));
        peer.propose();
        ai.ave.platform.ui.wallet.WalletConnectActivity connect = scanWalletConnect(home, peer.uri);
        assertTrue("no proposal shown: " + texts(connect), AppTestSupport.idleUntil(() -> texts(connect).contains("https://turn.example"), 20_000));
        connect.findViewById(R.id.btn_approve).performClick();
        enterPassword("Passw0rd!");
        assertTrue("no session at the dApp", AppTestSupport.idleUntil(() -> !peer.accounts.isEmpty(), 20_000));

        ai.ave.platform.ui.wallet.WalletConnectActivity again = Robolectric.buildActivity(ai.ave.platform.ui.wallet.WalletConnectActivity.class,
                new Intent(app(), ai.ave.platform.ui.wallet.WalletConnectActivity.class)).setup().recreate().get();
        assertTrue(texts(again).toString(), AppTestSupport.idleUntil(() -> texts(again).contains("https://turn.example")
                && texts(again).contains(wallet.address), 5_000));
        again.findViewById(R.id.btn_disconnect).performClick();
        assertTrue("no delete at the dApp", AppTestSupport.idleUntil(() -> peer.deleted != null, 20_000));
    }

    /** Whether the app's password dialog is up. */
    static boolean passwordAsked() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.edt_password) != null;
    }

    /** Scans a text with the wallet tab's scanner and builds the WalletConnect screen it opens. */
    static ai.ave.platform.ui.wallet.WalletConnectActivity scanWalletConnect(HomeActivity home, String uri) {
        home.findViewById(R.id.v_me_wallet_scan).performClick();
        ai.ave.platform.ui.wallet.WalletScanActivity scan = startedActivity(ai.ave.platform.ui.wallet.WalletScanActivity.class);
        scan.handleScanResult(uri);
        return startedActivity(ai.ave.platform.ui.wallet.WalletConnectActivity.class);
    }

    /** Types the wallet password into the app's password dialog (the one shown last) and confirms it. */
    static void enterPassword(String password) {
        android.app.Dialog dialog = dialogWith(R.id.edt_password);
        ((EditText) dialog.findViewById(R.id.edt_password)).setText(password);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // after a right password the app may offer to turn on fingerprint authorization: "not now"
        android.app.Dialog next = ShadowDialog.getLatestDialog();
        if (next != dialog && next.isShowing() && next.findViewById(R.id.tv_title) != null && next.findViewById(R.id.edt_password) == null) {
            next.findViewById(R.id.tv_cancel).performClick();
        }
    }

    /** The page that the DApp's WebView has loaded and the JavaScript the app ran in it, last first. */
    static org.robolectric.shadows.ShadowWebView web(android.webkit.WebView view) {
        return Shadows.shadowOf(view);
    }

    /**
     * From the personal centre the user opens the DApp list; its tabs come from the server's tags, the
     * Lending tab lists the server's lending DApps, and tapping one and confirming the jump opens it in the DApp
     * browser (and records the visit).
     */
    @Test
    public void discoverDAppsAndOpenOne() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        importWallet("bsc", MNEMONIC);
        home.findViewById(R.id.iv_home_personal_center).performClick();
        Activity center = startedActivity(ai.ave.platform.ui.PersonalCenterActivity.class);
        center.findViewById(R.id.ll_my_dapp).performClick();
        ai.ave.platform.ui.dapp.DAppFeaturedActivity featured = startedActivity(ai.ave.platform.ui.dapp.DAppFeaturedActivity.class);
        com.google.android.material.tabs.TabLayout tabs = featured.findViewById(R.id.ll_dapp_head_filter);
        assertTrue("no DApp tags", AppTestSupport.idleUntil(() -> tabs.getTabCount() > 1, 10_000));
        List<String> titles = new java.util.ArrayList<>();
        int lending = -1;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
            if ("Lending".equals(String.valueOf(tabs.getTabAt(i).getText()))) lending = i;
        }
        System.out.println("DApp tabs: " + titles);
        assertTrue("tabs " + titles, lending > 0);
        tabs.getTabAt(lending).select();
        androidx.viewpager2.widget.ViewPager2 pager = featured.findViewById(R.id.vp_content);
        assertTrue(AppTestSupport.idleUntil(() -> pager.getCurrentItem() == tabs.getSelectedTabPosition(), 5_000));
        androidx.fragment.app.Fragment page = featured.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("f" + "Lending".hashCode());
        assertNotNull("the Lending page is not in", page);
        androidx.recyclerview.widget.RecyclerView list = page.getView().findViewById(R.id.rv_mine_collect);
        boolean listed = AppTestSupport.idleUntil(() -> {
            relayout(list);
            return list.getChildCount() > 0 && AppTestSupport.visibleTexts(list).contains("Lend Vault");
        }, 10_000);
        assertTrue("Lending list: " + AppTestSupport.visibleTexts(list), listed);
        assertTrue("Lending list: " + AppTestSupport.visibleTexts(list), !AppTestSupport.visibleTexts(list).contains("Swap Hub"));
        list.getChildAt(0).performClick();
        Intent opened = jumpToDApp();
        assertEquals(ai.ave.platform.dapp.DAppProviderActivity.class.getName(), opened.getComponent().getClassName());
        ai.ave.platform.ui.wallet.DAppParams params = (ai.ave.platform.ui.wallet.DAppParams) opened.getSerializableExtra("params");
        assertTrue("opened " + params.url, params.url.startsWith("https://dapp-bridge.example/lend"));
        assertEquals("Lend Vault", params.name);
        assertEquals("Lend Vault", ai.ave.platform.AveDexApplication.instance.getDaoSession().getDAppItemBeanDao().loadAll().get(0).name);
    }

    /**
     * A DApp page opened in the DApp browser asks the injected provider for the account and for a personal
     * signature (the calls its provider script makes through the "_tw_" interface); after the user's confirmation
     * and password the page gets the wallet's address and a signature that recovers to it.
     */
    @Test
    public void dAppBrowserSignsForThePage() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = importWallet("bsc", MNEMONIC);
        AveAppUtils.openDAppPage(home, "https://dapp-bridge.example/swap", "Swap Hub", "", false, "bsc");
        Intent intent = Shadows.shadowOf(app()).getNextStartedActivity();
        ai.ave.platform.dapp.DAppProviderActivity browser =
                Robolectric.buildActivity(ai.ave.platform.dapp.DAppProviderActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> browser.findViewById(R.id.wv_content) != null, 5_000);
        android.webkit.WebView page = browser.findViewById(R.id.wv_content);
        System.out.println("DApp browser loaded: " + web(page).getLastLoadedUrl());
        ai.ave.platform.dapp.WebAppInterface provider = (ai.ave.platform.dapp.WebAppInterface) web(page).getJavascriptInterface("_tw_");
        assertNotNull("no provider injected", provider);

        provider.postMessage("{\"id\":7,\"network\":\"ethereum\",\"name\":\"requestAccounts\",\"object\":{}}");
        boolean answered = AppTestSupport.idleUntil(() -> String.valueOf(web(page).getLastEvaluatedJavascript()).contains("sendResponse(7"), 5_000);
        assertTrue("page got: " + web(page).getLastEvaluatedJavascript(), answered);
        assertTrue(web(page).getLastEvaluatedJavascript(), web(page).getLastEvaluatedJavascript().contains(wallet.address));

        String message = "Sign in to Swap Hub, nonce 42";
        String hex = org.web3j.utils.Numeric.toHexString(message.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        provider.postMessage("{\"id\":8,\"network\":\"ethereum\",\"name\":\"signPersonalMessage\",\"object\":{\"data\":\"" + hex + "\"}}");
        assertTrue("no signature dialog", AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_signature_content) != null, 5_000));
        assertEquals(message, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_signature_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        enterPassword("Passw0rd!");
        boolean signed = AppTestSupport.idleUntil(() -> String.valueOf(web(page).getLastEvaluatedJavascript()).contains("sendResponse(8"), 5_000);
        assertTrue("page got: " + web(page).getLastEvaluatedJavascript() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), signed);
        String response = web(page).getLastEvaluatedJavascript();
        System.out.println("page got: " + response);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("sendResponse\\(8, \"(0x[0-9a-f]{130})\"\\)").matcher(response);
        assertTrue(response, m.find());
        byte[] sig = org.web3j.utils.Numeric.hexStringToByteArray(m.group(1));
        org.web3j.crypto.Sign.SignatureData data = new org.web3j.crypto.Sign.SignatureData(sig[64],
                java.util.Arrays.copyOfRange(sig, 0, 32), java.util.Arrays.copyOfRange(sig, 32, 64));
        java.math.BigInteger key = org.web3j.crypto.Sign.signedPrefixedMessageToKey(message.getBytes(java.nio.charset.StandardCharsets.UTF_8), data);
        assertEquals(wallet.address.toLowerCase(), "0x" + org.web3j.crypto.Keys.getAddress(key));

        // an approve the page asks for names the spender of its call as the authorised address, not the token it goes to
        String spender = "0x10ed43c718714eb63d5aa57b78b54704e256024e";
        String approve = "0x095ea7b3" + "0".repeat(24) + spender.substring(2)
                + org.web3j.utils.Numeric.toHexStringNoPrefixZeroPadded(new java.math.BigInteger("25000000000000000000"), 64);
        provider.postMessage("{\"id\":9,\"network\":\"ethereum\",\"name\":\"signTransaction\",\"object\":{\"from\":\"" + wallet.address
                + "\",\"to\":\"0x55d398326f99059ff775485246999027b3197955\",\"data\":\"" + approve + "\"}}");
        dialogWith(R.id.cb_agreement).findViewById(R.id.btn_confirm).performClick();   // the site's first approval
        android.app.Dialog authorize = dialogWith(R.id.tv_authorize_address);
        System.out.println("approve dialog: " + AppTestSupport.visibleTexts(authorize.getWindow().getDecorView()));
        assertEquals(spender, ((TextView) authorize.findViewById(R.id.tv_authorize_address)).getText().toString());
        assertEquals("25 USDT", ((TextView) authorize.findViewById(R.id.tv_authorize_count)).getText().toString());
    }

    /**
     * The swap page's send type ("fast", from its swapSendType cookie) sends the signed transaction to the own server
     * as well as to the node; the page gets one answer for its request, the hash, not one from each.
     */
    @Test
    public void dAppSwapWithASendTypeAnswersOnce() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = importWallet("bsc", WC_MNEMONIC);
        server.fund("bsc", wallet.address, BNB, "1");
        android.webkit.CookieManager.getInstance().setCookie("https://m.portal.example/swap", "swapSendType=fast");
        AveAppUtils.openDAppPage(home, "https://m.portal.example/swap", "Swap", "", false, "bsc");
        android.webkit.WebView page = Robolectric.buildActivity(ai.ave.platform.dapp.DAppProviderActivity.class,
                Shadows.shadowOf(app()).getNextStartedActivity()).setup().get().findViewById(R.id.wv_content);
        ((ai.ave.platform.dapp.WebAppInterface) web(page).getJavascriptInterface("_tw_")).postMessage("{\"id\":12,\"network\":\"ethereum\","
                + "\"name\":\"signTransaction\",\"object\":{\"from\":\"" + wallet.address + "\",\"to\":\"0x5e1f3a7c9b2d4e6f8a0c1b3d5e7f9a2c4b6d8e0f\",\"value\":\"0x2386f26fc10000\"}}");
        enterPassword("Passw0rd!");
        // the main looper's tasks run one at a time, so that each answer the page gets is counted
        org.robolectric.shadows.ShadowLooper main = Shadows.shadowOf(android.os.Looper.getMainLooper());
        List<String> answers = new java.util.ArrayList<>();
        for (long end = System.currentTimeMillis() + 8_000; System.currentTimeMillis() < end; ) {
            if (main.isIdle()) { Thread.sleep(10); continue; }
            main.runOneTask();
            if (String.valueOf(web(page).getLastEvaluatedJavascript()).contains("sendResponse(12")) {
                answers.add(web(page).getLastEvaluatedJavascript());
                page.evaluateJavascript("", null);
            }
        }
        assertEquals("page got: " + answers, 1, answers.size());
        assertTrue(answers.get(0), answers.get(0).matches(".*sendResponse\\(12, \"0x[0-9a-f]{64}\"\\)"));
    }

    /**
     * A DApp page asks the injected provider to add its own chain (wallet_addEthereumChain): the app shows the chain
     * and its RPC address, and stores the chain and switches the wallet to it only once the user confirms.
     */
    @Test
    public void dAppAddChainWaitsForTheUser() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        importWallet("bsc", MNEMONIC);
        AveAppUtils.openDAppPage(home, "https://dapp-bridge.example/swap", "Swap Hub", "", false, "bsc");
        ai.ave.platform.dapp.DAppProviderActivity browser = Robolectric.buildActivity(ai.ave.platform.dapp.DAppProviderActivity.class,
                Shadows.shadowOf(app()).getNextStartedActivity()).setup().get();
        android.webkit.WebView page = browser.findViewById(R.id.wv_content);
        ai.ave.platform.dapp.WebAppInterface provider = (ai.ave.platform.dapp.WebAppInterface) web(page).getJavascriptInterface("_tw_");
        provider.postMessage("{\"id\":11,\"network\":\"ethereum\",\"name\":\"addEthereumChain\",\"object\":{\"chainId\":\"0x2711\","
                + "\"chainName\":\"Test Net\",\"rpcUrls\":[\"https://rpc.testnet.example\"],\"nativeCurrency\":{\"name\":\"TNT\"}}}");
        android.app.Dialog ask = dialogWith(R.id.tv_delete);
        assertEquals("the chain is added before the user confirms", "", AveAppUtils.chainIdToNetName("10001"));
        assertEquals("bsc", AveAppUtils.getAppWalletInfo(app()).chainDefault);
        assertTrue(((TextView) ask.findViewById(R.id.tv_message)).getText().toString().contains("https://rpc.testnet.example"));
        ask.findViewById(R.id.tv_delete).performClick();
        assertTrue("page got: " + web(page).getLastEvaluatedJavascript(), AppTestSupport.idleUntil(() ->
                String.valueOf(web(page).getLastEvaluatedJavascript()).contains("sendResponse(11, 10001)"), 5_000));
        assertEquals("Test Net", AveAppUtils.chainIdToNetName("10001"));
        assertEquals("Test Net", AveAppUtils.getAppWalletInfo(app()).chainDefault);
    }

    /**
     * A DApp page opened on Tron asks the injected TronWeb (the app's tronWeb.js) to sign a hex message with
     * trx.sign; the script's bridge call reaches the app, and after the password the page's promise gets the signature,
     * which recovers to the wallet's key. trx.signMessageV2 calls the app's tron_signMessageV2 handler.
     */
    @Test
    public void tronDAppPageGetsAMessageSignature() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = importWallet("tron", TRON_MNEMONIC);
        AveAppUtils.openDAppPage(home, "https://dapp-bridge.example/tron", "Tron Hub", "", false, "tron");
        ai.ave.platform.dapp.DAppProviderActivity browser = Robolectric.buildActivity(ai.ave.platform.dapp.DAppProviderActivity.class,
                Shadows.shadowOf(app()).getNextStartedActivity()).setup().get();
        assertTrue("no Tron page", AppTestSupport.idleUntil(() -> browser.findViewById(R.id.tron_webview) != null
                && browser.findViewById(R.id.tron_webview).getVisibility() == View.VISIBLE, 5_000));
        com.github.lzyzsd.jsbridge.BridgeWebView page = browser.findViewById(R.id.tron_webview);
        AppTestSupport.awaitAnswers();
        List<String[]> calls = new java.util.ArrayList<>();
        try (org.graalvm.polyglot.Context script = tronPage(calls)) {
            script.eval("js", "var signed; tronWeb.trx.sign('0x48692054726f6e').then(function (s) { signed = s; });");
            assertEquals(1, calls.size());
            String reply = answerAfterPassword(page, calls.get(0)[0], calls.get(0)[1], calls.get(0)[2], 10_000);
            script.eval("js", reply);
            String signature = script.getBindings("js").getMember("signed").toString();
            assertTrue(signature, signature.matches("0x[0-9a-f]{130}"));
            byte[] digest = org.web3j.crypto.Hash.sha3(concat("\u0019TRON Signed Message:\n32".getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    org.web3j.utils.Numeric.hexStringToByteArray("48692054726f6e")));
            byte[] tronAddress = org.bitcoinj.base.Base58.decodeChecked(wallet.address);
            assertEquals(org.web3j.utils.Numeric.toHexStringNoPrefix(java.util.Arrays.copyOfRange(tronAddress, 1, 21)),
                    org.web3j.crypto.Keys.getAddress(recover(digest, signature)));
            script.eval("js", "tronWeb.trx.signMessageV2('Hi Tron');");
            assertEquals("tron_signMessageV2", calls.get(1)[0]);
            assertEquals("[\"Hi Tron\"]", calls.get(1)[1]);
        }
    }

    /**
     * The page side of a Tron DApp page: the app's tronWeb.js runs over a WebViewJavascriptBridge whose calls are kept
     * in {@code calls} (handler, data, callback id) for the test to hand to the app, and whose
     * _handleMessageFromNative takes the app's answers as the page's bridge does.
     */
    static org.graalvm.polyglot.Context tronPage(List<String[]> calls) {
        org.graalvm.polyglot.Context script = org.graalvm.polyglot.Context.newBuilder("js")
                .option("engine.WarnInterpreterOnly", "false").build();
        script.getBindings("js").putMember("toApp", (org.graalvm.polyglot.proxy.ProxyExecutable) a ->
                calls.add(new String[]{a[0].asString(), a[1].asString(), a[2].asString()}));
        script.eval("js", "var window = globalThis, document = { addEventListener: function () {} }, callbacks = {}, uid = 0;"
                + "window.postMessage = function () {};"
                + "window.WebViewJavascriptBridge = {"
                + "  callHandler: function (name, data, cb) { var id = 'cb_page_' + (++uid); callbacks[id] = cb; toApp(name, data, id); },"
                + "  _handleMessageFromNative: function (json) { var m = JSON.parse(json); callbacks[m.responseId](m.responseData); }"
                + "};");
        script.eval("js", com.github.lzyzsd.jsbridge.BridgeUtil.assetFile2Str(app(), "tronWeb.js"));
        return script;
    }

    /** The last dialog shown, once it holds a view with the id. */
    static android.app.Dialog dialogWith(int id) {
        assertTrue("no dialog with " + app().getResources().getResourceEntryName(id), AppTestSupport.idleUntil(() ->
                ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null, 5_000));
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the activity the app starts next and builds it. */
    static <T extends Activity> T nextActivity(Class<T> cls) {
        assertTrue("no " + cls.getSimpleName() + " started", AppTestSupport.idleUntil(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null, 10_000));
        return startedActivity(cls);
    }

    /**
     * From the wallet list the user creates a bot wallet: the e-mail registration (with the code the server
     * mailed), then the sign-in with that password; the bot account's wallets join the wallet list and become
     * current. Then "forgot password" sets a new one with a fresh code, and only the new password signs in.
     */
    @Test
    public void botWalletRegisterSignInAndResetPassword() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        home.gotoWalletListPage();
        WalletListActivity list = nextActivity(WalletListActivity.class);
        list.findViewById(R.id.btn_add).performClick();
        dialogWith(R.id.fl_new_wallet).findViewById(R.id.fl_new_wallet).performClick();
        dialogWith(R.id.fl_bot_wallet).findViewById(R.id.fl_bot_wallet).performClick();
        Intent loginIntent = Shadows.shadowOf(list).getNextStartedActivityForResult().intent;
        ai.ave.platform.ui.wallet.bot.login.EmailWalletLoginActivity login =
                Robolectric.buildActivity(ai.ave.platform.ui.wallet.bot.login.EmailWalletLoginActivity.class, loginIntent).setup().get();
        // a new bot wallet starts with the registration
        org.robolectric.shadows.ShadowActivity.IntentForResult registerFor = Shadows.shadowOf(login).getNextStartedActivityForResult();
        ai.ave.platform.ui.wallet.bot.login.EmailWalletRegisterActivity register =
                Robolectric.buildActivity(ai.ave.platform.ui.wallet.bot.login.EmailWalletRegisterActivity.class, registerFor.intent).setup().get();
        String email = "trader" + System.nanoTime() % 100000 + "@mail.example";
        ((EditText) register.findViewById(R.id.edt_email_address)).setText(email);
        register.findViewById(R.id.tv_fetch_email_code).performClick();
        assertTrue("no code was mailed", AppTestSupport.idleUntil(() -> server.emailCode(email) != null, 10_000));
        ((EditText) register.findViewById(R.id.edt_email_code)).setText(server.emailCode(email));
        ((EditText) register.findViewById(R.id.edt_password_init)).setText("Bot12345x");
        ((EditText) register.findViewById(R.id.edt_password_repeat)).setText("Bot12345x");
        ((CheckBox) register.findViewById(R.id.cb_user_agreement)).setChecked(true);
        register.findViewById(R.id.btn_confirm).performClick();
        assertTrue("registration did not finish: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                AppTestSupport.idleUntil(register::isFinishing, 10_000));
        login.onActivityResult(registerFor.requestCode, Shadows.shadowOf(register).getResultCode(), Shadows.shadowOf(register).getResultIntent());
        // sign in with the password
        ((EditText) login.findViewById(R.id.edt_email_address)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password)).setText("Bot12345x");
        login.findViewById(R.id.btn_confirm).performClick();
        assertTrue("sign-in did not finish: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                AppTestSupport.idleUntil(login::isFinishing, 10_000));
        list.onActivityResult(4, Shadows.shadowOf(login).getResultCode(), Shadows.shadowOf(login).getResultIntent());
        assertTrue("the bot wallet did not become current", AppTestSupport.idleUntil(() ->
                ai.ave.platform.ui.wallet.WalletConfig.isBotWallet(AveAppUtils.getAppWalletInfo(app())), 10_000));
        AveWalletInfo bot = AveAppUtils.getAppWalletInfo(app());
        System.out.println("bot wallet: " + bot.name + " " + bot.chainDefault + " " + bot.address + " " + bot.bot_addresses);
        assertTrue(bot.bot_addresses, bot.bot_addresses.contains(bot.address));

        // forgot password: a new one with a fresh code
        Intent again = new Intent(app(), ai.ave.platform.ui.wallet.bot.login.EmailWalletLoginActivity.class);
        ai.ave.platform.ui.wallet.bot.login.EmailWalletLoginActivity login2 =
                Robolectric.buildActivity(ai.ave.platform.ui.wallet.bot.login.EmailWalletLoginActivity.class, again).setup().get();
        login2.findViewById(R.id.tv_forget_pwd).performClick();
        Activity reset = startedActivity(ai.ave.platform.ui.wallet.bot.login.ModifyBotWalletPwdActivity.class);
        System.out.println("reset screen: " + texts(reset));
        resetBotPassword(reset, email, "NewBot9876y");
        ((EditText) login2.findViewById(R.id.edt_email_address)).setText(email);
        ((EditText) login2.findViewById(R.id.edt_password)).setText("Bot12345x");
        login2.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.idleUntil(() -> false, 1_500);
        assertTrue("the old password still signs in", !login2.isFinishing());
        ((EditText) login2.findViewById(R.id.edt_password)).setText("NewBot9876y");
        login2.findViewById(R.id.btn_confirm).performClick();
        assertTrue("the new password does not sign in: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                AppTestSupport.idleUntil(login2::isFinishing, 10_000));
    }

    /**
     * With the bot wallet current, the wallet tab opens (the app reads its access token's expiry) and a
     * send from it, once its tip is confirmed, asks for the bot wallet's verification.
     */
    @Test
    public void botWalletTabOpensAndASendAsksForVerification() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo bot = botSignIn(home);
        openWalletTab(home);
        ai.ave.platform.ui.wallet.TransferSendActivity send = WalletTransferSupport.openSend(home);
        View screen = send.getWindow().getDecorView();
        String to = "solana".equals(bot.chainDefault) ? "9TY64Htzn4WTQfPP3ZV5GR8jkqtKsxQqduycG12xGDdB" : "0x70997970c51812dc3a010c7d01b50e0d17dc79c8";
        WalletTransferSupport.type(screen, R.id.edt_to_address, to);
        WalletTransferSupport.type(screen, R.id.edt_transfer_amount, "0.01");
        WalletTransferSupport.click(screen, R.id.btn_confirm);
        WalletTransferSupport.confirmDialog(R.id.btn_confirm);
        assertTrue("the send asks for no verification: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), AppTestSupport.idleUntil(
                () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.tv_email_auth) != null), 5_000));
    }

    /** Drives ModifyBotWalletPwdActivity: e-mail, the code the server mailed, the new password twice. */
    static void resetBotPassword(Activity reset, String email, String newPassword) {
        String before = server.emailCode(email);
        ((EditText) reset.findViewById(R.id.edt_email_address)).setText(email);
        reset.findViewById(R.id.btn_confirm).performClick();
        assertTrue("no code step", AppTestSupport.idleUntil(() -> reset.findViewById(R.id.tv_get_code) != null, 5_000));
        reset.findViewById(R.id.tv_get_code).performClick();
        assertTrue("no new code was mailed", AppTestSupport.idleUntil(() -> server.emailCode(email) != null && !server.emailCode(email).equals(before), 10_000));
        ((EditText) reset.findViewById(R.id.edt_invite_code)).setText(server.emailCode(email));
        reset.findViewById(R.id.btn_confirm).performClick();
        assertTrue("no password step: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                AppTestSupport.idleUntil(() -> reset.findViewById(R.id.edt_password_repeat) != null, 10_000));
        ((EditText) reset.findViewById(R.id.edt_password_init)).setText(newPassword);
        ((EditText) reset.findViewById(R.id.edt_password_repeat)).setText(newPassword);
        reset.findViewById(R.id.btn_confirm).performClick();
        assertTrue("the password was not changed: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                AppTestSupport.idleUntil(() -> reset.findViewById(R.id.edt_password_repeat) == null, 10_000));
        reset.findViewById(R.id.btn_confirm).performClick();
        assertTrue(reset.isFinishing());
    }

    /** Signs in to the seeded bot account from the wallet list, as the bot wallet option does; it becomes current. */
    static AveWalletInfo botSignIn(HomeActivity home) {
        return botSignIn(home, "trader@mail.example", "Trader-1234");
    }

    static AveWalletInfo botSignIn(HomeActivity home, String email, String password) {
        home.gotoWalletListPage();
        WalletListActivity list = nextActivity(WalletListActivity.class);
        Intent intent = new Intent(app(), ai.ave.platform.ui.wallet.bot.login.EmailWalletLoginActivity.class);
        ai.ave.platform.ui.wallet.bot.login.EmailWalletLoginActivity login =
                Robolectric.buildActivity(ai.ave.platform.ui.wallet.bot.login.EmailWalletLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.edt_email_address)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_confirm).performClick();
        assertTrue("bot sign-in: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), AppTestSupport.idleUntil(login::isFinishing, 10_000));
        list.onActivityResult(4, Shadows.shadowOf(login).getResultCode(), Shadows.shadowOf(login).getResultIntent());
        assertTrue(AppTestSupport.idleUntil(() -> ai.ave.platform.ui.wallet.WalletConfig.isBotWallet(AveAppUtils.getAppWalletInfo(app())), 10_000));
        return AveAppUtils.getAppWalletInfo(app());
    }

    /** Opens the Favourites tab's trade page (the bot trade screen for a bot wallet). */
    static ai.ave.platform.ui.wallet.bot.BotTradeFragment openBotTrade(HomeActivity home) {
        home.findViewById(HomeActivity.favouriteMenuId).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> home.findViewById(R.id.tl_head_filter) != null, 5_000));
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.tl_head_filter);
        tabs.getTabAt(2).select();
        androidx.fragment.app.Fragment[] bot = new androidx.fragment.app.Fragment[1];
        assertTrue("no bot trade page", AppTestSupport.idleUntil(() -> {
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof ai.ave.platform.ui.wallet.bot.BotTradeFragment && c.getView() != null) bot[0] = c;
                }
            }
            return bot[0] != null;
        }, 10_000));
        return (ai.ave.platform.ui.wallet.bot.BotTradeFragment) bot[0];
    }

    /** Picks the token to trade on the bot trade page through its token selection (search by symbol). */
    static void selectBotToken(HomeActivity home, ai.ave.platform.ui.wallet.bot.BotTradeFragment trade, String symbol) {
        trade.getView().findViewById(R.id.ll_select_trading_token).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = Shadows.shadowOf(home).getNextStartedActivityForResult();
        ai.ave.platform.ui.wallet.bot.BotTradingTokenSelectionActivity selection =
                Robolectric.buildActivity(ai.ave.platform.ui.wallet.bot.BotTradingTokenSelectionActivity.class, pick.intent).setup().get();
        // the page's own list answer, arriving after the search's, would replace the search results
        AppTestSupport.awaitAnswers();
        ((EditText) selection.findViewById(R.id.edt_search_token)).setText(symbol);
        androidx.recyclerview.widget.RecyclerView found = selection.findViewById(R.id.lv_bot_token_list);
        boolean listed = AppTestSupport.idleUntil(() -> {
            relayout(found);
            return found.getChildCount() > 0 && AppTestSupport.visibleTexts(found.getChildAt(0)).contains(symbol);
        }, 10_000);
        assertTrue("search for " + symbol + ": " + AppTestSupport.visibleTexts(found), listed);
        found.getChildAt(0).performClick();
        assertTrue(AppTestSupport.idleUntil(selection::isFinishing, 5_000));
        Shadows.shadowOf(home).receiveResult(pick.intent, Shadows.shadowOf(selection).getResultCode(), Shadows.shadowOf(selection).getResultIntent());
        assertTrue(AppTestSupport.idleUntil(() -> symbol.equals(trade.coinInfo.symbol), 5_000));
    }

    /**
     * With the bot wallet, the user picks a token on the Favourites tab's trade page and buys it with the
     * first quick amount; the server runs the swap: the wallet's SOL goes down by that amount and it holds the token,
     * which the positions tab lists with its amount and worth (and offers to sell and share).
     */
    @Test
    public void botWalletBuysAToken() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo bot = botSignIn(home);
        ai.ave.platform.ui.wallet.bot.BotTradeFragment trade = openBotTrade(home);
        selectBotToken(home, trade, "PSEAL");
        String token = trade.coinInfo.token;
        String sol = addressOf(bot, "solana");
        java.math.BigDecimal solBefore = server.balance("solana", sol, "So11111111111111111111111111111111111111112");
        java.math.BigDecimal tokenBefore = server.balance("solana", sol, token);
        View page = trade.tokenFragment.getView();
        TextView quick = page.findViewById(R.id.tv_one_key_trading_index_one);
        quick.performClick();
        String amount = String.valueOf(trade.tokenFragment.fastBuyAmounts[0]);
        System.out.println("quick amount button: " + quick.getText() + " (" + amount + " SOL)");
        page.findViewById(R.id.ll_trade).performClick();
        boolean bought = AppTestSupport.idleUntil(() -> server.balance("solana", sol, token).compareTo(tokenBefore) > 0, 10_000);
        assertTrue("no buy went through: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), bought);
        java.math.BigDecimal spent = solBefore.subtract(server.balance("solana", sol, "So11111111111111111111111111111111111111112"));
        System.out.println("bought " + server.balance("solana", sol, token).subtract(tokenBefore) + " PSEAL for " + spent + " SOL");
        assertTrue("spent " + spent, spent.compareTo(new java.math.BigDecimal(amount)) >= 0
                && spent.compareTo(new java.math.BigDecimal(amount).add(new java.math.BigDecimal("0.01"))) < 0);

        // the positions tab lists the holding: the amount held and its worth at the current price; its sell offers
        // that amount, and its PnL card shows that worth and the profit over the average buy price
        double held = server.balance("solana", sol, token).doubleValue();
        Fragment positions = trade.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ai.ave.platform.ui.wallet.bot.BotTradingMyPositionsFragment).findFirst().orElse(null);
        androidx.recyclerview.widget.RecyclerView rows = positions.getView().findViewById(R.id.rv_my_positions);
        View[] row = new View[1];
        assertTrue("no PSEAL position of " + held + ": " + AppTestSupport.visibleTexts(rows), AppTestSupport.idleUntil(() -> {
            relayout(rows);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (AppTestSupport.visibleTexts(rows.getChildAt(i)).contains("PSEAL")) row[0] = rows.getChildAt(i);
            }
            return row[0] != null && Math.abs(usd(((TextView) row[0].findViewById(R.id.tv_amount)).getText().toString()).doubleValue() - held) < 0.01;
        }, 10_000));
        double price = usd(((TextView) row[0].findViewById(R.id.tv_current_price)).getText().toString()).doubleValue();
        System.out.println("position: " + AppTestSupport.visibleTexts(row[0]));
        assertEquals(held * price, usd(((TextView) row[0].findViewById(R.id.tv_hold_value)).getText().toString()).doubleValue(), held * price / 100);
        row[0].findViewById(R.id.tv_sell).performClick();
        android.app.Dialog sell = dialogWith(R.id.btn_sell);
        assertEquals(held, usd(((TextView) sell.findViewById(R.id.tv_balance)).getText().toString()).doubleValue(), 0.01);
        sell.dismiss();
        row[0].findViewById(R.id.iv_share).performClick();
        ai.ave.platform.ui.wallet.bot.BotTradingPNLShareActivity card = nextActivity(ai.ave.platform.ui.wallet.bot.BotTradingPNLShareActivity.class);
        System.out.println("position PnL card: " + texts(card));
        assertEquals(held * price, usd(((TextView) card.findViewById(R.id.tv_pnl_share_position)).getText().toString()).doubleValue(), held * price / 100);
        String profit = ((TextView) card.findViewById(R.id.tv_pnl_share_profit_and_loss)).getText().toString();
        assertTrue("profit " + profit, profit.matches("-?\\$[0-9.,]+"));
    }

    /**
     * On the bot wallet's trade page in the current-price mode, the user starts the amount with the decimal
     * point; the page stays and shows no estimate for the lone point.
     */
    @Test
    public void botTradeAmountStartsWithAPoint() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        botSignIn(home);
        ai.ave.platform.ui.wallet.bot.BotTradeFragment trade = openBotTrade(home);
        View page = trade.tokenFragment.getView();
        page.findViewById(R.id.btn_trade_mode).performClick();
        dialogWith(R.id.tv_mode_current_price).findViewById(R.id.tv_mode_current_price).performClick();
        ((EditText) page.findViewById(R.id.edt_buy_amount)).setText(".");
        assertEquals("--", ((TextView) page.findViewById(R.id.tv_expected_receive)).getText().toString());
    }

    /** A shown dollar amount ("$0.58") as a number. */
    static java.math.BigDecimal usd(String shown) {
        return new java.math.BigDecimal(shown.replace("$", "").replace(",", "").trim());
    }

    static String addressOf(AveWalletInfo bot, String chain) {
        for (Object o : com.alibaba.fastjson.JSON.parseArray(bot.bot_addresses)) {
            com.alibaba.fastjson.JSONObject a = (com.alibaba.fastjson.JSONObject) o;
            if (chain.equals(a.getString("chain"))) return a.getString("address");
        }
        throw new AssertionError("no " + chain + " address in " + bot.bot_addresses);
    }

    /**
     * From the wallet tab's "+" the user searches a token by symbol, adds it, and goes back; the server keeps it
     * on the wallet's list and the wallet tab lists it. Then, from the search screen's custom-token entry
     * (CustomTokenActivity), the user types a contract address; the app reads the token from the contract, and
     * once the user confirms its details, the wallet tab lists it too.
     */
    @Test
    public void addATokenToTheWallet() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        importWallet("bsc", MNEMONIC);
        openWalletTab(home);
        home.findViewById(R.id.v_token_add).performClick();
        ai.ave.platform.ui.TokenSearchActivity search = startedActivity(ai.ave.platform.ui.TokenSearchActivity.class);
        ((EditText) search.findViewById(R.id.edt_search)).setText("SYRUP");
        android.widget.ListView results = search.findViewById(R.id.lv_search_result);
        assertTrue("no search result: " + texts(search), AppTestSupport.idleUntil(() -> results.getAdapter().getCount() > 0, 10_000));
        View row = results.getAdapter().getView(0, null, results);
        assertTrue(AppTestSupport.visibleTexts(row).toString(), AppTestSupport.visibleTexts(row).toString().contains("SYRUP"));
        results.performItemClick(row, 0, 0);
        assertTrue(search.isFinishing());
        Fragment wallet = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(HomeActivity.moreMenuId));
        wallet.onActivityResult(3, Shadows.shadowOf(search).getResultCode(), Shadows.shadowOf(search).getResultIntent());
        System.out.println("wallet tab after adding: " + texts(home));
        assertTrue("the added token is not on the wallet tab", listedOnWalletTab(wallet, "SYRUP"));

        // a token by its contract address, from the search screen's custom-token entry; its symbol is read
        // from the contract over the chain's node
        assertFalse("the wallet holds BLION already", showsRow(((ai.ave.platform.ui.HomeWalletFragment) wallet).balanceList, "BLION"));
        home.findViewById(R.id.v_token_add).performClick();
        ai.ave.platform.ui.TokenSearchActivity search2 = startedActivity(ai.ave.platform.ui.TokenSearchActivity.class);
        search2.findViewById(R.id.tv_custom_token).performClick();
        ai.ave.platform.ui.CustomTokenActivity custom = startedActivity(ai.ave.platform.ui.CustomTokenActivity.class);
        ((EditText) custom.findViewById(R.id.edt_contract_address)).setText(BLION_TOKEN);
        custom.findViewById(R.id.btn_confirm).performClick();
        assertTrue("no token details: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), AppTestSupport.idleUntil(() ->
                ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.tv_contract_symbol) != null, 10_000));
        android.app.Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("BLION", ((TextView) details.findViewById(R.id.tv_contract_symbol)).getText().toString());
        assertEquals("Baby Lion", ((TextView) details.findViewById(R.id.tv_contract_name)).getText().toString());
        details.findViewById(R.id.btn_confirm).performClick();
        assertTrue(custom.isFinishing());
        search2.onActivityResult(1, Shadows.shadowOf(custom).getResultCode(), Shadows.shadowOf(custom).getResultIntent());
        assertTrue(search2.isFinishing());
        wallet.onActivityResult(3, Shadows.shadowOf(search2).getResultCode(), Shadows.shadowOf(search2).getResultIntent());
        assertTrue("the custom token is not on the wallet tab", listedOnWalletTab(wallet, "BLION"));
    }

    static final String BLION_TOKEN = "0x88775c1803c5eef636fa33099b117efec24f3795";

    /** Whether the list, scrolled row by row, shows the text. */
    static boolean showsRow(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            relayout(list);
            if (AppTestSupport.visibleTexts(list).contains(text)) return true;
        }
        return false;
    }

    /** Whether the wallet tab's token list comes to show the symbol. */
    static boolean listedOnWalletTab(Fragment wallet, String symbol) throws Exception {
        java.util.function.BooleanSupplier shown = () -> showsRow(((ai.ave.platform.ui.HomeWalletFragment) wallet).balanceList, symbol);
        boolean listed = AppTestSupport.idleUntil(shown, 5_000);
        if (!listed) {
            // the app sends the add and the list request at once; when the list is answered first, the user pulls
            // the tab to refresh it
            View refresh = wallet.getView().findViewById(R.id.refresh_layout);
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
            listed = AppTestSupport.idleUntil(shown, 5_000);
        }
        return listed;
    }

    /** A RecyclerView under the root whose rows (after a layout pass) show the given text. */
    static androidx.recyclerview.widget.RecyclerView findRecyclerShowing(View root, String... anyOf) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView && root.getVisibility() == View.VISIBLE) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) root;
            relayout(rv);
            List<String> shown = AppTestSupport.visibleTexts(rv);
            if (shown.contains(anyOf[anyOf.length - 1])) return rv;
        }
        if (root instanceof android.view.ViewGroup && root.getVisibility() == View.VISIBLE) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView rv = findRecyclerShowing(g.getChildAt(i), anyOf);
                if (rv != null) return rv;
            }
        }
        return null;
    }

    static final String BNB = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
    static final String SYRUP = "0xe49ecf627140d7f0be408643e8e81e441fd2da04";
    static final String USDT_BSC = "0x55d398326f99059ff775485246999027b3197955";

    /**
     * On a token page (opened as MarketActivity.start opens it) the user taps Buy; the quick-swap sheet
     * (AveKlineSwapDialogFragment) quotes the typed amount of its pay coin (USDT on BSC), and Buy approves the pay
     * coin, signs and sends the swap: the wallet receives the quoted amount and pays the USDT. The user closes the
     * sheet before the answer: the swap is still reported as sent. On a Solana token the sheet's pay coin is Solana
     * USDT, with its balance and a quote.
     */
    @Test
    public void quickSwapBuysOnTheTokenPage() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = importWallet("bsc", SWAP_MNEMONIC);
        server.fund("bsc", wallet.address, BNB, "1");
        server.fund("bsc", wallet.address, USDT_BSC, "100");
        ai.ave.platform.model.CoinInfo coin = new ai.ave.platform.model.CoinInfo();
        coin.token = SYRUP;
        coin.chain = "bsc";
        coin.symbol = "SYRUP";
        coin.decimals = 18;
        ai.ave.platform.ui.wallet.swap.AveKlineSwapDialogFragment swapSheet = openQuickSwap(home, coin);
        View view = swapSheet.getView();
        TextView balance = view.findViewById(R.id.tv_available_balance);
        assertTrue("pay balance: " + balance.getText(), AppTestSupport.idleUntil(() -> balance.getText().toString().contains("100"), 10_000));
        ((EditText) view.findViewById(R.id.edt_buy_amount)).setText("25");
        TextView receive = view.findViewById(R.id.tv_receive_amount);
        assertTrue("no quote: " + receive.getText(), AppTestSupport.idleUntil(() -> receive.getText().toString().startsWith("≈"), 10_000));
        java.math.BigDecimal quoted = new java.math.BigDecimal(receive.getText().toString().substring(1));
        System.out.println("quick swap sheet: " + AppTestSupport.visibleTexts(view));
        TextView tradeText = view.findViewById(R.id.tv_trade_text);
        String buyLabel = tradeText.getText().toString();
        view.findViewById(R.id.ll_trade).performClick();
        // paying with a token: the first tap approves it; the button comes back once the approval is on chain
        assertTrue("approving: " + tradeText.getText(), AppTestSupport.idleUntil(() -> !buyLabel.equals(tradeText.getText().toString()), 5_000));
        assertTrue("approving: " + tradeText.getText() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                AppTestSupport.idleUntil(() -> buyLabel.equals(tradeText.getText().toString()), 15_000));
        // the user taps again a moment later (the sheet drops taps within a second of the last)
        AppTestSupport.idleUntil(() -> false, 1_100);
        view.findViewById(R.id.ll_trade).performClick();
        swapSheet.dismiss();
        boolean swapped = AppTestSupport.idleUntil(() -> server.balance("bsc", wallet.address, SYRUP).signum() > 0, 10_000);
        assertTrue("the swap did not go through: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), swapped);
        assertTrue("the sent swap is not reported: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), AppTestSupport.idleUntil(
                () -> app().getString(R.string.transaction_committed).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5_000));
        java.math.BigDecimal got = server.balance("bsc", wallet.address, SYRUP);
        java.math.BigDecimal usdtLeft = server.balance("bsc", wallet.address, USDT_BSC);
        System.out.println("quoted " + quoted + ", received " + got + " SYRUP; USDT left " + usdtLeft);
        assertEquals(0, quoted.compareTo(got));
        assertEquals(0, new java.math.BigDecimal("75").compareTo(usdtLeft));

        // on Solana the sheet pays in its default pay coin there, Solana USDT: its balance and a quote
        AveWalletInfo sol = importWallet("solana", SWAP_MNEMONIC);
        server.fund("solana", sol.address, "Es9vMFrzaCERmJfrF4H2FYD4KCoNkY11McCe8BenwNYB", "60");
        coin = new ai.ave.platform.model.CoinInfo();
        coin.token = "E7SQJjn6JG6acTcME1qzdUiqd9P74q5y3zPX7T4Z1of4";
        coin.chain = "solana";
        coin.symbol = "PSEAL";
        coin.decimals = 9;
        View solSheet = openQuickSwap(home, coin).getView();
        TextView solBalance = solSheet.findViewById(R.id.tv_available_balance);
        assertTrue("pay balance: " + solBalance.getText(), AppTestSupport.idleUntil(() -> "60 USDT".contentEquals(solBalance.getText()), 10_000));
        ((EditText) solSheet.findViewById(R.id.edt_buy_amount)).setText("20");
        TextView solReceive = solSheet.findViewById(R.id.tv_receive_amount);
        assertTrue("no quote: " + solReceive.getText(), AppTestSupport.idleUntil(() -> solReceive.getText().toString().startsWith("≈"), 10_000));
    }

    /** The quick-swap sheet's swap-app link, tapped before the app's global config has come: it does nothing, and no crash. */
    @Test
    public void swapAppLinkBeforeTheConfigLoads() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        importWallet("bsc", SWAP_MNEMONIC);
        ai.ave.platform.model.CoinInfo coin = new ai.ave.platform.model.CoinInfo();
        coin.token = SYRUP;
        coin.chain = "bsc";
        coin.symbol = "SYRUP";
        coin.decimals = 18;
        View sheet = openQuickSwap(home, coin).getView();
        ai.ave.platform.AveCacheData.globalConfig = null; // its request has not answered yet
        while (Shadows.shadowOf(app()).getNextStartedActivity() != null) ;
        sheet.findViewById(R.id.tv_aveswap).performClick();
        assertEquals(null, Shadows.shadowOf(app()).getNextStartedActivity());
    }

    /** A token page's My transactions, the history icon: the swap history page's title names it. */
    @Test
    public void swapHistoryTitleNamesThePage() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        importWallet("bsc", SWAP_MNEMONIC);
        ai.ave.platform.ui.MarketFragment page = openSyrupMyTransactions(home);
        View icon = page.contentBinding.solTxsView.getRoot().findViewById(R.id.iv_transaction_history);
        assertTrue("no swap history icon", AppTestSupport.idleUntil(icon::isShown, 5_000));
        icon.performClick();
        ai.ave.platform.ui.BaseFmContainerActivity history = startedActivity(ai.ave.platform.ui.BaseFmContainerActivity.class);
        assertTrue(AppTestSupport.idleUntil(() -> history.findViewById(R.id.tv_page_title) != null, 5_000));
        assertEquals("Swap history", ((TextView) history.findViewById(R.id.tv_page_title)).getText().toString());
    }

    /** Opens SYRUP's page (BSC) as MarketActivity.start does, on its My transactions tab. */
    private static ai.ave.platform.ui.MarketFragment openSyrupMyTransactions(HomeActivity home) {
        ai.ave.platform.model.CoinInfo coin = new ai.ave.platform.model.CoinInfo();
        coin.token = SYRUP;
        coin.chain = "bsc";
        coin.symbol = "SYRUP";
        coin.decimals = 18;
        ai.ave.platform.ui.MarketActivity.start(home, coin);
        ai.ave.platform.ui.MarketFragment page = (ai.ave.platform.ui.MarketFragment)
                startedActivity(ai.ave.platform.ui.MarketActivity.class).getMarketFragment();
        AppTestSupport.awaitAnswers();
        for (int i = 0; i < page.binding.tlDetail.getTabCount(); i++) {
            if (app().getString(R.string.my_transaction).contentEquals(page.binding.tlDetail.getTabAt(i).getText())) page.binding.tlDetail.getTabAt(i).select();
        }
        return page;
    }

    /** Opens a token page as MarketActivity.start does and taps Buy: the quick-swap sheet's view. */
    static ai.ave.platform.ui.wallet.swap.AveKlineSwapDialogFragment openQuickSwap(HomeActivity home, ai.ave.platform.model.CoinInfo coin) {
        ai.ave.platform.ui.MarketActivity.start(home, coin);
        ai.ave.platform.ui.MarketActivity market = startedActivity(ai.ave.platform.ui.MarketActivity.class);
        ai.ave.platform.ui.wallet.swap.AveKlineSwapDialogFragment[] sheet = new ai.ave.platform.ui.wallet.swap.AveKlineSwapDialogFragment[1];
        // Buy answers "loading" until the token page has its data: the user taps again until the sheet opens
        assertTrue("no quick-swap sheet: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), AppTestSupport.idleUntil(() -> {
            sheet[0] = (ai.ave.platform.ui.wallet.swap.AveKlineSwapDialogFragment)
                    market.getSupportFragmentManager().findFragmentByTag("AveKlineSwapDialogFragment");
            if (sheet[0] == null) {
                market.findViewById(R.id.bt_market_buy).performClick();
                AppTestSupport.idleUntil(() -> false, 300);
            }
            return sheet[0] != null && sheet[0].getView() != null;
        }, 15_000));
        return sheet[0];
    }

    /** Places a limit buy of the token on the bot trade page: trade mode → limit order, amount, limit price, trade. */
    private static void placeLimitBuy(ai.ave.platform.ui.wallet.bot.BotTradeFragment trade, String amount, String price) {
        View page = trade.tokenFragment.getView();
        page.findViewById(R.id.btn_trade_mode).performClick();
        dialogWith(R.id.tv_mode_limit_order).findViewById(R.id.tv_mode_limit_order).performClick();
        ((EditText) page.findViewById(R.id.edt_buy_amount)).setText(amount);
        ((EditText) page.findViewById(R.id.edt_limit_price)).setText(price);
        page.findViewById(R.id.ll_trade).performClick();
    }

    /**
     * With the bot wallet the user places a limit buy below the price; the order tab lists it as pending
     * (amount and limit price as entered) and the server holds it; cancelling it from the row removes it.
     */
    @Test
    public void botLimitOrderListedAndCancelled() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo bot = botSignIn(home);
        ai.ave.platform.ui.wallet.bot.BotTradeFragment trade = openBotTrade(home);
        selectBotToken(home, trade, "JMOON");
        placeLimitBuy(trade, "0.3", "0.75");
        androidx.fragment.app.Fragment entrust = trade.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ai.ave.platform.ui.wallet.bot.BotTradingEntrustFragment).findFirst().orElse(null);
        assertNotNull("no order tab", entrust);
        androidx.recyclerview.widget.RecyclerView orders = entrust.getView().findViewById(R.id.recyclerView);
        boolean listed = AppTestSupport.idleUntil(() -> {
            relayout(orders);
            return orders.getChildCount() > 0 && AppTestSupport.visibleTexts(orders.getChildAt(0)).contains("JMOON");
        }, 15_000);
        assertTrue("no pending order: " + AppTestSupport.visibleTexts(orders) + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), listed);
        List<String> row = AppTestSupport.visibleTexts(orders.getChildAt(0));
        System.out.println("pending order row: " + row);
        assertTrue(row.toString(), row.toString().contains("0.75"));
        orders.getChildAt(0).findViewById(R.id.tv_cancel).performClick();
        dialogWith(R.id.tv_delete).findViewById(R.id.tv_delete).performClick();
        boolean gone = AppTestSupport.idleUntil(() -> {
            relayout(orders);
            return !AppTestSupport.visibleTexts(orders).contains("JMOON");
        }, 10_000);
        assertTrue("the order is still listed: " + AppTestSupport.visibleTexts(orders), gone);
    }

    /**
     * With the bot wallet the user places a limit buy of a BSC token; on that token's page, My transactions,
     * the first tap on Orders lists the order (the order panel was built without the token and chain, so it loaded
     * nothing until "This token only" was toggled).
     */
    @Test
    public void botLimitOrderListedOnTheTokenPage() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        botSignIn(home);
        ai.ave.platform.ui.wallet.bot.BotTradeFragment trade = openBotTrade(home);
        selectBotToken(home, trade, "SYRUP");
        placeLimitBuy(trade, "0.3", "2.0");
        AppTestSupport.awaitAnswers();
        ai.ave.platform.ui.MarketFragment page = openSyrupMyTransactions(home);
        View info = page.contentBinding.botTxsView.getRoot();
        assertTrue("no bot trades/orders switch", AppTestSupport.idleUntil(info::isShown, 5_000));
        info.findViewById(R.id.rb_order).performClick();
        View screen = page.requireActivity().getWindow().getDecorView();
        boolean listed = AppTestSupport.idleUntil(() -> {
            relayout(screen);
            androidx.recyclerview.widget.RecyclerView orders = info.findViewById(R.id.recyclerView);
            return orders != null && orders.getChildCount() > 0 && AppTestSupport.visibleTexts(orders.getChildAt(0)).contains("SYRUP");
        }, 10_000);
        assertTrue("the order is not listed: " + AppTestSupport.visibleTexts(info), listed);
    }

    /**
     * After a bot buy, a rise of the price and a sell of the whole holding, the trade page's history lists both
     * trades; sharing the sell opens the PnL card with the token, the wallet, the average buy and sell prices of those
     * trades and a gain. A bot account of its own (seeded "pnl@mail.example") keeps other tests' trades out.
     */
    @Test
    public void botTradeHistoryAndPnlShare() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo bot = botSignIn(home, "pnl@mail.example", "Pnl-Trader-55");
        ai.ave.platform.ui.wallet.bot.BotTradeFragment trade = openBotTrade(home);
        selectBotToken(home, trade, "PSEAL");
        String sol = addressOf(bot, "solana");
        String token = trade.coinInfo.token;
        java.math.BigDecimal before = server.balance("solana", sol, token);
        View page = trade.tokenFragment.getView();
        page.findViewById(R.id.tv_one_key_trading_index_two).performClick();
        page.findViewById(R.id.ll_trade).performClick();
        assertTrue("no buy went through", AppTestSupport.idleUntil(() -> server.balance("solana", sol, token).compareTo(before) > 0, 10_000));
        // the market moves up half before the sell (set back at the end: the server is shared by the JVM's tests)
        server.tick(token + "-solana", 0.87);
        try {
            sellAllAndShare(trade, sol, token);
        } finally {
            server.tick(token + "-solana", 0.58);
        }
    }

    private static void sellAllAndShare(ai.ave.platform.ui.wallet.bot.BotTradeFragment trade, String sol, String token) {
        View page = trade.tokenFragment.getView();
        // sell it all again: the sell side's quick choices are shares of the holding
        ((android.widget.RadioButton) page.findViewById(R.id.rb_trading_type_sell)).setChecked(true);
        page.findViewById(R.id.tv_one_key_trading_index_four).performClick();
        assertTrue("the holding did not load", AppTestSupport.idleUntil(() -> {
            String amount = trade.tokenFragment.readInputAmount();
            return !android.text.TextUtils.isEmpty(amount) && Double.parseDouble(amount) > 0;
        }, 10_000));
        java.math.BigDecimal held = server.balance("solana", sol, token);
        AppTestSupport.idleUntil(() -> false, 1_100); // the trade button drops taps within a second of the last
        page.findViewById(R.id.ll_trade).performClick();
        assertTrue("no sell went through: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                AppTestSupport.idleUntil(() -> server.balance("solana", sol, token).compareTo(held.movePointLeft(2)) < 0, 10_000));

        trade.getView().findViewById(R.id.iv_trade_history).performClick();
        ai.ave.platform.ui.wallet.bot.BotTradingHistoryRecordActivity history = nextActivity(ai.ave.platform.ui.wallet.bot.BotTradingHistoryRecordActivity.class);
        androidx.recyclerview.widget.RecyclerView records = history.findViewById(R.id.rv_bot_trade_history_record);
        boolean listed = AppTestSupport.idleUntil(() -> {
            relayout(records);
            return records.getChildCount() > 1 && AppTestSupport.visibleTexts(records.getChildAt(0)).contains("PSEAL");
        }, 10_000);
        assertTrue("history: " + texts(history), listed);
        System.out.println("history rows: " + AppTestSupport.visibleTexts(records.getChildAt(0)) + " / " + AppTestSupport.visibleTexts(records.getChildAt(1)));
        String sellPrice = ((TextView) records.getChildAt(0).findViewById(R.id.tv_transaction_record_price)).getText().toString();
        String buyPrice = ((TextView) records.getChildAt(1).findViewById(R.id.tv_transaction_record_price)).getText().toString();
        records.getChildAt(0).findViewById(R.id.ll_transaction_token_basic_info).performClick();
        ai.ave.platform.ui.wallet.bot.BotTradingPNLShareActivity share = nextActivity(ai.ave.platform.ui.wallet.bot.BotTradingPNLShareActivity.class);
        TextView symbol = share.findViewById(R.id.tv_pnl_share_by_history_coin_symbol);
        assertTrue("PnL card: " + texts(share), AppTestSupport.idleUntil(() -> "PSEAL".equals(symbol.getText().toString()), 10_000));
        System.out.println("PnL card: " + texts(share));
        assertEquals(sol.substring(0, 6) + "..." + sol.substring(sol.length() - 6),
                ((TextView) share.findViewById(R.id.tv_pnl_share_by_history_wallet_address)).getText().toString());
        assertEquals(0, usd(buyPrice).compareTo(usd(((TextView) share.findViewById(R.id.tv_pnl_share_by_history_avg_buy_price)).getText().toString())));
        assertEquals(0, usd(sellPrice).compareTo(usd(((TextView) share.findViewById(R.id.tv_pnl_share_by_history_avg_sell_price)).getText().toString())));
        assertTrue("buy " + buyPrice + " sell " + sellPrice, usd(sellPrice).compareTo(usd(buyPrice)) > 0);
        String change = ((TextView) share.findViewById(R.id.tv_pnl_share_by_history_change)).getText().toString();
        assertTrue("PnL change " + change, change.startsWith("+"));
    }

    /**
     * Calls a native handler of a BridgeWebView as the page's bridge script does (window.WebViewJavascriptBridge
     * .callHandler → the "WebViewJavascriptBridgeNative" interface), after the host reported the page loaded.
     */
    static void callBridgeHandler(com.github.lzyzsd.jsbridge.BridgeWebView view, String handler, String data, String callbackId) throws Exception {
        web(view).getWebViewClient().onPageFinished(view, web(view).getLastLoadedUrl());
        Object bridge = web(view).getJavascriptInterface("WebViewJavascriptBridgeNative");
        String message = new org.json.JSONObject().put("handlerName", handler).put("data", data).put("callbackId", callbackId).toString();
        bridge.getClass().getMethod("send", String.class).invoke(bridge, message);
    }

    /** Calls the handler, confirms with the password, and gives the page's answer with that callback id once it has it. */
    static String answerAfterPassword(com.github.lzyzsd.jsbridge.BridgeWebView view, String handler, String data, String callbackId, long millis) throws Exception {
        callBridgeHandler(view, handler, data, callbackId);
        enterPassword("Passw0rd!");
        boolean answered = AppTestSupport.idleUntil(() -> String.valueOf(web(view).getLastEvaluatedJavascript()).contains(callbackId), millis);
        String reply = web(view).getLastEvaluatedJavascript();
        System.out.println("page got: " + reply);
        assertTrue("the page got no answer", answered);
        return reply;
    }

    /**
     * A Tron wallet opens "Energy and bandwidth" from the wallet tab's tools; the staking page asks the app to
     * stake TRX for energy (its freezeBalanceV2 bridge call); after the password the app signs and broadcasts the
     * stake: the page gets the transaction id, the TRX leaves the balance and the node grants energy for it.
     */
    @Test
    public void stakeTrxForEnergy() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = importWallet("tron", TRON_MNEMONIC);
        server.fund("tron", wallet.address, "T9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb", "500");
        openWalletTab(home);
        // the wallet tab shows the TRX the node holds, also once the Tron balances are read back from the explorer
        androidx.recyclerview.widget.RecyclerView tokens = home.walletFragment.balanceList;
        assertTrue("no TRX on the wallet tab", AppTestSupport.idleUntil(() -> showsRow(tokens, "TRX"), 10_000));
        AppTestSupport.awaitAnswers();
        AppTestSupport.idleUntil(() -> false, 500);
        relayout(tokens);
        System.out.println("wallet tab: " + AppTestSupport.visibleTexts(tokens));
        assertTrue("TRX is not shown as 500: " + AppTestSupport.visibleTexts(tokens), AppTestSupport.visibleTexts(tokens).contains("500"));
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.tl_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (app().getString(R.string.tool).equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        }
        androidx.recyclerview.widget.RecyclerView tools = home.findViewById(R.id.rv_chain_tools);
        android.widget.GridView[] grid = new android.widget.GridView[1];
        assertTrue("no tools", AppTestSupport.idleUntil(() -> {
            relayout(tools);
            return tools.getChildCount() > 0 && (grid[0] = tools.getChildAt(0).findViewById(R.id.gv_chain_tools)).getAdapter() != null
                    && grid[0].getAdapter().getCount() > 0;
        }, 10_000));
        // every tool is laid out in the grid (a plain GridView in the list's row measured one row of three)
        AppTestSupport.idleUntil(() -> false, 500);
        assertEquals("tools shown: " + AppTestSupport.visibleTexts(grid[0]), grid[0].getAdapter().getCount(), grid[0].getChildCount());
        View energy = null;
        for (int i = 0; i < grid[0].getChildCount(); i++) {
            View cell = grid[0].getChildAt(i);
            if (cell.isShown() && AppTestSupport.visibleTexts(cell).contains(app().getString(R.string.energy_bandwidth))) energy = cell;
        }
        assertNotNull("no energy tool shown for a Tron wallet", energy);
        energy.performClick();
        ai.ave.platform.ui.wallet.TronEnergyWebActivity staking = startedActivity(ai.ave.platform.ui.wallet.TronEnergyWebActivity.class);
        System.out.println("staking page: " + web(staking.webView).getLastLoadedUrl());
        String stake = new org.json.JSONObject().put("owner_address", wallet.address).put("frozen_balance", 100_000_000L)
                .put("resource", "ENERGY").put("visible", true).toString();
        String reply = answerAfterPassword(staking.webView, "freezeBalanceV2", stake, "cb_1", 10_000);
        java.util.regex.Matcher txid = java.util.regex.Pattern.compile("responseData\\\\\":\\\\\"([0-9a-f]{64})").matcher(reply);
        assertTrue(reply, txid.find());
        assertEquals(0, new java.math.BigDecimal("400").compareTo(server.balance("tron", wallet.address, "T9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb")));
    }

    /**
     * The Tron signer behind the DApp browser's tron_sign / tron_signMessage handlers: a transaction is signed over
     * its txID and a message over keccak-256 of the TRON header and the message, and each signature recovers to the
     * key's address; an unset, malformed or already signed input is refused.
     */
    @Test
    public void tronWebSignaturesRecoverToTheKey() {
        String key = "8e812436a0e3323166e1f0e8ba79e19e217b2c4a53c970d4cca0cfb1078979df";
        org.web3j.crypto.ECKeyPair pair = org.web3j.crypto.ECKeyPair.create(new java.math.BigInteger(key, 16));
        ai.ave.platform.ui.tron.bridge.TronWeb tron = new ai.ave.platform.ui.tron.bridge.TronWeb(app(), new android.webkit.WebView(app()));
        java.util.Map<String, Object>[] out = new java.util.Map[1];
        tron.sign("{\"txID\":\"00\"}", r -> { out[0] = r; return kotlin.Unit.INSTANCE; });
        assertEquals("TronWeb instance is not set up", out[0].get("error"));
        boolean[] ok = new boolean[1];
        tron.setup(false, "12zz", "", "https://api.trongrid.io", r -> { ok[0] = r; return kotlin.Unit.INSTANCE; });
        assertTrue(!ok[0]);
        tron.setup(false, key, "", "https://api.trongrid.io", r -> { ok[0] = r; return kotlin.Unit.INSTANCE; });
        assertTrue(ok[0]);

        String txId = org.web3j.utils.Numeric.toHexStringNoPrefix(org.web3j.crypto.Hash.sha256("raw tx".getBytes()));
        tron.sign("{\"txID\":\"" + txId + "\",\"raw_data\":{},\"raw_data_hex\":\"" + org.web3j.utils.Numeric.toHexStringNoPrefix("raw tx".getBytes()) + "\"}", r -> { out[0] = r; return kotlin.Unit.INSTANCE; });
        String sig = ((List<String>) out[0].get("signature")).get(0);
        assertEquals(pair.getPublicKey(), recover(org.web3j.utils.Numeric.hexStringToByteArray(txId), sig));
        tron.sign("{\"txID\":\"" + txId + "\",\"signature\":[\"" + sig + "\"]}", r -> { out[0] = r; return kotlin.Unit.INSTANCE; });
        assertEquals("Transaction is already signed", out[0].get("error"));
        tron.sign("{\"raw_data\":{}}", r -> { out[0] = r; return kotlin.Unit.INSTANCE; });
        assertEquals("Invalid transaction provided", out[0].get("error"));

        String[] signed = new String[1];
        tron.signMessage("0x48656c6c6f", (done, s) -> { signed[0] = done ? s : "refused: " + s; return kotlin.Unit.INSTANCE; });
        byte[] digest = org.web3j.crypto.Hash.sha3(concat("\u0019TRON Signed Message:\n32".getBytes(java.nio.charset.StandardCharsets.UTF_8),
                org.web3j.utils.Numeric.hexStringToByteArray("48656c6c6f")));
        assertEquals(pair.getPublicKey(), recover(digest, signed[0]));
        tron.signMessage("not hex", (done, s) -> { signed[0] = done ? s : "refused: " + s; return kotlin.Unit.INSTANCE; });
        assertEquals("refused: Expected hex message input", signed[0]);
    }

    /**
     * A Tron transaction whose txID is not the SHA-256 of its raw_data_hex: the DApp signer refuses it, and the
     * wallet's signer signs the raw data's own id, not the stated one.
     */
    @Test
    public void tronSignersSignTheRawDatasOwnId() {
        String key = "8e812436a0e3323166e1f0e8ba79e19e217b2c4a53c970d4cca0cfb1078979df";
        org.web3j.crypto.ECKeyPair pair = org.web3j.crypto.ECKeyPair.create(new java.math.BigInteger(key, 16));
        String rawHex = org.web3j.utils.Numeric.toHexStringNoPrefix("raw tx".getBytes());
        String otherId = org.web3j.utils.Numeric.toHexStringNoPrefix(org.web3j.crypto.Hash.sha256("other tx".getBytes()));
        ai.ave.platform.ui.tron.bridge.TronWeb tron = new ai.ave.platform.ui.tron.bridge.TronWeb(app(), new android.webkit.WebView(app()));
        tron.setup(false, key, "", "https://api.trongrid.io", r -> kotlin.Unit.INSTANCE);
        java.util.Map<String, Object>[] out = new java.util.Map[1];
        tron.sign("{\"txID\":\"" + otherId + "\",\"raw_data\":{},\"raw_data_hex\":\"" + rawHex + "\"}", r -> { out[0] = r; return kotlin.Unit.INSTANCE; });
        assertEquals("Invalid transaction", out[0].get("error"));

        String value = "{\"data\":\"a9059cbb\",\"contract_address\":\"41a614f803b6fd780986a42c78ec9c7f77e6ded13c\","
                + "\"owner_address\":\"41a614f803b6fd780986a42c78ec9c7f77e6ded13c\",\"call_value\":0}";
        String signed = ai.ave.platform.wallet.TronTransactionUtils.sign("{\"txID\":\"" + otherId + "\",\"raw_data\":{\"contract\":[{\"parameter\":{\"value\":"
                + value + "}}],\"expiration\":1,\"timestamp\":1,\"fee_limit\":1},\"raw_data_hex\":\"" + rawHex + "\"}", key);
        String signature = com.alibaba.fastjson.JSON.parseObject(signed).getJSONArray("signature").getString(0);
        assertEquals(pair.getPublicKey(), recover(org.web3j.crypto.Hash.sha256("raw tx".getBytes()), signature));
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] c = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /** The public key that an r ‖ s ‖ v signature over a 32-byte hash recovers. */
    static java.math.BigInteger recover(byte[] hash, String signature) {
        byte[] sig = org.web3j.utils.Numeric.hexStringToByteArray(signature);
        try {
            return org.web3j.crypto.Sign.signedMessageHashToKey(hash, new org.web3j.crypto.Sign.SignatureData(sig[64],
                    java.util.Arrays.copyOfRange(sig, 0, 32), java.util.Arrays.copyOfRange(sig, 32, 64)));
        } catch (java.security.SignatureException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A DApp page opened on a StarkNet wallet asks the wallet to execute a call (its provider's
     * starknet_addInvokeTransaction through the bridge); after the password the StarkNet page signs and sends it from
     * the account (deployed by a first send) and the DApp page's callback gets the transaction hash; the node moved
     * the ETH.
     */
    @Test
    public void starkNetDAppPageGetsAnInvokeExecuted() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = importWallet("starknet", WalletTransferJobsTest.STARK_MNEMONIC);
        server.fund("starknet", wallet.address, WalletTransferJobsTest.STARK_ETH, "0.01");
        openWalletTab(home);
        String to = WalletTransferJobsTest.starkAddress(java.math.BigInteger.valueOf(0xda99));
        WalletTransferJobsTest.starkNetSend(home, to, "0.001");   // deploys the account

        AveAppUtils.openDAppPage(home, "https://dapp-bridge.example/stark", "Stark Hub", "", false, "starknet");
        Robolectric.buildActivity(ai.ave.platform.dapp.DAppProviderActivity.class, Shadows.shadowOf(app()).getNextStartedActivity()).setup();
        ai.ave.platform.ui.starknet.StarkNetDAppProviderActivity browser = startedActivity(ai.ave.platform.ui.starknet.StarkNetDAppProviderActivity.class);
        com.github.lzyzsd.jsbridge.BridgeWebView page = browser.findViewById(R.id.webview);
        String call = "{\"method\":\"starknet_addInvokeTransaction\",\"params\":{\"calls\":[{\"contract_address\":\"" + WalletTransferJobsTest.STARK_ETH
                + "\",\"entry_point\":\"transfer\",\"calldata\":[\"" + to + "\",\"0x11c37937e08000\",\"0x0\"]}]}}";
        String reply = answerAfterPassword(page, "starknet_request", call, "cb_stark", 60_000);
        assertTrue(reply, reply.contains("transaction_hash"));
        assertEquals(0, new java.math.BigDecimal("0.006").compareTo(server.balance("starknet", to, WalletTransferJobsTest.STARK_ETH)));
    }

    static final String SUI_DAPP_MNEMONIC = "margin bounce auction crumble dinosaur cement join access peanut hidden combine curve";

    /** A JSON-RPC call to the Sui node the app uses, as a DApp page makes it: the node's answer. */
    static com.alibaba.fastjson.JSONObject suiRpc(String method, Object... params) {
        java.util.Map<String, Object> call = new java.util.HashMap<>();
        call.put("jsonrpc", "2.0");
        call.put("id", 1);
        call.put("method", method);
        call.put("params", params);
        String[] answer = new String[1];
        ai.ave.platform.http.OkHttpClientManager.getInstance().requestByPost(app(), ai.ave.platform.wallet.SuiTransactionUtils.rpcUrl, call,
                new ai.ave.platform.http.HttpResponseCallback<String>() {
                    @Override public void onSuccess(String r) { answer[0] = r; }
                    @Override public void onError(int code, String msg) { answer[0] = "{\"failed\":\"" + msg + "\"}"; }
                });
        assertTrue(AppTestSupport.idleUntil(() -> answer[0] != null, 5_000));
        return com.alibaba.fastjson.JSON.parseObject(answer[0]);
    }

    /**
     * A DApp page opened from the DApp list on a Sui wallet connects and asks for signTransactionBlock on a
     * transaction it built with the node (its WAVE coin sent to another address); after the password the page gets the
     * bytes and a signature that the node accepts: the coin moves. The signature holds for those bytes only.
     */
    @Test
    public void suiDAppSignsATransactionBlockTheNodeAccepts() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = importWallet("sui", SUI_DAPP_MNEMONIC);
        server.fund("sui", wallet.address, WalletTransferJobsTest.SUI, "2");
        server.fund("sui", wallet.address, WalletTransferJobsTest.WAVE, "75");
        openDAppFromList(home, "Sui Hub");
        ai.ave.platform.ui.sui.SuiDAppProviderActivity dapp = startedActivity(ai.ave.platform.ui.sui.SuiDAppProviderActivity.class);
        com.github.lzyzsd.jsbridge.BridgeWebView page = dapp.contentWebView;
        callBridgeHandler(page, "sui_request", "{\"method\":\"connect\",\"data\":{}}", "cb_1");
        assertTrue("not connected: " + web(page).getLastEvaluatedJavascript(),
                AppTestSupport.idleUntil(() -> String.valueOf(web(page).getLastEvaluatedJavascript()).contains(wallet.address), 5_000));

        String coin = suiRpc("suix_getCoins", wallet.address, WalletTransferJobsTest.WAVE).getJSONObject("result").getJSONArray("data")
                .getJSONObject(0).getString("coinObjectId");
        String to = "0x" + "ab".repeat(32);
        String txBytes = suiRpc("unsafe_batchTransaction", wallet.address, List.of(java.util.Map.of("transferObjectRequestParams",
                java.util.Map.of("objectId", coin, "recipient", to))), null, "4000000").getJSONObject("result").getString("txBytes");
        String reply = answerAfterPassword(page, "sui_request", new org.json.JSONObject().put("method", "signTransactionBlock")
                .put("data", new org.json.JSONObject().put("transactionBlock", txBytes)).toString(), "cb_2", 10_000);
        String message = (String) new org.json.JSONTokener(reply.substring(reply.indexOf('(') + 1, reply.lastIndexOf(')'))).nextValue();
        org.json.JSONObject signed = new org.json.JSONObject(new org.json.JSONObject(message).getString("responseData"));
        assertEquals(txBytes, signed.getString("bytes"));
        String signature = signed.getString("signature");
        com.alibaba.fastjson.JSONObject executed = suiRpc("sui_executeTransactionBlock", txBytes, List.of(signature));
        assertNotNull("the node refused it: " + executed, executed.getJSONObject("result"));
        assertEquals(0, new java.math.BigDecimal("75").compareTo(server.balance("sui", to, WalletTransferJobsTest.WAVE)));
        assertEquals(0, server.balance("sui", wallet.address, WalletTransferJobsTest.WAVE).signum());

        String gas = suiRpc("suix_getCoins", wallet.address, WalletTransferJobsTest.SUI).getJSONObject("result").getJSONArray("data")
                .getJSONObject(0).getString("coinObjectId");
        String other = suiRpc("unsafe_paySui", wallet.address, List.of(gas), List.of(to), List.of("1000"), "4000000")
                .getJSONObject("result").getString("txBytes");
        assertEquals("Invalid user signature: Signature is not valid", suiRpc("sui_executeTransactionBlock", other, List.of(signature))
                .getJSONObject("error").getString("message"));
    }

    static final String NOSTR_MNEMONIC = "monster orient ribbon season just change hunt muffin civil vault salon prosper";

    /**
     * A Nostr dApp opened in the DApp browser asks NostrDAppProviderActivity's bridge (nostr_request) for
     * the public key, a NIP-04 encryption and an event signature. A watch-only wallet is refused with the app's message;
     * with a Bitcoin wallet imported by mnemonic the page gets the x-only key of the mnemonic's NIP-06 key
     * (m/44'/1237'/0'/0/0, computed here with bitcoinj), a ciphertext that the recipient's key decrypts to the
     * message, and the event with its id and a BIP-340 signature that verify for that key.
     */
    @Test
    public void nostrDAppGetsKeyEncryptionAndSignature() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AppTestSupport.watchWallet("bc1qw508d6qejxtdg4y5r3zarvary0c5xw7kv8f3t4", "brc20");
        com.github.lzyzsd.jsbridge.BridgeWebView page = openNostrDApp(home);
        callBridgeHandler(page, "nostr_request", "{\"method\":\"getPublicKey\",\"params\":{}}", "cb_1");
        assertTrue(AppTestSupport.idleUntil(() -> home.getString(R.string.please_import_or_create_wallet)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5_000));
        assertEquals(null, nostrReply(page, "cb_1"));

        importWallet("brc20", NOSTR_MNEMONIC);
        page = openNostrDApp(home);
        org.bitcoinj.crypto.DeterministicKey key = org.bitcoinj.crypto.HDKeyDerivation.createMasterPrivateKey(
                org.bitcoinj.crypto.MnemonicCode.toSeed(java.util.Arrays.asList(NOSTR_MNEMONIC.split(" ")), ""));
        for (int n : new int[]{44 | org.bitcoinj.crypto.ChildNumber.HARDENED_BIT, 1237 | org.bitcoinj.crypto.ChildNumber.HARDENED_BIT,
                org.bitcoinj.crypto.ChildNumber.HARDENED_BIT, 0, 0}) {
            key = org.bitcoinj.crypto.HDKeyDerivation.deriveChildKey(key, new org.bitcoinj.crypto.ChildNumber(n));
        }
        String pubkey = org.web3j.utils.Numeric.toHexStringNoPrefix(java.util.Arrays.copyOfRange(key.getPubKey(), 1, 33));
        callBridgeHandler(page, "nostr_request", "{\"method\":\"getPublicKey\",\"params\":{}}", "cb_2");
        assertEquals(pubkey, awaitNostrReply(page, "cb_2"));

        java.math.BigInteger recipient = new java.math.BigInteger(1, org.web3j.crypto.Hash.sha256("recipient".getBytes()));
        org.bouncycastle.crypto.params.ECDomainParameters curve = org.bitcoinj.crypto.ECKey.ecDomainParameters();
        String to = org.web3j.utils.Numeric.toHexStringNoPrefixZeroPadded(curve.getG().multiply(recipient).normalize().getAffineXCoord().toBigInteger(), 64);
        String message = "gm from the Ave wallet";
        callBridgeHandler(page, "nostr_request", "{\"method\":\"nip04_encrypt\",\"params\":{\"pubkey\":\"" + to
                + "\",\"message\":\"" + message + "\"}}", "cb_3");
        android.app.Dialog confirm = dialogWith(R.id.tv_signature_content);
        assertEquals(message, ((TextView) confirm.findViewById(R.id.tv_signature_content)).getText().toString());
        confirm.findViewById(R.id.btn_confirm).performClick();
        String[] cipher = awaitNostrReply(page, "cb_3").split("\\?iv=");
        byte[] shared = org.bouncycastle.util.BigIntegers.asUnsignedByteArray(32,
                liftX(pubkey).multiply(recipient).normalize().getAffineXCoord().toBigInteger());
        javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(shared, "AES"),
                new javax.crypto.spec.IvParameterSpec(java.util.Base64.getDecoder().decode(cipher[1])));
        assertEquals(message, new String(aes.doFinal(java.util.Base64.getDecoder().decode(cipher[0])), java.nio.charset.StandardCharsets.UTF_8));

        callBridgeHandler(page, "nostr_request", "{\"method\":\"signEvent\",\"params\":{\"kind\":1,\"created_at\":1765800000,"
                + "\"tags\":[[\"t\",\"ave\"]],\"content\":\"" + message + "\"}}", "cb_4");
        dialogWith(R.id.tv_signature_content).findViewById(R.id.btn_confirm).performClick();
        com.alibaba.fastjson.JSONObject event = com.alibaba.fastjson.JSON.parseObject(awaitNostrReply(page, "cb_4"));
        System.out.println("signed event: " + event);
        assertEquals(pubkey, event.getString("pubkey"));
        byte[] id = org.web3j.crypto.Hash.sha256(("[0,\"" + pubkey + "\",1765800000,1,[[\"t\",\"ave\"]],\"" + message + "\"]")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(org.web3j.utils.Numeric.toHexStringNoPrefix(id), event.getString("id"));
        // BIP-340: R = s·G − e·P with e = hash_BIP0340/challenge(r ‖ P.x ‖ id) has an even y and the x r
        byte[] sig = org.web3j.utils.Numeric.hexStringToByteArray(event.getString("sig"));
        byte[] tag = org.web3j.crypto.Hash.sha256("BIP0340/challenge".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        java.math.BigInteger e = new java.math.BigInteger(1, org.web3j.crypto.Hash.sha256(org.bouncycastle.util.Arrays.concatenate(
                new byte[][]{tag, tag, java.util.Arrays.copyOf(sig, 32), org.web3j.utils.Numeric.hexStringToByteArray(pubkey), id}))).mod(curve.getN());
        org.bouncycastle.math.ec.ECPoint r = curve.getG().multiply(new java.math.BigInteger(1, java.util.Arrays.copyOfRange(sig, 32, 64)))
                .subtract(liftX(pubkey).multiply(e)).normalize();
        assertFalse(r.getAffineYCoord().toBigInteger().testBit(0));
        assertEquals(new java.math.BigInteger(1, java.util.Arrays.copyOf(sig, 32)), r.getAffineXCoord().toBigInteger());
    }

    /** Opens the Nostr dApp from Home as the DApp list does; the DApp browser hands it to NostrDAppProviderActivity. */
    static com.github.lzyzsd.jsbridge.BridgeWebView openNostrDApp(HomeActivity home) {
        AveAppUtils.openDAppPage(home, "https://mainnet.nostrassets.com/", "NostrAssets", "", false, "brc20");
        Robolectric.buildActivity(ai.ave.platform.dapp.DAppProviderActivity.class, Shadows.shadowOf(app()).getNextStartedActivity()).setup();
        return nextActivity(ai.ave.platform.ui.tron.NostrDAppProviderActivity.class).findViewById(R.id.webview);
    }

    /** The point of an x-only (BIP-340) public key, the one with the even y. */
    static org.bouncycastle.math.ec.ECPoint liftX(String x) {
        return org.bitcoinj.crypto.ECKey.ecDomainParameters().getCurve().decodePoint(org.web3j.utils.Numeric.hexStringToByteArray("02" + x));
    }

    /** The answer to the page's bridge call callbackId, once the app has sent it (the Nostr page's work runs in its engine). */
    static String awaitNostrReply(android.webkit.WebView page, String callbackId) throws Exception {
        assertTrue("the page got no answer to " + callbackId + ": " + web(page).getLastEvaluatedJavascript(),
                AppTestSupport.idleUntil(() -> nostrReply(page, callbackId) != null, 60_000));
        return nostrReply(page, callbackId);
    }

    static String nostrReply(android.webkit.WebView page, String callbackId) {
        String js = String.valueOf(web(page).getLastEvaluatedJavascript());
        if (!js.startsWith("WebViewJavascriptBridge._handleMessageFromNative(")) return null;
        try {
            org.json.JSONObject message = new org.json.JSONObject(new org.json.JSONArray("[" + js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')) + "]").getString(0));
            return callbackId.equals(message.optString("responseId")) ? message.getString("responseData") : null;
        } catch (org.json.JSONException e) {
            throw new AssertionError(js, e);
        }
    }

    /** A phrase for the TON wallet of the DApp test (a BIP-39 test vector no other test here uses). */
    static final String TON_MNEMONIC = "cat swing flag economy stadium alone churn speed unique patch report train";

    /**
     * A DApp page opened with a TON wallet runs in the TON provider. The page's TON Connect sendTransaction
     * (its ton_request bridge call) asks for the password; the app then has the TON page sign the wallet's message with
     * the wallet's seqno, broadcasts the BOC, and answers the page with it; the node moved the TON to the page's address.
     */
    @Test
    public void tonDAppSendTransactionIsSignedAndBroadcast() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = importWallet("ton", TON_MNEMONIC);
        server.fund("ton", wallet.address, "TON", "2");
        String to = WalletTransferJobsTest.tonWalletAddress("44".repeat(32));
        AveAppUtils.openDAppPage(home, "https://dapp-bridge.example/ton", "Ton Hub", "", false, "ton");
        Robolectric.buildActivity(ai.ave.platform.dapp.DAppProviderActivity.class, Shadows.shadowOf(app()).getNextStartedActivity()).setup();
        ai.ave.platform.ui.tron.TonDAppProviderActivity provider = nextActivity(ai.ave.platform.ui.tron.TonDAppProviderActivity.class);
        com.github.lzyzsd.jsbridge.BridgeWebView page = provider.findViewById(R.id.webview);
        AppTestSupport.awaitAnswers();
        String tx = new org.json.JSONObject().put("valid_until", System.currentTimeMillis() / 1000 + 300)
                .put("messages", new org.json.JSONArray().put(new org.json.JSONObject().put("address", to).put("amount", "700000000"))).toString();
        String request = new org.json.JSONObject().put("method", "tonConnect_sendTransaction").put("params", new org.json.JSONArray()
                .put(new org.json.JSONObject().put("id", "5").put("method", "sendTransaction").put("params", new org.json.JSONArray().put(tx)))).toString();
        String reply = answerAfterPassword(page, "ton_request", request, "cb_5", 20_000);
        assertTrue(reply, reply.contains("te6cc"));
        assertEquals(0, new java.math.BigDecimal("0.7").compareTo(server.balance("ton", to, "TON")));
        java.math.BigDecimal left = server.balance("ton", wallet.address, "TON");   // 1.3 less the network fee
        assertTrue(left.toString(), left.compareTo(new java.math.BigDecimal("1.3")) < 0 && left.compareTo(new java.math.BigDecimal("1.29")) > 0);
    }

    /**
     * The DApp list holds a DApp of each of TON, Sui, StarkNet, Nostr and Bitcoin; tapped on a wallet of
     * that chain, its jump dialog shows the chain's chip (name and icon), it opens the chain's own DApp screen and the
     * wallet stays the current one (no switch to an EVM wallet); StarkNet's, tapped on a BSC wallet, switches to StarkNet.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void eachChainsDAppOpensFromTheListOnItsWallet() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        Object[][] dApps = {{"ton", TON_MNEMONIC, "Ton Hub", ai.ave.platform.ui.tron.TonDAppProviderActivity.class, "TON"},
                {"sui", SUI_DAPP_MNEMONIC, "Sui Hub", ai.ave.platform.ui.sui.SuiDAppProviderActivity.class, "Sui"},
                {"starknet", WalletTransferJobsTest.STARK_MNEMONIC, "Stark Hub", ai.ave.platform.ui.starknet.StarkNetDAppProviderActivity.class, "StarkNet"},
                {"brc20", NOSTR_MNEMONIC, "NostrAssets", ai.ave.platform.ui.tron.NostrDAppProviderActivity.class, "Bitcoin"},
                {"brc20", MNEMONIC, "UniSat Market", ai.ave.platform.ui.tron.UnisatDAppProviderActivity.class, "Bitcoin"}};
        for (Object[] d : dApps) {
            AveWalletInfo wallet = importWallet((String) d[0], (String) d[1]);
            // StarkNet's from a BSC wallet of the same phrase: the checked chip's name turns back into the chain to switch to
            if (d[0].equals("starknet")) importWallet("bsc", (String) d[1]);
            tapDAppInList(home, (String) d[2]);
            androidx.recyclerview.widget.RecyclerView chips = dialogWith(R.id.rv_chain).findViewById(R.id.rv_chain);
            assertTrue("no chain chip", AppTestSupport.idleUntil(() -> chips.getChildCount() > 0, 5_000));
            assertEquals(d[4], ((TextView) chips.getChildAt(0).findViewById(R.id.tv_dapp_chain_name)).getText().toString());
            // its icon has loaded: not the default coin, Glide's placeholder and error picture
            android.widget.ImageView icon = chips.getChildAt(0).findViewById(R.id.iv_dapp_chain_icon);
            assertTrue(d[4] + " shows the default picture", AppTestSupport.idleUntil(() -> icon.getDrawable() != null
                    && Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId() != R.mipmap.ic_coin_icon_default, 10_000));
            Robolectric.buildActivity(ai.ave.platform.dapp.DAppProviderActivity.class, jumpToDApp()).setup();
            nextActivity((Class<Activity>) d[3]);
            assertEquals(d[2] + " switched the wallet", wallet.address, AveAppUtils.getAppWalletInfo(app()).address);
            assertEquals(d[0], AveAppUtils.getWalletChain(app()));
        }
    }

    /**
     * The address book behind the DApp screens' "_tw_" interface goes to the app's own pages only: on a TON wallet the
     * app's swap page gets it, with the wallet's address; a third-party TON DApp and the UniSat market get none.
     */
    @Test
    public void dAppAddressBookOnlyForTheAppsPages() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = importWallet("ton", TON_MNEMONIC);
        for (String url : new String[]{ai.ave.platform.AveCacheData.globalConfig.swap_url, "https://dapp-bridge.example/ton"}) {
            AveAppUtils.openDAppPage(home, url, "Ton Hub", "", false, "ton");
            Robolectric.buildActivity(ai.ave.platform.dapp.DAppProviderActivity.class, Shadows.shadowOf(app()).getNextStartedActivity()).setup();
            String book = nextActivity(ai.ave.platform.ui.tron.TonDAppProviderActivity.class).appGetContactListV2("ton");
            assertEquals(url + " got " + book, !url.contains("dapp-bridge"), book != null && book.contains(wallet.address));
        }
        importWallet("brc20", MNEMONIC);
        assertEquals(null, openUniSatMarket(home).appGetContactListV2("brc20"));
    }

    /**
     * A UniSat page's open-api call is fetched by the app from UniSat's open API only: the indexer's answer comes back
     * to the page, a call to another host gets the request error.
     */
    @Test
    public void uniSatOpenApiCallStaysOnTheOpenApi() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        String address = importWallet("brc20", MNEMONIC).address;
        com.github.lzyzsd.jsbridge.BridgeWebView page = openUniSatMarket(home).findViewById(R.id.webview);
        callBridgeHandler(page, "unisat_request", "{\"method\":\"callOpenApi\",\"apiMethod\":\"get\",\"url\":"
                + "\"https://open-api.unisat.io/v1/indexer/address/" + address + "/utxo-data?cursor=0&size=500\"}", "cb_1");
        assertEquals(0, com.alibaba.fastjson.JSON.parseObject(awaitNostrReply(page, "cb_1")).getIntValue("code"));
        callBridgeHandler(page, "unisat_request", "{\"method\":\"callOpenApi\",\"apiMethod\":\"get\",\"url\":"
                + "\"https://blockchain.info/unspent?active=" + address + "\"}", "cb_2");
        assertEquals(home.getString(R.string.http_err_msg_request_exception), awaitNostrReply(page, "cb_2"));
    }

    /** Opens the UniSat market from Home as the DApp list does; the DApp browser hands it to UnisatDAppProviderActivity. */
    static ai.ave.platform.ui.tron.UnisatDAppProviderActivity openUniSatMarket(HomeActivity home) {
        AveAppUtils.openDAppPage(home, "https://unisat.io/market", "UniSat Market", "", false, "brc20");
        Robolectric.buildActivity(ai.ave.platform.dapp.DAppProviderActivity.class, Shadows.shadowOf(app()).getNextStartedActivity()).setup();
        return nextActivity(ai.ave.platform.ui.tron.UnisatDAppProviderActivity.class);
    }

    /** From the personal centre's DApp list, the DEX tab's row of the named DApp and the jump dialog: the DApp browser built on it. */
    static ai.ave.platform.dapp.DAppProviderActivity openDAppFromList(HomeActivity home, String name) {
        tapDAppInList(home, name);
        return Robolectric.buildActivity(ai.ave.platform.dapp.DAppProviderActivity.class, jumpToDApp()).setup().get();
    }

    /** From the personal centre's DApp list, a tap on the DEX tab's row of the named DApp: its jump dialog opens. */
    static void tapDAppInList(HomeActivity home, String name) {
        while (Shadows.shadowOf(app()).getNextStartedActivity() != null) { /* screens the import started */ }
        home.findViewById(R.id.iv_home_personal_center).performClick();
        startedActivity(ai.ave.platform.ui.PersonalCenterActivity.class).findViewById(R.id.ll_my_dapp).performClick();
        ai.ave.platform.ui.dapp.DAppFeaturedActivity featured = startedActivity(ai.ave.platform.ui.dapp.DAppFeaturedActivity.class);
        com.google.android.material.tabs.TabLayout tabs = featured.findViewById(R.id.ll_dapp_head_filter);
        assertTrue("no DApp tags", AppTestSupport.idleUntil(() -> tabs.getTabCount() > 1, 10_000));
        for (int i = 0; i < tabs.getTabCount(); i++) if ("DEX".equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        Fragment[] page = new Fragment[1];
        assertTrue("no DEX page", AppTestSupport.idleUntil(() -> (page[0] = featured.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("f" + "DEX".hashCode())) != null && page[0].getView() != null, 5_000));
        androidx.recyclerview.widget.RecyclerView list = page[0].getView().findViewById(R.id.rv_mine_collect);
        assertTrue(name + " is not listed: " + AppTestSupport.visibleTexts(list), AppTestSupport.idleUntil(() -> showsRow(list, name), 10_000));
        for (int i = 0; i < list.getChildCount(); i++) if (AppTestSupport.visibleTexts(list.getChildAt(i)).contains(name)) list.getChildAt(i).performClick();
    }

    /** Open in the jump dialog a DApp's row has shown: the intent of the DApp browser the app starts. */
    static Intent jumpToDApp() {
        assertTrue("no jump dialog", AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_jump) != null, 10_000));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_jump).performClick();
        Intent[] opened = new Intent[1];
        assertTrue("the DApp did not open", AppTestSupport.idleUntil(() -> (opened[0] = Shadows.shadowOf(app()).getNextStartedActivity()) != null, 5_000));
        return opened[0];
    }
}
