/*
 * Talks to the NEAR mainnet JSON-RPC node over HTTP POST to read balances and to send NEAR or
 * fungible-token transfers signed with Trust Wallet Core. Static balance queries send one request
 * per coin, and a shared listener reports once every coin's key has answered. A transfer stores
 * its request in fields, then starts independent requests for the access key nonce, a recent block
 * hash and, for tokens, the receiver's storage registration. Each response calls
 * proceedWithTransfer, which signs only when the block hash, nonce and, for tokens, the storage
 * answer are present, and broadcastTransaction then reports the hash or a failure to the listener.
 */
package ai.ave.platform.wallet;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.BalanceUtils;
import ai.ave.platform.util.CoinBalanceUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.ByteString;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.codec.binary.Hex;
import org.web3j.utils.Numeric;

import wallet.core.java.AnySigner;
import wallet.core.jni.Base58;
import wallet.core.jni.CoinType;
import wallet.core.jni.proto.NEAR;

public class NearWalletHelper {

    static {
        System.loadLibrary("TrustWalletCore");
    }

    /**
     * Per-coin answer: the coin when its balance changed, otherwise null, with the token as key.
     */
    public interface OnCoinBalanceListener {
        void onResult(CoinInfo coinInfo, String key);
    }

    public interface OnBalanceListener {
        void onResult();
    }

    /**
     * Stored as the application context taken from the given context.
     */
    public final Context context;
    /**
     * Per-transfer state filled by RPC responses: an empty blockHash and a nonce of -1 mean not
     * yet known.
     */
    public String blockHash = "";
    public long nonce = -1;
    /**
     * null means the storage answer has not arrived or was already used; the text null from the
     * contract makes proceedWithTransfer add a storage_deposit action.
     */
    public String storageAccountId = null;

    /**
     * Receiver account of the current transfer; amount goes to the signer unscaled, so it is
     * already in the smallest unit.
     */
    public String accountId;
    public CoinInfo coinInfo;
    public BigInteger amount;
    public NearWalletHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public interface OnTransferredListener {
        void onResult(boolean success, String resultOrMessage);
    }

    /**
     * Receives transfer outcomes: true with the transaction hash, or false with an error message.
     */
    public OnTransferredListener listener;

    public interface StrongSwapCallback {
        void onNext(String value);

        void onError(String msg);
    }

    /**
     * Speeding up a sent NEAR transfer is not offered (the transfer list offers it only for EVM
     * chains), so this reports failure through the callback.
     */
    public void transferAccelerate(String password, AveWalletInfo walletInfo, String transactionHash, String toAddress, String amount,
                                   StrongSwapCallback callback) {
        callback.onError(context.getString(R.string.default_error_msg));
    }

    /**
     * Every request in this class goes to this mainnet endpoint.
     */
    public static String getRpcNodeUrl() {
        return "https://rpc.mainnet.near.org";
    }

    /**
     * Reads the account balance with view_account at final finality; an HTTP error gives the
     * listener a null coin, and a reply's amount string goes through
     * CoinBalanceUtils.dividerBigDecimal with the coin's decimals and a scale of 4.
     */
    public static void queryNativeBalance(Context context, String address, CoinInfo coinInfo, OnCoinBalanceListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonrpc", "2.0");
        params.put("id", "dontcare");
        params.put("method", "query");
        JSONObject requestParams = new JSONObject();
        requestParams.put("request_type", "view_account");
        requestParams.put("finality", "final");
        requestParams.put("account_id", address);
        params.put("params", requestParams);

        OkHttpClientManager.getInstance().requestByPost(context, getRpcNodeUrl(), params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMessage) {
                listener.onResult(null, coinInfo.token);
            }

            @Override
            public void onSuccess(String response) {
                CoinInfo result = null;
                double balance = 0;
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    if (jsonObject.containsKey("result")) {
                        JSONObject innerResult = jsonObject.getJSONObject("result");
                        if (innerResult.containsKey("amount")) {
                            String amount = innerResult.getString("amount");
                            balance = CoinBalanceUtils.dividerBigDecimal(amount, coinInfo.decimals, 4);
                            // The coin is returned only when the new balance differs from the
                            // cached one by more than 0.00001, e.g. 1.2345 against 1.2346 differs
                            // by 0.0001 and counts.
                            double difference = Math.abs(coinInfo.amount - balance);
                            if (difference > 0.00001) {
                                result = coinInfo;
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    // Runs even after a parse error, so the cached amount becomes 0 then, and the
                    // listener is called once for this request either way.
                    coinInfo.amount = balance;
                    listener.onResult(result, coinInfo.token);
                }
            }
        });
    }

