package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.wallet.EvmTransferManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Optional;

import org.web3j.crypto.RawTransaction;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.protocol.core.methods.response.Transaction;
import org.web3j.utils.Convert;

/**
 * Signs and sends a transaction of the current EVM wallet for the caller. TYPE_ACCELERATE
 * replaces a pending transaction (hash under "address") with the same nonce, recipient, value and
 * data at a higher gas price. The caller has already checked the wallet password; the screen
 * shows what it signs, sends it, and closes with a toast of the outcome.
 */
public class SigningActivity extends BaseActivity {

    public static final int TYPE_ACCELERATE = 1;

    public int type;
    public String transactionHash;
    public String fromAddress;
    public BigInteger requestedGasPrice;
    public CoinInfo coinInfo;
    public AveWalletInfo walletInfo;

    public TextView statusView;
    public TextView gasPriceView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signing;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        transactionHash = getIntent().getStringExtra("address");
        fromAddress = getIntent().getStringExtra("from");
        String gasPriceText = getIntent().getStringExtra("transaction_gas_price");
        requestedGasPrice = TextUtils.isEmpty(gasPriceText) ? BigInteger.ZERO : new BigInteger(gasPriceText);
        coinInfo = (CoinInfo) getIntent().getSerializableExtra("coinInfo");
        walletInfo = AveAppUtils.getAppWalletInfo(activity);

        // Only the acceleration of a pending transaction of the current wallet is signed here.
        if (type != TYPE_ACCELERATE || walletInfo == null || coinInfo == null || TextUtils.isEmpty(transactionHash)) {
            finish();
            return;
        }

        titleView.setText(R.string.accelerate_transaction);
        ((TextView) findViewById(R.id.tv_wallet_name)).setText(getIntent().getStringExtra("wallet_name"));
        ((TextView) findViewById(R.id.tv_wallet_address)).setText(TextUtils.isEmpty(fromAddress) ? walletInfo.address : fromAddress);
        ((TextView) findViewById(R.id.tv_transaction_hash)).setText(transactionHash);
        gasPriceView = findViewById(R.id.tv_gas_price);
        statusView = findViewById(R.id.tv_signing_status);
        statusView.setText(R.string.signing_transaction);

        accelerate();
    }

    /**
     * The replacement keeps the original nonce, gas limit, recipient, value and data. Its gas
     * price is the caller's price, but at least 10% above the original so that nodes accept the
     * replacement.
     */
    public final void accelerate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    Web3j web3j = WalletConfig.newWeb3j(activity, coinInfo.chain);
                    Optional<Transaction> pending = web3j.ethGetTransactionByHash(transactionHash).send().getTransaction();
                    if (!pending.isPresent()) {
                        error = getString(R.string.default_error_msg);
                    } else if (pending.get().getBlockHash() != null) {
                        // Already mined: there is nothing left to speed up.
                        error = getString(R.string.accelerate_transaction_confirmed);
                    } else if (!walletInfo.address.equalsIgnoreCase(pending.get().getFrom())) {
                        // Only a transaction sent by the current wallet can be replaced with its key.
                        error = getString(R.string.default_error_msg);
                    } else {
                        Transaction original = pending.get();
                        BigInteger minGasPrice = original.getGasPrice().multiply(BigInteger.valueOf(11)).divide(BigInteger.TEN).add(BigInteger.ONE);
                        BigInteger gasPrice = requestedGasPrice.max(minGasPrice);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                gasPriceView.setText(Convert.fromWei(new BigDecimal(gasPrice), Convert.Unit.GWEI).stripTrailingZeros().toPlainString() + " Gwei");
                            }
                        });

                        RawTransaction replacement = RawTransaction.createTransaction(original.getNonce(), gasPrice, original.getGas(),
                                original.getTo(), original.getValue(), original.getInput());
                        EvmTransferManager transferManager = new EvmTransferManager(activity, walletInfo);
                        // Signed for the chain of the transaction, which may differ from the
                        // wallet's current chain.
                        String chainId = AveAppUtils.netNameToChainId(coinInfo.chain);
                        if (!TextUtils.isEmpty(chainId)) {
                            transferManager.chainId = Integer.parseInt(chainId);
                        }
                        String signedTransaction = transferManager.signTransaction(replacement);
                        EthSendTransaction sent = web3j.ethSendRawTransaction(signedTransaction).send();
                        if (sent.hasError()) {
                            error = sent.getError().getMessage();
                        } else {
                            AveLogUtils.printInfo("accelerate: " + sent.getTransactionHash());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    error = getString(R.string.default_error_msg);
                }

                String message = error;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (message == null) {
                            AveDialogUtils.showToast(R.string.accelerate_transaction_sent);
                        } else {
                            AveDialogUtils.showToast(message);
                        }
                        finish();
                    }
                });
            }
        }).start();
    }
}
