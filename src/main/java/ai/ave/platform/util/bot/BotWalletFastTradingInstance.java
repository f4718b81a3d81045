/*
 * Places a one-tap SOL buy for a token chosen from a pump listing or a followed wallet's activity,
 * through the bot wallet's solana swap endpoint. Each fastBuy overload checks the app wallet and
 * writes the target, amount, slippage and callback into fields of a single shared instance. The
 * asynchronous callbacks read those fields later, so a later call overwrites the values they see.
 * A priority fee is fetched on the first buy and cached. submitSolTrade then sends the swap, and
 * onTradeResponse reports the outcome through a toast, a vibration and the stored callback.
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

public class BotWalletFastTradingInstance {

    /**
     * Reloaded on every fastBuy and later read by submitSolTrade for tgUid, address and chain.
     */
    private  AveWalletInfo walletInfo;
    private  CoinInfo payCoinInfo;
    private  String outTokenAddress;
    private  String inAmount;
    /**
     * Priority fee in SOL units. While it is zero, each buy fetches it first, and a failed fetch
     * leaves it at zero.
     */
    private  double gasTip;
    /**
     * Sent times 100, so 9 becomes 900.
     */
    private  int slippage = 9;
    /**
     * Set only after all checks pass. Both the tip request and the trade request report to
     * whichever callback is current when they finish.
     */
    private CallBack callBack;
    public interface CallBack{
        void onSuccess();
        void onFailed(String msg);
    }

    /**
     * Single shared instance, so every buy uses the same fields.
     */
    public static BotWalletFastTradingInstance instance = new BotWalletFastTradingInstance();
    public static BotWalletFastTradingInstance getInstance(){
        return instance;
    }
    /**
     * A repeated click returns silently. A wrong chain or a non-bot wallet only shows a toast. In
     * neither case is the callback called.
     */
    public void fastBuy(PumpItemInfo pumpItemInfo,String amount,int _slippage,CallBack callBack){
        if(ClickUtils.isRepeatedClick()){
            return;
        }
        walletInfo = AveAppUtils.getAppWalletInfo(AveDexApplication.instance.context);
        slippage = _slippage;
        if (WalletConfig.isBotWallet(walletInfo)){
           if(pumpItemInfo.chain.equals(walletInfo.getChainDefault())){
               if(payCoinInfo == null){
                   initDefaultPayCoinInfo();
               }
               outTokenAddress = pumpItemInfo.target_token;
               inAmount = amount;
               this.callBack = callBack;
               // Once a tip has been cached, the trade goes out immediately without another fetch.
               if(gasTip == 0){
                   fetchGasTip();
               }else{
                   submitSolTrade();
               }
           }else{
               AveDialogUtils.showToast(String.format(AveDexApplication.instance.context.getString(R.string.pump_wallet_support_tips),pumpItemInfo.chain));
           }
        }else{
            AveDialogUtils.showToast(String.format(AveDexApplication.instance.context.getString(R.string.pump_wallet_support_tips),pumpItemInfo.chain));
        }
    }

    /**
     * Follows the listing overload, but takes the token address from the push message.
     */
    public void fastBuy(WalletDynamicInfo walletInfoPush, String amount, int _slippage, CallBack callBack){
        if(ClickUtils.isRepeatedClick()){
            return;
        }
        walletInfo = AveAppUtils.getAppWalletInfo(AveDexApplication.instance.context);
        slippage = _slippage;
        if (WalletConfig.isBotWallet(walletInfo)){
            if(walletInfoPush.msg_content_data.chain.equals(walletInfo.getChainDefault())){
                if(payCoinInfo == null){
                    initDefaultPayCoinInfo();
                }
                WalletDynamicPushInfo dataBean = walletInfoPush.msg_content_data;
                // tx_type 0 uses to_address and 1 uses from_address. Other values report a failure
                // and send nothing.
                if (dataBean.tx_type == 0) {
                    outTokenAddress = dataBean.to_address;
                } else if (dataBean.tx_type == 1) {
                    outTokenAddress = dataBean.from_address;
                } else {
                    // The argument is used here, because the field still holds the previous
                    // buyer's callback.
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
                    submitSolTrade();
                }
            }else{
                AveDialogUtils.showToast(String.format(AveDexApplication.instance.context.getString(R.string.pump_wallet_support_tips),walletInfoPush.msg_content_data.chain));
            }
        }else{
            AveDialogUtils.showToast(String.format(AveDexApplication.instance.context.getString(R.string.pump_wallet_support_tips),walletInfoPush.msg_content_data.chain));
        }
    }

    /**
     * Pays in SOL with 9 decimals, which scale both the amount and the priority fee.
     */
    public void initDefaultPayCoinInfo(){
        payCoinInfo = new CoinInfo();
        payCoinInfo.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
        payCoinInfo.chain = "solana";
        payCoinInfo.symbol = "SOL";
        payCoinInfo.decimals = 9;
    }

    private String resolveTokenAddress(CoinInfo coinInfo){
        if(BalanceUtils.isMainToken(coinInfo.token,coinInfo.chain)){
            // When BalanceUtils reports a main token, any chain except eth is sent as sol. Other
            // tokens keep their own address.
            return "eth".equals(coinInfo.chain)?coinInfo.token:"sol";
        }else{
            return coinInfo.token;
        }
    }
    private void submitSolTrade() {
        Map<String, Object> params = new HashMap<>();
        // A millisecond timestamp, so submits within the same millisecond share the batch id.
        params.put("batchId", String.valueOf(System.currentTimeMillis()));
        params.put("tgUid", walletInfo.getTgUid());
        params.put("inTokenAddress", resolveTokenAddress(payCoinInfo));
        params.put("outTokenAddress", outTokenAddress);
        params.put("swapType", 1);
        params.put("slippage", slippage * 100);
        // Multiplies the stored fee back to an integer string. An average of "5000000" is stored
        // as 0.005 and sent as "5000000".
        params.put("priorityFee", BigDecimal.valueOf(gasTip).multiply(BigDecimal.TEN.pow(payCoinInfo.decimals)).toBigInteger().toString());
        params.put("isPrivate",false);
        // Exactly one swap entry is sent, holding the wallet address and the scaled amount.
        Object[] list = new Object[1];
        Map<String, Object> object = new HashMap<>();
        list[0] = object;
        object.put("creatorAddress", walletInfo.getAddress());
        // "0.5" with 9 decimals becomes 500000000, and digits past the ninth decimal place are
        // truncated. A non-numeric amount throws here, before any request.
        BigDecimal inAmountBig = new BigDecimal(inAmount).multiply(BigDecimal.TEN.pow(payCoinInfo.decimals));
        BigInteger aveBigInterger = inAmountBig.toBigInteger();
        object.put("inAmount", aveBigInterger.toString());
        params.put("swapList", list);
        OkHttpClientManager.getInstance().requestByPost(AveDexApplication.instance.context, AveHttpConstant.botApiUrl+"/swap/createSolTx", params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // A transport failure shows the raw message and passes it on unchanged.
                vibrate(300);
                AveDialogUtils.showToast(errorMsg);
                if(callBack != null){
                    callBack.onFailed(errorMsg);
                }
            }

            @Override
            public void onSuccess(String response) {
                 BotWalletFastTradingInstance.this.onTradeResponse(response);
            }
        });
    }

    /**
     * Status 0 gives a short vibration, the committed toast and onSuccess. Anything else gives a
     * longer vibration and reports the translated server message.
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
            // A message that is itself JSON is replaced by its inner msg field, so {"msg":"x"}
            // becomes x.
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
     * Takes the first solana entry flagged mev, stores its average tip, and submits the trade. If
     * the body is empty or no entry matches, nothing is sent and the failure callback fires.
     */
    private void fetchGasTip() {
        OkHttpClientManager.getInstance().requestByGet(AveDexApplication.instance.context, AveHttpConstant.botApiUrl+"/swap/gastip", new HttpResponseCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // The tip stays zero after this, so the next buy requests it again.
                AveLogUtils.printInfo(errorMsg);
                if (callBack != null){
                    callBack.onFailed(errorMsg);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    if (callBack != null){
                        callBack.onFailed("");
                    }
                    return;
                }
                JSONObject rsp = com.alibaba.fastjson.JSON.parseObject(response);
                com.alibaba.fastjson.JSONArray tipListJson = rsp.getJSONArray("data");
                JSONObject tip;
                for (int i = 0; i < tipListJson.size(); i++) {
                    tip = (JSONObject) tipListJson.get(i);
                    // Only the first solana entry with mev set is used.
                    if (tip.getString("chain").equals("solana")&& tip.getBoolean("mev")) {
                        //1000000000
                        gasTip = new BigDecimal(tip.getString("average")).divide(BigDecimal.TEN.pow(9)).doubleValue();
                        submitSolTrade();
                        return;
                    }
                }
                if (callBack != null){
                    callBack.onFailed("");
                }
            }
        });
    }

    private void vibrate(long timeOut)
    {
        // The vibration is skipped when the service is unavailable.
        Vibrator m_Vibrator = (Vibrator) AveDexApplication.instance.context.getSystemService(Context.VIBRATOR_SERVICE);
        if (m_Vibrator != null) {
            m_Vibrator.vibrate(timeOut);
        }
    }
}
