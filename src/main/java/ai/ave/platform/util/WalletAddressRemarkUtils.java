/*
 * Keeps an in-memory list of remark names for wallet addresses in the shared
 * AveCacheData.subWallets field. addRemark upserts entries and fetchRemark looks them up.
 * requestAllRemarks empties the list and then asynchronously replaces it with the server's list
 * for the current wallet.
 */
package ai.ave.platform.util;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.WalletAddressRemarkInfo;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public class WalletAddressRemarkUtils {
    /**
     * 用户同步（新增）备注名.
     *
     * @param address 钱包地址
     * @param user_address 用户地址
     * @param user_chain 用户链
     * @param remark 备注名字
     */
    public static void addRemark(String address, String user_address, String user_chain, String remark) {
        // Lazily creates the shared list so the loop and add below have something to work on.
        if (AveCacheData.subWallets == null) {
            AveCacheData.subWallets = new ArrayList<>();
        }
        // Matching is on user_address only: the first matching entry gets the new remark and the
        // other arguments are ignored. Address, chain and remark are stored only when a new entry
        // is created.
        for (WalletAddressRemarkInfo subWallet : AveCacheData.subWallets) {
            // 用户地址一样，换一个备注名字
            if (subWallet.user_address.equals(user_address)) {
                subWallet.remark = remark;
                return;
            }
        }

        WalletAddressRemarkInfo walletAddressRemarkInfo = new WalletAddressRemarkInfo();
        walletAddressRemarkInfo.address = address;
        walletAddressRemarkInfo.user_address = user_address;
        walletAddressRemarkInfo.user_chain = user_chain;
        walletAddressRemarkInfo.remark = remark;

        AveCacheData.subWallets.add(walletAddressRemarkInfo);
    }

    /**
     * 获取用户地址的备注名.
     *
     * @param userAddress 用户地址
     * @param defaultValue 默认值
     * @return 备注名
     */
    public static String fetchRemark(String userAddress, String defaultValue) {
        // Null or empty defaults become "", so a caller that finds no match never receives null
        // from the default path.
        if (TextUtils.isEmpty(defaultValue)) {
            defaultValue = "";
        }

        if (AveCacheData.subWallets == null || AveCacheData.subWallets.isEmpty()) {
            return defaultValue;
        }

        // A linear scan returns the remark of the first entry whose user_address equals the
        // argument.
        for (WalletAddressRemarkInfo subWallet : AveCacheData.subWallets) {
            if (subWallet.user_address.equals(userAddress)) {
                return subWallet.remark;
            }
        }
        return defaultValue;
    }

    public static void requestAllRemarks(Context context) {
        // Clearing first means lookups fall back to defaults while the request is in flight. If no
        // wallet address is set or the request fails, the list stays empty.
        AveCacheData.subWallets.clear();

        String currentAddress = AveAppUtils.getWalletAddress(context);
        if (TextUtils.isEmpty(currentAddress)) {
            return;
        }

        String url = String.format("/v2api/fav_remarks/v1/remarks?address=%s", currentAddress);
        OkHttpClientManager.getInstance().requestByGet(context, url, new HttpResponseCallback<ArrayList<WalletAddressRemarkInfo>>() {
            @Override
            public void onSuccess(ArrayList<WalletAddressRemarkInfo> data) {
                // On success the list object is replaced by the response, not merged into the
                // cleared one.
                AveCacheData.subWallets = data;
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }
}
