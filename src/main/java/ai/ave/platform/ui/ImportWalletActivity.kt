/*
 * Imports a wallet from a private key or a mnemonic typed into an input page, derives its address
 * for the chosen chain, and returns it to the caller as an activity result. init builds or
 * restores the input page and shows a tips dialog. handleConfirm then routes by the input page's
 * chain position: position 0 derives an EVM key with web3j, position 8 goes to the StarkNet
 * helper, and other positions go through Trust Wallet Core in importWalletByTrust and
 * deriveWalletFromKey. Bitcoin derivation runs through a chain of helper callbacks kept in the
 * companion object. Every successful path ends in saveImportedWallet, which reads the name and
 * password from the set-name page, so that page must exist by then.
 */
package ai.ave.platform.ui

import ai.ave.platform.AveCacheData
import ai.ave.platform.R
import ai.ave.platform.dapp.toHexByteArray
import ai.ave.platform.model.CustomChainInfo
import ai.ave.platform.model.ImportWalletChainTypeInfo
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveWalletUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.wallet.SignRequest
import ai.ave.platform.wallet.chain.btc.BitcoinDerivationPath
import ai.ave.platform.wallet.chain.btc.BtcWalletJsHelper
import ai.ave.platform.wallet.chain.starknet.StarkNetJsHelper
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import java.math.BigInteger
import org.ton.ton4j.address.Address
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Bip44WalletUtils
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.crypto.MnemonicUtils
import org.web3j.utils.Numeric
import wallet.core.jni.Base58
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet
import wallet.core.jni.Mnemonic
import wallet.core.jni.PrivateKey

/**
 * Both pages live in R.id.fl_content; the set-name page is added on top of the hidden input page.
 */
class ImportWalletActivity : BaseActivity() {

    /**
     * Chain saved with position-0 (EVM) imports; handleDefaultChainPosition replaces it when the
     * "chain" extra names an EVM config chain.
     */
    var defaultChain = "bsc"

    /**
     * Parsed in init from the "message" extra.
     */
    var signRequest: SignRequest? = null

    lateinit var mInputKeyFragment: ImportWalletInputKeyFragment
    lateinit var mSetNameFragment: ImportWalletSetNameFragment

    /**
     * Loads the Trust Wallet Core native library when the activity is constructed, before any
     * wallet.core.jni call (HDWallet, Mnemonic, PrivateKey, Base58, CoinType) can run.
     */
    init {
        System.loadLibrary("TrustWalletCore")
    }

