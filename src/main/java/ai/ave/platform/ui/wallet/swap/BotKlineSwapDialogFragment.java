/*
 * Shows a bottom-sheet trading panel for one token that buys it with the wallet chain's native
 * coin or sells it back, either at market or as a limit order, by posting requests to the bot swap
 * API. Setup runs from onViewCreated through initArguments and bindViews. They read the token from
 * the arguments, pick the native pay coin and restore saved settings, then start asynchronous
 * requests for the balance, gas estimates, bundle support and native price. Typing or picking an
 * amount asks the server for a quote. The trade button either starts an approval for an EVM sell
 * without enough allowance, or validates the amount and submits the order. A settings dialog edits
 * slippage, gas tip, priority fee, MEV and the four quick-buy amounts and saves them to shared
 * preferences; the pay coin itself is saved when the sheet is dismissed.
 */
package ai.ave.platform.ui.wallet.swap;

import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.MarketActivity;
import ai.ave.platform.ui.MarketFragment;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.BalanceUtils;
import ai.ave.platform.util.ClickUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.bot.BotTradingErrorUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.web3j.utils.Convert;

/**
 * All trading state lives in mutable fields shared by view listeners and network callbacks. Those
 * callbacks write the bound views directly, so every view field must be bound by bindViews before
 * any request that touches it is sent.
 */
public class BotKlineSwapDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, DialogInterface.OnDismissListener {

    /**
     * Preference keys: the four coin keys are written in onDismiss, and the remaining keys are
     * written by saveSwapSettings and read back in bindViews and restoreFastTradeAmounts.
     */
    private static final String KEY_AVE_SWAP_COIN_TOKEN = "ave_swap_coin_token";                  //花费的币的地址
    private static final String KEY_AVE_SWAP_COIN_CHAIN = "ave_swap_coin_chain";                  //花费的币的链
    private static final String KEY_AVE_SWAP_COIN_SYMBOL = "ave_swap_coin_symbol";                //花费的币的符号
    private static final String KEY_AVE_SWAP_COIN_DECIMAL = "ave_swap_coin_decimal";              //花费的币的精度
    private static final String KEY_AVE_SWAP_MEV_SWITCH = "ave_swap_mev_switch";                  //是否是打开mev
    private static final String KEY_AVE_SWAP_AUTO_SLIPPAGE = "ave_swap_auto_slippage";            //是否要自动滑点
    private static final String KEY_AVE_SWAP_AUTO_SELL_DOUBLE = "ave_swap_auto_sell_double";      //是否要自动卖出，比例加倍
    private static final String KEY_AVE_SWAP_SLIPPAGE_VALUE = "ave_swap_slippage_value";          //滑点值
    private static final String KEY_AVE_SWAP_PRIORITY_FEE = "ave_swap_priority_fee";              //solana 链priority fee 的值
    /**
     * Holds one JSON object that maps a pay coin key in token-chain form to its four quick-buy
     * amounts, so each native coin keeps its own presets.
     */
    private static final String KEY_AVE_SWAP_ONE_KEY_BUY_AMOUNTS = "ave_swap_one_key_buy_amounts";                  //一键买的金额设置

    /**
     * Defaults that resetFastTradeAmounts copies into fastTradeAmounts when nothing is saved for
     * the current pay coin; the Solana and EVM sets differ because they are in native coin units.
     */
    public final double[] solFastTradeAmounts = new double[]{0.01, 0.1, 0.5, 1};                                          //默认的solona 的买入金额
    public final double[] evmFastTradeAmounts = new double[]{0.01, 0.02, 0.5, 1};                                          //默认的evm 的买入金额
    /**
     * The live quick-buy amounts in pay coin units, always read by index 0 to 3; during setup
     * restoreFastTradeAmounts overwrites these starting values with saved or chain defaults.
     */
    public double[] fastTradeAmounts = new double[]{5, 10, 50, 100};                                                          //我还是定义一个默认的
    /**
     * Sell shortcuts as a percent of the token balance; fillAmountByPercent treats the value 100
     * specially so the whole exact balance is used.
     */
    public final int[] sellPercents = new int[]{25, 50, 75, 100};

    /**
     * Slippage choices in percent: index 1 (9) is the default without MEV and index 2 (20) with
     * MEV, both in bindViews and when the dialog's MEV switch is toggled.
     */
    public final int[] slippagePresets = {5, 9, 20};
    /**
     * Solana priority fee presets in SOL; applyGasEstimates overwrites the contents of these
     * arrays in place with server values, and priorityFeeOptions points at one of the two arrays,
     * so the dialog sees the server values.
     */
    public final double[] solPriorityFees = {0.0015, 0.002, 0.004};
    public final double[] solPriorityFeesMev = {0.002, 0.004, 0.006};
    /**
     * Points at solPriorityFees or solPriorityFeesMev depending on MEV; it is set in bindViews and
     * swapped by the dialog's MEV switch.
     */
    public double[] priorityFeeOptions;
    /**
     * EVM tip presets in Gwei, overwritten in place by applyGasEstimates just like the Solana fee
     * arrays; gasTipOptions points at this array or the MEV one.
     */
    public final double[] gasTipPresets = {1, 3, 5};                                             //小费 evm节点的
    public final double[] gasTipPresetsMev = {10, 25, 50};
    public double[] gasTipOptions;
    /**
     * The tip is in Gwei and is added on top of the base gas price. It is not persisted, so it
     * stays 0 until applyGasEstimates picks the middle preset or the user confirms a value in the
     * dialog.
     */
    public double gasTip;                                                       //小费 evm节点的
    /**
     * The fee is in SOL and is restored from preferences when saved. Otherwise it stays 0 until
     * applyGasEstimates takes the middle preset.
     */
    public double priorityFee;                                                  //优先费
    /**
     * Gas units used only for the USD estimate; replaced by the server's gasLimit for the pay
     * coin's EVM chain when gas estimates arrive.
     */
    public BigInteger gasLimit = BigInteger.valueOf(200000L);                   //evm 的 gasLimit
    public boolean mevEnabled;                                                  //是否启用mev
    public boolean autoSlippage;                                                //是否自动滑点
    public boolean autoSellDouble;                                              //是否自动卖出double

    public Activity activity;
    public View rootView;
    public boolean isBuy = true;
    /**
     * Result of the last bundle check. It gates Solana MEV submissions in onClick and the
     * visibility of the dialog's MEV switch.
     */
    public boolean bundleAvailable = false;                                     //solana 是否支持 bundle（mev）
    /**
     * Slippage is in percent, so 9 means 9%. Request bodies send it multiplied by 100 and cut to
     * an int, so 9 becomes 900 and 0.5 becomes 50.
     */
    public float slippage;                                                      //滑点
    /**
     * Both this price and baseGasPrice are filled by requestPriceHistory; until both have arrived,
     * the EVM gas display and the dialog's USD values show --.
     */
    public double nativeUsdPrice;                                               //主要币的usd
    public BigInteger baseGasPrice;                                             //evm 主链的平均gas值（wei）
    public CountDownTimer refreshTimer;
    /**
     * Amount string of the most recent quote request; replies for any other amount are dropped so
     * a slow old reply cannot overwrite a newer quote.
     */
    private String latestQuoteAmount;

    public AveWalletInfo walletInfo;
    /**
     * The native coin of the wallet's chain, spent when buying and received when selling.
     * initDefaultPayCoinInfo builds it, and refreshTokenBalance fills its balance fields.
     */
    public CoinInfo payCoinInfo;                   // 付钱的币

    public View tradeButton;                       // 交易按钮
    public RadioGroup tradingTypeGroup;
    public RadioButton buyRadio;
    public RadioButton sellRadio;
    public TabLayout tradeModeTabs;                // 交易模式
    public EditText buyAmountEdit;
    public EditText limitPriceEdit;
    public TextView availableBalanceView;
    public RadioGroup amountPercentGroup;
    public RadioButton percentOneButton;
    public RadioButton percentTwoButton;
    public RadioButton percentThreeButton;
    public RadioButton percentFourButton;
    public CheckBox autoSellCheckBox;              // 自动卖出的checkbox
    public TextView receiveAmountView;             //收到的token 数量
    public TextView buyReceiveSymbolView;//买的回来的token
    public TextView payTokenNameView;

    /**
     * Kept in a field so fillAmountByPercent can detach it while setting text from code and attach
     * it again afterwards.
     */
    public TextWatcher amountWatcher;
    /**
     * Kept so code can detach and reattach it around clearCheck calls without triggering
     * fillAmountByPercent.
     */
    public RadioGroup.OnCheckedChangeListener amountCheckedListener;

    public TextView gasFeeValueView;               // 显示gas的值
    public TextView slippageValueView;             // 显示滑点的值
    public TextView mevProtectionView;

    public TextView sellTokenNameView;//卖出的token
    public TextView sellReceiveSymbolView;//卖出的回来的token
    public ProgressBar tradeLoadingBar;
    public TextView tradeTextView;

    /**
     * Tab 1 is the limit-order tab, the second tab added in bindViews; tab 0 is the market price
     * tab.
     */
    private boolean isLimitTab() {
        return tradeModeTabs.getSelectedTabPosition() == 1;
    }

    public ArrayList coinList = new ArrayList();

    public ArrayList walletCoins = new ArrayList();

    /**
     * Maps token-chain to the Boolean result of the last allowance check; only EVM sells read it,
     * through isApprovedForSell.
     */
    public HashMap approvedTokens = new HashMap(); // 存储已经获取授权的币种

    /**
     * MEV is offered on every chain except base, judged by the traded token's chain.
     */
    private boolean isMevSupported() {
        return !"base".equals(coinInfo.chain);
    }

    /**
     * Non-EVM chains always count as approved. On EVM the token needs a cached TRUE from
     * checkApproval, so until the first check completes the sell button reads approve.
     */
    private boolean isApprovedForSell() {
        return !AveAppUtils.isEvmConfigChain(coinInfo.chain) || approvedTokens.get(coinInfo.token + "-" + coinInfo.chain) == Boolean.TRUE;
    }

    /**
     * One-shot result callback. checkBundleAvailable passes true when a reply was parsed, not the
     * bundle flag itself, while checkApproval passes the approval outcome.
     */
    public interface OnRequestCallback {
        void onResult(boolean bundleAvailable);
    }

    /**
     * The traded token read from the fragment arguments; its amount, decimals and value_decimal
     * are overwritten by each balance refresh.
     */
    public CoinInfo coinInfo;                              // 底部填写数量的币

