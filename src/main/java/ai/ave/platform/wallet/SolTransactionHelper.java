/*
 * Sends SOL or an SPL token from the app wallet on Solana through a chain of asynchronous JSON-RPC
 * calls, each started from the previous call's success callback. For native SOL, transfer()
 * fetches a recent blockhash and then signs. For a token, it first reads which program owns the
 * mint account. It then checks whether the recipient already holds a token account for that mint
 * and records the answer in tokenAccountState, and only after that fetches the blockhash and takes
 * the plain or Token-2022 signing path. The signed transaction is broadcast to several endpoints
 * at once, and the outcome reaches the caller only through OnTransferredListener, which must be
 * set before transfer() is called.
 */
package ai.ave.platform.wallet;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.SolAccountInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.FastJsonUtil;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.ByteString;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;

import org.web3j.utils.Numeric;

import wallet.core.java.AnySigner;
import wallet.core.jni.Base58;
import wallet.core.jni.Base64;
import wallet.core.jni.CoinType;
import wallet.core.jni.Curve;
import wallet.core.jni.PrivateKey;
import wallet.core.jni.SolanaAddress;
import wallet.core.jni.proto.Solana;

public class SolTransactionHelper {

    /**
     * Preset priority-fee tiers indexed by setGasPricePosition; index 0 pairs a zero price with a
     * zero limit, so buildAndSignTransfer adds no priority fee for it.
     */
    public static final int[] gasPrices = new int[]{0, 400000, 6300000};
    public static final int[] gasLimits = new int[]{0, 480000, 480000};
    public Context context;
    public CoinInfo coin;
    public String senderAddress, recipientAddress, blockhash;
    public BigInteger amount;
    /**
     * Priority fee price and limit; both must be above zero or the signed transaction carries no
     * priority fee settings.
     */
    public int gasPrice, gasLimit;
    /**
     * Written by checkTokenAccount; buildAndSignTransfer refuses a token transfer while it is
     * still -1.
     */
    public int tokenAccountState = -1; // SPL token 接受地址初始状态，-1初始未检查，0无账户，1有账户
    /**
     * Every success and failure path calls this without a null check, so it must be set before
     * transfer().
     */
    public OnTransferredListener listener;

    static {
        // Loads the native signing library when the class is initialised, before any PrivateKey,
        // SolanaAddress or AnySigner call.
        System.loadLibrary("TrustWalletCore");
    }

    /**
     * amount is in the coin's smallest unit and is later narrowed with longValue(), so it must fit
     * in a long.
     */
    public SolTransactionHelper(Context context, String sender, String receiver, CoinInfo coin, BigInteger amount) {
        this.context = context;
        this.senderAddress = sender;
        this.recipientAddress = receiver;
        this.coin = coin;
        this.amount = amount;
    }

    public void setCustomGasFee(int gasPrice, int gasLimit) {
        this.gasPrice = gasPrice;
        this.gasLimit = gasLimit;
    }

    public void setGasPricePosition(int position) {
        // position must be 0, 1 or 2; any other index throws ArrayIndexOutOfBoundsException.
        this.gasPrice = gasPrices[position];
        this.gasLimit = gasLimits[position];
    }

    public void setListener(OnTransferredListener listener) {
        this.listener = listener;
    }

