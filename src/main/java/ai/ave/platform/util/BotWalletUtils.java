/*
 * Keeps bot-wallet session tokens current and handles expired bot sessions. refreshToken sends a
 * GET to the bot API with a type of "ref" or "acc". On success, updateLocalToken copies any
 * non-empty access and refresh tokens from the reply's data into the wallet info and saves it, and
 * the callback then learns whether the reply's status was zero. isJwtTokenExpired reads a token's
 * expiry claim, and fetchAddress and getSupportWallets parse the wallet's bot_addresses JSON list.
 * handleBotLoginRequest moves to the main thread and shows one shared dialog at a time, held in
 * the static loginDialog, which each button clears after starting the next screen.
 */
package ai.ave.platform.util;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.BotWalletAddress;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.WalleInfoActivity;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.WalletListActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.auth0.jwt.JWT;

import java.util.ArrayList;

/**
 * 机器人钱包的特殊处理
 */
public class BotWalletUtils {

    /**
     * Dialog currently created by showBotLoginDialog, or null once a button has dismissed it;
     * showBotLoginDialog checks it so a second dialog is not stacked on one already showing.
     */
    public static AlertDialog loginDialog;

    /**
     * Receives false on any request error, and on success true only when the reply's status field
     * is zero.
     */
    public interface OnRefreshCallback {
        void onResult(boolean successful);
    }

    /**
     * Uses type "ref" and, unlike refreshAccToken, does not check that the wallet is a bot wallet
     * first; updateLocalToken still stores tokens only for a bot wallet.
     */
    public static void refreshRefreshToken(Context context, AveWalletInfo walletInfo, OnRefreshCallback refreshCallback) {
        refreshToken(context, walletInfo, "ref", refreshCallback);
    }

    /**
     * For a wallet that is not a bot wallet nothing is requested and the callback is never called,
     * so a caller waiting on it gets no reply.
     */
    public static void refreshAccToken(Context context, AveWalletInfo walletInfo, OnRefreshCallback refreshCallback) {
        if (WalletConfig.isBotWallet(walletInfo)) {
            refreshToken(context, walletInfo, "acc", refreshCallback);
        }
    }

    /**
     * type goes straight into the query string. For "ref" an error stays silent, while every other
     * type shows the error text as a toast before the callback receives false.
     */
    public static void refreshToken(Context ctx, AveWalletInfo info, String type, OnRefreshCallback refreshCallback) {
        OkHttpClientManager.getInstance().requestByGet(ctx, AveHttpConstant.botApiUrl + "/user/refreshNewToken?type=" + type, new HttpResponseCallback<String>() {

            @Override
            public void onError(int code, String error) {
                if (!"ref".equals(type)) {
                    AveDialogUtils.showToast(error);
                }
                if (refreshCallback != null) {
                    refreshCallback.onResult(false);
                }
            }

            @Override
            public void onSuccess(String result) {
                // onResult fires after updateLocalToken stores the new tokens, and it reports
                // success only when the body's status is zero.
                updateLocalToken(info, result);
                if (refreshCallback != null) {
                    refreshCallback.onResult(JSON.parseObject(result).getIntValue("status") == 0);
                }
            }

        });
    }

    /**
     * Does nothing for a wallet that is not a bot wallet or for a non-zero status. A token that is
     * missing or empty keeps the wallet's current value, so a reply carrying only a new access
     * token leaves the refresh token as it was; once status is zero the wallet is saved either
     * way.
     */
    public static void updateLocalToken(AveWalletInfo info, String resultString) {
        if (WalletConfig.isBotWallet(info)) {
            JSONObject result = JSON.parseObject(resultString);
            int status = result.getIntValue("status");
            if (status != 0) {
                return;
            }

            JSONObject data = result.getJSONObject("data");
            String accToken = data.getString("accessToken");
            String refToken = data.getString("refreshToken");
            if (!TextUtils.isEmpty(accToken)) {
                info.setAccess_token(accToken);
            }
            if (!TextUtils.isEmpty(refToken)) {
                info.setRefresh_token(refToken);
            }
            AveWalletUtils.updateLocalWalletInfo(info);
        }
    }

