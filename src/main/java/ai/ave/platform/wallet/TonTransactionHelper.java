/*
 * Sends a native TON transfer or a jetton transfer through a chain of asynchronous toncenter
 * calls. transfer reads the destination's account state to choose bounceability.
 * fetchWalletInfoAndBuild then reads the sender's wallet type and seqno, buildTransferTransaction
 * signs with the app wallet key through AnySigner, and broadcast submits the signed BOC. Each
 * outcome goes to the one listener, and each failure message carries a stage prefix: "01" sender
 * lookup, "02" destination lookup, "03" build or sign, "04" broadcast request, "05" sender lookup
 * setup. coinInfo, ownerAddress, destAddress, amount and listener must be set before transfer.
 */
package ai.ave.platform.wallet;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.BalanceUtils;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.google.protobuf.ByteString;

import java.math.BigInteger;
import java.util.HashMap;

import org.web3j.utils.Numeric;

import wallet.core.java.AnySigner;
import wallet.core.jni.CoinType;
import wallet.core.jni.PrivateKey;
import wallet.core.jni.proto.TheOpenNetwork;

public class TonTransactionHelper {

    public Context context;
    public CoinInfo coinInfo;
    public String ownerAddress;
    public String destAddress;
    public BigInteger amount;
    /**
     * Empty by default. buildTransferTransaction clears it after handing a signed transaction to
     * broadcast, so a comment is not carried into the next successful transfer.
     */
    public String comment = "";


    /**
     * On success txId is the hash from the broadcast reply, and on failure it holds the prefixed
     * error text; every call in this class passes an empty code.
     */
    public interface OnTransferredListener {
        void onResult(boolean success, String txId, String code);
    }

    public OnTransferredListener listener;

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Leaves coinInfo, the addresses and amount null, so they must be assigned through the public
     * fields before transfer.
     */
    public TonTransactionHelper(Context context) {
        super();
        this.context = context;
    }

    public TonTransactionHelper(Context context, CoinInfo coinInfo, String fromAddress, String toAddress, BigInteger value) {
        super();
        this.context = context;
        this.coinInfo = coinInfo;
        this.ownerAddress = fromAddress;
        this.destAddress = toAddress;
        this.amount = value;
    }

    public void setListener(OnTransferredListener listener) {
        this.listener = listener;
    }

    public void transfer() {
        checkStateThenTransfer();
    }

