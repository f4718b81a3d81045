package ai.ave.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.AveWebFragment;
import ai.ave.platform.ui.ChainTopListActivity;
import ai.ave.platform.ui.Check2Fragment;
import ai.ave.platform.ui.DiscoveryChainDetailActivity;
import ai.ave.platform.ui.DiscoveryChainFragment;
import ai.ave.platform.ui.DiscoveryMarketFragment;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.ui.InscriptionFragment;
import ai.ave.platform.ui.MarketRankingActivity;
import ai.ave.platform.ui.MyBalanceActivity;
import ai.ave.platform.ui.NftCollectionDetailsActivity;
import ai.ave.platform.ui.ObserveBalanceActivity;
import ai.ave.platform.ui.WalletDetailActivity;
import ai.ave.platform.ui.wallet.detail.WalletDetailActivityV2;
import ai.ave.platform.ui.wallet.detail.WalletDetailHistoryInfoFragment;
import ai.ave.platform.ui.wallet.helper.WalletHelper;
import ai.ave.platform.ui.OpeningProjectActivity;
import ai.ave.platform.ui.RuneFragment;
import ai.ave.platform.ui.RuneInscriptionActivity;
import ai.ave.platform.ui.SupermarketTokenActivity;
import ai.ave.platform.ui.ZoneChoiceFragment;
import ai.ave.platform.ui.ZonesActivity;
import ai.ave.platform.ui.brc20.Brc20Fragment;
import ai.ave.platform.ui.index.IndexFragment;
import ai.ave.platform.ui.index.SubscribeManageActivity;
import ai.ave.platform.ui.smartmoney.SmartMoneyFragment;
import ai.ave.platform.ui.BaseFmContainerActivity;
import ai.ave.platform.ui.InviteActivity;
import ai.ave.platform.ui.MarketActivity;
import ai.ave.platform.util.AvePersistenceUtils;
import ai.ave.platform.ui.WebActivity;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.bot.BotInviteShareActivity;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.model.CurrencyUnitInfo;
import ai.ave.platform.ui.AppNodeSwitchActivity;
import ai.ave.platform.ui.CurrencyUnitActivity;
import ai.ave.platform.ui.PersonalCenterActivity;
import ai.ave.platform.ui.SelectAppThemeActivity;
import ai.ave.platform.ui.SettingsActivity;
import ai.ave.platform.ui.test.TestHostListActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import stub.server.StubServer;

