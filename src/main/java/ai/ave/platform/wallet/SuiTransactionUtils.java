/*
 * Transfers coins on Sui from the app wallet by letting the RPC node build the transaction and
 * signing it locally. transfer() lists the sender's coin objects of the requested type, picks
 * which objects and amounts pay the recipient, and hands them to one of three build methods that
 * call unsafe_* RPCs. Each build call returns unsigned txBytes, which signTransaction signs with
 * the wallet key and executeTransactionBlock submits. onlySignTransaction signs given bytes
 * without submitting them. Results reach the caller through OnTransferredListener, as a digest or
 * signature on success or an error message on failure.
 */
package ai.ave.platform.wallet;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.SuiRpcCoinBalance;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.util.AveAppUtils;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.ByteString;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.web3j.utils.Numeric;

import wallet.core.java.AnySigner;
import wallet.core.jni.CoinType;
import wallet.core.jni.proto.Sui;

public class SuiTransactionUtils {

    /**
     * Gas budget sent as a string with every unsafe_* build request.
     */
    public static final String gasBudget = String.valueOf(4000000);
    /**
     * Read once when the class is initialised; every request in this class posts to it.
     */
    public static String rpcUrl = AveAppUtils.parseRpcUrl("sui");
    /**
     * The public Sui full node, whose JSON-RPC answers come back unwrapped (OkHttpClientManager.isAllowedHost).
     */
    public static final String rpcNodeUrl = "https://fullnode.mainnet.sui.io";

    static public void onlySignTransaction(Context context, String unsignedMessage, OnTransferredListener listener) {
        // Loads the native signing library before Wallet Core is used; loading the same library
        // again in the same class loader is ignored.
        System.loadLibrary("TrustWalletCore");
        String messageToSign = unsignedMessage;
        // SignDirect signs the given transaction bytes as they are, without building a
        // transaction.
        Sui.SignDirect signDirect = Sui.SignDirect.newBuilder().setUnsignedTxMsg(messageToSign).build();

        // 交易签名
        AveWalletInfo info = AveAppUtils.getAppWalletInfo(context);
        ByteString privateKey = ByteString.copyFrom(Numeric.hexStringToByteArray(info.getPrivateKey()));
        Sui.SigningInput signingInput = Sui.SigningInput.newBuilder().setSignDirectMessage(signDirect)
                .setPrivateKey(privateKey).build();
        try {
            Sui.SigningOutput output = AnySigner.sign(signingInput, CoinType.SUI, Sui.SigningOutput.parser());
            Log.e("yf", output.getSignature());
            // Hands back only the signature; nothing is submitted to the chain.
            listener.onResult(true, output.getSignature());
        } catch (Exception e) {
            listener.onResult(false, e.getMessage());
            e.printStackTrace();
        }
    }

    static public void signTransaction(Context context, String unsignedMessage, OnTransferredListener listener) {
        System.loadLibrary("TrustWalletCore");
        String messageToSign = unsignedMessage;
        Sui.SignDirect signDirect = Sui.SignDirect.newBuilder().setUnsignedTxMsg(messageToSign).build();

        // 交易签名
        AveWalletInfo info = AveAppUtils.getAppWalletInfo(context);
        ByteString privateKey = ByteString.copyFrom(Numeric.hexStringToByteArray(info.getPrivateKey()));
        Sui.SigningInput signingInput = Sui.SigningInput.newBuilder().setSignDirectMessage(signDirect)
                .setPrivateKey(privateKey).build();
        try {
            Sui.SigningOutput output = AnySigner.sign(signingInput, CoinType.SUI, Sui.SigningOutput.parser());
            Log.e("yf", output.getSignature());
            // Submits the same bytes that were signed, together with the new signature.
            executeTransactionBlock(context, unsignedMessage, output.getSignature(), listener);
        } catch (Exception e) {
            listener.onResult(false, e.getMessage());
            e.printStackTrace();
        }
    }

