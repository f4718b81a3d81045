/*
 * Places a one-tap BNB buy for a token chosen from a pump listing or a followed wallet's activity,
 * through the bot wallet's EVM swap endpoint. Both fastBuy overloads check the app wallet and
 * store the target, amount, slippage and callback in fields of one shared instance. They then
 * either fetch a gas tip or submit at once. The tip is fetched once and cached, so later buys skip
 * that request. submitEvmTrade builds the request from the fields, and onTradeResponse turns the
 * reply into a toast, a vibration and one callback.
 */
package ai.ave.platform.util.bot;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.PumpItemInfo;
import ai.ave.platform.ui.follow.bean.WalletDynamicInfo;
import ai.ave.platform.ui.follow.bean.WalletDynamicPushInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.BalanceUtils;
import ai.ave.platform.util.ClickUtils;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.web3j.utils.Convert;

public class BotWalletEvmFastTradingInstance {

    /**
     * Reloaded from app settings on every fastBuy call. The network callbacks read it later for
     * tgUid, address and chain.
     */
    private  AveWalletInfo walletInfo;
    private  CoinInfo payCoinInfo;
    private  String outTokenAddress;
    private  String inAmount;
    /**
     * Tip in gwei. Zero means not fetched yet, so fastBuy goes through fetchGasTip until a nonzero
     * value is stored.
     */
    private  double gasTip;
    /**
     * Every fastBuy overwrites this with the caller's value. It is sent multiplied by 100, so 9
     * goes out as 900.
     */
    private  int slippage = 9;
    /**
     * Replaced only once a buy passes its checks. Both network paths report through whichever
     * callback is stored when they complete.
     */
    private CallBack callBack;
    public interface CallBack{
        void onSuccess();
        void onFailed(String msg);
    }

    public static BotWalletEvmFastTradingInstance instance = new BotWalletEvmFastTradingInstance();
    public static BotWalletEvmFastTradingInstance getInstance(){
        return instance;
    }
    /**
     * Nothing reaches the callback when the click is a repeat, when the wallet is not a bot
     * wallet, or when the listing's chain differs from the wallet's default. The last two cases
     * only show a toast.
     */
    public void fastBuy(PumpItemInfo pumpItemInfo,String amount,int _slippage,CallBack callBack){
        if(ClickUtils.isRepeatedClick()){
            return;
        }
        walletInfo = AveAppUtils.getAppWalletInfo(AveDexApplication.instance.context);
        this.slippage = _slippage;
        if (WalletConfig.isBotWallet(walletInfo)){
           if(pumpItemInfo.chain.equals(walletInfo.getChainDefault())){
               if(payCoinInfo == null){
                   initDefaultPayCoinInfo();
               }
               outTokenAddress = pumpItemInfo.target_token;
               inAmount = amount;
               this.callBack = callBack;
               // The first buy, and any buy after a failed fetch, waits for the tip request, which
               // then submits the trade itself.
               if(gasTip == 0){
                   fetchGasTip();
               }else{
                   submitEvmTrade();
               }
           }else{
               AveDialogUtils.showToast(String.format(AveDexApplication.instance.context.getString(R.string.pump_wallet_support_tips),pumpItemInfo.chain));
           }
        }else{
            AveDialogUtils.showToast(String.format(AveDexApplication.instance.context.getString(R.string.pump_wallet_support_tips),pumpItemInfo.chain));
        }
    }

