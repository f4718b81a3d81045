package ai.ave.platform.chart.util;

/**
 * Switches for the current-price and last-close lines of the K-line chart. A negative price
 * means none is set.
 */
public final class SwitchUtils {
    static boolean enableDrawPrice;
    static float currentPrice = -1f;
    static boolean enableDrawLastClose;
    static float lastClose = -1f;

    private SwitchUtils() {
    }

    public static boolean isEnableDrawPrice() {
        return enableDrawPrice;
    }

    public static float getCurrentPrice() {
        return currentPrice;
    }

    public static boolean isEnableDrawLastClose() {
        return enableDrawLastClose;
    }

    public static float getLastClose() {
        return lastClose;
    }
}