    /**
     * Calls the token contract's ft_balance_of view method; its argument {"account_id": address}
     * is sent as Base64 without line breaks.
     */
    public static void queryTokenBalance(Context context, String address, CoinInfo coinInfo, OnCoinBalanceListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonrpc", "2.0");
        params.put("id", "dontcare");
        params.put("method", "query");
        JSONObject requestParams = new JSONObject();
        requestParams.put("request_type", "call_function");
        requestParams.put("account_id", coinInfo.token);
        requestParams.put("method_name", "ft_balance_of");
        JSONObject argsBase64 = new JSONObject();
        argsBase64.put("account_id", address);
        requestParams.put("args_base64", Base64.encodeToString(argsBase64.toString().getBytes(), Base64.NO_WRAP));
        requestParams.put("finality", "final");
        params.put("params", requestParams);

        OkHttpClientManager.getInstance().requestByPost(context, getRpcNodeUrl(), params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMessage) {
                listener.onResult(null, coinInfo.token);
            }

            @Override
            public void onSuccess(String response) {
                CoinInfo result = null;
                double balance = 0;
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    if (jsonObject.containsKey("result")) {
                        JSONObject innerResult = jsonObject.getJSONObject("result");
                        if (innerResult.containsKey("result")) {
                            // The view result is a JSON array of byte values holding the method's
                            // return text, a quoted number string; it becomes text and the quotes
                            // are removed before scaling, e.g. "2500000" becomes 2500000.
                            JSONArray byteArray = innerResult.getJSONArray("result");
                            byte[] response_bytes = JSON.parseObject(byteArray.toJSONString(), byte[].class);

                            // Hex encoding and then decoding give back response_bytes, which are
                            // read as UTF-8.
                            char[] hexChars = Numeric.cleanHexPrefix(Numeric.toHexString(response_bytes)).toCharArray();
                            byte[] decoded = Hex.decodeHex(hexChars);
                            String amount = new String(decoded, StandardCharsets.UTF_8);
                            amount = amount.replaceAll("\"", "");
                            balance = CoinBalanceUtils.dividerBigDecimal(amount, coinInfo.decimals, 4);
                            double difference = Math.abs(coinInfo.amount - balance);
                            if (difference > 0.00001) {
                                result = coinInfo;
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    coinInfo.amount = balance;
                    listener.onResult(result, coinInfo.token);
                }
            }
        });
    }

    /**
     * Queries every coin concurrently and calls listener.onResult when the set of reported token
     * keys reaches the list size, then uploads the changed coins through BalanceUtils. An empty
     * list starts no query, and a token listed twice adds only one key, so in both cases the size
     * is never reached and the listener is not called.
     */
    public static void queryBalance(Context context, String address, List<CoinInfo> coinInfoList, OnBalanceListener listener) {

        int size = coinInfoList.size();
        HashSet<String> set = new HashSet<>(size);
        List<CoinInfo> ret = new ArrayList<>(size);
        OnCoinBalanceListener coinBalanceListener = new OnCoinBalanceListener() {
            @Override
            public void onResult(CoinInfo coinInfo, String key) {
                set.add(key);
                if (coinInfo != null) {
                    ret.add(coinInfo);
                }

                if (set.size() == size) {
                    listener.onResult();
                    if (!ret.isEmpty()) {
                        BalanceUtils.uploadCorrectWeb3Balances(context, address, ret);
                    }
                }
            }
        };

        for (int i = 0; i < size; i++) {
            CoinInfo coinInfo = coinInfoList.get(i);
            // The all-e address marks the native coin; any other token string is used as a token
            // contract account id.
            if ("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equalsIgnoreCase(coinInfo.token)) {
                queryNativeBalance(context, address, coinInfo, coinBalanceListener);
            } else {
                queryTokenBalance(context, address, coinInfo, coinBalanceListener);
            }
        }
    }

    /**
     * Asks the token contract's storage_balance_of about accountId and stores the decoded reply
     * text in storageAccountId; an HTTP error is reported to the listener as a failure.
     */
    public final void fetchStorageRegistration() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonrpc", "2.0");
        params.put("id", "dontcare");
        params.put("method", "query");
        JSONObject requestParams = new JSONObject();
        requestParams.put("request_type", "call_function");
        requestParams.put("account_id", coinInfo.token);
        requestParams.put("method_name", "storage_balance_of");
        JSONObject argsBase64 = new JSONObject();
        argsBase64.put("account_id", accountId);
        requestParams.put("args_base64", Base64.encodeToString(argsBase64.toString().getBytes(), Base64.NO_WRAP));
        requestParams.put("finality", "final");
        params.put("params", requestParams);

