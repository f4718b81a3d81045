/*
 * Creates a multi-chain wallet from a newly generated mnemonic, or re-derives the address and
 * private key for another chain from a wallet's stored mnemonic, writing the results into the
 * caller's AveWalletInfo. Both public methods do their work on a new thread. EVM chains use web3j
 * BIP44 derivation. Bitcoin and StarkNet are handed to JS helpers started with runOnUiThread and
 * report through nested callbacks. Every other chain uses Trust Wallet Core's HDWallet. Results
 * from the worker path are posted with runOnUiThread, while the two early rejections in
 * switchWalletChain call back directly on the caller's thread.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.R
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveWalletUtils
import ai.ave.platform.util.BotWalletUtils
import ai.ave.platform.wallet.chain.btc.BitcoinDerivationPath
import ai.ave.platform.wallet.chain.btc.BtcWalletJsHelper
import ai.ave.platform.wallet.chain.starknet.StarkNetJsHelper
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import java.io.File
import java.security.InvalidParameterException
import java.util.Locale
import org.ton.ton4j.address.Address
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Bip44WalletUtils
import org.web3j.crypto.Keys
import org.web3j.crypto.MnemonicUtils
import org.web3j.utils.Numeric
import wallet.core.jni.Base58
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet

/**
 * 类描述: 钱包创建与切链助手 — 处理 EVM/BTC/StarkNet/Solana/TON 多链钱包的创建与切换。
 * 创建与切链在后台线程中进行，结果通过 runOnUiThread 回到主线程。
 */
class WalletCreatingHelper private constructor() {

    /**
     * 回调接口 — 创建/切换链的结果通知。
     */
    interface OnWalletCreatedCallback {
        /** 钱包创建成功 */
        fun onCreated(walletInfo: AveWalletInfo?, subWalletList: ArrayList<AveWalletInfo>?)

        /** 错误 */
        fun onError(message: String)
    }

    /**
     * Loads the Trust Wallet Core native library, which HDWallet, CoinType and Base58 need in both
     * public methods. The constructor is private and the companion creates the only instance, so
     * this runs once.
     */
    init {
        System.loadLibrary("TrustWalletCore")
    }

    /**
     * 从主钱包派生子钱包。
     *
     * @param context      上下文
     * @param mainWallet   主钱包
     * @param mainKeyPair  主钱包密钥对
     * @param subWalletCount 子钱包数量
     * @return 派生的子钱包列表
     */
    private fun deriveSubWallets(
        context: Activity,
        mainWallet: AveWalletInfo,
        mainKeyPair: Bip32ECKeyPair,
        subWalletCount: Int,
    ): ArrayList<AveWalletInfo> {
        // Returns exactly subWalletCount wallets with address indices 1..count. For example, a
        // count of 3 yields names ending in 1, 2 and 3 and paths m/44'/60'/0'/0/1 through /3.
        // Index 0 is left to the main wallet, which web3j's generateBip44KeyPair derives at the
        // last index 0.
        val wallets: ArrayList<AveWalletInfo> = ArrayList()
        for (i in 0 until subWalletCount) {
            // The fifth element is a placeholder; it is replaced with i + 1 below, before
            // derivation.
            val keys = intArrayOf(
                0x80000000.toInt() or 44,    // 44'
                0x80000000.toInt() or 60,    // 60'
                0x80000000.toInt() or 0,     // 0'
                0,
                i,
            )
            val walletInfo = AveWalletInfo()
            // Each sub-wallet is linked to its parent by the parent's address and inherits the
            // parent's default chain and password, but it gets no mnemonic.
            walletInfo.setParent_wallet_address(mainWallet.getAddress())
            walletInfo.setChainDefault(mainWallet.getChainDefault())
            walletInfo.setName(context.getString(R.string.sub_wallet) + (i + 1))
            walletInfo.setAddress_index(i + 1)
            // 子钱包序号从 1 开始
            keys[4] = i + 1
            walletInfo.setPassword(mainWallet.getPassword())

            // The same path SubWalletManagerActivity derives for index i + 1.
            val child = Bip32ECKeyPair.deriveKeyPair(mainKeyPair, keys)
            val privateKeyHex = AveWalletUtils.hexPrivateKeyFromKeyPair(child)
            Log.e("yf", "public key: " + Numeric.toHexString(child.getPublicKey().toByteArray()))
            // Keys.getAddress returns the 20-byte address as hex without a prefix, so "0x" is
            // prepended here and in the other EVM branches.
            val address = "0x" + Keys.getAddress(child)
            Log.e("yf", "address: $address")
            walletInfo.setAddress(address)
            walletInfo.setPrivateKey(privateKeyHex)
            wallets.add(walletInfo)
        }
        return wallets
    }

