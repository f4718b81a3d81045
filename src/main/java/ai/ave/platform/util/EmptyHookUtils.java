/*
 * Provides a static init hook whose body does nothing when called.
 */
package ai.ave.platform.util;

public abstract class EmptyHookUtils {

    public static void init() {
        // no-op
    }
}
