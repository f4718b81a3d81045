/*
 * Builds, signs and broadcasts Bitcoin transfers for the app's stored wallet and reports outcomes
 * to an OnTransferredListener as a success flag plus a transaction id, response body or error
 * text. getInstance fills the public fields that the instance paths read. transfer() goes through
 * BtcWalletJsHelper to get a signed hex and pushes it with pushTxHexUnisat. sign() is a local
 * path, fed a UTXO array by the fetch callbacks: it funds the amount from confirmed outputs, plans
 * and signs with Trust Wallet Core, then calls pushTxToBlockchain. transferByBlockCypher lets
 * BlockCypher build the transaction and signs only its first hash locally.
 */
package ai.ave.platform.wallet;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.wallet.chain.btc.BtcWalletJsHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.ByteString;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.web3j.utils.Numeric;

import wallet.core.java.AnySigner;
import wallet.core.jni.BitcoinAddress;
import wallet.core.jni.BitcoinScript;
import wallet.core.jni.BitcoinSigHashType;
import wallet.core.jni.CoinType;
import wallet.core.jni.Derivation;
import wallet.core.jni.HDWallet;
import wallet.core.jni.PrivateKey;
import wallet.core.jni.PublicKey;
import wallet.core.jni.proto.Bitcoin;
import wallet.core.jni.proto.Common;

/**
 * Transfers Bitcoin from the app wallet.
 */
public class BtcTransactionUtils {

    /**
     * Read from app storage when the instance is created. Both signing paths take the key material
     * and the sending address from it, and sign() also sends change back to that address.
     */
    public AveWalletInfo walletInfo;
    public Context context;
    public String toAddress;
    /**
     * Amount in satoshis. sign() reads it with longValue(), so it has to fit in a long, and the JS
     * path sends it as a decimal string.
     */
    public BigInteger amount;
    /**
     * Per-byte fee rate, used as the signer's byte fee and as the JS helper's feeRate. The
     * fee-estimate callback overwrites it before starting a transfer.
     */
    public long feeRate;
    /**
     * Failure results from this class carry an empty string, the HTTP error message or a signer
     * error name.
     */
    public OnTransferredListener listener;

    static {
        // Loads the native Trust Wallet Core library when the class initializes, before any
        // wallet.core JNI type here is used.
        System.loadLibrary("TrustWalletCore");
    }

    /**
     * Holds the most recent instance. Each getInstance call replaces it, so an earlier caller
     * keeps its own object but this reference no longer points to it.
     */
    public static BtcTransactionUtils instance;

    /**
     * Creates a fresh instance on every call instead of reusing one, reads the app wallet from
     * context at that moment, and publishes the result in the static field.
     */
    public static BtcTransactionUtils getInstance(Context context, String toAddress, CoinInfo coinInfo, BigInteger amount, long feeRate, OnTransferredListener listener) {
        instance = new BtcTransactionUtils();
        instance.walletInfo = AveAppUtils.getAppWalletInfo(context);
        instance.context = context;
        instance.toAddress = toAddress;
        instance.amount = amount;
        instance.listener = listener;
        instance.feeRate = feeRate;
        return instance;
    }

    public interface OnTransferredListener {
        void onResult(boolean success, String result);
    }

    /**
     * Starts the JS-helper path with the fee rate already set on this instance. The outcome
     * arrives asynchronously through the listener.
     */
    public void transfer() {
        transferWithJsHelper();
    }

