package ai.ave.platform.ui.wallet.bot;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.ui.wallet.WalletConfig;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.web3j.protocol.core.Ethereum;
import org.web3j.protocol.core.methods.response.EthGasPrice;

/**
 * Stores the native token price, then fetches the gas price and refreshes the fee display.
 */
class BotTradingTokenFragment$10 extends HttpResponseCallback<String> {
  public final BotTradingTokenFragment this$0;

  public final String val$tokenKey;

  public BotTradingTokenFragment$10(BotTradingTokenFragment this$0, String tokenKey) {
    this.this$0 = this$0;
    this.val$tokenKey = tokenKey;
  }

  @Override
  public void onError(int errorCode, String msg) {}

  @Override
  public void onSuccess(String response) {
    JSONObject dataApi = JSON.parseObject(response);
    // The response must contain tokenKey, or cfgObj is null. A missing price field reads as 0.
    JSONObject cfgObj = dataApi.getJSONObject(this.val$tokenKey);
    BotTradingTokenFragment.setNativePriceUsd(this.this$0, cfgObj.getDoubleValue("current_price_usd"));
    Ethereum web3j = WalletConfig.newWeb3j(this.this$0.activity);
    try {
      // The future completes on a web3j thread, so handleGasPrice switches to the UI thread.
      web3j.ethGasPrice().sendAsync()
              .thenAccept(gasPriceInt -> handleGasPrice(gasPriceInt));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void handleGasPrice(final EthGasPrice price) {
    this.this$0.activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // If reading the gas price fails, only a log is written. The fee display still refreshes
        // with the previously stored value.
        try {
          BotTradingTokenFragment.setGasPriceWei(BotTradingTokenFragment$10.this.this$0, price.getGasPrice());
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        BotTradingTokenFragment.updateGasFeeDisplayOf(BotTradingTokenFragment$10.this.this$0);
      }
    });
  }
}
