/*
 * Builds, signs and broadcasts Tron transactions through TronGrid. transfer and
 * freezeOrUnfreezeBalance fill a TronTransactionInfo, and fillBlockHeaderAndSubmit copies the
 * latest block header into it. buildSignAndBroadcast turns its type into a contract and signs with
 * the app wallet key through AnySigner, then broadcastSignedTransaction posts the signed JSON and
 * calls the listener. sign signs a caller-supplied transaction and returns the JSON without
 * broadcasting, checkNodeAvailability probes a node synchronously, and requestTronEnergyBandwidth
 * reads an account's resources.
 */
package ai.ave.platform.wallet;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.NodeSpeedResultInfo;
import ai.ave.platform.model.TronResourceInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.FastJsonUtil;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

import wallet.core.java.AnySigner;
import wallet.core.jni.CoinType;
import wallet.core.jni.proto.Tron;

public class TronTransactionUtils {

    /**
     * type stays null, so buildSignAndBroadcast takes the transfer branch. value is in whole token
     * units and is scaled there, by 10^6 for the native coin or by 10^decimals for a TRC-20 token,
     * as coinInfo.token decides.
     */
    public static void transfer(Context context, String from, String to, CoinInfo coinInfo, BigDecimal value, OnTransferredListener listener) {
        TronTransactionInfo transaction = new TronTransactionInfo();
        transaction.ownerAddress = from;
        transaction.toAddress = to;
        transaction.contractAddress = coinInfo.token;
        transaction.decimals = coinInfo.decimals;
        transaction.amount = value;
        fillBlockHeaderAndSubmit(context, transaction, listener);
    }

    /**
     * data must be a JSON object, or the cast fails, and it uses snake_case keys. Each absent key
     * leaves its field at null, 0 or false. type must equal one of the names tested in
     * buildSignAndBroadcast, for example "freezeBalanceV2" with owner_address, frozen_balance and
     * resource.
     */
    public static void freezeOrUnfreezeBalance(Context context, String data, String type, OnTransferredListener listener) {
        JSONObject json = (JSONObject) JSON.parse(data);
        TronTransactionInfo transaction = new TronTransactionInfo();
        transaction.type = type;
        if (json.containsKey("owner_address"))
            transaction.ownerAddress = json.getString("owner_address");
        if (json.containsKey("receiver_address"))
            transaction.receiverAddress = json.getString("receiver_address");
        if (json.containsKey("frozen_balance"))
            transaction.frozenBalance = json.getLong("frozen_balance");
        if (json.containsKey("resource"))
            transaction.resource = json.getString("resource");

        if (json.containsKey("visible"))
            transaction.visible = json.getBoolean("visible");
        if (json.containsKey("frozen_duration"))
            transaction.frozenDuration = json.getInteger("frozen_duration");

        if (json.containsKey("unfreeze_balance"))
            transaction.unfreezeBalance = json.getLong("unfreeze_balance");

        if (json.containsKey("lock"))
            transaction.lock = json.getBoolean("lock");
        if (json.containsKey("balance"))
            transaction.balance = json.getLong("balance");

        fillBlockHeaderAndSubmit(context, transaction, listener);
    }


    public static void submitTransaction(Context context, TronTransactionInfo transaction, OnTransferredListener listener) {
        buildSignAndBroadcast(context, transaction, listener);
    }

    /**
     * Copies number, txTrieRoot, witness_address, parentHash, timestamp and version from the
     * current block's block_header.raw_data, then continues to signing. The three hash and address
     * fields are kept as hex strings and decoded in buildSignAndBroadcast.
     */
    public static void fillBlockHeaderAndSubmit(Context context, TronTransactionInfo transaction, OnTransferredListener listener) {
        OkHttpClientManager.getInstance().requestByGet(context, "https://api.trongrid.io/wallet/getnowblock", new HttpResponseCallback<String>() {
            // A request error is reported to the listener as a failure.
            @Override
            public void onError(int errorCode, String errorMessage) {
                listener.onResult(false, "");
            }

            @Override
            public void onSuccess(String jsonString) {
                JSONObject result = JSON.parseObject(jsonString).getJSONObject("block_header").getJSONObject("raw_data");
                transaction.blockNumber = result.getLong("number");
                transaction.txTrieRoot = result.getString("txTrieRoot");
                transaction.witnessAddress = result.getString("witness_address");
                transaction.parentHash = result.getString("parentHash");
                transaction.timestamp = result.getLong("timestamp");
                transaction.version = result.getInteger("version");
                submitTransaction(context, transaction, listener);
            }
        });
    }

