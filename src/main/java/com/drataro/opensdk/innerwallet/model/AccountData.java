package com.drataro.opensdk.innerwallet.model;

import com.drataro.opensdk.base.NetTypeEnum;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * An account the SDK signs for: its name and permission, the key pair of that permission (pk is
 * the private key, encrypted with the seed when one is set) and the actions it was authorized for.
 */
public class AccountData {
    private String account;
    private String perm;
    private String pk;
    private String key;
    private List<LinkAction> actions = new ArrayList<>();
    private boolean selectAll;
    private boolean permExisted;
    private NetTypeEnum netType;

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

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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

    public boolean isPermExisted() {
        return permExisted;
    }

    public void setPermExisted(boolean permExisted) {
        this.permExisted = permExisted;
    }

    public NetTypeEnum getNetType() {
        return netType;
    }

    public void setNetType(NetTypeEnum netType) {
        this.netType = netType;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
