/*
 * Keeps the app's wallet list, custom chains and contact data consistent across three places: the
 * in-memory caches in AveCacheData, the greenDAO database and the backend HTTP endpoints. Wallets
 * pass through addWalletInfo, which dedupes them by address, reports them to the server, and then
 * writes an encrypted clone through insertLocalWalletInfo or updateLocalWalletInfo, so the cached
 * object stays usable in memory. Chain helpers decide which chains a wallet may use or switch to,
 * mostly by splitting chains into EVM-config and non-EVM families. Key helpers normalise hex
 * private keys, build Solana Base58 keypairs and sign the favourite-list binding message for EVM
 * or Solana wallets.
 */
package ai.ave.platform.util;

import ai.ave.platform.AppConstant;
import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.adapter.ChooseWalletAdapter;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.dapp.DAppSwapUtils;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.BotWalletAddress;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.model.FavouriteChainInfo;
import ai.ave.platform.model.MarketResponse;
import ai.ave.platform.model.WalletBalanceInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.AveWalletInfoDao;
import ai.ave.platform.ui.wallet.ContactBookInfo;
import ai.ave.platform.ui.wallet.StorageChainInfo;
import ai.ave.platform.ui.wallet.WalletConfig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.text.Charsets;

import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;
import org.web3j.crypto.WalletUtils;
import org.web3j.utils.Numeric;

import wallet.core.jni.AnyAddress;
import wallet.core.jni.Base58;
import wallet.core.jni.CoinType;
import wallet.core.jni.Curve;
import wallet.core.jni.PrivateKey;

public class AveWalletUtils {

    /**
     * Whitelist of net_name values that generateWalletSupportedChainList accepts from
     * AppConstant.entries.
     */
    public static final ArrayList<String> supportedChains = new ArrayList<String>() {
        {
            add("bsc");
            add("base");
            add("eth");
            add("core");
            add("solana");
        }
    };


    /**
     * Returns false and shows a toast if chainId already exists in AppConstant.entries. Otherwise
     * it writes the chain to the parentWallets cache, the database and the entries list, so
     * callers see it without reloading. Custom chains are always typed "evm", and the one
     * wrapped-asset address fills both the wmain and main fields.
     */
    public static boolean addCustomChain(Activity activity, String chainId, String rpcURL, String chainName, String wMainAssetAddress) {
        for (CustomChainInfo customChainInfo : AppConstant.entries) {
            if (customChainInfo.chain_id.equals(chainId)) {
                AveDialogUtils.showToast(R.string.chain_add_repeat_tips);
                return false;
            }
        }
        StorageChainInfo customChainData = new StorageChainInfo();
        customChainData.vmType = "evm";
        customChainData.rpcUrl = rpcURL;
        customChainData.chainId = chainId;
        customChainData.netName = chainName;
        customChainData.name = chainName;
        customChainData.wmainName = wMainAssetAddress;
        customChainData.mainName = wMainAssetAddress;
        AveCacheData.parentWallets.add(customChainData);
        ((AveDexApplication) activity.getApplication()).getDaoSession().getStorageChainInfoDao().insert(customChainData);
        AppConstant.entries.add(convertStorageChain(customChainData));
        return true;
    }

