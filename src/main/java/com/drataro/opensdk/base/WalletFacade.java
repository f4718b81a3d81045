/*
 * Static entry point for a wallet SDK. It keeps local accounts with encrypted private keys, checks
 * an account's on-chain permissions, runs the authorization flow, and signs and pushes
 * transactions. initSdk must run first, because it creates the shared account store and sets the
 * isInitSdk flag that most public methods check before doing anything. Authorization goes
 * authorizePerm → checkPermWhileAuth, then either authWithExistingPerm (the permission holds the
 * stored key) or authWithNewPerm (a fresh key pair); either path can end in authWithWallet, which
 * hands the request to AuthClient and saves the account on success. Permission lists come from the
 * AbiCacheManager cache or from ChainApi.getAccountInfo, key work goes through JSBrige, and
 * results reach callers as JSON strings through TPListener.
 */
package com.drataro.opensdk.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drataro.opensdk.innerwallet.TransactionSigner;
import com.drataro.opensdk.innerwallet.model.AccountData;
import com.drataro.opensdk.innerwallet.model.AuthorizePerm;
import com.drataro.opensdk.innerwallet.model.LinkAction;
import com.drataro.opensdk.innerwallet.model.Permission;
import com.drataro.opensdk.manager.AbiCacheManager;
import com.drataro.opensdk.manager.AccountStorage;
import com.drataro.opensdk.manager.AppPluginManager;
import com.drataro.opensdk.net.api.ChainApi;
import com.drataro.opensdk.net.custom.Json;
import com.drataro.opensdk.simple.model.Transaction;
import com.drataro.opensdk.utils.CryptoUtil;
import com.drataro.opensdk.utils.JSBrige;
import com.drataro.opensdk.utils.SharedPrefs;
import com.drataro.opensdk.utils.TimeUtil;
import com.drataro.opensdk.webview.JsCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * WalletFacade
 * 处理钱包业务逻辑 
 */

public class WalletFacade {
    /**
     * Created only in initSdk and null until then, which is why methods test isInitSdk before
     * touching it.
     */
    private static AccountStorage accountStore;//账号存储
    /**
     * Request of the authorization in progress. authorizePerm sets it, authWithWallet rewrites it,
     * and authWithExistingPerm reads it back through getAuthorizePerm to build its reply, so only
     * one authorization at a time is tracked.
     */
    private static AuthorizePerm authorizePerm;// 授权账号
    /**
     * Set to true only by initSdk with a non-null Context; nothing sets it back to false.
     */
    private static boolean isInitSdk = false;// 判断是否初始化sdk

    /**
     * Wraps a message as {"error": message}; callers mostly pass its toString() to
     * TPListener.onError.
     */
    public static Json errorJson(String error) {
        Json errorJson = new Json("{}");
        errorJson.putString("error", error);
        return errorJson;
    }

    public static AccountStorage getAccountStore() {
        return accountStore;
    }

    public static AuthorizePerm getAuthorizePerm() {
        return authorizePerm;
    }

    /**
     * 日志打印用
     */
    public static void logMessage(String content) {
        log(content);
    }

    /**
     * 构造返回给dapp的交易结果
     */
    public static String getTxResult(AccountData accountData, Transaction mTransaction, int result, Json response) {
        // Builds the JSON reply for a transaction from the push result code. 0 is success and
        // copies txID and processed from the chain reply, -1 puts the whole response in message,
        // and any other code reports Cancel.
        Json mJson = new Json("{}");
        String message = "Success";
        if (result == 0) {
            // txID prefers transaction_id, then tx_hash, then empty; e.g. a reply holding only
            // tx_hash "ab" gives txID "ab".
            mJson.putString("txID", response.getString("transaction_id", response.getString("tx_hash", "")));
            mJson.put("processed", response.getObject("processed", "{}"));
        } else if (result == -1) {
            message = response.toString();
        } else {
            message = "Cancel";
        }
        mJson.putString("message", message);
        mJson.putString("ref", "DrataRo");
        mJson.putString("wallet", accountData.getAccount());
        mJson.putString("publickey", accountData.getKey());
        // Permissions are kept as one string joined by '|', so "active|owner" becomes
        // ["active","owner"]; the split needs the escaped pipe because split takes a regex. An
        // empty perm leaves permArr null.
        String perm = accountData.getPerm();
        String[] permArr = null;
        if (!TextUtils.isEmpty(perm)) {
            permArr = perm.split("\\|");
        }
        mJson.put("permissions", new Json(permArr));
        mJson.putString("action", mTransaction.getAction());
        mJson.putString("actionId", mTransaction.getActionId());
        // The outgoing code differs from the input: 0 becomes 1, and both -1 and cancel become 2.
        mJson.putInt("result", result == 0 ? 1 : 2);
        return mJson.toString();
    }

