/*
 * Signs and sends EVM transactions for the app's wallet on behalf of DApp pages, and shows the
 * bottom-sheet dialogs that gate them. A request moves from the dialogs (showAuthorizeDialog,
 * showAuthorizeTransferDialog, showTransactionDialog) into sign. sign asks for payment
 * authorisation, then on a worker thread fills in the nonce, gas price and gas limit from the
 * chain's RPC node where the request lacks them, signs through signTransaction and sends the
 * result to the node, the app's own server or the no-gas swap endpoint. Keys come from a wallet in
 * getKeyPairFromWallet, either its hex private key or a seed from its mnemonic. The limit-order
 * helpers chain createApproveTx, order hashing and signWithWeb3j, then post the order to the app
 * server. Results return only through the two callback interfaces, often on a background thread,
 * and the state shared with the rest of the app is the wallet cache, the authorised-domain table
 * and the swapSupportChecked flag.
 */
package ai.ave.platform.dapp;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.DAppAuthorizeInfo;
import ai.ave.platform.ui.wallet.DAppAuthorizeInfoDao;
import ai.ave.platform.ui.wallet.DAppParams;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bouncycastle.util.encoders.Hex;
import org.json.JSONException;
import org.json.JSONObject;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Bool;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Hash;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.BatchRequest;
import org.web3j.protocol.core.BatchResponse;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.Ethereum;
import org.web3j.protocol.core.Response;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Convert;

/**
 * Holds only static methods and two nested callback interfaces and keeps no fields of its own.
 * Methods that post to the UI thread cast their Context to Activity, so callers must pass an
 * Activity there.
 */
public class DAppSwapUtils {


    /**
     * 获取当前钱包的密钥对
     *
     * @param context
     * @return
     */
    public static ECKeyPair getAppKeyPair(Context context) {
        // Uses whichever wallet the app currently has selected. The key pair is rebuilt on every
        // call, so for a mnemonic wallet each call reruns seed generation.
        AveWalletInfo wallet = AveAppUtils.getAppWalletInfo(context);
        return getKeyPairFromWallet(context, wallet);
    }

    /**
     * Derives the signing key pair from one wallet, which must be non-null. A non-empty private
     * key wins over the mnemonic, so a wallet holding both always signs with the stored key.
     */
    public static ECKeyPair getKeyPairFromWallet(Context context, AveWalletInfo wallet) {
        ECKeyPair keyPair;
        if (TextUtils.isEmpty(wallet.getPrivateKey())) {
            // The seed is generated with an empty passphrase, so the same mnemonic always yields
            // the same key.
            byte[] seed = MnemonicUtils.generateSeed(wallet.getMnemonic(), "");
            // The private key is the SHA-256 digest of the whole seed, used directly as a
            // secp256k1 scalar.
            keyPair = ECKeyPair.create(Hash.sha256(seed));
        } else {
            String pk = wallet.getPrivateKey();
            // The prefix is optional: "0xabc" and "abc" both parse to the same key.
            if (pk.startsWith("0x")) {
                pk = wallet.getPrivateKey().substring(2);
            }
            // Parsed as base 16, so a key with any non-hex character throws NumberFormatException
            // to the caller.
            keyPair = ECKeyPair.create(new BigInteger(pk, 16));
        }
        return keyPair;
    }