    static public String getRpcNodeUrl() {
        String url = AveAppUtils.parseRpcUrl("solana");
        // Falls back to a fixed public node when no Solana RPC URL is configured or the configured
        // value does not start with http.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            url = "https://solana.twnodes.com";
        }
        return url;
    }

    public static boolean isSol(CoinInfo coin) {
        // Native SOL is marked by a fixed sentinel token string compared case-insensitively; a
        // null coin returns false.
        return coin != null && "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equalsIgnoreCase(coin.token);
    }

    static public String signMessage(Context context, String msg) {
        AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(context);
        PrivateKey key = new PrivateKey(Numeric.hexStringToByteArray(walletInfo.getPrivateKey()));
        // getBytes() uses the platform default charset, UTF-8 on Android; the ED25519 signature is
        // returned Base58-encoded without a checksum.
        return Base58.encodeNoCheck(key.sign(msg.getBytes(), Curve.ED25519));
    }

    static public String signMessageForSwap(Activity context, String base64Msg) {
        AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(context);
        PrivateKey key = new PrivateKey(Numeric.hexStringToByteArray(walletInfo.getPrivateKey()));
        // 解码BASE64
        byte[] decodedTransaction = Base64.decode(base64Msg);
        // A payload that Base64.decode cannot read yields an empty string instead of a signature.
        if (null != decodedTransaction) {
            return Base58.encodeNoCheck(key.sign(decodedTransaction, Curve.ED25519));
        }
        return "";
    }

    // 获取地址对应的默认TOKEN账号
    public final String deriveTokenAddress(String sender, String token) {
        // Returns the associated token account address derived from the owner's wallet address and
        // the given mint.
        return new SolanaAddress(sender).defaultTokenAddress(token);
    }

    /**
     * isToken2022 only chooses which signer runs once a non-empty blockhash arrives; the blockhash
     * is stored in the field that both signers read.
     */
    public final void fetchBlockhash(boolean isToken2022) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("jsonrpc", "2.0");
        param.put("id", 1);
        param.put("method", "getLatestBlockhash");
        OkHttpClientManager.getInstance().requestByPost(context, getRpcNodeUrl(), param, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A missing result object throws inside the try, and so does any exception from
                // the signers, because the early return comes after them; both end in the failure
                // report below.
                try {
                    JSONObject resultObj = JSON.parseObject(result);
                    JSONObject value = resultObj.getJSONObject("result").getJSONObject("value");
                    if (null != value && value.containsKey("blockhash")) {
                        blockhash = value.getString("blockhash");
                        if (!TextUtils.isEmpty(blockhash)) {
                            if (isToken2022) {
                                // 直接签过了
                                signToken2022Transfer();
                            } else {
                                buildAndSignTransfer();
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                listener.onResult(false, "error address", "");
            }

            @Override
            public void onError(int code, String msg) {
                listener.onResult(false, msg, "");
            }
        });
    }

    /**
     * Reads the mint account (coin.token) in jsonParsed form to learn which program owns it, then
     * passes that owner to checkTokenAccount.
     */
    public final void fetchAccountOwner() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("jsonrpc", "2.0");
        param.put("id", 1);
        param.put("method", "getAccountInfo");
        JSONObject options = new JSONObject();
        options.put("encoding", "jsonParsed");
        param.put("params", new Object[]{coin.token, options});
        OkHttpClientManager.getInstance().requestByPost(context, getRpcNodeUrl(), param, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = JSON.parseObject(result);
                    JSONObject values = resultObj.getJSONObject("result").getJSONObject("value");
                    SolAccountInfo.SolAccountDetail detail = FastJsonUtil.toObject(values.toJSONString(), SolAccountInfo.SolAccountDetail.class);
                    if (null != detail && !TextUtils.isEmpty(detail.owner)) {
                        checkTokenAccount(detail.owner);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null value, which means no such account, or an empty owner ends the flow with
                // an empty error message.
                listener.onResult(false, "", "");
            }

            @Override
            public void onError(int code, String msg) {
                listener.onResult(false, msg, "");

            }
        });
    }

    /**
     * Asks for the recipient's token accounts filtered by this mint; the answer decides between a
     * plain token transfer and one that first creates the recipient's account.
     */
    public final void checkTokenAccount(String owner) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("jsonrpc", "2.0");
        param.put("id", 1);
        param.put("method", "getTokenAccountsByOwner");
        JSONObject encoding = new JSONObject();
        encoding.put("mint", coin.token);
        JSONObject options = new JSONObject();
        options.put("encoding", "jsonParsed");
        param.put("params", new Object[]{recipientAddress, encoding, options});
        OkHttpClientManager.getInstance().requestByPost(context, getRpcNodeUrl(), param, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Set to 0 before parsing so that an unreadable response counts as no account and
                // the flow continues, rather than leaving -1, which would make
                // buildAndSignTransfer return.
                tokenAccountState = 0;
                try {
                    JSONObject resultObj = JSON.parseObject(result);
                    JSONArray value = resultObj.getJSONObject("result").getJSONArray("value");
                    if (null != value && !value.isEmpty()) {
                        tokenAccountState = 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A mint owned by this one fixed program id takes the Token-2022 signing path; any
                // other owner uses the standard token transfer.
                boolean isToken2022 = "TokenzQdBNbLqP5VEhdkAS6EPFLC1PHnBqCXEpPxuEb".equals(owner);
                fetchBlockhash(isToken2022);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onResult(false, "error address", "");
            }
        });
    }

    /**
     * Posts the Base64 transaction as a bare JSON string literal to an extra broadcast endpoint;
     * neither callback reports to the listener.
     */
    public final void sendViaJupiter(String txBase64, String txHash) {
        OkHttpClientManager.getInstance().requestByPost(context, "https://worker.jup.ag/send-transaction", "\"" + txBase64 + "\"", new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public final void broadcastTransaction(String signedTx, String blockhash) {
        if (TextUtils.isEmpty(signedTx)) {
            listener.onResult(false, "", "");
            return;
        }
        // Only the configured node's reply reaches the listener; the fallback node and the extra
        // endpoint get the same transaction silently, so whichever submission lands first puts it
        // on chain.
        sendTransaction(signedTx, blockhash, getRpcNodeUrl(), true);
        sendTransaction(signedTx, blockhash, "https://solana.twnodes.com", false);
        // 同时通过jupiter广播
        String txBase64 = Base64.encode(Base58.decodeNoCheck(signedTx));
        sendViaJupiter(txBase64, blockhash);
    }

    /**
     * 发送交易，错误码为-32002时返回失败结果（交易已处理时即为成功）
     *
     * @param signedTx 已签名交易
     * @param blockhash 区块hash
     * @param url 节点地址
     * @param callback 是否回调结果
     */
    public final void sendTransaction(String signedTx, String blockhash, String url, boolean callback) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("jsonrpc", "2.0");
        param.put("id", 1);
        param.put("method", "sendTransaction");
        // The signed transaction is the only parameter and no encoding option is sent, so the node
        // reads it with its default Base58 encoding.
        param.put("params", new String[]{signedTx});
        OkHttpClientManager.getInstance().requestByPost(context, url, param, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String resp) {
                if (callback) {
                    JSONObject resultObj = JSON.parseObject(resp);
                    if (resultObj.containsKey("error")) {
                        long errCode = resultObj.getJSONObject("error").getLong("code");
                        // In the transaction wire format, the first byte counts the signatures and
                        // the next 64 bytes are the fee payer's signature, which is the
                        // transaction id; bytes 1 to 64 are cut out and re-encoded in Base58 as
                        // the result.
                        if (-32002L == errCode && resultObj.getJSONObject("error").getString("message").contains("already been processed")) {
                            // 另一路广播已上链：结果为本交易签名
                            listener.onResult(true, Base58.encodeNoCheck(Arrays.copyOfRange(Base58.decodeNoCheck(signedTx), 1, 65)), blockhash);
                        } else if (-32002L == errCode) {
                            // 模拟执行失败，返回失败结果
                            listener.onResult(false, resultObj.getJSONObject("error").getString("message"), "");
                        } else {
                            listener.onResult(false, resultObj.getJSONObject("error").getString("message"), "");
                        }
                    } else {
                        // On success the node's result string is the transaction signature, paired
                        // with the blockhash used to sign.
                        listener.onResult(true, resultObj.getString("result"), blockhash);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (callback) {
                    listener.onResult(false, msg, "");
                }
            }
        });
    }

    public final void buildAndSignTransfer() {
        // A token transfer needs tokenAccountState from checkTokenAccount; before that check has
        // run, this returns without calling the listener.
        if (!isSol(coin) && tokenAccountState < 0) {
            return;
        }
        // 交易签名
        AveWalletInfo info = AveAppUtils.getAppWalletInfo(context);
        // The wallet stores the private key as hex; it is turned into raw bytes for the signer.
        ByteString privateKey = ByteString.copyFrom(Numeric.hexStringToByteArray(info.getPrivateKey()));
        Solana.SigningInput signingInput;
        if (isSol(coin)) {
            Solana.Transfer transfer = Solana.Transfer.newBuilder()
                    .setRecipient(recipientAddress)
                    .setValue(this.amount.longValue()).build();
            Solana.SigningInput.Builder builder = Solana.SigningInput.newBuilder()
                    .setTransferTransaction(transfer)
                    .setRecentBlockhash(blockhash)
                    .setPrivateKey(privateKey);
            if (this.gasPrice > 0 && this.gasLimit > 0) {
                builder.setPriorityFeePrice(Solana.PriorityFeePrice.newBuilder().setPrice(gasPrice).build());
                builder.setPriorityFeeLimit(Solana.PriorityFeeLimit.newBuilder().setLimit(gasLimit).build());
            }
            signingInput = builder.build();
        } else {
            Solana.SigningInput.Builder builder = Solana.SigningInput.newBuilder()
                    .setRecentBlockhash(blockhash)
                    .setPrivateKey(privateKey);
            if (this.gasPrice > 0 && this.gasLimit > 0) {
                builder.setPriorityFeePrice(Solana.PriorityFeePrice.newBuilder().setPrice(gasPrice).build());
                builder.setPriorityFeeLimit(Solana.PriorityFeeLimit.newBuilder().setLimit(gasLimit).build());
            }
            // With state 1 the amount moves between the two derived associated token accounts;
            // with 0 the same transaction also creates the recipient's account from their main
            // address.
            if (tokenAccountState > 0) {
                // 有接收TOKEN地址账户
                Solana.TokenTransfer token = Solana.TokenTransfer.newBuilder()
                        .setSenderTokenAddress(deriveTokenAddress(senderAddress, coin.token))
                        .setRecipientTokenAddress(deriveTokenAddress(recipientAddress, coin.token))
                        .setTokenMintAddress(coin.token)
                        .setAmount(this.amount.longValue())
                        .setDecimals(coin.decimals)
                        .build();
                builder.setTokenTransferTransaction(token);
            } else {
                // 没有接收TOKEN地址账户，需要先创建一个
                Solana.CreateAndTransferToken create = Solana.CreateAndTransferToken.newBuilder()
                        .setRecipientMainAddress(recipientAddress)
                        .setRecipientTokenAddress(deriveTokenAddress(recipientAddress, coin.token))
                        .setSenderTokenAddress(deriveTokenAddress(senderAddress, coin.token))
                        .setTokenMintAddress(coin.token)
                        .setAmount(this.amount.longValue())
                        .setDecimals(coin.decimals)
                        .build();
                builder.setCreateAndTransferTokenTransaction(create);
            }
            signingInput = builder.build();
        }
        // A signing failure is only printed; the listener gets no result in that case.
        try {
            Solana.SigningOutput output = AnySigner.sign(signingInput, CoinType.SOLANA, Solana.SigningOutput.parser());
            // getEncoded() is the Base58 signed transaction that broadcastTransaction and
            // sendTransaction expect.
            broadcastTransaction(output.getEncoded(), blockhash);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void signToken2022Transfer() throws Exception {
        // Building and signing are delegated here; any exception propagates to fetchBlockhash,
        // which catches it and reports a failure.
        boolean isDestinationAssociatedAccountCreated = tokenAccountState > 0;
        AveWalletInfo info = AveAppUtils.getAppWalletInfo(context);
        String signedTransaction = Token2022Program.INSTANCE.createSignTx(info, recipientAddress, coin.token, amount, blockhash, coin.decimals, isDestinationAssociatedAccountCreated, gasLimit, gasPrice);
        broadcastTransaction(signedTransaction, blockhash);
    }

    /**
     * Entry point, to be called after setListener and any fee setter; every later step runs in
     * network callbacks.
     */
    public void transfer() {
        AveLogUtils.printInfo(String.format("gas price is %s, gas limit is %s", gasPrice, gasLimit));
        if (isSol(coin)) {
            fetchBlockhash(false);
        } else {
            fetchAccountOwner();
        }
    }

    public interface OnTransferredListener {
        /**
         * On success, result is the transaction signature and blockHash is the blockhash used; on
         * failure, result holds an error message, possibly empty, and blockHash is empty.
         */
        void onResult(boolean success, String result, String blockHash);
    }
}
