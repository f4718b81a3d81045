package com.drataro.opensdk.innerwallet.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of an account's "permissions" as the chain's get_account returns it.
 */
public class Permission {
    @SerializedName("perm_name")
    private String permName;
    @SerializedName("required_auth")
    private RequiredAuth requiredAuth = new RequiredAuth();
    @SerializedName("linked_actions")
    private List<LinkAction> linkActions = new ArrayList<>();

    public String getPermName() {
        return permName;
    }

    public RequiredAuth getRequiredAuth() {
        return requiredAuth;
    }

    public List<LinkAction> getLinkActions() {
        return linkActions;
    }

    public static class RequiredAuth {
        private List<Key> keys = new ArrayList<>();

        public List<Key> getKeys() {
            return keys;
        }
    }

    public static class Key {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
