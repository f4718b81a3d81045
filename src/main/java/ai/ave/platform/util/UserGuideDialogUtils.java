/*
 * Shows one-time onboarding guide dialogs, each at most once per install. Every show method first
 * calls consumeGuideFlag with its own bit number: 0 day/night, 1 DApp share, 2 swap, 3 trade
 * monitor, 4 market monitor, 5 Tron energy. That call reads a shared bit mask from
 * SharedPreferences, returns early if the bit is set, and otherwise sets it. Each dialog then
 * inflates a layout, sets an English or Chinese caption, dismisses on a tap anywhere on the view,
 * and stretches to screen width. The day/night guide chains into the market monitor guide when it
 * is cancelled.
 */
package ai.ave.platform.util;

import ai.ave.platform.R;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class UserGuideDialogUtils {
    /**
     * Tests bit signFlag of the stored mask and returns true if that guide was already shown. If
     * not, it sets the bit and returns false. The bit is written before the caller builds its
     * dialog, so a guide that fails to appear still counts as shown. Example: mask 5 (binary 101)
     * with signFlag 1 gives (5>>1)&1 = 0, so it saves 5|2 = 7 and returns false; with signFlag 2,
     * (5>>2)&1 = 1, so it returns true. Java masks int shift distances to 5 bits, so flags must
     * stay within 0–31.
     */
    public static boolean consumeGuideFlag(Activity activity, int signFlag) {
        int index = SharedPreferenceUtils.getInstance(activity).getInt("app_user_guide_index");
        if (((index >> signFlag) & 0x01) == 0x01) {
            return true; // 已展示过
        }
        SharedPreferenceUtils.getInstance(activity).saveInt("app_user_guide_index", (index | (0x01 << signFlag)));
        return false;
    }

    // dapp分享群聊引导弹窗
    public static void showDAppShareChatGuideDialog(Activity activity) {
        // Bit 1 is reserved for this guide; no other method uses it.
        if (consumeGuideFlag(activity, 1)) {
            return;
        }
        // The null parent means the layout's root layout params are not applied; the dialog
        // window's params below decide the size and position instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_guide_dapp_share_chat, null);
        TextView tvDescription = view.findViewById(R.id.tv_description);
        tvDescription.setText(AveAppUtils.isEnglishConfig(activity) ? "Dapp new sharing to \ngroup chat" : "Dapp新增分享到\n群聊功能");
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // The click covers the whole inflated view, so tapping anywhere on the guide closes it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();

        // The window is adjusted only after show(), so these attributes take effect on the dialog
        // window as it is actually displayed.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = HardwareUtils.getScreenSize(activity)[0]; // 屏幕宽度
        params.gravity = Gravity.TOP; // 顶部显示
        window.setAttributes(params);
        // The transparent background removes the window's default frame, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // dapp添加tron能量、带宽引导弹窗
    public static void showDAppTronEnergyBandwidthGuideDialog(Activity activity) {
        // Bit 5; this layout gets no caption override and shows its own text.
        if (consumeGuideFlag(activity, 5)) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_guide_tron_energy_bandwidth, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = HardwareUtils.getScreenSize(activity)[0]; // 屏幕宽度
        params.gravity = Gravity.TOP; // 顶部显示
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // 首页交易 - 监控类型引导弹窗
    public static void showHomeTradeMonitorGuideDialog(Activity activity) {
        // Bit 3, distinct from the market monitor guide's bit 4 even though both concern
        // monitoring.
        if (consumeGuideFlag(activity, 3)) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_guide_trade_monitor, null);
        TextView tvDescription = view.findViewById(R.id.tv_description);
        tvDescription.setText(AveAppUtils.isEnglishConfig(activity) ? "Filter more types of monitoring" : "筛选更多监控类型");
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = HardwareUtils.getScreenSize(activity)[0]; // 屏幕宽度
        params.gravity = Gravity.TOP; // 顶部显示
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // 首页交易 - 任意选择资产兑换引导弹窗
    public static void showHomeTradeSwapGuideDialog(Activity activity) {
        // Bit 2 marks the swap guide as shown.
        if (consumeGuideFlag(activity, 2)) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_guide_trade_exchange, null);
        TextView tvDescription = view.findViewById(R.id.tv_description);
        tvDescription.setText(AveAppUtils.isEnglishConfig(activity) ? "Select any public chain asset，\nOne Click Bridge/Exchange" : "任意选择公链资产\n一键跨链/兑换");
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        // This is the only guide that explicitly allows touch-outside cancel; the others keep the
        // dialog default.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP; // 顶部显示
        params.width = HardwareUtils.getScreenSize(activity)[0]; // 屏幕宽度
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // 行情 - 监控引导弹窗
    public static void showMarketMonitorGuideDialog(Activity activity) {
        // Bit 4; besides direct calls, this method is also reached when the day/night guide is
        // cancelled, and the bit check still limits it to one showing.
        if (consumeGuideFlag(activity, 4)) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_guide_market_monitor, null);
        TextView tvDescription = view.findViewById(R.id.tv_description);
        tvDescription.setText(AveAppUtils.isEnglishConfig(activity) ? "New price, pool, large single, \nportrait and other monitoring" : "新增价格、池子、\n大单、画像等监控");
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = HardwareUtils.getScreenSize(activity)[0]; // 屏幕宽度
        // Unlike the other guides, this one is anchored to the bottom of the screen.
        params.gravity = Gravity.BOTTOM; // 底部显示
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // 行情 - 更多按钮 - K线黑白模式引导弹窗，取消后接着显示监控引导
    public static void showMarketSwitchDayNightGuideDialog(Activity activity) {
        // Bit 0 marks the day/night guide as shown.
        if (consumeGuideFlag(activity, 0)) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_guide_market_daynight, null);
        TextView tvDescription = view.findViewById(R.id.tv_description);
        tvDescription.setText(AveAppUtils.isEnglishConfig(activity) ? "Click more to  Switch \nBlack & White Mode" : "点击更多，切换\nK线黑白模式");
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The cancel listener fires on cancel paths such as the back key, not on dismiss().
        // Tapping the view therefore closes this guide without starting the monitor guide.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                showMarketMonitorGuideDialog(activity);
            }
        });
        dialog.setView(view);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = HardwareUtils.getScreenSize(activity)[0]; // 屏幕宽度
        params.gravity = Gravity.TOP; // 顶部显示
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
