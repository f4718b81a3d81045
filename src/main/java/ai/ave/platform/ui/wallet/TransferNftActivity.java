/*
 * Transfers one NFT from the app's current wallet to an address the user types or picks. It uses
 * TON or an EVM chain, depending on the wallet's default chain. init reads the NFT from the intent
 * extras and fills the header; on EVM it also calls connectToNode, which prefetches the pending
 * nonce and gas price on a worker thread. Confirming passes the pay-authorize dialog and then
 * calls requestTransfer. On TON that asks TonJsHelper for a seqno and sends through it; on EVM it
 * builds, estimates, signs and broadcasts a transferFrom(from, to, tokenId) call. Both paths end
 * in showTransferResult, which opens the stored record's detail page or shows an error toast.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.DebankNftInfo;
import ai.ave.platform.model.TonNftItemInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveImageUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.wallet.TonTransactionHelper;
import ai.ave.platform.wallet.chain.ton.TonJsHelper;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.ton.ton4j.address.Address;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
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
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.protocol.core.methods.response.Web3ClientVersion;
import org.web3j.utils.Numeric;

public class TransferNftActivity extends BaseActivity {
	public AveWalletInfo walletInfo;
	public DebankNftInfo nftInfo;

	// for ton
	public TonNftItemInfo tonNftInfo;


	// for EVM chains
	public Web3j web3j;
	/**
	 * Set by connectToNode; it is the address used for the nonce lookup and the from field of the
	 * EVM record.
	 */
	public String walletAddress;
	/**
	 * Only the starting value of gasLimit; requestTransfer replaces gasLimit with the node's
	 * estimate before signing.
	 */
	public BigInteger defaultGasLimit = BigInteger.valueOf(63000);
	public BigInteger gasLimit = defaultGasLimit;
	/**
	 * Volatile because the worker thread in connectToNode writes these and a later worker thread
	 * in requestTransfer reads them; they stay null until fetched.
	 */
	public volatile EthGasPrice gasPrice;
	public volatile EthGetTransactionCount transactionCount;
	public EditText addressInput;

	@Override
	public int getLayoutId() {
		return R.layout.activity_transfer_nft;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		titleView.setText(R.string.transfer_nft);
		nftInfo = (DebankNftInfo) getIntent().getSerializableExtra("nft_info");
		// Both extras are read, but only the one matching the wallet's chain is used below; the
		// other may be null.
		tonNftInfo = (TonNftItemInfo) getIntent().getParcelableExtra("ton_nft_info");
		ImageView nftLogo = findViewById(R.id.iv_nft_logo);
		TextView nftName = findViewById(R.id.tv_nft_name);
		TextView nftAddress = findViewById(R.id.tv_nft_address);
		findViewById(R.id.tv_select_address).setOnClickListener(this);
		addressInput = findViewById(R.id.edt_input_address);
		findViewById(R.id.btn_confirm).setOnClickListener(this);
		nftAddress.setOnClickListener(this);
		walletInfo = AveAppUtils.getAppWalletInfo(activity);

		// The TON branch needs tonNftInfo and the EVM branch needs nftInfo, so the extra passed in
		// must match the wallet's default chain.
		if(WalletConfig.isTonWallet(walletInfo.chainDefault)){
			AveImageUtils.loadImageToRoundedCorners(activity, tonNftInfo.metadata.image, nftLogo,24);
			nftName.setText(tonNftInfo.metadata.name);
			nftAddress.setText(AveAppUtils.formatTokenAddress(Address.of(tonNftInfo.address).toString(true, true, true)));
		}else{
			AveImageUtils.loadImageToRoundedCorners(activity, nftInfo.logo, nftLogo,24);
			nftName.setText(nftInfo.name);
			nftAddress.setText(AveAppUtils.formatTokenAddress(nftInfo.contract_id));
			connectToNode();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}

		// Request code 1 is the contact picker started in onClick. If both extras are present,
		// "address" is applied last and wins.
		if (requestCode == 1 && data != null) {
			if (data.hasExtra("multiWallet_single_address_only")) {
				addressInput.setText(data.getStringExtra("multiWallet_single_address_only"));
			}
			if (data.hasExtra("address")) {
				addressInput.setText(data.getStringExtra("address"));
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.tv_select_address) {
			Intent intent = new Intent(activity, ContactListActivity.class);
			// the picker's wallet tab lists the wallets' balances of the chain's own coin
			CoinInfo mainCoin = new CoinInfo();
			mainCoin.chain = walletInfo.chainDefault;
			mainCoin.symbol = AveAppUtils.walletChainToMainName(walletInfo.chainDefault);
			intent.putExtra("coinInfo", (Serializable) mainCoin);
			// The result comes back through onActivityResult under request code 1.
			startActivityForResult(intent, 1);
		} else if (v.getId() == R.id.btn_confirm) {
			// requestTransfer runs only after the user passes the authorization dialog.
			AveDialogUtils.showPayAuthorizeDialog(activity, walletInfo, new AveDialogUtils.OnConfirmListener() {
				@Override
				public void onConfirm() {
					requestTransfer();
				}
			});
		}else if(v.getId() == R.id.tv_nft_address) {
			if(WalletConfig.isTonWallet(walletInfo.chainDefault)) {
				AveAppUtils.copy(activity, tonNftInfo.address);
			}else {
				AveAppUtils.copy(activity, nftInfo.contract_id);
			}
		}
	}


	/**
	 * web3j and walletAddress are assigned synchronously before the thread starts, so
	 * requestTransfer can use them even if the fetches below are still running. On any failure the
	 * crash page opens and the activity finishes.
	 */
	public final void connectToNode() {
		web3j = WalletConfig.newWeb3j(activity);
		walletAddress = AveAppUtils.getWalletAddress(activity);

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Web3ClientVersion web3ClientVersion = web3j.web3ClientVersion().send();
					if (web3ClientVersion.hasError()) {
						Log.e("yf", "clientVersion: connect failed");
						AveAppUtils.openCrashDetailPage(activity, web3ClientVersion.getError().getMessage());
						finish();
						return;
					} else {
						Log.e("yf", "clientVersion: connected");
					}
					// The PENDING block tag makes the count include transactions still waiting in
					// the pool, so the nonce does not collide with them.
					transactionCount = web3j.ethGetTransactionCount(walletAddress, DefaultBlockParameterName.PENDING).send();
					Log.e("yf", "ethGetTransactionCount: " + transactionCount.getTransactionCount());
					gasPrice = web3j.ethGasPrice().send();
					Log.e("yf", "ethGasPrice: " + gasPrice.getGasPrice().toString());
				} catch (Exception e) {
					// String.valueOf turns a null message into text instead of throwing.
					StringBuilder result = new StringBuilder(String.valueOf(e.getMessage())).append("\n\n");
					for (StackTraceElement element : e.getStackTrace()) {
						result.append(element.toString()).append("\n");
					}
					AveAppUtils.openCrashDetailPage(activity, result.toString());
					finish();
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * The address is read on the UI thread before any background work, with no format check here;
	 * an invalid EVM address fails inside the worker's try block.
	 */
	public void requestTransfer() {
		String toAddress = addressInput.getText().toString();

		if(WalletConfig.isTonWallet(walletInfo.getChainDefault())){
			// An NFT is sent as amount 1, and the record's symbol becomes "NFT(name)".
			requestTonSeqnoAndTransfer(toAddress, tonNftInfo.address, BigInteger.ONE, String.format("NFT(%s)", tonNftInfo.metadata.name));
			return;
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Fallback for when connectToNode has not finished yet or its fetch failed.
					if (transactionCount == null) {
						transactionCount = web3j.ethGetTransactionCount(walletAddress, DefaultBlockParameterName.PENDING).send();
					}
					if (gasPrice == null) {
						gasPrice = web3j.ethGasPrice().send();
					}
					BigInteger nonce = transactionCount.getTransactionCount();
					BigInteger value = BigInteger.ZERO;
					List<Type> inputParameters = new ArrayList<>();
					List<TypeReference<?>> outputParameters = new ArrayList<>();
					org.web3j.abi.datatypes.Address from = new org.web3j.abi.datatypes.Address(AveAppUtils.getWalletAddress(activity));
					org.web3j.abi.datatypes.Address to = new org.web3j.abi.datatypes.Address(toAddress);
					// inner_id is parsed as a decimal integer; a non-numeric id throws
					// NumberFormatException, which is caught below and shown as the error.
					Uint256 tokenId = new Uint256(new BigInteger(nftInfo.inner_id));
					inputParameters.add(from);
					inputParameters.add(to);
					inputParameters.add(tokenId);
					TypeReference<Bool> typeReference = new TypeReference<Bool>() {};
					outputParameters.add(typeReference);
					Function function = new Function("transferFrom", inputParameters, outputParameters);
					String data = FunctionEncoder.encode(function);
					String toToken = nftInfo.contract_id;
					long chainId = WalletConfig.parseChainID(activity);
					// The gas limit is passed as null so that the node's estimate supplies it.
					Transaction transaction = Transaction.createFunctionCallTransaction(walletInfo.getAddress(), nonce, gasPrice.getGasPrice(), null, toToken, data);
					EthEstimateGas ethEstimateGas = web3j.ethEstimateGas(transaction).send();
					// On an estimate error the error is shown and nothing is sent.
					if (ethEstimateGas.hasError()) {
						showTransferResult(null, ethEstimateGas.getError().getMessage());
						return;
					} else {
						gasLimit = ethEstimateGas.getAmountUsed();
						AveLogUtils.printInfo("requestTokenEstimateGas: " + ethEstimateGas.getAmountUsed());
					}

					// pay 10% above the quoted gas price
					BigDecimal gasPriceReserve = new BigDecimal(gasPrice.getGasPrice());
					// For example, a quoted 20000000000 wei becomes 22000000000; toBigInteger
					// drops any fraction.
					gasPriceReserve = gasPriceReserve.multiply(new BigDecimal("1.1"));
					String signedTransaction = signTransaction(nonce, gasPriceReserve.toBigInteger(), gasLimit, toToken, value, data, chainId);
					if (signedTransaction != null) {
						EthSendTransaction ethSendTransaction = web3j.ethSendRawTransaction(signedTransaction).send();
						if (ethSendTransaction.hasError()) {
							Log.e("yf", "ethSendTransaction: " + ethSendTransaction.getError().getMessage());
							showTransferResult(null, ethSendTransaction.getError().getMessage());
						} else {
							String hash = ethSendTransaction.getTransactionHash();
							Log.e("yf", "ethSendTransaction: " + hash);
							// transfer over
							AveTransferInfo transferInfo = buildNftTransferInfo(toAddress, gasLimit, 1, data, hash);
							showTransferResult(transferInfo, "");
						}
					}
				} catch (Exception e) {
					// Exceptions here are logged and shown to the user as a failed transfer.
					Log.e("yf", "requestTransfer: error");
					e.printStackTrace();
					showTransferResult(null, e.getMessage() == null ? getString(R.string.transfer_failed) : e.getMessage());
				}
			}
		}).start();
	}

	/**
	 * Builds a CoinInfo that describes the NFT as a TON token so buildTokenTransferRecord can be
	 * reused. The loading dialog stays up until the transfer callback runs.
	 */
	public final void requestTonSeqnoAndTransfer(String toAddress, String tokenAddress, BigInteger amount, String symbol){
		final Dialog dialog = AveDialogUtils.showAveLoadingDialog(activity);
		final CoinInfo coinInfo = new CoinInfo();
		coinInfo.token = tokenAddress;
		coinInfo.ton_jetton_address = tokenAddress;
		coinInfo.symbol = symbol;
		coinInfo.chain = "ton";
		// The seqno arrives as a string in the callback, which then starts the signed transfer.
		TonJsHelper.INSTANCE.requestSeqno(activity, walletInfo.address, seqno -> {
			transferNftOnTon(toAddress, tokenAddress, dialog, coinInfo, amount, seqno);
		});
	}

	public final void transferNftOnTon(String toAddress, String tokenAddress, final Dialog dialog, CoinInfo coinInfo, BigInteger amount, String seqno){
		TonJsHelper.INSTANCE.transferNft(activity, walletInfo.privateKey, toAddress, tokenAddress, seqno, new TonTransactionHelper.OnTransferredListener() {
			@Override
			public void onResult(boolean success, String result, String message) {
				// If the activity is already closing, the callback returns at once without
				// dismissing the dialog or showing anything.
				if (isFinishing() || isDestroyed()) {
					return;
				}
				dialog.dismiss();
				if (success) {
					// transfer over
					AveTransferInfo transferInfo = buildTokenTransferRecord(toAddress, coinInfo, amount.doubleValue(), result);
					showTransferResult(transferInfo, "");
				}else {
					showTransferResult(null, TextUtils.isEmpty(result) ? getString(R.string.transfer_failed) : result);
				}
			}});
	}

	/**
	 * With chainId above -1 the signature follows EIP-155 and embeds the chain ID (for example 1);
	 * otherwise it is signed without it. The result is the signed transaction as a 0x-prefixed hex
	 * string.
	 */
	public String signTransaction(BigInteger nonce, BigInteger gasPrice, BigInteger gasLimit, String to, BigInteger value, String data, long chainId) {
		RawTransaction rawTransaction = RawTransaction.createTransaction(nonce, gasPrice, gasLimit, to, value, data);
		ECKeyPair keyPair = getKeyPair();
		Credentials credentials = Credentials.create(keyPair);
		byte[] signedMessage;
		if (chainId > -1) {
			signedMessage = TransactionEncoder.signMessage(rawTransaction, chainId, credentials);
		} else {
			signedMessage = TransactionEncoder.signMessage(rawTransaction, credentials);
		}

		return Numeric.toHexString(signedMessage);
	}

	/**
	 * With no stored private key, the key is derived from the mnemonic: the BIP-39 seed with an
	 * empty passphrase is hashed with SHA-256, and the 32-byte digest becomes the private key.
	 */
	public final ECKeyPair getKeyPair() {
		if (TextUtils.isEmpty(walletInfo.getPrivateKey())) {
			// private key is empty, derive it from the mnemonic
			byte[] initialEntropy = MnemonicUtils.generateSeed(walletInfo.getMnemonic(), "");
			byte[] entropy = Hash.sha256(initialEntropy);
			return ECKeyPair.create(entropy);
		} else {
			// strip the 0x prefix from the hex private key
			String privateKey = walletInfo.getPrivateKey().startsWith("0x") ? walletInfo.getPrivateKey().substring(2) : walletInfo.getPrivateKey();
			// The key is read as hexadecimal, so "0xff" becomes "ff", which is 255.
			BigInteger b = new BigInteger(privateKey, 16);
			return ECKeyPair.create(b);
		}
	}

	/**
	 * Posts to the UI thread because both transfer paths call this from worker or callback
	 * threads. A null transferInfo means failure.
	 */
	public final void showTransferResult(final AveTransferInfo transferInfo, final String error) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (transferInfo == null) {
					AveWalletUtils.showTransactionErrorToast(activity, error);
				} else {
					// Success sets the shared walletsLoaded flag, opens the detail page without
					// its transfer-again option, and closes this screen.
					AveCacheData.walletsLoaded = true;
					Intent data = new Intent(activity, TransactionDetailActivity.class);
					data.putExtra("hide_transfer_again", true);
					data.putExtra("transfer_info", transferInfo);
					startActivity(data);
					finish();
				}
			}
		});
	}

	/**
	 * Lets worker threads show a long toast by posting it to the UI thread.
	 */
	public final void showToast(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Inserts the record into the DAO before returning, so the transfer history already holds it
	 * when the detail page opens. It needs gasPrice and walletAddress from the EVM path.
	 */
	public final AveTransferInfo buildNftTransferInfo(String to, BigInteger gasLimit, double amount, String data, String hash) {
		AveTransferInfo transferInfo = new AveTransferInfo();
		transferInfo.from = walletAddress;
		transferInfo.to = to;
		transferInfo.gasPrice = gasPrice.getGasPrice().toString();
		transferInfo.gasLimit = gasLimit.toString();
		transferInfo.amount = String.valueOf(amount);
		transferInfo.symbol = nftInfo.name;
		transferInfo.token = nftInfo.contract_id;
		transferInfo.data = data;
		transferInfo.chain = AveAppUtils.getWalletChain(activity);
		transferInfo.transactionHash = hash;
		transferInfo.timestamp = System.currentTimeMillis();
		AveDexApplication app = (AveDexApplication) getApplication();
		app.getDaoSession().insert(transferInfo);
		return transferInfo;
	}

	/**
	 * Record for the TON path: it has no gas fields, and the sender is the wallet info's address
	 * rather than walletAddress.
	 */
	public final AveTransferInfo buildTokenTransferRecord(String to, CoinInfo coinInfo, double amount, String hash) {
		AveTransferInfo transferInfo = new AveTransferInfo();
		transferInfo.from = walletInfo.getAddress();
		transferInfo.to = to;
		transferInfo.amount = String.valueOf(amount);
		transferInfo.symbol = coinInfo.symbol;
		transferInfo.token = coinInfo.token;
		transferInfo.chain = coinInfo.chain;
		transferInfo.transactionHash = hash;
		transferInfo.timestamp = System.currentTimeMillis();
		AveDexApplication app = (AveDexApplication) getApplication();
		app.getDaoSession().insert(transferInfo);
		return transferInfo;
	}
}