    /**
     * First step: it only reads the destination's account_state. If result has no account_state,
     * getString gives null, which is not "uninitialized", so the transfer is bounceable.
     */
    public final void checkStateThenTransfer() {
        OkHttpClientManager.getInstance().requestByGet(context, "https://toncenter.com/api/v2/getWalletInformation?address=" + destAddress, new HttpResponseCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                listener.onResult(false, "02 " + errorMessage, "");
            }

            @Override
            public void onSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                JSONObject result = json.getJSONObject("result");
                // Bounceable only when the destination account is already initialized
                fetchWalletInfoAndBuild(!"uninitialized".equals(result.getString("account_state")));
            }
        });
    }


    /**
     * Final step: posts a JSON-RPC 2.0 envelope with method sendBocReturnHash and params {"boc":
     * boc}. A reply with ok true gives result.hash as txId, while a missing or false ok passes the
     * reply's error field instead.
     */
    public void broadcast(String boc) {
        HashMap<String, Object> paramsContent = new HashMap<>();
        paramsContent.put("boc", boc);
        HashMap<String, Object> paramsRoot = new HashMap<>();
        paramsRoot.put("jsonrpc", "2.0");
        paramsRoot.put("id", 1);
        paramsRoot.put("method", "sendBocReturnHash");
        paramsRoot.put("params", paramsContent);
        OkHttpClientManager.getInstance().requestByPost(context, "https://toncenter.com/api/v2/jsonRPC", paramsRoot, new HttpResponseCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                listener.onResult(false, "04 " + errorMessage, "");
            }

            @Override
            public void onSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                boolean success = json.getBooleanValue("ok");
                if (success) {
                    listener.onResult(true, json.getJSONObject("result").getString("hash"), "");
                } else {
                    listener.onResult(false, json.getString("error"), "");
                }
            }
        });
    }

    /**
     * Third step. It waits one second, decodes the app wallet's hex private key, picks the wallet
     * version, builds a native or jetton transfer with the given seqno, then signs and broadcasts.
     * Any exception here, an interrupted sleep included, is reported with "03".
     */
    public void buildTransferTransaction(String walletType, boolean bounce, int seqno) {
        try {
            Thread.sleep(1000);
            AveWalletInfo wallet = AveAppUtils.getAppWalletInfo(context);
            PrivateKey privateKey = new PrivateKey(Numeric.hexStringToByteArray(wallet.getPrivateKey()));
            // V4R2 is the default, so an empty or unknown walletType, such as the "" used when the
            // lookup has no wallet_type, signs as v4 r2.
            TheOpenNetwork.WalletVersion ver = TheOpenNetwork.WalletVersion.WALLET_V4_R2;
            if ("wallet v3 r2".equals(walletType)) {
                ver = TheOpenNetwork.WalletVersion.WALLET_V3_R2;
            } else if ("wallet v4 r2".equals(walletType)) {
                ver = TheOpenNetwork.WalletVersion.WALLET_V4_R2;
            }
            TheOpenNetwork.SigningInput signingInput;
            // Native coin: amount goes to destAddress as its long value, so it must fit in a long.
            // expireAt is 60 seconds past now in Unix seconds, so at 5,000,000 ms it is 5,000 + 60
            // = 5,060.
            if (BalanceUtils.isMainToken(coinInfo.token, coinInfo.chain)) {
                TheOpenNetwork.Transfer transfer = TheOpenNetwork.Transfer.newBuilder()
                        .setWalletVersion(ver)
                        .setDest(destAddress)
                        .setAmount(amount.longValue())
                        .setSequenceNumber(seqno)
                        .setComment(comment)
                        .setMode(3)
                        .setExpireAt((int) (System.currentTimeMillis() / 1000 + 60))
                        .setBounceable(bounce)
                        .build();
                signingInput = TheOpenNetwork.SigningInput.newBuilder()
                        .setTransfer(transfer)
                        .setPrivateKey(ByteString.copyFrom(privateKey.data()))
                        .build();
            } else {
                // Jetton: the signed message goes to coinInfo.ton_jetton_address with a fixed
                // 100000000 attached, and it is always bounceable whatever bounce says. The token
                // amount, the recipient owner and ownerAddress as response address travel in the
                // wrapping JettonTransfer, with forward amount 1.
                TheOpenNetwork.Transfer innerTransfer = TheOpenNetwork.Transfer.newBuilder()
                        .setWalletVersion(ver)
                        .setDest(coinInfo.ton_jetton_address)
                        .setAmount(100000000)
                        .setSequenceNumber(seqno)
                        .setComment(comment)
                        .setMode(3)
                        .setExpireAt((int) (System.currentTimeMillis() / 1000 + 60))
                        .setBounceable(true)
                        .build();
                TheOpenNetwork.JettonTransfer jettonTransfer = TheOpenNetwork.JettonTransfer.newBuilder()
                        .setTransfer(innerTransfer)
                        .setJettonAmount(amount.longValue())
                        .setToOwner(destAddress)
                        .setResponseAddress(ownerAddress)
                        .setForwardAmount(1)
                        .build();
                signingInput = TheOpenNetwork.SigningInput.newBuilder()
                        .setJettonTransfer(jettonTransfer)
                        .setPrivateKey(ByteString.copyFrom(privateKey.data()))
                        .build();
            }


            TheOpenNetwork.SigningOutput output = AnySigner.sign(signingInput, CoinType.TON, TheOpenNetwork.SigningOutput.parser());
            Log.e("yf", "ton tx: " + output.getEncoded());
            broadcast(output.getEncoded());

            comment = "";
        } catch (Exception e) {
            listener.onResult(false, "03 " + e.getMessage(), "");
            e.printStackTrace();
        }
    }

    /**
     * Second step: after a one-second wait, it looks up the sender and passes wallet_type and
     * seqno, with bounce from the first step, to buildTransferTransaction. A missing wallet_type
     * becomes "" and a missing seqno becomes 0.
     */
    public final void fetchWalletInfoAndBuild(boolean bounce) {
        try {
            Thread.sleep(1000);
            OkHttpClientManager.getInstance().requestByGet(context, "https://toncenter.com/api/v2/getWalletInformation?address=" + ownerAddress, new HttpResponseCallback<String>() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    listener.onResult(false, "01 " + errorMessage, "");
                }

                @Override
                public void onSuccess(String response) {
                    JSONObject json = JSON.parseObject(response);
                    JSONObject result = json.getJSONObject("result");
                    String type = result.containsKey("wallet_type") ? result.getString("wallet_type") : "";
                    int seqno = result.containsKey("seqno") ? result.getInteger("seqno") : 0;
                    buildTransferTransaction(type, bounce, seqno);
                }
            });
        } catch (Exception e) {
            listener.onResult(false, "05 " + e.getMessage(), "");
            e.printStackTrace();
        }
    }
}
