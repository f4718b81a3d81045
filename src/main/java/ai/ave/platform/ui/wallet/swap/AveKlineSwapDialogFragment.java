/*
 * A bottom-sheet panel that buys or sells one token (tradeCoinInfo) against a chosen pay token
 * (openCoinInfo), either at market or as a limit order on chains where WalletConfig.isSolWallet
 * holds and on bsc. onViewCreated reads the fragment arguments and builds the views. From then on,
 * amount typing, preset buttons and the limit price all go through checkInputAndRefresh, which
 * asks the server for an output estimate. A trade tap checks the input and balance and runs an
 * approval check on EVM chains; it then has the server create an order, signs the returned
 * txContent locally and posts it back. Slippage, fees, MEV protection and quick amounts are fields
 * shared by every handler; the settings dialog edits them and they are persisted to shared
 * preferences. One CountDownTimer polls approval or balance after a send, and it is cancelled on
 * dismiss and on every buy/sell switch.
 */
package ai.ave.platform.ui.wallet.swap;

import ai.ave.platform.R;
import ai.ave.platform.dapp.DAppSwapUtils;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.MarketActivity;
import ai.ave.platform.ui.MarketFragment;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.swap.resp.AveSwapOrderUtils;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.AvePackageUtils;
import ai.ave.platform.util.BalanceUtils;
import ai.ave.platform.util.ClickUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.wallet.SolTransactionHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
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

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

/**
 * Serves as the click listener for every clickable view in the sheet. It is also the dismiss
 * listener, which checkArguments registers on the dialog so that onDismiss runs when the sheet
 * closes.
 */
public class AveKlineSwapDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, DialogInterface.OnDismissListener {
    public Activity activity;
    public View rootView;
    public RadioGroup tradeTypeGroup;
    public RadioButton buyRb;
    public RadioButton sellRb;
    public TabLayout tradeModeTabs;
    public TextView availableBalance;
    public EditText limitPriceEdt;
    public EditText edtAmount;

    public TextView payTokenName;
    public TextView sellTokenName;
    public RadioGroup rgTradeAmount;
    public RadioButton rbOne;
    public RadioButton rbTwo;
    public RadioButton rbThree;
    public RadioButton rbFour;
    public TextView tvGasFee;
    public TextView tvSlippageValue;
    public TextView tvMEVProtection;


    public TextView tvReceiveAmount;

    public TextView buyReceiveSymbol;

    public TextView sellReceiveSymbol;

    public View llTrade;
    public ProgressBar trading;
    public TextView tvTradeText;

    /**
     * The one polling timer. startLoopRequestForApprove cancels the old one before replacing it,
     * so two polls never run together, and cancelRequestInterval stops it on dismiss and on each
     * buy/sell switch.
     */
    public CountDownTimer balanceCountDown;

    /**
     * Kept in a field so that applyPercentAmount can detach it while it writes a preset amount;
     * otherwise the write would clear the radio button that was just picked.
     */
    public TextWatcher textWatcher;
    /**
     * Kept in a field so that code can detach it, call clearCheck, and attach it again without
     * applyPercentAmount being triggered.
     */
    public RadioGroup.OnCheckedChangeListener onCheckedChangeListener;


    /**
     * Default quick-buy amounts: the first array is used when the pay token is the native-token
     * marker address, the second for any other pay token (see setDefaultAmount).
     */
    public final double[] evmBuyAmountArray = {0.01, 0.1, 0.5, 1.0};
    public final double[] evmSellAmountArray = {5, 10, 50, 100};
    // Solana priority fee presets (SOL) without / with MEV protection
    public final double[] solanaFeePresets = {0.0015, 0.002, 0.004};
    /**
     * While MEV protection is on, the Solana priority fees come from this second array, which
     * holds higher values.
     */
    public final double[] solanaFeePresetsMev = {0.002, 0.004, 0.006};
    // EVM extra gas presets (Gwei) without / with MEV protection
    public final double[] evmGasPresets = {1, 3, 5};
    /**
     * applyGasSettings overwrites these four preset arrays in place with server values.
     * solanaFeeArray and evmGasesArray point at the arrays themselves rather than at copies, so
     * the settings dialog shows the updated numbers without being reassigned.
     */
    public final double[] evmGasPresetsMev = {10, 25, 50};

    /**
     * The four quick-buy amounts, in pay-token units, shown on the buttons in buy mode. Callers
     * write into it element by element, so it always holds exactly four values.
     */
    public double[] amountArray = {5, 10, 50, 100};
    /**
     * In sell mode the four buttons apply these percentages to the trade token's loaded balance.
     */
    public final int[] percentArray = {25, 50, 75, 100};
    /**
     * Slippage presets in percent. Index 1 (9) is the default while MEV is off and index 2 (20)
     * while it is on; this holds both at startup and when the MEV switch is flipped.
     */
    public final int[] slippageArray = {5, 9, 20};
    /**
     * The Solana fee presets currently in use, pointing at solanaFeePresets or solanaFeePresetsMev
     * depending on MEV protection.
     */
    public double[] solanaFeeArray;
    /**
     * The EVM gas presets currently in use, pointing at evmGasPresets or evmGasPresetsMev
     * depending on MEV protection.
     */
    public double[] evmGasesArray;

    public boolean isBuy = true;

    /**
     * Extra EVM tip in Gwei, added on top of gasPrice. Zero means it has not been set yet, and
     * applyGasSettings then fills in the average preset.
     */
    public double gasFee;
    /**
     * Solana priority fee in SOL. Zero means it has not been set yet, and applyGasSettings then
     * fills in the average preset.
     */
    public double solanaGasFee;
    /**
     * Slippage in percent, for example 9 for 9%. buildSwapParams multiplies it by 100 before
     * sending.
     */
    public float slippage;
    public boolean isMevProtectOn;
    public boolean autoSlippage;

    public double buyTax;
    public double sellTax;

    /**
     * Base EVM gas price in wei. While it is null, the fee text and the dollar estimates show
     * "--".
     */
    public BigInteger gasPrice;
    /**
     * USD price of the pay chain's main token, set by loadTokenPrice. buildGasCostPrice and
     * refreshFeeText use it to turn EVM gas into dollars.
     */
    public double solanaPrice;
    /**
     * Set from the server by getState. It starts false, so until a successful reply arrives MEV
     * protection is treated as unavailable.
     */
    public boolean bundleAvailable = false;

    /**
     * The token being bought or sold. loadTokenBalance writes its amount, value_decimal and
     * decimals into this same object, and the sell-side balance checks rely on that.
     */
    public CoinInfo tradeCoinInfo;
    /**
     * The token paid with when buying, and received when selling. Its amount is filled by
     * loadTokenBalance and is what the buy-side balance check compares against.
     */
    public CoinInfo openCoinInfo;
    /**
     * Gas limit used for the dollar cost estimate. It starts at 200000 and is replaced by gasLimit
     * from applyGasSettings.
     */
    public BigInteger gas = BigInteger.valueOf(200000);

    public AveWalletInfo walletInfo;
    /**
     * The full token list from the last wallet balance load. The picker shows xbalance, which is
     * either a copy of this list or a set of search results.
     */
    public ArrayList walletBalance = new ArrayList<>();

    @Override
    public int getTheme() {
        return R.style.TransparentBottomSheetDialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        checkArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because initAveSwapKlineUI looks up every view through rootView.
        rootView = inflater.inflate(R.layout.activity_ave_kline_swap, container);
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance(activity);
        String saveToken = instance.getString("ave_swap_coin_token");
        String saveChain = instance.getString("ave_swap_coin_chain");
        if (!saveToken.equals(openCoinInfo.token) || !saveChain.equals(openCoinInfo.chain)) {
            instance.saveString("ave_swap_coin_token", openCoinInfo.token);
            instance.saveString("ave_swap_coin_chain", openCoinInfo.chain);
            instance.saveString("ave_swap_coin_symbol", openCoinInfo.symbol);
            instance.saveInt("ave_swap_coin_decimal", openCoinInfo.decimals);
        }
        cancelRequestInterval();
    }

    private void checkArguments() {
        Dialog dialog = getDialog();
        // requireNonNull throws if the fragment has no dialog. Registering the listener here is
        // what makes onDismiss run when the sheet closes.
        Objects.requireNonNull(dialog).setOnDismissListener(this);

        walletInfo = AveAppUtils.getAppWalletInfo(activity);
        // A watch-only wallet still opens the sheet; only the toast appears here. The order
        // methods refuse it later with the same message.
        if (WalletConfig.isObserveWallet(walletInfo)) {
            AveDialogUtils.showToast(R.string.please_import_or_create_wallet);
        }
        Bundle arguments = getArguments();
        // The arguments and the "extra_trading_coin_info" entry are required; without them the
        // dereference on the next line fails.
        tradeCoinInfo = (CoinInfo) arguments.getSerializable("extra_trading_coin_info");
        String token = tradeCoinInfo.token;
        // This particular address is rewritten to the all-"e" address, which the rest of the code
        // treats as the native-token marker (see setDefaultAmount and
        // requestApproveCreateAndCommit).
        if ("So11111111111111111111111111111111111111112".equals(token)) {
            tradeCoinInfo.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
        }
        // On EVM chains the main token is also normalized to the marker address and given the
        // chain's main token name, so later checks compare against a single value.
        if (AveAppUtils.isEvmConfigChain(tradeCoinInfo.chain) && BalanceUtils.isMainToken(tradeCoinInfo.token, tradeCoinInfo.chain)) {

            tradeCoinInfo.symbol = AveAppUtils.walletChainToMainName(tradeCoinInfo.chain);
            tradeCoinInfo.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
        }
        isBuy = arguments.getBoolean("extra_is_buy_type", true);
        buyTax = arguments.getDouble("extra_buy_tax", 0);
        sellTax = arguments.getDouble("extra_sell_tax", 0);
        // The pay token has to be known before the UI is built, because initAveSwapKlineUI and
        // handleSwitchSellBuyType read openCoinInfo.symbol and openCoinInfo.token.
        initDefaultPayCoinInfo();
        initAveSwapKlineUI();
    }

    private void initDefaultPayCoinInfo() {
        openCoinInfo = null;
        // Tokens with pair_amm "pump" or "moonshot" are always paired with SOL (9 decimals, marker
        // address), and the cached pay token is ignored. Every other pair reads the pay token
        // cached for the trade token's chain.
        if ("pump".equals(tradeCoinInfo.pair_amm) || "moonshot".equals(tradeCoinInfo.pair_amm)) {
            openCoinInfo = new CoinInfo();
            openCoinInfo.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
            openCoinInfo.symbol = "SOL";
            openCoinInfo.chain = "solana";
            openCoinInfo.decimals = 9;
            return;
        }
        openCoinInfo = AveSwapCacheUtils.readDefaultPayCoinInfo(SharedPreferenceUtils.getInstance(activity), tradeCoinInfo.chain);
    }

