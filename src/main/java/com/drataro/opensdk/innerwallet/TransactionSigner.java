/*
 * Signs an EOS transaction for a stored account through JavaScript functions reached by JSBrige.
 * sign first asks ChainApi for head block info, gets an expiration from the JS getExpiration
 * function and builds the transaction. If that request fails, it falls back to chain info and then
 * fetches the last irreversible block for its ref_block_prefix. Both paths end in fetchActionAbis,
 * and once every action is counted, requestSignature sends the private key, transaction and abis
 * to eosBaseSign. Per-call state lives in the singleton's fields, so one sign call has to finish
 * before the next one starts.
 */
package com.drataro.opensdk.innerwallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.drataro.opensdk.manager.AbiCacheManager;
import com.drataro.opensdk.innerwallet.model.AccountData;
import com.drataro.opensdk.net.api.ChainApi;
import com.drataro.opensdk.net.custom.Json;
import com.drataro.opensdk.utils.JSBrige;
import com.drataro.opensdk.webview.JsCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class TransactionSigner {
    private TransactionSigner() {

    }

    private static TransactionSigner instance;

    /**
     * Creates the single instance lazily and checks again inside the class lock, so two threads
     * cannot both construct it.
     */
    public static TransactionSigner getInstance() {
        if (instance == null) {
            synchronized (TransactionSigner.class) {
                if (instance == null) {
                    instance = new TransactionSigner();
                }
            }
        }
        return instance;
    }

    /**
     * Built by buildTransaction on either path; requestSignature sends it as trdata.
     */
    private Json transactionJson;

    /**
     * Account passed to sign; its getPk value becomes the privateKey sent to eosBaseSign.
     */
    private AccountData accountData;

    /**
     * Number of actions in transactionJson and how many have reported through onActionResult;
     * signing starts when the two are equal.
     */
    private int actionCount = 0;
    private int doneCount = 0;

    /**
     * Abis for the current transaction, appended in the order results arrive, so fetched abis can
     * come after cached ones regardless of action order.
     */
    private Json abis=new Json("[]");

    /**
     * Context from the latest sign call, used by the ChainApi and AbiCacheManager calls inside
     * later callbacks.
     */
    private Context context;

    /**
     * The result reaches signResultListener only from a callback, after the chain requests and the
     * JS call finish.
     */
    public void sign(Context context, Json actions, AccountData signProvider, SignResultListener signResultListener) {
        this.accountData = signProvider;
        this.context=context;
        ChainApi.getHeadBlockInfo(context).subscribe(new Consumer<Json>() {
            @Override
            public void accept(Json chainInfo) throws Exception {
                Json param=new Json("{}");
                param.putString("headBlockTime",chainInfo.getString("head_block_time",""));
                JSBrige.getInstance().callJS("getExpiration", param, new JsCallback(){
                    @Override
                    public void onResult(int errCode, Json data) {
                        // The prefix comes from the head block info, while the reference block
                        // number is last_irreversible_block_num; replaceAll drops every Z from the
                        // expiration.
                        transactionJson = buildTransaction(
                               chainInfo.getLong("ref_block_prefix",0),
                                actions,
                                chainInfo.getLong("last_irreversible_block_num",0),
                                data.getString("expiration","").replaceAll("Z","")
                        );
                        fetchActionAbis(signResultListener);
                    }
                });

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed head block request switches to the two-step fallback instead of
                // reporting an error.
                fetchChainInfo(actions, signResultListener);
            }
        });
    }

    // System actions need no abi; others use the cached abi or fetch it. Signing starts once every action is done.
    private void fetchActionAbis(SignResultListener signResultListener) {
        // Counters and abis are reset here because both paths reach this point for each new
        // transaction.
        doneCount = 0;
        abis = new Json("[]");
        Json actions = transactionJson.getArray("actions", "[]");
        actionCount = actions.getLength();
        for (int i = 0; i < actionCount; i++) {
            Json action = actions.getObject(i, "{}");
            String account = action.getString("account", "");
            String name = action.getString("name", "");
            // The cache is read first, so even a system action uses a cached abi when one exists.
            String abi = AbiCacheManager.getInstance().getCache(context,account);
           Json abiJson=null;
           boolean nonCache=false;
            if (TextUtils.isEmpty(abi)){
                if (!isSystemAction(account,name)){
                    // nonCache stops the synchronous onActionResult below from counting a fetched
                    // action twice; the fetch callback counts it instead.
                    nonCache=true;
                    ChainApi.getAbi(context, account).subscribe(new Consumer<Json>(){
                        @Override
                        public void accept(Json data) throws Exception {
                            // The contract name is added to the abi before caching and collecting
                            // it, so each abi entry records its account.
                            data.putString("account",account);
                            AbiCacheManager.getInstance().saveCache(context,account,data.toString());
                            onActionResult(0, data, signResultListener);
                        }
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed fetch still counts as done, so signing goes ahead without
                            // that abi.
                            onActionResult(-1,new Json("{}"),signResultListener);
                        }
                    });
                }
            }else{
                Log.e("Helper","use cache abi");
                abiJson=new Json(abi);
            }
            if (!nonCache) {
                // A system action with no cached abi arrives here with abiJson null, so it counts
                // toward doneCount but adds nothing to abis.
                onActionResult(0, abiJson, signResultListener);
            }
        }
    }
    /**
     * Example: with three actions, two cached and one fetched, the loop raises doneCount to 2 and
     * the fetch callback raises it to 3, which calls requestSignature. With zero actions this
     * method never runs, so no signature is requested.
     */
    private void onActionResult(int code, Json abi, SignResultListener signResultListener) {
        doneCount++;
        if (code == 0 && abi != null) {
            abis.put(abis.getLength(),abi);
        }
        if (doneCount == actionCount) {
            requestSignature(signResultListener);
        }
    }
    /**
     * Second step of the fallback path: it uses the ref_block_prefix of block blockNumber, parsed
     * from a string with 0 as the default, and that same number as the reference block. A null
     * listener ends the flow here.
     */
    private void signWithBlock(Json actions, long blockNumber, String expiration, SignResultListener signResultListener) {
        final Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("block_num_or_id", blockNumber);
        ChainApi.getBlock(context,blockNumber).subscribe(new Consumer<Json>() {
                    @Override
                    public void accept(Json data) throws Exception {
                        if (signResultListener == null) {
                            return;
                        }
                        transactionJson = buildTransaction(
                                Long.parseLong(data.getString("ref_block_prefix", "0")),
                                actions,
                                blockNumber,
                                expiration
                        );
                        fetchActionAbis(signResultListener);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (signResultListener != null) {
                            Json errorJson = new Json("{}");
                            errorJson.putString("error", "get block error");
                            signResultListener.onError(errorJson);
                        }
                    }
                });
    }

    /**
     * A failure here ends the flow with an error json whose error field is "get info error".
     */
    private void fetchChainInfo(Json actions, SignResultListener signResultListener) {
        ChainApi.getChainInfo(this.context)
                .subscribe(new Consumer<Json>() {
                               @Override
                               public void accept(Json data) throws Exception {
                                   signWithHeadBlock(actions, data, signResultListener);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (signResultListener != null) {
                                    Json errorJson = new Json("{}");
                                    errorJson.putString("error", "get info error");
                                    signResultListener.onError(errorJson);
                                }

                            }
                        });
    }


    /**
     * The errCode from getExpiration is not checked, so a missing expiration becomes an empty
     * string; a missing block number becomes 0.
     */
    private void signWithHeadBlock(Json actions, Json info, SignResultListener signResultListener) {
        Json param=new Json("{}");
        param.putString("headBlockTime",info.getString("head_block_time",""));
        JSBrige.getInstance().callJS("getExpiration", param, new JsCallback(){
            @Override
            public void onResult(int errCode, Json data) {
                signWithBlock(actions, info.getLong("last_irreversible_block_num",0), data.getString("expiration","").replaceAll("Z",""), signResultListener);
            }
        });
    }

    /**
     * The reference block number keeps only its low 16 bits; for example, block 70000 gives 70000
     * - 65536 = 4464.
     */
    private Json buildTransaction(long refBlockPrefix, Json actions, long refBlockNumber, String expiration) {
        Json transactionJson = new Json("{}");
        transactionJson.putString("expiration", expiration);
        transactionJson.putLong("ref_block_num", refBlockNumber & 0xffff);
        transactionJson.putLong("ref_block_prefix", refBlockPrefix);
        // Resource limits and delay are 0, and the context-free action and extension lists are
        // empty.
        transactionJson.putLong("max_net_usage_words", 0);
        transactionJson.putLong("max_cpu_usage_ms", 0);
        transactionJson.put("actions", actions);
        transactionJson.put("context_free_actions", new Json("[]"));
        transactionJson.put("transaction_extensions", new Json("[]"));
        transactionJson.putLong("delay_sec", 0);
        return transactionJson;
    }

    /**
     * Sets blockChainId on the given json, replacing any earlier value, and passes the json to the
     * JS eosBaseSign function, which answers through jsCallback.
     */
    private void callEosSign(Json data, JsCallback jsCallback) {
        data.putInt("blockChainId", 4);
        JSBrige.getInstance().callJS("eosBaseSign", data, jsCallback);
    }


    /**
     * Returns true for ten eosio action names and for eosio.token transfer; any other account or
     * name, including null, gives false.
     */
    private boolean isSystemAction(String account, String action) {
        boolean result = false;
        if (TextUtils.equals(account, "eosio")) {
            if (TextUtils.equals("voteproducer", action)) {
                result = true;
            } else if (TextUtils.equals("newaccount", action)) {
                result = true;
            } else if (TextUtils.equals("buyrambytes", action)) {
                result = true;
            } else if (TextUtils.equals("delegatebw", action)) {
                result = true;
            } else if (TextUtils.equals("undelegatebw", action)) {
                result = true;
            } else if (TextUtils.equals("refund", action)) {
                result = true;
            } else if (TextUtils.equals("regproxy", action)) {
                result = true;
            } else if (TextUtils.equals("updateauth", action)) {
                result = true;
            } else if (TextUtils.equals("sellram", action)) {
                result = true;
            } else if (TextUtils.equals("buyram", action)) {
                result = true;
            }
        } else if (TextUtils.equals(account, "eosio.token")) {
            if (TextUtils.equals("transfer", action)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * On errCode 0 the listener gets the signedTransaction object, or an empty object if the
     * result lacks one; any other errCode passes the whole JS result to onError.
     */
    private void requestSignature(SignResultListener signResultListener) {
        Json data = new Json("{}");
        data.putString("privateKey", accountData.getPk());
        data.put("trdata",transactionJson);
        data.putInt("blockChainId",4);
        data.put("abis",abis);
        callEosSign(data, new JsCallback() {
            @Override
            public void onResult(int errCode, Json jsonObject) {
                if (errCode==0){
                    signResultListener.onSuccess(jsonObject.getObject("signedTransaction","{}"));
                }else{
                    signResultListener.onError(jsonObject);
                }

            }
        });
    }

    /**
     * onError receives either the JS result or a json whose error field is "get block error" or
     * "get info error".
     */
    public interface SignResultListener {
        void onSuccess(Json jsonObject);

        void onError(Json errJson);
    }
}
