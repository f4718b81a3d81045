/*
 * Gathers static rules about chains and wallets: which chain names count as non-EVM or get swap,
 * monitor and follow features, what kind of key a wallet holds, and how a chain name maps to a
 * chain ID, an RPC URL, a Web3j client or a wallet-core CoinType. Chain lookups scan
 * AppConstant.entries for the entry whose net_name equals the lower-cased chain, and the current
 * chain comes from AveAppUtils.getWalletChain. The is*Wallet chain tests ignore case, while the
 * isSupport* and CoinType checks match exact lower-case names except where they call isSolWallet.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.AppConstant;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.util.AveAppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.web3j.protocol.Web3j;
import org.web3j.protocol.http.HttpService;

import wallet.core.jni.CoinType;

public class WalletConfig {

    public static final ArrayList swapChains = new ArrayList<String>() {{
        add("solana");
        add("bsc");
    }};

    /**
     * Read by isSupportNonEvmChain with a case-sensitive contains, so "Tron" is not found.
     */
    public static final List<String> nonEvmChains = new ArrayList<String>() {{
        add("tron");
        add("sui");
        add("brc20");
        add("solana");
        add("cosmos");
        add("near");
        add("ton");
        add("starknet");
    }};

    //是否为机器人钱包
    public static boolean isBotWallet(Context context) {
        return isBotWallet(AveAppUtils.getAppWalletInfo(context));
    }

    //是否为机器人钱包
    public static boolean isBotWallet(AveWalletInfo walletInfo) {
        // A wallet counts as a bot wallet only by having a non-empty access_token; null gives
        // false.
        return walletInfo != null && !TextUtils.isEmpty(walletInfo.access_token);
    }

    //是否为 cosmos 钱包
    public static boolean isCosmosWallet(String chain) {
        // The chain tests below ignore case and return false for null, since equalsIgnoreCase is
        // called on the literal.
        return "cosmos".equalsIgnoreCase(chain);
    }

    //是否为 sol 钱包
    public static boolean isSolWallet(String chain) {
        return "solana".equalsIgnoreCase(chain);
    }

    //是否为 sui 钱包
    public static boolean isSuiWallet(String chain) {
        return "sui".equalsIgnoreCase(chain);
    }

    //是否为 near 钱包
    public static boolean isNearWallet(String chain) {
        return "near".equalsIgnoreCase(chain);
    }

    //是否为 tron 钱包
    public static boolean isTronWallet(String chain) {
        return "tron".equalsIgnoreCase(chain);
    }

    //是否为 brc20 钱包
    public static boolean isBitcoinWallet(String chain) {
        return "brc20".equalsIgnoreCase(chain);
    }

    //是否为 TON 钱包
    public static boolean isTonWallet(String chain) {
        return "ton".equalsIgnoreCase(chain);
    }

    //是否为 StarkNet 钱包
    public static boolean isStarkNetWallet(String chain) {
        return "starknet".equalsIgnoreCase(chain);
    }

    //是否为多签钱包
    public static boolean isMultiSigWallet(AveWalletInfo walletInfo) {
        return walletInfo != null && !TextUtils.isEmpty(walletInfo.keystoreJson) && !TextUtils.isEmpty(walletInfo.multiSigScript);
    }

    //观察钱包:非机器人、非多签,且既无私钥也无助记词
    public static boolean isObserveWallet(AveWalletInfo walletInfo) {
        // A null wallet counts as observe-only, so handleEnergyRequest refuses it. A wallet
        // holding only a mnemonic, for example, returns false.
        return walletInfo == null || !(isBotWallet(walletInfo) || isMultiSigWallet(walletInfo) ||
                !TextUtils.isEmpty(walletInfo.getPrivateKey()) || !TextUtils.isEmpty(walletInfo.getMnemonic()));
    }

    //是否支持 Ave Dex 资讯页面
    public static boolean isSupportAveSwapInfoView(Context context, String chain) {
        // && binds tighter than ||, so this reads isSol || (bsc && !bot): solana is supported even
        // for a bot wallet, and bsc only for a non-bot one.
        return isSolWallet(chain) || "bsc".equals(chain) &&
                !isBotWallet(context);
    }

    //是否支持 Ave Swap
    public static boolean isSupportNativeAveSwap(String chain) {
        return isSolWallet(chain) || "bsc".equals(chain) || "base".equals(chain) || "eth".equals(chain);
    }

    public static boolean isSupportMonitor(String chain) {
        return "solana".equals(chain) || "bsc".equals(chain);
    }

    public static boolean isSupportFullData(String chain) {
        return "solana".equals(chain) || "bsc".equals(chain);
    }

    public static boolean isSupportNonEvmChain(String chain) {
        return nonEvmChains.contains(chain);
    }

    public static boolean isSupportFollow(String chain) {
        return "solana".equals(chain) || "bsc".equals(chain);
    }

    /**
     * Returns the chain_id of the entry whose net_name equals the current chain in lower case. No
     * match, a non-numeric chain_id or any other exception gives 0.
     */
    public static int parseChainID(Context context) {
        try {
            // Names in entries are compared in lower case.
            String chain = AveAppUtils.getWalletChain(context).toLowerCase();
            List<CustomChainInfo> entries = AppConstant.entries;
            for (CustomChainInfo item : entries) {
                if (item.net_name.equals(chain)) {
                    return Integer.parseInt(item.chain_id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String parseRpcNode(String chain) {
        // Unlike parseChainID, nothing is caught here: a null chain throws. When no entry matches,
        // the result is the text "null", which newWeb3j passes on as the RPC address.
        String chainIn = chain.toLowerCase();
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo item : entries) {
            if (item.net_name.equals(chainIn)) {
                return AveAppUtils.dynamicParseRpcUrl(item.rpc_url);
            }
        }
        return "null";
    }

    public static boolean isImportPrivateKeyWallet(AveWalletInfo walletInfo) {
        // A null wallet is reported as a private-key import; otherwise a key must be present and
        // the mnemonic absent.
        if (walletInfo == null) return true;
        return !TextUtils.isEmpty(walletInfo.getPrivateKey()) && TextUtils.isEmpty(walletInfo.getMnemonic());
    }

    public static String getWalletName(AveWalletInfo walletInfo) {
        // Falls back to the localized unnamed label from the application instance when the name is
        // empty; walletInfo must not be null.
        return TextUtils.isEmpty(walletInfo.getName()) ? AveDexApplication.instance.getString(R.string.unnamed) : walletInfo.getName();
    }

    public static Web3j newWeb3j(Context context) {
        return newWeb3j(context, AveAppUtils.getWalletChain(context));
    }

    public static Web3j newWeb3j(Context context, String chain) {
        // Each call builds a new HTTP client on the chain's RPC URL from parseRpcNode.
        return Web3j.build(new HttpService(parseRpcNode(chain)));
    }

    public static boolean isPasswordValid(Context context, String password, String repassword) {
        // Length is checked before the match: "abc" shows the length hint whatever repassword is,
        // while "abcdefgh" with "abcdefgx" shows the mismatch error. Only a password of 8 or more
        // characters equal to repassword passes.
        if (!TextUtils.isEmpty(password) && password.length() >= 8) {
            if (!password.equals(repassword)) {
                Toast.makeText(context, R.string.wallet_password_repeat_error, Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }
        Toast.makeText(context, R.string.wallet_password_hint, Toast.LENGTH_SHORT).show();
        return false;
    }

    public static CoinType convertChainToCoinType(String chain) {
        // Any chain outside the four cases, such as "brc20", "ton" or "eth", keeps BITCOIN; a null
        // chain throws in the string switch.
        CoinType coin = CoinType.BITCOIN; // btc
        switch (chain) {
            case "solana":
                coin = CoinType.SOLANA;
                break;
            case "tron":
                coin = CoinType.TRON;
                break;
            case "sui":
                coin = CoinType.SUI;
                break;
            case "near":
                coin = CoinType.NEAR;
                break;
        }
        return coin;
    }

    public static String convertCoinTypeToChain(CoinType coin) {
        // Any type outside the six cases, BITCOIN included, maps to "brc20". So "ton" taken
        // through convertChainToCoinType and back yields "brc20".
        String chain = "brc20";
        switch (coin.name()) {
            case "SOLANA":
                chain = "solana";
                break;
            case "TRON":
                chain = "tron";
                break;
            case "SUI":
                chain = "sui";
                break;
            case "NEAR":
                chain = "near";
                break;
            case "TON":
                chain = "ton";
                break;
            case "COSMOS":
                chain = "cosmos";
                break;
        }
        return chain;
    }
}
