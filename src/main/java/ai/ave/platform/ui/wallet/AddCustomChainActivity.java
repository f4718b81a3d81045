/*
 * Lets the user register a custom EVM network from an RPC URL, chain id, name, token symbol and
 * block explorer URL. Each button click goes through onClick into checkRpcUrl, which asks the node
 * for net_version on a worker thread and comes back to the UI thread. In check mode it fills in
 * the chain-id field. In add mode it calls saveCustomChain, which compares the reported id with
 * the typed one and with AppConstant.entries, then records the chain in
 * AveCacheData.parentWallets, the DAO and AppConstant.entries. postCustomChain then sends the
 * chain to the server and finishes the activity with a result. TokenInfoTask runs eth_call for
 * name and symbol and logs what it decodes.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.AppConstant;
import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.AveWalletUtils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthCall;
import org.web3j.protocol.core.methods.response.NetVersion;
import org.web3j.protocol.http.HttpService;

public class AddCustomChainActivity extends BaseActivity {
    public EditText rpcAddressInput;
    public EditText networkNameInput;
    public EditText chainIdInput;
    public EditText tokenSymbolInput;
    public EditText blockExplorerInput;

    /**
     * Static, so the list from the last launch that carried the extra outlives the activity
     * instance, and a launch without the extra keeps the previous list.
     */
    public static ArrayList currentFavouriteChains = new ArrayList();

    /**
     * Created lazily on the first RPC check and reused after that; the worker thread's finally
     * block always posts its dismissal.
     */
    public Dialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_custom_chain;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(getResources().getString(R.string.add_custom_network));

        rpcAddressInput = findViewById(R.id.edt_rpc_address);
        networkNameInput = findViewById(R.id.edt_network_name);
        chainIdInput = findViewById(R.id.edt_chain_id);
        tokenSymbolInput = findViewById(R.id.edt_token_symbol);
        blockExplorerInput = findViewById(R.id.edt_block_explorer);

        // The hasExtra guard keeps the previous static list when the caller passes nothing.
        if (getIntent().hasExtra("current_favourite_chains")) {
            currentFavouriteChains = (ArrayList) getIntent().getExtras().get("current_favourite_chains");
        }

        findViewById(R.id.tv_check_usability).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The usability check needs only the RPC URL and returns silently when it is empty; a
        // successful check writes the node's id into the chain-id field.
        if (v.getId() == R.id.tv_check_usability) {
            String rpcUrl = rpcAddressInput.getText().toString();

            if (AveAppUtils.isInputsContainEmpty(rpcUrl)) {
                return;
            }

            checkRpcUrl(rpcUrl, false);
        } else if (v.getId() == R.id.btn_add) {
            String rpcUrl = rpcAddressInput.getText().toString();
            String chainId = chainIdInput.getText().toString();
            String netName = networkNameInput.getText().toString();

            // Symbol and explorer URL may be left empty; only URL, chain id and name are required,
            // and a toast is shown if any is missing.
            if (AveAppUtils.isInputsContainEmpty(rpcUrl, chainId, netName)) {
                AveDialogUtils.showToast(R.string.content_cannot_be_empty);
                return;
            }

            // Adding reuses the RPC check with applyToChainId true, so nothing is saved until the
            // node has answered net_version.
            checkRpcUrl(rpcUrl, true);
        }
    }

    /**
     * Both outcomes close the activity: success returns the same params map under
     * CUSTOM_CHAIN_PARAMS with RESULT_OK, failure returns RESULT_CANCELED. The chain is already
     * stored locally before this request is sent.
     */
    public final void postCustomChain(HashMap params) {
        OkHttpClientManager.getInstance().requestByPost(activity, "/v1/chains/customized/add", params, new HttpResponseCallback<Object>() {
            @Override
            public void onError(int code, String msg) {
                AveDialogUtils.showToast(getString(R.string.operate_failed));

                setResult(RESULT_CANCELED, new Intent());
                finish();
            }

            @Override
            public void onSuccess(Object data) {
                AveDialogUtils.showToast(R.string.chain_add_success_tips);

                Intent intent = new Intent();
                intent.putExtra("CUSTOM_CHAIN_PARAMS", params);

                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * The applyToChainId flag picks the follow-up: true saves the chain, false only fills in the
     * chain-id field.
     */
    public final void checkRpcUrl(String rpcUrl, boolean applyToChainId) {
        if (loadingDialog == null) {
            loadingDialog = AveDialogUtils.showAveLoadingDialog(activity);
        } else {
            loadingDialog.show();
        }

        // 通过 net_version 校验 RPC 地址是否可用
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Web3j web3j = Web3j.build(new HttpService(rpcUrl));

                    // The get() blocks this worker thread until the node replies, which keeps
                    // network I/O off the Android main thread.
                    NetVersion chainId = web3j.netVersion().sendAsync().get();

                    // Toasts and view updates must run on the main thread, so the outcome is
                    // posted back through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A JSON-RPC error reply arrives as a normal response with hasError
                            // set, unlike transport failures, which land in the catch block.
                            if (chainId.hasError()) {
                                AveDialogUtils.showToast(R.string.verify_error);
                            } else {
                                AveDialogUtils.showToast(R.string.verify_ok);

                                // Example: the node returns "56"; in add mode
                                // saveCustomChain("56") runs, and in check mode the chain-id field
                                // becomes "56".
                                if (applyToChainId) {
                                    saveCustomChain(chainId.getResult());
                                } else {
                                    chainIdInput.setText(chainId.getResult());
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Reached for failures such as a malformed URL or an unreachable host, and for
                    // an interrupted or failed get().
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AveDialogUtils.showToast(R.string.verify_error);
                        }
                    });

                    e.printStackTrace();
                } finally {
                    // Posted last from finally, so the dismissal runs after whichever result toast
                    // was queued before it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The chainId argument is the node's net_version result, while queryChainId is what the user
     * typed.
     */
    public final void saveCustomChain(String chainId) {
        String rpcUrl = rpcAddressInput.getText().toString();
        String queryChainId = chainIdInput.getText().toString();
        // The lowercased name is stored as both netName and name, and it is also sent as
        // chain_name.
        String netName = networkNameInput.getText().toString().toLowerCase();
        String symbol = tokenSymbolInput.getText().toString();
        String blockExplorerUrl = blockExplorerInput.getText().toString();

        // An exact string match: "56" against a typed "56 " or "0x38" is rejected.
        if (!chainId.equals(queryChainId)) {
            AveDialogUtils.showToast(R.string.rpc_chain_not_same_with_chain_id);
            return;
        }

        // The scan covers every entry already in AppConstant.entries, so a chain id already in
        // that list is refused.
        for (CustomChainInfo ci : AppConstant.entries) {
            if (ci.chain_id.equals(queryChainId)) {
                AveDialogUtils.showToast(R.string.chain_add_repeat_tips);
                return;
            }
        }

        // The fields set here are: vmType fixed to "evm", the URL, the typed chain id, the name in
        // two fields and the symbol in two fields.
        StorageChainInfo chainInfo = new StorageChainInfo();
        chainInfo.vmType = "evm";
        chainInfo.rpcUrl = rpcUrl;
        chainInfo.chainId = queryChainId;

        chainInfo.netName = netName;
        chainInfo.name = netName;

        chainInfo.wmainName = symbol;
        chainInfo.mainName = symbol;

        // Three stores are updated in order: the in-memory wallet list, the database through the
        // DAO, and AppConstant.entries, which makes the next duplicate check see this chain.
        AveCacheData.parentWallets.add(chainInfo);

        AveDexApplication app = (AveDexApplication) getApplication();
        app.getDaoSession().getStorageChainInfoDao().insert(chainInfo);

        AppConstant.entries.add(AveWalletUtils.convertStorageChain(chainInfo));

        // These key names are the ones the server endpoint receives; the explorer URL is sent but
        // is not stored in chainInfo.
        HashMap params = new HashMap();
        params.put("chain_id", queryChainId);
        params.put("chain_name", netName);
        params.put("symbol", symbol);
        params.put("rpc_url", rpcUrl);
        params.put("block_explore_url", blockExplorerUrl);

        postCustomChain(params);
    }

    // 通过 eth_call 查询合约的 name 和 symbol
    static class TokenInfoTask implements Runnable {
        public String rpcUrl;
        public AddCustomChainActivity host;

        @Override
        public void run() {
            try {
                org.web3j.protocol.Web3j web3j = Web3j.build(new HttpService(rpcUrl));
                String walletAddress = AveAppUtils.getWalletAddress(host.activity);
                String contractAddress = "";

                String functionName = "name";

                ArrayList<Type> inputParams = new ArrayList<>();
                // A single string output is declared, so the return data is decoded as one ABI
                // string.
                List<TypeReference<?>> outputParams = Arrays.asList(new TypeReference<Utf8String>() {});

                Function func = new Function(functionName, inputParams, outputParams);
                // With no inputs, the encoded call data is just the four-byte function selector in
                // hex.
                String encodedFunction = FunctionEncoder.encode(func);

                Transaction transaction = Transaction.createEthCallTransaction(walletAddress, contractAddress, encodedFunction);
                EthCall ethCall;
                ethCall = web3j.ethCall(transaction, DefaultBlockParameterName.LATEST).send();
                String value = null;

                // 处理返回的数值
                List<Type> decodedResult = FunctionReturnDecoder.decode(
                        ethCall.getValue(), func.getOutputParameters());

                // An empty list comes back when the call returns no data, for example when the
                // target has no code.
                if (decodedResult.isEmpty()) {
                    AveLogUtils.printInfo("ERC2.0 name: null");

                    return;
                }

                AveLogUtils.printInfo("ERC2.0 name: " + decodedResult.size());
                value = (String) decodedResult.get(0).getValue();

                String symbolFunctionName = "symbol";
                // The same empty input list and string output declaration are reused for symbol().
                Function symbolFunction = new Function(symbolFunctionName, inputParams, outputParams);
                String encodedSymbolFunction = FunctionEncoder.encode(symbolFunction);

                Transaction symbolTransaction = Transaction.createEthCallTransaction(walletAddress, contractAddress, encodedSymbolFunction);
                EthCall symbolCall;
                // The inner try lets a symbol failure be caught separately after name() has
                // already succeeded.
                try {
                    symbolCall = web3j.ethCall(symbolTransaction, DefaultBlockParameterName.LATEST).send();
                    String symbol = null;

                    // 处理返回的数值
                    List<Type> decodedSymbol = FunctionReturnDecoder.decode(
                            symbolCall.getValue(), symbolFunction.getOutputParameters());

                    if (decodedSymbol.isEmpty()) {
                        AveLogUtils.printInfo("ERC2.0 symbol: null");
                        return;
                    }

                    AveLogUtils.printInfo("ERC2.0 symbol: " + decodedSymbol.size());
                    symbol = (String) decodedSymbol.get(0).getValue();

                    host.activity.runOnUiThread(new Runnable() {
                                               @Override
                                               public void run() {
                                                   AveLogUtils.printInfo("ERC2.0 symbol: contractName");
                                               }
                                           }
                    );
                } catch (Exception e) {
                    AveLogUtils.printInfo("ERC2.0: exception");
                    e.printStackTrace();
                    return;
                }
            } catch (Exception e) {
                AveLogUtils.printInfo("ERC2.0: exception");
                e.printStackTrace();
                return;
            }
        }
    }
}
