/*
 * Once an approval transaction exists, builds a limit-order transfer, signs it with the app wallet
 * and posts it to the addTransfer endpoint. The order id is the Keccak-256 hash of the ABI-encoded
 * maker address, token, amount, recipient, fee and salt. The same fields, the signature and the
 * approval transaction form the request body. The order id is also passed to the response
 * callback, which reports through handleTransferResult.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.R;
import ai.ave.platform.dapp.DAppSwapUtils;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.util.AveAppUtils;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

class TransferSendActivity$25 implements DAppSwapUtils.OnRequestCallback {
    public final TransferSendActivity activity;
    public final Context context;
    public final String fromToken;
    public final String fromAmount;
    public final String toAddress;
    public final TransferSendActivity.OnTransferCallback callback;

    public TransferSendActivity$25(TransferSendActivity activity, Context context, String fromToken, String fromAmount, String toAddress, TransferSendActivity.OnTransferCallback callback) {
        this.activity = activity;
        this.context = context;
        this.fromToken = fromToken;
        this.fromAmount = fromAmount;
        this.toAddress = toAddress;
        this.callback = callback;
    }

    @Override // ai.ave.platform.dapp.DAppSwapUtils.OnRequestCallback
    public void onResponse(String approve_tx) {
        // An empty approve_tx ends here as a failed transfer, reported like a failed post.
        if (TextUtils.isEmpty(approve_tx)) {
            activity.handleTransferResult(null, activity.getString(R.string.authorized_fail), callback);
            return;
        }
        AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(context);
        // A millisecond timestamp serves as salt, so two otherwise identical orders hash to
        // different ids; it goes into both the hash and the body.
        long maker_salt = System.currentTimeMillis();
        List<Type> params = new ArrayList<>();
        params.add(new Address(walletInfo.getAddress()));
        params.add(new Address(fromToken));

        // fromAmount must be an integer string, as BigInteger throws on a decimal point or any
        // other non-digit text.
        params.add(new Uint256(new BigInteger(fromAmount)));
        params.add(new Address(toAddress));

        // The fee is ten to the coin's decimals, one whole token in base units; for example, with
        // 6 decimals Math.pow gives 1000000.0 and toPlainString gives "1000000".
        String feeAmount = new BigDecimal(Math.pow(10, (double) activity.selectedCoin.decimals)).toPlainString();
        params.add(new Uint256(new BigInteger(new BigDecimal(feeAmount).toPlainString())));
        params.add(new Uint256(maker_salt));
        // encodeConstructor concatenates the ABI words with no function selector, and Hash.sha3
        // reads that hex as bytes, returning a 0x-prefixed hash.
        String order_id = Hash.sha3(FunctionEncoder.encodeConstructor(params));
        byte[] orderIdBytes = Numeric.hexStringToByteArray(order_id);
        HashMap<String, Object> positionData = new HashMap<>();
        positionData.put("order_id", order_id);
        positionData.put("chain", walletInfo.getChainDefault());
        positionData.put("from_token", fromToken);
        positionData.put("from_amount", fromAmount);

        positionData.put("maker", walletInfo.getAddress());
        positionData.put("to_address", toAddress);
        positionData.put("salt", maker_salt);
        positionData.put("fee", new BigDecimal(feeAmount).toPlainString());

        // The signature covers the 32 hash bytes, so the server can check it against the same
        // encoded fields sent in the body.
        String maker_signature = DAppSwapUtils.signWithWeb3j(context, orderIdBytes, true);
        positionData.put("signature", maker_signature);
        positionData.put("approve_tx", approve_tx);
        OkHttpClientManager.getInstance().requestByPost(context, "/v2/aveswap/limitorder/addTransfer", positionData, new TransferSendActivity$25$1(this, order_id));
    }
}
