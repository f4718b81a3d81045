/*
 * Presents a bottom-anchored Solana swap sheet that buys or sells tradingCoin against a selectable
 * quoteCoin, either at market or as a limit order. init reads the coin from the intent and picks
 * the quote coin, then setupViews binds the widgets, restores saved slippage, MEV and fee
 * settings, and fetches fee tips. Editing the amount or the limit price calls requestEstimate,
 * which posts to getAmountOut. Pressing trade validates the input; placeOrder then obtains a
 * transaction, and signAndSubmitOrder signs it and posts it back. A settings dialog and a token
 * dialog change the shared fields slippage, priorityFee, oneKeyAmounts and quoteCoin, which are
 * persisted to SharedPreferences.
 */
package ai.ave.platform.ui.wallet.swap;

import ai.ave.platform.R;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.AvePackageUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.ClickUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.wallet.SolTransactionHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Trade state lives in mutable fields shared by the view listeners and the HTTP callbacks.
 * setupViews must have run before any listener or request callback fires, because they read the
 * views and fields it assigns.
 */
public class AveKlineSwapActivity extends BaseActivity {

    public static final Logger logger = LoggerFactory.getLogger(AveKlineSwapActivity.class);

    @Override
    public int getLayoutId() {
        return R.layout.activity_ave_kline_swap;
    }

    //view
    public TabLayout tabLayout;
    /**
     * receiveAmountView shows "--" while there is no estimate, and "≈" plus the scaled estimate
     * after getAmountOut replies.
     */
    public TextView gasFeeView, slippageView, receiveAmountView;
    public RadioButton buyRadio, sellRadio;
    /**
     * In buy mode payTokenNameView and buyReceiveSymbolView are shown; in sell mode
     * sellTokenNameView and sellReceiveSymbolView replace them, as handleSwitchSellBuyType sets.
     */
    public TextView payTokenNameView, sellTokenNameView,
            buyReceiveSymbolView, sellReceiveSymbolView, availableBalanceView, tradeTextView;
    public RadioGroup tradeTypeGroup, amountPercentGroup;
    /**
     * The four buttons are quick-amount presets in buy mode and balance percentages in sell mode;
     * updateAmountButtons rewrites their labels and colours.
     */
    public RadioButton percentRadioOne, percentRadioTwo, percentRadioThree, percentRadioFour;

    /**
     * Visible only while an order is in flight, through setLoadingState.
     */
    public ProgressBar loadingProgress;
    public EditText amountInput, limitPriceInput;
    public Switch mevSwitch;
    /**
     * The trade button; it is disabled from the order request until the submit finishes or an
     * error returns.
     */
    public View tradeLayout;

    //默认的快速购买数量，原生币和其他币
    public final double[] nativeAmountPresets = {0.01, 0.1, 0.5, 1};
    /**
     * resetOneKeyAmounts copies nativeAmountPresets when the quote token is the native marker and
     * tokenAmountPresets otherwise; each has four entries, one per button.
     */
    public final double[] tokenAmountPresets = {5, 10, 50, 100};
    //卖出时的百分比选项
    public final int[] sellPercentOptions = {25, 50, 75, 100};
    //滑点选项
    public final int[] slippageOptions = {5, 9, 20};
    //gas费用的默认的数值
    public final double[] priorityFeeDefaults = {0.0015, 0.002, 0.004};
    //开启mev保护时gas费用的默认的数值
    public final double[] mevPriorityFeeDefaults = {0.002, 0.004, 0.006};
    //交易的币和支付的币
    public CoinInfo tradingCoin, quoteCoin;
    //买入卖出模式
    public boolean isBuyMode = true;
    //当前的账户信息
    public AveWalletInfo walletInfo;
    /**
     * Unfiltered wallet balances from loadWalletTokens; an empty search keyword copies them back
     * into searchResults.
     */
    public ArrayList walletTokens = new ArrayList<>();
    /**
     * Rows shown by WalletBalanceAdapter. Each load or search replaces the whole list, and the
     * item click indexes it directly by position.
     */
    public ArrayList searchResults = new ArrayList<>();
    /**
     * Kept in a field so applyAmountPercent can detach it while writing the input and attach the
     * same object again afterwards.
     */
    public TextWatcher amountWatcher;
    /**
     * Kept in a field so code that clears the group programmatically can detach it and reattach
     * the same listener afterwards.
     */
    public RadioGroup.OnCheckedChangeListener amountPercentListener;
    //默认快速购买的数量
    public double[] oneKeyAmounts = {5, 10, 50, 100};
    /**
     * Whole-number slippage percent. placeOrder sends it multiplied by 100, so 9 becomes 900.
     */
    public int slippage;
    /**
     * References either priorityFeeDefaults or mevPriorityFeeDefaults as an array, not a copy, so
     * values fetchGasTips writes into those arrays show up through it.
     */
    public double[] priorityFees;
    /**
     * Priority fee in SOL. Zero means unset, which lets fetchGasTips fill in the average tip;
     * placeOrder scales it by 10^9, so 0.002 is sent as 2000000.
     */
    public double priorityFee;
    //下单时是否为限价单
    private boolean pendingLimitOrder;

