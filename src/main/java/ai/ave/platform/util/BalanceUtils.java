/*
 * Gathers a wallet's token balances for many chains from HTTP services and JSON-RPC nodes, merges
 * them with token entries kept in the local database, prices them and reports through callback
 * interfaces. requestTokenListV3 picks a path by chain. Most paths end in requestTokenPrice, which
 * fills prices, sorts by USD value and calls IBalanceCallback. The path through requestUserTokens
 * runs mergeWalletBalances, which uses the shared AveCacheData.pendingWallets list and, on chains
 * without a Debank id, a batched RPC call on a background thread. CoinInfo objects are changed in
 * place throughout. Any path that hops back through runOnUiThread needs an Activity as its
 * context.
 */
package ai.ave.platform.util;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.SuiRpcMetadata;
import ai.ave.platform.model.SuiRpcObjectBalance;
import ai.ave.platform.model.TxsInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.BalanceTokenInfo;
import ai.ave.platform.ui.wallet.StorageChainInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.wallet.SuiTransactionUtils;
import ai.ave.platform.wallet.chain.starknet.StarkNetObj;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.ton.ton4j.address.Address;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint8;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.crypto.WalletUtils;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.admin.Admin;
import org.web3j.protocol.core.BatchRequest;
import org.web3j.protocol.core.BatchResponse;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.Request;
import org.web3j.protocol.core.Response;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthCall;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Numeric;

public class BalanceUtils {

    /**
     * Receives the final token list. On several failure paths this is null, and on some empty
     * replies it is an empty list.
     */
    public interface IBalanceCallback {
        void onResult(List<CoinInfo> tokens);
    }


    /**
     * Receives the same coins list the caller passed in, with amounts changed in place. The flag
     * is true when at least one coin that is not hidden got a new balance.
     */
    public interface IBatchBalanceCallback {
        void onResult(String address, String chain, List<CoinInfo> coins,
                      boolean hasShowTokenChanged);
    }

    /**
     * Receives the JSON text of a Sui coin metadata result, or null when the request failed or had
     * no result.
     */
    public interface IRpcStringCallback {
        void onResult(String result);
    }

