/*
 * Static helpers that style an activity window's system bars. One picks dark or light status bar
 * icons by replacing the decor view's system UI flags. The color setters make the window draw
 * opaque bar backgrounds in one color shared by the status and navigation bars.
 */
package ai.ave.platform.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class AveStatusBarUtils {

    public static void setStatusBarFontStyle(Activity activity, boolean isDarkFont) {
        View decorView = activity.getWindow().getDecorView();
        if (isDarkFont) {
            // setSystemUiVisibility replaces the whole flag set rather than adding to it, so both
            // branches clear any other system UI flags already on the decor view.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static void setSystemBarColor(Activity activity, int color) {
        setSystemBarColor(activity.getWindow(), color);
    }

    public static void setSystemBarColor(Window window, int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The translucent flags are cleared so that the bar colors set below actually show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
        // The contrast-enforcement setters exist only from API 30, and turning them off stops the
        // system from adding a scrim over the chosen color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(false);
        }
    }
}
