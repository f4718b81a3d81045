/*
 * Sends a wallet's coins or tokens to one address or, on EVM chains, to several picked wallets in
 * turn. Startup first loads the saved gas choices and builds the fee views for the current chain.
 * Then refreshChain opens an RPC session and loads balances. The balance callback selects a coin,
 * fetches its price and runs startChainCheck, which rereads the on-chain balance, sets the gas
 * limit (or the Bitcoin size and fee rate) and redraws the fee labels. Confirming passes through a
 * tip dialog, address checks and a pay authorization before a chain-specific sender runs: EVM
 * sends are signed locally with web3j, other chains go through helper classes, and bot wallets go
 * through a server call. Fields such as selectedCoin, tokenBalance, gasPrice, gasLimit,
 * nonceResponse and batchCount are written from both worker threads and the UI thread, and every
 * send ends in handleTransferResult.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.dapp.DAppSwapUtils;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.BotWalletAddress;
import ai.ave.platform.model.ChainNodeRpcInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.model.TransferGasInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.ui.CustomTokenActivity;
import ai.ave.platform.ui.TokenSearchActivity;
import ai.ave.platform.ui.node.CoinNodeHelper;
import ai.ave.platform.ui.wallet.multisig.BtcAccountUtils;
import ai.ave.platform.ui.wallet.multisig.BtcTransferUtils;
import ai.ave.platform.wallet.chain.btc.BtcWalletJsHelper;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveDimenUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.bot.BotWalletAuthTools;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.util.BalanceUtils;
import ai.ave.platform.util.BotWalletUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.bot.BotUserErrorUtils;
import ai.ave.platform.view.RoundBackgroundColorSpan;
import ai.ave.platform.wallet.BtcTransactionUtils;
import ai.ave.platform.wallet.CosmosTransactionUtils;
import ai.ave.platform.wallet.NearWalletHelper;
import ai.ave.platform.wallet.SolTransactionHelper;
import ai.ave.platform.wallet.SuiTransactionUtils;
import ai.ave.platform.wallet.TonTransactionHelper;
import ai.ave.platform.wallet.TronTransactionUtils;
import ai.ave.platform.wallet.chain.starknet.StarkNetJsHelper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Bool;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.abi.datatypes.generated.Uint8;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Hash;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.admin.Admin;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.Ethereum;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthCall;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.protocol.core.methods.response.Web3ClientVersion;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

public class TransferSendActivity extends BaseActivity {

    public EditText toAddressEdit;
    public LinearLayout tokenSelectLayout;
    public EditText amountEdit;
    public EditText remarksEdit;
    public TextView balanceView;
    public View averageReceiveLayout;
    public TextView averageReceiveView;
    public Button confirmButton;
    public ProgressBar loadingProgress;
    public LinearLayout advancedSettingsLayout;
    public TextView repeatCountView;
    public TextView estimatedFeeView;
    /**
     * On Bitcoin wallets this field holds the fee rate in sat/vB and gasLimitEdit holds the
     * transaction size in bytes. On EVM chains they hold the gas price in gwei and the gas limit
     * in gas units. Both are bound only by setupGasFeeViews for those two chain kinds, and they
     * stay null elsewhere.
     */
    public EditText gasPriceEdit;
    public EditText gasLimitEdit;
    public TextView gasPriceLabel;
    public TextView gasLimitLabel;
    public Switch customGasSwitch;
    /**
     * One listener is shared by the EVM and the Solana "fixed" switches. Turning a switch on shows
     * a confirmation dialog, and cancelling it unchecks customGasSwitch. Code that sets a switch
     * state programmatically detaches this listener first, so restoring a saved setting does not
     * pop the dialog.
     */
    public CompoundButton.OnCheckedChangeListener gasFixedListener;
    public Switch solCustomGasSwitch;
    public TextView solCustomGasFeeView;
    public EditText solGasPriceEdit;
    public EditText solGasLimitEdit;
    /**
     * Bound only for EVM and Bitcoin wallets. isCustomGasSelected tests the chain kind before
     * reading it, so the other chains never dereference the null group.
     */
    public RadioGroup gasFeeGroup;
    public RadioButton gasFeeSlowButton;
    public RadioButton gasFeeRecommendButton;
    public RadioButton gasFeeFastButton;
    public RadioButton customGasFeeButton;
    public View customGasFeeLayout;
    public LinearLayout inputDataContainer;
    public TextView inputDataSingleText;
    public TextView inputDataHexText;
    public EditText chainDataEdit;
    /**
     * Runs on the main looper, so posted work may touch views. It drives the repeating node-speed
     * check and the 100 ms search delay in the coin dialog.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created per chain session in initChainSession, and only for EVM chains. gasPrice and
     * nonceResponse are filled from it on a worker thread by fetchChainInfo and stay null until
     * that call returns.
     */
    public Web3j web3j;
    public EthGasPrice gasPrice;
    /**
     * This is the pending-block transaction count at session start. Batch sends add an offset to
     * it, and a "nonce too low" retry adds one more. sendTransfer closes the screen when it is
     * still null.
     */
    public EthGetTransactionCount nonceResponse;
    public final BalanceAdapter balanceAdapter = new BalanceAdapter();
    /**
     * Holds the filtered balance list for the current chain. The coin dialog, keyword search,
     * selectCoin and the BSC gas shortfall check all read it. loadBalances replaces its contents
     * in place.
     */
    public final ArrayList<CoinInfo> allCoins = new ArrayList<>();
    /**
     * -1 means no speed has been measured yet, and showNodeSwitchDialog refuses to open in that
     * state. speedCallback stores the latest measured speed in milliseconds here.
     */
    public long nodeSpeed = -1L;


    /**
     * Set from the app wallet address in initChainSession. buildEvmTransferInfo uses it as the
     * from field of the stored record.
     */
    public String walletAddress;
    public CoinInfo selectedCoin;
    /**
     * 21000 is the gas a plain native transfer costs on EVM chains. gasLimit starts from this
     * value and is reset to it for native coins in startChainCheck.
     */
    public final BigInteger defaultGasLimit = BigInteger.valueOf(21000);
    /**
     * Shared and mutable. Estimates from startChainCheck, requestEtherTransfer and requestTransfer
     * overwrite it from worker threads, and sendWithSelectedGas multiplies it in place by the
     * chosen level before computeGasLimit reads it.
     */
    public BigInteger gasLimit = defaultGasLimit;
    /**
     * Bitcoin defaults, in sat/vB and bytes, until startChainCheck fetches a real fee rate and
     * transaction size. The fee labels, the custom defaults and send-all all read them.
     */
    public long feeRate = 3;
    public long txSize = 210;
    /**
     * The selected coin's balance in whole units. selectCoin sets it from the list, and the
     * on-chain read in requestTokenWeb3Balance may replace it. While it is null, every send path
     * shows the balance-not-enough toast.
     */
    public BigDecimal tokenBalance;
    /**
     * The first SOL coin amount in the current list. The Solana send and send-all paths check it
     * against a 0.002 SOL reserve.
     */
    public BigDecimal solBalance;
    /**
     * USD price of the chain's main coin, set by loadTokenPrices. Fee labels and estimates
     * multiply native amounts by it for the fiat text. It stays 0 until the price request
     * succeeds.
     */
    public double fiatRate;
    /**
     * The advanced input data is always kept as plain text, whichever input mode is shown.
     * signEtherTransaction writes its bytes as the hex data field of native sends.
     */
    public String chainData = "";
    /**
     * Recipients chosen as a batch in the contact picker. When it is empty the screen sends to the
     * single typed address. When it is not, the amount is split across the wallets and sent once
     * per wallet.
     */
    public ArrayList<AveWalletInfo> multiWallets = new ArrayList<>();
    /**
     * Counts the sends still left in a batch. sendTransfer picks recipient index size minus
     * batchCount and then decrements it. With three wallets the indexes are 0, 1 and 2, and the
     * last round has no callback.
     */
    public int batchCount = 1;
    public final ArrayList<Integer> presetRepeatCounts = new ArrayList<>(Arrays.asList(5, 10, 15, 20));

    /**
     * Mode constants for the input data editor. In single-text mode the text is used as typed. In
     * hex mode the editor shows the hex of chainData's bytes and converts edits back to text.
     */
    public final int singleTextMode = 0;
    public final int hexTextMode = 1;
    public int inputMode = singleTextMode;

    public AlertDialog coinListDialog = null, nodeSwitchDialog = null;
    /**
     * The last keyword typed in the coin dialog, with spaces removed. Delayed filter runs and
     * refreshCoinList reuse it.
     */
    public String searchKeyword = "";
    public View coinListView = null;
    public NodeSwitchingAdapter nodeSwitchingAdapter;
    /**
     * Favourite chains for the coin dialog tabs, filled by loadFavouriteChains with unsupported
     * chains removed. Bot wallets never fill it.
     */
    public ArrayList<CustomChainInfo> chainList = new ArrayList<>();
    public final CoinNodeHelper coinNodeHelper = new CoinNodeHelper();
    /**
     * Checks the current RPC node speed and reposts itself every 5 seconds. onResume starts it,
     * and onPause and onDestroy remove it so it does not run off screen.
     */
    public final Runnable speedCheckTask = new Runnable() {
        @Override
        public void run() {
            checkNodeSpeed();
            handler.postDelayed(this, 5000);
        }
    };
    public AveWalletInfo walletInfo;
    /**
     * Bot wallets skip local signing. They hide the gas and advanced views, never fill the
     * favourite chain list, and send through the bot server in sendBotTransfer.
     */
    public boolean isBotWallet = false;
    /**
     * Fixed gas choices keyed by wallet chain name, each holding a price and limit as text. Stored
     * as JSON under "transfer_gas_settings" by saveGasSettings and read back by loadGasSettings.
     */
    public HashMap<String, TransferGasInfo> gasSettings = new HashMap<>();
    /**
     * -1 means no picked address. 0 means the address came from the contact address tab. 1 means
     * it came from the wallet picker, as one or several wallets. The value is sent back as the
     * picker's tab position when the address box is tapped.
     */
    public int addressSource = -1;
    /**
     * Set when a batch send fails with "nonce too low". The next sendTransfer adds one to the
     * nonce and clears the flag, so each retry is bumped only once.
     */
    public boolean nonceRetry = false;

    /**
     * Worker threads use this to show errors, because toasts must be shown on the UI thread.
     */
    private void showToastOnUi(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AveDialogUtils.showToast(message);
            }
        });
    }

    /**
     * Builds the signing key for EVM transactions. With no stored private key, the mnemonic is
     * turned into a BIP-39 seed with an empty passphrase, and the SHA-256 of that seed becomes the
     * private key. Otherwise the stored hex key is parsed directly.
     */
    private ECKeyPair deriveKeyPair() {
        if (TextUtils.isEmpty(walletInfo.getPrivateKey())) {
            byte[] seed = MnemonicUtils.generateSeed(walletInfo.getMnemonic(), "");
            byte[] privateKeyBytes = Hash.sha256(seed);
            return ECKeyPair.create(privateKeyBytes);
        }

        String privateKey = walletInfo.getPrivateKey();
        // A hex key may carry a 0x prefix. It is stripped so the base-16 parse does not throw on
        // the "x".
        if (privateKey.startsWith("0x")) {
            privateKey = privateKey.substring(2);
        }
        BigInteger privateKeyInDec = new BigInteger(privateKey, 16);
        return ECKeyPair.create(privateKeyInDec);
    }

    public static boolean isSolCoin(CoinInfo coin) {
        return SolTransactionHelper.isSol(coin);
    }

    /**
     * Calls the token contract's decimals() through eth_call and writes the result into the passed
     * coin object. The call blocks on the network, so callers run it on a worker thread. Below API
     * 26 it does nothing, and any failure is only logged, leaving decimals unchanged.
     */
    public static void requestTokenDecimals(Context mAveActivity, CoinInfo selectedCoin, String url) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String loginWalletAddress = AveAppUtils.getWalletAddress(mAveActivity);
                String token = selectedCoin.token;

                // Function to call the decimals() method
                Function function = new Function(
                        "decimals",  // Method name
                        new ArrayList<>(),  // No input parameters for decimals()
                        new ArrayList<TypeReference<?>>() {{
                            add(new TypeReference<Uint8>() {
                            });  // Output: uint8
                        }}
                );

                // Encode the function call
                Transaction transaction = Transaction.createEthCallTransaction(loginWalletAddress, token, FunctionEncoder.encode(function));
                // A fresh client is built from the given RPC url instead of using the screen's
                // web3j, so the call can target the coin's own chain.
                EthCall ethCallResponse = Admin.build(new HttpService(url)).ethCall(transaction, DefaultBlockParameterName.LATEST).send();
                List<Type> re = FunctionReturnDecoder.decode(
                        ethCallResponse.getValue(), function.getOutputParameters());
                if (!re.isEmpty()) {
                    // The first decoded output is the uint8 decimals value. For a typical
                    // 18-decimal token this sets decimals to 18 on the shared coin object.
                    int decimals = Integer.parseInt(re.get(0).getValue().toString());
                    AveLogUtils.printInfo("ERC2.0 decimals: " + decimals);
                    selectedCoin.decimals = decimals;
                } else {
                    AveLogUtils.printInfo("ERC2.0 decimals: null");
                }
            }
        } catch (Exception e) {
            AveLogUtils.printInfo("ERC2.0 decimals: exception");
            e.printStackTrace();
        }
    }

    /**
     * Node speeds at or above this many milliseconds trigger an automatic switch or the switch
     * prompt in speedCallback.
     */
    public static int getSwitchSpeedThreshold() {
        return switchSpeedThreshold;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_send;
    }

    /**
     * Startup order: the wallet and the preselected coin come from the intent, views are bound,
     * the gas views are built, and refreshChain starts the RPC session and balance load. The
     * balance callback then chains into price, on-chain balance and fee work.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.transfer);

        walletInfo = AveAppUtils.getAppWalletInfo(activity);
        isBotWallet = WalletConfig.isBotWallet(walletInfo);

        Intent intent = getIntent();
        // A "coinInfo" extra wins over "transferToken". With neither extra, the first coin of the
        // loaded list is chosen later by loadBalances.
        if (intent.hasExtra("coinInfo")) {
            selectedCoin = (CoinInfo) intent.getSerializableExtra("coinInfo");
        } else if (intent.hasExtra("transferToken")) {
            selectedCoin = (CoinInfo) intent.getSerializableExtra("transferToken");
        }

        toAddressEdit = findViewById(R.id.edt_to_address);
        toAddressEdit.setOnClickListener(this);
        if (intent.hasExtra("toAddress")) {
            String transferAddress = intent.getStringExtra("toAddress");
            toAddressEdit.setText(transferAddress);
        }
        tokenSelectLayout = findViewById(R.id.ll_transfer_token_select);
        tokenSelectLayout.setOnClickListener(this);
        // The coin selector stays disabled until selectCoin runs after balances load, so the
        // dialog never opens on an empty list.
        tokenSelectLayout.setClickable(false);

        findViewById(R.id.iv_wallet_address_clear).setOnClickListener(this);

        amountEdit = findViewById(R.id.edt_transfer_amount);
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The per-wallet average is recomputed only while batch recipients exist.
                // Otherwise updateAverageReceive just hides the row.
                boolean multiWallet = !multiWallets.isEmpty();
                updateAverageReceive(multiWallet);
            }
        });

        remarksEdit = findViewById(R.id.edt_transfer_remarks);
        // Limits the TON remark to 30 units, where CJK characters count as 2 and other characters
        // as 1.
        remarksEdit.setFilters(new InputFilter[]{new TonRemarkInputFilter(30)});

        balanceView = findViewById(R.id.tv_token_balance);

        averageReceiveLayout = findViewById(R.id.rl_average_receive_amount);
        averageReceiveView = findViewById(R.id.tv_average_receive_amount);

        findViewById(R.id.iv_contact).setOnClickListener(this);
        findViewById(R.id.iv_transfer_scan).setOnClickListener(this);
        findViewById(R.id.tv_transfer_all).setOnClickListener(this);

        confirmButton = findViewById(R.id.btn_confirm);
        loadingProgress = findViewById(R.id.pb_transfer_loading);
        confirmButton.setOnClickListener(this);
        LinearLayout remarkLayout = findViewById(R.id.ll_transfer_send_remarks);
        // The remark row is shown only for TON wallets, and only sendTonTransfer reads the remark
        // text.
        remarkLayout.setVisibility("ton".equalsIgnoreCase(walletInfo.chainDefault) ? View.VISIBLE : View.GONE);

        // The gas views must be bound before refreshChain, because the balance and fee callbacks
        // it triggers read the radio buttons and edit fields bound here.
        setupGasFeeViews(walletInfo.chainDefault);
        setupAdvancedSettings(walletInfo.chainDefault);
        refreshChain(walletInfo.chainDefault);

        // Bot wallets build their chain tabs from the bot wallet addresses instead, so they skip
        // the favourites request.
        if (!isBotWallet) {
            loadFavouriteChains();
        }
    }

    /**
     * Only EVM chains get a web3j client and the background fetch of nonce and gas price. On other
     * chains these stay null, and their send paths do not use them.
     */
    public final void initChainSession(String chain) {
        walletAddress = AveAppUtils.getWalletAddress(activity);
        if (AveAppUtils.isEvmConfigChain(chain)) {
            web3j = WalletConfig.newWeb3j(activity);
            new Thread(() -> {
                fetchChainInfo(chain);
            }).start();
        }
    }

    /**
     * Runs on a worker thread. It checks that the node answers a client version call, then reads
     * the pending nonce and gas price and starts the fee check. Any error, a failed version call,
     * or an API level below 26 closes the screen with the RPC failure toast.
     */
    public final void fetchChainInfo(String chain) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Web3ClientVersion web3ClientVersion = web3j.web3ClientVersion().send();
                if (web3ClientVersion.hasError()) {
                    showRpcErrorAndFinish("Web3ClientVersion 获取错误");
                    return;
                }

                // The pending block tag counts transactions still waiting in the pool, so a new
                // send does not reuse a nonce already in flight.
                nonceResponse = web3j.ethGetTransactionCount(walletAddress, DefaultBlockParameterName.PENDING).send();
                gasPrice = web3j.ethGasPrice().send();
                if (nonceResponse != null && gasPrice != null) {
                    startChainCheck(chain);
                } else {
                    showRpcErrorAndFinish("EthGasPrice 获取错误");
                }
                return;
            }
            showRpcErrorAndFinish("Web3ClientVersion 获取错误");
        } catch (Exception e) {
            showRpcErrorAndFinish(e.getMessage());
        }
    }

    /**
     * Replaces gasSettings with the stored JSON map. When nothing is stored the existing map is
     * emptied, so no fixed gas choice carries over from a previous chain.
     */
    public final void loadGasSettings() {
        String gasSettingJson = SharedPreferenceUtils.getInstance(getApplicationContext()).getString("transfer_gas_settings");
        if (!TextUtils.isEmpty(gasSettingJson)) {
            gasSettings = JSON.parseObject(gasSettingJson, new com.alibaba.fastjson.TypeReference<HashMap<String, TransferGasInfo>>() {
            });
        } else {
            gasSettings.clear();
        }
    }


    /**
     * Builds the fee choices for the chain. The EVM and Bitcoin radio group comes with a custom
     * panel, and Solana has its own group. If a fixed setting is saved for the chain, the custom
     * option starts checked; otherwise the recommended option does.
     */
    public final void setupGasFeeViews(String chain) {
        loadGasSettings();
        gasFixedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AveDialogUtils.showOperationConfirmDialog(activity, getString(R.string.fixed_settings), getString(R.string.fixed_gas_tips), null, new AveDialogUtils.OnConfirmListener() {
                        @Override
                        public void onCancel() {
                            customGasSwitch.setChecked(false);
                        }
                    });
                }
            }
        };
        // The fee area stays hidden until updateGasFeeLabels has real numbers and shows it.
        findViewById(R.id.ll_gas_fee_parent).setVisibility(View.GONE);
        setupSolGasFee(chain);


        if (AveAppUtils.isEvmConfigChain(chain) || WalletConfig.isBitcoinWallet(walletInfo.chainDefault)) {
            gasFeeGroup = findViewById(R.id.rg_gas_fee);
            gasFeeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Opening the custom option fills the edits from the saved fixed setting.
                    // Without one, Bitcoin uses the fetched fee rate and size, and EVM uses the
                    // node gas price in gwei with twice the current gas limit.
                    if (checkedId == customGasFeeButton.getId()) {
                        customGasFeeLayout.setVisibility(View.VISIBLE);
                        TransferGasInfo gasInfo = gasSettings.get(walletInfo.chainDefault);
                        // The listener is detached while the switch is set to match the saved
                        // state, so restoring it does not open the fixed-settings confirmation.
                        customGasSwitch.setOnCheckedChangeListener(null);
                        customGasSwitch.setChecked(gasInfo != null);
                        customGasSwitch.setOnCheckedChangeListener(gasFixedListener);
                        if (gasInfo != null) {
                            gasPriceEdit.setText(gasInfo.gasPrice);
                            gasLimitEdit.setText(gasInfo.gasLimit);
                        } else {
                            if (WalletConfig.isBitcoinWallet(walletInfo.chainDefault)) {
                                gasPriceEdit.setText("" + feeRate);
                                gasLimitEdit.setText("" + txSize);
                            } else {
                                if (gasPrice != null) {
                                    gasPriceEdit.setText(Convert.fromWei(gasPrice.getGasPrice().toString(), Convert.Unit.GWEI).toPlainString());
                                }
                                // With the default 21000 limit, the custom field starts at 42000.
                                gasLimitEdit.setText(String.valueOf(gasLimit.multiply(BigInteger.valueOf(2))));
                            }
                        }
                    } else {
                        customGasFeeLayout.setVisibility(View.GONE);
                    }
                }
            });

            gasFeeSlowButton = findViewById(R.id.rb_gas_fee_1);
            gasFeeRecommendButton = findViewById(R.id.rb_gas_fee_2);
            gasFeeFastButton = findViewById(R.id.rb_gas_fee_3);
            customGasFeeButton = findViewById(R.id.rb_gas_fee_4);
            customGasFeeLayout = findViewById(R.id.rl_custom_gas_fee);
            customGasSwitch = findViewById(R.id.switch_custom_gas_fixed);
            customGasSwitch.setOnCheckedChangeListener(gasFixedListener);
            estimatedFeeView = findViewById(R.id.tv_custom_gas_fee);
            gasPriceEdit = findViewById(R.id.edt_custom_gas_price);
            gasPriceLabel = findViewById(R.id.tv_gas_price_label);
            gasLimitLabel = findViewById(R.id.tv_gas_limit_label);

            watchGasInputs(gasPriceEdit);
            gasLimitEdit = findViewById(R.id.edt_custom_gas_limit);
            watchGasInputs(gasLimitEdit);

            // Bitcoin reuses the gas fields as fee rate and byte size. The number-only input and
            // the length filters cap them at 99 sat/vB and 9999 bytes.
            if (WalletConfig.isBitcoinWallet(walletInfo.chainDefault)) {
                gasPriceLabel.setText("Fee Rate(sat/vB)");
                gasLimitLabel.setText("Size(byte)");
                gasPriceEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                gasLimitEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                gasLimitEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                gasPriceEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            }
            // A saved fixed setting for this chain preselects the custom option, whose listener
            // then fills the edits. Otherwise the recommended level is checked.
            if (gasSettings.containsKey(chain)) {
                gasFeeGroup.check(R.id.rb_gas_fee_4);
            } else {
                gasFeeGroup.check(R.id.rb_gas_fee_2);
            }
        }
    }

    /**
     * Loads the user's favourite chains for the coin dialog tabs. An empty server list is replaced
     * by the wallet's supported chains, which are also posted back as favourites. Wallets with a
     * mnemonic and EVM wallets use the server list, while the rest use only the locally supported
     * chains.
     */
    public final void loadFavouriteChains() {
        boolean hasMnemonic = !TextUtils.isEmpty(walletInfo.mnemonic);
        boolean currentEvmWallet = AveAppUtils.isEvmConfigChain(walletInfo.chainDefault);
        OkHttpClientManager.getInstance().requestByGet(this.activity, "/v1/chains/fav", new HttpResponseCallback<ArrayList<CustomChainInfo>>() {
            @Override
            public void onError(int errCode, String errorMessage) {
                Log.d("TransferChain", "转账页面---请求关注链列表数据 errorMessage = " + errorMessage);
            }

            @Override
            public void onSuccess(ArrayList<CustomChainInfo> chains) {
                Log.d("TransferChain", "转账页面---请求关注链列表数据成功（" + chains.size() + "）");
                ArrayList<CustomChainInfo> allChains = new ArrayList<>();
                ArrayList<CustomChainInfo> supportedList = AveWalletUtils.generateWalletSupportedChainList(getApplication(), walletInfo);
                if (chains.size() == 0) {
                    allChains.addAll(supportedList);
                    AveWalletUtils.postFavouriteChains(getApplicationContext(), supportedList);
                } else if (hasMnemonic || currentEvmWallet) {
                    allChains.addAll(chains);
                } else {
                    allChains.addAll(supportedList);
                }
                chainList.clear();
                chainList.addAll(allChains);

                // Drops any chain that is neither an EVM config chain nor a supported non-EVM
                // chain, so a tab can never switch to a chain this screen cannot send on.
                chainList.removeIf(chain -> {
                    boolean supportedChain = AveAppUtils.isEvmConfigChain(chain.net_name) || WalletConfig.isSupportNonEvmChain(chain.net_name);
                    return !supportedChain;
                });
            }
        });
    }

    /**
     * Builds the Solana fee choices: three fixed levels and a custom price and limit panel. Bot
     * wallets hide the whole block, and other chains see it only when the chain is Solana.
     */
    public final void setupSolGasFee(String chain) {
        if (isBotWallet) {
            findViewById(R.id.ll_sol_gas_fee_parent).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.ll_sol_gas_fee_parent).setVisibility(WalletConfig.isSolWallet(chain) ? View.VISIBLE : View.GONE);
        ((RadioButton) findViewById(R.id.rb_sol_gas_fee_1)).setText(getString(R.string.gas_fee_slow) + "\n0.000005 SOL");
        ((RadioButton) findViewById(R.id.rb_sol_gas_fee_2)).setText(getString(R.string.gas_fee_recommend) + "\n0.000197 SOL");
        ((RadioButton) findViewById(R.id.rb_sol_gas_fee_3)).setText(getString(R.string.gas_fee_fast) + "\n0.003029 SOL");

        // The custom panel's views and watcher are bound lazily on its first check. The null test
        // on solGasPriceEdit keeps the watcher from being added twice.
        RadioButton rbByUser = findViewById(R.id.rb_sol_gas_fee_4);
        rbByUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                View panel = findViewById(R.id.rl_sol_custom_gas_fee);
                panel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!isChecked) {
                    return;
                }
                if (solGasPriceEdit == null) {
                    solCustomGasSwitch = findViewById(R.id.switch_sol_custom_gas_fixed);
                    solCustomGasFeeView = findViewById(R.id.tv_sol_custom_gas_fee);
                    solGasPriceEdit = findViewById(R.id.edt_sol_custom_gas_price);
                    solGasLimitEdit = findViewById(R.id.edt_sol_custom_gas_limit);
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // -1 marks input that failed to parse. If either field is negative or
                            // not a number, the fee shows "----" instead of a value.
                            BigDecimal gasPrice = new BigDecimal("-1");
                            BigDecimal gasLimit = new BigDecimal("-1");
                            try {
                                gasPrice = new BigDecimal(solGasPriceEdit.getText().toString());
                                gasLimit = new BigDecimal(solGasLimitEdit.getText().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String text = "----";
                            if (gasPrice.compareTo(BigDecimal.ZERO) >= 0 && gasLimit.compareTo(BigDecimal.ZERO) >= 0) {
                                // The fee is price × limit / 10^15 plus a fixed 0.000005 SOL. For
                                // example, a price of 1000 and a limit of 200000 give 2×10^8 /
                                // 10^15 = 0.0000002, so the shown fee is 0.0000052 SOL.
                                text = gasPrice.multiply(gasLimit).divide(BigDecimal.TEN.pow(6 + 9)).add(BigDecimal.valueOf(5000.0 / 1000000000.0)).toPlainString();
                            }
                            solCustomGasFeeView.setText(text + " SOL");
                        }
                    };
                    solGasPriceEdit.addTextChangedListener(watcher);
                    solGasLimitEdit.addTextChangedListener(watcher);
                }
                // Restores the saved fixed values when present. Otherwise it uses index 1 of the
                // helper's preset price and limit tables, which matches the recommended level.
                TransferGasInfo gasInfo = gasSettings.get(walletInfo.chainDefault);
                solCustomGasSwitch.setOnCheckedChangeListener(null);
                solCustomGasSwitch.setChecked(gasInfo != null);
                solCustomGasSwitch.setOnCheckedChangeListener(gasFixedListener);
                if (gasInfo != null) {
                    solGasPriceEdit.setText(gasInfo.gasPrice);
                    solGasLimitEdit.setText(gasInfo.gasLimit);
                } else {
                    solGasPriceEdit.setText(String.valueOf(SolTransactionHelper.gasPrices[1]));
                    solGasLimitEdit.setText(String.valueOf(SolTransactionHelper.gasLimits[1]));
                }
            }
        });
        // Checking a button fires the custom listener above, so a saved setting fills the edits at
        // once.
        if (gasSettings.containsKey(chain)) {
            ((RadioGroup) findViewById(R.id.rg_sol_gas_fee)).check(R.id.rb_sol_gas_fee_4);
        } else {
            ((RadioGroup) findViewById(R.id.rg_sol_gas_fee)).check(R.id.rb_sol_gas_fee_2);
        }
    }

    /**
     * The advanced block (repeat count and input data) exists only for non-bot EVM wallets. Its
     * views stay unbound on other chains, and updateAdvancedSettingsVisibility skips them there.
     */
    public final void setupAdvancedSettings(String chain) {
        advancedSettingsLayout = findViewById(R.id.ll_transfer_advanced_settings_title);
        if (isBotWallet) {
            advancedSettingsLayout.setVisibility(View.GONE);
        } else {
            if (AveAppUtils.isEvmConfigChain(chain)) {
                advancedSettingsLayout.setVisibility(View.VISIBLE);
                advancedSettingsLayout.setOnClickListener(this);
                repeatCountView = findViewById(R.id.tv_transfer_repeated_count);
                inputDataContainer = findViewById(R.id.ll_advanced_settings_input_data_container);
                inputDataSingleText = findViewById(R.id.tv_input_data_single_text);
                inputDataSingleText.setOnClickListener(this);
                inputDataHexText = findViewById(R.id.tv_input_data_hex_text);
                inputDataHexText.setOnClickListener(this);

                findViewById(R.id.iv_repeat_send_increase).setOnClickListener(this);
                findViewById(R.id.iv_repeat_send_decrease).setOnClickListener(this);

                chainDataEdit = findViewById(R.id.et_transfer_chain_data);
                chainDataEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // In hex mode the typed hex is converted back to text, so chainData always
                        // holds text and the signer hex-encodes it once.
                        if (inputMode == singleTextMode) {
                            chainData = s.toString();
                        } else {
                            chainData = AveStringUtils.hex2String(s.toString());
                        }
                    }
                });

                // The initial styling marks single-text mode as selected, matching the starting
                // value of inputMode.
                inputDataSingleText.setTextColor(ContextCompat.getColor(activity, R.color.text_light));
                inputDataSingleText.setBackground(ContextCompat.getDrawable(activity, R.drawable.ave_transfer_left_corner_selected));

                inputDataHexText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                inputDataHexText.setBackground(ContextCompat.getDrawable(activity, R.drawable.ave_transfer_right_corner_normal));
            } else {
                advancedSettingsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reopens the RPC session and reloads balances for the chain. Both are asynchronous, and their
     * callbacks lead to startChainCheck.
     */
    public final void refreshChain(String chain) {
        initChainSession(chain);
        loadBalances(AveAppUtils.getWalletAddress(activity), chain, null);
    }

    /**
     * Fetches the wallet's coin list. The callback rebuilds allCoins, reselects the coin by id,
     * and for EVM and Bitcoin starts the price request. It returns early if the screen is
     * finishing, because the response can arrive after close. The optional request is notified
     * last.
     */
    public final void loadBalances(String address, String chain, IBalanceRequest request) {
        BalanceUtils.IBalanceCallback callback = new BalanceUtils.IBalanceCallback() {
            @Override
            public void onResult(List<CoinInfo> coinList) {
                if (activity.isFinishing()) {
                    return;
                }
                allCoins.clear();
                allCoins.addAll(BalanceUtils.filterBalance(coinList));

                balanceAdapter.setDataList(allCoins);
                // The selected coin is matched by id. If several entries match, the last one wins.
                // With no match, or no coin selected yet, index 0 is used, which can switch the
                // coin after a chain change.
                int selectedCoinIndex = 0;
                if (selectedCoin != null) {
                    for (int i = 0; i < allCoins.size(); i++) {
                        if (selectedCoin.id.equals(allCoins.get(i).id)) {
                            selectedCoinIndex = i;
                        }
                    }
                }
                selectCoin(selectedCoinIndex);

                if (AveAppUtils.isEvmConfigChain(walletInfo.chainDefault) || WalletConfig.isBitcoinWallet(walletInfo.chainDefault)) {
                    loadTokenPrices(chain);
                }
                if (request != null) {
                    request.onBalancesRequestFinished();
                }
            }
        };
        // Bitcoin wallets use a separate balance request, and every other chain uses the v3 token
        // list.
        if (WalletConfig.isBitcoinWallet(walletInfo.getChainDefault())) {
            BalanceUtils.requestBtcBalancesByUnisat(activity, address, chain, null, 0, callback);
        } else {
            BalanceUtils.requestTokenListV3(activity, address, chain, callback);
        }
    }

    /**
     * Reads the count back from the view text. Increments have no upper bound, and decrements stop
     * at 0.
     */
    public final void adjustRepeatCount(boolean increase) {
        int repeatCount = Integer.parseInt(repeatCountView.getText().toString());
        if (increase) {
            ++repeatCount;
            repeatCountView.setText(String.valueOf(repeatCount));
        } else {
            if (repeatCount > 0) {
                --repeatCount;
                repeatCountView.setText(String.valueOf(repeatCount));
            }
        }
    }

    /**
     * Shows chainData in the chosen form and restyles the two mode buttons. In hex mode, text "hi"
     * is shown as 0x6869. Setting the text fires the edit watcher, which converts it back to the
     * same text.
     */
    public final void updateInputMode() {
        String message = "";
        if (inputMode == singleTextMode) {
            message = chainData;
        } else {
            message = Numeric.toHexString(chainData.getBytes());
        }
        chainDataEdit.setText(message);

        inputDataSingleText.setTextColor(ContextCompat.getColor(activity, inputMode == singleTextMode ? R.color.text_light : R.color.colorAccent));
        inputDataSingleText.setBackground(ContextCompat.getDrawable(activity, inputMode == singleTextMode ? R.drawable.ave_transfer_left_corner_selected : R.drawable.ave_transfer_left_corner_normal));

        inputDataHexText.setTextColor(ContextCompat.getColor(activity, inputMode == singleTextMode ? R.color.colorAccent : R.color.text_light));
        inputDataHexText.setBackground(ContextCompat.getDrawable(activity, inputMode == singleTextMode ? R.drawable.ave_transfer_right_corner_normal : R.drawable.ave_transfer_right_corner_selected));
    }

    /**
     * Sets the fee inputs for the current coin on a background thread and then redraws the labels.
     * Bot wallets and chains other than EVM and Bitcoin return at once. It is called after price
     * loading, after the chain session starts, and when a coin is picked.
     */
    public final void startChainCheck(String chain) {
        if (isBotWallet) {
            return;
        }
        if (!AveAppUtils.isEvmConfigChain(walletInfo.chainDefault) && !WalletConfig.isBitcoinWallet(walletInfo.chainDefault)) {
            return;
        }
        // Prepares fee inputs off the UI thread. Bitcoin gets transaction size and fee rate, and
        // EVM coins get a gas limit. The labels are updated afterwards.
        Runnable feeTask = new Runnable() {
            @Override
            public void run() {
                if (WalletConfig.isBitcoinWallet(walletInfo.chainDefault)) {
                    try {
                        String addressType = walletInfo.addressType;
                        if (WalletConfig.isMultiSigWallet(walletInfo)) {
                            txSize = BtcTransferUtils.INSTANCE.getTxSize(addressType, walletInfo.multiSigScript);
                        } else {
                            txSize = BtcWalletJsHelper.getTxSizeByAddress(walletInfo.address);
                        }
                        feeRate = BtcTransferUtils.INSTANCE.requestFeeRate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (isNativeToken()) {
                    // A native coin uses the plain 21000 limit. This also undoes a limit left from
                    // an earlier token estimate.
                    gasLimit = defaultGasLimit;
                } else {
                    try {
                        // The estimate reads nonceResponse, so it must already be set by
                        // fetchChainInfo. If it is not, the exception is caught and the previous
                        // gasLimit stays.
                        BigInteger nonce = nonceResponse.getTransactionCount();
                        List<Type> inputParameters = new ArrayList<>();
                        List<TypeReference<?>> outputParameters = new ArrayList<>();

                        // Estimate with a zero-amount transfer to the burn address
                        Address address = new Address("0x000000000000000000000000000000000000dEaD");
                        Uint256 amount = new Uint256(BigInteger.valueOf(0L));
                        inputParameters.add(address);
                        inputParameters.add(amount);

                        outputParameters.add(new TypeReference<Bool>() {
                        });

                        Function fun = new Function("transfer", inputParameters, outputParameters);
                        String encodedHex = FunctionEncoder.encode(fun);
                        String contractAddress = selectedCoin.token;
                        Transaction transaction = Transaction.createFunctionCallTransaction(walletInfo.getAddress(), nonce, null, null, contractAddress, encodedHex);
                        EthEstimateGas ethEstimateGas = web3j.ethEstimateGas(transaction).send();
                        if (ethEstimateGas.hasError()) {
                            Log.d("GasEstimate", "ethEstimateGas error: " + ethEstimateGas.getError().getMessage());
                        } else {
                            // A successful estimate replaces gasLimit. On an RPC error the old
                            // value stays and only a log line is written.
                            gasLimit = ethEstimateGas.getAmountUsed();
                            Log.d("GasEstimate", "ethEstimateGas: " + gasLimit);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                activity.runOnUiThread(() -> updateGasFeeLabels(chain));
            }
        };
        // Bitcoin computes fees directly. EVM first rereads the on-chain balance, and that step's
        // callback runs the fee task.
        new Thread(() -> {
            if (WalletConfig.isBitcoinWallet(walletInfo.chainDefault)) {
                feeTask.run();
            } else {
                OnEvmBalanceCheckedCallback callback = new OnEvmBalanceCheckedCallback() {
                    @Override
                    public void onChecked() {
                        feeTask.run();
                    }
                };
                requestTokenWeb3Balance(callback);
            }
        }).start();
    }


    /**
     * Looks up the USD price of the chain's main coin by id "<main token address>-<chain>", and of
     * the fixed token id for native Bitcoin. Both success and error continue into startChainCheck,
     * so the fee labels are redrawn even without a price.
     */
    public final void loadTokenPrices(String chain) {
        String id = AveAppUtils.parseMainTokenAddress(walletInfo.getChainDefault()) + "-" + walletInfo.getChainDefault();
        // Only the native Bitcoin coin is remapped. Other coins on a Bitcoin wallet keep the
        // main-token id.
        if (WalletConfig.isBitcoinWallet(walletInfo.chainDefault) && isNativeToken()) {
            // 比特币主币使用该 token 的价格
            id = "0x2260fac5e5542a773aa44fbcfedf7c193bc2c599-eth";
        }
        ArrayList<String> ids = new ArrayList<>();
        ids.add(id);

        HashMap<String, Object> params = new HashMap<>();
        params.put("token_ids", ids);
        OkHttpClientManager.getInstance().requestByPost(activity, "/v2/tokens/price4h5", params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int errCode, String msg) {
                startChainCheck(chain);
            }

            @Override
            public void onSuccess(String data) {
                JSONObject priceObj = JSON.parseObject(data);
                // The response is keyed by the same id that was requested. Only current_price_usd
                // is read.
                fiatRate = priceObj.getJSONObject(ids.get(0)).getDoubleValue("current_price_usd");
                startChainCheck(chain);
            }
        });
    }

    /**
     * Reapplies the current search to fresh balances, but only while the coin dialog is open,
     * since filterCoinList touches that dialog's views.
     */
    public final void refreshCoinList() {
        if (coinListDialog != null && coinListDialog.isShowing()) {
            filterCoinList(searchKeyword);
        }
    }

    /**
     * Re-enables the confirm button and hides the spinner. It can be called from any thread and is
     * called at the end of every EVM send thread.
     */
    public final void resetSendButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                confirmButton.setEnabled(true);
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the fixed RPC failure toast and closes the screen. It does nothing when the screen is
     * already finishing or destroyed, so repeated failures do not call finish twice.
     */
    public final void showRpcErrorAndFinish(final String error) {
        if (!isFinishing() && !isDestroyed()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AveDialogUtils.showToast(getString(R.string.rpc_failed_tips));
                }
            });
            finish();
        }
    }

    /**
     * Warns when the recipient address is itself a known token contract. The server result
     * triggers a confirm dialog naming the token's symbol. An empty result, a confirm, or a
     * request error all continue to the pay authorization. Batch sends skip the check because
     * there is no single typed address.
     */
    public final void checkTokenIncluded(String address) {
        if (!multiWallets.isEmpty()) {
            showAuthorizeDialog();
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", address);
        OkHttpClientManager.getInstance().requestByPost(this.activity, "/v3/tokens/checkincluded", params, new HttpResponseCallback<ArrayList<CoinInfo>>() {
            @Override
            public void onSuccess(ArrayList<CoinInfo> data) {
                if (data == null || data.isEmpty()) {
                    showAuthorizeDialog();
                    return;
                }
                String formatText = getString(R.string.transfer_to_token_address_tips);
                CoinInfo coinInfo = data.get(0);
                String tipText = String.format(formatText, coinInfo.symbol);
                String continueText = getString(R.string.continue_transfer);
                AveDialogUtils.showOperationConfirmDialog(activity, tipText, continueText, new AveDialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showAuthorizeDialog();
                    }

                    @Override
                    public void onCancel() {
                        resetSendButton();
                    }
                });
            }

            @Override
            public void onError(int errCode, String msg) {
                // A failed lookup is shown but does not block the send.
                AveDialogUtils.showToast(msg);
                showAuthorizeDialog();
            }
        });
    }

    /**
     * Entry point for non-EVM sends after authorization. It checks the typed amount against
     * tokenBalance and then routes by wallet kind. Multisig is tested first, so a multisig wallet
     * never reaches the per-chain branches.
     */
    public final void startTransfer() {
        BigDecimal transferAmount = new BigDecimal(amountEdit.getText().toString());
        AveLogUtils.printInfo("requestTransfer: " + transferAmount.toPlainString() + "     tokenAmount:" + (tokenBalance == null ? "null" : tokenBalance.toPlainString()));
        if (tokenBalance == null || transferAmount.compareTo(tokenBalance) > 0) {
            Toast.makeText(activity, R.string.balance_not_enough, Toast.LENGTH_SHORT).show();
            return;
        }
        if (WalletConfig.isMultiSigWallet(walletInfo)) {
            sendMultiSigBitcoin(transferAmount, getSelectedFeeRate_Long());
            return;
        }
        if ("tron".equalsIgnoreCase(walletInfo.chainDefault)) {
            sendTronTransfer(transferAmount);
        } else if ("sui".equalsIgnoreCase(walletInfo.chainDefault)) {
            sendSuiTransfer(transferAmount);
        } else if (WalletConfig.isCosmosWallet(walletInfo.chainDefault)) {
            sendCosmosTransfer(transferAmount);
        } else if (WalletConfig.isBitcoinWallet(walletInfo.chainDefault)) {
            sendBitcoinTransfer(transferAmount);
        } else if ("solana".equalsIgnoreCase(walletInfo.chainDefault)) {
            sendSolanaTransfer(transferAmount);
        } else if ("ton".equalsIgnoreCase(walletInfo.chainDefault)) {
            sendTonTransfer(transferAmount);
        } else if ("near".equalsIgnoreCase(walletInfo.chainDefault)) {
            sendNearTransfer(transferAmount);
        } else if (WalletConfig.isStarkNetWallet(walletInfo.chainDefault)) {
            sendStarkNetTransfer(transferAmount);
        }
    }

    /**
     * EVM send after authorization. It checks the balance again, scales gasLimit by the chosen
     * level, sets up the batch and starts sendTransfer.
     */
    public final void sendWithSelectedGas() {
        BigDecimal transferAmount = new BigDecimal(amountEdit.getText().toString());
        if (tokenBalance == null || transferAmount.compareTo(tokenBalance) > 0) {
            Toast.makeText(activity, R.string.balance_not_enough, Toast.LENGTH_SHORT).show();
            resetSendButton();
            return;
        }
        int checkedId = gasFeeGroup.getCheckedRadioButtonId();
        // gasLimit is multiplied in place by 1, 2 or 3, and computeGasLimit reads the result. The
        // custom level leaves it alone, because computeGasLimit then reads the edit field.
        if (checkedId == R.id.rb_gas_fee_1) {
            gasLimit = gasLimit.multiply(new BigInteger("1"));
        } else if (checkedId == R.id.rb_gas_fee_2) {
            gasLimit = gasLimit.multiply(new BigInteger("2"));
        } else if (checkedId == R.id.rb_gas_fee_3) {
            gasLimit = gasLimit.multiply(new BigInteger("3"));
        }

        if (multiWallets.isEmpty()) {
            batchCount = 1;
        } else {
            batchCount = multiWallets.size();
            // The typed amount is the total for the whole batch. For example, 1 split over 3
            // wallets gives 0.33333333 each (8 decimals, rounded down).
            transferAmount = transferAmount.divide(new BigDecimal(batchCount), 8, BigDecimal.ROUND_DOWN);
        }
        sendTransfer(transferAmount);
    }

    /**
     * Pay authorization for EVM sends. Cancelling re-enables the button, and confirming runs
     * sendWithSelectedGas.
     */
    public final void showAuthorizeDialog() {
        AveDialogUtils.showPayAuthorizeDialog(activity, walletInfo, new AveDialogUtils.OnConfirmListener() {
            @Override
            public void onCancel() {
                resetSendButton();
            }

            @Override
            public void onConfirm() {
                sendWithSelectedGas();
            }
        });
    }

    /**
     * Final checks before sending. A single-address send needs a valid address for the chain that
     * is not the wallet's own address, and a custom fee needs both fields filled. EVM then goes
     * through the token-contract check, multisig starts at once, and other chains ask for pay
     * authorization first.
     */
    public final void validateAndSend(String toAddress) {
        if (multiWallets.isEmpty()) {
            if (!AveWalletUtils.isValidAddress(walletInfo.getChainDefault(), toAddress)) {
                AveDialogUtils.showToast(R.string.invalid_wallet_address);
                return;
            }
            if (walletInfo.address.equalsIgnoreCase(toAddress)) {
                AveDialogUtils.showToast(R.string.transfer_out_address_same_tips);
                return;
            }
        }

        // Only EVM and Bitcoin can return true here, so gasPriceEdit is bound whenever it is read.
        if (isCustomGasSelected()) {
            if (TextUtils.isEmpty(gasPriceEdit.getText().toString()) || TextUtils.isEmpty(gasLimitEdit.getText().toString())) {
                AveDialogUtils.showToast(R.string.content_cannot_be_empty);
                return;
            }
        }
        if (AveAppUtils.isEvmConfigChain(walletInfo.chainDefault)) {
            showSendingState();
            checkTokenIncluded(toAddress);
        } else if (WalletConfig.isMultiSigWallet(walletInfo)) {
            startTransfer();
        } else {
            AveDialogUtils.showPayAuthorizeDialog(activity, walletInfo, new AveDialogUtils.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    startTransfer();
                }
            });
        }
    }

    /**
     * Guarded by chain kind because gasFeeGroup and customGasFeeButton are bound only for EVM and
     * Bitcoin wallets.
     */
    public final boolean isCustomGasSelected() {
        if (!AveAppUtils.isEvmConfigChain(walletInfo.chainDefault) && !WalletConfig.isBitcoinWallet(walletInfo.chainDefault)) {
            return false;
        }
        return gasFeeGroup.getCheckedRadioButtonId() == customGasFeeButton.getId();
    }

    /**
     * A custom price is typed in gwei and converted to wei. Otherwise the node price is scaled by
     * the level multiplier; a node price of 5 gwei becomes 5.5 gwei at the recommended level.
     */
    public final BigInteger computeGasPrice() {
        if (isCustomGasSelected()) {
            return Convert.toWei(gasPriceEdit.getText().toString(), Convert.Unit.GWEI).toBigInteger();
        } else {
            return new BigDecimal(gasPrice.getGasPrice()).multiply(new BigDecimal(getSelectedFeeRate())).toBigInteger();
        }
    }

    /**
     * Bitcoin transaction size in bytes: the custom field when that option is checked, otherwise
     * the fetched txSize.
     */
    public final long computeGasLimitLong() {
        long size = txSize;
        return gasFeeGroup.getCheckedRadioButtonId() == R.id.rb_gas_fee_4 ? Long.parseLong(gasLimitEdit.getText().toString()) : size;
    }

    /**
     * Token transfers get 1.5 times the limit. With 21000 scaled to 42000 for recommended, a token
     * send uses 63000 and a native send 42000. Non-numeric custom text throws here, and the send
     * thread shows it as a toast.
     */
    public final BigInteger computeGasLimit() {
        if (isCustomGasSelected()) {
            return new BigDecimal(gasLimitEdit.getText().toString()).toBigInteger();
        }
        return isNativeToken() ? gasLimit : new BigDecimal("1.5").multiply(new BigDecimal(gasLimit)).toBigInteger();
    }

    /**
     * Bitcoin fee rate in sat/vB for the checked level. With a fetched rate of 3, slow gives 1,
     * recommended 2 and fast 3. Custom parses the edit field. A fetched rate of 1 would make slow
     * -1, and the senders reject any rate of 0 or less.
     */
    public final long getSelectedFeeRate_Long() {
        long feeRate = this.feeRate;
        int checkedId = gasFeeGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_gas_fee_1) {
            feeRate -= 2;
        } else if (checkedId == R.id.rb_gas_fee_2) {
            feeRate -= 1;
        } else if (checkedId == R.id.rb_gas_fee_3) {
        } else if (checkedId == R.id.rb_gas_fee_4) {
            feeRate = Long.parseLong(gasPriceEdit.getText().toString());
        }
        return feeRate;
    }

    /**
     * Multiplier for the node gas price, as text for BigDecimal. Slow and custom fall through to
     * "1.0".
     */
    public final String getSelectedFeeRate() {
        int checkedId = gasFeeGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_gas_fee_2) {
            return "1.1";
        } else if (checkedId == R.id.rb_gas_fee_3) {
            return "1.2";
        }
        return "1.0";
    }

    /**
     * A coin counts as native if its token is the all-e placeholder address or equals the chain's
     * main token address. With no coin selected it returns false.
     */
    public final boolean isNativeToken() {
        if (selectedCoin == null) {
            return false;
        }
        if ("0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee".equalsIgnoreCase(selectedCoin.token)) {
            return true;
        }
        return AveAppUtils.parseMainTokenAddress(selectedCoin.chain).equals(selectedCoin.token);
    }


    /**
     * Only for listed BSC tokens: it checks whether price × gasLimit in BNB-chain native units
     * exceeds the native balance in allCoins. A missing native entry counts as 0, so any fee
     * counts as a shortfall. For example, 5 gwei × 100000 gas needs 0.0005.
     */
    public final boolean isGasShortfallOnBsc() {
        if (!"bsc".equals(selectedCoin.chain) || !isWhitelistedBscToken(selectedCoin.token)) {
            return false;
        }
        double totalCost = Convert.fromWei(gasPrice.getGasPrice().toString(), Convert.Unit.ETHER).doubleValue() * gasLimit.intValue() * 1.0;
        double nativeTokenBalance = 0;
        for (CoinInfo coin : allCoins) {
            if (BalanceUtils.isMainToken(coin.token, coin.chain)) {
                nativeTokenBalance = coin.amount;
                break;
            }
        }
        return totalCost > nativeTokenBalance;
    }

    /**
     * A fixed list of BSC token contracts, compared case-insensitively. Only these get the gas
     * shortfall dialog.
     */
    public final boolean isWhitelistedBscToken(String token) {
        return "0x55d398326f99059ff775485246999027b3197955".equalsIgnoreCase(token) || "0x8AC76a51cc950d9822D68b83fE1Ad97B32Cd580d".equalsIgnoreCase(token) || "0x8965349fb649A33a30cbFDa057D8eC2C48AbE2A2".equalsIgnoreCase(token) || "0x1af3f329e8be154074d8769d1ffa4ee058b1dbc3".equalsIgnoreCase(token) || "0x40af3827F39D0EAcBF4A168f8D4ee67c121D11c9".equalsIgnoreCase(token) || "0xe9e7cea3dedca5984780bafc599bd69add087d56".equalsIgnoreCase(token);
    }

    /**
     * Sends one EVM transfer and, for a batch, passes a callback that calls this method again for
     * the next wallet. The recipient index and nonce offset come from batchCount. With three
     * wallets and nonce 7, the rounds use index 0, 1 and 2 with nonces 7, 8 and 9.
     */
    public final void sendTransfer(BigDecimal value) {
        if (nonceResponse == null) {
            showRpcErrorAndFinish("Web3ClientVersion 获取错误");
            return;
        }
        OnTransferCallback callback = null;
        // Only rounds with more batch items left get a callback. The last or only send has none,
        // so handleTransferResult opens the detail screen.
        if (batchCount > 1) {
            callback = new OnTransferCallback() {
                @Override
                public void onTransferred() {
                    sendTransfer(value);
                }
            };
        }
        String finalToAddress = multiWallets.isEmpty() ? toAddressEdit.getText().toString() : multiWallets.get(multiWallets.size() - batchCount).getAddress();
        BigInteger nonce = nonceResponse.getTransactionCount();
        if (multiWallets.size() > 1) {
            nonce = nonce.add(BigInteger.valueOf(multiWallets.size() - batchCount));
        }
        // A retry after "nonce too low" bumps the nonce by one more, once.
        if (nonceRetry) {
            nonce = nonce.add(BigInteger.valueOf(1));
            nonceRetry = false;
        }
        if (isNativeToken()) {
            requestEtherTransfer(finalToAddress, value, nonce, callback);
        } else {
            if (isGasShortfallOnBsc()) {
                DAppSwapUtils.showGasNotEnoughDialog(activity, value.toPlainString(), walletInfo.getAddress(), toAddressEdit.getText().toString());
                resetSendButton();
            } else {
                requestTransfer(finalToAddress, value, nonce, callback);
            }
        }
        // The decrement runs right after the send thread starts, not after it ends. The callback's
        // next call therefore already sees the reduced count.
        batchCount--;
    }

    /**
     * Shows each batch wallet's share of the typed amount with its fiat value. For example, 10
     * over 3 wallets gives 3.3333 (4 decimals, half-down). An empty amount, or a balance that
     * formats as "0", shows "0".
     */
    public final void updateAverageReceive(boolean show) {
        averageReceiveLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            String amount = amountEdit.getText().toString();
            if (!TextUtils.isEmpty(amount) && !PriceUtil.formatVol(selectedCoin.amount).equals("0")) {
                BigDecimal average = new BigDecimal(amount).divide(new BigDecimal(multiWallets.size()), 4, BigDecimal.ROUND_HALF_DOWN);
                String text = average.toPlainString() + " " + selectedCoin.symbol + String.format("($%s)", PriceUtil.formatPriceByRate2(average.doubleValue() * selectedCoin.price, 4, true, false));
                averageReceiveView.setText(text);
            } else {
                averageReceiveView.setText("0");
            }
        }
    }

    /**
     * Builds the address box text for a batch: up to two wallet names joined by "、". With two or
     * more wallets it also appends the localized "etc N wallets" text inside a rounded background
     * span. A single wallet shows only its name.
     */
    public final SpannableString buildMultiWalletText() {
        StringBuilder builder = new StringBuilder();
        int size = multiWallets.size();
        int shownCount = Math.min(size, 2);
        for (int i = 0; i < shownCount; i++) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(multiWallets.get(i).getName());
        }
        SpannableString text = new SpannableString(builder.toString());
        if (size >= 2) {
            int start = builder.length();
            builder.append(getString(R.string.etc) + " " + size + " " + getString(R.string.wallets));
            int end = builder.length();
            text = new SpannableString(builder.toString());
            text.setSpan(new RoundBackgroundColorSpan(getColor(R.color.transparent), getColor(R.color.colorAccent)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * Measures the current check node for the wallet chain. The result arrives in speedCallback,
     * which may switch nodes or prompt the user. It does nothing when the chain has no check node.
     */
    public final void checkNodeSpeed() {
        CustomChainInfo chainInfo = AveAppUtils.chainNameToChainInfo(walletInfo.getChainDefault());
        ChainNodeRpcInfo rpcNode = coinNodeHelper.getCheckRpcNode(chainInfo);
        if (rpcNode != null) {
            coinNodeHelper.setCallback(speedCallback);
            coinNodeHelper.checkSpeed(rpcNode);
        }
    }

    public final void showSendingState() {
        confirmButton.setEnabled(false);
        loadingProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the bottom coin picker with search, chain tabs and the balance list. It returns early
     * if the picker is already showing, so repeated taps do not stack dialogs.
     */
    public final void showCoinListDialog() {
        if (coinListDialog != null && coinListDialog.isShowing()) {
            return;
        }
        coinListDialog = new AlertDialog.Builder(this).create();

        coinListView = LayoutInflater.from(this).inflate(R.layout.dialog_transfer_coin_list, null);

        ImageView closeIcon = coinListView.findViewById(R.id.iv_token_selection_list_close);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coinListDialog.dismiss();
            }
        });

        EditText searchView = coinListView.findViewById(R.id.edt_token_selection_dialog_search);
        ImageView deleteIcon = coinListView.findViewById(R.id.iv_token_selection_dialog_search_input_delete);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                if (!TextUtils.isEmpty(keyword)) {
                    // Spaces are removed so "us dt" matches like "usdt".
                    searchKeyword = keyword.replace(" ", "");
                    deleteIcon.setVisibility(View.VISIBLE);
                    // The filter runs 100 ms later and reads searchKeyword at that moment, so a
                    // burst of keystrokes ends with the latest keyword. Each keystroke still posts
                    // its own run.
                    handler.postDelayed(() -> {
                        filterCoinList(searchKeyword);
                    }, 100);
                } else {
                    deleteIcon.setVisibility(View.GONE);
                    ListView list = coinListView.findViewById(R.id.lv_token_selection_dialog_list);
                    View empty = coinListView.findViewById(R.id.token_selection_dialog_search_empty_view);
                    list.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);

                    // 恢复加载所有币种
                    loadBalances(AveAppUtils.getWalletAddress(activity), AveAppUtils.getWalletChain(activity), null);
                }
            }
        });

        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(searchView.getText())) {
                    searchView.setText("");
                    // 搜索结果清空后，需要重新刷新数据列表
                    loadBalances(AveAppUtils.getWalletAddress(activity), AveAppUtils.getWalletChain(activity), null);
                }
            }
        });

        TabLayout chainTab = coinListView.findViewById(R.id.tl_token_selection_dialog_chain_category);
        setupChainTabs(chainTab);

        ListView balanceListView = coinListView.findViewById(R.id.lv_token_selection_dialog_list);
        balanceAdapter.setDataList(allCoins);
        balanceListView.setAdapter(balanceAdapter);
        // Picking a coin reruns the fee check for its chain, since native and token sends use
        // different gas limits.
        balanceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCoin(position);

                coinListDialog.dismiss();
                String netName = AveAppUtils.chainNameToNetName(selectedCoin.chain);
                startChainCheck(netName);
            }
        });
        TextView emptyCustomToken = coinListView.findViewById(R.id.tv_token_search_result_empty_custom_token);
        // Adding a custom token through search is offered only on EVM chains. Elsewhere the entry
        // is hidden.
        if (AveAppUtils.isEvmConfigChain(walletInfo.getChainDefault())) {
            emptyCustomToken.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTokenSearch();
                }
            });
        } else {
            emptyCustomToken.setVisibility(View.GONE);
        }
        coinListDialog.setView(coinListView);
        coinListDialog.show();
        // The window is restyled after show(), once it exists: full screen width, pinned to the
        // bottom, no padding and a transparent background.
        Window window = coinListDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = HardwareUtils.getScreenSize(this)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
    }

    /**
     * Opens the RPC node list for the selected coin's chain. It needs a selected coin and at least
     * one measured speed, and it does not open twice.
     */
    public final void showNodeSwitchDialog() {
        if (selectedCoin == null) {
            return;
        }
        if (nodeSwitchDialog != null && nodeSwitchDialog.isShowing()) {
            return;
        }
        if (nodeSpeed == -1L) {
            return;
        }

        nodeSwitchDialog = new AlertDialog.Builder(this).create();
        nodeSwitchingAdapter = new NodeSwitchingAdapter();

        View nodeSwitchDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_transfer_node_switch, null);
        RecyclerView recyclerView = nodeSwitchDialogView.findViewById(R.id.rv_node_switching_dialog_list);
        recyclerView.setAdapter(nodeSwitchingAdapter);

        // The switch state is saved on each click. speedCallback reads it to decide between
        // switching on its own and prompting.
        Switch autoSwitchView = nodeSwitchDialogView.findViewById(R.id.sw_auto_switch);
        autoSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceUtils.getInstance(getApplicationContext()).saveBoolean("key_auto_switch_enabled", autoSwitchView.isChecked());
            }
        });
        ImageView closeIcon = nodeSwitchDialogView.findViewById(R.id.iv_node_switch_close);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nodeSwitchDialog.dismiss();
            }
        });
        CustomChainInfo chainInfo = AveAppUtils.chainNameToChainInfo(selectedCoin.chain);
        // Binding the list makes each row with unknown speed start a speed check in
        // onBindViewHolder.
        nodeSwitchingAdapter.setDataList(chainInfo.all_rpc_urls);

        nodeSwitchDialog.setView(nodeSwitchDialogView);
        nodeSwitchDialog.show();
        Window window = nodeSwitchDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = HardwareUtils.getScreenSize(this)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
    }

    /**
     * Fills the chain tabs of the coin dialog. Bot wallets list their bot chains. Wallets with a
     * mnemonic, and non-EVM wallets, list every favourite chain. EVM wallets without a mnemonic
     * list only EVM chains. selectedCoin must be set, because its chain picks the tab to select.
     */
    public final void setupChainTabs(TabLayout chainTab) {
        ArrayList<String> chains = new ArrayList<>();
        if (walletInfo != null) {
            if (WalletConfig.isBotWallet(walletInfo)) {
                for (BotWalletAddress botWallet : BotWalletUtils.getSupportWallets(walletInfo)) {
                    String mainName = AveAppUtils.netNameToChainName(botWallet.chain);
                    chains.add(mainName);
                }
            } else {
                boolean evmWallet = AveAppUtils.isEvmConfigChain(walletInfo.chainDefault);
                boolean hasMnemonic = !TextUtils.isEmpty(walletInfo.mnemonic);
                if (hasMnemonic || !evmWallet) {
                    for (CustomChainInfo chain : chainList) {
                        String display = chain.name;
                        if (TextUtils.isEmpty(display)) {
                            // A chain without a display name falls back to its main name.
                            display = chain.main_name;
                        }
                        chains.add(display);
                    }
                } else {
                    for (CustomChainInfo chain : chainList) {
                        if (AveAppUtils.isEvmConfigChain(chain.net_name)) {
                            chains.add(chain.name);
                        }
                    }
                }
            }
        }
        chainTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        chainTab.setTabTextColors(ContextCompat.getColor(activity, R.color.home_notice_text_color), ContextCompat.getColor(activity, R.color.colorAccent));
        chainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String chainName = tab.getText().toString();
                String netName = AveAppUtils.chainNameToNetName(chainName);
                switchWalletChain(netName);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tabs are added unselected, and the current chain's tab is selected after layout. Its
        // listener then calls switchWalletChain, which returns early for the current chain.
        int currentPosition = -1;
        for (int i=0;i<chains.size();i++) {
            String chain = chains.get(i);
            chainTab.addTab(chainTab.newTab().setText(chain), false);
            String netName = AveAppUtils.chainNameToNetName(chain);
            if (selectedCoin.chain.equals(netName)) {
                currentPosition = i;
            }
        }
        if (currentPosition != -1) {
            int finalPosition = currentPosition;
            chainTab.post(() -> {
                chainTab.getTabAt(finalPosition).select();
            });
        }
    }

    /**
     * Switches the app wallet to another chain and rebuilds the screen for it. The advanced
     * settings are rebuilt for the new chain before the switch. The session, balances and gas
     * views are rebuilt only when the switch helper reports success.
     */
    public final void switchWalletChain(String chain) {
        if (chain.equalsIgnoreCase(walletInfo.chainDefault)) {
            return;
        }
        setupAdvancedSettings(chain);

        AveDialogUtils.OnSwitchWalletChainListener listener = new AveDialogUtils.OnSwitchWalletChainListener() {
            @Override
            public void onSwitch(String switchedChain) {
                refreshChain(switchedChain);
                setupGasFeeViews(switchedChain);
            }
        };

        WalletCreatingHelper helper = WalletCreatingHelper.Companion.getInstance();
        helper.switchWalletChain(activity, chain, AveAppUtils.getAppWalletInfo(activity), new WalletCreatingHelper.OnWalletCreatedCallback() {
            @Override
            public void onCreated(@Nullable AveWalletInfo wallet, @Nullable ArrayList<AveWalletInfo> walletList) {
                listener.onSwitch(chain);
            }

            @Override
            public void onError(@NonNull String error) {
                AveDialogUtils.showToast(error);
            }
        });
    }

    /**
     * Opens custom token entry for custom chains and token search for the others, with request
     * code 3. onActivityResult then adds the chosen coin and reloads balances.
     */
    public final void openTokenSearch() {
        if (walletInfo == null) {
            return;
        }
        Intent intent;
        if (BalanceUtils.isCustomChain(walletInfo.chainDefault)) {
            intent = new Intent(activity, CustomTokenActivity.class);
        } else {
            intent = new Intent(activity, TokenSearchActivity.class);
            intent.putExtra("chain", walletInfo.chainDefault);
        }
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Filters allCoins for the dialog list. Keywords starting with 0x must equal a token address,
     * and other keywords use the loose symbol match. The empty view replaces the list when nothing
     * matches.
     */
    public final void filterCoinList(String keyword) {
        List<CoinInfo> coins;
        if (TextUtils.isEmpty(keyword)) {
            coins = allCoins;
        } else if (!keyword.startsWith("0x") && !keyword.startsWith("0X")) {
            coins = allCoins.stream().filter(coin -> matchesSymbol(keyword, coin)).collect(Collectors.toList());
        } else {
            coins = allCoins.stream().filter(coin -> matchesToken(keyword, coin)).collect(Collectors.toList());
        }
        balanceAdapter.setDataList((ArrayList<CoinInfo>) coins);
        ListView list = coinListView.findViewById(R.id.lv_token_selection_dialog_list);
        View empty = coinListView.findViewById(R.id.token_selection_dialog_search_empty_view);
        if (coins.isEmpty()) {
            list.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            list.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }
    }

    public final boolean matchesToken(String keyword, CoinInfo coin) {
        return matchesCoinQuery(coin.token, keyword, true);
    }

    public final boolean matchesSymbol(String keyword, CoinInfo coin) {
        return matchesCoinQuery(coin.symbol, keyword, false);
    }

    /**
     * The exact match compares the whole value ignoring case. The loose match needs every query
     * character to appear somewhere in the value, in any order: "tsu" matches "USDT". An empty
     * query matches everything.
     */
    public final boolean matchesCoinQuery(String value, String query, boolean exact) {
        if (exact) {
            return query.equalsIgnoreCase(value);
        }
        boolean match = true;
        char[] chars = query.toCharArray();
        for (char ch : chars) {
            match = value.toLowerCase().contains(("" + ch).toLowerCase());
            if (!match) {
                break;
            }
        }
        return match;
    }

    /**
     * Redraws the three fee buttons for the chain and fires the custom estimate again. EVM shows
     * price × gasLimit at 1.0, 1.3 and 1.5, and Bitcoin shows the fee-rate levels × size. Nothing
     * is drawn until the needed inputs exist.
     */
    public final void updateGasFeeLabels(String chain) {
        if (AveAppUtils.isEvmConfigChain(chain)) {
            if (gasPrice != null) {
                findViewById(R.id.ll_gas_fee_parent).setVisibility(View.VISIBLE);
                String chainName = AveAppUtils.walletChainToMainName(chain);
                // In native units: 5 gwei × 21000 gives 0.000105, and the other two buttons give
                // 0.0001365 and 0.0001575.
                double slowFee = Convert.fromWei(gasPrice.getGasPrice().toString(), Convert.Unit.ETHER).doubleValue() * gasLimit.intValue() * 1.0;
                gasFeeSlowButton.setText(getString(R.string.gas_fee_slow) + "\n" + PriceUtil.formatVol(slowFee, 6) + "\n" + chainName + "\n≈ " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(slowFee * fiatRate, 4, true, false));

                double recommendFee = Convert.fromWei(gasPrice.getGasPrice().toString(), Convert.Unit.ETHER).doubleValue() * gasLimit.doubleValue() * 1.3;
                gasFeeRecommendButton.setText(getString(R.string.gas_fee_recommend) + "\n" + PriceUtil.formatVol(recommendFee, 6) + "\n" + chainName + "\n≈ " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(recommendFee * fiatRate, 4, true, false));

                double fastFee = Convert.fromWei(gasPrice.getGasPrice().toString(), Convert.Unit.ETHER).doubleValue() * gasLimit.doubleValue() * 1.5;
                gasFeeFastButton.setText(getString(R.string.gas_fee_fast) + "\n" + PriceUtil.formatVol(fastFee, 6) + "\n" + chainName + "\n≈ " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(fastFee * fiatRate, 4, true, false));

                // Setting the same text fires the watchers, so the custom estimate picks up the
                // new price and fiat rate.
                if (isCustomGasSelected()) {
                    gasPriceEdit.setText(gasPriceEdit.getText().toString());
                }
            }
        } else if (WalletConfig.isBitcoinWallet(walletInfo.chainDefault)) {
            if (selectedCoin == null) {
                return;
            }
            findViewById(R.id.ll_gas_fee_parent).setVisibility(View.VISIBLE);
            // With feeRate 3, size 210 and 8 decimals, the levels show 210, 420 and 630 satoshis,
            // that is 0.0000021, 0.0000042 and 0.0000063.
            double unit = BigDecimal.TEN.pow(selectedCoin.decimals).doubleValue();
            double slowFee = (feeRate - 2) * txSize / unit;
            gasFeeSlowButton.setText(getString(R.string.gas_fee_slow) + "\n" + PriceUtil.formatVol(slowFee, selectedCoin.decimals) + "\n" + selectedCoin.symbol + "\n" + "≈ " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(slowFee * fiatRate, 4, true, false));

            double recommendFee = (feeRate - 1) * txSize / unit;
            gasFeeRecommendButton.setText(getString(R.string.gas_fee_recommend) + "\n" + PriceUtil.formatVol(recommendFee, selectedCoin.decimals) + "\n" + selectedCoin.symbol + "\n" + "≈ " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(recommendFee * fiatRate, 4, true, false));

            double fastFee = (feeRate) * txSize / unit;
            gasFeeFastButton.setText(getString(R.string.gas_fee_fast) + "\n" + PriceUtil.formatVol(fastFee, selectedCoin.decimals) + "\n" + selectedCoin.symbol + "\n" + "≈ " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(fastFee * fiatRate, 4, true, false));

            if (isCustomGasSelected()) {
                gasPriceEdit.setText(gasPriceEdit.getText().toString());
                gasLimitEdit.setText(gasLimitEdit.getText().toString());
            }
        }
    }

    /**
     * Makes the coin at a list position the selected one. It refreshes the header, balances, batch
     * average, advanced settings and Solana tip, and reads decimals from the chain when they are
     * unknown. An empty list only shows a toast and changes nothing.
     */
    public final void selectCoin(int position) {
        ArrayList<CoinInfo> coins = balanceAdapter.getDataList();
        if (coins.isEmpty()) {
            Toast.makeText(activity, "暂无可转账资产", Toast.LENGTH_SHORT).show();
            return;
        }
        selectedCoin = coins.get(position);
        showSelectedCoinInfo();
        tokenSelectLayout.setClickable(true);
        // value_decimal is preferred because it keeps full precision. The double amount is the
        // fallback when it is missing.
        tokenBalance = new BigDecimal(TextUtils.isEmpty(selectedCoin.value_decimal) ? Double.toString(selectedCoin.amount) : selectedCoin.value_decimal);
        // Uses the first SOL coin in the list. With none, a blank CoinInfo's amount is used.
        solBalance = new BigDecimal(coins.stream().filter(coin -> isSolCoin(coin)).findFirst().orElse(new CoinInfo()).amount);
        // Large balances are cut to 15 decimal places. For example, 123.4567890123456789
        // (precision 19) becomes 123.456789012345678.
        if (tokenBalance.precision() > 15) {
            tokenBalance = tokenBalance.setScale(15, BigDecimal.ROUND_DOWN);
        }
        updateAverageReceive(!multiWallets.isEmpty());

        String balance = PriceUtil.formatVol(selectedCoin.amount) + " " + selectedCoin.symbol;
        balanceView.setText(balance);

        // A decimals value of 0 is taken as unknown and read from the token contract over RPC on
        // a worker thread.
        if (selectedCoin.decimals == 0) {
            CoinInfo decimalsCoin = selectedCoin;
            String rpcUrl = AveAppUtils.parseRpcUrl(decimalsCoin.chain);
            new Thread(() -> requestTokenDecimals(activity, decimalsCoin, rpcUrl)).start();
        }
        updateAdvancedSettingsVisibility();
        updateSolanaTip();
    }

    /**
     * Shows the 0.002 SOL reserve tip only when the selected symbol is exactly "SOL".
     */
    public final void updateSolanaTip() {
        TextView tipView = findViewById(R.id.tv_solana_transfer_tip);
        String symbol = selectedCoin.symbol;
        if (symbol.equals("SOL")) {
            String content = String.format(getString(R.string.sol_transfer_tip), "0.002");
            tipView.setText(content);
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    public final void showSelectedCoinInfo() {
        ((FrameLayout) findViewById(R.id.fl_coin_and_chain)).setVisibility(View.VISIBLE);
        AveAppUtils.loadCoinIcon(activity, selectedCoin.logo_url, selectedCoin.chain, selectedCoin.token, selectedCoin.symbol, (ImageView) findViewById(R.id.iv_transfer_coin), null, -1, -1);
        AveAppUtils.loadServerChainIcon(activity, selectedCoin.chain, (ImageView) findViewById(R.id.iv_transfer_chain));
        ((TextView) findViewById(R.id.tv_transfer_symbol_name)).setText(selectedCoin.symbol);
    }


    /**
     * On EVM wallets the advanced block appears only for native coins, because input data travels
     * only with native sends. It starts collapsed with the down arrow.
     */
    public final void updateAdvancedSettingsVisibility() {
        if (isBotWallet) {
            advancedSettingsLayout.setVisibility(View.GONE);
        } else if (AveAppUtils.isEvmConfigChain(walletInfo.chainDefault)) {
            advancedSettingsLayout.setVisibility(isNativeToken() ? View.VISIBLE : View.GONE);
            inputDataContainer.setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.iv_transfer_advanced_settings_up_or_down)).setBackground(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_arrow_down_gray, null));
        }
    }

    /**
     * Flips the input data container and swaps the arrow icon to match.
     */
    public final void toggleAdvancedSettings(View view) {
        boolean isCollapsed = inputDataContainer.getVisibility() == View.GONE;
        int visibility = isCollapsed ? View.VISIBLE : View.GONE;
        int iconResId = isCollapsed ? R.mipmap.ic_arrow_up_gray : R.mipmap.ic_arrow_down_gray;
        inputDataContainer.setVisibility(visibility);
        ((ImageView) view.findViewById(R.id.iv_transfer_advanced_settings_up_or_down)).setBackground(ResourcesCompat.getDrawable(getResources(), iconResId, null));
    }

    /**
     * Request 1 is the contact or wallet picker, 2 is the QR scanner and 3 is token search.
     * Results other than OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            multiWallets.clear();
            // A result with neither a plain address nor a single-wallet address is a batch pick.
            // Any earlier batch was already cleared above.
            if (!data.hasExtra("address") && !data.hasExtra("multiWallet_single_address_only")) {
                if (data.hasExtra("multiWallet")) {
                    addressSource = 1;
                    multiWallets.addAll((Collection<AveWalletInfo>) data.getSerializableExtra("multiWallet"));
                    SpannableString walletText = buildMultiWalletText();
                    toAddressEdit.setText(walletText);
                    updateAverageReceive(true);
                }
            } else {
                if (data.hasExtra("address")) {
                    addressSource = 0;
                    toAddressEdit.setText(data.getStringExtra("address"));
                } else if (data.hasExtra("multiWallet_single_address_only")) {
                    addressSource = 1;
                    toAddressEdit.setText(data.getStringExtra("multiWallet_single_address_only"));
                }
                updateAverageReceive(false);
            }
            // Bot wallets cannot batch. A pick of more than one wallet is discarded, with a toast
            // near the top of the screen.
            if (isBotWallet && multiWallets.size() > 1) {
                multiWallets.clear();
                toAddressEdit.setText("");
                Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.bot_wallet_batch_transfer_not_supported), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, AveDimenUtils.dp2px(getApplicationContext(), 120.0F));
                toast.show();
            }
        } else if (requestCode == 2) {
            if (data == null) {
                return;
            }
            String result = data.getStringExtra("result");
            // Scanned text is accepted only when it is a valid address for the wallet chain.
            if (TextUtils.isEmpty(result) || !AveWalletUtils.isValidAddress(AveAppUtils.getWalletChain(activity), result)) {
                AveDialogUtils.showToast(R.string.invalid_wallet_address);
                return;
            }
            toAddressEdit.setText(result);
        } else if (requestCode == 3) {
            if (data != null && data.hasExtra("coinInfo") && walletInfo != null) {
                CoinInfo addedCoin = (CoinInfo) data.getSerializableExtra("coinInfo");
                BalanceUtils.requestAddToken(activity, walletInfo.address, walletInfo.chainDefault, addedCoin, "whitelist");
            }
            // After adding a token, balances are reloaded and the open dialog is filtered again
            // with the current keyword.
            IBalanceRequest request = () -> refreshCoinList();
            loadBalances(AveAppUtils.getWalletAddress(activity), AveAppUtils.getWalletChain(activity), request);
        }
    }

    /**
     * Routes every click on the screen's views; each branch's actions are written out below.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_transfer_token_select) {
            showCoinListDialog();
        } else if (v.getId() == R.id.iv_contact) {
            if (selectedCoin == null) {
                return;
            }
            Intent intent = new Intent(activity, ContactListActivity.class);
            // Batch selection is offered only to non-bot EVM wallets.
            if (AveAppUtils.isEvmConfigChain(walletInfo.chainDefault) && !WalletConfig.isBotWallet(walletInfo)) {
                intent.putExtra("SUPPORT_MULTI_WALLET_SELECTED", true);
            }
            intent.putExtra("address", toAddressEdit.getText().toString());
            intent.putExtra("coinInfo", (Serializable) selectedCoin);
            activity.startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.iv_wallet_address_clear) {
            toAddressEdit.setText("");
            multiWallets.clear();
            addressSource = -1;
        } else if (v.getId() == R.id.edt_to_address) {
            // Tapping a filled address box reopens the picker on the tab the address came from,
            // with the previous batch for EVM wallets. An empty box or an unknown source opens
            // nothing.
            Intent intent = null;
            if (!TextUtils.isEmpty(toAddressEdit.getText())) {
                if (addressSource == 0) {
                    intent = new Intent(activity, ContactListActivity.class);
                    intent.putExtra("address", toAddressEdit.getText().toString());
                } else if (addressSource == 1) {
                    intent = new Intent(activity, ContactListActivity.class);
                    if (AveAppUtils.isEvmConfigChain(walletInfo.chainDefault)) {
                        intent.putExtra("SUPPORT_MULTI_WALLET_SELECTED", true);
                        intent.putExtra("extra_multi_wallet_selected_list", multiWallets);
                    }
                }
                if (intent != null) {
                    intent.putExtra("extra_select_tab_position", addressSource);
                }
            }
            if (intent != null) {
                intent.putExtra("coinInfo", (Serializable) selectedCoin);
                activity.startActivityForResult(intent, 1);
            }
        } else if (v.getId() == R.id.iv_transfer_scan) {
            Intent intent = new Intent(activity, WalletScanActivity.class);
            intent.putExtra("return_result", true);
            activity.startActivityForResult(intent, 2);
        } else if (v.getId() == R.id.tv_transfer_all) {
            if (selectedCoin == null) {
                return;
            }
            // Solana send-all keeps 0.002 SOL for fees. For example, 1.5 SOL fills 1.498. A
            // balance of 0.002 or less is refused.
            if ("solana".equalsIgnoreCase(walletInfo.chainDefault) && SolTransactionHelper.isSol(selectedCoin)) {
                if (solBalance == null || solBalance.compareTo(new BigDecimal("0.002")) <= 0) {
                    Toast.makeText(activity, R.string.sol_balance_not_enough, Toast.LENGTH_SHORT).show();
                    return;
                }
                String amount = solBalance.subtract(new BigDecimal("0.002")).setScale(15, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
                amountEdit.setText(amount);
            } else if (WalletConfig.isBitcoinWallet(walletInfo.chainDefault)) {
                // Bitcoin send-all subtracts the fee for the chosen level, at least 547 satoshis.
                // At rate 2 and size 210 the fee is 420, which is raised to 547. A balance of
                // 0.001 then fills 0.00099453.
                double sendMax = getSelectedFeeRate_Long() * computeGasLimitLong();
                if (sendMax < 546) {
                    sendMax = 547;
                }
                BigDecimal minValue = new BigDecimal(sendMax).divide(BigDecimal.TEN.pow(selectedCoin.decimals));
                if (tokenBalance == null || tokenBalance.compareTo(minValue) <= 0) {
                    Toast.makeText(activity, R.string.balance_not_enough, Toast.LENGTH_SHORT).show();
                    return;
                }

                String amount = tokenBalance.subtract(minValue).setScale(selectedCoin.decimals, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
                amountEdit.setText(amount);
            } else {
                if (tokenBalance != null) {
                    String amount = tokenBalance.toPlainString();
                    // Native EVM send-all subtracts 1.2 × price × gasLimit, multiplied by the
                    // number of batch recipients (at least 1). Tokens, and balances below the
                    // total fee, fill the full balance.
                    if (isNativeToken() && gasPrice != null) {
                        BigDecimal fee = new BigDecimal(Double.toString(Convert.fromWei(gasPrice.getGasPrice().toString(), Convert.Unit.ETHER).doubleValue() * gasLimit.intValue() * 1.2));
                        BigDecimal size = new BigDecimal(Math.max(1, multiWallets.size()));
                        // For example, 5 gwei × 21000 × 1.2 = 0.000126 per send. With two batch
                        // wallets the amount is 1 - 0.000252 = 0.999748.
                        if (tokenBalance.compareTo(fee.multiply(size)) >= 0) {
                            amount = tokenBalance.subtract(fee.multiply(size)).toPlainString();
                        }
                    }
                    amountEdit.setText(amount);
                }
            }
        } else if (v.getId() == R.id.btn_confirm) {
            String toAddress = toAddressEdit.getText().toString();
            String amount = amountEdit.getText().toString();
            // Both boxes must be filled for any wallet kind. The amount text is parsed further
            // down.
            if (TextUtils.isEmpty(toAddress) || TextUtils.isEmpty(amount)) {
                AveDialogUtils.showToast(R.string.content_cannot_be_empty);
                return;
            }

            // Bot path: validate the address, silently ignore a zero amount, check the balance,
            // then ask for the bot wallet authorization and send through the server with its
            // codes.
            if (isBotWallet) {
                if (!AveWalletUtils.isValidAddress(walletInfo.getChainDefault(), toAddress)) {
                    AveDialogUtils.showToast(R.string.invalid_wallet_address);
                    return;
                }

                // Bot path: a zero amount returns without a message. A larger amount than the
                // balance shows a toast.
                BigDecimal amountVal = new BigDecimal(amountEdit.getText().toString());
                if (amountVal.compareTo(BigDecimal.ZERO) == 0) {
                    return;
                }
                if (tokenBalance == null || amountVal.compareTo(tokenBalance) > 0) {
                    Toast.makeText(activity, R.string.balance_not_enough, Toast.LENGTH_SHORT).show();
                    resetSendButton();
                    return;
                }
                AveDialogUtils.showTransferTipDialog(activity, walletInfo.getChainDefault(), new AveDialogUtils.OnConfirmListener() {
                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        // The bot auth step returns the auth data and signature that go to the
                        // server as authCode and emailCode.
                        BotWalletAuthTools.getInstance().showAuthWays(activity, walletInfo, new BotWalletAuthTools.AuthResult() {
                            @Override
                            public void onSuccess(String authdataBo, String botSign) {
                                sendBotTransfer(amountVal, authdataBo, botSign);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                });
            } else {
                AveDialogUtils.showTransferTipDialog(activity, walletInfo.getChainDefault(), new AveDialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        // validateAndSend runs only after the user accepts the transfer tip
                        // dialog.
                        validateAndSend(toAddress);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
            }
        } else if (v.getId() == R.id.ll_transfer_advanced_settings_title) {
            toggleAdvancedSettings(v);
        } else if (v.getId() == R.id.tv_input_data_single_text) {
            inputMode = singleTextMode;
            updateInputMode();
        } else if (v.getId() == R.id.tv_input_data_hex_text) {
            inputMode = hexTextMode;
            updateInputMode();
        } else if (v.getId() == R.id.iv_repeat_send_increase) {
            adjustRepeatCount(true);
        } else if (v.getId() == R.id.iv_repeat_send_decrease) {
            adjustRepeatCount(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the node speed polling so it does not outlive the screen.
        handler.removeCallbacks(speedCheckTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(speedCheckTask);
        // The gas choice is saved whenever the screen leaves the foreground, not only after a
        // send.
        saveGasSettings();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts node speed polling right away; speedCheckTask reposts itself every 5 seconds.
        handler.post(speedCheckTask);
    }

    /**
     * Stores a fixed custom gas choice for the current chain, or removes it, then writes the whole
     * map to preferences. Bot and observe-only wallets are skipped. Solana needs the custom level
     * with its switch on and both fields numeric. EVM needs numeric fields, while Bitcoin only
     * needs them filled.
     */
    public final void saveGasSettings() {
        if (!WalletConfig.isBotWallet(walletInfo) && !WalletConfig.isObserveWallet(walletInfo)) {
            if (WalletConfig.isSolWallet(walletInfo.chainDefault)) {
                // Level 3 is the Solana custom option. Any other level, or the switch off, forgets
                // the chain's setting.
                if (getSolGasFeeLevel() == 3 && solCustomGasSwitch.isChecked()) {
                    if (AveStringUtils.isDouble(solGasPriceEdit.getText().toString())
                            && AveStringUtils.isDouble(solGasLimitEdit.getText().toString())) {
                        TransferGasInfo gasInfo = new TransferGasInfo();
                        gasInfo.gasPrice = solGasPriceEdit.getText().toString();
                        gasInfo.gasLimit = solGasLimitEdit.getText().toString();
                        gasSettings.put(walletInfo.chainDefault, gasInfo);
                    }
                } else {
                    gasSettings.remove(walletInfo.chainDefault);
                }
            } else if (isCustomGasSelected() && customGasSwitch.isChecked()) {
                String gasPriceStr = gasPriceEdit.getText().toString();
                String gasLimitStr = gasLimitEdit.getText().toString();
                if (WalletConfig.isBitcoinWallet(walletInfo.chainDefault) && !TextUtils.isEmpty(gasPriceStr) && !TextUtils.isEmpty(gasLimitStr)) {
                    TransferGasInfo gasInfo = new TransferGasInfo();
                    gasInfo.gasPrice = gasPriceEdit.getText().toString();
                    gasInfo.gasLimit = gasLimitEdit.getText().toString();
                    gasSettings.put(walletInfo.chainDefault, gasInfo);
                } else if (AveStringUtils.isDouble(gasPriceStr) && AveStringUtils.isDouble(gasLimitStr)) {
                    TransferGasInfo gasInfo = new TransferGasInfo();
                    gasInfo.gasPrice = gasPriceEdit.getText().toString();
                    gasInfo.gasLimit = gasLimitEdit.getText().toString();
                    gasSettings.put(walletInfo.chainDefault, gasInfo);
                }
            } else {
                gasSettings.remove(walletInfo.chainDefault);
            }
            // The whole map is written each time, so settings for other chains are kept.
            SharedPreferenceUtils.getInstance(activity).saveString("transfer_gas_settings", JSON.toJSONString(gasSettings));
        }
    }

    /**
     * Sends a bot wallet transfer through the bot server with the auth results. Status 0 means
     * success. A record keyed "bot_transfer_<batchId>" is then stored and shown, because the
     * response gives no transaction hash. Other statuses show the server message after conversion.
     */
    public final void sendBotTransfer(BigDecimal value, String inputAuthCode, String inputEmailCode) {
        showSendingState();
        String url = AveHttpConstant.botApiUrl + "/swap/transferBySafeCheck";
        HashMap<String, Object> params = buildBotTransferParams(inputAuthCode, inputEmailCode);
        OkHttpClientManager.getInstance().requestByPost(getApplicationContext(), url, params, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                resetSendButton();
                JSONObject jsonObject = JSON.parseObject(data);
                if (jsonObject.containsKey("status") && jsonObject.getIntValue("status") == 0) {
                    AveTransferInfo transferInfo = buildTransferInfo((String) params.get("transferTo"), value.doubleValue(), "bot_transfer_" + params.get("batchId"));
                    handleTransferResult(transferInfo, "", null);
                } else {
                    AveDialogUtils.showToast(BotUserErrorUtils.convertErrorMessage(activity, jsonObject.getString("msg")));
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                resetSendButton();
                AveDialogUtils.showToast(msg);
            }
        });
    }

    /**
     * Builds the bot server request from the selected coin and the typed amount. The sender is the
     * bot wallet address on the coin's chain, and batchId is the current time in milliseconds.
     */
    public final HashMap<String, Object> buildBotTransferParams(String authCode, String emailCode) {
        HashMap<String, Object> params = new HashMap<>();
        String batchId = String.valueOf(System.currentTimeMillis());
        String creatorAddress = "";
        // If several bot addresses share the coin's chain, the last one wins. If none match, the
        // creator address is sent empty.
        for (BotWalletAddress botWallet : BotWalletUtils.getSupportWallets(walletInfo)) {
            if (botWallet.chain.equals(selectedCoin.chain)) {
                creatorAddress = botWallet.address;
            }
        }
        String toAddress = multiWallets.isEmpty() ? toAddressEdit.getText().toString() : multiWallets.get(multiWallets.size() - batchCount).getAddress();
        // The amount is sent in the token's smallest unit as an integer string. For example, 1.5
        // with 6 decimals gives "1500000", with the fraction cut rather than rounded.
        String amount = new BigDecimal(amountEdit.getText().toString()).multiply(BigDecimal.TEN.pow(selectedCoin.decimals)).toBigInteger().toString();
        String tokenAddress;
        // Native coins use a per-chain marker the server expects: "sol" on Solana, the all-e
        // address on EVM and Tron, and "TON" on TON. Other chains send an empty token address.
        if (isNativeToken()) {
            if ("solana".equals(selectedCoin.chain)) {
                tokenAddress = "sol";
            } else if (AveAppUtils.isEvmConfigChain(selectedCoin.chain) || "tron".equals(selectedCoin.chain)) {
                tokenAddress = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
            } else if ("ton".equals(selectedCoin.chain)) {
                tokenAddress = "TON";
            } else {
                tokenAddress = "";
            }
        } else {
            tokenAddress = selectedCoin.token;
        }
        params.put("batchId", batchId);
        params.put("chain", selectedCoin.chain);
        params.put("creatorAddress", creatorAddress);
        params.put("tokenAddress", tokenAddress);
        params.put("tgUid", walletInfo.tgUid);
        params.put("amount", amount);
        params.put("transferTo", toAddress);
        params.put("gasTip", 0);
        params.put("autoGas", 2);
        // TON requests carry an empty memo field; no other chain sends one.
        if ("ton".equals(selectedCoin.chain)) {
            params.put("memo", "");
        }
        params.put("authCode", authCode);
        params.put("emailCode", emailCode);
        return params;
    }

    /**
     * Reads the selected coin's balance straight from the chain on a new thread and stores it in
     * tokenBalance. callback.onChecked runs in the finally block, so the fee task follows even
     * after a failed read.
     */
    public void requestTokenWeb3Balance(OnEvmBalanceCheckedCallback callback) {
        if (!AveAppUtils.isEvmConfigChain(walletInfo.getChainDefault()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callback.onChecked();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String chain = walletInfo.getChainDefault();
                    String token = selectedCoin.token;
                    String url = AveAppUtils.parseRpcUrl(selectedCoin.chain);
                    Ethereum ethereum = Admin.build(new HttpService(url));
                    BigDecimal balance = null;
                    if (isNativeToken()) {
                        EthGetBalance ethGetBalance = ethereum.ethGetBalance(walletInfo.getAddress(), DefaultBlockParameterName.PENDING).send();
                        BigInteger value = ethGetBalance.getBalance();
                        AveLogUtils.printInfo("ERC2.0 main: " + value);
                        // Wei is divided by 10^decimals and kept to 6 places, half-down. For
                        // example, 1.5×10^18 wei with 18 decimals gives 1.500000.
                        balance = new BigDecimal(value).divide(BigDecimal.valueOf(Math.pow(10, selectedCoin.decimals)), 6, RoundingMode.HALF_DOWN);
                    } else {
                        // The call data is a fixed prefix followed by the wallet address without
                        // its 0x. The hex result is read as the raw token balance.
                        Transaction request = Transaction.createEthCallTransaction(walletInfo.getAddress(), selectedCoin.token, "0x70a08231000000000000000000000000" + walletInfo.getAddress().substring(2));
                        EthCall ethCall = ethereum.ethCall(request, DefaultBlockParameterName.PENDING).send();
                        if (ethCall == null) {
                            return;
                        }
                        String result = ethCall.getValue();
                        // An empty result or a bare "0x" leaves tokenBalance untouched. The
                        // finally block still runs the callback.
                        if (TextUtils.isEmpty(result) || result.length() < 3) {
                            return;
                        }
                        AveLogUtils.printInfo("ERC2.0: " + result);
                        String value = new BigInteger(result.substring(2), 16).toString();
                        // The raw value is scaled by 10^decimals, keeping as many places as the
                        // token has decimals.
                        balance = new BigDecimal(value).divide(new BigDecimal(Math.pow(10, selectedCoin.decimals)), selectedCoin.decimals, RoundingMode.HALF_DOWN);
                    }
                    Log.e("TransferWeb3", "requestTokenWeb3Balance: " + balance.toPlainString());
                    BigDecimal finalBalance = balance;

                    // 在主线程更新余额
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The balance is applied only if the chain and coin did not change
                            // while the read was in flight, so a late answer cannot overwrite
                            // another coin's balance.
                            if (chain.equals(walletInfo.chainDefault) && token.equals(selectedCoin.token)) {
                                tokenBalance = finalBalance;
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    callback.onChecked();
                }
            }
        }).start();
    }

    /**
     * Builds approve call data through DAppSwapUtils, then signs and sends it to mainTokenAddress
     * with value 0. It uses a fresh pending nonce and the current gas choices. A send error or an
     * exception is shown as a toast, and success calls the callback.
     */
    public void requestTransferNoGas(Context mAveActivity, String fromAddress, String toAddress, String sendAmount, String mainTokenAddress, OnTransferCallback callback) {
        DAppSwapUtils.createApproveTx(mAveActivity, fromAddress, mainTokenAddress, toAddress, new IStringCallback() {
            @Override
            public void onResult(String approveData) {
                new Thread(() -> {
                    try {
                        BigInteger nonce = web3j.ethGetTransactionCount(fromAddress, DefaultBlockParameterName.PENDING).send().getTransactionCount();
                        // A chainId of -1 makes signTransaction sign without a chain id.
                        String signedMessage = signTransaction(nonce, computeGasPrice(), computeGasLimit(), mainTokenAddress, BigInteger.ZERO, approveData, -1L);
                        EthSendTransaction ethSendTransaction = web3j.ethSendRawTransaction(signedMessage).send();
                        if (ethSendTransaction.hasError()) {
                            showToastOnUi(ethSendTransaction.getError().getMessage());
                        } else if (callback != null) {
                            callback.onTransferred();
                        }
                    } catch (Exception e) {
                        showToastOnUi(getString(R.string.authorized_fail));
                        e.printStackTrace();
                    }
                }).start();
            }

            @Override
            public void onError(String msg) {
                showToastOnUi(msg);
            }
        });
    }

    /**
     * Estimates the gas for sending the whole selected balance to the burn address. An RPC error
     * is shown as a toast, and success is only logged. gasLimit is not changed here.
     */
    public void requestTokenEstimateGas() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BigInteger nonce = nonceResponse.getTransactionCount();
                    List<Type> inputParameters = new ArrayList<>();
                    List<TypeReference<?>> outputParameters = new ArrayList<>();
                    Address acc = new Address("0x000000000000000000000000000000000000dEaD");
                    // The list amount is scaled to the smallest unit. For example, 2.5 with 18
                    // decimals gives 2.5×10^18.
                    Uint256 amount = new Uint256(BigDecimal.valueOf(selectedCoin.amount).multiply(BigDecimal.TEN.pow(selectedCoin.decimals)).toBigInteger());
                    inputParameters.add(acc);
                    inputParameters.add(amount);
                    TypeReference<Bool> ref = new TypeReference<Bool>() {
                    };
                    outputParameters.add(ref);
                    Function function = new Function("transfer", inputParameters, outputParameters);
                    String data = FunctionEncoder.encode(function);
                    String contractAddress = selectedCoin.token;
                    Transaction request = Transaction.createFunctionCallTransaction(walletInfo.getAddress(), nonce, gasPrice.getGasPrice(), null, contractAddress, data);
                    EthEstimateGas ethEstimateGas = web3j.ethEstimateGas(request).send();
                    if (ethEstimateGas.hasError()) {
                        showToastOnUi(ethEstimateGas.getError().getMessage());
                    } else {
                        Log.e("TransferWeb3", "requestTokenEstimateGas: " + ethEstimateGas.getAmountUsed());
                    }
                } catch (Exception e) {
                    Log.e("TransferWeb3", "requestTokenEstimateGas: error");
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Native send to toAddress on a worker thread: estimates gas, signs and sends. bsc and eth
     * also go through the own server, and whichever path answers first reports the result.
     * Errors are shown as toasts, and the send button is reset at the end.
     */
    public void requestEtherTransfer(String toAddress, BigDecimal value, BigInteger nonce, OnTransferCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The lowercased address is used for the estimate, the signed transaction and
                    // the stored record.
                    String lowerAddress = toAddress.toLowerCase();

                    BigInteger amount = value.multiply(BigDecimal.TEN.pow(selectedCoin.decimals)).toBigInteger();

                    BigInteger transferAmount = amount;
                    long chainId = WalletConfig.parseChainID(activity);
                    // The estimate uses half the amount, so it can succeed when the full amount
                    // plus fee would exceed the balance.
                    Transaction transaction = Transaction.createEtherTransaction(walletInfo.getAddress(), nonce, gasPrice.getGasPrice(), null, lowerAddress, transferAmount.divide(BigInteger.valueOf(2)));
                    EthEstimateGas send = web3j.ethEstimateGas(transaction).send();
                    if (send.hasError()) {
                        showToastOnUi(send.getError().getMessage());
                    } else {
                        // A good estimate overwrites the shared gasLimit. On an error a toast
                        // appears and the previous limit is kept.
                        gasLimit = send.getAmountUsed();
                        AveLogUtils.printInfo("requestEthEstimateGas: " + send.getAmountUsed());
                    }
                    double gasSafeValue = 1.2;
                    // On optimism the limit is set to three times the estimate and the fee reserve
                    // factor to 30.
                    if ("optimism".equalsIgnoreCase(selectedCoin.chain)) {

                        gasLimit = send.getAmountUsed().multiply(BigInteger.valueOf(3));
                        gasSafeValue = 30;
                    }
                    // The reserve is price × limit × factor. At 5 gwei, 21000 gas and factor 1.2
                    // this is 0.000126.
                    BigDecimal gasFee = new BigDecimal(Double.toString(Convert.fromWei(gasPrice.getGasPrice().toString(), Convert.Unit.ETHER).doubleValue() * ((double) gasLimit.intValue()) * gasSafeValue));
                    AveLogUtils.printInfo("gasFee: " + gasFee);

                    // When amount plus fee exceeds the balance, send the amount minus the fee
                    if (value.add(gasFee).compareTo(tokenBalance) > 0) {
                        // For example, a balance of 1, an amount of 1 and a reserve of 0.000126
                        // send 0.999874 × 10^decimals instead.
                        transferAmount = value.subtract(gasFee).multiply(BigDecimal.TEN.pow(selectedCoin.decimals)).toBigInteger();
                        AveLogUtils.printInfo("amount reset: " + transferAmount);
                    }
                    BigInteger signingGasLimit;

                    // Without input data the limit comes from computeGasLimit. With input data a
                    // fixed 41000 is signed, leaving room for the data bytes.
                    if (TextUtils.isEmpty(chainData)) {
                        signingGasLimit = computeGasLimit();
                    } else {
                        signingGasLimit = BigInteger.valueOf(41000);
                    }

                    String encodedHex = signEtherTransaction(
                            nonce,
                            computeGasPrice(),
                            signingGasLimit,
                            lowerAddress,
                            transferAmount,
                            chainId
                    );

                    // Marks that a result has been reported, so only the first answer from the
                    // server or the node reaches handleTransferResult.
                    final boolean[] authorized = {false};
                    if (encodedHex == null) {
                        return;
                    }

                    // On bsc and eth the signed transaction also goes to the own server. Its
                    // success reports the result with the server's hash, and its errors are
                    // ignored.
                    if ("bsc".equals(walletInfo.chainDefault) || "eth".equals(walletInfo.chainDefault)) {
                        DAppSwapUtils.requestSendOwnServer(activity, false, "fast", encodedHex, new DAppSwapUtils.OnAuthorizeCallback() {
                            @Override
                            public void onSuccess(String tx) {
                                if (authorized[0]) {
                                    return;
                                }
                                authorized[0] = true;
                                AveTransferInfo aveTransferInfo = buildEvmTransferInfo(lowerAddress, gasLimit, value.doubleValue(), nonce, "", "", tx);
                                handleTransferResult(aveTransferInfo, "", callback);
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onError(String error) {
                            }
                        });
                    }
                    // If the server has not reported yet, the same signed transaction goes to the
                    // node, and the node's hash or error is reported.
                    if (!authorized[0]) {
                        authorized[0] = true;
                        EthSendTransaction transactionResponse = web3j.ethSendRawTransaction(encodedHex).send();
                        if (transactionResponse.hasError()) {
                            handleTransferResult(null, transactionResponse.getError().getMessage(), callback);
                            return;
                        }
                        String hashValue = transactionResponse.getTransactionHash();
                        AveTransferInfo aveTransferInfo = buildEvmTransferInfo(lowerAddress, gasLimit, value.doubleValue(), nonce, "", chainData, hashValue);
                        handleTransferResult(aveTransferInfo, "", callback);
                    }
                } catch (Exception e) {
                    showToastOnUi(e.getMessage());
                    e.printStackTrace();
                } finally {
                    resetSendButton();
                }
            }
        }).start();
    }

    /**
     * Token send on a worker thread: transfer(to, amount) is encoded, the gas is estimated, and
     * the call is signed and sent to the token contract with value 0. bsc and eth also go through
     * the own server, and whichever path answers first reports the result. Errors are shown as
     * toasts, and the send button is reset at the end.
     */
    public void requestTransfer(String toAddress, BigDecimal value, BigInteger nonce, OnTransferCallback callback) {
        // The shared gasLimit is again overwritten by a successful estimate, and computeGasLimit
        // then applies the 1.5× token margin or the custom value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("TokenTransfer", String.format("toAddress is %s, nonce is %s", toAddress, Integer.valueOf(nonce.intValue())));
                    String lowerAddress = toAddress.toLowerCase();

                    // Passed as the transaction value, so the token contract receives 0 native
                    // coin and the amount travels inside the call data.
                    BigInteger gasLimit2 = BigInteger.ZERO;
                    List<Type> inputParameters = new ArrayList<>();
                    List<TypeReference<?>> outputParameters = new ArrayList<>();

                    Address address = new Address(lowerAddress);

                    // The amount is scaled to the token's smallest unit. For example, 25 with 6
                    // decimals gives 25000000.
                    Uint256 amount = new Uint256(value.multiply(BigDecimal.TEN.pow(selectedCoin.decimals)).toBigInteger());
                    inputParameters.add(address);
                    inputParameters.add(amount);

                    outputParameters.add(new TypeReference<Bool>() {
                    });
                    Function fun = new Function("transfer", inputParameters, outputParameters);
                    String encodedHex = FunctionEncoder.encode(fun);

                    String contractAddress = selectedCoin.token;
                    long parseChainID = WalletConfig.parseChainID(activity);
                    Transaction transaction = Transaction.createFunctionCallTransaction(walletInfo.getAddress(), nonce, gasPrice.getGasPrice(), null, contractAddress, encodedHex);
                    EthEstimateGas send = web3j.ethEstimateGas(transaction).send();
                    if (send.hasError()) {
                        showToastOnUi(send.getError().getMessage());
                    } else {
                        gasLimit = send.getAmountUsed();
                        AveLogUtils.printInfo("requestTokenEstimateGas: " + send.getAmountUsed());
                    }
                    // The signature uses the chain id from the wallet config, so it is bound to
                    // that chain.
                    String signedTx = signTransaction(nonce, computeGasPrice(), computeGasLimit(), contractAddress, gasLimit2, encodedHex, parseChainID);

                    final boolean[] authorized = {false};
                    if (signedTx == null) {
                        return;
                    }

                    if ("bsc".equals(walletInfo.chainDefault) || "eth".equals(walletInfo.chainDefault)) {

                        DAppSwapUtils.requestSendOwnServer(activity, false, "fast", signedTx, new DAppSwapUtils.OnAuthorizeCallback() {
                            @Override
                            public void onSuccess(String tx) {
                                if (authorized[0]) {
                                    return;
                                }
                                authorized[0] = true;
                                AveTransferInfo aveTransferInfo = buildEvmTransferInfo(lowerAddress, gasLimit, value.doubleValue(), nonce, encodedHex, "", tx);
                                handleTransferResult(aveTransferInfo, "", callback);
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onError(String error) {
                            }
                        });

                    }
                    // The raw transaction is also sent to the node every time. Its answer is
                    // reported only when the server callback has not already set the flag.
                    EthSendTransaction transactionResponse = web3j.ethSendRawTransaction(signedTx).send();
                    if (!authorized[0]) {
                        authorized[0] = true;

                        if (transactionResponse.hasError()) {
                            handleTransferResult(null, transactionResponse.getError().getMessage(), callback);
                            return;
                        }
                        String hashValue = transactionResponse.getTransactionHash();
                        AveTransferInfo aveTransferInfo = buildEvmTransferInfo(lowerAddress, gasLimit, value.doubleValue(), nonce, encodedHex, "", hashValue);
                        handleTransferResult(aveTransferInfo, "", callback);
                    }
                } catch (Exception e) {
                    Log.e("TokenTransfer", "requestTransfer: error");
                    showToastOnUi(e.getMessage());
                    e.printStackTrace();
                } finally {
                    resetSendButton();
                }
            }
        }).start();
    }

    /**
     * Native send that carries chainData as its hex data field. A chainId of -1 signs without a
     * chain id.
     */
    public String signEtherTransaction(BigInteger nonce, BigInteger gasPriceUint256, BigInteger gasLimitUint256, String toAddress, BigInteger amountUint256, long chainId) {
        // The key comes from deriveKeyPair, so a wallet with only a mnemonic signs with the key
        // derived from its seed.
        RawTransaction transaction = RawTransaction.createTransaction(nonce, gasPriceUint256, gasLimitUint256, toAddress, amountUint256, Numeric.toHexString(chainData.getBytes()));
        Credentials credentials = Credentials.create(deriveKeyPair());
        byte[] signMessage;
        if (chainId > -1) {
            signMessage = TransactionEncoder.signMessage(transaction, chainId, credentials);
        } else {
            signMessage = TransactionEncoder.signMessage(transaction, credentials);
        }
        return Numeric.toHexString(signMessage);
    }

    /**
     * Contract call with pre-encoded data. Token transfers use it with value 0 sent to the token
     * contract.
     */
    public String signTransaction(BigInteger nonce, BigInteger gasPriceUint256, BigInteger gasLimitUint256, String token, BigInteger amountUint256, String data, long chainId) {
        RawTransaction transaction = RawTransaction.createTransaction(nonce, gasPriceUint256, gasLimitUint256, token, amountUint256, data);
        Credentials credentials = Credentials.create(deriveKeyPair());
        byte[] signMessage;
        if (chainId > -1) {
            signMessage = TransactionEncoder.signMessage(transaction, chainId, credentials);
        } else {
            signMessage = TransactionEncoder.signMessage(transaction, credentials);
        }
        return Numeric.toHexString(signMessage);
    }


    /**
     * Fills a transfer record with the current gas price, the given limit, nonce and data, then
     * inserts it into the app database before returning it.
     */
    public final AveTransferInfo buildEvmTransferInfo(String toAddress, BigInteger gasLimitValue, double value,
                                                      BigInteger nonce, String data, String inputData, String transactionHash) {
        AveTransferInfo transferInfo = new AveTransferInfo();
        transferInfo.from = walletAddress;
        transferInfo.to = toAddress;
        transferInfo.gasPrice = gasPrice.getGasPrice().toString();
        transferInfo.gasLimit = gasLimitValue.toString();
        transferInfo.amount = String.valueOf(value);
        transferInfo.symbol = selectedCoin.symbol;
        transferInfo.token = selectedCoin.token;
        transferInfo.data = data;
        transferInfo.inputData = inputData;
        transferInfo.chain = selectedCoin.chain;
        transferInfo.nonce = String.valueOf(nonce.intValue());
        transferInfo.transactionHash = transactionHash;
        transferInfo.timestamp = System.currentTimeMillis();
        ((AveDexApplication) getApplication()).getDaoSession().insert(transferInfo);
        return transferInfo;
    }

    /**
     * Record for non-EVM and bot sends. It has no gas fields and is inserted into the app database
     * before it is returned.
     */
    public final AveTransferInfo buildTransferInfo(String toAddress, double value, String transactionHash) {
        AveTransferInfo transferInfo = new AveTransferInfo();
        transferInfo.from = walletInfo.getAddress();
        transferInfo.to = toAddress;
        transferInfo.amount = String.valueOf(value);
        transferInfo.symbol = selectedCoin.symbol;
        transferInfo.token = selectedCoin.token;
        transferInfo.chain = selectedCoin.chain;
        transferInfo.transactionHash = transactionHash;
        transferInfo.timestamp = System.currentTimeMillis();
        ((AveDexApplication) getApplication()).getDaoSession().insert(transferInfo);
        return transferInfo;
    }

    /**
     * Shows the outcome on the UI thread. Bot wallets always open the detail screen. An EVM error
     * shows a toast, may show the gas dialog, and may retry with a bumped nonce. An EVM success
     * either continues the batch or opens the detail screen. Other chains show a toast or open the
     * detail screen.
     */
    public final void handleTransferResult(AveTransferInfo transferInfo, String errorMsg, OnTransferCallback callback) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (WalletConfig.isBotWallet(walletInfo)) {
                    AveCacheData.monitorLoaded = true;
                    Intent intent = new Intent(activity, TransactionDetailActivity.class);
                    intent.putExtra("transfer_info", transferInfo);
                    startActivity(intent);
                    finish();
                    return;
                }
                // 发送Token 结果处理
                if (AveAppUtils.isEvmConfigChain(walletInfo.chainDefault)) {
                    if (transferInfo == null) {
                        // 发送签名Error提示
                        if (AveWalletUtils.showTransactionErrorToast(activity, errorMsg)) {
                            // The helper shows the error toast and returns true for errors it
                            // treats as too little gas, which then open the gas dialog.
                            DAppSwapUtils.showGasNotEnoughDialog(activity, amountEdit.getText().toString(), walletInfo.getAddress(), toAddressEdit.getText().toString());
                        }
                        // An "already known" error means the node already holds this transaction,
                        // so nothing more is done.
                        if (!TextUtils.isEmpty(errorMsg) && errorMsg.endsWith("already known")) {
                            return;
                        }
                        // Only batch rounds retry. The flag makes the next sendTransfer add one to
                        // the nonce.
                        if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("nonce too low") && callback != null) {
                            nonceRetry = true;
                            callback.onTransferred();
                        }
                    } else {
                        // A batch round continues through the callback. Only the final send opens
                        // the detail screen and closes this one.
                        if(callback != null) {
                            callback.onTransferred();
                        } else {
                            AveCacheData.monitorLoaded = true;
                            Intent intent = new Intent(activity, TransactionDetailActivity.class);
                            intent.putExtra("transfer_info", transferInfo);
                            intent.putExtra("coinInfo", (Serializable) selectedCoin);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    if(transferInfo == null) {
                        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                    }  else {
                        AveCacheData.monitorLoaded = true;
                        Intent intent = new Intent(activity, TransactionDetailActivity.class);
                        intent.putExtra("transfer_info", transferInfo);
                        startActivity(intent);
                        finish();
                    }

                }
            }
        });
    }

    /**
     * Sends on Sui with a loading dialog. The result builds a record on success. The "Cannot find
     * gas coin" error becomes an insufficient-SUI message, and other errors a generic failure.
     */
    public final void sendSuiTransfer(BigDecimal value) {
        Dialog tipDialog = AveDialogUtils.showAveLoadingDialog(activity);
        boolean isNativeSui = "0x2::sui::SUI".equals(selectedCoin.token);
        // Sending the whole native SUI balance passes 0 as the amount. Other amounts are scaled by
        // 10^decimals.
        boolean isSendMax = isNativeSui && tokenBalance.compareTo(value) == 0;
        // 全部 SUI 转出时金额传 0
        BigInteger transferAmount = isSendMax ? BigInteger.ZERO : value.multiply(new BigDecimal(Math.pow(10, selectedCoin.decimals))).toBigInteger();

        SuiTransactionUtils.transfer(activity, walletInfo.getAddress(), toAddressEdit.getText().toString(), selectedCoin, transferAmount, new SuiTransactionUtils.OnTransferredListener() {
            @Override
            public void onResult(boolean success, String _trxHash) {
                tipDialog.dismiss();
                if (success) {
                    AveTransferInfo transferInfo = buildTransferInfo(toAddressEdit.getText().toString(), value.doubleValue(), _trxHash);
                    handleTransferResult(transferInfo, "", null);
                } else {
                    //这类代表账户的sui不够
                    boolean isBalanceNotSufficient = !TextUtils.isEmpty(_trxHash) && _trxHash.contains("Cannot find gas coin");
                    String error = isBalanceNotSufficient ? "Insufficient SUI to cover transaction" : getString(R.string.transfer_failed);
                    handleTransferResult(null, error, null);
                }
            }
        });
    }

    /**
     * Same result handling as the Sui sender. sendBitcoinTransfer routes its results here.
     */
    public final void onSuiTransferResult(Dialog tipDialog, BigDecimal value, boolean success, String _trxHash) {
        tipDialog.dismiss();
        if (success) {
            AveTransferInfo transferInfo = buildTransferInfo(toAddressEdit.getText().toString(), value.doubleValue(), _trxHash);
            handleTransferResult(transferInfo, "", null);
        } else {
            //这类代表账户的sui不够
            boolean isBalanceNotSufficient = !TextUtils.isEmpty(_trxHash) && _trxHash.contains("Cannot find gas coin");
            String error = isBalanceNotSufficient ? "Insufficient SUI to cover transaction" : getString(R.string.transfer_failed);
            handleTransferResult(null, error, null);
        }
    }

    /**
     * Sends on Solana. It needs more than 0.002 SOL for fees. For native SOL, 0.002 must also
     * remain after the amount: a balance of 1 allows at most 0.998. The fee comes from the chosen
     * level or the custom price and limit.
     */
    public final void sendSolanaTransfer(BigDecimal value) {
        Dialog tipDialog = AveDialogUtils.showAveLoadingDialog(activity);
        if (solBalance.compareTo(new BigDecimal("0.002")) <= 0) {
            // 提示Sol不够支付Gas
            Toast.makeText(activity, R.string.sol_balance_not_enough, Toast.LENGTH_SHORT).show();
            tipDialog.dismiss();
            return;
        }
        if (SolTransactionHelper.isSol(selectedCoin)) {
            if (tokenBalance.subtract(value).compareTo(new BigDecimal("0.002")) < 0) {
                // 提示Sol-Token不够支付Gas
                Toast.makeText(activity, R.string.sol_balance_not_enough, Toast.LENGTH_SHORT).show();
                tipDialog.dismiss();
                return;
            }
        }
        BigInteger transferAmount = value.multiply(new BigDecimal(Math.pow(10, selectedCoin.decimals))).toBigInteger();
        SolTransactionHelper helper = new SolTransactionHelper(activity, walletInfo.getAddress(), toAddressEdit.getText().toString(), selectedCoin, transferAmount);
        // Levels 0 to 2 map to the helper's preset table. Level 3 reads the custom edits.
        int pos = getSolGasFeeLevel();
        if (pos < 3) {
            helper.setGasPricePosition(pos);
        } else {
            int gasPrice = -1;
            int gasLimit = -1;
            try {
                gasPrice = Integer.valueOf(solGasPriceEdit.getText().toString());
                gasLimit = Integer.valueOf(solGasLimitEdit.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Custom values that fail to parse stay at -1, and the send stops without a message.
            if (gasPrice < 0 || gasLimit < 0) {
                tipDialog.dismiss();
                return;
            }
            helper.setCustomGasFee(gasPrice, gasLimit);
        }
        helper.setListener((success, txHash, extra) -> onSolanaTransferResultDetailed(tipDialog, value, success, txHash, extra));
        helper.transfer();
    }

    /**
     * Maps the checked Solana radio button to 0 to 3, with slow, or no selection, as 0.
     */
    public final int getSolGasFeeLevel() {
        int gasFeeId = ((RadioGroup) findViewById(R.id.rg_sol_gas_fee)).getCheckedRadioButtonId();
        int gasFeePos = 0;
        if (gasFeeId == R.id.rb_sol_gas_fee_2) {
            gasFeePos = 1;
        } else if (gasFeeId == R.id.rb_sol_gas_fee_3) {
            gasFeePos = 2;
        } else if (gasFeeId == R.id.rb_sol_gas_fee_4) {
            gasFeePos = 3;
        }
        return gasFeePos;
    }

    /**
     * Shared result handler used by the Near sender. It ignores results once the screen is
     * closing. A "Cannot find gas coin" error becomes an insufficient-SOL message.
     */
    public final void onSolanaTransferResult(Dialog tipDialog, BigDecimal value, boolean success, String _trxHash) {
        if (!isFinishing() && !isDestroyed()) {
            tipDialog.dismiss();
            if (success) {
                AveTransferInfo transferInfo = buildTransferInfo(toAddressEdit.getText().toString(), value.doubleValue(), _trxHash);
                handleTransferResult(transferInfo, "", null);
            } else {
                // 这类代表账户的 gas 币不够
                String error;
                boolean isBalanceNotSui = !TextUtils.isEmpty(_trxHash) && _trxHash.contains("Cannot find gas coin");
                if (isBalanceNotSui) {
                    error = "Insufficient Sol to cover transaction";
                } else {
                    error = getString(R.string.transfer_failed);
                }
                handleTransferResult(null, error, null);
            }
        }
    }


    /**
     * Switches the check node to the given node. With null it picks the fastest node from the
     * dialog list, or from the chain's RPC list when the dialog was never opened. Only nodes of
     * type 1, those with a measured speed, are accepted; any other type shows a toast.
     */
    public final void switchNode(ChainNodeRpcInfo node) {
        ChainNodeRpcInfo destinationNode = node;
        if (node == null) {
            List<ChainNodeRpcInfo> nodeList = nodeSwitchingAdapter != null ? nodeSwitchingAdapter.getDataList() : AveAppUtils.chainNameToChainInfo(selectedCoin.chain).all_rpc_urls;
            for (ChainNodeRpcInfo candidate : nodeList) {
                // Lower speed values are faster, so the smallest value wins. For speeds 800, 300
                // and 1200 the 300 ms node is picked.
                if (destinationNode == null || candidate.speed < destinationNode.speed) {
                    destinationNode = candidate;
                }
            }
            if (destinationNode == null) {
                return;
            }
        }
        Log.d("TransferChain", "切换目标节点速度：" + destinationNode.speed + " ms");
        if (destinationNode.type != 1) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_not_use_node_text), Toast.LENGTH_SHORT).show();
        } else {
            Log.d("TransferChain", "切换节点...：");
            CustomChainInfo chainInfo = AveAppUtils.chainNameToChainInfo(selectedCoin.chain);
            coinNodeHelper.updateCheckNode(chainInfo, destinationNode);
            if (nodeSwitchingAdapter != null) {
                nodeSwitchingAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Sends on TON with the remark as the comment. A native send needs a balance of at least 0.01
     * and keeps 0.01 back. For example, a balance of 1 and an amount of 0.995 send 0.99.
     */
    public final void sendTonTransfer(BigDecimal value) {
        if (isNativeToken()) {
            if (tokenBalance.compareTo(new BigDecimal("0.01")) < 0) {
                Toast.makeText(activity, R.string.balance_not_enough, Toast.LENGTH_SHORT).show();
                return;
            }
            if (tokenBalance.subtract(value).compareTo(new BigDecimal("0.01")) < 0) {
                value = tokenBalance.subtract(new BigDecimal("0.01"));
            }
        }
        Dialog tipDialog = AveDialogUtils.showAveLoadingDialog(activity);
        TonTransactionHelper helper = new TonTransactionHelper(activity, selectedCoin, AveAppUtils.getWalletAddress(activity), toAddressEdit.getText().toString(),
                value.multiply(new BigDecimal(Math.pow(10, selectedCoin.decimals))).toBigInteger());
        BigDecimal finalValue = value;
        helper.setListener(new TonTransactionHelper.OnTransferredListener() {
            @Override
            public void onResult(boolean success, String _trxHash, String _comment) {
                if (!isFinishing() && !isDestroyed()) {
                    tipDialog.dismiss();
                    if (success) {
                        AveTransferInfo transferInfo = buildTransferInfo(toAddressEdit.getText().toString(), finalValue.doubleValue(), _trxHash);
                        handleTransferResult(transferInfo, "", null);
                    } else {
                        String error = TextUtils.isEmpty(_trxHash) ? getString(R.string.transfer_failed) : _trxHash;
                        handleTransferResult(null, error, null);
                    }
                }
            }
        });
        helper.setComment(remarksEdit.getText().toString());
        helper.transfer();
    }


    /**
     * Sends on Cosmos-family chains with a flat 0.001 fee reserve. If the typed text equals the
     * balance's plain text, the reserve is taken off first: a balance of 2.5 sends 2.499. An
     * amount below the reserve is refused.
     */
    public final void sendCosmosTransfer(BigDecimal value) {
        Dialog tipDialog = AveDialogUtils.showAveLoadingDialog(activity);
        BigDecimal gasCost = BigDecimal.valueOf(0.001);

        if (tokenBalance.toPlainString().equals(amountEdit.getText().toString())) {
            value = value.subtract(gasCost);
        }

        if (gasCost.compareTo(value) > 0) {
            tipDialog.dismiss();
            AveDialogUtils.showToast(R.string.Insufficient_service_charge);
            return;
        }

        BigDecimal finalValue = value;
        BigInteger transferAmount = value.multiply(new BigDecimal(Math.pow(10, selectedCoin.decimals))).toBigInteger();
        CosmosTransactionUtils.Companion.getInstance().transfer(walletInfo, activity, selectedCoin, toAddressEdit.getText().toString(), transferAmount, new CosmosTransactionUtils.OnTransferredListener() {
            @Override
            public void onResult(boolean success, @Nullable String _trxHash) {
                tipDialog.dismiss();
                if (success) {
                    AveTransferInfo transferInfo = buildTransferInfo(toAddressEdit.getText().toString(), finalValue.doubleValue(), _trxHash);
                    handleTransferResult(transferInfo, "", null);
                } else {
                    String error = getString(R.string.transfer_failed);
                    handleTransferResult(null, error, null);
                }
            }
        });
    }

    /**
     * Sends on StarkNet with a 0.00002 reserve. A balance at or under it is refused. If the amount
     * would leave no more than the reserve, the amount becomes balance minus reserve.
     */
    public final void sendStarkNetTransfer(BigDecimal value) {
        Dialog tipDialog = AveDialogUtils.showAveLoadingDialog(activity);
        BigDecimal minFee = new BigDecimal(2e-05);
        if (tokenBalance.compareTo(minFee) <= 0) {
            Toast.makeText(activity, R.string.balance_not_enough, Toast.LENGTH_SHORT).show();
            tipDialog.dismiss();
            return;
        }
        if (tokenBalance.subtract(value).compareTo(minFee) <= 0) {
            value = tokenBalance.subtract(minFee);
        }
        String fromAddress = AveAppUtils.getWalletAddress(activity);
        String privateKey = AveAppUtils.getAppWalletInfo(activity).privateKey;
        String toAddress = toAddressEdit.getText().toString();
        BigInteger transferAmount = value.multiply(new BigDecimal(String.valueOf(Math.pow(10, selectedCoin.decimals)))).toBigInteger();
        BigDecimal finalValue = value;
        StarkNetJsHelper.INSTANCE.transfer(fromAddress, privateKey, toAddress, selectedCoin, transferAmount, (success, txHash) -> onStarkNetTransferResult(tipDialog, finalValue, success, txHash));
    }

    public final void onStarkNetTransferResult(Dialog tipDialog, BigDecimal finalValue, boolean success, String txHash) {
        if (!isFinishing() && !isDestroyed()) {
            tipDialog.dismiss();
            if (success) {
                AveTransferInfo transferInfo = buildTransferInfo(toAddressEdit.getText().toString(), finalValue.doubleValue(), txHash);
                handleTransferResult(transferInfo, "", null);
            } else {
                // A "contract not deployed" error gets its own message about the undeployed
                // account, and other errors get the generic failure text.
                int errorRes = TextUtils.isEmpty(txHash) || !txHash.contains("contract not deployed") ? R.string.transfer_failed : R.string.starknet_wallet_not_deployed_text;
                String error = getString(errorRes);
                handleTransferResult(null, error, null);
            }
        }
    }

    /**
     * Sends on Near with a 0.002 reserve. The amount is cut to balance minus reserve when needed,
     * and results go through onSolanaTransferResult.
     */
    public final void sendNearTransfer(BigDecimal value) {
        Dialog tipDialog = AveDialogUtils.showAveLoadingDialog(activity);
        BigDecimal totalFee = new BigDecimal(0.002);
        if (tokenBalance.compareTo(totalFee) <= 0) {
            Toast.makeText(activity, R.string.balance_not_enough, Toast.LENGTH_SHORT).show();
            tipDialog.dismiss();
            return;
        }
        if (tokenBalance.subtract(value).compareTo(totalFee) <= 0) {
            value = tokenBalance.subtract(totalFee);
        }
        String toAddress = toAddressEdit.getText().toString();
        BigInteger amount = value.multiply(new BigDecimal(String.valueOf(Math.pow(10, selectedCoin.decimals)))).toBigInteger();
        NearWalletHelper helper = new NearWalletHelper(activity);
        BigDecimal finalValue = value;
        helper.transfer(toAddress, selectedCoin, amount, (s, trx) -> onSolanaTransferResult(tipDialog, finalValue, s, trx));
    }

    /**
     * Sends plain Bitcoin at the chosen fee rate after checking the rate and the address. The
     * amount is in satoshis, so 0.001 with 8 decimals sends 100000.
     */
    public final void sendBitcoinTransfer(BigDecimal value) {
        long feeRate = getSelectedFeeRate_Long();
        if (feeRate <= 0) {
            Toast.makeText(activity, R.string.wallet_multisig_traansfer_rate_error_text, Toast.LENGTH_SHORT).show();
            return;
        }
        String toAddress = toAddressEdit.getText().toString().trim();
        if (!BtcAccountUtils.INSTANCE.isValidAddress(toAddress)) {
            Toast.makeText(activity, R.string.error_btc_address_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog tipDialog = AveDialogUtils.showAveLoadingDialog(activity);
        BigInteger transferAmount = value.multiply(BigDecimal.TEN.pow(selectedCoin.decimals)).toBigInteger();
        BtcTransactionUtils.getInstance(activity, toAddress, selectedCoin, transferAmount, feeRate, (success, txHash) -> onSuiTransferResult(tipDialog, value, success, txHash)).transfer();
    }

    /**
     * Creates a multisig Bitcoin proposal for co-signing instead of broadcasting. The amount must
     * be at least 546 satoshis and strictly below the balance. The proposal is saved locally and
     * opened in the multisig detail screen.
     */
    public final void sendMultiSigBitcoin(BigDecimal value, long gasPrice) {
        long feeRate = getSelectedFeeRate_Long();
        if (feeRate <= 0) {
            Toast.makeText(activity, R.string.wallet_multisig_traansfer_rate_error_text, Toast.LENGTH_SHORT).show();
            return;
        }
        String fromAddress = AveAppUtils.getWalletAddress(activity);
        String toAddress = toAddressEdit.getText().toString().trim();
        if (!BtcAccountUtils.INSTANCE.isValidAddress(toAddress)) {
            Toast.makeText(activity, R.string.error_btc_address_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        BigInteger sendAmount = value.multiply(BigDecimal.valueOf(Math.pow(10, selectedCoin.decimals))).toBigInteger();
        BigInteger totalAmount = tokenBalance.multiply(BigDecimal.valueOf(Math.pow(10, selectedCoin.decimals))).toBigInteger();
        // 低于粉尘阈值的金额不允许转账
        if (sendAmount.longValue() < 546) {
            Toast.makeText(activity, R.string.wallet_multisig_transfer_min_error_text, Toast.LENGTH_SHORT).show();
            return;
        }
        // Sending the whole balance is refused, because the fee must be paid from what remains. A
        // 10000-satoshi balance allows at most 9999.
        if (totalAmount.longValue() <= sendAmount.longValue()) {
            Toast.makeText(activity, R.string.balance_not_enough, Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog tipDialog = AveDialogUtils.showAveLoadingDialog(activity);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Built on a worker thread. A null result means no proposal could be formed, and
                // it is shown as the balance-not-enough toast.
                MultiSigTxInfo txInfo = BtcTransferUtils.INSTANCE.getTxHash(fromAddress, toAddress, feeRate, walletInfo.multiSigScript, sendAmount);
                tipDialog.dismiss();
                if (txInfo != null) {
                    txInfo.fromAddress = fromAddress;
                    txInfo.toAddress = toAddress;
                    txInfo.amount = value.toPlainString();
                    txInfo.createTime = System.currentTimeMillis();
                    txInfo.minSign = BtcAccountUtils.INSTANCE.getMinSigNumber(walletInfo.multiSigScript);
                    txInfo.maxKey = BtcAccountUtils.INSTANCE.getMaxSigNumber(walletInfo.multiSigScript);
                    txInfo.coinToken = selectedCoin.token;
                    txInfo.coinSymbol = selectedCoin.symbol;
                    txInfo.coinChain = selectedCoin.chain;
                    txInfo.coinDecimals = selectedCoin.decimals;
                    txInfo.coinLogoUrl = selectedCoin.logo_url;
                    // The database row id becomes the proposal's id before it is passed to the
                    // detail screen.
                    txInfo.id = AveDexApplication.instance.getDaoSession().getMultiSigTxInfoDao().insert(txInfo);
                    Intent intent = new Intent(activity, MultiSigTransferDetailActivity.class);
                    intent.putExtra("tx_info", txInfo);
                    intent.putExtra("wallet_address", fromAddress);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, R.string.balance_not_enough, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Sends on Tron with the whole decimal amount. The helper handles unit scaling. A failure
     * message includes the helper's error text.
     */
    public final void sendTronTransfer(BigDecimal value) {
        Dialog tipDialog = AveDialogUtils.showAveLoadingDialog(activity);
        TronTransactionUtils.transfer(activity, walletInfo.getAddress(), toAddressEdit.getText().toString(), selectedCoin, value, new TronTransactionUtils.OnTransferredListener() {
            @Override
            public void onResult(boolean success, String _trxHash) {
                tipDialog.dismiss();
                if (success) {
                    AveTransferInfo transferInfo = buildTransferInfo(toAddressEdit.getText().toString(), value.doubleValue(), _trxHash);
                    handleTransferResult(transferInfo, "", null);
                } else {
                    String error = getString(R.string.transfer_failed) + ": " + _trxHash;
                    handleTransferResult(null, error, null);
                }
            }
        });
    }

    /**
     * Solana result handler. A successful record stores the hash and the extra value joined by a
     * comma. Errors are mapped to insufficient-SOL, a wrong-address message, the helper's own
     * text, or the generic failure.
     */
    public final void onSolanaTransferResultDetailed(Dialog tipDialog, BigDecimal value, boolean success, String _txHash, String extra) {
        if (!isFinishing() && !isDestroyed()) {
            tipDialog.dismiss();
            if (success) {
                AveTransferInfo transferInfo = buildTransferInfo(toAddressEdit.getText().toString(), value.doubleValue(), _txHash + "," + extra);
                handleTransferResult(transferInfo, "", null);
            } else {
                // 这类代表账户的sol不够
                String error;
                boolean isBalanceNotSui = !TextUtils.isEmpty(_txHash) && _txHash.contains("Cannot find gas coin");
                boolean isWrongAccount = !TextUtils.isEmpty(_txHash) && _txHash.equalsIgnoreCase("error address");
                if (isBalanceNotSui) {
                    error = "Insufficient Sol to cover transaction";
                } else if (isWrongAccount) {
                    error = getString(R.string.error_address_tips);
                } else {
                    error = TextUtils.isEmpty(_txHash) ? getString(R.string.transfer_failed) : _txHash;
                }
                handleTransferResult(null, error, null);
            }
        }
    }


    /**
     * Updates the custom fee estimate on each edit. Bitcoin multiplies rate × size in satoshis: 2
     * × 250 gives 0.000005 with 8 decimals. EVM multiplies gwei × limit in native units: 5 × 42000
     * gives 0.00021. Incomplete or non-numeric input leaves the estimate unchanged.
     */
    public final void watchGasInputs(EditText text) {
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String gasPriceStr = gasPriceEdit.getText().toString();
                String gasLimitStr = gasLimitEdit.getText().toString();
                if (WalletConfig.isBitcoinWallet(walletInfo.chainDefault)) {
                    if (selectedCoin == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(gasPriceStr) || TextUtils.isEmpty(gasLimitStr)) {
                        return;
                    }
                    double unit = BigDecimal.TEN.pow(selectedCoin.decimals).doubleValue();
                    double totalFee = Long.parseLong(gasPriceStr) * Long.parseLong(gasLimitStr) / unit;
                    estimatedFeeView.setText(PriceUtil.formatVol(totalFee, selectedCoin.decimals) + " " + selectedCoin.symbol + " ≈ " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(totalFee * fiatRate, 4, true, false));
                } else {
                    if (!AveStringUtils.isDouble(gasPriceStr) || !AveStringUtils.isDouble(gasLimitStr)) {
                        return;
                    }
                    String chainName = AveAppUtils.walletChainToMainName(AveAppUtils.getWalletChain(activity));
                    double totalFee = Convert.fromWei(Convert.toWei(gasPriceEdit.getText().toString(), Convert.Unit.GWEI).toBigInteger().toString(), Convert.Unit.ETHER).doubleValue() * Double.parseDouble(gasLimitEdit.getText().toString());
                    estimatedFeeView.setText(PriceUtil.formatVol(totalFee, 6) + " " + chainName + " ≈ " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(totalFee * fiatRate, 4, true, false));
                }
            }
        });
    }

    /**
     * Lists the RPC nodes of the selected coin's chain. It marks the node currently set for the
     * chain and shows each node's speed state. Tapping a row calls switchNode.
     */
    public class NodeSwitchingAdapter extends RecyclerView.Adapter<NodeSwitchingAdapter.NodeSwitchingViewHolder> {

        public List<ChainNodeRpcInfo> dataList;

        public List<ChainNodeRpcInfo> getDataList() {
            return dataList;
        }

        public void setDataList(List<ChainNodeRpcInfo> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @NonNull
        @Override
        public NodeSwitchingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer_node_switching_list_item, parent, false);
            return new NodeSwitchingAdapter.NodeSwitchingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NodeSwitchingViewHolder holder, int position) {
            ChainNodeRpcInfo node = dataList.get(position);
            holder.nameView.setText(node.name);
            holder.urlView.setText(node.rpc_url);

            CustomChainInfo chainInfo = AveAppUtils.chainNameToChainInfo(selectedCoin.chain);
            // The check mark follows the chain's current RPC url, so it moves after a switch once
            // the list is redrawn.
            int checkedVisibility = node.rpc_url.equalsIgnoreCase(chainInfo.rpc_url) ? View.VISIBLE : View.GONE;
            holder.checkedIcon.setVisibility(checkedVisibility);
            // Type 0 means not yet measured: the row shows "--" and starts a measurement, which is
            // reported to speedCallback. Type 1 shows the speed with a colored badge, and type 2
            // marks the node unusable.
            if (node.type == 0) {
                holder.speedView.setText("--");
                Log.d("TransferChain", "checkSpeed()..." + node.name);
                coinNodeHelper.checkSpeed(node);

                holder.speedView.setTextColor(getColor(R.color.text_color_primary));
                holder.speedView.setCompoundDrawables(null, null, null, null);
            } else if (node.type == 1) {
                holder.speedView.setText(node.speed + " ms");
                holder.speedView.setTextColor(getColor(R.color.text_color_primary));

                holder.speedView.setCompoundDrawables(null, null, null, null);
                Drawable drawable = ContextCompat.getDrawable(holder.speedView.getContext(), new CoinNodeHelper().getSpeedBg(node.speed));
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.speedView.setCompoundDrawables(null, null, drawable, null);
            } else if (node.type == 2) {
                holder.speedView.setText(getString(R.string.not_use_node_text));
                holder.speedView.setTextColor(getColor(R.color.price_down));
                holder.speedView.setCompoundDrawables(null, null, null, null);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchNode(node);
                }
            });
        }

        public class NodeSwitchingViewHolder extends RecyclerView.ViewHolder {
            public ImageView checkedIcon;
            public TextView nameView;
            public TextView urlView;
            public TextView speedView;

            public NodeSwitchingViewHolder(@NonNull View itemView) {
                super(itemView);

                checkedIcon = itemView.findViewById(R.id.iv_node_checked);
                nameView = itemView.findViewById(R.id.tv_node_name);
                urlView = itemView.findViewById(R.id.tv_node_url);
                speedView = itemView.findViewById(R.id.tv_node_speed);
            }
        }
    }

    /**
     * Backs the coin picker list with the same list object the caller passes in, so later changes
     * to it show after the next notify.
     */
    public class BalanceAdapter extends BaseAdapter {

        public ArrayList<CoinInfo> dataList;

        public ArrayList<CoinInfo> getDataList() {
            return dataList;
        }

        public void setDataList(ArrayList<CoinInfo> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public Object getItem(int position) {
            // The click handler works from positions through selectCoin, so items are never
            // fetched here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint({"SetTextI18n"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CoinInfo coin = dataList.get(position);
            // A new row view is inflated for every call; convertView is not reused.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_transfer_coin_selection_list_item, null);

            ImageView coinIconView = view.findViewById(R.id.iv_coin_icon);
            ImageView chainIconView = view.findViewById(R.id.iv_chain_icon);
            TextView nameView = view.findViewById(R.id.tv_coin_name);
            TextView priceView = view.findViewById(R.id.tv_coin_price);
            TextView amountView = view.findViewById(R.id.tv_coin_amount);
            TextView valueView = view.findViewById(R.id.tv_coin_value);

            AveAppUtils.loadCoinIcon(activity, coin.logo_url, coin.chain, coin.token, coin.symbol, coinIconView, null, -1, -1);
            AveAppUtils.loadServerChainIcon(activity, coin.chain, chainIconView);
            nameView.setText(coin.symbol);
            priceView.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(coin.price, 4, true, false));
            amountView.setText(PriceUtil.formatPriceByRate2(coin.amount, 2, false));
            valueView.setText("≈ " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(coin.price * coin.amount, 2, true));

            return view;
        }
    }


    /**
     * Signals that the on-chain balance check has ended, whether it succeeded or not, so the fee
     * estimate can follow.
     */
    public interface OnEvmBalanceCheckedCallback {
        void onChecked();
    }

    /**
     * Called after a balance reload has updated the list.
     */
    public interface IBalanceRequest {
        void onBalancesRequestFinished();
    }

    /**
     * Limits a text field to maxLength units, counting common CJK ideographs as 2 and every other
     * char as 1. Input that would exceed the limit is cut to what still fits.
     */
    public static class TonRemarkInputFilter implements InputFilter {

        public final int maxLength;

        public TonRemarkInputFilter(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Counts the whole current text. The replaced range is not subtracted, so selecting
            // and replacing text counts the old part too.
            int destLength = measureByteLength(dest.toString());

            int sourceLength = measureByteLength(source.toString());
            if (destLength + sourceLength > maxLength) {
                int remainingLength = maxLength - destLength;
                StringBuilder filteredSource = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char character = source.charAt(i);
                    int characterLength = isChineseChar(character) ? 2 : 1;
                    remainingLength -= characterLength;
                    // For example, with 28 of 30 units used and "ab中" typed, 'a' and 'b' fit and
                    // '中' would go below zero, so "ab" is kept.
                    if (remainingLength < 0) {
                        break;
                    }
                    filteredSource.append(character);
                }
                return filteredSource.toString();
            }
            // Returning null keeps the typed text unchanged.
            return null;
        }

        /**
         * The range U+4E00 to U+9FA5 is the basic CJK ideograph block. Any char outside it counts
         * as 1.
         */
        public final boolean isChineseChar(char character) {
            return character >= 0x4E00 && character <= 0x9FA5;
        }

        public final int measureByteLength(String string) {
            int length = 0;
            for (int i = 0; i < string.length(); i++) {
                char character = string.charAt(i);
                length += isChineseChar(character) ? 2 : 1;
            }
            return length;
        }

    }

    /**
     * Continues a batch after one send is reported, or retries it after a nonce error.
     */
    public interface OnTransferCallback {
        void onTransferred();
    }

    public static int switchSpeedThreshold = 1500;

    /**
     * Handles node speed results. While the node dialog is open it refreshes that row. Otherwise
     * it stores the speed, and at 1500 ms or more it either switches to the fastest node or opens
     * the switch prompt, depending on the saved auto-switch preference.
     */
    public final CoinNodeHelper.TestSpeedCallback speedCallback = new CoinNodeHelper.TestSpeedCallback() {

        @Override
        public void onRefresh(@NonNull ChainNodeRpcInfo node) {
            if (nodeSwitchDialog != null && nodeSwitchDialog.isShowing()) {
                // Results may arrive off the UI thread, so the row update is posted to it. The row
                // is found by indexOf on the dialog's list.
                int position = nodeSwitchingAdapter.getDataList().indexOf(node);
                runOnUiThread(() -> updateItem(position));
            } else {
                nodeSpeed = node.speed;
                // Only slow results act. For example, 2000 ms switches or prompts, while 900 ms
                // just updates nodeSpeed.
                if (nodeSpeed >= getSwitchSpeedThreshold()) {
                    boolean autoSwitch = SharedPreferenceUtils.getInstance(getApplicationContext()).getBoolean("key_auto_switch_enabled", false);
                    if (autoSwitch) {
                        switchNode(null);
                    } else if (!isFinishing()) {
                        runOnUiThread(() -> showSwitchPrompt());
                    }
                }
            }
        }

        private void updateItem(int position) {
            nodeSwitchingAdapter.notifyItemChanged(position);
        }

        private void showSwitchPrompt() {
            showNodeSwitchDialog();
        }
    };
}
