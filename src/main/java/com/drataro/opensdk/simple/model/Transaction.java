package com.drataro.opensdk.simple.model;

import com.drataro.opensdk.innerwallet.model.LinkAction;

import java.util.ArrayList;
import java.util.List;

/**
 * A push-transaction request. actions is the JSON array of the transaction's actions; perm and
 * linkActions are filled in by TPManager before the transaction is signed or sent to the wallet.
 */
public class Transaction {
    private String action = "pushTransaction";
    private String actionId;
    private String actions;
    private String perm;
    private List<LinkAction> linkActions = new ArrayList<>();

    public String getAction() {
        return action;
    }

    public String getActionId() {
        return actionId;
    }

    public String getActions() {
        return actions;
    }

    public String getPerm() {
        return perm;
    }

    public void setPerm(String perm) {
        this.perm = perm;
    }

    public List<LinkAction> getLinkActions() {
        return linkActions;
    }

    public void setLinkActions(List<LinkAction> linkActions) {
        this.linkActions = linkActions;
    }
}
