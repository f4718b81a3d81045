/*
 * Builds, signs and broadcasts one EVM transfer at a time, either of the chain's main coin or of a
 * token through its transfer(address, uint256) call. transfer stores the request in fields,
 * fetches the gas price and, if needed, the pending nonce, then branches to transferEther or
 * transferToken. Both branches estimate gas, sign with the key from deriveKeyPair and send the raw
 * transaction, and handleSendResult reports through the callback, saves a record and advances the
 * nonce. The fields are shared mutable state, so calls on one instance must not overlap, and the
 * branch methods rely on transfer having filled them first.
 */
package ai.ave.platform.wallet;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.wallet.AveTransferInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.BalanceUtils;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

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
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

public class EvmTransferManager {

    public Web3j web3j;
    public Context context;
    public AveWalletInfo walletInfo;
    /**
     * Next nonce to sign with; null means transfer fetches it. It is kept across transfers on this
     * instance and incremented only after a send the node accepts.
     */
    public BigInteger nonce;
    public String toAddress;
    public CoinInfo coinInfo;
    /**
     * Token decimals copied from coinInfo; amounts are scaled by 10^decimals, e.g. 1.5 with 18
     * decimals gives 1500000000000000000 base units.
     */
    public int decimals;
    public BigDecimal amount;
    /**
     * Node gas price response, refreshed on each transfer; the raw price is used for estimation
     * and for the saved record, while signing uses getGasPriceWithMargin.
     */
    public EthGasPrice gasPrice;
    public OnTransferCallback callback;
    /**
     * Chain id from WalletConfig; a negative value makes signTransaction sign without a chain id.
     */
    public int chainId;

    /**
     * Limit kept when estimation fails; a successful estimate replaces it with twice the estimate,
     * and that value then stays for later transfers on this instance whose estimate fails.
     */
    public BigInteger gasLimit = BigInteger.valueOf(21000);

    public EvmTransferManager(Context context, AveWalletInfo walletInfo) {
        this.context = context;
        this.walletInfo = walletInfo;
        chainId = WalletConfig.parseChainID(context);
    }

    public void setNonce(BigInteger nonce) {
        this.nonce = nonce;
    }

