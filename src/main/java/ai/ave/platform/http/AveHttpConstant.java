/*
 * Holds the app's service URLs in mutable static fields that the whole process shares. Some fields
 * are built by appending paths to apiBaseUrl, so updateApiHost has to rebuild all of them when the
 * host changes. updateWebSocketHost derives its address from whatever apiBaseUrl holds when it is
 * called, so it should run after updateApiHost. The isDebug switch swaps in fixed debug hosts in
 * both methods.
 */
package ai.ave.platform.http;

import ai.ave.platform.util.AveLogUtils;

import android.text.TextUtils;

public class AveHttpConstant {
    public static String apiBaseUrl
            = "https://api.example";
    public static String debugWsUrl
            = "ws://203.0.113.10:3000/ws";

    /**
     * Computed once, when the class is initialized, from the initial apiBaseUrl. It goes stale
     * unless updateApiHost rebuilds it.
     */
    public static String debankUrl
            = apiBaseUrl + "/v1api/debank";
    public static String appsBaseUrl
            = "https://m.portal.example/apps";
    public static String opencwUrl
            =  "https://m.gateway.example";
    public static String opencwFallbackUrl
            = "https://m.gateway.example";
    public static String storageUrl
            = "https://www.files.example/";
    public static String globalCommunityUrl
            = "https://m.portal.example/globalCommunity";
    public static String marketBrc20Url
            = "https://m.portal.example/market-brc20";
    public static String botApiUrl
            = apiBaseUrl + "/botapi";
    public static String aveSwapUrl
            = apiBaseUrl + "/aveswap";
    public static String reserveUrl
            = "";
    public static String reserveUrlAlt
            = "";

    //------------------------------------------------------------------------------------------
    //replace api host domain with parameter
    //------------------------------------------------------------------------------------------
    public static String replaceApiEnvironment(String url,String source,
                                               String target){
        // Returns the URL unchanged if any argument is null or source does not occur in it.
        if(url != null && source != null && target != null &&
                url.contains(source)){
            url = url.replace(source, source + target);
        }
        return url;
    }

    //------------------------------------------------------------------------------------------
    //use passed api url
    //------------------------------------------------------------------------------------------
    public static void updateApiHost(String url){
        AveLogUtils.printInfo("update api url: " + url);
        // When isDebug is true, the passed URL is ignored.
        if(isDebug()) url = "https://debug.example";
        apiBaseUrl = url;
        // The derived URLs must be reassigned here because they were concatenated from the old
        // value of apiBaseUrl.
        botApiUrl = apiBaseUrl + "/botapi";
        aveSwapUrl = apiBaseUrl + "/aveswap";
        debankUrl = AveHttpConstant.apiBaseUrl + "/v1api/debank";
    }

    //------------------------------------------------------------------------------------------
    //use passed global community host url, it should be short domain name
    //------------------------------------------------------------------------------------------
    public static void updateGlobalZoneHost(String url){
        // A null or empty host leaves both community URLs as they are.
        if(!TextUtils.isEmpty(url)){
            globalCommunityUrl = url + "/globalCommunity";
            marketBrc20Url = url + "/market-brc20";
        }
    }

    //------------------------------------------------------------------------------------------
    //use apiBaseUrl to assembly the websocket url
    //------------------------------------------------------------------------------------------
    public static String updateWebSocketHost() {
        String wsUrl = apiBaseUrl.replaceFirst("http","ws") + "/ws";
        if(isDebug()) wsUrl = AveHttpConstant.debugWsUrl;
        AveLogUtils.printInfo("update ws url: " + wsUrl);
        return wsUrl;
    }

    //------------------------------------------------------------------------------------------
    //debug switch, always off
    //------------------------------------------------------------------------------------------
    public static boolean isDebug(){
        return false;
    }
}
