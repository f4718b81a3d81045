package ai.ave.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import ai.ave.platform.adapter.WalletRecentAdapter;
import ai.ave.platform.ui.wallet.AddContactActivity;
import ai.ave.platform.ui.wallet.AddCustomChainActivity;
import ai.ave.platform.ui.wallet.CustomChainListActivity;
import ai.ave.platform.ui.wallet.FavouriteChainsManagementActivity;
import ai.ave.platform.ui.wallet.AveTransferInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.ContactBookInfo;
import ai.ave.platform.ui.wallet.ContactListActivity;
import ai.ave.platform.ui.wallet.TransferRecordActivity;
import ai.ave.platform.ui.wallet.WalletScanActivity;
import ai.ave.platform.ui.wallet.CreateMultiSigWalletActivity;
import ai.ave.platform.ui.wallet.CreateMultiSigWalletGuidActivity;
import ai.ave.platform.ui.wallet.ImportMultiSigWalletActivity;
import ai.ave.platform.ui.wallet.ImputationDetailActivity;
import ai.ave.platform.ui.wallet.MultiSigTransferDetailActivity;
import ai.ave.platform.ui.wallet.MultiSigTxManagerActivity;
import ai.ave.platform.ui.wallet.SelectImputationWalletActivity;
import ai.ave.platform.ui.wallet.MultiSigWalletKeysActivity;
import ai.ave.platform.ui.wallet.MultiSigWalletScriptActivity;
import ai.ave.platform.ui.wallet.WalleInfoActivity;
import ai.ave.platform.ui.wallet.WalletListActivity;
import ai.ave.platform.ui.wallet.TransactionDetailActivity;
import ai.ave.platform.ui.wallet.TransferSendActivity;
import ai.ave.platform.ui.wallet.WalletTransferReceiveActivity;
import stub.server.StubServer;

