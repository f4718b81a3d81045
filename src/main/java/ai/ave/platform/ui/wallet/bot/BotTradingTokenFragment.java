/*
 * Drives a trading panel that buys or sells one token against the chain's native coin through a
 * bot swap service, in three modes: current price (0), fast presets (1) and limit order (2).
 * Balances, quotes, gas tips, MEV bundle availability and token approval are fetched
 * asynchronously and written into shared fields such as payCoin, tradingCoin, the preset arrays
 * and approvedTokens, which the UI binders then read. init must run first to load preferences,
 * resolve walletInfo and payCoin and find the views. updateTradingToken then sets tradingCoin and
 * wires the buy/sell radio group. After that, a tap on the trade button validates input and posts
 * a swap, a limit order or an approval request.
 */
package ai.ave.platform.ui.wallet.bot;

import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.BaseFragment;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.BalanceUtils;
import ai.ave.platform.util.BotWalletUtils;
import ai.ave.platform.util.ClickUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.bot.BotTradingErrorUtils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.web3j.protocol.core.Ethereum;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.utils.Convert;

/**
 * Trade state lives in public fields that the request builders read at call time instead of taking
 * it as arguments, so a change to buyMode, tradeMode, payCoin or tradingCoin affects the next
 * request and the next redraw.
 */
public class BotTradingTokenFragment extends BaseFragment {
    public TextView tokenNameView;
    public EditText limitPriceEdit;
    public EditText buyAmountEdit;
    public Button modeButton;
    public View percentViewOne;
    public View percentViewTwo;
    public View percentViewThree;
    public View percentViewFour;
    public View doubleSellParent;
    public CheckBox doubleSellCheck;
    public TextView availableBalanceView;
    public View tradeButton;
    public ProgressBar tradeLoading;
    public TextView tradeTextView;
    public TextView expectedReceiveView;
    public TextView gasFeeLabel;
    public TextView gasFeeValue;
    public TextView speedOne;
    public TextView speedTwo;
    public TextView speedThree;
    public TextView speedFour;
    public CoinInfo tradingCoin;  // 当前交易的币信息
    public CoinInfo payCoin;  // 购买时用的 币信息: SOL / ETH / BNB / ...
    public AveWalletInfo walletInfo;
    public BotTradeFragment parentFragment;
    public RadioGroup tradingTypeGroup;
    public RadioButton buyRadio;
    public RadioButton sellRadio;
    /**
     * Base gas price from the node, in wei. It stays null until the ethGasPrice reply in
     * fetchTokenPrice arrives, and while it is null the EVM fee line shows "--".
     */
    public BigInteger gasPriceWei;
    /**
     * Solana priority fee in SOL, scaled by 10^payCoin.decimals before sending; for example, 0.002
     * with 9 decimals goes out as "2000000".
     */
    public double priorityFee;
    /**
     * EVM tip in Gwei, added on top of gasPriceWei. It is sent as gasTip = Gwei × 10^9, so 3
     * becomes 3000000000.
     */
    public double gasPriceGwei;
    /**
     * Whole-number slippage percent; every request sends it multiplied by 100, so 9 goes out as
     * 900.
     */
    public int slippage;
    public boolean autoSlippage;
    public boolean autoSellDouble;
    /**
     * True when buying, which spends payCoin for tradingCoin; false when selling, which swaps the
     * in/out addresses and the decimals used to scale amounts.
     */
    public boolean buyMode = true;
    /**
     * Raw "data" array from /swap/gastip, kept so applyGasTips can run again when payCoin or the
     * native price changes.
     */
    public JSONArray gasTipList;
    /**
     * USD price of the native coin. While it is 0, both updateGasFeeDisplay and formatUsdFee show
     * "--".
     */
    public double nativePriceUsd;
    /**
     * 0 = current price, 1 = fast presets, 2 = limit order. It picks the panel setTradeMode shows,
     * how readInputAmount reads the amount and which endpoint submitSwap posts to.
     */
    public int tradeMode = 1;
    /**
     * Index 0..3 into fastBuyAmounts when buying or into percentPresets when selling.
     */
    public int speedIndex = 0;  // 交易模式下的档位: 默认为第一个
    /**
     * Fast-mode buy amounts in payCoin units. They are overwritten in place from preferences in
     * init and from the settings dialog.
     */
    public double[] fastBuyAmounts = {0.1, 0.2, 0.5, 1};
    /**
     * Filled by fetchBundleAvailable. For Solana with MEV on, onClick fetches it again before
     * submitting, and the settings dialog hides the MEV switch while it is false.
     */
    public boolean bundleAvailable = false;
    /**
     * Sent as isPrivate. It also decides whether slippage, priority and gas defaults come from the
     * plain or the Mev preset arrays.
     */
    public boolean mevProtection;
    /**
     * Points at priorityPresets or priorityPresetsMev, so values that applyGasTips writes into
     * those arrays show up here without reassignment.
     */
    public double[] priorityFees;
    /**
     * Points at gasPresets or gasPresetsMev in the same way, so tip updates are seen without
     * reassigning.
     */
    public double[] gasOptions;  // 当前使用的 gas 选项
    /**
     * Gas units used only for the USD fee estimate; applyGasTips replaces it with the gasLimit
     * from the matching chain's tip entry.
     */
    public BigInteger gasLimit = BigInteger.valueOf(200000);
    public final int[] slippagePresets = {5, 9, 20};
    /**
     * The arrays are final, but applyGasTips overwrites their priority and gas entries with server
     * values, so these literals are only defaults until the tips arrive.
     */
    public final double[] priorityPresets = {0.0015, 0.002, 0.004};
    public final double[] priorityPresetsMev = {0.002, 0.004, 0.006};
    public final double[] gasPresets = {1, 3, 5};
    public final double[] gasPresetsMev = {10, 25, 50};
    public final int[] percentPresets = {25, 50, 75, 100};  //%档
    /**
     * Only EVM sells consult it. A missing key counts as not approved, and entries are written by
     * checkTokenApproval.
     */
    public HashMap approvedTokens = new HashMap();  // 授权结果：token-chain -> 是否已授权

    /**
     * Passing false shows the progress bar and disables the trade button while a request is in
     * flight; passing true hides the bar and enables the button again. Callers pass false before
     * posting and true in both callbacks.
     */
    private void setTradeLoading(boolean loading) {
        tradeLoading.setVisibility(loading ? View.GONE : View.VISIBLE);
        tradeButton.setEnabled(loading);
    }

    /**
     * Fills the percent bars up to the chosen step and puts that share of the spendable balance in
     * the amount box; 0 clears both. Buying spends payCoin less the gas reserve, selling spends
     * tradingCoin. Example: with 1.0 SOL held and a 0.02 reserve, choice 2 gives 0.98 × 0.5 =
     * 0.49.
     */
    private void applyBuyPercent(int choice) {
        boolean a25 = false, a50 = false, a75 = false, a100 = false;
        float pct = 0f;
        switch (choice) {   // 0=清空，1~4=比例
            case 1:
                a25 = true;
                pct = 0.25f;
                break;
            case 2:
                a25 = a50 = true;
                pct = 0.50f;
                break;
            case 3:
                a25 = a50 = a75 = true;
                pct = 0.75f;
                break;
            case 4:
                a25 = a50 = a75 = a100 = true;
                pct = 1f;
                break;
            default:
                break;
        }
        // Filled steps use green when buying and red when selling; unfilled steps stay gray.
        int buyColor = buyMode ? R.drawable.shape_round_corner_green : R.drawable.shape_round_corner_red;
        percentViewOne.setBackground(activity.getDrawable(a25  ? buyColor : R.drawable.shape_round_corner_gray_bg));
        percentViewTwo.setBackground(activity.getDrawable(a50  ? buyColor : R.drawable.shape_round_corner_gray_bg));
        percentViewThree.setBackground(activity.getDrawable(a75  ? buyColor : R.drawable.shape_round_corner_gray_bg));
        percentViewFour.setBackground(activity.getDrawable(a100  ? buyColor : R.drawable.shape_round_corner_gray_bg));

        // 填充 EditText
        double available = buyMode ? tradingCoin.amount : tradingCoin.amount;
        // The reserve is subtracted only when the balance exceeds it, so a 0.01 SOL balance stays
        // 0.01 instead of going negative.
        if (buyMode) {   // 买入：扣除预留的 gas
            double ratio = getGasReserve(payCoin.chain);  // SOL 预留 0.02，ETH 预留 0.005
            if (payCoin.amount > ratio) {
                available = payCoin.amount - ratio;
            } else {
                available = payCoin.amount;
            }
        }
        // Selling 100% enters the exact decimal string from the balance reply, unrounded, instead
        // of a value truncated to 6 places.
        if (pct == 1f && !buyMode) {  // 卖出: wallet 返回的原始 decimal 数值
            buyAmountEdit.setText(tradingCoin.value_decimal);
        } else {
            // Truncates with RoundingMode.DOWN to 6 decimals so the entered amount never exceeds
            // the share; for example, 0.1234567 becomes "0.123456".
            String strAvailable = pct == 0f ? "" : BigDecimal.valueOf(available * pct).setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
            buyAmountEdit.setText(strAvailable);
        }
    }

    /**
     * Redraws the fee line. Solana shows priorityFee in SOL; EVM shows the base gas in whole Gwei
     * plus the tip, followed by a gray USD estimate. It also syncs the double-sell checkbox with
     * autoSellDouble.
     */
    private void updateGasFeeDisplay() {
        doubleSellCheck.setChecked(autoSellDouble);
        if (WalletConfig.isSolWallet(tradingCoin.chain)) {
            gasFeeLabel.setText(R.string.bot_trade_priority_name);
            gasFeeValue.setText(BigDecimal.valueOf(priorityFee).stripTrailingZeros().toPlainString() + " SOL");
        } else {
            gasFeeLabel.setText("Gas Price");
            // Until both the native price and the node gas price have arrived, the EVM line shows
            // "--".
            if (nativePriceUsd == 0 || gasPriceWei == null) {
                gasFeeValue.setText("--");
            } else {
                // intValue() + gasPriceGwei is numeric addition before the string concatenation: a
                // 12.7 Gwei base truncates to 12, and adding a 3.0 tip gives "15.0 Gwei ≈$…".
                String total = Convert.fromWei(gasPriceWei.toString(), Convert.Unit.GWEI).intValue() + gasPriceGwei + " Gwei" + " " + formatUsdFee(gasPriceGwei);  // 加上小费就是总的 gas 费
                SpannableString spannableString = new SpannableString(total);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getColor(R.color.text_color_gray_light));
                // Grays the text from "≈" to the end. formatUsdFee returns a "≈" string here
                // because the same zero and null checks already passed above.
                spannableString.setSpan(foregroundColorSpan, total.indexOf("≈"), total.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                gasFeeValue.setText(spannableString);
            }
        }
    }