    /**
     * Returns null when an observe or multisig wallet with the same address (case-insensitive) is
     * already stored. Returns -1 when the wallet was newly inserted, or the list index it
     * replaced. A replacement keeps the stored row id, so the database update hits the same row.
     */
    public static Integer addWalletInfo(AveWalletInfo aveWalletInfo, int tagType) {
        aveWalletInfo.setEncrypted(true);
        int replaceIndex = -1;
        for (int i = 0; i < AveCacheData.walletList.size(); i++) {
            AveWalletInfo storedWallet = AveCacheData.walletList.get(i);
            if (storedWallet.getAddress().equalsIgnoreCase(aveWalletInfo.address)) {
                // The duplicate check looks at the incoming wallet's type, so other wallet types
                // silently replace the existing entry.
                if (WalletConfig.isObserveWallet(aveWalletInfo) || WalletConfig.isMultiSigWallet(aveWalletInfo)) {
                    AveDialogUtils.showToast(R.string.import_wallet_exist_tips);
                    return null;
                }
                // The loop does not break, so if several entries share the address, the last
                // matching index is the one replaced.
                aveWalletInfo.setId(storedWallet.id);
                replaceIndex = i;
            }
        }
        // Both tag requests go out before the local write and do not wait for their responses.
        if (tagType > 0) {
            AveWalletUtils.requestTagAveWallet(aveWalletInfo, tagType);
        }
        AveWalletUtils.requestTagAveWalletV2(aveWalletInfo);
        if (replaceIndex < 0) {
            // Push subscriptions are capped: a new EVM-config wallet is flagged for push only
            // while fewer than 15 stored wallets have push set, e.g. 14 flagged rows lets it
            // through, 15 does not.
            long pushCount = AveDexApplication.instance.getDaoSession().getAveWalletInfoDao().queryBuilder().where(AveWalletInfoDao.Properties.Push.eq(true)).count();
            if (pushCount < 15) {
                if (AveAppUtils.isEvmConfigChain(aveWalletInfo.chainDefault)) {
                    aveWalletInfo.push = true;
                }
            }
            AveCacheData.walletList.add(aveWalletInfo);
            // Insert happens after the cache add; insertLocalWalletInfo copies the generated row
            // id back onto this same cached object.
            insertLocalWalletInfo(aveWalletInfo);
            if (aveWalletInfo.push) {
                WebSocketControl.getInstance().subscribeAssetData(aveWalletInfo.address);
            }
        } else {
            AveCacheData.walletList.remove(replaceIndex);
            AveCacheData.walletList.add(replaceIndex, aveWalletInfo);
            updateLocalWalletInfo(aveWalletInfo);
        }
        // The multisig counter rises on both insert and replace paths.
        if (WalletConfig.isMultiSigWallet(aveWalletInfo)) {
            long num = SharedPreferenceUtils.getInstance(AveDexApplication.instance).getLong("key_multisig_wallet_num");
            SharedPreferenceUtils.getInstance(AveDexApplication.instance).saveLong("key_multisig_wallet_num", num + 1);
        }
        return replaceIndex;
    }


    public static boolean isUnsupportedChain(CustomChainInfo c) {
        // True when the chain's net_name is neither an EVM-config chain nor a non-EVM chain listed
        // as supported; used as the final filter of the supported-chain list.
        return !AveAppUtils.isEvmConfigChain(c.net_name) && !WalletConfig.isSupportNonEvmChain(c.net_name);
    }

    /**
     * Works on a clone so the cached wallet keeps its plain private key and mnemonic while only
     * the persisted copy is encrypted. Encryption runs only when the encrypted flag is set and
     * each field is non-empty; otherwise the clone is returned as is.
     */
    public static AveWalletInfo cloneEncryptWalletInfo(AveWalletInfo walletInfo) {
        AveWalletInfo cloneWalletInfo = walletInfo.clone();
        if (cloneWalletInfo.getEncrypted()) {
            String encryptPassword = AESEncrypt.getPasswordForToken();
            if (!TextUtils.isEmpty(cloneWalletInfo.getPrivateKey())) {
                cloneWalletInfo.setPrivateKey(AESEncrypt.encrypt(cloneWalletInfo.getPrivateKey(), encryptPassword, encryptPassword));
            }
            if (!TextUtils.isEmpty(cloneWalletInfo.getMnemonic())) {
                cloneWalletInfo.setMnemonic(AESEncrypt.encrypt(cloneWalletInfo.getMnemonic(), encryptPassword, encryptPassword));
            }
        }
        return cloneWalletInfo;
    }

    /**
     * Field-by-field copy from the database chain model to the runtime chain model used in
     * AppConstant.entries.
     */
    public static CustomChainInfo convertStorageChain(StorageChainInfo chainInfo) {
        CustomChainInfo customChainInfo = new CustomChainInfo();
        customChainInfo.vm_type = chainInfo.vmType;
        customChainInfo.rpc_url = chainInfo.rpcUrl;
        customChainInfo.chain_id = chainInfo.chainId;
        customChainInfo.net_name = chainInfo.netName;
        customChainInfo.name = chainInfo.name;
        customChainInfo.wmain_name = chainInfo.wmainName;
        customChainInfo.main_name = chainInfo.mainName;
        return customChainInfo;
    }

    /**
     * A wallet is the parent when its address equals the child's parent_wallet_address, ignoring
     * case.
     */
    public static boolean isParentWalletOf(AveWalletInfo wallet, AveWalletInfo childWallet) {
        return wallet.address.equalsIgnoreCase(childWallet.parent_wallet_address);
    }