    /**
     * 初始化sdk
     */
    public static void initSdk(Context context) {
        // Without a Context nothing is set up and isInitSdk stays false, so later calls keep
        // failing with "sdk not init".
        if (context == null) {
            return;
        }
        // getAppLabel returns null when the label lookup throws, so the app name can be null here.
        AppPluginManager.getInstance().setAppName(context,getAppLabel(context));
        accountStore = new AccountStorage(context);
        LibraryExtractor.init(context);
        JSBrige.getInstance().init(context);
        // Set last, after every component above has been initialised.
        isInitSdk = true;
    }

    /**
     * 查找账号
     * context 上下文
     * account 账号
     */
    public static AccountData findAccount(Context context, String account) {
        if (!isInitSdk) {
            log("getAccount  sdk not init");
            return null;
        }
        if (TextUtils.isEmpty(account)) {
            log("getAccount  account empty");
            return null;
        }
        // Linear scan over all stored accounts.
        List<AccountData> accountList = accountStore.getAll(context);
        for (AccountData accountInfo : accountList) {
            // An entry matches only if its name is equal and it was stored for the currently
            // selected net type, so the same name saved on another net gives null.
            if (TextUtils.equals(accountInfo.getAccount(), account) && accountInfo.getNetType() == AppPluginManager.getInstance().getNetType(context)) {
                log("getAccount  value" + new Json(accountInfo).toString());
                return accountInfo;
            }
        }
        return null;
    }

    /**
     * 保存账号
     * context 上下文
     * accountData 账号
     */
    public static void addAccount(Context context, AccountData accountData) {
        if (!isInitSdk) {
            log("addAccount  sdk not init");
            return;
        }
        if (accountData == null) {
            log("addAccount  data null");
            return;
        }

        // Stored as given; whether an existing entry with the same name is replaced is up to
        // AccountStorage.
        accountStore.save(context, accountData);

    }

    /**
     * 获取所有本地账号
     */
    public static List<String> getAccounts(Context context) {
        // Gives an empty list rather than null when the SDK is not initialised.
        if (!isInitSdk) {
            log("getAccounts  sdk not init");
            return new ArrayList<>();
        }


        List<AccountData> accounts = accountStore.getAll(context);
        log("getAccounts  values " + new Json(accounts).toString());
        List<String> result = new ArrayList<>();
        for (AccountData account : accounts) {
            // Keeps only names stored for the current net type, the same rule findAccount uses.
            if (account.getNetType()==AppPluginManager.getInstance().getNetType(context)){
                result.add(account.getAccount());
            }
        }
        return result;
    }

    /**
     * 发起授权
     */
    public static void authorizePerm(Context context, AuthorizePerm authorizePerm, TPListener tpListener) {
        log("auth");
        if (!isInitSdk) {
            log("auth sdk not init");
            tpListener.onError(errorJson("sdk not init").toString());
            return;
        }

        if (authorizePerm == null) {
            log("authorizePerm null");
            tpListener.onError(errorJson("param error").toString());
            return;
        }

        // Stored before any async work because authWithWallet and authWithExistingPerm later read
        // and modify this shared request.
        WalletFacade.authorizePerm = authorizePerm;
        String account = authorizePerm.getAccount();
        String perm = authorizePerm.getPerm();

        // Looks for a local record with the requested name on the current net; only such a record
        // has a key that can be matched against the chain.
        AccountData pendingAccountData = accountStore.find(context, account, AppPluginManager.getInstance().getNetType(context));

        if (pendingAccountData != null) {

            log("auth accountData " + pendingAccountData.toString());

            // The found record takes the new request's perm, actions and selectAll in memory only;
            // nothing is saved at this point.
            pendingAccountData.setPerm(perm);
            pendingAccountData.setActions(authorizePerm.getActions());
            pendingAccountData.setSelectAll(authorizePerm.isSelectAll());
            checkPermWhileAuth(context, pendingAccountData, tpListener);

        } else {

            // No account name: a new key pair is generated and the wallet picks the account.
            // authWithWallet fills in the name from the wallet's reply.
            if (TextUtils.isEmpty(account)) {

                log("auth account empty ");

                generateKey(context, new JsCallback() {
                    @Override
                    public void onResult(int ret, Json response) {
                        // Key generation failed, so the JS response is passed on as the error.
                        if (ret != 0) {
                            tpListener.onError(response.toString());
                            return;
                        }
                        AccountData newAccountData = new AccountData();
                        newAccountData.setAccount("");
                        newAccountData.setPerm(perm);
                        newAccountData.setActions(authorizePerm.getActions());
                        // The key pair comes from the publicKey and privateKey fields of the JS
                        // result.
                        newAccountData.setKey(response.getString("publicKey"));
                        newAccountData.setPk(response.getString("privateKey"));
                        newAccountData.setSelectAll(authorizePerm.isSelectAll());
                        authWithWallet(context, newAccountData, tpListener);
                    }
                });

            } else {
                log("auth account not empty ");
                // A named account without a local record still goes through the check. With no
                // stored key, checkExistingPerm can only report an error, which leads to
                // authWithNewPerm and a fresh key pair.
                AccountData newAccountData = new AccountData();
                newAccountData.setAccount(account);
                newAccountData.setPerm(perm);
                newAccountData.setSelectAll(authorizePerm.isSelectAll());
                newAccountData.setActions(authorizePerm.getActions());
                checkPermWhileAuth(context, newAccountData, tpListener);
            }

        }
    }