    /**
     * 批量转账，一次签名多笔
     * 内部发起请求
     *
     * @param context
     * @param tx_list
     * @param callback
     */
    public static void batchRequest(Context context, JSONArray tx_list, OnRequestCallback callback) {
        // Signs every entry of tx_list and sends them all as one JSON-RPC batch of
        // eth_sendRawTransaction calls. All network calls block, so this must run off the main
        // thread. Any exception, such as bad JSON, a sender missing from the wallet cache or an
        // RPC failure, abandons the whole batch and reports null. Otherwise the callback gets the
        // hashes of the accepted transactions only.
        try {
            // The RPC endpoint follows the wallet's currently selected chain, not any chain named
            // in an entry. WalletConfig.parseChainID below reads the same context for every entry.
            String mRpcUrl = AveAppUtils.parseRpcUrl(AveAppUtils.getWalletChain(context));
            // The batch and the single-call client use separate HttpService instances on the same
            // URL. Calls added to the batch are only queued until request.send().
            BatchRequest request = new BatchRequest(new org.web3j.protocol.http.HttpService(mRpcUrl));

            Ethereum web3j = Web3j.build(new org.web3j.protocol.http.HttpService(mRpcUrl));
            // Tracks, per lower-cased sender, the nonce the next entry from that sender must use,
            // so several entries from one address get consecutive nonces instead of all reading
            // the same pending count.
            HashMap<String, BigInteger> nextNonces = new HashMap<>();
            for (Object o : tx_list) {
                // Each element is round-tripped through a JSON string to get an org.json object,
                // whose has and optString calls the parsing below relies on.
                JSONObject object = new JSONObject(JSON.toJSONString(o));
                String from = object.optString("from");
                AveWalletInfo mWalletInfo = null;
                // Picks the signing wallet by matching from case-insensitively against the cached
                // wallets. If none matches, mWalletInfo stays null, signing throws, and the catch
                // below reports null for the whole batch.
                for (AveWalletInfo wallet : AveCacheData.walletList) {
                    if (from.equalsIgnoreCase(wallet.getAddress())) {
                        mWalletInfo = wallet;
                        break;
                    }
                }
                String to = "";
                if (object.has("to")) {
                    to = object.getString("to");
                }
                BigInteger nonce;
                BigInteger gasLimit = null;
                String requestGasLimit = null;
                // gasLimit takes precedence over gas when both are present. The chosen string must
                // be 0x-prefixed hex because it is later parsed after substring(2).
                if (object.has("gasLimit")) {
                    requestGasLimit = object.getString("gasLimit");
                } else if (object.has("gas")) {
                    requestGasLimit = object.getString("gas");
                }
                BigInteger value = BigInteger.ZERO;
                if (object.has("value")) {
                    String valueStr = object.getString("value");
                    // value must carry a 0x prefix: "0x2386f26fc10000" drops its first two
                    // characters and parses base 16 to 10000000000000000.
                    value = new BigInteger(valueStr.substring(2), 16);
                }

                // An explicit nonce may be hex with 0x or plain decimal, so "0x1a" and "26" both
                // give 26. An explicit nonce also resets the counter for that sender through the
                // put below.
                if (object.has("nonce")) {
                    String nonceStr = object.getString("nonce");
                    if (nonceStr.startsWith("0x")) {
                        nonce = new BigInteger(nonceStr.substring(2), 16);
                    } else {
                        nonce = new BigInteger(nonceStr);
                    }
                } else if (nextNonces.containsKey(from.toLowerCase())) {
                    nonce = nextNonces.get(from.toLowerCase());
                } else {
                    // First entry from this sender starts from the PENDING transaction count, so
                    // transactions already waiting in the node's pool are counted.
                    EthGetTransactionCount transactionCount =
                            web3j.ethGetTransactionCount(from, DefaultBlockParameterName.PENDING).send();
                    nonce = transactionCount.getTransactionCount();
                    Log.e("batchRequest", from + " ethGetTransactionCount: " + nonce);
                }
                // Runs for every branch. A sender whose pending count is 5 gets nonce 5 for its
                // first entry and 6 for its second, and an entry with explicit nonce 9 makes the
                // next implicit one 10.
                nextNonces.put(from.toLowerCase(), nonce.add(BigInteger.ONE));
                BigInteger ethGasPrice = null;
                // gasPrice, like value, is expected as 0x-prefixed hex. Without it, the node's
                // current gas price is fetched again for each entry.
                if (object.has("gasPrice")) {
                    String gasPriceStr = object.getString("gasPrice");
                    ethGasPrice = new BigInteger(gasPriceStr.substring(2), 16);
                } else {
                    EthGasPrice ethGetGasPrice = web3j.ethGasPrice().send();
                    ethGasPrice = ethGetGasPrice.getGasPrice();
                }
                Log.e("batchRequest", "ethGasPrice: " + ethGasPrice);
                // A requested limit is used as given. Only when it is absent is gas estimated,
                // using an eth_call-style transaction built from from, to and data.
                if (!TextUtils.isEmpty(requestGasLimit)) {
                    gasLimit = new BigInteger(requestGasLimit.substring(2), 16);
                } else {
                    EthEstimateGas ethEstimateGas = web3j.ethEstimateGas(Transaction.createEthCallTransaction(from, to, object.optString("data"))).send();
                    if (ethEstimateGas.hasError()) {
                        Log.e("batchRequest", "ethEstimateGas error: " + ethEstimateGas.getError().getMessage());
                        // Estimation failure is not fatal here: a fixed limit of 500000 is used so
                        // the batch can still be signed.
                        gasLimit = new BigInteger("500000");
                    } else {
                        gasLimit = ethEstimateGas.getAmountUsed();
                        AveLogUtils.printInfo("requestEthEstimateGas: " + ethEstimateGas.getAmountUsed());
                    }
                }
                Log.e("batchRequest", "useGasLimit: " + gasLimit);
                // Signs with the matched wallet rather than the app's current one. On chain id 1,
                // signTransaction also raises the gas price by 20 percent.
                String signedTx = signTransaction(context, nonce, ethGasPrice, gasLimit, to,
                        value, object.optString("data"), WalletConfig.parseChainID(context), mWalletInfo);
                // Only the signed hex is queued here; nothing is broadcast until the batch is
                // sent.
                request.add(web3j.ethSendRawTransaction(signedTx));
            }

            // One HTTP round trip carries all queued calls.
            BatchResponse batchResponse = request.send();
            List<String> results = new ArrayList<String>();
            // A rejected entry is logged and leaves no placeholder. With three inputs and the
            // second rejected, the list holds two hashes.
            for (Response<?> resp : batchResponse.getResponses()) {
                if (resp.getError() == null) {
                    String result = (String) resp.getResult();
                    AveLogUtils.printInfo("batchRequest", result);
                    results.add(result);
                } else {
                    AveLogUtils.printInfo("batchRequest", resp.getError().getMessage());
                }
            }
            if (callback != null) {
                // Each double quote in the JSON array is backslash-escaped, so ["0xab","0xcd"] is
                // delivered as [\"0xab\",\"0xcd\"].
                callback.onResponse(JSON.toJSONString(results).replace("\"", "\\\""));
            }
        } catch (Exception e) {
            Log.e("batchRequest", "batchRequest: error");
            e.printStackTrace();
            if (callback != null) {
                // null is this method's failure signal to OnRequestCallback.
                callback.onResponse(null);
            }
        }
    }