    static public void executeTransactionBlock(Context context, String signedTx, String signature, OnTransferredListener listener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("jsonrpc", "2.0");
        param.put("id", 1);
        param.put("method", "sui_executeTransactionBlock");
        // Params are the transaction bytes followed by a one-element signature array.
        param.put("params", new Object[]{signedTx, new String[]{signature}});

        OkHttpClientManager.getInstance().requestByPost(context, rpcUrl, param, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String resp) {
                JSONObject resultObj = JSON.parseObject(resp);
                if (resultObj.containsKey("error")) {
                    listener.onResult(false, resultObj.getJSONObject("error").getString("message"));
                } else {
                    // The digest of the executed transaction is reported as the result.
                    listener.onResult(true, resultObj.getJSONObject("result").getString("digest"));
                }
            }

            @Override
            public void onError(int code, String msg) {
                listener.onResult(false, msg);
            }
        });
    }

    /**
     * Sends the caller's params string unchanged; neither callback reports to the listener.
     */
    static public void signTransactionBlock(Context context, String params, OnTransferredListener listener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("jsonrpc", "2.0");
        param.put("id", 1);
        param.put("method", "unsafe_batchTransaction");
        param.put("params", params);

        OkHttpClientManager.getInstance().requestByPost(context, rpcUrl, param, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String resp) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    static public void transfer(Context context, String sender, String receiver, CoinInfo coin, BigInteger amount, OnTransferredListener listener) {
        final ArrayList<String> inputCoins = new ArrayList<>();
        final ArrayList<String> recipients = new ArrayList<>();
        final ArrayList<String> amounts = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("jsonrpc", "2.0");
        param.put("id", 1);
        param.put("method", "suix_getCoins");
        // Asks for the sender's coin objects of this coin type; only the data array of the
        // response is read.
        param.put("params", new Object[]{sender, coin.token});
        OkHttpClientManager.getInstance().requestByPost(context, rpcUrl, param, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject resultObj = JSON.parseObject(result);
                String resultJson = JSON.toJSONString(resultObj.getJSONObject("result").getJSONArray("data"));
                List<SuiRpcCoinBalance> balances = JSON.parseArray(resultJson, SuiRpcCoinBalance.class);
                // total is what is still owed to the recipient and shrinks as each coin is used.
                BigInteger total = amount;
                for (SuiRpcCoinBalance balance: balances) {
                    // A zero amount means send everything: every coin id is taken, including empty
                    // ones, and no recipients or amounts are recorded.
                    if (BigInteger.ZERO.compareTo(amount) == 0) {
                        // 转账全部时获取所有币对象信息
                        inputCoins.add(balance.coinObjectId);
                        continue;
                    }
                    // Empty coin objects are skipped in a normal transfer.
                    if (balance.balance.intValue() == 0) {
                        continue;
                    }
                    inputCoins.add(balance.coinObjectId);
                    if (BigInteger.ZERO.compareTo(amount) == 0) {
                        continue;
                    }
                    recipients.add(receiver);
                    // Example: amount 150 with coins of 100 and 80. The first coin adds 100 and
                    // leaves total 50, and the second covers 50 and stops the loop. Inputs are
                    // both ids, recipients hold the receiver twice, and amounts are [100, 50].
                    if (total.compareTo(balance.balance) <= 0) {
                        // 钱包中的金额够支付当前转账金额
                        amounts.add(total.toString());
                        break;
                    } else {
                        // 否则需要多个币对象才能支付给收款方
                        amounts.add(balance.balance.toString());
                        total = total.subtract(balance.balance);
                    }
                }
                // Pay-all goes through unsafe_payAllSui, the native SUI type goes through
                // unsafe_paySui, and any other coin type uses unsafe_pay.
                if (BigInteger.ZERO.compareTo(amount) == 0) {
                    unsafePayAllSui(context, sender, inputCoins, receiver, listener);
                } else if ("0x2::sui::SUI".equals(coin.token)) {
                    unsafePaySui(context, sender, inputCoins, recipients, amounts, listener);
                } else {
                    unsafePay(context, sender, inputCoins, recipients, amounts, listener);
                }
            }

            @Override
            public void onError(int code, String msg) {
                listener.onResult(false, msg);
            }
        });
    }

    static public void unsafePay(Context context, String sender, ArrayList<String> coins,
                                  ArrayList<String> recipients,ArrayList<String> amounts, OnTransferredListener listener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("jsonrpc", "2.0");
        param.put("id", 1);
        param.put("method", "unsafe_pay");
        // Inputs, recipients and amounts are parallel lists; the null slot is the gas object, left
        // for the node to choose.
        param.put("params", new Object[]{sender, coins, recipients, amounts, null, gasBudget});
        OkHttpClientManager.getInstance().requestByPost(context, rpcUrl, param, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject resultObj = JSON.parseObject(result);
                if (resultObj.containsKey("error")) {
                    listener.onResult(false, resultObj.getJSONObject("error").getString("message"));
                } else {
                    // The node's txBytes are unsigned; signTransaction signs and submits them and
                    // reports to the same listener.
                    signTransaction(context, resultObj.getJSONObject("result").getString("txBytes"), listener);
                }
            }

            @Override
            public void onError(int code, String msg) {
                listener.onResult(false, msg);
            }
        });
    }

    static public void unsafePayAllSui(Context context, String sender, ArrayList<String> coins,
                                        String recipient, OnTransferredListener listener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("jsonrpc", "2.0");
        param.put("id", 1);
        param.put("method", "unsafe_payAllSui");
        // No amounts are sent: the node moves the whole balance of the listed coins to the one
        // recipient.
        param.put("params", new Object[]{sender, coins, recipient, gasBudget});
        OkHttpClientManager.getInstance().requestByPost(context, rpcUrl, param, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject resultObj = JSON.parseObject(result);
                if (resultObj.containsKey("error")) {
                    listener.onResult(false, resultObj.getJSONObject("error").getString("message"));
                } else {
                    signTransaction(context, resultObj.getJSONObject("result").getString("txBytes"), listener);
                }
            }

            @Override
            public void onError(int code, String msg) {
                listener.onResult(false, msg);
            }
        });
    }

    static public void unsafePaySui(Context context, String sender, ArrayList<String> coins,
                             ArrayList<String> recipients,ArrayList<String> amounts, OnTransferredListener listener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("jsonrpc", "2.0");
        param.put("id", 1);
        param.put("method", "unsafe_paySui");
        // Unlike unsafe_pay there is no gas object slot; the listed SUI coins also pay the gas.
        param.put("params", new Object[]{sender, coins, recipients, amounts, gasBudget});
        OkHttpClientManager.getInstance().requestByPost(context, rpcUrl, param, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject resultObj = JSON.parseObject(result);
                if (resultObj.containsKey("error")) {
                    listener.onResult(false, resultObj.getJSONObject("error").getString("message"));
                } else {
                    signTransaction(context, resultObj.getJSONObject("result").getString("txBytes"), listener);
                }
            }

            @Override
            public void onError(int code, String msg) {
                listener.onResult(false, msg);
            }
        });
    }

    public interface OnTransferredListener {
        /**
         * success carries a digest or signature, and failure carries an error message.
         */
        void onResult(boolean success, String result);
    }
}