        OkHttpClientManager.getInstance().requestByPost(context, getRpcNodeUrl(), params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMessage) {
                listener.onResult(false, errorMessage);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    if (jsonObject.containsKey("result")) {
                        JSONObject innerResult = jsonObject.getJSONObject("result");
                        if (innerResult.containsKey("result")) {
                            JSONArray byteArray = innerResult.getJSONArray("result");
                            byte[] response_bytes = JSON.parseObject(byteArray.toJSONString(), byte[].class);

                            char[] hexChars = Numeric.cleanHexPrefix(Numeric.toHexString(response_bytes)).toCharArray();
                            byte[] decoded = Hex.decodeHex(hexChars);
                            storageAccountId = new String(decoded, StandardCharsets.UTF_8);
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    // When parsing fails, storageAccountId stays null and the transfer is
                    // reported as failed.
                    if (storageAccountId == null) {
                        listener.onResult(false, context.getString(R.string.default_error_msg));
                    } else {
                        proceedWithTransfer();
                    }
                }
            }
        });
    }

    /**
     * Called after each transfer response; it builds the transaction only once blockHash and a
     * nonce are known and, for tokens, the storage answer has arrived, and otherwise does nothing.
     */
    public final void proceedWithTransfer() {
        if (!TextUtils.isEmpty(blockHash) && nonce >= 0) {
            if (!"0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equalsIgnoreCase(coinInfo.token) && storageAccountId == null) {
                return;
            }

            // The signing key is the wallet's stored private key parsed from hex; the signer id is
            // the wallet address.
            ByteString signingKey = ByteString.copyFrom(Numeric.hexStringToByteArray(AveAppUtils.getAppWalletInfo(context).getPrivateKey()));

            // Signs with the access key nonce plus one and the base58-decoded block hash.
            NEAR.SigningInput.Builder nearRequest = NEAR.SigningInput.newBuilder()
                    .setSignerId(AveAppUtils.getWalletAddress(context))
                    .setNonce(nonce + 1)
                    .setBlockHash(ByteString.copyFrom(Base58.decodeNoCheck(blockHash)))
                    .setPrivateKey(signingKey);

            // A storage reply of null means the receiver is not registered with the token, so a
            // storage_deposit action for accountId is placed first in the same transaction, ahead
            // of the token transfer.
            if ("null".equalsIgnoreCase(storageAccountId)) {
                NEAR.Action.Builder deposit = NEAR.Action.newBuilder();
                JSONObject args = new JSONObject();
                args.put("account_id", accountId);
                deposit.setFunctionCall(NEAR.FunctionCall.newBuilder()
                        .setMethodName("storage_deposit")
                        .setArgs(ByteString.copyFrom(args.toString().getBytes()))
                        .setGas(10_000_000_000_000L)
                        .setDeposit(AveNumberUtilKt.getDeposit(new BigInteger("1250000000000000000000")))
                        .build());
                nearRequest.addActions(deposit);
            }

            // Clearing the storage answer stops a later response from building a second token
            // transaction with it.
            storageAccountId = null;

            // Native transfers send amount as a deposit to accountId; token transfers call the
            // contract with amount as a string, naming accountId as receiver and attaching a
            // deposit built from one unit.
            if ("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equalsIgnoreCase(coinInfo.token)) {
                nearRequest.setReceiverId(accountId)
                        .addActions(NEAR.Action.newBuilder()
                                .setTransfer(NEAR.Transfer.newBuilder()
                                        .setDeposit(AveNumberUtilKt.getDeposit(amount))
                                        .build()));
            } else {
                nearRequest.setReceiverId(coinInfo.token)
                        .addActions(NEAR.Action.newBuilder()
                                .setTokenTransfer(NEAR.TokenTransfer.newBuilder()
                                        .setTokenAmount(amount.toString())
                                        .setReceiverId(accountId)
                                        .setGas(15_000_000_000_000L)
                                        .setDeposit(AveNumberUtilKt.getDeposit(BigInteger.ONE))
                                        .build()));
            }

            try {
                final NEAR.SigningInput input = nearRequest.build();
                // An exception while signing or encoding is only printed, so the listener gets no
                // result for that transfer.
                final NEAR.SigningOutput output = AnySigner.sign(input, CoinType.NEAR, NEAR.SigningOutput.parser());
                String encodedTransaction = Base64.encodeToString(output.getSignedTransaction().toByteArray(), Base64.NO_WRAP);
                broadcastTransaction(encodedTransaction);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the wallet's access key with view_access_key; the public key is ed25519: followed by
     * the base58 of the bytes parsed from the hex wallet address.
     */
    public final void fetchAccessKeyNonce() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonrpc", "2.0");
        params.put("id", "dontcare");
        params.put("method", "query");
        JSONObject requestParams = new JSONObject();
        requestParams.put("request_type", "view_access_key");
        requestParams.put("finality", "final");
        requestParams.put("account_id", AveAppUtils.getWalletAddress(context));
        requestParams.put("public_key", "ed25519:" + Base58.encodeNoCheck(Numeric.hexStringToByteArray(AveAppUtils.getWalletAddress(context))));
        params.put("params", requestParams);

        OkHttpClientManager.getInstance().requestByPost(context, getRpcNodeUrl(), params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMessage) {
                listener.onResult(false, errorMessage);
            }

            @Override
            public void onSuccess(String response) {
                // nonce is set to 0 before parsing, so any reply, even one without a nonce, lets
                // proceedWithTransfer go on; only an HTTP error leaves it at -1.
                nonce = 0;
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONObject innerResult = jsonObject.getJSONObject("result");
                    if (innerResult.containsKey("nonce")) {
                        nonce = innerResult.getLong("nonce");
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    proceedWithTransfer();
                }
            }
        });
    }

    /**
     * Submits the Base64 signed transaction with broadcast_tx_commit and reports success only when
     * result.transaction.hash is present; otherwise the listener gets false and the text error.
     */
    public final void broadcastTransaction(String signedTx) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonrpc", "2.0");
        params.put("id", "dontcare");
        params.put("method", "broadcast_tx_commit");
        JSONArray txs = new JSONArray();
        txs.add(signedTx);
        params.put("params", txs);

        OkHttpClientManager.getInstance().requestByPost(context, getRpcNodeUrl(), params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMessage) {
                listener.onResult(false, errorMessage);
            }

            @Override
            public void onSuccess(String response) {
                String result = "";
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    if (jsonObject.containsKey("result")) {
                        JSONObject innerResult = jsonObject.getJSONObject("result");
                        if (innerResult != null && innerResult.containsKey("transaction")) {
                            innerResult = innerResult.getJSONObject("transaction");
                            if (innerResult != null && innerResult.containsKey("hash")) {
                                result = innerResult.getString("hash");
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                if (TextUtils.isEmpty(result)) {
                    listener.onResult(false, "error");
                } else {
                    listener.onResult(true, result);
                }
            }
        });
    }

    /**
     * Fetches the latest final block and keeps its header hash for signing; proceedWithTransfer
     * runs even if parsing fails, and then blockHash stays empty and nothing is signed.
     */
    public void queryBlockHash() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonrpc", "2.0");
        params.put("id", "dontcare");
        params.put("method", "block");
        JSONObject requestParams = new JSONObject();
        requestParams.put("finality", "final");
        params.put("params", requestParams);

        OkHttpClientManager.getInstance().requestByPost(context, getRpcNodeUrl(), params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMessage) {
                listener.onResult(false, errorMessage);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONObject innerResult = jsonObject.getJSONObject("result");
                    if (innerResult.containsKey("header")) {
                        innerResult = innerResult.getJSONObject("header");
                        if (innerResult != null && innerResult.containsKey("hash")) {
                            blockHash = innerResult.getString("hash");
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    proceedWithTransfer();
                }
            }
        });
    }

    /**
     * Starts the requests; their responses may arrive in any order. Storage is queried only for
     * tokens. storageAccountId, blockHash and nonce are cleared so an earlier answer is not reused.
     */
    public void transfer(String accountId, CoinInfo coinInfo, BigInteger amount, OnTransferredListener transferredListener) {
        this.accountId = accountId;
        this.coinInfo = coinInfo;
        this.amount = amount;
        this.listener = transferredListener;

        storageAccountId = null;
        blockHash = "";
        nonce = -1;
        fetchAccessKeyNonce();
        queryBlockHash();
        // Native coin transfers skip the storage request, so they sign once the nonce and block
        // hash have both arrived.
        if (!"0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equalsIgnoreCase(coinInfo.token)) {
            fetchStorageRegistration();
        }
    }
}
