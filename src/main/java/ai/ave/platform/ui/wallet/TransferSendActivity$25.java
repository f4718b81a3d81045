package ai.ave.platform.ui.wallet;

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

/**
 * Builds, signs and posts a transfer order once an approve transaction is known.
 */
class TransferSendActivity$25 implements DAppSwapUtils.OnRequestCallback {
    public final /* synthetic */ TransferSendActivity this$0;
    public final /* synthetic */ Context val$context;
    public final /* synthetic */ String val$fromToken;
    public final /* synthetic */ String val$fromAmount;
    public final /* synthetic */ String val$toAddress;
    public final /* synthetic */ TransferSendActivity.OnTransferCallback val$callback;

    public TransferSendActivity$25(TransferSendActivity this$0, Context context, String str, String str2, String str3, TransferSendActivity.OnTransferCallback onTransferCallback) {
        this.this$0 = this$0;
        this.val$context = context;
        this.val$fromToken = str;
        this.val$fromAmount = str2;
        this.val$toAddress = str3;
        this.val$callback = onTransferCallback;
    }

    @Override // ai.ave.platform.dapp.DAppSwapUtils.OnRequestCallback
    public void onResponse(String approve_tx) {
        // An empty approve_tx returns without calling the callback, so the caller gets no result
        // at all.
        if (TextUtils.isEmpty(approve_tx)) {
            return;
        }
        AveWalletInfo w3AveWalletInfo = AveAppUtils.getAppWalletInfo(this.val$context);
        // The millisecond timestamp is the salt, so orders with otherwise identical fields get
        // different order_id values.
        long maker_salt = System.currentTimeMillis();
        List<Type> params = new ArrayList<>();
        params.add(new Address(w3AveWalletInfo.getAddress()));
        params.add(new Address(this.val$fromToken));

        // fromAmount must be an integer string in base units. A decimal point makes BigInteger
        // throw.
        params.add(new Uint256(new BigInteger(this.val$fromAmount)));
        params.add(new Address(this.val$toAddress));

        // The fee is one whole token in base units, 10^decimals. For example, 18 decimals gives
        // 1000000000000000000 and 6 gives 1000000.
        String mFeeAmount = new BigDecimal(Math.pow(10, (double) TransferSendActivity.getSelectedCoin(this.this$0).decimals)).toPlainString();
        params.add(new Uint256(new BigInteger(new BigDecimal(mFeeAmount).toPlainString())));
        params.add(new Uint256(maker_salt));
        // order_id is the Keccak-256 of the ABI-encoded maker, token, amount, recipient, fee and
        // salt, in that order. Changing the order or a type changes the hash.
        String order_id = Hash.sha3(FunctionEncoder.encodeConstructor(params));
        byte[] orderIdBytes = Numeric.hexStringToByteArray(order_id);
        // The posted fields repeat the hashed values, so the two must stay in step.
        HashMap<String, Object> positionData = new HashMap<>();
        positionData.put("order_id", order_id);
        positionData.put("chain", w3AveWalletInfo.getChainDefault());
        positionData.put("from_token", this.val$fromToken);
        positionData.put("from_amount", this.val$fromAmount);

        positionData.put("maker", w3AveWalletInfo.getAddress());
        positionData.put("to_address", this.val$toAddress);
        positionData.put("salt", maker_salt);
        positionData.put("fee", new BigDecimal(mFeeAmount).toPlainString());

        // The raw 32-byte hash is signed, not its hex text.
        String maker_signature = DAppSwapUtils.signWithWeb3j(this.val$context, orderIdBytes, true);
        positionData.put("signature", maker_signature);
        positionData.put("approve_tx", approve_tx);
        OkHttpClientManager.getInstance().requestByPost(this.val$context, "/v2/aveswap/limitorder/addTransfer", positionData, new TransferSendActivity$25$1(this, order_id));
    }
}
