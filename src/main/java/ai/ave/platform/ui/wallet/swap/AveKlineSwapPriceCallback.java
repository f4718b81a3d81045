/*
 * Handles the native-coin price response for the swap dialog. It stores the USD price found under
 * tokenKey in the fragment's solanaPrice field, then asks a web3j client for the current gas price
 * without blocking. The gas price result is posted to the UI thread as a task that writes it to
 * the fragment and refreshes the fee text. Errors from the price request are ignored.
 */
package ai.ave.platform.ui.wallet.swap;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.ui.wallet.WalletConfig;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.web3j.protocol.core.Ethereum;
import org.web3j.protocol.core.methods.response.EthGasPrice;

class AveKlineSwapPriceCallback extends HttpResponseCallback<String> {

    public final AveKlineSwapDialogFragment fragment;
    public final String tokenKey;

    public AveKlineSwapPriceCallback(AveKlineSwapDialogFragment fragment, String tokenKey) {
        this.fragment = fragment;
        this.tokenKey = tokenKey;
    }

    @Override
    public void onError(int code, String reason) {
    }

    @Override
    public void onSuccess(String response) {
        JSONObject json = JSON.parseObject(response);
        JSONObject coinObject = json.getJSONObject(tokenKey);
        // fastjson's getDoubleValue returns 0 when the field is absent, so a missing price is
        // stored as 0.
        double nativeUsdPrice = coinObject.getDoubleValue("current_price_usd");
        fragment.solanaPrice = nativeUsdPrice;
        Ethereum web3j = WalletConfig.newWeb3j(fragment.activity);

        try {
            web3j.ethGasPrice().sendAsync().thenAccept(this::onGasPriceLoaded);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onGasPriceLoaded(EthGasPrice gasPrice) {
        // The gas price arrives off the main thread; apply it on the UI thread
        fragment.activity.runOnUiThread(new AveKlineSwapGasPriceTask(this, gasPrice));
    }
}