    /**
     * signedContent is posted as the request body. A reply without result counts as failure, and a
     * reply without txid passes its whole text as txId, so a rejection reaches the listener as
     * (false, reply text). A request error gives (false, "").
     */
    public static void broadcastSignedTransaction(Context context, String signedContent, OnTransferredListener listener) {
        OkHttpClientManager.getInstance().requestByPost(context, "https://api.trongrid.io/wallet/broadcasttransaction", signedContent, new HttpResponseCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                listener.onResult(false, "");
            }

            @Override
            public void onSuccess(String response) {
                JSONObject result = JSON.parseObject(response);
                boolean success = result.containsKey("result") ? result.getBoolean("result") : false;
                String txHash = result.containsKey("txid") ? result.getString("txid") : response;
                listener.onResult(success, txHash);
            }
        });
    }

    /**
     * Loads the TrustWalletCore library; calls after the first have no effect. It builds the
     * reference block header from the decoded hex fields, then stamps the transaction with the
     * current time and a fee limit of 100,000,000 in the smallest unit. The type names are
     * distinct, so at most one contract branch runs, and a type matching none sets no contract.
     */
    public static void buildSignAndBroadcast(Context context, TronTransactionInfo transaction, OnTransferredListener listener) {
        System.loadLibrary("TrustWalletCore");
        Tron.BlockHeader blockHeader = Tron.BlockHeader.newBuilder()
                .setTimestamp(transaction.timestamp)
                .setTxTrieRoot(ByteString.copyFrom(Numeric.hexStringToByteArray(transaction.txTrieRoot)))
                .setParentHash(ByteString.copyFrom(Numeric.hexStringToByteArray(transaction.parentHash)))
                .setWitnessAddress(ByteString.copyFrom(Numeric.hexStringToByteArray(transaction.witnessAddress)))
                .setNumber(transaction.blockNumber)
                .setVersion(transaction.version)
                .build();

        Tron.Transaction.Builder tx = Tron.Transaction.newBuilder()
                .setTimestamp(System.currentTimeMillis())
                .setBlockHeader(blockHeader)
                .setFeeLimit((long) 1e8);

        if ("freezeBalanceV2".equals(transaction.type)) {
            Tron.FreezeBalanceV2Contract freezeContract = Tron.FreezeBalanceV2Contract.newBuilder()
                    .setOwnerAddress(transaction.ownerAddress)
                    .setFrozenBalance(transaction.frozenBalance)
                    .setResource(transaction.resource)
                    .build();
            tx.setFreezeBalanceV2(freezeContract);
        }
        if ("unfreezeBalanceV2".equals(transaction.type)) {
            Tron.UnfreezeBalanceV2Contract freezeContract = Tron.UnfreezeBalanceV2Contract.newBuilder()
                    .setOwnerAddress(transaction.ownerAddress)
                    .setUnfreezeBalance(transaction.unfreezeBalance)
                    .setResource(transaction.resource)
                    .build();
            tx.setUnfreezeBalanceV2(freezeContract);
        }

        if ("unfreezeBalance".equals(transaction.type)) {
            Tron.UnfreezeBalanceContract.Builder unfreezeBuilder = Tron.UnfreezeBalanceContract.newBuilder()
                    .setOwnerAddress(transaction.ownerAddress)
                    .setResource(transaction.resource);
            // receiverAddress is optional only for this contract; when it is null the field is
            // left unset.
            if (transaction.receiverAddress != null) {
                unfreezeBuilder.setReceiverAddress(transaction.receiverAddress);
            }
            Tron.UnfreezeBalanceContract freezeContract = unfreezeBuilder.build();
            tx.setUnfreezeBalance(freezeContract);
        }

        // This and the undelegate branch set receiverAddress without a null check, and protobuf
        // setters reject null, so receiver_address must be in the data.
        if ("delegateResource".equals(transaction.type)) {
            Tron.DelegateResourceContract freezeContract = Tron.DelegateResourceContract.newBuilder()
                    .setOwnerAddress(transaction.ownerAddress)
                    .setReceiverAddress(transaction.receiverAddress)
                    .setBalance(transaction.balance)
                    .setResource(transaction.resource)
                    .setLock(transaction.lock)
                    .build();
            tx.setDelegateResource(freezeContract);
        }
        if ("unDelegateResource".equals(transaction.type)) {
            Tron.UnDelegateResourceContract freezeContract = Tron.UnDelegateResourceContract.newBuilder()
                    .setOwnerAddress(transaction.ownerAddress)
                    .setReceiverAddress(transaction.receiverAddress)
                    .setBalance(transaction.balance)
                    .setResource(transaction.resource)
                    .build();
            tx.setUndelegateResource(freezeContract);
        }

        if ("withdrawExpireUnfreeze".equals(transaction.type)) {
            Tron.WithdrawExpireUnfreezeContract freezeContract = Tron.WithdrawExpireUnfreezeContract.newBuilder()
                    .setOwnerAddress(transaction.ownerAddress)
                    .build();
            tx.setWithdrawExpireUnfreeze(freezeContract);
        }

        // A null or empty type means a transfer. contractAddress counts as the native coin when it
        // equals the 0xeee… string ignoring case, is empty, is "_", or equals
        // parseMainTokenAddress("tron"). The native amount is multiplied by 10^6 and truncated by
        // longValue, so 1.5 becomes 1,500,000 and 0.0000015 becomes 1.
        if (TextUtils.isEmpty(transaction.type)) {

            if ("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equalsIgnoreCase(transaction.contractAddress)
                    || TextUtils.isEmpty(transaction.contractAddress) || "_".equals(transaction.contractAddress) || AveAppUtils.parseMainTokenAddress("tron").equals(transaction.contractAddress)) {
                tx.setTransfer(Tron.TransferContract.newBuilder()
                        .setOwnerAddress(transaction.ownerAddress)
                        .setToAddress(transaction.toAddress)
                        .setAmount(transaction.amount.multiply(BigDecimal.valueOf((long) 1e6)).longValue())
                        .build());
            } else {
                // TRC-20 amounts are scaled by 10^decimals and sent as the big-endian
                // two's-complement bytes of the integer. For example, 2.5 with 6 decimals is
                // 2,500,000, which gives bytes 0x26 0x25 0xA0. toBigInteger drops fractions below
                // the token's precision.
                Tron.TransferTRC20Contract trc20 = Tron.TransferTRC20Contract.newBuilder()
                        .setOwnerAddress(transaction.ownerAddress)
                        .setToAddress(transaction.toAddress)
                        .setContractAddress(transaction.contractAddress)
                        .setAmount(ByteString.copyFrom(transaction.amount.multiply(BigDecimal.TEN.pow(transaction.decimals)).toBigInteger().toByteArray()))
                        .build();
                tx.setTransferTrc20Contract(trc20);
            }
        }

        // The signing key is the app wallet's hex private key, decoded to bytes.
        Tron.SigningInput.Builder input = Tron.SigningInput.newBuilder()
                .setTransaction(tx.build())
                .setPrivateKey(ByteString.copyFrom(Numeric.hexStringToByteArray(AveAppUtils.getAppWalletInfo(context).getPrivateKey())));
        try {
            Tron.SigningOutput output = AnySigner.sign(input.build(), CoinType.TRON, Tron.SigningOutput.parser());
            Log.e("yf", output.getJson());
            broadcastSignedTransaction(context, output.getJson(), listener);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface OnTronResourceListener {
        void onResult(String address, TronResourceInfo info);
    }

    /**
     * txId is the broadcast txid, the raw reply when it has none, or "" when a request fails.
     */
    public interface OnTransferredListener {
        void onResult(boolean success, String txId);
    }

    /**
     * Posts the address with visible set to true and maps the reply to TronResourceInfo. The
     * address is passed back so the caller can match replies, and a request error yields a null
     * info.
     */
    public static void requestTronEnergyBandwidth(Context context, String address, OnTronResourceListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("address", address);
        params.put("visible", true);
        OkHttpClientManager.getInstance().requestByPost(context, "https://api.trongrid.io/wallet/getaccountresource", params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                listener.onResult(address, null);
            }

            @Override
            public void onSuccess(String response) {
                TronResourceInfo info = FastJsonUtil.toObject(response, TronResourceInfo.class);
                listener.onResult(address, info);
            }
        });
    }


    /**
     * Signs a transaction given as Tron HTTP JSON, using a hex key. The id signed is the SHA-256
     * of raw_data_hex, the transaction's own id, not the txID the JSON states. Any parse or sign
     * failure, a missing raw_data_hex included, returns an empty string.
     */
    public static String sign(String rawData, String key) {
        try {
            // Only the first raw_data.contract entry is read, and its parameter.value must hold
            // data, contract_address, owner_address and call_value. An empty array or a missing
            // key throws and leads to the empty return.
            JSONObject dataObject = JSON.parseObject(rawData).getJSONObject("raw_data");
            JSONArray contract = dataObject.getJSONArray("contract");
            JSONObject param = (JSONObject) contract.get(0);
            Tron.TriggerSmartContract triggerSmartContract = Tron.TriggerSmartContract.newBuilder()
                    .setData(ByteString.copyFrom(param.getJSONObject("parameter").getJSONObject("value").getString("data").getBytes()))
                    .setContractAddress(param.getJSONObject("parameter").getJSONObject("value").getString("contract_address"))
                    .setOwnerAddress(param.getJSONObject("parameter").getJSONObject("value").getString("owner_address"))
                    .setOwnerAddress(param.getJSONObject("parameter").getJSONObject("value").getString("owner_address"))
                    .setCallValue(param.getJSONObject("parameter").getJSONObject("value").getLong("call_value"))
                    .build();
            Tron.Transaction.Builder transaction = Tron.Transaction.newBuilder()
                    .setTriggerSmartContract(triggerSmartContract)
                    .setExpiration(dataObject.getLong("expiration"))
                    .setTimestamp(dataObject.getLong("timestamp"))
                    .setFeeLimit(dataObject.getLong("fee_limit"));

            Tron.SigningInput.Builder input = Tron.SigningInput.newBuilder()
                    .setTxId(Numeric.toHexStringNoPrefix(Hash.sha256(Numeric.hexStringToByteArray(JSON.parseObject(rawData).getString("raw_data_hex")))))
                    .setPrivateKey(ByteString.copyFrom(Numeric.hexStringToByteArray(key)));
            // Returns the signer's JSON, the same form broadcastSignedTransaction posts.
            Tron.SigningOutput output = AnySigner.sign(input.build(), CoinType.TRON, Tron.SigningOutput.parser());
            Log.e("yf", output.getJson());
            return output.getJson();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Blocks the calling thread on network I/O, so it must not run on the Android main thread. It
     * POSTs a small JSON-RPC body to url + "/wallet/getnowblock" on a new client with a
     * five-second connect timeout. A non-2xx reply or a body without block_header.raw_data.number
     * sets hasError; otherwise blockNumber holds the height. An IOException from execute goes to
     * the caller.
     */
    public static NodeSpeedResultInfo checkNodeAvailability(String url) throws IOException {
        NodeSpeedResultInfo resultInfo = new NodeSpeedResultInfo();
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonrpc", "2.0");
        params.put("id", 1);
        params.put("method", "getBlockHeight");
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, JSON.toJSONString(params));
        Request request = new Request.Builder().url(url + "/wallet/getnowblock").post(body).build();
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
        Response response = mOkHttpClient.newCall(request).execute();
        // Closed here because the body is never read on this path; on success, string() reads the
        // body and closes it.
        if (!response.isSuccessful()) {
            response.close();
            resultInfo.hasError = true;
        } else {
            String result = response.body().string();
            try {
                BigInteger height = BigInteger.valueOf(JSON.parseObject(result).getJSONObject("block_header").getJSONObject("raw_data").getLong("number"));
                resultInfo.blockNumber = height;
            } catch (Exception e) {
                resultInfo.hasError = true;
            }
        }

        return resultInfo;
    }
}
