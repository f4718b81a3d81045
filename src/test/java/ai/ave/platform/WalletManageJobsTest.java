package ai.ave.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ai.ave.platform.ui.ImportWalletActivity;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.CreateWalletActivity;
import ai.ave.platform.ui.wallet.CreateWalletSettingPasswordFragment;
import ai.ave.platform.ui.wallet.ImportFavActivity;
import ai.ave.platform.ui.wallet.ImportObserveActivity;
import ai.ave.platform.ui.wallet.ModifyPasswordActivity;
import ai.ave.platform.ui.wallet.ResetPasswordActivity;
import ai.ave.platform.ui.wallet.SubWalletManagerActivity;
import ai.ave.platform.ui.wallet.WalleInfoActivity;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.WalletListActivity;
import ai.ave.platform.ui.wallet.WalletPublicKeyActivity;
import ai.ave.platform.util.AESEncrypt;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveWalletUtils;

/**
 * The wallet management jobs: create, back up, import, watch, sync, switch, settings, sub-wallets, password
 * and BTC public key, each run from the Home screen's wallet tab against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletManageJobsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * Wallet tab → wallet list → "+" → new wallet → mnemonic wallet; name, password and one sub-wallet asked,
     * tips accepted, the generated mnemonic shown, tapped back in order; the wallet is stored encrypted in greenDAO
     * under the address the shown mnemonic derives (m/44'/60'/0'/0/0), its sub-wallet under m/44'/60'/0'/0/1, and
     * it becomes the current wallet.
     */
    @Test
    public void createWalletFromGeneratedMnemonic() throws Exception {
        Screen<HomeActivity> home = launchHome();
        Screen<WalletListActivity> list = openWalletList(home);

        List<String> shownWords = createWallet(list, "Savings", "Secret#2024", 1, true);
        returnResult(home, list);

        String mnemonic = String.join(" ", shownWords);
        String expected = evmAddress(mnemonic);
        AveWalletInfo stored = storedWallet(expected);
        assertNotNull("no wallet row under the address of the shown mnemonic " + expected, stored);
        assertEquals("Savings", stored.getName());
        assertTrue(stored.getBackup());
        assertTrue("the new wallet is not current", stored.current);
        assertNotEquals("the mnemonic is stored in plain text", mnemonic, stored.getMnemonic());
        String key = AESEncrypt.getPasswordForToken();
        assertEquals(mnemonic, AESEncrypt.decrypt(stored.getMnemonic(), key, key));
        AveWalletInfo sub = storedWallet(evmAddress(mnemonic, 1));
        assertNotNull("the requested sub-wallet is not stored at m/44'/60'/0'/0/1", sub);
        assertEquals(expected.toLowerCase(), sub.getParent_wallet_address().toLowerCase());
        assertEquals(1, stored.getSub_wallet_count());
        assertTrue("the wallet tab does not show the new wallet", AppTestSupport.idleUntil(() ->
                AppTestSupport.visibleTexts(home.activity.walletFragment.getView()).contains("Savings"), 5_000));
    }

    /**
     * A wallet created with "back up later" shows the backup tip on the wallet tab; the tip asks for the
     * password (a wrong one is refused); leaving the backup with Back changes nothing; then the mnemonic pages show
     * the stored mnemonic, and tapping it back in order marks the stored wallet backed up and hides the tip.
     */
    @Test
    public void backUpMnemonicLater() throws Exception {
        Screen<HomeActivity> home = launchHome();
        Screen<WalletListActivity> list = openWalletList(home);
        assertEquals(null, createWallet(list, "Later", "Later#2024", 1, false));
        returnResult(home, list);

        View tab = home.activity.walletFragment.getView();
        View tip = tab.findViewById(R.id.tv_mnemonic_backup_tips);
        assertTrue("no backup tip for a wallet not backed up", AppTestSupport.idleUntil(() -> tip.isShown(), 5_000));
        AveWalletInfo before = storedWallet(AveAppUtils.getWalletAddress(home.activity));
        assertFalse(before.getBackup());

        tip.performClick();
        Dialog passwordDialog = ShadowDialog.getLatestDialog();
        type(passwordDialog.getWindow().getDecorView(), R.id.edt_password, "wrong-password");
        passwordDialog.findViewById(R.id.tv_confirm).performClick();
        assertNull("a wrong password opened the backup", Shadows.shadowOf(home.activity).peekNextStartedActivity());
        type(passwordDialog.getWindow().getDecorView(), R.id.edt_password, "Later#2024");
        passwordDialog.findViewById(R.id.tv_confirm).performClick();
        Screen<CreateWalletActivity> backup = started(home, CreateWalletActivity.class);
        backup.activity.onBackPressed();   // not now: the stored wallet stays as it was
        returnResult(home, backup);
        AveWalletInfo current = AveAppUtils.getAppWalletInfo(home.activity);
        assertEquals("leaving the backup changed the wallet's sub-wallet count", 1, current.getSub_wallet_count());
        assertFalse(current.getBackup());
        assertTrue(tip.isShown());

        tip.performClick();
        confirmPassword("Later#2024");
        backup = started(home, CreateWalletActivity.class);

        List<String> shownWords = confirmMnemonicPages(backup.activity);
        String key = AESEncrypt.getPasswordForToken();
        assertEquals("the backup shows another mnemonic than the stored one",
                AESEncrypt.decrypt(before.getMnemonic(), key, key), String.join(" ", shownWords));
        returnResult(home, backup);

        assertTrue("the stored wallet is not marked backed up", storedWallet(before.getAddress()).getBackup());
        assertFalse("the backup tip still shows", tip.isShown());
    }

    /** BIP39 test mnemonic; its m/44'/60'/0'/0/0 account is a published vector. */
    static final String ABANDON = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
    static final String ABANDON_ADDRESS = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94";
    static final String ABANDON_KEY = "0x1ab42cc412b618bdea3a599e3c9bae199ebf030895b039e9db1e30dafb12b727";

    /**
     * "+" → import → mnemonic wallet; the 12 words typed into the grid, name and password set; the wallet is
     * stored under the address and key the mnemonic derives (the published BIP44 vector) and becomes current.
     */
    @Test
    public void importWalletByMnemonic() throws Exception {
        Screen<HomeActivity> home = launchHome();
        importWallet(home, ABANDON, "Imported", "Import#2024");

        AveWalletInfo stored = storedWallet(ABANDON_ADDRESS);
        assertNotNull("no wallet row under the mnemonic's address", stored);
        assertEquals("Imported", stored.getName());
        assertEquals("bsc", stored.getChainDefault());
        assertTrue(stored.current);
        String key = AESEncrypt.getPasswordForToken();
        assertEquals(ABANDON_KEY, AESEncrypt.decrypt(stored.getPrivateKey(), key, key));
        assertEquals(ABANDON, AESEncrypt.decrypt(stored.getMnemonic(), key, key));
        assertTrue(AppTestSupport.idleUntil(() ->
                AppTestSupport.visibleTexts(home.activity.walletFragment.getView()).contains("Imported"), 5_000));
    }

    /**
     * "+" → watch wallet; a chain picked in the chain dialog, name and address typed; an address that is not
     * one is refused; the watch-only wallet is stored (no key) on the picked chain, becomes current, and the wallet
     * tab shows the watch tip instead of the backup tip.
     */
    @Test
    public void addWatchOnlyWallet() throws Exception {
        Screen<HomeActivity> home = launchHome();
        Screen<WalletListActivity> list = openWalletList(home);
        list.activity.findViewById(R.id.btn_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_observer_wallet).performClick();
        Screen<ImportObserveActivity> watch = started(list, ImportObserveActivity.class);

        watch.activity.findViewById(R.id.ll_chain).performClick();
        clickListItem(ShadowDialog.getLatestDialog().findViewById(R.id.lv_wallet_chain), "Ethereum");
        type(watch.activity.getWindow().getDecorView(), R.id.edt_name, "Whale");
        type(watch.activity.getWindow().getDecorView(), R.id.edt_address, "0x12345");
        watch.activity.findViewById(R.id.btn_confirm).performClick();
        assertFalse("an invalid address was accepted", watch.activity.isFinishing());
        String address = "0xd8da6bf26964af9d7eed9e03e53415d37aa96045";
        type(watch.activity.getWindow().getDecorView(), R.id.edt_address, address);
        watch.activity.findViewById(R.id.btn_confirm).performClick();
        returnResult(list, watch);
        returnResult(home, list);

        AveWalletInfo stored = storedWallet(address);
        assertNotNull("no watch wallet row", stored);
        assertEquals("Whale", stored.getName());
        assertEquals("eth", stored.getChainDefault());
        assertTrue(stored.current);
        assertTrue(WalletConfig.isObserveWallet(stored));
        View tab = home.activity.walletFragment.getView();
        assertTrue("no watch tip on the wallet tab", AppTestSupport.idleUntil(
                () -> tab.findViewById(R.id.tv_wallet_observe_tips).isShown(), 5_000));
        assertFalse(tab.findViewById(R.id.tv_mnemonic_backup_tips).isShown());
    }

    /**
     * Wallet list → manage → the wallet's settings → "sync" copies an encrypted code (address, signature, chain)
     * to the clipboard; the wallet is then deleted (password asked) and "+" → wallet code takes the pasted code: a
     * watch-only wallet for the same address and chain comes back, holding a signature that recovers that address.
     * A code that does not decrypt, one whose address is no address and one without a chain are refused.
     */
    @Test
    public void syncWalletAsWatchOnlyByCode() throws Exception {
        Screen<HomeActivity> home = launchHome();
        importWallet(home, ABANDON, "Source", "Source#2024");
        importWallet(home, LEGAL, "Other", "Other#2024");   // the synced wallet is not the current one

        Screen<WalletListActivity> list = openWalletList(home);
        Screen<WalleInfoActivity> info = openWalletSettings(list, "Source");
        info.activity.findViewById(R.id.tv_import_data).performClick();
        String code = clipboardText();
        assertFalse("the sync code shows the address in plain text", code.toLowerCase().contains(ABANDON_ADDRESS.substring(2).toLowerCase()));

        info.activity.findViewById(R.id.btn_delete).performClick();
        confirmPassword("Source#2024");
        returnResult(list, info);
        assertNull("the wallet was not deleted", storedWallet(ABANDON_ADDRESS));

        list.activity.findViewById(R.id.btn_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_code_wallet).performClick();
        Screen<ImportFavActivity> sync = started(list, ImportFavActivity.class);
        View form = sync.activity.getWindow().getDecorView();
        type(form, R.id.edt_name, "Synced");
        String key = AESEncrypt.getPasswordForToken();
        for (String refused : new String[]{"not a code", AESEncrypt.encrypt("0x12-0xabc-56", key, key),
                AESEncrypt.encrypt(ABANDON_ADDRESS.toLowerCase() + "-0xabc", key, key)}) {
            type(form, R.id.edt_wallet_code, refused);
            sync.activity.findViewById(R.id.btn_confirm).performClick();
            assertFalse("code " + refused, sync.activity.isFinishing());
            assertEquals(sync.activity.getString(R.string.invalid_code_address), ShadowToast.getTextOfLatestToast());
        }
        type(form, R.id.edt_wallet_code, code);
        sync.activity.findViewById(R.id.btn_confirm).performClick();
        returnResult(list, sync);
        returnResult(home, list);

        AveWalletInfo synced = storedWallet(ABANDON_ADDRESS);
        assertNotNull("no watch wallet from the code", synced);
        assertEquals("Synced", synced.getName());
        assertEquals("bsc", synced.getChainDefault());
        assertTrue(synced.current);
        assertTrue(WalletConfig.isObserveWallet(synced));
        String message = String.format("Ave.ai requests %s address signature to bind favorite list", ABANDON_ADDRESS.toLowerCase());
        byte[] sig = Numeric.hexStringToByteArray(synced.getSignature());
        BigInteger signer = Sign.signedPrefixedMessageToKey(message.getBytes(StandardCharsets.UTF_8),
                new Sign.SignatureData(sig[64], Arrays.copyOfRange(sig, 0, 32), Arrays.copyOfRange(sig, 32, 64)));
        assertEquals(ABANDON_ADDRESS.toLowerCase(), "0x" + Keys.getAddress(signer));
    }

    static final String LEGAL = "legal winner thank year wave sausage worth useful legal winner thank yellow";

    /**
     * With two wallets, the wallet list's search keeps only the matching one; tapping the other wallet switches
     * to it (stored as current, shown on the wallet tab); in manage mode a row dragged above the other keeps that
     * order when manage ends (stored order), and a wallet deleted from its settings (password asked) leaves the
     * store and the list.
     */
    @Test
    public void manageAndSwitchWallets() throws Exception {
        Screen<HomeActivity> home = launchHome();
        importWallet(home, ABANDON, "Alpha", "Alpha#2024");
        importWallet(home, LEGAL, "Beta", "Beta#20240");
        String beta = evmAddress(LEGAL);
        assertTrue(storedWallet(beta).current);

        Screen<WalletListActivity> list = openWalletList(home);
        type(list.activity.getWindow().getDecorView(), R.id.edt_search_wallet, "alp");
        idle();
        assertEquals(Arrays.asList("Alpha"), walletRowNames(list.activity));
        list.activity.findViewById(R.id.iv_search_wallet_clear).performClick();
        idle();
        assertEquals(Arrays.asList("Alpha", "Beta"), walletRowNames(list.activity));
        // a row reads its address end in brackets: "(*xxxx)"
        View alphaRow = walletRow(list.activity, "Alpha");
        assertEquals("(*" + ABANDON_ADDRESS.substring(ABANDON_ADDRESS.length() - 4) + ")",
                AppTestSupport.wordsShown(alphaRow, R.id.tv_wallet_address) + AppTestSupport.wordsShown(alphaRow, R.id.tv_wallet_address2));

        walletRow(list.activity, "Alpha").performClick();
        returnResult(home, list);
        assertTrue("the tapped wallet is not current", storedWallet(ABANDON_ADDRESS).current);
        assertFalse(storedWallet(beta).current);
        assertTrue(AppTestSupport.idleUntil(() ->
                AppTestSupport.visibleTexts(home.activity.walletFragment.getView()).contains("Alpha"), 5_000));

        list = openWalletList(home);
        list.activity.findViewById(R.id.tv_page_right).performClick();   // manage
        idle();
        drag(list.activity, walletRow(list.activity, "Beta"), walletRow(list.activity, "Alpha"));
        list.activity.findViewById(R.id.tv_page_right).performClick();   // finish: the order is stored
        idle();
        assertEquals(0, storedWallet(beta).getAddress_index());
        assertEquals(1, storedWallet(ABANDON_ADDRESS).getAddress_index());
        assertEquals(Arrays.asList("Beta", "Alpha"), walletRowNames(list.activity));

        Screen<WalleInfoActivity> info = openWalletSettings(list, "Beta");
        info.activity.findViewById(R.id.btn_delete).performClick();
        confirmPassword("Beta#20240");
        returnResult(list, info);
        assertNull("the deleted wallet is still stored", storedWallet(beta));
        assertEquals(Arrays.asList("Alpha"), walletRowNames(list.activity));
        assertTrue(storedWallet(ABANDON_ADDRESS).current);
    }

    /**
     * Wallet tab → edit mark → wallet settings: rename (stored, shown on the tab after), copy the address,
     * export the private key and the mnemonic behind the password (the three parts shown make up the stored
     * secrets), turn asset push off and password-free pay on (both stored).
     */
    @Test
    public void walletSettings() throws Exception {
        Screen<HomeActivity> home = launchHome();
        importWallet(home, ABANDON, "Main", "Main#20240");
        home.activity.walletFragment.getView().findViewById(R.id.iv_edit_wallet_address).performClick();
        Screen<WalleInfoActivity> info = started(home, WalleInfoActivity.class);
        WalleInfoActivity screen = info.activity;

        screen.findViewById(R.id.tv_wallet_name).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        type(rename.getWindow().getDecorView(), R.id.edt_name, "Renamed");
        rename.findViewById(R.id.tv_confirm).performClick();
        assertEquals("Renamed", storedWallet(ABANDON_ADDRESS).getName());

        screen.findViewById(R.id.tv_wallet_address).performClick();
        assertEquals(ABANDON_ADDRESS.toLowerCase(), clipboardText().toLowerCase());

        screen.findViewById(R.id.tv_wallet_private_key).performClick();
        confirmPassword("Main#20240");
        assertEquals(ABANDON_KEY, exportedSecret());
        screen.findViewById(R.id.tv_wallet_mnemonic).performClick();
        confirmPassword("Main#20240");
        assertEquals(ABANDON, exportedSecret());

        assertTrue(storedWallet(ABANDON_ADDRESS).push);
        ((CompoundButton) screen.findViewById(R.id.sw_push_asset)).performClick();
        assertFalse("asset push is still stored on", storedWallet(ABANDON_ADDRESS).push);

        screen.findViewById(R.id.ll_free_pay).performClick();
        confirmPassword("Main#20240");
        Dialog fingerprintOffer = ShadowDialog.getLatestDialog();   // offered once after the password, on a device with a fingerprint
        assertTrue(AppTestSupport.visibleTexts(fingerprintOffer.getWindow().getDecorView())
                .contains(screen.getString(R.string.open_fingerprint_tips)));
        fingerprintOffer.findViewById(R.id.tv_cancel).performClick();
        idle();
        assertTrue("password-free pay is not stored on", storedWallet(ABANDON_ADDRESS).free);
        assertTrue(((CompoundButton) screen.findViewById(R.id.sw_free_pay)).isChecked());

        screen.onBackPressed();
        returnResult(home, info);
        assertTrue(AppTestSupport.idleUntil(() ->
                AppTestSupport.visibleTexts(home.activity.walletFragment.getView()).contains("Renamed"), 5_000));
    }

    /**
     * Wallet settings → sub-wallets: two added sub-wallets are stored under the master with the addresses of
     * m/44'/60'/0'/0/1 and /2 of its mnemonic; batch delete of the first (password asked) leaves the second, and the
     * master's count and the settings screen follow.
     */
    @Test
    public void subWallets() throws Exception {
        Screen<HomeActivity> home = launchHome();
        importWallet(home, ABANDON, "Master", "Master#2024");
        home.activity.walletFragment.getView().findViewById(R.id.iv_edit_wallet_address).performClick();
        Screen<WalleInfoActivity> info = started(home, WalleInfoActivity.class);
        info.activity.findViewById(R.id.ll_sub_wallet_container_layout).performClick();
        Screen<SubWalletManagerActivity> subs = started(info, SubWalletManagerActivity.class);

        subs.activity.findViewById(R.id.btn_add_wallet).performClick();
        subs.activity.findViewById(R.id.btn_add_wallet).performClick();
        idle();
        String first = evmAddress(ABANDON, 1);
        String second = evmAddress(ABANDON, 2);
        for (String address : new String[]{first, second}) {
            AveWalletInfo sub = storedWallet(address);
            assertNotNull("no stored sub-wallet at " + address, sub);
            assertEquals(ABANDON_ADDRESS.toLowerCase(), sub.getParent_wallet_address().toLowerCase());
            assertTrue("the sub-wallet's key is stored in plain text", sub.getEncrypted());
            String key = AESEncrypt.getPasswordForToken();
            assertEquals(address.toLowerCase(), "0x" + Keys.getAddress(ECKeyPair.create(Numeric.toBigInt(AESEncrypt.decrypt(sub.getPrivateKey(), key, key)))));
        }
        assertEquals(2, storedWallet(ABANDON_ADDRESS).getSub_wallet_count());

        subs.activity.findViewById(R.id.tv_page_right).performClick();   // batch delete mode
        ListView rows = subs.activity.findViewById(R.id.lv_wallet_list);
        idle();
        rows.getChildAt(0).findViewById(R.id.iv_wallet_selected).performClick();
        subs.activity.findViewById(R.id.btn_batch_delete).performClick();
        confirmPassword("Master#2024");
        Dialog fingerprintOffer = ShadowDialog.getLatestDialog();
        fingerprintOffer.findViewById(R.id.tv_cancel).performClick();
        idle();
        assertNull("the selected sub-wallet is still stored", storedWallet(first));
        assertNotNull(storedWallet(second));
        assertEquals(1, storedWallet(ABANDON_ADDRESS).getSub_wallet_count());
        assertEquals(1, rows.getAdapter().getCount());

        subs.activity.finish();
        returnResult(info, subs);
        assertEquals("1", ((TextView) info.activity.findViewById(R.id.tv_child_wallet_count)).getText().toString());
    }

    /**
     * Wallet settings → change password: a wrong current password is refused, the right one stores the new
     * password; → reset password: the private key proves ownership and stores another; the export then takes
     * only the newest password.
     */
    @Test
    public void changeAndResetPassword() throws Exception {
        Screen<HomeActivity> home = launchHome();
        importWallet(home, ABANDON, "Keys", "First#2024");
        home.activity.walletFragment.getView().findViewById(R.id.iv_edit_wallet_address).performClick();
        Screen<WalleInfoActivity> info = started(home, WalleInfoActivity.class);

        info.activity.findViewById(R.id.tv_wallet_password).performClick();
        Screen<ModifyPasswordActivity> modify = started(info, ModifyPasswordActivity.class);
        View form = modify.activity.getWindow().getDecorView();
        type(form, R.id.edt_password_current, "Wrong#2024");
        type(form, R.id.edt_password_new, "Second#2024");
        type(form, R.id.edt_password_repeat, "Second#2024");
        modify.activity.findViewById(R.id.btn_confirm).performClick();
        assertFalse("a wrong current password was accepted", modify.activity.isFinishing());
        type(form, R.id.edt_password_current, "First#2024");
        modify.activity.findViewById(R.id.btn_confirm).performClick();
        returnResult(info, modify);
        assertEquals("Second#2024", storedWallet(ABANDON_ADDRESS).getPassword());

        info.activity.findViewById(R.id.tv_wallet_password_reset).performClick();
        Screen<ResetPasswordActivity> reset = started(info, ResetPasswordActivity.class);
        form = reset.activity.getWindow().getDecorView();
        type(form, R.id.edt_mnemonic, ABANDON_KEY.substring(2));
        type(form, R.id.edt_password_new, "Third#20240");
        type(form, R.id.edt_password_repeat, "Third#20240");
        reset.activity.findViewById(R.id.btn_confirm).performClick();
        returnResult(info, reset);
        assertEquals("Third#20240", storedWallet(ABANDON_ADDRESS).getPassword());

        info.activity.findViewById(R.id.tv_wallet_private_key).performClick();
        confirmPassword("Second#2024");
        assertTrue("an old password still opens the export", ShadowDialog.getLatestDialog().findViewById(R.id.edt_password) != null);
        confirmPassword("Third#20240");
        assertEquals(ABANDON_KEY, exportedSecret());
    }

    /** BIP84 test vector of the ABANDON mnemonic, account 0, first receive address. */
    static final String BIP84_WIF = "KyZpNDKnfs94vbrwhJneDi77V6jF64PWPF8x5cdJb8ifgg2DUc9d";
    static final String BIP84_PUBKEY = "0330d54fd0dd420a6e5f8d3624f5f3482cae350f79d5f0753bf5beef9c2d91af3c";
    static final String BIP84_ADDRESS = "bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu";

    /**
     * A BTC wallet (added through the app's own add path with the published BIP84 values) → wallet tab → edit mark →
     * settings → public key: the screen shows the public key of the stored key, its QR code, hides and shows it,
     * and copies it.
     */
    @Test
    public void showBtcPublicKey() throws Exception {
        AveWalletInfo btc = new AveWalletInfo();
        btc.setName("Bitcoin");
        btc.setChainDefault("brc20");
        btc.setAddress(BIP84_ADDRESS);
        btc.setMnemonic(ABANDON);
        btc.setPrivateKey(BIP84_WIF);
        btc.setPassword("Bitcoin#2024");
        btc.setBackup(true);
        AveWalletUtils.addWalletInfo(btc, 2);
        AveAppUtils.switchWalletInfo(RuntimeEnvironment.getApplication(), AveCacheData.walletList.size() - 1);

        Screen<HomeActivity> home = launchHome();
        home.activity.findViewById(HomeActivity.moreMenuId).performClick();
        idle();
        home.activity.walletFragment.getView().findViewById(R.id.iv_edit_wallet_address).performClick();
        Screen<WalleInfoActivity> info = started(home, WalleInfoActivity.class);
        info.activity.findViewById(R.id.tv_wallet_import_public_key).performClick();
        Screen<WalletPublicKeyActivity> key = started(info, WalletPublicKeyActivity.class);

        TextView shown = key.activity.findViewById(R.id.et_name);
        assertEquals(BIP84_PUBKEY, shown.getText().toString());
        ImageView qr = key.activity.findViewById(R.id.iv_code);
        assertTrue("no QR code of the key", AppTestSupport.idleUntil(() -> qr.getDrawable() != null, 5_000));
        key.activity.findViewById(R.id.tv_watch_address).performClick();
        assertFalse("the key still shows after hiding it", shown.isShown());
        key.activity.findViewById(R.id.tv_watch_address).performClick();
        assertTrue(shown.isShown());
        key.activity.findViewById(R.id.btn_copy).performClick();
        assertEquals(BIP84_PUBKEY, clipboardText());
    }

    // ---- rules and branches -----------------------------------------------------------------------------------

    /** The wallet password rule (create, import, change, reset) and the strength bar of the create page. */
    @Test
    public void passwordRules() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse("7 characters pass", WalletConfig.isPasswordValid(context, "Abc#123", "Abc#123"));
        assertFalse("differing entries pass", WalletConfig.isPasswordValid(context, "Abcd#1234", "Abcd#1235"));
        assertFalse(WalletConfig.isPasswordValid(context, "", ""));
        assertTrue(WalletConfig.isPasswordValid(context, "abcdefgh", "abcdefgh"));

        assertEquals(0, CreateWalletSettingPasswordFragment.getPasswordSecurityLevel(""));
        assertEquals("short passwords are weak", 1, CreateWalletSettingPasswordFragment.getPasswordSecurityLevel("Ab1#"));
        assertEquals(1, CreateWalletSettingPasswordFragment.getPasswordSecurityLevel("abcdefgh"));
        assertEquals(2, CreateWalletSettingPasswordFragment.getPasswordSecurityLevel("abcdefg1"));
        assertEquals(3, CreateWalletSettingPasswordFragment.getPasswordSecurityLevel("Abcdefg1"));
        assertEquals(3, CreateWalletSettingPasswordFragment.getPasswordSecurityLevel("Abcdef1#"));
    }

    /**
     * The import page's checks: a mnemonic with a bad checksum and a key that is not 32 bytes of hex stop there;
     * a private key goes through and is stored under its address (web3j's published key/address pair).
     */
    @Test
    public void importRejectsBadMnemonicAndKeyAndImportsPrivateKey() {
        launchHome();   // the app's toasts go through Home
        Screen<ImportWalletActivity> imp = new Screen<>(null,
                Robolectric.buildActivity(ImportWalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImportWalletActivity.class)).setup());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        View page = currentPage(imp.activity);
        GridView grid = page.findViewById(R.id.gv_input_mnemonic);
        for (int i = 0; i < 12; i++) {
            ((EditText) grid.getChildAt(i).findViewById(R.id.edt_input_key)).setText("abandon");
        }
        page.findViewById(R.id.btn_next_step).performClick();
        idle();
        assertEquals(imp.activity.getString(R.string.mnemonic_error), ShadowToast.getTextOfLatestToast());
        assertEquals("a bad mnemonic reached the name page", page, currentPage(imp.activity));

        ((RadioButton) page.findViewById(R.id.rb_private_key)).setChecked(true);
        ShadowDialog.getLatestDialog().dismiss();   // the private-key security tips
        ListView parts = page.findViewById(R.id.lv_input_private_key);
        idle();
        String key = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
        ((EditText) parts.getChildAt(0).findViewById(R.id.edt_input_key)).setText(key.substring(0, 20));
        page.findViewById(R.id.btn_next_step).performClick();
        assertEquals(imp.activity.getString(R.string.invalid_private_key), ShadowToast.getTextOfLatestToast());
        ((EditText) parts.getChildAt(1).findViewById(R.id.edt_input_key)).setText(key.substring(20, 40));
        ((EditText) parts.getChildAt(2).findViewById(R.id.edt_input_key)).setText(key.substring(40));
        page.findViewById(R.id.btn_next_step).performClick();
        idle();
        page = currentPage(imp.activity);
        type(page, R.id.edt_wallet_name, "Key");
        type(page, R.id.edt_password_init, "KeyOnly#2024");
        type(page, R.id.edt_password_repeat, "KeyOnly#2024");
        ((CheckBox) page.findViewById(R.id.cb_user_agreement)).setChecked(true);
        page.findViewById(R.id.btn_confirm).performClick();

        assertTrue(imp.activity.isFinishing());
        AveWalletInfo added = (AveWalletInfo) Shadows.shadowOf(imp.activity).getResultIntent().getSerializableExtra("add_wallet_info");
        assertEquals("0x2c7536e3605d9c16a7a3d7b1898e529396a65c23", added.getAddress());
        assertEquals("0x" + key, added.getPrivateKey());
        assertEquals("", added.getMnemonic());
    }

    /**
     * The import page for a Tron wallet (as a watched wallet's settings open it) recreated by the system (a turn of
     * the screen): the page comes back, and a mnemonic typed there still imports its wallet on that chain.
     */
    @Test
    public void importPageSurvivesRecreate() {
        launchHome();
        ActivityController<ImportWalletActivity> controller = Robolectric.buildActivity(ImportWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImportWalletActivity.class).putExtra("chain", "tron")).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ImportWalletActivity imp = controller.recreate().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();   // the tips come again
        String mnemonic = "legal winner thank year wave sausage worth useful legal winner thank yellow";
        View page = currentPage(imp);
        GridView grid = page.findViewById(R.id.gv_input_mnemonic);
        String[] words = mnemonic.split(" ");
        for (int i = 0; i < words.length; i++) {
            ((EditText) grid.getChildAt(i).findViewById(R.id.edt_input_key)).setText(words[i]);
        }
        page.findViewById(R.id.btn_next_step).performClick();
        idle();
        page = currentPage(imp);
        type(page, R.id.edt_wallet_name, "Turned");
        type(page, R.id.edt_password_init, "Turned#2024");
        type(page, R.id.edt_password_repeat, "Turned#2024");
        ((CheckBox) page.findViewById(R.id.cb_user_agreement)).setChecked(true);
        page.findViewById(R.id.btn_confirm).performClick();

        assertTrue(imp.isFinishing());
        AveWalletInfo added = (AveWalletInfo) Shadows.shadowOf(imp).getResultIntent().getSerializableExtra("add_wallet_info");
        assertEquals("tron", added.getChainDefault());
        assertEquals(mnemonic, added.getMnemonic());
    }

    /**
     * A wallet added through the app's add path is stored encrypted and comes back whole, as current, when the
     * Application starts again and loads the store.
     */
    @Test
    public void storedWalletLoadsAfterRestart() {
        AveWalletInfo wallet = new AveWalletInfo();
        wallet.setName("Kept");
        wallet.setChainDefault("bsc");
        wallet.setAddress(ABANDON_ADDRESS);
        wallet.setMnemonic(ABANDON);
        wallet.setPrivateKey(ABANDON_KEY);
        wallet.setPassword("Kept#20240");
        AveWalletUtils.addWalletInfo(wallet, 2);
        AveAppUtils.switchWalletInfo(RuntimeEnvironment.getApplication(), AveCacheData.walletList.size() - 1);
        assertNotEquals(ABANDON_KEY, storedWallet(ABANDON_ADDRESS).getPrivateKey());

        AveCacheData.walletList.clear();
        AveCacheData.selectedIndex = -1;
        AveDexApplication restarted = new AveDexApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach",
                ClassParameter.from(Context.class,
                        RuntimeEnvironment.getApplication().getBaseContext()));
        restarted.onCreate();

        assertEquals(1, AveCacheData.walletList.size());
        AveWalletInfo loaded = AveAppUtils.getAppWalletInfo(restarted);
        assertNotNull("no current wallet after the restart", loaded);
        assertEquals("Kept", loaded.getName());
        assertEquals(ABANDON_KEY, loaded.getPrivateKey());
        assertEquals(ABANDON, loaded.getMnemonic());
        assertEquals("Kept#20240", loaded.getPassword());
    }

    // ---- helpers --------------------------------------------------------------------------------------------

    private static void idle() {
        AppTestSupport.idleUntil(() -> false, 200);
    }

    /** A screen of the app: the Intent it was started with and its lifecycle, driven as the system drives it. */
    static final class Screen<T extends Activity> {
        final Intent intent;
        final ActivityController<T> controller;
        final T activity;

        Screen(Intent intent, ActivityController<T> controller) {
            this.intent = intent;
            this.controller = controller;
            this.activity = controller.get();
        }
    }

    /** AppTestSupport.launchHome(), keeping Home's lifecycle so that it pauses under the screens it starts and resumes after. */
    private static Screen<HomeActivity> launchHome() {
        Intent intent = AppTestSupport.launch(30_000);
        assertNotNull("the launcher opened nothing", intent);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        AppTestSupport.provideBoundServices();
        return new Screen<>(intent, Robolectric.buildActivity(HomeActivity.class, intent).setup());
    }

    /** Opens the wallet tab of Home and its wallet entry ("connect wallet" or the wallet name), which starts the wallet list. */
    private static Screen<WalletListActivity> openWalletList(Screen<HomeActivity> home) {
        home.activity.findViewById(HomeActivity.moreMenuId).performClick();
        idle();
        View tab = home.activity.walletFragment.getView();
        View entry = tab.findViewById(R.id.rl_me_to_connect_wallet);
        (entry.isShown() ? entry : tab.findViewById(R.id.ll_wallet_name)).performClick();
        return started(home, WalletListActivity.class);
    }

    /** The screen the given one started last: built from the started Intent; the starter pauses and stops under it. */
    private static <T extends Activity> Screen<T> started(Screen<?> from, Class<T> expected) {
        Intent intent = Shadows.shadowOf(from.activity).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.activity.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        from.controller.pause();
        Screen<T> screen = new Screen<>(intent, Robolectric.buildActivity(expected, intent).setup());
        from.controller.stop();
        return screen;
    }

    /** The finished screen's result goes to the screen that started it, which comes back to the front. */
    private static void returnResult(Screen<?> caller, Screen<?> finished) {
        ShadowActivity shadow = Shadows.shadowOf(finished.activity);
        assertTrue(finished.activity.getClass().getSimpleName() + " did not finish", AppTestSupport.idleUntil(finished.activity::isFinishing, 10_000));
        if (caller.activity.isFinishing()) {
            return;
        }
        caller.controller.restart();
        Shadows.shadowOf(caller.activity).receiveResult(finished.intent, shadow.getResultCode(), shadow.getResultIntent());
        if (!caller.activity.isFinishing()) {
            caller.controller.resume();
        }
        finished.controller.pause().stop().destroy();
        idle();
    }

    /**
     * "+" on the wallet list → new wallet → mnemonic wallet; types name, password and sub-wallet count, accepts the
     * tips; then either
     * confirms the mnemonic pages (returns the words shown) or picks "back up later" (returns null). The result goes
     * back to the list.
     */
    private static List<String> createWallet(Screen<WalletListActivity> list, String name, String password, int subWallets, boolean backUpNow) {
        list.activity.findViewById(R.id.btn_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_new_wallet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_word_wallet).performClick();
        Screen<CreateWalletActivity> create = started(list, CreateWalletActivity.class);

        View page = currentPage(create.activity);
        type(page, R.id.edt_wallet_name, name);
        type(page, R.id.edt_password_init, password);
        type(page, R.id.edt_password_repeat, password);
        type(page, R.id.edt_evm_wallet_count, subWallets > 0 ? String.valueOf(subWallets) : "");
        ((CheckBox) page.findViewById(R.id.cb_user_agreement)).setChecked(true);
        page.findViewById(R.id.btn_confirm).performClick();
        idle();
        currentPage(create.activity).findViewById(R.id.btn_confirm).performClick();   // security tips accepted
        assertTrue("no mnemonic page after the tips", AppTestSupport.idleUntil(
                () -> currentPage(create.activity).findViewById(R.id.cb_state_1) != null, 10_000));

        List<String> words = null;
        if (backUpNow) {
            words = confirmMnemonicPages(create.activity);
        } else {
            currentPage(create.activity).findViewById(R.id.tv_backup_later).performClick();
            Dialog later = ShadowDialog.getLatestDialog();
            ((CheckBox) later.findViewById(R.id.cb_status)).setChecked(true);
            later.findViewById(R.id.btn_confirm).performClick();
        }
        returnResult(list, create);
        return words;
    }

    /** Home → wallet list → "+" → import → mnemonic wallet; words, name and password typed; back at Home. */
    private static void importWallet(Screen<HomeActivity> home, String mnemonic, String name, String password) {
        Screen<WalletListActivity> list = openWalletList(home);
        list.activity.findViewById(R.id.btn_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_import_wallet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_word_wallet).performClick();
        Screen<ImportWalletActivity> imp = started(list, ImportWalletActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();   // import tips read

        View page = currentPage(imp.activity);
        GridView grid = page.findViewById(R.id.gv_input_mnemonic);
        String[] words = mnemonic.split(" ");
        assertEquals("the mnemonic grid has no field per word", words.length, grid.getChildCount());
        for (int i = 0; i < words.length; i++) {
            ((EditText) grid.getChildAt(i).findViewById(R.id.edt_input_key)).setText(words[i]);
        }
        page.findViewById(R.id.btn_next_step).performClick();
        idle();

        page = currentPage(imp.activity);
        type(page, R.id.edt_wallet_name, name);
        type(page, R.id.edt_password_init, password);
        type(page, R.id.edt_password_repeat, password);
        ((CheckBox) page.findViewById(R.id.cb_user_agreement)).setChecked(true);
        page.findViewById(R.id.btn_confirm).performClick();
        idle();
        returnResult(list, imp);
        returnResult(home, list);
    }

    /** Wallet list → "manage" → the edit mark on the row of the named wallet → its settings screen. */
    private static Screen<WalleInfoActivity> openWalletSettings(Screen<WalletListActivity> list, String name) {
        list.activity.findViewById(R.id.tv_page_right).performClick();
        idle();
        RecyclerView rows = list.activity.findViewById(R.id.lv_wallet_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_wallet_name)).getText().toString().equals(name)) {
                row.findViewById(R.id.iv_wallet_edit).performClick();
                return started(list, WalleInfoActivity.class);
            }
        }
        throw new AssertionError("no wallet row named " + name);
    }

    /** Types the password into the app's password dialog and confirms. */
    private static void confirmPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.getWindow().getDecorView(), R.id.edt_password, password);
        dialog.findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    private static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue("nothing was copied", clipboard.hasPrimaryClip());
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The names on the wallet list's rows, top to bottom. */
    private static List<String> walletRowNames(WalletListActivity list) {
        RecyclerView rows = list.findViewById(R.id.lv_wallet_list);
        List<String> names = new ArrayList<>();
        if (!rows.isShown()) {
            return names;
        }
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_wallet_name)).getText().toString());
        }
        return names;
    }

    private static View walletRow(WalletListActivity list, String name) {
        RecyclerView rows = list.findViewById(R.id.lv_wallet_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_wallet_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no wallet row named " + name);
    }

    /**
     * Drags the row onto the target as ItemTouchHelper does once a long press has picked it up: the list's drag
     * callback moves it. (Touch events can't drive the drag here: ItemTouchHelper's auto-scroll re-posts itself
     * without end on the paused test clock.)
     */
    private static void drag(WalletListActivity list, View row, View target) {
        RecyclerView rows = list.findViewById(R.id.lv_wallet_list);
        assertTrue("long-press drag is off in manage mode", list.dragCallback.isLongPressDragEnabled());
        list.dragCallback.onMove(rows, rows.getChildViewHolder(row), rows.getChildViewHolder(target));
        idle();
    }

    /** The secret the export dialog shows, joined from its three parts. */
    private static String exportedSecret() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder secret = new StringBuilder();
        for (int id : new int[]{R.id.tv_content_one, R.id.tv_content_two, R.id.tv_content_three}) {
            secret.append(((TextView) dialog.findViewById(id)).getText());
        }
        dialog.findViewById(R.id.tv_cancel).performClick();
        return secret.toString();
    }

    /** Clicks the row of the list that shows the text. */
    private static void clickListItem(ListView listView, String text) {
        listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            if (AppTestSupport.visibleTexts(row).contains(text)) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Mnemonic tips (three boxes) → the words shown → tapped back in order → confirm. Returns the words shown. */
    private static List<String> confirmMnemonicPages(CreateWalletActivity create) {
        View page = currentPage(create);
        for (int id : new int[]{R.id.cb_state_1, R.id.cb_state_2, R.id.cb_state_3}) {
            ((CheckBox) page.findViewById(id)).setChecked(true);
        }
        page.findViewById(R.id.btn_confirm).performClick();
        idle();

        page = currentPage(create);
        List<String> shownWords = gridTexts(page.findViewById(R.id.gv_mnemonic_content));
        assertEquals("the backup page does not show 12 words", 12, shownWords.size());
        page.findViewById(R.id.btn_confirm).performClick();
        idle();

        page = currentPage(create);
        GridView choices = page.findViewById(R.id.gv_mnemonic_content);
        List<String> left = gridTexts(choices);
        for (String word : shownWords) {
            // a word the mnemonic holds twice is offered twice: each copy is tapped once
            int at = left.indexOf(word);
            left.set(at, null);
            choices.performItemClick(null, at, 0);
        }
        page.findViewById(R.id.btn_confirm).performClick();
        idle();
        return shownWords;
    }

    /** The view of the last visible fragment of the activity. */
    private static View currentPage(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (!fragments.get(i).isHidden() && fragments.get(i).getView() != null) {
                return fragments.get(i).getView();
            }
        }
        throw new AssertionError("no visible page");
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The texts the grid's adapter shows, in order. */
    private static List<String> gridTexts(GridView grid) {
        ListAdapter adapter = grid.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, grid);
            texts.add(((TextView) item.findViewById(R.id.tv_word)).getText().toString());
        }
        return texts;
    }

    private static AveWalletInfo storedWallet(String address) {
        for (AveWalletInfo row : AveDexApplication.instance.getDaoSession().getAveWalletInfoDao().loadAll()) {
            if (row.getAddress().equalsIgnoreCase(address)) {
                return row;
            }
        }
        return null;
    }

    /** BIP39 seed → BIP32 m/44'/60'/0'/0/0 → Keccak address, computed with bitcoinj apart from the app's path. */
    static String evmAddress(String mnemonic) {
        return evmAddress(mnemonic, 0);
    }

    /** The address at m/44'/60'/0'/0/index. */
    static String evmAddress(String mnemonic, int index) {
        byte[] seed = MnemonicCode.toSeed(Arrays.asList(mnemonic.split(" ")), "");
        DeterministicKey key = HDKeyDerivation.createMasterPrivateKey(seed);
        for (ChildNumber n : new ChildNumber[]{new ChildNumber(44, true), new ChildNumber(60, true),
                new ChildNumber(0, true), ChildNumber.ZERO, new ChildNumber(index, false)}) {
            key = HDKeyDerivation.deriveChildKey(key, n);
        }
        return "0x" + Keys.getAddress(ECKeyPair.create(new BigInteger(1, key.getPrivKeyBytes())));
    }
}
