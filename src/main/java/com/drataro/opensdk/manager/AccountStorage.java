package com.drataro.opensdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.drataro.opensdk.base.NetTypeEnum;
import com.drataro.opensdk.innerwallet.model.AccountData;
import com.drataro.opensdk.utils.SharedPrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored accounts, one per account name and network, kept as a JSON list in the SDK's
 * preferences.
 */
public class AccountStorage {
    private static final String KEY_ACCOUNTS = "accounts";

    private final Context context;

    public AccountStorage(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public List<AccountData> getAll(Context context) {
        String json = (String) SharedPrefs.get(context, KEY_ACCOUNTS, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<AccountData>>() {
        }.getType());
    }

    public AccountData find(Context context, String account, NetTypeEnum netType) {
        for (AccountData accountData : getAll(context)) {
            if (TextUtils.equals(accountData.getAccount(), account) && accountData.getNetType() == netType) {
                return accountData;
            }
        }
        return null;
    }

    /** Adds the account, replacing a stored one of the same name and network. */
    public void save(Context context, AccountData accountData) {
        List<AccountData> accounts = getAll(context);
        accounts.removeIf(item -> TextUtils.equals(item.getAccount(), accountData.getAccount()) && item.getNetType() == accountData.getNetType());
        accounts.add(accountData);
        SharedPrefs.put(context, KEY_ACCOUNTS, new Gson().toJson(accounts));
    }

    public void update(Context context, AccountData accountData) {
        save(context, accountData);
    }

    public void remove(String account, NetTypeEnum netType) {
        List<AccountData> accounts = getAll(context);
        accounts.removeIf(item -> TextUtils.equals(item.getAccount(), account) && item.getNetType() == netType);
        SharedPrefs.put(context, KEY_ACCOUNTS, new Gson().toJson(accounts));
    }
}