    @Override
    public int getTheme() {
        return R.style.TransparentBottomSheetDialog;
    }

    /**
     * Relabels and recolours the four shortcut buttons. Buy mode shows the quick-buy amounts and
     * sell mode shows percentages, and the two colour sets swap with the rise-red preference,
     * matching updateTradeButton.
     */
    private void refreshAmountButtonStyles() {
        boolean riseRed = AveAppUtils.isRiseRed(activity);
        if (isBuy) {  //买
            ColorStateList colorStateList;
            int resourceId;
            if (riseRed) {
                colorStateList = getResources().getColorStateList(R.color.radio_gray_light_to_red, activity.getTheme());
                resourceId = R.drawable.radio_round_bg_gray_light_to_red;
            } else {
                colorStateList = getResources().getColorStateList(R.color.radio_gray_light_to_green, activity.getTheme());
                resourceId = R.drawable.radio_round_bg_gray_light_to_green;
            }
            //买的金额我需要按照配置来
            percentOneButton.setText(BigDecimal.valueOf(fastTradeAmounts[0]).stripTrailingZeros().toPlainString());
            percentTwoButton.setText(BigDecimal.valueOf(fastTradeAmounts[1]).stripTrailingZeros().toPlainString());
            percentThreeButton.setText(BigDecimal.valueOf(fastTradeAmounts[2]).stripTrailingZeros().toPlainString());
            percentFourButton.setText(BigDecimal.valueOf(fastTradeAmounts[3]).stripTrailingZeros().toPlainString());
            // Re-checking the same button with the listener attached fires fillAmountByPercent
            // again, so an edited quick-buy amount is written back into the edit box. When nothing
            // was checked the id is -1, and check(-1) simply leaves the group cleared.
            int checkedId = amountPercentGroup.getCheckedRadioButtonId();
            amountPercentGroup.clearCheck();
            amountPercentGroup.check(checkedId);

            percentOneButton.setTextColor(colorStateList);
            percentTwoButton.setTextColor(colorStateList);
            percentThreeButton.setTextColor(colorStateList);
            percentFourButton.setTextColor(colorStateList);

            percentOneButton.setBackgroundResource(resourceId);
            percentTwoButton.setBackgroundResource(resourceId);
            percentThreeButton.setBackgroundResource(resourceId);
            percentFourButton.setBackgroundResource(resourceId);
        } else {   //卖
            ColorStateList colorStateList;
            int resourceId;
            if (riseRed) {
                colorStateList = getResources().getColorStateList(R.color.radio_gray_light_to_green, activity.getTheme());
                resourceId = R.drawable.radio_round_bg_gray_light_to_green;
            } else {
                colorStateList = getResources().getColorStateList(R.color.radio_gray_light_to_red, activity.getTheme());
                resourceId = R.drawable.radio_round_bg_gray_light_to_red;
            }
            //卖出按百分比
            percentOneButton.setText(sellPercents[0] + "%");
            percentTwoButton.setText(sellPercents[1] + "%");
            percentThreeButton.setText(sellPercents[2] + "%");
            percentFourButton.setText(sellPercents[3] + "%");

            percentOneButton.setTextColor(colorStateList);
            percentTwoButton.setTextColor(colorStateList);
            percentThreeButton.setTextColor(colorStateList);
            percentFourButton.setTextColor(colorStateList);

            percentOneButton.setBackgroundResource(resourceId);
            percentTwoButton.setBackgroundResource(resourceId);
            percentThreeButton.setBackgroundResource(resourceId);
            percentFourButton.setBackgroundResource(resourceId);
        }
    }

    /**
     * Draws the buy/sell toggle and the trade button for the current side. The button label also
     * acts as state, because onClick treats the approve text as a request to approve.
     */
    private void updateTradeButton() {
        //我要根据东等按钮状态改变背景
        boolean riseRed = AveAppUtils.isRiseRed(activity);
        buyRadio.setBackground(isBuy ? activity.getDrawable(riseRed ? R.mipmap.ic_trade_buy_red : R.mipmap.ic_trade_buy_green) : null);
        sellRadio.setBackground(!isBuy ? activity.getDrawable(riseRed ? R.mipmap.ic_trade_sell_green : R.mipmap.ic_trade_sell_red) : null);
        tradeTextView.setText(isBuy ? R.string.buy : isApprovedForSell() ? R.string.sell : R.string.approve); //未授权的显示授权
        // Buy with rise-red on, and sell with it off, use the sell selector, so the button follows
        // the same colour swap as the side's shortcut buttons.
        boolean isSellMode = (isBuy && riseRed) || (!isBuy && !riseRed);
        tradeButton.setBackground(activity.getDrawable(isSellMode ? R.drawable.selector_button_round_corner_sell : R.drawable.selector_button_round_corner_buy)); //背景颜色
    }

    /**
     * 授权
     */
    private void preApprove() {
        // Starts an on-chain approval of the token for the wallet address. The button stays
        // disabled until the request fails, the server rejects it, or scheduleApprovalCheck sees a
        // sufficient allowance.
        setLoadingState(false);
        tradeTextView.setText(R.string.checking_authorization);
        HashMap params = new HashMap();
        // batchId is the current time in milliseconds, built the same way in every trade and
        // approval request here.
        params.put("batchId", String.valueOf(System.currentTimeMillis()));
        params.put("chain", walletInfo.getChainDefault());
        params.put("tgUid", walletInfo.getTgUid());
        params.put("noCb", false);
        params.put("creatorAddress", new String[]{walletInfo.getAddress()});
        params.put("tokenAddress", coinInfo.token);
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.botApiUrl + "/swap/preApprove", params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String error) {
                setLoadingState(true);
                updateTradeButton();
                AveDialogUtils.showToast(error);
            }