    /**
     * Bot wallets get chain stubs built from their bot addresses, with only net_name set. Wallets
     * with no mnemonic, and observe wallets, get the whitelisted EVM entries when their default
     * chain is EVM-config, or otherwise the chains of the same type as the configured wallet
     * chain. Wallets with a mnemonic get every whitelisted entry, including solana.
     */
    public static ArrayList<CustomChainInfo> generateWalletSupportedChainList(Context context, AveWalletInfo walletInfo) {
        boolean chainSupported = AveAppUtils.isEvmConfigChain(walletInfo.chainDefault);
        // Despite its name this is true when the mnemonic is empty.
        boolean isMnemonic = TextUtils.isEmpty(walletInfo.mnemonic);
        boolean isObserve = WalletConfig.isObserveWallet(walletInfo);
        boolean isBot = WalletConfig.isBotWallet(walletInfo);

        ArrayList<CustomChainInfo> filtered = new ArrayList<>();
        if (isBot) {
            List<BotWalletAddress> walletList = BotWalletUtils.getSupportWallets(walletInfo);
            for (BotWalletAddress botWalletAddress : walletList) {
                CustomChainInfo targetChain = new CustomChainInfo();
                targetChain.net_name = botWalletAddress.chain;
                filtered.add(targetChain);
            }
        } else if (isMnemonic || isObserve) {
            if (chainSupported) {
                for (CustomChainInfo c : AppConstant.entries) {
                    if (supportedChains.contains(c.net_name) && c.vm_type.equalsIgnoreCase("evm")) {
                        filtered.add(c);
                    }
                }
            } else {
                String configChain = AveAppUtils.getWalletChain(context);
                filtered.addAll(AveAppUtils.parseSameTypeChainsV2(configChain));
            }
        } else {
            for (CustomChainInfo c : AppConstant.entries) {
                if (supportedChains.contains(c.net_name)) {
                    filtered.add(c);
                }
            }
        }
        // Applied to every branch, including the bot stubs, so a chain the app cannot handle never
        // reaches the caller.
        filtered.removeIf(AveWalletUtils::isUnsupportedChain);
        return filtered;
    }


    /**
     * Builds a JSON object with a "contact" list of saved contacts and a "wallet" list of the
     * user's own wallets as name/address pairs. Entries match the target chain when both sides are
     * EVM-config chains, or otherwise only by exact chain name.
     */
    public static String getContactBookAddressList(Context context, String chain) {
        ArrayList<ContactBookInfo> contactBookList = new ArrayList<>();
        ArrayList<ContactBookInfo> walletList = new ArrayList<>();
        // An empty chain falls back to the app's configured wallet chain.
        if (TextUtils.isEmpty(chain)) {
            chain = AveAppUtils.getWalletChain(context);
        }
        List<ContactBookInfo> contactBookInfos = ((AveDexApplication) context.getApplicationContext()).getDaoSession().getContactBookInfoDao().loadAll();
        if (contactBookInfos != null) {
            for (ContactBookInfo contactBookInfo : contactBookInfos) {
                if (AveAppUtils.isEvmConfigChain(chain)) {
                    if (AveAppUtils.isEvmConfigChain(contactBookInfo.chain)) {
                        contactBookList.add(contactBookInfo);
                        // continue stops an EVM contact from being added a second time by the
                        // exact-name check below.
                        continue;
                    }
                }
                if (contactBookInfo.chain.equals(chain)) {
                    contactBookList.add(contactBookInfo);
                }
            }
        }
        ArrayList<AveWalletInfo> aveWalletInfos = new ArrayList<>();
        for (AveWalletInfo walletInfo : AveCacheData.walletList) {
            if (AveAppUtils.isEvmConfigChain(chain)) {
                if (AveAppUtils.isEvmConfigChain(walletInfo.chainDefault)) {
                    aveWalletInfos.add(walletInfo);
                    continue;
                }
            }
            if (walletInfo.chainDefault.equals(chain)) {
                aveWalletInfos.add(walletInfo);
            }
        }
        for (AveWalletInfo walletInfo : aveWalletInfos) {
            ContactBookInfo contactBookInfo = new ContactBookInfo();
            contactBookInfo.contact_address = walletInfo.address;
            contactBookInfo.contact_name = walletInfo.name;
            walletList.add(contactBookInfo);
        }
        HashMap<String, List<ContactBookInfo>> map = new HashMap<>();
        map.put("contact", contactBookList);
        map.put("wallet", walletList);
        return JSON.toJSONString(map);
    }