    /**
     * 检查权限存不存在
     */
   private static void checkPermWhileAuth(final Context context, final AccountData accountData, final TPListener ssdkListener) {

        if (!isInitSdk) {
            log("checkPermWhileAuth sdk not init ");
            ssdkListener.onError(errorJson("sdk not init").toString());
            return;
        }
        // Success from isPermExist means the permission exists and holds this account's stored
        // public key. Any error, including a failed fetch, is treated as a missing permission and
        // starts the new-key path. isPermExist only calls onSuccess or onError, so onCancel is not
        // reached.
        isPermExist(context, accountData.getAccount(), accountData.getPerm(), new TPListener() {
            @Override
            public void onSuccess(String value) {
                logMessage("checkPermWhileAuth " + accountData.getAccount() + " perm " + accountData.getPerm() + " existed");
                authIfPermExists(context, accountData, ssdkListener);
            }

            @Override
            public void onError(String error) {
                logMessage("checkPermWhileAuth " + accountData.getAccount() + " perm " + accountData.getPerm() + "not existed");
                authIfPermMissing(context, accountData, ssdkListener);
            }

            @Override
            public void onCancel(String error) {

            }
        });

    }

    /**
     * 钱包上授权存在的权限
     */
   private static void authIfPermExists(final Context context, final AccountData accountData, final TPListener authListener) {
        authWithExistingPerm(context, accountData, authListener);
    }

    /**
     * 钱包上授权不存在的权限
     */
   public static void authIfPermMissing(final Context context, final AccountData accountData, final TPListener authListener) {
        authWithNewPerm(context, accountData, authListener);
    }

    /**
     * 根据action构造push结构体
     */
    public static void pushTx(final Context context, final Transaction transaction, final AccountData accountData, final TPListener txListener) {

        if (!isInitSdk) {
            log("pushTx sdk not init");
            txListener.onError(errorJson("sdk not init").toString());
            return;
        }

        // The transaction's actions are wrapped as Json for the signer.
        final Json actionJson = new Json(transaction.getActions());

        // A null seed aborts the push. An empty seed means keys were never encrypted, so the
        // stored key is used as is.
        String seed = AppPluginManager.getInstance().getSeed();

        if (seed == null) {
            log("pushTx seed null");
            txListener.onError(errorJson("seed error").toString());
            return;
        }
        log("pushTx seed 11 " + seed);
        // Gson round trip makes a separate copy, so the decrypted key is set only on signAccount
        // and accountData keeps its encrypted key.
        final AccountData signAccount = new Gson().fromJson(new Gson().toJson(accountData), AccountData.class);
        if (!TextUtils.isEmpty(seed)) {
            String pk = CryptoUtil.decrypt(context, accountData.getPk(), seed);
            signAccount.setPk(pk);
        }

        signAndPush(context, actionJson, signAccount, new JsCallback() {
            @Override
            public void onResult(int ret, Json response) {
                if (txListener == null) return;
                logMessage("pushTx pushActions " + response.toString() +" transaction "+new Json(transaction));
                if (ret == 0) {
                    // The original accountData is passed to getTxResult, which reads only its
                    // account, key and perm.
                    txListener.onSuccess(getTxResult(accountData, transaction, ret, response));
                } else {
                    txListener.onError(getTxResult(accountData, transaction, ret, response));
                }
            }
        });
    }