    @Override
    public void init(Bundle savedInstanceState) {
        // Supplies the wallet address and chainDefault used by every balance, search and order
        // request below.
        walletInfo = AveAppUtils.getAppWalletInfo(activity);
        //sol币和eth用同一个标记
        tradingCoin = (CoinInfo) getIntent().getSerializableExtra("extra_trading_coin_info");
        // An incoming token equal to this address is rewritten to the same marker initQuoteCoin
        // gives the SOL quote coin, so both sides use one identifier.
        if ("So11111111111111111111111111111111111111112".equals(tradingCoin.token)) {
            tradingCoin.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
        }
        isBuyMode = getIntent().getBooleanExtra("extra_is_buy_type", true);
        // The quote coin must exist before setupViews, which reads its symbol and token and loads
        // the one-key amounts stored under that token.
        initQuoteCoin();
        setupViews();
        //添加这个布局就不会被键盘挡住了
        View contentView = findViewById(android.R.id.content);
        // This runs on every layout pass. When the bottom of the visible frame is more than 15% of
        // the screen height above the screen's bottom, the window's y offset is set to -100, and
        // otherwise to 0. For example, with a screen of 2000 and the frame bottom at 1400, the gap
        // is 600, which is over 300. Attributes are set only when the offset changes.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int screenHeight = HardwareUtils.getScreenSize(activity)[1];

                // 检测软键盘是否弹起
                Rect visibleFrame = new Rect();
                contentView.getWindowVisibleDisplayFrame(visibleFrame);
                int visibleBottom = visibleFrame.bottom;
                double keyboardThreshold = screenHeight * 0.15;
                int offsetY = screenHeight - visibleBottom > keyboardThreshold ? -100 : 0;
                WindowManager.LayoutParams params = getWindow().getAttributes();
                if (params.y != offsetY) {
                    // 根据软键盘状态修改窗口位置
                    params.y = offsetY; // 根据需要调整这个值
                    getWindow().setAttributes(params);
                }
            }
        });
    }

    /**
     * Pump and moonshot pairs always quote in SOL. Other pairs reuse the quote coin onPause saved
     * last time; when the stored token, chain or symbol is empty, they fall back to a Solana coin
     * with symbol USDT and 6 decimals.
     */
    private void initQuoteCoin() {
        quoteCoin = new CoinInfo();
        if (!"pump".equals(tradingCoin.pair_amm) && !"moonshot".equals(tradingCoin.pair_amm)) {
            SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(activity);
            String token = preferences.getString("ave_swap_coin_token");
            String chain = preferences.getString("ave_swap_coin_chain");
            String symbol = preferences.getString("ave_swap_coin_symbol");
            int decimals = preferences.getInt("ave_swap_coin_decimal");
            if(TextUtils.isEmpty(token)||TextUtils.isEmpty(chain)||TextUtils.isEmpty(symbol)){
                //默认交易成usdt
                quoteCoin.token = "Es9vMFrzaCERmJfrF4H2FYD4KCoNkY11McCe8BenwNYB";
                quoteCoin.symbol = "USDT";
                quoteCoin.chain = "solana";
                quoteCoin.decimals = 6;
            }else{
                //存储了，使用存储的数据
                quoteCoin.token = token;
                quoteCoin.chain = chain;
                quoteCoin.symbol = symbol;
                quoteCoin.decimals = decimals;
            }

        } else {
            // Same marker the trading token is rewritten to. resetOneKeyAmounts keys the native
            // presets on it, and with 9 decimals an amount of 1 becomes 1000000000 base units.
            quoteCoin.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
            quoteCoin.symbol = "SOL";
            quoteCoin.chain = "solana";
            quoteCoin.decimals = 9;
        }
    }

    /**
     * Setting empty text fires amountWatcher, whose requestEstimate returns at once on empty
     * input. The group is then cleared with its listener detached, so no preset is applied again.
     */
    public final void resetAmountState() {
        amountInput.setText("");
        receiveAmountView.setText("--");
        updateAmountButtons();
        amountPercentGroup.setOnCheckedChangeListener(null);
        amountPercentGroup.clearCheck();
        amountPercentGroup.setOnCheckedChangeListener(amountPercentListener);
    }

    /**
     * Quotes only input that parses above zero and does not start with "."; in limit mode the
     * limit price must also be above zero. For example, "0.5" with price "0.02" passes, while
     * ".5", "0" or an empty price stop here.
     */
    public final void requestEstimate() {
        String amountText = amountInput.getText().toString();
        if (TextUtils.isEmpty(amountText)) {
            return;
        }
        if (amountText.startsWith(".")) {
            return;
        }
        if (Double.parseDouble(amountText) <= 0) {
            return;
        }
        String priceText = limitPriceInput.getText().toString();
        if (isLimitOrder() && (TextUtils.isEmpty(priceText) || Double.parseDouble(priceText) <= 0)) {
            return;
        }
        requestAmountOut(amountText);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void highlightPriorityOption(int pos, List<TextView> priorityList) {
        for (int i = 0; i < priorityList.size(); i++) {
            TextView option = priorityList.get(i);
            ((View) option.getParent()).setBackground(getResources().getDrawable(
                    pos == i ? R.drawable.shape_bot_trade_speed_checked : R.drawable.shape_gray_round_border));
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void highlightSlippageOption(int position, List<TextView> slippageList) {
        for (int i = 0; i < slippageList.size(); i++) {
            TextView option = slippageList.get(i);
            ((View) option.getParent()).setBackground(getResources().getDrawable(
                    position == i ? R.drawable.shape_bot_trade_speed_checked : R.drawable.shape_gray_round_border));
        }
    }

    /**
     * Sets the switch with its listener detached, so this programmatic change does not reset the
     * fees. It then installs a listener for user toggles. That listener swaps in the matching fee
     * array, resets slippage to 20 with MEV or 9 without, picks the middle fee (0.004 or 0.002
     * before tips arrive), then saves and relabels.
     */
    public final void setMevProtection(boolean on) {
        mevSwitch.setOnCheckedChangeListener(null);
        mevSwitch.setChecked(on);
        mevSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                priorityFees = mevSwitch.isChecked() ? mevPriorityFeeDefaults : priorityFeeDefaults;
                slippage = mevSwitch.isChecked() ? slippageOptions[2] : slippageOptions[1];
                priorityFee = mevSwitch.isChecked() ? mevPriorityFeeDefaults[1] : priorityFeeDefaults[1];
                saveTradingSettings();
                updateFeeLabels();
            }
        });
    }

    /**
     * Binds widgets and listeners, then restores saved preferences. The order matters: the tab
     * layout and mevSwitch must exist before the saved mode and MEV state are applied. slippage,
     * priorityFees and oneKeyAmounts must be set before handleSwitchSellBuyType and fetchGasTips
     * run at the end.
     */
    public final void setupViews() {
        //跳转到交易页面
        findViewById(R.id.tv_aveswap).setOnClickListener(this);

        tradeTypeGroup = (RadioGroup) findViewById(R.id.rg_trading_type);
        buyRadio = (RadioButton) findViewById(R.id.rb_trading_type_buy);
        sellRadio = (RadioButton) findViewById(R.id.rb_trading_type_sell);
        // The initial mode is checked before the listener is attached, so it does not trigger
        // handleSwitchSellBuyType; that call runs once explicitly at the end of setup.
        tradeTypeGroup.check(isBuyMode ? R.id.rb_trading_type_buy : R.id.rb_trading_type_sell);
        tradeTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_trading_type_buy) {
                    isBuyMode = true;
                } else if (checkedId == R.id.rb_trading_type_sell) {
                    isBuyMode = false;
                }
                handleSwitchSellBuyType();
            }
        });
        tabLayout = findViewById(R.id.tl_trade_mode);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.trade_type_current_price));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.limit_order));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is market and position 1 is limit. The choice is saved and restored
                // the next time the sheet opens.
                SharedPreferenceUtils.getInstance(activity).saveBoolean("ave_swap_trading_mode_market", tabLayout.getSelectedTabPosition() == 0);
                // Reads the new selection, so the limit price row is visible only on the limit
                // tab.
                findViewById(R.id.ll_trade_mode_limit_price).setVisibility(isLimitOrder()?View.VISIBLE:View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        availableBalanceView = (TextView) findViewById(R.id.tv_available_balance);
        limitPriceInput = (EditText) findViewById(R.id.edt_limit_price);
        //设置默认的当前的价格
        limitPriceInput.setText(PriceUtil.toPlainString(tradingCoin.current_price_usd, PriceUtil.applyDecimalRules(tradingCoin.current_price_usd, 4), RoundingMode.FLOOR));
        limitPriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changing the limit price quotes again with the current amount.
                requestEstimate();
            }
        });
        amountInput = (EditText) findViewById(R.id.edt_buy_amount);
        amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A manual edit quotes again and unchecks any preset, since the text no longer
                // matches it. applyAmountPercent removes this watcher while writing, so the preset
                // that caused that write stays checked.
                requestEstimate();
                amountPercentGroup.setOnCheckedChangeListener(null);
                amountPercentGroup.clearCheck();
                amountPercentGroup.setOnCheckedChangeListener(amountPercentListener);
            }
        };
        amountInput.addTextChangedListener(amountWatcher);

        amountPercentGroup = findViewById(R.id.rg_trade_amount);
        percentRadioOne = (RadioButton) findViewById(R.id.rb_trade_amount_percent_one);
        percentRadioTwo = (RadioButton) findViewById(R.id.rb_trade_amount_percent_two);
        percentRadioThree = (RadioButton) findViewById(R.id.rb_trade_amount_percent_three);
        percentRadioFour = (RadioButton) findViewById(R.id.rb_trade_amount_percent_four);
        // Maps the checked button to index 0 to 3 for applyAmountPercent. clearCheck reports -1,
        // which matches no id and does nothing.
        amountPercentListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_trade_amount_percent_one) {
                    applyAmountPercent(0);
                } else if (checkedId == R.id.rb_trade_amount_percent_two) {
                    applyAmountPercent(1);
                } else if (checkedId == R.id.rb_trade_amount_percent_three) {
                    applyAmountPercent(2);
                } else if (checkedId == R.id.rb_trade_amount_percent_four) {
                    applyAmountPercent(3);
                }
            }
        };
        amountPercentGroup.setOnCheckedChangeListener(amountPercentListener);

        payTokenNameView = (TextView) findViewById(R.id.tv_pay_token_name);
        sellTokenNameView = (TextView) findViewById(R.id.tv_sell_token_name);

        // The pay label opens the token dialog through onClick, as does the sell receive label.
        payTokenNameView.setOnClickListener(this);

        gasFeeView = (TextView) findViewById(R.id.tv_gas_fee_value);
        slippageView = (TextView) findViewById(R.id.tv_slippage_value);
        mevSwitch = (Switch) findViewById(R.id.switch_mev_protection);
        // Opens the trading settings dialog through onClick.
        findViewById(R.id.iv_settings).setOnClickListener(this);

        //这里是购买时的数量
        receiveAmountView = (TextView) findViewById(R.id.tv_receive_amount);
        buyReceiveSymbolView = (TextView) findViewById(R.id.tv_buy_receive_symbol);
        sellReceiveSymbolView = (TextView) findViewById(R.id.tv_sell_receive_symbol);
        sellReceiveSymbolView.setOnClickListener(this);
        tradeLayout = findViewById(R.id.ll_trade);
        // Trade presses go through the validation in onClick.
        tradeLayout.setOnClickListener(this);

        loadingProgress = (ProgressBar) findViewById(R.id.pb_trade_loading);
        tradeTextView = (TextView) findViewById(R.id.tv_trade_text);

        SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(activity);
        // Only a saved false switches to the limit tab. Selecting that tab fires the tab listener,
        // which saves the same value back and shows the limit price row.
        if (preferences.contains("ave_swap_trading_mode_market")) {
            boolean orderType = preferences.getBoolean("ave_swap_trading_mode_market");
            if (!orderType) {
                tabLayout.selectTab(tabLayout.getTabAt(1));
            }
        }
        // setMevProtection sets the switch silently and installs the toggle listener; with nothing
        // saved, MEV starts off.
        if (preferences.contains("ave_swap_mev_switch")) {
            boolean mevOn = preferences.getBoolean("ave_swap_mev_switch");
            setMevProtection(mevOn);
        } else {
            setMevProtection(false);
        }
        // With no saved value, slippage defaults from the switch: 20 with MEV, 9 without.
        if (preferences.contains("ave_swap_slippage_value")) {
            slippage = preferences.getInt("ave_swap_slippage_value");
        } else {
            slippage = mevSwitch.isChecked() ? slippageOptions[2] : slippageOptions[1];
        }
        // Chooses the array the settings dialog labels and selects from; fetchGasTips may
        // overwrite its contents later.
        priorityFees = mevSwitch.isChecked() ? mevPriorityFeeDefaults : priorityFeeDefaults;
        // A saved fee string is parsed through BigDecimal. Without one, priorityFee stays 0 until
        // fetchGasTips supplies the average.
        if (preferences.contains("ave_swap_priority_fee")) {
            priorityFee = new BigDecimal(preferences.getString("ave_swap_priority_fee")).doubleValue();
        }
        // Must come before handleSwitchSellBuyType, which labels the buy buttons from
        // oneKeyAmounts.
        loadOneKeyAmounts();
        handleSwitchSellBuyType();
        fetchGasTips();

    }

    /**
     * Tab 1 is the limit tab, added second in setupViews; any other position counts as market.
     */
    public final boolean isLimitOrder() {
        return tabLayout.getSelectedTabPosition() == 1;
    }

    /**
     * Reads a JSON object that maps each quote token to its four amounts, for example a token key
     * with [5,10,50,100], and copies them into oneKeyAmounts. With no saved object, or no entry
     * for the token, the presets are used. Parse errors are caught and printed, and the screen
     * keeps its earlier amounts.
     */
    public final void loadOneKeyAmounts() {
        try {
            SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(activity);
            if (preferences.contains("ave_swap_one_key_amounts")) {
                JSONObject config = JSON.parseObject(preferences.getString("ave_swap_one_key_amounts"));
                if (config.containsKey(quoteCoin.token)) {
                    Double[] amounts = config.getObject(quoteCoin.token, Double[].class);
                    for (int i = 0; i < amounts.length; i++) {
                        oneKeyAmounts[i] = amounts[i];
                    }
                } else {
                    resetOneKeyAmounts();
                }
            } else {
                resetOneKeyAmounts();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Colours follow isRiseRed: buy is normally green and sell red, swapped when it returns true.
     * Buy labels show oneKeyAmounts without trailing zeros, so 5.0 shows as 5 and 0.01 as 0.01;
     * sell labels show 25%, 50%, 75% and 100%.
     */
    @SuppressLint("SetTextI18n")
    public final void updateAmountButtons() {
        boolean inverted = AveAppUtils.isRiseRed(activity);
        ColorStateList textColor = null;
        int background = -1;
        if (isBuyMode) {
            textColor = getResources().getColorStateList(
                    inverted ? R.color.radio_gray_light_to_red : R.color.radio_gray_light_to_green, getTheme());
            background = inverted ? R.drawable.radio_round_bg_gray_light_to_red
                    : R.drawable.radio_round_bg_gray_light_to_green;
            percentRadioOne.setText(BigDecimal.valueOf(oneKeyAmounts[0]).stripTrailingZeros().toPlainString());
            percentRadioTwo.setText(BigDecimal.valueOf(oneKeyAmounts[1]).stripTrailingZeros().toPlainString());
            percentRadioThree.setText(BigDecimal.valueOf(oneKeyAmounts[2]).stripTrailingZeros().toPlainString());
            percentRadioFour.setText(BigDecimal.valueOf(oneKeyAmounts[3]).stripTrailingZeros().toPlainString());
            // Re-checking the same button with the listener attached runs applyAmountPercent
            // again, so the input follows the new amount for that button. With nothing checked,
            // check(-1) only clears.
            int checkedId = amountPercentGroup.getCheckedRadioButtonId();
            amountPercentGroup.clearCheck();
            amountPercentGroup.check(checkedId);
        } else {
            textColor = getResources().getColorStateList(
                    inverted ? R.color.radio_gray_light_to_green : R.color.radio_gray_light_to_red, getTheme());
            background = inverted ? R.drawable.radio_round_bg_gray_light_to_green
                    : R.drawable.radio_round_bg_gray_light_to_red;
            percentRadioOne.setText(sellPercentOptions[0] + "%");
            percentRadioTwo.setText(sellPercentOptions[1] + "%");
            percentRadioThree.setText(sellPercentOptions[2] + "%");
            percentRadioFour.setText(sellPercentOptions[3] + "%");
        }
        percentRadioOne.setTextColor(textColor);
        percentRadioTwo.setTextColor(textColor);
        percentRadioThree.setTextColor(textColor);
        percentRadioFour.setTextColor(textColor);

        percentRadioOne.setBackgroundResource(background);
        percentRadioTwo.setBackgroundResource(background);
        percentRadioThree.setBackgroundResource(background);
        percentRadioFour.setBackgroundResource(background);
    }

    /**
     * Only the active side gets its badge drawable. The trade button uses the sell drawable when
     * buying with isRiseRed or selling without it, and the buy drawable otherwise.
     */
    public final void updateTradeTypeStyle() {
        boolean inverted = AveAppUtils.isRiseRed(activity);
        buyRadio.setBackground(isBuyMode ? activity.getDrawable(inverted ? R.mipmap.ic_trade_buy_red : R.mipmap.ic_trade_buy_green) : null);
        sellRadio.setBackground(isBuyMode ? null : activity.getDrawable(inverted ? R.mipmap.ic_trade_sell_green : R.mipmap.ic_trade_sell_red));

        tradeTextView.setText(isBuyMode ? R.string.buy : R.string.sell);
        boolean green = isBuyMode && inverted || !isBuyMode && !inverted;
        tradeLayout.setBackground(activity.getDrawable(green ? R.drawable.selector_button_round_corner_sell
                : R.drawable.selector_button_round_corner_buy));
    }

    /**
     * Renders searchResults. getItem returns null and every id is 0, so the dialog's item click
     * reads searchResults by position instead. A new row view is inflated on every call.
     */
    public class WalletBalanceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return searchResults.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CoinInfo info = (CoinInfo) searchResults.get(position);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_ave_swap_select_token, null);
            AveAppUtils.loadCoinIcon(activity, info.logo_url, info.chain, info.token, info.symbol, convertView.findViewById(R.id.iv_coin_icon), null, -1, -1);
            AveAppUtils.loadServerChainIcon(activity, info.chain, convertView.findViewById(R.id.iv_chain_icon));
            TextView nameView = (TextView) convertView.findViewById(R.id.tv_coin_name);
            nameView.setText(info.symbol);
            TextView addressView = (TextView) convertView.findViewById(R.id.tv_token_address);
            addressView.setText(AveAppUtils.formatTokenAddress(info.token));
            TextView balanceView = (TextView) convertView.findViewById(R.id.tv_coin_amount);
            // Balance to two places. The value column is balance times USD price; for example, 3
            // tokens at 1.5 give 4.5 before PriceUtil formatting and its currency symbol.
            balanceView.setText(PriceUtil.formatPriceByRate2(info.amount, 2, false));
            TextView valueView = (TextView) convertView.findViewById(R.id.tv_coin_value);
            valueView.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(info.amount * info.price, 2, true));
            return convertView;
        }
    }

    /**
     * An empty keyword restores the full wallet list without a request and calls back at once.
     * Otherwise it queries the balance search for the wallet's chain and address. A reply whose
     * keyword no longer matches the field is dropped without a callback, so a slow earlier search
     * cannot overwrite a newer one.
     */
    public final void searchTokensByKeyword(EditText keywordView, OnRequestCallback callback) {
        String keyword = keywordView.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            searchResults.clear();
            searchResults.addAll(walletTokens);
            callback.onResult(true);
            return;
        }
        String url = String.format("/v2/tokens/query4balance?keyword=%s&chain=%s&self_address=%s", keyword, walletInfo.chainDefault, walletInfo.address);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                callback.onResult(false);
            }

            @Override
            public void onSuccess(String response) {
                if (!keyword.equals(keywordView.getText().toString())) {
                    return;
                }
                searchResults.clear();
                JSONArray tokenList = JSON.parseObject(response).getJSONArray("token_list");
                for (Object item : tokenList) {
                    JSONObject state = (JSONObject) item;
                    CoinInfo token = new CoinInfo();
                    token.symbol = state.getString("symbol");
                    token.value_decimal = state.getString("balance");
                    // The balance text is kept as value_decimal and also parsed into amount for
                    // display and the balance check.
                    token.amount = Double.parseDouble(token.value_decimal);
                    token.token = state.getString("token");
                    token.logo_url = state.getString("logo_url");
                    token.decimals = state.getIntValue("decimal");
                    // Results carry no chain field, so the wallet's default chain is used.
                    token.chain = walletInfo.chainDefault;
                    token.price = state.getDouble("current_price_usd");
                    searchResults.add(token);
                }
                callback.onResult(true);
            }
        });
    }

    /**
     * Switching the quote coin reloads that token's saved presets, clears the amount and estimate,
     * and updates the label on the visible side. The balance refreshes only in buy mode, where the
     * quote coin is the coin being spent.
     */
    public final void selectCoin(CoinInfo coin) {
        quoteCoin = coin;
        loadOneKeyAmounts();
        resetAmountState();
        if (isBuyMode) {
            payTokenNameView.setText(quoteCoin.symbol);
            refreshCoinBalance(quoteCoin);
        } else {
            sellReceiveSymbolView.setText(quoteCoin.symbol);
        }
    }

    /**
     * Shows "--" and requests getBalances for a single token. An empty list sets amount to 0. The
     * entry whose token matches case-insensitively sets amount and decimals. A list with no match
     * leaves both unchanged, and an error leaves "--".
     */
    public final void refreshCoinBalance(CoinInfo coin) {
        availableBalanceView.setText("--");
        HashMap<String, Object> params = new HashMap<>();
        params.put("chain", walletInfo.chainDefault);
        params.put("creatorAddress", walletInfo.getAddress());
        params.put("tokens", new String[]{coin.token});
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.aveSwapUrl + "/v1/swap/getBalances", params,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        JSONArray stateList = JSON.parseObject(response).getJSONArray("tokens");
                        if (stateList.isEmpty()) {
                            coin.amount = 0;
                        } else {
                            for (Object item : stateList) {
                                JSONObject state = (JSONObject) item;
                                if (coin.token.equalsIgnoreCase(state.getString("token"))) {
                                    coin.amount = state.getDouble("balance");
                                    coin.decimals = state.getIntValue("decimals");
                                    break;
                                }
                            }
                        }
                        // Reference check against the coin currently spent (quoteCoin when buying,
                        // tradingCoin when selling). A late reply after a mode or coin switch
                        // still updates the object but not the label.
                        if (coin != (isBuyMode ? quoteCoin : tradingCoin)) {
                            return;
                        }
                        availableBalanceView.setText(PriceUtil.formatPrice(coin.amount, 6) + " " + coin.symbol);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * Same endpoint with an empty token array. Every returned entry becomes a walletTokens item
     * and is then copied into searchResults. Unlike the search endpoint, this one uses the keys
     * logoUrl, decimals and price. A missing or empty price leaves price at 0.
     */
    public final void loadWalletTokens(OnRequestCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("chain", walletInfo.chainDefault);
        params.put("creatorAddress", walletInfo.getAddress());
        params.put("tokens", new String[]{});
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.aveSwapUrl + "/v1/swap/getBalances", params,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        callback.onResult(false);
                    }

                    @Override
                    public void onSuccess(String tokenResponse) {
                        walletTokens.clear();
                        JSONArray stateList = JSON.parseObject(tokenResponse).getJSONArray("tokens");
                        for (Object item : stateList) {
                            JSONObject state = (JSONObject) item;
                            CoinInfo token = new CoinInfo();
                            token.symbol = state.getString("symbol");
                            token.value_decimal = state.getString("balance");
                            token.amount = Double.parseDouble(token.value_decimal);
                            token.token = state.getString("token");
                            token.logo_url = state.getString("logoUrl");
                            token.decimals = state.getIntValue("decimals");
                            token.chain = walletInfo.chainDefault;
                            String priceText = state.getString("price");
                            if (!TextUtils.isEmpty(priceText)) {
                                token.price = Double.parseDouble(priceText);
                            }
                            walletTokens.add(token);
                        }
                        searchResults.clear();
                        searchResults.addAll(walletTokens);
                        callback.onResult(true);
                    }
                });
    }

    /**
     * Buy mode uses the preset amount itself. Sell mode takes a share of the trading coin balance:
     * 75% of 12.3456789 is 9.259259175, truncated to six places as 9.259259.
     */
    public final void applyAmountPercent(int index) {
        double value;
        if (isBuyMode) {
            value = oneKeyAmounts[index];
        } else {
            float percent = sellPercentOptions[index];
            value = tradingCoin.amount * percent / 100.0;
        }
        // The watcher is removed during setText so it does not uncheck the preset that led here;
        // requestEstimate is then called directly instead.
        amountInput.removeTextChangedListener(amountWatcher);
        String amountText = BigDecimal.valueOf(value).setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        amountInput.setText(amountText);
        // Places the cursor after the inserted amount.
        amountInput.setSelection(amountText.length());
        amountInput.addTextChangedListener(amountWatcher);
        requestEstimate();
    }

    /**
     * Writes into the existing oneKeyAmounts array rather than replacing it; four presets go into
     * its four slots.
     */
    public final void resetOneKeyAmounts() {
        if ("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equals(quoteCoin.token)) {
            for (int i = 0; i < nativeAmountPresets.length; i++) {
                oneKeyAmounts[i] = nativeAmountPresets[i];
            }
        } else {
            for (int i = 0; i < tokenAmountPresets.length; i++) {
                oneKeyAmounts[i] = tokenAmountPresets[i];
            }
        }
    }


    /**
     * The fee label is written only for Solana trading coins, for example 0.0015 shown as "0.0015
     * SOL". Slippage always shows as a percent, such as "9%".
     */
    public final void updateFeeLabels() {
        if (WalletConfig.isSolWallet(tradingCoin.chain)) {
            gasFeeView.setText(BigDecimal.valueOf(priorityFee).stripTrailingZeros().toPlainString() + " SOL");
        }
        slippageView.setText(slippage + "%");
    }

    /**
     * Parses a JSON array of per-chain tips. For each solana entry it converts low, average and
     * high from base units and overwrites the MEV or non-MEV defaults in place. priorityFees
     * references one of these arrays, so the settings dialog shows the new values. Only an unset
     * fee of 0 is replaced by the average; errors are only logged.
     */
    public final void fetchGasTips() {
        OkHttpClientManager.getInstance().requestByGet(activity, AveHttpConstant.aveSwapUrl + "/v1/swap/getGasTip",
                new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        AveLogUtils.printInfo(msg);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        JSONArray tips = JSON.parseArray(response);
                        for (Object item : tips) {
                            JSONObject tip = (JSONObject) item;
                            String chain = tip.getString("chain");
                            boolean mev = tip.getBoolean("mev");
                            if (chain.equals("solana")) {
                                // Dividing by an exact power of ten always terminates, so
                                // BigDecimal.divide needs no rounding mode: 2000000 becomes 0.002.
                                double low = new BigDecimal(tip.getString("low")).divide(BigDecimal.TEN.pow(9)).doubleValue();
                                double average = new BigDecimal(tip.getString("average")).divide(BigDecimal.TEN.pow(9)).doubleValue();
                                double high = new BigDecimal(tip.getString("high")).divide(BigDecimal.TEN.pow(9)).doubleValue();
                                if (mev) {
                                    mevPriorityFeeDefaults[0] = low;
                                    mevPriorityFeeDefaults[1] = average;
                                    mevPriorityFeeDefaults[2] = high;
                                } else {
                                    priorityFeeDefaults[0] = low;
                                    priorityFeeDefaults[1] = average;
                                    priorityFeeDefaults[2] = high;
                                }
                            }
                        }
                        // Keeps a fee the user saved earlier; only an unset fee takes the middle
                        // tip of the array for the current switch state.
                        if (priorityFee == 0) {
                            priorityFee = mevSwitch.isChecked() ? mevPriorityFeeDefaults[1] : priorityFeeDefaults[1];
                        }
                        updateFeeLabels();
                    }
                });
    }

    /**
     * Persists slippage, the MEV state and the fee as a plain decimal string; toPlainString writes
     * 0.0001 as "0.00010" rather than "1.0E-4". The current oneKeyAmounts are merged into the
     * stored JSON under the quote token, so amounts saved for other tokens survive. Exceptions are
     * printed and the rest is skipped.
     */
    public final void saveTradingSettings() {
        try {
            SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(activity);
            preferences.saveInt("ave_swap_slippage_value", slippage);
            preferences.saveBoolean("ave_swap_mev_switch", mevSwitch.isChecked());
            preferences.saveString("ave_swap_priority_fee", BigDecimal.valueOf(priorityFee).toPlainString());
            if (preferences.contains("ave_swap_one_key_amounts")) {
                JSONObject all = JSON.parseObject(preferences.getString("ave_swap_one_key_amounts"));
                all.put(quoteCoin.token, oneKeyAmounts);
                preferences.saveString("ave_swap_one_key_amounts", JSON.toJSONString(all));
            } else {
                HashMap<String, double[]> all = new HashMap<>();
                all.put(quoteCoin.token, oneKeyAmounts);
                preferences.saveString("ave_swap_one_key_amounts", JSON.toJSONString(all));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 返回
     */
    @Override
    public void finish() {
        // The exit animation is set after super.finish so it replaces the default closing
        // transition.
        super.finish();
        overridePendingTransition(R.anim.activity_keep_no_animation, R.anim.activity_close_like_dialog);
    }


    /**
     * Reloads the balance of the coin being spent in the current mode.
     */
    public void refresh() {
        refreshCoinBalance(isBuyMode ? quoteCoin : tradingCoin);
    }

    @Override
    public void onPause() {
        // Saves the quote coin when its token or chain differs from the stored one; initQuoteCoin
        // reads it the next time the sheet opens. Symbol and decimals are rewritten only as part
        // of such a change.
        super.onPause();
        SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(activity);
        //点击选择的当前的编辑的名称或者编辑的名称改变了
        if ((!preferences.getString("ave_swap_coin_token").equals(quoteCoin.token) || !preferences.getString("ave_swap_coin_chain").equals(quoteCoin.chain))) {
            preferences.saveString("ave_swap_coin_token", quoteCoin.token);
            preferences.saveString("ave_swap_coin_chain", quoteCoin.chain);
            preferences.saveString("ave_swap_coin_symbol", quoteCoin.symbol);
            preferences.saveInt("ave_swap_coin_decimal", quoteCoin.decimals);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the window a full-width, content-height sheet pinned to the bottom with a
        // transparent background; touching outside it closes the activity.
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setFinishOnTouchOutside(true);
    }

    /**
     * false means busy: the spinner shows and the trade button ignores clicks. true reverses both.
     */
    public final void setLoadingState(boolean enabled) {
        loadingProgress.setVisibility(enabled ? View.GONE : View.VISIBLE);
        tradeLayout.setEnabled(enabled);
    }

    /**
     * Refuses observe-only wallets. The amount is converted to base units of the coin being spent
     * and truncated by toBigInteger, so 1.5 USDT with 6 decimals becomes 1500000. swapType is 1
     * market buy, 2 market sell, 3 limit buy and 4 limit sell. Limit orders post to createLimitTx
     * and market orders to quote, and the reply goes to signAndSubmitOrder.
     */
    public final void placeOrder(String amountText) {
        if (WalletConfig.isObserveWallet(walletInfo)) {
            AveDialogUtils.showToast(R.string.please_import_or_create_wallet);
            return;
        }
        setLoadingState(false);
        pendingLimitOrder = isLimitOrder();
        HashMap<String, Object> params = new HashMap<>();
        params.put("chain", "solana");
        params.put("creatorAddress", walletInfo.getAddress());
        params.put("inAmount", new BigDecimal(amountText).multiply(BigDecimal.TEN.pow(isBuyMode ? quoteCoin.decimals : tradingCoin.decimals)).toBigInteger().toString());
        if (isLimitOrder()) {
            params.put("limitPrice", limitPriceInput.getText().toString());
        }
        params.put("inTokenAddress", isBuyMode ? quoteCoin.token : tradingCoin.token);
        params.put("outTokenAddress", isBuyMode ? tradingCoin.token : quoteCoin.token);

        params.put("swapType", isBuyMode ? (isLimitOrder() ? 3 : 1) : (isLimitOrder() ? 4 : 2));
        // Slippage is sent in hundredths of a percent: 9 becomes 900.
        params.put("slippage", slippage * 100);
        // Fee in SOL to base units: 0.002 becomes 2000000, with any fraction beyond that
        // truncated.
        params.put("priorityFee", BigDecimal.valueOf(priorityFee).multiply(BigDecimal.TEN.pow(9)).toBigInteger().toString());
        params.put("useBundle", mevSwitch.isChecked());

        OkHttpClientManager.getInstance().requestByPost(activity,
                AveHttpConstant.aveSwapUrl + (isLimitOrder() ? "/v1/swap/createLimitTx" : "/v1/swap/quote"),
                params, new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Only the error path re-enables the trade button here; on success
                        // signAndSubmitOrder does it after submission.
                        setLoadingState(true);
                        AveDialogUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(String response) {
                        signAndSubmitOrder(response);
                    }
                });
    }

    /**
     * Signs the txContent from the first reply, adds the signature to the same object and posts
     * all of its fields back: to sendLimitTx for limit orders, to createOrder otherwise. Either
     * outcome re-enables the trade button; success also clears the amount and shows the committed
     * toast.
     */
    public final void signAndSubmitOrder(String orderPayload) {
        JSONObject data = JSON.parseObject(orderPayload);
        String signature = SolTransactionHelper.signMessageForSwap(activity, data.getString("txContent"));
        data.put("signature", signature);
        AveLogUtils.printInfo(signature);
        String path = pendingLimitOrder ? "/v1/swap/sendLimitTx" : "/v1/swap/createOrder";
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.aveSwapUrl + path, (HashMap) data.getInnerMap(),
                new HttpResponseCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        setLoadingState(true);
                        AveDialogUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(String response) {
                        setLoadingState(true);
                        resetAmountState();
                        AveDialogUtils.showToast(R.string.transaction_committed);
                    }
                });
    }

    /**
     * Builds the same amount, token and swapType fields as placeOrder, without wallet, slippage or
     * fee. A reply is ignored unless the input still equals the text it was made for, so stale
     * estimates never show. estimateOut is scaled by the receiving coin's decimals: 2500000 with 6
     * decimals shows "≈2.5". Errors leave the previous text.
     */
    public final void requestAmountOut(String amountText) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("chain", "solana");
        params.put("inAmount",
                new BigDecimal(amountText).multiply(BigDecimal.TEN.pow(isBuyMode ? quoteCoin.decimals : tradingCoin.decimals)).toBigInteger().toString());
        if (isLimitOrder()) {
            params.put("limitPrice", limitPriceInput.getText().toString());
        }
        params.put("inTokenAddress", isBuyMode ? quoteCoin.token : tradingCoin.token);
        params.put("outTokenAddress", isBuyMode ? tradingCoin.token : quoteCoin.token);
        params.put("swapType", isBuyMode ? (isLimitOrder() ? 3 : 1) : (isLimitOrder() ? 4 : 2));
        OkHttpClientManager.getInstance().requestByPost(activity, AveHttpConstant.aveSwapUrl + "/v1/swap/getAmountOut",
                params, new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (!amountInput.getText().toString().equals(amountText)) {
                            return;
                        }
                        JSONObject result = JSON.parseObject(response);
                        String estimateOut = result.getString("estimateOut");
                        int decimals = isBuyMode ? tradingCoin.decimals : quoteCoin.decimals;
                        receiveAmountView.setText("≈" + new BigDecimal(estimateOut)
                                .divide(BigDecimal.TEN.pow(decimals)).toPlainString());
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * The AveSwap link passes token and chain to the external app and closes this sheet. Both
     * token labels open the same selection dialog.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_aveswap){
            AvePackageUtils.openAveSwap(activity,tradingCoin.token,tradingCoin.chain);
            finish();
        }else if (v.getId() == R.id.tv_sell_receive_symbol || v.getId() == R.id.tv_pay_token_name) {
            showSelectTokenDialog();
        } else if (v.getId() == R.id.iv_settings) {
            showTradingSettingsDialog();
        } else if (v.getId() == R.id.ll_trade) {
            // Repeated presses are debounced. The amount then needs the same checks as
            // requestEstimate, and in limit mode the price must be non-zero.
            if (ClickUtils.isRepeatedClick()) return;
            String amountText = amountInput.getText().toString();
            if (TextUtils.isEmpty(amountText)) {
                return;
            }
            if (amountText.startsWith(".")) {
                return;
            }
            if (Double.parseDouble(amountText) <= 0) {
                return;
            }
            if (isLimitOrder()) {
                String priceText = limitPriceInput.getText().toString();
                if (TextUtils.isEmpty(priceText) || Double.parseDouble(priceText) == 0) {
                    return;
                }
            }
            // && binds tighter than ||, so this means buying above the quote balance or selling
            // above the trading balance. For example, selling 10 with a balance of 9.5 shows the
            // not-enough toast. Balances are the last fetched values.
            if (isBuyMode && Double.parseDouble(amountText) > quoteCoin.amount || !isBuyMode && Double.parseDouble(amountText) > tradingCoin.amount) {
                AveDialogUtils.showToast(R.string.balance_not_enough);
                return;
            }
            // The keyboard is hidden before the request, so the global layout listener resets the
            // window offset.
            hideSoftKeyboard();
            placeOrder(amountText);
        }
    }




    /**
     * Edits are held locally until Confirm. slippageIndex and priorityIndex are one-element arrays
     * so the listeners can write to them, and index 3 means the custom field. Closing the dialog
     * discards edits. The dialog's own MEV switch only previews by swapping priorityFees, and the
     * dismiss listener restores priorityFees from the main switch.
     */
    @SuppressLint("InflateParams")
    public void showTradingSettingsDialog() {
        View tradeSettingsView = LayoutInflater.from(activity).inflate(R.layout.dialog_ave_swap_settings, null);
        AlertDialog tradeSettingsDialog = new AlertDialog.Builder(activity).create();

        TextView slippageOPtionOne = (TextView) tradeSettingsView.findViewById(R.id.tv_slippage_index_one);
        TextView slippageOPtionTwo = (TextView) tradeSettingsView.findViewById(R.id.tv_slippage_index_two);
        TextView slippageOPtionsThree = (TextView) tradeSettingsView.findViewById(R.id.tv_slippage_index_three);
        EditText slippageCustomValue = (EditText) tradeSettingsView.findViewById(R.id.edt_slippage_index_custom);
        TextView priorityFeeOptionOne = (TextView) tradeSettingsView.findViewById(R.id.tv_priority_index_one);
        TextView priorityFeeOptionTwo = (TextView) tradeSettingsView.findViewById(R.id.tv_priority_index_two);
        TextView priorityFeeOptionThree = (TextView) tradeSettingsView.findViewById(R.id.tv_priority_index_three);
        EditText priorityFeeCustomValue = (EditText) tradeSettingsView.findViewById(R.id.edt_priority_fee_custom);
        tradeSettingsView.findViewById(R.id.ll_slippage_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AveDialogUtils.showCommonTipsDialog(activity, getString(R.string.slippage_title), getString(R.string.slippage_desc), null);
            }
        });
        tradeSettingsView.findViewById(R.id.ll_priority_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AveDialogUtils.showCommonTipsDialog(activity, getString(R.string.priority_fee), getString(R.string.bot_trade_gas_tips), null);
            }
        });
        slippageOPtionOne.setText(String.valueOf(slippageOptions[0]));
        slippageOPtionTwo.setText(String.valueOf(slippageOptions[1]));
        slippageOPtionsThree.setText(String.valueOf(slippageOptions[2]));
        priorityFeeOptionOne.setText(BigDecimal.valueOf(priorityFees[0]).stripTrailingZeros().toPlainString() + " SOL");
        priorityFeeOptionTwo.setText(BigDecimal.valueOf(priorityFees[1]).stripTrailingZeros().toPlainString() + " SOL");
        priorityFeeOptionThree.setText(BigDecimal.valueOf(priorityFees[2]).stripTrailingZeros().toPlainString() + " SOL");

        List<TextView> slippageOptionList = new ArrayList<>();
        slippageOptionList.add(slippageOPtionOne);
        slippageOptionList.add(slippageOPtionTwo);
        slippageOptionList.add(slippageOPtionsThree);
        // A slippage equal to a preset selects it. Any other value, for example 15, selects the
        // custom field and fills it in.
        final int[] slippageIndex = {0};
        if (slippage == slippageOptions[0]) {
            slippageIndex[0] = 0;
        } else if (slippage == slippageOptions[1]) {
            slippageIndex[0] = 1;
        } else if (slippage == slippageOptions[2]) {
            slippageIndex[0] = 2;
        } else {
            slippageIndex[0] = 3;
            slippageCustomValue.setText("" + slippage);
        }
        highlightSlippageOption(slippageIndex[0], slippageOptionList);

        slippageOPtionOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slippageIndex[0] = 0;
                highlightSlippageOption(slippageIndex[0], slippageOptionList);
            }
        });
        slippageOPtionTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slippageIndex[0] = 1;
                highlightSlippageOption(slippageIndex[0], slippageOptionList);
            }
        });
        slippageOPtionsThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slippageIndex[0] = 2;
                highlightSlippageOption(slippageIndex[0], slippageOptionList);
            }
        });
        // Touching the custom field selects it. Returning false lets the EditText still take focus
        // and open the keyboard.
        slippageCustomValue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                slippageIndex[0] = 3;
                highlightSlippageOption(slippageIndex[0], slippageOptionList);
                return false;
            }
        });
        View priorityFeeSettingsView = tradeSettingsView.findViewById(R.id.ll_priority_settings);
        // For non-Solana quote coins the fee rows are hidden, and Confirm then leaves priorityFee
        // unchanged.
        if (!WalletConfig.isSolWallet(quoteCoin.chain)) {
            priorityFeeSettingsView.setVisibility(View.GONE);
        }
        List<TextView> priorityOptionList = new ArrayList<>();
        priorityOptionList.add(priorityFeeOptionOne);
        priorityOptionList.add(priorityFeeOptionTwo);
        priorityOptionList.add(priorityFeeOptionThree);
        final int[] priorityIndex = {0};
        // Exact double comparison against the current array, so a saved fee that matches none of
        // today's tips shows as custom.
        if (priorityFee == priorityFees[0]) {
            priorityIndex[0] = 0;
        } else if (priorityFee == priorityFees[1]) {
            priorityIndex[0] = 1;
        } else if (priorityFee == priorityFees[2]) {
            priorityIndex[0] = 2;
        } else {
            priorityIndex[0] = 3;
            priorityFeeCustomValue.setText(BigDecimal.valueOf(priorityFee).toPlainString());
        }
        highlightPriorityOption(priorityIndex[0], priorityOptionList);
        priorityFeeOptionOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                priorityIndex[0] = 0;
                highlightPriorityOption(priorityIndex[0], priorityOptionList);
            }
        });
        priorityFeeOptionTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                priorityIndex[0] = 1;
                highlightPriorityOption(priorityIndex[0], priorityOptionList);
            }
        });
        priorityFeeOptionThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                priorityIndex[0] = 2;
                highlightPriorityOption(priorityIndex[0], priorityOptionList);
            }
        });
        priorityFeeCustomValue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                priorityIndex[0] = 3;
                highlightPriorityOption(priorityIndex[0], priorityOptionList);
                return false;
            }
        });

        Switch mevSwitchView = tradeSettingsView.findViewById(R.id.switch_mev_protection);
        mevSwitchView.setChecked(mevSwitch.isChecked());
        // Toggling clears the custom entries and moves to the defaults for the new state: slippage
        // index 2 (20) with MEV or 1 (9) without, and the middle fee of the matching array.
        mevSwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                slippageCustomValue.setText("");
                slippageIndex[0] = isChecked ? 2 : 1;
                highlightSlippageOption(slippageIndex[0], slippageOptionList);
                // priorityFees is reassigned on the activity itself, so these labels and a later
                // Confirm read the new array; the dismiss listener reverts it to match the main
                // switch.
                if (WalletConfig.isSolWallet(tradingCoin.chain)) {
                    priorityFees = isChecked ? mevPriorityFeeDefaults : priorityFeeDefaults;
                    priorityFeeOptionOne.setText(BigDecimal.valueOf(priorityFees[0]).stripTrailingZeros().toPlainString() + " SOL");
                    priorityFeeOptionTwo.setText(BigDecimal.valueOf(priorityFees[1]).stripTrailingZeros().toPlainString() + " SOL");
                    priorityFeeOptionThree.setText(BigDecimal.valueOf(priorityFees[2]).stripTrailingZeros().toPlainString() + " SOL");
                    priorityFeeCustomValue.setText("");
                    priorityIndex[0] = 1;
                    highlightPriorityOption(priorityIndex[0], priorityOptionList);
                }
            }
        });

        EditText fastBuyCustomOneBtn = (EditText) tradeSettingsView.findViewById(R.id.edt_fast_trade_custom_one);
        EditText fastBuyCustomTwoBtn = (EditText) tradeSettingsView.findViewById(R.id.edt_fast_trade_custom_two);
        EditText fastBuyCustomThreeBtn = (EditText) tradeSettingsView.findViewById(R.id.edt_fast_trade_custom_three);
        EditText fastBuyCustomFourBtn = (EditText) tradeSettingsView.findViewById(R.id.edt_fast_trade_custom_four);
        fastBuyCustomOneBtn.setText(BigDecimal.valueOf(oneKeyAmounts[0]).stripTrailingZeros().toPlainString());
        fastBuyCustomTwoBtn.setText(BigDecimal.valueOf(oneKeyAmounts[1]).stripTrailingZeros().toPlainString());
        fastBuyCustomThreeBtn.setText(BigDecimal.valueOf(oneKeyAmounts[2]).stripTrailingZeros().toPlainString());
        fastBuyCustomFourBtn.setText(BigDecimal.valueOf(oneKeyAmounts[3]).stripTrailingZeros().toPlainString());
        ((TextView) tradeSettingsView.findViewById(R.id.tv_fast_trade_amount_label)).setText("(" + quoteCoin.symbol + ")");
        tradeSettingsView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tradeSettingsDialog.dismiss();
            }
        });
        tradeSettingsView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does nothing while a chosen custom slippage or any of the four amounts
                // is not a number. A custom fee must be a number above 0.
                if (slippageIndex[0] == 3 && !AveStringUtils.isDouble(slippageCustomValue.getText().toString())) {
                    return;
                }
                boolean enablePriorityFee = priorityFeeSettingsView.getVisibility() == View.VISIBLE;
                if (enablePriorityFee && priorityIndex[0] == 3 && (!AveStringUtils.isDouble(priorityFeeCustomValue.getText().toString())
                        || Double.parseDouble(priorityFeeCustomValue.getText().toString()) <= 0)) {
                    AveDialogUtils.showToast(R.string.input_greater_zero);
                    return;
                }
                if (!AveStringUtils.isDouble(fastBuyCustomOneBtn.getText().toString()) || !AveStringUtils.isDouble(fastBuyCustomTwoBtn.getText().toString())
                        || !AveStringUtils.isDouble(fastBuyCustomThreeBtn.getText().toString()) || !AveStringUtils.isDouble(fastBuyCustomFourBtn.getText().toString())) {
                    return;
                }
                // Applies the choice to the activity only after every check above has passed.
                if (slippageIndex[0] == 0) {
                    slippage = slippageOptions[0];
                } else if (slippageIndex[0] == 1) {
                    slippage = slippageOptions[1];
                } else if (slippageIndex[0] == 2) {
                    slippage = slippageOptions[2];
                } else {
                    // Custom slippage is truncated to an int: 12.7 becomes 12.
                    slippage = (int) Double.parseDouble(slippageCustomValue.getText().toString());
                }
                if (enablePriorityFee) {
                    if (priorityIndex[0] == 0) {
                        priorityFee = priorityFees[0];
                    } else if (priorityIndex[0] == 1) {
                        priorityFee = priorityFees[1];
                    } else if (priorityIndex[0] == 2) {
                        priorityFee = priorityFees[2];
                    } else {
                        priorityFee = Double.parseDouble(priorityFeeCustomValue.getText().toString());
                    }
                }
                // Amounts are stored in place and then relabelled; updateAmountButtons applies a
                // checked preset again with its new value.
                oneKeyAmounts[0] = Double.valueOf(fastBuyCustomOneBtn.getText().toString());
                oneKeyAmounts[1] = Double.valueOf(fastBuyCustomTwoBtn.getText().toString());
                oneKeyAmounts[2] = Double.valueOf(fastBuyCustomThreeBtn.getText().toString());
                oneKeyAmounts[3] = Double.valueOf(fastBuyCustomFourBtn.getText().toString());
                updateFeeLabels();
                updateAmountButtons();
                // Only a real change calls setMevProtection, which sets the main switch silently,
                // so the slippage and fee chosen above are kept.
                if (mevSwitchView.isChecked() && !mevSwitch.isChecked() || !mevSwitchView.isChecked() && mevSwitch.isChecked()) {
                    setMevProtection(mevSwitchView.isChecked());
                }
                // Saved after the switch update so the stored MEV flag matches the confirmed
                // state.
                saveTradingSettings();
                tradeSettingsDialog.dismiss();
            }
        });

        tradeSettingsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on Confirm and on close alike; it undoes any preview swap when the MEV
                // toggle was not confirmed.
                priorityFees = mevSwitch.isChecked() ? mevPriorityFeeDefaults : priorityFeeDefaults;
            }
        });
        tradeSettingsDialog.setView(tradeSettingsView);
        tradeSettingsDialog.show();

        // Bottom-sheet styling: no decor padding, slide animation, full screen width and a
        // transparent background.
        Window window = tradeSettingsDialog.getWindow();
        View layout = window.getDecorView();
        layout.setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
    }


    /**
     * Runs on every mode change and once from setupViews. It restyles the screen, clears the
     * amount and estimate, relabels the buttons, shows the pay and receive labels for the new
     * direction, and refreshes the balance of the coin now being spent.
     */
    public void handleSwitchSellBuyType() {
        updateTradeTypeStyle();
        resetAmountState();
        updateAmountButtons();
        receiveAmountView.setText("--");
        if (isBuyMode) {
            payTokenNameView.setVisibility(View.VISIBLE);
            payTokenNameView.setText(quoteCoin.symbol);
            sellTokenNameView.setVisibility(View.GONE);

            buyReceiveSymbolView.setVisibility(View.VISIBLE);
            buyReceiveSymbolView.setText(tradingCoin.symbol);
            sellReceiveSymbolView.setVisibility(View.GONE);
        } else {
            payTokenNameView.setVisibility(View.GONE);
            sellTokenNameView.setVisibility(View.VISIBLE);
            sellTokenNameView.setText(tradingCoin.symbol);

            buyReceiveSymbolView.setVisibility(View.GONE);
            sellReceiveSymbolView.setVisibility(View.VISIBLE);
            sellReceiveSymbolView.setText(quoteCoin.symbol);
        }
        refreshCoinBalance(isBuyMode ? quoteCoin : tradingCoin);
    }

    /**
     * Opens a bottom sheet listing wallet balances from loadWalletTokens. Typing runs
     * searchTokensByKeyword, and every result, success or failure, rebuilds the adapter over
     * searchResults. Picking a row passes it to selectCoin and closes the sheet; the same dialog
     * serves the buy pay label and the sell receive label.
     */
    @SuppressLint("InflateParams")
    public void showSelectTokenDialog() {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_ave_swap_select_token, null);
        AlertDialog tokenSelectDialog = new AlertDialog.Builder(activity).create();
        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tokenSelectDialog.dismiss();
            }
        });
        EditText searchKeywordView = (EditText) dialogView.findViewById(R.id.edt_keyword);
        ImageView clearKeywordView = (ImageView) dialogView.findViewById(R.id.iv_keyword_delete);
        ListView tokenListView = (ListView) dialogView.findViewById(R.id.lv_token_list);
        tokenListView.setEmptyView(dialogView.findViewById(R.id.view_empty));
        tokenListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes searchResults directly, since the adapter's getItem
                // returns null.
                selectCoin((CoinInfo) searchResults.get(position));
                tokenSelectDialog.dismiss();
            }
        });
        searchKeywordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                clearKeywordView.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                searchTokensByKeyword(searchKeywordView, new OnRequestCallback() {
                    @Override
                    public void onResult(boolean succeed) {
                        // A fresh adapter makes the list redraw from the replaced searchResults.
                        tokenListView.setAdapter(new WalletBalanceAdapter());
                    }
                });
            }
        });
        clearKeywordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchKeywordView.setText("");
            }
        });

        tokenSelectDialog.setView(dialogView);
        tokenSelectDialog.show();

        Window window = tokenSelectDialog.getWindow();
        View layout = window.getDecorView();
        layout.setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(activity)[0];
        // Two thirds of the screen height: a height of 2400 gives 1600.
        layoutParams.height = HardwareUtils.getScreenSize(activity)[1] * 2 / 3;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
        loadWalletTokens(new OnRequestCallback() {
            @Override
            public void onResult(boolean succeed) {
                tokenListView.setAdapter(new WalletBalanceAdapter());
            }
        });
    }

    /**
     * Acts only when some view has focus; its window token is needed to hide the keyboard.
     */
    public void hideSoftKeyboard() {
        View focusView = activity.getCurrentFocus();
        if (focusView != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * succeed is false on an HTTP error. The dialogs shown here redraw the list in either case.
     */
    public interface OnRequestCallback {
        void onResult(boolean succeed);
    }

}
