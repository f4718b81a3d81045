package com.drataro.opensdk.manager;

import android.content.Context;

import com.drataro.opensdk.utils.SharedPrefs;

/**
 * Caches per account the contract ABI and the permissions fetched from the chain.
 */
public class AbiCacheManager {
    private static AbiCacheManager instance;

    private AbiCacheManager() {
    }

    public static AbiCacheManager getInstance() {
        if (instance == null) {
            synchronized (AbiCacheManager.class) {
                if (instance == null) {
                    instance = new AbiCacheManager();
                }
            }
        }
        return instance;
    }

    public String getCache(Context context, String account) {
        return (String) SharedPrefs.get(context, "abi_" + account, "");
    }

    public void saveCache(Context context, String account, String abi) {
        SharedPrefs.put(context, "abi_" + account, abi);
    }

    public void clearCache(Context context, String account) {
        SharedPrefs.put(context, "abi_" + account, null);
    }

    public String getPermissions(Context context, String account) {
        return (String) SharedPrefs.get(context, "perm_" + account, "");
    }

    public void savePermissions(Context context, String account, String permissions) {
        SharedPrefs.put(context, "perm_" + account, permissions);
    }

    public void removePermissions(Context context, String account) {
        SharedPrefs.put(context, "perm_" + account, null);
    }
}
