/*
 * Logging entry points; each method body is empty, so calls produce nothing.
 */
package ai.ave.platform.util;

public class AveLogUtils {

    public static void printInfo(String tag, String msg) {
    }

    public static void printInfo(String msg) {
    }

    public static void logJson(String msg) {
    }
}
