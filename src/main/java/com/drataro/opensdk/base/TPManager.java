package com.drataro.opensdk.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.drataro.opensdk.manager.AbiCacheManager;
import com.drataro.opensdk.manager.AppPluginManager;
import com.drataro.opensdk.innerwallet.model.AccountData;
import com.drataro.opensdk.innerwallet.model.AuthorizePerm;
import com.drataro.opensdk.innerwallet.model.LinkAction;
import com.drataro.opensdk.net.custom.Json;
import com.drataro.opensdk.simple.model.Authorize;
import com.drataro.opensdk.simple.model.Signature;
import com.drataro.opensdk.simple.model.Transaction;
import com.drataro.opensdk.simple.model.Transfer;
import com.drataro.opensdk.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK entry point; every call is passed on to WalletFacade, AuthClient or the plugin and ABI cache
 * managers.
 */
public class TPManager {
    private static TPManager instance;
    private TPManager() {
    }

    /**
     * Lazily created single instance; the class keeps no state of its own.
     */
    public static TPManager getInstance() {
        if (instance == null) {
            synchronized (TPManager.class) {
                if (instance == null) {
                    instance = new TPManager();
                }
            }
        }
        return instance;
    }

    public void initSDK(Context context) {
        WalletFacade.initSdk(context);
    }

    /**
     * Set blockchain network
     *
     * @param netType Network type
     */
    public void setBlockChain(Context context, NetTypeEnum netType, String chainId) {
        WalletFacade.setNetConfig(context, netType, chainId);
    }

    /**
     * Set the app plugin api node
     *
     * @param apiNode api_node ,eg:http://example.com
     */
    public void setAppPluginNode(Context context, String apiNode) {
        AppPluginManager.getInstance().setPluginNode(context, apiNode);
    }

    /**
     * Check whether the contract account has the permission
     *
     * @param contractAccount    Contract account to check
     * @param permission         Permission to check
     * @param tpListener Check result callback
     */
    public void isPermExisted(Context context, String contractAccount, String permission, TPListener tpListener) {
        WalletFacade.isPermExist(context, contractAccount, permission, tpListener);
    }


    /**
     * Modify wallet seed
     */
    public void modifySeed(Context context, String oldSeed, String newSeed) {
        WalletFacade.updateSeed(context, oldSeed, newSeed);
    }


    /**
     * Get wallet account information
     *
     * @return A list of all accounts created.
     */
    public List<String> getAccounts(Context context) {
        return WalletFacade.getAccounts(context);
    }

    /**
     * Set the wallet seed(Mnemonic)
     *
     * @return Return whether the setting was successful
     */
    public boolean setSeed(Context context, String newSeed) {
        return WalletFacade.setSeed(context, newSeed);
    }

    public void auth(Context context, AuthorizePerm authorizePerm,TPListener tpListener) {
        WalletFacade.authorizePerm(context, authorizePerm, tpListener);
    }

    public void clearAuth(Context context, String account) {
        WalletFacade.clearAuth(context, account);
    }

    /**
     * Every request to the wallet goes to AuthClient as a JSON string; tpListener may be null.
     */
    private void dispatch(Context context,String json,TPListener tpListener) {
        AuthClient.getInstance().request(context,json,tpListener);
    }

    /**
     * Asks the wallet to authorize the app.
     *
     * @param context   context
     * @param authorize authorize request
     * @param tpListener result callback, may be null
     */
    public void authorize(Context context, Authorize authorize,TPListener tpListener) {
        dispatch(context,new Gson().toJson(authorize),tpListener);
    }

    /**
     * Asks the wallet to authorize the app.
     *
     * @param context   context
     * @param authorize authorize request
     */
    public void authorize(Context context, Authorize authorize) {
        authorize(context,authorize,null);
    }

    /**
     * Asks the wallet to make a transfer.
     *
     * @param context  context
     * @param transfer transfer request
     * @param tpListener result callback, may be null
     */
    public void transfer(Context context, Transfer transfer,TPListener tpListener) {
        dispatch(context,new Gson().toJson(transfer),tpListener);
    }

    /**
     * Asks the wallet to make a transfer.
     *
     * @param context  context
     * @param transfer transfer request
     */
    public void transfer(Context context, Transfer transfer) {
        transfer(context,transfer,null);
    }