    /**
     * Marks the option at index by setting the background of each TextView's parent. Index 3 (the
     * custom field) matches none of the three entries, so all of them go back to the gray border.
     * Used for the gas and priority rows.
     */
    private void highlightGasOptions(int index, List options) {
        for (int i = 0; i < options.size(); i++) {
            TextView value = (TextView) options.get(i);
            ((View) value.getParent()).setBackground(getResources().getDrawable(index == i ? R.drawable.shape_bot_trade_speed_checked :
                    R.drawable.shape_gray_round_border));
        }
    }

    /**
     * Same logic as highlightGasOptions; the settings dialog uses it for the slippage row.
     */
    private void highlightPriorityOptions(int index, List options) {
        for (int i = 0; i < options.size(); i++) {
            TextView value = (TextView) options.get(i);
            ((View) value.getParent()).setBackground(getResources().getDrawable(index == i ? R.drawable.shape_bot_trade_speed_checked :
                    R.drawable.shape_gray_round_border));
        }
    }

    /**
     * When selling, the label reads "approve" until isTokenApproved is true, and that label makes
     * onClick send the next tap to requestApprove. It also re-evaluates double-sell visibility.
     */
    private void refreshTradeButton() {
        buyRadio.setBackground(buyMode ? activity.getDrawable(R.mipmap.ic_trade_buy_green) : null);
        sellRadio.setBackground(!buyMode ? activity.getDrawable(R.mipmap.ic_trade_sell_red) : null);
        tradeTextView.setText(buyMode ? R.string.buy : (isTokenApproved() ? R.string.sell : R.string.approve));
        tradeButton.setBackground(activity.getDrawable(buyMode ? R.drawable.selector_button_round_corner_buy : R.drawable.selector_button_round_corner_sell));
        updateDoubleSellVisibility();
    }

