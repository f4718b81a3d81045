package com.drataro.opensdk.manager;

import android.content.Context;

import com.drataro.opensdk.base.NetTypeEnum;
import com.drataro.opensdk.utils.SharedPrefs;

/**
 * The SDK's settings: app name, plugin server, chain node and network (stored), and the wallet
 * seed (in memory only; null when the last seed given was wrong).
 */
public class AppPluginManager {
    private static final String KEY_APP_NAME = "app_name";
    private static final String KEY_PLUGIN_NODE = "plugin_node";
    private static final String KEY_HTTP_SERVER = "http_server";
    private static final String KEY_NET_TYPE = "net_type";

    private static AppPluginManager instance;
    private String seed = "";

    private AppPluginManager() {
    }

    public static AppPluginManager getInstance() {
        if (instance == null) {
            synchronized (AppPluginManager.class) {
                if (instance == null) {
                    instance = new AppPluginManager();
                }
            }
        }
        return instance;
    }

    public void setAppName(Context context, String appName) {
        SharedPrefs.put(context, KEY_APP_NAME, appName);
    }

    public void setPluginNode(Context context, String apiNode) {
        SharedPrefs.put(context, KEY_PLUGIN_NODE, apiNode);
    }

    public String getPluginServer(Context context) {
        return (String) SharedPrefs.get(context, KEY_PLUGIN_NODE, "");
    }

    public void setHttpServer(Context context, String httpServer) {
        SharedPrefs.put(context, KEY_HTTP_SERVER, httpServer);
    }

    public String getHttpServer(Context context) {
        return (String) SharedPrefs.get(context, KEY_HTTP_SERVER, "");
    }

    public void setNetType(Context context, NetTypeEnum netType) {
        SharedPrefs.put(context, KEY_NET_TYPE, netType.name());
    }

    /** The network set last, EOS main net until one is set. */
    public NetTypeEnum getNetType(Context context) {
        return NetTypeEnum.valueOf((String) SharedPrefs.get(context, KEY_NET_TYPE, NetTypeEnum.EOS_MAIN.name()));
    }

    public int getBlockChainId(Context context) {
        return getNetType(context).getBlockChainId();
    }

    public String getChainId(Context context) {
        return getNetType(context).getChainId();
    }

    public String getBlockchain(Context context) {
        return getNetType(context).getBlockchain();
    }

    public String getSeed() {
        return seed;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }
}