    /**
     * Expiry comes from the token's exp claim, compared in milliseconds against the current clock.
     */
    public static boolean isJwtTokenExpired(String token, boolean advanceSeconds) {
        long currentTime = System.currentTimeMillis();
        long expireTime = JWT.decode(token).getExpiresAt().getTime();
        if (advanceSeconds) {
            // With advanceSeconds set, the token counts as expired five minutes early: 1000 * 60 *
            // 5 = 300000 ms, so a token expiring at 12:00:00 is reported expired from 11:55:00 on.
            expireTime = expireTime - 1000 * 60 * 5;
            return currentTime >= expireTime;
        } else {
            return currentTime >= expireTime;
        }
    }

    /**
     * Walks the parsed bot_addresses list and returns the address of the first entry whose chain
     * equals chain exactly; with no list or no match it returns the empty string.
     */
    public static String fetchAddress(AveWalletInfo info, String chain) {
        if (!TextUtils.isEmpty(info.bot_addresses)) {
            ArrayList<BotWalletAddress> list = (ArrayList<BotWalletAddress>) JSON.parseArray(info.bot_addresses, BotWalletAddress.class);
            for (BotWalletAddress item : list) {
                if (item.chain.equals(chain)) {
                    return item.address;
                }
            }
        }

        return "";
    }

    /**
     * Returns an empty list when bot_addresses is empty, otherwise every parsed entry in stored
     * order.
     */
    public static ArrayList<BotWalletAddress> getSupportWallets(AveWalletInfo info) {
        ArrayList<BotWalletAddress> list = new ArrayList<>();
        if (!TextUtils.isEmpty(info.bot_addresses)) {
            list = (ArrayList<BotWalletAddress>) JSON.parseArray(info.bot_addresses, BotWalletAddress.class);
        }
        return list;
    }

    /**
     * A context that is not an Activity falls back to the application's home activity. The dialog
     * is shown only while that activity is runnable, and a call from another thread is posted to
     * the activity's UI thread, because the dialog's views must be built on the main thread.
     */
    public static void handleBotLoginRequest(Context context) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = AveDexApplication.instance.homeActivity;
        }
        if (AveAppUtils.isActivityRunnable(activity)) {
            Activity targetActivity = activity;
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                showBotLoginDialog(targetActivity);
            } else {
                targetActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showBotLoginDialog(targetActivity);
                    }
                });
            }
        }
    }

    /**
     * Returns early while a dialog is already showing, so repeated calls leave a single dialog on
     * screen.
     */
    public static void showBotLoginDialog(Activity activity) {
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bot_wallet_disconnected, null);

        loginDialog = new AlertDialog.Builder(activity)
                .create();

        // Opens wallet info for the wallet at AveCacheData.selectedIndex, flagged as coming from
        // an expired bot session, then closes and clears the dialog.
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WalleInfoActivity.class);
                intent.putExtra("wallet_list_position", AveCacheData.selectedIndex);
                intent.putExtra("bot_expired_source", true);
                activity.startActivity(intent);
                loginDialog.dismiss();
                loginDialog = null;
            }
        });

        // Opens the wallet list, then closes the dialog and clears the shared reference so the
        // next call can build a new one.
        view.findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WalletListActivity.class);
                activity.startActivity(intent);
                loginDialog.dismiss();
                loginDialog = null;
            }
        });

        loginDialog.setView(view);
        loginDialog.show();
        // Window width is set after show(): 0.8 of the first entry of HardwareUtils.getScreenSize,
        // truncated to an int, e.g. 1080 gives 864, on a transparent background.
        Window window = loginDialog.getWindow();
        int width = (int) (0.8 * HardwareUtils.getScreenSize(activity)[0]);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = width;
        window.setAttributes(attr);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * True only for a non-empty hash that contains "bot_transfer_" anywhere, not only at its
     * start.
     */
    public static boolean isBotLocalTransfer(String hash) {
        if (!TextUtils.isEmpty(hash) && hash.contains("bot_transfer_")) {
            return true;
        }
        return false;
    }
}
