/*
 * Fetches wallet balances from remote services and reports them through the callback interfaces
 * below. On Tron, the native coin is read with getaccount and other tokens with a constant
 * balanceOf call. requestWalletSolStatics asks the swap service's getBalances for a single token
 * and returns a BalanceInfo. dividerBigDecimal scales raw integer amounts by decimals, and both
 * accelerate methods only report failure.
 */
package ai.ave.platform.util;

import ai.ave.platform.R;
import ai.ave.platform.dapp.Numeric;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.BalanceInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.TokenDataInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wallet.core.jni.Base58;

public class CoinBalanceUtils {

    /**
     * An empty address or the chain's main token goes to requestTrxBalance; every other token is
     * read from its contract.
     */
    public static void requestTronBalances(Context activity, String address, CoinInfo coinData, ICoinBalanceCallback callback) {
        if (TextUtils.isEmpty(address) || BalanceUtils.isMainToken(coinData.token, coinData.chain)) {
            requestTrxBalance(activity, address, coinData, callback);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("owner_address", address);
        params.put("contract_address", coinData.token);
        params.put("function_selector", "balanceOf(address)");
        // The call argument is the decoded address in hex with its first four characters dropped
        // and 24 zeros in front, which fills a 64-hex-digit, 32-byte word when 40 digits remain.
        params.put("parameter", "000000000000000000000000" + Numeric.INSTANCE.toHexString(Base58.decode(address)).substring(4));
        params.put("visible", true);
        String url = "https://api.trongrid.io/wallet/triggerconstantcontract";
        OkHttpClientManager.getInstance().requestByPost(activity, url, params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                String hexBalance = jsonObject.getJSONArray("constant_result").getString(0);
                // The first constant result is a hex word parsed as a non-negative integer, e.g. a
                // word ending in 03e8 with zeros before it gives 1000.
                BigInteger value = new BigInteger(hexBalance, 16);
                callback.onResult(value);
            }
        });
    }

    public static void requestTrxBalance(Context activity, String address, CoinInfo coinData, ICoinBalanceCallback callback) {
        // The query takes the decoded address as hex with its first two characters removed.
        String url = "https://api.trongrid.io/wallet/getaccount?address=" + Numeric.INSTANCE.toHexString(Base58.decode(address)).substring(2);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                String balance = jsonObject.getString("balance");
                // An account reply with no balance field reports zero rather than an error.
                callback.onResult(TextUtils.isEmpty(balance) ? BigInteger.ZERO : new BigInteger(balance));
            }
        });
    }

    /**
     * An empty address, null coinData or a request error all report null. A success with no tokens
     * also reports null.
     */
    public static void requestWalletSolStatics(Context activity, String address, CoinInfo coinData, ICoinStaticCallback callback) {
        if (TextUtils.isEmpty(address) || coinData == null) {
            callback.onResult(null);
            return;
        }

        String url = AveHttpConstant.aveSwapUrl + "/v1/swap/getBalances";
        final List<String> tokens = new ArrayList<>();
        // A token equal to this fixed literal is sent as the fixed 0xeeee… address; any other
        // token is sent unchanged.
        if (TextUtils.equals("So11111111111111111111111111111111111111112", coinData.token)) {
            tokens.add("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
        } else {
            tokens.add(coinData.token);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("creatorAddress", address);
        params.put("tokens", tokens);
        params.put("chain", coinData.chain);
        params.put("showZero", true);
        OkHttpClientManager.getInstance().requestByPost(activity, url, params, new HttpResponseCallback<TokenDataInfo<BalanceInfo>>() {
            @Override
            public void onError(int code, String error) {
                callback.onResult(null);
            }

            @Override
            public void onSuccess(TokenDataInfo<BalanceInfo> t) {
                if (t == null || t.tokens == null || t.tokens.isEmpty()) {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    return;
                }

                if (callback == null) {
                    return;
                }
                // Only the first entry is reported, matching the single token put in the request.
                callback.onResult(t.tokens.get(0));
            }
        });
    }

    /**
     * Divides by 10^decimals to scale places with FLOOR, e.g. "1234567" with decimals 6 and scale
     * 2 is 1.234567, floored to 1.23; FLOOR rounds toward negative infinity, so "-1500" with
     * decimals 3 and scale 0 gives -2.
     */
    public static double dividerBigDecimal(String amount, int decimals, int scale) {
        return new BigDecimal(amount)
                .divide(BigDecimal.valueOf(Math.pow(10, decimals)), scale, RoundingMode.FLOOR)
                .doubleValue();
    }

    /**
     * Speeding up a sent Solana or StarkNet transfer is not offered (the transfer list offers it
     * only for EVM chains), so this reports failure through the callback.
     */
    public static void accelerate(Activity activity, String transactionHash, AveWalletInfo walletInfo, String password, String toAddress,
                                  String amount, String decimals, String symbol, String tokenAddress, IWalletTransferCallback2 callback) {
        callback.onFailure(activity.getString(R.string.default_error_msg));
    }

    /**
     * As accelerate, for SPL tokens: not offered, so this reports failure through the callback.
     */
    public static void sendSplSolAccelerate(Activity activity, String transactionHash, AveWalletInfo walletInfo, String password, String toAddress,
                                            String amount, String decimals, String symbol, String fromAddress, String tokenAddress,
                                            IWalletTransferCallback2 callback) {
        callback.onFailure(activity.getString(R.string.default_error_msg));
    }

    /**
     * onSuccess takes a transaction hash; the accelerate methods here only ever call onFailure.
     */
    public interface IWalletTransferCallback2 {
        void onSuccess(@NonNull String hash);

        void onFailure(@NonNull String errMsg);
    }

    /**
     * Receives null whenever there is no balance entry to report.
     */
    public interface ICoinStaticCallback {
        void onResult(BalanceInfo token);
    }

    /**
     * onResult gets the raw, unscaled integer balance; dividerBigDecimal turns it into a decimal
     * amount.
     */
    public interface ICoinBalanceCallback {
        void onResult(BigInteger balance);

        void onError(String msg);
    }
}
