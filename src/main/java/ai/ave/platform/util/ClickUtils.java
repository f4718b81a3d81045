/*
 * Debounces clicks across the app through one shared timestamp: a click less than 1000 ms after
 * the last accepted one is reported as repeated.
 */
package ai.ave.platform.util;

public class ClickUtils {
    
    public static long lastClickTime;

    public static boolean isRepeatedClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1_000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