    /**
     * True when the netName of a stored parent wallet equals the chain exactly, case included. A
     * null or empty list gives false.
     */
    public static boolean isCustomChain(String chainDefault) {
        if (AveCacheData.parentWallets != null && !AveCacheData.parentWallets.isEmpty()) {
            for (StorageChainInfo chain : AveCacheData.parentWallets) {
                if (chain.netName.equals(chainDefault)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True for the all-e address or for the main-token address AveAppUtils gives for the chain.
     * The comparison is case-sensitive, and an empty address gives false.
     */
    public static boolean isMainToken(String address, String chain) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        if ("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equals(address) || address.equals(AveAppUtils.parseMainTokenAddress(chain))) {
            return true;
        }
        return false;
    }

    /**
     * True when text entered as an address is a hex private key or a BIP-39 mnemonic instead, on
     * any chain.
     */
    public static boolean isPrivateKeyOrMnemonic(String chain, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return WalletUtils.isValidPrivateKey(text.trim()) || MnemonicUtils.validateMnemonic(text.trim());
    }

    /**
     * Unlike isMainToken, the chain is ignored here, so only the all-e address counts as the main
     * token.
     */
    public static boolean isMainTokenForWeb3(String address, String chain) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        return "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equals(address);
    }

    /**
     * Chains without a Debank chain id take the local path. mergeWalletBalances then reads
     * balances over RPC, and requestTokenList skips Debank.
     */
    public static boolean isNotSupportedChainOnDebank(String chainDefault) {
        String parseDebankChainId = AveAppUtils.parseDebankChainId(chainDefault);
        return TextUtils.isEmpty(parseDebankChainId);
    }

    /**
     * Any userSource other than -1, including 0, counts as added by the user. convertFromCoinInfo
     * and convertFromTxsInfo write 1 or -1.
     */
    public static boolean isUserAddedToken(BalanceTokenInfo b) {
        return !(b.userSource == -1);
    }

    public static boolean isValidToken(CoinInfo coin) {
        return !coin.is_hidden;
    }

    /**
     * Keeps the tokens that are not hidden, in their order. A null input gives an empty list,
     * never null.
     */
    public static ArrayList<CoinInfo> filterBalance(List<CoinInfo> tokens) {
        ArrayList<CoinInfo> result = new ArrayList<>();
        if (tokens != null) {
            for (CoinInfo token : tokens) {
                if (isValidToken(token)) {
                    result.add(token);
                }
            }
        }
        return result;
    }

    /**
     * Keeps only hidden tokens whose amount is above zero, for listing hidden holdings. A null
     * input gives an empty list.
     */
    public static ArrayList<CoinInfo> filterUnselectedBalanceWithoutZero(List<CoinInfo> tokens) {
        ArrayList<CoinInfo> result = new ArrayList<>();
        if (tokens != null) {
            for (CoinInfo token : tokens) {
                if (!isValidToken(token) && token.amount > 0) {
                    result.add(token);
                }
            }
        }
        return result;
    }

    /**
     * Sums amount times price over tokens that are not hidden. For example, 2 at 1.5 plus a hidden
     * 10 at 3 gives 3.0.
     */
    public static double value(List<CoinInfo> tokens) {
        double sum = 0;
        if (tokens != null) {
            for (CoinInfo token : tokens) {
                if (isValidToken(token)) {
                    sum += token.amount * token.price;
                }
            }
        }
        return sum;
    }

    /**
     * Posts one fixed token id to the price endpoint. The reply is keyed by that id with '-'
     * turned into '_'. Every token in the list receives that single price and, where its logo is
     * empty, that logo. A failed request returns the list unchanged.
     */
    public static void fetchBscTokenPrice(Context context, ArrayList<CoinInfo> tokens, IBalanceCallback callback) {
        ArrayList<String> filters = new ArrayList<String>();
        filters.add("0x0eb3a705fc54725037cc9e008bdede697f62f335-bsc");
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("token_ids", filters);
        OkHttpClientManager.getInstance().requestByPost(context, "/v1/tokens/price",
                param, new HttpResponseCallback<String>() {

                    @Override
                    public void onError(int code, String errorMsg) {
                        callback.onResult(tokens);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // 请求成功
                        JSONObject prices = JSON.parseObject(result);
                        for (CoinInfo token : tokens) {
                            JSONObject priceInfo = prices.getJSONObject("0x0eb3a705fc54725037cc9e008bdede697f62f335-bsc".
                                    replace("-", "_"));
                            if (priceInfo == null) {
                                continue;
                            }
                            // Both price fields get the same value, because the later sort uses
                            // price.
                            token.current_price_usd = token.price = priceInfo.getDouble("current_price_usd");
                            if (TextUtils.isEmpty(token.logo_url) && priceInfo.containsKey("logo_url")) {
                                token.logo_url = priceInfo.getString("logo_url");
                            }
                        }
                        callback.onResult(tokens);
                    }
                });
    }

    /**
     * Builds one price id per token: main tokens use a fixed id, others "token-chain". The reply
     * keys use '_' instead of '-'. Tokens with no entry keep their current price. A failed request
     * returns the list unchanged.
     */
    public static void fetchEthTokenPrices(Context context, ArrayList<CoinInfo> tokens, IBalanceCallback callback) {
        ArrayList<String> filters = new ArrayList<String>();
        for (CoinInfo token : tokens) {
            if (isMainToken(token.token, token.chain)) {
                filters.add("0x2260fac5e5542a773aa44fbcfedf7c193bc2c599-eth");
            } else {
                filters.add(token.token + "-" + token.chain);
            }
        }
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("token_ids", filters);
        OkHttpClientManager.getInstance().requestByPost(context, "/v1/tokens/price",
                param, new HttpResponseCallback<String>() {

                    @Override
                    public void onError(int code, String errorMsg) {
                        callback.onResult(tokens);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // 请求成功
                        JSONObject prices = JSON.parseObject(result);
                        for (CoinInfo token : tokens) {
                            final JSONObject priceInfo;
                            if (isMainToken(token.token, token.chain)) {
                                priceInfo = prices.getJSONObject("0x2260fac5e5542a773aa44fbcfedf7c193bc2c599-eth".replace("-",
                                        "_"));
                            } else {
                                // Keys here are built with '_' directly, to match the reply's key
                                // format.
                                priceInfo = prices.getJSONObject(token.token + "_" + token.chain);
                            }
                            if (priceInfo == null) {
                                continue;
                            }
                            token.current_price_usd = token.price = priceInfo.getDouble("current_price_usd");
                            if (TextUtils.isEmpty(token.logo_url) && priceInfo.containsKey("logo_url")) {
                                token.logo_url = priceInfo.getString("logo_url");
                            }
                        }
                        callback.onResult(tokens);
                    }
                });
    }

    /**
     * Forwards to mergeWalletBalances with the same arguments.
     */
    public static void loadWalletBalances(Context context, ArrayList<CoinInfo> tokens,
                                          ArrayList<TxsInfo> list, String walletAddress, String walletChain, IBalanceCallback callback) {
        mergeWalletBalances(context, tokens, list, walletAddress, walletChain, callback);
    }

    /**
     * Loads every stored BalanceTokenInfo row, then removes in place each row whose wallet address
     * or chain differs (exact, case-sensitive) or whose token is empty.
     */
    public static List<BalanceTokenInfo> loadBalanceTokenInfoList(String wallet_address, String chainDefault) {
        List<BalanceTokenInfo> balanceTokenInfoList = AveDexApplication.instance.getDaoSession()
                .getBalanceTokenInfoDao().loadAll();
        Iterator<BalanceTokenInfo> iterator = balanceTokenInfoList.iterator();
        while (iterator.hasNext()) {
            BalanceTokenInfo item = iterator.next();

            if (item.walletAddress.equals(wallet_address) && item.chain.equals(chainDefault)) {
                // Only this continue keeps a row. Every other path falls through to the remove
                // below.
                if (!TextUtils.isEmpty(item.token)) continue;
            }
            iterator.remove();
        }
        return balanceTokenInfoList;
    }

    /**
     * Merges three sources: the coins a service returned, the usertokens entries, and stored
     * entries. First, coins that are not verified are marked high risk. Then usertokens entries
     * already stored are dropped and the rest are added as user-added. Entries that match a coin
     * decide that coin's verified flag and leave the list. Remaining user-added entries become
     * zero-balance coins. On chains without a Debank id, a main coin is added if missing and
     * balances are read over RPC. The list then goes to requestTokenPrice, or straight to the
     * callback when empty.
     */
    public static void mergeWalletBalances(final Context context, final ArrayList<CoinInfo> coins, final ArrayList<TxsInfo> myBalances, final String address,
                                           final String chain, final IBalanceCallback callback) {
        final ArrayList<CoinInfo> coinList = coins == null ? new ArrayList<CoinInfo>() : coins;
        for (CoinInfo coin : coinList) {
            if (!coin.is_verified) {
                coin.is_highrisk = true;
            }
        }
        // The cache is filled only while it is empty. Once filled, later calls for another address
        // or chain reuse it as it is.
        if (AveCacheData.pendingWallets.isEmpty()) {
            AveCacheData.pendingWallets = loadBalanceTokenInfoList(address, chain);
        }
        // Works on a copy, so the removals below leave the shared cache intact.
        List<BalanceTokenInfo> balanceTokenList = new ArrayList<>(AveCacheData.pendingWallets);
        // Entries are removed from the caller's myBalances list itself.
        if (myBalances != null && !myBalances.isEmpty()) {
            Iterator<TxsInfo> iterator = myBalances.iterator();
            while (iterator.hasNext()) {
                TxsInfo freq = iterator.next();
                // On chains without a Debank id, the main token is dropped here, because the main
                // coin is added separately further down.
                if (isNotSupportedChainOnDebank(chain) && freq.to_address.equals(AveAppUtils.parseMainTokenAddress(chain))) {
                    iterator.remove();
                    continue;
                }
                for (BalanceTokenInfo b : balanceTokenList) {
                    if (freq.to_address.equals(b.token)) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        // Each remaining usertokens entry becomes a user-added entry (userSource 1) for this
        // wallet and chain.
        if (myBalances != null && !myBalances.isEmpty()) {
            for (TxsInfo freq : myBalances) {
                BalanceTokenInfo tob = convertFromTxsInfo(freq, address, chain, true);
                balanceTokenList.add(tob);
            }
        }
        {
            Iterator<BalanceTokenInfo> iterator = balanceTokenList.iterator();
            while (iterator.hasNext()) {
                BalanceTokenInfo bto = iterator.next();
                boolean isUserAddedToken = isUserAddedToken(bto);
                for (CoinInfo coin : coinList) {

                    // A coin whose id equals its chain name gets the main-token address of the
                    // wallet's current chain, read from context, not from the chain argument.
                    if (coin.id.equals(coin.chain)) {
                        coin.id = AveAppUtils.parseMainTokenAddress(AveAppUtils.getWalletChain(context));
                    }
                    //第一次加载本地没有的存入钱包列表中
                    if (coin.id.equals(bto.token)) {
                        // A matched entry's user-added state becomes the coin's verified flag. The
                        // entry is then removed, so the loop below does not add the token a second
                        // time.
                        coin.is_verified = isUserAddedToken;
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        // Only user-added entries are left to add, each as a coin with amount 0 and the stored
        // price and logo.
        for (BalanceTokenInfo bto : balanceTokenList) {
            if (isUserAddedToken(bto)) {
                CoinInfo coinInfo = convertFromBalanceTokenInfo(bto);
                coinList.add(coinInfo);
            }
        }
        // The added main coin has zero amount and 18 decimals, so the RPC pass below has a native
        // balance request to fill it.
        if (isNotSupportedChainOnDebank(chain)) {
            String mainTokenAddress = AveAppUtils.parseMainTokenAddress(chain);
            if (TextUtils.isEmpty(mainTokenAddress)) {
                mainTokenAddress = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
            }
            boolean isContainedMainToken = false;
            for (CoinInfo coin : coinList) {
                if (!TextUtils.isEmpty(coin.token) && coin.token.equals(mainTokenAddress)) {
                    isContainedMainToken = true;
                    break;
                }
            }
            if (!isContainedMainToken) {
                CoinInfo coinInfo = new CoinInfo();
                coinInfo.token = mainTokenAddress;
                coinInfo.id = mainTokenAddress;
                coinInfo.chain = chain;
                coinInfo.symbol = AveAppUtils.walletChainToMainName(chain);
                coinInfo.amount = 0.;
                coinInfo.decimals = 18;
                coinInfo.is_verified = true;
                coinInfo.logo_url = "";
                coinInfo.price = 0;
                coinList.add(coinInfo);
            }
        }

        if (!coinList.isEmpty()) {
            if (isNotSupportedChainOnDebank(chain)) {
                // The batch send blocks, so it runs off the UI thread. The result comes back
                // through runOnUiThread, which needs context to be an Activity.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            long time = System.currentTimeMillis();
                            String web3RpcUrl = AveAppUtils.parseRpcUrl(chain);
                            HashMap<String, CoinInfo> requestTokenMap = new HashMap<>();
                            HashMap<Long, List<TypeReference<Type>>> requestFunctionMap = new HashMap<>();
                            HashMap<Long, Request> allRequestMap = new HashMap<>();
                            BatchRequest batchRequest = new BatchRequest(new HttpService(web3RpcUrl));
                            // Each coin adds two requests to one batch: a decimals call, then a
                            // balance request. The maps tie request ids to coins and to decimals
                            // output types. The loop stops at the first coin with an empty token,
                            // so later coins get no request.
                            for (CoinInfo info : coinList) {
                                if (TextUtils.isEmpty(info.token)) {
                                    break;
                                }
                                requestTokenMap.put(info.token, info);

                                Web3j web3j = Web3j.build(new HttpService(web3RpcUrl));
                                Request decimalRequest = buildDecimalsRequest(address, info.token, web3j,
                                        requestFunctionMap);
                                allRequestMap.put(decimalRequest.getId(), decimalRequest);
                                batchRequest.add(decimalRequest);
                                Request request = null;
                                if (BalanceUtils.isMainToken(info.token, info.chain)) {
                                    request = buildMainBalanceRequest(address, web3j);
                                } else {
                                    request = buildBalanceRequest(address, info, web3j);
                                }
                                allRequestMap.put(request.getId(), request);
                                batchRequest.add(request);
                            }
                            // One HTTP call carries the whole batch, and every response is matched
                            // back by its id.
                            BatchResponse batchResponse = batchRequest.send();
                            for (Response<?> response : batchResponse.getResponses()) {
                                long id = response.getId();
                                String responseValue = (String) response.getResult();
                                // Skips empty or bare "0x" results. "0x" has length 2 and is
                                // skipped, while "0x0" is kept and decodes to 0.
                                if (TextUtils.isEmpty(responseValue) || (responseValue.startsWith("0x") && responseValue.length() < 3)) {
                                    continue;
                                }
                                Request originalRequest = allRequestMap.get(id);
                                Object originalParam = originalRequest.getParams().get(0);
                                // ethGetBalance takes the address String as its first parameter,
                                // while eth_call takes a Transaction. This check tells the native
                                // balance apart from contract calls.
                                if (originalParam instanceof String) {
                                    String mainToken = AveAppUtils.parseMainTokenAddress(chain);
                                    if (TextUtils.isEmpty(mainToken)) {
                                        mainToken = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
                                    }
                                    // The main coin is found by the chain's main-token address, or
                                    // by the all-e address when that is empty, the same key used
                                    // when the main coin was added above.
                                    CoinInfo coinInfo = requestTokenMap.get(mainToken);
                                    AveLogUtils.printInfo("ERC2.0 main: " + responseValue);
                                    // Divides by 10^decimals to 6 places, rounding down. For
                                    // example, 1234567890000000000 with 18 decimals gives
                                    // 1.234567.
                                    BigDecimal value = new BigDecimal(Numeric.decodeQuantity(responseValue));
                                    value = value.divide(BigDecimal.valueOf(Math.pow(10,
                                                    coinInfo.decimals)),
                                            6, RoundingMode.DOWN);
                                    coinInfo.amount = value.doubleValue();
                                } else {
                                    Transaction transaction = (Transaction) originalParam;
                                    // Balance call data carries the wallet address without 0x,
                                    // while decimals call data does not. Both calls go to the
                                    // token contract in getTo.
                                    if (transaction.getData().contains(address.substring(2))) {
                                        AveLogUtils.printInfo("ERC2.0: " + responseValue);
                                        if (!TextUtils.isEmpty(responseValue)) {
                                            CoinInfo coinInfo = requestTokenMap.get(transaction.getTo());
                                            String hex = Numeric.decodeQuantity(responseValue).toString();
                                            BigDecimal value = new BigDecimal(hex);
                                            // The coin's decimals at this point are whatever it
                                            // holds when this response is read. For each coin the
                                            // decimals request was added to the batch first.
                                            value = value.divide(BigDecimal.valueOf(Math.pow(10,
                                                            coinInfo.decimals)),
                                                    6, RoundingMode.DOWN);
                                            coinInfo.amount = value.doubleValue();
                                            AveLogUtils.printInfo("ERC2.0: " + value.toPlainString());
                                        }
                                    } else {
                                        CoinInfo coinInfo = requestTokenMap.get(transaction.getTo());
                                        // The reply is decoded with the output types stored under
                                        // this request id by buildDecimalsRequest.
                                        List<TypeReference<Type>> list = requestFunctionMap.get(id);
                                        List<Type> decoded = FunctionReturnDecoder.decode(responseValue,
                                                list);
                                        if (!decoded.isEmpty()) {
                                            int decimals = Integer.parseInt(decoded.get(0).getValue().toString());
                                            AveLogUtils.printInfo("ERC2.0 decimals: " + decimals);
                                            coinInfo.decimals = decimals;
                                        } else {
                                            AveLogUtils.printInfo("ERC2.0 decimals: null");
                                        }
                                    }
                                }
                            }
                            AveLogUtils.printInfo("ERC2.0 time: " + (System.currentTimeMillis() - time));
                        } catch (Exception e) {
                            // Any failure is only printed, and pricing still runs with the amounts
                            // set so far.
                            e.printStackTrace();
                        }
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                requestTokenPrice(context, coinList, chain, callback);
                            }
                        });
                    }
                }).start();

            } else {
                requestTokenPrice(context, coinList, chain, callback);
            }
        } else {
            callback.onResult(coinList);
        }
    }

    /**
     * Makes a verified coin with amount 0 from a stored entry, keeping its price and logo. Its
     * token also serves as its id.
     */
    public static CoinInfo convertFromBalanceTokenInfo(BalanceTokenInfo bto) {
        CoinInfo coinInfo = new CoinInfo();
        coinInfo.token = bto.token;
        coinInfo.id = bto.token;
        coinInfo.chain = bto.chain;
        coinInfo.symbol = bto.symbol;
        coinInfo.amount = 0;
        coinInfo.is_verified = true;
        coinInfo.logo_url = bto.logoUrl;
        coinInfo.price = bto.price;
        return coinInfo;
    }

    /**
     * Copies a coin into a stored entry for the wallet. user_source is 1 when added by the user
     * and -1 otherwise, matching isUserAddedToken.
     */
    public static BalanceTokenInfo convertFromCoinInfo(CoinInfo tokenInfo, String wallet_address, boolean isUserAdded) {
        BalanceTokenInfo bto = new BalanceTokenInfo();
        bto.setToken(tokenInfo.token);
        bto.setChain(tokenInfo.chain);
        bto.setAmount(tokenInfo.amount);
        bto.setPrice(tokenInfo.price);
        bto.setLogo_url(tokenInfo.logo_url);
        bto.setSymbol(tokenInfo.symbol);
        bto.setUser_source(isUserAdded ? 1 : -1);
        bto.setWallet_address(wallet_address);
        return bto;
    }

    /**
     * Makes an entry from a usertokens item. Its to_address becomes the token, and it has no
     * amount or price.
     */
    public static BalanceTokenInfo convertFromTxsInfo(TxsInfo freq, String wallet_address,
                                                      String chain, boolean isUserAdded) {
        BalanceTokenInfo bto = new BalanceTokenInfo();
        bto.setToken(freq.to_address);
        bto.setChain(chain);
        bto.setSymbol(freq.to_symbol);
        bto.setUser_source(isUserAdded ? 1 : -1);
        bto.setWallet_address(wallet_address);
        return bto;
    }

    /**
     * web3j balance 多地址请求
     */
    public static void batchRequestWeb3Balances(final Context context, final String chain,
                                                final String address,
                                                final List<CoinInfo> coins,
                                                final IBatchBalanceCallback callback) {
        // Tron chains take the tronscan account path instead of RPC and return straight away.
        if (WalletConfig.isTronWallet(chain)) {
            requestTronBalances(context, chain, address, coins, callback);
            return;
        }
        // The batch send blocks, so it runs on a new thread. The callback comes back through
        // runOnUiThread, which needs context to be an Activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean hasShowTokenChanged = false;
                try {
                    long time = System.currentTimeMillis();
                    String web3RpcUrl = AveAppUtils.parseRpcUrl(chain);
                    HashMap<String, CoinInfo> allTokenMap = new HashMap<>();
                    HashMap<Long, Request> allRequestMap = new HashMap<>();
                    BatchRequest batchRequest = new BatchRequest(new HttpService(web3RpcUrl));
                    // One balance request per coin. The loop stops at the first coin with an empty
                    // token. Only the all-e address counts as native on this path.
                    for (CoinInfo info : coins) {
                        if (TextUtils.isEmpty(info.token)) {
                            break;
                        }
                        allTokenMap.put(info.token, info);
                        Web3j web3j = Web3j.build(new HttpService(web3RpcUrl));
                        Request request = null;
                        if (BalanceUtils.isMainTokenForWeb3(info.token, info.chain)) {
                            request = buildMainBalanceRequest(address, web3j);
                        } else {
                            request = buildBalanceRequest(address, info, web3j);
                        }
                        allRequestMap.put(request.getId(), request);
                        batchRequest.add(request);
                    }
                    BatchResponse batchResponse = batchRequest.send();
                    List<CoinInfo> changedCoins = new ArrayList<>();
                    for (Response<?> response : batchResponse.getResponses()) {
                        long id = response.getId();
                        String responseValue = (String) response.getResult();
                        // Skips empty or bare "0x" results. "0x" is skipped, while "0x0" is kept
                        // and decodes to 0.
                        if (TextUtils.isEmpty(responseValue) || (responseValue.startsWith("0x") && responseValue.length() < 3)) {
                            AveLogUtils.printInfo("ERC2.0 token continue: " + responseValue);
                            continue;
                        }
                        Request originalRequest = allRequestMap.get(id);
                        Object originalParam = originalRequest.getParams().get(0);
                        if (originalParam instanceof String) {
                            // A native balance applies only to a coin keyed by the all-e address.
                            // Without such a coin, the response is skipped.
                            CoinInfo coinInfo = allTokenMap.get("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
                            if (coinInfo == null) {
                                continue;
                            }
                            BigDecimal value = new BigDecimal(Numeric.decodeQuantity(responseValue));
                            // Exact division by a power of ten, which always ends. For example,
                            // 2500000000000000000 with 18 decimals gives 2.5.
                            value = value.divide(BigDecimal.TEN.pow(coinInfo.decimals));
                            // A balance counts as new when there was no earlier value_decimal or
                            // the numbers differ by compareTo, so "1.50" and "1.5" count as equal.
                            // Hidden coins are updated but do not count toward the flag.
                            if (TextUtils.isEmpty(coinInfo.value_decimal) || value.compareTo(new BigDecimal(coinInfo.value_decimal)) != 0) {
                                coinInfo.value_decimal = value.toPlainString();
                                coinInfo.amount = value.doubleValue();
                                if (!coinInfo.is_hidden) {
                                    changedCoins.add(coinInfo);
                                    AveLogUtils.printInfo("ERC2.0 token changed: " + responseValue + ", String value: " + value.toPlainString() + ", symbol: " + coinInfo.symbol);
                                    hasShowTokenChanged = true;
                                }
                            }
                            AveLogUtils.printInfo("ERC2.0 main: " + responseValue + ", String value: " + value.toPlainString() + ", symbol: " + coinInfo.symbol);
                        } else {
                            Transaction transaction = (Transaction) originalParam;
                            // Only balance calls, whose data contains the wallet address, are
                            // handled here. Other contract responses are ignored.
                            if (transaction.getData().contains(address.substring(2))) {
                                if (!TextUtils.isEmpty(responseValue)) {
                                    CoinInfo coinInfo = allTokenMap.get(transaction.getTo());
                                    if (coinInfo == null) {
                                        continue;
                                    }
                                    String hex = Numeric.decodeQuantity(responseValue).toString();
                                    BigDecimal value = new BigDecimal(hex);
                                    value = value.divide(BigDecimal.TEN.pow(coinInfo.decimals));
                                    if (TextUtils.isEmpty(coinInfo.value_decimal) || value.compareTo(new BigDecimal(coinInfo.value_decimal)) != 0) {
                                        coinInfo.value_decimal = value.toPlainString();
                                        coinInfo.amount = value.doubleValue();
                                        if (!coinInfo.is_hidden) {
                                            changedCoins.add(coinInfo);
                                            AveLogUtils.printInfo("ERC2.0 token changed: " + responseValue + ", String value: " + value.toPlainString() + ", symbol: " + coinInfo.symbol);
                                            hasShowTokenChanged = true;
                                        }
                                    }
                                    AveLogUtils.printInfo("ERC2.0 token: " + responseValue + ", String value: " + value.toPlainString() + ", symbol: " + coinInfo.symbol);
                                }
                            }
                        }
                    }
                    AveLogUtils.printInfo("ERC2.0 time: " + (System.currentTimeMillis() - time)
                            + ", hasChanged: " + hasShowTokenChanged);
                    if (hasShowTokenChanged) {
                        // Only coins that changed and are not hidden are sent back to the server.
                        uploadCorrectWeb3Balances(context, address, changedCoins);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied into a final local so the UI-thread runnable can read it.
                final boolean realHasShowTokenChanged = hasShowTokenChanged;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs even after a failure above and gets the caller's coins list, so
                            // amounts not updated keep their old values.
                            callback.onResult(address, chain, coins, realHasShowTokenChanged);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Builds an eth_call to the token contract. The call data is a fixed prefix followed by the
     * wallet address without 0x, so the address must start with 0x. gatechain reads the latest
     * block and other chains read the pending block. Below API level 26 it returns null.
     */
    public static Request buildBalanceRequest(String address, CoinInfo info, Web3j web3j) {
        if (Build.VERSION.SDK_INT >= 26) {
            Request request = web3j.ethCall(Transaction.createEthCallTransaction(address, info.token,
                            "0x70a08231000000000000000000000000"
                                    + address.substring(2)),
                    "gatechain".equalsIgnoreCase(info.chain) ? DefaultBlockParameterName.LATEST
                            : DefaultBlockParameterName.PENDING);
            return request;
        }
        return null;
    }

    /**
     * Encodes a call to a no-argument "decimals" function that returns a uint8. It stores the
     * output types under the request id in functionList so that the reply can be decoded later,
     * and always reads the latest block. Below API level 26 it returns null.
     */
    public static Request buildDecimalsRequest(String address, String token, Web3j web3j, HashMap<Long, List<TypeReference<Type>>> functionList) {
        if (Build.VERSION.SDK_INT >= 26) {
            List<Type> inputParameters = new ArrayList<>();
            List<TypeReference<?>> outputParameters = new ArrayList<>();
            TypeReference<Uint8> typeReference = new TypeReference<Uint8>() {
            };
            outputParameters.add(typeReference);
            Function function = new Function("decimals", inputParameters, outputParameters);
            Request request = web3j.ethCall(Transaction.createEthCallTransaction(address, token,
                    FunctionEncoder.encode(function)), DefaultBlockParameterName.LATEST);
            functionList.put(request.getId(), function.getOutputParameters());
            return request;
        }
        return null;
    }

    /**
     * Native balance at the pending block. Below API level 26 it returns null.
     */
    public static Request buildMainBalanceRequest(String address, Web3j web3j) {
        if (Build.VERSION.SDK_INT >= 26) {
            return web3j.ethGetBalance(address, DefaultBlockParameterName.PENDING);
        }
        return null;
    }

    /**
     * Forwards to fetchBscTokenPrice, so every coin gets the price of that one fixed id.
     */
    public static void requestBscTokenPrice(Context context, ArrayList<CoinInfo> coins, IBalanceCallback callback) {
        fetchBscTokenPrice(context, coins, callback);
    }

    /**
     * Reads up to 100 BRC-20 entries, starting at cursor 0, from the unisat indexer. Each ticker
     * becomes a coin whose lowercased ticker serves as token and id. For example, overallBalance
     * "12345" with decimal 2 gives 123.45. The BTC balance is then fetched and merged. A failed
     * request returns null.
     */
    public static void requestBrc20Balances(Context context, String address, final String chain,
                                            IBalanceCallback callback) {
        OkHttpClientManager.getInstance().requestByGet(context, String.format("https://open-api" +
                        ".unisat.io/v1/indexer/address/%s/brc20/summary?cursor=0&size=100",
                address), new HttpResponseCallback<String>() {

            @Override
            public void onError(int code, String errorMsg) {
                callback.onResult(null);
            }

            @Override
            public void onSuccess(String result) {
                ArrayList<CoinInfo> coins = new ArrayList<>();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject json = JSON.parseObject(result);
                    JSONArray data = json.getJSONObject("data").getJSONArray("detail");
                    for (JSONObject object : data.toJavaList(JSONObject.class)) {
                        CoinInfo info = new CoinInfo();
                        info.symbol = object.getString("ticker");
                        info.decimals = object.getIntValue("decimal");
                        info.amount = Double.parseDouble(object.getString("overallBalance"))
                                / Math.pow(10, info.decimals);
                        info.chain = chain;
                        info.id = info.token = info.symbol.toLowerCase();
                        info.logo_url = "";
                        info.is_verified = true;
                        coins.add(info);
                    }
                }
                // The 1000 is sent as the custom_delay query value.
                requestBtcBalancesByUnisat(context, address, chain, coins, 1000, callback);
            }
        });
    }

    /**
     * Puts the BTC balance, in satoshi divided by 10^8, first in the list and appends the given
     * coins. The whole list is priced through fetchEthTokenPrices. A failed request sends null,
     * which drops the BRC-20 coins gathered before.
     */
    public static void requestBtcBalancesByUnisat(Context context, String address, final String chain,
                                                  final ArrayList<CoinInfo> coins,
                                                  int customDelay, IBalanceCallback callback) {
        OkHttpClientManager.getInstance().requestByGet(context, String.format("https://open-api" +
                        ".unisat" +
                        ".io/v1/indexer/address/%s/balance?custom_delay=%d",
                address, customDelay),
                new HttpResponseCallback<String>() {

                    @Override
                    public void onError(int code, String errorMsg) {
                        callback.onResult(null);
                    }

                    @Override
                    public void onSuccess(String result) {
                        ArrayList tokens = new ArrayList<>();
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject json = JSON.parseObject(result);
                            CoinInfo info = new CoinInfo();
                            info.symbol = "BTC";
                            info.decimals = 8;
                            info.amount = Double.parseDouble(json.getJSONObject("data")
                                    .getString("btcSatoshi")) / Math.pow(10, info.decimals);
                            info.chain = chain;
                            // The all-e address makes isMainToken true, so pricing uses the fixed
                            // main-token id.
                            info.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
                            info.id = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
                            info.logo_url = "";
                            info.is_verified = true;
                            tokens.add(info);
                        }
                        if (coins != null) {
                            tokens.addAll(coins);
                        }
                        BalanceUtils.requestEthTokenPrice(context, tokens, callback);
                    }
                });
    }

    public static void requestEthTokenPrice(final Context context, final ArrayList<CoinInfo> coins,
                                            final IBalanceCallback callback) {
        fetchEthTokenPrices(context, coins, callback);
    }

    /**
     * Blocking call that sets the amount from the pending native balance, divided by 10^decimals
     * and rounded down to 6 places. Failures are only printed and leave the amount unchanged.
     */
    public static void requestMainBalance(String address, CoinInfo info, String web3RpcUrl) {
        try {
            Admin admin = Admin.build(new HttpService(web3RpcUrl));
            EthGetBalance ethGetBalance = admin.ethGetBalance(address,
                    DefaultBlockParameterName.PENDING).send();
            BigInteger value = ethGetBalance.getBalance();
            AveLogUtils.printInfo("ERC2.0 main: " + value);
            BigDecimal decimalVal = new BigDecimal(value);
            decimalVal = decimalVal.divide(BigDecimal.valueOf(Math.pow(10, info.decimals)),
                    6, RoundingMode.DOWN);
            info.amount = decimalVal.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking eth_call for the wallet from AveAppUtils against the token. The hex reply without
     * its 0x is read as base 16 and rounded down to 6 places. A bare "0x" fails the parse, so the
     * amount is left unchanged and the error printed.
     */
    public static void requestTokenBalance(Context context, CoinInfo info, String webRpcUrl) {
        try {
            Admin admin = Admin.build(new HttpService(webRpcUrl));
            EthCall ethCall = admin.ethCall(Transaction.createEthCallTransaction(AveAppUtils.getWalletAddress(context), info.token,
                            "0x70a08231000000000000000000000000"
                                    + AveAppUtils.getWalletAddress(context).substring(2)),
                    DefaultBlockParameterName.PENDING).send();
            AveLogUtils.printInfo("ERC2.0: " + ethCall.getValue());
            if (!TextUtils.isEmpty(ethCall.getValue())) {
                BigDecimal decimalVal = new BigDecimal(new java.math.BigInteger(ethCall.getValue().substring(2), 16).toString());
                decimalVal = decimalVal.divide(BigDecimal.valueOf(Math.pow(10, info.decimals)),
                        6, RoundingMode.DOWN);
                info.amount = decimalVal.doubleValue();
                AveLogUtils.printInfo("ERC2.0: " + decimalVal.toPlainString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks on the async call until the decimals reply arrives. Below API level 26 it does
     * nothing. An empty decode or any exception leaves the coin's decimals unchanged.
     */
    public static void requestTokenDecimals(Context context, CoinInfo info, String webRpcUrl) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                String from = AveAppUtils.getWalletAddress(context);
                String to = info.token;
                List<Type> inputParameters = new ArrayList<>();
                List<TypeReference<?>> outputParameters = new ArrayList<>();
                TypeReference<Uint8> typeReference = new TypeReference<Uint8>() {
                };
                outputParameters.add(typeReference);
                Function function = new Function("decimals", inputParameters, outputParameters);
                Transaction transaction = Transaction.createEthCallTransaction(from, to,
                        FunctionEncoder.encode(function));
                Admin admin = Admin.build(new HttpService(webRpcUrl));
                EthCall ethCall = admin.ethCall(transaction,
                        DefaultBlockParameterName.LATEST).sendAsync().get();
                List<Type> decoded = FunctionReturnDecoder.decode(ethCall.getValue(),
                        function.getOutputParameters());
                if (!decoded.isEmpty()) {
                    int decimals = Integer.parseInt(decoded.get(0).getValue().toString());
                    AveLogUtils.printInfo("ERC2.0 decimals: " + decimals);
                    info.decimals = decimals;
                } else {
                    AveLogUtils.printInfo("ERC2.0 decimals: null");
                }
            }
        } catch (Exception e) {
            AveLogUtils.printInfo("ERC2.0 decimals: exception");
            e.printStackTrace();
        }
    }

    /**
     * Chains without a Debank id skip Debank and go to requestUserTokens with no coins. Otherwise
     * the Debank token list is merged through requestDebankBalances, and a failure retries once
     * through requestTokenListV2.
     */
    public static void requestTokenList(final Context context, final String address,
                                        final String chain, final IBalanceCallback callback) {
        if (isNotSupportedChainOnDebank(chain)) {
            requestUserTokens(context, address, chain, null, callback);
            return;
        }
        OkHttpClientManager.getInstance().requestByGet(context, "https://openapi.debank.com" +
                        String.format("/v1/user/token_list?id=%s&chain_id=%s",
                                address, AveAppUtils.parseDebankChainId(chain)),
                new HttpResponseCallback<ArrayList<CoinInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<CoinInfo> coins) {
                        requestDebankBalances(context, address, chain, coins, callback);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        requestTokenListV2(context, address, chain, callback);
                    }
                });
    }

    /**
     * Forwards the Debank coins to requestUserTokens, where mergeWalletBalances combines them with
     * the usertokens and stored entries.
     */
    public static void requestDebankBalances(Context context, String address,
                                             final String chain, final ArrayList<CoinInfo> coins,
                                             IBalanceCallback callback) {
        requestUserTokens(context, address, chain, coins, callback);
    }

    /**
     * Reads every token balance of a Tron account into a map keyed by tokenId, with "_" stored
     * under the all-e address. Listed coins get the new value when its plain string differs. Coins
     * missing from the reply are set to 0 and always counted as changed. Changed coins are
     * uploaded, then the callback runs on the HTTP callback's thread.
     */
    public static void requestTronBalances(final Context context, final String chain, final String address, final List coins,
                                           final IBatchBalanceCallback callback) {
        OkHttpClientManager.getInstance().requestByGet(context, String.format("https://apilist" +
                        ".tronscan.org/api/account?address=%s", address),
                new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(String result) {
                        HashMap<String, BigDecimal> tokenMap = new HashMap<>();
                        JSONObject json = JSON.parseObject(result);
                        JSONArray jsonArray = json.getJSONArray("tokens");
                        for (JSONObject jsonToken : jsonArray.toJavaList(JSONObject.class)) {
                            String tokenAddress = null;
                            if (jsonToken.getString("tokenId").equals("_")) {
                                tokenAddress = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
                            } else {
                                tokenAddress = jsonToken.getString("tokenId");
                            }
                            int decimals = jsonToken.getIntValue("tokenDecimal");
                            BigDecimal value = new BigDecimal(jsonToken.getString("balance"));
                            // For example, balance "1234567" with tokenDecimal 6 gives 1.234567.
                            value = value.divide(new BigDecimal(10).pow(decimals));
                            AveLogUtils.printInfo("ERC2.0 token: " + tokenAddress + ", double value: " + value.toPlainString() + ", symbol: " + tokenAddress);
                            tokenMap.put(tokenAddress, value);
                        }
                        boolean hasShowTokenChanged = false;
                        List<CoinInfo> coinInfos = (List<CoinInfo>) coins;
                        List<CoinInfo> changedCoins = new ArrayList<>();
                        for (CoinInfo coinInfo : coinInfos) {
                            BigDecimal bigDecimal = null;
                            if (tokenMap.containsKey(coinInfo.token)) {
                                bigDecimal = tokenMap.get(coinInfo.token);
                                // This is a string comparison, so "1.50" and "1.5" count as a
                                // change here, unlike the numeric check in
                                // batchRequestWeb3Balances.
                                if (!bigDecimal.toPlainString().equals(coinInfo.value_decimal)) {
                                    AveLogUtils.printInfo("ERC2.0 token changed: " + bigDecimal.toPlainString() + ", symbol: " + coinInfo.symbol);
                                    coinInfo.value_decimal = bigDecimal.toPlainString();
                                    coinInfo.amount = coinInfo.value = bigDecimal.doubleValue();
                                    changedCoins.add(coinInfo);
                                    hasShowTokenChanged = true;
                                }
                            } else {
                                AveLogUtils.printInfo("ERC2.0 token changed: " + 0 + ", symbol: " + coinInfo.symbol);
                                coinInfo.value_decimal = "0";
                                coinInfo.amount = coinInfo.value = 0;
                                changedCoins.add(coinInfo);
                                hasShowTokenChanged = true;
                            }
                        }
                        AveLogUtils.printInfo("ERC2.0 hasChanged: " + hasShowTokenChanged);
                        if (hasShowTokenChanged) {
                            uploadCorrectWeb3Balances(context, address, changedCoins);
                        }
                        try {
                            callback.onResult(address, chain, coins, hasShowTokenChanged);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same Debank query against AveHttpConstant.debankUrl. A failure here ends the chain with
     * null.
     */
    public static void requestTokenListV2(final Context context, final String address,
                                          final String chain, final IBalanceCallback callback) {
        OkHttpClientManager.getInstance().requestByGet(context, AveHttpConstant.debankUrl +
                        String.format("/v1/user/token_list?id=%s&chain_id=%s",
                                address, AveAppUtils.parseDebankChainId(chain)),
                new HttpResponseCallback<ArrayList<CoinInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<CoinInfo> coins) {
                        requestDebankBalances(context, address, chain, coins, callback);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        callback.onResult(null);
                    }
                });
    }

    /**
     * Picks a balance source by chain, in this order: sui (any case), Bitcoin, Cosmos, TON, custom
     * chains, StarkNet, and otherwise the backend token endpoint. A chain that matches more than
     * one test takes the first.
     */
    public static void requestTokenListV3(final Context context, final String address,
                                          String chain, IBalanceCallback callback) {
        if ("sui".equalsIgnoreCase(chain)) {
            requestSuiBalances(context, address, chain, null, callback);
        } else if (WalletConfig.isBitcoinWallet(chain)) {
            requestBrc20Balances(context, address, chain, callback);
        } else if (WalletConfig.isCosmosWallet(chain)) {
            requestCosmosBalances(context, address, chain, callback);
        } else if (WalletConfig.isTonWallet(chain)) {
            requestTonBalances(context, address, chain, callback);
        } else if (isCustomChain(chain)) {
            requestUserTokens(context, address, chain, null, callback);
        } else if (WalletConfig.isStarkNetWallet(chain)) {
            StarkNetObj.INSTANCE.queryAllCoinBalance(context, address, callback);
        } else {
            final String finalChain = chain;
            OkHttpClientManager.getInstance().requestByGet(context, String.format("/v3/users" +
                            "/balance/token?address=%s&chain=%s",
                    address, finalChain), new HttpResponseCallback<ArrayList<CoinInfo>>() {
                @Override
                public void onSuccess(ArrayList<CoinInfo> coins) {
                    // Backend coins take price from current_price_usd, amount from value and id
                    // from token. They are not sorted here.
                    if (coins != null) {
                        for (CoinInfo coin : coins) {
                            coin.price = coin.current_price_usd;
                            coin.amount = coin.value;
                            coin.id = coin.token;
                        }
                    }
                    callback.onResult(coins);
                }

                @Override
                public void onError(int code, String errorMsg) {
                    callback.onResult(null);
                }

            });
        }
    }

    /**
     * Fetches the usertokens list and then merges. On failure it still merges without that list,
     * so the callback gets the coins it already had plus stored entries.
     */
    public static void requestUserTokens(final Context context, final String address,
                                         final String chain, final ArrayList coins,
                                         final IBalanceCallback callback) {
        OkHttpClientManager.getInstance().requestByGet(context, String.format("/v2/stats/usertokens?address=%s&chain=%s", address, chain),
                new HttpResponseCallback<ArrayList<TxsInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<TxsInfo> list) {
                        BalanceUtils.loadWalletBalances(context, coins, list, address, chain, callback);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        BalanceUtils.loadWalletBalances(context, coins, null, address, chain, callback);
                    }
                });
    }

    /**
     * A successful reply gives a TON coin at 9 decimals from json.data.detail.balance, with
     * negatives clamped to 0. Error code 4 gives a zero TON coin, and other errors pass null on.
     * Jettons are then added through tonapi.
     */
    public static void requestTonBalances(Context context, String address,
                                          final String chain, IBalanceCallback callback) {
        OkHttpClientManager.getInstance().requestByGet(context, "https://api.tonscan.com/api/bt" +
                "/getAddressInformation?address=" + address, new HttpResponseCallback<String>() {

            @Override
            public void onError(int code, String errorMsg) {
                ArrayList<CoinInfo> tokens = null;
                if (code == 4) {
                    tokens = new ArrayList<>();
                    CoinInfo info = new CoinInfo();
                    info.symbol = "TON";
                    info.decimals = 9;
                    info.amount = 0;
                    info.chain = chain;
                    info.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
                    info.id = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
                    info.logo_url = "";
                    info.is_verified = true;
                    tokens.add(info);
                }
                requestTonJettonBalances(context, tokens, address, chain, callback);
            }

            @Override
            public void onSuccess(String result) {
                ArrayList<CoinInfo> tokens = new ArrayList<>();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    JSONObject jsonTonScan = jsonObject.getJSONObject("json");
                    JSONObject dataJSONObject = jsonTonScan.getJSONObject("data");
                    JSONObject detailJSONObject = dataJSONObject.getJSONObject("detail");
                    CoinInfo info = new CoinInfo();
                    info.symbol = "TON";
                    info.decimals = 9;
                    BigDecimal value = new BigDecimal(detailJSONObject.getString("balance"));
                    // For example, a balance of "2500000000" with 9 decimals gives 2.5.
                    value = value.divide(BigDecimal.valueOf(Math.pow(10, info.decimals)));
                    info.amount = value.compareTo(BigDecimal.ZERO) < 0 ? 0 : value.doubleValue();
                    info.chain = chain;
                    info.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
                    info.id = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
                    info.logo_url = "";
                    info.is_verified = true;
                    tokens.add(info);
                }
                requestTonJettonBalances(context, tokens, address, chain, callback);
            }

        });
    }

    /**
     * Forwards to requestTonapiBalances.
     */
    public static void requestTonJettonBalances(Context context, final ArrayList<CoinInfo> tokens,
                                                final String address, final String chain,
                                                IBalanceCallback callback) {
        requestTonapiBalances(context, tokens, address, chain, callback);
    }

    /**
     * Forwards to requestDedustBalances.
     */
    public static void requestDedustJettonBalances(Context context, final ArrayList<CoinInfo> tokens,
                                                   final String address, final String chain,
                                                   IBalanceCallback callback) {
        requestDedustBalances(context, tokens, address, chain, callback);
    }

    /**
     * For each Dedust asset whose address equals a coin's ton_jetton_address, it overwrites that
     * coin's amount using the coin's own decimals, with negatives clamped to 0. Pricing follows
     * whether or not the request succeeds.
     */
    public static void requestDedustBalances(final Context context, final ArrayList<CoinInfo> tokens,
                                             String address, final String chain,
                                             final IBalanceCallback callback) {
        OkHttpClientManager.getInstance().requestByGet(context, String.format("https://api.dedust" +
                ".io/v2/accounts/%s/assets", address), new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                requestTokenPrice(context, tokens, chain, callback);
            }

            @Override
            public void onSuccess(String result) {
                JSONArray jsonArray = JSON.parseArray(result);
                for (JSONObject jsonToken : jsonArray.toJavaList(JSONObject.class)) {
                    for (CoinInfo info : tokens) {
                        if (jsonToken.getString("address").equals(info.ton_jetton_address)) {
                            BigDecimal value = new BigDecimal(jsonToken.getString("balance"));
                            value = value.divide(BigDecimal.valueOf(Math.pow(10, info.decimals)));
                            info.amount = value.compareTo(BigDecimal.ZERO) < 0 ? 0 : value.doubleValue();
                        }
                    }
                }
                requestTokenPrice(context, tokens, chain, callback);
            }
        });
    }

    /**
     * Appends one verified coin per tonapi jetton balance. token and id take the master address
     * and ton_jetton_address takes the holder's wallet address, both re-encoded through the ton4j
     * Address class. A parsing error stops the loop, but pricing still runs in finally with what
     * was gathered.
     */
    public static void requestTonapiBalances(final Context context, final ArrayList<CoinInfo> tokens,
                                             String address, final String chain,
                                             final IBalanceCallback callback) {
        OkHttpClientManager.getInstance().requestByGet(context, String.format("https://tonapi.io" +
                        "/v2/accounts/%s/jettons?currencies=USD?supported_extensions" +
                        "=custom_payload",
                address), new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                requestTokenPrice(context, tokens, chain, callback);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObj = JSONObject.parseObject(result);
                    JSONArray jsonArray = jsonObj.getJSONArray("balances");
                    for (JSONObject jsonToken : jsonArray.toJavaList(JSONObject.class)) {
                        JSONObject item = jsonToken.getJSONObject("jetton");
                        CoinInfo info = new CoinInfo();
                        info.symbol = item.getString("symbol");
                        info.decimals = item.getIntValue("decimals");
                        BigDecimal value = new BigDecimal(jsonToken.getString("balance"));
                        value = value.divide(BigDecimal.valueOf(Math.pow(10, info.decimals)));
                        info.amount = value.compareTo(BigDecimal.ZERO) < 0 ? 0 : value.doubleValue();
                        info.chain = chain;
                        Address jettonAddress = new Address(jsonToken.getJSONObject(
                                "wallet_address").getString("address"));
                        info.ton_jetton_address = jettonAddress.toString(true, true, true);
                        Address address = new Address(item.getString("address"));
                        info.id = info.token = address.toString(true, true, true);
                        info.is_verified = true;
                        tokens.add(info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    requestTokenPrice(context, tokens, chain, callback);
                }
            }
        });
    }

    /**
     * Asks the Sui node for all balances. Coin types other than SUI get their package id
     * left-padded to 64 hex digits, and metadata is then fetched for each coin. A counter starts
     * at the number of balances and drops on every metadata reply, failed ones included. Pricing
     * runs after the last reply. Coins without metadata are left out. An empty balance list gives
     * null.
     */
    public static void requestSuiBalances(Context context, String address, final String chain,
                                          ArrayList<CoinInfo> tokens, final IBalanceCallback callback) {

        HashMap<String, Object> param = new HashMap<>();
        param.put("jsonrpc", "2.0");
        param.put("id", 1);
        param.put("method", "suix_getAllBalances");
        String[] params = new String[1];
        params[0] = address;
        param.put("params", params);
        OkHttpClientManager.getInstance().requestByPost(context, String.format(SuiTransactionUtils.rpcUrl, address), param, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject json = JSON.parseObject(result);
                JSONArray array = json.getJSONArray("result");
                List<SuiRpcObjectBalance> objs = JSON.parseArray(JSON.toJSONString(array),
                        SuiRpcObjectBalance.class);
                ArrayList<CoinInfo> tokens = new ArrayList<>();
                if (objs != null && !objs.isEmpty()) {
                    // A one-item array, so the callbacks can decrement a shared count.
                    final int[] rest = new int[]{objs.size()};
                    for (int i = 0; i < objs.size(); i++) {
                        SuiRpcObjectBalance balance = objs.get(i);
                        if (!"0x2::sui::SUI".equals(balance.coinType)) {
                            String[] split = balance.coinType.split("::");
                            if (split.length > 0) {
                                String packageId = Numeric.cleanHexPrefix(split[0]);
                                if (packageId.length() != 64) {
                                    // For example, package id "abc" is padded with spaces to 64
                                    // characters, and the spaces then become zeros: 61 zeros
                                    // followed by "abc".
                                    String suffix = String.format("%64s", packageId);
                                    suffix = suffix.replace(" ", "0");
                                    balance.coinType = balance.coinType.replace(packageId, suffix);
                                }
                            }
                        }
                        loadSuiCoinMetadata(context, balance, new IRpcStringCallback() {
                            @SuppressWarnings("rawtypes")
                            @Override
                            public void onResult(String result) {
                                rest[0] = rest[0] - 1;
                                if (!TextUtils.isEmpty(result)) {
                                    SuiRpcMetadata metadata = JSON.parseObject(result,
                                            SuiRpcMetadata.class);
                                    CoinInfo info = new CoinInfo();
                                    info.symbol = metadata.symbol;
                                    info.decimals = metadata.decimals;
                                    // For example, totalBalance 1500000000 with 9 decimals gives
                                    // 1.5.
                                    double value = Double.valueOf(balance.totalBalance);
                                    info.amount = value / Math.pow(10, info.decimals);
                                    info.chain = chain;
                                    info.id = balance.coinType;
                                    info.token = balance.coinType;
                                    info.logo_url = metadata.iconUrl;
                                    info.is_verified = true;
                                    tokens.add(info);
                                }
                                // The list order follows the order in which metadata replies
                                // arrive.
                                if (rest[0] < 1) {
                                    requestTokenPrice(context, tokens, chain, callback);
                                }
                            }
                        });
                    }
                } else {
                    callback.onResult(null);
                }

            }

            @Override
            public void onError(int code, String errorMsg) {
                callback.onResult(null);
            }
        });
    }

    /**
     * Forwards to requestSuiCoinMetadata.
     */
    public static void loadSuiCoinMetadata(Context context, SuiRpcObjectBalance object, IRpcStringCallback callback) {
        requestSuiCoinMetadata(context, object, callback);
    }

    /**
     * Asks the Sui node for a coin type's metadata. The result object is passed on as JSON text,
     * or null when missing or on failure.
     */
    public static void requestSuiCoinMetadata(Context context, SuiRpcObjectBalance object, IRpcStringCallback callback) {

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("jsonrpc", "2.0");
        param.put("id", 1);
        param.put("method", "suix_getCoinMetadata");
        String[] params = new String[1];
        params[0] = object.coinType;
        param.put("params", params);
        OkHttpClientManager.getInstance().requestByPost(context,
                SuiTransactionUtils.rpcUrl, param, new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        callback.onResult(null);
                    }

                    @Override
                    public void onSuccess(String result) {
                        JSONObject json = JSON.parseObject(result);
                        JSONObject jsonResult = json.getJSONObject("result");
                        callback.onResult(jsonResult == null ? null : JSON.toJSONString(jsonResult));
                    }
                });
    }

    /**
     * Takes the first "uatom" entry, divides it by 10^6 and rounds down to 6 places. For example,
     * "2500000" gives 2.5. With no such entry, a zero ATOM coin is used. An empty body gives an
     * empty list. Pricing goes through the fixed id in fetchBscTokenPrice.
     */
    public static void requestCosmosBalances(Context context, String address,
                                             final String chain, final IBalanceCallback callback) {
        OkHttpClientManager.getInstance().requestByGet(context, String.format("https://cosmos-rest" +
                        ".publicnode" +
                        ".com/cosmos" +
                        "/bank/v1beta1/balances/%s", address),
                new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        callback.onResult(null);
                    }

                    @Override
                    public void onSuccess(String result) {
                        ArrayList<CoinInfo> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject json = JSON.parseObject(result);
                            JSONArray jsonArray = json.getJSONArray("balances");
                            for (JSONObject balance : jsonArray.toJavaList(JSONObject.class)) {
                                String symbol = balance.getString("denom");
                                if ("uatom".equals(symbol)) {
                                    CoinInfo info = new CoinInfo();
                                    info.symbol = "ATOM";
                                    info.decimals = 6;
                                    BigDecimal value = new BigDecimal(balance.getString("amount"));
                                    value = value.divide(BigDecimal.valueOf(Math.pow(10, info.decimals)),
                                            6,
                                            RoundingMode.DOWN);
                                    info.amount = value.doubleValue();
                                    info.chain = chain;
                                    info.token = symbol;
                                    info.id = symbol;
                                    info.logo_url = "";
                                    info.is_verified = true;
                                    list.add(info);
                                    break;
                                }
                            }
                            if (list.isEmpty()) {
                                CoinInfo info = new CoinInfo();
                                info.symbol = "ATOM";
                                info.decimals = 6;
                                info.amount = 0;
                                info.chain = chain;
                                info.token = "uatom";
                                info.id = "uatom";
                                info.logo_url = "";
                                info.is_verified = true;
                                list.add(info);
                            }
                        }
                        BalanceUtils.requestBscTokenPrice(context, list, callback);
                    }
                });
    }

    /**
     * A null or empty list goes straight to the callback. Otherwise each token is brought to one
     * form, verified tokens are priced by "token-chain" key, and the list is sorted by USD value
     * before the callback. A failed request sends null.
     */
    public static void requestTokenPrice(final Context context, final ArrayList<CoinInfo> tokens,
                                         String chainParam, final IBalanceCallback callback) {
        if (tokens == null || tokens.isEmpty()) {
            callback.onResult(tokens);
            return;
        }
        ArrayList<String> filters = new ArrayList<String>();
        for (CoinInfo token : tokens) {
            // A token whose id equals its chain name gets the main-token address of the wallet's
            // current chain, read from context.
            if (token.id.equals(token.chain)) {
                token.id = AveAppUtils.parseMainTokenAddress(AveAppUtils.getWalletChain(context));
            }
            // Every token's chain is overwritten with chainParam, so the keys below all use one
            // chain name.
            token.chain = chainParam;
            if (!"sui".equalsIgnoreCase(chainParam) &&
                    !TextUtils.isEmpty(token.id) && token.id.startsWith("0x")) {
                // Except on sui, 0x ids become the lowercased token, so the keys match in one
                // case.
                token.token = token.id.toLowerCase();
            }
            // Unverified tokens are not sent, so they keep their existing price.
            if (token.is_verified) {
                filters.add(token.token + "-" + token.chain);
            }
        }
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("token_ids", filters);
        OkHttpClientManager.getInstance().requestByPost(context, "/v2/tokens/price4h5",
                param, new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        callback.onResult(null);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // 1. 请求成功
                        JSONObject prices = JSONObject.parseObject(result);
                        for (CoinInfo token : tokens) {
                            if (!TextUtils.isEmpty(token.token)) {
                                String key = token.token + "-" + token.chain;
                                if (prices.containsKey(key)) {
                                    final JSONObject priceInfo = prices.getJSONObject(key);
                                    token.price = priceInfo.getDoubleValue("current_price_usd");
                                    // The server's decimal value replaces the token's decimals.
                                    token.decimals = priceInfo.getInteger("decimal");
                                    if (TextUtils.isEmpty(token.logo_url) && priceInfo.containsKey("logo_url")) {
                                        token.logo_url = priceInfo.getString("logo_url");
                                    }
                                }
                            }
                        }
                        // Sorts by price times amount, largest first. For example, t1 worth 10 and
                        // t2 worth 30 gives d = 20, which returns 1 and puts t2 first.
                        Collections.sort(tokens, new Comparator<CoinInfo>() {
                            @Override
                            public int compare(CoinInfo t1, CoinInfo t2) {
                                double d = t2.price * t2.amount - t1.price * t1.amount;
                                return d > 0 ? 1 : d == 0 ? 0 : -1;
                            }
                        });
                        callback.onResult(tokens);
                    }
                });
    }

    public static void requestTokenListV4(final Context context, final String address,
                                          final String chain, final IBalanceCallback callback) {
    }

    /**
     * Posts each changed coin's chain, token and value_decimal for the address. The reply is
     * ignored.
     */
    public static void uploadCorrectWeb3Balances(final Context context, final String address,
                                                 final List<CoinInfo> changedCoins) {
        ArrayList<Map> list = new ArrayList<Map>();
        for (CoinInfo coinInfo : changedCoins) {
            Map map = new HashMap<>();
            map.put("chain", coinInfo.chain);
            map.put("token", coinInfo.token);
            map.put("value_decimal", coinInfo.value_decimal);
            list.add(map);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("address", address);
        map.put("tokens", list);
        OkHttpClientManager.getInstance().requestByPost(context, "/v3/users/balance/token/update", map, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
    }

    /**
     * On custom chains the change is kept only locally, and the token counts as user-added when
     * sourceType is "whitelist". Otherwise the token is posted to the server filter and the reply
     * is ignored.
     */
    public static void requestAddToken(final Context context, final String address,
                                       final String chain, final CoinInfo info,
                                       final String sourceType) {
        if (isCustomChain(chain)) {
            handleRemoveOrAddTokenByUser((Activity) context, info, "whitelist".equals(sourceType));
            return;
        }
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("address", address);
        param.put("chain", chain);
        param.put("token", info.token);
        param.put("symbol", info.symbol);
        param.put("decimal", info.decimals);
        param.put("type", sourceType);
        OkHttpClientManager.getInstance().requestByPost(context, "/v3/users/balance/tokenfilter/add",
                param, new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                });
    }

    /**
     * Posts the removal to the server filter and ignores the reply. Custom chains get no local
     * branch here.
     */
    public static void requestRemoveToken(final Context context, final String address,
                                          final String chain, final String token,
                                          final String sourceType) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("address", address);
        param.put("chain", chain);
        param.put("token", token);
        param.put("type", sourceType);
        OkHttpClientManager.getInstance().requestByPost(context,
                "/v3/users/balance/tokenfilter/delete", param,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                });
    }

    /**
     * Acts only when the wallet's default chain equals the token's chain, ignoring case. A stored
     * entry with the same token gets its user_source updated in the cache and the database. A new
     * entry is appended to the cache and inserted into the database, so both stay in step.
     */
    public static void handleRemoveOrAddTokenByUser(Activity context, CoinInfo info,
                                                    boolean isUserAdded) {
        AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(context);
        if (walletInfo.getChainDefault().equalsIgnoreCase(info.chain)) {
            boolean finded = false;
            for (BalanceTokenInfo item : AveCacheData.pendingWallets) {
                if (item.token.equals(info.token)
                        && item.chain.equalsIgnoreCase(info.chain)) {
                    finded = true;
                    // An entry already marked as added needs no update when adding again.
                    if (isUserAddedToken(item) && isUserAdded) break;
                    item.setUser_source(isUserAdded ? 1 : -1);
                    AveDexApplication app = (AveDexApplication) context.getApplication();
                    app.getDaoSession().getBalanceTokenInfoDao().update(item);
                    break;
                }
            }
            if (!finded) {
                BalanceTokenInfo bto = convertFromCoinInfo(info, walletInfo.address, isUserAdded);
                AveCacheData.pendingWallets.add(bto);
                AveDexApplication app = (AveDexApplication) context.getApplication();
                app.getDaoSession().getBalanceTokenInfoDao().insert(bto);
            }
        }
    }
}
