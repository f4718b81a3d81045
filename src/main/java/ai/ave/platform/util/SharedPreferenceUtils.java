/*
 * Wraps one SharedPreferences file named avedex behind a lazily created singleton. It offers typed
 * get and save helpers, plus JSON-backed lists for wallets, floating coin entries, search history,
 * the last selected wallet group and a splash banner. The static preferences and editor are set by
 * the first getInstance call and shared by every method, so getInstance must run before any
 * instance method. Each write calls apply(), which commits asynchronously. Lists are stored as
 * JSON strings, using fastjson for most keys and Gson for search history.
 */
package ai.ave.platform.util;

import ai.ave.platform.model.BannerInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.WalletGroupInfo;
import ai.ave.platform.model.WalletInfo;
import ai.ave.platform.ui.search.model.SearchHistory;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class SharedPreferenceUtils {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    public static SharedPreferenceUtils instance;

    /**
     * Used only for the search history list; other lists go through fastjson.
     */
    public Gson gson = new Gson();

    /**
     * Only the first call's Context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static SharedPreferenceUtils getInstance(Context context) {
        if (instance == null) {
            preferences = context.getSharedPreferences("avedex", Context.MODE_PRIVATE);
            editor = preferences.edit();
            instance = new SharedPreferenceUtils();
        }
        return instance;
    }
    public void addSearchHistoryItem(SearchHistory item) {
        if (item == null) {
            return; // 如果新项为null，则不处理
        }

        // The list read here is already deduplicated by symbol, so a repeated symbol is saved
        // twice until the next read keeps only the new, first copy. With 12 stored items and a
        // repeat, 13 are trimmed to 12 and the next read returns 11.
        List<SearchHistory> list = getSearchHistoryArray();
        list.add(0, item); // 将新项添加到列表的开始位置
        // 使用Java 8 stream API限制列表大小为12
        var limitedList = list.stream()
                .limit(12)
                .collect(Collectors.toList());
        String jsonString = gson.toJson(limitedList); // 将列表转换为JSON字符串
        saveString("search_history_with_icon", jsonString); // 保存到SharedPreferences
    }


    public void clearSearchHistoryArray(){
        // Stores an empty string instead of removing the key; getSearchHistoryArray treats empty
        // as no history.
        saveString("search_history_with_icon",  "");
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void deleteAllData() {
        // Clears every key in the avedex file, not only wallet data.
        editor.clear();
        editor.apply();
    }

    public void deleteAllWallets() {
        remove("wallet_info_list");
    }

    public boolean deleteWalletInfo(WalletInfo data) {
        // Matches by address alone, so entries with that address on every chain are removed,
        // unlike saveWalletInfo, which compares chain and address. Always returns true.
        ArrayList<WalletInfo> walletList = getWalletList();
        for (Iterator<WalletInfo> iterator = walletList.iterator(); iterator.hasNext(); ) {
            WalletInfo walletInfo = iterator.next();
            if (walletInfo.address.equals(data.address)) {
                iterator.remove();
            }
        }
        saveString("wallet_info_list", JSON.toJSONString(walletList));
        return true;
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }


    /**
     * 按照key读取上次保存的float数据
     */
    public float getFloat(String key) {
        return preferences.getFloat(key, 0f);
    }


    public ArrayList<CoinInfo> getFloatCoinList() {
        ArrayList<CoinInfo> coinInfos = new ArrayList<>();
        // A missing or empty value yields an empty list.
        String stringJson = getString("coin_float_list");
        if (!TextUtils.isEmpty(stringJson)) {
            coinInfos.addAll(JSON.parseArray(stringJson, CoinInfo.class));
        }
        return coinInfos;
    }

    /**
     * 按照key读取上次保存的int数据
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public WalletGroupInfo getLastSelectedWalletGroupInfo() {
        // Returns null when nothing was saved.
        String stringJson = getString("key_last_selected_wallet_group_info");
        if (TextUtils.isEmpty(stringJson)) {
            return null;
        } else {
            return JSON.parseObject(stringJson, WalletGroupInfo.class);
        }
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }


    public List<SearchHistory> getSearchHistoryArray() {
        String jsonString = getString("search_history_with_icon");
        if (TextUtils.isEmpty(jsonString)) {
            return new ArrayList<SearchHistory>();
        }

        // 使用TypeToken解析JSON数组字符串到List<SearchHistory>对象
        Type type = new TypeToken<ArrayList<SearchHistory>>(){}.getType();
        List<SearchHistory> list = gson.fromJson(jsonString, type);

        if (list == null || list.isEmpty()) {
            return new ArrayList<SearchHistory>();
        }

        // 使用Set去除重复项
        Set<String> seenSymbols = new HashSet<>();
        List<SearchHistory> uniqueList = new ArrayList<>();
        for (SearchHistory item : list) {
            // A null symbol counts as the empty string, so all items without a symbol collapse
            // into the first one.
            String symbol = item.getSymbol()!=null?item.getSymbol():"";
            // The first occurrence wins, which after addSearchHistoryItem is the newest.
            if (seenSymbols.add(symbol)) { // 如果项不在集合中，则添加到集合和新列表中
                uniqueList.add(item);
            }
        }
        return uniqueList;
    }

    public BannerInfo getSplashAdvertisement() {
        String stringJson = getString("splash_advertisement_info");
        if (TextUtils.isEmpty(stringJson)) {
            return null;
        }
        return JSON.parseObject(stringJson, BannerInfo.class);
    }

    /**
     * 按照某个键读取上次保存的String
     */
    public String getString(String key) {
        // Absent keys read as the empty string, which is why the list readers test
        // TextUtils.isEmpty rather than null.
        return preferences.getString(key, "");
    }

    public String getStringOrDefault(String key, String defaultDate) {
        // defaultDate is returned only when the key is absent, not when it holds an empty string.
        return preferences.getString(key, defaultDate);
    }

    public ArrayList<WalletInfo> getWalletList() {
        String stringJson = getString("wallet_info_list");
        // Missing data gives a new empty list, so callers can add to the result directly.
        if (TextUtils.isEmpty(stringJson)) {
            return new ArrayList<>();
        }
        return (ArrayList<WalletInfo>) JSON.parseArray(stringJson, WalletInfo.class);
    }

    /**
     * 删除指定key上次保存的数据
     */
    public void remove(String key) {
        editor.remove(key);
        editor.apply();
    }

    /**
     * 将键值对以boolean类型保存在SharedPreferences中
     */
    public void saveBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    /**
     * 将键值对以float类型保存在SharedPreferences中
     */
    public void saveFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.apply();
    }

    public void saveFloatCoinList(ArrayList<CoinInfo> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        saveString("coin_float_list", JSON.toJSONString(list));
    }

    /**
     * 将键值对以int类型保存在SharedPreferences中
     */
    public void saveInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 移除沙盒里面的值
     */
    public void saveKey(String key) {
        // Same effect as remove(key).
        editor.remove(key);
        editor.apply();
    }

    /**
     * 将键值对以long类型保存在SharedPreferences中
     */
    public void saveLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    public void saveSplashAdvertisement(BannerInfo data) {
        // A null banner deletes the key, so getSplashAdvertisement returns null afterwards.
        if (data == null) {
            remove("splash_advertisement_info");
        } else {
            saveString("splash_advertisement_info", JSON.toJSONString(data));
        }
    }

    /**
     * 将键值对以String类型保存在SharedPreferences中
     */
    public void saveString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public boolean saveWalletInfo(WalletInfo data) {
        ArrayList<WalletInfo> walletList = getWalletList();
        for (WalletInfo walletInfo : walletList) {
            // A wallet counts as a duplicate only when both chain and address match. On a
            // duplicate nothing is written and false is returned; otherwise the new wallet goes to
            // the front of the list.
            if (walletInfo.chain.equals(data.chain)) {
                if (walletInfo.address.equals(data.address)) {
                    return false;
                }
            }
        }
        walletList.add(0, data);

        saveString("wallet_info_list", JSON.toJSONString(walletList));
        return true;
    }

    public void saveWalletList(ArrayList<WalletInfo> list) {
        saveString("wallet_info_list", JSON.toJSONString(list));
    }

    public void setLastSelectedWalletGroupInfo(WalletGroupInfo data) {
        saveString("key_last_selected_wallet_group_info", JSON.toJSONString(data));
    }


    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        try {
            return preferences.getLong(key, defValue);
        } catch (Exception e) {
            // If the key holds a value of another type, it is reread as an int with default 0
            // rather than defValue, so a value saved by saveInt can be read with getLong. Any
            // other stored type makes this second read throw.
            return preferences.getInt(key, 0);
        }
    }


}