    /**
     * Asks the wallet to sign.
     *
     * @param context   context
     * @param signature signature request
     * @param tpListener result callback, may be null
     */
    public void signature(Context context, Signature signature,TPListener tpListener) {
        dispatch(context,new Gson().toJson(signature),tpListener);
    }

    /**
     * Asks the wallet to sign.
     *
     * @param context   context
     * @param signature signature request
     */
    public void signature(Context context, Signature signature) {
        signature(context,signature,null);
    }

    /**
     * Checks whether the permission of the account is linked to the given actions.
     */
    public void isPermLinkAction(Context context, String account, String perm, List<LinkAction> linkActions, TPListener tpListener) {
        WalletFacade.checkPermLinkAction(context, account, perm, linkActions, tpListener);
    }

    /**
     * Checks whether the permission of the transaction's actor is linked to the transaction's actions.
     *
     * @param tpListener  This can be called back to confirm that the link is successful.
     */
    public void isPermLinkAction(Context context, Transaction transaction, TPListener tpListener) {
        // Actor and permission come only from the first authorization of the first action.
        // getTxPerm also overwrites the transaction's perm with the stored account's perm, or ""
        // when that account is not stored.
        String account = getTxActor(transaction);
        String perm = getTxPerm(context, transaction);
        // getTxActions also stores the collected actions on the transaction as its link actions.
        List<LinkAction> actions = getTxActions(transaction);
        WalletFacade.checkPermLinkAction(context, account, perm, actions, tpListener);
    }


    /**
     * Push the transaction.
     *
     * @param context
     * @param transaction
     */
    public void pushTransaction(Context context, Transaction transaction) {
        pushTransaction(context,transaction,null);
    }

    /**
     * Push the transaction. It is signed with the stored account when its permission matches
     * and all actions are linked, otherwise it is handed to the wallet.
     *
     * @param tpListener  callback
     */
    public void pushTransaction(Context context, Transaction transaction, TPListener tpListener) {
        // With no actions the length is 0 and the "{}" and "[]" defaults apply, so firstActor
        // becomes "" instead of failing.
        Json actions = new Json(transaction.getActions());
        int actionCount = actions.getLength();
        Json firstAction = actions.getObject(0, "{}");
        Json authorizations = firstAction.getArray("authorization", "[]");
        Json firstAuth = authorizations.getObject(0, "{}");
        String firstActor = firstAuth.getString("actor", "");
        // Null when no stored account matches the actor; the transaction is then sent to the
        // wallet instead of being signed here.
        AccountData accountData = WalletFacade.findAccount(context, firstActor);

        // all actions must use the same permission
        String permission = "";
        for (int i = 0; i < actionCount; i++) {
            Json op = actions.getObject(i, "{}");
            Json authArray = op.getArray("authorization", "[]");
            Json authObj = authArray.getObject(0, "{}");
            // Only the first authorization of each action is compared. Leading actions with an
            // empty permission are passed over until one sets the reference; after that, an empty
            // permission counts as a mismatch.
            if (TextUtils.isEmpty(permission)) {
                permission = authObj.getString("permission");
            } else {
                if (!TextUtils.equals(permission, authObj.getString("permission"))) {
                    // On a mismatch the callback gets an error JSON and nothing is pushed.
                    if (tpListener != null) {
                        tpListener.onError(WalletFacade.errorJson("permission error").toString());
                    }
                    return;
                }
            }

        }
        // An empty link list counts as linked.
        boolean hasLink = true;
        for (LinkAction linkAction : transaction.getLinkActions()) {
            if (!linkAction.isLink()) {
                hasLink = false;
            }
        }
        DebugLog.print("TPManager", "pushTransaction transaction" + new Json(transaction).toString());
        if (accountData == null) {
            // No stored account backs the permission, so it is cleared before the wallet receives
            // the transaction.
            transaction.setPerm("");
            DebugLog.print("TPManager", "pushTransaction accountData null");
            pullWalletToPushTransaction(context, firstActor, transaction, tpListener);
        } else {
            // Signs locally only when the stored perm equals the shared permission and every link
            // action is linked. Otherwise the permission is first checked against the account.
            if (TextUtils.equals(accountData.getPerm(), permission) && hasLink) {
                WalletFacade.pushTx(context, transaction, accountData, tpListener);
            } else {
                checkPermAndPush(context, accountData.getAccount(), transaction, tpListener);
        }
        }
    }