/**
 * The discovery and profile jobs: personal centre and settings, invite and rebate, the web pages and
 * their bridge, the discovery pages and the wallet profile and PnL, each from the app's start
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {
    private static StubServer server;
    private static final String BNB_ID = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee-bsc";

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.server();
    }

    /** The night mode the start set, while a test has changed it. */
    private static Integer nightModeBefore;

    /**
     * The currency and the night mode are kept in statics (PriceUtil, AppCompatDelegate), which outlive a test in this
     * JVM: put the start's back, without re-theming this test's activities.
     */
    @After
    public void restoreStatics() throws Exception {
        CurrencyUnitInfo.UnitInfo usd = new CurrencyUnitInfo.UnitInfo();
        usd.code_name = "USD";
        usd.code_rate = 1.0;
        usd.code_chart = "$";
        PriceUtil.updateCurrentUnit(usd);
        if (nightModeBefore != null) {
            dropThemeDelegates(true);
            AppCompatDelegate.setDefaultNightMode(nightModeBefore);
            nightModeBefore = null;
        }
    }

    /**
     * AppCompat keeps every activity's delegate in a static set and recreates them all when the night mode changes.
     * Robolectric never destroys the activities of earlier tests, so theirs stay in the set: this drops the delegates of
     * activities outside this test's application (all of them when all is true).
     */
    @SuppressWarnings("unchecked")
    private static void dropThemeDelegates(boolean all) throws Exception {
        Field set = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        Field lock = AppCompatDelegate.class.getDeclaredField("sActivityDelegatesLock");
        Field host = Class.forName("androidx.appcompat.app.AppCompatDelegateImpl").getDeclaredField("mHost");
        set.setAccessible(true);
        lock.setAccessible(true);
        host.setAccessible(true);
        synchronized (lock.get(null)) {
            Iterator<WeakReference<AppCompatDelegate>> it = ((Collection<WeakReference<AppCompatDelegate>>) set.get(null)).iterator();
            while (it.hasNext()) {
                AppCompatDelegate delegate = it.next().get();
                Object owner = delegate == null ? null : host.get(delegate);
                if (all || !(owner instanceof Activity) || ((Activity) owner).getApplication() != app()) it.remove();
            }
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Takes the activity the app started last, checks its class and builds it with that Intent. */
    private static <T extends Activity> ActivityController<T> openedScreen(Class<T> cls) {
        Intent intent = Shadows.shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing was opened, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static <T extends Activity> T opened(Class<T> cls) {
        return openedScreen(cls).get();
    }

    /**
     * A wallet as the import screens leave it: stored through the app's wallet store and made the current one. Without a
     * key it is a watch wallet.
     */
    private static AveWalletInfo addWallet(String privateKey, String address, String chain) {
        AveWalletInfo wallet = new AveWalletInfo();
        wallet.setName("Wallet " + chain);
        wallet.setChainDefault(chain);
        if (privateKey != null) {
            wallet.setPrivateKey(privateKey);
            address = Credentials.create(privateKey).getAddress();
        }
        wallet.setAddress(address);
        Integer replaced = AveWalletUtils.addWalletInfo(wallet, 0);
        AveAppUtils.switchWalletInfo(app(), replaced >= 0 ? replaced : AveCacheData.walletList.size() - 1);
        return wallet;
    }

    private static final String KEY = "0x8f2a55949038a9610f50fb23b5883af3b4ecb3c3bb792cbcefbd1542c692be63";

    private static List<String> texts(Activity activity) {
        return AppTestSupport.visibleTexts(activity.getWindow().getDecorView());
    }

    /**
     * The Home avatar opens the personal centre; the currency screen lists the server's rates, a search
     * narrows them and a pick changes the unit the centre and the prices show; the theme, rise colour and
     * fingerprint switches are stored; the language dialog stores the pick; about shows the version, five taps on
     * it probe the hosts into the host list, and clear cache empties the stored settings.
     */
    @Test
    public void personalCentreChangesSettings() throws Exception {
        // A new process asks for the host list once (a static flag); an earlier test in this JVM may have used it up.
        HomeActivity.shouldRequestHost = true;
        HomeActivity home = AppTestSupport.launchHome();
        home.homeFragment.getView().findViewById(R.id.iv_home_personal_center).performClick();
        ActivityController<PersonalCenterActivity> centreScreen = openedScreen(PersonalCenterActivity.class);
        PersonalCenterActivity centre = centreScreen.get();
        TextView currency = centre.findViewById(R.id.tv_currency);
        assertEquals("USD", currency.getText().toString());

        // currency: the rates come from the server; "eu" leaves EUR alone; picking it converts prices
        centre.findViewById(R.id.ll_switch_currency).performClick();
        CurrencyUnitActivity units = opened(CurrencyUnitActivity.class);
        ListView unitList = units.findViewById(R.id.rv_unit);
        assertTrue("no currencies from the server", AppTestSupport.idleUntil(() -> unitList.getAdapter().getCount() > 3, 10_000));
        ((EditText) units.findViewById(R.id.edt_home_top_search)).setText("eu");
        assertEquals(1, unitList.getAdapter().getCount());
        unitList.performItemClick(null, 0, 0);
        assertTrue(units.isFinishing());
        assertEquals("€", PriceUtil.getCurrencySymbol());
        assertEquals("EUR", SharedPreferenceUtils.getInstance(app()).getString("currency_unit").split("\\|")[0]);
        centreScreen.pause().resume();
        assertEquals("EUR", currency.getText().toString());

        // theme: night is stored and applied
        centre.findViewById(R.id.ll_app_theme).performClick();
        SelectAppThemeActivity theme = opened(SelectAppThemeActivity.class);
        nightModeBefore = AppCompatDelegate.getDefaultNightMode();
        dropThemeDelegates(false);
        theme.findViewById(R.id.cb_night).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, SharedPreferenceUtils.getInstance(app()).getInt("key_app_ui_mode"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // rise colour: the row toggles the switch, which flips the colour of a fall
        String fallBefore = AveAppUtils.getFallColorStr(app());
        centre.findViewById(R.id.ll_switch_color).performClick();
        assertTrue(((Switch) centre.findViewById(R.id.switch_color)).isChecked());
        assertTrue(SharedPreferenceUtils.getInstance(app()).getBoolean(PersonalCenterActivity.KEY_RISE_RED_SWITCH));
        assertFalse(fallBefore.equals(AveAppUtils.getFallColorStr(app())));

        // fingerprint (the sensor is the device's): without a usable sensor the switch goes back off; with one it is stored
        ShadowBiometricManager sensor = Shadow.extract(app().getSystemService(android.hardware.biometrics.BiometricManager.class));
        sensor.setCanAuthenticate(false);
        Switch fingerprint = centre.findViewById(R.id.switch_fingerprint);
        centre.findViewById(R.id.ll_switch_fingerprint).performClick();
        assertFalse(fingerprint.isChecked());
        assertFalse(SharedPreferenceUtils.getInstance(app()).getBoolean("open_biometric_authorize"));
        sensor.setCanAuthenticate(true);
        centre.findViewById(R.id.ll_switch_fingerprint).performClick();
        assertTrue(fingerprint.isChecked());
        assertTrue(SharedPreferenceUtils.getInstance(app()).getBoolean("open_biometric_authorize"));

        // language: the dialog lists the languages; picking one stores its position
        centre.findViewById(R.id.ll_switch_language).performClick();
        Dialog languages = ShadowDialog.getLatestDialog();
        ListView languageList = ((androidx.appcompat.app.AlertDialog) languages).getListView();
        assertEquals(PersonalCenterActivity.Companion.getLANGUAGE_NAMES().length, languageList.getAdapter().getCount());
        languageList.performItemClick(null, 6, 6);
        assertEquals(6, SharedPreferenceUtils.getInstance(app()).getInt("language_position"));

        // nodes
        centre.findViewById(R.id.ll_app_node_switching).performClick();
        AppNodeSwitchActivity nodes = opened(AppNodeSwitchActivity.class);
        assertTrue(texts(nodes).contains(nodes.getString(R.string.app_node_switching_text)));

        // about: version, the host list behind five taps, clear cache
        centre.findViewById(R.id.ll_about_us).performClick();
        SettingsActivity about = opened(SettingsActivity.class);
        TextView version = about.findViewById(R.id.tv_version_name);
        assertEquals("V" + AveAppUtils.getVersionName(about), version.getText().toString());
        assertTrue("the start cached no host list", AppTestSupport.idleUntil(
                () -> !android.text.TextUtils.isEmpty(SharedPreferenceUtils.getInstance(app()).getString("api_host_list_for_business")), 10_000));
        String hosts = SharedPreferenceUtils.getInstance(app()).getString("api_host_list_for_business");
        for (int i = 0; i < 5; i++) version.performClick();
        Intent[] hostList = new Intent[1];
        assertTrue("the host probe opened no list", AppTestSupport.idleUntil(
                () -> (hostList[0] = Shadows.shadowOf(app()).getNextStartedActivity()) != null, 10_000));
        TestHostListActivity list = Robolectric.buildActivity(TestHostListActivity.class, hostList[0]).setup().get();
        List<String> rows = texts(list);
        System.out.println("host list shows: " + rows);
        for (Object host : com.alibaba.fastjson.JSON.parseArray(hosts)) {
            assertTrue("host " + host + " not listed", rows.contains(host.toString().trim()));
        }
        assertTrue(rows.stream().anyMatch(t -> t.matches("\\d+ms")));

        about.findViewById(R.id.ll_clear_cache).performClick();
        assertTrue(about.isFinishing());
        assertEquals(about.getString(R.string.operate_success), ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreferenceUtils.getInstance(app()).contains("currency_unit"));
    }

    /**
     * With a wallet, the personal centre shows today's referral rebate from the server; "my reward" opens the
     * rebate page with the bot-wallet script, whose bridge hands over the address, a signed device proof, the share
     * screen and the old invite page; the invite screen lists the friends who activated with the wallet's code.
     */
    @Test
    public void inviteAndRebate() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = addWallet(KEY, null, "bsc");
        home.homeFragment.getView().findViewById(R.id.iv_home_personal_center).performClick();
        PersonalCenterActivity centre = opened(PersonalCenterActivity.class);
        TextView rebate = centre.findViewById(R.id.tv_my_integral);
        assertTrue("no rebate of today", AppTestSupport.idleUntil(() -> rebate.getText().length() > 0, 10_000));
        assertEquals(centre.getString(R.string.today_referral) + " $" + PriceUtil.formatPriceByRate(0), rebate.getText().toString());

        centre.findViewById(R.id.ll_my_reward).performClick();
        Intent pageIntent = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), pageIntent.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, pageIntent).setup().get();
        ShadowWebView web = Shadows.shadowOf(page.webView);
        String url = web.getLastLoadedUrl();
        Uri loaded = Uri.parse(url);
        assertEquals(url, AveCacheData.globalConfig.rebate_url_v2, loaded.getPath());
        assertEquals("the page gets no access token", SharedPreferenceUtils.getInstance(app()).getString("access_token"), loaded.getQueryParameter("token"));
        assertEquals(centre.getString(R.string.invite_code_text), ((TextView) page.findViewById(R.id.tv_page_title)).getText().toString());
        // the page starts: the bot-wallet object is put in with the wallet and the bridge calls
        web.getWebViewClient().onPageStarted(page.webView, url, null);
        String js = web.getLastEvaluatedJavascript();
        assertTrue(js, js.contains("wallet: \"" + wallet.address + "\"") && js.contains("window.main.shareLink(shareUrl)"));
        WebActivity bridge = (WebActivity) web.getJavascriptInterface("main");
        assertEquals(wallet.address, bridge.getWalletAddress());
        long before = System.currentTimeMillis() / 1000;
        JSONObject device = JSON.parseObject(bridge.getDeviceInfo(1_700_000_000L));
        // the signed content carries the time of the call, not the time the page passes
        String content = device.getString("content");
        assertTrue(content, content.startsWith(device.getString("device_id") + "-"));
        long signedAt = Long.parseLong(content.substring(device.getString("device_id").length() + 1));
        assertTrue(content, signedAt >= before && signedAt <= System.currentTimeMillis() / 1000);
        String sig = device.getString("signature");
        Sign.SignatureData data = new Sign.SignatureData(Numeric.hexStringToByteArray(sig.substring(130)),
                Numeric.hexStringToByteArray(sig.substring(2, 66)), Numeric.hexStringToByteArray(sig.substring(66, 130)));
        assertEquals("the device proof is not signed by the wallet", wallet.address,
                "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(device.getString("content").getBytes(), data)));
        // a page from another site gets no signed proof
        WebActivity other = Robolectric.buildActivity(WebActivity.class, new Intent(app(), WebActivity.class).putExtra("url", "https://pages.example/hi")).setup().get();
        assertEquals("", JSON.parseObject(other.getDeviceInfo(0)).getString("signature"));
        // the page's appSign: after the wallet's password the payload is signed by the wallet and handed to signCallback
        wallet.setPassword("Invite#2024");
        bridge.appSign("{\"payload\":\"bind invite 42\"}");
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.edt_password)).setText("Invite#2024");
        password.findViewById(R.id.tv_confirm).performClick();
        if (ShadowDialog.getLatestDialog() != password) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick(); // no fingerprint
        AppTestSupport.idleUntil(() -> web.getLastLoadedUrl().startsWith("javascript:"), 2_000);
        String callback = web.getLastLoadedUrl();
        assertTrue(callback, callback.startsWith("javascript:signCallback("));
        JSONObject signed = JSON.parseObject(callback.substring("javascript:signCallback(".length(), callback.length() - 1));
        assertEquals("bind invite 42", signed.getString("payload"));
        String pageSig = signed.getString("signature");
        Sign.SignatureData pageData = new Sign.SignatureData(Numeric.hexStringToByteArray(pageSig.substring(130)),
                Numeric.hexStringToByteArray(pageSig.substring(2, 66)), Numeric.hexStringToByteArray(pageSig.substring(66, 130)));
        assertEquals("the page's payload is not signed by the wallet", wallet.address,
                "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey("bind invite 42".getBytes(), pageData)));
        bridge.shareLink("https://m.invite.example/shareLink/abc");
        Intent share = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(BotInviteShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("https://m.invite.example/shareLink/abc", share.getStringExtra("invite_url"));
        bridge.goOldRebate();
        Intent old = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(AveCacheData.globalConfig.inviter_url, Uri.parse(old.getStringExtra("url")).getPath());
        assertTrue(page.isFinishing());

        // two other installs activate with the wallet's code; the invite screen lists them
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        TextView code = invite.findViewById(R.id.tv_invite_code);
        assertTrue("no invite code", AppTestSupport.idleUntil(() -> code.getText().length() > 0, 10_000));
        assertEquals("https://m.invite.example/shareLink/" + code.getText(), ((TextView) invite.findViewById(R.id.tv_invite_link)).getText().toString());
        server.activate("friend-device-1", code.getText().toString());
        server.activate("friend-device-2", code.getText().toString());
        invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        TextView friends = invite.findViewById(R.id.tv_friends_count);
        assertTrue("the friends are not listed", AppTestSupport.idleUntil(() -> "2".contentEquals(friends.getText()), 10_000));
        TextView score = invite.findViewById(R.id.tv_score_count);
        assertTrue(AppTestSupport.idleUntil(() -> "200".contentEquals(score.getText()), 10_000));
        List<String> shown = texts(invite);
        System.out.println("invite screen shows: " + shown);
        assertTrue(shown.contains(AveAppUtils.formatTokenAddress("friend-device-1")) && shown.contains(AveAppUtils.formatTokenAddress("friend-device-2")));
    }

    /**
     * A watch wallet's "my chat" in the personal centre opens the chat page for its address and chain; the page's
     * bridge sets the title, opens a token page and keeps the chat's read time; the news page (AveWebFragment in the
     * app's fragment host) loads its address, and a token link on it opens the token page and keeps the invite code
     * only when it comes from the same site.
     */
    @Test
    public void webPagesAndTheirBridge() {
        HomeActivity home = AppTestSupport.launchHome();
        String watched = "0x52908400098527886E0F7030069857D2E4169EE7";
        addWallet(null, watched, "eth");
        home.homeFragment.getView().findViewById(R.id.iv_home_personal_center).performClick();
        PersonalCenterActivity centre = opened(PersonalCenterActivity.class);
        centre.findViewById(R.id.ll_my_chat).performClick();
        WebActivity chat = opened(WebActivity.class);
        ShadowWebView web = Shadows.shadowOf(chat.webView);
        Uri page = Uri.parse(web.getLastLoadedUrl());
        assertEquals("/mychat", page.getPath());
        assertEquals(watched.toLowerCase(), page.getQueryParameter("user"));
        assertEquals("eth", page.getQueryParameter("chain"));
        View toolbar = chat.findViewById(R.id.view_toolbar);
        assertEquals("a page without a title shows no toolbar", View.GONE, toolbar.getVisibility());

        WebActivity bridge = (WebActivity) web.getJavascriptInterface("main");
        bridge.onReceiveTitle("Chat with ETH holders");
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals("Chat with ETH holders", ((TextView) chat.findViewById(R.id.tv_page_title)).getText().toString());
        JSONObject unit = JSON.parseObject(bridge.getCurrencyUnit());
        assertEquals("$", unit.getString("symbol"));
        assertEquals(1.0, unit.getDoubleValue("rate"), 0);
        bridge.openMarket("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "eth");
        Intent market = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(MarketActivity.class.getName(), market.getComponent().getClassName());
        CoinInfo coin = (CoinInfo) market.getSerializableExtra("coinInfo");
        assertEquals("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", coin.token);
        assertEquals("eth", coin.chain);
        bridge.saveChatMessage("room-7", 1_700_000_123L);
        bridge.appSign("{\"payload\":\"bind invite 42\"}");
        assertEquals("a watch wallet signed", app().getString(R.string.please_import_or_create_wallet), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(1_700_000_123L, AvePersistenceUtils.newInstance("chat", app()).getLong("room-7"));

        // the news page in the app's fragment host: links to a token open it, and the invite code rides along from the same site only
        Bundle args = new Bundle();
        args.putString("url", "/news?id=42");
        args.putBoolean("override_url", true);
        Intent host = new Intent(app(), BaseFmContainerActivity.class).putExtra("fm_class", AveWebFragment.class).putExtra("fm_arg", args);
        BaseFmContainerActivity container = Robolectric.buildActivity(BaseFmContainerActivity.class, host).setup().get();
        AveWebFragment news = (AveWebFragment) container.fragment;
        ShadowWebView newsWeb = Shadows.shadowOf(news.webView);
        Uri newsUrl = Uri.parse(newsWeb.getLastLoadedUrl());
        assertEquals("/news", newsUrl.getPath());
        assertEquals("42", newsUrl.getQueryParameter("id"));
        assertEquals(newsUrl.toString(), news.currentUrl);
        AveCacheData.currentWalletAddress = "";
        WebViewClient client = newsWeb.getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(news.webView, new LinkRequest("ave://markets?token=0xabc0000000000000000000000000000000000001&chain=bsc&ref=CODE42")));
        CoinInfo linked = (CoinInfo) Shadows.shadowOf(app()).getNextStartedActivity().getSerializableExtra("coinInfo");
        assertEquals("0xabc0000000000000000000000000000000000001", linked.token);
        assertEquals("bsc", linked.chain);
        assertEquals("CODE42", AveCacheData.currentWalletAddress);
        news.webView.loadUrl("https://elsewhere.example/page");
        assertTrue(client.shouldOverrideUrlLoading(news.webView, new LinkRequest("ave://markets?token=0xabc0000000000000000000000000000000000002&chain=bsc&ref=OTHER")));
        assertEquals("a code from another site was kept", "CODE42", AveCacheData.currentWalletAddress);
        assertFalse(client.shouldOverrideUrlLoading(news.webView, new LinkRequest("https://m.portal.example/news?id=43")));
        JSONObject newsUnit = JSON.parseObject(news.getCurrencyUnit());
        assertEquals(PriceUtil.getCurrencySymbol(), newsUnit.getString("symbol"));
    }

    /** A link the page follows, as the WebView hands it to its client. */
    private static final class LinkRequest implements WebResourceRequest {
        private final Uri url;

        LinkRequest(String url) {
            this.url = Uri.parse(url);
        }

        @Override public Uri getUrl() { return url; }
        @Override public boolean isForMainFrame() { return true; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return true; }
        @Override public String getMethod() { return "GET"; }
        @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
    }

    /** Hosts a page in the app's own fragment host, as BaseFmContainerActivity.startFragment does. */
    private static BaseFmContainerActivity host(Activity from, Class<? extends Fragment> page) {
        BaseFmContainerActivity.Companion.startFragment(from, page);
        return opened(BaseFmContainerActivity.class);
    }

    private static boolean shows(Activity activity, String text, long millis) {
        return AppTestSupport.idleUntil(() -> texts(activity).contains(text), millis);
    }

    /**
     * The discovery pages, each briefly: inscriptions and runes from the personal centre; the market page's
     * sentiment and top coins by value, a chain's top list, and the ranking screen sorted by change; the chain pages
     * and a chain's protocols; the launches and exchange listings with their full lists; the zones by chain; BRC-20
     * and smart money.
     */
    @Test
    public void discoveryPagesShowTheMarket() {
        HomeActivity home = AppTestSupport.launchHome();
        home.homeFragment.getView().findViewById(R.id.iv_home_personal_center).performClick();
        PersonalCenterActivity centre = opened(PersonalCenterActivity.class);
        centre.findViewById(R.id.ll_rune_and_inscription).performClick();
        RuneInscriptionActivity runes = opened(RuneInscriptionActivity.class);
        assertTrue("no hot inscriptions", shows(runes, "ordi", 10_000));
        ((TabLayout) runes.findViewById(R.id.tl_tabLayout)).getTabAt(1).select();
        assertTrue("no runes", shows(runes, "DOG•GO•TO•THE•MOON", 10_000));
        // the minting runes show each one's minted share of its supply, at most 100%
        RuneFragment runeTab = (RuneFragment) runes.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RuneFragment).findFirst().get();
        runeTab.tabLayout.getTabAt(1).select();
        RecyclerView minting = runeTab.mintingRecyclerView;
        assertTrue("no minting runes", AppTestSupport.idleUntil(() -> !runeTab.mintingList.isEmpty() && minting.getChildCount() > 0
                && java.util.stream.IntStream.range(0, minting.getChildCount()).allMatch(i -> minting.getChildAt(i).findViewById(R.id.tv_minting_item_minted_percentage) != null), 10_000));
        for (int i = 0; i < minting.getChildCount(); i++) {
            String share = ((TextView) minting.getChildAt(i).findViewById(R.id.tv_minting_item_minted_percentage)).getText().toString();
            assertTrue("a rune minted past its supply: " + share, Double.parseDouble(share.replace("%", "").replace(",", "")) <= 100);
        }

        BaseFmContainerActivity market = host(home, DiscoveryMarketFragment.class);
        TextView fear = market.findViewById(R.id.tv_emotion_index_value);
        assertTrue("no market sentiment", AppTestSupport.idleUntil(() -> fear.getText().length() > 0, 10_000));
        // All markets: the columns in the Rise count's colour add up to it, those in the Fall count's colour to that
        market.findViewById(R.id.iv_network_market).performClick();
        Dialog all = ShadowDialog.getLatestDialog();
        AppTestSupport.idleUntil(() -> false, 300);
        TextView riseCount = all.findViewById(R.id.tv_market_rise_count), fallCount = all.findViewById(R.id.tv_market_fall_count);
        ViewGroup columns = all.findViewById(R.id.gv_market_rise_fall_change);
        int rises = 0, falls = 0;
        for (int i = 0; i < columns.getChildCount(); i++) {
            TextView count = columns.getChildAt(i).findViewById(R.id.tv_count);
            int n = Integer.parseInt(count.getText().toString());
            if (count.getCurrentTextColor() == riseCount.getCurrentTextColor()) rises += n;
            if (count.getCurrentTextColor() == fallCount.getCurrentTextColor()) falls += n;
        }
        assertEquals("rise-coloured columns against Rise " + riseCount.getText(), riseCount.getText().toString(), String.valueOf(rises));
        assertEquals("fall-coloured columns against Fall " + fallCount.getText(), fallCount.getText().toString(), String.valueOf(falls));
        all.dismiss();
        RecyclerView top = market.findViewById(R.id.rv_market_rank);
        assertTrue("no top coins", AppTestSupport.idleUntil(() -> top.getAdapter().getItemCount() == 10, 10_000));
        assertEquals("BTC", ((TextView) top.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_hot_coin_name)).getText().toString());
        RecyclerView chains = market.findViewById(R.id.rv_chain_market);
        chains.findViewHolderForAdapterPosition(1).itemView.performClick();
        ChainTopListActivity chainTop = opened(ChainTopListActivity.class);
        assertEquals("bsc", chainTop.getIntent().getStringExtra("chain_name"));
        assertTrue("the chain's top list is empty", shows(chainTop, "BNB", 10_000));
        AppTestSupport.awaitAnswers();
        List<String> bscRows = AppTestSupport.visibleTexts(chainTop.findViewById(R.id.lv_hot_coin));
        assertFalse("the top list of BNB Chain lists another chain's token: " + bscRows, bscRows.contains("ETH"));
        // the top list of all chains (the chain banner) has ETH and BNB, both at 0xeee…: a BNB price moves BNB's row alone
        market.findViewById(R.id.iv_chain_market_bg).performClick();
        ChainTopListActivity allChains = opened(ChainTopListActivity.class);
        assertTrue("the top list of all chains lacks ETH or BNB", AppTestSupport.idleUntil(
                () -> texts(allChains).contains("ETH") && texts(allChains).contains("BNB"), 10_000));
        AppTestSupport.awaitAnswers();
        server.tick(BNB_ID, 590);
        assertTrue("the pushed BNB price is not shown", AppTestSupport.idleUntil(() -> texts(allChains).contains("590"), 10_000));
        System.out.println("all chains after a BNB price: " + texts(allChains));
        assertTrue("ETH's row lost its price", texts(allChains).contains("3,150"));
        assertFalse("BNB's row kept its old price", texts(allChains).contains("585"));

        market.findViewById(R.id.tv_market_rank_label).performClick();
        MarketRankingActivity ranking = opened(MarketRankingActivity.class);
        RecyclerView rows = ranking.findViewById(R.id.rv_home_coin_list);
        assertTrue("no ranking", AppTestSupport.idleUntil(() -> rows.getChildCount() > 5, 10_000));
        ranking.findViewById(R.id.ll_change_sort).performClick();
        AppTestSupport.idleUntil(() -> false, 100);
        double last = -Double.MAX_VALUE;
        for (int i = 0; i < rows.getChildCount(); i++) {
            String change = ((TextView) rows.getChildAt(i).findViewById(R.id.tv_hot_coin_range)).getText().toString();
            double value = Double.parseDouble(change.replace("%", "").replace("+", ""));
            assertTrue("not sorted by change: " + texts(ranking), value >= last);
            last = value;
        }

        BaseFmContainerActivity chainPage = host(home, DiscoveryChainFragment.class);
        assertTrue("no chains", shows(chainPage, "Ethereum", 10_000));
        // the TVL chart labels its days (drawing the page formats them)
        View chainWindow = chainPage.getWindow().getDecorView();
        chainWindow.draw(new Canvas(Bitmap.createBitmap(chainWindow.getWidth(), chainWindow.getHeight(), Bitmap.Config.ARGB_8888)));
        ((RecyclerView) chainPage.findViewById(R.id.rv_chain)).findViewHolderForAdapterPosition(0).itemView.performClick();
        DiscoveryChainDetailActivity detail = opened(DiscoveryChainDetailActivity.class);
        assertTrue("no protocols of the chain", shows(detail, "Uniswap V2", 10_000));

        BaseFmContainerActivity zone = host(home, ZoneChoiceFragment.class);
        RecyclerView launchRows = zone.findViewById(R.id.lv_opening_project);
        assertTrue("no launches", AppTestSupport.idleUntil(() -> launchRows.getChildCount() > 0, 10_000));
        assertTrue("no exchange listings", shows(zone, "Binance lists WCAP", 10_000));
        zone.findViewById(R.id.tv_opening_project_label).performClick();
        OpeningProjectActivity launches = opened(OpeningProjectActivity.class);
        assertEquals(launchRows.getAdapter().getItemCount(), ((ListView) launches.findViewById(R.id.lv_token_list)).getAdapter().getCount());
        assertTrue(texts(launches).contains("PFROG"));
        zone.findViewById(R.id.tv_supermarket_token_count).performClick();
        SupermarketTokenActivity listings = opened(SupermarketTokenActivity.class);
        assertTrue(texts(listings).contains("OKX lists TCAT"));

        ZonesActivity zones = Robolectric.buildActivity(ZonesActivity.class).setup().get();
        assertTrue("no coins in the zone", shows(zones, "BTC", 10_000));
        // the first section check asks for the list twice (the new first tab and the check itself): both answers arrive before a tab is picked
        AppTestSupport.awaitAnswers();
        TabLayout chainTabs = zones.findViewById(R.id.tl_chain_filter);
        for (int i = 0; i < chainTabs.getTabCount(); i++) if ("BNB Chain".contentEquals(chainTabs.getTabAt(i).getText())) chainTabs.getTabAt(i).select();
        assertTrue("the chain tab did not narrow the zone", AppTestSupport.idleUntil(() -> !texts(zones).contains("BTC") && texts(zones).contains("BNB"), 10_000));

        BaseFmContainerActivity brc = host(home, Brc20Fragment.class);
        assertTrue("no BRC-20 tokens", shows(brc, "pepi", 10_000));
        BaseFmContainerActivity smart = host(home, SmartMoneyFragment.class);
        assertTrue("no smart money", shows(smart, "Alpha Hunter", 10_000));
    }

    /** The inscriptions' live chain filter, scrolled down: a tap on its last chain's box leaves the list where it was. */
    @Test
    public void inscriptionChainFilterStaysInPlaceAfterATap() {
        HomeActivity home = AppTestSupport.launchHome();
        home.homeFragment.getView().findViewById(R.id.iv_home_personal_center).performClick();
        opened(PersonalCenterActivity.class).findViewById(R.id.ll_rune_and_inscription).performClick();
        RuneInscriptionActivity runes = opened(RuneInscriptionActivity.class);
        InscriptionFragment inscriptions = (InscriptionFragment) runes.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof InscriptionFragment).findFirst().get();
        inscriptions.liveFilterTabs.getTabAt(1).select();
        ListView chains = ShadowDialog.getLatestDialog().findViewById(R.id.lv_public_chain_selection_list);
        assertTrue("no chain rows", AppTestSupport.idleUntil(() -> chains.getChildCount() > 2, 5_000));
        chains.scrollListBy(500);
        AppTestSupport.idleUntil(() -> false, 300);
        int first = chains.getFirstVisiblePosition();
        assertTrue("the chain list did not scroll", first > 0);
        chains.getChildAt(chains.getChildCount() - 1).findViewById(R.id.cb_live_filter_chain).performClick();
        AppTestSupport.idleUntil(() -> false, 300);
        assertEquals("the chain list after a tap: " + AppTestSupport.visibleTexts(chains), first, chains.getFirstVisiblePosition());
    }

    /** The inscriptions screen recreated (as on a rotation): the page it closed no longer listens on the socket. */
    @Test
    public void inscriptionsRecreatedLeaveNoSocketListenerBehind() {
        HomeActivity home = AppTestSupport.launchHome();
        home.homeFragment.getView().findViewById(R.id.iv_home_personal_center).performClick();
        opened(PersonalCenterActivity.class).findViewById(R.id.ll_rune_and_inscription).performClick();
        ActivityController<RuneInscriptionActivity> runes = openedScreen(RuneInscriptionActivity.class);
        InscriptionFragment closed = (InscriptionFragment) runes.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof InscriptionFragment).findFirst().get();
        runes.recreate();
        List<?> listeners = ReflectionHelpers.getField(WebSocketControl.getInstance(), "messageListeners");
        assertFalse("the closed inscriptions page still listens on the socket", listeners.contains(closed.socketCallback));
    }

    /** Smart money: a sort header tapped while the chains are still loading; the list then shows as usual. */
    @Test
    public void smartMoneySortedBeforeTheChainsArrive() {
        HomeActivity home = AppTestSupport.launchHome();
        BaseFmContainerActivity.Companion.startFragment(home, SmartMoneyFragment.class);
        // the page is up and its chains are asked for; the tap comes before their answer is taken in
        ActivityController<BaseFmContainerActivity> screen = Robolectric.buildActivity(BaseFmContainerActivity.class,
                Shadows.shadowOf(app()).getNextStartedActivity()).create().start();
        screen.get().findViewById(R.id.ll_smart_money_sort_by_volume).performClick();
        BaseFmContainerActivity smart = screen.postCreate(null).resume().visible().get();
        assertTrue("no smart money", shows(smart, "Alpha Hunter", 10_000));
    }

    /**
     * A KOL on Home opens the wallet profile with its holdings and recent PnL; a watched Ethereum wallet's
     * balance page lists its tokens and NFT collections, and a collection opens its items; the current wallet's own
     * balance page lists its tokens; the older profile screen shows the wallet's trade counts.
     */
    @Test
    public void walletProfileAndPnL() {
        HomeActivity home = AppTestSupport.launchHome();
        RecyclerView kol = home.homeFragment.kolList;
        assertTrue("no KOL on Home", AppTestSupport.idleUntil(() -> kol.getChildCount() > 0, 10_000));
        String name = ((TextView) kol.getChildAt(0).findViewById(R.id.tv_kol_name)).getText().toString();
        kol.getChildAt(0).performClick();
        WalletDetailActivityV2 profile = opened(WalletDetailActivityV2.class);
        assertTrue("the profile shows no name", shows(profile, name, 10_000));
        assertTrue("no recent PnL of the wallet's tokens", AppTestSupport.idleUntil(() -> texts(profile).contains("BLION"), 10_000));
        assertTrue(texts(profile).contains(profile.getString(R.string.holdings)));
        // the wallet deployed BLION: the Deployed tokens tab lists it with its deploy date and time, which the header's calendar turns into a time ago
        assertTrue("no Deployed tokens tab", shows(profile, profile.getString(R.string.deployed_token), 10_000));
        WalletDetailHistoryInfoFragment history = null;
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) if (f instanceof WalletDetailHistoryInfoFragment) history = (WalletDetailHistoryInfoFragment) f;
        history.viewPager.setCurrentItem(3);
        View deployed = history.viewPager.getChildAt(3);
        assertTrue("no deployed token listed", AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(deployed).contains("BLION"), 10_000));
        List<String> row = AppTestSupport.visibleTexts(deployed);
        assertTrue("the deploy time does not read as a date and time: " + row, row.get(row.indexOf("BLION") + 1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        deployed.findViewById(R.id.tv_deployed_time).performClick();
        AppTestSupport.idleUntil(() -> false, 600);
        row = AppTestSupport.visibleTexts(deployed);
        assertTrue("the deploy time does not read as a time ago: " + row, row.get(row.indexOf("BLION") + 1).endsWith("ago"));

        String watched = "0xf39fd6e51aad88f6f4ce6ab8827279cfffb92266";
        ObserveBalanceActivity balance = Robolectric.buildActivity(ObserveBalanceActivity.class,
                WalletHelper.INSTANCE.createWalletDetailIntent(home, watched, "eth", null, "Watched", null)).setup().get();
        assertTrue("no balances", shows(balance, "FROG", 10_000));
        TabLayout tabs = balance.findViewById(R.id.tl_tab);
        tabs.getTabAt(balance.findTabIndex(R.string.nft)).select();
        RecyclerView nfts = balance.findViewById(R.id.lv_nft_assets);
        assertTrue("no NFT collections", AppTestSupport.idleUntil(() -> nfts != null && nfts.getChildCount() > 0, 10_000));
        nfts.getChildAt(0).performClick();
        NftCollectionDetailsActivity collection = opened(NftCollectionDetailsActivity.class);
        RecyclerView items = collection.findViewById(R.id.gv_nft_list);
        assertTrue("the collection shows no items", AppTestSupport.idleUntil(() -> items.getChildCount() == 2, 5_000));
        List<String> shown = texts(collection);
        assertTrue(shown.toString(), shown.contains("Bored Apes Club #1207") && shown.contains("Bored Apes Club #4410"));

        addWallet(null, watched, "eth");
        MyBalanceActivity mine = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        assertTrue("no own balances", shows(mine, "FROG", 10_000));
        List<String> own = texts(mine);
        assertTrue(own.toString(), own.contains("ETH") && own.contains("10") && own.contains("2,500"));

        WalletDetailActivity older = Robolectric.buildActivity(WalletDetailActivity.class, new Intent(app(), WalletDetailActivity.class)
                .putExtra("extra_key_wallet_detail_wallet_chain", "bsc").putExtra("extra_key_wallet_detail_wallet_address", "0xe0c42908303426ab023619ac8d18472de1867f6d")).setup().get();
        assertTrue("the older profile shows no balance", shows(older, "950", 10_000));
        // the name comes from another request (loadWalletInfo) than the balance (loadTokens), answered in either order
        assertTrue("the older profile shows no name", shows(older, "Degen Lion", 10_000));
    }

    /**
     * The index page: with a wallet, the "dump alert" card asks for a token; the typed BSC contract is
     * subscribed on the server, and the card then opens the manage screen, which lists that token.
     */
    @Test
    public void indexSubscribesATokenToAlerts() {
        HomeActivity home = AppTestSupport.launchHome();
        addWallet(KEY, null, "bsc");
        BaseFmContainerActivity index = host(home, IndexFragment.class);
        RecyclerView cards = index.findViewById(R.id.rv_index);
        String dumpTitle = index.getString(R.string.subscribe_dump_title);
        assertTrue("no alert cards", shows(index, dumpTitle, 10_000));
        View dump = null;
        for (int i = 0; i < cards.getChildCount(); i++) if (AppTestSupport.visibleTexts(cards.getChildAt(i)).contains(dumpTitle)) dump = cards.getChildAt(i);
        dump.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ((TextView) ask.findViewById(R.id.et_coin_token)).setText("0x88775c1803c5eef636fa33099b117efec24f3795");
        ask.findViewById(R.id.tv_positive).performClick();
        assertTrue("the subscription was not stored", AppTestSupport.idleUntil(() -> !ask.isShowing(), 10_000));

        View[] card = new View[1];
        assertTrue(AppTestSupport.idleUntil(() -> {
            for (int i = 0; i < cards.getChildCount(); i++) if (AppTestSupport.visibleTexts(cards.getChildAt(i)).contains(dumpTitle)) card[0] = cards.getChildAt(i);
            card[0].performClick();
            return Shadows.shadowOf(app()).peekNextStartedActivity() != null;
        }, 10_000));
        SubscribeManageActivity manage = opened(SubscribeManageActivity.class);
        assertTrue("the manage screen does not list the token", shows(manage, "BLION", 10_000));
    }

    /**
     * The contract check's risk rules: a contract without code (the chain's coin) is high risk, one that can mint
     * and blacklist (a stable coin) has possible risks, a plain token seems fine; each verdict with its score. A token
     * the user types in (on the chain set) gets its own verdict.
     */
    @Test
    public void contractCheckRatesRisk() {
        HomeActivity home = AppTestSupport.launchHome();
        BaseFmContainerActivity page = host(home, Check2Fragment.class);
        Check2Fragment check = (Check2Fragment) page.fragment;
        TextView verdict = page.findViewById(R.id.tv_contract_risk_result);
        TextView score = page.findViewById(R.id.tv_contract_percent);
        String[][] cases = {
                {"0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "High Risk", "80.0%", "Ether"},
                {"0xdac17f958d2ee523a2206206994597c13d831ec7", "Possible risks", "50.0%", "Tether USD"},
                {"0x924ba8b8e0eb1dda5a086ba71220dd522cc8a2be", "Seems to be no problem", "20.0%", "Frog Coin"}};
        for (String[] c : cases) {
            check.setCoinInfo("eth", c[0]);
            assertEquals(View.GONE, verdict.getVisibility());
            page.findViewById(R.id.btn_contract_check).performClick();
            assertTrue("no verdict for " + c[0], AppTestSupport.idleUntil(() -> verdict.getVisibility() == View.VISIBLE, 10_000));
            assertEquals(c[1], verdict.getText().toString());
            assertEquals(c[2], score.getText().toString());
            if (c[3] != null) assertTrue(texts(page).contains(c[3]));
        }
        ((EditText) page.findViewById(R.id.edt_contract_chain_address)).setText("0x010fc48b942df3f3d8c6e21bf04fcabd51e0de35");
        page.findViewById(R.id.btn_contract_check).performClick();
        assertTrue("no verdict for the typed token: " + texts(page), AppTestSupport.idleUntil(() -> texts(page).contains("Moon Dog"), 10_000));
        assertEquals("Seems to be no problem", verdict.getText().toString());
        assertFalse("the last token's check is still shown", texts(page).contains("Frog Coin"));
    }

    /**
     * The contract check twice in a row: the second token's check shows its own rows only (none of the first
     * token's name, holders or pool); opened with no chain, a typed address gets the server's message.
     */
    @Test
    public void contractCheckShowsOnlyTheLastToken() {
        HomeActivity home = AppTestSupport.launchHome();
        BaseFmContainerActivity page = host(home, Check2Fragment.class);
        ((EditText) page.findViewById(R.id.edt_contract_chain_address)).setText("0xdac17f958d2ee523a2206206994597c13d831ec7");
        page.findViewById(R.id.btn_contract_check).performClick();
        assertTrue("no message for a check with no chain", AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10_000));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("0xdac17f958d2ee523a2206206994597c13d831ec7"));

        Check2Fragment check = (Check2Fragment) page.fragment;
        ViewGroup basic = page.findViewById(R.id.ll_contract_basic_info), holders = page.findViewById(R.id.ll_contract_holder_info);
        check.setCoinInfo("bsc", "0xe49ecf627140d7f0be408643e8e81e441fd2da04");
        page.findViewById(R.id.btn_contract_check).performClick();
        assertTrue("no check of SYRUP", AppTestSupport.idleUntil(() -> texts(page).contains("Pancake Syrup"), 10_000));
        List<String> syrupHolders = AppTestSupport.visibleTexts(holders);
        check.setCoinInfo("eth", "0xdac17f958d2ee523a2206206994597c13d831ec7");
        page.findViewById(R.id.btn_contract_check).performClick();
        assertTrue("no check of USDT", AppTestSupport.idleUntil(() -> texts(page).contains("Tether USD"), 10_000));
        List<String> shown = texts(page);
        assertFalse("the first token's name is still shown: " + shown, shown.contains("Pancake Syrup"));
        assertEquals("Token Name", ((TextView) basic.getChildAt(0).findViewById(R.id.tv_contract_basic_label)).getText().toString());
        assertEquals("Tether USD", ((TextView) basic.getChildAt(0).findViewById(R.id.tv_contract_basic_value)).getText().toString());
        assertFalse("the first token's top holder is still shown", AppTestSupport.visibleTexts(holders).contains(syrupHolders.get(0)));
    }
}
