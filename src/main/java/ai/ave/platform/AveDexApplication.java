package ai.ave.platform;

import ai.ave.platform.db.AveOpenHelper;
import ai.ave.platform.ui.SelectAppThemeActivity;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.DaoMaster;
import ai.ave.platform.ui.wallet.DaoSession;
import ai.ave.platform.ui.wallet.StorageChainInfoDao;
import ai.ave.platform.util.AESEncrypt;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.CrashHandler;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.ToastUtils;
import ai.ave.platform.util.timer.AppLifeHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The app's Application: one process-wide instance, the database session, the open activities,
 * and the start-up work no screen does (language and theme, stored wallets and chains, crash
 * handler, app foreground tracking).
 */
public class AveDexApplication extends Application {

    private static final String DATABASE_NAME = "ave-db";
    private static final String KEY_GUID = "key_app_guid";

    public static AveDexApplication instance;

    /**
     * Whether a wallet-dynamics push plays a sound; FollowedDynamicFragment switches and stores it.
     */
    public static boolean soundPushEnabled;

    public Context context;

    /**
     * The running HomeActivity, set by it in init.
     */
    public HomeActivity homeActivity;

    /**
     * Created and not yet destroyed activities, oldest first.
     */
    public List<Activity> activeActivities = new ArrayList<>();

    /**
     * Set by HomeActivity once its first data has loaded.
     */
    public boolean loaded;

    /**
     * Rising prices are drawn red (and falling green) when true.
     */
    public boolean riseRedSwitch;

    private DaoSession daoSession;

    private final Set<String> highRiskDialogTokens = new HashSet<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        CrashHandler.getInstance().init(this);
        ToastUtils.INSTANCE.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activeActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activeActivities.remove(activity);
            }
        });
        AppLifeHelper.INSTANCE.register(this);

        AveAppUtils.initFirstLocalLanguage(this);
        SelectAppThemeActivity.switchUiTheme(this);
        soundPushEnabled = SharedPreferenceUtils.getInstance(this).getBoolean("key_dynamic_push_notification_sound_enabled");
        // Switched and stored by PersonalCenterActivity.
        riseRedSwitch = SharedPreferenceUtils.getInstance(this).getBoolean("key_rise_red_switch");

        daoSession = new DaoMaster(new AveOpenHelper(this, DATABASE_NAME).getWritableDb()).newSession();
        loadWallets();
        AveCacheData.parentWallets.clear();
        AveCacheData.parentWallets.addAll(daoSession.getStorageChainInfoDao().loadAll());
    }

    /**
     * Fills AveCacheData.walletList from the stored wallets, with key and mnemonic of encrypted
     * rows decrypted in copies (the DAO's cached rows stay as stored), and selects the row marked
     * current.
     */
    private void loadWallets() {
        AveCacheData.walletList.clear();
        AveCacheData.selectedIndex = -1;
        for (AveWalletInfo stored : daoSession.getAveWalletInfoDao().loadAll()) {
            AveWalletInfo walletInfo = stored.clone();
            if (walletInfo.getEncrypted()) {
                String password = AESEncrypt.getPasswordForToken();
                if (!TextUtils.isEmpty(walletInfo.getPrivateKey())) {
                    walletInfo.setPrivateKey(AESEncrypt.decrypt(walletInfo.getPrivateKey(), password, password));
                }
                if (!TextUtils.isEmpty(walletInfo.getMnemonic())) {
                    walletInfo.setMnemonic(AESEncrypt.decrypt(walletInfo.getMnemonic(), password, password));
                }
            }
            if (walletInfo.current) {
                AveCacheData.selectedIndex = AveCacheData.walletList.size();
            }
            AveCacheData.walletList.add(walletInfo);
        }
    }

    public void initHomeActivity(HomeActivity activity) {
        homeActivity = activity;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Deletes the stored custom chain with this net name from the database, the cached chain
     * records and the chain list.
     */
    public void removeStorageChainInfo(String netName) {
        StorageChainInfoDao dao = daoSession.getStorageChainInfoDao();
        dao.deleteInTx(dao.queryBuilder().where(StorageChainInfoDao.Properties.Net_name.eq(netName)).list());
        AveCacheData.parentWallets.removeIf(chain -> TextUtils.equals(chain.netName, netName));
        AppConstant.entries.removeIf(chain -> TextUtils.equals(chain.net_name, netName));
    }

    /**
     * Returns whether the high-risk dialog was already shown for this token in this process, and
     * records it as shown.
     */
    public boolean isHighRiskDialogShowed(String token) {
        return !highRiskDialogTokens.add(token);
    }

    /**
     * The open anonymous device id. No OAID provider exists on this platform, so it is empty.
     */
    public String getOAid() {
        return "";
    }

    /**
     * The advertising id. No advertising-id service exists on this platform, so it is empty.
     */
    public String getGAid() {
        return "";
    }

    /**
     * A random id made once per installation and kept in the preferences.
     */
    public String getGUid() {
        SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(this);
        String guid = preferences.getString(KEY_GUID);
        if (TextUtils.isEmpty(guid)) {
            guid = UUID.randomUUID().toString();
            preferences.saveString(KEY_GUID, guid);
        }
        return guid;
    }
}