    /**
     * Works like the listing overload, except that the token comes from the push message's
     * transaction type.
     */
    public void fastBuy(WalletDynamicInfo walletInfoPush,String amount,int _slippage,CallBack callBack){
        if(ClickUtils.isRepeatedClick()){
            return;
        }
        walletInfo = AveAppUtils.getAppWalletInfo(AveDexApplication.instance.context);
        this.slippage = _slippage;
        if (WalletConfig.isBotWallet(walletInfo)){
            if(walletInfoPush.msg_content_data.chain.equals(walletInfo.getChainDefault())){
                if(payCoinInfo == null){
                    initDefaultPayCoinInfo();
                }
                WalletDynamicPushInfo dataBean = walletInfoPush.msg_content_data;
                // tx_type 0 buys the to_address and 1 buys the from_address. Any other value
                // reports a failure and sends nothing.
                if (dataBean.tx_type == 0) {
                    outTokenAddress = dataBean.to_address;
                } else if (dataBean.tx_type == 1) {
                    outTokenAddress = dataBean.from_address;
                } else {
                    // This is the argument, because the callback field has not been replaced yet
                    // at this point.
                    if (callBack != null) {
                        callBack.onFailed("");
                    }
                    return;
                }
                inAmount = amount;
                this.callBack = callBack;
                if(gasTip == 0){
                    fetchGasTip();
                }else{
                    submitEvmTrade();
                }
            }else{
                AveDialogUtils.showToast(String.format(AveDexApplication.instance.context.getString(R.string.pump_wallet_support_tips),walletInfoPush.msg_content_data.chain));
            }
        }else{
            AveDialogUtils.showToast(String.format(AveDexApplication.instance.context.getString(R.string.pump_wallet_support_tips),walletInfoPush.msg_content_data.chain));
        }
    }

    /**
     * Pays in the bsc main coin with 18 decimals, and inAmount is scaled by those decimals.
     */
    public void initDefaultPayCoinInfo(){
        payCoinInfo = new CoinInfo();
        payCoinInfo.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
        payCoinInfo.chain = "bsc";
        payCoinInfo.symbol = "BNB";
        payCoinInfo.decimals = 18;
    }

