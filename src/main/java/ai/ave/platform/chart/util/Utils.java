package ai.ave.platform.chart.util;

import android.content.Context;

public final class Utils {
    private Utils() {
    }

    /** Height of the display in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
