package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.databinding.DialogCustomTokenDetailBinding;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.BalanceUtils;
import ai.ave.platform.util.HardwareUtils;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.crypto.WalletUtils;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthCall;

/**
 * Adds a token of the current wallet's EVM chain by its contract address. name(), symbol() and
 * decimals() are read from the contract over the chain's RPC node; after the user confirms the
 * details, the token goes back to the caller under "coinInfo", and the caller adds it to the
 * wallet's token list (BalanceUtils.requestAddToken with "whitelist").
 */
public class CustomTokenActivity extends BaseActivity {

    public EditText contractAddressInput;
    public TextView chainNameView;
    public String chain;
    public Dialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_token;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.custom_token);
        chain = AveAppUtils.getWalletChain(activity);

        contractAddressInput = findViewById(R.id.edt_contract_address);
        chainNameView = findViewById(R.id.tv_chain_name);
        chainNameView.setText(AveAppUtils.netNameToChainName(chain));

        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.btn_confirm) {
            String contractAddress = contractAddressInput.getText().toString().trim();
            if (TextUtils.isEmpty(contractAddress)) {
                AveDialogUtils.showToast(R.string.input_contract_address_tips);
                return;
            }
            if (!WalletUtils.isValidAddress(contractAddress)) {
                AveDialogUtils.showToast(R.string.token_address_error);
                return;
            }
            queryTokenInfo(contractAddress);
        }
    }

    /**
     * Reads the token's name, symbol and decimals on a background thread. A contract that answers
     * no symbol is not a token, and the address error is shown.
     */
    public final void queryTokenInfo(String contractAddress) {
        if (loadingDialog == null) {
            loadingDialog = AveDialogUtils.showAveLoadingDialog(activity);
        } else {
            loadingDialog.show();
        }

        String rpcUrl = WalletConfig.parseRpcNode(chain);
        String walletAddress = AveAppUtils.getWalletAddress(activity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CoinInfo coinInfo = null;
                try {
                    Web3j web3j = WalletConfig.newWeb3j(activity, chain);
                    String symbol = callStringFunction(web3j, walletAddress, contractAddress, "symbol");
                    if (!TextUtils.isEmpty(symbol)) {
                        coinInfo = new CoinInfo();
                        coinInfo.token = contractAddress;
                        coinInfo.id = contractAddress;
                        coinInfo.chain = chain;
                        coinInfo.symbol = symbol;
                        coinInfo.name = callStringFunction(web3j, walletAddress, contractAddress, "name");
                        BalanceUtils.requestTokenDecimals(activity, coinInfo, rpcUrl);
                    }
                } catch (Exception e) {
                    AveLogUtils.printInfo("ERC2.0: exception");
                    coinInfo = null;
                    e.printStackTrace();
                }

                CoinInfo result = coinInfo;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        if (result == null) {
                            AveDialogUtils.showToast(R.string.token_address_error);
                        } else {
                            showTokenDetailDialog(result);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * eth_call of a contract function that takes no arguments and returns one string. An empty
     * reply gives null.
     */
    public static String callStringFunction(Web3j web3j, String from, String contractAddress, String functionName) throws Exception {
        List<TypeReference<?>> outputParams = Arrays.asList(new TypeReference<Utf8String>() {
        });
        Function function = new Function(functionName, new ArrayList<Type>(), outputParams);
        Transaction transaction = Transaction.createEthCallTransaction(from, contractAddress, FunctionEncoder.encode(function));
        EthCall ethCall = web3j.ethCall(transaction, DefaultBlockParameterName.LATEST).send();
        if (ethCall.hasError() || TextUtils.isEmpty(ethCall.getValue())) {
            return null;
        }
        List<Type> decoded = FunctionReturnDecoder.decode(ethCall.getValue(), function.getOutputParameters());
        if (decoded.isEmpty()) {
            AveLogUtils.printInfo("ERC2.0 " + functionName + ": null");
            return null;
        }
        return (String) decoded.get(0).getValue();
    }

    public void showTokenDetailDialog(CoinInfo coinInfo) {
        DialogCustomTokenDetailBinding dialogBinding = DialogCustomTokenDetailBinding.inflate(getLayoutInflater());
        dialogBinding.tvContractName.setText(TextUtils.isEmpty(coinInfo.name) ? coinInfo.symbol : coinInfo.name);
        dialogBinding.tvContractSymbol.setText(coinInfo.symbol);

        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialogBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishWithToken(coinInfo);
            }
        });
        dialog.setView(dialogBinding.getRoot());
        dialog.show();
        Window window = dialog.getWindow();
        int width = (int) (HardwareUtils.getScreenSize(activity)[0] * 0.85);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Callers read the added token from the "coinInfo" extra.
     */
    public final void finishWithToken(CoinInfo coinInfo) {
        Intent intent = new Intent();
        intent.putExtra("coinInfo", (Serializable) coinInfo);
        setResult(RESULT_OK, intent);
        finish();
    }
}