    /**
     * A main token on solana is sent as sol. Every other token, main or not, is sent by its own
     * address.
     */
    private String resolveTokenAddress(CoinInfo coinInfo){
        if(BalanceUtils.isMainToken(coinInfo.token,coinInfo.chain)){
            return "solana".equals(coinInfo.chain)?"sol":coinInfo.token;
        }else{
           return coinInfo.token;
        }
    }
    private void submitEvmTrade() {
        Map<String, Object> params = new HashMap<>();
        // A millisecond timestamp, so two submits in the same millisecond carry the same batch id.
        params.put("batchId", String.valueOf(System.currentTimeMillis()));
        params.put("tgUid", walletInfo.getTgUid());
        params.put("inTokenAddress", resolveTokenAddress(payCoinInfo));
        params.put("outTokenAddress", outTokenAddress);
        params.put("swapType", 1);
        params.put("slippage", slippage * 100);
        params.put("preApprove", true);
        // Turns the gwei tip back into an integer. A tip of 3.0 becomes 3000000000, and any
        // fraction below one unit is dropped.
        params.put("gasTip", new BigDecimal(1000000000).multiply(BigDecimal.valueOf(gasTip)).toBigInteger());
        params.put("chain", walletInfo.getChainDefault());
        params.put("contractType", 0);
        params.put("isPrivate", false);
        // The swap list always holds exactly one entry: the wallet address and the scaled amount.
        Object[] list = new Object[1];
        Map<String, Object> object = new HashMap<>();
        list[0] = object;
        object.put("creatorAddress", walletInfo.getAddress());
        // Scales the decimal amount by 10^decimals and truncates, so "0.1" with 18 decimals
        // becomes 100000000000000000. A non-numeric string makes the constructor throw before any
        // request is sent.
        BigDecimal inAmountBig = new BigDecimal(inAmount)
                .multiply(BigDecimal.TEN.pow(payCoinInfo.decimals));
        BigInteger aveBigInterger = inAmountBig.toBigInteger();
        object.put("inAmount", aveBigInterger.toString());
        params.put("swapList", list);
        OkHttpClientManager.getInstance().requestByPost(AveDexApplication.instance.context, AveHttpConstant.botApiUrl+"/swap/createSwapEvmTx", params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // A transport error vibrates, shows the raw message and passes it to the callback
                // unchanged.
                vibrate(300);
                AveDialogUtils.showToast(errorMsg);
                if(callBack != null){
                    callBack.onFailed(errorMsg);
                }
            }

            @Override
            public void onSuccess(String response) {
                 // The bought token is registered with the whitelist tag after every HTTP success,
                 // whatever status onTradeResponse found.
                 BotWalletEvmFastTradingInstance.this.onTradeResponse(response);
                 CoinInfo coinInfo = new CoinInfo();
                 coinInfo.token = BotWalletEvmFastTradingInstance.this.outTokenAddress;
                 coinInfo.chain = walletInfo.getChainDefault();
                 BalanceUtils.requestAddToken(AveDexApplication.instance.context,walletInfo.address, walletInfo.getChainDefault(),coinInfo,"whitelist");
            }
        });
    }

    /**
     * Status 0 means committed: a short vibration, a fixed toast and onSuccess. Any other status
     * gives a longer vibration and shows the server message after BotTradingErrorUtils translates
     * it.
     */
    private void onTradeResponse(String response){
        JSONObject rsp = JSON.parseObject(response);
        int status = rsp.getIntValue("status");
        if(status == 0){
            vibrate(100);
            AveDialogUtils.showToast(R.string.transaction_committed);
            if(callBack != null){
                callBack.onSuccess();
            }
        }else{
            vibrate(300);
            String msg = rsp.getString("msg");
            // The message can itself be a JSON object, in which case its inner msg is used, so
            // {"msg":"x"} yields x.
            if(msg.startsWith("{")){
                msg = JSON.parseObject(msg).getString("msg");
            }
            msg = BotTradingErrorUtils.convertErrorMessage(AveDexApplication.instance.context,msg);
            AveDialogUtils.showToast(msg);
            if(callBack != null){
                callBack.onFailed(msg);
            }
        }
    }

    /**
     * Reads the "average" tip of the bsc entry flagged mev and converts it from wei to gwei. For
     * example, "3000000000" becomes 3.0. The trade is submitted from here, so fastBuy does not
     * wait on it. If the body is empty or no entry matches, nothing is submitted and the callback
     * reports a failure.
     */
    private void fetchGasTip() {
        OkHttpClientManager.getInstance().requestByGet(AveDexApplication.instance.context, AveHttpConstant.botApiUrl+"/swap/gastip", new HttpResponseCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
               // A failed tip request is only logged and reported. gasTip stays zero, so the next
               // buy fetches again.
               AveLogUtils.printInfo(errorMsg);
               if(callBack != null){
                   callBack.onFailed(errorMsg);
               }
            }

            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    if(callBack != null){
                        callBack.onFailed("");
                    }
                    return;
                }
                JSONObject rsp = com.alibaba.fastjson.JSON.parseObject(response);
                com.alibaba.fastjson.JSONArray tipListJson = rsp.getJSONArray("data");
                JSONObject tip;
                for (int i = 0; i < tipListJson.size(); i++) {
                    tip = (JSONObject) tipListJson.get(i);
                    if (tip.getString("chain").equals("bsc")&& tip.getBoolean("mev")) {
                        gasTip = Convert.fromWei(tip.getString("average"), Convert.Unit.GWEI).doubleValue();
                        BotWalletEvmFastTradingInstance.this.submitEvmTrade();
                        return;
                    }
                }
                if(callBack != null){
                    callBack.onFailed("");
                }
            }
        });
    }

    private void vibrate(long timeOut)
    {
        // If the vibrator service is absent, the vibration is skipped.
        Vibrator m_Vibrator = (Vibrator) AveDexApplication.instance.context.getSystemService(Context.VIBRATOR_SERVICE);
        if (m_Vibrator != null) {
            m_Vibrator.vibrate(timeOut);
        }
    }
}
