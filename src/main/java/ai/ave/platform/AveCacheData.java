/*
 * Keeps app-wide state in static fields, such as the global config, wallets, favourite and wallet
 * groups, monitor configs, favourite NFTs and gas markets, and offers lookups over it. The request
 * methods fetch data through OkHttpClientManager, and their success callbacks hand it to the
 * update methods, which clear the shared lists and refill them in place so that existing
 * references see the new contents. The wallet helpers treat a wallet with an empty
 * parent_wallet_address as a root and match children to it by address, ignoring case.
 * containConfigInfo starts a config request whenever globalConfig is null and returns false until
 * the field is assigned.
 */
package ai.ave.platform;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.AveGlobalConfigInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.model.GroupInfo;
import ai.ave.platform.model.WalletAddressRemarkInfo;
import ai.ave.platform.model.WalletGasInfo;
import ai.ave.platform.model.WalletGroupInfo;
import ai.ave.platform.ui.follow.bean.WalletMonitorConfigInfo;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.BalanceTokenInfo;
import ai.ave.platform.ui.wallet.StorageChainInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveHttpUtils;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Every member is static, so this state is process-wide, and none of the methods synchronize
 * access to the lists or flags.
 */
public class AveCacheData {
    // 全局配置
    public static AveGlobalConfigInfo globalConfig;

    public static ArrayList<AveWalletInfo> walletList = new ArrayList<>();

    // Balance tokens the user added or removed, for the current wallet and chain
    public static List<BalanceTokenInfo> pendingWallets = new ArrayList<>();

    // NFT分组信息
    public static ArrayList<GroupInfo> nftGroups = new ArrayList<>();

    // Token分组信息
    public static ArrayList<GroupInfo> tokenGroups = new ArrayList<>();

    // 钱包分组信息
    public static ArrayList<WalletGroupInfo> walletGroups = new ArrayList<>();

    // 钱包监控配置
    public static ArrayList<WalletMonitorConfigInfo> walletMonitorConfigs = new ArrayList<>();

    // 收藏NFT列表
    public static ArrayList<CoinInfo> favouriteNfts = new ArrayList<>();

    // Custom chains stored in STORAGE_CHAIN_INFO
    public static List<StorageChainInfo> parentWallets = new ArrayList<>();
    // Remark names of other users' addresses (WalletAddressRemarkUtils)
    public static List<WalletAddressRemarkInfo> subWallets = new ArrayList<>();
    public static int selectedIndex = -1;
    public static boolean favouriteGroupsLoaded = false;
    public static boolean walletGroupsLoaded = false;
    public static String lastWalletAddress = "";
    public static boolean swapSupportChecked = false;
    public static boolean monitorLoaded = false;
    public static boolean walletsLoaded = false;
    public static String currentWalletAddress = "";
    public static boolean txsFilterEnabled = true;

    public static String lastLanguageCode = "";

    // Gas market per chain as the wallet page last loaded it; price in wei
    public static HashMap<String, List<WalletGasInfo>> gasMarkets = new HashMap<>();

    /**
     * Returns true only when globalConfig is already cached. Otherwise it issues a config request
     * and returns false at once, so every call made while the config is absent sends another
     * request.
     */
    public static boolean containConfigInfo(Context context) {
        if (globalConfig == null) {
            AveHttpUtils.requestGlobalConfig(context);
            return false;
        }
        return true;
    }

    /**
     * The comparison ignores case. address must be non-null, while a null it.address simply gives
     * false.
     */
    public static boolean isSameWalletAddress(String address, AveWalletInfo it) {
        return address.equalsIgnoreCase(it.address);
    }

    /**
     * updateWalletGroup always inserts a synthesized group with id 0 at the front, so that group
     * wins over any server group with the same id. Returns null if walletGroups has not been
     * filled.
     */
    public static WalletGroupInfo getDefaultWalletGroup() {
        for (WalletGroupInfo group : walletGroups) {
            if (group.group_id == 0) {
                return group;
            }
        }
        return null;
    }

    /**
     * The highest cached gas price of the chain, in wei; 0 while no gas market of it is cached.
     */
    public static BigInteger getHighestGasPrice(String chain) {
        // Because the search starts at zero, a missing or empty market yields 0, and so do
        // negative prices.
        BigDecimal highest = BigDecimal.ZERO;
        List<WalletGasInfo> market = gasMarkets.get(chain);
        if (market != null) {
            for (WalletGasInfo gasInfo : market) {
                highest = highest.max(BigDecimal.valueOf(gasInfo.price));
            }
        }
        // A fractional maximum is rounded up to the next whole wei, so for example 1200000000.4
        // becomes 1200000001.
        return highest.setScale(0, RoundingMode.CEILING).toBigInteger();
    }