    /**
     * Either sets the first seed or unlocks with an existing one. Prefs hold the hash of the seed,
     * or an empty string for an empty seed. A match keeps the seed in memory for pushTx and
     * signing. A mismatch clears the in-memory seed to null, so signing fails until a correct seed
     * is given.
     */
    public static boolean setSeed(Context context, String seed) {
        if (!isInitSdk) {
            log("setseed sdk not init");
            return false;
        }

        if (seed == null) {
            // Null is treated as an empty seed.
            seed = "";
        }

        String seedSaved = (String) SharedPrefs.get(context, "seed", "");

        // An empty saved value covers both "never set" and "set to empty", so after an empty seed
        // a real one can still be set through this branch.
        if (TextUtils.isEmpty(seedSaved)) {

            SharedPrefs.put(context, "seed", !TextUtils.isEmpty(seed) ? CryptoUtil.hash(seed) : seed);

            AppPluginManager.getInstance().setSeed(seed);

            List<AccountData> accountDataList = accountStore.getAll(context);

            // The first non-empty seed encrypts every stored private key and writes each record
            // back. With an empty seed the keys stay as they are.
            if (!TextUtils.isEmpty(seed)) {
                for (AccountData accountData : accountDataList) {
                    accountData.setPk(CryptoUtil.encrypt(context, accountData.getPk(), seed));
                    accountStore.update(context, accountData);
                }
            } else {
                log("setseed true 11");
            }
            return true;
        } else {
            // Only hashes are compared; prefs never hold the plain seed.
            String enSeed = CryptoUtil.hash(seed);
            boolean isEqual = TextUtils.equals(enSeed, (String) SharedPrefs.get(context, "seed", ""));
            if (isEqual) {
                AppPluginManager.getInstance().setSeed(seed);
                log("setseed true");
                return true;
            } else {
                AppPluginManager.getInstance().setSeed((String) null);
                log("setseed  false");
                return false;
            }
        }

    }

    /**
     * Changes the net type and RPC server, then sends blockChainId, server and chainId to the JS
     * side so later key and signing calls use the new chain; the JS reply is ignored. Accounts are
     * filtered by net type, so this also changes what findAccount and getAccounts return.
     */
    public static void setNetConfig(Context context, NetTypeEnum netType, String httpRpc) {
        if (!isInitSdk) {
            return;
        }
        AppPluginManager.getInstance().setNetType(context,netType);
        AppPluginManager.getInstance().setHttpServer(context, httpRpc);
        Json eosJson = new Json("{}");
        eosJson.putInt("blockChainId", AppPluginManager.getInstance().getBlockChainId(context));
        eosJson.putString("httpServer", httpRpc);
        eosJson.putString("chainId", AppPluginManager.getInstance().getChainId(context));
        JSBrige.getInstance().callJS("updateEosBaseConfig", eosJson, new JsCallback() {
            @Override
            public void onResult(int ret, Json response) {
            }
        });
    }

    /**
     * Acts only when the hash of oldSeed equals the saved hash; otherwise it returns without
     * telling the caller. On a match the new seed becomes current, its hash replaces the saved
     * one, and every stored key is then converted.
     */
    public static void updateSeed(Context context, String oldSeed, String newSeed) {
        if (!isInitSdk) {
            return;
        }
        String enSeed = CryptoUtil.hash(oldSeed);
        boolean isEqual = TextUtils.equals(enSeed, (String) SharedPrefs.get(context, "seed", ""));
        if (isEqual) {

            AppPluginManager.getInstance().setSeed(newSeed);

            SharedPrefs.put(context, "seed", CryptoUtil.hash(newSeed));

            List<AccountData> accountDataList = accountStore.getAll(context);

            for (AccountData accountData : accountDataList) {
                // Each key is decrypted with the old seed, encrypted with the new one and written
                // back one record at a time.
                String decodeSk = CryptoUtil.decrypt(context, accountData.getPk(), oldSeed);
                accountData.setPk(CryptoUtil.encrypt(context, decodeSk, newSeed));
                accountStore.update(context, accountData);
            }
        }
    }


    /**
     * 检查权限存不存在
     */
    public static void isPermExist(final Context context, final String account, final String perm, final TPListener ssdkListener) {

        // Succeeds only when the named permission exists on the account and one of its required
        // keys equals the public key of the local record. Every other case reports an error.
        if (!isInitSdk) {
            log("isPermExist sdk not init ");
            ssdkListener.onError(errorJson("sdk not init").toString());
            return;
        }

        // Empty account or perm fails at once with "perm not existed", without a network call.
        if (TextUtils.isEmpty(perm) || TextUtils.isEmpty(account)) {
            log("isPermExist account or perm not existed " + account + " " + perm);
            if (ssdkListener != null) {
                ssdkListener.onError(errorJson("perm not existed").toString());
            }
            return;
        }

        // The cached permission list is tried first. Only on a cache miss is account info fetched
        // from the chain, and the fetched list is then cached through needSave true.
        String permDataStr = AbiCacheManager.getInstance().getPermissions(context, account);

        if (TextUtils.isEmpty(permDataStr)) {
            AppPluginManager.getInstance().getPluginServer(context);
            Json callJson = new Json("{}");
            callJson.putString("account_name",account);
            ChainApi.getAccountInfo(context, callJson.toString()).subscribe(new Consumer<Json>() {
                @Override
                public void accept(Json json) throws Exception {
                    // Only the permissions array is kept; a missing array becomes [] and so ends
                    // in "perm not existed".
                    String permData = json.getArray("permissions", "[]").toString();
                    verifyPerm(context, account, perm, permData, true, ssdkListener);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ssdkListener.onError(errorJson("get perm info error").toString());
                }
            });
        } else {
            checkExistingPerm(context, account, perm, permDataStr, false, ssdkListener);
        }
    }

