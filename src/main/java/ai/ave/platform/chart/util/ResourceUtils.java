package ai.ave.platform.chart.util;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.util.AveAppUtils;

import android.graphics.Color;

/**
 * Colours of the K-line chart: rise and fall follow the user's rise-red setting, indicator lines
 * use a fixed palette.
 */
public final class ResourceUtils {
    private static final int[] PARAMETER_LINE_COLORS = {
            Color.parseColor("#F7D01A"), Color.parseColor("#E26BD8"), Color.parseColor("#30E0A1")};

    private ResourceUtils() {
    }

    /** One colour per indicator line, in series order. */
    public static int[] getParameterLineColors() {
        return PARAMETER_LINE_COLORS;
    }

    public static int getColorRise() {
        return AveAppUtils.getRiseColor(AveDexApplication.instance);
    }

    public static int getColorFall() {
        return AveAppUtils.getFallColor(AveDexApplication.instance);
    }

    public static int getBarColorRise() {
        return getColorRise();
    }

    public static int getBarColorFall() {
        return getColorFall();
    }

    /** Colour of the highlight cross lines. */
    public static int getHighLineColor() {
        return Color.parseColor("#828EA2");
    }
}
