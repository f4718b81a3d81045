/*
 * Shows an about and settings screen: a version label, rows that open community channels, contact,
 * documentation and disclaimer pages, a cache-clear action, and an in-app update check through the
 * Play Core update manager. init must run first, because it creates appUpdateManager and registers
 * updateResultLauncher, and requestVersionInfo, handleUpdateTask and onDestroy all use both. A
 * version check shows loadingDialog and asks for update info asynchronously. handleUpdateTask then
 * dismisses the dialog and either reports the state by toast or starts a flexible update, whose
 * finished download is handled by installStateListener.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.ui.test.TestHostListActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveHostUtils;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.HashMap;

public class SettingsActivity extends BaseActivity {

    public SharedPreferenceUtils sharedPrefs;
    /**
     * Fallback contact that init replaces when config is cached; onClick treats it as a web page
     * if it starts with "https:", otherwise as a mail address.
     */
    public String contactAddress = "business@platform.example";
    /**
     * Created lazily by requestVersionInfo and reused by later checks; dismissed and cleared in
     * onDestroy.
     */
    public Dialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.about_us);
        sharedPrefs = SharedPreferenceUtils.getInstance(activity);
        ((TextView)findViewById(R.id.tv_version_name)).setText("V" + AveAppUtils.getVersionName(activity));
        // Every row routes to onClick, which dispatches on the view id.
        findViewById(R.id.ll_ave_telegram).setOnClickListener(this);
        findViewById(R.id.ll_ave_discord).setOnClickListener(this);
        findViewById(R.id.ll_contact_us).setOnClickListener(this);
        findViewById(R.id.ll_about_us).setOnClickListener(this);
        findViewById(R.id.ll_version_info).setOnClickListener(this);
        findViewById(R.id.ll_disclaimer).setOnClickListener(this);
        findViewById(R.id.ll_clear_cache).setOnClickListener(this);

        // The cached business contact overrides the field only when config info is present;
        // otherwise the default stays.
        if (AveCacheData.containConfigInfo(activity)) {
            contactAddress = AveCacheData.globalConfig.business_contact;
        }

        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The launcher is registered while the activity is being created, as AndroidX requires.
        // Its result is ignored; download progress is followed through installStateListener
        // instead.
        updateResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

            }
        });
    }

    public final void openDiscord() {
        String DISCORD_URL = "https://discord.com/invite/EXAMPLE";
        AveAppUtils.openBrowser(activity, DISCORD_URL);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_ave_telegram) {
            openTelegram();
        } else if (v.getId() == R.id.ll_ave_discord) {
            openDiscord();
        } else if (v.getId() == R.id.ll_contact_us) {
            // A contact starting with "https:" opens in the browser; any other value is copied to
            // the clipboard and then handed to the mail app.
            if (contactAddress.startsWith("https:")) {
                AveAppUtils.openBrowser(activity, contactAddress);
            } else {
                AveAppUtils.copy(activity, contactAddress);
                AveAppUtils.openEmail(activity, contactAddress);
            }
        } else if (v.getId() == R.id.ll_about_us) {
            AveAppUtils.openBrowser(activity, "https://docs.platform.example/");
        } else if (v.getId() == R.id.ll_version_info) {
            requestVersionInfo();
        } else if (v.getId() == R.id.ll_disclaimer) {
            AveAppUtils.openBrowser(activity, "https://docs.platform.example/mian-ze-shen-ming");
        } else if (v.getId() == R.id.ll_clear_cache) {
            // Clearing wipes all preference data and Glide's memory cache on the main thread. The
            // disk cache is cleared on a separate thread because Glide does not allow that call on
            // the main thread. The screen then finishes without waiting for that thread.
            sharedPrefs.deleteAllData();
            AveDialogUtils.showToast(R.string.operate_success);
            Glide.get(activity).clearMemory();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(activity).clearDiskCache();
                }
            }).start();
            finish();
        }
    }


    /**
     * Starts at 0, so the first tap always has a gap above 2000 ms and starts a new count.
     */
    public long lastDebugClickTime = 0;
    public int debugClickCount = 0;
    // Five taps within two seconds of each other open the host speed test list.
    public void onClickDebug(View view) {
        long clickTime = System.currentTimeMillis();
        // For taps at 0 ms, 1500 ms and 4000 ms, the 2500 ms gap resets the count to 1 on the
        // third tap.
        if ((clickTime - lastDebugClickTime) > 2000) {
            debugClickCount = 1;
        } else {
            debugClickCount++;
        }
        lastDebugClickTime = clickTime;
        if (debugClickCount > 4) {
            // Setting the count to -100 stops continued rapid tapping from firing again, since it
            // would take 105 more taps each under 2 s apart. A pause over 2 s resets the count to
            // 1.
            debugClickCount = -100;
            Dialog dialog = AveDialogUtils.showAveLoadingDialog(activity);
            new AveHostUtils(activity, null).requestFastestBusinessApi(new TestHostListActivity.OnResultCallback() {
                @Override
                public void onResult(HashMap<String, Long> result) {
                    dialog.dismiss();
                    // The list is started from the application's home activity instance, not from
                    // this activity.
                    Intent intent = new Intent(AveDexApplication.instance.homeActivity, TestHostListActivity.class);
                    intent.putExtra("data", result);
                    AveDexApplication.instance.homeActivity.startActivity(intent);
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        // Releases the launcher and the install listener that were tied to appUpdateManager during
        // this activity's life.
        updateResultLauncher.unregister();
        appUpdateManager.unregisterListener(installStateListener);
    }

    // Opens the channel in an installed Telegram client, otherwise via the web link.
    public final void openTelegram() {
        String prefix = "https://t.me/";
        String suffix;
        try {
            activity.getPackageManager().getPackageInfo("org.telegram.messenger", 0);
            prefix = "tg://resolve?domain=";
        } catch (Exception ignored) {
            try {
                activity.getPackageManager().getPackageInfo("org.thunderdog.challegram", 0);
                prefix = "tg://resolve?domain=";
            } catch (PackageManager.NameNotFoundException ignored1) {

            }
        }
        // The channel name depends on locale: Chinese gets the cn channel, every other locale gets
        // the en channel.
        if (AveAppUtils.isChinese(activity)) {
            suffix = "example_community_cn";
        } else {
            suffix = "example_community_en";
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(prefix + suffix)));
    }

    public ActivityResultLauncher updateResultLauncher = null;
    public AppUpdateManager appUpdateManager = null;
    /**
     * Registered only when a flexible update starts. On DOWNLOADED it unregisters itself and calls
     * completeUpdate so the downloaded update gets installed.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@NonNull InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.unregisterListener(this);
                appUpdateManager.completeUpdate();
            }
        }
    };

    public final void handleUpdateTask(Task<AppUpdateInfo> task) {
        // The update-info callback can arrive after the screen has closed; returning here avoids
        // touching the dialog or showing toasts on a dead activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        loadingDialog.dismiss();
        if (task.isSuccessful()) {
            AppUpdateInfo remoteConfig = task.getResult();
            int updateType = remoteConfig.updateAvailability();
            // An update already in progress only gets a toast, and no second flow is started.
            if (updateType == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                Toast.makeText(activity, getString(R.string.current_is_updating_version), Toast.LENGTH_SHORT).show();
                return;
            }
            boolean isFlexibleAllowed = remoteConfig.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);
            // The "latest version" toast also covers an available update that does not allow the
            // flexible type.
            if (updateType != UpdateAvailability.UPDATE_AVAILABLE || !isFlexibleAllowed) {
                Toast.makeText(activity, getString(R.string.current_is_latest_version), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    appUpdateManager.registerListener(installStateListener);
                    AppUpdateOptions options = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE)
                            .setAllowAssetPackDeletion(true).build();
                    // Uses the launcher registered in init; the listener is attached first so the
                    // DOWNLOADED state is not missed.
                    appUpdateManager.startUpdateFlowForResult(remoteConfig, updateResultLauncher, options);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } else {
            // A failed info request is reported as a network error.
            Toast.makeText(activity, getString(R.string.net_exception), Toast.LENGTH_SHORT).show();
        }
    }

    public void requestVersionInfo() {
        // Created once and shown again on later taps if it was hidden.
        if (loadingDialog == null) {
            loadingDialog = AveDialogUtils.showAveLoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // handleUpdateTask runs on completion, whether the task succeeded or failed.
        appUpdateManager.getAppUpdateInfo().addOnCompleteListener(task -> handleUpdateTask(task));
    }
}