    private void initAveSwapKlineUI() {
        rootView.findViewById(R.id.tv_aveswap).setOnClickListener(this);
        tradeTypeGroup = rootView.findViewById(R.id.rg_trading_type);
        buyRb = rootView.findViewById(R.id.rb_trading_type_buy);
        sellRb = rootView.findViewById(R.id.rb_trading_type_sell);
        // The initial side is checked before the listener is attached, so it does not trigger
        // handleSwitchSellBuyType; that method is called once, explicitly, further down.
        tradeTypeGroup.check(isBuy ? R.id.rb_trading_type_buy : R.id.rb_trading_type_sell);
        tradeTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_trading_type_buy) {
                    isBuy = true;
                } else if (checkedId == R.id.rb_trading_type_sell) {
                    isBuy = false;
                }
                handleSwitchSellBuyType();
            }
        });

        tradeModeTabs = rootView.findViewById(R.id.tl_trade_mode);
        tradeModeTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tradeModeTabs.addTab(tradeModeTabs.newTab().setText(R.string.trade_type_current_price));

        // The limit tab exists only here. Because isBundle tests for tab position 1, limit mode
        // can never be active on other chains.
        if(WalletConfig.isSolWallet(tradeCoinInfo.chain) || "bsc".equals(tradeCoinInfo.chain)){
            tradeModeTabs.addTab(tradeModeTabs.newTab().setText(R.string.limit_order));
        }
        tradeModeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 1 shows the limit price row. A new estimate is requested because
                // limitPrice and swapType enter the request only in limit mode.
                rootView.findViewById(R.id.ll_trade_mode_limit_price).setVisibility(isBundle() ? View.VISIBLE : View.GONE);
                checkInputAndRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        availableBalance = rootView.findViewById(R.id.tv_available_balance);
        rootView.findViewById(R.id.ll_available_balance).setOnClickListener(this);
        rootView.findViewById(R.id.iv_refresh_balance).setOnClickListener(this);
        limitPriceEdt = rootView.findViewById(R.id.edt_limit_price);
        double currentPriceUsd = tradeCoinInfo.current_price_usd;
        // The starting limit price is 10% below the current USD price for a buy and 10% above it
        // for a sell, floored to the decimals that applyDecimalRules picks. For example, a price
        // of 2.0 gives 1.8 when buying and 2.2 when selling.
        double adjustedPrice = isBuy ? currentPriceUsd * 0.9 : currentPriceUsd * 1.1;
        String formattedPrice = PriceUtil.toPlainString(adjustedPrice, PriceUtil.applyDecimalRules(currentPriceUsd, 4), RoundingMode.FLOOR);
        limitPriceEdt.setText(formattedPrice);
        limitPriceEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInputAndRefresh();
            }
        });
        edtAmount = rootView.findViewById(R.id.edt_buy_amount);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing an amount re-estimates and clears the highlighted preset, since the text
                // no longer matches it. The group's listener is detached around clearCheck so that
                // clearing does not call back into applyPercentAmount.
                checkInputAndRefresh();
                rgTradeAmount.setOnCheckedChangeListener(null);
                rgTradeAmount.clearCheck();
                rgTradeAmount.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        };
        edtAmount.addTextChangedListener(textWatcher);

        rgTradeAmount = (RadioGroup) rootView.findViewById(R.id.rg_trade_amount);
        rbOne = (RadioButton) rootView.findViewById(R.id.rb_trade_amount_percent_one);
        rbTwo = (RadioButton) rootView.findViewById(R.id.rb_trade_amount_percent_two);
        rbThree = (RadioButton) rootView.findViewById(R.id.rb_trade_amount_percent_three);
        rbFour = (RadioButton) rootView.findViewById(R.id.rb_trade_amount_percent_four);
        onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the four buttons to indexes 0 to 3 of amountArray (buy) or percentArray
                // (sell). A cleared group reports an id that matches none of the branches and does
                // nothing.
                if (checkedId == R.id.rb_trade_amount_percent_one) {
                    applyPercentAmount(0);
                } else if (checkedId == R.id.rb_trade_amount_percent_two) {
                    applyPercentAmount(1);
                } else if (checkedId == R.id.rb_trade_amount_percent_three) {
                    applyPercentAmount(2);
                } else if (checkedId == R.id.rb_trade_amount_percent_four) {
                    applyPercentAmount(3);
                }
            }
        };
        rgTradeAmount.setOnCheckedChangeListener(onCheckedChangeListener);
        payTokenName = rootView.findViewById(R.id.tv_pay_token_name);
        sellTokenName = rootView.findViewById(R.id.tv_sell_token_name);
        // Tapping the pay token name, or the receive symbol in sell mode, opens the token picker
        // so the user can change openCoinInfo.
        payTokenName.setOnClickListener(this);
        tvGasFee = rootView.findViewById(R.id.tv_gas_fee_value);
        tvSlippageValue = rootView.findViewById(R.id.tv_slippage_value);
        tvMEVProtection = rootView.findViewById(R.id.tv_mev_protection);
        rootView.findViewById(R.id.iv_settings).setOnClickListener(this);

        tvReceiveAmount = rootView.findViewById(R.id.tv_receive_amount);
        buyReceiveSymbol = rootView.findViewById(R.id.tv_buy_receive_symbol);
        sellReceiveSymbol = rootView.findViewById(R.id.tv_sell_receive_symbol);
        sellReceiveSymbol.setOnClickListener(this);
        llTrade = rootView.findViewById(R.id.ll_trade);
        llTrade.setOnClickListener(this);
        trading = rootView.findViewById(R.id.pb_trade_loading);
        tvTradeText = rootView.findViewById(R.id.tv_trade_text);


        //默认值
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(activity);
        // When nothing is stored, auto slippage defaults to on and MEV protection to off.
        autoSlippage = sp.getBoolean("ave_swap_auto_slippage", true);
        if (sp.contains("ave_swap_mev_switch")) {
            setMevSwitch(sp.getBoolean("ave_swap_mev_switch"));
        } else {
            setMevSwitch(false);
        }
        // The MEV switch is applied before this step because the default slippage depends on it:
        // 20 with MEV on, 9 with it off.
        if (sp.contains("ave_swap_slippage_value")) {
            slippage = sp.getFloat("ave_swap_slippage_value");
        } else {
            slippage = isMevProtectOn ? slippageArray[2] : slippageArray[1];
        }

        // The preset arrays are picked after the MEV state is final, so the settings dialog opens
        // on the matching set.
        solanaFeeArray = isMevProtectOn ? solanaFeePresetsMev : solanaFeePresets;
        if (sp.contains("ave_swap_gas_value")) {
            // Fees are stored as plain decimal strings. If none is stored, the field stays 0 until
            // applyGasSettings fills in the average preset.
            gasFee = new BigDecimal(sp.getString("ave_swap_gas_value")).doubleValue();
        }
        if (sp.contains("ave_swap_priority_fee")) {
            solanaGasFee = new BigDecimal(sp.getString("ave_swap_priority_fee")).doubleValue();
        }
        evmGasesArray = isMevProtectOn ? evmGasPresetsMev : evmGasPresets;

        /// 默认金额
        updateDefaultAmount();
        // Sets up the side-dependent labels and buttons and starts the first balance load.
        handleSwitchSellBuyType();
        requestGasesPrice();
        // On a request error, bundleAvailable keeps its initial false, so MEV protection that was
        // restored as on is switched off on any chain, not only when the server explicitly says it
        // is unavailable.
        getState(new OnRequestCallback() {
            @Override
            public void onResult(boolean success) {
                if (!bundleAvailable && isMevProtectOn) {
                    setMevSwitch(false);
                }
            }
        });

        // The main token's USD price is needed only for the EVM dollar fee estimate, so it is
        // fetched only on EVM chains.
        if (AveAppUtils.isEvmConfigChain(tradeCoinInfo.chain)) {
            loadTokenPrice();
        }
    }

    private boolean isBundle() {
        // True when the second tab, limit order, is selected. It decides the endpoints, swapType
        // and limitPrice in every request.
        return tradeModeTabs.getSelectedTabPosition() == 1;
    }

    private boolean supportsMev() {
        // Only the "base" chain is excluded. There, setMevSwitch forces protection off and hides
        // its label, and the settings dialog hides the switch.
        return !"base".equals(tradeCoinInfo.chain);
    }

    /**
     * Loads the quick amounts saved for the current pay token from a JSON object keyed by token
     * address, and falls back to the built-in defaults when nothing is saved for that token. Parse
     * or copy errors are printed and swallowed, and amountArray keeps whatever it held before.
     */
    private void updateDefaultAmount() {
        try {
            SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(activity);
            if (sp.contains("ave_swap_one_key_amounts")) {
                JSONObject cacheJson = JSON.parseObject(sp.getString("ave_swap_one_key_amounts"));
                if (cacheJson.containsKey(openCoinInfo.token)) {
                    Double[] amountArray = cacheJson.getObject(openCoinInfo.token, Double[].class);
                    for (int i = 0; i < amountArray.length; i++) {
                        this.amountArray[i] = amountArray[i];
                    }
                } else {
                    setDefaultAmount();
                }
            } else {
                setDefaultAmount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setDefaultAmount() {
        // The marker address means a native pay token, so small defaults are used (0.01, 0.1, 0.5,
        // 1). Any other pay token gets 5, 10, 50, 100.
        if ("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equals(openCoinInfo.token)) {
            for (int i = 0; i < evmBuyAmountArray.length; i++) {
                this.amountArray[i] = this.evmBuyAmountArray[i];
            }
        } else {
            for (int i = 0; i < evmSellAmountArray.length; i++) {
                this.amountArray[i] = this.evmSellAmountArray[i];
            }
        }
    }

    private void updatePercentButtonUI() {
        // The setting decides whether rises are shown in red or green. Buy and sell take opposite
        // color pairs, so buy is styled as a rise and sell as a fall under either setting.
        boolean isRiseGreen = AveAppUtils.isRiseRed(activity);
        int percentRadioBackground;
        ColorStateList color;
        if (isBuy) {
            percentRadioBackground = isRiseGreen ? R.drawable.radio_round_bg_gray_light_to_red : R.drawable.radio_round_bg_gray_light_to_green;
            color = getResources().getColorStateList(isRiseGreen ? R.color.radio_gray_light_to_red : R.color.radio_gray_light_to_green, activity.getTheme());

            rbOne.setText(BigDecimal.valueOf(amountArray[0]).stripTrailingZeros().toPlainString());
            rbTwo.setText(BigDecimal.valueOf(amountArray[1]).stripTrailingZeros().toPlainString());
            rbThree.setText(BigDecimal.valueOf(amountArray[2]).stripTrailingZeros().toPlainString());
            rbFour.setText(BigDecimal.valueOf(amountArray[3]).stripTrailingZeros().toPlainString());
            // Re-checking the same button after clearCheck makes the listener fire again, so the
            // field picks up the new preset value when amountArray has just changed. If nothing
            // was checked the id is -1 and the group stays cleared.
            int checkedRadioButtonId = rgTradeAmount.getCheckedRadioButtonId();
            rgTradeAmount.clearCheck();
            rgTradeAmount.check(checkedRadioButtonId);
        } else {
            percentRadioBackground = isRiseGreen ? R.drawable.radio_round_bg_gray_light_to_green : R.drawable.radio_round_bg_gray_light_to_red;
            color = getResources().getColorStateList(isRiseGreen ? R.color.radio_gray_light_to_green : R.color.radio_gray_light_to_red, activity.getTheme());

            // In sell mode the labels are fixed percentages and the amounts come from the loaded
            // balance when tapped.
            rbOne.setText(percentArray[0] + "%");
            rbTwo.setText(percentArray[1] + "%");
            rbThree.setText(percentArray[2] + "%");
            rbFour.setText(percentArray[3] + "%");
        }
        rbOne.setTextColor(color);
        rbTwo.setTextColor(color);
        rbThree.setTextColor(color);
        rbFour.setTextColor(color);

        rbOne.setBackgroundResource(percentRadioBackground);
        rbTwo.setBackgroundResource(percentRadioBackground);
        rbThree.setBackgroundResource(percentRadioBackground);
        rbFour.setBackgroundResource(percentRadioBackground);
    }

    private void updateBuyButtonUI() {
        boolean isRiseGreen = AveAppUtils.isRiseRed(activity);
        buyRb.setBackground(isBuy ? (isRiseGreen ? activity.getDrawable(R.mipmap.ic_trade_buy_red) : activity.getDrawable(R.mipmap.ic_trade_buy_green)) : null);
        sellRb.setBackground(!isBuy ? (isRiseGreen ? activity.getDrawable(R.mipmap.ic_trade_sell_green) : activity.getDrawable(R.mipmap.ic_trade_sell_red)) : null);

        // Also restores the button text after the approval flow has replaced it with a status
        // message.
        tvTradeText.setText((isBuy ? getString(R.string.buy) : getString(R.string.sell)) + " " + tradeCoinInfo.symbol);
        String buytxt = String.format(getString(R.string.market_fee_text), PriceUtil.formatVol(buyTax) + "%");
        String selltxt = String.format(getString(R.string.market_fee_text), PriceUtil.formatVol(sellTax) + "%");


        // The trade button is red for a buy when rises are red, and for a sell when rises are
        // green.
        boolean isRed = (isBuy && isRiseGreen) || (!isBuy && !isRiseGreen);
        llTrade.setBackground(activity.getDrawable(isRed ? R.drawable.selector_button_round_corner_sell : R.drawable.selector_button_round_corner_buy));
    }

    public void handleSwitchSellBuyType() {
        // The argument true hides the spinner and enables the button. Switching sides always ends
        // any loading state left from an earlier trade.
        setTradeLoading(true);

        updateBuyButtonUI();
        clearAmountInput();
        updatePercentButtonUI();

        tvReceiveAmount.setText("--");

        if (isBuy) {
            payTokenName.setVisibility(View.VISIBLE);
            payTokenName.setText(openCoinInfo.symbol);
            sellTokenName.setVisibility(View.GONE);
            buyReceiveSymbol.setVisibility(View.VISIBLE);
            buyReceiveSymbol.setText(tradeCoinInfo.symbol);
            sellReceiveSymbol.setVisibility(View.GONE);
        } else {
            payTokenName.setVisibility(View.GONE);
            sellTokenName.setVisibility(View.VISIBLE);
            sellTokenName.setText(tradeCoinInfo.symbol);
            buyReceiveSymbol.setVisibility(View.GONE);
            sellReceiveSymbol.setVisibility(View.VISIBLE);
            sellReceiveSymbol.setText(openCoinInfo.symbol);
        }
        // Stops polling for the previous side first, then loads the balance of whatever is being
        // spent: the pay token when buying, the trade token when selling.
        cancelRequestInterval();
        loadTokenBalance(isBuy ? openCoinInfo : tradeCoinInfo, true);
    }

    private void clearAmountInput() {
        // Clearing the text fires textWatcher, but checkInputAndRefresh returns at once on an
        // empty amount, so no estimate request is made.
        edtAmount.setText("");
        tvReceiveAmount.setText("--");

        updatePercentButtonUI();
        rgTradeAmount.setOnCheckedChangeListener(null);
        rgTradeAmount.clearCheck();
        rgTradeAmount.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void setTradeLoading(boolean isStopLoading) {
        // The flag is inverted: true means loading has stopped, so the spinner is hidden and the
        // button accepts taps again.
        trading.setVisibility(isStopLoading ? View.GONE : View.VISIBLE);
        llTrade.setEnabled(isStopLoading);
    }

    private void cancelRequestInterval() {
        if (balanceCountDown != null) {
            balanceCountDown.cancel();
        }
    }

    public void hideSoftKeyboard() {
        View view = activity.getCurrentFocus();
        // Nothing is hidden when no view has focus, because there is no window token to pass.
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_aveswap) {
            AvePackageUtils.openAveSwap(activity, tradeCoinInfo.token, tradeCoinInfo.chain);
            dismiss();
        } else if (v.getId() == R.id.ll_available_balance) {
            if (isBuy) {
                // Fills the full pay balance, rounded down to 6 decimals so it never exceeds the
                // balance; 1.23456789 becomes "1.234567". In sell mode the tap does nothing.
                String payBalance = BigDecimal.valueOf(openCoinInfo.amount).setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
                edtAmount.setText(payBalance);
                edtAmount.setSelection(payBalance.length());
            }
        } else if (v.getId() == R.id.iv_refresh_balance) {
            loadTokenBalance(isBuy ? openCoinInfo : tradeCoinInfo, false);
        } else if (v.getId() == R.id.tv_sell_receive_symbol || v.getId() == R.id.tv_pay_token_name) {
            showSelectTokenDialog();
        } else if (v.getId() == R.id.iv_settings) {
            showTradingSettingsDialog();
        } else if (v.getId() == R.id.ll_trade) {
            // Drops rapid double taps so that one press cannot create two orders.
            if (ClickUtils.isRepeatedClick())
                return;
            String amount = edtAmount.getText().toString();

            // An empty amount, one starting with ".", or one that is not positive makes the tap do
            // nothing, without a message. In limit mode a missing or zero limit price is skipped
            // the same way.
            if (TextUtils.isEmpty(amount) || amount.startsWith(".") || Double.parseDouble(amount) <= 0) {
                return;
            }
            if (isBundle()) {
                String limitPrice = limitPriceEdt.getText().toString();
                if (TextUtils.isEmpty(limitPrice) || Double.parseDouble(limitPrice) == 0) {
                    return;
                }
            }
            // The amount must not exceed the balance of the token being spent: openCoinInfo.amount
            // when buying, tradeCoinInfo.amount when selling. Both come from the last
            // loadTokenBalance.
            if ((!isBuy || (isBuy && Double.parseDouble(amount) <= openCoinInfo.amount)) && (isBuy || Double.parseDouble(amount) <= tradeCoinInfo.amount)) {
                hideSoftKeyboard();
                if (AveAppUtils.isEvmConfigChain(tradeCoinInfo.chain)) {
                    // EVM chains go through the approval check first. Other chains create the
                    // order directly, except that Solana with MEV on first asks again whether
                    // bundles are available.
                    requestApproveCreateAndCommit(amount);
                } else if (WalletConfig.isSolWallet(tradeCoinInfo.chain) && isMevProtectOn) {
                    // Before a Solana MEV order, bundle availability is asked again. If the server
                    // reports it off, protection is switched off and the order is still sent,
                    // without it. On a request error, bundleAvailable keeps its previous value.
                    getState(new OnRequestCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (!bundleAvailable && isMevProtectOn) {
                                setMevSwitch(false);
                            }
                            //请求创建和提交交易
                            requestCreateAndCommitOrder(amount);
                        }
                    });
                } else {
                    //请求创建和提交交易
                    requestCreateAndCommitOrder(amount);
                }

            } else {
                AveDialogUtils.showToast(R.string.balance_not_enough);
            }
        }
    }

    private void applyPercentAmount(int i) {
        boolean zeroPointOne = false;
        double amount;
        if (isBuy) {
            // Buy mode takes the preset amount directly. For example, with the second button and
            // the native defaults the field gets 0.1.
            amount = amountArray[i];
        } else {
            float percentValue = percentArray[i];
            zeroPointOne = percentValue == 100;
            // Sell mode takes a share of the loaded balance. For example, 25% of 200 gives 50. At
            // 100%, the server's exact value_decimal string is used when present, so the full
            // balance is not cut down to 6 decimals.
            amount = tradeCoinInfo.amount * percentValue / 100.0;
        }
        // The watcher is detached so the write does not clear the button that was just checked.
        // The estimate is then started directly instead of through the watcher.
        edtAmount.removeTextChangedListener(textWatcher);
        String s = BigDecimal.valueOf(amount).setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        edtAmount.setText(zeroPointOne && !TextUtils.isEmpty(tradeCoinInfo.value_decimal) ? tradeCoinInfo.value_decimal : s);
        edtAmount.setSelection(edtAmount.getText().length());
        edtAmount.addTextChangedListener(textWatcher);
        checkInputAndRefresh();
    }

    private void checkInputAndRefresh() {
        // Validates like the trade tap, but exits silently so a half-typed value sends no request.
        // In limit mode a positive limit price is also required.
        String amount = edtAmount.getText().toString();
        if (TextUtils.isEmpty(amount) || amount.startsWith(".") || Double.parseDouble(amount) <= 0) {
            return;
        }

        String limitPrice = limitPriceEdt.getText().toString();
        if (isBundle() && (TextUtils.isEmpty(limitPrice) || Double.parseDouble(limitPrice) <= 0)) {
            return;
        }
        requestEstimateAmount(amount);
    }

    private void selectPayCoin(CoinInfo coinInfo) {
        // Replaces the pay token, loads the quick amounts saved for it, and clears the amount,
        // because the old amount was in the previous token's units. The choice is cached as the
        // default pay token.
        openCoinInfo = coinInfo;
        updateDefaultAmount();
        clearAmountInput();
        if (isBuy) {
            payTokenName.setText(openCoinInfo.symbol);
            // A new balance is fetched only in buy mode, where the pay token is what gets spent.
            // In sell mode only the receive symbol changes.
            loadTokenBalance(openCoinInfo, true);
        } else {
            sellReceiveSymbol.setText(openCoinInfo.symbol);
        }
        AveSwapCacheUtils.saveDefaultPayCoinInfo(SharedPreferenceUtils.getInstance(activity), coinInfo);
    }

    public void showSelectTokenDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ave_swap_select_token, null);
        AlertDialog tokenDialog = new AlertDialog.Builder(activity).create();
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tokenDialog.dismiss();
            }
        });

        EditText edtKeyword = view.findViewById(R.id.edt_keyword);
        ImageView ivKeywordDelete = view.findViewById(R.id.iv_keyword_delete);
        ListView lvTokenList = view.findViewById(R.id.lv_token_list);
        lvTokenList.setEmptyView(view.findViewById(R.id.view_empty));
        lvTokenList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from xbalance, the list the current adapter shows, because the adapter's
                // getItem returns null.
                selectPayCoin(xbalance.get(position));
                tokenDialog.dismiss();
            }
        });
        edtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivKeywordDelete.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                // Every edit starts a search. The adapter is rebuilt in the callback, whether the
                // search succeeded or not, so the list always reflects the current xbalance.
                searchTokens(edtKeyword, new OnRequestCallback() {
                    @Override
                    public void onResult(boolean success) {
                        lvTokenList.setAdapter(new WalletBalanceAdapter());
                    }
                });
            }
        });

        ivKeywordDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtKeyword.setText("");
            }
        });
        tokenDialog.setView(view);
        tokenDialog.show();
        Window window = tokenDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // The picker is pinned to the bottom at full screen width and two thirds of the screen
        // height.
        layoutParams.width = HardwareUtils.getScreenSize(activity)[0];
        layoutParams.height = HardwareUtils.getScreenSize(activity)[1] * 2 / 3;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(layoutParams);
        // The list appears only once the wallet balances arrive. Until then the empty view is
        // shown.
        getWalletBalance(new OnRequestCallback() {
            @Override
            public void onResult(boolean success) {
                lvTokenList.setAdapter(new WalletBalanceAdapter());
            }
        });

    }

    /**
     * The tokens the picker currently lists: a copy of walletBalance when the keyword is empty,
     * otherwise the latest search results.
     */
    public ArrayList<CoinInfo> xbalance = new ArrayList<>();

    public final void searchTokens(EditText edtKeyword, OnRequestCallback requestCallback) {
        String keyword = edtKeyword.getText().toString();
        // An empty keyword restores the full wallet list without a request, and the callback runs
        // synchronously.
        if (TextUtils.isEmpty(keyword)) {
            xbalance.clear();
            xbalance.addAll(walletBalance);
            requestCallback.onResult(true);
            return;
        }

        // The keyword is URL-encoded. The wallet's default chain and address are sent so the
        // server can return balances for this wallet.
        String url = String.format("/v2/tokens/query4balance?keyword=%s&chain=%s&self_address=%s", Uri.encode(keyword), walletInfo.chainDefault, walletInfo.address);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                requestCallback.onResult(false);
            }

            @Override
            public void onSuccess(String data) {
                // A response whose keyword no longer matches the field is dropped, so an older,
                // slower search cannot replace newer results.
                if (!keyword.equals(edtKeyword.getText().toString())) {
                    return;
                }
                xbalance.clear();
                JSONArray walletBalanceArray = JSON.parseObject(data).getJSONArray("token_list");
                for (JSONObject tokenJson : walletBalanceArray.toJavaList(JSONObject.class)) {
                    CoinInfo tokenInfo = new CoinInfo();
                    tokenInfo.symbol = tokenJson.getString("symbol");
                    tokenInfo.value_decimal = tokenJson.getString("balance");
                    // The balance string is kept as value_decimal and also parsed into amount,
                    // which the list shows and the value sort multiplies by price.
                    tokenInfo.amount = Double.parseDouble(tokenInfo.value_decimal);
                    tokenInfo.token = tokenJson.getString("token");
                    tokenInfo.logo_url = tokenJson.getString("logo_url");
                    tokenInfo.decimals = tokenJson.getIntValue("decimal");
                    tokenInfo.risk_level = tokenJson.getIntValue("risk_level");
                    tokenInfo.risk_score = tokenJson.getIntValue("risk_score");
                    tokenInfo.chain = walletInfo.chainDefault;
                    if (tokenJson.containsKey("current_price_usd")) {
                        tokenInfo.price = tokenJson.getDouble("current_price_usd");
                    }
                    xbalance.add(tokenInfo);
                }
                requestCallback.onResult(true);
            }
        });
    }

    /**
     * The adapter reads xbalance on every call. A fresh adapter is set whenever the list changes,
     * instead of notifying this one.
     */
    public class WalletBalanceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return xbalance.size();
        }

        @Override
        public Object getItem(int position) {
            // No item object or id is exposed; the click handler reads xbalance directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CoinInfo coinInfo = xbalance.get(position);
            // Each row is inflated anew and convertView is not reused.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_ave_swap_select_token, null);

            ImageView ivCoinIcon = convertView.findViewById(R.id.iv_coin_icon);
            AveAppUtils.loadCoinIcon(activity, coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, ivCoinIcon, null, -1, -1);
            AveAppUtils.loadServerChainIcon(activity, coinInfo.chain, (ImageView) convertView.findViewById(R.id.iv_chain_icon));

            TextView tvCoinName = convertView.findViewById(R.id.tv_coin_name);
            tvCoinName.setText(coinInfo.symbol);

            // High-risk tokens get a tappable warning icon that opens showRiskTips. Other rows
            // clear it, because the same TextView setup runs for every row.
            if (AveAppUtils.isHighRisk(coinInfo)) {
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_high_risk_token_tips);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvCoinName.setCompoundDrawables(null, null, drawable, null);
                tvCoinName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRiskTips(v);
                    }
                });
                tvCoinName.setClickable(true);
            } else {
                tvCoinName.setCompoundDrawables(null, null, null, null);
                tvCoinName.setOnClickListener(null);
                tvCoinName.setClickable(false);
            }
            TextView tvTokenAddress = convertView.findViewById(R.id.tv_token_address);
            tvTokenAddress.setText(AveAppUtils.formatTokenAddress(coinInfo.token));
            TextView tvCoinAmount = convertView.findViewById(R.id.tv_coin_amount);
            tvCoinAmount.setText(PriceUtil.formatPriceByRate2(coinInfo.amount, 2, false));
            TextView tvCoinValue = convertView.findViewById(R.id.tv_coin_value);
            // The row value is price times amount in the display currency; a token with no price
            // shows its value as 0.
            tvCoinValue.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(coinInfo.price * coinInfo.amount, 2, true));
            return convertView;
        }
    }

    public final void getWalletBalance(OnRequestCallback requestCallback) {
        // On "base" and "eth" the list comes from BalanceUtils and is sorted by value. Other
        // chains post getBalances with an empty token array, unlike loadTokenBalance, which names
        // exactly one token.
        if ("base".equals(walletInfo.chainDefault) ||
                "eth".equals(walletInfo.chainDefault)) {
            loadTokenListV3(requestCallback);
            return;
        }
        HashMap<String, Object> walletBalanceMap = new HashMap<>();
        walletBalanceMap.put("chain", walletInfo.chainDefault);
        walletBalanceMap.put("creatorAddress", walletInfo.getAddress());
        walletBalanceMap.put("tokens", new String[]{});
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.aveSwapUrl + "/v1/swap/getBalances", walletBalanceMap, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                requestCallback.onResult(false);
            }

            @Override
            public void onSuccess(String data) {
                walletBalance.clear();
                JSONArray walletBalanceArray = JSON.parseObject(data).getJSONArray("tokens");
                // A missing "tokens" array leaves walletBalance empty, and the callback still
                // reports success.
                if (walletBalanceArray != null) {
                    for (JSONObject tokenJson : walletBalanceArray.toJavaList(JSONObject.class)) {
                        CoinInfo tokenInfo = new CoinInfo();
                        tokenInfo.symbol = tokenJson.getString("symbol");
                        tokenInfo.value_decimal = tokenJson.getString("balance");
                        tokenInfo.amount = Double.parseDouble(tokenInfo.value_decimal);
                        tokenInfo.token = tokenJson.getString("token");
                        tokenInfo.logo_url = tokenJson.getString("logoUrl");
                        tokenInfo.decimals = tokenJson.getIntValue("decimals");
                        tokenInfo.chain = walletInfo.chainDefault;
                        String price = tokenJson.getString("price");
                        if (!TextUtils.isEmpty(price)) {
                            tokenInfo.price = Double.parseDouble(price);
                        }
                        tokenInfo.risk_level = tokenJson.getIntValue("risk_level");
                        tokenInfo.risk_score = tokenJson.getIntValue("risk_score");
                        walletBalance.add(tokenInfo);
                    }
                }

                // The picker list is reset to the full wallet list, dropping any earlier search
                // results.
                xbalance.clear();
                xbalance.addAll(walletBalance);
                requestCallback.onResult(true);
            }
        });
    }

    public final void loadTokenListV3(OnRequestCallback requestCallback) {
        BalanceUtils.requestTokenListV3(activity, AveAppUtils.getWalletAddress(activity), AveAppUtils.getWalletChain(activity), new BalanceUtils.IBalanceCallback() {
            @Override
            public void onResult(List<CoinInfo> result) {
                // The sorted result replaces both lists, so the picker opens with the
                // highest-value holdings first.
                List<CoinInfo> sortList = sortTokens(result);
                walletBalance.clear();
                walletBalance.addAll(sortList);
                xbalance.clear();
                xbalance.addAll(walletBalance);

                requestCallback.onResult(true);
            }
        });
    }

    private List<CoinInfo> sortTokens(List<CoinInfo> dataList) {
        // A null list is returned unchanged. Otherwise a new list is returned, sorted by
        // compareByValue.
        if (dataList == null) {
            return dataList;
        }
        return dataList.stream().sorted((first, second) -> compareByValue(first, second)).collect(Collectors.toList());
    }

    public static int compareByValue(CoinInfo first, CoinInfo second) {
        // Sorts by USD value, highest first. For example, price 2 × amount 10 = 20 and price 1 ×
        // amount 50 = 50, so the second token comes first.
        double firstValue = first.price * first.amount;
        double secondValue = second.price * second.amount;
        return Double.compare(secondValue, firstValue);
    }


    public final void requestApproveCreateAndCommit(String amount) {
        if (!WalletConfig.isObserveWallet(walletInfo)) {
            // Buying with the native marker token needs no token approval, so the order is created
            // directly.
            if (isBuy && "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equals(openCoinInfo.token)) {
                requestCreateAndCommitOrder(amount);
                return;
            }
            setTradeLoading(false);
            tvTradeText.setText(R.string.checking_authorization);
            // The approval check asks about ten times the current balance of the token being
            // spent. With a balance of 3 and 6 decimals, that is 30 sent as 30000000 base units.
            HashMap<String, Object> approveMap = buildSwapParams(String.valueOf((isBuy ? openCoinInfo.amount : tradeCoinInfo.amount) * 10));
            OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.aveSwapUrl + "/v1/swap/createApproveTx", approveMap, new HttpResponseCallback<String>() {
                @Override
                public void onError(int code, String msg) {
                    setTradeLoading(true);
                    updateBuyButtonUI();
                    AveDialogUtils.showToast(msg);
                }

                @Override
                public void onSuccess(String data) {
                    JSONObject json = JSON.parseObject(data);
                    // Status 0 is success. If approval is needed, the returned txContent is signed
                    // and sent; otherwise the order follows immediately with the original amount.
                    if (json.getIntValue("status") == 0) {
                        boolean needApprove = json.getBoolean("needApprove");
                        if (needApprove) {
                            requestSignSendApproveOrder(json.getIntValue("id"), json.getString("txContent"));
                        } else {
                            updateBuyButtonUI();
                            requestCreateAndCommitOrder(amount);
                        }
                    } else {
                        setTradeLoading(true);
                        updateBuyButtonUI();
                        AveDialogUtils.showToast(json.getString("msg"));
                    }
                }
            });
        } else {
            AveDialogUtils.showToast(R.string.please_import_or_create_wallet);
        }
    }


    public final void requestSignSendApproveOrder(int id, String txContent) {
        tvTradeText.setText(R.string.approving);

        HashMap<String, Object> sendOrderParamsMap = new HashMap<>();
        sendOrderParamsMap.put("id", id);
        // txContent is signed locally, and only the signed transaction goes back with the server's
        // id.
        String sign = DAppSwapUtils.signSwap(activity, txContent);
        sendOrderParamsMap.put("signedTx", sign);

        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.aveSwapUrl + "/v1/swap/sendApproveTx", sendOrderParamsMap, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                setTradeLoading(true);
                updateBuyButtonUI();
                AveDialogUtils.showToast(msg);
            }

            @Override
            public void onSuccess(String data) {
                JSONObject json = JSON.parseObject(data);
                if (json.getIntValue("status") == 0) {
                    // After the approval is sent, polling only restores the trade button once the
                    // server reports that no approval is needed. The order itself is placed by a
                    // later tap.
                    startLoopRequestForApprove(true);
                } else {
                    setTradeLoading(true);
                    AveDialogUtils.showToast(json.getString("msg"));
                }
            }
        });
    }

    // Polls every 3s for 9s: either the approval state or the current balance
    public final void startLoopRequestForApprove(boolean isApproving) {
        // Nothing is started once the activity can no longer run or the fragment is detached, so
        // the timer cannot reach views that are gone.
        if (!AveAppUtils.isActivityRunnable(activity) || isDetached()) {
            return;
        }
        cancelRequestInterval();
        int count = 9;
        // A 9000 ms timer ticking every 3000 ms, which gives about three checks. onTick does the
        // work and onFinish does nothing.
        balanceCountDown = new CountDownTimer(count * 1000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // While approving, each tick asks whether approval is still needed. After a sent
                // trade, each tick reloads the balance of the token being spent.
                if (isApproving) {
                    requestApprove();
                } else {
                    loadTokenBalance(isBuy ? openCoinInfo : tradeCoinInfo, false);
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    void requestCreateAndCommitOrder(String amount) {
        // Watch-only wallets cannot sign, so only a toast is shown.
        if (!WalletConfig.isObserveWallet(walletInfo)) {
            setTradeLoading(false);
            HashMap<String, Object> buildSwapParams = buildSwapParams(amount);
            String url;
            // The endpoint depends on chain family and mode: Solana limit or market, EVM limit or
            // market. sendSwapTx picks the matching send endpoint.
            if (WalletConfig.isSolWallet(tradeCoinInfo.chain)) {
                url = isBundle() ? "/v1/swap/createLimitTx" : "/v1/swap/createSolTx";
            } else {
                url = isBundle() ? "/v1/swap/createEvmLimitTx" : "/v1/swap/createEvmOrder";
            }
            OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.aveSwapUrl + url, buildSwapParams, new HttpResponseCallback<String>() {
                @Override
                public void onError(int code, String msg) {
                    setTradeLoading(true);
                    AveDialogUtils.showToast(msg);
                }

                @Override
                public void onSuccess(String data) {
                    // The server's create response, including its txContent, is passed on to be
                    // signed and sent back.
                    sendSwapTx(data);
                }
            });
        } else {
            AveDialogUtils.showToast(R.string.please_import_or_create_wallet);
        }
    }


    private void sendSwapTx(String data) {
        // The create response is reused as the send body: the signature is added to it and the
        // whole map is posted back.
        JSONObject json = JSON.parseObject(data);
        String txSigParams = json.getString("txContent");
        if (WalletConfig.isSolWallet(tradeCoinInfo.chain)) {
            String sign = SolTransactionHelper.signMessageForSwap(activity, txSigParams);
            json.put("signature", sign);
        } else if (isBundle()) {
            String pay = isBuy ? openCoinInfo.token : tradeCoinInfo.token;
            String sign;
            // An EVM limit order paid with the main token is signed as a transaction. Otherwise
            // txContent is read as hex bytes and signed as a message.
            if (BalanceUtils.isMainToken(pay, openCoinInfo.chain)) {
                sign = DAppSwapUtils.signSwap(activity, txSigParams);
            } else {
                byte[] messageSig = Numeric.hexStringToByteArray(txSigParams);
                sign = DAppSwapUtils.signWithWeb3j(activity, messageSig, true);
            }
            json.put("signature", sign);
        } else {
            String sign = DAppSwapUtils.signSwap(activity, txSigParams);
            // EVM market orders send the signed transaction under "signedTx"; the other paths use
            // "signature".
            String signTxKey = "signedTx";
            json.put(signTxKey, sign);
        }
        String url;
        if (WalletConfig.isSolWallet(tradeCoinInfo.chain)) {
            url = isBundle() ? "/v1/swap/sendLimitTx" : "/v1/swap/sendSolTx";
        } else {
            url = isBundle() ? "/v1/swap/sendEvmLimitTx" : "/v1/swap/sendEvmOrder";
        }
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.aveSwapUrl + url, (HashMap<String, Object>) json.getInnerMap(), new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                setTradeLoading(true);
                AveDialogUtils.showToast(msg);
            }

            @Override
            public void onSuccess(String data) {
                setTradeLoading(true);
                // The input is cleared only while the fragment is still attached, because the
                // reply can arrive after the sheet has closed.
                if (isAdded()) {
                    clearAmountInput();
                }
                AveDialogUtils.showToast(R.string.transaction_committed);
                // A new limit order also asks the hosting market screen to refresh its swap data,
                // as long as that activity and fragment are still alive.
                if (isBundle() && activity instanceof MarketActivity && !activity.isDestroyed()) {
                    Fragment marketFragment = ((MarketActivity) activity).getMarketFragment();
                    if (marketFragment instanceof MarketFragment && marketFragment.isAdded()) {
                        ((MarketFragment) marketFragment).refreshSwapData(false);
                    }
                }
                // Polls the balance afterwards, so the available amount updates as the trade
                // settles.
                startLoopRequestForApprove(false);
            }
        });
    }


    public void showTradingSettingsDialog() {
        // The dialog works on local copies of the selections; the fields are changed only by
        // confirm, except for the MEV switch, which takes effect at once.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ave_swap_settings, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        TextView tvOne = view.findViewById(R.id.tv_slippage_index_one);
        TextView tvTwo = view.findViewById(R.id.tv_slippage_index_two);
        TextView tvThree = view.findViewById(R.id.tv_slippage_index_three);
        EditText edtCustom = view.findViewById(R.id.edt_slippage_index_custom);
        CheckBox cbAuto = view.findViewById(R.id.cb_dialog_auto_slippage);
        TextView tvGasIndexOne = view.findViewById(R.id.tv_gas_index_one);
        TextView tvGasIndexTwo = view.findViewById(R.id.tv_gas_index_two);
        TextView tvGasIndexThree = view.findViewById(R.id.tv_gas_index_three);
        EditText edtGasFeeCustom = view.findViewById(R.id.edt_gas_fee_custom);
        TextView tvGasValueOne = view.findViewById(R.id.tv_gas_value_one);
        TextView tvGasValueTwo = view.findViewById(R.id.tv_gas_value_two);
        TextView tvGasValueThree = view.findViewById(R.id.tv_gas_value_three);

        TextView tv_priority_index_one = view.findViewById(R.id.tv_priority_index_one);
        TextView tv_priority_index_two = view.findViewById(R.id.tv_priority_index_two);
        TextView tv_priority_index_three = view.findViewById(R.id.tv_priority_index_three);
        final EditText edt_priority_fee_custom = view.findViewById(R.id.edt_priority_fee_custom);


        view.findViewById(R.id.ll_slippage_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveDialogUtils.showCommonTipsDialog(activity, getString(R.string.slippage_title), getString(R.string.slippage_desc), null);
            }
        });

        view.findViewById(R.id.ll_priority_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveDialogUtils.showCommonTipsDialog(activity, getString(R.string.priority_fee), getString(R.string.bot_trade_gas_tips), null);
            }
        });

        tvOne.setText(String.valueOf(slippageArray[0]));
        tvTwo.setText(String.valueOf(slippageArray[1]));
        tvThree.setText(String.valueOf(slippageArray[2]));
        // EVM presets are shown as an extra tip in Gwei, each with its estimated dollar cost.
        tvGasIndexOne.setText("+" + evmGasesArray[0] + " Gwei");
        tvGasIndexTwo.setText("+" + evmGasesArray[1] + " Gwei");
        tvGasIndexThree.setText("+" + evmGasesArray[2] + " Gwei");

        tvGasValueOne.setText(buildGasCostPrice(evmGasesArray[0]));
        tvGasValueTwo.setText(buildGasCostPrice(evmGasesArray[1]));
        tvGasValueThree.setText(buildGasCostPrice(evmGasesArray[2]));

        tv_priority_index_one.setText(solanaFeeArray[0] + " SOL");
        tv_priority_index_two.setText(solanaFeeArray[1] + " SOL");
        tv_priority_index_three.setText(solanaFeeArray[2] + " SOL");

        List<View> views = new ArrayList<>();
        views.add(tvOne);
        views.add(tvTwo);
        views.add(tvThree);
        // One-element arrays let the anonymous listeners below change the selection. Positions 0
        // to 2 are presets and position 3 is the custom field.
        int[] clickPosition = {0};
        // Slippage is matched to a preset by exact value. For example, 9 selects the middle
        // preset, while 7.5 selects custom and puts "7.5" in the field.
        if (slippage == slippageArray[0]) {
            clickPosition[0] = 0;
        } else if (slippage == slippageArray[1]) {
            clickPosition[0] = 1;
        } else if (slippage == slippageArray[2]) {
            clickPosition[0] = 2;
        } else {
            clickPosition[0] = 3;
            edtCustom.setText(slippage + "");
        }
        // With auto slippage on, the presets and custom field are disabled and none is
        // highlighted.
        cbAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tvOne.setEnabled(!isChecked);
                tvTwo.setEnabled(!isChecked);
                tvThree.setEnabled(!isChecked);
                edtCustom.setEnabled(!isChecked);
                highlightPriorityOption(!isChecked, clickPosition[0], views);
            }
        });
        cbAuto.setChecked(autoSlippage);

        // setChecked fires the listener only when the state actually changes, so the highlight is
        // also applied here directly.
        highlightPriorityOption(!autoSlippage, clickPosition[0], views);


        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPosition[0] = 0;
                highlightPriorityOption(true, clickPosition[0], views);
            }
        });

        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPosition[0] = 1;
                highlightPriorityOption(true, clickPosition[0], views);
            }
        });

        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPosition[0] = 2;
                highlightPriorityOption(true, clickPosition[0], views);
            }
        });
        edtCustom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the custom field selects position 3. Returning false lets the field
                // still take focus and show the keyboard.
                clickPosition[0] = 3;
                highlightPriorityOption(true, clickPosition[0], views);
                return false;
            }

        });

        View ll_gas_settings = view.findViewById(R.id.ll_gas_settings);
        // Gas settings are shown only when the pay token's chain is EVM, and priority fees only on
        // Solana wallet chains.
        if (!AveAppUtils.isEvmConfigChain(openCoinInfo.chain)) {
            ll_gas_settings.setVisibility(View.GONE);
        }
        View ll_priority_settings = view.findViewById(R.id.ll_priority_settings);
        if (!WalletConfig.isSolWallet(openCoinInfo.chain)) {
            ll_priority_settings.setVisibility(View.GONE);
        }
        List<View> gasFeeViews = new ArrayList<>();
        gasFeeViews.add(tvGasIndexOne);
        gasFeeViews.add(tvGasIndexTwo);
        gasFeeViews.add(tvGasIndexThree);
        int[] gasFeePosition = {0};
        // Picks the gas preset matching the current tip; any other value shows as custom.
        if (gasFee == evmGasesArray[0]) {
            gasFeePosition[0] = 0;
        } else if (gasFee == evmGasesArray[1]) {
            gasFeePosition[0] = 1;
        } else if (gasFee == evmGasesArray[2]) {
            gasFeePosition[0] = 2;
        } else {
            gasFeePosition[0] = 3;
            edtGasFeeCustom.setText(gasFee + "");
        }
        highlightGasOption(gasFeePosition[0], gasFeeViews);

        ((View) tvGasIndexOne.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gasFeePosition[0] = 0;
                highlightGasOption(gasFeePosition[0], gasFeeViews);
            }
        });

        ((View) tvGasIndexTwo.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gasFeePosition[0] = 1;
                highlightGasOption(gasFeePosition[0], gasFeeViews);
            }
        });
        ((View) tvGasIndexThree.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gasFeePosition[0] = 2;
                highlightGasOption(gasFeePosition[0], gasFeeViews);
            }
        });
        edtGasFeeCustom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gasFeePosition[0] = 3;
                highlightGasOption(gasFeePosition[0], gasFeeViews);
                return false;
            }
        });

        List<View> priorityFeeViews = new ArrayList<>();
        priorityFeeViews.add(tv_priority_index_one);
        priorityFeeViews.add(tv_priority_index_two);
        priorityFeeViews.add(tv_priority_index_three);
        int[] priorityFeePosition = {0};
        // The Solana fee is matched the same way, against the presets for the current MEV state,
        // and a custom value is shown in plain notation.
        if (solanaGasFee == solanaFeeArray[0]) {
            priorityFeePosition[0] = 0;
        } else if (solanaGasFee == solanaFeeArray[1]) {
            priorityFeePosition[0] = 1;
        } else if (solanaGasFee == solanaFeeArray[2]) {
            priorityFeePosition[0] = 2;
        } else {
            priorityFeePosition[0] = 3;
            edt_priority_fee_custom.setText(BigDecimal.valueOf(solanaGasFee).toPlainString());
        }
        highlightGasOption(priorityFeePosition[0], priorityFeeViews);

        ((View) tv_priority_index_one.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priorityFeePosition[0] = 0;
                highlightGasOption(priorityFeePosition[0], priorityFeeViews);
            }
        });

        ((View) tv_priority_index_two.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priorityFeePosition[0] = 1;
                highlightGasOption(priorityFeePosition[0], priorityFeeViews);
            }
        });
        ((View) tv_priority_index_three.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priorityFeePosition[0] = 2;
                highlightGasOption(priorityFeePosition[0], priorityFeeViews);
            }
        });
        edt_priority_fee_custom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                priorityFeePosition[0] = 3;
                highlightGasOption(priorityFeePosition[0], priorityFeeViews);
                return false;
            }
        });

        View rlMevParent = view.findViewById(R.id.rl_mev_parent);
        // On "base" the whole MEV row is hidden.
        rlMevParent.setVisibility(supportsMev() ? View.VISIBLE : View.GONE);
        Switch mevProtectSwitch = view.findViewById(R.id.switch_mev_protection);
        mevProtectSwitch.setChecked(isMevProtectOn);
        mevProtectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes protection immediately, even if the dialog is later closed without
                // confirm; it is persisted only by confirm.
                isMevProtectOn = isChecked;
                edtCustom.setText("");
                // Flipping MEV resets slippage to the matching default: position 2 (20) when on,
                // position 1 (9) when off. Both fee sections switch to their MEV or plain presets
                // with the middle one selected.
                clickPosition[0] = isChecked ? 2 : 1;
                highlightPriorityOption(!cbAuto.isChecked(), clickPosition[0], views);
                if (WalletConfig.isSolWallet(tradeCoinInfo.chain)) {
                    solanaFeeArray = isMevProtectOn ? solanaFeePresetsMev : solanaFeePresets;
                    tv_priority_index_one.setText(solanaFeeArray[0] + " SOL");
                    tv_priority_index_two.setText(solanaFeeArray[1] + " SOL");
                    tv_priority_index_three.setText(solanaFeeArray[2] + " SOL");

                    edt_priority_fee_custom.setText("");
                    priorityFeePosition[0] = 1;
                    highlightGasOption(priorityFeePosition[0], priorityFeeViews);
                }
                if (AveAppUtils.isEvmConfigChain(tradeCoinInfo.chain)) {
                    evmGasesArray = isMevProtectOn ? evmGasPresetsMev : evmGasPresets;
                    tvGasIndexOne.setText("+" + evmGasesArray[0] + " Gwei");
                    tvGasIndexTwo.setText("+" + evmGasesArray[1] + " Gwei");
                    tvGasIndexThree.setText("+" + evmGasesArray[2] + " Gwei");

                    tvGasValueOne.setText(buildGasCostPrice(evmGasesArray[0]));
                    tvGasValueTwo.setText(buildGasCostPrice(evmGasesArray[1]));
                    tvGasValueThree.setText(buildGasCostPrice(evmGasesArray[2]));

                    edtGasFeeCustom.setText("");
                    gasFeePosition[0] = 1;
                    highlightGasOption(gasFeePosition[0], gasFeeViews);
                }
                setMevSwitch(isChecked);

            }
        });

        View ivMevNotSupportedPlace = view.findViewById(R.id.iv_mev_not_supported_place);
        ivMevNotSupportedPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveDialogUtils.showToast(R.string.mev_closed_tips);
            }
        });
        // When bundles are unavailable on Solana, the switch is replaced by an icon that shows a
        // toast. Unchecking it runs the listener above, which turns protection off and resets the
        // presets.
        if (WalletConfig.isSolWallet(tradeCoinInfo.chain) && !bundleAvailable) {
            mevProtectSwitch.setVisibility(View.GONE);
            ivMevNotSupportedPlace.setVisibility(View.VISIBLE);
            mevProtectSwitch.setChecked(false);
        } else {
            mevProtectSwitch.setVisibility(View.VISIBLE);
            ivMevNotSupportedPlace.setVisibility(View.GONE);
        }


        EditText edt_fast_trade_custom_one = view.findViewById(R.id.edt_fast_trade_custom_one);
        EditText edt_fast_trade_custom_two = view.findViewById(R.id.edt_fast_trade_custom_two);
        EditText edt_fast_trade_custom_three = view.findViewById(R.id.edt_fast_trade_custom_three);
        EditText edt_fast_trade_custom_four = view.findViewById(R.id.edt_fast_trade_custom_four);

        // The quick amounts are edited in pay-token units, as the label says.
        edt_fast_trade_custom_one.setText(BigDecimal.valueOf(amountArray[0]).toPlainString());
        edt_fast_trade_custom_two.setText(BigDecimal.valueOf(amountArray[1]).toPlainString());
        edt_fast_trade_custom_three.setText(BigDecimal.valueOf(amountArray[2]).toPlainString());
        edt_fast_trade_custom_four.setText(BigDecimal.valueOf(amountArray[3]).toPlainString());
        TextView tvFastTradeAmountLabel = view.findViewById(R.id.tv_fast_trade_amount_label);
        tvFastTradeAmountLabel.setText("(" + openCoinInfo.symbol + ")");


        view.findViewById(R.id.iv_close).setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoSlippage = cbAuto.isChecked();
                // Position 3 means the custom field. A custom slippage must be a number below 100
                // in absolute value, and this is checked before anything is applied.
                if (clickPosition[0] == 3) {
                    String slip = edtCustom.getText().toString();
                    if (!AveStringUtils.isDouble(slip) || Math.abs(Double.parseDouble(slip)) >= 100) {
                        AveDialogUtils.showToast(R.string.slippage_limit_tips);
                        return;
                    }
                }
                // A section's values are read only when it is visible, so hidden sections leave
                // their fields and saved preferences as they were.
                boolean gasSettings = ll_gas_settings.getVisibility() == View.VISIBLE;
                if (gasSettings && gasFeePosition[0] == 3) {
                    // A non-numeric custom gas or priority fee makes confirm return silently, with
                    // no toast.
                    if (!AveStringUtils.isDouble(edtGasFeeCustom.getText().toString())) {
                        return;
                    }
                }
                boolean prioritySetting = ll_priority_settings.getVisibility() == View.VISIBLE;
                if (prioritySetting && priorityFeePosition[0] == 3) {
                    if (!AveStringUtils.isDouble(edt_priority_fee_custom.getText().toString())) {
                        return;
                    }
                }
                // If any of the four quick amounts is not a number, confirm does nothing at all and
                // no setting is applied. The dialog also stays open.
                if (AveStringUtils.isDouble(edt_fast_trade_custom_one.getText().toString())
                        && AveStringUtils.isDouble(edt_fast_trade_custom_two.getText().toString())
                        && AveStringUtils.isDouble(edt_fast_trade_custom_three.getText().toString())
                        && AveStringUtils.isDouble(edt_fast_trade_custom_four.getText().toString())) {
                    if (clickPosition[0] == 0) {
                        slippage = slippageArray[0];
                    } else if (clickPosition[0] == 1) {
                        slippage = slippageArray[1];
                    } else if (clickPosition[0] == 2) {
                        slippage = slippageArray[2];
                    } else {
                        // The custom value has already been checked to be numeric and below 100 in
                        // absolute value.
                        slippage = Float.parseFloat(edtCustom.getText().toString());
                    }
                    if (gasSettings) {
                        if (gasFeePosition[0] == 0) {
                            gasFee = evmGasesArray[0];
                        } else if (gasFeePosition[0] == 1) {
                            gasFee = evmGasesArray[1];
                        } else if (gasFeePosition[0] == 2) {
                            gasFee = evmGasesArray[2];
                        } else {
                            gasFee = Double.parseDouble(edtGasFeeCustom.getText().toString());
                        }
                        // The fee label is refreshed as soon as a fee changes.
                        refreshFeeText();
                    }
                    if (prioritySetting) {
                        if (priorityFeePosition[0] == 0) {
                            solanaGasFee = solanaFeeArray[0];
                        } else if (priorityFeePosition[0] == 1) {
                            solanaGasFee = solanaFeeArray[1];
                        } else if (priorityFeePosition[0] == 2) {
                            solanaGasFee = solanaFeeArray[2];
                        } else {
                            solanaGasFee = Double.parseDouble(edt_priority_fee_custom.getText().toString());
                        }
                        refreshFeeText();
                    }

                    // The new quick amounts overwrite amountArray in place. updatePercentButtonUI
                    // then relabels the buttons and re-applies any checked one.
                    amountArray[0] = Double.valueOf(edt_fast_trade_custom_one.getText().toString());
                    amountArray[1] = Double.valueOf(edt_fast_trade_custom_two.getText().toString());
                    amountArray[2] = Double.valueOf(edt_fast_trade_custom_three.getText().toString());
                    amountArray[3] = Double.valueOf(edt_fast_trade_custom_four.getText().toString());
                    updatePercentButtonUI();
                    // Persisted only after all inputs are valid, so preferences never hold a
                    // partial set of changes.
                    saveCacheOnceTrades(gasSettings, prioritySetting);
                    dialog.dismiss();
                }
            }
        });
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(layoutParams);
    }

    public final void highlightPriorityOption(boolean isCustomPriority, int i, List<View> views) {
        // Colors the parent of the chosen label only when the flag is true. Position 3 (custom)
        // and auto slippage leave all three plain.
        for (int j = 0; j < views.size(); j++) {
            TextView textView = (TextView) views.get(j);
            View cvSpeed = (View) textView.getParent();
            cvSpeed.setBackground(getResources().getDrawable(isCustomPriority && i == j ? R.drawable.shape_bot_trade_speed_checked : R.drawable.shape_gray_round_border));
        }
    }

    private void highlightGasOption(int gasClickPosition, List<View> gasViews) {
        // Same as highlightPriorityOption without the flag; position 3 leaves all three plain.
        for (int i = 0; i < gasViews.size(); i++) {
            TextView textView = (TextView) gasViews.get(i);
            View cvSpeed = (View) textView.getParent();
            cvSpeed.setBackground(getResources().getDrawable(gasClickPosition == i ? R.drawable.shape_bot_trade_speed_checked : R.drawable.shape_gray_round_border));
        }
    }


    /**
     * Quick amounts are stored per pay token address in one JSON object, and read back as Double[]
     * by updateDefaultAmount. Fees are stored as plain decimal strings, which initAveSwapKlineUI
     * parses with BigDecimal. Any failure is swallowed.
     */
    public final void saveCacheOnceTrades(boolean hasGasSettingsView, boolean hasPriorityFeeSettingsView) {
        try {
            SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(activity);
            sp.saveFloat("ave_swap_slippage_value", slippage);
            sp.saveBoolean("ave_swap_auto_slippage", autoSlippage);
            sp.saveBoolean("ave_swap_mev_switch", isMevProtectOn);
            // The gas and priority fee are each saved only when their section was visible, so one
            // chain's session does not overwrite the other chain's saved fee.
            if (hasGasSettingsView) {
                sp.saveString("ave_swap_gas_value", BigDecimal.valueOf(gasFee).toPlainString());
            }
            if (hasPriorityFeeSettingsView) {
                sp.saveString("ave_swap_priority_fee", BigDecimal.valueOf(solanaGasFee).toPlainString());
            }
            // Existing entries for other pay tokens are kept, and only this token's four amounts
            // are replaced.
            if (sp.contains("ave_swap_one_key_amounts")) {
                JSONObject cacheJson = JSON.parseObject(sp.getString("ave_swap_one_key_amounts"));
                cacheJson.put(openCoinInfo.token, amountArray);
                sp.saveString("ave_swap_one_key_amounts", JSON.toJSONString(cacheJson));
            } else {
                HashMap<String, double[]> cacheMap = new HashMap<>();
                cacheMap.put(openCoinInfo.token, amountArray);
                sp.saveString("ave_swap_one_key_amounts", JSON.toJSONString(cacheMap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showRiskTips(View v) {
        // A popup under the tapped name that closes on an outside touch.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_token_search_balance_risk_tips, null);
        PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(v);
    }

    // Estimated USD cost of (base gas price + extra tip in Gwei) * gas limit * native token price
    private String buildGasCostPrice(double gwei) {
        // For example, base 3 Gwei + tip 1 Gwei = 4 Gwei = 0.000000004 of the native unit; ×
        // 200000 gas = 0.0008; × price 3000 = "≈$2.4". Until both price and base gas are known,
        // "--" is shown.
        if (solanaPrice != 0.0 && gasPrice != null) {
            BigInteger totalWei = gasPrice.add(Convert.toWei(String.valueOf(gwei), Convert.Unit.GWEI).toBigInteger());
            double cost = Convert.fromWei(totalWei.toString(), Convert.Unit.ETHER).doubleValue() * gas.doubleValue() * solanaPrice;
            return "≈$" + PriceUtil.formatVol(cost, 4);
        }
        return "--";
    }

    void refreshFeeText() {
        // Network callbacks call this after the sheet may have closed, so an unattached fragment
        // is skipped to avoid getString failing.
        if (!isAdded()) {
            return;
        }
        if (WalletConfig.isSolWallet(tradeCoinInfo.chain)) {
            tvGasFee.setText(BigDecimal.valueOf(solanaGasFee).stripTrailingZeros().toPlainString() + " SOL");
        }
        // Shows "auto" while auto slippage is on, otherwise the percent value, for example "9.0%".
        tvSlippageValue.setText(autoSlippage ? getString(R.string.auto) : slippage + "%");
        if (WalletConfig.isSolWallet(tradeCoinInfo.chain)) {
            tvGasFee.setText(solanaGasFee + " SOL");
        } else {
            if (solanaPrice != 0.0 && gasPrice != null) {
                // The label shows the total Gwei (base plus tip), for example "4 Gwei ≈$2.4", with
                // the dollar part starting at "≈" drawn in light gray.
                BigDecimal gwei = Convert.fromWei(gasPrice.toString(), Convert.Unit.GWEI).add(BigDecimal.valueOf(gasFee));
                String priceText = gwei.stripTrailingZeros().toPlainString() + " Gwei " + buildGasCostPrice(gasFee);
                SpannableString spannableString = new SpannableString(priceText);
                int index = priceText.indexOf("≈");
                spannableString.setSpan(new ForegroundColorSpan(activity.getColor(R.color.text_color_gray_light)), index, priceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvGasFee.setText(spannableString);
            } else {
                tvGasFee.setText("--");
            }
        }
    }

    public final void setMevSwitch(boolean isChecked) {
        // Outside "base" this sets the flag and the on/off label. On "base" protection is forced
        // off and the label is hidden, whatever is passed in.
        if (supportsMev()) {
            isMevProtectOn = isChecked;
            tvMEVProtection.setText(isChecked ? R.string.mev_on : R.string.mev_off);
        } else {
            isMevProtectOn = false;
            tvMEVProtection.setVisibility(View.GONE);
        }
    }

    /**
     * 获取估计金额
     */
    private void requestEstimateAmount(String amount) {
        HashMap<String, Object> amountInParams = new HashMap<>();
        amountInParams.put("chain", tradeCoinInfo.chain);
        // The amount is scaled to base units of the token being spent and truncated. For example,
        // "0.5" with 18 decimals gives 500000000000000000, and "1.0000000001" with 9 decimals
        // gives 1000000000.
        String inAmount = new BigDecimal(amount).multiply(BigDecimal.TEN.pow(isBuy ? openCoinInfo.decimals : tradeCoinInfo.decimals)).toBigInteger().toString();
        amountInParams.put("inAmount", inAmount);
        if (isBundle()) {
            String limitPrice = limitPriceEdt.getText().toString();
            amountInParams.put("limitPrice", limitPrice);
        }


        String inToken = isBuy ? openCoinInfo.token : tradeCoinInfo.token;
        amountInParams.put("inTokenAddress", inToken);
        String outToken = isBuy ? tradeCoinInfo.token : openCoinInfo.token;
        amountInParams.put("outTokenAddress", outToken);
        // swapType: buy at market 1, sell at market 2, buy limit 3, sell limit 4. buildSwapParams
        // uses the same mapping.
        int swapType = isBuy ? (isBundle() ? 3 : 1) : (isBundle() ? 4 : 2);
        amountInParams.put("swapType", swapType);
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.aveSwapUrl + "/v1/swap/getAmountOut", amountInParams, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(String data) {
                String currentInputAmount = edtAmount.getText().toString();
                // A reply for an amount that has since been edited is dropped, so only the current
                // input's estimate is shown.
                if (currentInputAmount.equals(amount)) {
                    JSONObject json = JSON.parseObject(data);
                    String estimateOut = json.getString("estimateOut");
                    int decimals = isBuy ? tradeCoinInfo.decimals : openCoinInfo.decimals;
                    // estimateOut comes in base units of the token received. For example,
                    // "123450000" with 6 decimals shows "≈123.45".
                    BigDecimal bigDecimal = (new BigDecimal(estimateOut)).divide(BigDecimal.TEN.pow(decimals));
                    tvReceiveAmount.setText("≈" + bigDecimal.toPlainString());
                }

            }
        });
    }

    public final void loadTokenBalance(CoinInfo coinInfo, boolean isLoading) {
        if (isLoading) {
            // isLoading clears the label first. Polling passes false, so the old value stays
            // visible until the new one arrives.
            availableBalance.setText("--");
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("chain", walletInfo.chainDefault);
        params.put("creatorAddress", walletInfo.getAddress());
        params.put("tokens", new String[]{coinInfo.token});
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.aveSwapUrl + "/v1/swap/getBalances", params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                AveDialogUtils.showToast(code + ": " + msg);
            }

            @Override
            public void onSuccess(String data) {
                // The reply is dropped if the side or pay token changed while it was in flight, so
                // one token's balance never appears under another.
                if (isBuy && !coinInfo.token.equals(openCoinInfo.token)) {
                    return;
                }
                if (!isBuy && !coinInfo.token.equals(tradeCoinInfo.token)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(data);
                int status = jsonObject.getIntValue("status");
                if (status == 0) {
                    JSONArray tokens = jsonObject.getJSONArray("tokens");
                    if (tokens != null && !tokens.isEmpty()) {
                        for (Object token : tokens) {
                            JSONObject coinJson = (JSONObject) token;
                            String tokenAddress = coinJson.getString("token");
                            // Addresses are compared case-insensitively. The match writes balance
                            // and decimals into the shared CoinInfo that the balance checks and
                            // percent buttons read.
                            if (coinInfo.token.equalsIgnoreCase(tokenAddress)) {
                                coinInfo.value_decimal = coinJson.getString("balance");
                                coinInfo.amount = Double.parseDouble(coinInfo.value_decimal);
                                coinInfo.decimals = coinJson.getIntValue("decimals");
                                break;
                            }
                        }
                    } else {
                        // An empty token list is taken as a zero balance.
                        coinInfo.amount = 0;
                        coinInfo.value_decimal = "0";
                    }
                    availableBalance.setText(PriceUtil.formatPrice(coinInfo.amount, 6) + " " + coinInfo.symbol);
                } else {
                    AveDialogUtils.showToast(data);
                }

            }
        });
    }


    public final void getState(OnRequestCallback callback) {
        // Returns its result only through bundleAvailable and the callback flag. The callback may
        // be null.
        OkHttpClientManager.getInstance().requestByGet(activity, AveHttpConstant.botApiUrl + "/swap/getBundleAvailable", new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                AveLogUtils.printInfo(msg);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                } else {
                    JSONObject json = JSON.parseObject(data);
                    // Only a non-empty reply updates the flag; an error or empty body leaves its
                    // last value.
                    bundleAvailable = json.getBoolean("data");
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            }
        });
    }

    private void requestGasesPrice() {
        // Gas tips are fetched once, when the sheet opens. An empty body or an error changes
        // nothing.
        OkHttpClientManager.getInstance().requestByGet(activity, AveHttpConstant.aveSwapUrl + "/v1/swap/getGasTip", new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                AveLogUtils.printInfo(msg);
            }

            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSONArray gases = JSON.parseArray(data);
                applyGasSettings(gases);
                refreshFeeText();
            }
        });
    }

    public final void requestApprove() {
        // Unlike the first check, which asks for ten times the balance, the poll asks for the
        // plain balance. When the server says no approval is needed, the button is restored.
        HashMap<String, Object> approveMap = buildSwapParams(String.valueOf(isBuy ? openCoinInfo.amount : tradeCoinInfo.amount));
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.aveSwapUrl + "/v1/swap/createApproveTx", approveMap, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(String data) {
                JSONObject json = JSON.parseObject(data);
                if (json.getIntValue("status") == 0 && !json.getBoolean("needApprove")) {
                    setTradeLoading(true);
                    updateBuyButtonUI();
                }
            }
        });
    }

    public final void applyGasSettings(JSONArray gases) {
        // An empty or missing list changes nothing. Each entry's low, average and high values are
        // written into the preset arrays for its chain and MEV flag.
        if (gases != null && !gases.isEmpty()) {
            List<JSONObject> gasJsonList = gases.toJavaList(JSONObject.class);
            for (JSONObject gasJson : gasJsonList) {
                String chain = gasJson.getString("chain");
                boolean isMev = gasJson.getBoolean("mev");
                // An entry for the pay token's chain is converted from wei to Gwei and also
                // supplies the gas limit.
                if (chain.equals(openCoinInfo.chain)) {
                    double low = Convert.fromWei(gasJson.getString("low"), Convert.Unit.GWEI).doubleValue();
                    double average = Convert.fromWei(gasJson.getString("average"), Convert.Unit.GWEI).doubleValue();
                    double high = Convert.fromWei(gasJson.getString("high"), Convert.Unit.GWEI).doubleValue();
                    gas = gasJson.getBigInteger("gasLimit");

                    if (isMev) {
                        evmGasPresetsMev[0] = low;
                        evmGasPresetsMev[1] = average;
                        evmGasPresetsMev[2] = high;
                    } else {
                        evmGasPresets[0] = low;
                        evmGasPresets[1] = average;
                        evmGasPresets[2] = high;
                    }
                } else if (chain.equals("solana")) {
                    // A "solana" entry is divided by 10^9 to get SOL. For example, "2000000"
                    // becomes 0.002.
                    double low = new BigDecimal(gasJson.getString("low")).divide(BigDecimal.TEN.pow(9)).doubleValue();
                    double average = new BigDecimal(gasJson.getString("average")).divide(BigDecimal.TEN.pow(9)).doubleValue();
                    double high = new BigDecimal(gasJson.getString("high")).divide(BigDecimal.TEN.pow(9)).doubleValue();

                    if (isMev) {
                        solanaFeePresetsMev[0] = low;
                        solanaFeePresetsMev[1] = average;
                        solanaFeePresetsMev[2] = high;
                    } else {
                        solanaFeePresets[0] = low;
                        solanaFeePresets[1] = average;
                        solanaFeePresets[2] = high;
                    }
                }
            }
            // Fees that are still unset (0) take the middle preset for the current MEV state. Fees
            // loaded from preferences are kept.
            if (gasFee == 0) {
                gasFee = isMevProtectOn ? evmGasPresetsMev[1] : evmGasPresets[1];
            }
            if (solanaGasFee == 0) {
                solanaGasFee = isMevProtectOn ? solanaFeePresetsMev[1] : solanaFeePresets[1];
            }
            refreshFeeText();
        }
    }

    private void loadTokenPrice() {
        // The price is requested for the pay chain's main token, identified as "address-chain".
        String inData = AveAppUtils.parseMainTokenAddress(openCoinInfo.chain) + "-" + openCoinInfo.chain;

        ArrayList<String> currency = new ArrayList<>();
        currency.add(inData);

        HashMap<String, Object> params = new HashMap<>();
        params.put("token_ids", currency);
        OkHttpClientManager.getInstance().requestByPost(activity, "/v2/tokens/price4h5", params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(data);
                if (jsonObject.getIntValue("code") == 200) {
                    JSONArray array = jsonObject.getJSONArray("data");
                    if (array != null && !array.isEmpty()) {

                        for (Object o : array) {
                            JSONObject object = (JSONObject)o;
                            String token_id = object.getString("token_id");
                            double usd_price = object.getDoubleValue("usd_price");
                            // The first entry with a matching id and a non-zero price is used; a
                            // zero price is skipped.
                            if (usd_price != 0 && inData.equals(token_id)) {
                                solanaPrice = usd_price;
                                refreshFeeText();
                                return;
                            }
                        }

                    }
                }

            }
        });

    }

    public void refresh() {
        // Posted to the UI thread because the balance code touches views and may be triggered from
        // another thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadTokenBalance(isBuy ? openCoinInfo : tradeCoinInfo, false);
            }
        });
    }

    public void refreshApproveFromPush() {
        // Restores an idle trade button when an approval result arrives from a push, without
        // waiting for polling.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTradeLoading(true);
                updateBuyButtonUI();
            }
        });
    }

    public final HashMap<String, Object> buildSwapParams(String amount) {
        // Builds the body shared by the approval and create requests, including tokens, amount,
        // mode and fees, from the current fields.
        HashMap<String, Object> params = new HashMap<>();
        params.put("chain", tradeCoinInfo.chain);
        params.put("creatorAddress", walletInfo.getAddress());
        // The amount is scaled and truncated like the estimate: "2" with 6 decimals becomes
        // "2000000".
        amount = new BigDecimal(amount).multiply(BigDecimal.TEN.pow(isBuy ? openCoinInfo.decimals : tradeCoinInfo.decimals)).toBigInteger().toString();
        params.put("inAmount", amount);
        if (isBundle()) {
            params.put("limitPrice", limitPriceEdt.getText().toString());
        }
        String inToken = isBuy ? openCoinInfo.token : tradeCoinInfo.token;
        params.put("inTokenAddress", inToken);
        String outToken = isBuy ? tradeCoinInfo.token : openCoinInfo.token;
        params.put("outTokenAddress", outToken);
        int swapType = isBuy ? (isBundle() ? 3 : 1) : (isBundle() ? 4 : 2);
        params.put("swapType", swapType);
        // Slippage is sent in hundredths of a percent: 9 becomes 900 and 7.5 becomes 750.
        params.put("slippage", Float.valueOf(slippage * 100).intValue());
        params.put("priorityFee", AveSwapOrderUtils.generatePriorityParams(tradeCoinInfo.chain, solanaGasFee, gasFee));
        params.put("useBundle", isMevProtectOn);
        params.put("autoSlippage", autoSlippage);
        return params;
    }


    // 定义自定义的回调接口
    public interface OnRequestCallback {
        /**
         * Reports whether the request succeeded. The picker callers rebuild the list either way,
         * and getState callers read bundleAvailable rather than the flag.
         */
        void onResult(boolean success);
    }
}