    /**
     * 校验权限 获取权限后检查权限是否存在
     */
   public static void verifyPerm(final Context context, final String account, final String perm, final String permData, final boolean needSave, final TPListener ssdkListener) {
        // Entry for permission data fetched by the caller; needSave decides whether it is cached.
        checkExistingPerm(context, account, perm, permData, needSave, ssdkListener);
    }

    /**
     * 检查权限存不存在
     */
    private static void checkExistingPerm(final Context context, final String account, final String perm, final String permData, final boolean save, final TPListener tpListener) {
        // Parses the JSON permission list with Gson and compares it against the key of the local
        // record for this account on the current net.
        AccountData accountData = accountStore.find(context, account, AppPluginManager.getInstance().getNetType(context));
        Gson gson = new Gson();
        List<Permission> permissions = gson.fromJson(permData, new TypeToken<List<Permission>>() {
        }.getType());
        // Saving happens before the check, so a fetched list is cached whether or not the
        // permission is found.
        if (save) {
            AbiCacheManager.getInstance().savePermissions(context, account, permData);
        }

        // The first permission whose name equals perm decides the result; later entries are not
        // looked at.
        for (Permission permission : permissions) {
            if (TextUtils.equals(permission.getPermName(), perm)) {
                // Without a local record there is no key to compare, so even a found permission
                // reports not existed.
                if (accountData != null) {
                    for (Permission.Key authKey : permission.getRequiredAuth().getKeys()) {
                        if (TextUtils.equals(authKey.getKey(), accountData.getKey())) {
                            log("onGetPermDataWhenGetExisted permexisted " + account + " " + perm);
                            tpListener.onSuccess("");
                            return;
                        }
                    }
                }
                log("onGetPermDataWhenGetExisted not permexisted " + account + " " + perm);
                tpListener.onError(errorJson("perm not existed").toString());
                return;
            }
        }

        // No permission with that name exists on the account.
        log("onGetPermDataWhenGetExisted not  ssd permexisted " + account + " " + perm);
        tpListener.onError(errorJson("perm not existed").toString());
    }


    /**
     * Compares only the contract name against the two built-in chain contracts; applyLinkActions
     * never marks their actions as linked.
     */
    private static boolean isSystemContract(LinkAction action) {
        return TextUtils.equals(action.getContract(), "eosio.token") || TextUtils.equals(action.getContract(), "eosio");
    }

    public static void clearAuth(Context context, String account) {
        if (!isInitSdk) {
            log("clearAuth sdk not init");
            return;
        }
        // Removal is keyed by account name together with the current net type.
        accountStore.remove(account, AppPluginManager.getInstance().getNetType(context));
    }

    /**
     * 在钱包上授权
     */
    private static void authWithWallet(final Context context, final AccountData accountData, final TPListener authListener) {
        // Hands the request to the wallet through AuthClient. It first overwrites the shared
        // authorizePerm with the record's account, perm, actions, key, blockchain, lookup URL and
        // permExisted flag, and stamps the record with the current net type.
        if (!isInitSdk) {
            log("authWithWallet sdk not init");
            authListener.onError(errorJson("sdk not init").toString());
            return;
        }

        if (authorizePerm == null) {
            log("authWithWallet mAuthorizePerm null");
            if (authListener != null) {
                authListener.onError(errorJson("param error").toString());
            }
            return;
        }
        authorizePerm.setAccount(accountData.getAccount());
        authorizePerm.setPerm(accountData.getPerm());
        authorizePerm.setActions(accountData.getActions());
        authorizePerm.setPublicKey(accountData.getKey());
        authorizePerm.setBlockchain(AppPluginManager.getInstance().getBlockchain(context));
        authorizePerm.setSelectAll(accountData.isSelectAll());
        // The wallet gets the plugin server address with the get_permission path appended.
        authorizePerm.setPluginUrl(AppPluginManager.getInstance().getPluginServer(context) + "/v1/info/get_permission");
        authorizePerm.setPermExisted(accountData.isPermExisted());
        accountData.setNetType(AppPluginManager.getInstance().getNetType(context));
        // For active or owner, no new key is sent or kept: the request's key and actions are
        // cleared and the record's key pair is blanked.
        if (isActiveOrOwner(authorizePerm.getPerm())) {
            authorizePerm.setPublicKey("");
            authorizePerm.setActions(new ArrayList<>());
            accountData.setPk("");
            accountData.setKey("");
        }
        log("authWithWallet mAuthorizePerm value" + new Json(authorizePerm).toString());
        AuthClient.getInstance().authorize(context, new Json(authorizePerm).toString(), new TPListener() {
            @Override
            public void onSuccess(String value) {
                logMessage("authWithWallet  success" + value);
                // Cached permissions for the account are dropped, so the next check refetches them
                // from the chain.
                AbiCacheManager.getInstance().removePermissions(context, accountData.getAccount());
                Json authResponse = new Json(value);
                // The account name comes from the wallet's reply, taken from wallet or else
                // account; this fills in the name for the no-account path.
                accountData.setAccount(authResponse.getString("wallet",authResponse.getString("account")));
                // The record, with any generated key pair, is saved only after a successful wallet
                // reply.
                WalletFacade.getAccountStore().save(context, accountData);
                if (authListener != null) {
                    authListener.onSuccess(value);
                }
            }

            @Override
            public void onError(String error) {
                if (authListener != null) {
                    authListener.onError(error);
                }
            }

            @Override
            public void onCancel(String cancel) {
                if (authListener != null) {
                    authListener.onCancel(cancel);
                }
            }
        });

    }


