/*
 * Runs as a bound foreground service that keeps a persistent notification up, opens the shared web
 * socket when created and, on request, polls a price endpoint to post alert notifications. A
 * client binds, receives FloatPriceBinder from onBind and calls request(activity). That schedules
 * a Timer which calls checkPriceAlerts every 5 seconds, and each successful response becomes one
 * notification per alert entry. The pollStartTime/pollTask pair is shared state: a non-null
 * pollStartTime means polling is running and blocks a second schedule. Unbinding, stopRequest or
 * destruction cancel the timer, and onDestroy also releases the notification objects and closes
 * the web socket.
 */
package ai.ave.platform.service;

import ai.ave.platform.HomeActivity;
import ai.ave.platform.R;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.WarningInfo;
import ai.ave.platform.model.WarningResponse;
import ai.ave.platform.model.WarningSetting;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.NotificationHelper;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class FloatPriceService extends Service {
    /**
     * Returned to every client from onBind; its methods act on this service's timer fields.
     */
    public FloatPriceBinder binder = new FloatPriceBinder();
    /**
     * Non-null while polling is scheduled; request and scheduleTimer test it so a second timer is
     * never started.
     */
    public Timer pollStartTime;
    public TimerTask pollTask;

    /**
     * Custom notification layout, built only on HarmonyOS 4; on other systems it stays null and
     * null is what showNotification receives.
     */
    public RemoteViews notificationView = null;
    /**
     * Captured when the custom view is built; the screen-on handler re-renders the time text from
     * this same value.
     */
    public long startTime = 0;
    public Notification notification = null;
    public NotificationManager notificationManager = null;
    public BroadcastReceiver screenReceiver = null;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(AveAppUtils.switchLanguage(newBase));
    }

    /**
     * Redraws the time text of the custom notification each time the screen turns on, then posts
     * it again under id 101. That is the id startForeground uses, so the existing foreground
     * notification is updated in place instead of a second one being added. Called only on the
     * HarmonyOS 4 path of onCreate.
     */
    public final void registerScreenReceiver() {
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    // All three are set before registration and set to null in releaseResources;
                    // the check skips the update if any is gone.
                    if (notificationView != null && notification != null && notificationManager != null) {
                        notificationView.setTextViewText(R.id.time_text, AveDateUtils.showNotificationTime(startTime));
                        notificationManager.notify(101, notification);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenReceiver, intentFilter);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26), so on older releases no
        // channel is created and channelId keeps its initial value.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = NotificationHelper.INSTANCE.createNotificationChannel(notificationManager, "ave.ai", getString(R.string.market_price_change_title));
        }

        // On HarmonyOS 4 a custom RemoteViews showing a start time is attached, and the screen-on
        // receiver keeps that time text current.
        if (AveAppUtils.isHarmonyOs4()) {
            notificationView = new RemoteViews(getPackageName(), R.layout.layout_custom_notification);
            startTime = System.currentTimeMillis();
            notificationView.setTextViewText(R.id.time_text, AveDateUtils.showNotificationTime(startTime));
            registerScreenReceiver();
        }
        notification = NotificationHelper.INSTANCE.showNotification(this, channelId, getString(R.string.notify_alert_tips), getString(R.string.do_not_close)
                , true, false, notificationView);
        // If startForeground throws, the stack trace is printed and creation continues without
        // foreground status.
        if (notification != null) {
            try {
                startForeground(101, notification);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        // The web socket lives as long as the service: it is opened here and closed in onDestroy.
        WebSocketControl.getInstance().initWebSocket();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stops polling when clients unbind, with the same steps as cancelTimers, so a later bind
        // and request can schedule polling again.
        if (pollTask != null) {
            pollTask.cancel();
        }
        if (pollStartTime != null) {
            pollStartTime.cancel();
        }
        pollTask = null;
        pollStartTime = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Order: remove the foreground notification, unregister the receiver and drop the
        // notification objects, stop the timer, then close the web socket.
        super.onDestroy();
        stopForeground(true);
        releaseResources();
        cancelTimers();
        WebSocketControl.getInstance().closeWebSocket();
    }

    public final void releaseResources() {
        // Only the HarmonyOS 4 path registers a receiver, so otherwise there is nothing to
        // unregister.
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
        notificationView = null;
        notification = null;
        notificationManager = null;
    }

    /**
     * Runs on the Timer thread every 5 seconds. It returns without a request while no wallet is
     * connected, so a disconnect silences requests while the timer keeps ticking. Otherwise it
     * posts the wallet address to /v2/priceInfo. In onSuccess it skips a null list and any entry
     * without settings, and posts one notification for each entry that remains.
     */
    public final void checkPriceAlerts(Activity activity) {
        if (!AveAppUtils.isWalletConnected(activity)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_address", AveAppUtils.getWalletAddress(this));
        OkHttpClientManager.getInstance().requestByPost(this, "/v2/priceInfo", params, new HttpResponseCallback<WarningResponse>() {
            @Override
            public void onSuccess(WarningResponse data) {
                if (data.price_notify == null) {
                    return;
                }
                for (WarningInfo warningInfo : data.price_notify) {
                    if (warningInfo.user_notify_setting == null) {
                        continue;
                    }
                    // A target above the current price means a rise alert: warning_price 2 with
                    // current_price 1 gives isRise true and the rise_alert text, while 1 with 2
                    // gives fall_alert. Equal prices count as a fall.
                    boolean isRise = warningInfo.user_notify_setting.warning_price > warningInfo.user_notify_setting.current_price;
                    // Tapping the notification opens HomeActivity with CLEAR_TOP, carrying a
                    // CoinInfo built from the alert's token, chain and current price.
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    CoinInfo coinInfo = new CoinInfo();
                    WarningSetting setting = warningInfo.user_notify_setting;
                    coinInfo.token = setting.token;
                    coinInfo.chain = setting.chain;
                    coinInfo.current_price_usd = setting.current_price;
                    // The cast selects the Serializable putExtra overload, stored under the key
                    // coinInfo.
                    intent.putExtra("coinInfo", (Serializable) coinInfo);
                    String title = activity.getString(R.string.price_alerts);
                    String text = getString(isRise ? R.string.rise_alert : R.string.fall_alert);
                    // Joins the symbol, the price_trigger string and the warning price after a
                    // dollar sign.
                    String bigText = warningInfo.user_notify_setting.symbol + " " + getString(R.string.price_trigger) + " $" + warningInfo.user_notify_setting.warning_price;

                    NotificationHelper.INSTANCE.showNotification(activity, "price_alerts", title, "", text, bigText, intent);
                }
            }

            // Errors are ignored; the next tick, 5 seconds later, tries again.
            @Override
            public void onError(int code, String message) {

            }
        });
    }

    public final void scheduleTimer(Activity activity) {
        // A second guard besides the binder's, so a direct call cannot replace a running timer.
        if (pollStartTime != null) {
            return;
        }
        pollStartTime = new Timer();
        pollTask = new TimerTask() {
            @Override
            public void run() {
                checkPriceAlerts(activity);
            }
        };

        // A delay of 0 runs the first check at once, then again every 5000 ms on the Timer's own
        // background thread.
        pollStartTime.schedule(pollTask, 0, 5000);
    }

    /**
     * Works when nothing is scheduled too; resetting both fields to null lets a later request
     * start polling again.
     */
    public final void cancelTimers() {
        if (pollTask != null) {
            pollTask.cancel();
        }
        if (pollStartTime != null) {
            pollStartTime.cancel();
        }
        pollTask = null;
        pollStartTime = null;
    }

    /**
     * request starts polling only if it is not already running and a wallet is connected;
     * stopRequest cancels it.
     */
    public class FloatPriceBinder extends Binder {
        public void request(Activity activity) {
            if (pollStartTime != null) {
                return;
            }
            if (!AveAppUtils.isWalletConnected(activity)) {
                return;
            }
            scheduleTimer(activity);
        }

        public void stopRequest() {
            cancelTimers();
        }
    }
}