    /**
     * Signs for the wallet currently selected in the app; may return null, see the two-argument
     * overload.
     */
    public static String getWalletSignature(Context context) {
        AveWalletInfo currentWallet = AveAppUtils.getAppWalletInfo(context);
        return AveWalletUtils.getWalletSignature(context, currentWallet);
    }

    /**
     * Formats the key as hex and then pads it through hexPrivateKeyFromString, because BigInteger
     * formatting drops leading zero digits.
     */
    public static String hexPrivateKeyFromKeyPair(ECKeyPair keyPair) {
        String hexString = Numeric.toHexStringWithPrefix(keyPair.getPrivateKey());
        return AveWalletUtils.hexPrivateKeyFromString(hexString);
    }

    /**
     * Keys shorter than 64 hex digits are left-padded with zeros to 64 digits, with a 0x prefix;
     * e.g. "0xabc" becomes "0x" followed by 61 zeros and "abc". Longer or full-length keys only
     * gain a 0x prefix if they lack one, and an empty or null input is returned unchanged.
     */
    public static String hexPrivateKeyFromString(String privateKeyHex) {
        if (!TextUtils.isEmpty(privateKeyHex) && Numeric.cleanHexPrefix(privateKeyHex).length() < 64) {
            String hexString = Numeric.cleanHexPrefix(privateKeyHex);
            BigInteger privateKeyBigInt = new BigInteger(hexString, 16);
            return Numeric.toHexStringWithPrefixZeroPadded(privateKeyBigInt, 64);
        } else {
            return !TextUtils.isEmpty(privateKeyHex) ? Numeric.prependHexPrefix(privateKeyHex) : privateKeyHex;
        }
    }

