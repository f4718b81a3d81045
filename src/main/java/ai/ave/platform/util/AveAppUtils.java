/*
 * Static helpers that sit between the app's screens and its shared caches. Chain lookups resolve
 * names, ids, explorer links and RPC links by scanning the configured chain list in
 * AppConstant.entries. Wallet helpers read and rewrite the wallet list and selected index held in
 * AveCacheData, and persist them through AveWalletUtils and the DAO session. Navigation helpers
 * build Intents for the market, web, DApp, monitor and crash pages; web and DApp URLs first pass
 * through generateFullWebPageUrl, which appends language, token, chain, colour-mode and device
 * parameters. DApp entry goes through prepareWalletForChain, which may switch the wallet's chain
 * or show a wallet chooser before its callback opens the page. Image helpers wrap Glide, fall back
 * to bundled chain icons or to locally drawn letter bitmaps held in an LRU cache, and draw address
 * avatars from a SHA-256 digest.
 */
package ai.ave.platform.util;

import ai.ave.platform.AppConstant;
import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.dapp.DAppProviderActivity;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.BannerInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.model.MonitorInfo;
import ai.ave.platform.model.SwapInfo;
import ai.ave.platform.ui.CrashDetailActivity;
import ai.ave.platform.ui.MarketActivity;
import ai.ave.platform.ui.SelectAppThemeActivity;
import ai.ave.platform.ui.WebActivity;
import ai.ave.platform.ui.dapp.DAppConfigChainBean;
import ai.ave.platform.ui.monitor.MonitorTypeActivity;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.AveWalletInfoDao;
import ai.ave.platform.ui.wallet.DAppParams;
import ai.ave.platform.ui.wallet.MultiSigTxInfoDao;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.WalletCreatingHelper;
import ai.ave.platform.ui.wallet.swap.AveKlineSwapDialogFragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Every method is static, and bitmapCache is the only state the class holds itself; everything
 * else it works on lives in AveCacheData, AppConstant.entries, shared preferences and the
 * application object.
 */
public class AveAppUtils {