/**
 * The wallet's transfer jobs: multisig wallets, send, receive, sweep, records, contacts, NFTs, chains,
 * scanning. Each starts from the launcher with a wallet imported by mnemonic through the app's own import screens.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTransferJobsTest {
    /** BIP-39 test mnemonic; its first Ethereum account (m/44'/60'/0'/0/0) is the address below. */
    static final String MNEMONIC = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
    /** A second BIP-39 test mnemonic, for a second wallet. */
    static final String OTHER_MNEMONIC = "legal winner thank year wave sausage worth useful legal winner thank yellow";
    static final String EVM_ADDRESS = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94";
    /** BIP-39 test mnemonics of wallets no other test here funds. */
    static final String LETTER_MNEMONIC = "letter advice cage absurd amount doctor acoustic avoid letter advice cage above";
    static final String ZOO_MNEMONIC = "zoo zoo zoo zoo zoo zoo zoo zoo zoo zoo zoo wrong";

    static final String ETH = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
    static final String USDT_BSC = "0x55d398326f99059ff775485246999027b3197955";

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.server();
    }

    /** Compressed public keys of the secp256k1 generator multiples G, 2G and 3G (private keys 1, 2, 3). */
    static final String KEY1 = "0279be667ef9dcbbac55a06295ce870b07029bfcdb2dce28d959f2815b16f81798";
    static final String KEY2 = "02c6047f9441ed7d6d3045406e95c07cd85c778e4b8cef3ca7abac09b95c709ee5";
    static final String KEY3 = "02f9308a019258c31049344f85f89d5229b531c845836f99b08601f113bce036f9";

    /** An M-of-N CHECKMULTISIG redeem script over the keys in BIP 67 order (sorted by their bytes). */
    static byte[] redeemScript(int m, String... keys) {
        String[] sorted = keys.clone();
        java.util.Arrays.sort(sorted);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(0x50 + m);
        for (String k : sorted) {
            out.write(0x21);
            out.writeBytes(org.bouncycastle.util.encoders.Hex.decode(k));
        }
        out.write(0x50 + keys.length);
        out.write(0xae);
        return out.toByteArray();
    }

    static byte[] sha256(byte[] b) {
        try {
            return java.security.MessageDigest.getInstance("SHA-256").digest(b);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] hash160(byte[] b) {
        org.bouncycastle.crypto.digests.RIPEMD160Digest d = new org.bouncycastle.crypto.digests.RIPEMD160Digest();
        byte[] h = sha256(b), out = new byte[20];
        d.update(h, 0, h.length);
        d.doFinal(out, 0);
        return out;
    }

    /** P2WSH: witness v0 program SHA-256(script). */
    static String p2wsh(byte[] script) {
        return org.bitcoinj.base.SegwitAddress.fromProgram(org.bitcoinj.base.BitcoinNetwork.MAINNET, 0, sha256(script)).toString();
    }

    /** P2SH-P2WSH: P2SH of the witness program script 0x00 0x20 SHA-256(script). */
    static String p2shP2wsh(byte[] script) {
        byte[] program = new byte[34];
        program[1] = 0x20;
        System.arraycopy(sha256(script), 0, program, 2, 32);
        return org.bitcoinj.base.LegacyAddress.fromScriptHash(org.bitcoinj.base.BitcoinNetwork.MAINNET, hash160(program)).toString();
    }

    /**
     * Wallet list, "+", New wallet, Multisig, BTC; the guide leads to the create screen, where three co-signer keys
     * are pasted (out of order) and two signatures are required. The wallet stored and selected is the P2WSH 2-of-3
     * address of the BIP 67 script, and its keys are stored with their remarks.
     */
    @Test
    public void createMultiSigWallet() {
        HomeActivity home = AppTestSupport.launchHome();
        WalletListActivity list = WalletTransferSupport.openWalletList(home);
        CreateMultiSigWalletGuidActivity guide = WalletTransferSupport.openMultiSig(list, true, CreateMultiSigWalletGuidActivity.class);
        WalletTransferSupport.click(guide.getWindow().getDecorView(), R.id.btn_confirm);
        CreateMultiSigWalletActivity create = WalletTransferSupport.next(guide, CreateMultiSigWalletActivity.class);
        View screen = create.getWindow().getDecorView();
        String[] keys = {KEY3, KEY1, KEY2};
        for (int i = 0; i < keys.length; i++) {
            WalletTransferSupport.click(screen, R.id.ll_add_key);
            View d = WalletTransferSupport.dialogWith(R.id.et_key).getWindow().getDecorView();
            WalletTransferSupport.type(d, R.id.et_key, keys[i]);
            WalletTransferSupport.type(d, R.id.et_remark_name, "Signer " + (i + 1));
            WalletTransferSupport.click(d, R.id.rl_wallet_type);
            WalletTransferSupport.clickTextInDialog("Native SegWit");
            WalletTransferSupport.click(d, R.id.btn_confirm);
        }
        WalletTransferSupport.click(screen, R.id.iv_add);
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_users_min)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_users_sum)).getText().toString());
        ((android.widget.CheckBox) screen.findViewById(R.id.cb_user_agreement)).setChecked(true);
        WalletTransferSupport.click(screen, R.id.btn_confirm);
        WalletTransferSupport.returnResult(guide, create);
        WalletTransferSupport.returnResult(list, guide);
        WalletTransferSupport.returnResult(home, list);

        AveWalletInfo wallet = ai.ave.platform.util.AveAppUtils.getAppWalletInfo(home);
        byte[] script = redeemScript(2, KEY1, KEY2, KEY3);
        assertEquals(p2wsh(script), wallet.address);
        assertEquals(org.bouncycastle.util.encoders.Hex.toHexString(script), wallet.multiSigScript);
        assertEquals("Multisig Wallet 1", wallet.name);
        assertTrue(wallet.keystoreJson, wallet.keystoreJson.contains("Signer 2") && wallet.keystoreJson.contains(KEY1));
    }

    /**
     * Wallet list, "+", Import wallet, Multisig, BTC: a text that is no multisig script is refused; the 2-of-3
     * redeem script with the P2SH-P2WSH type gives the nested address, stored and selected.
     */
    @Test
    public void importMultiSigWalletByScript() {
        HomeActivity home = AppTestSupport.launchHome();
        WalletListActivity list = WalletTransferSupport.openWalletList(home);
        ImportMultiSigWalletActivity importer = WalletTransferSupport.openMultiSig(list, false, ImportMultiSigWalletActivity.class);
        View screen = importer.getWindow().getDecorView();
        ((android.widget.CheckBox) screen.findViewById(R.id.cb_user_agreement)).setChecked(true);
        WalletTransferSupport.type(screen, R.id.et_script, "76a914" + KEY1.substring(2, 42) + "88ac");
        WalletTransferSupport.click(screen, R.id.btn_confirm);
        assertFalse("a pay-to-key-hash script was taken as multisig", importer.isFinishing());
        assertEquals(importer.getString(R.string.wallet_multisig_import_script_error), ShadowToast.getTextOfLatestToast());

        byte[] script = redeemScript(2, KEY1, KEY2, KEY3);
        WalletTransferSupport.type(screen, R.id.et_script, org.bouncycastle.util.encoders.Hex.toHexString(script));
        WalletTransferSupport.chooseScriptType(screen, "P2SH-P2WSH");
        WalletTransferSupport.click(screen, R.id.btn_confirm);
        WalletTransferSupport.returnResult(list, importer);
        WalletTransferSupport.returnResult(home, list);
        AveWalletInfo wallet = ai.ave.platform.util.AveAppUtils.getAppWalletInfo(home);
        assertEquals(p2shP2wsh(script), wallet.address);
        assertEquals("P2SH-P2WSH", wallet.addressType);
    }

    /**
     * A 2-of-3 multisig wallet: the wallet tab's key count opens its keys (M and N read from the script, the three
     * keys in script order); the wallet settings open its redeem script, shown as text and as a QR code of it.
     */
    @Test
    public void inspectMultiSigWallet() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        byte[] script = redeemScript(2, KEY1, KEY2, KEY3);
        String hex = org.bouncycastle.util.encoders.Hex.toHexString(script);
        AveWalletInfo wallet = WalletTransferSupport.importMultiSig(home, hex, "P2WSH");
        View tab = home.walletFragment.getView();
        TextView keysText = tab.findViewById(R.id.tv_multisign_keys);
        System.out.println("wallet tab: " + AppTestSupport.visibleTexts(tab));
        keysText.performClick();
        MultiSigWalletKeysActivity keys = WalletTransferSupport.next(home, MultiSigWalletKeysActivity.class);
        View k = keys.getWindow().getDecorView();
        WalletTransferSupport.idle(300);
        assertEquals("2", ((TextView) k.findViewById(R.id.tv_users_min)).getText().toString());
        assertEquals("3", ((TextView) k.findViewById(R.id.tv_users_sum)).getText().toString());
        java.util.List<String> shown = AppTestSupport.visibleTexts(k);
        System.out.println("keys screen: " + shown);
        int i1 = indexContaining(shown, KEY1.substring(0, 8)), i2 = indexContaining(shown, KEY2.substring(0, 8)), i3 = indexContaining(shown, KEY3.substring(0, 8));
        assertTrue("keys not listed in script order: " + shown, i1 >= 0 && i1 < i2 && i2 < i3);
        // an unnamed co-signer (first in script order) renamed from its row: shown and stored with the wallet's keys
        WalletTransferSupport.clickText(k, keys.getString(R.string.unnamed));
        View rename = WalletTransferSupport.dialogWith(R.id.edt_name).getWindow().getDecorView();
        WalletTransferSupport.type(rename, R.id.edt_name, "Cold key");
        WalletTransferSupport.click(rename, R.id.tv_confirm);
        shown = AppTestSupport.visibleTexts(k);
        assertTrue("the renamed key is not shown first: " + shown, shown.indexOf("Cold key") >= 0 && shown.indexOf("Cold key") < i2);
        com.alibaba.fastjson.JSONObject first = com.alibaba.fastjson.JSON.parseArray(
                AveDexApplication.instance.getDaoSession().getAveWalletInfoDao().load(wallet.id).keystoreJson).getJSONObject(0);
        assertEquals(KEY1, first.getString("key"));
        assertEquals("Cold key", first.getString("remark"));

        WalletTransferSupport.click(tab, R.id.iv_edit_wallet_address);
        WalleInfoActivity info = WalletTransferSupport.next(home, WalleInfoActivity.class);
        WalletTransferSupport.click(info.getWindow().getDecorView(), R.id.tv_wallet_import_multisig_script);
        MultiSigWalletScriptActivity scriptScreen = WalletTransferSupport.next(info, MultiSigWalletScriptActivity.class);
        View sv = scriptScreen.getWindow().getDecorView();
        ImageView qr = sv.findViewById(R.id.iv_code);
        assertTrue("no QR code of the script", WalletTransferSupport.until(() -> qr.getDrawable() != null, 5_000));
        assertEquals(hex, ((TextView) sv.findViewById(R.id.et_name)).getText().toString());
        assertEquals(hex, WalletTransferSupport.decodeQr(qr));

        // deleting it from the settings asks for the box to be ticked first; then it is deleted
        WalletTransferSupport.back(info);
        WalletTransferSupport.click(info.getWindow().getDecorView(), R.id.btn_delete);
        View confirm = WalletTransferSupport.dialogWith(R.id.cb_agreement).getWindow().getDecorView();
        WalletTransferSupport.click(confirm, R.id.btn_delete);
        assertEquals(info.getString(R.string.wallet_multisig_delete_toast_text), ShadowToast.getTextOfLatestToast());
        assertFalse("an unticked box deleted the wallet", info.isFinishing());
        assertEquals(1, AveDexApplication.instance.getDaoSession().getAveWalletInfoDao().queryBuilder()
                .where(ai.ave.platform.ui.wallet.AveWalletInfoDao.Properties.Address.eq(wallet.address)).count());
        ((android.widget.CheckBox) confirm.findViewById(R.id.cb_agreement)).setChecked(true);
        WalletTransferSupport.click(confirm, R.id.btn_delete);
        assertTrue(info.isFinishing());
        assertEquals(0, AveDexApplication.instance.getDaoSession().getAveWalletInfoDao().queryBuilder()
                .where(ai.ave.platform.ui.wallet.AveWalletInfoDao.Properties.Address.eq(wallet.address)).count());
    }

    /**
     * A 2-of-3 multisig wallet (keys 2 and 3 held by this device's BTC wallets) funded on the stand-in BTC node
     * sends from the send screen: the unsigned transaction is built from the node's UTXOs, both local co-signers sign
     * with their passwords, and the completed transaction is broadcast, checked by the node's script verification and
     * pays the recipient; the pending record goes and the transfer is recorded.
     */
    @Test
    public void multiSigTransferIsCoSignedAndBroadcast() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        WalletTransferSupport.addBtcKeyWallet("Signer A", java.math.BigInteger.valueOf(2));
        WalletTransferSupport.addBtcKeyWallet("Signer B", java.math.BigInteger.valueOf(3));
        byte[] script = redeemScript(2, KEY1, KEY2, KEY3);
        AveWalletInfo wallet = WalletTransferSupport.importMultiSig(home, org.bouncycastle.util.encoders.Hex.toHexString(script), "P2WSH");
        server.fund("btc", wallet.address, "BTC", "0.01");
        String to = org.bitcoinj.crypto.ECKey.fromPrivate(java.math.BigInteger.valueOf(4))
                .toAddress(org.bitcoinj.base.ScriptType.P2WPKH, org.bitcoinj.base.BitcoinNetwork.MAINNET).toString();

        TransferSendActivity send = WalletTransferSupport.openSend(home);
        View screen = send.getWindow().getDecorView();
        System.out.println("send screen: " + AppTestSupport.visibleTexts(screen));
        WalletTransferSupport.type(screen, R.id.edt_to_address, to);
        WalletTransferSupport.type(screen, R.id.edt_transfer_amount, "0.004");
        WalletTransferSupport.click(screen, R.id.btn_confirm);
        WalletTransferSupport.confirmDialog(R.id.btn_confirm);
        assertTrue("no multisig transfer opened: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> Shadows.shadowOf(send).peekNextStartedActivity() != null, 10_000));
        MultiSigTransferDetailActivity detail = WalletTransferSupport.next(send, MultiSigTransferDetailActivity.class);
        View d = detail.getWindow().getDecorView();
        WalletTransferSupport.idle(300);
        System.out.println("multisig detail: " + AppTestSupport.visibleTexts(d));
        assertFalse(d.findViewById(R.id.btn_tx).isEnabled());

        // back on Home while the transfer waits: the tip says what Confirm does, and Confirm opens this wallet's pending transactions
        WalletTransferSupport.back(home);
        View tip = WalletTransferSupport.dialogWith(R.id.tv_sure).getWindow().getDecorView();
        assertEquals(home.getString(R.string.multisig_transfer_tip_message), AppTestSupport.wordsShown(tip, R.id.tv_message));
        assertEquals(home.getString(R.string.cancel), AppTestSupport.wordsShown(tip, R.id.tv_cancel));
        assertEquals(home.getString(R.string.confirm), AppTestSupport.wordsShown(tip, R.id.tv_sure));
        tip.findViewById(R.id.tv_sure).performClick();
        MultiSigTxManagerActivity pending = WalletTransferSupport.next(home, MultiSigTxManagerActivity.class);
        assertEquals(wallet.address, pending.getIntent().getStringExtra("wallet_address"));
        // the pending banner's clear tip: its Confirm stops the reminder
        WalletTransferSupport.back(home);
        View banner = home.walletFragment.getView();
        com.google.android.material.tabs.TabLayout walletTabs = home.walletFragment.tabLayout;
        for (int i = 0; i < walletTabs.getTabCount(); i++) {
            if (Integer.valueOf(R.string.wallet_recent_text).equals(walletTabs.getTabAt(i).getTag())) walletTabs.getTabAt(i).view.performClick();
        }
        assertTrue("no pending banner", WalletTransferSupport.until(() -> banner.findViewById(R.id.ll_pending_tx).isShown(), 5_000));
        WalletTransferSupport.click(banner, R.id.iv_pending_tx_tip_clear);
        View clear = WalletTransferSupport.dialogWith(R.id.tv_sure).getWindow().getDecorView();
        assertEquals(home.getString(R.string.multisig_clear_tip_message), AppTestSupport.wordsShown(clear, R.id.tv_message));
        assertEquals(home.getString(R.string.cancel), AppTestSupport.wordsShown(clear, R.id.tv_cancel));
        assertEquals(home.getString(R.string.confirm), AppTestSupport.wordsShown(clear, R.id.tv_sure));
        WalletTransferSupport.click(clear, R.id.tv_sure);
        assertTrue(ai.ave.platform.util.SharedPreferenceUtils.getInstance(home).getBoolean("key_pending_tx_no_tip"));

        for (String signer : new String[]{"Signer A", "Signer B"}) {
            View row = (View) WalletTransferSupport.textView(d, signer).getParent();
            while (row.findViewById(R.id.tv_to_sign) == null) row = (View) row.getParent();
            row.findViewById(R.id.tv_to_sign).performClick();
            WalletTransferSupport.idle(100);
            WalletTransferSupport.authorize(WalletTransferSupport.PASSWORD);
            WalletTransferSupport.idle(200);
        }
        assertTrue("two signatures do not enable sending: " + AppTestSupport.visibleTexts(d), d.findViewById(R.id.btn_tx).isEnabled());
        WalletTransferSupport.click(d, R.id.btn_tx);
        assertTrue("the broadcast opened nothing: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null, 10_000));
        assertEquals(TransactionDetailActivity.class.getName(), Shadows.shadowOf(detail).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(0, new BigDecimal("0.004").compareTo(server.balance("btc", to, "BTC")));
        assertEquals(0, AveDexApplication.instance.getDaoSession().getMultiSigTxInfoDao().count());
    }

    /** The first receive key of the BIP-44 purpose (44, 49, 84, 86) account 0 of the mnemonic, computed with bitcoinj. */
    static org.bitcoinj.crypto.ECKey btcKey(String mnemonic, int purpose) {
        byte[] seed = org.bitcoinj.crypto.MnemonicCode.toSeed(java.util.Arrays.asList(mnemonic.split(" ")), "");
        org.bitcoinj.crypto.DeterministicKey key = org.bitcoinj.crypto.HDKeyDerivation.createMasterPrivateKey(seed);
        for (org.bitcoinj.crypto.ChildNumber n : new org.bitcoinj.crypto.ChildNumber[]{new org.bitcoinj.crypto.ChildNumber(purpose, true),
                new org.bitcoinj.crypto.ChildNumber(0, true), new org.bitcoinj.crypto.ChildNumber(0, true),
                org.bitcoinj.crypto.ChildNumber.ZERO, org.bitcoinj.crypto.ChildNumber.ZERO}) {
            key = org.bitcoinj.crypto.HDKeyDerivation.deriveChildKey(key, n);
        }
        return key;
    }

    /** BIP-86 key-path address: the key's even-Y point tweaked by the tagged hash "TapTweak" of its X. */
    static String taprootAddress(org.bitcoinj.crypto.ECKey key) {
        org.bouncycastle.crypto.params.ECDomainParameters curve = org.bitcoinj.crypto.ECKey.ecDomainParameters();
        byte[] x = java.util.Arrays.copyOfRange(key.getPubKey(), 1, 33), even = new byte[33];
        even[0] = 2;
        System.arraycopy(x, 0, even, 1, 32);
        byte[] tag = sha256("TapTweak".getBytes(java.nio.charset.StandardCharsets.UTF_8)), msg = new byte[96];
        System.arraycopy(tag, 0, msg, 0, 32);
        System.arraycopy(tag, 0, msg, 32, 32);
        System.arraycopy(x, 0, msg, 64, 32);
        org.bouncycastle.math.ec.ECPoint q = curve.getCurve().decodePoint(even).add(curve.getG().multiply(new java.math.BigInteger(1, sha256(msg)))).normalize();
        return org.bitcoinj.base.SegwitAddress.fromProgram(org.bitcoinj.base.BitcoinNetwork.MAINNET, 1,
                org.bouncycastle.util.BigIntegers.asUnsignedByteArray(32, q.getAffineXCoord().toBigInteger())).toString();
    }

    /**
     * Import, receive and send for Bitcoin (the wallet's script page at work): wallet list, "+", Import, Mnemonic wallet, chain BTC. A
     * mnemonic with a bad checksum is refused; the test mnemonic imports as its Taproot (m/86') wallet. The receive
     * screen's four address types show the addresses of m/44', m/49', m/84' and m/86' (computed here with bitcoinj); a
     * send from the send screen, signed by the page, is accepted by the stand-in node's signature check and moves the BTC;
     * the BTC page lists it and a payment from another wallet, with their Transfer in / Transfer out totals.
     */
    @Test
    public void btcWalletFromMnemonicShowsItsAddressesAndSends() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        WalletListActivity list = WalletTransferSupport.openWalletList(home);
        WalletTransferSupport.click(list.getWindow().getDecorView(), R.id.btn_add);
        WalletTransferSupport.click(WalletTransferSupport.dialogWith(R.id.fl_import_wallet).getWindow().getDecorView(), R.id.fl_import_wallet);
        WalletTransferSupport.click(WalletTransferSupport.dialogWith(R.id.fl_word_wallet).getWindow().getDecorView(), R.id.fl_word_wallet);
        ai.ave.platform.ui.ImportWalletActivity importer = WalletTransferSupport.next(list, ai.ave.platform.ui.ImportWalletActivity.class);
        View screen = importer.getWindow().getDecorView();
        WalletTransferSupport.click(screen, R.id.rl_select_chain_type);
        WalletTransferSupport.clickListItem(WalletTransferSupport.dialogWith(R.id.lv_chat_group_list).findViewById(R.id.lv_chat_group_list), "BTC");
        java.util.List<android.widget.EditText> words = WalletTransferSupport.find(screen.findViewById(R.id.gv_input_mnemonic),
                android.widget.EditText.class, e -> e.getId() == R.id.edt_input_key);
        for (int i = 0; i < 12; i++) words.get(i).setText("abandon");
        WalletTransferSupport.click(screen, R.id.btn_next_step);
        assertEquals(importer.getString(R.string.mnemonic_error), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 12; i++) words.get(i).setText(MNEMONIC.split(" ")[i]);
        WalletTransferSupport.click(screen, R.id.btn_next_step);
        View form = importer.getMSetNameFragment().getView();
        WalletTransferSupport.type(form, R.id.edt_wallet_name, "Bitcoin");
        WalletTransferSupport.type(form, R.id.edt_password_init, WalletTransferSupport.PASSWORD);
        WalletTransferSupport.type(form, R.id.edt_password_repeat, WalletTransferSupport.PASSWORD);
        ((android.widget.CheckBox) form.findViewById(R.id.cb_user_agreement)).setChecked(true);
        WalletTransferSupport.click(form, R.id.btn_confirm);
        assertTrue("the import did not finish: " + ShadowToast.getTextOfLatestToast(), WalletTransferSupport.until(importer::isFinishing, 30_000));
        WalletTransferSupport.returnResult(list, importer);
        WalletTransferSupport.returnResult(home, list);
        AveWalletInfo wallet = ai.ave.platform.util.AveAppUtils.getAppWalletInfo(home);
        String taproot = taprootAddress(btcKey(MNEMONIC, 86));
        assertEquals("brc20", wallet.chainDefault);
        assertEquals(taproot, wallet.address);

        WalletTransferSupport.click(home.walletFragment.getView(), R.id.v_me_wallet_receive);
        WalletTransferReceiveActivity receive = WalletTransferSupport.next(home, WalletTransferReceiveActivity.class);
        View r = receive.getWindow().getDecorView();
        TextView shown = r.findViewById(R.id.tv_wallet_address);
        assertTrue("the receive screen shows no Taproot address: " + shown.getText(),
                WalletTransferSupport.until(() -> taproot.contentEquals(shown.getText()), 30_000));
        org.bitcoinj.crypto.ECKey nested = btcKey(MNEMONIC, 49);
        byte[] program = new byte[22];
        program[1] = 0x14;
        System.arraycopy(nested.getPubKeyHash(), 0, program, 2, 20);
        Object[][] types = {
                {R.id.rb_legacy_type, btcKey(MNEMONIC, 44).toAddress(org.bitcoinj.base.ScriptType.P2PKH, org.bitcoinj.base.BitcoinNetwork.MAINNET).toString()},
                {R.id.rb_nested_segwit_type, org.bitcoinj.base.LegacyAddress.fromScriptHash(org.bitcoinj.base.BitcoinNetwork.MAINNET, hash160(program)).toString()},
                {R.id.rb_native_segwit_type, btcKey(MNEMONIC, 84).toAddress(org.bitcoinj.base.ScriptType.P2WPKH, org.bitcoinj.base.BitcoinNetwork.MAINNET).toString()},
                {R.id.rb_taproot_type, taproot}};
        for (Object[] type : types) {
            ((android.widget.RadioButton) r.findViewById((Integer) type[0])).setChecked(true);
            WalletTransferSupport.idle(100);
            assertEquals(type[1], shown.getText().toString());
        }
        WalletTransferSupport.back(home);

        // paid by another wallet through the node
        String payer = org.bitcoinj.crypto.ECKey.fromPrivate(java.math.BigInteger.valueOf(6))
                .toAddress(org.bitcoinj.base.ScriptType.P2WPKH, org.bitcoinj.base.BitcoinNetwork.MAINNET).toString();
        server.fund("btc", payer, "BTC", "0.02");
        server.transfer("btc", "BTC", payer, taproot, "0.01");
        String to = org.bitcoinj.crypto.ECKey.fromPrivate(java.math.BigInteger.valueOf(5))
                .toAddress(org.bitcoinj.base.ScriptType.P2WPKH, org.bitcoinj.base.BitcoinNetwork.MAINNET).toString();
        TransferSendActivity send = WalletTransferSupport.openSend(home);
        View s = send.getWindow().getDecorView();
        WalletTransferSupport.send(s, to, "0.004");
        assertTrue("the BTC did not move: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> new BigDecimal("0.004").compareTo(server.balance("btc", to, "BTC")) == 0, 30_000));
        BigDecimal left = server.balance("btc", taproot, "BTC");
        assertTrue("the change is not the rest less a fee: " + left, left.compareTo(new BigDecimal("0.006")) < 0 && left.compareTo(new BigDecimal("0.0059")) > 0);

        // the send's detail reads the node's answer: Succeeded, with the fee the wallet paid beyond the 0.004 sent
        assertTrue("no transaction detail opened", WalletTransferSupport.until(() -> Shadows.shadowOf(send).peekNextStartedActivity() != null, 5_000));
        TransactionDetailActivity detail = WalletTransferSupport.next(send, TransactionDetailActivity.class);
        View d = detail.getWindow().getDecorView();
        TextView status = d.findViewById(R.id.tv_transaction_status), fee = d.findViewById(R.id.tv_gas_fee);
        assertTrue("the send is not confirmed: " + AppTestSupport.visibleTexts(d), WalletTransferSupport.until(() ->
                detail.getString(R.string.transaction_success).contentEquals(status.getText()) && fee.getText().toString().endsWith(" BTC"), 8_000));
        System.out.println("BTC detail: " + AppTestSupport.visibleTexts(d));
        assertEquals(0, new BigDecimal("0.006").subtract(left).compareTo(new BigDecimal(fee.getText().toString().replace(" BTC", ""))));

        // the BTC row's Transfer list shows the send as done, not "To be confirmed"
        tapWalletTabRow(home, "BTC");
        ai.ave.platform.ui.WhaleTrackingActivity page = WalletTransferSupport.next(home, ai.ave.platform.ui.WhaleTrackingActivity.class);
        android.widget.ListView rows = page.findViewById(R.id.lv_transfer_record);
        assertTrue("the send is not listed", WalletTransferSupport.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0, 10_000));
        AppTestSupport.awaitAnswers();
        java.util.List<String> listed = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) listed.addAll(AppTestSupport.visibleTexts(rows.getAdapter().getView(i, null, rows)));
        System.out.println("BTC transfers: " + listed);
        assertTrue("the send is not listed: " + listed, listed.stream().anyMatch(t -> t.contains("0.004")));
        assertFalse("the send still waits: " + listed, listed.contains(page.getString(R.string.transfer_record_to_be_confirmed)));
        // the payment received is listed beside it, and Transfer in / Transfer out add up the two
        TextView in = page.findViewById(R.id.tv_transfer_in_amount), out = page.findViewById(R.id.tv_transfer_out_amount);
        assertEquals("rows " + listed, 2, rows.getAdapter().getCount());
        assertTrue("the payment received is not listed: " + listed, listed.contains("+0.01") && listed.contains("-0.004"));
        assertEquals("0.01 / 0.004", new BigDecimal(in.getText().toString()).stripTrailingZeros().toPlainString() + " / "
                + new BigDecimal(out.getText().toString()).stripTrailingZeros().toPlainString());
    }

    /**
     * On the receive screen's sweep tab, a token (USDT) and another wallet holding it are picked; after the
     * password, that wallet's whole balance is sent to this wallet and the sweep detail opens.
     */
    @Test
    public void sweepOtherWalletBalance() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo other = WalletTransferSupport.importMnemonic(home, OTHER_MNEMONIC, "Savings");
        server.fund("bsc", other.address, ETH, "0.5");
        server.fund("bsc", other.address, USDT_BSC, "40");
        AveWalletInfo wallet = WalletTransferSupport.importMnemonic(home, MNEMONIC, "Main");
        BigDecimal before = server.balance("bsc", wallet.address, USDT_BSC);

        WalletTransferSupport.click(home.walletFragment.getView(), R.id.v_me_wallet_receive);
        WalletTransferReceiveActivity receive = WalletTransferSupport.next(home, WalletTransferReceiveActivity.class);
        View screen = receive.getWindow().getDecorView();
        ((android.widget.RadioButton) screen.findViewById(R.id.rb_imputation)).setChecked(true);
        assertTrue(screen.findViewById(R.id.ll_imputation).isShown());
        WalletTransferSupport.click(screen, R.id.rl_select_transfer_token);
        ai.ave.platform.ui.TokenSearchActivity search = WalletTransferSupport.next(receive, ai.ave.platform.ui.TokenSearchActivity.class);
        WalletTransferSupport.type(search.getWindow().getDecorView(), R.id.edt_search, "USDT");
        android.widget.ListView results = search.findViewById(R.id.lv_search_result);
        assertTrue("no USDT found", WalletTransferSupport.until(() -> results.getAdapter().getCount() > 0, 5_000));
        // a search row shows the symbol and the last four characters of the token's address
        WalletTransferSupport.clickListItem(results, "USDT(**" + USDT_BSC.substring(USDT_BSC.length() - 4) + ")");
        WalletTransferSupport.returnResult(receive, search);

        WalletTransferSupport.click(screen, R.id.rl_select_transfer_wallet);
        SelectImputationWalletActivity select = WalletTransferSupport.next(receive, SelectImputationWalletActivity.class);
        android.widget.ListView wallets = select.findViewById(R.id.lv_contact_list);
        assertTrue("the other wallet's balance is not shown",
                WalletTransferSupport.until(() -> !select.balanceList.isEmpty(), 5_000));
        WalletTransferSupport.idle(200);
        System.out.println("wallets: " + AppTestSupport.visibleTexts(select.getWindow().getDecorView()));
        WalletTransferSupport.clickListItem(wallets, "Savings");
        select.finish();
        WalletTransferSupport.returnResult(receive, select);
        assertTrue(WalletTransferSupport.until(() -> ((TextView) screen.findViewById(R.id.tv_total_amount)).getText().toString().startsWith("40 USDT"), 5_000));

        WalletTransferSupport.click(screen, R.id.btn_confirm);
        WalletTransferSupport.authorize(WalletTransferSupport.PASSWORD);
        assertTrue("no sweep detail opened: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> Shadows.shadowOf(receive).peekNextStartedActivity() != null, 10_000));
        ImputationDetailActivity detail = WalletTransferSupport.next(receive, ImputationDetailActivity.class);
        System.out.println("sweep detail: " + AppTestSupport.visibleTexts(detail.getWindow().getDecorView()));
        assertEquals(0, before.add(new BigDecimal("40")).compareTo(server.balance("bsc", wallet.address, USDT_BSC)));
        assertEquals(0, BigDecimal.ZERO.compareTo(server.balance("bsc", other.address, USDT_BSC)));

        // the chain's own coin: the other wallet's BNB, less the fee, reaches this wallet
        BigDecimal bnbBefore = server.balance("bsc", wallet.address, ETH);
        WalletTransferSupport.back(receive);
        WalletTransferSupport.click(screen, R.id.rl_select_transfer_token);
        search = WalletTransferSupport.next(receive, ai.ave.platform.ui.TokenSearchActivity.class);
        WalletTransferSupport.type(search.getWindow().getDecorView(), R.id.edt_search, "BNB");
        android.widget.ListView bnbResults = search.findViewById(R.id.lv_search_result);
        assertTrue("no BNB found", WalletTransferSupport.until(() -> bnbResults.getAdapter().getCount() > 0, 5_000));
        WalletTransferSupport.clickListItem(bnbResults, "BNB(**" + ETH.substring(ETH.length() - 4) + ")");
        WalletTransferSupport.returnResult(receive, search);
        TextView total = screen.findViewById(R.id.tv_total_amount);
        assertTrue(total.getText().toString(), WalletTransferSupport.until(() -> total.getText().toString().startsWith("0.49"), 5_000));   // 0.5 less the USDT sweep's fee
        WalletTransferSupport.click(screen, R.id.btn_confirm);
        WalletTransferSupport.authorize(WalletTransferSupport.PASSWORD);
        assertTrue("no sweep detail opened: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> Shadows.shadowOf(receive).peekNextStartedActivity() != null, 10_000));
        detail = WalletTransferSupport.next(receive, ImputationDetailActivity.class);
        java.util.List<String> shown = AppTestSupport.visibleTexts(detail.getWindow().getDecorView());
        BigDecimal received = server.balance("bsc", wallet.address, ETH).subtract(bnbBefore);
        System.out.println("BNB sweep detail: " + shown + "; received " + received);
        assertTrue("the node took no BNB", received.compareTo(new BigDecimal("0.49")) > 0);
        assertTrue(server.balance("bsc", other.address, ETH).compareTo(new BigDecimal("0.001")) < 0);
        String plus = shown.stream().filter(t -> t.startsWith("+") && t.endsWith(" BNB")).findFirst().orElse("+0 BNB");
        assertTrue("the detail does not show what arrived: " + shown,
                new BigDecimal(plus.substring(1, plus.length() - 4)).subtract(received).abs().compareTo(new BigDecimal("0.001")) < 0);
    }

    /**
     * A wallet holding an NFT (Moon Punks #77 on Ethereum) opens its balance page, switches to Ethereum and the NFT
     * tab, opens the collection and the item's Transfer; after the password the signed transferFrom reaches the node,
     * which moves the NFT to the recipient, and the transaction detail opens.
     */
    @Test
    public void transferNftMovesItOnNode() {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo payee = WalletTransferSupport.importMnemonic(home, LETTER_MNEMONIC, "Payee");
        AveWalletInfo wallet = WalletTransferSupport.importMnemonic(home, MNEMONIC, "Collector");
        String punks = "0x60e4d786628fea6478f785a6d7e704777c86a7c6", to = payee.address;
        server.giveNft(punks, "77", wallet.address);
        server.fund("eth", wallet.address, ETH, "1");
        server.fund("eth", to, ETH, "0.25");

        // MeFragment's balance entry builds this intent
        ai.ave.platform.ui.MyBalanceActivity mine = org.robolectric.Robolectric.buildActivity(ai.ave.platform.ui.MyBalanceActivity.class,
                new Intent(home, ai.ave.platform.ui.MyBalanceActivity.class)).setup().get();
        View b = mine.getWindow().getDecorView();
        WalletTransferSupport.click(b, R.id.ll_wallet_chain);
        WalletTransferSupport.clickTextInDialog(ai.ave.platform.util.AveAppUtils.netNameToChainName("eth"));
        assertEquals("eth", ai.ave.platform.util.AveAppUtils.getWalletChain(mine));
        ((com.google.android.material.tabs.TabLayout) b.findViewById(R.id.tl_tab)).getTabAt(1).select();
        androidx.recyclerview.widget.RecyclerView collections = b.findViewById(R.id.lv_nft_assets);
        assertTrue("no NFT collection listed", WalletTransferSupport.until(() -> collections.getChildCount() == 1, 10_000));
        collections.getChildAt(0).performClick();
        ai.ave.platform.ui.NftCollectionDetailsActivity collection = WalletTransferSupport.next(mine, ai.ave.platform.ui.NftCollectionDetailsActivity.class);
        androidx.recyclerview.widget.RecyclerView items = collection.findViewById(R.id.gv_nft_list);
        assertTrue(WalletTransferSupport.until(() -> items.getChildCount() == 1, 5_000));
        items.getChildAt(0).performClick();
        WalletTransferSupport.confirmDialog(R.id.btn_transfer);
        ai.ave.platform.ui.wallet.TransferNftActivity transfer = WalletTransferSupport.next(collection, ai.ave.platform.ui.wallet.TransferNftActivity.class);
        View t = transfer.getWindow().getDecorView();
        assertEquals("Moon Punks #77", ((TextView) t.findViewById(R.id.tv_nft_name)).getText().toString());
        assertTrue("no nonce from the node", WalletTransferSupport.until(() -> transfer.gasPrice != null, 10_000));
        // the recipient is picked from the address book's own wallets, each shown with its ETH
        WalletTransferSupport.click(t, R.id.tv_select_address);
        ContactListActivity picker = WalletTransferSupport.next(transfer, ContactListActivity.class);
        WalletTransferSupport.click(picker.getWindow().getDecorView(), R.id.rbtn_wallet_list);
        android.widget.ListView own = picker.findViewById(R.id.lv_contact_list);
        assertTrue("the wallet tab shows no ETH of Payee: " + AppTestSupport.visibleTexts(own), WalletTransferSupport.until(() ->
                own.getChildCount() > 0 && AppTestSupport.visibleTexts(own).contains("ETH:") && AppTestSupport.visibleTexts(own).contains("0.25"), 10_000));
        WalletTransferSupport.clickListItem(own, "Payee");
        WalletTransferSupport.returnResult(transfer, picker);
        assertEquals(to, ((TextView) t.findViewById(R.id.edt_input_address)).getText().toString());
        WalletTransferSupport.click(t, R.id.btn_confirm);
        WalletTransferSupport.authorize(WalletTransferSupport.PASSWORD);
        assertTrue("the transfer opened nothing: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> Shadows.shadowOf(transfer).peekNextStartedActivity() != null, 10_000));
        assertEquals(TransactionDetailActivity.class.getName(), Shadows.shadowOf(transfer).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(to.toLowerCase(), server.nftOwner(punks, "77").toLowerCase());
    }

    /** Ton Diamonds, the seed's NFT collection on TON (raw address). */
    static final String TON_DIAMONDS = "0:607abe48df9e98a671be2a0e2c903d863d1e00b859e632fc916ee297b176926d";

    /**
     * A TON wallet's NFT tab lists the items tonapi says it holds; "+" adds another item by its address (a
     * user-friendly form of it) and the tab lists it beside them as a custom item. An item's detail shows its name, its
     * transfers (tonapi events) and offers Transfer for a held item, Delete for a custom one; Transfer opens the NFT send
     * screen for it.
     */
    @Test
    public void tonNftListDetailAndCustomItem() {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = TradeJobsTest.importWallet("ton", MNEMONIC);
        server.giveNft(TON_DIAMONDS, "7", wallet.address);
        String other = server.giveNft(TON_DIAMONDS, "12", "0:" + "5a".repeat(32));
        TradeJobsTest.openWalletTab(home);
        com.google.android.material.tabs.TabLayout tabs = home.walletFragment.tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) if (home.getString(R.string.nft).contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        androidx.recyclerview.widget.RecyclerView nfts = home.walletFragment.getView().findViewById(R.id.lv_nft_assets);
        assertTrue("no TON NFT listed: " + AppTestSupport.visibleTexts(home.walletFragment.getView()),
                WalletTransferSupport.until(() -> nfts.getAdapter() != null && TradeJobsTest.showsRow(nfts, "#7"), 10_000));
        assertTrue(AppTestSupport.visibleTexts(nfts).contains("Ton Diamonds #7"));

        WalletTransferSupport.click(home.walletFragment.getView(), R.id.v_token_add);
        ai.ave.platform.ui.AddTonNftItemActivity add = WalletTransferSupport.next(home, ai.ave.platform.ui.AddTonNftItemActivity.class);
        WalletTransferSupport.type(add.getWindow().getDecorView(), R.id.et_token, org.ton.ton4j.address.Address.of(other).toString(true, true, true));
        WalletTransferSupport.click(add.getWindow().getDecorView(), R.id.bt_sure);
        WalletTransferSupport.returnResult(home, add);
        assertTrue("the added item is not listed: " + AppTestSupport.visibleTexts(nfts),
                WalletTransferSupport.until(() -> nfts.getAdapter().getItemCount() == 2 && TradeJobsTest.showsRow(nfts, "#12"), 10_000));

        for (String item : new String[]{"#7", "#12"}) {
            WalletTransferSupport.clickText(nfts, item);
            ai.ave.platform.ui.TonNftItemDetailActivity detail = WalletTransferSupport.next(home, ai.ave.platform.ui.TonNftItemDetailActivity.class);
            View d = detail.getWindow().getDecorView();
            assertEquals("Ton Diamonds " + item, ((TextView) d.findViewById(R.id.tv_nft_name)).getText().toString());
            androidx.recyclerview.widget.RecyclerView history = d.findViewById(R.id.nft_transfer_rv);
            assertTrue("no transfers: " + AppTestSupport.visibleTexts(d), WalletTransferSupport.until(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1, 10_000));
            WalletTransferSupport.click(d, R.id.rb_history);
            TradeJobsTest.relayout(history);
            assertTrue(AppTestSupport.visibleTexts(history).toString(), AppTestSupport.visibleTexts(history).containsAll(java.util.List.of("NFT Transfer", "1 NFT", "ok")));
            assertEquals(detail.getString(item.equals("#7") ? R.string.transfer : R.string.delete), ((TextView) d.findViewById(R.id.bt_transfer)).getText().toString());
            if (item.equals("#7")) {
                WalletTransferSupport.click(d, R.id.bt_transfer);
                ai.ave.platform.ui.wallet.TransferNftActivity transfer = WalletTransferSupport.next(detail, ai.ave.platform.ui.wallet.TransferNftActivity.class);
                assertEquals("Ton Diamonds #7", ((TextView) transfer.findViewById(R.id.tv_nft_name)).getText().toString());
            }
            detail.finish();
            WalletTransferSupport.back(home);
        }
    }

    /**
     * The wallet tab's chain switcher leads to network management: removing Tron from the favourites drops it from
     * the switcher; on the Custom tab a network is added by its RPC address (a chain id the node does not report is
     * refused), stored, listed there and in the custom network list; the switcher then offers it, and network management
     * opened again still lists it on the Custom tab.
     */
    @Test
    public void favouriteChainsAndCustomNetwork() {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = WalletTransferSupport.importMnemonic(home, MNEMONIC, "Networks");
        View tab = home.walletFragment.getView();
        WalletTransferSupport.click(tab, R.id.ll_switch_wallet_chain);
        WalletTransferSupport.idle(500);
        assertTrue(AppTestSupport.visibleTexts(WalletTransferSupport.dialogWith(R.id.lv_wallet_chain).getWindow().getDecorView()).contains("Tron"));
        WalletTransferSupport.confirmDialog(R.id.btn_add_network);
        FavouriteChainsManagementActivity manage = WalletTransferSupport.next(home, FavouriteChainsManagementActivity.class);
        View m = manage.getWindow().getDecorView();
        com.google.android.material.tabs.TabLayout tags = m.findViewById(R.id.tb_network_tag);
        assertTrue("no network tags", WalletTransferSupport.until(() -> tags.getTabCount() == 3 && manage.adapter.getCount() > 0, 5_000));
        tags.getTabAt(1).select();
        WalletTransferSupport.idle(200);
        android.widget.ListView rows = m.findViewById(R.id.lv_chain_modification_list_view);
        View tron = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (!WalletTransferSupport.find(rows.getChildAt(i), TextView.class, t -> "Tron".contentEquals(t.getText())).isEmpty()) tron = rows.getChildAt(i);
        }
        assertTrue("Tron is not listed: " + AppTestSupport.visibleTexts(m), tron != null);
        WalletTransferSupport.click(tron, R.id.rl_chain_add_or_remove_container);
        WalletTransferSupport.idle(300);
        assertEquals(manage.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());

        tags.getTabAt(2).select();
        WalletTransferSupport.idle(200);
        assertTrue(m.findViewById(R.id.btn_manual_addition).isShown());
        WalletTransferSupport.click(m, R.id.btn_manual_addition);
        AddCustomChainActivity add = WalletTransferSupport.next(manage, AddCustomChainActivity.class);
        View a = add.getWindow().getDecorView();
        WalletTransferSupport.type(a, R.id.edt_rpc_address, "https://devnet-rpc.node.example");
        WalletTransferSupport.type(a, R.id.edt_network_name, "Devnet");
        WalletTransferSupport.type(a, R.id.edt_chain_id, "1");
        WalletTransferSupport.type(a, R.id.edt_token_symbol, "DEV");
        WalletTransferSupport.click(a, R.id.btn_add);
        assertTrue(WalletTransferSupport.until(() -> add.getString(R.string.rpc_chain_not_same_with_chain_id).equals(ShadowToast.getTextOfLatestToast()), 5_000));
        assertFalse(add.isFinishing());
        WalletTransferSupport.click(a, R.id.tv_check_usability);
        assertTrue("the node's chain id was not filled in",
                WalletTransferSupport.until(() -> "31337".contentEquals(((TextView) a.findViewById(R.id.edt_chain_id)).getText()), 5_000));
        WalletTransferSupport.click(a, R.id.btn_add);
        assertTrue(WalletTransferSupport.until(add::isFinishing, 5_000));
        WalletTransferSupport.returnResult(manage, add);
        assertTrue(AppTestSupport.visibleTexts(m).contains("devnet"));
        assertTrue(AppConstant.entries.stream().anyMatch(c -> "31337".equals(c.chain_id)));
        assertEquals(1, AveDexApplication.instance.getDaoSession().getStorageChainInfoDao().count());

        CustomChainListActivity custom = org.robolectric.Robolectric.buildActivity(CustomChainListActivity.class, new Intent(home, CustomChainListActivity.class)).setup().get();
        WalletTransferSupport.idle(200);
        assertTrue(AppTestSupport.visibleTexts(custom.getWindow().getDecorView()).toString(),
                AppTestSupport.visibleTexts(custom.getWindow().getDecorView()).contains("devnet"));

        manage.finish();
        WalletTransferSupport.back(home);
        WalletTransferSupport.click(tab, R.id.ll_switch_wallet_chain);
        WalletTransferSupport.idle(500);
        java.util.List<String> chains = AppTestSupport.visibleTexts(WalletTransferSupport.dialogWith(R.id.lv_wallet_chain).getWindow().getDecorView());
        assertFalse("Tron is still a favourite: " + chains, chains.contains("Tron"));
        System.out.println("switcher: " + chains);
        assertTrue("the custom network is not offered: " + chains, chains.contains("devnet"));

        // network management opened again lists the stored network on the Custom tab
        WalletTransferSupport.confirmDialog(R.id.btn_add_network);
        FavouriteChainsManagementActivity again = WalletTransferSupport.next(home, FavouriteChainsManagementActivity.class);
        com.google.android.material.tabs.TabLayout againTags = again.findViewById(R.id.tb_network_tag);
        assertTrue(WalletTransferSupport.until(() -> againTags.getTabCount() == 3 && again.adapter.getCount() > 0, 5_000));
        againTags.getTabAt(2).select();
        WalletTransferSupport.idle(200);
        assertTrue(AppTestSupport.visibleTexts(again.getWindow().getDecorView()).toString(), AppTestSupport.visibleTexts(again.getWindow().getDecorView()).contains("devnet"));

        again.finish();
        WalletTransferSupport.back(home);
        WalletTransferSupport.click(tab, R.id.ll_switch_wallet_chain);
        WalletTransferSupport.idle(500);
        // the devnet node holds the wallet's coin: the wallet tab shows it, and a send on the network arrives
        server.fund("devnet", wallet.address, ETH, "3");
        WalletTransferSupport.clickTextInDialog("devnet");
        assertTrue(WalletTransferSupport.until(() -> "devnet".equals(ai.ave.platform.util.AveAppUtils.getAppWalletInfo(home).chainDefault), 5_000));
        TextView total = home.walletFragment.getView().findViewById(R.id.tv_balance_number);
        androidx.recyclerview.widget.RecyclerView tokens = home.walletFragment.balanceList;
        boolean shown = WalletTransferSupport.until(() -> TradeJobsTest.showsRow(tokens, "3"), 10_000);
        System.out.println("devnet wallet tab: " + AppTestSupport.visibleTexts(tokens) + " total " + total.getText());
        assertTrue("the devnet balance is not shown: " + AppTestSupport.visibleTexts(tokens), shown);
        String dest = "0x70997970c51812dc3a010c7d01b50e0d17dc79c8";
        TransferSendActivity send = WalletTransferSupport.openSend(home);
        WalletTransferSupport.send(send.getWindow().getDecorView(), dest, "0.5");
        assertTrue("the devnet send did not arrive: " + ShadowToast.getTextOfLatestToast(), WalletTransferSupport.until(
                () -> server.balance("devnet", dest, ETH).compareTo(new BigDecimal("0.5")) == 0, 10_000));
    }

    /**
     * The SOL page (wallet tab → SOL; the app asks for the main coin by the 0xeeee… placeholder) lists
     * the wallet's SOL send.
     */
    @Test
    public void solPageListsTheWalletsSolSends() {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = TradeJobsTest.importWallet("solana", SOL_MNEMONIC);
        String sol = "So11111111111111111111111111111111111111112";
        server.fund("solana", wallet.address, sol, "2");
        server.transfer("solana", sol, wallet.address, "9TY64Htzn4WTQfPP3ZV5GR8jkqtKsxQqduycG12xGDdB", "0.3");
        WalletTransferSupport.back(home);
        TradeJobsTest.openWalletTab(home);
        tapWalletTabRow(home, "SOL");
        // the token page hands a Solana coin on to its second version and finishes as it is created
        ai.ave.platform.ui.WhaleTrackingActivity first = org.robolectric.Robolectric.buildActivity(ai.ave.platform.ui.WhaleTrackingActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).create().get();
        ai.ave.platform.ui.WhaleTrackingActivityV2 page = WalletTransferSupport.next(first, ai.ave.platform.ui.WhaleTrackingActivityV2.class);
        boolean listed = WalletTransferSupport.until(() -> page.historyList.stream().anyMatch(e -> e.flow_type == 1 && "TRANSFER".equals(e.event_type)
                && new BigDecimal(e.amount).compareTo(new BigDecimal("0.3")) == 0), 10_000);
        assertTrue("the SOL page lists no send: " + ShadowToast.getTextOfLatestToast() + " " + AppTestSupport.visibleTexts(page.getWindow().getDecorView()), listed);
    }

    static int indexContaining(java.util.List<String> texts, String part) {
        for (int i = 0; i < texts.size(); i++) if (texts.get(i).toLowerCase().contains(part)) return i;
        return -1;
    }

    /**
     * EVM: sends BNB (the imported wallet's chain) from the send screen the wallet tab opens; the stand-in node decodes the signed transaction,
     * moves the balance and the app shows the transaction detail.
     */
    @Test
    public void sendNativeCoinMovesBalanceOnNode() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = WalletTransferSupport.importMnemonic(home, MNEMONIC, "Sender");
        server.fund("bsc", wallet.address, ETH, "2");
        String to = "0x70997970c51812dc3a010c7d01b50e0d17dc79c8";
        BigDecimal before = server.balance("bsc", to, ETH);

        TransferSendActivity send = WalletTransferSupport.openSend(home);
        View screen = send.getWindow().getDecorView();
        System.out.println("send screen: " + AppTestSupport.visibleTexts(screen));
        WalletTransferSupport.send(screen, to, "0.25");
        assertTrue("no transaction detail opened: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> Shadows.shadowOf(send).peekNextStartedActivity() != null, 10_000));
        TransactionDetailActivity detail = WalletTransferSupport.next(send, TransactionDetailActivity.class);
        System.out.println("detail: " + AppTestSupport.visibleTexts(detail.getWindow().getDecorView()));
        assertEquals(0, before.add(new BigDecimal("0.25")).compareTo(server.balance("bsc", to, ETH)));
        assertTrue(server.balance("bsc", wallet.address, ETH).compareTo(new BigDecimal("1.75")) < 0);
        // the detail's explorer link opens the transaction itself
        detail.findViewById(R.id.tv_block_explorer).performClick();
        assertEquals("https://bscscan.com/tx/" + ((AveTransferInfo) detail.getIntent().getSerializableExtra("transfer_info")).getTransactionHash(),
                Shadows.shadowOf(detail).getNextStartedActivity().getDataString());

        // the BNB page (wallet tab → BNB; the app asks for it by WBNB's id) lists the send and a BNB receipt, with the totals
        server.transfer("bsc", ETH, to, wallet.address, "0.1");
        detail.finish();
        WalletTransferSupport.back(home);
        TradeJobsTest.openWalletTab(home);
        tapWalletTabRow(home, "BNB");
        ai.ave.platform.ui.WhaleTrackingActivity page = WalletTransferSupport.next(home, ai.ave.platform.ui.WhaleTrackingActivity.class);
        android.widget.ListView rows = page.findViewById(R.id.lv_transfer_record);
        TextView in = page.findViewById(R.id.tv_transfer_in_amount), out = page.findViewById(R.id.tv_transfer_out_amount);
        boolean listed = WalletTransferSupport.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2
                && "0.100".contentEquals(in.getText()) && "0.250".contentEquals(out.getText()), 10_000);
        System.out.println("BNB page: in " + in.getText() + ", out " + out.getText() + ", rows " + (rows.getAdapter() == null ? 0 : rows.getAdapter().getCount())
                + "; toast " + ShadowToast.getTextOfLatestToast());
        assertTrue("the BNB page lists no transfers or totals: " + AppTestSupport.visibleTexts(page.getWindow().getDecorView()), listed);
    }

    /**
     * Send-all of BNB with one recipient: the amount filled in keeps the gas back (1.2 × price × limit), so the send
     * that follows is within the balance and moves on the node.
     */
    @Test
    public void sendAllNativeCoinKeepsTheGas() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = WalletTransferSupport.importMnemonic(home, MNEMONIC, "Sender");
        server.fund("bsc", wallet.address, ETH, "2");
        String to = "0x70997970c51812dc3a010c7d01b50e0d17dc79c8";
        BigDecimal before = server.balance("bsc", to, ETH);

        TransferSendActivity send = WalletTransferSupport.openSend(home);
        View screen = send.getWindow().getDecorView();
        assertTrue(WalletTransferSupport.until(() -> send.tokenBalance != null && send.gasPrice != null, 10_000));
        BigDecimal have = send.tokenBalance;
        WalletTransferSupport.type(screen, R.id.edt_to_address, to);
        WalletTransferSupport.click(screen, R.id.tv_transfer_all);
        BigDecimal filled = new BigDecimal(((TextView) screen.findViewById(R.id.edt_transfer_amount)).getText().toString());
        assertTrue("send-all filled " + filled + " of " + have + ", keeping nothing for gas", filled.compareTo(have) < 0 && filled.signum() > 0);

        WalletTransferSupport.confirmSend(screen);
        assertTrue("the BNB did not move: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> server.balance("bsc", to, ETH).compareTo(before) > 0, 10_000));
        System.out.println("send-all filled " + filled + " of " + have + "; moved " + server.balance("bsc", to, ETH).subtract(before));
    }

    /** A phrase for the wallet of the Recent test (entropy: the first 16 bytes of sha256 of the test's name; no other test uses it). */
    static final String RECENT_MNEMONIC = "improve flower fox general used snow jewel sport labor cabin grain wear";

    /**
     * The wallet tab's Recent lists what a newly imported and funded wallet did: its BNB send with "-"
     * and the USDT it received with "+", newest first (three receipts in a row, in one block), and none of the market's swaps.
     */
    @Test
    public void recentListsSendsAndReceiptsWithTheirSigns() {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = WalletTransferSupport.importMnemonic(home, RECENT_MNEMONIC, "Recent");
        server.fund("bsc", wallet.address, ETH, "1");
        TransferSendActivity send = WalletTransferSupport.openSend(home);
        WalletTransferSupport.send(send.getWindow().getDecorView(), "0x70997970c51812dc3a010c7d01b50e0d17dc79c8", "0.1");
        assertTrue("no transaction detail opened: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> Shadows.shadowOf(send).peekNextStartedActivity() != null, 10_000));
        send.finish();
        for (String amount : new String[]{"7", "8", "9"}) server.transfer("bsc", USDT_BSC, "0x04c5e03f9d5b070d236b8e2466a8f045a8478d9e", wallet.address, amount);

        com.google.android.material.tabs.TabLayout tabs = home.walletFragment.tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (Integer.valueOf(R.string.wallet_recent_text).equals(tabs.getTabAt(i).getTag())) tabs.getTabAt(i).view.performClick();
        }
        androidx.recyclerview.widget.RecyclerView recent = home.walletFragment.getView().findViewById(R.id.rv_recent);
        assertTrue("Recent shows: " + AppTestSupport.visibleTexts(recent), WalletTransferSupport.until(() -> recent.getAdapter() != null
                && recent.getAdapter().getItemCount() >= 2 && AppTestSupport.visibleTexts(recent).size() > 4, 10_000));
        java.util.List<String> shown = AppTestSupport.visibleTexts(recent);
        System.out.println("Recent shows: " + shown);
        assertTrue("the send is not shown with -: " + shown, shown.stream().anyMatch(t -> t.startsWith("-0.1 BNB")));
        assertTrue("the receipt is not shown with +: " + shown, shown.stream().anyMatch(t -> t.startsWith("+7 ")));
        assertFalse("a swap the wallet never made: " + shown, shown.contains("swap"));
        java.util.List<Integer> at = new java.util.ArrayList<>();
        for (String first : new String[]{"+9 ", "+8 ", "+7 ", "-0.1 BNB"}) at.add(java.util.stream.IntStream.range(0, shown.size()).filter(i -> shown.get(i).startsWith(first)).findFirst().orElse(-1));
        assertTrue("not newest first: " + shown, at.get(0) >= 0 && at.get(0) < at.get(1) && at.get(1) < at.get(2) && at.get(2) < at.get(3));
        // the send's row opens that transaction on the chain's explorer
        View row = null;
        for (int i = 0; i < recent.getChildCount(); i++) {
            if (AppTestSupport.visibleTexts(recent.getChildAt(i)).stream().anyMatch(t -> t.startsWith("-0.1 BNB"))) row = recent.getChildAt(i);
        }
        while (Shadows.shadowOf(home).getNextStartedActivity() != null) { /* the send's detail */ }
        row.performClick();
        String hash = ((WalletRecentAdapter) recent.getAdapter()).getDataList().get(recent.getChildAdapterPosition(row)).id;
        assertEquals("https://bscscan.com/tx/" + hash, android.net.Uri.parse(Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("url"))
                .buildUpon().clearQuery().toString());
    }

    /** A phrase for the Solana wallet of the Token-2022 send (entropy sha256 of the test's name; no other test uses it). */
    static final String SOL_MNEMONIC = "snake inhale custom spy solar merry combine useful lazy grace green inherit";
    /** XTK, a Token-2022 mint of the seed (6 decimals). */
    static final String XTK = "89ywv4wswSFZ2FrvmN6V8VYJbRJpYSWYqMbHC2nkk2Ti";

    /**
     * A Solana wallet holding XTK, a Token-2022 token, lists it on the wallet tab; a long press
     * on its row and Transfer open the send screen for it. The app finds the mint's program, signs a Token-2022
     * transferChecked (creating the recipient's associated account of that program), and the node moves the tokens.
     * The transfer's detail shows the status and fee the node gives for it.
     */
    @Test
    public void sendToken2022FromWalletTab() {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = TradeJobsTest.importWallet("solana", SOL_MNEMONIC);
        server.fund("solana", wallet.address, "So11111111111111111111111111111111111111112", "1");
        server.fund("solana", wallet.address, XTK, "50");
        String to = "9TY64Htzn4WTQfPP3ZV5GR8jkqtKsxQqduycG12xGDdB";

        TradeJobsTest.openWalletTab(home);
        TransferSendActivity send = WalletTransferSupport.next(transferFromWalletTab(home, "XTK"), TransferSendActivity.class);
        View screen = send.getWindow().getDecorView();
        assertTrue("the send screen has no XTK balance: " + AppTestSupport.visibleTexts(screen), WalletTransferSupport.until(() ->
                "XTK".equals(send.selectedCoin.symbol) && send.tokenBalance != null && send.solBalance != null && send.solBalance.signum() > 0, 10_000));
        WalletTransferSupport.send(screen, to, "12.5");
        assertTrue("the node moved no XTK: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> server.balance("solana", to, XTK).signum() > 0, 10_000));
        System.out.println("XTK: sender " + server.balance("solana", wallet.address, XTK) + ", recipient " + server.balance("solana", to, XTK));
        assertEquals(0, new BigDecimal("12.5").compareTo(server.balance("solana", to, XTK)));
        assertEquals(0, new BigDecimal("37.5").compareTo(server.balance("solana", wallet.address, XTK)));

        // the app broadcasts to two nodes; when the answer it reads is the later one, "already processed", the send is
        // that transaction: its signature is the result and nothing is sent again
        assertTrue(WalletTransferSupport.until(() -> Shadows.shadowOf(send).peekNextStartedActivity() != null, 5_000));
        String signature = ((ai.ave.platform.ui.wallet.AveTransferInfo) Shadows.shadowOf(send).peekNextStartedActivity()
                .getSerializableExtra("transfer_info")).transactionHash.split(",")[0];
        String[] raw = new String[1];
        java.util.Map<String, Object> query = new java.util.HashMap<>();
        query.put("jsonrpc", "2.0");
        query.put("id", 1);
        query.put("method", "getTransaction");
        query.put("params", new Object[]{signature});
        ai.ave.platform.http.OkHttpClientManager.getInstance().requestByPost(send, ai.ave.platform.wallet.SolTransactionHelper.getRpcNodeUrl(), query,
                new ai.ave.platform.http.HttpResponseCallback<String>() {
                    @Override public void onSuccess(String r) { raw[0] = com.alibaba.fastjson.JSON.parseObject(r).getJSONObject("result").getJSONArray("transaction").getString(0); }
                    @Override public void onError(int code, String msg) { raw[0] = "error " + msg; }
                });
        assertTrue(WalletTransferSupport.until(() -> raw[0] != null, 5_000));
        ai.ave.platform.wallet.SolTransactionHelper helper = new ai.ave.platform.wallet.SolTransactionHelper(send, wallet.address, to,
                send.selectedCoin, new java.math.BigInteger("12500000"));
        String[] result = new String[1];
        helper.setListener((ok, answer, blockhash) -> result[0] = ok + " " + answer);
        helper.sendTransaction(org.bitcoinj.base.Base58.encode(java.util.Base64.getDecoder().decode(raw[0])), "", ai.ave.platform.wallet.SolTransactionHelper.getRpcNodeUrl(), true);
        WalletTransferSupport.until(() -> result[0] != null, 5_000);
        WalletTransferSupport.idle(1_000);
        assertEquals("true " + signature, result[0]);
        assertEquals("the transfer was made again", 0, new BigDecimal("12.5").compareTo(server.balance("solana", to, XTK)));

        // the transfer's detail reads the transaction from the node (getTransaction): its status and its fee
        assertTrue("no transaction detail opened", WalletTransferSupport.until(() -> Shadows.shadowOf(send).peekNextStartedActivity() != null, 5_000));
        TransactionDetailActivity detail = WalletTransferSupport.next(send, TransactionDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_transaction_status);
        assertTrue("no status from the node: " + AppTestSupport.visibleTexts(detail.getWindow().getDecorView()),
                WalletTransferSupport.until(() -> detail.getString(R.string.transaction_success).contentEquals(status.getText()), 8_000));
        assertEquals("0.000005 SOL", ((TextView) detail.findViewById(R.id.tv_gas_fee)).getText().toString());
    }

    /** A phrase for the Solana wallet of the refused send (entropy: the first 16 bytes of sha256 of the test's name; no other test uses it). */
    static final String SOL_REFUSED_MNEMONIC = "seven simple tuna song cement speed nominee unhappy limb fun flavor focus";

    /**
     * Solana: with XTK spent elsewhere after the send screen read the balance, the node refuses the transfer
     * (its simulation fails, -32002); the app says why, and the tokens left stay where they are.
     */
    @Test
    public void solSendTheNodeRefusesSaysWhy() {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = TradeJobsTest.importWallet("solana", SOL_REFUSED_MNEMONIC);
        server.fund("solana", wallet.address, "So11111111111111111111111111111111111111112", "1");
        server.fund("solana", wallet.address, XTK, "50");
        String to = "9TY64Htzn4WTQfPP3ZV5GR8jkqtKsxQqduycG12xGDdB";

        TradeJobsTest.openWalletTab(home);
        TransferSendActivity send = WalletTransferSupport.next(transferFromWalletTab(home, "XTK"), TransferSendActivity.class);
        View screen = send.getWindow().getDecorView();
        assertTrue("the send screen has no XTK balance: " + AppTestSupport.visibleTexts(screen), WalletTransferSupport.until(() ->
                "XTK".equals(send.selectedCoin.symbol) && send.tokenBalance != null && send.solBalance != null && send.solBalance.signum() > 0, 10_000));
        server.transfer("solana", XTK, wallet.address, "9HZSBsVj86PrvnT9QGmETwNB6hEYAecjRmKyJXEbJHWW", "45");
        WalletTransferSupport.send(screen, to, "12.5");
        assertTrue("the refusal is not shown: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> "insufficient token balance".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertEquals(0, new BigDecimal("5").compareTo(server.balance("solana", wallet.address, XTK)));
    }

    /**
     * A token transfer (USDT on BNB Chain, picked in the coin list) opens its detail, whose status and fee come from
     * the node's receipt; the transfer record lists it under the sender, and picking it gives back the recipient.
     */
    @Test
    public void tokenTransferDetailAndRecords() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = WalletTransferSupport.importMnemonic(home, MNEMONIC, "Sender");
        server.fund("bsc", wallet.address, ETH, "1");
        server.fund("bsc", wallet.address, USDT_BSC, "100");
        String to = "0x70997970c51812dc3a010c7d01b50e0d17dc79c8";
        BigDecimal before = server.balance("bsc", to, USDT_BSC);

        TransferSendActivity send = WalletTransferSupport.openSend(home);
        View screen = send.getWindow().getDecorView();
        WalletTransferSupport.click(screen, R.id.ll_transfer_token_select);
        android.widget.ListView coins = WalletTransferSupport.dialogWith(R.id.lv_token_selection_dialog_list).getWindow().getDecorView()
                .findViewById(R.id.lv_token_selection_dialog_list);
        WalletTransferSupport.clickListItem(coins, "USDT");
        assertTrue(WalletTransferSupport.until(() -> send.selectedCoin != null && "USDT".equals(send.selectedCoin.symbol) && send.tokenBalance != null, 5_000));
        WalletTransferSupport.send(screen, to, "12.5");
        assertTrue("no transaction detail opened: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> Shadows.shadowOf(send).peekNextStartedActivity() != null, 10_000));
        assertEquals(0, before.add(new BigDecimal("12.5")).compareTo(server.balance("bsc", to, USDT_BSC)));

        TransactionDetailActivity detail = WalletTransferSupport.next(send, TransactionDetailActivity.class);
        View d = detail.getWindow().getDecorView();
        TextView status = d.findViewById(R.id.tv_transaction_status);
        assertTrue("no receipt status: " + AppTestSupport.visibleTexts(d),
                WalletTransferSupport.until(() -> detail.getString(R.string.transaction_success).contentEquals(status.getText()), 8_000));
        System.out.println("detail: " + AppTestSupport.visibleTexts(d));
        assertEquals("-12.5 USDT", ((TextView) d.findViewById(R.id.tv_transfer_amount)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.tv_gas_fee)).getText().toString().contains("BNB"));

        Intent records = new Intent(home, TransferRecordActivity.class).putExtra("wallet_address", wallet.address);
        TransferRecordActivity list = org.robolectric.Robolectric.buildActivity(TransferRecordActivity.class, records).setup().get();
        android.widget.ListView rows = list.findViewById(R.id.lv_transfer_record);
        assertTrue(WalletTransferSupport.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1, 5_000));
        WalletTransferSupport.clickListItem(rows, to);
        assertEquals(to, Shadows.shadowOf(list).getResultIntent().getStringExtra("address"));
    }

    /**
     * A USDT transfer the wallet sent and the node has not mined yet (stored as the send screen stores it) shows as
     * pending in the token's transfers, opened from the wallet tab's USDT row; its speed-up, after the password, asks
     * the signing screen for the highest cached gas price of the chain, in wei, for that token.
     */
    @Test
    public void speedUpOfAPendingTransfer() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        server.fund("bsc", WalletManageJobsTest.evmAddress(ZOO_MNEMONIC), ETH, "1");
        server.fund("bsc", WalletManageJobsTest.evmAddress(ZOO_MNEMONIC), USDT_BSC, "80");
        AveWalletInfo wallet = WalletTransferSupport.importMnemonic(home, ZOO_MNEMONIC, "Hasty");
        String to = "0x70997970c51812dc3a010c7d01b50e0d17dc79c8";
        ai.ave.platform.ui.wallet.AveTransferInfo sent = new ai.ave.platform.ui.wallet.AveTransferInfo();
        sent.from = wallet.address;
        sent.to = to;
        sent.amount = "7.25";
        sent.symbol = "USDT";
        sent.token = USDT_BSC;
        sent.chain = "bsc";
        sent.data = "0xa9059cbb" + "0".repeat(24) + to.substring(2) + org.web3j.utils.Numeric.toHexStringNoPrefixZeroPadded(new BigDecimal("7.25").movePointRight(18).toBigInteger(), 64);
        sent.nonce = "0";
        sent.status = "";
        sent.transactionHash = "0x" + "ab".repeat(32);
        sent.timestamp = System.currentTimeMillis();
        AveDexApplication.instance.getDaoSession().insert(sent);

        TradeJobsTest.openWalletTab(home);
        androidx.recyclerview.widget.RecyclerView tokens = home.walletFragment.balanceList;
        assertTrue("no USDT row", WalletTransferSupport.until(() -> TradeJobsTest.showsRow(tokens, "USDT")
                && ai.ave.platform.AveCacheData.gasMarkets.containsKey("bsc"), 10_000));
        for (int i = 0; i < tokens.getChildCount(); i++) {
            if (AppTestSupport.visibleTexts(tokens.getChildAt(i)).contains("USDT")) tokens.getChildAt(i).performClick();
        }
        ai.ave.platform.ui.WhaleTrackingActivity transfers = WalletTransferSupport.next(home, ai.ave.platform.ui.WhaleTrackingActivity.class);
        android.widget.ListView rows = transfers.findViewById(R.id.lv_transfer_record);
        String pending = transfers.getString(R.string.transfer_record_to_be_confirmed);
        View[] row = new View[1];
        assertTrue("no pending transfer listed", WalletTransferSupport.until(() -> {
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                View v = rows.getAdapter().getView(i, null, rows);
                if (AppTestSupport.visibleTexts(v).contains(pending)) row[0] = v;
            }
            return row[0] != null;
        }, 10_000));
        row[0].findViewById(R.id.btn_accelerate).performClick();
        WalletTransferSupport.authorize(WalletTransferSupport.PASSWORD);
        Intent signing = Shadows.shadowOf(transfers).peekNextStartedActivity();
        assertEquals(ai.ave.platform.ui.SigningActivity.class.getName(), signing.getComponent().getClassName());
        assertEquals(sent.transactionHash, signing.getStringExtra("address"));
        java.math.BigInteger price = new java.math.BigInteger(signing.getStringExtra("transaction_gas_price"));
        java.math.BigInteger highest = ai.ave.platform.AveCacheData.getHighestGasPrice("bsc");
        System.out.println("speed-up gas price " + price + " wei; highest cached " + highest + " wei");
        assertTrue("the speed-up is not priced at the highest gas price: " + price + " for " + highest,
                price.compareTo(highest) >= 0 && price.compareTo(highest.add(java.math.BigInteger.TEN.pow(9))) < 0);
        ai.ave.platform.model.CoinInfo coin = (ai.ave.platform.model.CoinInfo) signing.getSerializableExtra("coinInfo");
        assertEquals(USDT_BSC, coin.token);
        assertEquals(18, coin.decimals);
    }

    /**
     * From the send screen's address book, a contact is added (name and address), stored in the database, listed,
     * and picking it fills the recipient.
     */
    @Test
    public void addressBookContactFillsRecipient() {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = WalletTransferSupport.importMnemonic(home, MNEMONIC, "Owner");
        server.fund("bsc", wallet.address, ETH, "1");
        TransferSendActivity send = WalletTransferSupport.openSend(home);
        WalletTransferSupport.click(send.getWindow().getDecorView(), R.id.iv_contact);
        ContactListActivity contacts = WalletTransferSupport.next(send, ContactListActivity.class);
        WalletTransferSupport.click(contacts.getWindow().getDecorView(), R.id.btn_add);
        AddContactActivity add = WalletTransferSupport.next(contacts, AddContactActivity.class);
        View a = add.getWindow().getDecorView();
        WalletTransferSupport.type(a, R.id.edt_wallet_note_name, "Alice");
        WalletTransferSupport.type(a, R.id.edt_contact_wallet_address, "0xnot-an-address");
        WalletTransferSupport.click(a, R.id.btn_confirm);
        assertFalse("an invalid address was accepted", add.isFinishing());
        String alice = "0x3c44cdddb6a900fa2b585dd299e03d12fa4293bc";
        WalletTransferSupport.type(a, R.id.edt_contact_wallet_address, alice);
        WalletTransferSupport.click(a, R.id.btn_confirm);
        WalletTransferSupport.returnResult(contacts, add);

        java.util.List<ContactBookInfo> stored = AveDexApplication.instance.getDaoSession().getContactBookInfoDao().loadAll();
        assertEquals(1, stored.size());
        assertEquals("Alice", stored.get(0).contact_name);
        assertEquals(wallet.address, stored.get(0).wallet_address);
        android.widget.ListView rows = contacts.findViewById(R.id.lv_contact_list);
        assertTrue(WalletTransferSupport.until(() -> rows.getAdapter().getCount() == 1, 5_000));
        WalletTransferSupport.clickListItem(rows, "Alice");
        WalletTransferSupport.returnResult(send, contacts);
        assertEquals(alice, ((TextView) send.findViewById(R.id.edt_to_address)).getText().toString());
    }

    /**
     * The wallet tab's scan button opens the scanner; its album button asks the gallery for an image. The camera's
     * decoder reads a QR code of an "ethereum:" address and the scanner opens the send screen to that address.
     * (Robolectric's MediaStore.Images.Media.getBitmap answers a blank 100x100 bitmap whatever the URI, so an image
     * picked from the gallery cannot reach the app's own image decoder here; the code comes through the camera's
     * callback instead, as the decoder of the barcode view hands it on.)
     */
    @Test
    public void scanQrOpensSend() {
        HomeActivity home = AppTestSupport.launchHome();
        WalletTransferSupport.importMnemonic(home, MNEMONIC, "Scanner");
        Shadows.shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        WalletTransferSupport.click(home.walletFragment.getView(), R.id.v_me_wallet_scan);
        WalletScanActivity scan = WalletTransferSupport.next(home, WalletScanActivity.class);
        scan.rightView.performClick();
        Intent pick = Shadows.shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        String target = "0x3c44cdddb6a900fa2b585dd299e03d12fa4293bc";
        scan.barcodeResult(new com.journeyapps.barcodescanner.BarcodeResult(
                new com.google.zxing.Result("ethereum:" + target, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null));
        assertTrue("the scanned address opened nothing",
                WalletTransferSupport.until(() -> Shadows.shadowOf(scan).peekNextStartedActivity() != null, 10_000));
        Intent opened = Shadows.shadowOf(scan).getNextStartedActivity();
        assertEquals(TransferSendActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(target, opened.getStringExtra("toAddress"));
    }

    /** The receive screen shows the wallet's address and a QR code that reads back as that address. */
    @Test
    public void receiveShowsAddressAndQr() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = WalletTransferSupport.importMnemonic(home, MNEMONIC, "Receiver");
        assertTrue("imported wallet " + wallet.address, EVM_ADDRESS.equalsIgnoreCase(wallet.address));

        WalletTransferSupport.click(home.walletFragment.getView(), R.id.v_me_wallet_receive);
        WalletTransferReceiveActivity receive = WalletTransferSupport.next(home, WalletTransferReceiveActivity.class);
        View screen = receive.getWindow().getDecorView();
        ImageView qr = screen.findViewById(R.id.iv_qrcode);
        assertTrue("no QR code drawn", WalletTransferSupport.until(() -> qr.getDrawable() != null, 5_000));
        assertEquals(wallet.address, ((TextView) screen.findViewById(R.id.tv_wallet_address)).getText().toString());
        assertEquals(wallet.address, WalletTransferSupport.decodeQr(qr));
    }

    /** A phrase for the StarkNet wallets (entropy sha256 of "starkNetWalletImportSendAndDApp"; no other test uses it). */
    static final String STARK_MNEMONIC = "siren imitate sketch screen usual enrich fancy daring dress select donkey very";
    /** ETH on StarkNet, the seed's fee token there (18 decimals). */
    static final String STARK_ETH = "0x049d36570d4e46f48e99674bd3fcc84644ddd6b96f7c741b1562b82f9e004dc7";

    /** The Stark key of a mnemonic: the BIP-32 key at m/44'/9004'/0'/0/0 ground into the curve's order (EIP-2645's grinding). */
    static java.math.BigInteger starkKey(String mnemonic) {
        byte[] seed = org.bitcoinj.crypto.MnemonicCode.toSeed(java.util.Arrays.asList(mnemonic.split(" ")), "");
        org.bitcoinj.crypto.DeterministicKey k = org.bitcoinj.crypto.HDKeyDerivation.createMasterPrivateKey(seed);
        for (int i : new int[]{44 | 0x80000000, 9004 | 0x80000000, 0x80000000, 0, 0}) k = org.bitcoinj.crypto.HDKeyDerivation.deriveChildKey(k, new org.bitcoinj.crypto.ChildNumber(i));
        java.math.BigInteger n = com.swmansion.starknet.crypto.StarknetCurve.CURVE_ORDER, mask = java.math.BigInteger.ONE.shiftLeft(256);
        for (int i = 0; ; i++) {
            byte[] counter = i == 0 ? new byte[]{0} : java.math.BigInteger.valueOf(i).toByteArray();
            java.math.BigInteger h = new java.math.BigInteger(1, sha256(concat(k.getPrivKeyBytes(), counter)));
            if (h.compareTo(mask.subtract(mask.mod(n))) < 0) return h.mod(n);
        }
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** The address of the OpenZeppelin account (Cairo 0) of a Stark key: deployed with the public key as salt and argument. */
    static String starkAddress(java.math.BigInteger key) {
        com.swmansion.starknet.data.types.Felt pub = com.swmansion.starknet.crypto.StarknetCurve.getPublicKey(new com.swmansion.starknet.data.types.Felt(key));
        com.swmansion.starknet.data.types.Felt a = com.swmansion.starknet.data.ContractAddressCalculator.calculateAddressFromHash(
                com.swmansion.starknet.data.types.Felt.fromHex("0x058d97f7d76e78f44905cc30cb65b91ea49a4b908a76703c54197bca90f81773"), java.util.List.of(pub), pub);
        return "0x" + String.format("%64s", a.getValue().toString(16)).replace(' ', '0');
    }

    /**
     * A wallet imported by its private key (StarkNet chosen in the import screen's chain picker) and one
     * imported by mnemonic get the account addresses of their Stark keys, which the StarkNet page derives.
     */
    @Test
    public void starkNetWalletsImportedByKeyAndMnemonic() {
        AppTestSupport.launchHome();
        java.math.BigInteger key = starkKey(STARK_MNEMONIC).add(java.math.BigInteger.TWO);
        ai.ave.platform.ui.ImportWalletActivity importer = org.robolectric.Robolectric.buildActivity(ai.ave.platform.ui.ImportWalletActivity.class,
                new Intent(TradeJobsTest.app(), ai.ave.platform.ui.ImportWalletActivity.class)).setup().get();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        View page = importer.mInputKeyFragment.getView();
        ((android.widget.RadioButton) page.findViewById(R.id.rb_private_key)).setChecked(true);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();   // the private-key security tips
        WalletTransferSupport.click(page, R.id.rl_select_chain_type);
        WalletTransferSupport.clickListItem(WalletTransferSupport.dialogWith(R.id.lv_chat_group_list).findViewById(R.id.lv_chat_group_list), "STARKNET");
        assertEquals("STARKNET", ((TextView) page.findViewById(R.id.tv_import_chain_name)).getText().toString());
        android.widget.ListView parts = page.findViewById(R.id.lv_input_private_key);
        WalletTransferSupport.idle(100);
        ((android.widget.EditText) parts.getChildAt(0).findViewById(R.id.edt_input_key)).setText("0x" + key.toString(16));
        WalletTransferSupport.click(page, R.id.btn_next_step);
        WalletTransferSupport.idle(200);
        View form = importer.mSetNameFragment.getView();
        WalletTransferSupport.type(form, R.id.edt_wallet_name, "Stark key");
        WalletTransferSupport.type(form, R.id.edt_password_init, "Passw0rd!");
        WalletTransferSupport.type(form, R.id.edt_password_repeat, "Passw0rd!");
        ((android.widget.CheckBox) form.findViewById(R.id.cb_user_agreement)).setChecked(true);
        WalletTransferSupport.click(form, R.id.btn_confirm);
        assertTrue("the key import did not finish: " + ShadowToast.getTextOfLatestToast() + " " + TradeJobsTest.texts(importer), WalletTransferSupport.until(importer::isFinishing, 60_000));
        AveWalletInfo byKey = (AveWalletInfo) Shadows.shadowOf(importer).getResultIntent().getSerializableExtra("add_wallet_info");
        System.out.println("StarkNet wallet by key: " + byKey.address);
        assertEquals(starkAddress(key), byKey.address);
        assertEquals("starknet", byKey.chainDefault);

        AveWalletInfo byMnemonic = TradeJobsTest.importWallet("starknet", STARK_MNEMONIC);
        System.out.println("StarkNet wallet by mnemonic: " + byMnemonic.address);
        assertEquals(starkAddress(starkKey(STARK_MNEMONIC)), byMnemonic.address);
        assertEquals(starkKey(STARK_MNEMONIC), new java.math.BigInteger(byMnemonic.privateKey.substring(2), 16));
    }

    /** Sends an amount of the send screen's coin from the StarkNet wallet and waits for the transaction detail. */
    static void starkNetSend(HomeActivity home, String to, String amount) {
        TransferSendActivity send = WalletTransferSupport.openSend(home);
        View screen = send.getWindow().getDecorView();
        System.out.println("send screen: " + AppTestSupport.visibleTexts(screen));
        WalletTransferSupport.send(screen, to, amount);
        assertTrue("no transaction detail opened: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> Shadows.shadowOf(send).peekNextStartedActivity() != null, 90_000));
        TransactionDetailActivity detail = WalletTransferSupport.next(send, TransactionDetailActivity.class);
        System.out.println("detail: " + AppTestSupport.visibleTexts(detail.getWindow().getDecorView()));
    }

    /**
     * StarkNet: the wallet tab shows the funded ETH; the first send deploys the account, then transfers; the
     * second only transfers; the node applies both (fees paid in ETH). An amount at or above the balance less the
     * fee reserve (0.00002) sends the balance less the reserve.
     */
    @Test
    public void starkNetSendDeploysTheAccountThenTransfers() {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = TradeJobsTest.importWallet("starknet", STARK_MNEMONIC);
        server.fund("starknet", wallet.address, STARK_ETH, "0.01");
        TradeJobsTest.openWalletTab(home);
        TextView balance = home.findViewById(R.id.tv_balance_number);
        assertTrue("wallet tab balance: " + balance.getText(), WalletTransferSupport.until(() -> balance.getText().toString().contains("31.5"), 20_000));

        String to = starkAddress(java.math.BigInteger.valueOf(0x5eed));
        starkNetSend(home, to, "0.002");
        assertEquals(0, new BigDecimal("0.002").compareTo(server.balance("starknet", to, STARK_ETH)));
        BigDecimal afterFirst = server.balance("starknet", wallet.address, STARK_ETH);
        System.out.println("after the deploy and first transfer: " + afterFirst);
        assertTrue("deploy and transfer fees: " + afterFirst, afterFirst.compareTo(new BigDecimal("0.008")) < 0);

        starkNetSend(home, to, "0.003");
        assertEquals(0, new BigDecimal("0.005").compareTo(server.balance("starknet", to, STARK_ETH)));
        BigDecimal afterSecond = server.balance("starknet", wallet.address, STARK_ETH);
        BigDecimal secondFee = afterFirst.subtract(new BigDecimal("0.003")).subtract(afterSecond);
        BigDecimal firstFees = new BigDecimal("0.008").subtract(afterFirst);
        System.out.println("first send's fees " + firstFees + ", second's " + secondFee);
        assertTrue("the second send paid a fee", secondFee.signum() > 0);
        assertTrue("only the first send paid for a deploy", firstFees.compareTo(secondFee.multiply(BigDecimal.valueOf(2))) > 0);

        // the whole balance: the app keeps the reserve back
        BigDecimal held = server.balance("starknet", wallet.address, STARK_ETH);
        starkNetSend(home, to, held.setScale(8, java.math.RoundingMode.DOWN).toPlainString());
        BigDecimal sent = server.balance("starknet", to, STARK_ETH).subtract(new BigDecimal("0.005"));
        System.out.println("held " + held + ", sent " + sent + ", left " + server.balance("starknet", wallet.address, STARK_ETH));
        assertTrue("sent " + sent, sent.compareTo(held.subtract(new BigDecimal("0.00002"))) <= 0
                && sent.compareTo(held.subtract(new BigDecimal("0.0000201"))) > 0);
        assertTrue(server.balance("starknet", wallet.address, STARK_ETH).signum() > 0);
    }

    /** A phrase for the Sui wallet (entropy sha256 of the test's name; no other test uses it). */
    static final String SUI_MNEMONIC = "current betray tattoo marble shove beauty canvas icon buzz bird number come";
    static final String SUI = "0x2::sui::SUI";
    /** WAVE, a Sui coin type of the seed (6 decimals). */
    static final String WAVE = "0x6f2b6e4e0a6fbd5d0b6a8c6a4f2c3f1c8e5d9a7b3c2e1f0a9b8c7d6e5f4a3b2c::wave::WAVE";

    /** A Sui address: BLAKE2b-256 of the ed25519 flag 0x00 and the public key of the mnemonic's SLIP-10 key m/44'/784'/0'/0'/0'. */
    static String suiAddress(String mnemonic) throws Exception {
        byte[] seed = org.bitcoinj.crypto.MnemonicCode.toSeed(java.util.Arrays.asList(mnemonic.split(" ")), "");
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA512");
        mac.init(new javax.crypto.spec.SecretKeySpec("ed25519 seed".getBytes(java.nio.charset.StandardCharsets.US_ASCII), "HmacSHA512"));
        byte[] node = mac.doFinal(seed);
        for (int index : new int[]{44, 784, 0, 0, 0}) {
            java.nio.ByteBuffer data = java.nio.ByteBuffer.allocate(37).put((byte) 0).put(node, 0, 32).putInt(index | 0x80000000);
            mac.init(new javax.crypto.spec.SecretKeySpec(node, 32, 32, "HmacSHA512"));
            node = mac.doFinal(data.array());
        }
        byte[] key = new org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters(node, 0).generatePublicKey().getEncoded();
        org.bouncycastle.crypto.digests.Blake2bDigest blake = new org.bouncycastle.crypto.digests.Blake2bDigest(256);
        blake.update((byte) 0);
        blake.update(key, 0, key.length);
        byte[] address = new byte[32];
        blake.doFinal(address, 0);
        return org.web3j.utils.Numeric.toHexString(address);
    }

    /**
     * A wallet imported by mnemonic on the SUI chain of the import screen has the address of its
     * key; the wallet tab shows the SUI and WAVE the node holds; SUI and then WAVE (picked in the coin list) sent from
     * the send screen after the password move on the node, less the gas the node charges, which the transfer's detail
     * shows. With its SUI spent elsewhere, a WAVE send finds no gas coin and the app says so.
     */
    @Test
    public void suiWalletFromMnemonicShowsBalanceAndSends() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = importOnChain(home, "SUI", SUI_MNEMONIC);
        String address = suiAddress(SUI_MNEMONIC);
        assertEquals("sui", wallet.chainDefault);
        assertEquals(address, wallet.address);
        WalletTransferSupport.click(home.walletFragment.getView(), R.id.v_me_wallet_receive);
        WalletTransferReceiveActivity receive = WalletTransferSupport.next(home, WalletTransferReceiveActivity.class);
        TextView shown = receive.findViewById(R.id.tv_wallet_address);
        assertTrue("the receive screen shows " + shown.getText(), WalletTransferSupport.until(() -> address.contentEquals(shown.getText()), 10_000));
        // the address is paid while the receive screen shows it; back on the wallet tab, the tab reads the node again
        server.fund("sui", address, SUI, "3");
        server.fund("sui", address, WAVE, "100");
        WalletTransferSupport.back(home);
        TradeJobsTest.openWalletTab(home);
        androidx.recyclerview.widget.RecyclerView tokens = home.walletFragment.balanceList;
        assertTrue("no WAVE on the wallet tab: " + AppTestSupport.visibleTexts(home.walletFragment.getView()),
                WalletTransferSupport.until(() -> TradeJobsTest.showsRow(tokens, "SUI") && TradeJobsTest.showsRow(tokens, "WAVE"), 10_000));
        System.out.println("wallet tab: " + AppTestSupport.visibleTexts(tokens));
        assertTrue(AppTestSupport.visibleTexts(tokens).containsAll(java.util.List.of("3", "100")));

        String to = suiAddress(OTHER_MNEMONIC);
        TransferSendActivity send = WalletTransferSupport.openSend(home);
        View s = send.getWindow().getDecorView();
        assertEquals("SUI", send.selectedCoin.symbol);
        WalletTransferSupport.send(s, to, "1.25");
        assertTrue("no transaction detail opened: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> Shadows.shadowOf(send).peekNextStartedActivity() != null, 10_000));
        assertEquals(0, new BigDecimal("1.25").compareTo(server.balance("sui", to, SUI)));
        BigDecimal fee = new BigDecimal("1.75").subtract(server.balance("sui", address, SUI));
        assertTrue("fee " + fee, fee.signum() > 0 && fee.compareTo(new BigDecimal("0.004")) <= 0);
        TransactionDetailActivity detail = WalletTransferSupport.next(send, TransactionDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_transaction_status);
        assertTrue("no status from the node: " + AppTestSupport.visibleTexts(detail.getWindow().getDecorView()),
                WalletTransferSupport.until(() -> detail.getString(R.string.transaction_success).contentEquals(status.getText()), 8_000));
        assertEquals(fee.stripTrailingZeros().toPlainString() + " SUI", ((TextView) detail.findViewById(R.id.tv_gas_fee)).getText().toString());
        WalletTransferSupport.back(home);

        TransferSendActivity token = WalletTransferSupport.openSend(home);
        View t = token.getWindow().getDecorView();
        WalletTransferSupport.click(t, R.id.ll_transfer_token_select);
        WalletTransferSupport.clickListItem(WalletTransferSupport.dialogWith(R.id.lv_token_selection_dialog_list).getWindow().getDecorView()
                .findViewById(R.id.lv_token_selection_dialog_list), "WAVE");
        assertTrue(WalletTransferSupport.until(() -> "WAVE".equals(token.selectedCoin.symbol) && token.tokenBalance != null, 5_000));
        WalletTransferSupport.send(t, to, "40");
        assertTrue("the WAVE did not move: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> new BigDecimal("40").compareTo(server.balance("sui", to, WAVE)) == 0, 10_000));
        assertEquals(0, new BigDecimal("60").compareTo(server.balance("sui", address, WAVE)));
        assertTrue(server.balance("sui", address, SUI).compareTo(new BigDecimal("1.75").subtract(fee)) < 0);
        WalletTransferSupport.back(home);

        server.transfer("sui", SUI, address, to, server.balance("sui", address, SUI).toPlainString());
        TransferSendActivity noGas = WalletTransferSupport.openSend(home);
        View n = noGas.getWindow().getDecorView();
        assertEquals("WAVE", noGas.selectedCoin.symbol);
        WalletTransferSupport.send(n, to, "5");
        assertTrue("no message: " + ShadowToast.getTextOfLatestToast(), WalletTransferSupport.until(() ->
                "Insufficient SUI to cover transaction".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertEquals(0, new BigDecimal("60").compareTo(server.balance("sui", address, WAVE)));
    }

    /**
     * A BTC wallet holding ordi (BRC-20) lists it on the wallet tab, and its receive screen names
     * the chain; the row's Transfer opens the config's BRC-20 transfer page in the Bitcoin DApp browser. The page (the
     * test does its part through the bridge) asks for the account and sends BTC, getting the transaction id; then it
     * asks for a transfer inscription: the app shows the ordi available, and the inscription of the typed amount is
     * broadcast and counted as transferable, so the next ask shows that much less available.
     */
    @Test
    public void bitcoinDAppSendsAndInscribesBrc20() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = WalletTransferSupport.selectBtcKeyWallet(home, "Ordinals", java.math.BigInteger.valueOf(11));
        server.fund("btc", wallet.address, "BTC", "0.01");
        server.fund("brc20", wallet.address, "ordi", "500");
        TradeJobsTest.openWalletTab(home);
        WalletTransferSupport.click(home.walletFragment.getView(), R.id.v_me_wallet_receive);
        WalletTransferReceiveActivity receive = WalletTransferSupport.next(home, WalletTransferReceiveActivity.class);
        assertEquals("Bitcoin", ((TextView) receive.findViewById(R.id.tv_transfer_receive_token_or_chain_name)).getText().toString());
        WalletTransferSupport.back(home);
        ai.ave.platform.ui.BalanceLongClickMenuActivity menu = transferFromWalletTab(home, "ordi");
        ai.ave.platform.dapp.DAppProviderActivity browser = WalletTransferSupport.next(menu, ai.ave.platform.dapp.DAppProviderActivity.class);
        ai.ave.platform.ui.tron.UnisatDAppProviderActivity dApp = WalletTransferSupport.next(browser, ai.ave.platform.ui.tron.UnisatDAppProviderActivity.class);
        android.webkit.WebView view = dApp.findViewById(R.id.webview);
        org.robolectric.shadows.ShadowWebView page = Shadows.shadowOf(view);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith(ai.ave.platform.AveCacheData.globalConfig.brc20_transfer_url_v2 + "?tick=ordi"));
        page.getWebViewClient().onPageFinished(view, page.getLastLoadedUrl());
        com.github.lzyzsd.jsbridge.BridgeWebView.PageMessages bridge =
                (com.github.lzyzsd.jsbridge.BridgeWebView.PageMessages) page.getJavascriptInterface("WebViewJavascriptBridgeNative");
        java.util.function.BiConsumer<String, String> ask = (id, request) -> bridge.send(com.alibaba.fastjson.JSONObject.toJSONString(
                java.util.Map.of("handlerName", "unisat_request", "data", request, "callbackId", id)));
        java.util.function.Function<String, String> answer = id -> {
            WalletTransferSupport.until(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains(id), 30_000);
            String js = String.valueOf(page.getLastEvaluatedJavascript());
            assertTrue("the page got no answer for " + id + ": " + js, js.contains(id));
            String message = com.alibaba.fastjson.JSON.parseObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')), String.class);
            return com.alibaba.fastjson.JSON.parseObject(message).getString("responseData");
        };
        ask.accept("cb_1", "{\"method\":\"requestAccounts\",\"params\":{}}");
        assertEquals("[\"" + wallet.address + "\"]", answer.apply("cb_1"));

        String to = org.bitcoinj.crypto.ECKey.fromPrivate(java.math.BigInteger.valueOf(13))
                .toAddress(org.bitcoinj.base.ScriptType.P2WPKH, org.bitcoinj.base.BitcoinNetwork.MAINNET).toString();
        ask.accept("cb_2", "{\"method\":\"sendBitcoin\",\"params\":{\"toAddress\":\"" + to + "\",\"satoshis\":\"20000\",\"feeRate\":\"9\"}}");
        WalletTransferSupport.idle(200);
        WalletTransferSupport.authorize(WalletTransferSupport.PASSWORD);
        String txid = answer.apply("cb_2");
        assertTrue("not a transaction id: " + txid, txid.matches("[0-9a-f]{64}"));
        assertEquals(0, new BigDecimal("0.0002").compareTo(server.balance("btc", to, "BTC")));

        for (String[] round : new String[][]{{"cb_3", "500", "120"}, {"cb_4", "380", null}}) {
            ask.accept(round[0], "{\"method\":\"inscribeTransfer\",\"params\":{\"ticker\":\"ordi\"}}");
            assertTrue("no inscription dialog", WalletTransferSupport.until(() -> {
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.tv_available_balance) != null;
            }, 10_000));
            View dialog = WalletTransferSupport.dialogWith(R.id.tv_available_balance).getWindow().getDecorView();
            assertEquals(round[1], ((TextView) dialog.findViewById(R.id.tv_available_balance)).getText().toString());
            if (round[2] == null) break;
            WalletTransferSupport.idle(100);
            for (int id : new int[]{R.id.edt_input_amount, R.id.tv_available_balance, R.id.tv_input_all, R.id.btn_confirm}) {
                TextView v = dialog.findViewById(id);
                assertTrue(home.getResources().getResourceEntryName(id) + " does not show", v.getWidth() > 0 && v.getHeight() > 0 && v.getCurrentTextColor() != 0);
            }
            int[] amountAt = new int[2], confirmAt = new int[2];
            dialog.findViewById(R.id.edt_input_amount).getLocationInWindow(amountAt);
            dialog.findViewById(R.id.btn_confirm).getLocationInWindow(confirmAt);
            assertTrue("Confirm is not below the amount", confirmAt[1] > amountAt[1]);
            assertTrue("the close icon shows nothing", ((ImageView) dialog.findViewById(R.id.iv_close)).getDrawable() != null);
            WalletTransferSupport.click(dialog, R.id.tv_input_all);
            assertEquals(round[1], ((TextView) dialog.findViewById(R.id.edt_input_amount)).getText().toString());
            BigDecimal before = server.balance("btc", wallet.address, "BTC");
            WalletTransferSupport.type(dialog, R.id.edt_input_amount, round[2]);
            WalletTransferSupport.click(dialog, R.id.btn_confirm);
            WalletTransferSupport.authorize(WalletTransferSupport.PASSWORD);
            assertTrue(answer.apply(round[0]).matches("[0-9a-f]{64}"));
            assertTrue("the inscription was not paid for", server.balance("btc", wallet.address, "BTC").compareTo(before) < 0);
        }
    }

    /**
     * BTC address types: switching the type while the last QR code is still being made leaves the QR code of
     * the address shown, whichever encoding ends last.
     */
    @Test
    public void receiveQrFollowsTheAddressType() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = WalletTransferSupport.selectBtcKeyWallet(home, "Receiver", java.math.BigInteger.valueOf(12));
        TradeJobsTest.openWalletTab(home);
        WalletTransferSupport.click(home.walletFragment.getView(), R.id.v_me_wallet_receive);
        WalletTransferReceiveActivity receive = WalletTransferSupport.next(home, WalletTransferReceiveActivity.class);
        View r = receive.getWindow().getDecorView();
        TextView shown = r.findViewById(R.id.tv_wallet_address);
        ImageView qr = r.findViewById(R.id.iv_qrcode);
        assertTrue("the receive screen shows no address", WalletTransferSupport.until(() -> wallet.address.contentEquals(shown.getText()), 30_000));
        for (int round = 0; round < 4; round++) {
            ((android.widget.RadioButton) r.findViewById(R.id.rb_taproot_type)).setChecked(true);
            ((android.widget.RadioButton) r.findViewById(R.id.rb_legacy_type)).setChecked(true);
            Thread.sleep(300); // both codes are made before the screen takes either
            WalletTransferSupport.idle(100);
            assertTrue(shown.getText().toString().startsWith("1"));
            assertEquals(shown.getText().toString(), WalletTransferSupport.decodeQr(qr));
        }
    }

    /**
     * Wallet list, "+", Import, Mnemonic wallet, then the chain picked by its name in the import screen's chain list: the
     * wallet the app derives, stored and selected.
     */
    static AveWalletInfo importOnChain(HomeActivity home, String chainName, String mnemonic) {
        WalletListActivity list = WalletTransferSupport.openWalletList(home);
        WalletTransferSupport.click(list.getWindow().getDecorView(), R.id.btn_add);
        WalletTransferSupport.click(WalletTransferSupport.dialogWith(R.id.fl_import_wallet).getWindow().getDecorView(), R.id.fl_import_wallet);
        WalletTransferSupport.click(WalletTransferSupport.dialogWith(R.id.fl_word_wallet).getWindow().getDecorView(), R.id.fl_word_wallet);
        ai.ave.platform.ui.ImportWalletActivity importer = WalletTransferSupport.next(list, ai.ave.platform.ui.ImportWalletActivity.class);
        View screen = importer.getWindow().getDecorView();
        WalletTransferSupport.click(screen, R.id.rl_select_chain_type);
        WalletTransferSupport.clickListItem(WalletTransferSupport.dialogWith(R.id.lv_chat_group_list).findViewById(R.id.lv_chat_group_list), chainName);
        java.util.List<android.widget.EditText> words = WalletTransferSupport.find(screen.findViewById(R.id.gv_input_mnemonic),
                android.widget.EditText.class, e -> e.getId() == R.id.edt_input_key);
        for (int i = 0; i < 12; i++) words.get(i).setText(mnemonic.split(" ")[i]);
        WalletTransferSupport.click(screen, R.id.btn_next_step);
        View form = importer.getMSetNameFragment().getView();
        WalletTransferSupport.type(form, R.id.edt_wallet_name, chainName);
        WalletTransferSupport.type(form, R.id.edt_password_init, WalletTransferSupport.PASSWORD);
        WalletTransferSupport.type(form, R.id.edt_password_repeat, WalletTransferSupport.PASSWORD);
        ((android.widget.CheckBox) form.findViewById(R.id.cb_user_agreement)).setChecked(true);
        WalletTransferSupport.click(form, R.id.btn_confirm);
        assertTrue("the import did not finish: " + ShadowToast.getTextOfLatestToast(), WalletTransferSupport.until(importer::isFinishing, 30_000));
        WalletTransferSupport.returnResult(list, importer);
        WalletTransferSupport.returnResult(home, list);
        return ai.ave.platform.util.AveAppUtils.getAppWalletInfo(home);
    }

    /** The Cosmos Hub address of a mnemonic: bech32 "cosmos" of hash160 of the m/44'/118'/0'/0/0 key, computed with bitcoinj. */
    static String cosmosAddress(String mnemonic) {
        byte[] seed = org.bitcoinj.crypto.MnemonicCode.toSeed(java.util.Arrays.asList(mnemonic.split(" ")), "");
        org.bitcoinj.crypto.DeterministicKey key = org.bitcoinj.crypto.HDKeyDerivation.createMasterPrivateKey(seed);
        for (int n : new int[]{44 | 0x80000000, 118 | 0x80000000, 0x80000000, 0, 0}) {
            key = org.bitcoinj.crypto.HDKeyDerivation.deriveChildKey(key, new org.bitcoinj.crypto.ChildNumber(n));
        }
        return org.bitcoinj.base.Bech32.encodeBytes(org.bitcoinj.base.Bech32.Encoding.BECH32, "cosmos", key.getPubKeyHash());
    }

    /** The Tron address of a mnemonic: Base58Check of 0x41 and the Ethereum-style address of the m/44'/195'/0'/0/0 key. */
    static String tronAddress(String mnemonic) {
        byte[] seed = org.bitcoinj.crypto.MnemonicCode.toSeed(java.util.Arrays.asList(mnemonic.split(" ")), "");
        org.bitcoinj.crypto.DeterministicKey key = org.bitcoinj.crypto.HDKeyDerivation.createMasterPrivateKey(seed);
        for (int n : new int[]{44 | 0x80000000, 195 | 0x80000000, 0x80000000, 0, 0}) {
            key = org.bitcoinj.crypto.HDKeyDerivation.deriveChildKey(key, new org.bitcoinj.crypto.ChildNumber(n));
        }
        String hex = org.web3j.crypto.Keys.getAddress(org.web3j.crypto.ECKeyPair.create(key.getPrivKey()));
        return org.bitcoinj.base.Base58.encodeChecked(0x41, org.bouncycastle.util.encoders.Hex.decode(hex));
    }

    /** The NEAR implicit account of a mnemonic: hex of the ed25519 key at m/44'/397'/0' (SLIP-10), computed with bouncycastle. */
    static String nearAccount(String mnemonic) {
        byte[] seed = org.bitcoinj.crypto.MnemonicCode.toSeed(java.util.Arrays.asList(mnemonic.split(" ")), "");
        byte[] i = hmac512("ed25519 seed".getBytes(java.nio.charset.StandardCharsets.US_ASCII), seed);
        for (int n : new int[]{44, 397, 0}) {
            java.nio.ByteBuffer data = java.nio.ByteBuffer.allocate(37).put((byte) 0).put(i, 0, 32).putInt(n | 0x80000000);
            i = hmac512(java.util.Arrays.copyOfRange(i, 32, 64), data.array());
        }
        return org.bouncycastle.util.encoders.Hex.toHexString(new org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters(i, 0).generatePublicKey().getEncoded());
    }

    static byte[] hmac512(byte[] key, byte[] data) {
        org.bouncycastle.crypto.macs.HMac mac = new org.bouncycastle.crypto.macs.HMac(new org.bouncycastle.crypto.digests.SHA512Digest());
        mac.init(new org.bouncycastle.crypto.params.KeyParameter(key));
        mac.update(data, 0, data.length);
        byte[] out = new byte[64];
        mac.doFinal(out, 0);
        return out;
    }

    /** Whether the wallet tab's token list comes to show a row with these texts. */
    static boolean walletTabShows(HomeActivity home, String... texts) {
        androidx.recyclerview.widget.RecyclerView tokens = home.walletFragment.balanceList;
        return WalletTransferSupport.until(() -> {
            for (int i = 0; i < tokens.getChildCount(); i++) {
                if (AppTestSupport.visibleTexts(tokens.getChildAt(i)).containsAll(java.util.Arrays.asList(texts))) return true;
            }
            TradeJobsTest.relayout(tokens);
            return false;
        }, 20_000);
    }

    /**
     * Import, wallet tab, send and records for Cosmos: the import screen's chain picker, COSMOS; the wallet is the test mnemonic's Cosmos Hub
     * address. The wallet tab shows the ATOM the stand-in REST node holds for it. On the send screen, after the password,
     * an amount under the 0.001 ATOM fee is refused with the app's message; 1 ATOM is signed (SIGN_MODE_DIRECT with the
     * node's chain id, account number and sequence), and the node checks it, takes the fee and moves the ATOM; the
     * transfer's detail reads the transaction back from the node.
     */
    @Test
    public void cosmosWalletImportBalanceAndSend() {
        HomeActivity home = AppTestSupport.launchHome();
        server.fund("cosmos", cosmosAddress(MNEMONIC), "uatom", "2.5");
        AveWalletInfo wallet = importOnChain(home, "COSMOS", MNEMONIC);
        assertEquals("cosmos", wallet.chainDefault);
        assertEquals(cosmosAddress(MNEMONIC), wallet.address);
        TradeJobsTest.openWalletTab(home);
        assertTrue("the wallet tab shows no ATOM: " + AppTestSupport.visibleTexts(home.walletFragment.getView()), walletTabShows(home, "ATOM", "2.5"));

        String to = cosmosAddress(OTHER_MNEMONIC);
        TransferSendActivity send = WalletTransferSupport.openSend(home);
        View screen = send.getWindow().getDecorView();
        WalletTransferSupport.send(screen, to, "0.0005");
        WalletTransferSupport.idle(500);
        assertEquals(send.getString(R.string.Insufficient_service_charge), ShadowToast.getTextOfLatestToast());

        WalletTransferSupport.type(screen, R.id.edt_transfer_amount, "1");
        WalletTransferSupport.confirmSend(screen);
        assertTrue("the ATOM did not move: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> server.balance("cosmos", to, "uatom").signum() > 0, 10_000));
        assertEquals(0, BigDecimal.ONE.compareTo(server.balance("cosmos", to, "uatom")));
        assertEquals(0, new BigDecimal("1.499").compareTo(server.balance("cosmos", wallet.address, "uatom")));
        assertTrue("no transaction detail opened", WalletTransferSupport.until(() -> Shadows.shadowOf(send).peekNextStartedActivity() != null, 5_000));
        TransactionDetailActivity detail = WalletTransferSupport.next(send, TransactionDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_transaction_status);
        assertTrue("no status from the node: " + AppTestSupport.visibleTexts(detail.getWindow().getDecorView()),
                WalletTransferSupport.until(() -> detail.getString(R.string.transaction_success).contentEquals(status.getText()), 8_000));
    }

    static final String TRX = "T9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb";

    /**
     * Send and records for Tron: the import screen's chain picker, TRON; from the send screen, after the password, 12 TRX move
     * on the node, and the transfer's detail reads tronscan's answer: Succeeded, the bandwidth the signed transaction
     * took, and no energy row (the node burns no energy for a TRX transfer).
     */
    @Test
    public void tronSendDetailShowsItsBandwidth() {
        HomeActivity home = AppTestSupport.launchHome();
        server.fund("tron", tronAddress(LETTER_MNEMONIC), TRX, "50");
        AveWalletInfo wallet = importOnChain(home, "TRON", LETTER_MNEMONIC);
        assertEquals("tron", wallet.chainDefault);
        assertEquals(tronAddress(LETTER_MNEMONIC), wallet.address);
        TradeJobsTest.openWalletTab(home);
        assertTrue("the wallet tab shows no TRX", walletTabShows(home, "TRX"));
        String to = "TEKKoTSWZWAJqcxP9jETei9twKqbvvV7pR";
        BigDecimal before = server.balance("tron", to, TRX);
        TransferSendActivity send = WalletTransferSupport.openSend(home);
        WalletTransferSupport.send(send.getWindow().getDecorView(), to, "12");
        assertTrue("the TRX did not move: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> before.add(new BigDecimal("12")).compareTo(server.balance("tron", to, TRX)) == 0, 10_000));
        assertTrue("no transaction detail opened", WalletTransferSupport.until(() -> Shadows.shadowOf(send).peekNextStartedActivity() != null, 5_000));
        TransactionDetailActivity detail = WalletTransferSupport.next(send, TransactionDetailActivity.class);
        View d = detail.getWindow().getDecorView();
        TextView status = d.findViewById(R.id.tv_transaction_status), bandwidth = d.findViewById(R.id.tv_net_usage);
        assertTrue("no status from the explorer: " + AppTestSupport.visibleTexts(d), WalletTransferSupport.until(() ->
                detail.getString(R.string.transaction_success).contentEquals(status.getText()) && bandwidth.getText().length() > 0, 8_000));
        System.out.println("TRX detail: " + AppTestSupport.visibleTexts(d));
        // a one-signature TRX transfer takes some 270 bytes of bandwidth (with 64 kept for its result); no energy is shown
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("- (\\d+) " + detail.getString(R.string.bandwidth)).matcher(bandwidth.getText());
        assertTrue(bandwidth.getText().toString(), m.matches());
        int bytes = Integer.parseInt(m.group(1));
        assertTrue("bandwidth " + bytes, bytes > 200 && bytes < 300);
        assertEquals(View.GONE, d.findViewById(R.id.ll_energy_usage).getVisibility());
    }

    static final String NEAR_USDT = "usdt.tether-token.near";

    /**
     * Import, wallet tab and send for NEAR: the import screen's chain picker, NEAR; the wallet is the test mnemonic's implicit account. The
     * wallet tab shows the NEAR and USDT balances the stand-in node answers (view_account, ft_balance_of). From the send
     * screen, after the password: 1 NEAR moves; USDT goes to an account the token contract has not registered, so the app
     * adds a storage deposit before ft_transfer and the node applies both (its detail reads the status with tx). An
     * amount above the balance less the 0.002 reserve is cut to the balance less the reserve; with no more than the
     * reserve left, a send shows the app's message.
     */
    @Test
    public void nearWalletImportBalanceAndSend() {
        HomeActivity home = AppTestSupport.launchHome();
        server.fund("near", nearAccount(MNEMONIC), ETH, "3");
        server.fund("near", nearAccount(MNEMONIC), NEAR_USDT, "40");
        AveWalletInfo wallet = importOnChain(home, "NEAR", MNEMONIC);
        assertEquals("near", wallet.chainDefault);
        assertEquals(nearAccount(MNEMONIC), wallet.address);
        TradeJobsTest.openWalletTab(home);
        assertTrue("the wallet tab shows no NEAR: " + AppTestSupport.visibleTexts(home.walletFragment.getView()), walletTabShows(home, "NEAR", "3"));
        assertTrue("the wallet tab shows no USDT: " + AppTestSupport.visibleTexts(home.walletFragment.getView()), walletTabShows(home, "USDT", "40"));

        String to = nearAccount(OTHER_MNEMONIC);
        TransferSendActivity send = WalletTransferSupport.openSend(home);
        View screen = send.getWindow().getDecorView();
        WalletTransferSupport.send(screen, to, "1");
        assertTrue("the NEAR did not move: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> server.balance("near", to, ETH).signum() > 0, 10_000));
        assertEquals(0, BigDecimal.ONE.compareTo(server.balance("near", to, ETH)));
        BigDecimal left = server.balance("near", wallet.address, ETH);
        assertTrue("sender keeps " + left, left.compareTo(new BigDecimal("2")) < 0 && left.compareTo(new BigDecimal("1.999")) > 0);
        assertTrue(WalletTransferSupport.until(() -> Shadows.shadowOf(send).peekNextStartedActivity() != null, 5_000));
        Shadows.shadowOf(send).getNextStartedActivity();

        TransferSendActivity sendToken = WalletTransferSupport.next(transferFromWalletTab(home, "USDT"), TransferSendActivity.class);
        screen = sendToken.getWindow().getDecorView();
        assertTrue(WalletTransferSupport.until(() -> "USDT".equals(sendToken.selectedCoin.symbol) && sendToken.tokenBalance != null, 10_000));
        WalletTransferSupport.send(screen, to, "12.5");
        assertTrue("the USDT did not move: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> server.balance("near", to, NEAR_USDT).signum() > 0, 10_000));
        assertEquals(0, new BigDecimal("12.5").compareTo(server.balance("near", to, NEAR_USDT)));
        assertEquals(0, new BigDecimal("27.5").compareTo(server.balance("near", wallet.address, NEAR_USDT)));
        assertTrue("no transaction detail opened", WalletTransferSupport.until(() -> Shadows.shadowOf(sendToken).peekNextStartedActivity() != null, 5_000));
        TransactionDetailActivity detail = WalletTransferSupport.next(sendToken, TransactionDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_transaction_status);
        assertTrue("no status from the node: " + AppTestSupport.visibleTexts(detail.getWindow().getDecorView()),
                WalletTransferSupport.until(() -> detail.getString(R.string.transaction_success).contentEquals(status.getText()), 8_000));

        // more than the balance less the reserve: the app sends the balance less 0.002
        BigDecimal before = server.balance("near", wallet.address, ETH), received = server.balance("near", to, ETH);
        TransferSendActivity sendAll = WalletTransferSupport.openSend(home);
        screen = sendAll.getWindow().getDecorView();
        WalletTransferSupport.send(screen, to, before.subtract(new BigDecimal("0.001")).setScale(4, java.math.RoundingMode.DOWN).toPlainString());
        assertTrue("the NEAR did not move: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> server.balance("near", to, ETH).compareTo(received) > 0, 10_000));
        BigDecimal sent = server.balance("near", to, ETH).subtract(received);
        System.out.println("NEAR sent with the reserve kept: " + sent + " of " + before);
        assertTrue("sent " + sent + " of " + before, sent.subtract(before.subtract(new BigDecimal("0.002"))).abs().compareTo(new BigDecimal("1e-15")) < 0);
        assertTrue(WalletTransferSupport.until(() -> Shadows.shadowOf(sendAll).peekNextStartedActivity() != null, 5_000));
        Shadows.shadowOf(sendAll).getNextStartedActivity();
        // with no more than the reserve left, the app refuses a send
        TransferSendActivity sendLeft = WalletTransferSupport.openSend(home);
        screen = sendLeft.getWindow().getDecorView();
        WalletTransferSupport.send(screen, to, "0.001");
        WalletTransferSupport.idle(500);
        assertEquals(sendLeft.getString(R.string.balance_not_enough), ShadowToast.getTextOfLatestToast());
    }

    /** A phrase for the TON sender below (a BIP-39 test vector no other test here uses). */
    static final String TON_MNEMONIC = "scheme spot photo card baby mountain device kick cradle pact join borrow";
    /** TFISH, a jetton of the seed (9 decimals). */
    static final String TFISH = "EQDeclsUL3POamR2G_laP5TMdaOQ9Ffn65-n_hRxyKQilI7q";

    /** The user-friendly non-bounceable address of a key's TON wallet v4 r2 contract (wallet id 698983191), by ton4j. */
    static String tonWalletAddress(String privateKeyHex) {
        com.iwebpp.crypto.TweetNaclFast.Signature.KeyPair key = org.ton.java.utils.Utils.generateSignatureKeyPairFromSeed(
                org.web3j.utils.Numeric.hexStringToByteArray(privateKeyHex));
        return org.ton.java.smartcontract.wallet.v4.WalletV4R2.builder().keyPair(key).walletId(698983191).build()
                .getAddress().toString(true, true, false);
    }

    /**
     * A TON wallet imported by mnemonic shows its wallet contract's address and the receive QR holds it.
     * From the send screen, TON with a comment (the wallet's first message, which deploys it) and then a jetton reach
     * another address on the node; a bad address and an amount above the balance stop there. The detail each send opens
     * shows success, the fee the node took and the memo (none for the jetton).
     */
    @Test
    public void tonWalletReceivesAndSendsTonAndJetton() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = TradeJobsTest.importWallet("ton", TON_MNEMONIC);
        assertEquals(tonWalletAddress(wallet.privateKey), wallet.address);
        server.fund("ton", wallet.address, "TON", "3");
        server.fund("ton", wallet.address, TFISH, "500");
        String to = tonWalletAddress("11".repeat(32));

        TradeJobsTest.openWalletTab(home);
        WalletTransferSupport.click(home.walletFragment.getView(), R.id.v_me_wallet_receive);
        WalletTransferReceiveActivity receive = WalletTransferSupport.next(home, WalletTransferReceiveActivity.class);
        ImageView qr = receive.findViewById(R.id.iv_qrcode);
        assertTrue("no QR code drawn", WalletTransferSupport.until(() -> qr.getDrawable() != null, 5_000));
        assertEquals(wallet.address, WalletTransferSupport.decodeQr(qr));
        receive.finish();

        TransferSendActivity send = sendFromWalletTab(home, "TON");
        View screen = send.getWindow().getDecorView();
        WalletTransferSupport.send(screen, "EQ" + to.substring(3), "1.25");
        assertTrue("a bad address was not refused: " + ShadowToast.getTextOfLatestToast() + " " + AppTestSupport.visibleTexts(screen), WalletTransferSupport.until(() ->
                String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Incorrect address"), 10_000));
        WalletTransferSupport.send(screen, to, "4");
        assertEquals(send.getString(R.string.balance_not_enough), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.balance("ton", to, "TON").signum());
        WalletTransferSupport.type(screen, R.id.edt_transfer_amount, "1.25");
        WalletTransferSupport.type(screen, R.id.edt_transfer_remarks, "May rent");
        WalletTransferSupport.confirmSend(screen);
        assertTrue("no transaction detail opened: " + ShadowToast.getTextOfLatestToast(),
                WalletTransferSupport.until(() -> Shadows.shadowOf(send).peekNextStartedActivity() != null, 15_000));
        assertEquals(0, new BigDecimal("1.25").compareTo(server.balance("ton", to, "TON")));
        BigDecimal fee = tonDetailFee(WalletTransferSupport.next(send, TransactionDetailActivity.class), "May rent");
        assertEquals(0, new BigDecimal("1.75").subtract(fee).compareTo(server.balance("ton", wallet.address, "TON")));

        TransferSendActivity jetton = sendFromWalletTab(home, "TFISH");
        View j = jetton.getWindow().getDecorView();
        WalletTransferSupport.send(j, to, "120.5");
        assertTrue("the node moved no TFISH: " + ShadowToast.getTextOfLatestToast(), WalletTransferSupport.until(() ->
                new BigDecimal("120.5").compareTo(server.balance("ton", to, TFISH)) == 0, 15_000));
        assertEquals(0, new BigDecimal("379.5").compareTo(server.balance("ton", wallet.address, TFISH)));
        assertTrue(WalletTransferSupport.until(() -> Shadows.shadowOf(jetton).peekNextStartedActivity() != null, 5_000));
        tonDetailFee(WalletTransferSupport.next(jetton, TransactionDetailActivity.class), "");

        // the TON row's Transfer list shows the send once, opening its detail; the recipient named there lists it in
        // Recent with "+", naming the sender as the app does (UQ…)
        tapWalletTabRow(home, "TON");
        ai.ave.platform.ui.WhaleTrackingActivity page = WalletTransferSupport.next(home, ai.ave.platform.ui.WhaleTrackingActivity.class);
        android.widget.ListView rows = page.findViewById(R.id.lv_transfer_record);
        java.util.List<Integer> sends = new java.util.ArrayList<>();
        WalletTransferSupport.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0, 10_000);
        AppTestSupport.awaitAnswers();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (AppTestSupport.visibleTexts(rows.getAdapter().getView(i, null, rows)).contains("-1.25")) sends.add(i);
        }
        assertEquals("the send is not listed once", 1, sends.size());
        View row = rows.getAdapter().getView(sends.get(0), null, rows);
        rows.performItemClick(row, sends.get(0), 0);
        tonDetailFee(WalletTransferSupport.next(page, TransactionDetailActivity.class), "May rent");
        row.findViewById(R.id.tv_transaction_detail_address).performClick();
        ai.ave.platform.ui.ObserveBalanceActivity receiver = WalletTransferSupport.next(page, ai.ave.platform.ui.ObserveBalanceActivity.class);
        receiver.tabLayout.getTabAt(receiver.findTabIndex(R.string.wallet_recent_text)).select();
        assertTrue("the receiver's Recent: " + AppTestSupport.visibleTexts(receiver.recentRecycler), WalletTransferSupport.until(() ->
                AppTestSupport.visibleTexts(receiver.recentRecycler).contains(wallet.address), 10_000));
        assertTrue(AppTestSupport.visibleTexts(receiver.recentRecycler).stream().anyMatch(t -> t.startsWith("+1.25 ")));
    }

    /** A TON transfer's detail once the explorers answered: it shows success and the memo; returns the network fee it shows. */
    static BigDecimal tonDetailFee(TransactionDetailActivity detail, String memo) {
        View d = detail.getWindow().getDecorView();
        TextView status = d.findViewById(R.id.tv_transaction_status), fee = d.findViewById(R.id.tv_gas_fee);
        assertTrue("no status or fee: " + AppTestSupport.visibleTexts(d), WalletTransferSupport.until(() ->
                detail.getString(R.string.transaction_success).contentEquals(status.getText()) && fee.getText().toString().endsWith(" TON"), 10_000));
        AppTestSupport.awaitAnswers();
        System.out.println("TON detail: " + AppTestSupport.visibleTexts(d));
        assertEquals(memo, ((TextView) d.findViewById(R.id.tv_transaction_remarks)).getText().toString());
        BigDecimal shown = new BigDecimal(fee.getText().toString().replace(" TON", ""));
        assertTrue("no fee: " + shown, shown.signum() > 0);
        return shown;
    }

    /** Opens the send screen for a token of the wallet tab (long press on its row, Transfer) once it shows the balance. */
    static TransferSendActivity sendFromWalletTab(HomeActivity home, String symbol) {
        TransferSendActivity send = WalletTransferSupport.next(transferFromWalletTab(home, symbol), TransferSendActivity.class);
        assertTrue("the send screen has no " + symbol + " balance: " + AppTestSupport.visibleTexts(send.getWindow().getDecorView()),
                WalletTransferSupport.until(() -> symbol.equals(send.selectedCoin.symbol) && send.tokenBalance != null, 10_000));
        return send;
    }

    /** Taps the wallet tab's row of the symbol once it shows: the token's page opens. */
    static void tapWalletTabRow(HomeActivity home, String symbol) {
        androidx.recyclerview.widget.RecyclerView tokens = home.walletFragment.balanceList;
        assertTrue("no " + symbol + " row", WalletTransferSupport.until(() -> TradeJobsTest.showsRow(tokens, symbol), 10_000));
        for (int i = 0; i < tokens.getChildCount(); i++) {
            if (AppTestSupport.visibleTexts(tokens.getChildAt(i)).contains(symbol)) tokens.getChildAt(i).performClick();
        }
    }

    /** Long press on a token's row of the wallet tab, then Transfer: the menu, which starts the token's transfer screen. */
    static ai.ave.platform.ui.BalanceLongClickMenuActivity transferFromWalletTab(HomeActivity home, String symbol) {
        androidx.recyclerview.widget.RecyclerView tokens = home.walletFragment.balanceList;
        assertTrue(symbol + " is not on the wallet tab: " + AppTestSupport.visibleTexts(home.walletFragment.getView()),
                WalletTransferSupport.until(() -> TradeJobsTest.showsRow(tokens, symbol), 10_000));
        for (int i = 0; i < tokens.getChildCount(); i++) {
            if (AppTestSupport.visibleTexts(tokens.getChildAt(i)).contains(symbol)) tokens.getChildAt(i).performLongClick();
        }
        ai.ave.platform.ui.BalanceLongClickMenuActivity menu = WalletTransferSupport.next(home, ai.ave.platform.ui.BalanceLongClickMenuActivity.class);
        WalletTransferSupport.click(menu.getWindow().getDecorView(), R.id.tv_transfer);
        return menu;
    }

    /**
     * A TON wallet imported by its private key shows its wallet contract's address; Transfer on an NFT item
     * it holds opens the NFT send screen, and after the password the TON page's signed NFT transfer, broadcast by the
     * app, gives the item to the recipient on the node.
     */
    @Test
    public void tonKeyWalletTransfersNft() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        String key = "9d61b19deffd5a60ba844af492ec2cc44449c5697b326919703bac031cae7f60";
        ai.ave.platform.ui.ImportWalletActivity importer = org.robolectric.Robolectric.buildActivity(ai.ave.platform.ui.ImportWalletActivity.class,
                new Intent(home, ai.ave.platform.ui.ImportWalletActivity.class).putExtra("chain", "ton")).setup().get();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        ((android.widget.RadioButton) importer.findViewById(R.id.rb_private_key)).setChecked(true);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        WalletTransferSupport.idle(200);
        android.widget.ListView parts = importer.findViewById(R.id.lv_input_private_key);
        for (int i = 0; i < 3; i++) {
            ((android.widget.EditText) parts.getChildAt(i).findViewById(R.id.edt_input_key)).setText(key.substring(20 * i, i == 2 ? 64 : 20 * i + 20));
        }
        WalletTransferSupport.click(importer.getWindow().getDecorView(), R.id.btn_next_step);
        WalletTransferSupport.idle(200);
        View form = importer.getMSetNameFragment().getView();
        WalletTransferSupport.type(form, R.id.edt_wallet_name, "Ton key");
        WalletTransferSupport.type(form, R.id.edt_password_init, WalletTransferSupport.PASSWORD);
        WalletTransferSupport.type(form, R.id.edt_password_repeat, WalletTransferSupport.PASSWORD);
        ((android.widget.CheckBox) form.findViewById(R.id.cb_user_agreement)).setChecked(true);
        WalletTransferSupport.click(form, R.id.btn_confirm);
        ai.ave.platform.ui.wallet.WalletListActivity list = org.robolectric.Robolectric.buildActivity(ai.ave.platform.ui.wallet.WalletListActivity.class,
                new Intent(home, ai.ave.platform.ui.wallet.WalletListActivity.class)).setup().get();
        list.onActivityResult(2, android.app.Activity.RESULT_OK, Shadows.shadowOf(importer).getResultIntent());
        AveWalletInfo wallet = ai.ave.platform.util.AveAppUtils.getAppWalletInfo(home);
        assertEquals(tonWalletAddress(key), wallet.address);
        server.fund("ton", wallet.address, "TON", "1");
        server.giveNft(TON_DIAMONDS, "31", wallet.address);
        String to = tonWalletAddress("33".repeat(32));

        TradeJobsTest.openWalletTab(home);
        com.google.android.material.tabs.TabLayout tabs = home.walletFragment.tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) if (home.getString(R.string.nft).contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        androidx.recyclerview.widget.RecyclerView nfts = home.walletFragment.getView().findViewById(R.id.lv_nft_assets);
        assertTrue("no TON NFT listed: " + AppTestSupport.visibleTexts(home.walletFragment.getView()),
                WalletTransferSupport.until(() -> nfts.getAdapter() != null && TradeJobsTest.showsRow(nfts, "#31"), 10_000));
        WalletTransferSupport.clickText(nfts, "#31");
        ai.ave.platform.ui.TonNftItemDetailActivity detail = WalletTransferSupport.next(home, ai.ave.platform.ui.TonNftItemDetailActivity.class);
        WalletTransferSupport.click(detail.getWindow().getDecorView(), R.id.bt_transfer);
        ai.ave.platform.ui.wallet.TransferNftActivity transfer = WalletTransferSupport.next(detail, ai.ave.platform.ui.wallet.TransferNftActivity.class);
        View t = transfer.getWindow().getDecorView();
        WalletTransferSupport.type(t, R.id.edt_input_address, to);
        WalletTransferSupport.click(t, R.id.btn_confirm);
        WalletTransferSupport.authorize(WalletTransferSupport.PASSWORD);
        assertTrue("the NFT did not move: " + ShadowToast.getTextOfLatestToast(), WalletTransferSupport.until(() ->
                org.ton.ton4j.address.Address.of(to).toRaw().equalsIgnoreCase(server.nftOwner(TON_DIAMONDS, "31")), 20_000));
        assertTrue(WalletTransferSupport.until(() -> Shadows.shadowOf(transfer).peekNextStartedActivity() != null, 5_000));
        assertEquals(TransactionDetailActivity.class.getName(), Shadows.shadowOf(transfer).peekNextStartedActivity().getComponent().getClassName());
    }

    /** On a BTC wallet's tab, the address-type dialog's copy icon shows and copies its row's address. */
    @Test
    public void btcAddressTypeDialogCopiesTheAddress() throws Exception {
        HomeActivity home = AppTestSupport.launchHome();
        WalletTransferSupport.selectBtcKeyWallet(home, "Inscriber", java.math.BigInteger.valueOf(15));
        TradeJobsTest.openWalletTab(home);
        java.util.function.IntPredicate shown = id -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        };
        WalletTransferSupport.click(home.walletFragment.getView(), R.id.tv_switch_btc_address);
        assertTrue("no address-type dialog", WalletTransferSupport.until(() -> shown.test(R.id.iv_copy_taproot_address), 30_000));
        View types = WalletTransferSupport.dialogWith(R.id.iv_copy_taproot_address).getWindow().getDecorView();
        ImageView copy = types.findViewById(R.id.iv_copy_taproot_address);
        assertTrue("the copy icon shows nothing", copy.getDrawable() != null && copy.getWidth() > 0);
        WalletTransferSupport.click(types, R.id.iv_copy_taproot_address);
        android.content.ClipboardManager clip = (android.content.ClipboardManager) home.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(((TextView) types.findViewById(R.id.tv_taproot_address)).getText().toString(), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** TON's price in the seed. */
    static final double TON_SEED_PRICE = 6.42;

    /**
     * A TON wallet imported from the wallet list and imported again is refused with the app's message, and
     * the wallet list keeps it as it was. Its wallet tab shows TON's worth at the seed's price, above a jetton worth less,
     * so Send opens on TON.
     */
    @Test
    public void tonWalletImportedTwiceIsRefusedAndSendOpensOnTon() {
        HomeActivity home = AppTestSupport.launchHome();
        AveWalletInfo wallet = importOnChain(home, "TON", OTHER_MNEMONIC);
        assertEquals("ton", wallet.chainDefault);
        server.fund("ton", wallet.address, "TON", "2.5");
        server.fund("ton", wallet.address, TFISH, "1000");
        java.util.List<String> before = ai.ave.platform.AveCacheData.walletList.stream().map(w -> w.name + " " + w.address).toList();
        org.junit.Assert.assertThrows("the same key was imported again", AssertionError.class, () -> TradeJobsTest.importWallet("ton", OTHER_MNEMONIC));
        assertEquals(home.getString(R.string.import_wallet_exist_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(before, ai.ave.platform.AveCacheData.walletList.stream().map(w -> w.name + " " + w.address).toList());

        // back on the wallet tab, the user pulls it to refresh
        TradeJobsTest.openWalletTab(home);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(
                home.walletFragment.getView().findViewById(R.id.refresh_layout), "mListener")).onRefresh();
        double worth = server.balance("ton", wallet.address, "TON").doubleValue() * TON_SEED_PRICE;
        String shown = "≈ " + ai.ave.platform.util.PriceUtil.getCurrencySymbol() + ai.ave.platform.util.PriceUtil.formatPriceByRate2(worth, 2, true);
        assertTrue("TON is not worth " + shown + ": " + AppTestSupport.visibleTexts(home.walletFragment.getView()),
                worth > 0 && walletTabShows(home, "TON", shown));
        assertEquals("TON", WalletTransferSupport.openSend(home).selectedCoin.symbol);
    }
}