    // 通过 blockcypher 创建交易，签名后广播
    public static void transferByBlockCypher(Context context, String from, String to, CoinInfo coinInfo, BigInteger amount, OnTransferredListener listener) {

        // Request body with one input listing the sender address and one output paying amount to
        // the recipient; the remote service fills in the rest of the transaction.
        Map<String, Object> input = new HashMap<>();
        input.put("addresses", new Object[] { from });

        Map<String, Object> output = new HashMap<>();
        output.put("addresses", new Object[] { to });
        output.put("value", amount);

        Map<String, Object> param = new HashMap<>();
        param.put("inputs", new Object[] { input });
        param.put("outputs", new Object[] { output });

        OkHttpClientManager.getInstance().requestByPost(context, "https://api.blockcypher.com/v1/btc/main/txs/new", param, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                listener.onResult(false, errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                JSONObject tx = JSON.parseObject(data);
                AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(context);
                // Uses the raw hex private key when no mnemonic is stored. Otherwise it derives
                // the first BIP44 Bitcoin key at m/44'/0'/0'/0/0 from the mnemonic with an empty
                // passphrase.
                PrivateKey privateKey = TextUtils.isEmpty(walletInfo.mnemonic)
                        ? new PrivateKey(Numeric.hexStringToByteArray(Numeric.cleanHexPrefix(walletInfo.privateKey)))
                        : new HDWallet(walletInfo.mnemonic, "").getKey(CoinType.BITCOIN, "m/44'/0'/0'/0/0");
                PublicKey pub = privateKey.getPublicKeySecp256k1(true);

                // Signs only the first hash in tosign, as DER hex without a 0x prefix, and pairs
                // it with the compressed public key at the same position.
                tx.put("signatures", new String[] { Numeric.cleanHexPrefix(Numeric.toHexString(privateKey.signAsDER(Numeric.hexStringToByteArray(tx.getJSONArray("tosign").getString(0))))) });
                tx.put("pubkeys", new String[] { Numeric.cleanHexPrefix(Numeric.toHexString(pub.data())) });
                broadcastTransactionByCypher(context, tx, listener);
            }
        });
    }

    /**
     * Posts the signed skeleton as a JSON string and passes the raw response body to the listener
     * on success.
     */
    public static void broadcastTransactionByCypher(Context context, JSONObject tx, OnTransferredListener listener) {
        OkHttpClientManager.getInstance().requestByPost(context, "https://api.blockcypher.com/v1/btc/main/txs/send", JSON.toJSONString(tx), new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                listener.onResult(false, errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                listener.onResult(true, data);
            }
        });
    }

    /**
     * Two chained helper calls. The first exports the wallet's public key for the address type
     * derived from the wallet address. The second passes that compressed public key to
     * sendBitcoin, whose returned string is pushed as the raw transaction hex.
     */
    public final void transferWithJsHelper() {
        BtcWalletJsHelper.getInstance().exportAddressAndPubKey(walletInfo.getPrivateKey(), BtcWalletJsHelper.getAddressTypeByAddress(walletInfo.getAddress()), new BtcWalletJsHelper.OnJsonCallback() {
            @Override
            public void onCallback(JSONObject result) {
                // Amount and fee rate are sent as strings. The map goes through JSON text once so
                // that it becomes the JSONObject that sendBitcoin takes.
                Map<String, Object> map = new HashMap<>();
                map.put("toAddress", toAddress);
                map.put("satoshis", String.valueOf(amount));
                map.put("feeRate", String.valueOf(feeRate));
                BtcWalletJsHelper.getInstance().sendBitcoin(JSON.parseObject(JSON.toJSONString(map)), walletInfo.getAddress(), result.getString("compressedPublicKey"),
                        walletInfo.getPrivateKey(),
                        new BtcWalletJsHelper.OnStringCallback() {
                            @Override
                            public void onCallback(String s) {
                                pushTxHexUnisat(s);
                            }
                        });
            }
        });
    }

    /**
     * Signs locally from UTXO objects carrying txid, vout, value and status.confirmed. It reports
     * failure through the listener when funds are short or planning or signing fails; otherwise it
     * hands the encoded transaction and its id to pushTxToBlockchain.
     */
    public void sign(JSONArray utxoResponse) {
        CoinType coinType = CoinType.BITCOIN;
        PrivateKey privateKey;
        // Same key choice as the BlockCypher path: the raw hex key when there is no mnemonic,
        // otherwise the m/44'/0'/0'/0/0 key with an empty passphrase.
        if (TextUtils.isEmpty(walletInfo.mnemonic)) {
            privateKey = new PrivateKey(Numeric.hexStringToByteArray(Numeric.cleanHexPrefix(walletInfo.privateKey)));
        } else {
            HDWallet hdWallet = new HDWallet(walletInfo.mnemonic, "");
            privateKey = hdWallet.getKey(coinType, "m/44'/0'/0'/0/0");
        }

        // One locking script for the wallet address is reused as the script of every input added
        // below.
        BitcoinScript lockScript = BitcoinScript.lockScriptForAddress(walletInfo.address, coinType);

        // Base input without UTXOs. Change returns to the wallet address, and feeRate is the
        // per-byte fee the planner uses.
        Bitcoin.SigningInput input = Bitcoin.SigningInput.newBuilder()
                .setAmount(amount.longValue())
                .setHashType(BitcoinSigHashType.ALL.value())
                .setToAddress(toAddress)
                .setChangeAddress(walletInfo.address)
                .setByteFee(feeRate)
                .setCoinType(coinType.value())
                .addPrivateKey(ByteString.copyFrom(privateKey.data()))
                .build();

        // Greedy selection in array order: confirmed outputs are added until their sum reaches
        // amount. For example, amount 1500 with outputs 1000, unconfirmed 800 and 700 takes 1000,
        // then 700, for a total of 1700, and stops. Fees are not counted here and are left to the
        // planner.
        long totalAmount = 0;
        int i = 0;
        for (; i < utxoResponse.size(); i++) {
            JSONObject o = (JSONObject) utxoResponse.get(i);
            // Unconfirmed outputs are skipped and add nothing to the total.
            if (!o.getJSONObject("status").getBoolean("confirmed")) {
                continue;
            }
            // txid comes in display order, while OutPoint wants internal byte order, so the bytes
            // are reversed in place.
            byte[] hash = Numeric.hexStringToByteArray(o.getString("txid"));
            // Reverse hash order
            for (int p = 0, q = hash.length - 1; p < q; p++, q--) {
                byte b = hash[p];
                hash[p] = hash[q];
                hash[q] = b;
            }
            // Sequence -1 sets all 32 bits, which is the final sequence value.
            Bitcoin.OutPoint outPoint = Bitcoin.OutPoint.newBuilder()
                    .setHash(ByteString.copyFrom(hash))
                    .setIndex(o.getIntValue("vout"))
                    .setSequence(-1).build();
            Bitcoin.UnspentTransaction unspentTransaction = Bitcoin.UnspentTransaction.newBuilder()
                    .setAmount(o.getLongValue("value"))
                    .setOutPoint(outPoint)
                    .setScript(ByteString.copyFrom(lockScript.data())).build();
            // Protobuf messages are immutable, so each added UTXO rebuilds input from a builder
            // copy.
            input = input.toBuilder().addUtxo(unspentTransaction).build();
            totalAmount += o.getLong("value");
            if (totalAmount >= amount.longValue()) {
                break;
            }
        }

        // Reached when the confirmed outputs together fall short of amount, including an empty or
        // all-unconfirmed list.
        if (totalAmount < amount.longValue()) {
            listener.onResult(false, context.getString(R.string.default_error_msg));
            return;
        }

        // Dry-run planning works out the fee and change from the byte fee and the selected UTXOs.
        // Any planning error ends the transfer here and reports its name.
        Bitcoin.TransactionPlan plan = AnySigner.plan(input, coinType, Bitcoin.TransactionPlan.parser());

        if (plan.getError() != Common.SigningError.OK) {
            Log.e("yf", "output error = " + plan.getError());
            listener.onResult(false, plan.getError().name());
            return;
        }
        Log.e("yf", "plan = " + plan.toString());

        // Attaching the plan makes the signer follow its inputs, fee and change instead of
        // planning again.
        input = input.toBuilder().setPlan(plan).build();

        // Sign a transaction
        Bitcoin.SigningOutput output = AnySigner.sign(input, coinType, Bitcoin.SigningOutput.parser());

        if (output.getError() != Common.SigningError.OK) {
            Log.e("yf", "output error = " + output.getError());
            listener.onResult(false, output.getError().toString());
            return;
        }

        byte[] encoded = output.getEncoded().toByteArray();

        Log.e("yf", "signed encoded transaction = " + Numeric.toHexStringNoPrefix(encoded));

        // Broadcasts the unprefixed hex and reports the signer's own transaction id, not anything
        // from the push response.
        pushTxToBlockchain(Numeric.toHexStringNoPrefix(encoded), output.getTransactionId());
    }

    /**
     * Static accessors that mirror the public fields, plus a forwarder to pushTxHexUnisat, for
     * callers holding an instance.
     */
    public static String getToAddress(BtcTransactionUtils btcTransactionUtils) {
        return btcTransactionUtils.toAddress;
    }

    public static BigInteger getAmount(BtcTransactionUtils btcTransactionUtils) {
        return btcTransactionUtils.amount;
    }

    public static long getFeeRate(BtcTransactionUtils btcTransactionUtils) {
        return btcTransactionUtils.feeRate;
    }

    public static AveWalletInfo getWalletInfo(BtcTransactionUtils btcTransactionUtils) {
        return btcTransactionUtils.walletInfo;
    }

    public static void pushSignedTx(BtcTransactionUtils btcTransactionUtils, String s) {
        btcTransactionUtils.pushTxHexUnisat(s);
    }

    /**
     * Sends the hex under the key tx. Success is judged only by the HTTP callback, and the
     * listener receives the locally computed txId.
     */
    public final void pushTxToBlockchain(String signedTx, String txId) {
        Map<String, Object> map = new HashMap<>();
        map.put("tx", signedTx);
        OkHttpClientManager.getInstance().requestByPost(context, "https://blockchain.info/pushtx", map, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                listener.onResult(false, "");
            }

            @Override
            public void onSuccess(String data) {
                listener.onResult(true, txId);
            }
        });
    }

    /**
     * Sends the hex under txHex. The push counts as successful only when the response JSON carries
     * a non-empty data string, which becomes the reported transaction id. Anything else, including
     * an HTTP error, reports failure with an empty string.
     */
    public final void pushTxHexUnisat(String signedTx) {
        Map<String, Object> map = new HashMap<>();
        map.put("txHex", signedTx);
        OkHttpClientManager.getInstance().requestByPost(context, "https://open-api.unisat.io/v1/indexer/local_pushtx", map, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                listener.onResult(false, "");
            }

            @Override
            public void onSuccess(String data) {
                JSONObject result = JSON.parseObject(data);
                if (result.containsKey("data")) {
                    String txId = result.getString("data");
                    if (!TextUtils.isEmpty(txId)) {
                        listener.onResult(true, txId);
                        return;
                    }
                }
                listener.onResult(false, "");
            }
        });
    }

    /**
     * Diagnostic signing run with fixed values, a one-satoshi UTXO and the legacy Bitcoin
     * derivation of the mnemonic. It only logs the error name and the encoded hex and never calls
     * a listener.
     */
    public static void testSign(Context context) {
        AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(context);
        // Prepare input parameters
        Bitcoin.SigningInput.Builder input = Bitcoin.SigningInput.newBuilder()
                .setAmount(10000)
                .setHashType(BitcoinSigHashType.ALL.value())
                .setToAddress("1GDCMHsTLBkawQXP8dqcZtr8zGgb4XpCug")
                .setChangeAddress(walletInfo.address)
                .setCoinType(CoinType.BITCOIN.value())
                .setByteFee(1);

        HDWallet hdWallet = new HDWallet(walletInfo.mnemonic, "");
        PrivateKey privKey = hdWallet.getKeyDerivation(CoinType.BITCOIN, Derivation.BITCOINLEGACY);

        input.addPrivateKey(ByteString.copyFrom(privKey.data()));

        // Build the UnspentTransaction object
        byte[] hash = Numeric.hexStringToByteArray("0f5a9b3878e86cb7ed161c366b01f2fbef08369c43c97f6cfb30b62ef4959bf8");
        Bitcoin.OutPoint outPoint = Bitcoin.OutPoint.newBuilder()
                .setHash(ByteString.copyFrom(hash))
                .setIndex(0)
                .setSequence(Integer.MAX_VALUE).build();
        // The script is built from the bytes of the wallet address text after its first two
        // characters.
        Bitcoin.UnspentTransaction unspentTransaction = Bitcoin.UnspentTransaction.newBuilder()
                .setAmount(1)
                .setOutPoint(outPoint)
                .setScript(ByteString.copyFrom(BitcoinScript.buildPayToPublicKeyHash(walletInfo.address.substring(2).getBytes()).data())).build();

        input.addUtxo(unspentTransaction);
        Bitcoin.TransactionPlan plan = AnySigner.plan(input.build(), CoinType.BITCOIN, Bitcoin.TransactionPlan.parser());
        input.setPlan(plan);
        // Sign a transaction
        Bitcoin.SigningOutput output = AnySigner.sign(input.build(), CoinType.BITCOIN, Bitcoin.SigningOutput.parser());
        Log.e("yf", output.getError().name() + ": " + Numeric.toHexString(output.getEncoded().toByteArray()));
    }

    /**
     * Diagnostic run that derives the m/44'/0'/0'/0/0 key, builds an address with prefix byte 0
     * from its compressed public key, and signs a max-amount spend of one fixed UTXO. It logs the
     * address, any error and the signed hex.
     */
    public static void testSelf(Context context) {
        AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(context);
        HDWallet hdWallet = new HDWallet(walletInfo.mnemonic, "");
        PrivateKey privateKey = hdWallet.getKey(CoinType.BITCOIN, "m/44'/0'/0'/0/0");
        PublicKey pub = privateKey.getPublicKeySecp256k1(true);
        BitcoinAddress address = new BitcoinAddress(pub, (byte) 0);
        Log.e("yf", "address = " + address.description());
        String taobAddress = address.description();
        BitcoinScript taob = BitcoinScript.lockScriptForAddress(taobAddress, CoinType.BITCOIN);
        byte[] hash = Numeric.hexStringToByteArray("0f5a9b3878e86cb7ed161c366b01f2fbef08369c43c97f6cfb30b62ef4959bf8");
        // Reverse hash order
        for (int i = 0, j = hash.length - 1; i < j; i++, j--) {
            byte b = hash[i];
            hash[i] = hash[j];
            hash[j] = b;
        }
        // Prepare unsigned transaction
        Bitcoin.OutPoint outPoint = Bitcoin.OutPoint.newBuilder()
                .setHash(ByteString.copyFrom(hash))
                .setIndex(0)
                .setSequence(-1).build();
        Bitcoin.UnspentTransaction unspentTransaction = Bitcoin.UnspentTransaction.newBuilder()
                .setAmount(1000)
                .setOutPoint(outPoint)
                .setScript(ByteString.copyFrom(taob.data())).build();
        Bitcoin.SigningInput.Builder input = Bitcoin.SigningInput.newBuilder()
                .setAmount(1000)
                .setHashType(BitcoinSigHashType.ALL.value())
                .setToAddress("1PoJZ1bjEEhMDYPsA4swWCmDE4eawzXqk")
                .setChangeAddress(taobAddress)
                .setByteFee(1)
                .setCoinType(CoinType.BITCOIN.value())
                .setUseMaxAmount(true)
                .addUtxo(unspentTransaction)
                .addPrivateKey(ByteString.copyFrom(privateKey.data()));
        // With useMaxAmount the plan decides the sendable amount, so the input's amount is
        // replaced with the planned one before signing.
        Bitcoin.TransactionPlan plan = AnySigner.plan(input.build(), CoinType.BITCOIN, Bitcoin.TransactionPlan.parser());
        input.setPlan(plan);
        input.setAmount(plan.getAmount());
        Bitcoin.SigningOutput output = AnySigner.sign(input.build(), CoinType.BITCOIN, Bitcoin.SigningOutput.parser());
        if (output.getError() != Common.SigningError.OK) {
            Log.e("yf", "output error = " + output.getError().toString());
        }
        Log.e("yf", "signed transaction = " + Numeric.toHexStringNoPrefix(output.getEncoded().toByteArray()));
    }
}