    /**
     * Linear scan of the configured chains. The id comparison ignores case, and entries without a
     * chain_id are skipped, so an unknown or null id yields an empty string rather than null.
     */
    public static String chainIdToNetName(String chainId) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo customChainInfo : entries) {
            if (!TextUtils.isEmpty(customChainInfo.chain_id) && customChainInfo.chain_id.equalsIgnoreCase(chainId)) {
                return customChainInfo.net_name;
            }
        }
        return "";
    }

    /**
     * Matches net_name exactly, case included, and returns the first matching entry or null, so
     * callers must null-check the result.
     */
    public static CustomChainInfo chainNameToChainInfo(String chainName) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo customChainInfo : entries) {
            if (customChainInfo.net_name.equals(chainName)) {
                return customChainInfo;
            }
        }
        return null;
    }

    /**
     * Maps a display name to its net_name, ignoring case. When nothing matches, the input comes
     * back unchanged, so a value that is already a net name passes through as long as it matches
     * no display name.
     */
    public static String chainNameToNetName(String chainName) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo customChainInfo : entries) {
            if (customChainInfo.name.equalsIgnoreCase(chainName)) {
                chainName = customChainInfo.net_name;
                break;
            }
        }
        return chainName;
    }

    /**
     * Returns false for any input the pattern rejects; a null email makes the matcher throw inside
     * the try, which also yields false.
     */
    public static boolean checkEmail(String email) {
        try {
            String regEx = "([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}";
            //正则表达式
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(email);
            return m.matches();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null, empty or unparsable text gives 0, so a real zero and a bad value look the same to the
     * caller; checkParseDouble below behaves the same way.
     */
    public static double checkNullString(String source) {
        if (TextUtils.isEmpty(source)) {
            return 0;
        }
        try {
            return Double.parseDouble(source);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns 0 for null, empty or unparsable input; a parse failure is only printed.
     */
    public static double checkParseDouble(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Drops every cached letter bitmap; the next getTextBitmap or loadTextBitmap call redraws the
     * bitmap and caches it again.
     */
    public static void clearBitmapCache() {
        bitmapCache.evictAll();
    }

    /**
     * Clear all the content in the clipboard.
     */
    public static void clearClipboard(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is cleared by replacing the primary clip with an empty plain-text clip,
        // not by removing the clip.
        ClipData cd = ClipData.newPlainText("Label", "");
        clipboardManager.setPrimaryClip(cd);
    }

    /**
     * Empty content is ignored here, so no toast appears; the three-argument overload has no such
     * guard.
     */
    public static void copy(Context context, String content) {
        if (TextUtils.isEmpty(content)) return;
        copy(context, content, null);
    }


    /**
     * Writes content as the primary clip and always toasts afterwards, using message when one is
     * given and the generic copy-success string otherwise.
     */
    public static void copy(Context context, String content, String message) {
        ClipboardManager clipboardManager =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData cd = ClipData.newPlainText("Label", content);
        clipboardManager.setPrimaryClip(cd);
        Toast.makeText(context, TextUtils.isEmpty(message) ?
                context.getString(R.string.copy_successfully) : message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes, in place, every DApp chain whose title is not among the chains of the same VM type
     * as the connected wallet's chain. With no wallet, parseSameTypeChains gets an empty chain and
     * keeps every supported chain. The titles OKC and OKT count as the same chain, so either one
     * survives when the other is listed.
     */
    public static void dAppFilterWalletChain(Activity activity, List<DAppConfigChainBean> dAppRawDataChain) {
        if (null == dAppRawDataChain) return;
        String walletChain = getWalletChain(activity);
        ArrayList<String> sameTypeChains = parseSameTypeChains(walletChain);
        // An explicit iterator is used so that entries can be removed during the walk; removing
        // inside a for-each loop would throw ConcurrentModificationException.
        Iterator<DAppConfigChainBean> iterator = dAppRawDataChain.iterator();
        while (iterator.hasNext()) {
            DAppConfigChainBean chainBean = iterator.next();
            String title = chainBean.getTitle();
            boolean contains = sameTypeChains.contains(title);
            if (!contains) {
                if (TextUtils.equals("OKC", title)) {
                    contains = sameTypeChains.contains("OKT");
                }
            }
            if (!contains && TextUtils.equals("OKT", title)) {
                contains = sameTypeChains.contains("OKC");
            }
            if (!contains) {
                iterator.remove();
            }
        }
    }

    /**
     * Switches the connected wallet only when the target is an EVM chain that appears among the
     * same-type chains of the wallet's chain. When the exact title is missing, the OKC/OKT alias
     * is tried. Returns true only when switchWalletChain was called. Membership is tested on
     * display names, while switchWalletChain receives the matching net name.
     */
    public static boolean dAppSwitchWalletChain(Activity activity, String chainName) {
        String netName = chainNameToNetName(chainName);
        if (isWalletConnected(activity) && isEvmConfigChain(netName)) {
            String walletChain = getWalletChain(activity);
            ArrayList<String> sameTypeChains = parseSameTypeChains(walletChain);
            boolean contains = sameTypeChains.contains(chainName);
            if (contains) {
                switchWalletChain(activity, chainNameToNetName(chainName));
                return true;
            } else {
                // For the alias fallback, chainName is rewritten to the alias so that the net name
                // passed on below belongs to the chain that was actually listed.
                if (TextUtils.equals("OKC", chainName)) {
                    contains = sameTypeChains.contains("OKT");
                    chainName = "OKT";
                } else if (TextUtils.equals("OKT", chainName)) {
                    contains = sameTypeChains.contains("OKC");
                    chainName = "OKC";
                }
                if (contains) {
                    switchWalletChain(activity, chainNameToNetName(chainName));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes a wallet, its multisig transaction rows and any sub-wallets from both the database
     * and AveCacheData.walletList, then repairs the selection and cancels the push subscription.
     * Addresses are matched ignoring case throughout.
     */
    public static void deleteWallet(Activity context, AveWalletInfo walletInfo) {
        int deleteWalletIndex = -1;
        for (int i = 0; i < AveCacheData.walletList.size(); i++) {
            AveWalletInfo info = AveCacheData.walletList.get(i);
            // If several cached entries share the address, each one is deleted from the database,
            // but only the last matching index is removed from the list below.
            if (walletInfo.address.equalsIgnoreCase(info.address)) {
                deleteWalletIndex = i;
                // Deleting the current wallet leaves nothing selected (-1); the later block uses
                // this to choose a replacement.
                if (info.current) {
                    AveCacheData.selectedIndex = -1;
                    AveCacheData.favouriteGroupsLoaded = true;
                }
                ((AveDexApplication) context.getApplication())
                        .getDaoSession().getMultiSigTxInfoDao().queryBuilder()
                        .where(MultiSigTxInfoDao.Properties.FromAddress.eq(info.address))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                ((AveDexApplication) context.getApplication())
                        .getDaoSession().getAveWalletInfoDao().delete(info);
            }

        }

        // The list entry is removed after the loop so that the indices scanned above do not shift
        // mid-loop.
        if (deleteWalletIndex >= 0) {
            AveCacheData.walletList.remove(deleteWalletIndex);
        }

        // 删除子钱包
        if (walletInfo.getSub_wallet_count() > 0) {
            // Sub-wallets are found by their parent_wallet_address and dropped from both the list
            // and the database. This pass runs only when the deleted wallet reports a positive
            // sub-wallet count.
            Iterator<AveWalletInfo> iterator = AveCacheData.walletList.iterator();
            while (iterator.hasNext()) {
                AveWalletInfo info = iterator.next();
                if (walletInfo.address.equalsIgnoreCase(info.getParent_wallet_address())) {
                    iterator.remove();
                    ((AveDexApplication) context.getApplication())
                            .getDaoSession().getAveWalletInfoDao().delete(info);
                }
            }
        }

        // Earlier removals may have shifted the current wallet's position, so its index is
        // recomputed from the current flag.
        if (AveCacheData.selectedIndex > 0) {
            for (int i = 0; i < AveCacheData.walletList.size(); i++) {
                AveWalletInfo info = AveCacheData.walletList.get(i);
                if (info.current) {
                    AveCacheData.selectedIndex = i;
                }
            }
        }

        // When nothing is selected but wallets remain, a replacement is chosen. For a wallet with
        // address_index above 0, it is the entry just before the removed position; otherwise it is
        // index 0. Example: a wallet removed at position 3 with address_index 2 selects index 2. A
        // negative result, as for address_index 1 at position 0, selects nothing.
        if (AveCacheData.selectedIndex < 0 && !AveCacheData.walletList.isEmpty()) {
            deleteWalletIndex = walletInfo.getAddress_index() > 0 ? deleteWalletIndex - 1 : 0;
            if (deleteWalletIndex >= 0) {
                switchWalletInfo(context, deleteWalletIndex);
            }
        }

        // Wallets flagged for push had an asset subscription on the socket, which is cancelled
        // here.
        if (walletInfo.push) {
            WebSocketControl.getInstance().unSubscribeAssetData(walletInfo.address);
        }

        Toast.makeText(context, R.string.delete_success, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the {p} placeholder with the platform name android and the {t} placeholder with the
     * cached access token. An empty or null URL is returned as is. Example: rpc?p={p}&t={t}
     * becomes rpc?p=android&t=<token>.
     */
    public static String dynamicParseRpcUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        return url.replace("{p}", "android").replace("{t}", getAccessToken(AveDexApplication.instance));
    }

    /**
     * The choose-wallet dialogs call back into this method, so the user's pick re-enters
     * prepareWalletForChain with the chosen chain.
     */
    public static void switchChainOrCreateWallet(Activity activity, String chainName, WalletCreatingHelper.OnWalletCreatedCallback onWalletCreatedCallback) {
        prepareWalletForChain(activity, chainName, onWalletCreatedCallback);
    }

    /**
     * Draws a centred letter over the default background image. A zero width or height returns
     * null instead of letting Bitmap.createBitmap throw IllegalArgumentException.
     */
    public static Bitmap createTextBitmap(Context context, int width, int height, String source, String letter) {
        if (width == 0 || height == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //使用创建好的位图创建画布
        Canvas canvas = new Canvas(bitmap);

        //设置画布背景色
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_text_bitmap_bg_default);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }

        //声明所要画的内容
        Paint paint = new Paint();

        paint.setColor(Color.WHITE);
        //可根据区域大小调整字体大小 不限制范围
        paint.setTextSize(width / 2.0f);
        paint.setAntiAlias(true);//设置抗锯齿
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is half the width, so a 240px bitmap gets 120px text. Paint ascent is
        // negative and descent is positive, so subtracting their average moves the baseline down
        // by half the glyph height, which centres the letter vertically. The x position is the
        // centre because of Align.CENTER.
        canvas.drawText(letter, width >> 1, (height >> 1) - (paint.descent() + paint.ascent()) / 2.0f, paint);
        return bitmap;
    }

    /**
     * Sets synthetic bold on the TextView's own paint; unfakeText clears it.
     */
    public static void fakeText(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
    }

    /**
     * Returns a new list without the wallets whose default chain is tron, in any case. A null
     * wallet list gives an empty list.
     */
    public static List<AveWalletInfo> filterEvmWalletInfo() {
        return AveCacheData.walletList != null ? AveCacheData.walletList.stream()
                .filter(AveAppUtils::isNotTronWallet)
                .collect(Collectors.toList()) : new ArrayList<>();
    }

    /**
     * 根据链类型获取钱包列表
     */
    public static List<AveWalletInfo> filterSameTypeWallet(String currentChain) {
        // The VM type comes from the first exact net_name match. When the chain is unknown or the
        // wallet list is null, the cached list itself, or null, is returned unfiltered, so the
        // caller then holds the shared instance rather than a new list.
        String type = "";
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo chain : entries) {
            if (chain.net_name.equals(currentChain)) {
                type = chain.vm_type;
                break;
            }
        }
        if (AveCacheData.walletList == null || TextUtils.isEmpty(type)) {
            return AveCacheData.walletList;
        }
        // Copied to an effectively final local so that the lambda can capture it.
        String finalType = type;
        return AveCacheData.walletList.stream()
                .filter(info -> isSameChainTypeWallet(finalType, info))
                .collect(Collectors.toList());
    }

    /**
     * For an EVM chain, every wallet whose default chain is also EVM qualifies, since
     * switchWalletChain can move such a wallet between EVM chains. For any other chain, only
     * non-EVM wallets on exactly that chain, ignoring case, qualify. A null list or an empty name
     * gives a new empty list.
     */
    public static List<AveWalletInfo> filterSupportWalletInfo(String chainName) {
        if (AveCacheData.walletList == null || TextUtils.isEmpty(chainName)) return new ArrayList<>();
        return isEvmConfigChain(chainName)
                ? AveCacheData.walletList.stream()
                .filter(info -> isEvmChainWallet(chainName, info))
                .collect(Collectors.toList())
                : AveCacheData.walletList.stream()
                .filter(info -> isNonEvmWalletOnChain(chainName, info))
                .collect(Collectors.toList());
    }

    /**
     * Case-insensitive address lookup in the cached list; returns null when the address is absent
     * or the list is null.
     */
    public static AveWalletInfo filterWalletInfo(String address) {
        if (AveCacheData.walletList != null) {
            for (AveWalletInfo walletInfo : AveCacheData.walletList) {
                if (walletInfo.address.equalsIgnoreCase(address)) {
                    return walletInfo;
                }
            }
        }
        return null;
    }

    /**
     * Values of 10 characters or fewer pass through unchanged; longer ones keep the first 10 and
     * the last 6 characters. Example: an 11-character value becomes its first 10 characters, three
     * dots and its last 6, which is longer than the input.
     */
    public static String formatBrc20TokenAddress(String address) {
        if (TextUtils.isEmpty(address) || address.length() <= 10) {
            return address;
        } else {
            return address.substring(0, 10) + "..." + address.substring(address.length() - 6, address.length());
        }
    }

    /**
     * Uses the same 10-character threshold and keeps 4 leading and 4 trailing characters, so
     * abcdefghijkl becomes abcd...ijkl.
     */
    public static String formatBtcTokenAddress(String address) {
        if (TextUtils.isEmpty(address) || address.length() <= 10) {
            return address;
        } else {
            return address.substring(0, 4) + "..." + address.substring(address.length() - 4, address.length());
        }
    }

    /**
     * Past the 10-character threshold, keeps 6 leading and 4 trailing characters, so
     * 0x1234567890abcdef becomes 0x1234...cdef.
     */
    public static String formatTokenAddress(String address) {
        if (TextUtils.isEmpty(address) || address.length() <= 10) {
            return address;
        } else {
            return address.substring(0, 6) + "..." + address.substring(address.length() - 4, address.length());
        }
    }

    /**
     * Keeps 2 leading and 4 trailing characters, so 0x1234567890abcdef becomes 0x...cdef.
     */
    public static String formatTokenAddressEnd(String address) {
        if (TextUtils.isEmpty(address) || address.length() <= 10) {
            return address;
        } else {
            return address.substring(0, 2) + "..." + address.substring(address.length() - 4, address.length());
        }
    }

    /**
     * Keeps only the last 4 characters behind a single asterisk, so 0x1234567890abcdef becomes
     * *cdef.
     */
    public static String formatTokenAddressEnd2(String address) {
        if (TextUtils.isEmpty(address) || address.length() <= 10) {
            return address;
        } else {
            return "*" + address.substring(address.length() - 4, address.length());
        }
    }

    /**
     * Gives the same output as formatBtcTokenAddress: 4 leading and 4 trailing characters once the
     * value exceeds 10 characters.
     */
    public static String formatTokenAddressEnd3(String address) {
        if (TextUtils.isEmpty(address) || address.length() <= 10) {
            return address;
        } else {
            return address.substring(0, 4) + "..." + address.substring(address.length() - 4, address.length());
        }
    }

    /**
     * Makes sure the connected wallet can serve chainName, then lets the callback's onCreated
     * continue the caller's work. A null callback makes the call do nothing. onCreated(null, null)
     * means no switch took place, because none was needed or none was possible, and the caller
     * proceeds anyway. chainName must not be null, since it reaches equalsIgnoreCase below.
     */
    public static void prepareWalletForChain(Activity activity, String chainName, WalletCreatingHelper.OnWalletCreatedCallback onWalletCreatedCallback) {
        if (null != onWalletCreatedCallback) {
            // With no wallet, the caller continues at once without one.
            if (!isWalletConnected(activity)) {
                onWalletCreatedCallback.onCreated(null, null);
                return;
            }
            // The runes name and the okc/okt titles are normalised to the chain keys brc20 and oec
            // before being compared with the wallet's chain.
            if (isRune(chainName)) {
                chainName = "brc20";
            }
            if (chainName.equalsIgnoreCase("okc") || chainName.equalsIgnoreCase("okt")) {
                chainName = "oec";
            }
            // An empty chain lets the user pick one in the chooser dialog; the pick re-enters this
            // method through switchChainOrCreateWallet.
            if (TextUtils.isEmpty(chainName)) {
                AveDialogUtils.showChooseWalletDialog(activity, chainName,
                        new AveDialogUtils.OnSwitchWalletChainListener() {
                            @Override
                            public void onSwitch(String chainName) {
                                switchChainOrCreateWallet(activity, chainName, onWalletCreatedCallback);
                            }
                        });
            } else {
                // The wallet is already on the requested chain, so there is nothing to switch.
                if (chainName.equals(getWalletChain(activity))) {
                    onWalletCreatedCallback.onCreated(null, null);
                } else {
                    AveWalletInfo walletInfo = getAppWalletInfo(activity);
                    // Observe-only and multisig wallets are never switched; the caller proceeds on
                    // their current chain.
                    if (WalletConfig.isObserveWallet(walletInfo)) {
                        onWalletCreatedCallback.onCreated(null, null);
                    } else if (WalletConfig.isMultiSigWallet(walletInfo)) {
                        onWalletCreatedCallback.onCreated(null, null);
                    } else if (isEvmConfigChain(chainName) || WalletConfig.isSupportNonEvmChain(chainName)) {
                        // Only EVM targets and non-EVM chains that WalletConfig supports can be
                        // switched to. A direct switch through WalletCreatingHelper happens when
                        // both chains are EVM or when the wallet stores a mnemonic; otherwise the
                        // chooser lets the user pick another wallet.
                        String walletChain = getWalletChain(activity);
                        if ((isEvmConfigChain(chainName) && isEvmConfigChain(walletChain))
                                || !TextUtils.isEmpty(getAppWalletInfo(activity).getMnemonic())) {
                            WalletCreatingHelper.Companion.getInstance().switchWalletChain(activity, chainName, walletInfo, onWalletCreatedCallback);
                        } else {
                            AveDialogUtils.showChooseWalletDialog(activity, chainName,
                                    new AveDialogUtils.OnSwitchWalletChainListener() {
                                        @Override
                                        public void onSwitch(String chainName) {
                                            switchChainOrCreateWallet(activity, chainName, onWalletCreatedCallback);
                                        }
                                    });
                        }
                    } else {
                        // The chain cannot be switched to, so the caller proceeds without a
                        // switch.
                        onWalletCreatedCallback.onCreated(null, null);
                    }
                }
            }
        }
    }

    /**
     * 根据钱包地址生成头像 Bitmap
     *
     * @return 头像 Bitmap
     */
    public static Bitmap generateAvatarBitmap(String walletAddress, int width, int height, int cellSize) {
        // 生成地址的摘要
        byte[] addressBytes = sha256(walletAddress);
        // The digest drives every colour and cell, so the same address always yields the same
        // avatar. cellSize must be positive, or the divisions below throw ArithmeticException.
        if (addressBytes == null) return null;

        // 生成对称头像图案的颜色
        int colorA = Color.rgb(addressBytes[0] & 0xFF, addressBytes[1] & 0xFF, addressBytes[2] & 0xFF);
        // Bytes 0 to 8 of the 32-byte digest give three palette colours. The & 0xFF turns Java's
        // signed bytes into 0-255 channel values, so byte -1 becomes 255.
        int colorB = Color.rgb(addressBytes[3] & 0xFF, addressBytes[4] & 0xFF, addressBytes[5] & 0xFF);
        int colorC = Color.rgb(addressBytes[6] & 0xFF, addressBytes[7] & 0xFF, addressBytes[8] & 0xFF);

        // 确定网格的列数和行数
        int columns = width / cellSize;
        // Integer division drops partial cells, so leftover pixels when a size is not a multiple
        // of cellSize stay unpainted. Example: 80/10 gives 8 columns and 8 rows.
        int rows = height / cellSize;

        // 计算对称轴两边的列数
        int halfColumns = (columns + 1) / 2;

        // 创建位图
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // halfColumns rounds up, so an odd column count still paints its middle column, which is
        // drawn onto itself twice. Example: 8 columns give 4 and 7 columns also give 4.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        // 生成对称的头像图案
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < halfColumns; x++) {
                // Each cell is painted twice, once at xOffset and once mirrored at width - xOffset
                // - cellSize, which gives left-right symmetry. Example: with an 80px width and
                // 10px cells, column 1 at x 10 mirrors to x 60.
                int xOffset = x * cellSize;
                int yOffset = y * cellSize;

                // 根据地址摘要中的数据生成颜色
                int colorIndex = addressBytes[(y * halfColumns + x) % addressBytes.length] % 3;
                // Cell (x, y) reads digest byte (y * halfColumns + x) mod 32, so with 4
                // half-columns cell (1, 2) reads byte 9. Java's % keeps the sign of the byte, so
                // the index ranges from -2 to 2, and negative values land in the default colourA
                // branch; byte -5 gives -2.
                int color;
                switch (colorIndex) {
                    case 0:
                        color = colorA;
                        break;
                    case 1:
                        color = colorB;
                        break;
                    case 2:
                        color = colorC;
                        break;
                    default:
                        color = colorA;
                        break;
                }
                paint.setColor(color);

                // 绘制单元格
                canvas.drawRect(xOffset, yOffset, xOffset + cellSize, yOffset + cellSize, paint);

                // 绘制对称的部分
                canvas.drawRect(width - xOffset - cellSize, yOffset, width - xOffset, yOffset + cellSize, paint);
            }
        }

        return bitmap;
    }

    /**
     * A relative logo path is prefixed with the configured token_logo_url; when the config or that
     * URL is missing, the relative value is returned as is. Values starting with http skip the
     * prefix, and null or empty input gives an empty string.
     */
    public static String generateBrc20TokenLogoUrl(String logo) {
        if (!TextUtils.isEmpty(logo)) {
            if (!logo.startsWith("http")) {
                if (AveCacheData.globalConfig != null && !TextUtils.isEmpty(AveCacheData.globalConfig.token_logo_url)) {
                    logo = AveCacheData.globalConfig.token_logo_url + logo;
                }
            }
            return logo;
        } else {
            return "";
        }
    }

    /**
     * Falls back from the system ANDROID_ID to the application's OAid and then to its GUid, taking
     * the first non-empty value; the result can still be empty if all three are.
     */
    public static String generateDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = AveDexApplication.instance.getOAid();
        }
        if (TextUtils.isEmpty(id)) {
            id = AveDexApplication.instance.getGUid();
        }
        return id;
    }

    /**
     * Relative-path form: isFullUrl is false and the chain is empty, so no _needChain parameter is
     * added.
     */
    public static String generateFullWebPageUrl(Context context, String url) {
        return generateFullWebPageUrl(context, url, false, "");
    }

    /**
     * Builds storageUrl + swap/<name>.jpeg; a null name is formatted as the text null.
     */
    public static String generateSwapLogoUrl(String name) {
        String originUrl = AveHttpConstant.storageUrl + "swap/%s.jpeg";
        return String.format(originUrl, name);
    }

    /**
     * Strips one leading slash before appending the path to storageUrl; a null logo is formatted
     * as the text null.
     */
    public static String generateWalletToolbarLogoUrl(String logo) {
        if (!TextUtils.isEmpty(logo) && logo.startsWith("/")) {
            logo = logo.substring(1);
        }
        String originUrl = AveHttpConstant.storageUrl + "%s";
        return String.format(originUrl, logo);
    }

    /**
     * Returns the token read from the access_token preference and memoised in
     * AveCacheData.lastLanguageCode. While the stored value is empty, every call reads preferences
     * again. Once that field is set, later changes to the preference are not seen until the field
     * is cleared.
     */
    public static String getAccessToken(Context context) {
        if (!TextUtils.isEmpty(AveCacheData.lastLanguageCode)) {
            return AveCacheData.lastLanguageCode;
        }
        AveCacheData.lastLanguageCode = SharedPreferenceUtils.getInstance(context).getString("access_token");
        return AveCacheData.lastLanguageCode;
    }

    /**
     * Indexes the cached list with selectedIndex, so that index must stay within the list whenever
     * the list changes; returns null when no wallet is connected.
     */
    public static AveWalletInfo getAppWalletInfo(Context context) {
        if (isWalletConnected(context)) {
            return AveCacheData.walletList.get(AveCacheData.selectedIndex);
        }
        return null;
    }

    /**
     * Resolves a theme attribute to the resource id it references; an unresolved attribute leaves
     * resourceId at 0.
     */
    public static int getAttrResourceDrawableValue(Context context, int attrResId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        try {
            theme.resolveAttribute(attrResId, typedValue, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typedValue.resourceId;
    }

    /**
     * Resolves the same way but returns the raw data word, which for a colour attribute is the
     * ARGB value; an unresolved attribute gives 0.
     */
    public static int getAttrResourceValue(Context context, int attrResId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        try {
            theme.resolveAttribute(attrResId, typedValue, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typedValue.data;
    }

    /**
     * Returns the vm_type of the first exact net_name match, or an empty string for an unknown
     * chain.
     */
    public static String getChainType(String netName) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo info : entries) {
            if (info.net_name.equals(netName)) {
                return info.vm_type;
            }
        }
        return "";
    }

    /**
     * Returns hex colour text chosen by SelectAppThemeActivity.isNightMode; getTitleColor follows
     * the same pattern.
     */
    public static String getDividerColor(Context context) {
        return SelectAppThemeActivity.isNightMode(context) ? "#353945" : "#ECECEC";
    }

    /**
     * isRiseRed swaps the two price colours: with the switch on, falls use price_up and rises use
     * price_down. Every rise/fall helper here applies the same swap, so colours, drawables,
     * strings and icons stay consistent with each other.
     */
    public static int getFallColor(Context context) {
        return ContextCompat.getColor(context, isRiseRed(context) ? R.color.price_up : R.color.price_down);
    }

    public static int getFallColorRes(Context context) {
        return isRiseRed(context) ? R.color.price_up : R.color.price_down;
    }

    public static String getFallColorStr(Context context) {
        return isRiseRed(context) ? "#12B886" : "#F6465D";
    }

    public static Drawable getFallDrawable(Context context) {
        return ContextCompat.getDrawable(context,
                isRiseRed(context) ? R.drawable.price_change_up_background : R.drawable.price_change_down_background);
    }

    /**
     * Same colours as getFallColorStr with a leading alpha byte of 0x26, about 15% opacity.
     */
    public static String getFallGradientColorStr(Context context) {
        return isRiseRed(context) ? "#2612B886" : "#26F6465D";
    }

    /**
     * Returns one of the two given icons: the down icon when the switch is on, the up icon
     * otherwise. getRiseIcon returns the opposite choice.
     */
    public static int getFallIcon(Context context, int up, int down) {
        return isRiseRed(context) ? down : up;
    }

    /**
     * Maps saved language positions 0 to 6 to a language-region code; any other position gives an
     * empty string. Position 2 yields id here, while getLocaleLanguage and generateFullWebPageUrl
     * use in.
     */
    public static String getLanguageISOEncoding(Context context) {
        int pos = SharedPreferenceUtils.getInstance(context).getInt("language_position");
        String language = "";
        switch (pos) {
            case 0:
                language = "zh-cn";
                break;
            case 1:
                language = "en";
                break;
            case 2:
                language = "id";
                break;
            case 3:
                language = "zh-tw";
                break;
            case 4:
                language = "ko";
                break;
            case 5:
                language = "vi";
                break;
            case 6:
                language = "fr";
                break;
        }
        return language;
    }

    /**
     * Builds the mipmap name ic_chain_<full chain name>_big and looks it up by name. A missing
     * resource (id 0) or an exception falls back to the default coin icon. The input is lowercased
     * before toFullChainName, whose net_name match is case-sensitive, and the result is lowercased
     * again to form a valid resource name.
     */
    public static int getLocalChainBigIconRes(Context context, String chain) {
        int id = 0;
        try {
            Resources res = context.getResources();
            String name = chain == null ? "" : chain;
            name = "ic_chain_" + toFullChainName(name.toLowerCase()).toLowerCase() + "_big";
            id = res.getIdentifier(name, "mipmap", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id == 0 ? R.mipmap.ic_coin_icon_default : id;
    }

    /**
     * Same lookup as getLocalChainBigIconRes, without the _big suffix.
     */
    public static int getLocalChainIconRes(Context context, String chain) {
        int id = 0;
        try {
            Resources res = context.getResources();
            String name = chain == null ? "" : chain;
            name = "ic_chain_" + toFullChainName(name.toLowerCase()).toLowerCase();
            id = res.getIdentifier(name, "mipmap", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id == 0 ? R.mipmap.ic_coin_icon_default : id;
    }

    /**
     * Maps the saved language position to a Locale, using Simplified Chinese for unknown
     * positions. isChinese and its variants compare the result by reference, which works because
     * the Chinese cases return the shared Locale constants.
     */
    public static Locale getLocaleLanguage(Context context) {
        Locale locale;
        int pos = SharedPreferenceUtils.getInstance(context).getInt("language_position");
        switch (pos) {
            case 0:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 1:
                locale = Locale.ENGLISH;
                break;
            case 2:
                locale = Locale.forLanguageTag("in");
                break;
            case 3:
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            case 4:
                locale = Locale.KOREA;
                break;
            case 5:
                locale = new Locale("vi", "VN");
                break;
            case 6:
                locale = Locale.FRANCE;
                break;
            default:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
        }
        return locale;
    }

    /**
     * Builds <explorer>/token/<token>#balances; returns an empty string when the chain is unknown
     * or has no explorer URL.
     */
    public static String getLpMoreUrl(String token, String chain) {
        String url = parseBlockBrowsersUrl(chain);
        if (!TextUtils.isEmpty(url)) {
            return url + "/token/" + token + "#balances";
        }
        return "";
    }

    public static int getRiseColor(Context context) {
        return ContextCompat.getColor(context, isRiseRed(context) ? R.color.price_down : R.color.price_up);
    }

    public static int getRiseColorRes(Context context) {
        return isRiseRed(context) ? R.color.price_down : R.color.price_up;
    }

    public static String getRiseColorStr(Context context) {
        return isRiseRed(context) ? "#F6465D" : "#12B886";
    }

    public static Drawable getRiseDrawable(Context context) {
        return ContextCompat.getDrawable(context,
                isRiseRed(context) ? R.drawable.price_change_down_background : R.drawable.price_change_up_background);
    }

    public static String getRiseGradientColorStr(Context context) {
        return isRiseRed(context) ? "#26F6465D" : "#2612B886";
    }

    /**
     * With the switch on, a rise shows the up icon; getFallIcon returns the opposite choice.
     */
    public static int getRiseIcon(Context context, int up, int down) {
        return isRiseRed(context) ? up : down;
    }

    /**
     * Returns a letter bitmap sized to the ImageView, using 240 for any dimension not yet laid
     * out, and draws it only on a cache miss. The letter is the uppercased first character of
     * oldSource, or ? when oldSource is empty. newSource plays no part in the key. Example:
     * oldSource tron on an unmeasured view gives the key T_240x240.
     */
    public static Bitmap getTextBitmap(Context context, String newSource, String oldSource, ImageView icon) {
        int width = icon.getWidth();
        int height = icon.getHeight();
        if (width == 0) {
            width = 240;
        }
        if (height == 0) {
            height = 240;
        }
        String letter = "?";
        if (null != oldSource && !oldSource.isEmpty()) {
            letter = String.valueOf(oldSource.charAt(0)).toUpperCase();
        }
        String key = buildTextBitmapKey(letter, width, height);
        Bitmap bitmap = (Bitmap) bitmapCache.get(key);
        if (bitmap == null) {
            bitmap = createTextBitmap(context, width, height, newSource, letter);
            if (null != bitmap) {
                bitmapCache.put(key, bitmap);
            }
        }
        return bitmap;
    }

    public static String getTitleColor(Context context) {
        return SelectAppThemeActivity.isNightMode(context) ? "#ffffff" : "#333333";
    }

    /**
     * Cuts the URL at its last ? and appends the single fixed utm_source parameter, so any
     * existing query parameters are dropped: /page?a=1 becomes /page followed by that parameter.
     * Empty or null input gives an empty string.
     */
    public static String getUrlWithAve(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int end = url.lastIndexOf("?");
        int len = url.length();
        return url.substring(0, end > -1 ? end : len) + "?utm_source=ave.ai";
    }

    /**
     * Returns the versionCode of this package, or 0 if the package lookup fails.
     */
    public static int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns the versionName of this package, or an empty string if the lookup fails.
     */
    public static String getVersionName(Context ctx) {
        String versionName = "";
        try {
            versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getWalletAddress(Context context) {
        AveWalletInfo walletInfo = getAppWalletInfo(context);
        return walletInfo != null ? walletInfo.address : "";
    }

    /**
     * Returns the current wallet's chainDefault, which other helpers compare against AppConstant
     * net names; empty rather than null when no wallet is connected.
     */
    public static String getWalletChain(Context context) {
        AveWalletInfo walletInfo = getAppWalletInfo(context);
        return walletInfo != null ? walletInfo.chainDefault : "";
    }

    /**
     * A non-empty source is returned as the only entry. Otherwise every cached wallet with push
     * enabled contributes its address, and a null list gives an empty result.
     */
    public static List<String> getWalletTokenSubscribeList(String source) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(source)) {
            list.add(source);
            return list;
        }
        if (AveCacheData.walletList != null) {
            int size = AveCacheData.walletList.size();
            for (int i = 0; i < size; i++) {
                AveWalletInfo walletInfo = AveCacheData.walletList.get(i);
                if (walletInfo.push) {
                    list.add(walletInfo.address);
                }
            }
        }
        return list;
    }

    /**
     * Raw LruCache with the default per-entry size of 1, so it holds at most 64 letter bitmaps and
     * evicts the least recently used one first; keys come from buildTextBitmapKey.
     */
    public static final LruCache bitmapCache = new LruCache(64);

    /**
     * Key form is letter_WIDTHxHEIGHT, for example A_240x240, so each letter is cached once per
     * size.
     */
    public static String buildTextBitmapKey(String letter, int width, int height) {
        StringBuilder buffer = new StringBuilder();
        return buffer.append(letter).append("_").append(width).append("x").append(height).toString();
    }

    /**
     * Routes a banner's render_link. http links open in the DApp browser when tagged browser=dapp,
     * in the in-app web page when tagged uc=1, and otherwise in an external viewer. route: links
     * open a home section, the invite page, a chat or a market page. Any exception, including a
     * malformed route or a missing viewer activity, is printed and swallowed.
     */
    public static void handleBannerEvent(Activity context, BannerInfo bannerInfo) {
        try {
            if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.render_link)) {
                if (bannerInfo.render_link.startsWith("http")) {
                    if (bannerInfo.render_link.contains("browser=dapp")) {
                        AveAppUtils.openDAppPage(context, bannerInfo.render_link, "", null, true, "");
                    } else {
                        if (bannerInfo.render_link.contains("uc=1")) {
                            AveAppUtils.openWebPage(context, bannerInfo.render_link, "", true, false);
                        } else {
                            Uri uri = Uri.parse(bannerInfo.render_link);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        }
                    }
                } else if (bannerInfo.render_link.startsWith("route://home")) {
                    if (context instanceof HomeActivity) {
                        ((HomeActivity) context).routePage(bannerInfo.render_link);
                    }
                } else if (bannerInfo.render_link.startsWith("route:/invite")) {
                    openInviteCodePage(context);
                } else if (bannerInfo.render_link.startsWith("route:/chat")) {
                    //打开聊天页面
                    if (AveAppUtils.isWalletConnected(context, true)) {
                        // The last path segment is split on '-' and needs at least two parts, or
                        // indexing throws and the outer catch absorbs it. Example:
                        // route:/chat/ABC-Def builds /chat/abc-def?user=<address>&chain=<chain>;
                        // the whole formatted path is lowercased, including the wallet address.
                        // Without a connected wallet, a toast is shown instead.
                        String route = bannerInfo.render_link;
                        String topicId = route.substring(route.lastIndexOf("/") + 1);
                        String[] topicItems = topicId.split("-");
                        openWebPage(context, String.format("/chat/%s?user=%s&chain=%s",
                                topicItems[0] + "-" + topicItems[1].toLowerCase(), AveAppUtils.getWalletAddress(context), AveAppUtils.getWalletChain(context)).toLowerCase(), "");
                    }
                } else if (bannerInfo.render_link.startsWith("route:")) {
                    //打开通用页面
                    String route = bannerInfo.render_link;
                    // The last path segment is split into token and chain by
                    // AveStringUtils.splitTokenAndChainFromTail, and that pair opens the market
                    // page.
                    String topicId = route.substring(route.lastIndexOf("/") + 1);
                    String[] topicItems = AveStringUtils.splitTokenAndChainFromTail(topicId, "-");

                    CoinInfo coinInfo = new CoinInfo();
                    coinInfo.token = topicItems[0];
                    coinInfo.chain = topicItems[1];
                    AveAppUtils.openMarketPage(context, coinInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the lowercase hex of the SHA-256 digest, 64 characters long. Single-digit bytes are
     * zero-padded, so 0x0a gives 0a rather than a. If sha256 returns null, the loop throws, the
     * catch prints it and null is returned.
     */
    public static String hexBySha256(String content) {
        try {
            // 创建摘要算法
            byte[] hashBytes = sha256(content);

            // 将字节数组转换为十六进制字符串
            StringBuilder result = new StringBuilder();
            for (byte b : hashBytes) {
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) {
                    result.append('0');
                }
                result.append(hex);
            }

            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the version string from a system property, with an empty default, only when the OS
     * brand check passes; returns null otherwise.
     */
    public static String getHarmonyOsVersion() {
        return isHarmonyOs() ? getSystemProperty("hw_sc.build.platform.version", "") : null;
    }

    /**
     * Calls the hidden android.os.SystemProperties.get through reflection, since the class is not
     * part of the public SDK. Any failure or an empty value yields defaultValue. The class object
     * is passed as the receiver, which a static method ignores.
     */
    public static String getSystemProperty(String propertyName, String defaultValue) {
        String property = defaultValue;
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getDeclaredMethod("get", String.class);
            String value = (String) method.invoke(spClz, propertyName);
            if (!TextUtils.isEmpty(value)) {
                property = value;
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
        return property;
    }

    /**
     * Runs only while no position is saved, so a saved position of 0 or above is left alone. The
     * first system locale picks the position: zh with country CN gives 0, other zh gives 3, in
     * gives 2, ko 4, vi 5, fr 6, and anything else 1. Indonesian arrives as the legacy code in,
     * which is why that value is tested. With no system locale nothing is saved, so the check runs
     * again next time.
     */
    public static void initFirstLocalLanguage(Context context) {
        int language = SharedPreferenceUtils.getInstance(context).getInt("language_position", -1);
        if (language >= 0) {
            return;
        }
        Configuration configuration = Resources.getSystem().getConfiguration();
        LocaleList systemLocales = configuration.getLocales();
        Locale locale = systemLocales == null || systemLocales.isEmpty() ? null : systemLocales.get(0);
        if (locale == null) return;
        if (TextUtils.equals(locale.getLanguage(), "zh")) {
            if (TextUtils.equals(locale.getCountry(), "CN")) {
                SharedPreferenceUtils.getInstance(context).saveInt("language_position", 0);
            } else {
                SharedPreferenceUtils.getInstance(context).saveInt("language_position", 3);
            }
        } else if (TextUtils.equals(locale.getLanguage(), "in")) {
            SharedPreferenceUtils.getInstance(context).saveInt("language_position", 2);
        } else if (TextUtils.equals(locale.getLanguage(), "ko")) {
            SharedPreferenceUtils.getInstance(context).saveInt("language_position", 4);
        } else if (TextUtils.equals(locale.getLanguage(), "vi")) {
            SharedPreferenceUtils.getInstance(context).saveInt("language_position", 5);
        } else if (TextUtils.equals(locale.getLanguage(), "fr")) {
            SharedPreferenceUtils.getInstance(context).saveInt("language_position", 6);
        } else {
            SharedPreferenceUtils.getInstance(context).saveInt("language_position", 1);
        }
    }

    /**
     * Returns false for a null, finishing or destroyed activity, which callers check before UI
     * work.
     */
    public static boolean isActivityRunnable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Compares by reference with the Locale constants returned by getLocaleLanguage. Positions 0
     * and 3 count as Chinese, and so do unknown positions, which default to Simplified Chinese.
     */
    public static boolean isChinese(Context context) {
        Locale locale = getLocaleLanguage(context);
        return locale == Locale.SIMPLIFIED_CHINESE || locale == Locale.TRADITIONAL_CHINESE;
    }

    public static boolean isChineseSimple(Context context) {
        Locale locale = getLocaleLanguage(context);
        return locale == Locale.SIMPLIFIED_CHINESE;
    }

    public static boolean isChineseTraditional(Context context) {
        Locale locale = getLocaleLanguage(context);
        return locale == Locale.TRADITIONAL_CHINESE;
    }

    public static boolean isEnglishConfig(Context context) {
        int type = SharedPreferenceUtils.getInstance(context).getInt("language_position");
        return type == 1 || type == 2;
    }

    /**
     * The first entry whose net_name matches exactly, case included, decides; unknown or null
     * names count as non-EVM.
     */
    public static boolean isEvmConfigChain(String netName) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo info : entries) {
            if (info.net_name.equals(netName)) {
                return "evm".equals(info.vm_type);
            }
        }
        return false;
    }

    /**
     * Parses the major number before the first dot, so 4.0.0 gives 4 and returns true. An
     * unparsable major number stays 0 and returns false, and so does a failed brand check.
     */
    public static boolean isHarmonyOs4() {
        String version = getHarmonyOsVersion();
        if (TextUtils.isEmpty(version)) return false;
        String[] items = version.split("\\.");
        if (null == items || items.length == 0) return false;
        String item = items[0];
        if (TextUtils.isEmpty(item)) return false;
        int main = 0;
        try {
            main = Integer.parseInt(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return main >= 4;
    }

    /**
     * High risk means a negative risk_level or a risk_score above 55; a score of exactly 55 is not
     * high risk.
     */
    public static boolean isHighRisk(CoinInfo coinInfo) {
        return coinInfo.risk_level < 0 || coinInfo.risk_score > 55;
    }

    /**
     * Returns true at the first null or empty value; a call with no values at all gives false.
     */
    public static boolean isInputsContainEmpty(String... values) {
        boolean containEmpty = false;
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                containEmpty = true;
                break;
            }
        }
        return containEmpty;
    }

    /**
     * True for a brc20 token type in any case, or for a tags string containing inscription as a
     * case-sensitive substring.
     */
    public static boolean isInscription(String tokenType, String tags) {
        return "brc20".equalsIgnoreCase(tokenType)
                || (tags != null && tags.contains("inscription"));
    }

    /**
     * Checks that some activity can handle the intent, so that startActivity would not throw
     * ActivityNotFoundException.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfo =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null) {
            return false;
        }
        return resolveInfo.size() > 0;
    }

    /**
     * True only for an EVM chain whose net_name equals chain and whose first listed swap has both
     * a factory address and a router address; later swaps are not examined because the loop breaks
     * after the first. Chains without swaps or without a net_name are skipped.
     */
    public static boolean isNeedLp(String chain) {
        List<CustomChainInfo> entries = AppConstant.entries;
        if (entries == null) return false;
        boolean isNeedLp = false;
        for (CustomChainInfo chainInfo : entries) {
            if (!TextUtils.equals(chainInfo.vm_type, "evm")) continue;
            if (chainInfo.swaps != null && !chainInfo.swaps.isEmpty()) {
                if (chainInfo.net_name == null || chainInfo.net_name.isEmpty()) continue;
                if (TextUtils.equals(chainInfo.net_name, chain)) {
                    for (SwapInfo swapInfo : chainInfo.swaps) {
                        boolean isEmptyFactory = TextUtils.isEmpty(swapInfo.factory_address);
                        boolean isEmptyRouter = TextUtils.isEmpty(swapInfo.router_address);
                        if (!isEmptyFactory && !isEmptyRouter) {
                            isNeedLp = true;
                        }
                        break;
                    }
                    break;
                }
            }
        }
        return isNeedLp;
    }

    /**
     * True only when an active network exists and reports itself both available and connected; a
     * missing ConnectivityManager gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        // 获取手机所有连接管理对象
        ConnectivityManager manager = (ConnectivityManager)
                context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // 获取NetworkInfo对象
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        //判断NetworkInfo对象是否为空 是否已连接
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }

    /**
     * A saved mode of 0 follows AppCompat's default night mode; any other saved value means night
     * only when it is 2.
     */
    public static boolean isNightMode(Activity context) {
        int mode = SharedPreferenceUtils.getInstance(context).getInt("key_app_ui_mode");
        if (mode != 0) {
            return mode == 2;
        } else {
            int nightMode = AppCompatDelegate.getDefaultNightMode();
            return nightMode == AppCompatDelegate.MODE_NIGHT_YES;
        }
    }

    /**
     * Reads the switch from the application object, so the context's application must be an
     * AveDexApplication.
     */
    public static boolean isRiseRed(Context context) {
        return ((AveDexApplication) context.getApplicationContext()).riseRedSwitch;
    }

    /**
     * Exact match on runes, in any case.
     */
    public static boolean isRune(String token) {
        return "runes".equalsIgnoreCase(token);
    }

    /**
     * Connected means a non-empty cached wallet list and a non-negative selectedIndex.
     */
    public static boolean isWalletConnected(Context context) {
        return AveCacheData.walletList != null && !AveCacheData.walletList.isEmpty() && AveCacheData.selectedIndex >= 0;
    }

    /**
     * Looks up a vendor build class by reflection and compares its OS brand with harmony, ignoring
     * case. Any failure, including the class being absent on the device, gives false.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            if (null == osBrand) {
                return false;
            }
            return "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable ignore) {
            // ignore
        }
        return false;
    }

    /**
     * Case-insensitive check on chainDefault; a null chainDefault counts as not tron.
     */
    public static boolean isNotTronWallet(AveWalletInfo info) {
        return !"tron".equalsIgnoreCase(info.chainDefault);
    }

    /**
     * Loads storageUrl + swap/<logo>.jpeg with the error and placeholder resources the caller
     * chooses.
     */
    public static void loadAmmIcon(Context context, String logo, ImageView icon, boolean isCircle, int error, int placeholder) {
        String originUrl = AveHttpConstant.storageUrl + "swap/%s.jpeg";
        String url = String.format(originUrl, logo);
        loadImageDirectly(context, url, icon, isCircle, error, placeholder);
    }

    /**
     * A bundled big icon is used when one exists. Only when the lookup falls back to the default
     * coin icon is the server's chain/<type>.png loaded instead, with the default coin icon as
     * placeholder and error.
     */
    public static void loadChainBigIconByServer(Context context, String type, ImageView icon) {
        int res = getLocalChainBigIconRes(context, toFullChainName(type));
        // 默认的Icon都进行网络图标校验
        if (res == R.mipmap.ic_coin_icon_default || res <= 0) {
            String baseUrl = AveHttpConstant.storageUrl + "chain/%s.png";
            loadImage(context, String.format(baseUrl, type), icon);
        } else {
            icon.setImageResource(res);
        }
    }

    /**
     * When a bundled icon exists, the listener receives it directly through onResourceReady with
     * null model, target and data source, and the ImageView is left untouched, so the listener
     * must be non-null and must apply the drawable itself. Otherwise Glide loads the server icon
     * and reports to the listener.
     */
    public static void loadChainDrawableByServer(Context context, String type, ImageView icon, RequestListener<Drawable> listener) {
        int res = getLocalChainIconRes(context, toFullChainName(type));
        // 默认的Icon都进行网络图标校验
        if (res == R.mipmap.ic_coin_icon_default || res <= 0) {
            String baseUrl = AveHttpConstant.storageUrl + "chain/%s.png";
            loadImage(context, String.format(baseUrl, type), icon, listener);
        } else {
            Drawable drawable = context.getDrawable(res);
            listener.onResourceReady(drawable, null, null, null, false);
        }
    }

    /**
     * Bundled icon only, with no server fallback, so unknown chains show the default coin icon.
     * getLocalChainIconRes applies toFullChainName to the type itself.
     */
    public static void loadChainIcon(Context context, String type, ImageView icon) {
        int res = getLocalChainIconRes(context, type);
        icon.setImageResource(res);
    }

    public static void loadChainIconByServer(Context context, String type, ImageView icon) {
        int res = getLocalChainIconRes(context, toFullChainName(type));
        // 默认的Icon都进行网络图标校验
        if (res == R.mipmap.ic_coin_icon_default || res <= 0) {
            String baseUrl = AveHttpConstant.storageUrl + "chain/%s.png";
            loadImage(context, String.format(baseUrl, type), icon);
        } else {
            icon.setImageResource(res);
        }
    }

    /**
     * Forwards with no listener; this chain of overloads ends in loadImage with
     * ic_coin_icon_default as placeholder and error.
     */
    public static void loadCoinIcon(Context context, String logoUrl, String address, String name, ImageView icon) {
        loadCoinIcon(context, logoUrl, address, name, icon, null);
    }

    /**
     * Loads the swap-logo URL with ic_dapp_swap_default as both placeholder and error.
     */
    public static void loadDAppIcon(Context context, String logo, ImageView icon) {
        loadImage(context, generateSwapLogoUrl(logo), icon, null, R.mipmap.ic_dapp_swap_default);
    }

    public static void loadImage(Context context, String url, ImageView icon) {
        loadImage(context, url, icon, null);
    }

    /**
     * A request from a finishing or destroyed activity is dropped, because Glide.with throws for a
     * destroyed activity. A null url is replaced by an empty string before loading.
     */
    public static void loadImageDirectly(Context context, String url, ImageView icon, boolean isCircle, int error, int placeholder) {
        if (url == null) {
            url = "";
        }
        if (url.contains("https")) {
            url = url.replace("https", "http");
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }
        // Circle crop is applied only when isCircle is set. error and placeholder are raw resource
        // ids, and the tag and wallet loaders pass -1 for both.
        if (isCircle) {
            RequestBuilder builder =
                    Glide.with(context).load(url).error(error).placeholder(placeholder);
            builder.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(icon);
        } else {
            RequestBuilder builder =
                    Glide.with(context).load(url).error(error).placeholder(placeholder);
            builder.into(icon);
        }
    }

    /**
     * Looks up ic_chain_<logo lowercased> by name, without mapping the chain name. The default
     * coin icon survives only when the lookup throws, for example for a null logo; a name with no
     * matching resource yields id 0.
     */
    public static void loadLocalChain(Context context, String logo, ImageView icon) {
        int id = R.mipmap.ic_coin_icon_default;
        try {
            Resources res = context.getResources();
            id = res.getIdentifier("ic_chain_" + logo.toLowerCase(), "mipmap", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        icon.setImageResource(id);
    }

    /**
     * An empty logo loads nothing and leaves the view as it is; one leading slash is stripped
     * before the path is joined to storageUrl.
     */
    public static void loadPumpIcon(Context context, String logo, ImageView icon, boolean isCircle, int error, int placeholder) {
        if (TextUtils.isEmpty(logo)) return;
        if (logo.startsWith("/")) {
            logo = logo.substring(1);
        }
        String originUrl = AveHttpConstant.storageUrl + "%s";
        String url = String.format(originUrl, logo);
        loadImageDirectly(context, url, icon, isCircle, error, placeholder);
    }

    /**
     * Always loads the server icon and skips any bundled one.
     */
    public static void loadServerChainIcon(Context context, String type, ImageView icon) {
        String baseUrl = AveHttpConstant.storageUrl + "chain/%s.png";
        loadImage(context, String.format(baseUrl, type), icon);
    }

    /**
     * Builds storageUrl + <tag>.png and loads it without placeholder or error resources.
     */
    public static void loadSignalIcon(Context context, String tag, ImageView icon) {
        String baseUrl = AveHttpConstant.storageUrl + tag + ".png";
        loadImageDirectly(context, String.format(baseUrl), icon, false, -1, -1);
    }

    public static void loadSwapIcon(Context context, String logo, ImageView icon) {
        loadImage(context, generateSwapLogoUrl(logo), icon);
    }

    /**
     * Loads storageUrl + signals/<tag>.png without placeholder or error resources.
     */
    public static void loadTagIcon(Context context, String tag, ImageView icon, boolean isCircle) {
        String baseUrl = AveHttpConstant.storageUrl + "signals/%s.png";
        loadImageDirectly(context, String.format(baseUrl, tag), icon, isCircle, -1, -1);
    }

    /**
     * Uses the same cached letter bitmap as getTextBitmap but sets it into the view directly. The
     * view's current drawable must be null or a BitmapDrawable, since it is cast.
     */
    public static void loadTextBitmap(Context context, String newSource, String oldSource, ImageView icon) {
        int width = icon.getWidth();
        int height = icon.getHeight();
        if (width == 0) {
            width = 240;
        }
        if (height == 0) {
            height = 240;
        }
        String letter = "?";
        if (null != oldSource && !oldSource.isEmpty()) {
            letter = String.valueOf(oldSource.charAt(0)).toUpperCase();
        }
        String key = buildTextBitmapKey(letter, width, height);
        Bitmap bitmap = (Bitmap) bitmapCache.get(key);
        if (bitmap == null) {
            bitmap = createTextBitmap(context, width, height, newSource, letter);
            if (null != bitmap) {
                bitmapCache.put(key, bitmap);
            }
        }
        BitmapDrawable drawable = (BitmapDrawable) icon.getDrawable();
        if (null != drawable) {
            // Skips setImageBitmap when the view already shows this exact cached bitmap, so the
            // drawable is not replaced needlessly.
            if (drawable.getBitmap() != bitmap) {
                icon.setImageBitmap(bitmap);
            }
        } else {
            icon.setImageBitmap(bitmap);
        }
    }

    /**
     * Loads storageUrl + address_portrait/<walletId>, with no file extension appended.
     */
    public static void loadWalletTagIcon(Context context, String walletId, ImageView icon, boolean isCircle) {
        String baseUrl = AveHttpConstant.storageUrl + "address_portrait/%s";
        loadImageDirectly(context, String.format(baseUrl, walletId), icon, isCircle, -1, -1);
    }

    /**
     * Compares the given VM type with the type of the wallet's chain, ignoring case; a wallet on
     * an unknown chain has an empty type and matches only an empty type. type must be non-null.
     */
    public static boolean isSameChainTypeWallet(String type, AveWalletInfo info) {
        return type.equalsIgnoreCase(getChainType(info.chainDefault));
    }

    /**
     * True when both the target and the wallet's chain are EVM, whichever EVM chain the wallet is
     * on.
     */
    public static boolean isEvmChainWallet(String chainName, AveWalletInfo info) {
        return isEvmConfigChain(chainName) && isEvmConfigChain(info.chainDefault);
    }

    /**
     * Maps net_name to chain_id, ignoring case; an unknown net name gives an empty string.
     * parseChainId performs the same lookup.
     */
    public static String netNameToChainId(String netName) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo info : entries) {
            if (info.net_name.equalsIgnoreCase(netName)) {
                return info.chain_id;
            }
        }
        return "";
    }

    /**
     * Maps net_name, case included, to the display name; unknown values come back unchanged.
     */
    public static String netNameToChainName(String netName) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo info : entries) {
            if (info.net_name.equals(netName)) {
                netName = info.name;
                break;
            }
        }
        return netName;
    }

    /**
     * The wallet must be on a non-EVM chain and on exactly this chain, ignoring case; chainName
     * must be non-null.
     */
    public static boolean isNonEvmWalletOnChain(String chainName, AveWalletInfo info) {
        return !isEvmConfigChain(info.chainDefault) && chainName.equalsIgnoreCase(info.chainDefault);
    }

    /**
     * Opens the market page with only token, symbol and chain set on the CoinInfo.
     */
    public static void openBrc20Page(Activity activity, String tokenAddress, String tokenName, String chain) {
        CoinInfo coinInfo = new CoinInfo();
        coinInfo.token = tokenAddress;
        coinInfo.symbol = tokenName;
        coinInfo.chain = chain;
        AveAppUtils.openMarketPage(activity, coinInfo);
    }

    /**
     * Spaces are removed before parsing. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
     * the viewer, and a missing handler shows a toast instead of crashing.
     */
    public static void openBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        Uri uri = Uri.parse(url.replace(" ", ""));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.not_found_browser), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as openBrowser, except that the URL is parsed untouched, spaces included.
     */
    public static void openBrowserNoCheck(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.not_found_browser), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a DApp page for a relative path, expanded by generateFullWebPageUrl with no chain.
     */
    public static void openChatPage(Activity activity, String path) {
        Intent intent = new Intent(activity, DAppProviderActivity.class);
        DAppParams params = new DAppParams();
        params.url = AveAppUtils.generateFullWebPageUrl(activity, path);
        intent.putExtra("params", (Serializable) params);
        activity.startActivity(intent);
    }

    /**
     * Posts to the UI thread, so it can be called from a background thread; the text travels in
     * the detail extra.
     */
    public static void openCrashDetailPage(Activity activity, String info) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, CrashDetailActivity.class);
                intent.putExtra("detail", info);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Passes an empty chain, so prepareWalletForChain takes its empty-chain path and shows the
     * wallet chooser when a wallet is connected.
     */
    public static void openDAppPage(Activity activity, String url, String title, String logo) {
        openDAppPage(activity, url, title, logo, false, "");
    }

    /**
     * ACTION_SENDTO with a mailto: URI matches only apps that handle mail addresses; when none is
     * installed, a toast is shown.
     */
    public static void openEmail(Context context, String email) {
        if (TextUtils.isEmpty(email)) return;
        Uri uri = Uri.parse("mailto:" + email);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.not_found_email), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity to the front and finishes the
     * activities above it; switch_type names the tab.
     */
    public static void openHomeMarketTabPage(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("switch_type", "market");
        activity.startActivity(intent);
    }

    /**
     * Does nothing until global config has loaded. Request code 4 is also used by openWebPage, so
     * results from both arrive under the same code.
     */
    public static void openInviteCodePage(Activity activity) {
        if (AveCacheData.globalConfig == null) return;
        String title = activity.getString(R.string.invite_code_text);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", AveAppUtils.generateFullWebPageUrl(activity, AveCacheData.globalConfig.rebate_url_v2));
        intent.putExtra("title", title);
        intent.putExtra("isLoadBotWalletJs", true);
        activity.startActivityForResult(intent, 4);
    }

    /**
     * Ignores a null coin, a coin with neither token nor token_symbol, and tokens containing
     * (arc-20); the other openMarketPage overloads apply the same guards.
     */
    public static void openMarketPage(Activity activity, CoinInfo coinInfo) {
        if (coinInfo == null || (TextUtils.isEmpty(coinInfo.token) && TextUtils.isEmpty(coinInfo.token_symbol))) return;
        if (coinInfo.token != null && coinInfo.token.contains("(arc-20)")) return;
        Intent intent = new Intent(activity, MarketActivity.class);
        intent.putExtra("coinInfo", (Serializable) coinInfo);
        activity.startActivity(intent);
    }

    public static void openOldInviteCodePage(Activity activity) {
        if (AveCacheData.globalConfig == null) return;
        AveAppUtils.openWebPage(activity, AveCacheData.globalConfig.inviter_url, "");
    }

    /**
     * The qq value is parsed as a full URI and opened with ACTION_VIEW; a missing handler shows a
     * toast.
     */
    public static void openQQ(Context context, String qq) {
        if (TextUtils.isEmpty(qq)) return;
        Uri uri = Uri.parse(qq);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.not_found_qq), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds /check/<chain>-<token>?user=<address>; with no wallet connected, the user value is
     * empty.
     */
    public static void openSafetyCheckPage(Activity activity, String chain, String token) {
        openWebPage(activity, String.format("/check/%s?user=%s", chain + "-" + token, AveAppUtils.getWalletAddress(activity)), activity.getString(R.string.safety_check));
    }

    public static void openSkyEyeMonitorPage(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("user_address", "");
        intent.putExtra("user_chain", "");
        intent.putExtra("page_type", "monitor");
        intent.putExtra("switch_type", "favourite_trade");
        activity.startActivity(intent);
    }

    public static void openSkyEyeMonitorPageWithAddress(Activity activity, boolean isContract, String content, String chain) {
        openSkyEyeMonitorPageWithAddress(activity, isContract, content, chain, "");
    }

    /**
     * Contracts open MonitorTypeActivity with a prefilled contract_monitor MonitorInfo and the
     * symbol. Addresses go to HomeActivity's monitor page, carrying the address and chain as
     * extras.
     */
    public static void openSkyEyeMonitorPageWithAddress(Activity activity, boolean isContract, String content, String chain, String symbol) {
        if (isContract) {
            Intent intent = new Intent(activity, MonitorTypeActivity.class);
            intent.putExtra(MonitorTypeActivity.INTENT_TOKEN_NAME, symbol);
            MonitorInfo monitorInfo = new MonitorInfo();
            monitorInfo.monitor_type = isContract ? "contract_monitor" : "address_monitor";
            monitorInfo.monitored_content = content;
            monitorInfo.monitored_chain = chain;
            monitorInfo.remark = "";
            intent.putExtra("monitor_info", monitorInfo);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("user_address", content);
            intent.putExtra("user_chain", chain);
            intent.putExtra("page_type", "monitor");
            intent.putExtra("switch_type", "favourite_trade");
            activity.startActivity(intent);
        }
    }

    public static void openSwapPage(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("page_type", "swap");
        intent.putExtra("switch_type", "favourite_trade");
        activity.startActivity(intent);
    }

    /**
     * Opens the web page without the bot-wallet script and without the bsc20 flag.
     */
    public static void openWebPage(Activity activity, String url, String title) {
        openWebPage(activity, url, title, false, false);
    }

    /**
     * Returns the explorer base URL for an exact net_name match, or an empty string.
     */
    public static String parseBlockBrowsersUrl(String chain) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo chainInfo : entries) {
            if (chainInfo.net_name.equals(chain)) {
                return chainInfo.block_explorer_url;
            }
        }
        return "";
    }

    /**
     * Maps a debank_chain_id back to its net_name, ignoring case; unknown ids are returned
     * unchanged.
     */
    public static String parseChainByDeBankChainId(String debankChainId) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo info : entries) {
            if (info.debank_chain_id.equalsIgnoreCase(debankChainId)) {
                debankChainId = info.net_name;
                break;
            }
        }
        return debankChainId;
    }

    public static String parseChainId(String netName) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo info : entries) {
            if (info.net_name.equalsIgnoreCase(netName)) {
                return info.chain_id;
            }
        }
        return "";
    }

    /**
     * Reverse of parseChainByDeBankChainId, except that an unknown chain gives an empty string.
     */
    public static String parseDebankChainId(String chain) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo chainInfo : entries) {
            if (chainInfo.net_name.equalsIgnoreCase(chain)) {
                return chainInfo.debank_chain_id;
            }
        }
        return "";
    }

    /**
     * The bands are below 25, 25 to under 50, 50 to under 75, and 75 or more; so 50 gives greed,
     * and 74.9 still gives greed.
     */
    public static int parseEmotionIndexDesc(double index) {
        if (index < 25) {
            return R.string.extreme_fear;
        } else if (index < 50) {
            return R.string.fear;
        } else if (index < 75) {
            return R.string.greed;
        } else {
            return R.string.extreme_greed;
        }
    }

    /**
     * Fills {address} in the chain's address_url template; returns an empty string for an unknown
     * chain.
     */
    public static String parseExplorerAddressUrl(String chain, String address) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo chainInfo : entries) {
            if (chainInfo.net_name.equalsIgnoreCase(chain)) {
                return chainInfo.address_url.replace("{address}", address);
            }
        }
        return "";
    }

    /**
     * Returns the explorer base URL plus /tx/<hash>, unlike parseExplorerTxUrl, which fills the
     * chain's own tx_url template.
     */
    public static String parseExplorerBlockChainUrl(String chain, String hash) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo chainInfo : entries) {
            if (chainInfo.net_name.equalsIgnoreCase(chain)) {
                return chainInfo.block_explorer_url + "/tx/" + hash;
            }
        }
        return "";
    }

    public static String parseExplorerTxUrl(String chain, String hash) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo chainInfo : entries) {
            if (chainInfo.net_name.equalsIgnoreCase(chain)) {
                return chainInfo.tx_url.replace("{tx}", hash);
            }
        }
        return "";
    }

    /**
     * Joins the swap, bridge and LP names from global config with commas and a trailing space;
     * returns an empty string when config is missing.
     */
    public static String parseFreeTxsDesc(Context context) {
        if (!AveCacheData.containConfigInfo(context)) return "";
        return AveCacheData.globalConfig.swap_name + ", " + AveCacheData.globalConfig.bridge_name + ", " + AveCacheData.globalConfig.lp_name + " ";
    }

    /**
     * Returns the wmain_wrapper of the matching chain, compared ignoring case, or an empty string.
     */
    public static String parseMainTokenAddress(String netName) {
        String address = "";
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo chainInfo : entries) {
            if (chainInfo.net_name.equalsIgnoreCase(netName)) {
                address = chainInfo.wmain_wrapper;
                break;
            }
        }
        return address;
    }

    /**
     * Explorer paths differ per chain, so the generic type is remapped before joining. An empty
     * type becomes token; oec uses tokenAddr for tokens; solana uses account for addresses; nervos
     * uses account for both addresses and tokens; tron uses token20, contract and transaction.
     * Example: tron with type address gives <explorer>/contract/<address>.
     */
    public static String parsePairUrl(String chain, String address, String type) {
        if (TextUtils.isEmpty(type)) {
            type = "token";
        }
        if ("oec".equals(chain) && "token".equals(type)) {
            type = "tokenAddr";
        }
        if ("solana".equals(chain) && "address".equals(type)) {
            type = "account";
        }
        if ("nervos".equals(chain) && ("address".equals(type) || "token".equals(type))) {
            type = "account";
        }
        if ("tron".equals(chain)) {
            if ("token".equals(type)) {
                type = "token20";
            } else if ("address".equals(type)) {
                type = "contract";
            } else if ("tx".equals(type)) {
                type = "transaction";
            }
        }
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo chainInfo : entries) {
            if (chainInfo.net_name.equalsIgnoreCase(chain)) {
                return chainInfo.block_explorer_url + "/" + type + "/" + address;
            }
        }
        return "";
    }

    /**
     * risk_info is a JSON object keyed by language: Chinese settings read zh-cn and all others
     * read en. Bad JSON or a missing key is caught, and the generic high-risk text is used
     * instead.
     */
    public static String parseRiskTips(Context context, CoinInfo coinInfo) {
        String info = "";
        if (!TextUtils.isEmpty(coinInfo.risk_info)) {
            try {
                org.json.JSONObject object = new org.json.JSONObject(coinInfo.risk_info);
                String key = AveAppUtils.isChinese(context) ? "zh-cn" : "en";
                info = object.getString(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return TextUtils.isEmpty(info) ? context.getString(R.string.high_risk) : info;
    }

    /**
     * Returns the chain's RPC URL with its placeholders filled by dynamicParseRpcUrl, or an empty
     * string for an unknown chain.
     */
    public static String parseRpcUrl(String chain) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo chainInfo : entries) {
            if (chainInfo.net_name.equalsIgnoreCase(chain)) {
                return dynamicParseRpcUrl(chainInfo.rpc_url);
            }
        }
        return "";
    }

    /**
     * Returns the display names of chains that share the wallet chain's VM type, keeping only EVM
     * chains and the non-EVM chains WalletConfig supports. With an empty wallet chain, every
     * supported chain is returned.
     */
    public static ArrayList<String> parseSameTypeChains(String walletChain) {
        ArrayList<String> result = new ArrayList<>();
        if (!TextUtils.isEmpty(walletChain)) {
            String type = "";
            // 判断链名称是否是主网
            boolean hasName = false;
            List<CustomChainInfo> entries = AppConstant.entries;
            for (CustomChainInfo info : entries) {
                if (info.net_name.equals(walletChain)) {
                    hasName = true;
                    break;
                }
            }
            // walletChain is tried as a net_name first and as a display name otherwise; with
            // duplicate entries, the last match sets the type. An unknown chain leaves the type
            // empty, so only entries with an empty vm_type are gathered.
            if (hasName) {
                for (CustomChainInfo info : AppConstant.entries) {
                    if (info.net_name.equals(walletChain)) {
                        type = info.vm_type;
                    }
                }
            } else {
                for (CustomChainInfo configInfo : AppConstant.entries) {
                    if (configInfo.name.equals(walletChain)) {
                        type = configInfo.vm_type;
                    }
                }
            }
            ArrayList<CustomChainInfo> configInfoArrayList = new ArrayList<>();
            for (CustomChainInfo configInfo : AppConstant.entries) {
                if (configInfo.vm_type.equals(type)) {
                    configInfoArrayList.add(configInfo);
                }
            }
            for (CustomChainInfo customInfo : configInfoArrayList) {
                if (isEvmConfigChain(customInfo.net_name) || WalletConfig.isSupportNonEvmChain(customInfo.net_name)) {
                    result.add(customInfo.name);
                }
            }
        } else {
            for (CustomChainInfo customInfo : AppConstant.entries) {
                if (isEvmConfigChain(customInfo.net_name) || WalletConfig.isSupportNonEvmChain(customInfo.net_name)) {
                    result.add(customInfo.name);
                }
            }
        }
        return result;
    }

    /**
     * Applies the same selection as parseSameTypeChains but returns the chain entries themselves
     * instead of their display names, so a change to the rules must be made in both methods.
     */
    public static ArrayList<CustomChainInfo> parseSameTypeChainsV2(String walletChain) {
        ArrayList<CustomChainInfo> result = new ArrayList<>();
        if (!TextUtils.isEmpty(walletChain)) {
            String type = "";
            // 判断链名称是否是主网
            boolean hasName = false;
            List<CustomChainInfo> entries = AppConstant.entries;
            for (CustomChainInfo info : entries) {
                if (info.net_name.equals(walletChain)) {
                    hasName = true;
                    break;
                }
            }
            if (hasName) {
                for (CustomChainInfo info : AppConstant.entries) {
                    if (info.net_name.equals(walletChain)) {
                        type = info.vm_type;
                    }
                }
            } else {
                for (CustomChainInfo configInfo : AppConstant.entries) {
                    if (configInfo.name.equals(walletChain)) {
                        type = configInfo.vm_type;
                    }
                }
            }
            ArrayList<CustomChainInfo> configInfoArrayList = new ArrayList<>();
            for (CustomChainInfo configInfo : AppConstant.entries) {
                if (configInfo.vm_type.equals(type)) {
                    configInfoArrayList.add(configInfo);
                }
            }
            for (CustomChainInfo customInfo : configInfoArrayList) {
                if (isEvmConfigChain(customInfo.net_name) || WalletConfig.isSupportNonEvmChain(customInfo.net_name)) {
                    result.add(customInfo);
                }
            }
        } else {
            for (CustomChainInfo customInfo : AppConstant.entries) {
                if (isEvmConfigChain(customInfo.net_name) || WalletConfig.isSupportNonEvmChain(customInfo.net_name)) {
                    result.add(customInfo);
                }
            }
        }
        return result;
    }

    /**
     * Concatenates the matching swap's swap_url with the given path. Chain and swap names are both
     * compared ignoring case, and an empty string is returned when either is not found.
     */
    public static String parseSwapUrl(String swap, String url, String chain) {
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo chainInfo : entries) {
            if (chainInfo.net_name.equalsIgnoreCase(chain)) {
                ArrayList<SwapInfo> swapInfoList = chainInfo.swaps;
                for (SwapInfo swapInfo : swapInfoList) {
                    if (swapInfo.name.equalsIgnoreCase(swap)) {
                        return swapInfo.swap_url + url;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns the text of the first clip item, or an empty string when there is no clip or the
     * item holds no text, such as a URI-only clip.
     */
    public static String readClipboard(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboardManager.hasPrimaryClip()) {
            return "";
        }
        if (clipboardManager.getPrimaryClip().getItemCount() > 0) {
            ClipData.Item addedItem = clipboardManager.getPrimaryClip().getItemAt(0);
            CharSequence addedText = addedItem.getText();
            return addedText != null ? addedText.toString() : "";
        }
        return "";
    }

    public static void setRiseFallColorOnText(TextView textView, boolean isRise) {
        textView.setTextColor(isRise ? getRiseColor(textView.getContext()) : getFallColor(textView.getContext()));
    }

    public static void setRiseFallDrawableOnView(View view, boolean isRise) {
        view.setBackground(isRise ? getRiseDrawable(view.getContext()) : getFallDrawable(view.getContext()));
    }

    /**
     * Hashes the string's bytes in the platform default charset. Every Java platform must provide
     * SHA-256, so the null return is not expected in practice. A null content throws, because only
     * NoSuchAlgorithmException is caught.
     */
    public static byte[] sha256(String content) {
        byte[] hashBytes = null;
        try {
            // 创建摘要算法
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // 使用摘要算法处理数据
            hashBytes = digest.digest(content.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hashBytes;
    }

    /**
     * Without loaded config, an error toast is shown. Bot wallets fetch a referral code first and
     * share the link with ?code= appended; other wallets share inviter_url_v2 followed by the
     * share description.
     */
    public static void shareInviteCode(Context context) {
        if (!AveCacheData.containConfigInfo(context)) {
            AveDialogUtils.showToast(R.string.default_error_msg);
            return;
        }
        if (WalletConfig.isBotWallet(context)) {
            shareReferralLink(AveCacheData.globalConfig.inviter_url_v2, context);
        } else {
            AveAppUtils.shareLinkUrl(context,
                    AveCacheData.globalConfig.inviter_url_v2 + " " + context.getString(R.string.share_desc), null);
        }
    }

    /**
     * Asks the bot API for the referral code and shares url?code=<data> followed by the
     * description. A response without data shares an empty code, and errors are ignored, so the
     * user sees nothing.
     */
    public static void shareReferralLink(String url, Context context) {
        OkHttpClientManager.getInstance().requestByGet(context,
                AveHttpConstant.botApiUrl + "/referral/getRefCode",
                new HttpResponseCallback<String>() {

                    @Override
                    public void onSuccess(String response) {
                        JSONObject res = JSON.parseObject(response);
                        String refData = res.containsKey("data") ? res.getString("data") : "";
                        AveAppUtils.shareLinkUrl(context, url + "?code=" + refData
                                + " " + context.getString(R.string.share_desc), null);
                    }

                    @Override
                    public void onError(int httpStatus, String message) {
                    }
                });
    }

    public static boolean shareLinkUrl(Context context, String text, Uri uri) {
        if (TextUtils.isEmpty(text) && uri == null) return false;
        boolean success = false;
        try {
            Intent imageIntent = new Intent(Intent.ACTION_SEND);
            if (!TextUtils.isEmpty(text)) {
                imageIntent.setType("text/plain");
                imageIntent.putExtra(Intent.EXTRA_TEXT, text);
            }
            if (uri != null) {
                imageIntent.setType("image/*");
                imageIntent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            Intent choose = Intent.createChooser(imageIntent, "分享链接至");
            context.startActivity(choose);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Lets Glide circle-crop an in-memory bitmap into the view.
     */
    public static void showCircleBitmap(Context context, Bitmap resource, ImageView img) {
        Glide.with(context).asBitmap()
                .load(resource)
                .apply(RequestOptions.circleCropTransform()).into(img);
    }

    /**
     * Draws an 80x80 avatar with 10px cells, an 8x8 grid mirrored about its centre, and shows it
     * circle-cropped; an empty address leaves the view untouched.
     */
    public static void showWalletAvatar(Context context, ImageView imageView, String address) {
        if (TextUtils.isEmpty(address)) return;
        Bitmap bitmap = AveAppUtils.generateAvatarBitmap(address, 80, 80, 10);
        AveAppUtils.showCircleBitmap(context, bitmap, imageView);
    }

    /**
     * Returns a context whose resources use the saved language, and also pushes the locale into
     * the application's resources so strings loaded there match. The returned wrapper applies
     * AppTheme; when it receives an override configuration, it copies the locale configuration
     * into it but keeps the override's uiMode, so night-mode overrides survive while the locale is
     * forced.
     */
    public static Context switchLanguage(Context context) {
        Locale locale = getLocaleLanguage(context);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        Context configurationContext = context.createConfigurationContext(configuration);
        if (context.getApplicationContext() != null) {
            context.getApplicationContext().getResources().updateConfiguration(
                    configuration, context.getResources().getDisplayMetrics());
        }
        return new ContextThemeWrapper(configurationContext, R.style.AppTheme) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null) {
                    int uiMode = overrideConfiguration.uiMode;
                    overrideConfiguration.setTo(configuration);
                    overrideConfiguration.uiMode = uiMode;
                }
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        };
    }

    /**
     * Moves the current wallet from one EVM chain to another and persists the change; non-EVM
     * targets, or a wallet currently on a non-EVM chain, are left untouched. Pending wallets are
     * cleared once the activity and chain checks pass, even when no wallet is then found.
     */
    public static void switchWalletChain(Activity activity, String easyChain) {
        if (activity == null
                || TextUtils.isEmpty(easyChain)
                || !isEvmConfigChain(easyChain)) return;
        AveCacheData.pendingWallets.clear();
        AveWalletInfo info = AveAppUtils.getAppWalletInfo(activity);
        if (null == info) return;
        if (!isEvmConfigChain(info.getChainDefault())) return; // 非 EVM 链
        info.setChainDefault(easyChain);
        AveWalletUtils.updateLocalWalletInfo(info);
    }

    /**
     * Makes the wallet at currentIndex the current one, records the index, persists the whole list
     * and requests address remarks again. currentIndex must be within the list.
     */
    public static void switchWalletInfo(Context context, int currentIndex) {
        AveCacheData.pendingWallets.clear();
        if (isWalletConnected(context)) {
            Iterator<AveWalletInfo> iterator = AveCacheData.walletList.iterator();
            while (iterator.hasNext()) {
                iterator.next().current = false;
            }
        }
        AveWalletInfo walletInfo = AveCacheData.walletList.get(currentIndex);
        walletInfo.current = true;
        AveCacheData.selectedIndex = currentIndex;
        AveWalletUtils.updateLocalWalletInfoList(AveCacheData.walletList);
        WalletAddressRemarkUtils.requestAllRemarks(context);
    }

    /**
     * Maps net_name, case included, to the display name, or returns the input unchanged; the icon
     * helpers rely on this fallback so that names which are already full pass through.
     */
    public static String toFullChainName(String shortChainName) {
        String fullChainName = shortChainName;
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo chainInfo : entries) {
            if (chainInfo.net_name.equals(shortChainName)) {
                fullChainName = chainInfo.name;
                break;
            }
        }
        return fullChainName;
    }

    public static void unfakeText(TextView textView) {
        textView.getPaint().setFakeBoldText(false);
    }

    /**
     * 切换链后去更新缓存、数据
     */
    public static void updateCacheWhenSwitchChain(Activity activity, String easyChain, AveWalletInfo walletInfo) {
        // Any missing argument makes the whole update a no-op.
        if (activity == null || walletInfo == null || TextUtils.isEmpty(easyChain)) return;
        // 创建几个钱包了，同时订阅推送地址
        if (isEvmConfigChain(easyChain)) {
            // An EVM wallet gets push only while fewer than 15 stored wallets have push on. The
            // count comes from the database, so it reflects persisted flags rather than unsaved
            // in-memory ones. At 15 or more, the wallet keeps whatever push flag it already had.
            long walletNumber = AveDexApplication.instance.getDaoSession()
                    .getAveWalletInfoDao().queryBuilder().where(AveWalletInfoDao.Properties.Push.eq(true)).count();
            // 最多查询15，后续还是可以添加的
            if (walletNumber < 15) {
                walletInfo.push = true;
                WebSocketControl.getInstance().subscribeAssetData(walletInfo.address);
            }
        } else {
            // Moving to a non-EVM chain turns push off and cancels the wallet's asset
            // subscription.
            walletInfo.push = false;
            WebSocketControl.getInstance().unSubscribeAssetData(walletInfo.address);
        }
        // The push flag set above is passed to updateLocalWalletInfo together with the new chain.
        AveCacheData.pendingWallets.clear();
        walletInfo.setChainDefault(easyChain);
        AveWalletUtils.updateLocalWalletInfo(walletInfo);
        // Remarks are requested again only after a move to a non-EVM chain.
        if (!isEvmConfigChain(easyChain)) { // 非 EVM 链时
            WalletAddressRemarkUtils.requestAllRemarks(activity);
        }
    }

    /**
     * Maps net_name to main_name, ignoring case; an unknown chain comes back unchanged.
     */
    public static String walletChainToMainName(String chain) {
        String chainName = chain;
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo chainInfo : entries) {
            if (chainInfo.net_name.equalsIgnoreCase(chain)) {
                chainName = chainInfo.main_name;
                break;
            }
        }
        return chainName;
    }

    /**
     * Like toFullChainName, except that the match ignores case.
     */
    public static String walletChainToName(String chain) {
        String chainName = chain;
        List<CustomChainInfo> entries = AppConstant.entries;
        for (CustomChainInfo chainInfo : entries) {
            if (chainInfo.net_name.equalsIgnoreCase(chain)) {
                chainName = chainInfo.name;
                break;
            }
        }
        return chainName;
    }

    /**
     * Appends each missing query parameter in turn: lang, lang-zone, token for app pages,
     * _needChain when chain is non-empty, typeUpDown and ave-udid. A parameter is skipped when the
     * URL already contains its name. Each append uses ? until the URL contains one, and & after
     * that. Relative paths are then prefixed with a base URL. url must be non-null.
     */
    public static String generateFullWebPageUrl(Context context, String url, boolean isFullUrl, String chain) {
        int pos = SharedPreferenceUtils.getInstance(context).getInt("language_position");
        String language = "en";
        // Unknown positions default to en here, while lang-zone then comes out empty from
        // getLanguageISOEncoding. Position 2 sends in for lang but id for lang-zone.
        switch (pos) {
            case 0:
                language = "zh-cn";
                break;
            case 2:
                language = "in";
                break;
            case 3:
                language = "zh-tw";
                break;
            case 4:
                language = "ko";
                break;
            case 1:
                language = "en";
                break;
            case 5:
                language = "vi";
                break;
            case 6:
                language = "fr";
                break;
            default:
                break;
        }
        // token_chat from global config, when set, replaces the default chat base; the chat base
        // is used only for chat paths below.
        String baseUrl = AveHttpConstant.opencwUrl;
        if (AveCacheData.containConfigInfo(context)) {
            if (!TextUtils.isEmpty(AveCacheData.globalConfig.token_chat)) {
                baseUrl = AveCacheData.globalConfig.token_chat;
            }
        }

        // 添加语言指令
        String langParam = url.contains("lang=") ? "" : "lang=" + language;
        String langZoneParam = url.contains("lang-zone=") ? "" : "lang-zone=" + getLanguageISOEncoding(context);
        // The access token is added only when isAppPageUrl accepts the URL, so URLs on other hosts
        // do not receive it.
        String tokenParam = url.contains("token=") || !isAppPageUrl(context, url, isFullUrl) ? "" : "token=" + getAccessToken(context);

        // 添加主网指令
        String chainParam = url.contains("_needChain=") ? "" : "_needChain=" + chain;
        // typeUpDown is 1 when the rise-red switch is on and 0 otherwise, so web pages can apply
        // the same colour swap.
        String typeUpDownParam = url.contains("typeUpDown=") ? "" : "typeUpDown=" + (isRiseRed(context) ? 1 : 0);
        String ave_udid = url.contains("ave-udid=") ? "" : "ave-udid=" + generateDeviceId(context);

        if (!TextUtils.isEmpty(langParam)) {
            url = url + (url.contains("?") ? "&" : "?") + langParam;
        }
        if (!TextUtils.isEmpty(langZoneParam)) {
            url = url + (url.contains("?") ? "&" : "?") + langZoneParam;
        }
        if (!TextUtils.isEmpty(tokenParam)) {
            url = url + (url.contains("?") ? "&" : "?") + tokenParam;
        }
        // The chain parameter is appended only for a non-empty chain.
        if (!TextUtils.isEmpty(chain)) {
            url = url + (url.contains("?") ? "&" : "?") + chainParam;
        }
        if (!TextUtils.isEmpty(typeUpDownParam)) {
            url = url + (url.contains("?") ? "&" : "?") + typeUpDownParam;
        }
        if (!TextUtils.isEmpty(ave_udid)) {
            url = url + (url.contains("?") ? "&" : "?") + ave_udid;
        }
        // Relative paths get a base URL: chat paths (/chat/ or /mychat) use the chat base, and
        // everything else uses appsBaseUrl. Example: /swap at position 0 with no chain becomes
        // appsBaseUrl +
        // /swap?lang=zh-cn&lang-zone=zh-cn&token=<token>&typeUpDown=0&ave-udid=<device id>.
        if (!url.startsWith("http") && !isFullUrl) {
            baseUrl = url.contains("/chat/") || url.contains("/mychat") ? baseUrl : AveHttpConstant.appsBaseUrl;
            return baseUrl + url;
        }
        return url;
    }

    /**
     * Relative paths count as app pages. An absolute URL counts only when its host equals,
     * ignoring case, the host of the apps base URL, the default chat URL or, once config is
     * loaded, the token_chat, rebate and inviter URLs. A URL with no host counts as external.
     */
    public static boolean isAppPageUrl(Context context, String url, boolean isFullUrl) {
        if (!url.startsWith("http") && !isFullUrl) {
            return true;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        List<String> appUrls = new ArrayList<>();
        appUrls.add(AveHttpConstant.appsBaseUrl);
        appUrls.add(AveHttpConstant.opencwUrl);
        if (AveCacheData.containConfigInfo(context)) {
            appUrls.add(AveCacheData.globalConfig.token_chat);
            appUrls.add(AveCacheData.globalConfig.rebate_url_v2);
            appUrls.add(AveCacheData.globalConfig.inviter_url);
        }
        for (String appUrl : appUrls) {
            if (!TextUtils.isEmpty(appUrl) && host.equalsIgnoreCase(Uri.parse(appUrl).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Optionally shows a connect-your-wallet toast when no wallet is connected.
     */
    public static boolean isWalletConnected(Context context, boolean showToast) {
        if (AveAppUtils.isWalletConnected(context)) {
            return true;
        } else if (showToast) {
            Toast.makeText(context, R.string.please_connect_your_wallet_first, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Uses the default coin icon as both placeholder and error, and always circle-crops.
     */
    public static void loadImage(Context context, String url, ImageView icon, RequestListener<Drawable> listener) {
        loadImage(context, url, icon, listener, R.mipmap.ic_coin_icon_default);
    }

    /**
     * Prepares the wallet for chainName, then opens DAppProviderActivity with the expanded URL and
     * the DApp metadata; dappId is stored as both dappId and id. A toast names the chain only when
     * preparation produced a new wallet. A preparation error is shown as a toast, and no page
     * opens.
     */
    public static void openDAppPage(Activity activity, String url, String title, String logo, long dappId, String dappCategory, String bannerId, boolean isFullUrl, String chainName, List<String> signalTags) {
        prepareWalletForChain(activity, chainName, new WalletCreatingHelper.OnWalletCreatedCallback() {
            @Override
            public void onCreated(@Nullable AveWalletInfo newWallet, @Nullable ArrayList<AveWalletInfo> newWalletList) {
                if (newWallet != null && (!TextUtils.isEmpty(chainName))) {
                    Toast.makeText(activity, String.format(activity.getResources().getString(R.string.change_main_text), netNameToChainName(chainName)), Toast.LENGTH_SHORT).show();
                }
                Intent intent = new Intent(activity, DAppProviderActivity.class);
                DAppParams dapp = new DAppParams();
                dapp.url = AveAppUtils.generateFullWebPageUrl(activity, url, isFullUrl, chainName);
                dapp.title = title;
                dapp.name = title;
                dapp.logo = logo;
                dapp.dappId = dappId;
                dapp.id = dappId;
                dapp.dappCategory = dappCategory;
                dapp.bannerId = bannerId;
                dapp.isFullUrl = isFullUrl;
                dapp.tagList = signalTags;
                intent.putExtra("params", (Parcelable) dapp);
                activity.startActivity(intent);
            }

            @Override
            public void onError(@NonNull String error) {
                AveDialogUtils.showToast(error);
            }
        });
    }

    /**
     * position is forwarded into the slot that loadImage uses as the placeholder and error
     * drawable resource.
     */
    public static void loadCoinIcon(Context context, String logoUrl, String tokenAddress, String tokenName, int position, ImageView icon) {
        loadCoinIcon(context, logoUrl, tokenAddress, tokenName, icon, null, position);
    }

    /**
     * Uses error as both the placeholder and the error drawable, and always circle-crops.
     */
    public static void loadImage(Context context, String url, ImageView icon, RequestListener<Drawable> listener, int error) {
        if (url == null) {
            url = "";
        }
        if (url.contains("https")) {
            url = url.replace("https", "http");
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }
        RequestBuilder builder =
                Glide.with(context).load(url).placeholder(error).error(error);
        builder.apply(RequestOptions.bitmapTransform(new CircleCrop())).addListener(listener).into(icon);
    }

    public static void loadServerChainIcon(Context context, String type, ImageView icon, RequestListener<Drawable> listener) {
        String baseUrl = AveHttpConstant.storageUrl + "chain/%s.png";
        loadImage(context, String.format(baseUrl, type), icon, listener);
    }

    /**
     * Builds the message, a blank line, then one stack frame per line, and passes the text to the
     * string overload, which posts to the UI thread.
     */
    public static void openCrashDetailPage(Activity activity, Exception exception) {
        StringBuilder stringBuilder = new StringBuilder(exception.getMessage() != null ? exception.getMessage() : "");
        stringBuilder.append("\n\n");
        StackTraceElement[] traces = exception.getStackTrace();
        for (StackTraceElement trace : traces) {
            stringBuilder.append(trace.toString()).append("\n");
        }
        openCrashDetailPage(activity, stringBuilder.toString());
    }

    /**
     * Opens a plain DApp page: no coin, no native swap, isBuy true and no tags.
     */
    public static void openDAppPage(Activity activity, String url, String title, String logo, boolean isFullUrl, String chainName) {
        openDAppPage(activity, url, title, logo, isFullUrl, null, false, true, chainName, null);
    }

    /**
     * Expands the URL for the current language and token, then opens WebActivity for a result with
     * request code 4; the two flags travel as extras.
     */
    public static void openWebPage(Activity activity, String url, String title, boolean isLoadBotWalletJs, boolean isBsc20) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", AveAppUtils.generateFullWebPageUrl(activity, url));
        intent.putExtra("title", title);
        intent.putExtra("isLoadBotWalletJs", isLoadBotWalletJs);
        intent.putExtra("isBsc20Page", isBsc20);
        activity.startActivityForResult(intent, 4);
    }

    /**
     * Forwards position into the placeholder slot and error into the error slot of the longer
     * overload.
     */
    public static void loadCoinIcon(Context context, String logoUrl, String tokenAddress, String tokenName, String chain, int position, int error, ImageView icon) {
        loadCoinIcon(context, logoUrl, tokenAddress, tokenName, chain, icon, null, position, error);
    }

    /**
     * Uses the same preparation as the other openDAppPage. When isUseSwap is set, the coin's chain
     * supports native swap and aveswap_switch in config is 1, the in-app swap dialog opens for
     * buying or selling according to isBuy, in place of the DApp page. If no wallet is connected
     * at that point, a toast is shown and nothing opens. Every other case falls through to
     * DAppProviderActivity.
     */
    public static void openDAppPage(Activity activity, String url, String title, String logo, boolean isFullUrl, CoinInfo coinInfo, boolean isUseSwap, boolean isBuy, String chainName, List<String> tagList) {
        prepareWalletForChain(activity, chainName, new WalletCreatingHelper.OnWalletCreatedCallback() {
            @Override
            public void onCreated(@Nullable AveWalletInfo newWallet, @Nullable ArrayList<AveWalletInfo> newWalletList) {
                if (newWallet != null && (!TextUtils.isEmpty(chainName))) {
                    Toast.makeText(activity, String.format(activity.getResources().getString(R.string.change_main_text), netNameToChainName(chainName)), Toast.LENGTH_SHORT).show();
                }
                if (isUseSwap) {
                    if (coinInfo != null && WalletConfig.isSupportNativeAveSwap(coinInfo.chain)) {
                        if (AveCacheData.containConfigInfo(activity) && "1".equals(AveCacheData.globalConfig.aveswap_switch)) {
                            if (!AveAppUtils.isWalletConnected(activity)) {
                                AveDialogUtils.showToast(R.string.please_import_or_create_wallet);
                                return;
                            }
                            AveKlineSwapDialogFragment aveKlineSwapDialogFragment = new AveKlineSwapDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("extra_is_buy_type", isBuy);
                            bundle.putSerializable("extra_trading_coin_info", coinInfo);
                            aveKlineSwapDialogFragment.setArguments(bundle);
                            // The cast requires the activity to be an AppCompatActivity on the
                            // native swap path.
                            aveKlineSwapDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), AveKlineSwapDialogFragment.class.getSimpleName());
                            return;
                        }
                    }
                }
                Intent intent = new Intent(activity, DAppProviderActivity.class);
                DAppParams dapp = new DAppParams();
                dapp.url = AveAppUtils.generateFullWebPageUrl(activity, url, isFullUrl, chainName);
                dapp.title = title;
                dapp.name = title;
                dapp.logo = logo;
                dapp.isFullUrl = isFullUrl;
                dapp.tagList = tagList;
                intent.putExtra("params", (Parcelable) dapp);
                activity.startActivity(intent);
            }

            @Override
            public void onError(@NonNull String error) {
                AveDialogUtils.showToast(error);
            }
        });
    }

    /**
     * Uses the default coin icon as placeholder and error.
     */
    public static void loadCoinIcon(Context context, String logoUrl, String tokenAddress, String tokenName, ImageView icon, RequestListener<Drawable> listener) {
        loadCoinIcon(context, logoUrl, tokenAddress, tokenName, icon, listener, R.mipmap.ic_coin_icon_default);
    }

    /**
     * An http logo loads directly, and a relative logo is prefixed with the configured
     * token_logo_url. Without that URL, or without a logo, an empty URL is loaded instead.
     */
    public static void loadCoinIcon(Context context, String logo, String address, String name, ImageView icon, RequestListener<Drawable> listener, int position) {
        if (!TextUtils.isEmpty(logo)) {
            if (logo.startsWith("http")) {
                loadImage(context, logo, icon, listener, position);
            } else {
                if (AveCacheData.globalConfig != null && !TextUtils.isEmpty(AveCacheData.globalConfig.token_logo_url)) {
                    String logoUrl = AveCacheData.globalConfig.token_logo_url + logo;
                    loadImage(context, logoUrl, icon, listener, position);
                } else {
                    loadImage(context, "", icon, listener, position);
                }
            }
        } else {
            loadImage(context, "", icon, listener, position);
        }
    }

    /**
     * Applies the same guards as the Activity overload but starts the page from any Context.
     */
    public static void openMarketPage(Context context, CoinInfo coinInfo) {
        if (coinInfo == null || (TextUtils.isEmpty(coinInfo.token) && TextUtils.isEmpty(coinInfo.token_symbol))) return;
        if (coinInfo.token != null && coinInfo.token.contains("(arc-20)")) return;
        Intent intent = new Intent(context, MarketActivity.class);
        intent.putExtra("coinInfo", (Serializable) coinInfo);
        context.startActivity(intent);
    }

    /**
     * Finds the wallet by case-insensitive address, clearing every current flag on the way, then
     * marks the match current, stores its index and persists the list. With no match, index 0
     * becomes current; with duplicate addresses, the last match wins. Unlike the index overload,
     * this one does not request remarks again.
     */
    public static void switchWalletInfo(Context context, AveWalletInfo currentWalletInfo) {
        AveCacheData.pendingWallets.clear();
        int currentIndex = 0;
        for (int i = 0; i < AveCacheData.walletList.size(); i++) {
            AveWalletInfo walletInfo = AveCacheData.walletList.get(i);
            if (walletInfo.address.equalsIgnoreCase(currentWalletInfo.address)) {
                currentIndex = i;
            }
            walletInfo.current = false;
        }
        AveWalletInfo info = AveCacheData.walletList.get(currentIndex);
        info.current = true;
        AveCacheData.selectedIndex = currentIndex;
        AveWalletUtils.updateLocalWalletInfoList(AveCacheData.walletList);
    }

    /**
     * Applies the same guards and adds a targetPageTag extra naming the tab.
     */
    public static void openMarketPage(Activity activity, CoinInfo coinInfo, String tabName) {
        if (coinInfo == null || (TextUtils.isEmpty(coinInfo.token) && TextUtils.isEmpty(coinInfo.token_symbol))) return;
        if (coinInfo.token != null && coinInfo.token.contains("(arc-20)")) return;
        Intent intent = new Intent(activity, MarketActivity.class);
        intent.putExtra("coinInfo", (Serializable) coinInfo);
        intent.putExtra("targetPageTag", tabName);
        activity.startActivity(intent);
    }

    public static void loadCoinIcon(Context context, String logo, String address, String name, String chain, ImageView icon, RequestListener<Drawable> listener, int placeholder, int error) {
        loadCoinIcon(context, logo, address, name, chain, icon, listener, placeholder, error, false);
    }

    /**
     * An http logo loads as given. Anything else, including an empty logo, is appended to
     * token_logo_url when that is configured; otherwise an empty URL is used. Failures fall back
     * to the letter bitmap built in loadImage.
     */
    public static void loadCoinIcon(Context context, String logo, String address, String name, String chain, ImageView icon, RequestListener<Drawable> listener, int placeholder, int error, boolean isCircle) {
        if (!TextUtils.isEmpty(logo) && logo.startsWith("http")) {
            loadImage(context, logo, icon, listener, address, name, chain, isCircle);
        } else {
            String url = "";
            if (AveCacheData.globalConfig != null
                    && !TextUtils.isEmpty(AveCacheData.globalConfig.token_logo_url)) {
                url = AveCacheData.globalConfig.token_logo_url + logo;
            }
            loadImage(context, url, icon, listener, address, name, chain, isCircle);
        }
    }

    /**
     * The placeholder is always ic_image_placeholder, and the placeHolder argument is used as the
     * error drawable; the circle crop is optional here.
     */
    public static void loadImage(Context context, String url, ImageView icon, RequestListener<Drawable> listener, int placeHolder, boolean isCircle) {
        if (url == null) {
            url = "";
        }
        if (url.contains("https")) {
            url = url.replace("https", "http");
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }
        if (isCircle) {
            RequestBuilder builder =
                    Glide.with(context).load(url).placeholder(R.mipmap.ic_image_placeholder).error(placeHolder);
            builder.apply(RequestOptions.bitmapTransform(new CircleCrop())).addListener(listener).into(icon);
        } else {
            RequestBuilder builder =
                    Glide.with(context).load(url).placeholder(R.mipmap.ic_image_placeholder).error(placeHolder);
            builder.addListener(listener).into(icon);
        }
    }

    /**
     * Takes separate error and placeholder resources and always circle-crops.
     */
    public static void loadImage(Context context, String url, ImageView icon, RequestListener<Drawable> listener,
                                 int error, int placeHolder) {
        if (url == null) {
            url = "";
        }
        if (url.contains("https")) {
            url = url.replace("https", "http");
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }
        RequestBuilder builder =
                Glide.with(context).load(url).placeholder(placeHolder).error(error);
        builder.apply(RequestOptions.bitmapTransform(new CircleCrop())).addListener(listener).into(icon);
    }

    public static void loadImage(Context context, String url, ImageView icon, RequestListener<Drawable> listener, String address, String name, String chain) {
        loadImage(context, url, icon, listener, address, name, chain, false);
    }

    /**
     * Builds a letter bitmap from the first character of chain, which getTextBitmap takes as its
     * letter source, and uses it as both placeholder and error drawable, so a token without a logo
     * shows its chain's initial.
     */
    public static void loadImage(Context context, String url, ImageView icon, RequestListener<Drawable> listener, String address, String name, String chain, boolean isCircle) {
        if (url == null) {
            url = "";
        }
        if (url.contains("https")) {
            url = url.replace("https", "http");
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(AveAppUtils.getTextBitmap(context, address, chain, icon));
        // GIFs keep Glide's animation; other URLs use dontAnimate, which also turns off the
        // transition from placeholder to image. Both paths circle-crop.
        if (url.endsWith("gif")) {
            RequestBuilder builder = Glide.with(context).load(url)
                    .error(bitmapDrawable).placeholder(bitmapDrawable);
            builder.addListener(listener).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(icon);
        } else {
            RequestBuilder builder =
                    Glide.with(context).load(url).dontAnimate().error(bitmapDrawable).placeholder(bitmapDrawable);
            builder.addListener(listener).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(icon);
        }
    }
}
