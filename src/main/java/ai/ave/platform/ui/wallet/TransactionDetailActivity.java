/*
 * Shows one wallet transfer and asks the matching chain's service for its confirmation state and
 * fee. init reads the transfer and token from the launching intent, fills the static fields, then
 * picks a query path: bot-local transfers first by hash, then Sui, Tron, Bitcoin, Solana, Cosmos,
 * NEAR, TON, StarkNet, with EVM as the fallback. The pull-to-refresh listener repeats the same
 * choice. Query callbacks stop the spinner, update the status label and icon, and set
 * transferInfo's status to "1" for success or "0" for failure. EVM receipts are polled, with a
 * two-second wait each time, until one arrives or the screen is destroyed.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.ext.StringExtKt;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.BotWalletUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.wallet.NearWalletHelper;
import ai.ave.platform.wallet.SolTransactionHelper;
import ai.ave.platform.wallet.SuiTransactionUtils;
import ai.ave.platform.wallet.chain.starknet.StarkNetObj;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.swmansion.starknet.data.types.TransactionReceipt;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetTransactionReceipt;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

public class TransactionDetailActivity extends BaseActivity {

    /**
     * Created only on the EVM path, in init's fallback branch or, if still null, in the refresh
     * listener's fallback. Both the receipt poll and the gas-price lookup in handleEvmReceipt use
     * it from background threads.
     */
    public Web3j web3j;
    /**
     * The transfer being shown, read from the "transfer_info" extra; init dereferences it at once,
     * so the launching intent must supply it. Query callbacks change its status and, for confirmed
     * bot transfers, its hash in place.
     */
    public AveTransferInfo transferInfo;
    /**
     * Token read from the "coinInfo" extra; it is only passed on to the send screen when "transfer
     * again" is tapped, and is null if the extra is absent.
     */
    public CoinInfo coinInfo;
    private TextView transferAmount;

    /**
     * Set to true once handleEvmReceipt sees a receipt. After that startEvmReceiptPolling passes
     * no retry callback, so a pull-to-refresh makes one receipt fetch instead of starting a loop.
     */
    private boolean transferConfirmed = false;
    private ImageView networkIcon;

    private TextView networkName;

    private TextView fromAddress;
    private TextView toAddress;
    private TextView gasFee;
    private TextView transactionTime;
    private TextView transactionHash;
    private TextView transferAgain;
    private TextView remarks;
    private LinearLayout inputDataContainer;
    private TextView chainData;
    private SwipeRefreshLayout refreshLayout;
    private TextView inputSingleText;
    private TextView inputHexText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_detail;
    }

    /**
     * Views are found before bindTransferInfo and loadQrCode use them, and the fee row is adjusted
     * before the chain-specific query starts; swapping these steps would touch unset fields.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.trade_detail);
        transferInfo = (AveTransferInfo) getIntent().getSerializableExtra("transfer_info");
        coinInfo = (CoinInfo) getIntent().getSerializableExtra("coinInfo");

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(Color.parseColor("#558BED"));
        // Pull-to-refresh repeats init's chain dispatch in the same order but only re-runs the
        // query: it does not change row visibility and, for TON, skips init's one-second delay.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Bot-local transfers are recognised by their hash before any chain test, so a bot
                // transfer on any chain is answered by the bot API.
                if (BotWalletUtils.isBotLocalTransfer(transferInfo.transactionHash)) {
                    requestBotTransferStatus();
                } else if ("sui".equals(transferInfo.chain)) {
                    querySuiTransaction();
                } else if ("tron".equals(transferInfo.chain)) {
                    queryTronTransaction();
                } else if (WalletConfig.isBitcoinWallet(transferInfo.chain)) {
                    queryBitcoinTransaction();
                } else if ("solana".equalsIgnoreCase(transferInfo.chain)) {
                    querySolanaTransaction();
                } else if (WalletConfig.isCosmosWallet(transferInfo.chain)) {
                    queryCosmosTransaction();
                } else if ("near".equalsIgnoreCase(transferInfo.chain)) {
                    queryNearTransaction();
                } else if ("ton".equalsIgnoreCase(transferInfo.chain)) {
                    queryTonTransaction();
                } else if (WalletConfig.isStarkNetWallet(transferInfo.chain)) {
                    queryStarkNetTransaction();
                } else {
                    // Reuses the client init created and builds one only if it is still null; an
                    // empty chain falls back to the wallet's current chain.
                    if (web3j == null) {
                        web3j = WalletConfig.newWeb3j(activity,
                                TextUtils.isEmpty(transferInfo.chain) ? AveAppUtils.getWalletChain(activity) : transferInfo.chain);
                    }
                    // Passes a retry callback only while transferConfirmed is false, so before
                    // confirmation this starts a repeating poll.
                    startEvmReceiptPolling();
                }
            }
        });
        transferAmount = findViewById(R.id.tv_transfer_amount);
        fromAddress = findViewById(R.id.tv_from_address);
        toAddress = findViewById(R.id.tv_to_address);
        networkIcon = findViewById(R.id.iv_network);
        networkName = findViewById(R.id.tv_network);
        transactionHash = findViewById(R.id.tv_transaction_hash);
        gasFee = findViewById(R.id.tv_gas_fee);
        transactionTime = findViewById(R.id.tv_transaction_time);
        remarks = findViewById(R.id.tv_transaction_remarks);

        fromAddress.setOnClickListener(this);
        toAddress.setOnClickListener(this);
        transactionHash.setOnClickListener(this);
        findViewById(R.id.tv_block_explorer).setOnClickListener(this);

        transferAgain = findViewById(R.id.tv_transfer_again);
        transferAgain.setOnClickListener(this);
        // "Transfer again" appears only when a wallet is connected, that wallet is not an observe
        // wallet per WalletConfig.isObserveWallet, and the caller did not set hide_transfer_again
        // to true.
        if (AveAppUtils.isWalletConnected(activity) && !WalletConfig.isObserveWallet(AveAppUtils.getAppWalletInfo(activity)) && !getIntent().getBooleanExtra("hide_transfer_again", false)) {
            transferAgain.setVisibility(View.VISIBLE);
        } else {
            transferAgain.setVisibility(View.GONE);
        }

        LinearLayout remarksLayout = findViewById(R.id.ll_transaction_remarks);
        // The remarks row is shown only for TON; queryTonMessage fills it from the message's
        // comment text.
        remarksLayout.setVisibility("ton".equalsIgnoreCase(transferInfo.chain) ? View.VISIBLE : View.GONE);

        inputDataContainer = findViewById(R.id.ll_input_data_container);
        // Hidden until bindTransferInfo finds non-empty input data.
        inputDataContainer.setVisibility(View.GONE);
        inputSingleText = findViewById(R.id.tv_input_data_single_text);
        inputSingleText.setOnClickListener(this);
        inputHexText = findViewById(R.id.tv_input_data_hex_text);
        inputHexText.setOnClickListener(this);
        chainData = findViewById(R.id.tv_transfer_chain_data);
        // Starts with the original-text tab styled as selected and the hex tab as normal, matching
        // switchInputDisplay(true) and the raw text bindTransferInfo puts into chainData.
        inputSingleText.setTextColor(ContextCompat.getColor(activity, R.color.text_light));
        inputSingleText.setBackground(ContextCompat.getDrawable(activity, R.drawable.ave_transfer_left_corner_selected));

        inputHexText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        inputHexText.setBackground(ContextCompat.getDrawable(activity, R.drawable.ave_transfer_right_corner_normal));


        bindTransferInfo();
        loadQrCode();
        // Hides the fee row for a finished transfer (status "0" or "1") with no stored gasPrice.
        // Every branch below sets this row's visibility again, so the branch's value is what
        // remains.
        if (("0".equals(transferInfo.getStatus()) || "1".equals(transferInfo.getStatus()))
                && TextUtils.isEmpty(transferInfo.gasPrice)) {
            findViewById(R.id.lv_evm_gas_fee).setVisibility(View.GONE);
        }
        // Bot transfers have no fee row here; their status comes from the bot API, queried by
        // batch id.
        if (BotWalletUtils.isBotLocalTransfer(transferInfo.transactionHash)) {
            findViewById(R.id.lv_evm_gas_fee).setVisibility(View.GONE); // bot local
            requestBotTransferStatus();
        } else if ("sui".equals(transferInfo.chain)) {
            findViewById(R.id.lv_evm_gas_fee).setVisibility(View.VISIBLE);
            findViewById(R.id.lv_tron_net_fee).setVisibility(View.GONE);
            querySuiTransaction();
        } else if ("tron".equals(transferInfo.chain)) {
            findViewById(R.id.lv_evm_gas_fee).setVisibility(View.GONE);
            findViewById(R.id.lv_tron_net_fee).setVisibility(View.VISIBLE);
            queryTronTransaction();
        } else if (WalletConfig.isBitcoinWallet(transferInfo.chain)) {
            findViewById(R.id.lv_evm_gas_fee).setVisibility(View.VISIBLE);
            findViewById(R.id.lv_tron_net_fee).setVisibility(View.GONE);
            queryBitcoinTransaction();
        } else if ("solana".equalsIgnoreCase(transferInfo.chain)) {
            findViewById(R.id.lv_evm_gas_fee).setVisibility(View.VISIBLE);
            findViewById(R.id.lv_tron_net_fee).setVisibility(View.GONE);
            querySolanaTransaction();
        } else if (WalletConfig.isCosmosWallet(transferInfo.chain)) {
            findViewById(R.id.lv_evm_gas_fee).setVisibility(View.VISIBLE);
            findViewById(R.id.lv_tron_net_fee).setVisibility(View.GONE);
            queryCosmosTransaction();
        } else if ("near".equalsIgnoreCase(transferInfo.chain)) {
            findViewById(R.id.lv_evm_gas_fee).setVisibility(View.VISIBLE);
            findViewById(R.id.lv_tron_net_fee).setVisibility(View.GONE);
            queryNearTransaction();
        } else if ("ton".equalsIgnoreCase(transferInfo.chain)) {
            findViewById(R.id.lv_evm_gas_fee).setVisibility(View.VISIBLE);
            findViewById(R.id.lv_tron_net_fee).setVisibility(View.GONE);
            // TON's first query waits one second; it is posted on a view, so it runs on the UI
            // thread.
            findViewById(R.id.lv_tron_net_fee).postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryTonTransaction();
                }
            }, 1000);
        } else if (WalletConfig.isStarkNetWallet(transferInfo.chain)) {
            findViewById(R.id.lv_evm_gas_fee).setVisibility(View.VISIBLE);
            findViewById(R.id.lv_tron_net_fee).setVisibility(View.GONE);
            queryStarkNetTransaction();
        } else {
            findViewById(R.id.lv_evm_gas_fee).setVisibility(View.VISIBLE);
            findViewById(R.id.lv_tron_net_fee).setVisibility(View.GONE);
            // web3j is created on this fallback path, or by the refresh listener's fallback when
            // it is still unset there. An empty chain falls back to the wallet's
            // current chain.
            web3j = WalletConfig.newWeb3j(activity,
                    TextUtils.isEmpty(transferInfo.chain) ? AveAppUtils.getWalletChain(activity) : transferInfo.chain);

            // With status "0" and no hash there is nothing to look up, so failure is shown at once
            // and no polling starts; a "0" transfer that has a hash is still polled.
            if ("0".equals(transferInfo.status) && TextUtils.isEmpty(transferInfo.transactionHash)) {
                TextView transactionStatus = findViewById(R.id.tv_transaction_status);
                transactionStatus.setText(R.string.transaction_fail);
                transactionStatus.setTextColor(getResources().getColor(R.color.price_down));
                setStatusDrawable(transactionStatus, false);
            } else {
                startEvmReceiptPolling();
            }
        }
    }

    /**
     * Sizes the QR view and encodes the block-explorer link for the displayed hash into it.
     */
    private void loadQrCode() {
        ImageView qrView = findViewById(R.id.iv_qrcode);
        // Integer division of the first value from getScreenSize: 1080 gives 270, used both for
        // the layout size and the encoded bitmap size.
        int qrSize = HardwareUtils.getScreenSize(activity)[0]/4;
        qrView.getLayoutParams().width = qrSize;
        qrView.getLayoutParams().height = qrSize;
        // URL building and QR encoding run on a new thread and the bitmap is posted back with
        // runOnUiThread; a null bitmap returns early and any Throwable is swallowed, both leaving
        // the image empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String tUrl=AveAppUtils.parseExplorerTxUrl(transferInfo.chain, getDisplayHash());
                    final Bitmap qr = StringExtKt.toEncodeQrBitmap(tUrl, qrSize);
                    if (qr == null) return;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            qrView.setImageBitmap(qr);
                        }
                    });
                } catch (Throwable ignored) {
                }
            }
        }).start();
    }

    /**
     * Returns the hash as users should see it, never null: "" when there is no transfer or hash,
     * "--" for bot-local placeholders, and for Solana wallets only the part before the first
     * comma, since that value holds signature plus recent blockhash. Example: "sigA,blockB" →
     * "sigA". Other chains get the stored hash unchanged.
     */
    private String getDisplayHash() {
        if (transferInfo == null) {
            return "";
        }
        String hash = transferInfo.getTransactionHash();
        if (TextUtils.isEmpty(hash)) {
            return "";
        }
        if (hash.startsWith("bot_transfer_")) {
            return "--"; // bot local transfer, no tx hash
        }
        if (WalletConfig.isSolWallet(transferInfo.getChain())) { // multi hash, first is TX Signature
            String[] splits = transferInfo.transactionHash.split(",");
            if (splits.length > 0) {
                hash = splits[0];
            }
        }
        return hash;
    }

    /**
     * One poll: a new thread sleeps two seconds, fetches the receipt for
     * transferInfo.transactionHash, and hands it with callback to handleEvmReceipt on the UI
     * thread. web3j must already be set; init and the refresh listener both do that on the EVM
     * path. An exception from the sleep or request is only printed, so handleEvmReceipt is not
     * called and no further poll is scheduled.
     */
    private void startEvmReceiptPolling(final OnTransferResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    final EthGetTransactionReceipt receipt = web3j.ethGetTransactionReceipt(transferInfo.transactionHash).send();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleEvmReceipt(receipt, callback);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Chains polls: before confirmation the callback calls back into this method, so each empty
     * receipt schedules the next poll; after confirmation it passes null and polls once.
     */
    private void startEvmReceiptPolling() {
        startEvmReceiptPolling(transferConfirmed ? null : () -> retryEvmPolling());
    }

    /**
     * Used as the retry callback; each retry goes through startEvmReceiptPolling, which re-reads
     * transferConfirmed.
     */
    private void retryEvmPolling() {
        startEvmReceiptPolling();
    }

    /**
     * Called by handleEvmReceipt on the UI thread when no receipt exists yet and the activity is
     * not destroyed.
     */
    public interface OnTransferResultCallback {
        void onTransferResult();
    }

    /**
     * The sign is "+" when the recipient equals the current wallet address ignoring case,
     * otherwise "-". transferInfo.to, amount and chain must be non-null and amount must parse as a
     * double, or this throws. Example: recipient is the wallet, amount "1.5", symbol "USDT" → "+"
     * + formatVol(1.5) + " USDT".
     */
    private void bindTransferInfo() {
        boolean isTransferTo = transferInfo.to.equalsIgnoreCase(AveAppUtils.getWalletAddress(activity));

        transferAmount.setText((isTransferTo ? "+" : "-")
                + PriceUtil.formatVol(Double.parseDouble(transferInfo.amount)) + " " + transferInfo.symbol);

        fromAddress.setText(AveAppUtils.formatTokenAddress(transferInfo.from));
        toAddress.setText(AveAppUtils.formatTokenAddress(transferInfo.to));

        String time;
        // The timestamp may be stored in seconds or milliseconds; AveDateUtils.isMilliSecond picks
        // the formatter so both print the same pattern.
        if (AveDateUtils.isMilliSecond(transferInfo.timestamp)) {
            time = AveDateUtils.formatByMilliSecond(transferInfo.timestamp, "yyyy-MM-dd HH:mm:ss");
        } else {
            time = AveDateUtils.formatBySecond(transferInfo.timestamp, "yyyy-MM-dd HH:mm:ss");
        }
        AveAppUtils.loadServerChainIcon(activity, transferInfo.chain, networkIcon);
        // The chain is lowercased for the name lookup, while the icon lookup gets it as stored.
        networkName.setText(AveAppUtils.walletChainToName(transferInfo.chain.toLowerCase()));
        transactionTime.setText(time);
        // Shows getDisplayHash passed through formatTokenAddress, so Solana shows only the
        // signature and bot placeholders use "--"; the copy action in onClick still copies the
        // stored value.
        transactionHash.setText(AveAppUtils.formatTokenAddress(getDisplayHash()));

        if (!TextUtils.isEmpty(transferInfo.inputData)) {
            chainData.setText(transferInfo.inputData);
            inputDataContainer.setVisibility(View.VISIBLE);
        } else {
            inputDataContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles chainData between the stored input text and a hex view of it, and swaps the selected
     * and normal styles of the two tabs. The tabs are only reachable while the container is
     * visible, which bindTransferInfo allows only for non-empty inputData.
     */
    private void switchInputDisplay(boolean isOriginData) {
        String inputData = transferInfo.inputData;
        if (isOriginData) {
        //Single
            chainData.setText(inputData);
            inputSingleText.setTextColor(ContextCompat.getColor(activity, R.color.text_light));
            inputSingleText.setBackground(ContextCompat.getDrawable(activity, R.drawable.ave_transfer_left_corner_selected));

            inputHexText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            inputHexText.setBackground(ContextCompat.getDrawable(activity, R.drawable.ave_transfer_right_corner_normal));

        } else {
        //HEX
            String hexString = Numeric.toHexString(inputData.getBytes());
            chainData.setText(hexString);

            inputSingleText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            inputSingleText.setBackground(ContextCompat.getDrawable(activity, R.drawable.ave_transfer_left_corner_normal));

            inputHexText.setTextColor(ContextCompat.getColor(activity, R.color.text_light));
            inputHexText.setBackground(ContextCompat.getDrawable(activity, R.drawable.ave_transfer_right_corner_selected));
        }
    }

    /**
     * Looks up the transaction on a public Bitcoin explorer API. An "error" key marks failure, a
     * non-empty block_height marks success, and anything else shows pending with transferInfo's
     * status unchanged. Both callbacks stop the spinner.
     */
    private void queryBitcoinTransaction() {
        String url = "https://blockchain.info/rawtx/" + transferInfo.transactionHash;
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onError(int status, String errorMessage) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                refreshLayout.setRefreshing(false);
                JSONObject jsonObject = JSON.parseObject(result);
                TextView transactionStatus = findViewById(R.id.tv_transaction_status);
                if (jsonObject.containsKey("error")) {
                    transferInfo.setStatus("0");
                    transactionStatus.setText(R.string.transaction_fail);
                    transactionStatus.setTextColor(getResources().getColor(R.color.price_down));
                    setStatusDrawable(transactionStatus, false);
                } else if (!TextUtils.isEmpty(jsonObject.getString("block_height"))) {
                    transferInfo.setStatus("1");
                    transactionStatus.setText(R.string.transaction_success);
                    transactionStatus.setTextColor(getResources().getColor(R.color.price_up));
                    setStatusDrawable(transactionStatus, true);
                } else {
                    transactionStatus.setText(R.string.transaction_doing);
                }
                if (jsonObject.containsKey("fee")) {
                    // The fee is in satoshis and divided by 10^8: 2500 → 0.000025 BTC. It is shown
                    // whatever the status branch chose.
                    BigInteger feeSat = jsonObject.getBigInteger("fee"); // in satoshis
                    BigDecimal denominator = new BigDecimal("100000000");
                    String minUnit = "BTC";

                    BigDecimal scaledFee = new BigDecimal(feeSat).divide(denominator);
                    gasFee.setText(scaledFee.toString() + " " + minUnit);
                }
            }
        });
    }

    /**
     * Fetches the transaction from a public Cosmos REST endpoint. Only tx_response.code 0 changes
     * the screen: status "1" plus the fee row. A non-zero code leaves the status label and
     * transferInfo unchanged.
     */
    private void queryCosmosTransaction() {
        String url = "https://cosmos-rest.publicnode.com/cosmos/tx/v1beta1/txs/" + transferInfo.transactionHash;
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onError(int status, String errorMessage) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                refreshLayout.setRefreshing(false);
                TextView transactionStatus = findViewById(R.id.tv_transaction_status);
                // Turns off fastjson's auto-type support on the global ParserConfig, which applies
                // to every later fastjson parse in the process, before parsing this response.
                ParserConfig.getGlobalInstance().setAutoTypeSupport(false);
                JSONObject jsonObject = JSON.parseObject(result);
                JSONObject tx_response = jsonObject.getJSONObject("tx_response");
                int code = tx_response.getInteger("code");
                if (code == 0) {
                    transferInfo.setStatus("1");
                    transactionStatus.setText(R.string.transaction_success);
                    transactionStatus.setTextColor(getResources().getColor(R.color.price_up));

                    BigDecimal minIndication = new BigDecimal("1000000");
                    // Shows gas_used divided by 10^6 with the transfer's symbol: 80000 → "0.08".
                    BigDecimal cosmosFee = new BigDecimal(tx_response.getString("gas_used")).divide(minIndication);
                    gasFee.setText(cosmosFee.toString() + " " + transferInfo.getSymbol());
                    setStatusDrawable(transactionStatus, true);
                }
            }
        });
    }

    /**
     * Sends a JSON-RPC "tx" call to the NEAR node with the hash and the fixed second parameter
     * shown. A missing result or status shows pending; a status holding SuccessValue is success;
     * any other status is failure.
     */
    private void queryNearTransaction() {
        Map<String, Object> params = new HashMap<>();
        params.put("jsonrpc", "2.0");
        params.put("id", "dontcare");
        params.put("method", "tx");
        params.put("params", new Object[]{transferInfo.transactionHash, "validator.guildnet"});
        OkHttpClientManager.getInstance().requestByPost(activity, NearWalletHelper.getRpcNodeUrl(), params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int status, String errorMessage) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                refreshLayout.setRefreshing(false);
                TextView transactionStatus = findViewById(R.id.tv_transaction_status);
                JSONObject jsonObject = JSON.parseObject(result).getJSONObject("result");
                if (jsonObject == null || !jsonObject.containsKey("status")) {
                    transactionStatus.setText(R.string.transaction_doing);
                    return;
                }
                JSONObject status = jsonObject.getJSONObject("status");
                if (status != null && status.containsKey("SuccessValue")) {
                    transferInfo.setStatus("1");
                    transactionStatus.setText(R.string.transaction_success);
                    transactionStatus.setTextColor(getResources().getColor(R.color.price_up));
                    setStatusDrawable(transactionStatus, true);

                    if (jsonObject.containsKey("receipts_outcome")) {
                        JSONArray receipts = jsonObject.getJSONArray("receipts_outcome");
                        if (receipts == null || receipts.isEmpty()) {
                            return;
                        }
                        // The fee shown is gas_burnt of the first receipt outcome only, divided by
                        // 10^24 and formatted by PriceUtil.formatVol. A null or empty receipts
                        // list returns after the success status is already shown, leaving the fee
                        // row as it was.
                        double gasBurnt = receipts.getJSONObject(0).getJSONObject("outcome").getDouble("gas_burnt");
                        BigDecimal scaledGasBurnt = new BigDecimal(gasBurnt).divide(new BigDecimal(String.valueOf(Math.pow(10, 24))));
                        double gasVal = scaledGasBurnt.doubleValue();
                        gasFee.setText(PriceUtil.formatVol(gasVal) + " NEAR");
                    }

                } else {
                    transferInfo.setStatus("0");
                    transactionStatus.setText(R.string.transaction_fail);
                    transactionStatus.setTextColor(getResources().getColor(R.color.price_down));
                    setStatusDrawable(transactionStatus, false);
                }
            }
        });
    }

    /**
     * Used while a Solana transaction is not found yet: isBlockhashValid, at processed commitment,
     * checks the recent blockhash stored after the comma. If the node reports it invalid the
     * transfer is marked failed; a valid blockhash or a missing value changes nothing, keeping the
     * pending label set by querySolanaTransaction.
     */
    private void querySolanaBlockhash() {
        Map<String, Object> params = new HashMap<>();
        params.put("jsonrpc", "2.0");
        params.put("id", 1);
        params.put("method", "isBlockhashValid");

        JSONObject configJson = new JSONObject();
        configJson.put("commitment", "processed");

        String[] txStr = transferInfo.transactionHash.split(",");
        // Needs both parts; "sigA,blockB" gives blockhash "blockB", while a hash with no comma
        // only stops the spinner.
        if (txStr == null || txStr.length < 2) {      // CUSTOM FORMAT Transaction Signature (tx) + ',' + recentBlockhash
            refreshLayout.setRefreshing(false);
            return;
        }
        String blockhash = txStr[1];

        params.put("params", new Object[]{blockhash, configJson});

        OkHttpClientManager.getInstance().requestByPost(activity, SolTransactionHelper.getRpcNodeUrl(), params, new HttpResponseCallback<String>() {

            @Override
            public void onError(int status, String errorMessage) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                refreshLayout.setRefreshing(false);
                TextView transactionStatus = findViewById(R.id.tv_transaction_status);
                JSONObject jsonObject = JSON.parseObject(result).getJSONObject("result");
                if (jsonObject == null || !jsonObject.containsKey("value")) {
                    return;
                }
                boolean isValid = jsonObject.getBoolean("value");
                if (!isValid) {

                    // IS BLOCKHASH VALID: FALSE

                    transferInfo.setStatus("0");
                    transactionStatus.setText(R.string.transaction_fail);
                    transactionStatus.setTextColor(getResources().getColor(R.color.price_down));
                    setStatusDrawable(transactionStatus, false);
                }

            }
        });
    }

    /**
     * Calls getTransaction at confirmed commitment, with maxSupportedTransactionVersion 0, for the
     * signature before the first comma. With meta, a status holding "Ok" is success and anything
     * else failure.
     */
    private void querySolanaTransaction() {
        Map<String, Object> params = new HashMap<>();
        params.put("jsonrpc", "2.0");
        params.put("id", 1);
        params.put("method", "getTransaction");

        JSONObject envJson = new JSONObject();
        envJson.put("commitment", "confirmed");
        envJson.put("maxSupportedTransactionVersion", 0);

        String[] txStr = transferInfo.transactionHash.split(",");
        if (txStr == null || txStr.length < 1) {      // CUSTOM FORMAT Transaction Signature (tx) + ',' + recentBlockhash
            refreshLayout.setRefreshing(false);
            return;
        }
        String txHash = txStr[0];

        params.put("params", new Object[]{txHash, envJson});

        OkHttpClientManager.getInstance().requestByPost(activity, SolTransactionHelper.getRpcNodeUrl(), params, new HttpResponseCallback<String>() {

            @Override
            public void onError(int status, String errorMessage) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {

                TextView transactionStatus = findViewById(R.id.tv_transaction_status);
                JSONObject jsonObject = JSON.parseObject(result).getJSONObject("result");
                // No result or no meta means not found yet: shows pending and hands off to
                // querySolanaBlockhash, which then stops the spinner, so this path must not stop
                // it first.
                if (jsonObject == null || !jsonObject.containsKey("meta")) {
                    transactionStatus.setText(R.string.transaction_doing);
                    querySolanaBlockhash();
                    return;
                }
                refreshLayout.setRefreshing(false);

                JSONObject meta = jsonObject.getJSONObject("meta");
                JSONObject status = meta.getJSONObject("status");
                double fee = meta.getDouble("fee");
                if (status.containsKey("Ok")) {
                    transferInfo.setStatus("1");
                    transactionStatus.setText(R.string.transaction_success);
                    transactionStatus.setTextColor(getResources().getColor(R.color.price_up));

                    // The fee is in lamports and divided by 10^9: 5000 → 0.000005 SOL. It is only
                    // shown on success.
                    BigDecimal denominator = new BigDecimal("1000000000");
                    BigDecimal solanaFee = new BigDecimal(fee).divide(denominator);
                    gasFee.setText(solanaFee.toString() + " SOL");
                    setStatusDrawable(transactionStatus, true);

                } else {

                    transferInfo.setStatus("0");
                    transactionStatus.setText(R.string.transaction_fail);
                    transactionStatus.setTextColor(getResources().getColor(R.color.price_down));
                    setStatusDrawable(transactionStatus, false);
                }
            }
        });
    }

    /**
     * Delegates to StarkNetObj.queryTransferTx. A null or pending receipt shows pending; an
     * accepted receipt is success and, when actualFee is present, shows its amount with the unit
     * upper-cased; anything else is failure.
     */
    private void queryStarkNetTransaction() {
        StarkNetObj.INSTANCE.queryTransferTx(transferInfo.transactionHash, new StarkNetObj.OnTransferredResultListener() {
            @Override
            public void onResult(@Nullable TransactionReceipt trxReceipt) {
                refreshLayout.setRefreshing(false);
                TextView transactionStatus = findViewById(R.id.tv_transaction_status);
                if (trxReceipt == null || trxReceipt.isPending()) {
                    transactionStatus.setText(R.string.transaction_doing);
                    return;
                }
                if (trxReceipt.isAccepted()) {
                    transferInfo.setStatus("1");
                    transactionStatus.setText(R.string.transaction_success);
                    transactionStatus.setTextColor(getResources().getColor(R.color.price_up));
                    setStatusDrawable(transactionStatus, true);
                    if (trxReceipt.getActualFee() != null) {
                        gasFee.setText(trxReceipt.getActualFee().getAmount().getValue() + " " + trxReceipt.getActualFee().getUnit().toString().toUpperCase());
                    }
                } else {
                    transferInfo.setStatus("0");
                    transactionStatus.setText(R.string.transaction_fail);
                    transactionStatus.setTextColor(getResources().getColor(R.color.price_down));
                    setStatusDrawable(transactionStatus, false);
                }
            }
        });
    }

    /**
     * Calls sui_getTransactionBlock asking for input, effects and events. effects.status "success"
     * or "failure" sets the status; any other value leaves it alone. A response without "result"
     * changes nothing but the spinner.
     */
    private void querySuiTransaction() {
        Map<String, Object> transactionBlockResponseOptions = new HashMap<>();
        transactionBlockResponseOptions.put("showInput", true);
        transactionBlockResponseOptions.put("showRawInput", false);
        transactionBlockResponseOptions.put("showEffects", true);
        transactionBlockResponseOptions.put("showEvents", true);
        transactionBlockResponseOptions.put("showObjectChanges", false);
        transactionBlockResponseOptions.put("showBalanceChanges", false);

        Map<String, Object> params = new HashMap<>();
        params.put("jsonrpc", "2.0");
        params.put("id", 1);
        params.put("method", "sui_getTransactionBlock");
        params.put("params", new Object[]{transferInfo.getTransactionHash(), transactionBlockResponseOptions});

        OkHttpClientManager.getInstance().requestByPost(activity, SuiTransactionUtils.rpcUrl, params, new HttpResponseCallback<String>() {
            @Override
            public void onError(int status, String errorMessage) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                refreshLayout.setRefreshing(false);
                JSONObject jsonObject = JSON.parseObject(result);
                TextView transactionStatus = findViewById(R.id.tv_transaction_status);

                if (jsonObject.containsKey("result")) {
                    JSONObject resultJson = jsonObject.getJSONObject("result");
                    JSONObject effectJsonObject = resultJson.getJSONObject("effects");

                    String status = effectJsonObject.getJSONObject("status").getString("status");
                    if ("success".equals(status)) {
                        transferInfo.setStatus("1");
                        transactionStatus.setText(R.string.transaction_success);
                        transactionStatus.setTextColor(getResources().getColor(R.color.price_up));
                        setStatusDrawable(transactionStatus, true);
                    } else if ("failure".equals(status)) {
                        transferInfo.setStatus("0");
                        transactionStatus.setText(R.string.transaction_fail);
                        transactionStatus.setTextColor(getResources().getColor(R.color.price_down));
                        setStatusDrawable(transactionStatus, false);
                    }
                    if (effectJsonObject.containsKey("gasUsed")) {
                        JSONObject gasUsed = effectJsonObject.getJSONObject("gasUsed");
                        double computationCost = Double.parseDouble(gasUsed.getString("computationCost"));
                        double storageCost = Double.parseDouble(gasUsed.getString("storageCost"));
                        double storageRebate = Double.parseDouble(gasUsed.getString("storageRebate"));
                        // Net gas is computation plus storage minus rebate, then divided by 10^9:
                        // 1000000 + 2000000 - 978120 = 2021880 → 0.00202188 SUI. It is shown
                        // whatever the status.
                        double gasCost = (computationCost + storageCost) - storageRebate;

                        BigDecimal denominator = new BigDecimal("1000000000");
                        BigDecimal suiFee = new BigDecimal(gasCost).divide(denominator);
                        gasFee.setText(suiFee.toString() + " SUI");
                    }
                }
            }
        });
    }

    /**
     * Reads the transfer's comment for the remarks row: URL-encodes the stored hash, asks a public
     * TON API for the transaction of that message, and walks in_msg.decoded_body down to the inner
     * body value. Text comes from forward_payload's nested value when that key exists, otherwise
     * from value.text; only a non-empty result replaces the remarks. Any missing level throws and
     * the catch leaves remarks unchanged.
     */
    private void queryTonMessage() {
        String hash;
        try {
            hash = URLEncoder.encode(transferInfo.transactionHash, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch does not run in
            // practice.
            throw new RuntimeException(e);
        }
        String url = "https://tonapi.io/v2/blockchain/messages/" + hash + "/transaction";
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onError(int status, String errorMessage) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    refreshLayout.setRefreshing(false);
                    ParserConfig.getGlobalInstance().setAutoTypeSupport(false);
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (jsonObject.containsKey("in_msg")) {
                        JSONObject inMsg = jsonObject.getJSONObject("in_msg");
                        JSONObject body = inMsg.getJSONObject("decoded_body").getJSONArray("payload").getJSONObject(0)
                                .getJSONObject("message").getJSONObject("message_internal").getJSONObject("body");
                        JSONObject value = body.getJSONObject("value").getJSONObject("value");
                        String remarksVal = "";
                        if (value.containsKey("forward_payload")) {
                            remarksVal = value.getJSONObject("forward_payload").getJSONObject("value").getJSONObject("value").getString("text");
                        } else {
                            remarksVal = value.getString("text");
                        }
                        if (!TextUtils.isEmpty(remarksVal)) {
                            remarks.setText(remarksVal);
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Starts queryTonMessage, then, without waiting for it, looks up transactions by message hash
     * with direction "in"; both requests stop the spinner. The first transaction decides:
     * description.aborted true or an empty out_msgs list is failure, otherwise success. A missing
     * or empty transactions list changes nothing but the spinner.
     */
    private void queryTonTransaction() {
        queryTonMessage();
        String hash;
        try {
            hash = URLEncoder.encode(transferInfo.transactionHash, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        // transactionsByMessage is requested from the v3 api
        String baseUrl = "https://toncenter.com/api/v2".replace("v2", "v3");
        // The hash was URL-encoded above because it goes into a query parameter.
        String url = baseUrl + "/transactionsByMessage?msg_hash=" + hash + "&direction=in";
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onError(int status, String errorMessage) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                refreshLayout.setRefreshing(false);
                ParserConfig.getGlobalInstance().setAutoTypeSupport(false);
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.containsKey("transactions")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("transactions");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        JSONObject statusObject = jsonArray.getJSONObject(0).getJSONObject("description");
                        boolean status = statusObject.getBoolean("aborted");
                        JSONArray array = jsonArray.getJSONObject(0).getJSONArray("out_msgs");
                        if (status || array.size() == 0) {
                            TextView transactionStatus = findViewById(R.id.tv_transaction_status);
                            transferInfo.setStatus("0");
                            transactionStatus.setText(R.string.transaction_fail);
                            transactionStatus.setTextColor(getResources().getColor(R.color.price_down));

                            BigDecimal denominator = new BigDecimal("1000000000");
                            // Both outcomes show total_fees divided by 10^9: "5000000" → 0.005
                            // TON.
                            BigDecimal tonFee = new BigDecimal(jsonArray.getJSONObject(0).getString("total_fees")).divide(denominator);
                            gasFee.setText(tonFee.toString() + " TON");
                            setStatusDrawable(transactionStatus, false);
                        } else {
                            TextView transactionStatus = findViewById(R.id.tv_transaction_status);
                            transferInfo.setStatus("1");
                            transactionStatus.setText(R.string.transaction_success);
                            transactionStatus.setTextColor(getResources().getColor(R.color.price_up));

                            BigDecimal denominator = new BigDecimal("1000000000");
                            BigDecimal tonFee = new BigDecimal(jsonArray.getJSONObject(0).getString("total_fees")).divide(denominator);
                            gasFee.setText(tonFee.toString() + " TON");
                            setStatusDrawable(transactionStatus, true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads transaction info from a public Tron explorer API. A contractRet of "SUCCESS" is
     * success and any other non-empty value is failure; a missing or empty contractRet leaves the
     * status alone. The cost block then fills the bandwidth and energy rows whatever the status.
     */
    private void queryTronTransaction() {
        String url = "https://apilist.tronscan.org/api/transaction-info?hash=" + transferInfo.transactionHash;
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onError(int status, String errorMessage) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                refreshLayout.setRefreshing(false);
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.containsKey("contractRet")) {
                    String ret = jsonObject.getString("contractRet");
                    if (!TextUtils.isEmpty(ret)) {
                        TextView transactionStatus = findViewById(R.id.tv_transaction_status);
                        if ("SUCCESS".equals(ret)) {
                            transferInfo.setStatus("1");
                            transactionStatus.setText(R.string.transaction_success);
                            transactionStatus.setTextColor(getResources().getColor(R.color.price_up));
                            setStatusDrawable(transactionStatus, true);
                        } else {
                            transferInfo.setStatus("0");
                            transactionStatus.setText(R.string.transaction_fail);
                            transactionStatus.setTextColor(getResources().getColor(R.color.price_down));
                            setStatusDrawable(transactionStatus, false);
                        }
                    }
                }
                if (jsonObject.containsKey("cost")) {
                    JSONObject costJson = jsonObject.getJSONObject("cost");

                    long net_usage = costJson.getLong("net_usage");
                    long net_fee = costJson.getLong("net_fee");
                    long net_fee_cost = costJson.getLong("net_fee_cost");
                    long energy_usage = costJson.getLong("energy_usage");
                    long energy_fee = costJson.getLong("energy_fee");
                    long energy_usage_total = costJson.getLong("energy_usage_total");

                    // Bandwidth is net_usage plus net_fee divided by 1000 with integer division: 0
                    // + 345000/1000 = 345, shown as "- 345" and the bandwidth label. A total of 0
                    // or less hides the row.
                    long bandwidth = net_usage + (net_fee / 1000);
                    if (bandwidth > 0) {
                        TextView tv_net_usage = findViewById(R.id.tv_net_usage);
                        tv_net_usage.setText("- " + bandwidth + " " + getString(R.string.bandwidth));
                    } else {
                        findViewById(R.id.ll_net_usage).setVisibility(View.GONE);
                    }
                    // Energy uses energy_usage_total; the row is hidden when it is 0 or less.
                    if (energy_usage_total > 0) {
                        TextView tv_energy_usage = findViewById(R.id.tv_energy_usage);
                        tv_energy_usage.setText("- " + energy_usage_total + " " + getString(R.string.energy));
                    } else {
                        findViewById(R.id.ll_energy_usage).setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Puts the success or failure icon above the status text. setBounds is needed because
     * setCompoundDrawables draws with the bounds the drawable already has; the icon's minimum size
     * is used.
     */
    private void setStatusDrawable(TextView transactionStatus, boolean isSuccess) {
        Drawable successDrawable;

        if (isSuccess) {
            successDrawable = getResources().getDrawable(R.mipmap.ic_transfer_detail_success);
        } else {
            successDrawable = getResources().getDrawable(R.mipmap.ic_transaction_fail);
        }
        successDrawable.setBounds(0, 0, successDrawable.getMinimumWidth(), successDrawable.getMinimumHeight());
        transactionStatus.setCompoundDrawables(null, successDrawable, null, null);
    }

    /**
     * Fee = gas price converted from wei to ether, times gas used, with trailing zeros stripped
     * and the chain's main token name appended. Example: 20000000000 wei → 0.00000002, × 21000 =
     * 0.00042.
     */
    private void showGasFee(BigInteger gasPrice, BigInteger gasUsed) {
        BigDecimal fee = Convert.fromWei(gasPrice.toString(), Convert.Unit.ETHER)
                .multiply(new BigDecimal(gasUsed));
        gasFee.setText(fee.stripTrailingZeros() + " " + AveAppUtils.walletChainToMainName(transferInfo.chain));
    }

    /**
     * Runs on the UI thread with the result of one poll. A present receipt marks the screen
     * confirmed, fills the fee and sets status "1" or "0" from isStatusOK.
     */
    private void handleEvmReceipt(EthGetTransactionReceipt receipt, OnTransferResultCallback callback) {
        refreshLayout.setRefreshing(false);
        TextView transactionStatus = findViewById(R.id.tv_transaction_status);
        // No receipt yet means pending, and the screen is not marked confirmed. The callback polls
        // again until the screen is destroyed.
        if (receipt != null && receipt.getTransactionReceipt().isPresent()) {
            transferConfirmed = true;
            org.web3j.protocol.core.methods.response.TransactionReceipt trx = receipt.getTransactionReceipt().get();

            if (trx.getEffectiveGasPrice() != null) {
                // effectiveGasPrice is a "0x" hex string, so the prefix is dropped and the rest
                // parsed base 16: "0x4a817c800" → 20000000000 wei.
                showGasFee(
                        new BigInteger(trx.getEffectiveGasPrice().substring(2), 16),
                        trx.getGasUsed()
                );
            } else {
                // Without effectiveGasPrice the node's current gas price is fetched on a new
                // thread, so the fee shown uses the current price rather than the one paid;
                // failures are only printed and the fee row keeps its text.
                new Thread(() -> {
                    try {
                        EthGasPrice gasPrice = web3j.ethGasPrice().sendAsync().get();
                        Log.e("yf", gasPrice.getGasPrice() + "");
                        runOnUiThread(() -> showGasFee(gasPrice.getGasPrice(), trx.getGasUsed()));
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();
            }
            if (trx.isStatusOK()) {
                transferInfo.setStatus("1");
                transactionStatus.setText(R.string.transaction_success);
                transactionStatus.setTextColor(getResources().getColor(R.color.price_up));
                setStatusDrawable(transactionStatus, true);
            } else {
                transferInfo.setStatus("0");
                transactionStatus.setText(R.string.transaction_fail);
                transactionStatus.setTextColor(getResources().getColor(R.color.price_down));
                setStatusDrawable(transactionStatus, false);
            }
        } else {
            transactionStatus.setText(R.string.transaction_doing);
            if (callback != null && !isDestroyed()) {
                callback.onTransferResult();
            }
        }
    }

    /**
     * Always reports RESULT_OK to the launching screen before closing.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Address and hash taps copy the stored values, not the shortened labels, so a Solana hash is
     * copied with its blockhash part and a bot transfer with its placeholder. The explorer link
     * uses getDisplayHash. "Transfer again" opens the send screen with the same recipient and
     * token, then closes this one.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_from_address) {
            AveAppUtils.copy(activity, transferInfo.from);
        } else if (v.getId() == R.id.tv_to_address) {
            AveAppUtils.copy(activity, transferInfo.to);
        } else if (v.getId() == R.id.tv_transaction_hash) {
            AveAppUtils.copy(activity, transferInfo.transactionHash);
        } else if (v.getId() == R.id.tv_block_explorer) {
            AveAppUtils.openBrowser(activity, AveAppUtils.parseExplorerTxUrl(transferInfo.chain, getDisplayHash()));
        } else if (v.getId() == R.id.tv_transfer_again) {
            Intent goTransfer = new Intent(activity, TransferSendActivity.class);
            goTransfer.putExtra("toAddress", transferInfo.to);
            goTransfer.putExtra("transferToken", (Serializable) coinInfo);
            activity.startActivity(goTransfer);
            finish();
        } else if (v.getId() == R.id.tv_input_data_single_text) {
            switchInputDisplay(true);
        } else if (v.getId() == R.id.tv_input_data_hex_text) {
            switchInputDisplay(false);
        }
    }

    /**
     * Asks the bot API for a transfer by batch id, the stored hash with "bot_transfer_" removed
     * ("bot_transfer_42" → "42"). "error" marks failure and "confirmed" marks success, and both
     * save transferInfo through the DAO so the stored record keeps the result. "sent" shows
     * pending; other values change nothing.
     */
    public void requestBotTransferStatus() {
        String batchId = transferInfo.transactionHash.replace("bot_transfer_", "");
        String url = AveHttpConstant.botApiUrl + String.format("/swap/getTransfer?chain=%s&batchId=%s", transferInfo.chain, batchId);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onError(int status, String errorMessage) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(String result) {
                refreshLayout.setRefreshing(false);
                TextView transactionStatus = findViewById(R.id.tv_transaction_status);
                JSONObject jsonObject = JSON.parseObject(result);
                JSONObject resultJson = jsonObject.getJSONObject("data");
                String status = resultJson.getString("status");
                switch (status) {
                    case "error":
                        transferInfo.setStatus("0");
                        transactionStatus.setText(R.string.transaction_fail);
                        transactionStatus.setTextColor(getResources().getColor(R.color.price_down));
                        setStatusDrawable(transactionStatus, false);
                        ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao().update(transferInfo);
                        break;
                    case "sent":
                        transactionStatus.setText(R.string.transaction_doing);
                        break;
                    case "confirmed":
                        transferInfo.setStatus("1");
                        transactionStatus.setText(R.string.transaction_success);
                        // The placeholder hash is replaced by the real txHash before the label is
                        // redrawn, so getDisplayHash now returns the new hash instead of "--" and
                        // the saved record carries it.
                        transferInfo.setTransactionHash(resultJson.getString("txHash"));
                        transactionStatus.setTextColor(getResources().getColor(R.color.price_up));
                        transactionHash.setText(AveAppUtils.formatTokenAddress(getDisplayHash()));
                        setStatusDrawable(transactionStatus, true);
                        ((AveDexApplication) getApplication()).getDaoSession().getAveTransferInfoDao().update(transferInfo);
                        break;
                }
            }
        });
    }

}