    /**
     * The highest cached gas price of the chain in gwei, rounded up.
     */
    public static BigInteger getHighestGasPriceEth(String chain) {
        // Divides the wei maximum by 10^9 and rounds up. For example, 1200000001 wei becomes 2
        // gwei, 1 wei becomes 1 gwei and 0 stays 0.
        return new BigDecimal(getHighestGasPrice(chain)).divide(BigDecimal.TEN.pow(9), 0, RoundingMode.CEILING).toBigInteger();
    }

    /**
     * Unlike the wallet helpers, this matches the address case-sensitively. It returns the first
     * config found, and null for an empty address or no match.
     */
    public static WalletMonitorConfigInfo getMonitorInfoByAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return null;
        }

        for (WalletMonitorConfigInfo item : walletMonitorConfigs) {
            if (item.address.equals(address)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Follows parent_wallet_address links upward until it reaches a root, then returns the root's
     * position in list. For example, if C's parent is B and B's parent is A, a lookup of C returns
     * A's index. The result is -1 if any address on the chain is absent from list.
     */
    public static int getParentIndex(List<AveWalletInfo> list, String addr) {
        if (list == null || TextUtils.isEmpty(addr)) {
            return -1;
        }

        Optional<AveWalletInfo> findResult = list
                .stream()
                .filter(it -> isSameWalletAddress(addr, it))
                .findFirst();

        if (findResult == null || !findResult.isPresent() || findResult.get() == null) {
            return -1;
        }

        AveWalletInfo walletInfo = findResult.get();

        // A wallet without a parent is the root itself, so its own position is the answer.
        if (TextUtils.isEmpty(walletInfo.parent_wallet_address)) {
            return list.indexOf(walletInfo);
        }
        return getParentIndex(list, walletInfo.parent_wallet_address);
    }

    /**
     * Returns a new list of root wallets sorted ascending by getAddress_index, and leaves the
     * input list as it was.
     */
    public static List<AveWalletInfo> getParentWalletList(List<AveWalletInfo> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        return list
                .stream()
                .filter(it -> isRootWallet(it))
                .sorted(Comparator.comparing(AveWalletInfo::getAddress_index))
                .collect(Collectors.toList());
    }

    /**
     * Uses the same root test and ordering as getParentWalletList, but also drops any wallet that
     * WalletConfig.isBotWallet flags.
     */
    public static List<AveWalletInfo> getParentWalletListWithoutBotWallet(List<AveWalletInfo> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        return list
                .stream()
                .filter(it ->
                    isTopLevelWallet(it)
                )
                .filter(it ->
                    isNotBotWallet(it)
                )
                .sorted(Comparator.comparing(AveWalletInfo::getAddress_index))
                .collect(Collectors.toList());
    }

    /**
     * Keys each root's address, as stored, to its direct children in input order. A root without
     * children maps to an empty list. Grandchildren appear under no key, because their parents are
     * not roots.
     */
    public static Map<String, List<AveWalletInfo>> getSubWalletMap(List<AveWalletInfo> list) {
        Map<String, List<AveWalletInfo>> map = new HashMap<>();
        if (list == null) {
            return map;
        }

        List<AveWalletInfo> rootWallets = getParentWalletList(list);

        for (AveWalletInfo root : rootWallets) {
            List<AveWalletInfo> childWallets = list
                    .stream()
                    .filter(it -> isChildWallet(root, it))
                    .collect(Collectors.toList());

            map.put(root.address, childWallets);
        }

        return map;
    }

    /**
     * Reads stored filter settings through AveDexApplication.instance, so no Context is needed,
     * but the application instance must already be set.
     */
    public static boolean getTxsHighlightChecked() {
        return SharedPreferenceUtils.getInstance(AveDexApplication.instance)
                .getBoolean("filter_txs_high_check");
    }

    /**
     * Falls back to 0.0 when no highlight threshold has been stored.
     */
    public static float getTxsHighlightTransaction() {
        return SharedPreferenceUtils.getInstance(AveDexApplication.instance)
                .getFloat("filter_txs_high_transaction", 0.0F);
    }

    /**
     * No default is passed here, so the wrapper's own default applies when nothing is stored.
     */
    public static float getTxsSmallTransaction() {
        return SharedPreferenceUtils.getInstance(AveDexApplication.instance)
                .getFloat("filter_txs_small_transaction");
    }

    /**
     * Returns the first wallet whose address equals addr, ignoring case. It returns null for a
     * null list, an empty addr or no match.
     */
    public static AveWalletInfo getWalletByAddress(List<AveWalletInfo> list, String addr) {
        if (list == null || TextUtils.isEmpty(addr)) {
            return null;
        }

        Optional<AveWalletInfo> findResult = list
                .stream()
                .filter(it -> isWalletAddressMatch(addr, it))
                .findFirst();

        if (findResult == null || !findResult.isPresent() || findResult.get() == null) {
            return null;
        }

        return findResult.get();
    }

    /**
     * Maps the wallet's address to the chains of the list that share the vm type of the wallet's
     * chain (found by net name or name) and that wallets support.
     */
    public static HashMap<String, List<CustomChainInfo>> getWalletSupportChainList(List<CustomChainInfo> chains, AveWalletInfo walletInfo) {
        // The vm type comes from the first chain whose net_name or name equals the wallet's
        // chainType. If no chain matches, vmType stays empty, and then only chains whose vm_type
        // is also empty can pass the filter below.
        String vmType = "";
        for (CustomChainInfo chain : chains) {
            if (TextUtils.equals(chain.net_name, walletInfo.chainType) || TextUtils.equals(chain.name, walletInfo.chainType)) {
                vmType = chain.vm_type;
                break;
            }
        }
        List<CustomChainInfo> supported = new ArrayList<>();
        for (CustomChainInfo chain : chains) {
            // A chain is kept only if it shares the vm type and is either an EVM config chain or a
            // non-EVM chain that WalletConfig supports.
            if (TextUtils.equals(chain.vm_type, vmType)
                    && (AveAppUtils.isEvmConfigChain(chain.net_name) || WalletConfig.isSupportNonEvmChain(chain.net_name))) {
                supported.add(chain);
            }
        }
        // The result always has exactly one key, the wallet's address, even when the supported
        // list is empty.
        HashMap<String, List<CustomChainInfo>> map = new HashMap<>();
        map.put(walletInfo.address, supported);
        return map;
    }

    /**
     * Each group is compared with groupId parsed as an int, so a non-numeric id throws
     * NumberFormatException. For example, "0" gives the default group's name after
     * updateWalletGroup. An empty id or no match returns "".
     */
    public static String getWalletGroupNameById(String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            for (WalletGroupInfo groupInfo : walletGroups) {
                if (groupInfo.group_id == Integer.parseInt(groupId)) {
                    return groupInfo.name;
                }
            }
        }
        return "";
    }

    public static boolean isRootWallet(AveWalletInfo wallet) {
        return TextUtils.isEmpty(wallet.parent_wallet_address);
    }

    /**
     * Applies the same test as isRootWallet. getParentWalletListWithoutBotWallet uses this one.
     */
    public static boolean isTopLevelWallet(AveWalletInfo it) {
        return TextUtils.isEmpty(it.parent_wallet_address);
    }

    /**
     * Returns true only when tradeFlag is 1, the config is cached, and swap_logo, swap_name and
     * swap_url are all non-empty. A missing config triggers a fetch through containConfigInfo and
     * returns false.
     */
    public static boolean isAveSwapSupported(Context context, int tradeFlag) {
        if (tradeFlag == 1) {
            if (containConfigInfo(context)) {
                return !TextUtils.isEmpty(globalConfig.swap_logo) &&
                        !TextUtils.isEmpty(globalConfig.swap_name) &&
                        !TextUtils.isEmpty(globalConfig.swap_url);
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * The match on id is exact. otherId must be non-null, and an item with a null id never
     * matches.
     */
    public static boolean isFavouriteNft(String otherId) {
        for (CoinInfo item : favouriteNfts) {
            if (otherId.equals(item.id)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNotBotWallet(AveWalletInfo it) {
        return !WalletConfig.isBotWallet(it);
    }

    /**
     * The comparison ignores case. A root is never its own child, because its
     * parent_wallet_address is empty.
     */
    public static boolean isChildWallet(AveWalletInfo root, AveWalletInfo it) {
        return root.address.equalsIgnoreCase(it.parent_wallet_address);
    }

    public static boolean isWalletAddressMatch(String addr, AveWalletInfo it) {
        return addr.equalsIgnoreCase(it.address);
    }

    /**
     * Fetches the groups for the connected wallet address. On success, the token and NFT group
     * caches are rebuilt before the optional callback runs, so the callback sees them updated. An
     * error leaves both caches as they were.
     */
    public static void requestFavouriteGroup(final Context context, final HttpResponseCallback<ArrayList<GroupInfo>> responseCallback) {
        String groupUrl = String.format("/v3/tokens/favorite/%s/groups", AveAppUtils.getWalletAddress(context));
        OkHttpClientManager.getInstance().requestByGet(context, groupUrl, new HttpResponseCallback<ArrayList<GroupInfo>>() {
            @Override
            public void onError(int code, String msg) {
                if (responseCallback != null) {
                    responseCallback.onError(code, msg);
                }
            }

            @Override
            public void onSuccess(ArrayList<GroupInfo> list) {
                updateFavouriteGroup(context, list);
                if (responseCallback != null) {
                    responseCallback.onSuccess(list);
                }
            }
        });
    }

    /**
     * On success, favouriteNfts is replaced wholesale by the server list before the optional
     * callback runs. An error leaves the cached favourites unchanged.
     */
    public static void requestFavouriteNft(Context context, HttpResponseCallback<ArrayList<CoinInfo>> responseCallback) {
        String nftFavUrl = String.format("/v1/avenfts/favorite?address=%s", AveAppUtils.getWalletAddress(context));
        OkHttpClientManager.getInstance().requestByGet(context, nftFavUrl, new HttpResponseCallback<ArrayList<CoinInfo>>() {
            @Override
            public void onError(int code, String msg) {
                if (responseCallback != null) {
                    responseCallback.onError(code, msg);
                }
            }

            @Override
            public void onSuccess(ArrayList<CoinInfo> list) {
                AveCacheData.favouriteNfts.clear();
                AveCacheData.favouriteNfts.addAll(list);
                if (responseCallback != null) {
                    responseCallback.onSuccess(list);
                }
            }
        });
    }

    public static void requestWalletGroups(final Context context) {
        // Without a connected wallet, no request is sent and walletGroups keeps its current
        // contents.
        if (!AveAppUtils.isWalletConnected(context)) {
            return;
        }
        String url = String.format("/v2api/fav_users/v1/user/%s/groups", AveAppUtils.getWalletAddress(context));
        OkHttpClientManager.getInstance().requestByGet(context, url, new HttpResponseCallback<ArrayList<WalletGroupInfo>>() {
            @Override
            public void onSuccess(ArrayList<WalletGroupInfo> list) {
                AveCacheData.updateWalletGroup(context, list);
            }

            // Errors are dropped silently, so a failed request leaves walletGroups as it was.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Updates each coin in place through transferPriceChange. A null or empty list does nothing.
     */
    public static void transferCoinPriceChange(List<? extends CoinInfo> list) {
        if (list != null && !list.isEmpty()) {
            for (CoinInfo coinInfo : list) {
                coinInfo.transferPriceChange();
            }
        }
    }

    /**
     * Clears both caches, then sorts each group into the token or NFT list by type, ignoring case.
     * Groups of any other type are dropped, and a null list leaves both caches empty.
     */
    public static void updateFavouriteGroup(Context context, ArrayList<GroupInfo> list) {
        tokenGroups.clear();
        nftGroups.clear();

        ArrayList tokenList = new ArrayList();
        ArrayList nftList = new ArrayList();

        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                GroupInfo groupInfo = (GroupInfo) iterator.next();
                // A group without a name gets the localized default name, set on the passed
                // GroupInfo object itself.
                if (TextUtils.isEmpty(groupInfo.name)) {
                    groupInfo.name = context.getString(R.string.default_group);
                }

                if ("token".equalsIgnoreCase(groupInfo.type)) {
                    tokenList.add(groupInfo);
                } else if ("nft".equalsIgnoreCase(groupInfo.type)) {
                    nftList.add(groupInfo);
                }
            }
        }

        // The groups are collected in temporary lists first and appended only after the whole
        // input has been sorted.
        tokenGroups.addAll(tokenList);
        nftGroups.addAll(nftList);
    }

    /**
     * Rebuilds walletGroups with a synthesized default group (id 0, show_index 0) always first,
     * followed by the server list in its order. A null list leaves only the default group. If the
     * server also sends id 0, both entries are kept.
     */
    public static void updateWalletGroup(Context context, ArrayList<WalletGroupInfo> list) {
        walletGroups.clear();

        ArrayList tempList = new ArrayList();

        WalletGroupInfo defaultGroup = new WalletGroupInfo();
        defaultGroup.group_id = 0;
        defaultGroup.name = context.getString(R.string.wallet_default_group);
        defaultGroup.show_index = 0;
        tempList.add(defaultGroup);

        if (list != null) {
            tempList.addAll(list);
        }
        walletGroups.addAll(tempList);
    }
}