    /**
     * Any exception thrown while deriving, such as a non-hex key or an invalid mnemonic, lands in
     * the catch below and becomes a toast instead of a crash.
     */
    fun handleConfirm() {
        try {
            val inputText = mInputKeyFragment.inputText
            if (mInputKeyFragment.isImportPrivateKey()) {
                if (mInputKeyFragment.mImportChainTypePosition == 0) {
                    // The key is normalised to carry "0x" so the saved private key always has the
                    // prefix, while the number is parsed from the bare hex; e.g. "ab12" is saved
                    // as "0xab12" and parsed as 0xab12.
                    val privateKey = if (Numeric.containsHexPrefix(inputText)) inputText else {
                        "0x$inputText"
                    }
                    val privateKeyString = Numeric.cleanHexPrefix(privateKey)
                    val keyPair = ECKeyPair.create(BigInteger(privateKeyString, 16))
                    Log.e("yf", "public key: " + Numeric.toHexString(keyPair.publicKey.toByteArray()))
                    val address = "0x" + Keys.getAddress(keyPair)
                    Log.e("yf", "address: " + address)
                    saveImportedWallet("", privateKey!!, address, defaultChain)
                } else if (mInputKeyFragment.mImportChainTypePosition == 8) {
                    // StarkNet private key
                    importStarkNetWallet(inputText, true)
                } else {
                    //Import other chain wallet
                    importWalletByTrust(inputText)
                }
            } else {
                if (mInputKeyFragment.mImportChainTypePosition == 0) {
                    val keyPair: ECKeyPair =
                        Bip44WalletUtils.generateBip44KeyPair(Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(inputText, "")))
                    Log.e("yf", "public key: " + Numeric.toHexString(keyPair.publicKey.toByteArray()))
                    val privateKey = AveWalletUtils.hexPrivateKeyFromKeyPair(keyPair)
                    val address = "0x" + Keys.getAddress(keyPair)
                    Log.e("yf", "address: $address")
                    saveImportedWallet(inputText!!, privateKey!!, address, defaultChain)
                } else if (mInputKeyFragment.mImportChainTypePosition == 8) {
                    // StarkNet mnemonic
                    importStarkNetWallet(inputText, false)
                } else {
                    //Import other chain wallet
                    importWalletByTrust(inputText)
                }
            }
            if (mInputKeyFragment.mImportChainTypePosition == 0) {

            } else {
            }
        } catch (e: Exception) {
            // Falls back to the generic error text when the exception has no message.
            AveDialogUtils.showToast(if (TextUtils.isEmpty(e.message)) getString(R.string.default_error_msg) else e.message)
        }
    }

    /**
     * Maps the "chain" extra to the input page's chain position; positions 1 to 7 here match the
     * coin-type checks in importWalletByTrust and 8 matches the StarkNet branch in handleConfirm.
     * EVM chains only change defaultChain and leave the position alone.
     */
    fun handleDefaultChainPosition() {
        if (!intent.hasExtra("chain")) {
            return
        }
        val chain = intent.getStringExtra("chain")
        if (AveAppUtils.isEvmConfigChain(chain) && !TextUtils.isEmpty(chain)) {
            defaultChain = chain!!
        } else if ("tron" == chain) {
            mInputKeyFragment.updateSelectedChain(1, ImportWalletChainTypeInfo("TRON", chain))
        } else if ("sui" == chain) {
            mInputKeyFragment.updateSelectedChain(2, ImportWalletChainTypeInfo("SUI", chain))
        } else if ("brc20" == chain) {
            mInputKeyFragment.updateSelectedChain(3, ImportWalletChainTypeInfo("BTC", chain))
        } else if ("solana" == chain) {
            mInputKeyFragment.updateSelectedChain(4, ImportWalletChainTypeInfo("SOL", chain))
        } else if ("cosmos" == chain) {
            mInputKeyFragment.updateSelectedChain(5, ImportWalletChainTypeInfo("COSMOS", chain))
        } else if ("near" == chain) {
            mInputKeyFragment.updateSelectedChain(6, ImportWalletChainTypeInfo("NEAR", chain))
        } else if ("ton" == chain) {
            mInputKeyFragment.updateSelectedChain(7, ImportWalletChainTypeInfo("TON", chain))
        } else if ("starknet" == chain) {
            mInputKeyFragment.updateSelectedChain(8, ImportWalletChainTypeInfo("STARKNET", chain))
        }
    }

    /**
     * Prefills the wallet name on the set-name page, so mSetNameFragment must be set before this
     * is called.
     */
    fun handleDefaultWalletName() {
        if (!intent.hasExtra("name")) {
            return
        }
        val walletName = intent.getStringExtra("name")
        mSetNameFragment.walletName = walletName
    }

    override fun getLayoutId(): Int = R.layout.activity_import_wallet

    override fun init(savedInstanceState: Bundle?) {
        titleView.text = getString(R.string.import_wallet)
        // On a recreate the fragment manager has restored the pages; they are taken up again, not added anew.
        val restoredInputKey = supportFragmentManager.fragments.filterIsInstance<ImportWalletInputKeyFragment>().firstOrNull()
        // mInputKeyFragment is lateinit, so one of the two branches must assign it before any
        // other method reads it.
        if (restoredInputKey == null) showInputKeyFragment() else mInputKeyFragment = restoredInputKey
        supportFragmentManager.fragments.filterIsInstance<ImportWalletSetNameFragment>().firstOrNull()?.let { mSetNameFragment = it }
        // The same "chain" key is read here as a parcelable CustomChainInfo, while
        // handleDefaultChainPosition reads it as a string.
        mInputKeyFragment.importChainInfo = intent.getParcelableExtra<CustomChainInfo>("chain")
        signRequest = JSON.parseObject(intent.getStringExtra("message"), SignRequest::class.java)
        showImportTips()
    }

    override fun shouldFinishOnBack() = false

    /**
     * Fills an AveWalletInfo from either a mnemonic or a raw key and reports it through callback;
     * for every coin but Bitcoin the callback runs before this method returns, while Bitcoin
     * finishes inside helper callbacks.
     */
    fun deriveWalletFromKey(inputText: String, coinType: CoinType, callback: OnGenerateWalletCallback) {
        val walletInfo = AveWalletInfo()
        // Input that passes the mnemonic check takes the HD path; anything else is treated as a
        // private key in the coin's own format.
        val isMnemonic = Mnemonic.isValid(inputText)
        if (isMnemonic) {
            val hdWallet = HDWallet(inputText, "")
            walletInfo.mnemonic = inputText
            if (CoinType.BITCOIN == coinType) {
                var defaultPath = BitcoinDerivationPath.TAPROOT
                var addressType = "segwit_taproot"
                val walletDefault = AveAppUtils.getAppWalletInfo(activity)
                // When the current app wallet is a Bitcoin observe wallet, its address decides the
                // derivation path and address type, so the imported key yields the same kind of
                // address; otherwise Taproot is used.
                if (walletDefault != null && WalletConfig.isBitcoinWallet(walletDefault.chainDefault) && WalletConfig.isObserveWallet(walletDefault)) {
                    defaultPath = BtcWalletJsHelper.getAddressPathByAddress(walletDefault.address)
                    addressType = BtcWalletJsHelper.getAddressTypeByAddress(walletDefault.address)
                }
                BtcWalletJsHelper.getInstance()
                    .exportPrivateKey(inputText, defaultPath.path) { txid -> onBtcPrivateKeyExported(addressType, walletInfo, callback, txid) }
            } else {
                if (CoinType.SOLANA == coinType) {
                    // Solana uses its own hardened path, and the address is the Base58 form of the
                    // ed25519 public key rather than getAddressForCoin.
                    val privateKey = hdWallet.getKey(coinType, "m/44'/501'/0'/0'")
                    walletInfo.address = Base58.encodeNoCheck(privateKey.getPublicKey(CoinType.SOLANA).data())
                    walletInfo.privateKey = Numeric.toHexString(privateKey.data())
                } else {
                    walletInfo.address = hdWallet.getAddressForCoin(coinType)
                    walletInfo.privateKey = ai.ave.platform.dapp.Numeric.toHexString(hdWallet.getKeyForCoin(coinType).data())
                }
                callback.onGenerate(walletInfo)
            }
        } else {
            if (CoinType.BITCOIN == coinType) {
                var addressType = "segwit_taproot"
                val walletDefault = AveAppUtils.getAppWalletInfo(activity)
                if (walletDefault != null && WalletConfig.isBitcoinWallet(walletDefault.chainDefault) && WalletConfig.isObserveWallet(walletDefault)) {
                    addressType = BtcWalletJsHelper.getAddressTypeByAddress(walletDefault.address)
                }
                BtcWalletJsHelper.getInstance()
                    .exportAddressAndPubKey(inputText, addressType) { txid -> onBtcAddressFromMnemonic(walletInfo, inputText, callback, txid) }
            } else if (CoinType.SOLANA == coinType) {
                val decodeBase58 = Base58.decodeNoCheck(inputText)
                val hex = Numeric.toHexString(decodeBase58)
                // "0x" plus the first half of the decoded key bytes
                val privateKey = hex.substring(0, Numeric.toHexString(Base58.decodeNoCheck(inputText)).length / 2 + 1)
                walletInfo.privateKey = privateKey
                val cleanKey = Numeric.cleanHexPrefix(privateKey)
                val key = cleanKey.toHexByteArray()
                val keyPair = PrivateKey(key)
                walletInfo.address = Base58.encodeNoCheck(keyPair.getPublicKey(CoinType.SOLANA).data())
                callback.onGenerate(walletInfo)
            } else if (CoinType.NEAR == coinType) {
                val cleaned = if (Numeric.containsHexPrefix(inputText)) Numeric.cleanHexPrefix(inputText) else inputText
                // Only the first 64 hex characters (32 bytes) form the NEAR key, so a
                // 128-character input drops its second half.
                val seckey = cleaned.take(64)
                val key = ai.ave.platform.dapp.Numeric.hexStringToByteArray(seckey)
                val privateKey = PrivateKey(key)
                walletInfo.privateKey = Numeric.prependHexPrefix(seckey)
                walletInfo.address = coinType.deriveAddress(privateKey)
                callback.onGenerate(walletInfo)
            } else {
                val cleaned = if (Numeric.containsHexPrefix(inputText)) Numeric.cleanHexPrefix(inputText) else inputText
                val key = ai.ave.platform.dapp.Numeric.hexStringToByteArray(cleaned)
                val privateKey = PrivateKey(key)
                // The raw input, with or without "0x", is what gets saved, not the cleaned hex
                // used to build the key.
                walletInfo.privateKey = inputText
                walletInfo.address = coinType.deriveAddress(privateKey)
                callback.onGenerate(walletInfo)
            }
        }
    }

    fun showInputKeyFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // A fresh input page is created and added to the container; init calls this only when none
        // was restored.
        mInputKeyFragment = ImportWalletInputKeyFragment()
        fragmentTransaction.add(R.id.fl_content, mInputKeyFragment)
        fragmentTransaction.commit()
    }

    fun showSetNameFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // The input page is hidden rather than removed and the add goes on the back stack, so back
        // returns to the input page with its text still in place.
        transaction.hide(mInputKeyFragment)
        mSetNameFragment = ImportWalletSetNameFragment()
        transaction.add(R.id.fl_content, mSetNameFragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    fun importStarkNetWallet(inputText: String?, isPrivateKey: Boolean) {

        val info = AveWalletInfo()
        info.chainDefault = "starknet"
        val callback: StarkNetJsHelper.OnWalletCallback = object : StarkNetJsHelper.OnWalletCallback {
            override fun walletInfo(address: String, privateKey: String) {
                info.address = address
                // An empty key from the helper keeps the key already set from the input, so
                // private-key imports still save a key.
                if (privateKey.isNotEmpty()) {
                    info.privateKey = privateKey
                }
                // The mnemonic is set only on the mnemonic branch below, so private-key imports
                // save without one.
                saveImportedWallet(info.mnemonic ?: "", info.privateKey, info.address, "starknet")
            }

            override fun onError() {
                AveDialogUtils.showToast(R.string.default_error_msg)
            }
        }
        if (isPrivateKey) {
            info.privateKey = inputText
            StarkNetJsHelper.createWalletByPrivateKey(info.privateKey, callback)
        } else {
            info.mnemonic = inputText
            StarkNetJsHelper.createWalletByMnemonic(info.mnemonic, callback)
        }
    }

    /**
     * Refuses an address already held by a non-observe wallet, compared case-insensitively; an
     * observe wallet with the same address does not block the import.
     */
    fun saveImportedWallet(mnemonicString: String, privateKeyString: String, walletAddress: String, walletChain: String) {
        AveAppUtils.clearClipboard(activity)
        val walletListSize = AveCacheData.walletList.size
        for (position in 0 until walletListSize) {
            val existedWalletInfo = AveCacheData.walletList.get(position)
            if (!WalletConfig.isObserveWallet(existedWalletInfo) && existedWalletInfo.address.equals(walletAddress, true)) {
                Toast.makeText(activity, R.string.import_wallet_exist_tips, Toast.LENGTH_SHORT).show()
                return
            }
        }
        val addWalletInfo = AveWalletInfo()
        addWalletInfo.mnemonic = mnemonicString
        addWalletInfo.privateKey = privateKeyString
        addWalletInfo.name = mSetNameFragment.walletName
        addWalletInfo.password = mSetNameFragment.initPassword
        addWalletInfo.chainDefault = walletChain
        addWalletInfo.backup = true
        addWalletInfo.address = walletAddress
        if (WalletConfig.isTonWallet(addWalletInfo.chainDefault)) {
            // TON addresses are rewritten in user-friendly, URL-safe, non-bounceable form before
            // being returned.
            addWalletInfo.address = Address(addWalletInfo.address).toString(true, true, false)
        }
        // The wallet is not stored here; it goes back to the caller in the "add_wallet_info" extra
        // and the activity finishes.
        val resultIntent = Intent()
        resultIntent.putExtra("add_wallet_info", addWalletInfo)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    fun importWalletByTrust(inputText: String?) {
        val coinTypeList = CoinType.values()
        var findedCoinType = false
        // Scans every CoinType and lets through only the one paired with the selected position;
        // positions outside 1 to 7 match nothing.
        for (coinTypeValue in coinTypeList) {
            // only the coin type matching the selected chain position is imported
            if (!(mInputKeyFragment.mImportChainTypePosition == 1 && coinTypeValue == CoinType.TRON)
                && !(mInputKeyFragment.mImportChainTypePosition == 2 && coinTypeValue == CoinType.SUI)
                && !(mInputKeyFragment.mImportChainTypePosition == 3 && coinTypeValue == CoinType.BITCOIN)
                && !(mInputKeyFragment.mImportChainTypePosition == 4 && coinTypeValue == CoinType.SOLANA)
                && !(mInputKeyFragment.mImportChainTypePosition == 5 && coinTypeValue == CoinType.COSMOS)
                && !(mInputKeyFragment.mImportChainTypePosition == 6 && coinTypeValue == CoinType.NEAR)
                && !(mInputKeyFragment.mImportChainTypePosition == 7 && coinTypeValue == CoinType.TON)
            ) {
                continue
            }
            deriveWalletFromKey(inputText!!, coinTypeValue, object : OnGenerateWalletCallback {
                override fun onGenerate(aveWalletInfo: AveWalletInfo) {
                    // The chain comes from the matched coin type, not from defaultChain.
                    aveWalletInfo.chainDefault = WalletConfig.convertCoinTypeToChain(coinTypeValue)
                    Log.e("yf", "address: " + aveWalletInfo.address)
                    // A missing or empty address is reported as a generic error instead of being
                    // saved.
                    if (aveWalletInfo.address != null && aveWalletInfo.address!!.isNotEmpty()) {
                        saveImportedWallet(aveWalletInfo.mnemonic ?: "", aveWalletInfo.privateKey, aveWalletInfo.address, WalletConfig.convertCoinTypeToChain(coinTypeValue))
                    } else {
                        AveDialogUtils.showToast(R.string.default_error_msg)
                    }
                }
            })
            // Set after the call starts, so it means a coin was matched, not that derivation
            // succeeded.
            findedCoinType = true
        }
        // Reached only when no coin type matched the position.
        if (!findedCoinType) {
            AveDialogUtils.showToast(R.string.default_error_msg)
        }
    }

    fun showImportTips() {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_import_wallet_tips, null)
        val builder = AlertDialog.Builder(activity)
        val dialog = builder.create()
        dialogView.findViewById<View>(R.id.tv_confirm).setOnClickListener { view -> dismissDialog(dialog, view) }
        dialog.setView(dialogView)
        dialog.show()
        val window = dialog.window
        val screenSize: IntArray = HardwareUtils.getScreenSize(activity)
        // The dialog takes 85% of the screen width, e.g. 1080 px gives 918 px; the size is set
        // after show() on the dialog's window, and the transparent background leaves only the
        // inflated layout visible.
        val windowWidth = (screenSize[0] * 0.85).toInt()
        val windowParams = window!!.attributes
        windowParams.width = windowWidth
        window.attributes = windowParams
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        private fun dismissDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Second step of the Bitcoin mnemonic path: the string passed as txid holds the exported
         * private key, which is sent back to the helper to get the address.
         */
        private fun onBtcPrivateKeyExported(
            btcAddressType: String,
            walletInfo: AveWalletInfo,
            callback: OnGenerateWalletCallback,
            txid: String
        ) {
            BtcWalletJsHelper.getInstance().exportAddressAndPubKey(txid, btcAddressType) { json: JSONObject ->
                onBtcAddressReceived(walletInfo, txid, callback, json)
            }
        }

        /**
         * Final Bitcoin mnemonic step: stores the address from the helper's JSON and the exported
         * key, then reports the wallet.
         */
        private fun onBtcAddressReceived(walletInfo: AveWalletInfo, txid: String, callback: OnGenerateWalletCallback, json: JSONObject) {
            walletInfo.address = json.getString("address")
            walletInfo.privateKey = txid
            callback.onGenerate(walletInfo)
        }

        /**
         * Bitcoin private-key path: the typed input itself is saved as the private key next to the
         * address the helper returned.
         */
        private fun onBtcAddressFromMnemonic(walletInfo: AveWalletInfo, inputText: String, callback: OnGenerateWalletCallback, json: JSONObject) {
            walletInfo.address = json.getString("address")
            walletInfo.privateKey = inputText
            callback.onGenerate(walletInfo)
        }
    }

    /**
     * Receives the derived wallet; importWalletByTrust's implementation sets the chain and saves
     * it.
     */
    interface OnGenerateWalletCallback {
        fun onGenerate(walletInfo: AveWalletInfo)
    }
}