            @Override
            public void onSuccess(String message) {
                setLoadingState(true);
                JSONObject jsonObject = JSON.parseObject(message);
                // Status 0 means the approval was accepted. The spinner, briefly hidden above, is
                // shown again, and polling starts.
                if (jsonObject.getIntValue("status") == 0) {
                    tradeTextView.setText(R.string.approving);
                    setLoadingState(false);
                    scheduleApprovalCheck();
                } else {
                    String errorMsg = jsonObject.getString("msg");
                    // The server may nest a JSON object inside msg; in that case its inner msg is
                    // the text shown.
                    if (errorMsg.startsWith("{")) {
                        errorMsg = JSON.parseObject(errorMsg).getString("msg");
                    }
                    AveDialogUtils.showToast(BotTradingErrorUtils.convertErrorMessage(activity, errorMsg));
                    updateTradeButton();
                }
            }
        });
    }

    // 授权提交后每 3 秒查询一次，直到授权完成
    private void scheduleApprovalCheck() {
        // Polling stops once the fragment is no longer both added and resumed, so a closed or
        // paused sheet sends no further allowance queries.
        if (isAdded() && isResumed()) {
            tradeButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkApproval(new OnRequestCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                setLoadingState(true);
                                updateTradeButton();
                            } else {
                                // Each negative or failed check schedules the next one 3000 ms
                                // later, so polling continues until the allowance covers the
                                // balance.
                                scheduleApprovalCheck();
                            }
                        }
                    });
                }
            }, 3000L);
        }
    }

    /**
     * Builds the limit-order body: swapType 5 for buy and 6 for sell, with the limit price text
     * sent as typed. Solana sends a single tokenAddress plus a priority fee, while EVM sends
     * chain, in and out addresses and a gas tip.
     */
    private HashMap buildSwapParams(String amount) {
        HashMap params = new HashMap();
        params.put("batchId", String.valueOf(System.currentTimeMillis()));
        params.put("tgUid", walletInfo.getTgUid());
        params.put("slippage", Float.valueOf(slippage * 100).intValue());
        params.put("isPrivate", mevEnabled);
        params.put("swapType", isBuy ? 5 : 6);
        if (WalletConfig.isSolWallet(walletInfo.chainDefault)) {
            params.put("priceLimit", limitPriceEdit.getText().toString());
            // Priority fee in SOL scaled by the pay coin's decimals, e.g. 0.002 with 9 decimals
            // gives 2000000.
            params.put("priorityFee", BigDecimal.valueOf(priorityFee).multiply(BigDecimal.TEN.pow(payCoinInfo.decimals)).toBigInteger().toString());
            params.put("tokenAddress", tokenAddressFor(coinInfo));
        } else {
            params.put("chain", walletInfo.getChainDefault());
            params.put("swapPrice", limitPriceEdit.getText().toString());
            // Gas tip converted from Gwei to wei, e.g. 3 Gwei gives 3000000000.
            params.put("gasTip", new BigDecimal("1000000000").multiply(BigDecimal.valueOf(gasTip)).toBigInteger());
            params.put("inTokenAddress", tokenAddressFor(isBuy ? payCoinInfo : coinInfo));
            params.put("outTokenAddress", tokenAddressFor(isBuy ? coinInfo : payCoinInfo));
        }
        HashMap order = new HashMap();
        order.put("creatorAddress", walletInfo.getAddress());
        // The amount is expressed in the spent coin's smallest unit: buying spends the pay coin
        // and selling spends the token. For example, 0.5 with 18 decimals gives
        // 500000000000000000; toBigInteger drops any digits beyond the decimals.
        order.put("inAmount", new BigDecimal(amount).multiply(BigDecimal.TEN.pow((isBuy ? payCoinInfo : coinInfo).decimals)).toBigInteger().toString());
        params.put("swapList", new Object[]{order});
        return params;
    }

    /**
     * Sends a market or limit order for amount, a decimal string already checked in onClick.
     * Watch-only wallets are refused before anything is sent, and the button stays disabled until
     * the reply.
     */
    void submitTrade(String amount) {
        if (WalletConfig.isObserveWallet(walletInfo)) {
            AveDialogUtils.showToast(R.string.please_import_or_create_wallet);
            return;
        }
        setLoadingState(false);
        HashMap params;
        String path;
        if (isLimitTab()) { //限价
            params = buildSwapParams(amount);
            if (WalletConfig.isSolWallet(walletInfo.chainDefault)) {
                path = "/swap/createSolLimitTx";
            } else {
                path = "/swap/createEvmLimitTx";
            }
        } else { // 非限价
            // Market orders use swapType 1 for buy and 2 for sell. Unlike limit orders, they
            // always send in and out token addresses, even on Solana.
            params = new HashMap();
            params.put("batchId", String.valueOf(System.currentTimeMillis()));
            params.put("tgUid", walletInfo.getTgUid());
            params.put("inTokenAddress", tokenAddressFor(isBuy ? payCoinInfo : coinInfo));
            params.put("outTokenAddress", tokenAddressFor(isBuy ? coinInfo : payCoinInfo));
            params.put("swapType", isBuy ? 1 : 2);

            params.put("slippage", Float.valueOf(slippage * 100).intValue());
            params.put("isPrivate", mevEnabled);

            if (WalletConfig.isSolWallet(walletInfo.chainDefault)) {  //solana gas费
                params.put("priorityFee", BigDecimal.valueOf(priorityFee).multiply(BigDecimal.TEN.pow(payCoinInfo.decimals)).toBigInteger().toString());
                path = "/swap/createSolTx";
            } else {
                // EVM buys ask the server to pre-approve; sells rely on the approval flow that
                // must have succeeded before this point.
                if (isBuy) {
                    params.put("preApprove", true);
                }
                params.put("gasTip", new BigDecimal("1000000000").multiply(BigDecimal.valueOf(gasTip)).toBigInteger());
                params.put("chain", walletInfo.getChainDefault());
                params.put("contractType", 0);
                path = "/swap/createSwapEvmTx";
            }
            HashMap order = new HashMap();
            order.put("creatorAddress", walletInfo.getAddress());
            order.put("inAmount", new BigDecimal(amount).multiply(BigDecimal.TEN.pow(isBuy ? payCoinInfo.decimals : coinInfo.decimals)).toBigInteger().toString());
            params.put("swapList", new Object[]{order});
        }
        // autoSell is only sent with buys, while autoSlippage goes with every order.
        if (isBuy) {
            params.put("autoSell", autoSellDouble);
        }
        params.put("autoSlippage", autoSlippage);
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.botApiUrl + path, params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String error) {
                setLoadingState(true);
                AveDialogUtils.showToast(error);
            }

            @Override
            public void onSuccess(String message) {
                setLoadingState(true);
                JSONObject jsonObject = JSON.parseObject(message);
                // On success the inputs are cleared and a limit order refreshes the market
                // fragment's swap data if the host activity is still alive. The balance is then
                // polled briefly so it reflects the trade.
                if (jsonObject.getIntValue("status") == 0) {
                    resetInputs();
                    AveDialogUtils.showToast(R.string.transaction_committed);
                    if (isLimitTab() && activity instanceof MarketActivity && !activity.isDestroyed()) {
                        Fragment fragment = ((MarketActivity) activity).getMarketFragment();
                        if (fragment instanceof MarketFragment && fragment.isAdded()) {
                            ((MarketFragment) fragment).refreshSwapData(false);//limit委托的时候刷新一下数据
                        }
                    }
                    startRefreshTimer();
                } else {
                    String errorMsg = jsonObject.getString("msg");
                    if (errorMsg.startsWith("{")) {
                        errorMsg = JSON.parseObject(errorMsg).getString("msg");
                    }
                    AveDialogUtils.showToast(BotTradingErrorUtils.convertErrorMessage(activity, errorMsg));
                }
            }
        });
    }

    /**
     * Key format token-chain, shared by the quick-buy preference map; approvedTokens builds the
     * same string inline.
     */
    public final String tokenKey(CoinInfo coinInfo) {
        return coinInfo.token + "-" + coinInfo.chain;
    }

    // 主链币在 solana 上用 "sol" 表示
    private String tokenAddressFor(CoinInfo coinInfo) {
        // Every other chain keeps the main token's address unchanged, and non-main tokens always
        // keep their own address.
        if (BalanceUtils.isMainToken(coinInfo.token, coinInfo.chain)) {
            return "solana".equals(coinInfo.chain) ? "sol" : coinInfo.token;
        }
        return coinInfo.token;
    }

    /**
     * Persists the trading settings except the gas tip. Quick-buy amounts are merged into the
     * stored JSON under the current pay coin's key so other coins' presets survive. Any exception
     * is printed and the rest of the save is skipped.
     */
    private void saveSwapSettings() {
        try {
            SharedPreferenceUtils date = SharedPreferenceUtils.getInstance(activity);
            date.saveBoolean(KEY_AVE_SWAP_AUTO_SLIPPAGE, autoSlippage);
            date.saveBoolean(KEY_AVE_SWAP_AUTO_SELL_DOUBLE, autoSellDouble);
            date.saveFloat(KEY_AVE_SWAP_SLIPPAGE_VALUE, slippage);
            date.saveBoolean(KEY_AVE_SWAP_MEV_SWITCH, mevEnabled);
            date.saveString(KEY_AVE_SWAP_PRIORITY_FEE, BigDecimal.valueOf(priorityFee).toPlainString());

            //一键买的金额设置
            String key = tokenKey(payCoinInfo);
            if (date.contains(KEY_AVE_SWAP_ONE_KEY_BUY_AMOUNTS)) {
                JSONObject jsonObject = JSON.parseObject(date.getString(KEY_AVE_SWAP_ONE_KEY_BUY_AMOUNTS));
                jsonObject.put(key, fastTradeAmounts);
                date.saveString(KEY_AVE_SWAP_ONE_KEY_BUY_AMOUNTS, JSON.toJSONString(jsonObject));
            } else {
                HashMap<String, double[]> map = new HashMap<>();
                map.put(key, fastTradeAmounts);
                date.saveString(KEY_AVE_SWAP_ONE_KEY_BUY_AMOUNTS, JSON.toJSONString(map));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true hides the spinner and enables the button; false shows the spinner and disables it while
     * a trade, approval or allowance request runs.
     */
    private void setLoadingState(boolean enabled) {
        tradeLoadingBar.setVisibility(enabled ? View.GONE : View.VISIBLE);
        tradeButton.setEnabled(enabled);
    }

    /**
     * Restarts a 9000 ms countdown ticking every 3000 ms. CountDownTimer fires its first tick on
     * start, so the spent coin's balance refreshes at once and then about every 3 seconds.
     * Cancelling any earlier timer keeps only one running.
     */
    private void startRefreshTimer() {
        if (!AveAppUtils.isActivityRunnable(activity) || isDetached()) {
            return;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        // 9 秒内每 3 秒刷新一次余额
        refreshTimer = new CountDownTimer(9_000, 3_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                refreshTokenBalance(isBuy ? payCoinInfo : coinInfo, false);
            }

            @Override
            public void onFinish() {
            }
        };
        refreshTimer.start();
    }

    private void cancelRefreshTimer() {
        // Called on dismiss so pending ticks stop refreshing the balance after the sheet closes.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    /**
     * Fills the amount from shortcut index 0 to 3. A buy uses the quick-buy amount as it is, and a
     * sell takes that percent of the token balance: 25% of 1234.5678 gives 308.64195.
     */
    private void fillAmountByPercent(int index) {
        boolean isMax;
        double amount;
        if (isBuy) {//买入
            isMax = false;
            amount = fastTradeAmounts[index];
        } else {//卖出
            isMax = sellPercents[index] == 100;
            amount = coinInfo.amount * sellPercents[index] / (double) 100;
        }
        // Detached so the watcher does not clear the very radio button that triggered this fill;
        // for the same reason validateAndQuote is called by hand at the end.
        buyAmountEdit.removeTextChangedListener(amountWatcher);
        // Rounding down to 6 decimals keeps a partial amount at or below the balance, e.g.
        // 0.1234567 becomes 0.123456. For 100% the exact value_decimal string from
        // refreshTokenBalance is used when it is set.
        String amountStr = BigDecimal.valueOf(amount).setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        // 卖出时 100% 的数量特殊处理，因为要保证交易使用的是全部数量
        buyAmountEdit.setText(isMax && !TextUtils.isEmpty(coinInfo.value_decimal) ? coinInfo.value_decimal : amountStr);
        buyAmountEdit.setSelection(buyAmountEdit.getText().length());
        buyAmountEdit.addTextChangedListener(amountWatcher);
        validateAndQuote();
    }

    private void resetInputs() {
        // Setting empty text fires the amount watcher, which finds nothing to quote and clears the
        // shortcut check.
        buyAmountEdit.setText("");
        receiveAmountView.setText("--");
        refreshAmountButtonStyles();
        // After refreshAmountButtonStyles the check is cleared once more with the listener
        // detached, so no fill runs on a reset.
        amountPercentGroup.setOnCheckedChangeListener(null);
        amountPercentGroup.clearCheck();
        amountPercentGroup.setOnCheckedChangeListener(amountCheckedListener);
    }

    // 输入合法时查询可收到的数量
    private void validateAndQuote() {
        String amount = buyAmountEdit.getText().toString();
        // Quotes only non-empty amounts that do not start with a dot and are above zero. In the
        // limit tab it also requires a positive limit price, although the quote request itself
        // does not send that price.
        if (!TextUtils.isEmpty(amount) && !amount.startsWith(".") && !(Double.parseDouble(amount) <= 0)) {
            String limitPrice = limitPriceEdit.getText().toString();
            if (isLimitTab() && (TextUtils.isEmpty(limitPrice) || Double.parseDouble(limitPrice) <= 0)) {
                return;
            }
            requestAmountOut(amount);
        }
    }

    private void requestAmountOut(String amount) {
        // Recorded before sending so the reply can be matched against the newest amount.
        latestQuoteAmount = amount;
        // base is empty for Solana wallets and the pay coin address otherwise. inAmount is in the
        // spent coin's smallest units, so 0.5 SOL is sent as 500000000.
        String path = String.format("/swap/getAmountOut?chain=%s&token=%s&base=%s&inAmount=%s&isBuy=%s",
                walletInfo.getChainDefault(), coinInfo.token, WalletConfig.isSolWallet(walletInfo.getChainDefault()) ? "" : payCoinInfo.token,
                new BigDecimal(amount).multiply(BigDecimal.TEN.pow((isBuy ? payCoinInfo : coinInfo).decimals)).toBigInteger(), Boolean.valueOf(isBuy));
        OkHttpClientManager.getInstance().requestByGet(activity, AveHttpConstant.botApiUrl + path, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String message) {
                if (!amount.equals(latestQuoteAmount)) {
                    return;
                }
                String data = JSON.parseObject(message).getString("data");
                // The reply is in the received coin's smallest units and is divided back; e.g.
                // data 1500000 for a 6-decimal coin shows about 1.5.
                double amountOut = new BigDecimal(data).divide(BigDecimal.TEN.pow((isBuy ? coinInfo : payCoinInfo).decimals)).doubleValue();
                receiveAmountView.setText("≈" + PriceUtil.formatPrice(amountOut, 6));
            }

            // Quote errors are ignored, so the receive field keeps its previous text.
            @Override
            public void onError(int code, String error) {
            }
        });
    }

    /**
     * Fetches one coin's balance and writes it into the coin object itself: decimals, the exact
     * decimal string and a double. For example, a balance of 1500000000 with 9 decimals gives 1.5.
     * clearBalance shows -- while waiting and is used when the side changes.
     */
    private void refreshTokenBalance(CoinInfo coin, boolean clearBalance) {
        if (clearBalance) {
            availableBalanceView.setText("--");
        }
        HashMap params = new HashMap();
        params.put("chain", walletInfo.chainDefault);
        params.put("walletAddress", walletInfo.getAddress());
        params.put("tokens", new String[]{tokenAddressFor(coin)});
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.botApiUrl + "/swap/getTokenBalance", params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String error) {
                AveDialogUtils.showToast(code + ": " + error);
            }

            @Override
            public void onSuccess(String message) {
                for (Object element : JSON.parseObject(message).getJSONArray("data")) {
                    JSONObject item = (JSONObject) element;
                    String balance = item.getString("balance");
                    coin.decimals = item.getIntValue("decimals");
                    BigDecimal decimal = new BigDecimal(balance).divide(BigDecimal.TEN.pow(coin.decimals));
                    coin.value_decimal = decimal.toPlainString();
                    coin.amount = decimal.doubleValue();
                }
                // The label is set even when data was empty, showing whatever amount the coin
                // already held.
                availableBalanceView.setText(PriceUtil.formatPrice(coin.amount, 6) + " " + coin.symbol);
            }
        });
    }

    /**
     * Refreshes the summary row under the amount. It returns early when the fragment is not added,
     * because it needs getString and resources.
     */
    void updateGasDisplay() {
        if (!isAdded()) {
            return;
        }
        autoSellCheckBox.setChecked(autoSellDouble);
        autoSellCheckBox.setVisibility(isBuy && autoSellDouble ? View.VISIBLE : View.GONE);
        slippageValueView.setText(autoSlippage ? getString(R.string.auto) : slippage + "%"); //自动

        // Solana shows the priority fee in SOL; EVM shows base gas plus tip in Gwei followed by a
        // greyed USD estimate.
        if (WalletConfig.isSolWallet(coinInfo.chain)) {
            gasFeeValueView.setText(BigDecimal.valueOf(priorityFee).stripTrailingZeros().toPlainString() + " SOL");
        } else {
            // This guard matches the one in formatGasUsdText, so past it the text always contains
            // the ≈ where the grey span starts.
            if (nativeUsdPrice == 0 || baseGasPrice == null) {
                gasFeeValueView.setText("--");
                return;
            }
            // Base price in wei is turned into Gwei and the tip added: 5000000000 wei is 5 Gwei,
            // and with a 3 Gwei tip the row reads 8 Gwei.
            BigDecimal decimal = Convert.fromWei(baseGasPrice.toString(), Convert.Unit.GWEI)
                    .add(BigDecimal.valueOf(gasTip));
            String gasFee = decimal.stripTrailingZeros().toPlainString() + " Gwei " + formatGasUsdText(gasTip);
            SpannableString ss = new SpannableString(gasFee);
            ss.setSpan(new ForegroundColorSpan(activity.getColor(R.color.text_color_gray_light)), gasFee.indexOf("≈"), gasFee.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            gasFeeValueView.setText(ss);
        }
    }

    // (基础 gas + 小费) * gasLimit * 主链币价格，估算 usd
    private String formatGasUsdText(double gasGweiValue) {
        // Returns -- until both native price and base gas price are known. For example, base 5
        // Gwei plus a 3 Gwei tip is 8e-9 ETH per gas unit; times gasLimit 200000 that is 0.0016
        // ETH, and at a price of 3000 the result is about $4.8.
        if (nativeUsdPrice == 0 || baseGasPrice == null) {
            return "--";
        } else {
            BigInteger gasPriceWei = baseGasPrice.add(Convert.toWei(String.valueOf(gasGweiValue), Convert.Unit.GWEI).toBigInteger());
            return "≈$" + PriceUtil.formatVol(Convert.fromWei(gasPriceWei.toString(), Convert.Unit.ETHER).doubleValue()
                    * gasLimit.doubleValue() * nativeUsdPrice, 4);
        }
    }

    /**
     * Sets the MEV flag and its label. On an unsupported chain the flag is forced off and the
     * label hidden, whatever isChecked was.
     */
    void applyMevSwitch(boolean isChecked) {
        if (isMevSupported()) {
            mevEnabled = isChecked;
            mevProtectionView.setText(isChecked ? R.string.mev_on : R.string.mev_off);
        } else {
            mevEnabled = false;
            mevProtectionView.setVisibility(View.GONE);
        }
    }

    /**
     * Paints the parent of the chosen option as checked and the rest grey; index 3 means custom
     * and matches none of the three.
     */
    private void highlightOption(int selectedIndex, List<TextView> options) {
        for (int i = 0; i < options.size(); i++) {
            ((View) options.get(i).getParent()).setBackground(getResources().getDrawable(i == selectedIndex ? R.drawable.shape_bot_trade_speed_checked : R.drawable.shape_gray_round_border));
        }
    }

    /**
     * Works like highlightOption, but when enabled is false every option is grey; used for
     * slippage while automatic slippage is on.
     */
    private void highlightSpeedOption(boolean enabled, int selectedIndex, List<TextView> options) {
        for (int i = 0; i < options.size(); i++) {
            if (enabled && selectedIndex == i) {
                ((View) options.get(i).getParent()).setBackground(getResources().getDrawable(R.drawable.shape_bot_trade_speed_checked));
            } else {
                ((View) options.get(i).getParent()).setBackground(getResources().getDrawable(R.drawable.shape_gray_round_border));
            }
        }
    }

    private void initArguments() {
        // Order matters: the wallet, traded token and pay coin must exist before bindViews, which
        // reads them to build views and start requests.
        getDialog().setOnDismissListener(this);
        walletInfo = AveAppUtils.getAppWalletInfo(activity);
        coinInfo = (CoinInfo) getArguments().getSerializable("extra_trading_coin_info");
        // This fixed token address is replaced by the same address that initDefaultPayCoinInfo
        // assigns to every native pay coin, so both sides use one form.
        if ("So11111111111111111111111111111111111111112".equals(coinInfo.token)) {
            coinInfo.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
        }
        // Defaults to buy when the argument is absent.
        isBuy = getArguments().getBoolean("extra_is_buy_type",true);
        initDefaultPayCoinInfo();
        bindViews();

    }

    // 按钱包所在链设置默认的付款币（主链币）
    private void initDefaultPayCoinInfo() {
        // An existing pay coin already on the wallet's chain is kept. Otherwise a fresh one is
        // built for solana, eth, bsc or base; for any other chain no field is assigned.
        String walletChain = AveAppUtils.getWalletChain(activity);
        if (payCoinInfo != null && payCoinInfo.chain.equals(walletChain)) {
            return;
        }
        payCoinInfo = new CoinInfo();
        if (WalletConfig.isSolWallet(walletChain)) {
            // All four native pay coins share this address. Their decimals, 9 for SOL and 18 for
            // the EVM coins, drive every amount conversion in this class.
            payCoinInfo.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
            payCoinInfo.chain = "solana";
            payCoinInfo.symbol = "SOL";
            payCoinInfo.decimals = 9;
        } else if ("eth".equals(walletChain)) {
            payCoinInfo.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
            payCoinInfo.chain = "eth";
            payCoinInfo.symbol = "ETH";
            payCoinInfo.decimals = 18;
        } else if ("bsc".equals(walletChain)) {
            payCoinInfo.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
            payCoinInfo.chain = "bsc";
            payCoinInfo.symbol = "BNB";
            payCoinInfo.decimals = 18;
        } else if ("base".equals(walletChain)) {
            payCoinInfo.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
            payCoinInfo.chain = "base";
            payCoinInfo.symbol = "ETH";
            payCoinInfo.decimals = 18;
        }
    }

    private void bindViews() {
        rootView.findViewById(R.id.tv_aveswap).setOnClickListener(this); //顶部切换

        tradingTypeGroup = rootView.findViewById(R.id.rg_trading_type);
        buyRadio = rootView.findViewById(R.id.rb_trading_type_buy);
        sellRadio = rootView.findViewById(R.id.rb_trading_type_sell);
        // The side is checked before the listener is attached, so no switch callback runs here;
        // the side's UI is built later by handleSwitchSellBuyType.
        tradingTypeGroup.check(isBuy ? R.id.rb_trading_type_buy : R.id.rb_trading_type_sell);
        tradingTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_trading_type_buy) {
                    isBuy = true; // 买
                } else if (checkedId == R.id.rb_trading_type_sell) {
                    isBuy = false; // 卖
                }
                // Every switch rebuilds labels, clears inputs, reloads the balance of the coin now
                // being spent and, for EVM sells, checks the allowance.
                handleSwitchSellBuyType();
            }
        });

        tradeModeTabs = rootView.findViewById(R.id.tl_trade_mode);
        tradeModeTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tab order defines isLimitTab: the first tab added is market price and the second is
        // limit order.
        tradeModeTabs.addTab(tradeModeTabs.newTab().setText(R.string.trade_type_current_price));
        tradeModeTabs.addTab(tradeModeTabs.newTab().setText(R.string.limit_order));
        tradeModeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only toggles the limit price row; no new quote is requested on a tab change.
                rootView.findViewById(R.id.ll_trade_mode_limit_price).setVisibility(isLimitTab() == true ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        availableBalanceView = rootView.findViewById(R.id.tv_available_balance);
        rootView.findViewById(R.id.ll_available_balance).setOnClickListener(this);

        limitPriceEdit = rootView.findViewById(R.id.edt_limit_price);
        // The default limit price is 90% of the current USD price for buys and 110% for sells,
        // floored to the precision from applyDecimalRules; a buy at 0.0125 starts near 0.01125. It
        // is set before the watcher is attached, so setup triggers no quote.
        double unitPriceUsd = coinInfo.current_price_usd;
        limitPriceEdit.setText(PriceUtil.toPlainString(unitPriceUsd * (isBuy ? 0.9 : 1.1), PriceUtil.applyDecimalRules(unitPriceUsd, 4),
                RoundingMode.FLOOR));
        limitPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-runs validation on every edit, since in the limit tab a missing or
                // non-positive price blocks quotes.
                validateAndQuote();
            }
        });

        buyAmountEdit = (EditText) rootView.findViewById(R.id.edt_buy_amount);
        buyAmountEdit.addTextChangedListener(amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing by hand clears the shortcut selection with its listener detached, so the
                // typed value is not overwritten by a fill.
                validateAndQuote();
                amountPercentGroup.setOnCheckedChangeListener(null);
                amountPercentGroup.clearCheck();
                amountPercentGroup.setOnCheckedChangeListener(amountCheckedListener);
            }
        });
        amountPercentGroup = rootView.findViewById(R.id.rg_trade_amount);
        percentOneButton = rootView.findViewById(R.id.rb_trade_amount_percent_one);
        percentTwoButton = rootView.findViewById(R.id.rb_trade_amount_percent_two);
        percentThreeButton = rootView.findViewById(R.id.rb_trade_amount_percent_three);
        percentFourButton = rootView.findViewById(R.id.rb_trade_amount_percent_four);
        // Maps the four buttons to shortcut indexes 0 to 3; a cleared group reports -1 and matches
        // none.
        amountPercentGroup.setOnCheckedChangeListener(amountCheckedListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_trade_amount_percent_one) {
                    fillAmountByPercent(0);
                } else if (checkedId == R.id.rb_trade_amount_percent_two) {
                    fillAmountByPercent(1);
                } else if (checkedId == R.id.rb_trade_amount_percent_three) {
                    fillAmountByPercent(2);
                } else if (checkedId == R.id.rb_trade_amount_percent_four) {
                    fillAmountByPercent(3);
                }
            }
        });

        payTokenNameView = rootView.findViewById(R.id.tv_pay_token_name);
        sellTokenNameView = rootView.findViewById(R.id.tv_sell_token_name);
        gasFeeValueView = rootView.findViewById(R.id.tv_gas_fee_value);
        slippageValueView = rootView.findViewById(R.id.tv_slippage_value);
        mevProtectionView = rootView.findViewById(R.id.tv_mev_protection);
        autoSellCheckBox = rootView.findViewById(R.id.cb_auto_sell);

        rootView.findViewById(R.id.iv_settings).setOnClickListener(this);

        receiveAmountView = rootView.findViewById(R.id.tv_receive_amount);
        buyReceiveSymbolView = rootView.findViewById(R.id.tv_buy_receive_symbol);
        sellReceiveSymbolView = rootView.findViewById(R.id.tv_sell_receive_symbol);
        tradeButton = rootView.findViewById(R.id.ll_trade);
        tradeButton.setOnClickListener(this);
        tradeLoadingBar = rootView.findViewById(R.id.pb_trade_loading);
        tradeTextView = rootView.findViewById(R.id.tv_trade_text);


        // Settings are restored after the views are bound, because applyMevSwitch writes the MEV
        // label.
        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(activity);
        autoSlippage = sharedPreferenceUtils.getBoolean(KEY_AVE_SWAP_AUTO_SLIPPAGE);
        autoSellDouble = sharedPreferenceUtils.getBoolean(KEY_AVE_SWAP_AUTO_SELL_DOUBLE);
        // Without a saved choice MEV starts off.
        if (sharedPreferenceUtils.contains(KEY_AVE_SWAP_MEV_SWITCH)) {
            applyMevSwitch(sharedPreferenceUtils.getBoolean(KEY_AVE_SWAP_MEV_SWITCH));
        } else {
            applyMevSwitch(false);
        }

        // Unsaved slippage defaults to 20 with MEV or 9 without, so this must follow the MEV
        // restore above.
        if (sharedPreferenceUtils.contains(KEY_AVE_SWAP_SLIPPAGE_VALUE)) {
            slippage = sharedPreferenceUtils.getFloat(KEY_AVE_SWAP_SLIPPAGE_VALUE);
        } else {
            slippage = mevEnabled ? slippagePresets[2] : slippagePresets[1];
        }
        // The option arrays follow the MEV state; their contents are replaced in place once gas
        // estimates arrive.
        priorityFeeOptions = mevEnabled ? solPriorityFeesMev : solPriorityFees;
        if (sharedPreferenceUtils.contains(KEY_AVE_SWAP_PRIORITY_FEE)) {
            priorityFee = new BigDecimal(sharedPreferenceUtils.getString(KEY_AVE_SWAP_PRIORITY_FEE)).doubleValue();
        }

        gasTipOptions = mevEnabled ? gasTipPresetsMev : gasTipPresets;
        // The quick-buy presets are keyed by payCoinInfo, which initArguments set before this
        // method ran.
        restoreFastTradeAmounts();//恢复一下买入金额配置
        // Runs after settings load because it reads isBuy and autoSellDouble, then starts the
        // balance and allowance requests.
        handleSwitchSellBuyType();
        requestGasPrices();
        // If the bundle check leaves bundleAvailable false while MEV is on, MEV is turned off.
        // This runs for every chain, and it also covers a failed request, since bundleAvailable
        // then keeps its false value.
        checkBundleAvailable(new OnRequestCallback() {
            @Override
            public void onResult(boolean success) {
                if (!bundleAvailable && mevEnabled) {
                    applyMevSwitch(false);
                }
            }
        });

        // Only EVM tokens need the native price and base gas for the USD gas estimate.
        if (AveAppUtils.isEvmConfigChain(coinInfo.chain)) {
            requestPriceHistory();
        }
    }


    /**
     * Loads the saved four amounts for the current pay coin key, otherwise copies the chain
     * defaults. A stored array is copied index by index into the existing array, and any exception
     * is printed and ignored.
     */
    private void restoreFastTradeAmounts() {
        try {
            SharedPreferenceUtils date = SharedPreferenceUtils.getInstance(activity);
            if (date.contains(KEY_AVE_SWAP_ONE_KEY_BUY_AMOUNTS)) {
                JSONObject jsonObject = JSON.parseObject(date.getString(KEY_AVE_SWAP_ONE_KEY_BUY_AMOUNTS));
                String key = tokenKey(payCoinInfo);
                if (jsonObject.containsKey(key)) {
                    Double[] objects = jsonObject.getObject(key, Double[].class);
                    for (int i = 0; i < objects.length; i++) {
                        fastTradeAmounts[i] = objects[i];
                    }
                }else {
                    resetFastTradeAmounts();//必须重置设置
                }
            }else {
                resetFastTradeAmounts();//必须重置设置
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetFastTradeAmounts() {
        //我要根据是solana链，还是evm来走
        if (WalletConfig.isSolWallet(payCoinInfo.chain)) {
            for (int i = 0; i < solFastTradeAmounts.length; i++) {
                fastTradeAmounts[i] = solFastTradeAmounts[i];
            }
        } else {
            for (int i = 0; i < evmFastTradeAmounts.length; i++) {
                fastTradeAmounts[i] = evmFastTradeAmounts[i];
            }
        }
    }

    // 获取主链币价格，用于估算 gas 的 usd
    private void requestPriceHistory() {
        // The id is the chain's main token address joined to the chain with a dash, and the
        // reply's data object is keyed by that same id.
        String tokenId = AveAppUtils.parseMainTokenAddress(payCoinInfo.chain) + "-" + payCoinInfo.chain;
        ArrayList tokenIds = new ArrayList();
        tokenIds.add(tokenId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("token_ids", tokenIds);
        OkHttpClientManager.getInstance().requestByPost(activity, "/v2/tokens/price4h5", params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String error) {
                AveLogUtils.printInfo(error);
            }

            @Override
            public void onSuccess(String message) {
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                JSONObject data = JSON.parseObject(message).getJSONObject("data");
                if (data == null || !data.containsKey(tokenId)) {
                    return;
                }
                JSONObject tokenData = data.getJSONObject(tokenId);
                // gas_price is kept in wei; updateGasDisplay and formatGasUsdText convert it to
                // Gwei and ether.
                nativeUsdPrice = tokenData.getDoubleValue("current_price_usd");
                baseGasPrice = tokenData.getBigInteger("gas_price");
                updateGasDisplay();
            }
        });
    }


    /**
     * 获取gas的金额 这个适用于 evm solana 链
     */
    private void requestGasPrices() {
        // The reply's data array carries low, average and high values per chain and MEV flag,
        // which applyGasEstimates copies into the preset arrays.
        OkHttpClientManager.getInstance().requestByGet(activity, AveHttpConstant.botApiUrl + "/swap/gastip", new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String error) {
                AveLogUtils.printInfo(error);
            }

            @Override
            public void onSuccess(String message) {
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                JSONArray data = JSON.parseObject(message).getJSONArray("data");
                applyGasEstimates(data);
                updateGasDisplay();
            }
        });
    }

    /**
     * 应用gas
     * 本质上就是为各种gas 设置值了，方便后续选中功能对号入座
     *
     * @param ranges
     */
    private void applyGasEstimates(JSONArray ranges) {
        // Empty or missing data leaves the presets and the current tip and fee untouched.
        if (ranges == null || ranges.isEmpty()) {
            return;
        }
        for (Object element : ranges) { //web3
            JSONObject item = (JSONObject) element;
            String chain = item.getString("chain");
            boolean isPrivate = item.getBoolean("mev");
            // Only the EVM entry for the pay coin's own chain is used. Its values in wei become
            // Gwei, e.g. 3000000000 becomes 3.
            if (AveAppUtils.isEvmConfigChain(chain) && chain.equals(payCoinInfo.chain)) {
                double safeGas = Convert.fromWei(item.getString("low"), Convert.Unit.GWEI).doubleValue();
                double proposeGas = Convert.fromWei(item.getString("average"), Convert.Unit.GWEI).doubleValue();
                double fastGas = Convert.fromWei(item.getString("high"), Convert.Unit.GWEI).doubleValue();
                // gasLimit takes the value of the last matching entry, whether its mev flag is set
                // or not.
                gasLimit = item.getBigInteger("gasLimit");
                //evm 链的三档小费、Mev 打开 ：vs 关闭

                if (isPrivate) {
                    gasTipPresetsMev[0] = safeGas;
                    gasTipPresetsMev[1] = proposeGas;
                    gasTipPresetsMev[2] = fastGas;
                } else {
                    gasTipPresets[0] = safeGas;
                    gasTipPresets[1] = proposeGas;
                    gasTipPresets[2] = fastGas;
                }

            } else if (chain.equals("solana")) {
                // Solana values are divided by 10^9 whatever the pay coin's chain, e.g. 2000000
                // becomes 0.002 SOL.
                double safeGas = new BigDecimal(item.getString("low")).divide(BigDecimal.TEN.pow(9)).doubleValue();
                double proposeGas = new BigDecimal(item.getString("average")).divide(BigDecimal.TEN.pow(9)).doubleValue();
                double fastGas = new BigDecimal(item.getString("high")).divide(BigDecimal.TEN.pow(9)).doubleValue();
                if (isPrivate) {
                    solPriorityFeesMev[0] = safeGas;
                    solPriorityFeesMev[1] = proposeGas;
                    solPriorityFeesMev[2] = fastGas;
                } else {
                    solPriorityFees[0] = safeGas;
                    solPriorityFees[1] = proposeGas;
                    solPriorityFees[2] = fastGas;
                }
            }
        }
        // Only a tip or fee that is still 0 takes the middle preset, so a saved priority fee
        // survives; the MEV flag picks which array it comes from.
        if (gasTip == 0) {
            gasTip = mevEnabled ? gasTipPresetsMev[1] : gasTipPresets[1];
        }
        if (priorityFee == 0) {
            priorityFee = mevEnabled ? solPriorityFeesMev[1] : solPriorityFees[1];
        }
        updateGasDisplay();
    }

    // 卖出 evm 币时检查授权
    private void checkApprovalIfNeeded() {
        // Only EVM sells need this. The button is disabled until the result returns, and the label
        // then reads sell or approve.
        if (!isBuy && AveAppUtils.isEvmConfigChain(coinInfo.chain)) {
            setLoadingState(false);
            checkApproval(new OnRequestCallback() {
                @Override
                public void onResult(boolean success) {
                    setLoadingState(true);
                    updateTradeButton();
                }
            });
        }
    }

    private double gasReserveForChain(String chain) {
        // Native coin held back on buys: 0.02 on Solana, 0.005 on eth and none on other chains.
        return WalletConfig.isSolWallet(chain) ? 0.02 : "eth".equals(chain) ? 0.005 : 0.0;
    }

    /**
     * For EVM sells, queries the token's allowance for the wallet address. It counts as approved
     * only if the allowance is nonzero and covers the whole token balance: a balance of 12.5 with
     * 6 decimals needs at least 12500000. Every other case reports approved at once without a
     * request.
     */
    public final void checkApproval(OnRequestCallback callback) {
        if (!isBuy && AveAppUtils.isEvmConfigChain(coinInfo.chain)) { //卖才需要检测是否已经授权，因为授权就是为了让合约异动除账户的币
            //evm
            tradeTextView.setText(R.string.checking_authorization);
            String targetUrl = String.format("/swap/getApprove?chain=%s&token=%s&owner=%s", walletInfo.chainDefault, coinInfo.token, walletInfo.getAddress());
            OkHttpClientManager.getInstance().requestByGet(activity, AveHttpConstant.botApiUrl + targetUrl, new HttpResponseCallback<String>() {
                @Override
                public void onError(int code, String error) {
                    // Errors count as not approved, so scheduleApprovalCheck also retries after
                    // failed requests.
                    callback.onResult(false);
                    AveDialogUtils.showToast(error);
                }

                @Override
                public void onSuccess(String message) {
                    JSONObject jSONObject = JSON.parseObject(message);
                    if (jSONObject.getIntValue("status") == 0) {
                        BigInteger allowance = jSONObject.getBigInteger("data");
                        // The balance double is scaled to smallest units through new
                        // BigDecimal(double), and toBigInteger then drops any fraction.
                        String decimal = new BigDecimal(coinInfo.amount).multiply(BigDecimal.TEN.pow(coinInfo.decimals)).toBigInteger().toString();
                        BigInteger toBigIntegerValue = new BigInteger(decimal);

                        boolean hasBasePrivilege = allowance.compareTo(BigInteger.ZERO) != 0 && allowance.compareTo(toBigIntegerValue) >= 0;
                        // Caching the result lets isApprovedForSell choose the button label
                        // without another request.
                        approvedTokens.put(coinInfo.token + "-" + coinInfo.chain, hasBasePrivilege);
                        callback.onResult(hasBasePrivilege);
                    } else {
                        callback.onResult(false);
                    }
                }
            });
        } else { //默认我的币都授权了，方便操作，因为solana链不需要授权
            callback.onResult(true);
        }
    }

    /**
     * Rebuilds the sheet for the current side: labels, cleared inputs, which symbols are paid and
     * received, the spent coin's balance and, for EVM sells, the allowance. updateTradeButton runs
     * first, so an unchecked sell shows approve until checkApproval caches a result.
     */
    public void handleSwitchSellBuyType() {
        updateTradeButton();//交易按钮
        resetInputs();// 重置数量
        refreshAmountButtonStyles();
        autoSellCheckBox.setVisibility(isBuy && autoSellDouble ? View.VISIBLE : View.GONE);
        receiveAmountView.setText("--");
        // Buying pays the native coin for the token; selling pays the token for the native coin.
        if (isBuy) {
            payTokenNameView.setVisibility(View.VISIBLE);
            payTokenNameView.setText(payCoinInfo.symbol);
            sellTokenNameView.setVisibility(View.GONE);
            buyReceiveSymbolView.setVisibility(View.VISIBLE);
            buyReceiveSymbolView.setText(coinInfo.symbol);
            sellReceiveSymbolView.setVisibility(View.GONE);
        } else {
            payTokenNameView.setVisibility(View.GONE);
            sellTokenNameView.setVisibility(View.VISIBLE);
            sellTokenNameView.setText(coinInfo.symbol);
            buyReceiveSymbolView.setVisibility(View.GONE);
            sellReceiveSymbolView.setVisibility(View.VISIBLE);
            sellReceiveSymbolView.setText(payCoinInfo.symbol);
        }
        refreshTokenBalance(isBuy ? payCoinInfo : coinInfo, true);
        checkApprovalIfNeeded();
    }

    //收起键盘
    public void hideSoftKeyboard() {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the full bot trade screen with the token and side (1 buy, 2 sell), clearing
        // activities above it, and closes the current activity.
        if (v.getId() == R.id.tv_aveswap) {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("select_bot_trade", true);
            intent.putExtra("bot_trading_coin_info", (Serializable) coinInfo);
            intent.putExtra("BOT_TRADING_SELL_TYPE", isBuy ? 1 : 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            activity.finish();
        } else if (v.getId() == R.id.ll_available_balance) { //全部余额
            if (isBuy) {//买的时候直接全额给我填充
                // Fills the whole pay balance cut to 6 decimals, and the watcher then quotes it;
                // selling ignores this tap.
                String amount = BigDecimal.valueOf(payCoinInfo.amount).setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
                buyAmountEdit.setText(amount);
                buyAmountEdit.setSelection(amount.length());
            }
        } else if (v.getId() == R.id.iv_settings) {
            showTradingSettingsDialog();
        } else if (v.getId() == R.id.ll_trade) { //交易
            // Taps repeated within the click guard's window are ignored.
            if (ClickUtils.isRepeatedClick()) {
                return;
            }
            //我要先检查用户有没有授权过阿，卖之前
            if (!isBuy && tradeTextView.getText().toString().equals(getString(R.string.approve))) { //授权
                preApprove();
            } else {   //买卖都支持了，买的东西不用授权阿
                String amount = buyAmountEdit.getText().toString();
                // Same amount rules as validateAndQuote; failing input returns without a message.
                if (TextUtils.isEmpty(amount) || amount.startsWith(".") || Double.parseDouble(amount) <= 0) {
                    return;
                }
                if (isLimitTab()) { // 限价
                    String limitPrice = limitPriceEdit.getText().toString();
                    // Here the limit price is refused only when empty or exactly zero, while
                    // quotes additionally need it positive.
                    if (TextUtils.isEmpty(limitPrice) || Double.parseDouble(limitPrice) == 0) {
                        return;
                    }
                }

                // An amount above the spent coin's balance is refused.
                if ((isBuy && Double.parseDouble(amount) > payCoinInfo.amount)
                        || (!isBuy && Double.parseDouble(amount) > coinInfo.amount)) { //卖出
                    AveDialogUtils.showToast(R.string.balance_not_enough);
                    return;
                }

                if (isBuy) {  //链的gas币必须要保留
                    double gasReserve = gasReserveForChain(payCoinInfo.chain);
                    // A buy must leave the gas reserve: with 0.5 SOL and a reserve of 0.02, an
                    // amount of 0.49 leaves 0.01 and is refused, while 0.48 passes.
                    if ((payCoinInfo.amount - Double.parseDouble(amount)) < gasReserve) {
                        AveDialogUtils.showToast(String.format(getString(R.string.bot_swap_gas_remain_tips), gasReserve + payCoinInfo.symbol));
                        return;
                    }
                }
                hideSoftKeyboard();
                // Solana MEV orders re-check bundle support just before sending and go out only
                // when bundleAvailable is true; every other case submits directly.
                if (WalletConfig.isSolWallet(coinInfo.chain) && mevEnabled) {
                    //这个solana 的mev 特殊
                    checkBundleAvailable(new OnRequestCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success && bundleAvailable) {
                                submitTrade(amount);
                            } else {
                                AveDialogUtils.showToast("该币种暂不支持MEV防夹");
                            }
                        }
                    });
                } else {   //其它链全部走这个地方
                    submitTrade(amount);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_bot_kline_swap, container);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activity must be set before initArguments, which uses it for preferences, wallet info
        // and every request.
        activity = getActivity();
        initArguments();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        //最后一个保存的币种，进 swap 页面还是保存的这个币种
        SharedPreferenceUtils date = SharedPreferenceUtils.getInstance(activity);
        // The pay coin is saved only when its token or chain differs from what is stored, so an
        // unchanged coin is not rewritten on each dismiss.
        if (!(date.getString(KEY_AVE_SWAP_COIN_TOKEN).equals(payCoinInfo.token)) || !date.getString(KEY_AVE_SWAP_COIN_CHAIN).equals(payCoinInfo.chain)) {
            date.saveString(KEY_AVE_SWAP_COIN_TOKEN, payCoinInfo.token);
            date.saveString(KEY_AVE_SWAP_COIN_CHAIN, payCoinInfo.chain);
            date.saveString(KEY_AVE_SWAP_COIN_SYMBOL, payCoinInfo.symbol);
            date.saveInt(KEY_AVE_SWAP_COIN_DECIMAL, payCoinInfo.decimals);
        }
        // Stops the balance timer so it no longer refreshes after dismissal.
        cancelRefreshTimer();
    }

    /**
     * Public hook that reloads the spent coin's balance on the UI thread without clearing the
     * label first.
     */
    public void refresh() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshTokenBalance(isBuy ? payCoinInfo : coinInfo, false);
            }
        });
    }


    //交易的配置
    public void showTradingSettingsDialog() {
        // Builds the settings dialog. Each option group tracks its choice in a one-element array
        // (0 to 2 for a preset, 3 for custom) so listeners can change it. Nothing reaches the
        // fields until confirm, except the MEV switch.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_bot_trading_settings, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // 滑点
        TextView slippageTvOne = dialogView.findViewById(R.id.tv_slippage_index_one);
        TextView slippageTvTwo = dialogView.findViewById(R.id.tv_slippage_index_two);
        TextView slippageTvThree = dialogView.findViewById(R.id.tv_slippage_index_three);
        EditText slippageEditText = dialogView.findViewById(R.id.edt_slippage_index_custom);
        CheckBox checkBox = dialogView.findViewById(R.id.cb_dialog_auto_slippage);
        // gas
        TextView gasTvOne = dialogView.findViewById(R.id.tv_gas_index_one);
        TextView gasTvTwo = dialogView.findViewById(R.id.tv_gas_index_two);
        TextView gasTvThree = dialogView.findViewById(R.id.tv_gas_index_three);
        EditText gasEditText = dialogView.findViewById(R.id.edt_gas_fee_custom);
        TextView gasValueTvOne = dialogView.findViewById(R.id.tv_gas_value_one);
        TextView gasValueTvTwo = dialogView.findViewById(R.id.tv_gas_value_two);
        TextView gasValueTvThree = dialogView.findViewById(R.id.tv_gas_value_three);
        // Priority fee
        TextView priorityFeeTvOne = dialogView.findViewById(R.id.tv_priority_index_one);
        TextView priorityFeeTvTwo = dialogView.findViewById(R.id.tv_priority_index_two);
        TextView priorityFeeTvThree = dialogView.findViewById(R.id.tv_priority_index_three);
        EditText priorityFeeEditText = dialogView.findViewById(R.id.edt_priority_fee_custom);

        View tvSlippageTip = dialogView.findViewById(R.id.ll_slippage_tips);
        tvSlippageTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveDialogUtils.showCommonTipsDialog(activity, getString(R.string.slippage_title), getString(R.string.slippage_desc), null);
            }
        });

        View tvGasTip = dialogView.findViewById(R.id.ll_priority_tips);
        tvGasTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveDialogUtils.showCommonTipsDialog(activity, getString(R.string.priority_fee), getString(R.string.bot_trade_gas_tips), null);
            }
        });
        // Slippage labels come from the fixed presets; gas and fee labels come from whichever
        // option arrays are currently in use.
        slippageTvOne.setText(String.valueOf(slippagePresets[0]));
        slippageTvTwo.setText(String.valueOf(slippagePresets[1]));
        slippageTvThree.setText(String.valueOf(slippagePresets[2]));
        gasTvOne.setText("+" + gasTipOptions[0] + " Gwei");
        gasTvTwo.setText("+" + gasTipOptions[1] + " Gwei");
        gasTvThree.setText("+" + gasTipOptions[2] + " Gwei");
        gasValueTvOne.setText(formatGasUsdText(gasTipOptions[0]));
        gasValueTvTwo.setText(formatGasUsdText(gasTipOptions[1]));
        gasValueTvThree.setText(formatGasUsdText(gasTipOptions[2]));
        priorityFeeTvOne.setText(BigDecimal.valueOf(priorityFeeOptions[0]).stripTrailingZeros().toPlainString() + " SOL");
        priorityFeeTvTwo.setText(BigDecimal.valueOf(priorityFeeOptions[1]).stripTrailingZeros().toPlainString() + " SOL");
        priorityFeeTvThree.setText(BigDecimal.valueOf(priorityFeeOptions[2]).stripTrailingZeros().toPlainString() + " SOL");

        /**
         *  选中逻辑
         */
        // 滑点
        final List<TextView> slippageViews = new ArrayList<>();
        slippageViews.add(slippageTvOne);
        slippageViews.add(slippageTvTwo);
        slippageViews.add(slippageTvThree);
        final int[] slippageIndex = {0};
        // Whole-number presets are exact as floats, so a preset saved earlier matches again; any
        // other value counts as custom and is placed in the edit box.
        if (slippage == slippagePresets[0]) {
            slippageIndex[0] = 0;
        } else if (slippage == slippagePresets[1]) {
            slippageIndex[0] = 1;
        } else if (slippage == slippagePresets[2]) {
            slippageIndex[0] = 2;
        } else {
            slippageIndex[0] = 3; // 自定义
            slippageEditText.setText(slippage + "");
        }
        // The listener is attached before setChecked so a checked auto slippage disables the
        // options. The explicit highlight below covers the unchecked case, where setChecked fires
        // nothing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                slippageTvOne.setEnabled(!isChecked);
                slippageTvTwo.setEnabled(!isChecked);
                slippageTvThree.setEnabled(!isChecked);
                slippageEditText.setEnabled(!isChecked);
                highlightSpeedOption(!isChecked, slippageIndex[0], slippageViews);
            }
        });
        // 初始化checkbox的值
        checkBox.setChecked(autoSlippage);
        highlightSpeedOption(!autoSlippage, slippageIndex[0], slippageViews);
        slippageTvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slippageIndex[0] = 0;
                highlightSpeedOption(true, slippageIndex[0], slippageViews);
            }
        });
        slippageTvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slippageIndex[0] = 1;
                highlightSpeedOption(true, slippageIndex[0], slippageViews);
            }
        });
        slippageTvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slippageIndex[0] = 2;
                highlightSpeedOption(true, slippageIndex[0], slippageViews);
            }
        });
        // Touching the custom box selects it; returning false lets the EditText still take focus
        // and open the keyboard.
        slippageEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                slippageIndex[0] = 3;
                highlightSpeedOption(true, slippageIndex[0], slippageViews);
                return false;
            }
        });

        View gasSettingsView = dialogView.findViewById(R.id.ll_gas_settings);
        // Gas tips are shown only for EVM pay coins and priority fees only for Solana; confirm
        // reads these visibilities to decide what to apply.
        if (!AveAppUtils.isEvmConfigChain(payCoinInfo.chain)) {
            gasSettingsView.setVisibility(View.GONE);
        }
        View priorityFeeSettingsView = dialogView.findViewById(R.id.ll_priority_settings);
        if (!WalletConfig.isSolWallet(payCoinInfo.chain)) {
            priorityFeeSettingsView.setVisibility(View.GONE);
        }

        // gas
        final List<TextView> gasViews = new ArrayList<>();
        gasViews.add(gasTvOne);
        gasViews.add(gasTvTwo);
        gasViews.add(gasTvThree);
        final int[] gasIndex = {0};
        // A tip of 0, before estimates arrive, matches no preset unless one is 0 and appears as a
        // custom value.
        if (gasTip == gasTipOptions[0]) {
            gasIndex[0] = 0;
        } else if (gasTip == gasTipOptions[1]) {
            gasIndex[0] = 1;
        } else if (gasTip == gasTipOptions[2]) {
            gasIndex[0] = 2;
        } else {
            gasIndex[0] = 3;
            gasEditText.setText(gasTip + "");
        }
        highlightOption(gasIndex[0], gasViews);

        ((View) gasTvOne.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gasIndex[0] = 0;
                highlightOption(gasIndex[0], gasViews);
            }
        });

        ((View) gasTvTwo.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gasIndex[0] = 1;
                highlightOption(gasIndex[0], gasViews);
            }
        });

        ((View) gasTvThree.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gasIndex[0] = 2;
                highlightOption(gasIndex[0], gasViews);
            }
        });

        gasEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gasIndex[0] = 3;
                highlightOption(gasIndex[0], gasViews);
                return false;
            }
        });
        // Prioritiy fee
        final List<TextView> priorityFeeViews = new ArrayList<>();
        priorityFeeViews.add(priorityFeeTvOne);
        priorityFeeViews.add(priorityFeeTvTwo);
        priorityFeeViews.add(priorityFeeTvThree);
        final int[] priorityFeeIndex = {0};
        if (priorityFee == priorityFeeOptions[0]) {
            priorityFeeIndex[0] = 0;
        } else if (priorityFee == priorityFeeOptions[1]) {
            priorityFeeIndex[0] = 1;
        } else if (priorityFee == priorityFeeOptions[2]) {
            priorityFeeIndex[0] = 2;
        } else {
            priorityFeeIndex[0] = 3;
            // The custom fee is shown in plain notation so a small value such as 0.0015 is not
            // printed with an exponent.
            priorityFeeEditText.setText(BigDecimal.valueOf(priorityFee).toPlainString());
        }
        highlightOption(priorityFeeIndex[0], priorityFeeViews);
        ((View) priorityFeeTvOne.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priorityFeeIndex[0] = 0;
                highlightOption(priorityFeeIndex[0], priorityFeeViews);
            }
        });

        ((View) priorityFeeTvTwo.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priorityFeeIndex[0] = 1;
                highlightOption(priorityFeeIndex[0], priorityFeeViews);
            }
        });

        ((View) priorityFeeTvThree.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priorityFeeIndex[0] = 2;
                highlightOption(priorityFeeIndex[0], priorityFeeViews);
            }
        });

        priorityFeeEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                priorityFeeIndex[0] = 3;
                highlightOption(priorityFeeIndex[0], priorityFeeViews);
                return false;
            }
        });

        // This local switch shadows the field of the same name; confirm reads it into
        // autoSellDouble.
        Switch autoSellCheckBox = dialogView.findViewById(R.id.switch_double_sell);
        autoSellCheckBox.setChecked(autoSellDouble);

        View mevLayout = dialogView.findViewById(R.id.rl_mev_parent);
        // Hidden on the base chain, where applyMevSwitch also keeps MEV off.
        if (isMevSupported()) {
            mevLayout.setVisibility(View.VISIBLE);
        } else {
            mevLayout.setVisibility(View.GONE);
        }

        Switch mevSwitch = dialogView.findViewById(R.id.switch_mev_protection);
        mevSwitch.setChecked(mevEnabled);

        // Toggling takes effect at once: mevEnabled changes even if the dialog is later closed
        // without confirming. Slippage moves to preset 2 (20) or 1 (9), and the chain's fee
        // options swap arrays and select the middle one.
        mevSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mevEnabled = isChecked;

                slippageEditText.setText("");
                slippageIndex[0] = (isChecked ? 2 : 1);
                highlightSpeedOption(!checkBox.isChecked(), slippageIndex[0], slippageViews);

                if (WalletConfig.isSolWallet(coinInfo.chain)) {
                    priorityFeeOptions = mevEnabled ? solPriorityFeesMev : solPriorityFees;
                    priorityFeeTvOne.setText(priorityFeeOptions[0] + " SOL");
                    priorityFeeTvTwo.setText(priorityFeeOptions[1] + " SOL");
                    priorityFeeTvThree.setText(priorityFeeOptions[2] + " SOL");
                    priorityFeeEditText.setText("");
                    priorityFeeIndex[0] = 1;
                    highlightOption(priorityFeeIndex[0], priorityFeeViews);
                }

                if (AveAppUtils.isEvmConfigChain(coinInfo.chain)) {
                    gasTipOptions = mevEnabled ? gasTipPresetsMev : gasTipPresets;
                    gasTvOne.setText("+" + gasTipOptions[0] + " Gwei");
                    gasTvTwo.setText("+" + gasTipOptions[1] + " Gwei");
                    gasTvThree.setText("+" + gasTipOptions[2] + " Gwei");
                    gasValueTvOne.setText(formatGasUsdText(gasTipOptions[0]));
                    gasValueTvTwo.setText(formatGasUsdText(gasTipOptions[1]));
                    gasValueTvThree.setText(formatGasUsdText(gasTipOptions[2]));
                    gasEditText.setText("");
                    gasIndex[0] = 1;
                    highlightOption(gasIndex[0], gasViews);
                }

                // Also updates the MEV label on the sheet, or hides it on an unsupported chain.
                applyMevSwitch(isChecked);
            }
        });

        /**
         * MEV 防夹配置
         */
        View notSupportArea = dialogView.findViewById(R.id.iv_mev_not_supported_place);
        notSupportArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveDialogUtils.showToast(R.string.mev_closed_tips);
            }
        });
        // Solana without bundle support hides the switch. If MEV was on, setChecked(false) fires
        // the listener above, so the MEV state and option arrays reset as well.
        if (WalletConfig.isSolWallet(coinInfo.chain) && !bundleAvailable) { // solano NO mev ：提示
            mevSwitch.setVisibility(View.GONE);
            notSupportArea.setVisibility(View.VISIBLE);
            mevSwitch.setChecked(false);
        } else {
            mevSwitch.setVisibility(View.VISIBLE);
            notSupportArea.setVisibility(View.GONE);
        }

        //买的时候触发，一键买的四个兼容
        EditText edtFastTradeOne = dialogView.findViewById(R.id.edt_fast_trade_custom_one);
        EditText edtFastTradeTwo = dialogView.findViewById(R.id.edt_fast_trade_custom_two);
        EditText edtFastTradeThree = dialogView.findViewById(R.id.edt_fast_trade_custom_three);
        EditText edtFastTradeFour = dialogView.findViewById(R.id.edt_fast_trade_custom_four);
        edtFastTradeOne.setText(BigDecimal.valueOf(fastTradeAmounts[0]).toPlainString());
        edtFastTradeTwo.setText(BigDecimal.valueOf(fastTradeAmounts[1]).toPlainString());
        edtFastTradeThree.setText(BigDecimal.valueOf(fastTradeAmounts[2]).toPlainString());
        edtFastTradeFour.setText(BigDecimal.valueOf(fastTradeAmounts[3]).toPlainString());
        ((TextView) dialogView.findViewById(R.id.tv_fast_trade_amount_label)).setText("(" + payCoinInfo.symbol + ")");

        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checkbox states are written to the fields before validation, so they stay
                // set in memory even when a later check keeps the dialog open.
                autoSlippage = checkBox.isChecked();      //是否自动滑点
                autoSellDouble = autoSellCheckBox.isChecked();    //是否自动卖出双倍
                //非自动滑点时校验自定义滑点
                if (!autoSlippage && slippageIndex[0] == 3) {
                    String slippageText = slippageEditText.getText().toString();
                    // A custom slippage must be a number below 100 in absolute value.
                    if (!AveStringUtils.isDouble(slippageText) || Math.abs(Double.parseDouble(slippageText)) >= 100) {
                        AveDialogUtils.showToast(R.string.slippage_limit_tips);
                        return;
                    }
                }

                boolean showGasSettings = gasSettingsView.getVisibility() == View.VISIBLE;
                boolean showPrioritySettings = priorityFeeSettingsView.getVisibility() == View.VISIBLE;
                // A custom field that is not a number keeps the dialog open without a message.
                if (showGasSettings && gasIndex[0] == 3 && !AveStringUtils.isDouble(gasEditText.getText().toString())) {
                    return;
                }
                if (showPrioritySettings && priorityFeeIndex[0] == 3 && !AveStringUtils.isDouble(priorityFeeEditText.getText().toString())) {
                    return;
                }

                // All four quick-buy fields must be numbers; otherwise the dialog stays open
                // without a message.
                if (!AveStringUtils.isDouble(edtFastTradeOne.getText().toString()) || !AveStringUtils.isDouble(edtFastTradeTwo.getText().toString()) || !AveStringUtils.isDouble(edtFastTradeThree.getText().toString()) || !AveStringUtils.isDouble(edtFastTradeFour.getText().toString())) {
                    return;
                }

                //save 滑点
                if (slippageIndex[0] == 0) {
                    slippage = slippagePresets[0];
                } else if (slippageIndex[0] == 1) {
                    slippage = slippagePresets[1];
                } else if (slippageIndex[0] == 2) {
                    slippage = slippagePresets[2];
                } else if (AveStringUtils.isDouble(slippageEditText.getText().toString())) {
                    slippage = Float.parseFloat(slippageEditText.getText().toString());
                }

                //evm 链
                if (showGasSettings) {
                    if (gasIndex[0] == 0) {
                        gasTip = gasTipOptions[0];
                    } else if (gasIndex[0] == 1) {
                        gasTip = gasTipOptions[1];
                    } else if (gasIndex[0] == 2) {
                        gasTip = gasTipOptions[2];
                    } else {
                        gasTip = Double.parseDouble(gasEditText.getText().toString());
                    }
                    updateGasDisplay();
                }

                //solana 链
                if (showPrioritySettings) {
                    if (priorityFeeIndex[0] == 0) {
                        priorityFee = priorityFeeOptions[0];
                    } else if (priorityFeeIndex[0] == 1) {
                        priorityFee = priorityFeeOptions[1];
                    } else if (priorityFeeIndex[0] == 2) {
                        priorityFee = priorityFeeOptions[2];
                    } else {
                        priorityFee = Double.parseDouble(priorityFeeEditText.getText().toString());
                    }
                    updateGasDisplay();
                }

                //给我存起来
                fastTradeAmounts[0] = Double.valueOf(edtFastTradeOne.getText().toString());
                fastTradeAmounts[1] = Double.valueOf(edtFastTradeTwo.getText().toString());
                fastTradeAmounts[2] = Double.valueOf(edtFastTradeThree.getText().toString());
                fastTradeAmounts[3] = Double.valueOf(edtFastTradeFour.getText().toString());
                refreshAmountButtonStyles();//自动刷新买一买二
                saveSwapSettings();
                dialog.dismiss();
            }
        });
        dialog.setView(dialogView);
        dialog.show();

        // Once shown, the window is aligned to the bottom, made screen-wide and given a
        // transparent background with no decor padding.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(attributes);
    }

    /**
     * Lists the fragment's walletCoins and needs its fragment field assigned before use. Every row
     * is inflated anew without reusing convertView; the value column is price times amount, and
     * getItem and getItemId return null and 0.
     */
    public class WalletBalanceAdapter extends BaseAdapter {

        public BotKlineSwapDialogFragment fragment;

        @Override
        public int getCount() {
            return fragment.walletCoins.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CoinInfo coinInfo = (CoinInfo) fragment.walletCoins.get(position);
            View rootView = LayoutInflater.from(fragment.activity).inflate(R.layout.item_ave_swap_select_token, null);
            AveAppUtils.loadCoinIcon(fragment.activity, coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, (ImageView) rootView.findViewById(R.id.iv_coin_icon), null, -1, -1);
            AveAppUtils.loadServerChainIcon(fragment.activity, coinInfo.chain, (ImageView) rootView.findViewById(R.id.iv_chain_icon));
            ((TextView) rootView.findViewById(R.id.tv_coin_name)).setText(coinInfo.symbol);
            ((TextView) rootView.findViewById(R.id.tv_token_address)).setText(AveAppUtils.formatTokenAddress(coinInfo.token));
            ((TextView) rootView.findViewById(R.id.tv_coin_amount)).setText(PriceUtil.formatPriceByRate2(coinInfo.amount, 2, false));
            ((TextView) rootView.findViewById(R.id.tv_coin_value)).setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(coinInfo.price * coinInfo.amount, 2, true));
            return rootView;
        }
    }

    /**
     * Stores the server's data flag in bundleAvailable. The callback's true only means a reply was
     * parsed, so callers read bundleAvailable for the answer. Errors and empty replies report
     * false and leave the flag unchanged.
     */
    public final void checkBundleAvailable(OnRequestCallback callback) { // 检查是否已经支持 solana 的mev
        OkHttpClientManager.getInstance().requestByGet(activity, AveHttpConstant.botApiUrl + "/swap/getBundleAvailable", new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String error) {
                AveLogUtils.printInfo(error);
                if (null != callback) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    if (null != callback) {
                        callback.onResult(false);
                    }
                    return;
                }
                JSONObject jSONObject = JSON.parseObject(response);
                bundleAvailable = jSONObject.getBoolean("data");
                if (null != callback) {
                    callback.onResult(true);
                }
            }
        });
    }
}