    // Clears the transaction's permission when the account lacks it, then hands the transaction to the wallet.
    private void checkPermAndPush(Context context, String account, Transaction transaction, TPListener tpListener) {
        WalletFacade.checkPermAddToAccount(context, account, transaction.getPerm(), new TPListener() {
            @Override
            public void onSuccess(String result) {
                 pullWalletToPushTransaction(context, account, transaction, tpListener);
            }

            // A cancelled permission check ends the flow, and tpListener receives the cancel.
            @Override
            public void onCancel(String result) {
                if (tpListener != null) {
                    tpListener.onCancel(result);
                }
            }

            @Override
            public void onError(String error) {
                // The account lacks the permission, so the wallet gets the transaction without a
                // perm.
                transaction.setPerm("");
                pullWalletToPushTransaction(context, account, transaction, tpListener);
            }
        });
    }

    private void pullWalletToPushTransaction(Context context, String account, Transaction transaction, TPListener tpListener) {
        // The actions field is replaced with a Json built from getActions(), so the wallet gets
        // the same action structure that pushTransaction parsed.
        Json transactionJson = new Json(transaction);
        transactionJson.put("actions", new Json(transaction.getActions()));
        DebugLog.print("TPManager", "pullWalletToPushTransaction  " + new Json(transaction));
        dispatch(context, transactionJson.toString(), new TPListener() {
            @Override
            public void onSuccess(String result) {
                // The actor's cached ABI is dropped after success or error, but not after a
                // cancel.
                AbiCacheManager.getInstance().clearCache(context, account);
                if (tpListener != null) {
                    tpListener.onSuccess(result);
                }
            }

            @Override
            public void onCancel(String result) {
                if (tpListener != null) {
                    tpListener.onCancel(result);
                }

            }

            @Override
            public void onError(String error) {
                AbiCacheManager.getInstance().clearCache(context, account);
                if (tpListener != null) {
                    tpListener.onError(error);
                }
            }
        });
    }


    /**
     * Collects the contract and action names of the transaction and stores them on it.
     *
     * @return the collected actions
     */
    public List<LinkAction> getTxActions(Transaction transaction) {
        // Actions without a contract or a name are left out, so the list can be shorter than the
        // action count. The list replaces any earlier link actions on the transaction.
        Json actions = new Json(transaction.getActions());
        int count = actions.getLength();
        List<LinkAction> linkActions = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Json op = actions.getObject(i, "{}");
            LinkAction action = new LinkAction();
            action.setAction(op.getString("name"));
            action.setContract(op.getString("account"));
            if (!TextUtils.isEmpty(action.getContract())
                    && !TextUtils.isEmpty(action.getAction())) {
                linkActions.add(action);
            }
        }
        transaction.setLinkActions(linkActions);
        return linkActions;
    }

    /**
     * Returns "" when there is no action or no authorization.
     */
    public String getTxActor(Transaction transaction) {
        Json actions = new Json(transaction.getActions());
        Json firstAction = actions.getObject(0, "{}");
        Json authorizations = firstAction.getArray("authorization", "[]");
        Json firstAuth = authorizations.getObject(0, "{}");
        return firstAuth.getString("actor", "");
    }

    /**
     * Side effect: sets the transaction's perm. Returns the stored account's perm, or "" when
     * there is none, not the permission written in the action.
     */
    public String getTxPerm(Context context, Transaction transaction) {
        Json actions = new Json(transaction.getActions());
        Json firstAction = actions.getObject(0, "{}");
        Json authorizations = firstAction.getArray("authorization", "[]");
        Json firstAuth = authorizations.getObject(0, "{}");
        String perm = firstAuth.getString("permission");
        String actor = firstAuth.getString("actor", "");
        AccountData accountData = WalletFacade.findAccount(context, actor);
        if (accountData == null) {
            transaction.setPerm("");
        } else {
            transaction.setPerm(accountData.getPerm());
        }
        return transaction.getPerm();
    }

}