    /**
     * Produces the 64-byte Solana keypair encoding: private key bytes followed by the derived
     * Ed25519 public key, Base58-encoded without checksum.
     */
    public static String hexPrivateKeyToBase58(String hexPrivateKey) {
        PrivateKey privateKey = new PrivateKey(ai.ave.platform.dapp.Numeric.INSTANCE.hexStringToByteArray(hexPrivateKey));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            // use Solana Keypair (private key + public key)
            // first half is private key
            stream.write(privateKey.data());
            // second half is public key
            stream.write(privateKey.getPublicKeyEd25519().data());
        } catch (Exception e) {
            // ByteArrayOutputStream.write(byte[]) declares IOException, which forces this catch
            // even though the stream is in memory.
            e.printStackTrace();
        }
        return Base58.encodeNoCheck(stream.toByteArray());
    }

    /**
     * Persists an encrypted clone and stores the generated row id on the original, so later
     * updateLocalWalletInfo calls target that row.
     */
    public static void insertLocalWalletInfo(AveWalletInfo aveWalletInfo) {
        AveWalletInfo cloneWalletInfo = cloneEncryptWalletInfo(aveWalletInfo);
        aveWalletInfo.setId(AveDexApplication.instance.getDaoSession().getAveWalletInfoDao().insert(cloneWalletInfo));
    }

    /**
     * Checks are ordered: first the parent/child family rule, then wallets with a mnemonic or
     * observe wallets may switch to any chain. Private-key imports may move only between
     * EVM-config chains or stay on their own chain. Any other wallet type, such as a bot wallet,
     * returns false.
     */
    public static boolean isSupportSwitchChainWallet(AveWalletInfo aveWalletInfo, String chain) {
        if (aveWalletInfo != null && !TextUtils.isEmpty(aveWalletInfo.chainDefault)) {
            if (TextUtils.isEmpty(chain)) return false;
            // parent/child wallets cannot switch between EVM and non-EVM chains
            boolean isSupportSwitchChain = AveWalletUtils.isSwitchChainByParentChildWallet(aveWalletInfo, chain);
            if (!isSupportSwitchChain) {
                return false;
            }

            if (!TextUtils.isEmpty(aveWalletInfo.getMnemonic())) {
                return true;
            }
            if (WalletConfig.isObserveWallet(aveWalletInfo)) {
                return true;
            }
            if (WalletConfig.isImportPrivateKeyWallet(aveWalletInfo)) {
                if (AveAppUtils.isEvmConfigChain(aveWalletInfo.chainDefault) && AveAppUtils.isEvmConfigChain(chain)) {
                    return true;
                } else {
                    return TextUtils.equals(aveWalletInfo.chainDefault, chain);
                }
            }
        }
        return false;
    }

    /**
     * Returns true for missing input or an empty wallet list. A wallet with no parent and no
     * children is free to switch. Otherwise the target chain must be in the same EVM or non-EVM
     * family as the default chain, e.g. an EVM child wallet cannot switch to solana.
     */
    public static boolean isSwitchChainByParentChildWallet(AveWalletInfo currentWallet, String chain) {
        if (currentWallet == null || TextUtils.isEmpty(currentWallet.address) || TextUtils.isEmpty(chain)) {
            return true;
        }
        if (AveCacheData.walletList == null || AveCacheData.walletList.isEmpty()) {
            return true;
        }
        // Only wallets without a parent get the early exit; a child wallet always goes on to the
        // family check.
        if (TextUtils.isEmpty(currentWallet.parent_wallet_address)) {
            long count = AveCacheData.walletList.stream()
                    .filter(wallet -> AveWalletUtils.isParentWalletOf(currentWallet, wallet))
                    .count();
            if (count <= 0) {
                return true;
            }
        }
        if (AveAppUtils.isEvmConfigChain(currentWallet.chainDefault) && !AveAppUtils.isEvmConfigChain(chain)) {
            return false;
        }
        if (!AveAppUtils.isEvmConfigChain(currentWallet.chainDefault) && AveAppUtils.isEvmConfigChain(chain)) {
            return false;
        }
        return true;
    }

    public static boolean isTronChain(AveWalletInfo walletInfo) {
        return walletInfo != null && "tron".equals(walletInfo.chainDefault);
    }

    /**
     * Several chains are accepted without any format check. solana is validated through wallet
     * core, and every other chain falls through to the web3j EVM address check.
     */
    public static boolean isValidAddress(String chain, String address) {
        if ("vision".equals(chain) || "tron".equals(chain) || "sui".equals(chain)) {
            return true;
        }
        if (WalletConfig.isBitcoinWallet(chain)
                || WalletConfig.isCosmosWallet(chain)
                || "near".equalsIgnoreCase(chain)
                || "sei".equalsIgnoreCase(chain)
                || "ton".equalsIgnoreCase(chain)
                || WalletConfig.isStarkNetWallet(chain)) {
            return true;
        } else if ("solana".equalsIgnoreCase(chain)) {
            return AnyAddress.isValid(address, CoinType.SOLANA);
        } else {
            return WalletUtils.isValidAddress(address);
        }
    }

    /**
     * Accepts exactly 62 ASCII letters or digits and nothing else.
     */
    public static boolean isValidBrc20Address(String address) {
        String pattern = "^[0-9a-zA-Z]{62}$";
        return Pattern.matches(pattern, address);
    }

    /**
     * Maps a wallet to the address_type code sent to the backend; the order matters, so a wallet
     * with both mnemonic and private key reports 10.
     */
    public static int parseTagType(AveWalletInfo aveWalletInfo) {
        if (!TextUtils.isEmpty(aveWalletInfo.getMnemonic())) {
            return 10;
        } else if (!TextUtils.isEmpty(aveWalletInfo.getPrivateKey())) {
            return 11;
        } else if (WalletConfig.isObserveWallet(aveWalletInfo)) {
            return 14;
        } else if (WalletConfig.isBotWallet(aveWalletInfo)) {
            return 15;
        } else {
            return 0;
        }
    }

    /**
     * A 66-character value (0x plus 64 hex digits) is returned as is; any other length is
     * hex-decoded and read as UTF-8 text. Numeric.hexStringToByteArray accepts the value with or
     * without a 0x prefix.
     */
    public static String parseWeb3HexSignatureData(String data) {
        if (data.length() != 66) {
            byte[] bs = Numeric.hexStringToByteArray(data);
            return new String(bs, Charsets.UTF_8);
        }
        return data;
    }

    /**
     * Converts the chain list with supportedChainsToFavouriteChains and posts to the same endpoint
     * as postFavouriteChainsV2.
     */
    public static void postFavouriteChains(Context context, ArrayList<CustomChainInfo> s) {
        ArrayList<FavouriteChainInfo> chains = supportedChainsToFavouriteChains(s);
        HashMap<String, Object> params = new HashMap<>();
        params.put("chains", chains);
        OkHttpClientManager.getInstance().requestByPost(context, "/v1/chains/fav/add", params, new HttpResponseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    public static void postFavouriteChainsV2(Context context, ArrayList<FavouriteChainInfo> chains) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("chains", chains);
        OkHttpClientManager.getInstance().requestByPost(context, "/v1/chains/fav/add", params, new HttpResponseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Sends one "address-chain" id per cached wallet and fetches all balances in one request.
     */
    public static void requestBalance(Activity host, ChooseWalletAdapter walletAdapter, Dialog hostDialog) {
        if (AveCacheData.walletList == null || AveCacheData.walletList.isEmpty())
            return;
        List<String> user_ids = new ArrayList<>();
        for (AveWalletInfo aveWalletInfo : AveCacheData.walletList) {
            user_ids.add(aveWalletInfo.address + "-" + aveWalletInfo.chainDefault);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_ids", user_ids);
        OkHttpClientManager.getInstance().requestByPost(host, "/v3/users/balance/total", params, new HttpResponseCallback<List<WalletBalanceInfo>>() {
            @Override
            public void onSuccess(List<WalletBalanceInfo> walletBalanceInfos) {
                // The response arrives after a network delay, so the adapter is touched only if
                // the activity is still alive and the dialog is still showing.
                if (host != null && walletAdapter != null) {
                    if (!host.isFinishing() && !host.isDestroyed()) {
                        if (hostDialog != null && hostDialog.isShowing()) {
                            walletAdapter.setBalance(walletBalanceInfos);
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    /**
     * Sent by addWalletInfo only when the caller passes a positive tagType; it includes the
     * device's local IP and device id.
     */
    public static void requestTagAveWallet(AveWalletInfo aveWalletInfo, int addressType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("address", aveWalletInfo.getAddress());
        params.put("chain", aveWalletInfo.getChainDefault());
        params.put("local_ip", AveDeviceUtils.getIpAddress(AveDexApplication.instance));
        params.put("device_id", AveAppUtils.generateDeviceId(AveDexApplication.instance));
        params.put("address_type", addressType);
        OkHttpClientManager.getInstance().requestByPost(AveDexApplication.instance, "/v2/users/aveWalletAddress", params, new HttpResponseCallback<MarketResponse>() {
            @Override
            public void onSuccess(MarketResponse response) {

            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    /**
     * Sent for every added wallet; its address_type comes from parseTagType rather than from the
     * caller.
     */
    public static void requestTagAveWalletV2(AveWalletInfo aveWalletInfo) {
        HashMap<String, Object> network = new HashMap<>();
        network.put("type", HardwareUtils.getNetworkType(AveDexApplication.instance));
        HashMap<String, Object> params = new HashMap<>();
        params.put("address", aveWalletInfo.getAddress());
        params.put("address_type", AveWalletUtils.parseTagType(aveWalletInfo));
        params.put("chain", aveWalletInfo.getChainDefault());
        params.put("platform", "Android");
        params.put("is_virtual", HardwareUtils.isRunningEmulator());
        params.put("is_rooted", HardwareUtils.isRunningRoot());
        params.put("os_version", Build.VERSION.SDK_INT + "");
        params.put("device_model", Build.MODEL);
        params.put("network", network);
        params.put("app_version", AveAppUtils.getVersionName(AveDexApplication.instance));
        OkHttpClientManager.getInstance().requestByPost(AveDexApplication.instance, "/v2/users/walletdevice", params, new HttpResponseCallback<MarketResponse>() {
            @Override
            public void onSuccess(MarketResponse response) {

            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    /**
     * Returns true when a known RPC error was mapped to a localized toast; otherwise shows the raw
     * message and returns false. The gas case matches by prefix, while the overdraft case must
     * match the whole text, ignoring case.
     */
    public static boolean showTransactionErrorToast(Context context, String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage) && errorMessage.startsWith("insufficient funds for gas")) {
            AveDialogUtils.showToast(R.string.Insufficient_service_charge);
            return true;
        } else if ("transaction would cause overdraft".equalsIgnoreCase(errorMessage)) {
            AveDialogUtils.showToast(R.string.rpc_failed_tips);
            return true;
        }
        AveDialogUtils.showToast(errorMessage);
        return false;
    }

    /**
     * Keeps only chain_id and net_name; net_name becomes chain_name.
     */
    public static ArrayList<FavouriteChainInfo> supportedChainsToFavouriteChains(ArrayList<CustomChainInfo> supportedChains) {
        ArrayList<FavouriteChainInfo> favouriteChains = new ArrayList<>();
        for (CustomChainInfo c : supportedChains) {
            FavouriteChainInfo sc = new FavouriteChainInfo();
            sc.chain_id = c.chain_id;
            sc.chain_name = c.net_name;
            favouriteChains.add(sc);
        }
        return favouriteChains;
    }

    /**
     * Updates by the clone's id, so the wallet must already carry the row id set by
     * insertLocalWalletInfo or taken from the stored wallet.
     */
    public static void updateLocalWalletInfo(AveWalletInfo aveWalletInfo) {
        AveWalletInfo cloneWalletInfo = cloneEncryptWalletInfo(aveWalletInfo);
        AveDexApplication.instance.getDaoSession().getAveWalletInfoDao().update(cloneWalletInfo);
    }

    /**
     * Each wallet is encrypted into its own clone, then all are written in a single saveInTx
     * transaction, which inserts or replaces each row by id.
     */
    public static void updateLocalWalletInfoList(List<AveWalletInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        ArrayList<AveWalletInfo> cloneWalletInfoList = new ArrayList<>();
        for (AveWalletInfo walletInfo : list) {
            AveWalletInfo cloneWalletInfo = cloneEncryptWalletInfo(walletInfo);
            cloneWalletInfoList.add(cloneWalletInfo);
        }
        AveDexApplication.instance.getDaoSession().getAveWalletInfoDao().saveInTx(cloneWalletInfoList);
    }


    /**
     * Changes only the keystore JSON of the stored row, loaded straight from the database. The
     * in-memory wallet list is not refreshed here.
     */
    public static void updateMultiSignInfo(long id, String json) {
        AveWalletInfo walletInfo = AveDexApplication.instance.getDaoSession().getAveWalletInfoDao().load(id);
        if (walletInfo != null) {
            walletInfo.setKeystoreJson(json);
            AveDexApplication.instance.getDaoSession().getAveWalletInfoDao().update(walletInfo);
        }
    }

    public static boolean isTronChain(String chain) {
        return "tron".equals(chain);
    }


    /**
     * Returns null for null or Bitcoin wallets, for bot wallets, and for observe wallets with no
     * stored signature. EVM wallets sign a prefixed message that contains the lowercased address.
     * Solana wallets sign the same text with the address unchanged, using the hex private key on
     * Ed25519.
     */
    public static String getWalletSignature(Context context, AveWalletInfo wallet) {
        String signature = null;
        if (wallet != null && !WalletConfig.isBitcoinWallet(wallet.chainDefault)) {
            // observe wallets reuse their stored signature, bot wallets cannot sign
            if (WalletConfig.isObserveWallet(wallet) || WalletConfig.isBotWallet(wallet)) {
                if (WalletConfig.isObserveWallet(wallet) && !TextUtils.isEmpty(wallet.getSignature())) {
                    signature = wallet.getSignature();
                }
            } else if (AveAppUtils.isEvmConfigChain(wallet.chainDefault)) {
                String message = String.format("Ave.ai requests %s address signature to bind favorite list", wallet.address.toLowerCase());
                byte[] messageToSign = message.getBytes(StandardCharsets.UTF_8);
                Sign.SignatureData data = Sign.signPrefixedMessage(messageToSign, DAppSwapUtils.getKeyPairFromWallet(context, wallet));
                // Joins r (with 0x), s and v into one 0x-prefixed hex string, in r-s-v order.
                signature = Numeric.toHexString(data.getR()) + Numeric.toHexStringNoPrefix(data.getS()) + Numeric.toHexStringNoPrefix(data.getV());
            } else if (WalletConfig.isSolWallet(wallet.chainDefault)) {
                String message = String.format("Ave.ai requests %s address signature to bind favorite list", wallet.address);
                signature = Base58.encodeNoCheck(new PrivateKey(Numeric.hexStringToByteArray(wallet.getPrivateKey())).sign(message.getBytes(), Curve.ED25519));
            }
        }
        return signature;
    }
}