    /**
     * Returns the signing key pair. With no stored private key, the BIP-39 seed of the mnemonic
     * (empty passphrase) is hashed with SHA-256 and used as the private key; otherwise the stored
     * key is parsed as hex after dropping a leading 0x.
     */
    public final ECKeyPair deriveKeyPair() {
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
     * Entry point; the send() calls block until the node answers, and any exception, including an
     * IOException from them, ends in callback.onFailed with the text Exception.
     */
    public void transfer(CoinInfo coinInfo, String toAddress, BigDecimal amount, OnTransferCallback callback) {
        try {
            this.coinInfo = coinInfo;
            decimals = coinInfo.decimals;
            this.toAddress = toAddress;
            this.amount = amount;
            this.callback = callback;
            // The Web3j client is created once and reused by later transfers on this instance.
            if (web3j == null) {
                web3j = WalletConfig.newWeb3j(context);
            }
            gasPrice = web3j.ethGasPrice().send();
            // A nonce set through setNonce or advanced by an earlier successful send is used. Only
            // a null nonce is fetched, and that fetch counts pending transactions.
            if (nonce == null) {
                EthGetTransactionCount transactionCount = web3j.ethGetTransactionCount(walletInfo.address, DefaultBlockParameterName.PENDING).send();
                nonce = transactionCount.getTransactionCount();
            }
            // BalanceUtils decides from token and chain whether this is the main coin or a token
            // contract.
            if (BalanceUtils.isMainToken(coinInfo.token, coinInfo.chain)) {
                transferEther();
            } else {
                transferToken();
            }
        } catch (Exception e) {
            AveLogUtils.printInfo("yf", "transfer exception");
            e.printStackTrace();
            callback.onFailed("Exception");
        }
    }

    /**
     * The value is zero and the call data encodes transfer(toAddress, amount times 10^decimals);
     * the transaction goes to the token contract, not to toAddress.
     */
    public final void transferToken() throws IOException {
        BigInteger value = BigInteger.ZERO;
        String encodedFunction = FunctionEncoder.encode(new Function("transfer", new ArrayList<Type>() {{
            add(new Address(toAddress));
            add(new Uint256(amount.multiply(BigDecimal.TEN.pow(decimals)).toBigInteger()));
        }}, new ArrayList<TypeReference<?>>() {{
            add(new TypeReference<Bool>() {
            });
        }}));

        // A null gas limit lets the node estimate the call as sent from this wallet with the
        // current nonce.
        Transaction transaction = Transaction.createFunctionCallTransaction(walletInfo.getAddress(), nonce, gasPrice.getGasPrice(), null, coinInfo.token, encodedFunction);
        org.web3j.protocol.core.methods.response.EthEstimateGas ethEstimateGas = web3j.ethEstimateGas(transaction).send();

        if (ethEstimateGas.hasError()) {
            AveLogUtils.printInfo("yf", "ethEstimateGas error");
            AveLogUtils.printInfo("yf", ethEstimateGas.getRawResponse());
        } else {
            BigInteger amountUsed = ethEstimateGas.getAmountUsed();
            // Doubling leaves headroom, e.g. an estimate of 52000 gives a limit of 104000.
            gasLimit = amountUsed.multiply(BigInteger.valueOf(2));
            AveLogUtils.printInfo("requestTokenEstimateGas: " + ethEstimateGas.getAmountUsed());
        }

        // The signed gas price is 1.2 times the node price; the limit is the doubled estimate or
        // the value kept from before.
        RawTransaction rawTransaction = RawTransaction.createTransaction(nonce, getGasPriceWithMargin(), gasLimit, coinInfo.token, value, encodedFunction);
        String signedTransaction = signTransaction(rawTransaction);
        if (signedTransaction != null) {
            EthSendTransaction ethSendTransaction = web3j.ethSendRawTransaction(signedTransaction).send();
            handleSendResult(signedTransaction, ethSendTransaction);
        }
    }

    public final void transferEther() throws IOException {
        // The estimate is made with a zero value sent to toAddress, not with the real amount.
        Transaction transaction = Transaction.createEtherTransaction(walletInfo.getAddress(), nonce, gasPrice.getGasPrice(), null, toAddress, BigInteger.ZERO);
        org.web3j.protocol.core.methods.response.EthEstimateGas ethEstimateGas = web3j.ethEstimateGas(transaction).send();
        if (ethEstimateGas.hasError()) {
            AveLogUtils.printInfo("yf", "ethEstimateGas error");
            AveLogUtils.printInfo("yf", ethEstimateGas.getError().getMessage());
        } else {
            BigInteger amountUsed = ethEstimateGas.getAmountUsed();
            gasLimit = amountUsed.multiply(BigInteger.valueOf(2));
            AveLogUtils.printInfo("requestEthEstimateGas: " + ethEstimateGas.getAmountUsed());
        }

        // gasFee is the price in ether times the gas limit and is only logged; e.g. 5 gwei and a
        // limit of 42000 give 0.00021.
        BigDecimal gas = Convert.fromWei(gasPrice.getGasPrice().toString(), Convert.Unit.ETHER);
        BigDecimal gasFee = new BigDecimal(Double.toString(gas.doubleValue() * gasLimit.intValue()));
        AveLogUtils.printInfo("yf", "gasFee: " + gasFee);

        // The value is amount times 10^decimals, with any fraction dropped by toBigInteger.
        RawTransaction rawTransaction = RawTransaction.createEtherTransaction(nonce, getGasPriceWithMargin(), gasLimit, toAddress, amount.multiply(BigDecimal.TEN.pow(decimals)).toBigInteger());
        String signedTransaction = signTransaction(rawTransaction);
        if (signedTransaction != null) {
            EthSendTransaction ethSendTransaction = web3j.ethSendRawTransaction(signedTransaction).send();
            handleSendResult(signedTransaction, ethSendTransaction);
        }
    }

    /**
     * Derives the key on every call and returns the signed bytes as a 0x-prefixed hex string; a
     * chainId above -1 is built into the signature as in EIP-155.
     */
    public String signTransaction(RawTransaction rawTransaction) {
        Credentials credentials = Credentials.create(deriveKeyPair());
        byte[] signedMessage = chainId > -1 ? TransactionEncoder.signMessage(rawTransaction, chainId, credentials) : TransactionEncoder.signMessage(rawTransaction, credentials);
        return Numeric.toHexString(signedMessage);
    }

    /**
     * On a node error only onFailed is called with its message and the nonce stays; on success the
     * record is saved with the nonce just used, then the nonce is incremented before onSuccess so
     * the next transfer takes the following one.
     */
    public final void handleSendResult(String signedTransaction, EthSendTransaction ethSendTransaction) {
        if (ethSendTransaction.hasError()) {
            AveLogUtils.printInfo("yf", "ethSendTransaction: " + ethSendTransaction.getError().getMessage());
            callback.onFailed(ethSendTransaction.getError().getMessage());
        } else {
            String transactionId = ethSendTransaction.getTransactionHash();
            AveLogUtils.printInfo("yf", "ethSendTransaction: " + transactionId);
            saveTransferRecord(signedTransaction, transactionId);
            nonce = nonce.add(BigInteger.ONE);
            callback.onSuccess();
        }
    }

    /**
     * Get gas price with margin.
     * This expands the current gas price to 1.2 times
     * @return 1.2 times of gas price
     */
    public final BigInteger getGasPriceWithMargin() {
        BigDecimal gas = new BigDecimal(gasPrice.getGasPrice());
        gas = gas.multiply(new BigDecimal("1.2"));
        // toBigInteger drops the fraction, e.g. 7 wei becomes 8.4 and then 8.
        return gas.toBigInteger();
    }

    /**
     * Builds a record from the fields of the current transfer and inserts it through the
     * application's DAO session; the nonce is stored as its int value.
     */
    public final AveTransferInfo saveTransferRecord(String signedTransaction, String transactionId) {
        AveTransferInfo transferInfo = new AveTransferInfo();
        transferInfo.from = walletInfo.getAddress();
        transferInfo.to = toAddress;
        transferInfo.gasPrice = gasPrice.getGasPrice().toString();
        transferInfo.gasLimit = gasLimit.toString();
        transferInfo.amount = String.valueOf(amount);
        transferInfo.symbol = coinInfo.symbol;
        transferInfo.token = coinInfo.token;
        transferInfo.data = signedTransaction;
        transferInfo.chain = coinInfo.chain;
        transferInfo.nonce = String.valueOf(nonce.intValue());
        transferInfo.transactionHash = transactionId;
        transferInfo.timestamp = System.currentTimeMillis();
        ((AveDexApplication) context.getApplicationContext()).getDaoSession().insert(transferInfo);
        return transferInfo;
    }

    /**
     * onFailed receives the node's error message or the text Exception from transfer.
     */
    public interface OnTransferCallback {
        void onSuccess();
        void onFailed(String cause);
    }

}
