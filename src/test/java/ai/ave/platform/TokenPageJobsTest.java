package ai.ave.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.wangyiqian.stockchart.entities.IKEntity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.After;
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

import java.io.Serializable;
import java.util.List;

import ai.ave.platform.adapter.HomeHotCoinV2Adapter;
import ai.ave.platform.adapter.NftTxsListAdapter;
import ai.ave.platform.adapter.WhaleTrackingTransactionAdapter;
import ai.ave.platform.dapp.DAppProviderActivity;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.CoinAlertActivity;
import ai.ave.platform.ui.ImportWalletActivity;
import ai.ave.platform.ui.ImportWalletSetNameFragment;
import ai.ave.platform.ui.MarketActivity;
import ai.ave.platform.ui.MarketFragment;
import ai.ave.platform.ui.PersonalCenterActivity;
import ai.ave.platform.ui.RuneFragment;
import ai.ave.platform.ui.RuneInscriptionActivity;
import ai.ave.platform.ui.SettingsActivity;
import ai.ave.platform.ui.WhaleTrackingActivity;
import ai.ave.platform.ui.WhaleTrackingActivityV2;
import ai.ave.platform.ui.WhaleTrackingInitActivity;
import ai.ave.platform.ui.WhaleTrackingListActivity;
import ai.ave.platform.ui.home.adapter.HomePrimaryTokenAdapter;
import ai.ave.platform.ui.home.resp.HotCoinV2;
import ai.ave.platform.ui.market.NewMarketFragment;
import ai.ave.platform.ui.market.adapter.MarketTxsAdapter;
import ai.ave.platform.ui.wallet.DAppParams;
import ai.ave.platform.ui.wallet.WalletListActivity;
import ai.ave.platform.ui.wallet.swap.AveKlineSwapDialogFragment;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;
import stub.server.StubServer;

