/*
 * Shows the current wallet's receive address as text and as a QR code. On EVM chains it also
 * offers a second tab that moves the balance of one chosen token from several picked wallets into
 * this wallet's address. For Bitcoin wallets that are not multi-sig, every address type is
 * exported and the user picks which one to show. The token picker result (request 1) and the
 * wallet picker result (request 2) each trigger a balance query. Confirming starts one background
 * thread per picked wallet, and their results are gathered on the UI thread until all wallets have
 * reported, then the detail screen opens.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.ext.StringExtKt;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.ImputationBalanceInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.ui.TokenSearchActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.util.BalanceUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.wallet.chain.btc.BtcWalletJsHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Bool;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Hash;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.Ethereum;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

/**
 * 收款界面
 */
public class WalletTransferReceiveActivity extends BaseActivity {

    public RadioGroup btcAddressTypeGroup;
    public AveWalletInfo walletInfo;
    /**
     * Holds the exported Bitcoin addresses, keyed by type ("Legacy", "segwit_native",
     * "segwit_nested", "segwit_taproot"), each with an "address" field. It is set by the export
     * callback in init and read by showBtcAddressByType.
     */
    public JSONObject btcAddressJson;
    /**
     * The token being collected. It can come from the launching intent or from the token picker,
     * and fetchBalances, the transfer threads and the transfer records all read its token, chain,
     * symbol and decimals.
     */
    public CoinInfo coinInfo;
    public Button confirmButton;
    public TextView walletAddressView;
    public ImageView qrCodeView;
    public ArrayList<AveWalletInfo> cachedWallets = new ArrayList<>();
    /**
     * The wallets picked as senders. The entry at an index is paired with the balance at the same
     * index in balanceList, so both lists must keep the same order.
     */
    public ArrayList<AveWalletInfo> walletList = new ArrayList<>();
    /**
     * Balances of the chosen token for walletList, matched by index. It is filled first by the
     * wallet picker and then replaced by the server reply in fetchBalances, and cleared on a
     * failed request.
     */
    public ArrayList<ImputationBalanceInfo> balanceList = new ArrayList<>();
    /**
     * Collects one record per finished transfer. Its size against walletList's size drives the
     * progress text and decides when the batch is done.
     */
    public ArrayList<AveTransferInfo> transferInfoList = new ArrayList<>();
    /**
     * Bot wallets get no collect tab, so for them only the receive view is reachable.
     */
    public boolean botWallet = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_receive;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.receive);
        walletInfo = AveAppUtils.getAppWalletInfo(activity);
        botWallet = WalletConfig.isBotWallet(walletInfo);

        // The tab bar holding the collect option is only kept on EVM chains, because the transfers
        // below are built with web3j for EVM networks.
        if (!AveAppUtils.isEvmConfigChain(walletInfo.getChainDefault())) {
            findViewById(R.id.rg_tab).setVisibility(View.GONE);
        }
        findViewById(R.id.rb_imputation).setVisibility(botWallet ? View.GONE : View.VISIBLE);

        ImageView tokenIcon = findViewById(R.id.iv_transfer_receive_token_or_chain);
        RelativeLayout chainBlock = findViewById(R.id.rl_transfer_receive_chain_container);
        ImageView chainIcon = findViewById(R.id.iv_transfer_receive_chain);
        TextView tokenSymbol = findViewById(R.id.tv_transfer_receive_token_or_chain_name);

        coinInfo = (CoinInfo) getIntent().getSerializableExtra("coinInfo");
        String walletSymbol;

        // With a token passed in, both the token icon and its chain badge are shown. Without one,
        // the chain icon stands in for the token and the badge block is hidden.
        if (coinInfo != null) {
            AveAppUtils.loadCoinIcon(activity, coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, tokenIcon, null, -1, -1);
            AveAppUtils.loadServerChainIcon(activity, coinInfo.chain, chainIcon);
            walletSymbol = coinInfo.symbol;
        } else {
            AveAppUtils.loadServerChainIcon(activity, walletInfo.getChainDefault(), tokenIcon);
            walletSymbol = walletInfo.getChainDefault().toLowerCase();
            chainBlock.setVisibility(View.GONE);
        }

        tokenSymbol.setText(AveAppUtils.walletChainToName(walletSymbol));

        RadioGroup tabGroup = findViewById(R.id.rg_tab);
        // Switches between the receive panel and the collect panel. Any choice other than the
        // collect tab shows the receive panel.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.rb_imputation) {
                    findViewById(R.id.ll_recharge).setVisibility(View.GONE);
                    findViewById(R.id.ll_imputation).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.ll_recharge).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_imputation).setVisibility(View.GONE);
                }
            }
        });

        // Request code 1 routes the picked token to onCoinInfoResult in onActivityResult. The
        // picker is limited to the wallet's default chain and to a single token.
        findViewById(R.id.rl_select_transfer_token).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TokenSearchActivity.class);
                intent.putExtra("chain", walletInfo.chainDefault);
                intent.putExtra("select_single_token", true);
                startActivityForResult(intent, 1);
            }
        });

        findViewById(R.id.rl_select_transfer_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wallet picker needs a token to look up balances for. So walletList can only
                // fill after coinInfo is set, which fetchBalances relies on when it reads
                // coinInfo.
                if (coinInfo == null) return;
                Intent intent = new Intent(activity, SelectImputationWalletActivity.class);
                intent.putExtra("coin_info", (Parcelable) coinInfo);
                startActivityForResult(intent, 2);
            }
        });

        TextView evmAddress = findViewById(R.id.tv_receive_address);
        evmAddress.setText(walletInfo.getAddress());

        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until both a token and at least one wallet are chosen and their
                // balances are loaded.
                if (walletList.isEmpty() || coinInfo == null || balanceList.size() < walletList.size()) {
                    return;
                }
                // Each transfer is started only after the payment authorization dialog confirms.
                // The button is disabled until addTransferResult has counted every wallet, so a
                // second batch cannot start during the first.
                AveDialogUtils.showPayAuthorizeDialog(activity, walletInfo, new AveDialogUtils.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        confirmButton.setEnabled(false);
                        int totalCount = walletList.size();
                        confirmButton.setText(getString(R.string.transaction_doing) + "0/" + totalCount);
                        transferInfoList.clear();
                        // Starts one thread per wallet with that wallet's own balance. For
                        // example, with two wallets holding 3 and 5 tokens, two transfers of 3 and
                        // 5 are sent concurrently.
                        for (int count = 0; count < totalCount; count++) {
                            sendTokenTransfer(walletList.get(count), balanceList.get(count).value);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });

        TextView chainTips = findViewById(R.id.tv_chain_tips);
        walletAddressView = findViewById(R.id.tv_wallet_address);
        qrCodeView = findViewById(R.id.iv_qrcode);
        chainTips.setText(String.format(getString(R.string.receive_chain_tips), AveAppUtils.netNameToChainName(AveAppUtils.getWalletChain(activity))));

        findViewById(R.id.iv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveAppUtils.copy(activity, walletAddressView.getText().toString());
            }
        });

        btcAddressTypeGroup = findViewById(R.id.rg_btc_address_type);
        // Multi-sig Bitcoin wallets skip the address type choice and fall through to the plain
        // address below.
        if (WalletConfig.isBitcoinWallet(walletInfo.getChainDefault()) && !WalletConfig.isMultiSigWallet(walletInfo)) {
            btcAddressTypeGroup.setVisibility(View.VISIBLE);
            btcAddressTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    showBtcAddressByType(checkedId);
                }
            });

            // A watch-only wallet has no keys to export, so only its stored address can be shown.
            if (WalletConfig.isObserveWallet(walletInfo)) {
                btcAddressTypeGroup.setVisibility(View.GONE);
                showReceiveAddress(walletInfo.getAddress());
            } else {
                // Exports every address type, then selects the radio button whose address equals
                // the stored one. RadioGroup.check does not notify the listener when the id is
                // already checked, so in that case the address is shown by a direct call. If no
                // type matches, no address or QR code is shown.
                BtcWalletJsHelper.getInstance().exportAllPrivateKeyAndAddress(walletInfo, new BtcWalletJsHelper.OnJsonCallback() {
                    @Override
                    public void onCallback(JSONObject jsonObject) {
                        btcAddressJson = jsonObject;
                        if (walletInfo.getAddress().equals(btcAddressJson.getJSONObject("Legacy").getString("address"))) {
                            if (btcAddressTypeGroup.getCheckedRadioButtonId() == R.id.rb_legacy_type) {
                                showBtcAddressByType(R.id.rb_legacy_type);
                            } else {
                                btcAddressTypeGroup.check(R.id.rb_legacy_type);
                            }
                        } else if (walletInfo.getAddress().equals(btcAddressJson.getJSONObject("segwit_native").getString("address"))) {
                            if (btcAddressTypeGroup.getCheckedRadioButtonId() == R.id.rb_native_segwit_type) {
                                showBtcAddressByType(R.id.rb_native_segwit_type);
                            } else {
                                btcAddressTypeGroup.check(R.id.rb_native_segwit_type);
                            }
                        } else if (walletInfo.getAddress().equals(btcAddressJson.getJSONObject("segwit_nested").getString("address"))) {
                            if (btcAddressTypeGroup.getCheckedRadioButtonId() == R.id.rb_nested_segwit_type) {
                                showBtcAddressByType(R.id.rb_nested_segwit_type);
                            } else {
                                btcAddressTypeGroup.check(R.id.rb_nested_segwit_type);
                            }
                        } else if (walletInfo.getAddress().equals(btcAddressJson.getJSONObject("segwit_taproot").getString("address"))) {
                            if (btcAddressTypeGroup.getCheckedRadioButtonId() == R.id.rb_taproot_type) {
                                showBtcAddressByType(R.id.rb_taproot_type);
                            } else {
                                btcAddressTypeGroup.check(R.id.rb_taproot_type);
                            }
                        }
                    }
                });
            }
        } else {
            showReceiveAddress(walletInfo.getAddress());
            btcAddressTypeGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a radio button id to the matching entry in btcAddressJson. An id that is not one of the
     * four types shows nothing.
     */
    public final void showBtcAddressByType(int selectedId) {
        if (selectedId == R.id.rb_legacy_type) {
            showReceiveAddress(btcAddressJson.getJSONObject("Legacy").getString("address"));
        } else if (selectedId == R.id.rb_native_segwit_type) {
            showReceiveAddress(btcAddressJson.getJSONObject("segwit_native").getString("address"));
        } else if (selectedId == R.id.rb_nested_segwit_type) {
            showReceiveAddress(btcAddressJson.getJSONObject("segwit_nested").getString("address"));
        } else if (selectedId == R.id.rb_taproot_type) {
            showReceiveAddress(btcAddressJson.getJSONObject("segwit_taproot").getString("address"));
        }
    }

    /**
     * The QR code is started before the text is set. That is fine because the bitmap is only
     * applied later on the UI thread, after setText has already run, and generateQrBitmap compares
     * against this text.
     */
    public final void showReceiveAddress(String address) {
        showQrCode(address);
        walletAddressView.setText(address);
    }

    /**
     * Asks the server for each picked wallet's balance of coinInfo. Ids are joined as
     * "address-chain", and the token as "token-chain", for example "0xabc-bsc". With no wallets
     * picked there is nothing to ask for, and the totals are left as they were.
     */
    private void fetchBalances() {
        if (walletList.size() == 0) {
            return;
        }

        ArrayList<String> addresses = new ArrayList<>();
        for (AveWalletInfo wallet : walletList) {
            addresses.add(wallet.address + "-" + wallet.chainDefault);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("token_id", coinInfo.token + "-" + coinInfo.chain);
        params.put("user_ids", addresses);

        OkHttpClientManager.getInstance().requestByPost(activity, "/v3/users/balance/users", params, new HttpResponseCallback<ArrayList<ImputationBalanceInfo>>() {
            @Override
            public void onSuccess(ArrayList<ImputationBalanceInfo> balances) {
                // The reply replaces the picker's balances. The confirm button checks that this
                // list is at least as long as walletList before sending.
                balanceList.clear();
                balanceList.addAll(balances);

                updateTotalAmount();
            }

            @Override
            public void onError(int code, String message) {
                // On failure the list is emptied, so the total shows zero and the confirm check
                // blocks sending until a later query succeeds.
                balanceList.clear();
                updateTotalAmount();
            }
        });
    }

    /**
     * Sums the token amounts and prices them with the first entry's USD price, since every entry
     * is the same token. For example, balances 2 and 3 at a price of 1.5 give 5 and $7.5, each
     * formatted by PriceUtil. An empty list shows 0 with $0.
     */
    public final void updateTotalAmount() {
        double totalAmount = 0.00d;
        double totalAmountUsd = 0.00d;

        for (ImputationBalanceInfo balanceInfo : balanceList) {
            totalAmount += balanceInfo.value;
        }

        if (balanceList.size() > 0) {
            totalAmountUsd = balanceList.get(0).current_price_usd;
        }

        TextView totalAmountText = findViewById(R.id.tv_total_amount);
        totalAmountText.setText(String.format("%s %s ($%s)", PriceUtil.formatPrice(totalAmount), coinInfo.symbol, PriceUtil.formatPrice(totalAmount * totalAmountUsd)));
        totalAmountText.setTextColor(getColor(R.color.text_color_primary));
    }

    /**
     * Sizes the QR view to a square half the screen width, for example 540 by 540 on a screen 1080
     * pixels wide. The bitmap is encoded off the UI thread.
     */
    public final void showQrCode(String address) {
        int width = HardwareUtils.getScreenSize(activity)[0] / 2;
        qrCodeView.getLayoutParams().width = width;
        qrCodeView.getLayoutParams().height = width;
        new Thread(() -> generateQrBitmap(address, width)).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing and trigger no balance query. Any OK result refreshes
        // the balances for the current token and wallet set.
        if(resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1) {
            onCoinInfoResult(data);
        } else if (requestCode == 2) {
            onMultiWalletResult(data);
        }

        fetchBalances();
    }

    public final void onCoinInfoResult(Intent data) {
        if (data != null && data.hasExtra("coinInfo")) {
            coinInfo = (CoinInfo) data.getSerializableExtra("coinInfo");
            AveAppUtils.loadCoinIcon(activity, coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, findViewById(R.id.iv_coin_icon), null, -1, -1);
            TextView coinName = findViewById(R.id.tv_coin_name);
            coinName.setText(coinInfo.symbol);
            coinName.setTextColor(getColor(R.color.text_color_primary));
        }
    }

    public final void onMultiWalletResult(Intent data) {
        if (data != null && data.hasExtra("multiWallet")) {
            walletList.clear();
            // The picker returns both lists together. Its balances are used until fetchBalances
            // replaces them.
            walletList.addAll((Collection<AveWalletInfo>) data.getSerializableExtra("multiWallet"));
            balanceList.clear();
            balanceList.addAll((Collection<ImputationBalanceInfo>) data.getSerializableExtra("multiBalance"));
            // Builds the label of sender names joined by "、", for example "A、B、C".
            StringBuilder walletNames = new StringBuilder();
            for (AveWalletInfo wallet : walletList) {
                if (walletNames.length() > 0) {
                    walletNames.append("、");
                }
                walletNames.append(wallet.getName());
            }
            TextView fromAddressText = findViewById(R.id.tv_from_address);
            fromAddressText.setText(walletNames.toString());
            fromAddressText.setTextColor(getColor(R.color.text_color_primary));
        }
    }

    public final void setQrBitmap(Bitmap bitmap) {
        qrCodeView.setImageBitmap(bitmap);
    }

    /**
     * Runs on a background thread. The result is applied only if the displayed address still
     * equals the encoded text, so a slow bitmap for an address the user has since switched away
     * from is dropped. A null bitmap leaves the view unchanged.
     */
    public final void generateQrBitmap(String url, int size) {
        Bitmap bitmap = StringExtKt.toEncodeQrBitmap(url, size);
        if (bitmap == null) {
            return;
        }

        runOnUiThread(() -> { if (url.equals(walletAddressView.getText().toString())) setQrBitmap(bitmap); });
    }

    /**
     * Uses the stored hex private key if there is one, with an optional "0x" prefix removed, so
     * "0x1f" and "1f" give the same key. Otherwise it builds a BIP-39 seed from the mnemonic and
     * uses the SHA-256 hash of that seed as the private key.
     */
    public final ECKeyPair deriveKeyPair(AveWalletInfo walletInfo) {
        ECKeyPair keyPair;
        if (TextUtils.isEmpty(walletInfo.getPrivateKey())) {
            byte[] seed = MnemonicUtils.generateSeed(walletInfo.getMnemonic(), "");
            keyPair = ECKeyPair.create(Hash.sha256(seed));
        } else {
            String privateKey = walletInfo.getPrivateKey();
            if (walletInfo.getPrivateKey().startsWith("0x")) {
                privateKey = walletInfo.getPrivateKey().substring(2);
            }
            keyPair = ECKeyPair.create(new BigInteger(privateKey, 16));

        }
        return keyPair;
    }

    /**
     * Builds a legacy gas-priced transaction and signs it with the key from deriveKeyPair. A chain
     * id of 0 or more is included in the signature. A negative id signs without one. The result is
     * 0x-prefixed hex, ready for eth_sendRawTransaction.
     */
    public String signTransaction(
            AveWalletInfo walletInfo,
            BigInteger nonce, BigInteger gasPrice, BigInteger gasLimit,
            String to, BigInteger value, String data, long chainId) {

        RawTransaction rtx = RawTransaction
                .createTransaction(nonce, gasPrice, gasLimit, to, value, data);

        Credentials credentials = Credentials.create(deriveKeyPair(walletInfo));
        return Numeric.toHexString(chainId > -1
                ? TransactionEncoder.signMessage(rtx, chainId, credentials)
                : TransactionEncoder.signMessage(rtx, credentials));
    }

    public final void sendTokenTransfer(AveWalletInfo walletInfo, double amount) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The recipient is always the wallet that owns this screen, not the sending
                    // wallet given as the parameter.
                    Ethereum web3j = WalletConfig.newWeb3j(activity);
                    String toAddress = WalletTransferReceiveActivity.this.walletInfo.getAddress().toLowerCase();

                    BigInteger value = BigInteger.ZERO;
                    // The balance is cut to 15 decimal places before scaling, for example
                    // 0.1234567890123456789 becomes 0.123456789012345. With 18 decimals, an amount
                    // of 1.5 becomes 1500000000000000000 base units in the encoded transfer call.
                    BigDecimal amountDecimal = BigDecimal.valueOf(amount).setScale(15, RoundingMode.DOWN);

                    List<Type> inputParams = new ArrayList<>();
                    List<TypeReference<?>> outParams = new ArrayList<>();
                    Address tAddress = new Address(toAddress);
                    Uint256 tokenValue = new Uint256(amountDecimal.multiply(BigDecimal.TEN.pow(coinInfo.decimals)).toBigInteger());

                    inputParams.add(tAddress);
                    inputParams.add(tokenValue);
                    outParams.add(new TypeReference<Bool>() {
                    });

                    Function function = new Function("transfer", inputParams, outParams);
                    String data = FunctionEncoder.encode(function);

                    String contAddr = coinInfo.token;
                    long chainId = WalletConfig.parseChainID(activity);
                    // Using the pending count lets the nonce follow transactions this wallet has
                    // already sent that are not yet mined.
                    EthGetTransactionCount ethGetTransactionCount = web3j.ethGetTransactionCount(walletInfo.getAddress(), DefaultBlockParameterName.PENDING).send();
                    EthGasPrice gasPrice = web3j.ethGasPrice().send();
                    BigInteger nonce = ethGetTransactionCount.getTransactionCount();
                    EthEstimateGas ethEstimateGas = web3j.ethEstimateGas(Transaction.createFunctionCallTransaction(walletInfo.getAddress(), nonce, gasPrice.getGasPrice(),
                            null, contAddr, data)).send();
                    // 21000, the plain transfer cost, is kept as the limit when estimation fails.
                    // Otherwise the estimate is used unchanged.
                    BigInteger gasLimit = BigInteger.valueOf(21000);
                    if (ethEstimateGas.hasError()) {
                        AveLogUtils.printInfo(ethEstimateGas.getError().getMessage());
                    } else {
                        gasLimit = ethEstimateGas.getAmountUsed();
                        AveLogUtils.printInfo("requestTokenEstimateGas: " + ethEstimateGas.getAmountUsed());
                    }
                    String signedTransaction;
                    /** 主题币要扣除手续费 */
                    if (BalanceUtils.isMainToken(coinInfo.token, coinInfo.chain)) {
                        // The fee is gas price in ether times gas limit times 1.2 as margin. For
                        // example, 5 gwei with a limit of 21000 gives 0.000126. An amount of 0.01
                        // then sends 0.009874 directly to the recipient as value, using the
                        // token's decimals for scaling.
                        BigDecimal gasFee = new BigDecimal(Double.toString(Convert.fromWei(gasPrice.getGasPrice().toString(), Convert.Unit.ETHER).doubleValue() * gasLimit.intValue() * 1.2));
                        // This passes only when the amount exceeds the fee. The fee is taken off
                        // the amount so that the value sent plus gas stays within the wallet's
                        // balance of the main coin.
                        if (amountDecimal.compareTo(gasFee) > 0) {
                            amountDecimal = amountDecimal.subtract(gasFee);
                            AveLogUtils.printInfo("amount reset: " + value);
                        }
                        signedTransaction = signTransaction(walletInfo, nonce, gasPrice.getGasPrice(), gasLimit, toAddress,
                                amountDecimal.multiply(BigDecimal.TEN.pow(coinInfo.decimals)).toBigInteger(), data, chainId);
                    } else {
                        // A token transfer goes to the contract with zero native value. The
                        // recipient and amount travel inside the encoded transfer data.
                        signedTransaction = signTransaction(walletInfo, nonce, gasPrice.getGasPrice(), gasLimit, contAddr, value, data, chainId);
                    }


                    if (signedTransaction != null) {
                        String hash;
                        String error;
                        // The status is set to "0" when the node rejects the transaction and left
                        // empty on acceptance, with the hash kept only on acceptance. Either way
                        // the record is saved and counted.
                        EthSendTransaction ethSendTransaction = web3j.ethSendRawTransaction(signedTransaction).send();
                        if (ethSendTransaction.hasError()) {
                            Log.e("yf", "ethSendTransaction: " + ethSendTransaction.getError().getMessage());
                            showTransferError(ethSendTransaction.getError().getMessage());
                            error = "0";
                            hash = "";
                        } else {
                            hash = ethSendTransaction.getTransactionHash();
                            Log.e("yf", "ethSendTransaction: " + hash);
                            error = "";
                        }
                        AveTransferInfo transferInfo = insertTransferInfo(walletInfo.getAddress(), toAddress, gasPrice.getGasPrice(), gasLimit, amountDecimal.doubleValue(), nonce, data, error, hash);
                        addTransferResult(transferInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in building, signing or sending still yields a record with
                    // status "0" and the original amount. This keeps the count in
                    // addTransferResult able to reach walletList's size. This record is only kept
                    // in memory.
                    AveTransferInfo transferInfo = new AveTransferInfo();
                    transferInfo.from = walletInfo.getAddress();
                    transferInfo.to = WalletTransferReceiveActivity.this.walletInfo.getAddress().toLowerCase();
                    transferInfo.amount = String.valueOf(amount);
                    transferInfo.symbol = coinInfo.symbol;
                    transferInfo.token = coinInfo.token;
                    transferInfo.chain = coinInfo.chain;
                    transferInfo.status = "0";
                    transferInfo.transactionHash = "";
                    transferInfo.timestamp = System.currentTimeMillis();
                    addTransferResult(transferInfo);
                }
            }
        });
        thread.start();
    }

    /**
     * Runs on the UI thread, so results from the parallel threads are added one at a time. The
     * button shows progress such as "2/3". When the last wallet reports, it re-enables the button
     * and opens the detail screen with both lists.
     */
    public final void addTransferResult(AveTransferInfo transferInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                transferInfoList.add(transferInfo);
                confirmButton.setText(getString(R.string.transaction_doing)
                        + transferInfoList.size() + "/" + walletList.size());
                if (walletList.size() == transferInfoList.size()) {
                    confirmButton.setEnabled(true);
                    confirmButton.setText(R.string.confirm);
                    Intent intent = new Intent(activity, ImputationDetailActivity.class);
                    intent.putExtra("transfer_wallet_list", walletList);
                    intent.putExtra("transfer_info_list", transferInfoList);
                    startActivity(intent);
                }
            }
        });
    }

    private void showTransferError(String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AveWalletUtils.showTransactionErrorToast(activity, error);
            }
        });
    }

    /**
     * Builds the record for one sent or rejected transfer and stores it through the application's
     * DAO session before returning it. The nonce is stored through intValue, and the status field
     * holds the "0" or empty marker passed in.
     */
    public final AveTransferInfo insertTransferInfo(String fromAddress, String toAddress, BigInteger gasPrice, BigInteger gasLimit, double amount, BigInteger nonce, String data,
                                                      String errorMessage, String txHash) {
        AveTransferInfo transferInfo = new AveTransferInfo();
        transferInfo.from = fromAddress;
        transferInfo.to = toAddress;
        transferInfo.gasPrice = gasPrice.toString();
        transferInfo.gasLimit = gasLimit.toString();
        transferInfo.amount = String.valueOf(amount);
        transferInfo.symbol = coinInfo.symbol;
        transferInfo.token = coinInfo.token;
        transferInfo.data = data;
        transferInfo.chain = coinInfo.chain;
        transferInfo.nonce = String.valueOf(nonce.intValue());
        transferInfo.status = errorMessage;
        transferInfo.transactionHash = txHash;
        transferInfo.timestamp = System.currentTimeMillis();
        ((AveDexApplication) getApplication()).getDaoSession().insert(transferInfo);

        return transferInfo;
    }
}
