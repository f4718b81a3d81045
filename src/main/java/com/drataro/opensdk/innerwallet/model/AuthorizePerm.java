package com.drataro.opensdk.innerwallet.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An authorization request: the account and permission to authorize, the actions it may sign, and
 * what the wallet needs to add the permission (public key, chain, plugin url).
 */
public class AuthorizePerm {
    private String actionId;
    private String account;
    private String perm;
    private String publicKey;
    private String blockchain;
    private String pluginUrl;
    private List<LinkAction> actions = new ArrayList<>();
    private boolean selectAll;
    private boolean permExisted;

    public String getActionId() {
        return actionId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPerm() {
        return perm;
    }

    public void setPerm(String perm) {
        this.perm = perm;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setBlockchain(String blockchain) {
        this.blockchain = blockchain;
    }

    public void setPluginUrl(String pluginUrl) {
        this.pluginUrl = pluginUrl;
    }

    public List<LinkAction> getActions() {
        return actions;
    }

    public void setActions(List<LinkAction> actions) {
        this.actions = actions;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void setPermExisted(boolean permExisted) {
        this.permExisted = permExisted;
    }
}