    /**
     * Builds and signs, but does not send, an ERC-20 approve(spender, amount) transaction from the
     * app's current wallet to tokenAddress, on a new thread. amount is a decimal integer string in
     * the token's smallest unit. The callback fires once on that worker thread with the
     * 0x-prefixed signed hex, or with null if any step threw.
     */
    public static void createApproveTx(Context context, String tokenAddress, String spender, String amount, OnRequestCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String signedData = null;
                try {
                    String mRpcUrl = AveAppUtils.parseRpcUrl(AveAppUtils.getWalletChain(context));
                    Ethereum web3j = Web3j.build(new org.web3j.protocol.http.HttpService(mRpcUrl));
                    // 构建ERC20授权数据
                    List<Type> inputArguments = new ArrayList<>();
                    List<TypeReference<?>> outputParameters = new ArrayList<>();
                    // Arguments go in ABI order, spender address then uint256 amount.
                    // FunctionEncoder prefixes the four-byte approve selector, giving 4 + 2×32
                    // bytes of call data.
                    Address address = new Address(spender);
                    Uint256 uint256 = new Uint256(new BigInteger(amount));
                    inputArguments.add(address);
                    inputArguments.add(uint256);
                    // The declared Bool output is only used for decoding results; it does not
                    // change the encoded call data.
                    TypeReference<Bool> typeReference = new TypeReference<Bool>() {
                    };
                    outputParameters.add(typeReference);
                    Function function = new Function(
                            "approve",
                            inputArguments,
                            outputParameters
                    );
                    String encodedData = FunctionEncoder.encode(function);
                    Log.e("yf", "encode data: " + encodedData);
                    String fromAddr = AveAppUtils.getWalletAddress(context);
                    // An approval moves no native currency, so value is zero, and the nonce below
                    // comes from the PENDING count.
                    BigInteger value = new BigInteger("0");
                    // 获取nonce
                    EthGetTransactionCount ethGetTransactionCount = web3j.ethGetTransactionCount(fromAddr,
                            DefaultBlockParameterName.PENDING).send();
                    Log.e("yf", "ethGetTransactionCount: " + ethGetTransactionCount.getTransactionCount());
                    //获取gasPrice
                    EthGasPrice ethGetGasPrice = web3j.ethGasPrice().send();
                    BigInteger ethGasPrice = ethGetGasPrice.getGasPrice();
                    Log.e("yf", "ethGasPrice: " + ethGasPrice);
                    // Floors the gas price at 3 gwei (3,000,000,000 wei). A node quote of 1 gwei
                    // is raised to 3 gwei, while 5 gwei is kept as is.
                    BigInteger gasPrice = Convert.toWei("3", Convert.Unit.GWEI).toBigInteger();
                    if (ethGasPrice.compareTo(gasPrice) < 0) {
                        ethGasPrice = gasPrice;
                        Log.e("yf", "ethGasPrice reset: " + ethGasPrice);
                    }
                    BigInteger gasLimit = null;

                    EthEstimateGas ethEstimateGas = web3j.ethEstimateGas(Transaction
                            .createEthCallTransaction(fromAddr, tokenAddress, encodedData))
                            .send();
                    // When estimation fails, the node's message is toasted on the UI thread, which
                    // needs context to be an Activity, and no limit is set before signing
                    // continues.
                    if (ethEstimateGas.hasError()) {
                        if (context != null) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, ethEstimateGas.getError().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        gasLimit = ethEstimateGas.getAmountUsed();
                        AveLogUtils.printInfo("requestEthEstimateGas: " + ethEstimateGas.getAmountUsed());
                    }
                    Log.e("yf", "useGasLimit: " + gasLimit);
                    // Signs with the app's current wallet and the chain id from WalletConfig. On
                    // chain id 1, signTransaction raises the floored price a further 20 percent,
                    // so a 3 gwei floor becomes 3.6 gwei.
                    signedData = signTransaction(context, ethGetTransactionCount.getTransactionCount(), ethGasPrice, gasLimit, tokenAddress,
                            value, encodedData, WalletConfig.parseChainID(context));
                    Log.e("yf", "signedData: " + signedData);
                } catch (Exception e) {
                    Log.e("yf", "sign: error");
                    e.printStackTrace();
                }
                // Reached after success and after a caught exception alike, so callers get exactly
                // one response, delivered on the worker thread rather than the UI thread.
                callback.onResponse(signedData);
            }
        }).start();
    }

    /**
     * Decodes a signed raw transaction hex and returns its signature as r, s and v hex joined
     * without a 0x prefix. v is printed from its raw bytes, so a v of 27 gives "1b" and a v of 147
     * gives "93", making the string 130 characters for a one-byte v. Input that is not a signed
     * transaction surfaces as a RuntimeException carrying the cause; this includes an unsigned
     * one, which fails the cast.
     */
    public static String extractRawSignature(String signedTxHex) {
        try {
            // 解码为交易对象
            SignedRawTransaction tx = (SignedRawTransaction) TransactionDecoder.decode(signedTxHex);
            // 获取签名数据
            byte[] v = tx.getSignatureData().getV();
            byte[] r = tx.getSignatureData().getR();
            byte[] s = tx.getSignatureData().getS();
            // 组合 R + S + V（标准格式）
            String rawSignature = org.web3j.utils.Numeric.toHexStringNoPrefix(r) +
                    org.web3j.utils.Numeric.toHexStringNoPrefix(s) +
                    org.web3j.utils.Numeric.toHexStringNoPrefix(v);
            return rawSignature;
        } catch (Exception e) {
            throw new RuntimeException("提取签名失败: " + e.getMessage(), e);
        }
    }

    /**
     * 提取url前缀
     *
     * @param url
     * @return
     */
    public static String getUrlDomain(String url) {
        if(TextUtils.isEmpty(url)){
            return "";
        }
        String[] split = url.split("://");
        if(split != null && split.length > 1 && !TextUtils.isEmpty(split[1])){
            String[] pathParts = split[1].split("/");
            if(pathParts != null && pathParts.length > 0){
                return split[0] + "://" + pathParts[0];
            }
        }
        return "";
    }

    /**
     * chainId 为 1 时，gasPrice 上浮 20%
     *
     * @param context
     * @param nonce
     * @param gasPrice
     * @param gasLimit
     * @param toAddress
     * @param amount
     * @param data
     * @param orderId
     */
    public static void handleSignForSwftNoGasSwap(Context context, BigInteger nonce, BigInteger gasPrice, BigInteger gasLimit,
                                                  String toAddress,
                                                  BigInteger amount,
                                                  String data,
                                                  long chainId,
                                                  String orderId, OnAuthorizeCallback callback) {
        // Signs the same fields twice: once into a full signed hex sent as rawTransaction, and
        // once as a detached signature whose r, s and v are sent separately. It then hands all of
        // these, with orderId, to requestSendSwftForNoGasSwap; nothing goes to the RPC node here.
        // As in signTransaction, chain id 1 raises gasPrice by 20 percent, so 20 gwei becomes 24
        // gwei. BigDecimal.toBigInteger truncates, so 7 wei becomes 8 (8.4 truncated).
        RawTransaction rawTransaction = RawTransaction.createTransaction(
                nonce,
                chainId == 1 ? new BigDecimal(gasPrice).multiply(new BigDecimal("1.2")).toBigInteger() : gasPrice,
                gasLimit,
                toAddress,
                amount,
                data);
        // Always signs with the app's current wallet, whatever address from the request named.
        Credentials credentials = Credentials.create(DAppSwapUtils.getAppKeyPair(context));
        byte[] signedMessage;
        String signedTxHex;
        // A chain id of 0 or more yields an EIP-155 signature bound to that chain; a negative id
        // signs without replay protection.
        if (chainId > -1) {
            signedTxHex = org.web3j.utils.Numeric.toHexString(TransactionEncoder.signMessage(rawTransaction, chainId, credentials));
        } else {
            signedTxHex = org.web3j.utils.Numeric.toHexString(TransactionEncoder.signMessage(rawTransaction, credentials));
        }
        // 对交易数据进行签名并发送
        boolean isEIP1559 = rawTransaction.getType().isEip1559();
        if (isEIP1559) {
            signedMessage = TransactionEncoder.encode(rawTransaction);
        } else {
            signedMessage = TransactionEncoder.encode(rawTransaction, chainId);
        }
        // Sign.signMessage hashes the encoding with Keccak-256 before signing, giving a v of 27 or
        // 28.
        Sign.SignatureData signature = Sign.signMessage(signedMessage, credentials.getEcKeyPair());
        // Converts v to the EIP-155 form chainId × 2 + 35 or 36. On chain 56 a v of 27 becomes
        // 147, sent as "0x93".
        Sign.SignatureData eip155SignatureData = TransactionEncoder.createEip155SignatureData(signature, chainId);
        requestSendSwftForNoGasSwap(context, orderId,
                org.web3j.utils.Numeric.toHexString(eip155SignatureData.getR()),
                org.web3j.utils.Numeric.toHexString(eip155SignatureData.getS()),
                org.web3j.utils.Numeric.toHexStringWithPrefix(new BigInteger(eip155SignatureData.getV())),
                signedTxHex, callback);
    }

    /**
     * Creates a no-gas limit order in three steps. It first signs an approve of fromAmount of
     * fromToken for spender. It then builds and signs an order whose to side is a fixed token
     * address with a minimum of 1. Finally it posts both to the app server. The callback receives
     * the order id on success, or null when the approval could not be signed or the server reports
     * an error.
     */
    public static void requestExchangeGas(Context context, String fromToken, String fromAmount, String spender, OnRequestCallback callback) {
        DAppSwapUtils.createApproveTx(context, fromToken, spender, fromAmount, new OnRequestCallback() {
            @Override
            public void onResponse(String approve_tx) {
                // createApproveTx reports null after any failure, and no order is created without
                // a signed approval.
                if (TextUtils.isEmpty(approve_tx)) {
                    callback.onResponse(null);
                    return;
                }
                AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(context);
                String to_token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
                // The current time in milliseconds serves as the salt, so two otherwise identical
                // orders still hash to different ids.
                long salt = System.currentTimeMillis();
                long to_min_amount = 1;

                // The hashed field order is maker, from token, from amount, to token, minimum to
                // amount, salt; changing it changes every order id.
                List<Type> inputArguments = new ArrayList<>();
                Address maker = new Address(walletInfo.getAddress());
                Address fromTokenAddr = new Address(fromToken);
                Uint256 fromAmountInt = new Uint256(new BigInteger(fromAmount));
                Address toTokenAddr = new Address(to_token);
                Uint256 toAmountInt = new Uint256(to_min_amount);
                Uint256 saltInt = new Uint256(salt);

                inputArguments.add(maker);
                inputArguments.add(fromTokenAddr);
                inputArguments.add(fromAmountInt);
                inputArguments.add(toTokenAddr);
                inputArguments.add(toAmountInt);
                inputArguments.add(saltInt);

                // encodeConstructor encodes the six values as consecutive 32-byte ABI words with
                // no function selector, 384 bytes in all.
                String dataPack = FunctionEncoder.encodeConstructor(inputArguments);
                // Hash.sha3 on a hex string hashes the decoded bytes with Keccak-256 and returns a
                // 0x-prefixed 32-byte id.
                String orderId = org.web3j.crypto.Hash.sha3(dataPack);
                // The id's 32 bytes are signed with the Ethereum signed-message prefix. The result
                // is a 0x-prefixed r, s, v string, or an empty string if signing threw.
                String sign = DAppSwapUtils.signWithWeb3j(context, org.web3j.utils.Numeric.hexStringToByteArray(orderId), true);
                HashMap<String, Object> params = new HashMap<>();
                params.put("order_id", orderId);
                // The chain sent is the wallet's default chain, not one derived from the token
                // addresses.
                params.put("chain", walletInfo.getChainDefault());
                params.put("from_token", fromToken);
                params.put("from_amount", fromAmount);
                params.put("maker", walletInfo.getAddress());
                params.put("salt", salt);
                params.put("signature", sign);
                params.put("to_min_amount", String.valueOf(to_min_amount));
                // The signed approval goes along as raw hex; it has not been broadcast by this
                // code.
                params.put("approve_tx", approve_tx);

                // Success reports the locally computed orderId; the server's result body is not
                // read.
                OkHttpClientManager.getInstance().requestByPost(context, "/v2/aveswap/limitorder/addNoGas", params,
                        new HttpResponseCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                callback.onResponse(orderId);
                            }

                            @Override
                            public void onError(int code, String message) {
                                callback.onResponse(null);
                            }
                        });
            }
        });
    }

    /**
     * Follows the same flow as requestExchangeGas, but the order's tokens, minimum amount and
     * trigger fields come from orderJson. orderJson must contain from_token, from_amount,
     * to_token, to_amount, to_min_amount, target_token, target_limit_price, trigger_price,
     * current_price, order_type and open_time. from_amount and to_min_amount must be decimal
     * integer strings because they are parsed with new BigInteger.
     */
    public static void requestExchangeNoGas(Context context, String orderJson, String spender, OnRequestCallback callback) {
        // Parsed before the approval, so malformed JSON throws here on the caller's thread, before
        // any callback.
        com.alibaba.fastjson.JSONObject order = JSON.parseObject(orderJson);
        String fromToken = order.getString("from_token");
        String fromAmount = order.getString("from_amount");
        DAppSwapUtils.createApproveTx(context, fromToken, spender, fromAmount, new OnRequestCallback() {
            @Override
            public void onResponse(String approve_tx) {
                if (TextUtils.isEmpty(approve_tx)) {
                    callback.onResponse(null);
                    return;
                }
                AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(context);
                long salt = System.currentTimeMillis();
                // to_min_amount comes from the order rather than the fixed 1 used by
                // requestExchangeGas, and it is the value hashed into the order id.
                BigInteger to_min_amount = new BigInteger(order.getString("to_min_amount"));

                List<Type> inputArguments = new ArrayList<>();
                Address maker = new Address(walletInfo.getAddress());
                Address fromTokenAddr = new Address(fromToken);
                Uint256 fromAmountInt = new Uint256(new BigInteger(fromAmount));
                Address toTokenAddr = new Address(order.getString("to_token"));
                Uint256 toAmountInt = new Uint256(to_min_amount);
                Uint256 saltInt = new Uint256(salt);

                inputArguments.add(maker);
                inputArguments.add(fromTokenAddr);
                inputArguments.add(fromAmountInt);
                inputArguments.add(toTokenAddr);
                inputArguments.add(toAmountInt);
                inputArguments.add(saltInt);

                String dataPack = FunctionEncoder.encodeConstructor(inputArguments);
                String orderId = org.web3j.crypto.Hash.sha3(dataPack);
                String sign = DAppSwapUtils.signWithWeb3j(context, org.web3j.utils.Numeric.hexStringToByteArray(orderId), true);
                HashMap<String, Object> params = new HashMap<>();
                params.put("order_id", orderId);
                params.put("chain", walletInfo.getChainDefault());
                params.put("from_token", fromToken);
                params.put("from_amount", fromAmount);
                params.put("to_token", order.getString("to_token"));
                params.put("to_amount", order.getString("to_amount"));
                params.put("maker", walletInfo.getAddress());
                params.put("salt", salt);
                params.put("signature", sign);
                params.put("to_min_amount", to_min_amount.toString());
                params.put("target_token", order.getString("target_token"));
                params.put("target_limit_price", order.getString("target_limit_price"));
                params.put("trigger_price", order.getString("trigger_price"));
                params.put("current_price", order.getString("current_price"));
                // getIntValue yields 0 for a missing order_type, while getLong yields null for a
                // missing open_time.
                params.put("order_type", order.getIntValue("order_type"));
                params.put("open_time", order.getLong("open_time"));
                params.put("approve_tx", approve_tx);

                // Posted to a different endpoint than requestExchangeGas. As there, only success
                // or failure is passed on, with orderId on success.
                OkHttpClientManager.getInstance().requestByPost(context, "/v2/aveswap/limitorder/addOrder", params,
                        new HttpResponseCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                callback.onResponse(orderId);
                            }

                            @Override
                            public void onError(int code, String message) {
                                callback.onResponse(null);
                            }
                        });
            }
        });
    }

    /**
     * Fetches the list of limit-order contracts and reports the limit_order_address whose chain
     * equals dappChain. When no entry matches, it reports an empty string rather than null.
     */
    public static void requestGasContracts(Context context, String dappChain, OnRequestCallback callback) {
        OkHttpClientManager.getInstance().requestByGet(context, "/v2/aveswap/limitorder/getContracts",
                new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        String contractAddress = "";
                        JSONArray array = JSON.parseArray(result);
                        // Stops at the first matching chain. An element that is not a JSON object
                        // throws ClassCastException, which is logged and skipped without ending
                        // the scan.
                        for (Object item : array) {
                            try {
                                com.alibaba.fastjson.JSONObject obj = (com.alibaba.fastjson.JSONObject) item;
                                String chain = obj.getString("chain");
                                if (dappChain.equals(chain)) {
                                    contractAddress = obj.getString("limit_order_address");
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        callback.onResponse(contractAddress);
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }

    /**
     * 使用自有服务器发送离线签名txHash
     *
     * @param context
     * @param notifyOnError 是否在错误时通知前端页面，false时会调用普通的发送方式
     * @param sendType      发送方式，如 private、protect
     * @param signedTx      签名后的txData
     * @param callback
     */
    public static void requestSendOwnServer(Context context, boolean notifyOnError, String sendType, String signedTx, OnAuthorizeCallback callback) {
        // Posts an already signed transaction hex to the app server with the send type. On
        // success, the hash read from result.txHash is given a 0x prefix if it lacks one, so
        // "ab12" is reported as "0xab12". callback may be null, in which case every result is
        // dropped.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tx", signedTx);
        params.put("send_type", sendType);
        // The chain comes from the current wallet, not from the signed transaction, so both must
        // refer to the same chain.
        params.put("chain", AveAppUtils.getAppWalletInfo(context).chainDefault);
        OkHttpClientManager.getInstance().requestByPost(context, "/v2/aveswap/sendFastTx", params,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (callback != null) {
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                            // Expects the body to hold result.txHash; a missing result or txHash
                            // throws inside this callback.
                            com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("result");
                            String txHash = data.getString("txHash");
                            callback.onSuccess(!txHash.startsWith("0x") ? ("0x" + txHash) : txHash);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("yf", "requestSendOwnServer onError: " + message);
                        // sign sets notifyOnError only for "private" and "protect" and then relies
                        // on this path alone, so for those types this is where failures are
                        // reported.
                        if (notifyOnError) {
                            if (callback != null) {
                                callback.onError(message);
                            }
                        }
                    }
                });
    }

    /**
     * swftc提供的免汽发送接口
     *
     * @param callback
     */
    public static void requestSendSwftForNoGasSwap(Context context, String orderId, String r, String s, String v, String rawTransaction, OnAuthorizeCallback callback) {
        // Posts the order id, the separate r, s and v hex strings and the full signed transaction
        // to an external no-gas swap endpoint. The endpoint is given as an absolute URL rather
        // than an app-server path. callback must be non-null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("r", r);
        params.put("s", s);
        params.put("v", v);
        params.put("rawTransaction", rawTransaction);
        OkHttpClientManager.getInstance().requestByPost(context, "https://www.swftc.info/gt/swap/v1/noGasSwap", params,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Each double quote in the body is backslash-escaped, so {"code":0} is
                        // delivered as {\"code\":0}.
                        callback.onSuccess(result.replace("\"", "\\\""));
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("yf", "requestSendSwftForNoGasSwap onError: " + message);
                        callback.onError(message);
                    }
                });
    }

    /**
     * 根据域名判断是否第1次操作，如果未操作，则弹出一个授权框
     *
     * @param activity
     * @param params
     */
    public static void showAuthorizeDialog(Activity activity, DAppParams params, CoinInfo coinInfo, String txData, String sendType, OnAuthorizeCallback callback) {
        // Shows a first-use consent sheet for the DApp's domain before the transfer-approval
        // sheet. A domain already stored in the DAppAuthorizeInfo table skips straight to
        // showAuthorizeTransferDialog. An empty domain always shows the consent sheet.
        String domain = getUrlDomain(params.url);
        if(!TextUtils.isEmpty(domain)){
            long count = AveDexApplication.instance.getDaoSession().getDAppAuthorizeInfoDao().queryBuilder().where(DAppAuthorizeInfoDao.Properties.Url.eq(domain)).count();
            if (count > 0) {
                showAuthorizeTransferDialog(activity, params, coinInfo, txData, sendType, callback);
                return;
            }
        }

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_dapp_authorize, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        //声明弹窗控件
        CheckBox cb_checked = contentView.findViewById(R.id.cb_agreement);
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is stored only when the box is ticked. Leaving it unticked still
                // proceeds to the transfer sheet this time, but asks again next time.
                if (cb_checked.isChecked() && !TextUtils.isEmpty(params.url)) {
                    DAppAuthorizeInfo info = new DAppAuthorizeInfo();
                    info.url = domain;
                    AveDexApplication.instance.getDaoSession().getDAppAuthorizeInfoDao().insertOrReplace(info);
                }
                // The transfer sheet opens before this one is dismissed. dismiss() does not fire
                // the cancel listener, so callback.onCancel runs only for back presses or outside
                // taps.
                showAuthorizeTransferDialog(activity, params, coinInfo, txData, sendType, callback);
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onCancel();
            }
        });
        // The window is adjusted after show(): zero decor padding, a bottom slide animation,
        // bottom gravity, full screen width and a transparent background.
        dialog.setView(contentView);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;       //dialog显示在底部
        attributes.width = HardwareUtils.getScreenSize(activity)[0];      //设置宽度为屏幕的宽度
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
    }

    /**
     * Shows an approval sheet for an ERC-20 approve request and lets the user change the approved
     * amount before signing. txData must be JSON with an "object" holding from and a data string
     * whose last 64 hex characters are the amount word. Edits are written into signObj, a parsed
     * copy of txData. That copy, not the original txData, is what the confirm button passes to
     * sign along with sendType.
     */
    public static void showAuthorizeTransferDialog(Activity activity, DAppParams params, CoinInfo coinInfo, String txData, String sendType, OnAuthorizeCallback callback) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_dapp_authorize_transfer, null);
        //声明弹窗控件
        ImageView iv_logo = contentView.findViewById(R.id.iv_swap_logo);
        TextView tv_title = contentView.findViewById(R.id.tv_swap_title);
        TextView tv_content = contentView.findViewById(R.id.tv_swap_content);
        TextView tv_payment_address = contentView.findViewById(R.id.tv_payment_address);
        TextView tv_authorize_address = contentView.findViewById(R.id.tv_authorize_address);
        TextView tv_authorize_count = contentView.findViewById(R.id.tv_authorize_count);

        AveAppUtils.loadImage(activity, params.logoUrl, iv_logo);
        // coinInfo must be non-null: its symbol titles the sheet and its decimals scale the amount
        // below.
        tv_title.setText(String.format(activity.getString(R.string.dapp_apply_authorize_transfer), coinInfo.symbol));

        com.alibaba.fastjson.JSONObject signObj = JSON.parseObject(txData);
        String data = signObj.getJSONObject("object").getString("data");
        // The amount is the last ABI word, 64 hex characters parsed base 16 and scaled down by the
        // coin's decimals. With 18 decimals, a word ending 14d1120d7b160000 shows as 1.5 before
        // PriceUtil formatting.
        String amountHex = data.substring(data.length() - 64);
        // The all-ones word, the largest uint256, is labelled as an unlimited quantity instead of
        // being converted.
        if ("ffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff".equalsIgnoreCase(amountHex)) {
            tv_authorize_count.setText(activity.getString(R.string.unlimited_quantity));
        } else {
            // BigDecimal.divide without a scale throws only for a non-terminating quotient.
            // Dividing by a power of ten always terminates, so it cannot throw here.
            tv_authorize_count.setText(PriceUtil.formatVol(new BigDecimal(new BigInteger(amountHex, 16)).divide(BigDecimal.TEN.pow(coinInfo.decimals)).doubleValue()) + " " + coinInfo.symbol);
        }
        tv_authorize_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveDialogUtils.showInputAuthorizeAmountDialog(activity, new AveDialogUtils.OnInputContentListener() {
                    @Override
                    public void onConfirm(String content) {
                        try {
                            // Empty input changes nothing. Input that BigDecimal cannot parse
                            // throws and is swallowed by the empty catch, leaving the data and
                            // label as they were.
                            if (!TextUtils.isEmpty(content)) {
                                List<Type> inputArguments = new ArrayList<>();
                                // Converts the typed amount to the smallest unit, so "2.5" with 6
                                // decimals becomes 2500000; toBigInteger drops any digits beyond
                                // the coin's decimals.
                                Uint256 uint256 = new Uint256(new BigDecimal(content).multiply(BigDecimal.TEN.pow(coinInfo.decimals)).toBigInteger());
                                inputArguments.add(uint256);
                                // A single uint256 encoded without a selector is exactly one
                                // 64-character word. It replaces the old amount word in place and
                                // leaves the selector and spender unchanged.
                                String encodeTypesStr = FunctionEncoder.encodeConstructor(inputArguments);
                                // data still holds the text read when the sheet opened, so a
                                // second edit again replaces the last word of that original call
                                // data.
                                signObj.getJSONObject("object").put("data", data.substring(0, data.length() - 64) + encodeTypesStr);
                                tv_authorize_count.setText(content + " " + coinInfo.symbol);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
        try {
            // Parsed again with org.json only to read from. A missing key lands in the catch and
            // leaves the remaining labels unset.
            JSONObject jsonObject = new JSONObject(txData).getJSONObject("object");
            tv_content.setText(String.format(activity.getString(R.string.dapp_authorize_transfer_tips), coinInfo.symbol));
            tv_payment_address.setText(jsonObject.getString("from"));
            // approve(spender, amount): the authorised address is the spender word of the data
            tv_authorize_address.setText("0x" + data.substring(data.length() - 104, data.length() - 64));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // signObj.toJSONString() carries any amount edit, and sign unwraps the "object"
                // key before reading fields.
                sign(activity, sendType, signObj.toJSONString(), callback);
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onCancel();
            }
        });
        dialog.setView(contentView);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;       //dialog显示在底部
        attributes.width = HardwareUtils.getScreenSize(activity)[0];      //设置宽度为屏幕的宽度
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
    }

    /**
     * 当进行交易时出现GasNotEnough
     *
     * @param activity
     * @param txData
     */
    public static void showGasNotEnoughDialog(Activity activity, String txData, String fromAddress, String toAddress) {
        // Shows a bottom sheet for a transaction that failed for lack of gas funds, with the given
        // value text and both addresses, each empty when null or empty. Its button opens the gas
        // station page and closes the sheet. There is no callback, so callers learn nothing of the
        // user's choice.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_dapp_exchange_gas, null);
        //声明弹窗控件
        ((TextView) contentView.findViewById(R.id.tv_value)).setText(txData);
        ((TextView) contentView.findViewById(R.id.tv_payment_address)).setText(TextUtils.isEmpty(fromAddress) ? "" : fromAddress);
        ((TextView) contentView.findViewById(R.id.tv_to_address)).setText(TextUtils.isEmpty(toAddress) ? "" : toAddress);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        contentView.findViewById(R.id.tv_exchange_gas).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = "/gas";
                // The page URL is built from the relative path "/gas" by generateFullWebPageUrl
                // and opened as a DApp page.
                AveAppUtils.openDAppPage(activity, AveAppUtils.generateFullWebPageUrl(activity, path), activity.getString(R.string.gas_station), "");
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(contentView);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;       //dialog显示在底部
        attributes.width = HardwareUtils.getScreenSize(activity)[0];      //设置宽度为屏幕的宽度
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
    }

    /**
     * Posts a toast to the UI thread from any thread. It does nothing for a null context and
     * otherwise requires context to be an Activity.
     */
    public static void showToastFromThread(Context context, String message) {
        if(context == null){
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty or null message shows the literal text "message is null" instead.
                AveDialogUtils.showToast(TextUtils.isEmpty(message) ? "message is null" : message);
            }
        });
    }

    /**
     * Shows a plain transfer summary with the value, from and to fields of txData exactly as
     * given, so value is not converted from hex. When confirmed, it signs through sign with no
     * send type. A missing field throws, and labels from that field onward stay empty.
     */
    public static void showTransactionDialog(Activity activity, String txData, OnAuthorizeCallback callback) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_dapp_transaction, null);
        //声明弹窗控件
        TextView tv_swap_count = contentView.findViewById(R.id.tv_swap_count);
        TextView tv_payment_address = contentView.findViewById(R.id.tv_payment_address);
        TextView tv_receive_address = contentView.findViewById(R.id.tv_receive_address);
        try {
            JSONObject jsonObject = new JSONObject(txData);
            tv_swap_count.setText(jsonObject.getString("value"));
            tv_payment_address.setText(jsonObject.getString("from"));
            tv_receive_address.setText(jsonObject.getString("to"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three-argument sign passes no send type and no order id, so the transaction
                // is broadcast straight to the RPC node.
                sign(activity, txData, callback);
                dialog.dismiss();
            }
        });
        dialog.setView(contentView);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;       //dialog显示在底部
        attributes.width = HardwareUtils.getScreenSize(activity)[0];      //设置宽度为屏幕的宽度
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
    }

    /**
     * 离线签名
     *
     * @param context
     * @param txData
     * @param callback
     */
    public static void sign(Context context, String txData, OnAuthorizeCallback callback) {
        // With no send type and no order id, the five-argument sign broadcasts through the chain's
        // RPC node only.
        sign(context, null, null, txData, callback);
    }

    /**
     * Signs an unsigned raw transaction hex with the current wallet and the configured chain id.
     * It returns only the signature, as r, s and v hex without a prefix, via extractRawSignature.
     * Unlike signTransaction, there is no 20 percent gas bump, and the chain-id signing form is
     * used for any chain id value.
     */
    public static String signSwap(Context context, String txData) {
        RawTransaction transaction = TransactionDecoder.decode(txData);
        Credentials credentials = Credentials.create(DAppSwapUtils.getKeyPairFromWallet(context, AveAppUtils.getAppWalletInfo(context)));
        String signedTxHex = org.web3j.utils.Numeric.toHexString(TransactionEncoder.signMessage(transaction, WalletConfig.parseChainID(context), credentials));
        String v = signedTxHex.substring(signedTxHex.length() - 130);
        return extractRawSignature(signedTxHex);
    }

    /**
     * Signs with the app's current wallet; the overload below holds the gas bump and chain id
     * rules.
     */
    public static String signTransaction(Context context, BigInteger nonce, BigInteger gasPrice, BigInteger gasLimit, String to, BigInteger value,
                                         String data, long chainId) {
        AveWalletInfo mWalletInfo = AveAppUtils.getAppWalletInfo(context);
        return signTransaction(context, nonce, gasPrice, gasLimit, to, value, data, chainId, mWalletInfo);
    }

    /**
     * Signs message with the current wallet's key and returns "0x" followed by r, s and v in hex,
     * 132 characters for a one-byte v. With prefixed true, the Ethereum signed-message prefix and
     * length are prepended before Keccak hashing. With false, the bytes are signed without
     * hashing, so they must already be a 32-byte hash. A signing failure is logged and returns an
     * empty string instead of throwing.
     */
    public static String signWithWeb3j(Context mContext, byte[] message, boolean prefixed) {
        org.web3j.crypto.Sign.SignatureData signature = null;
        try {
            if (prefixed) {
                signature = org.web3j.crypto.Sign.signPrefixedMessage(message, getAppKeyPair(mContext));
            } else {
                signature = org.web3j.crypto.Sign.signMessage(message, getAppKeyPair(mContext), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (signature != null) {
            return "0x" + Hex.toHexString(signature.getR()) + Hex.toHexString(signature.getS())
                    + Hex.toHexString(signature.getV());
        }
        return "";
    }


    /**
     * 离线签名交易数据
     *
     * @param context
     * @param sendType 发送方式
     * @param txData
     * @param callback
     */
    public static void sign(Context context, String sendType, String txData, OnAuthorizeCallback callback) {
        // Passes no order id, so sendType alone decides between the app server and the RPC node.
        sign(context, sendType, null, txData, callback);
    }

    /**
     * Central signing path: checks the Android version, asks the user to authorise payment, then
     * on a new thread fills in missing fields, signs and sends. A non-empty orderId goes to
     * handleSignForSwftNoGasSwap. Otherwise sendType "private" or "protect" goes only to the app
     * server. Any other non-empty sendType goes to the app server without a callback and is also
     * broadcast to the RPC node. With no sendType, the transaction is broadcast to the node alone.
     * Cancelling the authorisation dialog calls callback.onCancel.
     */
    public static void sign(Context context, String sendType, String orderId, String txData, OnAuthorizeCallback callback) {
        // Android 8.0 以下不执行签名
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Toast.makeText(context, context.getString(R.string.system_version_update_text), Toast.LENGTH_SHORT).show();
            return;
        }
        AveDialogUtils.showPayAuthorizeDialog((Activity) context, AveAppUtils.getAppWalletInfo(context),
                new AveDialogUtils.OnConfirmListener() {
                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }

                    @Override
                    public void onConfirm() {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String mRpcUrl = AveAppUtils.parseRpcUrl(AveAppUtils.getWalletChain(context));
                                    Ethereum web3j = Web3j.build(new org.web3j.protocol.http.HttpService(mRpcUrl));
                                    // txData may be the transaction object itself or a wrapper
                                    // holding it under "object", as produced by
                                    // showAuthorizeTransferDialog.
                                    JSONObject object = new JSONObject(txData);
                                    if (new JSONObject(txData).has("object")) {
                                        object = new JSONObject(txData).getJSONObject("object");
                                    }
                                    String from = object.optString("from");
                                    String to;
                                    if (object.has("to")) {
                                        to = object.getString("to");
                                    } else {
                                        to = "";
                                    }
                                    // Field rules match batchRequest: gasLimit beats gas, value
                                    // and gasPrice need a 0x prefix, and an explicit nonce may be
                                    // hex or decimal.
                                    BigInteger nonce;
                                    BigInteger gasLimit = null;
                                    String requestGasLimit = null;
                                    if (object.has("gasLimit")) {
                                        requestGasLimit = object.getString("gasLimit");
                                    } else if (object.has("gas")) {
                                        requestGasLimit = object.getString("gas");
                                    }
                                    BigInteger value = BigInteger.ZERO;
                                    if (object.has("value")) {
                                        String valueStr = object.getString("value");
                                        value = new BigInteger(valueStr.substring(2), 16);
                                    }

                                    if (object.has("nonce")) {
                                        String nonceStr = object.getString("nonce");
                                        if (nonceStr.startsWith("0x")) {
                                            nonce = new BigInteger(nonceStr.substring(2), 16);
                                        } else {
                                            nonce = new BigInteger(nonceStr);
                                        }
                                    } else {
                                        // Without an explicit nonce the PENDING count is used
                                        // directly; a single transaction needs no per-sender
                                        // counter.
                                        EthGetTransactionCount transactionCount =
                                                web3j.ethGetTransactionCount(from, DefaultBlockParameterName.PENDING).send();
                                        nonce = transactionCount.getTransactionCount();
                                        Log.e("yf", "ethGetTransactionCount: " + nonce);
                                    }
                                    BigInteger ethGasPrice = null;
                                    if (object.has("gasPrice")) {
                                        String gasPriceStr = object.getString("gasPrice");
                                        ethGasPrice = new BigInteger(gasPriceStr.substring(2), 16);
                                    } else {
                                        EthGasPrice ethGetGasPrice = web3j.ethGasPrice().send();
                                        ethGasPrice = ethGetGasPrice.getGasPrice();
                                    }
                                    Log.e("yf", "ethGasPrice: " + ethGasPrice);
                                    if (!TextUtils.isEmpty(requestGasLimit)) {
                                        gasLimit = new BigInteger(requestGasLimit.substring(2), 16);
                                    } else {
                                        // Estimation failure falls back to a fixed 500000, so
                                        // signing still proceeds.
                                        EthEstimateGas ethEstimateGas = web3j.ethEstimateGas(Transaction.createEthCallTransaction(from, to, object.optString("data"))).send();
                                        if (ethEstimateGas.hasError()) {
                                            Log.e("yf", "ethEstimateGas error: " + ethEstimateGas.getError().getMessage());
                                            gasLimit = new BigInteger("500000");
                                        } else {
                                            gasLimit = ethEstimateGas.getAmountUsed();
                                            AveLogUtils.printInfo("requestEthEstimateGas: " + ethEstimateGas.getAmountUsed());
                                        }
                                    }
                                    Log.e("yf", "useGasLimit: " + gasLimit);
                                    // Order-id requests stop here. The no-gas path signs, posts
                                    // and reports through the callback itself, applying the same
                                    // chain id 1 gas bump.
                                    if (!TextUtils.isEmpty(orderId)) {
                                        DAppSwapUtils.handleSignForSwftNoGasSwap(context, nonce, ethGasPrice, gasLimit,
                                                to, value, object.optString("data"), WalletConfig.parseChainID(context), orderId, callback);
                                        return;
                                    }
                                    // Signs with the app's current wallet, not the wallet whose
                                    // address matches from.
                                    String signedTx = signTransaction(context, nonce, ethGasPrice, gasLimit, to,
                                            value, object.optString("data"), WalletConfig.parseChainID(context));
                                    if (!TextUtils.isEmpty(sendType)) {
                                        // Only "private" and "protect" hand the callback to the
                                        // server path and return. Other types notify the server
                                        // with a null callback and fall through to the broadcast
                                        // below.
                                        boolean notifyOnError = "private".equals(sendType) || "protect".equals(sendType);
                                        requestSendOwnServer(context, notifyOnError, sendType, signedTx, notifyOnError ? callback : null);
                                        if (notifyOnError) {
                                            return;
                                        }
                                    }
                                    // A blocking eth_sendRawTransaction call on this worker
                                    // thread.
                                    EthSendTransaction ethSendTransaction = web3j.ethSendRawTransaction(signedTx).send();
                                    if (ethSendTransaction.hasError()) {
                                        String errorMsg = ethSendTransaction.getError().getMessage();
                                        Log.e("yf", "ethSendTransaction error: " + errorMsg);
                                        if (context != null) {
                                            ((Activity) context).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Errors are sorted by message text. A message
                                                    // beginning "insufficient funds for gas" opens the
                                                    // gas sheet with a value of "0", one ending "already
                                                    // known" shows a pending notice, and anything else
                                                    // is toasted as is.
                                                    if (!TextUtils.isEmpty(errorMsg) && errorMsg.startsWith("insufficient funds for gas")) {
                                                        showGasNotEnoughDialog((Activity) context, "0", from, to);
                                                    } else if (!TextUtils.isEmpty(errorMsg) && errorMsg.endsWith("already known")) {
                                                        AveDialogUtils.showToast(R.string.transfer_record_to_be_confirmed);
                                                    } else {
                                                        AveDialogUtils.showToast(errorMsg);
                                                    }
                                                }
                                            });
                                        }
                                        // Sets the shared AveCacheData.swapSupportChecked flag on
                                        // failure, here and in the catch below; success leaves it
                                        // unchanged.
                                        AveCacheData.swapSupportChecked = true;
                                        if (callback != null) {
                                            callback.onError(errorMsg);
                                            // With a callback present, the node's message is
                                            // toasted again from this thread in addition to the
                                            // onError report.
                                            DAppSwapUtils.showToastFromThread(context, ethSendTransaction.getError().getMessage());
                                        }
                                    } else {
                                        // The hash is reported on the worker thread, so callers
                                        // that touch views must switch threads themselves.
                                        String txHash = ethSendTransaction.getTransactionHash();
                                        if (callback != null) {
                                            callback.onSuccess(txHash);
                                        }
                                        Log.e("yf", "ethSendTransaction: " + txHash);
                                    }
                                } catch (Exception e) {
                                    // Malformed JSON, a hex field lacking its prefix (substring(2)
                                    // leaves no digits), or an RPC or signing failure is reported
                                    // as onError with the exception message and toasted.
                                    Log.e("yf", "sign: error");
                                    AveCacheData.swapSupportChecked = true;
                                    if (callback != null) {
                                        callback.onError(e.getMessage());
                                        DAppSwapUtils.showToastFromThread(context, e.getMessage());
                                    }
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
    }

    /**
     * 离线签名
     *
     * @param context
     * @param nonce
     * @param gasPrice
     * @param gasLimit
     * @param toAddress
     * @param amount
     * @param data
     * @return
     */
    public static String signTransaction(Context context, BigInteger nonce, BigInteger gasPrice,
                                         BigInteger gasLimit,
                                         String toAddress,
                                         BigInteger amount,
                                         String data,
                                         long chainId, AveWalletInfo mWalletInfo) {
        // Builds a legacy gas-price transaction and returns its signed encoding as 0x-prefixed
        // hex, signed with the given wallet's key. On chain id 1 the gas price is multiplied by
        // 1.2 and truncated, so 10 gwei becomes 12 gwei and 7 wei becomes 8. Other chains use the
        // price unchanged.
        RawTransaction rawTransaction = RawTransaction.createTransaction(
                nonce,
                chainId == 1 ? new BigDecimal(gasPrice).multiply(new BigDecimal("1.2")).toBigInteger() : gasPrice,
                gasLimit,
                toAddress,
                amount,
                data);
        Credentials credentials = Credentials.create(DAppSwapUtils.getKeyPairFromWallet(context, mWalletInfo));
        String signedTxHex;
        // A chain id of 0 or more gives an EIP-155 signature with v of chainId × 2 + 35 or 36, so
        // 37 or 38 on chain 1. A negative id gives an unprotected one with v of 27 or 28.
        if (chainId > -1) {
            signedTxHex = org.web3j.utils.Numeric.toHexString(TransactionEncoder.signMessage(rawTransaction, chainId, credentials));
        } else {
            signedTxHex = org.web3j.utils.Numeric.toHexString(TransactionEncoder.signMessage(rawTransaction, credentials));
        }
        return signedTxHex;
    }

    /**
     * Outcome of a user-approved signing flow. onSuccess carries a transaction hash or a server
     * response body, onError the failure message, and onCancel a dismissed dialog; any of them may
     * arrive on a worker thread.
     */
    public interface OnAuthorizeCallback {
        void onSuccess(String result);

        void onError(String error);

        void onCancel();
    }

    /**
     * Single-result callback. In this class a null result means failure. A non-null one carries a
     * signed hex, an escaped hash list, an order id, or a contract address, which is empty when no
     * chain matched.
     */
    public interface OnRequestCallback {
        void onResponse(String result);
    }
}