    /**
     * Builds and posts a market or fast trade, or a limit order when tradeMode is 2, then passes
     * the reply to handleTradeResponse. Amounts are decimal strings scaled to integer base units.
     */
    private void submitSwap(String amountStr) {
        setTradeLoading(false);
        HashMap params;
        String path;
        if (tradeMode == 2) {  // 限价
            params = buildLimitOrderParams(amountStr);
            // The limit path only picks the endpoint here; buildLimitOrderParams assembles the
            // whole body.
            path = WalletConfig.isSolWallet(walletInfo.chainDefault) ? "/swap/createSolLimitTx" : "/swap/createEvmLimitTx";
        } else {  // 市价（快速模式，当前价格）
            params = new HashMap();
            // batchId is the current time in milliseconds; every request builder here sets it the
            // same way.
            params.put("batchId", String.valueOf(System.currentTimeMillis()));
            params.put("tgUid", walletInfo.getTgUid());
            // Buying swaps payCoin into tradingCoin; selling reverses the pair.
            String str_in = toTokenAddress(buyMode ? payCoin : tradingCoin);
            String str_out = toTokenAddress(buyMode ? tradingCoin : payCoin);
            params.put("inTokenAddress", str_in);
            params.put("outTokenAddress", str_out);
            params.put("swapType", buyMode ? 1 : 2);
            params.put("slippage", slippage * 100);
            params.put("isPrivate", mevProtection);
            if (WalletConfig.isSolWallet(walletInfo.chainDefault)) {
                // Converts SOL to base units: 0.002 × 10^9 → "2000000".
                String priorityFeeStr = BigDecimal.valueOf(priorityFee).multiply(BigDecimal.TEN.pow(payCoin.decimals)).toBigInteger().toString();
                params.put("priorityFee", priorityFeeStr);
                path = "/swap/createSolTx";
            } else {  // evm
                if (buyMode)
                    params.put("preApprove", true);
                // Converts Gwei to wei: 3 Gwei → 3000000000.
                BigInteger gasTip = new BigDecimal("1000000000").multiply(BigDecimal.valueOf(gasPriceGwei)).toBigInteger();
                params.put("gasTip", gasTip);
                params.put("chain", walletInfo.getChainDefault());
                params.put("contractType", 0);
                path = "/swap/createSwapEvmTx";
            }
            HashMap swapItem = new HashMap();
            swapItem.put("creatorAddress", walletInfo.getAddress());
            // Scales the typed amount by the decimals of the coin being spent, and toBigInteger
            // drops anything finer; for example, "0.5" SOL becomes "500000000".
            String amountStrFinal = new BigDecimal(amountStr).multiply(BigDecimal.TEN.pow(buyMode ? payCoin.decimals : tradingCoin.decimals)).toBigInteger().toString();
            swapItem.put("inAmount", amountStrFinal);
            params.put("swapList", new Object[]{swapItem});
        }
        // autoSell is sent for every buy, including limit buys from buildLimitOrderParams.
        if (buyMode) {
            params.put("autoSell", autoSellDouble);
        }
        params.put("autoSlippage", autoSlippage);

        // The loading state set at the top is cleared in both callbacks.
        String url = AveHttpConstant.botApiUrl + path;
        OkHttpClientManager manager = OkHttpClientManager.getInstance();
        manager.requestByPost(activity, url, params, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String json) {
                setTradeLoading(true);
                handleTradeResponse(json);
            }

            @Override
            public void onError(int code, String error) {
                setTradeLoading(true);
                AveDialogUtils.showToast(error);
            }
        });
    }

    /**
     * Loads per-chain gas tips once, from init. An empty reply leaves the presets unchanged, and
     * errors are only logged.
     */
    private void fetchGasTips() {
        String url = AveHttpConstant.botApiUrl + "/swap/gastip";
        OkHttpClientManager manager = OkHttpClientManager.getInstance();
        manager.requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                JSONObject object = JSON.parseObject(json);
                gasTipList = object.getJSONArray("data");
                applyGasTips();
            }

            @Override
            public void onError(int code, String error) {
                AveLogUtils.printInfo(error);
            }
        });
    }

    /**
     * Re-renders all four fast options to move the highlight, then requests a fresh quote for the
     * new preset.
     */
    public final void setSpeedIndex(int index) {
        speedIndex = index;
        bindAllSpeedOptions();
        refreshExpectedAmount();
    }

    /**
     * Shows the panel for the mode: the amount and percent area for 0 and 2, the fast presets for
     * 1, and the price field only for 2. In limit mode it prefills the price with the current USD
     * price truncated to 6 places, or "0" when unknown; that setText fires the watcher, which runs
     * refreshExpectedReceiveUsd.
     */
    public final void setTradeMode(int mode) {
        tradeMode = mode;
        modeButton.setText(getTradeModeLabel(mode));
        updateDoubleSellVisibility();

        rootView.findViewById(R.id.ll_trade_mode_marketing_price).setVisibility(tradeMode == 0 || tradeMode == 2 ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.ll_trade_mode_one_key).setVisibility(tradeMode == 1 ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.ll_trade_mode_limit_price).setVisibility(tradeMode == 2 ? View.VISIBLE : View.GONE);

        // Reapplying speedIndex redraws the presets for the current buy/sell side and refreshes
        // the quote.
        if (tradeMode == 1)
            setSpeedIndex(speedIndex);
        if (tradeMode == 2) {
            double current_price_usd = tradingCoin.current_price_usd;
            if (current_price_usd == 0)
                limitPriceEdit.setText("0");
            else
                limitPriceEdit.setText(BigDecimal.valueOf(current_price_usd).setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
        }
    }

    // 仅在买入且非限价模式下显示翻倍卖出
    public final void updateDoubleSellVisibility() {
        AveAppUtils.isEvmConfigChain(payCoin.chain);
        boolean visible = buyMode && (tradeMode != 2);
        doubleSellParent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Renders one fast option. Buying shows the fastBuyAmounts entry with payCoin's symbol;
     * selling shows the percentPresets entry, such as "25%". The selected index gets the up or
     * down price color and a light background.
     */
    public final void bindGasOption(TextView view, int optionIndex) {
        String display = buyMode ? fastBuyAmounts[optionIndex] + " " + payCoin.symbol : percentPresets[optionIndex] + "%";  // 快速交易
        view.setText(display);
        view.setTextColor(activity.getColor(optionIndex == speedIndex ? (buyMode ? R.color.price_up : R.color.price_down) : R.color.text_color_gray_light));
        view.setBackgroundResource(optionIndex == speedIndex ?
                (buyMode ? R.drawable.shape_buy_light_round_corner_bg : R.drawable.shape_sell_light_round_corner_bg) :
                R.drawable.shape_round_corner_gray_bg);
    }

    /**
     * The four views map to indexes 0..3 in order, matching the setSpeedIndex calls in onClick.
     */
    public final void bindAllSpeedOptions() {
        bindGasOption(speedOne, 0);
        bindGasOption(speedTwo, 1);
        bindGasOption(speedThree, 2);
        bindGasOption(speedFour, 3);
    }

    /**
     * Estimates a fee in USD as (base gas price + tip) × gasLimit × native price. Example: a 10
     * Gwei base and a 3 Gwei tip make 13 Gwei = 0.000000013 ETH; × 200000 gives 0.0026, and ×
     * $3000 gives about $7.8, formatted to 4 places. Returns "--" until both prices are known.
     */
    public final String formatUsdFee(double gwei) {
        if (nativePriceUsd == 0 || gasPriceWei == null) return "--";

        BigInteger tipWei = Convert.toWei(String.valueOf(gwei), Convert.Unit.GWEI).toBigInteger();
        BigInteger totalWei = gasPriceWei.add(tipWei);
        double nativeTokenAmount = Convert.fromWei(totalWei.toString(), Convert.Unit.ETHER).doubleValue() * gasLimit.doubleValue();
        return "≈$" + PriceUtil.formatVol(nativeTokenAmount * nativePriceUsd, 4);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bot_trading_token;
    }

    /**
     * Completion hook for the async helpers. What true means depends on the caller; for
     * checkTokenApproval, false covers both "not approved" and a failed request.
     */
    public interface OnRequestCallback {
        void onResult(boolean success);
    }

    /**
     * Runs after the buy/sell radio changes. It redraws the button, reapplies the mode so presets
     * and panels match the side, reloads balances through updateTradingToken, then checks approval
     * for EVM sells.
     */
    public void handleSwitchSellBuyType() {
        refreshTradeButton();
        setTradeMode(tradeMode);
        updateTradingToken(tradingCoin);
        checkAuthorizationIfNeeded();
    }

    /**
     * Hides the keyboard only when some view has focus; it is called just before a trade is
     * submitted.
     */
    public void hideSoftKeyboard() {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Must run before updateTradingToken. It loads the saved mode, auto slippage, auto double-sell
     * and fast amounts, resolves walletInfo and payCoin, binds the views, picks default fees and
     * starts the gas tip and bundle requests.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        SharedPreferenceUtils mIns = SharedPreferenceUtils.getInstance(activity);
        tradeMode = mIns.getInt("key_bot_trading_mode_index", 1);  // 默认快速模式
        autoSlippage = mIns.getBoolean("ave_swap_auto_slippage");
        autoSellDouble = mIns.getBoolean("ave_swap_auto_sell_double");
        if (mIns.contains("key_bot_trading_fast_buy_amount")) {   // 有存储记录
            String amounts = mIns.getString("key_bot_trading_fast_buy_amount");
            // The stored value is the JSON array written by saveTradingSettings, copied element by
            // element into the existing array.
            Double[] values = JSON.parseObject(amounts, Double[].class);
            for (int i = 0; i < values.length; i++) {
                fastBuyAmounts[i] = values[i];
            }
        }

        // walletInfo and payCoin are set before any view lookup because applyGasTips and the
        // request builders read them.
        updateWalletInfo();
        initDefaultPayCoinInfo();

        buyRadio = rootView.findViewById(R.id.rb_trading_type_buy);
        sellRadio = rootView.findViewById(R.id.rb_trading_type_sell);
        limitPriceEdit = rootView.findViewById(R.id.edt_limit_price);
        buyAmountEdit = rootView.findViewById(R.id.edt_buy_amount);
        buyAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Limit mode estimates the output from USD prices; the other modes ask the server
                // for a quote.
                if (tradeMode == 2) {  // 限价
                    refreshExpectedReceiveUsd();
                } else {
                    refreshExpectedAmount();
                }
            }
        });
        // Editing the limit price changes only the limit estimate, so it always takes the USD
        // path.
        limitPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshExpectedReceiveUsd();
            }
        });
        tokenNameView = rootView.findViewById(R.id.tv_buy_token_name);
        modeButton = rootView.findViewById(R.id.btn_trade_mode);
        // The fragment itself is the click listener; onClick dispatches by view id.
        modeButton.setOnClickListener(this);

        // 快速模式区域
        speedOne = rootView.findViewById(R.id.tv_one_key_trading_index_one);
        speedOne.setOnClickListener(this);
        speedTwo = rootView.findViewById(R.id.tv_one_key_trading_index_two);
        speedTwo.setOnClickListener(this);
        speedThree = rootView.findViewById(R.id.tv_one_key_trading_index_three);
        speedThree.setOnClickListener(this);
        speedFour = rootView.findViewById(R.id.tv_one_key_trading_index_four);
        speedFour.setOnClickListener(this);

        rootView.findViewById(R.id.ll_buy_amount_percent_one).setOnClickListener(this);
        percentViewOne = rootView.findViewById(R.id.v_buy_amount_percent_one);
        rootView.findViewById(R.id.ll_buy_amount_percent_two).setOnClickListener(this);
        percentViewTwo = rootView.findViewById(R.id.v_buy_amount_percent_two);
        rootView.findViewById(R.id.ll_buy_amount_percent_three).setOnClickListener(this);
        percentViewThree = rootView.findViewById(R.id.v_buy_amount_percent_three);
        rootView.findViewById(R.id.ll_buy_amount_percent_four).setOnClickListener(this);
        percentViewFour = rootView.findViewById(R.id.v_buy_amount_percent_four);
        doubleSellParent = rootView.findViewById(R.id.ll_double_sell_parent);
        doubleSellCheck = rootView.findViewById(R.id.cb_double_sell);
        // The checkbox writes autoSellDouble at once; it reaches preferences only when the
        // settings dialog is confirmed.
        doubleSellCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                autoSellDouble = isChecked;
            }
        });
        rootView.findViewById(R.id.iv_double_sell_tips).setOnClickListener(this);
        availableBalanceView = rootView.findViewById(R.id.tv_available_balance);
        AveAppUtils.fakeText(availableBalanceView);
        tradeButton = rootView.findViewById(R.id.ll_trade);
        tradeButton.setOnClickListener(this);
        tradeLoading = rootView.findViewById(R.id.pb_trade_loading);
        tradeTextView = rootView.findViewById(R.id.tv_trade_text);
        expectedReceiveView = rootView.findViewById(R.id.tv_expected_receive);
        AveAppUtils.fakeText(expectedReceiveView);
        gasFeeLabel = rootView.findViewById(R.id.tv_gas_fee_label);
        gasFeeValue = rootView.findViewById(R.id.tv_gas_fee_value);
        AveAppUtils.fakeText(gasFeeValue);

        // With mevProtection false these pick slippage 9, priorityFee 0.002 and gasPriceGwei 3
        // from the literal presets. applyGasTips later resets priorityFee and gasPriceGwei to the
        // server's middle value.
        slippage = mevProtection ? slippagePresets[2] : slippagePresets[1];
        priorityFees = mevProtection ? priorityPresetsMev : priorityPresets;
        gasOptions = mevProtection ? gasPresetsMev : gasPresets;
        priorityFee = priorityFees[1];  // 设定默认值
        gasPriceGwei = gasOptions[1];

        // Both calls are asynchronous, so fee and MEV state can change after init returns.
        fetchGasTips();
        fetchBundleAvailable(null);
    }

    // EVM: ETH； solana：SOL
    public void initDefaultPayCoinInfo() {
        // Rebuilds payCoin only when the app wallet's chain differs from the current one, so a
        // fetched balance survives repeated calls on the same chain. Solana, eth, bsc and base
        // each get their symbol and decimals along with the same token string; any other chain
        // leaves a fresh CoinInfo with its defaults.
        String chain = AveAppUtils.getWalletChain(activity);
        if (payCoin != null && payCoin.chain.equals(chain)) return;  // 已经有值，而且和当前 app-钱包相同，无需重新初始化

        payCoin = new CoinInfo();  // 购买时用的 币信息: SOL / ETH / BNB / ...
        if (WalletConfig.isSolWallet(chain)) {
            payCoin.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
            payCoin.chain = "solana";
            payCoin.symbol = "SOL";
            payCoin.decimals = 9;
        } else if ("eth".equals(chain)) {
            payCoin = new CoinInfo();
            payCoin.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
            payCoin.chain = "eth";
            payCoin.symbol = "ETH";
            payCoin.decimals = 18;
        } else if ("bsc".equals(chain)) {
            payCoin = new CoinInfo();
            payCoin.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
            payCoin.chain = "bsc";
            payCoin.symbol = "BNB";
            payCoin.decimals = 18;
        } else if ("base".equals(chain)) {
            payCoin = new CoinInfo();
            payCoin.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
            payCoin.chain = "base";
            payCoin.symbol = "ETH";
            payCoin.decimals = 18;
        }
        // Reapplies stored gas tips so the presets follow the new chain; it returns early when no
        // tips have arrived yet.
        applyGasTips();
    }

    /**
     * status 0 means the transaction was accepted: the amount and percent bars are cleared and the
     * parent refreshes its tabs. Any other status shows the server message, unwrapped one level
     * when msg is itself a JSON object and then mapped through BotTradingErrorUtils.
     */
    public final void handleTradeResponse(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        int status = jsonObject.getIntValue("status");
        if (status == 0) {
            AveDialogUtils.showToast(R.string.transaction_committed);
            applyBuyPercent(0);
            parentFragment.refreshTabLayoutFragmentData(false, false);
        } else {
            String msg = jsonObject.getString("msg");
            if (msg.startsWith("{")) {  // 嵌套的 JSON 错误信息
                jsonObject = JSON.parseObject(msg);
                msg = jsonObject.getString("msg");
            }
            msg = BotTradingErrorUtils.convertErrorMessage(activity, msg);
            AveDialogUtils.showToast(msg);
        }
    }

    /**
     * Non-EVM chains need no approval. On EVM only a stored Boolean.TRUE under "token-chain"
     * counts, so a token that has not been checked reads as not approved.
     */
    public final boolean isTokenApproved() {
        return !AveAppUtils.isEvmConfigChain(tradingCoin.chain) || approvedTokens.get(tradingCoin.token + "-" + tradingCoin.chain) == Boolean.TRUE;
    }

    /**
     * Every chain except "base" shows the MEV option in the settings dialog.
     */
    public final boolean supportsMev() {
        return !"base".equals(tradingCoin.chain);
    }

    /**
     * Called from onResume so auto slippage and double-sell values saved elsewhere take effect;
     * the fee line is redrawn to sync the checkbox.
     */
    public final void reloadSettings() {
        SharedPreferenceUtils mIns = SharedPreferenceUtils.getInstance(activity);
        autoSlippage = mIns.getBoolean("ave_swap_auto_slippage");
        autoSellDouble = mIns.getBoolean("ave_swap_auto_sell_double");
        updateGasFeeDisplay();
    }

    /**
     * Copies server tips into the preset arrays. EVM entries apply only to payCoin's chain and
     * convert wei to Gwei ("3000000000" → 3.0); Solana entries divide base units by 10^9
     * ("2000000" → 0.002). The mev flag decides which array is written. Afterwards the current tip
     * and priority fee are reset to the middle preset, replacing any custom choice.
     */
    public final void applyGasTips() {
        if (gasTipList == null || gasTipList.isEmpty()) return;

        for (Object obj : gasTipList) {
            JSONObject gasTipJsonObject = (JSONObject) obj;
            String chain = gasTipJsonObject.getString("chain");
            boolean isMev = gasTipJsonObject.getBoolean("mev");
            if (AveAppUtils.isEvmConfigChain(chain) && chain.equals(payCoin.chain)) {
                double low = Convert.fromWei(gasTipJsonObject.getString("low"), Convert.Unit.GWEI).doubleValue();
                double average = Convert.fromWei(gasTipJsonObject.getString("average"), Convert.Unit.GWEI).doubleValue();
                double high = Convert.fromWei(gasTipJsonObject.getString("high"), Convert.Unit.GWEI).doubleValue();
                // Read from each matching EVM entry, so when a chain has both a MEV and a plain
                // row, the later row's gasLimit is kept.
                gasLimit = gasTipJsonObject.getBigInteger("gasLimit");
                if (isMev) {
                    gasPresetsMev[0] = low;
                    gasPresetsMev[1] = average;
                    gasPresetsMev[2] = high;
                } else {
                    gasPresets[0] = low;
                    gasPresets[1] = average;
                    gasPresets[2] = high;
                }
            } else if (chain.equals("solana")) {
                double low = new BigDecimal(gasTipJsonObject.getString("low")).divide(BigDecimal.TEN.pow(9)).doubleValue();
                double average = new BigDecimal(gasTipJsonObject.getString("average")).divide(BigDecimal.TEN.pow(9)).doubleValue();
                double high = new BigDecimal(gasTipJsonObject.getString("high")).divide(BigDecimal.TEN.pow(9)).doubleValue();
                if (isMev) {
                    priorityPresetsMev[0] = low;
                    priorityPresetsMev[1] = average;
                    priorityPresetsMev[2] = high;
                } else {
                    priorityPresets[0] = low;
                    priorityPresets[1] = average;
                    priorityPresets[2] = high;
                }
            }
        }

        gasPriceGwei = mevProtection ? gasPresetsMev[1] : gasPresets[1];
        priorityFee = mevProtection ? priorityPresetsMev[1] : priorityPresets[1];
        updateGasFeeDisplay();
    }

    /**
     * Dispatches by view id. For the trade button, the checks below run in order, and empty or
     * zero input returns without a message.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.btn_trade_mode) {  // 切换交易模式
            showSelectTradingModeDialog();
        } else if (view.getId() == R.id.tv_one_key_trading_index_one) {
            setSpeedIndex(0);
        } else if (view.getId() == R.id.tv_one_key_trading_index_two) {
            setSpeedIndex(1);
        } else if (view.getId() == R.id.tv_one_key_trading_index_three) {
            setSpeedIndex(2);
        } else if (view.getId() == R.id.tv_one_key_trading_index_four) {
            setSpeedIndex(3);
        } else if (view.getId() == R.id.ll_buy_amount_percent_one) {  // 25%
            applyBuyPercent(1);
        } else if (view.getId() == R.id.ll_buy_amount_percent_two) {  // 50%
            applyBuyPercent(2);
        } else if (view.getId() == R.id.ll_buy_amount_percent_three) {  // 75%
            applyBuyPercent(3);
        } else if (view.getId() == R.id.ll_buy_amount_percent_four) {  // 100%
            applyBuyPercent(4);
        } else if (view.getId() == R.id.iv_double_sell_tips) {
            AveDialogUtils.showCommonTipsDialog(activity, getString(R.string.double_sell_after_buy), getString(R.string.double_sell_after_buy_desc), null);
        } else if (view.getId() == R.id.ll_trade) {
            // Drops rapid repeat taps so one press posts one request.
            if (ClickUtils.isRepeatedClick()) return;

            // The label decides: when refreshTradeButton has shown "approve", the tap requests
            // approval instead of trading.
            if (!buyMode && tradeTextView.getText().toString().equals(getString(R.string.approve))) {  // 卖出且需要授权
                requestApprove();
                return;
            }

            // readInputAmount gives the preset amount in fast mode and the typed amount otherwise.
            String amountStr = readInputAmount();
            if (TextUtils.isEmpty(amountStr) || Double.parseDouble(amountStr) <= 0) return;

            // 限价单：需要输入价格
            if (tradeMode == 2) {
                // Limit orders also need a non-zero price.
                String priceStr = limitPriceEdit.getText().toString();
                if (TextUtils.isEmpty(priceStr) || Double.parseDouble(priceStr) == 0) return;
            }

            // 检测余额是否足够
            if ((buyMode && Double.parseDouble(amountStr) > payCoin.amount) || (!buyMode && Double.parseDouble(amountStr) > tradingCoin.amount)) {
                // Buying is checked against payCoin's balance, selling against tradingCoin's.
                AveDialogUtils.showToast(R.string.balance_not_enough);
                return;
            }

            if (buyMode) {  // 买入时检测 gas 预留是否足够，不够则不向服务端请求
                // Keeps the chain's reserve unspent: with 1.0 SOL and 0.99 entered, 0.01 would
                // remain, which is below 0.02, so nothing is sent. Where the reserve is 0, this
                // check fails only for amounts the balance check above already rejected.
                double reserve = getGasReserve(payCoin.chain);
                if ((payCoin.amount - Double.parseDouble(amountStr)) < reserve) {
                    AveDialogUtils.showToast(String.format(getString(R.string.bot_swap_gas_remain_tips), reserve + payCoin.symbol));
                    return;
                }
            }

            hideSoftKeyboard();
            // MEV on Solana needs bundles, so availability is fetched again right before
            // submitting. The callback's flag only says the request was answered; bundleAvailable
            // holds the answer. A request that was not answered shows the default error.
            if (WalletConfig.isSolWallet(tradingCoin.chain) && mevProtection) {
                fetchBundleAvailable(new OnRequestCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            if (bundleAvailable) {
                                submitSwap(amountStr);
                            } else {
                                // Only onConfirm submits; confirming also turns mevProtection off
                                // for later trades, not just this one.
                                AveDialogUtils.showOperationConfirmDialog(activity, getString(R.string.mev_trade_closed_tips), new AveDialogUtils.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        mevProtection = false;
                                        submitSwap(amountStr);
                                    }
                                });
                            }
                        } else {
                            AveDialogUtils.showToast(R.string.default_error_msg);
                        }
                    }
                });
            } else {
                submitSwap(amountStr);
            }
        }
    }

    @Override
    public void onPause() {
        // Stores the traded token in preferences only when its token or chain differs from what is
        // saved, writing the symbol and icon alongside.
        super.onPause();
        SharedPreferenceUtils mIns = SharedPreferenceUtils.getInstance(activity);
        String token = mIns.getString("key_bot_trading_coin_token");
        String chain = mIns.getString("key_bot_trading_coin_chain");
        if (!token.equals(tradingCoin.token) || !chain.equals(tradingCoin.chain)) {
            mIns.saveString("key_bot_trading_coin_token", tradingCoin.token);
            mIns.saveString("key_bot_trading_coin_chain", tradingCoin.chain);
            mIns.saveString("key_bot_trading_coin_symbol", tradingCoin.symbol);
            mIns.saveString("key_bot_trading_coin_icon", tradingCoin.logo_url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadSettings();
    }

    // 授权
    public final void requestApprove() {
        // Shows "checking authorization" and the spinner, then posts /swap/preApprove for the
        // token from the wallet address. On status 0 it switches to "approving" and polls through
        // scheduleApprovalCheck with the spinner still on; otherwise it shows the mapped error and
        // redraws the button.
        setTradeLoading(false);
        tradeTextView.setText(R.string.checking_authorization);  // 提示用户需要等待
        String url = AveHttpConstant.botApiUrl + "/swap/preApprove";
        HashMap hashMap = new HashMap();
        hashMap.put("batchId", String.valueOf(System.currentTimeMillis()));
        hashMap.put("chain", walletInfo.getChainDefault());
        hashMap.put("tgUid", walletInfo.getTgUid());
        hashMap.put("noCb", false);
        hashMap.put("creatorAddress", new String[]{walletInfo.getAddress()});
        hashMap.put("tokenAddress", tradingCoin.token);

        OkHttpClientManager manager = OkHttpClientManager.getInstance();
        manager.requestByPost(activity, url, hashMap, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // setTradeLoading(true) runs first so every path ends the loading state; the
                // success path then turns it back on for polling.
                setTradeLoading(true);
                JSONObject object = JSON.parseObject(response);
                if (object.getIntValue("status") == 0) {
                    tradeTextView.setText(R.string.approving);
                    setTradeLoading(false);
                    scheduleApprovalCheck();  // 轮询授权结果
                    return;
                }
                String msg = object.getString("msg");
                if (msg.startsWith("{")) {
                    object = JSON.parseObject(msg);
                    msg = object.getString("msg");
                }
                msg = BotTradingErrorUtils.convertErrorMessage(activity, msg);
                AveDialogUtils.showToast(msg);
                refreshTradeButton();
            }

            @Override
            public void onError(int code, String error) {
                setTradeLoading(true);
                refreshTradeButton();
                AveDialogUtils.showToast(error);
            }
        });
    }

    // 查询授权通过还是不通过
    public final void checkTokenApproval(OnRequestCallback callback) {
        // Answers true at once for buys and non-EVM chains. Otherwise it fetches the allowance and
        // compares it with the whole balance in base units: 12.5 tokens with 6 decimals gives
        // 12500000, and an allowance of 0 or below that stores false. A non-zero status or a
        // network error reports false without caching anything.
        if (buyMode || !AveAppUtils.isEvmConfigChain(tradingCoin.chain)) {
            callback.onResult(true);
            return;
        }
        tradeTextView.setText(R.string.checking_authorization);  // 提示用户需要等待

        String path = String.format("/swap/getApprove?chain=%s&token=%s&owner=%s", walletInfo.chainDefault, tradingCoin.token, walletInfo.getAddress());
        String url = AveHttpConstant.botApiUrl + path;
        OkHttpClientManager manager = OkHttpClientManager.getInstance();
        manager.requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                if (json.getIntValue("status") == 0) {  // 授权接口请求成功
                    BigInteger approvalValue = json.getBigInteger("data");
                    BigInteger sellValue = new BigDecimal(tradingCoin.amount).multiply(BigDecimal.TEN.pow(tradingCoin.decimals)).toBigInteger();
                    if (approvalValue.compareTo(BigInteger.ZERO) == 0 || approvalValue.compareTo(sellValue) < 0) {  // 当前授权额度为 0 或者小于持仓量
                        approvedTokens.put(tradingCoin.token + "-" + tradingCoin.chain, false);
                        callback.onResult(false);
                    } else {
                        approvedTokens.put(tradingCoin.token + "-" + tradingCoin.chain, true);
                        callback.onResult(true);
                    }
                    return;
                }
                callback.onResult(false);
            }

            @Override
            public void onError(int code, String error) {
                callback.onResult(false);
                AveDialogUtils.showToast(error);
            }
        });
    }

    public final void checkAuthorizationIfNeeded() {
        // Only EVM sells are checked. The spinner covers the request, and afterwards the button
        // label is redrawn from approvedTokens.
        if (!buyMode && AveAppUtils.isEvmConfigChain(tradingCoin.chain)) {  // 卖出且当前为 evm 钱包，则检测授权结果
            setTradeLoading(false);
            checkTokenApproval(new OnRequestCallback() {
                @Override
                public void onResult(boolean success) {
                    setTradeLoading(true);
                    refreshTradeButton();
                }
            });
        }
    }

    /**
     * Limit-order body: swapType 5 buys and 6 sells. Solana sends priceLimit, the priority fee and
     * the traded token; EVM sends chain, swapPrice, the gas tip and the in/out pair. The price
     * string is sent as typed, and the amount is scaled the same way as in submitSwap.
     */
    public final HashMap buildLimitOrderParams(String amountStr) {
        HashMap params = new HashMap();
        params.put("batchId", String.valueOf(System.currentTimeMillis()));
        params.put("tgUid", walletInfo.getTgUid());
        params.put("slippage", slippage * 100);
        params.put("isPrivate", mevProtection);
        params.put("swapType", buyMode ? 5 : 6);  // 5=Limit order buy, 6=Limit order sell

        if (WalletConfig.isSolWallet(walletInfo.chainDefault)) {
            params.put("priceLimit", limitPriceEdit.getText().toString());
            String priorityFeeStr = BigDecimal.valueOf(priorityFee).multiply(BigDecimal.TEN.pow(payCoin.decimals)).toBigInteger().toString();
            params.put("priorityFee", priorityFeeStr);
            params.put("tokenAddress", toTokenAddress(tradingCoin));
        } else {  // evm
            params.put("chain", walletInfo.getChainDefault());
            params.put("swapPrice", limitPriceEdit.getText().toString());
            BigInteger gasTip = new BigDecimal("1000000000").multiply(BigDecimal.valueOf(gasPriceGwei)).toBigInteger();
            params.put("gasTip", gasTip);
            params.put("inTokenAddress", toTokenAddress(buyMode ? payCoin : tradingCoin));
            params.put("outTokenAddress", toTokenAddress(buyMode ? tradingCoin : payCoin));
        }
        HashMap swapItem = new HashMap();
        swapItem.put("creatorAddress", walletInfo.getAddress());
        String amountStrFinal = new BigDecimal(amountStr).multiply(BigDecimal.TEN.pow(buyMode ? payCoin.decimals : tradingCoin.decimals)).toBigInteger().toString();
        swapItem.put("inAmount", amountStrFinal);
        params.put("swapList", new Object[]{swapItem});
        return params;
    }

    /**
     * Maps a coin to the address the bot API expects: Solana's main token becomes "sol", while
     * other main tokens and all other tokens keep coin.token. Which coins count as main is decided
     * by BalanceUtils.isMainToken.
     */
    public final String toTokenAddress(CoinInfo coinInfo) {
        String tokenAddress;
        if (BalanceUtils.isMainToken(coinInfo.token, coinInfo.chain)) {
            tokenAddress = "solana".equals(coinInfo.chain) ? "sol" : coinInfo.token;
        } else {
            tokenAddress = coinInfo.token;
        }
        return tokenAddress;
    }

    /**
     * Returns the amount the trade will spend. Fast mode ignores the text field: buying uses
     * fastBuyAmounts[speedIndex], and selling takes percentPresets[speedIndex] of the exact
     * balance, so "120.5" at 25% gives "30.125". When that balance string is empty, the field text
     * is returned.
     */
    public final String readInputAmount() {
        String amountStr = buyAmountEdit.getText().toString();

        if (tradeMode == 1) {  // 快速
            if (buyMode) {
                amountStr = String.valueOf(fastBuyAmounts[speedIndex]);
            } else {  // 卖出
                if (!TextUtils.isEmpty(tradingCoin.value_decimal)) {
                    double percent = percentPresets[speedIndex] / 100.0;
                    amountStr = new BigDecimal(tradingCoin.value_decimal).multiply(new BigDecimal(percent)).toPlainString();
                }
            }
        }

        return amountStr;
    }

    /**
     * Native coin left unspent for fees when buying: 0.02 on Solana, 0.005 on eth, and 0 on every
     * other chain, bsc and base included.
     */
    public final double getGasReserve(String chain) {
        if (WalletConfig.isSolWallet(chain)) {
            return 0.02;
        } else if ("eth".equals(chain)) {
            return 0.005;
        }
        return 0;
    }

    /**
     * Any mode other than 1 or 2 shows the current-price label.
     */
    public final String getTradeModeLabel(int mode) {
        switch (mode) {
            case 1:
                return getString(R.string.trade_type_fast_mode);
            case 2:
                return getString(R.string.limit_order);
            default:
                return getString(R.string.trade_type_current_price);
        }
    }

    /**
     * Returns whatever updateGasFeeDisplay last wrote, which can be "--".
     */
    public String getGasValueString() {
        return gasFeeValue.getText().toString();
    }

    /**
     * Polls approval every 3 s until checkTokenApproval reports true, and stops once the fragment
     * is detached or not resumed. Because false also covers failed requests, errors keep the loop
     * going, each one showing its toast.
     */
    public final void scheduleApprovalCheck() {
        if (!isAdded() || !isResumed()) return;
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkTokenApproval(new OnRequestCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            setTradeLoading(true);
                            refreshTradeButton();
                        } else {
                            scheduleApprovalCheck();
                        }
                    }
                });
            }
        }, 3000);
    }

    // 限价单-卖出
    public void requestCreateLimitSell(CoinInfo coinInfo, String priceLimit, BigDecimal amount) {
        // Posts a limit sell for a coin passed in by the caller rather than tradingCoin, with the
        // given price string and an amount in whole tokens scaled by that coin's decimals. Fees,
        // slippage and MEV come from the fields, and the reply goes through handleTradeResponse.
        setTradeLoading(false);
        String path = WalletConfig.isSolWallet(walletInfo.chainDefault) ? "/swap/createSolLimitTx" : "/swap/createEvmLimitTx";
        HashMap params = new HashMap();
        params.put("batchId", String.valueOf(System.currentTimeMillis()));
        params.put("tgUid", walletInfo.getTgUid());
        params.put("slippage", slippage * 100);
        params.put("isPrivate", mevProtection);
        params.put("swapType", 6);  // 6=Limit order sell

        if (WalletConfig.isSolWallet(walletInfo.chainDefault)) {
            params.put("priceLimit", priceLimit);
            String priorityFeeStr = BigDecimal.valueOf(priorityFee).multiply(BigDecimal.TEN.pow(payCoin.decimals)).toBigInteger().toString();
            params.put("priorityFee", priorityFeeStr);
            params.put("tokenAddress", toTokenAddress(coinInfo));
        } else {  // evm
            params.put("chain", walletInfo.getChainDefault());
            params.put("swapPrice", priceLimit);
            BigInteger gasTip = new BigDecimal("1000000000").multiply(BigDecimal.valueOf(gasPriceGwei)).toBigInteger();
            params.put("gasTip", gasTip);
            params.put("inTokenAddress", toTokenAddress(coinInfo));
            params.put("outTokenAddress", toTokenAddress(payCoin));
        }
        params.put("swapList", new Object[]{
                new HashMap() {{
                    put("creatorAddress", walletInfo.getAddress());
                    String inAmountStrFinal = amount.multiply(BigDecimal.TEN.pow(coinInfo.decimals)).toBigInteger().toString();
                    put("inAmount", inAmountStrFinal);
                }}
        });
        OkHttpClientManager manager = OkHttpClientManager.getInstance();
        manager.requestByPost(activity, AveHttpConstant.botApiUrl + path, params, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String json) {
                setTradeLoading(true);
                handleTradeResponse(json);
            }

            @Override
            public void onError(int code, String error) {
                setTradeLoading(true);
                AveDialogUtils.showToast(error);
            }
        });
    }

    // 卖出
    public void requestCreateSwapTxForSell(CoinInfo coinInfo, BigDecimal amount) {  // 卖出
        // Market sell of any coin into payCoin, with the same fields as the sell path of
        // submitSwap except autoSlippage and preApprove.
        setTradeLoading(false);
        HashMap params = new HashMap();
        params.put("batchId", String.valueOf(System.currentTimeMillis()));
        params.put("tgUid", walletInfo.getTgUid());
        String str_in = toTokenAddress(coinInfo);
        String str_out = toTokenAddress(payCoin);
        params.put("inTokenAddress", str_in);
        params.put("outTokenAddress", str_out);
        params.put("swapType", 2);
        params.put("slippage", slippage * 100);
        params.put("isPrivate", mevProtection);
        String path;
        if (WalletConfig.isSolWallet(walletInfo.chainDefault)) {
            String priorityFeeStr = BigDecimal.valueOf(priorityFee).multiply(BigDecimal.TEN.pow(payCoin.decimals)).toBigInteger().toString();
            params.put("priorityFee", priorityFeeStr);
            path = "/swap/createSolTx";
        } else {  // evm
            BigInteger gasTip = new BigDecimal("1000000000").multiply(BigDecimal.valueOf(gasPriceGwei)).toBigInteger();
            params.put("gasTip", gasTip);
            params.put("chain", walletInfo.getChainDefault());
            params.put("contractType", 0);
            path = "/swap/createSwapEvmTx";
        }
        HashMap swapItem = new HashMap();
        swapItem.put("creatorAddress", walletInfo.getAddress());
        String amountStrFinal = amount.multiply(BigDecimal.TEN.pow(coinInfo.decimals)).toBigInteger().toString();
        swapItem.put("inAmount", amountStrFinal);
        params.put("swapList", new Object[]{swapItem});
        OkHttpClientManager manager = OkHttpClientManager.getInstance();
        manager.requestByPost(activity, AveHttpConstant.botApiUrl + path, params, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String json) {
                setTradeLoading(true);
                handleTradeResponse(json);
            }

            @Override
            public void onError(int code, String error) {
                setTradeLoading(true);
                AveDialogUtils.showToast(error);
            }
        });
    }

    // 全仓卖出：优先使用服务端返回的原始余额
    public void requestCreateSwapTxForSellAll(CoinInfo coinInfo) {
        // Prefers the exact value_decimal string. The fallback, new BigDecimal(double), carries
        // the double's full binary expansion, which toBigInteger truncates after scaling.
        BigDecimal amount = TextUtils.isEmpty(coinInfo.value_decimal) ? new BigDecimal(coinInfo.amount) : new BigDecimal(coinInfo.value_decimal);
        requestCreateSwapTxForSell(coinInfo, amount);
    }

    // 清仓
    public void requestSellByClearBalance(CoinInfo coinInfo) {
        // Posts /swap/tokenSellOut, which takes no amount, only the token, the chain and the
        // addresses. EvmAddress is the wallet's eth address from BotWalletUtils. The priorityFee
        // key holds SOL base units on Solana and the Gwei tip in wei on EVM.
        setTradeLoading(false);
        HashMap params = new HashMap();
        params.put("batchId", String.valueOf(System.currentTimeMillis()));
        params.put("tgUid", walletInfo.getTgUid());
        params.put("chain", coinInfo.chain);
        params.put("creatorAddress", walletInfo.getAddress());
        params.put("EvmAddress", BotWalletUtils.fetchAddress(walletInfo, "eth"));
        params.put("tokenAddress", toTokenAddress(coinInfo));
        params.put("slippage", slippage * 100);
        if (WalletConfig.isSolWallet(coinInfo.chain)) {
            String priorityFeeStr = BigDecimal.valueOf(priorityFee).multiply(BigDecimal.TEN.pow(payCoin.decimals)).toBigInteger().toString();
            params.put("priorityFee", priorityFeeStr);
        } else {
            BigInteger priorityFeeValue = new BigDecimal("1000000000").multiply(BigDecimal.valueOf(gasPriceGwei)).toBigInteger();
            params.put("priorityFee", priorityFeeValue);
        }
        OkHttpClientManager manager = OkHttpClientManager.getInstance();
        manager.requestByPost(activity, AveHttpConstant.botApiUrl + "/swap/tokenSellOut", params, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String json) {
                setTradeLoading(true);
                handleTradeResponse(json);
            }

            @Override
            public void onError(int code, String error) {
                setTradeLoading(true);
                AveDialogUtils.showToast(error);
            }
        });
    }

    /**
     * handleTradeResponse refreshes this fragment after a successful trade, so it must be set
     * before any trade completes.
     */
    public void setBotTradeFragment(BotTradeFragment fragment) {
        this.parentFragment = fragment;
    }

    /**
     * Bottom sheet listing the three modes with a check on the current one; picking a mode calls
     * setTradeMode and closes the sheet. The mode is saved only when the settings dialog runs
     * saveTradingSettings.
     */
    public void showSelectTradingModeDialog() {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_bot_trade_select_mode, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        TextView fastModeView = dialogView.findViewById(R.id.tv_mode_fast_trade);
        TextView currentPriceView = dialogView.findViewById(R.id.tv_mode_current_price);
        TextView limitOrderView = dialogView.findViewById(R.id.tv_mode_limit_order);
        Drawable checkDrawable = null;
        if (tradeMode == 1) {
            checkDrawable = getResources().getDrawable(R.mipmap.ic_wallet_list_selected);
            checkDrawable.setBounds(0, 0, checkDrawable.getIntrinsicWidth(), checkDrawable.getIntrinsicHeight());
        }
        fastModeView.setCompoundDrawables(null, null, checkDrawable, null);
        Drawable currentPriceDrawable = null;
        if (tradeMode == 0) {  // 当前价格
            currentPriceDrawable = getResources().getDrawable(R.mipmap.ic_wallet_list_selected);
            currentPriceDrawable.setBounds(0, 0, currentPriceDrawable.getIntrinsicWidth(), currentPriceDrawable.getIntrinsicHeight());
        }
        currentPriceView.setCompoundDrawables(null, null, currentPriceDrawable, null);
        Drawable limitOrderDrawable = null;
        if (tradeMode == 2) {  // 限价单
            limitOrderDrawable = getResources().getDrawable(R.mipmap.ic_wallet_list_selected);
            limitOrderDrawable.setBounds(0, 0, limitOrderDrawable.getIntrinsicWidth(), limitOrderDrawable.getIntrinsicHeight());
        }
        limitOrderView.setCompoundDrawables(null, null, limitOrderDrawable, null);

        fastModeView.setOnClickListener(new View.OnClickListener() {  // 快速模式
            @Override
            public void onClick(View v) {
                setTradeMode(1);
                dialog.dismiss();
            }
        });
        currentPriceView.setOnClickListener(new View.OnClickListener() {  // 当前价格
            @Override
            public void onClick(View v) {
                setTradeMode(0);
                dialog.dismiss();
            }
        });
        limitOrderView.setOnClickListener(new View.OnClickListener() {  // 限价单
            @Override
            public void onClick(View v) {
                setTradeMode(2);
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {  // 取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setView(dialogView);
        dialog.show();
        // Window settings are applied after show(): full screen width, pinned to the bottom,
        // transparent background.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.BOTTOM;
        attr.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(attr);
    }

    /**
     * Settings sheet for slippage, the EVM gas tip, the Solana priority fee, double-sell, MEV and
     * the four fast amounts. Selections are held in one-element arrays so the listeners can change
     * them, and index 3 means the custom field. Everything except MEV is written to the fields
     * only when confirm passes validation.
     */
    public void showTradingSettingsDialog() {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_bot_trading_settings, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        CheckBox autoSlippageCheck = dialogView.findViewById(R.id.cb_dialog_auto_slippage);
        autoSlippageCheck.setChecked(autoSlippage);

        // 滑点
        TextView sliPageOne = dialogView.findViewById(R.id.tv_slippage_index_one);  // 5%
        TextView sliPageTwo = dialogView.findViewById(R.id.tv_slippage_index_two);  // 9%
        TextView sliPageThree = dialogView.findViewById(R.id.tv_slippage_index_three);  // 20%
        EditText sliPageCustom = dialogView.findViewById(R.id.edt_slippage_index_custom);  // 自定义
        // gas 标准
        TextView gasOne = dialogView.findViewById(R.id.tv_gas_index_one);  // 1GWEI
        TextView gasTwo = dialogView.findViewById(R.id.tv_gas_index_two);  // 3GWEI
        TextView gasThree = dialogView.findViewById(R.id.tv_gas_index_three);  // 5GWEI
        EditText gasCustom = dialogView.findViewById(R.id.edt_gas_fee_custom);  // 自定义
        // gas 费
        TextView gasValueOne = dialogView.findViewById(R.id.tv_gas_value_one);
        TextView gasValueTwo = dialogView.findViewById(R.id.tv_gas_value_two);
        TextView gasValueThree = dialogView.findViewById(R.id.tv_gas_value_three);
        // Solana 油费
        TextView priorityOne = dialogView.findViewById(R.id.tv_priority_index_one);  // 0.0015
        TextView priorityTwo = dialogView.findViewById(R.id.tv_priority_index_two);  // 0.002
        TextView priorityThree = dialogView.findViewById(R.id.tv_priority_index_three);  // 0.004
        EditText priorityCustom = dialogView.findViewById(R.id.edt_priority_fee_custom);  // 自定义

        dialogView.findViewById(R.id.ll_slippage_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveDialogUtils.showCommonTipsDialog(activity, getString(R.string.slippage_title), getString(R.string.slippage_desc), null);
            }
        });
        dialogView.findViewById(R.id.ll_priority_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveDialogUtils.showCommonTipsDialog(activity, getString(R.string.priority_fee), getString(R.string.bot_trade_gas_tips), null);
            }
        });

        sliPageOne.setText(String.valueOf(slippagePresets[0]));  // 5
        sliPageTwo.setText(String.valueOf(slippagePresets[1]));  // 9
        sliPageThree.setText(String.valueOf(slippagePresets[2]));  // 20

        // Tip options are labeled with "+" because they are added to the node's base gas price.
        gasOne.setText("+" + gasOptions[0] + " Gwei");
        gasTwo.setText("+" + gasOptions[1] + " Gwei");
        gasThree.setText("+" + gasOptions[2] + " Gwei");
        gasValueOne.setText(formatUsdFee(gasOptions[0]));  // 美元预估值
        gasValueTwo.setText(formatUsdFee(gasOptions[1]));
        gasValueThree.setText(formatUsdFee(gasOptions[2]));

        priorityOne.setText("" + priorityFees[0] + " SOL");
        priorityTwo.setText("" + priorityFees[1] + " SOL");
        priorityThree.setText("" + priorityFees[2] + " SOL");

        List slippageTextList = new ArrayList<>();
        slippageTextList.add(sliPageOne);
        slippageTextList.add(sliPageTwo);
        slippageTextList.add(sliPageThree);
        // The current slippage selects its preset; any other value selects the custom field and
        // fills it, so 12 gives index 3 with "12".
        int[] slippageIndex = new int[]{0};  // 设置按钮索引
        if (slippage == slippagePresets[0]) {
            slippageIndex[0] = 0;
        } else if (slippage == slippagePresets[1]) {
            slippageIndex[0] = 1;
        } else if (slippage == slippagePresets[2]) {
            slippageIndex[0] = 2;
        } else {
            slippageIndex[0] = 3;
            sliPageCustom.setText(slippage + "");
        }
        highlightPriorityOptions(slippageIndex[0], slippageTextList);  // 预选定位
        sliPageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slippageIndex[0] = 0;
                highlightPriorityOptions(0, slippageTextList);
            }
        });
        sliPageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slippageIndex[0] = 1;
                highlightPriorityOptions(1, slippageTextList);
            }
        });
        sliPageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slippageIndex[0] = 2;
                highlightPriorityOptions(2, slippageTextList);
            }
        });
        sliPageCustom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the custom field selects index 3, and returning false lets the EditText
                // still take focus and open the keyboard.
                slippageIndex[0] = 3;
                highlightPriorityOptions(3, slippageTextList);
                return false;  // 表示未处理，允许继续传递事件
            }
        });

        View gasSettingsView = dialogView.findViewById(R.id.ll_gas_settings);  // EVM gas 费设置
        // The EVM gas section is hidden unless payCoin is on an EVM chain; confirm reads it only
        // while it is visible.
        if (!AveAppUtils.isEvmConfigChain(payCoin.chain)) {
            gasSettingsView.setVisibility(View.GONE);
        }

        View prioritySettingsView = dialogView.findViewById(R.id.ll_priority_settings);  // Solana 油费设置
        if (!WalletConfig.isSolWallet(payCoin.chain)) {
            prioritySettingsView.setVisibility(View.GONE);
        }

        List gasTextList = new ArrayList<>();
        gasTextList.add(gasOne);
        gasTextList.add(gasTwo);
        gasTextList.add(gasThree);
        int[] gasIndex = new int[]{0};  // 设置按钮索引
        // Exact double comparison matches because gasPriceGwei is normally copied from these same
        // array slots; any other value selects the custom field.
        if (gasPriceGwei == gasOptions[0]) {
            gasIndex[0] = 0;
        } else if (gasPriceGwei == gasOptions[1]) {
            gasIndex[0] = 1;
        } else if (gasPriceGwei == gasOptions[2]) {
            gasIndex[0] = 2;
        } else {
            gasIndex[0] = 3;
            gasCustom.setText(gasPriceGwei + "");
        }
        highlightGasOptions(gasIndex[0], gasTextList);  // 预选定位
        ((View) gasOne.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gasIndex[0] = 0;
                highlightGasOptions(0, gasTextList);
            }
        });
        ((View) gasTwo.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gasIndex[0] = 1;
                highlightGasOptions(1, gasTextList);
            }
        });
        ((View) gasThree.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gasIndex[0] = 2;
                highlightGasOptions(2, gasTextList);
            }
        });
        gasCustom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gasIndex[0] = 3;
                highlightGasOptions(3, gasTextList);
                return false;  // 表示未处理，允许继续传递事件
            }
        });

        // SOL油费
        List priorityTextList = new ArrayList<>();
        priorityTextList.add(priorityOne);
        priorityTextList.add(priorityTwo);
        priorityTextList.add(priorityThree);
        int[] priorityIndex = new int[]{0};  // 设置按钮索引
        if (priorityFee == priorityFees[0]) {
            priorityIndex[0] = 0;
        } else if (priorityFee == priorityFees[1]) {
            priorityIndex[0] = 1;
        } else if (priorityFee == priorityFees[2]) {
            priorityIndex[0] = 2;
        } else {
            priorityIndex[0] = 3;
            priorityCustom.setText(BigDecimal.valueOf(priorityFee).toPlainString());
        }
        highlightGasOptions(priorityIndex[0], priorityTextList);  // 预选定位
        ((View) priorityOne.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priorityIndex[0] = 0;
                highlightGasOptions(0, priorityTextList);
            }
        });
        ((View) priorityTwo.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priorityIndex[0] = 1;
                highlightGasOptions(1, priorityTextList);
            }
        });
        ((View) priorityThree.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priorityIndex[0] = 2;
                highlightGasOptions(2, priorityTextList);
            }
        });
        priorityCustom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                priorityIndex[0] = 3;
                highlightGasOptions(3, priorityTextList);
                return false;  // 表示未处理，允许继续传递事件
            }
        });

        Switch doubleSellSwitch = dialogView.findViewById(R.id.switch_double_sell);
        doubleSellSwitch.setChecked(autoSellDouble);

        // mev 保护
        View mevParentView = dialogView.findViewById(R.id.rl_mev_parent);
        // Hidden on "base", where supportsMev is false.
        mevParentView.setVisibility(supportsMev() ? View.VISIBLE : View.GONE);
        Switch mevSwitch = dialogView.findViewById(R.id.switch_mev_protection);
        mevSwitch.setChecked(mevProtection);
        View unsupportedMevPlace = dialogView.findViewById(R.id.iv_mev_not_supported_place);
        // Toggling MEV takes effect at once, before confirm: mevProtection, priorityFees and
        // gasOptions change even if the sheet is then closed. The slippage highlight moves to 20%
        // with MEV and 9% without, but slippage itself changes only on confirm.
        mevSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isMevChecked) {
                mevProtection = isMevChecked;
                sliPageCustom.setText("");
                slippageIndex[0] = isMevChecked ? 2 : 1;  // 开启 MEV 时选第三档滑点，否则第二档
                highlightPriorityOptions(isMevChecked ? 2 : 1, slippageTextList);  // 滑点选中

                if (WalletConfig.isSolWallet(tradingCoin.chain)) {
                    priorityFees = isMevChecked ? priorityPresetsMev : priorityPresets;
                    // stripTrailingZeros keeps the labels short, so 0.0040 shows as "0.004".
                    priorityOne.setText(BigDecimal.valueOf(priorityFees[0]).stripTrailingZeros().toPlainString() + " SOL");
                    priorityTwo.setText(BigDecimal.valueOf(priorityFees[1]).stripTrailingZeros().toPlainString() + " SOL");
                    priorityThree.setText(BigDecimal.valueOf(priorityFees[2]).stripTrailingZeros().toPlainString() + " SOL");
                    priorityCustom.setText("");
                    priorityIndex[0] = 1;
                    highlightGasOptions(priorityIndex[0], priorityTextList);
                }

                if (AveAppUtils.isEvmConfigChain(tradingCoin.chain)) {
                    gasOptions = isMevChecked ? gasPresetsMev : gasPresets;
                    gasOne.setText("+" + gasOptions[0] + " Gwei");
                    gasTwo.setText("+" + gasOptions[1] + " Gwei");
                    gasThree.setText("+" + gasOptions[2] + " Gwei");
                    gasValueOne.setText(formatUsdFee(gasOptions[0]));  // 美元预估值
                    gasValueTwo.setText(formatUsdFee(gasOptions[1]));
                    gasValueThree.setText(formatUsdFee(gasOptions[2]));
                    gasCustom.setText("");
                    gasIndex[0] = 1;
                    highlightGasOptions(gasIndex[0], gasTextList);
                }
            }
        });
        unsupportedMevPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveDialogUtils.showToast(R.string.mev_closed_tips);
            }
        });
        // Without Solana bundles, the switch is replaced by a hint. setChecked(false) fires the
        // listener above when MEV was on, which resets the presets.
        if (WalletConfig.isSolWallet(tradingCoin.chain) && !bundleAvailable) {  // sol 网络未开放 bundle
            mevSwitch.setVisibility(View.GONE);
            unsupportedMevPlace.setVisibility(View.VISIBLE);
            mevSwitch.setChecked(false);
        } else {
            mevSwitch.setVisibility(View.VISIBLE);
            unsupportedMevPlace.setVisibility(View.GONE);
        }

        // 快速模式 A B C D
        EditText customOne = dialogView.findViewById(R.id.edt_fast_trade_custom_one);
        EditText customTwo = dialogView.findViewById(R.id.edt_fast_trade_custom_two);
        EditText customThree = dialogView.findViewById(R.id.edt_fast_trade_custom_three);
        EditText customFour = dialogView.findViewById(R.id.edt_fast_trade_custom_four);
        customOne.setText(BigDecimal.valueOf(fastBuyAmounts[0]).toPlainString());
        customTwo.setText(BigDecimal.valueOf(fastBuyAmounts[1]).toPlainString());
        customThree.setText(BigDecimal.valueOf(fastBuyAmounts[2]).toPlainString());
        customFour.setText(BigDecimal.valueOf(fastBuyAmounts[3]).toPlainString());
        TextView fastAmountLabel = dialogView.findViewById(R.id.tv_fast_trade_amount_label);
        // Fast amounts are edited in payCoin units.
        fastAmountLabel.setText("(" + payCoin.symbol + ")");

        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs in this order: custom slippage, custom gas, custom priority fee,
                // fast amounts. Each failure returns before any field below is assigned, so a
                // rejected confirm changes only autoSlippage and autoSellDouble.
                autoSlippage = autoSlippageCheck.isChecked();  // 适用于 sol 和 evm
                autoSellDouble = doubleSellSwitch.isChecked();  // 适用于 sol 和 evm
                if (!autoSlippage && slippageIndex[0] == 3) {
                    String slippageValue = sliPageCustom.getText().toString();
                    // A custom slippage must be a number below 100 in magnitude.
                    if (!AveStringUtils.isDouble(slippageValue) || Math.abs(Double.parseDouble(slippageValue)) >= 100) {
                        AveDialogUtils.showToast(R.string.slippage_limit_tips);
                        return;
                    }
                }

                // 交易费：如果没关闭才需要校验
                boolean gasSettingsVisible = gasSettingsView.getVisibility() == View.VISIBLE;
                // A custom gas, priority or fast-buy field that is not a number stops confirm
                // without a message.
                // Slippage, fees and amounts are assigned only after every check passes.
                if (gasSettingsVisible) {
                    if (gasIndex[0] == 3 && !AveStringUtils.isDouble(gasCustom.getText().toString())) return;
                }
                // 油费
                boolean prioritySettingsVisible = prioritySettingsView.getVisibility() == View.VISIBLE;
                if (prioritySettingsVisible) {
                    if (priorityIndex[0] == 3 && !AveStringUtils.isDouble(priorityCustom.getText().toString())) return;
                }
                // 快捷交易金额
                if (!AveStringUtils.isDouble(customOne.getText().toString()) || !AveStringUtils.isDouble(customTwo.getText().toString())
                        || !AveStringUtils.isDouble(customThree.getText().toString()) || !AveStringUtils.isDouble(customFour.getText().toString()))
                    return;

                // A custom slippage is truncated to an int, so "12.7" becomes 12. With auto
                // slippage on, an invalid custom entry skips the check above and leaves slippage
                // unchanged.
                if (slippageIndex[0] == 0) {
                    slippage = slippagePresets[0];
                } else if (slippageIndex[0] == 1) {
                    slippage = slippagePresets[1];
                } else if (slippageIndex[0] == 2) {
                    slippage = slippagePresets[2];
                } else if (AveStringUtils.isDouble(sliPageCustom.getText().toString())) {
                    slippage = (int) Double.parseDouble(sliPageCustom.getText().toString());
                }

                // 交易费：如果没关闭才需要赋值
                if (gasSettingsVisible) {
                    if (gasIndex[0] == 0) {
                        gasPriceGwei = gasOptions[0];
                    } else if (gasIndex[0] == 1) {
                        gasPriceGwei = gasOptions[1];
                    } else if (gasIndex[0] == 2) {
                        gasPriceGwei = gasOptions[2];
                    } else {
                        gasPriceGwei = Double.parseDouble(gasCustom.getText().toString());
                    }
                    updateGasFeeDisplay();
                }
                // 油费：如果没关闭才需要赋值
                if (prioritySettingsVisible) {
                    if (priorityIndex[0] == 0) {
                        priorityFee = priorityFees[0];
                    } else if (priorityIndex[0] == 1) {
                        priorityFee = priorityFees[1];
                    } else if (priorityIndex[0] == 2) {
                        priorityFee = priorityFees[2];
                    } else {
                        priorityFee = Double.parseDouble(priorityCustom.getText().toString());
                    }
                    updateGasFeeDisplay();
                }

                // 快捷交易金额赋值
                fastBuyAmounts[0] = Double.valueOf(customOne.getText().toString());
                fastBuyAmounts[1] = Double.valueOf(customTwo.getText().toString());
                fastBuyAmounts[2] = Double.valueOf(customThree.getText().toString());
                fastBuyAmounts[3] = Double.valueOf(customFour.getText().toString());
                // Rebinds the fast labels so the new amounts show.
                bindAllSpeedOptions();  // 更新可能的界面数据：单位

                // Stores only auto slippage, double-sell, the fast amounts and the mode. Slippage
                // and fees are not stored, and init derives them again from the presets.
                saveTradingSettings();

                dialog.dismiss();
            }
        });

        dialog.setView(dialogView);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.BOTTOM;
        attr.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(attr);
    }

    /**
     * Checking a radio fires the group listener installed by updateTradingToken, which updates
     * buyMode and redraws.
     */
    public void switchSellBuyType(boolean isBuySwitched) {
        tradingTypeGroup.check(isBuySwitched ? R.id.rb_trading_type_buy : R.id.rb_trading_type_sell);
    }

    /**
     * Fetches the native coin's USD price for the gas estimate; the reply is keyed by
     * "address-chain". On EVM it then calls applyGasTips to redraw the fee line, and reads the
     * node's gas price, after which the fee line is redrawn again.
     */
    public final void fetchTokenPrice() {
        String native_addr = AveAppUtils.parseMainTokenAddress(payCoin.chain);
        String token = native_addr + "-" + payCoin.chain;
        List tokens = new ArrayList();
        tokens.add(token);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token_ids", tokens);
        OkHttpClientManager manager = OkHttpClientManager.getInstance();
        manager.requestByPost(activity, "/v2/tokens/price4h5", params, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // The reply is keyed by the same "address-chain" string that was sent in
                // token_ids.
                JSONObject object = JSON.parseObject(json).getJSONObject(token);
                nativePriceUsd = object.getDoubleValue("current_price_usd");
                if (AveAppUtils.isEvmConfigChain(payCoin.chain)) {
                    applyGasTips();
                }
                Ethereum web3j = WalletConfig.newWeb3j(activity);
                try {
                    // The gas price request completes off the UI thread, so handleGasPrice posts
                    // back to it before writing gasPriceWei.
                    web3j.ethGasPrice().sendAsync()
                            .thenAccept(gasPriceInt -> handleGasPrice(gasPriceInt));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // If reading the price throws, gasPriceWei keeps its old value and the fee line is
            // still redrawn.
            public final void handleGasPrice(final EthGasPrice price) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            gasPriceWei = price.getGasPrice();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        updateGasFeeDisplay();
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
            }
        });
    }

    /**
     * Entry point when the traded token changes. The first call finds the radio group, applies a
     * side passed by HomeActivity and installs the listener; later calls clear the amount and
     * recheck approval. It then redraws the button and mode, requests both balances and, on EVM
     * chains, the native price.
     */
    public void updateTradingToken(CoinInfo coinInfo) {
        tradingCoin = coinInfo;
        availableBalanceView.setText("--");
        updateGasFeeDisplay();
        if (tradingTypeGroup == null) {
            tradingTypeGroup = (RadioGroup) rootView.findViewById(R.id.rg_trading_type);

            if (activity instanceof HomeActivity && (((HomeActivity) activity).hasBotTradingSellType())) {
                boolean isBotTradingActivitySellType = ((HomeActivity) activity).getBotTradingSellType() == 1;
                // getBotTradingSellType() == 1 selects buy and any other value selects sell. The
                // radio is checked before the listener exists, so handleSwitchSellBuyType is not
                // called here.
                buyMode = isBotTradingActivitySellType;
                tradingTypeGroup.check(isBotTradingActivitySellType ? R.id.rb_trading_type_buy : R.id.rb_trading_type_sell);
            }

            tradingTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_trading_type_buy) {
                        buyMode = true;
                    } else if (checkedId == R.id.rb_trading_type_sell) {
                        buyMode = false;
                    }
                    handleSwitchSellBuyType();
                }
            });
        } else {
            applyBuyPercent(0); // 默认为购买 0%
            checkAuthorizationIfNeeded();
        }
        refreshTradeButton();
        setTradeMode(tradeMode);  // 刷新为当前界面标题
        // 获取余额
        refreshTokenBalance(tradingCoin, new OnRequestCallback() {  // 当前交易币
            // Each balance reply stops the parent's refresh indicator, and only the balance for
            // the current side is shown.
            @Override
            public void onResult(boolean success) {
                if (getParentFragment() != null && (getParentFragment() instanceof BotTradeFragment)) {
                    BotTradeFragment fragment = (BotTradeFragment) getParentFragment();
                    fragment.stopRefreshData();
                }

                if (success && !buyMode) {
                    availableBalanceView.setText(PriceUtil.formatPrice(tradingCoin.amount, 6) + " " + tradingCoin.symbol);
                }
            }
        });
        refreshTokenBalance(payCoin, new OnRequestCallback() {  // 支付币
            @Override
            public void onResult(boolean success) {
                if (getParentFragment() != null && (getParentFragment() instanceof BotTradeFragment)) {
                    BotTradeFragment fragment = (BotTradeFragment) getParentFragment();
                    fragment.stopRefreshData();
                }

                if (success && buyMode) {
                    availableBalanceView.setText(PriceUtil.formatPrice(payCoin.amount, 6) + " " + payCoin.symbol);
                }
            }
        });

        if (AveAppUtils.isEvmConfigChain(payCoin.chain)) {  // 获取当前计价货币的价格，以计算Gas预估美金费用
            fetchTokenPrice();
        }

        // Shows the coin being spent: payCoin when buying, tradingCoin when selling.
        tokenNameView.setText((buyMode ? payCoin : tradingCoin).symbol);
    }

    public void updateWalletInfo() {
        walletInfo = AveAppUtils.getAppWalletInfo(activity);
    }

    // 限价单时动态计算输出金额
    public final void refreshExpectedReceiveUsd() {
        // Limit-mode estimate from USD prices. Buying gives amount × native USD / limit price;
        // selling gives limit price × amount / native USD. Example: 1 SOL at $150 with a price of
        // 0.5 gives 300 tokens, and selling 300 at 0.5 gives 1 SOL.
        String amount = readInputAmount();
        String price = limitPriceEdit.getText().toString();
        if (TextUtils.isEmpty(amount) || AveAppUtils.checkParseDouble(amount) == 0 || TextUtils.isEmpty(price) || AveAppUtils.checkParseDouble(price) == 0) {
            expectedReceiveView.setText("--");
        } else {  // 获取支付币的美金价格
            String native_addr = AveAppUtils.parseMainTokenAddress(payCoin.chain);
            String token = native_addr + "-" + payCoin.chain;
            List tokens = new ArrayList();
            tokens.add(token);
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("token_ids", tokens);
            OkHttpClientManager manager = OkHttpClientManager.getInstance();
            manager.requestByPost(activity, "/v2/tokens/price4h5", params, new HttpResponseCallback<String>() {
                @Override
                public void onSuccess(String json) {
                    JSONObject object = JSON.parseObject(json).getJSONObject(token);
                    double usd = object.getDoubleValue("current_price_usd");
                    // Drops a reply when the amount or the price changed while the request was
                    // out.
                    if (amount.equals(readInputAmount()) && price.equals(limitPriceEdit.getText().toString())) {
                        if (buyMode) {  // 买入： A * u / P
                            double expectedAmount = Double.parseDouble(amount) * usd / Double.parseDouble(price);
                            expectedReceiveView.setText(PriceUtil.formatPrice(expectedAmount, 6) + " " + tradingCoin.symbol);
                        } else {  // 卖出     A * P / u
                            double expectedAmount = Double.parseDouble(price) * Double.parseDouble(amount) / usd;
                            expectedReceiveView.setText(PriceUtil.formatPrice(expectedAmount, 6) + " " + payCoin.symbol);
                        }
                    }
                }

                @Override
                public void onError(int code, String error) {
                }
            });
        }
    }

    /**
     * Sets bundleAvailable from the reply's data. The callback gets true only when a non-empty
     * reply arrived, and false for an empty body or an error; in those cases bundleAvailable keeps
     * its old value.
     */
    public final void fetchBundleAvailable(OnRequestCallback runnable) {
        String url = AveHttpConstant.botApiUrl + "/swap/getBundleAvailable";
        OkHttpClientManager manager = OkHttpClientManager.getInstance();
        manager.requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) {
                    if (runnable != null) runnable.onResult(false);
                    return;
                }
                JSONObject object = JSON.parseObject(json);
                bundleAvailable = object.getBoolean("data");
                if (runnable != null) runnable.onResult(true);
            }

            @Override
            public void onError(int code, String error) {
                AveLogUtils.printInfo(error);
                if (runnable != null) runnable.onResult(false);
            }
        });
    }

    /**
     * Server quote for the fast and current-price modes. It sends the spend amount in base units
     * and converts the returned amount with the received coin's decimals. Example: buying with 0.5
     * SOL sends inAmount=500000000, and a reply of "123450000" for a 6-decimal token shows 123.45.
     * Solana sends an empty base.
     */
    public final void refreshExpectedAmount() {  // 刷新可输出代币数量
        String amount = readInputAmount();
        if (TextUtils.isEmpty(amount) || AveAppUtils.checkParseDouble(amount) == 0) {
            expectedReceiveView.setText("--");
        } else {
            String path = String.format("/swap/getAmountOut?chain=%s&token=%s&base=%s&inAmount=%s&isBuy=%s",
                    walletInfo.getChainDefault(),
                    tradingCoin.token,
                    WalletConfig.isSolWallet(walletInfo.getChainDefault()) ? "" : payCoin.token,
                    new BigDecimal(amount).multiply(BigDecimal.TEN.pow(buyMode ? payCoin.decimals : tradingCoin.decimals)).toBigInteger(),
                    buyMode);
            OkHttpClientManager manager = OkHttpClientManager.getInstance();
            manager.requestByGet(activity, AveHttpConstant.botApiUrl + path, new HttpResponseCallback<String>() {
                @Override
                public void onSuccess(String json) {
                    // Replies are dropped when the amount they were requested for no longer
                    // matches the current one.
                    if (!amount.equals(readInputAmount())) return;  // 异步，防止快速刷新获取到数据后不对，且当前值已经变了
                    JSONObject object = JSON.parseObject(json);
                    String amountResult = object.getString("data");
                    BigDecimal expectedDecimal = new BigDecimal(amountResult).divide(BigDecimal.TEN.pow(buyMode ? tradingCoin.decimals : payCoin.decimals));
                    double expectedAmount = expectedDecimal.doubleValue();
                    expectedReceiveView.setText(PriceUtil.formatPrice(expectedAmount, 6) + " " + (buyMode ? tradingCoin.symbol : payCoin.symbol));
                }

                @Override
                public void onError(int code, String error) {
                }
            });
        }
    }

    /**
     * Fetches one token's balance and writes decimals, value_decimal and amount into coinInfo in
     * place, so callers see the new balance through their own reference. Example: a balance of
     * "1500000000" with 9 decimals gives "1.5". When walletInfo or coinInfo is null it returns
     * without calling back.
     */
    public final void refreshTokenBalance(CoinInfo coinInfo, OnRequestCallback runnable) {
        if (walletInfo == null || coinInfo == null) return;
        HashMap hashMap = new HashMap<>();
        hashMap.put("chain", coinInfo.chain);
        hashMap.put("walletAddress", walletInfo.getAddress());
        hashMap.put("tokens", new String[]{toTokenAddress(coinInfo)});

        OkHttpClientManager manager = OkHttpClientManager.getInstance();
        manager.requestByPost(activity, AveHttpConstant.botApiUrl + "/swap/getTokenBalance", hashMap, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String json) {
                JSONObject jsonObject = JSON.parseObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (Object obj : jsonArray) {
                    JSONObject jsonObject1 = (JSONObject) obj;
                    String balance = jsonObject1.getString("balance");
                    coinInfo.decimals = jsonObject1.getIntValue("decimals");
                    // Dividing by a power of ten always terminates, so BigDecimal.divide without a
                    // scale cannot throw here.
                    BigDecimal buyValue = new BigDecimal(balance).divide(BigDecimal.TEN.pow(coinInfo.decimals));
                    coinInfo.value_decimal = buyValue.toPlainString();
                    coinInfo.amount = buyValue.doubleValue();
                }

                if (runnable != null) {
                    runnable.onResult(true);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (runnable != null) {
                    runnable.onResult(false);
                }
            }
        });
    }

    /**
     * Writes the fast amounts as a JSON array, which init parses back into fastBuyAmounts.
     */
    public final void saveTradingSettings() {
        SharedPreferenceUtils mIns = SharedPreferenceUtils.getInstance(activity);
        mIns.saveBoolean("ave_swap_auto_slippage", autoSlippage);
        mIns.saveBoolean("ave_swap_auto_sell_double", autoSellDouble);
        mIns.saveString("key_bot_trading_fast_buy_amount", JSON.toJSONString(fastBuyAmounts));
        mIns.saveInt("key_bot_trading_mode_index", tradeMode);
    }
}
