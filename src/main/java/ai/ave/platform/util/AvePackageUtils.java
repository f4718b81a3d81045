/*
 * Checks which wallet apps are installed, and opens in-app DApp pages or external apps by deep
 * link. The swap and bridge helpers build URLs from the cached global config in AveCacheData and
 * hand them to AveAppUtils.openDAppPage; they do nothing until that config is loaded.
 * openTokenPacket and openTrustWallet launch VIEW intents for custom URI schemes.
 */
package ai.ave.platform.util;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.model.AveGlobalConfigInfo;
import ai.ave.platform.model.CoinInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class AvePackageUtils {
    /**
     * A NameNotFoundException means the package is absent, so the result is false.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    public static boolean isInstallDrataRo(Context context) {
        String url = String.format("tpdapp://open");
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> componentList = manager.queryIntentActivities(browserIntent, 0);
        if (!componentList.isEmpty()) {
            return true;
        }
        return false;
    }

    public static boolean isInstallTrustWallet(Context context) {
        String url = String.format("trust://open_url");
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> componentList = manager.queryIntentActivities(browserIntent, 0);
        if (!componentList.isEmpty()) {
            return true;
        }
        return false;
    }

    public static void openAveSwap(Activity activity, String targetMint, String chainId) {
        // Uses no hint coin, no forced open, and openTargetWallet true, so dir is "0".
        openAveSwap(activity, targetMint, chainId, null, false, true);
    }

    public static void openAveBridge(Activity activity) {
        AveGlobalConfigInfo globalConfig = AveCacheData.globalConfig;
        if (globalConfig == null) {
            return;
        }
        // Opens the bridge page with the config's name and logo, not externally, and with an empty
        // final argument.
        AveAppUtils.openDAppPage(activity, globalConfig.bridge_url, globalConfig.bridge_name, globalConfig.bridge_logo, false, "");
    }

    public static void openDAppPage(Activity activity, String url, String title, boolean isOpenExternal) {
        // The title goes in the last argument, with an empty name and logo.
        AveAppUtils.openDAppPage(activity, url, "", "", isOpenExternal, title);
    }

    /**
     * Does nothing while AveCacheData.globalConfig is null (not loaded yet). The
     * chain's main token is sent as the all-e address. dir is "0" when openTargetWallet is true
     * and "1" otherwise. Example result: swap_url + "0xabc-56?dir=0".
     */
    public static void openAveSwap(Activity activity, String targetMint, String chainId, CoinInfo hintCoin, boolean forceOpen, boolean openTargetWallet) {
        if (AveCacheData.globalConfig == null) {
            return;
        }
        String mainTokenAddress = AveAppUtils.parseMainTokenAddress(chainId);
        // An exact, case-sensitive string match against the chain's main token address.
        if (TextUtils.equals(targetMint, mainTokenAddress)) {
            targetMint = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
        }
        String dir = (!openTargetWallet ? "1" : "0");
        String targetUrl = AveCacheData.globalConfig.swap_url + targetMint + "-" + chainId + "?dir=" + dir;
        AveGlobalConfigInfo globalConfig = AveCacheData.globalConfig;
        AveAppUtils.openDAppPage(activity, targetUrl, globalConfig.swap_name, globalConfig.swap_logo, false, hintCoin, forceOpen, openTargetWallet, chainId, null);
    }

    public static void openTokenPacket(Context context, String url, String toChain) {
        // url and toChain are quoted as JSON strings, and the params value is url-encoded.
        String oppenTargetUrl = "tpdapp://open?params=" + Uri.encode(String.format("{\"url\": %s, \"chain\": %s, \"source\":\"app.example\"}", JSON.toJSONString(url), JSON.toJSONString(toChain)));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(oppenTargetUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the intent. If no app handles
        // the scheme, startActivity throws ActivityNotFoundException; isInstallDrataRo can be
        // checked first.
        context.startActivity(intent);
    }

    public static void openTrustWallet(Context context, String url) {
        String openTargetUrl = String.format("trust://open_url?coin_id=%s&url=%s", "", Uri.encode(url));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(openTargetUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException when no app handles the trust scheme;
        // isInstallTrustWallet checks for that beforehand.
        context.startActivity(intent);
    }
}
