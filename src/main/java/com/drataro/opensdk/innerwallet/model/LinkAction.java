package com.drataro.opensdk.innerwallet.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A contract action a permission is linked to. Two link actions are equal when contract and
 * action match; link says whether the permission was found linked to it.
 */
public class LinkAction {
    @SerializedName(value = "contract", alternate = {"account"})
    private String contract;
    private String action;
    private boolean link;

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isLink() {
        return link;
    }

    public void setLink(boolean link) {
        this.link = link;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LinkAction)) {
            return false;
        }
        LinkAction other = (LinkAction) o;
        return Objects.equals(contract, other.contract) && Objects.equals(action, other.action);
    }

    @Override
    public int hashCode() {
        return Objects.hash(contract, action);
    }
}