    /**
     * 从异常获取友好的错误信息。
     */
    private fun getErrorMessage(context: Context, error: Throwable): String {
        // A null or empty exception message falls back to the default error text.
        var msg: String = if (TextUtils.isEmpty(error.message)) {
            context.getString(R.string.default_error_msg)
        } else {
            error.message ?: context.getString(R.string.default_error_msg)
        }
        // InvalidParameterException always maps to the mnemonic error text, replacing any message
        // the exception carried.
        if (error is InvalidParameterException) {
            msg = context.getString(R.string.mnemonic_error)
        }
        return msg
    }

    /**
     * 创建新钱包（生成新助记词）。
     */
    fun createWallet(
        context: Activity,
        chain: String,
        aveWalletInfo: AveWalletInfo,
        callback: OnWalletCreatedCallback,
    ) {
        // Each throwable raised synchronously on this thread ends in the catch below. Failures
        // inside the asynchronous JS helper callbacks are outside this try.
        Thread {
            try {
                // Only the EVM branch can fill this list, and only when a positive sub-wallet
                // count is set. Every other chain reports null.
                var subWallets: ArrayList<AveWalletInfo>? = null
                if (AveAppUtils.isEvmConfigChain(chain)) {
                    // The wallet file goes to externalCacheDir. Only its mnemonic is used
                    // afterwards, so the file is deleted right away.
                    val bip44Wallet = Bip44WalletUtils.generateBip44Wallet("", context.externalCacheDir)
                    val mnemonic = bip44Wallet.getMnemonic()
                    File(context.externalCacheDir, bip44Wallet.filename).delete()
                    // An empty BIP39 passphrase is used here and again in switchWalletChain, so
                    // both derive the same keys from the same mnemonic.
                    val seed = MnemonicUtils.generateSeed(mnemonic, "")
                    val mainKeyPair = Bip32ECKeyPair.generateKeyPair(seed)
                    val childKeyPair = Bip44WalletUtils.generateBip44KeyPair(mainKeyPair)
                    val privateKeyHex = AveWalletUtils.hexPrivateKeyFromKeyPair(childKeyPair)
                    Log.e("yf", "public key: " + Numeric.toHexString(childKeyPair.getPublicKey().toByteArray()))
                    val address = "0x" + Keys.getAddress(childKeyPair)
                    Log.e("yf", "address: $address")
                    // Every EVM chain is stored with "bsc" as its default chain, whichever EVM
                    // chain was requested.
                    aveWalletInfo.setChainDefault("bsc")
                    aveWalletInfo.setAddress(address)
                    aveWalletInfo.setMnemonic(mnemonic)
                    aveWalletInfo.setPrivateKey(privateKeyHex)
                    val count = aveWalletInfo.getSub_wallet_count()
                    if (count > 0) {
                        subWallets = deriveSubWallets(context, aveWalletInfo, mainKeyPair, count)
                    }
                } else {
                    // 128 bits of entropy produce a 12-word BIP39 mnemonic with an empty
                    // passphrase.
                    val wallet = HDWallet(128, "")
                    val isBtc = WalletConfig.isBitcoinWallet(chain)
                    // Bitcoin wallets are stored under the chain name "brc20"; other chains keep
                    // the requested name.
                    aveWalletInfo.setChainDefault(if (isBtc) "brc20" else chain)
                    aveWalletInfo.setMnemonic(wallet.mnemonic())
                    if (isBtc) {
                        // The Bitcoin result arrives through nested callbacks: first the
                        // taproot-path private key, then the address derived from it, and only
                        // then onCreated. This is why the final check below skips this branch.
                        context.runOnUiThread(Runnable {
                            BtcWalletJsHelper.getInstance().exportPrivateKey(
                                aveWalletInfo.getMnemonic(),
                                BitcoinDerivationPath.TAPROOT.getPath(),
                            ) { taprootKey ->
                                aveWalletInfo.setPrivateKey(taprootKey)
                                BtcWalletJsHelper.getInstance().exportAddressAndPubKey(
                                    taprootKey,
                                    "segwit_taproot",
                                ) { addressInfo ->
                                    aveWalletInfo.setAddress(addressInfo.getString("address"))
                                    context.runOnUiThread {
                                        callback.onCreated(aveWalletInfo, subWallets)
                                    }
                                }
                            }
                        })
                    } else if (WalletConfig.isStarkNetWallet(chain)) {
                        // StarkNet derives its own address and key from the mnemonic. Its failure
                        // path reports the literal "error" rather than a localized string.
                        context.runOnUiThread(Runnable {
                            StarkNetJsHelper.createWalletByMnemonic(
                                wallet.mnemonic(),
                                object : StarkNetJsHelper.OnWalletCallback {
                                    override fun onError() {
                                        context.runOnUiThread { callback.onError("error") }
                                    }

                                    override fun walletInfo(address: String, privateKey: String) {
                                        aveWalletInfo.setAddress(address)
                                        aveWalletInfo.setPrivateKey(privateKey)
                                        context.runOnUiThread {
                                            callback.onCreated(aveWalletInfo, subWallets)
                                        }
                                    }
                                },
                            )
                        })
                    } else {
                        // The CoinType enum name is the chain in upper case, so "solana" becomes
                        // "SOLANA". An unknown name makes valueOf throw, and the catch reports it
                        // through getErrorMessage.
                        var coinName = chain
                        if (isBtc) {
                            coinName = "BITCOIN"
                        } else {
                            coinName = chain.uppercase(Locale.getDefault())
                        }
                        val coinType = CoinType.valueOf(coinName)
                        if (CoinType.SOLANA == coinType) {
                            // Solana uses the fully hardened path m/44'/501'/0'/0'. Its address is
                            // the Base58 encoding of the raw public key with no checksum.
                            val solKey = wallet.getKey(coinType, "m/44'/501'/0'/0'")
                            val pubKey = solKey.getPublicKey(CoinType.SOLANA).data()
                            aveWalletInfo.setAddress(Base58.encodeNoCheck(pubKey))
                            // Numeric.toHexString adds a "0x" prefix to the raw private key bytes.
                            aveWalletInfo.setPrivateKey(Numeric.toHexString(solKey.data()))
                        } else {
                            aveWalletInfo.setAddress(wallet.getAddressForCoin(coinType))
                            // TON addresses are re-rendered through ton4j as user-friendly,
                            // URL-safe and non-bounceable. The chainDefault set above equals chain
                            // on this path.
                            if (WalletConfig.isTonWallet(aveWalletInfo.getChainDefault())) {
                                aveWalletInfo.setAddress(
                                    Address(aveWalletInfo.getAddress()).toString(true, true, false),
                                )
                            }
                            aveWalletInfo.setPrivateKey(Numeric.toHexString(wallet.getKeyForCoin(coinType).data()))
                        }
                    }
                }
                // Only the synchronous branches (EVM, Solana and other HDWallet coins) report
                // here. Bitcoin and StarkNet deliver from their own callbacks, and excluding them
                // keeps onCreated from firing twice.
                if (AveAppUtils.isEvmConfigChain(chain) ||
                    !(WalletConfig.isBitcoinWallet(chain) || WalletConfig.isStarkNetWallet(chain))
                ) {
                    context.runOnUiThread { callback.onCreated(aveWalletInfo, subWallets) }
                }
            } catch (e: Throwable) {
                // The message is resolved on the UI thread; the stack trace is printed from the
                // worker.
                context.runOnUiThread { callback.onError(getErrorMessage(context, e)) }
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * 切换钱包当前链。
     */
    fun switchWalletChain(
        context: Activity,
        chain: String,
        aveWalletInfo: AveWalletInfo,
        callback: OnWalletCreatedCallback,
    ) {
        // Both checks run before any thread starts, so a rejection is reported synchronously on
        // the caller's thread and the wallet is left unchanged.
        if (!AveWalletUtils.isSwitchChainByParentChildWallet(aveWalletInfo, chain)) {
            val msg = context.getString(R.string.toast_not_exist_chain_text)
            callback.onError(msg)
            return
        }
        if (WalletConfig.isMultiSigWallet(aveWalletInfo)) {
            val msg = context.getString(R.string.toast_not_support_change_chain_text)
            callback.onError(msg)
            return
        }

        Thread {
            // The address is captured before switching so tempCallback can tell whether it
            // changed. For example, moving from an EVM chain to Solana changes it and triggers
            // both tag requests, while moving between two EVM chains keeps the same address and
            // sends none.
            val targetAddress = aveWalletInfo.getAddress()
            val tempCallback = object : OnWalletCreatedCallback {
                override fun onCreated(walletInfo: AveWalletInfo?, subWallets: ArrayList<AveWalletInfo>?) {
                    if (aveWalletInfo.getAddress() != targetAddress) {
                        AveWalletUtils.requestTagAveWallet(aveWalletInfo, 1)
                        AveWalletUtils.requestTagAveWalletV2(aveWalletInfo)
                    }
                    // The shared aveWalletInfo is passed on rather than the walletInfo argument;
                    // every caller in this method passes that same object.
                    callback.onCreated(aveWalletInfo, subWallets)
                }

                override fun onError(message: String) {
                    callback.onError(message)
                }
            }
            try {
                // Bot wallets skip key derivation. The address for the target chain comes from
                // BotWalletUtils on the UI thread, and return@Thread ends the worker.
                if (WalletConfig.isBotWallet(aveWalletInfo)) {
                    context.runOnUiThread {
                        aveWalletInfo.setChainDefault(chain)
                        aveWalletInfo.setAddress(BotWalletUtils.fetchAddress(aveWalletInfo, chain))
                        AveAppUtils.updateCacheWhenSwitchChain(context, chain, aveWalletInfo)
                        tempCallback.onCreated(aveWalletInfo, null)
                    }
                    return@Thread
                }

                var subWallets: ArrayList<AveWalletInfo>? = null
                if (AveAppUtils.isEvmConfigChain(chain)) {
                    // Keys are re-derived only when leaving a non-EVM chain. Between EVM chains
                    // the address and key already stored are the shared index-0 account, so they
                    // are kept.
                    if (!AveAppUtils.isEvmConfigChain(aveWalletInfo.getChainDefault())) {
                        val seed = MnemonicUtils.generateSeed(aveWalletInfo.getMnemonic(), "")
                        val mainKeyPair = Bip32ECKeyPair.generateKeyPair(seed)
                        val childKeyPair = Bip44WalletUtils.generateBip44KeyPair(mainKeyPair)
                        val privateKeyHex = AveWalletUtils.hexPrivateKeyFromKeyPair(childKeyPair)
                        Log.e("yf", "public key: " + Numeric.toHexString(childKeyPair.getPublicKey().toByteArray()))
                        val address = "0x" + Keys.getAddress(childKeyPair)
                        Log.e("yf", "address: $address")
                        aveWalletInfo.setAddress(address)
                        aveWalletInfo.setPrivateKey(privateKeyHex)
                    }
                    // The cache update comes before the callback on every successful branch, so
                    // listeners see the cache for the new chain.
                    context.runOnUiThread {
                        AveAppUtils.updateCacheWhenSwitchChain(context, chain, aveWalletInfo)
                        tempCallback.onCreated(aveWalletInfo, subWallets)
                    }
                } else {
                    // HDWallet is rebuilt from the stored mnemonic with the same empty passphrase
                    // used at creation. The branches below therefore reproduce the addresses that
                    // createWallet derived.
                    val wallet = HDWallet(aveWalletInfo.getMnemonic(), "")
                    // This uses the same taproot private-key, then address sequence as
                    // createWallet, with the cache update added before reporting.
                    if (WalletConfig.isBitcoinWallet(chain)) {
                        context.runOnUiThread {
                            BtcWalletJsHelper.getInstance().exportPrivateKey(
                                aveWalletInfo.getMnemonic(),
                                BitcoinDerivationPath.TAPROOT.getPath(),
                            ) { taprootKey ->
                                aveWalletInfo.setPrivateKey(taprootKey)
                                BtcWalletJsHelper.getInstance().exportAddressAndPubKey(
                                    taprootKey,
                                    "segwit_taproot",
                                ) { addressInfo ->
                                    aveWalletInfo.setAddress(addressInfo.getString("address"))
                                    context.runOnUiThread {
                                        AveAppUtils.updateCacheWhenSwitchChain(context, chain, aveWalletInfo)
                                        tempCallback.onCreated(aveWalletInfo, subWallets)
                                    }
                                }
                            }
                        }
                    } else if (WalletConfig.isStarkNetWallet(chain)) {
                        context.runOnUiThread {
                            // The loading dialog stays up while StarkNet derives and is dismissed
                            // in both the success and the error callback.
                            val progressDialog = AveDialogUtils.showAveLoadingDialog(context)
                            StarkNetJsHelper.createWalletByMnemonic(
                                wallet.mnemonic(),
                                object : StarkNetJsHelper.OnWalletCallback {
                                    override fun walletInfo(address: String, privateKey: String) {
                                        progressDialog.dismiss()
                                        aveWalletInfo.setAddress(address)
                                        aveWalletInfo.setPrivateKey(privateKey)
                                        context.runOnUiThread {
                                            AveAppUtils.updateCacheWhenSwitchChain(context, chain, aveWalletInfo)
                                            tempCallback.onCreated(aveWalletInfo, subWallets)
                                        }
                                    }

                                    override fun onError() {
                                        context.runOnUiThread {
                                            progressDialog.dismiss()
                                            val msg = context.getString(R.string.operate_failed)
                                            tempCallback.onError(msg)
                                        }
                                    }
                                },
                            )
                        }
                    } else {
                        // Unlike createWallet, there is no Bitcoin name mapping here, because
                        // Bitcoin is handled above. Unknown chain names throw and reach the catch.
                        val coinType = CoinType.valueOf(chain.uppercase(Locale.getDefault()))
                        if (CoinType.SOLANA == coinType) {
                            val solKey = wallet.getKey(coinType, "m/44'/501'/0'/0'")
                            val pubKey = solKey.getPublicKey(CoinType.SOLANA).data()
                            aveWalletInfo.setAddress(Base58.encodeNoCheck(pubKey))
                            aveWalletInfo.setPrivateKey(Numeric.toHexString(solKey.data()))
                        } else {
                            aveWalletInfo.setAddress(wallet.getAddressForCoin(coinType))
                            // The TON check uses the target chain, because chainDefault is not
                            // changed anywhere in this method.
                            if (WalletConfig.isTonWallet(chain)) {
                                aveWalletInfo.setAddress(
                                    Address(aveWalletInfo.getAddress()).toString(true, true, false),
                                )
                            }
                            aveWalletInfo.setPrivateKey(Numeric.toHexString(wallet.getKeyForCoin(coinType).data()))
                        }
                        context.runOnUiThread {
                            AveAppUtils.updateCacheWhenSwitchChain(context, chain, aveWalletInfo)
                            tempCallback.onCreated(aveWalletInfo, subWallets)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Errors here also go through tempCallback, which forwards them unchanged to the
                // caller's callback.
                context.runOnUiThread { tempCallback.onError(getErrorMessage(context, e)) }
                e.printStackTrace()
            }
        }.start()
    }

    companion object {
        /**
         * The instance is created on first access under Kotlin's default synchronized lazy mode,
         * so the native library is loaded once before either method runs.
         */
        val instance: WalletCreatingHelper by lazy { WalletCreatingHelper() }
    }
}