    /**
     * 判断权限是否是owner、active
     */
    private static boolean isActiveOrOwner(String perm) {
        return TextUtils.equals(perm, "active") || TextUtils.equals(perm, "owner");
    }

    /**
     * 获取app name名
     */
    private static String getAppLabel(Context context) {
        // Reads the label resource of this app's own package; any exception gives null.
        String appLabel = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            appLabel = context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appLabel;
    }

    /**
     * Signs with TransactionSigner, then pushes the signed data through ChainApi. The callback
     * gets 0 with the chain reply, or -1 with either the signer's error or an error Json holding
     * the exception message; these are the codes getTxResult expects.
     */
    private static void signAndPush(Context context, Json actions, AccountData accountData, final JsCallback callback) {
        TransactionSigner.getInstance().sign(context, actions, accountData, new TransactionSigner.SignResultListener() {
            @Override
            public void onSuccess(Json signedData) {
                logMessage("pushActions sign " + signedData.toString());
                ChainApi.pushTransaction(context, signedData.toString()).subscribe(new Consumer<Json>() {
                    @Override
                    public void accept(Json json) throws Exception {
                        callback.onResult(0, json);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onResult(-1, errorJson(throwable.getMessage()));
                    }
                });

            }

            @Override
            public void onError(Json error) {
                callback.onResult(-1, error);
            }
        });
    }

    /**
     * Asks the JS bridge for a key pair for the current blockChainId. Callers treat ret 0 as
     * success and read publicKey and privateKey; the uninitialised case gives -1.
     */
    private static void generateKey(Context context, final JsCallback callback) {
        if (!isInitSdk) {
            log("generateKey  sdk not init");
            callback.onResult(-1, errorJson("sdk not init"));
            return;
        }
        Json dataJson = new Json("{}");
        dataJson.putInt("blockChainId", AppPluginManager.getInstance().getBlockChainId(context));
        JSBrige.getInstance().callJS("generateEosBaseKey", dataJson, callback);
    }

    /**
     * Marks each requested action as linked or not against the named permission's link actions. It
     * succeeds only when all requested actions end up linked. The list is always saved to the
     * cache here, even when it was read from the cache.
     */
    private static void applyLinkActions(final Context context, String account, final String perm, String permsStr, final List<LinkAction> actions, final TPListener tpListener) {

        Gson gson = new Gson();

        List<Permission> permissions = gson.fromJson(permsStr, new TypeToken<List<Permission>>() {
        }.getType());

        AbiCacheManager.getInstance().savePermissions(context, account, permsStr);

        AccountData accountData = accountStore.find(context, account, AppPluginManager.getInstance().getNetType(context));

        for (Permission permission : permissions) {

            // If no permission has that name or there is no local record, the requested actions
            // keep whatever link flag they arrived with.
            if (TextUtils.equals(permission.getPermName(), perm) && accountData != null) {

                List<LinkAction> pendingLinkActions = permission.getLinkActions();
                for (LinkAction actionJSON : actions) {
                    // 标记按action重置
                    boolean isLink = false;
                    // Matching uses LinkAction.equals. A matching system-contract action is passed
                    // over, so it ends with setLink(false).
                    for (LinkAction entry : pendingLinkActions) {
                        if (actionJSON.equals(entry)) {
                            if (!isSystemContract(actionJSON)) {
                                actionJSON.setLink(true);
                                isLink = true;
                                break;
                            }
                        }
                    }
                    if (!isLink) {
                        actionJSON.setLink(false);
                    }
                }
            }
        }

        // Starts true, so a single unlinked action is enough to fail. Via checkPermLinkAction the
        // list is never empty, since empty lists are rejected there.
        boolean isActionLink = true;

        for (LinkAction actionObject : actions) {
            if (!actionObject.isLink()) {
                isActionLink = false;
            }
        }

        if (tpListener != null) {
            if (!isActionLink) {
                log("onGetPermDataWhenGetLink isActionLink false" + new Json(actions).toString());
                // Both outcomes carry an empty string rather than a Json body.
                tpListener.onError("");
            } else {
                log("onGetPermDataWhenGetLink isActionLink true" + new Json(actions).toString());
                tpListener.onSuccess("");
            }

        }
    }