/**
 * Token pages (normal token, inscription/rune token, NFT collection), app update and whale tracking
 * (one wallet's trades in a token, the whale list), each reached from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenPageJobsTest {
    /** A BIP-39 test vector; the app's own import derives its keys. */
    private static final String MNEMONIC = "legal winner thank year wave sausage worth useful legal winner thank yellow";
    private static final String FROG = "0x924ba8b8e0eb1dda5a086ba71220dd522cc8a2be";
    /** "Alpha Hunter", a seeded wallet holding FROG */
    private static final String ALPHA = "0xe4e7ebf7041ec6d3e7e2b5fa46fc8baa05967463";
    private static final String WCAP = "Gbv1emA2DQbmQ6nAi8vGD7zkSRijpsj2gP13M5xpqPAm";
    /** a seeded Solana wallet */
    private static final String SOL_WHALE = "HUbATXEShnEwtydVYKedn2f9ip8SnZkaokWUnZrHCMJi";
    private static final String RUNE = "DOG\u2022GO\u2022TO\u2022THE\u2022MOON";
    /** the seeded exchange wallets (Binance): the largest holders of FROG and of ordi */
    private static final String BINANCE = "0x28c6c06298d514db089934071355e5743bf21d60";
    private static final String BINANCE_BTC = "bc1qm34lsc65zpw79lxes69zkqmk6ee3ewf0j77s3h";
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.server();
    }

    /**
     * Lets the app's last answers land and their frames be drawn while this test's app is up: a frame left pending is
     * otherwise drawn when the next test's start idles the main looper, before its app exists (NullPointerException).
     */
    @After
    public void settle() {
        AppTestSupport.awaitAnswers();
        AppTestSupport.idleUntil(() -> false, 200);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Builds the activity as the system does: one that finishes in onCreate is not started or resumed. */
    private static <T extends Activity> T build(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).create();
        if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
        return controller.get();
    }

    /** The activity the app started, built as the system would build it. */
    private static <T extends Activity> T started(Class<T> cls) {
        Intent[] intent = new Intent[1];
        AppTestSupport.idleUntil(() -> (intent[0] = Shadows.shadowOf(app()).getNextStartedActivity()) != null, 10_000);
        assertNotNull("no activity was started", intent[0]);
        assertEquals(cls.getName(), intent[0].getComponent().getClassName());
        return build(cls, intent[0]);
    }

    /**
     * Imports the mnemonic as a user does (words, password) from the wallet list Home opens; the list stores it as
     * the current wallet and returns to Home.
     */
    private static void importWallet(HomeActivity home) {
        Intent intent = new Intent(app(), ImportWalletActivity.class).putExtra("name", "Token pages");
        ImportWalletActivity importer = Robolectric.buildActivity(ImportWalletActivity.class, intent).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        GridView grid = importer.findViewById(R.id.gv_input_mnemonic);
        String[] words = MNEMONIC.split(" ");
        for (int i = 0; i < words.length; i++) {
            ((EditText) grid.getAdapter().getView(i, null, grid).findViewById(R.id.edt_input_key)).setText(words[i]);
        }
        importer.findViewById(R.id.btn_next_step).performClick();
        View[] form = new View[1];
        AppTestSupport.idleUntil(() -> {
            for (Fragment f : importer.getSupportFragmentManager().getFragments()) {
                if (f instanceof ImportWalletSetNameFragment && f.getView() != null) form[0] = f.getView();
            }
            return form[0] != null;
        }, 5_000);
        ((EditText) form[0].findViewById(R.id.edt_password_init)).setText("Passw0rd!");
        ((EditText) form[0].findViewById(R.id.edt_password_repeat)).setText("Passw0rd!");
        ((CheckBox) form[0].findViewById(R.id.cb_user_agreement)).setChecked(true);
        form[0].findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.idleUntil(importer::isFinishing, 30_000);
        Intent result = Shadows.shadowOf(importer).getResultIntent();
        assertNotNull("the import gave no wallet", result);
        WalletListActivity list = Robolectric.buildActivity(WalletListActivity.class, new Intent(app(), WalletListActivity.class)).setup().get();
        list.onActivityResult(2, Activity.RESULT_OK, result);
        // the wallet list hands the switch back to Home, which opened it for request code 5
        home.onActivityResult(5, Activity.RESULT_OK, Shadows.shadowOf(list).getResultIntent());
    }

    /** Scrolls the Home list to the token's row, clicks it and builds the token page it opens. */
    private static MarketActivity openFromHome(HomeActivity home, String symbol) {
        RecyclerView list = home.findViewById(R.id.lv_hot_coin);
        int[] at = {-1};
        assertTrue("Home list has no " + symbol, AppTestSupport.idleUntil(() -> {
            if (!(list.getAdapter() instanceof HomeHotCoinV2Adapter)) return false;
            List<HotCoinV2> coins = ((HomeHotCoinV2Adapter) list.getAdapter()).getDataList();
            for (int i = 0; i < coins.size(); i++) if (symbol.equals(coins.get(i).symbol)) at[0] = i;
            return at[0] >= 0;
        }, 20_000));
        list.scrollToPosition(at[0]);
        AppTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(at[0]) != null, 2_000);
        list.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        return started(MarketActivity.class);
    }

    private static boolean starOn(MarketActivity market) {
        return market.favouriteIcon.getDrawable() != null
                && Shadows.shadowOf(market.favouriteIcon.getDrawable()).getCreatedFromResId() == R.mipmap.ic_coin_favourite_checked;
    }

    private static float lastClose(List<IKEntity> candles) {
        return candles.isEmpty() ? Float.NaN : candles.get(candles.size() - 1).getClosePrice();
    }

    /**
     * A token from the Home list opens its page with the server's candles and trades; a trade the server makes
     * at a new price comes as a protobuf kline frame and moves the last candle and the shown price, and on 1s
     * candles one in a later second comes as a new candle after the others; the star adds
     * the token to the wallet's favourites on the server; the bell opens the token's price alert; Buy opens the
     * quick swap for the token.
     */
    @Test
    public void normalTokenPage() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        importWallet(home);
        MarketActivity market = openFromHome(home, "FROG");
        MarketFragment page = (MarketFragment) market.getMarketFragment();
        assertTrue("no candles or trades", AppTestSupport.idleUntil(() -> !page.headBinding.stockChart.getConfig().getKEntities().isEmpty()
                && page.contentBinding.lvTxs.getAdapter().getItemCount() > 0, 20_000));
        System.out.println("token page: " + AppTestSupport.visibleTexts(market.getWindow().getDecorView()));
        AppTestSupport.idleUntil(() -> page.headBinding.klineCountDown.getRoot().isShown(), 3_000);
        List<String> countdown = AppTestSupport.visibleTexts(page.headBinding.klineCountDown.getRoot());
        assertEquals("the candle countdown reads a number by each unit: " + countdown, 8, countdown.size());

        server.tick(FROG + "-eth", 0.5);
        TextView price = page.headBinding.tvCoinPrice;
        assertTrue("pushed candle not shown: " + price.getText(), AppTestSupport.idleUntil(() ->
                lastClose(page.headBinding.stockChart.getConfig().getKEntities()) == 0.5f && price.getText().toString().startsWith("$0.5"), 15_000));
        // "1s" candles: a trade in a later second opens a new candle, which is the newest, at the chart's right end
        page.headBinding.llTimeMore.performClick();
        page.headBinding.rb1Second.performClick();
        long[] loaded = {0};
        assertTrue("no 1s candles", AppTestSupport.idleUntil(() -> {
            List<IKEntity> candles = page.headBinding.stockChart.getConfig().getKEntities();
            int n = candles.size();
            return n > 1 && (loaded[0] = candles.get(n - 1).getTime()) - candles.get(n - 2).getTime() == 1000;
        }, 20_000));
        // into the next second, and a moment after the app subscribed to the 1s candles
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() > loaded[0] + 1200, 3_000);
        server.tick(FROG + "-eth", 0.52);
        List<IKEntity> candles = page.headBinding.stockChart.getConfig().getKEntities();
        boolean newest = AppTestSupport.idleUntil(() -> lastClose(candles) == 0.52f && candles.get(candles.size() - 1).getTime() > loaded[0], 15_000);
        assertTrue("the new 1s candle (close 0.52) is not the last on the chart, which ends with close " + lastClose(candles), newest);
        for (int i = 1; i < candles.size(); i++) assertTrue("candles out of time order at " + i, candles.get(i - 1).getTime() < candles.get(i).getTime());

        market.favouriteIcon.performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue("the star did not turn on", AppTestSupport.idleUntil(() -> starOn(market), 10_000));

        market.remindIcon.performClick();
        Intent alert = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(CoinAlertActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals(FROG, ((CoinInfo) alert.getSerializableExtra("coinInfo")).token);

        // more: the sheet shows its four choices, and Report opens the report dialog
        market.findViewById(R.id.iv_top_title_more).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        View sheet = more.getWindow().getDecorView();
        assertEquals(market.getString(R.string.report_title), AppTestSupport.wordsShown(sheet, R.id.tv_more_report));
        assertEquals(market.getString(R.string.dapp_more_copy_link), AppTestSupport.wordsShown(sheet, R.id.tv_more_copy_address));
        assertEquals(market.getString(R.string.market_day_night_mode), AppTestSupport.wordsShown(sheet, R.id.tv_black_white_mode));
        assertEquals(market.getString(R.string.cancel), AppTestSupport.wordsShown(sheet, R.id.tv_more_cancel));
        sheet.findViewById(R.id.tv_more_report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue("Report opened no report dialog", !more.isShowing() && report.isShowing() && report.findViewById(R.id.lv_group) != null);
        report.dismiss();

        page.bottomBinding.btMarketBuy.performClick();
        assertTrue("no quick swap", AppTestSupport.idleUntil(() ->
                market.getSupportFragmentManager().findFragmentByTag(AveKlineSwapDialogFragment.class.getSimpleName()) != null, 5_000));
        Fragment swap = market.getSupportFragmentManager().findFragmentByTag(AveKlineSwapDialogFragment.class.getSimpleName());
        assertEquals(FROG, ((CoinInfo) swap.getArguments().getSerializable("extra_trading_coin_info")).token);
        // its settings' Slippage tip: the tips popup's Confirm has its word and closes the popup
        assertTrue(AppTestSupport.idleUntil(() -> swap.getView() != null, 5_000));
        swap.getView().findViewById(R.id.iv_settings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_slippage_tips).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals(market.getString(R.string.confirm), AppTestSupport.wordsShown(tips.getWindow().getDecorView(), R.id.tv_confirm));
        tips.findViewById(R.id.tv_confirm).performClick();
        assertTrue("the tip did not close", !tips.isShowing());

        // the server keeps the favourite: the page opened again shows the star on
        MarketActivity again = Robolectric.buildActivity(MarketActivity.class, market.getIntent()).setup().get();
        assertTrue("the server did not keep the favourite", AppTestSupport.idleUntil(() -> starOn(again), 10_000));
    }

    /** Scrolls a list to the row showing the text, clicks it and builds the token page it opens. */
    private static MarketActivity openRow(RecyclerView list, String text) {
        int[] at = {-1};
        assertTrue("no row " + text, AppTestSupport.idleUntil(() -> {
            if (list.getAdapter() == null) return false;
            for (int i = 0; i < list.getAdapter().getItemCount() && at[0] < 0; i++) {
                list.scrollToPosition(i);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                if (h != null && AppTestSupport.visibleTexts(h.itemView).contains(text)) at[0] = i;
            }
            return at[0] >= 0;
        }, 20_000));
        list.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        return started(MarketActivity.class);
    }

    /**
     * An inscription from the personal centre's Inscriptions &amp; Runes list opens its page with the server's
     * candles, trades and token info; a trade at a new price comes as a kline push and moves the shown price and
     * the 24h figures; the market button opens the market that the app's inscription_config names for the
     * token's pool. A rune from the Runes tab opens its page, whose market button opens rune_config's market. A trade
     * row is one line; the exchange's (the first holder) shows its tags, which open the tag popup. Holdings gives the
     * exchange's share of the supply.
     */
    @Test
    public void inscriptionTokenPage() throws Exception {
        String watched = "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq";
        AppTestSupport.watchWallet(watched, "btc");
        HomeActivity home = AppTestSupport.launchHome();
        home.findViewById(R.id.iv_home_personal_center).performClick();
        started(PersonalCenterActivity.class).findViewById(R.id.ll_rune_and_inscription).performClick();
        RuneInscriptionActivity runes = started(RuneInscriptionActivity.class);
        MarketActivity market = openRow(runes.findViewById(R.id.rv_trending), "ordi");
        NewMarketFragment page = (NewMarketFragment) market.getMarketFragment();
        assertTrue("no candles, trades or token info", AppTestSupport.idleUntil(() ->
                !page.getBinding().headBinding.kLineView.stockChart.getConfig().getKEntities().isEmpty()
                && ((RecyclerView) page.getFragments().get(0).getView().findViewById(R.id.lv_txs)).getAdapter().getItemCount() > 0
                && !"--".contentEquals(((TextView) page.getFragments().get(4).getView().findViewById(R.id.tv_coin_info_code)).getText()), 20_000));
        System.out.println("inscription page: " + AppTestSupport.visibleTexts(market.getWindow().getDecorView()));
        // the exchange's trade row: one line, its tags (hot wallet, first holder) open the tag popup
        RecyclerView txs = page.getFragments().get(0).getView().findViewById(R.id.lv_txs);
        View row = rowWith(txs, R.id.tv_txs_user, "TOP1");
        int[] first = new int[2], at = new int[2];
        View time = row.findViewById(R.id.tv_txs_time);
        time.getLocationOnScreen(first);
        for (int id : new int[]{R.id.tv_txs_price, R.id.tv_txs_amount, R.id.tv_txs_amount_usd, R.id.tv_txs_user}) {
            View v = row.findViewById(id);
            v.getLocationOnScreen(at);
            assertTrue("the trade row is not one line", at[0] > first[0] && Math.abs(at[1] + v.getHeight() / 2 - first[1] - time.getHeight() / 2) <= 1);
        }
        // every trade, a sell too, at ordi's price (a sell shows the side it sent), not at the quote's
        double ordi = Double.parseDouble(page.getBinding().headBinding.coinPriceText.getText().toString().substring(1));
        for (int i = 0; i < txs.getChildCount(); i++) {
            String p = ((TextView) txs.getChildAt(i).findViewById(R.id.tv_txs_price)).getText().toString();
            assertTrue("a trade at " + p + ", ordi at " + ordi, Math.abs(Double.parseDouble(p) / ordi - 1) < 0.05);
        }
        List<String> tags = tapTags(row.findViewById(R.id.tv_txs_user));
        assertTrue("the popup shows " + tags, tags.contains("[Binance]TOP1") && tags.contains(BINANCE_BTC));
        // the row opens its transaction on the chain's explorer
        row.performClick();
        assertEquals("https://mempool.space/tx/" + ((MarketTxsAdapter) txs.getAdapter()).getList().get(txs.getChildAdapterPosition(row)).transaction,
                Shadows.shadowOf(app()).getNextStartedActivity().getDataString());
        // Holdings: the exchange's 1.8M of the 21M ordi
        page.getBinding().detailTabs.getTabAt(2).select();
        View holder = rowWith(page.getFragments().get(2).getView().findViewById(R.id.rv_detail_holders), R.id.tv_address, "*7s3h");
        assertEquals("8.57%", ((TextView) holder.findViewById(R.id.tv_ratio)).getText().toString());

        server.tick("ordi-brc20", 42.5);
        TextView price = page.getBinding().headBinding.coinPriceText;
        TextView volume = page.getBinding().headBinding.volumeItem.tvValue;
        assertTrue("pushed price not shown: " + price.getText() + " " + volume.getText(), AppTestSupport.idleUntil(() ->
                price.getText().toString().equals("$42.5") && !volume.getText().toString().equals("$0"), 15_000));

        page.getBinding().bottomBinding.ivAmm.performClick();
        Intent dapp = Shadows.shadowOf(app()).getNextStartedActivity();
        assertNotNull("the market button opened nothing", dapp);
        assertEquals(DAppProviderActivity.class.getName(), dapp.getComponent().getClassName());
        String url = ((DAppParams) dapp.getParcelableExtra("params")).url;
        assertTrue("not the BRC-20 market of inscription_config: " + url, url.startsWith("https://inscriptions.example/brc20/market?tick=ordi"));

        // a rune from the Runes tab: its page and the market rune_config names
        ((TabLayout) runes.findViewById(R.id.tl_tabLayout)).getTabAt(1).select();
        RecyclerView[] runeList = new RecyclerView[1];
        AppTestSupport.idleUntil(() -> {
            for (Fragment f : runes.getSupportFragmentManager().getFragments()) {
                if (f instanceof RuneFragment && f.getView() != null) runeList[0] = f.getView().findViewById(R.id.rv_trending);
            }
            return runeList[0] != null;
        }, 5_000);
        // the watched wallet's trades in the rune: bought $5,000 and $800, sold $1,200
        long tradedFrom = System.currentTimeMillis();
        server.trade("840000:3-runes", watched, true, 5000);
        server.trade("840000:3-runes", watched, false, 1200);
        server.trade("840000:3-runes", watched, true, 800);
        long tradedTo = System.currentTimeMillis();
        MarketActivity runePage = openRow(runeList[0], RUNE);
        NewMarketFragment rune = (NewMarketFragment) runePage.getMarketFragment();
        // the market button acts once the data is in and a pair is picked (selectPair, after the data)
        assertTrue("the rune's page did not load", AppTestSupport.idleUntil(
                () -> !rune.getMarketModel().isFailData() && rune.getMarketModel().getPairInfo() != null, 20_000));
        // Market: the $5,000 buy reads Buy, held by the buyer
        rune.getBinding().detailTabs.getTabAt(1).select();
        AppTestSupport.idleUntil(() -> rune.getFragments().get(1).getView() != null, 5_000);
        View buy = rowWith(rune.getFragments().get(1).getView().findViewById(R.id.lv_record), R.id.tv_amount_usdt, "5,000");
        assertEquals("the $5,000 buy's row: " + AppTestSupport.visibleTexts(buy), runePage.getString(R.string.buy) + " *5mdq",
                ((TextView) buy.findViewById(R.id.tv_op_type)).getText() + " " + ((TextView) buy.findViewById(R.id.tv_holder)).getText());
        // My transactions: each row at its trade's time, and the summary's Bought the $5,800 bought
        rune.getBinding().detailTabs.getTabAt(3).select();
        AppTestSupport.idleUntil(() -> rune.getFragments().get(3).getView() != null, 5_000);
        View mine = rune.getFragments().get(3).getView();
        TextView bought = mine.findViewById(R.id.tv_my_txs_buy_amount);
        String dollars = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(5800.0);
        assertTrue("Bought reads " + bought.getText() + ", not " + dollars, AppTestSupport.idleUntil(() -> dollars.contentEquals(bought.getText()), 15_000));
        String traded = new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date(tradedFrom / 1000 * 1000));
        String tradedEnd = new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date(tradedTo / 1000 * 1000));
        String shown = ((TextView) rowWith(mine.findViewById(R.id.rv_my_txs), R.id.tv_txs_time, ":").findViewById(R.id.tv_txs_time)).getText().toString();
        assertTrue("a trade of " + traded + " shows " + shown, shown.equals(traded) || shown.equals(tradedEnd));
        rune.getBinding().bottomBinding.ivAmm.performClick();
        String runeUrl = ((DAppParams) Shadows.shadowOf(app()).getNextStartedActivity().getParcelableExtra("params")).url;
        assertTrue("not the market of rune_config: " + runeUrl, runeUrl.startsWith("https://inscriptions.example/runes/market?rune=" + RUNE + "&id=840000:3"));
    }

    /** "1M" chosen on a token page's K-line is kept, and an inscription's page then loads month-long candles. */
    @Test
    public void monthCandlesChosenOnATokenPageOpenOnAnInscriptionPage() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        MarketFragment frog = (MarketFragment) openFromHome(home, "FROG").getMarketFragment();
        frog.headBinding.llTimeMore.performClick();
        frog.headBinding.rb1Month.performClick();
        home.findViewById(R.id.iv_home_personal_center).performClick();
        started(PersonalCenterActivity.class).findViewById(R.id.ll_rune_and_inscription).performClick();
        NewMarketFragment page = (NewMarketFragment) openRow(started(RuneInscriptionActivity.class).findViewById(R.id.rv_trending), "ordi").getMarketFragment();
        assertTrue("no candles", AppTestSupport.idleUntil(() -> !page.getBinding().headBinding.kLineView.stockChart.getConfig().getKEntities().isEmpty(), 20_000));
        List<IKEntity> candles = page.getBinding().headBinding.kLineView.stockChart.getConfig().getKEntities();
        IKEntity last = candles.get(candles.size() - 1);
        assertEquals("the candle's length in ms", 30L * 24 * 3600 * 1000, last.getEndTime() - last.getTime());
    }

    /**
     * An NFT collection's page, opened from the wallet's collection page (balance page, Ethereum, NFT tab, the
     * collection, "K-line detail"): the server's floor price, candles and sales; a sale at a new price is pushed
     * (nftkline, nfttx) and the price and the sales list follow; the star adds the collection to the wallet's NFT
     * favourites on the server.
     */
    @Test
    public void nftCollectionPage() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        importWallet(home);
        server.giveNft("0xbc4ca0eda7647a8ab7c2061c2e118a18a936f13d", "3001", AveAppUtils.getWalletAddress(home));
        ai.ave.platform.ui.MyBalanceActivity mine = Robolectric.buildActivity(ai.ave.platform.ui.MyBalanceActivity.class,
                new Intent(home, ai.ave.platform.ui.MyBalanceActivity.class)).setup().get();
        WalletTransferSupport.click(mine.getWindow().getDecorView(), R.id.ll_wallet_chain);
        WalletTransferSupport.clickTextInDialog(AveAppUtils.netNameToChainName("eth"));
        ((TabLayout) mine.findViewById(R.id.tl_tab)).getTabAt(1).select();
        RecyclerView collections = mine.findViewById(R.id.lv_nft_assets);
        assertTrue("no NFT collection listed", AppTestSupport.idleUntil(() -> collections.getChildCount() == 1, 10_000));
        collections.getChildAt(0).performClick();
        ai.ave.platform.ui.NftCollectionDetailsActivity collection = WalletTransferSupport.next(mine, ai.ave.platform.ui.NftCollectionDetailsActivity.class);
        collection.findViewById(R.id.btn_kline_detail).performClick();
        MarketActivity market = WalletTransferSupport.next(collection, MarketActivity.class);
        View screen = market.getWindow().getDecorView();
        RecyclerView sales = screen.findViewById(R.id.lv_txs);
        TextView price = screen.findViewById(R.id.tv_coin_price);
        View chartLoading = screen.findViewById(R.id.view_kline_loading);
        assertTrue("no collection data", AppTestSupport.idleUntil(() -> price.getText().toString().endsWith(" ETH")
                && chartLoading.getVisibility() == View.GONE && sales.getAdapter() != null && sales.getAdapter().getItemCount() > 0, 20_000));
        String lastSale = latestSale(sales);
        System.out.println("NFT page: " + AppTestSupport.visibleTexts(screen));

        // a sale at 20 ETH, at the ETH price Home shows
        double eth = 0;
        for (CoinInfo c : ((HomePrimaryTokenAdapter) home.homeFragment.primaryTokenList.getAdapter()).getData()) {
            if ("ETH".equals(c.symbol) && "eth".equals(c.chain)) eth = c.current_price_usd;
        }
        server.tick("0xbc4ca0eda7647a8ab7c2061c2e118a18a936f13d", 20 * eth);
        assertTrue("pushed sale not shown: " + price.getText(), AppTestSupport.idleUntil(() ->
                price.getText().toString().equals("20 ETH") && !latestSale(sales).equals(lastSale), 20_000));

        // Top holders: each holder's share of the collection, at most 100%
        ((TabLayout) screen.findViewById(R.id.tl_detail)).getTabAt(1).select();
        assertTrue("no NFT holders", AppTestSupport.idleUntil(() -> sales.getChildCount() > 0 && sales.getChildAt(0).findViewById(R.id.tv_rate) != null, 10_000));
        for (int i = 0; i < sales.getChildCount(); i++) {
            String share = ((TextView) sales.getChildAt(i).findViewById(R.id.tv_rate)).getText().toString();
            assertTrue("a holder holds " + share + " of the collection", Double.parseDouble(share.replace("%", "").replace(",", "")) <= 100);
        }

        market.favouriteIcon.performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue("the star did not turn on", AppTestSupport.idleUntil(() -> starOn(market), 10_000));
        MarketActivity again = Robolectric.buildActivity(MarketActivity.class, market.getIntent()).setup().get();
        assertTrue("the server did not keep the favourite", AppTestSupport.idleUntil(() -> starOn(again), 10_000));
    }

    private static String latestSale(RecyclerView sales) {
        return ((NftTxsListAdapter) sales.getAdapter()).getList().get(0).tx_hash;
    }

    /**
     * Settings' version item (Home avatar, personal centre, about) asks Play for an update: with none it says
     * the app is up to date; with a flexible update it starts Play's flow and, once Play has downloaded it, has it
     * installed. Home's check at start offers a version once. Play here is app-update's FakeAppUpdateManager, put
     * where the activity keeps its manager.
     */
    @Test
    public void appUpdate() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        home.findViewById(R.id.iv_home_personal_center).performClick();
        started(PersonalCenterActivity.class).findViewById(R.id.ll_about_us).performClick();
        SettingsActivity settings = started(SettingsActivity.class);
        FakeAppUpdateManager play = new FakeAppUpdateManager(settings);
        settings.appUpdateManager = play;

        play.setUpdateNotAvailable();
        settings.findViewById(R.id.ll_version_info).performClick();
        assertTrue("no up-to-date message", AppTestSupport.idleUntil(() ->
                settings.getString(R.string.current_is_latest_version).equals(ShadowToast.getTextOfLatestToast()), 5_000));

        play.setUpdateAvailable(1000, AppUpdateType.FLEXIBLE);
        settings.findViewById(R.id.ll_version_info).performClick();
        assertTrue("Play's update flow did not start", AppTestSupport.idleUntil(play::isConfirmationDialogVisible, 5_000));
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        assertTrue("the downloaded update was not installed", AppTestSupport.idleUntil(play::isInstallSplashScreenVisible, 5_000));

        FakeAppUpdateManager homePlay = new FakeAppUpdateManager(home);
        home.appUpdateManager = homePlay;
        homePlay.setUpdateAvailable(1001, AppUpdateType.FLEXIBLE);
        home.requestVersionInfo();
        assertTrue("Home did not offer the update", AppTestSupport.idleUntil(homePlay::isConfirmationDialogVisible, 5_000));
        homePlay.userRejectsUpdate();
        home.requestVersionInfo();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue("Home offered the same version twice", !homePlay.isConfirmationDialogVisible());
    }

    /**
     * On a token's page, Holders, a holder's row, then Track open that wallet's trades in the token, with a
     * trade the wallet has just made; for a Solana token Track leads to the Solana screen, which lists it too.
     */
    @Test
    public void walletTradesInToken() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        importWallet(home);
        server.trade(FROG + "-eth", ALPHA, true, 77777);
        MarketActivity market = openFromHome(home, "FROG");
        MarketFragment page = (MarketFragment) market.getMarketFragment();
        page.binding.tlDetail.getTabAt(1).select();
        RecyclerView holders = page.contentBinding.viewDetailHoldersInfo.holdersMainChipList;
        String alpha = AveAppUtils.formatTokenAddressEnd(ALPHA);
        int[] at = {-1};
        assertTrue("no holder row of the wallet", AppTestSupport.idleUntil(() -> {
            for (int i = 0; holders.getAdapter() != null && i < holders.getAdapter().getItemCount() && at[0] < 0; i++) {
                holders.scrollToPosition(i);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder h = holders.findViewHolderForAdapterPosition(i);
                if (h != null && ((TextView) h.itemView.findViewById(R.id.tv_detail_holders_address)).getText().toString().contains(alpha)) at[0] = i;
            }
            return at[0] >= 0;
        }, 20_000));
        // the wallet's buy of the last three days is its 3-day change
        TextView diff = holders.findViewHolderForAdapterPosition(at[0]).itemView.findViewById(R.id.tv_amount_diff_3_days);
        assertTrue("the 3-day change reads " + diff.getText(), !PriceUtil.formatPriceByRate2(0, 2, false).contentEquals(diff.getText()));
        holders.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        assertTrue("no holder sheet", AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_track) != null, 10_000));
        View track = ShadowDialog.getLatestDialog().findViewById(R.id.btn_track);
        assertTrue("Track is not a button holding its label", track.getHeight() > 0 && track.findViewById(R.id.tv_track) != null);
        track.performClick();
        WhaleTrackingActivity whale = started(WhaleTrackingActivity.class);
        assertEquals(ALPHA, whale.getIntent().getStringExtra("wallet_address"));
        String made = PriceUtil.formatPriceByRate2(77777, 2, true, true);
        int[] trade = {-1};
        assertTrue("the wallet's trade is not listed", AppTestSupport.idleUntil(() -> {
            ListView trades = whale.findViewById(R.id.lv_transaction_detail);
            if (trades == null || trades.getAdapter() == null) return false;
            for (int i = 0; i < trades.getAdapter().getCount(); i++) {
                if (AppTestSupport.visibleTexts(trades.getAdapter().getView(i, null, trades)).contains(made)) trade[0] = i;
            }
            return trade[0] >= 0;
        }, 20_000));
        // the trade's row opens its transaction on the chain's explorer
        ListView trades = whale.findViewById(R.id.lv_transaction_detail);
        trades.performItemClick(null, trade[0], 0);
        assertEquals("https://etherscan.io/tx/" + ((WhaleTrackingTransactionAdapter) trades.getAdapter()).detail.txs.get(trade[0]).transaction,
                Shadows.shadowOf(app()).getNextStartedActivity().getDataString());
        System.out.println("whale page: " + AppTestSupport.visibleTexts(whale.getWindow().getDecorView()));

        // a Solana wallet's Track, as the sheet builds it, goes to the Solana screen, which lists its trade too
        server.trade(WCAP + "-solana", SOL_WHALE, true, 55555);
        CoinInfo wcap = new CoinInfo();
        wcap.token = WCAP;
        wcap.chain = "solana";
        wcap.symbol = "WCAP";
        build(WhaleTrackingActivity.class, new Intent(market, WhaleTrackingActivity.class).putExtra("wallet_name", "")
                .putExtra("wallet_address", SOL_WHALE).putExtra("token_info", (Serializable) wcap).putExtra("from_market", true));
        WhaleTrackingActivityV2 solana = started(WhaleTrackingActivityV2.class);
        String solMade = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(55555);
        assertTrue("the Solana wallet's trade is not listed", AppTestSupport.idleUntil(() -> {
            RecyclerView events = solana.transferRecordList;
            for (int i = 0; events.getAdapter() != null && i < events.getAdapter().getItemCount(); i++) {
                if (rowTexts(events, i).contains(solMade)) return true;
            }
            return false;
        }, 20_000));
        // its chart's first range asks for 4 hours of 60-second candles, and marks the wallet's trades on them
        AppTestSupport.idleUntil(() -> solana.klineEntities != null, 10_000);
        solana.findViewById(R.id.rb_detail_flow_time_1).performClick();
        assertTrue("no candles for the range", AppTestSupport.idleUntil(() -> solana.klineEntities != null && solana.klineEntities.size() > 1
                && solana.klineEntities.get(0).time > System.currentTimeMillis() / 1000 - 5 * 3600, 20_000));
        assertEquals("the candles are not as long as the screen asked", 60, solana.klineEntities.get(1).time - solana.klineEntities.get(0).time);
        assertTrue("the chart does not mark the wallet's trades", AppTestSupport.idleUntil(() -> solana.entityInfoMap.values().stream()
                .anyMatch(e -> "SWAP".equals(e.event_type)), 20_000));
    }

    /**
     * Holders: a new second-largest holder moves the rows below it down one; a row that only moved shows, and opens
     * its sheet under, its new rank.
     */
    @Test
    public void movedHolderRowTakesItsNewRank() {
        HomeActivity home = AppTestSupport.launchHome();
        MarketFragment page = (MarketFragment) openFromHome(home, "FROG").getMarketFragment();
        page.binding.tlDetail.getTabAt(1).select();
        RecyclerView holders = page.contentBinding.viewDetailHoldersInfo.holdersMainChipList;
        assertTrue("no holder rows", AppTestSupport.idleUntil(() -> holders.findViewHolderForAdapterPosition(40) != null, 20_000));
        String whale = "0x00000000000000000000000000000000000f0a11";
        server.fund("eth", whale, FROG, "35000000000000");
        android.widget.RadioGroup groups = page.contentBinding.viewDetailHoldersInfo.mainChipRadioGroup;
        groups.check(groups.findViewWithTag("all").getId());
        groups.check(groups.findViewWithTag("main_chip").getId());
        assertTrue("the new holder is not second", AppTestSupport.idleUntil(() -> holders.findViewHolderForAdapterPosition(1) != null
                && ((TextView) holders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_detail_holders_address)).getText()
                .toString().contains(AveAppUtils.formatTokenAddressEnd(whale)), 20_000));
        View row = holders.findViewHolderForAdapterPosition(40).itemView;
        assertEquals("41", ((TextView) row.findViewById(R.id.tv_index)).getText().toString());
        row.performClick();
        assertTrue("no holder sheet", AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_index) != null, 10_000));
        assertEquals("#41", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_index)).getText().toString());
        server.transfer("eth", FROG, whale, BINANCE, "35000000000000");
    }

    /**
     * On a token's page, Holders, a holder's row, then Monitor adds the monitor and takes the user to Home's
     * Favourites (its CLEAR_TOP intent reaches the running Home's onNewIntent).
     */
    @Test
    public void holderMonitorOpensFavourites() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        importWallet(home);
        MarketFragment page = (MarketFragment) openFromHome(home, "FROG").getMarketFragment();
        page.binding.tlDetail.getTabAt(1).select();
        rowWith(page.contentBinding.viewDetailHoldersInfo.holdersMainChipList, R.id.tv_detail_holders_address, "1d60").performClick();
        assertTrue("no holder sheet", AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_monitor) != null, 10_000));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_monitor).performClick();
        Intent[] next = new Intent[1];
        assertTrue("Monitor opened nothing", AppTestSupport.idleUntil(() -> (next[0] = Shadows.shadowOf(app()).getNextStartedActivity()) != null, 10_000));
        HomeActivity shown = toHome(home, next[0]);
        assertTrue("Monitor did not land on Favourites", AppTestSupport.idleUntil(() ->
                shown.menuRadioGroup.getCheckedRadioButtonId() == HomeActivity.favouriteMenuId, 5_000));
    }

    /**
     * Hands an intent for HomeActivity to the Home under the started screens as Android does: to its onNewIntent when
     * its launch mode is singleTask/singleInstance, or singleTop (or the intent's FLAG_ACTIVITY_SINGLE_TOP) with
     * FLAG_ACTIVITY_CLEAR_TOP; otherwise Android finishes it and creates a new Home from the intent.
     */
    private static HomeActivity toHome(HomeActivity home, Intent intent) throws Exception {
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        int mode = app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTop = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if (mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_INSTANCE || (clearTop && singleTop)) {
            home.onNewIntent(intent);
            return home;
        }
        return build(HomeActivity.class, intent);
    }

    /** The texts of a list's row, bound as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> rowTexts(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return AppTestSupport.visibleTexts(holder.itemView);
    }

    /** Opens the set-up screen's address dialog from the view, enters the address (and name) and picks the chain. */
    private static void enterAddress(View field, String address, String name, String chain) {
        field.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_address)).setText(address);
        if (name != null) ((EditText) dialog.findViewById(R.id.edt_name)).setText(name);
        dialog.findViewById(R.id.ll_wallet_chain).performClick();
        Dialog chains = ShadowDialog.getLatestDialog();
        ListView list = chains.findViewById(R.id.lv_wallet_chain);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (chain.contentEquals(((TextView) row.findViewById(R.id.tv_chain_name_brief)).getText())) list.performItemClick(row, i, i);
        }
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * The whale tracking list (opened as the discovery tools open it): "+" opens the set-up screen, where a
     * token contract and a named wallet are entered, each on a picked chain; the server keeps the pair, the list
     * shows it, and its row opens that wallet's trades in the token.
     */
    @Test
    public void whaleTrackingList() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        importWallet(home);
        WhaleTrackingListActivity list = Robolectric.buildActivity(WhaleTrackingListActivity.class,
                new Intent(home, WhaleTrackingListActivity.class)).setup().get();
        assertTrue("with no tracked whales the list does not show its empty view", AppTestSupport.idleUntil(() ->
                list.addressListView.getAdapter() != null && list.addressListView.getAdapter().isEmpty() && list.emptyView.isShown(), 10_000));
        list.findViewById(R.id.fab_add).performClick();
        WhaleTrackingInitActivity init = started(WhaleTrackingInitActivity.class);
        enterAddress(init.contractAddressView, FROG, null, "eth");
        enterAddress(init.monitorAddressView, ALPHA, "Alpha watch", "eth");
        init.findViewById(R.id.btn_monitor).performClick();
        WhaleTrackingListActivity tracked = started(WhaleTrackingListActivity.class);
        ListView rows = tracked.findViewById(R.id.lv_address_list);
        int[] at = {-1};
        assertTrue("the tracked whale is not listed", AppTestSupport.idleUntil(() -> {
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                List<String> texts = AppTestSupport.visibleTexts(rows.getAdapter().getView(i, null, rows));
                if (texts.contains(AveAppUtils.formatTokenAddress(FROG)) && texts.contains(AveAppUtils.formatTokenAddress(ALPHA))) at[0] = i;
            }
            return at[0] >= 0;
        }, 10_000));
        assertTrue("the empty view still shows over the tracked whale's row", !tracked.emptyView.isShown());
        rows.performItemClick(rows.getAdapter().getView(at[0], null, rows), at[0], at[0]);
        Intent whale = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(WhaleTrackingActivity.class.getName(), whale.getComponent().getClassName());
        assertEquals(ALPHA, whale.getStringExtra("wallet_address"));
        CoinInfo token = (CoinInfo) whale.getSerializableExtra("token_info");
        assertEquals(FROG + "-eth", token.token + "-" + token.chain);
    }

    /**
     * On a token's page, Trades: a tagged trader's avatar (the seeded KOL "Alpha Hunter", who has just traded) opens
     * its tag popup, which names the tag and the trader's address; Holders: the exchange's row shows its hot-wallet tag,
     * whose popup names the exchange, and Top holders lists the holders with their age and share of the supply.
     */
    @Test
    public void traderTagPopup() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        server.trade(FROG + "-eth", ALPHA, true, 66666);
        MarketActivity market = openFromHome(home, "FROG");
        MarketFragment page = (MarketFragment) market.getMarketFragment();
        page.binding.tlDetail.getTabAt(0).select();
        RecyclerView trades = page.contentBinding.lvTxs;
        int[] at = {-1};
        assertTrue("no trade row of the wallet", AppTestSupport.idleUntil(() -> {
            for (int i = 0; trades.getAdapter() != null && i < trades.getAdapter().getItemCount() && at[0] < 0; i++) {
                trades.scrollToPosition(i);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder h = trades.findViewHolderForAdapterPosition(i);
                if (h != null && AppTestSupport.visibleTexts(h.itemView).contains("Alpha Hunter")) at[0] = i;
            }
            return at[0] >= 0;
        }, 20_000));
        trades.findViewHolderForAdapterPosition(at[0]).itemView.findViewById(R.id.ll_user_avatar).performClick();
        PopupWindow popup = Shadows.shadowOf(app()).getLatestPopupWindow();
        assertTrue("no tag popup", popup != null && popup.isShowing());
        List<String> texts = AppTestSupport.visibleTexts(popup.getContentView());
        assertTrue("the popup shows " + texts, texts.contains("[KOL]") && texts.contains(ALPHA));

        // Holders: the exchange's row (the largest holder) shows its hot-wallet tag, which opens the popup
        popup.dismiss();
        page.binding.tlDetail.getTabAt(1).select();
        View holder = rowWith(page.contentBinding.viewDetailHoldersInfo.holdersMainChipList, R.id.tv_detail_holders_address, "1d60");
        texts = tapTags(holder.findViewById(R.id.tv_detail_holders_address));
        assertTrue("the popup shows " + texts, texts.contains("[Binance]") && texts.contains(BINANCE));

        // Top holders: the holders' rows show each one's age
        android.widget.RadioGroup groups = page.contentBinding.viewDetailHoldersInfo.mainChipRadioGroup;
        for (int i = 0; i < groups.getChildCount(); i++) if (app().getString(R.string.top_holder_info).contentEquals(((TextView) groups.getChildAt(i)).getText())) groups.getChildAt(i).performClick();
        RecyclerView addresses = page.contentBinding.viewDetailHoldersInfo.mainChipFullData.rvMainChipAddressList;
        rowWith(addresses, R.id.tv_main_chip_address_age, " ago");
        // and its share of the supply beside it: the exchange's 40T of FROG's 420T
        int exchange = addresses.getChildAdapterPosition(rowWith(addresses, R.id.tv_main_chip_address, "Exchange hot wallet"));
        View share = rowWith(page.contentBinding.viewDetailHoldersInfo.mainChipFullData.rvMainChipInfoList, R.id.tv_main_chip_balance_ratio, "%");
        RecyclerView data = (RecyclerView) share.getParent();
        data.scrollToPosition(exchange);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9.523%", ((TextView) data.findViewHolderForAdapterPosition(exchange).itemView.findViewById(R.id.tv_main_chip_balance_ratio)).getText().toString());
    }

    /** The row of a list whose view (id) shows the text, scrolled to. */
    private static View rowWith(RecyclerView list, int id, String text) {
        View[] row = new View[1];
        assertTrue("no row shows " + text, AppTestSupport.idleUntil(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && row[0] == null; i++) {
                list.scrollToPosition(i);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                TextView v = h == null ? null : h.itemView.findViewById(id);
                if (v != null && v.getText().toString().contains(text)) row[0] = h.itemView;
            }
            return row[0] != null;
        }, 20_000));
        return row[0];
    }

    /** Taps a trader's name with its tag icons as a finger does; the texts of the tag popup it opened (none: empty). */
    private static List<String> tapTags(TextView name) {
        float x = name.getTotalPaddingLeft() + (name.getLayout().getLineLeft(0) + name.getLayout().getLineRight(0)) / 2, y = name.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        name.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        name.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = Shadows.shadowOf(app()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? AppTestSupport.visibleTexts(popup.getContentView()) : List.of();
    }
}
