package ai.ave.platform.util;

import android.content.Context;

public class AveDimenUtils {

    /**
     * Rounds to the nearest pixel, e.g. 16dp at density 2.625 gives 42.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
