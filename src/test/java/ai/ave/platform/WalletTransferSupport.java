package ai.ave.platform;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import ai.ave.platform.ui.ImportWalletActivity;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.WalletListActivity;

/** Steps a user takes on the wallet screens, for WalletTransferJobsTest. */
final class WalletTransferSupport {
    static final String PASSWORD = "Passw0rd!";

    private WalletTransferSupport() {}

    /** The activity that {@code from} started last (by startActivity or startActivityForResult), built and set up. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = Shadows.shadowOf(from).peekNextStartedActivity();
        if (intent == null) intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        Shadows.shadowOf(from).getNextStartedActivity();
        if (from.getWindow().getDecorView().isAttachedToWindow() && !from.isFinishing()) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(from);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hands the result that {@code child} finished with to {@code parent}, as the system does. */
    static void returnResult(Activity parent, Activity child) {
        ShadowActivity c = Shadows.shadowOf(child);
        if (!child.isFinishing()) throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
        back(parent);
    }

    /** The user comes back to this activity (the one on top of it finished). */
    static void back(Activity parent) {
        try {
            java.lang.reflect.Method resume = Activity.class.getDeclaredMethod("performResume", boolean.class, String.class);
            resume.setAccessible(true);
            Shadows.shadowOf(android.os.Looper.getMainLooper()).runPaused(() -> {
                try {
                    resume.invoke(parent, false, "back");
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
        idle(300);
    }

    static void idle(long millis) {
        AppTestSupport.idleUntil(() -> false, millis);
    }

    static boolean until(java.util.function.BooleanSupplier condition, long millis) {
        return AppTestSupport.idleUntil(condition, millis);
    }

    static void click(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        v.performClick();
        idle(100);
    }

    static void type(View root, int id, String text) {
        EditText e = root.findViewById(id);
        e.setText(text);
    }

    /** The dialog shown last whose window holds a view with this id. */
    static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.getWindow().getDecorView().findViewById(id) != null) return d;
        }
        throw new AssertionError("no dialog shows view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** Views under root that match. */
    static <V extends View> List<V> find(View root, Class<V> type, Predicate<V> match) {
        List<V> out = new ArrayList<>();
        collect(root, type, match, out);
        return out;
    }

    private static <V extends View> void collect(View v, Class<V> type, Predicate<V> match, List<V> out) {
        if (type.isInstance(v) && match.test(type.cast(v))) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, match, out);
        }
    }

    /** The text view under root that shows exactly this text. */
    static TextView textView(View root, String text) {
        List<TextView> l = find(root, TextView.class, t -> text.contentEquals(t.getText()) && t.isShown());
        if (l.isEmpty()) throw new AssertionError("no view shows \"" + text + "\" in " + AppTestSupport.visibleTexts(root));
        return l.get(0);
    }

    /** Taps the row (the nearest clickable view) that shows this text. */
    static void clickText(View root, String text) {
        View v = textView(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing clickable shows \"" + text + "\"");
        v.performClick();
        idle(100);
    }

    /** Taps this text in the dialog (shown last) that shows it. */
    static void clickTextInDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && !find(v, TextView.class, t -> text.contentEquals(t.getText())).isEmpty()) {
                clickText(v, text);
                return;
            }
        }
        throw new AssertionError("no dialog shows \"" + text + "\"");
    }

    /** Taps the row of a list view whose views show this text (as AdapterView.OnItemClickListener sees a tap). */
    static void clickListItem(android.widget.ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.hasOnClickListeners() && !find(row, TextView.class, t -> text.contentEquals(t.getText())).isEmpty()) {
                row.performClick();
                idle(100);
                return;
            }
        }
        android.widget.ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View row = a.getView(i, null, list);
            if (!find(row, TextView.class, t -> text.contentEquals(t.getText())).isEmpty()) {
                list.performItemClick(row, i, a.getItemId(i));
                idle(100);
                return;
            }
        }
        throw new AssertionError("no row shows \"" + text + "\"");
    }

    /** Opens the send screen from the wallet tab and waits until it shows a balance and has the node's nonce. */
    static ai.ave.platform.ui.wallet.TransferSendActivity openSend(HomeActivity home) {
        click(home.walletFragment.getView(), R.id.v_me_wallet_transfer);
        ai.ave.platform.ui.wallet.TransferSendActivity send = next(home, ai.ave.platform.ui.wallet.TransferSendActivity.class);
        View screen = send.getWindow().getDecorView();
        TextView balance = screen.findViewById(R.id.tv_token_balance);
        boolean evm = ai.ave.platform.util.AveAppUtils.isEvmConfigChain(send.walletInfo.chainDefault);
        if (!until(() -> balance.getText().length() > 0 && (!evm || send.nonceResponse != null), 10_000)) {
            throw new AssertionError("the send screen shows no balance: " + AppTestSupport.visibleTexts(screen));
        }
        return send;
    }

    /** Types the address and the amount into the send screen and confirms the send. */
    static void send(View sendScreen, String to, String amount) {
        type(sendScreen, R.id.edt_to_address, to);
        type(sendScreen, R.id.edt_transfer_amount, amount);
        confirmSend(sendScreen);
    }

    /** Confirms the transfer tip and authorises with the wallet password. */
    static void confirmSend(View sendScreen) {
        click(sendScreen, R.id.btn_confirm);
        confirmDialog(R.id.btn_confirm);
        until(() -> {
            try {
                dialogWith(R.id.edt_password);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        }, 5_000);
        authorize(PASSWORD);
    }

    /**
     * Stores a single-key BTC wallet (chain "brc20", its key in WIF) in the wallet list the way the wallet screens do
     * once the BTC page in the WebView has derived it.
     */
    static AveWalletInfo addBtcKeyWallet(String name, java.math.BigInteger secret) {
        org.bitcoinj.crypto.ECKey key = org.bitcoinj.crypto.ECKey.fromPrivate(secret);
        AveWalletInfo w = new AveWalletInfo();
        w.name = name;
        w.chainDefault = "brc20";
        w.address = key.toAddress(org.bitcoinj.base.ScriptType.P2WPKH, org.bitcoinj.base.BitcoinNetwork.MAINNET).toString();
        w.privateKey = key.getPrivateKeyAsWiF(org.bitcoinj.base.BitcoinNetwork.MAINNET);
        w.mnemonic = "";
        w.password = PASSWORD;
        w.backup = true;
        ai.ave.platform.util.AveWalletUtils.addWalletInfo(w, 0);
        idle(100);
        return w;
    }

    /** Stores a single-key BTC wallet and picks it in the wallet list, so Home shows it. */
    static AveWalletInfo selectBtcKeyWallet(HomeActivity home, String name, java.math.BigInteger secret) {
        AveWalletInfo wallet = addBtcKeyWallet(name, secret);
        WalletListActivity wallets = openWalletList(home);
        clickText(wallets.getWindow().getDecorView(), name);
        returnResult(home, wallets);
        return wallet;
    }

    /** Decodes the QR code an image view shows. */
    static String decodeQr(ImageView view) throws Exception {
        Drawable d = view.getDrawable();
        if (!(d instanceof BitmapDrawable)) return null;
        return decodeQr(((BitmapDrawable) d).getBitmap());
    }

    static String decodeQr(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** Types the wallet password into the pay-authorisation dialog and confirms it. */
    static void authorize(String password) {
        View d = dialogWith(R.id.edt_password).getWindow().getDecorView();
        type(d, R.id.edt_password, password);
        click(d, R.id.tv_confirm);
        // where the device has a fingerprint sensor the app then offers to use it; the user declines
        String offer = RuntimeEnvironment.getApplication().getString(R.string.open_fingerprint_tips);
        for (Dialog shown : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            View v = shown.getWindow().getDecorView();
            if (shown.isShowing() && !find(v, TextView.class, t -> offer.contentEquals(t.getText())).isEmpty()) click(v, R.id.tv_cancel);
        }
    }

    /** Confirms the dialog that shows this view (by its id). */
    static void confirmDialog(int viewId) {
        click(dialogWith(viewId).getWindow().getDecorView(), viewId);
    }

    /** Opens the wallet list from the My-wallet tab of Home. */
    static WalletListActivity openWalletList(HomeActivity home) {
        click(home.getWindow().getDecorView(), R.id.rbtn_menu_more);
        idle(300);
        View tab = home.walletFragment.getView();
        View open = tab.findViewById(R.id.rl_me_to_connect_wallet);
        if (open == null || !open.isShown()) open = tab.findViewById(R.id.ll_wallet_name);
        open.performClick();
        return next(home, WalletListActivity.class);
    }

    /**
     * Wallet list, "+", then New wallet (create) or Import wallet, then Multisig wallet and the BTC chain: the activity
     * the chain choice opens (CreateMultiSigWalletGuidActivity or ImportMultiSigWalletActivity).
     */
    static <T extends Activity> T openMultiSig(WalletListActivity list, boolean create, Class<T> cls) {
        click(list.getWindow().getDecorView(), R.id.btn_add);
        int option = create ? R.id.fl_new_wallet : R.id.fl_import_wallet;
        click(dialogWith(option).getWindow().getDecorView(), option);
        click(dialogWith(R.id.fl_multisign_wallet).getWindow().getDecorView(), R.id.fl_multisign_wallet);
        idle(200);
        clickTextInDialog(ai.ave.platform.util.AveAppUtils.netNameToChainName("brc20"));
        return next(list, cls);
    }

    /** Picks a multisig script type in the screen's type row (rl_wallet_type). */
    static void chooseScriptType(View screen, String type) {
        click(screen, R.id.rl_wallet_type);
        idle(200);
        clickTextInDialog(type);
    }

    /**
     * Imports a multisig wallet by its redeem script and script type (ImportMultiSigWalletActivity); the wallet list
     * stores and selects it. Returns the selected wallet.
     */
    static AveWalletInfo importMultiSig(HomeActivity home, String scriptHex, String type) {
        WalletListActivity list = openWalletList(home);
        ai.ave.platform.ui.wallet.ImportMultiSigWalletActivity importer =
                openMultiSig(list, false, ai.ave.platform.ui.wallet.ImportMultiSigWalletActivity.class);
        View screen = importer.getWindow().getDecorView();
        type(screen, R.id.et_script, scriptHex);
        if (!"P2WSH".equals(type)) chooseScriptType(screen, type);
        ((CheckBox) screen.findViewById(R.id.cb_user_agreement)).setChecked(true);
        click(screen, R.id.btn_confirm);
        returnResult(list, importer);
        returnResult(home, list);
        return ai.ave.platform.util.AveAppUtils.getAppWalletInfo(home);
    }

    /**
     * Imports a wallet by mnemonic as a user does: wallet list, "+", Import, Mnemonic wallet; types the words, a name
     * and a password, accepts the terms. The wallet list stores it and switches to it; Home gets the list's result.
     * Returns the wallet now selected.
     */
    static AveWalletInfo importMnemonic(HomeActivity home, String mnemonic, String name) {
        WalletListActivity list = openWalletList(home);
        click(list.getWindow().getDecorView(), R.id.btn_add);
        click(dialogWith(R.id.fl_import_wallet).getWindow().getDecorView(), R.id.fl_import_wallet);
        click(dialogWith(R.id.fl_word_wallet).getWindow().getDecorView(), R.id.fl_word_wallet);
        ImportWalletActivity importer = next(list, ImportWalletActivity.class);
        View screen = importer.getWindow().getDecorView();
        GridView grid = screen.findViewById(R.id.gv_input_mnemonic);
        String[] words = mnemonic.split(" ");
        List<EditText> fields = find(grid, EditText.class, e -> e.getId() == R.id.edt_input_key);
        if (fields.size() < words.length) throw new AssertionError("the mnemonic grid shows " + fields.size() + " fields");
        for (int i = 0; i < words.length; i++) fields.get(i).setText(words[i]);
        click(screen, R.id.btn_next_step);
        idle(200);
        screen = importer.getMSetNameFragment().getView();
        type(screen, R.id.edt_wallet_name, name);
        type(screen, R.id.edt_password_init, PASSWORD);
        type(screen, R.id.edt_password_repeat, PASSWORD);
        ((CheckBox) screen.findViewById(R.id.cb_user_agreement)).setChecked(true);
        click(screen, R.id.btn_confirm);
        returnResult(list, importer);
        returnResult(home, list);
        return ai.ave.platform.util.AveAppUtils.getAppWalletInfo(home);
    }
}