    /**
     * 校验权限是否添加
     */
    public static void checkPermAddToAccount(final Context context, final String account, final String perm, final TPListener ssdkListener) {
        // Reports whether a permission name exists on the account, ignoring keys and links.
        if (!isInitSdk) {
            log("isPermAddToAccount  sdk not init");
            ssdkListener.onError(errorJson("sdk not init").toString());
            return;
        }

        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(perm)) {
            log("isPermAddToAccount  account or perm null");
            if (ssdkListener != null) {
                ssdkListener.onError(errorJson("perm not existed").toString());
            }
            return;
        }

        // active and owner succeed without a network call.
        if (isActiveOrOwner(perm)) {
            log("isPermAddToAccount isActivityOrOwner " + perm);
            if (ssdkListener != null) {
                ssdkListener.onSuccess("");
            }
            return;
        }
        Json callJson = new Json("{}");
        callJson.putString("account_name",account);
        // Other names always fetch fresh data from the chain, skipping the cache, and then cache
        // the result.
        ChainApi.getAccountInfo(context, callJson.toString()).subscribe(new Consumer<Json>() {
            @Override
            public void accept(Json json) throws Exception {
                String permData = json.getArray("permissions", "[]").toString();
                checkPermAdd(context, account, perm, permData, true, ssdkListener);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ssdkListener.onError(errorJson("get perm info error").toString());
            }
        });
    }


    /**
     * 校验权限是否添加到账号
     */
    public static void checkPermAdd(final Context context, final String account, final String perm, final String permData, boolean save, final TPListener ssdkListener) {
        onPermAddFetched(context, account, perm, permData, save, ssdkListener);
    }

    /**
     * Parses the list, optionally caches it, and succeeds as soon as any permission has the
     * requested name.
     */
    private static void onPermAddFetched(final Context context, final String account, final String perm, final String permData, boolean save, final TPListener ssdkListener) {

        Gson gson = new Gson();

        List<Permission> permissions = gson.fromJson(permData, new TypeToken<List<Permission>>() {
        }.getType());

        if (save) {
            AbiCacheManager.getInstance().savePermissions(context, account, permData);
        }

        for (Permission permission : permissions) {
            if (TextUtils.equals(permission.getPermName(), perm)) {
                log("onGetPermDataWhenCheckAdd perm " + perm + " add to " + account);
                ssdkListener.onSuccess("");
                return;
            }
        }

        log("onGetPermDataWhenCheckAdd perm " + perm + " not add to " + account);
        ssdkListener.onError(errorJson("perm not existed").toString());

    }

    /**
     * 校验权限是否关联了指定的action
     */
    public static void checkPermLinkAction(final Context context, final String account, final String perm, final List<LinkAction> actions, final TPListener ssdkListener) {
        // Checks that perm is linked to every requested action, using the cached permission list
        // when there is one.
        if (!isInitSdk) {
            log("isPermLinkAction sdk not init ");
            ssdkListener.onError(errorJson("sdk not init").toString());
            return;
        }

        // Account, perm and a non-empty action list are all required.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(perm) || actions == null || actions.size() == 0) {
            log("isPermLinkAction param error ");
            if (ssdkListener != null) {
                ssdkListener.onError(errorJson("param error ").toString());
            }
            return;
        }

        // active and owner report an error with an empty message; in authWithExistingPerm this
        // leads to the wallet flow.
        if (isActiveOrOwner(perm)) {
            log("isPermLinkAction isActiveOrOwner " + perm);
            if (ssdkListener != null) {
                ssdkListener.onError("");
            }
            return;
        }

        // Same cache-first lookup as isPermExist. Data fetched here is cached by applyLinkActions
        // instead.
        String permDataStr = AbiCacheManager.getInstance().getPermissions(context, account);
        if (TextUtils.isEmpty(permDataStr)) {
            Json callJson = new Json("{}");
            callJson.putString("account_name",account);
            ChainApi.getAccountInfo(context, callJson.toString()).subscribe(new Consumer<Json>() {
                @Override
                public void accept(Json json) throws Exception {
                    String permData = json.getArray("permissions", "[]").toString();
                    checkLinkActions(context, account, perm, permData, actions, ssdkListener);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ssdkListener.onError(errorJson("get perm info error").toString());
                }
            });
        } else {
            checkLinkActions(context, account, perm, permDataStr, actions, ssdkListener);
        }
    }

    /**
     * context 上下文
     * account 账号
     * perm 检查权限
     * permData 权限数据
     * actions 请求参数
     * ssdkListener  回调
     * 检查权限是否关联了请求的action
     */
    public static void checkLinkActions(final Context context, String account, final String perm, String permData, List<LinkAction> actions, final TPListener ssdkListener) {
        applyLinkActions(context, account, perm, permData, actions, ssdkListener);
    }

    /**
     * 权限存在时的授权处理
     */
    private static void authWithExistingPerm(final Context context, final AccountData accountData, final TPListener authListener) {

        // When the permission holds the stored key and is linked to all requested actions, the
        // request is signed locally instead of going to the wallet. Otherwise it falls back to
        // authWithWallet.
        if (!isInitSdk) {
            log("permExistedWhileAuth sdk not init ");
            authListener.onError(errorJson("sdk not init").toString());
            return;
        }

        // Set before the link check, so the wallet fallback forwards permExisted true.
        accountData.setPermExisted(true);

        checkPermLinkAction(context, accountData.getAccount(), accountData.getPerm(), accountData.getActions(), new TPListener() {
            @Override
            public void onSuccess(String value) {

                logMessage("permExistedWhileAuth isPermLinkAction success " + accountData.getAccount() + " perm " + accountData.getPerm());

                final long timestamp = TimeUtil.getTimestamp();

                //拼接签名串
                String data = timestamp + accountData.getAccount() + getAuthorizePerm().getActionId() + "DrataRo";

                final Json signJson = new Json("{}");
                signJson.putInt("blockChainId", AppPluginManager.getInstance().getBlockChainId(context));
                signJson.putString("data", data);
                signJson.putBoolean("isHash", false);

                String seed = AppPluginManager.getInstance().getSeed();

                // A null seed fails with the request Json and result 0, without signing.
                if (seed == null) {
                    logMessage("permExistedWhileAuth isPermLinkAction success seed error  ");
                    Json json = new Json(getAuthorizePerm());
                    json.putInt("result", 0);
                    authListener.onError(json.toString());
                    return;
                }
                logMessage("permExistedWhileAuth isPermLinkAction success seed " + seed);
                if (!TextUtils.isEmpty(seed)) {
                    // The decrypted key replaces the encrypted one on this in-memory record, which
                    // is the one passed in; nothing is saved here.
                    String pk = CryptoUtil.decrypt(context, accountData.getPk(), seed);
                    accountData.setPk(pk);
                }

                signJson.putString("privateKey", accountData.getPk());

                JSBrige.getInstance().callJS("arbitrarySignature", signJson, new JsCallback() {
                    @Override
                    public void onResult(int ret, Json response) {

                        // The reply starts from the whole shared request Json. On success it adds
                        // the signature, wallet, timestamp, public key and perm with result 1; on
                        // failure it sets result 0.
                        Json data = new Json(getAuthorizePerm());

                        logMessage("permExistedWhileAuth isPermLinkAction success authData " + data.toString() +" signature result" + response);

                        if (ret == 0) {

                            data.putString("sign", response.getString("signature", ""));
                            data.putString("wallet", getAuthorizePerm().getAccount());
                            data.putString("ref", "DrataRo");
                            data.putLong("timestamp", timestamp);
                            data.putString("publickey", getAuthorizePerm().getPublicKey());
                            data.putString("permissions", getAuthorizePerm().getPerm());
                            data.putInt("result", 1);
                            authListener.onSuccess(data.toString());
                        } else {
                            data.putInt("result", 0);
                            authListener.onError(data.toString());
                        }
                    }
                });

            }

            @Override
            public void onError(String error) {
                logMessage("permExistedWhileAuth isPermLinkAction fail ");
                // Any link failure, including active/owner and fetch errors, goes on to the wallet
                // flow.
                authWithWallet(context, accountData, authListener);
            }

            @Override
            public void onCancel(String value) {

            }
        });

    }


    /**
     * 生成秘钥对
     */
    private static void authWithNewPerm(final Context context, final AccountData accountData, final TPListener authListener) {

        // The account lacks a usable permission, so a fresh key pair is generated and stored on
        // the record, and the request continues with authWithWallet. The record is saved only
        // after the wallet replies successfully.
        log("permNotExistedWhileAuth");
        accountData.setPermExisted(false);
        generateKey(context, new JsCallback() {
            @Override
            public void onResult(int ret, final Json response) {
                logMessage("permNotExistedWhileAuth generate key " + response.toString());
                if (ret != 0) {
                    authListener.onError(response.toString());
                    return;
                }
                accountData.setKey(response.getString("publicKey"));
                accountData.setPk(response.getString("privateKey"));
                authWithWallet(context, accountData, authListener);
            }
        });

    }

    /**
     * 日志输出，当前为空实现
     */
    private static void log(String message) {
    }


}
